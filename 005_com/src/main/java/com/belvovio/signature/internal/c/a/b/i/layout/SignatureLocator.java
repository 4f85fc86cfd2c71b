/*
 * Finds and decodes symbols in a Bitmap by tracing outlines, matching triangles of them and, as a
 * fallback, fitting a curve to single outlines. findSignatures is the entry point: it traces
 * outlines and hands them to collectCandidates, which runs detectAll on each matched triangle and
 * then detectFromSample on each outline left over. While nothing is found, findSignatures retries
 * on a resized image (when hasSparseDarkPixels agrees) and then on an inverted image. It can also
 * warp skewed regions out of the image and search each one. Each detect step returns null on
 * failure so that the next strategy in its chain is tried, and all methods are static with no
 * shared state.
 */
package com.belvovio.signature.internal.c.a.b.i.layout;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.core.barcode.engine.impl.bitmaps.Bitmap;
import com.belvovio.signature.internal.core.barcode.engine.impl.bitmaps.ImageFrame;
import com.belvovio.signature.internal.core.barcode.engine.impl.collections.ObjectList;
import com.belvovio.signature.internal.core.barcode.engine.impl.conversion.IntBits;
import com.belvovio.signature.internal.core.barcode.engine.impl.drawing.Point2;
import com.belvovio.signature.internal.core.barcode.engine.impl.drawing.PointF;
import com.belvovio.signature.internal.core.barcode.engine.impl.drawing.Rect;
import com.belvovio.signature.internal.core.barcode.engine.impl.drawing.Size;
import com.belvovio.signature.internal.barcode.core.finder.Finder;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.Hull;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageCropper;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;
import com.belvovio.signature.internal.c.a.b.i.imaging.Resampler;
import com.belvovio.signature.internal.c.a.b.i.imaging.WarpOps;
import com.belvovio.signature.internal.core.barcode.engine.impl.io.ByteReader;
import com.belvovio.signature.internal.core.barcode.engine.impl.primitives.IntList;
import com.belvovio.signature.internal.core.barcode.engine.impl.probes.EdgeTracer;
import com.belvovio.signature.internal.core.barcode.engine.impl.probes.HorizontalProbe;
import com.belvovio.signature.internal.core.barcode.engine.impl.probes.NegativeSlopeProbe;
import com.belvovio.signature.internal.core.barcode.engine.impl.probes.PositiveSlopeProbe;
import com.belvovio.signature.internal.core.barcode.engine.impl.probes.ProbeTools;
import com.belvovio.signature.internal.core.barcode.engine.impl.probes.VerticalProbe;
import com.belvovio.signature.internal.c.a.b.i.qrdecode.NormalDecoder;
import com.belvovio.signature.internal.c.a.b.i.qrdecode.StructuredDecoder;
import com.belvovio.signature.internal.detection.regions.RegionContext;
import com.belvovio.signature.internal.aztec.code.RegionCalc;
import com.belvovio.signature.internal.core.barcode.engine.impl.shapes.Quad;
import com.belvovio.signature.internal.core.barcode.engine.impl.text.TextBuilder;
import com.belvovio.signature.internal.tracing.CurveRefiner;
import com.belvovio.signature.internal.tracing.Outline;
import com.belvovio.signature.internal.core.barcode.engine.impl.tracing.OutlineTracer;

public class SignatureLocator {

  /**
   * Returns the direction from anchor to vertex as an angle measured against the horizontal.
   * Geometry gives an unsigned angle, and the orientation test turns clockwise cases into the
   * reflex angle. For example, a raw 1.0 rad that is not counter-clockwise becomes 2*PI - 1.0,
   * about 5.283 rad. Angles at or below 0.0873 rad (5 degrees) are left unsigned, so
   * near-horizontal vertices on either side stay small. The result passes through
   * IntBits.fromFixed with 14 before it is returned.
   */
  protected static float angleBetween(PointF anchor, final PointF vertex) {
    // reference point on the horizontal line through the anchor
    PointF ref = new PointF(anchor.getX() + 100.0F, anchor.getY());
    boolean ccw = Geometry.isCounterClockwise(anchor, ref, vertex);
    double raw = Geometry.angleAtVertexAbs(anchor, ref, vertex);
    if (0.08726646259971647 < raw && !ccw) {
      raw = 6.283185307179586 - raw;
    }
    return IntBits.fromFixed(raw, 14);
  }

