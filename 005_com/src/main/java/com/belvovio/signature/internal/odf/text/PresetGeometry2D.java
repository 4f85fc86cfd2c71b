/*
 * Reads and writes a preset geometry: a shape type taken from the prst attribute and an optional
 * avLst guide list child. readXml parses prst through PresetShapeType.parse, then builds a
 * GeomGuideList from an avLst child and skips any other child. writeXml always writes prst,
 * followed by avLst when it exists. The add delegate creates the guide list on demand, at most
 * once.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.engine.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlWriter;

public class PresetGeometry2D extends ElementBase
{
    // Fields
    private int shapeType;

    private GeomGuideList avLst;

    private GeomGuideList.GeomGuideListFactory addAvLstDelegate;

    private GeomGuideList.GeomGuideListHandle setAvLstDelegate;

    /**
     * Index 0 is the child element name and 1 is the attribute name, matching the case labels
     * below.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable(
            "avLst", "prst");

    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getLocalName();

        parseAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // Set once skip() has already advanced the reader, so the loop does not read past the next
        // node.
        boolean wasRead = false;
        // read child elements until the end tag of this element (node type 15)
        while ((wasRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.areEqual(reader.getLocalName(), elementName)))
        {
            wasRead = false;
            if (reader.getNodeType() == 1)
            {
                // Only avLst (index 0) is built. A child named prst, or any other name, is skipped
                // along with its subtree.
                int tempVar = ATTRIBUTE_NAMES.indexOf(reader.getLocalName());
                switch (tempVar)
                {
                    case 0:
                        // A repeated avLst replaces the previous one without error.
                        avLst = new GeomGuideList(reader);
                        break;
                    default:
                        reader.skip();
                        wasRead = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean wasKnown = true;

            // The name as written is tried first, then resolveQualifiedName's result; only prst is
            // recognised.
            int tempVar = ATTRIBUTE_NAMES.indexOf(reader.getName());
            switch (tempVar)
            {
                case 1:

                    shapeType = PresetShapeType.parse(reader.getValue());

                    break;
                default:
                    wasKnown = false;

                    break;
            }

            if (!wasKnown)
            {
                tempVar = ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader));
                switch (tempVar)
                {
                    case 1:

                        shapeType = PresetShapeType.parse(reader.getValue());

                        break;
                }
            }
        }

        // Returns the reader to the element node before readXml checks isEmptyElement.
        reader.moveToElement();
    }

    // Constructor

    public PresetGeometry2D(XmlReader reader)
    {
        super();
        // Fills the instance through the inherited readFrom; the reader should sit on this
        // element's start tag.
        readFrom(reader);
    }

    public PresetGeometry2D()
    {
        super();
        resetState();
    }

    /**
     * Sets nothing, so shapeType keeps whatever value it already holds.
     */
    @Override
    protected void setDefaults()
    {

    }

    @Override
    protected void initDelegates()
    {
        // invoke forwards to addAvLst, so outside code gets the once-only creation rule.
        addAvLstDelegate =
                new GeomGuideList.GeomGuideListFactory()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetGeometry2DElementData.AddAvLstInternal()";
                    }

                    @Override
                    public GeomGuideList invoke()
                    {
                        return addAvLst();
                    }
                };

        // Carries only an identifier string.
        setAvLstDelegate =
                new GeomGuideList.GeomGuideListHandle()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetGeometry2DElementData.SetAvLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GeomGuideListElementData)";
                    }
                };
    }

    @Override
    protected void initCollections()
    {

    }

    @Override
    public void writeXml(String ns, XmlWriter doc, String nodeName)
    {
        doc.writeStartElement(ns, nodeName, null);

        // Unlike the optional parts, prst is written unconditionally, with whatever shapeType
        // holds, even if no prst was read.
        doc.writeAttributeString("prst", PresetShapeType.format(shapeType));

        if (avLst != null)
        {
            avLst.writeXml("a", doc, "avLst");
        }

        doc.writeEndElement();
    }

    public final GeomGuideList.GeomGuideListFactory getAddAvLstDelegate()
    {
        return addAvLstDelegate;
    }

    /**
     * Creates an empty guide list the first time. Later calls throw BaseException, including when
     * avLst came from readXml.
     */
    private GeomGuideList addAvLst()
    {
        if (avLst != null)
        {
            throw new BaseException("Only one <avLst> element can be added.");
        }

        avLst = new GeomGuideList();
        return avLst;
    }

    public final int getShapeType()
    {
        return shapeType;
    }

    /**
     * No validation here; the value is only interpreted when PresetShapeType.format runs in
     * writeXml.
     */
    public final void setShapeType(int value)
    {
        shapeType = value;
    }

    public final GeomGuideList getAvLst()
    {
        return avLst;
    }
}
