/*
 * Sets up a signature provider for one document kind. The constructor registers signers, verifiers
 * and searchers under small integer keys, and the validator lists refer to these same keys. Each
 * create method fills a job with session, document and options, calls init, runs the job through
 * its page counter and stores the result as a RenderContext2. The signing job may also append
 * image sign options derived from digital ones. A static block fills, once per class load, a map
 * shared by all instances from each base options type to its concrete option types.
 */
package com.belvovio.signature.dispatch;

import com.belvovio.signature.processing.steps.DocumentOperation;
import com.belvovio.signature.processing.steps.SaveOperation;
import com.belvovio.signature.processing.steps.VerifyDocumentOperation;
import com.belvovio.signature.c.sign.CellsBarcodeSigner;
import com.belvovio.signature.domain.InputDocument;
import com.belvovio.signature.domain.OutputDocument;
import com.belvovio.signature.domain.drawing.SignOptionsConverter;
import com.belvovio.signature.domain.enums.SevenIndexesB;
import com.belvovio.signature.internal.biff.records.RenderContext2;
import com.belvovio.signature.internal.lib.cells.ms.system.collections.generic.ArrayList2;
import com.belvovio.signature.internal.lib.cells.ms.system.collections.generic.Dictionary2;
import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.c.a.ms.convert.Type2;
import com.belvovio.signature.internal.lib.cells.ms.lang.TypeConverter;
import com.belvovio.signature.options.SearchOptions;
import com.belvovio.signature.options.SearchOptionsCollection;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.SignatureOptionsCollection;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.options.VerifyOptionsCollection;
import com.belvovio.signature.options.barcodesearch.CellsSearchBarcodeOptions;
import com.belvovio.signature.options.barcodesignature.CellsBarcodeSignOptions;
import com.belvovio.signature.options.barcodeverification.CellsVerifyBarcodeOptions;
import com.belvovio.signature.options.digitalsearch.CellsSearchDigitalOptions;
import com.belvovio.signature.options.digitalsignature.CellsSignDigitalOptions;
import com.belvovio.signature.options.digitalverification.CellsVerifyDigitalOptions;
import com.belvovio.signature.options.imagesignature.CellsSignImageOptions;
import com.belvovio.signature.options.loadoptions.LoadOptions;
import com.belvovio.signature.options.qrcodesearch.CellsSearchQRCodeOptions;
import com.belvovio.signature.options.qrcodesignature.CellsQRCodeSignOptions;
import com.belvovio.signature.options.qrcodeverification.CellsVerifyQRCodeOptions;
import com.belvovio.signature.options.saveoptions.SaveOptions;
import com.belvovio.signature.options.stampsignature.CellsStampSignOptions;
import com.belvovio.signature.options.textsignature.CellsSignTextOptions;
import com.belvovio.signature.options.textverification.CellsVerifyTextOptions;
import com.belvovio.signature.validation.ValidatorBase;
import com.belvovio.signature.validation.saveformat.CellsSaveValidator;
import com.belvovio.signature.validation.search.SearchOptionsValidator;
import com.belvovio.signature.validation.sign.SignOptionsValidator;
import com.belvovio.signature.validation.verify.VerifyOptionsValidator;

class OptionsRegistry<T> extends SignatureProviderBase<T> {

