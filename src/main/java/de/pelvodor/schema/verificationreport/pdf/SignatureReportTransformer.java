/*
 * Builds the PDF section for one detailed signature report: it sets a subtitle, then adds an icon
 * row and a result box for the format, mathematical, certificate and trusted-time checks, a
 * summary form, error messages and the certificate path pages, and finally invalidates the
 * subtitle. The subtitle State must be advanced by next before globalResult reads latest, and it
 * is invalidated last. Trusted-time visuals come from suppliers wrapped in LazyComponent, so the
 * shared TrustedTimeMarker is read only when those suppliers run, not while transform builds the
 * list.
 */
package de.pelvodor.schema.verificationreport.pdf;

import de.pelvodor.commons.pdf.PartialPdfTransformer;
import de.pelvodor.commons.pdf.PelvodorColor;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.State;
import de.pelvodor.commons.pdf.component.boxes.ResultBox;
import de.pelvodor.commons.pdf.component.composites.ParallelComposite;
import de.pelvodor.commons.pdf.component.decorators.LazyComponent;
import de.pelvodor.commons.pdf.component.decorators.OutlineComponent;
import de.pelvodor.commons.pdf.component.decorators.OutlineLevel;
import de.pelvodor.commons.pdf.component.form.Form;
import de.pelvodor.commons.pdf.component.form.FormEntry;
import de.pelvodor.commons.pdf.component.form.FormStyle;
import de.pelvodor.commons.pdf.component.image.Icon;
import de.pelvodor.commons.pdf.component.image.LabeledIcon;
import de.pelvodor.commons.pdf.component.text.Headline;
import de.pelvodor.commons.pdf.component.text.Text;
import de.pelvodor.commons.pdf.entity.PdfAttachment;
import de.pelvodor.pronext.schema.verification.pdf.messages.PdfMessages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import oasis.names.tc.dss._1_0.core.schema.Result;
import oasis.names.tc.dss._1_0.core.schema.VerificationTimeInfoType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CertificatePathValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.DetailedSignatureReportType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.SignatureValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.SignedObjectIdentifierType;

public class SignatureReportTransformer implements PartialPdfTransformer<DetailedSignatureReportType> {

	/**
	 * Shared heading state: transform sets the report-type subtitle first and adds its
	 * invalidation as the final component.
	 */
	private final State<String> subTitle;
	/**
	 * Result of the whole verification report rather than of this signature; here it is used only
	 * for the error messages.
	 */
	private final Result globalReportResult;
	private final SignedObjectIdentifierType signedObjectIdentifier;
	private final VerificationTimeInfoType timeInfo;
	private final String softwareName;
	/**
	 * Only read by this class; its state and type choose the trusted-time icon, color and message.
	 */
	private final TrustedTimeMarker trustedTimeMarker;
	private final OutlineLevel level;
	private final Consumer<PdfAttachment> attachmentHandler;

	public SignatureReportTransformer(State<String> subTitle, Result globalReportResult,
			SignedObjectIdentifierType signedObjectIdentifier, VerificationTimeInfoType timeInfo, String softwareName,
			TrustedTimeMarker trustedTimeMarker, OutlineLevel level, Consumer<PdfAttachment> attachmentHandler) {
		this.subTitle = subTitle;
		this.globalReportResult = globalReportResult;
		this.signedObjectIdentifier = signedObjectIdentifier;
		this.timeInfo = timeInfo;
		this.softwareName = softwareName;
		this.trustedTimeMarker = trustedTimeMarker;
		this.level = level;
		this.attachmentHandler = attachmentHandler;
	}

