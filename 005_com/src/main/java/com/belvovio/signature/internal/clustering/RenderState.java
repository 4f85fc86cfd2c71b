/*
 * Plain holder of mutable public drawing state; scale starts at 1, visibility at false, and the
 * index and counters at 0.
 */
package com.belvovio.signature.internal.clustering;

import com.belvovio.signature.internal.external.barcode.core.impl.geometry.Point2;

public class RenderState
{
    public int index = 0;
    public float scale = 1;
    public Point2 startPoint = new Point2();
    public Point2 endPoint = new Point2();
    public boolean visible = false;
    public int columns = 0;
    public int rows = 0;
}
