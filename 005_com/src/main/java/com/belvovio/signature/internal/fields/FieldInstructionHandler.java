/*
 * Turns a fixed set of RTF control words into document structure: section, paragraph, cell and row
 * ends, subdocuments, and page, date and time fields. handleField looks the token name up in a
 * keyword table and calls the matching insert method on the owner's field handler. It returns true
 * when the word was consumed. Row ends and nested-cell ends also read and update the owner's
 * bookmark state.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class FieldInstructionHandler
{
    private DocumentState owner;
    /**
     * A name's position in this table is its case number in handleField, so inserting or
     * reordering names shifts every later case.
     */
    private static final ElementNameTable fieldKeywords = new ElementNameTable("\\sect", "\\par", "\\\r", "\\\n",
                                                                     "\\nestcell", "\\cell", "\\row", "\\nestrow",
                                                                     "\\subdocument", "\\chpgn", "\\chdate", 
                                                                     "\\chdpl", "\\chdpa", "\\chtime");
    
    FieldInstructionHandler(DocumentState owner)
    {
        this.owner = owner;
    }
    
    final boolean handleField(RtfToken token) throws Exception
    {
        switch (fieldKeywords.indexOf(token.getName()))
        {
            case 0:
                owner.getFieldHandler().insertSectionBreak(false);
                return true;
            case 1:
            case 2:
            case 3:
                owner.getFieldHandler().insertParagraphBreak();
                return true;
            case 4:
                // A nested cell end is allowed only while the current cell is not already closed.
                boolean allowed = !owner.getBookmarks().isCellClosed();
                owner.getFieldHandler().insertNestedCellEnd(allowed);
                return true;
            case 5:
                owner.getFieldHandler().insertCellEnd();
                return true;
            case 6:
            case 7:
                // A row end read inside hidden text marks the pending row format hidden before the
                // row is ended.
                if (owner.getTokenHandler().getCurrentHandler().getFormatting().getHidden().toBool())
                    owner.getBookmarks().getRowFormat().setHidden(true);
                owner.getBookmarks().setRowEnded(true);
                if (owner.getBookmarks().isLastRow())
                    owner.getFieldHandler().insertLastRowEnd();
                else
                    owner.getFieldHandler().insertRowEnd();
                return true;
            case 8:
                // The token's numeric parameter is the key into the list-override map, and the
                // value found there is cast to String to name the subdocument.
                String overrideName = (String)owner.getListOverrides().get(token.getNumber());
                owner.getFieldHandler().insertSubDocument(new SubDocumentNode(owner.getDocument(), overrideName));
                return true;
            case 9:
                owner.getFieldHandler().insertField(33, "PAGE");
                return true;
            case 10:
                owner.getFieldHandler().insertField(31, "date");
                return true;
            case 11:
                // \chdpl and \chdpa both become date fields; they differ only in their picture
                // switch, which uses long day and month names for the first and abbreviated ones
                // for the second.
                owner.getFieldHandler().insertField(31, "date \\@ \"dddd, MMMM d, yyyy\"");
                return true;
            case 12:
                owner.getFieldHandler().insertField(31, "date \\@ \"ddd, MMM d, yyyy\"");
                return true;
            case 13:
                owner.getFieldHandler().insertField(32, "time");
                return true;
        }
        // A word outside the table reaches this line and reports that the token was not handled.
        return false;
    }
}
