/*
 * Parses a WebP byte stream, held in a RIFF container, into one or more frames and returns the
 * pixels of the first frame. decodePixels first checks the two leading four-byte tags.
 * decodeChunks then walks chunk headers until the stream ends and sends each known chunk code to a
 * reader. The readers fill the shared EncodeParams (size, alpha, animation data) and add to the
 * frames array. An animation frame header creates a frame, and the image-data chunks that follow
 * decode into the last frame. An alpha chunk is only located at first; its data is decoded
 * together with the image data. Animated frames are then composited onto a background canvas, and
 * the first frame's pixels may go through a RasterOps processor before they are returned.
 */
package com.belvovio.signature.internal.webp;

import com.belvovio.signature.internal.imaging.engine.core.internal.Exceptions.InvalidFormatException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreFormatException;
import com.belvovio.signature.internal.drawing.fileformats.webp.WebpAnimation;
import com.belvovio.signature.internal.drawing.Bounded;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.c.a.i.internal.bytes.LicenseGuard;
import com.belvovio.signature.internal.c.a.i.internal.bytes.TransformCache;
import com.belvovio.signature.internal.imaging.engine.core.internal.animation.AnimFrame;
import com.belvovio.signature.internal.c.a.i.internal.inflate.Vp8FrameDecoder;
import com.belvovio.signature.internal.imaging.engine.core.internal.raster.RasterOps;
import com.belvovio.signature.internal.imaging.engine.core.internal.decoder.Vp8lDecoder;
import com.belvovio.signature.internal.imaging.engine.core.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.webp.WebpChunkTypes;
import com.belvovio.signature.internal.imaging.engine.core.internal.collections.BitVector;
import com.belvovio.signature.internal.runtime.system.EnumBase;
import com.belvovio.signature.internal.system.io.ByteStream;

import java.util.Arrays;

public class WebpDecoder2 implements Bounded
{
	private final ByteStream stream;
	private final BitInput reader;
	/**
	 * This lock is static, so decodePixels serializes chunk parsing across every decoder instance,
	 * not only this one.
	 */
	private static final Object decodeLock = new Object();
	private WebpAnimation loadOptions;

	private EncodeParams frameInfo;
	private AnimFrame[] frames;
	/**
	 * Position just past the alpha chunk's one-byte header, saved by readAlphaChunk so that
	 * readVp8Frame can seek back to it after decoding the image data.
	 */
	private long alphaDataStart;

	/**
	 * Initializes a new instance of the WebpDecoder2 class.
	 *
	 * @param stream Stream
	 */
	public WebpDecoder2(ByteStream stream)
	{
		if (stream == null) 
		{
			throw new InvalidFormatException("Source is null");
		}

		this.stream = stream;
		// The reader wraps this same stream, so seeks made through this.stream in the chunk
		// readers also move where the reader reads next.
		this.reader = new BitInput(this.stream);
		// Starts empty and is filled by the chunk readers during decodeChunks, so width, height
		// and bounds report its defaults until decodePixels has run.
		this.setFrameInfo(new EncodeParams());
	}

	/**
	 * Gets the frames.
	 *
	 */
	public AnimFrame[] getFrames()
	{
		return this.frames;
	}

	/**
	 * Gets frames information.
	 *
	 */
	EncodeParams getFrameInfo()
	{
		return this.frameInfo;
	}

	/**
	 * Sets the frame info.
	 *
	 * @param frameInfo Information about the frame.
	 */
	private void setFrameInfo(EncodeParams frameInfo)
	{
		this.frameInfo = frameInfo;
	}

	/**
	 * Gets the load options of webp image.
	 *
	 */
	public WebpAnimation getLoadOptions()
	{
		return this.loadOptions;
	}

	public void setLoadOptions(WebpAnimation value)
	{
		this.loadOptions = value;
	}

	/**
	 * Gets the boundaries of the image.
	 *
	 */
	@Override
	public Rectangle2 getBounds()
	{
		// Always anchored at the origin, and built anew on each call from the frame info's current
		// size.
		return new Rectangle2(
			0,
			0,
			this.getFrameInfo().getWidth(), this.getFrameInfo().getHeight());
	}

	/**
	 * Gets the image width.
	 *
	 */
	@Override
	public int getWidth()
	{
		return this.getFrameInfo().getWidth();
	}

	/**
	 * Gets the image height.
	 *
	 */
	@Override
	public int getHeight()
	{
		return this.getFrameInfo().getHeight();
	}

