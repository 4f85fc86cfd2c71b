/*
 * Reads the ODF master-styles section: each master page is imported, and handout masters and layer
 * sets are reported as ignored. After all pages are read, each page style whose displayName2 names
 * another page style takes from it any header or footer slot it lacks. That page style is then
 * marked as having a different first-page header and footer. The matching runs only after the read
 * loop, so a name may refer to a page defined later in the document.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.Iterator;

final class MasterStylesReader
{
	private static final ElementNameTable masterStyleNames = new ElementNameTable("master-page", "handout-master", "layer-set");

	static void readMasterStyles(OdfImporter importer) throws Exception
	{
		XmlReader reader = importer.getReader();
		while (reader.isElement("master-styles"))
        {
            switch (masterStyleNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    MasterPageReader.readMasterPage(importer);
                    break;
                case 1:
                case 2:
                    importer.reportIgnored(256, true, "master-styles");
                    break;
                default:
                    reader.skip();
                    break;
            }
        }
		PageStyleList pageStyles;
		Iterator<PageStyle> iterator = (pageStyles = importer.getPageStyles()).iterator();
		while (iterator.hasNext())
        {
			PageStyle pageStyle;
			PageStyle masterStyle;
			// findPageStyle returns the first match by name, or null, in which case the style is
			// left as read.
			if (StringHelper2.hasText((pageStyle = iterator.next()).getDisplayName2()) && (masterStyle = pageStyles.findPageStyle(pageStyle.getDisplayName2())) != null)
            {
                copyHeaderFooter(pageStyle, masterStyle, 1);
                copyHeaderFooter(pageStyle, masterStyle, 3);
                copyHeaderFooter(pageStyle, masterStyle, 0);
                copyHeaderFooter(pageStyle, masterStyle, 2);
                pageStyle.getPageProperties().getSectionAttrs().setDifferentFirstPageHeaderFooter(true);
            }
        }
	}

	/**
	 * Copies one header or footer slot from source to target, but only when the source has it and
	 * the target does not. The copy is made with cloneNode(true).
	 */
	private static void copyHeaderFooter(PageStyle target, PageStyle source, int index)
	{
		HeaderFooter headerFooter;
		if ((headerFooter = source.getPageProperties().getColumnLayout().getHeaderFooter(index)) != null && target.getPageProperties().getColumnLayout().getHeaderFooter(index) == null)
        {
            target.getPageProperties().getColumnLayout().addHeaderFooter(headerFooter.cloneNode(true));
        }
	}
}
