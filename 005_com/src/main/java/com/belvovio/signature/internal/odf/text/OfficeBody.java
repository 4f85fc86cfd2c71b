/*
 * Holds a body container with at most one content child, chosen from text, drawing, presentation,
 * spreadsheet, chart or image. Each kind is parsed into its own type and kept with its name in an
 * ElementWrapper. readXml picks the type from the child's name. writeXml casts the value back
 * using the stored name and writes it with the prefix "office". createElement, reached through
 * getFactory().createPosition, adds an empty content child and refuses a second one.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.document.engine.model.lookup.NameTable;
import com.belvovio.signature.internal.core.document.engine.ms.System.StringUtils;
import com.belvovio.signature.internal.core.document.engine.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.document.engine.ms.System.Xml.XmlWriter;

public class OfficeBody extends ElementBase
{
	/**
	 * The name in this wrapper always comes from the NAMES table, because readXml and
	 * createElement build it only from table entries; writeXml relies on that name for its cast.
	 */
	private ElementWrapper content;

	private ElementWrapper.ElementFactory factory;

	/**
	 * Each position maps to one type (0 TextElement3, 1 DocumentBodyParser, 2 PresentationElement,
	 * 3 SpreadsheetElementData, 4 ChartElementData, 5 FrameElement2), and all three switches must
	 * stay in step with it.
	 */
	private static final NameTable NAMES = new NameTable(
		"text",
		"drawing",
		"presentation",
		"spreadsheet",
		"chart",
		"image");

	@Override
    protected void readXml(XmlReader reader) {
		final String requiredEndElement = reader.super_();

		readAttributes(reader);
		if (reader.short_())
		{
			return;
		}


		// node types: 1 = element, 15 = end element
		boolean skipRead = false;
		while ((skipRead && !reader.const_() || reader.case_())
			&& (reader.import__2() != 15 || !StringUtils.equalsNullSafe(reader.super_(), requiredEndElement)))
		{
			skipRead = false;
			switch (reader.import__2())
			{
				case 1:
					{
						switch (NAMES.indexOf(reader.super_()))
						{
							case 0: 
								// While reading, a later known child replaces an earlier one
								// without error, unlike createElement.
								content = new ElementWrapper("text", new TextElement3(reader));
								break;
							case 1: 
								content = new ElementWrapper("drawing", new DocumentBodyParser(reader));
								break;
							case 2: 
								content = new ElementWrapper("presentation", new PresentationElement(reader));
								break;
							case 3: 
								content = new ElementWrapper("spreadsheet", new SpreadsheetElementData(reader));
								break;
							case 4: 
								content = new ElementWrapper("chart", new ChartElementData(reader));
								break;
							case 5: 
								content = new ElementWrapper("image", new FrameElement2(reader));
								break;
							default: 
								reader.ax_(); skipRead = true; break;
						}
					}
				break;
			}
		}
	}


	/**
	 * The body element takes no attributes here, so nothing is read from the reader.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	public OfficeBody(XmlReader reader)
	{
		readFrom(reader);
	}

	public OfficeBody()
	{
		// Default value fill
		resetState();
	}

      /**
       * There are no defaults; content stays null until it is read or created.
       */
      @Override
    protected void setDefaults() {

	}

      @Override
    protected void initDelegates() {
		factory = new ElementWrapper.ElementFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OfficeBodyContentElementData.AddBodyInternal(System.String)";
			}
			@Override
			public ElementWrapper createPosition(String name) {
				return OfficeBody.this.createElement(name);
			}
		};
	}

      @Override
    protected void initRequiredElements() {

	}

	@Override
	public void writeXml(String p, XmlWriter w, String s) {
		w.if__5(p, s, null);
		if (content != null) {
			// The wrapper's name doubles as the local name of the written child element.
			switch (NAMES.indexOf(content.getName()))
			{
				case 0: ((TextElement3)content.getValue()).writeXml("office", w, content.getName()); break;
				case 1: ((DocumentBodyParser)content.getValue()).writeXml("office", w, content.getName()); break;
				case 2: ((PresentationElement)content.getValue()).writeXml("office", w, content.getName()); break;
				case 3: ((SpreadsheetElementData)content.getValue()).writeXml("office", w, content.getName()); break;
				case 4: ((ChartElementData)content.getValue()).writeXml("office", w, content.getName()); break;
				case 5: ((FrameElement2)content.getValue()).writeXml("office", w, content.getName()); break;
			}
		}


		w.new_();
	}

	/**
	 * Callers use this factory's createPosition(name) to build a content child; for example,
	 * createPosition("chart") stores and returns a wrapper around a new ChartElementData.
	 */
	public final ElementWrapper.ElementFactory getFactory() {
		return factory;
	}

	private ElementWrapper createElement(String name)
	{
		// Throws when content already exists, whether it was read or created earlier.
		if (content != null)
		{
			throw new BaseException("Body already is initialized.");
		}

		switch (NAMES.indexOf(name))
		{
			case 0: 
				content = new ElementWrapper("text", new TextElement3());
				break;
			case 1: 
				content = new ElementWrapper("drawing", new DocumentBodyParser());
				break;
			case 2: 
				content = new ElementWrapper("presentation", new PresentationElement());
				break;
			case 3: 
				content = new ElementWrapper("spreadsheet", new SpreadsheetElementData());
				break;
			case 4: 
				content = new ElementWrapper("chart", new ChartElementData());
				break;
			case 5: 
				content = new ElementWrapper("image", new FrameElement2());
				break;
			// Any name outside the six table entries ends here, and content is left unchanged.
			default:
				throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
		}
		return content;
	}

	/**
	 * Returns the content wrapper, or null when no body was read or created.
	 */
	public final ElementWrapper getContent() {
		return content;
	}
}
