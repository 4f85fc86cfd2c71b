/*
 * Holds the same lang and val pair as LangTextElement, in a separate class with identical reading
 * and writing. readAttributes stores each attribute's text as read, and readXml skips every child
 * up to the element's end node. writeXml leaves out lang when it is the empty string but always
 * writes val. Both directions rely on positions 0 and 1 of attrNames.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.impl.utils.NameTable;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

public class LangTextElementCopy extends ElementBase
{
    private String lang;
    /**
     * Only the val attribute sets this, and initFields assigns it no default.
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
        // A true flag records that reader.skip() already advanced, so read() is not called again
        // on that pass.
        while (((flag && !reader.isEof()) || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
            flag = false;
            if (reader.getNodeType() == 1) {
                // No case matches any child name, so every child element is skipped.
                switch (LangTextElementCopy.attrNames.indexOf(reader.getName())) {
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
            switch (LangTextElementCopy.attrNames.indexOf(reader.getAttributeLocalName())) {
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
                // An attribute still unmatched after this retry is ignored, and the loop moves on.
                switch (LangTextElementCopy.attrNames.indexOf(this.resolveQualifiedName(reader))) {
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
        // Moves the reader off the last attribute and back to the element before readXml checks
        // isEmptyElement.
        reader.moveToElement();
    }
    
    public LangTextElementCopy(final XmlReader reader) {
        this.readFrom(reader);
    }
    
    public LangTextElementCopy() {
        this.resetState();
    }
    
    @Override
    protected void initFields() {
        // An empty lang is treated as absent by writeXml.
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
        // Example: lang "de" gives a lang attribute, while lang "" gives only val.
        if (!"".equals(this.lang)) {
            writer.writeAttributeString("lang", this.lang);
        }
        // val is written whether or not it was ever set.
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
