package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.FontScheme2;

class ShapeBinder
{
    /**
     * The scheme's minor font is read from the source's minor font, and major from major. saveFromShape
     * maps them the same way, so a round trip keeps each font in its slot. A null source
     * changes nothing.
     */
    public static void applyToShape(TypefaceSet fontScheme, FontScheme2 fonts) {
        if (fonts != null) {
            ChartFormatMapper.readChartFormat(fontScheme.getMinorFont(), fonts.getMinorFont());
            ChartFormatMapper.readChartFormat(fontScheme.getMajorFont(), fonts.getMajorFont());
            ((FontScheme)fontScheme).getEntries().setShapeRef(fonts.getExtLst());
            fontScheme.setName(fonts.getName());
        }
    }

    public static void saveFromShape(TypefaceSet fonts, FontScheme2 container) {
        ChartFormatMapper.writeChartFormat(fonts.getMinorFont(), container.getMinorFont());
        ChartFormatMapper.writeChartFormat(fonts.getMajorFont(), container.getMajorFont());
        container.getExtLstSetter().set(((FontScheme)fonts).getEntries().getShapeRef());
        container.setName(fonts.getName());
    }

    /**
     * A null scheme returns without calling the factory.
     */
    public static void applyFromHolder(TypefaceSet fontScheme, FontScheme2.FontSchemeFactory container) {
        if (fontScheme != null) {
            saveFromShape(fontScheme, container.createFontScheme());
        }
    }
}