	/**
	 * Verify header and signature
	 *
	 * @return True if valid
	 */
	public boolean isValid()
	{
		// Both checks read from the stream, which checkRiffHeader resets to position 0, and they
		// leave it just after the signature; the signature check relies on running right after the
		// header check.
		return this.checkRiffHeader() && this.checkWebpSignature();
	}

	/**
	 * Main function for decoding pixels.
	 *
	 * @return Decoded pixels.
	 */
	public int[] decodePixels()
	{
		// Load header info of WebP and start decoding
		if (!this.checkRiffHeader())
		{
			throw new CoreFormatException("Invalid RIFF header");
		}

		if (!this.checkWebpSignature())
		{
			throw new CoreFormatException("Invalid WEBP header");
		}

		// Runs only after both header checks, so chunk parsing begins right after the signature.
		synchronized (decodeLock)
		{
			// The rest of the chunks within the RIFF file must be parsed
			return this.decodeChunks();
		}
	}

	private void growFrames()
	{
		// The first call creates a one-slot array; each later call adds one null slot at the end,
		// which the caller fills next.
		if (this.frames == null)
		{
			this.frames = new AnimFrame[1];
			return;
		}

		// Resize through a holder array
		AnimFrame[][] tmp = new AnimFrame[][] {this.frames};
		ArrayFactory.resize(tmp,this.frames.length + 1);
		this.frames = tmp[0];
	}

	/**
	 * Generates full-sized images for each frame.
	 */
	private void compositeFrames()
	{
		EncodeParams frameInfo = this.getFrameInfo();

		if (!frameInfo.isAnimated())
		{
			// Simple case, don't need to composite.
			return;
		}

		AnimFrame canvas = new AnimFrame();
		canvas.setWidth(frameInfo.getWidth());
		canvas.setHeight(frameInfo.getHeight());
		// Computed as a long so the product cannot wrap; for example 50000 x 50000 = 2,500,000,000
		// exceeds Integer.MAX_VALUE and is rejected rather than allocated.
		long pixelCount = (long) canvas.getWidth() * (long) canvas.getHeight();
		if (canvas.getWidth() <= 0 || canvas.getHeight() <= 0 || pixelCount > Integer.MAX_VALUE)
		{
			throw new CoreFormatException("Invalid canvas size");
		}

		int[] canvasPixels = new int[(int) pixelCount];
		canvas.setPixels(canvasPixels);
		// Every canvas pixel starts as the background colour that readAnimChunk stored.
		Arrays.fill(canvasPixels, frameInfo.getBackgroundColor());

		AnimFrame last = canvas;
		for (int i = 0; i < this.frames.length; i++)
		{
			// When the previous frame resets the canvas, the next frame composes over the
			// background canvas instead of over that frame's result.
			if (last.resetsCanvas())
			{
				// Start again from the background canvas.
				last = canvas;
			}

			this.frames[i].composeOver(last);
			// Each composed frame becomes the base for the next, so the effects of the frames
			// build up in stream order.
			last = this.getFrames()[i];
		}
	}

	/**
	 * Check the RIFF header
	 *
	 * @return True if valid header
	 */
	private boolean checkRiffHeader()
	{
		// Set the stream's position to start of file
		this.stream.setPosition(0);
		// The first four bytes must match a fixed tag; on a mismatch the size field is not read.
		if (this.reader.readInt(true) != 1380533830)
		{
			return false;
		}

		this.getFrameInfo().setFileSize((long) (this.reader.readSize()));
		return true;
	}

	/**
	 * Reads the next chunk header
	 *
	 * @return True if valid header
	 */
	private boolean readChunkHeader()
	{
		// The code is stored as the chunk type before validation, so it stays set even when false
		// is returned.
		int code = this.reader.readInt(true);
		EncodeParams frameInfo = this.getFrameInfo();
		frameInfo.setChunkType(code);

		// Only codes defined in WebpChunkTypes are accepted; an unknown code returns false, and
		// decodeChunks turns that into an exception.
		if (!EnumBase.isDefined(TypeHelper.typeOf(WebpChunkTypes.class),
				TypeHelper.box(Integer.valueOf(frameInfo.getChunkType()))))
		{
			return false;
		}

		frameInfo.setChunkSize(this.reader.readSize());
		return true;
	}

	/**
	 * Checks for the WebP signature
	 *
	 * @return True if valid signature found
	 */
	private boolean checkWebpSignature()
	{
		return this.reader.readInt(true) == 1464156752;
	}

