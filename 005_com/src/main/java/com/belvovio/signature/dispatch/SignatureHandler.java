/*
 * Builds the PDF-specific signature provider. A static table maps each operation's base options
 * type (sign, verify, search) to the concrete PDF options types it accepts. The constructor
 * registers signers, verifiers and searchers under integer codes. The list methods return
 * validators for a given options collection. Each create method fills a context, calls its init,
 * then runs PdfLoader on that context and keeps the loaded result as the context's PDF document.
 */
package com.belvovio.signature.dispatch;

import com.aspose.pdf.U;
import com.belvovio.signature.saving.PdfLoadContext;
import com.belvovio.signature.saving.PdfLoader;
import com.belvovio.signature.saving.PdfOpenContext;
import com.belvovio.signature.dispatch.pdf.SigningContext;
import com.belvovio.signature.saving.search.PdfBarcodeSearch;
import com.belvovio.signature.saving.search.PdfDigitalSignatureSearch;
import com.belvovio.signature.saving.search.PdfQrCodeSearch;
import com.belvovio.signature.pdf.signing.PdfBarcodeSigner;
import com.belvovio.signature.pdf.signing.PdfDigitalSigner;
import com.belvovio.signature.pdf.signing.PdfImageSigner;
import com.belvovio.signature.pdf.signing.PdfQrCodeSigner;
import com.belvovio.signature.pdf.signing.PdfStampSigner;
import com.belvovio.signature.pdf.signing.PdfTextSignDispatcher;
import com.belvovio.signature.pdf.verification.PdfBarcodeVerifier;
import com.belvovio.signature.pdf.verification.PdfDigitalPageVerifier;
import com.belvovio.signature.pdf.verification.PdfDigitalReferenceVerifier;
import com.belvovio.signature.pdf.verification.PdfDigitalSignatureVerifier;
import com.belvovio.signature.pdf.verification.PdfQRCodeVerifier;
import com.belvovio.signature.pdf.verification.PdfTextVerifier;
import com.belvovio.signature.domain.InputDocument;
import com.belvovio.signature.domain.OutputDocument;
import com.belvovio.signature.domain.enums.SevenIndexesB;
import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.core.platform.ms.system.Type;
import com.belvovio.signature.internal.core.platform.ms.system.collections.generic.ArrayList2;
import com.belvovio.signature.internal.core.platform.ms.system.collections.generic.Dictionary;
import com.belvovio.signature.internal.core.platform.ms.lang.TypeConverter;
import com.belvovio.signature.options.SearchOptions;
import com.belvovio.signature.options.SearchOptionsCollection;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.SignatureOptionsCollection;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.options.VerifyOptionsCollection;
import com.belvovio.signature.options.barcodesearch.PdfSearchBarcodeOptions;
import com.belvovio.signature.options.barcodesignature.PdfBarcodeSignOptions;
import com.belvovio.signature.options.barcodeverification.PDFVerifyBarcodeOptions;
import com.belvovio.signature.options.digitalsearch.PdfSearchDigitalOptions;
import com.belvovio.signature.options.digitalsignature.PdfSignDigitalOptions;
import com.belvovio.signature.options.digitalverification.PDFVerifyDigitalOptions;
import com.belvovio.signature.options.imagesignature.PdfSignImageOptions;
import com.belvovio.signature.options.loadoptions.LoadOptions;
import com.belvovio.signature.options.qrcodesearch.PdfSearchQRCodeOptions;
import com.belvovio.signature.options.qrcodesignature.PdfQRCodeSignOptions;
import com.belvovio.signature.options.qrcodeverification.PDFVerifyQRCodeOptions;
import com.belvovio.signature.options.saveoptions.SaveOptions;
import com.belvovio.signature.options.stampsignature.PdfStampSignOptions;
import com.belvovio.signature.options.textsignature.PdfSignTextOptions;
import com.belvovio.signature.options.textverification.PDFVerifyTextOptions;
import com.belvovio.signature.validation.OptionsValidator;
import com.belvovio.signature.validation.saveformat.PdfSaveValidator;
import com.belvovio.signature.validation.search.SearchOptionsValidator;
import com.belvovio.signature.validation.sign.SignOptionsValidator;
import com.belvovio.signature.validation.verify.VerifyOptionsValidator;
import com.belvovio.signature.validation.verify.VerifyTextOptionsValidator;

/**
 * Document signature provider.
 * 
 * @param <T>
 *            the generic type
 */
class SignatureHandler<T> extends SignatureProviderBase<T>
{

