/*
 * Holds the text format of one chart element as small codes plus sub-objects: fill style, line
 * style, kind, alignment, two SolidColorFormats, a FontSettings and a hyperlink holder. For fill
 * and line style -1 means unset; for kind and alignment 0 means unset. hasAnyFormat tests those
 * sentinels. copyFrom overwrites every value from another format, while mergeFrom takes only the
 * values the other has set. The four byte setters and both copy methods call markChanged, which
 * increments version.
 */
package com.belvovio.signature.internal.chart.layout;

class ElementFormat implements IChartElement {
    private HyperlinkHolder2 hyperlinkHolder = new HyperlinkHolder2();

    public byte getFillStyle() {
        return fillStyle;
    }

    public void setFillStyle(byte value) {
        fillStyle = value;
        markChanged();
    }

    /**
     * -1 is the unset sentinel read by hasAnyFormat and mergeFrom.
     */
    private byte fillStyle = -1;

    public byte getLineStyle() {
        return lineStyle;
    }

    public void setLineStyle(byte value) {
        lineStyle = value;
        markChanged();
    }

    private byte lineStyle = -1;

    public byte getKind() {
        return kind;
    }

    public void setKind(byte value) {
        kind = value;
        markChanged();
    }

    /**
     * 0 means no font element. FontFormatConverter uses 1 for a "font" element and 2 for a
     * "fontRef".
     */
    private byte kind = (byte) 0;

    public FontSlots getFillFormat() {
        return fillFormat;
    }

    /**
     * Stored as FontSettings but returned as FontSlots; copyFrom and mergeFrom cast the other
     * format's value back to FontSettings.
     */
    private FontSettings fillFormat;

    public ColorFormat getTextStyle() {
        return textStyle;
    }

    private SolidColorFormat textStyle;

    public byte getAlignment() {
        return alignment;
    }

    public void setAlignment(byte value) {
        alignment = value;
        markChanged();
    }

    private byte alignment = (byte) 0;

    public ColorFormat getLineFormat() {
        return lineFormat;
    }

    private SolidColorFormat lineFormat;
    private ChartArea owner;
    private long version;

    ElementFormat(ChartArea owner) {
        this.owner = owner;
        // The owner must be set and its presentation must be a Presentation2, because the font
        // settings are built from its rendering context's font provider.
        this.fillFormat = new FontSettings(((Presentation2) this.owner.getPresentation()).getRenderingContext().getFontProvider());
        // Both colour formats are created with this element as their parent.
        this.textStyle = new SolidColorFormat(this);
        this.lineFormat = new SolidColorFormat(this);
    }

    public boolean hasAnyFormat() {
        // Of the colour formats, only lineFormat's colour type is consulted, with -1 meaning
        // unset. textStyle and the font settings are not checked here.
        return kind != (byte) 0
                || alignment != (byte) 0
                || lineFormat.getColorType() != (byte) -1
                || fillStyle != (byte) -1
                || lineStyle != (byte) -1
                || this.getHyperlinkHolder().getHyperlink() != null;
    }

    HyperlinkHolder2 getHyperlinkHolder() {
        return this.hyperlinkHolder;
    }

    @Override
    public IChartElement getParent() {
        return this.owner;
    }

    final void copyFrom(ElementFormat w) {
        {
            if (w == null) {
                return;
            }

            this.fillStyle = w.getFillStyle();
            this.lineStyle = w.getLineStyle();
            this.textStyle.copyFrom(w.getTextStyle());
            this.lineFormat.copyFrom(w.getLineFormat());
            this.kind = w.getKind();
            this.alignment = w.getAlignment();
            this.fillFormat.copyFrom((FontSettings) w.getFillFormat());
            // A null hyperlink on the source leaves this one's current hyperlink in place rather
            // than clearing it; a non-null one is deep-copied.
            if (w.getHyperlinkHolder().getHyperlink() != null) {
                this.hyperlinkHolder.setHyperlink(w.getHyperlinkHolder().getHyperlink().deepCopy());
            }
            markChanged();
        }
    }

    /**
     * Overlay: each value is copied only when it differs from its unset sentinel on w, so unset
     * values on w keep this object's current ones.
     */
    final void mergeFrom(ElementFormat w) {
        if (w == null) return;

        if (w.getFillStyle() != (byte) -1)
            fillStyle = w.getFillStyle();
        if (w.getLineStyle() != (byte) -1)
            lineStyle = w.getLineStyle();
        if (((SolidColorFormat) w.getTextStyle()).getColorType() != (byte) -1)
            textStyle.copyFrom(w.getTextStyle());
        if (((SolidColorFormat) w.getLineFormat()).getColorType() != (byte) -1)
            lineFormat.copyFrom(w.getLineFormat());
        if (w.getKind() != (byte) 0)
            kind = w.getKind();
        if (w.getAlignment() != (byte) 0)
            alignment = w.getAlignment();
        // The font settings are copied as a whole once any one of the Latin, East Asian or
        // complex-script fonts is set on w.
        if (w.getFillFormat().getLatin() != null
                || w.getFillFormat().getEastAsian() != null
                || w.getFillFormat().getComplexScript() != null)
            fillFormat.copyFrom((FontSettings) w.getFillFormat());
        if (w.getHyperlinkHolder().getHyperlink() != null) {
            this.hyperlinkHolder.setHyperlink(w.getHyperlinkHolder().getHyperlink().deepCopy());
        }
        markChanged();
    }

    private void markChanged() {
        // Incremented on every change.
        version = (long) (version + 1);
    }
}
