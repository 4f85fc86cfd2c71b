/*
 * Reads and writes an element that holds a three-state text:fixed attribute and text content.
 * readXml gathers text from nodes of types 3, 13 and 14 into textContent and skips any child
 * element. writeXml writes the attribute only when it was set, followed by the text.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class FixedTextAltElementData extends ElementBase
{
    /**
     * Starts at -1 from initDefaults, and writeXml treats -1 as absent. A value of 1 is written as
     * "true" and any other value as "false". Any other value comes from the inherited
     * parseBooleanValue.
     */
    private byte fixedFlag;
    private String textContent;
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("text:fixed");
    
    /**
     * The loop ends on a type-15 node whose local name equals the one captured before
     * readAttributes moved the reader. An empty element leaves textContent as it was.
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
                switch (FixedTextAltElementData.ATTRIBUTE_NAMES.indexOf(xmlReader.getLocalName())) {
                    default: {
                        xmlReader.skip();
                        b = true;
                        continue;
                    }
                }
            }
            // Values are appended in document order, so text interrupted by a skipped child
            // element comes out joined into a single string.
            if (xmlReader.getNodeType() != 3 && xmlReader.getNodeType() != 13 && xmlReader.getNodeType() != 14) {
                continue;
            }
            this.textContent = StringUtils.concat(this.textContent, xmlReader.getValue());
        }
    }
    
    /**
     * Only text:fixed is recognised, first by raw name and then by resolved name. Attributes with
     * the xmlns prefix and unknown attributes are ignored, and moveToElement returns the reader to
     * the element for readXml.
     */
    private void readAttributes(final XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean b = true;
            switch (FixedTextAltElementData.ATTRIBUTE_NAMES.indexOf(xmlReader.getName())) {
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
            switch (FixedTextAltElementData.ATTRIBUTE_NAMES.indexOf(this.resolveQualifiedName(xmlReader))) {
                case 0: {
                    this.fixedFlag = this.parseBooleanValue(xmlReader.getValue());
                    break;
                }
            }
        }
        xmlReader.moveToElement();
    }
    
    public FixedTextAltElementData(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }
    
    public FixedTextAltElementData() {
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
     * s is the prefix and s2 the local name. The text follows the optional attribute, and null
     * text gives an element with no content.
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
