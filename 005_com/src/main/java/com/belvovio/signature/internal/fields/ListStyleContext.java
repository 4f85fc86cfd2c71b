/*
 * Holds a list style as read from ODF: the list definition built for it, a name slot for each of
 * nine levels, and an overridden flag that can only go from false to true.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;

class ListStyleContext extends ParagraphStyleHolder
{
	private ArrayList levelNames;
	private boolean overridden = false;
	private ListDefinition listDefinition;

	ListStyleContext()
	{
		// The list is pre-filled with nine nulls so that set(index) for levels 0 to 8 works
		// without an IndexOutOfBoundsException.
		levelNames = new ArrayList();
		for (int i = 0; i < 9; i++)
        {
            Adapters.add(levelNames, (Object) null);
        }
    }

	final ListDefinition getListDefinition()
	{
		return listDefinition;
	}

	final void setListDefinition(ListDefinition listDefinition)
	{
		this.listDefinition = listDefinition;
	}

	final ArrayList getLevelNames()
	{
		return levelNames;
	}

	final boolean isOverridden()
	{
		return overridden;
	}

	final void markOverridden(boolean z)
	{
		overridden = true;
	}
	
}
