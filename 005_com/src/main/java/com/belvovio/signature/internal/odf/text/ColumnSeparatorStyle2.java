/*
 * Models a column separator style that carries all its data in seven attributes. readXml first
 * runs readAttributes, which copies each recognised attribute into a field. It then steps through
 * the children up to this element's own end tag and skips every one. writeXml writes the element
 * back: width and rel-width on every call, the other five only when they are set or differ from
 * the defaults that initDefaults assigns. lineStyle and adjustment are stored as int codes from
 * the two converters; the other five attributes stay as raw text.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.office.odf.util.NameTable;
import com.belvovio.signature.internal.core.engine.office.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.office.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.office.ms.System.Xml.XmlWriter;

public class ColumnSeparatorStyle2 extends ShapeElementBase
{
    /**
     * Raw attribute text, written back unchanged. Unlike color and the two distances, writeXml
     * writes it on every call, whether or not it was read.
     */
    private String width;

    /**
     * Raw text, written on every writeXml call in the same way as width.
     */
    private String relWidth;

    /**
     * Null unless style:color was read; writeXml leaves the attribute out while it is null.
     */
    private String color;

    /**
     * Int code from LineStyleConverter.parse. initDefaults sets 0, and writeXml writes no
     * style:line-style while the code is still 0.
     */
    private int lineStyle;

    /**
     * Code from AlignmentConverter.parse applied to the style:adjustment text. It defaults to
     * alignLeft, and that value is never written out.
     */
    private int adjustment;

    /**
     * Raw text, and null when absent; the attribute is written only when a value exists.
     */
    private String distanceBeforeSep;

    private String distanceAfterSep;

    /**
     * Code for "left", parsed once when the class loads. It serves both as the default for
     * adjustment and as the value that writeXml treats as "leave out".
     */
    public final static int alignLeft = AlignmentConverter.parse("left"); 

    /**
     * Positions 0–6 in this table are the case labels in readAttributes. Reordering the names
     * would route attribute values into the wrong fields.
     */
    private static final NameTable styleAttributeNames = new NameTable(
        "style:width", "style:rel-width", "style:color", "style:line-style", "style:adjustment", "style:distance-before-sep",
        "style:distance-after-sep");

    @Override
    protected void readXml(XmlReader __r)
    {
        // Kept so the loop can stop at this element's own end tag and not at the end tag of a
        // nested element.
        String localName = __r.getLocalName();
        readAttributes(__r);
        // A self-closing element has no children and no end tag to look for, so reading ends once
        // the attributes are stored.
        if (__r.isEmptyElement())
        {
            return;
        }
        boolean contentRead = false;
        // Reads child nodes until the end tag of this element; a skipped element already advanced the reader
        while (((contentRead && !__r.isEof()) || __r.read())
            && (__r.getNodeType() != 15 || !StringUtils.areEqual(__r.getLocalName(), localName)))
        {
            contentRead = false;
            // Only nodes of type 1 are dispatched. Any other node type falls through, and the next
            // loop test reads on.
            if (__r.getNodeType() == 1)
            {
                String name = __r.getLocalName();
                // The switch has only a default branch, so every child element is skipped whole
                // and nothing is kept from children.
                switch (styleAttributeNames.indexOf(name))
                {
                    default:
                    {
                        __r.skip();
                        // skip has already moved the reader past the child. Setting this flag
                        // makes the loop test check isEof and not call read, which would step over
                        // the node that skip landed on.
                        contentRead = true;
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader __r)
    {
        // Each attribute is tried first by its name as written, for example "style:color". If that
        // does not match, it is tried again by the name that resolveQualifiedName returns.
        while (__r.moveToNextAttribute())
        {
            String prefix = __r.getPrefix();
            // Namespace declarations carry no style data and are passed over before any lookup.
            if ("xmlns".equals(prefix))
            {
                continue;
            }
            // Stays true when the written name hit one of the seven cases; false sends the
            // attribute to the retry below.
            boolean attributeRead = true;
            switch (styleAttributeNames.indexOf(__r.getName()))
            {
                case 0:
                {
                    width = __r.getValue(); 
                    break;
                }
                case 1:
                {
                    relWidth = __r.getValue(); 
                    break;
                }
                case 2:
                {
                    color = __r.getValue(); 
                    break;
                }
                case 3:
                {
                    lineStyle = LineStyleConverter.parse(__r.getValue()); 
                    break;
                }
                case 4:
                {
                    adjustment = AlignmentConverter.parse(__r.getValue()); 
                    break;
                }
                case 5:
                {
                    distanceBeforeSep = __r.getValue(); 
                    break;
                }
                case 6:
                {
                    distanceAfterSep = __r.getValue(); 
                    break;
                }
                default:
                {
                    attributeRead = false;
                    break;
                }
            }
            if (!attributeRead)
            {
                // Retry with the prefix-resolved attribute name
                String fullName = resolveQualifiedName(__r);
                // Uses the same seven cases as the first switch. A name that matches neither
                // lookup is ignored without error.
                switch (styleAttributeNames.indexOf(fullName))
                {
                    case 0:
                    {
                        width = __r.getValue(); 
                        break;
                    }
                    case 1:
                    {
                        relWidth = __r.getValue(); 
                        break;
                    }
                    case 2:
                    {
                        color = __r.getValue(); 
                        break;
                    }
                    case 3:
                    {
                        lineStyle = LineStyleConverter.parse(__r.getValue()); 
                        break;
                    }
                    case 4:
                    {
                        adjustment = AlignmentConverter.parse(__r.getValue()); 
                        break;
                    }
                    case 5:
                    {
                        distanceBeforeSep = __r.getValue(); 
                        break;
                    }
                    case 6:
                    {
                        distanceAfterSep = __r.getValue(); 
                        break;
                    }
                }
            }
        }
        // Returns the reader from its last attribute to the element node, so readXml's
        // isEmptyElement check and child reading start from the element itself.
        __r.moveToElement();
    }

    public ColumnSeparatorStyle2(XmlReader __r)
    {
        readFrom(__r);
    }

    public ColumnSeparatorStyle2()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        // These match the values writeXml omits. For example, style:adjustment="left" parses to
        // alignLeft, so the attribute is dropped when the element is written again.
        lineStyle = 0;
        adjustment = alignLeft;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void finishInit()
    {
    }

    @Override
    public void writeXml(String xmlnsPrefix, XmlWriter writer, String elementName)
    {
        // Attributes must follow the start element and come before writeEndElement closes it.
        writer.writeStartElement(xmlnsPrefix, elementName, null);
        writer.writeAttributeString("style:width", width); 
        writer.writeAttributeString("style:rel-width", relWidth); 
        if (color != null)
        {
            writer.writeAttributeString("style:color", color); 
        }
        // A stored code of 0 writes nothing, so an explicit default line style read from input is
        // not preserved.
        if (lineStyle != 0)
        {
            writer.writeAttributeString("style:line-style", LineStyleConverter.format(lineStyle)); 
        }
        if (adjustment != alignLeft)
        {
            writer.writeAttributeString("style:adjustment", AlignmentConverter.format(adjustment)); 
        }
        if (distanceBeforeSep != null)
        {
            writer.writeAttributeString("style:distance-before-sep", distanceBeforeSep); 
        }
        if (distanceAfterSep != null)
        {
            writer.writeAttributeString("style:distance-after-sep", distanceAfterSep); 
        }
        writer.writeEndElement();
    }

}
