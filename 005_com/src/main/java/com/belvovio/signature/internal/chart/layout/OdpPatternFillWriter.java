package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;

/**
 * Utility class for writing pattern fills.
 */
class OdpPatternFillWriter {
    /**
     * Fill the shape with the specified pattern.
     *
     * @param patternFormat    The pattern format.
     * @param fillFormatContext The fill formatting object.
     * @param contentContext    The content writer context.
     */
    public static void fillPattern(PatternFormat patternFormat, OdpFillFormatContext fillFormatContext, OdpContentContext contentContext) {
        if (patternFormat == null)
            throw new ArgumentNullException2("patternFormat");

        if (fillFormatContext == null)
            throw new ArgumentNullException2("fillFormatContext");

        fillFormatContext.setFillOpacity(2);

        // Transparent unless both colors are fully opaque
        boolean hasTransparent = (((PatternFill) patternFormat).backColorModel().getAlpha() & 0xff) < 255;
        // Alpha is masked to 0..255, so the fill counts as transparent if either color is below
        // 255.
        hasTransparent = hasTransparent || (((PatternFill) patternFormat).foreColorModel().getAlpha() & 0xff) < 255;
        int fillArg = patternFormat.getPatternStyle();
        // The transparency flag only picks which of these two values goes to buildBlendedImage.
        int stepsAwal = (hasTransparent)
                ? 2498570
                : 137224;

        // The pattern becomes a bitmap and is then filled like any picture.
        ImagePixels imageData = PatternFill.buildBlendedImage(
                stepsAwal,
                fillArg,
                ((PatternFill) patternFormat).backColorModel().getColorValue(),
                ((PatternFill) patternFormat).foreColorModel().getColorValue());

        PictureData image = ((ImageCollection2) contentContext.getPresentation().getSlideShowSettings()).addFromImageData(imageData);

        // Needs the content context's styles to be set, as fillImage reads them.
        contentContext.fillImage(fillFormatContext, image);
    }
}
