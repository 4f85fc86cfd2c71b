/*
 * Adds nothing to FormatElement; it inherits handle, which does nothing.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

public class EmptyFormatElement extends FormatElement {
}
