/*
 * Parses and serialises an element with two attributes: id, held as a ClassIdentifier, and
 * bldStep, held as a byte code from BackgroundTypeCodec. readAttributes fills both fields,
 * matching first on the attribute name as written and then on a resolved qualified name; every
 * child element is skipped. setDefaults restores the two public default constants. writeXml writes
 * each attribute only when its field differs from that default.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.pptx.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class BuildShapeElement extends ShapeElementBase

{
    /**
     * Created at construction because setDefaults copies the default into this existing object
     * instead of assigning a new one; readAttributes, by contrast, assigns a fresh instance.
     */
    private ClassIdentifier shapeId = new ClassIdentifier();
    private byte bldStep;

    public static final ClassIdentifier defaultShapeId = ClassIdentifier.EMPTY.copy();
    /**
     * Computed once through the same codec that parses the attribute, so writeXml can compare
     * parsed and default steps as plain byte codes.
     */
    public static final byte defaultBldStep = BackgroundTypeCodec.parseType("sp");

    private static final NameTable attributeNames = new NameTable("id", "bldStep");

    @Override protected void readXml(XmlReader reader)

    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Node type 1 starts an element, 15 ends one; unknown children are skipped
        boolean skipped = false;
        // A skipped child leaves the reader on the next node, so the flag prevents an extra read()
        // that would lose that node.
        while (((skipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() == 1)

            {
                switch (attributeNames.indexOf(reader.getLocalName())) {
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
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    shapeId = new ClassIdentifier(reader.getValue());
                    break;
                case 1:
                    bldStep = BackgroundTypeCodec.parseType(reader.getValue());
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
                    case 0:
                        shapeId = new ClassIdentifier(reader.getValue());
                        break;
                    case 1:
                        bldStep = BackgroundTypeCodec.parseType(reader.getValue());
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public BuildShapeElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public BuildShapeElement()
    {
        resetState();
    }

    @Override protected void setDefaults()

    {
        defaultShapeId.copyTo(shapeId);
        bldStep = defaultBldStep;
    }

    @Override protected void createDelegates()

    {
    }

    @Override protected void completeInitialization()

    {
    }

    @Override public void writeXml(String prefix, XmlWriter writer, String localName)

    {
        writer.writeStartElement(prefix, localName, null);
        // The identifier is written as its GUID string, upper-cased and wrapped in braces. An
        // identifier equal to the copy of EMPTY held in defaultShapeId is left out.
        if (ClassIdentifier.notEquals(shapeId, defaultShapeId))
            writer.writeAttributeString("id",
                    StringUtils.concatAll("{", StringUtils.toUpper(XmlConvert.guidToString(shapeId.copy())), "}"));
        // bldStep is formatted back through the codec that parsed it. Because the default is
        // parseType("sp"), reading bldStep="sp" and writing again drops the attribute.
        if (bldStep != defaultBldStep)
            writer.writeAttributeString("bldStep", BackgroundTypeCodec.formatType(bldStep));
        writer.writeEndElement();
    }


}
