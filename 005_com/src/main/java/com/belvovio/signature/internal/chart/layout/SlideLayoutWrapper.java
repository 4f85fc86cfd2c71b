/*
 * Binds a themed shape to a presentation slide and takes its theme source from that slide's
 * layout.
 */
package com.belvovio.signature.internal.chart.layout;

public class SlideLayoutWrapper extends ThemedShape
{
    @Override
    ColorFormatExtended getThemeSource()
    {
        return ((PresentationSlide)(getThemeBinding())).getLayout();
    }
    
    SlideLayoutWrapper(PresentationSlide owner)
    {
        super(owner);
    }
}
