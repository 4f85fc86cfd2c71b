/*
 * Copies a SolidFill onto a FillFormatContext. The fill type chooses the code passed to setAngle.
 * Solid fills also get a hex colour string and, when not fully opaque, a percentage derived from
 * alpha. Gradient, pattern and picture fills are handed to GradientFillRenderer,
 * OdpPatternFillWriter and PictureFillConverter with the same target and context.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.common.util.TypeHelper;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;

class FillFormatWriter {

    public static void apply(
        SolidFill fillParamSources,
        FillFormatContext fillFormatContext,
        OdpContentContext context)
    {
        // Only source and target are checked. The context is forwarded as given, and only the
        // gradient, pattern and picture branches use it.
        if (fillParamSources == null)
            throw new ArgumentNullException2("fillParamSources");

        if (fillFormatContext == null)
            throw new ArgumentNullException2("fillFormatContext");

        applyFill(fillParamSources, fillFormatContext, context);
    }

    private static void applyFill(
        SolidFill source,
        FillFormatContext target,
        OdpContentContext styleContext)
    {
        // A fill type not listed below, such as 5, leaves the target untouched.
        switch (source.getFillType()) {

            case 1:
                target.setAngle(2);
                target.setPatternName(DataUtils.toHexString(ArgbColor.fromColor(source.getSolidFillColor()).copyOf()));
                // Example: alpha 128 gives 128 * 100 / 255 = 50.196, which rounds to 50, so 50 is
                // written. Alpha 255 skips this step and leaves the blip id unset.
                if (TypeHelper.asInt(ArgbColor.fromColor(source.getSolidFillColor()).getAlpha(), 6) < 255) {
                    int transparency = TypeHelper.asInt(MathUtils.roundToEven((TypeHelper.asInt(ArgbColor.fromColor(source.getSolidFillColor()).getAlpha(), 6) * 100) / 255.0f), 14);
                    target.setBlipId(DataUtils.formatPercentInt(transparency));
                }
                break;

            case 2:
                target.setAngle(4);
                GradientFillRenderer.render(source.getGradientFill(), target, styleContext);
                break;

            case 3:
                target.setAngle(3);
                OdpPatternFillWriter.fillPattern(source.getPatternFill(), target, styleContext);
                break;

            case 4:
                // Pattern and picture fills share code 3; only the delegate differs.
                target.setAngle(3);
                PictureFillConverter.applyFillFormat(source.getBlipFill(), target, styleContext);
                break;

            // Types -1 and 0 only set code 1.
            case -1:
            case 0:
                target.setAngle(1);
                break;
        }
    }
}
