/*
 * Reads one ODF style:master-page element into a PageStyle and appends it to the importer's page
 * styles. The attributes fill in the style's names. A page-layout lookup then picks the section
 * properties the PageStyle starts from. The children are read last: headers and footers go through
 * MasterPageHeaderReader, and drawing, animation, forms and notes elements are reported as
 * ignored.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;

final class MasterPageReader
{
	/**
	 * Positions 3 to 6 are the header and footer elements, and 7 to 38 are the elements reported
	 * as ignored.
	 */
	private static final ElementNameTable masterPageAttributeNames = new ElementNameTable("page-layout-name", "next-style-name", "style-name", "header", "header-left", "footer", "footer-left", "animate", "animateColor", "animateMotion", "animateTransform", "audio", "command", "iterate", "par", "seq", "set", "transitionFilter", "scene", "a", "caption", "circle", "connector", "control", "custom-shape", "ellipse", "frame", "g", "layer-set", "line", "measure", "page-thumbnail", "path", "polygon", "polyline", "rect", "regular-polygon", "forms", "notes");

	static void readMasterPage(OdfImporter importer) throws Exception
	{
		PageStyle pageStyle = new PageStyle();
		XmlReader reader = importer.getReader();
		while (reader.hasNext())
        {
            // Common attributes are taken by readCommonAttribute first; the switch sees only the
            // rest.
            if (!OdfImporter.readCommonAttribute(reader, pageStyle))
            {
                switch (masterPageAttributeNames.indexOf(reader.getLocalName()))
                {
                    // page-layout-name is kept in masterPageName and used for the layout lookup
                    // below. next-style-name is kept decoded in displayName2, which
                    // MasterStylesReader later matches against page style names.
                    case 0:
                        pageStyle.setMasterPageName(reader.getValue());
                        break;
                    case 1:
                        pageStyle.setDisplayName2(OdfHelper.decodeEscapedChars(reader.getValue()));
                        break;
                    case 2:
                        importer.reportIgnored(256, false, "style:master-page");
                        break;
                    default:
                        importer.reportUnknown("master-page", reader.getLocalName());
                        break;
                }
            }
        }
		FrameState frameState;
		// When the layout resolves to a FrameState that carries a document, the section is built
		// from that document. Otherwise a plain SectionNode2 for the importer's document is used,
		// so pageProperties is set on both paths.
		if ((frameState = Adapters.cast(importer.getStyleResolver().resolveStyle(pageStyle.getMasterPageName(), null, importer.getStyleContext(), true), FrameState.class)) != null && frameState.getDocument() != null)
        {
            pageStyle.setPageProperties(new SectionNode2(importer.getDocument(), frameState.getDocument()));
        }
        else
        {
            pageStyle.setPageProperties(new SectionNode2(importer.getDocument()));
        }
        // The page style is added before its children are read, so it is already in the list while
        // its headers and footers are imported.
        Adapters.add(importer.getPageStyles(), pageStyle);
		XmlReader reader2 = importer.getReader();
		while (reader2.isElement("master-page"))
        {
			String localName = reader2.getLocalName();
            switch (masterPageAttributeNames.indexOf(reader2.getLocalName()))
            {
                case 3:
                case 4:
                case 5:
                case 6:
                    // The element's local name is passed on so the header reader knows which of
                    // header, header-left, footer or footer-left it is reading.
                    MasterPageHeaderReader.readHeader(importer, pageStyle, localName);
                    break;
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                    // All 32 of these elements produce the same ignored report.
                    importer.reportIgnored(1, true, "style:master-page");
                    break;
                default:
                    reader2.skip();
                    break;
            }
        }
	}
}
