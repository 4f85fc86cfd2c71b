/*
 * Collects bookmark start and end nodes, pairs them by name, and removes any it cannot pair,
 * reporting each removal as a warning. Callers push and pop container contexts around nested
 * content. While any context is open, addStart and addEnd hold nodes in a pending list instead of
 * registering them. finishBookmarks must run last: it removes starts that still lack an end, then
 * registers the held nodes in two passes. getBookmarks exposes the name-keyed map.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ObjectStack;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.ArrayList;
import java.util.Iterator;

final class BookmarkManager {
    /**
     * Map from bookmark name to its BookmarkPair; finishBookmarks replaces it as a whole.
     */
    private Options bookmarks = new Options(false);
    /**
     * BookmarkEntry items held back while a context was open, kept in arrival order.
     */
    private ArrayList pendingNodes = new ArrayList();
    /**
     * Stack of CmapEntry contexts; matchesContext looks only at the top one.
     */
    private ObjectStack containerStack = new ObjectStack();
    private ErrorHandler messageSink;
    private ShapeLayoutContext options;

    BookmarkManager(ErrorHandler messageSink, ShapeLayoutContext options) {
        this.options = options;
        this.messageSink = messageSink;
    }

    /**
     * Returns 0 when the start is held back or registered, and 1 when registerStart removed it as
     * a duplicate. The entry's flag records whether the node lay below the top context's node at
     * the time of the call.
     */
    final int addStart(BaseGraphics baseGraphics, int i) {
        if (matchesContext(baseGraphics)) {
            Adapters.addItem(this.pendingNodes, new BookmarkEntry(baseGraphics, true));
            return 0;
        }
        if (hasContext()) {
            Adapters.addItem(this.pendingNodes, new BookmarkEntry(baseGraphics, false));
            return 0;
        }
        return registerStart(baseGraphics, i);
    }

    /**
     * Mirrors addStart; returns 1 when registerEnd removed the end because no open start with the
     * same name and position was found.
     */
    final int addEnd(BigDecimal2 bigDecimal2, int i) {
        if (matchesContext(bigDecimal2)) {
            Adapters.addItem(this.pendingNodes, new BookmarkEntry(bigDecimal2, true));
            return 0;
        }
        if (hasContext()) {
            Adapters.addItem(this.pendingNodes, new BookmarkEntry(bigDecimal2, false));
            return 0;
        }
        return registerEnd(bigDecimal2, i);
    }

    /**
     * Each push must be matched by popContext, since any open context makes both add methods hold
     * nodes back.
     */
    final void pushContext(CmapEntry cmapEntry) {
        this.containerStack.push(cmapEntry);
    }

    final void popContext() {
        this.containerStack.pop();
    }

    /**
     * Call after all nodes are added and all contexts popped. Starts that still have no end are
     * removed from the tree with a warning.
     */
    final void finishBookmarks() {
        Options.Enumerator enumerator = this.bookmarks.getEnumerator();
        while (enumerator.moveNext()) {
            BookmarkPair bookmarkPair = (BookmarkPair) enumerator.getCurrentValue();
            if (bookmarkPair.hasNoEnd()) {
                warn(1, StringHelper.format("Bookmark '{0}' without corresponding BookmarkEnd was removed.", bookmarkPair.start.getName()));
                bookmarkPair.start.remove();
            }
        }
        // Deferred nodes matching the current context are registered first, the remaining ones afterwards.
        Options options = new Options(this.bookmarks);
        // First pass: only entries whose flag is true are registered, each with position 1; node
        // type 9 goes through registerStart and any other type through registerEnd.
        Iterator it = this.pendingNodes.iterator();
        while (it.hasNext()) {
            BookmarkEntry bookmarkEntry = (BookmarkEntry) it.next();
            if (bookmarkEntry.isStart) {
                if (bookmarkEntry.node.getNodeType() == 9) {
                    registerStart((BaseGraphics) bookmarkEntry.node, 1);
                } else {
                    registerEnd((BigDecimal2) bookmarkEntry.node, 1);
                }
            }
        }
        // The map is then set to the Options built before the first pass, so the second pass
        // registers the remaining entries against that map.
        this.bookmarks = options;
        Iterator it2 = this.pendingNodes.iterator();
        while (it2.hasNext()) {
            BookmarkEntry bookmarkEntry2 = (BookmarkEntry) it2.next();
            if (!bookmarkEntry2.isStart) {
                if (bookmarkEntry2.node.getNodeType() == 9) {
                    registerStart((BaseGraphics) bookmarkEntry2.node, 1);
                } else {
                    registerEnd((BigDecimal2) bookmarkEntry2.node, 1);
                }
            }
        }
    }

    /**
     * A name counts as too long when it exceeds 40 characters and the save format is not 40;
     * callers then cut, for example, a 45-character name to its first 40 characters.
     */
    private boolean isNameTooLong(String str) {
        return this.options.saveOptions.getSaveFormat() != 40 && str.length() > 40;
    }

    /**
     * Truncation happens before the lookup, so two names sharing their first 40 characters collide
     * and the later start is removed as a duplicate. A new name is stored with no end yet.
     */
    private int registerStart(BaseGraphics baseGraphics, int i) {
        if (isNameTooLong(baseGraphics.getName())) {
            ErrorHandler errorHandler = this.messageSink;
            Object[] objArr = new Object[0];
            ShapeUtils.reportWarning(this.messageSink, 0, "Bookmark name exceeded maximum allowed length was truncated.", objArr);
            baseGraphics.setName(baseGraphics.getName().substring(0, 40));
        }
        BookmarkPair bookmarkPair = (BookmarkPair) this.bookmarks.get(baseGraphics.getName());
        if (bookmarkPair == null) {
            this.bookmarks.add(baseGraphics.getName(), new BookmarkPair(baseGraphics, null, i));
            return 0;
        }
        baseGraphics.remove();
        warn(1, StringHelper.format("Bookmark with duplicated name '{0}' was removed.", baseGraphics.getName()));
        return 1;
    }

    private int registerEnd(BigDecimal2 bigDecimal2, int i) {
        if (isNameTooLong(bigDecimal2.getName())) {
            warn(1, "Bookmark name exceeded maximum allowed length was truncated.");
            bigDecimal2.setName(bigDecimal2.getName().substring(0, 40));
        }
        BookmarkPair bookmarkPair = (BookmarkPair) this.bookmarks.get(bigDecimal2.getName());
        // An end is attached only when a pair with that name exists, has no end yet, and its
        // position equals i; any other end is removed, so a second end for the same name is
        // dropped.
        if (bookmarkPair != null && bookmarkPair.hasNoEnd() && bookmarkPair.position == i) {
            bookmarkPair.end = bigDecimal2;
            return 0;
        }
        bigDecimal2.remove();
        warn(1, StringHelper.format("Bookmark '{0}' without corresponding BookmarkStart was removed.", bigDecimal2.getName()));
        return 1;
    }

    private boolean hasContext() {
        return this.containerStack.size() > 0;
    }

    /**
     * False when no context is open or the top context has no node; otherwise true when node3 lies
     * below that node.
     */
    private boolean matchesContext(Node3 node3) {
        if (!hasContext()) {
            return false;
        }
        CmapEntry cmapEntry = (CmapEntry) this.containerStack.peek();
        return cmapEntry.getNode() != null && node3.isDescendantOf(cmapEntry.getNode());
    }

    final Options getBookmarks() {
        return this.bookmarks;
    }

    /**
     * Does nothing when the manager was built with a null message sink.
     */
    private void warn(int warningTypeInt, String warningText) {
        if (messageSink != null) {
            messageSink.warning(new WarningSources(1, 17, warningText));
        }
    }

    /**
     * isStart holds the matchesContext result, not the node kind; finishBookmarks reads the kind
     * from getNodeType.
     */
    static final class BookmarkEntry {
        Node3 node;
        boolean isStart;

        BookmarkEntry(Node3 node3, boolean isStart) {
            this.node = node3;
            this.isStart = isStart;
        }
    }
}
