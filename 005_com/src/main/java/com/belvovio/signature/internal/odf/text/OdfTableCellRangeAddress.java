/*
 * Reads and writes an element that carries only an optional table:cell-range-address attribute,
 * kept as an unparsed string. readAttributes captures it, and readXml skips each child until its
 * matching end tag. writeXml writes the attribute back only when it is non-null and otherwise
 * leaves an empty element.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.serialization.xmlutil.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

/**
 * Element carrying an optional table:cell-range-address attribute.
 */
@SuppressWarnings("unused")
public class OdfTableCellRangeAddress
        extends ShapeElementBase {

    private String cellRangeAddress;
    /**
     * A single entry; readXml's child switch has only a default branch, so every child is skipped.
     */
    private final static NameTable attributeNames = new NameTable("table:cell-range-address");

    @Override
    protected void readXml(XmlReader reader) {
        final String _elemName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // node type 1 is an element, 15 an end element
        boolean skipped = false;
        // After skip the reader already rests on the following node; the flag makes the loop
        // examine that node rather than call read() again.
        while ((skipped && !reader.isEof()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default: {
                        reader.skip();
                        skipped = true;
                        break;
                    }
                }
            } else if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), _elemName)) {
                return;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean loop = true;

            // The exact written name is tried first, then the form from resolveQualifiedName;
            // other attributes are discarded.
            switch (attributeNames.indexOf(reader.getName())) {
                case 0: {
                    cellRangeAddress = reader.getValue();
                    break;
                }
                default:
                    loop = false;
                    break;
            }

            if (!loop)
                switch (attributeNames.indexOf(resolveQualifiedName(reader))) {
                    case 0: {
                        cellRangeAddress = reader.getValue();
                        break;
                    }
                    case -1:
                        break;
                }
        }
        // Moves back from the attributes to the element before readXml's empty-element check.
        reader.moveToElement();
    }

    public OdfTableCellRangeAddress(XmlReader reader) {
        readFrom(reader);
    }

    public OdfTableCellRangeAddress() {
        resetState();
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initRequiredElements() {
    }

    @Override
    public void writeXml(String nspace, XmlWriter xmlWriter, String qname) {
        xmlWriter.writeStartElement(nspace, qname, null);

        // Omitted when null, so an element read without the attribute is written back without it.
        if (cellRangeAddress != null) {
            xmlWriter.writeAttributeString("table:cell-range-address", cellRangeAddress);

        }
        xmlWriter.writeEndElement();
    }

    public abstract static class Reader extends Delegate {
    }

    public abstract static class Writer extends Delegate {
    }

}
