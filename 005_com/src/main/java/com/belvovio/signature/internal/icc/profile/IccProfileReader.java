/*
 * Parses an ICC profile from a byte stream. load reads the fixed header and the tag table at once,
 * while each tag body is parsed only when getTag first asks for it and is then cached on its
 * TagItem. The ProfileStreamReader is kept in reader so later getTag calls can seek back into the
 * data; detach clears it, so tags needed afterwards must be fetched first. The header's ColorSpace
 * and Pcs are passed on to parsed LUT tags.
 */
package com.belvovio.signature.internal.icc.profile;

import com.belvovio.signature.internal.core.common.drawing.internal.collections.TagCollection;
import com.belvovio.signature.internal.core.common.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.icc.icctag.LutTag;
import com.belvovio.signature.internal.icc.icctag.TagBase;
import com.belvovio.signature.internal.icc.iccexception.IccInvalidTagException;
import com.belvovio.signature.internal.system.io.ByteStream;

public class IccProfileReader
{
	private ProfileStreamReader reader;
	private ProfileHeader header;
	private TagCollection tags;

	public IccProfileReader()
	{
		this.reader = null;
		this.header = new ProfileHeader();
		this.tags = new TagCollection();
	}

	public void load(ByteStream dataStream)
	{
		this.reader = new ProfileStreamReader(dataStream);
		this.readHeaderAndTags();
	}

	public void detach()
	{
		this.reader = null;
	}

	private void readHeaderAndTags()
	{
		// Fields are read in file order and total 128 bytes: six 32-bit values (24), six 16-bit
		// date parts (36), five 32-bit values (56), an 8-byte attributes field (64), intent (68),
		// three illuminant values (80), creator (84), a 16-byte ID (100) and 28 reserved bytes
		// (128).
		header.Size = (long)reader.read32();
		header.CmmId = (long)reader.read32();
		header.Version = (long)reader.read32();
		header.DeviceClass = TypeHelper.castToUInt32((long)Long.valueOf((long)reader.read32()), 10);
		header.ColorSpace = TypeHelper.castToUInt32((long)Long.valueOf((long)reader.read32()), 10);
		header.Pcs = TypeHelper.castToUInt32((long)Long.valueOf((long)reader.read32()), 10);
		header.Date.year = reader.read16();
		header.Date.month = reader.read16();
		header.Date.day = reader.read16();
		header.Date.hours = reader.read16();
		header.Date.minutes = reader.read16();
		header.Date.seconds = reader.read16();
		header.Magic = (long)reader.read32();
		header.Platform = TypeHelper.castToUInt32((long)Long.valueOf((long)reader.read32()), 10);
		header.Flags = TypeHelper.castToUInt32((long)Long.valueOf((long)reader.read32()), 10);
		header.Manufacturer = (long)reader.read32();
		header.Model = (long)reader.read32();
		header.Attributes = (long)reader.read64();
		header.RenderingIntent = TypeHelper.castToInt32((long)Long.valueOf((long)reader.read32()),10);
		// Each raw value is divided by 65536, so 65536 gives 1.0 and 32768 gives 0.5.
		header.Illuminant.X = TypeHelper.castToSingle(reader.read32(), 10) / 65536.0f;
		header.Illuminant.Y = TypeHelper.castToSingle(reader.read32(), 10) / 65536.0f;
		header.Illuminant.Z = TypeHelper.castToSingle(reader.read32(), 10) / 65536.0f;
		header.Creator = (long)reader.read32();
		header.ProfileID = reader.readBytes(16);
		header.Reserved = reader.readBytes(28);
		// the profile file signature must be 'acsp'
		if (TypeHelper.castToUInt32((long)Long.valueOf((long)header.Magic), 10) != TypeHelper.castToUInt32((long)Long.valueOf((long)1633907568), 10))
		{
			throw new IccInvalidTagException();
		}
		// Only intents 0 to 3 are accepted.
		if (header.RenderingIntent != 3 && header.RenderingIntent != 0 && header.RenderingIntent != 1 && header.RenderingIntent != 2)
		{
			throw new IccInvalidTagException(StringHelper.format("Invalid rendering intent {0}", new Object[]
			{
				header.RenderingIntent
			}));
		}
		// Clearing keeps entries from an earlier load out of the table.
		this.tags.clear();
		// One entry object is refilled for every row, which is why each row is stored as a
		// duplicate; storing it directly would leave every item holding the last row's values.
		TagEntry tag = new TagEntry();
		long tagCount = (long)reader.read32();
		// the 128-byte header and the 4-byte tag count precede the 12-byte tag table entries
		if (tagCount > (header.Size - 132L) / 12L)
		{
			throw new IccInvalidTagException(StringHelper.format("Invalid tag count {0}", new Object[]
			{
				tagCount
			}));
		}
		for (int i = 0; i < TypeHelper.castToUInt32((long)Long.valueOf((long)tagCount), 10); i++)
		{
			tag.TagSignature = TypeHelper.castToInt32((long)Long.valueOf((long)reader.read32()), 10);
			tag.Offset = (long)reader.read32();
			tag.Size = (long)reader.read32();
			// Each tag must end inside the declared size: offset 900 with size 200 fails when Size
			// is 1000.
			if (tag.Offset < 0 || tag.Size < 0 || tag.Offset + tag.Size > header.Size)
			{
				throw new IccInvalidTagException(StringHelper.format("Invalid tag offset {0}", new Object[]
				{
					tag.Offset
				}));
			}
			this.tags.addItem(new TagItem(tag.duplicate()));
		}
	}

