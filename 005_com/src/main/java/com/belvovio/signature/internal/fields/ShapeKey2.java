/*
 * Empty base for shape keys; IntKey and ObjectKey extend it, and AbstractShape keeps one as its
 * anchor.
 */
package com.belvovio.signature.internal.fields;

abstract class ShapeKey2
{
}
