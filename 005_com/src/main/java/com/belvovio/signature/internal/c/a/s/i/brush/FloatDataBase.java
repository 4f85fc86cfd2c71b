package com.belvovio.signature.internal.c.a.s.i.brush;

/**
 * FloatDataBase class
 */
public abstract class FloatDataBase extends GraphicsElement {
}
