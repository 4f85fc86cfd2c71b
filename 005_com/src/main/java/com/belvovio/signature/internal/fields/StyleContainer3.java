/*
 * Holds a text formatter, with a default created when first read, and a style collection.
 */
package com.belvovio.signature.internal.fields;

final class StyleContainer3 {
    private FillBase textFormatter;

    /**
     * Creates a SeriesValueHandler as the default on the first read; setting null makes the next
     * read create a fresh one.
     */
    final FillBase getTextFormatter() {
        if (this.textFormatter == null) {
            this.textFormatter = new SeriesValueHandler();
        }

        return this.textFormatter;
    }

    final void setTextFormatter(FillBase value) {
        this.textFormatter = value;
    }

    /**
     * No default value; it stays null until setStyles is called.
     */
    private EffectCollection styles;

    final EffectCollection getStyles() {
        return this.styles;
    }

    final void setStyles(EffectCollection value) {
        this.styles = value;
    }
}
