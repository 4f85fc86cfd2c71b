/*
 * Abstract FormatElement subtype that adds no fields or methods of its own.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

public abstract class EmfPlusObjectBase extends FormatElement {


}
