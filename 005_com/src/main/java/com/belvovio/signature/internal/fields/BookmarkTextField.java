/*
 * Builds its result as an insert action from the first positional name, read as the bookmark name,
 * and from the state's element at index 1.
 */
package com.belvovio.signature.internal.fields;

public class BookmarkTextField extends Field2
{
    @Override
    final FieldAction findResultObject() {
        final String bookmarkName = this.getBookmarkName();
        final BookmarkTextField bookmarkTextField = this;
        return new FieldInsertAction(this, bookmarkName, this.getState().getElementAt(1));
    }
    
    public String getBookmarkName() {
        return this.getState().getNameAt(0);
    }
}
