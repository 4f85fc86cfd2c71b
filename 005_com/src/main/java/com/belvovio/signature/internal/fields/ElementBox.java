/*
 * Lays out and paints one cell box whose parent is a TableColumn and whose container is a
 * ContainerNode; insets, padding, height and orientation are all read from those two. Sibling
 * lookup tries the box's own links, then scans neighbouring columns for a node in the same
 * container. buildLines assembles a clip group once from an optional background pattern, the box's
 * children and its float lists, wrapping them in a transformed group when the column is collapsed.
 * Spacing and float lists are created lazily and reset on copy, and float overhangs feed the top
 * clearance.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Page;
import com.belvovio.signature.internal.common.PointF;
import com.belvovio.signature.internal.common.Rect;
import com.belvovio.signature.internal.common.RenderUtils;
import com.belvovio.signature.internal.fields.util.CharsetConstant;

import java.util.ArrayList;

class ElementBox extends LayoutElement2 {
    /**
     * Subtracted, together with the content offset, from the last child's bottom in
     * getTopClearance; it is set only through setOffset.
     */
    private int offset;
    /**
     * Null until ensureSpacing(true) first runs.
     */
    private ItemLayout spacing;
    /**
     * Null until ensureLeftFloats(true) first runs; overhang queries pass false and treat null as
     * no floats.
     */
    private ItemList2 leftFloats;
    private ItemList2 rightFloats;

    @Override
    final int getKind() { return 16; }
    
    @Override
    final TreeNode getNextSibling() {
        TableColumn col = ((TableColumn)getParent());
        ContainerNode r = (ContainerNode) getContainer();
        // The direct sibling counts only if it shares this box's container; otherwise the search
        // moves on to the following columns.
        if (null != this.nextSibling && ((ElementBox) nextSibling).getContainer() == getContainer())
            return (ElementBox) nextSibling;
        
        if (null != ((TableColumn)getParent()).getNext()) {
            DocumentPart part = ((DocumentPart)((TableColumn)getParent()).getParent());
            col = ((TableColumn)getParent());
            // Scans each later column in order, walking its children while they belong to that
            // column or have no parent, and returns the first child of that column whose container
            // matches.
            for (ParentNode next = ((TableColumn)col.getNext()); next != null; next = next.getNext())
                for (TreeNode n = next.getFirstChild(); n != null && (n.getParent() == next || n.getParent() == null); n = n.nextSibling)
                    if (n.getParent() == next && n.getContainer() == getContainer())
                        return n;
        }
        return null;
    }

    @Override
    final TreeNode getPreviousSibling() {
        TableColumn col = ((TableColumn)getParent());
        ContainerNode r = (ContainerNode) getContainer();
        if (null != this.previousSibling && ((ElementBox) previousSibling).getContainer() == getContainer())
            return (ElementBox) previousSibling;
        
        if (null != ((TableColumn)getParent()).getPrevious()) {
            DocumentPart part = ((DocumentPart)((TableColumn)getParent()).getParent());
            col = ((TableColumn)getParent());
            // Mirrors getNextSibling, scanning earlier columns backwards from each one's last
            // child.
            for (ParentNode next = ((TableColumn)col.getPrevious()); next != null; next = next.getPrevious())
                for (TreeNode p = next.getLastChild(); p != null && (p.getParent() == next || p.getParent() == null); p = p.previousSibling)
                    if (p.getParent() == next && p.getContainer() == getContainer())
                        return p;
        }
        return null;
    }
    
    @Override
    final void remove() throws Exception
    {
        // A box that is not in a container has nothing to remove.
        if (null == getContainer()) 
            return;
        
        // only boxes whose elements are all empty are removed
        boolean has_element = false;
        // Walks the container's boxes through getNextSibling, which can cross into other columns;
        // the first non-empty box stops the loop and cancels the removal.
        for (ElementBox e = (ElementBox)((ContainerNode) getContainer()).getFirstChild(); e != null; e = (ElementBox)e.getNextSibling())
        {
            has_element = !e.isEmpty();
            if (has_element) 
                break;
        }
        if (has_element) return;
        
        BaseContainer p = getContainer();
        
        // remove children from cell and from container
        for(TreeNode child : ((ContainerNode) getContainer()).getItems((TreeNode) null, (TreeNode) null))
        {
            // Each item is detached from the container first and then unlinked from its own
            // parent, so it leaves both structures.
            p.removeChild(child, true);
            child.getParent().unlinkChild(child);
        }
        
        return;
    }
    
    @Override
    final int getLeftInset() { return ShapeUtils.getLeftBorderWidth(((TableColumn)getParent())); }
    
    @Override
    final int getContentOffset() { return ((ContainerNode) getContainer()).getTopPadding(); }
    
    @Override
    final int getRightInset() { return ShapeUtils.getRightBorderWidth(((TableColumn)getParent())); }
    
    @Override
    final int getContentHeight() { return ((ContainerNode) getContainer()).getInnerHeight(); }
    
    @Override
    final boolean isFloating() { return ((TableColumn)getParent()).isFloatingColumn(); }
    
    @Override
    final int getY() { return getContainer().getContentOffset(); }
    
    @Override
    final int getHeight() throws Exception {
        // Integer.MIN_VALUE marks a height not yet computed, and the result is cached with
        // setHeight. Height rule 1 computes it from this box; any other rule takes the container's
        // height.
        if (super.getHeight() == Integer.MIN_VALUE) 
            super.setHeight((((TableColumn)getParent()).getHeightRule() != 1)
                ? ((ContainerNode) getContainer()).getHeight() : 
                ShapeUtils.computeHeight(this));

        return super.getHeight();
    }
    
    @Override
    final int getTopClearance() throws Exception {
        // Clearance applies only to non-virtual boxes in a column with no left sibling.
        if (!isVirtual() && ((TableColumn)getParent()).getLeftSibling() == null) {
            ElementBox box = this;
            if (!box.isVirtual() && !box.isEmpty()) {
                TreeNode last = box.findLastChild(null);
                // For example, a last child bottom of 120, offset 10 and content offset 5 give
                // 105, and the larger of that and the left float overhang is returned.
                int rbott = last == null ? 0 : (last.getBottom() - offset - getContentOffset());
                return Math.max(rbott, getLeftFloatOverhang());
            }
        }
        return 0;
    }
    
    @Override
    final TreeNode copy() {
        ElementBox copy = (ElementBox)super.copy();
        // Spacing and floats are reset so the copy builds its own on demand.
        copy.spacing = null;
        copy.leftFloats = null;
        copy.rightFloats = null;
        return copy;
    }
    
    final void setOffset(int value) { offset = value; }
    
    @Override
    final Page buildLines() throws Exception {
        // The group is built only while the superclass still returns null, so later calls reuse
        // the stored result; virtual boxes never get one.
        if (null == super.buildLines()) {
            if (isVirtual()) 
                return null;
            
            ClipGroup group = ShapeUtils.createClipGroup(this, false);
            // Only height rules 0 and 1 add the bounds path and background pattern, and only they
            // add the collected children to the painted list.
            boolean colored = ((TableColumn)getParent()).getHeightRule() == 0 || ((TableColumn)getParent()).getHeightRule() == 1;
            if (!isVirtual() && colored) {
                final EmfPlusPoint origin = ShapeUtils.getOrigin(this);
                group.addPath(EmfPlusPathData.fromBounds(origin));
                GraphicsContextStack gcs = new GraphicsContextStack(group, getState());
                ShapeUtils.drawPattern(origin, ShapeUtils.toRectangle(((TableData) ((TableColumn) getParent()).getLayoutInfo()).getSize()), gcs);
            }
            
            ArrayList content = ShapeUtils.collectChildren(this);
            CharsetConstant<ArrayList> leftElems = new CharsetConstant<>(null);
            CharsetConstant<ArrayList> rightElems = new CharsetConstant<>(null);
            // splitFloats fills the two holders with the left and right float lists.
            ShapeUtils.splitFloats(this, leftElems, rightElems);
            
            
            ArrayList left = leftElems.get();
            ArrayList both = rightElems.get();
            
            // The painted list holds the right floats first, then the children when colored, then
            // the left floats.
            if (colored)
                both.addAll(content);
            both.addAll(left);
            
            
            // collapsed cells paint their items through a wrapper group carrying the rotation
            if (((TableColumn)getParent()).isCollapsed()) {
                ClipGroup wrapper = new ClipGroup();
                
                // The wrapper's transform is buildTransform applied to its own current matrix.
                wrapper.setTransform(buildTransform(wrapper.getMatrix()));
                wrapper.setItems(both);
                
                // The list is cleared and refilled from the wrapper by RenderUtils.fillFrom, so
                // the outer group receives that output in place of the raw items.
                both.clear();
                RenderUtils.fillFrom(both, wrapper);
            }
            
            group.setItems(both);
            super.setClipGroup(group);
        }
        return super.buildLines();
    }
    
    /**
     * Gets the spacing.
     */
    final ItemLayout getSpacing() { 
        return ensureSpacing(true); 
    }

    /**
     * Gets the spacing.
     * @param create whether create on demand
     */
    final ItemLayout ensureSpacing(boolean create) { 
        // With create set to false this only peeks and may return null; with true the layout is
        // created once, bound to this box.
        if (spacing == null && create)
            spacing = new ItemLayout(this);
        return spacing; 
    }
    
    /**
     * Gets the left floats.
     */
    final ItemList2 getLeftFloats() { return ensureLeftFloats(true); }

    /**
     * Gets the left floats.
     */
    final ItemList2 ensureLeftFloats(boolean create) { 
        if (leftFloats == null && create)
            leftFloats = new ItemList2();
        return leftFloats; 
    }    
    
    /**
     * Gets the right floats.
     */
    final ItemList2 getRightFloats() { return ensureRightFloats(true); }
    
    /**
     * Gets the right floats.
     */
    private ItemList2 ensureRightFloats(boolean create) {
        if (rightFloats == null && create)
            rightFloats = new ItemList2();
        return rightFloats; 
    }

    /**
     * Gets how far the left floats reach below the container's top padding.
     */
    final int getLeftFloatOverhang() throws Exception {
        int get_top_padding = ((ContainerNode) getContainer()).getTopPadding();
        // Rect.EMPTY makes every left float count, and each float's bottom is measured against the
        // container's top padding.
        return maxFloatOverhang(ensureLeftFloats(false), Rect.EMPTY, get_top_padding);
    }
    
    /**
     * Gets how far the right floats intersecting the rect reach below its top.
     * @param rect the rect
     */
    final int getRightFloatOverhang(Rect rect) throws Exception {
        // Only floats that intersect the rect count, and their bottoms are measured against the
        // rect's top.
        return maxFloatOverhang(ensureRightFloats(false), rect, rect.getY());
    }
    
    /**
     * Returns how far the lowest counted float bottom passes v. A null list, no counted floats, or
     * all bottoms at or above v give 0. For example, bottoms 40 and 70 with v 50 give 20.
     */
    private static int maxFloatOverhang(ItemList2 floats, Rect rect, int v) throws Exception {
        if (floats == null) return 0;
        boolean hasRect = !rect.isEmpty();
        int result = Integer.MIN_VALUE;
        for (Object flt : floats) { 
            DocProperty f = ((DocProperty)flt);
            if (!hasRect || f.getBox().intersects(rect))
                result = Math.max(result, f.getBox().getBottom()); 
        }
        return result > v ? result - v : 0;
    }    
    
    final boolean isVirtual() {
        return ((TableColumn)getParent()).isVirtual();
    }

    /**
     * Gets a value indicating whether this instance needs rotation.
     */
    final boolean needsRotation() {
        // Height rules 0 and 1 never rotate; any other rule rotates only when the container is
        // bottom aligned.
        switch (((TableColumn)getParent()).getHeightRule()) {
            case 0:
            case 1:
                return false;
            default:
                return getContainer().isBottomAligned();
        }
    }
    
    final Matrix buildTransform(Matrix result) throws Exception {
        // A null argument starts from a new Matrix; otherwise the work is done on its deepClone
        // result.
        result = result == null ? new Matrix() : result.deepClone();
        int pt = ((ContainerNode)getContainer()).getTopPadding();
        int vl = ShapeUtils.getLeftBorderWidth(((TableColumn)getParent()));
        int vr = ShapeUtils.getRightBorderWidth(((TableColumn)getParent()));
        // Width 100 with left border 2 and right border 3 gives 95; a negative result is clamped
        // to 0.
        int pw = Math.max(0, getWidth() - vl - vr);
        // Only the difference is clamped before the top padding is subtracted: content bottom 80,
        // bottom padding 10 and top padding 5 give 65.
        int ph = Math.max(0, ShapeUtils.getContentBottom(this) - ((ContainerNode)getContainer()).getBottomPadding()) - pt;
        EmfPlusPoint origin = RenderUtils.fromRect(new Rect(vl, pt, pw, ph));
        
        // Orientations 1 and 5 rotate 90 degrees about the area's origin and shift by its width,
        // and orientation 3 rotates -90 degrees and shifts by its height. Any other orientation
        // leaves the matrix as it is.
        switch(((TableData)((TableColumn)getParent()).getLayoutInfo()).getOrientation()) {
            case 1:
            case 5:
                result.rotate(90.0F, PointF.of(origin.getX(), origin.getY()), 1);
                result.translate(origin.getWidth(), 0.0F, 1);
                break;
            case 3:
                result.rotate(-90.0F, PointF.of(origin.getX(), origin.getY()), 1);
                result.translate(0.0F, origin.getHeight(), 1); 
                break;
            default:
                break;
        }
        
        return result;
    }
    
}
