/*
 * Bookmark field whose evaluation and switch classification both go to FieldFactory, with the
 * bookmark name taken from the field's first argument.
 */
package com.belvovio.signature.internal.fields;

public class BookmarkField extends Field2 implements SwitchProvider
{
    @Override
    final FieldAction findResultObject() {
        return FieldFactory.createField(this);
    }
    
    @Deprecated
    @Override
    public int getSwitchType(final String switchName) {
        return FieldFactory.getSwitchType(switchName);
    }
    
    public String getBookmarkName() {
        return this.getState().getNameAt(0);
    }
}
