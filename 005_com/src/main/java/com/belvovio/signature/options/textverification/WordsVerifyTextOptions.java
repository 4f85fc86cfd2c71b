package com.belvovio.signature.options.textverification;

import com.belvovio.signature.utils.common.Public;

/**
 * Class that provides options used for text signatures verification in word processing documents.
 */
public class WordsVerifyTextOptions extends VerifyTextOptions {
    /**
     * Gets form text field title.
     */
    @Public
    public String getFormTextFieldTitle() {
        return formTextFieldTitle;
    }

    /**
     * Sets form text field title.
     */
    @Public
    public void setFormTextFieldTitle(String value) {
        formTextFieldTitle = value;
    }

    private String formTextFieldTitle;

    /**
     * Gets form text field type.
     */
    @Public
    public Integer getFormTextFieldType() {
        return formTextFieldType;
    }

    /**
     * Sets form text field type.
     */
    @Public
    public void setFormTextFieldType(Integer value) {
        formTextFieldType = value;
    }

    /**
     * Title and type both start null in every constructor through initialize().
     */
    private Integer formTextFieldType;

    /**
     * Initializes a new instance of the WordsVerifyTextOptions class.
     */
    @Public
    public WordsVerifyTextOptions() {
        super();

        setText(com.belvovio.signature.internal.c.a.ms.a.ay.Empty);

        // Called after setText, so both constructors leave the form field title and type null
        // whatever text was given.
        initialize();
    }

    /**
     * Initializes a new instance of the WordsVerifyTextOptions class with given text.
     *
     * @param text The required text.
     **/
    @Public
    public WordsVerifyTextOptions(String text) {
        super();

        setText(text);

        initialize();
    }

    /**
     * Shared by both constructors. Any new constructor should call it too, so the form field
     * settings start out unset.
     */
    private void initialize() {
        this.setFormTextFieldTitle(null);
        this.setFormTextFieldType(null);
    }


    /**
     * Returns special string representation of this object.
     *
     * @return The string representation of this object.
     */
    @Override
    @Public
    public String toString() {
        // The form field title and type are omitted; only VerifyAllPages, Text and the page number
        // appear.
        return com.belvovio.signature.internal.c.a.ms.a.ay.format(
                "WordsVerifyTextOptions: VerifyAllPages={0}, Text={1}, PageN = {2}",
                com.belvovio.signature.internal.c.a.ms.c.c.boxing(this.getVerifyAllPages()), this.getText(), com.belvovio.signature.internal.c.a.ms.c.c.boxing(this.getDocumentPageNumber()));
    }
}
