/*
 * Writes table-level and row-level properties from an AttributeMap, either as w:tblPr or as
 * w:tblPrEx followed by w:trPr, together with their tracked-change records. writeTableProperties
 * builds a TablePropertyValues snapshot from a revision-free copy and works out which map, if any,
 * carries revision or marker data. It then passes both to the element writers. Each writer calls
 * writeChangeRecord, which builds a second snapshot from the revised map and re-enters the same
 * writer with a null map. Because of this, a nested record never contains another change record.
 * writeTableCommonProps holds the content shared by w:tblPr and w:tblPrEx.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;

/**
 * Writes table/row properties
 */
final class TablePropertiesWriter {
    /**
     * The switch in writeChangeRecord depends on these positions: 0 for table, 1 for table
     * exception and 2 for row. Any other tag throws.
     */
    private static final ElementNameTable changeTagNames = new ElementNameTable("w:tblPrChange", "w:tblPrExChange",
            "w:trPrChange");

    static void writeTableProperties(AttributeMap attributeMap, boolean writePrimaryElement, boolean startNode
            , ElementContext elementContext) throws Exception {
        // A null map writes nothing, not even an empty element.
        if (attributeMap == null)
            return;
        OoxmlWriter wr = elementContext.getDocumentInfo();

        // The snapshot is taken from a copy with revisions cleared, so the main elements show the
        // current values.
        TablePropertyValues tablePropValues = new TablePropertyValues(copyForWrite(attributeMap),
                startNode, elementContext);

        AttributeMap tableProps = attributeMap;
        // With revisions, the map is copied without key 10010 and kept only if something remains
        // or a marker exists. For example, a revised map whose only key is 10010 and which has no
        // markers becomes null, so no change record is written.
        if(attributeMap.hasRevisionItems()) {
            RevisionAwareNode node = (RevisionAwareNode) tableProps.deepCopy();
            node.copyFrom(copyForWrite(tableProps));
            node.remove(10010);

            if(node.getCount() > 0 || tableProps.hasStartMarker() || tableProps.hasEndMarker()) {
                node.setRevisionSet(tableProps.getRevisionSet());
                tableProps = (AttributeMap) node;
            }else
                tableProps = null;
        }else if (!tableProps.hasStartMarker() && !tableProps.hasEndMarker())
            tableProps = null;

        // A true auto-fit in the snapshot is copied onto the map the change record reads.
        if(tableProps != null
                && (tablePropValues.allowAutoFit != null && (boolean) tablePropValues.allowAutoFit))
            tableProps.setAllowAutoFit(true);

        if(writePrimaryElement) {
            writeTblPrElements(tablePropValues, tableProps, wr, startNode, elementContext, true);
        }else {
            // In the upper dialect the rsid attributes go on the currently open element before any
            // child is started, with a null w:rsidR.
            if(tablePropValues.upperCase) {
                wr.writeAttribute("w:rsidR", null);
                wr.writeAttribute("w:rsidTr", tablePropValues.rsidTr);
            }

            writeTblPrExElements(tablePropValues, tableProps, wr, startNode, elementContext, true);
            writeTrPrElements(tablePropValues, tableProps, wr, startNode, elementContext, true);
        }
    }

    /**
     * deepCopy keeps the caller's map intact when the revisions are cleared.
     */
    private static AttributeMap copyForWrite(AttributeMap attributeMap) {
        attributeMap = (AttributeMap)attributeMap.deepCopy();
        attributeMap.clearRevisions();
        return attributeMap;
    }

    private static void writeTblPrElements(TablePropertyValues tablePropValues, AttributeMap attributeMap, OoxmlWriter wr,
                                        boolean startNode, ElementContext elementContext, boolean firstElement) throws Exception {
        // Inside a change record firstElement is the upper-case flag. The upper dialect nests a
        // fresh w:tblPr, while the non-upper dialect writes the properties directly inside the
        // change element.
        if(firstElement)
            wr.startElement("w:tblPr");

        int complianceLevel = elementContext.getCompliance();
        wr.writeStringElement("w:tblStyle", tablePropValues.tableStyle);
        wr.writeStringElement("w:tblStyleRowBandSize", tablePropValues.rowBandSize);
        wr.writeStringElement("w:tblStyleColBandSize", tablePropValues.colBandSize);
        // Caption and description need the upper dialect and a non-zero compliance level.
        if(tablePropValues.upperCase && complianceLevel != 0) {
            wr.writeStringElement("w:tblCaption", tablePropValues.caption);
            wr.writeStringElement("w:tblDescription", tablePropValues.description);
        }
        wr.writeElementWithAttributes("w:tblpPr",
                "w:leftFromText", tablePropValues.leftFromText,
                "w:rightFromText", tablePropValues.rightFromText,
                "w:topFromText", tablePropValues.topFromText,
                "w:bottomFromText", tablePropValues.bottomFromText,
                "w:vertAnchor", tablePropValues.vertAnchor,
                "w:horzAnchor", tablePropValues.horzAnchor,
                "w:tblpXSpec", tablePropValues.tblpXSpec,
                "w:tblpX", tablePropValues.tblpX,
                "w:tblpYSpec", tablePropValues.tblpYSpec,
                "w:tblpY", tablePropValues.tblpY);
        // The element appears only when overlap is disallowed, with the keyword's case matching
        // the dialect.
        if(!tablePropValues.allowOverlap)
            wr.writeStringElement("w:tblOverlap", (tablePropValues.upperCase) ? "never" : "Never");
        if(tablePropValues.bidiVisual)
            wr.writeEmptyElement("w:bidiVisual");

        // The shared table content is skipped entirely when the snapshot counted no table
        // properties.
        if(tablePropValues.tablePropertyCount > 0)
            writeTableCommonProps(tablePropValues, wr, startNode);
        // The change record comes after all other children, so it stays last inside w:tblPr.
        writeChangeRecord("w:tblPrChange", attributeMap, wr, startNode, elementContext, elementContext.isUpperCase());
        if(firstElement)
            wr.endElement(); //write w:tblPr
    }

