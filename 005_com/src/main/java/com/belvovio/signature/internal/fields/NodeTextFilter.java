/*
 * Removes backslash escapes from text, and drops unescaped quote characters when keepEscapes is
 * true. It works either as a one-shot filter on a string or as a NodeMerger called node by node.
 * mergeNodes rewrites text runs (type 21) in place and returns null for runs the filter empties.
 * The inEscape and hasText fields persist between calls, so the result depends on the order in
 * which nodes are merged.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

class NodeTextFilter implements NodeMerger {
	private TextState state;
	private boolean hasText;
	private boolean inEscape;
	private boolean unescape;
	private boolean keepEscapes;

	NodeTextFilter(BarcodeResult result, boolean keepEscapes) {
		this(result, keepEscapes, true);
	}

	NodeTextFilter(BarcodeResult result, boolean keepEscapes, boolean unescape) {
		this(NodeTypes.isSkipped(result), keepEscapes, unescape);
	}

	private NodeTextFilter(boolean skipped, boolean keepEscapes, boolean unescape) {
		this.keepEscapes = keepEscapes;
		this.unescape = unescape;
		this.state = new TextState(skipped);
	}

	static String filter(String text, BarcodeResult result, boolean keepEscapes) {
		if (NodeTypes.isSkipped(result))
			return text;
		NodeTextFilter filter;
		filter = new NodeTextFilter(false, keepEscapes, true);
		return filter.filterText(text);
	}

	/**
	 * In the plain state every character is copied unchanged. With unescape set, "a\b" gives "ab"
	 * and "a\\b" gives "a\b": the first backslash is dropped and sets inEscape, the second is
	 * appended and clears it. Returns "" rather than null when nothing is kept.
	 */
	private String filterText(String text) {

		StringBuilder builder = null;
		boolean plain = state.isPlain();
		for (int i = 0; i < text.length(); ++i) {
			char ch;
			if ((ch = text.charAt(i)) == '\\' && !plain) {
				// A backslash toggles the escape state.
				if (inEscape || !unescape && hasText)
					builder = appendChar(builder, ch, i);
				inEscape = !inEscape;
			} else if (!FieldTextReader.isQuoteChar(ch) || !keepEscapes || inEscape || plain) {
				builder = appendChar(builder, ch, i);
				inEscape = false;
			}
		}
		return (builder != null) ? builder.toString() : "";
	}

	protected StringBuilder appendChar(StringBuilder builder, char ch, int index) {
		StringBuilder result;
		if ((result = builder) == null)
			result = new StringBuilder();
		// Appending marks text as seen, so with unescape false later lone backslashes are kept.
		markText((Node4) null);
		return result.append(ch);
	}

	@Override
	public final Node4 mergeNodes(Node4 previous, Node4 node, boolean flag, CloneOptions options) {

		this.state.track(node, flag);
		boolean skip;
		skip = !accept(previous, node);
		// A run whose filtered text is empty is dropped even if accept allowed it.
		if (node.getNodeType() == 21) {
			TextRun8 run;
			String text;
			if (StringHelper2.isNonEmpty(text = filterText((run = (TextRun8) node).getText()))) {
				run.setText(text);
			} else {
				skip = true;
			}
		} else {
			// An escape never carries across a node that is not a run.
			this.inEscape = false;
			markText(node);
		}
		return skip ? null : node;
	}

	/**
	 * hasText is set once and never cleared. Fields and the escape-disabled state never set it.
	 */
	private void markText(Node4 node) {

		if (this.hasText)
			return;
		if (this.state.isEscapeDisabled())
			return;
		if (node instanceof AbstractField)
			return;
		this.hasText = true;
	}

	protected boolean accept(Node4 previous, Node4 node) {
		return true;
	}

	protected final boolean isEscaped() {
		return this.inEscape;
	}

	protected final boolean isEscapeDisabled() {
		return this.state.isEscapeDisabled();
	}
}
