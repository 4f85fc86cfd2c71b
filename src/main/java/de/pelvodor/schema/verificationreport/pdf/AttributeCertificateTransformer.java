/*
 * Builds the PDF components for one attribute certificate entry of a verification report.
 * transform emits, in order, a subtitle, a result block and a summary form of CustomTransformer
 * rows. It then adds the overall report's error messages, the certificate path details from
 * PathValidityTransformer when a path validity exists, and finally closes the subtitle.
 * globalResult merges the signature's mathematical check and the path validity summary into one
 * icon row, one message text and one color list.
 */
package de.pelvodor.schema.verificationreport.pdf;

import de.pelvodor.commons.pdf.PartialPdfTransformer;
import de.pelvodor.commons.pdf.PelvodorColor;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.State;
import de.pelvodor.commons.pdf.component.boxes.ResultBox;
import de.pelvodor.commons.pdf.component.composites.ParallelComposite;
import de.pelvodor.commons.pdf.component.decorators.OutlineComponent;
import de.pelvodor.commons.pdf.component.decorators.OutlineLevel;
import de.pelvodor.commons.pdf.component.form.Form;
import de.pelvodor.commons.pdf.component.form.FormEntry;
import de.pelvodor.commons.pdf.component.form.FormStyle;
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
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.AttributeCertificateValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CertificatePathValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.SignatureValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.SignedObjectIdentifierType;

public class AttributeCertificateTransformer implements PartialPdfTransformer<AttributeCertificateValidityType> {

	/**
	 * Shared subtitle state: transform calls next on it first, globalResult reads latest from it,
	 * and transform ends with invalidate, so this order must be kept when adding sections.
	 */
	private final State<String>					subTitle;
	/**
	 * Result of the whole report, not of this entry; only its error messages are rendered, after
	 * the summary.
	 */
	private final Result						globalReportResult;
	private final SignedObjectIdentifierType	signedObjectIdentifier;
	private final VerificationTimeInfoType		timeInfo;
	private final String						softwareName;
	/**
	 * Outline level of this entry's result block; the summary form and the path details sit one
	 * level deeper via level.next().
	 */
	private final OutlineLevel					level;
	private final Consumer<PdfAttachment>		attachmentHandler;

	public AttributeCertificateTransformer(final State<String> subTitle,
			final Result globalReportResult,
			final SignedObjectIdentifierType signedObjectIdentifier,
			final VerificationTimeInfoType timeInfo,
			final String softwareName,
			final OutlineLevel level,
			final Consumer<PdfAttachment> attachmentHandler) {

		this.subTitle = subTitle;
		this.globalReportResult = globalReportResult;
		this.signedObjectIdentifier = signedObjectIdentifier;
		this.timeInfo = timeInfo;
		this.softwareName = softwareName;
		this.level = level;
		this.attachmentHandler = attachmentHandler;

	}

	@Override
	public List<PdfComponent<?>> transform(final AttributeCertificateValidityType attributeCertificateReport) {
		final List<PdfComponent<?>> pdfComponents = new ArrayList<>();

		pdfComponents.add(subTitle.next(PdfMessages.REPORT_TYPE_CERTIFICATE_ATTRIBUTE.render()));
		pdfComponents.add(CustomTransformer.SPACE_LINE_20);

		pdfComponents.addAll(globalResult(attributeCertificateReport));
		pdfComponents.add(CustomTransformer.SPACE_LINE_30);

		// The report is dereferenced directly here, so transform needs a non-null report even
		// though globalResult copes with null; the path validity itself may be null.
		final CertificatePathValidityType certificatePathValidity = attributeCertificateReport.getCertificatePathValidity();

		final List<FormEntry> summary = new ArrayList<>();
		summary.addAll(CustomTransformer.validationTime(timeInfo, PdfMessages.CERTIFICATE_VALIDATION_TIME));
		summary.addAll(CustomTransformer.refTime(signedObjectIdentifier));
		summary.addAll(CustomTransformer.signatureAlgorithm(attributeCertificateReport.getSignatureOK()));
		summary.addAll(CustomTransformer.validationStrategy(certificatePathValidity));
		summary.addAll(CustomTransformer.trustedType(certificatePathValidity, PdfMessages.CERTIFICATE_TYPE));
		summary.addAll(CustomTransformer.trustAnchor(certificatePathValidity));
		summary.addAll(CustomTransformer.validationSoftware(softwareName));

		pdfComponents.add(new Form(Headline.h1(PdfMessages.SUMMARY.render()), summary, FormStyle.DEFAULT.withEmphasize(FormStyle.Emphasize.VALUE))
				.inOutline(level.next()));

		pdfComponents.addAll(CustomTransformer.errorMessages(globalReportResult));

		// Path details are added only when a path validity exists; otherwise the section ends
		// right after the error messages.
		Optional.ofNullable(certificatePathValidity) //
				.map(new PathValidityTransformer(level.next(), attachmentHandler)::transform) //
				.ifPresent(pdfComponents::addAll);

		// Added last, after every component that read subTitle.latest().
		pdfComponents.add(subTitle.invalidate());

		return pdfComponents;
	}

	private List<PdfComponent<?>> globalResult(final AttributeCertificateValidityType attributeCertificateReport) {

		// The three lists are filled in parallel by two fillResults calls, first for the
		// mathematical signature check, then for the path validity summary; a missing report or
		// part reaches fillResults as an empty Optional.
		final List<PelvodorColor> colors = new ArrayList<>();
		final List<PdfMessages> messages = new ArrayList<>();
		final List<LabeledIcon> icons = new ArrayList<>();

		CustomTransformer.fillResults(colors, messages, icons,
				Optional.ofNullable(attributeCertificateReport).map(AttributeCertificateValidityType::getSignatureOK).map(SignatureValidityType::getSigMathOK),
				PdfMessages.MESSAGES_SIGNATURE_MATH_POSITIVE,
				PdfMessages.MESSAGES_SIGNATURE_MATH_NEGATIVE,
				PdfMessages.MESSAGES_SIGNATURE_MATH_INDETERMINED, PdfMessages.VALIDATION_MATHEMATICAL);
		CustomTransformer.fillResults(colors, messages, icons,
				Optional.ofNullable(attributeCertificateReport).map(AttributeCertificateValidityType::getCertificatePathValidity).map(CertificatePathValidityType::getPathValiditySummary),
				PdfMessages.MESSAGES_CERTIFICATE_VALIDATION_POSITIVE,
				PdfMessages.MESSAGES_CERTIFICATE_VALIDATION_NEGATIVE,
				PdfMessages.MESSAGES_CERTIFICATE_VALIDATION_INDETERMINED, PdfMessages.CERTIFICATE_VALIDITY);

		// Messages of both checks are joined with single spaces into one text, mathematical check
		// first.
		final String message = messages.stream() //
				.map(PdfMessages::render)
				.collect(Collectors.joining(" "));

		// The icons form the outline entry titled with the current subtitle at this entry's level,
		// while the result box gets the joined text and every collected color.
		return Arrays.asList(new OutlineComponent<>(level, subTitle.latest(), new ParallelComposite(icons)),
				ResultBox.fromResults(PdfMessages.RESULT_SUMMARY.render(), new Text(message), colors));
	}
}
