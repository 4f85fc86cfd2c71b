/*
 * Writes the document's view and compatibility settings as ODT settings.xml. The constructor
 * creates the XML writer for that part. write then emits one config-item-set for view settings and
 * one for configuration settings, and several of their items are read back by SettingsImporter.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.NumberFormatter;

final class SettingsWriter
{
	private XmlWriter xmlWriter;
	private OdtExporter context;

	/** 
	 Initializes a new instance of the SettingsWriter class.
	*/
	SettingsWriter(OdtExporter context) throws Exception 
	{
		this.context = context;
		this.xmlWriter = this.context.createXmlWriter("/settings.xml");
	}

	/** 
	 Writes document settings as ODT.
	*/
	final void write() 
	{
		this.xmlWriter.beginDocument(this.context);
		this.xmlWriter.startElement("office:settings");
		this.writeViewSettings(this.context.getDocument());
		this.writeCompatibilitySettings(this.context.getDocument());
		this.xmlWriter.endElement("office:settings");
		this.xmlWriter.endDocument();
	}

	/** 
	 Writes document view settings as ODT.
	 
	 @param doc The document to get view settings from.
	*/
	private void writeViewSettings(Document2 doc) 
	{
		this.xmlWriter.startElement("config:config-item-set");
		this.xmlWriter.writeAttribute("config:name", "ooo:view-settings");
		this.writeItem("ShowRedlineChanges", "boolean", NumberFormatter.formatBoolean(doc
				.getSettings().getShowRedlineChanges()));

		// The visible area is written as zeros; only the zoom type and factor come from the
		// document. They go into a single entry of the Views map, the only map name
		// SettingsImporter reads.
		this.xmlWriter.startElement("config:config-item-map-indexed");
		this.xmlWriter.writeAttribute("config:name", "Views");
		this.xmlWriter.startElement("config:config-item-map-entry");

		this.writeItem("VisibleLeft", "int", "0");
		this.writeItem("VisibleRight", "int", "0");
		this.writeItem("VisibleTop", "int", "0");
		this.writeItem("VisibleBottom", "int", "0");
		this.writeItem("ZoomType", "short",
				NumberFormatter.formatZoomType(doc.getViewSettings().getZoomType()));
		this.writeItem("ZoomFactor", "short",
				Integer.toString(doc.getViewSettings().getZoomPercent()));

		this.xmlWriter.endElement("config:config-item-map-entry");
		this.xmlWriter.endElement("config:config-item-map-indexed");

		this.xmlWriter.endElement("config:config-item-set");
	}

	/** 
	 Writes document compatibility settings as ODT.
	 
	 @param doc The document to get compatibility settings from.
	*/
	private void writeCompatibilitySettings(Document2 doc) 
	{
		WordCompatSettings settings = this.context.getDocument().getSettings().compatSettings;

		this.xmlWriter.startElement("config:config-item-set");
		this.xmlWriter.writeAttribute("config:name", "ooo:configuration-settings");

		this.writeItem("UseFormerObjectPositioning", "boolean", "false");

		// Compatibility counts only when strict formulas are on and the compatibilityMode
		// attribute is 15, the pair that SettingsImporter sets.
		boolean isWord2013Compat = (doc.getCompatibility() != null)
				&& (doc.getCompatibility().isStrictFormulas())
				&& "15".equals(settings.getStore().getNode("compatibilityMode").getValue());

		// UseFormerTextWrapping false is written only when that compatibility is off, so on
		// re-import the shared flag becomes false and the level-15 settings are not added. When
		// compatibility is on, the item is omitted and the flag keeps its default of true.
		if (!isWord2013Compat)
		{
			this.writeItem("UseFormerTextWrapping", "boolean", "false");
		}

		this.writeItem("PrinterIndependentLayout", "string", "high-resolution");
		this.writeItem("DoNotJustifyLinesWithManualBreak", "boolean", "false");
		this.writeItem("IgnoreTabsAndBlanksForLineCalculation", "boolean", "true");

		this.writeItem("AddExternalLeading", "boolean",
				NumberFormatter.formatBoolean(!settings.getNoLeading()));
		this.writeItem("PrinterIndependentLayout", "string", "high-resolution");
		this.writeItem("IgnoreFirstLineIndentInNumbering", "boolean", "false");
		// AddParaSpacingToTableCells is written only while the exporter reports being in an
		// annotation.
		if (this.context.isInAnnotation())
		{
			this.writeItem("AddParaSpacingToTableCells", "boolean", "true");
		}

		this.writeItem("UseFormerLineSpacing", "boolean",
				settings.getApplyBreakingRules() ? "true" : "false");
		// AddParaTableSpacing false is written only when DoNotUseHTMLParagraphAutoSpacing is
		// false. When the item is omitted, SettingsImporter's default of true holds.
		if (!settings.getDoNotUseHTMLParagraphAutoSpacing())
		{
			this.writeItem("AddParaTableSpacing", "boolean", "false");
		}

		this.xmlWriter.endElement("config:config-item-set");
	}

	/** 
	 Writes an item as ODT.
	*/
	private void writeItem(String name, String type, String value) 
	{
		// Each item is one config:config-item element, with its name and type as attributes and
		// the value as text.
		this.xmlWriter.startElement("config:config-item");
		this.xmlWriter.writeAttribute("config:name", name);
		this.xmlWriter.writeAttribute("config:type", type);
		this.xmlWriter.writeString(value);
		this.xmlWriter.endElement("config:config-item");
	}
}
