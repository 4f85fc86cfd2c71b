/*
 * A color modifier with layer count 12. It replaces the hue of a source color with a fixed angle
 * and writes itself as a prefixed "hue" element whose val attribute holds the angle's value.
 * equals, hashCode and createCopy all rest on the same angle field.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.common.HashHelper;
import com.belvovio.signature.internal.common.HslColor;
import com.belvovio.signature.internal.pdf.StringHelper;

class HueEffect extends ColorModifierBase {
    /**
     * Hue angle that replaces the hue of the source color.
     */
    private Angle angle;

    @Override
    public final Brush2 transform(Brush2 srcColor) {
        // The source is converted to HSL, only its hue is overwritten, and the result is converted
        // back. The source alpha is kept. For example, an angle of 180 degrees sets the hue to
        // 0.5.
        HslColor hslColor = new HslColor(srcColor);
        hslColor.setHue(this.angle.getDegrees() / 360.0);
        return new Brush2(srcColor.getAlpha(), hslColor.toColor());
    }

    @Override
    public final int getLayerCount() {
        return 12;
    }

    @Override
    public final RenderContext createCopy() {
        HueEffect effect = new HueEffect();
        // The copy holds the same Angle instance.
        effect.angle = this.angle;
        return effect;
    }

    public final void setAngle(Angle value) {
        this.angle = value;
    }

    @Override
    public int hashCode() {
        // The hash starts from 12, the same value getLayerCount returns. A null angle leaves it at
        // 12.
        int n = 12;
        if (this.angle != null) {
            n ^= HashHelper.getHashCode(this.angle.getValue());
        }
        return n;
    }

    @Override
    public boolean equals(Object obj) {
        HueEffect effect;
        // When both angles are null, the result is whatever super.equals returns. When only this
        // angle is null, the result is false. Otherwise the angles must match through equalsAngle
        // and super.equals must also return true.
        if ((effect = Adapters.safeCast(obj, HueEffect.class)) != null) {
            if (this.angle == null && effect.angle == null) {
                if (super.equals(obj)) {
                    return true;
                } else {
                    return false;
                }
            }
            if (this.angle == null) {
                return false;
            }
            if (!this.angle.equalsAngle(effect.angle)) {
                return false;
            } else if (super.equals(obj)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public final void putAttribute(String prefix, WordmlWriter writer) {
        // The element name is the prefix followed by ":hue", and the val attribute is placed in
        // that prefix's namespace.
        writer
                .writeAttributedElement(StringHelper.format("{0}:hue", prefix),
                        DrawingMlNamespaces.prefixNamespace(prefix, "val"),
                        this.angle.getValue());
    }
}
