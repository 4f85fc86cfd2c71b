/*
 * Holds a shape target: the "spid" attribute as shapeId, plus at most one child of five kinds (bg,
 * subSp, oleChartEl, txEl, graphicEl), kept in an ElementWrapper that pairs the element name with
 * its object. readXml reads spid, then builds each known child with its class's reader
 * constructor. writeXml picks the cast back to that class from the wrapper's name. Through
 * getTargetProvider, outside code can call createTargetShape, which builds an empty child of a
 * named kind and refuses a second one. A single name table drives the switches in all three paths.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.chart.layout.StringIndex;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;

public class ShapeTargetElement extends ElementBase
{
    private String shapeId;
    private ElementWrapper target;
    private ElementWrapper.ElementFactory targetProvider;

    /**
     * Positions 0 to 4 are the child kinds used by readXml, writeXml and createTargetShape, and 5
     * is the spid attribute; adding a name in the middle would shift every case number.
     */
    private static final StringIndex ATTRIBUTE_NAMES =
        new StringIndex("bg", "subSp", "oleChartEl", "txEl", "graphicEl", "spid");


    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean unknown = false;
        // Node type 15 is an end element, 1 a start element; after a skip the reader already stands on the next node.
        while (((unknown && !reader.isEof()) || reader.read()) &&
               (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
        {
            unknown = false;
            if (reader.getNodeType() == 1)
            {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // Each wrapper stores the same name it is written under, so writeXml's
                        // lookup of target.getName() reaches the matching cast; a later known
                        // child replaces an earlier one.
                        target = new ElementWrapper("bg", new BlankElement(reader));
                        break;
                    case 1:
                        target = new ElementWrapper("subSp", new SubShapeTarget(reader));
                        break;
                    case 2:
                        // The oleChartEl child is parsed as a ParagraphTarget, and writeXml and
                        // createTargetShape use the same type for it.
                        target = new ElementWrapper("oleChartEl", new ParagraphTarget(reader));
                        break;
                    case 3:
                        target = new ElementWrapper("txEl", new TextTargetElement(reader));
                        break;
                    case 4:
                        target = new ElementWrapper("graphicEl", new AnimationElementChoice(reader));
                        break;
                    default:
                        reader.skip();
                        unknown = true;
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
            {
                continue;
            }
            boolean recognized = true;
            // Only position 5 counts as an attribute; an attribute that carries a child name such
            // as "bg" falls to default in both lookups and is ignored.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
            {
                case 5:
                    shapeId = reader.getValue();
                    break;
                default:
                    recognized = false;
                    break;
            }
            if (!recognized)
            {
                switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader)))
                {
                    case 5:
                        shapeId = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }

        // Returns the reader to the element before readXml checks isEmptyElement and reads
        // children.
        reader.moveToElement();
    }

    public ShapeTargetElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public ShapeTargetElement()
    {
        resetState();
    }

    @Override
    protected void initAttributes()
    {
    }

    @Override
    protected void initDelegates()
    {
        targetProvider = new ElementWrapper.ElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLShapeTargetElementElementData.AddTargetShapeInternal(System.String)";
            }

            @Override
            public ElementWrapper createTarget(String name)
            {
                // Routes to createTargetShape so the new child is stored in this object's target.
                return createTargetShape(name);
            }
        };
    }

    @Override
    protected void initElements()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // spid is written with no null check, unlike the optional child.
        writer.writeAttributeString("spid", shapeId);
        if (target != null)
        {
            // Worked example: a wrapper named "txEl" gives index 3 and is cast to
            // TextTargetElement; a name outside positions 0 to 4, such as one set through
            // setTarget, writes no child.
            switch (ATTRIBUTE_NAMES.indexOf(target.getName()))
            {
                case 0:
                    ((BlankElement) target.getElement()).writeXml("p", writer, target.getName());
                    break;
                case 1:
                    ((SubShapeTarget) target.getElement()).writeXml("p", writer, target.getName());
                    break;
                case 2:
                    ((ParagraphTarget) target.getElement()).writeXml("p", writer, target.getName());
                    break;
                case 3:
                    ((TextTargetElement) target.getElement()).writeXml("p", writer, target.getName());
                    break;
                case 4:
                    ((AnimationElementChoice) target.getElement()).writeXml("p", writer, target.getName());
                    break;
                default:
                    break;
            }
        }
        writer.writeEndElement();
    }

    public final ElementWrapper.ElementFactory getTargetProvider()
    {
        return targetProvider;
    }

    private ElementWrapper createTargetShape(String name)
    {
        // Only one child is allowed: any existing target, whether parsed, set or created, makes
        // this throw.
        if (target != null)
        {
            throw new BaseException("TargetShape already is initialized.");
        }
        // Worked example: "subSp" gives index 1 and an empty SubShapeTarget; "spid" gives index 5,
        // reaches default and throws "Wrong element: spid".
        switch (ATTRIBUTE_NAMES.indexOf(name))
        {
            case 0:
                target = new ElementWrapper("bg", new BlankElement());
                break;
            case 1:
                target = new ElementWrapper("subSp", new SubShapeTarget());
                break;
            case 2:
                target = new ElementWrapper("oleChartEl", new ParagraphTarget());
                break;
            case 3:
                target = new ElementWrapper("txEl", new TextTargetElement());
                break;
            case 4:
                target = new ElementWrapper("graphicEl", new AnimationElementChoice());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }
        // Returns the stored wrapper so the caller fills in the child that writeXml will write.
        return target;
    }


    public final String getShapeId()
    {
        return shapeId;
    }

    public final void setShapeId(String value)
    {
        shapeId = value;
    }


    public final ElementWrapper getTarget()
    {
        return target;
    }

    /**
     * Replaces the target without the one-child check of createTargetShape; writeXml writes it
     * only if its name is one of the five child kinds.
     */
    public final void setTarget(ElementWrapper value)
    {
        target = value;
    }
}
