/*
 * Holds the character formatting of a text run: style flags, font name and size, font and
 * highlight colours, hyperlink data, a language id, a run index and a style id. Colours are stored
 * as ArgbColor and copied on every get and set, and the public accessors convert to and from
 * java.awt.Color. Two styles are equal when every field matches, and hashCode mixes the same
 * fields, so a style works as a map key as long as it is not changed afterwards. Copies come from
 * Object.clone, because the colour fields are only ever replaced and never changed in place.
 */
package com.aspose.note;

import com.aspose.note.internal.drawing.ArgbColor;
import com.aspose.note.internal.runtime.BooleanHelper;
import com.aspose.note.internal.runtime.IntegerHelper;
import com.aspose.note.internal.runtime.ObjectHelper;
import com.aspose.note.internal.types.TypeHelper;

public final class TextStyle implements Cloneable {
    private boolean bold;
    private boolean italic;
    private boolean underline;
    private boolean strikethrough;
    private boolean superscript;
    private boolean subscript;
    private String fontName;
    private int fontSize;
    // this field is not nullable
    private ArgbColor fontColor = new ArgbColor();
    // this field is not nullable
    private ArgbColor highlight = new ArgbColor();
    private boolean mathFormatting;
    private boolean hyperlink;
    private String hyperlinkAddress;
    private boolean hidden;
    private int runIndex;
    private int languageId;
    private String styleId;

    /**
     * Every new style starts with language id 1033 and all flags off; font name, hyperlink address
     * and style id start null, and font size and run index start at zero.
     */
    public TextStyle() {
        setLanguageId(1033);
    }

    /**
     * Delegates to TitleStyles; the date and time getters below both use its subtitle style.
     */
    public static TextStyle getDefaultMsOneNoteTitleTextStyle() {
        return TitleStyles.createTitleStyle();
    }

    public static TextStyle getDefaultMsOneNoteTitleDateStyle() {
        return TitleStyles.createSubtitleStyle();
    }

    public static TextStyle getDefaultMsOneNoteTitleTimeStyle() {
        return TitleStyles.createSubtitleStyle();
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean value) {
        bold = value;
    }

    public boolean isItalic() {
        return italic;
    }

    public void setItalic(boolean value) {
        italic = value;
    }

    public boolean isUnderline() {
        return underline;
    }

    public void setUnderline(boolean value) {
        underline = value;
    }

    public boolean isStrikethrough() {
        return strikethrough;
    }

    public void setStrikethrough(boolean value) {
        strikethrough = value;
    }

    public boolean isSuperscript() {
        return superscript;
    }

    public void setSuperscript(boolean value) {
        superscript = value;
    }

    public boolean isSubscript() {
        return subscript;
    }

    public void setSubscript(boolean value) {
        subscript = value;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String value) {
        fontName = value;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int value) {
        fontSize = value;
    }

    /**
     * Goes through the internal getter, so the stored colour is copied before it is converted.
     */
    public java.awt.Color getFontColor() {
        return ArgbColor.toAwtColor(getFontColorInternal());
    }

    ArgbColor getFontColorInternal() {
        return fontColor.copy();
    }

    public void setFontColor(java.awt.Color value) {
        setFontColorInternal(ArgbColor.fromAwtColor(value));
    }

    /**
     * Stores a copy, so later changes to the caller's ArgbColor do not reach this style.
     */
    void setFontColorInternal(ArgbColor value) {
        fontColor = value.copy();
    }

    public java.awt.Color getHighlight() {
        return ArgbColor.toAwtColor(getHighlightInternal());
    }

    ArgbColor getHighlightInternal() {
        return highlight.copy();
    }

    public void setHighlight(java.awt.Color value) {
        setHighlightInternal(ArgbColor.fromAwtColor(value));
    }

    void setHighlightInternal(ArgbColor value) {
        highlight = value.copy();
    }

    public boolean isMathFormatting() {
        return mathFormatting;
    }

    public void setMathFormatting(boolean value) {
        mathFormatting = value;
    }

    public boolean isHyperlink() {
        return hyperlink;
    }

    public void setHyperlink(boolean value) {
        hyperlink = value;
    }

    public String getHyperlinkAddress() {
        return hyperlinkAddress;
    }

    public void setHyperlinkAddress(String value) {
        hyperlinkAddress = value;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean value) {
        hidden = value;
    }

    public int getRunIndex() {
        return runIndex;
    }

    public void setRunIndex(int value) {
        runIndex = value;
    }

    /**
     * Packs four flags as bits: bold 1, italic 2, underline 4, strikethrough 8; bold with
     * underline gives 5. Superscript, subscript and the other flags are not part of this value.
     */
    public int getFontStyle() {
        int i = 0;
        if (isBold()) {
            i |= 1;
        }
        if (isItalic()) {
            i |= 2;
        }
        if (isUnderline()) {
            i |= 4;
        }
        if (isStrikethrough()) {
            i |= 8;
        }
        return i;
    }

    int getLanguageId() {
        return languageId;
    }

    void setLanguageId(int value) {
        languageId = value;
    }

    String getStyleId() {
        return styleId;
    }

    void setStyleId(String value) {
        styleId = value;
    }

    /**
     * Gives 0 when neither flag is set, 1 for subscript and 2 for superscript; when both are set,
     * subscript is checked first and the result is 1.
     */
    int getOriginPosition() {
        int i = 0;
        if (isSubscript())
            i = 1;
        else if (isSuperscript())
            i = 2;
        return i;
    }

