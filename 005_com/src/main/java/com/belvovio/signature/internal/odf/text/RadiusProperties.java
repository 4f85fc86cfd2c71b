/*
 * Reads and writes an XML element with two attributes, rad and grow, and no known children. rad is
 * divided by 12700 on reading and multiplied back on writing. Both attributes are left out when
 * they hold their defaults, so a default instance writes an empty element.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.slides.impl.util.NumberRounding;
import com.belvovio.signature.internal.common.office.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert;

public class RadiusProperties extends ElementBase {
    private double radius;
    private boolean grow;
    /**
     * Indexes 0 and 1 select the rad and grow cases in readAttributes.
     */
    private static final com.belvovio.signature.internal.common.office.slides.impl.util.NameTable ATTRIBUTE_NAMES = new com.belvovio.signature.internal.common.office.slides.impl.util.NameTable("rad", "grow");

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
                        // skip() leaves the reader on the following node, so the flag stops the
                        // next loop test from calling read() and passing over that node.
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
                    // Integer text is scaled down: rad="25400" gives 2.0.
                    radius = XmlConvert.toInt( reader.getValue() ) / 12700.0;
                    break;
                }
                case 1: {
                    // XmlConvert.toBoolean is called directly, without the 0xff fallback that
                    // parseBooleanValue gives, so grow has no absent state.
                    grow = XmlConvert.toBoolean( reader.getValue() );
                    break;
                }

                default: {
                    b = false;
                    break;
                }

            }
            if (!b) {
                switch ( ATTRIBUTE_NAMES.indexOf( resolveQualifiedName(reader) ) ) {
                    case 0: {
                        radius = XmlConvert.toInt( reader.getValue() ) / 12700.0;
                        break;
                    }
                    case 1: {
                        grow = XmlConvert.toBoolean( reader.getValue() );
                        break;
                    }
                    default: {
                    }
                }
            }
        }
        // Moves back from the attributes to the element, so the isEmptyElement test in readXml is
        // asked of the element.
        reader.moveToElement();
    }

    public RadiusProperties(com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader reader) {
        readFrom(reader);
    }

    public RadiusProperties() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // These match the values writeXml omits, so an element read without attributes writes back
        // without them.
        radius = 0d;
        grow = true;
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
        if (radius != 0l) {
            // The radius is scaled back, rounded to an even whole number on ties, then passed
            // through roundToDigits with 14. A radius of 2.0 gives 25400.
            writer.writeAttributeString("rad", XmlConvert.formatDouble( NumberRounding.roundToDigits( MathUtils.roundToEven(radius * 12700.0), 14 ) ));
        }
        if (!grow) {
            // This is only reached when grow is false, so the value written is always "0".
            writer.writeAttributeString("grow", grow ? "1" : "0");

        }
        writer.writeEndElement();
    }

    public final double getRadius() {
        return radius;
    }


    public final void setRadius(double value) {
        radius = value;
    }


    public final boolean isGrow() {
        return grow;
    }


    public final void setGrow(boolean value) {
        grow = value;
    }



    /**
     * Delegate type whose create returns a RadiusProperties, following the same pattern as the
     * adder types BlipFillProperties exposes.
     */
    public abstract static class RadiusFactory extends com.belvovio.signature.internal.common.office.slides.ms.System.Delegate {
        public abstract RadiusProperties create();
    }


    public abstract static class RadiusBase extends com.belvovio.signature.internal.common.office.slides.ms.System.Delegate {

    }
}
