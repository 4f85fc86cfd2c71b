/*
 * Reads a VML diagram element into shape attributes. Each attribute of the element is looked up by
 * its position in ATTRIBUTE_NAMES and stored under a numeric key. A nested relationtable becomes
 * an array of RelationEntry values, whose ids come from hashing the idsrc, iddest and idcntr
 * strings. These keys are the same ones that DiagramWriter.setAttr handles.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

import java.util.ArrayList;

final class DiagramReader extends ShapeAttributeParser {
    private static final ElementNameTable ATTRIBUTE_NAMES;

    static void readDiagram(ShapeBase shape, WmlElementReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            String localName = xmlReader.getLocalName();
            int id = ATTRIBUTE_NAMES.indexOf(localName);
            // Case numbers are positions in ATTRIBUTE_NAMES, so reordering that table changes
            // which key each attribute lands in; ext is read and ignored.
            switch (id) {
                case 0:
                    break;
                case 1:
                    shape.setShapeAttr(1281, xmlReader.getIntValue());
                    break;
                case 2:
                    shape.setShapeAttr(1285, xmlReader.getIntValue());
                    break;
                case 3:
                    shape.setShapeAttr(1286, xmlReader.getIntValue());
                    break;
                case 4:
                    shape.setShapeAttr(1287, xmlReader.getIntValue());
                    break;
                case 5:
                    int[] constrainBounds = ShapeAttributeFormatter.parseIntArray(xmlReader.getValue());
                    shape.setShapeAttr(1288, constrainBounds);
                    break;
                case 6:
                    setBooleanShapeAttr(shape, 1340, xmlReader.getValue());
                    break;
                case 7:
                    setBooleanShapeAttr(shape, 1341, xmlReader.getValue());
                    break;
                // Any other name, including idsrc, iddest and idcntr, which only rel elements
                // handle, raises a warning, and reading continues with the next attribute.
                default:
                    String message = StringHelper.format("Import of element \'{0}\' is not supported upon VML import by Aspose.Words.", localName);
                    xmlReader.warn(65536, 4, message);
            }
        }

        // Children other than relationtable are not read here.
        while (xmlReader.moveToNextChild("diagram")) {
            String localName = xmlReader.getLocalName();
            if ("relationtable".equals(localName)) {
                readRelationTable(xmlReader, shape);
            }
        }

    }

    private static void readRelationTable(WmlElementReader xmlReader, ShapeBase shape) {
        // Entries are collected in document order, and the resulting array is stored under key
        // 1284 even when no rel child was found.
        ArrayList relationEntries = new ArrayList<>();

        while (xmlReader.moveToNextChild("relationtable")) {
            String localName = xmlReader.getLocalName();
            if ("rel".equals(localName)) {
                Adapters.addItem(relationEntries, readRelation(xmlReader));
            }
        }

        RelationEntry[] relationEntryTable = (RelationEntry[]) Adapters.toArray(relationEntries, RelationEntry.class);
        shape.setShapeAttr(1284, relationEntryTable);
    }

    /**
     * Each of the three id attributes is hashed with stringHash before it is stored. An absent one
     * leaves its field at RelationEntry's default, and other attributes are skipped without the
     * warning readDiagram gives.
     */
    private static RelationEntry readRelation(WmlElementReader xmlReader) {
        RelationEntry entry = new RelationEntry();

        while (xmlReader.moveToNextAttribute()) {
            String value = xmlReader.getValue();
            String localName = xmlReader.getLocalName();
            int id = ATTRIBUTE_NAMES.indexOf(localName);
            switch (id) {
                case 8:
                    entry.sourceId = ShapeAttributeFormatter.stringHash(value);
                    break;
                case 9:
                    entry.destId = ShapeAttributeFormatter.stringHash(value);
                    break;
                case 10:
                    entry.centerId = ShapeAttributeFormatter.stringHash(value);
                    break;
                default:
                    break;
            }
        }

        return entry;
    }

    static {
        ATTRIBUTE_NAMES = new ElementNameTable("ext", "dgmstyle", "dgmscalex", "dgmscaley", "dgmfontsize", "constrainbounds", "autoformat", "reverse", "idsrc", "iddest", "idcntr");
    }
}
