/*
 * Converts one page, delivered as visitor callbacks from a PageReader, into a tree of PageNode
 * layers that hold cloned groups, frames, spans, text runs and images. readPage runs the reader
 * over this renderer, and beginPage creates the root node and container. The begin and end
 * callbacks push and pop several parallel stacks (content, open groups, cumulative group
 * transforms, raw transforms, clip bounds), which must stay balanced. Text runs are split per
 * glyph when index metrics exist, placed through the run transform and tested against the
 * intersection of the pushed clips. With layer splitting on, flushGroups opens new PageNode layers
 * and rebuilds the open group chain so later content lands in them; suppressed images are
 * rasterised through the combined transform into new bitmaps.
 */
package com.aspose.note.internal.fixed2float;

import com.aspose.note.internal.aps.BoundsCalculator;
import com.aspose.note.internal.aps.Clip;
import com.aspose.note.internal.aps.Container;
import com.aspose.note.internal.aps.Element;
import com.aspose.note.internal.aps.Frame;
import com.aspose.note.internal.aps.Group;
import com.aspose.note.internal.aps.ImageShape;
import com.aspose.note.internal.aps.Line;
import com.aspose.note.internal.aps.Marker;
import com.aspose.note.internal.aps.PageReader;
import com.aspose.note.internal.aps.Paint;
import com.aspose.note.internal.aps.Parent;
import com.aspose.note.internal.aps.PathShape;
import com.aspose.note.internal.aps.Rect;
import com.aspose.note.internal.aps.Renderer;
import com.aspose.note.internal.aps.Span;
import com.aspose.note.internal.aps.TextBlock;
import com.aspose.note.internal.aps.TextMetrics;
import com.aspose.note.internal.aps.TextRun;
import com.aspose.note.internal.drawing.Bitmap;
import com.aspose.note.internal.drawing.Bounds;
import com.aspose.note.internal.drawing.Graphics;
import com.aspose.note.internal.drawing.Picture;
import com.aspose.note.internal.drawing.Point;
import com.aspose.note.internal.drawing.Size;
import com.aspose.note.internal.drawing2d.AffineMatrix;
import com.aspose.note.internal.fonts.FontProvider;
import com.aspose.note.internal.globalization.CultureHelper;
import com.aspose.note.internal.graphics.Font;
import com.aspose.note.internal.graphics.Matrix;
import com.aspose.note.internal.io.MemoryStream;
import com.aspose.note.internal.lang.CharHelper;
import com.aspose.note.internal.lang.FloatMath;
import com.aspose.note.internal.lang.FloatUtil;
import com.aspose.note.internal.lang.IdFormatter;
import com.aspose.note.internal.lang.StringHelper;
import com.aspose.note.internal.measure.Collector;
import com.aspose.note.internal.runtime.TypeHelper;
import com.aspose.note.internal.text.SpaceRules;
import com.aspose.note.internal.transform.Transform;
import com.aspose.note.system.drawing.ImageFormat;
import com.aspose.note.system.exceptions.ArgumentException;
import com.aspose.note.system.exceptions.OutOfMemoryException;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

/**
 * Per-page state lives in the fields; beginPage resets the page bounds, root node, id counter and
 * page height, and the reader's callback order drives every stack below.
 */
public class ApsPageConverter extends Renderer {
    /**
     * Parents that receive new children: addElement and the text paths add to the top entry.
     * beginPage puts the page container at the bottom, and groups, frames, spans and some typed
     * containers push onto it.
     */
    private final Stack<Element> contentStack = new Stack<>();
    /**
     * Raw transforms of cloned groups, pushed by cloneGroup (identity when a group has none) and
     * popped by endGroup; combinedTransform multiplies them all together.
     */
    private final Stack<Matrix> transformStack = new Stack<>();
    /**
     * Used to flip y through the matrix (1, 0, 0, -1, 0, pageHeight), which maps y to pageHeight -
     * y.
     */
    private float pageHeight;
    /**
     * When true, createBitmapWithFallback shrinks and retries after an OutOfMemoryException or
     * ArgumentException instead of rethrowing at once.
     */
    public boolean retryOnFailure = true;
    /**
     * Read by the text, frame, group, clip and image paths, so it must be set before readPage is
     * called.
     */
    public Options options;
    /**
     * Page-space clip rectangles pushed by applyClip for group clips; getClipBounds intersects all
     * of them with the page bounds.
     */
    private final Stack<Bounds> clipStack = new Stack<>();
    /**
     * When true, images are rasterised by renderImageShape instead of being wrapped in groups, and
     * cloneGroup leaves image group transforms unflipped.
     */
    private boolean suppressed = false;
    /**
     * Source of ids for frames, text runs and images; pre-incremented for each new id, so the
     * first id on a page is 1.
     */
    private int idCounter = 0;
    private final Stack<PageNode> pageStack = new Stack<>();
    /**
     * Cumulative transforms: each entry is the parent entry times the group's own transform, so
     * the top maps the innermost group to page space.
     */
    private final Stack<Matrix> groupTransforms = new Stack<>();
    /**
     * Cloned groups currently open; flushGroups replaces its contents with fresh copies when it
     * starts a new layer.
     */
    private final com.aspose.note.system.collections.Generic.Stack<Group> groupStack = new com.aspose.note.system.collections.Generic.Stack<>();
    /**
     * Full page rectangle set by beginPage; the starting area for getClipBounds.
     */
    private Bounds pageBounds = Bounds.EMPTY.copy();
    /**
     * PageNode that receives text runs; flushGroups and endContainer switch it when layers open or
     * close.
     */
    private PageNode currentContainer = null;
    /**
     * Most recently created PageNode; readPage marks it complete at the end.
     */
    private PageNode rootPage = null;
    /**
     * Angle of the last layer flush; a text run at the same angle while text is still open does
     * not open a new layer.
     */
    private float lastAngle = 0.0f;
    /**
     * True while consecutive text output is being emitted; cleared by addElement when any other
     * element is added, which lets the next text run start a layer.
     */
    private boolean textRunOpen = false;
    /**
     * Each bitmap retry shrinks both dimensions to two thirds, for example 3000 x 1500 becomes
     * 2000 x 1000.
     */
    private static final float RETRY_SCALE = 0.6666667f;

    /**
     * Returns true only for the eleven code points listed in the switch; with layer splitting, a
     * matching glyph is put into a layer of its own.
     */
    private boolean isDiacriticChar(char c) {
        switch (c) {
            case 96:
            case 710:
            case 714:
            case 715:
            case 718:
            case 719:
            case 733:
            case 735:
            case 756:
            case 757:
            case 758:
                return true;
            default:
                return false;
        }
    }

    public boolean isSuppressed() {
        return this.suppressed;
    }

    public void setSuppressed(boolean z) {
        this.suppressed = z;
    }

