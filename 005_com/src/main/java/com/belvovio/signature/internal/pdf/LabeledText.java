/*
 * Pairs a title fixed at construction with a description that stays null until setDescription is
 * called.
 */
package com.belvovio.signature.internal.pdf;

final class LabeledText {
    private String title;
    private String description;

    public LabeledText(String title) {
        this.title = title;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String value) {
        description = value;
    }

    public final String getTitle() {
        return title;
    }
}
