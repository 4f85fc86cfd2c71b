/*
 * Holds one sort key: a bibliography field code and an ascending flag. readXml reads the two
 * attributes and skips any child elements. writeXml always writes text:key, and writes
 * text:sort-ascending only when the flag is false. Because the default is true, an element without
 * that attribute reads back as ascending and is written again without it.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.vendor.slides.impl.util.NameTable;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Delegate;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlWriter;

public class SortKey extends ElementBase
{
    /**
     * Code from BibliographyFieldKind.parse; writeXml writes it even when it is still the default
     * 0.
     */
    private int key;
    /**
     * Defaults to true when the attribute is absent; writeXml writes it only when false.
     */
    private boolean sortAscending;
    private static final NameTable attributeNames;
    
    @Override
    protected void readXml(final XmlReader reader) {
        final String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // true when a child was skipped and the reader already stands on the next node
        boolean readNextItem = false;
        // Ends at the end element (type 15) named like this element; after a skip the current node
        // is reused, not read past.
        while ((readNextItem && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            readNextItem = false;
            if (reader.getNodeType() == 1) {
                switch (SortKey.attributeNames.indexOf(reader.getLocalName())) {
                    default: {
                        // Sort keys keep no children; skip drops each child subtree and leaves the
                        // reader on the next node.
                        reader.skip();
                        readNextItem = true;
                        continue;
                    }
                }
            }
        }
    }
    
    /**
     * Reads text:key and text:sort-ascending, passing over namespace declarations and unknown
     * attributes; a repeated attribute keeps its last value.
     */
    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            switch (SortKey.attributeNames.indexOf(reader.getName())) {
                case 0: {
                    key = BibliographyFieldKind.parse(reader.getValue());
                    break;
                }
                case 1: {
                    // XmlConvert.toBoolean accepts the XML Schema boolean forms "true", "false",
                    // "1" and "0".
                    sortAscending = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                default: {
                    handled = false;
                    break;
                }
            }
            // If the written name did not match, the lookup is repeated with the name
            // getQualifiedName returns.
            if (!handled) {
                switch (SortKey.attributeNames.indexOf(getQualifiedName(reader))) {
                    case 0: {
                        key = BibliographyFieldKind.parse(reader.getValue());
                        break;
                    }
                    case 1: {
                        sortAscending = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
        // Puts the reader back on the element node, where readXml tests isEmptyElement.
        reader.moveToElement();
    }
    
    public SortKey(final XmlReader reader) {
        readFrom(reader);
    }
    
    public SortKey() {
        resetState();
    }
    
    @Override
    protected void initDefaults() {
        key = 0;
        // True matches the absent attribute, so an element read without text:sort-ascending sorts
        // ascending.
        sortAscending = true;
    }
    
    @Override
    protected void initDelegates() {
    }
    
    @Override
    protected void completeInit() {
    }
    
    @Override
    public void writeXml(final String elPrefixName, final XmlWriter writer, final String elLocalName) {
        writer.writeStartElement(elPrefixName, elLocalName, null);
        // text:key has no presence check, so even the default code 0 is written through
        // BibliographyFieldKind.format.
        writer.writeAttributeString("text:key", BibliographyFieldKind.format(key));
        if (!sortAscending) {
            // This runs only when sortAscending is false, so the value written here is "false"
            // every time.
            writer.writeAttributeString("text:sort-ascending", sortAscending ? "true" : "false");
        }
        writer.writeEndElement();
    }
    
    static {
        // Index 0 is text:key and index 1 is text:sort-ascending, matching the cases in
        // readAttributes.
        attributeNames = new NameTable("text:key", "text:sort-ascending");
    }
    
    public abstract static class ElementHandler extends Delegate
    {
    }
    
    public abstract static class ElementFactory extends Delegate
    {
    }
}
