/*
 * Extends the shared change-element parsing with paragraph-specific names: a pPrChange child goes
 * to the revision writer, and the ins and numberingChange attributes add paragraph-mark revisions
 * to the paragraph attributes. The change handler starts null and must be set through
 * setChangeHandler before a pPrChange is read.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class ParagraphPropertiesChangeParser extends ChangeElementParser
{
    private RevisionWriter2 changeHandler;

    ParagraphPropertiesChangeParser(ElementContext3 context,
                                    SectionPropertiesReader2 sectionReader)
    {
        super(context, sectionReader);
    }

    /**
     * Returns true when the child was handled here and false for any other name.
     */
    @Override
    protected final boolean readChild(String name,
                                      AbstractNodeWriter odtWriter,
                                      ParagraphFormat before,
                                      RunProperties2 tracking)
            throws Exception
    {
        switch (ELEMENT_NAMES.indexOf(name))
        {
            case 0:
                changeHandler.readParaPropChange(odtWriter, before, tracking);
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns true when the attribute was turned into a paragraph-mark revision and false for any
     * other name.
     */
    @Override
    protected final boolean readAttributeChange(String name,
                                                WmlElementReader reader,
                                                ParagraphFormat paraAttrs)
    {
        switch (ELEMENT_NAMES.indexOf(name))
        {
            case 1:
                RevisionWriter2.addInsertedParaMark(reader, paraAttrs);
                return true;
            case 2:
                RevisionWriter2.addDeletedParaMark(reader, paraAttrs);
                return true;
            default:
                return false;
        }
    }

    final void setChangeHandler(RevisionWriter2 value)
    {
        changeHandler = value;
    }

    /**
     * The positions match the case labels in both switch statements.
     */
    private static final ElementNameTable ELEMENT_NAMES =
            new ElementNameTable(
                    "pPrChange",
                    "ins",
                    "numberingChange"
            );

}
