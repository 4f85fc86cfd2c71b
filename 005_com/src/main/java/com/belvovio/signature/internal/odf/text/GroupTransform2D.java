/*
 * Reads and writes a group's 2-D transform: a rotation angle, horizontal and vertical flip flags,
 * and up to four optional children (off, ext, chOff and chExt) that hold offsets and extents for
 * the group and for its child space. readXml first takes rot, flipH and flipV from the element's
 * attributes through parseAttributes. It then walks the child elements and builds an OffsetPoint
 * or ExtentData for each recognised name, skipping everything else. writeXml emits the element
 * again, writing attributes only when they differ from their defaults and children only when
 * present. The add delegates let outside code create each child lazily, at most once per instance.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.engine.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.engine.shared.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.engine.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlWriter;

public class GroupTransform2D extends ElementBase
{
    // Fields
    private float rotation;

    /**
     * Default false; writeXml emits flipH only when this is true, and flipV below follows the same
     * rule.
     */
    private boolean flipH;

    private boolean flipV;

    /**
     * Each child stays null until it is read from XML or created through its add delegate;
     * writeXml leaves out null children.
     */
    private OffsetPoint off;

    private ExtentData ext;

    private OffsetPoint chOff;

    private ExtentData chExt;

    /**
     * The add delegates are built in initDelegates, and their invoke forwards to the matching
     * private add method; the set delegates only carry an identifier.
     */
    private OffsetPoint.OffsetPointFactory addOffDelegate;

    private OffsetPoint.OffsetPointHandle setOffDelegate;

    private ExtentData.ExtentDataFactory addExtDelegate;

    private ExtentData.ExtentDataHandle setExtDelegate;

    private OffsetPoint.OffsetPointFactory addChOffDelegate;

    private OffsetPoint.OffsetPointHandle setChOffDelegate;

    private ExtentData.ExtentDataFactory addChExtDelegate;

    private ExtentData.ExtentDataHandle setChExtDelegate;

    /**
     * The case labels below are index positions in this table: 0–3 are child element names and 4–6
     * are attribute names, so reordering the entries changes which branch handles each name.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable(
            "off", "ext", "chOff", "chExt",
            "rot", "flipH", "flipV");

    @Override
    protected void readXml(XmlReader reader)
    {
        // Captured before the attributes are visited, so the loop can recognise this element's own
        // end tag and stop there.
        String elementName = reader.getLocalName();

        // Attributes are parsed before the empty-element check, so a self-closing element still
        // yields its rot and flip values.
        parseAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // Set after reader.skip(), which has already advanced to the next node; the loop condition
        // then does not call read() and so does not lose that node. At EOF it falls back to
        // read(), which ends the loop.
        boolean wasRead = false;
        // read child elements until the end tag of this element (node type 15)
        while ((wasRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.areEqual(reader.getLocalName(), elementName)))
        {
            wasRead = false;
            // Only element starts (node type 1) are dispatched; text, whitespace and other nodes
            // are passed over by the next read.
            if (reader.getNodeType() == 1)
            {
                // Children are matched by local name, so any prefix is accepted. A child named
                // like an attribute (index 4–6) or an unknown name reaches the default branch and
                // is skipped.
                int tempVar = ATTRIBUTE_NAMES.indexOf(reader.getLocalName());
                switch (tempVar)
                {
                    case 0:
                        // A repeated child replaces the earlier one, and the last one wins; unlike
                        // addOff, no exception is thrown.
                        off = new OffsetPoint(reader);
                        break;
                    case 1:
                        ext = new ExtentData(reader);
                        break;
                    case 2:
                        chOff = new OffsetPoint(reader);
                        break;
                    case 3:
                        chExt = new ExtentData(reader);
                        break;
                    default:
                        // Skips the whole unknown subtree, which leaves the reader on the node
                        // after it; hence wasRead.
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
            // Attributes with the xmlns prefix are namespace declarations, not data, and are
            // ignored.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean wasKnown = true;

            // The first lookup uses the name exactly as written, including any prefix; only
            // indexes 4–6 have a branch here.
            int tempVar = ATTRIBUTE_NAMES.indexOf(reader.getName());
            switch (tempVar)
            {
                case 4:

                    // Integer division by 60000.0f gives the angle in degrees; for example,
                    // rot="-2700000" gives -45.0.
                    rotation = XmlConvert.toInt(reader.getValue()) / 60000.0f;

                    break;
                case 5:

                    flipH = XmlConvert.toBoolean(reader.getValue());

                    break;
                case 6:

                    flipV = XmlConvert.toBoolean(reader.getValue());

                    break;
                default:
                    wasKnown = false;

                    break;
            }

            if (!wasKnown)
            {
                // Names the first lookup missed are retried with the name returned by
                // resolveQualifiedName; names that still do not match are ignored.
                tempVar = ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader));
                switch (tempVar)
                {
                    case 4:

                        rotation = XmlConvert.toInt(reader.getValue()) / 60000.0f;

                        break;
                    case 5:

                        flipH = XmlConvert.toBoolean(reader.getValue());

                        break;
                    case 6:

                        flipV = XmlConvert.toBoolean(reader.getValue());

                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node, which readXml needs
        // before it calls isEmptyElement and read.
        reader.moveToElement();
    }

    // Constructor

    public GroupTransform2D(XmlReader reader)
    {
        super();
        // Populates the instance through the inherited readFrom. The reader should sit on this
        // element's start tag, because readXml uses the current local name as its end-tag marker.
        readFrom(reader);
    }

    public GroupTransform2D()
    {
        super();
        // Starts an instance with no children; rotation and flips take the values set in
        // setDefaults.
        resetState();
    }

    @Override
    protected void setDefaults()
    {
        // These match the values writeXml leaves out, so a default instance with no children
        // writes a bare element.
        rotation = 0.0f;
        flipH = false;
        flipV = false;
    }

    @Override
    protected void initDelegates()
    {
        // invoke calls addOff, so outside code can create the off child only through
        // getAddOffDelegate and is bound by addOff's once-only rule.
        addOffDelegate =
                new OffsetPoint.OffsetPointFactory()
                {
                    @Override
                    public String getDelegateId()
                    {
                        // Fixed identifier string returned as this delegate's id.
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupTransform2DElementData.AddOffInternal()";
                    }

                    @Override
                    public OffsetPoint invoke()
                    {
                        return addOff();
                    }
                };

        // Overrides only getDelegateId; no invoke is defined in this anonymous class.
        setOffDelegate =
                new OffsetPoint.OffsetPointHandle()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupTransform2DElementData.SetOffInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Point2DElementData)";
                    }
                };

        addExtDelegate =
                new ExtentData.ExtentDataFactory()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupTransform2DElementData.AddExtInternal()";
                    }

                    @Override
                    public ExtentData invoke()
                    {
                        return addExt();
                    }
                };

        setExtDelegate =
                new ExtentData.ExtentDataHandle()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupTransform2DElementData.SetExtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PositiveSize2DElementData)";
                    }
                };

        addChOffDelegate =
                new OffsetPoint.OffsetPointFactory()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupTransform2DElementData.AddChOffInternal()";
                    }

                    @Override
                    public OffsetPoint invoke()
                    {
                        return addChOff();
                    }
                };

        setChOffDelegate =
                new OffsetPoint.OffsetPointHandle()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupTransform2DElementData.SetChOffInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Point2DElementData)";
                    }
                };

        addChExtDelegate =
                new ExtentData.ExtentDataFactory()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupTransform2DElementData.AddChExtInternal()";
                    }

                    @Override
                    public ExtentData invoke()

                    {
                        return addChExt();
                    }
                };

        setChExtDelegate =
                new ExtentData.ExtentDataHandle()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupTransform2DElementData.SetChExtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PositiveSize2DElementData)";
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

        // A non-zero angle is scaled back and rounded half to even before formatting; for example,
        // 45.5 degrees becomes 2730000.
        if (rotation != 0.0f)
        {
            doc.writeAttributeString("rot", XmlConvert.format(TypeHelper.convert(MathUtils.roundToEven(rotation * 60000.0f),
                    14)));
        }

        if (flipH)
        {
            doc.writeAttributeString("flipH", flipH ? "1" : "0");
        }

        if (flipV)
        {
            doc.writeAttributeString("flipV", flipV ? "1" : "0");
        }

        // Children are always written in the order off, ext, chOff, chExt with prefix "a",
        // whatever order they were read in.
        if (off != null)
        {
            off.writeXml("a", doc, "off");
        }

        if (ext != null)
        {
            ext.writeXml("a", doc, "ext");
        }

        if (chOff != null)
        {
            chOff.writeXml("a", doc, "chOff");
        }

        if (chExt != null)
        {
            chExt.writeXml("a", doc, "chExt");
        }

        doc.writeEndElement();
    }

    public final OffsetPoint.OffsetPointFactory getAddOffDelegate()
    {
        return addOffDelegate;
    }

    /**
     * Creates an empty OffsetPoint the first time. Any later call throws BaseException, including
     * when off was already filled by readXml. addExt, addChOff and addChExt follow the same rule.
     */
    private OffsetPoint addOff()
    {
        if (off != null)
        {
            throw new BaseException("Only one <off> element can be added.");
        }

        off = new OffsetPoint();
        return off;
    }

    public final ExtentData.ExtentDataFactory getAddExtDelegate()
    {
        return addExtDelegate;
    }

    private ExtentData addExt()
    {
        if (ext != null)
        {
            throw new BaseException("Only one <ext> element can be added.");
        }

        ext = new ExtentData();
        return ext;
    }

    public final OffsetPoint.OffsetPointFactory getAddChOffDelegate()
    {
        return addChOffDelegate;
    }

    private OffsetPoint addChOff()
    {
        if (chOff != null)
        {
            throw new BaseException("Only one <chOff> element can be added.");
        }

        chOff = new OffsetPoint();
        return chOff;
    }

    public final ExtentData.ExtentDataFactory getAddChExtDelegate()
    {
        return addChExtDelegate;
    }

    private ExtentData addChExt()
    {
        if (chExt != null)
        {
            throw new BaseException("Only one <chExt> element can be added.");
        }

        chExt = new ExtentData();
        return chExt;
    }

    public final float getRotation()
    {
        return rotation;
    }

    /**
     * Takes degrees with no range check; for example, 360.0 is kept and written as 21600000.
     */
    public final void setRotation(float value)
    {
        rotation = value;
    }

    public final boolean isFlipH()
    {
        return flipH;
    }

    public final void setFlipH(boolean value)
    {
        flipH = value;
    }

    public final boolean isFlipV()
    {
        return flipV;
    }

    public final void setFlipV(boolean value)
    {
        flipV = value;
    }

    /**
     * Returns the live child object, or null when it is absent; changes made through it show up in
     * the next writeXml.
     */
    public final OffsetPoint getOff()
    {
        return off;
    }

    public final ExtentData getExt()
    {
        return ext;
    }

    public final OffsetPoint getChOff()
    {
        return chOff;
    }

    public final ExtentData getChExt()
    {
        return chExt;
    }

    public abstract static class GroupTransform2DHandle extends Delegate
    {
    }

    /**
     * Delegate type whose invoke yields a GroupTransform2D, for parents that create this element
     * on demand.
     */
    public abstract static class GroupTransform2DFactory extends Delegate
    {
        public abstract GroupTransform2D invoke();
    }
}
