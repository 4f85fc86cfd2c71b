/*
 * Builds the signing, verification and search machinery for one kind of document. The constructor
 * sets an IdRegistry policy and registers sign appliers, verifiers and searchers under shared
 * integer keys. The list*Targets methods return the validators to run for an options collection.
 * The create*Job methods fill a fresh context, call init, and where needed run the context's page
 * counter step to load the document, keeping the result on the context. A static block records
 * which concrete option classes belong to the sign, verify and search base option types.
 */
package com.belvovio.signature.dispatch;

import com.belvovio.signature.operations.DocumentContext;
import com.belvovio.signature.operations.SaveContext;
import com.belvovio.signature.operations.WordsContext;
import com.belvovio.signature.operations.search.BarcodeSearcher;
import com.belvovio.signature.operations.search.DigitalSignatureSearcher;
import com.belvovio.signature.operations.search.QRCodeSearcher;
import com.belvovio.signature.words.BarcodeSignatureApplier;
import com.belvovio.signature.words.DigitalSignatureApplier;
import com.belvovio.signature.words.ImageSignatureApplier;
import com.belvovio.signature.words.QrCodeSignatureApplier;
import com.belvovio.signature.words.StampSignatureApplier;
import com.belvovio.signature.words.TextSignatureDispatcher;
import com.belvovio.signature.wordsverification.WordsBarcodeVerifier;
import com.belvovio.signature.wordsverification.WordsDigitalVerifier;
import com.belvovio.signature.wordsverification.WordsQRCodeVerifier;
import com.belvovio.signature.wordsverification.WordsTextVerifier;
import com.belvovio.signature.domain.InputDocument;
import com.belvovio.signature.domain.OutputDocument;
import com.belvovio.signature.domain.drawing.SignOptionsConverter;
import com.belvovio.signature.domain.enums.SevenIndexesB;
import com.belvovio.signature.internal.c.a.ms.a.a.a.b;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.convert.aC;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.convert.i_2;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.internal.fields.Z;
import com.belvovio.signature.options.SearchOptions;
import com.belvovio.signature.options.SearchOptionsCollection;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.SignatureOptionsCollection;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.options.VerifyOptionsCollection;
import com.belvovio.signature.options.barcodesearch.WordsSearchBarcodeOptions;
import com.belvovio.signature.options.barcodesignature.WordsBarcodeSignOptions;
import com.belvovio.signature.options.barcodeverification.WordsVerifyBarcodeOptions;
import com.belvovio.signature.options.digitalsearch.WordsSearchDigitalOptions;
import com.belvovio.signature.options.digitalsignature.WordsSignDigitalOptions;
import com.belvovio.signature.options.digitalverification.WordsVerifyDigitalOptions;
import com.belvovio.signature.options.imagesignature.WordsSignImageOptions;
import com.belvovio.signature.options.loadoptions.LoadOptions;
import com.belvovio.signature.options.qrcodesearch.WordsSearchQRCodeOptions;
import com.belvovio.signature.options.qrcodesignature.WordsQRCodeSignOptions;
import com.belvovio.signature.options.qrcodeverification.WordsVerifyQRCodeOptions;
import com.belvovio.signature.options.saveoptions.SaveOptions;
import com.belvovio.signature.options.stampsignature.WordsStampSignOptions;
import com.belvovio.signature.options.textsignature.WordsSignTextOptions;
import com.belvovio.signature.options.textverification.WordsVerifyTextOptions;
import com.belvovio.signature.validation.ValidatorBase;
import com.belvovio.signature.validation.saveformat.WordsSaveValidator;
import com.belvovio.signature.validation.search.SearchOptionsValidator;
import com.belvovio.signature.validation.sign.SignOptionsValidator;
import com.belvovio.signature.validation.verify.VerifyOptionsValidator;

/**
 * Signature handler for Words documents.
 */
class DocumentSignatureHandler<T> extends SignatureProviderBase<T> {
    /**
     * The digital mode.
     */
    private final boolean digitalMode;

    /**
     * The option types.
     */
    private static b<aC, aC[]> optionTypes;

