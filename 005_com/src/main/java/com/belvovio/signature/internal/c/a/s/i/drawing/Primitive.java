/*
 * Empty abstract base extended by the write-only holders such as Blob, Insets and Span.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public abstract class Primitive extends AbstractEntry
{
}
