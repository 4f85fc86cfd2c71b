/*
 * Holds one element's text:name, text:description and style:data-style-name attributes together
 * with its character content, read from an XmlReader and written back by writeXml. readXml reads
 * the attributes first, then walks the body until the closing node with the element's own local
 * name. On the way it drops every child element and appends the values of nodes of type 3, 13 or
 * 14 to text in document order. Attributes are matched by their raw name and, failing that, by the
 * name resolveQualifiedName produces.
 */
package com.belvovio.signature.internal.odf.text;

public class NamedDescription extends ElementBase {
    // Fields
    private String name;
    private String description;
    private String styleDataName;
    private String text;
    /**
     * Prefixed attribute names used both for matching and for writing; an entry's position here is
     * its case number in parseAttributes.
     */
    private static final com.belvovio.signature.internal.ext.office.core.serialization.util.NameTable attributes = new com.belvovio.signature.internal.ext.office.core
            .serialization.util
            .NameTable("text:name", "text:description", "style:data-style-name");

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
        // Cleared at the top of every pass, so it spares only the one read that directly follows a
        // skip.
        boolean single = false;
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
                // The switch has only a default branch, so every child element, whatever its name,
                // is skipped whole and none of its text is collected.
                switch (attributes.indexOf(xr.getLocalName())) {
                    default:
                        xr.skip();
                        single = true;
                        continue;
                }
            }
            // Text split by a skipped child is still joined in order: a body of "ab", a child,
            // then "c" appends "ab" and then "c" to text.
            if (xr.getNodeType() == 3 || xr.getNodeType() == 13 || xr.getNodeType() == 14) {
                this.text = com.belvovio.signature.internal.ext.office.core.ms.System.StringUtils.concat(this.text, xr.getValue());
            }
        }
    }

    private void parseAttributes(com.belvovio.signature.internal.ext.office.core.ms.System.Xml.XmlReader xr) {

        while (xr.moveToNextAttribute()) {
            if (!"xmlns".equals(xr.getPrefix())) {
                boolean tempVar = true;
                switch (attributes.indexOf(xr.getName())) {
            case 0:
                this.name = xr.getValue();
                break;
            case 1:
                this.description = xr.getValue();
                break;
            case 2:
                this.styleDataName = xr.getValue();
                break;
            default:
                tempVar = false;
                break;
        }
                // The resolveQualifiedName form is tried only when the raw name matched no case; a
                // name unknown to both forms is ignored.
                if (tempVar == false) {
                    switch (attributes.indexOf(resolveQualifiedName(xr))) {
                        case 0:
                            this.name = xr.getValue();
                            break;
                        case 1:
                            this.description = xr.getValue();
                            break;
                        case 2:
                            this.styleDataName = xr.getValue();
                            break;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element node, where readXml expects it
        // for isEmptyElement and for reading the body.
        xr.moveToElement();
    }

    public NamedDescription(com.belvovio.signature.internal.ext.office.core.ms.System.Xml.XmlReader xr) {
        this.readFrom(xr);
    }

    public NamedDescription() {
        this.resetState();
    }

    // Writing
    @Override
    public void writeXml(String partName, com.belvovio.signature.internal.ext.office.core.ms.System.Xml.XmlWriter xw,
                         String tagName) {
        xw.writeStartElement(partName, tagName, null);
        // text:name is written on every call, whereas description, data style name and text each
        // appear only when non-null.
        xw.writeAttributeString("text:name", this.name);
        if (this.description != null) {
            xw.writeAttributeString("text:description", this.description);
        }
        if (this.styleDataName != null) {
            xw.writeAttributeString("style:data-style-name", this.styleDataName);
        }
        if (this.text != null) {
            xw.writeString(this.text);
        }
        xw.writeEndElement();
    }
}
