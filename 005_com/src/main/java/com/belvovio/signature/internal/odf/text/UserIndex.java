/*
 * Models an index element with style name, name, protected flag and protection key attributes,
 * plus a user-index-source child and an index-body child, read from an XmlReader and written back.
 * One NameTable serves both jobs: entries 0 and 1 are matched against child local names in
 * readXml, and entries 2 to 5 against attribute names in readAttributes. Child parsing is handed
 * to the UserIndexSource and IndexBody constructors, and other children are skipped. writeXml
 * emits the attributes, then the source, then the body.
 */
package com.belvovio.signature.internal.odf.text;

public class UserIndex extends ElementBase {
    // Fields
    private String styleName;
    private String name;
    /**
     * Tri-state: -1, set by initDefaults, means absent, otherwise it holds the byte from
     * parseBooleanValue; writeXml emits text:protected only when it is not -1.
     */
    private byte protectedFlag;
    private String protectionKey;
    private UserIndexSource indexSource;
    private IndexBody indexBody;
    private static final com.belvovio.signature.internal.ext.office.core.serialization.util.NameTable attributes = new com.belvovio.signature.internal.ext.office.core
            .serialization.util
            .NameTable("user-index-source", "index-body", "text:style-name",
                                                                   "text:name", "text:protected",
                                                                   "text:protection-key");

    @Override
    protected void initDefaults() {
        this.protectedFlag = -1;
    }
    @Override
    protected void initDelegates() {
    }
    @Override
    protected void initChildren() {
        // Creates empty defaults that readXml replaces only when the matching child element
        // appears.
        this.indexSource = new UserIndexSource();
        this.indexBody = new IndexBody();
    }

    // Parsing
    @Override
    protected void readXml(com.belvovio.signature.internal.ext.office.core.ms.System.Xml.XmlReader xr) {
        boolean single = false;
        String parentTagName = xr.getLocalName();
        readAttributes(xr);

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
                    case 0:
                        // A repeated child replaces the earlier one, so only the last
                        // user-index-source or index-body read is kept.
                        indexSource = new UserIndexSource(xr);
                        continue;
                    case 1:
                        indexBody = new IndexBody(xr);
                        continue;
                    default:
                        // Any other child is skipped and so is missing when the index is written
                        // back.
                        xr.skip();
                        single = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(com.belvovio.signature.internal.ext.office.core.ms.System.Xml.XmlReader xr) {

        while (xr.moveToNextAttribute()) {
            if (!"xmlns".equals(xr.getPrefix())) {
                boolean tempVar = true;
                // Only entries 2 to 5 have cases here; the child names at 0 and 1 fall to the
                // default like any unknown name.
                switch (attributes.indexOf(xr.getName())) {
            case 2:
                this.styleName = xr.getValue();
                break;
            case 3:
                this.name = xr.getValue();
                break;
            case 4:
                this.protectedFlag = parseBooleanValue(xr.getValue());
                break;
            case 5:
                this.protectionKey = xr.getValue();
                break;
            default:
                tempVar = false;
                break;
        }
                // resolveQualifiedName is consulted only after the raw name missed; a name that
                // misses both is ignored.
                if (tempVar == false) {
                    switch (attributes.indexOf(resolveQualifiedName(xr))) {
                        case 2:
                            this.styleName = xr.getValue();
                            break;
                        case 3:
                            this.name = xr.getValue();
                            break;
                        case 4:
                            this.protectedFlag = parseBooleanValue(xr.getValue());
                            break;
                        case 5:
                            this.protectionKey = xr.getValue();
                            break;
                    }
                }
            }
        }
        // Puts the reader back on the element so readXml can check isEmptyElement and read the
        // children.
        xr.moveToElement();
    }

    public UserIndex(com.belvovio.signature.internal.ext.office.core.ms.System.Xml.XmlReader xr) {
        this.readFrom(xr);
    }

    public UserIndex() {
        this.resetState();
    }

    // Writing
    @Override
    public void writeXml(String partName, com.belvovio.signature.internal.ext.office.core.ms.System.Xml.XmlWriter xw,
                         String tagName) {
        xw.writeStartElement(partName, tagName, null);
        if (this.styleName != null) {
            xw.writeAttributeString("text:style-name", this.styleName);
        }
        // text:name is written on every call, the other three attributes only when set.
        xw.writeAttributeString("text:name", this.name);
        if (this.protectedFlag != -1){
            // Only 1 becomes "true"; 0 or any other value besides -1 is written as "false", so a
            // flag of 2 writes "false".
            xw.writeAttributeString("text:protected", this.protectedFlag == 1 ? "true" : "false");
        }
        if (this.protectionKey != null) {
            xw.writeAttributeString("text:protection-key", this.protectionKey);
        }
        // Source then body, always both and always in this order, whatever order they had in the
        // input.
        indexSource.writeXml("text", xw, "user-index-source");
        indexBody.writeXml("text", xw, "index-body");
        xw.writeEndElement();
    }
}
