/*
 * Replays metafile drawing operations onto a Java 2D Graphics2D. All mutable drawing settings
 * (transforms, clip, open path, selected pen, brush and font, colors and text options) live in one
 * GraphicsState; saveState and restoreState keep a stack of those objects. A drawing call either
 * adds to the open path while pathOpen is set, or strokes or fills at once through strokeShape and
 * fillShapeTransformed, which build the output transform from deviceTransform and
 * state.worldTransform. Metafile objects sit in an index-addressed object table, and selectObject
 * copies the chosen one into the state. currentMode and fontState record which paint or font is
 * already pushed to the Graphics2D, so it is pushed again only after something changes. The
 * window, viewport and mapping-mode setters rebuild the page transform in updateViewport, which
 * then reapplies the whole transform chain and the clip.
 */
package com.belvovio.signature.internal.c.a.s.i.graphics;

import com.belvovio.signature.internal.binaryio.ColorMap;
import com.belvovio.signature.internal.c.a.s.i.binaryio.FontRegistry;
import com.belvovio.signature.internal.c.a.s.i.codec.Canvas;
import com.belvovio.signature.internal.c.a.s.i.codec.FontFamily;
import com.belvovio.signature.internal.c.a.s.i.codec.RenderSurface;
import com.belvovio.signature.internal.c.a.s.i.composite.AddContext;
import com.belvovio.signature.internal.c.a.s.i.composite.BlendComposite;
import com.belvovio.signature.internal.c.a.s.i.composite.ColorComposite;
import com.belvovio.signature.internal.c.a.s.i.composite.ColorContext;
import com.belvovio.signature.internal.c.a.s.i.composite.ColorDodgeContext;
import com.belvovio.signature.internal.c.a.s.i.composite.DarkenContext;
import com.belvovio.signature.internal.c.a.s.i.composite.DifferenceContext;
import com.belvovio.signature.internal.c.a.s.i.composite.ExclusionContext;
import com.belvovio.signature.internal.c.a.s.i.composite.HueContext;
import com.belvovio.signature.internal.c.a.s.i.composite.LightenContext;
import com.belvovio.signature.internal.c.a.s.i.composite.MultiplyContext;
import com.belvovio.signature.internal.c.a.s.i.composite.OverlayContext;
import com.belvovio.signature.internal.c.a.s.i.composite.SaturationContext;
import com.belvovio.signature.internal.c.a.s.i.composite.ScreenContext;
import com.belvovio.signature.internal.c.a.s.i.composite.XorContext;
import com.belvovio.signature.internal.c.a.s.i.emfrecords.GaussSolver;
import com.belvovio.signature.internal.c.a.s.i.emfrecords.PaintSource;
import com.belvovio.signature.internal.c.a.s.i.emfrecords.Pen;
import com.belvovio.signature.internal.c.a.s.i.emfrecords.SolidPaint;
import com.belvovio.signature.internal.c.a.s.i.emfrecords.TextRecord;
import com.belvovio.signature.internal.c.a.s.i.emfrecords.TextStyle;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.ImageFormatException;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.fn.RecordFlags;
import com.belvovio.signature.internal.c.a.s.i.font.FontHelper;
import com.belvovio.signature.internal.c.a.s.i.geometry.ToRectangle;
import com.belvovio.signature.internal.c.a.s.i.gradient.GdipStrokeStyle;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile2.WmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafileregion.FontRecord;
import com.belvovio.signature.internal.c.a.s.i.metafileregion.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.metafileregion.WmfRegion;
import com.belvovio.signature.internal.c.a.s.i.recording.RecordingGraphics;
import com.belvovio.signature.internal.imaging.drawing.vector.metafiles.objects.PathDataRecord;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.CompositeContext;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.RasterFormatException;
import java.awt.image.RenderedImage;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * Translates metafile drawing calls into Java 2D calls.
 */
abstract public class GraphicsRenderer
{

    /**
     * Stock objects, picked by the low bits of a negative index passed to selectObject. Entries 0
     * to 5 are solid paints (entry 5 has a null color), 6 to 8 are pens, and most of the rest are
     * font specs. A null entry makes selectObject return without changing anything. The
     * constructor selects entries 0, 7 and 13 as the starting fill, line and font.
     */
    static final Object[] defaultPalette =
    { new SolidPaint(Color.WHITE), new SolidPaint(Color.LIGHT_GRAY),
            new SolidPaint(Color.GRAY), new SolidPaint(Color.DARK_GRAY),
            new SolidPaint(Color.BLACK), new SolidPaint(null),
            new Pen(Pen.createStroke(0, 0), Color.WHITE),
            new Pen(Pen.createStroke(0, 0), Color.BLACK),
            new Pen(Pen.createStroke(5, 0), null), null, new FontSpec("Tahoma",
                    Font.PLAIN, 12), new FontSpec("Tahoma", Font.PLAIN, 12),
            new FontSpec("Tahoma", Font.PLAIN, 12), new FontSpec("Tahoma",
                    Font.BOLD, 12), new FontSpec("Tahoma", Font.PLAIN, 12),
            null, new FontSpec("Tahoma", Font.PLAIN, 12),
            new FontSpec("Tahoma", Font.PLAIN, 12), null, null };

    /**
     * Font names compared case-insensitively against the current font in drawGlyphs. On a match,
     * single-byte character codes are moved into the 0xF000 range before glyph layout.
     */
    static final String[] symbolFontNames =
    { "Wingdings", "Wingdings 1", "Wingdings 2", "Symbol", "Webdings",
            "MT Extra" };

    /**
     * Each rasterOp constant is a BlendComposite whose factory builds a new blend context on every
     * createContext call and passes the source and destination color models and hints through
     * unchanged; this one uses the XOR context. The letters imply no order: compositeModes and
     * drawImageWithMode pick composites by table position or raster code.
     */
    public final static Composite rasterOpA = new BlendComposite(
            new BlendComposite.ContextFactory()
            {
                @Override
                public CompositeContext createContext(ColorModel srcColorModel,
                        ColorModel dstColorModel, RenderingHints hints)
                {
                    return new XorContext(srcColorModel, dstColorModel, hints);
                }
            });

    public final static Composite rasterOpB = new BlendComposite(
            new BlendComposite.ContextFactory()
            {
                @Override
                public CompositeContext createContext(ColorModel srcColorModel,
                        ColorModel dstColorModel, RenderingHints hints)
                {
                    return new AddContext(srcColorModel, dstColorModel, hints);
                }
            });

    public final static Composite rasterOpC = new BlendComposite(
            new BlendComposite.ContextFactory()
            {
                @Override
                public CompositeContext createContext(ColorModel srcColorModel,
                        ColorModel dstColorModel, RenderingHints hints)
                {
                    return new ScreenContext(srcColorModel, dstColorModel,
                            hints);
                }
            });

    public final static Composite rasterOpD = new BlendComposite(
            new BlendComposite.ContextFactory()
            {
                @Override
                public CompositeContext createContext(ColorModel srcColorModel,
                        ColorModel dstColorModel, RenderingHints hints)
                {
                    return new DarkenContext(srcColorModel, dstColorModel,
                            hints);
                }
            });

    public final static Composite rasterOpE = new BlendComposite(
            new BlendComposite.ContextFactory()
            {
                @Override
                public CompositeContext createContext(ColorModel srcColorModel,
                        ColorModel dstColorModel, RenderingHints hints)
                {
                    return new LightenContext(srcColorModel, dstColorModel,
                            hints);
                }
            });

    public final static Composite rasterOpF = new BlendComposite(
            new BlendComposite.ContextFactory()
            {
                @Override
                public CompositeContext createContext(ColorModel srcColorModel,
                        ColorModel dstColorModel, RenderingHints hints)
                {
                    return new MultiplyContext(srcColorModel, dstColorModel,
                            hints);
                }
            });

    public final static Composite rasterOpG = new BlendComposite(
            new BlendComposite.ContextFactory()
            {
                @Override
                public CompositeContext createContext(ColorModel srcColorModel,
                        ColorModel dstColorModel, RenderingHints hints)
                {
                    return new OverlayContext(srcColorModel, dstColorModel,
                            hints);
                }
            });

    public final static Composite rasterOpH = new BlendComposite(
            new BlendComposite.ContextFactory()
            {
                @Override
                public CompositeContext createContext(ColorModel srcColorModel,
                        ColorModel dstColorModel, RenderingHints hints)
                {
                    return new DifferenceContext(srcColorModel, dstColorModel,
                            hints);
                }
            });

    public final static Composite rasterOpI = new BlendComposite(
            new BlendComposite.ContextFactory()
            {
                @Override
                public CompositeContext createContext(ColorModel srcColorModel,
                        ColorModel dstColorModel, RenderingHints hints)
                {
                    return new ColorDodgeContext(srcColorModel, dstColorModel,
                            hints);
                }
            });

    public final static Composite rasterOpJ = new BlendComposite(
            new BlendComposite.ContextFactory()
            {
                @Override
                public CompositeContext createContext(ColorModel srcColorModel,
                        ColorModel dstColorModel, RenderingHints hints)
                {
                    return new HueContext(srcColorModel, dstColorModel, hints);
                }
            });

    public final static Composite rasterOpK = new BlendComposite(
            new BlendComposite.ContextFactory()
            {
                @Override
                public CompositeContext createContext(ColorModel srcColorModel,
                        ColorModel dstColorModel, RenderingHints hints)
                {
                    return new SaturationContext(srcColorModel, dstColorModel,
                            hints);
                }
            });

    public final static Composite rasterOpL = new BlendComposite(
            new BlendComposite.ContextFactory()
            {
                @Override
                public CompositeContext createContext(ColorModel srcColorModel,
                        ColorModel dstColorModel, RenderingHints hints)
                {
                    return new ColorContext(srcColorModel, dstColorModel, hints);
                }
            });

    public final static Composite rasterOpM = new BlendComposite(
            new BlendComposite.ContextFactory()
            {
                @Override
                public CompositeContext createContext(ColorModel srcColorModel,
                        ColorModel dstColorModel, RenderingHints hints)
                {
                    return new ExclusionContext(srcColorModel, dstColorModel,
                            hints);
                }
            });

    /**
     * Plain source-over composite. It is the fallback whenever no raster mode is in force, and it
     * is always used when outlines are stroked through drawStrokedShape.
     */
    public final static Composite srcOver = AlphaComposite.SrcOver;

    public final static Composite noComposite = null;

    /**
     * Indexed by state.miterLimit in applyRenderingHints, which only reads indexes 1 to 16, so
     * entry 0 is never used. The constructor replaces entries 1 and 16 in its per-instance copy
     * with solid-color composites, so their nulls here are never applied. For example, index 13
     * gives plain source-over and index 2 gives the screen blend.
     */
    private static final Composite[] compositeModes =
    {
            /* 00 */null,
            /* 01 */null,
            /* 02 */rasterOpC,
            /* 03 */rasterOpH,
            /* 04 */rasterOpB,
            /* 05 */rasterOpE,
            /* 06 */rasterOpJ,
            /* 07 */rasterOpF,
            /* 08 */rasterOpI,
            /* 09 */rasterOpD,
            /* 10 */rasterOpK,
            /* 11 */rasterOpM,
            /* 12 */rasterOpA,
            /* 13 */srcOver,
            /* 14 */rasterOpL,
            /* 15 */rasterOpG,
            /* 16 */null
    };

    /**
     * Parallel to compositeModes and of the same length (17). A true entry makes
     * applyRenderingHints turn both shape and text antialiasing off for that raster mode. For
     * example, index 13 (source-over) leaves antialiasing to the font flags, while index 12 (XOR)
     * turns it off.
     */
    private static final boolean[] antialiasDisabled =
    { false, false, true, true, false, true, true, true, true, true, true, false, true, false, true, true,
            true };

    static byte[][] encodedData =
    {
            { 114, 51, -77, 86, -46, -66, 13, -33, -100, 34, 90, -50, 90, -83, -60,
                    -68, 33, -117, 118, 56, 30, -11, 51, 109, -7, -110, 78, 117, -36,
                    -30, -106, 117 },
            { 116, 51, -79, 86, -46, -66, 4, -33, -112, 34, 95, -50, 78, -83, -99,
                    -68, 112, -117, 105, 56, 77, -11, 96, 109, -80, -110 },
            new byte[]
            { 23, 51 },
            new byte[]
            { 25, 51 },
            { 116, 51, -84, 86, -38, -66, 9, -33, -114, 34, 85, -50, 65, -83,
                    -42, -68, 59, -117, 35, 56, 66, -11, 126, 109, -8, -110, 74, 117,
                    -33, -30, -52, 117, 0, -21 },
            { 23, 51, -31, 86, -9, -66, 3, -33, -102, 34, 82, -50, 89, -83,
                    -100, -68, 87, -117, 83, 56, 93, -11, 37, 109, -108, -110, 116, 117,
                    -39, -30, -117, 117 } };
    /**
     * Static, so every renderer instance shares it. It caches FontHelper.isSymbolFont per font
     * name, so each name is looked up only once across all renderings.
     */
    private static Map<String, Boolean> fontSymbolCache =
            new HashMap<String, Boolean>();

    /**
     * Text runs that were drawn, collected only when rendering to recording
     * graphics.
     */
    public List<TextStyle> imageList = null;

    /**
     * The live drawing state. restoreState replaces the whole object, so code must read it through
     * this field rather than keep a reference across a save or restore.
     */
    GraphicsState state = new GraphicsState();

    /**
     * Holds earlier state objects. Only saveState pushes and only restoreState pops.
     */
    Stack<GraphicsState> stateStack = new Stack<GraphicsState>();