    /**
     * The reader fires the callbacks below; afterwards the top of the page stack is returned,
     * which is the root node from beginPage when every layer push was matched by a pop.
     */
    public PageNode readPage(PageReader pageReader) {
        pageReader.accept(this);
        PageNode popResult = this.pageStack.pop();
        // A null entry on the page stack is treated as a malformed page.
        if (popResult == null) {
            throw new ArgumentException("Structure of ApsPage object is not valid");
        }
        // rootPage may be the last layer created by flushGroups rather than the returned node.
        if (this.rootPage != null) {
            this.rootPage.setComplete(true);
        }
        return popResult;
    }

    @Override
    public void beginPage(PageReader pageReader) {
        // The page rectangle is the base that every clip is intersected with in getClipBounds.
        this.pageBounds = new Bounds(0.0f, 0.0f, pageReader.getWidth(), pageReader.getHeight());
        Container container = new Container();
        PageNode page = new PageNode(container, true);
        this.currentContainer = page;
        this.rootPage = page;
        this.pageStack.push(page);
        this.contentStack.push(container);
        this.idCounter = 0;
        this.pageHeight = pageReader.getHeight();
    }

    /**
     * Keeps groupTransforms cumulative: the first group's matrix is pushed as is, and a nested
     * group pushes a copy of the parent entry multiplied by its own matrix with order 0. A null
     * matrix counts as identity in both cases.
     */
    private void pushTransform(Matrix matrix) {
        if (this.groupTransforms.size() == 0) {
            this.groupTransforms.push(matrix != null ? matrix : new Matrix());
            return;
        }
        Matrix combined = this.groupTransforms.peek().copy();
        combined.multiply(matrix != null ? matrix : new Matrix(), 0);
        this.groupTransforms.push(combined);
    }

    @Override
    public void beginGroup(Group group) {
        // cloneGroup also pushes to transformStack and may push a clip, so endGroup must pop those
        // too. The clone is attached to the current parent before it becomes the parent of what
        // follows.
        Group cloneGroup = cloneGroup(group);
        ((Parent) this.contentStack.peek()).addChild(cloneGroup);
        pushTransform(cloneGroup.getTransform());
        this.groupStack.push(cloneGroup);
        this.contentStack.push(cloneGroup);
    }

    @Override
    public void endGroup(Group group) {
        // The clone is popped, not the argument. A clip is popped only when the clone kept one,
        // because applyClip pushes exactly when it returns a non-null clip.
        Group pop = this.groupStack.pop();
        if (pop.getClip() != null && this.clipStack.size() > 0) {
            this.clipStack.pop();
        }
        if (this.transformStack.size() > 0) {
            this.transformStack.pop();
        }
        this.groupTransforms.pop();
        // The id is the current counter value without incrementing, so it matches the id of the
        // last element created inside the group.
        if (this.options.isLayerSplitting()) {
            pop.setId(IdFormatter.format(this.idCounter));
        }
        this.contentStack.pop();
    }

    /**
     * Builds a group for one text run: the run transform is translated to the run's x and to
     * origin y minus font size, which is the top of the em box. Glyph frames from Frame.fromText
     * are flattened: each child's transform is applied to its geometry and then cleared, and its
     * spans move into a single frame with a new id.
     */
    private Group wrapTextInGroup(TextRun textRun) {
        Group group = new Group();
        Frame textFrame = Frame.fromText(textRun.getText(), textRun.getFont(), textRun.getFontOptions(), null);
        group.setClip(textRun.getClip());
        if (textRun.getTransform() == null) {
            group.setTransform(new Matrix());
        } else {
            group.setTransform(textRun.getTransform().copy());
        }
        group.getTransform().translate(textRun.getPosition().getX(), textRun.getOrigin().getY() - textRun.getFont().getSize(), 1);
        group.setHyperlink(textRun.getHyperlink());
        group.setId(textRun.getId());
        Frame frame = new Frame();
        for (int i = 0; i < textFrame.getChildCount(); i++) {
            Frame frame2 = (Frame) textFrame.getChild(i);
            frame2.applyTransform(frame2.getTransform());
            frame2.setTransform((Matrix) null);
            for (int i2 = 0; i2 < frame2.getChildCount(); i2++) {
                frame.addSpan((Span) frame2.getChild(i2));
            }
        }
        frame.setId(String.valueOf(++this.idCounter));
        frame.setFill(textFrame.getFill());
        frame.setStroke(textFrame.getStroke());
        // Worked example: a stroke width of 2048 at font size 10 becomes 2048 * 10 / 20480 = 1.
        if (textFrame.getStroke() != null) {
            // Glyph outlines are in font units; scale the stroke to the font size
            frame.getStroke().setWidth((frame.getStroke().getWidth() * textRun.getFont().getSize()) / 20480.0f);
        }
        group.addChild((Element) frame);
        return group;
    }

