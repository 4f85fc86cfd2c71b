/*
 * Models a section element made of six text: attributes, at most one source (section-source or
 * dde-source) and an ordered list of content elements such as headings, paragraphs, lists, tables,
 * indexes, drawing shapes and change marks. readXml reads the attributes and then builds one child
 * object per recognised element, in document order. writeXml writes the attributes, then the
 * source, then the children, taking each child's cast and namespace prefix from its wrapper name.
 * createSource and createContentElement build empty children by tag name for code that assembles a
 * section, and initDelegates exposes them through two factory delegates; every one of these paths
 * dispatches through the shared nameIndex positions.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.odf.util.TypeHelper;

import java.util.Iterator;

/**
 * Section element with an optional source and its content elements.
 */
public class ErrorValues extends ElementBase
{
	/**
	 * Written as text:style-name only when non-null.
	 */
	private String styleName;
	/**
	 * Section name.
	 */
	private String name;
	/**
	 * Tri-state value: -1 means the attribute was absent, 1 is written as "true" and any other
	 * value as "false".
	 */
	private byte protectedFlag;
	/**
	 * Section protection key.
	 */
	private String protectionKey;
	/**
	 * Section display.
	 */
	private int display;
	/**
	 * Section condition.
	 */
	private String condition;
	/**
	 * Holds either a section-source or a dde-source wrapper. readXml silently replaces an earlier
	 * one, while createSource refuses to create a second.
	 */
	private ElementWrapper source;
	/**
	 * Content children in document order; each wrapper's name selects the cast and prefix used in
	 * writeXml.
	 */
	private GenericList<ElementWrapper> children;
	/**
	 * Both delegates are assigned in initDelegates and forward to createSource and
	 * createContentElement.
	 */
	private ElementWrapper.CreatorDelegate sourceFactory;
	private ElementWrapper.CreatorDelegate contentFactory;
	/**
	 * Indices 0-36 are child element names and 37-42 are attribute names. Every switch in this
	 * class uses these positions as case labels, so inserting or reordering an entry shifts all
	 * later indices and must be mirrored in each switch.
	 */
	private static final NameTable nameIndex = new NameTable(
		"section-source",
		"dde-source",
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
	
		"text:style-name", "text:name", "text:protected", "text:protection-key", "text:display", "text:condition");
	
	
	@Override
	protected void readXml(XmlReader reader)
	{
		final String elemName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) { return; }

