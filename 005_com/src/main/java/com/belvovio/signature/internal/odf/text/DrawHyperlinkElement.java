/*
 * Holds one link element placed by svg box geometry. Its attributes are the link target, link
 * type, target frame, show mode, name and a no-link flag. It also has an optional title,
 * description and event listeners as children. readXml reads the attributes through readAttributes
 * and then walks the child nodes up to the matching end tag. writeXml writes back only the
 * attributes that differ from null or their defaults, followed by the three optional children.
 * ATTRIBUTE_NAMES ties both directions together, so its positions and the switch cases must match.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

public class DrawHyperlinkElement extends ElementBase {
    private String href;
    /**
     * Code from SimpleMode.parse; a value equal to DEFAULT_LINK_TYPE is not written.
     */
    private int linkType;
    private String targetFrameName;
    /**
     * Code from ReplaceMode.parse; 0 is the default and is omitted on write.
     */
    private int showMode;
    private String officeName;
    /**
     * Code from NoHrefFlag.parse; 0 is the default and is omitted on write.
     */
    private int noHref;
    private String svgX;
    private String svgY;
    private String svgWidth;
    private String svgHeight;
    /**
     * Parsed once from "simple" when the class loads. initDefaults and writeXml compare against
     * it, so an xlink:type equal to this value is dropped on output.
     */
    public static final int DEFAULT_LINK_TYPE = SimpleMode.parse("simple");
    private String title;
    private String desc;
    private EventListenersParser eventListeners;
    private EventListenersParser.EventListenersAddDelegate addEventListenersDelegate;
    private EventListenersParser.EventListenersSetDelegate setEventListenersDelegate;
    /**
     * Positions 0-2 hold child local names and positions 3-12 hold prefixed attribute names; every
     * switch below depends on these positions.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("title", "desc", "event-listeners", "xlink:href", "xlink:type", "office:target-frame-name", "xlink:show", "office:name", "draw:nohref", "svg:x", "svg:y", "svg:width", "svg:height");

    @Override
    protected void readXml(XmlReader reader) {
        // The name is saved before the attributes move the reader, and is later used to spot this
        // element's own end tag.
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // After an unknown child is skipped, the reader already sits on the next node, so read
        // suppresses one moveToNext. The loop ends at node type 15 (an end tag) with the saved
        // name, or when no nodes remain.
        boolean read = false;
        while (((read && !reader.isDone()) || reader.moveToNext())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), name))) {
            read = false;
            if (reader.getNodeType() == 1)
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        this.title = reader.readElementText();
                        if (reader.isEmptyElement())
                            continue;
                        // Further text chunks up to the next end tag are appended, which joins a
                        // title split over several nodes.
                        while (reader.getNodeType() != 15) {
                            reader.moveToNext();
                            this.title = StringUtils.concat(this.title, reader.readElementText());
                        }
                        continue;
                    case 1:
                        this.desc = reader.readElementText();
                        if (reader.isEmptyElement())
                            continue;
                        // The description is joined the same way as the title.
                        while (reader.getNodeType() != 15) {
                            reader.moveToNext();
                            this.desc = StringUtils.concat(this.desc, reader.readElementText());
                        }
                        continue;
                    case 2:
                        // A later event-listeners child replaces an earlier one.
                        this.eventListeners = new EventListenersParser(reader);
                        continue;
                    default:
                        // Unknown child element: skip it, the reader is already positioned on the next node
                        reader.skipElement();
                        read = true;
                        continue;
                }
        }
    }

    private void readAttributes(XmlReader reader) {
        // Attributes matched by neither lookup are ignored, and xmlns declarations are skipped
        // outright.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            boolean read = true;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName())) {
                case 3:
                    this.href = reader.getAttributeValue();
                    break;
                case 4:
                    // An xlink:type read here may equal DEFAULT_LINK_TYPE, in which case writeXml
                    // leaves it out.
                    this.linkType = SimpleMode.parse(reader.getAttributeValue());
                    break;
                case 5:
                    this.targetFrameName = reader.getAttributeValue();
                    break;
                case 6:
                    this.showMode = ReplaceMode.parse(reader.getAttributeValue());
                    break;
                case 7:
                    this.officeName = reader.getAttributeValue();
                    break;
                case 8:
                    this.noHref = NoHrefFlag.parse(reader.getAttributeValue());
                    break;
                case 9:
                    this.svgX = reader.getAttributeValue();
                    break;
                case 10:
                    this.svgY = reader.getAttributeValue();
                    break;
                case 11:
                    this.svgWidth = reader.getAttributeValue();
                    break;
                case 12:
                    this.svgHeight = reader.getAttributeValue();
                    break;
                default:
                    read = false;
                    break;
            }
            if (read)
                continue;
            // Not matched by local name: try the prefixed name
            switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                case 3:
                    this.href = reader.getAttributeValue();
                    continue;
                case 4:
                    this.linkType = SimpleMode.parse(reader.getAttributeValue());
                    continue;
                case 5:
                    this.targetFrameName = reader.getAttributeValue();
                    continue;
                case 6:
                    this.showMode = ReplaceMode.parse(reader.getAttributeValue());
                    continue;
                case 7:
                    this.officeName = reader.getAttributeValue();
                    continue;
                case 8:
                    this.noHref = NoHrefFlag.parse(reader.getAttributeValue());
                    continue;
                case 9:
                    this.svgX = reader.getAttributeValue();
                    continue;
                case 10:
                    this.svgY = reader.getAttributeValue();
                    continue;
                case 11:
                    this.svgWidth = reader.getAttributeValue();
                    continue;
                case 12:
                    this.svgHeight = reader.getAttributeValue();
                    continue;
            }
        }
        // Moves back to the element node so that readXml's empty-element check looks at the
        // element itself.
        reader.moveToElement();
    }

    public DrawHyperlinkElement(XmlReader reader) {
        readFrom(reader);
    }

    public DrawHyperlinkElement() { // When creating a new instance call resetState().
        resetState();
    }

    @Override
    protected void initDefaults() {
        // Only the coded fields get defaults here. The strings and children stay null until read,
        // and null means omitted on write.
        this.linkType = DEFAULT_LINK_TYPE;
        this.showMode = 0;
        this.noHref = 0;
    }

    @Override
    protected void initDelegates() {
        this.addEventListenersDelegate = new EventListenersParser.EventListenersAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_AreaRectangleElementData.AddEventListenersInternal()";
            }
        };
        this.setEventListenersDelegate = new EventListenersParser.EventListenersSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_AreaRectangleElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }

    @Override
    protected void finishInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        // Attributes come first in a fixed order, each written only when it differs from null or
        // its default. Then come the title and description under the svg prefix and the event
        // listeners under office.
        writer.writeStartElement(prefix, name, null);
        if (this.href != null)
            writer.writeAttributeString("xlink:href", this.href);
        if (this.linkType != DEFAULT_LINK_TYPE)
            writer.writeAttributeString("xlink:type", SimpleMode.format(this.linkType));
        if (this.targetFrameName != null)
            writer.writeAttributeString("office:target-frame-name", this.targetFrameName);
        if (this.showMode != 0)
            writer.writeAttributeString("xlink:show", ReplaceMode.format(this.showMode));
        if (this.officeName != null)
            writer.writeAttributeString("office:name", this.officeName);
        if (this.noHref != 0)
            writer.writeAttributeString("draw:nohref", NoHrefFlag.format(this.noHref));
        if (this.svgX != null)
            writer.writeAttributeString("svg:x", this.svgX);
        if (this.svgY != null)
            writer.writeAttributeString("svg:y", this.svgY);
        if (this.svgWidth != null)
            writer.writeAttributeString("svg:width", this.svgWidth);
        if (this.svgHeight != null)
            writer.writeAttributeString("svg:height", this.svgHeight);
        if (this.title != null)
            writeText("svg", writer, "title", this.title, false);
        if (this.desc != null)
            writeText("svg", writer, "desc", this.desc, false);
        if (this.eventListeners != null)
            this.eventListeners.writeXml("office", writer, "event-listeners");
        // Closes the start tag opened at the top, after all children have been written.
        writer.writeEndElement();
    }
}
