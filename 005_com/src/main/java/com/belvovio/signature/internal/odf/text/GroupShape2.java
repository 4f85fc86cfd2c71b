/*
 * Models a group shape: a required non-visual properties block, a required group properties block,
 * an ordered mix of child shapes and an optional extension list. Children of five kinds (sp,
 * grpSp, graphicFrame, cxnSp, pic) are stored together as NamedChoice pairs tagged with their
 * element name. That name is how writeXml and createChild decide the concrete type. readXml
 * accepts the parts in any document order, while writeXml always writes nvGrpSpPr, grpSpPr, the
 * children in list order and then extLst.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.engine.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.engine.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.engine.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.engine.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.engine.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlWriter;

public class GroupShape2 extends ShapeStyleBase
{
    // Fields
    private NonVisualProps nonVisualProps;
    /**
     * groupProps and nonVisualProps are required: initRequiredElements gives both defaults, and
     * writeXml writes them without a null check.
     */
    private GroupShapeProperties groupProps;
    /**
     * One list holds every child kind, so the relative order of mixed shapes is kept from input to
     * output.
     */
    private GenericList<NamedChoice> children;
    private ExtensionList2 extList;

    /**
     * Created in initDelegates; each one calls back into this instance through GroupShape2.this.
     */
    private NamedChoice.CreatorDelegate childFactory;
    private ExtensionListBase.Creator extListFactory;
    private ExtensionListBase.Setter extListAppender;

    /**
     * Positions are shared by readXml, writeXml and createChild. 0, 1 and 7 are the fixed blocks
     * and 2 to 6 are the child shape kinds, so reordering this table shifts all three switches at
     * once.
     */
    private static final NameTable childNames = new NameTable(
            "nvGrpSpPr",
            "grpSpPr",
            "sp",
            "grpSp",
            "graphicFrame",
            "cxnSp",
            "pic",
            "extLst");

    // Constructors
    public GroupShape2(XmlReader reader)
    {
        super();
        readFrom(reader);
    }

    public GroupShape2()
    {
        super();
        resetState();
    }

    @Override
    protected void initCollections()
    {
        this.children = new GenericList<NamedChoice>();
    }

    @Override
    protected void initDelegates()
    {
        // createPosition passes the element name to createChild, which checks it and throws for
        // names that are not child shape kinds.
        this.childFactory = new NamedChoice.CreatorDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_GroupShapeElementData.AddShapeInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name)
            {
                return GroupShape2.this.createChild(name);
            }
        };

        this.extListFactory = new ExtensionListBase.Creator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_GroupShapeElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create()
            {
                return GroupShape2.this.createExtList();
            }
        };

        // apply replaces the current extension list with the one given, through setExtList.
        this.extListAppender = new ExtensionListBase.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_GroupShapeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase extensionList)
            {
                GroupShape2.this.setExtList(extensionList);
            }
        };
    }

    @Override
    protected void initRequiredElements()
    {
        // Default blocks, so a group built without a reader has what writeXml needs.
        this.nonVisualProps = new NonVisualProps();
        this.groupProps = new GroupShapeProperties();
    }

    @Override
    protected void readXml(XmlReader reader)
    {
        String closingTag = reader.getName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // Node type 15 is an end element, node type 1 an element.
        boolean skipped = false;
        // After a default-branch skip the reader has already moved on, so read is not called on
        // that pass.
        while (((skipped && !reader.isEOF()) || reader.read()) && !(reader.getNodeType() ==
                15 && StringUtils.equalsNullSafe(reader.getName(), closingTag)))
        {
            skipped = false;
            if (reader.getNodeType() == 1)
            {
                switch (childNames.indexOf(reader.getName()))
                {
                    case 0: // nvGrpSpPr
                        this.nonVisualProps = new NonVisualProps(reader);
                        break;
                    case 1: // grpSpPr
                        this.groupProps = new GroupShapeProperties(reader);
                        break;
                    case 2: // sp
                        // Each child is wrapped with the tag it was read under, so writeXml can
                        // later recover both its type and its element name.
                        ShapeElement2 contentShape = new ShapeElement2(reader);
                        this.children.addItem(new NamedChoice("sp", contentShape));
                        break;
                    case 3: // grpSp
                        // Nested groups are parsed recursively through this same class.
                        GroupShape2 groupShape = new GroupShape2(reader);
                        this.children.addItem(new NamedChoice("grpSp", groupShape));
                        break;
                    case 4: // graphicFrame
                        GraphicFrame graphicFrame = new GraphicFrame(reader);
                        this.children.addItem(new NamedChoice("graphicFrame", graphicFrame));
                        break;
                    case 5: // cxnSp
                        ConnectorShape2 connectorShape = new ConnectorShape2(reader);
                        this.children.addItem(new NamedChoice("cxnSp", connectorShape));
                        break;
                    case 6: // pic
                        AlternateContentPicture picture = new AlternateContentPicture(reader);
                        this.children.addItem(new NamedChoice("pic", picture));
                        break;
                    case 7: // extLst
                        // A second extLst here replaces the first, whereas createExtList throws.
                        this.extList = new ExtensionList2(reader);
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
    }

    @Override
    public void writeXml(String xmlns, XmlWriter writer, String tag)
    {
        writer.writeStartElement(xmlns, tag, null);

        // Both required blocks come before any child, whatever the input order was.
        this.nonVisualProps.writeXml("p", writer, "nvGrpSpPr");
        this.groupProps.writeXml("p", writer, "grpSpPr");

        Iterator<NamedChoice> iter = children.getIterator();
        try
        {
            while (iter.hasNext())
            {
                NamedChoice ch = iter.next();
                // The stored name picks the cast; a name outside positions 2 to 6 matches no case,
                // and nothing is written for that entry.
                switch (childNames.indexOf(ch.getName()))
                {
                    case 2: // sp
                        ((ShapeElement2) ch.getValue()).writeXml("p", writer, ch.getName());
                        break;
                    case 3: // grpSp
                        ((GroupShape2) ch.getValue()).writeXml("p", writer, ch.getName());
                        break;
                    case 4: // graphicFrame
                        ((GraphicFrame) ch.getValue()).writeXml("p", writer, ch.getName());
                        break;
                    case 5: // cxnSp
                        ((ConnectorShape2) ch.getValue()).writeXml("p", writer, ch.getName());
                        break;
                    case 6: // pic
                        ((AlternateContentPicture) ch.getValue()).writeXml("p", writer, ch.getName());
                        break;
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstance(iter, Disposable.class))
                ((Disposable) iter).dispose();
        }

        // extLst goes last and is left out when null.
        if (this.extList != null)
            this.extList.writeXml("p", writer, "extLst");

        writer.writeEndElement();
    }

    @Override
    public ExtensionListBase.Setter getOwnerStyleType()
    {
        return extListAppender;
    }

    /**
     * At most one extension list per group; a second request throws BaseException.
     */
    private ExtensionListBase createExtList()
    {
        if (this.extList != null)
            throw new BaseException("Only one <extLst> element can be added.");

        this.extList = new ExtensionList2();
        return this.extList;
    }

    /**
     * The argument must be an ExtensionList2, or the cast throws ClassCastException; null is
     * accepted and clears the list.
     */
    private void setExtList(ExtensionListBase newExtensionList)
    {
        this.extList = (ExtensionList2) newExtensionList;
    }

    @Override
    public NamedChoice.CreatorDelegate getSubStyleType()
    {
        return childFactory;
    }

    /**
     * Example: "pic" is at position 6, so a NamedChoice wrapping a new AlternateContentPicture is
     * appended and returned. "nvGrpSpPr" is at position 0 and reaches the default, throwing
     * BaseException "Wrong element: nvGrpSpPr" without touching the list.
     */
    private NamedChoice createChild(String name)
    {
        NamedChoice child;
        switch (childNames.indexOf(name))
        {
            case 2: // sp
                child = new NamedChoice("sp", new ShapeElement2());
                break;
            case 3: // grpSp
                child = new NamedChoice("grpSp", new GroupShape2());
                break;
            case 4: // graphicFrame
                child = new NamedChoice("graphicFrame", new GraphicFrame());
                break;
            case 5: // cxnSp
                child = new NamedChoice("cxnSp", new ConnectorShape2());
                break;
            case 6: // pic
                child = new NamedChoice("pic", new AlternateContentPicture());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }

        this.children.addItem(child);
        return child;
    }

    // Properties.
    @Override
    public ShapeContainer2 getGraphicProperties()
    {
        // Returns the non-visual properties block under this inherited getter name.
        return nonVisualProps;
    }

    @Override
    public GroupShapeProperties getParagraphProperties()
    {
        return groupProps;
    }

    @Override
    public NamedChoice[] getSubStyles()
    {
        // All children, every kind mixed, in stored order.
        return this.children.toArray(new NamedChoice[0]);
    }

    @Override
    public ExtensionListBase getOwnerStyle()
    {
        // Null when no extLst was read, created or set.
        return extList;
    }
}
