/*
 * Models one measure shape: it reads the element's attributes and child elements from an XmlReader
 * into fields, and writes them back out with an XmlWriter. Construction either parses from a
 * reader through the inherited readFrom or starts empty through resetState. Both paths rely on
 * initDefaults having created the two lists and set the "absent" markers. readXml first calls
 * readAttributes, then dispatches child elements by local name through the shared attributeNames
 * table. writeXml emits attributes, then title, desc, event listeners, glue points and text
 * children in stored order. createChild, reached through the text-element creator delegate,
 * appends new empty paragraph or list children.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.common.office.slides.odf.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.odf.util.TypeHelper;
import com.belvovio.signature.internal.common.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.common.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class MeasureElement extends ShapeElementBase
{
    /**
     * The four endpoints are kept as raw attribute text with no unit parsing, so they are written
     * back exactly as read.
     */
    private String x1;
    private String y1;
    private String x2;
    private String y2;
    /**
     * This is an unsigned 32-bit value held in a long. 4294967295 marks it as absent, and writeXml
     * then leaves the attribute out.
     */
    private long zIndex;
    private String id;
    private String layer;
    private String styleName;
    private String classNames;
    private String presentationStyleName;
    private String presentationClassNames;
    private String transform;
    private String name;
    private String endCellAddress;
    private String endX;
    private String endY;
    /**
     * -1 means absent. writeXml emits "true" for 1 and "false" for any other value.
     */
    private byte tableBackground;
    /**
     * 0 means absent and suppresses the text:anchor-type attribute on write.
     */
    private int anchorType;
    /**
     * This uses the same unsigned-in-long scheme and 4294967295 "absent" marker as zIndex.
     */
    private long anchorPageNumber;
    private String textStyleName;
    private String captionId;
    private String title;
    private String desc;
    /**
     * Only the last event-listeners child read is kept, because each one replaces this field.
     */
    private EventListenersParser eventListeners;
    /**
     * Glue points and text children keep document order, and writeXml emits them in that same
     * order.
     */
    private GenericList<GluePointElement> gluePoints;
    /**
     * Each entry pairs the name "p" or "list" with its parsed object. writeXml looks that name up
     * to pick the cast and the element name to write.
     */
    private GenericList<NamedChoice> textElements;
    /**
     * These delegates only return fixed identifier strings. The text-element creator is the only
     * one that also does work, by forwarding to createChild.
     */
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;
    private GluePointElement.GluePointAddDelegate addGluePointDelegate;
    private GluePointElement.GluePointAppendDelegate appendGluePointDelegate;
    private NamedChoice.CreatorDelegate addTextElementsDelegate;
    /**
     * One table serves both lookups: indexes 0-5 are child element local names and 6-26 are
     * qualified attribute names. readXml, readAttributes, writeXml and createChild all switch on
     * these numbers, so reordering the names would break every switch.
     */
    private final static NameTable attributeNames;


    /**
     * Reads the attributes first and returns at once for a self-closing element. Otherwise it
     * walks the children until the end tag whose local name matches the start name.
     */
    @Override
    protected void readXml(XmlReader reader)
    {
        // The start name is captured before reading on, because the loop stops only at an end
        // element (node type 15) with this same local name.
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // Reads child nodes until the end element of the start element.
        for (boolean readInContent = false;
             ((readInContent && !reader.isEof()) || reader.read())
                 && (reader.getNodeType() != 15 || !StringUtils.areEqual(reader.getLocalName(), startName)); )
        {
            // skip() already leaves the reader on the next node. Setting readInContent makes the
            // loop test that node without calling read() again, and stop if the end of file was
            // reached.
            readInContent = false;
            switch (reader.getNodeType())
            {
                // Only element nodes are dispatched. Text, whitespace and other node types match
                // no case and are passed over by the next read().
                case 1:  // element node
                    switch (attributeNames.getIndex(reader.getLocalName()))
                    {
                        case 0:
                            // The text content is read first. Unless the element is empty, reading
                            // then continues, appending further text until an end-element node
                            // (type 15) is reached, so content split across nodes ends up as one
                            // string.
                            title = reader.readString();
                            if (reader.isEmptyElement())
                            {
                                break;
                            }
                            while (reader.getNodeType() != 15)  // until the end element
                            {
                                reader.read();
                                title = StringUtils.concat(title, reader.readString());
                            }
                            break;
                        case 1:
                            // This uses the same text-accumulation scheme as title, applied to the
                            // desc child.
                            desc = reader.readString();
                            if (reader.isEmptyElement())
                            {
                                break;
                            }
                            while (reader.getNodeType() != 15)  // until the end element
                            {
                                reader.read();
                                desc = StringUtils.concat(desc, reader.readString());
                            }
                            break;
                        case 2:
                            // A later event-listeners child replaces an earlier one rather than
                            // merging with it.
                            eventListeners = new EventListenersParser(reader);
                            break;
                        case 3:
                            GluePointElement gluePoint = new GluePointElement(reader);
                            gluePoints.addItem(gluePoint);
                            break;
                        case 4:
                            // Paragraph and list children are stored together with their element
                            // names, so writeXml can restore both the type and the tag.
                            ParagraphElement paragraph = new ParagraphElement(reader);
                            textElements.addItem(new NamedChoice("p", paragraph));
                            break;
                        case 5:
                            ListElement list = new ListElement(reader);
                            textElements.addItem(new NamedChoice("list", list));
                            break;
                        default:
                            // Unknown children are skipped whole, including their subtree, so
                            // their nested end tags cannot end the loop early.
                            readInContent = true;
                            reader.skip();
                            break;
                    }
                    break;
            }
        }
    }


    /**
     * Each attribute is matched first by its name as written, and only if that fails by the name
     * returned from resolveQualifiedName; an attribute matching neither is ignored. For example,
     * "svg:x1" hits index 6 in the first lookup and sets x1 without a second lookup.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are never stored as element data.
            if ("xmlns".equals(reader.getPrefix()))  // Special namespace.
            {
                continue;
            }

            boolean resolved = true;
            switch (attributeNames.getIndex(reader.getName()))
            {
                case 6:
                    x1 = reader.getValue();
                    break;
                case 7:
                    y1 = reader.getValue();
                    break;
                case 8:
                    x2 = reader.getValue();
                    break;
                case 9:
                    y2 = reader.getValue();
                    break;
                case 10:
                    // Masking keeps the parsed 32-bit value unsigned, so a value with the top bit
                    // set becomes a positive long. An explicit 4294967295 equals the absent marker
                    // and is therefore not written back.
                    zIndex = XmlConvert.parseUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 11:
                    id = reader.getValue();
                    break;
                case 12:
                    layer = reader.getValue();
                    break;
                case 13:
                    styleName = reader.getValue();
                    break;
                case 14:
                    classNames = reader.getValue();
                    break;
                case 15:
                    presentationStyleName = reader.getValue();
                    break;
                case 16:
                    presentationClassNames = reader.getValue();
                    break;
                case 17:
                    transform = reader.getValue();
                    break;
                case 18:
                    name = reader.getValue();
                    break;
                case 19:
                    endCellAddress = reader.getValue();
                    break;
                case 20:
                    endX = reader.getValue();
                    break;
                case 21:
                    endY = reader.getValue();
                    break;
                case 22:
                    // The inherited parseBooleanValue result is stored as is. writeXml treats -1
                    // as absent and 1 as true.
                    tableBackground = parseBooleanValue(reader.getValue());
                    break;
                case 23:
                    anchorType = AnchorType2.parse(reader.getValue());
                    break;
                case 24:
                    anchorPageNumber = XmlConvert.parseUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 25:
                    textStyleName = reader.getValue();
                    break;
                case 26:
                    captionId = reader.getValue();
                    break;
                default:
                    resolved = false;
                    break;
            }

            if (resolved)
            {
                continue;
            }

            // This is the fallback lookup. It has no default branch, so an attribute still
            // unmatched is dropped silently.
            switch (attributeNames.getIndex(resolveQualifiedName(reader)))
            {
                case 6:
                    x1 = reader.getValue();
                    break;
                case 7:
                    y1 = reader.getValue();
                    break;
                case 8:
                    x2 = reader.getValue();
                    break;
                case 9:
                    y2 = reader.getValue();
                    break;
                case 10:
                    zIndex = XmlConvert.parseUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 11:
                    id = reader.getValue();
                    break;
                case 12:
                    layer = reader.getValue();
                    break;
                case 13:
                    styleName = reader.getValue();
                    break;
                case 14:
                    classNames = reader.getValue();
                    break;
                case 15:
                    presentationStyleName = reader.getValue();
                    break;
                case 16:
                    presentationClassNames = reader.getValue();
                    break;
                case 17:
                    transform = reader.getValue();
                    break;
                case 18:
                    name = reader.getValue();
                    break;
                case 19:
                    endCellAddress = reader.getValue();
                    break;
                case 20:
                    endX = reader.getValue();
                    break;
                case 21:
                    endY = reader.getValue();
                    break;
                case 22:
                    tableBackground = parseBooleanValue(reader.getValue());
                    break;
                case 23:
                    anchorType = AnchorType2.parse(reader.getValue());
                    break;
                case 24:
                    anchorPageNumber = XmlConvert.parseUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 25:
                    textStyleName = reader.getValue();
                    break;
                case 26:
                    captionId = reader.getValue();
                    break;
            }
        }

        // This returns the reader from the last attribute to the element itself, so the caller's
        // isEmptyElement check and the reads that follow apply to the element.
        reader.moveToElement();
    }


    /**
     * Builds the element from the reader's current element through the inherited readFrom.
     */
    public MeasureElement(XmlReader reader)
    {
        readFrom(reader);
    }


    /**
     * Creates an empty element through the inherited resetState, for building content in code.
     */
    public MeasureElement()
    {
        resetState();
    }


    /**
     * Sets the markers that writeXml tests to decide whether to emit optional attributes. The
     * lists must exist before readXml or createChild add to them.
     */
    @Override
    protected void initDefaults()
    {
        zIndex = 4294967295L;
        tableBackground = -1;
        anchorType = 0;
        anchorPageNumber = 4294967295L;
        gluePoints = new GenericList<GluePointElement>();
        textElements = new GenericList<NamedChoice>();
    }


    /**
     * The identifier strings are returned verbatim and not interpreted in this class.
     */
    @Override
    protected void initDelegates()
    {
        addEventListenersDelegate =
            new EventListenersParser.ListenerAddDelegate()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_MeasureElementData.AddEventListenersInternal()";
                }
            };
        setEventListenersDelegate =
            new EventListenersParser.ListenerSetDelegate()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_MeasureElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
                }
            };
        addGluePointDelegate =
            new GluePointElement.GluePointAddDelegate()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_MeasureElementData.AddGluePointInternal()";
                }
            };
        appendGluePointDelegate =
            new GluePointElement.GluePointAppendDelegate()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_MeasureElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
                }
            };
        addTextElementsDelegate =
            new NamedChoice.CreatorDelegate()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_MeasureElementData.AddTextElementsInternal(System.String)";
                }


                // Returns the new child already appended to textElements, so the caller fills that
                // instance in place.
                @Override
                public NamedChoice createPosition(String elementName)
                {
                    return createChild(elementName);
                }
            };
    }


    @Override
    protected void completeInit()
    {
    }


    /**
     * Attributes are all written before any child element, because content cannot follow once the
     * start tag's attributes are done.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // The four coordinates are written without a presence test, unlike the optional attributes
        // below.
        writer.writeAttributeString("svg:x1", x1);
        writer.writeAttributeString("svg:y1", y1);
        writer.writeAttributeString("svg:x2", x2);
        writer.writeAttributeString("svg:y2", y2);
        // The mask compares the stored value as unsigned 32-bit: only the 4294967295 marker set by
        // initDefaults, or parsed from that exact text, is skipped.
        if ((zIndex & 0xffffffffL) != 4294967295L)
        {
            writer.writeAttributeString("draw:z-index", XmlConvert.formatUInt32(zIndex));
        }

        if (id != null)
        {
            writer.writeAttributeString("draw:id", id);
        }

        if (layer != null)
        {
            writer.writeAttributeString("draw:layer", layer);
        }

        if (styleName != null)
        {
            writer.writeAttributeString("draw:style-name", styleName);
        }

        if (classNames != null)
        {
            writer.writeAttributeString("draw:class-names", classNames);
        }

        if (presentationStyleName != null)
        {
            writer.writeAttributeString("presentation:style-name", presentationStyleName);
        }

        if (presentationClassNames != null)
        {
            writer.writeAttributeString("presentation:class-names", presentationClassNames);
        }

        if (transform != null)
        {
            writer.writeAttributeString("draw:transform", transform);
        }

        if (name != null)
        {
            writer.writeAttributeString("draw:name", name);
        }

        if (endCellAddress != null)
        {
            writer.writeAttributeString("table:end-cell-address", endCellAddress);
        }

        if (endX != null)
        {
            writer.writeAttributeString("table:end-x", endX);
        }

        if (endY != null)
        {
            writer.writeAttributeString("table:end-y", endY);
        }

        if (tableBackground != -1)
        {
            writer.writeAttributeString("table:table-background", tableBackground == 1 ? "true" : "false");
        }

        if (anchorType != 0)
        {
            writer.writeAttributeString("text:anchor-type", AnchorType2.format(anchorType));
        }

        if ((anchorPageNumber & 0xffffffffL) != 4294967295L)
        {
            writer.writeAttributeString("text:anchor-page-number", XmlConvert.formatUInt32(anchorPageNumber));
        }

        if (textStyleName != null)
        {
            writer.writeAttributeString("draw:text-style-name", textStyleName);
        }

        if (captionId != null)
        {
            writer.writeAttributeString("draw:caption-id", captionId);
        }

        // Title and desc go through the inherited writeText in the svg namespace, and only when
        // present.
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

        // Each glue point writes itself as draw:glue-point in stored order.
        Iterator glueIterator = gluePoints.getIterator();
        try
        {
            while (glueIterator.hasNext())
            {
                ((GluePointElement)glueIterator.next()).writeXml("draw", writer, "glue-point");
            }
        }
        finally
        {
            // The finally block disposes the iterator even if a child's writeXml throws, and only
            // when the iterator implements Disposable.
            if (TypeHelper.isInstance(glueIterator, Disposable.class))
            {
                ((Disposable)glueIterator).dispose();
            }
        }

        Iterator elementIterator = textElements.getIterator();
        try
        {
            while (elementIterator.hasNext())
            {
                NamedChoice element = (NamedChoice)elementIterator.next();
                // The stored name selects the cast: "p" maps to 4 (ParagraphElement) and "list" to
                // 5 (ListElement). Any other name writes nothing.
                switch (attributeNames.getIndex(element.getName()))
                {
                    case 4:
                        ((ParagraphElement)element.getValue()).writeXml("text", writer, element.getName());
                        break;
                    case 5:
                        ((ListElement)element.getValue()).writeXml("text", writer, element.getName());
                        break;
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstance(elementIterator, Disposable.class))
            {
                ((Disposable)elementIterator).dispose();
            }
        }

        writer.writeEndElement();
    }


    /**
     * Builds an empty paragraph or list child for the given local name, appends it to
     * textElements, and returns it.
     */
    private NamedChoice createChild(String elementName)
    {
        NamedChoice element;
        switch (attributeNames.getIndex(elementName))
        {
            case 4:
                element = new NamedChoice("p", new ParagraphElement());
                break;
            case 5:
                element = new NamedChoice("list", new ListElement());
                break;
            default:
                // Any name other than "p" or "list" is rejected, and textElements is left
                // unchanged.
                throw new BaseException(StringUtils.concatAll("Wrong element: ", elementName));
        }
        textElements.addItem(element);
        return element;
    }


    static
    {
        // Child element names come first so that the indexes used in readXml and createChild stay
        // 0-5.
        attributeNames =
            new NameTable("title", "desc", "event-listeners", "glue-point", "p", "list", "svg:x1", "svg:y1", "svg:x2", "svg:y2", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");
    }
}
