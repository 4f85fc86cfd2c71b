/*
 * Holds a run's character formatting: boolean-like options and small enums packed into one int,
 * float metrics, language and bookmark ids, and nested line, fill and effect objects. assign
 * copies every property from any CharacterPropertiesSource. It turns each boolean into a defined
 * tri-state and copies nested objects into instances this object created itself, so references
 * returned by the getters stay the same across copies. Tri-state readers return -1, 0 or 1, and
 * the boolean getters report true only for 1.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.infra.types.TypeHelper;
import java.awt.Color;

/**
 * Layout of flags: tri-states at bits 0-1, 2-3, 4-5, 6-7, 8-9, 20-21 and 22-23; underline in bits
 * 10-14, cap type in 15-16, strikethrough in 17-18, and the smart-tag-clean flag in bit 19. The
 * initial 524288 is 1 << 19, so only smart-tag-clean starts set and every other field reads as -1.
 */
public class CharacterProperties implements CharacterPropertiesSource {
    // Packed flags: two-bit tri-states and small enums, each stored as value + 1.
    int flags = 524288;
    FontDescriptor borderTop;
    FontDescriptor borderBottom;
    FontDescriptor borderLeft;
    FontDescriptor borderRight;
    LineFormatData paragraphFrame;
    LineFormatData paragraphShading;
    FillFormat5 tabs;
    FillFormat5 effects;
    /**
     * Returned by getSpacing2 and refilled by assign from the source's getSpacing2.
     */
    EffectSnapshot effectSnapshot;
    /**
     * assign replaces it with a copy rather than mutating it; getHighlightColor converts it back
     * through ArgbColor.toColorOrNull.
     */
    ArgbColor highlight = new ArgbColor();
    HyperlinkAction clickHyperlink;
    HyperlinkAction mouseOverHyperlink;
    /**
     * These four metrics start as NaN (0/0). NaN compares unequal to everything, itself included,
     * so test them with Float.isNaN.
     */
    float fontHeight = (0.0F/0.0F);
    float kerningMinimalSize = (0.0F/0.0F);
    float escapement = (0.0F/0.0F);
    float spacing = (0.0F/0.0F);
    /**
     * Only assign writes it, and only for CharacterProperties or EffectiveRunProperties sources;
     * any other source leaves the previous value.
     */
    long shapeId;
    String languageId;
    String alternativeLanguageId;
    String bookmarkId;

    @Override
    public final LineFormat4 getParagraphFrame() {
        return this.paragraphFrame;
    }

    @Override
    public final SolidFill getTabs() {
        return this.tabs;
    }

    @Override
    public final EffectFormats getSpacing2() {
        return this.effectSnapshot;
    }

    @Override
    public final Color getHighlightColor() {
        return ArgbColor.toColorOrNull(this.getHighlight());
    }

    ArgbColor getHighlight() {
        return this.highlight;
    }

    @Override
    public final LineFormat4 getParagraphShading() {
        return this.paragraphShading;
    }

    @Override
    public final SolidFill getEffects() {
        return this.effects;
    }

    final long getShapeId() {
        return this.shapeId;
    }

    @Override
    public final String getBookmarkId() {
        return this.bookmarkId;
    }

    @Override
    public final HyperlinkAction getClickHyperlink() {
        return this.clickHyperlink;
    }

    @Override
    public final HyperlinkAction getMouseOverHyperlink() {
        return this.mouseOverHyperlink;
    }

    @Override
    public final boolean getFontBold() {
        // Both -1 (undefined) and 0 read as false here, as in the other tri-state getters.
        return this.getTriState(0) == 1;
    }

    @Override
    public final boolean getFontItalic() {
        return this.getTriState(2) == 1;
    }

    @Override
    public final boolean getKumimoji() {
        return this.getTriState(4) == 1;
    }

    @Override
    public final boolean getNormaliseHeight() {
        return this.getTriState(6) == 1;
    }

    @Override
    public final boolean getProofDisabled() {
        return this.getTriState(8) == 1;
    }

    @Override
    public final byte getFontUnderline() {
        // Five bits (mask 31744) hold value + 1. Stored 3 gives (3072 >> 10) - 1 = 2, and stored 0
        // gives -1.
        return (byte)((int)(((long)(this.flags & 31744) & 4294967295L) >> 10) - 1);
    }

    @Override
    public final byte getTextCapType() {
        // Two bits (mask 98304), so only values -1 to 2 round-trip.
        return (byte)((int)(((long)(this.flags & 98304) & 4294967295L) >> 15) - 1);
    }

    @Override
    public final byte getStrikethroughType() {
        // Two bits (mask 393216) with the same value + 1 encoding.
        return (byte)((int)(((long)(this.flags & 393216) & 4294967295L) >> 17) - 1);
    }

    @Override
    public final boolean getSmartTagClean() {
        // A plain bit rather than a tri-state, so it has no undefined state; it is already set in
        // the initial flags.
        return (this.flags & 524288) != 0;
    }

    @Override
    public final boolean isHardUnderlineLine() {
        return this.getTriState(20) == 1;
    }

    @Override
    public final boolean isHardUnderlineFill() {
        return this.getTriState(22) == 1;
    }

    @Override
    public final float getFontHeight() {
        return this.fontHeight;
    }

