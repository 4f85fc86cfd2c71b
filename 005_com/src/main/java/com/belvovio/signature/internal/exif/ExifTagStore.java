package com.belvovio.signature.internal.exif;

import com.belvovio.signature.internal.fileformats.tiff.TiffDataType;
import com.belvovio.signature.internal.fileformats.tiff.TiffLongValue;
import com.belvovio.signature.internal.fileformats.tiff.tifftagtypes.AsciiTag;
import com.belvovio.signature.internal.fileformats.tiff.tifftagtypes.RationalArrayTag;
import com.belvovio.signature.internal.fileformats.tiff.tifftagtypes.TiffShortTag;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.c.a.i.internal.conversion.Operators;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.c.a.i.internal.exifdata.ExifTagGroups;
import com.belvovio.signature.internal.c.a.i.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.c.a.i.system.collections.Generic.ObjectList;

import java.util.Iterator;

/**
 * Stores Exif tags keyed by tag ID, each assigned to a group.
 */
public class ExifTagStore
{

	/**
	 * The complete tag collection
	 */
	private final Dictionary2<Integer, ExifEntry> tags = new Dictionary2<Integer, ExifEntry>();

	/**
	 * Return true if the given tag exists.
	 *
	 * @param id The tag ID to check
	 * @return True if the tag exists, otherwise false
	 */
	protected boolean exists(int id)
	{
		// Only the ID decides, whatever group the tag is stored in.
		return this.tags.containsKey(id);
	}

	/**
	 * Gets the tags for the given group; -1 returns all tags.
	 *
	 * @param group The group of Exif tags
	 * @return The tags of the group
	 */
	protected TiffDataType[] getTags(int group)
	{
		// Builds a fresh array on each call; an unknown group yields an empty array.
		ObjectList<TiffDataType> list = new ObjectList<TiffDataType>();
		Iterator iter = this.tags.getValues().getEnumerator();

		try
		{
			while (iter.hasNext())
			{

				ExifEntry kvp = (ExifEntry) iter.next();

				if (group == -1 || kvp.getGroup() == group)
				{
					list.addItem(kvp.getTag());
				}
			}
		}
		finally
		{
			// Disposes the enumerator only if it implements Disposable, and also when the loop
			// throws.
			if (Operators.isType(iter, Disposable.class))
				((Disposable) iter).dispose();
		}

		return list.toArray(new TiffDataType[0]);
	}

	/**
	 * Sets the tags for the given Exif group. If the group is -1, the whole
	 * collection is cleared first and each tag is assigned to its default group.
	 *
	 * @param group The Exif group the tag values will assigned to.
	 * @param value The collection of tag values.
	 */
	protected void setTags(int group, TiffDataType[] value)
	{
		// Only group -1 clears; other groups add on top, and a duplicate ID replaces the old entry
		// and its group.
		if (group == -1)
		{
			this.tags.clear();
		}
		// A null array with group -1 leaves the store empty; with any other group it changes
		// nothing.
		if (value != null)
		{
			for (TiffDataType tag: value)
			{
				// A null element throws ArgumentNullException mid-loop, with the earlier tags
				// already added.
				ExifEntry.addTag(this.tags, tag, group);
			}
		}
	}

	/**
	 *
	 * Adds TIFF RATIONAL typed tag to the collection
	 * @param tagId The tag ID
	 * @param value The tag value
	 *
	 */
	protected void setTagValue(int tagId, TiffLongValue value, int group)
	{
		// Wraps the single rational in a one-element array; the tag replaces any stored tag with
		// the same ID.
		RationalArrayTag tag = new RationalArrayTag(tagId);
		tag.setRationals(new TiffLongValue[] { value });
		ExifEntry.addTag(this.tags, tag, group);
	}

	/**
	 *
	 * Adds TIFF ASCII typed tag to the collection
	 * @param tagId the tag ID
	 * @param text The tag value
	 *
	 */
	protected void setTiffStringValue(int tagId, String text, int group)
	{
		AsciiTag tag = new AsciiTag(tagId);
        tag.setText(text);
		ExifEntry.addTag(this.tags, tag, group);
	}

	/**
	 *
	 * Adds TIFF SHORT typed tag to the collection
	 * @param tagId the tag ID
	 * @param value The short tag value
	 *
	 */
	protected void setTiffShortValue(int tagId, int value, int group)
	{
		TiffShortTag tag = new TiffShortTag(tagId);
		tag.setValues(new int[] { value });
        ExifEntry.addTag(this.tags, tag, group);
	}

	/**
	 * Exif tag wrapper class.
	 */
	private static class ExifEntry
	{

		private int group;

		public int getGroup()
		{
			return group;
		}

		private void setGroup(int value)
		{
			group = value;
		}

		private TiffDataType tag;

		public TiffDataType getTag()
		{
			return tag;
		}

		private void setTag(TiffDataType value)
		{
			tag = value;
		}

		/**
		 * Gets the value.
		 */
		public Object getValue1()
		{
			Object result = null;

			if (getTag() != null)
			{
				return getTag().getValue();
			}
			return result;
		}

		public static void addTag(Dictionary2<Integer, ExifEntry> dic, TiffDataType value, int group)
		{
			if (value == null)
			{
				throw new ArgumentNullException("value");
			}

			int key = value.getId();
			// Resolves group -1 in order: the existing entry's group, then the ExifTagGroups
			// default, then 0.
			if (group == -1)
			{

				if (dic.containsKey(key))
				{
					group = dic.get_Item(key).getGroup();
				}
				else if (ExifTagGroups.defaultGroups.containsKey(key))
				{
					group = ExifTagGroups.defaultGroups.get_Item(key).intValue();
				}
				else
				{
					group = 0;
				}

			}
			ExifEntry kvp = new ExifEntry();
			kvp.setTag(value);
			kvp.setGroup(group);

			// Always replaces any entry with the same ID, so each ID appears once across all
			// groups.
			dic.set_Item(value.getId(), kvp);
		}

		@Override
		public String toString()
		{
			return Operators.asType(this.getValue1(), String.class);
		}

	}

}
