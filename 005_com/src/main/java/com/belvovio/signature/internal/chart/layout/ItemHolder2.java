/*
 * Keeps up to five style levels copied from a TextMasterStyleAtom and registers itself under the
 * atom's instance index, either in the owning slide's shape array or in the context's text master
 * items. Levels are then chained by propagate, filled from a parent by inheritFrom and applied by
 * activate.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.MasterStyleLevel;
import com.belvovio.signature.internal.binary.records.TextMasterStyleAtom;

final class ItemHolder2
{
	private int index;
	private PresentationContext2 list;
	private Slide table; //owner
	private MasterStyleLevel[] slots = new MasterStyleLevel[5]; //one slot per style level
	private boolean loaded = false;
	private boolean ready = false;
	private TextLevelStyles helper;

	ItemHolder2(TextMasterStyleAtom rec, Slide owner)
	{
		table = owner;
		list = table.getDeserializationContext();
		index = rec.getHeader().getInstance();
		table.getShapeArray()[index] = this;
		init(rec);
	}

	ItemHolder2(TextMasterStyleAtom rec, PresentationContext2 d)
	{
		list = d;
		index = rec.getHeader().getInstance();
		list.getTextMasterItems().addItem(index, this);
		init(rec);
	}

	final void init(TextMasterStyleAtom rec)
	{
		if (rec == null)
		{
			return;
		}

		slots = new MasterStyleLevel[5];
		// A record with more than five levels would overrun the five slots and throw.
		for (int i = 0; i < rec.getLevels().size(); i++)
		{
			slots[i] = new MasterStyleLevel();
			slots[i].copyFrom((MasterStyleLevel) rec.getLevels().get_Item(i));
		}

		loaded = false;
	}

	final void propagate() //copies each filled level into the next filled level, once
	{
		if (loaded)
		{
			return;
		}

		// The loop runs in ascending order, so a level copied into slot i+1 feeds slot i+2 on the
		// next pass, and a null slot breaks the chain; init clears the loaded flag so the loop
		// runs again.
		for (int i = 0; i < 4; i++)
		{
			if (slots[i] != null && slots[i + 1] != null)
			{
				slots[i + 1].copyFrom(slots[i]);
			}
		}

		loaded = true;
	}

	final void inheritFrom(ItemHolder2 parent)
	{
		if (parent == null)
		{
			return;
		}

		for (int i = 0; i < 5; i++)
		{
			if (slots[i] != null)
			{
				int k;
				// Searches the parent from level i downward; for example, parent slots {L0, null,
				// L2} give own slot 1 the values of L0. If the parent has no level at or below i,
				// the method returns and leaves the higher slots as they are.
				for (k = i; k >= 0; k--)
				{
					if (parent.getSlots()[k] != null)
					{
						slots[i].copyFrom(parent.getSlots()[k]);
						break;
					}
				}

				if (k < 0)
				{
					return;
				}
			}
		}
	}

	final void activate()
	{
		if (helper == null)
		{
			// Needs table, which the context-only constructor leaves null.
			helper = new TextLevelStyles(table.getContent());
		}

		ParagraphFormatApplier.applyLists(this);
		ready = true;
	}

	final Slide getTable()
	{
		return table;
	}

	public final PresentationContext2 getList()
	{
		return list;
	}

	final MasterStyleLevel[] getSlots()
	{
		return slots;
	}

	final int getIndex()
	{
		return index;
	}

	final TextLevelStyles getHelper()
	{
		return helper;
	}

	final void setHelper(TextLevelStyles value)
	{
		helper = value;
	}

	final int getLevel()
	{
		// An index below 5 gives -1, exactly 6 gives 0, and 5 or anything above 6 gives 1.
		if (index < 5)
		{
			return -1;
		}
		else if (index == 6)
		{
			return 0;
		}
		else
		{
			return 1;
		}
	}

	public final boolean isReady()
	{
		return ready;
	}
}
