/*
 * Reads and writes an XML element holding four integer attributes, l, t, r and b, storing each as
 * a double divided by 12700, and skips any child elements. Sides that no attribute sets stay NaN
 * from initDefaults. writeXml emits all four attributes unconditionally, scaling each back by
 * 12700 with rounding half to even.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.slides.impl.util.NumberRounding;
import com.belvovio.signature.internal.common.office.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert;

public class RectangleProperties extends ElementBase {
    private double left;
    private double top;
    private double right;
    private double bottom;
    /**
     * Indexes 0 to 3 map to left, top, right and bottom in both switches of readAttributes.
     */
    private static final com.belvovio.signature.internal.common.office.slides.impl.util.NameTable ATTRIBUTE_NAMES = new com.belvovio.signature.internal.common.office.slides.impl.util.NameTable("l", "t", "r", "b");

    @Override
    protected void readXml(com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        int parentheses_1 = 0;
        // no child elements are known here, so every child is skipped
        while ( ( parentheses_1 != 0 && !reader.isEof() || reader.read() ) &&
                ( reader.getNodeType() != 15 ||
                        !com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), elementName) )) {
            parentheses_1 = 0;
            if (reader.getNodeType() == 1) {
                switch ( ATTRIBUTE_NAMES.indexOf( reader.getLocalName() ) ) {
                    default: {
                        reader.skip();
                        // After skip() the reader already sits on the next node, so this flag
                        // makes the loop check isEof instead of reading past that node.
                        parentheses_1 = 1;
                        break;
                    }

                }
            }
        }
    }

    private void readAttributes(com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean b = true;
            switch ( ATTRIBUTE_NAMES.indexOf( reader.getName() ) ) {
                case 0: {
                    // Each side scales the integer down: l="12700" gives 1.0 and l="-6350" gives
                    // -0.5.
                    left = XmlConvert.toInt( reader.getValue() ) / 12700.0;
                    break;
                }
                case 1: {
                    top = XmlConvert.toInt( reader.getValue() ) / 12700.0;
                    break;
                }
                case 2: {
                    right = XmlConvert.toInt( reader.getValue() ) / 12700.0;
                    break;
                }
                case 3: {
                    bottom = XmlConvert.toInt( reader.getValue() ) / 12700.0;
                    break;
                }

                default: {
                    b = false;
                    break;
                }

            }
            if (!b) {
                // Retries the lookup with the name from resolveQualifiedName; attributes that
                // still don't match are ignored.
                switch ( ATTRIBUTE_NAMES.indexOf( resolveQualifiedName(reader) ) ) {
                    case 0: {
                        left = XmlConvert.toInt( reader.getValue() ) / 12700.0;
                        break;
                    }
                    case 1: {
                        top = XmlConvert.toInt( reader.getValue() ) / 12700.0;
                        break;
                    }
                    case 2: {
                        right = XmlConvert.toInt( reader.getValue() ) / 12700.0;
                        break;
                    }
                    case 3: {
                        bottom = XmlConvert.toInt( reader.getValue() ) / 12700.0;
                        break;
                    }
                    default: {
                    }
                }
            }
        }
        // Returns the reader to the element, so isEmptyElement in readXml is asked of the element
        // and not of an attribute.
        reader.moveToElement();
    }

    public RectangleProperties(com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader reader) {
        readFrom(reader);
    }

    public RectangleProperties() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // NaN marks a side that no attribute set; nothing here replaces it before writeXml.
        left = Double.NaN;
        top = Double.NaN;
        right = Double.NaN;
        bottom = Double.NaN;
    }

    @Override
    protected void initDelegates() {

    }

    @Override
    protected void initEmpty() {

    }

    @Override
    public void writeXml(String qualifiedNamePrefix, com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter writer, String qualifiedName) {
        writer.writeStartElement(qualifiedNamePrefix, qualifiedName, null);
        // Unlike RadiusProperties, no attribute is skipped, so a side still at NaN is written too.
        // A left of 1.0 gives 12700, and a tie such as 12700.5 after scaling rounds to the even
        // value 12700.
        writer.writeAttributeString("l", XmlConvert.formatDouble( NumberRounding.roundToDigits( MathUtils.roundToEven(left * 12700.0), 14 ) ));
        writer.writeAttributeString("t", XmlConvert.formatDouble( NumberRounding.roundToDigits( MathUtils.roundToEven(top * 12700.0), 14 ) ));
        writer.writeAttributeString("r", XmlConvert.formatDouble( NumberRounding.roundToDigits( MathUtils.roundToEven(right * 12700.0), 14 ) ));
        writer.writeAttributeString("b", XmlConvert.formatDouble( NumberRounding.roundToDigits( MathUtils.roundToEven(bottom * 12700.0), 14 ) ));
        writer.writeEndElement();
    }


}
