/*
 * Holds an HSL color as three floats taken from the h, s and l attributes, with every child
 * element skipped. readAttributes scales the text: hue is divided by 60000, while saturation and
 * luminance accept two spellings that land on one scale. writeXml applies the reverse scaling and
 * always writes all three attributes as integers. setDefaults leaves each component NaN until a
 * value is read or set.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.lib.office.pptx.io.util.NameTable;
import com.belvovio.signature.internal.lib.office.pptx.io.util.TypeHelper;
import com.belvovio.signature.internal.lib.office.pptx.ms.System.MathUtils;
import com.belvovio.signature.internal.lib.office.pptx.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.pptx.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.lib.office.pptx.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.pptx.ms.System.Xml.XmlWriter;

public class HslColorElement extends ElementBase {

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
                // HSL_KEYS holds attribute names only and this switch has no cases, so every child
                // element goes straight to skip().
                switch (HSL_KEYS.getIndex(reader.getLocalName())) {
                default:
                    reader.skip();
                    skipRead = true;
                    break;
                }
                break;
            case 15: // end element
                // Returns on the first end tag whose local name equals the saved name.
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
            switch (HSL_KEYS.getIndex(reader.getName())) {
            case H:
                // Hue has no percentage form: h="5400000" gives 5400000 / 60000 = 90.0.
                this.hue = ((float) (XmlConvert.parseInt(reader.getValue()))) / 60000;
                break;
            case S:
                // The two forms meet on one scale: s="50%" drops the '%' and parses 50.0, and
                // s="50000" gives 50000 / 1000 = 50.0.
                this.saturation = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ?
                        (float) XmlConvert.parseDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) :
                        ((float) (XmlConvert.parseInt(reader.getValue()))) / 1000;
                break;
            case L:
                this.luminance = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ?
                        (float) XmlConvert.parseDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) :
                        ((float) (XmlConvert.parseInt(reader.getValue()))) / 1000;
                break;
            default:
                anElement = false;
                break;
            }
            // A name that missed the first lookup is tried under its qualified name, with the same
            // scaling in every case.
            if (!anElement) {
                // retry with the qualified name
                switch (HSL_KEYS.getIndex(readQualifiedName(reader))) {
                case H:
                    this.hue = ((float) (XmlConvert.parseInt(reader.getValue()))) / 60000;
                    break;
                case S:
                    this.saturation = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ?
                            (float) XmlConvert.parseDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) :
                            ((float) (XmlConvert.parseInt(reader.getValue()))) / 1000;
                    break;
                case L:
                    this.luminance = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ?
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

    public HslColorElement(XmlReader reader) {
        readFrom(reader);
    }

    public HslColorElement() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // NaN stands for a component not yet given.
        this.hue = java.lang.Float.NaN;
        this.saturation = java.lang.Float.NaN;
        this.luminance = java.lang.Float.NaN;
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
        // Reverses the read scaling: hue 90.0 gives 5400000 and saturation 50.0 gives 50000, so an
        // s read as "50%" is written back as "50000".
        writer.writeAttributeString("h", XmlConvert.formatInt((TypeHelper.castToInt(MathUtils.roundToEven(this.hue * 60000), 14))));
        writer.writeAttributeString("s", XmlConvert.formatInt((TypeHelper.castToInt(MathUtils.roundToEven(this.saturation * 1000), 14))));
        writer.writeAttributeString("l", XmlConvert.formatInt((TypeHelper.castToInt(MathUtils.roundToEven(this.luminance * 1000), 14))));
        writer.writeEndElement();
    }

    public final float getHue() {
        return this.hue;
    }

    public final void setHue(float value) {
        this.hue = value;
    }

    /**
     * In units of h / 60000; 5400000 in the attribute is 90.0 here.
     */
    private float hue;

    public final float getSaturation() {
        return this.saturation;
    }

    public final void setSaturation(float value) {
        this.saturation = value;
    }

    /**
     * On the scale where "50%" and "50000" both read as 50.0.
     */
    private float saturation;

    public final float getLuminance() {
        return this.luminance;
    }

    public final void setLuminance(float value) {
        this.luminance = value;
    }

    private float luminance;

    // indexes into HSL_KEYS
    private static final int H = 0;
    /**
     * Constant values must equal the names' positions in HSL_KEYS.
     */
    private static final int S = 1;
    private static final int L = 2;

    private static final NameTable HSL_KEYS =
            new NameTable("h", "s", "l");

}
