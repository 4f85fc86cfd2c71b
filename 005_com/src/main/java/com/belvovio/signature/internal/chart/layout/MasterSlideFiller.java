/*
 * Fills a layout collection from an ODF master page by copying the page name, applying its draw
 * style and rendering every shape, then calls finishLayout.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.MasterPage;
import com.belvovio.signature.internal.odf.text.NamedChoice;

class MasterSlideFiller
{
    public static void fillMasterSlide(LayoutCollection target, MasterPage source, PresentationContext context)
    {
        target.setName(source.getName());
        target.getSlideData().getSlideInfo().setName(source.getName());
        ParagraphStyleApplier.applyTo(target, source.getDrawStyleName(), context);

        // Set before any shape is rendered, so the rendering runs with this target as the current
        // slide.
        context.setCurrentSlide(new SlideContext(target, null));

        for (NamedChoice choice : source.getShapes())
            OdpShapeDeserializer.renderShape((ShapeCollection) target.getShapes(), choice, context);

        target.finishLayout();
    }
}
