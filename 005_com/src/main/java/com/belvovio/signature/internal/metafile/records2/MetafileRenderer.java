/*
 * Base for metafile renderers: create picks a concrete renderer from the metafile type, and render
 * prepares shared state before handing off to the subclass's renderRecords. render fills the
 * record list with null placeholders for types 1 and 2, or with stock objects for types 3 to 5. It
 * then builds a fresh device context and save stack, sets bounds to the metafile's original size,
 * and after rendering copies the clipped flag into the options. Subclasses draw through the
 * protected helpers, several of which update the current device context and commit it, while
 * rectangles are mapped through the context transform before reaching the visitor. saveState and
 * restoreState work as a pair, since restore pops what save pushed.
 */
package com.belvovio.signature.internal.metafile.records2;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.metafile.model.MetafileImage;
import com.belvovio.signature.internal.c.a.s.i.shapes.TranslationOptions;
import com.belvovio.signature.internal.collections.Generic.Copyable;
import com.belvovio.signature.internal.dotnet.System.EnumUtils;
import com.belvovio.signature.internal.dotnet.System.StringUtils;

/**
 * Abstract base class for EMF and WMF renderers.
 */
public abstract class MetafileRenderer {

    /**
     * Position and size of the drawing area; setLocation and setSize replace it rather than mutate
     * it, and each saveState copies it into the device context.
     */
    private FloatRectangle bounds;

    private PointF location;

    private MetafileImage metafile;
    private DeviceContext deviceContext;

    /**
     * Stack of device contexts, for save/restore.
     */
    private Copyable<DeviceContext> stack;
    protected MetafileVisitor visitor;
    private RecordList recordList;

    /**
     * Is some drawing operation clipped?
     */
    protected boolean clipped;

    /**
     * Surrogate constructor.
     */
    public static MetafileRenderer create(int metafileType) {
        // Types 1 and 2 map to one renderer class and types 3 to 5 to the other; render uses the
        // same groups to choose how the record list starts.
        switch (metafileType) {
            case 1:
            case 2:
                return new OperatorInterpreter();
            case 3:
            case 4:
            case 5:
                return new EmfRenderer();
            default:
                throw new InvalidOperationException2("Unknown metafile type.");
        }
    }

    public MetafileRenderer() {
        // Both start from copies of the shared empty constants rather than the constants
        // themselves.
        bounds = FloatRectangle.EMPTY.copy();
        location = PointF.empty.copy();
    }

    public final void render(MetafileImage metafile, MetafileVisitor visitor, TranslationOptions options) {
        this.metafile = metafile;
        this.visitor = visitor;

        // Types 1 and 2 start with null placeholder entries in a list built with false. Types 3 to
        // 5 start with the stock brushes, pens, fonts and palettes, in the fixed order set by
        // addDefaultObjects.
        switch (this.metafile.getType()) {
            case 1:
            case 2:
                recordList = new RecordList(false);
                addNullRecords();
                break;
            case 3:
            case 4:
            case 5:
                recordList = new RecordList(true);
                addDefaultObjects();
                break;
            default:
                throw new InvalidOperationException2("Unknown metafile type.");
        }

        deviceContext = new DeviceContext(this, metafile);
        stack = new Copyable<DeviceContext>();

        // Bounds restart at the origin with the metafile's original size on each render, replacing
        // any earlier setLocation or setSize.
        bounds = new FloatRectangle(PointF.empty.copy(), metafile.getOriginalSize().copy());
        // The visitor's start call is skipped for type 1 and when no visitor is given.
        if (this.metafile.getType() != 1 && this.visitor != null) {
            this.visitor.start();
        }
        renderRecords();
        // clipped is read only after all records are rendered, so a clip set by any record is
        // reported.
        options.setFlag(isClipped());
    }

    private void addNullRecords() {
        // The counter is compared as an unsigned 32-bit value against getDpi, adding one null
        // entry per unit; for example, a value of 3 adds three nulls.
        for (long i = 0; (i & 0xffffffffL) < metafile.getDpi(); i += 1) {
            recordList.add(null);
        }
    }

    protected abstract void renderRecords();

    /**
     * The current context stores the renderer bounds and is pushed as it is, and rendering
     * continues on a copy, so changes made before restoreState leave the saved one intact. The
     * visitor keeps a parallel stack through pushState.
     */
    public final void saveState() {
        deviceContext.setBounds(bounds.copy());
        stack.push(deviceContext);
        deviceContext = deviceContext.copy();
        visitor.pushState();
    }

