package com.belvovio.signature.internal.c.a.s.i.fontstructs;

/**
 * Pen and ExtPen share this base, while Brush2 derives from MetaObject directly.
 */
public abstract class MetaStyle extends MetaObject {
}
