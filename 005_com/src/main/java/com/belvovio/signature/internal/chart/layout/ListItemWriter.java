/*
 * Writes each item of a list element into a text shape, in list order, by passing it to
 * ListFormatter.renderListItem with the same name, list style, level, context and border style.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.odf.text.ListElement;
import com.belvovio.signature.internal.odf.text.ListItemElement;
import com.belvovio.signature.internal.odf.text.ListStyle;

class ListItemWriter
{
    public static void writeListItems(final TextShape textFrame, final QualifiedName qualifiedName, final ListElement listElementData, final ListStyle listStyleData, final int level, final PresentationContext context, final BorderStyle borderStyle) {
        // Only the frame and the list element are checked here; a null list style, context or
        // border style reaches the item renderer as given.
        if (textFrame == null) {
            throw new ArgumentNullException2("textFrame");
        }
        if (listElementData == null) {
            throw new ArgumentNullException2("listElementData");
        }
        for (final ListItemElement listItemElementData : listElementData.getItems()) {
            ListFormatter.renderListItem(textFrame, qualifiedName, listItemElementData, listStyleData, level, context, borderStyle);
        }
    }
}
