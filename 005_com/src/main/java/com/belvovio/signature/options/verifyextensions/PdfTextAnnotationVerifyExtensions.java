package com.belvovio.signature.options.verifyextensions;

import com.belvovio.signature.utils.common.Public;

/**
 * Class that specifies the text annotation verification options for the signature to verify
 */
public class PdfTextAnnotationVerifyExtensions extends VerifyExtensions {
    /**
     * Gets title.
     **/
    @Public
    public String getTitle() {
        return title;
    }

    /**
     * Sets title
     **/
    @Public
    public void setTitle(String value) {
        title = value;
    }

    private String title;

    /**
     * Gets subject.
     **/
    @Public
    public String getSubject() {
        return subject;
    }

    /**
     * Sets subject
     **/
    @Public
    public void setSubject(String value) {
        subject = value;
    }

    private String subject;

    /**
     * Gets contents.
     **/
    @Public
    public String getContents() {
        return contents;
    }

    /**
     * Sets contents
     **/
    @Public
    public void setContents(String value) {
        contents = value;
    }

    private String contents;


    /**
     * Initializes a new instance of the PdfTextAnnotationVerifyExtensions class.
     */
    @Public
    public PdfTextAnnotationVerifyExtensions() {
        super();

        // Title, subject and contents all start as ay.Empty, while the inherited options start
        // null.
        setTitle(com.belvovio.signature.internal.c.a.ms.a.ay.Empty);
        setSubject(com.belvovio.signature.internal.c.a.ms.a.ay.Empty);
        setContents(com.belvovio.signature.internal.c.a.ms.a.ay.Empty);
    }

    /**
     * Returns special string representation of this object.
     *
     * @return The string representation of this object.
     */
    @Override
    @Public
    public String toString() {
        // getOptions() is package-private in VerifyExtensions and is reachable here only because
        // this class shares its package. The options value may be null and is formatted first.
        return com.belvovio.signature.internal.c.a.ms.a.ay.format("PdfTextAnnotationVerifyExtensions. Options {0}.{1}.{2}.{3}", getOptions(), this.getTitle(), this.getSubject(), this.getContents());
    }
}
