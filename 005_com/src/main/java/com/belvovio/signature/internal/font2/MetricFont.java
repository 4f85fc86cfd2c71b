package com.belvovio.signature.internal.font2;

/**
 * A font known only by its metrics. Every glyph and glyph table request throws
 * MetricFontException, so Type1FontMetrics checks for this type before reaching glyphs.
 */
public class MetricFont extends BoolOperand {
    /**
     * Gets glyph table collection for this file font.
     *
     * @return FontRenderContext2.
     */
    @Override
    public FontRenderContext2 getGlyphTable() {
        throw new MetricFontException("Metric font doesn't support glyphs retrieval");
    }

    /**
     * Gets character map of this font.
     *
     * @return SymbolTable.
     */
    @Override
    public SymbolTable getCharacterMap() {
        return super.getCharacterMap();
    }

    /**
     * Gets name of the font.
     *
     * @return String.
     */
    @Override
    public String getName() {
        // The processor must be a Type1FontMetrics, otherwise the cast throws ClassCastException.
        return ((Type1FontMetrics) (getProcessor())).getFontName();
    }

    @Override
    public FontDescriptor getGlyphByName(String name) {
        throw new MetricFontException("Metric font doesn't support glyphs retrieval");
    }

    @Override
    public FontDescriptor getGlyph(AbstractObjectReference c) {
        throw new MetricFontException("Metric font doesn't support glyphs retrieval");
    }

    /**
     * Initializes a new instance of the MetricFont class.
     */
    public MetricFont(FontDefinition definition) {
        super(definition);
    }
}
