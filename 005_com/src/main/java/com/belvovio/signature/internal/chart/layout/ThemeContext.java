package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.office.slides.binary.helpers.TypeHelper;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.core.office.slides.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;

/**
 * Holds either a fill context (for master kinds) or a theme override (for the others). isMaster
 * selects which one every accessor reads.
 */
final class ThemeContext {
	private boolean isMaster = false; //!< true when the theme is taken from the fill context
	private FillContextA slideBase;
	private ThemeOverride slideObject;

	/**
	 * Creates the theme context for the given source slide.
	 *
	 * @param slide source slide for theme context
	 * @throws NotImplementedException when the slide type is not known
	 */
	static ThemeContext fromSlide(ArrayUtil slide) {
		// The first matching type wins. Any other source throws NotImplementedException.
		if (TypeHelper.tryCast(slide, MasterNotesSlide.class) != null)
			return new ThemeContext(TypeHelper.<MasterNotesSlide>tryCast(slide, MasterNotesSlide.class));
		else if (TypeHelper.tryCast(slide, OleObject.class) != null)
			return new ThemeContext(TypeHelper.<OleObject>tryCast(slide, OleObject.class));
		else if (TypeHelper.tryCast(slide, LayoutCollection.class) != null)
			return new ThemeContext(TypeHelper.<LayoutCollection>tryCast(slide, LayoutCollection.class));
		else if (TypeHelper.tryCast(slide, LayoutSlide.class) != null)
			return new ThemeContext(TypeHelper.<LayoutSlide>tryCast(slide, LayoutSlide.class));
		else if (TypeHelper.tryCast(slide, PresentationSlide.class) != null)
			return new ThemeContext(TypeHelper.<PresentationSlide>tryCast(slide, PresentationSlide.class));
		else if (TypeHelper.tryCast(slide, SlideContext3.class) != null)
			return new ThemeContext(TypeHelper.<SlideContext3>tryCast(slide, SlideContext3.class));
		else
			throw new NotImplementedException(StringUtils.concatObjects("Unknown slide [", ObjectHelper.getType(slide), "] for Theme Context!"));
	}

	/**
	 * Initializes a new theme context for a master notes slide.
	 *
	 * @param notes master notes slide
	 */
	public ThemeContext(MasterNotesSlide notes) {
		slideBase = notes.getFillContext();
		isMaster = true;
	}

	/**
	 * Initializes a new theme context for a master handout slide.
	 *
	 * @param oleObject master handout slide
	 */
	public ThemeContext(OleObject oleObject) {
		slideBase = oleObject.getFillContext();
		isMaster = true;
	}

	/**
	 * Initializes a new theme context from the fill context of the given slide.
	 *
	 * @param presentation source slide.
	 */
	public ThemeContext(LayoutCollection presentation) {
		slideBase = presentation.getFillContext();
		isMaster = true;
	}

	/**
	 * Initializes a new theme context from the theme override of the given slide.
	 *
	 * @param layout source slide.
	 */
	public ThemeContext(LayoutSlide layout) {
		slideObject = layout.getThemeOverride();
		isMaster = false;
	}

	/**
	 * Initializes a new theme context from the theme override of the given slide.
	 *
	 * @param presentation source slide.
	 */
	public ThemeContext(PresentationSlide presentation) {
		slideObject = presentation.getThemeOverride();
		isMaster = false;
	}

	/**
	 * Initializes a new theme context for a notes slide.
	 *
	 * @param slide notes slide.
	 */
	public ThemeContext(SlideContext3 slide) {
		slideObject = slide.getThemeOverride();
		isMaster = false;
	}

	/**
	 * The fill context or the theme override, whichever this context was created from.
	 */
	final ColorHolder2 getSlideBase() {
		if (isMaster)
			return slideBase;
		else
			return slideObject;
	}

	/**
	 * The theme container of the fill context or of the theme override.
	 */
	final ThemeContainer getSlideObject() {
		if (isMaster)
			return slideBase.getSlideContainer();
		else
			return slideObject.getColorScheme();
	}

	/**
	 * The color map for current theme.
	 */
	final ClrMap getColorMap() {
		// Casts the held object, so it throws ClassCastException if the object does not implement
		// the expected class.
		if (isMaster)
			return ((ThemedSlide) slideBase).createState();
		else
			return ((ThemedShape) slideObject).createState();
	}

	/**
	 * Override contexts ask the override container to return its color scheme, or create one if it
	 * has none.
	 */
	public final ColorScheme getMasterTheme() {
		if (isMaster) {
			return getThemeObject();
		} else {
			return ((OverrideTheme) getSlideObject()).getOrCreateColorScheme();
		}
	}

	public final ColorScheme getThemeObject() {
		return (ColorScheme) getSlideObject().getShapes();
	}

	public final FontScheme2 getColorScheme() {
		return (FontScheme2) getSlideObject().getConnectors();
	}

	public final FontScheme getFontScheme() {
		return (FontScheme) getSlideObject().getGroups();
	}

	/**
	 * Gets the background collection of the theme container if background is enabled.
	 * Otherwise, the value is null.
	 */
	final ExtraColorSchemeCollection getBackground() {
		// Returns null for override contexts.
		if (isBackgroundEnabled())
			return (ExtraColorSchemeCollection) ((BackgroundSlide) getSlideObject()).getBackgroundCollection();
		else
			return null;
	}

	/**
	 * Background is enabled only for contexts created from a fill context.
	 */
	final boolean isBackgroundEnabled() {
		return isMaster;
	}

	final boolean isThemeOverridden() {
		if (isMaster)
			return slideBase.isOverrideThemeEnabled();
		else
			return slideObject.isOverrideThemeEnabled();
	}

	/**
	 * Has no effect for override contexts, so isThemeOverridden keeps its earlier value for them.
	 */
	final void setThemeOverridden(boolean z) {
		if (isMaster)
			slideBase.setOverrideThemeEnabled(z);
	}

	/**
	 * Returns true only when the font scheme, the color scheme and the theme object are all null.
	 */
	final boolean isEmpty() {
		if (getFontScheme() != null)
			return false;
		if (getColorScheme() != null)
			return false;
		if (getThemeObject() != null)
			return false;
		return true;
	}

}
