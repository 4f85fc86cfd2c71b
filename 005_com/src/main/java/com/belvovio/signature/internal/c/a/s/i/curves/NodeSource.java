/*
 * Lets a child element produce its own copy for deep copying.
 */
package com.belvovio.signature.internal.c.a.s.i.curves;

public interface NodeSource {
    GraphicsElement copyElement();
}
