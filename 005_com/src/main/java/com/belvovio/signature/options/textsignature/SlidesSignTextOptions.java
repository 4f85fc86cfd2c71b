/*
 * Adds slide-specific settings to text signature options: border transparency and weight,
 * background transparency, a signature implementation code and a shape type. Construction runs the
 * base defaults, then initialize replaces them with a 100 by 100 area at (1,1), a border weight of
 * 1 and new border and background colors. Opacity is stored as background transparency.
 * getOrCreateExtraOptions builds the border settings once, either from an image appearance or from
 * this object's border color and weight.
 */
package com.belvovio.signature.options.textsignature;

import com.belvovio.signature.domain.BorderSettings;
import com.belvovio.signature.domain.drawing.ImageSignature;
import com.belvovio.signature.domain.drawing.TextValueFormatter;
import com.belvovio.signature.domain.extensions.Brush;
import com.belvovio.signature.domain.interfaces.IOpacity;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Color2;
import com.belvovio.signature.internal.core.runtime.ms.types.TypeConverter;
import com.belvovio.signature.options.appearances.ImageAppearance;
import com.belvovio.signature.utils.common.Public;

public class SlidesSignTextOptions extends SignTextOptions implements IOpacity {
    private double borderTransparency;
    private double borderWeight;
    private double backgroundTransparency;
    private int signatureImplementation;
    private int shapeType;
    /**
     * Shadows the base class field. The overridden accessors below read and write only this one.
     */
    private Brush backgroundBrushStyle;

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
    public SlidesSignTextOptions() {
        // The implicit super() call has already applied the base defaults, so initialize overrides
        // them here.
        initialize();
    }

    @Public
    public SlidesSignTextOptions(String text) {
        // The base constructor sets the text, and initialize leaves it untouched.
        super(text);
        initialize();
    }

    private void initialize() {
        this.setTop(1);
        this.setLeft(1);
        // Replaces the base 0 by 0 size with 100 by 100.
        this.setHeight(100);
        this.setWidth(100);
        this.setBorderWeight(1);
        // The border takes the same known color the base uses as its foreground default. The
        // background is reassigned the base background default.
        this.setBorderColorValue(Color2.getKnownColor35());
        this.setBackgroundColorValue(Color2.getKnownColor27());
        this.setSignatureImplementation(0);
        this.setShapeType(5);
    }

    @Override
    public double getOpacity() {
        // Opacity is derived, not stored. For example, a background transparency of 0.3 gives an
        // opacity of 0.7.
        return 1 - getBackgroundTransparency();
    }

    @Override
    public void setOpacity(double opacity) {
        // setOpacity(0.25) stores a background transparency of 0.75. Border transparency is not
        // affected.
        setBackgroundTransparency(1 - opacity);
    }

    @Override
    public BorderSettings getOrCreateExtraOptions() {
        // The settings are built only on the first call. Later changes to border color or weight
        // do not reach a BorderSettings that already exists.
        if (getExtraOptions() == null) {

            setExtraOptions(new BorderSettings());

            // An ImageAppearance supplies the border through ImageSignature.applyBorder. Otherwise
            // the border comes from these options.
            if (getAppearance() != null && TypeConverter.is(getAppearance(), ImageAppearance.class)) {
                ImageSignature.applyBorder(TypeConverter.as(getAppearance(), ImageAppearance.class), getExtraOptions());
            } else {
                getExtraOptions().setBorderColor(getBorderColorValue());
                // The dash pattern here always comes from a fixed style value, not from a property
                // of these options.
                getExtraOptions().setDashPattern(TextValueFormatter.getSlidesDashPattern(6));
                // The double border weight is converted to an int through
                // TypeConverter.castToInt32 before it is stored.
                getExtraOptions().setBorderWeight(TypeConverter.castToInt32(getBorderWeight(), 14));
            }
        }
        return getExtraOptions();
    }
}
