/*
 * Adds digital signatures to a Words document, one certificate per digital option. apply first
 * adds a signature line for each option that has a DigitalSignatureAppearance and records its id
 * on the option. It then re-saves the document so signing reads the new lines. Next it signs once
 * per option, chaining streams so that each signing reads the previous one's output. Only the last
 * signing writes to the handler's output document. signDocument sets up the settings for one
 * signing and writes the signed result to the output stream.
 */
package com.belvovio.signature.words;

import com.belvovio.signature.dispatch.Compositor;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.operations.SaveContext;
import com.belvovio.signature.operations.WordsSaver;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.drawing.StreamUtils;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.internal.c.a.ms.convert.w;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.internal.fields.X;
import com.belvovio.signature.internal.fields.ab;
import com.belvovio.signature.internal.fields.dz;
import com.belvovio.signature.internal.fields.eB;
import com.belvovio.signature.internal.fields.eC;
import com.belvovio.signature.internal.fields.eD;
import com.belvovio.signature.internal.fields.ex;
import com.belvovio.signature.internal.fields.s;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.appearances.DigitalSignatureAppearance;
import com.belvovio.signature.options.digitalsignature.WordsSignDigitalOptions;
import com.belvovio.signature.options.saveoptions.WordsSaveOptions;

import java.util.Iterator;

/**
 * Holds no fields; the streams and flags of one signing run are locals of apply.
 */
