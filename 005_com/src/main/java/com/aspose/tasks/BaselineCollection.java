/*
 * Keeps the baselines of one owning project calendar in insertion order. addBaseline appends to an
 * internal list, and iteration walks that list through its enumerator.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections2.ObjectList;

import java.util.Iterator;

public  class BaselineCollection implements Iterable<Baseline>
	{
		private ProjectCalendar owner;
		private IObjectCollection<Baseline> baselines;

		BaselineCollection(ProjectCalendar owner)
		{
			this.owner = owner;
			this.baselines = new ObjectList<Baseline>();
		}

		public void addBaseline(Baseline item)
		{
			baselines.addItem(item);
		}

		@Override
		public Iterator<Baseline> iterator()
		{
			return baselines.getEnumerator();
		}

	}
