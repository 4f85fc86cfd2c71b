/*
 * Holds one pair of color attributes, tocolor and fromcolor, read from and written to an XML
 * element. Reading fills both strings from the element's attributes and then moves through the
 * element up to its end tag, skipping any child elements. Writing emits an empty element carrying
 * both attributes. The nested delegate types let an owning element hand out entries of this type.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.components.office.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.components.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter;

public class ColorMapping extends ElementBase
{
    /**
     * Both color strings stay null until an attribute or a setter supplies them.
     */
    private String toColor;
    private String fromColor;
    
    @Override
    protected void readXml(final XmlReader reader) {
        final String enclosingElement = reader.getName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean needReadNext = false;
        // Only start elements (node type 1) are examined. The switch has no matching case, so each
        // child is skipped whole, and needReadNext makes the next pass test the node the skip left
        // behind instead of reading again.
        while ((needReadNext && !reader.isEof() || reader.read())
                && (reader.nodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), enclosingElement))) {
            needReadNext = false;
            if (reader.nodeType() == 1) {
                switch (ColorMapping.ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    default: {
                        reader.skip();
                        needReadNext = true;
                        continue;
                    }
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // An attribute named exactly xmlns is a namespace declaration, not data, so it is
            // passed over.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            boolean matched = true;
            // The local name is tried first, at position 0 for tocolor and 1 for fromcolor in
            // ATTRIBUTE_NAMES. Only on a miss is the name resolved through resolveQualifiedName
            // and tried again; attributes that match neither way are ignored.
            switch (ColorMapping.ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName())) {
                case 0: {
                    this.toColor = reader.getAttributeValue();
                    break;
                }
                case 1: {
                    this.fromColor = reader.getAttributeValue();
                    break;
                }
                default: {
                    matched = false;
                    break;
                }
            }
            if (matched) {
                continue;
            }
            switch (ColorMapping.ATTRIBUTE_NAMES.indexOf(this.resolveQualifiedName(reader))) {
                case 0: {
                    this.toColor = reader.getAttributeValue();
                    continue;
                }
                case 1: {
                    this.fromColor = reader.getAttributeValue();
                    continue;
                }
            }
        }
        // Puts the reader back on the element node after walking its attributes, so the
        // isEmptyElement check in readXml applies to the element itself.
        reader.moveToElement();
    }
    
    public ColorMapping(final XmlReader reader) {
        this.readFrom(reader);
    }
    
    public ColorMapping() {
        this.resetState();
    }
    
    @Override
    protected void initializeDefaults() {
    }
    
    @Override
    protected void initializeDelegates() {
    }
    
    @Override
    protected void completeInitialization() {
    }
    
    @Override
    public void writeXml(final String namespaceUri, final XmlWriter writer, final String elementLocalName) {
        // Both attributes are written without a null check, whatever the fields hold.
        writer.writeStartElement(namespaceUri, elementLocalName, null);
        writer.writeAttributeString("tocolor", this.toColor);
        writer.writeAttributeString("fromcolor", this.fromColor);
        writer.writeEndElement();
    }
    
    public final String getToColor() {
        return this.toColor;
    }
    
    public final void setToColor(final String value) {
        this.toColor = value;
    }
    
    public final String getFromColor() {
        return this.fromColor;
    }
    
    public final void setFromColor(final String value) {
        this.fromColor = value;
    }
    
    private static final NameTable ATTRIBUTE_NAMES;
    
    static {
        ATTRIBUTE_NAMES = new NameTable("tocolor", "fromcolor");
    }
    
    public abstract static class EntryCreator extends Delegate
    {
        public abstract ColorMapping createEntry();
    }
    
    public abstract static class EntryAppender extends Delegate
    {
    }
}
