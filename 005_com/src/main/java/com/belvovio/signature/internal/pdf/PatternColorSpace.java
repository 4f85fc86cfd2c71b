package com.belvovio.signature.internal.pdf;

/**
 * Pattern colors carry no components here, so every operator and component string is empty.
 */
final class PatternColorSpace extends ColorSpace {
    @Override
    final String getFullName() {
        return "/Pattern";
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
        return 0;
    }
}
