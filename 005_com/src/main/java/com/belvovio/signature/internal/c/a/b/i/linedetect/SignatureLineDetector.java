/*
 * Finds rectangular regions bounded by pairs of straight segments in a frame and warps each region
 * out as its own image. The constructor does all the detection work. It resamples the frame by a
 * clamped scale, crops it, and runs a Hough transform. It then merges collinear pieces until
 * stable, filters them by shape and nearby dark pixels, and pairs them with QuadMerger. Finally it
 * rescales each pair to full size and stores a source quad and a target quad at the same index.
 * Callers then walk the quads with hasNext/next, which move currentIndex, or pick one with
 * largestRegion, which ignores the cursor.
 */
package com.belvovio.signature.internal.c.a.b.i.linedetect;

import com.belvovio.signature.internal.engine.shared.graphics.vision.analysis.ImageStats;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.engine.shared.graphics.vision.collections.ObjectList;
import com.belvovio.signature.internal.engine.shared.graphics.vision.conversion.ObjectConverter;
import com.belvovio.signature.internal.engine.shared.graphics.vision.drawing.Point2;
import com.belvovio.signature.internal.engine.shared.graphics.vision.drawing.PointF;
import com.belvovio.signature.internal.engine.shared.graphics.vision.drawing.Size;
import com.belvovio.signature.internal.engine.shared.graphics.vision.hough.HoughLine;
import com.belvovio.signature.internal.engine.shared.graphics.vision.hough.HoughTransform;
import com.belvovio.signature.internal.engine.shared.graphics.vision.hough.SegmentOps;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageCropper;
import com.belvovio.signature.internal.c.a.b.i.imaging.Line;
import com.belvovio.signature.internal.c.a.b.i.imaging.LinePairs;
import com.belvovio.signature.internal.c.a.b.i.imaging.Resampler;
import com.belvovio.signature.internal.c.a.b.i.imaging.SamplePoint;
import com.belvovio.signature.internal.c.a.b.i.imaging.WarpOps;
import com.belvovio.signature.internal.c.a.b.i.imaging.WarpOps.Homography;
import com.belvovio.signature.internal.c.a.b.i.imaging.WarpOps.Quad;
import com.belvovio.signature.internal.engine.shared.graphics.vision.raster.Bitmap;
import com.belvovio.signature.internal.engine.shared.graphics.vision.raster.BitmapWrapper;
import com.belvovio.signature.internal.engine.shared.graphics.vision.raster.ImageFrame;
import com.belvovio.signature.internal.detection.regions.RegionContext;
import java.util.Iterator;

/**
 * Holds two parallel quad lists built once in the constructor plus a read cursor; the lists are
 * not changed after construction.
 */
public class SignatureLineDetector {
   /**
    * Entry k describes where region k lies in the full-size frame; targetQuads entry k is its
    * matching output rectangle.
    */
   public ObjectList<Quad> sourceQuads;
   private ObjectList<Quad> targetQuads;
   /**
    * Advanced only by next; public, so callers may read or reset it.
    */
   public int currentIndex = 0;

