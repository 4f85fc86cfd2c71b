/*
 * PropertyValue with no members of its own, so it keeps the base's empty assignValue.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class EmptyValue extends PropertyValue {
}
