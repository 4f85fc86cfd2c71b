/*
 * Exports the layouts of one source master as ODF master pages. copyLayouts renames the master
 * from its index, then visits each of its nodes and keeps only those that some layout slide of the
 * presentation references together with this same master, which isLinkedTo checks by reference
 * identity. For each kept node it creates a master-page element under parent and gives it a fresh
 * draw style whose page properties set the page number, date, footer and header display flags to
 * 0. It then converts the node's background fill into that style and copies the master's shapes,
 * when the layout shows them, followed by the node's own shapes.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.DocumentStylesElement;
import com.belvovio.signature.internal.odf.text.MasterPage;
import com.belvovio.signature.internal.odf.text.MasterStylesParser;
import com.belvovio.signature.internal.odf.text.SlideBackgroundParser;
import com.belvovio.signature.internal.odf.text.StyleElement;
import com.belvovio.signature.internal.chart.layout.formats.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.StringExtensions;

class LayoutCopier2
{
    public static void copyLayouts(LayoutCollection sourcePresentation, MasterStylesParser parent,
                                   DocumentStylesElement mediator, PageStyleContext styleContext,
                                   OdpStyleRegistry styleLookup)
    {
        // The rename must come before the loop because each page name is built from it: with index
        // 3 the master becomes MasterSlide_3, and a node named Title then gives the page name
        // MasterSlide_3_Title.
        sourcePresentation.setName(StringExtensions.format("MasterSlide_{0}",
                TypeHelper.intToString(sourcePresentation.getIndexHolder().getIndex())));

        for (SmartArtNode node : (Iterable<SmartArtNode>) sourcePresentation.getNodes())
        {
            // Nodes that no layout slide points at are skipped, so an unused layout produces no
            // master page.
            if (!isLinkedTo(sourcePresentation, node, styleContext))
                continue;

            MasterPage targetPage = (MasterPage) parent.getDelegate().createItem("master-page").asElement();
            targetPage.setPageLayoutName(styleContext.getPageKey());
            targetPage.setName(StringExtensions.format("{0}_{1}", sourcePresentation.getName(), node.getName()));

            // Write background
            StyleElement styleHandler = styleContext.createStyle();
            targetPage.setDrawStyleName(styleHandler.getStyleName());

            // initDrawingProperties sets display* to false
            initDrawingProperties(styleHandler);

            // Append background definition depends on current slide layout
            applyBackground(node, styleHandler, styleLookup.getDocument());

            // The cast assumes every linked node is a LayoutSlide, and any other node type fails
            // here with a ClassCastException. The master's shapes are written before the node's
            // own shapes.
            if (((LayoutSlide) node).getShowMasterShapes())
                ShapeCopier.copyShapes(sourcePresentation.getShapes(), targetPage.getDelegate(), styleLookup);

            ShapeCopier.copyShapes(node.getShapes(), targetPage.getDelegate(), styleLookup);
        }
    }

    private static void initDrawingProperties(StyleElement styleHandler)
    {
        SlideBackgroundParser props = (SlideBackgroundParser) styleHandler.getDelegate().createItem("drawing-page-properties").asElement();
        props.setDisplayPageNumber((byte) 0);
        props.setDisplayDateTime((byte) 0);
        props.setDisplayFooter((byte) 0);
        props.setDisplayHeader((byte) 0);
    }

    private static void applyBackground(SmartArtNode node, StyleElement styleHandler, OdpContentContext odpContext)
    {
        NodeStyle style = node.getStyle();

        // A style type of -1 sends the lookup to the style of the node's properties instead. When
        // properties is null, the node's own style is kept.
        if (style.getType() == -1 && node.getProperties() != null)
            style = node.getProperties().getStyle();

        SlideBackgroundParser props = (SlideBackgroundParser) styleHandler.getDelegate().createItem("drawing-page-properties").asElement();
        FillFormat4 fill = (FillFormat4) style.getFill();
        FillConverter.convert(fill.getLineFormat(), new OdpFillFormatContext(props), odpContext);
    }

    private static boolean isLinkedTo(LayoutCollection lc, SmartArtNode node, PageStyleContext styleContext)
    {
        // A linear scan over all layout slides that compares by reference, returns on the first
        // match and yields false for an empty list.
        for (SlideEntry base : styleContext.getDocument().getPresentation().getLayoutSlides())
        {
            PresentationSlide slide = (PresentationSlide) base;

            if (slide.getSourceLayout() == lc && slide.getLayoutInternal() == node)
                return true;
        }

        return false;
    }
}
