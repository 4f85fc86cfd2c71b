/*
 * Pairs two Point2 values, giving Pair the result of duplicate() on each, so the pair's fixed hash
 * is computed from those results.
 */
package com.belvovio.signature.internal.core.api.barcode.impl.points;

import com.belvovio.signature.internal.core.api.barcode.impl.drawing.Point2;
import com.belvovio.signature.internal.util.tuple.Pair;

public class PointPair extends Pair<Point2, Point2> {

  public PointPair(Point2 first, Point2 second) {
    super(first.duplicate(), second.duplicate());
  }
}
