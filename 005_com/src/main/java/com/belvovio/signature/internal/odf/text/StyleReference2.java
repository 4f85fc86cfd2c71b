/*
 * Reads and writes an element that carries only an optional ref attribute. readAttributes picks up
 * the value, readXml skips every child element, and writeXml writes the attribute back only when
 * it is set.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

/// <summary>
/// Element data with an optional "ref" attribute and no child elements.
/// </summary>
public class StyleReference2 extends ShapeElementBase {
    /**
     * Holds the raw text of the ref attribute, or null when it is absent; it is neither parsed nor
     * checked.
     */
    private String reference;
    private final static NameTable refNames = new NameTable("ref");
    
    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean flag = false;
        // after a skip the reader already stands on the next node, so it is not read again
        while ((flag && !reader.isEof()) || reader.read()) {
            flag = false;
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
                break;
            if (reader.getNodeType() == 1) {
                // The table holds only "ref" and the switch has no cases, so every child element
                // goes to default and is skipped.
                switch (refNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        flag = true;
                        break;
                }
                continue;
            }

        }

    }
    
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declaration attributes are ignored.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // num stays 1 when the plain name matched, so the qualified lookup runs only for names
            // that did not match.
            int num = 1;
            switch (refNames.indexOf(reader.getName())) {
                case 0:
                    reference = reader.getValue();
                    break;
                default:
                    num = 0;
                    break;
            }
            if (num != 0)
                continue;
            // fall back to the namespace-qualified attribute name
            switch (refNames.indexOf(resolveQualifiedName(reader))) {
                case 0:
                    reference = reader.getValue();
                    break;
            }
            
        }

        // Moves the reader from its last attribute back to the element itself, so that readXml's
        // empty-element check and child reading start from the element.
        reader.moveToElement();
    }
    
    public StyleReference2(XmlReader reader) {
        readFrom(reader);
    }
    
    public StyleReference2() {
        resetState();
    }
    
    @Override
    protected void initAttributes() {
    }
    
    @Override
    protected void initDelegates() {
    }
    
    @Override
    protected void initElements() {
    }
    
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // A ref read as an empty string is still written, because only null is left out.
        if (reference != null)
            writer.writeAttributeString("ref", reference);
        writer.writeEndElement();
    }
}
