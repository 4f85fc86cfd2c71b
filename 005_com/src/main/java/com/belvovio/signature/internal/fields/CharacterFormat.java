package com.belvovio.signature.internal.fields;

import java.awt.Color;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.AttributeMap;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * Typed view over one run attribute node. Getters read through getRunAttr and getRunFlag; setters
 * write straight to the node. Style and font-table lookups work only when a document was passed to
 * the constructor.
 */
public class CharacterFormat implements BorderAttrSource, AttributeOwner {
    private Node2 runAttrs;
    private IndexBody styles;
    private FontTable fontTable;

    CharacterFormat(Node2 runAttrs, DrawingDocument document) {
        this.runAttrs = runAttrs;

        // With a null document, styles and fontTable stay null. Style getters and setters then
        // throw NullPointerException, and name resolution gets a null table.
        if (document != null) {
            styles = document.getLists();
            fontTable = document.getSectionsRoot();
        }
    }

    /**
     * Detached format over a fresh RunProperties2 with no document, so style lookups are
     * unavailable.
     */
    CharacterFormat() {
        this(new RunProperties2(), null);
    }

    /**
     * clear all character formatting
     */
    public void clearFormatting() {
        runAttrs.clearRunAttrs();
    }

    /**
     * Gets the name of the font to use for the current character format.
     */
    public String getName() {
        // Only the first character picks the font. For text that starts with a far-east character,
        // the far-east name is returned even if the rest is ASCII. A non-TextRun8 node or empty
        // text falls back to the ASCII name.
        TextRun8 textNode;

        if ((textNode = Adapters.tryCast(runAttrs, TextRun8.class)) != null &&
                StringHelper2.hasText(textNode.getText())) {
            int scriptType;

            // script type 1 uses the far east font; type 0 only when attribute 400 is set to 1
            scriptType = FieldCleaner.getScriptType(textNode.getText().charAt(0));
            if (scriptType == 1) {
                return getNameFarEast();
            } else if (scriptType == 0) {
                Object attr;

                // The direct value is cast to Integer, so a value of another type throws
                // ClassCastException.
                if ((attr = runAttrs.getDirectRunAttr(400)) != null && (Integer) attr == 1) {
                    return getNameFarEast();
                }
            }
        }

        return getNameAscii();
    }

    /**
     * All four script slots get the same value, so getName returns it whichever branch it takes.
     */
    public void setName(String value) {
        Adapters.requireNotNull(value, "value");

        setNameAscii(value);
        setNameBi(value);
        setNameFarEast(value);
        setNameOther(value);
    }

    /**
     * Gets the name of the font to use for ASCII characters.
     */
    public String getNameAscii()

    {
        return NamedObject.resolveName(getRunAttr(230), fontTable);
    }

    /**
     * Sets the name of the font to use for ASCII characters.
     */
    public void setNameAscii(String value)

    {
        Adapters.requireNotNull(value, "value");

        runAttrs.setRunAttr(230, NamedObject.wrapName(value));
    }

    /**
     * Gets the name of the font to use for complex script characters.
     */
    public String getNameBi()

    {
        return NamedObject.resolveName(getRunAttr(270), fontTable);
    }

    /**
     * Sets the name of the font to use for complex script characters.
     */
    public void setNameBi(String value)

    {
        Adapters.requireNotNull(value, "value");

        runAttrs.setRunAttr(270, NamedObject.wrapName(value));
    }

    /**
     * Gets the name of the font to use for East Asian characters.
     */
    public String getNameFarEast()

    {
        return NamedObject.resolveName(getRunAttr(235), fontTable);
    }

    /**
     * Sets the name of the font to use for East Asian characters.
     */
    public void setNameFarEast(String value)

    {
        Adapters.requireNotNull(value, "value");

        runAttrs.setRunAttr(235, NamedObject.wrapName(value));
    }

    /**
     * Gets the name of the font to use for characters which do not fall in the
     * EastAsian, ASCII and complex script ranges.
     */
    public String getNameOther()

    {
        return NamedObject.resolveName(getRunAttr(240), fontTable);
    }

    /**
     * Sets the name of the font to use for characters which do not fall in the
     * EastAsian, ASCII and complex script ranges.
     */
    public void setNameOther(String value)

