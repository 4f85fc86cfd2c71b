/*
 * Carries four attributes of an element, pane, activeCell, activeCellId and sqref, and writes each
 * back only when it differs from its default. readXml reads them through readAttributes and skips
 * all child elements. pane is an int code that PaneCorner.fromName translates on read and
 * PaneCorner.toName on write. activeCellId is kept as an unsigned 32-bit value in a long.
 * setDefaults fixes the values that writeXml compares against, so the two must stay in step.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.vendor.office.presentation.serialization.util.NameTable;

public class SheetView extends ElementBase {
    private int pane;
    /**
     * Has no default; null means no activeCell attribute was read, and writeXml then omits it.
     */
    private String activeCell;
    /**
     * Unsigned 32-bit value; 0 is both the default and the value that is not written.
     */
    private long activeCellId;
    /**
     * Defaults to "A1", which writeXml treats as the value to omit.
     */
    private String sqref;
    /**
     * Code for "topLeft"; it is both the starting pane and the value that writeXml leaves out.
     */
    public static final int DEFAULT_PANE = PaneCorner.fromName("topLeft");

    @Override
    protected void readXml(com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlReader xmlReader) {
        String local = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // skip() moves the reader past the child on its own, so the flag makes the next pass test
        // isEOF instead of reading again and losing a node.
        boolean needNext = false;
        // Read child nodes until the matching end element (node type 15); elements (node type 1) are skipped
        while ((needNext && !xmlReader.isEOF() || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !com.belvovio.signature.internal.vendor.office.presentation.ms.System.StringUtils.equalsNullSafe(xmlReader.getLocalName(), local))) {
            needNext = false;
            if (1 == xmlReader.getNodeType()) {
                switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getLocalName())) {
                    default:
 {
                        xmlReader.skip();
                        needNext = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Indexes 0 to 3 line up with the case labels for pane, activeCell, activeCellId and sqref in
     * both switches in readAttributes.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("pane", "activeCell", "activeCellId", "sqref");

    private void readAttributes(com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlReader reader) {
        boolean handled;
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) { }
            else {
                handled = true;
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    case 0:
                    {
                        pane = PaneCorner.fromName(reader.getValue());
                        break;
                    }
                    case 1:
                    {
                        activeCell = reader.getValue();
                        break;
                    }
                    case 2:
                    {
                        // Masking with 4294967295L keeps the low 32 bits, so a returned int of -1
                        // becomes 4294967295.
                        activeCellId = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    }
                    case 3:
                    {
                        sqref = reader.getValue();
                        break;
                    }
                    default:
                    {
                        handled = false;
                        break;
                    }
                }
                // Names whose getName form matched nothing are retried with the name from
                // resolveQualifiedName; any still unknown are ignored.
                if (!handled) {
                    switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                        case 0:
                        {
                            pane = PaneCorner.fromName(reader.getValue());
                            break;
                        }
                        case 1:
                        {
                            activeCell = reader.getValue();
                            break;
                        }
                        case 2:
                        {
                            activeCellId = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                            break;
                        }
                        case 3:
                        {
                            sqref = reader.getValue();
                            break;
                        }
                    }
                }
            }
        }
        // Returns the reader to the element so the isEmptyElement test in readXml applies to the
        // element, not an attribute.
        reader.moveToElement();
    }

    public SheetView(com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlReader reader) {
        super();
        readFrom(reader);
    }

    public SheetView() {
        super();
        resetState();
    }

    @Override
    protected void setDefaults() {
        // These three defaults are the exact values writeXml checks before writing, so changing
        // one here changes which attributes appear in output.
        pane = DEFAULT_PANE;
        activeCellId = 0;
        sqref = "A1";
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void postInit() {
    }

    @Override
    public void writeXml(String variable, com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlWriter writer, String nodeName) {
        writer.writeStartElement(variable, nodeName, null);
        if (pane != DEFAULT_PANE) {
            writer.writeAttributeString("pane", PaneCorner.toName(pane));
        }
        if (activeCell != null) {
            writer.writeAttributeString("activeCell", activeCell);
        }
        // activeCellId only ever holds a masked parsed value or 0, so this test amounts to a
        // nonzero check; for example, 5 is written as "5" and 0 is left out.
        if ((activeCellId & 4294967295L) != 0) {
            writer.writeAttributeString("activeCellId", XmlConvert.toString(activeCellId));
        }
        // Compared against the literal "A1", not against a field. For example, "B2:C3" is written
        // and "A1" is not.
        if (!"A1".equals(sqref)) {
            writer.writeAttributeString("sqref", sqref);
        }
        writer.writeEndElement();
    }

    public static abstract class SheetViewVisitor extends com.belvovio.signature.internal.vendor.office.presentation.ms.System.Delegate {
    }

    public static abstract class SheetViewReader extends com.belvovio.signature.internal.vendor.office.presentation.ms.System.Delegate {
    }

    public static abstract class SheetViewFactory extends com.belvovio.signature.internal.vendor.office.presentation.ms.System.Delegate {
    }
}