   public SignatureLineDetector(ImageFrame frame) {
      float density = ImageStats.computeRatio(frame);
      this.sourceQuads = new ObjectList();
      this.targetQuads = new ObjectList();
      // Example: a 4000x3000 frame gives 3e6/12e6 = 0.25, rounded to 0.2 and raised to the floor
      // 0.3.
      double scale = this.computeScale(frame);
      // The int casts truncate, so 4000x3000 at 0.3 becomes 1200x900.
      Bitmap resampled = Resampler.resampleBilinear(frame, new Size((int)((double)frame.width * scale), (int)((double)frame.height * scale)));
      Object prepared;
      // A ratio from ImageStats.computeRatio above 0.9 selects cropDense; otherwise crop is called
      // with argument 1.
      if (density > 0.9D) {
         prepared = ImageCropper.cropDense(resampled);
      } else {
         prepared = ImageCropper.crop(resampled, 1);
      }

      BitmapWrapper wrapper = new BitmapWrapper((Bitmap)prepared);
      HoughTransform transform = new HoughTransform();
      ObjectList lines = transform.detect(wrapper, scale);

      // Merge segments repeatedly until a pass no longer reduces the count.
      while(true) {
         // Each merge nulls two entries and appends one, so a pass that merges anything shrinks
         // the list. Equal sizes therefore mean the pass made no merge, and the outer loop must
         // end.
         ObjectList merged = this.mergeLines((Bitmap)prepared, lines);
         if (lines.size() == merged.size()) {
            // At this point lines holds the same segments as merged, so filtering works on the
            // stable set.
            ObjectList filtered = this.filterLines(lines, scale, (Bitmap)prepared);
            QuadMerger merger = new QuadMerger(filtered);
            // The flag is true only when the scale was clamped to its floor of 0.3.
            ObjectList paired = merger.pairQuads(scale <= 0.3D);
            ObjectList rescaled = new ObjectList();
            Iterator iterator = paired.iterator();

            int index;
            // Map line coordinates back to the original image scale.
            while(iterator.hasNext()) {
               HoughLine line = (HoughLine)iterator.next();
               // Dividing by scale maps 300 at scale 0.3 back to 1000. Angle and direction do not
               // change under uniform scaling and are left as they are.
               line.setX1(line.getX1() / scale);
               line.setY1(line.getY1() / scale);
               line.setX2(line.getX2() / scale);
               line.setY2(line.getY2() / scale);
               line.setCenterX(line.getCenterX() / scale);
               line.setCenterY(line.getCenterY() / scale);
               line.setRho(line.getRho() / scale);
               line.setExtentStart(line.getExtentStart() / scale);
               line.setExtentEnd(line.getExtentEnd() / scale);
               rescaled.add(line);
            }

            // The paired list is read two at a time: entries 2k and 2k+1 together form quad k.
            for(index = 0; index < rescaled.size(); index += 2) {
               HoughLine first = (HoughLine)rescaled.get(index);
               HoughLine second = (HoughLine)rescaled.get(index + 1);
               // Single-element arrays let orderPair and restorePair replace either line, as out
               // parameters would.
               HoughLine[] firstRef = new HoughLine[]{first};
               HoughLine[] secondRef = new HoughLine[]{second};
               SegmentOps.orderPair(firstRef, secondRef);
               first = firstRef[0];
               second = secondRef[0];
               HoughLine alignedFirst = SegmentOps.alignTo(first, second, 0.1D);
               // The second line is aligned against the already aligned first, so swapping these
               // two calls changes the result.
               HoughLine alignedSecond = SegmentOps.alignTo(second, alignedFirst, 0.1D);
               HoughLine extendedFirst = SegmentOps.extend(alignedFirst, 0.1D);
               HoughLine extendedSecond = SegmentOps.extend(alignedSecond, 0.1D);
               // The intersection is taken on the extended copies, so ends that stop short of each
               // other can still meet. When no intersection comes back, the ends are kept where
               // extension left them.
               SamplePoint corner = Geometry.intersectLines(new Line(new PointF((float)extendedFirst.getX1(), (float)extendedFirst.getY1()), new PointF((float)extendedFirst.getX2(), (float)extendedFirst.getY2())), new Line(new PointF((float)extendedSecond.getX1(), (float)extendedSecond.getY1()), new PointF((float)extendedSecond.getX2(), (float)extendedSecond.getY2())));
               if (null != corner) {
                  // Snap both segment ends to their common corner.
                  PointF cornerPoint = corner.getExactPoint().cloneValue();
                  // Only the second end of each line is moved, so the shared corner must be end 2
                  // of both after orderPair.
                  extendedFirst.setX2(cornerPoint.getX());
                  extendedFirst.setY2(cornerPoint.getY());
                  extendedSecond.setX2(cornerPoint.getX());
                  extendedSecond.setY2(cornerPoint.getY());
               }

               firstRef[0] = extendedFirst;
               secondRef[0] = extendedSecond;
               SegmentOps.restorePair(firstRef, secondRef);
               extendedFirst = firstRef[0];
               extendedSecond = secondRef[0];
               // Both quads come from the same pair and are added together, which keeps the two
               // lists index-aligned.
               Quad quad = SegmentOps.toSourceQuad(extendedFirst, extendedSecond);
               this.sourceQuads.add(quad);
               quad = SegmentOps.toTargetQuad(extendedFirst, extendedSecond);
               this.targetQuads.add(quad);
            }

            return;
         }

         lines = merged;
      }
   }

