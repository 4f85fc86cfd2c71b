/*
 * Picks the block codec whose matches test accepts the bytes at the stream's current place, or
 * returns null when none does. Each probe reads through one SubStream that is reset before every
 * test, so every codec sees the same starting bytes.
 */
package com.aspose.tasks.private_.gif;

import com.aspose.tasks.private_.codecs.ApplicationExtensionCodec;
import com.aspose.tasks.private_.codecs.CommentCodec;
import com.aspose.tasks.private_.codecs.GraphicControlCodec;
import com.aspose.tasks.private_.codecs.HeaderCodec;
import com.aspose.tasks.private_.codecs.ImageDescriptorCodec;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.imaging2.SubStream;
import com.aspose.tasks.private_.io.Stream;

public class FrameDecoderRegistry 
{

	private static final ObjectList<BlockMatcher> codecs = new ObjectList<BlockMatcher>();

	static 
	{
		codecs.append(new HeaderCodec());
		codecs.append(new ApplicationExtensionCodec());
		codecs.append(new CommentCodec());
		codecs.append(new GraphicControlCodec());
		codecs.append(new ImageDescriptorCodec());
	}

	public static BlockMatcher findDecoder(Stream stream)
	{
		BlockMatcher codec = null;
		SubStream s = new SubStream(stream);
		try
		{
			// Codecs are tried from last registered to first, so ImageDescriptorCodec is tested
			// first and HeaderCodec last.
			for (int i = codecs.size() - 1; i >= 0; i--)
			{
				BlockMatcher tmpCodec = codecs.getAt(i);
				s.reset();
				if (tmpCodec.matches(s))
				{
					codec = tmpCodec;
					break;
				}
			}
			s.reset();
			return codec;
		}
		finally
		{
			if (s != null) s.dispose();
		}
	}
}
