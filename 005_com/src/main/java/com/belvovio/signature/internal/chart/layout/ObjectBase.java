/*
 * Empty base interface extended by ColorFormat, PictureFill and SolidFill.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ObjectBase {
    // empty
}
