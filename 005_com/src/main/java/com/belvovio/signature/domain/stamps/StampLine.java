/*
 * Holds the drawing settings for one text line of a stamp: height, text, font, two colours, bottom
 * indent, repeat mode, outer and inner borders, and visibility. The public Color getters and
 * setters go through e.l and e.r, while the package-level accessors read and write the stored e
 * values directly. The constructor calls initialize, which assigns every one of the ten fields, so
 * no field is left at its Java default.
 */
package com.belvovio.signature.domain.stamps;

import com.belvovio.signature.domain.BorderLine;
import com.belvovio.signature.domain.SignatureFont;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.a.drawing.e;
import com.belvovio.signature.utils.common.Public;

import java.awt.Color;

/**
 * Class representing stamp text line parameters.
 *
 */
public class StampLine {

    private int height;
    /**
     * This initial value is replaced by initialize during construction; the same holds for
     * textColorValue.
     */
    private e backgroundColorValue = new e();
    private String text;
    private SignatureFont font;
    private e textColorValue = new e();
    private int textBottomIntent;
    /**
     * Holds one of the StampTextRepeatType ints (0 None, 1 FullTextRepeat, 2
     * RepeatWithTruncation); setTextRepeatType accepts any int without checking.
     */
    private int textRepeatType;
    private BorderLine outerBorder;
    private BorderLine innerBorder;
    private boolean visible;

    /**
     * Line height
     */
    @Public
    public int getHeight() {
        return height;
    }

    @Public
    public void setHeight(int value) {
        height = value;
    }

    /**
     * Line background color
     */
    @Public
    public Color getBackgroundColor() {
        return e.l(getBackgroundColorValue());
    }

    public e getBackgroundColorValue() {
        return backgroundColorValue;
    }

    @Public
    public void setBackgroundColor(Color value) {
        setBackgroundColorValue(e.r(value));
    }

    void setBackgroundColorValue(e value) {
        backgroundColorValue = value;
    }

    /**
     * Line text
     */
    @Public
    public String getText() {
        return text;
    }

    @Public
    public void setText(String value) {
        text = value;
    }

    /**
     * Line font data
     */
    @Public
    public SignatureFont getFont() {
        return font;
    }

    @Public
    public void setFont(SignatureFont value) {
        font = value;
    }

    /**
     * Text color
     */
    @Public
    public Color getTextColor() {
        return e.l(getTextColorValue());
    }

    public e getTextColorValue() {
        return textColorValue;
    }

    @Public
    public void setTextColor(Color value) {
        setTextColorValue(e.r(value));
    }

    /**
     * Package-level and unchecked, so same-package code can store any e value, bypassing the Color
     * conversion.
     */
    void setTextColorValue(e value) {
        textColorValue = value;
    }

    /**
     * Text bottom intent
     */
    @Public
    public int getTextBottomIntent() {
        return textBottomIntent;
    }

    @Public
    public void setTextBottomIntent(int value) {
        textBottomIntent = value;
    }

    /**
     * Text repeat type
     */
    @Public
    public int getTextRepeatType() {
        return textRepeatType;
    }

    @Public
    public void setTextRepeatType(int value) {
        textRepeatType = value;
    }

    /**
     * Outer border of the line
     */
    @Public
    public BorderLine getOuterBorder() {
        return outerBorder;
    }

    @Public
    public void setOuterBorder(BorderLine value) {
        outerBorder = value;
    }

    /**
     * Inner border of the line
     */
    @Public
    public BorderLine getInnerBorder() {
        return innerBorder;
    }

    @Public
    public void setInnerBorder(BorderLine value) {
        innerBorder = value;
    }

    /**
     * Line visibility
     */
    @Public
    public boolean getVisible() {
        return visible;
    }

    @Public
    public void setVisible(boolean value) {
        visible = value;
    }

    /**
     * Ctor
     */
    @Public
    public StampLine() {
        initialize();
    }

    /**
     * Order matters wherever a getter follows a setter: the font and both borders must be assigned
     * before getFont, getOuterBorder and getInnerBorder set their properties, or those calls would
     * dereference null.
     */
    void initialize() {
        setVisible(true);
        // Defaults: height 16, font size 14.0 and bottom indent 3, with the text colour from e.fjB
        // and the background from e.fjz.
        setHeight(16);
        setBackgroundColorValue(e.fjz());
        setText(ay.Empty);
        setTextColorValue(e.fjB());
        setTextBottomIntent(3);
        setFont(new SignatureFont());
        getFont().setFontSize(14.0F);
        setOuterBorder(new BorderLine());
        // Both borders get style 0 and weight 2.0, with the colour set through setInternalColor
        // using an e value instead of a Color.
        getOuterBorder().setStyle(0);
        getOuterBorder().setInternalColor(e.fjz());
        getOuterBorder().setWeight(2.0);
        setInnerBorder(new BorderLine());
        getInnerBorder().setStyle(0);
        getInnerBorder().setInternalColor(e.fjz());
        getInnerBorder().setWeight(2.0);
        // Repeat type 0 matches StampTextRepeatType.None, so text is not repeated by default.
        setTextRepeatType(0);
    }
}
