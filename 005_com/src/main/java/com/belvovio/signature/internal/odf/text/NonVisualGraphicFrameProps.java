/*
 * Models non-visual graphic frame properties, an element with optional graphicFrameLocks and
 * extLst children and no attributes. readXml walks the child nodes once, building an object for
 * each recognized child and skipping everything else. writeXml writes back only the children that
 * are present. Callback objects built in initDelegates let outside code add either child later,
 * and the create methods refuse a second instance.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.nametables.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class NonVisualGraphicFrameProps extends ShapeElementBase
{
    private GraphicalObjectFrameLocking graphicFrameLocks;
    private OfficeArtExtensionList extLst;
    private GraphicalObjectFrameLocking.Creator graphicFrameLocksFactory;
    private GraphicalObjectFrameLocking.Holder graphicFrameLocksSetter;
    private ExtensionListBase.Creator extLstFactory;
    private ExtensionListBase.Setter extLstSetter;

    /**
     * The index of each name is its case number in readXml's switch, so the two must be kept in
     * step.
     */
    private static final NameTable childNames = new NameTable(new String[] {
            "graphicFrameLocks",
            "extLst"
    });

    @Override
    protected void readXml(XmlReader reader)
    {
        // The name is captured so the loop stops only at this element's matching end tag.
        String name = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no children and no end tag, so reading ends here.
        if (reader.isEmptyElement())
            return;

        // Set after skip(), which has already moved the reader. At end of file the loop test falls
        // back to read(), and a failed read ends the loop.
        boolean notEmptyElement = false;

        // Node type 15 is an end element; after skip() the reader already stands on the next node.
        while ((notEmptyElement && !reader.isEof() || reader.read()) && ((reader.getNodeType() != 15) || !StringUtils.equalsNullSafe(reader.getLocalName(), name)))
        {
            notEmptyElement = false;

            // Node type 1 is an element.
            if (reader.getNodeType() == 1)
            {
                switch (childNames.indexOf(reader.getLocalName()))
                {

                    case 0:
                        // A second graphicFrameLocks or extLst child replaces the first, so the
                        // last occurrence wins.
                        graphicFrameLocks = new GraphicalObjectFrameLocking(reader);
                        break;

                    case 1:
                        extLst = new OfficeArtExtensionList(reader);
                        break;

                    // Unrecognized children are skipped with their whole subtree, and non-element
                    // nodes are ignored.
                    default:
                        reader.skip();
                        notEmptyElement = true;
                        break;
                }
            }
        }
    }

    /**
     * No attributes are stored, so any on the element are dropped when it is written again.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    /**
     * Fills the object from the reader's current element through the inherited readFrom.
     */
    public NonVisualGraphicFrameProps(XmlReader reader)
    {
        readFrom(reader);
    }

    public NonVisualGraphicFrameProps()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
    }

    @Override
    protected void initDelegates()
    {
        // Routes outside requests to add a graphicFrameLocks child through
        // createGraphicFrameLocks, so at most one can be added this way.
        graphicFrameLocksFactory = new GraphicalObjectFrameLocking.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGraphicFramePropertiesElementData.AddGraphicFrameLocksInternal()";
            }

            @Override
            public GraphicalObjectFrameLocking create() {
                return createGraphicFrameLocks();
            }
        };

        graphicFrameLocksSetter = new GraphicalObjectFrameLocking.Holder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGraphicFramePropertiesElementData.SetGraphicFrameLocksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GraphicalObjectFrameLockingElementData)";
            }
        };

        extLstFactory = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGraphicFramePropertiesElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return createExtLst();
            }
        };

        // Delegates to setExtLst, which replaces the current extLst without checking and clears it
        // when given null.
        extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGraphicFramePropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase extensionListBase) {
                setExtLst(extensionListBase);
            }
        };
    }

    @Override
    protected void initRequiredElements()
    {
    }

    @Override
    public void writeXml(String parentNamespace, XmlWriter writer, String elementName)
    {
        // The element uses the prefix the caller passes and no namespace URI, while its children
        // are written with the a prefix in the order graphicFrameLocks, then extLst.
        writer.writeStartElement(parentNamespace, elementName, null);

        if (graphicFrameLocks != null)
            graphicFrameLocks.writeXml("a", writer, "graphicFrameLocks");

        if (extLst != null)
            extLst.writeXml("a", writer, "extLst");

        writer.writeEndElement();
    }

    public final GraphicalObjectFrameLocking.Creator getGraphicFrameLocksFactory()
    {
        return graphicFrameLocksFactory;
    }

    /**
     * Throws if a graphicFrameLocks child already exists, whether it was read from XML or created
     * earlier.
     */
    private GraphicalObjectFrameLocking createGraphicFrameLocks()
    {
        if (graphicFrameLocks != null)
            throw new BaseException("Only one <graphicFrameLocks> element can be added.");
        graphicFrameLocks = new GraphicalObjectFrameLocking();
        return graphicFrameLocks;
    }

    public final ExtensionListBase.Setter getExtLstSetter()
    {
        return extLstSetter;
    }

    /**
     * Applies the same one-instance rule to extLst.
     */
    private ExtensionListBase createExtLst()
    {
        if (extLst != null)
            throw new BaseException("Only one <extLst> element can be added.");
        extLst = new OfficeArtExtensionList();
        return extLst;
    }

    private void setExtLst(ExtensionListBase value)
    {
        // Only an OfficeArtExtensionList can be stored, because any other ExtensionListBase
        // subtype makes the cast throw ClassCastException.
        extLst = (OfficeArtExtensionList)value;
    }

    public final GraphicalObjectFrameLocking getGraphicFrameLocks()
    {
        return graphicFrameLocks;
    }

    public final ExtensionListBase getExtLst()
    {
        return extLst;
    }
}
