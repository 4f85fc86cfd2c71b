package com.aspose.note.internal.htmlwriter;

import com.aspose.note.internal.core.StringHelper;
import com.aspose.note.internal.css.StyleRenderer;
import com.aspose.note.internal.io.Stream;
import com.aspose.note.internal.io.StreamWriter;

/**
 * The LowerCaseHtmlWriter class.
 */
public class LowerCaseHtmlWriter extends HtmlDocumentWriter {
	/**
	 * Initializes a new instance of the LowerCaseHtmlWriter class.
	 */
	public LowerCaseHtmlWriter(String path) {
		super(path);
	}

	/**
	 * Initializes a new instance of the LowerCaseHtmlWriter class.
	 * 
	 * @param stream
	 *            The stream.
	 * @param styleRenderer
	 *            The style renderer.
	 */
	public LowerCaseHtmlWriter(Stream stream, StyleRenderer styleRenderer) {
		super(stream, styleRenderer);
	}

	/**
	 * Initializes a new instance of the LowerCaseHtmlWriter class.
	 * 
	 * @param infoProvider
	 *            The infoProvider.
	 * @param styleRenderer
	 *            The style renderer.
	 */
	public LowerCaseHtmlWriter(StreamWriter infoProvider,
			StyleRenderer styleRenderer) {
		super(infoProvider, styleRenderer);
	}

	/**
	 * Gets the tag name.
	 * 
	 * @param tag
	 *            The tag.
	 * @return The {@link String}.
	 */
	@Override
	protected String getTagName(HtmlTag tag) {
		// Lower-cases every tag name, e.g. "Body" becomes "body".
		return StringHelper.toLowerCase(tag.getTagName());
	}

	/**
	 * Gets the attribute name.
	 * 
	 * @param attribute
	 *            The attribute.
	 * @return The {@link String}.
	 */
	@Override
	protected String getAttributeName(HtmlAttribute attribute) {
		// Names already in lower case, such as "http-equiv", are unchanged.
		return StringHelper.toLowerCase(attribute.getName());
	}

	/**
	 * Returning true makes dispose also flush and close the style renderer, writing the stylesheet
	 * file alongside the document.
	 */
	@Override
	boolean isCssEnabled() {
		return true;
	}
}
