/*
 * Holds four PointF margins, each created fresh at construction and replaced only through the
 * public fields.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.common.drawing.PointF;

public class Margins
{
    public Margins()
    {
    }

    /**
     * Field initializers run before this body, so each copyTo has a target; a null argument
     * throws.
     */
    public Margins(PointF top, PointF bottom, PointF left, PointF right)
    {
        top.copyTo(this.top);
        bottom.copyTo(this.bottom);
        left.copyTo(this.left);
        right.copyTo(this.right);
    }

    public PointF top = new PointF();

    public PointF bottom = new PointF();

    public PointF left = new PointF();

    public PointF right = new PointF();
}
