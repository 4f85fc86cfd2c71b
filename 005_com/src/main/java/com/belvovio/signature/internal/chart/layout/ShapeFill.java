/*
 * Builds a fill description for a drawn shape from several kinds of source (a plain color,
 * fill-format objects, style records, line fills, gradients and linked pictures) and hands it to
 * rendering code through getters. Every construction path first resets the fields to sentinel
 * values (mostly -1, with -101 for gradient rotation) and takes a bounding rectangle and center,
 * the owner's or a zero rectangle for a plain color. It then sets a fill kind: 0 for source type
 * 0, 1 with a solid color, 2 with gradient stops, 3 with fore and back pattern colors, and 4 with
 * a picture image. applyFillShape dispatches one content object on its runtime type, recursing
 * into nested parts and sharing a one-slot color-transform holder, so a transform met earlier also
 * applies to later items. Static helpers turn stored stops into position and color tables, mirror
 * or fold them by direction and rotation, and pad two-color gradients with gamma-blended steps;
 * the getters turn sentinels back into defaults.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.keys.HashKey;
import com.belvovio.signature.internal.c.a.s.i.keys.IntKey;
import com.belvovio.signature.internal.c.a.s.i.keys.SourceKey;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.shapes.imaging.drawing.ArgbImage;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.gradient.ColorStops;
import com.belvovio.signature.internal.c.a.s.i.gradient.GradientBrush;
import com.belvovio.signature.internal.chart.layout.shapes.imaging.drawing2d.PathGradientBrush;
import com.belvovio.signature.internal.imaging.codec.StreamImage;
import com.belvovio.signature.internal.bitmap.transform.AffineMatrix;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.BidirectionalMap;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ThumbnailHelper;
import com.belvovio.signature.internal.metafile.model.MetafileImage;
import com.belvovio.signature.internal.chart.layout.shapes.imaging.operators.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.EnumUtils;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.StringUtils;

import java.util.Iterator;

/**
 * Mutable holder of one resolved fill. Copies come from Object.clone through cloneShape, so a copy
 * shares every field object (bounds, colors, stops, image key) with the original. setFillBounds
 * and setImageBounds write into the shared rectangles, so they change both the copy and the
 * original.
 */
