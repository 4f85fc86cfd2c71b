/*
 * Abstract base whose handle method ignores its player argument and does nothing.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

public abstract class FormatElement extends GraphicsElement {
    public void handle(Object player)
    {
    }
}
