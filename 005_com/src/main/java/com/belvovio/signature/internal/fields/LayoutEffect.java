/*
 * Declares a layout stage that applies to an image with series context, has a priority, links to a
 * next stage, and accepts a writer listener.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ImageHolder;
import com.belvovio.signature.internal.pdf.ImageInfo;

interface LayoutEffect
{
	void applyLayout(ImageHolder imageholder, SeriesContext seriescontext, ImageInfo imageinfo);

	int getPriority();

	LayoutEffect getNextStage();

	void addListener(WordmlWriter wordmlwriter);
}
