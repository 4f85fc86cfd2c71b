/*
 * Holds an RGB color as three floats taken from the r, g and b attributes, with every child
 * element skipped. readAttributes accepts each component in two spellings that land on one scale.
 * writeXml multiplies each component by 1000, rounds it and writes all three attributes as
 * integers, so percentage input comes back in integer form. setDefaults leaves every component NaN
 * until a value is read or set.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.lib.office.pptx.io.util.NameTable;
import com.belvovio.signature.internal.lib.office.pptx.io.util.TypeHelper;
import com.belvovio.signature.internal.lib.office.pptx.ms.System.MathUtils;
import com.belvovio.signature.internal.lib.office.pptx.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.pptx.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.lib.office.pptx.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.pptx.ms.System.Xml.XmlWriter;

public class RgbColorElement extends ElementBase {

    @Override
    protected void readXml(XmlReader reader) {
        // Saved before the reader moves on, for matching the closing tag.
        final String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipRead = false;

        // skip() already moves to the next node, so no read() follows it
        while ((skipRead && !reader.isEof()) || reader.read()) {
            skipRead = false;
            switch (reader.getNodeType()) {
            case 1: // element
                // RGB_KEYS holds attribute names only and this switch has no cases, so every child
                // element goes straight to skip().
                switch (RGB_KEYS.getIndex(reader.getLocalName())) {
                default:
                    // skip() consumes the child with its descendants, so only this element's own
                    // end tag can stop the loop.
                    reader.skip();
                    skipRead = true;
                    break;
                }
                break;
            case 15: // end element
                // Returns on the first end tag whose local name equals the saved name, leaving the
                // reader on it.
                if (StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
                    return;
                }
                break;
            }
        }
    }

    // values are either a percentage ending in '%' or an integer in thousandths
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over so they never match a component name.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean anElement = true;
            switch (RGB_KEYS.getIndex(reader.getName())) {
            case R:
                // r="75%" drops the '%' and parses 75.0, while r="75000" gives 75000 / 1000 =
                // 75.0.
                this.red = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ?
                        (float) XmlConvert.parseDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) :
                        ((float) (XmlConvert.parseInt(reader.getValue()))) / 1000;
                break;
            case G:
                // Green follows the same rule: g="20%" and g="20000" both give 20.0.
                this.green = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ?
                        (float) XmlConvert.parseDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) :
                        ((float) (XmlConvert.parseInt(reader.getValue()))) / 1000;
                break;
            case B:
                this.blue = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ?
                        (float) XmlConvert.parseDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) :
                        ((float) (XmlConvert.parseInt(reader.getValue()))) / 1000;
                break;
            default:
                anElement = false;
                break;
            }
            // Retried under the qualified name; the cases repeat the first switch, so the scaling
            // does not depend on which name matched.
            if (!anElement) {
                // retry with the qualified name
                switch (RGB_KEYS.getIndex(readQualifiedName(reader))) {
                case R:
                    this.red = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ?
                            (float) XmlConvert.parseDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) :
                            ((float) (XmlConvert.parseInt(reader.getValue()))) / 1000;
                    break;
                case G:
                    this.green = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ?
                            (float) XmlConvert.parseDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) :
                            ((float) (XmlConvert.parseInt(reader.getValue()))) / 1000;
                    break;
                case B:
                    this.blue = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ?
                            (float) XmlConvert.parseDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) :
                            ((float) (XmlConvert.parseInt(reader.getValue()))) / 1000;
                    break;
                default:
                    break;
                }
            }
        }
        // Returns the reader to the element node so readXml's isEmptyElement and read() calls
        // start from the element.
        reader.moveToElement();
    }

    public RgbColorElement(XmlReader reader) {
        readFrom(reader);
    }

    public RgbColorElement() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // NaN stands for a component not yet given.
        this.red = java.lang.Float.NaN;
        this.green = java.lang.Float.NaN;
        this.blue = java.lang.Float.NaN;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void finishInit() {
    }

    @Override
    public void writeXml(String elementPrefix, XmlWriter writer, String nodeName) {
        writer.writeStartElement(elementPrefix, nodeName, null);
        // Reverses the read scaling: red 75.0 gives 75000, so an r read as "75%" is written back
        // as "75000".
        writer.writeAttributeString("r", XmlConvert.formatInt((TypeHelper.castToInt(MathUtils.roundToEven(this.red * 1000), 14))));
        writer.writeAttributeString("g", XmlConvert.formatInt((TypeHelper.castToInt(MathUtils.roundToEven(this.green * 1000), 14))));
        writer.writeAttributeString("b", XmlConvert.formatInt((TypeHelper.castToInt(MathUtils.roundToEven(this.blue * 1000), 14))));
        writer.writeEndElement();
    }

    public final float getRed() {
        return this.red;
    }

    public final void setRed(float value) {
        this.red = value;
    }

    /**
     * Red on the scale where "75%" and "75000" both read as 75.0.
     */
    private float red;

    public final float getGreen() {
        return this.green;
    }

    public final void setGreen(float value) {
        this.green = value;
    }

    /**
     * Green, on the same scale as red.
     */
    private float green;

    public final float getBlue() {
        return this.blue;
    }

    public final void setBlue(float value) {
        this.blue = value;
    }

    private float blue;

    // indexes into RGB_KEYS
    private static final int R = 0;
    /**
     * Constant values must equal the names' positions in RGB_KEYS.
     */
    private static final int G = 1;
    private static final int B = 2;

    private static final NameTable RGB_KEYS =
            new NameTable("r", "g", "b");

}
