/*
 * Holds a spacing amount as a float and converts it to and from a val attribute. Reading accepts
 * two text forms: a number ending in a percent sign, taken as is, or a plain integer divided by
 * 1000. Writing always uses the integer form, multiplying by 1000 and rounding. initAttributes
 * sets NaN, so a value never assigned stays distinguishable from zero.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.components.office.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.components.office.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.components.office.slides.serialization.util.TypeHelper;

public class SpacingPct extends ElementBase {
    private float value;
    private static final NameTable valueNames = new NameTable("val");

    @Override
    protected void readXml(com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();
        readValue(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skipped child the reader already stands on the following node
        boolean skipped = false;
        while (skipped && !reader.isEof() || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
                break;
            }
            if (reader.getNodeType() != 1) {
                continue;
            }
            switch (valueNames.indexOf(reader.getLocalName())) {
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    private void readValue(com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean matched = true;
            switch (valueNames.indexOf(reader.getName())) {
                case 0:
                    // The last character picks the form. "50%" strips the sign and parses as 50.0.
                    // "50000" parses as an integer, and float division by 1000 gives 50.0; "12345"
                    // gives 12.345. An empty val has no last character, so charAt throws before
                    // any parsing.
                    value = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? ((float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1))) : ((float) XmlConvert.toInt32(reader.getValue()) / 1000);
                    break;
                default:
                    matched = false;
                    break;
            }
            if (!matched) {
                // Same conversion as above, applied when the name matches val only after
                // resolveQualifiedName.
                switch (valueNames.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        value = (reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? ((float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1))) : ((float) XmlConvert.toInt32(reader.getValue()) / 1000));
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public SpacingPct(com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader reader) {
        readFrom(reader);
    }

    public SpacingPct() {
        resetState();
    }

    @Override
    protected void initAttributes() {
        value = Float.NaN;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initElements() {
    }

    @Override
    public void writeXml(String ns, com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        // Round-trip example: 50.0 becomes 50000 after scaling and rounding to even. So a value
        // read as "50%" is written back as "50000", never with a percent sign.
        writer.writeAttributeString("val", XmlConvert.toString(TypeHelper.castToInt32(MathUtils.roundToEven(value * 1000), 14)));
        writer.writeEndElement();
    }

    public final float getValue() {
        return value;
    }

    public final void setValue(float value) {
        this.value = value;
    }
}
