/*
 * Copies a direction value between a DirectionalEffect4 and a DirectionElement2. applyDirection
 * ignores a null element; captureDirection needs both arguments.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.DirectionElement2;

class TextDirectionMapper {

    public static void applyDirection(DirectionalEffect4 obj, DirectionElement2 el) {
        if (el == null) {
            return;
        }
        obj.setDirection(el.getDir());
    }

    public static void captureDirection(DirectionalEffect4 obj, DirectionElement2 el) {
        el.setDir(obj.getDirection());
    }
}
