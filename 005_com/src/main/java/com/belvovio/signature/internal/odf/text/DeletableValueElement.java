/*
 * Holds the five attribute values r, deleted, undone, val and numFmtId read from an XmlReader, and
 * writes them back as attributes with the same names. readXml first copies the attributes through
 * parseAttributes. It then reads past every child element until the reader comes back to a closing
 * node with the element's own name, and keeps none of the children. writeXml always passes r and
 * val to the writer. It writes deleted, undone and numFmtId only when they differ from the values
 * set in initDefaults.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlWriter;

public class DeletableValueElement extends ElementBase {
    private String reference;
    private boolean deleted;
    private boolean undone;
    private String value;
    private long numFmtId;

    @Override
    protected void readXml(XmlReader reader) {
        // Keeps the start element's name so the loop can recognise this element's own closing
        // node; nested nodes with other names do not end the loop.
        String initDepth = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isEndElement = false;
        // After reader.skip() the reader already sits on the next node, so isEndElement makes the
        // next pass examine that node instead of calling readNext and stepping past it; isAtEnd
        // stops the loop at end of input.
        while ((isEndElement && !reader.isAtEnd()) || reader.readNext()) {
            isEndElement = false;

            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), initDepth)) {
                return;
            }

            if (reader.getNodeType() != 1) {
                continue;
            }

            // No child name has a case here, so every child element takes the default branch and
            // is skipped.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {

                default:
                    reader.skip();
                    isEndElement = true;
            }
        }
    }

    /**
     * Indexes 0 to 4 follow the order of the cases in parseAttributes, so reordering this list
     * changes which field each attribute fills.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("r", "deleted", "undone", "val", "numFmtId");

    private void parseAttributes(XmlReader reader) {
        // Attributes with the xmlns prefix are ignored. Each attribute is matched first by its
        // local name, then by the name from resolveQualifiedName. A later attribute with the same
        // name overwrites an earlier one.
        while (reader.moveToNextAttribute()) {
            if("xmlns".equals(reader.getAttributePrefix()))
                continue;
			boolean processed = true;
			switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName())) {
			    case 0:
			        reference = reader.getValue();
			        break;
			    case 1:
			        deleted = XmlConvert.toBoolean(reader.getValue());
			        break;
			    case 2:
			        undone = XmlConvert.toBoolean(reader.getValue());
			        break;
			    case 3:
			        value = reader.getValue();
			        break;
			    case 4:
			        // The mask keeps only the low 32 bits, so the stored value lies in
			        // 0..4294967295 and never goes negative.
			        numFmtId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
			        break;
			    default:
			        processed = false;
			        break;
			}
            if (processed)
                continue;
            switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                case 0:
                    reference = reader.getValue();
                    break;
                case 1:
                    deleted = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 2:
                    undone = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 3:
                    value = reader.getValue();
                    break;
                case 4:
                    numFmtId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, so isEmptyElement and
        // the child loop in readXml look at the element itself.
        reader.moveToElement();
    }

    public DeletableValueElement(XmlReader reader) {
        readFrom(reader);
    }

    public DeletableValueElement() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // Both flags default to false; numFmtId defaults to 0xFFFFFFFF, which writeXml treats as
        // absent.
        deleted = false;
        undone = false;
        // 0xFFFFFFFF marks numFmtId as not set
        numFmtId = 0xFFFFFFFFL;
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

        writer.writeAttributeString("r", reference);
        // Only a true flag is written, as "1"; a false flag is left out of the output.
        if (deleted) {
            writer.writeAttributeString("deleted", deleted ? "1" : "0");
        }
        if (undone) {
            writer.writeAttributeString("undone", undone ? "1" : "0");
        }
        writer.writeAttributeString("val", value);
        // numFmtId is written only when it differs from the default; for example, 164 is written,
        // but an untouched value is not.
        if ((numFmtId & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttributeString("numFmtId", XmlConvert.toStringUInt32(numFmtId));
        }
        writer.writeEndElement();
    }

    public static abstract class SetDelegate extends Delegate {
    }

    public static abstract class AddDelegate extends Delegate {
    }
}
