/*
 * Holds one theme as three schemes (a colour scheme, a font scheme and a format scheme) together
 * with the last font scheme loaded from a model. resolveTheme finds the theme in force for a
 * format's parent object, falling back to a single shared default built once from ThemeDefaults
 * when the class initialises. The style lookups turn an index into an entry of the format scheme's
 * lists: positive indices use fillStyles or lineStyles, negative ones use fontStyles, and 0 means
 * no style. The overridden hooks at the end adapt the base node API to the typed copyFrom,
 * loadFrom, sameAs and resolveTheme methods.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper;
import java.awt.Color;

/// <summary>
/// Тема: цветовая схема, схема шрифтов и схема форматирования.
/// </summary>
class ThemeDefinition extends LayeredVisualNode implements ColorFormat2
{
    /**
     * The owner may be null, as it is when the default theme is built.
     */
    ThemeDefinition(FormatBase owner)
    {
        super(owner);

        // The three schemes are created here, so copyFrom, loadFrom and sameAs can rely on them
        // being non-null.
        initFields();
    }

    private void initFields()
    {
        colorScheme = new ColorScheme4();
        fontScheme = new ShapeStyle2();
        formatScheme = new ThemeStyles();
    }

    /**
     Определяет тему, действующую для родителя заданного формата;
     для объектов без собственной темы возвращает тему по умолчанию.

     @param owner Формат, для родителя которого определяется тема.
     */
    ThemeDefinition resolveTheme(FormatBase owner)
    {
        // Resolution is driven entirely by the given owner's parent; this instance's own schemes
        // play no part.
        DocumentHolder modelSlide = owner.getParentRef();

        ColorHolder2 themeHolder;

        // For a chart, the theme comes from the fill format's theme manager. That manager must be
        // a ThemeManagerHolder or a ThemedShape, otherwise NotImplementedException is thrown.
        if (TypeHelper.isInstance(modelSlide, Chart.class))
        {
            themeHolder = ((ArrayUtil)TypeHelper.castTo(modelSlide, Chart.class).getFillFormat()).getThemeManager();
            if (TypeHelper.isInstance(themeHolder, ThemeManagerHolder.class))
            {
                return ((FormatBase)((ThemeManagerHolder)themeHolder).getThemeSource()).getEffectiveFormat();
            }
            else
            {
                if (TypeHelper.isInstance(themeHolder, ThemedShape.class))
                {
                    return ((FormatBase)((ThemedShape)themeHolder).getColorScheme()).getEffectiveFormat();
                }
                else
                {
                    throw new NotImplementedException("Unknown theme manager type.");
                }
            }
        }
        else if (TypeHelper.isInstance(modelSlide, PresentationSlide.class))
        {
            PresentationSlide slide = TypeHelper.castTo(modelSlide, PresentationSlide.class);

            // A slide checks its layout's override first, then its master slide's override, and
            // otherwise uses the presentation-level theme.
            if (slide.getLayout() != null && slide.getLayout().getThemeOverride().isOverrideThemeEnabled())
            {
                return ((FormatBase)slide.getLayout().getThemeOverride().getColorScheme()).getEffectiveFormat();
            }
            else if (slide.getMasterSlide() != null 
                && slide.getMasterSlide().getThemeHolder().isOverrideThemeEnabled())
            {
                return ((FormatBase)slide.getMasterSlide().getThemeHolder().getThemeSource()).getEffectiveFormat();
            }

            return ((FormatBase)slide.getPresentation().getRevisionInfo()).getEffectiveFormat();
        }
        else if (TypeHelper.isInstance(modelSlide, SlideContext3.class))
        {
            SlideContext3 slide = TypeHelper.castTo(modelSlide, SlideContext3.class);
            LayoutCollection layout = slide.getLayouts();
            // When layouts are present, their theme source is used without checking an override
            // flag. Otherwise the first section's override is used if enabled, and the
            // presentation theme if not.
            if (layout != null)
            {
                return ((FormatBase)layout.getThemeHolder().getThemeSource()).getEffectiveFormat();
            }
            else if (slide.getPresentation().getSections().getFirstSection().getThemeHolder().isOverrideThemeEnabled())
            {
                return ((FormatBase)slide.getPresentation().getSections().getFirstSection().getThemeHolder().getThemeSource()).getEffectiveFormat();
            }
            return ((FormatBase)modelSlide.getPresentation().getRevisionInfo()).getEffectiveFormat();
        }
        else if (TypeHelper.isInstance(modelSlide, LayoutSlide.class))
        {
            LayoutSlide layout = TypeHelper.castTo(modelSlide, LayoutSlide.class);
            // A layout slide uses its own override theme only when the override is enabled.
            if (layout.getOverride().getThemeHolder().isOverrideThemeEnabled())
            {
                return ((FormatBase)layout.getOverride().getThemeHolder().getThemeSource()).getEffectiveFormat();
            }
            else
            {
                return ((FormatBase)modelSlide.getPresentation().getRevisionInfo()).getEffectiveFormat();
            }
        }
        else if (TypeHelper.isInstance(modelSlide, LayoutCollection.class)
            || TypeHelper.isInstance(modelSlide, ThemedLayout.class)
            || TypeHelper.isInstance(modelSlide, OleObject.class))
        {
            // The presentation theme is used only when its parent is a Presentation2; otherwise
            // the shared default is returned.
            if (TypeHelper.isInstance(((IChartElement)modelSlide.getPresentation().getRevisionInfo()).getParent(), Presentation2.class))
            {
                return ((FormatBase)modelSlide.getPresentation().getRevisionInfo()).getEffectiveFormat();
            }
            else
            {
                return getDefaultTheme();
            }
        }
        else
        {
            // A Presentation2 parent gets the default theme; any other parent type throws.
            if (TypeHelper.isInstance(modelSlide, Presentation2.class))
            {
                return getDefaultTheme();
            }
            else
            {
                throw new NotImplementedException();
            }
        }
    }

    /**
     Returns the shared default theme.
     */
    ThemeDefinition getDefaultTheme()
    {
        // Every call returns the same instance, so changes made to it are seen by all callers.
        return DEFAULT_THEME;
    }

    /**
     * Runs once, from the DEFAULT_THEME static initialiser. It fills a fresh model with defaults
     * and loads it into an owner-less theme.
     */
    private static ThemeDefinition createDefaultTheme()
    {
        ThemeDefinition tDef = new ThemeDefinition(null);
        ThemeModel model = new ThemeModel(null);
        ThemeDefaults.populate(model);
        tDef.loadFrom(model);
        return tDef;
    }

    /**
     Копирует тему из другой темы.
     */
    void copyFrom(ThemeDefinition other)
    {
        // A null source leaves this theme unchanged.
        if (other == null)
            return;

        colorScheme.copyFrom(other.colorScheme);
        fontScheme.copyFrom(other.fontScheme);
        formatScheme.copyFrom(other.formatScheme);
        // lastFontScheme is shared by reference, unlike the three schemes, which are copied
        // through their own copyFrom.
        lastFontScheme = other.lastFontScheme;
    }

    /**
     * Each scheme takes part only when the owner supplies the matching source; applyIfFlagged
     * receives the non-null test as its flag.
     */
    void loadFrom(FormatBase owner)
    {
        super.apply(owner);

        colorScheme.applyIfFlagged(owner.getShapes() != null, getOwner(), (ColorScheme)owner.getShapes());
        fontScheme.applyIfFlagged(owner.getGroups() != null, getOwner(), (FontScheme)owner.getGroups());
        formatScheme.applyIfFlagged(owner.getConnectors() != null, getOwner(), (FontScheme2)owner.getConnectors());

        // When the owner has no groups, the previous lastFontScheme is kept.
        if (owner.getGroups() != null)
            lastFontScheme = (FontScheme)owner.getGroups();
    }

    @Override
    void readChildWith(ISlide slide, RenderOptions2 template)
    {

    }

    @Override
    void readChild(ISlide slide)
    {

    }

    /**
     * Two themes match when all three schemes compare equal; lastFontScheme is not compared, and
     * null never matches.
     */
    boolean sameAs(ThemeDefinition theme)
    {
        if (theme == null)
        {
            return false;
        }

        return fontScheme.isEqualTo(theme.fontScheme)
            && formatScheme.isEqualTo(theme.formatScheme)
            && colorScheme.isEqualTo(theme.colorScheme);
    }

    @Override
    public final ThemeColors toColorFormat(Color color)
    {
        // fillFor returns the colour scheme whatever colour is passed, so the converted colour has
        // no effect on the result.
        return fillFor(ArgbColor.fromColor(color));
    }

    ThemeColors fillFor(ArgbColor drawingColor)
    {
        return colorScheme;
    }

    @Override
    public final FontPair getSchemeColor()
    {
        return fontScheme;
    }

    @Override
    public final ColorFactory getPresetColor()
    {
        return formatScheme;
    }

    final FontScheme getLastFontScheme()
    {
        return lastFontScheme;
    }

    final ColorScheme4 getColorScheme()
    {
        return colorScheme;
    }

    private ColorScheme4 colorScheme;
    private FontScheme lastFontScheme;
    private ShapeStyle2 fontScheme;
    private ThemeStyles formatScheme;

    private static final ThemeDefinition DEFAULT_THEME = createDefaultTheme();

    /**
     Возвращает стиль заливки по индексу, отсчитываемому от единицы.
     Индекс 0 означает отсутствие стиля; отрицательный индекс выбирает стиль из списка fontStyles.
     */
    final FillStyle getFillStyleByIndex(int index)
    {
        // For example, index 2 returns fillStyles entry 1, index -1 returns fontStyles entry 0,
        // and an index beyond either list returns null.
        if (index == 0)
    /* 'no style' return null */
            return null;

        if (index > 0)
        {
            if (index <= formatScheme.fillStyles.size())
            {
                return (FillStyle)formatScheme.fillStyles.get(index - 1);
            }

            return null;
        }

        int val = -index;

        if (val <= formatScheme.fontStyles.size())
        {
            return (FillStyle)formatScheme.fontStyles.get(val - 1);
        }

        return null;
    }

    /**
     Возвращает стиль заливки с учётом заданного слайда и цвета.
     */
    final FillStyle resolveFillStyle(ISlide slide, int index, SolidColorFormat solidColor)
    {
        // The fill style is the inner part of the pair built by resolveFillInfo, so the same index
        // rules and null cases apply.
        ColorEffectPair colorInfo = resolveFillInfo(slide, index, solidColor);
        return (colorInfo != null)
            ? TypeHelper.castTo(colorInfo.inner, FillStyle.class)
            : null;
    }

    /**
     Возвращает стиль линии, заданный этой темой.
     */
    final LineFormat getLineStyle(int index)
    {
        if (index == 0)
    /* 'no style' return null */
            return null;

        // Index 1 maps to lineStyles entry 0. Unlike the fill lookup, there is no range check
        // here.
        return (LineFormat)formatScheme.lineStyles.get(index - 1);
    }

    /**
     Возвращает стиль линии с учётом заданного слайда и цвета.
     */
    final LineFormat resolveLineStyle(ISlide slide, int index, SolidColorFormat textFormat)
    {
        // The line style is the inner part of the pair built by resolveLineInfo.
        StyleLink lineInfo = resolveLineInfo(slide, index, textFormat);
        return (lineInfo != null)
            ? TypeHelper.castTo(lineInfo.inner, LineFormat.class)
            : null;
    }

    /**
     Возвращает стиль эффекта по номеру, отсчитываемому от единицы; для 0 возвращает null.
     */
    final EffectStyle getBlipFillById(long reference)
    {
        // The reference is tested for zero as an unsigned 32-bit value, then cast to int and
        // reduced by one. For example, reference 3 reads effectStyles entry 2.
        if ((reference & 0xFFFFFFFFL) == 0)
        {
            return null;
        }

        return (EffectStyle)formatScheme.effectStyles.get(((int)reference) - 1).getStyleRef();
    }

    /**
     * Uses the same one-based effectStyles index as getBlipFillById, but returns the entry's
     * series info instead of its style reference.
     */
    final DataSeriesInfo getBlipById(long reference)
    {
        if ((reference & 0xFFFFFFFFL) == 0)
        {
            return null;
        }

        return (DataSeriesInfo)formatScheme.effectStyles.get(((int)reference) - 1).getSeriesInfo();
    }

    /**
     * The colour is resolved for the slide, and the fill list is regenerated for that colour. The
     * entry at the index is then paired with the resolved colour. Indices 0 and out of range give
     * null.
     */
    final ColorEffectPair resolveFillInfo(ISlide slide, int index, SolidColorFormat solidColor)
    {
        if (index > 0)
        {
            if (index <= formatScheme.fillStyles.size())
            {
                // The colour is resolved only after the index has passed the range check.
                FloatColor mappedColor = solidColor.resolveColor(slide, null);

                return new ColorEffectPair(formatScheme.createFillColor(mappedColor.toColor().copyOf()).get(index - 1),
                mappedColor);
            }
        }
        else
        {
            if (index < 0)
            {
                // Negative indices are checked against fontStyles but read from the list built by
                // createEffectColor. For example, -2 takes entry 1.
                int val = -index;

                if (val <= formatScheme.fontStyles.size())
                {
                    FloatColor mappedColor = solidColor.resolveColor(slide, null);

                    return new ColorEffectPair(formatScheme.createEffectColor(mappedColor.toColor().copyOf()).get(val - 1),
                    mappedColor);
                }
            }
        }

        return null;
    }

    final StyleLink resolveLineInfo(ISlide slide, int index, SolidColorFormat textFormat)
    {
        if (index == 0)
    /* 'no style' return null */
            return null;

        // resolveColor is called twice: once to build the line list and once for the colour stored
        // in the pair. Index 0 gives null, and no range check is made.
        return new StyleLink(formatScheme.createLineColor(textFormat.resolveColor(slide, null).toColor().copyOf()).get(index - 1),
        textFormat.resolveColor(slide, null));
    }

    @Override
    LayeredVisualNode fromSource(ColorTransformSource template)
    {
        // The template must be a FormatBase, otherwise the cast throws ClassCastException.
        return resolveTheme((FormatBase)template);
    }

    @Override
    LayeredVisualNode resolveAlternate()
    {
        return getDefaultTheme();
    }

    @Override
    boolean isEqualTo(CameraStateBase vr)
    {
        // These overrides cast their argument to ThemeDefinition or FormatBase, so an argument of
        // another type throws ClassCastException.
        return sameAs((ThemeDefinition)vr);
    }

    @Override
    void readFrom(Object node)
    {
        loadFrom((FormatBase)node);
    }

    @Override
    void assign(CameraStateBase vr)
    {
        copyFrom((ThemeDefinition)vr);
    }
}