  /**
   * Decodes the sampled codeword bytes with a StructuredDecoder built for symbolVersion, and
   * returns null when decodeSafely yields no text. The decoder's append index, append total and
   * append parity are copied into rowCount, columnCount and bitDepth in that order.
   */
  protected static DetectionResult parseBlock(final byte[] raw, int symbolVersion) {
    DetectionResult result = new DetectionResult();
    StructuredDecoder decoder = new StructuredDecoder(symbolVersion);
    TextBuilder text = decoder.decodeSafely(new ByteReader(raw, false));
    if (text == null) {
      return null;
    }
    result.text = text.toString();
    result.rowCount = decoder.getAppendIndex();
    result.columnCount = decoder.getAppendTotal();
    result.bitDepth = decoder.getAppendParity();
    return result;
  }

  /**
   * Tries the most thorough path first. It refines a copy of the transform with CurveRefiner, so
   * the caller's transform is not handed to the refiner, and then reads the symbol layout. It
   * samples the grid in normal, then transposed, then mirrored order, stopping at the first
   * sampling whose codewords decode. The row of the layout is passed on as the symbol version.
   */
  protected static DetectionResult detectFull(final Transform tr, final Bitmap image) {
    Transform contour = new Transform(tr);
    CurveRefiner.process(contour, image);
    Transform.Triple info = LayoutDecoder.decodeSymbol(contour, image);
    if (null == info) {
      return null;
    }
    byte[] data = GridSampler.decodeCodewords(GridSampler.sampleNormal(contour, info, image), info.row, info.column, 2);
    if (null == data) {
      data = GridSampler.decodeCodewords(GridSampler.sampleTransposed(contour, info, image), info.row, info.column, 2);
    }
    if (null == data) {
      data = GridSampler.decodeCodewords(GridSampler.sampleMirrored(contour, info, image), info.row, info.column, 2);
    }
    if (null == data) {
      return null;
    }
    return parseBlock(data, info.row);
  }

  /**
   * Works like detectFull but skips the curve refinement and falls back to inverted sampling
   * instead of transposed or mirrored sampling.
   */
  protected static DetectionResult detectPlain(final Transform tr, final Bitmap image) {
    Transform contour = new Transform(tr);
    Transform.Triple info = LayoutDecoder.decodeSymbol(contour, image);
    if (null == info) {
      return null;
    }
    byte[] data = GridSampler.decodeCodewords(GridSampler.sampleNormal(contour, info, image), info.row, info.column, 2);
    if (null == data) {
      data = GridSampler.decodeCodewords(GridSampler.sampleInverted(contour, info, image), info.row, info.column, 2);
    }
    if (null == data) {
      return null;
    }
    return parseBlock(data, info.row);
  }

  /**
   * Used only on deep searches as the last strategy. It samples in transposed order and decodes
   * with a final argument of 0 instead of the 2 used elsewhere, and a result found this way is
   * flagged inverted so that dedupeResults can drop it where it overlaps.
   */
  protected static DetectionResult detectInverted(final Transform tr, final Bitmap image) {
    Transform contour = new Transform(tr);
    Transform.Triple info = LayoutDecoder.decodeSymbol(contour, image);
    if (null == info) {
      return null;
    }
    byte[] data = GridSampler.decodeCodewords(GridSampler.sampleTransposed(contour, info, image), info.row, info.column, 0);
    if (null == data) {
      return null;
    }
    DetectionResult result = parseBlock(data, info.row);
    if (null != result) {
      result.inverted = true;
    }
    return result;
  }

  /**
   * Gives up when either axis measures a spacing above 3.0, because upscaling only helps small
   * symbols. Otherwise it crops the bounding box of the four corners plus 10 pixels on each side,
   * clipped to the image, and triangulates again on the upscaled crop. Only the first triangle
   * found there is passed to detectFull.
   */
  protected static DetectionResult detectByRows(final Transform tr, final Bitmap image) {
    ContourUtils.Scale spacingX = ContourUtils.measureScale(tr.origin, tr.axisX);
    ContourUtils.Scale spacingY = ContourUtils.measureScale(tr.origin, tr.axisY);
    if (3.0F < MathHelper.maxDouble(spacingX.spacing, spacingY.spacing)) {
      return null;
    }
    ObjectList<Point2> hull = new ObjectList<Point2>();
    hull.add(Geometry.toIntPoint(tr.minCorner));
    hull.add(Geometry.toIntPoint(tr.topRight));
    hull.add(Geometry.toIntPoint(tr.maxCorner));
    hull.add(Geometry.toIntPoint(tr.topLeft));
    Rect region = new Hull(hull).convexHull().boundingRect();
    int pad = 10;
    Rect clip = ImageCropper.clipRegion(image, new Rect(region.x() - pad, region.y() - pad, region.width() + 2 * pad, region.height() + 2 * pad));
    Bitmap cropped = ImageCropper.cropBitmap(image, clip.boundingRect());
    // upscale the crop three times before tracing again
    Bitmap scaled = Resampler.resampleNearest(cropped, new Size(cropped.getWidth() * 3, cropped.getHeight() * 3));
    ObjectList<Outline> firstPass = new OutlineTracer(new OutlineTracer.Options()).trace(scaled);
    ObjectList<Transform> fresh = TriangleMatcher.findTriangles(firstPass, scaled);
    if (fresh.size() <= 0) {
      return null;
    }
    return detectFull(fresh.get(0), scaled);
  }

