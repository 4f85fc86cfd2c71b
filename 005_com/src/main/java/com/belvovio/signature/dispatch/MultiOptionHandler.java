/*
 * Handles file type 3 for HandlerFactory and builds the per-instance tables that the base class
 * draws on. A static block registers the Slides option types this handler accepts for signing,
 * verifying and searching; findOptionType checks caller options against them. The constructor sets
 * an id policy and fills three per-instance dictionaries: signers under keys 1–6, verifiers under
 * 1, 2, 3, 4 and 6, and searchers under 3 and 4. Each create*Job method follows the same sequence:
 * build a fresh context, copy the session id, document and options into it, call init, and run the
 * page counter with the context itself. The result then replaces the context's document as a
 * Presentation2. Only signing returns validation targets; verify and search return empty lists.
 */
package com.belvovio.signature.dispatch;

import com.belvovio.signature.processing.PdfExportContext;
import com.belvovio.signature.processing.PdfLoadContext;
import com.belvovio.signature.processing.PdfSaveContext;
import com.belvovio.signature.slides.search.SlidesBarcodeSearcher;
import com.belvovio.signature.slides.search.SlidesQRCodeSearcher;
import com.belvovio.signature.slides.sign.SlidesBarcodeSigner;
import com.belvovio.signature.slides.sign.SlidesImageSigner;
import com.belvovio.signature.slides.sign.SlidesQRCodeSigner;
import com.belvovio.signature.slides.sign.SlidesSignatureDispatcher;
import com.belvovio.signature.slides.sign.SlidesStampSigner;
import com.belvovio.signature.slides.sign.SlidesUnsupportedSigner;
import com.belvovio.signature.slides.verification.AlwaysValidVerifier;
import com.belvovio.signature.slides.verification.PassThroughVerifier;
import com.belvovio.signature.slides.verification.SlidesBarcodeVerifier;
import com.belvovio.signature.slides.verification.SlidesQRCodeVerifier;
import com.belvovio.signature.slides.verification.SlidesTextVerifier;
import com.belvovio.signature.domain.InputDocument;
import com.belvovio.signature.domain.OutputDocument;
import com.belvovio.signature.domain.enums.SignatureTypeIndexes;
import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.lib.core.ms.convert.Type;
import com.belvovio.signature.internal.lib.core.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.internal.lib.core.ms.convert.collections.generic.Dictionary;
import com.belvovio.signature.internal.lib.core.ms.lang.TypeConverter;
import com.belvovio.signature.internal.chart.layout.Presentation2;
import com.belvovio.signature.options.SearchOptions;
import com.belvovio.signature.options.SearchOptionsCollection;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.SignatureOptionsCollection;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.options.VerifyOptionsCollection;
import com.belvovio.signature.options.barcodesearch.SlidesSearchBarcodeOptions;
import com.belvovio.signature.options.barcodesignature.SlidesBarcodeSignOptions;
import com.belvovio.signature.options.barcodeverification.SlidesVerifyBarcodeOptions;
import com.belvovio.signature.options.digitalsignature.SlidesSignDigitalOptions;
import com.belvovio.signature.options.imagesignature.SlidesSignImageOptions;
import com.belvovio.signature.options.loadoptions.LoadOptions;
import com.belvovio.signature.options.qrcodesearch.SlidesSearchQRCodeOptions;
import com.belvovio.signature.options.qrcodesignature.SlidesQRCodeSignOptions;
import com.belvovio.signature.options.qrcodeverification.SlidesVerifyQRCodeOptions;
import com.belvovio.signature.options.saveoptions.SaveOptions;
import com.belvovio.signature.options.stampsignature.SlidesStampSignOptions;
import com.belvovio.signature.options.textsignature.SlidesSignTextOptions;
import com.belvovio.signature.options.textverification.SlidesVerifyTextOptions;
import com.belvovio.signature.validation.ValidatorBase;
import com.belvovio.signature.validation.sign.SignOptionsValidator;
import com.belvovio.signature.validation.saveformat.SlidesSaveValidator;

class MultiOptionHandler<T> extends SignatureProviderBase<T> {
    /**
     * Shared by all instances and null until the static block runs.
     */
    private static Dictionary<Type, Type[]> optionMap;

