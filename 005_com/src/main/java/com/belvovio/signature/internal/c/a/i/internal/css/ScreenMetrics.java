/*
 * Supplies the screen size and fixed unit-conversion factors. The width and height come from the
 * AWT toolkit and fall back to 1024×768 in a headless environment or when a HeadlessException is
 * thrown. The DPI is fixed at 96, and every other factor is derived from it.
 */
package com.belvovio.signature.internal.c.a.i.internal.css;

import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Toolkit;

class ScreenMetrics {

    public static float getScreenWidth() {
        int screenWidth = 1024;
        if (!GraphicsEnvironment.getLocalGraphicsEnvironment().isHeadlessInstance()) {
            try {
                screenWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
            } catch (HeadlessException ignored) {
            }
        }
        return screenWidth;
    }

    public static float getScreenHeight() {
        int screenHeight = 768;
        if (!GraphicsEnvironment.getLocalGraphicsEnvironment().isHeadlessInstance()) {
            try {
                screenHeight = Toolkit.getDefaultToolkit().getScreenSize().height;
            } catch (HeadlessException ignored) {
            }
        }
        return screenHeight;
    }

    public static float getBaseScale() {
        return 1.0f;
    }

    public static float getDpi() {
        return 96;
    }

    public static float getDotsPerCm() {
        // 96 / 2.54 gives about 37.8 dots per centimetre.
        return getDpi() / 2.54f;
    }

    public static float getDotsPerMm() {
        // About 3.78 dots per millimetre.
        return getDotsPerCm() / 10;
    }

    public static float getDotsPerPica() {
        // Six picas per inch, so 96 / 6 = 16 dots per pica.
        return getDpi() / 6;
    }

    public static float getDotsPerPoint() {
        // 72 points per inch, so 96 / 72 gives about 1.333 dots per point.
        return getDpi() / 72;
    }
}
