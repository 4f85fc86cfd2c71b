/*
 * Walks a clip-group tree once and collects, for each linked text element or linked clip group, a
 * LayoutEntry holding the link target and its bounds shifted by the offsets of ancestor transforms
 * up to the root. Entries are grouped by nesting depth, which the start and end callbacks track,
 * and collectLayouts flattens them, last key first and last entry first within each group. While a
 * linked clip group is open, each nested clip group's bounds are also added to every entry already
 * held at that depth or shallower. Callers go through the static collectLayouts, since the
 * constructor is private.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Iterator;

final class LayoutCollector extends com.belvovio.signature.internal.pdf.NodeVisitor
{
    private com.belvovio.signature.internal.pdf.ClipGroup root;
    /**
     * Current nesting level, starting at -1 so the root clip group is visited at depth 0; path
     * data, clip groups and text elements each raise it for the span of their own visit.
     */
    private int depth;
    /**
     * Depth of the outermost linked clip group still open, or -1 when none is; it is set once and
     * cleared only when the visit leaves that same depth.
     */
    private int skipDepth;
    /**
     * Maps a depth to the list of entries collected at it.
     */
    private com.belvovio.signature.internal.pdf.IntKeyMap layouts;
    
    private LayoutCollector(com.belvovio.signature.internal.pdf.ClipGroup root)
    {
        this.root = root;
        this.layouts = new com.belvovio.signature.internal.pdf.IntKeyMap();
        this.depth = -1;
        this.skipDepth = -1;
    }
    
    static ArrayList collectLayouts(com.belvovio.signature.internal.pdf.ClipGroup clipGroup) throws Exception
    {
        LayoutCollector layoutCollector = new LayoutCollector(clipGroup);
        clipGroup.accept(layoutCollector);
        return layoutCollector.getLayouts();
    }
    
    @Override
    public final void visitPathDataStart(com.belvovio.signature.internal.pdf.EmfPlusPathData emfPlusPathData) throws Exception
    {
        super.visitPathDataStart(emfPlusPathData);
        this.depth++;
    }
    
    @Override
    public final void visitPathDataEnd(com.belvovio.signature.internal.pdf.EmfPlusPathData emfPlusPathData) throws Exception
    {
        super.visitPathDataEnd(emfPlusPathData);
        this.depth--;
    }
    
    @Override
    public final void visitClipGroupStart(com.belvovio.signature.internal.pdf.ClipGroup clipGroup) throws Exception
    {
        ++this.depth;
        super.visitClipGroupStart(clipGroup);
        // Bounds are computed before the link test because they may widen earlier entries even
        // when this group has no link.
        com.belvovio.signature.internal.pdf.EmfPlusPoint emfPlusPoint = computeBounds(clipGroup, this.root);
        // Only inside an open linked group do nested groups widen layouts already collected.
        if (this.isSkipping())
        {
            // extend every layout collected at this depth or above by the current bounds
            for (int i = 0; i < this.layouts.getCount(); ++i)
            {
                int key;
                if ((key = this.layouts.getKeyAt(i)) <= this.depth)
                {
                    final ArrayList<LayoutEntry> list = (ArrayList<LayoutEntry>)this.layouts.get(key);
                    final Iterator<LayoutEntry> iterator = list.iterator();
                    while (iterator.hasNext())
                    {
                        iterator.next().addBounds(emfPlusPoint);
                    }
                }
            }
        }
        // An unlinked clip group adds no entry and leaves skipDepth untouched.
        if (clipGroup.getLink() == null)
        {
            return;
        }
        this.addLayout(clipGroup, emfPlusPoint);
        // Example: a linked group at depth 1 sets skipDepth to 1; a linked child at depth 2 adds
        // its own entry but leaves skipDepth at 1, and only leaving depth 1 resets it.
        if (!this.isSkipping())
        {
            this.skipDepth = this.depth;
        }
    }
    
    @Override
    public final void visitClipGroupEnd(final com.belvovio.signature.internal.pdf.ClipGroup clipGroup) throws Exception
    {
        // The comparison comes before the decrement because skipDepth was recorded at the group's
        // own depth.
        if (this.depth == this.skipDepth)
        {
            this.skipDepth = -1;
        }
        --this.depth;
        super.visitClipGroupEnd(clipGroup);
    }
    
    @Override
    public final void visitTextElement(com.belvovio.signature.internal.pdf.TextElement textElement) throws Exception
    {
        // A text element takes a depth of its own, so a linked text is filed one level below the
        // group that holds it.
        ++this.depth;
        super.visitTextElement(textElement);
        if (textElement.getLink() != null)
        {
            this.addLayout(textElement, computeBounds(textElement, this.root));
        }
        --this.depth;
    }
    
    private ArrayList getLayouts()
    {
        final ArrayList<LayoutEntry> list = new ArrayList<LayoutEntry>();
        // Walks the keys from the last index down and each list from its end, giving one list in
        // the reverse of the stored order.
        for (int i = this.layouts.getCount() - 1; i >= 0; --i)
        {
            ArrayList list2;
            for (int j = (list2 = (ArrayList)this.layouts.getValueAt(i)).size() - 1; j >= 0; --j)
            {
                com.belvovio.signature.internal.pdf.Adapters.addItem(list, list2.get(j));
            }
        }
        return list;
    }
    
    private boolean isSkipping()
    {
        return this.skipDepth >= 0;
    }
    
    private void addLayout(com.belvovio.signature.internal.pdf.Page page, com.belvovio.signature.internal.pdf.EmfPlusPoint emfPlusPoint)
    {
        // The depth's list is created before the link check, so a page without a link can still
        // leave an empty list under its depth.
        final int n = this.depth;
        ArrayList<LayoutEntry> list;
        if (this.layouts.contains(this.depth))
        {
            list = (ArrayList<LayoutEntry>)this.layouts.get(this.depth);
        }
        else
        {
            this.layouts.add(n, list = new ArrayList<LayoutEntry>());
        }
        com.belvovio.signature.internal.pdf.Link link;
        if (page instanceof com.belvovio.signature.internal.pdf.TextElement)
        {
            link = ((com.belvovio.signature.internal.pdf.TextElement)page).getLink();
        }
        else if (page instanceof com.belvovio.signature.internal.pdf.ClipGroup)
        {
            link = ((com.belvovio.signature.internal.pdf.ClipGroup)page).getLink();
        }
        else
        {
            link = null;
        }
        if (link == null)
        {
            return;
        }
        com.belvovio.signature.internal.pdf.Adapters.addItem(list, new LayoutEntry(link.getTarget(), emfPlusPoint));
    }
    
    private static com.belvovio.signature.internal.pdf.EmfPlusPoint computeBounds(final com.belvovio.signature.internal.pdf.Page page, final com.belvovio.signature.internal.pdf.Page page2) throws Exception
    {
        final com.belvovio.signature.internal.pdf.EmfPlusPoint bounds = new com.belvovio.signature.internal.pdf.BoundsCalculator().getBounds(page);
        // the point is packed into a long: the low 32 bits hold the x coordinate as float bits
        long point = com.belvovio.signature.internal.pdf.Metrics.toPoint(bounds.getX(), bounds.getY());
        // Walks parents from the element up, stopping before the root, and adds the offset of each
        // ancestor Node2 transform to x and y; ancestors without a transform and the root's own
        // transform are skipped. Only the offset is used, so width and height stay as measured.
        // Example: x 10 with a parent offset of 5 and a grandparent offset of 3 below the root
        // gives x 18.
        for (com.belvovio.signature.internal.pdf.Page page3 = page.getParent(); page3 != null && page3 != page2; page3 = page3.getParent())
        {
            if (!(page3 instanceof com.belvovio.signature.internal.pdf.Node2) || ((com.belvovio.signature.internal.pdf.Node2)page3).getTransform() == null)
            {
                continue;
            }
            final com.belvovio.signature.internal.pdf.Matrix transform = ((com.belvovio.signature.internal.pdf.Node2)page3).getTransform();
            point = com.belvovio.signature.internal.pdf.Metrics.toPoint(Float.intBitsToFloat((int)point) + transform.getOffsetX(), com.belvovio.signature.internal.pdf.Metrics.getY(point) + transform.getOffsetY());
        }
        return new com.belvovio.signature.internal.pdf.EmfPlusPoint(Float.intBitsToFloat((int)point), com.belvovio.signature.internal.pdf.Metrics.getY(point), bounds.getWidth(), bounds.getHeight());
    }
}
