/*
 * Moves a chart title between a document title element and a ChartOverlay, in both directions.
 * applyShapeProperties reads an existing title into the overlay, and readShapeProperties builds a
 * new title from the overlay through the title's factories. Both cast the overlay to ShapeFrame to
 * reach its TextFrameContext. That context carries the title's extension list across as its frame
 * layout. Shape, layout and text are handed to ShapeApplier, LayoutApplier and
 * TextElementConverter in the same order each way.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

class ShapeConverter {
    public static void applyShapeProperties(ChartOverlay overlay,
            com.belvovio.signature.internal.odf.text.ChartTitle title, ResourceCache resources) {
        // A null title leaves the overlay untouched.
        if (title == null)
            return;

        TextFrameContext frameContext = ((ShapeFrame) overlay).getBounds();

        // Set when the major application version is 12 or lower.
        int overlayFlag = 0;
        String appVersion = ((ExtendedDocumentProperties) resources.getContext().getDocumentProperties()).getAppVersion();
        // Only the part before the first dot is parsed. For example, "12.0000" gives 12 and sets
        // the flag, "16.0" leaves it 0, and a first part that fails to parse throws
        // FormatException2, which is swallowed and also leaves it 0.
        if (!com.belvovio.signature.internal.chart.layout.drawing.ms.System.StringUtils.isNullOrEmpty(appVersion)) {
            String[] parts = com.belvovio.signature.internal.chart.layout.drawing.ms.System.StringUtils.split(appVersion, '.');
            if (parts.length > 0)
                try {
                    if (com.belvovio.signature.internal.chart.layout.drawing.ms.System.Int32Helper.parseInt(parts[0]) <= 12)
                        overlayFlag = 1;
                } catch (com.belvovio.signature.internal.animation.exceptions.FormatException2 e) {
                    // Do nothing
                }
        }

        boolean isPowerPoint = ((ExtendedDocumentProperties) resources.getContext().getDocumentProperties()).isPowerPointDocument();
        // An explicit overlay element on the title always wins. Without one, a PowerPoint document
        // gets overlay true only when the flag stayed 0, and any other document gets true.
        if (title.getOverlay() == null)
            if (isPowerPoint)
                overlay.setOverlay(overlayFlag == 0);
            else
                overlay.setOverlay(true);
        else
            overlay.setOverlay(title.getOverlay().isOverlay());

        ShapeApplier.applyShape(overlay.getShapeTarget(), title.getShapeProps(), resources);
        LayoutApplier.applyLayoutFromShape(frameContext, title.getLayout());
        TextElementConverter.readTextElement(overlay, title.getTitleText(), title.getTextProps(), resources);
        // Copied last, after the text, so the frame context ends up holding the title's extension
        // list as it stands.
        frameContext.setFrameLayout(title.getExtLst());
    }

    public static void readShapeProperties(ChartOverlay overlay,
            com.belvovio.signature.internal.odf.text.ChartTitle.ElementFactory factory,
            PresentationExportContext wrapper) {
        com.belvovio.signature.internal.odf.text.ChartTitle title = factory.createTitle();
        TextFrameContext frameContext = ((ShapeFrame) overlay).getBounds();

        title.getAddOverlayFactory().createOverlay().setValue(overlay.getOverlay());

        ShapeApplier.applyShapeWithStyle(overlay.getShapeTarget(), title.getAddShapePropsFactory(), wrapper, null, false);

        LayoutApplier.extractLayoutToShape(frameContext, title.getAddLayoutFactory());

        // The changed flag is set on the shading of every child-shape paragraph before the text is
        // written out. Each paragraph format must be a ParagraphFormat6 for the cast to hold.
        if (overlay.getChildShape() != null) {
            Iterator iterator = overlay.getChildShape().getParagraphs().iterator();
            while (iterator.hasNext())
                ((ParagraphFormat6) ((TextParagraph) iterator.next()).getFormat()).getShading().setChanged(true);
        }

        TextElementConverter.writeTextElement(overlay, title.getAddTitleTextFactory(), title.getAddTextPropsFactory(),
                wrapper);
        // The frame layout stored on import is written back as the new title's extension list.
        title.getSetExtLstDelegate().setExtLst(frameContext.getFrameLayout());
    }
}
