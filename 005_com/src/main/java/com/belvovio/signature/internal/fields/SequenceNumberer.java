/*
 * Gives numbers to sequence fields (type 12) and index entries (type 4) by walking the main
 * document once, lazily, on first need. ensureNumbering first runs SequenceNameDetector (in pass 3
 * only) to decide whether index entries and bookmarks must be tracked, then BookmarkCollector to
 * gather bookmark names, then NumberingVisitor, which counts every sequence in document order and
 * records node positions. execute passes the sequence name of an index field (type 8) to the
 * visitor, and resolveIndexEntry uses it afterwards.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Services for numbering captions and other SEQ fields in run-time.
 */
final  class SequenceNumberer implements Evaluator {
    private NodeUpdater settings;
    private Document2 context;
    /**
     * Fixed at construction: true only when the pass was 3 then.
     */
    private boolean numbered;
    private NumberingVisitor numbering;
    SequenceNumberer(Field2 field) {
        this.settings = field.getDocument();
        this.context = field.getDocument12().getMainDocument();
        this.numbered = this.settings.getCurrentPass() == 3;
    }
    @Override
    public final ValueNode evaluate(Field2 field) throws Exception {
        // Sequence fields are always resolved; index entries only when the field is not updating
        // and numbering applies.
        switch (field.getType()) {
            case 12:
                this.ensureNumbering();
                return this.numbering.resolveSequenceField((SequenceField2)field);
            case 4:
                if (field.isUpdating())
                    return null;
                if (!this.isNumbered())
                    return null;
                this.ensureNumbering();
                return this.numbering.resolveIndexEntry((IndexEntry)field);
            default: return null;
        }
    }
    @Override
    public final Object peek(Field2 field) {
        return null;
    }
    @Override
    public final void execute(Field2 field) {
        if (!this.isNumbered()) return;
        // need sequence markers only
        if (field.getType() != 8) return;
        IndexField indexField = (IndexField)field;
        indexField.hasSequenceName();
        this.ensureNumbering();
        this.numbering.setSequence(indexField.getSequenceName());
    }
    /**
     * Runs the document walks at most once per instance; later calls reuse the visitor and its
     * counters.
     */
    private void ensureNumbering() {
        if (this.numbering != null) return;
        // Full tracking requires pass 3 and at least one valid index field with a sequence name in
        // the main document.
        boolean fullVisit = this.settings.getCurrentPass() == 3 && (new SequenceNumberer.SequenceNameDetector(this.context, this.settings)).isFound();
        SequenceNumberer.BookmarkCollector bookmarkCollector = new SequenceNumberer.BookmarkCollector(this.context, this.settings, fullVisit);
        this.numbering = new SequenceNumberer.NumberingVisitor(this.context, this.settings, fullVisit, bookmarkCollector.getBookmarks());
    }
    private boolean isNumbered() {
        // True when built during pass 3 or when the current pass is below 3, so an instance built
        // in an earlier pass stops numbering once the pass reaches 3 or later.
        return this.numbered || settings.getCurrentPass() < 3;
    }
    /**
     * Maps levels 1 to 9 to the single bits 1 to 256 (level 3 gives 4); any other level gives 0.
     */
    private static int flagBit(int level) {
        switch (level) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 4;
            case 4:
                return 8;
            case 5:
                return 16;
            case 6:
                return 32;
            case 7:
                return 64;
            case 8:
                return 128;
            case 9:
                return 256;
            default:
                return 0;
        }
    }
    static final class BookmarkCollector extends RevisionWalker {
        private NodeUpdater settings;
        private boolean trackBookmarks;
        private Options bookmarks;
        BookmarkCollector(Document2 context, NodeUpdater settings, boolean trackBookmarks) {
            this.settings = settings;
            this.trackBookmarks = trackBookmarks;
            this.visit(context);
        }
        @Override
        protected final void processMatch() throws Exception {
            switch (this.getCurrentFieldType()) {
                case 12:
                    SequenceField2 sequenceField = (SequenceField2)this.getResult3();
                    // A sequence field adds its bookmark name under the condition below, while
                    // index entries add theirs only when tracking is on and the page-range
                    // bookmark exists.
                    if (StringHelper2.isNullOrEmpty(sequenceField.getBookmarkName()) && !sequenceField.isInvalid(this.settings))
                        this.addBookmark(sequenceField.getBookmarkName());
                    break;
                case 4:
                    if (this.trackBookmarks) {
                        IndexEntry entry = (IndexEntry)this.getResult3();
                        if (entry.isValidEntry() && entry.hasPageRangeBookmarkName() && entry.findPageRangeBookmark() != null)
                            this.addBookmark(entry.getPageRangeBookmarkName());
                    }
                    break;
            }
        }
        private void addBookmark(String name) {
            // The map is created on the first bookmark, so getBookmarks returns null when nothing
            // was added.
            if (this.bookmarks == null) this.bookmarks = new Options(false);
            this.bookmarks.set(name, null);
        }
        final Options getBookmarks() {
            return this.bookmarks;
        }
    }
    /// <summary>
    /// Processes the sequence-name marker only.
    /// </summary>
    static final class SequenceNameDetector extends RevisionWalker {
        private boolean found;
        private NodeUpdater settings;
        SequenceNameDetector(Document2 context, NodeUpdater settings) {
            this.settings = settings;
            this.visit(context);
        }
        @Override
        protected final void processMatch() throws Exception {
            if (getCurrentFieldType() != 8)
                return;
            IndexField indexField = (IndexField)getResult3();
            if (indexField.hasSequenceName() && !indexField.isInvalid(this.settings))
                found = true;
        }
        final boolean isFound() {
            return found;
        }
    }
    static final class NumberingVisitor extends RevisionWalker {
        /**
         * Sequence fields recorded in document order; created only when tracking or when a
         * bookmark map exists, and positions in it serve as node indexes.
         */
        private ArrayList nodes;
        /**
         * Per-identifier counters, used only while the constructor walks and cleared to null
         * afterwards.
         */
        private Options sequences;
        /**
         * Count of each recorded sequence field, keyed by getDocument12.
         */
        private HashMap counters;
        /**
         * For each valid index entry, the position of the last sequence field recorded before it.
         */
        private HashMap bookmarkIndexes;
        /**
         * Bookmark map from BookmarkCollector, filled during the walk with positions and then
         * ranges.
         */
        private Options sequenceMap;
        private String currentSequence;
        private boolean trackBookmarks;
        private NodeUpdater settings;
        NumberingVisitor(Document2 context, NodeUpdater settings, boolean trackBookmarks, Options bookmarkMap) {
            this.counters = new HashMap();
            this.settings = settings;
            this.trackBookmarks = trackBookmarks;
            this.sequenceMap = bookmarkMap;
            this.bookmarkIndexes = trackBookmarks ? new HashMap() : null;
            this.nodes = trackBookmarks || bookmarkMap != null ? new ArrayList() : null;
            this.sequences = new Options(false);
            this.visit(context);
            this.sequences = null;
        }
        @Override
        protected final void processMatch() throws Exception {
            switch (getCurrentFieldType()) {
                case 12:
                    SequenceField2 sequenceField = (SequenceField2)this.getResult3();
                    if (StringHelper2.isNullOrEmpty(sequenceField.getBookmarkName()) || sequenceField.isInvalid(this.settings))
                        break;
                    Object sc = this.sequences.get(sequenceField.getSequenceIdentifier());
                    if (sc == null) {
                        sc = new SequenceNumberer.NumberingVisitor.SequenceCounter();
                        this.sequences.set(sequenceField.getSequenceIdentifier(), sc);
                    }
                    ((SequenceNumberer.NumberingVisitor.SequenceCounter)sc).record(sequenceField);
                    // The count stored is the value right after this field was recorded, so later
                    // fields of the sequence never change it.
                    this.counters.put(sequenceField.getDocument12(), ((SequenceNumberer.NumberingVisitor.SequenceCounter)sc).getCount());
                    if (this.nodes != null)
                        Adapters.add(this.nodes, sequenceField);
                    break;
                case 4:
                    if (this.trackBookmarks) {
                        IndexEntry entry = (IndexEntry)this.getResult3();
                        if (entry.isValidEntry())
                            this.bookmarkIndexes.put(entry.getDocument12(), this.lastNodeIndex());
                    }
                    break;
            }
        }
        @Override
        public final int visit(NamedNode2 h) {
            // A name already in the map with a position gets a range from that position to the
            // current last index.
            if (this.sequenceMap != null) {
                Object sv = this.sequenceMap.get(h.getName());
                if (sv != null)
                    this.sequenceMap.set(h.getName(), new IntRange2((Integer)sv, this.lastNodeIndex()));
            }
            return 0;
        }
        @Override
        public final int visit(AttributeNode bookmark) {
            // Only names already in the map receive the current last index.
            if (this.sequenceMap != null && this.sequenceMap.containsKey(bookmark.getName()))
                this.sequenceMap.set(bookmark.getName(), this.lastNodeIndex());
            return 0;
        }
        @Override
        public final int visit(Paragraph2 paragraph) {
            // Every open sequence records the paragraph's numbering level, so each counter gathers
            // the levels seen since its last field.
            for (SequenceNumberer.NumberingVisitor.SequenceCounter value : (Iterable<SequenceNumberer.NumberingVisitor.SequenceCounter>)sequences.values())
                value.recordFlags(paragraph);
            return 0;
        }
        final ValueNode resolveSequenceField(SequenceField2 field) throws Exception {
            if (field.isInvalid(this.settings))
                return null;
            if (field.hasHyperlink()) {
                ResultHolder holder = new ResultHolder(field.getSequenceIdentifier());
                field.getDocument().getLayoutSource().register(field.getDocument12(), holder);
                // The holder is resolved with the same sequence rules; when register leaves no
                // result, the number is 0.
                return holder.getResult() != null ? this.resolveSequence(holder.getResult()) : makeResult(0);
            }
            else
                return this.resolveSequence(field);
        }
        private ValueNode resolveSequence(SequenceField2 field) {
            int index;
            if (StringHelper2.isNullOrEmpty(field.getBookmarkName())) {
                IntRange2 e = resolveRange(this.sequenceMap, field.getBookmarkName(), field.getSequenceIdentifier());
                index = e.getEndValue();
            }
            else
                index = lookupIndex(this.counters, field.getDocument12());
            return makeResult(index);
        }
        /// <summary>
        /// Resolves the INDEX entry marker and returns the sequence number at that
        /// particular location in the document.
        /// </summary>
        final ValueNode resolveIndexEntry(IndexEntry field) throws Exception {
            if (!field.isValidEntry())
                return null;
            // Without a usable page-range bookmark the number is the one of the nearest earlier
            // field of the current sequence; otherwise it is the range stored under the bookmark
            // name.
            if (!field.hasPageRangeBookmarkName() || field.findPageRangeBookmark() == null)
                return makeResult(this.findIndexForSequence(lookupIndex(this.bookmarkIndexes, field.getDocument12()), this.currentSequence));
            else
                return resolveRange(this.sequenceMap, field.getPageRangeBookmarkName(), this.currentSequence);
        }
        /**
         * Expects name to have been given a range during the walk; both ends are mapped to the
         * number of the nearest field of the sequence at or before them.
         */
        private IntRange2 resolveRange(Options bookmarkMap, String name, String theSequence) {
            IntRange2 e = (IntRange2)bookmarkMap.get(name);
            int from = this.findIndexForSequence(e.getStartValue(), theSequence);
            int to = this.findIndexForSequence(e.getEndValue(), theSequence);
            return new IntRange2(from, to);
        }
        /**
         * Scans backward from lastIndex for a field of the sequence, ignoring case, and returns
         * its count; -1 or no match gives 0.
         */
        private int findIndexForSequence(int lastIndex, String seriesName) {
            for (int i = lastIndex; i >= 0; i--)
                if (StringHelper2.equalsIgnoreCase(((SequenceField2)this.nodes.get(i)).getSequenceIdentifier(), seriesName))
                    return lookupIndex(this.counters, ((SequenceField2)this.nodes.get(i)).getDocument12());
            return 0;
        }
        private static int lookupIndex(Map counters, Object node) {
            Object value = counters.get(node);
            // -1 marks a node that was never counted.
            return value != null ? (Integer)value : -1;
        }
        private static ValueNode makeResult(int index) {
            return new IntValue(index);
        }
        final void setSequence(String id) {
            this.currentSequence = id;
        }
        private int lastNodeIndex() {
            // -1 while nodes is empty.
            return this.nodes.size() - 1;
        }
        static final class SequenceCounter {
            private int count;
            private int flags;
            private SequenceCounter() {
            }
            /**
             * The "\\r" and "\\s" searches below look at the field's state string; the count is
             * either set from the "\\r" position, reset to 1, kept for a caption switch, or raised
             * by one.
             */
            final void record(SequenceField2 field) {
                int hidePos;
                if ((hidePos = field.getState().indexOf("\\r")) != -1)
                    this.count = hidePos;
                else {
                    int openPos;
                    int flag;
                    // The mask flag-1|flag covers that level and every level below it: for flag 4
                    // it is 7, so a paragraph at level 1, 2 or 3 since the last field resets the
                    // count to 1.
                    if ((openPos = field.getState().indexOf("\\s")) != -1 && (this.flags != 0 && (flag = SequenceNumberer.flagBit(openPos)) != 0 && (this.flags & (flag - 1 | flag)) != 0))
                        this.count = 1;
                    else this.count = field.hasCaptionSwitch() ? this.count : this.count + 1;
                }
                // Flags are cleared after each field so that only paragraphs after this one count
                // toward the next reset.
                flags = 0;
            }
            final void recordFlags(Paragraph2 paragraph) {
                this.flags |= flagBit(paragraph.getParaAttrs().getNumberingLevel());
            }
            final int getCount() {
                return this.count;
            }
        }
    }
}
