/*
 * Reads and writes an effect element that carries two attributes, bright and contrast, and has no
 * child content. readXml first takes the two attributes through readAttributes, then moves past
 * any child elements until the matching end tag. writeXml writes the element back with the values
 * scaled by 1000. The two floats are the only state; initAttributes resets them to 0, and writeXml
 * leaves them out while they are 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.thirdparty.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.thirdparty.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;

// Element with "bright" and "contrast" attributes and no child elements.
public class BrightnessContrastEffect extends ElementBase
{
    @Override
    protected void readXml(XmlReader reader)
    {
        // Kept so the loop can recognise this element's own end tag; skip consumes each nested
        // child whole, so a child's end tag never reaches that check.
        String parentElement = reader.getLocalName();

        readAttributes(reader);
        // A self-closing element has no end tag to wait for, so reading stops once the attributes
        // are taken.
        if (reader.isEmptyElement()) return;

        // reading is true only right after skip, which already leaves the reader on the next node.
        // The short-circuit then tests that node without calling read, which would step past it.
        for(boolean reading = false; reading && !reader.isEof() || reader.read();)
        {
            reading = false;
            switch (reader.getNodeType())
            {
                case 1: // element
                    // The only branch is default, so every child element is skipped whole,
                    // whatever its name.
                    switch (attributeKeys.find(reader.getLocalName()))
                    {
                        default:
                            reader.skip();
                            reading = true;
                            break;
                    }
                    break;

                case 15: // end element
                    if (StringExtensions.areEqual(reader.getLocalName(), parentElement))
                        return;
                    break;

                default:
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // The name as written is tried first. If it is neither key, the default branch retries
            // with the name that resolveQualifiedName returns.
            switch (attributeKeys.find(reader.getName()))
            {
                case 0: // bright
                    // A value ending in % is read as a plain number without the sign; any other
                    // value is read as an integer in thousandths. "25%" and "25000" both give
                    // 25.0.
                    brightness = (reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? (float) XmlConvert.toDouble(StringExtensions.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                            : XmlConvert.toInt32(reader.getValue()) / 1000f);
                    break;
                case 1: // contrast
                    contrast = (reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? (float) XmlConvert.toDouble(StringExtensions.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                            : XmlConvert.toInt32(reader.getValue()) / 1000f);
                    break;
                default:
                    switch (attributeKeys.find(resolveQualifiedName(reader)))
                    {
                        case 0: // bright
                            brightness = (reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                                    ? (float) XmlConvert.toDouble(StringExtensions.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                                    : XmlConvert.toInt32(reader.getValue()) / 1000f);
                            break;
                        case 1: // contrast
                            contrast = (reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                                    ? (float) XmlConvert.toDouble(StringExtensions.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                                    : XmlConvert.toInt32(reader.getValue()) / 1000f);
                            break;
                    }
                    break;
            }
        }

        // Moves the reader from the last attribute back to the element node, which readXml needs
        // before it checks isEmptyElement and reads on.
        reader.moveToElement();
    }

    public BrightnessContrastEffect(XmlReader reader)
    {
        readFrom(reader);
    }

    public BrightnessContrastEffect()
    {
        resetState();
    }

    @Override
    protected void initAttributes()
    {
        brightness = 0;
        contrast = 0;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void initElements()
    {
    }

    @Override
    public void writeXml(String qualifier, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(qualifier, elementName, null);

        // The stored value is turned back into thousandths and rounded, so 25.0 is written as
        // "25000" even if it was read from "25%". The rounded value passes through
        // TypeHelper.convertToType before formatting. Zero is left out, matching the default from
        // initAttributes.
        if (brightness != 0) writer.writeAttributeString("bright", XmlConvert.formatInt(TypeHelper.convertToType(MathUtils.round(brightness * 1000), 14)));
        if (contrast != 0) writer.writeAttributeString("contrast", XmlConvert.formatInt(TypeHelper.convertToType(MathUtils.round(contrast * 1000), 14)));

        writer.writeEndElement();
    }

    private float brightness;

    public final float getBrightness()
    {
        return brightness;
    }

    public final void setBrightness(float value)
    {
        brightness = value;
    }

    private float contrast;

    public final float getContrast()
    {
        return contrast;
    }

    public final void setContrast(float value)
    {
        contrast = value;
    }

    /**
     * Index 0 is bright and index 1 is contrast, the numbers that the switches in readAttributes
     * test.
     */
    private static final NameTable attributeKeys =
            new NameTable(
                    "bright",
                    "contrast"
            );
}
