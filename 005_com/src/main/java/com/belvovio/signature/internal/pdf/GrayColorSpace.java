/*
 * Device gray space with the G and g operators and a single component computed as a weighted
 * luminance.
 */
package com.belvovio.signature.internal.pdf;

final class GrayColorSpace extends ColorSpace {
    @Override
    final String getFullName() {
        return "/DeviceGray";
    }

    @Override
    final String getStrokeOperator() {
        return "G";
    }

    @Override
    final String getFillOperator() {
        return "g";
    }

    @Override
    final String formatComponents(final RgbColor color) {
        color.isGray();
        // luminance from the red, green and blue components
        final float gray = (float)((0.3 * color.getRed() + 0.59 * color.getGreen() + 0.11 * color.getBlue()) / 255.0);
        // For example, pure red (255, 0, 0) formats as 0.3 and white formats as 1.
        return StringHelper.format("{0}", Output.formatNumber(gray));
    }

    @Override
    final int getComponentCount() {
        return 1;
    }
}
