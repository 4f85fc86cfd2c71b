/*
 * Models an element whose attributes record two checksums, a shape id, a hybrid-raster flag,
 * rotation, version and a chart flag. It holds at most one child chosen from bounds,
 * effectOffsets, preciseEffectOffsets or xlAnchor. A single name table serves both: the code
 * treats indexes 0 to 3 as child names and 4 to 10 as attribute names, and readXml,
 * readAttributes, writeXml and addChildElement all switch on it. The child sits in an
 * ElementWrapper pairing its name with the parsed object, so writeXml can cast back by name.
 * Unsigned 32-bit attributes are kept in longs, with sentinel defaults marking absence.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.pptx.util.NameTable;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ShapeInfoElement extends ShapeElementBase

{
    private String shapeCheckSum;
    private String textCheckSum;
    /**
     * Unsigned 32-bit id held in a long; the setDefaults value 0xFFFFFFFF means the attribute is
     * absent.
     */
    private long shapeIdValue;
    /**
     * Tri-state: -1 from setDefaults means unset, 1 is written as "1", and any other value as "0".
     */
    private byte fHybridRaster;
    private int rotation;
    private long version;
    private boolean convChart;
    /**
     * Holds the single child. A later recognised child in readXml overwrites an earlier one,
     * whereas addChildElement refuses to replace it.
     */
    private ElementWrapper childElement;
    private ElementWrapper.ElementFactory childElementFactory;

    private static final NameTable attributeNames = new NameTable("bounds", "effectOffsets", "preciseEffectOffsets",
            "xlAnchor", "shapeCheckSum", "textCheckSum", "shapeId", "fHybridRaster", "rot", "ver", "convChart");

    @Override protected void readXml(XmlReader reader)

    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Node type 1 starts an element, 15 ends one; unknown children are skipped
        boolean skipped = false;
        while (((skipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() == 1)

            {
                // Attribute names at indexes 4 to 10 land in default here, so a child element
                // named like an attribute, such as rot, is skipped.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // Each case parses the child with its type's reader constructor and wraps
                        // it under the fixed name that writeXml later switches on.
                        childElement = new ElementWrapper("bounds", new RectangleProperties(reader));
                        break;

                    case 1:
                        childElement = new ElementWrapper("effectOffsets", new Inset(reader));
                        break;

                    case 2:
                        childElement = new ElementWrapper("preciseEffectOffsets",
                                new PreciseEffectOffsetsElement(reader));
                        break;

                    case 3:
                        childElement = new ElementWrapper("xlAnchor", new TwoPointAnchor(reader));
                        break;

                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())

        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean known = true;
            // Child names at indexes 0 to 3 fall to default here. They also match no case in the
            // qualified-name retry below, so they are never taken as attributes.
            switch (attributeNames.indexOf(reader.getName())) {
                case 4:
                    shapeCheckSum = reader.getValue();
                    break;

                case 5:
                    textCheckSum = reader.getValue();
                    break;

                case 6:
                    // Masking keeps the value in 0 to 4294967295 even if it arrives sign-extended;
                    // a 32-bit -1 becomes 4294967295. Since that equals the absence sentinel,
                    // shapeId="4294967295" is not written back.
                    shapeIdValue = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;

                case 7:
                    fHybridRaster = parseBooleanValue(reader.getValue());
                    break;

                case 8:
                    rotation = XmlConvert.toInt32(reader.getValue());
                    break;

                case 9:
                    version = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;

                case 10:
                    convChart = XmlConvert.toBoolean(reader.getValue());
                    break;

                default:
                    known = false;
                    break;
            }
            if (!known)

            {
                // Retry with the prefix-qualified attribute name
                String attributeName = resolveQualifiedName(reader);
                switch (attributeNames.indexOf(attributeName)) {
                    case 4:
                        shapeCheckSum = reader.getValue();
                        break;

                    case 5:
                        textCheckSum = reader.getValue();
                        break;

                    case 6:
                        shapeIdValue = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;

                    case 7:
                        fHybridRaster = parseBooleanValue(reader.getValue());
                        break;

                    case 8:
                        rotation = XmlConvert.toInt32(reader.getValue());
                        break;

                    case 9:
                        version = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;

                    case 10:
                        convChart = XmlConvert.toBoolean(reader.getValue());
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public ShapeInfoElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public ShapeInfoElement()
    {
        resetState();
    }

    @Override protected void setDefaults()

    {
        // These are the absence markers that writeXml tests: 0xFFFFFFFF for shapeIdValue and -1
        // for fHybridRaster.
        shapeIdValue = 0xFFFFFFFFL;
        fHybridRaster = -1;
        rotation = 0;
        version = 0;
        convChart = false;
    }

    @Override protected void createDelegates()

    {
        childElementFactory = new ElementWrapper.ElementFactory() {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_DownRevStgElementData.AddChildElementInternal(System.String)";
            }

            // The string passed in is used by addChildElement as the child's local name.
            public ElementWrapper createPosition(String enumColor)
            {
                return addChildElement(enumColor);
            }
        };
    }

    @Override protected void completeInitialization()

    {
    }

    @Override public void writeXml(String prefix, XmlWriter writer, String localName)

    {
        // The prefix argument is not used: the element is always started with prefix a and a fixed
        // namespace URI.
        writer.writeStartElement("a", localName, "http://schemas.openxmlformats.org/drawingml/2006/main");
        writer.writeAttributeString("shapeCheckSum", shapeCheckSum);
        if (textCheckSum != null)
            writer.writeAttributeString("textCheckSum", textCheckSum);
        // Attributes equal to their setDefaults values are omitted. For version, 0 counts as
        // absent, so a parsed ver="0" is not written back.
        if ((shapeIdValue & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeAttributeString("shapeId", XmlConvert.uint32ToString(shapeIdValue));
        if (fHybridRaster != -1)
            writer.writeAttributeString("fHybridRaster", fHybridRaster == 1 ? "1" : "0");
        if (rotation != 0)
            writer.writeAttributeString("rot", XmlConvert.int32ToString(rotation));
        if ((version & 0xFFFFFFFFL) != 0)
            writer.writeAttributeString("ver", XmlConvert.uint32ToString(version));
        if (convChart)
            writer.writeAttributeString("convChart", convChart ? "1" : "0");
        if (childElement != null)

        {
            // The wrapper's name selects the cast; a name outside indexes 0 to 3 matches no case,
            // and the child is then not written.
            switch (attributeNames.indexOf(childElement.getName())) {
                case 0:
                    ((RectangleProperties) childElement.getValue()).writeXml("a",
                            writer,
                            childElement.getName());
                    break;

                case 1:
                    ((Inset) childElement.getValue()).writeXml("a", writer, childElement.getName());
                    break;

                case 2:
                    ((PreciseEffectOffsetsElement) childElement.getValue())
                            .writeXml("a",
                                    writer,
                                    childElement.getName());
                    break;

                case 3:
                    ((TwoPointAnchor) childElement.getValue()).writeXml("a", writer, childElement.getName());
                    break;

            }
        }
        writer.writeEndElement();
    }

    private ElementWrapper addChildElement(String localName)

    {
        // Only one child is allowed, so a second call throws instead of replacing the first; a
        // child already read by readXml counts too.
        if (childElement != null)
            throw new BaseException("ChildElement already is initialized.");
        switch (attributeNames.indexOf(localName)) {
            case 0:
                childElement = new ElementWrapper("bounds", new RectangleProperties());
                return childElement;

            case 1:
                childElement = new ElementWrapper("effectOffsets", new Inset());
                return childElement;

            case 2:
                childElement = new ElementWrapper("preciseEffectOffsets", new PreciseEffectOffsetsElement());
                return childElement;

            case 3:
                childElement = new ElementWrapper("xlAnchor", new TwoPointAnchor());
                return childElement;

            // Any name outside the four child names reaches this branch and throws, including the
            // attribute names kept in the same table.
            default:
                throw new BaseException(
                        StringUtils.concatAll("Wrong element: ", localName));
        }
    }

    public final String getShapeCheckSum()

    {
        return shapeCheckSum;
    }


    public final String getTextCheckSum()

    {
        return textCheckSum;
    }



}
