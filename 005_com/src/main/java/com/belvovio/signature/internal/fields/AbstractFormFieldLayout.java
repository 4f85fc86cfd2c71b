/*
 * Base for form-field layout runs. Subclasses supply the field's type, enabled state, result, list
 * items, name and size. This class sends rendering to the visitor's form-field hook and derives a
 * drawing origin and a baseline from the node's layout data.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.PackedPointF;
import java.util.ArrayList;

abstract class AbstractFormFieldLayout extends TextRun4
{
    AbstractFormFieldLayout(final TreeNode g) throws Exception {
        super(g);
    }
    
    @Override
    final void render(final RunVisitor runVisitor) throws Exception {
        runVisitor.visitFormFieldLayout(this);
    }
    
    abstract int getFormFieldType() throws Exception;
    
    abstract boolean isEnabled();
    
    abstract String getResult2() throws Exception;
    
    abstract String getPlaceholder();
    
    abstract int getMaxLength();
    
    abstract int getSelectedIndex() throws Exception;
    
    abstract ArrayList getListItems() throws Exception;
    
    abstract String getName();
    
    abstract long getSize() throws Exception;
    
    @Override
    final long getPackedLocation() throws Exception {
        if (!super.offsetCached) {
            this.node.getProps();
            final long location = this.node.getLocation();
            super.cachedOffset = PackedPointF.pack((int)location / 1000.0f, ((int)(location >> 32) + this.node.getHeight() + ((BlockLayoutNode)this.node.getProps()).getCachedWidth()) / 1000.0f);
            super.offsetCached = true;
        }
        return super.cachedOffset;
    }
    
    float getBaseline() throws Exception {
        // The default baseline is the paragraph line spacing, converted from thousandths to
        // points.
        return ((ParagraphProps)this.node.getProps()).getParagraphFormat().lineSpacing / 1000.0f;
    }
}
