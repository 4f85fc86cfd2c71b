package com.belvovio.signature.internal.fields;

/**
 * Holds the state of one stylesheet being processed: whether it is skipped, and its own namespace
 * registry.
 */
final class StylesheetScope {
	private boolean skipped;

	final boolean isSkipped() {
		return this.skipped;
	}

	final void setSkipped(boolean value) {
		this.skipped = true;
	}

	private PseudoClassRegistry context = new PseudoClassRegistry();

	final PseudoClassRegistry getContext() {
		return this.context;
	}
}
