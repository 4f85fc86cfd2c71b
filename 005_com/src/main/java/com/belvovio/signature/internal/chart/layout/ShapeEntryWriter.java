/*
 * Fills a SmartArtNode from an ODF master page by copying its name and draw-style properties,
 * making the node the presentation context's current slide, and then rendering each of the page's
 * shapes into the node's shape collection.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.MasterPage;
import com.belvovio.signature.internal.odf.text.NamedChoice;

class ShapeEntryWriter
{
    public static void writeShapeEntry(SmartArtNode node, MasterPage masterPage, PresentationContext presentationContext)
    {
        node.setName(masterPage.getName());
        PropertyWriter.writeProperties(node, masterPage.getDrawStyleName(), presentationContext);

        SlideContext slideCtx = new SlideContext((BaseSlide) node, null);
        presentationContext.setCurrentSlide(slideCtx);

        for (NamedChoice shapeChoice : masterPage.getShapes())
        {
            OdpShapeDeserializer.renderShape((ShapeCollection5) node.getFillFormat2(), shapeChoice, presentationContext);
        }
    }
}
