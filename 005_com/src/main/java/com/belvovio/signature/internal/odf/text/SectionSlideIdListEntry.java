/*
 * Represents one slide id entry: a single unsigned 32-bit id attribute held in a long. readXml
 * reads the id and then skips any child elements up to its own end tag. writeXml always writes the
 * id through formatUnsignedInt, so an entry whose id was never set still emits one. The nested
 * delegate types give a list a way to hand out factories for new entries.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.components.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.components.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter;

public class SectionSlideIdListEntry extends ElementBase {


    /**
     * A long holds the full unsigned 32-bit range, 0 to 4294967295, without a sign.
     */
    private long id;
    


    /**
     * Index 0 is id, used only for attribute lookup.
     */
    private static final NameTable attributeNames = new NameTable(new String[]{
            "id"});

    @Override
    protected void readXml(XmlReader xmlReader) {
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean advanced = false;
        while (true) {
            // advanced skips read() when the reader already sits on an unread node; parsing ends
            // when input runs out.
            if (advanced && !xmlReader.isEof() || xmlReader.read()) {
                // Node type 15 is an end element; only this element's own end tag ends the loop.
                if (xmlReader.getNodeType() == 15 && StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName)) {
                    return;
                }
                advanced = false;
                if (xmlReader.getNodeType() == 1) {
                    switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                        default:
                            // Any child element is skipped with its subtree, and advanced makes
                            // the loop examine the node after it.
                            xmlReader.skip();
                            advanced = true;
                            continue;
                    }
                }
            } else {
                return;
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations with the xmlns prefix are ignored.
            if (!"xmlns".equals(xmlReader.getPrefix())) {
                boolean handled = true;
                switch (attributeNames.indexOf(xmlReader.getName())) {
                    // The & 4294967295L mask keeps only the low 32 bits, so a sign-extended result
                    // with the bit pattern of -1 ends up as 4294967295, not negative.
                    case 0:
                        // the id is an unsigned 32-bit value
                        id = XmlConvert.toUInt32(xmlReader.getValue()) & 4294967295L;
                        break;
                    default:
                        handled = false;
                        break;
                }
                if (!handled) {
                    // Fallback that matches the name from resolveAttributeName when the qualified
                    // name is not id.
                    switch (attributeNames.indexOf(resolveAttributeName(xmlReader))) {
                        case 0:
                            id = XmlConvert.toUInt32(xmlReader.getValue()) & 4294967295L;
                            break;
                    }
                }
            }
        }
        // Returns the reader to the element node so readXml can test isEmptyElement.
        xmlReader.moveToElement();
    }

    public SectionSlideIdListEntry(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public SectionSlideIdListEntry() {
        initialize();
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initRequiredChildren() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        // The attribute is written on every call, whatever the value.
        xmlWriter.writeAttributeString("id", XmlConvert.formatUnsignedInt(id));
        xmlWriter.writeEndElement();
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        // No range check: a value outside 0 to 4294967295 is stored as given and passed to
        // formatUnsignedInt on write.
        this.id = id;
    }

    /**
     * SectionSlideIdList supplies an anonymous subclass whose create() builds a new entry and
     * appends it to that list.
     */
    public static abstract class AddSldIdDelegate extends Delegate {
        public abstract SectionSlideIdListEntry create();
    }

    public static abstract class AppendSldIdDelegate extends Delegate {
    }
}
