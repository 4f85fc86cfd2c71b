/*
 * Maps one XML element with a "lang" attribute and a "val" attribute to two strings and writes
 * them back. readAttributes copies each attribute's text without conversion, and readXml then
 * skips all children up to the element's end node. writeXml drops lang when it is empty but always
 * writes val. The static attrNames table ties case numbers 0 and 1 to "lang" and "val".
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.impl.utils.NameTable;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

public class LangTextElement extends ElementBase
{
    private String lang;
    /**
     * Set only from the val attribute; initFields leaves it untouched.
     */
    private String value;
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
        // reader.skip() moves past a child and leaves the flag true, so the next pass must not
        // call read() again.
        while (((flag && !reader.isEof()) || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
            flag = false;
            if (reader.getNodeType() == 1) {
                switch (LangTextElement.attrNames.indexOf(reader.getName())) {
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
            switch (LangTextElement.attrNames.indexOf(reader.getAttributeLocalName())) {
                case 0: {
                    this.lang = reader.getAttributeValue();
                    break;
                }
                case 1: {
                    this.value = reader.getAttributeValue();
                    break;
                }
                default: {
                    flag = false;
                    break;
                }
            }
            // Retry with the prefixed attribute name.
            if (!flag) {
                switch (LangTextElement.attrNames.indexOf(this.resolveQualifiedName(reader))) {
                    case 0: {
                        this.lang = reader.getAttributeValue();
                        continue;
                    }
                    case 1: {
                        this.value = reader.getAttributeValue();
                        continue;
                    }
                }
            }
        }
        // Returns from the attributes to the element so the isEmptyElement check in readXml refers
        // to the element.
        reader.moveToElement();
    }
    
    public LangTextElement(final XmlReader reader) {
        this.readFrom(reader);
    }
    
    public LangTextElement() {
        this.resetState();
    }
    
    @Override
    protected void initFields() {
        // writeXml treats an empty lang as absent and writes no lang attribute for it.
        this.lang = "";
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
        // Example: with lang "" only val is written, and an element read with lang="" is written
        // back the same way.
        if (!"".equals(this.lang)) {
            writer.writeAttributeString("lang", this.lang);
        }
        // val is written on every call, whether or not it was ever read.
        writer.writeAttributeString("val", this.value);
        writer.writeEndElement();
    }
    
    static {
        attrNames = new NameTable(new String[] { "lang", "val" });
    }
    
    public static abstract class WriterBase extends Delegate
    {
    }
    
    public static abstract class ReaderBase extends Delegate
    {
    }
}
