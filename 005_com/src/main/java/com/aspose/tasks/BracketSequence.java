package com.aspose.tasks;

/**
 * Symbol token built from a fixed byte sequence.
 */
class BracketSequence extends SymbolToken {

	/**
	 * Constructor.
	 */
	public BracketSequence() {
		super(new byte[] { 93, 94 });
	}
}
