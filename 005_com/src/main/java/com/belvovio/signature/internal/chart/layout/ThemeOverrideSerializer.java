/*
 * Reads and writes a theme-override part through the base class's XML reader and writer. On
 * reading, the themeOverride element is parsed into a document model, and each section it contains
 * is bound into the theme's ColorScheme3. That scheme is stored in the annotation cache under this
 * part's context, so a later read of the same context reuses it instead of parsing again. Writing
 * builds a fresh document from a ColorScheme3 and serialises it.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.odf.ThemeOverrideDocument;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;

class ThemeOverrideSerializer extends ResourceCacheItemBase
{
    void readOverride(ThemeOverride theme)
    {
        ColorScheme3 colorScheme;
        // A cache miss parses the part; a cache hit reuses the stored scheme and marks the context
        // as loaded.
        if (!getCacheManager().getAnnotationCache().containsKey(getContext2()))
        {

            startReading();

            while (getXmlReader().read())
            {
                if (getXmlReader().getNodeType() == 1)
                {
                    if ("themeOverride".equals(getXmlReader().getName()))
                    {
                        ThemeOverrideDocument modelThemeOverride = new ThemeOverrideDocument(getXmlReader());

                        colorScheme = theme.getColorScheme();
                        // The scheme is cached before its sections are filled, so the cached
                        // object is the same one that the bindings below update.
                        getCacheManager().getAnnotationCache().addItem(getContext2(), colorScheme);

                        // Each section is optional. It is initialised on the override and bound
                        // only when the part contains it, so absent sections are left as they
                        // were.
                        if (modelThemeOverride.getClrScheme() != null)
                        {
                            ((OverrideTheme)colorScheme).initColorScheme();
                            ThemeCopier.applyTheme(colorScheme.getShapes(), modelThemeOverride.getClrScheme());
                        }

                        if (modelThemeOverride.getFontScheme() != null)
                        {
                            ((OverrideTheme)colorScheme).initFontScheme();
                            ShapeBinder.applyToShape(colorScheme.getGroups(), modelThemeOverride
                                .getFontScheme());
                        }

                        if (modelThemeOverride.getFmtScheme() != null)
                        {
                            ((OverrideTheme)colorScheme).initFormatScheme();
                            FormatSchemeBinder.apply(colorScheme.getConnectors(), modelThemeOverride
                                .getFmtScheme(), getCacheManager());
                        }
                    }
                }
            }

            finishReading();
        }
        else
        {
            // The cached object is shared, not copied, between every theme that reads this
            // context.
            theme.setColorScheme((ColorScheme3)getCacheManager().getAnnotationCache().get_Item(getContext2()));
            getContext2().markLoaded(true);
        }
    }

    /**
     * All three sections are written unconditionally, with the format scheme bound through
     * getStore rather than the cache manager.
     */
    void writeOverride(ColorScheme3 overrideTheme)
    {
        startWriting();
        ThemeOverrideDocument modelThemeOverride = new ThemeOverrideDocument();

        ThemeCopier.applyTheme(overrideTheme.getShapes(), modelThemeOverride.getClrSchemeAdder());
        ShapeBinder.applyToShape(overrideTheme.getGroups(), modelThemeOverride.getFontSchemeAdder());
        FormatSchemeBinder.apply(overrideTheme.getConnectors(), modelThemeOverride
            .getFmtSchemeAdder(), getStore());

        modelThemeOverride.writeXml(null, getXmlWriter(), "themeOverride");
        finishWriting();
    }

    public ThemeOverrideSerializer(PackagePart part, ResourceCache cacheManager)
    {
        super(part, cacheManager);
    }

    public ThemeOverrideSerializer(PackagePart part, SerializationContext2 context)
    {
        super(part, context);
    }
}