    static {
        // The null guard means the map is built only if nothing has set it yet. Because
        // setOptionMap is package-visible, other code can replace the map afterwards.
        if (getOptionMap() == null) {
            setOptionMap(new Dictionary<Type, Type[]>());

            // A sign collection routes here by options only if every option's type matches one of
            // these six.
            Type[] signOptions = new Type[] { TypeConverter.typeOf(SlidesSignTextOptions.class),
                    TypeConverter.typeOf(SlidesSignImageOptions.class), TypeConverter.typeOf(SlidesSignDigitalOptions.class),
                    TypeConverter.typeOf(SlidesBarcodeSignOptions.class), TypeConverter.typeOf(SlidesQRCodeSignOptions.class),
                    TypeConverter.typeOf(SlidesStampSignOptions.class) };

            getOptionMap().addItem(TypeConverter.typeOf(SignOptions.class), signOptions);

            // Text, barcode and QR verification types only, so verify collections holding other
            // option types cannot select this handler through the options path.
            Type[] verifyOptions = new Type[] { TypeConverter.typeOf(SlidesVerifyTextOptions.class),
                    TypeConverter.typeOf(SlidesVerifyBarcodeOptions.class),
                    TypeConverter.typeOf(SlidesVerifyQRCodeOptions.class) };

            getOptionMap().addItem(TypeConverter.typeOf(VerifyOptions.class), verifyOptions);

            // Only barcode and QR searches are registered, which matches the two searchers added
            // in the constructor.
            Type[] searchOptions = new Type[] { TypeConverter.typeOf(SlidesSearchBarcodeOptions.class),
                    TypeConverter.typeOf(SlidesSearchQRCodeOptions.class) };

            getOptionMap().addItem(TypeConverter.typeOf(SearchOptions.class), searchOptions);
        }
    }

    /**
     * Create a signature handler instance.
     *
     * @param id             Id.
     * @param inputDocument  Input document.
     * @param signedDocument Output document.
     * @param loadOptions    Load options.
     * @param saveOptions    Save options.
     */
    public MultiOptionHandler(Long id, InputDocument inputDocument, OutputDocument signedDocument, LoadOptions loadOptions, SaveOptions saveOptions, boolean passwordSet) {
        super(id, inputDocument, signedDocument, loadOptions, saveOptions);
        // The enabled flag on the load options follows passwordSet, which HandlerFactory sets true
        // only for a non-empty password.
        loadOptions.setEnabled(passwordSet);
        // IdRegistry.isAllowed returns true only for an id in this five-element list that is not
        // excluded for the item key. Its exclusion map starts empty.
        this.setPolicy(new IdRegistry(ArrayConverter.toEnumerable(
                new Long[] { Long.valueOf(17L), Long.valueOf(18L), Long.valueOf(19L), Long.valueOf(20L), Long.valueOf(21L) })));

        // Each instance gets its own dictionaries, so changing one handler's tables does not
        // affect another's.
        this.setCompositors(new Dictionary<>());

        this.getCompositors()
                .addItem(Integer.valueOf(1), SlidesSignatureDispatcher.getInstance());
        this.getCompositors().addItem(Integer.valueOf(2), SlidesImageSigner.createInstance());
        this.getCompositors().addItem(Integer.valueOf(3), SlidesBarcodeSigner.createInstance());
        this.getCompositors().addItem(Integer.valueOf(4), SlidesQRCodeSigner.createInstance());
        this.getCompositors()
                .addItem(Integer.valueOf(6), SlidesUnsupportedSigner.createInstance());
        this.getCompositors()
                .addItem(Integer.valueOf(5), SlidesStampSigner.createInstance());

        // No verifier is registered under key 5, although a signer is.
        this.setVerifiers(new Dictionary<>());

        this.getVerifiers().addItem(Integer.valueOf(1), SlidesTextVerifier.create());
        this.getVerifiers()
                .addItem(Integer.valueOf(2), AlwaysValidVerifier.create());
        this.getVerifiers().addItem(Integer.valueOf(3), SlidesBarcodeVerifier.create());
        this.getVerifiers().addItem(Integer.valueOf(4), SlidesQRCodeVerifier.create());
        this.getVerifiers().addItem(Integer.valueOf(6), PassThroughVerifier.create());

        // Keys 3 and 4 are the same keys under which the barcode and QR signers and verifiers are
        // registered.
        this.setSearchers(new Dictionary<>());

        this.getSearchers().addItem(Integer.valueOf(3), SlidesBarcodeSearcher.createInstance());
        this.getSearchers().addItem(Integer.valueOf(4), SlidesQRCodeSearcher.createInstance());
    }

