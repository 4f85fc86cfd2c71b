/*
 * Groups a theme's fill, line and effect style collections and caches a combined hash of their
 * states. The constructor subscribes a listener to each collection's change notifier; any change
 * clears the cached hash and calls stylesChangedHandler, which runs every handler subscribed to
 * stylesChangedEvent. computeHash recomputes the hash lazily on its next call after a change.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.runtime.ChangeEvent;

import java.util.Iterator;

class ThemeStyleSet implements IChartElement, IndexEntriesElement
{
	/// <summary>
	/// Styles changed
	/// 
	/// </summary>
	private LayoutRule stylesChangedHandler;
	/**
	 * The instance initializer of this anonymous event assigns the outer stylesChangedHandler
	 * while fields are initialized; since that field has no initializer of its own, the assignment
	 * is kept.
	 */
	final ChangeEvent<LayoutRule> stylesChangedEvent = new ChangeEvent<LayoutRule>()
		{
			{
				stylesChangedHandler = new LayoutRule()
				{
					@Override
					public void apply()
					{
						for (Iterator iterator = handlers.iterator(); iterator.hasNext();)
						{
							LayoutRule handler = (LayoutRule) iterator.next();
							handler.apply();
						}
					}
				};
			}
		};
	/**
	 * The three listeners share one delegate id and all call invalidate.
	 */
	private final ClrMapCallback fontStylesListener = new ClrMapCallback()
	{

		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.Theme.BaseStyles.OnBaseStylesChanged()";
		}

		@Override
		public void invoke()
		{
			invalidate();
		}
	};
	private final AbstractCommand2 colorStylesListener = new AbstractCommand2()
	{

		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.Theme.BaseStyles.OnBaseStylesChanged()";
		}

		@Override
		public void execute()
		{
			invalidate();
		}
	};

	private final ActionBase effectStylesListener = new ActionBase()
	{

		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.Theme.BaseStyles.OnBaseStylesChanged()";
		}

		@Override
		public void execute()
		{
			invalidate();
		}
	};

	private ThemeContainer themeRef;

	@Override
	public final IChartElement getParent()
	{
		return themeRef;
	}

	private long cachedHash;

	ColorScheme fillStyles;

	FontScheme lineStyles;

	FontScheme2 effectStyles;

	ThemeStyleSet(ThemeContainer themeRef)
	{
		this.themeRef = themeRef;
		this.fillStyles = new ColorScheme(this);
		this.lineStyles = new FontScheme(this);
		this.effectStyles = new FontScheme2(this);

		fillStyles.changeEvent.subscribe(fontStylesListener);
		lineStyles.changeNotifier.subscribe(colorStylesListener);
		effectStyles.changeNotifier.subscribe(effectStylesListener);
	}

	final long computeHash()
	{
		// Zero means no cached value; if the sum itself is 0, it is recomputed on every call.
		if ((cachedHash & 0xFFFFFFFFL) == 0)
		{
			// Sum of the fill version, the line version and the effect checksum, kept to 32 bits:
			// versions 3 and 4 with checksum 10 give 17.
			cachedHash = ((long) ((fillStyles.getVersion() & 0xFFFFFFFFL) + (lineStyles.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL) + (long) (effectStyles.computeChecksum() & 0xFFFFFFFFL) & 0xFFFFFFFFL);
		}
		return cachedHash;
	}

	/// <summary>
	/// Gets the <see cref="Presentation"/> this element belongs to.
	/// 
	/// </summary>

	@Override
	public final Presentation getPresentation()
	{
		return themeRef.getPresentation();
	}

	private void invalidate()
	{
		// Cleared before handlers run, so a handler calling computeHash sees the new state.
		cachedHash = 0;
		LayoutRule handler = this.stylesChangedHandler;
		if (handler != null)
		{
			handler.apply();
		}
	}
}
