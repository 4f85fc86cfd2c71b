/*
 * Callbacks a document processor offers: resolving names, applying format to nodes, appending
 * nodes, looking up styles, and exposing the style sheet, locale and content tree.
 */
package com.belvovio.signature.internal.fields;

interface DocumentEventHandler
{
	/**
	 * Resolves a name.
	 *
	 * @param name  The name.
	 * @return The resolved name.
	 */
	String resolveName(String name);

	void applyFormat(Node4 on) throws Exception;

	void appendNode(Task node) throws Exception;

	LayoutEntry findStyle(ShapeBase baseElement);

	ElementTreeWriter getStyleSheet();

	String getLocale();

	ContentTree getContentTree();
}