	/**
	 * List of allowed options per operation type
	 */
	private static Dictionary<Type, Type[]> optionTypes;
	/**
	 * Runs once when the class is loaded, so the table exists before any instance or static caller
	 * uses getOptionTypes.
	 */
	static
	{
		// On first class load the field is still null, so this branch always runs then; the check
		// keeps an existing table from being replaced.
		if (getOptionTypes() == null)
		{
			setOptionTypes(new Dictionary<Type, Type[]>());
			// Six PDF sign option types are accepted for the SignOptions key.
			Type[] signTypes = new Type[] { TypeConverter.toType(PdfSignTextOptions.class),
					TypeConverter.toType(PdfSignImageOptions.class), TypeConverter.toType(PdfSignDigitalOptions.class),
					TypeConverter.toType(PdfBarcodeSignOptions.class), TypeConverter.toType(PdfQRCodeSignOptions.class),
					TypeConverter.toType(PdfStampSignOptions.class) };
			getOptionTypes().addItem(TypeConverter.toType(SignOptions.class), signTypes);
			// Four PDF verify option types are registered, and the list has no image or stamp
			// entry.
			Type[] verifyTypes = new Type[] { TypeConverter.toType(PDFVerifyTextOptions.class),
					TypeConverter.toType(PDFVerifyDigitalOptions.class), TypeConverter.toType(PDFVerifyBarcodeOptions.class),
					TypeConverter.toType(PDFVerifyQRCodeOptions.class) };
			getOptionTypes().addItem(TypeConverter.toType(VerifyOptions.class), verifyTypes);
			// Only digital, barcode and QR code search option types are listed for SearchOptions.
			Type[] searchTypes = new Type[] { TypeConverter.toType(PdfSearchDigitalOptions.class),
					TypeConverter.toType(PdfSearchBarcodeOptions.class), TypeConverter.toType(PdfSearchQRCodeOptions.class) };
			getOptionTypes().addItem(TypeConverter.toType(SearchOptions.class), searchTypes);
		}
	}

