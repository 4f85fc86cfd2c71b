/*
 * Holds one byte that is read from and written to the "val" attribute of an XML element. readXml
 * takes the value from the element's attributes and skips every child element. writeXml always
 * writes the element with its val attribute. initFields supplies a default of 2, which stays in
 * place when no val attribute is read.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.impl.utils.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class ByteValue extends ShapeElementBase {
    /**
     * Builds the value by parsing the element the reader is currently on.
     */
    public ByteValue(XmlReader reader) {
        readFrom(reader);
    }

    public ByteValue() {
        resetState();
    }

    private byte value;

    /**
     * readAttributes matches attribute names against this table, so index 0 is the val attribute.
     * readXml also looks up child names here, but no case handles them.
     */
    private static final NameTable CHILD_NAMES = new NameTable(
            "val");

    @Override
    protected void readXml(XmlReader reader) {
        boolean hasContent;

        // Keeps the element's own local name so the loop stops at its matching end tag and not at
        // the end tag of a nested element.
        String startName = reader.getLocalName();

        readAttributes(reader);
        // An empty element has no children and no end tag, so only its attributes are read.
        if (reader.isEmptyElement())
            return;

        hasContent = false;
        // node type 1 is an element start, 15 an element end
        while ((hasContent && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
            hasContent = false;

            if (reader.getNodeType() != 1)
                continue;
            // This switch has only a default branch, so every child element is skipped whole.
            switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                default:
                    reader.skip();
                    // skip has already moved the reader past the child, so the flag makes the next
                    // loop test use the current node instead of calling read again.
                    hasContent = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no value and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (CHILD_NAMES.indexOf(resolveQualifiedName(reader))) {
                case 0:
                    value = XmlConvert.toByte(reader.getValue());
                    break;
                default:
                    break;
            }
        }

        // Moves the reader back from the attribute list to the element node, so readXml can check
        // isEmptyElement and walk the children.
        reader.moveToElement();
    }

    @Override
    protected void initFields() {
        // This is the default used when no val attribute is read. For example, an element without
        // val keeps the value 2.
        value = 2;
    }

    @Override
    protected void initDelegates() {

    }

    @Override
    protected void initDefaults() {

    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // val is written on every call, including when it still holds the default.
        writer.writeAttributeString("val", XmlConvert.toString(value));
        writer.writeEndElement();
    }

    public final byte getValue() {
        return value;
    }

    public final void setValue(byte value) {
        this.value = value;
    }

    public static abstract class ByteValueAddDelegate extends Delegate {
        public abstract ByteValue create();
    }

    public static abstract class ByteValueSetDelegate extends Delegate {

    }
}
