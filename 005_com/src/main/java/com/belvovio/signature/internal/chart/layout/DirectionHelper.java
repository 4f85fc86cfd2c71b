/*
 * Copies a direction value between a DirectionalEffect3 and a DirectionElement4, with one static
 * method for each direction of the copy.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.DirectionElement4;

class DirectionHelper {
    public static void applyDirection(DirectionalEffect3 destination, DirectionElement4 source) {
        // A null source leaves the destination's direction unchanged.
        if (source == null) {
            return;
        }

        destination.setDirection(source.getDirection());
    }

    public static void extractDirection(DirectionalEffect3 source, DirectionElement4 destination) {
        destination.setDirection(source.getDirection());
    }
}
