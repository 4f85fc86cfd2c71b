/*
 * Trendline line style that builds its layout from the context style via StyleTable.buildWithWidth
 * and interpolates line stops from the frame's formats.
 */
package com.belvovio.signature.internal.fields;

final class TrendlineFormat extends ShapeStyleBase
{
    TrendlineFormat(ChartStyle context)
    {
        super(context);
        setStyle(new ElementLayout(StyleTable.buildWithWidth(context.getStyle()), null, null));
    }

    @Override
    final GradientStop getLineStop(int offset)
    {
        return interpolateStop(offset, getStyle().getFrame().getFormats());
    }
}
