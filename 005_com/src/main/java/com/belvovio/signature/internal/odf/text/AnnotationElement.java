/*
 * Holds one OpenDocument annotation element. Its data is a set of drawing, table and anchor
 * attributes, the texts of its creator, date and date-string children, and an ordered list of
 * paragraph and list children. readXml reads the attributes through readAttributes, then walks the
 * children: it builds a ParagraphElement or NodeCursor for each p or list child and skips
 * everything else. writeXml writes the same data back, emitting only attributes that differ from
 * the unset markers set in setDefaults. A single NameTable serves both the child names (indexes
 * 0–4) and the prefixed attribute names (indexes 5–28), so reading, writing and createElement all
 * depend on its order. createElement is reached through the factory built in createDelegates, and
 * it appends empty children to the same list that readXml fills.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.document.parser.util.NameTable;
import com.belvovio.signature.internal.core.office.document.parser.util.TypeHelper;
import com.belvovio.signature.internal.core.office.document.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.document.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.document.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.document.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.document.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.document.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.document.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class AnnotationElement extends ElementBase
{
    /**
     * Three-state flag: -1 means unset and is not written, 1 is written as "true", and any other
     * value is written as "false". tableBackground follows the same rule.
     */
    private byte officeDisplay;
    private String captionPointX;
    private String captionPointY;
    private String cornerRadius;
    private String svgX;
    private String svgY;
    private String svgWidth;
    private String svgHeight;
    /**
     * Kept as a long so the whole unsigned 32-bit range fits. The value 4294967295 is the unset
     * marker, and writeXml omits it.
     */
    private long zIndex;
    private String drawId;
    private String drawLayer;
    private String drawStyleName;
    private String drawClassNames;
    private String presentationStyleName;
    private String presentationClassNames;
    private String drawTransform;
    private String drawName;
    private String tableEndCellAddress;
    private String tableEndX;
    private String tableEndY;
    private byte tableBackground;
    /**
     * Code produced by AnchorType2.parse and turned back into text by AnchorType2.format. The
     * value 0 means unset and is never written.
     */
    private int anchorType;
    /**
     * Same unsigned 32-bit handling and unset marker as zIndex.
     */
    private long anchorPageNumber;
    private String drawTextStyleName;
    /**
     * The creator, date and dateString texts are null when their child element was absent, and a
     * null value suppresses that child on write.
     */
    private String creator;
    private String date;
    private String dateString;
    /**
     * Paragraph and list children in the order they were read or created. Each is wrapped with its
     * element name, and writeXml uses that name to choose the cast.
     */
    private GenericList<ElementWrapper> elements;
    private ElementWrapper.ElementFactory elementFactory;
    /**
     * The order is significant: indexes 0–4 are child names and 5–28 are attribute names. Every
     * switch in this class uses these indexes, so any insertion or reordering must be matched in
     * readXml, readAttributes, writeXml and createElement.
     */
    private static final NameTable ANNOTATION_ELEMENTS =
        new NameTable(
            "creator",
			"date",
            "date-string",
			"p",
			"list",
			"office:display",
            "draw:caption-point-x",
            "draw:caption-point-y",
            "draw:corner-radius",
            "svg:x",
            "svg:y",
            "svg:width",
            "svg:height",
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
            "draw:text-style-name");

    /**
     * Initializes a new AnnotationElement; Reads element and attributes data from current node of source XmlReader
     */
    public AnnotationElement(XmlReader reader)
    {
        readFrom(reader);
    }

    /**
     * Initializes a new AnnotationElement
     */
    public AnnotationElement()
    {
        resetState();
    }

    @Override
    protected void readXml(XmlReader reader)
    {
        // The name is captured before the attributes are read, so that the loop can recognise this
        // element's closing node by its local name.
        String name = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children, so only the attributes just read are kept.
        if (reader.isEmptyElement())
            return;
        // readNext is set after skip(), which has already moved the reader past the unknown child.
        // The next loop test then works on the current node instead of calling read() and losing
        // it.
        boolean readNext = false;
        // When readNext is set and the reader is not at end of file, the current node is
        // processed. Otherwise read() advances the reader, and a false result ends parsing.
        while ((readNext && !reader.isEof()) || reader.read())
        {
            readNext = false;
            // A node of type 15 that carries this element's own local name stops the loop. Other
            // type-15 nodes fall through without action.
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), name))
                break;
            if (reader.getNodeType() == 1)
            {
                // Only indexes 0–4 have child cases here. Any other lookup result goes to default
                // and the whole subtree is skipped.
                switch (ANNOTATION_ELEMENTS.indexOf(reader.getLocalName()))
                {
                    case 0: // creator
                        // readElementText gives the first piece of text. If the reader is not yet
                        // on a type-15 node, each further read appends more text, so pieces of
                        // text split across several nodes end up concatenated in creator.
                        creator = reader.readElementText();
                        if (reader.isEmptyElement())
                            break;
                        while (reader.getNodeType() != 15)
                        {
                            reader.read();
                            creator = StringUtils.concat(creator, reader.readElementText());
                        }
                        break;
                    case 1: // date
                        // Same accumulation as for creator, into date.
                        date = reader.readElementText();
                        if (reader.isEmptyElement())
                            break;
                        while (reader.getNodeType() != 15)
                        {
                            reader.read();
                            date = StringUtils.concat(date, reader.readElementText());
                        }
                        break;
                    case 2: // date-string
                        // Same accumulation as for creator, into dateString.
                        dateString = reader.readElementText();
                        if (reader.isEmptyElement())
                            break;
                        while (reader.getNodeType() != 15)
                        {
                            reader.read();
                            dateString = StringUtils.concat(dateString, reader.readElementText());
                        }
                        break;
                    case 3: // p
                        // ParagraphElement reads its own subtree from the reader. The wrapper name
                        // "p" is what later selects the ParagraphElement cast in writeXml.
                        ParagraphElement p = new ParagraphElement(reader);
                        elements.addItem(new ElementWrapper("p", p));
                        break;
                    case 4: // list
                        // NodeCursor reads its own subtree. It is wrapped as "list" so that
                        // writeXml casts it back to NodeCursor.
                        NodeCursor list = new NodeCursor(reader);
                        elements.addItem(new ElementWrapper("list", list));
                        break;
                    default:
                        // Unknown children are skipped whole, and readNext keeps the node after
                        // them for the next pass.
                        reader.skip();
                        readNext = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        // Each attribute is visited in turn, and a field matched more than once keeps the value
        // assigned last.
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations named xmlns are not data of this element and are passed over.
            if ("xmlns".equals(reader.getAttributeName()))
            {
                continue;
            }
			
            // match records whether the lookup by local name hit a known attribute. If it did not,
            // the same table is searched again with the name returned by resolveQualifiedName.
            boolean match = true;
            switch (ANNOTATION_ELEMENTS.indexOf(reader.getAttributeLocalName()))
            {
                case 5: // office:display
                    // parseBooleanValue supplies the byte. writeXml later treats 1 as "true" and
                    // any other value except -1 as "false".
                    officeDisplay = parseBooleanValue(reader.getAttributeValue());
                    break;
                case 6: // draw:caption-point-x
                    captionPointX = reader.getAttributeValue();
                    break;
                case 7: // draw:caption-point-y
                    captionPointY = reader.getAttributeValue();
                    break;
                case 8: // draw:corner-radius
                    cornerRadius = reader.getAttributeValue();
                    break;
                case 9: // svg:x
                    svgX = reader.getAttributeValue();
                    break;
                case 10: // svg:y
                    svgY = reader.getAttributeValue();
                    break;
                case 11: // svg:width
                    svgWidth = reader.getAttributeValue();
                    break;
                case 12: // svg:height
                    svgHeight = reader.getAttributeValue();
                    break;
                case 13: // draw:z-index
                    // The mask keeps the result in the unsigned 32-bit range. For example, a
                    // result with all 32 bits set becomes 4294967295, which equals the unset
                    // marker, so writeXml would leave it out.
                    zIndex = XmlConvert.toUInt32(reader.getAttributeValue()) & 0xffffffffL;
                    break;
                case 14: // draw:id
                    drawId = reader.getAttributeValue();
                    break;
				case 15: // draw:layer
                    drawLayer = reader.getAttributeValue();
                    break;
                case 16: // draw:style-name
                    drawStyleName = reader.getAttributeValue();
                    break;
                case 17: // draw:class-names
                    drawClassNames = reader.getAttributeValue();
                    break;
                case 18: // presentation:style-name
                    presentationStyleName = reader.getAttributeValue();
                    break;
                case 19: // presentation:class-names
                    presentationClassNames = reader.getAttributeValue();
                    break;
                case 20: // draw:transform
                    drawTransform = reader.getAttributeValue();
                    break;
                case 21: // draw:name
                    drawName = reader.getAttributeValue();
                    break;
                case 22: // table:end-cell-address
                    tableEndCellAddress = reader.getAttributeValue();
                    break;
                case 23: // table:end-x
                    tableEndX = reader.getAttributeValue();
                    break;
                case 24: // table:end-y
                    tableEndY = reader.getAttributeValue();
                    break;
                case 25: // table:table-background
                    tableBackground = parseBooleanValue(reader.getAttributeValue());
                    break;
                case 26: // text:anchor-type
                    // AnchorType2.parse maps the text to the int code that AnchorType2.format
                    // reverses on write.
                    anchorType = AnchorType2.parse(reader.getAttributeValue());
                    break;
                case 27: // text:anchor-page-number
                    anchorPageNumber = XmlConvert.toUInt32(reader.getAttributeValue()) & 0xffffffffL;
                    break;
                case 28: // draw:text-style-name
                    drawTextStyleName = reader.getAttributeValue();
                    break;
                default:
                    match = false;
                    break;
            }
            if (!match)
            {
                // This second lookup uses the same index-to-field mapping as the first. A name
                // that is still unknown here has no case and is ignored without error.
                switch (ANNOTATION_ELEMENTS.indexOf(resolveQualifiedName(reader)))
                {
                    case 5: // office:display
                        officeDisplay = parseBooleanValue(reader.getAttributeValue());
                        break;
                    case 6: // draw:caption-point-x
                        captionPointX = reader.getAttributeValue();
                        break;
                    case 7: // draw:caption-point-y
                        captionPointY = reader.getAttributeValue();
                        break;
                    case 8: // draw:corner-radius
                        cornerRadius = reader.getAttributeValue();
                        break;
                    case 9: // svg:x
                        svgX = reader.getAttributeValue();
                        break;
                    case 10: // svg:y
                        svgY = reader.getAttributeValue();
                        break;
                    case 11: // svg:width
                        svgWidth = reader.getAttributeValue();
                        break;
                    case 12: // svg:height
                        svgHeight = reader.getAttributeValue();
                        break;
                    case 13: // draw:z-index
                        zIndex = XmlConvert.toUInt32(reader.getAttributeValue()) & 0xffffffffL;
                        break;
                    case 14: // draw:id
                        drawId = reader.getAttributeValue();
                        break;
					case 15: // draw:layer
                        drawLayer = reader.getAttributeValue();
                        break;
                    case 16: // draw:style-name
                        drawStyleName = reader.getAttributeValue();
                        break;
                    case 17: // draw:class-names
                        drawClassNames = reader.getAttributeValue();
                        break;
                    case 18: // presentation:style-name
                        presentationStyleName = reader.getAttributeValue();
                        break;
                    case 19: // presentation:class-names
                        presentationClassNames = reader.getAttributeValue();
                        break;
                    case 20: // draw:transform
                        drawTransform = reader.getAttributeValue();
                        break;
                    case 21: // draw:name
                        drawName = reader.getAttributeValue();
                        break;
                    case 22: // table:end-cell-address
                        tableEndCellAddress = reader.getAttributeValue();
                        break;
                    case 23: // table:end-x
                        tableEndX = reader.getAttributeValue();
                        break;
                    case 24: // table:end-y
                        tableEndY = reader.getAttributeValue();
                        break;
                    case 25: // table:table-background
                        tableBackground = parseBooleanValue(reader.getAttributeValue());
                        break;
                    case 26: // text:anchor-type
                        anchorType = AnchorType2.parse(reader.getAttributeValue());
                        break;
                    case 27: // text:anchor-page-number
                        anchorPageNumber = XmlConvert.toUInt32(reader.getAttributeValue()) & 0xffffffffL;
                        break;
                    case 28: // draw:text-style-name
                        drawTextStyleName = reader.getAttributeValue();
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node. readXml's later
        // isEmptyElement and read() calls must act on the element itself.
        reader.moveToElement();
    }

    // -1 and 0xFFFFFFFF mark values that are not set
    @Override
    protected void setDefaults()
    {
        officeDisplay = -1;
        zIndex = 4294967295L;
        tableBackground = -1;
        // 0 is the unset anchor type, and writeXml checks for it.
        anchorType = 0;
        anchorPageNumber = 4294967295L;
        // A new list replaces any earlier one, so children from a previous state are not carried
        // over.
        elements = new GenericList<ElementWrapper>();
    }

    @Override
    protected void createDelegates()
    {
        // The factory has two parts: a fixed identifier string, and createPosition, which routes
        // to createElement on this instance.
        elementFactory = new ElementWrapper.ElementFactory()
        {
            /**
             * Method-producer id
             *
             * @return The delegate id
             */
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_AnnotationElementData.AddTextElementsInternal(System.String)";
            }

            /**
             * Create Item
             *
             * @param nodeName Name of the node
             * @return ElementWrapper
             */
            @Override
            public ElementWrapper createPosition(String nodeName)
            {
                // Each call appends a new empty child to elements, so two calls with "p" add two
                // paragraphs.
                return createElement(nodeName);
            }
        };
    }

    @Override
    protected void completeInit()
    {
    }

    /**
     * Serializes current instance of AnnotationElement to specified XmlWriter
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String name)
    {
        // Attributes follow in a fixed order under literal prefixed names, each written only when
        // its field is not null or not at its unset marker.
        writer.writeStartElement(prefix, name, null);
        if (officeDisplay != -1)
            writer.writeAttributeString("office:display", officeDisplay == 1 ? "true" : "false");
        if (captionPointX != null)
            writer.writeAttributeString("draw:caption-point-x", captionPointX);
        if (captionPointY != null)
            writer.writeAttributeString("draw:caption-point-y", captionPointY);
        if (cornerRadius != null)
            writer.writeAttributeString("draw:corner-radius", cornerRadius);
        if (svgX != null)
            writer.writeAttributeString("svg:x", svgX);
        if (svgY != null)
            writer.writeAttributeString("svg:y", svgY);
        if (svgWidth != null)
            writer.writeAttributeString("svg:width", svgWidth);
        if (svgHeight != null)
            writer.writeAttributeString("svg:height", svgHeight);
        // The field is masked before the comparison, so the unset check matches the form stored by
        // readAttributes.
        if ((zIndex & 0xffffffffL) != 4294967295L)
            writer.writeAttributeString("draw:z-index", XmlConvert.toString(zIndex));
        if (drawId != null)
            writer.writeAttributeString("draw:id", drawId);
		if (drawLayer != null)
            writer.writeAttributeString("draw:layer", drawLayer);
        if (drawStyleName != null)
            writer.writeAttributeString("draw:style-name", drawStyleName);
        if (drawClassNames != null)
            writer.writeAttributeString("draw:class-names", drawClassNames);
        if (presentationStyleName != null)
            writer.writeAttributeString("presentation:style-name", presentationStyleName);
        if (presentationClassNames != null)
            writer.writeAttributeString("presentation:class-names", presentationClassNames);
        if (drawTransform != null)
            writer.writeAttributeString("draw:transform", drawTransform);
        if (drawName != null)
            writer.writeAttributeString("draw:name", drawName);
        if (tableEndCellAddress != null)
            writer.writeAttributeString("table:end-cell-address", tableEndCellAddress);
        if (tableEndX != null)
            writer.writeAttributeString("table:end-x", tableEndX);
        if (tableEndY != null)
            writer.writeAttributeString("table:end-y", tableEndY);
        if (tableBackground != -1)
            writer.writeAttributeString("table:table-background", tableBackground == 1 ? "true" : "false");
        // AnchorType2.format converts the stored code back to the attribute text.
        if (anchorType != 0)
            writer.writeAttributeString("text:anchor-type", AnchorType2.format(anchorType));
        if ((anchorPageNumber & 0xffffffffL) != 4294967295L)
            writer.writeAttributeString("text:anchor-page-number", XmlConvert.toString(anchorPageNumber));
        if (drawTextStyleName != null)
            writer.writeAttributeString("draw:text-style-name", drawTextStyleName);
        // The text children come after all attributes: creator and date under "dc", date-string
        // under "meta".
        if (creator != null) 
		{
			writeText("dc", writer, "creator", creator, false);
		}
        if (date != null)
		{
			writeText("dc", writer, "date", date, false);
		}
        if (dateString != null)
		{
			writeText("meta", writer, "date-string", dateString, false);
		}
		// Children are written in list order, which is the order in which readXml or createElement
		// added them.
		Iterator<ElementWrapper> iterator = this.elements.iterator();
		try 
		{
			while (iterator.hasNext()) 
			{
				ElementWrapper elementWrapper = iterator.next();
				// The wrapper name picks the cast, and both kinds are written with the "text"
				// prefix. In this class wrappers are only created as "p" or "list", and any other
				// name would be skipped without output.
				switch (ANNOTATION_ELEMENTS.indexOf(elementWrapper.getName())) 
				{
					case 3:
						((ParagraphElement) elementWrapper.getValue()).writeXml("text", writer, elementWrapper.getName());
						break;
					case 4:
						((NodeCursor) elementWrapper.getValue()).writeXml("text", writer, elementWrapper.getName());
						break;
					default:
						break;
				}
			}
		} 
		finally 
		{
			// The iterator is disposed only if it implements Disposable, and the finally block
			// runs even when a child's writeXml throws.
			if (TypeHelper.isInstance(iterator, Disposable.class))
			((Disposable) iterator).dispose();
		}
        writer.writeEndElement();
    }

    /**
     * Builds an empty ParagraphElement or NodeCursor for "p" or "list" and adds it to elements
     * before returning it, so the caller fills in an object that is already part of the output.
     */
    private ElementWrapper createElement(String name)
    {
        ElementWrapper element;
        switch (ANNOTATION_ELEMENTS.indexOf(name))
        {
            case 3: // p
                element = new ElementWrapper("p", new ParagraphElement());
                break;
            case 4: // list
                element = new ElementWrapper("list", new NodeCursor());
                break;
            default:
                // Any name other than "p" or "list" throws, and nothing is added to elements.
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }
        elements.addItem(element);
        return element;
    }

    /**
     * The delegate
     */
    public static abstract class AnnotationElementMutator extends Delegate
    {
    }

    /**
     * The delegate
     */
    public static abstract class AnnotationElementAccessor extends Delegate
    {
    }
}
