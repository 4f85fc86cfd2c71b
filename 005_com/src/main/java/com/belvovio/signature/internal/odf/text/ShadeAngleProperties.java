/*
 * Holds an angle attribute "ang" and a flag attribute "scaled" for one XML element, and reads and
 * writes only those two attributes. The angle is read as an integer divided by 60000 and written
 * back multiplied by 60000 and rounded half to even. Child elements are always skipped on read,
 * and writeXml emits no children.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.lib.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.lib.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.lib.office.slides.ms.System.DoubleUtils;
import com.belvovio.signature.internal.lib.office.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.lib.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlWriter;

public class ShadeAngleProperties extends ElementBase {
    /**
     * NaN means the ang attribute is absent. For example, ang="5400000" becomes 90.0.
     */
    private float angle;
    /**
     * (byte) 0xFF means unset. Otherwise, 1 means true and any other value is written as "0".
     */
    private byte scaled;
    private static final NameTable childNames = new NameTable("ang", "scaled");

    @Override
    protected void readXml(XmlReader reader) {
        String parentName = reader.getLocalName();

        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean needReadNext = false;
        while ((needReadNext && !reader.isEof()) || reader.read()) {
            needReadNext = false;

            // node type 15 is an end element, 1 is an element
            if (reader.getNodeType() == 15) {
                if (StringUtils.equalsNullSafe(reader.getLocalName(), parentName)) {
                    break;
                }
            } else if (reader.getNodeType() == 1) {
                // The name table holds attribute names only, so every child element falls to
                // default and is skipped together with its subtree.
                switch (childNames.indexOf(reader.getLocalName())) {
                    default: {
                        reader.skip();
                        needReadNext = true;
                        break;
                    }
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean parsed = true;
            switch (childNames.indexOf(reader.getName())) {
                case 0: {
                    // Read as a 32-bit integer and divided in float arithmetic. For example,
                    // "2700000" gives 45.0.
                    angle = XmlConvert.toInt32(reader.getValue()) / 60000.0F;
                    break;
                }
                case 1: {
                    scaled = parseBooleanValue(reader.getValue());
                    break;
                }
                default: {
                    parsed = false;
                    break;
                }
            }

            if (!parsed) {
                // A second lookup uses the name returned by resolveQualifiedName. An attribute
                // that matches neither lookup is ignored.
                switch (childNames.indexOf(resolveQualifiedName(reader))) {
                    case 0: {
                        angle = XmlConvert.toInt32(reader.getValue()) / 60000.0F;
                        break;
                    }
                    case 1: {
                        scaled = parseBooleanValue(reader.getValue());
                        break;
                    }
                }
            }
        }

        // Brings the reader back from the attributes to the element before readXml checks
        // isEmptyElement.
        reader.moveToElement();
    }

    /**
     * Initializes instance from xml.
     *
     * @param reader Xml reader.
     */
    public ShadeAngleProperties(XmlReader reader) {
        readFrom(reader);
    }

    public ShadeAngleProperties() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // These markers make writeXml omit both attributes, so a new default instance writes an
        // empty element.
        angle = Float.NaN;
        scaled = (byte) 0xFF;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void finishInit() {
    }

    /**
     * Writes data to xml.
     *
     * @param prefix     Prefix of namespace.
     * @param xmlWriter  Xml writer.
     * @param overridden Overridden element name.
     */
    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String overridden) {
        xmlWriter.writeStartElement(prefix, overridden, null);

        // The float is widened for the NaN test. A set angle is scaled and rounded half to even,
        // so 45.5 gives 2730000.
        if (!DoubleUtils.isNaN(angle)) {
            // 14 is the type code of the rounded double value
            xmlWriter.writeAttributeString("ang", XmlConvert.formatInt32(TypeHelper.castToInt32(MathUtils.roundToEven(angle * 60000), 14)));
        }

        if (scaled != (byte) 0xFF) {
            // Any stored value other than 1 and 0xFF, including one set through setScaled, is
            // written as "0".
            xmlWriter.writeAttributeString("scaled", scaled == 1 ? "1" : "0");
        }

        xmlWriter.writeEndElement();
    }

    public final float getAngle() {
        return angle;
    }

    public final void setAngle(float value) {
        angle = value;
    }

    public final byte getScaled() {
        return scaled;
    }

    public final void setScaled(byte value) {
        scaled = value;
    }

}
