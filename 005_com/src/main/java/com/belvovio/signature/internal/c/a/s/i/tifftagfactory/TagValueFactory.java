/*
 * Turns a TIFF field type code and a tag id into an empty TiffTag subclass for that type. A static
 * dictionary is filled once when the class loads and maps each code from 1 to 12 to a
 * ValueCreator. createValue looks up the code and asks that creator to build the tag. Codes with
 * no entry give null rather than an exception.
 */
package com.belvovio.signature.internal.c.a.s.i.tifftagfactory;

import com.belvovio.signature.internal.core.util.platform.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.tiff.image.TiffTag;
import com.belvovio.signature.internal.c.a.s.i.tiffvaluecreators.AsciiValueCreator;
import com.belvovio.signature.internal.c.a.s.i.tiffvaluecreators.ByteValueCreator;
import com.belvovio.signature.internal.c.a.s.i.tiffvaluecreators.DoubleValueCreator;
import com.belvovio.signature.internal.c.a.s.i.tiffvaluecreators.FloatValueCreator;
import com.belvovio.signature.internal.c.a.s.i.tiffvaluecreators.LongValueCreator;
import com.belvovio.signature.internal.c.a.s.i.tiffvaluecreators.RationalValueCreator;
import com.belvovio.signature.internal.c.a.s.i.tiffvaluecreators.SByteValueCreator;
import com.belvovio.signature.internal.c.a.s.i.tiffvaluecreators.ShortValueCreator;
import com.belvovio.signature.internal.c.a.s.i.tiffvaluecreators.SLongValueCreator;
import com.belvovio.signature.internal.c.a.s.i.tiffvaluecreators.SRationalValueCreator;
import com.belvovio.signature.internal.c.a.s.i.tiffvaluecreators.SShortValueCreator;
import com.belvovio.signature.internal.c.a.s.i.tiffvaluecreators.UndefinedValueCreator;

public class TagValueFactory
{
	// keyed by the TIFF field type code
	private static final Dictionary2<Integer, ValueCreator> creators;
	
	/**
	 * Each code is registered exactly once, so no creator is ever replaced. A new field type needs
	 * its creator added here, or createValue returns null for it.
	 */
	static
	{
		creators = new Dictionary2<Integer, ValueCreator>();
		creators.set_Item(2, new AsciiValueCreator());
		creators.set_Item(1, new ByteValueCreator());
		creators.set_Item(12, new DoubleValueCreator());
		creators.set_Item(11, new FloatValueCreator());
		creators.set_Item(4, new LongValueCreator());
		creators.set_Item(5, new RationalValueCreator());
		creators.set_Item(6, new SByteValueCreator());
		creators.set_Item(3, new ShortValueCreator());
		creators.set_Item(9, new SLongValueCreator());
		creators.set_Item(10, new SRationalValueCreator());
		creators.set_Item(8, new SShortValueCreator());
		creators.set_Item(7, new UndefinedValueCreator());
	}

	public static TiffTag createValue(final int type, final int tagId)
	{
		// Stays null for an unknown type such as 0 or 13, so callers must check the result.
		TiffTag value = null;
		if (creators.containsKey(Integer.valueOf(type)))
		{
			// The same creator instance serves every call and only constructs a new tag. For
			// example, type 5 with tag id 282 gives a RationalArrayValue for tag 282.
			final ValueCreator css = creators.get_Item(Integer.valueOf(type));
			value = css.create(tagId);
		}
		return value;
	}
}