	/**
	 * Decodes the various chunks.
	 *
	 * @return Decoded pixels.
	 */
	private int[] decodeChunks()
	{
		// Chunks are parsed strictly in stream order until the position reaches the end, so each
		// reader must leave the stream at the next chunk header.
		while (this.stream.getPosition() < this.stream.getLength())
		{
			if (!this.readChunkHeader())
			{
				throw new CoreFormatException("Invalid VP8 header");
			}

			// Each known chunk code goes to its reader; the last case skips its payload entirely.
			switch (this.getFrameInfo().getChunkType())
			{
				case 1448097824:
					this.readVp8Frame();
					break;
				case 1448097868:
					this.readVp8lFrame();
					break;
				case 1095649613:
					this.readAnimChunk();
					break;
				case 1095650630:
					this.readAnimFrame();
					break;
				case 1095520328:
					this.readAlphaChunk();
					break;
				case 1448097880:
					this.readVp8xHeader();
					break;
				case 1481461792:
					this.skipChunk();
					break;
			}
		}

		// Compositing waits until every chunk is read, because it needs all frames and the
		// background colour.
		this.compositeFrames();

		if (this.getFrames()[0].getPixels() == null)
		{
			// It is possible for the frame to be empty, but still have the image pixels.
			this.getFrames()[0].setPixels(this.getFrames()[0].getFramePixels());
		}

		// The processor step runs only when LicenseGuard allows it for the load options; otherwise
		// the pixels are returned unchanged.
		if (LicenseGuard.allowsRendering(this.getLoadOptions()))
		{
			RasterOps.attach(this, this.getLoadOptions());
			try
			{
				RasterOps.getProcessor(this).apply(
					this,
					this.getBounds().copy(),
					this.getFrames()[0].getPixels(),
					null,
					TransformCache.getCachedTransform(this));
			}
			finally
			{
				// Runs in finally, so the attachment made above is removed even if apply throws.
				RasterOps.detach(this);
			}
		}

		return this.getFrames()[0].getPixels();
	}

	/**
	 * Reads an alpha chunk.
	 */
	private void readAlphaChunk()
	{
		EncodeParams frameInfo = this.getFrameInfo();

		// Make even size
		frameInfo.setAlphaChunkSize(frameInfo.getChunkSize() + (frameInfo.getChunkSize() & 1));
		// The chunk size was first padded to even (7 becomes 8, 8 stays 8); then the one-byte
		// alpha header is read and alpha is flagged for readVp8Frame.
		frameInfo.setAlphaHeader(this.reader.readBytes(1)[0]);
		frameInfo.setHasAlpha(true);

		// Skip the extracted bytes; the alpha data
		// will be decoded in readVp8Frame
		ByteStream source = this.reader.getStream();

		// The alpha payload starts after the header byte; only its position is kept here.
		this.alphaDataStart = source.getPosition();
		// Skips the rest of the padded payload, minus the header byte already read; for size 7,
		// padded to 8, the stream moves 7 bytes past alphaDataStart.
		source.setPosition(this.alphaDataStart + (frameInfo.getAlphaChunkSize() - 1));
	}

	/**
	 * Reads an animation chunk.
	 */
	private void readAnimChunk()
	{
		EncodeParams frameInfo = this.getFrameInfo();

		frameInfo.setAnimChunkSize(frameInfo.getChunkSize());

		// compositeFrames later fills the canvas with this colour.
		frameInfo.setBackgroundColor(this.reader.readColor());

		// Read the loop count
		frameInfo.setLoopCount((short) this.reader.readShort());
	}

	/**
	 * Reads an animation frame.
	 */
	private void readAnimFrame()
	{
		this.getFrameInfo().setAnimFrameChunkSize(this.getFrameInfo().getChunkSize());

		// Adds a fresh frame slot. The image-data readers skip growFrames for animated images, so
		// the next readVp8Frame or readVp8lFrame call decodes into this slot. Only the frame
		// header fields are consumed, so the decodeChunks loop reads the chunks nested in this
		// frame's payload next.
		this.growFrames();
		this.frames[this.frames.length - 1] = new AnimFrame();

		// Offsets are stored halved: a stored 5 gives an offset of 10.
		this.frames[this.frames.length - 1].setOffsetX(this.reader.readInt24() * 2);
		this.frames[this.frames.length - 1].setOffsetY(this.reader.readInt24() * 2);
		// Sizes are stored minus one: a stored 99 gives 100.
		this.frames[this.frames.length - 1].setWidth(this.reader.readInt24() + 1);
		this.frames[this.frames.length - 1].setHeight(this.reader.readInt24() + 1);

		this.frames[this.frames.length - 1].setDuration(this.reader.readInt24());

		BitVector bits = this.reader.readBits(8);

		// Bit 1 is alpha blending (set to 0 for blending)
		this.frames[this.frames.length - 1].setBlending(!bits.get(1));

		// Bit 0 is dispose (set to 1 for dispose)
		this.frames[this.frames.length - 1].setDispose(bits.get(0));
	}

