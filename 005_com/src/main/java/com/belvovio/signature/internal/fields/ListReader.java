/*
 * Imports an ODF text:list element and its nested list headers and items into a document node
 * tree, reading from the importer's shared XmlReader. readList first reads the list's attributes
 * to settle numbering and resolve the list style. It then raises the importer's list level and
 * walks the child elements. readListChildren handles the paragraphs, headings and nested lists
 * inside each header or item, and calls back into readList for nesting. List level, numbering and
 * the list-header and list-item flags live on the importer, so readList undoes each level
 * increment and header flag before it returns.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

final class ListReader
{
	private static final ElementNameTable listAttributeNames = new ElementNameTable("list-header", "list-item", "continue-numbering", "continue-list", "id", "start-value", "style-override", "p", "h", "list", "soft-page-break", "number");

	/**
	 * The list level is -1 outside any list, so the outermost call sees -1 and nested calls see 0
	 * or more. The style name is cleared before the attribute loop so that a name left by an
	 * earlier list is not used in the lookup below.
	 */
	static void readList(OdfImporter importer, CompositeNode node1, ListStyleContext context1) throws Exception
	{
		OdfImporter importer1 = importer;
		importer.setListStyleName(null);
		XmlReader reader = importer1.getReader();
		// -1 means no numbering attribute was seen. continue-list gives 1, and continue-numbering
		// gives 1 for "true" and 0 for any other value.
		int listNumbering = -1;
		while (reader.hasNext())
        {
            // Attributes that readListAttribute accepts are handled there; only the rest reach the
            // name-table switch.
            if (!importer1.readListAttribute(reader))
            {
                switch (listAttributeNames.indexOf(reader.getLocalName()))
                {
                    default:
                        importer1.reportUnknown("list", reader.getLocalName());
                        break;
                    case 4:
                        importer1.reportIgnored(256, false, "text:list");
                        break;
                    case 3:
                        listNumbering = 1;
                        break;
                    case 2:
                        listNumbering = "true".equals(reader.getValue()) ? 1 : 0;
                        break;
                }
            }
        }
		int num = listNumbering;
		// Only the outermost list applies the attribute, and only when one was present. Nested
		// lists always turn numbering on, whatever their attributes say.
		if (importer.getListLevel() == -1)
        {
            if (num == 1)
            {
                importer.setNumbering(true);
            }
            if (num == 0)
            {
                importer.setNumbering(false);
            }
        }
        else
        {
            importer.setNumbering(true);
        }
        // The inherited context is kept unless none was passed or this list names a different
        // style; in that case the style is looked up by the list's own name.
        if (context1 == null || importer.getListStyleName() != null && !StringHelper.equals(importer.getListStyleName(), context1.getName()))
        {
            context1 = Adapters.cast(importer.getStyleResolver().lookupStyle(importer.getListStyleName(), null, importer.getStyleContext()), ListStyleContext.class);
        }
		ListStyleContext context2 = context1;
		CompositeNode node2 = node1;
		OdfImporter importer2 = importer;
		XmlReader childReader = importer.getReader();
		// The level is raised before the children are read so that nested lists and items see
		// their depth, and it is lowered again after the loop.
		importer2.setListLevel(importer2.getListLevel() + 1);
		while (childReader.isElement("list"))
        {
            switch (listAttributeNames.indexOf(childReader.getLocalName()))
            {
                default:
                    childReader.skip();
                    break;
                case 0:
                    {
                        // The header flag stays set only while the header's children are imported.
                        importer2.setInListHeader(true);
                        OdfImporter importer3 = importer2;
                        XmlReader headerReader;
                        for (headerReader = importer2.getReader(); headerReader.hasNext(); )
                        {
                            if ("id".equals(headerReader.getLocalName()))
                            {
                                importer3.reportIgnored(256, false, "text:list-header");
                            }
                        }
                        readListChildren(importer2, node2, "list-header", context2);
                        importer2.setInListHeader(false);
                        break;
                    }
                case 1:
                    {
                        // The outer item flag is saved so that it can be restored after this
                        // item's children are read.
                        boolean listItem = importer2.isListItem();
                        importer2.setListItem(true);
                        ListStyleContext context3 = context2;
                        CompositeNode node3 = node2;
                        OdfImporter importer4 = importer2;
                        ListStyleContext context4 = context3;
                        OdfImporter importer5 = importer2;
                        XmlReader itemReader = importer2.getReader();
                        while (itemReader.hasNext())
                        {
                            switch (listAttributeNames.indexOf(itemReader.getLocalName()))
                            {
                                default:
                                    importer5.reportUnknown("list-item", itemReader.getLocalName());
                                    break;
                                case 6:
                                case 4:
                                    importer5.reportIgnored(256, false, "text:list-item");
                                    break;
                                case 5:
                                    if (context4 != null)
                                    {
                                        // The context's definition is replaced with the result of
                                        // cloneDefinition, and then startAt is set on the level at
                                        // the importer's current list level. For example,
                                        // start-value="5" on an item of the first nested list sets
                                        // level 1's start to 5.
                                        context4.setListDefinition(importer5.getDocument().getListStyles().cloneDefinition(context4.getListDefinition()));
                                        context4.getListDefinition().getLevels().getLevel(importer5.getListLevel()).setStartAt(itemReader.readInt());
                                    }
                                    break;
                            }
                        }
                        readListChildren(importer4, node3, "list-item", context3);
                        // The saved flag is restored only when the parent node's type is 20;
                        // otherwise the item flag is cleared.
                        importer2.setListItem(node2.getNodeType() == 20 && listItem);
                        break;
                    }
            }
            // After any child, even a skipped one, numbering is switched on for the children that
            // follow.
            importer2.setNumbering(true);
        }
		importer2.setListLevel(importer2.getListLevel() - 1);
		// A level back at -1 means the outermost list has ended, so numbering is reset for the
		// text after it.
		if (importer.getListLevel() == -1)
        {
            importer.setNumbering(false);
        }
	}

	/**
	 * Reads the child elements of the header or item named elementName until that element closes.
	 * Paragraphs and headings go to OdfTextImporter, with first true only for the first of them.
	 * Nested list elements recurse into readList with the same node and context. number and
	 * soft-page-break are reported as ignored, and anything else is skipped.
	 */
	private static void readListChildren(OdfImporter importer, CompositeNode node, String elementName, ListStyleContext context) throws Exception
	{
		XmlReader reader = importer.getReader();
		boolean first = true;
		while (reader.isElement(elementName))
        {
            switch (listAttributeNames.indexOf(reader.getLocalName()))
            {
                default:
                    reader.skip();
                    break;
                case 11:
                    importer.reportIgnored(1, true, elementName);
                    break;
                case 10:
                    importer.reportIgnored(1, true, elementName);
                    break;
                case 9:
                    readList(importer, node, context);
                    break;
                case 8:
                case 7:
                    OdfTextImporter.importListItem(importer, reader.getLocalName(), elementName, node, context, first);
                    first = false;
                    break;
            }
        }
	}
}
