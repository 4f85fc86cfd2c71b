/*
 * Reads every attribute of the reader's current element in the constructor and keeps the parsed
 * values for the getters. Each local name is looked up in a fixed name table, and its position
 * picks the field to set. A name not in the table matches no case and is skipped. A repeated
 * attribute overwrites the earlier value. Fields keep their starting values when their attribute
 * is absent, so callers use hasId and isComment to tell whether an id was actually supplied.
 */
package com.belvovio.signature.internal.fields;

/**
 * Parses comment annotation attributes.
 */
final class CommentAttributes {
    /**
     * -1 means no id was read; hasId and isComment both test for commentId >= 0.
     */
    private int commentId = -1;
    /**
     * Kept as DateValue.DEFAULT unless a "date" or "createdate" attribute is parsed.
     */
    private com.belvovio.signature.internal.pdf.DateValue date = com.belvovio.signature.internal.pdf.DateValue.DEFAULT;
    private String name = "";
    private String author = "";
    private String initials = "";
    private String original = "";
    private int colFirst = -1;
    private int colLast = -1;
    private String type = "";
    /**
     * Stays 0 unless an "edGrp" attribute is parsed through
     * DocumentViewParser.parseEditorRestriction.
     */
    private int editorGroup = 0;
    private String singleUser = "";
    /**
     * Starting value 2 is kept when no displacedByCustomXml attribute is present; otherwise
     * DocumentViewParser.parseNavigationDirection supplies it.
     */
    private int displacedByCustomXml = 2;

    /**
     * Case numbers in the constructor are positions in this table, so inserting or reordering a
     * name shifts every later case.
     */
    private static final com.belvovio.signature.internal.pdf.ElementNameTable attributeNames
            = new com.belvovio.signature.internal.pdf.ElementNameTable(
            "id", "date", "createdate", "name", "author", "initials",
            "original", "colFirst", "col-first", "colLast", "col-last",
            "type", "edGrp", "ed", "displacedByCustomXml"
    );

    CommentAttributes(WmlElementReader reader) {
        // Visits each attribute once, in the order the reader returns them.
        while (reader.moveToNextAttribute()) {
            // Two spellings share a case, such as "date" and "createdate" (1, 2), "colFirst" and
            // "col-first" (7, 8), and "colLast" and "col-last" (9, 10); whichever comes later in
            // the element wins.
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0: {
                    int commentId = reader.getIntValue();

                    // A negative id is reported through emitError and then stored as its absolute
                    // value, so -7 becomes 7.
                    if (commentId < 0) {
                        reader.emitError(16777216, 14,
                                "Negative Ids are not supported by AW, Id was corrected to positive value");
                        commentId = Math.abs(commentId);
                    }

                    this.commentId = commentId;
                    break;
                }
                case 1:
                case 2: {
                    this.date = com.belvovio.signature.internal.pdf.NumberFormatter.parseDate(reader.getValue());
                    break;
                }
                case 3: {
                    this.name = reader.getValue();
                    break;
                }
                case 4: {
                    this.author = reader.getValue();
                    break;
                }
                case 5: {
                    this.initials = reader.getValue();
                    break;
                }
                case 6: {
                    this.original = reader.getValue();
                    break;
                }
                case 7:
                case 8: {
                    this.colFirst = reader.getIntValue();
                    break;
                }
                case 9:
                case 10: {
                    this.colLast = reader.getIntValue();
                    break;
                }
                case 11: {
                    this.type = reader.getValue();
                    break;
                }
                case 12: {
                    this.editorGroup = DocumentViewParser.parseEditorRestriction(reader.getValue());
                    break;
                }
                case 13: {
                    this.singleUser = reader.getValue();
                    break;
                }
                case 14: {
                    this.displacedByCustomXml = DocumentViewParser.parseNavigationDirection(reader.getValue());
                    break;
                }
            }
        }
    }

    final int getId() {
        return this.commentId;
    }

    final com.belvovio.signature.internal.pdf.DateValue getDate() {
        return this.date;
    }

    final String getName() {
        return this.name;
    }

    final String getAuthor() {
        return this.author;
    }

    final String getInitials() {
        return this.initials;
    }

    final String getOriginal() {
        return this.original;
    }

    final int getColFirst() {
        return this.colFirst;
    }

    final int getColLast() {
        return this.colLast;
    }

    final String getType() {
        return this.type;
    }

    final String getSingleUser() {
        return this.singleUser;
    }

    final int getEditorGroup() {
        return this.editorGroup;
    }

    final int getDisplacedByCustomXml() {
        return this.displacedByCustomXml;
    }

    /**
     * True once the constructor has stored a non-negative id.
     */
    final boolean hasId() {
        if (this.commentId >= 0) {
            return true;
        }
        return false;
    }

    /**
     * Needs the type to equal "Word.Comment" exactly, with case-sensitive equals, and an id to be
     * present; a comment type without an id gives false.
     */
    final boolean isComment() {
        if ("Word.Comment".equals(this.type) && this.commentId >= 0) {
            return true;
        }
        return false;
    }
}
