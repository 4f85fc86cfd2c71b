/*
 * Declares brush transformation, a layer count, and attribute output to a writer.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;

interface RenderContext
{
	Brush2 transform(Brush2 brush2);

	int getLayerCount();

	void putAttribute(String s, WordmlWriter wordmlwriter);
}
