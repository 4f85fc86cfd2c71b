/*
 * Makes shapes with equal image bytes share one array. For ids 4102, 4111 and 4110, a shape's byte
 * array that is not yet recorded is digested with Adapters.computeDigest; a digest match swaps in
 * the earlier array, and otherwise this array becomes the one later matches share.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteArrayMap;
import com.belvovio.signature.internal.pdf.ByteArraySet;
import com.belvovio.signature.internal.pdf.Digest;

final class ImageDataDeduper
{
	private ByteArraySet seenData;
	private ByteArrayMap dataByDigest;

	ImageDataDeduper()
	{
		seenData = new ByteArraySet();
		dataByDigest = new ByteArrayMap();
	}

	final void dedupeShapeData(ShapeBase shape)
	{
		dedupeAttribute(shape, 4102);
		dedupeAttribute(shape, 4111);
		dedupeAttribute(shape, 4110);
	}

	private void dedupeAttribute(ShapeBase shape, int attributeId)
	{
		byte[] data;
		if ((data = (byte[]) shape.getShapeAttributes().getDirectValue(attributeId)) == null)
		{
			return;
		}
		if (!seenData.contains(data))
		{
			final Digest digest = Adapters.computeDigest(data);
			Object existingData;
			if ((existingData = dataByDigest.get(digest)) != null)
			{
				shape.getShapeAttributes().setDirectValue(attributeId, existingData);
				// The replaced array is not recorded, so meeting it again means digesting it
				// again.
				return;
			}
			seenData.add(data);
			dataByDigest.put(digest, data);
		}
	}
}
