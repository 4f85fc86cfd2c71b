/*
 * Initialises by stage, creates drawing update steps for fields, and paints layout parts.
 */
package com.belvovio.signature.internal.fields;

interface Renderer
{
	void initialize(int stage) throws Exception;

	UpdateStep createDrawing(Field2 field, boolean actualizeResult) throws Exception;

	void paintTo(LayoutNode2 part, int options);
}
