/*
 * Holds one entry tied to a parent ListFormat2 at a fixed index, with a settable depth and title.
 * The title starts as the empty string, and isTitleEmpty compares against that value, so it
 * reports true until setTitle stores other text.
 */
package com.belvovio.signature.internal.fields;

final class TocEntry {
    final ListFormat2 getParent() {
        return this.parent;
    }

    final void setTitle(String str) {
        this.title = str;
    }

    final boolean isTitleEmpty() {
        return StringHelper.equals(this.title, "");
    }

    final int getIndex() {
        return this.index;
    }

    final int getDepth() {
        return this.depth;
    }

    final void setDepth(int i) {
        this.depth = i;
    }

    TocEntry(ListFormat2 listFormat, int i) {
        this.parent = listFormat;
        this.index = i;
        this.title = "";
    }

    private ListFormat2 parent;
    private int index;

    private int depth;

    private String title;
}
