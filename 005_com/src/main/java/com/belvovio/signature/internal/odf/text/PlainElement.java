/*
 * Represents an element whose attributes and children are all ignored: reading consumes the
 * element up to its matching end tag, and writing emits an empty element with the given prefix and
 * name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.thirdparty.office.slides.impl.collections.NameTable;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;

public class PlainElement extends ElementBase {
    



    /**
     * The only entry is an empty name, and the child switch has only a default case, so no child
     * name ever selects a handler.
     */
    private static final NameTable EMPTY_ELEMENT_NAMES = new NameTable( "");



    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getName();
        boolean localFlag;
        
        readAttributes(reader);
        // A self-closing element ends here; otherwise the loop below skips every child element and
        // stops at the end tag whose name matches elementName, leaving the reader on that end tag.
        if (reader.isEmptyElement()) {
            return;
        }
        localFlag = false;
        // after skip() the reader already stands on the next node, so no read() is needed
        while (((localFlag != false) && !reader.isEof()) || reader.read()) {
            localFlag = false;
            // 15: end element
            if (reader.getNodeType() == 15) {
                if (StringUtils.equalsNullSafe(reader.getName(), elementName)) {
                    break;
                }
                continue;
            }
            // 1: element
            if (reader.getNodeType() != 1) {
                continue;
            }
            switch (EMPTY_ELEMENT_NAMES.indexOf(reader.getName())) {
                default:
                    reader.skip();
                    localFlag = true;
                    break;
            }
        }
    }

    /**
     * Kept empty: no attribute of this element is stored, so attribute values are lost on a read
     * and write round trip.
     */
    private void readAttributes(XmlReader reader) {
    }

    public PlainElement(XmlReader reader) {
        initFromXml(reader);
    }

    public PlainElement() {
        initEmpty();
    }

    @Override
    protected void initializeDefaults() {}

    @Override
    protected void initializeDelegates() {}

    @Override
    protected void completeInitialization() {}

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        writer.writeEndElement();
    }
}
