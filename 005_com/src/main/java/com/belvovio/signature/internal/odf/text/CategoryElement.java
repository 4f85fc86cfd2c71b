/*
 * Reads and writes one XML element with two attributes: "type", kept as text, and "pri", kept as
 * an unsigned 32-bit number in a long. readXml lets readAttributes fill both fields and then skips
 * all children up to the element's end node. writeXml always emits both attributes.
 * CategoriesElement builds one of these for each cat child and uses the two nested delegate types.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.impl.utils.NameTable;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

public class CategoryElement extends ElementBase
{
    private String elementType;
    /**
     * Kept in a long so the full unsigned 32-bit range stays non-negative.
     */
    private long priority;
    private static final NameTable attrNames;
    
    @Override
    protected void readXml(final XmlReader reader) {
        final String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // Skip child elements until the closing tag of this element.
        boolean flag = false;
        // A true flag means reader.skip() already advanced, so read() is not called on that pass.
        while (((flag && !reader.isEof()) || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
            flag = false;
            if (reader.getNodeType() == 1) {
                // Only a default branch exists, so each child element is skipped.
                switch (CategoryElement.attrNames.indexOf(reader.getName())) {
                    default: {
                        reader.skip();
                        flag = true;
                        continue;
                    }
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }
            boolean flag = true;
            switch (CategoryElement.attrNames.indexOf(reader.getAttributeLocalName())) {
                case 0: {
                    this.elementType = reader.getAttributeValue();
                    break;
                }
                case 1: {
                    // The mask keeps the low 32 bits of the parse result, so a result of -1
                    // becomes 4294967295 rather than a negative priority.
                    this.priority = (long)XmlConvert.parseUInt32(reader.getAttributeValue()) & 0xFFFFFFFFL;
                    break;
                }
                default: {
                    flag = false;
                    break;
                }
            }
            // Retry with the prefixed attribute name.
            if (!flag) {
                switch (CategoryElement.attrNames.indexOf(this.resolveQualifiedName(reader))) {
                    case 0: {
                        this.elementType = reader.getAttributeValue();
                        continue;
                    }
                    case 1: {
                        this.priority = (long)XmlConvert.parseUInt32(reader.getAttributeValue()) & 0xFFFFFFFFL;
                        continue;
                    }
                }
            }
        }
        // Moves back from the attributes to the element so the isEmptyElement check in readXml
        // sees the element.
        reader.moveToElement();
    }
    
    public CategoryElement(final XmlReader reader) {
        this.readFrom(reader);
    }
    
    public CategoryElement() {
        this.resetState();
    }
    
    /**
     * Leaves both fields at their Java defaults, null and 0, yet writeXml still writes both
     * attributes.
     */
    @Override
    protected void initFields() {
    }
    
    @Override
    protected void initDelegates() {
    }
    
    @Override
    protected void finishInit() {
    }
    
    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String name) {
        writer.writeStartElement(prefix, name, null);
        writer.writeAttributeString("type", this.elementType);
        // formatUInt32 takes the long priority, the counterpart of the masked parse in
        // readAttributes.
        writer.writeAttributeString("pri", XmlConvert.formatUInt32(this.priority));
        writer.writeEndElement();
    }
    
    static {
        attrNames = new NameTable(new String[] { "type", "pri" });
    }
    
    /**
     * Used by CategoriesElement, whose initDelegates creates one anonymous instance of each.
     */
    public static abstract class AddCatDelegate extends Delegate
    {
    }
    
    public static abstract class AppendCatDelegate extends Delegate
    {
    }
}
