/*
 * Derives a color from a shade code and a base color: fixed colors, the base itself, a contrast
 * pick, or the base lightened or darkened by a set step. The class holds no fields, so copying and
 * equality carry no data.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.runtime.ArrayEnumeratorBase;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

class ColorTransform extends ArrayEnumeratorBase {
    public ColorTransform() {
    }
    
    /**
     * Codes 7 and 8 are first mapped to 3-6 by the base color's brightness. Then 0 and 1 give
     * fixed colors, 2 returns colorRef, 9 a contrast color, and 3, 4, 6, 5 a lightness shift of
     * -0.30, -0.50, +0.50, +0.30. Any other code keeps brightness 0 and gets adjustLightness with
     * no shift. Example: code 8 on a base of brightness 0.2 becomes 6, so +0.50.
     */
    public static ArgbColor applyShade(int value, ArgbColor colorRef) {
        if (value == 7 || value == 8) {
            value = resolveShadeIndex(colorRef.copyOf(), value);
        }
        
        float brightness = 0.0f;
        switch (value) {
            case 9:
                return pickContrastColor(colorRef.copyOf());
            case 0:
                return ArgbColor.knownColor27().copyOf();
            case 1:
                return ArgbColor.fromInt(0xFF000000);
            case 3:
                brightness = -0.30f;
                break;
            case 4:
                brightness = -0.50f;
                break;
            case 6:
                brightness = 0.50f;
                break;
            case 5:
                brightness = 0.30f;
                break;
            case 2:
                // Only this case hands back the caller's own instance instead of a copy.
                return colorRef;
        }
        
        return ColorTint.adjustLightness(colorRef.copyOf(), brightness);
    }
    
    /**
     * Bases brighter than 0.40 get a darkening code (3 or 4), others a lightening one (5 or 6).
     */
    private static int resolveShadeIndex(ArgbColor color, int value) {
        if (color.getBrightness() > 0.40f) {
            if (value == 7) {
                return 3;
            } else {
                return 4;
            }
        }
        
        if (value == 7) {
            return 5;
        } else {
            return 6;
        }
    }
    
    private static ArgbColor pickContrastColor(ArgbColor color) {
        return ((color.getBrightness() > 0.40f) ? ArgbColor.knownColor35().copyOf() : ArgbColor.knownColor164().copyOf());
    }
    
    public void copyTo(ColorTransform other) {
    }
    
    public ColorTransform copy() {
        ColorTransform other = new ColorTransform();
        copyTo(other);
        return other;
    }
    
    @Override
    public Object clone() {
        return copy();
    }
    
    private boolean isSameAs(ColorTransform other) {
        return true;
    }
    
    /**
     * Null and non-ColorTransform arguments are unequal; any two ColorTransform objects are equal
     * because isSameAs returns true.
     */
    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        } else if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        } else if (!(obj instanceof ColorTransform)) {
            return false;
        } else {
            return isSameAs((ColorTransform) obj);
        }
    }
    
    @Override
    public Object Clone() {
        return copy();
    }
}
