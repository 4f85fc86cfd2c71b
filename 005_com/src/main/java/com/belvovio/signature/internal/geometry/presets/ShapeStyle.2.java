/*
 * Holds a fill, a line and an optional effect, storing copies of the values passed to its setters.
 * Fill and line start as new instances and reject null, while effect starts as null and accepts
 * null. copy and cloneT build a new style through a private constructor that routes each field
 * through the setters.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.Copyable;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;

public final class ShapeStyle implements Copyable {
    private FillFormat fill = new FillFormat();

    public void setFill(FillFormat value) {
        if (null == value) {
            throw new ArgumentNullException2("value");
        }
        if (this.fill == value) {
            return;
        }
        // Only a different object reaches this point, and the style keeps value.copy() rather than
        // the caller's instance.
        this.fill = value.copy();
    }

    private LineFormat line = new LineFormat();

    public void setLine(LineFormat value) {
        if (null == value) {
            throw new ArgumentNullException2("value");
        }
        if (this.line == value) {
            return;
        }
        this.line = value.copy();
    }

    private EffectFormat effect;

    public void setEffect(EffectFormat value) {
        if (this.effect != value) {
            // A null value clears effect, whereas setFill and setLine throw on null.
            this.effect = (null != value) ? value.copy() : null;
        }
    }

    public ShapeStyle() {
    }

    public ShapeStyle copy() {
        return new ShapeStyle(this);
    }

    /**
     * Field initialisers run before this body, so fill and line are freshly created objects that
     * cannot equal the source's fields, and setFill and setLine always copy. A null source effect
     * leaves this style's effect null.
     */
    private ShapeStyle(ShapeStyle source) {
        this.setFill(source.fill);
        this.setLine(source.line);
        this.setEffect(source.effect);
    }

    @Override
    public Object cloneT() {
        return this.copy();
    }
}
