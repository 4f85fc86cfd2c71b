/*
 * Applies the image effects collected for a series to an image's bytes and stores the result back
 * in the holder. applyEffects gathers the effect steps, opens a decoder and an editor on the
 * image, and hands the steps to renderChain. renderChain either applies them all in one editor
 * pass, or applies a leading step alone, re-opens the flushed bytes and recurses on the rest.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Collection;

import com.belvovio.signature.internal.pdf.ImageDecoder;
import com.belvovio.signature.internal.pdf.ImageEditor;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.ImageHolder;

class ImageEffectApplier
{
	public void applyEffects(ImageHolder holder, SeriesContext series, ArrayList list) throws Exception
	{
		ImageDecoder decoder;
		ImageEditor editor;
		RenderContext context;
		byte[] data;
		ImageEffectStep[] steps;
		Object[] target;
		int i;
		Collection items;
		int imageType;

		// Nothing is decoded or replaced when no effects apply to this series.
		if ((items = ShapeUtils.collectItems(list, series.getAxisInfo())).size() == 0)
			return;

		imageType = ImageHeaders.detectFormat(holder.getImageBytes());
		context = series.getNextSeries();

		// An image the decoder cannot open is left unchanged, and the method returns without
		// error.
		try
		{
			decoder = new ImageDecoder(holder);
		}
		catch (Exception e)
		{
			return;
		}

		editor = new ImageEditor(decoder);
		try
		{
			steps = new ImageEffectStep[items.size()];

			// copies the collection into the array, checking that it fits
			target = steps;
			if (0 >= target.length || items.size() > target.length)
				throw new IllegalArgumentException("index = 0, array.length = " + target.length
						+ ", collection size = " + items.size());

			i = 0;
			for (Object item : items)
				target[i++] = item;

			data = renderChain(editor, steps, imageType, context);
			holder.setImageBytes(data);
		}
		finally
		{
			editor.dispose();
		}

		decoder.dispose();
	}

	/**
	 * Worked examples: orders [1,3,3] apply the first step alone and flush it, then apply [3,3]
	 * together on the re-read bytes. Orders [1,2] or [3,1] apply every step in one pass. A single
	 * step never takes the composite branch.
	 */
	private byte[] renderChain(ImageEditor editor, ImageEffectStep[] steps, int imageType, RenderContext context) throws Exception
	{
		ImageEditor nestedEditor;
		ImageEffectStep[] remaining;
		boolean composite;
		boolean hasSuffix;
		int i;
		int j;

		if (steps.length < 2)
			composite = false;
		else if (steps[0].getOrder() != 1)
			composite = false;
		else
		{
			hasSuffix = true;
			search: {
				for (j = 1; j < steps.length; j++)
					if (steps[j].getOrder() == 2)
						break search;

				hasSuffix = false;
			}

			// the first step is applied on its own only if no later step has order 2
			composite = !hasSuffix;
		}

		if (composite)
		{
			steps[0].applyEffect(editor, imageType, context);
			editor.flushEdits();

			// Re-opens the flushed bytes so that later steps work on the first step's output; the
			// new editor is disposed in finally even if the recursion throws.
			nestedEditor = new ImageEditor(editor.getImageBytes());
			try
			{
				remaining = new ImageEffectStep[steps.length - 1];
				for (i = 1; i < steps.length; i++)
					remaining[i - 1] = steps[i];

				return renderChain(nestedEditor, remaining, imageType, context);
			}
			finally
			{
				nestedEditor.dispose();
			}
		}

		for (i = 0; i < steps.length; i++)
			steps[i].applyEffect(editor, imageType, context);

		editor.flushEdits();

		return editor.getImageBytes();
	}
}
