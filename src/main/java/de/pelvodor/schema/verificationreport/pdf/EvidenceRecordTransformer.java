/*
 * Builds the PDF section for an evidence record validation. The section holds a subtitle, a result
 * box from the record's format check, a summary form and any global error alert, then a page break
 * followed by one timestamp section per archive timestamp. The shared subtitle state, trusted time
 * marker, outline level and attachment handler are passed on to TimestampReportTransformer, so the
 * timestamp sections continue the same outline and subtitle sequence. globalResult updates the
 * trusted time marker before the timestamp transformer, which receives the same marker, is
 * created.
 */
package de.pelvodor.schema.verificationreport.pdf;

import static de.pelvodor.pronext.schema.verification.pdf.messages.PdfMessages.FORMAT;
import static de.pelvodor.pronext.schema.verification.pdf.messages.PdfMessages.MESSAGES_EVIDENCERECORD_INDETERMINED;
import static de.pelvodor.pronext.schema.verification.pdf.messages.PdfMessages.MESSAGES_EVIDENCERECORD_NEGATIVE;
import static de.pelvodor.pronext.schema.verification.pdf.messages.PdfMessages.MESSAGES_EVIDENCERECORD_OK;
import static de.pelvodor.pronext.schema.verification.pdf.messages.PdfMessages.RESULT_SUMMARY;
import static de.pelvodor.schema.verificationreport.pdf.CustomTransformer.digestAlgorithm;
import static de.pelvodor.schema.verificationreport.pdf.CustomTransformer.errorMessages;
import static de.pelvodor.schema.verificationreport.pdf.CustomTransformer.fillResults;
import static de.pelvodor.schema.verificationreport.pdf.CustomTransformer.validationSoftware;
import static de.pelvodor.schema.verificationreport.pdf.CustomTransformer.validationTime;
import static java.util.Arrays.asList;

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
import de.pelvodor.commons.pdf.component.form.FormStyle.Emphasize;
import de.pelvodor.commons.pdf.component.image.LabeledIcon;
import de.pelvodor.commons.pdf.component.text.Headline;
import de.pelvodor.commons.pdf.component.text.Text;
import de.pelvodor.commons.pdf.entity.PdfAttachment;
import de.pelvodor.pronext.schema.verification.pdf.messages.PdfMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import oasis.names.tc.dss._1_0.core.schema.Result;
import oasis.names.tc.dss._1_0.core.schema.VerificationTimeInfoType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.ArchiveTimeStampValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.EvidenceRecordValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.EvidenceRecordValidityType.ArchiveTimeStampSequence.ArchiveTimeStampChain;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.TimeStampValidityType;

@SuppressWarnings("all")
public class EvidenceRecordTransformer implements PartialPdfTransformer<EvidenceRecordValidityType> {

	/**
	 * Subtitle state shared with the timestamp sections; transform advances it with next and ends
	 * this section's use with invalidate.
	 */
	private final State<String> subTitle;
	/**
	 * Overall report result; its error message is shown under the summary, and the same object is
	 * handed to each timestamp section.
	 */
	private final Result globalReportResult;
	private final VerificationTimeInfoType timeInfo;
	private final String softwareName;
	/**
	 * Marker whose state globalResult sets from the format-check color before the timestamp
	 * sections receive it.
	 */
	private final TrustedTimeMarker trustedTimeMarker;
	private final OutlineLevel level;
	private final Consumer<PdfAttachment> attachmentHandler;

	public EvidenceRecordTransformer(State<String> subTitle, Result globalReportResult, VerificationTimeInfoType timeInfo, String softwareName, TrustedTimeMarker trustedTimeMarker, OutlineLevel level, Consumer<PdfAttachment> attachmentHandler) {
		this.subTitle = subTitle;
		this.globalReportResult = globalReportResult;
		this.timeInfo = timeInfo;
		this.softwareName = softwareName;
		this.trustedTimeMarker = trustedTimeMarker;
		this.level = level;
		this.attachmentHandler = attachmentHandler;
	}

