/*
 * Models non-visual group shape properties, an element with optional grpSpLocks and extLst
 * children and no attributes of its own. readXml reads the children in a single pass, building an
 * object for each one it recognizes and skipping the rest. writeXml emits the children that are
 * set. Callback objects let outside code add children after construction, and a second instance of
 * either child is refused.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.nametables.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class NonVisualGroupShapeProps extends ShapeElementBase
{
    private GroupLocks grpSpLocks;
    private OfficeArtExtensionList extLst;
    private GroupLocks.GroupLocksFactory grpSpLocksFactory;
    private GroupLocks.ExtLstSetter grpSpLocksSetter;
    private ExtensionListBase.Creator extLstFactory;
    private ExtensionListBase.Setter extLstSetter;

    /**
     * Each array position is the matching case number in readXml's switch, so both must be changed
     * together.
     */
    private static final NameTable childNames = new NameTable(new String[] {
            "grpSpLocks",
            "extLst"
    });

    @Override
    protected void readXml(XmlReader reader)
    {
        // The name is captured so the loop can recognize this element's own end tag.
        String name = reader.getLocalName();
        readAttributes(reader);

        // With a self-closing element there is no end tag to wait for, so the method returns here.
        if (reader.isEmptyElement())
            return;

        // True only after skip(), which has already advanced the reader. At end of file the test
        // calls read() instead, and a failed read ends the loop.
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
                        // A repeated grpSpLocks or extLst replaces the earlier one.
                        grpSpLocks = new GroupLocks(reader);
                        break;

                    case 1:
                        extLst = new OfficeArtExtensionList(reader);
                        break;

                    // Unrecognized children are skipped whole, and non-element nodes never reach
                    // the switch.
                    default:
                        reader.skip();
                        notEmptyElement = true;
                        break;
                }
            }
        }
    }

    /**
     * Attributes of this element are not kept, so writeXml cannot reproduce them.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    /**
     * Fills the object from the reader's current element through the inherited readFrom.
     */
    public NonVisualGroupShapeProps(XmlReader reader)
    {
        readFrom(reader);
    }

    public NonVisualGroupShapeProps()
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
        // The factory calls createGrpSpLocks, so a group that already has grpSpLocks cannot get
        // another through it.
        grpSpLocksFactory = new GroupLocks.GroupLocksFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGroupDrawingShapePropsElementData.AddGrpSpLocksInternal()";
            }

            @Override
            public GroupLocks createGroupLocks() {
                return createGrpSpLocks();
            }
        };

        grpSpLocksSetter = new GroupLocks.ExtLstSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGroupDrawingShapePropsElementData.SetGrpSpLocksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupLockingElementData)";
            }
        };

        extLstFactory = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGroupDrawingShapePropsElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return createExtLst();
            }
        };

        // Forwards to setExtLst, which overwrites the current extLst without checking.
        extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGroupDrawingShapePropsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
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
        // Caller-chosen prefix with no namespace URI for the element; children follow with the a
        // prefix.
        writer.writeStartElement(parentNamespace, elementName, null);

        if (grpSpLocks != null)
            grpSpLocks.writeXml("a", writer, "grpSpLocks");

        if (extLst != null)
            extLst.writeXml("a", writer, "extLst");

        writer.writeEndElement();
    }

    public final GroupLocks.GroupLocksFactory getGrpSpLocksFactory()
    {
        return grpSpLocksFactory;
    }

    /**
     * Refuses when grpSpLocks is already set, whether from parsing or from an earlier call.
     */
    private GroupLocks createGrpSpLocks()
    {
        if (grpSpLocks != null)
            throw new BaseException("Only one <grpSpLocks> element can be added.");
        grpSpLocks = new GroupLocks();
        return grpSpLocks;
    }

    public final ExtensionListBase.Setter getExtLstSetter()
    {
        return extLstSetter;
    }

    /**
     * Same one-instance rule as createGrpSpLocks, applied to extLst.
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
        // subtype makes the cast throw ClassCastException. Passing null removes the child.
        extLst = (OfficeArtExtensionList)value;
    }

    public final GroupLocks getGrpSpLocks()
    {
        return grpSpLocks;
    }

    public final ExtensionListBase getExtLst()
    {
        return extLst;
    }
}
