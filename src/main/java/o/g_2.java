package o;

import java.util.ArrayList;
import java.util.HashMap;

public class g_2 extends l_2 {

  private e_2[] s1;

  private int V0 = -1;

  private int W0 = -1;

  private int X0 = -1;

  private int Y0 = -1;

  private int Z0 = -1;

  private int a1 = -1;

  private float b1 = 0.5f;

  private float c1 = 0.5f;

  private float d1 = 0.5f;

  private float e1 = 0.5f;

  private float f1 = 0.5f;

  private float g1 = 0.5f;

  private int h1 = 0;

  private int i1 = 0;

  private int j1 = 2;

  private int k1 = 2;

  private int l1 = 0;

  private int m1 = -1;

  private int n1 = 0;

  private ArrayList o1 = new ArrayList();

  private e_2[] p1 = null;

  private e_2[] q1 = null;

  private int[] r1 = null;

  private int t1 = 0;

  @Override
  public void l(e_2 container, HashMap mapping) {
    super.l(container, mapping);
    g_2 configured = (g_2) container;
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
  public void f(n.d_2 system) {
    super.f(system);
    // Without a parent, the layout runs left to right.
    boolean rtl = H() != null && ((f_2) this.H()).c1();
    switch (this.l1) {
      case 0:
        if (this.o1.size() > 0) {
          androidx.activity.result.d_2.a(this.o1.get(0));
          throw null;
        }
        break;
      case 1:
        if (this.o1.size() > 0) {
          androidx.activity.result.d_2.a(this.o1.get(0));
          throw null;
        }
        break;
      case 2:
        this.S0(rtl);
        break;
    }
    // Cleared only after all links for the current mode are made.
    this.R0(false);
  }

  // Chains the column and row reference widgets, then ties each visible cell to its column and row.
  private void S0(boolean rtl) {
    // If any of the grid arrays is missing, nothing is linked, including the a0 reset below.
    if (this.r1 == null || this.q1 == null || this.p1 == null) {
      return;
    }
    // Resets the first t1 cells before new links are added.
    for (int i = 0; i < this.t1; ++i) {
      final e_2 widget = this.s1[i];
      widget.a0();
    }
    final int columnCount = this.r1[0];
    final int rowCount = this.r1[1];
    e_2 prevWidget = null;
    for (int col = 0; col < columnCount; ++col) {
      // In right-to-left order, for example with 3 columns, col 0 takes q1[2].
      final int colIndex = rtl ? (columnCount - col - 1) : col;
      final e_2 widget = this.q1[colIndex];
      // Skipped widgets leave prevWidget on the last one kept, so the chain joins across the gap.
      if (widget == null || widget.P() == 8) {
        continue;
      }
      if (col == 0) {
        // Only the first column attaches to this container's D, using margin N0(), and takes V0
        // and b1.
        widget.j(widget.D, this.D, this.N0());
        widget.k0(this.V0);
        widget.j0(this.b1);
      }
      if (col == columnCount - 1) {
        // The last column attaches to the container's F with margin O0(). A single column gets
        // both ends.
        widget.j(widget.F, this.F, this.O0());
      }
      if (col > 0) {
        widget.j(widget.D, prevWidget.F, this.h1);
        prevWidget.j(prevWidget.F, widget.D, 0);
      }
      prevWidget = widget;
    }
    for (int row = 0; row < rowCount; ++row) {
      final e_2 widget = this.p1[row];
      if (widget == null || widget.P() == 8) {
        continue;
      }
      if (row == 0) {
        widget.j(widget.E, this.E, this.P0());
        widget.z0(this.W0);
        widget.y0(this.c1);
      }
      if (row == rowCount - 1) {
        widget.j(widget.G, this.G, this.M0());
      }
      if (row > 0) {
        widget.j(widget.E, prevWidget.G, this.i1);
        prevWidget.j(prevWidget.G, widget.E, 0);
      }
      prevWidget = widget;
    }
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
        final e_2 cell = this.s1[index];
        if (cell == null || cell.P() == 8) {
          continue;
        }
        final e_2 colWidget = this.q1[col];
        final e_2 rowWidget = this.p1[row];
        // A cell that is itself the column or row widget is not linked to itself.
        if (cell != colWidget) {
          cell.j(cell.D, colWidget.D, 0);
          cell.j(cell.F, colWidget.F, 0);
        }
        if (cell != rowWidget) {
          cell.j(cell.E, rowWidget.E, 0);
          cell.j(cell.G, rowWidget.G, 0);
        }
      }
    }
  }
}