    @Override
    public void visitTextRun(TextRun textRun) {
        // Angle in degrees from atan2(M21, M22); with no transform it is 0, and for M21 = 1, M22 =
        // 0 it is 90.
        float angle = textRun.getTransform() != null ? (float) ((FloatMath.atan2(textRun.getTransform().getM21(), textRun.getTransform().getM22()) * 180.0d) / 3.141592653589793d) : 0.0f;
        // Outside coordinate mode 1 the run is moved into y-down page space: a missing transform
        // becomes the page flip, and an existing one is multiplied by a plain y flip with order 0
        // and by the page flip with order 1.
        if (this.options.getCoordinateMode() != 1) {
            if (textRun.getTransform() == null) {
                textRun.setTransform(new Matrix(1.0f, 0.0f, 0.0f, -1.0f, 0.0f, this.pageHeight));
            } else {
                textRun.getTransform().multiply(new Matrix(1.0f, 0.0f, 0.0f, -1.0f, 0.0f, 0.0f), 0);
                textRun.getTransform().multiply(new Matrix(1.0f, 0.0f, 0.0f, -1.0f, 0.0f, this.pageHeight), 1);
            }
        } else if (textRun.getTransform() == null) {
            textRun.setTransform(new Matrix());
        }
        // Bold is simulated only when the option is on and the run has an outline at least 1 unit
        // wide.
        boolean simulateBold = this.options.isSimulateBold() && textRun.getOutline() != null && textRun.getOutline().getWidth() >= 1.0f;
        boolean simulateItalic = false;
        // Rotations up to 0.1 degrees are ignored. Between 5 and 20 degrees on a non-italic font
        // the run is drawn upright with simulated italics; other angles take the rotated path only
        // with layer splitting and index metrics, and otherwise fall through to the upright path
        // below.
        if (FloatMath.abs(angle) > 0.1f) {
            // A slight slant is rendered as synthetic italics instead of a rotation
            if (angle > 5.0f && angle < 20.0f && !textRun.getFont().isItalic()) {
                simulateItalic = true;
            } else if (this.options.isLayerSplitting() && textRun.getIndices() != null) {
                // The sign is flipped in coordinate mode 1, so 30 degrees there is passed as -30.
                renderRotatedText(textRun, textRun.getTransform(), (this.options.getCoordinateMode() == 1 ? -1 : 1) * angle);
                return;
            }
        }
        // Starts a new layer if one is due (layer splitting on and no text open at angle 0), then
        // marks text as open so following runs share that layer.
        flushPending(null);
        this.textRunOpen = true;
        Matrix matrix = textRun.getTransform();
        // Run origin mapped into page space; every glyph position below is measured from it.
        Point origin = textRun.getTransform().transformPoint(textRun.getOrigin().copy()).copy();
        // One-element arrays act as out parameters for resolveFont: the scale-by-height flag and
        // the chosen font.
        boolean[] zArr = {false};
        Font[] fontArr = {null};
        boolean resolved = resolveFont(textRun, matrix, zArr, fontArr, simulateItalic, simulateBold);
        boolean scaleByHeight = zArr[0];
        Font font = fontArr[0];
        // A font of size zero drops the whole run, though textRunOpen is already set.
        if (!resolved) {
            return;
        }
        String text = textRun.getText();
        // The clip is computed once per run, since no clip is pushed while the glyphs are
        // processed.
        Bounds clipBounds = getClipBounds().copy();
        if (textRun.getIndices() != null) {
            TextMetrics textMetrics = new TextMetrics(textRun.getIndices(), text.length());
            int start = 0;
            // Leading spaces are skipped while the font skips spaces and the advance is the -1
            // sentinel.
            while (start < textMetrics.getCount() && start < text.length() && text.charAt(start) == ' ' && SpaceRules.skipsSpaces(font) && FloatUtil.areEqual(textMetrics.getAdvance(start), -1.0f)) {
                start++;
            }
            float offset = 0.0f;
            // offset sums the advances of earlier glyphs, so a glyph's x is origin x + |M11 *
            // glyph offset| + |M11 * offset|.
            for (int i = start; i < textMetrics.getCount(); i++) {
                if (i < text.length()) {
                    Point position = origin.copy();
                    char charAt = text.charAt(i);
                    float glyphWidth = textRun.getFont().measureString(CharHelper.toString(charAt)).getWidth();
                    float advance = textMetrics.getAdvance(i);
                    // A glyph is kept if its advance or measured width is non-zero, or if it lies
                    // in 768..879 or 2304..2431; code points 8234..8238 are always skipped.
                    if ((!FloatUtil.areEqual(advance, 0.0f) || !FloatUtil.areEqual(glyphWidth, 0.0f)
                            || charAt >= 768 && (charAt <= 879 || charAt >= 2304) && charAt <= 2431)
                            && (charAt < 8234 || charAt > 8238)) {
                        // In mode 1 a character that maps to the font's default glyph emits
                        // nothing, but its advance still moves later glyphs.
                        if (this.options.getCoordinateMode() == 1 && font.getFontData().getCharMap().getGlyphIndex(charAt) == font.getFontData().getCharMap().getDefaultGlyphIndex()) {
                            offset += advance;
                        } else {
                            // An advance of -1 means no advance was given, so the measured width
                            // is used.
                            float width = FloatUtil.areEqual(advance, -1.0f) ? glyphWidth : advance;
                            float glyphOffset = textMetrics.getOffset(i);
                            Size glyphSize = font.measureString(CharHelper.toString(charAt));
                            // Zero-height fallback: (ascent - descent) / unitsPerEm, for example
                            // (1800 - (-400)) / 2048 ≈ 1.07.
                            if (FloatUtil.areEqual(glyphSize.getHeight(), 0.0f)) {
                                glyphSize.setHeight((float) (font.getFontData().getAscent() - font.getFontData().getDescent()) / font.getFontData().getUnitsPerEm());
                            }
                            // When scaleByHeight holds, the font was sized from M11 alone, so the
                            // height is multiplied by M22 / M11 to restore the vertical scale.
                            Size size = new Size(FloatMath.abs(matrix.getM11() * glyphWidth), scaleByHeight ? (glyphSize.getHeight() * matrix.getM22()) / matrix.getM11() : glyphSize.getHeight());
                            Point point = new Point(position.getX() + FloatMath.abs(matrix.getM11() * glyphOffset) + FloatMath.abs(matrix.getM11() * offset), position.getY());
                            // A zero width becomes 0.0001 so the glyph box is not degenerate in
                            // the clip tests.
                            if (FloatUtil.areEqual(size.getWidth(), 0.0f)) {
                                size.setWidth(0.0001f);
                            }
                            // Share of the font height that must lie inside the clip. In mode 0 it
                            // depends on height: below 10 it is 0.8, below 12 it is 0.7, below 15
                            // it is 0.6, otherwise 0.5. For height 11, more than 7.7 units must
                            // overlap.
                            float overlapRatio = 0.5f;
                            if (this.options.getCoordinateMode() == 0) {
                                if (font.getHeight() < 10.0f) {
                                    overlapRatio = 0.8f;
                                } else if (font.getHeight() < 12.0f) {
                                    overlapRatio = 0.7f;
                                } else if (font.getHeight() < 15.0f) {
                                    overlapRatio = 0.6f;
                                }
                            }
                            // The glyph box has its top at y minus font height. It is emitted when
                            // clipping does not apply (mode 1 or no clip) or the vertical overlap
                            // beats the ratio, and when it is not a space the font skips, unless
                            // the space is narrower than the font's space, spaces are kept, or
                            // mode is 0.
                            if ((this.options.getCoordinateMode() == 1 || this.clipStack.size() == 0 || Bounds.intersect(clipBounds.copy(),
                                    new Bounds(new Point(point.getX(), point.getY() - font.getHeight()), size.copy())).getHeight()
                                    > font.getHeight() * overlapRatio) && (charAt != ' ' || !SpaceRules.skipsSpaces(font)
                                    || size.getWidth() < font.getCharWidth(' ') || this.options.isKeepSpaces() || this.options.getCoordinateMode() == 0)) {
                                String t = CharHelper.toString(charAt);
                                TextRun textRun3 = new TextRun(font, textRun.getFill(), textRun.getOpacity(), point.copy(), t, size.copy(), textRun.getTextDirection());
                                textRun3.setId(IdFormatter.format(++this.idCounter));
                                textRun3.setHyperlink(textRun.getHyperlink());
                                boolean visible = true;
                                // Wide glyphs and diacritics go into a layer of their own
                                boolean isolate = this.options.isLayerSplitting() && (glyphWidth > 1.5f * width || isDiacriticChar(charAt));
                                // reopenTextRun before and after the glyph forces a flush on each
                                // side, so the glyph sits alone in its layer. For example, with
                                // width 4 and measured width 7, 7 > 1.5 * 4 isolates it.
                                if (isolate) {
                                    reopenTextRun();
                                }
                                // Mode 1 skips the clip test above and clips here. A glyph cut
                                // partway, whose cut part exceeds a pixel margin on both tests,
                                // keeps an overflow_h attribute equal to clip bottom minus glyph
                                // top, formatted with up to two decimals in the invariant culture.
                                // Otherwise too small an overlap hides it, and no overlap at all
                                // gives height 0, which is hidden too.
                                if (this.clipStack.size() != 0 && this.options.getCoordinateMode() == 1) {
                                    Bounds bounds = new Bounds(new Point(point.getX(), point.getY() - font.getHeight()), size.copy());
                                    Bounds overlap = Bounds.intersect(clipBounds.copy(), bounds.copy()).copy();
                                    if (!FloatUtil.areEqual(overlap.getWidth() + overlap.getHeight(), 0.0f) && FloatMath.ceiling((double) overlap.getBottom()) + 1.0d < FloatMath.floor(bounds.getBottom())
                                            && FloatMath.ceiling((double) (bounds.getBottom() - overlap.getBottom())) + 1.0d < FloatMath.floor(size.getHeight())) {
                                        textRun3.getAttributes().set("overflow_h",
                                                FloatUtil.format(clipBounds.getBottom() - bounds.getTop(), "0.##", CultureHelper.getInvariantCulture()));
                                    } else if (overlap.getHeight() <= font.getHeight() * overlapRatio) {
                                        visible = false;
                                    }
                                }
                                // Mode 0 drops spaces when the font skips them, even though they
                                // passed the test above.
                                if (visible
                                        && (!" ".equals(textRun3.getText()) || this.options.getCoordinateMode() != 0 || !SpaceRules.skipsSpaces(font))) {
                                    if (this.options.isWrapTextInGroups()) {
                                        ((Parent) this.contentStack.peek()).addChild(wrapTextInGroup(textRun3));
                                    } else {
                                        this.currentContainer.addTextRun(textRun3);
                                    }
                                    if (scaleByHeight) {
                                        textRun3.setTransform(matrix.copy());
                                    }
                                    // The advance width is stored in page units, scaled by M11.
                                    textRun3.setAdvanceWidth(Float.valueOf(matrix.getM11() * width));
                                    if (isolate) {
                                        reopenTextRun();
                                    }
                                }
                            }
                            // The offset advances even for glyphs dropped by clipping or space
                            // rules, so later glyphs keep their positions.
                            offset += width;
                        }
                    }
                }
            }
        } else {
            // Without index metrics the run stays whole. A declared size of 20 x 10 against a
            // measured 50 x 12 gives a width ratio of 2.5, so the measured size replaces it; if
            // only the height ratio exceeds 2, only the height is replaced, and a zero dimension
            // takes the measured size.
            Size measured = font.measureString(textRun.getText()).copy();
            if (!FloatUtil.areEqual(textRun.getSize().getWidth(), 0.0f) && !FloatUtil.areEqual(textRun.getSize().getHeight(), 0.0f)) {
                if (measured.getWidth() / textRun.getSize().getWidth() > 2.0f) {
                    textRun.setSize(measured.copy());
                } else if (measured.getHeight() / textRun.getSize().getHeight() > 2.0f) {
                    textRun.setSize(new Size(textRun.getSize().getWidth(), measured.getHeight()));
                }
            } else {
                textRun.setSize(measured.copy());
            }
            // Unlike the per-glyph path, one point of intersection with the clip is enough to keep
            // the whole run.
            if (this.clipStack.size() == 0 || !Bounds.intersect(clipBounds.copy(), new Bounds(origin.copy(), textRun.getSize().copy())).isEmpty()) {
                TextRun textRun2 = new TextRun(font, textRun.getFill(), textRun.getOpacity(), origin.copy(), textRun.getText(), textRun.getSize().copy(), textRun.getTextDirection());
                textRun2.setId(IdFormatter.format(++this.idCounter));
                textRun2.setHyperlink(textRun.getHyperlink());
                if (this.options.isWrapTextInGroups()) {
                    ((Parent) this.contentStack.peek()).addChild(wrapTextInGroup(textRun2));
                } else {
                    this.currentContainer.addTextRun(textRun2);
                }
            }
        }
    }

