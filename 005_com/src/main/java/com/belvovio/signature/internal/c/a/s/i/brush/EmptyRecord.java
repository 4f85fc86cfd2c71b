package com.belvovio.signature.internal.c.a.s.i.brush;

/// <devdoc>
/// Record without payload.
/// </devdoc>
public class EmptyRecord extends FormatElement {
}
