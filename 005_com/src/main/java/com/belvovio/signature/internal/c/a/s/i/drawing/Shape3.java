/*
 * Abstract PropertyValue subtype with no members; concrete shapes extend it.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public abstract class Shape3 extends PropertyValue {
}