	/**
	 * Component order is the page order: heading, result box, summary, alerts, page break, then
	 * timestamps. Because the result box is built first, the marker already holds the format-check
	 * state when the timestamps are transformed.
	 */
	@Override
	public List<PdfComponent<?>> transform(EvidenceRecordValidityType ersReport) {
		final List<PdfComponent<?>> pdfComponents = new ArrayList<>();

		pdfComponents.add(subTitle.next(PdfMessages.REPORT_TYPE_EVIDENCERECORD.render()));

		pdfComponents.add(CustomTransformer.SPACE_LINE_20);

		pdfComponents.addAll(globalResult(ersReport));

		pdfComponents.add(CustomTransformer.SPACE_LINE_30);

		// summary
		final List<FormEntry> summary = new ArrayList<>();
		// Summary rows appear in this order; each helper returns an empty list for missing data,
		// so an absent value simply drops its row.
		summary.addAll(validationTime(timeInfo, PdfMessages.SIGNATURE_VALIDATION_TIME));
		summary.addAll(digestAlgorithm(ersReport.getDigestAlgorithm()));
		summary.addAll(validationSoftware(softwareName));
		// The summary form sits one outline level below this section and emphasizes values.
		pdfComponents.add(new Form(Headline.h1(PdfMessages.SUMMARY.render()), summary, FormStyle.DEFAULT.withEmphasize(Emphasize.VALUE)).inOutline(level.next()));

		pdfComponents.addAll(errorMessages(globalReportResult));

		pdfComponents.add(subTitle.invalidate());
		pdfComponents.add(PdfComponent.PAGE_BREAK);

		// One transformer, one outline level deeper, is reused for every archive timestamp.
		final TimestampReportTransformer timestampReportTransformer = new TimestampReportTransformer(subTitle, globalReportResult, timeInfo, softwareName, trustedTimeMarker, level.next(), attachmentHandler);

		// Visits the chains in sequence order, then each chain's timestamps in order, appending
		// every timestamp's components after the page break.
		ersReport.getArchiveTimeStampSequence().getArchiveTimeStampChain().stream() //
				.map(ArchiveTimeStampChain::getArchiveTimeStamp) //
				.forEach(archiveTimestamps -> //
				archiveTimestamps.stream() //
						.forEach((final ArchiveTimeStampValidityType archiveTimeStampValidity) -> {
							final TimeStampValidityType timeStamp = archiveTimeStampValidity.getTimeStamp();
							pdfComponents.addAll(timestampReportTransformer.transform(timeStamp));
						}) //
		);
		return pdfComponents;
	}

	private List<PdfComponent<?>> globalResult(EvidenceRecordValidityType ersReport) {
		// global summary
		final List<PelvodorColor> colors = new ArrayList<>();
		final List<PdfMessages> messages = new ArrayList<>();
		final List<LabeledIcon> icons = new ArrayList<>();
		// Only the format check feeds the result box; with a null report or a missing formatOK,
		// colors and messages stay empty.
		fillResults(colors, messages, icons, Optional.ofNullable(ersReport).map(EvidenceRecordValidityType::getFormatOK), MESSAGES_EVIDENCERECORD_OK, MESSAGES_EVIDENCERECORD_NEGATIVE, MESSAGES_EVIDENCERECORD_INDETERMINED, FORMAT);

		// The marker takes the color that ResultBox derives from the collected colors.
		trustedTimeMarker.updateState(ResultBox.determineColor(colors));

		// Messages are joined with spaces; with a single result this is just its rendered text.
		final String message = messages.stream().map(PdfMessages::render).collect(Collectors.joining(" "));
		return asList(new OutlineComponent<>(level, subTitle.latest(), ResultBox.fromResults(RESULT_SUMMARY.render(), new Text(message), colors)));
	}

}
