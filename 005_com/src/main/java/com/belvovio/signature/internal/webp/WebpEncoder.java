/*
 * Writes pixels or animation frames to a stream as a WebP file. encode picks the chunk kind from
 * the frame info: lossless or lossy, replaced by extended when the image is animated. It writes
 * the three header fields and hands the body to the matching path. That path then seeks back to
 * offset 4 and rewrites the size field as total length minus 8. A static lock serializes this
 * writing across all encoder instances. With a null stream the constructors store nothing, and the
 * writer stays null.
 */
package com.belvovio.signature.internal.webp;

import com.belvovio.signature.internal.environment.ByteConverter;
import com.belvovio.signature.internal.c.a.i.internal.encoder.ImageEncoder;
import com.belvovio.signature.internal.imaging.engine.core.internal.lossless.LosslessEncoder;
import com.belvovio.signature.internal.c.a.i.internal.webp.io.WebPEncoderOptions;
import com.belvovio.signature.internal.c.a.i.internal.webp.io.WebPWriter;
import com.belvovio.signature.internal.imaging.engine.core.internal.io.BinaryWriter;
import com.belvovio.signature.internal.imaging.engine.core.internal.animation.AnimFrame;
import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * Encoder for WebP images.
 */
public class WebpEncoder
{
	/**
	 * Replaced by the caller's frame info in both constructors unless the stream is null.
	 */
	private EncodeParams frameInfo = new EncodeParams();
	/**
	 * Used by the lossy and lossless paths; the extended path uses frames instead.
	 */
	private int[] pixels;
	private ByteStream stream;
	private BinaryWriter writer;
	private AnimFrame[] frames;
	private static final Object syncLock = new Object();

	/**
	 * Initializes a new instance of the WebpEncoder class.
	 *
	 * @param stream    The stream to save the image to.
	 * @param pixel     The pixel.
	 * @param frameInfo The frame info.
	 */
	public WebpEncoder(ByteStream stream, int[] pixel, EncodeParams frameInfo)
	{
		this.initFromPixels(stream, pixel, frameInfo);
	}

	/**
	 * Initializes a new instance of the WebpEncoder class.
	 *
	 * @param stream    The stream to save the image to.
	 * @param frames    The frames.
	 * @param frameInfo The frame info.
	 */
	public WebpEncoder(ByteStream stream, AnimFrame[] frames, EncodeParams frameInfo)
	{
		this.initFromFrames(stream, frames, frameInfo);
	}

	/**
	 * Encodes the image to the stream.
	 *
	 * @return True when the image has been encoded.
	 */
	public boolean encode()
	{
		// The chunk code is picked in two steps, so animation overrides either choice and an
		// animated lossless image is still written as extended.
		if (this.frameInfo.isLossless())
		{
			this.frameInfo.setChunkType(1448097868);
		}
		else
		{
			this.frameInfo.setChunkType(1448097824);
		}

		if (this.frameInfo.isAnimated())
		{
			this.frameInfo.setChunkType(1448097880);
		}

		synchronized (syncLock)
		{
			this.writer.writeInt(1179011410);
			// The value here comes from the stream's length before encoding; each of the three
			// encoding paths rewrites it once the body is complete.
			this.writer.writeInt(ByteUtil.reverseBytes((int) this.stream.getLength()));
			this.writer.writeInt(1346520407);

			switch (this.frameInfo.getChunkType())
			{
				case 1448097824:this.encodeLossy();
					break;
				case 1448097868:this.encodeLossless();
					break;
				case 1448097880:this.encodeExtended();
					break;
				default:
					break;
			}
		}

		// Returns true whenever no exception was thrown.
		return true;
	}

	/**
	 * Initializes the encoder with pixels.
	 *
	 * @param stream    The stream to save the image to.
	 * @param pixel     The pixel.
	 * @param frameInfo The frame info.
	 */
	private void initFromPixels(ByteStream stream, int[] pixel, EncodeParams frameInfo)
	{
		if (stream == null)
		{
			return;
		}

		this.stream = stream;
		this.pixels = pixel;
		this.frameInfo = frameInfo;
		this.writer = new BinaryWriter(this.stream);
	}

