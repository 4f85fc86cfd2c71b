/*
 * Lays out a report into a PDFBox document: a header and footer on every page, with sections
 * flowed across as many pages as needed. render measures the footer once, then creates pages one
 * at a time. For each page, renderPage draws the header, then any part of a section carried over
 * from the previous page, then further sections until one overflows, and finally the footer.
 * Components share state through thread-locals for the current page, collected links and the
 * outline. Link annotations, attachments and PDF/A metadata are added only after every page
 * exists.
 */
package de.pelvodor.commons.pdf;

import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.RenderResult;
import de.pelvodor.commons.pdf.component.boxes.BoundingBox;
import de.pelvodor.commons.pdf.component.decorators.Link;
import de.pelvodor.commons.pdf.entity.PdfAttachment;
import de.pelvodor.commons.pdf.entity.PdfMetadata;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.xml.transform.TransformerException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.apache.pdfbox.pdmodel.PDEmbeddedFilesNameTreeNode;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDMetadata;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile;
import org.apache.pdfbox.pdmodel.graphics.color.PDOutputIntent;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.xmpbox.XMPMetadata;
import org.apache.xmpbox.schema.DublinCoreSchema;
import org.apache.xmpbox.schema.PDFAIdentificationSchema;
import org.apache.xmpbox.schema.XMPBasicSchema;
import org.apache.xmpbox.type.BadFieldValueException;
import org.apache.xmpbox.xml.XmpSerializer;

import lombok.AllArgsConstructor;
import lombok.Value;

@Value
@AllArgsConstructor
public class PdfReport {

	/**
	 * render sets this for each page so components can reach the page they draw on. reset does not
	 * clear it, so after render it still holds the last page.
	 */
	public static final ThreadLocal<PDPage> CURRENT_PAGE = new ThreadLocal<>();
	/**
	 * Components collect links here while rendering. After remove, withInitial hands the thread a
	 * new empty list.
	 */
	public static final ThreadLocal<List<Link<?>>> LINKS = ThreadLocal.withInitial(ArrayList::new);
	public static final ThreadLocal<PDDocumentOutline> OUTLINE = new ThreadLocal<>();

	PdfMetadata metadata;
	PdfComponent<?> header;
	PdfComponent<?> footer;
	List<PdfComponent<?>> sections;
	List<PdfAttachment> attachments;

	public PdfReport(final PdfMetadata metadata, final PdfComponent<?> header, final PdfComponent<?> footer,
			final List<PdfComponent<?>> sections) {
		// With an empty attachment list, addAttachments does nothing and the metadata declares
		// PDF/A part 1.
		this(metadata, header, footer, sections, Collections.emptyList());
	}

	private void reset() {
		LINKS.remove();
		OUTLINE.remove();
	}

	public PDDocument render(final PdfStyle style) {
		// Clears links and the outline left on this thread by an earlier render, so they are not
		// annotated into this document.
		reset();
		try {
			final PDDocument pdf = new PDDocument();

			final PDDocumentOutline outline = new PDDocumentOutline();
			pdf.getDocumentCatalog().setDocumentOutline(outline);
			OUTLINE.set(outline);

			// The footer is drawn once on a scratch page only to learn its height, which is then
			// reserved at the bottom of every page.
			final float footerHeight = height(style, pdf, this.footer);

			Optional<?> overflow = Optional.empty();
			// Iterating over a copy keeps progress independent of the caller's list.
			Iterator<PdfComponent<?>> sections = new ArrayList<>(this.sections).iterator();

			// PDF y grows upward, so y is the top edge of the content. For example, a page height
			// of 842 with 50 top and bottom margins and a footer height of 30 gives y = 792 and
			// height = 842 - 50 - 50 - 30 = 712.
			BoundingBox pageArea = new BoundingBox(style.getMarginLeft(),
					(float) style.getPageHeight() - style.getMarginTop(),
					(float) style.getPageWidth() - style.getMarginLeft() - style.getMarginRight(),
					(float) style.getPageHeight() - style.getMarginTop() - style.getMarginBottom()
							- footerHeight);

			// The do-while always produces at least one page, even with no sections. It continues
			// while sections remain or a remainder is carried over.
			do {
				PDPage page = new PDPage(new PDRectangle(style.getPageWidth(), style.getPageHeight()));
				CURRENT_PAGE.set(page);

				// Returns the remainder of a section that did not fit on this page, or empty.
				overflow = renderPage(style, pdf, footerHeight, overflow, sections, pageArea, page);

				pdf.addPage(page);
			} while (sections.hasNext() || overflow.isPresent());

			// This runs only after every page has been added to the document.
			for (final Link<?> link : LINKS.get()) {
				link.createLinkAnnotation(pdf);
			}

			addAttachments(pdf);

			addMetadata(pdf);

			return pdf;
		} catch (final IOException | TransformerException e) {
			throw new PdfException(e);
		} finally {
			// Runs on both success and failure, so no links or outline stay on the thread.
			reset();
		}
	}

