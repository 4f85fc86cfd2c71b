/*
 * Reads and writes an element whose single attribute, val, is parsed into a boolean. readXml reads
 * that attribute and skips any children up to the element's end tag, and writeXml writes val only
 * when it is true.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.lib.office.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlWriter;

public class BooleanValueElement extends ShapeElementBase {
    private boolean value;


    @Override
    protected void readXml(XmlReader reader) {
        // Held before the attribute walk, so the loop below can match this element's own end tag.
        String name = reader.getName();

        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // after a skip the reader already stands on the next node; node type 1 is an element, 15 an end element
        boolean success = false;

        // Right after a skip, the reader has already moved on, so hasMoreNodes is called only when
        // no skip just happened or the input has ended. The loop stops at the end tag named like
        // this element.
        while (((success && !reader.isEof()) || reader.hasMoreNodes()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
            success = false;

            if (reader.getNodeType() == 1) {

                // With no cases, every child element ends up skipped.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                }

                reader.skip();
                success = true;
            }
        }
    }


    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            boolean success = false;

            // The local name is tried first; the lookup by resolveQualifiedName below runs only
            // when this one matches nothing.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName())) {
                case 0:
                    value = XmlConvert.parseBoolean(reader.getAttributeValue());
                    success = true;
                    break;
            }

            if (success) {
                continue;
            }

            switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                case 0:
                    value = XmlConvert.parseBoolean(reader.getAttributeValue());
                    break;
            }


        }

        reader.moveToElement();
    }


    public BooleanValueElement(XmlReader reader) {
        readFrom(reader);
    }

    public BooleanValueElement() {
        resetState();
    }


    @Override
    protected void initDefaults() {
        // False is the default, which is why writeXml can leave the attribute out.
        value = false;
    }


    @Override
    protected void initDelegates() {
    }


    @Override
    protected void completeInit() {
    }


    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // For example, val="false" reads as false, writes no attribute, and reads back as the
        // false default; val="true" is written back as val="1".
        if (value) {
            writer.writeAttributeString("val", value ? "1" : "0");
        }

        writer.writeEndElement();
    }

    public final boolean getValue() {
        return value;
    }


    private static final NameTable ATTRIBUTE_NAMES = new NameTable(
            "val"
    );

    public abstract static class SetterDelegate extends Delegate {
    }

    public abstract static class CreatorDelegate extends Delegate {
    }

}
