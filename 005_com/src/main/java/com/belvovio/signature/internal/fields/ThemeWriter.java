/*
 * Serializes a ThemeOverride as XML through the exporter's current writer, either as a full
 * a:theme or as an a:themeOverride. Both forms write the color, font and format schemes in that
 * order. The full form also adds a name and wraps those three in a:themeElements. It then writes
 * object defaults, child elements copied from the stored theme part, and the extension list. A
 * compliance value of 2 selects the namespace variant the code calls strict.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.XmlReader;

import java.util.Iterator;
import java.util.Map;

final class ThemeWriter {
	/**
	 * Sets the write order for color slots. Slots 12 to 15 are skipped by the loop, so the emitted
	 * order is dk1, lt1, dk2, lt2, accent1 to accent6, hlink, folHlink.
	 */
	private static int[] colorOrder = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 14, 15, 10, 11, 12, 13 };

	static void writeTheme(DocxExporter docxExporter, ThemeOverride themeOverride, boolean override) throws Exception {
		PageSizeUtil pageSizeUtil = docxExporter.getCurrentWriter();
		String elementName = override ? "a:themeOverride" : "a:theme";
		pageSizeUtil.startDocument(true);
		pageSizeUtil.startElement(elementName);
		pageSizeUtil.writeAttribute("xmlns:a", WordNamespaces.namespaceAt(6, docxExporter.getCompliance() == 2));
		if (!override) {
			pageSizeUtil.writeAttribute("name", themeOverride.getName());
			pageSizeUtil.startElement("a:themeElements");
		}

		ColorScheme colorScheme = themeOverride.getColorScheme();
		PageSizeUtil writer = pageSizeUtil;
		pageSizeUtil.startElement("a:clrScheme");
		writer.writeAttribute("name", colorScheme.getName());
		int[] order = colorOrder;
		int count = order.length;

		for (int i = 0; i < count; ++i) {
			int slotIndex = order[i];
			// Text and background aliases are not written to the scheme
			if (slotIndex != 14 && slotIndex != 15 && slotIndex != 12 && slotIndex != 13) {
				ColorSpec color = colorScheme.getColor(slotIndex);
				// A slot with no color is left out rather than written empty.
				if (color != null) {
					writer.startElement("a:" + ThemeColorNames.toString(slotIndex));
					// Kind 0 becomes a:srgbClr with val, and kind 6 becomes a:sysClr with val and
					// lastClr. Any other kind throws and leaves the part unfinished.
					switch (color.getKind()) {
					case 0:
						SolidColor solidColor = (SolidColor) color;
						writer.startElement("a:srgbClr");
						writer.writeAttribute("val", solidColor.getValue());
						writer.endElement();
						break;
					case 6:
						TextNode3 textNode = (TextNode3) color;
						writer.startElement("a:sysClr");
						writer.writeAttribute("val", textNode.getValue());
						writer.writeAttribute("lastClr", textNode.getFallbackText());
						writer.endElement("a:sysClr");
						break;
					default:
						throw new IllegalStateException("Unexpected color type.");
					}

					writer.endElement("a:" + ThemeColorNames.toString(slotIndex));
				}
			}
		}

		pageSizeUtil.endElement("a:clrScheme");
		pageSizeUtil.startElement("a:fontScheme");
		pageSizeUtil.writeAttribute("name", themeOverride.getSchemeName());
		pageSizeUtil.startElement("a:majorFont");
		// Major and minor fonts share one layout, written by writeFontScheme.
		writeFontScheme(pageSizeUtil, themeOverride.getMajorFontScheme());
		pageSizeUtil.endElement("a:majorFont");
		pageSizeUtil.startElement("a:minorFont");
		writeFontScheme(pageSizeUtil, themeOverride.getMinorFontScheme());
		pageSizeUtil.endElement("a:minorFont");
		pageSizeUtil.endElement("a:fontScheme");
		writeFmtScheme(docxExporter, themeOverride.getFormatScheme());
		if (!override) {
			pageSizeUtil.endElement("a:themeElements");
			// a:objectDefaults is written even when getFillStyles returns null, in which case it
			// is an empty element.
			ExtraData extraData = themeOverride.getFillStyles();
			PageSizeUtil objectDefaultsWriter = docxExporter.getCurrentWriter();
			objectDefaultsWriter.startElement("a:objectDefaults");
			if (extraData != null) {
				writeObjectDefault(docxExporter, extraData.getSpDef(), "a:spDef");
				writeObjectDefault(docxExporter, extraData.getLnDef(), "a:lnDef");
				writeObjectDefault(docxExporter, extraData.getTxDef(), "a:txDef");
			}

			objectDefaultsWriter.endElement("a:objectDefaults");
			// Placed here so the copied elements land between objectDefaults and extLst.
			writeThemeExtras(docxExporter, themeOverride);
			ExtLstWriter.writeExtLst(themeOverride.getExtensionList(), docxExporter);
		}

		pageSizeUtil.endElement(elementName);
		pageSizeUtil.endDocument();
		pageSizeUtil.flush();
	}

	/**
	 * latin, ea and cs are always written, each with its typeface. Then comes one a:font per
	 * script font in the map's iteration order, with the script attribute taken from the map key.
	 */
	private static void writeFontScheme(PageSizeUtil xmlWriter, FontScheme fontScheme) {
		xmlWriter.startElement("a:latin");
		xmlWriter.writeAttribute("typeface", fontScheme.getLatin());
		xmlWriter.endElement("a:latin");
		xmlWriter.startElement("a:ea");
		xmlWriter.writeAttribute("typeface", fontScheme.getEastAsian());
		xmlWriter.endElement("a:ea");
		xmlWriter.startElement("a:cs");
		xmlWriter.writeAttribute("typeface", fontScheme.getComplexScript());
		xmlWriter.endElement("a:cs");
		Iterator iterator = fontScheme.getScriptFonts().entrySet().iterator();

		while (iterator.hasNext()) {
			Map.Entry<String, ScriptFont> entry = (Map.Entry) iterator.next();
			String script = (String) entry.getKey();
			ScriptFont scriptFont = (ScriptFont) entry.getValue();
			String typeface = scriptFont.getTypeface();
			xmlWriter.startElement("a:font");
			xmlWriter.writeAttribute("script", script);
			xmlWriter.writeAttribute("typeface", typeface);
			xmlWriter.endElement("a:font");
		}
	}

	/**
	 * Writes four style lists in a fixed order: fillStyleLst from secondary nodes, lnStyleLst from
	 * annotations, effectStyleLst from tab stops, and bgFillStyleLst from primary nodes. A list
	 * with zero items still produces its empty element. The name attribute appears only when it is
	 * not empty.
	 */
	private static void writeFmtScheme(DocxExporter docxExporter, ElementCollections themeFormatScheme) throws Exception {
		PageSizeUtil xmlWriter = docxExporter.getCurrentWriter();
		xmlWriter.startElement("a:fmtScheme");
		if (StringHelper2.isNotEmpty(themeFormatScheme.getName())) {
			xmlWriter.writeAttribute("name", themeFormatScheme.getName());
		}

		xmlWriter.startElement("a:fillStyleLst");

		int index;
		for (index = 0; index < themeFormatScheme.getSecondaryNodeCount(); ++index) {
			ShapeUtils.writeFill(themeFormatScheme.getSecondaryNode(index), docxExporter, false);
		}

		xmlWriter.endElement("a:fillStyleLst");
		xmlWriter.startElement("a:lnStyleLst");

		for (index = 0; index < themeFormatScheme.getAnnotationCount(); ++index) {
			ShapeUtils.writeOutline("a:ln", themeFormatScheme.getAnnotation(index), docxExporter);
		}

		xmlWriter.endElement("a:lnStyleLst");
		xmlWriter.startElement("a:effectStyleLst");

		for (index = 0; index < themeFormatScheme.getTabStopCount(); ++index) {
			StyleSet boxStyle = themeFormatScheme.getTabStop(index);
			PageSizeUtil effectStyleWriter = docxExporter.getCurrentWriter();
			effectStyleWriter.startElement("a:effectStyle");
			// The effect list is always written; scene3d and then shape3d follow only when the run
			// or paragraph properties exist.
			ShapeUtils.writeEffectList(boxStyle.getCellProps(), docxExporter, true);
			if (boxStyle.getRunProps() != null) {
				ShapeUtils.writeScene3dElement("a", boxStyle.getRunProps(), docxExporter, true);
			}

			if (boxStyle.getParaProps() != null) {
				ShapeUtils.writeShape3dElement("a", boxStyle.getParaProps(), docxExporter, true);
			}

			effectStyleWriter.endElement("a:effectStyle");
		}

		xmlWriter.endElement("a:effectStyleLst");
		xmlWriter.startElement("a:bgFillStyleLst");

		for (index = 0; index < themeFormatScheme.getPrimaryNodeCount(); ++index) {
			ShapeUtils.writeFill(themeFormatScheme.getPrimaryNode(index), docxExporter, false);
		}

		xmlWriter.endElement("a:bgFillStyleLst");
		xmlWriter.endElement("a:fmtScheme");
	}

	/**
	 * A null default writes nothing. Otherwise each of the four child parts is written only if
	 * present, in this fixed order.
	 */
	private static void writeObjectDefault(DocxExporter exporter, ObjectDefault objectDefault, String tagName) throws Exception {
		if (objectDefault != null) {
			PageSizeUtil writer = exporter.getCurrentWriter();
			writer.startElement(tagName);
			if (objectDefault.getShapeProperties() != null) {
				ShapeUtils.writeShapeProperties("a", objectDefault.getShapeProperties(), exporter);
			}

			if (objectDefault.getBodyProperties() != null) {
				ShapeUtils.writeBodyProperties("a:bodyPr", objectDefault.getBodyProperties(), exporter);
			}

			if (objectDefault.getListStyle() != null) {
				ShapeUtils.writeListStyle(objectDefault.getListStyle(), exporter);
			}

			if (objectDefault.getStyleReference() != null) {
				ChartXmlHelper.writeStyleElement("a", objectDefault.getStyleReference(), exporter);
			}

			writer.endElement(tagName);
		}
	}

	// Copies the remaining child elements of the stored theme part, converting namespaces when needed
	private static void writeThemeExtras(DocxExporter docxExporter, ThemeOverride themeOverride) throws Exception {
		PageSizeUtil pageSizeUtil = docxExporter.getCurrentWriter();
		// Rewound to 0 so reading starts at the part's root, whatever position earlier reads left
		// behind.
		themeOverride.getPartContainer().getStream().setPosition(0L);
		XmlReader xMLReader = new XmlReader(themeOverride.getPartContainer().getStream());
		boolean strictNsIn = StringHelper.equals(xMLReader.getNamespaceURI(), WordNamespaces.namespaceAt(6, true));
		boolean strictNsOut = docxExporter.getCompliance() == 2;
		// A converter is created only when the stored part's namespace variant differs from the
		// one being written; otherwise null is passed and the XML is copied as read.
		CaseConverter converter = strictNsIn != strictNsOut ? new CaseConverter(strictNsOut) : null;
		String rootName = xMLReader.getLocalName();

		// The loop advances only because readOuterXml moves past the element it returns. Every
		// child is read, including the ones that get skipped.
		for (xMLReader.readStartElement(rootName); !xMLReader.isEndElement(rootName);) {
			String elementName = xMLReader.getLocalName();
			String xml = xMLReader.readOuterXml(converter, null);
			// These three are skipped because writeTheme writes its own themeElements,
			// objectDefaults and extLst.
			if (!"themeElements".equals(elementName) && !"objectDefaults".equals(elementName) && !"extLst".equals(elementName)) {
				pageSizeUtil.writeRaw(xml, true);
			}
		}
	}
}