    @Override
    protected SignHandler createSigningJob(SignatureOptionsCollection signOptions) {
        // Order matters: all inputs are set before init, execute runs after init, and the result
        // is read only after execute.
        PdfExportContext processor = new PdfExportContext();
        processor.setSessionId(this.getSessionId());
        processor.setDocument(this.getDomain());
        processor.setDocument(this.getContext());
        processor.setSignOptions(signOptions);
        processor.setLoadOptions(this.getLoadOptions());
        processor.setSaveOptions(this.getSaveOptions());
        processor.init();
        try {
            // execute receives the processor itself. Any exception is rethrown as a
            // RuntimeException with the original as its cause, so the method declares no checked
            // exceptions.
            processor.setResult(processor.getPageCounter().execute(processor));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Object processedDocument = processor.getResult();
        // The cast throws ClassCastException if execute produced anything other than a
        // Presentation2. The cast result becomes the processor's document.
        processor.setDocument((Presentation2) processedDocument);
        return processor;
    }

    @Override
    public ArrayList2<ValidatorBase> listSignatureTargets(SignatureOptionsCollection signOptions) {
        // One SignOptionsValidator is added for each key 1–6, then one SlidesSaveValidator for
        // each index from getIndexes that the collection has options for. For example, if exactly
        // one such index matches, the list holds seven validators.
        ArrayList2<ValidatorBase> targets = new ArrayList2<ValidatorBase>();

        targets.addItem(new SignOptionsValidator<>(signOptions, 1));
        targets.addItem(new SignOptionsValidator<>(signOptions, 2));
        targets.addItem(new SignOptionsValidator<>(signOptions, 3));
        targets.addItem(new SignOptionsValidator<>(signOptions, 4));
        targets.addItem(new SignOptionsValidator<>(signOptions, 5));
        targets.addItem(new SignOptionsValidator<>(signOptions, 6));

        try {
            int[] arr = SignatureTypeIndexes.getIndexes();
            for (int signatureType : arr) {
                if (signOptions.hasOptionsOfType(signatureType)) {
                    targets.addItem(new SlidesSaveValidator(signatureType, this.getSaveOptions()));
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return targets;
    }

    @Override
    protected VerifyHandler createVerifyJob(VerifyOptionsCollection verifyOptions) {
        // Unlike signing, no save options or output document are set on this context.
        PdfLoadContext processor = new PdfLoadContext();
        processor.setSessionId(this.getSessionId());
        processor.setDocument(this.getDomain());
        processor.setVerifyOptions(verifyOptions);
        processor.setLoadOptions(this.getLoadOptions());
        processor.init();
        try {
            processor.setResult(processor.getPageCounter().execute(processor));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Object processedDocument = processor.getResult();
        processor.setDocument((Presentation2) processedDocument);
        return processor;
    }

    @Override
    public ArrayList2<ValidatorBase> listVerifyTargets(VerifyOptionsCollection verifyOptions) {
        // Returns an empty list, so verification has no validation targets here.
        ArrayList2<ValidatorBase> targets = new ArrayList2<ValidatorBase>();
        return targets;
    }

    @Override
    protected SearchHandler createSearchJob(SearchOptionsCollection searchOptions) {
        // Same set, init, execute and cast sequence as signing, with search options and no save
        // options.
        PdfSaveContext processor = new PdfSaveContext();
        processor.setSessionId(this.getSessionId());
        processor.setDocument(this.getDomain());
        processor.setSearchOptions(searchOptions);
        processor.setLoadOptions(this.getLoadOptions());
        processor.init();
        try {
            processor.setResult(processor.getPageCounter().execute(processor));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Object processedDocument = processor.getResult();
        processor.setDocument((Presentation2) processedDocument);
        return processor;
    }

    @Override
    public ArrayList2<ValidatorBase> listSearchTargets(SearchOptionsCollection searchOptions) {
        // Returns an empty list, so search has no validation targets here.
        ArrayList2<ValidatorBase> targets = new ArrayList2<ValidatorBase>();
        return targets;
    }

    static Dictionary<Type, Type[]> getOptionMap() {
        return optionMap;
    }

    /**
     * @param optionMap the optionMap to set
     */
    static void setOptionMap(Dictionary<Type, Type[]> optionMap) {
        MultiOptionHandler.optionMap = optionMap;
    }
}