    private static void writeTrPrElements(TablePropertyValues tablePropValues, AttributeMap attributeMap, OoxmlWriter wr,
                                        boolean startNode, ElementContext elementContext, boolean firstElement) throws Exception {
        // w:trPr is opened when row properties exist or the map carries markers that must be
        // written inside it.
        if(tablePropValues.rowPropertyCount > 0
                || (attributeMap != null && (attributeMap.hasStartMarker() || attributeMap.hasEndMarker()))) {
            // Unlike writeTableCommonProps, compatibility here depends on compliance 2 alone, not
            // on the dialect.
            boolean compatible = elementContext.getCompliance() == 2;
            if(firstElement)
                wr.startElement("w:trPr");

            wr.writeStringElement("w:divId", tablePropValues.divId);
            // Any non-zero gridBefore, negative included, is written, while gridAfter and the
            // widths need to be positive.
            if(tablePropValues.gridBefore != 0)
                wr.writeStringElement("w:gridBefore", NumberFormatter.formatInt(tablePropValues.gridBefore));
            if(tablePropValues.gridAfter > 0)
                wr.writeStringElement("w:gridAfter", NumberFormatter.formatInt(tablePropValues.gridAfter));
            if(tablePropValues.widthBefore > 0)
                wr.writeMeasureElement("w:wBefore", tablePropValues.widthBefore, compatible);
            if(tablePropValues.widthAfter > 0)
                wr.writeMeasureElement("w:wAfter", tablePropValues.widthAfter, compatible);
            if(tablePropValues.hidden)
                wr.writeEmptyElement("w:hidden");
            // A true value writes w:cantSplit with 0, a false value writes an empty w:cantSplit,
            // and null writes nothing.
            if(tablePropValues.allowBreakAcrossPages != null) {
                if(((boolean) tablePropValues.allowBreakAcrossPages))
                    wr.writeIntElement("w:cantSplit", 0);
                else wr.writeEmptyElement("w:cantSplit");
            }
            wr.writeElementWithAttributes("w:trHeight",
                    (tablePropValues.upperCase) ? "w:hRule" : "w:h-rule", tablePropValues.heightRule,
                    "w:val", tablePropValues.height);
            if(tablePropValues.tableHeader)
                wr.writeEmptyElement("w:tblHeader");
            wr.writeMeasureOf("w:tblCellSpacing", tablePropValues.cellSpacing, compatible);
            wr.writeStringElement("w:jc", tablePropValues.alignment);
            writeChangeRecord("w:trPrChange", attributeMap, wr, startNode, elementContext, elementContext.isUpperCase());

            // Markers follow the change record, and each is closed by its own writeBody.
            if(attributeMap != null) {
                if (attributeMap.hasStartMarker()) {
                    wr.writeParagraphChild(attributeMap.getStartMarker(), elementContext.getSize());
                    wr.writeBody();
                }
                if (attributeMap.hasEndMarker()) {
                    wr.writeParagraphChild(attributeMap.getEndMarker(), elementContext.getSize());
                    wr.writeBody();
                }
            }

            if(firstElement)
                wr.endElement(); //write w:trPr
        }
    }

    private static void writeTblPrExElements(TablePropertyValues tablePropValues, AttributeMap attributeMap, OoxmlWriter wr,
                                           boolean startNode, ElementContext elementContext, boolean firstElement) throws Exception {
        // w:tblPrEx is never written for a start node or when no table property was counted.
        if(startNode || tablePropValues.tablePropertyCount <= 0)
            return;
        if(firstElement)
            wr.startElement("w:tblPrEx");
        writeTableCommonProps(tablePropValues, wr, startNode);
        writeChangeRecord("w:tblPrExChange", attributeMap, wr, startNode, elementContext, elementContext.isUpperCase());
        if(firstElement)
            wr.endElement();
    }

