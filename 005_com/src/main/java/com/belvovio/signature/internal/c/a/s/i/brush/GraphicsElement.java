/*
 * Abstract base that declares no state and only a no-argument constructor.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

public abstract class GraphicsElement {
    public GraphicsElement() {
    }
}
