/*
 * Reads and writes one border element of the surrounding XML model: up to seven side children
 * (left, right, top, bottom, diagonal, vertical, horizontal) plus the diagonalUp, diagonalDown and
 * outline attributes. The parsing constructor hands the reader to the inherited readFrom. readXml
 * first calls readAttributes, which takes the attributes and puts the reader back on the element.
 * It then walks the child nodes and builds a BorderPrElement for each known side name. writeXml
 * emits the attributes that differ from their defaults, then the non-null sides in a fixed order.
 * The NameTable index of each name chooses the branch in every switch.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.lib.office.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.lib.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlWriter;

public class BorderElement extends ElementBase
{
    /**
     * Three-state flag: -1 (the (byte) 255 default) means unset and is not written, 1 is written
     * as "1", and any other value as "0"; the parsed value comes from the inherited
     * parseBooleanValue.
     */
    private byte diagonalUp;
    private byte diagonalDown;
    /**
     * Defaults to true, and only false is ever written out.
     */
    private boolean outline;
    /**
     * Each side stays null until a child element with its name is read, and null sides are left
     * out of writeXml.
     */
    private BorderPrElement leftBorder;
    private BorderPrElement rightBorder;
    private BorderPrElement topBorder;
    private BorderPrElement bottomBorder;
    private BorderPrElement diagonalBorder;
    private BorderPrElement verticalBorder;
    private BorderPrElement horizontalBorder;
    /**
     * Assigned in initDelegates; each object only answers getDelegateId with a fixed identifier
     * string.
     */
    private BorderPrElement.AddDelegate addLeftDelegate;
    private BorderPrElement.SetDelegate setLeftDelegate;
    private BorderPrElement.AddDelegate addRightDelegate;
    private BorderPrElement.SetDelegate setRightDelegate;
    private BorderPrElement.AddDelegate addTopDelegate;
    private BorderPrElement.SetDelegate setTopDelegate;
    private BorderPrElement.AddDelegate addBottomDelegate;
    private BorderPrElement.SetDelegate setBottomDelegate;
    private BorderPrElement.AddDelegate addDiagonalDelegate;
    private BorderPrElement.SetDelegate setDiagonalDelegate;
    private BorderPrElement.AddDelegate addVerticalDelegate;
    private BorderPrElement.SetDelegate setVerticalDelegate;
    private BorderPrElement.AddDelegate addHorizontalDelegate;
    private BorderPrElement.SetDelegate setHorizontalDelegate;

    @Override
    protected void readXml(XmlReader reader)
    {
        // Kept so the loop can stop at the end tag that carries this element's own name.
        String elementName = reader.getLocalName();
        // Attributes must be read while the reader sits on the start tag; readAttributes ends with
        // moveToElement, so isEmptyElement below tests the element and not its last attribute.
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so reading on would consume the
        // nodes that follow it.
        if (reader.isEmptyElement())
            return;

        int skipRead = 0;
        // Parsed as (skipRead != 0 && !isEof()) || read(). After skip() the reader already stands
        // on the next node, so that pass uses it without calling read(). Otherwise read()
        // advances, and the loop ends once it returns false at the end of input.
        while (skipRead != 0 && !reader.isEof() || reader.read())
        {
            // node type 15 is an end element, node type 1 a start element
            if (reader.getNodeType() == 15 && StringUtils
                    .equalsNullSafe(reader.getLocalName(), elementName))
                break;

            // Cleared so the next pass calls read() again unless this pass also skips.
            skipRead = 0;
            if (reader.getNodeType() == 1)
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        leftBorder = new BorderPrElement(reader);
                        break;
                    case 1:
                        rightBorder = new BorderPrElement(reader);
                        break;
                    case 2:
                        topBorder = new BorderPrElement(reader);
                        break;
                    case 3:
                        bottomBorder = new BorderPrElement(reader);
                        break;
                    case 4:
                        diagonalBorder = new BorderPrElement(reader);
                        break;
                    case 5:
                        verticalBorder = new BorderPrElement(reader);
                        break;
                    case 6:
                        horizontalBorder = new BorderPrElement(reader);
                        break;
                    // Covers unknown children and children named like the attributes (indices 7 to
                    // 9). skip() drops the whole subtree and moves past it, which is why skipRead
                    // is set.
                    default:
                        reader.skip();
                        skipRead = 1;
                        break;
                }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes, so they are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean handled = true;
            // The first lookup uses the attribute name exactly as written, for example diagonalUp.
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 7:
                    diagonalUp = parseBooleanValue(reader.getValue());
                    break;
                case 8:
                    diagonalDown = parseBooleanValue(reader.getValue());
                    break;
                case 9:
                    outline = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }

            // On a miss, the name is looked up again in the form that the inherited
            // resolveQualifiedName gives. Only the same three cases apply; any other name,
            // including the child names at indices 0 to 6, is ignored.
            if (!handled)
                switch (attributeNames.indexOf(resolveQualifiedName(reader)))
                {
                    case 7:
                        diagonalUp = parseBooleanValue(reader.getValue());
                        break;
                    case 8:
                        diagonalDown = parseBooleanValue(reader.getValue());
                        break;
                    case 9:
                        outline = XmlConvert.toBoolean(reader.getValue());
                        break;
                }
        }

        // Returns the reader from the last attribute to the element node, which readXml needs
        // before calling isEmptyElement and read().
        reader.moveToElement();
    }

    public BorderElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public BorderElement()
    {
        resetState();
    }

    @Override
    protected void setDefaults()
    {
        // (byte) 255 is stored as -1, which is the unset marker that writeXml tests.
        diagonalUp = (byte) 255;
        diagonalDown = (byte) 255;
        outline = true;
    }

    @Override
    protected void initDelegates()
    {
        // Each delegate here is an anonymous subclass that only overrides getDelegateId; the side
        // names differ, the pattern is the same.
        addLeftDelegate = new BorderPrElement.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.AddLeftInternal()";
            }
        };
        setLeftDelegate = new BorderPrElement.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.SetLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderPrElementData)";
            }
        };
        addRightDelegate = new BorderPrElement.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.AddRightInternal()";
            }
        };
        setRightDelegate = new BorderPrElement.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.SetRightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderPrElementData)";
            }
        };
        addTopDelegate = new BorderPrElement.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.AddTopInternal()";
            }
        };
        setTopDelegate = new BorderPrElement.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.SetTopInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderPrElementData)";
            }
        };
        addBottomDelegate = new BorderPrElement.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.AddBottomInternal()";
            }
        };
        setBottomDelegate = new BorderPrElement.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.SetBottomInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderPrElementData)";
            }
        };
        addDiagonalDelegate = new BorderPrElement.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.AddDiagonalInternal()";
            }
        };
        setDiagonalDelegate = new BorderPrElement.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.SetDiagonalInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderPrElementData)";
            }
        };
        addVerticalDelegate = new BorderPrElement.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.AddVerticalInternal()";
            }
        };
        setVerticalDelegate = new BorderPrElement.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.SetVerticalInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderPrElementData)";
            }
        };
        addHorizontalDelegate = new BorderPrElement.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.AddHorizontalInternal()";
            }
        };
        setHorizontalDelegate = new BorderPrElement.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.SetHorizontalInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderPrElementData)";
            }
        };
    }

    @Override
    protected void finishInit()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        // All attributes have to be written before the first child start element, so the attribute
        // checks come first.
        writer.writeStartElement(prefix, localName, null);
        // The byte is compared as a signed value, so the (byte) 255 default compares equal to -1
        // and is left out. A parsed 1 writes diagonalUp="1".
        if (diagonalUp != -1)
            writer.writeAttributeString("diagonalUp", diagonalUp == 1 ? "1" : "0");

        if (diagonalDown != -1)
            writer.writeAttributeString("diagonalDown", diagonalDown == 1 ? "1" : "0");

        // Because this runs only when outline is false, the attribute written is always "0".
        if (!outline)
            writer.writeAttributeString("outline", outline ? "1" : "0");

        // Sides are written in this fixed order with the "ssml" prefix, whatever order they had in
        // the input.
        if (leftBorder != null)
            leftBorder.writeXml("ssml", writer, "left");
        if (rightBorder != null)
            rightBorder.writeXml("ssml", writer, "right");
        if (topBorder != null)
            topBorder.writeXml("ssml", writer, "top");
        if (bottomBorder != null)
            bottomBorder.writeXml("ssml", writer, "bottom");
        if (diagonalBorder != null)
            diagonalBorder.writeXml("ssml", writer, "diagonal");
        if (verticalBorder != null)
            verticalBorder.writeXml("ssml", writer, "vertical");
        if (horizontalBorder != null)
            horizontalBorder.writeXml("ssml", writer, "horizontal");
        writer.writeEndElement();
    }

    /**
     * Position matters: the switch cases use these indices, so inserting a name would shift every
     * case after it.
     */
    private static final NameTable attributeNames = new NameTable("left",
            "right", "top", "bottom", "diagonal", "vertical",
            "horizontal", "diagonalUp", "diagonalDown", "outline");

    /**
     * Member-less delegate types; BordersElement types its two delegate fields with the first two.
     */
    public abstract static class AddBorderDelegate extends Delegate
    {
    }

    public abstract static class AppendBorderDelegate extends Delegate
    {
    }

    public abstract static class BorderDelegate extends Delegate
    {
    }
}
