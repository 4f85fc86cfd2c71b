/*
 * Builds the PDF components for a certificate path validity report. transform emits a subtitle and
 * a result box wrapped as an outline entry. It then adds a summary form of validation time,
 * reference time, strategy, trusted type, trust anchor and software, followed by the overall
 * report's error messages and the path details from PathValidityTransformer, and finally
 * invalidates the subtitle. The result box reflects only the major result of the path validity
 * summary, which globalResult maps to a color and a message.
 */
package de.pelvodor.schema.verificationreport.pdf;

import de.pelvodor.commons.pdf.PartialPdfTransformer;
import de.pelvodor.commons.pdf.PelvodorColor;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.State;
import de.pelvodor.commons.pdf.component.boxes.ResultBox;
import de.pelvodor.commons.pdf.component.decorators.OutlineComponent;
import de.pelvodor.commons.pdf.component.decorators.OutlineLevel;
import de.pelvodor.commons.pdf.component.form.Form;
import de.pelvodor.commons.pdf.component.form.FormEntry;
import de.pelvodor.commons.pdf.component.form.FormStyle;
import de.pelvodor.commons.pdf.component.text.Headline;
import de.pelvodor.commons.pdf.component.text.Text;
import de.pelvodor.commons.pdf.entity.PdfAttachment;
import de.pelvodor.pronext.schema.verification.pdf.messages.PdfMessages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import oasis.names.tc.dss._1_0.core.schema.Result;
import oasis.names.tc.dss._1_0.core.schema.VerificationTimeInfoType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CertificatePathValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.SignedObjectIdentifierType;

public class CertificateReportTransformer implements PartialPdfTransformer<CertificatePathValidityType> {

	/**
	 * Shared subtitle state: next is called first, latest is read for the outline entry, and
	 * invalidate comes last.
	 */
	private final State<String>					subTitle;
	private final Result						globalReportResult;
	private final SignedObjectIdentifierType	signedObjectIdentifier;
	private final VerificationTimeInfoType		timeInfo;
	private final String						softwareName;
	private final OutlineLevel					level;
	private final Consumer<PdfAttachment>		attachmentHandler;

	public CertificateReportTransformer(final State<String> subTitle,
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
	public List<PdfComponent<?>> transform(final CertificatePathValidityType report) {
		final List<PdfComponent<?>> pdfComponents = new ArrayList<>();

		pdfComponents.add(subTitle.next(PdfMessages.REPORT_TYPE_CERTIFICATE.render()));
		pdfComponents.add(CustomTransformer.SPACE_LINE_20);
		// The outline entry uses subTitle.latest(), so it must follow the next call above.
		pdfComponents.add(new OutlineComponent<>(level, subTitle.latest(), globalResult(report)));

		pdfComponents.add(CustomTransformer.SPACE_LINE_30);

		final List<FormEntry> summary = new ArrayList<>();
		summary.addAll(CustomTransformer.validationTime(timeInfo, PdfMessages.CERTIFICATE_VALIDATION_TIME));
		summary.addAll(CustomTransformer.refTime(signedObjectIdentifier));
		summary.addAll(CustomTransformer.validationStrategy(report));
		summary.addAll(CustomTransformer.trustedType(report, PdfMessages.CERTIFICATE_TYPE));
		summary.addAll(CustomTransformer.trustAnchor(report));
		summary.addAll(CustomTransformer.validationSoftware(softwareName));

		final String title = PdfMessages.SUMMARY.render();
		pdfComponents.add(new Form(Headline.h1(title), summary, FormStyle.DEFAULT.withEmphasize(FormStyle.Emphasize.VALUE)).inOutline(level.next()));

		pdfComponents.addAll(CustomTransformer.errorMessages(globalReportResult));

		pdfComponents.addAll(new PathValidityTransformer(level.next(), attachmentHandler).transform(report));

		pdfComponents.add(subTitle.invalidate());

		return pdfComponents;
	}

	/**
	 * Maps the summary's major result to one color and one message: indetermined to ATTENTION,
	 * invalid to ERROR, valid to SUCCESS. Any other value throws PdfTransformationException. A
	 * null summary or a null major result fails with a NullPointerException, since a switch on a
	 * null String throws.
	 */
	private static PdfComponent<?> globalResult(final CertificatePathValidityType certPathValidity) {
		final PelvodorColor result;
		final String message;

		switch (certPathValidity.getPathValiditySummary().getResultMajor()) {
		// The case labels must be compile-time String constants in CustomTransformer for this
		// switch to compile.
		case CustomTransformer.DSS_INDETERMINED:
			result = PelvodorColor.ATTENTION;
			message = PdfMessages.MESSAGES_CERTIFICATE_VALIDATION_INDETERMINED.render();
			break;
		case CustomTransformer.DSS_INVALID:
			result = PelvodorColor.ERROR;
			message = PdfMessages.MESSAGES_CERTIFICATE_VALIDATION_NEGATIVE.render();
			break;
		case CustomTransformer.DSS_VALID:
			result = PelvodorColor.SUCCESS;
			message = PdfMessages.MESSAGES_CERTIFICATE_VALIDATION_POSITIVE.render();
			break;
		default:
			throw new PdfTransformationException("Invalid result major: " + certPathValidity.getPathValiditySummary().getResultMajor());
		}

		// The color list holds exactly one entry, the one chosen by the switch.
		return ResultBox.fromResults(PdfMessages.RESULT_SUMMARY.render(), new Text(message), Collections.singletonList(result));
	}

}
