/*
 * Reads and writes a sequence reference: a reference name, a reference-format code and the
 * element's character content. readXml reads the two attributes, skips child elements and joins
 * text-like nodes into text. writeXml writes whichever attributes are set, then that text. A null
 * refName or a format code of 0 leaves that attribute out.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.vendor.slides.impl.util.NameTable;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlWriter;

public class SequenceRef extends ElementBase
{
    private String refName;
    /**
     * 0 means absent; other codes come from ReferenceFormat.parse and are written back through
     * ReferenceFormat.toXmlName.
     */
    private int referenceFormat;
    private String text;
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
        // The loop ends at the end element (type 15) named like this element; after a skip it
        // reuses the current node instead of reading again.
        while ((readNextItem && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            readNextItem = false;
            if (reader.getNodeType() == 1) {
                switch (SequenceRef.attributeNames.indexOf(reader.getLocalName())) {
                    default: {
                        // skip consumes the child subtree and leaves the reader on the next node,
                        // so readNextItem stops the next pass from reading past it.
                        reader.skip();
                        readNextItem = true;
                        continue;
                    }
                }
            }
            else {
                // Values of text, whitespace and significant-whitespace nodes (types 3, 13, 14)
                // are appended in order, so content split by a skipped child is joined into one
                // string.
                switch (reader.getNodeType()) {
                    case 3:
                    case 13:
                    case 14: {
                        text = StringUtils.concat(text, reader.getValue());
                        continue;
                    }
                }
            }
        }
    }
    
    /**
     * Only text:ref-name and text:reference-format are kept; namespace declarations and other
     * attributes are passed over, and a repeated attribute keeps its last value.
     */
    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            switch (SequenceRef.attributeNames.indexOf(reader.getName())) {
                case 0: {
                    refName = reader.getValue();
                    break;
                }
                case 1: {
                    referenceFormat = ReferenceFormat.parse(reader.getValue());
                    break;
                }
                default: {
                    handled = false;
                    break;
                }
            }
            // If the written name did not match, the lookup is repeated with the name from
            // getQualifiedName.
            if (!handled) {
                switch (SequenceRef.attributeNames.indexOf(getQualifiedName(reader))) {
                    case 0: {
                        refName = reader.getValue();
                        break;
                    }
                    case 1: {
                        referenceFormat = ReferenceFormat.parse(reader.getValue());
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
        // Returns the reader to the element so readXml's isEmptyElement test applies to the
        // element itself.
        reader.moveToElement();
    }
    
    public SequenceRef(final XmlReader reader) {
        readFrom(reader);
    }
    
    public SequenceRef() {
        resetState();
    }
    
    @Override
    protected void initDefaults() {
        // With 0, a new or unattributed instance writes no text:reference-format.
        referenceFormat = 0;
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
        if (refName != null) {
            writer.writeAttributeString("text:ref-name", refName);
        }
        if (referenceFormat != 0) {
            writer.writeAttributeString("text:reference-format", ReferenceFormat.toXmlName(referenceFormat));
        }
        // The content goes after the attributes, since none can be added once text is written.
        if (text != null) {
            writer.writeString(text);
        }
        writer.writeEndElement();
    }
    
    static {
        // Index 0 is text:ref-name and index 1 is text:reference-format, matching the cases above.
        attributeNames = new NameTable("text:ref-name", "text:reference-format");
    }
}
