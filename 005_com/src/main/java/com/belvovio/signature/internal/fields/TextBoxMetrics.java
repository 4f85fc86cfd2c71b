/*
 * Reads a text box's wrap mode and its combined left and right margin. Depending on the markup
 * language, it takes them from the parent DML node's paragraph properties or from the shape's
 * text-box format.
 */
package com.belvovio.signature.internal.fields;

final class TextBoxMetrics {
    private int wrapMode;
    private double marginTotal;

    TextBoxMetrics(DrawingShape drawingShape) {
        // Markup language 0 reads from the parent node; without that node or its geometry, the
        // defaults are wrap mode 2 and no margin.
        if (drawingShape.getMarkupLanguage() == 0) {
            DmlShapeNode dmlShapeNode = com.belvovio.signature.internal.pdf.Adapters.safeCast(drawingShape.getParentLink(), DmlShapeNode.class);
            if (dmlShapeNode != null && dmlShapeNode.getGeometry2() != null) {
                ParagraphProperties paragraphPropertiesNode = dmlShapeNode.getGeometry2().getTextContent().getParagraphProperties();
                wrapMode = paragraphPropertiesNode.getLineHeight();
                Margins margins = paragraphPropertiesNode.getShading();
                // For example, 91440 on each side sums to 182880, which divided by 12700 gives
                // 14.4.
                int readingOrder = margins.getLeft() + margins.getRight();
                // EMU to points
                marginTotal = readingOrder / 12700.0;
            } else {
                wrapMode = 2;
                marginTotal = 0.0;
            }
        } else {
            TextBoxFormat textBoxFormat = drawingShape.getTextBoxFormat();
            wrapMode = textBoxFormat.getTextBoxWrapMode();
            // Here the two margins are added as stored, with no conversion.
            marginTotal = (textBoxFormat.getInternalMarginLeft() + textBoxFormat.getInternalMarginRight());
        }
    }

    final int getWrapMode() {
        return wrapMode;
    }

    final double getMarginTotal() {
        return marginTotal;
    }

}
