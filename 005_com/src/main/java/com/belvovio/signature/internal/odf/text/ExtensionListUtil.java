/*
 * Reads and writes drawing extension entries in a properties object's extension list, where each
 * entry is identified by the value of its uri attribute. findExt looks an entry up by that uri,
 * and getOrCreateExt falls back to a new extension built from a raw a:ext template. The public
 * methods use these to append a data-model element, or to serialize and parse a non-visual drawing
 * properties element. Writing builds the XML with writeCNvPr and writeHyperlink into a memory
 * stream and loads it as the extension's document. Reading parses the extension's outer XML back
 * into NonVisualDrawingProps2, and both paths swallow runtime exceptions.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.TextReader;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlAttribute;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlElement;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlTextReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlTextWriter;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ExtensionListUtil {
	public static OfficeArtExtension getDataModelExt(CameraStateBase properties) {
		return findExt(properties, "http://schemas.microsoft.com/office/drawing/2008/diagram");
	}

	/**
	 * Each call appends another dataModelExt element to the extension's root and keeps the earlier
	 * ones, so calling twice leaves two.
	 */
	public static void setDataModelRelId(CameraStateBase properties, String value) {
		OfficeArtExtension ext = getOrCreateExt(properties, "http://schemas.microsoft.com/office/drawing/2008/diagram");

		XmlElement element = ext.getXmlDocument().createElement("dsp", "dataModelExt", "http://schemas.microsoft.com/office/drawing/2008/diagram");
		element.setAttribute("relId", value);
		element.setAttribute("minVer", "http://schemas.openxmlformats.org/drawingml/2006/main");
		ext.getXmlDocument().getExtElement().appendChild(element);
	}

	public static NonVisualDrawingProps2 readNonVisualProps(CameraStateBase properties) {
		OfficeArtExtension ext = findExt(properties, "{E40237B7-FDA0-4F09-8148-C483321AD2D9}");

		try {
			if (ext == null)
				return null;

			TextReader textReader = new TextReader(ext.getXmlDocument().getExtElement().getOuterXml());
			try {
				XmlTextReader reader = new XmlTextReader(textReader);
				try {
					reader.read();
					// The first read lands on the extension's root, so the loop returns on the
					// first element after it. If no element appears before end of input, the
					// method falls through and returns null.
					while (!reader.isEof()) {
						reader.read();
						// 1 is the element node type
						if (reader.getNodeType() != 1)
							continue;

						return new NonVisualDrawingProps2(reader);
					}
				} finally {
					if (reader != null)
						reader.dispose();
				}
			} finally {
				if (textReader != null)
					textReader.dispose();
			}
		} catch (RuntimeException ex) {
			ArrayHelper.ignoreException(ex);
		}
		return null;
	}

	public static void writeNonVisualProps(CameraStateBase properties, NonVisualDrawingProps2 value) {
		OfficeArtExtension ext = getOrCreateExt(properties, "{E40237B7-FDA0-4F09-8148-C483321AD2D9}");

		try {
			MemoryStream stream = new MemoryStream();
			try {
				XmlTextWriter writer = new XmlTextWriter(stream, Encoding.getUTF8());
				try {
					writer.writeStartElement("a", "ext", "http://schemas.openxmlformats.org/drawingml/2006/main");
					writer.writeAttributeString("uri", "{E40237B7-FDA0-4F09-8148-C483321AD2D9}");
					writeCNvPr(writer, value);
					writer.writeEndElement();
					writer.flush();

					// The stream is rewound after flushing so that load reads what was just
					// written from its start.
					stream.setPosition(0L);
					ext.getXmlDocument().load(stream);
				} finally {
					if (writer != null)
						writer.dispose();
				}
			} finally {
				if (stream != null)
					stream.dispose();
			}
		} catch (RuntimeException ex) {
			ArrayHelper.ignoreException(ex);
		}
	}

	private static void writeCNvPr(XmlWriter writer, NonVisualDrawingProps2 value) {
		writer.writeStartElement("dgm14", "cNvPr", "http://schemas.microsoft.com/office/drawing/2010/diagram");
		writer.writeAttributeString("id", XmlConvert.toXmlString(value.getId()));
		writer.writeAttributeString("name", value.getName());

		// descr is left out only when the description equals the empty string. The title, by
		// contrast, is tested against null.
		if (!"".equals(value.getDescription()))
			writer.writeAttributeString("descr", value.getDescription());

		if (value.getTitle() != null)
			writer.writeAttributeString("title", value.getTitle());

		// hidden is written only when true, so its value is always "1".
		if (value.isHidden())
			writer.writeAttributeString("hidden", value.isHidden() ? "1" : "0");

		if (value.getHlinkClick() != null)
			writeHyperlink(writer, "hlinkClick", value.getHlinkClick());

		if (value.getHlinkHover() != null)
			writeHyperlink(writer, "hlinkHover", value.getHlinkHover());

		writer.writeEndElement();
	}

	private static void writeHyperlink(XmlWriter writer, String nodeName, HyperlinkElement2 hyperlink) {
		writer.writeStartElement("a", nodeName, null);
		writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

		if (hyperlink.getRelationshipId() != null)
			writer.writeAttributeString("r", "id", null, hyperlink.getRelationshipId());

		if (!"".equals(hyperlink.getInvalidUrl()))
			writer.writeAttributeString("invalidUrl", hyperlink.getInvalidUrl());

		if (!"".equals(hyperlink.getAction()))
			writer.writeAttributeString("action", hyperlink.getAction());

		if (!"".equals(hyperlink.getTargetFrame()))
			writer.writeAttributeString("tgtFrame", hyperlink.getTargetFrame());

		if (!"".equals(hyperlink.getTooltip()))
			writer.writeAttributeString("tooltip", hyperlink.getTooltip());

		// history is written only when false, so when present it is always "0". highlightClick and
		// endSnd below are written only when true.
		if (!hyperlink.getHistory())
			writer.writeAttributeString("history", hyperlink.getHistory() ? "1" : "0");

		if (hyperlink.getHighlightClick())
			writer.writeAttributeString("highlightClick", hyperlink.getHighlightClick() ? "1" : "0");

		if (hyperlink.getEndSnd())
			writer.writeAttributeString("endSnd", hyperlink.getEndSnd() ? "1" : "0");

		// A sound becomes a nested a:snd child whose embed id uses the r namespace declared on the
		// hyperlink element above.
		if (hyperlink.getSound() != null) {
			writer.writeStartElement("a", "snd", null);
			writer.writeAttributeString("r", "embed", null, hyperlink.getSound().getEmbedId());

			if (!"".equals(hyperlink.getSound().getName()))
				writer.writeAttributeString("name", hyperlink.getSound().getName());

			if (hyperlink.getSound().isBuiltIn())
				writer.writeAttributeString("builtIn", hyperlink.getSound().isBuiltIn() ? "1" : "0");

			writer.writeEndElement();
		}

		writer.writeEndElement();
	}

	private static OfficeArtExtension getOrCreateExt(CameraStateBase properties, String uri) {
		OfficeArtExtension ext = findExt(properties, uri);

		if (ext == null) {
			// A missing extension is made by the properties' extension creator and given an empty
			// a:ext element that carries the requested uri and the drawing main namespace.
			ext = (OfficeArtExtension) properties.getExtensionCreator().create();
			ext.setRawXml(StringExtensions.format("<a:ext uri=\"{0}\" xmlns:a=\"{1}\"></a:ext>", uri, "http://schemas.openxmlformats.org/drawingml/2006/main"));
		}
		return ext;
	}

	/**
	 * Returns null for null properties. Otherwise it returns the first extension whose root uri
	 * attribute equals the given string exactly, cast to OfficeArtExtension, or null when none
	 * matches.
	 */
	private static OfficeArtExtension findExt(CameraStateBase properties, String uri) {
		if (properties == null)
			return null;

		for (ViewParser extension : properties.getExtensions()) {
			XmlAttribute attr = extension.getXmlDocument().getExtElement().getAttributes().getAttribute("uri");
			if (attr != null && StringExtensions.equalsNullSafe(attr.getValue(), uri))
				return (OfficeArtExtension) extension;
		}
		return null;
	}
}
