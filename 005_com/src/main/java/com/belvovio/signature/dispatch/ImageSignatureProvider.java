/*
 * Configures the shared provider pipeline for image inputs. It registers appliers for signing
 * under type numbers 1 to 5, and barcode and QR code verifiers and searchers under types 3 and 4
 * only. It also builds the jobs those pipelines run. Each create*Job method fills a context with
 * the session, the documents and the options, calls init, then loads the image through the job's
 * page counter, so the base class always receives a job that already holds its loaded image. A
 * static table records which image-specific option interfaces belong to the sign, verify and
 * search option base types.
 */
package com.belvovio.signature.dispatch;

import com.belvovio.signature.imageprocess.ImageLoadContext;
import com.belvovio.signature.imageprocess.ImageProcessContext;
import com.belvovio.signature.imageprocess.ImageSignatureContext;
import com.belvovio.signature.imageapply.BarcodeSignApplier;
import com.belvovio.signature.imageapply.ImageSignApplier;
import com.belvovio.signature.imageapply.QrCodeSignApplier;
import com.belvovio.signature.imageapply.StampSignApplier;
import com.belvovio.signature.imageapply.TextSignApplier;
import com.belvovio.signature.imageprocess.search.BarcodeImageSearch;
import com.belvovio.signature.imageprocess.search.QRCodeImageSearch;
import com.belvovio.signature.verify.BarcodeVerifier;
import com.belvovio.signature.verify.QrCodeVerifier;
import com.belvovio.signature.domain.InputDocument;
import com.belvovio.signature.domain.OutputDocument;
import com.belvovio.signature.domain.enums.SignTypes;
import com.belvovio.signature.internal.drawing.T;
import com.belvovio.signature.internal.c.a.ms.convert.aC;
import com.belvovio.signature.internal.c.a.ms.convert.i_2;
import com.belvovio.signature.internal.c.a.ms.a.a.a.b;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.SearchOptions;
import com.belvovio.signature.options.SearchOptionsCollection;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.SignatureOptionsCollection;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.options.VerifyOptionsCollection;
import com.belvovio.signature.options.barcodesearch.ImagesSearchBarcodeOptions;
import com.belvovio.signature.options.barcodesignature.ImagesBarcodeSignOptions;
import com.belvovio.signature.options.barcodeverification.ImagesVerifyBarcodeOptions;
import com.belvovio.signature.options.imagesignature.ImagesSignImageOptions;
import com.belvovio.signature.options.loadoptions.LoadOptions;
import com.belvovio.signature.options.qrcodesearch.ImagesSearchQRCodeOptions;
import com.belvovio.signature.options.qrcodesignature.ImagesQRCodeSignOptions;
import com.belvovio.signature.options.qrcodeverification.ImagesVerifyQRCodeOptions;
import com.belvovio.signature.options.saveoptions.SaveOptions;
import com.belvovio.signature.options.stampsignature.ImagesStampSignOptions;
import com.belvovio.signature.options.textsignature.ImagesSignTextOptions;
import com.belvovio.signature.validation.ValidatorBase;
import com.belvovio.signature.validation.saveformat.ImagesSaveValidator;
import com.belvovio.signature.validation.sign.SignOptionsValidator;

/// <summary>
/// Inner provider for image formats.
/// </summary>
class ImageSignatureProvider<Flag> extends SignatureProviderBase<Flag> {
    /// <summary>
    /// Map from actual option type to interface types.
    /// </summary>
    private static b<aC, aC[]> privateOptionTypeMap;

    /**
     * Shared by every instance of the class; it is filled once by the static initializer below.
     */
    static b<aC, aC[]> getOptionTypeMap() {
        return privateOptionTypeMap;
    }

    static void setOptionTypeMap(b<aC, aC[]> value) {
        privateOptionTypeMap = value;
    }

