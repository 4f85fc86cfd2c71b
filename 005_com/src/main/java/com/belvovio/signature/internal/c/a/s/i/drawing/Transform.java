/*
 * PropertyValue holding readable float scaleX and scaleY and an int mode that has only a setter.
 * Values are stored without range checks, so zero or negative scales are accepted.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public final class Transform extends PropertyValue {
    private float scaleX;

    public final float getScaleX() {
        return this.scaleX;
    }

    public final void setScaleX(float value) {
        this.scaleX = value;
    }

    private float scaleY;

    public final float getScaleY() {
        return this.scaleY;
    }

    public final void setScaleY(float value) {
        this.scaleY = value;
    }

    private int mode;

    public final void setMode(int value) {
        this.mode = value;
    }
}