    {
        Adapters.requireNotNull(value, "value");

        runAttrs.setRunAttr(240, NamedObject.wrapName(value));
    }

    /**
     * Stored in half-points, so 22 gives 11.0. Unboxing throws if the attribute resolves to null.
     */
    public double getSize()
    {
        int internalValue = (Integer) getRunAttr(190);
        return internalValue / 2.0;
    }

    public void setSize(double value)

    {
        // Stored as half-points, the unit getSize divides by 2.
        runAttrs.setRunAttr(190, Adapters.toHalfPoints(value));
    }

    public double getSizeBi()

    {
        int internalValue;

        internalValue = (Integer) getRunAttr(350);

        return internalValue / 2.0;
    }

    public void setSizeBi(double value)

    {
        runAttrs.setRunAttr(350, Adapters.toHalfPoints(value));
    }

    public boolean getBold()
    {
        return getRunFlag(60);
    }

    public void setBold(boolean value)

    {
        setRunFlag(60, value);
    }

    /**
     * Gets the bold property value of the complex script characters.
     */
    public boolean getBoldBi() {
        return getRunFlag(250);
    }

    /**
     * Sets the bold property value of the complex script characters.
     */
    public void setBoldBi(boolean value)

    {
        setRunFlag(250, value);
    }

    /**
     * Gets the italic property value.
     */
    public boolean getItalic()
    {
        return getRunFlag(70);
    }

    /**
     * Sets the italic property value.
     */
    public void setItalic(boolean value)

    {
        setRunFlag(70, value);
    }

    public boolean getItalicBi()

    {
        return getRunFlag(260);
    }

    public void setItalicBi(boolean value) {
        setRunFlag(260, value);
    }

    /**
     * Bold plus italic gives 3; neither gives 0.
     */
    final int getStyleFlags() {
        // 1 = bold, 2 = italic
        int flags = 0;
        if (getBold())
            flags = 1;
        if (getItalic())
            flags |= 2;
        return flags;
    }

    public Color getColor()
    {
        return getColorAttr().toColor();
    }


    public void setColor(Color value)

    {
        setColorAttr(Brush2.fromColor(value));
    }

    final Brush2 getColorAttr()

    {
        return (Brush2) getRunAttr(160);
    }

    /**
     * Only direct values at 500, 510 and 520 are removed. Inherited ones are left in place.
     */
    final void setColorAttr(Brush2 value)

    {
        runAttrs.setRunAttr(160, value);

        // remove these attributes when they are set directly.
        if (runAttrs.getDirectRunAttr(500) != null)
            runAttrs.removeRunAttr(500);
        if (runAttrs.getDirectRunAttr(510) != null)
            runAttrs.removeRunAttr(510);
        if (runAttrs.getDirectRunAttr(520) != null)
            runAttrs.removeRunAttr(520);
    }

    /**
     * Indicates that the contents of the current run shall be displayed with a single
     * horizontal line through the center of the line.
     */
    public boolean getStrikeThrough()
    {
        return getRunFlag(80);
    }

    /**
     * Indicates that the contents of the current run shall be displayed with a single
     * horizontal line through the center of the line.
     */
    public void setStrikeThrough(boolean value)

    {
        setRunFlag(80, value);
    }

    /**
     * Specifies whether the contents of this run are displayed with a double strikethrough.
     */
    public boolean getDoubleStrikeThrough()

    {
        return getRunFlag(300);
    }

    /**
     * Specifies whether the contents of this run are displayed with a double strikethrough.
     */
    public void setDoubleStrikeThrough(boolean value)

    {
        setRunFlag(300, value);
    }

    /**
     * Specifies that the content is to have shadows.
     */
    public boolean getShadow()

    {
        return getRunFlag(100);
    }

    /**
     * Specifies that the content is to have shadows.
     */
    public void setShadow(boolean value)

    {
        setRunFlag(100, value);
    }

    /**
     * Specifies that the glyphs of this text shall be rendered as an outline.
     */
    public boolean getOutline()

    {
        return getRunFlag(90);
    }

    /**
     * Specifies that the glyphs of this text shall be rendered as an outline.
     */
    public void setOutline(boolean value)

