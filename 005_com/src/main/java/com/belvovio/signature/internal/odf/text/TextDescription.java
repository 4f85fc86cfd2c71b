/*
 * Holds an element's optional text:description attribute and its character content, read from an
 * XmlReader and written back by writeXml. After the attribute pass, readXml walks the body to the
 * closing node bearing the element's own local name. It skips every child element and appends the
 * values of nodes of type 3, 13 or 14 to text.
 */
package com.belvovio.signature.internal.odf.text;

public class TextDescription extends ElementBase {
    // Fields
    private String description;
    private String text;
    /**
     * The single entry gives text:description case 0 in parseAttributes; readXml also looks child
     * local names up here, but its switch has only a default branch.
     */
    private static final com.belvovio.signature.internal.ext.office.core.serialization.util.NameTable attributes = new com.belvovio.signature.internal.ext.office.core.serialization.util.NameTable("text:description");

    @Override
    protected void initDefaults() {
    }
    @Override
    protected void initDelegates() {
    }
    @Override
    protected void initChildren() {
    }

    // Parsing
    @Override
    protected void readXml(com.belvovio.signature.internal.ext.office.core.ms.System.Xml.XmlReader xr) {
        boolean single = false;
        // Saved before the attribute pass so the loop can recognize this element's own closing
        // node.
        String parentTagName = xr.getLocalName();
        parseAttributes(xr);

        if (xr.isEmptyElement()) {
            return;
        }
        // After a skip the reader already stands on the next node, so it is not read again
        while ((single && !xr.isEof() || xr.read()) && (xr.getNodeType() != 15
                || !com.belvovio.signature.internal.ext.office.core.ms.System.StringUtils
                        .equalsNullSafe(xr.getLocalName(), parentTagName))) {
            single = false;
            if (xr.getNodeType() == 1) {
                switch (attributes.indexOf(xr.getLocalName())) {
                    default:
                        xr.skip();
                        single = true;
                        continue;
                }
            }
            // Text split by a skipped child is still joined, in document order, into the one text
            // field.
            if (xr.getNodeType() == 3 || xr.getNodeType() == 13 || xr.getNodeType() == 14) {
                this.text = com.belvovio.signature.internal.ext.office.core.ms.System.StringUtils.concat(this.text,
                        xr.getValue());
            }
        }
    }

    private void parseAttributes(com.belvovio.signature.internal.ext.office.core.ms.System.Xml.XmlReader xr) {

        while (xr.moveToNextAttribute()) {
            if (!"xmlns".equals(xr.getPrefix())) {
                boolean tempVar = true;
                switch (attributes.indexOf(xr.getName())) {
            case 0:
                this.description = xr.getValue();
                break;
            default:
                tempVar = false;
                break;
        }
                // The resolveQualifiedName form is tried only when the raw name was not
                // text:description; any other attribute is ignored.
                if (tempVar == false) {
                    switch (attributes.indexOf(resolveQualifiedName(xr))) {
                        case 0:
                            this.description = xr.getValue();
                            break;
                    }
                }
            }
        }
        // Returns the reader to the element node, where readXml expects it for isEmptyElement and
        // for reading on.
        xr.moveToElement();
    }

    public TextDescription(com.belvovio.signature.internal.ext.office.core.ms.System.Xml.XmlReader xr) {
        this.readFrom(xr);
    }

    public TextDescription() {
        this.resetState();
    }

    // Writing
    @Override
    public void writeXml(String partName, com.belvovio.signature.internal.ext.office.core.ms.System.Xml.XmlWriter xw,
                         String tagName) {
        xw.writeStartElement(partName, tagName, null);
        // Nothing here is written unconditionally: with no description and no text, only an empty
        // element results.
        if (this.description != null) {
            xw.writeAttributeString("text:description", this.description);
        }
        if (this.text != null) {
            xw.writeString(this.text);
        }
        xw.writeEndElement();
    }
}