	/**
	 * Reads a Vp8 frame.
	 */
	private void readVp8Frame()
	{
		EncodeParams frameInfo = this.getFrameInfo();
		// Static images have no frame header to create a slot, so one is added here; decodeFrame
		// then receives that slot while it is still null.
		if (!frameInfo.isAnimated())
		{
			// For static frames, we still need to create a frame to store in the array.
			this.growFrames();
		}

		Vp8FrameDecoder decoder = Vp8FrameDecoder.create(this.reader, frameInfo);

		try
		{
			this.frames[this.frames.length - 1] = decoder.decodeFrame(frameInfo.getChunkSize(), this.frames[this.frames.length - 1]);

			// hasAlpha is set only by readAlphaChunk, so the alpha chunk must come before this
			// chunk in the stream.
			if (frameInfo.hasAlpha())
			{
				// The alpha data position is saved in readAlphaChunk method.
				// Return to the alpha data and then decode the alpha info.
				long position = this.stream.getPosition();
				// The current position is saved and restored around the alpha decode, so the chunk
				// walk resumes where the image data ended.
				this.stream.setPosition(this.alphaDataStart);

				Vp8lDecoder.forAlpha(this.reader, frameInfo).decodeAlpha(this.frames[this.frames.length - 1]);

				this.stream.setPosition(position);
			}

			if (!frameInfo.isAnimated())
			{
				// For static images the frame's own size becomes the image size that getWidth and
				// getHeight report.
				frameInfo.setWidth(this.frames[this.frames.length - 1].getWidth());
				frameInfo.setHeight(this.frames[this.frames.length - 1].getHeight());
			}
		}
		finally
		{
			// Disposed in finally, so the frame decoder is released even when decoding throws.
			decoder.dispose();
		}

		this.reader.finishChunk();
	}

	/**
	 * Reads a Vp8L frame.
	 */
	private void readVp8lFrame()
	{
		EncodeParams frameInfo = this.getFrameInfo();
		if (!frameInfo.isAnimated())
		{
			// For static frames, we still need to create a frame to store in the array.
			this.growFrames();
		}

		// Make even size
		frameInfo.setChunkSize(frameInfo.getChunkSize() + (frameInfo.getChunkSize() & 1));

		// Decode data
		long startOfData = this.stream.getPosition() + frameInfo.getChunkSize();
		// The padded size (101 becomes 102) puts startOfData just past the payload, for example 20
		// + 102 = 122. However far the lossless decoder reads, the stream is reset to startOfData
		// afterwards so the next chunk header is found.
		Vp8lDecoder decoder = new Vp8lDecoder(this.stream, frameInfo);
		this.frames[this.frames.length - 1] = decoder.decodeImage(this.frames[this.frames.length - 1]);

		if (!frameInfo.isAnimated())
		{
			frameInfo.setWidth(this.frames[this.frames.length - 1].getWidth());
			frameInfo.setHeight(this.frames[this.frames.length - 1].getHeight());
		}

		// skip incomplete decoded data
		this.stream.setPosition(startOfData);

		this.reader.finishChunk();
	}

	/**
	 * Reads a Vp8X header that tells if the image contains
	 * alpha data, an ICCP chunk, an EXIF chunk or an XMP chunk.
	 */
	private void readVp8xHeader()
	{
		// Reserved bit and unused padding bits.
		byte[] tmp = this.reader.readBytes(4);

		EncodeParams frameInfo = this.getFrameInfo();

		// Only the first of the four bytes is kept as the feature flags; the other three are read
		// just to advance. Width and height follow as 24-bit values stored minus one, the layout
		// that WebpEncoder.writeFrameHeader writes.
		frameInfo.setFeatureFlags(tmp[0]);

		// 24 bit Width
		frameInfo.setWidth(this.reader.readInt24() + 1);

		// 24 bit Height
		frameInfo.setHeight(this.reader.readInt24() + 1);
	}

	/**
	 * Skips the current chunk.
	 */
	private void skipChunk()
	{
		EncodeParams frameInfo = this.getFrameInfo();
		frameInfo.setSkippedChunkSize(frameInfo.getChunkSize());
		// Skips the payload plus one pad byte when the size is odd: size 5 moves 6 bytes ahead,
		// and size 6 also moves 6.
		this.stream.setPosition(this.stream.getPosition() + frameInfo.getSkippedChunkSize() + (frameInfo.getSkippedChunkSize() & 1));
	}
}