    /** Current point (integer). */
    Point currentPoint = new Point(0, 0);

    /** Flag for whether a path is currently open. */
    boolean pathOpen;

    /** Array of generic (EMF) objects. */
    ArrayList<Object> objectTable;

    /** Default anti-aliasing setting. */
    Object defaultAntialias;

    /** Default text anti-aliasing setting. */
    Object defaultTextAntialias;

    /** Default ClearType contrast. */
    Object lcdContrast;

    /** Default ClearType hint constant. */
    Object lcdHint;

    /** Horizontal scale factor used by the metric mapping modes. */
    double scaleFactorX;

    /** Vertical scale factor used by the metric mapping modes. */
    double scaleFactorY;

    /**
     * Kept only for callers through getStrokeWidth and setStrokeWidth. The drawing code here never
     * reads it.
     */
    float strokeWidth = 1.0f;

    /** The output page size. */
    Dimension pageSize;

    /** The nominal floating point logical size. */
    Dimension floatSize;

    /**
     * When true, drawGlyphs forces font mode 2, setUnitType leaves the window and viewport sizes
     * alone, and text placement may switch to a uniform page scale. In those paths the metafile is
     * cast to WmfRenderer, so this flag must only be set for that kind of metafile.
     */
    boolean useDefaultFont = false;

    /**
     * Supplies the codecs that turn raw text bytes into strings. It is the default registry unless
     * the output graphics carries a registry under its hint key.
     */
    FontRegistry fontRegistry;

    /**
     * Records that resolveFontName asks, in iteration order, for a substitute font name. It may
     * stay null.
     */
    private Collection<MetafileRecord> fontProviders;

    /** Most recently activated mode (brush, pen, paint). */
    private int currentMode = 0;

    /** Most recently activated font mode. */
    private int fontState = 0;

    /**
     * Never null once the constructor finishes; an identity mapper ColorMap(1) is used when no
     * usable hint is found.
     */
    private ColorMap colorMapper = null;

    /**
     * Per-instance copy of compositeModes in which slots 1 and 16 hold solid-color composites
     * built from the mapped black and white.
     */
    private Composite[] activeComposites = null;

    /** Base transformation matrix. */
    protected AffineTransform baseTransform = new AffineTransform();

    /** Matrix for the final device transform. */
    protected AffineTransform deviceTransform;

    /**
     * Set to an identity transform in the constructor; no method here changes it.
     */
    protected AffineTransform identityTransform;

    /** The output graphics context. */
    protected Graphics2D graphics;

    /** The source of this graphics renderer. */
    protected RenderSurface source;

    /** An object that calculates clip, taking it from G2D. */
    private GraphicsSnapshot clipCalculator;

    /**
     * Built on the source with an identity matrix. Its content is copied to the source only when
     * renderPending runs.
     */
    private GdipStrokeStyle imageRenderer;

    /**
     * Construct a new graphics context and make it current.
     * 
     * @param source
     *            the surface to render to
     */
    protected GraphicsRenderer(RenderSurface source, Matrix transform4)
    {
        // Make a note of the initial transform
        if (source.getTransform4() != null)
            baseTransform.concatenate(source.getTransform4().toAffineTransform());
        // The source's own transform goes in first, and transform4 is then pre-concatenated, so
        // transform4 acts after it. For example, a source scale of 2 with transform4 translate(10,
        // 0) sends x = 1 to 2 and then to 12.
        if (transform4 != null)
            baseTransform.preConcatenate(transform4.toAffineTransform());

        this.source = source;

        // Copy out some of the low-level refs
        graphics = source.getGraphics2();

        // Created before the source is reset below, so it starts from the source as the caller
        // passed it.
        imageRenderer = new GdipStrokeStyle(this.source,
                Matrix.IDENTITY,
                false);

        // Takes the clip snapshot while the Graphics2D still holds the caller's original clip.
        // updateClip later intersects every metafile clip with this snapshot, so this step must
        // come before any clip change.
        clipCalculator = new GraphicsSnapshot(this.source.getGraphics2(),
                baseTransform);

        // The base transform is handed to the source and the source's own transform is then reset
        // to identity. From here on the base transform is applied only through deviceTransform,
        // the outermost step in applyCurrentTransform.
        this.source.create(Matrix.wrap(baseTransform));
        this.source.setTransform4(Matrix.IDENTITY.copy());

        // A separate copy. Later changes to baseTransform do not change the transform that is used
        // for output.
        deviceTransform = new AffineTransform(baseTransform);

        identityTransform = new AffineTransform();

        // If the base transform is not sheared, use default text antialiasing
        if (baseTransform.getShearX() == 0.0
                && baseTransform.getShearY() == 0.0)
        {
            graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                    RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT);
        }

        // Allocate space for the EMF object table
        objectTable = new ArrayList<Object>();

        // Text runs are collected only when the output is a RecordingGraphics; otherwise imageList
        // stays null and drawGlyphs records nothing.
        if (graphics instanceof RecordingGraphics)
        {
            imageList = new ArrayList<TextStyle>();
        }

        // Look for a color mapping
        Object ob = graphics.getRenderingHint(ColorMap.hintKey);

        // The color map hint may be a ready ColorMap or a Map to build one from. A Map that
        // ColorMap rejects with MetafileException leaves no mapper, and the fallback below then
        // applies.
        if (ob != null)
        {
            if (ob instanceof ColorMap)
            {
                colorMapper = (ColorMap) ob;
            }
            else if (ob instanceof Map<?, ?>)
            {
                try
                {
                    colorMapper = new ColorMap((Map<?, ?>) ob);
                }
                catch (MetafileException e)
                {
                    colorMapper = null;
                }
            }
        }

        // Fallback identity mapper, so mapColor never meets a null colorMapper.
        if (colorMapper == null)
        {
            colorMapper = new ColorMap(1);
        }

        // Patch the raster codes to use mapped colors
        activeComposites = (Composite[]) compositeModes.clone();
        // Raster modes 1 and 16 paint a constant color. Building those composites from mapped
        // black and white makes them follow the same color mapping as all other colors.
        activeComposites[1] = new ColorComposite(mapColor(Color.black));
        activeComposites[16] = new ColorComposite(mapColor(Color.white));

        // Reference the registered font codecs
        fontRegistry = FontRegistry.defaultRegistry;

        // A registry supplied as a rendering hint replaces the default one for all text decoding.
        Object ob2 = graphics.getRenderingHint(FontRegistry.registryHintKey);
        if (ob2 != null && ob2 instanceof FontRegistry)
            fontRegistry = (FontRegistry) ob2;

        // What hint to use to reset to LCD mode
        if (System.getProperty("os.name").indexOf("win") >= 0)
            lcdHint = RenderingHints.VALUE_TEXT_ANTIALIAS_GASP;
        else
            lcdHint = RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB;

        // What's set now is what gets reset
        RenderingHints currentHints = graphics.getRenderingHints();
        // Hints present now become the defaults restored when a raster mode needs no special
        // antialiasing. Missing ones default to shape antialiasing on and the default text
        // antialiasing.
        defaultAntialias = currentHints.get(RenderingHints.KEY_ANTIALIASING);
        if (defaultAntialias == null)
            defaultAntialias = RenderingHints.VALUE_ANTIALIAS_ON;

        defaultTextAntialias = currentHints
                .get(RenderingHints.KEY_TEXT_ANTIALIASING);
        if (defaultTextAntialias == null)
            defaultTextAntialias = RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT;

        // May stay null; the ClearType and antialiased font modes then fall back to a contrast of
        // 140.
        lcdContrast = currentHints
                .get(RenderingHints.KEY_TEXT_LCD_CONTRAST);

