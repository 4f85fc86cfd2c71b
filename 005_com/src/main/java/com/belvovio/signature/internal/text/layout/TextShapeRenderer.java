/*
 * Records drawing output into a tree of groups and adds a text-layout mode on top of the base
 * recorder. Between beginLayout and endLayout, addLayoutPoint starts a line, addText splits text
 * into word runs and wraps them, and startNewGroup aligns the pending lines and moves the drawing
 * position to the layout pen. endLayout aligns the block vertically and gathers all runs into one
 * record carrying the target transform. It appends that record to the group opened by beginLayout,
 * then closes the group with the source transform. Brushes fall back to the selected gradient
 * fill, sized from the bounds given to beginLayout.
 */
package com.belvovio.signature.internal.text.layout;

import com.belvovio.signature.internal.conversion.api.imaging.fileformats.emf.EmfRecordBase;
import com.belvovio.signature.internal.fileformats.emf.objects.BrushObject;
import com.belvovio.signature.internal.fileformats.emf.objects.EmrTextObject;
import com.belvovio.signature.internal.fileformats.emf.objects.FontObject;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.GradientFill;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.Transform;
import com.belvovio.signature.internal.conversion.api.imaging.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.BrushFactory;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.FontFactory;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.PenFactory;
import com.belvovio.signature.internal.c.a.i.internal.emfrender.EmfDrawingRecorder;
import com.belvovio.signature.internal.opendocument.formulas.ShapeUtils;
import com.belvovio.signature.internal.c.a.i.internal.geometry.ArcAngles;
import com.belvovio.signature.internal.conversion.api.imaging.internal.paint.BorderSource2;
import com.belvovio.signature.internal.conversion.api.imaging.internal.paint.ColorValue;
import com.belvovio.signature.internal.conversion.api.imaging.internal.paint.FillFormat;
import com.belvovio.signature.internal.conversion.api.imaging.internal.paint.FontMetrics;
import com.belvovio.signature.internal.conversion.api.imaging.internal.paint.GradientBrush;
import com.belvovio.signature.internal.conversion.api.imaging.internal.paint.TransformMatrix;
import com.belvovio.signature.internal.conversion.api.imaging.internal.scene.Cell;
import com.belvovio.signature.internal.drawing2.EmfRecord;
import com.belvovio.signature.internal.drawing2.PixelUtils;
import com.belvovio.signature.internal.drawing2.SvgNode;
import com.belvovio.signature.internal.conversion.api.imaging.internal.scene.TextRun;
import com.belvovio.signature.internal.conversion.api.imaging.internal.shapes.ArcRect;
import com.belvovio.signature.internal.conversion.api.imaging.internal.shapes.BezierPoint;
import com.belvovio.signature.internal.conversion.api.imaging.internal.shapes.ImageRect;
import com.belvovio.signature.internal.conversion.api.imaging.internal.shapes.PointF;
import com.belvovio.signature.internal.conversion.api.imaging.internal.shapes.SizeValue;
import com.belvovio.signature.internal.environment.CharUtil;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.conversion.api.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.conversion.api.imaging.system.collections.Generic.ObjectList;

import java.util.Iterator;

public class TextShapeRenderer extends EmfDrawingRecorder {
    /**
     * Layout bounds copied in beginLayout and reset in endLayout; only the style-2 gradient brush
     * reads them.
     */
    private ImageRect bounds = new ImageRect();
    private Transform sourceObjects;
    /**
     * Callers reach this through getTargetObjects; endLayout swaps in a new instance, so a
     * reference taken earlier no longer affects later layouts.
     */
    private Transform targetObjects;
    /**
     * Non-null only between beginLayout and endLayout, and the text methods dereference it.
     */
    private TextLayout2 layoutBuilder;

    public TextShapeRenderer(EmfRecordBase headerRecord) {
        super(headerRecord);
        this.sourceObjects = new Transform();
        this.targetObjects = new Transform();
    }

    public Transform getTargetObjects() {
        return this.targetObjects;
    }

