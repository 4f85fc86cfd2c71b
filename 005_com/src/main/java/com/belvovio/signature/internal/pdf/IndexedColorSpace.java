/*
 * Indexed color space named /Indexed with one component. It has no stroke or fill operator and
 * formats every color as an empty string.
 */
package com.belvovio.signature.internal.pdf;

final class IndexedColorSpace extends ColorSpace {
    @Override
    final String getFullName() {
        return "/Indexed";
    }

    @Override
    final String getStrokeOperator() {
        return "";
    }

    @Override
    final String getFillOperator() {
        return "";
    }

    @Override
    final String formatComponents(final RgbColor color) {
        return "";
    }

    @Override
    final int getComponentCount() {
        return 1;
    }
}