    {
        setRunFlag(90, value);
    }

    /**
     * Specifies that the character shall be displayed as if embossed.
     */
    public boolean getEmboss()

    {
        return getRunFlag(170);
    }

    /**
     * Specifies that the character shall be displayed as if embossed.
     */
    public void setEmboss(boolean value)

    {
        setRunFlag(170, value);
    }

    /**
     * Specifies that the character shall be displayed as if engraved.
     */
    public boolean getEngrave()
    {
        return getRunFlag(180);
    }

    public void setEngrave(boolean value)
    {
        setRunFlag(180, value);
    }

    /**
     * Gets a value indicating whether this {@link CharacterFormat}
     * is superscripted.
     */
    public boolean getSuperscript()
    {
        // Vertical alignment 1 is superscript, 2 is subscript and 0 is neither.
        if (getVerticalAlignment() == 1)
            return true;

        return false;
    }

    /**
     * Sets a value indicating whether this {@link CharacterFormat} is superscripted.
     */
    public void setSuperscript(boolean value)
    {
        // Clearing superscript while subscript is set does nothing, so turning one flag off never
        // clears the other. Turning it on replaces subscript.
        if (!value && getSubscript())
            return;

        setVerticalAlignment(value ? 1 : 0);
    }

    /**
     * Gets a value indicating whether this {@link CharacterFormat} is subscripted.
     */
    public boolean getSubscript()
    {
        if (getVerticalAlignment() == 2)
            return true;

        return false;
    }

    /**
     * Sets a value indicating whether this {@link CharacterFormat} is subscripted.
     */
    public void setSubscript(boolean value)
    {
         // Mirror of setSuperscript: clearing subscript while superscript is set does nothing.
         if (!value && getSuperscript())
             return;

         setVerticalAlignment(value ? 2 : 0);
    }

    /**
     * Specifies that all non-uppercase letters when displayed shall be formatted
     * identically to their uppercase equivalents, except at a reduced font size.
     */
    public boolean getSmallCaps()
    {
        return getRunFlag(110);
    }

    /**
     * Specifies that all non-uppercase letters when displayed shall be formatted
     * identically to their uppercase equivalents, except at a reduced font size.
     */
    public void setSmallCaps(boolean value)

    {
        setRunFlag(110, value);
    }

    /**
     * Specifies that all non-uppercase letters when displayed shall be formatted
     * identically to their uppercase equivalents.
     */
    public boolean getAllCaps()
    {
        return getRunFlag(120);
    }

    /**
     * Specifies that all non-uppercase letters when displayed shall be formatted
     * identically to their uppercase equivalents.
     */
    public void setAllCaps(boolean value)

    {
        setRunFlag(120, value);
    }

    public boolean getHidden()
    {
        return getRunFlag(130);
    }

    /**
     * Specifies that the content shall be hidden text.
     */
    public void setHidden(boolean value)

    {
        setRunFlag(130, value);
    }

    public int getUnderline()
    {
        return (Integer) getRunAttr(140);
    }

    /**
     * Sets the type of underline.
     */
    public void setUnderline(int value)

    {
        runAttrs.setRunAttr(140, value);
    }

    final Brush2 getUnderlineColor()

    {
        return (Brush2) getRunAttr(450);
    }

    final void setUnderlineColor(Brush2 value)

    {
        runAttrs.setRunAttr(450, value);
    }

    public int getScaling()

    {
        return (Integer) getRunAttr(290);
    }

    /**
     * Specifies the percentage by which the text shall be scaled, from its normal width,
     * in the document.
     */
    public void setScaling(int value)

    {
        runAttrs.setRunAttr(290, value);
    }

    /**
     * Gets the spacing between characters, in points.
     */
    public double getSpacing()

    {
        CharacterFormat format = this;

        // Stored in twips, 20 per point, so 40 gives 2.0 points.
        int internalValue = (Integer) getRunAttr(150);

        return internalValue / 20.0;
    }

    /**
     * Sets the spacing between characters, in points.
     */
    public void setSpacing(double value)

    {
        // Converted to twips, the unit getSpacing divides by 20.
        setSpacingAttr(Adapters.toTwips(value));
    }

