/*
 * Converts lengths between typographic points (72 per inch), pixels at a given dpi (default 96),
 * inches, millimetres, twips and EMU. The conversions go through points as the common unit. The
 * rounded and int variants round through StreamUtils.toInt, except pointsToPixelsAligned, which
 * rounds up.
 */
package com.belvovio.signature.internal.support.foundation;

import com.belvovio.signature.internal.environment.MathUtils;

public class UnitConverter
{
    public static double pointsToPixels(final double points) {
        return pointsToPixels(points, 96.0);
    }
    
    public static double pointsToPixels(final double points, final double dpi) {
        // At the default 96 dpi, 12 points become 16 pixels.
        return points / 72.0 * dpi;
    }
    
    public static int pointsToPixelsRounded(final double points) {
        return StreamUtils.toInt(pointsToPixels(points));
    }
    
    public static int pointsToPixelsRounded(final double points, final double dpi) {
        return StreamUtils.toInt(pointsToPixels(points, dpi));
    }
    
    // Pixel count, never less than one
    public static int pointsToPixelsAligned(final double points, final double dpi) {
        // Rounds up and keeps at least one pixel: 0.1 point at 96 dpi is about 0.133 pixels and
        // gives 1, and 0 points also gives 1.
        final int pixels = (int)MathUtils.ceiling(pointsToPixels(points, dpi));
        return MathUtils.max(pixels, 1);
    }
    
    public static double pixelsToPoints(final double pixels) {
        return pixelsToPoints(pixels, 96.0);
    }
    
    public static double pixelsToPoints(final double pixels, final double dpi) {
        return pixels / dpi * 72.0;
    }
    
    public static double inchesToPoints(final double inches) {
        return inches * 72.0;
    }
    
    public static double millimetersToPoints(final double millis) {
        // The factor is 72 / 25.4 points per millimetre.
        return millis * 2.834645669291339;
    }
    
    public static double millimetersToPixels(final double millis) {
        return millis * 96.0 / 25.4;
    }
    
    public static int pointsToTwips(final double points) {
        // There are 20 twips per point, so 12 points give 240.
        return StreamUtils.toInt(points * 20.0);
    }
    
    public static int pointsToEmu(final double points) {
        // There are 12700 EMU per point, which is why emuToInches divides by 914400 (12700 × 72).
        return StreamUtils.toInt(points * 12700.0);
    }
    
    public static double emuToInches(final int emu) {
        return emu / 914400.0;
    }
}