	public OptionsRegistry(final Long id, final InputDocument domain,
			final OutputDocument context, final LoadOptions loadOptions, final SaveOptions saveOptions) {
		super(id, domain, context, loadOptions, saveOptions);
		setPolicy(new IdRegistry(
				ArrayConverter.fromArray(new Long[] { 11L, 12L, 13L, 14L, 15L, 16L, 9L })));
		// Signer keys 1 to 6 match the six SignOptionsValidator kinds built in
		// listSignatureTargets, so each kind validated for signing has a registered signer.
		setCompositors(new Dictionary2<>());
		getCompositors().addItem(Integer.valueOf(1),
				com.belvovio.signature.c.sign.TextSignDispatcher.getInstance());
		getCompositors().addItem(Integer.valueOf(2),
				com.belvovio.signature.c.sign.CellsImageSigner.instance());
		getCompositors().addItem(Integer.valueOf(3),
				CellsBarcodeSigner.instance());
		getCompositors().addItem(Integer.valueOf(4),
				com.belvovio.signature.c.sign.CellsQRCodeSigner.instance());
		getCompositors().addItem(Integer.valueOf(6),
				com.belvovio.signature.c.sign.CellsDigitalSigner.instance());
		getCompositors().addItem(Integer.valueOf(5),
				com.belvovio.signature.c.sign.StampSigner.getInstance());
		// Verifiers exist only for keys 1, 3, 4 and 6; keys 2 and 5 have signers but no verifier.
		setVerifiers(new Dictionary2<>());
		getVerifiers().addItem(Integer.valueOf(1),
				com.belvovio.signature.verification.TextVerifier.getInstance());
		getVerifiers()
				.addItem(
						Integer.valueOf(3),
						com.belvovio.signature.verification.BarcodeVerifier
								.getInstance());
		getVerifiers().addItem(Integer.valueOf(4),
				com.belvovio.signature.verification.QRCodeVerifier
						.getInstance());
		getVerifiers()
				.addItem(
						Integer.valueOf(6),
						com.belvovio.signature.verification.DigitalVerifier
								.getInstance());
		// Searchers exist only for keys 3, 4 and 6.
		setSearchers(new Dictionary2<>());
		getSearchers().addItem(Integer.valueOf(6),
				com.belvovio.signature.c.search.CellsDigitalSignatureSearch
						.instance());
		getSearchers().addItem(Integer.valueOf(3),
				com.belvovio.signature.c.search.CellsBarcodeSearch.instance());
		getSearchers().addItem(Integer.valueOf(4),
				com.belvovio.signature.c.search.CellsQRCodeSearch.instance());
	}