    final void setSpacingAttr(int value)

    {
        runAttrs.setRunAttr(150, value);
    }


    /**
     * Gets the amount, in points, by which text is raised or lowered.
     */
    public double getPosition()

    {
        // Half-points, so 6 gives 3.0 points. Negative values are passed through unchanged.
        int internalValue = (Integer) getRunAttr(200);
        return internalValue / 2.0;
    }

    /**
     * Sets the amount, in points, by which text is raised or lowered.
     */
    public void setPosition(double value)

    {
        runAttrs.setRunAttr(200, Adapters.toHalfPoints(value));
    }

    /**
     * This element specifies the size of the text at which kerning shall be
     * implemented on this run.
     */
    public void setKerning(double value)

    {
        // Kerning threshold is stored in half-points, the same unit as size.
        runAttrs.setRunAttr(220, Adapters.toHalfPoints(value));
    }

    final Brush2 getFillColor()
    {
        return (Brush2) getRunAttr(20);
    }

    final void setFillColor(Brush2 value)

    {
        runAttrs.setRunAttr(20, value);
    }

    public void setTextEffect(int value)

    {
        runAttrs.setRunAttr(310, value);
    }

    /**
     * Specifies a right to left text run. This property controls whether this run's text
     * shall be typed from right to left instead of from left to right.
     */
    public boolean getBidi()
    {
        return getRunFlag(265);
    }

    /**
     * Specifies a right to left text run. This property controls whether this run's text
     * shall be typed from right to left instead of from left to right.
     */
    public void setBidi(boolean value)

    {
        setRunFlag(265, value);
    }

    /**
     * Specifies whether a range of text shall be formatted as a complex script for the
     * purpose of all formatting such as the application of both complex script fonts as
     * well as complex script character formatting such as bold and italics.
     */
    public boolean getComplexScript()
    {
        return getRunFlag(268);
    }

    /**
     * Prevents the check of spelling and grammar from occurring for this content.
     */
    public void setNoProofing(boolean value)

    {
        setRunFlag(440, value);
    }

    /**
     * Gets the locale id to use when checking spelling and grammar.
     */
    public int getLocaleId()

    {
        return (Integer) getRunAttr(380);
    }

    /**
     * Sets the locale id to use when checking spelling and grammar.
     */
    public void setLocaleId(int value)

    {
        runAttrs.setRunAttr(380, value);
    }

    /**
     * Gets the language identification to be used for complex script text.
     */
    public int getLocaleIdBi()

    {
        return (Integer) getRunAttr(340);
    }

    /**
     * Sets the language identification to be used for complex script text.
     */
    public void setLocaleIdBi(int value)

    {
        runAttrs.setRunAttr(340, value);
    }

    /**
     * Gets the language identification to be used for Asian language text.
     */
    public int getLocaleIdFarEast()

    {
        return (Integer) getRunAttr(390);
    }

    /**
     * Sets the language identification to be used for Asian language text.
     */
    public void setLocaleIdFarEast(int value)

    {
        runAttrs.setRunAttr(390, value);
    }

    /**
     * Gets border properties of the specified character format.
     */
    public BorderAttribute getBorder()

    {
        BorderAttribute border;
        // Even a read creates and stores a direct attribute 360 when none is set directly. This
        // happens even if an inherited value exists. Later calls return the same instance.
        if ((border = (BorderAttribute) runAttrs.getDirectRunAttr(360)) == null)
            runAttrs.setRunAttr(360, border = new BorderAttribute(this, 360));

        return border;
    }

    public RunAttributes getShading()

    {
        RunAttributes format;
        // Same lazy creation as getBorder, under key 370.
        if ((format = (RunAttributes) runAttrs.getDirectRunAttr(370)) == null)
            runAttrs.setRunAttr(370,
                            format = new RunAttributes(this, 370));

        return format;
    }

    /**
     * Gets the character style.
     */
    public Style getCharacterStyle()

    {
        // Uses the style id stored on the run. Needs styles, which is null without a document.
        return styles.getStyleByIstds(getStyleId(), 10);
    }

    /**
     * Sets the character style.
     */
    public void setCharacterStyle(Style value)

