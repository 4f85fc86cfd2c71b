package com.belvovio.signature.internal.cad.internal.imaging.gif;

import com.belvovio.signature.internal.common.engine.cad.internal.imaging.core.text.Encoding;
import com.belvovio.signature.internal.common.engine.cad.internal.imaging.core.gifbase.GifBlockBase;
import com.belvovio.signature.internal.common.engine.cad.internal.imaging.core.gifbase.GifStreamUtils;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.common.engine.cad.internal.imaging.runtime.io.Stream;

/**
 * Defines the comment extension block.
 */
public class CommentExtension extends GifBlockBase
{
	/**
	 * The text data.
	 */
	private String text = " ";

	/**
	 * Initializes a new instance of the {@link CommentExtension} class that represents a block without content.
	 */
	public CommentExtension()
	{

	}

	/**
	 * Initializes a new instance of the {@link CommentExtension} class.
	 *
	 * @param text Extension block content text.
	 */
	public CommentExtension(String text)
	{
		// Stored as given with no check. It is only encoded when writeTo runs.
		this.text = text;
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

		// No block-size byte follows the label. The encoded text goes straight into data
		// sub-blocks.
		stream.writeByte((byte)0x21); // extension introducer
		stream.writeByte((byte)0xfe); // comment label
		// write comment extension data
		GifStreamUtils.writeSubBlocks(Encoding.getDefault().encode(text), stream);
	}
}
