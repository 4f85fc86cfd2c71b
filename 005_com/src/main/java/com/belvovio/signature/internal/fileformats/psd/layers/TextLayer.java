/*
 * Builds a text layer from a layer info record and its tagged resources, picking one text resource
 * object that answers the text, font, color, layout and transform queries under the inherited
 * operationLock. A separate rendered-text image can be attached through write and is disposed on
 * release. The static helpers rescale a font and, through FontCache, check whether the resolved
 * system font is the requested one rather than a fallback.
 */
package com.belvovio.signature.internal.fileformats.psd.layers;

import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.FontDetails;
import com.belvovio.signature.internal.drawing.StringFormat;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.TextEngineData;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.TypeToolObject;
import com.belvovio.signature.internal.c.a.i.internal.cache.CachedImage;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.imaging.engine.core.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.fonts.FontCache;
import com.belvovio.signature.internal.c.a.i.internal.fonts.FontDescriptor;
import com.belvovio.signature.internal.imaging.engine.core.internal.gdi.Base;
import com.belvovio.signature.internal.imaging.engine.core.internal.gdi.ComponentEntry;
import com.belvovio.signature.internal.imaging.engine.core.internal.gdi.DefaultFontSource;
import com.belvovio.signature.internal.c.a.i.internal.psdlayer.EngineDataTextLayer;
import com.belvovio.signature.internal.c.a.i.internal.psdlayer.PsdPixelLoader;
import com.belvovio.signature.internal.imaging.engine.core.internal.psdlayer.TextLayerResource;
import com.belvovio.signature.internal.c.a.i.internal.psdlayer.TypeToolTextLayer;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.LayerInfo;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.PsdHeader;
import com.belvovio.signature.internal.imaging.engine.core.internal.reflection.TypeHelper;

/**
 * Represents text layer.
 */
public class TextLayer extends PsdLayer {

    private LayerInfo layerData;
    private TextLayerResource textResource;
    private CachedImage textData;

    private TextLayer(PsdHeader psdSettings, ColorPalette colorPalette) {
        setSettings(psdSettings);
        setPalette(colorPalette);
        setPixelLoader(new PsdPixelLoader(this, colorPalette, psdSettings));
    }

    private TextLayer() {}

    TextLayer(PsdHeader psdSettings, ColorPalette colorPalette, LayerInfo layerData, TaggedBlock[] resources) {
        this(psdSettings, colorPalette);
        this.layerData = layerData;
        setResources(resources);

        // Only the first resource of either type is used, in array order: a TypeToolObject yields
        // an EngineDataTextLayer and a TextEngineData yields a TypeToolTextLayer. If no resource
        // matches, textResource stays null.
        for (TaggedBlock ar : resources) {
            if (TypeHelper.is(ar, TypeToolObject.class)) {
                this.textResource = new EngineDataTextLayer(this, this.layerData, (TypeToolObject) ar);
                break;
            }
            if (TypeHelper.is(ar, TextEngineData.class)) {
                this.textResource = new TypeToolTextLayer(this, this.layerData, (TextEngineData) ar);
                break;
            }
        }
    }

    /**
     * Create a new instance of <code>TextLayer</code>
     *
     * @param settings The PSD settings.
     * @param colorPalette The palette.
     * @param layerInfo The layer info.
     * @param resources The layer resources.
     * @return The PSD layer.
     */
    public static TextLayer create(PsdHeader settings, ColorPalette colorPalette, LayerInfo layerInfo, TaggedBlock[] resources) {
        TextLayer textLayer = new TextLayer(settings, colorPalette, layerInfo, resources);
        return textLayer;
    }

    /**
     * Gets the text value.
     *
     * @return A string.
     */
    public String getText() {
        synchronized (operationLock) {
            return textResource.getText();
        }
    }

    /**
     * Gets the inner text.
     *
     * @return A string.
     */
    public String getInnerText() {
        synchronized (operationLock) {
            return textResource.getInnerText();
        }
    }

    /**
     * Gets the text font.
     *
     * @return The font, or an Arial font of size 10 when none is set.
     */
    public FontDetails getFont() {
        synchronized (operationLock) {
            // When the resource reports no font, a new default FontDetails is built on each call.
            if (textResource.getFontInfo() != null) {
                return textResource.getFontInfo();
            }

            return new FontDetails("Arial", 10f, 3);
        }
    }


