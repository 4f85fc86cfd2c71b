/*
 * Keeps one circle area element as fields and converts it between XML and those fields: link
 * attributes, the circle's centre and radius, optional title and description text, and an optional
 * event-listeners child. readXml calls readAttributes for the attributes, then reads title and
 * desc children as text and hands event-listeners to EventListenersParser, skipping any other
 * child. writeXml writes the attributes that are set or non-default, always writes the three
 * circle attributes, and then writes title, desc and the listeners in that order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlWriter;

/**
 * Reads and writes the draw area-circle element. The circle is described by
 * the svg:cx, svg:cy and svg:r attributes.
 */
public class AreaCircle extends ShapeElementBase
{

    private String href;
    /**
     * type, show and noHref hold int codes parsed by SimpleMode, ReplaceMode and NoHrefFlag;
     * writeXml leaves each out while it still has its setDefaults value.
     */
    private int type;
    private String targetFrame;
    private int show;
    private String name;
    private int noHref;
    /**
     * cx, cy and r keep the raw attribute text with no number parsing, so units and formatting
     * pass through unchanged.
     */
    private String cx;
    private String cy;
    private String r;
    private String title;
    private String desc;
    /**
     * Stays null unless an event-listeners child was read, and writeXml then leaves it out.
     */
    private EventListenersParser eventListeners;
    private EventListenersParser.ListenerAddDelegate addListenersDelegate;
    private EventListenersParser.ListenerSetDelegate setListenersDelegate;
    public static final int DEFAULT_TYPE = SimpleMode.parse("simple");
    /**
     * Indices 0 to 2 are child element local names, and indices 3 to 11 are qualified attribute
     * names. The case numbers in readXml and readAttributes depend on this order.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("title",
        "desc",
        "event-listeners",
        "xlink:href",
        "xlink:type",
        "office:target-frame-name",
        "xlink:show",
        "office:name",
        "draw:nohref",
        "svg:cx",
        "svg:cy",
        "svg:r");


    /**
     * Reads the attributes, then the children up to the end tag whose local name matches endName.
     * Unknown children are skipped whole, and forceNext stops the next read() from passing over
     * the node where skip leaves the reader.
     */
    @Override
    protected void readXml(XmlReader reader)
    {
        String endName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        boolean forceNext = false;
        // after a skip the reader already stands on the next node
        while ((forceNext && !reader.isEof()) || reader.read())
        {
            forceNext = false;
            // 15: end element
            if (reader.getNodeType() == 15 &&
                StringUtils.equals(reader.getLocalName(), endName))
            {
                break;
            }

            // 1: element
            if (reader.getNodeType() == 1)
            {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                {
                    // readString gathers the title text. If the reader still reports an empty
                    // element, the loop moves on with a normal read. Otherwise it reads on,
                    // appending each further readString result until it meets an end-element node,
                    // so text split by other nodes is joined into one title. A second title child
                    // replaces the first rather than adding to it.
                    case 0:
                        title = reader.readString();
                        if (reader.isEmptyElement())
                        {
                            continue;
                        }
                        while (reader.getNodeType() != 15)
                        {
                            reader.read();
                            title = StringUtils.concat(title, reader.readString());
                        }
                        break;
                    // desc is gathered the same way as title, and a later desc child likewise
                    // replaces an earlier one.
                    case 1:
                        desc = reader.readString();
                        if (reader.isEmptyElement())
                        {
                            continue;
                        }
                        while (reader.getNodeType() != 15)
                        {
                            reader.read();
                            desc = StringUtils.concat(desc, reader.readString());
                        }
                        break;
                    case 2:
                        // office:event-listeners
                        eventListeners = new EventListenersParser(reader);
                        break;
                    default:
                        // Skipping the whole subtree keeps nested elements, such as a title inside
                        // an unknown child, from being read as this area's own.
                        reader.skip();
                        forceNext = true;
                        break;
                }
            }
        }
    }

