/*
 * Bundles the style branches of one shape: fill, line, shadow, effect and text, plus an outline
 * flag. The shorter constructors chain to the full one and pass null for branches they do not
 * take, so any getter may return null. No setters exist, so values are fixed at construction.
 */
package com.belvovio.signature.internal.chart.layout;

final class OdpShapeStyles {
    /**
     * Shape fill branch.
     */
    private FillHolder fill;
    /**
     * Shape line branch.
     */
    private PictureFill line;
    /**
     * Shape shadow branch.
     */
    private StyledPortion shadow;
    /**
     * Shape effect branch.
     */
    private ParagraphFormat6 effect;
    /**
     * Shape text branch.
     */
    private TextFrameFormat2 text;
    /**
     * Set only by the six-argument constructor; every other constructor passes false.
     */
    private boolean hasOutline;

    public OdpShapeStyles(FillHolder fill, PictureFill line) {
        this(fill, line, null, null, null);
    }


    public OdpShapeStyles(StyledPortion shadow) {
        this(null, null, shadow, null, null);
    }

    public OdpShapeStyles(ParagraphFormat6 effect) {
        this(null, null, null, effect, null);
    }

    public OdpShapeStyles(FillHolder fill, PictureFill line, StyledPortion shadow, ParagraphFormat6 effect, TextFrameFormat2 text) {

        this(fill, line, shadow, effect, text, false);
    }

    public OdpShapeStyles(FillHolder fill, PictureFill line, StyledPortion shadow, ParagraphFormat6 effect, TextFrameFormat2 text, boolean hasOutline) {

        this.fill = fill;
        this.line = line;
        this.shadow = shadow;
        this.effect = effect;
        this.text = text;
        this.hasOutline = hasOutline;
    }

    public final FillHolder getFill() {
        return fill;
    }

    public final PictureFill getLine() {
        return line;
    }

    public final StyledPortion getShadow() {
        return shadow;
    }

    public final ParagraphFormat6 getEffect() {
        return effect;
    }

    public final TextFrameFormat2 getText() {
        return text;
    }
}
