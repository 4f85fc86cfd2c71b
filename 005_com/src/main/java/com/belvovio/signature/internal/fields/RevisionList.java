/*
 * Scans a document and records every tracked change it finds as a RevisionGroup, in a fixed order
 * of passes: runs for state 1 then 0, paired range markers, formats on runs, paragraphs and
 * sections, then tables. Each pass walks leaf nodes in document order through nextNode or
 * nextSibling, grows a group over consecutive nodes that share one change, and restarts at the
 * node that breaks the run so it can open the next group. The list's index order is the order in
 * which RevisionBuilder creates its Comments.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.runtime.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;

final class RevisionList extends ArrayList {
    /**
     * matchIds are compared by value between neighbouring formats; compareIds, a subset, must also
     * be present or absent in both.
     */
    private static int[] matchIds = new int[] {30, 40, 810, 815, 820, 825, 830, 835, 840, 1580};
    private static int[] compareIds = new int[] {810, 815, 820, 825, 830, 835, 840};

    RevisionList(DrawingDocument document) {
        this.addRuns(document, 1);
        this.addRuns(document, 0);
        this.addCommentRanges(document);
        this.addFormatRuns(document, 21);
        this.addFormatRuns(document, 8);
        this.addFormatRuns(document, 2);
        this.addFromStyles(document);
    }

    /**
     * A group starts at a ListLinkable carrying a revision for the requested state and takes
     * following ListLinkable nodes carrying one of the same type; other nodes in between are
     * passed over without ending the group.
     */
    private void addRuns(DrawingDocument document, int type) {
        Node4 node = RevisionList.firstLeaf(document);
        while (node != null) {
            ListLinkable item = Adapters.tryCast(node, ListLinkable.class);
            if (item == null) {
                node = RevisionList.nextSibling(node);
                continue;
            }
            TypedAttribute format = RevisionList.findRevisionType(item, type);
            if (format != null) {
                NodeList nodes = new NodeList();
                while (node != null) {
                    ListLinkable run = Adapters.tryCast(node, ListLinkable.class);
                    if (run != null) {
                        if (RevisionList.findRevisionType(run, format.getType()) != null) {
                            Adapters.addItem(nodes, node);
                        } else break;
                    }
                    node = RevisionList.nextSibling(node);
                }
                Adapters.addItem(this, new RevisionGroup(nodes, format));
                // node already points at the node that ended the group, or at null, so that node
                // is examined again rather than skipped.
                continue;
            }
            node = RevisionList.nextSibling(node);
        }
    }

    /**
     * Pairs start markers 13 and 15 with the next end marker of type 14 or 16 and the same id,
     * collecting the ListLinkable nodes between them. Type 13 yields a TypedValue of type 0 and 15
     * one of type 1, labelled with the marker's name. Scanning resumes after the end marker, so
     * starts inside a matched range are not paired; a start with no end is skipped.
     */
    private void addCommentRanges(DrawingDocument document) {
        Node4 node = RevisionList.firstLeaf(document);
        while (node != null) {
            if (node.getNodeType() != 13 && node.getNodeType() != 15) {
                node = RevisionList.nextNode(node);
                continue;
            }
            RangeStart comment = (RangeStart)node;
            boolean isEnd = comment.getNodeType() == 13;
            int endType = isEnd ? 14 : 16;
            NodeList nodes = new NodeList();
            Node4 current = RevisionList.nextNode(comment);
            while (current != null && (current.getNodeType() != endType || ((RangeBoundary)current).getId() != comment.getId())) {
                if (current instanceof ListLinkable) {
                    Adapters.addItem(nodes, current);
                }
                current = RevisionList.nextNode(current);
            }
            if (current != null) {
                TypedValue format = new TypedValue(isEnd ? 0 : 1, comment.getAuthor(), comment.getFillColor());
                Adapters.addItem(this, new RevisionGroup(nodes, format, comment.getName()));
                node = RevisionList.nextNode(current);
                continue;
            }
            node = RevisionList.nextNode(comment);
        }
    }

    /**
     * Groups consecutive nodes whose format for this type has revision items, the same author,
     * equal values for matchIds and the same presence of compareIds, all measured against the
     * first node's revision set. Nodes with no format of this type are skipped; the first mismatch
     * ends the group and is examined again.
     */
    private void addFormatRuns(DrawingDocument document, int type) {
        Node4 node = RevisionList.firstLeaf(document);
        while (node != null) {
            FormatHolder2 format = RevisionList.findFormat(node, type);
            if (format != null && format.hasRevisionItems()) {
                Revision format1 = format.getRevisionSet();
                NodeList nodes = new NodeList();
                for (; node != null; node = RevisionList.nextSibling(node)) {
                    format = RevisionList.findFormat(node, type);
                    if (format != null) {
                        if (!format.hasRevisionItems()) {
                            break;
                        }
                        Revision fr = format.getRevisionSet();
                        boolean match = StringUtil.equals(format1.getAuthor(), fr.getAuthor()) && format1.getRevPr().matches(fr.getRevPr(), matchIds);
                        if (match) {
                            for (int id : compareIds) {
                                if (format1.getRevPr().contains(id) != fr.getRevPr().contains(id)) {
                                    match = false;
                                    break;
                                }
                            }
                        }
                        if (!match) {
                            break;
                        }
                        Adapters.addItem(nodes, node);
                    }
                }
                // For paragraph revisions holding property 1120 the stored format is replaced by
                // paragraph attributes merged from four computed sources, with the list id or list
                // level property dropped when its value is 0.
                if (type == 8 && format1.getRevPr().contains(1120)) {
                    Paragraph2 par = (Paragraph2)nodes.getNode(0);
                    ParagraphFormat parA = par.computeParaAttrs(0);
                    parA.mergeFrom(par.computeParaAttrs(128));
                    ParagraphFormat parB = par.computeParaAttrs(18);
                    parB.mergeFrom(par.computeParaAttrs(146));
                    parB.mergeFrom(parA);
                    if (parB.hasListFormat()) {
                        if (parB.getListId() == 0) {
                            parB.remove(1160);
                        }
                        if (parB.getListLevel() == 0) {
                            parB.remove(1170);
                        }
                    }
                    format1 = new Revision(parB, format1.getAuthor(), format1.getColor());
                }
                Adapters.addItem(this, new RevisionGroup(nodes, format1));
                continue;
            }
            node = RevisionList.nextSibling(node);
        }
    }

    /**
     * Each table, found at any depth, becomes a one-node group when a row, or failing that one of
     * its cells, carries a revision set; rows are checked in order, each row's own attributes
     * before its cells, and the first hit wins.
     */
    private void addFromStyles(DrawingDocument document) {
        for (Table table : (NodeCollection<Table>) document.getChildNodes(5, true)) {
            Revision format = null;
            Iterator iterator = table.getRows().iterator();
            rows:
            while (iterator.hasNext()) {
                Row row = (Row)iterator.next();
                if (row.getRowAttributes().getRevisionSet() != null) {
                    format = row.getRowAttributes().getRevisionSet();
                    break;
                }
                Iterator iterator2 = row.getShading().iterator();
                while (iterator2.hasNext()) {
                    Cell cellItem = (Cell)iterator2.next();
                    if (cellItem.getCellAttrs().getRevisionSet() != null) {
                        format = cellItem.getCellAttrs().getRevisionSet();
                        break rows;
                    }
                }
            }
            if (format != null) {
                NodeList nodes = new NodeList();
                Adapters.addItem(nodes, table);
                Adapters.addItem(this, new RevisionGroup(nodes, format));
            }
        }
    }

    /**
     * Maps a pass type to the format it compares: section attributes for 2, paragraph attributes
     * for 8, and for 21 a RowContainer's current row or a paragraph's run attributes. Nodes of
     * another kind give null, and any other type throws IllegalStateException.
     */
    private static FormatHolder2 findFormat(Node4 node, int type) {
        switch (type) {
            case 2: {
                return node.getNodeType() == 2 ? ((SectionNode2)node).getSectionAttrs() : null;
            }
            case 8: {
                return node.getNodeType() == 8 ? ((Paragraph2)node).getParaAttrs() : null;
            }
            case 21: {
                RowContainer format = Adapters.tryCast(node, RowContainer.class);
                if (format != null) {
                    return format.getCurrentRow();
                }
                return node.getNodeType() == 8 ? ((Paragraph2)node).getRunAttrs() : null;
            }
            default: {
                throw new IllegalStateException();
            }
        }
    }

    /**
     * State 1 reads the last item and any other state the first; a cell without one falls back to
     * its row.
     */
    private static TypedAttribute findRevisionType(ListLinkable item, int state) {
        TypedAttribute format = state == 1 ? item.getLastItem() : item.getFirstItem();
        if (format == null && item instanceof Cell) {
            format = RevisionList.findRevisionType(((Cell)item).getRow(), state);
        }
        return format;
    }

    public final RevisionGroup getGroup(int index) {
        return (RevisionGroup)super.get(index);
    }

    // Next node in document order, skipping ignorable nodes and node type 3.
    private static Node4 nextSibling(Node4 node) {
        Node4 next;
        for (next = RevisionList.nextNode(node); next != null && (NodeUtil.isIgnorable(next) || next.getNodeType() == 3); next = RevisionList.nextNode(next)) {
        }
        return next;
    }

    /**
     * Steps to the next node in document order: past a last child to whatever follows its parent,
     * into a composite sibling down to its first leaf, else to the plain sibling. An empty
     * composite sibling is returned itself.
     */
    private static Node4 nextNode(Node4 node) {
        if (node.isLastChild()) {
            return node.getNextAfterParent();
        }
        if (node.getNextSibling().isComposite()) {
            return RevisionList.firstLeaf(node.getNextSibling());
        }
        return node.getNextSibling();
    }

    // Descends through first children down to the first leaf.
    private static Node4 firstLeaf(Node4 node) {
        for (; node.isComposite() && ((CompositeNode)node).hasChildNodes(); node = ((CompositeNode)node).getFirstChild()) {
        }
        return node;
    }

    /**
     * Overrides get so element access returns RevisionGroup instances through getGroup.
     */
    @Override
    public final Object get(int index) {
        return this.getGroup(index);
    }
}
