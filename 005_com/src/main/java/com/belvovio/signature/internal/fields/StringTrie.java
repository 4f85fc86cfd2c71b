package com.belvovio.signature.internal.fields;

import java.util.HashMap;

/**
 * String trie structure
 */
final class StringTrie
{
	private com.belvovio.signature.internal.pdf.CharObjectMap charMap;
	private TrieNode rootNode;
	private static TrieNode emptyNode = new TrieNode();

	/**
	 * Constructor class
	 */
	StringTrie()
	{
		charMap = new com.belvovio.signature.internal.pdf.CharObjectMap();
		rootNode = new TrieNode();
	}

	/**
	 * Add new value in string trie
	 */
	final void add(String key, String value)
	{
		com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(key);
		com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(value);

		// Each key character is a transition keyed first by character, then by the node it leaves
		// from.
		TrieNode previous = rootNode;
		for (int i = 0; i < key.length(); ++i)
		{
			char ch = key.charAt(i);

			// Transitions are keyed by character, then by the node they leave from
			HashMap connections = (HashMap)charMap.get(ch);
			if (connections == null)
			{
				connections = new HashMap();
				charMap.put(ch, connections);
			}

			TrieNode current = (TrieNode)connections.get(previous);
			if (current == null)
			{
				current = new TrieNode();
				connections.put(previous, current);
			}

			// Every node the key passes through, the root included, becomes non-terminal. A key
			// that is a prefix of another still keeps its value.
			previous.isFinal(false);
			previous = current;
		}

		// Adding the same key again replaces its value.
		previous.setValue(value);
	}

	/**
	 * Method that returns a value place in current string position
	 */
	final String lookup(String key)
	{
		// Unknown keys reach the shared empty node, so they return the same value as a node that
		// was never assigned one.
		return findNode(key).getValue();
	}

	/**
	 * Checks whether the node reached by the key has further nodes
	 */
	final boolean isPartial(String key)
	{
		// True only when some added key extends this one; unknown keys give false.
		return findNode(key).isFinal() == false;
	}

	/**
	 * Finds the node reached by the key, or an empty node if there is none
	 */
	private TrieNode findNode(String key)
	{
		TrieNode ret = rootNode;
		// A null key is treated like one with no characters and yields the root node.
		if (key != null)
		{
			for (int i = 0; i < key.length(); ++i)
			{
				char ch = key.charAt(i);
				HashMap connections;

				connections = com.belvovio.signature.internal.pdf.Adapters.castOrNull(charMap.get(ch), HashMap.class);
				if (connections == null)
				{
					// The shared static empty node stands for "no match"; it is never changed by
					// add.
					ret = emptyNode;
					break;
				}

				TrieNode current = com.belvovio.signature.internal.pdf.Adapters.castOrNull(connections.get(ret), TrieNode.class);

				if (current == null)
				{
					ret = emptyNode;
					break;
				}

				ret = current;
			}
		}

		return ret;
	}
}
