/*
 * Holds one DDE connection declaration: a name, application, topic and item strings and an
 * automatic-update flag, all taken from attributes. readXml loads the attributes through
 * readAttributes and then skips every child element, so no element content is kept. writeXml
 * writes the four strings unconditionally and writes the flag only when it is false, matching the
 * true default set by $resetState$.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.port.shared.internals.util.NameTable;
import com.belvovio.signature.internal.core.port.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.port.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.port.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.port.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.port.shared.ms.System.Xml.XmlWriter;

public class DdeConnection extends ElementBase {
    private String name;
    private String ddeApplication;
    private String ddeTopic;
    private String ddeItem;
    /**
     * Defaults to true in $resetState$; only a false value is serialized.
     */
    private boolean automaticUpdate;


    @Override
    protected void readXml(XmlReader reader) {
        String startName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isNotAllowVerifications = false;
        // As in the document's other readers, the flag lets the node reached by skip() be examined
        // without another moveNext().
        while ((isNotAllowVerifications && !reader.isEof()) || reader.moveNext()) {
            if ((reader.nodeType() == 15) && (StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
                return;
            }

            isNotAllowVerifications = false;
            if (reader.nodeType() == 1) {
                String localName = reader.getLocalName();
                // The table holds only attribute names, so every child element takes the default
                // branch and is skipped.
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
            // Matches the local name first; the table entries carry the "office:" prefix, so when
            // nothing matches, the prefix-resolved name is looked up below.
            switch (attributeNames.indexOf(localName)) {
                case 0:
                    this.name = reader.readValue();
                    break;

                case 1:
                    this.ddeApplication = reader.readValue();
                    break;

                case 2:
                    this.ddeTopic = reader.readValue();
                    break;

                case 3:
                    this.ddeItem = reader.readValue();
                    break;

                case 4:
                    // XmlConvert.parseBoolean decides the flag; when the attribute is absent it
                    // stays at the true default.
                    this.automaticUpdate = XmlConvert.parseBoolean(reader.readValue());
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
                        this.name = reader.readValue();
                        break;

                    case 1:
                        this.ddeApplication = reader.readValue();
                        break;

                    case 2:
                        this.ddeTopic = reader.readValue();
                        break;

                    case 3:
                        this.ddeItem = reader.readValue();
                        break;

                    case 4:
                        this.automaticUpdate = XmlConvert.parseBoolean(reader.readValue());
                    default:
                        break;
                }

            }
        }

        // Moves the reader back from the attributes to the element so readXml's isEmptyElement()
        // check applies to the element.
        reader.moveToElement();
    }

    public DdeConnection(XmlReader reader) {
        // Fills the instance from the reader through the inherited readFrom.
        this.readFrom(reader);
    }

    public DdeConnection() {
        this.resetState();
    }

    @Override
    protected void $resetState$() {
        this.automaticUpdate = true;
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
        writer.writeAttributeString("office:name", this.name);
        writer.writeAttributeString("office:dde-application", this.ddeApplication);
        writer.writeAttributeString("office:dde-topic", this.ddeTopic);
        writer.writeAttributeString("office:dde-item", this.ddeItem);
        // Only false reaches this write, so it produces "false"; a true value is restored on
        // reading by the default instead.
        if (!this.automaticUpdate) {
            writer.writeAttributeString("office:automatic-update", this.automaticUpdate ? "true" : "false");
        }

        writer.writeEndElement();
    }

    /**
     * Lookup table whose indices 0 to 4 fix the case numbers used in readAttributes.
     */
    private static final NameTable attributeNames = new NameTable(new String[]{"office:name",
            "office:dde-application", "office:dde-topic", "office:dde-item", "office:automatic-update"});

    /**
     * Empty Delegate subclass used as the type of the appender callback in DdeConnectionDecls.
     */
    public abstract static class DdeConnectionAppender extends Delegate {
    }

    /**
     * Empty Delegate subclass used as the type of the adder callback in DdeConnectionDecls.
     */
    public abstract static class DdeConnectionAdder extends Delegate {
    }
}
