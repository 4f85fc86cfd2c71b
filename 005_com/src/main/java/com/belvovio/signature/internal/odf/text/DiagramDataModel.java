/*
 * Models the root data element of a diagram, which holds up to five child parts: a point list, a
 * connection list, background formatting, whole-shape formatting and an extension list. readXml
 * dispatches each child element by local name to the matching child constructor and skips anything
 * it does not recognise. writeXml emits the children in a fixed order under the dgm prefix, always
 * writing the point list and writing the other four only when they are set. The private create
 * methods, reached through the factory delegates built in initDelegates, allow each optional child
 * to be created once only, while parsing simply replaces a child that appears twice.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class DiagramDataModel extends ElementBase
{
    /**
     * The one child that writeXml dereferences without a null check, so it must hold an instance
     * before writing; initChildren assigns an empty one.
     */
    private PointListPart pointList;
    /**
     * Optional children where null means absent; writeXml then leaves the element out.
     */
    private DiagramCxnList cxnList;
    private BackgroundFormatting background;
    private ShapeFormatting whole;
    private ExtListElement extLst;
    private DiagramCxnList.CxnListFactory cxnListFactory;
    private DiagramCxnList.CxnSetter cxnListSetter;
    private BackgroundFormatting.BackgroundFormattingFactory backgroundFactory;
    private BackgroundFormatting.BackgroundFormattingHolder backgroundSetter;
    private ShapeFormatting.ElementFactory wholeFactory;
    private ShapeFormatting.ElementBuilder wholeSetter;
    private CameraStateBase.Creator extLstFactory;
    private CameraStateBase.Setter extLstSetter;
    /**
     * Child names by index: 0 ptLst, 1 cxnLst, 2 bg, 3 whole, 4 extLst. The switch cases in
     * readXml depend on this order, so reordering the names changes which field each child lands
     * in.
     */
    private static final NameTable dataModelAttributes = new NameTable("ptLst", "cxnLst", "bg", "whole", "extLst");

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
        // When the last step skipped an element, the loop examines the current node rather than
        // reading past it; otherwise read() advances.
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
                switch (dataModelAttributes.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // A repeated child of any kind simply overwrites the earlier field here;
                        // only the create methods reject duplicates.
                        pointList = new PointListPart(reader);
                        continue readElements;
                    case 1:
                        cxnList = new DiagramCxnList(reader);
                        continue readElements;
                    case 2:
                        background = new BackgroundFormatting(reader);
                        continue readElements;
                    case 3:
                        whole = new ShapeFormatting(reader);
                        continue readElements;
                    case 4:
                        extLst = new ExtListElement(reader);
                        continue readElements;
                    default:
                        // Unrecognised children are skipped, and the flag stops the next loop test
                        // from calling read().
                        reader.skip();
                        skipped = true;
                        continue readElements;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
    }

    public DiagramDataModel(XmlReader reader)
    {
        super();
        // Fills the model from the reader's current element through the inherited readFrom.
        readFrom(reader);
    }

    public DiagramDataModel()
    {
        super();
        resetState();
    }

    @Override
    protected void initDefaults()
    {
    }

    @Override
    protected void initDelegates()
    {
        // The factories hand out new children through the private create methods, so a build
        // driven by delegates runs the same create-once checks.
        cxnListFactory = new DiagramCxnList.CxnListFactory()
        {


            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_DataModelElementData.AddCxnLstInternal()";
            }

            @Override
            public DiagramCxnList createCxnList()
            {
                return DiagramDataModel.this.createCxnList();
            }
        };
        cxnListSetter = new DiagramCxnList.CxnSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_DataModelElementData.SetCxnLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CxnListElementData)";
            }
        };
        backgroundFactory = new BackgroundFormatting.BackgroundFormattingFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_DataModelElementData.AddBgInternal()";
            }

            @Override
            public BackgroundFormatting createBackgroundFormatting()
            {
                return DiagramDataModel.this.createBackground();
            }
        };
        backgroundSetter = new BackgroundFormatting.BackgroundFormattingHolder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_DataModelElementData.SetBgInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BackgroundFormattingElementData)";
            }
        };
        wholeFactory = new ShapeFormatting.ElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_DataModelElementData.AddWholeInternal()";
            }

            @Override
            public ShapeFormatting newInstance()
            {
                return DiagramDataModel.this.createWhole();
            }
        };
        wholeSetter = new ShapeFormatting.ElementBuilder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_DataModelElementData.SetWholeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_WholeE2oFormattingElementData)";
            }
        };
        extLstFactory = new CameraStateBase.Creator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_DataModelElementData.AddExtLstInternal()";
            }

            @Override
            public CameraStateBase create()
            {
                return DiagramDataModel.this.createExtLst();
            }
        };
        // Unlike the other setters built here, this one overrides apply. It casts the value to
        // ExtListElement, so any other CameraStateBase subtype fails with ClassCastException.
        extLstSetter = new CameraStateBase.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_DataModelElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
            @Override
            public void apply(CameraStateBase value)
            {
                DiagramDataModel.this.setExtLst(value);
            }
        };
    }

    @Override
    protected void initChildren()
    {
        // Gives the point list an empty starting value, since writeXml always writes it.
        pointList = new PointListPart();
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // Written first. The order ptLst, cxnLst, bg, whole, extLst is fixed by the sequence of
        // calls below.
        pointList.writeXml("dgm", writer, "ptLst");

        // Each optional child is emitted only when its field is set.
        if (cxnList != null)
        {
            cxnList.writeXml("dgm", writer, "cxnLst");
        }
        if (background != null)
        {
            background.writeXml("dgm", writer, "bg");
        }
        if (whole != null)
        {
            whole.writeXml("dgm", writer, "whole");
        }

        if (extLst != null)
        {
            extLst.writeXml("dgm", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /**
     * Creates the connection list on the first call and returns it. A later call while one exists
     * throws BaseException and leaves the existing list in place. For example, after parsing has
     * read a cxnLst element, calling the factory throws because the field is already set.
     */
    private DiagramCxnList createCxnList()
    {
        if (cxnList != null)
        {
            throw new BaseException("Only one <cxnLst> element can be added.");
        }
        cxnList = new DiagramCxnList();
        return cxnList;
    }

    /**
     * Same create-once rule as createCxnList, applied to the bg child.
     */
    private BackgroundFormatting createBackground()
    {
        if (background != null)
        {
            throw new BaseException("Only one <bg> element can be added.");
        }
        background = new BackgroundFormatting();
        return background;
    }

    /**
     * Same create-once rule, applied to the whole child.
     */
    private ShapeFormatting createWhole()
    {
        if (whole != null)
        {
            throw new BaseException("Only one <whole> element can be added.");
        }
        whole = new ShapeFormatting();
        return whole;
    }

    /**
     * Stores an ExtListElement but returns it typed as CameraStateBase, to match the return type
     * of the Creator delegate.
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

    public static abstract class DataModelSetter extends Delegate
    {
    }

    public static abstract class DataModelFactory extends Delegate
    {
    }
}