    static {
        // The null guard lets the registration run only while optionTypes is still unset, so the
        // lists are registered once for the class and are not replaced.
        if (getOptionTypes() == null) {
            setOptionTypes(new b<aC, aC[]>());
            // Six concrete sign option classes are grouped under SignOptions: text, image,
            // digital, barcode, QR code and stamp.
            getOptionTypes().addItem(c.ar(SignOptions.class), new aC[]{c.ar(WordsSignTextOptions.class), c.ar(WordsSignImageOptions.class), c.ar(WordsSignDigitalOptions.class), c.ar(WordsBarcodeSignOptions.class), c.ar(WordsQRCodeSignOptions.class), c.ar(WordsStampSignOptions.class)});
            // Verification has four option classes; there is no image or stamp entry here.
            getOptionTypes().addItem(c.ar(VerifyOptions.class), new aC[]{c.ar(WordsVerifyTextOptions.class), c.ar(WordsVerifyDigitalOptions.class), c.ar(WordsVerifyBarcodeOptions.class), c.ar(WordsVerifyQRCodeOptions.class)});
            // Search has three option classes and, unlike verification, no text entry.
            getOptionTypes().addItem(c.ar(SearchOptions.class), new aC[]{c.ar(WordsSearchDigitalOptions.class), c.ar(WordsSearchBarcodeOptions.class), c.ar(WordsSearchQRCodeOptions.class)});
        }
    }

    /**
     * A parameterized constructor.
     *
     * @param processId         Process Id.
     * @param inputDocument     Input document data.
     * @param outputDocument    Output document data.
     * @param loadOptions       Load options.
     * @param saveOptions       Save options.
     * @param digital           Digital mode flag.
     */
    public DocumentSignatureHandler(Long processId, InputDocument inputDocument, OutputDocument outputDocument, LoadOptions loadOptions, SaveOptions saveOptions, boolean digital) {
        super(processId, inputDocument, outputDocument, loadOptions, saveOptions);

        // Kept for createSigningJob, where it becomes the ready flag of each SaveContext.
        digitalMode = digital;
        // The policy gets twelve ids: 0 through 8, then 10, 24 and 25. Id 9 and the ids between 11
        // and 23 are not included.
        setPolicy(new IdRegistry(i_2.E(new Long[]{0L, 1L, 2L, 3L, 4L, 5L, 6L, 7L, 8L, 10L, 24L, 25L})));
        // Ids 7, 10, 24 and 25 are collected and attached to the policy's excluded entries under
        // key 6. That is the same key the digital applier, verifier and searcher use below.
        n<Long> excludedList = new n<Long>();
        excludedList.addItem(7L);
        excludedList.addItem(10L);
        excludedList.addItem(24L);
        excludedList.addItem(25L);
        getPolicy().getExcluded().addItem(6, excludedList);

        // initializing Dictionary structure for compositors
        setCompositors(new b<>());
        // Appliers are keyed 1 to 6. Key 6 is added before key 5, and every key from 1 to 6 gets
        // an entry.
        getCompositors().addItem(1, TextSignatureDispatcher.createInstance());
        getCompositors().addItem(2, ImageSignatureApplier.createInstance());
        getCompositors().addItem(3, BarcodeSignatureApplier.createInstance());
        getCompositors().addItem(4, QrCodeSignatureApplier.createInstance());
        getCompositors().addItem(6, DigitalSignatureApplier.createInstance());
        getCompositors().addItem(5, StampSignatureApplier.createInstance());

        // initializing Dictionary structure for verifiers
        setVerifiers(new b<>());
        // Only keys 1, 3, 4 and 6 have verifiers, so the image (2) and stamp (5) keys have none.
        getVerifiers().addItem(1, WordsTextVerifier.getInstance());
        getVerifiers().addItem(3, WordsBarcodeVerifier.getInstance());
        getVerifiers().addItem(4, WordsQRCodeVerifier.getInstance());
        getVerifiers().addItem(6, WordsDigitalVerifier.getInstance());

        // initializing Dictionary structure for searchers
        setSearchers(new b<>());
        // Searchers exist only for keys 6, 3 and 4, meaning digital, barcode and QR code.
        getSearchers().addItem(6, DigitalSignatureSearcher.create());
        getSearchers().addItem(3, BarcodeSearcher.create());
        getSearchers().addItem(4, QRCodeSearcher.create());
    }

