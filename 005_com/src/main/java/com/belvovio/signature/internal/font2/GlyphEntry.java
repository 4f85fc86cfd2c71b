/*
 * Holds one glyph in the sequence being shaped: its glyph reference, a TableCounters instance
 * created fresh in each constructor, and a long value. The one-argument constructor leaves the
 * value at 0; the two-argument one sets it through setValue.
 */
package com.belvovio.signature.internal.font2;

public class GlyphEntry {
    private AbstractObjectReference glyph;
    private TableCounters counters;
    private long value;

    public GlyphEntry(AbstractObjectReference glyph) {
        this.glyph = glyph;
        counters = new TableCounters();
    }

    public GlyphEntry(AbstractObjectReference glyph, long glyphValue) {
        this.glyph = glyph;
        counters = new TableCounters();
        setValue(glyphValue);
    }

    public final AbstractObjectReference getGlyph() {
        return glyph;
    }

    public final void setGlyph(AbstractObjectReference value) {
        glyph = value;
    }

    public final TableCounters getCounters() {
        return counters;
    }

    public final long getValue() {
        return this.value;
    }

    public final void setValue(long glyphValue) {
        this.value = glyphValue;
    }
}
