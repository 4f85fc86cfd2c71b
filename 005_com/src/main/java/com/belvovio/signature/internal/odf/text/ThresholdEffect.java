/*
 * Models an element that has a single threshold attribute and no children it keeps. readAttributes
 * accepts the thresh value either as a percentage ending in '%' or as an integer in thousandths,
 * and stores it as a float percentage. writeXml always writes the value back in thousandths, after
 * multiplying by 1000 and rounding. Every child element is skipped on read.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.base.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.base.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.base.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.core.base.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.base.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.base.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.base.slides.ms.System.Xml.XmlWriter;

public class ThresholdEffect extends ShapeElementBase {
    /**
     * Stored as a percentage; NaN after setDefaults until a value is read or set.
     */
    private float threshold1;
    private static final NameTable ATTRIBUTE_NAMES;

    @Override
    protected void readXml(XmlReader reader) {
        String startElementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean skipRead = false;
        // node type 1 is an element start, 15 an element end
        while ((skipRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startElementName))) {
            skipRead = false;
            if (reader.getNodeType() == 1) {
                // The table holds only the attribute name and this switch has only a default case,
                // so every child element is skipped.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    default: {
                        reader.skip();
                        skipRead = true;
                        continue;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean parsed = true;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                // Worked example: "50%" gives 50.0, and "50000" gives 50000 / 1000 = 50.0. An
                // empty value makes charAt throw StringIndexOutOfBoundsException.
                case 0: {
                    // a trailing '%' marks a percentage, otherwise the value is in thousandths
                    this.threshold1 = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(),
                            0, reader.getValue().length() - 1))
                            : XmlConvert.toInt32(reader.getValue()) / 1000.0F;
                    break;
                }
                default: {
                    parsed = false;
                    break;
                }
            }
            if (!parsed) {
                switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                    case 0: {
                        // Same conversion as above, applied when only the name from
                        // resolveQualifiedName matches thresh.
                        this.threshold1 = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                                ? (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(),
                                0, reader.getValue().length() - 1))
                                : XmlConvert.toInt32(reader.getValue()) / 1000.0F;
                        break;
                    }
                    default: {
                    }
                }
            }
        }
        reader.moveToElement();
    }

    public ThresholdEffect(XmlReader reader) {
        readFrom(reader);
    }

    public ThresholdEffect() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // NaN marks "no threshold" until readAttributes or setThreshold stores a value.
        this.threshold1 = Float.NaN;
    }

    @Override
    protected void createDelegates() {
    }

    @Override
    protected void createChildElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // The thousandths form is always written, never a percentage: a stored 50.0 becomes 50000
        // and is then rounded and converted before writing, so a value read as "50%" comes back as
        // thousandths.
        writer.writeAttributeString("thresh",
                XmlConvert.toString(TypeHelper.convert(MathUtils.roundToEven(this.threshold1
                        * 1000.0f), 14)));
        writer.writeEndElement();
    }

    /**
     * Returns the percentage, not the thousandths value written to XML.
     */
    public final float getThreshold() {
        return threshold1;
    }

    public final void setThreshold(float tempVar) {
        this.threshold1 = tempVar;
    }

    static {
        ATTRIBUTE_NAMES = new NameTable(new String[]{"thresh"});
    }
}