   /**
    * Lines whose orientation is neither steep nor flat are kept without any pixel test. Lines that
    * are both oversized and extreme are always dropped. Extreme lines that pass the length test
    * keep only if dark pixels lie beside them.
    */
   private ObjectList<HoughLine> filterLines(ObjectList<HoughLine> lines, double scale, Bitmap bitmap) {
      try {
         ObjectList result = new ObjectList();

         for(int index = 0; index < lines.size(); ++index) {
            HoughLine line = lines.get(index);
            float deltaY = (float)MathHelper.abs(line.getY1() - line.getY2());
            float deltaX = (float)MathHelper.abs(line.getX1() - line.getX2());
            // Lengths are divided by scale to compare against full-size limits: a 60-pixel run at
            // scale 0.3 counts as 200.
            float height = (float)((double)deltaY / scale);
            float width = (float)((double)deltaX / scale);
            float ratio = 0.0F;
            // A zero width leaves ratio at 0, so a perfectly vertical segment still counts as
            // extreme.
            if (width > 0.0F) {
               ratio = height / width;
            }

            boolean extremeRatio = (double)ratio < 0.06D || ratio > 15.0F;
            boolean tooLong = width > 500.0F || height > 500.0F;
            // Precedence makes this (!tooLong && width > 10) || height > 10.
            boolean longEnough = !tooLong && width > 10.0F || height > 10.0F;
            // Example: deltaX 60, deltaY 1.5 at scale 0.3 gives width 200, height 5, ratio 0.025.
            // That is extreme, not too long and long enough, so the pixel test runs.
            if (!tooLong || !extremeRatio) {
               if (longEnough && extremeRatio) {
                  int left = 0;
                  int right = 0;
                  int top = 0;
                  int bottom = 0;
                  int[] leftRef = new int[]{left};
                  int[] rightRef = new int[]{right};
                  int[] topRef = new int[]{top};
                  int[] bottomRef = new int[]{bottom};
                  HoughLine.getBounds(line, leftRef, rightRef, topRef, bottomRef);
                  left = leftRef[0];
                  right = rightRef[0];
                  top = topRef[0];
                  bottom = bottomRef[0];
                  // Drop lines with almost no dark pixels on either side.
                  if (bottom - top > 10) {
                     // Columns left-6 through left-2 and right+2 through right+6 are sampled; the
                     // end bounds are exclusive. With a height of 50, the line is dropped when
                     // both minimums are below 5.
                     int leftCount = minDarkRowCount(left - 6, left - 1, top, bottom, bitmap);
                     int rightCount = minDarkRowCount(right + 1, right + 6, top, bottom, bitmap);
                     if ((double)leftCount < (double)(bottom - top) * 0.1D && (double)rightCount < (double)(bottom - top) * 0.1D) {
                        continue;
                     }
                  }

                  if (right - left > 10) {
                     // Same test across the width, using rows top-6 through top-2 and bottom+2
                     // through bottom+6.
                     int topCount = this.minDarkColumnCount(left, right, top - 6, top - 1, bitmap);
                     int bottomCount = this.minDarkColumnCount(left, right, bottom + 1, bottom + 6, bitmap);
                     if ((double)topCount < (double)(right - left) * 0.1D && (double)bottomCount < (double)(right - left) * 0.1D) {
                        continue;
                     }
                  }
               }

               result.add(line);
            }
         }

         return result;
      } catch (RuntimeException exception) {
         return lines;
      }
   }

   /**
    * Counts, for each column x in [startX, endX), the pixels in rows [startY, endY) whose low byte
    * is below 127, and returns the smallest column count. An empty x range returns
    * Integer.MAX_VALUE.
    */
   public static int minDarkRowCount(int startX, int endX, int startY, int endY, Bitmap bitmap) {
      int minimum = Integer.MAX_VALUE;

      for(int x = startX; x < endX; ++x) {
         int count = 0;

         for(int y = startY; y < endY; ++y) {
            int pixel = bitmap.getPixel(x, y);
            int value = pixel & 255;
            if (value < 127) {
               ++count;
            }
         }

         if (count < minimum) {
            minimum = count;
         }
      }

      return minimum;
   }