    /**
     * Emits each glyph of a rotated run as an axis-aligned run in the current layer, opening a new
     * layer when the negated angle differs from the last. Nothing is emitted without index
     * metrics, although an id is still consumed.
     */
    public void renderRotatedText(TextRun textRun, Matrix matrix, float f) {
        flushGroups(null, -f);
        this.textRunOpen = true;
        textRun.setId(IdFormatter.format(++this.idCounter));
        Point origin = textRun.getOrigin().copy();
        // Scale is the length of the first matrix row; M11 = 0.6 and M12 = 0.8 give 1, so font
        // size and advances keep their units.
        float scale = (float) FloatMath.sqrt(FloatMath.pow(matrix.getM11(), 2.0d) + FloatMath.pow(matrix.getM12(), 2.0d));
        if (textRun.getIndices() != null) {
            TextMetrics textMetrics = new TextMetrics(textRun.getIndices(), textRun.getText().length());
            float f2 = 0.0f;
            Font font = new Font(scale * textRun.getFont().getSize(), textRun.getFont().getStyle(), textRun.getFont().getFontData());
            for (int i2 = 0; i2 < textMetrics.getCount(); i2++) {
                if (i2 < textRun.getText().length()) {
                    Point position = origin.copy();
                    float advance = textMetrics.getAdvance(i2);
                    float glyphOffset = textMetrics.getOffset(i2);
                    Size glyphSize = textRun.getFont().measureString(CharHelper.toString(textRun.getText().charAt(i2))).copy();
                    if (FloatUtil.areEqual(glyphSize.getHeight(), 0.0f)) {
                        glyphSize.setHeight((float) (textRun.getFont().getFontData().getAscent() - textRun.getFont().getFontData().getDescent()) / textRun.getFont().getFontData().getUnitsPerEm());
                    }
                    if (FloatUtil.areEqual(glyphSize.getWidth(), 0.0f)) {
                        glyphSize.setWidth(advance);
                    }
                    // Unlike the upright path, the offsets here are added unscaled, before the
                    // matrix is applied.
                    Point point = new Point(position.getX() + glyphOffset + f2, position.getY());
                    boolean z = this.options.isLayerSplitting() && (glyphSize.getWidth() > 1.5f * advance || isDiacriticChar(textRun.getText().charAt(i2)));
                    String t = CharHelper.toString(textRun.getText().charAt(i2));
                    // The glyph box corners are rotated back by -f and then mapped through the run
                    // matrix; the new run takes the minimum corner and the absolute differences as
                    // its box.
                    Matrix matrix2 = new Matrix();
                    matrix2.rotate(-f);
                    matrix2.concat(matrix);
                    Point[] pointArr = {point, new Point(point.getX() + glyphSize.getWidth(), point.getY() + glyphSize.getHeight())};
                    matrix2.transformPoints(pointArr);
                    TextRun textRun2 = new TextRun(font, textRun.getFill(), textRun.getOpacity(),
                            new Point(FloatMath.min(pointArr[0].getX(), pointArr[1].getX()), FloatMath.min(pointArr[0].getY(), pointArr[1].getY())),
                            t, new Size(FloatMath.abs(pointArr[0].getX() - pointArr[1].getX()), FloatMath.abs(pointArr[0].getY() - pointArr[1].getY())), textRun.getTextDirection());
                    textRun2.setId(IdFormatter.format(++this.idCounter));
                    textRun2.setHyperlink(textRun.getHyperlink());
                    if (z) {
                        reopenTextRun();
                    }
                    this.currentContainer.addTextRun(textRun2);
                    textRun2.setAdvanceWidth(Float.valueOf(scale * advance));
                    if (z) {
                        reopenTextRun();
                    }
                    f2 += advance;
                }
            }
        }
    }

