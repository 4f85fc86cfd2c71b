/*
 * Reads an ICC profile. load wraps the stream and parses the fixed header and the tag directory,
 * but a tag body is parsed only the first time getTag asks for its signature. Each directory entry
 * is kept as a TransformState: its listener holds signature, offset and size, and its current slot
 * caches the parsed TagBase for later lookups. reset drops the reader but keeps the header and the
 * tag list.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.ported.base.runtime.collections.ObjectList;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.external.engine.core.imaging.utils.TypeHelper;

/**
 * Represents an International Color Consortium (ICC) color profile reader.
 */
public class ProfileParser
{	
	private ProfileStream reader;
	private IccProfileHeader header = new IccProfileHeader();
	private ObjectList tags;

    /**
     * Represents an International Color Consortium (ICC) color profile reader.
     */
	public ProfileParser()
	{
		this.reader = null;
		this.header = new IccProfileHeader();
		this.tags = new ObjectList();
	}

    /**
     * Loads a color profile from the stream.
     */
	public void load(RandomAccessStream stream)
	{
		// ProfileStream rewinds the stream to position 0, so load may be given a stream at any
		// position.
		reader = new ProfileStream(stream);
		readProfile();
	}
	
    /**
     * Resets the profile to the empty state.
     */
	public void reset()
	{
		// After reset, tags already parsed are still returned by getTag, but reading a tag not yet
		// parsed goes through this reader.
		reader = null;
	}
	
	private void readProfile()
	{
		// Read and parse the header.
		header.size = reader.readUInt32();
		header.cmmId = reader.readUInt32();
		header.version = reader.readUInt32();
		header.deviceClass = TypeHelper.toInt(reader.readUInt32(), 10);
		header.colorSpace = TypeHelper.toInt(reader.readUInt32(), 10);		
		header.pcs = TypeHelper.toInt(reader.readUInt32(), 10);		
		header.date.year   = reader.readUInt16();
		header.date.month  = reader.readUInt16();
		header.date.day    = reader.readUInt16();
		header.date.hour   = reader.readUInt16();
		header.date.minute = reader.readUInt16();
		header.date.second = reader.readUInt16();
		header.magic = reader.readUInt32();
		header.platform = TypeHelper.toLong(reader.readUInt32(), 10);
		header.flags = TypeHelper.toLong(reader.readUInt32(), 10);
		header.manufacturer = reader.readUInt32();
		header.model = reader.readUInt32();
		header.attributes = reader.readInt16AsLong();
		header.renderingIntent = TypeHelper.toInt(reader.readUInt32(), 10);
		// Each illuminant component has 16 fractional bits: a raw 63190 divided by 65536 gives
		// about 0.9642.
		header.illuminant.x = TypeHelper.toUnsigned(reader.readUInt32(), 10) / 65536.0f;
		header.illuminant.y = TypeHelper.toUnsigned(reader.readUInt32(), 10) / 65536.0f;
		header.illuminant.z = TypeHelper.toUnsigned(reader.readUInt32(), 10) / 65536.0f;
		header.creator = reader.readUInt32();
		header.profileId = reader.readBytes(16);
		header.reserved = reader.readBytes(28);

		// Check the magic ("acsp").
		if (TypeHelper.toLong(Long.valueOf(header.magic), 10) != TypeHelper.toLong(Long.valueOf(1633907568L), 10))
			throw new ClutTransformException();

		// Clears the cached tag cache.
		tags.clear();
		// One TagEntry is overwritten on every pass, so each list item is built from tag.copy()
		// rather than the shared instance.
		TagEntry tag = new TagEntry();
		// Parse the tag count and build the tag list.
        long tagCount = reader.readUInt32();
		// Entries are stored in directory order; for duplicate signatures, getTag returns the
		// first one, and an absent signature yields null.
		for (int i = 0; i < TypeHelper.toLong(tagCount, 10); i++)
		{
			tag.signature = TypeHelper.toInt(reader.readUInt32(), 10);
			tag.offset = reader.readUInt32();
			tag.size = reader.readUInt32();
			tags.addItem(new TransformState(tag.copy()));
		}
		// Note: We don't actually read and parse the tag here. Instead,
		// we parse on demand in the TagBase getTag(int) method.
	}
	
    /**
     * Gets the tag with the specified signature.
     */
	public TagBase getTag(int signature)
	{
		TransformState tag = null;
		for (TransformState e : (Iterable<TransformState>) this.tags)
		{
			if (e.getListener().signature == signature)
			{
				tag = e;
				break;
			}		
		}			
		if (tag == null)
			return null;
		// The parsed tag is cached in the state, so the stream is read for an entry only on the
		// first request whose parse succeeds.
		if (tag.getCurrent() == null)
			readTag(tag);
		return tag.getCurrent();
	}

	private void readTag(TransformState tag)
	{		
		// Read the tag contents from the stream and parse the data into an in-memory structure.
		reader.setPosition5(TypeHelper.toUnsignedLong(tag.getListener().offset, 10));
		TagBase readTag = TagBase.ofSignature(TypeHelper.toInt(reader.readUInt32(), 10));
		// The type signature at the offset only selects the TagBase subclass; seeking back lets
		// parse read the tag from its first byte, signature included.
		reader.setPosition5(TypeHelper.toUnsignedLong(tag.getListener().offset, 10));
		readTag.parse(reader);
		
		// Set the color space bounds.
		switch (tag.getListener().signature)
		{
			// Device-to-PCS tables are bounded from the header's color space to the PCS, and the
			// B2A cases below swap the two; a tag that is not a TransformBase gets no bounds.
			case 1093812784: // "A2B0"
			case 1093812785: // "A2B1"
			case 1093812786: // "A2B2"
				if (TypeHelper.isInstance(readTag, TransformBase.class))
				{
					TransformBase transformBase = (TransformBase)readTag;
					transformBase.setBounds(getHeader().colorSpace, getHeader().pcs);
				}
				break;
			
			case 1110589744: // "B2A0"
			case 1110589745: // "B2A1"
			case 1110589746: // "B2A2"
				if (TypeHelper.isInstance(readTag, TransformBase.class))
				{
					TransformBase transformBase = (TransformBase)readTag;	
					transformBase.setBounds(getHeader().pcs, getHeader().colorSpace);
				}
				break;
			
			default:
				break;
		}
		tag.setCurrent(readTag);
	}

    /**
     * Gets the header of the loaded color profile.
     */ 
	public IccProfileHeader getHeader()
	{
		return this.header;
	}
}
