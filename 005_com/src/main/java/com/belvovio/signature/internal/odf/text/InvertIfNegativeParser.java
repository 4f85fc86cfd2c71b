/*
 * Holds the single boolean val attribute of an invertIfNegative element and converts it to and
 * from XML. readAttributes parses val and rejects any other attribute that is not a namespace
 * declaration. readXml skips every child element, and writeXml always writes val as "1" or "0".
 * initFields sets the value to true, so an element without val, such as <c:invertIfNegative/>,
 * reads as true.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class InvertIfNegativeParser extends ElementBase {

    private boolean value;

    @Override
    protected void readXml(XmlReader xmlReader) {
        final String qName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }

        boolean skipRead = false;
        while (true) {
            if (!(skipRead && !xmlReader.isEOF()) && !xmlReader.read()) {
                break;
            }
            skipRead = false;
            if (xmlReader.getNodeType() == 15 // end element
                    && com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils.equalsNullSafe(xmlReader.getLocalName(), qName)) {
                break;
            }
            if (xmlReader.getNodeType() != 1) { // element
                continue;
            }

            // knownAttributeNames gives no case here, so each child element is skipped together
            // with its subtree.
            switch (knownAttributeNames.getIndex(xmlReader.getLocalName())) {
                default:
                    xmlReader.skip();
                    skipRead = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        // An attribute whose prefix resolves to the element's namespace is matched by its local
        // name, and any other attribute by its qualified name. For example, c:val on a c element
        // gives "val", while x:val in another namespace gives "x:val" and throws.
        String attrExtensionNS = xmlReader.getNamespaceURI();
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations such as xmlns:c are passed over rather than matched.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            switch (knownAttributeNames.getIndex(com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils.equalsNullSafe(xmlReader.lookupNamespace(xmlReader.getPrefix()), attrExtensionNS) ? xmlReader.getLocalName() : xmlReader.getName())) {
                case 0: // val
                    value = com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                default:
                    throw new com.belvovio.signature.internal.animation.exceptions.BaseException(com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils.concatAll("Unknown attribute \"", xmlReader.getName(), "\""));
            }
        }
        // Returns the reader to the element so that readXml's isEmptyElement check and its later
        // reads start from there.
        xmlReader.moveToElement();
    }

    InvertIfNegativeParser(XmlReader xmlReader) {
        this.loadFromXml(xmlReader);
    }

    InvertIfNegativeParser() {
        this.resetState();
    }

    @Override
    protected void initFields() {
        // true matches the schema default, which applies when val is absent.
        value = true;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initRequiredElements() {
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter xmlWriter, String name) {
        xmlWriter.writeStartElement(nsPrefix, name, null);
        // val is written even when it equals the default.
        xmlWriter.writeAttributeString("val", value ? "1" : "0");
        xmlWriter.writeEndElement();
    }

    private static final com.belvovio.signature.internal.core.office.slides.impl.helpers.StringSwitchMap knownAttributeNames
            = new com.belvovio.signature.internal.core.office.slides.impl.helpers.StringSwitchMap("val");

    // region CT_Boolean attributes
    // <xsd:attribute name="val" type="xsd:boolean" use="optional" default="true"/>
    public final boolean getValue() {
        return value;
    }

    public final void setValue(boolean value) {
        this.value = value;
    }
    // endregion

    public abstract static class InvertIfNegativeSetter extends Delegate {
        public abstract void apply(InvertIfNegativeParser value);
    }

    public abstract static class InvertIfNegativeFactory extends Delegate {
        public abstract InvertIfNegativeParser create();
    }

}