    {
        if (value == null)
            throw new NullPointerException("value");
        // Reference comparison of owners. A style from another document's collection is rejected
        // even if it is otherwise identical.
        if (value.getOwnerContainer() != styles.getOwner())
            throw new IllegalArgumentException("This style belongs to a different document.");

        if (value.getType() != 2)
            throw new IllegalArgumentException("This style is not a character style.");

        // Only the numeric id is stored; the Style object itself is not kept.
        setStyleId(value.getStyleId());
    }

    /**
     * Specifies the style identifier. A style identifier is an integer that uniquely identifies
     * the style.
     */
    public int getStyleIdentifier()

    {
        return getCharacterStyle().getStyleIdentifier();
    }

    /**
     * Specifies the style identifier. A style identifier is an integer that uniquely identifies
     * the style.
     */
    public void setStyleIdentifier(int value)

    {
        // Goes through setCharacterStyle, so the same owner and type checks apply.
        setCharacterStyle(styles.getStyleByIdentifierOrThrow(value));
    }

    final int getStyleId()
    {
        Object value;

        // Reads only the direct attribute, not an inherited one. When absent it falls back to the
        // RunProperties2 default.
        if ((value = runAttrs.getDirectRunAttr(50)) != null)
            return (Integer) value;

        return (Integer) RunProperties2.getDefaultAttr(50);
    }

    final void setStyleId(int value)

    {
        runAttrs.setRunAttr(50, value);
    }

    final int getVerticalAlignment()

    {
        return (Integer) getRunAttr(210);
    }

    final void setVerticalAlignment(int value)

    {
        runAttrs.setRunAttr(210, value);
    }

    final String getFontName(int scriptType)

    {
        // Script 1 is far-east, 2 is complex script, 3 is ASCII, and anything else is "other".
        // Script 0 lands on "other" here, unlike getName.
        switch (scriptType) {
            case 1:
                return getNameFarEast();
            case 2:
                return getNameBi();
            case 3:
                return getNameAscii();
            default:
                return getNameOther();
        }
    }

    final int getLocaleIdForScript(int scriptType)

    {
        // Only scripts 1 and 2 have their own locale; every other value uses the default locale.
        switch (scriptType) {
            case 1:
                return getLocaleIdFarEast();
            case 2:
                return getLocaleIdBi();
            default:
                return getLocaleId();
        }
    }

    final float getEffectiveSize(boolean showHidden)

    {
        double value, internalValue = getSize();

        // Sub- and superscript scale the size by 0.62, so 10 points becomes 6.2. The float literal
        // widens to about 0.62000000477 before the final cast back to float.
        value = ((getSubscript() || getSuperscript()) ? 0.62f : 1.0f) * internalValue;

        return (float) value;
    }

    final Object getRunAttr(int attrKey)

    {
        return ShapeUtils.getRunAttr(runAttrs, attrKey);
    }

    private boolean getRunFlag(int attrKey)

    {
        return ShapeUtils.getRunFlag(runAttrs, attrKey);
    }

    private void setRunFlag(int attrKey, boolean value)

    {
        // Flags are stored as BoolExpr values rather than Boolean.
        runAttrs.setRunAttr(attrKey, BoolExpr.valueOf(value));
    }

    final Node2 getRunAttrs() {
        return runAttrs;
    }

    /**
     * These overrides forward border and shading access to the wrapped run node: direct reads,
     * inherited reads and writes.
     */
    @Override
    @Deprecated
    public Object getDirectBorderAttr(int attrKey)

    {
        return runAttrs.getDirectRunAttr(attrKey);
    }

    @Override
    @Deprecated
    public Object fetchInheritedBorderAttr(int attrKey)

    {
        return runAttrs.fetchInheritedRunAttr(attrKey);
    }

    @Override
    @Deprecated
    public void setBorderAttr(int attrKey, Object attrValue)

    {
        runAttrs.setRunAttr(attrKey, attrValue);
    }

    @Override
    @Deprecated
    public AttributeMap getAttributeMap()
    {
        return null;
    }

    @Override
    @Deprecated
    public Object fetchInheritedShadingAttr(int attrKey)

    {
        return runAttrs.fetchInheritedRunAttr(attrKey);
    }
}
