/*
 * Copies a width and height between a sized element and extent data, in either direction.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.odf.text.ExtentData;

class PositionHelper {

    /**
     * A null model leaves the element untouched. obj must be a ResizableElement, or the cast
     * throws.
     */
    public static void setPosition(com.belvovio.signature.internal.chart.layout.SizedElement obj, ExtentData model) {
        if (model == null) {
            return;
        }
        ((ResizableElement) obj).setSize(new SizeF((float) model.getCx(), (float) model.getCy()));
    }

    /**
     * A null obj returns early. Otherwise the element's current width and height overwrite the
     * extents of the given model.
     */
    public static void readPosition(com.belvovio.signature.internal.chart.layout.SizedElement obj, ExtentData model) {
        if (obj == null) {
            return;
        }
        ExtentData rez = model;
        rez.setCx(((ResizableElement) obj).getSize().getWidth());
        rez.setCy(((ResizableElement) obj).getSize().getHeight());
    }

}