  /**
   * Crops the same padded box as detectByRows, with no spacing limit, and normalizes the crop
   * instead of upscaling it. It then triangulates afresh and decodes only the first triangle
   * found.
   */
  protected static DetectionResult detectByColumns(final Transform tr, final Bitmap image) {
    ObjectList<Point2> hull = new ObjectList<Point2>();
    hull.add(Geometry.toIntPoint(tr.minCorner));
    hull.add(Geometry.toIntPoint(tr.topRight));
    hull.add(Geometry.toIntPoint(tr.maxCorner));
    hull.add(Geometry.toIntPoint(tr.topLeft));
    Rect region = new Hull(hull).convexHull().boundingRect();
    int pad = 10;
    Rect clip = ImageCropper.clipRegion(image, new Rect(region.x() - pad, region.y() - pad, region.width() + 2 * pad, region.height() + 2 * pad));
    Bitmap cropped = ImageCropper.cropBitmap(image, clip.boundingRect());
    Bitmap normalized = ImageCropper.normalize(cropped);
    ObjectList<Outline> firstPass = new OutlineTracer(new OutlineTracer.Options()).trace(normalized);
    ObjectList<Transform> fresh = TriangleMatcher.findTriangles(firstPass, normalized);
    if (fresh.size() <= 0) {
      return null;
    }
    return detectFull(fresh.get(0), normalized);
  }