    /// <summary>
    /// Initializes static members of the ImageSignatureProvider&lt;Flag&gt; class.
    /// </summary>
    static {
        // The null check keeps a table that was set earlier from being replaced; the static block
        // itself runs once when the class is initialized.
        if (getOptionTypeMap() == null) {
            setOptionTypeMap(new b<aC, aC[]>());
            // These are the same five sign option types that listSignatureTargets validates and
            // for which the constructor registers appliers.
            aC[] imageInterfaces = {
                    c.ar(ImagesSignTextOptions.class),
                    c.ar(ImagesSignImageOptions.class),
                    c.ar(ImagesBarcodeSignOptions.class),
                    c.ar(ImagesQRCodeSignOptions.class),
                    c.ar(ImagesStampSignOptions.class)
            };
            // Registered under the SignOptions base type, so the five image sign interfaces are
            // found from that one key.
            getOptionTypeMap().addItem(c.ar(SignOptions.class), imageInterfaces);

            // Only barcode and QR code interfaces are listed for verification, matching the two
            // verifiers the constructor registers.
            aC[] verifyImageInterfaces = {
                    c.ar(ImagesVerifyBarcodeOptions.class),
                    c.ar(ImagesVerifyQRCodeOptions.class)
            };
            getOptionTypeMap().addItem(c.ar(VerifyOptions.class), verifyImageInterfaces);

            // As with verification, only barcode and QR code interfaces are listed for search,
            // matching the two registered searchers.
            aC[] searchImageInterfaces = {
                    c.ar(ImagesSearchBarcodeOptions.class),
                    c.ar(ImagesSearchQRCodeOptions.class)
            };
            getOptionTypeMap().addItem(c.ar(SearchOptions.class), searchImageInterfaces);

        }
    }

    /// <summary>
    /// Initializes a new instance of the ImageSignatureProvider&lt;Flag&gt; class.
    /// </summary>
    /// <param name="sessionId">The session id.</param>
    /// <param name="document">Signature document.</param>
    /// <param name="imageResult">Resulting images of signing.</param>
    /// <param name="loadOptions">The load options.</param>
    /// <param name="saveOptions">The save options.</param>
    public ImageSignatureProvider(Long sessionId, InputDocument document, OutputDocument imageResult, LoadOptions loadOptions, SaveOptions saveOptions) {
        // The base constructor takes a primitive long, so sessionId is unboxed here and must not
        // be null.
        super(sessionId, document, imageResult, loadOptions, saveOptions);

        // The policy is built from this fixed id list; checkPolicy in the base class asks it
        // whether each signature type is allowed for the session.
        setPolicy(new IdRegistry(i_2.E(new Long[]{35L, 34L, 32L, 31L, 22L, 33L, 37L, 54L, 29L, 64L, 59L})));

        // Keys are the signature type numbers that getCompositor looks up; sign applies each one
        // whose type appears in the options. No compositor is registered under 6, so an option set
        // containing type 6 reaches reportError in getCompositor.
        setCompositors(new b<Integer, Compositor>());
        getCompositors().addItem(Integer.valueOf(1), TextSignApplier.create());
        getCompositors().addItem(Integer.valueOf(2), ImageSignApplier.create());
        getCompositors().addItem(Integer.valueOf(3), BarcodeSignApplier.create());
        getCompositors().addItem(Integer.valueOf(4), QrCodeSignApplier.create());
        getCompositors().addItem(Integer.valueOf(5), StampSignApplier.create());

        // Only types 3 and 4 have verifiers; asking getVerifier for any other type reports
        // WRONGVERIFICATION.
        setVerifiers(new b<Integer, Verifier>());
        getVerifiers().addItem(Integer.valueOf(3), BarcodeVerifier.createVerifier());
        getVerifiers().addItem(Integer.valueOf(4), QrCodeVerifier.createVerifier());

        // Searchers mirror the verifiers: only types 3 and 4, and any other requested type reports
        // WRONGSEARCHER.
        setSearchers(new b<Integer, Searcher>());
        getSearchers().addItem(Integer.valueOf(3), BarcodeImageSearch.create());
        getSearchers().addItem(Integer.valueOf(4), QRCodeImageSearch.create());

    }