	@Override
	public List<PdfComponent<?>> transform(DetailedSignatureReportType signatureReport) {
		// May be null; the summary helpers receive it as is, and the path section below is skipped
		// when it is null.
		CertificatePathValidityType certificatePathValidity = signatureReport.getCertificatePathValidity();
		List<PdfComponent<?>> pdfComponents = new ArrayList<>();
		pdfComponents.add(subTitle.next(PdfMessages.REPORT_TYPE_SIGNATURE.render()));

		pdfComponents.add(CustomTransformer.SPACE_LINE_20);
		pdfComponents.addAll(globalResult(signatureReport));

		pdfComponents.add(CustomTransformer.SPACE_LINE_30);
		// Form rows appear in the order of these addAll calls, and each helper's returned entries
		// are appended as a whole.
		List<FormEntry> summary = new ArrayList<>();
		summary.addAll(
				CustomTransformer.validationTime(timeInfo, PdfMessages.SIGNATURE_VALIDATION_TIME));
		summary.addAll(CustomTransformer.signatureCreationTime(signatureReport.getProperties()));
		summary.addAll(CustomTransformer.refTime(signedObjectIdentifier));
		summary.addAll(CustomTransformer.signatureAlgorithm(signatureReport.getSignatureOK()));
		summary.addAll(CustomTransformer.digestAlgorithm(signedObjectIdentifier));
		summary.addAll(CustomTransformer.signatureValue(signedObjectIdentifier));
		summary.addAll(CustomTransformer.fileName(signedObjectIdentifier));
		summary.addAll(CustomTransformer.detachedFileName(signedObjectIdentifier));
		summary.addAll(CustomTransformer.validationStrategy(certificatePathValidity));
		summary.addAll(CustomTransformer.trustedType(certificatePathValidity,
				PdfMessages.SIGNATURE_TYPE));
		summary.addAll(CustomTransformer.trustAnchor(certificatePathValidity));
		summary.addAll(CustomTransformer.validationSoftware(softwareName));
		// The summary form sits one outline level below the report's own entry, which globalResult
		// creates at level.
		pdfComponents.add(
				new OutlineComponent(this.level.next(), PdfMessages.SUMMARY.render(),
						new Form(Headline.h1(PdfMessages.SUMMARY.render()),
								summary, FormStyle.DEFAULT.withEmphasize(FormStyle.Emphasize.VALUE))));

		pdfComponents.addAll(CustomTransformer.errorMessages(globalReportResult));

		// Certificate pages share the summary's outline level; Optional skips them when there is
		// no path validity, which PathValidityTransformer would otherwise dereference.
		PathValidityTransformer transformer = new PathValidityTransformer(this.level.next(), this.attachmentHandler);
		Optional.ofNullable(certificatePathValidity)
				.map(transformer::transform)
				.ifPresent(pdfComponents::addAll);

		// Added last, so the subtitle set at the start is invalidated after all of this report's
		// components.
		pdfComponents.add(subTitle.invalidate());
		return pdfComponents;
	}

	/**
	 * Each fillResults call gets an Optional that is empty when the report or any getter along its
	 * chain yields null, plus the positive, negative and indeterminate messages and the label for
	 * that check. All three calls share the colors, messages and icons lists.
	 */
	private List<PdfComponent<?>> globalResult(DetailedSignatureReportType signatureReport) {
		List<PelvodorColor> colors = new ArrayList<>();
		List<PdfMessages> messages = new ArrayList<>();
		List<LabeledIcon> icons = new ArrayList<>();
		CustomTransformer.fillResults(colors, messages, icons, Optional.ofNullable(signatureReport)
				.map(DetailedSignatureReportType::getFormatOK),
				PdfMessages.MESSAGES_SIGNATURE_FORMAT_OK,
				PdfMessages.MESSAGES_SIGNATURE_FORMAT_NEGATIVE,
				PdfMessages.MESSAGES_SIGNATURE_FORMAT_INDETERMINED, PdfMessages.FORMAT);
		CustomTransformer.fillResults(colors, messages, icons, Optional.ofNullable(signatureReport)
				.map(DetailedSignatureReportType::getSignatureOK)
				.map(SignatureValidityType::getSigMathOK),
				PdfMessages.MESSAGES_SIGNATURE_MATH_POSITIVE,
				PdfMessages.MESSAGES_SIGNATURE_MATH_NEGATIVE,
				PdfMessages.MESSAGES_SIGNATURE_MATH_INDETERMINED, PdfMessages.VALIDATION_MATHEMATICAL);
		CustomTransformer.fillResults(colors, messages, icons, Optional.ofNullable(signatureReport)
				.map(DetailedSignatureReportType::getCertificatePathValidity)
				.map(CertificatePathValidityType::getPathValiditySummary),
				PdfMessages.MESSAGES_CERTIFICATE_VALIDATION_POSITIVE,
				PdfMessages.MESSAGES_CERTIFICATE_VALIDATION_NEGATIVE,
				PdfMessages.MESSAGES_CERTIFICATE_VALIDATION_INDETERMINED, PdfMessages.CERTIFICATE_VALIDITY);

		// The trusted-time icon comes after the three check icons, and trustedTimeIcon supplies
		// its image through the LazyComponent.
		icons.add(
				new LabeledIcon(
						new Text(PdfMessages.TST_VALIDATION_TIME.render()).withTextAlign(Text.Align.CENTER),
						new LazyComponent(this::trustedTimeIcon)));

		// The outline entry takes its title from the subtitle set in transform, so transform must
		// call next before this method.
		return Arrays.asList(
				new OutlineComponent<>(this.level, this.subTitle.latest(),
						new ParallelComposite(icons)),
				CustomTransformer.SPACE_LINE_10,
				new LazyComponent<>(() -> {
					colors.add(trustedTimeColor());
					messages.add(trustedTimeMessage());
					String message = messages.stream()
							.map(PdfMessages::render)
							.collect(Collectors.joining(" "));

					return ResultBox.fromResults(PdfMessages.RESULT_SUMMARY.render(), new Text(message), colors);
				}));

	}

