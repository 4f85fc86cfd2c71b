/*
 * Header and footer section tied to one slide, whose fields are built from that slide's layout.
 */
package com.belvovio.signature.internal.chart.layout;

public final class SlideLayoutSetter extends HeaderFooterSection implements ChartDataExtension {
    private final Slide slide;

    SlideLayoutSetter(Slide slide) {
        super(slide);
        this.slide = slide;
    }

    @Override
    void createField(byte field) {
        // The field code goes with the owner and the slide's layout.
        addFieldFromLayout(getOwner(), this.slide.getLayoutInternal(), field);
    }
}
