/*
 * Base for pixel handlers that keeps a ready flag set through setReady.
 */
package com.belvovio.signature.internal.c.a.s.i.decoder;

public abstract class AbstractPixelHandler implements PixelHandler {
    private boolean ready;

    public void setReady(boolean value) {
        ready = value;
    }
}
