/*
 * Converts a bookmark reference into a value. A missing bookmark yields an undefined-bookmark
 * error. Otherwise the bookmark's range text becomes a number when ShapeUtils can parse it;
 * failing that, the result is zero when the inner node has type 34, or else the text itself as a
 * string.
 */
package com.belvovio.signature.internal.fields;

final class BookmarkValueConverter implements Converter {
    private ContextHolder holder;
    private String bookmarkName;

    BookmarkValueConverter(ContextHolder holder, String bookmarkName) {
        this.holder = holder;
        this.bookmarkName = bookmarkName;
    }

    @Override
    public final ValueNode convert(CurveElement element) throws Exception {
        // The bookmark is looked up again on the next branch, so each successful conversion
        // performs two lookups.
        if (findBookmark() == null) {
            return ErrorValue.undefinedBookmark(bookmarkName);
        } else {
            String rangeText = findBookmark().getRangeText(true);
            NumericFormatValue number;
            if ((number = ShapeUtils.toNumericValue(holder, rangeText)) != null) {
                return number;
            } else {
                return holder.getInner().getType() == 34 ? new NumericFormatValue(0.0D) : new StringOperand(rangeText);
            }
        }
    }

    private Assignment findBookmark() throws Exception {
        return NodeTypes.findBookmark(holder.getInner(), bookmarkName);
    }
}