    /**
     * flushPending returns early while text is open at the same angle, so clearing the flag forces
     * the flush (when layer splitting is on), and the flag is set again afterwards. Because it
     * flushes at angle 0, lastAngle becomes 0.
     */
    private void reopenTextRun() {
        this.textRunOpen = false;
        flushPending(null);
        this.textRunOpen = true;
    }

    @Override
    public void beginFrame(Frame frame) {
        // The clone is attached first and then pushed, so the spans that follow become its
        // children.
        Frame cloneFrame = cloneFrame(frame);
        addElement((Element) cloneFrame);
        this.contentStack.push(cloneFrame);
    }

    @Override
    public void endFrame(Frame frame) {
        // The frame's own bounds are mapped through the innermost cumulative group transform, then
        // normalised because a flip can swap edges, for example left 10 and right 5 become 5..10.
        Frame frame2 = (Frame) this.contentStack.pop();
        Parent peek = (Parent) this.contentStack.peek();
        Bounds bounds = new BoundsCalculator().getBounds((Element) frame2);
        if (this.groupTransforms.size() > 0) {
            bounds = this.groupTransforms.peek().transformBounds(bounds);
        }
        Bounds normalized = Bounds.fromLTRB(Math.min(bounds.getLeft(), bounds.getRight()), Math.min(bounds.getTop(), bounds.getBottom()),
                Math.max(bounds.getLeft(), bounds.getRight()), Math.max(bounds.getTop(), bounds.getBottom()));
        // Drop frames that lie completely outside the clip
        if (Bounds.intersect(getClipBounds(), normalized).isEmpty()) {
            peek.removeChild(frame2);
        }
    }

    @Override
    public void beginSpan(Span span) {
        // Only the figure is carried over into the new span, which then becomes the parent of
        // nested content.
        Span cloneSpan = cloneSpan(span);
        addElement((Element) cloneSpan);
        this.contentStack.push(cloneSpan);
    }

    @Override
    public void endSpan(Span span) {
        this.contentStack.pop();
    }

    @Override
    public void visitTextBlock(TextBlock textBlock) {
        // Added without cloning; like every addElement call, this clears textRunOpen, so the next
        // text run may open a new layer.
        addElement((Element) textBlock);
    }

    @Override
    public void visitLine(Line line) {
        addElement((Element) line);
    }

    @Override
    public void visitImage(ImageShape imageShape) {
        // The id is assigned before the branch, so both paths consume one.
        imageShape.setId(IdFormatter.format(++this.idCounter));
        // Suppressed images are rasterised into the top page node and not added to the content
        // tree.
        if (this.suppressed) {
            renderImageShape(imageShape);
            return;
        }
        // Otherwise the image is wrapped in a group with an identity transform.
        Group group = new Group();
        group.setTransform(new Matrix());
        group.addChild(imageShape);
        addElement((Element) group);
    }

    @Override
    public void visitRect(Rect rect) {
        addElement((Element) rect);
    }

    @Override
    public void visitPath(PathShape pathShape) {
        addElement((Element) pathShape);
    }

    @Override
    public void visitPaint(Paint paint) {
        addElement((Element) paint);
    }

    @Override
    public void visitClip(Clip clip) {
        addElement((Element) clip);
    }

    @Override
    public void visitMarker(Marker marker) {
        addElement((Element) marker);
    }

    @Override
    public boolean beginContainer(Container container) {
        // Only the Type attribute matters here. A layer flushes with the container, which opens
        // and pushes a new PageNode that endContainer pops. A mask pushes a new container and a
        // group inside it (two entries), and graphictext pushes one container. Children are always
        // visited, since true is returned.
        if (container.getAttributes().contains("Type") && "layer".equals(StringHelper.asString(container.getAttributes().get("Type")))) {
            flushPending(container);
        }
        if (container.getAttributes().contains("Type") && "mask".equals(StringHelper.asString(container.getAttributes().get("Type")))) {
            Container container2 = new Container();
            container2.getAttributes().set("Type", "mask");
            ((Parent) this.contentStack.peek()).addChild(container2);
            Group group = new Group();
            container2.addChild(group);
            this.contentStack.push(container2);
            this.contentStack.push(group);
        }
        if (container.getAttributes().contains("Type") && "graphictext".equals(StringHelper.asString(container.getAttributes().get("Type")))) {
            Container container3 = new Container();
            container3.getAttributes().set("Type", "graphictext");
            ((Parent) this.contentStack.peek()).addChild(container3);
            this.contentStack.push(container3);
        }
        return true;
    }

    @Override
    public void endContainer(Container container) {
        if (container.getAttributes().contains("Type") && "layer".equals(StringHelper.asString(container.getAttributes().get("Type")))) {
            // Pops the node that flushGroups pushed for this layer and makes the node below it
            // receive text again.
            this.pageStack.pop();
            this.currentContainer = this.pageStack.peek();
        }
        if (container.getAttributes().contains("Type") && "mask".equals(StringHelper.asString(container.getAttributes().get("Type")))) {
            // Two pops match the container and group pushed for a mask.
            this.contentStack.pop();
            this.contentStack.pop();
        }
        if (container.getAttributes().contains("Type") && "graphictext".equals(StringHelper.asString(container.getAttributes().get("Type")))) {
            this.contentStack.pop();
        }
    }

