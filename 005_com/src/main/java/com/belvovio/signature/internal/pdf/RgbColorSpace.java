/*
 * Device RGB space with the RG and rg operators and three components; component formatting is
 * delegated to Output.formatRgb.
 */
package com.belvovio.signature.internal.pdf;

final class RgbColorSpace extends ColorSpace {
    @Override
    final String getFullName() {
        return "/DeviceRGB";
    }

    @Override
    final String getStrokeOperator() {
        return "RG";
    }

    @Override
    final String getFillOperator() {
        return "rg";
    }

    @Override
    final String formatComponents(final RgbColor color) {
        return Output.formatRgb(color);
    }

    @Override
    final int getComponentCount() {
        return 3;
    }
}
