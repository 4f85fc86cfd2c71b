/*
 * Turns the document's revision groups into standalone Comment nodes that render each change, and
 * hands them out to a caller walking the document with SequenceCursor objects. The constructor
 * builds everything at once: each qualifying group gets a Comment, recorded in groupsByField, and
 * the Comment is filed in rangesByKey under the group's anchor node. During the walk, resumeRange
 * and takeRange share pendingIterator, currentKey and pendingRange, so the Comments anchored at a
 * node come out one by one before the interrupted cursor resumes. applyCellFlag and applyRowFlag
 * read the same Comment-to-group mapping to set table flags.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.HashMap;
import java.util.Iterator;

final class RevisionBuilder {
    private Document2 document;
    /**
     * Anchor node to the Comments built for groups starting there, in revision-list order; several
     * groups can share one anchor.
     */
    private HashMap rangesByKey = new HashMap();
    private HashMap groupsByField = new HashMap();
    private Iterator pendingIterator;
    private Node4 currentKey;

    public RevisionBuilder(Document2 document) {
        this.document = document;
        this.buildGroups();
    }

    final RevisionGroup getGroup(Comment field) {
        field.getNodeType();
        return (RevisionGroup)this.groupsByField.get(field);
    }

    /**
     * Starts a detour only when none is pending: a cursor whose current node anchors Comments is
     * parked in pendingRange and replaced by a one-node cursor over the first such Comment;
     * otherwise the cursor comes back unchanged. Once a detour starts, the caller must keep
     * calling takeRange.
     */
    final SequenceCursor resumeRange(SequenceCursor range) {
        if (this.pendingRange == null) {
            Node4 node;
            if (range.getCurrentIterator() != null && range.getCurrentIterator().hasCurrent()) {
                this.currentKey = range.getCurrentIterator().getCurrentNode();
                node = this.nextNodeFromGroup();
                if (node != null) {
                    this.pendingRange = range;
                    range = new SequenceCursor(new BarcodeResult(node, node));
                }
            }
        }
        return range;
    }

    /**
     * Gives the next Comment for currentKey as a one-node cursor, then, once they run out, the
     * parked cursor, clearing it. With Comments A and B on one anchor: resumeRange(r) returns A,
     * takeRange returns B, then r.
     */
    final SequenceCursor takeRange() {
        Node4 node = this.nextNodeFromGroup();
        if (node != null) {
            return new SequenceCursor(new BarcodeResult(node, node));
        }
        SequenceCursor range = this.pendingRange;
        this.pendingRange = null;
        return range;
    }

    /**
     * Acts only when af is 4. A paragraph that is not the last child sets the flag; for a last
     * child the enclosing Comment (ancestor type 19) is looked up, and a group without a Revision
     * format sets the flag only when its last collected node is a paragraph. Every other case
     * clears it.
     */
    final void applyCellFlag(ColorProperty2 table, int af, Paragraph2 pl) {
        if (af != 4) return;
        if (!pl.isLastChild()) {
            table.setFlag(true);
            return;
        }
        Comment comment = (Comment)pl.getAncestor(19);
        RevisionGroup group = (RevisionGroup)this.groupsByField.get(comment);
        if (group != null && group.getTableFormat() == null) {
            NodeList v1 = group.collectNodes();
            table.setFlag(v1.size() > 0 && v1.getNode(v1.size() - 1).getNodeType() == 8);
            return;
        }
        table.setFlag(false);
    }

    /**
     * Marks the table whenever the field has a group, and also marks it block level when the group
     * holds a Revision format whose first node has type 1, 2 or 8; whole-table groups start with a
     * type-5 node and are not marked.
     */
    final void applyRowFlag(PlotAreaPart table, Comment field) {
        RevisionGroup g = this.getGroup(field);
        if (g == null) return;
        table.setHasGroup(true);
        if (g.getTableFormat() == null) return;
        int v = g.firstNode().getNodeType();
        switch (v) {
            case 1:
            case 2:
            case 8: {
                table.setBlockLevel(true);
            }
        }
    }

    private void buildGroups() {
        int i = 0;
        while (i < this.document.getRevisions().getRevisionList().size()) {
            RevisionGroup group = this.document.getRevisions().getRevisionList().getGroup(i);
            // Qualifying groups are run formats of type 1, any paragraph-level TypedValue and any
            // Revision format; other run formats get no Comment and no anchor entry.
            if (group.getRunFormat() != null && group.getRunFormat().getType() == 1 || group.getParaFormat() != null || group.getTableFormat() != null) {
                Comment field = new Comment(this.document);
                RevisionGroup re = group;
                // Run groups and paragraph-level groups other than type 1 copy their content. Type
                // 1 gets an empty paragraph, and Revision groups get a paragraph with one text
                // run: "Table" for a lone type-5 node, otherwise a description of the format.
                if (re.getRunFormat() != null) {
                    this.moveNodes(re, field);
                } else if (re.getParaFormat() != null) {
                    if (re.getParaFormat().getType() != 1) {
                        this.moveNodes(re, field);
                    } else {
                        field.appendChild(new Paragraph2(this.document));
                    }
                } else {
                    re.getTableFormat();
                    field.appendChild(new Paragraph2(this.document));
                    field.getFirstParagraph().appendChild(new TextRun8(this.document, re.getNodeList().size() == 1 && re.getNodeList().getNode(0).getNodeType() == 5 ? "Table" : (re.getTableFormat() != null ? FormatDescriber.describeRevision(re.getTableFormat(), re.firstNode().getDocument()) : re.getText())));
                }
                this.groupsByField.put(field, group);
                // The anchor is the group's first node, except that a document or section start is
                // replaced by the first child of the body of its (first) section.
                Node4 node = group.firstNode();
                switch (node.getNodeType()) {
                    case 1: {
                        Document2 document = (Document2)node;
                        SectionNode2 section = document.getFirstSection();
                        node = ((Body)section.getFirstChild()).getFirstChild();
                        break;
                    }
                    case 2: {
                        SectionNode2 section = (SectionNode2)node;
                        node = ((Body)section.getFirstChild()).getFirstChild();
                        break;
                    }
                }
                Node4 key = node;
                if (this.rangesByKey.get(key) == null) {
                    NodeList nodes = new NodeList();
                    Adapters.addItem(nodes, field);
                    this.rangesByKey.put(key, nodes);
                } else {
                    NodeList nodes = (NodeList)this.rangesByKey.get(key);
                    Adapters.addItem(nodes, field);
                }
            }
            ++i;
        }
    }

    /**
     * Items of category 6 are cloned into the open paragraph or, when none is open, gathered in
     * target. A paragraph mark (type 8) adds a shallow clone of itself to the field, moves the
     * gathered items into it and closes it, so later items gather again; leftovers go into a new
     * last paragraph. For [runA, runB, mark, runC] the field gets mark'(A', B') followed by a
     * paragraph holding C'.
     */
    private void moveNodes(RevisionGroup group, Comment field) {
        Paragraph2 parent = field.getLastParagraph();
        Paragraph2 target = new Paragraph2(this.document);
        Iterator iterator = group.collectNodes().iterator();
        while (iterator.hasNext()) {
            Node4 node = (Node4)iterator.next();
            if (node.getNodeCategory() == 6) {
                if (parent == null) {
                    parent = target;
                }
                Node4 duplicate = node;
                // Non-inline shapes are replaced by a placeholder text run before cloning.
                if (node.getNodeType() == 18 && !((DrawingShape)node).isInline()) {
                    duplicate = new TextRun8(node.getDocument(), CharConstants.shapePlaceholder());
                }
                Node4 copy = duplicate.cloneNode(true);
                // The clone is cast to RowContainer, so every category-6 node reaching here must
                // clone to one.
                RevisionBuilder.removeRevisionProps(((RowContainer)copy).getCurrentRow());
                parent.appendChild(copy);
                continue;
            }
            if (node.getNodeType() == 8) {
                Paragraph2 pr = (Paragraph2)((Paragraph2)node).cloneNode(false);
                RevisionBuilder.removeRevisionProps(pr.getRunAttrs());
                field.appendChild(pr);
                while (target.hasChildNodes()) {
                    pr.appendChild(target.getFirstChild());
                }
                parent = null;
                continue;
            }
            if (node.getNodeType() != 28) continue;
        }
        if (target.hasChildNodes()) {
            Paragraph2 p2 = new Paragraph2(this.document);
            field.appendChild(p2);
            while (target.hasChildNodes()) {
                Node4 node = target.getFirstChild();
                field.getLastParagraph().appendChild(node);
            }
        }
    }

    /**
     * Removes five property ids from the given format; both callers pass formats of freshly cloned
     * nodes.
     */
    private static void removeRevisionProps(FormatHolder2 format) {
        format.remove(12);
        format.remove(10010);
        format.remove(14);
        format.remove(15);
        format.remove(13);
    }

    /**
     * Lazily opens an iterator over the Comments for currentKey; on exhaustion it resets to null
     * and returns null, so the next call for the same key starts again from its first Comment.
     */
    private Node4 nextNodeFromGroup() {
        if (this.pendingIterator == null) {
            NodeList nodes = (NodeList)this.rangesByKey.get(this.currentKey);
            if (nodes == null) {
                return null;
            }
            this.pendingIterator = nodes.iterator();
        }
        if (this.pendingIterator.hasNext()) {
            return (Node4)this.pendingIterator.next();
        }
        this.pendingIterator = null;
        return null;
    }

    /**
     * Cursor parked by resumeRange until takeRange runs out of Comments; non-null means a detour
     * is in progress.
     */
    private SequenceCursor pendingRange;
}
