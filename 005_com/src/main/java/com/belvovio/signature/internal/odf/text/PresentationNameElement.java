/*
 * Models an element with a presentation:name attribute and text content. Reading stores the
 * attribute, skips every child element, and appends the value of each text, whitespace and
 * significant-whitespace node between the start and end tags to text. Writing always emits
 * presentation:name, then the collected text only when some was read or set. Both fields start
 * null because initDefaults sets nothing.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.odf.util.NameTable;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

public class PresentationNameElement
    extends ElementBase
{
    private String presentationName;
    /**
     * Accumulated text content; null until the first text node is seen.
     */
    private String text;
    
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
                // No child element names are recognised, so children are skipped and any text
                // inside them is not collected.
                switch (PresentationNameElement.nameAttribute.getIndex(xr.getLocalName())) {
                    default: {
                        // Leaves the reader on the node after the child, which the next iteration
                        // handles without calling read().
                        xr.skip();
                        skipped = true;
                        continue;
                    }
                }
            }
            // Collects text, whitespace and significant whitespace nodes
            if (xr.getNodeType() == 3 || xr.getNodeType() == 13 || xr.getNodeType() == 14) {
                // Appends rather than assigns, so text split around a skipped child or across
                // several whitespace nodes is joined in order.
                this.text = StringUtils.concat(this.text, xr.getValue());
            }
        }
    }
    
    private void readAttributes(final XmlReader xr) {
        while (xr.moveToNextAttribute()) {
            if ("xmlns".equals(xr.getPrefix())) {
                continue;
            }
            boolean matched = true;
            // Exact qualified name first; index 0 is presentation:name.
            switch (PresentationNameElement.nameAttribute.getIndex(xr.getName())) {
                case 0: {
                    this.presentationName = xr.getValue();
                    break;
                }
                default: {
                    matched = false;
                    break;
                }
            }
            if (!matched) {
                // Fallback to the name from resolveQualifiedName; other attributes are ignored.
                switch (PresentationNameElement.nameAttribute.getIndex(this.resolveQualifiedName(xr))) {
                    case 0: {
                        this.presentationName = xr.getValue();
                        continue;
                    }
                    default: {
                        continue;
                    }
                }
            }
        }
        // Back to the element node so isEmptyElement in readXml refers to the element itself.
        xr.moveToElement();
    }
    
    public PresentationNameElement(final XmlReader xr) {
        this.readFrom(xr);
    }
    
    public PresentationNameElement() {
        this.resetState();
    }
    
    @Override
    protected void initDefaults() {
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
        // Written unconditionally, unlike text, even when no name was read.
        xmlWriter.writeAttributeString("presentation:name", this.presentationName);
        if (this.text != null) {
            // Written as character data after the attribute, so it must follow every attribute
            // write.
            xmlWriter.writeString(this.text);
        }
        xmlWriter.writeEndElement();
    }
    
    private static final NameTable nameAttribute;
    
    static {
        nameAttribute = new NameTable("presentation:name");
    }
}