    /**
     * Opens a nested group; later commands land inside it until lineTo moves back up.
     */
    public void ensureState() {
        SvgNode newGroup = new SvgNode();
        this.currentGroup.appendChild(newGroup);
        this.currentGroup = newGroup;
    }

    /**
     * Closes the current group: the matrix becomes its transform, or is concatenated onto the one
     * it already has, and the parent becomes current. A group whose parent is the root group stays
     * current.
     */
    public void lineTo(TransformMatrix matrix) {
        if (this.currentGroup.getTransform() == null) {
            this.currentGroup.setTransform(matrix);
        } else {
            this.currentGroup.getTransform().concat(matrix);
        }
        SvgNode parent = TypeHelper.cast(this.currentGroup.getParent(), SvgNode.class);
        if (parent != null && parent != this.rootGroup) {
            this.currentGroup = parent;
        }
    }

    @Override
    public void addArcSegment(ArcRect rect, PointF start, PointF end) {
        PixelUtils subPath;
        if (isInPath()) {
            ensurePath();
            subPath = getCurrentPath();
        } else {
            subPath = new PixelUtils();
        }
        // Equal start and end points record the whole rectangle as a closed shape; otherwise only
        // the arc between the two points is added. Outside a path the sub-path is stroked at once.
        if (PointF.areNotEqual(start, end)) {
            float startAngle = 0.0f;
            float sweepAngle = 0.0f;
            float[] startAngleOut = new float[]{startAngle};
            float[] sweepAngleOut = new float[]{sweepAngle};
            // The one-element arrays act as out parameters; their initial zeros are replaced by
            // the computed start and sweep angles.
            ArcAngles.computeArcAngles(rect.normalize(), start.copy(), end.copy(), getState().getArcDirection(), startAngleOut, sweepAngleOut);
            float startAngle2 = startAngleOut[0];
            float sweepAngle2 = sweepAngleOut[0];
            subPath.addCommand(new Cell(ImageRect.fromArcRect(rect).copy(), startAngle2, sweepAngle2));
        } else {
            subPath.addCommand(new Cell(ImageRect.fromArcRect(rect).copy()));
        }
        if (!isInPath()) {
            appendPathWithPen(subPath);
        }
    }

    /**
     * Adds a quarter-ellipse arc from the current position to point and moves the position there.
     * For current (0,0) and point (10,10), the rectangle sits at (0,-10) and is 20 by 20, centred
     * at (10,0). The arc therefore runs from the middle of its left side to the middle of its edge
     * at the largest y.
     */
    public void resizeTop(BezierPoint point) {
        BezierPoint lastPoint = getState().getCurrentPosition().copy();
        float width = point.getX() - lastPoint.getX();
        float height = point.getY() - lastPoint.getY();
        // Direction 1 when both coordinates strictly increase or both strictly decrease, as in
        // (0,0) to (10,10); otherwise 2, including when either coordinate is unchanged.
        int direction = ((lastPoint.getX() <= point.getX() || lastPoint.getY() <= point.getY()) && (lastPoint.getX() >= point.getX() || lastPoint.getY() >= point.getY())) ? 2 : 1;
        ImageRect rectangle = new ImageRect();
        rectangle.setLocation(new BezierPoint(lastPoint.getX(), lastPoint.getY() - height));
        // Width and height are negative when point lies left of or above the current position;
        // only the copy given to computeArcAngles is normalized.
        rectangle.setSize(new SizeValue(2.0f * width, 2.0f * height));
        float startAngle = 0.0f;
        float sweepAngle = 0.0f;
        float[] startAngleOut = new float[]{startAngle};
        float[] sweepAngleOut = new float[]{sweepAngle};
        ArcAngles.computeArcAngles(ArcRect.fromImageRect(rectangle.copy()).normalize(), PointF.fromBezierPoint(lastPoint.copy()).copy(), PointF.fromBezierPoint(point.copy()).copy(), direction, startAngleOut, sweepAngleOut);
        float startAngle2 = startAngleOut[0];
        float sweepAngle2 = sweepAngleOut[0];
        addArc(rectangle.copy(), startAngle2, sweepAngle2);
        getState().setPosition(point.copy());
    }

