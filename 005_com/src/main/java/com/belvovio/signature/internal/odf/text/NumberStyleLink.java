/*
 * Models an element whose only data is a number:style attribute, stored as a DateLengthMapper
 * code. Reading parses that attribute when present, falling back to a resolved qualified name, and
 * skips all child elements. Writing emits the attribute only when the code differs from
 * defaultStyle, the code for short, so an element read with style short or with no style writes
 * back with no attributes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.odf.util.NameTable;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

public class NumberStyleLink
    extends ElementBase
{
    /**
     * Starts at defaultStyle through initDefaults.
     */
    private int style;
    
    @Override
    protected void readXml(final XmlReader xr) {
        final String local = xr.getLocalName();
        this.readAttributes(xr);
        if (xr.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        // Reads up to the matching end element (node type 15), skipping child elements (node type 1)
        while ((skipped && !xr.isEof() || xr.read())
                && (xr.getNodeType() != 15 || !StringUtils.equalsNullSafe(xr.getLocalName(), local))) {
            skipped = false;
            if (xr.getNodeType() == 1) {
                // Only a default case exists, so each child element is skipped including its
                // descendants.
                switch (NumberStyleLink.styleAttribute.getIndex(xr.getLocalName())) {
                    default: {
                        xr.skip();
                        skipped = true;
                        continue;
                    }
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader xr) {
        while (xr.moveToNextAttribute()) {
            // Namespace declaration attributes carry no data here.
            if ("xmlns".equals(xr.getPrefix())) {
                continue;
            }
            boolean matched = true;
            switch (NumberStyleLink.styleAttribute.getIndex(xr.getName())) {
                case 0: {
                    this.style = DateLengthMapper.parse(xr.getValue());
                    break;
                }
                default: {
                    matched = false;
                    break;
                }
            }
            if (!matched) {
                // Tried only when the written qualified name did not match number:style exactly.
                switch (NumberStyleLink.styleAttribute.getIndex(this.resolveQualifiedName(xr))) {
                    case 0: {
                        this.style = DateLengthMapper.parse(xr.getValue());
                        continue;
                    }
                    default: {
                        continue;
                    }
                }
            }
        }
        // Moves back from the attributes to the element before readXml tests for an empty element.
        xr.moveToElement();
    }
    
    public NumberStyleLink(final XmlReader xr) {
        this.readFrom(xr);
    }
    
    public NumberStyleLink() {
        this.resetState();
    }
    
    @Override
    protected void initDefaults() {
        this.style = NumberStyleLink.defaultStyle;
    }
    
    @Override
    protected void initDelegates() {
    }
    
    @Override
    protected void afterInit() {
    }
    
    @Override
    public void writeXml(final String prefix, final XmlWriter xmlWriter, final String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        // Example: a code parsed from long differs from defaultStyle and is written back through
        // DateLengthMapper.toName, while short is omitted.
        if (this.style != NumberStyleLink.defaultStyle) {
            xmlWriter.writeAttributeString("number:style", DateLengthMapper.toName(this.style));
        }
        xmlWriter.writeEndElement();
    }
    
    /**
     * Initialised inline from DateLengthMapper.parse, before the static block runs.
     */
    public static final int defaultStyle = DateLengthMapper.parse("short");
    private static final NameTable styleAttribute;
    
    static {
        styleAttribute = new NameTable("number:style");
    }
}
