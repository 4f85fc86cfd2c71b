/*
 * Mutable settings read by OutlineTreeBuilder: how many heading levels enter the outline, up to
 * which level entries start expanded, the level for bookmarks without one of their own,
 * per-bookmark levels keyed by name, and whether gaps between levels get placeholder entries.
 */
package com.belvovio.signature.internal.pdf;

public final class OutlineOptions {
    /**
     * addHeading accepts heading levels below this value, so 0 excludes every heading.
     */
    private int headingsOutlineLevels;
    private int expandedOutlineLevels;
    /**
     * With the default 0, bookmarks without an entry in bookmarkLevels are left out, since
     * addBookmark rejects level 0.
     */
    private int defaultBookmarksOutlineLevel;
    /**
     * The builder copies these keys when it is constructed, so entries added afterwards do not
     * reach an existing builder.
     */
    private OrderedMap bookmarkLevels;
    private boolean createMissingOutlineLevels;
    public OutlineOptions() {
        this.bookmarkLevels = new OrderedMap(false);
    }

    public final int getHeadingsOutlineLevels() {
        return headingsOutlineLevels;
    }

    public final void setHeadingsOutlineLevels(int headingsOutlineLevels) {
        this.headingsOutlineLevels = headingsOutlineLevels;
    }

    public final int getExpandedOutlineLevels() {
        return expandedOutlineLevels;
    }

    public final void setExpandedOutlineLevels(int expandedOutlineLevels) {
        this.expandedOutlineLevels = expandedOutlineLevels;
    }

    public final int getDefaultBookmarksOutlineLevel() {
        return defaultBookmarksOutlineLevel;
    }

    public final void setDefaultBookmarksOutlineLevel(int defaultBookmarksOutlineLevel) {
        this.defaultBookmarksOutlineLevel = defaultBookmarksOutlineLevel;
    }

    public final OrderedMap getBookmarkLevels() {
        return bookmarkLevels;
    }

    public final boolean getCreateMissingOutlineLevels() {
        return createMissingOutlineLevels;
    }

    public final void setCreateMissingOutlineLevels(boolean createMissingOutlineLevels) {
        this.createMissingOutlineLevels = createMissingOutlineLevels;
    }
}
