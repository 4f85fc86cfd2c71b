/*
 * Wraps a WebP stream as an image data source by decoding all of it in the constructor through
 * WebpDecoder2. It keeps the decoded pixel array (the first frame's pixels), the frame list and
 * the size from the decoder's frame info. loadPixels hands that single array to a composer for any
 * requested rectangle. Raw data is declared but never supplied: loadRawData only clears the
 * availability flag.
 */
package com.belvovio.signature.internal.webp;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.ImageDataSource;
import com.belvovio.signature.internal.imaging.engine.core.RawDataSource;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.imaging.engine.core.internal.Exceptions.InvalidFormatException;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.drawing.fileformats.webp.WebpAnimation;
import com.belvovio.signature.internal.imaging.engine.core.internal.animation.AnimFrame;

public class WebpRasterImage implements ImageDataSource, RawDataSource
{
	private WebpAnimation loadOptions;
	private final int[] pixels;
    private boolean rawDataAvailable;
    private RawDataSettings imageData;
	private AnimFrame[] frames;
	private int height;
	private int width;
	private int bitsPerPixel;

	/**
	 * Initializes a new instance of the WebpRasterImage class.
	 * 
	 * @param stream The stream to decode.
	 * @param loadOptions The load options.
	 */
    public WebpRasterImage(ByteStream stream,WebpAnimation loadOptions)
	{
    	// Load options are set before decodePixels, because decodeChunks checks them to decide
    	// whether the pixels go through the rendering step.
    	WebpDecoder2 decoder = new WebpDecoder2(stream);
    	decoder.setLoadOptions(loadOptions);
        // decodePixels already throws on bad headers; the null check below covers a null pixel
        // result.
        this.pixels = decoder.decodePixels();

        if (this.pixels == null)
        {
            throw new InvalidFormatException("stream read error");
        }

		// Frames and size are read only after decoding, once the decoder has filled them.
		this.setFrames(decoder.getFrames());

        this.setWidth(decoder.getFrameInfo().getWidth());
        this.setHeight(decoder.getFrameInfo().getHeight());
		// Fixed at 32 for every decoded image, whatever the source stored.
		this.setBitsPerPixel(32);
	}

    public void setLoadOptions(WebpAnimation value)
	{
		this.loadOptions = value;
	}

	/**
	 * Gets the image's sub-frames.
	 */
    public AnimFrame[] getFrames()
	{
		return this.frames;
	}

    private void setFrames(AnimFrame[] value)
	{
		this.frames = value;
	}

	/**
	 * Sets the image's height.
	 */
    void setHeight(int value)
	{
		this.height = value;
	}

	/**
	 * Sets the image's width.
	 */
    void setWidth(int value)
	{
		this.width = value;
	}

	/**
	 * Sets the bits per pixel.
	 *
	 * @param value Value to set
	 */
    public void setBitsPerPixel(int value)
	{
		this.bitsPerPixel = value;
	}

	/**
	 * Passes the decoded pixels of the specified destination rect to the composer.
	 * 
	 * @param destRect Destination rectangle
	 * @param composer Composer object
	 */
    @Override
    public void loadPixels(Rectangle2 destRect, Composer composer)
	{
        // The corners come straight from destRect, the top-left and the bottom-right.
        Point2 p1 = new Point2(destRect.getLeft(), destRect.getTop());
        Point2 p2 = new Point2(destRect.getRight(), destRect.getBottom());

        if (this.pixels != null)
        {
			// The whole decoded array is passed, not a cropped copy, together with the rectangle
			// and its corner points.
			composer.process(destRect, this.pixels, p1, p2);
        }
	}

    @Override
    public boolean isRawDataAvailable()
    {
        // Nothing in this class sets the flag to true, so this always reports false.
        return this.rawDataAvailable;
    }

    private void setRawDataAvailable(boolean value)
    {
        this.rawDataAvailable = value;
    }

    @Override
    public void loadRawData(Rectangle2 destRect, RawDataSettings settings, PixelWriter pixelWriter)
    {
        // Raw data is not provided.
        this.setRawDataAvailable(false);
    }

    @Override
    public RawDataSettings getRawDataSettings()
    {
        return this.imageData;
    }
}