    /**
     * Mirror of resizeTop with the ellipse centred at (current.x, point.y). For current (0,0) and
     * point (10,10), the rectangle sits at (-10,0) and is 20 by 20, so the arc runs from the
     * middle of its top edge to the middle of its right side.
     */
    public void resizeLeft(BezierPoint point) {
        BezierPoint lastPoint = getState().getCurrentPosition().copy();
        float width = point.getX() - lastPoint.getX();
        float height = point.getY() - lastPoint.getY();
        // The reverse of resizeTop's test: 2 when both coordinates strictly move the same way, 1
        // otherwise.
        int direction = ((lastPoint.getX() <= point.getX() || lastPoint.getY() <= point.getY()) && (lastPoint.getX() >= point.getX() || lastPoint.getY() >= point.getY())) ? 1 : 2;
        ImageRect rect = new ImageRect();
        rect.setLocation(new BezierPoint(lastPoint.getX() - width, lastPoint.getY()));
        rect.setSize(new SizeValue(width * 2.0f, height * 2.0f));
        float startAngle = 0.0f;
        float sweepAngle = 0.0f;
        float[] startAngleOut = new float[]{startAngle};
        float[] sweepAngleOut = new float[]{sweepAngle};
        ArcAngles.computeArcAngles(ArcRect.fromImageRect(rect.copy()).normalize(), PointF.fromBezierPoint(lastPoint.copy()).copy(), PointF.fromBezierPoint(point.copy()).copy(), direction, startAngleOut, sweepAngleOut);
        float startAngle2 = startAngleOut[0];
        float sweepAngle2 = sweepAngleOut[0];
        addArc(rect.copy(), startAngle2, sweepAngle2);
        getState().setPosition(point.copy());
    }

    public void beginLayout(ImageRect behind, ImageRect layoutFrame, int alignment, Transform behindObject) {
        this.sourceObjects = behindObject;
        ensureState();
        behind.copyTo(this.bounds);
        this.layoutBuilder = new TextLayout2(layoutFrame.copy(), alignment);
    }

    /**
     * Must come before addText, which adds runs to the line begun here; the indent shifts that
     * line's first run.
     */
    public void addLayoutPoint(BezierPoint pos, float indent, int alignFlags) {
        this.layoutBuilder.startLine(pos.copy(), indent, alignFlags);
    }

    /**
     * Aligns the lines begun since the last addLayoutPoint, including those word wrapping added,
     * then moves the drawing position to the unshifted pen.
     */
    public void startNewGroup() {
        getState().setPosition(this.layoutBuilder.finishAndGetPosition().copy());
    }

    public void endLayout() {
        // Reset before the runs are collected, so later style-2 gradient brushes no longer use
        // this layout's area.
        ImageRect.EMPTY.copyTo(this.bounds);
        EmfRecord groupRecord = this.layoutBuilder.collectRuns(this);
        TransformMatrix groupMatrix = new TransformMatrix();
        ShapeUtils.applyTransform(this.targetObjects, groupMatrix);
        groupRecord.setTransform(groupMatrix);
        appendCommand(groupRecord);
        TransformMatrix parentMatrix = new TransformMatrix();
        ShapeUtils.applyTransform(this.sourceObjects, parentMatrix);
        lineTo(parentMatrix);
        // Fresh transforms and a null builder leave the renderer ready for the next beginLayout.
        this.targetObjects = new Transform();
        this.sourceObjects = new Transform();
        this.layoutBuilder = null;
    }

    public void addText(EmrTextObject text, FontObject font, int argb32Color, int opacity, float indent, boolean wordWrap) {
        this.layoutBuilder.addText(text, font, argb32Color, opacity, indent, wordWrap);
    }

