/*
 * Builds the PDF section for one timestamp validity report, in the same order as the signature
 * report: subtitle, icon row and result box for the format, mathematical and certificate checks,
 * summary form, error messages, certificate path pages and subtitle invalidation. Unlike the
 * signature report, it computes its result eagerly and writes the combined outcome into the
 * TrustedTimeMarker. A SignatureReportTransformer holding that marker then reads this outcome in
 * its lazy trusted-time parts. The summary also lists the policy, time, serial number and
 * authority from the timestamp's token info when present.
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
import de.pelvodor.schema.verificationreport.TimeParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import oasis.names.tc.dss._1_0.core.schema.Result;
import oasis.names.tc.dss._1_0.core.schema.VerificationTimeInfoType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CertificatePathValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.SignatureValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.TimeStampValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.TstContentType;
import oasis.names.tc.saml._1_0.assertion.NameIdentifierType;

import org.apache.commons.lang3.StringUtils;

public class TimestampReportTransformer implements PartialPdfTransformer<TimeStampValidityType> {
	private final State<String> subTitle;
	private final Result globalReportResult;
	private final VerificationTimeInfoType timeInfo;
	private final String softwareName;
	/**
	 * Written by globalResult through updateState; this class draws no trusted-time icon or
	 * message.
	 */
	private final TrustedTimeMarker trustedTimeMarker;
	private final OutlineLevel level;
	private final Consumer<PdfAttachment> attachmentHandler;

	public TimestampReportTransformer(State<String> subTitle, Result globalReportResult,
			VerificationTimeInfoType timeInfo, String softwareName,
			TrustedTimeMarker trustedTimeMarker, OutlineLevel level, Consumer<PdfAttachment> attachmentHandler) {
		this.subTitle = subTitle;
		this.globalReportResult = globalReportResult;
		this.timeInfo = timeInfo;
		this.softwareName = softwareName;
		this.trustedTimeMarker = trustedTimeMarker;
		this.level = level;
		this.attachmentHandler = attachmentHandler;
	}

	@Override
	public List<PdfComponent<?>> transform(TimeStampValidityType timestampReport) {
		List<PdfComponent<?>> pdfComponents = new ArrayList<>();
		pdfComponents.add(subTitle.next(PdfMessages.REPORT_TYPE_TIMESTAMP.render()));
		// May be null; the path section below is then skipped.
		CertificatePathValidityType certificatePathValidity = timestampReport.getCertificatePathValidity();

		pdfComponents.add(CustomTransformer.SPACE_LINE_20);
		// globalResult runs here, after subTitle.next, and updates the trusted-time marker while
		// it builds the result box.
		pdfComponents.addAll(globalResult(timestampReport));
		pdfComponents.add(CustomTransformer.SPACE_LINE_30);

		List<FormEntry> summary = new ArrayList<>();
		summary.addAll(
				CustomTransformer.validationTime(this.timeInfo, PdfMessages.SIGNATURE_VALIDATION_TIME));
		summary.addAll(CustomTransformer.signatureAlgorithm(timestampReport.getSignatureOK()));
		// The digest row comes from the timestamp's message hash algorithm, not from a signed
		// object identifier.
		summary.addAll(CustomTransformer.digestAlgorithm(timestampReport.getMessageHashAlgorithm()));
		// Token info rows go after the algorithms and before the validation strategy.
		summary.addAll(fromTstContent(timestampReport.getTimeStampContent()));
		summary.addAll(CustomTransformer.validationStrategy(certificatePathValidity));
		summary.addAll(CustomTransformer.trustedType(certificatePathValidity,
				PdfMessages.SIGNATURE_TYPE));
		summary.addAll(CustomTransformer.trustAnchor(certificatePathValidity));
		summary.addAll(CustomTransformer.validationSoftware(this.softwareName));
		// inOutline is given level.next, the same level the certificate pages below use.
		pdfComponents.add(
				new Form(Headline.h1(PdfMessages.SUMMARY.render()),
						summary, FormStyle.DEFAULT.withEmphasize(FormStyle.Emphasize.VALUE))
								.inOutline(this.level.next()));

		pdfComponents.addAll(CustomTransformer.errorMessages(this.globalReportResult));

		// Optional skips the certificate pages when there is no path validity, which
		// PathValidityTransformer would otherwise dereference.
		PathValidityTransformer transformer = new PathValidityTransformer(this.level.next(), this.attachmentHandler);
		Optional.ofNullable(certificatePathValidity)
				.map(transformer::transform)
				.ifPresent(pdfComponents::addAll);

		pdfComponents.add(this.subTitle.invalidate());
		return pdfComponents;
	}

	/**
	 * Runs the same three checks as the signature report, with timestamp-specific messages; no
	 * trusted-time icon is added here.
	 */
	private List<PdfComponent<?>> globalResult(TimeStampValidityType timestampReport) {
		List<PelvodorColor> colors = new ArrayList<>();
		List<PdfMessages> messages = new ArrayList<>();
		List<LabeledIcon> icons = new ArrayList<>();
		CustomTransformer.fillResults(colors, messages, icons, Optional.ofNullable(timestampReport)
				.map(TimeStampValidityType::getFormatOK),
				PdfMessages.MESSAGES_TIMESTAMP_FORMAT_OK,
				PdfMessages.MESSAGES_TIMESTAMP_FORMAT_NEGATIVE,
				PdfMessages.MESSAGES_TIMESTAMP_FORMAT_INDETERMINED, PdfMessages.FORMAT);
		CustomTransformer.fillResults(colors, messages, icons, Optional.ofNullable(timestampReport)
				.map(TimeStampValidityType::getSignatureOK)
				.map(SignatureValidityType::getSigMathOK),
				PdfMessages.MESSAGES_TIMESTAMP_MATH_POSITIVE,
				PdfMessages.MESSAGES_TIMESTAMP_MATH_NEGATIVE,
				PdfMessages.MESSAGES_TIMESTAMP_MATH_INDETERMINED, PdfMessages.VALIDATION_MATHEMATICAL);
		CustomTransformer.fillResults(colors, messages, icons, Optional.ofNullable(timestampReport)
				.map(TimeStampValidityType::getCertificatePathValidity)
				.map(CertificatePathValidityType::getPathValiditySummary),
				PdfMessages.MESSAGES_CERTIFICATE_VALIDATION_POSITIVE,
				PdfMessages.MESSAGES_CERTIFICATE_VALIDATION_NEGATIVE,
				PdfMessages.MESSAGES_CERTIFICATE_VALIDATION_INDETERMINED, PdfMessages.CERTIFICATE_VALIDITY);

		// Must run after all three fillResults calls, so that the color ResultBox derives covers
		// every check before the marker stores it for later readers.
		this.trustedTimeMarker.updateState(ResultBox.determineColor(colors));

		// Messages are rendered and joined with single spaces right away, since no later state
		// feeds into them.
		String message = messages.stream()
				.map(PdfMessages::render)
				.collect(Collectors.joining(" "));

		return Arrays.asList(new OutlineComponent<>(this.level, this.subTitle.latest(),
				new ParallelComposite(icons)), CustomTransformer.SPACE_LINE_10,
				ResultBox.fromResults(PdfMessages.RESULT_SUMMARY.render(), new Text(message), colors));
	}

	/**
	 * Returns an empty list when the content or its token info is null. Each field adds a row only
	 * when present, and string fields only when not blank, so a token with just a creation time
	 * yields one row.
	 */
	private List<FormEntry> fromTstContent(TstContentType tstContent) {
		List<FormEntry> pdfComponents = new ArrayList<>();
		Optional.ofNullable(tstContent).map(TstContentType::getTstInfo).ifPresent(tstInfo -> {
			if (StringUtils.isNotBlank(tstInfo.getPolicy())) {
				pdfComponents.add(new FormEntry(PdfMessages.TST_POLICY_ID.render(), tstInfo.getPolicy()));
			}

			if (tstInfo.getCreationTime() != null) {
				pdfComponents.add(new FormEntry(PdfMessages.TST_VALIDATED_TIME.render(),
						TimeParser.toDateString(tstInfo.getCreationTime())));
			}

			if (tstInfo.getSerialNumber() != null) {
				String readableSerial = CustomTransformer.toReadableSerial(tstInfo.getSerialNumber());
				pdfComponents.add(new FormEntry(PdfMessages.TST_SERIALNUMBER.render(), readableSerial));
			}

			{
				// The block scopes tsa and tsaValue; a missing TSA and a blank TSA value are both
				// treated as absent.
				NameIdentifierType tsa = tstInfo.getTSA();
				String tsaValue = tsa != null ? tsa.getValue() : null;
				if (StringUtils.isNotBlank(tsaValue)) {
					pdfComponents.add(new FormEntry(PdfMessages.TST_AUTHORITY.render(), tsaValue));
				}
			}
		});
		return pdfComponents;
	}
}
