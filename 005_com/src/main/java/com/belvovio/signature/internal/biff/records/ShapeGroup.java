/*
 * A Shape2 group built on a GroupReference, with its own text body. It finds the shapes in its
 * collection whose extent falls inside the group's own rectangle, checking each one according to
 * how that shape is placed. The group's corners are read in placement mode 2, and both the group's
 * and each checked shape's placement are restored afterwards.
 */
package com.belvovio.signature.internal.biff.records;

import java.util.ArrayList;

import com.belvovio.signature.internal.biff.records.system.collections.generic.ListHelper;

public class ShapeGroup extends Shape2 {
  ShapeGroup(GroupReference gr) {
    super(gr, 19, gr);
    this.textBody = new com.belvovio.signature.internal.biff.records.TextParagraph(gr.getDocument(), this);
  }
  public boolean getShadow() { return this.hasShadow(); }


  // Collects the shapes whose bounds lie inside this group's bounds, including children of nested groups.
  ArrayList getShapesWithin() {
    ArrayList list = new ArrayList();

    int rPlacement = this.getPlacement();
    // The corners are read with placement 2 in effect, and the original mode is put back so the
    // caller sees no change.
    this.setPlacement(2);
    int rTopRow = this.getUpperLeftRow();
    int rTopRof = this.getTop();
    int rTopCol = this.getUpperLeftColumn();
    int rTopCof = this.getLeft();
    int rBottomRow = this.getLowerRightRow();
    int rBottomRof = this.getBottom();
    int rBottomCol = this.getLowerRightColumn();
    int rBottomCof = this.getRight();
    this.setPlacement(rPlacement);

    int left = -1;
    int right = -1;
    int top = -1;
    int bottom = -1;
    for (Shape2 sh : (Iterable<Shape2>) this.getShapes()) { 
      // Skips the group itself and any shape already inside a group.
      if (sh == this || sh.isInGroup()) continue;
      boolean ok = false;
      switch (sh.getPlacement()) {
      case 0 : 
        // Placement 0 compares absolute rectangles built from corner, width and height. The
        // group's rectangle is computed once, on the first such shape.
        if (top == -1) {
          top = this.getTopToCorner();
          left = this.getLeftToCorner();
          right = left + this.getWidth();
          bottom = top + this.getHeight();
        }
        int t = sh.getTopToCorner();
        int l = sh.getLeftToCorner();
        int r = l + sh.getWidth();
        int b = t + sh.getHeight();
        ok = t >= top && b <= bottom && l >= left && r <= right;
        break;
      case 1 : 
      case 2 : 
        int s_r1 = sh.getUpperLeftRow();
        int s_rf1 = sh.getTop();
        int s_c1 = sh.getUpperLeftColumn();
        int s_cf1 = sh.getLeft();
        // Anchors are compared row first, then offset. With the group starting at row 2, offset
        // 10, a shape at row 2, offset 5 fails, while one at row 3, offset 0 passes. Any placement
        // other than 0, 1 or 2 never matches.
        if (s_r1 > rTopRow || s_r1 == rTopRow && s_rf1 >= rTopRof) {
          if (s_c1 > rTopCol || s_c1 == rTopCol && s_cf1 >= rTopCof) {
            int s_placement = sh.getPlacement();
            // The shape's lower-right anchor is read in placement 2, like the group's, and its own
            // mode is restored right after.
            sh.setPlacement(2);
            int s_r2 = sh.getLowerRightRow();
            int s_rf2 = sh.getBottom();
            int s_c2 = sh.getLowerRightColumn();
            int s_cf2 = sh.getRight();
            ok = (s_r2 < rBottomRow || s_r2 == rBottomRow && s_rf2 <= rBottomRof) && (s_c2 < rBottomCol || s_c2 == rBottomCol && s_cf2 <= rBottomCof);
            sh.setPlacement(s_placement);
          }
        }
        break;

      }
      if (ok) {
        ListHelper.add(list, sh);
        // A matched group brings its children along, right after itself in the list.
        if (sh.isGroup())
          ListHelper.addRange(list, ((GroupShape) sh).getChildArray());
      }
    }
    return list;
  }
}
