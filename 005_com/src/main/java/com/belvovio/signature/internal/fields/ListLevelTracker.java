/*
 * Builds nested ListLevelNode elements under a sink as list paragraphs arrive and appends a
 * ParagraphNode for each item at its level. Level -1 means no list is open, and reset returns to
 * that state.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementBase;
import com.belvovio.signature.internal.pdf.ListLevelNode;
import com.belvovio.signature.internal.pdf.ParagraphNode;

final class ListLevelTracker {
    private int level;
    private ListLevelNode levelStack;
    private ParagraphNode currentList;
    private ElementBase sink;

    public ListLevelTracker(ElementBase sink) {
        this.sink = sink;
        reset();
    }

    public final void reset() {
        level = -1;
        levelStack = null;
        currentList = null;
    }

    public final void enterListItem(ParagraphBox paragraph) {
        // A paragraph counts as a list item only when its outline level is outside 0 to 5 and its
        // list id is nonzero; any other paragraph closes the list.
        if ((paragraph.getOutlineLevel() >= 0 && paragraph.getOutlineLevel() <= 5 ? 1 : 0) == 0 && paragraph.getListId() != 0) {
            // Example: from level -1, a paragraph at list level 2 creates three nested nodes
            // (levels 0, 1, 2); a following paragraph at level 1 climbs to the parent node and
            // adds its item there.
            while (level != paragraph.getListLevel()) {
                if (level > paragraph.getListLevel()) {
                    levelStack = (ListLevelNode) levelStack.getParentElement();
                    level--;
                    continue;
                }
                ListLevelNode node = new ListLevelNode();
                if (levelStack != null) {
                    levelStack.appendChild(node);
                } else {
                    sink.appendChild(node);
                }
                levelStack = node;
                level++;
            }
            currentList = new ParagraphNode();
            levelStack.appendChild(currentList);
            return;
        }
        reset();
    }

    public final boolean isActive() {
        if (level != -1) {
            return true;
        }
        return false;
    }

    public final ParagraphNode getCurrentList() {
        return currentList;
    }
}
