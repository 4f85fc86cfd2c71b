/*
 * Holds the thruBlk flag of an element, false unless the attribute says otherwise. readXml reads
 * the attribute and skips every child element, because its switch has only a default branch.
 * writeXml writes thruBlk only when the flag is true, so false and a missing attribute give the
 * same output.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;

/**
 * Contains the <b>thruBlk</b> flag: through text blocks or not.
 */
public class ThroughBlock extends ElementBase {
    
    /**
     * Parsed with XmlConvert.toBoolean; false is the default.
     */
    private boolean throughBlock;

    /**
     * Holds only the attribute name thruBlk; no child names are listed.
     */
    private static final NameTable ELEMENT_NAMES = new NameTable("thruBlk");

    public ThroughBlock(XmlReader reader) {     
        readFrom(reader);  
    }

    @Override
    protected void readXml(XmlReader reader) {
        
        // Kept so the loop stops at this element's own end tag.
        String startName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no body, so there is nothing more to read.
        if (reader.isEmptyElement())
            return;
        boolean flag = false;
        // after a skip the reader already stands on the next node, so no read is needed
        while ((flag && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
            flag = false;
            if (reader.getNodeType() == 1) {
                // With only a default branch, every child element is skipped and lost on write.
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
                    throughBlock = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    flag = false;
                    break;
            }
            if (flag) {
                continue;
            }
            switch (ELEMENT_NAMES.indexOf(resolveQualifiedName(reader))) {
                case 0: //thruBlk
                    throughBlock = XmlConvert.toBoolean(reader.getValue());
                    break;
            }
        }
        // Returns to the element before readXml checks isEmptyElement.
        reader.moveToElement();
    }

    public ThroughBlock() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        throughBlock = false;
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
        // Only true passes, so the attribute is always 1 when written.
        if (throughBlock != false) {
            writer.writeAttribute("thruBlk", throughBlock ? "1" : "0");
        }
        writer.writeEndElement();
    }

    /**
     * Whether through text blocks or not.
     * 
     */
    public final boolean isThroughBlock() {
        return throughBlock;
    }

    public final void setThroughBlock(boolean value) {
        throughBlock = value;
    }

}