	// pageArea is a per-page copy; every page starts from the full content area
	private Optional<?> renderPage(final PdfStyle style, final PDDocument pdf, final float footerHeight,
			Optional<?> overflow, final Iterator<PdfComponent<?>> sections, BoundingBox pageArea,
			final PDPage page) throws IOException {
		try (PDPageContentStream pageContent = new PDPageContentStream(pdf, page)) {

			pageContent.saveGraphicsState();
			// The header is drawn at the top of the full area, and its used height is then taken
			// off the area left for sections.
			RenderResult<?> renderedHeader = this.header.render(pdf, pageContent, style, pageArea);
			pageContent.restoreGraphicsState();

			pageArea = pageArea.offsetY(renderedHeader.getUsedArea().getHeight());

			// A remainder from the previous page is drawn first, directly below the header.
			if (overflow.isPresent()) {
				pageContent.saveGraphicsState();
				// A carried-over value that is not a PdfComponent is treated as an invalid state.
				final PdfComponent<?> section = overflow
						.filter(PdfComponent.class::isInstance)
						.map(PdfComponent.class::cast)
						.orElseThrow(IllegalStateException::new);
				final RenderResult<?> renderResult = section.render(pdf, pageContent, style, pageArea);
				pageContent.restoreGraphicsState();

				// If a remainder overflows into itself on a new page, it made no progress.
				// Throwing here stops the do-while in render from creating pages forever.
				renderResult.getOverflow()
						.filter(c -> c == section)
						.ifPresent(c -> {
							throw new IllegalStateException("full page overflow detected trying to render " + section);
						});

				overflow = renderResult.getOverflow();
				pageArea = pageArea.offsetY(renderResult.getUsedArea().getHeight());
			}

			// This stops at the first section that overflows, so its remainder starts the next
			// page.
			while (!overflow.isPresent() && sections.hasNext()) {
				final PdfComponent<?> section = sections.next();
				// Saving and restoring around each component keeps its graphics-state changes from
				// leaking into later drawing.
				pageContent.saveGraphicsState();
				final RenderResult<?> renderResult = section.render(pdf, pageContent, style, pageArea);
				pageContent.restoreGraphicsState();

				overflow = renderResult.getOverflow();
				pageArea = pageArea.offsetY(renderResult.getUsedArea().getHeight());
			}

			pageContent.saveGraphicsState();
			// The footer box's top is marginBottom + footerHeight, so it sits just above the
			// bottom margin. For example, a 50 margin and a 30 footer give a box spanning y = 80
			// down to 50.
			this.footer.render(pdf, pageContent, style,
					new BoundingBox(pageArea.getX(), style.getMarginBottom() + footerHeight, pageArea.getWidth(), footerHeight));
			pageContent.restoreGraphicsState();
		}
		return overflow;
	}

	/**
	 * The component is rendered onto a page that is never added to the document, with the full
	 * page height available, so only the height it reports matters.
	 */
	private float height(final PdfStyle style, final PDDocument pdf, final PdfComponent<?> component) throws IOException {
		BoundingBox pageArea = new BoundingBox(style.getMarginLeft(),
				(float) style.getPageHeight() - style.getMarginTop(),
				(float) style.getPageWidth() - style.getMarginLeft() - style.getMarginRight(),
				(float) style.getPageHeight());
		PDPage page = new PDPage(new PDRectangle(style.getPageWidth(), style.getPageHeight()));
		try (PDPageContentStream pageContent = new PDPageContentStream(pdf, page)) {
			RenderResult<?> renderResult = component.render(pdf, pageContent, style, pageArea);
			return renderResult.getUsedArea().getHeight();
		}
	}

