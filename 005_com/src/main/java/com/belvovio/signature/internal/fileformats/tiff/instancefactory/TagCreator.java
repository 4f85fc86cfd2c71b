/*
 * Turns a numeric tag data type and a tag id into a tag object by looking the type up in a fixed
 * table of factories and delegating creation to the factory found. The table is built once, when
 * the class loads, and is only read after that, so every call shares the same factory instances.
 * Callers get null back when the type has no entry.
 */
package com.belvovio.signature.internal.fileformats.tiff.instancefactory;

import com.belvovio.signature.internal.fileformats.tiff.TiffDataType;
import com.belvovio.signature.internal.embedded.libs.imaging.internal.tagfactories.ByteArrayTagFactory;
import com.belvovio.signature.internal.embedded.libs.imaging.internal.tagfactories.DoubleArrayTagFactory;
import com.belvovio.signature.internal.embedded.libs.imaging.internal.tagfactories.FillFormat;
import com.belvovio.signature.internal.embedded.libs.imaging.internal.tagfactories.FloatArrayTagFactory;
import com.belvovio.signature.internal.embedded.libs.imaging.internal.tagfactories.NodeContainer;
import com.belvovio.signature.internal.embedded.libs.imaging.internal.tagfactories.Assignment;
import com.belvovio.signature.internal.embedded.libs.imaging.internal.tagfactories.AssignmentList;
import com.belvovio.signature.internal.embedded.libs.imaging.internal.tagfactories.BigDecimal2;
import com.belvovio.signature.internal.embedded.libs.imaging.internal.tagfactories.BaseGraphics;
import com.belvovio.signature.internal.embedded.libs.imaging.internal.tagfactories.FormatProvider;
import com.belvovio.signature.internal.embedded.libs.imaging.internal.tagfactories.Border;
import com.belvovio.signature.internal.embedded.libs.imaging.internal.tagfactories.BorderSource2;
import com.belvovio.signature.internal.embedded.libs.imaging.internal.tagfactories.IFormattable;
import com.belvovio.signature.internal.embedded.libs.imaging.system.collections.Generic.Dictionary;

/// <summary>
/// Class responsible for tag creation.
/// </summary>
public class TagCreator {
	/**
	 * Keys are the data type codes 1 to 13, one factory per code. There are no other entries.
	 */
	private static final Dictionary<Integer, TagFactory> factories;

	static {
		// Filled in the static initializer, so the table is complete before createTag can run.
		factories = new Dictionary<Integer, TagFactory>();
		factories.set_Item(1, new ByteArrayTagFactory());
		factories.set_Item(2, new FillFormat());
		factories.set_Item(3, new BorderSource2());
		factories.set_Item(4, new Assignment());
		factories.set_Item(5, new AssignmentList());
		factories.set_Item(6, new BigDecimal2());
		factories.set_Item(7, new IFormattable());
		factories.set_Item(8, new Border());
		factories.set_Item(9, new BaseGraphics());
		factories.set_Item(10, new FormatProvider());
		factories.set_Item(11, new FloatArrayTagFactory());
		factories.set_Item(12, new DoubleArrayTagFactory());
		factories.set_Item(13, new NodeContainer());
	}

	/// <summary>
	/// Creates tag instance using given type and identifier.
	/// </summary>
	/// <param name="type"> Tag data type </param>
	/// <param name="tagid"> Tag identifier </param>
	/// <returns> TIFF tag, or null for an unknown type</returns>
	public static TiffDataType createTag(int type, int tagid) {
		TiffDataType dataType = null;
		// Codes outside 1 to 13, such as 0 or 14, fail this check and skip the lookup. For those,
		// the initial null is returned.
		if (factories.containsKey(type)) {
			// For example, createTag(1, 42) calls create(42) on the ByteArrayTagFactory instance.
			// If a factory returns null, that null is passed on unchanged.
			dataType = factories.get_Item(type).create(tagid);
		}

		return dataType;
	}
}