        // Initialize some default states
        selectObject(Integer.MIN_VALUE | 0);
        // Negative indexes select stock objects. Together with index 0 above, this sets a white
        // solid fill, a black pen and a bold font spec before the metafile has created any object.
        selectObject(Integer.MIN_VALUE | 7);
        selectObject(Integer.MIN_VALUE | 0xd);
        // Starting text background and text colors, passed through the color mapper like every
        // other color.
        setFillColor(Color.WHITE);
        setStrokeColor(Color.BLACK);
        // The last selections may already have pushed a raster composite, so source-over is forced
        // for the start of drawing.
        graphics.setComposite(srcOver);
    }

    /**
     * Answers a number which depends on the sign of the input.
     * 
     * @param x
     *            input number
     * @return signum(x)
     */
    private static double signOf(double x)
    {
        // Returns -1, 1 or 0. NaN fails both tests and gives 0. updateFloatSize uses it to keep
        // each axis's direction when it rescales the viewport.
        if (x < 0)
            return -1.0;
        else if (x > 0)
            return 1.0;
        else
            return 0.0;
    }

    /**
     * The GdipStrokeStyle content is copied first. Only then is the Graphics2D clip reset from the
     * snapshot, so the copy itself is not limited by any metafile clip.
     */
    public void renderPending()
    {
        imageRenderer.copyTo(source);

        // Update the G2D's clipping
        clipCalculator.restore(source.getGraphics2());
    }

    /**
     * Push the current state of the graphics.
     */
    public void saveState()
    {
        // Pushes the live object and continues on a clone, so changes made after a save affect
        // only the clone. A later restore reinstalls the exact object that was pushed.
        stateStack.push(state);
        state = (GraphicsState) state.clone();
    }

    /**
     * Restore the graphics state, popping as many saved states as the
     * negative count asks for.
     */
    public void restoreState(int z)
    {
        // Both caches are cleared because the restored state may hold a different pen, brush or
        // font than the one pushed to the Graphics2D. The next draw then pushes them again.
        currentMode = 0;
        fontState = 0;

        // z is a negative count of levels. For z = -2 the test passes at -2 and at -1, so two
        // states are popped, and it fails at 0. Zero or a positive z pops nothing, and an empty
        // stack ends the loop early.
        while (z++ < 0 && !stateStack.isEmpty())
            state = stateStack.pop();

        // The restored state carries its own transforms and clip, so both are rebuilt on the
        // Graphics2D.
        reapplyTransform();
    }

    /**
     * Modify the world transform.
     * 
     * @param set
     *            the transform to apply
     * @param type
     *            1 resets, 2 multiplies on the left, 3 on the right, any
     *            other value replaces
     */
    public void applyTransform(AffineTransform set, int type)
    {
        // With the current transform C and a given set S, case 2 builds C×S (S acts on points
        // first) and case 3 builds S×C (C acts first). For example, with C = scale 2 and S =
        // translate(5, 0), the point (1, 0) ends at 12 in case 2 and at 7 in case 3.
        AffineTransform newTrans = null;

        switch (type)
        {
        case 1:
            newTrans = new AffineTransform();
            break;
        case 2:
            if (state.deviceTransform != null)
            {
                newTrans = (AffineTransform) state.deviceTransform.clone();
                newTrans.concatenate(set);
            }
            else
                newTrans = (AffineTransform) set.clone();
            break;
        case 3:
            newTrans = (AffineTransform) set.clone();
            if (state.deviceTransform != null)
                newTrans.concatenate(state.deviceTransform);
            break;
        default:
            newTrans = (AffineTransform) set.clone();
        }

        // Every case goes through applyCurrentTransform, which also folds in the page and device
        // transforms and rebuilds the clip.
        applyCurrentTransform(newTrans);
    }

    void setFinalLocation(int x, int y)
    {
        // Moves the origin of viewBounds; updateViewport then recomputes the page transform from
        // the new origin.
        state.viewBounds.setLocation(x, y);
        updateViewport();
    }

    public void moveFinalLocation(int xd, int yd)
    {
        // Relative form: shifts the viewBounds origin by (xd, yd).
        setFinalLocation(state.viewBounds.x + xd, state.viewBounds.y + yd);
    }

    void setFloatLocation(int x, int y)
    {
        // Moves the origin of clipBounds, the other rectangle updateViewport maps between.
        state.clipBounds.setLocation(x, y);
        updateViewport();
    }

    public void moveFloatLocation(int xd, int yd)
    {
        // Relative form: shifts the clipBounds origin by (xd, yd).
        setFloatLocation(state.clipBounds.x + xd, state.clipBounds.y + yd);
    }

    public void setFinalPoint(Point p)
    {
        // Point form of setFinalLocation.
        state.viewBounds.setLocation(p);
        updateViewport();
    }

    public void setFinalSize(Dimension size)
    {
        // Changes the viewBounds size. Modes 7 and 8 divide by it, so a zero width or height gives
        // infinite or NaN scales in updateViewport.
        state.viewBounds.setSize(size);
        updateViewport();
    }

    public void setFloatPoint(Point p)
    {
        // Point form of setFloatLocation.
        state.clipBounds.setLocation(p);
        updateViewport();
    }

    public void setFloatSize(Dimension size)
    {
        // Changes the clipBounds size, the numerator of the mode 7 and 8 scales.
        state.clipBounds.setSize(size);
        updateViewport();
    }

    public void setFinalBounds(int num1, int den1, int num2, int den2)
    {
        // Scales the viewBounds width by num1/den1 and its height by num2/den2, rounding to the
        // nearest integer; for example, 100×50 with 3/2 and 1/2 becomes 150×25. Isotropic
        // correction then runs before the page transform is rebuilt.
        scaleRectangle(state.viewBounds, num1, den1, num2, den2);
        updateFloatSize();
        updateViewport();
    }

    public void setFloatBounds(int num1, int den1, int num2, int den2)
    {
        // Same scaling applied to clipBounds, followed by the same isotropic correction and page
        // transform rebuild.
        scaleRectangle(state.clipBounds, num1, den1, num2, den2);
        updateFloatSize();
        updateViewport();
    }

    public void setUnitType(int type)
    {
        // The sizes are reset only when the mode really changes and default-font handling is off.
        // Mode 7 needs pageSize and floatSize already set. It makes clipBounds the page size with
        // the height negated and viewBounds ten times the float size. Mode 8 makes both 1×1 until
        // the metafile sets real extents.
        if (type != state.stretchMode && !useDefaultFont)
        {
            switch (type)
            {
            case 7:
                state.clipBounds.setSize(pageSize.width, -pageSize.height);
                state.viewBounds.setSize(floatSize.width * 10,
                        floatSize.height * 10);
                break;

            case 8:
                state.clipBounds.setSize(1, 1);
                state.viewBounds.setSize(1, 1);
                break;
            default:
                break;
            }
        }

        // The mode is stored even when the sizes were left alone, and the viewport is always
        // rebuilt from it.
        state.stretchMode = type;
        updateFloatSize();
        updateViewport();
    }

    /**
     * Merge a new absolute transform into the graphics.
     * 
     * @param set
     *            the new graphics transform
     */
    public void setTransform(AffineTransform set)
    {
        // A null transform means identity. A non-null one is cloned, so later changes by the
        // caller do not reach the state.
        if (set != null)
            applyCurrentTransform((AffineTransform) set.clone());
        else
            applyCurrentTransform(new AffineTransform());
    }

    /**
     * Replace the current clip region.
     * 
     * @param clip
     *            the new clip area
     */
    public void setClipShape(Shape clip)
    {
        // The shape becomes the clip outline as given; unlike clipWithShape, the world transform
        // is not applied.
        setClipRegion(clip);
    }

    /**
     * Combine a shape, transformed by the world transform, with the current
     * set of regions.
     * 
     * @param clip
     *            the shape to apply
     * @param mode
     *            the combination operation to use
     */
    public void clipWithShape(Shape clip, int mode) throws MetafileException
    {
        // Clip outlines are kept in world-transformed coordinates, the same space the open path
        // uses. updateClip later maps them back with the inverse world transform.
        if (state.worldTransform != null)
        {
            clip = state.worldTransform.createTransformedShape(clip);
        }
        combineRegion(clip, mode);
    }

    /**
     * Combine a shape with the current set of regions.
     * 
     * @param clip
     *            the shape to apply
     * @param mode
     *            the combination operation to use
     */
    public void combineRegion(Shape clip, int mode) throws MetafileException
    {
        // A null outline means no clip at all, that is, the whole surface is visible.
        Shape old = state.outline;

        switch (mode)
        {
        // Intersection. With no current clip the new shape becomes the clip. A null shape leaves
        // an existing clip unchanged.
        case 1:
            if (old != null)
            {
                if (clip == null)
                    return;
                Area area = new Area(old);
                area.intersect(new Area(clip));
                setClipRegion(area);
            }
            else
            {
                setClipRegion(clip);
            }
            break;

        // Union. A null shape removes the clip entirely. With no current clip nothing changes,
        // because everything is already visible.
        case 2:
            if (old != null)
            {
                if (clip == null)
                {
                    setClipRegion(null);
                    return;
                }
                Area area = new Area(old);
                area.add(new Area(clip));
                setClipRegion(area);
            }
            // A null clip already covers everything, so nothing is added.
            break;

        // Exclusive or. A missing side is replaced by the page rectangle at (0, 0). For example,
        // with no current clip, XOR with a rectangle R leaves the page minus R.
        case 3:
            if (old == null)
                old = new Rectangle(new Point(0, 0), pageSize);
            if (clip == null)
                clip = new Rectangle(new Point(0, 0), pageSize);
            Area area = new Area(old);
            area.exclusiveOr(new Area(clip));
            setClipRegion(area);
            break;

        // Difference: the current clip, or the whole page if there is none, minus the shape, or
        // minus the whole page if the shape is null.
        case 4:
            if (old == null)
                old = new Rectangle(new Point(0, 0), pageSize);
            if (clip == null)
                clip = new Rectangle(new Point(0, 0), pageSize);
            area = new Area(old);
            area.subtract(new Area(clip));
            setClipRegion(area);
            break;

        // Copy: the shape, which may be null, replaces the clip outright.
        case 5:
            setClipRegion(clip);
            break;

        // Any mode outside 1 to 5 fails instead of leaving the clip as it was.
        default:
            throw new MetafileException("Unknown region operation");
        }
    }

    /**
     * Apply the pending clip path to the current clip.
     * 
     * @param mode
     *            the combination operation to apply
     */
    public void applyPendingClip(int mode) throws MetafileException
    {
        // The open path is already in world-transformed coordinates, like clipWithShape's shapes.
        // It is consumed, so a second call without a new path does nothing.
        if (state.path != null)
        {
            combineRegion(state.path, mode);
            state.path = null;
        }
    }

    /**
     * Move an existing clip by some constant.
     * 
     * @param dx
     *            the X coordinate change
     * @param dy
     *            the Y coordinate offset
     */
    public void translateClip(int dx, int dy)
    {
        // With no clip there is nothing to move. The offset is applied in the outline's
        // world-transformed space, not in logical units.
        if (state.outline == null)
            return;
        AffineTransform delta = AffineTransform.getTranslateInstance(dx, dy);
        setClipRegion(delta.createTransformedShape(state.outline));
    }

    /**
     * Set whether text backgrounds are filled; mode 2 turns filling on.
     * 
     * @param mode
     *            the background mode
     */
    public void setFillRule(int mode)
    {
        // Only mode 2 sets visible, which makes drawGlyphs fill a rectangle behind each text run.
        // The mode cache is cleared so the next draw pushes its paint again.
        state.visible = (mode == 2);
        currentMode = 0;
    }

    /**
     * Set the polygon fill mode.
     * 
     * @param polyfillmode
     *            the fill mode
     */
    public void setPolyFillMode(int polyfillmode)
    {
        // Only stored here; the shown drawing code does not read it.
        state.polyFillMode = polyfillmode;
    }

    /**
     * Set the solid fill color.
     * 
     * @param set
     *            fill color
     */
    public void setFillColor(Color set)
    {
        // The mapped color becomes the text background. Any cached paint mode is invalidated.
        state.background = mapColor(set);
        currentMode = 0;
    }

    /**
     * Set the solid line color (and the text color).
     * 
     * @param set
     *            line color
     */
    public void setStrokeColor(Color set)
    {
        // Only text drawing (mode 4) paints with the foreground, so only that cache entry needs
        // clearing.
        state.foreground = mapColor(set);
        if (currentMode == 4)
        {
            currentMode = 0;
        }
    }

    // sets the text alignment
    public void setTextAlign(int al)
    {
        // Bits of this value are decoded in drawGlyphs: bit 1 selects the current point, bits 2
        // and 4 the horizontal alignment, bits 8 and 16 the vertical alignment.
        state.textAlign = al;
    }

    public void setSpacing(int _bk)
    {
        // Despite the field name, drawGlyphs uses this value as extra spacing added between glyphs
        // when a record has no per-character offsets.
        state.textBkMode = _bk;
    }

    /**
     * For example, 0.5 becomes 1 and 250 becomes 100.
     */
    public void setPenWidth(float setWidth)
    {
        // Clamp the width to the range 1..100
        if (setWidth < 1.0f)
            setWidth = 1.0f;
        if (setWidth > 100.0f)
            setWidth = 100.0f;
        state.penWidth = setWidth;
    }

    /**
     * The path is stored already transformed. The inverse brings it back to logical units, because
     * strokeShape and fillShapeTransformed apply the world transform again. If the transform
     * cannot be inverted, the stored path is used as it is.
     */
    Shape currentClipShape()
    {
        if (state.worldTransform != null)
        {
            try
            {
                return state.worldTransform.createInverse().createTransformedShape(state.path);
            }
            catch (NoninvertibleTransformException e)
            {
                /* fall back to the untransformed path */
            }
        }
        return state.path;
    }

    public void strokePath()
    {
        // With no path there is nothing to draw. The path is kept afterwards, so it can still be
        // filled or used as a clip.
        if (state.path == null)
            return;

        strokeShape(currentClipShape());
    }

    public void fillCurrentPath()
    {
        // The brush must be pushed before filling so the path is filled with the selected fill
        // paint.
        if (state.path == null)
            return;

        activateBrush();
        fillShapeTransformed(currentClipShape());
    }

    public void flattenPath()
    {
        // With no path there is nothing to flatten.
        if (state.path == null)
            return;

        try
        {
            // The winding rule is kept, so flattening does not change which areas a later fill
            // covers.
            GeneralPath gp = new GeneralPath(state.path.getWindingRule());
            Rectangle r = state.path.getBounds();
            // Flatness is one thousandth of the bounds' width plus height; for example, 200×100
            // bounds allow curves to be approximated within 0.3 units.
            double dist = (r.getWidth() + r.getHeight()) / 1000;

            // Flattening iterator; any failure leaves the old path in place, because the exception
            // is swallowed.
            gp.append(state.path.getPathIterator(null, dist), false);
            state.path = gp;
        }
        catch (Exception exc)
        {
        }
    }

    void moveToPoint(int ax, int ay)
    {
        // Requires an open path (beginPath). The point is mapped by the world transform so the
        // path stays in world-transformed coordinates.
        if (state.worldTransform != null)
        {
            Point2D.Float p1 = new Point2D.Float(ax, ay);
            state.worldTransform.transform(p1, p1);
            state.path.moveTo(p1.x, p1.y);
        }
        else
        {
            state.path.moveTo(ax, ay);
        }
    }

    void lineToPoint(int ax, int ay)
    {
        // Same mapping as moveToPoint, for a straight segment from the path's current end.
        if (state.worldTransform != null)
        {
            Point2D.Float p1 = new Point2D.Float(ax, ay);
            state.worldTransform.transform(p1, p1);
            state.path.lineTo(p1.x, p1.y);
        }
        else
        {
            state.path.lineTo(ax, ay);
        }
    }

    void moveThenLines(Point[] points)
    {
        // Starts a separate subpath at points[0]. The moveTo at the end sends the path back to
        // where it was, so the polyline does not move the path's current point. The renderer's
        // currentPoint is not updated here either.
        Point2D cp = state.path.getCurrentPoint();

        if (state.worldTransform != null)
        {
            // Transform points
            Point2D[] dst = new Point2D[points.length];
            state.worldTransform.transform(points, 0, dst, 0, points.length);
            // move
            state.path.moveTo((float) dst[0].getX(), (float) dst[0].getY());
            // draw
            for (int i = 1; i < dst.length; i++)
                state.path.lineTo((float) dst[i].getX(), (float) dst[i].getY());
        }
        else
        {
            state.path.moveTo(points[0].x, points[0].y);
            for (int i = 1; i < points.length; i++)
                state.path.lineTo(points[i].x, points[i].y);
        }

        // The path's current point must be maintained
        if (cp != null)
            state.path.moveTo((float) cp.getX(), (float) cp.getY());
    }

    void addLineRange(Point[] points, int start, int end)
    {
        // Every point is transformed, even those outside the range, but only points[start] to
        // points[end - 1] are drawn. They are joined to the path's existing end rather than
        // starting a new subpath.
        if (state.worldTransform != null)
        {
            // Transform points
            Point2D[] dst = new Point2D[points.length];
            state.worldTransform.transform(points, 0, dst, 0, points.length);
            for (int i = start; i < end; i++)
                state.path.lineTo((float) dst[i].getX(), (float) dst[i].getY());
        }
        else
        {
            for (int i = start; i < end; i++)
                state.path.lineTo(points[i].x, points[i].y);
        }
        // currentPoint is stored in logical units from the untransformed array, and only when at
        // least one point was drawn.
        if (start < end)
            setCurrentPoint(points[end - 1].x, points[end - 1].y);
    }

    void moveThenCurves(Point[] points)
    {
        // After the first point the array is read in triples (control 1, control 2, end), so its
        // length must be 1 + 3n. As in moveThenLines, the path's earlier current point is restored
        // at the end.
        Point2D cp = state.path.getCurrentPoint();

        if (state.worldTransform != null)
        {
            // Transform points
            Point2D[] dst = new Point2D[points.length];
            state.worldTransform.transform(points, 0, dst, 0, points.length);
            // move
            state.path.moveTo((float) dst[0].getX(), (float) dst[0].getY());
            // draw
            for (int i = 1; i < points.length; i += 3)
                state.path
                        .curveTo((float) dst[i].getX(), (float) dst[i].getY(),
                                (float) dst[i + 1].getX(), (float) dst[i + 1]
                                        .getY(), (float) dst[i + 2].getX(),
                                (float) dst[i + 2].getY());
        }
        else
        {
            state.path.moveTo(points[0].x, points[0].y);
            for (int i = 1; i < points.length; i += 3)
                state.path.curveTo(points[i].x, points[i].y, points[i + 1].x,
                        points[i + 1].y, points[i + 2].x, points[i + 2].y);
        }
        // The path's current point must be maintained
        if (cp != null)
            state.path.moveTo((float) cp.getX(), (float) cp.getY());
    }

    void addCurveRange(Point[] points, int start, int end)
    {
        // Reads triples from start to end, so end - start must be a multiple of 3. The curves
        // continue from the path's existing end.
        if (state.worldTransform != null)
        {
            // Transform points
            Point2D[] dst = new Point2D[points.length];
            state.worldTransform.transform(points, 0, dst, 0, points.length);
            for (int i = start; i < end; i += 3)
                state.path
                        .curveTo((float) dst[i].getX(), (float) dst[i].getY(),
                                (float) dst[i + 1].getX(), (float) dst[i + 1]
                                        .getY(), (float) dst[i + 2].getX(),
                                (float) dst[i + 2].getY());
        }
        else
        {
            for (int i = start; i < end; i += 3)
                state.path.curveTo(points[i].x, points[i].y, points[i + 1].x,
                        points[i + 1].y, points[i + 2].x, points[i + 2].y);
        }
        // The last curve's end point becomes currentPoint, in logical units.
        if (start < end)
            setCurrentPoint(points[end - 1].x, points[end - 1].y);
    }

    void appendShape(Shape inp)
    {
        // Maintain the current point
        Point2D careAboutCP = state.path.getCurrentPoint();

        if (state.worldTransform != null)
            inp = state.worldTransform.createTransformedShape(inp);

        // connect = false keeps the shape as its own subpath(s), separate from the path's existing
        // segments.
        state.path.append(inp, false);
        if (careAboutCP != null)
            state.path.moveTo((float) careAboutCP.getX(), (float) careAboutCP
                    .getY());
    }

    /**
     * Unlike appendShape, connect = true joins the shape's first segment to the path's current
     * end. The shape's end then becomes the new current point.
     */
    void appendShapeAndMove(Shape inp)
    {
        if (state.worldTransform != null)
            inp = state.worldTransform.createTransformedShape(inp);

        state.path.append(inp, true);

        // Move to the new current point
        Point2D cp = state.path.getCurrentPoint();
        if (state.worldTransform != null)
        {
            try
            {
                // The end point is mapped back to logical units so currentPoint stays in the
                // caller's space. If the transform cannot be inverted, the transformed value is
                // kept.
                state.worldTransform.inverseTransform(cp, cp);

            }
            catch (NoninvertibleTransformException e)
            {
            }
        }
        // Truncates to int and goes through moveTo, which also adds a moveTo to the open path.
        moveTo((int) cp.getX(), (int) cp.getY());
    }

    void addClosedPolygons(Point[][] points)
    {
        for (int i = 0; i < points.length; i++)
        {
            Point[] t = points[i];
            // Null or empty polygons are skipped without breaking the loop.
            if ((t == null) || (t.length < 1))
                continue;

            if (state.worldTransform != null)
            {
                // Transform points
                Point2D.Float[] dst = new Point2D.Float[t.length];
                state.worldTransform.transform(t, 0, dst, 0, t.length);
                // move
                state.path.moveTo((float) dst[0].getX(), (float) dst[0].getY());
                // draw
                for (int j = 1; j < t.length; j++)
                    state.path.lineTo((float) dst[j].getX(), (float) dst[j]
                            .getY());
                state.path.closePath();
            }
            else
            {
                state.path.moveTo(t[0].x, t[0].y);
                for (int j = 1; j < t.length; j++)
                    state.path.lineTo(t[j].x, t[j].y);
                state.path.closePath();
            }
        }
        // Move the current point to the last point of the path
        Point2D cp = state.path.getCurrentPoint();
        if (cp != null)
        {
            if (state.worldTransform != null)
            {
                try
                {
                    state.worldTransform.inverseTransform(cp, cp);
                }
                catch (NoninvertibleTransformException e)
                {
                }
            }
            setCurrentPoint((int) cp.getX(), (int) cp.getY());
        }
    }

    public void moveTo(int x, int y)
    {
        // Only an open path receives the move; currentPoint is always updated.
        if (pathOpen)
            moveToPoint(x, y);
        setCurrentPoint(x, y);
    }

    public void lineTo(int x, int y)
    {
        // Inside a path the segment is only recorded. Otherwise a line from currentPoint to (x, y)
        // is stroked at once with the current pen.
        if (pathOpen)
        {
            lineToPoint(x, y);
        }
        else
        {
            Line2D p = new Line2D.Float(currentX(), currentY(), x, y);
            strokeShape(p);
        }
        setCurrentPoint(x, y);
    }

    public void closeSubpath()
    {
        if (pathOpen)
        {
            try
            {
                // closePath errors, such as calling it without a path, are swallowed so the
                // metafile keeps playing.
                state.path.closePath();
            }
            catch (Exception exc)
            {
            }
        }
    }

    public void beginPath()
    {
        // Drawing calls go into the path from now on instead of painting. The initial
        // untransformed moveTo(0, 0) makes sure the path has a current point before the first
        // segment.
        pathOpen = true;
        state.path = new GeneralPath(state.getClipBoundsOrPath());
        state.path.moveTo(0.0f, 0.0f);
    }

    public void discardPath()
    {
        // Ends path building and throws the path away.
        pathOpen = false;
        state.path = null;
    }

    public void endPath()
    {
        // Ends path building but keeps the path for strokePath, fillCurrentPath, flattenPath or
        // applyPendingClip.
        pathOpen = false;
    }

    public void drawPolyline(Point[] points)
    {
        // A single point or an empty array draws nothing and leaves currentPoint alone.
        if (points.length < 2)
            return;

        if (pathOpen)
        {
            moveThenLines(points);
        }
        else
        {
            // Outside a path the polyline is built in logical units; strokeShape applies the world
            // transform when it draws.
            GeneralPath p = new GeneralPath(state.getClipBoundsOrPath());

            p.moveTo(points[0].x, points[0].y);
            for (int i = 1; i < points.length; i++)
            {
                Point t = points[i];
                p.lineTo(t.x, t.y);
            }
            // Called before stroking. No path is open, so this only moves currentPoint to the last
            // vertex.
            moveTo(points[points.length - 1].x, points[points.length - 1].y);

            strokeShape(p);
        }
    }

    public void drawPolylineRange(Point[] points, int start, int count)
    {
        // end is clamped to the array length; for example, start 2 and count 5 on 4 points draws
        // lines to points 2 and 3 only.
        int end = start + count;
        if (end > points.length)
            end = points.length;

        if (pathOpen)
        {
            addLineRange(points, start, end);
        }
        else
        {
            GeneralPath p = new GeneralPath(state.getClipBoundsOrPath());

            // The range continues from currentPoint rather than from points[start].
            p.moveTo(currentX(), currentY());
            for (int i = start; i < end; i++)
            {
                Point t = points[i];
                p.lineTo(t.x, t.y);
            }
            // currentPoint ends at the last drawn point.
            moveTo(points[end - 1].x, points[end - 1].y);

            strokeShape(p);
        }
    }

    public void drawPolylines(Point[][] points)
    {
        // Each polyline is drawn separately, so each one moves currentPoint and short ones are
        // skipped.
        for (int i = 0; i < points.length; i++)
        {
            drawPolyline(points[i]);
        }
    }

    public void drawPolylineAll(Point[] points)
    {
        // All points are joined from currentPoint.
        drawPolylineRange(points, 0, points.length);
    }

    public void drawBezier(Point[] points)
    {
        // At least a start point and one curve are needed; longer arrays must be 1 + 3n points
        // long.
        if (points.length < 4)
            return;

        if (pathOpen)
        {
            moveThenCurves(points);
        }
        else
        {
            GeneralPath p = new GeneralPath(state.getClipBoundsOrPath());

            p.moveTo(points[0].x, points[0].y);
            for (int i = 1; i < points.length; i += 3)
                p.curveTo(points[i].x, points[i].y, points[i + 1].x,
                        points[i + 1].y, points[i + 2].x, points[i + 2].y);
            // Moves currentPoint to the final curve end before stroking.
            moveTo(points[points.length - 1].x, points[points.length - 1].y);

            strokeShape(p);
        }
    }

    public void drawBezierRange(Point[] points, int start, int count)
    {
        // count is in curves, so end is start + 3 × count. When that overruns the array, whole
        // triples are kept; for example, 8 points with start 0 and count 3 gives end 9, then rem 8
        // and end 6, so two curves.
        int end = start + count * 3;
        if (end > points.length)
        {
            int rem = points.length - start;
            end = rem - rem % 3;
        }

        if (pathOpen)
        {
            addCurveRange(points, start, end);
        }
        else
        {
            GeneralPath p = new GeneralPath(state.getClipBoundsOrPath());

            // As with the polyline range, the curves start from currentPoint.
            p.moveTo(currentX(), currentY());
            for (int i = start; i < end; i += 3)
            {
                Point v1 = points[i];
                Point v2 = points[i + 1];
                Point pt = points[i + 2];
                p.curveTo(v1.x, v1.y, v2.x, v2.y, pt.x, pt.y);
                // Each curve end updates currentPoint, so after the loop it holds the last end
                // drawn.
                setCurrentPoint(pt.x, pt.y);
            }

            strokeShape(p);
        }
    }

    public void drawBezierAll(Point[] points)
    {
        // Every point belongs to a control triple, with currentPoint as the start; 7 points give 2
        // curves and point 6 is ignored.
        drawBezierRange(points, 0, points.length / 3);
    }

    public void drawShape(Shape shape)
    {
        // Inside a path the shape is added without moving the current point; otherwise it is
        // stroked at once.
        if (pathOpen)
        {
            appendShape(shape);
        }
        else
        {
            strokeShape(shape);
        }
    }

    public void drawShapeOutline(Shape shape)
    {
        if (pathOpen)
        {
            appendShapeAndMove(shape);
        }
        else
        {
            // Stroked first. The walk below then finds the end of the shape's last segment, which
            // becomes currentPoint.
            strokeShape(shape);

            PathIterator pi = shape.getPathIterator(null);
            // An empty shape leaves currentPoint unchanged.
            if (pi.isDone())
                return;

            float liveX = currentX();
            float liveY = currentY();

            float[] coords = new float[6];

            while (!pi.isDone())
            {
                // The end point sits at a different place in coords for each segment type.
                // SEG_CLOSE leaves the last end as it is.
                switch (pi.currentSegment(coords))
                {
                case PathIterator.SEG_MOVETO:
                case PathIterator.SEG_LINETO:
                    liveX = coords[0];
                    liveY = coords[1];
                    break;

                case PathIterator.SEG_QUADTO:
                    liveX = coords[2];
                    liveY = coords[3];
                    break;

                case PathIterator.SEG_CUBICTO:
                    liveX = coords[4];
                    liveY = coords[5];
                    break;
                default:
                    break;
                }
                pi.next();
            }

            setCurrentPoint((int) liveX, (int) liveY);
        }
    }

    public void fillShape(Shape s)
    {
        // Ignored while a path is open; the shape is neither drawn nor added to the path.
        if (pathOpen)
            return;

        activateBrush();
        fillShapeTransformed(s);
    }

    public void fillShapeWithComposite(Composite c, Shape s)
    {
        // The brush is activated first, because activation may install a raster composite. That
        // composite is then saved, replaced for this one fill and restored.
        activateBrush();
        Composite old = graphics.getComposite();
        graphics.setComposite(c);
        fillShapeTransformed(s);
        graphics.setComposite(old);
    }

    public void fillPolygons(Point[][] points)
    {
        if (pathOpen)
        {
            addClosedPolygons(points);
        }
        else
        {
            // Outside a path all polygons go into one GeneralPath, so overlaps are resolved by its
            // winding rule.
            GeneralPath p = new GeneralPath(state.getClipBoundsOrPath());

            for (int i = 0; i < points.length; i++)
            {
                Point[] t = points[i];
                if ((t == null) || (t.length < 1))
                    continue;

                p.moveTo(t[0].x, t[0].y);
                for (int j = 1; j < t.length; j++)
                    p.lineTo(t[j].x, t[j].y);
                p.closePath();
            }
            // Move the current point to the last point of the path
            Point2D cp = p.getCurrentPoint();
            // As with an open path, the start of the last polygon becomes currentPoint.
            if (cp != null)
                setCurrentPoint((int) cp.getX(), (int) cp.getY());

            // Filled with the brush, then outlined with the pen through the normal raster mode.
            activateBrush();
            fillShapeTransformed(p);
            strokeShape(p);
        }
    }

    public void fillPolygon(Point[] points)
    {
        // Single-polygon form of fillPolygons.
        Point[][] pts =
        { points };
        fillPolygons(pts);
    }

    public void strokePolygons(Point[][] points)
    {
        if (pathOpen)
        {
            // Inside a path this only adds the polygons; nothing is painted.
            addClosedPolygons(points);
        }
        else
        {
            GeneralPath p = new GeneralPath(state.getClipBoundsOrPath());

            for (int i = 0; i < points.length; i++)
            {
                Point[] t = points[i];
                if ((t == null) || (t.length < 1))
                    continue;

                p.moveTo(t[0].x, t[0].y);
                for (int j = 1; j < t.length; j++)
                    p.lineTo(t[j].x, t[j].y);
                p.closePath();
            }
            // Move the current point to the last point of the path
            Point2D cp = p.getCurrentPoint();
            if (cp != null)
                setCurrentPoint((int) cp.getX(), (int) cp.getY());

            // Like fillPolygons, but the outline goes through drawStrokedShape, which always uses
            // source-over.
            activateBrush();
            fillShapeTransformed(p);
            drawStrokedShape(p);
        }
    }

    private void drawStrokedShape(Shape p)
    {
        // Captured before the pen is activated so a non-basic stroke can be undone below.
        Stroke old_stroke = graphics.getStroke();

        // Sets the same hints as activatePen but always uses source-over. If the pen mode is
        // already active, nothing is pushed again.
        activatePenForStroke();

        // Use a fixed width pen, if only an outline is required
        if (state.brush.isFixedWidth())
        {
            // A fixed-width pen is drawn through the full Graphics2D transform, so its width
            // scales with the transform. state.brush must be non-null here.
            graphics.draw(p);
        }
        else
        {
            AffineTransform t = (state.worldTransform != null) ? state.worldTransform
                    : new AffineTransform();

            // Normalize a flipped rectangle to positive width and height
            if (((t.getType() & AffineTransform.TYPE_FLIP) != 0)
                    && (p instanceof Rectangle))
            {
                Rectangle r = (Rectangle) ((Rectangle) p).clone();

                // For example, with a negative X scale, a rectangle at x 10 with width 20 becomes
                // x 30 with width -20 before it is transformed.
                if (t.getScaleX() < 0)
                {
                    r.x += r.width;
                    r.width = -r.width;
                }
                if (t.getScaleY() < 0)
                {
                    r.y += r.height;
                    r.height = -r.height;
                }

                p = r;
            }

            // The geometry goes through the world transform while the stroke is drawn with only
            // deviceTransform, so the line width stays in device units.
            Shape transformedLine = t.createTransformedShape(p);
            AffineTransform old_transform = graphics.getTransform();

            graphics.setTransform(deviceTransform);
            graphics.draw(transformedLine);
            graphics.setTransform(old_transform);

            // Reset the stroke to whatever it originally was
            if (currentMode == 1)
            {
                // A non-basic stroke left by pen activation is replaced with the one in place
                // before this call.
                if (!(graphics.getStroke() instanceof BasicStroke))
                {
                    graphics.setStroke(old_stroke);
                }
            }
        }
    }

    /**
     * Fill and stroke a polygon.
     * 
     * @param points
     *            array of polygon points
     */
    public void strokePolygon(Point[] points)
    {
        Point[][] pts =
        { points };
        strokePolygons(pts);
    }

    public void drawImageTransformed(RenderedImage image, AffineTransform t)
    {
        // Drawn through the current Graphics2D transform and clip; no world transform or mode
        // changes are made.
        graphics.drawRenderedImage(image, t);
    }

    public void setComposite(Composite composite)
    {
        // Set directly. The next pen, brush or font activation replaces it with the composite of
        // the current raster mode.
        graphics.setComposite(composite);
    }

    public void drawImageWarped(RenderedImage image, Point2D ca[], Point2D cb[])
    {
        // Finds the affine map that takes the three cb points onto the three ca points. One 3×3
        // system is solved per output axis, with rows (x, y, 1) from cb and right-hand sides from
        // ca.
        GaussSolver x = new GaussSolver(3), y = new GaussSolver(3);

        x.matrix[0][0] = cb[0].getX();
        x.matrix[0][1] = cb[0].getY();
        x.matrix[0][2] = 1;
        x.vector[0] = ca[0].getX();

        y.matrix[0][0] = cb[0].getX();
        y.matrix[0][1] = cb[0].getY();
        y.matrix[0][2] = 1;
        y.vector[0] = ca[0].getY();

        x.matrix[1][0] = cb[1].getX();
        x.matrix[1][1] = cb[1].getY();
        x.matrix[1][2] = 1;
        x.vector[1] = ca[1].getX();

        y.matrix[1][0] = cb[1].getX();
        y.matrix[1][1] = cb[1].getY();
        y.matrix[1][2] = 1;
        y.vector[1] = ca[1].getY();

        x.matrix[2][0] = cb[2].getX();
        x.matrix[2][1] = cb[2].getY();
        x.matrix[2][2] = 1;
        x.vector[2] = ca[2].getX();

        y.matrix[2][0] = cb[2].getX();
        y.matrix[2][1] = cb[2].getY();
        y.matrix[2][2] = 1;
        y.vector[2] = ca[2].getY();

        try
        {
            x.solve();
            y.solve();

            // After solving, each vector is read as (a, b, c) of x' = a·x + b·y + c, placed in the
            // matrix-element order that AffineTransform's six-value constructor expects. Both
            // arrays need at least three points.
            AffineTransform dst = new AffineTransform(x.vector[0], y.vector[0],
                    x.vector[1], y.vector[1], x.vector[2], y.vector[2]);

            // Drawn through the current Graphics2D transform. If solving fails with
            // ImageFormatException, the image is skipped.
            graphics.drawRenderedImage(image, dst);
        }
        catch (ImageFormatException e)
        {
            // if we cannot find transformation, just skip it
        }
    }

    /**
     * Render a mapped image with a specific raster op code.
     * 
     * @param mode
     *            the ROP code to use
     * @param cs
     *            the original image
     * @param bounds
     *            the draw bounds
     */
    public void drawImageWithMode(int mode, BufferedImage cs, Rectangle bounds,
            Rectangle clipRect)
    {
        // The raster code is taken from the bits above 16; for example, mode 0x00CC0020 gives
        // 0xCC, which falls to the default source-over draw. A negative mode gives a negative
        // code, which also falls to the default.
        int cp = mode >> 16;
        BufferedImage img = null;

        // Saved so every branch, including the ones that only fill, ends with the caller's
        // composite back in place.
        Composite r2Composite = graphics.getComposite();

        switch (cp)
        {
        // Codes 0x00 and 0xff fill the bounds with mapped black or white and draw no image.
        case 0x00:
        case 0xff:
            {
                Paint save = graphics.getPaint();
                graphics.setComposite(srcOver);
                graphics.setPaint(mapColor((cp == 0x00) ? Color.BLACK
                        : Color.WHITE));
                graphics.fill(bounds);
                graphics.setPaint(save);
            }
            break;

        // Each of the image codes below draws the image through one blend composite; this switch
        // is the only link between codes and composites.
        case 0x11:
            graphics.setComposite(rasterOpC);
            img = cs;
            break;

        case 0x33:
            graphics.setComposite(rasterOpB);
            img = cs;
            break;

        case 0x44:
            graphics.setComposite(rasterOpE);
            img = cs;
            break;

        // Fills the bounds with white through the multiply blend; the image is not drawn.
        case 0x55:
            {
                Paint save = graphics.getPaint();
                graphics.setComposite(rasterOpF);
                graphics.setPaint(Color.WHITE);
                graphics.fill(bounds);
                graphics.setPaint(save);
            }
            break;

        // Fills the bounds with the current brush through the multiply blend; no image.
        case 0x5a:
            fillShapeWithComposite(rasterOpF, bounds);
            break;

        case 0x66:
            graphics.setComposite(rasterOpF);
            img = cs;
            break;

        case 0x88:
            graphics.setComposite(rasterOpD);
            img = cs;
            break;

        // The brush fill is painted first, then the image is darkened onto it.
        case 0xc0:
            fillShapeWithComposite(srcOver, bounds);
            graphics.setComposite(rasterOpD);
            img = cs;
            break;

        case 0xbb:
            graphics.setComposite(rasterOpA);
            img = cs;
            break;

        case 0xee:
            graphics.setComposite(rasterOpG);
            img = cs;
            break;

        // Brush fill only, with no image.
        case 0xf0:
            fillShapeWithComposite(srcOver, bounds);
            break;

        // The brush goes down through the overlay blend, then the image through the XOR blend.
        case 0xfb:
            fillShapeWithComposite(rasterOpG, bounds);
            graphics.setComposite(rasterOpA);
            img = cs;
            break;

        default:
            graphics.setComposite(srcOver);
            img = cs;
        }

        if (img != null)
        {
            try
            {
                // A null image means the clip rectangle lies wholly outside the image, so nothing
                // is drawn.
                Object[] obj = cropImage(img, bounds, clipRect);
                img = (BufferedImage) obj[0];
                bounds = (Rectangle) obj[1];

                if (img != null)
                {
                    // Places the image at the bounds origin and stretches its pixels to the bounds
                    // size; for example, a 50×20 image into 100×40 bounds gives scales of 2 and 2.
                    AffineTransform t = AffineTransform.getTranslateInstance(
                            bounds.x * 1.0, bounds.y * 1.0);
                    t.scale(bounds.getWidth() / img.getWidth(), bounds
                            .getHeight()
                            / img.getHeight());
                    try
                    {
                        graphics.drawRenderedImage(img, t);
                    }
                    catch (RasterFormatException e)
                    {
                        // Only this exact message triggers a retry with the plain rectangular clip
                        // bounds. The original clip shape is restored in the finally block. Any
                        // other raster failure is rethrown.
                        if (e.getMessage()
                                .equals("(x + width) is outside of Raster"))
                        {
                            Shape clip = graphics.getClip();
                            setGraphicsClip(graphics.getClipBounds());
                            try
                            {
                                graphics.drawRenderedImage(img, t);
                            }
                            finally
                            {
                                setGraphicsClip(clip);
                            }
                        }
                        else
                        {
                            throw e;
                        }
                    }
                }
            }
            catch (Exception e)
            {
                // images that cannot be drawn are skipped
            }
        }

        // Restored even when the image was skipped, since the catch above swallows drawing
        // failures.
        graphics.setComposite(r2Composite);
    }

    /**
     * Returns a cropped image and new bounds depending on the top, right,
     * bottom, left crop fractions.
     */
    Object[] cropImage(BufferedImage im, Rectangle bounds, Rectangle clipRect)
    {
        // clipRect is in image pixels. Any part that lies outside the image is cut off, and the
        // same fraction of the clip rectangle is trimmed from the matching edge of bounds.
        float top = 0.0f, right = 0.0f, bottom = 0.0f, left = 0.0f;
        Dimension dim = new Dimension(im.getWidth(), im.getHeight());

        if (clipRect != null)
        {
            int x = clipRect.x, xMax = clipRect.x + clipRect.width;
            int y = clipRect.y, yMax = clipRect.y + clipRect.height;

            // A clip rectangle wholly outside the image returns {null, null}, which tells
            // drawImageWithMode to draw nothing.
            if ((x >= dim.width) || (y >= dim.height) || (xMax < 0) || (yMax < 0))
            {
                return new Object[]
                { null, null };
            }
            else
            {
                if (x < 0)
                {
                    // For example, a 100×100 image with clipRect (-20, 0, 120, 100) gives left =
                    // 20/120 and a clip of (0, 0, 100, 100). A 240-wide bounds at x 0 then becomes
                    // x 40 with width 200.
                    left = (float) (-x / clipRect.getWidth());
                    x = 0;
                }
                if (y < 0)
                {
                    top = (float) (-y / clipRect.getHeight());
                    y = 0;
                }
                if (xMax > dim.width)
                {
                    right = (float) ((xMax - dim.width) / clipRect.getWidth());
                    xMax = dim.width;
                }
                if (yMax > dim.height)
                {
                    bottom = (float) ((yMax - dim.height) / clipRect
                            .getHeight());
                    yMax = dim.height;
                }
                clipRect = new Rectangle(x, y, xMax - x, yMax - y);
            }
        }

        // Bounds are rebuilt only when some edge was trimmed, and each edge is rounded to the
        // nearest integer.
        if (top + right + bottom + left > 1e-6)
        {
            bounds = new Rectangle((int) (bounds.x + left * bounds.width + 0.5),
                    (int) (bounds.y + top * bounds.height + 0.5),
                    (int) (bounds.width - (left + right) * bounds.width + 0.5),
                    (int) (bounds.height - (top + bottom) * bounds.height + 0.5));
        }
        // A subimage is made only when the clip is smaller than the full image.
        // BufferedImage.getSubimage shares the parent's pixel data rather than copying it.
        if ((clipRect != null)
                && ((clipRect.x != 0) || (clipRect.y != 0)
                        || (clipRect.width < dim.width) || (clipRect.height < dim.height)))
        {
            return new Object[]
            { im.getSubimage(clipRect.x, clipRect.y, clipRect.width,
                    clipRect.height), bounds };
        }
        else
        {
            return new Object[]
            { im, bounds };
        }
    }

    public void setBkMode(int bmode)
    {
        // Any value other than 2 is stored as 1.
        if (bmode != 0x2)
            bmode = 1;
        state.bkMode = bmode;
    }

    public void setMiterLimit(int polymiterlimit)
    {
        // Despite its name, this value picks the raster mode: applyRenderingHints uses it as an
        // index into activeComposites and antialiasDisabled. Values outside 1 to 16 mean plain
        // source-over with the default hints.
        state.miterLimit = polymiterlimit;
    }

    /**
     * Set the composite, antialiasing and ClearType contrast according to the
     * raster code installed.
     */
    private void applyRenderingHints()
    {
        // A raster mode that disables antialiasing wins over every font flag. Otherwise the font
        // decides, in this order: non-antialiased, ClearType, antialiased, or else the defaults
        // captured in the constructor. state.font must be non-null in this branch.
        if (state.miterLimit > 0 && state.miterLimit < activeComposites.length)
        {
            graphics.setComposite(activeComposites[state.miterLimit]);

            if (antialiasDisabled[state.miterLimit])
            {
                graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_OFF);
                graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                        RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
            }
            else if (state.font.isNonAntialiased())
            {
                graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                        RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
            }
            else if (state.font.isClearType())
            {
                graphics
                        .setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                                RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);
                // ClearType text uses horizontal LCD subpixel order, with a contrast of 140 when
                // the output graphics had none of its own.
                if (lcdContrast == null)
                    graphics.setRenderingHint(
                            RenderingHints.KEY_TEXT_LCD_CONTRAST, 140);
                else
                    graphics.setRenderingHint(
                            RenderingHints.KEY_TEXT_LCD_CONTRAST, lcdContrast);
            }
            else if (state.font.isAntialiased())
            {
                // Antialiased fonts set the contrast as well, although the hint chosen for them is
                // plain text antialiasing.
                if (lcdContrast == null)
                    graphics.setRenderingHint(
                            RenderingHints.KEY_TEXT_LCD_CONTRAST, 140);
                else
                    graphics.setRenderingHint(
                            RenderingHints.KEY_TEXT_LCD_CONTRAST, lcdContrast);

                graphics
                        .setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            }
            else
            {
                // Restores the antialiasing hints that were present when the renderer was built.
                graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        defaultAntialias);
                graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                        defaultTextAntialias);
                if (lcdContrast != null)
                    graphics.setRenderingHint(
                            RenderingHints.KEY_TEXT_LCD_CONTRAST, lcdContrast);
            }
        }
        else
        {
            // With no valid raster mode, both the composite and the hints go back to their
            // defaults.
            graphics.setComposite(srcOver);
            graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    defaultAntialias);
            graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                    defaultTextAntialias);
            if (lcdContrast != null)
                graphics.setRenderingHint(RenderingHints.KEY_TEXT_LCD_CONTRAST,
                        lcdContrast);
        }
    }

    /**
     * Like applyRenderingHints(), but always draws with the source-over
     * composite.
     */
    private void applyDefaultRenderingHints()
    {
        // Chooses hints exactly as applyRenderingHints does, but the composite is always
        // source-over, so polygon outlines are never blended with the raster mode.
        if (state.miterLimit > 0 && state.miterLimit < activeComposites.length)
        {
            graphics.setComposite(srcOver);

            if (antialiasDisabled[state.miterLimit])
            {
                graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_OFF);
                graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                        RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
            }
            else if (state.font.isNonAntialiased())
            {
                graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                        RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
            }
            else if (state.font.isClearType())
            {
                graphics
                        .setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                                RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);
                if (lcdContrast == null)
                    graphics.setRenderingHint(
                            RenderingHints.KEY_TEXT_LCD_CONTRAST, 140);
                else
                    graphics.setRenderingHint(
                            RenderingHints.KEY_TEXT_LCD_CONTRAST, lcdContrast);
            }
            else if (state.font.isAntialiased())
            {
                if (lcdContrast == null)
                    graphics.setRenderingHint(
                            RenderingHints.KEY_TEXT_LCD_CONTRAST, 140);
                else
                    graphics.setRenderingHint(
                            RenderingHints.KEY_TEXT_LCD_CONTRAST, lcdContrast);

                graphics
                        .setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            }
            else
            {
                graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        defaultAntialias);
                graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                        defaultTextAntialias);
                if (lcdContrast != null)
                    graphics.setRenderingHint(
                            RenderingHints.KEY_TEXT_LCD_CONTRAST, lcdContrast);
            }
        }
        else
        {
            graphics.setComposite(srcOver);
            graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    defaultAntialias);
            graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                    defaultTextAntialias);
            if (lcdContrast != null)
                graphics.setRenderingHint(RenderingHints.KEY_TEXT_LCD_CONTRAST,
                        lcdContrast);
        }
    }

    private String resolveFontName()
    {
        String result;

        // The first PathDataRecord that returns a non-null text wins, in the collection's
        // iteration order.
        if (fontProviders != null)
            for (MetafileRecord record : fontProviders)
                if (record instanceof PathDataRecord)
                {
                    result = ((PathDataRecord) record).toText(this);
                    if (result != null)
                    {
                        return result;
                    }
                }

        // Fallback when no provider gives a name: the generic sans-serif family.
        return FontFamily.getGenericSansSerif().getName4();
    }

    /**
     * Draw a run of glyphs with the same property state.
     * 
     * @param mf
     *            the metafile being rendered
     * @param text
     *            glyphs to show with their positions
     */
    public void drawGlyphsSingle(Metafile mf, TextRecord text, int fontindex,
            float spaceBeforeCh, float spaceInChar)
    {
        // Wraps one record in an array so the single and multi-record paths share one
        // implementation.
        drawGlyphs(mf, new TextRecord[]
        { text }, fontindex, spaceBeforeCh, spaceInChar);
    }

    /**
     * Draw runs of glyphs with the same property state.
     * 
     * @param mf
     *            the metafile being rendered
     * @param text
     *            glyphs to show with their positions
     */
    public void drawGlyphs(Metafile mf, TextRecord[] text, int fontindex,
            float spaceBeforeCh, float spaceInChar)
    {
        if (text == null)
            return;

        // Recognizes the listed symbol fonts by name, so their single-byte codes can be remapped
        // below.
        String name = (state.font != null) ? state.font.getName() : null;
        boolean usesSymbolFont = false;

        if (name != null)
            for (int i = 0; i < symbolFontNames.length; i++)
                if (symbolFontNames[i].compareToIgnoreCase(name) == 0)
                {
                    usesSymbolFont = true;
                    break;
                }

        // Default-font handling always uses mode 2, whatever index the caller passed.
        int fontMode = useDefaultFont ? 2 : fontindex;

        // Substitute a font whose name is resolved from the font providers
        if (mf.isEmpty() && (mf instanceof WmfRenderer)
                && ((WmfRenderer) mf).isUnknownFormat()
                && (state.font.getFontType() != 2)
                && isSymbolFont(name))
        {
            // Substitution only happens for an empty metafile of unknown WMF format, whose font is
            // not of type 2 and is judged a symbol font. The replacement keeps the old style and
            // size but takes its name from resolveFontName, and the 0xF000 remap is dropped.
            usesSymbolFont = false;
            Font oldFont = (fontMode == 2) ? state.font.getAlternateFont() : state.font
                    .getFont();
            Font font = new Font(resolveFontName(), oldFont.getStyle(),
                    oldFont.getSize());
            FontSpec spec = new FontSpec(this, new FontRecord(font));
            spec.getName();
            applyFont(fontMode, spec);
        }
        else
        {
            // fontState caches the mode, so repeated runs in the same mode do not reconfigure the
            // font.
            activateFont(fontMode);
        }

        // Each run replaces the transform to rotate or mirror its text and puts this one back when
        // the run ends.
        AffineTransform normalTrans = state.deviceTransform;

        // Page transform saved while a uniform one is in use
        AffineTransform savedPageTransform = null;

        // Need metrics for this font
        FontMetrics fm = graphics.getFontMetrics();

        // Ascent is brought out so it can be used for other styles
        int ascent = fm.getMaxAscent();

        // Need the height for fills and underlines
        int h = fm.getHeight();

        for (int filtid = 0; filtid < text.length; filtid++)
        {
            TextRecord rec = text[filtid];

            String str = rec.getText();
            int bytesPerChar = 1;
            // With no decoded string, the raw bytes are decoded with the codec for the font type,
            // or type 1 with no font. The codec's byte width later decides how many offsets each
            // character uses.
            if (str == null)
            {
                int fontType = (state.font != null) ? state.font.getFontType()
                        : 1;
                str = fontRegistry.getCodec(fontType).decode(rec.getData());
                bytesPerChar = fontRegistry.getCodec(fontType).getByteWidth();
            }
            // Do nothing if the string is empty
            Shape oldclip = null;
            AffineTransform clipTransform = null;
            if ((str != null) && (str.length() != 0))
            {
                // Flag 2 fills the record's bounds with the background color before any text is
                // drawn.
                if ((rec.getEncoding() & RecordFlags.flag2) != 0)
                {
                    activatePaintFill();
                    fillShapeTransformed(rec.getBounds());
                }

                if ((rec.getEncoding() & RecordFlags.flag4) != 0)
                {
                    // Flag 4 keeps the current clip and transform so the record bounds can be
                    // added as a clip in the untransformed space and removed afterwards.
                    oldclip = graphics.getClip();
                    clipTransform = graphics.getTransform();
                }

                double x = rec.getLocation().x;
                double y = rec.getLocation().y;
                // Mode 2 checks each axis for opposite signs in the window and viewport sizes. A
                // flipped axis mirrors the text about its location and adds a rotation whose
                // direction reverses when exactly one axis is flipped. The font angle, in degrees,
                // is then applied about the location in every case.
                if (fontindex == 2)
                {
                    AffineTransform at = (normalTrans != null) ? (AffineTransform) normalTrans
                            .clone()
                            : new AffineTransform();
                    // Mirror around the text location if an axis is flipped
                    if (((float) state.clipBounds.width * state.viewBounds.width < 0)
                            || ((float) state.clipBounds.height * state.viewBounds.height < 0))
                    {
                        at.translate(rec.getLocation().x, rec.getLocation().y);
                        at.scale(
                                ((float) state.clipBounds.width
                                        * state.viewBounds.width < 0) ? (-1)
                                        : (1),
                                ((float) state.clipBounds.height
                                        * state.viewBounds.height < 0) ? (-1)
                                        : (1));
                        at.rotate(-state.font.getAngle() / 180.0f * Math.PI
                                * (((float) state.clipBounds.width
                                        * state.viewBounds.width
                                        * state.clipBounds.height * state.viewBounds.height < 0) ? (-1)
                                        : (1)));
                        at
                                .translate(-rec.getLocation().x,
                                        -rec.getLocation().y);
                    }
                    at.rotate(-state.font.getAngle() * Math.PI / 180,
                            rec.getLocation().x, rec.getLocation().y);
                    applyCurrentTransform(at);
                }
                else
                {
                    // The other modes rotate by the font angle about the location. When both
                    // spacing values are non-zero, X is also scaled by spaceBeforeCh/|spaceInChar|
                    // and Y by the sign of spaceInChar; for example, 6 and -3 give a scale of (2,
                    // -1).
                    double ang = (-state.font.getAngle() / 180.0f * Math.PI);

                    AffineTransform at = (normalTrans == null) ? new AffineTransform()
                            : (AffineTransform) normalTrans.clone();
                    at.translate(rec.getLocation().x, rec.getLocation().y);
                    at.rotate(ang);

                    if ((Math.abs(spaceBeforeCh) > 0)
                            && (Math.abs(spaceInChar) > 0))
                        at.scale(spaceBeforeCh / Math.abs(spaceInChar),
                                spaceInChar < 0 ? (-1) : (1));
                    at.translate(-rec.getLocation().x, -rec.getLocation().y);

                    applyCurrentTransform(at);
                }

                // Applies only with default-font handling, no placeable header and a named font;
                // the cast means mf must be a WmfRenderer in that case.
                boolean adjust = useDefaultFont
                        && !((WmfRenderer) mf).hasPlaceableHeader()
                        && (!state.font.getName().equals(""));

                if (adjust)
                {
                    // The page transform is made uniform by using its Y scale on both axes; for
                    // example, scales (2, 3) become (3, 3). The original is saved once per call
                    // and restored after the loop.
                    if (state.pageTransform != null)
                    {
                        // make pageTransform uniform
                        if (savedPageTransform == null)
                            savedPageTransform = state.pageTransform;
                        double m22 = savedPageTransform.getScaleY();
                        state.pageTransform = new AffineTransform(m22,
                                savedPageTransform.getShearY(),
                                savedPageTransform.getShearX(), m22,
                                savedPageTransform.getTranslateX(),
                                savedPageTransform.getTranslateY());
                    }
                    // re-apply changed transform
                    reapplyTransform();
                }

                // The record bounds are clipped in the transform that was in place before the text
                // rotation, then the text transform is put back.
                if (clipTransform != null)
                {
                    AffineTransform textTransform = graphics.getTransform();
                    graphics.setTransform(clipTransform);
                    graphics.clip(rec.getBounds());
                    graphics.setTransform(textTransform);
                }

                if (usesSymbolFont)
                {
                    // Move single-byte char codes into the 0xF000 symbol range
                    char[] chops = str.toCharArray();
                    // For example, 'A' (0x41) becomes 0xF041; characters that already have a high
                    // byte are left as they are.
                    for (int i = 0; i < chops.length; i++)
                    {
                        if ((chops[i] & 0xff00) == 0)
                            chops[i] |= 0xf000;
                    }
                    str = new String(chops);
                }

                GlyphVector gv = null;
                // Flag 16 means the data holds glyph codes, not characters, so no text layout is
                // done.
                if ((rec.getEncoding() & RecordFlags.flag16) != 0)
                {
                    // Use the raw glyph data
                    gv = createGlyphs(rec.getData());
                }
                else if ((rec.getEncoding() & RecordFlags.flag128) != 0)
                {
                    // Right-to-left run
                    char[] tc = str.toCharArray();
                    // Flag 128 lays the run out right to left.
                    gv = graphics.getFont().layoutGlyphVector(
                            graphics.getFontRenderContext(), tc, 0, tc.length,
                            Font.LAYOUT_RIGHT_TO_LEFT);
                }
                else
                {
                    gv = graphics.getFont().createGlyphVector(
                            graphics.getFontRenderContext(), str);
                }

                float totalWidth = -1;
                if (rec.getOffsets() != null)
                {
                    // Layout the glyphs using x-axis spacing
                    int[] dx1 = rec.getOffsets();

                    // For right-to-left runs the offsets are reversed so they follow glyph order
                    // instead of reading order.
                    if ((rec.getEncoding() & RecordFlags.flag128) != 0)
                    {
                        int[] dx2 = new int[dx1.length];
                        for (int i = 0; i < dx1.length; i++)
                            dx2[i] = dx1[(dx1.length - 1) - i];
                        dx1 = dx2;
                    }

                    int numgly = gv.getNumGlyphs();

                    // Reorder reversed glyph clusters into logical order
                    int[] reorder = gv.getGlyphCharIndices(0, numgly, null);
                    // If the glyph-to-character indices run backwards, they are reversed so
                    // offsets are consumed in logical order.
                    if (reorder[0] > reorder[reorder.length - 1])
                    {
                        for (int i = 0; i < (reorder.length / 2); i++)
                        {
                            int temp = reorder[i];
                            reorder[i] = reorder[(reorder.length - 1) - i];
                            reorder[(reorder.length - 1) - i] = temp;
                        }
                    }

                    float shift = 0;
                    int jcharid = 0;
                    for (int i = 0; i < numgly; i++)
                    {
                        float width = 0;
                        // Count the space consumed by this character cluster
                        int psc = str.charAt(reorder[i]) > 127 ? bytesPerChar
                                : 1;
                        for (int j = 0; j < psc; j++)
                            if (jcharid < dx1.length)
                                width += dx1[jcharid++];
                            else
                                jcharid++;

                        // m11 makes up for the uniform page scale set above; for example, saved
                        // scales (2, 3) give m11 ≈ 0.667. It is 1 when no page transform was
                        // saved.
                        double m11 = (savedPageTransform != null) ? (savedPageTransform
                                .getScaleX() / savedPageTransform.getScaleY())
                                : 1.0;

                        if (adjust && (bytesPerChar > 1))
                        {
                            // Stretches the glyph so its advance matches the offset width; for
                            // example, an advance of 12, a width of 10 and m11 = 1 give an X scale
                            // of about 0.833.
                            double gw = gv.getGlyphMetrics(i).getAdvanceX();
                            gv.setGlyphTransform(i,
                                    adjust ? AffineTransform.getScaleInstance(
                                            width / gw * m11, 1) : new AffineTransform());
                        }
                        // Glyphs are placed one after another from 0, each moved on by its scaled
                        // offset width.
                        gv.setGlyphPosition(i, new Point2D.Float(shift, 0));
                        shift = (float) (shift + width * m11);
                        // After the last glyph this holds the last glyph's position plus its
                        // logical width, the run's measured length.
                        totalWidth = (float) gv.getGlyphPosition(i).getX()
                                + (float) gv.getGlyphLogicalBounds(numgly - 1)
                                        .getBounds2D().getWidth();
                    }
                }
                else
                {
                    // Add fixed extra spacing between glyphs
                    if (state.textBkMode != 0)
                    {
                        // Glyph i is moved by i times the spacing, and the end position too; for
                        // example, spacing 2 on 3 glyphs shifts them by 0, 2 and 4 and the end by
                        // 6.
                        int numgly = gv.getNumGlyphs();
                        float totalShift = state.textBkMode;
                        for (int i = 1; i < numgly; i++)
                        {
                            gv.setGlyphPosition(i, new Point2D.Float(
                                    (float) gv.getGlyphPosition(i).getX()
                                            + (totalShift * i), 0));
                        }
                        gv.setGlyphPosition(numgly, new Point2D.Float(
                                (float) gv.getGlyphPosition(numgly).getX()
                                        + (totalShift * numgly), 0));
                    }
                }

                // Measure this glyph run's string length
                int horiz = state.textAlign;
                Rectangle2D bounds = gv.getLogicalBounds();
                // The width comes from the offset layout when one was done, otherwise from the
                // rounded logical bounds. The height is always the font height.
                Dimension scale = new Dimension((int) ((totalWidth >= 0) ? totalWidth
                        : (bounds.getWidth() + 0.5)), h);

                // When bit 1 is set the run starts at currentPoint instead of the record location,
                // except under default-font handling without a placeable header.
                if (usesCurrentPoint(mf, horiz))
                {
                    x = currentX();
                    y = currentY();
                }

                if (savedPageTransform != null)
                {
                    // Rescales the start so it lands at the same device position under the uniform
                    // page scale; for example, saved X scale 2 over uniform 3 multiplies x by 2/3.
                    x = (x * savedPageTransform.getScaleX())
                            / state.pageTransform.getScaleX();
                    y = (y * savedPageTransform.getScaleY())
                            / state.pageTransform.getScaleY();
                }

                // Apply the horizontal and vertical alignment mode
                switch (horiz & 6)
                {
                case 2:
                    x -= scale.width;
                    break;
                case 6:
                    x -= scale.width / 2;
                    break;
                default:
                    break;
                }

                // 8 puts the bottom at y and 24 puts the baseline at y; any other value leaves y
                // as the top edge.
                switch (horiz & 0x18)
                {
                case 8:
                    y -= scale.height;
                    break;
                case 24:
                    y -= ascent;
                    break;
                default:
                    break;
                }

                // Fill the text background if requested
                if (state.visible)
                {
                    // Background fill uses the run's measured size from the top-left corner.
                    activatePaintFill();
                    graphics.fill(new Rectangle2D.Double(x, y, scale.width,
                            scale.height));
                }
                activatePaintStroke();
                // Glyphs are drawn from their baseline, so the top edge y is moved down by the
                // ascent.
                graphics.drawGlyphVector(gv, (float) x,
                        (float) y + ascent);
                if (imageList != null)
                {
                    // Recorded with the font, color and transform in effect at draw time.
                    imageList.add(new TextStyle((float) x, (float) y + ascent,
                            str, graphics.getFont(), graphics.getColor(),
                            graphics.getTransform()));
                }

                // Underline and strike-through
                if ((state.font.isUnderline())
                        || (state.font.isStrikeout()))
                {
                    // Line thickness is the font height divided by 22; for example, a height of 22
                    // gives 1. Both lines are inset by that thickness at each end.
                    float overhang = h / 22.0f;
                    graphics.setStroke(new BasicStroke(overhang));

                    if ((state.font.isUnderline()))
                    {
                        graphics
                                .draw(new Line2D.Float((float) x + overhang, (float) y
                                        + scale.height - overhang, (float) x
                                        + scale.width - overhang, (float) y
                                        + scale.height - overhang));
                    }

                    if ((state.font.isStrikeout()))
                    {
                        graphics.draw(new Line2D.Float((float) x + overhang,
                                (float) y + scale.height - ascent / 2.0f,
                                (float) x + scale.width - overhang,
                                (float) y + scale.height - ascent / 2.0f));
                    }
                }
                // When currentPoint is used, it moves to the run's right edge and keeps its Y.
                if (updatesCurrentPoint(horiz))
                    setCurrentPoint((int) Math.round(x) + scale.width,
                            currentY());

                // Restore the orientation transform afterwards
                applyCurrentTransform(normalTrans);

                if ((rec.getEncoding() & RecordFlags.flag4) != 0)
                {
                    // Puts back the clip saved before the flag 4 intersection.
                    setGraphicsClip(oldclip);
                }
            }
        }
        // Restore the original page transform
        if (savedPageTransform != null)
        {
            // By now state.deviceTransform is back to the pre-text transform, so reapplying it
            // rebuilds the output with the original page scale.
            state.pageTransform = savedPageTransform;
            applyCurrentTransform(state.deviceTransform);
        }
    }

    private boolean isSymbolFont(String name)
    {
        // A null name is a valid key, so the helper's answer for null is cached as well.
        Boolean symbolFont = fontSymbolCache.get(name);

        if (symbolFont != null)
        {
            return symbolFont.booleanValue();
        }

        symbolFont = FontHelper.isSymbolFont(name);
        fontSymbolCache.put(name, symbolFont);

        return symbolFont.booleanValue();
    }

    private boolean usesCurrentPoint(Metafile mf, int horiz)
    {
        // The cast requires a WmfRenderer whenever default-font handling is on.
        if (useDefaultFont && !((WmfRenderer) mf).hasPlaceableHeader())
            return false;
        return (horiz & 1) == 1;
    }

    private boolean updatesCurrentPoint(int horiz)
    {
        // Bit 1 both selects currentPoint as the start and makes the run move currentPoint to its
        // end.
        return (horiz & 1) == 1;
    }

    /**
     * Store an EMF object in the object table.
     * 
     * @param idx
     *            position within the EMF table
     * @param ob
     *            object to store at the given location
     */
    public void setObject(int idx, Object ob)
    {
        if (idx < 0 || idx >= objectTable.size())
        {
            // An index past the end pads the table with nulls; for example, size 2 and index 5
            // puts nulls at 2 to 4 and the object at 5.
            objectTable.ensureCapacity(idx + 1);
            for (int i = objectTable.size(); i < idx; i++)
                objectTable.add(null);
            objectTable.add(ob);
        }
        else
        {
            objectTable.set(idx, ob);
        }

    }

    /**
     * Get an item from the object table, for internal manipulation.
     * 
     * @param idx
     *            object location
     */
    Object getObject(int idx)
    {
        // Out-of-range indexes give null instead of failing.
        if (idx < 0 || idx >= objectTable.size())
        {
            return null;
        }
        else
        {
            return objectTable.get(idx);
        }
    }

    /**
     * Get a region from the object table.
     * 
     * @param idx
     *            object location
     */
    public WmfRegion getRegionObject(int idx) throws MetafileException
    {
        WmfRegion ret = null;
        Object o = getObject(idx);

        // Anything that is not a region gives null, so callers must check the result.
        if (o instanceof WmfRegion)
        {
            ret = (WmfRegion) o;
        }

        return ret;
    }

    /**
     * Store an EMF object in the first empty spot in the object table.
     * 
     * @param ob
     *            object to store
     * @return position of the new EMF object
     */
    public int addObject(Object ob)
    {
        // Look for a place to put our new object
        int i = 0;
        // Reuses the first slot freed by removeObject; for example, a table [a, null, c] stores
        // the new object at index 1.
        while (i < objectTable.size())
        {
            if (objectTable.get(i) == null)
            {
                objectTable.set(i, ob);
                return i;
            }
            i++;
        }

        // Nothing is null, append
        objectTable.add(ob);
        return objectTable.size() - 1;
    }

    /**
     * Select a font, pen, brush or region object.
     * 
     * @param idx
     *            table index, or a negative value whose low bits select a
     *            stock object
     */
    public void selectObject(int idx)
    {
        Object selected;

        if (idx < 0)
        {
            // Strip the sign bit to get the stock object index
            idx &= Integer.MAX_VALUE;
            // Clearing the sign bit gives the stock index; for example, Integer.MIN_VALUE | 7
            // selects palette entry 7. Indexes past the palette, past the table, or at null
            // entries change nothing.
            if (idx < defaultPalette.length)
                selected = defaultPalette[idx];
            else
                selected = null;
        }
        else
        {
            if (idx >= objectTable.size())
                return;
            selected = objectTable.get(idx);
        }

        if (selected == null)
            return;

        // Set the matching state from the selection
        if (selected instanceof Pen)
        {
            // A Pen goes into state.brush and a PaintSource into state.pen. Only the matching mode
            // cache is cleared, so an unrelated active mode is not pushed again.
            state.brush = (Pen) selected;
            if (currentMode == 1)
                currentMode = 0;
        }
        else if (selected instanceof PaintSource)
        {
            state.pen = (PaintSource) selected;
            if (currentMode == 2)
                currentMode = 0;
        }
        else if (selected instanceof FontSpec)
        {
            // Flag this for resync
            state.font = (FontSpec) selected;
            // Clearing fontState makes the next text run configure the new font.
            fontState = 0;
        }
        else if (selected instanceof WmfRegion)
        {
            // A region replaces the clip outright, as the given shape without the world transform.
            setClipShape((WmfRegion) selected);
        }
    }

    /**
     * Remove an EMF object from the object table.
     * 
     * @param idx
     *            position in the object table to null out
     */
    public void removeObject(int idx)
    {
        if (idx < 0 || idx >= objectTable.size())
        {
            return;
        }

        // The slot is set to null instead of removed, so the indexes of later objects stay the
        // same.
        objectTable.set(idx, null);
    }

    /**
     * Set the current point, in local units.
     * 
     * @param newX
     *            X coordinate of the current point
     * @param newY
     *            Y coordinate of the current point
     */
    private void setCurrentPoint(int newX, int newY)
    {
        // Kept in logical units, never transformed.
        currentPoint.move(newX, newY);
    }

    /**
     * Return the current point's X coordinate.
     */
    private int currentX()
    {
        return currentPoint.x;
    }

    /**
     * Return the current point's Y coordinate.
     */
    private int currentY()
    {
        return currentPoint.y;
    }

    /**
     * Push the pen state to the output graphics context, unless it is already
     * active.
     */
    private void activatePen()
    {
        // Mode 1 means the pen stroke and paint are already pushed; the brush's apply call sets
        // them, and the hints and composite follow.
        if (currentMode == 1)
            return;

        currentMode = 1;

        if (state.brush != null)
            state.brush.apply(this);

        applyRenderingHints();
    }

    /**
     * Push the pen state to the output graphics context, unless it is already
     * active. Invoked from drawStrokedShape().
     */
    private void activatePenForStroke()
    {
        // Same as activatePen, but with the hint choice that always uses source-over.
        if (currentMode == 1)
            return;

        currentMode = 1;

        if (state.brush != null)
            state.brush.apply(this);

        applyDefaultRenderingHints();
    }

    /**
     * Push the brush state to the output graphics context, unless it is
     * already active.
     */
    private void activateBrush()
    {
        // Mode 2 means the fill paint in state.pen is already pushed.
        if (currentMode == 2)
            return;

        currentMode = 2;

        if (state.pen != null)
            state.pen.apply(this);

        applyRenderingHints();
    }

    /**
     * Set the paint to the solid foreground color.
     */
    private void activatePaintStroke()
    {
        // Mode 4 paints with the foreground color for text; a null color leaves the current paint
        // in place.
        if (currentMode == 4)
            return;

        currentMode = 4;
        if (state.foreground != null)
            graphics.setPaint(state.foreground);
    }

    /**
     * Set the paint to the solid background color.
     */
    private void activatePaintFill()
    {
        // Mode 3 paints with the background color for text backgrounds and flag 2 fills.
        if (currentMode == 3)
            return;

        currentMode = 3;
        if (state.background != null)
            graphics.setPaint (state.background);
    }

    /**
     * Select the current font in the given mode.
     * 
     * @param idx
     *            font mode
     */
    private void activateFont(int idx)
    {
        // Configures the currently selected font in the given mode.
        applyFont(idx, state.font);
    }

    private void applyFont(int idx, FontSpec f)
    {
        // Mode 1 maps to cached state 2 and any other mode to 1, so two calls in a row with mode 2
        // configure the font only once.
        int newState = (idx == 1) ? 2 : 1;
        if (fontState == newState)
            return;
        fontState = newState;
        if (f != null)
            f.configure(this, idx);
        applyRenderingHints();
    }

    /**
     * Merge a new absolute transform into the graphics.
     * 
     * @param newTransform
     *            the new graphics transform
     */
    private void applyCurrentTransform(AffineTransform newTransform)
    {
        // The world transform is page × new, so the new transform acts first. The output gets
        // deviceTransform on top of that. For example, with identity new, a page scale of 0.5 and
        // a device translate of (10, 10), the point (4, 4) goes to (2, 2) and then to (12, 12).
        if (newTransform == null)
        {
            newTransform = new AffineTransform();
        }

        state.deviceTransform = newTransform;

        AffineTransform viewTrans = (AffineTransform) newTransform.clone();
        if (state.pageTransform != null)
        {
            viewTrans.preConcatenate(state.pageTransform);
        }
        state.worldTransform = new AffineTransform(viewTrans);

        if (deviceTransform != null)
        {
            viewTrans.preConcatenate(deviceTransform);
        }

        graphics.setTransform(viewTrans);
        // recalculate the clip
        state.clip = null;
        updateClip();
    }

    /**
     * Reapply the current state transform to the graphics.
     */
    protected void reapplyTransform()
    {
        // Rebuilds the output transform and clip from the current state, for example after the
        // page transform or the whole state changed.
        applyCurrentTransform(state.deviceTransform);
    }

    /**
     * Apply the transformation matrix for the current mapping mode.
     */
    private void updateViewport()
    {
        // Mode 1 uses a 1:1 scale. Modes 2 to 6 derive the scale from the scale factors with Y
        // negated; for example, mode 3 with factors of 4 gives 0.04 and -0.04. Modes 7 and 8
        // divide the clipBounds size by the viewBounds size. Other modes return early and keep the
        // old page transform.
        double sx = 0.0;
        double sy = 0.0;

        switch (state.stretchMode)
        {
        case 1:
            sx = 1.0;
            sy = 1.0;
            break;
        case 2:
            sx = scaleFactorX / 10;
            sy = -scaleFactorY / 10;
            break;
        case 3:
            sx = scaleFactorX / 100;
            sy = -scaleFactorY / 100;
            break;
        case 4:
            sx = scaleFactorX * (25.4) / 100;
            sy = -scaleFactorY * (25.4) / 100;
            break;
        case 5:
            sx = scaleFactorX * (25.4) / 1000;
            sy = -scaleFactorY * (25.4) / 1000;
            break;
        case 6:
            sx = scaleFactorX * (25.4) / 1440;
            sy = -scaleFactorY * (25.4) / 1440;
            break;
        case 7:
        case 8:
            sx = state.clipBounds.getWidth() / state.viewBounds.getWidth();
            sy = state.clipBounds.getHeight() / state.viewBounds.getHeight();
            break;
        default:
            return;
        }

        // Offset both windows so the window origin is the viewport origin
        AffineTransform at = AffineTransform.getTranslateInstance(-state.viewBounds.x * sx
                + state.clipBounds.x, -state.viewBounds.y * sy + state.clipBounds.y);
        at.scale(sx, sy);

        state.pageTransform = at;
        reapplyTransform();
    }

    /**
     * Set a new clipping region.
     */
    private void setClipRegion(Shape ng)
    {
        // forget the old regions
        state.region = null;
        // The cached region and clip come from the old outline, so both are cleared for updateClip
        // to rebuild.
        state.clip = null;
        state.outline = ng;
        // update the clip
        updateClip();
    }

    /**
     * Set graphics clip. Use this method around all clip calls to make sure
     * special case regions (empty or whole) are sent to the underlying
     * graphics2D correctly.
     */
    void setGraphicsClip(Shape ng)
    {
        // special case empty clip
        if (ng == null)
        {
            // A null shape removes the clip entirely.
            graphics.setClip(null);
        }
        else
        {
            Shape rect = ToRectangle.toRect(ng);
            if (rect instanceof Rectangle2D.Double)
            {
                Rectangle bound = new Canvas().getBounds();
                // A rectangle at least as wide or as high as a new Canvas's bounds also removes
                // the clip instead of being set.
                if ((((Rectangle2D.Double) rect).getWidth() >= bound.width)
                        || (((Rectangle2D.Double) rect).getHeight() >= bound.height))
                {
                    // A clip bigger than the canvas bounds resets the clip
                    graphics.setClip(null);
                }
                else
                {
                    graphics.setClip(rect);
                }
            }
            else
            {
                // Non-rectangular shapes are passed through unchanged.
                graphics.setClip(ng);
            }

        }
    }

    /**
     * Update the clip from the region and the initial graphics clip.
     */
    private void updateClip()
    {
        // Rebuilt only when the cache is empty and there is an outline or an initial clip. The
        // region is their intersection, or whichever one exists.
        if ((state.clip == null)
                && ((clipCalculator.getClip() != null) || (state.outline != null)))
        {
            if (state.region == null)
            {
                if (clipCalculator.getClip() != null)
                {
                    if (state.outline != null)
                    {
                        Area r = new Area(state.outline);
                        r.intersect(new Area(clipCalculator.getClip()));
                        state.region = r;
                    }
                    else
                        state.region = clipCalculator.getClip();
                }
                else
                {
                    state.region = state.outline;
                }
            }

            if (state.worldTransform != null)
            {
                try
                {
                    AffineTransform inverse = state.worldTransform
                            .createInverse();
                    // The region is mapped back through the inverse world transform, because the
                    // Graphics2D transform already includes the world transform. If it cannot be
                    // inverted, the untransformed region is used.
                    state.clip = inverse.createTransformedShape(state.region);
                }
                catch (NoninvertibleTransformException exc)
                {
                    state.clip = state.region;
                }
            }
            else
            {
                state.clip = state.region;
            }

            // Impose this clipping rect on the graphics
            setGraphicsClip(state.clip);
        }
        else
        {
            // Reapplies the cached clip; when both are null this removes the clip.
            setGraphicsClip(state.clip);
        }
    }

    /**
     * Stroke the shape with the current pen, keeping the line width
     * independent of the world transform unless the pen is fixed width.
     */
    private void strokeShape(Shape origShape)
    {
        // state.brush must be non-null here, since isFixedWidth is called on it without a check.
        activatePen();

        // Use a fixed width pen, if only an outline is required
        if (state.brush.isFixedWidth())
        {
            // A fixed-width pen is drawn through the full Graphics2D transform.
            graphics.draw(origShape);
        }
        else
        {
            AffineTransform t = (state.worldTransform != null) ? state.worldTransform
                    : new AffineTransform();

            // Normalize a flipped rectangle to positive width and height
            if (((t.getType() & AffineTransform.TYPE_FLIP) != 0)
                    && (origShape instanceof Rectangle))
            {
                // Same flip normalization as drawStrokedShape.
                Rectangle r = (Rectangle) ((Rectangle) origShape).clone();

                if (t.getScaleX() < 0)
                {
                    r.x += r.width;
                    r.width = -r.width;
                }
                if (t.getScaleY() < 0)
                {
                    r.y += r.height;
                    r.height = -r.height;
                }

                origShape = r;
            }

            Shape transformedLine = t.createTransformedShape(origShape);
            AffineTransform old_transform = graphics.getTransform();

            // Transform the line independently, keeping its width constant
            graphics.setTransform(deviceTransform);
            graphics.draw(transformedLine);
            graphics.setTransform(old_transform);
        }
    }

    /**
     * Fill the transformed shape with the current paint.
     */
    private void fillShapeTransformed(Shape origShape)
    {
        AffineTransform t = (state.worldTransform != null) ? state.worldTransform
                : new AffineTransform();

        // deviceTransform × world is the same chain applyCurrentTransform sets, so fills line up
        // with strokes. The finally block restores the previous transform even if filling fails.
        AffineTransform newTransform = new AffineTransform(deviceTransform);

        newTransform.concatenate(t);

        AffineTransform old_transform = graphics.getTransform();
        try
        {
            graphics.setTransform(newTransform);
            graphics.fill(origShape);
        }
        finally
        {
            graphics.setTransform(old_transform);
        }
    }

    /**
     * Set the char spacing and text color mode.
     * 
     * @param charspace
     * @param TA_logic
     */
    public void setCharSpacing(int charspace, int TA_logic)
    {
        // Stored only; the text code here does not read these values.
        state.charSpacing = charspace;
        state.textColorMode = TA_logic;
    }

    /**
     * In isotropic mode, keep equal scales on both axes by resizing the
     * viewport to the smaller scale.
     */
    private void updateFloatSize()
    {
        // Isotropic mode shrinks both clipBounds dimensions to the smaller scale while keeping
        // each axis's sign; for example, clip 300×200 over view 100×100 gives scales 3 and 2, so
        // the clip becomes 200×200.
        if (state.stretchMode == 7)
        {
            double sx = state.clipBounds.getWidth() / state.viewBounds.getWidth();
            double sy = state.clipBounds.getHeight() / state.viewBounds.getHeight();

            double dx = signOf(sx);
            double dy = signOf(sy);

            // Get min of magnitudes
            double scale = Math.min(Math.abs(sx), Math.abs(sy));

            state.clipBounds.setSize((int) (state.viewBounds.width * scale * dx + 0.5),
                    (int) (state.viewBounds.height * scale * dy + 0.5));
        }
    }

    private void scaleRectangle(Rectangle r, int x1, int x2, int y1, int y2)
    {
        Dimension dim = r.getSize();

        // Width is multiplied by x1/x2 and height by y1/y2, rounding; setFinalBounds and
        // setFloatBounds pass their numerator and denominator pairs in that order.
        r.setSize((int) (dim.getWidth() * x1 / x2 + 0.5),
                (int) (dim.getHeight() * y1 / y2 + 0.5));
    }

    /**
     * Convenience method (shared by other classes) to decode a byte array.
     * 
     * @param kind
     *            - font codec identifier
     * @param data
     *            - binary data to decode
     */
    public final String decodeText(int kind, byte[] data)
    {
        // Uses the same registry drawGlyphs uses for raw text.
        return fontRegistry.getCodec(kind).decode(data);
    }

    /**
     * Map a color to its replacement, based on the current color mapper.
     * 
     * @param cl
     *            the input color
     */
    public final Color mapColor(Color cl)
    {
        // colorMapper is always set once the constructor finishes.
        return colorMapper.mapColor(cl);
    }

    /**
     * Create a GlyphVector from little-endian 16-bit glyph codes, using the
     * current font.
     * 
     * @param chars
     *            the encoded glyph codes
     * @return a simple glyph vector
     */
    private GlyphVector createGlyphs(byte[] chars)
    {
        // Each pair of bytes forms one glyph code, low byte first; for example, bytes 0x41, 0x00
        // give glyph 0x0041. A trailing odd byte is ignored.
        int[] ids = new int[chars.length / 2];
        for (int i = 0; i < ids.length; i++)
        {
            ids[i] = ((chars[i * 2 + 1] & 0xff) << 8) | (chars[i * 2] & 0xff);
        }

        return state.font.getFont().createGlyphVector(
                graphics.getFontRenderContext(), ids);
    }

    public boolean hasFillPaint()
    {
        // A non-solid fill always counts as a fill. A solid one counts when its color is non-null
        // and there is no pen paint, or when its color differs from the pen's paint.
        PaintSource pen = state.pen;
        if (pen instanceof SolidPaint)
        {
            return (state.brush == null || state.brush.getPaint() == null)
            ? ((SolidPaint) pen).getColor() != null
                    : !state.brush.getPaint().equals(
                            ((SolidPaint) pen).getColor());
        }
        return true;
    }

    public Graphics2D getGraphics()
    {
        return graphics;
    }

    public RenderSurface getSource()
    {
        return source;
    }

    public GraphicsState getState()
    {
        return state;
    }

    /**
     * Read by updateViewport for modes 2 to 6, so it must be set before one of those modes is
     * selected.
     */
    public void setScaleX(double scaleFactorX)
    {
        this.scaleFactorX = scaleFactorX;
    }

    /**
     * The Y counterpart; updateViewport negates it for modes 2 to 6.
     */
    public void setScaleY(double scaleFactorY)
    {
        this.scaleFactorY = scaleFactorY;
    }

    public Dimension getPageSize()
    {
        return pageSize;
    }

    /**
     * Needed by setUnitType mode 7 and by the XOR and difference clip operations, which stand in a
     * page rectangle for a missing clip.
     */
    public void setPageSize(Dimension pageSize)
    {
        this.pageSize = pageSize;
    }

    public Dimension getFloatSize()
    {
        return floatSize;
    }

    public void setFloatSizeValue(Dimension floatSize)
    {
        // setUnitType mode 7 sets viewBounds from ten times this size.
        this.floatSize = floatSize;
    }

    public boolean isDefaultFont()
    {
        return useDefaultFont;
    }

    public void setDefaultFont(boolean defaultFont)
    {
        // Turns on the default-font handling described at the field.
        this.useDefaultFont = defaultFont;
    }

    public float getStrokeWidth()
    {
        return strokeWidth;
    }

    public void setStrokeWidth(float penWidth)
    {
        // Stored for callers only; no drawing code here reads it.
        this.strokeWidth = penWidth;
    }

    public void setFontProviders(Collection<MetafileRecord> fontMetafiles)
    {
        // Stores the records resolveFontName searches, by reference.
        this.fontProviders = fontMetafiles;
    }

}
