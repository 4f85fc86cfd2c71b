package com.aspose.note.internal.htmlwriter;

/**
 * The tag pair.
 */
public final class TagPair {
	/**
	 * Current tag.
	 */
	private HtmlTag current;

	/**
	 * The previous tag.
	 */
	private HtmlTag previous;

	/**
	 * Initializes a new instance of the TagPair class.
	 *
	 * @param current  The current tag.
	 * @param previous The previous tag.
	 */
	public TagPair(HtmlTag current, HtmlTag previous) {
		// previous is null for the outermost tag. When this pair is popped, previous becomes the
		// writer's current tag again.
		this.current = current;
		this.previous = previous;
	}

	/**
	 * Gets the current tag.
	 *
	 * @return The {@link HtmlTag}.
	 */
	public HtmlTag getCurrent() {
		return current;
	}

	/**
	 * Gets the previous tag.
	 *
	 * @return The {@link HtmlTag}.
	 */
	public HtmlTag getPrevious() {
		return previous;
	}
}