	/**
	 * Initializes the encoder with frames.
	 *
	 * @param stream    The stream to save the image to.
	 * @param frames    The frames.
	 * @param frameInfo The frame info.
	 */
	private void initFromFrames(ByteStream stream, AnimFrame[] frames, EncodeParams frameInfo)
	{
		if (stream == null)
		{
			return;
		}

		this.stream = stream;
		this.frames = frames;
		this.frameInfo = frameInfo;
		this.writer = new BinaryWriter(this.stream);
	}

	/**
	 * Encodes as lossy webp.
	 *
	 * @return True when the image has been encoded.
	 */
	private boolean encodeLossy()
	{
		// Quality outside (0, 100] falls back to 80: a value of 0 or 150 gives 80, and 55 stays
		// 55.
		ImageEncoder encoder = new ImageEncoder(	this.stream,
				(this.frameInfo.getQuality() > 0f) && (this.frameInfo.getQuality() <= 100f)? this.frameInfo
					.getQuality() : 80f);
		encoder.encode(this.pixels, this.frameInfo.getWidth(), this.frameInfo.getHeight());
		// Seeks back to offset 4 and overwrites the size field with the total length minus the 8
		// bytes at offsets 0 to 7; a 1,000-byte file gets 992.
		this.stream.setPosition(4);
		this.writer.writeInt(((int) this.stream.getLength()) - 8);
		return true;
	}

	/**
	 * Encodes as lossless webp.
	 *
	 * @return True when the image has been encoded.
	 */
	private boolean encodeLossless()
	{
		WebPEncoderOptions options = new WebPEncoderOptions(0);
		options.lossless = true;
		
		options.quality = (this.frameInfo.getQuality() > 0f) && (this.frameInfo.getQuality() <= 100f) ? this.frameInfo
				.getQuality() : 80f;

		// Above 10,000,000 pixels the method is forced to 0, for example 4000 x 3000 = 12,000,000;
		// smaller images keep the method the options constructor set.
		if ((this.frameInfo.getHeight() * this.frameInfo.getWidth()) > 10000000)
		{
			// Use method 0 for images larger than 10M pixels
			options.method = 0;
		}

		// The encoder gets a copy of the options, not the instance configured here.
		LosslessEncoder.create(this.stream, options.copy()).encode(
				this.pixels,
				this.frameInfo.getWidth(), 
				this.frameInfo.getHeight());

		this.stream.setPosition(4);
		this.writer.writeInt(((int) this.stream.getLength()) - 8);

		return true;
	}

	/**
	 * Encodes as extended webp.
	 *
	 * @return True when the image has been encoded.
	 */
	private boolean encodeExtended()
	{
		// Write VP8X
		this.writer.writeInt(ByteUtil.reverseBytes((int) this.frameInfo.getChunkType()));

		// The size of the VP8X payload is 10 bytes
		this.writer.writeInt(10);

		// Write flags
		this.writeFrameHeader();

		// encode selects this path only for animated images, so this branch always runs when
		// reached from encode.
		if (this.frameInfo.isAnimated())
		{
			WebPWriter encoder = new WebPWriter(this.stream);
			encoder.writeFrames(this.frames, this.frameInfo);
		}

		// Same size rewrite as the other paths, done after the frame chunks so their bytes are
		// counted.
		this.stream.setPosition(4);
		this.writer.writeInt((int) this.stream.getLength() - 8);

		return true;
	}

	/**
	 * Writes the frame header.
	 *
	 * @return True when the header has been written.
	 */
	private boolean writeFrameHeader()
	{
		// Writes the 10 payload bytes that encodeExtended announces: 1 flag byte, 3 zero bytes,
		// then 3 bytes each for width and height.
		this.writer.writeBytes(new byte[] {
					this.frameInfo.getFeatureFlags()
				});

		this.writer.writeBytes(new byte[] {
					(byte) 0, 
					(byte) 0, 
					(byte) 0
				});

		// Only the first three bytes of the converted int are written, and the value is stored
		// minus one (a width of 640 becomes 639), matching the one that readVp8xHeader adds back.
		byte[] byte1 = ByteConverter.getBytes((int) (this.frameInfo.getWidth() - 1));
		this.writer.writeSlice(byte1, 0, 3);

		byte[] byte2 = ByteConverter.getBytes((int) (this.frameInfo.getHeight() - 1));
		this.writer.writeSlice(byte2, 0, 3);
		return true;
	}
}
