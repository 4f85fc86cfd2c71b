/*
 * Turns the entries stored under one root node into an ordered list of pages. collectSections
 * reads the root's groups, pulls in entries from the nodes each group references, and sorts them
 * with compareSections. It also picks one entry to go last. buildPages then hands each entry to
 * the model factory in that order. Each call to getModel repeats this whole process.
 */
package com.aspose.note;

import com.aspose.note.internal.NodeStore;
import com.aspose.note.internal.KeyValuePair;
import com.aspose.note.internal.common.IntegerHelper;
import com.aspose.note.internal.common.Comparer;
import com.aspose.note.internal.PageNodeData;
import com.aspose.note.internal.BookmarkMap;
import com.aspose.note.internal.CollectionHelper;
import com.aspose.note.internal.ids.NodeId;
import com.aspose.note.system.collections.Generic.IGenericEnumerable;
import com.aspose.note.system.collections.Generic.IGenericList;
import com.aspose.note.system.collections.Generic.List;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Builds the pages of a document from the page entries referenced by the root node.
 */
class PageFlowBuilder implements ModelSource {
    protected final ModelFactory pageFactory;
    protected final Document document;
    protected final NodeStore source;
    protected final NodeId rootKey;
    /**
     * Number of entries at the end of the sorted list whose page is built with the flag false.
     */
    private final int keepCount;

    public PageFlowBuilder(ModelFactory factory, Document model, NodeStore builder, NodeId id, int keepCount) {
        this.pageFactory = factory;
        this.document = model;
        this.source = builder;
        this.rootKey = id;
        this.keepCount = keepCount;
    }

    public final IGenericEnumerable<Page> buildPages() {
        List<Page> targetList = new List<>();
        List<PageNodeData> sections = collectSections();
        for (int i = 0; i < sections.size(); i++) {
            PageNodeData data = sections.get_Item(i);
            // The flag is true for all but the last keepCount entries. For example, with 5 entries
            // and keepCount 2, the values of 5 - i are 5, 4, 3, 2, 1, so only i = 3 and i = 4 get
            // false.
            ModelSource pageData = pageFactory.buildPage(document, data.getContent(), data.getMetadata(),
                    data.getRevision(), sections.size() - i
                    > keepCount);
            targetList.addItem((Page) pageData.getModel());
        }
        return targetList;
    }

    /*
     * Collects the entries of all groups together with the entries of the nodes they reference,
     * sorts them and puts the chosen active entry last.
     */
    protected final List<PageNodeData> collectSections() {
        // The node at rootKey must be a BookmarkMap, or the cast throws.
        BookmarkMap signs = (BookmarkMap) source.getNodeMap().getNode(rootKey);
        int index = 0;
        PageNodeData lastSection = null;
        List<KeyValuePair<Integer, PageNodeData>> targetList = new List<>();

        // The index grows across all groups, so it records the order in which entries are first
        // seen and later breaks sort ties.
        for (IGenericList<PageNodeData> waypointList : signs.getGroups()) {
            // For each group, the referenced ids are gathered into a set, so an id referenced
            // twice in the group is expanded only once. Each id's groups are then flattened into
            // single entries, which are indexed before the group's own entries, in the set's
            // iteration order.
            Iterator<PageNodeData> outline = CollectionHelper.selectMany(CollectionHelper.selectMany(new HashSet<NodeId>
                            (CollectionHelper.selectMany(waypointList,
                                    new CollectionHelper.UnaryFunction<PageNodeData, Iterable<NodeId>>() {
                                        @Override
                                        public Iterable<NodeId> invoke(PageNodeData p) {
                                            return p.getReferencedIds();
                                        }
                                    })),
                    new CollectionHelper.UnaryFunction<NodeId, Iterable<IGenericList<PageNodeData>>>() {
                        @Override
                        public Iterable<IGenericList<PageNodeData>> invoke(NodeId p) {
                            // Ids that are missing from the node map add nothing.
                            if (source.getNodeMap().containsNode(p))
                                return ((BookmarkMap) source.getNodeMap().getNode(p)).getGroups();
                            else
                                return new List<>(0);
                        }
                    }),
                    new CollectionHelper.UnaryFunction<IGenericList<PageNodeData>, Iterable<PageNodeData>>() {
                        @Override
                        public Iterable<PageNodeData> invoke(IGenericList<PageNodeData> p) {
                            return p;
                        }
                    }).iterator();
            while (outline.hasNext()) {
                KeyValuePair<Integer, PageNodeData> pair = new KeyValuePair<>(index++, outline.next());
                targetList.addItem(pair);
            }

            // Active entries are not added to the list; they compete for the last slot. Because of
            // <= 0, a later active entry with an equal timestamp replaces an earlier one.
            for (PageNodeData waypoint : waypointList) {
                if (waypoint.isActive()) {
                    if (lastSection == null || lastSection.getRevision().getTimestamp()
                            .compareTo(waypoint.getRevision().getTimestamp()) <= 0)
                        lastSection = waypoint;
                } else {
                    KeyValuePair<Integer, PageNodeData> pair = new KeyValuePair<>(index++, waypoint);
                    targetList.addItem(pair);
                }
            }
        }

        // The result is empty only when there are no inactive or referenced entries and no active
        // entry.
        if (targetList.size() <= 0 && lastSection == null)
            return new List<>();

        // When no entry is active, the entry added last takes the last slot and is removed, so it
        // is not returned twice.
        if (lastSection == null) {
            KeyValuePair<Integer, PageNodeData> last = CollectionHelper.last(targetList);
            lastSection = last.getValue();
            targetList.removeAt(targetList.size() - 1);
        }

        targetList.sort(new Comparer<KeyValuePair<Integer, PageNodeData>>() {
            public String getName() {
                return ResourceStrings.decode(new byte[] {});
            }

            @Override
            public int compare(KeyValuePair<Integer, PageNodeData> x, KeyValuePair<Integer, PageNodeData> y) {
                return compareSections(x, y);
            }
        });

        // The capacity index + 1 covers every indexed entry plus the last one.
        List<PageNodeData> outline = new List<>(index + 1);
        for (KeyValuePair<Integer, PageNodeData> section : targetList)
            outline.addItem(section.getValue());
        // The chosen entry always comes after the sorted entries.
        outline.addItem(lastSection);
        return outline;
    }

    /**
     * Orders entries by revision timestamp, earliest first. At equal timestamps, a primary entry
     * comes first; if still tied, the lower index wins. For example, two entries with equal
     * timestamps that are both non-primary, with keys 4 and 7, sort as 4 before 7.
     */
    protected static int compareSections(KeyValuePair<Integer, PageNodeData> left,
            KeyValuePair<Integer, PageNodeData> right) {
        PageNodeData leftTag = left.getValue();
        PageNodeData rightTag = right.getValue();

        int positionDifference = leftTag.getRevision().getTimestamp()
                .compareTo(rightTag.getRevision().getTimestamp().copy());
        if (positionDifference != 0) {
            return positionDifference;
        }

        if (leftTag.getMetadata().isPrimary() != rightTag.getMetadata().isPrimary()) {
            return leftTag.getMetadata().isPrimary() ? -1 : 1;
        }

        return IntegerHelper.compare(left.getKey(), right.getKey());
    }

    @Override
    public Object getModel() {
        return buildPages();
    }

}
