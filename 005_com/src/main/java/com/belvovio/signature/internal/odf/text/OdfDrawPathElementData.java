/*
 * Holds the attributes and child elements of a drawing path element, and moves them between an
 * XmlReader and an XmlWriter. readXml first passes the attributes to readAttributes, which stores
 * each recognised one as a raw string or a parsed number. It then walks the child nodes,
 * collecting title and desc text, one event-listener parser, glue points and an ordered list of p
 * and list blocks. writeXml emits the same data back in a fixed order: attributes first, leaving
 * out those still at their unset value, then the child elements. A single static name table
 * supplies the index used by every switch, so the case numbers must stay aligned with the table
 * order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.vendor.lib.slides.impl.util.NameTable;
import com.belvovio.signature.internal.vendor.lib.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.vendor.lib.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.vendor.lib.slides.ms.System.Disposable;
import com.belvovio.signature.internal.vendor.lib.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.lib.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.vendor.lib.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.lib.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

/**
 * The reader constructor fills the instance through ElementBase.readFrom, while the no-argument
 * constructor starts from resetState.
 */
public class OdfDrawPathElementData extends ElementBase
{
    /**
     * Raw svg:d string, kept unparsed. writeXml writes it without a null check, unlike most other
     * attributes.
     */
    private String pathData;

    /**
     * x, y, width and height are kept exactly as read, with no number or unit parsing. A null
     * value means the attribute was absent, and writeXml then leaves it out.
     */
    private String x;

    private String y;

    private String width;

    private String height;

    private String viewBox;

    /**
     * Unsigned 32-bit value held in a long. 4294967295, set in setDefaults, marks it as not set.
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
     * Three-state flag: -1 (the byte 0xff) means unset and is not written, 1 is written as true,
     * and any other value is written as false.
     */
    private byte tableBackground;

    /**
     * Code returned by AnchorType2.parse. 0 stands for None and is skipped on write.
     */
    private int anchorType;

    /**
     * Uses the same unsigned encoding and 4294967295 not-set marker as zIndex.
     */
    private long anchorPageNumber;

    private String textStyleName;

    private String captionId;

    private String title;

    private String desc;

    /**
     * Holds a single parser, so a second event-listeners child replaces the first one.
     */
    private EventListenersParser eventListeners;

    /**
     * Created in setDefaults. Each glue-point child appends one entry, and the entries are written
     * back in the same order.
     */
    private GenericList<GluePointElement> gluePoints;
    
    
    /**
     * Keeps p and list children interleaved in document order, each tagged with its element name
     * so writeXml can choose the right cast and tag.
     */
    private GenericList<NamedChoice> textElements;

    /// <summary>
    /// AddEventListeners delegate.
    /// </summary>
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;

    /// <summary>
    /// SetEventListeners delegate.
    /// </summary>
    private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;

    /// <summary>
    /// Add gluePoint delegate.
    /// </summary>
    private GluePointElement.GluePointAddDelegate addGluePointDelegate;

    /// <summary>
    /// Append gluePoint delegate.
    /// </summary>
    private GluePointElement.GluePointAppendDelegate appendGluePointDelegate;

    /// <summary>
    /// AddTextElement delegate.
    /// </summary>
    private NamedChoice.CreatorDelegate addTextElementDelegate;

    /// <summary>
    /// The element and attribute names table.
    /// </summary>
    private final static NameTable attributeNames = new NameTable("title", "desc", "event-listeners", "glue-point", 
        "p", "list", "svg:d", "svg:x", "svg:y", "svg:width", "svg:height", "svg:viewBox", "draw:z-index", "draw:id", 
        "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", 
        "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", 
        "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");

