/*
 * Two flags for TextExtractor: fieldCodesOnly, default false, makes every field node update the
 * skip counter, and includeHidden, default true, keeps the text of hidden-font runs.
 */
package com.belvovio.signature.internal.fields;

/**
 * Configures field text extraction behavior.
 */
final class TextOptions {
    private boolean fieldCodesOnly = false;
    private boolean includeHidden = true;

    final boolean getFieldCodesOnly() {
        return this.fieldCodesOnly;
    }

    final void setFieldCodesOnly(boolean value) {
        this.fieldCodesOnly = value;
    }

    final boolean getIncludeHidden() {
        return this.includeHidden;
    }

    final void setIncludeHidden(boolean value) {
        this.includeHidden = value;
    }
}
