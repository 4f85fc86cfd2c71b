package com.belvovio.signature.internal.cad.internal.imaging.gif;

import com.belvovio.signature.internal.common.engine.cad.internal.imaging.core.text.Encoding;
import com.belvovio.signature.internal.common.engine.cad.internal.imaging.core.gifbase.GifBlockBase;
import com.belvovio.signature.internal.common.engine.cad.internal.imaging.core.gifbase.GifStreamUtils;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ArrayRef;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;
import com.belvovio.signature.internal.common.engine.cad.internal.imaging.runtime.io.Stream;

/**
 * Defines the Application Extension block.
 */
public class ApplicationExtension extends GifBlockBase
{
	/**
	 * Fixed at 3 bytes and, with the 8-byte identifier below, fills the 11-byte header that
	 * writeTo declares with block size 0x0b.
	 */
	private final byte[] authCode = new byte[3];
	private final byte[] identifier = new byte[8];
	private byte[] applicationData;

	/**
	 * Initializes a new instance of the {@link ApplicationExtension} class.
	 */
	public ApplicationExtension()
	{

	}

	/**
	 * Initializes a new instance of the {@link ApplicationExtension} class.
	 */
	public ApplicationExtension(String identifier, byte[] authCode, byte[] data)
	{
		this.setIdentifier(identifier);
		this.setAuthCode(authCode);
		this.setData(data);
		// The setters above all mark the block changed, so a newly built block starts out
		// unchanged.
		setChanged(false);
	}

	/**
	 * Sets the authorization code.
	 */
	public void setAuthCode(byte[] value)
	{
		if (value == null)
		{
			ArrayRef.clear(ArrayRef.wrap(this.authCode), 0, 3);
		}
		else
		{
			{
				{
					// Longer input is cut to 3 bytes and shorter input is zero-padded. For
					// example, a 2-byte value fills bytes 0-1 and byte 2 is cleared.
					ArrayRef.copy(ArrayRef.wrap(value), 0, ArrayRef.wrap(this.authCode), 0, MathUtils.min(value.length, 3));

					if (value.length < 3)
					{
						ArrayRef.clear(ArrayRef.wrap(this.authCode), value.length, 3 - value.length);
					}
				}
			}
		}
		this.setChanged(true);
	}

	/**
	 * Sets the application identifier.
	 */
	public void setIdentifier(String value)
	{
		if (value == null)
		{
			ArrayRef.clear(ArrayRef.wrap(this.identifier), 0, 8);
		}
		else
		{
			// Uses the default encoding. The result is cut to 8 bytes or zero-padded. For example,
			// a value encoding to 3 bytes leaves 5 trailing zero bytes.
			Encoding enc = Encoding.getDefault();
			byte[] bytes = enc.encode(value);

			{
				{
					ArrayRef.copy(ArrayRef.wrap(bytes), 0, ArrayRef.wrap(this.identifier), 0, MathUtils.min(bytes.length, 8));

					if (bytes.length < 8)
					{
						ArrayRef.clear(ArrayRef.wrap(this.identifier), bytes.length, 8 - bytes.length);
					}
				}
			}
		}
		this.setChanged(true);
	}

	/**
	 * Sets the application data.
	 */
	public void setData(byte[] value)
	{
		// Compares references. Passing the same array again does not mark the block changed. The
		// array is kept as given, not copied.
		if (this.applicationData != value)
		{
			this.applicationData = value;
			this.setChanged(true);
		}
	}

	/**
	 * Writes block's content to the specified stream.
	 *
	 * @param stream Stream where block's content should be written.
	 */
	@Override
	public void writeTo(Stream stream)
	{
		if (stream == null)
		{
			throw new ArgumentNullException2("stream");
		}

		stream.writeByte((byte)0x21); // extension introducer
		stream.writeByte((byte)0xff); // application block label
		// 0x0b = 11 = 8 identifier bytes + 3 authorization code bytes. It must match the two
		// writes below.
		stream.writeByte((byte)0x0b); // block size
		// write application identifier and authorization code
		stream.write(identifier, 0, 8);
		stream.write(authCode, 0, 3);

		GifStreamUtils.writeSubBlocks(applicationData, stream);
	}
}
