package com.belvovio.signature.options.textsignature;

import com.belvovio.signature.domain.BorderSettings;
import com.belvovio.signature.domain.drawing.ImageSignature;
import com.belvovio.signature.domain.extensions.Brush;
import com.belvovio.signature.domain.interfaces.IOpacity;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Color2;
import com.belvovio.signature.internal.compat.runtime.ms.lang.TypeConverter;
import com.belvovio.signature.options.appearances.ImageAppearance;
import com.belvovio.signature.utils.common.Public;

import java.awt.Color;

/**
 * PDF text signature options. Unlike the cells and images variants, opacity is stored directly
 * instead of being derived from background transparency.
 */
public class PdfSignTextOptions extends SignTextOptions implements IOpacity

{
    /**
     * initialize does not set this field, so until setBorderColor is called the border color is
     * this empty Color2.
     */
    private Color2 borderColorData = new Color2();

    /**
     * Gets BorderColor
     */
    @Override
    @Public
    public Color getBorderColor() {
        return Color2.toNativeColor(getBorderColorData());
    }

    Color2 getBorderColorData() {
        return borderColorData;
    }

    /**
     * Sets BorderColor.
     */
    @Override
    @Public
    public void setBorderColor(Color value) {
        setBorderColorData(Color2.fromNativeColor(value));
    }

    void setBorderColorData(Color2 value) {
        borderColorData = value;
    }

    /**
     * Gets Opacity.
     * Get image opacity. The values from 0 (transparent) to 1(visible) are allowed.
     */
    @Override
    @Public
    public double getOpacity() {
        // The value is returned as stored, with no conversion or range check. It defaults to 1.0
        // in initialize.
        return opacity;
    }

    /**
     * Sets Opacity.
     * Sets image opacity. The values from 0 (transparent) to 1(visible) are allowed.
     *
     * @param value The Opacity
     **/
    @Override
    @Public
    public void setOpacity(double value) {
        opacity = value;
    }

    private double opacity;
    private int signatureId;

    /**
     * Gets SignatureId
     */
    @Public
    public int getSignatureID() {
        return signatureId;
    }

    /**
     * Sets SignatureId
     *
     * @param value The SignatureId
     */
    @Public
    public void setSignatureID(int value) {
        signatureId = value;
    }

    private int signatureImplementation;

    /**
     * Gets SignatureImplementations
     */
    @Public
    public int getSignatureImplementation() {
        return signatureImplementation;
    }

    /**
     * Sets SignatureImplementations
     *
     * @param value The SignatureImplementations
     */
    @Public
    public void setSignatureImplementation(int value) {
        signatureImplementation = value;
    }

    private String formTextFieldTitle;

    /**
     * Gets FormTextFieldTitle
     */
    @Public
    public String getFormTextFieldTitle() {
        return formTextFieldTitle;
    }

    /**
     * Sets FormTextFieldTitle
     *
     * @param value The FormTextFieldTitle
     */
    @Public
    public void setFormTextFieldTitle(String value) {
        formTextFieldTitle = value;
    }

    private int formTextFieldType;

    /**
     * Gets FormTextFieldType
     */
    @Public
    public int getFormTextFieldType() {
        return formTextFieldType;
    }

    /**
     * Sets FormTextFieldType
     *
     * @param value The FormTextFieldType
     */
    @Public
    public void setFormTextFieldType(int value) {
        formTextFieldType = value;
    }

    private Brush backgroundBrush;

    /**
     * Gets or sets BackgroundBrushStyle
     *
     * @return The backgroundBrushStyle
     **/
    @Override
    @Public
    public Brush getBackgroundBrushStyle() {
        return this.backgroundBrush;
    }

    /**
     * Sets BackgroundBrushStyle
     *
     * @param backgroundBrush The BackgroundBrushStyle
     **/
    @Override
    @Public
    public void setBackgroundBrushStyle(Brush backgroundBrush) {
        this.backgroundBrush = backgroundBrush;
    }

    /**
     * Initializes a new instance of the PdfSignTextOptions class
     */
    @Public
    public PdfSignTextOptions() {
        initialize();
    }

    /**
     * Initializes a new instance of the PdfSignTextOptions class
     *
     * @param text The text
     */
    @Public
    public PdfSignTextOptions(String text) {
        super(text);
        initialize();
    }

    /**
     * Initializes a new instance of the PdfSignTextOptions class
     *
     * @param text   The text
     * @param left   The left point
     * @param top    The top point
     * @param width  The width
     * @param height The height
     */
    @Public
    public PdfSignTextOptions(String text, int left, int top, int width, int height) {
        // The position is set before initialize. initialize does not touch left, top, width or
        // height, so these values are kept.
        super(text);
        setLeft(left);
        setTop(top);
        setWidth(width);
        setHeight(height);
        initialize();
    }

    /**
     * Initializes this instance and sets default parameters
     */
    void initialize() {
        // Sets the defaults: page 1, opacity 1.0, signature id 0, both alignments 0,
        // implementation 0 and form field type 0. Any alignment the base constructor set is
        // replaced here.
        setDocumentPageNumber(1);
        setOpacity(1.0);
        setSignatureID(0);
        setVerticalAlignment(0);
        setHorizontalAlignment(0);
        setSignatureImplementation(0);
        setFormTextFieldType(0);
    }

    /**
     * Gets extra signature options.
     * Creates the border settings on first use and fills them from an image appearance if one is set.
     */
    @Override
    public BorderSettings getOrCreateExtraOptions() {
        // Border settings are built once and then cached. Without an image appearance they stay
        // empty, and the border color of these options is not copied into them.
        if (getExtraOptions() == null) {
            setExtraOptions(new BorderSettings());
            if ((getAppearance() != null) && TypeConverter.is(getAppearance(), ImageAppearance.class)) {
                ImageSignature.applyBorder(TypeConverter.as(getAppearance(), ImageAppearance.class),
                        getExtraOptions());
            }
        }
        return getExtraOptions();
    }
}
