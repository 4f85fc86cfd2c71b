package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.thirdparty.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.thirdparty.office.presentation.serialization.common.NameTable;
import com.belvovio.signature.internal.thirdparty.office.presentation.serialization.common.TypeHelper;
import java.util.Iterator;

/**
 * ODF element IndexTitle.
 */
public class IndexTitle extends ShapeElementBase
{
	/**
	 * Stays null when the attribute is absent and is then left out on write; protectionKey works
	 * the same way.
	 */
	private String styleName;
	private String name;
	/**
	 * A tri-state value: -1 means unset and suppresses text:protected on output, 1 writes "true",
	 * and any other value writes "false".
	 */
	private byte protectedFlag;
	private String protectionKey;
	/**
	 * Mixed child content in document order. Each item keeps its element name, which on write
	 * selects both the cast type and the output tag.
	 */
	private GenericList<NamedChoice> contentItems;

	/**
	 * Each recognised child is parsed by its own type's reader constructor, wrapped in a
	 * NamedChoice under its local name, and appended. Unrecognised children are skipped whole.
	 */
	@Override
	protected void readXml(XmlReader reader)
	{
		// Captured before readAttributes moves the reader onto the attributes, so the end-tag test
		// below uses this element's name.
		String elementName = reader.getLocalName();

		// Read attributes
		readAttributes(reader);

		// SkipElement, if it is empty element
		if (reader.isEmptyElement())
			return;

		// Set after reader.skip(), which already advances past the skipped subtree. The next pass
		// then tests the current node without another read(), so a sibling directly after an
		// unknown element is not lost.
		boolean processOuterXml = false;
		// Read on (unless the last skip already moved the reader) until the closing tag of this element
		while ((processOuterXml && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
		{
			// Reset the flag set after skipping an unknown element
			processOuterXml = false;

			// Only elements are handled; comments and spaces are passed over
			if (reader.getNodeType() == 1)
			{
				// Matched by local name only, so any prefix is accepted for a known name. Indexes
				// 36–39 contain a colon, which no local name has, so they can never be hit here.
				switch (elementLookup.indexOf(reader.getLocalName()))
				{
					// Each case must build the type that writeXml casts to for the same index,
					// under the name the table holds at that index. Otherwise writing fails on the
					// cast or drops the item.
					case 0: {
						// Create child
						TextContentParser childElementData = new TextContentParser(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("h", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 1: {
						// Create child
						OdfTextContentParser childElementData = new OdfTextContentParser(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("p", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 2: {
						// Create child
						ListElement childElementData = new ListElement(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("list", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 3: {
						// Create child
						ListLevelNumber childElementData = new ListLevelNumber(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("numbered-paragraph", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 4: {
						// Create child
						TableElement childElementData = new TableElement(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("table", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 5: {
						// Create child
						FrameElement childElementData = new FrameElement(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("a", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 6: {
						// Create child
						SectionElement childElementData = new SectionElement(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("section", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 7: {
						// Create child
						PlainElement2 childElementData = new PlainElement2(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("soft-page-break", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 8: {
						// Create child
						TableOfContentElement childElementData = new TableOfContentElement(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("table-of-content", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 9: {
						// Create child
						IllustrationIndex childElementData = new IllustrationIndex(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("illustration-index", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 10: {
						// Create child
						TableIndexElement childElementData = new TableIndexElement(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("table-index", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 11: {
						// Create child
						IndexSource childElementData = new IndexSource(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("object-index", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 12: {
						// Create child
						UserIndex childElementData = new UserIndex(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("user-index", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 13: {
						// Create child
						AlphabeticalIndexSource childElementData = new AlphabeticalIndexSource(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("alphabetical-index", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 14: {
						// Create child
						TextBibliography childElementData = new TextBibliography(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("bibliography", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 15: {
						// Create child
						RectElement childElementData = new RectElement(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("rect", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 16: {
						// Create child
						LineElement childElementData = new LineElement(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("line", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 17: {
						// Create child
						PolylineElement childElementData = new PolylineElement(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("polyline", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 18: {
						// Create child
						PolygonElement childElementData = new PolygonElement(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("polygon", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 19: {
						// Create child
						RegularPolygonElement childElementData = new RegularPolygonElement(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("regular-polygon", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 20: {
						// Create child
						OdfDrawPathElementData childElementData = new OdfDrawPathElementData(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("path", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 21: {
						// Create child
						ShapeElement childElementData = new ShapeElement(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("circle", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 22: {
						// Create child
						EllipseElement childElementData = new EllipseElement(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("ellipse", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 23: {
						// Create child
						GroupElement childElementData = new GroupElement(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("g", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 24: {
						// Create child
						DrawPageAttributes childElementData = new DrawPageAttributes(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("page-thumbnail", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 25: {
						// Create child
						DrawFrameElement childElementData = new DrawFrameElement(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("frame", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 26: {
						// Create child
						MeasureElement childElementData = new MeasureElement(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("measure", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 27: {
						// Create child
						DrawCaptionElement childElementData = new DrawCaptionElement(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("caption", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 28: {
						// Create child
						OdfConnector childElementData = new OdfConnector(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("connector", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 29: {
						// Create child
						ControlElement childElementData = new ControlElement(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("control", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 30: {
						// Create child
						Scene3D childElementData = new Scene3D(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("scene", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 31: {
						// Create child
						CustomShapeElement childElementData = new CustomShapeElement(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("custom-shape", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					// change, change-start and change-end all use ChangeIdElement. Only the choice
					// name tells them apart, and that name is what is written back as the tag.
					case 32: {
						// Create child
						ChangeIdElement childElementData = new ChangeIdElement(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("change", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 33: {
						// Create child
						ChangeIdElement childElementData = new ChangeIdElement(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("change-start", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					case 34: {
						// Create child
						ChangeIdElement childElementData = new ChangeIdElement(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("change-end", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					// Index titles can nest. The child here is another IndexTitle with its own
					// content list.
					case 35: {
						// Create child
						IndexTitle childElementData = new IndexTitle(reader);
						// Create choice
						NamedChoice choice = new NamedChoice("index-title", childElementData);
						// Add choice to the list
						contentItems.addItem(choice);
						break;
						}
					// Unknown children are never added to contentItems, so they are absent from
					// the output.
					default:
						reader.skip();
						processOuterXml = true;
						break;
				}
			}
		}
	}

	/**
	 * Only indexes 36–39 are acted on. Any other match, including a child element name, counts as
	 * unprocessed and goes to the fallback lookup.
	 */
	private void readAttributes(XmlReader reader)
	{
		// Loop through all attributes
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean processed = true;

			// Find attribute with it's name and prefix
			switch (elementLookup.indexOf(reader.getName()))
			{
				case 36: {
					styleName = reader.getValue();
					break;
					}
				case 37: {
					name = reader.getValue();
					break;
					}
				case 38: {
					protectedFlag = readBooleanValue(reader.getValue());
					break;
					}
				case 39: {
					protectionKey = reader.getValue();
					break;
					}
				default:
					processed = false;
					break;
			}

			// Runs only when the name as written matched nothing, so each attribute is assigned at
			// most once.
			if (!processed)
			{
				// Find attribute without prefix
				switch (elementLookup.indexOf(resolveQualifiedName(reader)))
				{
					case 36: {
						styleName = reader.getValue();
						break;
						}
					case 37: {
						name = reader.getValue();
						break;
						}
					case 38: {
						protectedFlag = readBooleanValue(reader.getValue());
						break;
						}
					case 39: {
						protectionKey = reader.getValue();
						break;
						}
					default:
						break;
				}
			}
		}

		// Go to upper element
		reader.moveToElement();
	}

    /**
     * Parses through readFrom. readXml uses this form for every recognised child, including nested
     * index titles.
     */
    public IndexTitle(XmlReader reader)
    {
        super();
        this.readFrom(reader);
    }

    /**
     * Creates an unparsed title. createItem uses this form for an empty index-title child.
     */
    public IndexTitle()
    {
        super();
        this.resetState();
    }

	/**
	 * Lets callers add a child by element name. createPosition forwards to createItem, so an
	 * unknown name throws.
	 */
	private NamedChoice.CreatorDelegate itemDelegate;
    
    @Override
    protected void initFields()
    {
        // Starts at the unset marker. Any other starting value would make every title write
        // text:protected even when it was never read.
        this.protectedFlag = -1;
        this.contentItems = new GenericList<NamedChoice>();
    }

	@Override
	protected void initDelegates()
	{
		itemDelegate = new NamedChoice.CreatorDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexTitleElementData.AddIndexContentMainItemsInternal(System.String)";
			}

			@Override
			public NamedChoice createPosition(String name)
			{
				return IndexTitle.this.createItem(name);
			}
		};
    }

	@Override
	protected void finishInit()
	{

	}

    /**
     * Writes the attributes first, then the content items in list order, each under the prefix its
     * case chooses.
     */
    @Override
    public void writeXml(String namespace, XmlWriter writer, String name)
    {
        writer.writeStartElement(namespace, name, null);

		if (styleName != null)
			writer.writeAttributeString("text:style-name", styleName);
		// Unlike the other attributes, text:name is written without a null check.
		writer.writeAttributeString("text:name", this.name);
		if (protectedFlag != ((byte)-1))
			writer.writeAttributeString("text:protected", protectedFlag == 1 ? "true" : "false");
		if (protectionKey != null)
			writer.writeAttributeString("text:protection-key", protectionKey);

		Iterator iterator = contentItems.getEnumerator();
		try
		{
			while (iterator.hasNext())
			{
				NamedChoice contentItem = (NamedChoice) iterator.next();
				// The stored name is looked up again here. An item whose name is not among indexes
				// 0–35 falls to default and is left out without an error.
				switch (elementLookup.indexOf(contentItem.getName()))
				{
					case 0: {
						// If contentItem is TextContentParser, write as element
						((TextContentParser)contentItem.getValue()).writeXml("text", writer, contentItem.getName());
						break;
						}
					case 1: {
						// If contentItem is OdfTextContentParser, write as element
						((OdfTextContentParser)contentItem.getValue()).writeXml("text", writer, contentItem.getName());
						break;
						}
					case 2: {
						// If contentItem is ListElement, write as element
						((ListElement)contentItem.getValue()).writeXml("text", writer, contentItem.getName());
						break;
						}
					case 3: {
						// If contentItem is ListLevelNumber, write as element
						((ListLevelNumber)contentItem.getValue()).writeXml("text", writer, contentItem.getName());
						break;
						}
					// The prefix is chosen per case rather than shared. Tables use table, drawing
					// items use draw, the scene uses dr3d, and text items use text.
					case 4: {
						// If contentItem is TableElement, write as element
						((TableElement)contentItem.getValue()).writeXml("table", writer, contentItem.getName());
						break;
						}
					case 5: {
						// If contentItem is FrameElement, write as element
						((FrameElement)contentItem.getValue()).writeXml("draw", writer, contentItem.getName());
						break;
						}
					case 6: {
						// If contentItem is SectionElement, write as element
						((SectionElement)contentItem.getValue()).writeXml("text", writer, contentItem.getName());
						break;
						}
					case 7: {
						// If contentItem is PlainElement2, write as element
						((PlainElement2)contentItem.getValue()).writeXml("text", writer, contentItem.getName());
						break;
						}
					case 8: {
						// If contentItem is TableOfContentElement, write as element
						((TableOfContentElement)contentItem.getValue()).writeXml("text", writer, contentItem.getName());
						break;
						}
					case 9: {
						// If contentItem is IllustrationIndex, write as element
						((IllustrationIndex)contentItem.getValue()).writeXml("text", writer, contentItem.getName());
						break;
						}
					case 10: {
						// If contentItem is TableIndexElement, write as element
						((TableIndexElement)contentItem.getValue()).writeXml("text", writer, contentItem.getName());
						break;
						}
					case 11: {
						// If contentItem is IndexSource, write as element
						((IndexSource)contentItem.getValue()).writeXml("text", writer, contentItem.getName());
						break;
						}
					case 12: {
						// If contentItem is UserIndex, write as element
						((UserIndex)contentItem.getValue()).writeXml("text", writer, contentItem.getName());
						break;
						}
					case 13: {
						// If contentItem is AlphabeticalIndexSource, write as element
						((AlphabeticalIndexSource)contentItem.getValue()).writeXml("text", writer, contentItem.getName());
						break;
						}
					case 14: {
						// If contentItem is TextBibliography, write as element
						((TextBibliography)contentItem.getValue()).writeXml("text", writer, contentItem.getName());
						break;
						}
					case 15: {
						// If contentItem is RectElement, write as element
						((RectElement)contentItem.getValue()).writeXml("draw", writer, contentItem.getName());
						break;
						}
					case 16: {
						// If contentItem is LineElement, write as element
						((LineElement)contentItem.getValue()).writeXml("draw", writer, contentItem.getName());
						break;
						}
					case 17: {
						// If contentItem is PolylineElement, write as element
						((PolylineElement)contentItem.getValue()).writeXml("draw", writer, contentItem.getName());
						break;
						}
					case 18: {
						// If contentItem is PolygonElement, write as element
						((PolygonElement)contentItem.getValue()).writeXml("draw", writer, contentItem.getName());
						break;
						}
					case 19: {
						// If contentItem is RegularPolygonElement, write as element
						((RegularPolygonElement)contentItem.getValue()).writeXml("draw", writer, contentItem.getName());
						break;
						}
					case 20: {
						// If contentItem is OdfDrawPathElementData, write as element
						((OdfDrawPathElementData)contentItem.getValue()).writeXml("draw", writer, contentItem.getName());
						break;
						}
					case 21: {
						// If contentItem is ShapeElement, write as element
						((ShapeElement)contentItem.getValue()).writeXml("draw", writer, contentItem.getName());
						break;
						}
					case 22: {
						// If contentItem is EllipseElement, write as element
						((EllipseElement)contentItem.getValue()).writeXml("draw", writer, contentItem.getName());
						break;
						}
					case 23: {
						// If contentItem is GroupElement, write as element
						((GroupElement)contentItem.getValue()).writeXml("draw", writer, contentItem.getName());
						break;
						}
					case 24: {
						// If contentItem is DrawPageAttributes, write as element
						((DrawPageAttributes)contentItem.getValue()).writeXml("draw", writer, contentItem.getName());
						break;
						}
					case 25: {
						// If contentItem is DrawFrameElement, write as element
						((DrawFrameElement)contentItem.getValue()).writeXml("draw", writer, contentItem.getName());
						break;
						}
					case 26: {
						// If contentItem is MeasureElement, write as element
						((MeasureElement)contentItem.getValue()).writeXml("draw", writer, contentItem.getName());
						break;
						}
					case 27: {
						// If contentItem is DrawCaptionElement, write as element
						((DrawCaptionElement)contentItem.getValue()).writeXml("draw", writer, contentItem.getName());
						break;
						}
					case 28: {
						// If contentItem is OdfConnector, write as element
						((OdfConnector)contentItem.getValue()).writeXml("draw", writer, contentItem.getName());
						break;
						}
					case 29: {
						// If contentItem is ControlElement, write as element
						((ControlElement)contentItem.getValue()).writeXml("draw", writer, contentItem.getName());
						break;
						}
					case 30: {
						// If contentItem is Scene3D, write as element
						((Scene3D)contentItem.getValue()).writeXml("dr3d", writer, contentItem.getName());
						break;
						}
					case 31: {
						// If contentItem is CustomShapeElement, write as element
						((CustomShapeElement)contentItem.getValue()).writeXml("draw", writer, contentItem.getName());
						break;
						}
					// The same writer serves cases 32–34; the stored name, not the type, decides
					// the tag.
					case 32: {
						// If contentItem is ChangeIdElement, write as element
						((ChangeIdElement)contentItem.getValue()).writeXml("text", writer, contentItem.getName());
						break;
						}
					case 33: {
						// If contentItem is ChangeIdElement, write as element
						((ChangeIdElement)contentItem.getValue()).writeXml("text", writer, contentItem.getName());
						break;
						}
					case 34: {
						// If contentItem is ChangeIdElement, write as element
						((ChangeIdElement)contentItem.getValue()).writeXml("text", writer, contentItem.getName());
						break;
						}
					case 35: {
						// If contentItem is IndexTitle, write as element
						((IndexTitle)contentItem.getValue()).writeXml("text", writer, contentItem.getName());
						break;
						}
					default:
						break;
				}
			}
		}
		finally
		{
			// Release the enumerator if it holds resources
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

        writer.writeEndElement();
    }

	/**
	 * Appends an empty child of the type matching name to contentItems and returns it to be
	 * filled. Repeated calls with the same name add separate items.
	 */
	private NamedChoice createItem(String name)
	{
		NamedChoice choice;
		switch (elementLookup.indexOf(name))
		{
			case 0: {
				choice = new NamedChoice("h", new TextContentParser());
				break;
								}
			case 1: {
				choice = new NamedChoice("p", new OdfTextContentParser());
				break;
								}
			case 2: {
				choice = new NamedChoice("list", new ListElement());
				break;
								}
			case 3: {
				choice = new NamedChoice("numbered-paragraph", new ListLevelNumber());
				break;
								}
			case 4: {
				choice = new NamedChoice("table", new TableElement());
				break;
								}
			case 5: {
				choice = new NamedChoice("a", new FrameElement());
				break;
								}
			case 6: {
				choice = new NamedChoice("section", new SectionElement());
				break;
								}
			case 7: {
				choice = new NamedChoice("soft-page-break", new PlainElement2());
				break;
								}
			case 8: {
				choice = new NamedChoice("table-of-content", new TableOfContentElement());
				break;
								}
			case 9: {
				choice = new NamedChoice("illustration-index", new IllustrationIndex());
				break;
								}
			case 10: {
				choice = new NamedChoice("table-index", new TableIndexElement());
				break;
								}
			case 11: {
				choice = new NamedChoice("object-index", new IndexSource());
				break;
								}
			case 12: {
				choice = new NamedChoice("user-index", new UserIndex());
				break;
								}
			case 13: {
				choice = new NamedChoice("alphabetical-index", new AlphabeticalIndexSource());
				break;
								}
			case 14: {
				choice = new NamedChoice("bibliography", new TextBibliography());
				break;
								}
			case 15: {
				choice = new NamedChoice("rect", new RectElement());
				break;
								}
			case 16: {
				choice = new NamedChoice("line", new LineElement());
				break;
								}
			case 17: {
				choice = new NamedChoice("polyline", new PolylineElement());
				break;
								}
			case 18: {
				choice = new NamedChoice("polygon", new PolygonElement());
				break;
								}
			case 19: {
				choice = new NamedChoice("regular-polygon", new RegularPolygonElement());
				break;
								}
			case 20: {
				choice = new NamedChoice("path", new OdfDrawPathElementData());
				break;
								}
			case 21: {
				choice = new NamedChoice("circle", new ShapeElement());
				break;
								}
			case 22: {
				choice = new NamedChoice("ellipse", new EllipseElement());
				break;
								}
			case 23: {
				choice = new NamedChoice("g", new GroupElement());
				break;
								}
			case 24: {
				choice = new NamedChoice("page-thumbnail", new DrawPageAttributes());
				break;
								}
			case 25: {
				choice = new NamedChoice("frame", new DrawFrameElement());
				break;
								}
			case 26: {
				choice = new NamedChoice("measure", new MeasureElement());
				break;
								}
			case 27: {
				choice = new NamedChoice("caption", new DrawCaptionElement());
				break;
								}
			case 28: {
				choice = new NamedChoice("connector", new OdfConnector());
				break;
								}
			case 29: {
				choice = new NamedChoice("control", new ControlElement());
				break;
								}
			case 30: {
				choice = new NamedChoice("scene", new Scene3D());
				break;
								}
			case 31: {
				choice = new NamedChoice("custom-shape", new CustomShapeElement());
				break;
								}
			case 32: {
				choice = new NamedChoice("change", new ChangeIdElement());
				break;
								}
			case 33: {
				choice = new NamedChoice("change-start", new ChangeIdElement());
				break;
								}
			case 34: {
				choice = new NamedChoice("change-end", new ChangeIdElement());
				break;
								}
			case 35: {
				choice = new NamedChoice("index-title", new IndexTitle());
				break;
								}
			// This also catches the attribute names at 36–39 and any name not in the table.
			default:
				throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
		}

		// Appended here, so callers of createItem need not add the returned choice themselves.
		contentItems.addItem(choice);

		return choice;
	}

	/**
	 * Indexes 0–35 are child element names and 36–39 are attribute names. readXml, readAttributes,
	 * writeXml and createItem all switch on these positions, so inserting or reordering an entry
	 * shifts every case number.
	 */
	private static final NameTable elementLookup = new NameTable
	(
		"h",
		"p",
		"list",
		"numbered-paragraph",
		"table",
		"a",
		"section",
		"soft-page-break",
		"table-of-content",
		"illustration-index",
		"table-index",
		"object-index",
		"user-index",
		"alphabetical-index",
		"bibliography",
		"rect",
		"line",
		"polyline",
		"polygon",
		"regular-polygon",
		"path",
		"circle",
		"ellipse",
		"g",
		"page-thumbnail",
		"frame",
		"measure",
		"caption",
		"connector",
		"control",
		"scene",
		"custom-shape",
		"change",
		"change-start",
		"change-end",
		"index-title",
		"text:style-name",
		"text:name",
		"text:protected",
		"text:protection-key"
	);
}
