/*
 * Holds an XLink reference: an href and a link type, both taken from attributes. readXml loads
 * them through readAttributes and skips any child element. writeXml writes href unconditionally
 * and writes type only when it differs from defaultType, the value SimpleMode.parse gives for
 * "simple".
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.port.shared.internals.util.NameTable;
import com.belvovio.signature.internal.core.port.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.port.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.port.shared.ms.System.Xml.XmlWriter;

public class XlinkReference extends ElementBase {
    private String href;
    private int type;
    /**
     * Set once in the static block and used both by $resetState$ and by writeXml to decide whether
     * to omit the type.
     */
    public static final int defaultType;


    @Override
    protected void readXml(XmlReader reader) {
        String startName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isNotAllowVerifications = false;
        while ((isNotAllowVerifications && !reader.isEof()) || reader.moveNext()) {
            if ((reader.nodeType() == 15) && (com.belvovio.signature.internal.core.port.shared.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
                return;
            }

            isNotAllowVerifications = false;
            if (reader.nodeType() == 1) {
                String localName = reader.getLocalName();
                // The table holds no child names, so every child element is skipped.
                switch (attributeNames.indexOf(localName)) {
                    default:
                        reader.skip();
                        isNotAllowVerifications = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            boolean found = true;
            String localName = reader.getAttributeLocalName();
            // Matches the local name first; the entries carry the "xlink:" prefix, so when nothing
            // matches, the prefix-resolved name is looked up below.
            switch (attributeNames.indexOf(localName)) {
                case 0:
                    this.href = reader.readValue();
                    break;

                case 1:
                    // SimpleMode converts between the attribute string and the int stored in type.
                    this.type = SimpleMode.parse(reader.readValue());
                    break;

                default:
                    found = false;
                    break;
            }

            // not matched by its own name: retry with the prefix-resolved name
            if (!found) {
                String qname = this.resolveQualifiedName(reader);
                switch (attributeNames.indexOf(qname)) {
                    case 0:
                        this.href = reader.readValue();
                        break;

                    case 1:
                        this.type = SimpleMode.parse(reader.readValue());
                    default:
                        break;
                }

            }
        }

        reader.moveToElement();
    }

    public XlinkReference(XmlReader reader) {
        this.readFrom(reader);
    }

    public XlinkReference() {
        this.resetState();
    }

    @Override
    protected void $resetState$() {
        // A new instance starts with the "simple" type, so writing it omits xlink:type.
        this.type = defaultType;
    }

    @Override
    protected void $init$() {
    }

    @Override
    protected void $clearState$() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String qName) {
        writer.writeStartElement(prefix, qName, (String) null);
        // href is written without a null check, unlike type.
        writer.writeAttributeString("xlink:href", this.href);
        if (this.type != defaultType) {
            writer.writeAttributeString("xlink:type", SimpleMode.format(this.type));
        }

        writer.writeEndElement();
    }

    static {
        // Runs during class initialization, before any instance exists, so $resetState$ always
        // sees the parsed default.
        defaultType = SimpleMode.parse("simple");
    }

    /**
     * Indices 0 and 1 back the case numbers in readAttributes.
     */
    private static final NameTable attributeNames = new NameTable(new String[]{"xlink:href",
            "xlink:type"});

    /**
     * Empty Delegate subclasses; they declare no members here.
     */
    public abstract static class AlphabeticalIndexAutoMarkFileSetter extends Delegate {
    }

    public abstract static class AddAlphabeticalIndexDelegate extends Delegate {
    }
}
