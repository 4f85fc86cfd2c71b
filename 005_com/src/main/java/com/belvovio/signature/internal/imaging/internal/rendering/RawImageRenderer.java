/*
 * Serves pixel regions from one decoded scan source, choosing how to paint by the kind of decoder
 * it was built with. initialize records a mode once: 2 for a ProgressiveScanConverter, 3 for an
 * ImageDataDecoder and 0 otherwise. readRegion later casts the source back according to that mode.
 * It then either hands a painter to RegionTiler.processArea or draws the whole rectangle through
 * TiledJpegDecoder. The clip region and render options stored here travel unchanged to each
 * painter.
 */
package com.belvovio.signature.internal.imaging.internal.rendering;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.ImageDataSource;
import com.belvovio.signature.internal.drawing.PixelFormat;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RegionTiler;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SourcePair;
import com.belvovio.signature.internal.jpeg.encoding.BaselineScanConverter;
import com.belvovio.signature.internal.jpeg.encoding.ImageDataDecoder;
import com.belvovio.signature.internal.jpeg.encoding.ProgressiveScanConverter;
import com.belvovio.signature.internal.imaging.internal.jpegcodec.ScanSource;
import com.belvovio.signature.internal.imaging.internal.utils.TypeHelper;

public class RawImageRenderer implements ImageDataSource
{
	private SourcePair clipRegion;
	private RenderState options;
	private Point2 location = new Point2();
	private int colorMode;
	private ScanSource scanSource;

	public RawImageRenderer(BaselineScanConverter sourceDecoder, RenderState options)
	{
		initialize(sourceDecoder, options);
	}

	public RawImageRenderer(ProgressiveScanConverter sourceDecoder, RenderState options)
	{
		initialize(sourceDecoder, options);
	}

	public RawImageRenderer(ImageDataDecoder sourceDecoder, RenderState options)
	{
		initialize(sourceDecoder, options);
	}

	public void setRectangle(Point2 value)
	{
		this.location = value.copy();
	}

	public SourcePair getClipRegion()
	{
		return this.clipRegion;
	}

	public void setClipRegion(SourcePair value)
	{
		this.clipRegion = value;
	}

	@Override
	public boolean isRawDataAvailable()
	{
		// Raw data counts as available for every decoding mode except 5.
		return this.scanSource.getDecodingMode() != 5;
	}

	@Override
	public RawDataSettings getRawDataSettings()
	{
		return this.scanSource.getRawDataSettings();
	}

	public int getColorMode()
	{
		return this.colorMode;
	}

	public DecoderState getState()
	{
		return this.scanSource.getState();
	}

	/**
	 * Provides once-and-for-all reading of the given region using the given composer.
	 * 
	 */
	@Override
	public void readRegion(Rectangle2 rectangle, Composer composer)
	{
		ComposerPixelWriter composerPixelWriter = new ComposerPixelWriter(composer);
		RawDataSettings rawDataSettings = new RawDataSettings();
		// The composer path always requests BGR24 at three bytes per pixel, so a 100-pixel-wide
		// rectangle gets a 300-byte line size.
		rawDataSettings.setPixelFormat(PixelFormat.getBgr24());

		rawDataSettings.setLineSize(rectangle.getWidth() * 3);

		readRegion(rectangle.copy(), rawDataSettings, composerPixelWriter);
	}

	/**
	 *	Provides once-and-for-all reading of the given region using the target writer and target settings.
	 * 
	 */
	@Override
	public void readRegion(Rectangle2 rectangle, RawDataSettings targetSettings, PixelWriter writer)
	{
		// Read once through the getter and passed to whichever painter is built below.
		SourcePair clipRegion = getClipRegion();

		// Modes 2 and 3 let RegionTiler.processArea drive their painter over the rectangle, while
		// mode 0 hands the whole rectangle to a single draw call.
		if (this.colorMode == 2)
		{
			TileRenderJob painter = new TileRenderJob((ProgressiveScanConverter) this.scanSource, writer,
					targetSettings, clipRegion, options);
			RegionTiler.processArea(rectangle.copy(), painter);
		}
		else if (this.colorMode == 3)
		{
			PixelConverter painter = new PixelConverter((ImageDataDecoder) this.scanSource, writer, targetSettings,
					clipRegion, options);
			RegionTiler.processArea(rectangle.copy(), painter);
		}
		else
		{
			// Mode 0 is reached only through the BaselineScanConverter constructor, because the
			// other two accepted types set mode 2 or 3, so this cast matches how the source
			// arrived.
			TiledJpegDecoder painter = new TiledJpegDecoder((BaselineScanConverter) this.scanSource, writer,
					targetSettings, clipRegion, options);
			painter.draw(rectangle.copy());
		}
	}

	private void initialize(ScanSource scanSource, RenderState options)
	{
		this.scanSource = scanSource;
		this.options = options;
		// The progressive test runs first, so a source that is an instance of both tested types
		// gets mode 2.
		if (TypeHelper.isInstanceOf(scanSource, ProgressiveScanConverter.class))
		{
			this.colorMode = 2;
		}
		else if (TypeHelper.isInstanceOf(scanSource, ImageDataDecoder.class))
		{
			this.colorMode = 3;
		}
		else
		{
			this.colorMode = 0;
		}
	}
}
