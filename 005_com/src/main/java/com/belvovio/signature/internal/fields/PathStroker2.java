/*
 * Offsets EMF+ path outlines sideways by a fixed distance, producing either one offset path or one
 * stroked path per compound band of the pen. strokeOnce creates a fresh PathStroker for the source
 * and style, then lets the source call back into the visit methods, so the stroker must exist
 * before accept is called. Each visit offsets its own points by the style height, on the side
 * chosen by isOutward, and then trims or joins them against the segment recorded by the previous
 * visit, so that neighbouring pieces meet. Closed figures get their last gap patched in
 * visitClosedPolyline.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Candidate;
import com.belvovio.signature.internal.pdf.EmfPlusCurve;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.LineSegment;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.NodeVisitor;
import com.belvovio.signature.internal.pdf.PathCurve;
import com.belvovio.signature.internal.pdf.PathUtils;
import com.belvovio.signature.internal.pdf.PointList;
import java.util.ArrayList;
import java.util.Iterator;

final class PathStroker2 extends NodeVisitor {
   /**
    * Stroker for the path currently being visited; it is replaced on each strokeOnce call, so one
    * instance handles one stroke at a time.
    */
   private PathStroker state;
   static float[] EMPTY_FLOATS = new float[0];

   /**
    * Adds either the unchanged model or one stroked copy per compound band to list. The model
    * passes through unchanged when it has no line style, when its alignment is 1 or its compound
    * array has no items, when both its dash style and dash cap are 2, or when buildOffsetPoints
    * rejects the array. Example: width 10 with compound array {0, 0.25, 0.75, 1} adds two paths,
    * offset -3.75 and 3.75.
    */
   static void appendStroked(ArrayList list, EmfPlusPathData model) {
      PathStroker2 stroker = new PathStroker2();
      if (model.getLineStyle() != null && model.getLineStyle().getAlignment() != 1) {
         if (Adapters.hasItems(model.getLineStyle().getCompoundArray())) {
            if (model.getLineStyle().getDashStyle() == 2 && model.getLineStyle().getDashCap() == 2) {
               Adapters.addItem(list, model);
            } else {
               ArrayList collector = new ArrayList();
               if (buildOffsetPoints(model.getLineStyle(), collector)) {
                  int totalSize = list.size() + collector.size();
                  list.ensureCapacity(totalSize);
                  Iterator iterator = collector.iterator();

                  while(iterator.hasNext()) {
                     SizeF size = (SizeF)iterator.next();
                     Adapters.addItem(list, stroker.strokeOnce(model, size));
                  }

               } else {
                  Adapters.addItem(list, model);
               }
            }
         } else {
            Adapters.addItem(list, model);
         }
      } else {
         Adapters.addItem(list, model);
      }
   }

   /**
    * Uses a style with width 1 and height equal to offset; the visit methods read that height as
    * the shift distance.
    */
   static EmfPlusPathData offsetPath(EmfPlusPathData source, float offset) {
      PathStroker2 instance = new PathStroker2();
      return instance.strokeOnce(source, new SizeF(1.0F, offset));
   }

   /**
    * A failure in the visit or in flattening yields an empty path data instead of an exception, so
    * appendStroked still adds one entry for that band.
    */
   private EmfPlusPathData strokeOnce(EmfPlusPathData src, SizeF style) {
      try {
         this.state = new PathStroker(src, style);
         src.accept(this);
         EmfPlusPathData model = this.state.getStrokeShape();
         // Results whose line width is below 1 are flattened, and the original candidate is set on
         // the flattened copy.
         if (model.getLineStyle().getWidth() < 1.0F) {
            Candidate c = model.getLineStyle().getCandidate();
            EmfPlusPathData flat = PathUtils.flatten(model);
            flat.setCandidate(c);
            model = flat;
         }

         return model;
      } catch (Exception e) {
         return new EmfPlusPathData();
      }
   }

   @Override
   public final void visitPolyline(EmfPlusFigure node) {
      this.state.buildPath(node);
   }

   @Override
   public final void visitClosedPolyline(EmfPlusFigure node) {
      // Only closed figures with at least two points are patched, so that the last stroked piece
      // meets the first. The four branches depend on the start flag and on whether a segment has
      // been added.
      if (node.getCount() > 1 && node.isClosed()) {
         if (this.state.isStartFlag()) {
            if (this.state.isSegmentAdded()) {
               // Both pieces need two points to form the edges being crossed; otherwise the gap is
               // left as it is.
               if (this.state.getLastCurve().getPoints().getCount() < 2 || ((PathCurve)this.state.getLastTarget()).getPoints().getCount() < 2) {
                  return;
               }

               PathCurve pt = (PathCurve)this.state.getLastTarget();
               // The first edge of the last curve and the final edge of the last target are
               // extended to their crossing, and both ends are moved onto it, so the two pieces
               // share one corner point.
               LineSegment current = new LineSegment(this.state.getLastCurve().getPoints().get(0), this.state.getLastCurve().getPoints().get(1));
               LineSegment old = new LineSegment(pt.getPoints().get(pt.getPoints().getCount() - 2), pt.getPoints().get(pt.getPoints().getCount() - 1));
               long[] point = new long[]{0L};
               if (LineSegment.intersect(current, old, point, true)) {
                  this.state.getLastCurve().getPoints().set(0, point[0]);
                  ((PathCurve)this.state.getLastTarget()).getPoints().set(pt.getPoints().getCount() - 1, point[0]);
               }
            } else {
               PointList joint = ShapeUtils.join(this.state.getLastCurve(), this.state.getStartPoints(), true);
               this.state.applyStartPoints(joint);
            }
         } else {
            if (this.state.isSegmentAdded()) {
               PointList joint = ShapeUtils.join((PathCurve)this.state.getLastTarget(), this.state.getLastStartPoints(), false);
               this.state.applyEndPoints(joint);
            } else {
               JoinResult br;
               // When joinPointLists applies, only its single meeting position is appended to the
               // path; otherwise its two sections replace the end and start point lists.
               if ((br = ShapeUtils.joinPointLists(this.state.getLastStartPoints(), this.state.getStartPoints(), true)).isApplied()) {
                  long save = br.getPosition();
                  this.state.getPath().addPoints(new long[]{save}, false);
               } else {
                  PointList current = br.getFirstSection();
                  PointList old = br.getLastSection();
                  this.state.applyEndPoints(current);
                  this.state.applyStartPoints(old);
               }
            }

         }
      }
   }

   @Override
   public final void visitCurve(PathCurve node) {
      // Counts each visited curve in the shared stroker state; visitPathSet does the same.
      this.state.setState(this.state.getState() + 1);
      // h is the shift distance: the offset passed to offsetPath, or a band's offset from
      // appendStroked.
      float h = this.state.getStrokeStyle().getHeight();
      int n = node.getPoints().getCount();
      PathCurve cp;
      // An empty point list is added unchanged and is not recorded as the last segment.
      if (n <= 0) {
         cp = node;
      } else {
         PathCurve join;
         switch(n) {
         case 1: {
            // Move the single point by the shift between the last source segment and its stroked counterpart
            long src = 0L;
            long target = 0L;
            if (this.state.getLastSegment() instanceof EmfPlusCurve) {
               src = ((EmfPlusCurve)this.state.getLastSegment()).getEndPoint();
               EmfPlusCurve pt = Adapters.safeCast(this.state.getLastTarget(), EmfPlusCurve.class);
               if (pt != null) {
                  target = pt.getEndPoint();
               }
            } else if (this.state.getLastSegment() instanceof PathCurve) {
               PathCurve old = (PathCurve)this.state.getLastSegment();
               src = old.getPoints().get(old.getPoints().getCount() - 1);
               old = Adapters.safeCast(this.state.getLastTarget(), PathCurve.class);
               if (old != null) {
                  target = old.getPoints().get(old.getPoints().getCount() - 1);
               }
            }

            // The low 32 bits of a packed point hold the x float. Example: a last source end (2,
            // 3) stroked to (2, 5) gives a shift of (0, 2), so a lone point (7, 7) becomes (7, 9).
            // With no previous segment, src and target both stay 0 and the point is not moved.
            float dx = Float.intBitsToFloat((int)target) - Float.intBitsToFloat((int)src);
            float dy = Metrics.getY(target) - Metrics.getY(src);
            long pt = node.getPoints().get(0);
            long mid = Metrics.makePoint(Float.intBitsToFloat((int)pt) + dx, Metrics.getY(pt) + dy);
            join = new PathCurve(new long[]{mid}, false);
            break;
         }
         // A single edge is shifted by h, on the side isOutward picks, and cut by the pivotAt
         // lines through each original endpoint, which gives the two shifted endpoints. Example:
         // (0, 0) to (10, 0) has increasing x, so the offset is -h.
         case 2: {
            long[] point = new long[]{0L};
            LineSegment pt = new LineSegment(node.getPoints().get(0), node.getPoints().get(1));
            float offset;
            if (this.isOutward(node.getPoints().get(0), node.getPoints().get(1))) {
               offset = -h;
            } else {
               offset = h;
            }

            LineSegment ptx = pt.offset(offset);
            LineSegment start = pt.pivotAt(node.getPoints().get(0));
            LineSegment end = pt.pivotAt(node.getPoints().get(1));
            long[] curvePoints = new long[]{0L, 0L};
            LineSegment.intersectLines(ptx, start, point);
            curvePoints[0] = point[0];
            LineSegment.intersectLines(ptx, end, point);
            curvePoints[1] = point[0];
            join = new PathCurve(curvePoints, false);
            break;
         }
         default: {
            boolean close = this.state.isClosed();
            // A repeated first point is dropped from the count and marks the curve closed, so
            // collectOffsets uses the wrap-around edge instead of a zero-length one.
            if (Adapters.equalPoints(node.getPoints().get(0), node.getPoints().get(n - 1))) {
               --n;
               close = true;
            }

            ArrayList offsets = new ArrayList(n);
            this.collectOffsets(node, offsets, n, h);
            long[] curvePoints = this.buildJoinPoints(node, offsets, h, n);
            PathCurve joinx = new PathCurve(curvePoints, false);
            // The closed flag is stored only after buildJoinPoints has run, so the corner
            // computation reads the flag left by earlier visits.
            this.state.setClosed(close);
            join = joinx;
         }
         }

         PathCurve src1 = node;
         PathCurve target1 = join;
         // Fits the new piece to the previous one. If a segment was already added, the ends are
         // snapped to a shared crossing. Otherwise the piece is joined onto the start points and
         // the last target is cleared.
         if (this.state.getLastTarget() != null) {
            if (this.state.isSegmentAdded()) {
               PathCurve old = (PathCurve)this.state.getLastTarget();
               int lastCount = old.getPoints().getCount();
               int currCount = target1.getPoints().getCount();
               // The snap needs at least two points in each piece and is skipped when the ends
               // already coincide.
               if (currCount > 1 && lastCount > 1 && !Adapters.equalPoints(old.getPoints().get(lastCount - 1), target1.getPoints().get(0))) {
                  LineSegment old1 = new LineSegment(old.getPoints().get(lastCount - 2), old.getPoints().get(lastCount - 1));
                  LineSegment currentx = new LineSegment(target1.getPoints().get(0), target1.getPoints().get(1));
                  long[] pointx = new long[]{0L};
                  if (LineSegment.intersect(old1, currentx, pointx, true)) {
                     old.getPoints().set(lastCount - 1, pointx[0]);
                     target1.getPoints().set(0, pointx[0]);
                  }
               }
            } else {
               PointList pt = ShapeUtils.join(target1, this.state.getStartPoints(), true);
               this.state.applyStartPoints(pt);
               this.state.resetTarget();
            }
         }

         // Records the stroked piece with its source, so the next visit can join to it and case 1
         // can measure the shift.
         this.state.recordSegment(target1, src1);
         cp = join;
      }

      if (cp != null) {
         this.state.getPath().addCurve(cp);
      }

   }

   @Override
   public final void visitPathSet(EmfPlusCurve node) {
      this.state.setState(this.state.getState() + 1);
      float h = this.state.getStrokeStyle().getHeight();
      PointList pl = node.getPointList();

      // For each triple, start and end move by h along the pivotAt lines through them. The middle
      // control point is placed where the first edge, shifted to the new start, meets either the
      // pivot line through the old middle (when both edges point the same way) or the second edge
      // shifted to the new end.
      for(int i = 0; i < pl.getCount(); ++i) {
         long start = pl.getStart(i);
         long mid = pl.getMid(i);
         long end = pl.getEnd(i);
         LineSegment seg1 = new LineSegment(start, mid);
         LineSegment seg2 = new LineSegment(end, mid);
         LineSegment p1 = seg1.pivotAt(start);
         LineSegment p2 = seg2.pivotAt(end);
         long[] save = new long[]{0L};
         p1.computeJoin(start, this.isOutward(start, mid) ? -h : h, save);
         start = save[0];
         p2.computeJoin(end, this.isOutward(mid, end) ? -h : h, save);
         end = save[0];
         save = new long[]{0L};
         boolean isRev = LineSegment.sameDirection(seg1, seg2);
         LineSegment pm = seg1.shiftAt(start);
         LineSegment lm;
         if (isRev) {
            lm = seg1.pivotAt(pl.getMid(i));
            LineSegment.intersectLines(pm, lm, save);
         } else {
            lm = seg2.shiftAt(end);
            LineSegment.intersectLines(pm, lm, save);
         }

         mid = save[0];
         pl.setStart(i, start);
         pl.setEnd(i, end);
         pl.setMid(i, mid);
      }

      ShapeUtils.normalize(pl);
      // Joins to the previous piece as visitCurve does, but pl itself is rebuilt from the joined
      // or trailing section, because pl is what becomes the new curves.
      if (this.state.getLastTarget() != null) {
         if (this.state.isSegmentAdded()) {
            PointList joined = ShapeUtils.join((PathCurve)this.state.getLastTarget(), pl, false);
            pl.clear();

            for(int i = joined.getCount() - 1; i >= 0; --i) {
               pl.addAt(joined, i);
            }
         } else {
            JoinResult targetPoints;
            // If the join applies, an endpoint built from the last triple's mid and start at the
            // meeting position is appended to the path. Otherwise the first section, with its last
            // end set to the second section's last start, becomes the start points.
            if ((targetPoints = ShapeUtils.joinPointLists(this.state.getStartPoints(), pl, false)).isApplied()) {
               long begin = ShapeUtils.addEndpoint(pl, false, new long[]{pl.getMid(pl.getCount() - 1), pl.getStart(pl.getCount() - 1)}, targetPoints.getPosition());
               this.state.getPath().addPoints(new long[]{begin}, false);
            } else {
               PointList list1 = targetPoints.getFirstSection();
               PointList list2 = targetPoints.getLastSection();
               list1.setEnd(list1.getCount() - 1, list2.getStart(list2.getCount() - 1));
               this.state.applyStartPoints(list1);
               pl.clear();

               for(int ix = list2.getCount() - 1; ix >= 0; --ix) {
                  pl.addAt(list2, ix);
               }
            }
         }
      }

      PointList keepPoints = pl;
      EmfPlusCurve new_curve = node;
      // One EmfPlusCurve is built per entry from the point list and its index. The list, the
      // curves and the source node are stored for the next join.
      EmfPlusCurve[] curves = new EmfPlusCurve[keepPoints.getCount()];

      for(int i = 0; i < curves.length; ++i) {
         curves[i] = new EmfPlusCurve(keepPoints, i);
      }

      this.state.setPoints(keepPoints, curves, new_curve);
      this.state.getPath().addCurves(curves);
   }

   /**
    * Builds one offset line per edge i to i+1, with edge n-1 wrapping back to point 0, so lines
    * holds n entries. Each line is shifted by h to the side isOutward picks for that edge.
    */
   private void collectOffsets(PathCurve node, ArrayList lines, int n, float h) {
      for(int i = 0; i < n; ++i) {
         boolean special = i == n - 1;
         LineSegment curve = new LineSegment(node.getPoints().get(i), node.getPoints().get(special ? 0 : i + 1));
         float offset;
         if (this.isOutward(node.getPoints().get(i), node.getPoints().get(special ? 0 : i + 1))) {
            offset = -h;
         } else {
            offset = h;
         }

         Adapters.addItem(lines, curve.offset(offset));
      }

   }

   private long[] buildJoinPoints(PathCurve node, ArrayList lines, float h, int n) {
      long[] save = new long[]{0L};
      long[] points = new long[n];

      for(int i = 0; i < lines.size(); ++i) {
         boolean last = i == lines.size() - 1;
         boolean penult = i == lines.size() - 2;
         boolean d = !this.state.isClosed() && (last || penult);
         if (d) {
            LineSegment s1 = new LineSegment(node.getPoints().get(last ? 0 : n - 2), node.getPoints().get(last ? 1 : n - 1));
            LineSegment s1t = s1.pivotAt(node.getPoints().get(last ? 0 : n - 1));
            LineSegment.intersectLines((LineSegment)lines.get(last ? 0 : n - 2), s1t, save);
         } else if (!LineSegment.intersect((LineSegment)lines.get(i), (LineSegment)lines.get(last ? 0 : i + 1), save, true)) {
            // Parallel neighbours: fall back to the perpendicular through the segment's start point
            boolean special = i == node.getPoints().getCount() - 1;
            boolean outward = this.isOutward(node.getPoints().get(i), node.getPoints().get(special ? 0 : i + 1));
            float s = outward ? h : -h;
            LineSegment shifted = ((LineSegment)lines.get(i)).offset(s);
            LineSegment normal = shifted.pivotAt(node.getPoints().get(i));
            LineSegment.intersectLines((LineSegment)lines.get(i), normal.offset(s), save);
         }

         points[last ? 0 : i + 1] = save[0];
      }

      return points;
   }

   /**
    * Here dy holds the x change and dx the y change. An edge counts as outward when x increases,
    * or when x is unchanged and y decreases; the flat state reverses both. Example: (0, 0) to (5,
    * 2) is outward, but not when flat is set. A zero-length edge is never outward.
    */
   private boolean isOutward(long start, long end) {
      float dy = Float.intBitsToFloat((int)end) - Float.intBitsToFloat((int)start);
      float dx = Metrics.getY(end) - Metrics.getY(start);
      if (this.state.isFlat()) {
         dy = -dy;
         dx = -dx;
      }

      if (dy != 0.0F) {
         return dy > 0.0F;
      } else {
         return dx < 0.0F;
      }
   }

   // Turns the pen's compound array into (width, offset) pairs; false if the array is not ascending within [0, 1]
   private static boolean buildOffsetPoints(EmfPlusImageInfo s, ArrayList list) {
      float close = 0.0F;
      float offset = s.getWidth() / 2.0F;
      boolean active = false;

      for(int i = 0; i < s.getCompoundArray().length; ++i) {
         float point;
         // A value outside 0 to 1, or below its predecessor, rejects the whole array; equal
         // neighbours are allowed and give a zero-width band.
         if ((point = s.getCompoundArray()[i]) < 0.0F || point > 1.0F || point < close) {
            return false;
         }

         // Entries pair up as band start and band end. For each pair, the width is the band's
         // share of the pen width and the offset is the band centre's distance from the pen
         // centre. Example: width 10 with {0, 0.25, 0.75, 1} gives (2.5, -3.75) and (2.5, 3.75).
         // An odd final entry is checked but starts no band.
         if (active) {
            float w = (point - close) * s.getWidth();
            float o = s.getWidth() * (point + close) / 2.0F - offset;
            Adapters.addItem(list, new SizeF(w, o));
            active = false;
         } else {
            active = true;
         }

         close = point;
      }

      return true;
   }
}
