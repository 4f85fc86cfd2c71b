/*
 * Form-field run backed by the FormField of its CheckBoxSpan node, with most getters forwarding to
 * that field. Size, clip bounds and baseline depend on the field's type index. Type 1 gets a
 * square size, types 0 and 2 are measured across the items of a reference span, and any other
 * index throws. A type 0 field whose result contains a carriage return counts as multiline, which
 * changes both the height used for the size and the baseline.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.common.PackedSize;
import com.belvovio.signature.internal.common.PackedSizeF;
import java.util.ArrayList;

final class FormFieldLayout extends AbstractFormFieldLayout
{
    FormFieldLayout(final TreeNode treeNode) throws Exception {
        super(treeNode);
    }
    
    @Override
    final long getSize() throws Exception {
        switch (this.getFormField().getTypeIndex()) {
            case 1: {
                // Type 1 is square, so a field-data size of 12 packs as 12 by 12 before conversion
                // to float.
                final int size = ((LayoutItem)this.node).getFormFieldData().getSize();
                return Adapters.toFloatSize(PackedSize.pack(size, size));
            }
            case 0:
            case 2: {
                final ParagraphProps props = (ParagraphProps)this.node.getProps();
                final SpaceRun findReferenceSpan = ((CheckBoxSpan)this.node).findReferenceSpan();
                // Multiline fields use the full paragraph height; single-line fields use the
                // layout height.
                final int height = this.isMultiline() ? props.getHeight() : props.getLayoutHeight();
                final LayoutItem firstItem = (LayoutItem)findReferenceSpan.getFirstItem().first;
                final SpaceRun lastItem = findReferenceSpan.getLastItem();
                // Walk to the last item before the end of the span.
                LayoutItem first;
                LayoutItem next;
                // The walk stops at the item whose successor is the span's last item, or at the
                // chain end if that item is never reached. The width runs from the first item's X
                // to that item's end X.
                for (first = firstItem; (next = first.getNext()) != null && next != lastItem; first = next) {}
                return Adapters.toFloatSize(PackedSize.pack(first.getEndX() - firstItem.getX(), height));
            }
            default: {
                // Type indexes other than 0, 1 and 2 are rejected.
                throw new IllegalStateException("Unknown form field type.");
            }
        }
    }
    
    @Override
    final int getFormFieldType() {
        return this.getFormField().getTypeIndex();
    }
    
    @Override
    final boolean isEnabled() {
        return this.getFormField().getEnabled();
    }
    
    @Override
    final String getResult2() {
        return this.getFormField().getResult();
    }
    
    @Override
    final String getPlaceholder() {
        // The placeholder is always empty for this kind of field.
        return "";
    }
    
    @Override
    final int getMaxLength() {
        return this.getFormField().getMaxLength();
    }
    
    @Override
    final int getSelectedIndex() {
        return this.getFormField().getDropDownSelectedIndex();
    }
    
    @Override
    final ArrayList getListItems() {
        final ArrayList list = new ArrayList();
        // Each list entry is copied into a new list, so every call returns a fresh list.
        for (int i = 0; i < this.getFormField().getListItems().getCount(); ++i) {
            Adapters.addToList(list, (Object)this.getFormField().getListItems().get(i));
        }
        return list;
    }
    
    @Override
    final String getName() {
        return this.getFormField().getName();
    }
    
    @Override
    final EmfPlusPoint getClipBounds2() throws Exception {
        // Type 0 fields replace the inherited clip width with the measured width, read from the
        // low 32 bits of the packed size. Other types keep the inherited bounds.
        if (this.getFormField().getTypeIndex() == 0) {
            return new EmfPlusPoint(super.getClipBounds2().getX(), super.getClipBounds2().getY(), Float.intBitsToFloat((int)this.getSize()), super.getClipBounds2().getHeight());
        }
        return super.getClipBounds2();
    }
    
    @Override
    final float getBaseline() throws Exception {
        // Multiline text puts the baseline at the field height minus the font descent in points.
        // Other fields use the line-spacing baseline.
        if (this.isMultiline()) {
            return PackedSizeF.getHeight(this.getSize()) - this.getFormat().getDescentPoints();
        }
        return super.getBaseline();
    }
    
    private FormField getFormField() {
        return ((CheckBoxSpan)this.node).getFormField();
    }
    
    private boolean isMultiline() throws Exception {
        this.getFormField().getResult();
        // Only type 0 fields whose result has a carriage return are multiline.
        return this.getFormField().getTypeIndex() == 0 && this.getFormField().getResult().contains("\r");
    }
}
