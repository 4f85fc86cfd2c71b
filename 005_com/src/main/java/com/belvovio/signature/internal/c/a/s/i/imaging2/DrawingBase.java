/*
 * Declares an abstract base class with no members, so subclasses inherit nothing from it.
 */
package com.belvovio.signature.internal.c.a.s.i.imaging2;

public abstract class DrawingBase {
}
