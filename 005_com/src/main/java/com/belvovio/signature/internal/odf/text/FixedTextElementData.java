/*
 * Reads and writes an element carrying an optional three-state text:fixed attribute plus text
 * content. readXml concatenates the values of type 3, 13 and 14 nodes into textContent and drops
 * child elements. writeXml writes the attribute only when it has been set, then the text.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class FixedTextElementData extends ElementBase
{
    /**
     * -1 from initDefaults means unset, and writeXml skips it. A value of 1 is written as "true"
     * and anything else as "false". Parsed values come from the inherited parseBooleanValue.
     */
    private byte fixedFlag;
    private String textContent;
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("text:fixed");
    
    /**
     * The end test compares against localName, captured before readAttributes moves the reader
     * onto attributes. An empty element returns with textContent unchanged.
     */
    @Override
    protected void readXml(final XmlReader xmlReader) {
        final String localName = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean b = false;
        // after a skip the reader already stands on the next node
        while ((b && !xmlReader.isEof()) || xmlReader.read()) {
            if (xmlReader.getNodeType() == 15 && StringUtils.equalsNullSafe(xmlReader.getLocalName(), localName)) {
                break;
            }
            b = false;
            if (xmlReader.getNodeType() == 1) {
                // no child elements are expected, so every one is skipped
                switch (FixedTextElementData.ATTRIBUTE_NAMES.indexOf(xmlReader.getLocalName())) {
                    default: {
                        xmlReader.skip();
                        b = true;
                        continue;
                    }
                }
            }
            // Each accepted value is appended in document order, so text on both sides of a
            // skipped child element is joined together.
            if (xmlReader.getNodeType() != 3 && xmlReader.getNodeType() != 13 && xmlReader.getNodeType() != 14) {
                continue;
            }
            this.textContent = StringUtils.concat(this.textContent, xmlReader.getValue());
        }
    }
    
    /**
     * text:fixed is the only recognised attribute, tried by raw name and then by resolved name.
     * xmlns-prefixed and unknown attributes are ignored, and the reader ends back on the element.
     */
    private void readAttributes(final XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean b = true;
            switch (FixedTextElementData.ATTRIBUTE_NAMES.indexOf(xmlReader.getName())) {
                case 0: {
                    this.fixedFlag = this.parseBooleanValue(xmlReader.getValue());
                    break;
                }
                default: {
                    b = false;
                    break;
                }
            }
            if (b) {
                continue;
            }
            // retry with the namespace-resolved attribute name
            switch (FixedTextElementData.ATTRIBUTE_NAMES.indexOf(this.resolveQualifiedName(xmlReader))) {
                case 0: {
                    this.fixedFlag = this.parseBooleanValue(xmlReader.getValue());
                    break;
                }
            }
        }
        xmlReader.moveToElement();
    }
    
    public FixedTextElementData(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }
    
    public FixedTextElementData() {
        this.resetState();
    }
    
    @Override
    protected void initDefaults() {
        this.fixedFlag = -1;
    }
    
    @Override
    protected void initDelegates() {
    }
    
    @Override
    protected void completeInit() {
    }
    
    /**
     * s is the prefix and s2 the local name. The text is written after the optional attribute, and
     * a null textContent leaves the element empty.
     */
    @Override
    public void writeXml(final String s, final XmlWriter xmlWriter, final String s2) {
        xmlWriter.writeStartElement(s, s2, null);
        if (this.fixedFlag != -1) {
            xmlWriter.writeAttributeString("text:fixed", (this.fixedFlag == 1) ? "true" : "false");
        }
        if (this.textContent != null) {
            xmlWriter.writeString(this.textContent);
        }
        xmlWriter.writeEndElement();
    }
}
