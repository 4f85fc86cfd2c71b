/*
 * Copies direction and orientation between a shape and a paragraph style, with one method for each
 * direction of copying.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.SplitTransition;

class TextDirectionMapper2 {
    public static void applyTextDirection(DirectionOrientation shape, SplitTransition paragraphStyle) {
        if (paragraphStyle == null) {
            return;
        }

        shape.setDirection(paragraphStyle.getDirection());
        shape.setOrientation(paragraphStyle.getOrientation());
    }

    public static void saveTextDirection(DirectionOrientation shape,
                                         SplitTransition paragraphStyle) {
        // Both arguments must be non-null here; only applyTextDirection tolerates a null style.
        paragraphStyle.setDirection(shape.getDirection());
        paragraphStyle.setOrientation(shape.getOrientation());
    }
}
