/*
 * Reads and writes an element holding a single unsigned spokes count whose default is 4.
 * Attributes are parsed by raw name and then by the base class's resolved name, and every child
 * element is skipped. writeXml leaves spokes out when its low 32 bits equal 4, so a default value
 * produces a bare element.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.model.lookup.NameIndex;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Strings;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

public class WheelTransition extends ElementBase {
    /**
     * An unsigned 32-bit count stored in a long.
     */
    private long spokes;
    private static final NameIndex NAMES = new NameIndex("spokes");

    @Override
    protected void readXml(XmlReader w) {
        String f = w.getLocalName();
        readAttributes(w);
        // A self-closing element has no children and no end tag to wait for.
        if (w.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        // node type 1 is an element, 15 an end element; after a skip the reader already stands on the next node
        while ((skipped && !w.isEof() || w.read()) && (w.getNodeType() != 15 || !Strings.areEqual(w.getLocalName(), f))) {
            skipped = false;
            if (w.getNodeType() != 1) {
                continue;
            }
            switch (NAMES.indexOf(w.getLocalName()))
            {
                default:
                   w.skip();
                   skipped = true;
                   continue;
            }
        }
    }

    private void readAttributes(XmlReader w) {
        while (w.moveToNextAttribute()) {
            if ("xmlns".equals(w.getPrefix())) {
                continue;
            }
            boolean handled = true;
            switch (NAMES.indexOf(w.getName()))
            {
                case 0:
                    // The mask turns the converted value into a non-negative long between 0 and
                    // 4294967295; for example, spokes="8" gives 8.
                    spokes = XmlConvert.toUInt32(w.getValue()) & 0xFFFFFFFFL;
                    break;
                default:
                   handled = false;
                   break;
            }

            // retry with the attribute name as resolved by the base class
            if (handled == false) {
                // Fallback match on the resolved name; other attributes are ignored.
                switch (NAMES.indexOf(this.resolveAttributeName(w)))
                {
                    case 0:
                        spokes = XmlConvert.toUInt32(w.getValue()) & 0xFFFFFFFFL;
                        continue;
                    default:
                       continue;
                }
            }
        }
        // Puts the reader back on the element before the empty-element check.
        w.moveToElement();
        return;
    }

    public WheelTransition(XmlReader w) {
        readFrom(w);
    }

    public WheelTransition() {
        initialize();
    }

    @Override
    protected void initAttributeDefaults() {
        // 4 is also the value that writeXml treats as the default and leaves out.
        spokes = 4L;
    }

    @Override
    protected void initContentDefaults() {
        return;
    }

    @Override
    protected void initChildElements() {
        return;
    }

    @Override
    public void writeXml(String ns, XmlWriter w, String name) {
        w.writeStartElement(ns, name, null);
        // Only the low 32 bits are compared. A value of 8 writes spokes="8" and 4 writes nothing,
        // and 4294967300 also writes nothing because its low 32 bits equal 4.
        if ((spokes & 0xFFFFFFFFL)!= 4L) {
            w.writeAttributeString("spokes", XmlConvert.toString(spokes));
        }
        w.writeEndElement();
    }

    public final long getSpokes() {
        return spokes;
    }

    /**
     * Any long is accepted; bits above the low 32 are masked off only for the comparison in
     * writeXml.
     */
    public final void setSpokes(long value) {
        spokes = value;
    }

}