    public final void restoreState() {
        // Nesting depth is read before the pop so the value reached inside the saved scope
        // survives the restore. The viewport then takes the renderer's current bounds rather than
        // the saved ones.
        int depth = getDeviceContext().getNestingDepth();
        visitor.popState();
        deviceContext = stack.pop();
        deviceContext.setNestingDepth(depth);
        deviceContext.getViewport().setBounds(bounds);
    }

    public final void setLocation(PointF value) {
        bounds = new FloatRectangle(value.getX(), value.getY(),
                bounds.getWidth(), bounds.getHeight());
    }

    public final void setSize(SizeF value) {
        bounds = new FloatRectangle(bounds.getX(), bounds.getY(),
                value.getWidth(), value.getHeight());
    }

    private void addBrush(Color2 color) {
        GdiObject2 obj = new GdiObject2();
        // An empty color yields a brush of style 1, for which createBrush returns null instead of
        // a brush.
        if (Color2.isEqual(color, Color2.Empty)) {
            obj.setStyle(1);
        } else {
            obj.setColor(color);
        }
        recordList.add(obj);
    }

    private void addPen(Color2 color) {
        PenRecord obj = new PenRecord();
        // An empty color sets pen flags 5 instead of a color.
        if (Color2.isEqual(color, Color2.Empty)) {
            obj.setFlags(5);
        } else {
            obj.setColor(color);
        }
        recordList.add(obj);
    }

    private void addFont(String faceName) {
        FontRecord obj = new FontRecord();
        obj.setFaceName(faceName);
        recordList.add(obj);
    }

    private void addPalette() {
        PaletteRecord record = new PaletteRecord();
        recordList.add(record);
    }

    /**
     * Adds twenty entries in a fixed order. These are six brushes (white, three grays, black, then
     * empty), four pens, five fonts, an object table record, two more fonts and two palettes.
     * Changing the order shifts the position of every later entry.
     */
    private void addDefaultObjects() {
        addBrush(Color2.White);
        addBrush(new Color2(192, 192, 192));
        addBrush(Color2.Gray);
        addBrush(new Color2(64, 64, 64));
        addBrush(Color2.Black);
        addBrush(Color2.Empty);

        addPen(Color2.White);
        addPen(Color2.Black);
        addPen(Color2.Empty);
        addPen(Color2.Empty);

        addFont("Microsoft Sans Serif");
        addFont("Courier New");
        addFont("Microsoft Sans Serif");
        addFont("Tahoma");
        addFont("Microsoft Sans Serif");

        recordList.add(new ObjectTableRecord());
        addFont("Microsoft Sans Serif");
        addFont("Microsoft Sans Serif");

        addPalette();
        addPalette();
    }

    public final MetafileImage getMetafile() {
        return metafile;
    }

    public final DeviceContext getDeviceContext() {
        return deviceContext;
    }

    /**
     * Reverses a string with respect to surrogate pairs and parenthesis.
     *
     * @param input The string to reverse.
     * @return A reversed string.
     */
    public static String reverseString(String input) {
        // Null and empty input both give an empty string.
        if ((input == null) || (input.length() == 0)) {
            return "";
        }
        char[] result = new char[input.length()];
        // Only a one-character string has its parenthesis mirrored; longer strings keep '(' and
        // ')' unchanged while being reversed.
        if (input.length() == 1) {
            switch (input.charAt(0)) {
                case '(':
                    result[0] = ')';
                    break;
                case ')':
                    result[0] = '(';
                    break;
                default:
                    result[0] = input.charAt(0);
                    break;
            }
        } else {
            int s = 0;
            int e = input.length() - 1;
            for (; s < input.length(); s++, e--) {
                // A low surrogate preceded by a high surrogate is copied as a pair in its original
                // order, and both indices skip one extra place. For example, 'x' followed by a
                // surrogate pair reverses to the pair followed by 'x'.
                if ((input.charAt(e) >= '\uDC00')
                        && (input.charAt(e) <= '\uDFFF')
                        && (e > 0)
                        && (input.charAt(e - 1) >= '\uD800')
                        && (input.charAt(e - 1) <= '\uDBFF')) {
                    result[s + 1] = input.charAt(e);
                    result[s] = input.charAt(e - 1);
                    s++;
                    e--;
                } else {
                    result[s] = input.charAt(e);
                }
            }
        }
        return StringUtils.fromCharArray(result);
    }

    public final FloatRectangle getBounds() {
        return bounds;
    }