    /**
     * Rasterises an image as it appears under the open group transforms. The linear part of the
     * combined transform, with its translation dropped, is followed by a y flip and normalisation
     * by the image size; the image rectangle corners are mapped through it.
     */
    public void renderImageShape(ImageShape imageShape) {
        try {
            Matrix combinedTransform = combinedTransform();
            Matrix matrix2 = new Matrix(1.0f, 0.0f, 0.0f, -1.0f, 0.0f, this.pageHeight);
            AffineMatrix transform = new AffineMatrix(combinedTransform.getM11(), -combinedTransform.getM12(), -combinedTransform.getM21(), combinedTransform.getM22(), 0.0f, 0.0f);
            transform.multiply(new AffineMatrix(matrix2.getM11(), matrix2.getM12(), matrix2.getM21(), matrix2.getM22(), 0.0f, 0.0f));
            transform.multiply(new AffineMatrix(1.0f / imageShape.getSize().getWidth(), 0.0f, 0.0f, (-1.0f) / imageShape.getSize().getHeight(), 0.0f, 0.0f));
            Bounds bounds = new Bounds(0.0f, 0.0f, imageShape.getSize().getWidth(), imageShape.getSize().getHeight());
            Point[] pointArr = {new Point(bounds.getLeft(), bounds.getTop()), new Point(bounds.getRight(), bounds.getTop()),
                    new Point(bounds.getLeft(), bounds.getBottom()), new Point(bounds.getRight(), bounds.getBottom())};
            transform.transformPoints(pointArr);
            // The minimum and maximum start at 0, so the box always includes the origin.
            float minX = 0.0f;
            float minY = 0.0f;
            float maxX = 0.0f;
            float maxY = 0.0f;
            for (Point point : pointArr) {
                minX = FloatMath.min(minX, point.getX());
                minY = FloatMath.min(minY, point.getY());
                maxX = FloatMath.max(maxX, point.getX());
                maxY = FloatMath.max(maxY, point.getY());
            }
            float width = FloatMath.abs(maxX - minX);
            float height = FloatMath.abs(maxY - minY);
            // The longer side of the box is scaled to the image's longer side in pixels: a 200 x
            // 100 image with a 2 x 1 box gives scale 100 and a 200 x 100 bitmap.
            float scale = FloatMath.max(imageShape.getSize().getWidth(), imageShape.getSize().getHeight()) / FloatMath.max(width, height);
            float scaledWidth = width * scale;
            float scaledHeight = height * scale;
            int pixelWidth = TypeHelper.doubleToInt(FloatMath.ceiling((double) scaledWidth), 14);
            int pixelHeight = TypeHelper.doubleToInt(FloatMath.ceiling((double) scaledHeight), 14);
            // These ratios absorb the rounding up to whole pixels.
            float scaleX = TypeHelper.intToFloat(pixelWidth, 9) / scaledWidth;
            float scaleY = TypeHelper.intToFloat(pixelHeight, 9) / scaledHeight;
            // Both off-diagonal elements being non-zero means rotation or shear, which forces
            // format 2498570 when decoding and for the target bitmap.
            boolean z = !FloatUtil.areEqual(transform.getElements()[1], 0.0f) && !FloatUtil.areEqual(transform.getElements()[2], 0.0f);
            Picture picture = decodeImage(imageShape.getData(), z);
            Matrix matrix3 = new Matrix(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
            // If the fallback had to shrink the bitmap, matrix3 receives the shrink ratio, and it
            // is folded into the drawing scale below.
            Bitmap createScaledBitmap = createScaledBitmap(pixelWidth, pixelHeight, !z && picture.getPixelFormat() == 137224 ? 137224 : 2498570, matrix3, 5);
            Graphics graphics = Graphics.fromImage(createScaledBitmap);
            transform.multiply(new AffineMatrix(scale * matrix3.getM11() * scaleX, 0.0f, 0.0f, scale * matrix3.getM22() * scaleY, 0.0f, 0.0f));
            float[] elements = transform.getElements();
            // Translating by minus the scaled minimum corner moves the mapped box so it starts at
            // the bitmap's 0,0.
            graphics.setTransform(new AffineMatrix(elements[0], elements[1], elements[2], elements[3], -minX * scale * matrix3.getM11() * scaleX,
                    -minY * scale * matrix3.getM22() * scaleY));
            graphics.drawImage(picture, 0, 0);
            ImageShape imageShape2 = new ImageShape(new Point(combinedTransform.getOffsetX()
                    - combinedTransform.getM12() + minX, this.pageHeight - combinedTransform.getOffsetY() - combinedTransform.getM22() + minY), new Size(width, height), encodeBitmap(createScaledBitmap));
            // The new image is placed at the box size in page space with the encoded bitmap and
            // goes to the top page node.
            this.pageStack.peek().addImage(imageShape2);
            return;
        } catch (Throwable th) {
            // On these two failures the source data is cleared before rethrowing; every failure is
            // rethrown.
            if ((th instanceof OutOfMemoryException) || (th instanceof ArgumentException)) {
                imageShape.setData((byte[]) null);
            }
            throw th;
        }
    }

    /**
     * Returns a new rectangle: the page bounds with no clips pushed, otherwise their running
     * intersection with every pushed clip.
     */
    private Bounds getClipBounds() {
        Bounds m = this.pageBounds.copy();
        Iterator<Bounds> it = this.clipStack.iterator();
        while (it.hasNext()) {
            Bounds.intersect(m.copy(), it.next().copy()).copyTo(m);
        }
        return m;
    }

    /**
     * The arrays carry the size in and the shrunken size out. i2 limits the retries, and each
     * retry multiplies both sides by RETRY_SCALE. Other exceptions, retryOnFailure false, or i2
     * reaching 0 rethrow.
     */
    private Bitmap createBitmapWithFallback(int[] iArr, int[] iArr2, int i, int i2) {
        try {
            return new Bitmap(iArr[0], iArr2[0], i);
        } catch (RuntimeException e) {
            // Retry with a smaller bitmap when memory or size limits are hit
            if (!this.retryOnFailure || i2 <= 0 || (!TypeHelper.isInstance(e, OutOfMemoryException.class) && !TypeHelper.isInstance(e, ArgumentException.class))) {
                throw e;
            }
            iArr[0] = TypeHelper.floatToInt(iArr[0] * RETRY_SCALE, 13);
            iArr2[0] = TypeHelper.floatToInt(iArr2[0] * RETRY_SCALE, 13);
            return createBitmapWithFallback(iArr, iArr2, i, i2 - 1);
        }
    }

    private byte[] encodeBitmap(Bitmap bitmap) {
        MemoryStream memoryStream = new MemoryStream();
        try {
            // Pixel format 137224 is saved as JPEG and any other as PNG; the stream is disposed
            // even if saving fails.
            if (bitmap.getPixelFormat() == 137224) {
                bitmap.save(memoryStream, ImageFormat.getJpeg());
            } else {
                bitmap.save(memoryStream, ImageFormat.getPng());
            }
            return memoryStream.toArray();
        } finally {
            memoryStream.dispose();
        }
    }

    /**
     * Redraws the decoded picture onto a new bitmap, keeping format 137224 only when z is false
     * and the source is 137224, otherwise using 2498570.
     */
    private static Picture decodeImage(byte[] bArr, boolean z) {
        Picture from = Picture.fromStream(new MemoryStream(bArr));
        Bitmap bitmap = new Bitmap(from.getWidth(), from.getHeight(), (z || from.getPixelFormat() != 137224) ? 2498570 : 137224);
        Graphics.fromImage(bitmap).drawImageScaled(from, 0, 0, from.getWidth(), from.getHeight());
        return bitmap;
    }

    /**
     * If the fallback shrank the bitmap, matrix is concatenated with the actual/requested ratios,
     * for example 200/300 in both axes, so callers can correct their scale.
     */
    private Bitmap createScaledBitmap(int i, int i2, int i3, Matrix matrix, int i4) {
        int[] iArr = {i};
        int[] iArr2 = {i2};
        Bitmap createBitmapWithFallback = createBitmapWithFallback(iArr, iArr2, i3, i4);
        int i5 = iArr[0];
        int i6 = iArr2[0];
        if (i5 != i || i6 != i2) {
            matrix.concat(new Matrix((float) i5 / i, 0.0f, 0.0f, (float) i6 / i2, 0.0f, 0.0f));
        }
        return createBitmapWithFallback;
    }

    /**
     * Clones a frame with a new id. Its clip is resolved without pushing, a missing transform
     * becomes identity, and outside mode 1 the transform is multiplied by the page flip.
     */
    private Frame cloneFrame(Frame frame) {
        Frame copy = new Frame(frame.getStroke());
        copy.setData(frame.getData());
        copy.setFill(frame.getFill());
        copy.setClip(applyClip(frame.getClip(), false));
        copy.setTransform(frame.getTransform());
        copy.setId(IdFormatter.format(++this.idCounter));
        if (copy.getTransform() == null) {
            copy.setTransform(new Matrix(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        }
        if (this.options.getCoordinateMode() != 1) {
            copy.getTransform().multiply(new Matrix(1.0f, 0.0f, 0.0f, -1.0f, 0.0f, this.pageHeight), 1);
        }
        // The stroke is measured after the group and frame transforms, as the lengths s and s2 of
        // the mapped diagonal (w, w) and vertical (0, w); translation cancels in the differences.
        // With width 1, scale 0.5 and a minimum of 1, s ≈ 0.707 and s2 = 0.5, so the second branch
        // doubles the width to 2.
        if (this.options.getMinStrokeWidth() > 0.0f && copy.getStroke() != null) {
            float minWidth = this.options.getMinStrokeWidth();
            Matrix d = combinedTransform().copy();
            d.multiply(copy.getTransform(), 1);
            Point[] pointArr = {new Point(0.0f, 0.0f), new Point(copy.getStroke().getWidth(), copy.getStroke().getWidth()),
                    new Point(0.0f, copy.getStroke().getWidth())};
            d.transformPoints(pointArr);
            float s = (float) FloatMath.sqrt(FloatMath.pow(pointArr[1].getY() - pointArr[0].getY(), 2.0d) + FloatMath.pow(pointArr[1].getX() - pointArr[0].getX(), 2.0d));
            float s2 = (float) FloatMath.sqrt(FloatMath.pow(pointArr[2].getY() - pointArr[0].getY(), 2.0d) + FloatMath.pow(pointArr[2].getX() - pointArr[0].getX(), 2.0d));
            // Widen strokes that would render thinner than the minimum width
            if (s < s2 && s < minWidth && !FloatUtil.areEqual(s, 0.0f)) {
                copy.getStroke().setWidth(copy.getStroke().getWidth() * (minWidth / s));
            } else if (s2 < minWidth && !FloatUtil.areEqual(s2, 0.0f)) {
                copy.getStroke().setWidth(copy.getStroke().getWidth() * (minWidth / s2));
            }
        }
        return copy;
    }

    /**
     * The clip is resolved with the transforms of the enclosing groups only, since this group's
     * transform is pushed at the end.
     */
    private Group cloneGroup(Group group) {
        Group group2 = new Group();
        group2.setTransform(group.getTransform());
        group2.setClip(applyClip(group.getClip(), true));
        // For a group holding only an image, unless suppressed, in mode 1 or untransformed, the
        // transform gets the image normalisation (1/w, -1/h, y offset 1) with order 0 and the page
        // flip with order 1.
        if (group.getChildCount() == 1 && (group.getChild(0) instanceof ImageShape)) {
            ImageShape imageShape = (ImageShape) group.getChild(0);
            if (group.getTransform() != null && !this.suppressed && this.options.getCoordinateMode() != 1) {
                group2.getTransform().multiply(new Matrix(1.0f / imageShape.getSize().getWidth(), 0.0f, 0.0f, (-1.0f) / imageShape.getSize().getHeight(), 0.0f, 1.0f), 0);
                group2.getTransform().multiply(new Matrix(1.0f, 0.0f, 0.0f, -1.0f, 0.0f, this.pageHeight), 1);
            }
            // With high fidelity, a group hyperlink of type 0 with a non-empty URI is also set on
            // the image.
            if (this.options.isHighFidelity() && group.getHyperlink() != null && group.getHyperlink().getType() == 0 && !StringHelper.isNullOrEmpty(group.getHyperlink().getUri())) {
                imageShape.setHyperlink(group.getHyperlink());
            }
        }
        // Always pushes, with identity for a missing transform, because endGroup pops
        // transformStack for every group it closes.
        this.transformStack.push(group2.getTransform() != null ? group2.getTransform() : new Matrix());
        return group2;
    }

    /**
     * In mode 1 only a box with width plus height of zero counts as empty, so a zero-width but
     * tall clip is kept; other modes use Bounds.isEmpty.
     */
    private boolean isEmptyBounds(Bounds bounds) {
        if (this.options.getCoordinateMode() == 1) {
            return FloatUtil.areEqual(bounds.getWidth() + bounds.getHeight(), 0.0f);
        }
        return bounds.isEmpty();
    }

    /**
     * Measures the clip frame with a Collector and maps its bounds through the combined group
     * transform. An empty result drops the clip by returning null; otherwise z decides whether the
     * bounds are also pushed.
     */
    private Frame applyClip(Frame frame, boolean z) {
        if (frame == null) {
            return null;
        }
        Frame frame2 = frame;
        Collector collector = new Collector();
        frame2.accept(collector);
        Bounds m = collector.getBounds().transform(Transform.fromMatrix(combinedTransform())).copy();
        if (!isEmptyBounds(m)) {
            if (z) {
                this.clipStack.push(m.copy());
            }
        } else {
            frame2 = null;
        }
        return frame2;
    }

    private void flushPending(Container container) {
        flushGroups(container, 0.0f);
    }

    /**
     * With no container it does nothing when layer splitting is off, or when text is open at the
     * same angle. Otherwise it records the angle and rebuilds the open group chain.
     */
    private void flushGroups(Container container, float f) {
        if (container == null && (!this.options.isLayerSplitting() || (this.textRunOpen && FloatUtil.areEqual(f, this.lastAngle)))) {
            return;
        }
        this.lastAngle = f;
        List<Group> linkedList = new LinkedList<>();
        Group group = null;
        Group group2 = null;
        Iterator<Group> it = this.groupStack.iterator();
        // Rebuild the open group chain so that following content lands in a new layer
        while (it.hasNext()) {
            // Each copy wraps the copy made before it, so the last copy is the outer one; the list
            // holds the copies with the last one first.
            Group next = it.next();
            Group group3 = new Group();
            if (next.getTransform() != null) {
                group3.setTransform(next.getTransform().copy());
            }
            if (next.getClip() != null) {
                group3.setClip(next.getClip());
            }
            if (group2 != null) {
                group3.addChild(group2);
            }
            group2 = group3;
            linkedList.add(0, group3);
            group = next;
        }
        // The last original group iterated gets the current counter as its id if it has none.
        if (group != null && StringHelper.isNullOrEmpty(group.getId())) {
            group.setId(IdFormatter.format(this.idCounter));
        }
        // A new PageNode is made when groups are open and the outer copy has no parent, or when no
        // groups are open but a container was given. It becomes a child of the top page node, the
        // text target and rootPage.
        if (group2 == null ? container != null : group2.getParent() == null) {
            Container container2 = new Container();
            PageNode pageNode = new PageNode(container2, container == null);
            this.pageStack.peek().addChild(pageNode);
            this.currentContainer = pageNode;
            this.rootPage = pageNode;
            if (group2 != null) {
                pageNode.getContainer().addChild(group2);
            } else {
                // With no group chain, the new container becomes the content target directly.
                this.contentStack.push(container2);
            }
            pageNode.setAngle(f);
            // Layer containers pass their id and transform to the new node, which is pushed so
            // endContainer can pop it.
            if (container != null) {
                container2.setId(container.getId());
                container2.setTransform(container.getTransform());
                this.pageStack.push(pageNode);
            }
        }
        // The content and group stacks are replaced by the copies, so the original groups stay in
        // the previous layer and later endGroup calls pop the copies.
        if (group2 != null) {
            this.contentStack.clear();
            this.groupStack.clear();
            for (Group group4 : linkedList) {
                this.groupStack.push(group4);
                this.contentStack.push(group4);
            }
        }
    }

    /**
     * Any non-text element ends the open text run, so the next text run may start a new layer.
     */
    private void addElement(Element element) {
        if (this.textRunOpen) {
            this.textRunOpen = false;
        }
        ((Parent) this.contentStack.peek()).addChild(element);
    }

    private Span cloneSpan(Span span) {
        Span span2 = new Span();
        span2.setFigure(span.getFigure());
        return span2;
    }

    /**
     * Returns a new matrix each call: identity multiplied with order 0 by each entry in push
     * order, since java.util.Stack iterates from the bottom.
     */
    private Matrix combinedTransform() {
        Matrix matrix = new Matrix(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
        Iterator<Matrix> it = this.transformStack.iterator();
        while (it.hasNext()) {
            matrix.multiply(it.next(), 0);
        }
        return matrix;
    }

    /**
     * Chooses the font and its size for a run; returns false only when the chosen font's size is
     * zero.
     */
    private boolean resolveFont(TextRun textRun, Matrix matrix, boolean[] zArr, Font[] fontArr, boolean simulateItalic, boolean simulateBold) {
        zArr[0] = !FloatUtil.areEqual(matrix.getM11(), matrix.getM22()) && matrix.getM11() > 0.0f && matrix.getM22() > 0.0f && textRun.getIndices() != null && this.options.isHighFidelity();
        // For M11 = 2, M22 = 1 and size 10, scaleByHeight gives 2 * 10 = 20; otherwise the mean
        // scale gives 1.5 * 10 = 15.
        float size = zArr[0] ? FloatMath.abs(matrix.getM11()) * textRun.getFont().getSize() : ((FloatMath.abs(matrix.getM11()) + FloatMath.abs(matrix.getM22())) / 2.0f) * textRun.getFont().getSize();
        // Style bits: 1 is bold, 2 is italic
        int style = textRun.getFont().getStyle();
        // Simulated styles are added only with high fidelity and embedded fonts.
        if (this.options.isHighFidelity() && this.options.isUseEmbeddedFonts()) {
            if (simulateItalic) {
                style |= 2;
            }
            if (simulateBold) {
                style |= 1;
            }
        }
        // On the embedded-font path, a style bit is dropped when the font name already carries
        // that style (italic, oblique or -it for italic; bold or -bd for bold), unless it was
        // simulated.
        if (this.options.isUseEmbeddedFonts() && textRun.getFont().getFontData() != null && this.options.isHighFidelity() && (StringHelper.isNullOrEmpty(this.options.getDefaultFontName()) || StringHelper.toLower(textRun.getFont().getName()).contains("marlett"))) {
            if (!simulateItalic && (style & 2) == 2 && (StringHelper.toLower(textRun.getFont().getName()).contains("italic") || StringHelper.toLower(textRun.getFont().getName()).contains("oblique")
                    || StringHelper.toLower(textRun.getFont().getName()).endsWith("-it"))) {
                style ^= 2;
            }
            if (!simulateBold && (style & 1) == 1 && (StringHelper.toLower(textRun.getFont().getName()).contains("bold") || StringHelper.toLower(textRun.getFont().getName()).endsWith("-bd"))) {
                style ^= 1;
            }
        } else if (!StringHelper.isNullOrEmpty(this.options.getDefaultFontName()) && this.options.isHighFidelity()) {
            if (!simulateItalic && (StringHelper.toLower(textRun.getFont().getName()).contains("italic") || StringHelper.toLower(textRun.getFont().getName()).contains("oblique")
                    || StringHelper.toLower(textRun.getFont().getName()).endsWith("-it"))) {
                style |= 2;
            }
            if (!simulateBold && (StringHelper.toLower(textRun.getFont().getName()).contains("bold") || StringHelper.toLower(textRun.getFont().getName()).contains("heavy")
                    || StringHelper.toLower(textRun.getFont().getName()).endsWith("-bd") || StringHelper.toLower(textRun.getFont().getName()).endsWith("-hv"))) {
                style |= 1;
            }
        }
        // Embedded font data is used when present and no default font is named or the name
        // contains marlett, without the high-fidelity condition used above. Otherwise the default
        // font is used with high fidelity, and the run's font name in all other cases.
        if (this.options.isUseEmbeddedFonts() && textRun.getFont().getFontData() != null && (StringHelper.isNullOrEmpty(this.options.getDefaultFontName()) || StringHelper.toLower(textRun.getFont().getName()).contains("marlett"))) {
            fontArr[0] = new Font(size, style, textRun.getFont().getFontData());
        } else if (!StringHelper.isNullOrEmpty(this.options.getDefaultFontName()) && this.options.isHighFidelity()) {
            fontArr[0] = FontProvider.getInstance().getFont(this.options.getDefaultFontName(), size, style);
        } else {
            fontArr[0] = FontProvider.getInstance().getFont(textRun.getFont().getName(), size, style);
        }
        if (FloatUtil.areEqual(fontArr[0].getSize(), 0.0f)) {
            return false;
        }
        // Examples: 10.2 becomes 10, 10.3 becomes 10.5, 10.8 becomes 11, and 0.2 becomes 0.5,
        // because a floor of zero is raised to 0.5.
        if (!this.options.isHighFidelity()) {
            // Snap the font size to half points
            float c = (float) FloatMath.floor(fontArr[0].getSize());
            float h = fontArr[0].getSize() - c;
            if (h <= 0.25d) {
                if (!FloatUtil.areEqual(c, 0.0f)) {
                    fontArr[0].setSize(c);
                } else {
                    fontArr[0].setSize(0.5f);
                }
            } else if (h <= 0.75d) {
                fontArr[0].setSize(c + 0.5f);
            } else {
                fontArr[0].setSize(c + 1.0f);
            }
        }
        return true;
    }
}
