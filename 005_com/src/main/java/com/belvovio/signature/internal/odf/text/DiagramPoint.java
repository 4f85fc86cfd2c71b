/*
 * Models one connection between diagram points through XML attributes: a model identifier, a
 * relationship type, source and destination identifiers with their ordinals, two transition
 * identifiers and a presentation identifier. An optional extension list is the only child element
 * it keeps. readAttributes fills the fields, then readXml reads an extLst child if present and
 * skips any other child. writeXml always writes modelId, srcId, destId and both ordinals, and
 * omits type, parTransId, sibTransId and presId when they equal the defaults set in initDefaults,
 * so a point read without them writes back without them.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class DiagramPoint extends ElementBase
{
    private String modelId;
    /**
     * Relationship kind as the integer code that RelationshipTypeMap gives for its text form; it
     * defaults to the code for parOf.
     */
    private int type;
    private String srcId;
    private String destId;
    /**
     * Ordinals are held in a long so the full unsigned 32-bit range stays non-negative.
     */
    private long srcOrd;
    private long destOrd;
    private String parTransId;
    private String sibTransId;
    private String presId;
    private ExtListElement extLst;
    private CameraStateBase.Creator extLstFactory;
    private CameraStateBase.Setter extLstSetter;
    /**
     * Code of the default relationship. writeXml compares type with it to decide whether to emit
     * the attribute.
     */
    public static final int parOfType = RelationshipTypeMap.parse("parOf");
    /**
     * Index 0 names the only child element that readXml handles, and indices 1 to 9 are the
     * attributes. An attribute named extLst maps to index 0, which neither attribute switch
     * handles, so it is ignored.
     */
    private static final NameTable pointAttributes = new NameTable("extLst", "modelId", "type", "srcId", "destId", "srcOrd", "destOrd", "parTransId", "sibTransId", "presId");

    @Override
    protected void readXml(XmlReader reader)
    {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean skipped = false;
        // After a skipped element the current node is examined without a further read(); otherwise
        // the reader advances.
        readElements:
        while ((skipped && !reader.isEof()) || reader.read())
        {
            // node type 15 ends an element, 1 starts one
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))
            {
                return;
            }
            skipped = false;
            if (reader.getNodeType() == 1)
            {
                switch (pointAttributes.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // A second extLst child replaces the first; only createExtLst rejects a
                        // duplicate.
                        extLst = new ExtListElement(reader);
                        continue readElements;
                    default:
                        reader.skip();
                        skipped = true;
                        continue readElements;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        attributes:
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue attributes;
            }

            boolean found = true;
            // First pass matches the attribute name exactly as the reader reports it.
            switch (pointAttributes.indexOf(reader.getName()))
            {
                case 1:
                    modelId = reader.getValue();
                    break;
                case 2:
                    type = RelationshipTypeMap.parse(reader.getValue());
                    break;
                case 3:
                    srcId = reader.getValue();
                    break;
                case 4:
                    destId = reader.getValue();
                    break;
                // For example, a value whose 32-bit pattern is all ones becomes 4294967295 after
                // the mask rather than -1, while 7 stays 7.
                case 5:
                    // kept as an unsigned 32-bit value
                    srcOrd = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 6:
                    destOrd = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 7:
                    parTransId = reader.getValue();
                    break;
                case 8:
                    sibTransId = reader.getValue();
                    break;
                case 9:
                    presId = reader.getValue();
                    break;
                default:
                    found = false;
                    break;
            }
            if (!found)
            {
                // Fallback for names the first pass missed: it retries with the
                // resolveQualifiedName result and applies the same field mapping, and a name still
                // unmatched is dropped.
                switch (pointAttributes.indexOf(resolveQualifiedName(reader)))
                {
                    case 1:
                        modelId = reader.getValue();
                        break;
                    case 2:
                        type = RelationshipTypeMap.parse(reader.getValue());
                        break;
                    case 3:
                        srcId = reader.getValue();
                        break;
                    case 4:
                        destId = reader.getValue();
                        break;
                    case 5:
                        srcOrd = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 6:
                        destOrd = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 7:
                        parTransId = reader.getValue();
                        break;
                    case 8:
                        sibTransId = reader.getValue();
                        break;
                    case 9:
                        presId = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader to the element node so readXml can check isEmptyElement and read the
        // children.
        reader.moveToElement();
    }

    public DiagramPoint(XmlReader reader)
    {
        super();
        readFrom(reader);
    }

    public DiagramPoint()
    {
        super();
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        // These defaults mirror the omissions in writeXml: a point left at type parOf, transition
        // ids "0" and presId "" writes none of those four attributes.
        type = parOfType;
        parTransId = "0";
        sibTransId = "0";
        presId = "";
    }

    @Override
    protected void initDelegates()
    {
        extLstFactory = new CameraStateBase.Creator()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CxnElementData.AddExtLstInternal()";
            }

            @Override
            public CameraStateBase create()
            {
                // Creation goes through createExtLst, so asking the factory for a second extension
                // list throws.
                return DiagramPoint.this.createExtLst();
            }
        };
        extLstSetter = new CameraStateBase.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CxnElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }


            @Override
            public void apply(CameraStateBase value)
            {
                // The value must be an ExtListElement, because setExtLst casts it.
                DiagramPoint.this.setExtLst(value);
            }
        };
    }

    @Override
    protected void initChildren()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        writer.writeAttributeString("modelId", modelId);
        // For example, with type at its default, both transition ids "0" and presId "", the output
        // carries only modelId, srcId, destId, srcOrd and destOrd, plus extLst if it is set.
        if (type != parOfType)
        {
            writer.writeAttributeString("type", RelationshipTypeMap.format(type));
        }
        writer.writeAttributeString("srcId", srcId);
        writer.writeAttributeString("destId", destId);
        // Ordinals are always written, so a point whose ordinals were never read or set writes "0"
        // for each.
        writer.writeAttributeString("srcOrd", XmlConvert.toString(srcOrd));
        writer.writeAttributeString("destOrd", XmlConvert.toString(destOrd));
        if (!"0".equals(parTransId))
        {
            writer.writeAttributeString("parTransId", parTransId);
        }
        if (!"0".equals(sibTransId))
        {
            writer.writeAttributeString("sibTransId", sibTransId);
        }
        if (!"".equals(presId))
        {
            writer.writeAttributeString("presId", presId);
        }

        if (extLst != null)
        {
            // The extension list follows all attributes, because an XML writer accepts attributes
            // only before element content.
            extLst.writeXml("dgm", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /**
     * Creates the extension list on the first call; any later call while one exists throws
     * BaseException and keeps the existing list.
     */
    private CameraStateBase createExtLst()
    {
        if (extLst != null)
        {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        extLst = new ExtListElement();
        return extLst;
    }

    private void setExtLst(CameraStateBase value)
    {
        extLst = (ExtListElement) value;
    }


    public final String getModelId()
    {
        return modelId;
    }

    public final void setModelId(String modelId)
    {
        this.modelId = modelId;
    }

    public final int getType()
    {
        return type;
    }

    /**
     * Takes a code as RelationshipTypeMap.parse produces it; writeXml turns it back into text with
     * RelationshipTypeMap.format.
     */
    public final void setType(int type)
    {
        this.type = type;
    }

    public final String getSrcId()
    {
        return srcId;
    }

    public final void setSrcId(String srcId)
    {
        this.srcId = srcId;
    }

    public final String getDestId()
    {
        return destId;
    }

    public final void setDestId(String destId)
    {
        this.destId = destId;
    }

    public final long getSrcOrd()
    {
        return srcOrd;
    }

    public final void setSrcOrd(long srcOrd)
    {
        this.srcOrd = srcOrd;
    }

    public final void setDestOrd(long destOrd)
    {
        this.destOrd = destOrd;
    }

    public final String getParTransId()
    {
        return parTransId;
    }

    public final void setParTransId(String parTransId)
    {
        this.parTransId = parTransId;
    }

    public final String getSibTransId()
    {
        return sibTransId;
    }

    public final void setSibTransId(String sibTransId)
    {
        this.sibTransId = sibTransId;
    }

    public final void setPresId(String presId)
    {
        this.presId = presId;
    }

    public static abstract class PointFactory extends Delegate
    {
    }

    public static abstract class PointSetter extends Delegate
    {
        /**
         * Receives a point to store; the implementation in DiagramCxnList adds it to that list's
         * points.
         */
        public abstract void apply(DiagramPoint value);
    }
}
