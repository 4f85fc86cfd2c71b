/*
 * Declares one image effect. renderChain uses getOrder: a leading step of order 1 is applied alone
 * unless a later step has order 2.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.ImageEditor;

interface ImageEffectStep
{
	void applyEffect(ImageEditor imageeditor, int i, RenderContext rendercontext);

	int getOrder();

	void applyToCanvas(EmfPlusPathData emfpluspathdata, RenderContext rendercontext);
}