public class DigitalSignatureApplier extends
		ResourceHolder<DigitalSignatureApplier> implements Compositor {

	@Override
	public void apply(SignHandler handler) throws Exception {
		// The handler is used as a SaveContext for the document, the save extension and the final
		// save.
		SaveContext ctx = c.as(handler, SaveContext.class);
		q inputPath = null;
		q outputPath = null;
		// True when inputPath was created here and so must be closed and disposed after it has
		// been read.
		boolean isInputPathClean = false;

		if (handler.getSignOptions().hasDigitalOptions()) {
			ab builder = new ab(
					ctx.getWordsDocument());
			Iterator signOptionsIterator0 = handler
					.getSignOptions().getDigitalOptions().fiM();
			try {
				while (signOptionsIterator0.hasNext()) {
					SignOptions signOptionsLoopVariable = (SignOptions) signOptionsIterator0
							.next();
					WordsSignDigitalOptions options = c.as(
							signOptionsLoopVariable,
							WordsSignDigitalOptions.class);
					if (options != null) {
						if (options.hasDigitalAppearance()) {
							DigitalSignatureAppearance appearance = c
									.as(options.getAppearance(),
											DigitalSignatureAppearance.class);
							if (appearance != null) {
								// The signature line takes its signer, title and email from the
								// appearance; comments, date and default instructions are always
								// enabled.
								eC line = builder
										.a(
												new eD())
										.ijt();
								line.setAllowComments(true);
								line.setShowDate(true);
								line.setDefaultInstructions(true);
								line.setSigner(appearance.getSigner());
								line.setSignerTitle(appearance.getTitle());
								line.setEmail(appearance.getEmail());
								// The id stored on the options is what signDocument later passes
								// as the signature line to sign.
								options.setSignatureLineId(line.getId());

								// Scans the nodes of aC(18, true) for the ex whose ijt() carries
								// the new line's id and sets its wrap and behind-text flags; the
								// first match ends the scan.
								dz[] tb = ctx.getWordsDocument()
										.aC(
												18, true)
										.hWz();
								for (dz item : tb) {
									ex current_shape = c
											.as(item, ex.class);
									{
										if (current_shape != null) {
											if (current_shape.ijt() != null) {
												if (current_shape
														.ijt()
														.getId() == options
														.getSignatureLineId()) {
													current_shape
															.setWrapType(3);
													current_shape
															.setBehindText(false);
													break;
												}
											}
										}
									}
								}
								// Progress is reported only for options that produced a signature
								// line.
								handler.notifyProgress();
							}
						}
					}
				}
			} finally {
				// Disposed only when c.is reports the iterator as U, even if adding a line throws.
				if (c.is(signOptionsIterator0,
						U.class)) {
					((U) signOptionsIterator0).dispose();
				}
			}
		}

		// Whenever visual or digital options exist, the current document is saved into a new
		// stream and rewound to its start, so signing reads the lines added above.
		if (handler.getSignOptions().hasVisualOptions()
				|| handler.getSignOptions().hasDigitalOptions()) {
			isInputPathClean = true;

			inputPath = new com.belvovio.signature.internal.c.a.ms.a.f.n();
			WordsSaver.create().saveDocument(inputPath, handler);
			StreamUtils.rewindStream(inputPath);
		} else {
			// Otherwise the original document stream is signed directly and is also set on the
			// load options; isInputPathClean stays false so this stream is not closed here.
			inputPath = handler.getDocument().getStream();
			handler.getLoadOptions().setStream(inputPath);
		}
		// Check if we have more than one source options.
		// In this case we have to sign each signature line with its own
		// certificate sequentially.
		// Otherwise we can sign the document in one operation.
		Iterator signOptionsIterator1;
		// With exactly one digital option the first signing writes straight to the output
		// document.
		boolean wasSignature = handler
				.getSignOptions().getDigitalOptions().size() == 1;
		String ext = WordsSaveOptions.getExtension(handler.getLoadOptions(),
				handler.getSaveOptions(), ctx.isReady());
		signOptionsIterator1 = handler.getSignOptions().getDigitalOptions()
				.fiM();
		try {
			while (signOptionsIterator1.hasNext()) {
				SignOptions signOptionsLoopVariable = (SignOptions) signOptionsIterator1
						.next();
				// Only the signing marked as last opens the real output stream; earlier ones write
				// to a fresh n that becomes the next input.
				if (wasSignature) {
					outputPath = handler.getOutputDocument().openOutputStream(ext);
				} else {

					outputPath = new com.belvovio.signature.internal.c.a.ms.a.f.n();
				}
				signDocument(ctx, inputPath, outputPath, c.as(
						signOptionsLoopVariable, WordsSignDigitalOptions.class),
						wasSignature);
				// remove old stream
				if (isInputPathClean) {
					// Closes and disposes the input just read, unless it is the handler's own
					// document stream on the first pass.
					inputPath.close();
					inputPath.dispose();
				}
				// From here on every input was created in this method, so it is always released
				// after use.
				isInputPathClean = true;
				if (!wasSignature) {
					// The output just written becomes the next input and is rewound so the next
					// signing reads it from the start.
					inputPath = outputPath;
					StreamUtils.rewindStream(inputPath);
				}
				// True when the option just handled sits at index size minus two, which marks the
				// next one as last; with three options the indexes 0, 1, 2 give false, true, so
				// only option 2 writes to the output document.
				wasSignature = handler.getSignOptions().getDigitalOptions()
						.indexOf(signOptionsLoopVariable) == handler
						.getSignOptions().getDigitalOptions().size() - 2;
			}
		} finally {
			if (c.is(signOptionsIterator1,
					U.class)) {
				((U) signOptionsIterator1).dispose();
			}
		}
	}

	/**
	 * Signs inPath into outPath with the option's certificate; if loadSignatureCertificate returns
	 * null, nothing is written and no exception is raised.
	 */
	static void signDocument(SaveContext context, q inPath,
			q outPath, WordsSignDigitalOptions data,
			boolean isDateSet) throws Exception {
		s signature = data.loadSignatureCertificate();
		if (signature != null) {
			// Comments are empty when the option has no signature data.
			String comments = data.getSignature() != null ? data.getSignature()
					.getComments() : ay.Empty;
			// Uses the signature's own time only when w.h accepts it against w.nVT; otherwise, and
			// when there is no signature data, it uses w.fjj().
			w signTime = data.getSignature() == null ? w
					.fjj() : (w.h(data.getSignature()
					.getSignTime(), w.nVT) ? data
					.getSignature().getSignTime() : w.fjj());

			eB settings = new eB();
			settings.setComments(comments);
			settings.setSignTime(w.y(signTime));
			// The signature line id and its image are set only for options that went through the
			// appearance step and got a line id.
			if (data.getSignatureLineId() != null) {
				settings.setSignatureLineId(data.getSignatureLineId());
				if (data.hasImage())
					settings.setSignatureLineImage(StreamUtils.readAllBytes(data
							.loadImageBytes()));
			}
			// The decryption password is passed on only when isNullOrEmpty reports false for the
			// load password.
			if (!ay.isNullOrEmpty(context.getLoadOptions().getPassword())) {
				settings.setDecryptionPassword(context.getLoadOptions()
						.getPassword());
			}
			try {
				X.a(inPath.toInputStream(),
						outPath.toOutputStream(), signature, settings);
				// Once X.a has written the signed bytes, outPath is handed to the context's
				// saveTo.
				context.saveTo(outPath);
			} catch (Exception ex) {
				// Checked failures from signing or saving reach callers as an unchecked
				// RuntimeException that keeps the original as its cause.
				throw new RuntimeException(ex);
			}
		}

	}

	@Override
	protected Class<DigitalSignatureApplier> getClazz() {
		// Gives ResourceHolder this class's own Class object.
		return DigitalSignatureApplier.class;
	}

	/**
	 * Returns the instance that the inherited getOrCreate provides for this class.
	 */
	public static DigitalSignatureApplier createInstance() {
		return DigitalSignatureApplier
				.getOrCreate(DigitalSignatureApplier.class);
	}

}
