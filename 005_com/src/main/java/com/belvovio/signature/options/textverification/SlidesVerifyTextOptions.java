package com.belvovio.signature.options.textverification;

import com.belvovio.signature.utils.common.Public;

/**
 * Class that provides options used for text signatures verification in presentation documents.
 */
public class SlidesVerifyTextOptions extends VerifyTextOptions {
    /**
     * Initializes a new instance of the SlidesVerifyTextOptions class.
     */
    @Public
    public SlidesVerifyTextOptions() {
        super();

        // Without a text argument, text is set to ay.Empty rather than left at the field's
        // default.
        setText(com.belvovio.signature.internal.c.a.ms.a.ay.Empty);
    }

    /**
     * Initializes a new instance of the SlidesVerifyTextOptions class with given text.
     *
     * @param text The required text.
     **/
    @Public
    public SlidesVerifyTextOptions(String text) {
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
        // This has the same fields as the Words output under a Slides prefix. The page number can
        // be null and is boxed before formatting.
        return com.belvovio.signature.internal.c.a.ms.a.ay.format(
                "SlidesVerifyTextOptions: VerifyAllPages={0}, Text={1}, PageN = {2}",
                com.belvovio.signature.internal.c.a.ms.c.c.boxing(this.getVerifyAllPages()), this.getText(), com.belvovio.signature.internal.c.a.ms.c.c.boxing(this.getDocumentPageNumber()));
    }
}
