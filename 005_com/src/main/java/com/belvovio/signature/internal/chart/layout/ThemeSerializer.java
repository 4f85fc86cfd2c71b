/*
 * Reads and writes a theme part, moving data between a Theme and a ThemeDocument model parsed from
 * or written to the part's XML. readTheme loads the presentation's main theme. readThemeOverride
 * loads a theme into an override holder and enables the override. Both store the loaded theme in
 * the annotation cache under this part's context, but only readThemeOverride consults that cache
 * first. readThemeBody and buildThemeModel mirror each other: page setup, axis format and border
 * settings travel through the theme's ShapeFormatHolder, followed by the name, the colour, font
 * and format schemes, and any extra colour schemes.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ColorSchemeAndMapping;
import com.belvovio.signature.internal.odf.text.ColorSchemeListElement;
import com.belvovio.signature.internal.chart.layout.impl.odf.ThemeDocument;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;

class ThemeSerializer extends ResourceCacheItemBase
{
    /**
     * No cache check is made here, so each call re-parses the part into the presentation's theme
     * and caches it again.
     */
    void readTheme(Presentation presentation)
    {
        startReading();

        while (getXmlReader().read())
        {
            if (getXmlReader().getNodeType() == 1)
            {
                if ("theme".equals(getXmlReader().getName()))
                {
                    // The parsed data is written into the presentation's existing theme object
                    // rather than into a new one.
                    Theme theme = presentation.getRevisionInfo();
                    readThemeBody(theme);
                    getCacheManager().getAnnotationCache().addItem(getContext2(), presentation.getRevisionInfo());
                }
            }
        }

        finishReading();
    }

    void readThemeOverride(FillContextA themeHolder)
    {
        // A cache hit attaches the cached theme through setTheme and leaves the override flag as
        // it is.
        if (!getCacheManager().getAnnotationCache().containsKey(getContext2()))
        {
            startReading();

            while (getXmlReader().read())
            {
                if (getXmlReader().getNodeType() == 1)
                {
                    if ("theme".equals(getXmlReader().getName()))
                    {
                        Theme theme = themeHolder.getThemeSource();
                        readThemeBody(theme);
                        getCacheManager().getAnnotationCache().addItem(getContext2(), themeHolder
                            .getThemeSource());

                        // The override is enabled only after its theme has been read and cached.
                        themeHolder.setOverrideThemeEnabled(true);
                    }
                }
            }

            finishReading();
        }
        else
        {
            themeHolder.setTheme((Theme)getCacheManager().getAnnotationCache().get_Item(getContext2()));
        }
    }

    /**
     * The document model is built from the reader's current position, inside the theme element.
     */
    private void readThemeBody(Theme theme)
    {
        ThemeDocument modelTheme = new ThemeDocument(getXmlReader());

        applyThemeModel(theme, modelTheme);

        theme.setName(modelTheme.getName());

        ThemeCopier.applyTheme(theme.getShapes(), modelTheme.getColorSchemeAndMapping().getColorScheme());
        ShapeBinder.applyToShape(theme.getGroups(), modelTheme.getColorSchemeAndMapping().getFontScheme());
        FormatSchemeBinder.apply(theme.getConnectors(), modelTheme
            .getColorSchemeAndMapping().getFormatScheme(), getCacheManager());

        // Each entry in the optional colour scheme list adds a new text font holder to the theme
        // through createTextFont and fills it from that entry.
        if (modelTheme.getColorSchemeList() != null)
        {
            ColorSchemeAndMapping[] colorSchemeAndMapping = modelTheme.getColorSchemeList().getItemArray();
            for (ColorSchemeAndMapping scheme : colorSchemeAndMapping)
            {
                LineStyleWriter.writeLineStyle((((ExtraColorSchemeCollection)theme
                    .getTextFontHolders())).createTextFont(theme), scheme);
            }
        }
    }

    /**
     * The theme must be a ThemeModel, otherwise the cast throws. The right border is read from the
     * colour scheme and mapping element, while the other three values come from the theme element
     * itself.
     */
    private static void applyThemeModel(Theme theme, ThemeDocument modelTheme)
    {
        ShapeFormatHolder chartShape = ((ThemeModel)theme).getShapeFormat();
        chartShape.setPageSetup(modelTheme.getPageSetup());
        chartShape.setAxisFormat(modelTheme.getAxisFormat());
        chartShape.setLeftBorder(modelTheme.getLeftBorder());
        chartShape.setRightBorder(modelTheme.getColorSchemeAndMapping().getRightBorder());
    }

    void writeTheme(Theme theme)
    {
        startWriting();

        // The whole document model is built before anything is written.
        ThemeDocument modelTheme = buildThemeModel(theme);

        modelTheme.writeXml(null, getXmlWriter(), "theme");
        finishWriting();
    }

    private ThemeDocument buildThemeModel(Theme theme)
    {
        ThemeDocument modelTheme = new ThemeDocument();

        modelTheme.setName(theme.getName());

        ThemeCopier.storeTheme(theme.getShapes(), modelTheme.getColorSchemeAndMapping().getColorScheme());
        ShapeBinder.saveFromShape(theme.getGroups(), modelTheme
            .getColorSchemeAndMapping().getFontScheme());
        FormatSchemeBinder.apply(theme.getConnectors(), modelTheme
            .getColorSchemeAndMapping().getFormatScheme(), getStore());

        // The extra colour scheme list is created only when the theme has text font holders, so a
        // theme without them gets no list element.
        if (theme.getTextFontHolders().size() > 0)
        {
            ColorSchemeListElement list = modelTheme.getColorSchemeListContainer().getColorSchemeListElement();

            for (Object item : theme.getTextFontHolders())
            {
                TextFontHolder style = (TextFontHolder)item;
                LineStyleWriter.writeLineStyleFromCache(style, list.getAddDelegate());
            }
        }

        // The ShapeFormatHolder values are copied last, after the schemes, using the same field
        // split as applyThemeModel.
        populateThemeModel(theme, modelTheme);

        return modelTheme;
    }

    /**
     * This reverses applyThemeModel, and the theme must again be a ThemeModel.
     */
    private static void populateThemeModel(Theme sourceTheme, ThemeDocument targetTheme)
    {
        ShapeFormatHolder chartTheme = ((ThemeModel)sourceTheme).getShapeFormat();
        targetTheme.getAxisModel().setAxisFormat(chartTheme.getAxisFormat());
        targetTheme.getPageModel().setPageSetup(chartTheme.getPageSetup());
        targetTheme.getLeftBorderModel().setLeftBorder(chartTheme.getLeftBorder());
        targetTheme.getColorSchemeAndMapping().getRightBorderModel().setRightBorder(chartTheme.getRightBorder());
    }

    public ThemeSerializer(PackagePart part, ResourceCache cacheManager)
    {
        super(part, cacheManager);
    }

    public ThemeSerializer(PackagePart part, SerializationContext2 context)
    {
        super(part, context);
    }
}
