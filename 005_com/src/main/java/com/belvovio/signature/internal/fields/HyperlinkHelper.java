/*
 * Recognises four field type codes that can carry a link and writes such a field as a link record:
 * the byte 8, a fixed 16-byte header, and then a TaggedText holding the address, bookmark and
 * target. Type 88 is read as a HyperlinkField; types 3, 37 and 72 are read as reference fields
 * that contribute only a bookmark name.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.system.BinaryStreamWriter;

final class HyperlinkHelper
{
    
     static boolean isLinkType(final int fieldType) {
        switch (fieldType) {
            case 3:
            case 37:
            case 72:
            case 88: {
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
     /**
      * A null field counts as having no link; type 88 always inserts one, while types 3, 37 and 72
      * defer to the field's own insert-hyperlink flag.
      */
     static boolean hasInsertHyperlink(final Field2 field) {
        if (field == null) {
            return false;
        }
        switch (field.getType()) {
            case 88: {
                return true;
            }
            case 3: {
                return ((ReferenceField)field).getInsertHyperlink();
            }
            case 37: {
                return ((BookmarkReferenceField)field).getInsertHyperlink();
            }
            case 72: {
                return ((BookmarkReferenceField2)field).getInsertHyperlink();
            }
            default: {
                return false;
            }
        }
    }
    
     /**
      * field must not be null, and its class must match its type code, because each case casts to
      * a specific field class.
      */
     static void writeHyperlink(final BinaryStreamWriter writer, final Field2 field) throws Exception {
        field.getType();
        hasInsertHyperlink(field);
        String hyperlink = null;
        String notes = null;
        String bookmark;
        switch (field.getType()) {
            case 88: {
                final HyperlinkField hyperlinkField;
                hyperlink = (hyperlinkField = (HyperlinkField)field).getAddress();
                bookmark = hyperlinkField.getSubAddress();
                notes = hyperlinkField.getTarget();
                break;
            }
            // Reference types leave hyperlink and notes null, so TaggedText receives only the
            // bookmark name.
            case 3: {
                final ReferenceField referenceField;
                bookmark = (referenceField = (ReferenceField)field).getBookmarkName();
                break;
            }
            case 37: {
                final BookmarkReferenceField bookmarkReferenceField;
                bookmark = (bookmarkReferenceField = (BookmarkReferenceField)field).getBookmarkName();
                break;
            }
            case 72: {
                final BookmarkReferenceField2 bookmarkReferenceField2;
                bookmark = (bookmarkReferenceField2 = (BookmarkReferenceField2)field).getBookmarkName();
                break;
            }
            default: {
                // An unrecognised type still writes a record, with all three strings empty rather
                // than null.
                hyperlink = "";
                bookmark = "";
                notes = "";
                break;
            }
        }
        writer.writeByte((byte)8);
        writer.writeBytes(HyperlinkHelper.fieldHeader);
        new TaggedText(hyperlink, bookmark, notes).write(writer);
    }
    
    private static byte[] fieldHeader;
    
    static {
        HyperlinkHelper.fieldHeader = new byte[] { -48, -55, -22, 121, -7, -70, -50, 17, -116, -126, 0, -86, 0, 75, -87, 11 };
    }
}
