/*
 * Holds a sequence element's text:name, text:display and style:data-style-name attributes plus its
 * character content, parsed from an XmlReader and written back by writeXml. Attributes are read
 * first. The body is then walked to the closing node with the same local name: every child element
 * is skipped, and the values of nodes of type 3, 13 or 14 are appended to text. text:display is
 * kept as an int code from ValueFormulaNone.parse and turned back into a string by its format.
 */
package com.belvovio.signature.internal.odf.text;

public class SequenceField extends ElementBase {
    // Fields
    private String name;
    /**
     * 0 doubles as the unset value: initDefaults starts it here, and writeXml omits text:display
     * while it stays 0.
     */
    private int display;
    private String styleDataName;
    private String text;
    private static final com.belvovio.signature.internal.ext.office.core.serialization.util.NameTable attributes = new com.belvovio.signature.internal.ext.office.core
            .serialization.util
            .NameTable("text:name", "text:display", "style:data-style-name");

    @Override
    protected void initDefaults() {
        this.display = 0;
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
        // Kept so the loop ends only at a closing node whose local name equals this element's own.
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
                // Only a default branch exists, so every child element is skipped whole and none
                // of its content reaches text.
                switch (attributes.indexOf(xr.getLocalName())) {
                    default:
                        xr.skip();
                        single = true;
                        continue;
                }
            }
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
                // A display value that ValueFormulaNone.parse maps to 0 cannot be told apart from
                // an absent attribute and is dropped on the next write.
                this.display = ValueFormulaNone.parse(xr.getValue());
                break;
            case 2:
                this.styleDataName = xr.getValue();
                break;
            default:
                tempVar = false;
                break;
        }
                // The resolveQualifiedName form is consulted only when the raw name matched no
                // case; names unknown to both forms are ignored.
                if (tempVar == false) {
                    switch (attributes.indexOf(resolveQualifiedName(xr))) {
                        case 0:
                            this.name = xr.getValue();
                            break;
                        case 1:
                            this.display = ValueFormulaNone.parse(xr.getValue());
                            break;
                        case 2:
                            this.styleDataName = xr.getValue();
                            break;
                    }
                }
            }
        }
        // Puts the reader back on the element node so readXml can test isEmptyElement and read the
        // body.
        xr.moveToElement();
    }

    public SequenceField(com.belvovio.signature.internal.ext.office.core.ms.System.Xml.XmlReader xr) {
        this.readFrom(xr);
    }

    public SequenceField() {
        this.resetState();
    }

    // Writing
    @Override
    public void writeXml(String partName, com.belvovio.signature.internal.ext.office.core.ms.System.Xml.XmlWriter xw,
                         String tagName) {
        xw.writeStartElement(partName, tagName, null);
        // text:name is emitted unconditionally; display, data style name and text are written only
        // when set.
        xw.writeAttributeString("text:name", this.name);
        if (this.display != 0){
            xw.writeAttributeString("text:display", ValueFormulaNone.format(this.display));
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
