/*
 * Text style whose package-level constructor hands the format objects to the base class and then
 * copies font height, minimal kerning size, escapement, spacing and both language ids from the
 * shared defaultInstance, which the empty private constructor builds.
 */
package com.belvovio.signature.internal.chart.layout;

class DefaultTextStyle extends TextStyleBase implements ChartMarker {
    static final DefaultTextStyle defaultInstance = new DefaultTextStyle();


    DefaultTextStyle(IChartElement markerAttributeOwner, LineFormat5 primaryLineFormat, FillFormat4 primaryFill, LineFormat5 secondaryLineFormat, FillFormat4 secondaryFill,
                            EffectFormat primaryEffect, SolidColorFormat secondaryEffect, IndexedLongProperty index) {
        super(markerAttributeOwner, primaryLineFormat, primaryFill, secondaryLineFormat, secondaryFill, primaryEffect, secondaryEffect, index);
        // Every instance made here therefore starts with the same font metrics and languages as
        // defaultInstance, whatever the formats passed in.
        fontHeight = defaultInstance.getFontHeight();
        kerningMinSize = defaultInstance.getKerningMinimalSize();
        escapement = defaultInstance.getEscapement();
        spacing = defaultInstance.getSpacing();
        languageId = defaultInstance.getLanguageId();
        alternativeLanguageId = defaultInstance.getAlternativeLanguageId();
    }

    private DefaultTextStyle()
    {

    }
}
