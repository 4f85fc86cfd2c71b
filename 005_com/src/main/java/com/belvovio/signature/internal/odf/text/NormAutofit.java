/*
 * Holds two percentage values read from an element's attributes and written back in thousandths.
 * readAttributes maps each attribute to a field by its index in attributeNames. It tries the raw
 * attribute name first, then the base class's lookup name, and divides by 1000 so the fields hold
 * whole percent. readXml then skips every child element. initAttributes gives 100 and 0, and
 * writeXml leaves out any attribute whose field still equals that value.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.presentation.ms.System.MathUtils;
import com.belvovio.signature.internal.core.api.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.api.presentation.pptx.utils.NameTable;
import com.belvovio.signature.internal.core.api.presentation.pptx.utils.TypeHelper;

// Normal Autofit
public class NormAutofit extends ElementBase {

    // Font Scale Percentage
    private float fontScale;

    // Line Spacing Reduction Percentage
    private float lnSpcReduction;

    /**
     * The indexes 0 and 1 in this table select the switch cases in readAttributes; reordering it
     * would swap the two fields.
     */
    private static final NameTable attributeNames =
            new NameTable("fontScale", "lnSpcReduction");

    @Override
    protected void readXml(XmlReader xmlReader) {
        String name = xmlReader.getName();
        readAttributes(xmlReader);

        if (xmlReader.isEmptyElement()) {
            return;
        }

        boolean read = false;
        // After skip() the reader already stands on the next node.
        while ((read && !xmlReader.isEof() || xmlReader.read())) {
            read = false;
            if ((xmlReader.getNodeType() == 15)
                    && (StringUtils.equalsNullSafe(xmlReader.getName(), name))) {
                break;
            }

            if (xmlReader.getNodeType() == 1) {
                switch (attributeNames.indexOf(xmlReader.getName())) {
                    default: {
                        xmlReader.skip();
                        read = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Read element attributes.
     *
     * @param xmlReader Xml reader
     */
    private void readAttributes(XmlReader xmlReader) {
        // Each pass reads one attribute; xmlns declarations are passed over without lookup.
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getAttributeLocalName())) {
                continue;
            }

            boolean applied = true;
            switch (attributeNames.indexOf(xmlReader.getAttributeName())) {
                case 0: {
                    // Thousandths become percent: "62500" gives 62.5.
                    fontScale = XmlConvert.toSingle(xmlReader.getAttributeValue()) / 1000f;
                    break;
                }
                case 1: {
                    // Two spellings are accepted. A trailing '%' is stripped and the rest is
                    // parsed as percent, so "20%" gives 20. Otherwise the value is in thousandths,
                    // so "20000" also gives 20.
                    lnSpcReduction = (xmlReader.getAttributeValue().charAt(xmlReader.getAttributeValue().length() - 1) == '%') ?
                            (float) XmlConvert.toDouble(StringUtils.substring(xmlReader.getAttributeValue(), 0, xmlReader.getAttributeValue().length() - 1)) :
                            XmlConvert.toSingle(xmlReader.getAttributeValue()) / 1000f;
                    break;
                }
                default: {
                    applied = false;
                    break;
                }
            }

            // Retry the lookup with the name resolved by the base class.
            if (!applied) {
                // The cases repeat the conversions above; an attribute that matches neither name
                // is ignored.
                switch (attributeNames.indexOf(getAttributeLookupName(xmlReader))) {
                    case 0: {
                        fontScale = XmlConvert.toSingle(xmlReader.getAttributeValue()) / 1000f;
                        break;
                    }
                    case 1: {
                        lnSpcReduction = (xmlReader.getAttributeValue().charAt(xmlReader.getAttributeValue().length() - 1) == '%') ?
                                (float) XmlConvert.toDouble(StringUtils.substring(xmlReader.getAttributeValue(), 0, xmlReader.getAttributeValue().length() - 1)) :
                                XmlConvert.toSingle(xmlReader.getAttributeValue()) / 1000f;
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }

        // Returns the reader from the last attribute to the element itself, so readXml's
        // isEmptyElement test and its read loop start from the element node.
        xmlReader.moveToElement();
    }

    /**
     * Initializes a new instance of the {@link NormAutofit} class.
     *
     * @param xmlReader Xml reader
     */
    public NormAutofit(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    /**
     * Initializes a new instance of the {@link NormAutofit} class.
     */
    public NormAutofit() {
        resetState();
    }

    @Override
    protected void initAttributes() {
        // These are the values writeXml compares against, so a field left at them produces no
        // attribute.
        fontScale = 100f;
        lnSpcReduction = 0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initElements() {
    }


    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);

        // The test is exact float equality, so 99.9999 is still written while exactly 100 is
        // omitted.
        if (fontScale != 100f) {
            // Scales back to thousandths with half-to-even rounding and limited precision: 62.5
            // becomes 62500. A value read as "20%" is therefore written back as "20000".
            xmlWriter.writeAttributeString("fontScale", XmlConvert.toStringValue(TypeHelper.limitPrecision(MathUtils.roundToEven(fontScale * 1000), 14)));
        }

        if (lnSpcReduction != 0f) {
            xmlWriter.writeAttributeString("lnSpcReduction", XmlConvert.toStringValue(TypeHelper.limitPrecision(MathUtils.roundToEven(lnSpcReduction * 1000), 14)));
        }

        xmlWriter.writeEndElement();
    }

    // Font Scale Percentage
    public final float getFontScale() {
        return fontScale;
    }

    /**
     * The value is in percent; setting exactly 100 removes the attribute from the output.
     */
    public final void setFontScale(float value) {
        fontScale = value;
    }

    // Line Spacing Reduction Percentage
    public final float getLnSpcReduction() {
        return lnSpcReduction;
    }

    /**
     * The value is in percent; 0 removes the attribute from the output, and 12.5 is written as
     * 12500.
     */
    public final void setLnSpcReduction(float value) {
        lnSpcReduction = value;
    }
}