    /// <summary>
    /// Creates a signing job.
    /// </summary>
    /// <param name="options">Options for signing.</param>
    /// <returns>Signing job.</returns>
    @Override
    protected SignHandler createSigningJob(SignatureOptionsCollection options){
        ImageProcessContext job = new ImageProcessContext();

        // Session, documents and options are all set before init and the load call below run on
        // this context.
        job.setSessionId(getSessionId());
        job.setDomain(getDomain());
        // Only the signing job receives the output document; the verify and search jobs do not.
        job.setContext(getContext());

        // The job holds the collection returned by copyIfDigitalImage rather than options itself,
        // and sign later reads requested types through job.getSignOptions().
        job.setSignatureOptions(options.copyIfDigitalImage());
        job.setLoadOptions(getLoadOptions());
        job.setSaveOptions(getSaveOptions());

        job.init();
        try {
            // Loading goes through the job's page counter with the job itself as argument; a
            // checked failure is rethrown unchecked because the overriding method declares no
            // exceptions.
            job.setResult(job.getPageCounter().load(job));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        // The loaded result is also kept as the job's image, cast to T.
        job.setImage((T) job.getResult());
        return job;

    }

    /// <summary>
    /// Creates list of validators for signing validation.
    /// </summary>
    /// <param name="options">Options for signing.</param>
    /// <returns>List of validator objects.</returns>
    @Override
    public n<ValidatorBase> listSignatureTargets(SignatureOptionsCollection options){
        n<ValidatorBase> targets = new n<ValidatorBase>();
        // One option validator per sign type, numbered 1 to 5 like the compositors.
        targets.addItem(new SignOptionsValidator<ImagesSignTextOptions>(options, 1));
        targets.addItem(new SignOptionsValidator<ImagesSignImageOptions>(options, 2));
        targets.addItem(new SignOptionsValidator<ImagesBarcodeSignOptions>(options, 3));
        targets.addItem(new SignOptionsValidator<ImagesQRCodeSignOptions>(options, 4));
        targets.addItem(new SignOptionsValidator<ImagesStampSignOptions>(options, 5));

        try {
            // A save-format validator is added once for each sign type present in options; with
            // types 1 and 3 requested, the list ends up with seven validators, five option
            // validators plus two save validators.
            for (int st : SignTypes.getValues()) {
                if (options.containsSignatureType(st)) {
                    targets.addItem(new ImagesSaveValidator(st, getSaveOptions()));
                }
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        return targets;

    }

    /// <summary>
    /// Creates a verify job.
    /// </summary>
    /// <param name="options">Options for verifying.</param>
    /// <returns>Verifying job.</returns>
    @Override
    protected VerifyHandler createVerifyJob(VerifyOptionsCollection options){
        ImageLoadContext job = new ImageLoadContext();

        job.setSessionId(getSessionId());
        job.setDomain(getDomain());
        // The verify options collection is passed through unchanged; unlike the signing job, no
        // output document or save options are set.
        job.setVerifyOptions(options);
        job.setLoadOptions(getLoadOptions());
        job.init();
        try {
            job.setResult(job.getPageCounter().load(job));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        job.setImage((T) job.getResult());
        return job;

    }

    /// <summary>
    /// Creates a search job.
    /// </summary>
    /// <param name="options">Options for searching.</param>
    /// <returns>Searching job.</returns>
    @Override
    protected SearchHandler createSearchJob(SearchOptionsCollection options){
        ImageSignatureContext job = new ImageSignatureContext();

        job.setSessionId(getSessionId());
        job.setDomain(getDomain());
        // Search options are passed through unchanged, and as with verification no output document
        // or save options are set.
        job.setSearchOptions(options);
        job.setLoadOptions(getLoadOptions());

        job.init();
        try {
            job.setResult(job.getPageCounter().load(job));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        job.setImage((T) job.getResult());
        return job;

    }

}
