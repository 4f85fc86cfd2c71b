/*
 * Reads a single integer val attribute from an element and writes it back; child elements met
 * while reading are skipped and not kept. Parsing runs parseAttributes, then a loop that stops at
 * the closing node bearing the start element's name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlWriter;

public class IntValueElement4 extends ElementBase {
    private int value;

    @Override
    protected void readXml(XmlReader reader) {
        String initDepth = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isEndElement = false;
        // isEndElement makes the loop examine the node that reader.skip() left the reader on,
        // instead of reading past it.
        while ((isEndElement && !reader.isAtEnd()) || reader.readNext()) {
            isEndElement = false;

            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), initDepth)) {
                return;
            }

            if (reader.getNodeType() != 1) {
                continue;
            }

            // The only table entry is an attribute name, and there is no case for it, so every
            // child element is skipped.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {

                default:
                    reader.skip();
                    isEndElement = true;
            }
        }
    }

    private static final NameTable ATTRIBUTE_NAMES = new NameTable("val");

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if("xmlns".equals(reader.getAttributePrefix()))
                continue;
			boolean processed = true;
			switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName())) {
			    case 0:
			        // toInt32 turns the text into a signed 32-bit int; nothing here catches a
			        // failure from it.
			        value = XmlConvert.toInt32(reader.getValue());
			        break;
			    default:
			        processed = false;
			        break;
			}
            if (processed)
                continue;
            // Fallback when the local name gives no match: the name from resolveQualifiedName is
            // looked up in the same one-entry table.
            switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                case 0:
                    value = XmlConvert.toInt32(reader.getValue());
                    break;
            }
        }
        reader.moveToElement();
    }

    public IntValueElement4(XmlReader reader) {
        readFrom(reader);
    }

    public IntValueElement4() {
        resetState();
    }

    /**
     * No defaults are set here, so val stays 0 from Java field initialisation unless it is read.
     */
    @Override
    protected void initDefaults() {

    }

    @Override
    protected void initDelegates() {

    }

    @Override
    protected void postInit() {

    }

    @Override
    public void writeXml(String name, XmlWriter writer, String localNameWrapper) {
        writer.writeStartElement(name, localNameWrapper, null);

        // The int is widened to long for toStringInt64; for example, -5 is written as "-5".
        writer.writeAttributeString("val", XmlConvert.toStringInt64(value));
        writer.writeEndElement();
    }
}
