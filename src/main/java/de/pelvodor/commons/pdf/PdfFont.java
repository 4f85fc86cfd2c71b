/*
 * Holds a set of TrueType fonts read from classpath resources and loads each into a PDFBox
 * document as a Type0 font. Each font keeps its own cache keyed by document. Asking for the same
 * document again returns the PDFont already embedded there instead of loading the file again.
 * Lombok's @Value generates a constructor that takes only the supplier, because the cache is
 * initialised in place.
 */
package de.pelvodor.commons.pdf;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.function.Supplier;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;

import lombok.Value;

@Value
public class PdfFont {

	public static final PdfFont HELVETICA = new PdfFont(() -> PdfFont.class.getResourceAsStream("/fonts/Helvetica.ttf"));
	public static final PdfFont HELVETICA_BOLD = new PdfFont(
			() -> PdfFont.class.getResourceAsStream("/fonts/Helvetica-Bold.ttf"));
	public static final PdfFont COURIER_NEW = new PdfFont(
			() -> PdfFont.class.getResourceAsStream("/fonts/Courier-New.ttf"));
	public static final PdfFont INCONSOLATA = new PdfFont(
			() -> PdfFont.class.getResourceAsStream("/fonts/Inconsolata-Regular.ttf"));
	public static final PdfFont SOURCECODE_PRO = new PdfFont(
			() -> PdfFont.class.getResourceAsStream("/fonts/source-code-pro.regular.ttf"));
	public static final PdfFont FONT_AWESOME_REGULAR = new PdfFont(
			() -> PdfFont.class.getResourceAsStream("/fonts/fontawesome-regular-400.ttf"));
	public static final PdfFont FONT_AWESOME_SOLID = new PdfFont(
			() -> PdfFont.class.getResourceAsStream("/fonts/fontawesome-solid-900.ttf"));

	/**
	 * The supplier is called once per document and its stream is closed after loading, so each
	 * call must return a new stream.
	 */
	Supplier<InputStream> fontSource;
	/**
	 * The cache is keyed by document because a loaded PDFont belongs to the document it was
	 * embedded in. Nothing in this class removes entries.
	 */
	ConcurrentMap<PDDocument, PDFont> cache = new ConcurrentHashMap<>();

	public PDFont font(final PDDocument pdf) {
		// ConcurrentHashMap runs computeIfAbsent atomically per key, so concurrent callers for one
		// document load the font only once.
		return this.cache.computeIfAbsent(pdf, this::createFont);
	}

	private PDFont createFont(final PDDocument pdf) {
		try (InputStream data = this.fontSource.get()) {
			return PDType0Font.load(pdf, data);
		} catch (final IOException e) {
			// The IOException is wrapped in an unchecked exception because the function given to
			// computeIfAbsent cannot throw checked exceptions.
			throw new PdfException(e);
		}
	}

}
