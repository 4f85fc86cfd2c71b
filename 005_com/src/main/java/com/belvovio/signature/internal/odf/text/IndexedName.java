/*
 * Reads and writes an element carrying a name, stored as an AuditAction code, and an unsigned
 * 32-bit index. readAttributes decodes both attributes, and readXml then skips every child
 * element. writeXml always writes both attributes, turning the code back into text with
 * AuditAction.format.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class IndexedName extends ElementBase {
    /**
     * AuditAction code for table:name; a name outside that token table is stored as 0, so its
     * original text does not survive a read and write.
     */
    private int nameCode;
    /**
     * Held in a long so the whole unsigned 32-bit range fits; initDefaults does not set it, so it
     * starts at the Java field default of 0.
     */
    private long index;
    private static final NameTable attributeKeys = new NameTable(
        "table:name",
        "table:index"
    );

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // An empty element carries only attributes, so there is nothing more to read.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean bUnknown = false;
        // A skipped element has already moved the reader on, so only read when nothing was skipped
        while ((bUnknown && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            bUnknown = false;
            // Only element nodes are looked at, and every one of them is skipped by the default
            // case.
            if (reader.getNodeType() == 1) {
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    default:
                        {
                            bUnknown = true;
                            reader.skip();
                            break;
                        }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are excluded before any lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean bUnknown = false;
            {
                // Qualified names such as table:index are matched first.
                switch (attributeKeys.indexOf(reader.getName())) {
                    case 0:
                        {
                            nameCode = AuditAction.parse(reader.getValue());
                            break;
                        }
                    case 1:
                        {
                            // Masking keeps only the low 32 bits: if the conversion yields a
                            // negative int such as -1, the long becomes 4294967295 rather than -1.
                            index = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                            break;
                        }
                    default:
                        {
                            bUnknown = true;
                            break;
                        }
                }
            }
            // A qualified name not in the table is retried with the name from getNormalizedName;
            // attributes matching neither are left unread.
            if (bUnknown) {
                switch (attributeKeys.indexOf(getNormalizedName(reader))) {
                    case 0:
                        {
                            nameCode = AuditAction.parse(reader.getValue());
                            break;
                        }
                    case 1:
                        {
                            index = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                            break;
                        }
                    default:
                        {
                            break;
                        }
                }
            }
        }

        // Returns the reader to the element node after the attributes so that readXml's
        // isEmptyElement check sees the element.
        reader.moveToElement();
    }

    public IndexedName(XmlReader reader) {
        load(reader);
    }

    public IndexedName() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // Resets only the name code; index keeps whatever value it already holds.
        nameCode = 0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // An unrecognised name read as 0 is written back as the text AuditAction.format returns
        // for 0.
        writer.writeAttributeString("table:name", AuditAction.format(nameCode));
        // The long is written as unsigned 32-bit text, the reverse of the conversion in
        // readAttributes.
        writer.writeAttributeString("table:index", XmlConvert.formatUInt32(index));

        writer.writeEndElement();
    }

    public abstract static class SetDelegate extends Delegate {
    }

    public abstract static class AddDelegate extends Delegate {
    }
}
