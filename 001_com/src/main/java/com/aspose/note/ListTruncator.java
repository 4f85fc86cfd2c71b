/*
 * Cuts a list model from its source down to at most keepCount items in total, counted across
 * sections in order. truncate edits the model in place: it trims the tail of each section and,
 * once the budget is spent, drops every later section. getValue just runs truncate.
 */
package com.aspose.note;

import com.aspose.note.internal.ListModel;
import com.aspose.note.internal.ListSection;

/**
 * Limits the length of a list model.
 */
class ListTruncator implements Provider {
    private final Provider<ListModel> source;
    private final int keepCount;

    /**
     * Initializes a new instance of the {@link ListTruncator} class.
     * @param source The source.
     * @param keepCount The count.
     */
    public ListTruncator(Provider<ListModel> source, int keepCount) {
        this.source = source;
        this.keepCount = keepCount;
    }

    public ListModel truncate() {
    	ListModel truncated = source.getValue();
        int acc = 0;
        int i = 0;
        while (i < truncated.getSections().size()) {
            if (acc != keepCount) {
                ListSection item = truncated.getSections().get_Item(i);
                // Remaining budget for this section. Example: keepCount 5 with sections of 3, 4
                // and 2 items keeps all 3, then 2 of 4 (budget 5-3), then removes the third
                // section.
                int itemKeepCount = keepCount - acc;
                for (int j = item.getItems().size() - 1; j >= itemKeepCount; j--) {
                    item.getItems().removeAt(j);
                    // Items and their data are removed at the same index, so the two lists stay
                    // aligned.
                    item.getItemData().removeAt(j);
                }

                acc += item.getItems().size();
                i++;
            } else {
                for (int j = truncated.getSections().size() - 1; j >= i; j--) {
                    truncated.getSections().removeAt(j);
                }

                break;
            }
        }

        return truncated;
    }

    @Override
    public Object getValue() {
        return truncate();
    }
}
