/*
 * Read-only pair of a double radius and an AWT color.
 */
package com.belvovio.signature.internal.chart.layout;

import java.awt.Color;

public interface RadiusColor {

    double getRadius();

    Color getColor();

}
