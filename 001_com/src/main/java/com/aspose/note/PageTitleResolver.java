/*
 * Finds a page title by sorting the page's outlines top to bottom, then left to right. It returns
 * the text of the first RichText with non-empty text, searching outlines in that order.
 */
package com.aspose.note;

import com.aspose.note.internal.core.Predicate;
import com.aspose.note.internal.core.StringHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class PageTitleResolver {
    static String findTitle(Page page) {
        List<Outline> outlines = page.getChildNodes(Outline.class);
        // Sorts the list in place. Equal vertical and horizontal offsets fall back to comparing
        // positions via indexOf in that same list.
        Collections.sort(outlines, new Comparator() {
            public int compareOutlines(Outline outline1, Outline outline2) {
                int compareResult = Float.compare(outline1.getVerticalOffset(), outline2.getVerticalOffset());
                if (compareResult != 0) {
                    return compareResult;
                }
                compareResult = Float.compare(outline1.getHorizontalOffset(), outline2.getHorizontalOffset());
                if (compareResult != 0) {
                    return compareResult;
                }
                return Integer.compare(outlines.indexOf(outline1), outlines.indexOf(outline2));
            }
            
            @Override
            public int compare(Object a, Object b) {
                    return compareOutlines((Outline)a, (Outline)b);
            }
        });
        for (Outline outline : outlines) {
            // Within one outline, only the first RichText with non-empty text is considered.
            RichText titleText = (RichText) outline.getChildNodesInternal(RichText.class).find(new Predicate<RichText>() {
                @Override
                public boolean test(RichText line){
                   return !StringHelper.isNullOrEmpty(line.getText());
                }
            });
            if (titleText != null) {
                return titleText.getText();
            }
        }
        // Returned when there are no outlines or no outline holds non-empty text.
        return StringHelper.EMPTY;
    }
}
