/*
 * Holds an id, a text and a list of TabStopInfo children; getChildren returns the node's own list,
 * so callers add children through it.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.List;

final class DefinitionNode
{
	private Long id;
	private String text;
	private List<TabStopInfo> children = new ArrayList<TabStopInfo>();

	public final Long getId() {
		return id;
	}

	public final void setId(Long value) {
		id = value;
	}

	public final String getText() {
		return text;
	}

	public final void setText(String value) {
		text = value;
	}

	public final List<TabStopInfo> getChildren() {
		return children;
	}
	
}
