package com.belvovio.signature.options.verifyextensions;

import com.belvovio.signature.utils.common.Public;

/**
 * Class that specifies the text sticker verification options for the signature to verify
 */
public final class PdfTextStickerVerifyExtensions extends VerifyExtensions {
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
     * Gets type of icon representing text.
     **/
    @Public
    public Integer getIcon() {
        return icon;
    }

    /**
     * Sets type of icon representing text.
     **/
    @Public
    public void setIcon(Integer value) {
        icon = value;
    }

    /**
     * Nullable. The constructor starts it at null, so any reader of getIcon must handle null.
     */
    private Integer icon;


    /**
     * Initializes a new instance of the PdfTextStickerVerifyExtensions class.
     */
    @Public
    public PdfTextStickerVerifyExtensions() {
        super();

        setTitle(com.belvovio.signature.internal.c.a.ms.a.ay.Empty);
        setSubject(com.belvovio.signature.internal.c.a.ms.a.ay.Empty);
        setContents(com.belvovio.signature.internal.c.a.ms.a.ay.Empty);
        // Icon starts null, while the three text fields start as ay.Empty.
        setIcon(null);
    }

    /**
     * Returns special string representation of this object.
     *
     * @return The string representation of this object.
     */
    @Override
    @Public
    public String toString() {
        // The icon may be null here. getOptions() is package-private and is reachable only from
        // this package. The fields are joined by dots after the options value.
        return com.belvovio.signature.internal.c.a.ms.a.ay.format("PdfTextStickerVerifyExtensions. Options {0}.{1}.{2}.{3}." + " Icon : {4}",
                getOptions(), this.getTitle(), this.getSubject(), this.getContents(),
                com.belvovio.signature.internal.c.a.ms.c.c.boxing(this.getIcon()));
    }
}
