package com.belvovio.signature.internal.fields;

// * Maintains a cache of ends of stories, in order to quickly
// * get the end-of-story properties corresponding to any item.

final class StoryEntryCache
{
	// / Initializes an instance of this class.

	StoryEntryCache(LayoutItem owner)
	{
		if (owner != null)
			owner.getParent();

		// With a null owner every slot starts as null instead of placeholder, so getEntry never
		// reaches findEntry, which dereferences owner.
		this.owner = owner;

		// Without an owner there is nothing to look up, so the entries are cleared.

		if (this.owner == null)
			for (int i = 0; i < entries.length; i++)
				entries[i] = null;
	}

	// * Gets the end-of-story entry corresponding to a particular
	// * story with respect to an item.

	final ColorProperty2 getEntry(int storyType, NodeItem item) throws Exception
	{
		if (this.owner != null && this.owner.getParent() != null)
			this.owner.getParent();

		int index = storyIndex(storyType);

		ColorProperty2 entry;

		// placeholder marks a slot not yet looked up. A null result is cached as well and is not
		// searched again.
		if ((entry = entries[index]) == placeholder)
		{
			entries[index] = (entry = findEntry(item, storyType));
		}

		return entry;
	}

	// * Sets the entry corresponding to a story type.

	final void setEntry(int storyType, ColorProperty2 entry)
	{
		int index = storyIndex(storyType);
		entries[index] = entry;
	}

	// * Converts a story type to a storage index from 0 to 2.

	private static int storyIndex(int storyType)
	{
		switch (storyType)
		{
			case 2:
			case 3:
			case 4:
				// Maps story types 2, 3 and 4 to slots 0, 1 and 2. Any other type throws
				// IllegalArgumentException.
				return storyType - 2;

			default:
				throw new IllegalArgumentException("Parameter name: storyType");
		}
	}

	// * Finds the end-of-story entry for the given story type,
	// * searching backwards from the given item.

	private ColorProperty2 findEntry(NodeItem item, int storyType) throws Exception
	{
		item.getStoryType();

		LayoutItem start = item;

		// For an item with no parent, the search starts from the owner. It returns null if the
		// owner's layout has no story of that type or that story is empty.
		if (item.getParent() == null)
		{
			StoryBase story;
			if ((story = this.owner.getLayout().getStory(storyType, false)) == null
					|| story.getItems().isEmpty())
				return null;

			if (this.owner.getStoryType() == storyType)
				return (ColorProperty2) this.owner.getStoryEnd();

			start = this.owner;
		}

		// Search backwards for the previous item of the same story type.

		LinkedCursor lis = this.owner.getLayout().getMainStory()
				.getItems().getCursor();

		// movePrevious runs before the first read, so start itself is never tested. The result is
		// null if no earlier item matches.
		lis.moveTo(start);

		while (lis.movePrevious())
		{
			LayoutItem node = (LayoutItem) lis.getCurrent();
			if (node.getStoryType() == storyType)
			{
				LayoutItem end = node.getStoryEnd();
				ElementKinds.checkKind(end.getKind());
				return (ColorProperty2) end;
			}
		}

		return null;
	}

	private ColorProperty2[] entries = { placeholder, placeholder, placeholder };
	private LayoutItem owner;

	/**
	 * A shared sentinel, compared by reference only.
	 */
	private static ColorProperty2 placeholder =
			new ColorProperty2(21514, null);
}