    private static void writeChangeRecord(String elementTag, AttributeMap attributeMap, OoxmlWriter wr,
                                        boolean startNode, ElementContext elementContext, boolean disallowNulls) throws Exception {
        if(attributeMap == null || !attributeMap.hasRevisionItems())
            return;
        // The record's snapshot comes from the revised map itself, not from the revision-free
        // copy.
        TablePropertyValues tablePropValues = new TablePropertyValues(attributeMap, startNode, elementContext);
        switch (changeTagNames.indexOf(elementTag)) {
            case 0: //w:tblPrChange
                if(tablePropValues.tablePropertyCount > 0) {
                    wr.writeRunText(attributeMap.getRevisionSet(), elementTag, elementContext.getSize());
                    writeTblPrElements(tablePropValues, null, wr, startNode, elementContext, disallowNulls);
                    wr.writeBody();
                }
                break;

            case 1: //w:tblPrExChange
                if(tablePropValues.tablePropertyCount > 0) {
                    wr.writeRunText(attributeMap.getRevisionSet(), elementTag, elementContext.getSize());
                    writeTblPrExElements(tablePropValues, null, wr, startNode, elementContext, disallowNulls);
                    wr.writeBody();
                }
                break;

            case 2: //w:trPrChange
                if(tablePropValues.rowPropertyCount > 0) {
                    wr.writeRunText(attributeMap.getRevisionSet(), elementTag, elementContext.getSize());
                    writeTrPrElements(tablePropValues, null, wr, startNode, elementContext, disallowNulls);
                    wr.writeBody();
                }
                break;

            default:
                throw new IllegalArgumentException("Unexpected tag name.");
        }
    }

    private static void writeTableCommonProps(TablePropertyValues tablePropValues, OoxmlWriter wr, boolean startNode) throws Exception {
        // Strict upper output renames the left and right borders to start and end and is passed to
        // every measure writer.
        boolean compatible = tablePropValues.upperCase && tablePropValues.compliance == 2;
        wr.writeMeasureOf("w:tblW", tablePropValues.preferredWidth, compatible);
        wr.writeStringElement("w:jc", tablePropValues.alignment);
        wr.writeMeasureOf("w:tblCellSpacing", tablePropValues.cellSpacing, compatible);
        wr.writeMeasureOf("w:tblInd", tablePropValues.indent, compatible);
        wr.writeChildElements("w:tblBorders",
                new Object[]{
                        "w:top", tablePropValues.topBorder,
                        (compatible) ? "w:start" : "w:left", tablePropValues.leftBorder,
                        "w:bottom", tablePropValues.bottomBorder,
                        (compatible) ? "w:end" : "w:right", tablePropValues.rightBorder,
                        "w:insideH", tablePropValues.insideHBorder,
                        "w:insideV", tablePropValues.insideVBorder
                });
        wr.writeExtras(tablePropValues.extras);
        // A fixed layout is written only for non-start nodes whose auto-fit flag is false.
        if(!startNode && !(boolean)tablePropValues.allowAutoFit) {
            wr.writeElementWithAttributes("w:tblLayout", "w:type",
                    (tablePropValues.upperCase) ? "fixed" : "Fixed");
        }
        wr.writeMargins("w:tblCellMar",
                tablePropValues.topMargin, tablePropValues.leftMargin,
                tablePropValues.bottomMargin, tablePropValues.rightMargin,
                compatible);
        // For non-upper non-start nodes, a missing look value writes a default computed from
        // convertLookFlags, and a value equal to the second computed constant writes nothing.
        if(!tablePropValues.upperCase && !startNode) {
            if(tablePropValues.tableLook == null) {
                wr.writeStringElement("w:tblLook", NumberFormatter.formatHex(AttributeMap.convertLookFlags(672)));
                return;
            }
            if(StringHelper.equals(tablePropValues.tableLook,
                    NumberFormatter.formatHex(AttributeMap.convertLookFlags(1536))))
                return;
        }else {
            // In every other case a missing look value writes nothing.
            if(tablePropValues.tableLook == null)
                return;
            if(tablePropValues.upperCase && tablePropValues.compliance == 2) {
                // strict output writes the look flags as separate attributes
                int look = AttributeMap.convertLookFlags(ValueConverter.parseHexInt(tablePropValues.tableLook));
                // Strict output with look flags of 0 writes no w:tblLook. Otherwise each bit
                // becomes an attribute, and the band attributes are set when their bit is clear.
                if(look != 0) {
                    wr.startElement("w:tblLook");
                    wr.writeBoolAttributeIfTrue("w:firstColumn", (look & 0x80) != 0);
                    wr.writeBoolAttributeIfTrue("w:firstRow", (look & 0x20) != 0);
                    wr.writeBoolAttributeIfTrue("w:lastColumn", (look & 0x100) != 0);
                    wr.writeBoolAttributeIfTrue("w:lastRow", (look & 0x40) != 0);
                    wr.writeBoolAttributeIfTrue("w:noHBand", (look & 0x200) == 0);
                    wr.writeBoolAttributeIfTrue("w:noVBand", (look & 0x400) == 0);
                    wr.endElement();
                }
                return;
            }
        }
        // The remaining cases write the stored look string unchanged.
        wr.writeStringElement("w:tblLook", tablePropValues.tableLook);
    }
}
