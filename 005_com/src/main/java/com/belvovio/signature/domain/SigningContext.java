package com.belvovio.signature.domain;

import com.belvovio.signature.config.SignatureConfig;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.compat.runtime.ms.system.io.DataStream;
import com.belvovio.signature.options.SearchOptionsCollection;
import com.belvovio.signature.options.SignatureOptionsCollection;
import com.belvovio.signature.options.VerifyOptionsCollection;
import com.belvovio.signature.options.loadoptions.LoadOptions;
import com.belvovio.signature.options.saveoptions.SaveOptions;

/**
 * Signing context.
 *
 */
public abstract class SigningContext {
    /**
     * Gets or sets the GUID.
     *
     * @return The GUID.
     */
    public String getGuid() {
        return guid;
    }

    public void setGuid(String value) {
        guid = value;
    }

    private String guid;

    /**
     * Gets or sets the signature options.
     *
     * @return The signature options.
     */
    public SignatureOptionsCollection getSignatureOptions() {
        return signatureOptions;
    }

    public void setSignatureOptions(SignatureOptionsCollection value) {
        signatureOptions = value;
    }

    private SignatureOptionsCollection signatureOptions;

    /**
     * Sets the verification options.
     */
    public void setVerifyOptions(VerifyOptionsCollection value) {
        verifyOptions = value;
    }

    /**
     * Verify options have no getter in this class and are only kept for subclasses or later use.
     */
    private VerifyOptionsCollection verifyOptions;

    /**
     * Sets the search options.
     */
    public void setSearchOptions(SearchOptionsCollection value) {
        searchOptions = value;
    }

    private SearchOptionsCollection searchOptions;

    /**
     * Gets or sets the load document options.
     *
     * @return The load document options.
     */
    public LoadOptions getLoadOptions() {
        return loadOptions;
    }

    public void setLoadOptions(LoadOptions value) {
        loadOptions = value;
    }

    private LoadOptions loadOptions;

    /**
     * Gets or sets the save document options.
     *
     * @return The save document options.
     */
    public SaveOptions getSaveOptions() {
        return saveOptions;
    }

    public void setSaveOptions(SaveOptions value) {
        saveOptions = value;
    }

    private SaveOptions saveOptions;

    /**
     * Gets or sets the signature configuration.
     *
     * @return The signature configuration.
     */
    public SignatureConfig getSignatureConfig() {
        return signatureConfig;
    }

    public void setSignatureConfig(SignatureConfig value) {
        signatureConfig = value;
    }

    private SignatureConfig signatureConfig;

    /**
     * True when the document came from a caller-supplied stream rather than a GUID.
     */
    public boolean isStreamBased() {
        return streamBased;
    }

    public void setStreamBased(boolean value) {
        streamBased = value;
    }

    private boolean streamBased;

    /**
     * Common setup for all public constructors. The GUID starts empty and the source stream null,
     * so isReferenceBased stays false until a GUID is set. Subclass overrides of setSourceStream
     * run here, before the subclass constructor body, so they must not depend on subclass state.
     */
    private SigningContext(SignatureConfig signatureConfig, SignatureOptionsCollection signatureOptions,
            VerifyOptionsCollection verifyOptions, SearchOptionsCollection searchOptions,
            LoadOptions loadOptions, SaveOptions saveOptions) {
        setGuid(Strings.Empty);
        setSourceStream(null);
        setSignatureConfig(signatureConfig);
        setSignatureOptions(signatureOptions);
        setVerifyOptions(verifyOptions);
        setSearchOptions(searchOptions);
        setLoadOptions(loadOptions);
        setSaveOptions(saveOptions);
        setStreamBased(false);
    }

    /**
     * Initializes a new instance of the {@link SigningContext} class.
     *
     * @param guid
     *            The GUID.
     * @param signatureConfig
     *            The signature configuration.
     * @param signatureOptions
     *            The signature options.
     * @param loadOptions
     *            The document load options.
     * @param saveOptions
     *            The document save options.
     */
    public SigningContext(String guid, SignatureConfig signatureConfig,
            SignatureOptionsCollection signatureOptions, LoadOptions loadOptions, SaveOptions saveOptions) {
        // Signing contexts carry signature options and leave verify and search options null.
        this(signatureConfig, signatureOptions, null, null,
                loadOptions, saveOptions);
        setGuid(guid);
        // With the flag false, isReferenceBased depends only on whether the given GUID is
        // non-empty.
        setStreamBased(false);
    }