    @Override
    protected void flushPathGroup() {
        // The finished path group is appended to whichever group is current, so paths recorded
        // during a layout land inside its group.
        if (getPathGroup().getPenFormat() != null) {
            TransformMatrix transform = getState().getWorldTransform();
            PenFactory.createPen(getPathGroup().getPenFormat(), transform);
        }
        if (getPathGroup().getBrushFormat() != null) {
            BrushFactory.applyTransform(getPathGroup().getBrushFormat(), getState().getWorldTransform());
        }
        appendCommand(getPathGroup());
        setPathGroup(null);
    }

    @Override
    protected FillFormat getBrush() {
        // The base recorder's brush wins; null comes back when neither it nor a selected gradient
        // fill provides one.
        FillFormat additionalPathBrush = super.getBrush();
        if (additionalPathBrush != null) {
            return additionalPathBrush;
        }
        GradientFill gradientFill = TypeHelper.cast(getEmfObjects().getSelectedObject(), GradientFill.class);
        if (gradientFill != null) {
            switch (gradientFill.getGradientStyle()) {
                case 0:
                case 1:
                case 3:
                case 4:
                case 5:
                case 6:
                    // These styles use a brush of the start color alone, built with brush style 0;
                    // the end color and angle are not used.
                    BrushObject newBrush = new BrushObject();
                    newBrush.setArgb32ColorRef(gradientFill.getStartColor());
                    newBrush.setBrushStyle(0);
                    return BrushFactory.createBrush(newBrush, getState().getBackColor(), getState().getTextColor());
                case 2:
                    // Gradient spans the layout bounds grown by 5 units on every side.
                    ImageRect offset = this.bounds.copy();
                    offset.setX(offset.getX() - 5.0f);
                    offset.setY(offset.getY() - 5.0f);
                    offset.setWidth(offset.getWidth() + 10.0f);
                    offset.setHeight(offset.getHeight() + 10.0f);
                    // E.g. bounds at (10,20) sized 100 by 50 give a gradient rectangle at (5,15)
                    // sized 110 by 60, at the fill's angle.
                    GradientBrush brush = new GradientBrush(offset.copy(), new ColorValue(gradientFill.getStartColor()), new ColorValue(gradientFill.getEndColor()));
                    brush.setAngle(gradientFill.getAngle());
                    return brush;
                default:
                    throw new ArgumentException2();
            }
        }
        return null;
    }

    private void appendCommand(EmfRecord command) {
        this.currentGroup.appendChild(command);
    }

    private static class TextLine {
        private final ObjectList<TextRun> runs = new ObjectList<>();

        public ObjectList<TextRun> getRuns() {
            return this.runs;
        }

        /**
         * E.g. width 200 with runs totalling 120 shifts each run right by 40; alignRight would
         * shift by 80.
         */
        public void centerInWidth(float width) {
            float emptySpace = width - measureWidth();
            shiftRuns(emptySpace / 2.0f, 0.0f);
        }

        public void alignRight(float width) {
            shiftRuns(width - measureWidth(), 0.0f);
        }

