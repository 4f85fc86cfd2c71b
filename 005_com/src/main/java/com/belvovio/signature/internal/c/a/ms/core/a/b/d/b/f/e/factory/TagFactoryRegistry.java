/*
 * Maps tag type codes to factories that build an empty tag object for a given tag id. The static
 * block fills one shared dictionary when the class is loaded, and afterwards the dictionary is
 * only read. createTag looks up the type and hands the id to that factory's create method. A type
 * with no registered factory gives null instead of an exception.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory;

import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.impl.AsciiFactory;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.impl.ByteFactory;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.impl.DoubleFactory;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.impl.FloatFactory;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.impl.LongFactory;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.impl.RationalFactory;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.impl.ShortFactory;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.impl.SignedByteFactory;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.impl.SlongFactory;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.impl.SrationalFactory;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.impl.SshortFactory;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.impl.UndefinedFactory;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.TiffTag;

public class TagFactoryRegistry
{
	// registry for factories, keyed by tag type
	private static final com.belvovio.signature.internal.vendor.imaging.ms.convert.collections.generic.Dictionary<Integer, TagFactory> factories = new com.belvovio.signature.internal.vendor.imaging.ms.convert.collections.generic.Dictionary<Integer, TagFactory>();

	// static constructor - populates the list of factories
	static
	{
		// Each key matches the type reported by the tag its factory builds. For example,
		// AsciiTag.getTagType returns 2, ByteTag returns 1 and DoubleTag returns 12.
		factories.set_Item(2, new AsciiFactory());
		factories.set_Item(1, new ByteFactory());
		factories.set_Item(12, new DoubleFactory());
		factories.set_Item(11, new FloatFactory());
		factories.set_Item(4, new LongFactory());
		factories.set_Item(5, new RationalFactory());
		factories.set_Item(6, new SignedByteFactory());
		factories.set_Item(3, new ShortFactory());
		factories.set_Item(9, new SlongFactory());
		factories.set_Item(10, new SrationalFactory());
		factories.set_Item(8, new SshortFactory());
		factories.set_Item(7, new UndefinedFactory());
	}

	/** 
	 Creates new instance of TiffTag class.
	 
	 @param tagType Tag type.
	 @param tagId Tag id.
	 @return new TiffTag instance.
	*/
	public static TiffTag createTag(int tagType, int tagId)
	{
		// The key is checked before get_Item, so an unregistered type such as 13 or 0 goes to the
		// null branch.
		if (factories.containsKey(tagType))
		{
			return factories.get_Item(tagType).create(tagId);
		}
		else
		{
			// Callers must check for null here, because an unknown tag type is not reported in any
			// other way.
			return null;
		}
	}
}