    @Override
    public final FontSettings2 getBorderTop() {
        return this.borderTop;
    }

    @Override
    public final FontSettings2 getBorderBottom() {
        return this.borderBottom;
    }

    @Override
    public final FontSettings2 getBorderLeft() {
        return this.borderLeft;
    }

    @Override
    public final FontSettings2 getBorderRight() {
        return this.borderRight;
    }

    @Override
    public final float getEscapement() {
        return this.escapement;
    }

    @Override
    public final float getKerningMinimalSize() {
        return this.kerningMinimalSize;
    }

    @Override
    public final String getLanguageId() {
        return this.languageId;
    }

    @Override
    public final String getAlternativeLanguageId() {
        return this.alternativeLanguageId;
    }

    @Override
    public final float getSpacing() {
        return this.spacing;
    }

    /**
     * The nested objects are created once here; assign later copies into them instead of replacing
     * them.
     */
    CharacterProperties() {
        this.paragraphFrame = new LineFormatData();
        this.paragraphShading = new LineFormatData();
        this.tabs = new FillFormat5();
        this.effects = new FillFormat5();
        this.effectSnapshot = new EffectSnapshot();
    }

    final void assign(CharacterPropertiesSource source) {
        // The casts throw ClassCastException if the source returns a border of another
        // FontSettings2 type. Borders, hyperlinks and strings are shared by reference.
        this.borderTop = (FontDescriptor)source.getBorderTop();
        this.borderBottom = (FontDescriptor)source.getBorderBottom();
        this.borderLeft = (FontDescriptor)source.getBorderLeft();
        this.borderRight = (FontDescriptor)source.getBorderRight();
        this.highlight = ArgbColor.fromColor(source.getHighlightColor()).copyOf();
        this.clickHyperlink = source.getClickHyperlink();
        this.mouseOverHyperlink = source.getMouseOverHyperlink();
        this.fontHeight = source.getFontHeight();
        this.kerningMinimalSize = source.getKerningMinimalSize();
        this.escapement = source.getEscapement();
        this.spacing = source.getSpacing();
        this.languageId = source.getLanguageId();
        this.alternativeLanguageId = source.getAlternativeLanguageId();
        this.bookmarkId = source.getBookmarkId();
        // Only these two source types carry a shape id; for any other source the current value is
        // kept.
        if (TypeHelper.isInstance(source, CharacterProperties.class)) {
            this.shapeId = ((CharacterProperties)source).getShapeId();
        } else if (TypeHelper.isInstance(source, EffectiveRunProperties.class)) {
            this.shapeId = ((EffectiveRunProperties)source).hasBoundChanged();
        }

        // Booleans always become defined tri-states 0 or 1, so after assign none of these fields
        // reads -1, even if the source's own value was undefined.
        this.setTriState(0, source.getFontBold() ? (byte)1 : 0);
        this.setTriState(2, source.getFontItalic() ? (byte)1 : 0);
        this.setTriState(4, source.getKumimoji() ? (byte)1 : 0);
        this.setTriState(6, source.getNormaliseHeight() ? (byte)1 : 0);
        this.setTriState(8, source.getProofDisabled() ? (byte)1 : 0);
        this.setTriState(20, source.isHardUnderlineLine() ? (byte)1 : 0);
        this.setTriState(22, source.isHardUnderlineFill() ? (byte)1 : 0);
        // An enum field is overwritten only when the source value is defined; -1 keeps this
        // object's current value. The mask is cleared first so old bits do not mix in. value + 1
        // << 10 parses as (value + 1) << 10, so an underline of 2 stores 3072.
        byte value = source.getFontUnderline();
        if (value != -1) {
            this.flags &= -31745;
            this.flags |= value + 1 << 10;
        }

        value = source.getTextCapType();
        if (value != -1) {
            this.flags &= -98305;
            this.flags |= value + 1 << 15;
        }

        value = source.getStrikethroughType();
        if (value != -1) {
            this.flags &= -393217;
            this.flags |= value + 1 << 17;
        }

        // The bit is set or cleared explicitly, so the default set bit does not survive a false
        // source.
        if (source.getSmartTagClean()) {
            this.flags |= 524288;
        } else {
            this.flags &= -524289;
        }

        // copyFrom fills the instances made in the constructor, so references handed out earlier
        // by getParagraphFrame and the like see the new values.
        this.paragraphFrame.copyFrom(source.getParagraphFrame());
        this.paragraphShading.copyFrom(source.getParagraphShading());
        this.tabs.copyFrom(source.getTabs());
        this.effects.copyFrom(source.getEffects());
        this.effectSnapshot.copyFrom(source.getSpacing2());
    }

    /**
     * Masks the two bits at shift and subtracts 1, mapping stored 0, 1, 2 to -1, 0, 1. For
     * example, with shift 2 and flags 8: (8 & 12) >> 2 = 2, and 2 - 1 = 1.
     */
    private byte getTriState(int shift) {
        return (byte)((int)(((long)(this.flags & 3 << shift & 4294967295L) & 4294967295L) >> shift) - 1);
    }

    /**
     * Clears both bits before ORing in value + 1, so -1, 0 and 1 are stored as 0, 1 and 2.
     */
    private void setTriState(int shift, byte value) {
        this.flags &= ~(3 << shift);
        this.flags |= value + 1 << shift;
    }
}
