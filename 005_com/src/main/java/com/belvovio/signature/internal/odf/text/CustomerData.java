/*
 * Represents a customer data element whose only content is the relationship id attribute r:id.
 * readAttributes picks up that attribute, readXml skips every child element, and writeXml writes
 * an element that holds only r:id.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class CustomerData extends ElementBase {
    private String relId;
    /**
     * The one entry "r:id" sits at index 0 and is matched against attribute names, not element
     * names.
     */
    private static final NameTable REL_ID_NAMES = new NameTable("r:id");

    @Override
    protected void readXml(XmlReader reader) {
        String localName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean localName2 = false;
        // After skip() the reader already rests on the next node, so the flag stops read() from
        // stepping over it.
        while ((localName2 && !reader.isEOF()) || reader.read()) {
            // node type 15 is an end element, 1 a start element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), localName)) {
                return;
            }
            localName2 = false;
            if (reader.getNodeType() == 1) {
                // The switch has no case, so every child element is skipped and its content is not
                // kept.
                switch (REL_ID_NAMES.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        localName2 = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean localName2 = true;
            switch (REL_ID_NAMES.indexOf(reader.getName())) {
                case 0:
                    // Taken when the raw attribute name is exactly r:id.
                    this.relId = reader.getValue();
                    break;
                default:
                    localName2 = false;
                    break;
            }
            if (!localName2) {
                // The fallback finds the attribute when resolveQualifiedName maps its name to r:id
                // even though the raw name differs.
                switch (REL_ID_NAMES.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        this.relId = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns the reader to the element so readXml can check isEmptyElement on it.
        reader.moveToElement();
    }

    public CustomerData(XmlReader reader) {
        readFrom(reader);
    }

    public CustomerData() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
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
        // The attribute name is written literally with the r prefix.
        writer.writeAttributeString("r:id", this.relId);
        writer.writeEndElement();
    }

    public final String getRelId() {
        return this.relId;
    }

    public final void setRelId(String value) {
        this.relId = value;
    }

    public abstract static class CustomerDataAppender extends Delegate {
    }

    public abstract static class CustomerDataAdder extends Delegate {
        
        public abstract CustomerData createCustomerData();
    }
}