    /**
     * List available signing action targets.
     *
     * @param signOptionsCollection Sign option collection.
     * @return List of concrete signature modules.
     */
    @Override
    public n<ValidatorBase> listSignatureTargets(SignatureOptionsCollection signOptionsCollection)	// returns List of concrete signature modules.
    {
        // A new list is built on each call. It gets one SignOptionsValidator for each key from 1
        // to 6, then a save validator for each index reported by SevenIndexesB that the collection
        // has options for.
        n<ValidatorBase> targets = new n<ValidatorBase>();

        // validators
        targets.addItem(new SignOptionsValidator<>(signOptionsCollection, 1));
        targets.addItem(new SignOptionsValidator<>(signOptionsCollection, 2));
        targets.addItem(new SignOptionsValidator<>(signOptionsCollection, 3));
        targets.addItem(new SignOptionsValidator<>(signOptionsCollection, 4));
        targets.addItem(new SignOptionsValidator<>(signOptionsCollection, 5));
        targets.addItem(new SignOptionsValidator<>(signOptionsCollection, 6));
        // Checked exceptions from the index loop are rethrown wrapped in RuntimeException, so the
        // method declares none.
        try {
            for (int type : SevenIndexesB.getIndexes()) {
                if (signOptionsCollection.hasOptionsOfType(type))
                    targets.addItem(new WordsSaveValidator(type, getLoadOptions(), getSaveOptions()));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // When load options carry a non-empty password and their length is exactly 8, the handler
        // reports the given error key.
        if (ay.isNullOrEmpty(getLoadOptions().getPassword()) == false &&
                getLoadOptions().getLength() == 8L)
            reportError("BELVOVIO.SIGNATURE.HANDLER.UNSUPPORRTED.WORDSDIGITALODT");
        if (ay.isNullOrEmpty(getLoadOptions().getPassword()) == false &&
                getLoadOptions().getLength() == 8L)
            reportError("BELVOVIO.SIGNATURE.HANDLER.UNSUPPORRTED.WORDSDIGITALODT");

        return targets;
    }

    /**
     * Checks whether the collection requires the document to be loaded before signing.
     */
    private boolean hasSignatureConflict(SignatureOptionsCollection signOptionsCollection) {
        // True when the collection has non-digital options or enabled image options. In that case
        // createSigningJob loads the document before returning.
        return signOptionsCollection.hasNonDigitalOptions() || signOptionsCollection.hasImageOptionsEnabled();
    }

    /**
     * Create signing job for given options.
     *
     * @param signOptions Sign option collection
     * @return Signature signing job/handler instance.
     */
    @Override
    protected SignHandler createSigningJob(SignatureOptionsCollection signOptions) {
        // The context is filled with session id, domain document, state, options and the
        // digital-mode ready flag. Result and words document start as null and stay null unless
        // the load below runs.
        SaveContext saveContext = new SaveContext();
        saveContext.setProcessId(getSessionId());
        saveContext.setDocument(getDomain());
        saveContext.setState(getContext());
        // The options stored here come from copyIfDigitalImage. Every later read and add in this
        // method goes through the context's collection.
        saveContext.setSignOptions(signOptions.copyIfDigitalImage());
        saveContext.setLoadOptions(getLoadOptions());
        saveContext.setSaveOptions(getSaveOptions());
        saveContext.setResult(null);
        saveContext.setWordsDocument(null);
        // initialize saveContext
        saveContext.setReady(digitalMode);
        // init runs only after every property is set, and before getPageCounter is read further
        // down.
        saveContext.init();
        // For each digital option that is a WordsSignDigitalOptions with an image but no digital
        // appearance, a converted image option is added to the context's collection. For example,
        // a digital signature with only a picture gains a separate image option, and
        // hasSignatureConflict then checks the enlarged collection.
        if (saveContext.getSignOptions().hasDigitalImage()) {
            for (int i = 0; i < saveContext.getSignOptions().getDigitalOptions().size(); i++) {
                WordsSignDigitalOptions digitalOptions = c.as(saveContext.getSignOptions().getDigitalOptions().get_Item(i), WordsSignDigitalOptions.class);
                if (digitalOptions != null && digitalOptions.hasImage() && !digitalOptions.hasDigitalAppearance()) {
                    WordsSignImageOptions imageOptions = (WordsSignImageOptions) SignOptionsConverter.ToImageOptions(digitalOptions);
                    saveContext.getSignOptions().add(imageOptions);
                }
            }
        }
        // The document is loaded only when the collection needs it. Otherwise result and words
        // document remain null.
        if (hasSignatureConflict(saveContext.getSignOptions())) {
            try {
                // The page counter step runs with the context itself as the process. Its return
                // value becomes both the result and the words document.
                saveContext.setResult(saveContext.getPageCounter().execute(saveContext));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            saveContext.setWordsDocument((Z) saveContext.getResult());
        }

        // The context is returned as the sign job.
        return saveContext;
    }

    /**
     * Create verification job for given options.
     *
     * @param verifyOptions Verify options collection.
     * @return Signature verification job/handler.
     */
    @Override
    protected VerifyHandler createVerifyJob(VerifyOptionsCollection verifyOptions) {
        // Unlike signing, verification always loads the document while building the job.
        WordsContext verifyContext = new WordsContext();
        verifyContext.setProcessId(getSessionId());
        verifyContext.setDocument(getDomain());
        verifyContext.setVerifyOptions(verifyOptions);
        verifyContext.setLoadOptions(getLoadOptions());
        // initialize verifyContext
        verifyContext.init();
        try {
            // Any exception from the load step is rethrown as a RuntimeException. This ends job
            // creation before a context is returned.
            verifyContext.setResult(verifyContext.getPageCounter().execute(verifyContext));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        verifyContext.setWordsDocument((Z) verifyContext.getResult());
        return verifyContext;
    }

    /**
     * List available verification action targets.
     *
     * @param verifyOptions Verify options collection.
     * @return List of concrete signature modules.
     */
    @Override
    public n<ValidatorBase> listVerifyTargets(VerifyOptionsCollection verifyOptions) {
        // A single verify validator is listed, for key 6 only.
        n<ValidatorBase> targets = new n<ValidatorBase>();

        // validators
        targets.addItem(new VerifyOptionsValidator<>(verifyOptions, 6));
        return targets;
    }

    /**
     * Create search job for given options.
     *
     * @param searchOptions Search options collection.
     * @return Signature search job/handler.
     */
    @Override
    protected SearchHandler createSearchJob(com.belvovio.signature.options.SearchOptionsCollection searchOptions) {
        // Same pattern as verification: set properties, init, always run the load step, and store
        // its result as the words document.
        DocumentContext dc = new DocumentContext();
        dc.setProcessId(getSessionId());
        dc.setDocument(getDomain());
        // setting into context properties defined in searchOptions
        dc.setSearchOptions(searchOptions);
        dc.setLoadOptions(getLoadOptions());
        // initialize dc
        dc.init();
        try {
            dc.setResult(dc.getPageCounter().execute(dc));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        dc.setWordsDocument((Z) dc.getResult());

        return dc;
    }

    /**
     * List available search action targets.
     *
     * @param searchOptions Search options collection.
     * @return List of concrete signature modules.
     */
    @Override
    public n<ValidatorBase> listSearchTargets(SearchOptionsCollection searchOptions) {
        // A single search validator is listed, for key 6 only.
        n<ValidatorBase> targets = new n<ValidatorBase>();

        // validators
        targets.addItem(new SearchOptionsValidator<>(searchOptions, 6));
        return targets;
    }

    /**
     * @return the optionTypes
     */
    static b<aC, aC[]> getOptionTypes() {
        // Also used by the static block to test and fill the option types.
        return optionTypes;
    }

    /**
     * @param optionTypes the optionTypes to set
     */
    static void setOptionTypes(b<aC, aC[]> optionTypes) {
        DocumentSignatureHandler.optionTypes = optionTypes;
    }

}
