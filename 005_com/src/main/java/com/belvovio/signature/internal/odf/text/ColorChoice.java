/*
 * Reads and writes an element that has an unsigned 32-bit "idx" attribute and one color child,
 * which can be any of six kinds. readFrom records the start element's name and reads the
 * attributes through readAttributes. It then walks the child nodes until it reaches the end
 * element with that same name, storing each color child it recognizes and skipping all other
 * children. writeXml writes "idx" and then the stored color. Callers can also create an empty
 * color by name through the delegate from getColorFactory, which goes to createChoice. One shared
 * nameTable assigns the switch indices: 0–5 are the color element names and 6 is the attribute
 * name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class ColorChoice extends ElementBase
{
    /**
     * Holds the "idx" attribute as an unsigned 32-bit value inside a long. It keeps the Java
     * default of 0 until it is read or set.
     */
    private long index;
    /**
     * Stores the color's element name together with its value object. writeXml uses the name to
     * pick the cast, and a null color means no child element is written.
     */
    private NamedChoice color;

    @Override
    protected void readFrom(XmlReader reader)
    {
        // The name is captured before the attributes are read because the loop below stops at the
        // end element with this name. readAttributes returns the reader to the element node, so
        // isEmptyElement is checked against the element itself.
        String topName = reader.getName();
        readAttributes(reader);

        // An empty element has no children and no end tag, so entering the loop would read into
        // the nodes that follow it.
        if (reader.isEmptyElement())
        {
            return;
        }

        // After an unknown child is skipped, the next pass looks at the current node without
        // calling read() again, unless reader.isSkipped() returns true. The loop ends at the end
        // of input or at the end element named topName.
        boolean skipRest = false;
        // node type 15 is an end element, node type 1 a start element
        while (((skipRest && !reader.isSkipped()) || reader.read())
            && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), topName)))
        {
            skipRest = false;

            // Only start elements are dispatched. Text, whitespace and the end tags of children
            // are passed over.
            if (reader.getNodeType() != 1)
            {
                continue;
            }

            // The lookup uses the local name, so any prefix matches. A later color child replaces
            // an earlier one, so the last recognized color wins.
            switch (nameTable.indexOf(reader.getLocalName()))
            {
                case 0:
                    color = new NamedChoice("scrgbClr", new ScRgbColor(reader));
                    break;

                case 1:
                    color = new NamedChoice("srgbClr", new ColorTransformList(reader));
                    break;

                case 2:
                    color = new NamedChoice("hslClr", new TargetResolver(reader));
                    break;
                case 3:
                    color = new NamedChoice("sysClr", new SystemColorElement(reader));
                    break;
                case 4:
                    color = new NamedChoice("schemeClr", new ColorTransformList2(reader));
                    break;
                case 5:
                    color = new NamedChoice("prstClr", new PresetColor(reader));
                    break;

                // This branch takes unknown children, and also an element named "idx", which has
                // index 6.
                default:
                    reader.skipElement();
                    skipRest = true;
                    break;
            }
        }
    }

    /**
     * Reads every attribute except a plain "xmlns" declaration. A name not found by its local name
     * is tried again with the name from resolveQualifiedName, and an attribute that still does not
     * match is ignored.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if (("xmlns").equals(reader.getAttributeName()))
            {
                continue;
            }

            boolean problem = false;
            switch (nameTable.indexOf(reader.getAttributeLocalName()))
            {
                case 6:
                {
                    // Masking with 0xFFFFFFFFL keeps only the low 32 bits, so the stored value
                    // always lies between 0 and 4294967295.
                    index = XmlConvert.toUInt32(reader.readAttributeValue()) & 0xFFFFFFFFL;
                    break;
                }
                default:
                {
                    problem = true;
                    break;
                }
            }

            if (problem)
            {
                switch (nameTable.indexOf(resolveQualifiedName(reader)))
                {
                    case 6:
                    {
                        index = XmlConvert.toUInt32(reader.readAttributeValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    default:
                    {
                        break;
                    }
                }
            }
        }

        // Moves back from the last attribute to the element node, which readFrom needs for its
        // isEmptyElement check and its next read().
        reader.moveToElement();

    }

    /**
     * The position of each name is the switch label used in readFrom, readAttributes, writeXml and
     * createChoice. Reordering these names would change all four methods.
     */
    private static final NameTable nameTable = new NameTable(
        "scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr",
        "idx"
        );

    /**
     * Fills the object from the element at the reader's current position, by way of loadFrom.
     */
    public ColorChoice(XmlReader reader)
    {
        loadFrom(reader);
    }

    /**
     * Creates an empty instance, to be filled through the setters or through colorFactory.
     */
    public ColorChoice()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
    }

    /**
     * Creates the delegate that passes createPosition(name) on to createChoice. getDelegateId
     * returns a fixed identifier string.
     */
    @Override
    protected void initDelegates()
    {

        colorFactory = new NamedChoice.CreatorDelegate()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_StyleMatrixReferenceElementData.AddColorInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name)
            {
                return ColorChoice.this.createChoice(name);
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


        writer.writeStartElement(prefix, localName, null);

        // "idx" is written every time, even when it is 0.
        writer.writeAttributeString("idx", XmlConvert.toStringValue(index));

        if (color != null)
        {
            {
                // The cast must match the stored name. If setColor pairs a name with another type,
                // the cast throws ClassCastException. A name outside 0–5 writes no child at all.
                switch (nameTable.indexOf(color.getName()))
                {
                    // Child colors always get the prefix "a", whatever prefix was passed in for
                    // this element.
                    case 0:
                        ((ScRgbColor) color.getValue()).writeXml("a", writer, color.getName());
                        break;

                    case 1:
                        ((ColorTransformList) color.getValue()).writeXml("a", writer, color.getName());
                        break;

                    case 2:
                        ((TargetResolver) color.getValue()).writeXml("a", writer, color.getName());
                        break;
                    case 3:
                        ((SystemColorElement) color.getValue()).writeXml("a", writer, color.getName());
                        break;

                    case 4:
                        ((ColorTransformList2) color.getValue()).writeXml("a", writer, color.getName());
                        break;

                    case 5:
                        ((PresetColor) color.getValue()).writeXml("a", writer, color.getName());
                        break;

                    default:
                        break;
                }
            }
        }
        // Closes the element opened by writeStartElement above.
        writer.writeEndElement();
    }

    private NamedChoice.CreatorDelegate colorFactory;

    public final NamedChoice.CreatorDelegate getColorFactory()
    {
        return colorFactory;
    }

    /**
     * Creates an empty color of the named kind, stores it and returns it so the caller can fill it
     * in. For example, createChoice("prstClr") stores NamedChoice("prstClr", new PresetColor()),
     * and a second call then throws "Color already is initialized.".
     */
    private NamedChoice createChoice(String name)
    {
        // Only one color may be created this way. setColor(null) clears the slot first if another
        // is needed.
        if (color != null)
        {
            throw new BaseException("Color already is initialized.");
        }
        switch (nameTable.indexOf(name))
        {
            case 0:
                color = new NamedChoice("scrgbClr", new ScRgbColor());
                break;

            case 1:
                color = new NamedChoice("srgbClr", new ColorTransformList());
                break;

            case 2:
                color = new NamedChoice("hslClr", new TargetResolver());
                break;

            case 3:
                color = new NamedChoice("sysClr", new SystemColorElement());
                break;

            case 4:
                color = new NamedChoice("schemeClr", new ColorTransformList2());
                break;

            case 5:
                color = new NamedChoice("prstClr", new PresetColor());
                break;
            // "idx" and any other name that is not one of the six colors is rejected, and color
            // stays null.
            default:
                throw new BaseException(StringUtils.concat("Wrong element: ", name));
        }
        return color;
    }

    public final long getIndex()
    {
        return index;
    }

    /**
     * No range check is done here. Values read from XML stay between 0 and 4294967295, but a value
     * set here is written back exactly as given.
     */
    public final void setIndex(long value)
    {
        index = value;
    }

    public final NamedChoice getColor()
    {
        return color;
    }

    /**
     * Replaces the color without the check that createChoice makes. Passing null removes the child
     * from the output.
     */
    public final void setColor(NamedChoice value)
    {
        color = value;
    }
}
