/*
 * A color modifier with layer count 14. It adds an angle to the hue of a source color and writes
 * the angle as a prefixed "hueOff" element. The offset starts as a new Angle. equals, hashCode and
 * createCopy use that one field.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.common.HashHelper;
import com.belvovio.signature.internal.common.HslColor;
import com.belvovio.signature.internal.pdf.StringHelper;

class HueOffsetEffect extends ColorModifierBase {
    @Override
    public final Brush2 transform(Brush2 srcColor) {
        HslColor hslColor = new HslColor(srcColor);
        // The offset is converted to a fraction of a turn and added to the current hue. For
        // example, a hue of 0.5 plus an offset of 36 degrees gives 0.6. Alpha comes from the
        // source.
        hslColor.setHue(hslColor.getHue() + this.offset.getDegrees() / 360.0);
        return new Brush2(srcColor.getAlpha(), hslColor.toColor());
    }

    /**
     * Offset added to the hue of the source color.
     */
    private Angle offset = new Angle();

    @Override
    public final int getLayerCount() {
        return 14;
    }

    @Override
    public final RenderContext createCopy() {
        HueOffsetEffect effect = new HueOffsetEffect();
        // The copy holds the same Angle instance as this effect.
        effect.offset = this.offset;
        return effect;
    }

    public final void setOffset(Angle value) {
        this.offset = value;
    }

    @Override
    public int hashCode() {
        // The hash starts from 14, matching getLayerCount. The offset's value is XORed in only
        // when the offset is not null.
        int n = 14;
        if (this.offset != null) {
            n ^= HashHelper.getHashCode(this.offset.getValue());
        }
        return n;
    }

    @Override
    public boolean equals(Object obj) {
        HueOffsetEffect effect;
        if ((effect = Adapters.safeCast(obj, HueOffsetEffect.class)) != null) {
            // When both offsets are null, the result is whatever super.equals returns. When only
            // this offset is null, the result is false. Otherwise the offsets must match through
            // equalsAngle and super.equals must also return true.
            if (this.offset == null && effect.offset == null) {
                if (super.equals(obj)) {
                    return true;
                } else {
                    return false;
                }
            }
            if (this.offset == null) {
                return false;
            }
            if (!this.offset.equalsAngle(effect.offset)) {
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
        writer
                .writeAttributedElement(StringHelper.format("{0}:hueOff", prefix),
                        DrawingMlNamespaces.prefixNamespace(prefix, "val"),
                        this.offset.getValue());
    }
}
