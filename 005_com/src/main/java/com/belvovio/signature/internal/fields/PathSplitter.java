package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Bookmark;
import com.belvovio.signature.internal.pdf.AnnotationElement;
import com.belvovio.signature.internal.pdf.CheckBoxAnnotation;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.Heading;
import com.belvovio.signature.internal.pdf.ImageElement;
import com.belvovio.signature.internal.pdf.NodeVisitor;
import com.belvovio.signature.internal.pdf.NumberingElement;
import com.belvovio.signature.internal.pdf.Page;
import com.belvovio.signature.internal.pdf.PageState;
import com.belvovio.signature.internal.pdf.ResourceElement;
import com.belvovio.signature.internal.pdf.ShapeElement;
import com.belvovio.signature.internal.pdf.StyleElement;
import com.belvovio.signature.internal.pdf.TextElement;

import java.util.ArrayList;

/// 
/// NodeVisitor implementation that separates elements matching given flags from the rest.
/// 
final class PathSplitter extends NodeVisitor
{
	private PathSplitter(int flags)
	{
		this.mask = flags;
	}

	/// 
	/// Splits ClipGroup into two parts by given flags.
	/// 
	/// Group to split.
	/// Contents separation flags. 
	/// Array of two ClipGroup objects: first element is a copy that retains all contents not matching flags and 
	/// second element is given group with matching contents only. If no matching elements are found first
	/// element will contain given group while second element will equal null.
	static ClipGroup[] splitPath(ClipGroup group, int flags) throws Exception
	{
		// Matching elements end up in the returned second group and the rest in a deep copy. Both
		// results depend on the detach, clone, detach, reattach order below.
		PathSplitter visitor = new PathSplitter(flags);

		group.accept(visitor);

		ClipGroup[] res = new ClipGroup[2];

		// No match leaves the group untouched, so callers must handle a null second element.
		if (visitor.removed.size() == 0)
		{
			/// Nothing was found in given group, so no action needed
			res[0] = group;

			res[1] = null;
		}
		else
		{
			/// Retrieve separated states for each of items to be removed
			PageState[] separated = new PageState[visitor.removed.size()];

			for (int i = 0; i < visitor.removed.size(); i++)
			{
				// Each matched element must be a Page with a parent state. It is detached here so
				// the deep clone below leaves it out.
				Page elem = (Page)visitor.removed.get(i);
				/// Save page state for this item ...
				separated[i] = elem.getParentState();
				/// And remove this item from its parent.
				separated[i].removeAt(separated[i].indexOf(elem));
			}

			/*
			 * Create the copy of this clip group including only the remaining items
			 */
			res[0] = (ClipGroup)group.deepClone(true);

			/*
			 * This time remove the remaining items from given group
			 */
			for (Object item : visitor.visited)
			{
				// Only leaf elements were recorded. Non-matching resources stay in both results as
				// containers, now emptied of the other side's leaves.
				Page i = (Page)item;
				if (i != null && i.getParentState() != null)
				{
					int idx = i.getParentState().indexOf(i);

					if (idx < 0)
					{
						// Elements already detached from their parent are skipped.
						continue;
					}

					i.getParentState().removeAt(idx);
				}
			}

			/// Restore states of separated items 
			for (int i = 0; i < visitor.removed.size(); i++)
			{
				/// ... and put the item back into its state
				separated[i].add((Page)visitor.removed.get(i));
			}

			res[1] = group;
		}

		return res;
	}

	/// 
	/// Visit resource type that is cared about.
	/// 
	/// Element to visit.
	/// True if element will be traversed further and this method will be called recursively.
	@Override
	public final boolean visitResource(ResourceElement node)
	{
		// Any shared bit counts as a match. For example, mask 0b0110 matches flags 0b0010.
		if ((this.mask & node.getResourceFlags()) != 0)
		{
			/// Won't handle children of this item again to preserve relative order of elements
			Adapters.add(this.removed, node);
			// Returning false keeps the children of a matched resource out of both lists, so they
			// move together with it.
			return false;
		}

		return true;
	}

	/// 
	/// Visit bookmarks.
	/// 
	/// Element to visit.
	@Override
	public final void visitBookmark(Bookmark node)
	{
		Adapters.add(this.visited, node);
	}

	/// 
	/// Visit link annotation.
	/// 
	/// Element to visit.
	@Override
	public final void visitAnnotation(AnnotationElement node)
	{
		Adapters.add(this.visited, node);
	}

	/// 
	/// Visit form field.
	/// 
	/// Element to visit.
	@Override
	public final void visitCheckBox(CheckBoxAnnotation node)
	{
		Adapters.add(this.visited, node);
	}

	/// 
	/// Visit styles.
	/// 
	/// Element to visit.
	@Override
	public final void visitStyle(StyleElement node)
	{
		Adapters.add(this.visited, node);
	}

	/// 
	/// Visit numberings.
	/// 
	/// Element to visit.
	@Override
	public final void visitNumbering(NumberingElement node)
	{
		Adapters.add(this.visited, node);
	}

	/// 
	/// Visit text elements.
	/// 
	/// Element to visit.
	@Override
	public final void visitText(TextElement node)
	{
		Adapters.add(this.visited, node);
	}

	/// 
	/// Visit image elements.
	/// 
	/// Element to visit.
	@Override
	public final void visitImage(ImageElement node)
	{
		Adapters.add(this.visited, node);
	}

	/// 
	/// Visit headings.
	/// 
	/// Element to visit.
	@Override
	public final void visitHeading(Heading node)
	{
		Adapters.add(this.visited, node);
	}

	/// 
	/// Visit shape elements.
	/// 
	/// Element to visit.
	@Override
	public final void visitShape(ShapeElement node)
	{
		Adapters.add(this.visited, node);
	}

	private ArrayList visited = new ArrayList();
	private ArrayList removed = new ArrayList();
	private int mask;
}