    protected final void setClipRect(FloatRectangle value) {
        // The rectangle is mapped through the current transform before the visitor receives it.
        visitor.setClip(transformRect(value.copy()).copy());
    }

    protected final void fillRect(FloatRectangle value) {
        visitor.fillRect(transformRect(value.copy()).copy());
    }

    protected final void setWindowExtent(SizeF size) {
        // The window extent is scaled by the current transform's scale factors, so a size of 100
        // by 50 under scales 2 and 0.5 becomes 200 by 25.
        getDeviceContext().getWindow().setExtent(size.getWidth() * getDeviceContext().getTransform().getScaleX(),
                size.getHeight() * getDeviceContext().getTransform().getScaleY());
    }

    protected final void setColor(Color2 value) {
        getDeviceContext().setColor(value);
    }

    /**
     * Updates the current device context and commits it at once, as the other setters below that
     * end in commit also do.
     */
    protected final void selectIndex(int value) {
        getDeviceContext().selectIndex(value);
        getDeviceContext().commit();
    }

    protected final void setPosition(PointF point) {
        getDeviceContext().setPosition(point.copy());
        getDeviceContext().commit();
    }

    protected final void setDeviceSize(SizeF size) {
        getDeviceContext().setSize(size.copy());
        getDeviceContext().commit();
    }

    protected final void setLocationAndCommit(PointF point) {
        setLocation(point.copy());
        getDeviceContext().commit();
    }

    protected final void setSizeAndCommit(SizeF size) {
        setSize(size.copy());
        getDeviceContext().commit();
    }

    protected final void addObject(GdiObject value) {
        getRecordList().add(value);
    }

    protected final void setCurrentId(int value) {
        getDeviceContext().setCurrentId(value);
    }

    protected final void addInt(int value) {
        getRecordList().addInt(value);
    }

    protected final void setNestingDepth(int value) {
        getDeviceContext().setNestingDepth(value);
    }

    protected final void setBackgroundColor(Color2 value) {
        getDeviceContext().setBackgroundColor(value);
    }

    protected final void setTextAlignment(int value) {
        getDeviceContext().setTextAlignment(value);
    }

    /**
     * Moves the location and clears the visitor's flag, whereas setPointAndLocation also passes
     * the point to the visitor.
     */
    protected final void setTextLocation(PointF value) {
        updateLocation(value.copy());
        visitor.setFlag(false);
    }

    protected final void setPointAndLocation(PointF value) {
        visitor.setPoint(value.copy());
        updateLocation(value.copy());
    }

    protected final void setVisitorRect(FloatRectangle value) {
        visitor.setRect(value.copy());
    }

    public final PointF getLocation() {
        return location;
    }

    /**
     * Copies the given point into the current location.
     */
    public final void updateLocation(PointF value) {
        // Copies into the existing location object instead of replacing it, so the object returned
        // by getLocation reflects later updates.
        value.copyTo(location);
    }

    public final RecordList getRecordList() {
        return recordList;
    }

    /**
     * Maps fill mode 1 to 0 and 2 to 1; any other value throws, with the value formatted through
     * FillMode.
     */
    public static int toNativeFillMode(int fillMode) {
        switch (fillMode) {
            case 1:
                return 0;
            case 2:
                return 1;
            default:
                throw new InvalidOperationException2(
                        StringUtils.format("Unknown GDI fill mode[{0}].",
                                EnumUtils.formatEnum(FillMode.class, fillMode)));
        }
    }

    /**
     * Only the top-left and bottom-right corners are transformed, and the result is rebuilt from
     * them as left, top, right, bottom. For example, under a scale of 2, a rectangle at (1, 1)
     * sized 2 by 3 maps to corners (2, 2) and (6, 8), giving (2, 2) sized 4 by 6.
     */
    private FloatRectangle transformRect(FloatRectangle rc) {
        PointF[] points = new PointF[]{
                new PointF(rc.getX(), rc.getY()),
                new PointF(rc.getX() + rc.getWidth(),
                        rc.getY() + rc.getHeight())
        };
        getDeviceContext().getTransform().transform(points);
        return FloatRectangle.fromLTRB(points[0].getX(), points[0].getY(),
                points[1].getX(), points[1].getY());
    }

    public final boolean isClipped() {
        return clipped;
    }

    /**
     * Sets the size both on the renderer bounds and as the device context's window size, then
     * commits.
     */
    protected final void setWindowSize(SizeF value) {
        SizeF size = value.copy();
        setSize(size.copy());
        getDeviceContext().setWindowSize(size.copy());
        getDeviceContext().commit();
    }
}
