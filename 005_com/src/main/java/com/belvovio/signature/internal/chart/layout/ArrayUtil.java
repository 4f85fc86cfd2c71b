/*
 * An abstract slide base that ties an owner element to a shape group, several helper collections
 * and the presentation reached through that owner. The constructor takes a long id from the
 * presentation context, so the owner must already lead to a DocumentHolder; getHolder finds that
 * holder and caches it, and setOwner clears the cache. Placeholder lookups and style merges walk
 * getAllShapes, which flattens nested groups depth-first, while scaling and moving touch only
 * top-level shapes. It also hands out shape ids from a synchronized counter and may draw centred
 * text lines on a renderer, depending on license and billing state.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.engine.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.License2;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.core.engine.slides.impl.types.TypeHelper;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Nullable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;

import java.util.Iterator;

public abstract class ArrayUtil implements IChartElement, Token, ISlide
{
    /**
     * Parent returned by getParent; setOwner replaces it and drops the cached holder.
     */
    private IChartElement owner;
    /**
     * DocumentHolder found lazily from the owner chain; null until the first getHolder and again
     * after setOwner.
     */
    private DocumentHolder holder;
    /**
     * Next shape id to hand out; nextId returns it and then increments it, so the first id is 1.
     */
    private  long idCounter = 1;
    private  long reservedId = 1000L;
    private String name;
    private ShapeStyle style;
    private final ShapeContext2 shapeContext;
    private final ElementCollection elements;
    private final GraphicsCanvas canvas;
    /**
     * Taken from the presentation context once at construction and never changed.
     */
    private final long longId;
    /**
     * Created on the first getPictureFormat call and reused after that.
     */
    private HyperlinkCollector hyperlinks;
    /**
     * Stays null until initSlideShowTransition runs, so getParagraphFormat returns null before
     * then.
     */
    SlideTransition2 transition;
    ChangeTracker changeTracker;

    ShapeGroup shapeGroup;
    /**
     * Shared zero-length arrays, so callers get an empty result without a new allocation.
     */
    static final ArrayUtil[] EMPTY_SLIDES = new ArrayUtil[0];
    static final BaseShape[] EMPTY_SHAPES = new BaseShape[0];

    /**
     * The owner is assigned first because getPresentationContext resolves the presentation through
     * the owner's holder. The shape group is initialized before the change tracker is built.
     */
    ArrayUtil(IChartElement owner)
    {
        this.owner = owner;
        this.longId = getPresentationContext().nextLongId();
        this.shapeContext = new ShapeContext2(this);
        this.elements = new ElementCollection(this);
        this.canvas = new GraphicsCanvas(this);
        this.style = new ShapeStyle(this);
        this.shapeGroup = new ShapeGroup(this);
        this.shapeGroup.initialize();
        this.changeTracker = new ChangeTracker(this);
    }

    abstract SlideShapeBase getRootShape();

    abstract ShapeBase2 getBackgroundShape();

    @Override
    public final FillFormat7 getFillFormat2()
    {
        return this.shapeGroup.getFillFormat2();
    }

    @Override
    public final OleObjectCollection getLineFormat()
    {
        return this.elements;
    }

    @Override
    public String getName()
    {
        return this.name;
    }

    @Override
    public void setName(String value)
    {
        this.name = value;
    }

    /**
     * The slide id comes from the root shape's shape id, not from longId.
     */
    public final long getSlideId()
    {
        return this.getRootShape().getShapeId();
    }

    final long getLongId()
    {
        return longId;
    }

    /**
     * The index is first mapped to a byte through the colour holder's state, and that byte then
     * selects a colour from the scheme. getColorFormat must return a ThemeDefinition here, or the
     * cast fails.
     */
    final SolidColorFormat getThemeColor(int index)
    {
        byte b = ((NodeBase) this.getColorHolder()).createState().mapIndex(index);
        return ((ThemeDefinition)this.getColorFormat()).getColorScheme().getColor(b);
    }

    @Override
    public final ColorFormat2 getColorFormat()
    {
        return this.getColorHolder().getColorFormat();
    }

    /**
     * Resolved again on every call; nothing is cached.
     */
    final ColorHolder2 getColorHolder()
    {
        return FormatBase.resolveFormat(this);
    }

    @Override
    public final TextNode getShadowFormat()
    {
        return this.shapeContext;
    }

    @Override
    public final ThemeFormatSet getEffectFormat()
    {
        return this.canvas;
    }

    @Override
    public SlideTransition getParagraphFormat()
    {
        return this.transition;
    }

    protected final void initSlideShowTransition()
    {
        this.transition = new SlideTransition2(this);
    }

    @Override
    public final ThreeDFormat getFontFormat()
    {
        return this.style;
    }

    @Override
    public final HyperlinkHolder getPictureFormat()
    {
        if (this.hyperlinks == null)
        {
            this.hyperlinks = new HyperlinkCollector(this);
        }

        return this.hyperlinks;
    }

    @Override
    public abstract boolean getShowMasterShapes();

    @Override
    public abstract void setShowMasterShapes(boolean value);

    /**
     * Returns a new list on every call, in pre-order: a group comes before its children. For
     * top-level shapes [A, G(B, C), D] the list is A, G, B, C, D.
     */
    final GenericList<BaseShape> getAllShapes()
    {
        GenericList arrayList = new GenericList<>();
        this.collectShapes(this.getFillFormat2(), arrayList);
        return arrayList;
    }

    // Adds the shapes of the collection to the list, descending into groups.
    private void collectShapes(FillFormat7 fillFormat7, GenericList<BaseShape> shapeList)
    {
        Iterator enumerator;
        // The enumerator is disposed in the finally block when it implements Disposable, including
        // when a cast in the loop throws.
        enumerator = fillFormat7.getEnumerator();
        try
        {
            while (enumerator.hasNext())
            {
                BaseShape shape = (BaseShape) enumerator.next();
                shapeList.addItem(shape);
                // Shapes that are not groups give null here and are not descended into.
                ShapeGroup group = TypeHelper.tryCast(shape, ShapeGroup.class);
                if (group != null)
                {
                    this.collectShapes(group.getFillFormat2(), shapeList);
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstance(enumerator, Disposable.class))
            {
                ((Disposable) enumerator).dispose();
            }

        }
    }

    /**
     * Returns the first shape in getAllShapes order whose placeholder has this type, so a shape
     * nested in a group is found after its group. Shapes without a placeholder are skipped, and
     * the result is null when nothing matches.
     */
    final BaseShape findShapeByType(byte type)
    {
        Iterator enumerator = this.getAllShapes().getEnumerator();
        try
        {
            while (enumerator.hasNext())
            {
                BaseShape shape = (BaseShape) enumerator.next();
                if (shape.getPlaceholder() != null && shape.getPlaceholder().getType() == type)
                {
                    return shape;
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstance(enumerator, Disposable.class))
            {
                ((Disposable) enumerator).dispose();
            }
        }
        return null;
    }

    /**
     * Works the same way as findShapeByType, but compares the placeholder index with the given
     * long value.
     */
    final BaseShape findShapeByIndex(long index)
    {
        Iterator enumerator = this.getAllShapes().getEnumerator();
        try
        {
            while (enumerator.hasNext())
            {
                BaseShape shape = (BaseShape) enumerator.next();
                if (shape.getPlaceholder() != null && shape.getPlaceholder().getIndex() == index)
                {
                    return shape;
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstance(enumerator, Disposable.class))
            {
                ((Disposable) enumerator).dispose();
            }
        }
        return null;
    }

    /**
     * Merges the collection into the level styles of every shape that is a ComponentEntry with a
     * text shape.
     */
    final void applyRangeStyles(ColorCollection localCollection)
    {
        Iterator enumerator = this.getAllShapes().getEnumerator();
        try
        {
            while (enumerator.hasNext())
            {
                ComponentEntry entry = (ComponentEntry) TypeHelper.tryCast((BaseShape) enumerator.next(), ComponentEntry.class);
                // Because && binds tighter than ||, the merge runs for shapes that are not text
                // holders, or for text holders whose placeholder type maps to level 0 in
                // levelByType and which have no texts. The map value is unboxed, so a text
                // holder's placeholder type must be a key in levelByType.
                if (entry != null && entry.getTextShape() != null && (!entry.isTextHolder() || (Integer) TextBody.levelByType.get(Byte.valueOf(entry.getPlaceholder().getType())) == 0 && entry.getTexts().length <= 0))
                {
                    ((TextLevelStyles) entry.getTextShape().getFormat().getLevelStyles()).mergeRange(localCollection, this.getPresentation().getVbaProject());
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstance(enumerator, Disposable.class))
            {
                ((Disposable) enumerator).dispose();
            }
        }
    }

    // Copies the run styles of the other slide's text shapes onto the level styles of this slide's shapes.
    final void copyTextFormats(ISlide tiSlide)
    {
        // Shapes are paired by position among the top-level shapes only. With 5 shapes here and 3
        // in the other slide, only indices 0 to 2 are handled, and the extra shapes are left
        // alone.
        int minInt = MathUtils.minInt(this.getFillFormat2().size(), tiSlide.getFillFormat2().size());
        for (int index = 0; index < minInt; ++index)
        {
            ComponentEntry source = (ComponentEntry) TypeHelper.tryCast(tiSlide.getFillFormat2().getItem(index), ComponentEntry.class);
            ComponentEntry target = (ComponentEntry) TypeHelper.tryCast(this.getFillFormat2().getItem(index), ComponentEntry.class);
            if (source != null && target != null && source.getTextShape() != null && source.getTextBody() != null && target.getTextShape() != null)
            {
                // The one-element array works as an out parameter: computeRunStyles may place a
                // colour in it.
                FloatColor[] colorHolder = new FloatColor[]{null};
                ParagraphFormat4[] runStyles = ((TextBody) source.getTextShape()).computeRunStyles(colorHolder);
                FloatColor color = colorHolder[0];
                TextLevelStyles levelStyles = (TextLevelStyles) target.getTextShape().getFormat().getLevelStyles();
                // The number of run styles sets the number of levels copied, so the target's level
                // styles must supply each of those levels.
                for (int level = 0; level < runStyles.length; ++level)
                {
                    ParagraphFormat4 levelStyle = levelStyles.getLevelStyle(level);
                    ((ParagraphFormat6) levelStyle).CopyFrom((ParagraphFormat6) runStyles[level]);
                    // The fill is changed only when a colour came back and the frame's picture
                    // colour preset equals 7. The fill type is then set to 1 and the colour type
                    // to 0, and a copy of the colour is assigned.
                    if (color != null && this.isPresetColor(levelStyle.getFrame()))
                    {
                        PictureFill fillFormat = levelStyle.getFrame().getFillFormat();
                        fillFormat.setFillType((byte) 1);
                        fillFormat.getPictureColor().setColorType(0);
                        ((SolidColorFormat) fillFormat.getPictureColor()).setColor(color.toColor().copyOf());
                    }
                }
            }
        }

    }

    private boolean isPresetColor(BookmarkField bookmarkField)
    {
        return bookmarkField.getFillFormat().getPictureColor().getPresetColor() == 7;
    }

    final void subscribeChanges()
    {
        this.changeTracker.subscribeAll(this);
    }

    final long getCurrentId()
    {
        return this.idCounter;
    }

    /**
     * Synchronized with setCurrentId, so concurrent callers never receive the same id.
     */
    final long nextId()
    {
        synchronized (this)
        {
            return this.idCounter++;
        }
    }

    /**
     * When flag is set, value must be greater than the current counter, and both are compared as
     * unsigned low 32 bits. With the counter at 5, the value 5 throws and 6 is accepted. Without
     * the flag any value is stored, including a lower one.
     */
    final void setCurrentId(long value, boolean flag)
    {
        synchronized (this)
        {
            if (flag && (value & 0xffffffffL) <= (this.idCounter & 0xffffffffL))
            {
                throw new BaseException();
            }

            this.idCounter = value;
        }
    }

    /**
     * The base version returns the shared empty array, so no shapes are reported as bound.
     */
    BaseShape[] findBindings(ArrowStyle arrowStyle)
    {
        return EMPTY_SHAPES;
    }

    ThreeDFormat getEffectiveFormat()
    {
        return this.getFontFormat();
    }

    /**
     * A transform at the origin, sized to the presentation's slide size. The width is read from
     * getSizeValue and the height from getSize.
     */
    final ShapeTransform createSlideBounds()
    {
        return new ShapeTransform(0.0, 0.0, ((SlideSize) this.getPresentation().getSlideSize()).getSizeValue().getWidth(), ((SlideSize) this.getPresentation().getSlideSize()).getSize().getHeight(), (byte) 0, (byte) 0, 0.0F);
    }

    /**
     * A PresentationSlide returns its master, a LayoutSlide returns its layout collection, and any
     * other element returns itself if it is a LayoutCollection, or null otherwise.
     */
    final LayoutCollection getMasterSlides()
    {
        PresentationSlide slide = TypeHelper.tryCast(this, PresentationSlide.class);
        LayoutCollection result;
        if (slide != null)
        {
            result = (LayoutCollection) slide.getMasterSlide();
        }
        else
        {
            LayoutSlide layoutSlide = TypeHelper.tryCast(this, LayoutSlide.class);
            if (layoutSlide != null)
            {
                result = (LayoutCollection) layoutSlide.getLayoutCollection();
            }
            else
            {
                result = TypeHelper.tryCast(this, LayoutCollection.class);
            }
        }
        return result;
    }

    // Draws the product text lines centred on the renderer unless a license or metered billing applies.
    final void drawTextLines(ElementRenderer elementRenderer)
    {
        String[] stock = null;
        Presentation2 presentation = (Presentation2) this.getPresentation();
        String[][] stocks = {stock};
        int[] state = new int[]{0};
        byte[][] payload = new byte[][]{null};
        // Returns a state code and stores a byte blob from the presentation tag in payload[0].
        state[0] = Presentation2.readSecretBlob((TimedPair) presentation.getTag(), payload);
        byte[] blob = payload[0];
        // The lines default to the license product names. They are replaced by the decoded blob,
        // split at any line-break form, only when the state is KIND_ONE and the blob is not empty.
        stocks[0] = License2.getProductNames();
        if (state[0] == StateFlags.KIND_ONE && blob != null && blob.length > 0)
        {
            stocks[0] = StringUtils.splitLimited(Presentation2.decodeString(blob), new String[]{"\r\n", "\n", "\r", "\n\r"},
                    0);
        }

        // Drawing goes ahead only when there is no license, the state is not KIND_TWO and the
        // billing mode is not 1; in every other case the method returns without drawing.
        int skip = License2.isNotLicensed() && state[0] != StateFlags.KIND_TWO && MeteredBillingChecker.getBillingMode() != 1 ? 0 : 1;
        int kind = state[0];
        String[] lines = stocks[0];
        if (skip != 0)
        {
            return;
        }

        FontState state2 = new FontState((Presentation2) this.getPresentation(), 72.0F);
        state2.setBold(true);
        state2.setMetrics(ArgbColor.fromArgbParts(192, 255, 216, 207).copyOf());
        state2.setShadowEffect(true);
        state2.setFontName("Arial");
        state2.setFontSizeUnits((short) 24);
        state2.mergePendingFlags(new Nullable<Boolean>(Boolean.valueOf(true)));
        // Every line is measured before anything is drawn, so the total height is known for
        // vertical centring.
        SizeF[] sizes = new SizeF[lines.length];

        for (int i = 0; i < sizes.length; ++i)
        {
            sizes[i] = new SizeF();
        }

        PointF point = new PointF(0.0F, 0.0F);
        float totalHeight = 0.0F;

        for (int i = 0; i < lines.length; ++i)
        {
            elementRenderer.measureText(lines[i], state2).copyTo(sizes[i]);
            totalHeight += sizes[i].getHeight();
        }

        point.setY((elementRenderer.getHeight() - totalHeight) / 2.0F);

        for (int i = 0; i < lines.length; ++i)
        {
            point.setX((elementRenderer.getWidth() - sizes[i].getWidth()) / 2.0F);
            elementRenderer.drawText(
                    lines[i],
                    new FloatRectangle(point.copy(), sizes[i].copy()),
                    state2
            );
            // Moves down by this line's height, so the lines stack with no gap.
            point.setY(point.getY() + sizes[i].getHeight());
        }
    }

    /**
     * True when f differs from 1 by at least 1e-4, so 1.00005 counts as one and 1.001 does not.
     */
    static boolean notOne(float f)
    {
        return MathUtils.abs(f - 1.0F) >= 1.0E-4F;
    }

    /**
     * Scales only when both factors differ from one, and passes the smaller one as minFactor:
     * scaleBy(2, 0.5) calls scaleAll(2, 0.5, 0.5), while scaleBy(2, 1) does nothing.
     */
    final void scaleBy(float x, float y)
    {
        if (notOne(x) && notOne(y))
        {
            this.scaleAll(x, y, MathUtils.minFloat(x, y));
        }

    }

    void scaleAll(float xFactor, float yFactor, float minFactor)
    {
        // Returns early only when both factors are about one, so a direct call with a single
        // non-unit factor still scales the shapes.
        if (!notOne(xFactor) && !notOne(yFactor))
        {
            return;
        } else
        {
            // Only top-level shapes are visited; each shape's own scale method decides what
            // happens to its contents.
            Iterator iterator = this.getFillFormat2().getEnumerator();
            try {
                while (iterator.hasNext()) {
                    BaseShape shape = (BaseShape) iterator.next();
                    shape.scale(xFactor, yFactor, minFactor);
                }
            } finally {
                if (TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    /**
     * Shifts each top-level shape by the given deltas, with no skip for zero deltas.
     */
    void moveAll(float deltaX, float deltaY) {
        Iterator iterator = this.getFillFormat2().getEnumerator();

        try {
            while (iterator.hasNext()) {
                BaseShape shape = (BaseShape) iterator.next();
                shape.move(deltaX, deltaY);
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    @Override
    public final IChartElement getParent() {
        return this.owner;
    }

    /**
     * Clearing the holder makes the next getHolder look it up again from the new owner.
     */
    final void setOwner(IChartElement iChartElement) {
        this.owner = iChartElement;
        this.holder = null;
    }

    final DocumentHolder getHolder() {
        // The result is kept only when the lookup finds a holder, so a failed lookup is tried
        // again on the next call.
        if (this.holder == null) {
            DocumentHolder[] holders = new DocumentHolder[]{this.holder};
            // Reports its result through the one-element array, which starts out null.
            OdpAncestorFinder.findAncestorOfType(DocumentHolder.class, this.owner, holders);
            this.holder = holders[0];
        }

        return this.holder;
    }

    @Override
    public final Presentation getPresentation() {
        return this.getHolder().getPresentation();
    }

    final Presentation2 getPresentationContext() {
        return (Presentation2) this.getHolder().getPresentation();
    }

    /**
     * The slide itself is returned.
     */
    @Override
    public final ISlide getFillFormat() {
        return this;
    }
}