   /**
    * Counts, for each row y in [startY, endY), the pixels in columns [startX, endX) whose low byte
    * is below 127, and returns the smallest row count. An empty y range returns Integer.MAX_VALUE.
    */
   private int minDarkColumnCount(int startX, int endX, int startY, int endY, Bitmap bitmap) {
      int minimum = Integer.MAX_VALUE;

      for(int y = startY; y < endY; ++y) {
         int count = 0;

         for(int x = startX; x < endX; ++x) {
            int pixel = bitmap.getPixel(x, y);
            int value = pixel & 255;
            if (value < 127) {
               ++count;
            }
         }

         if (count < minimum) {
            minimum = count;
         }
      }

      return minimum;
   }

   /**
    * Compares each pair with i > j, reading from result so that already merged entries, now null,
    * are skipped. Combined lines are appended past lines.size() and are not compared again in this
    * pass; the constructor's loop runs another pass for them.
    */
   private ObjectList<HoughLine> mergeLines(Bitmap bitmap, ObjectList<HoughLine> lines) {
      ObjectList result = new ObjectList();
      result.addAll(lines);

      for(int i = 0; i < lines.size(); ++i) {
         for(int j = 0; j < lines.size(); ++j) {
            if (i > j) {
               HoughLine first = (HoughLine)result.get(i);
               HoughLine second = (HoughLine)result.get(j);
               if (first != null && second != null) {
                  // The four Manhattan distances between endpoints are start-start, start-end,
                  // end-start and end-end, with first's end named first.
                  double startStart = MathHelper.abs(first.getX1() - second.getX1()) + MathHelper.abs(first.getY1() - second.getY1());
                  double startEnd = MathHelper.abs(first.getX1() - second.getX2()) + MathHelper.abs(first.getY1() - second.getY2());
                  double endStart = MathHelper.abs(first.getX2() - second.getX1()) + MathHelper.abs(first.getY2() - second.getY1());
                  double endEnd = MathHelper.abs(first.getX2() - second.getX2()) + MathHelper.abs(first.getY2() - second.getY2());
                  if (MathHelper.abs(first.getAngle() - second.getAngle()) < 0.15D && MathHelper.abs(first.getRho() - second.getRho()) < 1.0D && this.canMerge(bitmap, startStart, startEnd, endStart, endEnd, first, second)) {
                     // Keep the two outermost end points as the merged segment.
                     HoughLine combined = new HoughLine();
                     // Example: first (0,0)-(10,0) and second (12,0)-(30,0) give distances 12, 30,
                     // 2 and 20. Since max(12,30) is at least max(2,20), first's start (0,0) is
                     // kept. Since max(12,2) is below max(30,20), second's end (30,0) is kept, so
                     // the merged line is (0,0)-(30,0).
                     if (MathHelper.maxDouble(startStart, startEnd) >= MathHelper.maxDouble(endStart, endEnd)) {
                        combined.setX1(first.getX1());
                        combined.setY1(first.getY1());
                     } else {
                        combined.setX1(first.getX2());
                        combined.setY1(first.getY2());
                     }

                     if (MathHelper.maxDouble(startStart, endStart) >= MathHelper.maxDouble(startEnd, endEnd)) {
                        combined.setX2(second.getX1());
                        combined.setY2(second.getY1());
                     } else {
                        combined.setX2(second.getX2());
                        combined.setY2(second.getY2());
                     }

                     combined.setCenterX((double)(combined.getX1() + combined.getX2()) * 0.5D);
                     combined.setCenterY((double)(combined.getY1() + combined.getY2()) * 0.5D);
                     combined.setAngle((double)(first.getAngle() + second.getAngle()) * 0.5D);
                     combined.setDirectionX((double)(first.getDirectionX() + second.getDirectionX()) * 0.5D);
                     combined.setDirectionY((double)(first.getDirectionY() + second.getDirectionY()) * 0.5D);
                     combined.setExtentStart((double)(first.getExtentStart() + second.getExtentStart()) * 0.5D);
                     combined.setExtentEnd((double)(first.getExtentEnd() + second.getExtentEnd()) * 0.5D);
                     combined.setRho((double)(first.getRho() + second.getRho()) * 0.5D);
                     // Nulling instead of removing keeps indices stable while both loops are still
                     // running.
                     result.set(i, (HoughLine)null);
                     result.set(j, (HoughLine)null);
                     result.add(combined);
                  }
               }
            }
         }
      }

      // Removing from the back means earlier indices do not shift during removal.
      for(int index = result.size() - 1; index >= 0; --index) {
         if (result.get(index) == null) {
            result.removeAt(index);
         }
      }

      return result;
   }

