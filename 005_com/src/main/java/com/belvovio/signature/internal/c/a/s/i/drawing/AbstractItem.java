/*
 * Declares another empty abstract base type with no fields or methods.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public abstract class AbstractItem
{
}
