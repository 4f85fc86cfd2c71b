/*
 * Translates OpenDocument fill settings onto a PictureFill. It chooses the target fill type from
 * the source's fill code and sets it, then hands the matching sub-format to a dedicated converter
 * or, for solid colors, to the local color-and-alpha helper. Graphic properties cover every fill
 * kind, while page backgrounds handle only solid and picture fills.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.c.a.s.i.odf.GraphicProperties;
import com.belvovio.signature.internal.odf.text.SlideBackgroundParser;

class FillFormatConverter {
    public static void applyGraphicProperties(PictureFill fillFormat, GraphicProperties graphicProperties, PresentationContext context) {
        if (fillFormat == null)
            throw new ArgumentNullException("fillFormat");
        if (graphicProperties == null)
            throw new ArgumentNullException("graphicProperties");

        // Source kinds map to fill types as 3 to picture (4), 4 to gradient (2), 5 to pattern (3),
        // 2 to solid (1) and 1 to none (0); kind 0 leaves the fill untouched, and any other code
        // throws ArgumentOutOfRangeException.
        switch (graphicProperties.getFillKind()) {
            case 3:
                fillFormat.setFillType((byte) 4);
                // The fill type is set before the picture converter fills in the sub-format, which
                // it receives cast to PictureFillFormat4.
                PictureFillConverter.applyPictureFill((PictureFillFormat4)fillFormat.getPictureBlip(), new OdpFillFormatData(graphicProperties), context);
                break;
            case 4:
                fillFormat.setFillType((byte) 2);
                GradientFillConverter.applyGradientFill((GradientFill4)fillFormat.getPictureTile(), graphicProperties, context);
                break;
            case 5:
                fillFormat.setFillType((byte) 3);
                PatternFillApplier.applyPatternFill((PatternFormat2)fillFormat.getPictureStretch(), graphicProperties, context);
                break;
            case 2:
                applyColorWithAlpha(fillFormat, graphicProperties.getColorValue(), graphicProperties.getAlphaValue());
                break;
            case 1:
                fillFormat.setFillType((byte) 0);
                break;
            case 0:
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    public static void applyPageProperties(PictureFill fillFormat, SlideBackgroundParser background, PresentationContext context) {
        if (fillFormat == null)
            throw new ArgumentNullException("fillFormat");
        if (background == null)
            throw new ArgumentNullException("pagePropertiesContent");

        // Only solid (2) and picture (3) backgrounds change the fill; every other code leaves it
        // as it was and does not throw.
        switch (background.getFillType()) {
            case 2:
                applyColorWithAlpha(fillFormat, background.getFillColor(), background.getOpacity());
                break;
            case 3:
                fillFormat.setFillType((byte) 4);
                PictureFillConverter.applyPictureFill((PictureFillFormat4)fillFormat.getPictureBlip(), new OdpFillFormatData(background), context);
                break;
            default:
                break;
        }
    }

    private static void applyColorWithAlpha(PictureFill fillFormat, String fillColor, String fillAlpha) {
        // The color is stored first without any alpha, so a missing or out-of-range alpha still
        // leaves the parsed color as the solid fill.
        fillFormat.setFillType((byte) 1);

        ((SolidColorFormat) fillFormat.getPictureColor()).setColor(DataUtils.parseColor(fillColor).copyOf());

        if (!DataUtils.hasText(fillAlpha))
            return;

        // Alpha is applied only for parsed values from 0 to 99; for example, 50 goes through
        // withAlpha, while 100 or a negative value keeps the color set above.
        final int alpha = DataUtils.parseIntPercent(fillAlpha);
        if ((alpha < 100) && (alpha >= 0)) {
            ((SolidColorFormat) fillFormat.getPictureColor()).setColor(DataUtils.withAlpha(((SolidColorFormat) fillFormat.getPictureColor()).getColorValue().copyOf(), alpha).copyOf());
        }
    }
}
