package com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels;

import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.buffers.FillFormat;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.processing.NodeContainer;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.processing.PixelSource;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.runtime.MathUtil;

/**
 * After the first write the source is replaced by a FillFormat buffer holding all pixels, and
 * later writes go straight into it.
 */
public abstract class CachedRasterizer extends IFormattable
{
	protected CachedRasterizer()
	{
	}

	protected CachedRasterizer(NodeContainer source)
	{
		super(source);
	}

	@Override
	public final boolean hasAlpha()
	{
		// True only once that buffer has become the source.
		return MathUtil.is(getSource(), FillFormat.class);
	}

	/** 
	 Ends the buffered processing.
	*/
	@Override
	public final void endProcessing()
	{
		// An empty rectangle with null pixels still builds and fills the buffer from the source if
		// none exists yet, and otherwise stores nothing.
		writePixels(Rectangle.getEmpty(), (int[]) null);
	}

	protected abstract void processRows(int top, int height);

	protected void onFinish()
	{
	}

	/** 
	 Writes the pixels to the specified destination rectangle. On first use a pixel buffer
	 is created for the source.
	 
	 @param destinationRectangle The destination rectangle.
	 @param pixels The buffer.
	*/
	@Override
	protected final void writePixels(Rectangle destinationRectangle, int[] pixels)
	{
		// Only the first write, while no buffer is the source, builds it and calls
		// finishProcessing.
		if (!MathUtil.is(getSource(), FillFormat.class))
		{
			// create FillFormat for source
			FillFormat fill = null;
			try
			{
				fill = new FillFormat(this.getWidth(), this.getHeight());
				fill.setRegion(this.getRegion());

				// When the pixels cover the whole bounds, a copy of the source would be
				// overwritten anyway, so it is skipped.
				if (Rectangle.equals(destinationRectangle, getBounds()) && pixels != null)
				{						
					// direct draw
					fill.savePixels(destinationRectangle.copy(), pixels);
				}
				else
				{
					// copy the source into the buffer first
					ProcessorAdapter fillRasterizer = new ProcessorAdapter(fill);
					// The source is copied first so pixels outside the destination rectangle keep
					// their values.
					this.processPixels(getBounds().copy(), fillRasterizer);
				
					if (pixels != null)
					{
						// and only then draw buffered pixels
						fill.savePixels(destinationRectangle.copy(), pixels);
					}
				}
			}
			catch (RuntimeException e)
			{
				// On failure the partial buffer is released and the source stays unchanged, so the
				// next write starts over.
				if (fill != null)
				{
					fill.dispose();
				}
				throw e;
			}

			// finish processing
			this.finishProcessing(fill);
		}
		else if (pixels != null)
		{
			MathUtil.as(getSource(), FillFormat.class).savePixels(destinationRectangle.copy(), pixels);
		}
	}

	/** 
	 Passes the new region to the pixel buffer, if one is in use, before applying it.
	*/
	@Override
	protected void updateRegion(NodeContainer main, NodeContainer region)
	{
		// The buffer gets the region before the base class applies it, so both hold the same
		// region.
		if (MathUtil.is(getSource(), FillFormat.class))
		{
			MathUtil.as(getSource(), FillFormat.class).setRegion(region);
		}

		// apply new active segment region
		super.updateRegion(main, region);
	}

	/** 
	 Finishes the processing.
	 
	 @param newDestination The new destination.
	*/
	protected void finishProcessing(FillFormat newDestination)
	{
		// update this source with buffered pixels
		this.setSource((PixelSource) newDestination);

		// processRows and onFinish run after setSource, so they already see the buffer as the
		// source.
		if (newDestination != null)
		{
			this.processRows(0, newDestination.getHeight());
		}

		// finish processing
		this.onFinish();
	}
}
