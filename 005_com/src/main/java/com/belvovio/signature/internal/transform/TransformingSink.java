/*
 * Applies an affine map to every coordinate of incoming path events and forwards them to the
 * delegate in the same order. The six matrix entries are read once, as floats, in the constructor,
 * so later changes to the AffineTransform object do not affect this sink. Each point maps as x' =
 * x*scaleX + y*shearX + translateX and y' = x*shearY + y*scaleY + translateY. For scale 2 and
 * translation (10, 0), the point (3, 4) becomes (16, 8).
 */
package com.belvovio.signature.internal.transform;

import com.belvovio.signature.internal.stroke.PathSink;

import java.awt.geom.AffineTransform;

/**
 * This path sink transforms input data with the specified Transform before passing it to a delegate.
 */
public class TransformingSink implements PathSink {

  private final PathSink delegate;

  // Affine fields.
  private final float scaleX;
  private final float shearX;
  private final float shearY;
  private final float scaleY;
  private final float translateX;
  private final float translateY;

  /**
   * Casting each double entry to float narrows its precision, and the transform object itself is
   * not kept.
   */
  public TransformingSink(PathSink delegate, AffineTransform transform) {
    this.delegate = delegate;
    this.scaleX = (float)transform.getScaleX();
    this.shearX = (float)transform.getShearX();
    this.shearY = (float)transform.getShearY();
    this.scaleY = (float)transform.getScaleY();
    this.translateX = (float)transform.getTranslateX();
    this.translateY = (float)transform.getTranslateY();
  }

  @Override
  public void moveTo(float x1, float y1) {
    // Both outputs are computed from the original x1 and y1, so neither coordinate sees the
    // other's transformed value.
    delegate.moveTo((x1 * scaleX + y1 * shearX + translateX),
                    (x1 * shearY + y1 * scaleY + translateY));
  }

  @Override
  public void lineTo2(float x1, float y1) {
    delegate.lineTo2((x1 * scaleX + y1 * shearX + translateX),
                     (x1 * shearY + y1 * scaleY + translateY));
  }

  @Override
  public void quadTo2(float x1, float y1, float x2, float y2) {
    delegate.quadTo2((x1 * scaleX + y1 * shearX + translateX),
                     (x1 * shearY + y1 * scaleY + translateY),
                     (x2 * scaleX + y2 * shearX + translateX),
                     (x2 * shearY + y2 * scaleY + translateY));

  }

  @Override
  public void curveTo2(float x1, float y1, float x2, float y2, float x3, float y3) {
    delegate.curveTo2((x1 * scaleX + y1 * shearX + translateX),
                      (x1 * shearY + y1 * scaleY + translateY),
                      (x2 * scaleX + y2 * shearX + translateX),
                      (x2 * shearY + y2 * scaleY + translateY),
                      (x3 * scaleX + y3 * shearX + translateX),
                      (x3 * shearY + y3 * scaleY + translateY));

  }

  @Override
  public void closePath2() {
    // Close and finish carry no coordinates, so they pass through unchanged.
    delegate.closePath2();
  }

  @Override
  public void finish() {
    delegate.finish();
  }

}
