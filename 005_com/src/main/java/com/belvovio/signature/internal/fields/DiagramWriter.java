/*
 * Gathers diagram settings set by key, converts each to a string at once, and writes them as one
 * o:diagram element with an optional o:relationtable of o:rel children. attrCount decides whether
 * writeDiagram emits anything at all. The layout name is kept apart and read through
 * getLayoutType.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.NumberFormatter;

final class DiagramWriter {
    private OoxmlWriter writer;
    private TextFormatter textFormatter;
    private String layoutType = null;
    private int attrCount = 0;
    private String dgmStyle;
    private String dgmScaleX;
    private String dgmScaleY;
    private String dgmFontSize;
    private String constrainBounds;
    private String autoFormat;
    private String reverse;
    private RelationEntry[] relations;

    DiagramWriter(TextFormatter textFormatter, OoxmlWriter ooxmlWriter) {
        this.writer = ooxmlWriter;
        this.textFormatter = textFormatter;
    }

    final void setAttr(int key, Object value) {
        // Every call counts, including keys with no case below. Key 1280 undoes its increment, so
        // a layout type alone leaves the count at zero and writeDiagram writes nothing.
        attrCount++;
        switch (key) {
            case 1280:
                layoutType = AttributeValueMaps.smartArtLayoutName((Integer)(Object) value);
                attrCount--;
                break;
            case 1281:
                dgmStyle = NumberFormatter.formatInt((Integer)(Object) value);
                break;
            case 1285:
                dgmScaleX = NumberFormatter.formatInt((Integer)(Object) value);
                break;
            case 1286:
                dgmScaleY = NumberFormatter.formatInt((Integer)(Object) value);
                break;
            case 1287:
                dgmFontSize = NumberFormatter.formatInt((Integer)(Object) value);
                break;
            case 1288:
                // The int array becomes one string via joinIntList; as with the integer keys, a
                // value of the wrong type throws ClassCastException here.
                constrainBounds = ValueConverter.joinIntList((int[]) value);
                break;
            case 1340:
                autoFormat = ShapeAttributeFormatter.booleanAttrToString(value);
                break;
            case 1341:
                reverse = ShapeAttributeFormatter.booleanAttrToString(value);
                break;
            case 1284:
                // The array reference itself is kept, so later changes to that array show in the
                // output.
                relations = (RelationEntry[]) value;
                break;
        }
    }

    final void writeDiagram() {
        if (attrCount <= 0) {
            return;
        }
        writer.startElement("o:diagram");
        writer.writeAttribute("v:ext", "edit");
        writer.writeAttribute("dgmstyle", dgmStyle);
        writer.writeAttribute("dgmscalex", dgmScaleX);
        writer.writeAttribute("dgmscaley", dgmScaleY);
        writer.writeAttribute("dgmfontsize", dgmFontSize);
        writer.writeAttribute("constrainbounds", constrainBounds);
        writer.writeAttribute("autoformat", autoFormat);
        writer.writeAttribute("reverse", reverse);
        // A null or empty relation array skips the table, but if it was set through key 1284 it
        // still counted toward attrCount, so o:diagram is still written.
        if (relations != null && relations.length > 0) {
            writer.startElement("o:relationtable");
            writer.writeAttribute("v:ext", "edit");
            for (RelationEntry relationEntry : relations) {
                writer.startElement("o:rel");
                writer.writeAttribute("v:ext", "edit");
                // Each id is formatted by the TextFormatter passed to the constructor.
                writer.writeAttribute("idsrc", textFormatter.shapeIdToString(relationEntry.sourceId));
                writer.writeAttribute("iddest", textFormatter.shapeIdToString(relationEntry.destId));
                writer.writeAttribute("idcntr", textFormatter.shapeIdToString(relationEntry.centerId));
                writer.endElement();
            }
            writer.endElement();
        }
        writer.endElement();
    }

    final String getLayoutType() {
        return layoutType;
    }
}
