/*
 * Abstract base for verification options: it holds a result flag, an optional document page
 * number, page selection, extensions and a signature config as plain mutable properties.
 * Subclasses supply page lists and release behaviour by overriding the empty hooks at the end.
 */
package com.belvovio.signature.options;

import com.belvovio.signature.config.SignatureConfig;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.core.runtime.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.internal.core.runtime.ms.lang.TypeConverter;
import com.belvovio.signature.options.verifyextensions.VerifyExtensions;
import com.belvovio.signature.utils.common.Public;

public abstract class VerifyOptions {

    @Public
    public boolean isValid() { return valid; }
    @Public
    public void setValid(boolean valid) { this.valid = valid; }
    /**
     * Set to false in the constructor; VerifyOptionsCollection.isValid reports true only when
     * every item has it set.
     */
    private boolean valid;

    @Public
    public Integer getDocumentPageNumber() { return documentPageNumber; }
    @Public
    public void setDocumentPageNumber(Integer value) { documentPageNumber = value; }
    /**
     * Null means no page number was given; VerifyOptionsCollection skips null when it computes its
     * highest page.
     */
    private Integer documentPageNumber;

    @Public
    public PagesSetup getPagesSetup() { return pagesSetup; }
    @Public
    public void setPagesSetup(PagesSetup value) { pagesSetup = value; }
    private PagesSetup pagesSetup;

    @Public
    public VerifyExtensions getExtensions() { return extensions; }
    @Public
    public void setExtensions(VerifyExtensions value) {
        extensions = value;
        // Links the extensions back to these options; passing null clears the field without
        // touching the previous extensions object.
        if (extensions != null) {
            extensions.setOptions(this);
        }
    }
    private VerifyExtensions extensions;

    @Public
    public VerifyOptions() {
        setValid(false);
        // A PagesSetup is created so isPagesSpecified has an object to ask, though setPagesSetup
        // can still be given null later.
        setPagesSetup(new PagesSetup());
    }

    /**
     * Get signature config
     */
    public SignatureConfig getSignatureConfig() { return signatureConfig; }

    /**
     * Set signature config
     */
    public void setSignatureConfig(SignatureConfig signatureConfig)
    {
        this.signatureConfig = signatureConfig;
    }

    private SignatureConfig signatureConfig;

    /**
     * The method called at the end of verification and allows to release any objects bank from the options class
     */
    public void release() {
    }

    protected ArrayList2<Integer> getSpecifiedPages(int positionsCount)
    {
        // The base gives no page list; the positionsCount argument is not used here.
        return null;
    }

    /**
     * Determines whether options specified with pages.
     *
     * @return true if pages specified, otherwise false.
     */
    public boolean isPagesSpecified()
    {
        // False when pagesSetup was set to null, otherwise whatever the PagesSetup reports as
        // specified.
        return getPagesSetup() != null && getPagesSetup().getSpecified();
    }

    @Override
    @Public
    public String toString()
    {
        // The text consists of the valid flag only.
        return Strings.format("{0}", TypeConverter.boxing(isValid()));
    }
}
