/*
 * Holds three angles, latitude, longitude and revolution, taken from the lat, lon and rev
 * attributes. Each is stored as a float equal to the attribute's integer divided by 60000. Reading
 * parses the three attributes and skips any child elements. Writing multiplies each value by
 * 60000, rounds it and always writes all three attributes. resetState sets each angle to NaN, so
 * an angle that is never read or set stays NaN.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class SphereCoords extends ElementBase {
    private float latitude;
    private float longitude;
    private float revolution;

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        readValues(reader);
        if (!reader.isEmptyElement()) {
            // node type 1 is an element start, 15 an element end
            for (boolean skipNextRead = false; (skipNextRead && !reader.isEof() || reader.read()) && !(reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName)); ) {
                skipNextRead = false;
                if (reader.getNodeType() == 1)
                    switch (sphereCoordNames.indexOf(reader.getLocalName())) {
                        default:
                            reader.skip();
                            skipNextRead = true;
                            break;
                    }
            }
        }
    }

    /**
     * Each attribute is matched by its local name first, then by the name from
     * resolveQualifiedName, and xmlns declarations are passed over. For example, lat="5400000"
     * gives a latitude of 5400000 / 60000 = 90.0. Unknown attributes leave the fields unchanged.
     * moveToElement moves the reader off the attributes and back to the element, so readXml can
     * test isEmptyElement.
     */
    private void readValues(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            boolean found = true;
            switch (sphereCoordNames.indexOf(reader.getAttributeLocalName())) {
                case 0:
                    // The division is done in float, so a value that is not a multiple of 60000
                    // keeps its fraction: 90000 gives 1.5.
                    latitude = XmlConvert.parseLong(reader.readValue()) / 60000.0F;
                    break;
                case 1:
                    longitude = XmlConvert.parseLong(reader.readValue()) / 60000.0F;
                    break;
                case 2:
                    revolution = XmlConvert.parseLong(reader.readValue()) / 60000.0F;
                    break;
                default:
                    found = false;
                    break;
            }
            if (!found)
                switch (sphereCoordNames.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        latitude = XmlConvert.parseLong(reader.readValue()) / 60000.0F;
                        break;
                    case 1:
                        longitude = XmlConvert.parseLong(reader.readValue()) / 60000.0F;
                        break;
                    case 2:
                        revolution = XmlConvert.parseLong(reader.readValue()) / 60000.0F;
                        break;
                }
        }
        reader.moveToElement();
    }

    public SphereCoords(XmlReader reader) {
        readFrom(reader);
    }

    public SphereCoords() {
        resetState();
    }

    @Override
    protected void initAttributeDefaults() {
        // NaN stays in place until an attribute or a setter supplies a value.
        latitude = Float.NaN;
        longitude = Float.NaN;
        revolution = Float.NaN;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String xmlns) {
        writer.writeStartElement(prefix, xmlns, null);
        // Worked example: a latitude of 1.5 becomes 1.5 * 60000 = 90000, which is passed through
        // roundToEven and formatted before it is written.
        writer.writeAttributeString("lat", XmlConvert.toXmlString(TypeHelper.formatInt(MathUtils.roundToEven(latitude * 60000.0F), 14)));
        writer.writeAttributeString("lon", XmlConvert.toXmlString(TypeHelper.formatInt(MathUtils.roundToEven(longitude * 60000.0F), 14)));
        writer.writeAttributeString("rev", XmlConvert.toXmlString(TypeHelper.formatInt(MathUtils.roundToEven(revolution * 60000.0F), 14)));
        writer.writeEndElement();
    }

    public final float getLatitude() {
        return latitude;
    }

    public final void setLatitude(float value) {
        latitude = value;
    }

    public final float getLongitude() {
        return longitude;
    }

    public final void setLongitude(float value) {
        longitude = value;
    }

    public final float getRevolution() {
        return revolution;
    }

    public final void setRevolution(float value) {
        revolution = value;
    }

    /**
     * Indexes 0, 1 and 2 map to latitude, longitude and revolution in both switches of readValues.
     */
    private static final NameTable sphereCoordNames = new NameTable(new String[]{"lat", "lon", "rev"});


    public static abstract class SphereCoordsSetterBase extends Delegate {
    }


    public static abstract class SphereCoordsGetterBase extends Delegate {
        public abstract SphereCoords createCoords();
    }
}
