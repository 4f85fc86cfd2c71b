package de.pelvodor.commons.pdf.component.form;

import de.pelvodor.commons.pdf.PdfStyle;
import de.pelvodor.commons.pdf.component.text.Text;
import de.pelvodor.commons.pdf.component.text.TextStyle;

import java.util.Optional;

import lombok.Value;

/**
 * The text of one form column, with the kind of text style it takes from the {@link PdfStyle};
 * an own style, if set, replaces that.
 */
@Value
public class FormText {

	String text;

	Type type;

	Optional<TextStyle> style;

	public static FormText unstyled(final String text) {
		return new FormText(text, Type.UNSTYLED, Optional.empty());
	}

	public static FormText monospace(final String text) {
		return new FormText(text, Type.MONOSPACE, Optional.empty());
	}

	/**
	 * Unstyled text is written in the paragraph style, or bold when emphasised; monospace text in
	 * the monospace style.
	 */
	public Text toText(final PdfStyle pdfStyle, final boolean emphasize) {
		final TextStyle textStyle = this.style.orElseGet(() -> this.type == Type.MONOSPACE ? pdfStyle.getMonospace()
				: emphasize ? pdfStyle.getBold() : pdfStyle.getParagraph());
		return new Text(this.text, Optional.of(textStyle), Text.Align.LEFT);
	}

	public enum Type {
		UNSTYLED, MONOSPACE
	}
}