    /**
     * Initializes a new instance of the {@link SigningContext} class.
     *
     * @param stream
     *            The stream.
     * @param signatureConfig
     *            The signature configuration.
     * @param signatureOptions
     *            The signature options.
     * @param loadOptions
     *            The document load options.
     * @param saveOptions
     *            The document save options.
     */
    public SigningContext(DataStream stream, SignatureConfig signatureConfig,
            SignatureOptionsCollection signatureOptions, LoadOptions loadOptions, SaveOptions saveOptions) {
        this(signatureConfig, signatureOptions, null, null,
                loadOptions, saveOptions);
        // The GUID stays empty here, so a stream-based context is never reference based.
        setSourceStream(stream);
        setStreamBased(true);
    }

    /**
     * Initializes a new instance of the {@link SigningContext} class.
     *
     * @param guid
     *            The GUID.
     * @param signatureConfig
     *            The signature configuration.
     * @param verifyOptions
     *            The verification verifyOptions.
     * @param loadOptions
     *            The document load options.
     */
    public SigningContext(String guid, SignatureConfig signatureConfig, VerifyOptionsCollection verifyOptions,
            LoadOptions loadOptions) {
        // Verification receives no save options from the caller. A new default SaveOptions is
        // supplied so getSaveOptions never returns null.
        this(signatureConfig, null, verifyOptions, null,
                loadOptions,
                new SaveOptions());
        setGuid(guid);
        setStreamBased(false);
    }

    /**
     * Initializes a new instance of the {@link SigningContext} class.
     *
     * @param stream
     *            The stream.
     * @param signatureConfig
     *            The signature configuration.
     * @param verifyOptions
     *            The verification verifyOptions.
     * @param loadOptions
     *            The document load options.
     */

    public SigningContext(DataStream stream, SignatureConfig signatureConfig,
            VerifyOptionsCollection verifyOptions, LoadOptions loadOptions) {
        // Signature and search options stay null for a verification context.
        this(signatureConfig, null, verifyOptions, null,
                loadOptions,
                new SaveOptions());
        setSourceStream(stream);
        setStreamBased(true);
    }

    /**
     * Initializes a new instance of the {@link SigningContext} class.
     *
     * @param guid
     *            The GUID.
     * @param signatureConfig
     *            The signature configuration.
     * @param searchOptions
     *            The search options.
     * @param loadOptions
     *            The document load options.
     */

    public SigningContext(String guid, SignatureConfig signatureConfig,
            SearchOptionsCollection searchOptions, LoadOptions loadOptions) {
        // Search contexts also get a default SaveOptions, and signature and verify options stay
        // null.
        this(signatureConfig, null, null,
                searchOptions, loadOptions,
                new SaveOptions());
        setGuid(guid);
        setStreamBased(false);
    }

    /**
     * Initializes a new instance of the {@link SigningContext} class.
     *
     * @param stream
     *            The stream.
     * @param signatureConfig
     *            The signature configuration.
     * @param searchOptions
     *            The search options.
     * @param loadOptions
     *            The document load options.
     */

    public SigningContext(DataStream stream, SignatureConfig signatureConfig,
            SearchOptionsCollection searchOptions, LoadOptions loadOptions) {
        // Stream-based search context. The GUID stays empty and the stream is passed to the
        // subclass.
        this(signatureConfig, null, null,
                searchOptions, loadOptions, new SaveOptions());
        setSourceStream(stream);
        setStreamBased(true);
    }

    /**
     * Determines whether [is reference based].
     *
     * @return true if [is reference based]; otherwise, false.
     */
    public boolean isReferenceBased() {
        // True only for a non-empty GUID on a context that is not stream based. A GUID of "a.pdf"
        // gives true. The same GUID on a stream-based context, or a null or empty GUID, gives
        // false.
        return !Strings.isNullOrEmpty(getGuid()) && !isStreamBased();
    }

    /**
     * Sets the stream.
     *
     * @param stream
     *            The stream.
     */
    protected abstract void setSourceStream(DataStream stream);
}
