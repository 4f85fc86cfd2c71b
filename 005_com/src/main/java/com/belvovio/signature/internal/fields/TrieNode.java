package com.belvovio.signature.internal.fields;

/**
 * String trie node
 */
class TrieNode
{
	private String value;
	private boolean terminal;

	/**
	 * Constructor class
	 */
	TrieNode()
	{
		// New nodes start terminal and become non-terminal once a longer key passes through them.
		value = "";
		terminal = true;
	}

	/**
	 * Getter of node value
	 */
	final String getValue()
	{
		return value;
	}

	/**
	 * Setter of node value
	 */
	final void setValue(String value)
	{
		this.value = value;
	}

	/**
	 * Getter of terminal value
	 */
	final boolean isFinal()
	{
		return terminal;
	}

	/**
	 * Marks the node as not terminal
	 */
	final void isFinal(boolean value)
	{
		// The argument is ignored; a node can only go from terminal to non-terminal.
		terminal = false;
	}
}
