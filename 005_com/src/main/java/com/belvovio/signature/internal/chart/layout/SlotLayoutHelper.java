/*
 * Static helpers that move colour scheme data between binary slide records and a slide's theme
 * context. applyFillPattern loads the main scheme and buildGraphicSlots loads one extra scheme per
 * palette; each starts from an identity slot map. applyFlowFormat and applyFlowFormatAll write the
 * theme's scheme and each extra scheme back against the shared colour map.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.ColorPalette;
import com.belvovio.signature.internal.binary.records.SlideContainer;
import com.belvovio.signature.internal.chart.layout.format.runtime.TypeHelper;

class SlotLayoutHelper {

    /**
     * Does nothing when the container has no colour scheme. Otherwise it suspends the slide base,
     * marks the cache initialized, resets the slot map and refreshes the cached font and colour
     * schemes before applying.
     */
    static void applyFillPattern(Slide slide) {
        ColorPalette colorScheme = slide.getSlideContainer().getColorScheme();
        if (colorScheme == null) {
            return;
        }
        ThemeContext layoutCache = slide.getLayoutCache();
        ((NodeBase) layoutCache.getSlideBase()).getState().setSuspended(true);
        layoutCache.setInitialized(true);
        initDefaultSlots(layoutCache.getColorMap());

        if (layoutCache.getFontScheme() != null)
            layoutCache.getFontScheme().reset();
        if (layoutCache.getColorScheme() != null)
            layoutCache.getColorScheme().invalidate();
        // Applied last, so the scheme is written over the freshly reset slot map rather than over
        // stale slots.
        ColorMapWriter.applyColorScheme(layoutCache.getMasterTheme(), colorScheme, layoutCache.getColorMap());
    }

    /**
     * Maps each of the twelve slots 0 to 11 to the index of the same number, for example slot 5 to
     * 5.
     */
    private static void initDefaultSlots(ClrMap map) {
        map.setColorIndex(0, (byte) 0);
        map.setColorIndex(1, (byte) 1);
        map.setColorIndex(2, (byte) 2);
        map.setColorIndex(3, (byte) 3);
        map.setColorIndex(4, (byte) 4);
        map.setColorIndex(5, (byte) 5);
        map.setColorIndex(6, (byte) 6);
        map.setColorIndex(7, (byte) 7);
        map.setColorIndex(8, (byte) 8);
        map.setColorIndex(9, (byte) 9);
        map.setColorIndex(10, (byte) 10);
        map.setColorIndex(11, (byte) 11);
    }

    /**
     * Returns early when the background is disabled or the container is not a SlideContainer.
     * Existing items are cleared first, so repeated calls do not pile up.
     */
    static void buildGraphicSlots(Slide slide) {
        ThemeContext layoutCache = slide.getLayoutCache();
        if (!layoutCache.isBackgroundEnabled()) {
            return;
        }
        SlideContainer drawingPage = TypeHelper.tryCast(slide.getSlideContainer(), SlideContainer.class);
        if (drawingPage == null) {
            return;
        }
        ExtraColorSchemeCollection effectStyleLIst = layoutCache.getBackground();
        effectStyleLIst.clearItems();
        // One item per palette, in the order the container returns them; each item starts from an
        // identity slot map before formatting.
        for (ColorPalette colorScheme : drawingPage.getTextBoxes()) {
            ExtraColorSchemeItem effectStyle = new ExtraColorSchemeItem(effectStyleLIst);
            initDefaultSlots(effectStyle.getColorSchemeHash());
            FormattingHelper.applyFormatting(effectStyle, colorScheme);
            effectStyleLIst.addItem(effectStyle);
        }
    }

    static void applyFlowFormat(SlideWrapper slideWrapper) {
        ThemeContext layoutCache = slideWrapper.getThemeContext();
        ColorMapWriter.writeColorMap(((ThemeDefinition)layoutCache.getSlideBase().getTheme()).getColorScheme(), layoutCache.getColorMap(), slideWrapper.getSlide(), false);
    }

    /**
     * Returns without writing when the slide is not a SlideContainer. Every extra scheme is
     * written against the same colour map, with true passed where applyFlowFormat passes false.
     */
    static void applyFlowFormatAll(SlideWrapper slideWrapper) {
        SlideContainer drawingPage = TypeHelper.tryCast(slideWrapper.getSlide(), SlideContainer.class);
        if (drawingPage == null) {
            return;
        }
        ThemeContext layoutCache = slideWrapper.getThemeContext();
        ExtraColorSchemeCollection effectStyleLIst = layoutCache.getBackground();
        for (int i = 0; i < effectStyleLIst.size(); i++) {
            ColorMapWriter.writeColorMap(effectStyleLIst.getItem(i).getColorScheme(), layoutCache.getColorMap(), drawingPage, true);
        }
    }

}