		boolean needRead = false;
		// After reader.skip() the reader already sits on the next node, so needRead makes the next
		// pass check isEof instead of calling read(), which would otherwise lose that node.
		while ((needRead && !reader.isEof()) || reader.read())
		{
			needRead = false;
			// node type 15: end element
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), elemName)) { break; }
			// node type 1: element
			if (reader.getNodeType() == 1)
			{
				// Each recognised child is built from the reader by its own constructor and stored
				// under its local name. Unknown names fall to the default branch.
				switch (nameIndex.get(reader.getName()))
				{
					// A later source element overwrites an earlier one here, whereas createSource
					// throws in that situation.
					case 0: source = new ElementWrapper("section-source", new SectionSource(reader)); break;
					case 1: source = new ElementWrapper("dde-source", new DdeAttributes(reader)); break;
					case 2: { HeadingElement h = new HeadingElement(reader); children.addItem(new ElementWrapper("h", h)); break; }
					case 3: { ParagraphElement p = new ParagraphElement(reader); children.addItem(new ElementWrapper("p", p)); break; }
					case 4: { NodeCursor list = new NodeCursor(reader); children.addItem(new ElementWrapper("list", list)); break; }
					case 5: { ListLevelNumber n = new ListLevelNumber(reader); children.addItem(new ElementWrapper("numbered-paragraph", n)); break; }
					case 6: { TextContent table = new TextContent(reader); children.addItem(new ElementWrapper("table", table)); break; }
					case 7: { FrameElement a = new FrameElement(reader); children.addItem(new ElementWrapper("a", a)); break; }
					// Nested sections recurse into this same class, so the object tree is as deep
					// as the input nesting.
					case 8: { ErrorValues section = new ErrorValues(reader); children.addItem(new ElementWrapper("section", section)); break; }
					case 9: { PlainElement2 softPageBreak = new PlainElement2(reader); children.addItem(new ElementWrapper("soft-page-break", softPageBreak)); break; }
					case 10: { TableOfContentElement tableOfContent = new TableOfContentElement(reader); children.addItem(new ElementWrapper("table-of-content", tableOfContent)); break; }
					case 11: { IllustrationIndex illustrationIndex = new IllustrationIndex(reader); children.addItem(new ElementWrapper("illustration-index", illustrationIndex)); break; }
					case 12: { TableIndexElement tableIndex = new TableIndexElement(reader); children.addItem(new ElementWrapper("table-index", tableIndex)); break; }
					case 13: { IndexSource objectIndex = new IndexSource(reader); children.addItem(new ElementWrapper("object-index", objectIndex)); break; }
					case 14: { UserIndex userIndex = new UserIndex(reader); children.addItem(new ElementWrapper("user-index", userIndex)); break; }
					case 15: { AlphabeticalIndexSource alphabeticalIndex = new AlphabeticalIndexSource(reader); children.addItem(new ElementWrapper("alphabetical-index", alphabeticalIndex)); break; }
					case 16: { TextBibliography bibliography = new TextBibliography(reader); children.addItem(new ElementWrapper("bibliography", bibliography)); break; }
					case 17: { RectElement r = new RectElement(reader); children.addItem(new ElementWrapper("rect", r)); break; }
					case 18: { LineElement l = new LineElement(reader); children.addItem(new ElementWrapper("line", l)); break; }
					case 19: { PolylineElement polyline = new PolylineElement(reader); children.addItem(new ElementWrapper("polyline", polyline)); break; }
					case 20: { PolygonElement polygon = new PolygonElement(reader); children.addItem(new ElementWrapper("polygon", polygon)); break; }
					case 21: { RegularPolygonElement regularPolygon = new RegularPolygonElement(reader); children.addItem(new ElementWrapper("regular-polygon", regularPolygon)); break; }
					case 22: { OdfDrawPathElementData path = new OdfDrawPathElementData(reader); children.addItem(new ElementWrapper("path", path)); break; }
					case 23: { ShapeElement circle = new ShapeElement(reader); children.addItem(new ElementWrapper("circle", circle)); break; }
					case 24: { EllipseElement ellipse = new EllipseElement(reader); children.addItem(new ElementWrapper("ellipse", ellipse)); break; }
					case 25: { GroupElement g = new GroupElement(reader); children.addItem(new ElementWrapper("g", g)); break; }
					case 26: { DrawPageAttributes pageThumbnail = new DrawPageAttributes(reader); children.addItem(new ElementWrapper("page-thumbnail", pageThumbnail)); break; }
					case 27: { DrawFrameElement frame = new DrawFrameElement(reader); children.addItem(new ElementWrapper("frame", frame)); break; }
					case 28: { MeasureElement measure = new MeasureElement(reader); children.addItem(new ElementWrapper("measure", measure)); break; }
					case 29: { DrawCaptionElement caption = new DrawCaptionElement(reader); children.addItem(new ElementWrapper("caption", caption)); break; }
					case 30: { OdfConnector connector = new OdfConnector(reader); children.addItem(new ElementWrapper("connector", connector)); break; }
					case 31: { ControlElement control = new ControlElement(reader); children.addItem(new ElementWrapper("control", control)); break; }
					case 32: { Scene3D scene = new Scene3D(reader); children.addItem(new ElementWrapper("scene", scene)); break; }
					case 33: { CustomShapeElement customShape = new CustomShapeElement(reader); children.addItem(new ElementWrapper("custom-shape", customShape)); break; }
					// Cases 34-36 share ChangeIdElement; only the wrapper name keeps change,
					// change-start and change-end apart when they are written.
					case 34: { ChangeIdElement change = new ChangeIdElement(reader); children.addItem(new ElementWrapper("change", change)); break; }
					case 35: { ChangeIdElement changeStart = new ChangeIdElement(reader); children.addItem(new ElementWrapper("change-start", changeStart)); break; }
					case 36: { ChangeIdElement changeEnd = new ChangeIdElement(reader); children.addItem(new ElementWrapper("change-end", changeEnd)); break; }
					// Unmatched child elements are skipped with their subtrees. Text nodes between
					// children have no branch at all and are dropped.
					default: reader.skip(); needRead = true; break;
				}
				continue;
			}
		}
	}
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not section attributes, so they are passed over.
			if ("xmlns".equals(reader.getPrefix())) { continue; }
			boolean foundAttr = true;
			// The raw attribute name is tried first; the second switch below retries with the
			// result of resolveQualifiedName, so the same six cases apply to either form.
			switch (nameIndex.get(reader.getAttributeName()))
			{
				case 37: styleName = reader.getValue(); break;
				case 38: name = reader.getValue(); break;
				// parseBooleanValue supplies the byte kept in the tri-state protectedFlag.
				case 39: protectedFlag = parseBooleanValue(reader.getValue()); break;
				case 40: protectionKey = reader.getValue(); break;
				case 41: display = DisplayMode.parse(reader.getValue()); break;
				case 42: condition = reader.getValue(); break;
				default: foundAttr = false; break;
			}
			if (!foundAttr)
			{
				switch (nameIndex.get(resolveQualifiedName(reader)))
				{
					case 37: styleName = reader.getValue(); break;
					case 38: name = reader.getValue(); break;
					case 39: protectedFlag = parseBooleanValue(reader.getValue()); break;
					case 40: protectionKey = reader.getValue(); break;
					case 41: display = DisplayMode.parse(reader.getValue()); break;
					case 42: condition = reader.getValue(); break;
				}
			}
		}
		// Moves back to the element so that readXml's isEmptyElement check applies to the element
		// itself.
		reader.moveToElement();
	}
	
	/**
	 * Builds the section from the reader's current element through readFrom.
	 */
	public ErrorValues(XmlReader reader)
	{
		readFrom(reader);
	}
	
	/**
	 * Builds an empty section for assembly in code via the factory methods.
	 */
	public ErrorValues()
	{
		resetState();
	}
	
	@Override
	protected void initDefaults()
	{
	
		// -1 marks protected as unset so that writeXml omits the attribute.
		this.protectedFlag = -1;
	
		this.display = 0;
	
		// children is created here; both readXml and createContentElement append to this list.
		this.children = new GenericList<ElementWrapper>();
	}
	
	@Override
	protected void initDelegates()
	{
	
		// The id strings only label each delegate; createPosition passes the tag name on to
		// createSource or createContentElement.
		this.sourceFactory = new ElementWrapper.CreatorDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SectionElementData.AddSourceInternal(System.String)";
			}
			
			@Override
			public ElementWrapper createPosition(String name)
			{
				return createSource(name);
			}
		};
		this.contentFactory = new ElementWrapper.CreatorDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SectionElementData.AddContentElementsInternal(System.String)";
			}
			
			@Override
			public ElementWrapper createPosition(String name)
			{
				return createContentElement(name);
			}
		};
	}
	
	@Override
	protected void postInit()
	{
	
	}
	
	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		if (styleName != null){ writer.writeAttributeString("text:style-name", styleName); }
		// Unlike the other attributes, text:name is written even when name is null.
		writer.writeAttributeString("text:name", this.name);
		// For example, protectedFlag 1 writes "true", 0 writes "false" and -1 writes nothing.
		if (protectedFlag != -1){ writer.writeAttributeString("text:protected", protectedFlag == 1 ? "true" : "false"); }
		if (protectionKey != null){ writer.writeAttributeString("text:protection-key", protectionKey); }
		
		if (display != 0){ writer.writeAttributeString("text:display", DisplayMode.format(display)); }
		
		if (condition != null){ writer.writeAttributeString("text:condition", condition); }
		// The source is written before all children, whatever its position was in the input.
		if (source != null)
		{
			// A source name outside indices 0 and 1 matches no case and is not written.
			switch (nameIndex.get(source.getName()))
			{
				case 0: ((SectionSource)source.getValue()).writeXml("text", writer, source.getName()); break;
				case 1: ((DdeAttributes)source.getValue()).writeXml("office", writer, source.getName()); break;
			}
		}
		// A raw iterator is used so that it can be disposed in the finally block.
		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				ElementWrapper element = (ElementWrapper)iterator.next();
				// The prefix depends on the child kind: text for text content, table for tables,
				// draw for shapes and frames, dr3d for scenes. A wrapper name with no case here is
				// not written.
				switch (nameIndex.get(element.getName()))
				{
					case 2: ((HeadingElement)element.getValue()).writeXml("text", writer, element.getName()); break;
					case 3: ((ParagraphElement)element.getValue()).writeXml("text", writer, element.getName()); break;
					case 4: ((NodeCursor)element.getValue()).writeXml("text", writer, element.getName()); break;
					case 5: ((ListLevelNumber)element.getValue()).writeXml("text", writer, element.getName()); break;
					case 6: ((TextContent)element.getValue()).writeXml("table", writer, element.getName()); break;
					case 7: ((FrameElement)element.getValue()).writeXml("draw", writer, element.getName()); break;
					case 8: ((ErrorValues)element.getValue()).writeXml("text", writer, element.getName()); break;
					case 9: ((PlainElement2)element.getValue()).writeXml("text", writer, element.getName()); break;
					case 10: ((TableOfContentElement)element.getValue()).writeXml("text", writer, element.getName()); break;
					case 11: ((IllustrationIndex)element.getValue()).writeXml("text", writer, element.getName()); break;
					case 12: ((TableIndexElement)element.getValue()).writeXml("text", writer, element.getName()); break;
					case 13: ((IndexSource)element.getValue()).writeXml("text", writer, element.getName()); break;
					case 14: ((UserIndex)element.getValue()).writeXml("text", writer, element.getName()); break;
					case 15: ((AlphabeticalIndexSource)element.getValue()).writeXml("text", writer, element.getName()); break;
					case 16: ((TextBibliography)element.getValue()).writeXml("text", writer, element.getName()); break;
					case 17: ((RectElement)element.getValue()).writeXml("draw", writer, element.getName()); break;
					case 18: ((LineElement)element.getValue()).writeXml("draw", writer, element.getName()); break;
					case 19: ((PolylineElement)element.getValue()).writeXml("draw", writer, element.getName()); break;
					case 20: ((PolygonElement)element.getValue()).writeXml("draw", writer, element.getName()); break;
					case 21: ((RegularPolygonElement)element.getValue()).writeXml("draw", writer, element.getName()); break;
					case 22: ((OdfDrawPathElementData)element.getValue()).writeXml("draw", writer, element.getName()); break;
					case 23: ((ShapeElement)element.getValue()).writeXml("draw", writer, element.getName()); break;
					case 24: ((EllipseElement)element.getValue()).writeXml("draw", writer, element.getName()); break;
					case 25: ((GroupElement)element.getValue()).writeXml("draw", writer, element.getName()); break;
					case 26: ((DrawPageAttributes)element.getValue()).writeXml("draw", writer, element.getName()); break;
					case 27: ((DrawFrameElement)element.getValue()).writeXml("draw", writer, element.getName()); break;
					case 28: ((MeasureElement)element.getValue()).writeXml("draw", writer, element.getName()); break;
					case 29: ((DrawCaptionElement)element.getValue()).writeXml("draw", writer, element.getName()); break;
					case 30: ((OdfConnector)element.getValue()).writeXml("draw", writer, element.getName()); break;
					case 31: ((ControlElement)element.getValue()).writeXml("draw", writer, element.getName()); break;
					case 32: ((Scene3D)element.getValue()).writeXml("dr3d", writer, element.getName()); break;
					case 33: ((CustomShapeElement)element.getValue()).writeXml("draw", writer, element.getName()); break;
					case 34: ((ChangeIdElement)element.getValue()).writeXml("text", writer, element.getName()); break;
					case 35: ((ChangeIdElement)element.getValue()).writeXml("text", writer, element.getName()); break;
					case 36: ((ChangeIdElement)element.getValue()).writeXml("text", writer, element.getName()); break;
				}
			}
		}
		finally
		{
			// dispose is called only when the iterator implements Disposable, and it runs even if
			// a child's writeXml throws.
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}
	
	/**
	 * Creates an empty content child for the tag, appends it to children and returns the wrapper
	 * so the caller can fill it in. Example: "p" yields a wrapper named "p" around a new
	 * ParagraphElement, which is now last in children.
	 */
	private ElementWrapper createContentElement(String tagName)
	{
		ElementWrapper result;
		switch (nameIndex.get(tagName))
		{
			case 2: result = new ElementWrapper("h", new HeadingElement()); break;
			case 3: result = new ElementWrapper("p", new ParagraphElement()); break;
			case 4: result = new ElementWrapper("list", new NodeCursor()); break;
			case 5: result = new ElementWrapper("numbered-paragraph", new ListLevelNumber()); break;
			case 6: result = new ElementWrapper("table", new TextContent()); break;
			case 7: result = new ElementWrapper("a", new FrameElement()); break;
			case 8: result = new ElementWrapper("section", new ErrorValues()); break;
			case 9: result = new ElementWrapper("soft-page-break", new PlainElement2()); break;
			case 10: result = new ElementWrapper("table-of-content", new TableOfContentElement()); break;
			case 11: result = new ElementWrapper("illustration-index", new IllustrationIndex()); break;
			case 12: result = new ElementWrapper("table-index", new TableIndexElement()); break;
			case 13: result = new ElementWrapper("object-index", new IndexSource()); break;
			case 14: result = new ElementWrapper("user-index", new UserIndex()); break;
			case 15: result = new ElementWrapper("alphabetical-index", new AlphabeticalIndexSource()); break;
			case 16: result = new ElementWrapper("bibliography", new TextBibliography()); break;
			case 17: result = new ElementWrapper("rect", new RectElement()); break;
			case 18: result = new ElementWrapper("line", new LineElement()); break;
			case 19: result = new ElementWrapper("polyline", new PolylineElement()); break;
			case 20: result = new ElementWrapper("polygon", new PolygonElement()); break;
			case 21: result = new ElementWrapper("regular-polygon", new RegularPolygonElement()); break;
			case 22: result = new ElementWrapper("path", new OdfDrawPathElementData()); break;
			case 23: result = new ElementWrapper("circle", new ShapeElement()); break;
			case 24: result = new ElementWrapper("ellipse", new EllipseElement()); break;
			case 25: result = new ElementWrapper("g", new GroupElement()); break;
			case 26: result = new ElementWrapper("page-thumbnail", new DrawPageAttributes()); break;
			case 27: result = new ElementWrapper("frame", new DrawFrameElement()); break;
			case 28: result = new ElementWrapper("measure", new MeasureElement()); break;
			case 29: result = new ElementWrapper("caption", new DrawCaptionElement()); break;
			case 30: result = new ElementWrapper("connector", new OdfConnector()); break;
			case 31: result = new ElementWrapper("control", new ControlElement()); break;
			case 32: result = new ElementWrapper("scene", new Scene3D()); break;
			case 33: result = new ElementWrapper("custom-shape", new CustomShapeElement()); break;
			case 34: result = new ElementWrapper("change", new ChangeIdElement()); break;
			case 35: result = new ElementWrapper("change-start", new ChangeIdElement()); break;
			case 36: result = new ElementWrapper("change-end", new ChangeIdElement()); break;
			// Source names (indices 0 and 1), attribute names and unknown tags all end here with a
			// BaseException.
			default: throw new BaseException(StringUtils.concatObjects("Wrong element: ", tagName));
		}
		// The append happens only after a valid case, so a rejected tag leaves children unchanged.
		children.addItem(result);
		return result;
	}
	/**
	 * Creates the single source. A second call throws even for the other source kind, so callers
	 * may create a source at most once per section.
	 */
	private ElementWrapper createSource(String tagName)
	{
		if (source != null) { throw new BaseException("Source already is initialized."); }
		switch (nameIndex.get(tagName))
		{
			case 0: source = new ElementWrapper("section-source", new SectionSource()); break;
			case 1: source = new ElementWrapper("dde-source", new DdeAttributes()); break;
			default: throw new BaseException(StringUtils.concatObjects("Wrong element: ", tagName));
		}
		// Returns the same wrapper that is stored in source, so whatever is filled in through it
		// is what writeXml emits.
		return source;
	}
}
