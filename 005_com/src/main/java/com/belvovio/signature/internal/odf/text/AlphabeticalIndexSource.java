/*
 * Reads and writes an element with two children, a source child and an index-body child, plus four
 * attributes: style name, name, a tri-state protected flag and a protection key. readXml first
 * fills the fields from the attributes. It then walks the children up to the element's own end tag
 * and hands each known child to its class's reader constructor. writeXml writes the same shape
 * back and always emits both children under the text prefix.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.odf.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.dotnet.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.dotnet.System.Xml.XmlWriter;

public class AlphabeticalIndexSource extends ElementBase {
    private String styleName;
    private String name;
    /**
     * Holds -1 while the attribute is absent, and writeXml treats -1 as "leave it out"; any other
     * value is whatever parseBooleanValue returned.
     */
    private byte protectedFlag;
    private String protectionKey;
    private AlphabeticalIndexSourceElementData source;
    private IndexBody body;

    @Override
    protected void readXml(XmlReader xmlReader) {
        // Taken before the attribute walk moves the reader onto attribute nodes; the loop's
        // end-tag test compares against it.
        String origName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element has no end tag, so the loop below would never meet one and would
        // read on into later siblings.
        if (xmlReader.isEmptyElement())
            return;

        boolean read = false;
        // After a skipped child the reader already stands on the next node, so read() is not called then
        while ((read && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != 15 || !StringUtils.areEqual(xmlReader.getLocalName(), origName))) {
            read = false;

            if (xmlReader.getNodeType() == 1) {
                // Matched by local name, so the child's prefix plays no part; an index-body child
                // gives 1 and is parsed into body.
                switch (SOURCE_ATTRIBUTES.indexOf(xmlReader.getLocalName())) {
                    case 0:
                        source = new AlphabeticalIndexSourceElementData(xmlReader);
                        break;
                    case 1:
                        body = new IndexBody(xmlReader);
                        break;
                    default:
                        xmlReader.skip();
                        read = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations are skipped, not matched against the table.
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            boolean read = true;
            // The first lookup uses the raw qualified name, so text:protected gives 4. On a miss,
            // a second lookup uses the name that resolveQualifiedName returns, and an attribute
            // that misses both is ignored.
            switch (SOURCE_ATTRIBUTES.indexOf(xmlReader.getName())) {
                case 2:
                    styleName = xmlReader.getValue();
                    break;
                case 3:
                    name = xmlReader.getValue();
                    break;
                case 4:
                    protectedFlag = parseBooleanValue(xmlReader.getValue());
                    break;
                case 5:
                    protectionKey = xmlReader.getValue();
                    break;
                default:
                    read = false;
                    break;
            }
            if (!read)
                switch (SOURCE_ATTRIBUTES.indexOf(resolveQualifiedName(xmlReader))) {
                    case 2:
                        styleName = xmlReader.getValue();
                        break;
                    case 3:
                        name = xmlReader.getValue();
                        break;
                    case 4:
                        protectedFlag = parseBooleanValue(xmlReader.getValue());
                        break;
                    case 5:
                        protectionKey = xmlReader.getValue();
                        break;
                }
        }
        // Returns the reader from the last attribute to the element, which readXml needs before
        // its isEmptyElement check.
        xmlReader.moveToElement();
    }

    public AlphabeticalIndexSource(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public AlphabeticalIndexSource() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        protectedFlag = -1;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initElements() {
        source = new AlphabeticalIndexSourceElementData();
        body = new IndexBody();
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String s) {

        xmlWriter.writeStartElement(prefix, s, null);
        if (styleName != null) {
            xmlWriter.writeAttributeString("text:style-name", styleName);
        }
        // Written even when name is null, unlike the guarded attributes around it.
        xmlWriter.writeAttributeString("text:name", name);
        // Example: a flag of 1 writes "true", 0 or any other set value writes "false", and the -1
        // default omits the attribute.
        if (protectedFlag != -1)
            xmlWriter.writeAttributeString("text:protected", protectedFlag == 1 ? "true" : "false");
        if (protectionKey != null)
            xmlWriter.writeAttributeString("text:protection-key", protectionKey);

        // The child element names are fixed here, whatever names the children had when read.
        source.writeXml("text", xmlWriter, "alphabetical-index-source");
        body.writeXml("text", xmlWriter, "index-body");
        xmlWriter.writeEndElement();
    }

    /**
     * Positions 0 and 1 are child element names and 2 to 5 are attribute qualified names; the case
     * numbers in both readers depend on this order.
     */
    private static final NameTable SOURCE_ATTRIBUTES = new NameTable
            ("alphabetical-index-source", "index-body",
                    "text:style-name", "text:name", "text:protected",
                    "text:protection-key");

}
