/*
 * Captures a fixed set of fill values from either a GraphicProperties or a SlideBackgroundParser
 * and exposes them through read-only getters. Both constructors read the same seven getters in the
 * same order, so the two sources map onto the fields the same way.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.GraphicProperties;
import com.belvovio.signature.internal.odf.text.SlideBackgroundParser;

// Fill format data taken either from graphic properties or from drawing page properties
class OdpFillFormatData {
    private final String color;
    private final int transparency;
    private final String gradientStart;
    private final String gradientEnd;
    private final String pattern;
    private final String bitmapUrl;
    private final int angle;

    /**
     * Copies each value once, pairing each field with the owner getter on its line; for example,
     * color comes from getFillImageName and angle from getFillImageRefPoint. Later changes on the
     * owner do not show here. A null argument throws a NullPointerException on the first call.
     */
    public OdpFillFormatData(GraphicProperties properties) {
        color = properties.getFillImageName();
        transparency = properties.getRepeatStyle();
        gradientStart = properties.getFillImageWidth();
        gradientEnd = properties.getFillImageHeight();
        pattern = properties.getFillImageRefPointX();
        bitmapUrl = properties.getFillImageRefPointY();
        angle = properties.getFillImageRefPoint();
    }

    public OdpFillFormatData(SlideBackgroundParser properties) {
        color = properties.getFillImageName();
        transparency = properties.getRepeatStyle();
        gradientStart = properties.getFillImageWidth();
        gradientEnd = properties.getFillImageHeight();
        pattern = properties.getFillImageRefPointX();
        bitmapUrl = properties.getFillImageRefPointY();
        angle = properties.getFillImageRefPoint();
    }

    public final String getColor() {
        return color;
    }

    public final int getTransparency() {
        return transparency;
    }

    public final String getGradientStart() {
        return gradientStart;
    }

    public final String getGradientEnd() {
        return gradientEnd;
    }

    public final String getPattern() {
        return pattern;
    }

    public final String getBitmapUrl() {
        return bitmapUrl;
    }

    public final int getAngle() {
        return angle;
    }
}
