/*
 * Visitor over layout elements that registers and unregisters markers, regions, frames, blocks and
 * items in matching add and remove pairs. It reads content and links into ContentBlocks and
 * exposes a root, an output buffer and a readiness flag.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Listener;
import com.belvovio.signature.internal.pdf.OutputBuffer;

interface ElementVisitor
{
	void addTimedEntry(long timer, GraphicsContextStack stack);

	/**
	 * Among the add methods, only addMarker and addEffect declare checked exceptions.
	 */
	void addMarker(ShapeBoundsBox marker) throws Exception;

	void removeMarker(ShapeBoundsBox marker);

	void addRegion(ParagraphBox region);

	void removeRegion(ParagraphBox region);

	ContentBlock readNode(ShapeLayout content) throws Exception;

	ContentBlock readLink(TextRun4 text) throws Exception;

	void addFrame(FieldRun frame);

	void removeFrame(FieldRun frame);

	void addBlock(DrawingGroup2 block);

	void removeBlock(DrawingGroup2 block);

	void addItem(MergedCellLayout item);

	void removeItem(MergedCellLayout item);

	void addEffect(LayoutElement3 element) throws Exception;

	void reset();

	void setSink(Listener listener);

	void complete();

	ContentBlock getRoot();

	OutputBuffer getBuffer();

	boolean isReady();
}
