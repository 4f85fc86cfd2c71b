/*
 * Pairs an unsigned 32-bit index from the idx attribute with text read from a v child element, and
 * writes both back. readXml takes idx in readAttributes, then walks the children: it gathers the
 * text of v and skips any other child until the element's own end tag. writeXml always emits idx
 * before the v child, which is written through writeText.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.serialization.lookup.NameTable;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

public class IndexedText extends ElementBase {
    /**
     * Held as a long so the full unsigned 32-bit range stays non-negative.
     */
    private long index;
    private String text;
    /**
     * "v" (index 0) is matched as a child element name and "idx" (index 1) as an attribute name.
     */
    private static final NameTable attrLookup = new NameTable("v", "idx");

    @Override
    protected void readXml(XmlReader reader) {
        String startName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // node type 15 is an end element, 1 a start element;
        // after skip() the reader already stands on the next node
        boolean reading = false;
        // After skip(), read() is only called again at the end of input. Otherwise the node that
        // skip() landed on is examined first.
        while (reading && !reader.isEof() || reader.read()) {
            reading = false;
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))
                return;
            else if (reader.getNodeType() == 1) {
                // Only v is kept; any other child start element is skipped with its subtree.
                switch (attrLookup.indexOf(reader.getLocalName())) {
                    case 0:
                        // readElementText returns the text of v and moves the reader past it.
                        text = reader.readElementText();
                        if (reader.isEmptyElement())
                            break;

                        // Continues to append element text until the reader stands on an end
                        // element, so text split across nodes ends up in one string.
                        while (reader.getNodeType() != 15) {
                            reader.read();
                            text = StringUtils.concat(text, reader.readElementText());
                        }
                        break;

                    default:
                        reader.skip();
                        reading = true;
                        break;
                }
            }
        }
    }

    /**
     * Reads idx by local name, or else by the name resolveQualifiedName returns; xmlns, v used as
     * an attribute, and unknown attributes are ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;

            switch (attrLookup.indexOf(reader.getAttributeLocalName())) {
                case 1:
                    // Masking keeps the low 32 bits as a non-negative long. Example: the bit
                    // pattern 0xFFFFFFFF gives 4294967295 rather than -1.
                    index = XmlConvert.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffl;
                    break;

                default:
                    switch (attrLookup.indexOf(resolveQualifiedName(reader))) {
                        case 1:
                            index = XmlConvert.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffl;
                            break;
                    }
                    break;
            }
        }
        // Back on the element after the attributes, so readXml's isEmptyElement check applies to
        // it.
        reader.moveToElement();
    }

    public IndexedText(final XmlReader reader) {
        readFrom(reader);
    }

    public IndexedText() {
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
    public void writeXml(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Attributes have to be written before child content, so idx comes before the v element.
        writer.writeAttributeString("idx", XmlConvert.formatUnsignedInt(index));
        // Writes text as a v child under the "c" prefix.
        writeText("c", writer, "v", text, false);
        writer.writeEndElement();
    }

    public final long getIndex() {
        return index;
    }

    public final void setIndex(long value) {
        index = value;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String value) {
        text = value;
    }

    /**
     * Abstract hook whose createElement yields a new IndexedText.
     */
    abstract static public class Factory extends Delegate {
        public abstract IndexedText createElement();
    }

    abstract static public class Builder extends Delegate {
    }
}
