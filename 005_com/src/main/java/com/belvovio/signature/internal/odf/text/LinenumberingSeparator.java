/*
 * Reads and writes the line-numbering separator element, which holds an optional text:increment
 * attribute and the text the element contains. readXml parses the attributes first, then appends
 * every text and whitespace node up to the matching end tag to content. Any child element is
 * skipped with its subtree. writeXml writes the increment only when it is set, followed by the
 * content as element text.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.lib.presentation.odf.util.NameTable;
import com.belvovio.signature.internal.core.lib.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.lib.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.lib.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.lib.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.lib.presentation.ms.System.Xml.XmlWriter;

public class LinenumberingSeparator extends ElementBase {
    /**
     * 0xFFFFFFFF marks the increment as unset; writeXml then leaves the attribute out.
     */
    private long increment; // = unchecked((uint)-1);
    /**
     * Stays null when no text node is seen; text from several nodes is joined in document order.
     */
    private String content;
    
    /**
     * Holds only an attribute name, so no child element local name can match it in readXml.
     */
    private static final NameTable attributeNames = new NameTable(
        "text:increment"
    );
    
    @Override
    protected void readXml(XmlReader reader) {
        String endTagName = reader.getLocalName();

        parseAttributes(reader);
        
        if (reader.isEmptyElement())
            return;

        boolean skipped = false;
        // After skip() the reader already sits on the next node, so the loop uses that node
        // instead of reading past it.
        while (skipped
                && !reader.isEof()
                || reader.read()) {
            // 15: end element
            if (reader.getNodeType() == 15) {
                if (StringUtils.equalsNullSafe(reader.getLocalName(),
                                               endTagName))
                    break;
            }
            
            skipped = false;

            // 1: element
            if (reader.getNodeType() == 1) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    // Every child element reaches this case. It is skipped whole, and continue
                    // jumps to the loop test so the text check below is not applied to the node
                    // skip() left current.
                    default:
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
            
            // 3: text, 13: whitespace, 14: significant whitespace
            if (reader.getNodeType() == 3
                    || reader.getNodeType() == 13
                    || reader.getNodeType() == 14) {
                // Whitespace node types are collected too, so spaces between words or around text
                // survive the round trip.
                content = StringUtils.concat(content, reader.getValue());
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        String attrPrefix;
        String attrValue;
        String expandedName;
        int token;
        while (reader.moveToNextAttribute()) {
            attrPrefix = reader.getPrefix();
            if ("xmlns".equals(attrPrefix))
                continue; // namespace definition;

            attrValue = reader.getValue();
            expandedName = reader.getName();
            token = attributeNames.indexOf(expandedName);
            boolean ccAttr = false;
            
            switch (token) {
                case 0:
                    // The mask keeps the unsigned 32-bit result non-negative in the long field.
                    increment = XmlConvert.toUInt32(attrValue) & 0xFFFFFFFFL;
                    break;
                default:
                    ccAttr = true;
                    break;
            }
            
            if (ccAttr) {
                // Retries the lookup with the name resolveQualifiedName returns for this
                // attribute; a miss leaves the field unchanged.
                token = attributeNames.indexOf(resolveQualifiedName(reader));
                
                switch (token) {
                    case 0:
                        increment = XmlConvert.toUInt32(attrValue) & 0xFFFFFFFFL;
                        break;
                    default:
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public LinenumberingSeparator(XmlReader reader) {
        load(reader);
    }

    public LinenumberingSeparator() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // Only the increment has a default; content stays null until text is read.
        increment = 0xFFFFFFFFL;
    }
    
    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initFields() {
    }

    @Override
    public void writeXml(String namespaceName, XmlWriter writer, String localname) {
        writer.writeStartElement(namespaceName, localname, null);
        
        if ((this.increment & 0xFFFFFFFFL) != 0xFFFFFFFFL) // aka != (uint)-1
            writer.writeAttributeString("text:increment", XmlConvert.toString(increment));
        
        // The text is written after the attribute, because attributes must come before content.
        if (content != null)
            writer.writeString(content);
        
        writer.writeEndElement();
    }

    /**
     * Both marker types declare no members; LinenumberingConfig creates anonymous subclasses of
     * them.
     */
    public abstract static class AddDelegate extends Delegate {
    }

    public abstract static class SetDelegate extends Delegate {
    }
    
}
