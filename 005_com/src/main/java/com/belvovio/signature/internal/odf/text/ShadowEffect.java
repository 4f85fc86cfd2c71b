/*
 * Holds a shadow definition's name, display name, style, colour, distance and rotation, and moves
 * them between XML and fields. readXml calls parseAttributes, which looks each attribute up in the
 * static attributeIndex. It converts the style with LineCompoundType.parseValue and the rotation
 * with XmlConvert.toInt, and stores the rest as text. readXml then skips any child content.
 * writeXml always writes name and style and adds the others only when set, counting a rotation of
 * 0 as unset.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

/**
 * Represents shadow effect.
 */
public class ShadowEffect extends ElementBase
{
    /**
     * Name.
     */
    private String name;
    /**
     * Display name.
     */
    private String displayName;
    /**
     * Line style.
     */
    private int style;
    /**
     * Shadow color.
     */
    private String color;
    /**
     * Shadow distance.
     */
    private String distance;
    /**
     * Shadow rotation.
     */
    private int rotation;
    /**
     * Attributes index.
     */
    private static final NameTable attributeIndex;

    /**
     * Parses shadow effect element.
     * @param reader XML reader
     */
    @Override
    protected void readXml(final XmlReader reader)
    {
        // Kept so the loop can recognise this element's own end after parseAttributes has moved
        // the reader.
        final String elementName = reader.getLocalName();
        this.parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // True just after reader.skip(), so the loop test reuses the node skip() reached instead
        // of reading past it.
        boolean flag = false;
        while ((flag && !reader.isEof()) || reader.read())
        {
            // Node type 15 carrying this element's local name stops the loop.
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
            {
                break;
            }
            flag = false;
            if (reader.getNodeType() != 1)
            {
                continue;
            }
            // Every child element reaches the default branch and is skipped whole.
            switch (ShadowEffect.attributeIndex.indexOf(reader.getLocalName()))
            {
                default:
                {
                    reader.skip();
                    flag = true;
                    continue;
                }
            }
        }
    }

    /**
     * Parses shadow effect element attributes.
     * @param reader XML reader
     */
    private void parseAttributes(final XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean flag = true;
            // Indexes follow the NameTable order: 0 is name, 1 is display name, 2 is style, 3 is
            // colour, 4 is distance and 5 is rotation.
            switch (ShadowEffect.attributeIndex.indexOf(reader.getName()))
            {
                case 0:
                {
                    this.name = reader.getValue();
                    break;
                }
                case 1:
                {
                    this.displayName = reader.getValue();
                    break;
                }
                case 2:
                {
                    // Style is stored as the int code from LineCompoundType and turned back into
                    // text with formatValue when written.
                    this.style = LineCompoundType.parseValue(reader.getValue());
                    break;
                }
                case 3:
                {
                    this.color = reader.getValue();
                    break;
                }
                case 4:
                {
                    this.distance = reader.getValue();
                    break;
                }
                case 5:
                {
                    this.rotation = XmlConvert.toInt(reader.getValue());
                    break;
                }
                default:
                {
                    // Unmatched names go to the retry with resolveQualifiedName instead of being
                    // dropped.
                    flag = false;
                    break;
                }
            }
            if (!flag)
            {
                // Same mapping as the first switch; a name that misses here too is ignored.
                switch (ShadowEffect.attributeIndex.indexOf(this.resolveQualifiedName(reader)))
                {
                    case 0:
                    {
                        this.name = reader.getValue();
                        break;
                    }
                    case 1:
                    {
                        this.displayName = reader.getValue();
                        break;
                    }
                    case 2:
                    {
                        this.style = LineCompoundType.parseValue(reader.getValue());
                        break;
                    }
                    case 3:
                    {
                        this.color = reader.getValue();
                        break;
                    }
                    case 4:
                    {
                        this.distance = reader.getValue();
                        break;
                    }
                    case 5:
                    {
                        this.rotation = XmlConvert.toInt(reader.getValue());
                        break;
                    }
                }
            }
        }
        // Returns to the element so readXml tests isEmptyElement on the element and not on an
        // attribute.
        reader.moveToElement();
    }

    /**
     * Initializes a shadow effect at given XML reader.
     * @param reader XML reader
     */
    public ShadowEffect(final XmlReader reader)
    {
        this.readFrom(reader);
    }

    /**
     * Initializes a shadow effect default state.
     */
    public ShadowEffect()
    {
        this.resetState();
    }


    /**
     * Reset
     */
    @Override
    protected void initDefaults()
    {
        // Rotation 0 is also the value writeXml omits, so after this reset no draw:rotation is
        // written.
        this.style = 0;
        this.rotation = 0;
    }
    /**
     * Initializes delegates.
     */
    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void initEmpty()
    {
    }

    /**
     * Attribute writing method
     * @param prefix name space prefix
     * @param xmlWriter XML writer
     * @param localName element name
     */
    @Override
    public void writeXml(final String prefix, final XmlWriter xmlWriter, final String localName)
    {
        xmlWriter.writeStartElement(prefix, localName, null);
        // Name, and the style below, are written on every call whatever their value.
        xmlWriter.writeAttributeString("draw:name", this.name);
        if (null != this.displayName)
        {
            xmlWriter.writeAttributeString("draw:display-name", this.displayName);
        }
        xmlWriter.writeAttributeString("draw:style", LineCompoundType.formatValue(this.style));
        if (null != this.color)
        {
            xmlWriter.writeAttributeString("draw:color", this.color);
        }
        if (null != this.distance)
        {
            xmlWriter.writeAttributeString("draw:distance", this.distance);
        }
        // For example, a rotation read from "45" is written back as 45, but one read as "0"
        // disappears from the output.
        if (0 != this.rotation)
        {
            xmlWriter.writeAttributeString("draw:rotation", XmlConvert.formatInt(this.rotation));
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Gets name.
     * @return Name.
     */
    public final String getName()
    {
        return this.name;
    }

    /**
     * Gets line style.
     * @return Line style.
     */
    public final int getStyle()
    {
        return this.style;
    }

    /**
     * Gets shadow color.
     * @return Shadow color.
     */
    public final String getColor()
    {
        return this.color;
    }

    /**
     * Gets shadow distance.
     * @return Shadow distance.
     */
    public final String getDistance()
    {
        return this.distance;
    }

    /**
     * Gets shadow rotation.
     * @return Shadow rotation.
     */
    public final int getRotation()
    {
        return this.rotation;
    }


    static
    {
        // A name's position in this list is the case number parseAttributes uses for it, so
        // reordering remaps attributes onto other fields.
        attributeIndex = new NameTable("draw:name", "draw:display-name", "draw:style", "draw:color", "draw:distance", "draw:rotation");
    }
}