        /**
         * Negative offsets are clamped to zero, so a line or block wider or taller than the area
         * stays where it is.
         */
        public void shiftRuns(float dx, float dy) {
            if (dy < 0.0f) {
                dy = 0.0f;
            }
            if (dx < 0.0f) {
                dx = 0.0f;
            }
            Iterator iterator = this.runs.iterator();
            try {
                while (iterator.hasNext()) {
                    TextRun run = (TextRun) iterator.next();
                    run.setOrigin(new BezierPoint(run.getOrigin().getX() + dx, run.getOrigin().getY() + dy));
                }
            } finally {
                if (TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        private float measureWidth() {
            float width = 0.0f;
            Iterator iterator = this.runs.iterator();
            try {
                while (iterator.hasNext()) {
                    width += ((TextRun) iterator.next()).getSize().getWidth();
                }
            } finally {
                if (TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
            return width;
        }
    }

    /**
     * Builds word runs line by line for one layout, tracks the pen as text is added, and aligns
     * the result.
     */
    private static class TextLayout2 {
        private final int verticalFlags;
        private final int maxWidth;
        private ImageRect area;
        private int horizontalFlags;
        /**
         * Starts at the line indent and grows by each run's width; compared with maxWidth to
         * decide wrapping.
         */
        private int currentLineWidth;
        /**
         * Origin for the next run; its y grows by a line's height when that line gets its first
         * run, so it ends at the bottom of the last line.
         */
        private BezierPoint penPosition = new BezierPoint();
        private float indent = 0.0f;
        /**
         * Index of the line created by the last startLine; alignAllLines starts here.
         */
        private int firstPendingLine;
        private ObjectList<TextLine> lines = new ObjectList<>();
        private TextLine currentLine;

        public TextLayout2(ImageRect layoutFrame, int alignment) {
            this.area = new ImageRect();
            this.maxWidth = TypeHelper.toInt(layoutFrame.getWidth());
            layoutFrame.copyTo(this.area);
            this.verticalFlags = alignment;
        }

        public void startLine(BezierPoint endPoint, float lineIndent, int alignFlags) {
            endPoint.copyTo(this.penPosition);
            this.horizontalFlags = alignFlags;
            // The indent counts toward the line width, so it reduces the room before the first
            // wrap and lets even the first word wrap.
            this.currentLineWidth = TypeHelper.toInt(lineIndent);
            this.indent = lineIndent;
            this.currentLine = new TextLine();
            this.lines.addItem(this.currentLine);
            this.firstPendingLine = this.lines.size() - 1;
        }

        public void addText(EmrTextObject text, FontObject fontObject, int argb32Color, int opacity, float indentWidth, boolean wordWrap) {
            double ratio = opacity / 100.0d;
            FontMetrics font = FontFactory.createFont(fontObject);
            ColorValue color = new ColorValue(argb32Color);
            // Highlighted in the run's own color only when the low byte of the font's underline
            // value is nonzero.
            ColorValue highlightColor = (fontObject.getUnderline() & 255) <= 0 ? ColorValue.TRANSPARENT : color;
            String[] elements = splitWords(text.getStringBuffer());
            int lineElementCount = 0;
            for (String element : elements) {
                if (element != null) {
                    SizeValue elementSize = font.measureString(element).copy();
                    // Run width comes from the measured height scaled by opacity/100 and rounded:
                    // height 12 at opacity 50 gives width 6.
                    elementSize.setWidth(TypeHelper.toInt(MathUtils.round(ratio * elementSize.getHeight())));
                    // Wraps when the word would overflow maxWidth, but not while the line width is
                    // still zero, so an over-wide word starting a line stays there. E.g. maxWidth
                    // 100 and width 90: a 20-wide word wraps.
                    if (wordWrap && elementSize.getWidth() + this.currentLineWidth > this.maxWidth && this.currentLineWidth != 0) {
                        this.currentLine = new TextLine();
                        this.lines.addItem(this.currentLine);
                        this.currentLineWidth = 0;
                    }
                    // A line's first run moves the pen down by its height and back to the frame's
                    // left edge plus indents. For example, frame x 10, indentWidth 5 and a pending
                    // indent 20 put the first line at x 35 and wrapped lines at x 15.
                    if (this.currentLine.getRuns().size() == 0) {
                        this.penPosition.setY(this.penPosition.getY() + elementSize.getHeight());
                        this.penPosition.setX(this.area.getX() + indentWidth + this.indent);
                        this.indent = 0.0f;
                    }
                    TextRun run = new TextRun(font, color, highlightColor, this.penPosition.copy(), element, elementSize.copy(), 0.0f);
                    this.currentLine.getRuns().addItem(run);
                    this.currentLineWidth += TypeHelper.toInt(elementSize.getWidth());
                    this.penPosition.setX(this.penPosition.getX() + TypeHelper.toInt(elementSize.getWidth()));
                    lineElementCount++;
                }
            }
        }

        /**
         * Returns the live pen position; startNewGroup copies it before use.
         */
        public BezierPoint finishAndGetPosition() {
            alignAllLines();
            return this.penPosition;
        }

        /**
         * An empty layout returns an empty record, with no alignment and no border.
         */
        public EmfRecord collectRuns(TextShapeRenderer targetRenderer) {
            EmfRecord groupObject = new EmfRecord();
            if (this.lines.size() == 0) {
                return groupObject;
            }
            alignBlock();
            Iterator iterator = this.lines.iterator();
            try {
                while (iterator.hasNext()) {
                    TextLine line = (TextLine) iterator.next();
                    Iterator runIterator = line.getRuns().iterator();
                    try {
                        while (runIterator.hasNext()) {
                            groupObject.addRun((TextRun) runIterator.next());
                        }
                    } finally {
                        if (TypeHelper.isInstance(runIterator, Disposable.class)) {
                            ((Disposable) runIterator).dispose();
                        }
                    }
                }
            } finally {
                if (TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
            // Background mode 2 adds a border built from the state's back color.
            switch (targetRenderer.getState().getBkMode()) {
                case 2:
                    groupObject.appendBorder(new BorderSource2(new ColorValue(targetRenderer.getState().getBackColor())));
                    break;
            }
            this.lines.clear();
            return groupObject;
        }

        // Splits after every separator character; the separator stays with the preceding piece.
        private static String[] splitWords(String text) {
            // E.g. "a-b c" yields "a-", "b " and "c". The loop stops before the last character, so
            // a trailing separator stays in the final piece: "ab." stays whole.
            ObjectList<String> result = new ObjectList<>();
            String separators = "+-/_()|\\.,:*?!% ";
            int lengthSubtractOne = text.length() - 1;
            int splitterIndex = 0;
            for (int i = 0; i < lengthSubtractOne; i++) {
                if (StringHelper.containsAny(separators, StringHelper.fromCharacter(CharUtil.asCharacter(text.charAt(i))))) {
                    result.addItem(StringHelper.substring(text, splitterIndex, (i - splitterIndex) + 1));
                    splitterIndex = i + 1;
                }
            }
            result.addItem(StringHelper.substring(text, splitterIndex, (lengthSubtractOne - splitterIndex) + 1));
            return result.toArray(new String[0]);
        }

        private void alignAllLines() {
            for (int i = this.firstPendingLine; i < this.lines.size(); i++) {
                alignLine(this.lines.get_Item(i));
            }
        }

        private void alignLine(TextLine line) {
            // Centering needs both bits 2 and 4 and is tested first, since a centered value also
            // passes the right-alignment test: 6 centers, 2 right-aligns, and 4 leaves the line
            // left-aligned.
            if ((this.horizontalFlags & 255 & 6) == 6) {
                line.centerInWidth(this.area.getWidth());
            } else if ((this.horizontalFlags & 255 & 2) == 2) {
                line.alignRight(this.area.getWidth());
            }
        }

        private void alignBlock() {
            // Same pattern: 24 centers vertically and is checked before 8, which bottom-aligns; 16
            // alone leaves text at the top.
            if ((this.verticalFlags & 255 & 24) == 24) {
                centerBlock();
            } else if ((this.verticalFlags & 255 & 8) == 8) {
                bottomAlignBlock();
            }
        }

        private void centerBlock() {
            // Filled height runs from the frame top to the pen's y: top 0, height 100 and pen y 40
            // give an offset of 30.
            float filledSpace = this.penPosition.getY() - this.area.getTop();
            float emptySpace = this.area.getHeight() - filledSpace;
            float offset = emptySpace / 2.0f;
            Iterator iterator = this.lines.iterator();
            try {
                while (iterator.hasNext()) {
                    ((TextLine) iterator.next()).shiftRuns(0.0f, offset);
                }
            } finally {
                if (TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        private void bottomAlignBlock() {
            // The whole unused height is the offset; in the same example every run moves down by
            // 60, and overflowing text is clamped to zero.
            float emptySpace = this.area.getHeight() - (this.penPosition.getY() - this.area.getTop());
            Iterator iterator = this.lines.iterator();
            try {
                while (iterator.hasNext()) {
                    ((TextLine) iterator.next()).shiftRuns(0.0f, emptySpace);
                }
            } finally {
                if (TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }
}
