/*
 * Reads and writes an XML element whose single attribute "a" holds an alpha value, kept as a
 * float. readXml saves the element name, reads the attribute through readAttributes, then skips
 * every child up to the matching end tag. writeXml emits an empty element carrying only "a". The
 * value is scaled by 1000 between its written and stored forms, and setDefaults starts it at NaN.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.odf.common.NameTable;
import com.belvovio.signature.internal.odf.common.TypeHelper;
import com.belvovio.signature.internal.dotnet.System.MathUtils;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class AlphaReplaceEffect extends ElementBase {
    @Override
    protected void readXml(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skip = false;
        // When skip is set, the loop tests the node where skipCurrent left the reader instead of
        // calling read() again, so the node after a skipped subtree is not passed over; isEof ends
        // the loop if skipping reached the end of input.
        while ((skip && !reader.isEof()) || reader.read()) {
            skip = false;
            // node type 15 is an end element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), name)) {
                break;
            }
            // node type 1 is an element
            if (reader.getNodeType() == 1) {
                // Only the default case exists, so every child element is skipped whatever its
                // name.
                switch (nameTable.indexOf(reader.getName())) {
                    default:
                        reader.skipCurrent();
                        skip = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations, bare or prefixed, are dropped before the name lookups.
            if ("xmlns".equals(reader.getAttributeName()) || String.valueOf(reader.getAttributeName()).startsWith("xmlns:")) {
                continue;
            }
            boolean readAttr = true;
            switch (nameTable.indexOf(reader.getAttributeLocalName())) {
                case 0:
                    // A value ending in '%' is parsed without the sign and not scaled; any other
                    // value is an integer divided by 1000, so both "50%" and "50000" give 50.0.
                    alpha = reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%'
                            ? (float) XmlConvert.toDouble(StringUtils.substring(reader.getAttributeValue(), 0, reader.getAttributeValue().length() - 1))
                            : XmlConvert.toInt32(reader.getAttributeValue()) / 1000.0f;
                    break;
                default:
                    readAttr = false;
                    break;
            }

            if (!readAttr) {
                // Second lookup, using the name from resolveQualifiedName, for attributes whose
                // local name matched nothing; parsing is the same.
                switch (nameTable.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        alpha = reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%'
                                ? (float) XmlConvert.toDouble(StringUtils.substring(reader.getAttributeValue(), 0, reader.getAttributeValue().length() - 1))
                                : XmlConvert.toInt32(reader.getAttributeValue()) / 1000.0f;
                        break;
                }

            }
        }
        // Returns the reader to the element so the isEmptyElement check in readXml tests the
        // element and not its last attribute.
        reader.moveToElement();
    }

    public AlphaReplaceEffect(XmlReader reader) {
        readFrom(reader);
    }

    public AlphaReplaceEffect() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        alpha = Float.NaN;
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
        // Multiplied by 1000 and rounded with roundToEven before conversion, so 50.0 is written as
        // "50000", the non-percent form that readAttributes parses.
        writer.writeAttributeString("a", XmlConvert.toString(TypeHelper.int_(MathUtils.roundToEven(alpha * 1000), 14)));
        writer.writeEndElement();
    }

    private final static NameTable nameTable = new NameTable(
            "a"
    );

    private float alpha;

    public final float getAlpha() {
        return this.alpha;
    }

    public final void setAlpha(float value) {
        this.alpha = value;
    }
}
