/*
 * Reads and writes a shape-properties element made of an optional bwMode attribute and up to eight
 * kinds of child content: a transform, one geometry choice, one fill choice, a line, one effect
 * choice, scene and shape 3D data, and an extension list. The three choice groups are kept as
 * NamedChoice pairs of element name and object. writeXml turns that name back into an elementNames
 * index to pick both the cast and the tag. readXml builds each child straight from the reader and
 * lets a repeated child replace the earlier one. The delegates built in initDelegates route to
 * private create methods, which throw BaseException when the slot is already filled, and to set
 * methods, which overwrite. Children are always written in one fixed order with the "a" prefix.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class ShapeProperties2 extends ShapeElementBase
{
    /**
     * -1 means no bwMode; writeXml then omits the attribute.
     */
    private byte bwMode;
    private TextProperties xfrm;
    /**
     * Named custGeom or prstGeom when filled by this class; setGeometry stores any NamedChoice as
     * given.
     */
    private NamedChoice geometry;
    /**
     * One of six fill kinds, keyed by element name from noFill to grpFill.
     */
    private NamedChoice fill;
    private LineProperties ln;
    /**
     * Either effectLst or effectDag.
     */
    private NamedChoice effect;
    private Scene3D2 scene3d;
    private Shape3DData sp3d;
    /**
     * Typed as OfficeArtExtensionList, which is why setExtLst casts its argument.
     */
    private OfficeArtExtensionList extLst;

    public abstract static class Creator extends Delegate
    {
        public abstract ShapeProperties2 create();
    }

    public abstract static class Setter extends Delegate
    {
        public abstract void apply(ShapeProperties2 value);

    }

    /**
     * Assigned in initDelegates and handed out by getSp3dFactory and getSp3dSetter.
     */
    private Shape3DData.Creator sp3dFactory;
    private Shape3DData.Setter sp3dSetter;

    /**
     * Assigned in initDelegates; the factory creates through createExtLst, and the setter is
     * handed out by getExtLstSetter.
     */
    private ExtensionListBase.Creator extLstFactory;
    private ExtensionListBase.Setter extLstSetter;

    /**
     * One table serves the child elements (indexes 0 to 14) and the bwMode attribute (index 15).
     * readXml, parseAttributes, writeXml and the create methods all use these positions, so
     * inserting a name shifts every case number after it.
     */
    private static final NameTable elementNames = new NameTable(
            "xfrm", "custGeom", "prstGeom",
            "noFill", "solidFill", "gradFill", "blipFill", "pattFill",
            "grpFill",
            "ln",
            "effectLst", "effectDag",

            "scene3d", "sp3d",
            "extLst",

            "bwMode");

    @Override
    protected void readXml(XmlReader reader)
    {
        // Store tag name to check in end tag.
        final String tagName = reader.getLocalName();

        // Parse attributes
        parseAttributes(reader);

        // An empty element has no children and no end tag to wait for.
        if (reader.isEmptyElement())
            return;

        // index is 1 only after skip(). In that case read() is not called while skipping has
        // finished, because skip() has already advanced. The loop stops at the end tag named
        // tagName or when read() returns false.
        int index = 0;
        // Skipping child element serves as moveNext; node type 15 is the closing tag.
        while (((index != 0) && !reader.isSkippingElement() || reader.read()) &&
                ((reader.getNodeType() != 15) ||
                        !StringUtils.equalsNullSafe(reader.getLocalName(), tagName)))
        {
            index = 0;

            // Node type 1 is an element.
            if (reader.getNodeType() == 1)
            {
                // Parse single child element.
                switch (elementNames.indexOf(reader.getLocalName()))
                {
                    // Each constructor consumes its child's whole subtree. A repeated element
                    // replaces the earlier value, with no duplicate check, unlike createXfrm.
                    case 0:
                        xfrm = new TextProperties(reader);
                        break;

                    case 1:
                        // Geometry cases store the element name beside the object so writeXml can
                        // restore both the tag and the cast.
                        geometry = new NamedChoice("custGeom", new CustomGeometry(reader));
                        break;

                    case 2:
                        geometry = new NamedChoice("prstGeom", new PresetGeometry2D(reader));
                        break;

                    case 3:
                        // The six fill cases share one field, so only the last fill element read
                        // is kept; for example noFill followed by solidFill leaves solidFill.
                        fill = new NamedChoice("noFill", new EmptyEffect(reader));
                        break;

                    case 4:
                        fill = new NamedChoice("solidFill", new SolidColorFillProperties(reader));
                        break;

                    case 5:
                        fill = new NamedChoice("gradFill", new GradientFillProperties(reader));
                        break;

                    case 6:
                        fill = new NamedChoice("blipFill", new BlipFillProperties(reader));
                        break;

                    case 7:
                        fill = new NamedChoice("pattFill", new PatternFill2(reader));
                        break;

                    case 8:
                        fill = new NamedChoice("grpFill", new UnknownContentC(reader));
                        break;

                    case 9:
                        ln = new LineProperties(reader);
                        break;

                    case 10:
                        // The two effect cases share one field in the same way as fill.
                        effect = new NamedChoice("effectLst", new EffectList(reader));
                        break;

                    case 11:
                        effect = new NamedChoice("effectDag", new EffectContainer(reader));
                        break;

                    case 12:
                        scene3d = new Scene3D2(reader);
                        break;

                    case 13:
                        sp3d = new Shape3DData(reader);
                        break;

                    case 14:
                        extLst = new OfficeArtExtensionList(reader);
                        break;

                    default:
                        // Unknown children are skipped; index = 1 tells the loop condition not to
                        // read again past the node skip() left.
                        reader.skip();
                        index = 1;
                        break;
                }

                continue;
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        // Walks every attribute; the reader is on an attribute node until moveToElement below.
        while (reader.moveToNextAttribute())
        {
            // Ignore namespace definition.
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;

            boolean processed = true;

            // Look up by local name
            switch (elementNames.indexOf(reader.getAttributeLocalName()))
            {
                case 15:
                    // bwMode is the only attribute handled. An attribute named like a child
                    // element, such as xfrm, finds index 0 and falls to default.
                    bwMode = StringIndex.parseBwMode(reader.getAttributeValue());
                    break;

                default:
                    processed = false;
                    break;
            }

            // Attribute was not resolved by local name.
            if (!processed)
            {
                // Resolve namespace and look up again.
                switch (elementNames.indexOf(resolveQualifiedName(reader)))
                {
                    case 15:
                        // Second lookup for bwMode, using the name resolveQualifiedName returns;
                        // any other attribute is dropped without error.
                        bwMode = StringIndex.parseBwMode(reader.getAttributeValue());
                        break;
                }
            }
        }

        // Returns the reader to the element node so readXml's isEmptyElement check and read loop
        // act on the element.
        reader.moveToElement();
    }

    public ShapeProperties2(XmlReader reader)
    {
        readFrom(reader);
    }

    /**
     * Initializes a new instance of the complex type.
     */
    public ShapeProperties2()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        // -1 marks bwMode as absent, which writeXml checks before writing it.
        bwMode = (byte) -1;
    }

    @Override
    protected void initDelegates()
    {
        // Each delegate forwards to a private create or set method on this instance. Create paths
        // allow one value per slot, while set paths overwrite, including with null.
        xfrmFactory = new TextProperties.AddTransformHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddXfrmInternal()";
            }

            @Override
            public TextProperties create()
            {
                return createXfrm();
            }
        };

        xfrmSetter = new TextProperties.SetTransformHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.SetXfrmInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Transform2DElementData)";
            }

            @Override
            public void apply(TextProperties value)
            {
                setXfrm(value);
            }
        };

        // Takes an element name and passes it on, so createGeometry decides the class from the
        // name.
        geometryFactory = new NamedChoice.CreatorDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddGeometryInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name)
            {
                return createGeometry(name);
            }
        };

        // Same pattern as geometryFactory, with createFill choosing among the six fill classes.
        fillFactory = new NamedChoice.CreatorDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddFillPropertiesInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name)
            {
                return createFill(name);
            }
        };

        lnFactory = new LineProperties.LinePropertiesFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddLnInternal()";
            }

            @Override
            public LineProperties createLine()
            {
                return ShapeProperties2.this.createLn();
            }
        };

        lnSetter = new LineProperties.LinePropertiesVisitor()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.SetLnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)";
            }

            @Override
            public void visit(LineProperties line)
            {
                setLn(line);
            }
        };

        // Same pattern, with createEffect choosing between the two effect classes.
        effectFactory = new NamedChoice.CreatorDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddEffectPropertiesInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name)
            {
                return createEffect(name);
            }
        };

        scene3dFactory = new Scene3D2.Scene3DFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddScene3dInternal()";
            }

            @Override
            public Scene3D2 create()
            {
                return ShapeProperties2.this.createScene3d();
            }
        };

        scene3dSetter = new Scene3D2.Scene3DSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.SetScene3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData)";
            }

            @Override
            public void apply(Scene3D2 value)
            {
                setScene3d(value);
            }
        };

        sp3dFactory = new Shape3DData.Creator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddSp3dInternal()";
            }

            @Override
            public Shape3DData create()
            {
                return ShapeProperties2.this.createSp3d();
            }
        };

        sp3dSetter = new Shape3DData.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.SetSp3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData)";
            }

            @Override
            public void apply(Shape3DData value)
            {
                setSp3d(value);
            }
        };

        extLstFactory = new ExtensionListBase.Creator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create()
            {
                return ShapeProperties2.this.createExtLst();
            }
        };

        extLstSetter = new ExtensionListBase.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase value)
            {
                setExtLst(value);
            }
        };
    }

    @Override
    protected void initElements()
    {
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String tagName)
    {
        // The outer tag uses the caller's prefix and name, but every child below is written with
        // prefix "a" and its fixed tag.
        writer.writeStartElement(nsPrefix, tagName, null);
        // Attributes
        if (bwMode != (byte) -1)
            writer.writeAttributeString("bwMode", StringIndex.formatBwMode(bwMode));

        // Elements
        if (xfrm != null)
            xfrm.writeXml("a", writer, "xfrm");

        // A choice is written by mapping its stored name back to an elementNames index. A name
        // outside the group's cases writes nothing, and a value whose class differs from the
        // name's case fails the cast with ClassCastException.
        if (geometry != null)
        {
            switch (elementNames.indexOf(geometry.getName()))
            {
                case 1:
                    ((CustomGeometry) geometry.getValue()).writeXml("a", writer, geometry.getName());
                    break;

                case 2:
                    ((PresetGeometry2D) geometry.getValue()).writeXml("a", writer, geometry.getName());
                    break;
            }
        }

        // The fill cases 3 to 8 mirror the classes createFill and readXml use for each name.
        if (fill != null)
        {
            switch (elementNames.indexOf(fill.getName()))
            {
                case 3:
                    ((EmptyEffect) fill.getValue()).writeXml("a", writer, fill.getName());
                    break;

                case 4:
                    ((SolidColorFillProperties) fill.getValue()).writeXml("a", writer, fill.getName());
                    break;

                case 5:
                    ((GradientFillProperties) fill.getValue()).writeXml("a", writer, fill.getName());
                    break;

                case 6:
                    ((BlipFillProperties) fill.getValue()).writeXml("a", writer, fill.getName());
                    break;

                case 7:
                    ((PatternFill2) fill.getValue()).writeXml("a", writer, fill.getName());
                    break;

                case 8:
                    ((UnknownContentC) fill.getValue()).writeXml("a", writer, fill.getName());
                    break;
            }
        }

        // The fixed write order is xfrm, geometry, fill, ln, effect, scene3d, sp3d, extLst,
        // whatever order the children were read in.
        if (ln != null)
            ln.writeXml("a", writer, "ln");

        if (effect != null)
        {
            switch (elementNames.indexOf(effect.getName()))
            {
                case 10:
                    ((EffectList) effect.getValue()).writeXml("a", writer, effect.getName());
                    break;

                case 11:
                    ((EffectContainer) effect.getValue()).writeXml("a", writer, effect.getName());
                    break;
            }
        }

        if (scene3d != null)
            scene3d.writeXml("a", writer, "scene3d");

        if (sp3d != null)
            sp3d.writeXml("a", writer, "sp3d");

        if (extLst != null)
            extLst.writeXml("a", writer, "extLst");

        // Closes the element opened with the caller's tag.
        writer.writeEndElement();
    }

    private TextProperties.AddTransformHandler xfrmFactory;
    private TextProperties.SetTransformHandler xfrmSetter;

    public final TextProperties.AddTransformHandler getXfrmFactory()
    {
        return xfrmFactory;
    }

    /**
     * Creates and stores an empty transform for the caller to fill. A second call throws
     * BaseException instead of replacing the first, although readXml and setXfrm replace freely.
     */
    private TextProperties createXfrm()
    {
        if (xfrm != null)
            throw new BaseException("Only one <xfrm> element can be added.");

        xfrm = new TextProperties();
        return xfrm;
    }

    /**
     * Overwrites with no one-instance check; null removes the transform, so writeXml skips it.
     */
    private void setXfrm(TextProperties xfrm)
    {
        this.xfrm = xfrm;
    }

    private LineProperties.LinePropertiesFactory lnFactory;
    private LineProperties.LinePropertiesVisitor lnSetter;

    public final LineProperties.LinePropertiesFactory getLnFactory()
    {
        return lnFactory;
    }

    public final LineProperties.LinePropertiesVisitor getLnSetter()
    {
        return lnSetter;
    }

    /**
     * Same one-instance rule as createXfrm, applied to the line.
     */
    private LineProperties createLn()
    {
        if (ln != null)
            throw new BaseException("Only one <ln> element can be added.");

        ln = new LineProperties();
        return ln;
    }

    /**
     * Overwrites without the check; null drops the line from output.
     */
    private void setLn(LineProperties ln)
    {
        this.ln = ln;
    }

    private Scene3D2.Scene3DFactory scene3dFactory;
    private Scene3D2.Scene3DSetter scene3dSetter;

    public final Scene3D2.Scene3DFactory getScene3dFactory()
    {
        return scene3dFactory;
    }

    public final Scene3D2.Scene3DSetter getScene3dSetter()
    {
        return scene3dSetter;
    }

    /**
     * Throws if scene data already exists; otherwise the new empty instance is stored before it is
     * returned, so later calls see it.
     */
    private Scene3D2 createScene3d()
    {
        if (scene3d != null)
            throw new BaseException("Only one <scene3d> element can be added.");

        scene3d = new Scene3D2();
        return scene3d;
    }

    private void setScene3d(Scene3D2 scene3d)
    {
        this.scene3d = scene3d;
    }

    public final Shape3DData.Creator getSp3dFactory()
    {
        return sp3dFactory;
    }

    public final Shape3DData.Setter getSp3dSetter()
    {
        return sp3dSetter;
    }

    /**
     * Same rule for sp3d: a second create throws BaseException.
     */
    private Shape3DData createSp3d()
    {
        if (sp3d != null)
            throw new BaseException("Only one <sp3d> element can be added.");

        sp3d = new Shape3DData();
        return sp3d;
    }

    private void setSp3d(Shape3DData sp3d)
    {
        this.sp3d = sp3d;
    }

    public final ExtensionListBase.Setter getExtLstSetter()
    {
        return extLstSetter;
    }

    /**
     * Creates an OfficeArtExtensionList, matching the field type, unless one already exists.
     */
    private ExtensionListBase createExtLst()
    {
        if (extLst != null)
            throw new BaseException("Only one <extLst> element can be added.");

        extLst = new OfficeArtExtensionList();
        return extLst;
    }

    /**
     * The cast accepts only an OfficeArtExtensionList or null; any other ExtensionListBase subtype
     * raises ClassCastException.
     */
    private void setExtLst(ExtensionListBase value)
    {
        extLst = (OfficeArtExtensionList) value;
    }

    private NamedChoice.CreatorDelegate effectFactory;

    public final NamedChoice.CreatorDelegate getEffectFactory()
    {
        return effectFactory;
    }

    /**
     * The name must be an effect name. For example, "effectDag" finds index 11 and stores an empty
     * EffectContainer, while "ln" finds index 9 and throws "Wrong element: ln".
     */
    private NamedChoice createEffect(String name)
    {
        if (effect != null)
            throw new BaseException("EffectProperties already is initialized.");

        // The existing-value check runs first, so a second call throws even with a valid name.
        switch (elementNames.indexOf(name))
        {
            case 10:
                effect = new NamedChoice("effectLst", new EffectList());
                break;

            case 11:
                effect = new NamedChoice("effectDag", new EffectContainer());
                break;

            default:
                throw new BaseException(StringUtils.concat("Wrong element: ", name));
        }

        return effect;
    }

    private NamedChoice.CreatorDelegate fillFactory;

    public final NamedChoice.CreatorDelegate getFillFactory()
    {
        return fillFactory;
    }

    /**
     * For example, "solidFill" finds index 4 and stores an empty SolidColorFillProperties.
     * "custGeom" finds index 1, which is not a fill case, and throws "Wrong element: custGeom".
     */
    private NamedChoice createFill(String name)
    {
        if (fill != null)
            throw new BaseException("FillProperties already is initialized.");

        switch (elementNames.indexOf(name))
        {
            case 3:
                fill = new NamedChoice("noFill", new EmptyEffect());
                break;

            case 4:
                fill = new NamedChoice("solidFill", new SolidColorFillProperties());
                break;

            case 5:
                fill = new NamedChoice("gradFill", new GradientFillProperties());
                break;

            case 6:
                fill = new NamedChoice("blipFill", new BlipFillProperties());
                break;

            case 7:
                fill = new NamedChoice("pattFill", new PatternFill2());
                break;

            case 8:
                fill = new NamedChoice("grpFill", new UnknownContentC());
                break;

            default:
                throw new BaseException(StringUtils.concat("Wrong element: ", name));
        }

        return fill;
    }

    private NamedChoice.CreatorDelegate geometryFactory;

    public final NamedChoice.CreatorDelegate getGeometryFactory()
    {
        return geometryFactory;
    }

    /**
     * Accepts only custGeom (index 1) or prstGeom (index 2). Any other name, including an unknown
     * one that indexOf does not find, throws "Wrong element: " followed by the name.
     */
    private NamedChoice createGeometry(String name)
    {
        if (geometry != null)
            throw new BaseException("Geometry already is initialized.");

        switch (elementNames.indexOf(name))
        {
            case 1:
                geometry = new NamedChoice("custGeom", new CustomGeometry());
                break;

            case 2:
                geometry = new NamedChoice("prstGeom", new PresetGeometry2D());
                break;

            default:
                throw new BaseException(StringUtils.concat("Wrong element: ", name));
        }

        return geometry;
    }

    public final byte getBwMode()
    {
        return bwMode;
    }

    /**
     * Passing -1 makes writeXml omit the bwMode attribute.
     */
    public final void setBwMode(byte value)
    {
        bwMode = value;
    }

    public final TextProperties getXfrm()
    {
        return xfrm;
    }

    public final NamedChoice getGeometry()
    {
        return geometry;
    }

    /**
     * Stored as given, without the one-slot check. writeXml writes it only if its name is custGeom
     * or prstGeom and its value is of the matching class.
     */
    public final void setGeometry(NamedChoice value)
    {
        geometry = value;
    }

    public final NamedChoice getFill()
    {
        return fill;
    }

    /**
     * Stored as given. writeXml writes it only for names noFill to grpFill whose value matches
     * that name's class.
     */
    public final void setFill(NamedChoice value)
    {
        fill = value;
    }

    public final LineProperties getLn()
    {
        return ln;
    }

    public final NamedChoice getEffect()
    {
        return effect;
    }

    /**
     * Stored as given. writeXml writes it only for effectLst or effectDag with the matching value
     * class.
     */
    public final void setEffect(NamedChoice value)
    {
        effect = value;
    }

    public final Scene3D2 getScene3d()
    {
        return scene3d;
    }

    public final Shape3DData getSp3d()
    {
        return sp3d;
    }

    public final ExtensionListBase getExtLst()
    {
        return extLst;
    }
}
