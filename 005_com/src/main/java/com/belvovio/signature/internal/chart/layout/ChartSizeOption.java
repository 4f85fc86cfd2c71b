package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;

/**
 * Size variations
 */
class ChartSizeOption {
    private int kind;
    private boolean enabled;

    /**
     * Gets a value indicating the size variation
     */
    public final int getKind() {
        return kind;
    }

    /**
     * Gets or sets a value indicating whether this size variation option enabled.
     */
    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Gets the numeric value applicable to the specified size option
     */
    public final int getPixelSize() {
        // Kinds 0 to 5 map to fixed sizes from 330 down to 0. Any other kind throws
        // ArgumentOutOfRangeException2, so kind must stay within 0..5.
        switch (getKind()) {
            case 0:
                return 330;
            case 1:
                return 220;
            case 2:
                return 150;
            case 3:
                return 96;
            case 4:
                return 72;
            case 5:
                return 0;
            default:
                throw new ArgumentOutOfRangeException2();
        }
    }

    public ChartSizeOption(int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    public static ChartSizeOption createDefault() {
        // The default is kind 4, enabled, which gives 72 from getPixelSize.
        return new ChartSizeOption(4, true);
    }
}
