package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;
import java.awt.Color;
import java.util.Iterator;

/**
 * Versioned collection of gradient stops.
 */
class GradientStopCollection implements Versioned, GradientStopCollection3
{
	/**
	 * Empty collection without a parent.
	 */
	static final GradientStopCollection EMPTY = new GradientStopCollection();

	/**
	 * Stays null for EMPTY; the private constructor never assigns it.
	 */
	private IChartElement parent;

	private final GenericList<GradientStop3> items;

	private long version;

	/**
	 * Parametrized constructor.
	 * 
	 * @param parent
	 *            The parent.
	 * @param items
	 *            The stops of the collection.
	 */
	GradientStopCollection(IChartElement parent, GenericList<GradientStop3> items)
	{
		this.parent = parent;
		// The list is stored as passed, not copied, so the caller's changes to it show through
		// here.
		this.items = items;
	}

	/**
	 * Constructor which leaves the parent empty.
	 */
	private GradientStopCollection()
	{
		items = new GenericList<GradientStop3>();
	}

	/**
	 * Gets the size of the collection.
	 * 
	 * @return The count.
	 */
	@Override
	public final int size()
	{
		return items.size();
	}

	/**
	 * Gets the stop at the specified zero-based index.
	 * 
	 * @param index
	 *            The index of stop in collection.
	 * @return The stop with the specified index.
	 */
	@Override
	public final GradientStop3 getStop(final int index)
	{
		return items.get_Item(index);
	}

	/**
	 * Not supported; always throws. Stops are added with {@link #addChange}.
	 * 
	 * @param position
	 *            The position of new stop.
	 * @param backgroundColor
	 *            The background color of new stop.
	 * @return Never returns normally.
	 */
	@Override
	public final GradientStop3 addStop(final float position, final Color backgroundColor)
	{
		// addInternal always throws, so this never returns normally.
		return addInternal(position, com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.fromColor(backgroundColor));
	}

	GradientStop3 addInternal(final float position, final com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor backgroundColor)
	{
		// Always throws; stops enter the collection only through addChange.
		throw new InvalidOperationException2(
				"Insetad of calling this method, use internal void Add(GradientStop stop)");
	}

	/**
	 * Not supported; always throws. Stops are added with {@link #addChange}.
	 * 
	 * @param position
	 *            The position of new stop.
	 * @param index
	 *            The zero-based index at which the stop should be inserted.
	 * @return Never returns normally.
	 */
	@Override
	public final GradientStop3 insertStop(final float position, final int index)
	{
		throw new InvalidOperationException2(
				"Insetad of calling this method, use internal void Add(GradientStop stop)");
	}

	/**
	 * Not supported; always throws. Stops are added with {@link #addChange}.
	 * 
	 * @param position
	 *            The position of new stop.
	 * @param color
	 *            The color of new stop.
	 * @return Never returns normally.
	 */
	@Override
	public final GradientStop3 appendStop(final float position, final int color)
	{
		throw new InvalidOperationException2(
				"Insetad of calling this method, use internal void Add(GradientStop stop)");
	}

	/**
	 * Removes all stops from the collection.
	 */
	@Override
	public final void clear()
	{
		// The stop versions are folded into the own counter before the list is emptied, so the
		// reported version keeps growing. Example: own 2 and stops at 3 and 4 report 9; after
		// clear it reports 10. Without the fold it would drop to 3 and could repeat an earlier
		// value.
		this.version = this.getVersion();
		this.incrementVersion();
		this.items.clear();
	}

	/**
	 * Gets the enumerator.
	 * 
	 * @return The enumerator.
	 */
	@Override
	public final IEnumerator<GradientStop3> getItems()
	{
		return this.items.getIterator();
	}

	/**
	 * Copies to the array starting at the specified index.
	 * 
	 * @param array
	 *            The destination array.
	 * @param index
	 *            The first index.
	 */
	@Override
	public final void copyTo(final SystemArray array, final int index)
	{
		this.items.copyTo(array, index);
	}

	/**
	 * Locking on this shares the monitor with any other code that synchronizes on the collection.
	 */
	@Override
	public final Object getSyncRoot()
	{
		return this;
	}

	/**
	 * Every added stop must be a GradientStop2, because getVersion casts each item to that type.
	 */
	final void addChange(final GradientStop2 change)
	{
		this.items.addItem(change);
		this.incrementVersion();
	}

	/**
	 * Folds the stop versions in like clear but does not increment, so getVersion reports the same
	 * value as just before the reset.
	 */
	final void resetItems()
	{
		this.version = this.getVersion();
		this.items.clear();
	}

		@Override
		public final long getVersion()
		{
			// Example: own 0xFFFFFFFF plus one stop at 2 wraps to 1. With no stops, the own
			// counter is returned unmasked.
			long ver = this.version;
			Iterator iterator = this.items.getIterator();
			try
			{
				while (iterator.hasNext())
				{
					// Throws ClassCastException if any stored item is not a GradientStop2.
					GradientStop2 item = (GradientStop2) iterator.next();

					// versions are summed as unsigned 32-bit values
					ver = ((ver & 0xFFFFFFFFL)
							+ (item.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
				}
			}
			finally
			{
				// Runs even when the cast above throws, so the iterator is always disposed.
				if (TypeHelper.isInstanceOf(iterator, Disposable.class))
					((Disposable) iterator).dispose();
			}

			return ver;
		}

		private void incrementVersion()
		{
			++this.version;
		}

	/**
	 * Gets the object-parent.
	 * 
	 * @return The object-parent.
	 */
		@Override
		public final IChartElement getParent()
		{
			return this.parent;
		}

		@Override
		public com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator getEnumerator() {
			return this.getItems();
		}

		@Override
		public Iterator iterator() {
			return this.getItems();
		}
}
