/*
 * Holds the source settings of an object index. These are an index scope, a relative-tab-stop flag
 * and five flags choosing which object kinds to include, plus optional index-title-template and
 * object-index-entry-template children. readXml fills the fields from the attributes and children.
 * writeXml writes each attribute only when it differs from the value set in setDefaults, then
 * writes whichever children are present. initDelegates builds four factory and setter objects that
 * only return fixed identifier strings.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.document.engine.model.lookup.NameTable;
import com.belvovio.signature.internal.core.document.engine.ms.System.StringUtils;
import com.belvovio.signature.internal.core.document.engine.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.document.engine.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.document.engine.ms.System.Xml.XmlWriter;

public class ObjectIndexSource extends ElementBase
{
	/**
	 * Integer code produced by IndexScope.parse and turned back into text by IndexScope.format
	 * when written.
	 */
	private int indexScope;
	/**
	 * Plain booleans, unlike the tri-state bytes elsewhere, so an absent attribute cannot be told
	 * apart from one that holds the default value.
	 */
	private boolean relativeTabStopPosition;
	private boolean useSpreadsheetObjects;
	private boolean useMathObjects;
	private boolean useDrawObjects;
	private boolean useChartObjects;
	private boolean useOtherObjects;

  // Contents
	private IndexTitleTemplate indexTitleTemplate;
	private EntryTemplate entryTemplate;

	private IndexTitleTemplate.IndexTitleFactory indexTitleFactory;
	private IndexTitleTemplate.IndexTitleSetter indexTitleSetter;
	private EntryTemplate.EntryTemplateFactory entryTemplateFactory;
	private EntryTemplate.EntryTemplateSetter entryTemplateSetter;

	/**
	 * Computed once when the class loads, by parsing "document"; it is both the default scope and
	 * the value writeXml leaves out.
	 */
	public static final int DEFAULT_SCOPE = IndexScope.parse("document");

	/**
	 * Positions 0-1 are child names and 2-8 are attributes; the case labels in readXml and
	 * readAttributes depend on this order.
	 */
	private static final NameTable NAMES = new NameTable(
		"index-title-template",
		"object-index-entry-template",
		"text:index-scope",
		"text:relative-tab-stop-position",
		"text:use-spreadsheet-objects",
		"text:use-math-objects",
		"text:use-draw-objects",
		"text:use-chart-objects",
		"text:use-other-objects");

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
								// Both children stay null unless present in the input, which is
								// why writeXml checks them.
								indexTitleTemplate = new IndexTitleTemplate(reader);
								break;
							case 1: 
								entryTemplate = new EntryTemplate(reader);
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
				case 2: 
					indexScope = IndexScope.parse(reader.switch_());
					break;
				case 3: 
					// XmlConvert.for_ converts the attribute text into the boolean flag.
					relativeTabStopPosition = XmlConvert.for_(reader.switch_());
					break;
				case 4: 
					useSpreadsheetObjects = XmlConvert.for_(reader.switch_());
					break;
				case 5: 
					useMathObjects = XmlConvert.for_(reader.switch_());
					break;
				case 6: 
					useDrawObjects = XmlConvert.for_(reader.switch_());
					break;
				case 7: 
					useChartObjects = XmlConvert.for_(reader.switch_());
					break;
				case 8: 
					useOtherObjects = XmlConvert.for_(reader.switch_());
					break;
				default: handled = false; break;
			}

			if (handled)
			{
				continue;
			}

			switch (NAMES.indexOf(resolveQualifiedName(reader)))
			{
				case 2:
					indexScope = IndexScope.parse(reader.switch_());
					break;
				case 3:
					relativeTabStopPosition = XmlConvert.for_(reader.switch_());
					break;
				case 4:
					useSpreadsheetObjects = XmlConvert.for_(reader.switch_());
					break;
				case 5:
					useMathObjects = XmlConvert.for_(reader.switch_());
					break;
				case 6:
					useDrawObjects = XmlConvert.for_(reader.switch_());
					break;
				case 7:
					useChartObjects = XmlConvert.for_(reader.switch_());
					break;
				case 8:
					useOtherObjects = XmlConvert.for_(reader.switch_());
					break;
				default: break;
			}
		}

		reader.new_();
	}

	public ObjectIndexSource(XmlReader reader)
	{
		readFrom(reader);
	}

	public ObjectIndexSource()
	{
		// Default value fill
		resetState();
	}

      @Override
    protected void setDefaults() {
		// These defaults match the write conditions. relativeTabStopPosition is written only when
		// false, and each use flag only when true.
		indexScope = DEFAULT_SCOPE;
		relativeTabStopPosition = true;
		useSpreadsheetObjects = false;
		useMathObjects = false;
		useDrawObjects = false;
		useChartObjects = false;
		useOtherObjects = false;
	}

      @Override
    protected void initDelegates() {
		// Each of the four objects overrides only getDelegateId here; readXml and writeXml do not
		// call them.
		indexTitleFactory = new IndexTitleTemplate.IndexTitleFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ObjectIndexSourceElementData.AddIndexTitleTemplateInternal()";
			}
		};

		indexTitleSetter = new IndexTitleTemplate.IndexTitleSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ObjectIndexSourceElementData.SetIndexTitleTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexTitleTemplateElementData)";
			}
		};

			entryTemplateFactory = new EntryTemplate.EntryTemplateFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ObjectIndexSourceElementData.AddObjectIndexEntryTemplateInternal()";
			}
		};

		entryTemplateSetter = new EntryTemplate.EntryTemplateSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ObjectIndexSourceElementData.SetObjectIndexEntryTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextIllustrationIndexEntryContentElementData)";
			}
		};
	}

      @Override
    protected void initRequiredElements() {

	}

	@Override
	public void writeXml(String p, XmlWriter w, String s) {
		w.if__5(p, s, null);
		if (indexScope != DEFAULT_SCOPE)
		{
			w.if__2("text:index-scope", IndexScope.format(indexScope));
		}
		if (!relativeTabStopPosition)
		{
			// Inside this branch the flag is always false, so this always writes "false".
			w.if__2("text:relative-tab-stop-position", relativeTabStopPosition ? "true" : "false");
		}
		if (useSpreadsheetObjects)
		{
			// Inside this branch and the next four, the flag is true. For example, useMathObjects
			// true writes text:use-math-objects="true", and false writes nothing.
			w.if__2("text:use-spreadsheet-objects", useSpreadsheetObjects ? "true" : "false");
		}
		if (useMathObjects)
		{
			w.if__2("text:use-math-objects", useMathObjects ? "true" : "false");
		}
		if (useDrawObjects)
		{
			w.if__2("text:use-draw-objects", useDrawObjects ? "true" : "false");
		}
		if (useChartObjects)
		{
			w.if__2("text:use-chart-objects", useChartObjects ? "true" : "false");
		}
		if (useOtherObjects)
		{
			w.if__2("text:use-other-objects", useOtherObjects ? "true" : "false");
		}
		// The title template is written before the entry template, whatever order they were read
		// in.
		if (indexTitleTemplate != null)
		{
			indexTitleTemplate.writeXml("text", w, "index-title-template");
		}

		if (entryTemplate != null)
		{
			entryTemplate.writeXml("text", w, "object-index-entry-template");
		}

		w.new_();
	}
}
