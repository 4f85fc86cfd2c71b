package com.belvovio.signature.internal.c.a.s.i.brush;

/// <devdoc>
/// Abstract base for format elements.
/// </devdoc>
public abstract class AbstractFormatElement extends FormatElement {
}
