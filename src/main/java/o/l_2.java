package o;

public abstract class l_2 extends j_2 {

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
  protected p.b_2.a_2 T0 = new p.b_2.a_2();
  p.b_2.b_3 U0 = null;

  @Override
  public void c(f_2 root) {
    this.L0();
  }

  /**
   * Only the first H0 slots of G0 are visited, and null slots are skipped.
   */
  public void L0() {
    for (int i = 0; i < this.H0; ++i) {
      final e_2 widget = this.G0[i];
      if (widget != null) {
        widget.r0(true);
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
