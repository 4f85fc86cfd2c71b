/*
 * ShapeBase subclass that adds no fields or methods of its own.
 */
package com.belvovio.signature.internal.visio.model;

class ExtendedShapeBase extends ShapeBase
{
}