    public Color2 getTextBounds() {
        synchronized (operationLock) {
            // Returns the resource's color, not a rectangle, despite the method name.
            return textResource.getColor();
        }
    }

    /**
     * Gets text point values.
     *
     * @return The transform matrix values, or null.
     */
    public double[] getPointValues() {
        synchronized (operationLock) {
            // Tries the two known resource types in turn; for any other type the lock is released
            // and null is returned.
            EngineDataTextLayer engineDataTextLayerResource = TypeHelper.as(textResource, EngineDataTextLayer.class);
            if (engineDataTextLayerResource != null) {
                return engineDataTextLayerResource.getTransformMatrix();
            }

            TypeToolTextLayer typeToolTextLayerResource =
                      TypeHelper.as(textResource, TypeToolTextLayer.class);
            if (typeToolTextLayerResource != null) {
                return typeToolTextLayerResource.getTransformMatrix();
            }
        }
        return null;
    }

    /**
     * The cached image is read and replaced without the lock, unlike the text accessors.
     */
    public CachedImage getTextData() {
        return textData;
    }

    public void write(CachedImage value) {
        this.textData = value;
    }

    /**
     * Gets the text drawing options.
     *
     * @return The string format.
     */
    public StringFormat getTextLayout() {
        synchronized (operationLock) {
            return textResource.getTextOptions();
        }
    }

    public TextLayerResource getTextResource() {
        return this.textResource;
    }

    // Ratios close to zero leave the size unchanged.
    private static float scaleSize(float size, double ratio) {
        // Example: size 12 with ratio 1.5 gives 18, while ratio 0.0005 or -0.0005 returns 12
        // unchanged.
        return (float) (MathUtils.abs(ratio) < 0.001 ? size : size * ratio);
    }

    public static FontDetails adjustFont(FontDetails font, float newSize, double ratio) {
        // When FontCache knows the name, its full name replaces the requested one and its style
        // bits are ORed in; for example, style 1 with cached style 2 gives 3. Unknown names keep
        // their own name and style.
        int style = font.getStyle();
        FontDescriptor fontInfo = FontCache.findFontByName(font.getName());
        String fontLookably;
        if (fontInfo != null) {
            fontLookably = fontInfo.getFullFontName();
            style |= fontInfo.getStyle();
        } else {
            fontLookably = font.getName();
        }

        FontDetails result = new FontDetails(fontLookably, scaleSize(newSize, ratio), style, 2);
        // If the full name does not resolve to a matching system font, the family name is tried
        // with the same size and style, and that second result is returned without another check.
        if (fontInfo != null && !isFontMatch(result)) {
            result = new FontDetails(fontInfo.getFamilyName(), scaleSize(newSize, ratio), style, 2);
        }
        return result;
    }

    public static boolean isFontMatch(FontDetails font) {
        // The created font is disposed in the finally block, also on the early false returns.
        Base gdiFont = FontCache.createFont(font);
        try {
            boolean originalName = font.getName().equals(defaultFontName);
            // A request for some other font that came back under the default name counts as a
            // substitution and fails.
            if (!originalName && gdiFont.getName().equals(defaultFontName)) {
                return false;
            }

            // A created font carrying the ComponentEntry name also fails the match.
            if (StringHelper.equals(gdiFont.getName(), ComponentEntry.getInstance().getName())) {
                return false;
            }
        } finally {
            gdiFont.dispose();
        }
        return true;
    }

    /**
     * Resolved once from DefaultFontSource when the class loads and shared by all isFontMatch
     * calls.
     */
    private static final String defaultFontName;
    static {
        DefaultFontSource source = DefaultFontSource.getInstance();
        defaultFontName = source.getFontName();
    }

    public static FontDetails withName(FontDetails font, String newName) {
        // Copies size, style and unit, changing only the name.
        return new FontDetails(newName, font.getSize(), font.getStyle(), font.getUnit());
    }

    @Override
    protected void releaseManagedResources() {
        // The text image is disposed and the field cleared before the superclass releases its own
        // resources, so a second call finds null and skips disposal.
        CachedImage imageData = this.getTextData();
        if (imageData != null) {
            imageData.dispose();
            this.write((CachedImage) null);
        }

        super.releaseManagedResources();
    }
}
