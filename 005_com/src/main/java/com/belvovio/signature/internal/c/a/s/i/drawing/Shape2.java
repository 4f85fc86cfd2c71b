/*
 * Empty abstract PropertyValue base extended by DataBlock and Pattern2, each of which adds a
 * FixedBuffer.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public abstract class Shape2 extends PropertyValue
{
}
