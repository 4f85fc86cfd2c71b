/*
 * Holds a CMYK colour as four channels. Each is stored in a signed byte but read as 0–255 by
 * masking with & 255. ofCmyk validates and builds an instance, and fromRgb derives black as 255
 * minus the largest RGB component. It then scales the remaining channels by 255/(255 − k). toRgb
 * reverses this with (255 − channel)(255 − k)/255. clampToByte rounds every computed float and
 * limits it to 0–255 before storage.
 */
package com.belvovio.signature.internal.common.lib.barcode.core.color;

import com.belvovio.signature.internal.common.lib.barcode.core.Numbers.InvalidOperationException2;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.common.lib.barcode.core.drawing.RgbColor;
import com.belvovio.signature.internal.common.lib.barcode.core.util.IntBits;

public class CmykColor {
    /**
     * Values 128–255 appear negative in the byte. Every reader in this class masks with & 255
     * before using them.
     */
    private byte cyan;
    private byte magenta;
    private byte yellow;
    private byte black;

    public byte getCyan() {
        return cyan;
    }

    /**
     * The setters accept any byte without checks, since every byte is a valid 0–255 channel once
     * masked.
     */
    public void setCyan(byte value) {
        cyan = value;
    }

    public byte getMagenta() {
        return magenta;
    }

    public void setMagenta(byte value) {
        magenta = value;
    }

    public byte getYellow() {
        return yellow;
    }

    public void setYellow(byte value) {
        yellow = value;
    }

    public byte getBlack() {
        return black;
    }

    public void setBlack(byte value) {
        black = value;
    }

    /**
     * The constructor is private, so instances come only from ofCmyk, fromColor and fromRgb.
     */
    private CmykColor() {
    }

    public static CmykColor ofCmyk(int cyan, int magenta, int yellow, int black) {
        // Values outside 0–255 are rejected rather than wrapped by the (byte) casts below.
        if (cyan < 0 || cyan > 255 ||
                magenta < 0 || magenta > 255 ||
                yellow < 0 || yellow > 255 ||
                black < 0 || black > 255) {
            throw new InvalidOperationException2(StringUtils.format("All values should be greater than or equal to 0 and less than or equal to 255.", new Object[0]));
        }
        CmykColor cmyk = new CmykColor();
        cmyk.setCyan((byte) cyan);
        cmyk.setMagenta((byte) magenta);
        cmyk.setYellow((byte) yellow);
        cmyk.setBlack((byte) black);
        return cmyk;
    }

    public static CmykColor fromColor(RgbColor color) {
        // Masking each component keeps it in 0–255 before fromRgb's range check.
        return fromRgb(color.getRed() & 255, color.getGreen() & 255, color.getBlue() & 255);
    }

    public static CmykColor fromRgb(int r, int g, int b) {
        if (r >= 0 && r <= 255 && g >= 0 && g <= 255 && b >= 0 && b <= 255) {
            float r1 = (float) r;
            float g1 = (float) g;
            float b1 = (float) b;
            // k is the black channel. For pure red (255,0,0), k = 0 and the channels become c = 0,
            // m = 255·255/255 = 255 and y = 255.
            float k = 255.0F - MathHelper.maxFloat(r1, MathHelper.maxFloat(g1, b1));
            return ofCmyk(clampToByte((255.0F * (255.0F - r1 - k)) / (255.0F - k)) & 255,
                    clampToByte((255.0F * (255.0F - g1 - k)) / (255.0F - k)) & 255,
                    clampToByte((255.0F * (255.0F - b1 - k)) / (255.0F - k)) & 255,
                    clampToByte(k) & 255);
        } else {
            throw new InvalidOperationException2(StringUtils.format("Value of '{0}' is not valid. The value should be greater than or equal to 0 and less than or equal to 255.", new Object[]{Integer.valueOf(r)}));
        }
    }

    public RgbColor toRgb() {
        // This reverses fromRgb: CMYK (0,255,255,0) gives r = 255·255/255 = 255, g = 0 and b = 0.
        return RgbColor.fromRgb(
                clampToByte((255 - (this.getCyan() & 255)) * (255 - (this.getBlack() & 255)) / 255.0F) & 255,
                clampToByte((255 - (this.getMagenta() & 255)) * (255 - (this.getBlack() & 255)) / 255.0F) & 255,
                clampToByte((255 - (this.getYellow() & 255)) * (255 - (this.getBlack() & 255)) / 255) & 255);
    }

    /**
     * Results below 0 become 0 and results above 255 become 255, so the (byte) cast never wraps.
     */
    private static byte clampToByte(float value) {
        int fixedPointResult = IntBits.roundScaled(MathHelper.roundToEven(value), 14);
        if (fixedPointResult < 0) {
            return 0;
        } else {
            return fixedPointResult > 255 ? ((byte) 255) : (byte) fixedPointResult;
        }
    }
}
