/*
 * Concrete base for the point types; it adds only a public no-argument constructor to
 * FormatElement.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

public class PointBase extends FormatElement {
    public PointBase() {
    }

}
