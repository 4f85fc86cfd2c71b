/*
 * Gathers a DrawingDocument's revisions into node revisions and style revisions, plus a separate
 * list of format-only revisions. The lists are rebuilt in full whenever the document's edit count
 * differs from the count recorded at the last rebuild; public reads call ensureUpToDate first. A
 * version counter rises on each rebuild and on each counted addition or removal.
 * RevisionEnumerator snapshots this counter and throws once it changes. Indexing and enumeration
 * put all node revisions before all style revisions.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ListEnumerator;
import java.util.ArrayList;
import java.util.Iterator;

public class RevisionCollection implements Iterable<Revision2>
{
    private DrawingDocument doc;
    private ArrayList nodeRevisions;
    private ArrayList formatRevisions;
    private ArrayList styleRevisions;
    /**
     * Version seen by enumerators; any change after an enumerator is created makes it throw.
     */
    private int version;
    private RevisionList rangeCollection;
    private static RevisionMarkChecker defaultNodeFilter;
    private int lastDocVersion;
    
    RevisionCollection(final DrawingDocument doc) {
        super();
        this.nodeRevisions = new ArrayList();
        this.formatRevisions = new ArrayList();
        this.styleRevisions = new ArrayList();
        this.doc = doc;
        this.rebuild();
    }
    
    public int getCount() {
        this.ensureUpToDate();
        return this.nodeRevisions.size() + this.styleRevisions.size();
    }
    
    /**
     * The index runs over node revisions, then style revisions. With 3 node and 2 style revisions,
     * index 4 gives style revision 1 (4 - 3) and index 5 throws. A negative index reaches
     * ArrayList.get and throws IndexOutOfBoundsException.
     */
    public Revision2 get(final int n) {
        this.ensureUpToDate();
        if (n < this.nodeRevisions.size()) {
            return (Revision2)this.nodeRevisions.get(n);
        }
        final int n2;
        if ((n2 = n - this.nodeRevisions.size()) < this.styleRevisions.size()) {
            return (Revision2)this.styleRevisions.get(n2);
        }
        throw new IllegalArgumentException("Parameter name: index");
    }
    
    /**
     * Styles are matched by istd, not by identity. Only the first match is removed, and the
     * version rises only when something was removed.
     */
    final void removeStyleRevision(final Style style) {
        Revision2 value = null;
        final Iterator iterator = this.styleRevisions.iterator();
        while (iterator.hasNext()) {
            final Revision2 revision;
            if ((revision = (Revision2)iterator.next()).getParentStyle().getIstd() == style.getIstd()) {
                value = revision;
                break;
            }
        }
        if (value != null) {
            this.styleRevisions.remove(value);
            ++this.version;
        }
    }
    
    /**
     * A style can yield two revisions here, one from run attributes and one from paragraph
     * attributes, and each one raises the version.
     */
    final void addStyleRevisions(final Style style) {
        if (style.getRunAttrs().hasRevisionItems()) {
            this.addStyleRevision(this.styleRevisions, style.getRunAttrs().getRevisionSet(), style, true);
        }
        if (style.getParagraphAttrs().hasRevisionItems()) {
            this.addStyleRevision(this.styleRevisions, style.getParagraphAttrs().getRevisionSet(), style, true);
        }
    }
    
    final int getVersion() {
        return this.version;
    }
    
    /**
     * Created on first use and kept; rebuild does not clear it.
     */
    final RevisionList getRangeCollection() {
        if (this.rangeCollection == null) {
            this.rangeCollection = new RevisionList(this.doc);
        }
        return this.rangeCollection;
    }
    
    /**
     * Clears all three lists and records the edit count before collecting, so ensureUpToDate will
     * not rebuild again until the document's edit count changes.
     */
    private void rebuild() {
        this.nodeRevisions.clear();
        this.styleRevisions.clear();
        this.formatRevisions.clear();
        this.lastDocVersion = this.getDocumentVersion();
        // Deep collection of the document's nodes through the shared filter. Nodes inside shape
        // content are appended below from each type-18 node whose content is not null.
        final ArrayList list = new NodeCollection2<>(this.doc, RevisionCollection.defaultNodeFilter, true).toList();
        final Iterator iterator = this.doc.createIterator(18, true).iterator();
        while (iterator.hasNext()) {
            final ShapeBase shapeBase;
            if ((shapeBase = (ShapeBase)iterator.next()).getContent() == null) {
                continue;
            }
            list.addAll(new NodeCollection2<>(shapeBase.getContent(), RevisionCollection.defaultNodeFilter, true).toList());
        }
        // A node can contribute through up to three routes: its own revision attributes, a
        // paragraph's run attributes, and a structured document tag's sibling nodes.
        final Iterator nodeIterator = list.iterator();
        while (nodeIterator.hasNext()) {
            final Node4 node4 = (Node4)nodeIterator.next();
            final RevisionAwareNode revisionAttrs;
            if ((revisionAttrs = ShapeUtils.getRevisionAttrs(node4)) != null) {
                this.addNodeRevisions(revisionAttrs, node4);
            }
            final Paragraph2 paragraph;
            if ((paragraph = Adapters.safeCast(node4, Paragraph2.class)) != null) {
                this.addNodeRevisions(paragraph.getRunAttrs(), paragraph);
            }
            final StructuredDocumentTag tag;
            if ((tag = Adapters.safeCast(node4, StructuredDocumentTag.class)) != null) {
                this.addNodeRevisions(tag.getSiblingNodes(), tag);
            }
        }
        // Styles with revisions go to the style list. Styles whose run or paragraph attributes
        // hold only a revision marker add format revisions, which do not raise the version.
        for (final Style list2 : this.doc.getLists()) {
            final Style style;
            if ((style = list2).hasRevisions()) {
                this.addStyleRevisions(style);
            }
            if (!style.getRunAttrs().hasOnlyRevisionMarker() && !style.getParagraphAttrs().hasOnlyRevisionMarker()) {
                continue;
            }
            final Style style2 = style;
            final RevisionCollection collection = this;
            if (style2.getRunAttrs().hasOnlyRevisionMarker()) {
                collection.addStyleRevision(collection.formatRevisions, style2.getRunAttrs().getRevisionSet(), style2, false);
            }
            if (style2.getParagraphAttrs().hasOnlyRevisionMarker()) {
                collection.addStyleRevision(collection.formatRevisions, style2.getParagraphAttrs().getRevisionSet(), style2, false);
            }
        }
        // Raised even when nothing was found, so any enumerator opened before the rebuild fails on
        // its next call.
        ++this.version;
    }
    
    /**
     * A null document counts as edit count 0, which matches the value recorded at construction, so
     * it never triggers a later rebuild.
     */
    private int getDocumentVersion() {
        if (this.doc != null) {
            return this.doc.getEditCount();
        }
        return 0;
    }
    
    private void ensureUpToDate() {
        if (this.lastDocVersion != this.getDocumentVersion()) {
            this.rebuild();
        }
    }
    
    /**
     * The order of checks sets the order within one node: end marker (type 0), start marker (1),
     * revision set (2), start and end range (both 4), then a paragraph format revision (2). The
     * only-marker case goes to the format list without raising the version.
     */
    private void addNodeRevisions(final RevisionAwareNode revisionAwareNode, final Node4 node4) {
        if (revisionAwareNode.hasEndMarker()) {
            this.addRevision(this.nodeRevisions, 0, revisionAwareNode.getEndMarker(), node4, true);
        }
        if (revisionAwareNode.hasStartMarker()) {
            this.addRevision(this.nodeRevisions, 1, revisionAwareNode.getStartMarker(), node4, true);
        }
        if (revisionAwareNode.hasRevisionItems()) {
            this.addRevision(this.nodeRevisions, 2, revisionAwareNode.getRevisionSet(), node4, true);
        }
        if (revisionAwareNode.hasStartRange()) {
            this.addRevision(this.nodeRevisions, 4, revisionAwareNode.getStartRange(), node4, true);
        }
        if (revisionAwareNode.hasEndRange()) {
            this.addRevision(this.nodeRevisions, 4, revisionAwareNode.getEndRange(), node4, true);
        }
        if (revisionAwareNode.hasOnlyRevisionMarker()) {
            this.addRevision(this.formatRevisions, 2, revisionAwareNode.getRevisionSet(), node4, false);
        }
        final ParagraphFormat paragraphFormat;
        if ((paragraphFormat = Adapters.safeCast(revisionAwareNode, ParagraphFormat.class)) != null && paragraphFormat.hasFormatRevision()) {
            this.addRevision(this.nodeRevisions, 2, paragraphFormat.getFormatRevision(), node4, true);
        }
    }
    
    private void addRevision(final ArrayList list, final int n, final AuthorInfo authorInfo, final Node4 node4, final boolean b) {
        Adapters.add(list, new Revision2(n, authorInfo, node4, this));
        this.bumpVersion(b);
    }
    
    private void addStyleRevision(final ArrayList list, final AuthorInfo authorInfo, final Style style, final boolean b) {
        Adapters.add(list, new Revision2(3, authorInfo, style, this));
        this.bumpVersion(b);
    }
    
    /**
     * Counted additions raise the version; false leaves it unchanged, which the format-revision
     * paths rely on.
     */
    private void bumpVersion(final boolean b) {
        if (b) {
            ++this.version;
            return;
        }
    }
    
    @Override
    public Iterator iterator() {
        return new RevisionEnumerator(this);
    }
    
    static {
        RevisionCollection.defaultNodeFilter = new RevisionMarkChecker();
    }
    
    /**
     * Holds the node list itself rather than a copy, plus a ListEnumerator over the style list.
     * The index walks the node list first, then the style enumerator takes over.
     */
    static final class RevisionEnumerator implements Iterator
    {
        private RevisionCollection owner;
        private int expectedVersion;
        private ArrayList list;
        private ListEnumerator styleEnumerator;
        private int index;
        private Revision2 current;
        
        RevisionEnumerator(final RevisionCollection owner) {
            super();
            owner.ensureUpToDate();
            this.owner = owner;
            this.expectedVersion = owner.getVersion();
            this.list = owner.nodeRevisions;
            this.styleEnumerator = new ListEnumerator(owner.styleRevisions.iterator());
            this.index = 0;
            this.current = null;
            this.expectedVersion = this.owner.getVersion();
        }
        
        @Override
        public final Object next() {
            // Returns the revision chosen by the preceding hasNext call, so callers must call
            // hasNext before each next. Without it, the result is null or a repeat.
            if (this.expectedVersion != this.owner.getVersion()) {
                throw new IllegalStateException("RevisionCollection was modified by Accept/Reject operation; enumeration operation may not execute.");
            }
            return this.current;
        }
        
        // Advances to the next revision: node revisions first, then style revisions.
        @Override
        public final boolean hasNext() {
            if (this.expectedVersion != this.owner.getVersion()) {
                throw new IllegalStateException("RevisionCollection was modified by Accept/Reject operation; enumeration operation may not execute.");
            }
            boolean b;
            if (this.index < this.list.size()) {
                this.current = (Revision2)this.list.get(this.index);
                ++this.index;
                b = true;
            }
            else if (this.styleEnumerator.moveNext()) {
                this.current = (Revision2)this.styleEnumerator.getCurrent();
                b = true;
            }
            else {
                this.current = null;
                b = false;
            }
            return b;
        }
        
        @Override
        public final void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
