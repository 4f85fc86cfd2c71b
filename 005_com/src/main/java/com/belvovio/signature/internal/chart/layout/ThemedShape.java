/*
 * A node base class that carries an override color theme and resolves its color state either from
 * itself or from a bound theme source. The theme starts as an empty override tied to this node.
 * Replacing it requires a theme from the same presentation. Subclasses supply the theme source
 * that createState falls back to.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ex.ArgumentException;

public abstract class ThemedShape extends NodeBase implements ThemeOverride {

	private ColorFormatExtended cachedThemeBinding;
	/**
	 * Created with this node as owner. isOverrideThemeEnabled reports false until it holds
	 * content.
	 */
	private OverrideTheme theme = new OverrideTheme(this);

	@Override
	public final ColorScheme3 getColorScheme() {
		return theme;
	}

	@Override
	public final void setColorScheme(ColorScheme3 value) {
		// A null value, or one from a different presentation, throws ArgumentException.
		if ((value == null) || (value.getPresentation() != theme.getPresentation()))
			throw new ArgumentException(
					"Assined theme must be from the same presentation and must not be null.");

		// The value must be an OverrideTheme, or this cast throws.
		theme = (OverrideTheme) value;
	}

	@Override
	public final EffectiveColorFormat getColorFormat() {
		return theme.getEffectiveFormat();
	}

	@Override
	public final boolean isOverrideThemeEnabled() {
		return !theme.isEmpty();
	}

	ThemedShape(IChartElement owner) {
		super(owner);
	}

	abstract ColorFormatExtended getThemeSource();

	/**
	 * Finds the nearest ColorFormatExtended ancestor starting from the parent, through a
	 * one-element array used as an out parameter. A null result is not cached, so the search
	 * repeats on each call until it succeeds.
	 */
	final ColorFormatExtended getThemeBinding() {
		if (cachedThemeBinding == null) {
			ColorFormatExtended[] tempVar = { this.cachedThemeBinding };
			OdpAncestorFinder.findAncestorOfType(ColorFormatExtended.class, getParent(), tempVar);
			this.cachedThemeBinding = tempVar[0];
		}
		return this.cachedThemeBinding;
	}

	@Override
	ClrMap createState() {
		// An override state is used as is. Otherwise the state comes from the theme source, or
		// falls back to emptyState when the subclass returns no source.
		return (getState().isOverride()) ? getState() : resolveParentLayout();
	}

	private ClrMap resolveParentLayout() {
		return getThemeSource() != null
				? ((NodeBase) FormatBase.resolveFormat(getThemeSource())).createState()
				: emptyState;
	}

}
