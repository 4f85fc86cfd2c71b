/*
 * Mutable holder for decode values: a ratio, two ImageBinarizer segments, an origin preset to (0,
 * 0), level, count and segment integers, and an inverted flag preset to false.
 */
package com.belvovio.signature.internal.c.a.b.i.layout;

class DecodeState {
    public double ratio;
    public ImageBinarizer.Segment primaryRef;
    public ImageBinarizer.Segment secondaryRef;
    public com.belvovio.signature.internal.core.engine.barcode.impl.geometry.PointF origin = new com.belvovio.signature.internal.core.engine.barcode.impl.geometry.PointF(0f, 0f);
    public int level;
    public int count;
    public boolean inverted = false;
    public int segment;
}
