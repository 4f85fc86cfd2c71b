/*
 * Turns a certificate path validity into a flat list of PDF components: a page break, then the
 * components CertificateTransformer builds for each certificate validity, all using this
 * transformer's outline level and attachment handler.
 */
package de.pelvodor.schema.verificationreport.pdf;

import de.pelvodor.commons.pdf.PartialPdfTransformer;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.decorators.OutlineLevel;
import de.pelvodor.commons.pdf.entity.PdfAttachment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CertificatePathValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CertificateValidityType;

public class PathValidityTransformer implements PartialPdfTransformer<CertificatePathValidityType> {

	private final OutlineLevel level;
	private final Consumer<PdfAttachment> attachmentHandler;

	public PathValidityTransformer(OutlineLevel level, Consumer<PdfAttachment> attachmentHandler) {
		this.level = level;
		this.attachmentHandler = attachmentHandler;
	}

	@Override
	public List<PdfComponent<?>> transform(CertificatePathValidityType certificatePathValidity) {
		List<PdfComponent<?>> pdfComponents = new ArrayList<>();
		// Precondition: the argument and its path validity detail must be non-null; the shown
		// callers check the path validity with Optional before calling.
		List<CertificateValidityType> certificateValidities = certificatePathValidity.getPathValidityDetail()
				.getCertificateValidity();
		// Reverses the list returned by the getter, so certificates appear in the opposite order
		// to the report; entries A, B, C render as C, B, A.
		Collections.reverse(certificateValidities);
		// The page break is added only when a certificate follows, so an empty path yields an
		// empty list.
		if (!certificateValidities.isEmpty()) {
			pdfComponents.add(PdfComponent.PAGE_BREAK);
		}
		certificateValidities.forEach(certificateValidity -> {
			pdfComponents.addAll(new CertificateTransformer(level, attachmentHandler).transform(certificateValidity));
		});
		return pdfComponents;
	}
}