    @Override
    public boolean equals(Object obj) {
        // Anything castOrNull cannot turn into a TextStyle gives false.
        TextStyle style = TypeHelper.castOrNull(obj, TextStyle.class);
        if (style == null)
            return false;
        return equals(style);
    }

    public boolean equals(TextStyle other) {
        if (ObjectHelper.referenceEquals(other, null))
            return false;
        // The same reference short-circuits to true. Otherwise every field is compared, with
        // booleans and ints boxed, and strings and colour copies compared through
        // ObjectHelper.areEqual. Font style and origin position are derived from flags already
        // compared, so on their own they never change the outcome.
        return ObjectHelper.referenceEquals(this, other) || ObjectHelper.areEqual(TypeHelper.box(isBold()), TypeHelper.box(other.isBold())) && ObjectHelper.areEqual(TypeHelper.box(isHidden()), TypeHelper.box(other.isHidden())) && ObjectHelper.areEqual(TypeHelper.box(isHyperlink()), TypeHelper.box(other.isHyperlink())) && ObjectHelper.areEqual(TypeHelper.box(isItalic()), TypeHelper.box(other.isItalic())) && ObjectHelper.areEqual(TypeHelper.box(isMathFormatting()), TypeHelper.box(other.isMathFormatting())) && ObjectHelper.areEqual(TypeHelper.box(isStrikethrough()), TypeHelper.box(other.isStrikethrough())) && ObjectHelper.areEqual(TypeHelper.box(isSubscript()), TypeHelper.box(other.isSubscript())) && ObjectHelper.areEqual(TypeHelper.box(isSuperscript()), TypeHelper.box(other.isSuperscript())) && ObjectHelper.areEqual(TypeHelper.box(isUnderline()), TypeHelper.box(other.isUnderline())) && ObjectHelper.areEqual(TypeHelper.box(this.getFontColorInternal()), TypeHelper.box(other.getFontColorInternal())) && ObjectHelper.areEqual(this.getFontName(), other.getFontName()) && ObjectHelper.areEqual(TypeHelper.box(this.getFontSize()), TypeHelper.box(other.getFontSize())) && ObjectHelper.areEqual(TypeHelper.box(this.getFontStyle()), TypeHelper.box(other.getFontStyle())) && ObjectHelper.areEqual(TypeHelper.box(this.getHighlightInternal()), TypeHelper.box(other.getHighlightInternal())) && ObjectHelper.areEqual(this.getHyperlinkAddress(), other.getHyperlinkAddress()) && ObjectHelper.areEqual(TypeHelper.box(this.getLanguageId()), TypeHelper.box(other.getLanguageId())) && ObjectHelper.areEqual(TypeHelper.box(this.getOriginPosition()), TypeHelper.box(other.getOriginPosition())) && ObjectHelper.areEqual(TypeHelper.box(this.getRunIndex()), TypeHelper.box(other.getRunIndex())) && ObjectHelper.areEqual(this.getStyleId(), other.getStyleId());
    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals, in the same order; each step multiplies the running
        // value by 397 and xors in the next field's hash, and null strings count as 0. Integer
        // overflow just wraps, which still gives a usable hash.
        return (((((((((((((((((BooleanHelper.getHashCode(isBold()) * 397 ^ BooleanHelper.getHashCode(isHidden())) * 397 ^ BooleanHelper.getHashCode(isHyperlink())) * 397 ^ BooleanHelper.getHashCode(isItalic())) * 397 ^ BooleanHelper.getHashCode(isMathFormatting())) * 397 ^ BooleanHelper.getHashCode(isStrikethrough())) * 397 ^ BooleanHelper.getHashCode(isSubscript())) * 397 ^ BooleanHelper.getHashCode(isSuperscript())) * 397 ^ BooleanHelper.getHashCode(isUnderline())) * 397 ^ getFontColorInternal().hashCode()) * 397 ^ (getFontName() != null ? getFontName().hashCode() : 0)) * 397 ^ IntegerHelper.getHashCode(getFontSize())) * 397 ^ IntegerHelper.getHashCode(getFontStyle())) * 397 ^ getHighlightInternal().hashCode()) * 397 ^ (getHyperlinkAddress() != null ? getHyperlinkAddress().hashCode() : 0)) * 397 ^ IntegerHelper.getHashCode(getLanguageId())) * 397 ^ IntegerHelper.getHashCode(getOriginPosition())) * 397 ^ IntegerHelper.getHashCode(getRunIndex())) * 397 ^ (getStyleId() != null ? getStyleId().hashCode() : 0);
    }

    /**
     * Bold text of size 12 in the evaluation colour and the default title font; each call builds a
     * new style.
     */
    static TextStyle getEvaluationTextStyle() {
        TextStyle style = new TextStyle();
        style.setFontColorInternal(ArgbColor.getEvaluationColor().copy());
        style.setFontName(TitleStyles.DEFAULT_FONT_NAME);
        style.setFontSize(12);
        style.setBold(true);
        return style;
    }

    /**
     * A shallow clone: the original and the copy share their strings and colour objects, which is
     * sound here because setters replace these fields rather than changing them in place.
     */
    TextStyle getCopy() {
        return (TextStyle) cloneInternal();
    }

    private Object cloneInternal() {
        // TextStyle implements Cloneable, so CloneNotSupportedException cannot arise; the catch
        // only satisfies Java's rule for checked exceptions.
        try {
            return this.clone();
        } catch (CloneNotSupportedException e1) {
            throw new IllegalStateException(e1);
        }
    }
}
