/*
 * Holds an image info object and a flag fixed at construction, plus a closed state that starts
 * false and becomes true through markClosed.
 */
package com.belvovio.signature.internal.pdf;

public final class EmfPlusFrame {
    private EmfPlusImageInfo image;
    private boolean flag, closed;

    public EmfPlusFrame(EmfPlusImageInfo image, boolean flag) {
        this.image = image;
        this.flag = flag;
    }

    public final EmfPlusImageInfo getImage() {
        return image;
    }

    public final boolean isFlag() {
        return flag;
    }

    public final boolean isClosed() {
        return closed;
    }

    public final void markClosed(boolean value) {
        this.closed = true;
    }
}
