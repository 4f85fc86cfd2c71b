/*
 * Parses a GIF stream into a GifImage: first the header and the optional global palette, then a
 * flat list of blocks read until the data runs out or an unrecognised block appears. Blocks the
 * FrameDecoderRegistry recognises are read by their matcher and get the global palette, which is
 * null when the header has none. Other blocks are kept as raw extension blocks.
 */
package com.aspose.tasks.private_.tiff3;

import com.aspose.tasks.private_.imaging2.ImageLayer;
import com.aspose.tasks.private_.imaging2.ColorSetting;
import com.aspose.tasks.private_.imaging2.SubStream;
import com.aspose.tasks.private_.gif.FlaggedBlock;
import com.aspose.tasks.private_.gif.BlockMatcher;
import com.aspose.tasks.private_.gif.GifHeader;
import com.aspose.tasks.private_.gif.GifIoUtils;
import com.aspose.tasks.private_.gif.FrameDecoderRegistry;
import com.aspose.tasks.private_.gif.GifImage;
import com.aspose.tasks.private_.gifblocks.FrameControl;
import com.aspose.tasks.private_.gifblocks.ExtensionBlock;
import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.codec.ImageDecoder;
import com.aspose.tasks.private_.codec.ColorTable;

public class GifDecoder implements ImageDecoder
{
	@Override
	public ImageLayer decode(SubStream source, ColorSetting settings)
	{
		GifHeader header = GifHeader.read(source, false);
		ColorTable colorTable = null;

		if (header.hasGlobalColorTable())
		{
			colorTable = GifIoUtils.readPalette(source, header.getColorTableSize());
		}

		ObjectList<FlaggedBlock> buffer = new ObjectList<FlaggedBlock>();
		boolean writeEOF = false;
		FrameControl frameSettings = null;

		// When exactly one byte remains it is read as the trailer, and writeEOF records whether it
		// equals 0x3B. The loop then ends because the position reaches the length.
		while (source.getPosition() < source.getLength())
		{
			if (source.getPosition() == source.getLength() - 1)
			{
				writeEOF = source.readByte() == 0x3B;
				continue;
			}

			BlockMatcher decodeOper = FrameDecoderRegistry.findDecoder(source.getBaseStream());

			if (decodeOper != null)
			{
				FlaggedBlock block = decodeOper.read(source, colorTable);

				// Only the first FrameControl is kept as frameSettings. Later ones stay only in
				// the block list.
				if (ArrayConverter.isInstance(block, FrameControl.class) && frameSettings == null)
				{
					frameSettings = ArrayConverter.cast(block, FrameControl.class);
				}

				buffer.append(block);
			}
			else
			{
				byte[] header2 = new byte[2];

				// A short read, or a first byte other than 0x21, stops parsing, and everything
				// after it is dropped.
				if (source.read(header2) != 2 || ArrayConverter.toUnsigned(header2[0], 6) != ArrayConverter.toUnsigned((byte) 0x21, 6))
				{
					break;
				}

				byte[] bytes = GifIoUtils.readSubBlocks(source);
				buffer.append(new ExtensionBlock(header2[1], bytes));
			}
		}

		return new GifImage(header, buffer.toArray(new FlaggedBlock[0]), colorTable, writeEOF, frameSettings);
	}
}
