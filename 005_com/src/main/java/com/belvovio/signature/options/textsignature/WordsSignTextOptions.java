/*
 * Adds word-processing settings to text signature options: border dash style, transparency and
 * weight, background transparency, signature implementation, form text field title and type, and a
 * shape type. Construction applies the base defaults, then initialize places a 100 by 100 area at
 * (10,10) with a border weight of 1 and zero transparencies. Opacity maps to background
 * transparency. The separate border and background opacity getters pass their values through
 * ImageSignature.clampOpacity. getOrCreateExtraOptions builds the border settings once and uses
 * the chosen dash style when there is no image appearance.
 */
package com.belvovio.signature.options.textsignature;

import com.belvovio.signature.domain.BorderSettings;
import com.belvovio.signature.domain.drawing.ImageSignature;
import com.belvovio.signature.domain.drawing.TextValueFormatter;
import com.belvovio.signature.domain.extensions.Brush;
import com.belvovio.signature.domain.interfaces.IOpacity;
import com.belvovio.signature.internal.core.runtime.ms.types.TypeConverter;
import com.belvovio.signature.options.appearances.ImageAppearance;
import com.belvovio.signature.utils.common.Public;

public class WordsSignTextOptions extends SignTextOptions implements IOpacity {

    private int borderDashStyle;
    private double borderTransparency;
    private double borderWeight;
    private double backgroundTransparency;
    private int signatureImplementation;
    private String formTextFieldTitle;
    private int formTextFieldType;
    private int shapeType;
    /**
     * Shadows the base class field. The overridden accessors below read and write only this one.
     */
    private Brush backgroundBrushStyle;

    @Public
    public int getBorderDashStyle() {
        return borderDashStyle;
    }

    @Public
    public void setBorderDashStyle(int borderDashStyle) {
        this.borderDashStyle = borderDashStyle;
    }

    @Public
    public double getBorderTransparency() {
        return borderTransparency;
    }

    @Public
    public void setBorderTransparency(double borderTransparency) {
        this.borderTransparency = borderTransparency;
    }

    @Public
    public double getBorderWeight() {
        return borderWeight;
    }

    @Public
    public void setBorderWeight(double borderWeight) {
        this.borderWeight = borderWeight;
    }

    @Public
    public double getBackgroundTransparency() {
        return backgroundTransparency;
    }

    @Public
    public void setBackgroundTransparency(double backgroundTransparency) {
        this.backgroundTransparency = backgroundTransparency;
    }

    @Public
    public int getSignatureImplementation() {
        return signatureImplementation;
    }

    @Public
    public void setSignatureImplementation(int signatureImplementation) {
        this.signatureImplementation = signatureImplementation;
    }

    @Public
    public String getFormTextFieldTitle() {
        return formTextFieldTitle;
    }

    @Public
    public void setFormTextFieldTitle(String formTextFieldTitle) {
        this.formTextFieldTitle = formTextFieldTitle;
    }

    @Public
    public int getFormTextFieldType() {
        return formTextFieldType;
    }

    @Public
    public void setFormTextFieldType(int formTextFieldType) {
        this.formTextFieldType = formTextFieldType;
    }

    @Public
    public int getShapeType() {
        return shapeType;
    }

    @Public
    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

    @Override
    @Public
    public Brush getBackgroundBrushStyle() {
        return backgroundBrushStyle;
    }

    @Override
    @Public
    public void setBackgroundBrushStyle(Brush backgroundBrushStyle) {
        this.backgroundBrushStyle = backgroundBrushStyle;
    }

    @Public
    public WordsSignTextOptions() {
        // The implicit super() call has already applied the base defaults, so initialize overrides
        // them here.
        initialize();
    }

    @Public
    public WordsSignTextOptions(String text) {
        // The base constructor sets the text, and initialize leaves it untouched.
        super(text);
        initialize();
    }

    private void initialize() {
        // Both transparencies start at 0, so both opacity getters start at 1. The implementation
        // and form field type are 0 and the shape type is 1. formTextFieldTitle stays null.
        this.setBorderDashStyle(0);
        this.setBorderTransparency(0);
        this.setBorderWeight(1);
        this.setBackgroundTransparency(0);
        this.setLeft(10);
        this.setTop(10);
        this.setHeight(100);
        this.setWidth(100);
        this.setSignatureImplementation(0);
        this.setFormTextFieldType(0);
        this.setShapeType(1);
    }

    @Override
    public double getOpacity() {
        // Derived from background transparency, so 0.2 gives 0.8. Unlike getBackgroundOpacity,
        // this value does not go through clampOpacity.
        return (1 - getBackgroundTransparency());
    }

    @Override
    public void setOpacity(double opacity) {
        // setOpacity(0.4) stores a background transparency of 0.6. Border transparency is not
        // affected.
        setBackgroundTransparency(1 - opacity);
    }

    @Override
    public BorderSettings getOrCreateExtraOptions() {
        // The settings are built only on the first call. Later changes to border style, color or
        // weight do not reach a BorderSettings that already exists.
        if (getExtraOptions() == null) {

            setExtraOptions(new BorderSettings());

            // An ImageAppearance supplies the border through ImageSignature.applyBorder. Otherwise
            // the border comes from these options.
            if (getAppearance() != null && TypeConverter.is(getAppearance(), ImageAppearance.class)) {
                ImageSignature.applyBorder(TypeConverter.as(getAppearance(), ImageAppearance.class), getExtraOptions());
            } else {
                getExtraOptions().setBorderColor(getBorderColorValue());
                // Unlike the Slides options, the dash pattern follows the borderDashStyle
                // property.
                getExtraOptions().setDashPattern(TextValueFormatter.getWordsDashPattern(getBorderDashStyle()));
                // The double border weight is converted to an int through
                // TypeConverter.castToInt32 before it is stored.
                getExtraOptions().setBorderWeight(TypeConverter.castToInt32(getBorderWeight(), 14));
            }
        }
        return getExtraOptions();
    }

    public double getBorderOpacity() {
        // Border opacity is 1 minus border transparency, so 0.25 gives 0.75. That value then goes
        // through ImageSignature.clampOpacity.
        return ImageSignature.clampOpacity(1 - getBorderTransparency());
    }

    public double getBackgroundOpacity() {
        // Computed the same way as getBorderOpacity, but from background transparency.
        return ImageSignature.clampOpacity(1 - getBackgroundTransparency());
    }
}