   /**
    * More than one endpoint pair under 5 rejects the merge. Exactly one accepts it with no pixel
    * test. With none, exactly one pair must be under 9, and the pixels between that pair decide.
    */
   private boolean canMerge(Bitmap bitmap, double startStart, double startEnd, double endStart, double endEnd, HoughLine first, HoughLine second) {
      byte closeDistance = 5;
      byte nearDistance = 9;
      int closeCount = (startStart < (double)closeDistance ? 1 : 0) + (startEnd < (double)closeDistance ? 1 : 0) + (endStart < (double)closeDistance ? 1 : 0) + (endEnd < (double)closeDistance ? 1 : 0);
      if (closeCount > 1) {
         return false;
      } else {
         boolean touching = closeCount == 1;
         if (!touching) {
            // Exactly one nearby end pair is required; check the pixels between them.
            int nearStartStart = startStart < (double)nearDistance ? 1 : 0;
            int nearStartEnd = startEnd < (double)nearDistance ? 1 : 0;
            int nearEndStart = endStart < (double)nearDistance ? 1 : 0;
            int nearEndEnd = endEnd < (double)nearDistance ? 1 : 0;
            // Example: distances 7, 15, 20 and 30 give one near pair, so the check goes to pixels.
            // Two pairs under 9 reject the merge.
            if (nearStartStart + nearStartEnd + nearEndStart + nearEndEnd != 1) {
               return false;
            }

            // These defaults are always overwritten, since exactly one near flag is set when this
            // point is reached.
            Point2 firstPoint = new Point2();
            Point2 secondPoint = new Point2();
            if (nearStartStart == 1) {
               firstPoint = new Point2(ObjectConverter.toInt32(Double.valueOf(first.getX1()), 14), ObjectConverter.toInt32(Double.valueOf(first.getY1()), 14));
               secondPoint = new Point2(ObjectConverter.toInt32(Double.valueOf(second.getX1()), 14), ObjectConverter.toInt32(Double.valueOf(second.getY1()), 14));
            } else if (nearStartEnd == 1) {
               firstPoint = new Point2(ObjectConverter.toInt32(Double.valueOf(first.getX1()), 14), ObjectConverter.toInt32(Double.valueOf(first.getY1()), 14));
               secondPoint = new Point2(ObjectConverter.toInt32(Double.valueOf(second.getX2()), 14), ObjectConverter.toInt32(Double.valueOf(second.getY2()), 14));
            } else if (nearEndStart == 1) {
               firstPoint = new Point2(ObjectConverter.toInt32(Double.valueOf(first.getX2()), 14), ObjectConverter.toInt32(Double.valueOf(first.getY2()), 14));
               secondPoint = new Point2(ObjectConverter.toInt32(Double.valueOf(second.getX1()), 14), ObjectConverter.toInt32(Double.valueOf(second.getY1()), 14));
            } else if (nearEndEnd == 1) {
               firstPoint = new Point2(ObjectConverter.toInt32(Double.valueOf(first.getX2()), 14), ObjectConverter.toInt32(Double.valueOf(first.getY2()), 14));
               secondPoint = new Point2(ObjectConverter.toInt32(Double.valueOf(second.getX2()), 14), ObjectConverter.toInt32(Double.valueOf(second.getY2()), 14));
            }

            touching = this.isConnected(bitmap, firstPoint.cloneValue(), secondPoint.cloneValue());
         }

         return touching;
      }
   }

