/*
 * Holds paragraph-level style data for a style family: a run-properties set, a paragraph format, a
 * width factor, a text orientation and an auto-fit flag, each exposed through plain accessors.
 * resolveParagraph combines a caller's run properties with the held ones into a new object for the
 * caller.
 */
package com.belvovio.signature.internal.fields;

class ParagraphStyleHolder extends FamilyStyle {
    private RunProperties2 paragraph;
    private ParagraphFormat formatting = new ParagraphFormat();
    private double widthFactor = 0d;
    private int textOrientation;
    private boolean autoFit;

    /**
     * Never returns null or the held object. It returns a deep copy of source with the held
     * properties merged in through mergeAllInto. If source is null it returns a deep copy of the
     * held properties. If both are null it returns an empty RunProperties2.
     */
    final RunProperties2 resolveParagraph(RunProperties2 source) {
        RunProperties2 result = null;
        if (source != null)
            result = (RunProperties2) source.deepCopy();
        if (paragraph != null) {
            if (result == null)
                result = (RunProperties2) paragraph.deepCopy();
            else
                paragraph.mergeAllInto(result);
        }
        if (result == null)
            result = new RunProperties2();
        return result;
    }

    final RunProperties2 getParagraph() {
        return paragraph;
    }

    final void setParagraph(RunProperties2 paragraph) {
        this.paragraph = paragraph;
    }

    final ParagraphFormat getFormatting() {
        return formatting;
    }

    final void setFormatting(ParagraphFormat formatting) {
        this.formatting = formatting;
    }

    final double getWidthFactor() {
        return widthFactor;
    }

    final void setWidthFactor(double widthFactor) {
        this.widthFactor = widthFactor;
    }

    final int getTextOrientation() {
        return textOrientation;
    }

    final void setTextOrientation(int textOrientation) {
        this.textOrientation = textOrientation;
    }

    final boolean isAutoFit() {
        return autoFit;
    }

    final void setAutoFit(boolean autoFit) {
        this.autoFit = autoFit;
    }
}
