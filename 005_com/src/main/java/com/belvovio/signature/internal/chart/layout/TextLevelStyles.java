/*
 * Holds a base paragraph format and the formats for levels 0..8 of a text frame. Before the helper
 * creates a TextStyle snapshot, only the base level exists, in slot 0 of a ten-slot array, and
 * reads return it or null. Edits that need a level force the snapshot and delegate to it. Changes
 * reported by the base level reach every handler added to levelListeners through
 * notifyLevelChanged, subject to the StyleNotifications switches.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.IndexOutOfRangeException;
import com.belvovio.signature.internal.c.a.s.i.util.DelegateList;
import com.belvovio.signature.internal.c.a.s.ms.System.Nullable;

import java.util.Iterator;

public class TextLevelStyles extends PresentationComponent implements ColorTransformSource<ListStyle>, Token, ColorCollection
{
	private ParagraphFormat6.ChangeHandler levelChangeListener;

	/**
	 * This initializer runs while the field is being set up and stores in levelChangeListener a
	 * handler that forwards each change to every handler added to this list.
	 */
	final DelegateList<ParagraphFormat6.ChangeHandler> levelListeners = new DelegateList<ParagraphFormat6.ChangeHandler>()
	{
		{
			levelChangeListener = new ParagraphFormat6.ChangeHandler()
			{
				@Override
				public void onChanged(ParagraphFormat6 format)
				{
					for (Iterator iterator = handlers.iterator(); iterator.hasNext();)
					{
						ParagraphFormat6.ChangeHandler handler = (ParagraphFormat6.ChangeHandler) iterator.next();
						handler.onChanged(format);
					}
				}
			};
		}
	};

	/**
	 * Added to the base level in attach(), applyLevels and copyLevels, so the base level's changes
	 * are routed into notifyLevelChanged.
	 */
	private final ParagraphFormat6.ChangeHandler styleChangeListener = new ParagraphFormat6.ChangeHandler()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.TextStyle.StyleChanged_OldMode(Aspose.Slides.ParagraphFormat)";
		}

		@Override
		public void onChanged(ParagraphFormat6 format)
		{
			notifyLevelChanged(format);
		}
	};

	private ListStyle cachedLevels;

	/**
	 * Shared zero-length array, so callers need not allocate an empty one.
	 */
	static final TextLevelStyles[] EMPTY_LEVELS = new TextLevelStyles[0];

	private ParagraphFormat6 baseLevel;

	private ParagraphFormat6[] levelArray;

	TextLevelStyles(FormatData owner)
	{
		super(owner);
	}

	@Override
	void attach()
	{
		baseLevel = new ParagraphFormat6(this);
		baseLevel.levelListeners.add(styleChangeListener);
		// Slot 0 holds the base level and slots 1..9 hold levels 0..8, so level 8 sits in slot 9.
		levelArray = new ParagraphFormat6[10];
		levelArray[0] = baseLevel;
	}

	@Override
	Object getTarget()
	{
		return new TextStyle(getOwner(), baseLevel, this);
	}

	final TextStyle getCachedLevels()
	{
		return (TextStyle) getHelper().getTarget();
	}

	final ListStyle getOrCreateLevels()
	{
		if (cachedLevels == null)
		{
			cachedLevels = new ListStyle(this);
		}

		cachedLevels.refresh();
		return cachedLevels;
	}

	final void clearCachedLevels()
	{
		cachedLevels = null;
	}

	@Override
	public final ParagraphFormat4 getColorAt(int index)
	{
		// Out-of-range indexes throw even on an uncreated style. Within range, an uncreated style
		// has no level formats and returns null.
		if (index >= 0 && index <= 8)
		{
			if (getHelper().isCreated())
			{
				return getCachedLevels().getColorAt(index);
			}
			else
			{
				return null;
			}
		}
		else
		{
			throw new IndexOutOfRangeException("Level index must lay in 0..8 interval.");
		}
	}

	@Override
	public final ParagraphFormat4 getAllColors()
	{
		if (getHelper().isCreated())
		{
			return getCachedLevels().getAllColors();
		}

		getHelper().ensureAttached();
		return baseLevel;
	}

	final ParagraphFormat6[] getLevelArray()
	{
		if (getHelper().isCreated())
		{
			return getCachedLevels().getLevels();
		}

		getHelper().ensureAttached();
		return levelArray;
	}

	final Nullable<Integer> getLevelIndexes()
	{
		if (getHelper().isCreated())
		{
			return getCachedLevels().getTabs();
		}

		// An uncreated style reports an empty value rather than forcing creation.
		return new Nullable<Integer>();
	}

	final void setLevelIndexes(Nullable<Integer> indexes)
	{
		getHelper().ensureCreated();
		getCachedLevels().copyTabs(indexes.copy());
	}

	final void setLevelIndex(int index)
	{
		getHelper().ensureCreated();
		getCachedLevels().createLevel(index);
	}

	final void setLevel(int index, ParagraphFormat6 level)
	{
		getHelper().ensureCreated();
		getCachedLevels().createLevelFrom(index, level);
	}

	final void applyLevels(TextLevelStyles other)
	{
		if (!getHelper().isCreated() && !other.getHelper().isCreated())
		{
			return;
		}

		// On the cheap path, when this side is uncreated and other has nothing beyond slot 0, only
		// the base level is updated and no snapshot is made. Otherwise the snapshot is created and
		// merges all of other's levels.
		if (!getHelper().isCreated() && isSingleLevel(other))
		{
			getHelper().ensureAttached();
			baseLevel.applyFrom((ParagraphFormat4) other.getLevelArray()[0]);
			baseLevel.levelListeners.add(styleChangeListener);
			levelArray[0] = baseLevel;
		}
		else
		{
			getHelper().ensureCreated();
			getCachedLevels().applyLevels(other);
		}
	}

	final void copyLevels(TextLevelStyles other)
	{
		if (!getHelper().isCreated() && !other.getHelper().isCreated())
		{
			return;
		}

		if (!getHelper().isCreated() && isSingleLevel(other))
		{
			getHelper().ensureAttached();
			// Unlike applyLevels, this replaces the base level with a new copy, so the listener
			// must be added to the new object.
			baseLevel = new ParagraphFormat6(other.getLevelArray()[0], this);
			baseLevel.levelListeners.add(styleChangeListener);
			levelArray[0] = baseLevel;
		}
		else
		{
			getHelper().ensureCreated();
			getCachedLevels().copyLevels(other);
		}
	}

	final ParagraphFormat4 getEditableLevel(int index)
	{
		if (index >= 0 && index <= 8)
		{
			// Unlike getColorAt, this creates the snapshot so that the returned level can be
			// edited.
			getHelper().ensureCreated();
			return getCachedLevels().getEditableLevel(index);
		}
		else
		{
			throw new IndexOutOfRangeException("Level index must lay in 0..8 interval.");
		}
	}

	final void mergeRange(ColorCollection first, ColorCollection second)
	{
		getHelper().ensureCreated();
		getCachedLevels().mergeRange(first, second);
	}

	final ParagraphFormat6 getLevelOf(ParagraphFormat4 format)
	{
		getHelper().ensureCreated();
		return getCachedLevels().getLevelOf(format);
	}

	final ParagraphFormat4 setLevelStyle(int index, ParagraphFormat4 format)
	{
		if (index >= 0 && index <= 8)
		{
			// A non-null format for a level that is not yet present is returned unchanged and
			// nothing is stored. A null format, or a level that already exists, is handed to the
			// snapshot.
			if (format == null || getLevelArray()[index + 1] != null)
			{
				getHelper().ensureCreated();
				return getCachedLevels().setLevelStyle(index, format);
			}
			else
			{
				return format;
			}
		}
		else
		{
			throw new IndexOutOfRangeException("Level index must lay in 0..8 interval.");
		}
	}

	final void flushLevels()
	{
		if (getHelper().isCreated())
		{
			getCachedLevels().flushLevels();
		}
	}

	private boolean isSingleLevel(TextLevelStyles other)
	{
		// getLevelArray is called on other on every pass, so this loop may attach other or read
		// the levels of its snapshot.
		for (int i = 1; i < other.getLevelArray().length; i++)
		{
			if (other.getLevelArray()[i] != null)
			{
				return false;
			}
		}

		return true;
	}

	final void notifyLevelChanged(ParagraphFormat6 format)
	{
		// Changes are forwarded only while StyleNotifications is enabled or forced.
		if ((StyleNotifications.enabled || StyleNotifications.forced) && levelChangeListener != null)
		{
			levelChangeListener.onChanged(format);
		}
	}

	final void scaleLevels(float f)
	{
		((ParagraphFormat6) getAllColors()).scale(f);

		// The base level was scaled above. On an uncreated style, getColorAt returns null for
		// every level, so only the base is scaled.
		for (int i = 0; i <= 8; i++)
		{
			ParagraphFormat6 pf = (ParagraphFormat6) getColorAt(i);
			if (pf != null)
			{
				pf.scale(f);
			}
		}
	}

}