	private void addAttachments(final PDDocument pdf) throws IOException {

		// Without attachments, no names dictionary is created.
		if(this.attachments.isEmpty()) {
			return;
		}

		final PDEmbeddedFilesNameTreeNode efTree = new PDEmbeddedFilesNameTreeNode();
		final PDDocumentNameDictionary names = new PDDocumentNameDictionary(pdf.getDocumentCatalog());

		// Files are keyed by attachment name, so a later attachment with the same name replaces an
		// earlier one.
		final Map<String, PDComplexFileSpecification> files = new HashMap<>();

		for (final PdfAttachment attachment : this.attachments) {
			try (InputStream data = attachment.getDataProvider().get()) {
				final PDComplexFileSpecification fs = new PDComplexFileSpecification();
				final PDEmbeddedFile embeddedFile = new PDEmbeddedFile(pdf, data);

				// Size and MIME type come from the attachment's own fields, not from the bytes
				// that were read.
				embeddedFile.setSize(attachment.getSize());
				embeddedFile.setSubtype(attachment.getMimetype());

				fs.setFile(attachment.getName());
				fs.setEmbeddedFile(embeddedFile);

				files.put(attachment.getName(), fs);
			}
		}

		efTree.setNames(files);

		names.setEmbeddedFiles(efTree);
		pdf.getDocumentCatalog().setNames(names);
	}

	private void addMetadata(final PDDocument document) throws TransformerException, IOException {

		// One timestamp serves as both creation and modification date, in the info dictionary and
		// in XMP alike.
		final Calendar now = Calendar.getInstance();

		final PDDocumentInformation info = new PDDocumentInformation();
		info.setTitle(this.metadata.getTitle());
		// The metadata creator becomes Author and creatorTool becomes Creator. The XMP below uses
		// the same mapping: dc:creator and CreatorTool.
		info.setAuthor(this.metadata.getCreator());
		info.setCreator(this.metadata.getCreatorTool());
		info.setCreationDate(now);
		info.setModificationDate(now);
		document.setDocumentInformation(info);

		final XMPMetadata xmp = XMPMetadata.createXMPMetadata();

		final DublinCoreSchema dc = xmp.createAndAddDublinCoreSchema();
		dc.setTitle(this.metadata.getTitle());

		dc.addUnqualifiedSequenceValue("creator", this.metadata.getCreator());

		final XMPBasicSchema xmpBasicSchema = xmp.createAndAddXMPBasicSchema();
		xmpBasicSchema.setTextPropertyValue("CreatorTool", this.metadata.getCreatorTool());
		xmpBasicSchema.setCreateDate(now);
		xmpBasicSchema.setModifyDate(now);

		final PDFAIdentificationSchema id = xmp.createAndAddPFAIdentificationSchema();
		// PDF/A-3 permits arbitrary embedded files, so part 3 is declared whenever attachments
		// exist and part 1 otherwise.
		id.setPart(this.attachments.isEmpty() ? 1 : 3);
		try {
			// setConformance throws its checked exception only for values outside the allowed set;
			// "B" is one of them, so failure is wrapped as unchecked.
			id.setConformance("B");
		} catch (final BadFieldValueException e) {
			throw new IllegalArgumentException(e);
		}

		final XmpSerializer serializer = new XmpSerializer();
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		serializer.serialize(xmp, baos, true);

		final PDMetadata localMetadata = new PDMetadata(document);
		localMetadata.importXMPMetadata(baos.toByteArray());
		document.getDocumentCatalog().setMetadata(localMetadata);

		// An output intent with an sRGB ICC profile read from the classpath is registered in the
		// catalog alongside the XMP metadata.
		try (final InputStream colorProfile = PdfReport.class.getResourceAsStream("/sRGB_IEC61966-2-1_black_scaled.icc")) {
			final PDOutputIntent intent = new PDOutputIntent(document, colorProfile);
			intent.setInfo("sRGB IEC61966-2.1 black scaled");
			intent.setOutputCondition("sRGB IEC61966-2.1");
			intent.setOutputConditionIdentifier("sRGB IEC61966-2.1");
			intent.setRegistryName("http://www.color.org");
			document.getDocumentCatalog().addOutputIntent(intent);
		}
	}
}
