/*
 * Records the start and end positions and offsets of a run of text.
 */
package com.belvovio.signature.internal.chart.layout;

final class TextExtent {
    private final int start;
    private final float startOffset;
    private final int end;
    private final float endOffset;

    public TextExtent(TextLine textLine, int textStart, float textOffset) {
        this.start = textStart;
        this.startOffset = textOffset;
        this.end = this.start + textLine.getTextRun().getText().length();
        // Assumes each character advances by the font height, so 4 characters at height 12
        // starting at offset 10 end at offset 58.
        this.endOffset = this.startOffset + textLine.getTextRun().getText().length() * textLine.getFontMetrics().getFont().getFontHeight();
    }

    /**
     * Empty extent, where end equals start in both position and offset.
     */
    public TextExtent(int textStart, float textOffset) {
        this.start = textStart;
        this.end = textStart;
        this.startOffset = textOffset;
        this.endOffset = textOffset;
    }

    public final int getEnd() {
        return end;
    }

    public final float getEndOffset() {
        return endOffset;
    }
}