    /// <summary>
    /// Reads the object members from xml.
    /// </summary>
    /// <param name="reader">The reader.</param>
    @Override
    protected void readXml(final XmlReader reader) {
        // Get the object root name.
        String objectName = reader.getLocalName();

        // Read the object attributes.
        readAttributes(reader);

        // Check for empty root element.
        if (reader.isEmptyElement())
            return;

        // Set after reader.skip(), which already leaves the reader on the node after the skipped
        // element. The loop then tests that node instead of calling read(), which would step past
        // a sibling.
        boolean nextSkipped = false;

        // Stop at the end tag of the current object.
        while ((nextSkipped && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), objectName)))
        {
            nextSkipped = false;

            // Only nodes of type 1 are dispatched. Other node types between children fall through
            // and are passed over by the next read().
            if (reader.getNodeType() == 1)
            {
                    // Children are matched by local name, so any prefix is accepted. Indices 0 to
                    // 5 are the element entries of the name table, and any other name goes to
                    // default and is skipped as a whole.
                    switch (attributeNames.getIndex(reader.getLocalName()))
                    {
                        case 0: // title
                            // readString returns the text content of the title.
                            title = reader.readString();

                            // Check for the empty element.
                            // If an element is not empty, then read the end of the element.
                            if (reader.isEmptyElement())
                                break;

                            // Read the end tag.
                            while (reader.getNodeType() != 15)
                            {
                                // For a non-empty title, the loop keeps reading and appending the
                                // string content of the following nodes until the reader sits on a
                                // node of type 15, so text split across several nodes ends up
                                // joined in title.
                                reader.read();
                                title = StringUtils.concat(title, reader.readString());
                            }

                break;

                        case 1: // desc
                            // Read in the same way as title: the initial text, then any further
                            // string content until a node of type 15.
                            desc = reader.readString();

                            // Check the empty element.
                            // If an element is not empty, then read the end of the element.
                            if (reader.isEmptyElement())
                                break;

                            // Read the end tag.
                            while (reader.getNodeType() != 15)
                            {
                                reader.read();
                                desc = StringUtils.concat(desc, reader.readString());
                            }

                break;

                        case 2: // event-listeners
                        {
                                // The EventListenersParser constructor consumes the
                                // event-listeners subtree from the same reader.
                                eventListeners = new EventListenersParser(reader);
                        }

                break;

                        case 3: // glue-point
                        {
                                // The GluePointElement constructor reads its own subtree, leaving
                                // the reader for the next loop test.
                                final GluePointElement value = (GluePointElement) new GluePointElement(reader);

                                // Requires gluePoints to exist. The list is created only in
                                // setDefaults, and a null list would throw a NullPointerException
                                // here.
                                gluePoints.addItem(value);
                        }

                break;

                        case 4: // p
                        {
                                final OdfTextContentParser value = (OdfTextContentParser) new OdfTextContentParser(reader);
                                // Tagged "p" so that writeXml finds index 4 again and casts the
                                // value back to OdfTextContentParser.
                                textElements.addItem(new NamedChoice("p", value));
                        }

                break;

                        case 5: // list
                        {
                                final ListElement value = (ListElement) new ListElement(reader);
                                // Tagged "list" so that writeXml maps it to index 5 and
                                // ListElement.
                                textElements.addItem(new NamedChoice("list", value));
                        }

                break;

                        default:
                            // Unknown child elements are dropped whole, including all their
                            // descendants.
                            reader.skip();
                            nextSkipped = true;
                        break;
                    }
            }
        }
    }

    /// <summary>
    /// Reads the attributes from xml.
    /// </summary>
    /// <param name="reader">The reader.</param>
    private void readAttributes(final XmlReader reader) {
        // Visits every attribute of the current element once.
        while (reader.moveToNextAttribute())
        {
            // If current attribute is namespace definition, then ignore it.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Becomes false when the first lookup finds no attribute case, which triggers the
            // retry below.
            boolean isAttribute = true;

                // The first lookup uses the name exactly as written, such as "svg:d". It hits only
                // when the document uses the same prefixes as the name table.
                switch (attributeNames.getIndex(reader.getName()))
                {
                    case 6: // svg:d
                        pathData = reader.getValue();
                        break;
                    case 7: // svg:x
                        x = reader.getValue();
                        break;
                    case 8: // svg:y
                        y = reader.getValue();
                        break;
                    case 9: // svg:width
                        width = reader.getValue();
                        break;
                    case 10: // svg:height
                        height = reader.getValue();
                        break;
                    case 11: // svg:viewBox
                        viewBox = reader.getValue();
                        break;
                    case 12: // draw:z-index
                        // The mask keeps the low 32 bits as a non-negative long. An explicit value
                        // of 4294967295 therefore equals the default and is later omitted on
                        // write.
                        zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    case 13: // draw:id
                        id = reader.getValue();
                        break;
                    case 14: // draw:layer
                        layer = reader.getValue();
                        break;
                    case 15: // draw:style-name
                        styleName = reader.getValue();
                        break;
                    case 16: // draw:class-names
                        classNames = reader.getValue();
                        break;
                    case 17: // presentation:style-name
                        presentationStyleName = reader.getValue();
                        break;
                    case 18: // presentation:class-names
                        presentationClassNames = reader.getValue();
                        break;
                    case 19: // draw:transform
                        transform = reader.getValue();
                        break;
                    case 20: // draw:name
                        name = reader.getValue();
                        break;
                    case 21: // table:end-cell-address
                        endCellAddress = reader.getValue();
                        break;
                    case 22: // table:end-x
                        endX = reader.getValue();
                        break;
                    case 23: // table:end-y
                        endY = reader.getValue();
                        break;
                    case 24: // table:table-background
                        // The result of parseBooleanValue is stored as a byte and later compared
                        // against -1 and 1 in writeXml.
                        tableBackground = parseBooleanValue(reader.getValue());
                        break;
                    case 25: // text:anchor-type
                        // Stored as an int code that AnchorType2.format turns back into text on
                        // write.
                        anchorType = AnchorType2.parse(reader.getValue());
                        break;
                    case 26: // text:anchor-page-number
                        // Same unsigned masking as draw:z-index.
                        anchorPageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    case 27: // draw:text-style-name
                        textStyleName = reader.getValue();
                        break;
                    case 28: // draw:caption-id
                        captionId = reader.getValue();
                        break;
                    default:
                        // Covers unknown names and also the element names at indices 0 to 5. For
                        // example, an attribute named "title" fails here and then matches no case
                        // in the retry either.
                        isAttribute = false;
                        break;
                }

            if (!isAttribute)
            {
                // Retry with the resolved qualified name.
                switch (attributeNames.getIndex(resolveQualifiedName(reader)))
                {
                    case 6: // svg:d
                        pathData = reader.getValue();
                        break;
                    case 7: // svg:x
                        x = reader.getValue();
                        break;
                    case 8: // svg:y
                        y = reader.getValue();
                        break;
                    case 9: // svg:width
                        width = reader.getValue();
                        break;
                    case 10: // svg:height
                        height = reader.getValue();
                        break;
                    case 11: // svg:viewBox
                        viewBox = reader.getValue();
                        break;
                    case 12: // draw:z-index
                        zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    case 13: // draw:id
                        id = reader.getValue();
                        break;
                    case 14: // draw:layer
                        layer = reader.getValue();
                        break;
                    case 15: // draw:style-name
                        styleName = reader.getValue();
                        break;
                    case 16: // draw:class-names
                        classNames = reader.getValue();
                        break;
                    case 17: // presentation:style-name
                        presentationStyleName = reader.getValue();
                        break;
                    case 18: // presentation:class-names
                        presentationClassNames = reader.getValue();
                        break;
                    case 19: // draw:transform
                        transform = reader.getValue();
                        break;
                    case 20: // draw:name
                        name = reader.getValue();
                        break;
                    case 21: // table:end-cell-address
                        endCellAddress = reader.getValue();
                        break;
                    case 22: // table:end-x
                        endX = reader.getValue();
                        break;
                    case 23: // table:end-y
                        endY = reader.getValue();
                        break;
                    case 24: // table:table-background
                        tableBackground = parseBooleanValue(reader.getValue());
                        break;
                    case 25: // text:anchor-type
                        anchorType = AnchorType2.parse(reader.getValue());
                        break;
                    case 26: // text:anchor-page-number
                        anchorPageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    case 27: // draw:text-style-name
                        textStyleName = reader.getValue();
                        break;
                    case 28: // draw:caption-id
                        captionId = reader.getValue();
                        break;
                }
            }
        }

        // Moves the reader from its last attribute back to the element. readXml's isEmptyElement
        // check and child loop must start from the element node.
        reader.moveToElement();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="OdfDrawPathElementData"/> class.
    /// </summary>
    /// <param name="reader">The reader.</param>
    public OdfDrawPathElementData(final XmlReader reader) {
        super();
        // Parsing happens inside the constructor, so the instance is already filled when
        // construction returns.
        readFrom(reader);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="OdfDrawPathElementData"/> class.
    /// </summary>
    public OdfDrawPathElementData()
    {
        resetState();
    }

    /// <summary>
    /// Sets the default values.
    /// </summary>
    @Override
    protected void setDefaults()
    {
        // 4294967295 is the largest unsigned 32-bit value. It acts as the not-set marker that
        // writeXml tests for.
        zIndex = 4294967295L;
        // Casting 0xff to byte yields -1, the value writeXml treats as unset.
        tableBackground = (byte)0xff;
        anchorType = 0; // None
        anchorPageNumber = 4294967295L;
        // Both lists are created here. Parsing and createTextElement append to them without
        // checking for null.
        gluePoints = new GenericList<GluePointElement>();
        textElements = new GenericList<NamedChoice>();
    }

    /// <summary>
    /// Initializes delegates.
    /// </summary>
    @Override
    protected void initDelegates()
    {
        // Each delegate reports only a fixed identifier string through getDelegateId.
        addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PathElementData.AddEventListenersInternal()"; }
        };
        setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PathElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)"; }
        };
        addGluePointDelegate = new GluePointElement.GluePointAddDelegate() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PathElementData.AddGluePointInternal()"; }
        };
        appendGluePointDelegate = new GluePointElement.GluePointAppendDelegate() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PathElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)"; }
        };
        addTextElementDelegate = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PathElementData.AddTextElementsInternal(System.String)"; }
            // Forwards to createTextElement, so a holder of this delegate can append a new empty p
            // or list to this object.
            @Override
            public NamedChoice createPosition(String elementName) { return createTextElement(elementName); }
        };
    }

    
    /// <summary>
    /// Initializes further members; nothing to do here.
    /// </summary>
    @Override
    protected void initMembers()
    {
    }
    
    /// <summary>
    /// Writes the object to the xml.
    /// </summary>
    /// <param name="prefix">The element prefix.</param>
    /// <param name="writer">The writer.</param>
    /// <param name="localName">The root element name.</param>
    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String localName) {
        // Write root start tag.
        writer.writeStartElement(prefix, localName, null);

        // Write attributes.
        writer.writeAttributeString("svg:d", pathData);
        // The optional string attributes from here on are written only when non-null, while svg:d
        // above and svg:viewBox below are written unconditionally.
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

        writer.writeAttributeString("svg:viewBox", viewBox);

        // Emits z-index only when it differs from the 4294967295 marker. For example, zIndex 3
        // writes "3", while the default writes nothing.
        if ((zIndex & 0xffffffffL) != 4294967295L)
        {
            writer.writeAttributeString("draw:z-index", XmlConvert.toString(zIndex));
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

        // -1 is the unset value from setDefaults. Any value that was read or set explicitly is
        // written.
        if (tableBackground != -1)
        {
            // Only 1 maps to "true". Every other non-negative-one value is written as "false".
            writer.writeAttributeString("table:table-background", tableBackground == 1 ? "true" : "false");
        }

        // 0 (None) is the default and is not written.
        if (anchorType != 0)
        {
            writer.writeAttributeString("text:anchor-type", AnchorType2.format(anchorType));
        }

        // Same not-set test as z-index.
        if ((anchorPageNumber & 0xffffffffL) != 4294967295L)
        {
            writer.writeAttributeString("text:anchor-page-number", XmlConvert.toString(anchorPageNumber));
        }

        if (textStyleName != null)
        {
            writer.writeAttributeString("draw:text-style-name", textStyleName);
        }

        if (captionId != null)
        {
            writer.writeAttributeString("draw:caption-id", captionId);
        }

        // Write elements.
        if (title != null)
        {
            // Child elements come after all attributes, because an XmlWriter cannot add attributes
            // once element content has started. title and desc are written under the svg prefix.
            writeText("svg", writer, "title", title, false);
        }

        if (desc != null)
        {
            writeText("svg", writer, "desc", desc, false);
        }

        if (eventListeners != null)
        {
            // Written under the office prefix, regardless of the prefix it was read with.
            eventListeners.writeXml("office", writer, "event-listeners");
        }

        // Write collection element.
        {
            // Glue points go out under the draw prefix, in insertion order, before any text
            // elements.
            Iterator<GluePointElement> enumerator = gluePoints.iterator();

            try
            {
                while (enumerator.hasNext())
                {
                    (enumerator.next()).writeXml("draw", writer, "glue-point");
                }
            }
            finally
            {
                // The iterator is disposed only when it implements Disposable, and the finally
                // block does this even when a write throws.
                if (TypeHelper.isInstanceOf(enumerator, Disposable.class))
                    ((Disposable)enumerator).dispose();
            }
        }
      // Write any group elements
      {
        // p and list blocks are written in their stored order, which keeps the interleaving read
        // from the document.
        Iterator<NamedChoice> enumerator = textElements.iterator();
        try {
          while (enumerator.hasNext()) {
            NamedChoice choice = (NamedChoice) enumerator.next();
            // The stored name is looked up again in the name table. Index 4 or 5 selects the cast,
            // and both are written under the text prefix.
            switch(attributeNames.getIndex(choice.getName())) {
            case 4:
              (((OdfTextContentParser)choice.getValue()))
                  .writeXml("text", writer, choice.getName());
              break;
            case 5:
              (((ListElement)choice.getValue()))
                  .writeXml("text", writer, choice.getName());
              break;
            // A choice with any other name produces no output.
            default:
              break;
            }
          }
        } finally {
          // Same conditional disposal as for the glue-point iterator.
          if (TypeHelper.isInstanceOf(enumerator, Disposable.class)) {
            ((Disposable)enumerator).dispose();
          }
        }
      }

        // Write root end tag.
        writer.writeEndElement();
    }

    /// <summary>
    /// Creates a text element by name and adds it to the list.
    /// </summary>
    /// <param name="elementName">The element name.</param>
    private NamedChoice createTextElement(String elementName)
    {
        NamedChoice value;
        // Accepts only "p" (index 4) or "list" (index 5). Any other name, including attribute
        // names from the same table, fails.
        switch (attributeNames.getIndex(elementName))
        {
            case 4: // p
                value = new NamedChoice("p", new OdfTextContentParser());
            break;
            case 5: // list
                value = new NamedChoice("list", new ListElement());
            break;

            default:
                // Throws before anything is added, so the list is unchanged on failure.
                throw new BaseException(StringUtils.concatAll("Wrong element: ", elementName));
        }

        // The new empty element is appended at the end, so it is written after every existing p
        // and list block.
        textElements.addItem(value);

        return value;
    }

    /// <summary>
    /// Gets the pathData.
    /// </summary>
    /// <value>The pathData.</value>
    public final String getPathData()
    {
        // Returns the raw svg:d string, or null when the attribute was absent and nothing set it.
        return this.pathData;
    }

    /// <summary>
    /// Gets the x.
    /// </summary>
    /// <value>The x.</value>
    public final String getX()
    {
        // Returned as the attribute text, not as a number.
        return this.x;
    }

    /// <summary>
    /// Gets the y.
    /// </summary>
    /// <value>The y.</value>
    public final String getY()
    {
        // Returned as the attribute text, not as a number.
        return this.y;
    }

    /// <summary>
    /// Gets the width.
    /// </summary>
    /// <value>The width.</value>
    public final String getWidth()
    {
        // Null when svg:width was absent.
        return this.width;
    }

    /// <summary>
    /// Gets the height.
    /// </summary>
    /// <value>The height.</value>
    public final String getHeight()
    {
        // Null when svg:height was absent.
        return this.height;
    }

    /// <summary>
    /// Gets the viewBox.
    /// </summary>
    /// <value>The viewBox.</value>
    public final String getViewBox()
    {
        // Raw svg:viewBox string, not split into its numbers.
        return this.viewBox;
    }

    /// <summary>
    /// Gets the id.
    /// </summary>
    /// <value>The id.</value>
    public final String getId()
    {
        // Null when draw:id was absent.
        return this.id;
    }

    /// <summary>
    /// Gets the styleName.
    /// </summary>
    /// <value>The styleName.</value>
    public final String getStyleName()
    {
        // Returns draw:style-name, not presentation:style-name, which is stored in a separate
        // field.
        return this.styleName;
    }

}