	public TagBase getTag(int tagSignature)
	{
		TagItem tagItem = null;
		// Linear search; when several entries share a signature only the first is used, and a
		// missing signature returns null.
		for(TagItem i : (Iterable<TagItem>) this.tags)
		{
			if (i.getEntry().TagSignature == tagSignature)
			{
				tagItem = i;
				break;
			}
		}
        if (tagItem == null)
        {
            return null;
        }
		// Parsing needs the reader set by load and not yet cleared by detach.
		if (tagItem.getLoadedTag() == null)
		{
			this.readTag(tagItem);
		}
		return tagItem.getLoadedTag();
	}

	private void readTag(TagItem tagItem)
	{
		// The four bytes at the tag offset choose the TagBase subtype; the position is then reset
		// so the subtype's read starts at the same offset and sees those bytes again.
		this.reader.setPosition(TypeHelper.castToInt64((long)tagItem.getEntry().Offset, 10));
        TagBase tagBase = TagBase.create(TypeHelper.castToInt32((long)Long.valueOf((long)this.reader.read32()), 10));
		this.reader.setPosition(TypeHelper.castToInt64((long)tagItem.getEntry().Offset, 10));
		tagBase.read(this.reader);
		switch (tagItem.getEntry().TagSignature)
		{
			// AToB0..AToB2: device to connection space
			case 1093812784:
			case 1093812785:
			case 1093812786:
				// Device-to-connection LUTs take ColorSpace as input and Pcs as output; the BToA
				// group below passes them the other way round. Tags under these signatures that
				// are not LutTag are left unchanged.
				LutTag lutTypeTagBase0 = TypeHelper.asType(tagBase, LutTag.class);
                if (lutTypeTagBase0 != null)
                {
                    lutTypeTagBase0.setColorSpaces(this.getHeader().ColorSpace, this.getHeader().Pcs);
                }
                break;
			// BToA0..BToA2: connection space to device
			case 1110589744:
			case 1110589745:
			case 1110589746:
				LutTag lutTypeTagBase1 = TypeHelper.asType(tagBase, LutTag.class);
                if (lutTypeTagBase1 != null)
                {
                    lutTypeTagBase1.setColorSpaces(this.getHeader().Pcs, this.getHeader().ColorSpace);
                }
                break;
		}
		tagItem.setLoadedTag(tagBase);
	}

	public ProfileHeader getHeader()
	{
		 return this.header;
	}

	// 'CMYK'
	public boolean isCmykColorSpace()
	{
		return this.header.ColorSpace == 1129142603L;
	}

	// 'RGB '
	public boolean isRgbColorSpace()
	{
		return this.header.ColorSpace == 1380401696L;
	}
}
