/*
 * Concrete PropertyValue subclass with no members; HeaderRecord builds on it.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class ExtendedRecord extends PropertyValue
{
}