   /**
    * Counts the segments as connected when the dark ratio along the gap between the two points
    * exceeds 0.6. The ratio is tested directly and with offset 1 in the +1 and -1 directions, and
    * any one of the three suffices. The vertical flag is set when the y distance exceeds the x
    * distance.
    */
   private boolean isConnected(Bitmap bitmap, Point2 start, Point2 end) {
      ObjectList points = LinePairs.pointsBetween(start, end);
      boolean vertical = MathHelper.abs(start.getX() - end.getX()) < MathHelper.abs(start.getY() - end.getY());
      int offset = 1;
      float shiftedForward = bitmap.shiftedDarkRatio(points, offset, vertical, 1, 127);
      float direct = bitmap.darkRatio(points, (byte)127);
      float shiftedBackward = bitmap.shiftedDarkRatio(points, offset, vertical, -1, 127);
      float threshold = 0.6F;
      return shiftedForward > threshold || direct > threshold || shiftedBackward > threshold;
   }

   public boolean hasNext() {
      return this.currentIndex < this.sourceQuads.size();
   }

   /**
    * Returns null once the cursor passes the last quad. Otherwise it builds a homography with
    * target first and source second and warps the frame into an image sized from
    * target.bottomRight plus one; for example, (199,49) gives 200x50.
    */
   public RegionContext next(ImageFrame frame) {
      if (!this.hasNext()) {
         return null;
      } else {
         Quad source = this.sourceQuads.get(this.currentIndex);
         Quad target = this.targetQuads.get(this.currentIndex);
         Homography homography = new Homography(target, source);
         ImageFrame region = new ImageFrame(WarpOps.warpBilinear(frame, new Size(ObjectConverter.toInt32(Float.valueOf(target.bottomRight.getX()), 13) + 1, ObjectConverter.toInt32(Float.valueOf(target.bottomRight.getY()), 13) + 1), homography, (byte)-1));
         // The cursor advances only after the warp returns, so an exception leaves it on the same
         // quad.
         ++this.currentIndex;
         return new RegionContext(region, source, homography);
      }
   }

   // Scale toward about three million pixels, kept within [0.3, 0.8].
   private double computeScale(Bitmap bitmap) {
      // A 5,000,000-pixel frame gives 0.6, which rounds to 0.6. A 2,000,000-pixel frame gives 1.5,
      // which returns 0.8 before any rounding.
      double pixelCount = bitmap.width * bitmap.height;
      double targetPixels = 3000000.0D;
      double scale = targetPixels / pixelCount;
      if (scale > 0.8D) {
         return 0.8D;
      } else {
         scale = MathHelper.roundToEven(scale * 10.0D) / 10.0D;
         if (scale < 0.3D) {
            scale = 0.3D;
         }

         return scale;
      }
   }

   /**
    * Area is approximated as the product of the Manhattan lengths of the top and left edges. The
    * strict comparison keeps the earliest quad on ties, and no quads at all returns null.
    * currentIndex is neither read nor changed.
    */
   public RegionContext largestRegion(ImageFrame frame) {
      int bestIndex = -1;
      double bestArea = -1.0D;

      for(int index = 0; index < this.sourceQuads.size(); ++index) {
         double area = Geometry.manhattanDistance(((Quad)this.sourceQuads.get(index)).topLeft, ((Quad)this.sourceQuads.get(index)).topRight) * Geometry.manhattanDistance(((Quad)this.sourceQuads.get(index)).topLeft, ((Quad)this.sourceQuads.get(index)).bottomLeft);
         if (bestArea < area) {
            bestArea = area;
            bestIndex = index;
         }
      }

      if (bestIndex < 0) {
         return null;
      } else {
         Quad source = this.sourceQuads.get(bestIndex);
         Quad target = this.targetQuads.get(bestIndex);
         Homography homography = new Homography(target, source);
         ImageFrame region = new ImageFrame(WarpOps.warpBilinear(frame, new Size(ObjectConverter.toInt32(Float.valueOf(target.bottomRight.getX()), 13) + 1, ObjectConverter.toInt32(Float.valueOf(target.bottomRight.getY()), 13) + 1), homography, (byte)-1));
         return new RegionContext(region, source, homography);
      }
   }
}
