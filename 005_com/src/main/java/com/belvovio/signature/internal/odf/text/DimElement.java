/*
 * Reads and writes an element with draw:shape-id and draw:color attributes and an optional sound
 * child. readXml reads the attributes through readAttributes and then walks the children. A child
 * whose local name is sound becomes a PresentationPlayAttributes, and every other child is skipped
 * whole. writeXml writes both attributes and then, if it is present, the sound child under the
 * presentation prefix.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.names.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class DimElement extends ElementBase
{
    private String shapeId;
    private String color;
    /**
     * Only the last sound child read is kept, since each one replaces this field.
     */
    private PresentationPlayAttributes soundElement;

    private PresentationPlayAttributes.PlayAttributesBaseA addSoundDelegate;

    private PresentationPlayAttributes.PlayAttributesBaseB setSoundDelegate;

    /**
     * Index 0 is matched against child local names only, and the attribute switches have no case
     * 0, so an attribute named sound is ignored.
     */
    private final static NameTable ATTRIBUTES = new NameTable(
        "sound",
        "draw:shape-id",
        "draw:color"
    );

    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean skip = false;

        // Node type 1 is an element, 15 an end element; after a skip the reader already stands on the next node
        while (((skip && !reader.isEof()) || reader.readNext())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), elementName)))
        {
            skip = false;

            if (reader.getNodeType() != 1)
                continue;

            // Matching on the local name lets a sound child be read under any prefix.
            switch (ATTRIBUTES.indexOf(reader.getLocalName()))
            {
                case 0:
                    // The child's constructor reads from the reader, and skip stays false, so the
                    // next pass calls readNext.
                    soundElement = new PresentationPlayAttributes(reader);
                    break;
                default:
                    reader.skipElement();
                    skip = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;

            boolean recognized = true;
            switch (ATTRIBUTES.indexOf(reader.getAttributeName()))
            {
                case 1:
                    shapeId = reader.getAttributeValue();
                    break;
                case 2:
                    color = reader.getAttributeValue();
                    break;
                default:
                    recognized = false;
                    break;
            }

            // This is a fallback lookup under the name from resolveQualifiedName, and an attribute
            // that still matches nothing is dropped.
            if (!recognized)
            {
                switch (ATTRIBUTES.indexOf(resolveQualifiedName(reader)))
                {
                    case 1:
                        shapeId = reader.getAttributeValue();
                        break;
                    case 2:
                        color = reader.getAttributeValue();
                        break;
                }
            }
        }
        // Moves back to the element node before readXml checks for an empty element.
        reader.moveToElement();
    }

    public DimElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public DimElement()
    {
        resetState();
    }

    /**
     * There are no defaults here, so shapeId, color and soundElement stay null until they are
     * read.
     */
    @Override
    protected void setDefaults()
    {
    }

    @Override
    protected void initDelegates()
    {
        // Each delegate only answers getDelegateId with a fixed identifier string.
        addSoundDelegate = new PresentationPlayAttributes.PlayAttributesBaseA()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_DimElementData.AddSoundInternal()";
            }
        };
        setSoundDelegate = new PresentationPlayAttributes.PlayAttributesBaseB()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_DimElementData.SetSoundInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SoundElementData)";
            }
        };
    }

    @Override
    protected void initCollections()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);

        // Both attributes are written every time, with no null check, unlike the sound child.
        writer.writeAttributeString("draw:shape-id", shapeId);

        writer.writeAttributeString("draw:color", color);

        if (soundElement != null)
            soundElement.writeXml("presentation", writer, "sound");

        writer.writeEndElement();
    }

}
