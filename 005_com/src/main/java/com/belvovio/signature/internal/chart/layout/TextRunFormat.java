package com.belvovio.signature.internal.chart.layout;

import java.awt.Color;

/**
 * <p>Represents the format of a portion of text.</p>
 */
public interface TextRunFormat {
    /**
     * <p>Returns the line format properties.</p>

     */
    LineFormat4 getLineFormat();

    /**
     * <p>The solid fill of a text string.</p>

     */
    SolidFill getSolidFill();

    /**
     * <p>Represents a collection of effect format objects.</p>

     */
    EffectFormats getEffectFormats();

    /**
     * <p>Returns highlight color of a text string.</p>

     */
    Color getHighlightColor();

    /**
     * <p>Returns line format properties for underline text.</p>

     */
    LineFormat4 getUnderlineLineFormat();

    /**
     * <p>Returns the text underline fill format properties.</p>

     */
    SolidFill getUnderlineFillFormat();

    /**
     * <p>Returns property that specifies the presence of bold formatting.</p>

     */
    boolean getFontBold();

    /**
     * <p>Returns property that specifies the presence of italic formatting.</p>

     */
    boolean getFontItalic();

    /**
     * <p>Returns Kumimoji property of a text string.</p>

     */
    boolean getKumimoji();

    /**
     * <p>Returns NormalizeHeight property of a text string.</p>

     */
    boolean getNormaliseHeight();

    /**
     * <p>Returns property that specifies whether proofing is disabled for the text.</p>

     */
    boolean getProofDisabled();

    /**
     * <p>Gets underline type for text.</p>

     */
    byte getFontUnderline();

    /**
     * <p>Returns the text cap type.</p>

     */
    byte getTextCapType();

    /**
     * <p>Returns the strikethrough type.</p>

     */
    byte getStrikethroughType();

    /**
     * <p>Returns the SmartTagClean property.</p>

     */
    boolean getSmartTagClean();

    /**
     * <p>Represents is line underline hard-coded into text</p>

     */
    boolean isHardUnderlineLine();

    /**
     * <p>Represents is fill underline hard-coded into text</p>

     */
    boolean isHardUnderlineFill();

    /**
     * <p>Returns the font size of the current text string</p>

     */
    float getFontHeight();

    /**
     * <p>Represents Latin font of text portion</p>

     */
    FontSettings2 getLatinFont();

    /**
     * <p>Represents East Asian script font of text portion.</p>

     */
    FontSettings2 getEastAsianFont();

    /**
     * <p>Represents Complex Script font of text portion.</p>

     */
    FontSettings2 getComplexScriptFont();

    /**
     * <p>Represents Symbol font of text portion</p>

     */
    FontSettings2 getSymbolFont();

    /**
     * <p>Get Escapement of text portion</p>

     */
    float getEscapement();

    /**
     * <p>Gets minimal font size for kerning</p>
     */
    float getKerningMinimalSize();

    /**
     * <p>Gets the primary language ID of the text run.</p>
     */
    String getLanguageId();

    /**
     * <p>Gets the alternative language ID of the text run.</p>
     */
    String getAlternativeLanguageId();

    /**
     * <p>Gets spacing between characters</p>
     */
   float getSpacing();
}
