/*
 * Adds one element to the table cell reader: a cell child named annotation is read as a cell
 * formatting revision through AnnotationReader.readInsertedContent, which refills the cell
 * properties and keeps the old ones as a revision.
 */
package com.belvovio.signature.internal.fields;

final class AnnotationHandler2 extends TableCellReader
{
    private static final com.belvovio.signature.internal.pdf.ElementNameTable knownAttributeNames = new com.belvovio.signature.internal.pdf.ElementNameTable("annotation");

    AnnotationHandler2(ParagraphReader owner)
    {
        super(owner);
    }

    @Override
    protected final boolean readCellExtension(String elementName, AbstractNodeWriter writer, CellAttributes arg) throws Exception
    {
        // The table holds only "annotation", so index 0 is the only handled case; the method
        // returns true for that name and false for any other.
        switch (knownAttributeNames.getIndex(elementName))
        {
            case 0:
            	AnnotationReader.readInsertedContent(arg, writer);
                return true;

            default:
                return false;
        }
    }
}
