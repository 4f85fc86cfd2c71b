/*
 * ImageIO reader that parses its input with PngBlockParser into a GifImage container and serves
 * the container's GifFrame blocks as images. setInput resets all cached state and keeps the input
 * as a RandomAccessStream. Every query then calls loadImages, which parses only once, collects the
 * frames and the transparent index each GraphicControlExtension assigns to the frame after it, and
 * may flatten several plain frames into one. read and getImageTypes build a 256-entry palette from
 * the frame's or the container's palette unless convertToIndexed selects the direct-color path.
 */
package com.belvovio.signature.internal.c.a.s.i.imagereader;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.gif.blocks.GifFrame;
import com.belvovio.signature.internal.gif.blocks.GraphicControlExtension;
import com.belvovio.signature.internal.imageio.ImageHeaderReader;
import com.belvovio.signature.internal.imageio.colormodel.BufferedImageFactory;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.decoder.GifHeader;
import com.belvovio.signature.internal.c.a.s.i.decoder.GifImage;
import com.belvovio.signature.internal.c.a.s.i.decoder.PixelHandler;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.c.a.s.i.imagecodec.PngBlockParser;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public class BmpImageReader extends ImageReader
{

	public BmpImageReader(ImageReaderSpi originatingProvider)
	{
                super(originatingProvider);
		source = null;
		initialized = false;
		container = null;
		frames = new GenericList<GifFrame>();
		frameCount = 0;
		convertToIndexed = false;
		transparencies = new HashMap<Integer, Integer>();
	}

	/**
	 * seekForwardOnly and ignoreMetadata are not used; a null input leaves the current input and
	 * cache as they are.
	 */
	public void setInput(Object input, boolean seekForwardOnly, boolean ignoreMetadata)
	{
		if (input != null)
			setInput(input);
	}

	/**
	 * Clearing initialized and the frame state forces loadImages to parse the new input. An
	 * ImageInputStream is read fully into memory; if that read fails, source becomes null and the
	 * check below throws IllegalArgumentException.
	 */
	public void setInput(Object input)
	{
		initialized = false;
		frames = new GenericList<GifFrame>();
		frameCount = 0;
		convertToIndexed = false;
		transparencies.clear();
		if(input instanceof RandomAccessStream)
			source = (RandomAccessStream)input;
		else
		if(input instanceof ImageInputStream)
			try {
                            source = ImageHeaderReader.readStreamToBytes((ImageInputStream) input);
            } catch (IOException ex) {
                source = null;
            }
		if(source == null)
			throw new IllegalArgumentException("Incorrect input type!");
	}

	public int getNumImages(boolean allowSearch)
		throws IOException
	{
		loadImages();
		return frameCount;
	}

	/**
	 * checkImageIndex only rejects negative indexes; an index past the last frame fails inside
	 * frames.get_Item.
	 */
	public int getWidth(int imageIndex)
		throws IOException
	{
		checkImageIndex(imageIndex);
		loadImages();
		return frames.get_Item(imageIndex).getWidth();
	}

	public int getHeight(int imageIndex)
		throws IOException
	{
		checkImageIndex(imageIndex);
		loadImages();
		return frames.get_Item(imageIndex).getHeight();
	}

	public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex)
		throws IOException
	{
		checkImageIndex(imageIndex);
		loadImages();
		List<ImageTypeSpecifier> types = new ArrayList<ImageTypeSpecifier>(1);
		if(convertToIndexed)
		{
			// Type 6 is BufferedImage.TYPE_4BYTE_ABGR.
			types.add(ImageTypeSpecifier.createFromBufferedImageType(6));
		} else
		{
			PaletteData palette = createPalette(imageIndex);
			byte alpha[] = null;
			if(palette.transparentIndex >= 0)
			{
				alpha = new byte[palette.size];
				Arrays.fill(alpha, (byte)-1);
				alpha[palette.transparentIndex] = 0;
			}
			// The final 0 is DataBuffer.TYPE_BYTE.
			types.add(ImageTypeSpecifier.createIndexed(palette.reds, palette.greens, palette.blues, alpha, palette.bitDepth, 0));
		}
		return types.iterator();
	}

	private IndexColorModel createColorModel(int imageIndex)
		throws IOException
	{
		checkImageIndex(imageIndex);
		PaletteData paletteData = createPalette(imageIndex);
		return new IndexColorModel(paletteData.bitDepth, paletteData.size, paletteData.reds, paletteData.greens, paletteData.blues, paletteData.transparentIndex);
	}

	/**
	 * Builds 256-entry channel arrays from the frame palette, falling back to the container
	 * palette; entries beyond palette.getWidth() stay 0. Each entry is unpacked as 0xRRGGBB, so
	 * 0x112233 yields red 0x11, green 0x22 and blue 0x33.
	 */
	private PaletteData createPalette(int imageIndex)
	{
		PaletteReader palette = null;
                // a frame's own palette takes precedence over the global one
                if (frames.get_Item(imageIndex).getPalette() != null)
                    palette = frames.get_Item(imageIndex).getPalette();
                else
                    palette = container.getPalette();
		if(palette == null)
			throw new IllegalArgumentException("palette == null");
		int paletteSize = 256;
		byte reds[] = new byte[paletteSize];
		byte greens[] = new byte[paletteSize];
		byte blues[] = new byte[paletteSize];
		for(int i = 0; i < palette.getWidth(); i++)
		{
			int c = palette.getIndex(i);
			reds[i] = (byte)(c >> 16 & 0xff);
			greens[i] = (byte)(c >> 8 & 0xff);
			blues[i] = (byte)(c >> 0 & 0xff);
		}

		// With paletteSize fixed at 256, this chain always yields bitDepth 8.
		int bitDepth = 0;
		int transparentIndex = -1;
		if(paletteSize == 2)
			bitDepth = 1;
		else
			if(paletteSize == 4)
				bitDepth = 2;
			else
				if(paletteSize == 8 || paletteSize == 16)
					bitDepth = 4;
				else
					bitDepth = 8;
		// Without an entry the index stays -1, which PaletteData uses to mean no transparent
		// color.
		boolean hasTransparency = transparencies.containsKey(imageIndex);
		if(hasTransparency)
			transparentIndex = transparencies.get(imageIndex);
		PaletteData data = new PaletteData();
		data.transparentIndex = transparentIndex;
		data.reds = reds;
		data.greens = greens;
		data.blues = blues;
		data.size = paletteSize;
		data.bitDepth = bitDepth;
		return data;
	}

	public IIOMetadata getStreamMetadata()
		throws IOException
	{
		return null;
	}

	/**
	 * Frames without a transparency entry pass null, which BmpMetadata turns into -1.
	 */
	public IIOMetadata getImageMetadata(int imageIndex)
		throws IOException
	{
		checkImageIndex(imageIndex);
		loadImages();
		GifFrame frame = frames.get_Item(imageIndex);
		return new BmpMetadata(transparencies.get(imageIndex), frame, canvasSize, container);
	}

	public BufferedImage read(int imageIndex, ImageReadParam param)
		throws IOException
	{
		checkImageIndex(imageIndex);
		loadImages();
		if(param == null)
			getDefaultReadParam();
		BufferedImage bufferedImage = null;
		// Indexes past the last frame return null here.
		if(imageIndex >= frames.size())
			return null;
		GifFrame frame = frames.get_Item(imageIndex);
		// Pixels come back row by row at the frame's own width and are placed at the frame's
		// offset on a canvas-sized image; canvas pixels outside the frame keep the new image's
		// initial values.
		int pixels[] = frame.decodePixels(frame.getBounds());
                IndexColorModel model = null;
		if(convertToIndexed)
		{
                        bufferedImage = BufferedImageFactory.createBufferedImage(canvasSize.getWidth(), canvasSize.getHeight(), 2498570);
		} else
		{
			model = createColorModel(imageIndex);
			bufferedImage = new BufferedImage(model, model.createCompatibleWritableRaster(canvasSize.getWidth(), canvasSize.getHeight()), false, null);
		}
		int top = frame.getTop();
		int bottom = frame.getHeight() + top;
		int left = frame.getLeft();
		int right = frame.getWidth() + left;
		for(int i = top; i < bottom; i++)
		{
			// For a frame at left 10, top 5 and width 20, canvas pixel (12, 7) takes pixels[2 + 2
			// * 20], index 42.
			for(int k = left; k < right; k++)
				bufferedImage.setRGB(k, i, pixels[(k - left) + (i - top) * frame.getWidth()]);

		}

		return bufferedImage;
	}

	/**
	 * Parses the source once per input; later calls return at once until setInput clears
	 * initialized.
	 */
	private void loadImages()
		throws IOException
	{
		if(!initialized)
		{
			if(source == null)
				throw new IllegalArgumentException("input object was not set");
			OffsetStream stream = new OffsetStream(source);
			PngBlockParser parser = new PngBlockParser();
			container = (GifImage)parser.parse(stream, null);
			canvasSize = container.getHeader();
			PixelHandler[] blocks = container.getBlocks();
			// several frames without control blocks are flattened into one image
			if(allFramesAreBitmaps(blocks) && blocks.length > 1)
			{
				// After container.reset, a GraphicControlExtension and the merged frame are added,
				// and the scan below reads the container's blocks again.
				container.reset();
				container.addBlock(new GraphicControlExtension());
				container.addBlock((PixelHandler)mergeFrames(container, blocks));
				convertToIndexed = true;
			}
			for (PixelHandler pixHandler : container.getBlocks()) {
				if (pixHandler instanceof GifFrame) {
					frames.addItem((GifFrame) pixHandler);
					frameCount++;
				} else if (pixHandler instanceof GraphicControlExtension && ((GraphicControlExtension) pixHandler).isTransparent()) {
					// The key is the number of frames seen so far, so an extension applies to the
					// frame that follows it; & 0xff keeps the index in 0..255.
					transparencies.put(frameCount, ((GraphicControlExtension) pixHandler)
							.getTransparentColorIndex() & 0xff);
				}
			}
			// Transparency with more than one frame also switches to the direct-color path.
			if(!transparencies.isEmpty() && frames.size() > 1)
				convertToIndexed = true;
			initialized = true;
		}
	}

	/**
	 * An empty array also yields true, which the caller's length check excludes.
	 */
	private boolean allFramesAreBitmaps(PixelHandler blocks[])
	{
		for(PixelHandler b : blocks)
			if(!(b instanceof GifFrame))
				return false;

		return true;
	}

	/**
	 * Builds one canvas-sized frame by copying each frame's rows to its offset; where frames
	 * overlap, later ones overwrite earlier ones.
	 */
	private GifFrame mergeFrames(GifImage gifImage, PixelHandler blocks[])
	{
		GifFrame mergedFrame = new GifFrame(gifImage.getWidth(), gifImage.getHeight());
		int mergedPixels[] = new int[gifImage.getWidth() * gifImage.getHeight()];
		for(PixelHandler b : blocks)
			if(b instanceof GifFrame)
			{
				GifFrame frame = (GifFrame)b;
				int pixels[] = frame.readPixels(frame.getBounds());
				int top = frame.getTop();
				int bottom = frame.getHeight() + top;
				int left = frame.getLeft();
				int right = frame.getWidth() + left;
				int pos = left + top * mergedFrame.getWidth();
				int start = 0;
				// copy the frame row by row to its place on the canvas
				for(int i = top; i < bottom; i++)
				{
					System.arraycopy(pixels, start, mergedPixels, pos, frame.getWidth());
					start += frame.getWidth();
					// The step reduces to the canvas width, since right equals left plus the frame
					// width: with canvas width 100, left 10 and width 30, it is 30 + 10 + 60 =
					// 100.
					pos = pos + frame.getWidth() + (left + (mergedFrame.getWidth() - right));
				}

			}

		mergedFrame.storePixels(mergedFrame.getBounds(), mergedPixels);
		return mergedFrame;
	}

	private void checkImageIndex(int imageIndex)
	{
		if(imageIndex < 0)
			throw new IndexOutOfBoundsException("imageIndex < 0!");
		else
			return;
	}

	private RandomAccessStream source;
	private boolean initialized;
	private GifImage container;
	private GifHeader canvasSize;
	private GenericList<GifFrame> frames;
	/**
	 * Grows together with frames, and its value at each GraphicControlExtension keys
	 * transparencies.
	 */
	private int frameCount;
	private boolean convertToIndexed;
	private Map<Integer, Integer> transparencies;

	/**
	 * Channel arrays and settings passed from createPalette to the color model and the type
	 * specifier; transparentIndex -1 means none.
	 */
	private static class PaletteData
	{
		private int transparentIndex;
		private byte reds[];
		private byte greens[];
		private byte blues[];
		private int size;
		private int bitDepth;

		private PaletteData()
		{
			transparentIndex = -1;
		}
	}
}
