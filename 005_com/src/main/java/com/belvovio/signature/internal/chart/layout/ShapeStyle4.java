/*
 * StyleBase subtype adding no members of its own.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ShapeStyle4 extends StyleBase {
}
