/*
 * Contract for a fill layer. process2 takes the pixels covering bounds plus a source panel and
 * returns new pixels paired with the rectangle they now cover, while writeToDescriptor pushes the
 * layer's fields back into its stored descriptor.
 */
package com.aspose.imaging.internal.effects;

import com.aspose.imaging.Point;
import com.aspose.imaging.Rectangle;
import com.aspose.imaging.internal.pixels.Pair;
import com.aspose.imaging.internal.psdlink.RenderContext;
import com.aspose.imaging.internal.raster.RasterSource;

public interface FillLayer
{
	int getType();

	Pair<int[], Rectangle> process2(int[] pixels, RenderContext context, Rectangle bounds, Point location,
			Point maskOffset, RasterSource panel);

	void writeToDescriptor();

	boolean isEnabled();

	void setEnabled(boolean value);

	long getColor();

	void setColor(long value);

	byte getOpacity();

	void setOpacity(byte value);

	boolean isPresent();

	void setPresent(boolean value);

	boolean isShowInDialog();

	void setShowInDialog(boolean value);
}