	/**
	 * Initializes a new instance of the {@link SignatureHandler} class.
	 * 
	 * @param sessionId
	 *            the session identifier
	 * @param inputDocument
	 *            the input document
	 * @param outputDocument
	 *            the output document
	 * @param inputLoadOptions
	 *            the input load options
	 * @param outputSaveOptions
	 *            The output save options.
	 */
	public SignatureHandler(long sessionId, InputDocument inputDocument, OutputDocument outputDocument,
			LoadOptions inputLoadOptions, SaveOptions outputSaveOptions)
	{
		// The base class receives the session, documents and load/save options before the policy
		// and the lookup tables below are set.
		super(sessionId, inputDocument, outputDocument, inputLoadOptions, outputSaveOptions);

		// set defaults
		setPolicy(new IdRegistry(ArrayConverter.toList(new Long[] { 22L })));
		// Signers are keyed 1 to 6 in the order text, image, barcode, QR code, stamp, digital; the
		// same integers appear as the codes passed to SignOptionsValidator in
		// listSignatureTargets.
		setCompositors(new Dictionary<>());
		getCompositors().addItem(1, PdfTextSignDispatcher.getInstance());
		getCompositors().addItem(2, PdfImageSigner.getInstance());
		getCompositors().addItem(3, PdfBarcodeSigner.getInstance());
		getCompositors().addItem(4, PdfQrCodeSigner.getInstance());
		getCompositors().addItem(5, PdfStampSigner.getInstance());
		getCompositors().addItem(6, PdfDigitalSigner.getInstance());
		// Verifiers reuse keys 1 to 6, but the class behind a key differs from the signer table.
		// For example, key 2 holds a digital reference verifier here but the image signer above,
		// so the two maps cannot be read as parallel by key alone.
		setVerifiers(new Dictionary<>());
		getVerifiers().addItem(1, PdfTextVerifier.getInstance());
		getVerifiers().addItem(2, PdfDigitalReferenceVerifier.getInstance());
		getVerifiers().addItem(3, PdfBarcodeVerifier.getInstance());
		getVerifiers().addItem(4, PdfQRCodeVerifier.getInstance());
		getVerifiers().addItem(5, PdfDigitalPageVerifier.getInstance());
		getVerifiers().addItem(6, PdfDigitalSignatureVerifier.getInstance());
		// Only keys 6, 3 and 4 get a searcher (digital, barcode, QR code). A lookup under any
		// other code finds no entry in this map.
		setSearchers(new Dictionary<>());
		getSearchers().addItem(6, PdfDigitalSignatureSearch.createDefault());
		getSearchers().addItem(3, PdfBarcodeSearch.createDefault());
		getSearchers().addItem(4, PdfQrCodeSearch.createDefault());
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @return the array list2
	 */
	@Override
	public ArrayList2<OptionsValidator> listSignatureTargets(SignatureOptionsCollection options)
	{
		// Holds one sign validator for each code 1 to 6, followed by save-format validators.
		ArrayList2 result = new ArrayList2();
		result.addItem(new SignOptionsValidator(options, 1));
		result.addItem(new SignOptionsValidator(options, 2));
		result.addItem(new SignOptionsValidator(options, 3));
		result.addItem(new SignOptionsValidator(options, 4));
		result.addItem(new SignOptionsValidator(options, 5));
		result.addItem(new SignOptionsValidator(options, 6));
		try {
            // A PdfSaveValidator is added only for those indexes whose option type actually
            // appears in the collection. With options of a single type, exactly one save validator
            // follows the six sign validators.
            for (int type : SevenIndexesB.getIndexes())
            {
    			if (options.hasOptionsOfType(type))
    			{
    				result.addItem(new PdfSaveValidator(type, getSaveOptions()));
    			}            	
            }
		} catch (Exception e) {
			// Any checked exception from the index lookup or the type test is rethrown unchecked,
			// because this override declares no checked exceptions.
			throw new RuntimeException(e);
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 * @param options the sign options
	 * 
	 * @return the sign handler
	 */
	@Override
	protected SignHandler createSigningJob(SignatureOptionsCollection options)
	{
		// this context handles signing operation
		SigningContext signHandler = new SigningContext();
		// Signing is the only job that also receives the session id, the shared context and the
		// save options; verify and search contexts get just the document, their options and the
		// load options.
		signHandler.setProcessId(getSessionId());
		signHandler.setDocument(getDomain());
		signHandler.setContext(getContext());
		signHandler.setSignOptions(options);
		signHandler.setLoadOptions(getLoadOptions());
		signHandler.setSaveOptions(getSaveOptions());
		// init runs after every setter, so it sees the complete configuration before the loader
		// executes.
		signHandler.init();

		// PdfLoader works on the context it is given, and any failure while loading is wrapped in
		// a RuntimeException.
		try {signHandler.setResult(PdfLoader.createDefault().execute(signHandler));} catch (Exception e) {throw new RuntimeException(e);}
		// The loader's result is cast to U. If the loader ever returns another type, this line
		// throws ClassCastException.
		signHandler.setPdfDocument((U) signHandler.getResult());
		return signHandler;
	}

	/**
	 * {@inheritDoc}
	 * @param options the verify options
	 * 
	 * @return the verify handler
	 */
	@Override
	protected VerifyHandler createVerifyJob(VerifyOptionsCollection options)
	{
		// this context handles verification operation
		PdfOpenContext handler = new PdfOpenContext();
		// The same order as signing applies: set fields, then init, then load.
		handler.setDocument(getDomain());
		handler.setVerifyOptions(options);
		handler.setLoadOptions(getLoadOptions());
		handler.init();

		// A failure while loading is rethrown unchecked, just as in the signing job.
		try {handler.setResult(PdfLoader.createDefault().execute(handler));} catch (Exception e) {throw new RuntimeException(e);}
		handler.setPdfDocument((U) handler.getResult());
		return handler;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @return the array list2
	 */
	@Override
	public ArrayList2<OptionsValidator> listVerifyTargets(VerifyOptionsCollection options)
	{
		// return validators for listed domains
		ArrayList2 result = new ArrayList2();
		// Generic validators are returned for codes 1 and 6, and text verification gets its own
		// dedicated validator.
		result.addItem(new VerifyOptionsValidator(options, 1));
		result.addItem(new VerifyOptionsValidator(options, 6));
		result.addItem(new VerifyTextOptionsValidator(options));
		return result;
	}

	/**
	 * {@inheritDoc}
	 * @param options the search options
	 * 
	 * @return the search handler
	 */
	@Override
	protected SearchHandler createSearchJob(SearchOptionsCollection options)
	{
		// this context handles search operation
		PdfLoadContext signHandler = new PdfLoadContext();
		// The local variable is named signHandler, but it holds a search load context.
		signHandler.setDocument(getDomain());
		signHandler.setSearchOptions(options);
		signHandler.setLoadOptions(getLoadOptions());
		signHandler.init();

		// The PDF is loaded here, and any exception from the loader is wrapped in a
		// RuntimeException.
		try {signHandler.setResult(PdfLoader.createDefault().execute(signHandler));} catch (Exception e) {throw new RuntimeException(e);}
		signHandler.setPdfDocument((U) signHandler.getResult());
		return signHandler;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @return the array list2
	 */
	@Override
	public ArrayList2<OptionsValidator> listSearchTargets(SearchOptionsCollection options)
	{
		// define collection of search validators
		ArrayList2 result = new ArrayList2();
		// Only code 6 gets a search validator, although searchers are also registered for codes 3
		// and 4.
		result.addItem(new SearchOptionsValidator(options, 6));
		return result;
	}

	/**
	 * Gets applicable option types.
	 * 
	 * @return the option types
	 */
	static Dictionary<Type, Type[]> getOptionTypes()
	{
		// Returns the shared static table itself, so a caller that changes it changes it for every
		// instance.
		return optionTypes;
	}

	/**
	 * Sets applicable option types.
	 * 
	 * @param value
	 *            the option types
	 */
	static void setOptionTypes(Dictionary<Type, Type[]> value)
	{
		// Replacing the table here affects every instance, since the field is static.
		optionTypes = value;
	}
}
