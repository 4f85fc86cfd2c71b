/*
 * Turns colours black or white by a brightness cutoff taken from ThresholdSettings. Image and
 * canvas rendering both first apply a FixedTypeEffect attached to the same document. For images
 * the cutoff is then written to the image adjustments, and for canvas items the base class
 * handling follows. Brush colours are mapped by brightness while their alpha is kept.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.ArgbColor;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.common.ImageAttributes;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.common.SolidBrush;

final class ThresholdEffect extends BaseEffectVisitor
{
    private ThresholdSettings settings;

    public ThresholdEffect(ThresholdSettings settings, FontResolver document)
    {
        super(document);
        this.settings = settings;
    }

    @Override
    public final void applyEffect(ImageAttributes recolor, int height, RenderContext context)
    {
        ShapeUtils.attach((new FixedTypeEffect()), document).applyEffect(recolor, height, context);
        // This runs after the fixed-type effect on the same attributes, and the value passed is
        // the setting minus 0.01, e.g. 0.5 becomes 0.49.
        recolor.getAdjustments().setThreshold((float)settings.getThreshold() - 0.01F);
    }

    @Override
    public final void applyToCanvas(EmfPlusPathData item, RenderContext context)
    {
        ShapeUtils.attach((new FixedTypeEffect()), document).applyToCanvas(item, context);
        super.applyToCanvas(item, context);
    }

    @Override
    protected final SolidBrush transformPaint(SolidBrush hqbrush, RenderContext context)
    {

        // The fractional threshold is scaled to 0–255 and truncated, e.g. 0.5 gives 127, so
        // brightness 126 turns black and 127 turns white.
        int i = MathHelper.truncateToInt(255.0D * settings.getThreshold());
        ArgbColor brush = hqbrush.getColor();
        // Colors below the threshold turn black, all others white; alpha is kept.
        if (brush.getBrightness() < i)
        {
            brush = new ArgbColor(brush.getAlpha(), 0, 0, 0);
        }
        else
        {
            brush = new ArgbColor(brush.getAlpha(), 255, 255, 255);
        }
        return new SolidBrush(brush);
    }

    @Override
    public final int getOrder()
    {
        // Returns the fixed ordering value 1 for this effect.
        return 1;
    }
}
