/*
 * Represents a theme override that may hold a colour, font and format scheme, each created on
 * request, and each scheme reports changes back by clearing a cached version. getVersion sums the
 * own counter with each present scheme's version. Every init or clear first sets the own counter
 * to one past the last total, so the reported version changes.
 */
package com.belvovio.signature.internal.chart.layout;

public class OverrideTheme extends FormatBase implements ColorScheme3
{
	private long version = 1L;
	/**
	 * Zero means stale, and getVersion recomputes the total on its next call.
	 */
	private long cachedVersion = 0L;
	private ColorScheme colorScheme;
	private FontScheme fontScheme;
	private FontScheme2 formatScheme;

	/**
	 * This handler, like the two below, only clears the cache, so the next getVersion picks up the
	 * changed scheme's version.
	 */
	private final ClrMapCallback colorSchemeHandler = new ClrMapCallback()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.Theme.OverrideTheme.OnOverrideThemeChanged()";
		}

		@Override
		public void execute()
		{
			OverrideTheme.this.resetCache();
		}
	};

	private final AbstractCommand2 fontSchemeHandler = new AbstractCommand2()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.Theme.OverrideTheme.OnOverrideThemeChanged()";
		}

		@Override
		public void execute()
		{
			OverrideTheme.this.resetCache();
		}
	};

	private final ActionBase formatSchemeHandler = new ActionBase()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.Theme.OverrideTheme.OnOverrideThemeChanged()";
		}

		@Override
		public void execute()
		{
			OverrideTheme.this.resetCache();
		}
	};

	OverrideTheme(ThemedShape preview)
	{
		super(preview);
	}

	public final void initColorScheme()
	{
		this.version = getVersion();
		// The counter is raised before the duplicate check, so a call that throws still moves the
		// version.
		incrementVersion();
		if (this.colorScheme != null)
			throw new com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2();
		this.colorScheme = new ColorScheme(this);
		this.colorScheme.changeEvent.add(this.colorSchemeHandler);
	}

	@Override
	public final void initColorSchemeFromInherited()
	{
		initColorScheme();
		// Without a theme source this throws after the colour scheme has already been created and
		// registered.
		if (getOwnerTheme().getThemeSource() != null)

			this.colorScheme.loadFrom(((ThemeDefinition) getOwnerTheme()
					.getThemeSource().getColorFormat()).getColorScheme());
		else
			throw new com.belvovio.signature.internal.animation.exceptions.NotImplementedException();
	}

	public final void initFontScheme()
	{
		this.version = getVersion();
		incrementVersion();
		if (this.fontScheme != null)
			throw new com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2();
		this.fontScheme = new FontScheme(this);
		this.fontScheme.changeNotifier.add(this.fontSchemeHandler);
	}

	public final void initFormatScheme()
	{
		this.version = getVersion();
		incrementVersion();
		if (this.formatScheme != null)
			throw new com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2();
		this.formatScheme = new FontScheme2(this);
		this.formatScheme.changeNotifier.add(this.formatSchemeHandler);
	}

	@Override
	public ColorScheme2 getShapes()
	{
		return this.colorScheme;
	}

	@Override
	public TypefaceSet getGroups()
	{
		return this.fontScheme;
	}

	@Override
	public TextStyles getConnectors()
	{
		return this.formatScheme;
	}

	final ColorScheme getOrCreateColorScheme()
	{
		if (this.colorScheme == null)
		{
			initColorScheme();
		}
		return this.colorScheme;
	}

	public final boolean isEmpty()
	{
		return (this.colorScheme == null) && (this.fontScheme == null)
				&& (this.formatScheme == null);
	}

	@Override
	public final void clear()
	{
		// For example, an own counter of 1 and a colour scheme version of 4 give a total of 5;
		// clear sets the counter to 6, so the total after clearing is 6.
		this.version = getVersion();
		incrementVersion();
		this.colorScheme = null;
		this.fontScheme = null;
		this.formatScheme = null;
	}

	private ThemedShape getOwnerTheme()
	{
		return (ThemedShape) getOwner();
	}

	private void incrementVersion()
	{
		this.version += 1L;
		resetCache();
	}

	private void resetCache()
	{
		this.cachedVersion = 0L;
	}

	// cached sum of own and scheme versions, recomputed after a reset
	@Override
	public long getVersion()
	{
		// If the masked sum itself is 0, it is recomputed on every call.
		if ((this.cachedVersion & 0xFFFFFFFFL) == 0L)
		{
			// Each term and each partial sum is kept to 32 bits, and the format scheme contributes
			// computeChecksum instead of a version.
			this.cachedVersion = (((this.version & 0xFFFFFFFFL)
					+ ((this.colorScheme != null ? this.colorScheme
					.getVersion() : 0L) & 0xFFFFFFFFL) & 0xFFFFFFFFL)
					+ ((this.fontScheme != null ? this.fontScheme.getVersion()
					: 0L) & 0xFFFFFFFFL) & 0xFFFFFFFFL)
					+ ((this.formatScheme != null ? this.formatScheme
					.computeChecksum() : 0L) & 0xFFFFFFFFL) & 0xFFFFFFFFL;
		}

		return this.cachedVersion;
	}
}
