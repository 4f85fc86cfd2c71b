/*
 * Nodes looked up either by position or by their byte layout type.
 */
package com.belvovio.signature.internal.chart.layout;

public interface SmartArtNodeCollection extends ObjectCollection<SmartArtNode> {
	SmartArtNode getLayoutNode(final int index);

	SmartArtNode getLayoutNodeByType(final byte layoutType);
}
