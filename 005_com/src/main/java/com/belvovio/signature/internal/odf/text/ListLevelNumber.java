/*
 * Reads and writes a numbered-paragraph element. Its attributes are level, style-name,
 * continue-numbering and start-value. An optional number child's text becomes numberText, and at
 * most one content child, p or h, is kept in an ElementWrapper together with its name. Numeric
 * attributes are held as unsigned 32-bit values in longs and are written only when they differ
 * from the values setDefaults puts in. createElement, reached through the factory built in
 * initDelegates, adds the content child in code and refuses a second one.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.document.engine.model.lookup.NameTable;
import com.belvovio.signature.internal.core.document.engine.ms.System.StringUtils;
import com.belvovio.signature.internal.core.document.engine.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.document.engine.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.document.engine.ms.System.Xml.XmlWriter;

public class ListLevelNumber extends ElementBase
{
	/**
	 * Parsed values are masked with 0xffffffffL, keeping level and startValue in the range 0 to
	 * 4294967295.
	 */
	private long level;
	private String styleName;
	private byte continueNumbering;
	/**
	 * setDefaults puts 0xffffffffL here to mean "not set", so writeXml never emits that value.
	 */
	private long startValue;
	private String numberText;

  // Contents Union
	private ElementWrapper element;
	private ElementWrapper.ElementFactory elementFactory;

	/**
	 * Position 0 is number, 1 is p, 2 is h and 3-6 are attributes; readXml, readAttributes,
	 * writeXml and createElement all switch on these positions.
	 */
	private static final NameTable NAMES = new NameTable(
		"number",
		"p",
		"h", 
		"text:level",
		"text:style-name",
		"text:continue-numbering",
		"text:start-value");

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
								// numberText starts from aw_'s result. Unless the short_ check
								// holds, each case_ call appends another aw_ result until node
								// type 15 appears.
								numberText = reader.aw_();
								if (reader.short_())
								{
									// This continue jumps to the outer loop test; skipRead is
									// still false there, so case_ advances the reader.
									continue;
								}

								while (reader.import__2() != 15)
								{
									reader.case_();
									numberText = StringUtils.concat(numberText, reader.aw_());
								}
								break;
							case 1: 
								// While reading, a later p or h replaces an earlier one; only
								// createElement refuses a second child.
								element = new ElementWrapper("p", new OdfTextContentParser(reader));;
								break;
							case 2: 
								element = new ElementWrapper("h", new TextContentParser(reader));;
								break;
							default: 
								reader.ax_(); skipRead = true; break;
						}
					}
				break;
			}
		}
	}


	private void readAttributes(XmlReader reader)
	{
		while (reader.byte_())
		{
			if ("xmlns".equals(reader.public_()))
			{
				continue;
			}

			boolean handled = true;

			switch (NAMES.indexOf(reader.throw_()))
			{
				case 3: 
					// Example: text:level="3" gives level 3, which writeXml writes back because it
					// is not the default of 1.
					level = (XmlConvert.this_(reader.switch_()) & 0xffffffffL);
					break;
				case 4: 
					styleName = reader.switch_();
					break;
				case 5: 
					continueNumbering = parseBooleanValue(reader.switch_());
					break;
				case 6: 
					startValue = (XmlConvert.this_(reader.switch_()) & 0xffffffffL);
					break;
				default: handled = false; break;
			}

			if (handled)
			{
				continue;
			}

			switch (NAMES.indexOf(resolveQualifiedName(reader)))
			{
				case 3:
					level = (XmlConvert.this_(reader.switch_()) & 0xffffffffL);
					break;
				case 4:
					styleName = reader.switch_();
					break;
				case 5:
					continueNumbering = parseBooleanValue(reader.switch_());
					break;
				case 6:
					startValue = (XmlConvert.this_(reader.switch_()) & 0xffffffffL);
					break;
				default: break;
			}
		}

		reader.new_();
	}

	public ListLevelNumber(XmlReader reader)
	{
		readFrom(reader);
	}

	public ListLevelNumber()
	{
		// Default value fill
		resetState();
	}

	@Override
    protected void setDefaults() {
		// level 1 and continueNumbering -1 are the values writeXml treats as absent and leaves
		// out.
		level = 1L;
		
		
		continueNumbering = -1;
		
		startValue = 0xffffffffL;
	}

	@Override
    protected void initDelegates() {
		// createPosition on this factory forwards to createElement on the enclosing instance, so
		// the new child lands in this object's element field.
		elementFactory = new ElementWrapper.ElementFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_NumberedParagraphElementData.AddTextElementInternal(System.String)";
			}
			@Override
			public ElementWrapper createPosition(String name) {
				return ListLevelNumber.this.createElement(name);
			}
		};
	}

	@Override
    protected void initRequiredElements() {

	}

	@Override
	public void writeXml(String p, XmlWriter w, String s) {
		w.if__5(p, s, null);
		// Masking keeps the comparison on the unsigned value, matching how level was stored.
		if ((level & 0xffffffffL) != 1)
		{
			w.if__2("text:level", XmlConvert.if__4(level));
		}
		if (styleName != null)
		{
			w.if__2("text:style-name", styleName);
		}
		if (continueNumbering != -1)
		{
			w.if__2("text:continue-numbering", continueNumbering == 1 ? "true" : "false");
		}
		if ((startValue & 0xffffffffL) != 0xffffffffL)
		{
			w.if__2("text:start-value", XmlConvert.if__4(startValue));
		}

		if (numberText != null)
		{
			// The number child is written before the p or h content, the same order readXml
			// accepts them in.
			writeText("text", w, "number", numberText, false);
		}

		if (element != null) {
			// Only positions 1 and 2 write anything, so a wrapper whose name is not p or h
			// produces no content element.
			switch (NAMES.indexOf(element.getName()))
			{
				case 1: 
					((OdfTextContentParser)element.getValue()).writeXml("text", w, element.getName());
					break;
				case 2: 
					((TextContentParser)element.getValue()).writeXml("text", w, element.getName());
					break;
			}
		}

		w.new_();
	}

	private ElementWrapper createElement(String name)
	{
		// Throws whether the existing child came from reading or from an earlier call. A name
		// other than p or h also throws; for example "number" maps to position 0 and gives "Wrong
		// element: number".
		if (element != null)
		{
			throw new BaseException("TextElement already is initialized.");
		}

		switch (NAMES.indexOf(name))
		{
			case 1: 
				element = new ElementWrapper("p", new OdfTextContentParser());
				break;
			case 2: 
				element = new ElementWrapper("h", new TextContentParser());
				break;
			default:
				throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
		}
		return element;
	}
}
