/*
 * Device CMYK space with the K and k operators and four components; colors are converted from RGB
 * through CmapUtils.rgbToCmyk.
 */
package com.belvovio.signature.internal.pdf;

final class CmykColorSpace extends ColorSpace {
    @Override
    final String getFullName() {
        return "/DeviceCMYK";
    }

    @Override
    final String getStrokeOperator() {
        return "K";
    }

    @Override
    final String getFillOperator() {
        return "k";
    }

    @Override
    final String formatComponents(final RgbColor color) {
        final byte[] cmyk = CmapUtils.rgbToCmyk((byte)color.getRed(), (byte)color.getGreen(), (byte)color.getBlue());
        // Each CMYK byte is read as unsigned and scaled to the range 0 to 1, so 255 gives 1 and
        // 128 gives about 0.502.
        return StringHelper.format("{0} {1} {2} {3}", Output.formatNumber((cmyk[0] & 0xFF) / 255.0f), Output.formatNumber((cmyk[1] & 0xFF) / 255.0f), Output.formatNumber((cmyk[2] & 0xFF) / 255.0f), Output.formatNumber((cmyk[3] & 0xFF) / 255.0f));
    }

    @Override
    final int getComponentCount() {
        return 4;
    }
}
