/*
 * Trendline label styles, choosing effect-based or plain label styles for the context style
 * depending on hasEffects.
 */
package com.belvovio.signature.internal.fields;

final class TrendlineLabel extends AxisLabelStyles
{
    TrendlineLabel(ChartStyle context)
    {
        super(context);
        setStyles(hasEffects() ? EffectLabelStyles.getStyleFor(context.getStyle()) : PlainLabelStyles.getStyleFor(context.getStyle()));
    }
}
