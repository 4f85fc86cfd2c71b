/*
 * Reads and writes a style element made of one style:family attribute and a sequence of property
 * blocks. Each block is parsed by its own class and kept in properties as a NamedChoice tagged
 * with its local name. readXml runs parseAttributes, then dispatches each child element by local
 * name to one of eleven property classes and skips any other child, so unknown children are not
 * preserved. writeXml always writes the family, then each stored block in order with the "style"
 * prefix, casting the value back to the class chosen by the same table index. createChild, reached
 * through stylePropertiesDelegate, appends an empty block by name.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.thirdparty.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.thirdparty.office.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.thirdparty.office.presentation.impl.util.TypeHelper;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlWriter;

public class StyleContent extends ElementBase {

	@Override
	protected void readXml(XmlReader reader)
	{
		// Kept so the loop can stop at the closing node that carries this element's local name.
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean emptyElement = false;
		// emptyElement lets a pass skip reader.read(). After reader.skip() the reader already
		// stands on the following node, so another read would pass over it. Example: for children
		// foo then text-properties, skip leaves the reader on text-properties, and the next pass
		// handles it without reading; the isEof test stops the loop if skip reached the end.
		while (emptyElement && !reader.isEof() || reader.read())
		{
			emptyElement = false;
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
				break;
			else if (reader.getNodeType() == 1)
			{
				// Cases follow stylePropertyNames, from 0 for chart-properties to 10 for
				// drawing-page-properties. The NamedChoice name stored is the same string, which
				// writeXml later looks up again.
				switch (stylePropertyNames.indexOf(reader.getLocalName()))
				{
					case 0:
						// Each property class is handed the reader positioned on its own element
						// and builds itself from it.
						ChartStyleProperties chartStyle = new ChartStyleProperties(reader);
						properties.addItem(new NamedChoice("chart-properties", chartStyle));
						break;
					case 1:
						GraphicProperties graphicStyle = new GraphicProperties(reader);
						properties.addItem(new NamedChoice("graphic-properties", graphicStyle));
						break;
					case 2:
						OdfTableCellProperties cellStyle = new OdfTableCellProperties(reader);
						properties.addItem(new NamedChoice("table-cell-properties", cellStyle));
						break;
					case 3:
						StyleParagraphProperties paragraphStyle = new StyleParagraphProperties(reader);
						properties.addItem(new NamedChoice("paragraph-properties", paragraphStyle));
						break;
					case 4:
						TextPropertiesElement textPropertiesStyle = new TextPropertiesElement(reader);
						properties.addItem(new NamedChoice("text-properties", textPropertiesStyle));
						break;
					case 5:
						SectionProperties sectionStyle = new SectionProperties(reader);
						properties.addItem(new NamedChoice("section-properties", sectionStyle));
						break;
					case 6:
						RubyProperties rubyStyle = new RubyProperties(reader);
						properties.addItem(new NamedChoice("ruby-properties", rubyStyle));
						break;
					case 7:
						TableStyle tableStyle = new TableStyle(reader);
						properties.addItem(new NamedChoice("table-properties", tableStyle));
						break;
					case 8:
						OdfTableColumnProperties columnStyle = new OdfTableColumnProperties(reader);
						properties.addItem(new NamedChoice("table-column-properties", columnStyle));
						break;
						case 9:
						TableRowStyle rowStyle = new TableRowStyle(reader);
						properties.addItem(new NamedChoice("table-row-properties", rowStyle));
						break;
					case 10:
						SlideBackgroundParser drawingPageStyle = new SlideBackgroundParser(reader);
						properties.addItem(new NamedChoice("drawing-page-properties", drawingPageStyle));
						break;
					default:
						// unknown child elements are skipped; the reader is already on the next node
							reader.skip();
						emptyElement = true;
						break;
				}
			}
		}        
	}
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			String namespaceUri = reader.getNamespaceURI();
			if ("xmlns".equals(namespaceUri)) continue;
			boolean isAttributeFound = true;
			// Index 11, style:family, is the only attribute in the table, and it is matched first
			// on the name exactly as written.
			switch (stylePropertyNames.indexOf(reader.getName()))
			{
				case 11: family = StyleFamily.parse(reader.getValue()); break;
				default: isAttributeFound = false; break;
			}

			// fall back to the namespace-resolved name
			if (!isAttributeFound)
			{
				// Retries with the name from resolveQualifiedName. An attribute still unmatched is
				// ignored and is lost on write.
				switch (stylePropertyNames.indexOf(resolveQualifiedName(reader)))
				{
					case 11: family = StyleFamily.parse(reader.getValue()); break;
					default:
					{
						break;
					}
				}
			}
		}
		// Moves the reader back from the attributes to the element, so readXml's isEmptyElement
		// check and child loop apply to the element.
		reader.moveToElement();
	}

	public StyleContent(XmlReader reader)
	{
		readFrom(reader);
	}

	/**
	 * Creates an instance of the StyleContent class
	 */
	public StyleContent()
	{
		resetState();
	}

	@Override
	protected void initFields()
	{
		// 0 is the default family, and writeXml still emits it through StyleFamily.format.
		family = 0;
		properties = new GenericList<NamedChoice>();
	}

	@Override
	protected void initDelegates()
	{
		stylePropertiesDelegate = new NamedChoice.CreatorDelegate() {

			@Override
			public NamedChoice createPosition(String qname)
			{
				return StyleContent.this.createChild(qname);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleStyleContentElementData.AddStylePropertiesInternal(System.String)";
			}
		};
	}

	@Override
	protected void afterInit()
	{
	}

	private GenericList<NamedChoice> properties;

	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// Written on every call, even when no family attribute was read.
		writer.writeAttributeString("style:family", StyleFamily.format(family));
		Iterator<NamedChoice> namedChoiceIterator = properties.getIterator();
		try
		{
			while (namedChoiceIterator.hasNext())
			{
				NamedChoice namedChoice = (NamedChoice) namedChoiceIterator.next();
				// Entry names come only from readXml or createChild, so each falls in 0 to 10 and
				// the cast in its case matches the stored object.
				switch (stylePropertyNames.indexOf(namedChoice.getName()))
				{
					// All eleven blocks are written with the prefix "style" and their stored name.
					// For example, a block read from text-properties goes out with prefix "style"
					// and name "text-properties".
					case 0: ((ChartStyleProperties)namedChoice.getValue()).writeXml("style", writer, namedChoice.getName()); break;
					case 1: ((GraphicProperties)namedChoice.getValue()).writeXml("style", writer, namedChoice.getName()); break;
					case 2: ((OdfTableCellProperties)namedChoice.getValue()).writeXml("style", writer, namedChoice.getName()); break;
					case 3: ((StyleParagraphProperties)namedChoice.getValue()).writeXml("style", writer, namedChoice.getName()); break;
					case 4: ((TextPropertiesElement)namedChoice.getValue()).writeXml("style", writer, namedChoice.getName()); break;
					case 5: ((SectionProperties)namedChoice.getValue()).writeXml("style", writer, namedChoice.getName()); break;
					case 6: ((RubyProperties)namedChoice.getValue()).writeXml("style", writer, namedChoice.getName()); break;
					case 7: ((TableStyle)namedChoice.getValue()).writeXml("style", writer, namedChoice.getName()); break;
					case 8: ((OdfTableColumnProperties)namedChoice.getValue()).writeXml("style", writer, namedChoice.getName()); break;
					case 9: ((TableRowStyle)namedChoice.getValue()).writeXml("style", writer, namedChoice.getName()); break;
					case 10: ((SlideBackgroundParser)namedChoice.getValue()).writeXml("style", writer, namedChoice.getName()); break;
				}
			}
		}
		finally
		{
			// Disposal sits in finally, so the iterator is released even when a block's writeXml
			// throws.
			if (TypeHelper.isInstanceOf(namedChoiceIterator, Disposable.class))
				((Disposable) namedChoiceIterator).dispose();
		}
		writer.writeEndElement();
	}

	/**
	 * Creates an empty block for a local name at index 0 to 10 and appends it to properties, so it
	 * is written after any existing blocks, then returns the entry. "style:family" (index 11) and
	 * any unknown name throw BaseException with "Wrong element: " plus the name.
	 */
	private NamedChoice createChild(String qname)
	{
		NamedChoice namedChoice;
		switch (stylePropertyNames.indexOf(qname))
		{
			case 0:
				ChartStyleProperties chartStyle = new ChartStyleProperties();
				namedChoice = new NamedChoice("chart-properties", chartStyle);break;
			case 1:
				GraphicProperties graphicStyle = new GraphicProperties();
				namedChoice = new NamedChoice("graphic-properties", graphicStyle);break;
			case 2:
				OdfTableCellProperties cellStyle = new OdfTableCellProperties();
				namedChoice = new NamedChoice("table-cell-properties", cellStyle);break;
			case 3:
				StyleParagraphProperties paragraphStyle = new StyleParagraphProperties();
				namedChoice = new NamedChoice("paragraph-properties", paragraphStyle);break;
			case 4:
				TextPropertiesElement textPropertiesStyle = new TextPropertiesElement();
				namedChoice = new NamedChoice("text-properties", textPropertiesStyle);break;
			case 5:
				SectionProperties sectionStyle = new SectionProperties();
				namedChoice = new NamedChoice("section-properties", sectionStyle);break;
			case 6:
				RubyProperties rubyStyle = new RubyProperties();
				namedChoice = new NamedChoice("ruby-properties", rubyStyle);break;
			case 7:
				TableStyle tableStyle = new TableStyle();
				namedChoice = new NamedChoice("table-properties", tableStyle);break;
			case 8: 
				OdfTableColumnProperties columnStyle = new OdfTableColumnProperties();
				namedChoice = new NamedChoice("table-column-properties", columnStyle);break;
			case 9:
				TableRowStyle rowStyle = new TableRowStyle();
				namedChoice = new NamedChoice("table-row-properties", rowStyle);break;
			case 10:
				SlideBackgroundParser drawingPageStyle = new SlideBackgroundParser();
				namedChoice = new NamedChoice("drawing-page-properties", drawingPageStyle);break;
			default: throw new BaseException(StringUtils.concatAll("Wrong element: ", qname));
		}
		properties.addItem(namedChoice);
		return namedChoice;
	}

	/**
	 * Holds the value from StyleFamily.parse; initFields sets it to 0.
	 */
	private int family;

	private NamedChoice.CreatorDelegate stylePropertiesDelegate;

	private static final NameTable stylePropertyNames;

	static
	{
		// Case numbers in every switch depend on this order. Index 11 carries a prefix, so no
		// child local name can match it.
		stylePropertyNames = new NameTable("chart-properties", "graphic-properties", "table-cell-properties", "paragraph-properties", "text-properties", "section-properties", "ruby-properties", "table-properties", "table-column-properties", "table-row-properties", "drawing-page-properties", "style:family");
	}
}
