package com.belvovio.signature.options.textverification;

import com.belvovio.signature.utils.common.Public;

/**
 * Class that provides options used for text signatures verification in spreadsheet documents.
 */
public class CellsVerifyTextOptions extends VerifyTextOptions {
    /**
     * Initializes a new instance of the CellsVerifyTextOptions class.
     */
    @Public
    public CellsVerifyTextOptions() {
        super();

        // Without a text argument, text is set to ay.Empty rather than left at the field's
        // default.
        setText(com.belvovio.signature.internal.c.a.ms.a.ay.Empty);
    }

    /**
     * Initializes a new instance of the CellsVerifyTextOptions class with given text.
     *
     * @param text The required text.
     **/
    @Public
    public CellsVerifyTextOptions(String text) {
        super();

        setText(text);
    }


    /**
     * Returns special string representation of this object.
     *
     * @return The string representation of this object.
     */
    @Override
    @Public
    public String toString() {
        // Unlike the other text verification options, this output also reports isValid(). The page
        // number can be null when no single page was chosen, and it is boxed before formatting.
        return com.belvovio.signature.internal.c.a.ms.a.ay.format(
                "CellsVerifyTextOptions: IsValid={0}, VerifyAllPages={1}, Text={2}, PageN = {3}",
                com.belvovio.signature.internal.c.a.ms.c.c.boxing(this.isValid()), com.belvovio.signature.internal.c.a.ms.c.c.boxing(this.getVerifyAllPages()), this.getText(), com.belvovio.signature.internal.c.a.ms.c.c.boxing(this.getDocumentPageNumber()));
    }
}
