/*
 * Static drawing helpers that share no state and can be called in any order. They test an angle
 * for rotation, pack boolean style flags into one bit mask for the f and t constructors, scale a
 * colour's alpha by an opacity, and turn polar coordinates given in degrees into a p point.
 */
package com.belvovio.signature.domain.drawing;

import com.belvovio.signature.internal.drawing.g;
import com.belvovio.signature.internal.drawing.t;
import com.belvovio.signature.internal.c.a.ms.convert.aO;
import com.belvovio.signature.internal.c.a.ms.convert.aw;
import com.belvovio.signature.internal.c.a.ms.a.drawing.e;
import com.belvovio.signature.internal.c.a.ms.a.drawing.f;
import com.belvovio.signature.internal.c.a.ms.a.drawing.p;
import com.belvovio.signature.internal.c.a.ms.c.c;

public class DrawingUtils {
    public static boolean isRotated(int angle) {
        // An angle that is a whole multiple of 360 is not rotated, e.g. 720 gives 0. Under Java's
        // remainder a negative angle such as -90 stays -90, so it also returns false.
        return angle % 360 > 0;
    }

    /**
     * Create font format
     */
    public static f toFontFormat(t font) {
        // style flags: bold = 1, italic = 2, underline = 4, strikeout = 8
        int styleCombined = ((font.getBold() ? 1 : 0) | (font.getItalic() ? 2 : 0) | (font.getUnderline() ? 4 : 0));

        // Each flag owns its own bit, so no flag is lost in the OR; for example, bold plus
        // strikeout gives 1 | 8 = 9.
        styleCombined |= (font.getStrikeout() ? 8 : 0);
        return new f(font.getName(), font.getSize(), styleCombined, 5);
    }

    public static t createFont(String name, int size, boolean bold, boolean italic, boolean underline, boolean strikeout) {
        int styleCombined = (bold ? 1 : 0) | (italic ? 2 : 0) | (underline ? 4 : 0);
        styleCombined |= (strikeout ? 8 : 0);
        return new t(name, size, styleCombined);
    }

    /**
     * @param color   Color
     * @param opacity Color opacity
     */
    public static g toColorWithAlpha(e color, float opacity) {
        g result = g.erz();
        // At full opacity the colour's own alpha is kept as it is, not recomputed.
        if (aw.equals(opacity, 1.0F)) {
            result = g.l(color.getA(), color.getR(), color.getG(), color.getB());
        } else {
            // Otherwise the existing alpha is scaled by the opacity; for example, alpha 200 at
            // opacity 0.5 gives 100.
            int alpha = c.castToInt32(c.castToFloat(color.getA(), 6) * opacity, 13);
            result = g.ao(alpha, color.getR(), color.getG(), color.getB());
        }
        return result;
    }

    public static p polarToPoint(double radius, double phase) {
        // Phase is in degrees; for example, radius 10 and phase 90 give x close to 0 and y equal
        // to 10.
        float x = (float) (radius * aO.cos(toRadians(phase)));
        float y = (float) (radius * aO.sin(toRadians(phase)));
        return new p(x, y);
    }

    static double toRadians(double value) {
        return (Math.PI / 180) * value;
    }
}
