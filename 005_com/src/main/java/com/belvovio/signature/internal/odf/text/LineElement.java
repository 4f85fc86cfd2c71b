/*
 * Holds the attributes and child content of a line shape read from an ODF drawing XML element, and
 * writes them back out as the same kind of element. readXml takes the attributes first through
 * readAttributes, then walks the child nodes: title and desc text, event listeners, glue points
 * and the "p"/"list" text children, skipping any other element. One shared name table maps both
 * child local names and attribute names to the case numbers used by the readers and by writeXml.
 * Numeric and flag fields keep all-ones or zero markers from resetFields, and writeXml leaves out
 * any attribute still holding its marker or null.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.ported.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.ported.shared.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.ported.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.ported.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.ported.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.ported.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.ported.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.ported.shared.ms.System.Xml.XmlWriter;

public class LineElement extends ShapeElementBase {

    //region Member Fields

    private String x1;

    private String y1;

    private String x2;

    private String y2;

    /**
     * Holds the all-ones marker 0xFFFFFFFF from resetFields until draw:z-index is read; writeXml
     * emits the attribute only when the low 32 bits differ from that marker.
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
     * Starts as (byte) 0xFFFFFFFF, which is -1, and writeXml omits table:table-background while it
     * stays -1; a value of 1 is written as "true" and any other value as "false".
     */
    private byte tableBackground;

    /**
     * Zero is the unset value: writeXml writes text:anchor-type only when this is non-zero,
     * through AnchorType2.format.
     */
    private int anchorType;

    /**
     * Uses the same all-ones unset marker as zIndex, so text:anchor-page-number is written only
     * after a value has been read or set.
     */
    private long anchorPageNumber;

    private String textStyleName;

    private String captionId;

    private String title;

    private String desc;

    /**
     * Stays null unless an event-listeners child is read, and writeXml emits the
     * office:event-listeners child only when it is non-null.
     */
    private EventListenersParser eventListeners;

    /**
     * Glue points in document order; readXml appends one per glue-point child and writeXml writes
     * them back in the same order.
     */
    private GenericList<GluePointElement> gluePoints;

    /**
     * Mixed "p" and "list" children kept in one list so their relative order survives a read and
     * write; each entry's name decides the cast used when writing.
     */
    private GenericList<NamedChoice> textElements;

    //endregion

    //region Delegate Fields
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;

    private GluePointElement.GluePointAddDelegate addGluePointDelegate;
    private GluePointElement.GluePointAppendDelegate appendGluePointDelegate;

    /**
     * Its createPosition goes to createTextElement, so a text child created through this delegate
     * is also appended to textElements.
     */
    private NamedChoice.CreatorDelegate addTextElementDelegate;
    //endregion

    private static final NameTable ATTRIBUTE_NAMES = new NameTable(new String[] {
    		"title",
    		"desc",
    		"event-listeners",
    		"glue-point",
    		"p",
    		"list",
    		"svg:x1",
    		"svg:y1",
    		"svg:x2",
    		"svg:y2",
    		"draw:z-index",
    		"draw:id",
    		"draw:layer",
    		"draw:style-name",
    		"draw:class-names",
    		"presentation:style-name",
    		"presentation:class-names",
    		"draw:transform",
    		"draw:name",
    		"table:end-cell-address",
    		"table:end-x",
    		"table:end-y",
    		"table:table-background",
    		"text:anchor-type",
    		"text:anchor-page-number",
    		"draw:text-style-name",
    		"draw:caption-id"  	  		
    });


    //region Constructors

    public LineElement(XmlReader reader) {
        // readXml uses the reader's current local name as the element to close on, so the reader
        // must be positioned on the line element itself.
        readFrom(reader);
    }

    public LineElement() {
        resetState();
    }
    
    //endregion

    //region resetFields, initDelegates, initDependencyFields methods

    @Override
    protected void resetFields() {
        // 0xFFFFFFFFL is the unset marker that writeXml checks for, so a new or reset element
        // writes no draw:z-index.
        this.zIndex = 0xFFFFFFFFL;
        this.tableBackground = (byte) 0xFFFFFFFF;
        this.anchorType = 0;
        this.anchorPageNumber = 0xFFFFFFFFL;
        // Fresh lists are needed because readXml and createTextElement only append to them and
        // never create them.
        this.gluePoints = new GenericList<GluePointElement>();
        this.textElements = new GenericList<NamedChoice>();
    }

   

    @Override
    protected void initDelegates() {
        // Every delegate here returns a fixed identifier string from getDelegateId, and only the
        // text-element delegate adds any behaviour of its own.
        this.addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LineElementData.AddEventListenersInternal()";
			}			
        };
        this.setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LineElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
		
		this.addGluePointDelegate = new GluePointElement.GluePointAddDelegate() {		
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LineElementData.AddGluePointInternal()";
			}
		};
		
		this.appendGluePointDelegate = new GluePointElement.GluePointAppendDelegate() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LineElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
			}			
		};
		
		// The one delegate that does work: createPosition passes the requested child name to
		// createTextElement and returns the choice that was appended.
		this.addTextElementDelegate = new NamedChoice.CreatorDelegate() {
			
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LineElementData.AddTextElementsInternal(System.String)";
			}

			@Override
			public NamedChoice createPosition(String name) {
				return createTextElement(name);
			}			
		};
    }

	
    @Override
    protected void initDependencyFields() {
    }

    //endregion

    //region Reader
    @Override
    protected void readXml(XmlReader reader) {
        // The name is read before readAttributes moves the reader through attributes, and it is
        // later matched against end tags to find where this element closes.
        String name = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no children and no end tag, so reading on would consume the
        // following sibling's nodes.
        if (reader.isEmptyElement())
            return;

        // Set after reader.skip(), which already leaves the reader on the next node; without it
        // the loop would call read() again and lose that node.
        boolean continueRead = false;
        // node type 15 is an end element, 1 is an element; a skipped element already moved the reader on
        while (((continueRead && !reader.isEOF()) || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), name))) {
            continueRead = false;

            if (reader.getNodeType() == 1) {
                // Cases 0 to 5 of ATTRIBUTE_NAMES are the child element names, so reordering the
                // table changes which branch each child takes.
                switch (LineElement.ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 0: // title
                        // Reads the text of the title; if other nodes split the text, the loop
                        // below keeps reading and appending until it reaches an end element, so
                        // the pieces are joined into one string.
                        this.title = reader.readString();
                        // An empty title element has no end tag, so waiting for node type 15 here
                        // would run into the following nodes.
                        if (reader.isEmptyElement()) continue;
                        while (reader.getNodeType() != 15) {
                            reader.read();
                            this.title = StringUtils.concat(this.title, reader.readString());
                        }
                        continue;
                    case 1: // desc
                        this.desc = reader.readString();
                        if (reader.isEmptyElement()) continue;
                        while (reader.getNodeType() != 15) {
                            reader.read();
                            this.desc = StringUtils.concat(this.desc, reader.readString());
                        }
                        continue;
                    case 2: // event-listeners
                        // A second event-listeners child replaces the first, since only one parser
                        // is kept.
                        this.eventListeners = new EventListenersParser(reader);
                        continue;
                    case 3: // glue-point
                    {
                        // GluePointElement reads its own subtree from the reader, so the loop
                        // carries on from where that read left the reader.
                        GluePointElement item = new GluePointElement(reader);
                        this.gluePoints.addItem(item);
                        continue;
                    }
                    case 4: // p
                    {
                        OdfTextContentParser item = new OdfTextContentParser(reader);
                        // Wrapped with the name "p" so writeXml can later find case 4 through the
                        // same table and cast back to OdfTextContentParser.
                        this.textElements.addItem(new NamedChoice("p", item));
                        continue;
                    }
                    case 5: // list
                    {
                        ListElement item = new ListElement(reader);
                        this.textElements.addItem(new NamedChoice("list", item));
                        continue;
                    }
                    // Unknown children, including attribute names from the table such as "svg:x1"
                    // used as element names, are skipped together with their whole subtree.
                    default:
                        reader.skip();
                        continueRead = true;
                        continue;
                }
            }
        }
    }

    /**
     * Fills the attribute fields in two passes per attribute: a lookup by the name as the reader
     * reports it, and then, only when that misses, a lookup by the name from resolveQualifiedName.
     * Attributes that miss both lookups are ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no shape data, so they never reach the name lookups.
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean unrecognized = false;
            // Only indices 6 to 26 are attribute cases, so a child element name such as "title"
            // used as an attribute falls to the default and is treated as unrecognized.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 6: // svg:x1
                    this.x1 = reader.getValue();
                    continue;
                case 7: // svg:y1
                    this.y1 = reader.getValue();
                    continue;
                case 8: // svg:x2
                    this.x2 = reader.getValue();
                    continue;
                case 9: // svg:y2
                    this.y2 = reader.getValue();
                    continue;
                case 10: // draw:z-index
                    // The mask keeps only the low 32 bits, so the stored value stays in the
                    // unsigned 32-bit range that writeXml compares with its unset marker.
                    this.zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    continue;
                case 11: // draw:id
                    this.id = reader.getValue();
                    continue;
                case 12: // draw:layer
                    this.layer = reader.getValue();
                    continue;
                case 13: // draw:style-name
                	this.styleName = reader.getValue();
                	continue;
                case 14: // draw:class-names
                    this.classNames = reader.getValue();
                    continue;
                case 15: // presentation:style-name
                    this.presentationStyleName = reader.getValue();
                    continue;
                case 16: // presentation:class-names
                    this.presentationClassNames = reader.getValue();
                    continue;
                case 17: // draw:transform
                    this.transform = reader.getValue();
                    continue;
                case 18: // draw:name
                    this.name = reader.getValue();
                    continue;
                case 19: // table:end-cell-address
                    this.endCellAddress = reader.getValue();
                    continue;
                case 20: // table:end-x
                    this.endX = reader.getValue();
                    continue;
                case 21: // table:end-y
                    this.endY = reader.getValue();
                    continue;
                case 22: // table:table-background
                    // Stored as a byte, where writeXml treats 1 as true and -1 as unset.
                    this.tableBackground = parseBooleanValue(reader.getValue());
                    continue;
                case 23: // text:anchor-type
                    this.anchorType = AnchorType2.parse(reader.getValue());
                    continue;
                case 24: // text:anchor-page-number
                    this.anchorPageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    continue;
                case 25: // draw:text-style-name
                    this.textStyleName = reader.getValue();
                    continue;
                case 26: // draw:caption-id
                    this.captionId = reader.getValue();
                    continue;
                default:
                    unrecognized = true;
                    break;
            }
            if (unrecognized) {
                // The second lookup handles the same attribute indices 6 to 26 as the first, so
                // both switches must be kept in step when an attribute is added.
                switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                    case 6: // svg:x1
                        this.x1 = reader.getValue();
                        continue;
                    case 7: // svg:y1
                        this.y1 = reader.getValue();
                        continue;
                    case 8: // svg:x2
                        this.x2 = reader.getValue();
                        continue;
                    case 9: // svg:y2
                        this.y2 = reader.getValue();
                        continue;
                    case 10: // draw:z-index
                        this.zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        continue;
                    case 11: // draw:id
                        this.id = reader.getValue();
                        continue;
                    case 12: // draw:layer
                        this.layer = reader.getValue();
                        continue;
                    case 13: // draw:style-name
                    	this.styleName = reader.getValue();
                    	continue;
                    case 14: // draw:class-names
                        this.classNames = reader.getValue();
                        continue;
                    case 15: // presentation:style-name
                        this.presentationStyleName = reader.getValue();
                        continue;
                    case 16: // presentation:class-names
                        this.presentationClassNames = reader.getValue();
                        continue;
                    case 17: // draw:transform
                        this.transform = reader.getValue();
                        continue;
                    case 18: // draw:name
                        this.name = reader.getValue();
                        continue;
                    case 19: // table:end-cell-address
                        this.endCellAddress = reader.getValue();
                        continue;
                    case 20: // table:end-x
                        this.endX = reader.getValue();
                        continue;
                    case 21: // table:end-y
                        this.endY = reader.getValue();
                        continue;
                    case 22: // table:table-background
                        this.tableBackground = parseBooleanValue(reader.getValue());
                        continue;
                    case 23: // text:anchor-type
                        this.anchorType = AnchorType2.parse(reader.getValue());
                        continue;
                    case 24: // text:anchor-page-number
                        this.anchorPageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        continue;
                    case 25: // draw:text-style-name
                        this.textStyleName = reader.getValue();
                        continue;
                    case 26: // draw:caption-id
                        this.captionId = reader.getValue();
                        continue;
                    default:
                        continue;
                }
            }
        }
        // Returns the reader from the last attribute to the element, which the isEmptyElement
        // check in readXml relies on.
        reader.moveToElement();
    }
    //endregion

    //region Writer

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String name) {
        // All attributes are written before any child element, because an XmlWriter accepts
        // attributes only until the start tag's content begins.
        xmlWriter.writeStartElement(prefix, name, (String) null);
        // The four coordinates are written without a null check, unlike the optional attributes
        // below.
        xmlWriter.writeAttributeString("svg:x1", this.x1);
        xmlWriter.writeAttributeString("svg:y1", this.y1);
        xmlWriter.writeAttributeString("svg:x2", this.x2);
        xmlWriter.writeAttributeString("svg:y2", this.y2);
        // Comparing the low 32 bits with 0xFFFFFFFF skips the attribute while zIndex still has the
        // value resetFields gave it.
        if ((this.zIndex & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            xmlWriter.writeAttributeString("draw:z-index", XmlConvert.toString(this.zIndex));
        if (this.id != null)
            xmlWriter.writeAttributeString("draw:id", this.id);
        if (this.layer != null)
            xmlWriter.writeAttributeString("draw:layer", this.layer);
        if (this.styleName != null)
        	xmlWriter.writeAttributeString("draw:style-name", this.styleName);
        if (this.classNames != null)
            xmlWriter.writeAttributeString("draw:class-names", this.classNames);
        if (this.presentationStyleName != null)
            xmlWriter.writeAttributeString("presentation:style-name", this.presentationStyleName);
        if (this.presentationClassNames != null)
            xmlWriter.writeAttributeString("presentation:class-names", this.presentationClassNames);
        if (this.transform != null)
            xmlWriter.writeAttributeString("draw:transform", this.transform);
        if (this.name != null)
            xmlWriter.writeAttributeString("draw:name", this.name);
        if (this.endCellAddress != null)
            xmlWriter.writeAttributeString("table:end-cell-address", this.endCellAddress);
        if (this.endX != null)
            xmlWriter.writeAttributeString("table:end-x", this.endX);
        if (this.endY != null)
            xmlWriter.writeAttributeString("table:end-y", this.endY);
        // The byte -1 set in resetFields means unset; for example, a stored 1 writes "true" and a
        // stored 0 writes "false".
        if (this.tableBackground != (byte) 0xFFFFFFFF)
            xmlWriter.writeAttributeString("table:table-background", this.tableBackground == 1 ? "true" : "false");
        if (this.anchorType != 0)
            xmlWriter.writeAttributeString("text:anchor-type", AnchorType2.format(this.anchorType));
        if ((this.anchorPageNumber & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            xmlWriter.writeAttributeString("text:anchor-page-number", XmlConvert.toString(this.anchorPageNumber));
        if (this.textStyleName != null)
            xmlWriter.writeAttributeString("draw:text-style-name", this.textStyleName);
        if (this.captionId != null)
            xmlWriter.writeAttributeString("draw:caption-id", this.captionId);
        // Children are written in the order title, desc, event listeners, glue points and text,
        // whatever order they were read in.
        if (this.title != null)
            writeText("svg", xmlWriter, "title", this.title, false);
        if (this.desc != null)
            writeText("svg", xmlWriter, "desc", this.desc, false);        
        if(this.eventListeners !=null)
            this.eventListeners.writeXml("office", xmlWriter, "event-listeners");
        
        // The iterator is disposed in the finally block only when it implements Disposable, so it
        // is released even if writing a glue point throws.
        Iterator<GluePointElement> iterator = this.gluePoints.iterator();
        try {
            while (iterator.hasNext()) {
                GluePointElement item = iterator.next();
                item.writeXml("draw", xmlWriter, "glue-point");
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        
        Iterator<NamedChoice> textIterator = this.textElements.iterator();
        try {
            while (textIterator.hasNext()) {
                NamedChoice namedChoice = textIterator.next();
                // The stored choice name is looked up in the same table as when reading: "p" gives
                // 4 and "list" gives 5.
                switch (ATTRIBUTE_NAMES.indexOf(namedChoice.getName())) {
                    case 4: {
                        // The cast holds for choices made by readXml or createTextElement, which
                        // always pair "p" with an OdfTextContentParser.
                        OdfTextContentParser odfTextContentParser = (OdfTextContentParser) namedChoice.getValue();
                        odfTextContentParser.writeXml("text", xmlWriter, namedChoice.getName());
                        continue;
                    }
                    case 5: {
                        ListElement listElement = (ListElement) namedChoice.getValue();
                        listElement.writeXml("text", xmlWriter, namedChoice.getName());
                        continue;
                    }
                    // Choices with any other name are passed over and not written.
                    default:
                        continue;
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(textIterator, Disposable.class)) {
                ((Disposable) textIterator).dispose();
            }
        }
        
        xmlWriter.writeEndElement();
    }
    //endregion

    


    public final NamedChoice.CreatorDelegate getAddTextElementDelegate() {
        // Lets callers outside this class create text children; each one created goes through
        // createTextElement and ends up in textElements.
        return addTextElementDelegate;
    }

    /**
     * Builds an empty child for the given name, appends it to textElements and returns it so the
     * caller can fill it. For example, "list" gives index 5 and a NamedChoice wrapping a new
     * ListElement, while "span" or even "svg:x1" (index 6) reaches the default case and throws
     * "Wrong element: span" or "Wrong element: svg:x1".
     */
    private NamedChoice createTextElement(String name) {
        
        NamedChoice c;
    	switch (ATTRIBUTE_NAMES.indexOf(name)) {
        case 4: {
            c= new NamedChoice("p", new OdfTextContentParser());
            break;
        }
        case 5: {        	
            c = new NamedChoice("list", new ListElement());
            break;
		}
        default:
        	// Nothing is appended before the throw, so an unknown name leaves textElements
        	// unchanged.
        	throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
    }
    	// The list is appended to here, so callers must not add the returned choice a second time
    	// or it will be written twice.
    	textElements.addItem(c);
    	return c;
    }


    public final String getX1() {
        return x1;
    }

    public final void setX1(String value) {
        x1 = value;
    }

    public final String getY1() {
        return y1;
    }

    public final void setY1(String value) {
        y1 = value;
    }

    public final String getX2() {
        return x2;
    }

    public final void setX2(String value) {
        x2 = value;
    }

    public final String getY2() {
        return y2;
    }

    public final void setY2(String value) {
        y2 = value;
    }   

   
    public final String getId() {
        return id;
    }   
       
	public final String getStyleName() {
		return styleName;
	}

	public final void setStyleName(String styleName) {
		this.styleName = styleName;
	}
}
