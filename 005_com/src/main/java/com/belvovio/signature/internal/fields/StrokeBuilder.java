/*
 * Walks a page tree through the visitor callbacks and builds a parallel ClipGroup tree in which
 * every path, image and group clip path becomes a segment drawn with one shared pen. A stack holds
 * the group being filled, starting with a new root group. Group start pushes an empty clone of the
 * visited group and group end pops it, so starts and ends must pair up for buildPath to return the
 * root.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.ColorValue;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.ImageElement;
import com.belvovio.signature.internal.pdf.NodeVisitor;
import com.belvovio.signature.internal.pdf.ObjectStack;
import com.belvovio.signature.internal.pdf.Page;
import com.belvovio.signature.internal.pdf.Pen;
import com.belvovio.signature.internal.pdf.SolidFill;

final class StrokeBuilder extends NodeVisitor
{
    private ObjectStack stack;
    private float width;
    private boolean rounded;
    
    private StrokeBuilder(final float width, final boolean rounded) {
        this.stack = new ObjectStack<ClipGroup>();
        this.stack.push(new ClipGroup());
        this.width = width;
        this.rounded = rounded;
    }
    
    public static ClipGroup buildPath(final Page fLayout, final float width, final boolean rounded) throws Exception {
        final StrokeBuilder strokeBuilder = new StrokeBuilder(width, rounded);
        fLayout.accept(strokeBuilder);
        return strokeBuilder.currentPath();
    }
    
    @Override
    public final void visitGroupStart(final ClipGroup clipGroup) {
        final ClipGroup group;
        (group = (ClipGroup)clipGroup.cloneNode()).clear();
        // New children go in at index 0, so within each group the output order is the reverse of
        // the visit order.
        this.currentPath().insert(0, group);
        this.stack.push(group);
    }
    
    @Override
    public final void visitGroupEnd(final ClipGroup clipGroup) {
        final ClipGroup group = (ClipGroup)this.stack.pop();
        // The index is looked up in the parent, which is the top of the stack again after the pop.
        final int index = this.currentPath().indexOf((Page)group);
        // Empty groups are dropped; a group's clip path is kept as a segment of its own
        if (group.getCount() == 0) {
            this.currentPath().removeAt(index);
            return;
        }
        if (group.getClipPath() != null) {
            // Inserting at the group's index places the clip segment just before the group, and
            // its fill is left as it is.
            this.addSegment((EmfPlusPathData)group.getClipPath().cloneNode(), false, index);
        }
    }
    
    @Override
    public final void visitPath(final EmfPlusPathData emfPlusPathData) {
        final EmfPlusPathData copy = (EmfPlusPathData)emfPlusPathData.cloneNode();
        this.addSegment(copy, copy.getFill() != null, 0);
    }
    
    @Override
    public final void visitImage(final ImageElement imageElement) {
        // Images are replaced by a filled rectangle covering their bounds.
        this.addSegment(EmfPlusPathData.fromRectangle(imageElement.getBounds()), true, 0);
    }
    
    private void addSegment(final EmfPlusPathData emfPlusPathData, final boolean replaceFill, final int index) {
        // Only segments marked for it get a solid FILL_COLOR fill; the others keep their own fill
        // or none.
        if (replaceFill) {
            emfPlusPathData.setFill(new SolidFill(ColorValue.FILL_COLOR));
        }
        ColorValue strokeColor;
        // Rounded strokes use FILL_COLOR at alpha 30, and all others use STROKE_COLOR.
        if (this.rounded) {
            strokeColor = new ColorValue(30, ColorValue.FILL_COLOR);
        }
        else {
            strokeColor = ColorValue.STROKE_COLOR;
        }
        emfPlusPathData.setPen(new Pen(strokeColor, this.width));
        emfPlusPathData.getDrawOptions().setMode(2);
        this.currentPath().insert(index, emfPlusPathData);
    }
    
    private ClipGroup currentPath() {
        return (ClipGroup)this.stack.peek();
    }
}
