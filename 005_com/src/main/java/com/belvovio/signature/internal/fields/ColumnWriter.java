/*
 * Turns a section's stored column settings into ODT section style XML. writeSectionProperties
 * reads the settings into a ColumnInfo, and reads them a second time from the revision under key
 * 10010 when one is present. It then writes a style:section-properties element whose columns come
 * from writeColumns. readColumnInfo keeps its result in the columnInfo field, and writeColumns
 * reads that field instead of taking an argument, so writeColumns writes whatever readColumnInfo
 * built last and must be called after it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;

final class ColumnWriter {
    /**
     * Result of the latest readColumnInfo call; each call replaces it, and writeColumns reads it.
     */
    private ColumnInfo columnInfo;
    private OdtExporter context;

    /**
     * Initializes a new instance of the ColumnWriter class.
     */
    ColumnWriter(OdtExporter context) {
        this.context = context;
    }

    /**
     * Writes section style properties.
     */
    final void writeSectionProperties(SectionNode2 node) {
        XmlWriter xmlWriter = this.context.getXmlWriter();
        ColumnInfo info = this.readColumnInfo(node.getSectionAttrs());
        if (info.notesConfiguration != null) {
            // The revision's properties replace the section's own entirely, since nothing from the
            // first read is merged. This second call also becomes the columnInfo that writeColumns
            // uses.
            info = this.readColumnInfo(info.notesConfiguration.getRevPr());
        }

        if (info.propertyCount <= 0) {
            return;
        }

        xmlWriter.startElement("style:section-properties");
        xmlWriter.writeAttribute("text:dont-balance-text-columns", info.dontBalance);
        this.writeColumns();
        xmlWriter.endElement("style:section-properties");
    }

    /**
     * Writes styles for the columns in the current section.
     */
    final void writeColumns() {
        XmlWriter xmlWriter = this.context.getXmlWriter();
        SpacedItemList columns = this.columnInfo.columnList;

        xmlWriter.startElement("style:columns");
        xmlWriter.writeAttribute("fo:column-count", Integer.toString(this.columnInfo.columnCount));
        // The gap attribute is written when there are no per-column specs to carry the spacing, or
        // when the gap was set explicitly; otherwise the spacing goes into the column indents
        // below.
        if (columns == null || columns.getCount() == 0 || this.columnInfo.explicitGap) {
            xmlWriter.writeAttribute("fo:column-gap", this.columnInfo.columnGap);
        }

        if (this.columnInfo.drawSeparator) {
            xmlWriter.writeEmptyElement("style:column-sep");
        }

        if (columns != null) {
            for (int i = 0; i < this.columnInfo.columnList.getCount(); i++) {
                ColumnSpec spec = this.columnInfo.columnList.itemAt(i);
                int startIndent = 0;
                int stopIndent = 0;
                // Each column's spacing is split in half: one half becomes the end indent of that
                // column and the other the start indent of the next, and the relative width
                // includes both halves. With widths 2000 and 3000 and a first spacing of 720, the
                // first column gets 2360* with end indent 360 and the second gets 3360* with start
                // indent 360. An odd spacing loses one unit to integer division.
                if (i > 0) {
                    startIndent = this.columnInfo.columnList.itemAt(i - 1).getSpacing() / 2;
                }

                if (i < this.columnInfo.columnList.getCount() - 1) {
                    stopIndent = spec.getSpacing() / 2;
                }

                this.context.getXmlWriter().writeElementWithAttributes(
                        "style:column",
                        "style:rel-width",
                        StringHelper.format("{0}*", spec.getWidth() + startIndent + stopIndent),
                        "fo:start-indent",
                        this.formatIndent(startIndent),
                        "fo:end-indent",
                        this.formatIndent(stopIndent));
            }
        }

        xmlWriter.endElement("style:columns");
    }

    /**
     * A zero indent gives null instead of a formatted value.
     */
    private String formatIndent(int twips) {
        return twips != 0 ? this.context.formatTwips(twips) : null;
    }

    /**
     * Collects the column properties of a section for export.
     */
    final ColumnInfo readColumnInfo(RevisionAwareNode source) {
        this.columnInfo = new ColumnInfo();
        this.columnInfo.explicitGap = false;
        // propertyCount counts each non-null value whose key is recognized or reported.
        // Unrecognized keys are counted and then taken back in the default branch, and null values
        // are skipped without being counted.
        for (int i = 0; i < source.getCount(); i++) {
            int key = source.keyAt(i);
            Object value = source.valueAt(i);
            if (value == null) {
                continue;
            }

            this.columnInfo.propertyCount++;
            switch (key) {
                case 2060:
                    this.columnInfo.drawSeparator = (Boolean) value;
                    break;
                case 2350:
                    this.columnInfo.columnCount = (Integer) value;
                    break;
                case 2360:
                    this.columnInfo.explicitGap = ((Boolean) value);
                    break;
                case 2370:
                    this.columnInfo.columnGap = this.context.formatTwips((Integer) value);
                    break;
                case 2380:
                    this.columnInfo.columnList = (SpacedItemList) value;
                    break;
                case 10010:
                    this.columnInfo.notesConfiguration = (Revision) value;
                    break;

                case 2020:
                case 2070:
                case 2080:
                case 2090:
                case 2100:
                case 2170:
                case 2190:
                case 2220:
                case 2230:
                case 2312:
                case 2340:
                case 2410:
                case 2420:
                case 2430:
                case 2600:
                case 2610:
                case 2620:
                case 2630:
                    this.context.reportFormattingModifier(key, "section", true, false);
                    break;
                case 2250:
                    this.context.reportFormattingModifier(key, "section", false, true);
                    break;
                default:
                    this.columnInfo.propertyCount--;
                    break;
            }
        }

        // Without a gap key, the gap comes from the document-wide default for key 2370, and it
        // also counts as a property.
        if (this.columnInfo.columnGap == null) {
            this.columnInfo.columnGap = this.context.formatTwips((Integer) DocumentSettings.getAttribute(2370));
            this.columnInfo.propertyCount++;
        }

        // The balance flag is taken from the document layout, not from the section, and it is
        // counted on every call.
        this.columnInfo.dontBalance = this.context.getDocument().getDocumentLayout().getNoColumnBalance() ? "true" : "false";
        this.columnInfo.propertyCount++;

        return this.columnInfo;
    }
}
