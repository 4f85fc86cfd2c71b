/*
 * Models a note reference: text:ref-name, text:note-class and text:reference-format attributes,
 * plus the text found directly inside it. Attribute values become integer codes through
 * NoteClassCodec and ReferenceFormatCodec on read, and are turned back into names by the same
 * codecs on write. Nested child elements are skipped; only text and whitespace node values are
 * joined into content. writeXml always writes note-class, writes ref-name and content only when
 * non-null, and writes reference-format only when its code is not 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class NoteReference extends ElementBase {
    /**
     * Null unless text:ref-name was read; writeXml then omits the attribute.
     */
    private String refName;
    private int noteClass;
    /**
     * Code from ReferenceFormatCodec.parseValue; 0 is the initFields default and is treated as
     * absent when writing.
     */
    private int referenceFormat;
    private String content;
    /**
     * Indices 0–2 are attribute qualified names. readXml also looks child local names up here, and
     * every child falls to the default branch.
     */
    private static final NameTable referenceNames = new NameTable("text:ref-name", "text:note-class", "text:reference-format");

    @Override
    protected void readXml(XmlReader xmlReader) {
        String localName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;
        // Set to 1 after skip(), so the node skip() landed on is examined without another read();
        // text that follows a skipped child is still collected.
        int index = 0;
        // after a skipped element the reader already stands on the next node
        while ((index != 0 && !xmlReader.isEof() || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), localName))) {
            index = 0;
            if (xmlReader.getNodeType() == 1) {
                switch (referenceNames.getIndex(xmlReader.getLocalName())) {
                    default:
                        xmlReader.skip();
                        index = 1;
                        continue;
                }
            }
            // only text and whitespace nodes add to the content
            if (xmlReader.getNodeType() != 3 && xmlReader.getNodeType() != 13 && xmlReader.getNodeType() != 14) {
                continue;
            }
            // Example: for the text "see ", then a skipped empty child, then "3", content becomes
            // "see 3".
            content = StringUtils.concat(content, xmlReader.getValue());
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        // Each attribute is matched by its raw qualified name, then by the resolveQualifiedName
        // form. xmlns declarations are skipped, and a repeated attribute keeps its last value.
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            boolean flag = true;
            switch (referenceNames.getIndex(xmlReader.getName())) {
                case 0:
                    refName = xmlReader.getValue();
                    break;
                case 1:
                    noteClass = NoteClassCodec.parseValue(xmlReader.getValue());
                    break;
                case 2:
                    referenceFormat = ReferenceFormatCodec.parseValue(xmlReader.getValue());
                    break;
                default:
                    flag = false;
                    break;
            }
            if (!flag) {
                switch (referenceNames.getIndex(resolveQualifiedName(xmlReader))) {
                    case 0:
                        refName = xmlReader.getValue();
                        continue;
                    case 1:
                        noteClass = NoteClassCodec.parseValue(xmlReader.getValue());
                        continue;
                    case 2:
                        referenceFormat = ReferenceFormatCodec.parseValue(xmlReader.getValue());
                        continue;
                    default:
                        continue;
                }
            }
        }
        // Returns the reader to the element node so readXml's isEmptyElement check applies to the
        // element itself.
        xmlReader.moveToElement();
    }

    public NoteReference(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public NoteReference() {
        resetState();
    }

    @Override
    protected void initFields() {
        // Both codes start at 0: a note-class of 0 is still written through toXmlName, while a
        // reference-format of 0 is left out.
        noteClass = 0;
        referenceFormat = 0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        if (refName != null)
            xmlWriter.writeAttributeString("text:ref-name", refName);
        xmlWriter.writeAttributeString("text:note-class", NoteClassCodec.toXmlName(noteClass));
        // A reference-format whose parsed code is 0 is omitted too, just like one that was never
        // read.
        if (referenceFormat != 0)
            xmlWriter.writeAttributeString("text:reference-format", ReferenceFormatCodec.toXmlName(referenceFormat));
        if (content != null)
            xmlWriter.writeString(content);
        xmlWriter.writeEndElement();
    }
}
