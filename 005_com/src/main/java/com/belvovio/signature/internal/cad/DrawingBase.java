/*
 * Abstract base type that declares no fields, methods or constructors.
 */
package com.belvovio.signature.internal.cad;

public abstract class DrawingBase
{
}
