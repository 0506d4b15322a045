/*
 * Builds grid constraints for a ConstraintLayout virtual layout. In addToSolver, mode 2 calls S0,
 * which chains the column widgets in q1 across this layout (reversed for right-to-left) and the
 * row widgets in p1 down it, and pins each chain's ends to the padded edges. S0 then ties every
 * visible cell of s1 to its column widget's left and right and its row widget's top and bottom.
 * copy carries the settings from one instance to another, and S0 does nothing until r1, q1 and p1
 * are all set.
 */
package app.layout;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.constraintlayout.solver.LinearSystem;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.solver.widgets.VirtualLayout;

public class AlignedFlow extends VirtualLayout {

  /**
   * Cells in grid order; S0 indexes it row-major or column-major depending on n1 and first resets
   * the leading t1 of them.
   */
  private ConstraintWidget[] s1;

  /**
   * Horizontal chain style given to the first column widget.
   */
  private int V0 = -1;

  private int W0 = -1;

  private int X0 = -1;

  private int Y0 = -1;

  private int Z0 = -1;

  private int a1 = -1;

  /**
   * Horizontal bias given to the first column widget.
   */
  private float b1 = 0.5f;

  private float c1 = 0.5f;

  private float d1 = 0.5f;

  private float e1 = 0.5f;

  private float f1 = 0.5f;

  private float g1 = 0.5f;

  /**
   * Margin between one column widget and the next.
   */
  private int h1 = 0;

  private int i1 = 0;

  private int j1 = 2;

  private int k1 = 2;

  /**
   * Mode checked in addToSolver; only value 2 builds the grid.
   */
  private int l1 = 0;

  private int m1 = -1;

  /**
   * A value of 1 orders s1 by column; any other value orders it by row.
   */
  private int n1 = 0;

  private ArrayList o1 = new ArrayList();

  private ConstraintWidget[] p1 = null;

  /**
   * One widget per column, chained left to right in left-to-right layouts.
   */
  private ConstraintWidget[] q1 = null;

  /**
   * Column count at index 0 and row count at index 1.
   */
  private int[] r1 = null;

  /**
   * How many leading cells of s1 S0 resets.
   */
  private int t1 = 0;

  /**
   * container must be an AlignedFlow, or the cast throws. Only settings are copied; s1, o1, p1,
   * q1, r1 and t1 keep this instance's own values.
   */
  @Override
  public void copy(ConstraintWidget container, HashMap mapping) {
    super.copy(container, mapping);
    AlignedFlow configured = (AlignedFlow) container;
    this.V0 = configured.V0;
    this.W0 = configured.W0;
    this.X0 = configured.X0;
    this.Y0 = configured.Y0;
    this.Z0 = configured.Z0;
    this.a1 = configured.a1;
    this.b1 = configured.b1;
    this.c1 = configured.c1;
    this.d1 = configured.d1;
    this.e1 = configured.e1;
    this.f1 = configured.f1;
    this.g1 = configured.g1;
    this.h1 = configured.h1;
    this.i1 = configured.i1;
    this.j1 = configured.j1;
    this.k1 = configured.k1;
    this.l1 = configured.l1;
    this.m1 = configured.m1;
    this.n1 = configured.n1;
  }

  @Override
  public void addToSolver(LinearSystem system, boolean optimize) {
    super.addToSolver(system, optimize);
    // Without a parent, the layout runs left to right.
    boolean rtl = getParent() != null && ((ConstraintWidgetContainer) this.getParent()).isRtl();
    switch (this.l1) {
      case 0:
        if (this.o1.size() > 0) {
          throw null;
        }
        break;
      case 1:
        if (this.o1.size() > 0) {
          throw null;
        }
        break;
      case 2:
        this.S0(rtl);
        break;
    }
    // Cleared only after all links for the current mode are made.
    this.needsCallbackFromSolver(false);
  }