	/**
	 * INACTIVE and INVALID share the crossed icon and differ only by color; any state outside
	 * these four cases throws.
	 */
	private Icon trustedTimeIcon() {
		switch (this.trustedTimeMarker.getState()) {
			case INACTIVE:
				return Icon.TIMES_CIRCLE_INVERTED.withColor(PelvodorColor.INACTIVE.getColor());
			case VALID:
				return Icon.CHECK_CIRCLE_INVERTED.withColor(PelvodorColor.SUCCESS.getColor());
			case INVALID:
				return Icon.TIMES_CIRCLE_INVERTED.withColor(PelvodorColor.ERROR.getColor());
			case INDETERMINED:
				return Icon.EXCLAMATION_CIRCLE_INVERTED.withColor(PelvodorColor.ATTENTION.getColor());
			default:
				throw new UnsupportedOperationException();
		}
	}

	/**
	 * Same state-to-color mapping as trustedTimeIcon, so the result box color agrees with the
	 * icon.
	 */
	private PelvodorColor trustedTimeColor() {
		switch (this.trustedTimeMarker.getState()) {
			case INACTIVE:
				return PelvodorColor.INACTIVE;
			case VALID:
				return PelvodorColor.SUCCESS;
			case INVALID:
				return PelvodorColor.ERROR;
			case INDETERMINED:
				return PelvodorColor.ATTENTION;
			default:
				throw new UnsupportedOperationException();
		}
	}

	/**
	 * Only an evidence record or a timestamp in state VALID, INVALID or INDETERMINED gets its own
	 * message. Every other combination falls through to not-available, for example a TIMESTAMP
	 * marker in state INACTIVE.
	 */
	private PdfMessages trustedTimeMessage() {
		if (this.trustedTimeMarker.getType() == TrustedTimeMarker.Type.EVIDENCE_RECORD) {
			switch (this.trustedTimeMarker.getState()) {
				case VALID:
					return PdfMessages.MESSAGES_EVIDENCERECORD_OK;
				case INVALID:
					return PdfMessages.MESSAGES_EVIDENCERECORD_NEGATIVE;
				case INDETERMINED:
					return PdfMessages.MESSAGES_EVIDENCERECORD_INDETERMINED;
			}
		} else if (this.trustedTimeMarker.getType() == TrustedTimeMarker.Type.TIMESTAMP) {
			switch (this.trustedTimeMarker.getState()) {
				case VALID:
					return PdfMessages.MESSAGES_TIMESTAMP_OK;
				case INVALID:
					return PdfMessages.MESSAGES_TIMESTAMP_NEGATIVE;
				case INDETERMINED:
					return PdfMessages.MESSAGES_TIMESTAMP_INDETERMINED;
			}
		}
		return PdfMessages.MESSAGES_TRUSTEDTIME_NOT_AVAILABLE;
	}
}
