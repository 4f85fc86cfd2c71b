/*
 * Holds the dir attribute of an element as a byte code from TextOrientation2, horizontal unless
 * the attribute says otherwise. readXml reads the attribute and skips every child element, since
 * its switch has no case at all. writeXml writes dir only when the value differs from HORIZONTAL,
 * so a horizontal value and a missing attribute produce the same output.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;

/**
 * Contains data of the direction, horizontal by default.
 */
public class TextDirection extends ElementBase {
    
    /**
     * Code from TextOrientation2.parseOrientation; HORIZONTAL is the default.
     */
    private byte direction;

    /**
     * Result of parsing "horz". It is the default and the value that keeps dir out of the output.
     */
    public static final byte HORIZONTAL = TextOrientation2.parseOrientation("horz");
    /**
     * Holds only the attribute name dir; no child name is listed.
     */
    private static final NameTable ELEMENT_NAMES = new NameTable("dir");

    public TextDirection(XmlReader reader) {        
        readFrom(reader);  
    }

    @Override
    protected void readXml(XmlReader reader) {
        
        // Kept so the loop stops at this element's own end tag.
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean flag = false;
        // after a skip the reader already stands on the next node, so no read is needed
        while ((flag && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
            flag = false;
            if (reader.getNodeType() == 1) {
                // The switch has only a default branch, so every child element, even one named
                // dir, is skipped.
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {                    
                    default:
                        reader.skip();
                        flag = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean flag = true;
            // A match on the name as written wins; otherwise the name from resolveQualifiedName is
            // tried.
            switch (ELEMENT_NAMES.indexOf(reader.getName())) {
                case 0:
                    direction = TextOrientation2.parseOrientation(reader.getValue());
                    break;
                default:
                    flag = false;
                    break;
            }
            if (flag) {
                continue;
            }
            switch (ELEMENT_NAMES.indexOf(resolveQualifiedName(reader))) {
                case 0: //dir
                    direction = TextOrientation2.parseOrientation(reader.getValue());
                    break;
            }
        }
        // Returns to the element before readXml checks isEmptyElement.
        reader.moveToElement();
    }

    public TextDirection() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        direction = HORIZONTAL;
    }

    @Override
    protected void createDelegates() {
    }

    @Override
    protected void postInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // A value equal to HORIZONTAL is omitted, so it reads back as the default.
        if (direction != HORIZONTAL) {
            writer.writeAttribute("dir", TextOrientation2.formatOrientation(direction));
        }
        writer.writeEndElement();
    }

    /**
     * Direction of text.
     * 
     */
    public final byte getDirection() {
        return direction;
    }

    public final void setDirection(byte value) {
        direction = value;
    }
}