final class ShapeFill implements Copyable, Disposable, Cloneable
 {
    /**
     * Key of the rendered or blank picture. Its stream supplies the pixel size and dpi used by
     * getTileRectangle, and dispose releases it. Null until a picture branch runs.
     */
    private SourceKey fillImage;
    /**
     * Only this class writes the field and it only ever stores -1, so getImageName falls through
     * to imageName.
     */
    private int imageIndex = -1;
    /**
     * Key of the current fill image, or "dummy" after useDummyImage; getImageName returns it.
     */
    private String imageName;
    /**
     * Crop rectangle in the rendered bitmap's pixel space as produced by cropToRect, or 0,0,16,16
     * for the blank bitmap. setImageLocation and scaleImageBounds edit it in place.
     */
    private FloatRectangle imageBounds = new FloatRectangle();
    /**
     * Area the fill covers: the owner's rectangle, narrowed by the stretch offsets in stretch
     * picture mode. Tile alignment, tile offsets and the scaled gradient angle are all measured
     * against it.
     */
    private FloatRectangle fillBounds = new FloatRectangle();
    /**
     * Transform taken from the gradient's matrix or tile settings. computeTile and the FillStyle
     * picture path also run render sizes through it, so its initial value affects picture sizes
     * whenever no gradient replaced it.
     */
    private TransformRect gradientStart = new TransformRect();
    /**
     * Starts at 0.5,0.5 with zero extent. The gradient paths replace it and raise a negative right
     * or bottom to 0.
     */
    private TransformRect gradientEnd = new TransformRect(0.5F, 0.5F, 0.0F, 0.0F);
    /**
     * Brush reference from the source's line data; only initBounds clears it to null.
     */
    private GradientBrush tileMode;
    /**
     * -1 while unresolved, which getFillKind reports as 0.
     */
    private byte fillKind;
    private int pictureFillMode;
    private byte gradientShape = 0;
    /**
     * When true, computeGradientAngle skews the angle by the fill's aspect ratio. initBounds sets
     * it true; the other paths copy it from the gradient.
     */
    private boolean linearScaled;
    /**
     * Result of indexMap for the tile rotation or flag code; keys 0 and -1 both give 0.
     */
    private int pictureFlags = 0;
    /**
     * Tile scale factors; getTileRectangle multiplies the tile's pixel size by them. They stay at
     * 1 in stretch mode.
     */
    private float scaleX = 1.0F;
    private float scaleY = 1.0F;
    /**
     * Tile offsets, read only when the picture is tiled.
     */
    private float offsetX;
    private float offsetY;
    /**
     * Selects tile placement in getTileRectangle: values 1 to 8 align the tile against the fill
     * bounds, and any other value keeps the top-left corner.
     */
    private byte pictureAlignment = 0;
    /**
     * -1 while unset and 3 once any gradient is stored. The getter reports 2 while unset, and
     * buildStops derives a back color only when it receives 1.
     */
    private short gradientStopCount;
    /**
     * Result of convertAngle, or -1 when the gradient gave NaN or no gradient was read.
     */
    private short linearAngle;
    /**
     * Only ever holds -1 here, so getGradientOffset returns 0.
     */
    private short gradientOffset;
    /**
     * -101 marks the value as unset, and every gradient path sets 0. The getter accepts -100 and
     * above.
     */
    private short gradientRotation;
    /**
     * -1 while unset. Shape 0 gives 1; otherwise it is 2 to 6, taken from the source direction or
     * fixed at 6, depending on the path.
     */
    private short gradientDirection;
    /**
     * Maps stop position to color in insertion order; null while no gradient stops have been read.
     */
    private OrderedDictionary<Float, ArgbColor> gradientStops;
    /**
     * Storage for the fore color. hasSolidColor decides whether getSolidColor returns it or the
     * empty color.
     */
    private ArgbColor solidColor = new ArgbColor();
    /**
     * Storage for the pattern back color, guarded by hasBackColor in the same way.
     */
    private ArgbColor backColor = new ArgbColor();
    private byte patternStyle;
    /**
     * Crop fractions in the order left, right, top, bottom, each a percent divided by 100. Null
     * until a picture with a linked source is read.
     */
    private AffineMatrix cropRect;
    private LineFormatContext source;
    private EffectFormat colorMap;
    /**
     * Reference taken from the linked picture in applyPicture; applyPictureFill sets it to null.
     */
    private FloatColorSource fillSource;
    /**
     * Center of the owner, or of the bounds given to initBounds.
     */
    private PointF center = new PointF();
    /**
     * Must be set through setShapeRect before setTileOffset, which reads it without a null check.
     */
    private Shape3 shapeRect;
    /**
     * Counter-rotation for fills that do not turn with the shape. It is 0, or the owner's rotation
     * negated, with the sign flipped once more when exactly one axis is mirrored.
     */
    private float rotation;
    private boolean flipH;
    private boolean flipV;
    private boolean hasSolidColor;
    private boolean hasBackColor;
    /**
     * Set only when a picture-format image loads as a StreamImage; getMetafileType throws while it
     * is null.
     */
    private MetafileImage metafile;
    /**
     * Paired by index with softEdgeRadii. Each weight w blends the two end colors in linear light
     * and is placed at radius r; the mirrored blend 1 - w is placed at 1 - r.
     */
    private static final float[] softEdgeWeights = { 0.014f, 0.033f, 0.096f, 0.200f, 0.333f };
    /**
     * Positions for the blended stops, mirrored about 0.5 by normalizeStops.
     */
    private static final float[] softEdgeRadii = { 0.05f, 0.1f, 0.2f, 0.3f, 0.4f };
    /**
     * Maps a tile rotation or flag code to pictureFlags. The static block maps 0 to 3 onto
     * themselves and -1 onto 0.
     */
    private static final BidirectionalMap<Integer, Integer> indexMap;
    
    /**
     * Plain color fill with zero bounds. initBounds runs first because it clears hasSolidColor and
     * sets fillKind to -1; the color flag and kind 1 are set after it.
     */
    public ShapeFill(final ArgbColor color) {
        this.initBounds(new FloatRectangle(0.0f, 0.0f, 0.0f, 0.0f));
        this.hasSolidColor = true;
        color.copyTo(this.solidColor);
        this.fillKind = 1;
    }
    
    /**
     * Reads fill data from the content objects in order, as described at applyFillFrom.
     */
    public ShapeFill(final LineFormatContext source, final ObjectBase... content) {
        this.source = source;
        this.applyFillFrom(source, content);
    }
    
    /**
     * Same as the content constructor, and also keeps a color map, which getColorMap returns.
     */
    public ShapeFill(final LineFormatContext source, final EffectFormat colorMap, final ObjectBase... content) {
        this.source = source;
        this.colorMap = colorMap;
        this.applyFillFrom(source, content);
    }
    
    /**
     * changeImageColor 0 is rejected. Values 2 to 5 lighten or darken colors and images in
     * applyStyle, and any other value leaves them unchanged.
     */
    public ShapeFill(final LineFormatContext source, final SolidFill fill, final byte changeImageColor) {
        if (changeImageColor == 0) {
            throw new ArgumentException2();
        }
        this.source = source;
        this.applyStyle(source, fill, changeImageColor);
    }
    
    /**
     * Color-map variant of the SolidFill constructor, with the same check on changeImageColor.
     */
    public ShapeFill(final LineFormatContext source, final SolidFill fill, final byte changeImageColor, final EffectFormat colorMap) {
        if (changeImageColor == 0) {
            throw new ArgumentException2();
        }
        this.source = source;
        this.colorMap = colorMap;
        this.applyStyle(source, fill, changeImageColor);
    }
    
    /**
     * Reads a FillFormat2 record. It resets the sentinels, copies the owner's rectangle (the owner
     * must be a ShapeTransform) and center, then switches on the fill type. Type -1 returns before
     * fillKind is set, leaving the field's default 0.
     */
    public ShapeFill(final LineFormatContext source, final FillFormat2 fill, final int index) {
        this.source = source;
        this.tileMode = source.getLineDataRef();
        this.hasSolidColor = false;
        this.hasBackColor = false;
        // Sentinel values that the getters translate into defaults: -1 for counts, offsets,
        // angles, directions and styles, and -101 for rotation.
        this.gradientStopCount = -1;
        this.gradientOffset = -1;
        this.linearAngle = -1;
        this.gradientRotation = -101;
        this.gradientDirection = -1;
        this.patternStyle = -1;
        this.imageIndex = -1;
        ((ShapeTransform)source.getOwner()).toRectangle().copyTo(this.fillBounds);
        // The center is read from the owner's own center values, not derived from the rectangle
        // just copied.
        this.center = new PointF(source.getOwner().getCenterX(), source.getOwner().getCenterY());
        switch (fill.getFillType()) {
            case -1: {
                return;
            }
            case 0: {
                this.fillKind = 0;
                break;
            }
            case 1: {
                this.fillKind = 1;
                this.setSolidColor(fill.getSolidColor().copyOf());
                break;
            }
            case 2: {
                final GradientFill2 gradient = (GradientFill2)fill.getGradientFill();
                // A gradient needs two stops. With fewer it becomes a solid fill in stop 0's
                // color, so the stop list must hold at least one entry.
                if (gradient.getColorStops().size() < 2) {
                    this.fillKind = 1;
                    this.setSolidColor(ArgbColor.fromArgb(gradient.getColorStops().getStop(0).getColor()).copyOf());
                    break;
                }
                this.fillKind = 2;
                // Shape 0 gets direction 1. Shapes 1 and 2 take the matrix and map source
                // direction 0..4 onto 2..6, leaving -1 for any other value. Shape 3 refreshes
                // tileMode and takes the matrix.
                switch (gradient.getGradientShape()) {
                    case 0: {
                        this.gradientDirection = 1;
                        break;
                    }
                    case 1:
                    case 2: {
                        this.gradientStart = gradient.getMatrix();
                        switch (gradient.getGradientDirection()) {
                            case 0: {
                                this.gradientDirection = 2;
                                break;
                            }
                            case 1: {
                                this.gradientDirection = 3;
                                break;
                            }
                            case 2: {
                                this.gradientDirection = 4;
                                break;
                            }
                            case 3: {
                                this.gradientDirection = 5;
                                break;
                            }
                            case 4: {
                                this.gradientDirection = 6;
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    case 3: {
                        this.tileMode = source.getLineDataRef();
                        this.gradientStart = gradient.getMatrix();
                        break;
                    }
                    default:
                        break;
                }
                // With rotation 0, getStops passes 0 to buildStops, which mirrors the stops only
                // for directions 1 and 6.
                this.gradientRotation = 0;
                // A NaN angle leaves linearAngle at -1, which getLinearAngle reports as 0.
                if (!DoubleUtils.isNaN(gradient.getLinearGradientAngle())) {
                    this.linearAngle = this.convertAngle(gradient.getLinearGradientAngle());
                }
                this.linearScaled = gradient.getLinearGradientScaled();
                this.gradientShape = gradient.getGradientShape();
                this.gradientStops = new OrderedDictionary<Float, ArgbColor>();
                // Copies stops in enumeration order and keeps the first color seen for a repeated
                // position. The enumerator is disposed afterwards when it is Disposable.
                final Iterator stopEnumerator = gradient.getColorStops().getEnumerator();
                try {
                    while (stopEnumerator.hasNext()) {
                        final GradientStopInfo stop = (GradientStopInfo)stopEnumerator.next();
                        if (!this.gradientStops.containsKey(stop.getPosition())) {
                            this.gradientStops.addItem(Float.valueOf(stop.getPosition()), ArgbColor.fromArgb(stop.getColor()).copyOf());
                        }
                    }
                }
                finally {
                    if (TypeHelper.isAssignableTo(stopEnumerator, Disposable.class)) {
                        ((Disposable)stopEnumerator).dispose();
                    }
                }
                // 3 marks the stops as present; buildStops derives a back color only when this
                // count is 1.
                this.gradientStopCount = 3;
                break;
            }
            case 3: {
                // Pattern fill: the fore color goes to solidColor and the back color to backColor,
                // and both are marked present.
                this.fillKind = 3;
                this.setSolidColor(ArgbColor.fromArgb(fill.getPatternFill().getForeColor()).copyOf());
                this.setBackColor(ArgbColor.fromArgb(fill.getPatternFill().getBackColor()).copyOf());
                this.patternStyle = fill.getPatternFill().getPatternStyle();
                break;
            }
            default:
                break;
        }
    }
    
    /**
     * Same flow as the FillFormat2 constructor, with a theme color for solid fills and an extra
     * case 4 that renders a linked picture at construction time.
     */
    public ShapeFill(final LineFormatContext source, final FillStyle ff) {
        this.source = source;
        this.tileMode = source.getLineDataRef();
        this.hasSolidColor = false;
        this.hasBackColor = false;
        this.gradientStopCount = -1;
        this.gradientOffset = -1;
        this.linearAngle = -1;
        this.gradientRotation = -101;
        this.gradientDirection = -1;
        this.patternStyle = -1;
        this.imageIndex = -1;
        ((ShapeTransform)source.getOwner()).toRectangle().copyTo(this.fillBounds);
        this.center = new PointF(source.getOwner().getCenterX(), source.getOwner().getCenterY());
        switch (ff.getFillType()) {
            case -1: {
                return;
            }
            case 0: {
                this.fillKind = 0;
                break;
            }
            case 1: {
                this.fillKind = 1;
                this.setSolidColor(ff.getThemeColor().copyOf());
                break;
            }
            case 2: {
                final GradientFill2 gradient = (GradientFill2)ff.getGradientFill();
                if (gradient.getColorStops().size() < 2) {
                    this.fillKind = 1;
                    this.setSolidColor(ArgbColor.fromArgb(gradient.getColorStops().getStop(0).getColor()).copyOf());
                    break;
                }
                this.fillKind = 2;
                switch (gradient.getGradientShape()) {
                    case 0: {
                        this.gradientDirection = 1;
                        break;
                    }
                    case 1:
                    case 2: {
                        this.gradientStart = gradient.getMatrix();
                        switch (gradient.getGradientDirection()) {
                            case 0: {
                                this.gradientDirection = 2;
                                break;
                            }
                            case 1: {
                                this.gradientDirection = 3;
                                break;
                            }
                            case 2: {
                                this.gradientDirection = 4;
                                break;
                            }
                            case 3: {
                                this.gradientDirection = 5;
                                break;
                            }
                            case 4: {
                                this.gradientDirection = 6;
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    case 3: {
                        this.gradientStart = gradient.getMatrix();
                        this.tileMode = source.getLineDataRef();
                        break;
                    }
                    default:
                        break;
                }
                this.gradientRotation = 0;
                if (!DoubleUtils.isNaN(gradient.getLinearGradientAngle())) {
                    this.linearAngle = this.convertAngle(gradient.getLinearGradientAngle());
                }
                this.linearScaled = gradient.getLinearGradientScaled();
                this.gradientShape = gradient.getGradientShape();
                this.gradientStops = new OrderedDictionary<Float, ArgbColor>();
                final Iterator stopEnumerator = gradient.getColorStops().getEnumerator();
                try {
                    while (stopEnumerator.hasNext()) {
                        final GradientStopInfo stop = (GradientStopInfo)stopEnumerator.next();
                        if (!this.gradientStops.containsKey(stop.getPosition())) {
                            this.gradientStops.addItem(Float.valueOf(stop.getPosition()), ArgbColor.fromArgb(stop.getColor()).copyOf());
                        }
                    }
                }
                finally {
                    if (TypeHelper.isAssignableTo(stopEnumerator, Disposable.class)) {
                        ((Disposable)stopEnumerator).dispose();
                    }
                }
                this.gradientStopCount = 3;
                break;
            }
            case 3: {
                this.fillKind = 3;
                this.setSolidColor(ArgbColor.fromArgb(ff.getPatternFill().getForeColor()).copyOf());
                this.setBackColor(ArgbColor.fromArgb(ff.getPatternFill().getBackColor()).copyOf());
                this.patternStyle = ff.getPatternFill().getPatternStyle();
                break;
            }
            case 4: {
                // Picture fill; the blip fill must be a LinkedImage.
                final LinkedImage lx = (LinkedImage)ff.getBlipFill();
                if (lx.getLinkedObject().getLinkedSource() != null) {
                    // dx and dy are the total crop percentages per axis. The visible part is 1 -
                    // d/100 of the image, so the render size is the fill size divided by it. With
                    // left 10 and right 15, dx is 25 and value1 is 0.75, so a fill 300 wide asks
                    // for 400. Exactly 100 uses 0.99, because 1 - 1 would be a division by zero.
                    final float dx = lx.getCropRight() + lx.getCropLeft();
                    final float dy = lx.getCropBottom() + lx.getCropTop();
                    float value1 = (dx == 100.0f) ? 0.99f : (1.0f - dx / 100.0f);
                    float value2 = (dy == 100.0f) ? 0.99f : (1.0f - dy / 100.0f);
                    // Stretch mode repositions and resizes the fill bounds by the stretch offsets,
                    // taken as fractions of the current size. Bounds 0,0,200,100 with offsets left
                    // 0.1, top 0, right 0.8 and bottom 1 become 20,0,160,100.
                    if (lx.getPictureFillMode() == 1) {
                        final TransformRect matrix = lx.getStretchOffsets();
                        final float w = this.fillBounds.getWidth() * matrix.getRight();
                        final float h = this.fillBounds.getHeight() * matrix.getBottom();
                        this.fillBounds = new FloatRectangle(this.fillBounds.getX() + matrix.getLeft() * this.fillBounds.getWidth(), this.fillBounds.getY() + matrix.getTop() * this.fillBounds.getHeight(), w, h);
                    }
                    final FloatRectangle source2 = new FloatRectangle(0.0f, 0.0f, this.fillBounds.getWidth() / value1, this.fillBounds.getHeight() / value2);
                    // The requested size is the crop-enlarged rectangle transformed by
                    // gradientStart. Nothing in this case has changed gradientStart from its
                    // initial value.
                    this.fillImage = ((LinkedPicture)lx.getLinkedObject()).renderToBitmap(source.getStroke(), this.gradientStart.transform(source2.copy()).getSize().copy(), source.getExtra());
                    // imageBounds receives the crop rectangle measured in the rendered bitmap's
                    // pixel size, and imageName receives the bitmap's key.
                    lx.cropToRect(this.fillImage.getStream().getWidth(), this.fillImage.getStream().getHeight()).copyTo(this.imageBounds);
                    this.imageName = this.fillImage.getKey();
                    // Crop percentages become fractions; for example, 10 becomes 0.1.
                    this.cropRect = new AffineMatrix(lx.getCropLeft() / 100.0, lx.getCropRight() / 100.0, lx.getCropTop() / 100.0, lx.getCropBottom() / 100.0);
                }
                else {
                    // Without a linked source, a blank 16 by 16 bitmap is used. Unlike
                    // useDummyImage, this leaves imageName unset.
                    this.fillImage = new SourceKey(new RasterBitmap(16, 16));
                    this.imageBounds = new FloatRectangle(0.0f, 0.0f, (float)16, (float)16);
                }
                this.imageIndex = -1;
                // Stretch mode stops here. Tile alignment, flags, offsets and scales are read only
                // in the other mode, so they keep their previous values in stretch mode.
                if (lx.getPictureFillMode() == 1) {
                    this.fillKind = 4;
                    this.pictureFillMode = 1;
                    break;
                }
                this.fillKind = 4;
                this.pictureFillMode = 0;
                // A flag of -1 keeps the current alignment, 0 by default, which getTileRectangle
                // treats as top-left.
                if (lx.getFlags() != -1) {
                    this.pictureAlignment = lx.getFlags();
                }
                // Rotation codes go through indexMap; the int cast unboxes the looked-up value.
                this.pictureFlags = (int)ShapeFill.indexMap.get(lx.getRotation());
                this.offsetX = (float)lx.getOffsetX();
                this.offsetY = (float)lx.getOffsetY();
                this.scaleX = lx.getScaleX();
                this.scaleY = lx.getScaleY();
                break;
            }
            default:
                break;
        }
    }
    
    /**
     * Shifts the angle by 90 degrees and converts it to a short through TypeHelper. A negative
     * result is wrapped by adding 360 once, so an intermediate -110 becomes 250. Callers call it
     * only after checking that the angle is not NaN.
     */
    public final short convertAngle(final float angle) {
        short shorts = TypeHelper.toFixedShort(angle + 90.0f, 13);
        if (shorts < 0) {
            shorts += 360;
        }
        return shorts;
    }
    
    /**
     * Resets every field to its sentinel, takes the bounds and center from the owner, then applies
     * each content item in order. Later items overwrite what earlier ones set. The one-slot array
     * keeps a color transform set by a ColorEffectPair item in force for the items after it.
     */
    private void applyFillFrom(final LineFormatContext source, final ObjectBase... content) {
        this.tileMode = source.getLineDataRef();
        this.hasSolidColor = false;
        this.hasBackColor = false;
        this.gradientStopCount = -1;
        this.gradientOffset = -1;
        this.linearAngle = -1;
        this.gradientRotation = -101;
        this.gradientDirection = -1;
        this.patternStyle = -1;
        this.imageIndex = -1;
        this.fillKind = -1;
        ((ShapeTransform)source.getOwner()).toRectangle().copyTo(this.fillBounds);
        this.center = new PointF(source.getOwner().getCenterX(), source.getOwner().getCenterY());
        // d carries the current color transform from item to item; it starts empty.
        FloatColor d = null;
        for (final ObjectBase w : content) {
            final FloatColor[] ds = { d };
            // applyFillShape may replace the array slot, and the loop copies it back so that the
            // next item sees the change.
            this.applyFillShape(source, ds, w);
            d = ds[0];
        }
    }
    
    /**
     * Resets the fill for a fixed rectangle: the center is the rectangle's midpoint, tileMode is
     * cleared, linearScaled is set true and the stops are dropped. For bounds 10,20,40,60 the
     * center is 30,50.
     */
    private void initBounds(final FloatRectangle bounds) {
        bounds.copyTo(this.fillBounds);
        final float cx = bounds.getX() + bounds.getWidth() / 2.0f;
        final float cy = bounds.getY() + bounds.getHeight() / 2.0f;
        this.center = new PointF(cx, cy);
        this.tileMode = null;
        this.hasSolidColor = false;
        this.hasBackColor = false;
        this.gradientStopCount = -1;
        this.gradientOffset = -1;
        this.linearAngle = -1;
        this.gradientRotation = -101;
        this.linearScaled = true;
        this.gradientDirection = -1;
        this.patternStyle = -1;
        this.imageIndex = -1;
        this.fillKind = -1;
        this.gradientStops = null;
    }
    
    /**
     * Fills from a SolidFill and applies the changeImageColor shading. Unlike the FillFormat2
     * constructor, a gradient here keeps kind 2 whatever its stop count, and every shaded variant
     * goes through adjustShade or the pixel loops below. Rotation is resolved last, from
     * getRotateWithShape.
     */
    private void applyStyle(final LineFormatContext source, final SolidFill fill, final byte changeImageColor) {
        this.tileMode = source.getLineDataRef();
        this.hasSolidColor = false;
        this.hasBackColor = false;
        this.gradientStopCount = -1;
        this.gradientOffset = -1;
        this.linearAngle = -1;
        this.gradientRotation = -101;
        this.gradientDirection = -1;
        this.patternStyle = -1;
        this.imageIndex = -1;
        ((ShapeTransform)source.getOwner()).toRectangle().copyTo(this.fillBounds);
        this.center = new PointF(source.getOwner().getCenterX(), source.getOwner().getCenterY());
        switch (fill.getFillType()) {
            case -1: {
                return;
            }
            case 0: {
                this.fillKind = 0;
                break;
            }
            case 1: {
                this.fillKind = 1;
                this.setSolidColor(ArgbColor.fromArgb(fill.getSolidFillColor()).copyOf());
                // The changeImageColor code is passed to adjustsShade, so colors shift only for
                // codes 2 to 5.
                if (this.adjustsShade(changeImageColor)) {
                    this.setSolidColor(adjustShade(this.getSolidColor().copyOf(), changeImageColor).copyOf());
                }
                break;
            }
            case 2: {
                final GradientFill2 gradient = (GradientFill2)fill.getGradientFill();
                this.fillKind = 2;
                this.setGradientShape(gradient.getGradientShape());
                switch (gradient.getGradientShape()) {
                    case 0: {
                        this.gradientDirection = 1;
                        break;
                    }
                    case 1:
                    case 2: {
                        // Shapes 1 to 3 all use direction 6 and wrap both the matrix and the
                        // bounds in new transform rectangles; shape 3 also refreshes tileMode.
                        this.gradientDirection = 6;
                        this.gradientStart = new TransformRect(gradient.getMatrix());
                        this.gradientEnd = new TransformRect(gradient.getBounds());
                        break;
                    }
                    case 3: {
                        this.tileMode = source.getLineDataRef();
                        this.gradientDirection = 6;
                        this.gradientStart = new TransformRect(gradient.getMatrix());
                        this.gradientEnd = new TransformRect(gradient.getBounds());
                        break;
                    }
                    default:
                        break;
                }
                // A negative right or bottom in gradientEnd is raised to 0. For shape 0,
                // gradientEnd keeps its initial value and passes this check unchanged.
                if (this.gradientEnd != null && (this.gradientEnd.getRight() < 0.0f || this.gradientEnd.getBottom() < 0.0f)) {
                    this.gradientEnd = new TransformRect(this.gradientEnd.getX(), this.gradientEnd.getY(), MathUtils.maxFloat(this.gradientEnd.getRight(), 0.0f), MathUtils.maxFloat(this.gradientEnd.getBottom(), 0.0f));
                }
                this.gradientRotation = 0;
                if (!DoubleUtils.isNaN(gradient.getLinearGradientAngle())) {
                    this.linearAngle = this.convertAngle(gradient.getLinearGradientAngle());
                }
                this.linearScaled = gradient.getLinearGradientScaled();
                // Stops are read only when the gradient has some. With none, gradientStops keeps
                // its previous value, which is null for a new instance.
                if (gradient.getColorStops().size() != 0) {
                    this.gradientStops = gradient.buildColorStops();
                    // Each stop keeps its position and receives a shaded copy of its color.
                    if (this.adjustsShade(changeImageColor)) {
                        for (int i = 0; i < this.gradientStops.size(); ++i) {
                            this.gradientStops.set_Item((Float)this.gradientStops.getKeys().get_Item(i), adjustShade(((ArgbColor)this.gradientStops.getValues().get_Item(i)).copyOf(), changeImageColor).copyOf());
                        }
                    }
                }
                // A single stop is duplicated at position 0, so that normalizeStops, which returns
                // null for fewer than two stops, still yields a gradient.
                if (this.gradientStops != null && this.gradientStops.size() == 1) {
                    this.gradientStops.addItem(Float.valueOf(0.0f), ((ArgbColor)this.gradientStops.getValues().get_Item(0)).copyOf());
                }
                this.gradientStopCount = 3;
                break;
            }
            case 3: {
                this.fillKind = 3;
                this.setSolidColor(ArgbColor.fromArgb(fill.getPatternFill().getForeColor()).copyOf());
                this.setBackColor(ArgbColor.fromArgb(fill.getPatternFill().getBackColor()).copyOf());
                // Both pattern colors are shaded with the same code.
                if (this.adjustsShade(changeImageColor)) {
                    this.setSolidColor(adjustShade(this.getSolidColor().copyOf(), changeImageColor).copyOf());
                    this.setBackColor(adjustShade(this.getBackColor2().copyOf(), changeImageColor).copyOf());
                }
                this.patternStyle = fill.getPatternFill().getPatternStyle();
                break;
            }
            case 4: {
                final LinkedImage lx = (LinkedImage)fill.getBlipFill();
                if (lx.getLinkedObject().getLinkedSource() != null) {
                    if (lx.getPictureFillMode() == 1) {
                        final TransformRect matrix = lx.getStretchOffsets();
                        final float w = this.fillBounds.getWidth() * matrix.getRight();
                        final float h = this.fillBounds.getHeight() * matrix.getBottom();
                        this.fillBounds = new FloatRectangle(this.fillBounds.getX() + matrix.getLeft() * this.fillBounds.getWidth(), this.fillBounds.getY() + matrix.getTop() * this.fillBounds.getHeight(), w, h);
                    }
                    // Renders the picture and sets imageBounds, imageName and fillSource; the crop
                    // fractions are recorded afterwards.
                    this.applyPicture(lx, source.getStroke(), source.getExtra());
                    this.cropRect = new AffineMatrix(lx.getCropLeft() / 100.0, lx.getCropRight() / 100.0, lx.getCropTop() / 100.0, lx.getCropBottom() / 100.0);
                }
                else {
                    this.useDummyImage();
                }
                // For codes 2 to 5 the picture is recolored. The recolored copy is cached in the
                // style map under a key built from the image's style hash plus the shade amount,
                // so each image is converted once per shade.
                if (this.adjustsShade(changeImageColor)) {
                    final StyleHolder styleMap = source.getExtra();
                    final ArgbImage streamImage = this.getFillImageData();
                    // When findStyle gives no hash, the picture stays as rendered.
                    final HashKey hashKey = styleMap.findStyle(streamImage);
                    if (hashKey != null) {
                        // Codes 2 and 3 give -6 and -8, which take the lightening branch; codes 4
                        // and 5 give 6 and 8, which darken. adjustsShade admits only codes 2 to 5,
                        // and this switch covers all of them.
                        int darken = 0;
                        switch (changeImageColor) {
                            case 2: {
                                darken = -6;
                                break;
                            }
                            case 3: {
                                darken = -8;
                                break;
                            }
                            case 4: {
                                darken = 6;
                                break;
                            }
                            case 5: {
                                darken = 8;
                                break;
                            }
                            default: {
                                throw new InvalidOperationException2("Fill source must be darker/lighter");
                            }
                        }
                        final HashKey key = HashKey.withParent(hashKey, new IntKey(darken));
                        final SourceKey[] reference = { null };
                        final boolean image = !styleMap.getStyleMap().tryGetValue(key, reference);
                        SourceKey colored = reference[0];
                        if (image) {
                            // Uses the image directly when it is already a RasterBitmap, otherwise
                            // a RasterBitmap built from it.
                            final RasterBitmap bitmap = TypeHelper.asInstance(streamImage, RasterBitmap.class);
                            final PixelGrid pixels = PixelGrid.fromImage((bitmap != null) ? bitmap : new RasterBitmap(streamImage));
                            // Darkening keeps darken tenths of each channel, dividing by 10 before
                            // multiplying. For darken 6, a channel of 255 becomes 25 * 6 = 150.
                            // Alpha is kept.
                            if (darken > 0) {
                                for (int p = 0; p < pixels.getPixels().length; ++p) {
                                    final int alpha = pixels.getPixels()[p] >> 24 & 0xFF;
                                    final int red = (pixels.getPixels()[p] >> 16 & 0xFF) / 10 * darken;
                                    final int green = (pixels.getPixels()[p] >> 8 & 0xFF) / 10 * darken;
                                    final int blue = (pixels.getPixels()[p] & 0xFF) / 10 * darken;
                                    pixels.getPixels()[p] = (alpha << 24) + (red << 16) + (green << 8) + blue;
                                }
                            }
                            else {
                                // Lightening keeps lighten tenths of each channel's distance from
                                // 255. For a channel of 100 and lighten 6, (255 - 100) / 10 is 15,
                                // times 6 is 90, so the result is 165.
                                final int lighten = -darken;
                                for (int p = 0; p < pixels.getPixels().length; ++p) {
                                    final int alpha = pixels.getPixels()[p] >> 24 & 0xFF;
                                    final int red = 255 - (255 - (pixels.getPixels()[p] >> 16 & 0xFF)) / 10 * lighten;
                                    final int green = 255 - (255 - (pixels.getPixels()[p] >> 8 & 0xFF)) / 10 * lighten;
                                    final int blue = 255 - (255 - (pixels.getPixels()[p] & 0xFF)) / 10 * lighten;
                                    pixels.getPixels()[p] = (alpha << 24) + (red << 16) + (green << 8) + blue;
                                }
                            }
                            // The new bitmap is stored under the derived key, so later fills with
                            // the same image and shade reuse it.
                            colored = new SourceKey(pixels.toImage());
                            styleMap.getStyleMap().setValue(key, colored);
                        }
                        // fillImage and imageName now point at the recolored copy, whether it came
                        // from the cache or was just built.
                        this.fillImage = colored;
                        this.imageName = colored.getKey();
                    }
                }
                this.imageIndex = -1;
                if (lx.getPictureFillMode() == 1) {
                    this.fillKind = 4;
                    this.pictureFillMode = 1;
                    break;
                }
                this.fillKind = 4;
                this.pictureFillMode = 0;
                if (lx.getFlags() != -1) {
                    this.pictureAlignment = lx.getFlags();
                }
                this.pictureFlags = (int)ShapeFill.indexMap.get(lx.getRotation());
                this.offsetX = (float)lx.getOffsetX();
                this.offsetY = (float)lx.getOffsetY();
                this.scaleX = lx.getScaleX();
                this.scaleY = lx.getScaleY();
                break;
            }
            default:
                break;
        }
        // A fill that turns with the shape needs no counter-rotation. The flip flags are left as
        // they were.
        if (fill.getRotateWithShape()) {
            this.rotation = 0.0f;
        }
        else {
            // A NaN owner rotation counts as 0.
            if (DoubleUtils.isNaN(source.getOwner().getRotation())) {
                this.rotation = 0.0f;
            }
            else {
                this.rotation = -source.getOwner().getRotation();
            }
            this.flipH = (source.getOwner().getFlipH() == 1);
            this.flipV = (source.getOwner().getFlipV() == 1);
            // Mirroring exactly one axis reverses the sense of rotation, so the sign flips again.
            // An owner rotation of 30 with only flipH first gives -30 and then 30.
            if (this.flipH ^ this.flipV) {
                this.rotation = -this.rotation;
            }
        }
    }
    
    /**
     * Expands a rectangle outward to whole units: left and top are floored, right and bottom are
     * ceiled, and width and height are the differences. Left 1.3, top 2.7, right 5.2 and bottom
     * 6.1 give 1, 2, 6 and 7, so the result is 1,2,5,5.
     */
    public static FloatRectangle roundToPixels(final FloatRectangle boundingBox) {
        final int x = TypeHelper.toFixedInt(MathUtils.floor(boundingBox.getLeft()), 14);
        final int y = TypeHelper.toFixedInt(MathUtils.floor(boundingBox.getTop()), 14);
        final int width = TypeHelper.toFixedInt(MathUtils.ceiling(boundingBox.getRight()), 14);
        final int height = TypeHelper.toFixedInt(MathUtils.ceiling(boundingBox.getBottom()), 14);
        return new FloatRectangle(x, y, width - x, height - y);
    }
    
    /**
     * Returns the shallow clone from copyShape, which keeps this fill's own bounds.
     */
    public final ShapeFill duplicate(final ShapeBounds3 newBounds) {
        return this.copyShape();
    }
    
    /**
     * Applies one fill object by dispatching on its runtime type. The checks run in a fixed order
     * and the first match wins. Each branch casts to a concrete class, so the object must be that
     * class. Null is ignored. Nested parts recurse with the same dProvider array, whose single
     * slot holds the color transform used to resolve colors; a ColorEffectPair may replace it.
     */
    public final void applyFillShape(final LineFormatContext source, final FloatColor[] dProvider, final ObjectBase fill) {
        if (fill == null) {
            return;
        }
        if (TypeHelper.isInstance(fill, IFillFormat.class)) {
            final FillFormat4 f = (FillFormat4)fill;
            // Type -1 leaves this fill untouched, including its rotation.
            switch (f.getFillType()) {
                case -1: {
                    return;
                }
                case 0: {
                    this.fillKind = 0;
                    break;
                }
                case 1: {
                    this.fillKind = 1;
                    this.setSolidColor(((SolidColorFormat)f.getPictureColor()).resolveColor(source.getFrame(), dProvider[0]).toColor().copyOf());
                    break;
                }
                case 2: {
                    // Types 2 and 4 delegate to the tile part or the blip part, which is handled
                    // by a later branch of this method.
                    this.applyFillShape(source, dProvider, f.getPictureTile());
                    break;
                }
                case 3: {
                    this.fillKind = 3;
                    this.setSolidColor(((SolidColorFormat)f.getPictureStretch().getForeground()).resolveColor(source.getFrame(), dProvider[0]).toColor().copyOf());
                    this.setBackColor(((SolidColorFormat)f.getPictureStretch().getBackground()).resolveColor(source.getFrame(), dProvider[0]).toColor().copyOf());
                    this.patternStyle = f.getPictureStretch().getPatternStyle();
                    break;
                }
                case 4: {
                    this.applyFillShape(source, dProvider, f.getPictureBlip());
                    break;
                }
                default:
                    break;
            }
            // Rotation is touched only when the format gives a value other than -1: 1 means the
            // fill turns with the shape, and any other value counter-rotates it.
            if (f.getRotateWithShape() != -1) {
                if (f.getRotateWithShape() == 1) {
                    this.rotation = 0.0f;
                }
                else {
                    if (DoubleUtils.isNaN(source.getOwner().getRotation())) {
                        this.rotation = 0.0f;
                    }
                    else {
                        this.rotation = -source.getOwner().getRotation();
                    }
                    this.flipH = (source.getOwner().getFlipH() == 1);
                    this.flipV = (source.getOwner().getFlipV() == 1);
                    if (this.flipH ^ this.flipV) {
                        this.rotation = -this.rotation;
                    }
                }
            }
        }
        else if (TypeHelper.isInstance(fill, FillStyle.class)) {
            final FillStyle fl = (FillStyle)fill;
            // FillStyle has no -1 case. Every type, including unknown ones, still reaches the
            // rotation step below.
            switch (fl.getFillType()) {
                case 0: {
                    this.fillKind = 0;
                    break;
                }
                case 1: {
                    this.fillKind = 1;
                    this.setSolidColor(fl.getThemeColor().copyOf());
                    break;
                }
                case 2: {
                    // The gradient part is cast to GradientFill2 and handled by the GradientFill2
                    // branch.
                    this.applyFillShape(source, dProvider, (GradientFill2)fl.getGradientFill());
                    break;
                }
                case 3: {
                    this.fillKind = 3;
                    this.setSolidColor(ArgbColor.fromArgb(fl.getPatternFill().getForeColor()).copyOf());
                    this.setBackColor(ArgbColor.fromArgb(fl.getPatternFill().getBackColor()).copyOf());
                    this.patternStyle = fl.getPatternFill().getPatternStyle();
                    break;
                }
                case 4: {
                    this.applyFillShape(source, dProvider, fl.getBlipFill());
                    break;
                }
                default:
                    break;
            }
            if (fl.getRotateWithShape()) {
                this.rotation = 0.0f;
            }
            else {
                if (DoubleUtils.isNaN(source.getOwner().getRotation())) {
                    this.rotation = 0.0f;
                }
                else {
                    this.rotation = -source.getOwner().getRotation();
                }
                this.flipH = (source.getOwner().getFlipH() == 1);
                this.flipV = (source.getOwner().getFlipV() == 1);
                if (this.flipH ^ this.flipV) {
                    this.rotation = -this.rotation;
                }
            }
        }
        else if (TypeHelper.isInstance(fill, ILineFillFormat.class)) {
            // Line fills resolve every color against the source's frame and the current transform.
            final LineFillFormat f2 = (LineFillFormat)fill;
            switch (f2.getFillType()) {
                case -1: {
                    return;
                }
                case 0: {
                    this.fillKind = 0;
                    break;
                }
                case 1: {
                    this.fillKind = 1;
                    this.setSolidColor(((SolidColorFormat)f2.getGradientFill()).resolveColor(source.getFrame(), dProvider[0]).toColor().copyOf());
                    break;
                }
                case 2: {
                    // With fewer than two stops the fill falls back to solid, using getColorValue
                    // instead of resolving the color against the frame.
                    if (f2.getPatternFill().getGradientStops().size() < 2) {
                        this.fillKind = 1;
                        this.setSolidColor(((SolidColorFormat)f2.getGradientFill()).getColorValue().copyOf());
                        break;
                    }
                    this.fillKind = 2;
                    switch (f2.getPatternFill().getGradientShape()) {
                        // Shape -1 counts as 0.
                        case -1:
                        case 0: {
                            this.gradientDirection = 1;
                            break;
                        }
                        case 1:
                        case 2: {
                            switch (f2.getPatternFill().getGradientDirection()) {
                                case 0: {
                                    this.gradientDirection = 2;
                                    break;
                                }
                                case 1: {
                                    this.gradientDirection = 3;
                                    break;
                                }
                                case 2: {
                                    this.gradientDirection = 4;
                                    break;
                                }
                                case 3: {
                                    this.gradientDirection = 5;
                                    break;
                                }
                                case 4: {
                                    this.gradientDirection = 6;
                                    break;
                                }
                                default:
                                    break;
                            }
                            break;
                        }
                        case 3: {
                            this.tileMode = source.getLineDataRef();
                            break;
                        }
                        default:
                            break;
                    }
                    this.gradientRotation = 0;
                    if (!DoubleUtils.isNaN(f2.getPatternFill().getLinearGradientAngle())) {
                        this.linearAngle = this.convertAngle(f2.getPatternFill().getLinearGradientAngle());
                    }
                    // The scaled flag arrives as a number, and any positive value means scaled.
                    this.linearScaled = (f2.getPatternFill().getLinearGradientScaled() > 0);
                    this.gradientStops = new OrderedDictionary<Float, ArgbColor>();
                    // Each stop is added in enumeration order, with its color resolved against the
                    // frame and the current transform. Unlike the constructors, this loop does not
                    // check for repeated positions first.
                    final Iterator is = f2.getPatternFill().getGradientStops().getEnumerator();
                    try {
                        while (is.hasNext()) {
                            final GradientStop3 s = (GradientStop3)is.next();
                            this.gradientStops.addItem(Float.valueOf(s.getPosition()), ((SolidColorFormat)s.getColorFormat()).resolveColor(source.getFrame(), dProvider[0]).toColor().copyOf());
                        }
                    }
                    finally {
                        if (TypeHelper.isAssignableTo(is, Disposable.class)) {
                            ((Disposable)is).dispose();
                        }
                    }
                    this.gradientStopCount = 3;
                    break;
                }
                case 3: {
                    this.fillKind = 3;
                    this.setSolidColor(((SolidColorFormat)f2.getSolidFill().getForeground()).resolveColor(source.getFrame(), dProvider[0]).toColor().copyOf());
                    this.setBackColor(((SolidColorFormat)f2.getSolidFill().getBackground()).resolveColor(source.getFrame(), dProvider[0]).toColor().copyOf());
                    this.patternStyle = f2.getSolidFill().getPatternStyle();
                    break;
                }
                default:
                    break;
            }
        }
        else if (TypeHelper.isInstance(fill, ColorFormat.class)) {
            // A color item only replaces solidColor, leaving fillKind and the other fields as
            // earlier items set them. Color type -1 is skipped.
            final SolidColorFormat co = (SolidColorFormat)fill;
            if (co.getColorType() == -1) {
                return;
            }
            this.setSolidColor(co.resolveColor(source.getFrame(), dProvider[0]).toColor().copyOf());
        }
        else if (TypeHelper.isInstance(fill, GradientFill6.class)) {
            // A GradientFill6 is read as a GradientFill4. Shape -1 is stored as 0. Shapes 1 to 3
            // take the tile settings as the start and build the end from the offsets and scales.
            final GradientFill4 gradient3 = (GradientFill4)fill;
            this.fillKind = 2;
            this.setGradientShape((gradient3.getGradientShape() != -1) ? gradient3.getGradientShape() : (byte)0);
            switch (gradient3.getGradientShape()) {
                case -1:
                case 0: {
                    this.gradientDirection = 1;
                    break;
                }
                case 1:
                case 2: {
                    this.gradientDirection = 6;
                    this.gradientStart = gradient3.getTileSettings();
                    this.gradientEnd = new TransformRect(gradient3.getOffsetLeft(), gradient3.getOffsetTop(), gradient3.getScaleX(), gradient3.getScaleY());
                    break;
                }
                case 3: {
                    this.tileMode = source.getLineDataRef();
                    this.gradientDirection = 6;
                    this.gradientStart = gradient3.getTileSettings();
                    this.gradientEnd = new TransformRect(gradient3.getOffsetLeft(), gradient3.getOffsetTop(), gradient3.getScaleX(), gradient3.getScaleY());
                    break;
                }
                default:
                    break;
            }
            if (this.gradientEnd != null && (this.gradientEnd.getRight() < 0.0f || this.gradientEnd.getBottom() < 0.0f)) {
                this.gradientEnd = new TransformRect(this.gradientEnd.getX(), this.gradientEnd.getY(), MathUtils.maxFloat(this.gradientEnd.getRight(), 0.0f), MathUtils.maxFloat(this.gradientEnd.getBottom(), 0.0f));
            }
            this.gradientRotation = 0;
            if (!DoubleUtils.isNaN(gradient3.getLinearGradientAngle())) {
                this.linearAngle = this.convertAngle(gradient3.getLinearGradientAngle());
            }
            this.linearScaled = (gradient3.getLinearGradientScaled() > 0);
            if (gradient3.getGradientStops().size() != 0) {
                // Stops are resolved against the frame and the current transform.
                this.gradientStops = gradient3.computeStops(source.getFrame(), dProvider[0]);
            }
            this.gradientStopCount = 3;
        }
        else if (TypeHelper.isInstance(fill, GradientFill2.class)) {
            final GradientFill2 gradient = (GradientFill2)fill;
            this.fillKind = 2;
            // Shape -1 is stored as 0, so getGradientShape never reports -1 from this branch.
            this.setGradientShape((gradient.getGradientShape() != -1) ? gradient.getGradientShape() : (byte)0);
            switch (gradient.getGradientShape()) {
                case -1:
                case 0: {
                    this.gradientDirection = 1;
                    break;
                }
                case 1:
                case 2: {
                    this.gradientDirection = 6;
                    this.gradientStart = gradient.getMatrix();
                    // Shapes 1 to 3 take the matrix and bounds as they come, without wrapping them
                    // as applyStyle does.
                    this.gradientEnd = gradient.getBounds();
                    break;
                }
                case 3: {
                    this.tileMode = source.getLineDataRef();
                    this.gradientDirection = 6;
                    this.gradientStart = gradient.getMatrix();
                    this.gradientEnd = gradient.getBounds();
                    break;
                }
                default:
                    break;
            }
            if (this.gradientEnd != null && (this.gradientEnd.getRight() < 0.0f || this.gradientEnd.getBottom() < 0.0f)) {
                this.gradientEnd = new TransformRect(this.gradientEnd.getX(), this.gradientEnd.getY(), MathUtils.maxFloat(this.gradientEnd.getRight(), 0.0f), MathUtils.maxFloat(this.gradientEnd.getBottom(), 0.0f));
            }
            this.gradientRotation = 0;
            if (!DoubleUtils.isNaN(gradient.getLinearGradientAngle())) {
                this.linearAngle = this.convertAngle(gradient.getLinearGradientAngle());
            }
            this.linearScaled = gradient.getLinearGradientScaled();
            if (gradient.getColorStops().size() != 0) {
                this.gradientStops = gradient.buildColorStops();
            }
            this.gradientStopCount = 3;
        }
        else if (TypeHelper.isInstance(fill, PictureFormat.class)) {
            // Picture format: the object must be a PictureFillFormat4.
            final PictureFillFormat4 f3 = (PictureFillFormat4)fill;
            if (f3.getLinkedObject().getLinkedSource() != null) {
                if (f3.getPictureFillMode() == 1) {
                    final TransformRect matrix2 = f3.getTileFill().getMatrix();
                    final float w2 = this.fillBounds.getWidth() * matrix2.getRight();
                    final float h2 = this.fillBounds.getHeight() * matrix2.getBottom();
                    this.fillBounds = new FloatRectangle(this.fillBounds.getX() + matrix2.getLeft() * this.fillBounds.getWidth(), this.fillBounds.getY() + matrix2.getTop() * this.fillBounds.getHeight(), w2, h2);
                }
                // The crop is recorded before loading, because the StreamImage step below may
                // refit it.
                this.cropRect = new AffineMatrix(f3.getCropLeft() / 100.0, f3.getCropRight() / 100.0, f3.getCropTop() / 100.0, f3.getCropBottom() / 100.0);
                final ImageSource so = (ImageSource)f3.getLinkedObject().getLinkedSource();
                ArgbImage streamImage;
                // With a style holder and raw bytes, the decoded image is cached in the style map
                // under a hash of the bytes. The first fill decodes and stores it and updates the
                // source's pixel size and dpi; later fills reuse the cached stream. Without them,
                // the source's cached image is used.
                if (source.getExtra() != null && so.getRawBytes() != null) {
                    final HashKey remoteKey = HashKey.fromBytes(so.getRawBytes());
                    final SourceKey[] gi = { null };
                    final boolean referenceGeneric = !source.getExtra().getStyleMap().tryGetValue(remoteKey, gi);
                    final SourceKey localKey = gi[0];
                    if (referenceGeneric) {
                        streamImage = ThumbnailHelper.loadImage(so.getRawBytes());
                        final SourceKey cw2 = new SourceKey(streamImage, so.getRawBytes());
                        source.getExtra().getStyleMap().setValue(remoteKey, cw2);
                        so.updateBounds(streamImage.getWidth(), streamImage.getHeight(), streamImage.getDpiX(), streamImage.getDpiY());
                    }
                    else {
                        streamImage = localKey.getStream();
                    }
                }
                else {
                    streamImage = so.getCachedImage();
                }
                // An image that loads as a StreamImage has its crop refit through fitToScreen and
                // keeps a MetafileImage of the source bytes, which getMetafileType reads.
                if (TypeHelper.isInstance(streamImage, StreamImage.class)) {
                    this.cropRect = ((ImageSource)f3.getLinkedObject().getLinkedSource()).fitToScreen(f3, this.cropRect);
                    this.metafile = new MetafileImage(f3.getLinkedObject().getLinkedSource().getBinaryData());
                }
                // The last argument tells applyPictureFill whether the crop is anything other than
                // the identity.
                this.applyPictureFill(f3, source, dProvider[0], !this.cropRect.isIdentity());
            }
            else {
                this.useDummyImage();
            }
            this.imageIndex = -1;
            // Stretch mode skips the tile settings; tile mode reads alignment, flags, offsets and
            // scales from the tile fill.
            if (f3.getPictureFillMode() == 1) {
                this.fillKind = 4;
                this.pictureFillMode = 1;
            }
            else {
                this.fillKind = 4;
                this.pictureFillMode = 0;
                if (f3.getTileFill().getAlignment() != -1) {
                    this.pictureAlignment = f3.getTileFill().getAlignment();
                }
                this.pictureFlags = (int)ShapeFill.indexMap.get(f3.getTileFill().getFlags());
                this.offsetX = (float)f3.getTileFill().getOffsetX();
                this.offsetY = (float)f3.getTileFill().getOffsetY();
                this.scaleX = f3.getTileFill().getScaleX();
                this.scaleY = f3.getTileFill().getScaleY();
            }
        }
        else if (TypeHelper.isInstance(fill, LinkedImage.class)) {
            final LinkedImage lx2 = (LinkedImage)fill;
            if (lx2.getLinkedObject().getLinkedSource() != null) {
                // Same stretch adjustment as in the constructors, using the image's stretch
                // offsets.
                if (lx2.getPictureFillMode() == 1) {
                    final TransformRect matrix3 = lx2.getStretchOffsets();
                    final float w3 = this.fillBounds.getWidth() * matrix3.getRight();
                    final float h3 = this.fillBounds.getHeight() * matrix3.getBottom();
                    this.fillBounds = new FloatRectangle(this.fillBounds.getX() + matrix3.getLeft() * this.fillBounds.getWidth(), this.fillBounds.getY() + matrix3.getTop() * this.fillBounds.getHeight(), w3, h3);
                }
                this.cropRect = new AffineMatrix(lx2.getCropLeft() / 100.0, lx2.getCropRight() / 100.0, lx2.getCropTop() / 100.0, lx2.getCropBottom() / 100.0);
                // The crop is refit when the image copy is a StreamImage; unlike the
                // picture-format branch, no metafile is kept.
                if (TypeHelper.isInstance(((ImageSource)lx2.getLinkedObject().getLinkedSource()).getImageCopy(), StreamImage.class)) {
                    this.cropRect = ((ImageSource)lx2.getLinkedObject().getLinkedSource()).fitToScreen(lx2, this.cropRect);
                }
                this.applyPicture(lx2, source.getStroke(), source.getExtra());
            }
            else {
                this.useDummyImage();
            }
            this.imageIndex = -1;
            if (lx2.getPictureFillMode() == 1) {
                this.fillKind = 4;
                this.pictureFillMode = 1;
            }
            else {
                this.fillKind = 4;
                this.pictureFillMode = 0;
                if (lx2.getFlags() != -1) {
                    this.pictureAlignment = lx2.getFlags();
                }
                this.pictureFlags = (int)ShapeFill.indexMap.get(lx2.getRotation());
                this.offsetX = (float)lx2.getOffsetX();
                this.offsetY = (float)lx2.getOffsetY();
                this.scaleX = lx2.getScaleX();
                this.scaleY = lx2.getScaleY();
            }
        }
        else if (TypeHelper.isInstance(fill, FloatColor.class)) {
            // A FloatColor item sets only the solid color.
            this.setSolidColor(((FloatColor)fill).toColor().copyOf());
        }
        else if (TypeHelper.isInstance(fill, ColorEffectPair.class)) {
            // A pair installs its transform, when it has one, before the inner item is applied.
            // Because dProvider is shared, the transform also stays in force for items applied
            // after this one.
            final ColorEffectPair c = (ColorEffectPair)fill;
            if (c.transform != null) {
                dProvider[0] = c.transform;
            }
            this.applyFillShape(source, dProvider, c.inner);
        }
    }
    
    /**
     * Returns the stored color object itself when one is set, so changes made by the caller reach
     * this fill; callers here call copyOf first. When unset it returns ArgbColor.getEmpty().
     */
    public final ArgbColor getSolidColor() {
        if (this.hasSolidColor) {
            return this.solidColor;
        }
        return ArgbColor.getEmpty();
    }
    
    /**
     * Copies the value into the existing color object and marks it present.
     */
    public final void setSolidColor(final ArgbColor value) {
        this.hasSolidColor = true;
        value.copyTo(this.solidColor);
    }
    
    /**
     * Back color counterpart of getSolidColor: the stored object when set, otherwise the empty
     * color.
     */
    public final ArgbColor getBackColor2() {
        if (this.hasBackColor) {
            return this.backColor;
        }
        return ArgbColor.getEmpty();
    }
    
    public final void setBackColor(final ArgbColor value) {
        this.hasBackColor = true;
        value.copyTo(this.backColor);
    }
    
    /**
     * An unset count (-1) is reported as 2.
     */
    public final int getGradientStopCount() {
        if (this.gradientStopCount >= 0) {
            return this.gradientStopCount;
        }
        return 2;
    }
    
    /**
     * Only this class writes the field and it only stores -1, so this returns 0.
     */
    public final int getGradientOffset() {
        if (this.gradientOffset >= 0) {
            return this.gradientOffset;
        }
        return 0;
    }
    
    /**
     * The unset value -1 reads as 0.
     */
    public final int getLinearAngle() {
        if (this.linearAngle >= 0) {
            return this.linearAngle;
        }
        return 0;
    }
    
    /**
     * -101 marks the value as unset and reads as 0; values of -100 and above are returned as
     * stored.
     */
    public final int getGradientRotation() {
        if (this.gradientRotation >= -100) {
            return this.gradientRotation;
        }
        return 0;
    }
    
    /**
     * The unset value -1 reads as 0, which buildStops treats like any direction other than 1 and
     * 6.
     */
    public final int getGradientDirection() {
        if (this.gradientDirection >= 0) {
            return this.gradientDirection;
        }
        return 0;
    }
    
    /**
     * The int is narrowed to a short; any negative value later reads back as 0.
     */
    public final void setGradientDirection(final int value) {
        this.gradientDirection = (short)value;
    }
    
    /**
     * Returns a new dictionary built from the stored stops, so adding or removing entries leaves
     * this fill alone. Null when no stops were read.
     */
    public final OrderedDictionary<Float, ArgbColor> getGradientStops() {
        if (this.gradientStops != null) {
            return new OrderedDictionary<Float, ArgbColor>(this.gradientStops);
        }
        return null;
    }
    
    public final byte getGradientShape() {
        return this.gradientShape;
    }
    
    public final void setGradientShape(final byte value) {
        this.gradientShape = value;
    }
    
    public final GradientBrush getTileMode() {
        return this.tileMode;
    }
    
    public final byte getPatternStyle() {
        return this.patternStyle;
    }
    
    public final float getScaleX() {
        return this.scaleX;
    }
    
    public final float getScaleY() {
        return this.scaleY;
    }
    
    public final float getOffsetX() {
        return this.offsetX;
    }
    
    public final float getOffsetY() {
        return this.offsetY;
    }
    
    public final byte getPictureAlignment() {
        return this.pictureAlignment;
    }
    
    public final FloatColorSource getFillSource() {
        return this.fillSource;
    }
    
    /**
     * Computes the rectangle of one tile for a tiled picture at the given resolution. The local
     * named height holds the horizontal extent (image width × resolution / dpiX × scaleX), and
     * width holds the vertical one; the result uses them in that order. A 100-pixel-wide image at
     * dpiX 96, resolution 72 and scaleX 1 is 75 wide. fillImage must be set.
     */
    public final FloatRectangle getTileRectangle(final float resolution) {
        this.getFillImageData();
        float x = this.fillBounds.getX();
        float y = this.fillBounds.getY();
        final float width = this.fillImage.getStream().getHeight() * resolution / this.fillImage.getStream().getDpiY() * this.scaleY;
        final float height = this.fillImage.getStream().getWidth() * resolution / this.fillImage.getStream().getDpiX() * this.scaleX;
        // Alignments 1, 4 and 7 center horizontally; 2, 5 and 8 align right; 3, 4 and 5 center
        // vertically; 6, 7 and 8 align to the bottom. With alignment 1, a 75-wide tile in bounds
        // starting at 0 and 200 wide gets x 62.5.
        switch (this.pictureAlignment) {
            case 1: {
                x = this.fillBounds.getLeft() + (this.fillBounds.getWidth() - height) / 2.0f;
                break;
            }
            case 2: {
                x = this.fillBounds.getRight() - height;
                break;
            }
            case 3: {
                y = this.fillBounds.getTop() + (this.fillBounds.getHeight() - width) / 2.0f;
                break;
            }
            case 4: {
                x = this.fillBounds.getLeft() + (this.fillBounds.getWidth() - height) / 2.0f;
                y = this.fillBounds.getTop() + (this.fillBounds.getHeight() - width) / 2.0f;
                break;
            }
            case 5: {
                x = this.fillBounds.getRight() - height;
                y = this.fillBounds.getTop() + (this.fillBounds.getHeight() - width) / 2.0f;
                break;
            }
            case 6: {
                y = this.fillBounds.getBottom() - width;
                break;
            }
            case 7: {
                x = this.fillBounds.getLeft() + (this.fillBounds.getWidth() - height) / 2.0f;
                y = this.fillBounds.getBottom() - width;
                break;
            }
            case 8: {
                x = this.fillBounds.getRight() - height;
                y = this.fillBounds.getBottom() - width;
                break;
            }
            default:
                break;
        }
        return new FloatRectangle(x, y, height, width);
    }
    
    /**
     * imageIndex stays -1, so the stored name is returned. A non-negative index would be formatted
     * with the "x" format.
     */
    public final String getImageName() {
        if (this.imageIndex >= 0) {
            return Int32Helper.intToStringWithFormat(this.imageIndex, "x");
        }
        return this.imageName;
    }
    
    /**
     * The unresolved value -1 is reported as 0.
     */
    public final byte getFillKind() {
        if (this.fillKind != -1) {
            return this.fillKind;
        }
        return 0;
    }
    
    public final void setFillKind(final byte value) {
        this.fillKind = value;
    }
    
    public final int getPictureFillMode() {
        return this.pictureFillMode;
    }
    
    /**
     * Returns the live rectangle. setFillBounds copies into it rather than replacing it, so
     * references obtained earlier see the change; the stretch-mode picture paths replace it
     * instead.
     */
    public final FloatRectangle getFillBounds() {
        return this.fillBounds;
    }
    
    public final void setFillBounds(final FloatRectangle value) {
        value.copyTo(this.fillBounds);
    }
    
    /**
     * Crop fractions, or null when no linked picture was read.
     */
    final AffineMatrix getCropRect() {
        return this.cropRect;
    }
    
    public final FloatRectangle getImageBounds() {
        return this.imageBounds;
    }
    
    public final void setImageBounds(final FloatRectangle value) {
        value.copyTo(this.imageBounds);
    }
    
    public final TransformRect getGradientStart() {
        return this.gradientStart;
    }
    
    public final TransformRect getGradientEnd() {
        return this.gradientEnd;
    }
    
    public final int getPictureFlags() {
        return this.pictureFlags;
    }
    
    public final PointF getCenter() {
        return this.center;
    }
    
    public final float getRotation() {
        return this.rotation;
    }
    
    public final void setRotation(final float value) {
        this.rotation = value;
    }
    
    /**
     * True for codes 2, 3, 4 and 5. applyStyle passes its changeImageColor code here.
     */
    final boolean adjustsShade(final byte fillKind) {
        return fillKind == 4 || fillKind == 5 || fillKind == 2 || fillKind == 3;
    }
    
    /**
     * Codes 2 and 3 lighten, keeping 6 or 8 tenths of each channel's distance from 255; codes 4
     * and 5 darken, keeping 6 or 8 tenths of each channel. Alpha is kept. For red 100, code 2
     * gives 255 - 155 * 6 / 10 = 162 and code 4 gives 60. Any other code returns the argument
     * itself.
     */
    static ArgbColor adjustShade(final ArgbColor c, final byte adjust) {
        switch (adjust) {
            case 2: {
                return ArgbColor.fromArgbComponents((int)c.getAlpha() & 0xFF, 255 - (255 - (c.getRed() & 0xFF)) * 6 / 10, 255 - (255 - (c.getGreen() & 0xFF)) * 6 / 10, 255 - (255 - (c.getBlue() & 0xFF)) * 6 / 10);
            }
            case 3: {
                return ArgbColor.fromArgbComponents((int)c.getAlpha() & 0xFF, 255 - (255 - (c.getRed() & 0xFF)) * 8 / 10, 255 - (255 - (c.getGreen() & 0xFF)) * 8 / 10, 255 - (255 - (c.getBlue() & 0xFF)) * 8 / 10);
            }
            case 4: {
                return ArgbColor.fromArgbComponents((int)c.getAlpha() & 0xFF, (c.getRed() & 0xFF) * 6 / 10, (c.getGreen() & 0xFF) * 6 / 10, (c.getBlue() & 0xFF) * 6 / 10);
            }
            case 5: {
                return ArgbColor.fromArgbComponents((int)c.getAlpha() & 0xFF, (c.getRed() & 0xFF) * 8 / 10, (c.getGreen() & 0xFF) * 8 / 10, (c.getBlue() & 0xFF) * 8 / 10);
            }
            default: {
                return c;
            }
        }
    }
    
    /**
     * Turns stops into parallel factor and color arrays, extending the first color to 0 and the
     * last color to 1 when needed. {0.2: red, 0.8: blue} yields factors 0, 0.2, 0.8, 1 with colors
     * red, red, blue, blue. Null gives null. A non-null dictionary must hold at least one stop,
     * because the first and last keys are read directly.
     */
    static ColorStops buildStopArray(final OrderedDictionary<Float, ArgbColor> stops) {
        if (stops == null) {
            return null;
        }
        final int c = stops.size();
        int total = c;
        int index0 = 0;
        // Pad with stops at 0 and 1 when the positions do not cover the full range
        if ((Float)stops.getKeys().get_Item(0) > 0.0f) {
            // index0 shifts every copied stop along by one slot to leave room for the padded
            // start.
            index0 = 1;
            ++total;
        }
        if ((Float)stops.getKeys().get_Item(c - 1) < 1.0f) {
            ++total;
        }
        final ColorStops results = new ColorStops(total);
        if (index0 > 0) {
            results.getFactors()[0] = 0.0f;
            ((ArgbColor)stops.getValues().get_Item(0)).copyTo(results.getColors()[0]);
        }
        for (int i = 0; i < c; ++i) {
            results.getFactors()[index0 + i] = (Float)stops.getKeys().get_Item(i);
            ((ArgbColor)stops.getValues().get_Item(i)).copyTo(results.getColors()[index0 + i]);
        }
        // Room for an end stop was reserved only when the last key is below 1.
        if (index0 + c < total) {
            results.getFactors()[index0 + c] = 1.0f;
            ((ArgbColor)stops.getValues().get_Item(c - 1)).copyTo(results.getColors()[index0 + c]);
        }
        return results;
    }
    
    /**
     * Sets the brush's start point to the center of shapeRect and its end point to how far the
     * fill reaches beyond the shape, as a fraction of the fill's width and height. With shape
     * 10,10,100,50 and fill 0,0,120,60, X gives max(10, 20) / 120 and Y gives max(10, 10) / 60,
     * both about 0.167. shapeRect must be set first.
     */
    public final void setTileOffset(final PathGradientBrush brush) {
        final float cx = this.getShapeRect().getX() + this.getShapeRect().getWidth() / 2.0f;
        final float cy = this.getShapeRect().getY() + this.getShapeRect().getHeight() / 2.0f;
        final PointF c = new PointF(cx, cy);
        final float offsetXMax = MathUtils.maxFloat(this.getShapeRect().getX() - this.fillBounds.getX(), this.fillBounds.getWidth() - this.getShapeRect().getWidth());
        final float offsetYMax = MathUtils.maxFloat(this.getShapeRect().getY() - this.fillBounds.getY(), this.fillBounds.getHeight() - this.getShapeRect().getHeight());
        final float scaleX = offsetXMax / this.fillBounds.getWidth();
        final float scaleY = offsetYMax / this.fillBounds.getHeight();
        brush.copyEndPointTo(new PointF(scaleX, scaleY));
        brush.setStartPoint(c.copy());
    }
    
    /**
     * Returns null for fewer than two stops. Otherwise it copies the stops once per position in
     * the input's key order and records the color of the highest position. It then pads the end
     * and, for a plain two-color gradient, adds blended steps.
     */
    static OrderedDictionary<Float, ArgbColor> normalizeStops(final OrderedDictionary<Float, ArgbColor> stops) {
        if (stops.size() < 2) {
            return null;
        }
        final OrderedDictionary<Float, ArgbColor> sorted = new OrderedDictionary<Float, ArgbColor>();
        // max starts at -1, so a first stop at -1 or above always becomes the tracked maximum.
        float max = -1.0f;
        ArgbColor maxColor = ArgbColor.DEFAULT.copyOf();
        final Iterator iterator = stops.getKeys().getEnumerator();
        try {
            while (iterator.hasNext()) {
                final float value = TypeHelper.convertTo(iterator.next(), float.class).floatValue();
                if (!sorted.containsKey(value)) {
                    sorted.addItem(Float.valueOf(value), stops.get_Item(Float.valueOf(value)).copyOf());
                }
                // Equal positions are not skipped, so the last stop at the highest position
                // supplies maxColor.
                if (value < max) {
                    continue;
                }
                max = value;
                stops.get_Item(value).copyTo(maxColor);
            }
        }
        finally {
            if (TypeHelper.isAssignableTo(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        // If the last inserted position is below 1 and no stop at 1 exists, a stop at 1 is
        // appended so the range reaches the end.
        if ((Float)sorted.getKeys().get_Item(sorted.size() - 1) < 1.0f && !sorted.containsKey(1.0f)) {
            // The end stop uses the highest stop's color, so {0: red, 0.6: blue} gains 1: blue.
            sorted.addItem(Float.valueOf(1.0f), maxColor.copyOf());
        }
        // A plain two-color gradient gets extra stops blended in linear light
        if (stops.size() == 2 && sorted.size() == 2 && ((Float)sorted.getKeys().get_Item(0)).floatValue() == 0.0f && ((Float)sorted.getKeys().get_Item(1)).floatValue() == 1.0f) {
            // The ten added stops sit at 0.05, 0.1, 0.2, 0.3 and 0.4 and their mirrors 0.95 to
            // 0.6, appended after the two ends. Channels are raised to 2.2 before blending and to
            // 1/2.2 after. A channel going from 0 to 1 gets 0.014 at position 0.05, which comes
            // back as about 0.144.
            final FloatColor f0 = new FloatColor(((ArgbColor)sorted.getValues().get_Item(0)).copyOf());
            final FloatColor f2 = new FloatColor(((ArgbColor)sorted.getValues().get_Item(1)).copyOf());
            // Equal end colors need no blending and stay as two stops.
            if (!f2.equalsColor(f0)) {
                final float a0 = gammaToLinear(f0.alpha);
                final float r0 = gammaToLinear(f0.red);
                final float g0 = gammaToLinear(f0.green);
                final float b0 = gammaToLinear(f0.blue);
                final float a2 = gammaToLinear(f2.alpha);
                final float r2 = gammaToLinear(f2.red);
                final float g2 = gammaToLinear(f2.green);
                final float b2 = gammaToLinear(f2.blue);
                // The capacity covers the two ends plus two stops per weight, 12 in all.
                sorted.setCapacity(2 + ShapeFill.softEdgeWeights.length * 2);
                for (int i = 0; i < ShapeFill.softEdgeWeights.length; ++i) {
                    final float a3 = a0 + (a2 - a0) * ShapeFill.softEdgeWeights[i];
                    final float r3 = r0 + (r2 - r0) * ShapeFill.softEdgeWeights[i];
                    final float g3 = g0 + (g2 - g0) * ShapeFill.softEdgeWeights[i];
                    final float b3 = b0 + (b2 - b0) * ShapeFill.softEdgeWeights[i];
                    sorted.addItem(Float.valueOf(ShapeFill.softEdgeRadii[i]), new FloatColor(linearToGamma(a3), linearToGamma(r3), linearToGamma(g3), linearToGamma(b3)).toColor().copyOf());
                    final float a4 = a0 + (a2 - a0) * (1.0f - ShapeFill.softEdgeWeights[i]);
                    final float r4 = r0 + (r2 - r0) * (1.0f - ShapeFill.softEdgeWeights[i]);
                    final float g4 = g0 + (g2 - g0) * (1.0f - ShapeFill.softEdgeWeights[i]);
                    final float b4 = b0 + (b2 - b0) * (1.0f - ShapeFill.softEdgeWeights[i]);
                    sorted.addItem(Float.valueOf(1.0f - ShapeFill.softEdgeRadii[i]), new FloatColor(linearToGamma(a4), linearToGamma(r4), linearToGamma(g4), linearToGamma(b4)).toColor().copyOf());
                }
            }
        }
        return sorted;
    }
    
    /**
     * Raises a channel value to the power 2.2.
     */
    private static float gammaToLinear(final float value) {
        return (float)MathUtils.pow(value, 2.200000047683716);
    }
    
    /**
     * Inverse of gammaToLinear: raises to about 1/2.2.
     */
    private static float linearToGamma(final float value) {
        return (float)MathUtils.pow(value, 0.45454543828964233);
    }
    
    /**
     * Feeds this fill's stops, colors, count, offset, direction and rotation into buildStops. With
     * the stored rotation of 0, directions 1 and 6 get their stops mirrored (position p moves to 1
     * - p) and the others keep them; normalizeStops then pads the result.
     */
    public final OrderedDictionary<Float, ArgbColor> getStops(final boolean reverse) {
        return buildStops(reverse, this.getGradientStops(), this.getSolidColor().copyOf(), this.getBackColor2().copyOf(), this.getGradientStopCount(), this.getGradientOffset(), this.getGradientDirection(), this.getGradientRotation());
    }
    
    /**
     * Builds the final stop table. Without stops, reverse false gives null, and reverse true
     * builds a two-stop gradient from the fore and back colors. The angle, in hundredths, gives an
     * offset: a whole offset mirrors the stops, a fractional one folds them into a double ramp,
     * and exactly 1 leaves them as they are.
     */
    public static OrderedDictionary<Float, ArgbColor> buildStops(final boolean reverse, final OrderedDictionary<Float, ArgbColor> stops, final ArgbColor solidColor, final ArgbColor backColor, final int gradientStopCount, final int gradientOffset, final int gradientDirection, final int gradientAngle) {
        OrderedDictionary<Float, ArgbColor> stops2 = stops;
        if (stops2 == null) {
            if (!reverse) {
                return null;
            }
            final ArgbColor foreColor = solidColor.copyOf();
            final ArgbColor backColor2 = backColor.copyOf();
            // A count of 1 derives the back color from the fore color using gradientOffset. Below
            // 10, each channel is scaled by offset/9; otherwise it moves toward 255 by (offset -
            // 9)/10. Fore red 200 gives 88 at offset 4 and 227 at offset 14. The back color's own
            // alpha is kept.
            if (gradientStopCount == 1) {
                int value = gradientOffset;
                int rf = 0;
                int gf = 0;
                int bf = 0;
                if (value < 10) {
                    rf = (foreColor.getRed() & 0xFF) * value / 9;
                    gf = (foreColor.getGreen() & 0xFF) * value / 9;
                    bf = (foreColor.getBlue() & 0xFF) * value / 9;
                }
                else {
                    value -= 9;
                    rf = (foreColor.getRed() & 0xFF) + (255 - (foreColor.getRed() & 0xFF)) * value / 10;
                    gf = (foreColor.getGreen() & 0xFF) + (255 - (foreColor.getGreen() & 0xFF)) * value / 10;
                    bf = (foreColor.getBlue() & 0xFF) + (255 - (foreColor.getBlue() & 0xFF)) * value / 10;
                }
                ArgbColor.fromArgbComponents((int)backColor.getAlpha() & 0xFF, rf, gf, bf).copyTo(backColor2);
            }
            stops2 = new OrderedDictionary<Float, ArgbColor>(2);
            stops2.set_Item(0.0f, foreColor.copyOf());
            stops2.set_Item(1.0f, backColor2.copyOf());
        }
        OrderedDictionary<Float, ArgbColor> stops3 = stops2;
        // gradientAngle / 100 is the fold position. Directions other than 1 and 6 measure it from
        // the other end, so angle 0 gives offset 0 for directions 1 and 6 and offset 1 for the
        // rest.
        final float orderMultiplier = gradientAngle / 100.0f;
        float offset = orderMultiplier;
        if (gradientDirection != 1 && gradientDirection != 6) {
            offset = 1.0f - orderMultiplier;
        }
        if (offset != 1.0f) {
            final int c = stops2.size();
            // A whole offset such as 0 or 2 mirrors every position p to 1 - p.
            if (offset % 1.0f == 0.0f) {
                stops3 = new OrderedDictionary<Float, ArgbColor>(c);
                for (int j = 0; j < c; ++j) {
                    stops3.set_Item(1.0f - (Float)stops2.getKeys().get_Item(j), ((ArgbColor)stops2.getValues().get_Item(j)).copyOf());
                }
            }
            else {
                stops3 = new OrderedDictionary<Float, ArgbColor>(c * 2);
                // A positive fraction places each stop twice, once squeezed into 0..off2 and once
                // mirrored into off2..1. With off2 0.5, a stop at 0 lands at 0 and 1, and a stop
                // at 1 lands at 0.5 twice.
                final float off2 = offset % 1.0f;
                if (off2 > 0.0f) {
                    for (int j = 0; j < c; ++j) {
                        stops3.set_Item((Float)stops2.getKeys().get_Item(j) * off2, ((ArgbColor)stops2.getValues().get_Item(j)).copyOf());
                        stops3.set_Item(off2 + (1.0f - (Float)stops2.getKeys().get_Item(j)) * (1.0f - off2), ((ArgbColor)stops2.getValues().get_Item(j)).copyOf());
                    }
                }
                else {
                    // A negative fraction folds around 1 + off2 instead. With off2 -0.5 the pivot
                    // is 0.5, and a stop at p lands at (1 - p) * 0.5 and at 0.5 + p * 0.5.
                    final float lastStop = 1.0f + off2;
                    for (int j = 0; j < c; ++j) {
                        stops3.set_Item((1.0f - (Float)stops2.getKeys().get_Item(j)) * lastStop, ((ArgbColor)stops2.getValues().get_Item(j)).copyOf());
                        stops3.set_Item(lastStop + (Float)stops2.getKeys().get_Item(j) * (1.0f - lastStop), ((ArgbColor)stops2.getValues().get_Item(j)).copyOf());
                    }
                }
            }
        }
        // Whatever branch ran, the result passes through normalizeStops, so a table of fewer than
        // two stops becomes null.
        return normalizeStops(stops3);
    }
    
    /**
     * Returns an 8 by 8 pattern in the fore and back colors; any fill kind other than 3 throws.
     * When a fill image is held, its pixels are rewritten: pixels equal to the mask color become
     * the back color, and all others the fore color. Without an image, or when reading it throws a
     * runtime exception (including the cast to RasterBitmap), a new pattern is built from
     * patternStyle and the two colors.
     */
    public final ArgbImage getPatternImage() {
        if (this.getFillKind() != 3) {
            throw new InvalidOperationException2(StringUtils.concatAll("GetPatternImage for ", EnumUtils.formatEnum(FillType.class, this.getFillKind()), " filling called"));
        }
        RasterBitmap patternTile = null;
        try {
            patternTile = (RasterBitmap)this.getFillImageData();
            if (patternTile != null) {
                patternTile.deepClone();
                final ArgbColor backColor = this.getBackColor2().copyOf();
                final ArgbColor foreColor = this.getSolidColor().copyOf();
                // Only the top-left 8 by 8 pixels are visited.
                for (int x = 0; x < 8; ++x) {
                    for (int y = 0; y < 8; ++y) {
                        if (patternTile.getPixel(x, y).toArgb() == ArgbColor.getMaskColor().toArgb()) {
                            patternTile.setPixel(x, y, backColor.copyOf());
                        }
                        else {
                            patternTile.setPixel(x, y, foreColor.copyOf());
                        }
                    }
                }
            }
        }
        catch (RuntimeException ex) {
            ArrayHelper.ignoreException(ex);
            patternTile = null;
        }
        if (patternTile == null) {
            patternTile = PatternFormat2.createPattern(false, this.patternStyle, this.getBackColor2().copyOf(), this.getSolidColor().copyOf());
        }
        return patternTile;
    }
    
    public final SourceKey getFillImage() {
        return this.fillImage;
    }
    
    /**
     * Null when no fill image is held.
     */
    public final ArgbImage getFillImageData() {
        final SourceKey fillBitmap = this.getFillImage();
        return (fillBitmap != null) ? fillBitmap.getStream() : null;
    }
    
    public final Shape3 getShapeRect() {
        return this.shapeRect;
    }
    
    public final void setShapeRect(final Shape3 value) {
        this.shapeRect = value;
    }
    
    public final boolean isFlipH() {
        return this.flipH;
    }
    
    public final boolean isFlipV() {
        return this.flipV;
    }
    
    public final float getShapeRotation() {
        return this.rotation;
    }
    
    public final FloatRectangle getBounds() {
        return this.fillBounds;
    }
    
    public final void setBounds(final FloatRectangle value) {
        value.copyTo(this.fillBounds);
    }
    
    public final GradientBrush getTileModeValue() {
        return this.tileMode;
    }
    
    public final AffineMatrix getCropRectangle() {
        return this.cropRect;
    }
    
    public final float getTileOffsetX() {
        return this.offsetX;
    }
    
    public final float getTileOffsetY() {
        return this.offsetY;
    }
    
    public final byte getTileAlignment() {
        return this.pictureAlignment;
    }
    
    public final EffectFormat getColorMap() {
        return this.colorMap;
    }
    
    public final LineFormatContext getSource() {
        return this.source;
    }
    
    /**
     * Multiplies the image width and height by the given factors. -1 mirrors an axis by making
     * that size negative, and 1 keeps it.
     */
    public final void scaleImageBounds(final int flipH, final int flipV) {
        this.imageBounds.setWidth(this.imageBounds.getWidth() * flipH);
        this.imageBounds.setHeight(this.imageBounds.getHeight() * flipV);
    }
    
    public final void setImageLocation(final float x, final float y) {
        this.imageBounds.setX(x);
        this.imageBounds.setY(y);
    }
    
    public final void setFillWidth(final float value) {
        this.fillBounds.setWidth(value);
    }
    
    public final void setFillHeight(final float value) {
        this.fillBounds.setHeight(value);
    }
    
    /**
     * Passes the stored linear angle, or 0 when unset, to computeGradientAngle.
     */
    public final float getGradientAngle() {
        return this.computeGradientAngle(this.getLinearAngle());
    }
    
    /**
     * Adds 90 to the angle, and unscaled fills return that. Scaled fills turn the direction vector
     * through the fill's aspect ratio: the cosine is weighted by height and the sine by width, and
     * atan2 gives the new angle, wrapped into 0..360. Angle 315 gives 405 degrees; with bounds 200
     * wide and 100 high this is atan2(141.4, 70.7), about 63.4.
     */
    public final float computeGradientAngle(final int angle) {
        float result = angle + 90.0f;
        if (!this.linearScaled) {
            return result;
        }
        // Scaled gradients follow the aspect ratio of the fill bounds
        final double cx = MathUtils.cos(result / 180.0f * 3.141592653589793);
        final double cy = MathUtils.sin(result / 180.0f * 3.141592653589793);
        final double y = cx * this.fillBounds.getHeight();
        result = (float)(MathUtils.atan2(cy * this.fillBounds.getWidth(), y) * 180.0 / 3.141592653589793);
        if (result < 0.0f) {
            result += 360.0f;
        }
        return result;
    }
    
    /**
     * Only a picture-format fill whose image loaded as a StreamImage has a metafile; any other
     * fill throws here.
     */
    public final int getMetafileType() {
        if (this.metafile == null) {
            throw new InvalidOperationException2("Source image is not a metafile");
        }
        return this.metafile.getType();
    }
    
    private SizeF sizeForPattern(final LinkedObject pictureFill, final int dpi) {
        return this.sizeForBitmap(pictureFill.getLinkedSource(), dpi);
    }
    
    private SizeF sizeForGradient(final PictureHolder pictureFill, final int dpi) {
        return this.sizeForBitmap(pictureFill.getLinkedSource(), dpi);
    }
    
    /**
     * Uses the source's own width and height only when dpi is 0; otherwise, or when there is no
     * source, it uses the fill bounds' size. applyPicture and applyPictureFill pass 72 when there
     * is no style holder, so the source size is used only when a holder reports 0.
     */
    private SizeF sizeForBitmap(final PictureData so, final int dpi) {
        if (so != null && dpi == 0) {
            return new SizeF(so.getWidth(), so.getHeight());
        }
        return this.fillBounds.getSize();
    }
    
    /**
     * Enlarges the base size to undo the cropping, then transforms it by gradientStart and scales
     * it for dpi. Left and right crops of 10 give dx 20 and a factor of 0.8, so a width of 100
     * becomes 125. A total of exactly 100 uses 0.99, and 101 or more on either axis replaces the
     * size with a 1 by 1 rectangle.
     */
    private SizeF computeTile(final SizeF baseSize, final float left, final float right, final float bottom, final float top, final int dpi) {
        final float dx = left + right;
        final float dy = bottom + top;
        FloatRectangle tileRect = new FloatRectangle(0.0f, 0.0f, 1.0f, 1.0f);
        if (dx < 101.0f && dy < 101.0f) {
            final float value1 = (dx == 100.0f) ? 0.99f : (1.0f - dx / 100.0f);
            final float value2 = (dy == 100.0f) ? 0.99f : (1.0f - dy / 100.0f);
            tileRect = new FloatRectangle(0.0f, 0.0f, baseSize.getWidth() / value1, baseSize.getHeight() / value2);
        }
        return ThumbnailHelper.scaleByDpi(dpi, this.gradientStart.transform(tileRect.copy()).copy().getSize().copy()).copy();
    }
    
    /**
     * Renders a linked picture at the crop-enlarged size, then records its crop rectangle, key and
     * source reference through setPictureBounds. dpi is 72 when there is no style holder.
     */
    private void applyPicture(final LinkedImage pictureFill, final Matrix requestedSize, final StyleHolder resolution) {
        final int dpi = (resolution == null) ? 72 : resolution.getDpi();
        final SizeF renderSize = this.computeTile(this.sizeForPattern(pictureFill.getLinkedObject(), dpi).copy().copy(), pictureFill.getCropLeft(), pictureFill.getCropRight(), pictureFill.getCropBottom(), pictureFill.getCropTop(), dpi).copy();
        final LinkedPicture shape = (LinkedPicture)pictureFill.getLinkedObject();
        this.fillImage = shape.renderToBitmap(requestedSize, renderSize.copy(), resolution);
        this.setPictureBounds(pictureFill.cropToRect(this.fillImage.getStream().getWidth(), this.fillImage.getStream().getHeight()).copy(), shape.getLinkedRef());
    }
    
    /**
     * Counterpart of applyPicture for picture frames. The frame builds the image from the source,
     * frame, current color transform and transforms flag, and fillSource is set to null.
     */
    private void applyPictureFill(final PictureFillFormat4 pictureFill, final LineFormatContext source, final FloatColor offset, final boolean transforms) {
        final int dpi = (source.getExtra() == null) ? 72 : source.getExtra().getDpi();
        final SizeF renderSize = this.computeTile(this.sizeForGradient(pictureFill.getLinkedObject(), dpi).copy().copy(), pictureFill.getCropLeft(), pictureFill.getCropRight(), pictureFill.getCropBottom(), pictureFill.getCropTop(), dpi).copy();
        final PictureFrame2 shape = (PictureFrame2)pictureFill.getLinkedObject();
        this.fillImage = shape.createPictureFrame(source, renderSize.copy(), source.getExtra(), source.getFrame(), offset, transforms);
        this.setPictureBounds(pictureFill.cropToRect(this.fillImage.getStream().getWidth(), this.fillImage.getStream().getHeight()).copy(), null);
    }
    
    /**
     * Must run after fillImage is set, because it reads the image's key.
     */
    private void setPictureBounds(final FloatRectangle layoutBounds, final FloatColorSource sourceRef) {
        layoutBounds.copyTo(this.imageBounds);
        this.imageName = this.fillImage.getKey();
        this.fillSource = sourceRef;
    }
    
    /**
     * Blank 16 by 16 bitmap named "dummy", used when a picture has no linked source.
     */
    private void useDummyImage() {
        this.fillImage = new SourceKey(new RasterBitmap(16, 16));
        this.imageBounds = new FloatRectangle(0.0f, 0.0f, (float)16, (float)16);
        this.imageName = "dummy";
    }
    
    /**
     * Shallow copy; see the class comment about shared field objects.
     */
    public final ShapeFill copyShape() {
        return (ShapeFill)this.cloneShape();
    }
    
    /**
     * Releases the fill image's stream and drops the key; a key without a stream is kept. Clones
     * share the same key, so disposing one of them affects the others.
     */
    @Override
    public final void dispose() {
        if (this.fillImage != null && this.fillImage.hasStream()) {
            this.fillImage.getStream().dispose();
            this.fillImage = null;
        }
    }
    
    /**
     * Object.clone gives a field-by-field copy. Because the class implements Cloneable, the
     * exception branch is not reached.
     */
    protected Object cloneShape() {
        try {
            return this.clone();
        }
        catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
    
    /**
     * Returns the same shallow copy as copyShape.
     */
    @Override
    public Object cloneT() {
        return this.copyShape();
    }
    
    static {
        (indexMap = new BidirectionalMap<Integer, Integer>()).add(0, 0);
        // Codes 0 to 3 map onto themselves, and -1 is registered last, mapping to 0.
        ShapeFill.indexMap.add(1, 1);
        ShapeFill.indexMap.add(2, 2);
        ShapeFill.indexMap.add(3, 3);
        ShapeFill.indexMap.add(-1, 0);
    }
}
