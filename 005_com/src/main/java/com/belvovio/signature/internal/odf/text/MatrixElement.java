/*
 * Holds a 2D transform made of scale, skew and offset, read from and written to the attributes sx,
 * sy, kx, ky, tx and ty. Child elements are always skipped. readAttributes converts each XML
 * number into percent, degrees or points. writeXml converts back, rounding through
 * MathUtils.roundToEven. It writes an attribute only when the value differs from the default set
 * in initFields.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class MatrixElement extends ShapeElementBase {
    /**
     Scale in percent, default value: 100.
     Read either as a percentage with a '%' suffix or as thousandths of a percent.
     */
    private float scaleX;
    /**
     * Same units, parsing and default as scaleX.
     */
    private float scaleY;

    /**
     Skew angle in degrees, default value: 0.
     Written to XML in 1/60000 of a degree, rounded.
     */
    private float skewX;
    /**
     * Same units and default as skewX.
     */
    private float skewY;

    /**
     Offset in points, default value: 0.
     Written to XML in 1/12700 of a point, rounded.
     */
    private double translateX;
    /**
     * Same units and default as translateX.
     */
    private double translateY;

    /** Attributes Name Table */
    private final static NameTable attributeNames = new NameTable(
            "sx",
            "sy",
            "kx",
            "ky",
            "tx",
            "ty"
    );

    /**
     Reads data from XmlReader
     */
    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop can stop at this element's own closing tag.
        String qName = reader.getName();

        // reading attributes
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // reading elements
        boolean needReadElement = false;
        // After skip() the reader is already on the next node, so needReadElement makes the loop
        // inspect it instead of calling read() again.
        while ((needReadElement && !reader.isEof()) || reader.read()) {
            needReadElement = false;
            switch (reader.getNodeType()) {
                // start of a child element
                case 1:
                    // This lookup uses the attribute table, but the switch has only a default
                    // branch, so every child element is skipped whatever its name.
                    switch (attributeNames.indexOf(reader.getName())) {
                        default:
                            reader.skip();
                            needReadElement = true;
                            break;
                    }
                    break;
                // end of an element
                case 15:
                    if (StringUtils.areEqual(reader.getName(),qName))
                        return;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     reads attributes
     */
    private void readAttributes(XmlReader reader) {
        // loop through all attributes
        while(reader.moveToNextAttribute()) {
            // check case when the namespace is defined
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // An attribute is first matched by local name. Only when that fails is the name
            // resolved through resolveQualifiedName and matched again.
            boolean isAttrFound = true;
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    // A value ending in '%' is read as a plain percentage; any other value is read
                    // as thousandths of a percent. So "50%" and "50000" both give 50.0.
                    scaleX = (reader.getValue().charAt(reader.getValue().length() - 1)) == '%' ?
                            (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() -1)) :
                            ((float) XmlConvert.toInt32(reader.getValue()) / 1000.0f);

                    break;
                case 1:
                    scaleY = (reader.getValue().charAt(reader.getValue().length() - 1)) == '%' ?
                            (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() -1)) :
                            ((float) XmlConvert.toInt32(reader.getValue()) / 1000.0f);

                    break;
                case 2:
                    // The XML value is in 1/60000 of a degree, so "5400000" gives 90.0.
                    skewX = ((float) XmlConvert.toInt32(reader.getValue()) / 60000.0f);

                    break;
                case 3:
                    skewY = ((float) XmlConvert.toInt32(reader.getValue()) / 60000.0f);

                    break;
                case 4:
                    // The XML value is in 1/12700 of a point, so "25400" gives 2.0. Parsing as a
                    // 64-bit integer accepts offsets beyond the int range.
                    translateX = ((double) XmlConvert.toInt64(reader.getValue()) / 12700d);

                    break;
                case 5:
                    translateY = ((double) XmlConvert.toInt64(reader.getValue()) / 12700d);

                    break;
                default:
                    isAttrFound = false;
                    break;
            }

            // so attribute is not from default namespace, and we have to find it out
            if(!isAttrFound) {
                // Applies the same conversions when the attribute matched only after
                // qualified-name resolution. Names that match neither way are ignored.
                switch (attributeNames.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        scaleX = (reader.getValue().charAt(reader.getValue().length() - 1)) == '%' ?
                                (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() -1)) :
                                ((float) XmlConvert.toInt32(reader.getValue()) / 1000.0f);

                        break;
                    case 1:
                        scaleY = (reader.getValue().charAt(reader.getValue().length() - 1)) == '%' ?
                                (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() -1)) :
                                ((float) XmlConvert.toInt32(reader.getValue()) / 1000.0f);

                        break;
                    case 2:
                        skewX = ((float) XmlConvert.toInt32(reader.getValue()) / 60000.0f);

                        break;
                    case 3:
                        skewY = ((float) XmlConvert.toInt32(reader.getValue()) / 60000.0f);

                        break;
                    case 4:
                        translateX = ((double) XmlConvert.toInt64(reader.getValue()) / 12700d);

                        break;
                    case 5:
                        translateY = ((double) XmlConvert.toInt64(reader.getValue()) / 12700d);

                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element itself, which readXml needs
        // before calling isEmptyElement and read.
        reader.moveToElement();
    }

    /**
     Initializing constructor
     */
    public MatrixElement(XmlReader reader) {
        super();
        readFrom(reader);
    }

    /**
     Creating constructor
     */
    public MatrixElement() {
        super();
        resetState();
    }

    /** Sets the default field values */
    @Override
    protected void initFields() {
        // These defaults are also the values writeXml leaves out. Changing one here means changing
        // its matching check in writeXml too.
        scaleX = 100.0f;
        scaleY = 100.0f;

        skewX = 0.0f;
        skewY = 0.0f;

        translateX = 0.0d;
        translateY = 0.0d;
    }

    /** Creates the delegates */
    @Override
    protected void initDelegates() {
    }

    /** Sets the references */
    @Override
    protected void initReferences() {
    }

    /**
     Writes data in XML format
     */
    @Override
    public void writeXml(String namespacePrefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(namespacePrefix, elementName, null);

        // Written only when the value is not 100, and always in thousandths with no '%'. For
        // example, 50.0 becomes "50000", and 12.3456 gives 12345.6, which rounds to 12346.
        if(scaleX != 100f)
            writer.writeAttributeString("sx", XmlConvert.formatInt32(TypeHelper.castToInt32(MathUtils.roundToEven(scaleX * 1000.0f), 14)));

        if(scaleY != 100f)
            writer.writeAttributeString("sy", XmlConvert.formatInt32(TypeHelper.castToInt32(MathUtils.roundToEven(scaleY * 1000.0f), 14)));

        // Example: 45.0 degrees times 60000 is written as 2700000.
        if(skewX != 0f)
            writer.writeAttributeString("kx", XmlConvert.formatInt32(TypeHelper.castToInt32(MathUtils.roundToEven(skewX * 60000.0f), 14)));

        if(skewY != 0f)
            writer.writeAttributeString("ky", XmlConvert.formatInt32(TypeHelper.castToInt32(MathUtils.roundToEven(skewY * 60000.0f), 14)));

        // Example: 1.5 points times 12700 is written as 19050, parsed back as 1.5.
        if(translateX != 0f)
            writer.writeAttributeString("tx", XmlConvert.formatInt64(TypeHelper.castToInt64(MathUtils.roundToEven(translateX * 12700.0), 14)));

        if(translateY != 0f)
            writer.writeAttributeString("ty", XmlConvert.formatInt64(TypeHelper.castToInt64(MathUtils.roundToEven(translateY * 12700.0), 14)));


        writer.writeEndElement();
    }
}
