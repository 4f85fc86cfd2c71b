/*
 * Moves fill and shadow settings between a ContentHolder2 and a table background. applyContent
 * reads from a background with a deserialization context, and applyContentBuilt works against a
 * built background with a serialization context.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.TableBackground;

class ContentWriter
{
	public static void applyContent(ContentHolder2 contentHolder, TableBackground background, ResourceCache2 deserializationContext)
	{
		// A null background leaves the holder unchanged.
		if(background == null)
		{
			return;
		}
		FillStateMapper.applyFill(contentHolder.getPrimary(), background.getFill(), deserializationContext);
		ShadowStateMapper.applyShadow(contentHolder.getSecondary(), background.getShadow(), deserializationContext);
	}

	public static void applyContentBuilt(ContentHolder2 contentHolder, TableBackground.Builder background, SerializationContext2 serializationContext)
	{
		// When both states have mode 0, the builder is never built.
		if (contentHolder.getPrimary().getMode() == 0 && contentHolder.getSecondary().getMode() == 0)
		{
			return;
		}
		TableBackground builtBackground = background.build();
		FillStateMapper.applyFill(contentHolder.getPrimary(), builtBackground.getFillProperties(), serializationContext);
		ShadowStateMapper.applyShadow(contentHolder.getSecondary(), builtBackground.getShadowProperties(), serializationContext);
	}
}
