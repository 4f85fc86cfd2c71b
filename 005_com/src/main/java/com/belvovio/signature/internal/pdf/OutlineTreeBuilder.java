/*
 * Builds an outline tree from bookmarks and headings in the order they are added. The root sits at
 * level 0, and current tracks the last entry added. Each new entry climbs from current to the
 * first ancestor with a lower level and becomes its child, so calls must follow document order.
 */
package com.belvovio.signature.internal.pdf;

import java.util.Iterator;
import java.util.Map;

final class OutlineTreeBuilder {
    private OutlineOptions options;
    private OutlineEntry root;
    private OutlineEntry current;
    private OrderedMap bookmarkLevels = new OrderedMap(false);

    public OutlineTreeBuilder(OutlineOptions options) {
        this.options = options;
        this.root = new OutlineEntry();
        this.root.setLevel(0);
        this.root.setDepth(0);
        this.current = this.root;
        loadBookmarkLevels();
    }

    private void loadBookmarkLevels() {
        Iterator iterator = options.getBookmarkLevels().iterator();
        while (iterator.hasNext()) {
            Map.Entry pair = (Map.Entry) iterator.next();
            String name = Bookmark.normalizeName((String) pair.getKey());
            bookmarkLevels.set(name, pair.getValue());
        }
    }

    public final boolean addBookmark(Bookmark bookmark, Object data) {
        int level;
        if (bookmarkLevels.containsKey(bookmark.getName())) {
            level = ((Integer) bookmarkLevels.get(bookmark.getName())).intValue();
        } else {
            level = options.getDefaultBookmarksOutlineLevel();
        }
        // A configured or default level of 0 keeps the bookmark out of the outline.
        if (level == 0) {
            return false;
        }

        if (bookmark.isHidden()) {
            return false;
        }

        OutlineEntry entry = new OutlineEntry();
        entry.setLevel(level);
        entry.setData(data);
        addEntry(entry);
        return true;
    }

    public final boolean addHeading(Heading heading, Object data) {
        if (heading.getLevel() >= options.getHeadingsOutlineLevels()) {
            return false;
        }
        OutlineEntry entry = new OutlineEntry();
        // Heading levels shift by one to sit below the root: with HeadingsOutlineLevels 3, heading
        // levels 0 to 2 become outline levels 1 to 3.
        entry.setLevel(heading.getLevel() + 1);
        entry.setData(data);
        addEntry(entry);
        return true;
    }

    private void addEntry(OutlineEntry entry) {
        // Entries at or below the root's level 0 are dropped, not attached.
        if (entry.getLevel() <= root.getLevel()) {
            entry.setParent(null);
            return;
        }

        entry.setExpanded(entry.getLevel() <= options.getExpandedOutlineLevels());

        // The loop always stops at the root at the latest, because the entry's level is above 0
        // here.
        while (entry.getLevel() <= current.getLevel()) {
            current = current.getParent();
        }

        if (options.getCreateMissingOutlineLevels()) {
            // Adds one placeholder per missing depth: from current at depth 1, an entry of level 4
            // gets placeholders at depths 2 and 3. Each placeholder's level is copied from its
            // depth only after it is attached.
            while (entry.getLevel() > current.getDepth() + 1) {
                OutlineEntry newEntry = new OutlineEntry();
                current.addChild(newEntry);
                newEntry.setLevel(newEntry.getDepth());
                newEntry.setExpanded(newEntry.getDepth() <= options.getExpandedOutlineLevels());
                current = newEntry;
            }
        }

        current.addChild(entry);
        current = entry;
    }

    public final OutlineEntry getRoot() {
        return root;
    }
}
