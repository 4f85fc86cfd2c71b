/*
 * Presents a content control as a form field for layout, reading type, lock state, text, list
 * entries, id and size from the ContentControlItem node and its structured document tag. Type 0
 * supplies result text, type 2 supplies list items and a selected index, and any other control
 * type gets the empty defaults. getSize measures the control from its layout items, and
 * getClipBounds2 turns that measure into the width of the base clip rectangle.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Units;
import java.util.ArrayList;

final class FormControlRun extends AbstractFormFieldLayout
{
    FormControlRun(final TreeNode treeNode) throws Exception {
        super(treeNode);
        if (treeNode instanceof ContentControlItem) {
            ((ContentControlItem)treeNode).isRecognized();
        }
    }
    
    private StructuredDocumentTag getFormControl() {
        return ((ContentControlItem)this.node).getSdtNode();
    }
    
    @Override
    final int getFormFieldType() throws Exception {
        return ((ContentControlItem)this.node).getControlType();
    }
    
    @Override
    final boolean isEnabled() {
        // A control whose contents are locked is reported as disabled.
        return !this.getFormControl().getLockContents();
    }
    
    @Override
    final String getResult2() throws Exception {
        // Only type 0 has result text; every other type gives an empty string.
        if (this.getFormFieldType() == 0) {
            return this.getFormControl().getText();
        }
        return "";
    }
    
    @Override
    final String getPlaceholder() {
        return "";
    }
    
    @Override
    final int getMaxLength() {
        return 0;
    }
    
    @Override
    final int getSelectedIndex() throws Exception {
        // Types other than 2 report index 0.
        if (this.getFormFieldType() == 2) {
            return this.getFormControl().getListItems().getSelectedIndex();
        }
        return 0;
    }
    
    @Override
    final ArrayList getListItems() throws Exception {
        // Types other than 2 give null rather than an empty list, so callers must check; a type 2
        // control with no items gives an empty list.
        if (this.getFormFieldType() != 2) {
            return null;
        }
        final ArrayList list = new ArrayList();
        for (int i = 0; i < this.getFormControl().getListItems().getCount(); ++i) {
            Adapters.add(list, (Object)this.getFormControl().getListItems().get(i).getDisplayText());
        }
        return list;
    }
    
    @Override
    final String getName() {
        // The control's numeric id becomes the name, e.g. id 42 gives "42".
        return Integer.toString(this.getFormControl().getId());
    }
    
    @Override
    final long getSize() throws Exception {
        switch (this.getFormFieldType()) {
            case 0:
            case 2: {
                final LayoutItem runData = this.getRunData();
                final ContainerBox containerBox = (ContainerBox)runData.getNode();
                // Role 2 marks the start item and role 3 the end item, so whichever of the two the
                // run data is not is taken from its peer.
                final LayoutItem startItem = (this.getRunData().getRole() == 2) ? this.getRunData() : this.getRunData().getPeer();
                final LayoutItem endItem = (this.getRunData().getRole() == 3) ? this.getRunData() : this.getRunData().getPeer();
                final int width;
                // When start and end lie in different container boxes the width runs from the
                // start x to the right edge of the start's box; otherwise it runs from the start x
                // to the end item's edge x. Either width is then scaled by the top clearance of
                // the run's own box.
                if ((ContainerBox)endItem.getNode() != (ContainerBox)startItem.getNode()) {
                    width = ((ContainerBox)startItem.getNode()).getWidth() - startItem.getX();
                }
                else {
                    width = endItem.getEdgeX() - startItem.getX();
                }
                return Adapters.toLong(Units.scale(width, containerBox.getTopClearance()));
            }
            case 1: {
                final LayoutItem runData3 = this.getRunData();
                final LayoutItem contentItem;
                // Type 1 takes the size from the start item's content dimensions and passes it as
                // both arguments to Units.scale.
                final int n = (contentItem = ((runData3.getRole() == 2) ? this.getRunData() : runData3.getPeer()).getContentItem()).getDimensions().getSize();
                return Adapters.toLong(Units.scale(n, n));
            }
            default: {
                // Any other type throws here, which also makes getClipBounds2 throw.
                throw new IllegalStateException("Unknown control type.");
            }
        }
    }
    
    @Override
    final EmfPlusPoint getClipBounds2() throws Exception {
        // Keeps the base clip position and height but replaces the width with the float whose bits
        // are the low 32 bits of getSize.
        return new EmfPlusPoint(super.getClipBounds2().getX(), super.getClipBounds2().getY(), Float.intBitsToFloat((int)this.getSize()), super.getClipBounds2().getHeight());
    }
}
