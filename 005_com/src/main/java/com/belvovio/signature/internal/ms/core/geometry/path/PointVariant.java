package com.belvovio.signature.internal.ms.core.geometry.path;

import com.belvovio.signature.internal.c.a.ms.a.drawing.FloatPoint;
import com.belvovio.signature.internal.c.a.ms.a.drawing.IntPoint;

/**
 * Holds either a {@link FloatPoint} or an {@link IntPoint}.
 */
public final class PointVariant {
  private final Object value;

  public PointVariant(final FloatPoint value) {
    this.value = value;
  }

  public PointVariant(final IntPoint value) {
    this.value = value;
  }

  public static PointVariant ofFloatPoint(final FloatPoint point) {
    return new PointVariant(point);
  }

  public static PointVariant ofDoublePoint(final IntPoint point) {
    return new PointVariant(point);
  }

  /**
   * A null array gives null and an empty one a new empty array; otherwise each element is wrapped
   * in order.
   */
  public static PointVariant[] ofFloatPoints(final FloatPoint[] points) {
    if (points == null) {
      return null;
    }
    if (points.length == 0) {
      return new PointVariant[0];
    }
    PointVariant[] result = new PointVariant[points.length];
    for (int i = 0; i < points.length; ++i) {
      result[i] = PointVariant.ofFloatPoint(points[i]);
    }
    return result;
  }

  public static PointVariant[] ofDoublePoints(final IntPoint[] points) {
    if (points == null) {
      return null;
    }
    if (points.length == 0) {
      return new PointVariant[0];
    }
    PointVariant[] result = new PointVariant[points.length];
    for (int i = 0; i < points.length; ++i) {
      result[i] = PointVariant.ofDoublePoint(points[i]);
    }
    return result;
  }

  private Object getValue() {
    return value;
  }

  /**
   * Both branches yield a float, so the result is a boxed Float, with IntPoint coordinates
   * widened.
   */
  public Number getX() {
    return isPoint()
        ? (float) ((IntPoint) value).getX()
        : ((FloatPoint) value).getX();
  }

  public Number getY() {
    return isPoint()
        ? (float) ((IntPoint) value).getY()
        : ((FloatPoint) value).getY();
  }

  public static boolean isFloatPoint(final PointVariant variant) {
    return variant.getValue() instanceof FloatPoint;
  }

  public static boolean isDoublePoint(final PointVariant variant) {
    return variant.getValue() instanceof IntPoint;
  }

  /**
   * A held FloatPoint is returned itself, not copied; an IntPoint is converted through
   * FloatPoint.fromIntPoint.
   */
  public static FloatPoint toFloatPoint(final PointVariant variant) {
    if (variant == null) {
      return null;
    }
    return isFloatPoint(variant)
        ? (FloatPoint) variant.getValue()
        : FloatPoint.fromIntPoint((IntPoint) variant.getValue());
  }

  public static IntPoint toDoublePoint(final PointVariant variant) {
    if (variant == null) {
      return null;
    }
    return isDoublePoint(variant)
        ? (IntPoint) variant.getValue()
        : IntPoint.fromFloatPoint((FloatPoint) variant.getValue());
  }

  public static IntPoint toDoublePointAlt(final PointVariant variant) {
    if (variant == null) {
      return null;
    }
    return isDoublePoint(variant)
        ? (IntPoint) variant.getValue()
        : IntPoint.fromFloatPointRounded((FloatPoint) variant.getValue());
  }

  public boolean isPoint() {
    return isDoublePoint(this);
  }

  /**
   * Delegates to the held object's equals, so a FloatPoint compared against an IntPoint depends on
   * that class's equals.
   */
  public boolean valueEquals(final PointVariant variant) {
    return this.getValue().equals(variant.getValue());
  }
}