  // Chains the column and row reference widgets, then ties each visible cell to its column and row.
  private void S0(boolean rtl) {
    // If any of the grid arrays is missing, nothing is linked, including the resetAnchors below.
    if (this.r1 == null || this.q1 == null || this.p1 == null) {
      return;
    }
    // Resets the first t1 cells before new links are added.
    for (int i = 0; i < this.t1; ++i) {
      final ConstraintWidget widget = this.s1[i];
      widget.resetAnchors();
    }
    // r1 must have at least two entries; if either count is 0, the matching chain loop does not
    // run.
    final int columnCount = this.r1[0];
    final int rowCount = this.r1[1];
    ConstraintWidget prevWidget = null;
    for (int col = 0; col < columnCount; ++col) {
      // In right-to-left order, for example with 3 columns, col 0 takes q1[2].
      final int colIndex = rtl ? (columnCount - col - 1) : col;
      final ConstraintWidget widget = this.q1[colIndex];
      // Skipped widgets leave prevWidget on the last one kept, so the chain joins across the gap.
      if (widget == null || widget.getVisibility() == 8) {
        continue;
      }
      if (col == 0) {
        // Only the first column attaches to this container's mLeft, using margin getPaddingLeft(), and takes V0
        // and b1.
        widget.connect(widget.mLeft, this.mLeft, this.getPaddingLeft());
        widget.setHorizontalChainStyle(this.V0);
        widget.setHorizontalBiasPercent(this.b1);
      }
      if (col == columnCount - 1) {
        // The last column attaches to the container's mRight with margin getPaddingRight(). A single column gets
        // both ends.
        widget.connect(widget.mRight, this.mRight, this.getPaddingRight());
      }
      if (col > 0 && prevWidget != null) {
        // Links both ways: this widget sits h1 after the one before it, and that one points back
        // with margin 0; together the links form the horizontal chain.
        widget.connect(widget.mLeft, prevWidget.mRight, this.h1);
        prevWidget.connect(prevWidget.mRight, widget.mLeft, 0);
      }
      prevWidget = widget;
    }
    prevWidget = null;
    // Rows follow the same pattern with p1, W0, c1 and i1, but they keep top-to-bottom order in
    // right-to-left layouts.
    for (int row = 0; row < rowCount; ++row) {
      final ConstraintWidget widget = this.p1[row];
      if (widget == null || widget.getVisibility() == 8) {
        continue;
      }
      if (row == 0) {
        widget.connect(widget.mTop, this.mTop, this.getPaddingTop());
        widget.setVerticalChainStyle(this.W0);
        widget.setVerticalBiasPercent(this.c1);
      }
      if (row == rowCount - 1) {
        widget.connect(widget.mBottom, this.mBottom, this.getPaddingBottom());
      }
      if (row > 0 && prevWidget != null) {
        widget.connect(widget.mTop, prevWidget.mBottom, this.i1);
        prevWidget.connect(prevWidget.mBottom, widget.mTop, 0);
      }
      prevWidget = widget;
    }
    // Every column and row slot is visited; with 3 columns, 2 rows and row-major order, s1[0] to
    // s1[5] fill the grid.
    for (int col = 0; col < columnCount; ++col) {
      for (int row = 0; row < rowCount; ++row) {
        // Row-major by default: with 3 columns, row 1, col 2 gives 5. When n1 is 1 it is
        // column-major: with 4 rows, col 2, row 1 gives 9.
        int index = row * columnCount + col;
        if (this.n1 == 1) {
          index = col * rowCount + row;
        }
        // Grid slots past the end of s1 are left empty.
        if (index >= this.s1.length) {
          continue;
        }
        final ConstraintWidget cell = this.s1[index];
        if (cell == null || cell.getVisibility() == 8) {
          continue;
        }
        // Cells use q1[col], not the reversed index, so in a right-to-left layout with 3 columns
        // the cells of col 0 line up with q1[0], which the chain placed rightmost.
        final ConstraintWidget colWidget = this.q1[col];
        final ConstraintWidget rowWidget = this.p1[row];
        // A cell that is itself the column or row widget is not linked to itself.
        if (cell != colWidget) {
          // Both sides are tied with margin 0, so the cell is placed between its column widget's
          // left and right edges.
          cell.connect(cell.mLeft, colWidget.mLeft, 0);
          cell.connect(cell.mRight, colWidget.mRight, 0);
        }
        if (cell != rowWidget) {
          cell.connect(cell.mTop, rowWidget.mTop, 0);
          cell.connect(cell.mBottom, rowWidget.mBottom, 0);
        }
      }
    }
  }
}
