package o;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.analyzer.BasicMeasure;

public abstract class l_2 extends androidx.constraintlayout.solver.widgets.HelperWidget {

  private int I0 = 0;
  private int J0 = 0;
  private int K0 = 0;
  private int L0 = 0;
  private int M0 = 0;
  private int N0 = 0;
  private int O0 = 0;
  private int P0 = 0;
  private boolean Q0 = false;
  private int R0 = 0;
  private int S0 = 0;
  protected BasicMeasure.Measure T0 = new BasicMeasure.Measure();
  BasicMeasure.Measurer U0 = null;

  @Override
  public void updateConstraints(androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer root) {
    this.L0();
  }

  /**
   * Only the first mWidgetsCount slots of mWidgets are visited, and null slots are skipped.
   */
  public void L0() {
    for (int i = 0; i < this.mWidgetsCount; ++i) {
      final ConstraintWidget widget = this.mWidgets[i];
      if (widget != null) {
        widget.setInVirtualLayout(true);
      }
    }
  }

  /**
   * g_2 uses P0() and M0() for the first-row and last-row gaps, and N0() and O0() for the
   * first-column and last-column gaps.
   */
  public int M0() {
    return this.J0;
  }

  public int N0() {
    return this.O0;
  }

  public int O0() {
    return this.P0;
  }

  public int P0() {
    return this.I0;
  }

  public boolean Q0() {
    return this.Q0;
  }

  protected void R0(boolean isDirty) {
    this.Q0 = isDirty;
  }
}
