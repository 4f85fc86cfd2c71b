/*
 * Exposes a two-dimensional size as an AWT Dimension2D.
 */
package com.belvovio.signature.internal.chart.layout;

import java.awt.geom.Dimension2D;

public interface SizedElement {
    Dimension2D getSize();
}