  /**
   * Runs the strategies in a fixed order: full, plain, by rows, by columns, and inverted only when
   * deep is set. It stops at the first non-null result. Any Exception thrown along the way counts
   * as no result.
   */
  protected static DetectionResult detectAll(final Transform tr, final Bitmap image, boolean deep) {
    try {
      DetectionResult best = detectFull(tr, image);
      if (null == best) {
        best = detectPlain(tr, image);
      }
      if (null == best) {
        best = detectByRows(tr, image);
      }
      if (null == best) {
        best = detectByColumns(tr, image);
      }
      if (null == best && deep) {
        best = detectInverted(tr, image);
      }
      if (null == best) {
        return null;
      }
      // Corners and angle come from the original transform in image coordinates, not from the
      // cropped or rescaled images that detectByRows and detectByColumns work on.
      best.cornerA = Geometry.toIntPoint(tr.minCorner);
      best.cornerB = Geometry.toIntPoint(tr.maxCorner);
      best.cornerC = Geometry.toIntPoint(tr.topLeft);
      best.cornerD = Geometry.toIntPoint(tr.topRight);
      best.angle = angleBetween(tr.minCorner.copy(), tr.maxCorner);
      return best;
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Decodes the block's first dataLength bytes with a NormalDecoder for the given version, and
   * returns null when no text comes back.
   */
  protected static FallbackRegion parseRegion(QrCodec.DecodedBlock block, int version) {
    FallbackRegion result = new FallbackRegion();
    TextBuilder text = new NormalDecoder(version).decodeSafely(new ByteReader(block.data, block.dataLength, false));
    if (text == null) {
      return null;
    }
    result.text = text.toString();
    return result;
  }

  /**
   * Reads the format counts from the fitted curve, then tries alternate sampling and then matrix
   * sampling, de-interleaving each with minIndex, maxIndex and 2. minIndex is also the version
   * handed to parseRegion.
   */
  protected static FallbackRegion detectFromContour(final Curve contour, final Bitmap image) {
    Curve.Counts counts = QrCodec.readFormat(contour, image);
    if (null == counts) {
      return null;
    }
    QrCodec.DecodedBlock block = QrCodec.deinterleaveBlocks(QrCodec.encodeAlternate(contour, counts, image), counts.minIndex, counts.maxIndex, 2);
    if (null == block) {
      block = QrCodec.deinterleaveBlocks(QrCodec.encodeMatrix(contour, counts, image), counts.minIndex, counts.maxIndex, 2);
    }
    if (null == block) {
      return null;
    }
    FallbackRegion result = parseRegion(block, counts.minIndex);
    if (null == result) {
      return null;
    }
    return result;
  }

  /**
   * Fallback for a single outline: it fits a curve, decodes it, and takes the four corners and the
   * angle from the curve's start, mid, end and control points. Only RuntimeException is caught
   * here, whereas detectAll catches every Exception.
   */
  protected static FallbackRegion detectFromSample(final Outline outline, final Bitmap image) {
    try {
      Curve contour = CurveFitter.fit(outline, image);
      if (null == contour) {
        return null;
      }
      FallbackRegion result = detectFromContour(contour, image);
      if (null == result) {
        return null;
      }
      result.cornerA = Geometry.toIntPoint(contour.startPoint);
      result.cornerB = Geometry.toIntPoint(contour.midPoint);
      result.cornerC = Geometry.toIntPoint(contour.endPoint);
      result.cornerD = Geometry.toIntPoint(contour.controlPoint);
      result.angle = angleBetween(contour.startPoint.copy(), contour.midPoint.copy());
      return result;
    } catch (RuntimeException e) {
      return null;
    }
  }

  /**
   * Builds a new list of Outline objects made from the source entries, so that pruning the result
   * leaves the caller's list untouched.
   */
  protected static ObjectList<Outline> copyList(final ObjectList<Outline> src) {
    ObjectList<Outline> out = new ObjectList<Outline>();
    for (int i = 0; i < src.size(); ++i) {
      out.append(new Outline(src.get(i)));
    }
    return out;
  }

  /**
   * Removes every outline whose anchor lies within radius of ref's anchor, the bound included. The
   * index only advances when nothing is removed, because removeAt shifts the next entry into slot
   * i. For example, with anchor distances [1, 2, 9] and radius 3, the first two entries go and
   * only the third stays.
   */
  protected static void removeNearby(ObjectList<Outline> pool, final Outline ref, double radius) {
    int i = 0;
    while (i < pool.size()) {
      if (Geometry.distance(pool.get(i).anchor, ref.anchor) <= radius) {
        pool.removeAt(i);
        continue;
      }
      ++i;
    }
  }

  /**
   * After a triangle decodes, the outlines within 3.0 of any of its three anchors are dropped, so
   * the outline fallback does not decode the same symbol again.
   */
  protected static void pruneOverlaps(ObjectList<Outline> pool, final Transform tr) {
    double radius = 3.0;
    removeNearby(pool, tr.origin, radius);
    removeNearby(pool, tr.axisX, radius);
    removeNearby(pool, tr.axisY, radius);
  }

  /**
   * Each byte becomes 255 minus its unsigned value. The & 0xFF reads a signed byte as 0..255, so
   * 30 maps to 225 and 200 (stored as -56) maps to 55.
   */
  protected static Bitmap invertImage(final Bitmap src) {
    Bitmap inv = new Bitmap(src);
    byte[] px = inv.getPixels();
    for (int i = 0; i < px.length; ++i) {
      px[i] = (byte) (255 - (px[i] & 0xFF));
    }
    return inv;
  }

  /**
   * Bounding boxes are taken from the convex hull of each region's four corners, with one box per
   * index so that bounds.get(i) matches regions.get(i). Non-inverted regions are always kept. An
   * inverted region is kept only when its box intersects no box of an earlier entry, whether or
   * not that earlier entry was itself kept. The order of the input is preserved.
   */
  protected static ObjectList<DetectedRegion> dedupeResults(ObjectList<DetectedRegion> regions) {
    ObjectList<DetectedRegion> filtered = new ObjectList<DetectedRegion>();
    ObjectList<Rect> bounds = new ObjectList<Rect>(regions.size());
    for (int i = 0; i < regions.size(); i++) {
      DetectedRegion reg = regions.get(i);
      ObjectList<Point2> cornerPts = new ObjectList<Point2>();
      cornerPts.add(reg.cornerA);
      cornerPts.add(reg.cornerD);
      cornerPts.add(reg.cornerB);
      cornerPts.add(reg.cornerC);
      bounds.append(new Hull(cornerPts).convexHull().boundingRect());
    }
    // inverted results are dropped when they overlap an earlier result
    for (int i = 0; i < regions.size(); i++) {
      DetectedRegion reg = regions.get(i);
      if (reg.inverted) {
        boolean keep = true;
        Rect ref = bounds.get(i);
        for (int j = 0; j < i; j++) {
          if (j != i && ref.intersects(bounds.get(j))) {
            keep = false;
            break;
          }
        }
        if (keep) {
          filtered.append(reg);
        }
      } else {
        filtered.append(reg);
      }
    }
    return filtered;
  }

  /**
   * Returns an empty list when both sources are off. Triangle hits are collected first, and
   * outlines near any triangle that decoded are pruned before the remaining outlines are tried one
   * by one. Triangles that fail to decode prune nothing.
   */
  protected static ObjectList<DetectedRegion> collectCandidates(final Bitmap image, final ObjectList<Outline> sampled, boolean useTriangles, boolean useOutlines, boolean deep) {
    ObjectList<DetectedRegion> hits = new ObjectList<DetectedRegion>();
    if (!useTriangles && !useOutlines) {
      return hits;
    }
    ObjectList<Outline> pending = new ObjectList<Outline>();
    if (useOutlines) {
      // pending starts as a copy because pruneOverlaps removes entries and sampled is reused by
      // the caller.
      pending = copyList(sampled);
    }
    if (useTriangles) {
      ObjectList<Transform> fresh = TriangleMatcher.findTriangles(sampled, image);
      for (int i = 0; i < fresh.size(); i++) {
        DetectionResult hit = detectAll(fresh.get(i), image, deep);
        if (null != hit) {
          if (useOutlines) {
            pruneOverlaps(pending, fresh.get(i));
          }
          hits.append(hit);
        }
      }
    }
    if (useOutlines) {
      for (int i = 0; i < pending.size(); ++i) {
        FallbackRegion hit = detectFromSample(pending.get(i), image);
        if (null != hit) {
          hits.append(hit);
        }
      }
    }
    return hits;
  }

  /**
   * Builds warped sub-images for skewed symbols from each outline's two end segments. It returns
   * one layout for each sampled edge point whose four traced edge lines meet in a usable quad.
   */
  private static ObjectList<ImageLayout> buildSkewCandidates(final ObjectList<Outline> sampled, final Bitmap image) {
    ObjectList<ImageLayout> candidates = new ObjectList<ImageLayout>();
    // The threshold is kept within 1..254 by nudging exactly 0 up and exactly 255 down.
    int fillThreshold = IntBits.toFixed(ImageSmoother.estimateRadius(image), 6);
    if (fillThreshold == 0) {
      ++fillThreshold;
    }
    if (fillThreshold == 255) {
      --fillThreshold;
    }
    for (int i = 0; i < sampled.size(); i++) {
      Outline outline = sampled.get(i);
      int minScale = IntBits.toFixed(outline.primaryEnd.score, 13);
      // Slopes are the negated dy/dx of each end segment's corners. The cast applies to dy before
      // the division, so a vertical segment gives a float division by zero, not an integer
      // exception.
      double scale0 = -(float) (outline.primaryEnd.cornerB.getY() - outline.primaryEnd.cornerA.getY()) / (outline.primaryEnd.cornerB.getX() - outline.primaryEnd.cornerA.getX());
      double scale1 = -(float) (outline.secondaryEnd.cornerB.getY() - outline.secondaryEnd.cornerA.getY()) / (outline.secondaryEnd.cornerB.getX() - outline.secondaryEnd.cornerA.getX());
      double angle1 = MathHelper.atan(scale0);
      double rawAngle = MathHelper.atan(scale1);
      // A secondary angle below -PI/4 is shifted by PI. angle2 is the mean of angle1 and the
      // secondary angle turned back by PI/2, plus PI/4. For example, angle1 = 0 and rawAngle =
      // PI/2 give angle2 = (0 + 0)/2 + PI/4 = PI/4, and scale2 = PI/2 - PI/2 + PI/4 = PI/4.
      if (rawAngle < -0.7853981633974483) {
        rawAngle += 3.141592653589793;
      }
      double angle2 = (angle1 + (rawAngle - 1.5707963267948966)) / 2.0 + 0.7853981633974483;
      double scale2 = rawAngle - 1.5707963267948966 + 0.7853981633974483;
      ObjectList<Point2> anchors = sampleEdgePoints(outline, fillThreshold, new ImageFrame(image));
      for (int k = 0; k < anchors.size(); ++k) {
        // four edge lines are traced from the anchor; their intersections form the skewed quad
        Point2 anchor = anchors.get(k).copy();
        Point2 gradA = new Point2();
        Point2 gradB = new Point2();
        Point2[] outA = new Point2[]{gradA};
        Point2[] outB = new Point2[]{gradB};
        // Each traceEdge call writes the two ends of one edge line into slot 0 of the one-element
        // arrays passed to it. These become lin1 to lin4, and the Point2 objects created just
        // before are only their initial contents.
        EdgeTracer.traceEdge(new ImageFrame(image), fillThreshold, minScale, new NegativeSlopeProbe(anchor, angle2), new HorizontalProbe(anchor, angle2), outA, outB, true);
        Point2 lin1A = outA[0];
        Point2 lin1B = outB[0];
        Point2 norm1A = new Point2();
        Point2 norm1B = new Point2();
        Point2[] midA = new Point2[]{norm1A};
        Point2[] midB = new Point2[]{norm1B};
        EdgeTracer.traceEdge(new ImageFrame(image), fillThreshold, minScale, new HorizontalProbe(anchor, angle2), new VerticalProbe(anchor, angle2), midA, midB, true);
        Point2 lin2A = midA[0];
        Point2 lin2B = midB[0];
        Point2 norm2A = new Point2();
        Point2 norm2B = new Point2();
        Point2[] topA = new Point2[]{norm2A};
        Point2[] topB = new Point2[]{norm2B};
        EdgeTracer.traceEdge(new ImageFrame(image), fillThreshold, minScale, new NegativeSlopeProbe(anchor, scale2), new PositiveSlopeProbe(anchor, scale2), topA, topB, true);
        Point2 lin3A = topA[0];
        Point2 lin3B = topB[0];
        Point2 norm3A = new Point2();
        Point2 norm3B = new Point2();
        Point2[] endA = new Point2[]{norm3A};
        Point2[] endB = new Point2[]{norm3B};
        EdgeTracer.traceEdge(new ImageFrame(image), fillThreshold, minScale, new PositiveSlopeProbe(anchor, angle2), new VerticalProbe(anchor, angle2), endA, endB, true);
        Point2 lin4A = endA[0];
        Point2 lin4B = endB[0];
        Point2 ptA = Geometry.intersectSegmentsOrDefault(lin3A.copy(), lin3B.copy(), lin1A.copy(), lin1B.copy(), Point2.INVALID.copy()).copy();
        Point2 ptB = Geometry.intersectSegmentsOrDefault(lin1A.copy(), lin1B.copy(), lin2A.copy(), lin2B.copy(), Point2.INVALID.copy()).copy();
        Point2 ptC = Geometry.intersectSegmentsOrDefault(lin4A.copy(), lin4B.copy(), lin3A.copy(), lin3B.copy(), Point2.INVALID.copy()).copy();
        Point2 ptD = Geometry.intersectSegmentsOrDefault(lin2A.copy(), lin2B.copy(), lin4A.copy(), lin4B.copy(), Point2.INVALID.copy()).copy();
        int fovFloor = -1000000;
        // A quad is skipped when any intersection has an x at or below -1000000.
        if (ptA.getX() <= fovFloor || ptB.getX() <= fovFloor || ptC.getX() <= fovFloor || ptD.getX() <= fovFloor) {
          continue;
        }
        Quad quad = new Quad(ptA.copy(), ptB.copy(), ptC.copy(), ptD.copy());
        WarpOps.Corners outer = ProbeTools.outerQuad(quad);
        WarpOps.Corners inner = ProbeTools.innerQuad(quad);
        // A quad is also skipped when the inner quad's bottom-right corner is at or beyond 5000 in
        // both x and y.
        if (inner.bottomRight.getX() >= 5000.0F && inner.bottomRight.getY() >= 5000.0F) {
          continue;
        }
        RegionContext region = ProbeTools.regionFromQuads(new ImageFrame(image), outer, inner);
        // -angle1 is stored as the layout's scale. findSignatures later reads it as the match
        // angle and wraps it into [0, 2*PI).
        candidates.append(new ImageLayout(region.getImage(), outer, -angle1));
      }
    }
    return candidates;
  }

  /**
   * Samples from p1 outward, away from p2, to twice their distance. For p1 = (10, 10) and p2 = (4,
   * 10), the end point is (10 + 2*6, 10) = (22, 10). Both points pass through IntBits.toFixed with
   * 13 before RegionCalc samples the line.
   */
  private static IntList sampleLineProfile(final PointF p1, final PointF p2, int threshold, final ImageFrame image) {
    Point2 start = new Point2(IntBits.toFixed(Float.valueOf(p1.getX()), 13), IntBits.toFixed(Float.valueOf(p1.getY()), 13));
    Point2 end = new Point2(IntBits.toFixed(Float.valueOf(p1.getX() + 2.0F * (p1.getX() - p2.getX())), 13), IntBits.toFixed(Float.valueOf(p1.getY() + 2.0F * (p1.getY() - p2.getY())), 13));
    return RegionCalc.sampleLine(start.copy(), end.copy(), threshold, image);
  }

  /**
   * Tests the corner pairs 1->2, 2->1, 0->3 and 3->0. A pair yields a point only when its profile
   * has at least 5 entries and each of the first 5 is at most 30% of the profile's peak. The point
   * is set 0.3 of the pair's distance beyond origin, away from far.
   */
  private static ObjectList<Point2> sampleEdgePoints(final Outline outline, int fillThreshold, final ImageFrame image) {
    ObjectList<Point2> result = new ObjectList<Point2>();
    PointF[] corners = CurveFitter.sampleCorners(outline, 3.0);
    ObjectList<Point2> pairs = new ObjectList<Point2>();
    pairs.append(new Point2(1, 2));
    pairs.append(new Point2(2, 1));
    pairs.append(new Point2(0, 3));
    pairs.append(new Point2(3, 0));
    for (int k = 0; k < pairs.size(); ++k) {
      PointF origin = corners[pairs.get(k).getX()];
      PointF far = corners[pairs.get(k).getY()];
      IntList profile = sampleLineProfile(origin, far, fillThreshold, image);
      boolean mostlyFilled = true;
      int sampleCount = 5;
      if (profile.size() < 5) {
        mostlyFilled = false;
      } else {
        int peak = profile.max();
        for (int i = 0; i < 5; ++i) {
          if (profile.get(i) > peak * 0.3) {
            mostlyFilled = false;
          }
        }
      }
      if (mostlyFilled) {
        Point2 pt = new Point2(IntBits.toFixed(Double.valueOf(origin.getX() + 0.3 * (origin.getX() - far.getX())), 14), IntBits.toFixed(Double.valueOf(origin.getY() + 0.3 * (origin.getY() - far.getY())), 14));
        result.append(pt.copy());
      }
    }
    // Three or more qualifying points reject the whole outline and give an empty list, so at most
    // two edge points are kept per outline.
    if (result.size() >= 3) {
      return new ObjectList<Point2>();
    }
    return result;
  }

  /**
   * Returns an empty list when both sources are off. The inverted retry runs only when useInverted
   * is set and the first two passes found nothing. The skew pass needs useOutlines and a
   * previewSize of 2 or 3, and it always works on the original outlines and bitmap. deep turns on
   * the inverted sampling step and the overlap filtering; decodeText runs StringDecoder over each
   * hit's text.
   */
  public static ObjectList<DetectedRegion> findSignatures(final Bitmap bitmap, boolean useTriangles, boolean useOutlines, boolean useInverted, boolean decodeText, boolean deep, int previewSize) {
    ObjectList<DetectedRegion> hits = new ObjectList<DetectedRegion>();
    if (!useTriangles && !useOutlines) {
      return hits;
    }
    OutlineTracer tracer = new OutlineTracer(new OutlineTracer.Options());
    ObjectList<Outline> outlines = tracer.trace(bitmap);
    ObjectList<DetectedRegion> matches = collectCandidates(bitmap, outlines, useTriangles, useOutlines, deep);
    hits.addAll(matches);
    // nothing found: retry on a filtered image sized from the smallest outline
    if (hits.size() == 0 && hasSparseDarkPixels(bitmap, outlines)) {
      // The retry runs only when hasSparseDarkPixels returns true, and that requires at least one
      // outline, so edge never stays at Integer.MAX_VALUE. The smallest outline sets the size. For
      // example, a scaleX of 70 gives a tile of about 70/7 + 0.5, and a tile of 10 gives an area
      // of about 0.8 * 100 + 0.5 before it is passed to Finder.resize.
      int edge = Integer.MAX_VALUE;
      for (int i = 0; i < outlines.size(); i++) {
        int tile = IntBits.toFixed(outlines.get(i).scaleX / 7.0F + 0.5, 14);
        if (tile < edge) {
          edge = tile;
        }
      }
      int area = IntBits.toFixed(0.8F * edge * edge + 0.5, 14);
      Bitmap scaled = Finder.resize(bitmap, area);
      ObjectList<Outline> candidates = tracer.trace(scaled);
      matches = collectCandidates(scaled, candidates, useTriangles, useOutlines, deep);
      hits.addAll(matches);
    }
    if (useInverted && hits.size() <= 0) {
      Bitmap inverted = invertImage(bitmap);
      ObjectList<Outline> fresh = tracer.trace(inverted);
      matches = collectCandidates(inverted, fresh, useTriangles, useOutlines, deep);
      hits.addAll(matches);
    }
    if (useOutlines && (previewSize == 3 || previewSize == 2)) {
      ObjectList<ImageLayout> skewed = buildSkewCandidates(outlines, bitmap);
      for (final ImageLayout layout : skewed) {
        ObjectList<Outline> regions = tracer.trace(layout.owner);
        ObjectList<DetectedRegion> skewMatches = collectCandidates(layout.owner, regions, useTriangles, useOutlines, deep);
        // The layout's corners are overwritten by each match in turn, so after the loop they hold
        // the last match's corners. Each match's angle is replaced by the layout's normalized
        // angle.
        for (int i = 0; i < skewMatches.size(); i++) {
          layout.cornerA.setFrom(skewMatches.get(i).cornerA);
          layout.cornerB.setFrom(skewMatches.get(i).cornerB);
          layout.cornerD.setFrom(skewMatches.get(i).cornerD);
          layout.cornerC.setFrom(skewMatches.get(i).cornerC);
          // normalize the angle into [0, 2*PI)
          double angle = layout.scale;
          if (angle < 0.0) {
            angle += 6.283185307179586;
          }
          if (angle >= 6.283185307179586) {
            angle -= 6.283185307179586;
          }
          skewMatches.get(i).angle = angle;
        }
        hits.addAll(skewMatches);
      }
    }
    if (deep) {
      hits = dedupeResults(hits);
    }
    if (decodeText) {
      for (int k = 0; k < hits.size(); k++) {
        DetectedRegion match = hits.get(k);
        match.text = StringDecoder.decodeString(match.text);
      }
    }
    return hits;
  }

  /**
   * Each outline's bounding box is cut down to its central part: left and top move in by 40% of
   * the size, and width and height become 20%. A box 50 wide starts about 20 pixels in and keeps
   * about 10 columns. Pixels below 127 count as dark.
   */
  private static boolean hasSparseDarkPixels(final Bitmap cells, final ObjectList<Outline> sampled) {
    float ratioSum = 0.0F;
    int count = 0;
    for (int i = 0; i < sampled.size(); ++i) {
      // inspect the central fifth of each outline's bounds
      Rect box = sampled.get(i).context.convexHull().boundingRect();
      box.setLeft(box.left() + IntBits.toFixed(Double.valueOf(1.0F * box.width() * 0.4), 14));
      box.setTop(box.top() + IntBits.toFixed(Double.valueOf(1.0F * box.height() * 0.4), 14));
      box.setWidth(IntBits.toFixed(Double.valueOf(1.0F * box.width() * 0.2 + 0.5), 14));
      box.setHeight(IntBits.toFixed(Double.valueOf(1.0F * box.height() * 0.2 + 0.5), 14));
      int hits = 0;
      for (int y = box.left(); y < box.left() + box.width(); y++) {
        for (int x = box.top(); x < box.top() + box.height(); x++) {
          if ((cells.getPixel(y, x) & 0xff) < 127) {
            hits++;
          }
        }
      }
      float ratio = 1.0F * hits / (box.width() * box.height());
      // Only ratios strictly between 0.5 and 0.9 count. The test passes when at least one outline
      // qualifies and at most one fails. With 4 outlines, 3 qualifying gives true and 2 gives
      // false.
      if (ratio > 0.5 && ratio < 0.9) {
        ratioSum += ratio;
        count++;
      }
    }
    if (count <= 0) {
      return false;
    } else if (sampled.size() - count <= 1) {
      float avg = ratioSum / count;
      return true;
    } else {
      return false;
    }
  }

  /**
   * Common result type for both the triangle path and the outline fallback. findSignatures returns
   * a mixed list of both subtypes.
   */
  public static class DetectedRegion {

    public String text = null;

    /**
     * Set from angleBetween for direct hits, or from the layout's value wrapped into [0, 2*PI) for
     * skewed hits.
     */
    public double angle = 0.0;

    public Point2 cornerA = new Point2(0, 0);

    public Point2 cornerB = new Point2(0, 0);

    public Point2 cornerC = new Point2(0, 0);

    public Point2 cornerD = new Point2(0, 0);

    /**
     * Set only by detectInverted. dedupeResults uses it to decide which results may be dropped.
     */
    public boolean inverted = false;
  }

  /**
   * Result of the triangle path, which also carries the three append values read from the
   * StructuredDecoder in parseBlock.
   */
  public static class DetectionResult extends DetectedRegion {

    public int rowCount;

    public int columnCount;

    public int bitDepth;
  }

  /**
   * Result of the single-outline fallback, which carries no fields beyond those of DetectedRegion.
   */
  static class FallbackRegion extends DetectedRegion {
  }
}