	@Override
	public ArrayList2<ValidatorBase> listSignatureTargets(final SignatureOptionsCollection options) {
		// The six option validators always come first, followed by any save validators.
		ArrayList2<ValidatorBase> validators = new ArrayList2();
		validators.addItem(new SignOptionsValidator<>(options, 1));
		validators.addItem(new SignOptionsValidator<>(options, 2));
		validators.addItem(new SignOptionsValidator<>(options, 3));
		validators.addItem(new SignOptionsValidator<>(options, 4));
		validators.addItem(new SignOptionsValidator<>(options, 5));
		validators.addItem(new SignOptionsValidator<>(options, 6));
		// Checked exceptions from the option lookup are rethrown unchecked, so callers need no
		// throws clause.
		try {
			for (int operationType : SevenIndexesB.getIndexes()) {
				if (options.hasOptionsOfType(operationType)) {
					// One save validator per index present in the options; if options hold types
					// for only one index, the list has 6 + 1 = 7 validators.
					validators.addItem(new CellsSaveValidator(operationType,
							getSaveOptions()));
				}
			}
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
		return validators;
	}

	@Override
	protected SignHandler createSigningJob(final SignatureOptionsCollection options) {
		// Unlike the verify and search jobs, the signing job also gets the output context and the
		// save options.
		SaveOperation job = new SaveOperation();
		job.setProcessId(getSessionId());
		job.setDocument(getDomain());
		job.setContext(getContext());
		job.setSignOptions(options.copyIfDigitalImage());
		job.setLoadOptions(this.getLoadOptions());
		job.setSaveOptions(getSaveOptions());
		// init runs after every setter and before getPageCounter, the same order each job factory
		// here keeps.
		job.init();
		try {
			job.setResult(job.getPageCounter().process(job));
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
		// The cast throws ClassCastException if the page counter returns anything other than a
		// RenderContext2.
		job.setRenderContext((RenderContext2) job.getResult());
		if (job.getSignOptions().hasDigitalImage()) {
			// digital signatures carrying an image also get a separate image signature
			for (int i = 0; i < job.getSignOptions().getDigitalOptions().size(); i++) {
				// The null check below skips entries for which this conversion gives null.
				CellsSignDigitalOptions digitalOptions = TypeConverter.as(
						job.getSignOptions().getDigitalOptions().get_Item(i),
						CellsSignDigitalOptions.class);
				// Only options with an image not yet marked handled are converted; for two digital
				// options where one has an unhandled image, one image option is appended.
				if ((digitalOptions != null) && (digitalOptions.hasImage())
						&& (!digitalOptions.isImageHandled())) {
					CellsSignImageOptions imageOptions = (CellsSignImageOptions) SignOptionsConverter
							.toImageOptions(digitalOptions);
					// The loop bound reads getDigitalOptions().size() again on each pass.
					job.getSignOptions().add(imageOptions);
				}
			}
		}
		return job;
	}

	@Override
	protected VerifyHandler createVerifyJob(
			final VerifyOptionsCollection options) {
		// The verify job gets neither an output context nor save options.
		VerifyDocumentOperation job = new VerifyDocumentOperation();
		job.setProcessId(getSessionId());
		job.setDocument(getDomain());
		job.setVerifyOptions(options);
		job.setLoadOptions(this.getLoadOptions());
		job.init();
		try {
			job.setResult(job.getPageCounter().process(job));
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
		job.setRenderContext((RenderContext2) job.getResult());
		return job;
	}

	@Override
	public ArrayList2<ValidatorBase> listVerifyTargets(final VerifyOptionsCollection options) {
		ArrayList2<ValidatorBase> validators = new ArrayList2();
		// Only key 6 is validated for verification, though verifiers are registered for four keys.
		validators
				.addItem(new VerifyOptionsValidator<>(options, 6));
		return validators;
	}

	@Override
	protected SearchHandler createSearchJob(final SearchOptionsCollection options) {
		// The search job is built in the same steps as the verify job, with search options in
		// place of verify options.
		DocumentOperation job = new DocumentOperation();
		job.setProcessId(getSessionId());
		job.setDocument(getDomain());
		job.setSearchOptions(options);
		job.setLoadOptions(this.getLoadOptions());
		job.init();
		try {
			job.setResult(job.getPageCounter().process(job));
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
		job.setRenderContext((RenderContext2) job.getResult());
		return job;
	}

	@Override
	public ArrayList2<ValidatorBase> listSearchTargets(final SearchOptionsCollection options) {
		ArrayList2<ValidatorBase> validators = new ArrayList2();
		// Only key 6 is validated for search, though searchers exist for keys 3, 4 and 6.
		validators
				.addItem(new SearchOptionsValidator<>(options, 6));
		return validators;
	}

	static {
		// The static block runs once at class load; optionsMap has no initializer, so it is still
		// null here and the guard lets the map be filled.
		if (getOptionsMap() == null) {
			setOptionsMap(new Dictionary2<>());
			// Six concrete sign option types are listed under SignOptions.
			Type2[] signOptionsTypes = {
					TypeConverter.typeOf(CellsSignTextOptions.class),
					TypeConverter.typeOf(CellsSignImageOptions.class),
					TypeConverter.typeOf(CellsSignDigitalOptions.class),
					TypeConverter.typeOf(CellsBarcodeSignOptions.class),
					TypeConverter.typeOf(CellsQRCodeSignOptions.class),
					TypeConverter.typeOf(CellsStampSignOptions.class) };
			getOptionsMap()
					.addItem(TypeConverter.typeOf(SignOptions.class),
							signOptionsTypes);
			// Four concrete verify option types are listed under VerifyOptions.
			Type2[] verifyOptionsTypes = {
					TypeConverter.typeOf(CellsVerifyTextOptions.class),
					TypeConverter.typeOf(CellsVerifyDigitalOptions.class),
					TypeConverter.typeOf(CellsVerifyBarcodeOptions.class),
					TypeConverter.typeOf(CellsVerifyQRCodeOptions.class) };
			getOptionsMap().addItem(TypeConverter.typeOf(VerifyOptions.class),
					verifyOptionsTypes);
			// Three concrete search option types are listed under SearchOptions.
			Type2[] searchOptionsTypes = {
					TypeConverter.typeOf(CellsSearchDigitalOptions.class),
					TypeConverter.typeOf(CellsSearchBarcodeOptions.class),
					TypeConverter.typeOf(CellsSearchQRCodeOptions.class) };
			getOptionsMap().addItem(TypeConverter.typeOf(SearchOptions.class),
					searchOptionsTypes);
		}
	}

	/**
	 * Static, so every provider instance reads the same map.
	 */
	static Dictionary2<Type2, Type2[]> getOptionsMap() {
		return optionsMap;
	}

	static void setOptionsMap(Dictionary2<Type2, Type2[]> optionsMap) {
		OptionsRegistry.optionsMap = optionsMap;
	}

	private static Dictionary2<Type2, Type2[]> optionsMap;
}
