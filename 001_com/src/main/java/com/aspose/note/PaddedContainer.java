/*
 * Describes a box whose inner content area is the outer size less the padding on each side. It
 * also records a vertical offset equal to the given height plus that content height. Sizes and
 * padding are copied on the way in and on the way out, so callers never share the stored
 * instances. Children come from the base composite and are listed through a snapshot iterator.
 */
package com.aspose.note;

import com.aspose.note.internal.drawing.SizeF;
import com.aspose.note.internal.geometry.Padding;
import com.aspose.note.internal.layout.CompositeElement;
import com.aspose.note.internal.layout.LayoutNode;
import com.aspose.note.system.collections.Generic.IGenericEnumerable;
import com.aspose.note.system.collections.Generic.IGenericEnumerator;
import com.aspose.note.system.collections.Generic.List;
import com.aspose.note.system.collections.IEnumerator;

class PaddedContainer extends CompositeElement implements IGenericEnumerable<LayoutNode> {
    private SizeF contentSize = new SizeF();
    private float offset;
    private SizeF outerSize = new SizeF();
    private float height;
    private Padding padding = new Padding();

    /**
     * Example: an outer size of 200 by 100, padding 10 left and right and 5 top and bottom, and a
     * height of 30 give content of 180 by 90 and an offset of 30 + 90 = 120. Nothing clamps the
     * result, so padding larger than the outer size yields negative content dimensions.
     */
    public PaddedContainer(SizeF outerSize, float height, Padding padding) {
        super(outerSize.copy(), 0);
        setHeight(height);
        setPadding(padding.copy());
        setOuterSize(outerSize.copy());
        setContentSize(new SizeF(outerSize.getWidth() - padding.left
                - padding.right, outerSize.getHeight() - padding.top
                - padding.bottom));
        setOffset(height + getContentSize().getHeight());
    }

    public SizeF getContentSize() {
        return contentSize.copy();
    }

    private void setContentSize(SizeF value) {
        contentSize = value.copy();
    }

    public float getOffset() {
        return offset;
    }

    private void setOffset(float value) {
        this.offset = value;
    }

    public SizeF getOuterSize() {
        return outerSize.copy();
    }

    private void setOuterSize(SizeF value) {
        outerSize = value.copy();
    }

    public float getHeight() {
        return height;
    }

    private void setHeight(float value) {
        this.height = value;
    }

    public Padding getPadding() {
        return padding.copy();
    }

    private void setPadding(Padding value) {
        padding = value.copy();
    }

    @Override
    public IGenericEnumerator<LayoutNode> iterator() {
        // Copies the children present at this moment, so children added or removed later do not
        // show in an iterator already returned.
        List<LayoutNode> list = new List<LayoutNode>();

        for (int i = 0; i < getChildCount(); i++) {
            list.addItem(getChild(i));
        }

        return list.iterator();
    }

    public IEnumerator getEnumerator() {
        return this.iterator();
    }


}