    /**
     * Looks up each attribute first by its name as written and, on a miss, by the name
     * getPrefixedName returns. Names that match neither, or that match an element entry 0 to 2
     * such as an attribute called title, reach both default cases and are ignored.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are passed over before any lookup.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            // Cleared by the default case so that the fallback switch below runs only for names
            // the first switch did not place.
            boolean isLocalParsed = true;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
            {
                case 3:
                    href = reader.getValue();
                    break;
                case 4:
                    type = SimpleMode.parse(reader.getValue());
                    break;
                case 5:
                    targetFrame = reader.getValue();
                    break;
                case 6:
                    show = ReplaceMode.parse(reader.getValue());
                    break;
                case 7:
                    name = reader.getValue();
                    break;
                case 8:
                    noHref = NoHrefFlag.parseValue(reader.getValue());
                    break;
                case 9:
                    cx = reader.getValue();
                    break;
                case 10:
                    cy = reader.getValue();
                    break;
                case 11:
                    r = reader.getValue();
                    break;
                default:
                    isLocalParsed = false;
                    break;
            }
            if (!isLocalParsed)
            {
                // Same field mapping as above, keyed by getPrefixedName; each continue moves
                // straight to the next attribute.
                switch (ATTRIBUTE_NAMES.indexOf(getPrefixedName(reader)))
                {
                    case 3:
                        href = reader.getValue();
                        continue;
                    case 4:
                        type = SimpleMode.parse(reader.getValue());
                        continue;
                    case 5:
                        targetFrame = reader.getValue();
                        continue;
                    case 6:
                        show = ReplaceMode.parse(reader.getValue());
                        continue;
                    case 7:
                        name = reader.getValue();
                        continue;
                    case 8:
                        noHref = NoHrefFlag.parseValue(reader.getValue());
                        continue;
                    case 9:
                        cx = reader.getValue();
                        continue;
                    case 10:
                        cy = reader.getValue();
                        continue;
                    case 11:
                        r = reader.getValue();
                        continue;
                    default:
                        continue;
                }
            }
        }
        // Returns the reader from the last attribute to the owning element, so that readXml's
        // isEmptyElement test and its next read() act on the element.
        reader.moveToElement();
    }

    public AreaCircle(XmlReader reader)
    {
        readFrom(reader);
    }

    public AreaCircle()
    {
        resetState();
    }

    /**
     * Resets only the three int codes to the values writeXml omits. The string fields, the text
     * children and eventListeners are not touched here.
     */
    @Override
    protected void setDefaults()
    {
        type = DEFAULT_TYPE;
        show = 0;
        noHref = 0;
    }

    @Override
    protected void initDelegates()
    {
        addListenersDelegate = new EventListenersParser.ListenerAddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_AreaCircleElementData.AddEventListenersInternal()";
            }
        };

        setListenersDelegate = new EventListenersParser.ListenerSetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_AreaCircleElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }

    @Override
    protected void completeInit()
    {
    }

    /**
     * Writes the attributes first and then the children: svg:title, svg:desc and
     * office:event-listeners, each only when present.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (href != null)
        {
            writer.writeAttributeString("xlink:href", href);
        }
        if (type != DEFAULT_TYPE)
        {
            writer.writeAttributeString("xlink:type", SimpleMode.format(type));
        }
        if (targetFrame != null)
        {
            writer.writeAttributeString("office:target-frame-name", targetFrame);
        }
        if (show != 0)
        {
            writer.writeAttributeString("xlink:show", ReplaceMode.format(show));
        }
        if (name != null)
        {
            writer.writeAttributeString("office:name", name);
        }
        if (noHref != 0)
        {
            writer.writeAttributeString("draw:nohref", NoHrefFlag.formatValue(noHref));
        }
        // Unlike the optional attributes above, the three circle attributes are written without a
        // null check.
        writer.writeAttributeString("svg:cx", cx);
        writer.writeAttributeString("svg:cy", cy);
        writer.writeAttributeString("svg:r", r);

        // Title and desc are always written with the svg prefix through the inherited writeText,
        // whatever prefix they were read with, since reading matched local names only.
        if (title != null)
        {
            writeText("svg", writer, "title", title, false);
        }
        if (desc != null)
        {
            writeText("svg", writer, "desc", desc, false);
        }
        if (eventListeners != null)
        {
            eventListeners.writeXml("office", writer, "event-listeners");
        }

        writer.writeEndElement();
    }
}
