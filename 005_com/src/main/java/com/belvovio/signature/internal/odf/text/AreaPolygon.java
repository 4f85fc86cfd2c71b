/*
 * Keeps one polygon area element as fields and converts it between XML and those fields: link
 * attributes, a bounding box, a view box, the point list, optional title and description text, and
 * an optional event-listeners child. readXml calls readAttributes to fill the attribute fields,
 * then reads title and desc children as text and hands event-listeners to EventListenersParser,
 * skipping any other child. writeXml writes the link attributes and bounds only when set or
 * non-default, always writes svg:viewBox and draw:points, and then adds title, desc and the
 * listeners in that order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlWriter;

/**
 * Reads and writes the draw area-polygon element. Its bounds are given by the
 * svg:x, svg:y, svg:width and svg:height attributes, its points by the
 * draw:points attribute.
 */
public class AreaPolygon extends ShapeElementBase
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
     * Geometry is kept as the raw attribute text, so coordinates, units and point syntax pass
     * through unchanged without being parsed or checked.
     */
    private String x;
    private String y;
    private String width;
    private String height;
    private String viewBox;
    private String points;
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
     * Indices 0 to 2 are child element local names, and indices 3 to 14 are qualified attribute
     * names. The case numbers in readXml and readAttributes depend on this order, so a new entry
     * belongs at the end.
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
        "svg:x",
        "svg:y",
        "svg:width",
        "svg:height",
        "svg:viewBox",
        "draw:points");


    /**
     * Reads the attributes, then the children up to the end tag whose local name matches endName.
     * When an unknown child is skipped, forceNext lets the loop examine the node skip landed on
     * instead of reading past it.
     */
    @Override
    protected void readXml(XmlReader reader)
    {
        String endName = reader.getLocalName();
        readAttributes(reader);

        // An empty element has no end tag, so continuing would read into its following siblings.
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
                    // so text split by other nodes ends up in one title. A second title child
                    // replaces the first.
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
                        // Skipping the whole subtree keeps nested elements of an unknown child
                        // from being read as this area's own.
                        reader.skip();
                        forceNext = true;
                        break;
                }
            }
        }
    }

    /**
     * Looks up each attribute first by its name as written and, on a miss, by the name
     * getPrefixedName returns. Names matching neither are ignored, as are names that hit an
     * element entry 0 to 2. For example, an attribute named desc reaches both default cases and
     * leaves desc untouched.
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
                    x = reader.getValue();
                    break;
                case 10:
                    y = reader.getValue();
                    break;
                case 11:
                    width = reader.getValue();
                    break;
                case 12:
                    height = reader.getValue();
                    break;
                case 13:
                    viewBox = reader.getValue();
                    break;
                case 14:
                    points = reader.getValue();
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
                        x = reader.getValue();
                        continue;
                    case 10:
                        y = reader.getValue();
                        continue;
                    case 11:
                        width = reader.getValue();
                        continue;
                    case 12:
                        height = reader.getValue();
                        continue;
                    case 13:
                        viewBox = reader.getValue();
                        continue;
                    case 14:
                        points = reader.getValue();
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

    public AreaPolygon(XmlReader reader)
    {
        readFrom(reader);
    }

    public AreaPolygon()
    {
        resetState();
    }

    /**
     * Resets only the three int codes to the values writeXml omits. The geometry strings, the text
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_AreaPolygonElementData.AddEventListenersInternal()";
            }
        };

        setListenersDelegate = new EventListenersParser.ListenerSetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_AreaPolygonElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }

    @Override
    protected void completeInit()
    {
    }

    /**
     * Writes every attribute before any child element, then svg:title, svg:desc and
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
        // The four bounding-box attributes are each written only when their field is not null.
        if (x != null)
        {
            writer.writeAttributeString("svg:x", x);
        }
        if (y != null)
        {
            writer.writeAttributeString("svg:y", y);
        }
        if (width != null)
        {
            writer.writeAttributeString("svg:width", width);
        }
        if (height != null)
        {
            writer.writeAttributeString("svg:height", height);
        }
        // Unlike the bounding box, svg:viewBox and draw:points are written without a null check.
        writer.writeAttributeString("svg:viewBox", viewBox);
        writer.writeAttributeString("draw:points", points);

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
