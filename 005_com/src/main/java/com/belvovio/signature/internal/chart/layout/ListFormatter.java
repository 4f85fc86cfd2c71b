package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ex.ArgumentNullException;
import com.belvovio.signature.internal.odf.text.ListElement;
import com.belvovio.signature.internal.odf.text.ListItemElement;
import com.belvovio.signature.internal.odf.text.ListStyle;
import com.belvovio.signature.internal.odf.text.OdfTextContentParser;

// 
// The static class, used to render list items into a text frame.
class ListFormatter {
    /**
     * Renders a list item to the specified text frame using the provided properties and context.
     *
     * @param textBody the text body where the list item is to be rendered
     * @param propertiesContext the context containing properties for rendering
     * @param listItemElement the data representing the list item to be rendered
     * @param listStyle the list style context for rendering
     * @param level the level of the list item in the hierarchy
     * @param context the presentation context for rendering
     * @param borderStyle the border style to be applied
     *         This method renders the paragraphs of the list item and then its nested lists. A list item
     *         without paragraphs has the items of its first nested list rendered one level deeper.
     */
    public static void renderListItem(TextBody textBody, PropertiesContext propertiesContext, ListItemElement listItemElement, ListStyle listStyle, int level, PresentationContext context, BorderStyle borderStyle) {
        // Both checks run before any child lookup.
        if (textBody == null)
            throw new ArgumentNullException("textFrame");

        if (listItemElement == null)
            throw new ArgumentNullException("listItemElementData");

        // Every child named "p" must be an OdfTextContentParser, or the cast throws.
        Object[] namedParagraphs = DataUtils.getNamedObjects("p", listItemElement.getChildren());
        OdfTextContentParser[] paragraphs = new OdfTextContentParser[namedParagraphs.length];
        for (int i = 0; i < namedParagraphs.length; i++) {
            paragraphs[i] = (OdfTextContentParser) namedParagraphs[i];
        }

        // An item without paragraphs renders only the items of its first nested list, one level
        // deeper; further lists are ignored.
        if (paragraphs.length < 1) {
            Object[] namedLists = DataUtils.getNamedObjects("list", listItemElement.getChildren());
            ListElement[] listElements = new ListElement[namedLists.length];
            for (int i = 0; i < namedLists.length; i++) {
                listElements[i] = (ListElement) namedLists[i];
            }
            if (listElements.length > 0) {
                ListItemElement[] items = listElements[0].getItems();
                for (ListItemElement li : items) {
                    renderListItem(textBody, propertiesContext, li, listStyle, level + 1, context, borderStyle);
                }
            }

            return;
        }

        // Format and render paragraphs of the current list item
        ParagraphWriter.applyParagraphs(textBody, propertiesContext, paragraphs, listStyle, level, context, borderStyle);
        // Format and render a nested list of the current list item
        Object[] namedNestedLists = DataUtils.getNamedObjects("list", listItemElement.getChildren());
        ListElement[] lists = new ListElement[namedNestedLists.length];
        for (int i = 0; i < namedNestedLists.length; i++) {
            lists[i] = (ListElement) namedNestedLists[i];
        }

        // Raised once, so all nested lists of this item share the same deeper level.
        level += 1;
        for (ListElement l : lists) {
            ListWriter.writeListItems(textBody, propertiesContext, l, listStyle, level, context, borderStyle);
        }
    }
}
