package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.slides.text.layout.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.slides.text.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.IndexOutOfRangeException;
import com.belvovio.signature.internal.animation.exceptions.NullReferenceException;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.FontFamily;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.Pen;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.font.FontInfo;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.slides.text.layout.impl.text.CharUtils;
import com.belvovio.signature.internal.slides.text.layout.impl.text.LayoutUtils;
import com.belvovio.signature.internal.slides.text.layout.impl.text.Warning;
import com.belvovio.signature.internal.slides.text.layout.impl.types.InstanceFactory;
import com.belvovio.signature.internal.slides.text.layout.impl.types.NameTable;
import com.belvovio.signature.internal.slides.text.layout.impl.types.TypeHelper;
import com.belvovio.signature.internal.slides.text.layout.ms.System.Converter;
import com.belvovio.signature.internal.slides.text.layout.ms.System.Disposable;
import com.belvovio.signature.internal.slides.text.layout.ms.System.FloatUtils;
import com.belvovio.signature.internal.slides.text.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.slides.text.layout.ms.System.Nullable;
import com.belvovio.signature.internal.slides.text.layout.ms.System.ObjectHelper;
import com.belvovio.signature.internal.slides.text.layout.ms.System.Predicate;
import com.belvovio.signature.internal.slides.text.layout.ms.System.StringComparerBase;
import com.belvovio.signature.internal.slides.text.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.slides.text.layout.ms.System.SystemArray;

import java.util.Iterator;

final class LineLayout implements IChartElement
{
    private TextBody frame;
    private LineBuffer[] lines;
    private PathGuide[] segments;
    private float columnWidth;
    private float height;
    private float width;
    private float maxLineWidth;
    private float alignWidth;
    private float contentHeight;
    private float visibleHeight;
    private float fontScale = 1.0F;
    private float centerOffset;
    private float verticalOffset;
    private final byte anchoringType;
    private boolean centerText;
    private final int columnCount;
    private final float columnSpacing;
    private FontPair fontScheme;
    private final DefaultFonts fontsSettings;
    private final int[] columnStarts;
    private final ShapeTransform bounds;
    private final ArrayUtil slide;
    private final boolean wrapText;
    private boolean useSlideNumber;
    private float rotation;
    private float spaceReduction;
    private byte overflowType;
    private final String[] bulletStrings;
    private int visibleLineCount;
    private boolean wrapped;
    private int lineBreakCount;
    private final ICanvas measureCanvas = new TextPainter(new RasterBitmap(32, 32), 32.0F, 32.0F);
    long layoutStamp;
    int slideNumber;
    private static boolean symbolRemapped;
    static final int[] SYMBOL_FONT_RANGES = {61440, 61568, 61696};
    private Nullable<Boolean> rtlBulletsCache = new Nullable<>();
    static final Dictionary2<String, GlyphWidthTable> GLYPH_WIDTH_TABLES = new Dictionary2<>(StringComparerBase.getOrdinalIgnoreCase());
    static final char[] NEW_LINE = {'\n'};
    private static final String[] THEME_FONT_KEYS = {"+mn-lt", "+mn-ea", "+mn-cs", "+mn-lt", "+mn-ea", "+mn-cs", "+mj-lt", "+mj-ea",
            "+mj-cs"};
    private static final FontDescriptor[] THEME_FONT_DESCRIPTORS = {new FontDescriptor("+mn-lt"), new FontDescriptor("+mj-lt")};
    private static final char[] NUMERIC_SYMBOLS = {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', '!', ',', ';', '$', '%', '^',
            '-', '\u2013', '+', '?', '\\', '@', '#', '%', '(', ')', '/', '|', ':', '.'};
    private static final float[] DOTTED = {1.0F, 1.0F};
    private static final float[] DOTTED_HEAVY = {0.5F, 0.5F};
    private static final float[] DASHED = {3.0F, 2.0F};
    private static final float[] DASHED_HEAVY = {1.5F, 1.0F};
    private static final float[] LONG_DASHED = {8.0F, 4.0F};
    private static final float[] LONG_DASHED_HEAVY = {4.0F, 2.0F};
    private static final float[] DOT_DASHED = {1.0F, 2.0F, 3.0F, 2.0F};
    private static final float[] DOT_DASHED_HEAVY = {0.5F, 1.0F, 1.5F, 1.0F};
    private static final float[] DOT_DOT_DASHED = {1.0F, 2.0F, 1.0F, 2.0F, 3.0F, 2.0F};
    private static final float[] DOT_DOT_DASHED_HEAVY = {0.5F, 1.0F, 0.5F, 1.0F, 1.5F, 1.0F};
    private static final float[] DOUBLE_LINE = {0.0F, 0.333333F, 0.666667F, 1.0F};
    private static final float[] WAVY_DOUBLE_LINE = {0.0F, 0.1F, 0.9F, 1.0F};
    private static final float[] DOUBLE_STRIKE = {0.0F, 0.333333F, 0.666667F, 1.0F};
    private Dictionary2<FontInfo, GlyphMeasurer> glyphMeasurers = new Dictionary2<>();
    private static final NameTable THEME_FONT_NAMES;

    static {
        TypeHelper.registerFactory(ShapeState4.class, new InstanceFactory() {
            public ShapeState4 createTabStop() {
                return new ShapeState4();
            }

            @Override
            public Object create() {
                return createTabStop();
            }
        });
        GLYPH_WIDTH_TABLES.addItem("wingdings", new GlyphWidthTable(new int[]{0, 128, 256}, new float[]{Float.NaN, 0.5F, Float.NaN}));
        GLYPH_WIDTH_TABLES.addItem("wingdings 2", new GlyphWidthTable(new int[]{0, 128, 256}, new float[]{Float.NaN, 0.5F, Float.NaN}));
        GLYPH_WIDTH_TABLES.addItem("wingdings 3", new GlyphWidthTable(new int[]{0, 128, 256}, new float[]{Float.NaN, 0.5F, Float.NaN}));
        THEME_FONT_NAMES = new NameTable("+mn-lt", "+mn-ea", "+mn-cs", "+mj-lt", "+mj-ea", "+mj-cs");
    }

    LineLayout(TextBody frame, float width, float height, ISlide slideContext, ShapeContext3 context) {
        this.frame = frame;
        TextFrameFormat3 format = ((TextFrameFormat2) this.frame.getFormat()).getOrCreateFormat();
        this.fontScale = format.getAutofitType() == 1 ? format.getFontScale() : 1.0F;
        this.spaceReduction = format.getAutofitType() == 1 ? format.getLineSpaceReduction() : 0.0F;
        this.height = height;
        this.width = width;
        this.columnCount = format.getColumnCount();
        this.columnStarts = new int[this.columnCount];
        this.columnStarts[0] = 0;
        this.columnSpacing = format.getColumnSpacing();
        this.columnWidth = (width - this.columnSpacing * (this.columnCount - 1)) / this.columnCount;
        this.wrapText = format.getWrapText() || this.columnCount > 1;
        this.overflowType = format.getOverflowType();
        ColorFormat2 theme = slideContext.getTheme();
        if (theme != null) {
            this.fontScheme = theme.getSchemeColor();
        }
        this.bounds = new ShapeTransform(0.0F, 0.0F, width, height, (byte) 0, (byte) 0, 0.0F);
        this.slide = (ArrayUtil) slideContext;
        this.fontsSettings = ((Presentation2) slideContext.getDocument()).getFontsSettings();
        AutofitShape shape = TypeHelper.tryCast(this.frame.getTextFormat(), AutofitShape.class);
        if (shape != null) {
            this.rotation = shape.getRotation();
        }
        PresentationSlide presentationSlide = null;
        if (context != null) {
            presentationSlide = TypeHelper.tryCast(context.getContainer(), PresentationSlide.class);
            if (presentationSlide != null) {
                this.slideNumber = presentationSlide.getSlideNumber();
            }
            else {
                SlideContext3 slideHolder = TypeHelper.tryCast(context.getContainer(), SlideContext3.class);
                if (slideHolder != null) {
                    this.slideNumber = slideHolder.getSlide().getSlideNumber();
                }
            }
        }
        this.useSlideNumber = true;
        if (presentationSlide != null && presentationSlide.getLayoutInternal() != null) {
            this.useSlideNumber = presentationSlide.getLayoutInternal().getMaster().getId() != ((PresentationInfo) slideContext.getDocument().getPresentationInfo()).getFirstSlideId()
                    || ((Presentation2) slideContext.getDocument()).getSlideSettings().isShowOnTitle();
        }
        this.buildLines();
        this.bulletStrings = this.getBulletStrings();
        this.anchoringType = format.getAnchoringType();
        this.buildSegments();
        this.arrangeSegments(height, this.spaceReduction);
    }

    private void buildLines() {
        GenericList<LineBuffer> list = new GenericList<>();
        for (int i = 0; i < this.frame.getParagraphs().getCount(); i++) {
            ShapeRun shapeRun = (ShapeRun) this.frame.getParagraphs().getParagraph(i);
            LineBuffer[] paragraphLines = this.createParagraphLines(shapeRun, this.slide.getDocument(), this.useSlideNumber, this.slideNumber);
            StyledPortion endPortion = (StyledPortion) shapeRun.getEndPortion();
            if (endPortion != null && !this.endsWithBreak(shapeRun)) {
                if (paragraphLines.length == 0) {
                    LineBuffer lineBuffer = new LineBuffer(shapeRun);
                    lineBuffer.pendingLine = shapeRun.getParagraphFormatSource().getEffective();
                    paragraphLines = new LineBuffer[]{lineBuffer};
                }
                PortionState run = this.createRun((TextPortion) endPortion.getParent(), this.slide.getDocument(), this.useSlideNumber, this.slideNumber);
                paragraphLines[paragraphLines.length - 1].getRuns().addItem(run);
            }
            list.addRange(SystemArray.toEnumerable(paragraphLines));
        }
        this.lines = (LineBuffer[]) list.toArray(new LineBuffer[0]);
    }

    private boolean endsWithBreak(ShapeRun shapeRun) {
        if (shapeRun.getPortions().getCount() > 0) {
            return RunPropertiesComparer.INSTANCE.areEqual(shapeRun.getEndPortion(),
                    shapeRun.getPortions().getPortion(shapeRun.getPortions().getCount() - 1).getPortionFormat());
        }
        return false;
    }

    final LineBuffer[] createParagraphLines(ShapeRun shapeRun, DocumentHolder documentHolder, boolean useSlideNumber, int slideNumber) {
        GenericList<LineBuffer> list = new GenericList<>();
        if (shapeRun.getPortions().getCount() > 0) {
            LineBuffer lineBuffer = new LineBuffer(shapeRun);
            list.addItem(lineBuffer);
            lineBuffer.pendingLine = shapeRun.getParagraphFormatSource().getEffective();
            for (int i = 0; i < shapeRun.getPortions().getCount(); i++) {
                TextPortion textPortion = (TextPortion) shapeRun.getPortions().getPortion(i);
                String[] splitChars = StringUtils.split(textPortion.getRawText(), NEW_LINE);
                if (splitChars.length > 1) {
                    for (int j = 0; j < splitChars.length - 1; j++) {
                        String text = splitChars[j];
                        PortionState run = this.createRun(textPortion, documentHolder, useSlideNumber, slideNumber);
                        run.text = text;
                        lineBuffer.runs.addItem(run);
                        lineBuffer.complete = true;
                        lineBuffer = new LineBuffer(shapeRun);
                        list.addItem(lineBuffer);
                        lineBuffer.pendingLine = shapeRun.getParagraphFormatSource().getEffective();
                    }
                    String text = splitChars[splitChars.length - 1];
                    PortionState run = this.createRun(textPortion, documentHolder, useSlideNumber, slideNumber);
                    run.text = text;
                    lineBuffer.runs.addItem(run);
                }
                else {
                    PortionState run = this.createRun(textPortion, documentHolder, useSlideNumber, slideNumber);
                    lineBuffer.runs.addItem(run);
                }
            }
        }
        else if (shapeRun.getEndPortion() == null) {
            LineBuffer lineBuffer = new LineBuffer(shapeRun);
            list.addItem(lineBuffer);
            lineBuffer.pendingLine = shapeRun.getParagraphFormatSource().getEffective();
            PortionState emptyRun = new PortionState(null);
            emptyRun.effectiveFormat = lineBuffer.pendingLine.fontFormat;
            lineBuffer.runs.addItem(emptyRun);
        }
        return (LineBuffer[]) list.toArray(new LineBuffer[0]);
    }

    final PortionState createRun(TextPortion textPortion, DocumentHolder documentHolder, boolean useSlideNumber, int slideNumber) {
        PortionState run = new PortionState(textPortion);
        run.effectiveFormat = textPortion.getPortionFormatSource().getEffectiveFormat();
        run.text = textPortion.getSlideText((Presentation2) documentHolder, useSlideNumber, slideNumber);
        return run;
    }

    final void arrangeSegments(float height, float reduction) {
        TextFrameFormat3 format = ((TextFrameFormat2) this.frame.getFormat()).getOrCreateFormat();
        float top = 0.0F;
        this.maxLineWidth = 0.0F;
        LineBuffer previous = null;
        if (this.segments.length > 0) {
            previous = this.segments[0].getOwner();
        }
        for (int i = 0; i < this.segments.length; i++) {
            PathGuide segment = this.segments[i];
            LineBuffer owner = segment.getOwner();
            float spacing = measureSpacing(owner.getPendingLine().getSpaceWithin(), reduction, segment.getLineHeight(), 100);
            if (spacing == 0.0F) {
                segment.setOffset((spacing * 0.888F + segment.getLineHeight() * 0.112F) * segment.getSpacingFactor());
                segment.setSpan(spacing - segment.getOffset());
            }
            else {
                segment.setOffset(segment.getBaseAscent() * spacing / segment.getLineHeight());
                segment.setSpan(segment.getBaseDescent() * spacing / segment.getLineHeight());
            }
            float position = top + segment.getOffset();
            if (owner != previous) {
                float spaceBefore = measureSpacing(owner.getPendingLine().getSpaceBefore(), 0.0F, segment.getLineHeight(), 0);
                float spaceAfter = measureSpacing(previous.getPendingLine().getSpaceAfter(), 0.0F, this.segments[i - 1].getLineHeight(), 0);
                segment.setOffset(segment.getOffset() + spaceBefore);
                this.segments[i - 1].setSpan(this.segments[i - 1].getSpan() + spaceAfter);
                position += spaceAfter + spaceBefore;
            }
            segment.setX(position);
            top = position + segment.getSpan();
            previous = owner;
            if (this.maxLineWidth < segment.getWidth()) {
                this.maxLineWidth = segment.getWidth();
            }
        }
        boolean sameAlignment = true;
        boolean hasLeft = false;
        boolean hasRight = false;
        boolean hasCenter = false;
        int lastAlignment = -1;
        for (int i = 0; i < this.segments.length; i++) {
            int alignment = this.segments[i].getOwner().getPendingLine().getAlignment();
            if (sameAlignment && lastAlignment != -1 && alignment != lastAlignment) {
                sameAlignment = false;
            }
            hasLeft |= alignment == 0 || alignment == 3 || alignment == 4;
            hasRight |= alignment == 2;
            hasCenter |= alignment == 1;
            lastAlignment = alignment;
        }
        boolean allCentered = sameAlignment && lastAlignment == 1;
        this.centerText = !sameAlignment && (!hasLeft || hasRight) && (hasLeft || !hasRight) ? false : format.getCenterText();
        boolean centerBlock = this.centerText && sameAlignment && !allCentered;
        this.alignWidth = centerBlock ? this.maxLineWidth : this.columnWidth;
        for (int i = 0; i < this.segments.length; i++) {
            PathGuide segment = this.segments[i];
            LineBuffer owner = segment.getOwner();
            float left = 0.0F;
            switch (owner.getPendingLine().getAlignment()) {
                case -1:
                case 0:
                    left = 0.0F;
                    break;
                case 1:
                    left = (this.alignWidth - (allCentered ? segment.getContentWidth() : segment.getWidth())) / 2.0F;
                    break;
                case 2:
                    left = this.columnWidth - owner.getPendingLine().getMarginRight() - segment.getWidth();
                    break;
                default:
                    break;
            }
            segment.setY(left);
        }
        this.height = height;
        boolean balanced = false;
        if (this.segments.length > 0 && this.columnCount > 1) {
            float columnHeight = (this.segments[this.segments.length - 1].getBottom() - this.segments[0].getTop()) / this.columnCount;
            if (columnHeight < this.height) {
                columnHeight = this.height;
            }
            do {
                int index = 0;
                float minExcess = Float.MAX_VALUE;
                for (int column = 0; column < this.columnCount; column++) {
                    this.columnStarts[column] = index;
                    if (index < this.segments.length) {
                        float columnTop = this.segments[this.columnStarts[column]].getTop();
                        for (; index < this.segments.length && this.segments[index].getBottom() - columnTop < columnHeight + 0.1F; index++) {}
                        if (index < this.segments.length) {
                            float excess = this.segments[index].getBottom() - columnTop - columnHeight;
                            if (excess > 0.0F && excess < minExcess) {
                                minExcess = this.segments[index].getBottom() - columnTop - columnHeight;
                            }
                        }
                    }
                }
                if (index < this.segments.length && minExcess > 0.1F) {
                    columnHeight += minExcess;
                }
                else {
                    balanced = true;
                }
            } while (!balanced);
        }
        this.contentHeight = 0.0F;
        this.visibleHeight = 0.0F;
        for (int column = 0; column < this.columnCount; column++) {
            int first = this.columnStarts[column];
            int end = column < this.columnCount - 1 ? this.columnStarts[column + 1] : this.segments.length;
            if (first < end) {
                float columnHeight = this.segments[end - 1].getBottom() - this.segments[first].getTop();
                if (this.contentHeight < columnHeight) {
                    this.contentHeight = columnHeight;
                }
            }
            if (this.visibleLineCount < end) {
                end = this.visibleLineCount;
            }
            if (first < end) {
                float columnHeight = this.segments[end - 1].getBottom() - this.segments[first].getTop();
                if (this.visibleHeight < columnHeight) {
                    this.visibleHeight = columnHeight;
                }
            }
        }
        switch (this.anchoringType) {
            case 1:
                this.verticalOffset = (this.height - this.contentHeight) / 2.0F;
                break;
            case 2:
                this.verticalOffset = this.height - this.contentHeight;
                break;
            default:
                break;
        }
        if (this.columnCount < 2 && this.segments.length > 0) {
            if (centerBlock) {
                this.centerOffset = (this.width - this.maxLineWidth) / 2.0F;
            }
            else if (this.centerText && !sameAlignment) {
                float widest = 0.0F;
                for (PathGuide segment : this.segments) {
                    widest = MathUtils.max(widest, segment.getContentWidth());
                }
                if (!hasRight) {
                    this.centerOffset = (this.width - widest) / 4.0F;
                }
                else if (!hasLeft) {
                    this.centerOffset = -(this.width - widest) / 4.0F;
                }
            }
        }
        if (this.overflowType == 2 && this.segments.length > 1) {
            GenericList<PathGuide> list = new GenericList<>();
            list.addItem(this.segments[0]);
            for (int i = 1; i < this.segments.length && !(this.segments[i].getBottom() > this.height); i++) {
                list.addItem(this.segments[i]);
            }
            this.segments = (PathGuide[]) list.toArray(new PathGuide[0]);
        }
    }

    final void buildSegments() {
        if (this.getLines() == null) {
            return;
        }
        GenericList<PathGuide> list = new GenericList<>();
        GenericList<ShapeState4> tabStops = new GenericList<>();
        this.wrapped = false;
        this.lineBreakCount = 0;
        for (int i = 0; i < this.getLines().length; i++) {
            boolean wrappedContinuation = false;
            boolean lineBreak = false;
            boolean firstLine = true;
            float lineAscent = 0.0F;
            float lineDescent = 0.0F;
            float wordWidth = 0.0F;
            float wordAscent = 0.0F;
            float wordDescent = 0.0F;
            LineBuffer lineBuffer = this.getLines()[i];
            BidiLevels levels = new BidiLevels(lineBuffer);
            TextCursor cursor = TextCursor.startOf(levels).copy();
            TextCursor position = cursor.copy();
            TextCursor lineStart = cursor.copy();
            TextCursor lastBreak = cursor.copy();
            TextCursor wordStart = cursor.copy();
            TextCursor paragraphEnd = cursor.getEnd().copy();
            float availableWidth = this.wrapText ? this.columnWidth : 11520.0F;
            if (lineBuffer.getPendingLine().getAlignment() == 2) {
                availableWidth -= lineBuffer.getPendingLine().getMarginRight();
            }
            boolean hasChart = false;
            ShapeGroup[] groupRef = {null};
            ParentFinder.find(ShapeGroup.class, this.frame, groupRef);
            ShapeGroup shapeGroup = groupRef[0];
            if (shapeGroup != null) {
                Iterator iterator = shapeGroup.getShapes().iterator();
                try {
                    while (iterator.hasNext()) {
                        if (TypeHelper.isInstance((BaseShape) iterator.next(), Chart.class)) {
                            hasChart = true;
                            break;
                        }
                    }
                }
                finally {
                    if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
            }
            Chart[] chartRef = {null};
            ParentFinder.find(Chart.class, this.frame, chartRef);
            if (chartRef[0] != null) {
                hasChart = true;
            }
            if (!hasChart) {
                float margin = (float) ((1.0 - MathUtils.minDouble(((TextFrameFormat2) this.frame.getFormat())
                        .getOrCreateFormat().getMarginRight(), 1.0)) / 2.0);
                if (availableWidth >= margin) {
                    availableWidth -= margin;
                }
            }
            float lineWidth = this.measureBulletWidth(i, cursor.getRun());
            float x = lineWidth;
            float tabOrigin = lineWidth;
            float tabPosition = lineWidth;
            int tabAlignment = 0;
            TextCursor tabStart = cursor.copy();
            TextCursor decimalEnd = paragraphEnd.copy();
            float decimalWidth = 0.0F;
            boolean findingDecimal = false;
            do {
                boolean endLine = false;
                boolean symbolMeasured = false;
                TextCursor runEnd = position.getRunEnd().copy();
                byte charClass = position.getCharType();
                TextStyle style = this.measureCharacterRunFor(charClass, position.getRun());
                TextRunKey runKey = style.getRunKey();
                do {
                    boolean breakAfter = false;
                    float ascent = 0.0F;
                    float descent = 0.0F;
                    if (lineBreak) {
                        position.next();
                        position.copyTo(wordStart);
                        position.copyTo(lastBreak);
                        position.copyTo(lineStart);
                    }
                    if (charClass != position.getCharType() || lineBreak) {
                        charClass = position.getCharType();
                        style = this.measureCharacterRunFor(charClass, position.getRun());
                        runKey = style.getRunKey();
                    }
                    TextCursor segmentStart = position.copy();
                    if (findingDecimal && TextCursor.greaterThan(runEnd, decimalEnd)) {
                        decimalEnd.copyTo(runEnd);
                    }
                    float advance;
                    float segmentAscent;
                    float segmentDescent;
                    if (TextCursor.lessThan(position, runEnd) && position.getChar() == '\t') {
                        float[] widthRef = {x};
                        drawTabStops(tabStops, tabAlignment, tabStart.copy(), tabPosition, tabOrigin, decimalWidth, availableWidth, widthRef);
                        x = widthRef[0];
                        tabOrigin = x;
                        int[] alignmentRef = {tabAlignment};
                        advance = this.tabAdvance(position.copy(), x, alignmentRef);
                        tabAlignment = alignmentRef[0];
                        FontSpec font = this.createLatinStyle(null, position.getRun()).getRunKey().getFont();
                        float[] ascentRef = {ascent};
                        float[] descentRef = {descent};
                        measureFontMetrics(font, ascentRef, descentRef);
                        segmentAscent = ascentRef[0];
                        segmentDescent = descentRef[0];
                        tabPosition = x + advance;
                        if (tabAlignment != 0) {
                            advance = 0.0F;
                        }
                        position.next();
                        position.copyTo(tabStart);
                        position.getEnd().copyTo(decimalEnd);
                        if (tabAlignment == 3) {
                            position.copyTo(decimalEnd);
                            while (TextCursor.lessThan(decimalEnd, position.getEnd())
                                    && (decimalEnd.getChar() < '0' || decimalEnd.getChar() > '9')) {
                                decimalEnd.next();
                            }
                            while (TextCursor.lessThan(decimalEnd, position.getEnd())
                                    && (decimalEnd.getChar() >= '0' && decimalEnd.getChar() <= '9'
                                    || CharUtils.isWhiteSpace(decimalEnd.getChar()))) {
                                decimalEnd.next();
                            }
                            if (TextCursor.areEqual(decimalEnd, position.getEnd())) {
                                tabAlignment = 2;
                            }
                            else {
                                findingDecimal = true;
                            }
                        }
                    }
                    else if (!symbolMeasured && this.isSymbolRun() && position.getRun().getFormat().hasVerticalGlyphs()
                            && position.getRun().getText().length() > 0) {
                        float total = x;
                        float glyphDescent = 0.0F;
                        float glyphHeight = 0.0F;
                        for (int k = 0; k < position.getRun().getText().length(); k++) {
                            char charAt = position.getRun().getText().charAt(k);
                            float[] descentRef = {glyphDescent};
                            glyphHeight = this.measureChar(StringUtils.fromChar(charAt, 1), runKey, style, true, descentRef).getHeight();
                            glyphDescent = descentRef[0];
                            total += glyphHeight + glyphDescent;
                        }
                        if (total > availableWidth + MathUtils.min(glyphHeight * 0.063F, 3.0F)) {
                            endLine = true;
                        }
                        segmentAscent = 0.0F;
                        segmentDescent = 0.0F;
                        advance = 0.0F;
                        symbolMeasured = true;
                    }
                    else {
                        boolean asianBreak = false;
                        if (CharUtils.isIdeographic(position.getChar()) && !hasChart || position.isBreakAfter()
                                || this.isSymbolRun()) {
                            short first = (short) position.getChar();
                            position.next();
                            breakAfter = true;
                            String languageId = position.getRun().getFormat().getLanguageId();
                            int scriptKind = 0;
                            FontSettings.LocaleInfo[] localeRef = {null};
                            boolean found = !StringUtils.isNullOrEmpty(languageId)
                                    && FontSettings.LOCALES.tryGetValue(languageId, localeRef);
                            FontSettings.LocaleInfo locale = localeRef[0];
                            if (found) {
                                scriptKind = locale.scriptKind;
                            }
                            asianBreak = CharUtils.getScriptClass(position.getChar()) == 1 || scriptKind == 1;
                            if (asianBreak) {
                                if (CharUtils.formsPair(first, (short) position.getChar())) {
                                    position.next();
                                    if (CharUtils.isCombiningMark(position.getChar())) {
                                        position.next();
                                    }
                                }
                                if (position.getParagraph().getPendingLine().getHangingPunctuation()
                                        && CharUtils.isPunctuation(position.getChar())) {
                                    position.next();
                                }
                            }
                        }
                        else if (CharUtils.isHighSurrogate(position.getChar())) {
                            position.advance(2);
                            breakAfter = true;
                        }
                        else {
                            while (TextCursor.lessThan(position, runEnd) && !CharUtils.isWhiteSpace(position.getChar())
                                    && position.getChar() != '\n' && position.getChar() != '\u000b' && position.getChar() != '\t'
                                    && (!CharUtils.isIdeographic(position.getChar()) || hasChart)
                                    && !position.isBreakAfter()) {
                                position.next();
                            }
                        }
                        float[] ascentRef = {ascent};
                        float[] descentRef = {descent};
                        advance = this.measureRangeWith(segmentStart.copy(), position.copy(), runKey, style, ascentRef, descentRef);
                        segmentAscent = ascentRef[0];
                        segmentDescent = descentRef[0];
                        if (this.isSymbolRun()) {
                            advance = segmentAscent;
                        }
                        if (asianBreak && this.hasFixedOrientation() && this.rotation != 270.0F) {
                            advance = this.measureCharacterRun(segmentStart.copy(), segmentStart.getRun()).getHeight();
                        }
                    }
                    TextCursor segmentEnd = position.copy();
                    wordAscent = MathUtils.max(wordAscent, segmentAscent);
                    wordDescent = MathUtils.max(wordDescent, segmentDescent);
                    wordWidth += advance;
                    lineBreak = position.getChar() == '\n' || position.getChar() == '\u000b';
                    if (lineBreak) {
                        this.lineBreakCount++;
                    }
                    boolean paragraphBreak = position.getChar() == '\n';
                    boolean endOfParagraph = TextCursor.areEqual(position, paragraphEnd) || lineBreak;
                    boolean wordBoundary = breakAfter || endOfParagraph || CharUtils.isWhiteSpace(position.getChar())
                            || position.getChar() == '\t' || CharUtils.isIdeographic(position.getChar())
                            || position.isBreakAfter();
                    while (TextCursor.lessThan(position, runEnd) && CharUtils.isWhiteSpace(position.getChar())) {
                        position.next();
                    }
                    if (TextCursor.areEqual(position, paragraphEnd)) {
                        endOfParagraph = true;
                    }
                    symbolMeasured &= position.getRun().getFormat().hasVerticalGlyphs();
                    if (findingDecimal && TextCursor.areEqual(position, decimalEnd)) {
                        decimalWidth = x + wordWidth;
                        position.getRunEnd().copyTo(runEnd);
                        findingDecimal = false;
                    }
                    float tolerance = 0.0F;
                    if (wordWidth > 0.0F && x + wordWidth > availableWidth) {
                        segmentEnd.previous();
                        char lastChar = segmentEnd.getChar();
                        float lastWidth = this.measureStringWith(StringUtils.fromChar(lastChar, 1), runKey, style)
                                .getWidth();
                        segmentEnd.next();
                        boolean complexScript = CharUtils.getScriptClass(lastChar) == 2;
                        boolean asianScript = CharUtils.getScriptClass(lastChar) == 1;
                        if (complexScript) {
                            tolerance = lastWidth * 0.3F;
                            if (tolerance > 2.0F) {
                                tolerance = MathUtils.min(1.5F + (tolerance - 3.0F) / 2.0F, 4.5F);
                            }
                        }
                        else if (asianScript) {
                            if (wordWidth < availableWidth && CharUtils.isTrailingPunctuation(lastChar)) {
                                tolerance = !lineBreak && !TextCursor.areEqual(position, runEnd) ? lastWidth * 1.0F : lastWidth * 1.4F;
                            }
                        }
                        else if (!complexScript && !asianScript) {
                            float factor = !hasChart && !endOfParagraph
                                    ? (float) MathUtils.minDouble(((TextFrameFormat2) this.frame.getFormat())
                                    .getOrCreateFormat().getMarginRight(), 1.0) : 1.0F;
                            tolerance = MathUtils.min(wordAscent * 0.063F, 3.0F) * factor;
                            boolean singleChar = segmentEnd.getIndex() - segmentStart.getIndex() <= 1;
                            if (lastChar == '.' && !singleChar && x + wordWidth > availableWidth + tolerance) {
                                tolerance += lastWidth;
                            }
                        }
                        if (firstLine && hasBullet(segmentEnd.getParagraph())
                                && segmentEnd.getParagraph().getPendingLine().getBullet().getType() == 1) {
                            char bulletChar = segmentEnd.getParagraph().getPendingLine().getBullet().getChar();
                            TextStyle bulletStyle = this.measureBulletCharacter(segmentEnd.getParagraph(), segmentEnd.getRun(), null);
                            tolerance += 0.063F * this.measureText(StringUtils.fromChar(bulletChar, 1), bulletStyle,
                                    false).getWidth();
                        }
                    }
                    if (x + wordWidth > availableWidth + tolerance) {
                        lineBreak = false;
                        if (TextCursor.areEqual(lineStart, lastBreak)) {
                            TextCursor wrapPoint = this.findWrapPoint(segmentStart.copy(), segmentEnd.copy(),
                                    availableWidth - x - (wordWidth - advance), availableWidth - lineWidth - tabPosition).copy();
                            if (TextCursor.areEqual(lineStart, wrapPoint)) {
                                wrapPoint.next();
                            }
                            wrapPoint.copyTo(position);
                            wrapPoint.copyTo(wordStart);
                            wrapPoint.copyTo(lastBreak);
                            lineWidth += wordWidth - advance + this.measureRange(segmentStart.copy(), wrapPoint.copy(), runKey, style);
                            lineAscent = MathUtils.max(lineAscent, wordAscent);
                            lineDescent = MathUtils.max(lineDescent, wordDescent);
                            wordAscent = 0.0F;
                            wordDescent = 0.0F;
                            endLine = true;
                            wordBoundary = false;
                            wordWidth = 0.0F;
                            this.wrapped = true;
                        }
                        else {
                            boolean hangs = false;
                            if (position.getParagraph().getPendingLine().getHangingPunctuation()) {
                                TextCursor probe = TextCursor.minus(position, 1).copy();
                                while (CharUtils.isWhiteSpace(probe.getChar()) && !probe.isAtStart()) {
                                    probe.previous();
                                }
                                if (CharUtils.isPunctuation(probe.getChar()) && !probe.isAtStart()) {
                                    probe.previous();
                                    if (probe.getChar() > ' ' && !CharUtils.isPunctuation(probe.getChar())) {
                                        probe.next();
                                        hangs = x + wordWidth + this.measureRange(probe.copy(), position.copy(), runKey, style) <= availableWidth;
                                        wordBoundary = true;
                                    }
                                }
                            }
                            if (!hangs) {
                                endLine = true;
                                wordStart.copyTo(position);
                                position.getRunEnd().copyTo(runEnd);
                                wordWidth = 0.0F;
                                wordBoundary = false;
                            }
                        }
                    }
                    if (wordBoundary) {
                        lineAscent = MathUtils.max(lineAscent, wordAscent);
                        lineDescent = MathUtils.max(lineDescent, wordDescent);
                        wordAscent = 0.0F;
                        wordDescent = 0.0F;
                        float wordAdvance = wordWidth + (charClass != segmentEnd.getCharType()
                                ? this.measureRangeInRun(segmentEnd.copy(), position.copy(), segmentStart.getRun())
                                : this.measureRange(segmentEnd.copy(), position.copy(), runKey, style));
                        if (wrappedContinuation && TextCursor.areEqual(lineStart, lastBreak)
                                && TextCursor.areEqual(segmentStart, segmentEnd)) {
                            position.copyTo(lineStart);
                            lineWidth = 0.0F;
                            lineAscent = 0.0F;
                            lineDescent = 0.0F;
                            x = lineBuffer.getPendingLine().getMarginLeft();
                        }
                        else {
                            if (TextCursor.lessThan(segmentStart, segmentEnd)) {
                                lineWidth = x + wordWidth;
                            }
                            String languageId = position.getRun().getFormat().getLanguageId();
                            int scriptKind = 0;
                            FontSettings.LocaleInfo[] localeRef = {null};
                            boolean found = !StringUtils.isNullOrEmpty(languageId)
                                    && FontSettings.LOCALES.tryGetValue(languageId, localeRef);
                            FontSettings.LocaleInfo locale = localeRef[0];
                            if (found) {
                                scriptKind = locale.scriptKind;
                            }
                            if (this.isSymbolRun() && scriptKind != 1) {
                                x += lineAscent + segmentDescent;
                            }
                            else {
                                x += wordAdvance;
                            }
                        }
                        position.copyTo(wordStart);
                        wordWidth = 0.0F;
                        segmentEnd.copyTo(lastBreak);
                        if (endOfParagraph) {
                            endLine = true;
                        }
                    }
                    if (endLine) {
                        float[] widthRef = {lineWidth};
                        drawTabStops(tabStops, tabAlignment, tabStart.copy(), tabPosition, tabOrigin, decimalWidth, availableWidth, widthRef);
                        float finalWidth = widthRef[0];
                        if (this.wrapText) {
                            if (TextCursor.areEqual(lineStart, lastBreak) && TextCursor.lessThan(lineStart, paragraphEnd)
                                    && CharUtils.isWhiteSpace(lineStart.getChar())) {
                                TextCursor.plus(lineStart, 1).copyTo(lastBreak);
                            }
                        }
                        else {
                            finalWidth = MathUtils.max(finalWidth, x);
                        }
                        float hangingWidth = 0.0F;
                        if (lineStart.getParagraph().getPendingLine().getHangingPunctuation()) {
                            TextCursor probe = TextCursor.minus(position, 1).copy();
                            if (CharUtils.isPunctuation(probe.getChar())) {
                                hangingWidth = this.measureRange(probe.copy(), position.copy(), runKey, style);
                            }
                        }
                        ShapeState4[] stops = null;
                        if (tabStops.size() > 0) {
                            stops = new ShapeState4[tabStops.size()];
                            for (int k = 0; k < stops.length; k++) {
                                stops[k] = new ShapeState4();
                            }
                            for (int k = 0; k < tabStops.size(); k++) {
                                ((ShapeState4) tabStops.get_Item(k)).copyTo(stops[k]);
                            }
                        }
                        tabStops.clear();
                        PathGuide segment = new PathGuide(levels, lineStart.copy(), position.copy(), 0.0F, 0.0F,
                                finalWidth - hangingWidth, finalWidth, lineAscent, lineDescent, stops, firstLine);
                        firstLine = paragraphBreak;
                        list.addItem(segment);
                        lineAscent = 0.0F;
                        lineDescent = 0.0F;
                        position.copyTo(lastBreak);
                        position.copyTo(lineStart);
                        wordWidth = 0.0F;
                        lineWidth = x = lineBuffer.getPendingLine().getMarginLeft();
                        wrappedContinuation = this.wrapText && !lineBreak;
                        endLine = false;
                        tabAlignment = 0;
                        lineStart.copyTo(tabStart);
                        tabPosition = 0.0F;
                    }
                } while (TextCursor.lessThan(position, runEnd));
            } while (TextCursor.lessThan(position, paragraphEnd));
        }
        this.segments = (PathGuide[]) list.toArray(new PathGuide[0]);
        this.visibleLineCount = this.segments.length;
        while (this.visibleLineCount > 0) {
            PathGuide segment = this.segments[this.visibleLineCount - 1];
            if (TextCursor.notEqual(segment.getStartPoint(), segment.getEndPoint())) {
                break;
            }
            this.visibleLineCount--;
        }
    }

    final void applyFontScale(float fontScale, float reduction) {
        this.fontScale = fontScale;
        this.buildSegments();
        this.arrangeSegments(this.height, reduction);
    }

    final String[] getBulletStrings() {
        return buildBulletStrings(this.getLines());
    }

    static String[] buildBulletStrings(LineBuffer[] lineBuffers) {
        GenericList<String> list = new GenericList<>(lineBuffers.length);
        int[] counters = new int[10];
        LineBuffer[] lastAtDepth = new LineBuffer[10];
        for (int i = 0; i < lineBuffers.length; i++) {
            LineBuffer lineBuffer = lineBuffers[i];
            ParagraphFormat format = lineBuffer.getPendingLine();
            if (!hasBullet(lineBuffer)) {
                list.addItem(null);
                if (format.getBullet().getType() == 0) {
                    lastAtDepth[lineBuffer.getPendingLine().getDepth()] = null;
                }
            }
            else {
                switch (format.getBullet().getType()) {
                    case 1:
                        list.addItem(StringUtils.fromChar(format.getBullet().getChar(), 1));
                        break;
                    case 2:
                        {
                            LineBuffer previous = i > 0 ? lineBuffers[i - 1] : null;
                            LineBuffer sameDepth = lastAtDepth[lineBuffer.getPendingLine().getDepth()];
                            if (sameDepth != null && hasBullet(sameDepth)
                                    && (previous == null || lineBuffer.getPendingLine().getDepth() <= previous.getPendingLine().getDepth())
                                    && sameDepth.getPendingLine().bulletState.continuesNumbering()
                                    && 2 == sameDepth.getPendingLine().getBullet().getType()
                                    && format.getBullet().getNumberedBulletStyle() == sameDepth.getPendingLine().getBullet().getNumberedBulletStyle()
                                    && format.getBullet().getNumberedBulletStartWith()
                                    == sameDepth.getPendingLine().getBullet().getNumberedBulletStartWith()) {
                                counters[lineBuffer.getPendingLine().getDepth()]++;
                            }
                            else {
                                counters[lineBuffer.getPendingLine().getDepth()] = format.getBullet().getNumberedBulletStartWith();
                            }
                            ManagedStringBuilder builder = new ManagedStringBuilder();
                            NumberingFormats.NumberFormatter formatter = NumberingFormats.getDefaultFormatter();
                            byte numberedBulletStyle = format.getBullet().getNumberedBulletStyle();
                            if (numberedBulletStyle < 0) {
                                numberedBulletStyle = 0;
                            }
                            if (numberedBulletStyle >= 0 && numberedBulletStyle < NumberingFormats.getFormatters().length) {
                                formatter = NumberingFormats.getFormatters()[numberedBulletStyle];
                            }
                            if (numberedBulletStyle >= 0 && numberedBulletStyle < NumberingFormats.getFormatPatterns().length) {
                                builder.appendFormat(NumberingFormats.getFormatPatterns()[numberedBulletStyle],
                                        formatter.invoke(counters[lineBuffer.getPendingLine().getDepth()]));
                            }
                            else {
                                builder.append(formatter.invoke(counters[lineBuffer.getPendingLine().getDepth()]));
                            }
                            list.addItem(builder.toString());
                            break;
                        }
                    default:
                        list.addItem(null);
                        break;
                }
                if (lineBuffer.isComplete()) {
                    counters[lineBuffer.getPendingLine().getDepth()]--;
                }
                lastAtDepth[lineBuffer.getPendingLine().getDepth()] = lineBuffer;
            }
        }
        return (String[]) list.toArray(new String[0]);
    }

    private static boolean hasBullet(LineBuffer lineBuffer) {
        return lineBuffer.getPendingLine().getBullet().getType() > 0 && (lineBuffer.getText().length() > 0 || lineBuffer.isComplete());
    }

    private float measureBulletWidth(int index, PortionState run) {
        LineBuffer lineBuffer = this.getLines()[index];
        if (hasBullet(lineBuffer)) {
            FontEntity font = null;
            if (lineBuffer.getPendingLine().bulletState.hasFont()) {
                font = lineBuffer.getPendingLine().getBullet().getFont();
            }
            TextStyle style = font == null ? this.createLatinStyle(null, run)
                    : this.createStyleFromFont(null, run, font, this.fontsSettings.getDefaultRegularFont(), false);
            if (!FloatUtils.isNaN(lineBuffer.getPendingLine().getBullet().getHeight())) {
                if (lineBuffer.getPendingLine().getBullet().getHeight() < 0.0F) {
                    style.setFontSize(-lineBuffer.getPendingLine().getBullet().getHeight());
                }
                else {
                    style.setFontSize(style.getFontSize() * lineBuffer.getPendingLine().getBullet().getHeight() / 100.0F + 0.5F);
                }
            }
            if (lineBuffer.getPendingLine().getBullet().getType() == 3) {
                IBulletImage image = lineBuffer.getPendingLine().bulletState.getPicture().getImage();
                if (image != null) {
                    float size = style.getHeightAtDpi(96.0F) * 0.7F;
                    return getBulletTextStart(lineBuffer, (float) image.getWidth() / image.getHeight() * size);
                }
                return getBulletTextStart(lineBuffer, 0.0F);
            }
            String text = this.bulletStrings[index];
            if (lineBuffer.getPendingLine().getRightToLeft()) {
                String[] textRef = {text};
                CharUtils.reverseForRtl(textRef);
                text = textRef[0];
            }
            return getBulletTextStart(lineBuffer, this.measureText(text, style, false).getWidth());
        }
        return getTextIndent(lineBuffer);
    }

    final void draw(ICanvas canvas, ShapeContext3 context) {
        LineBuffer previous = null;
        int bulletIndex = 0;
        HyperlinkInfo hyperlink = null;
        Brush hyperlinkBrush = this.createHyperlinkBrush();
        for (int column = 0; column < this.columnCount; column++) {
            int end = this.getColumnEnd(column);
            PointF origin = this.getColumnOrigin(column, end).copy();
            for (int i = this.columnStarts[column]; i < end; i++) {
                PathGuide segment = this.segments[i];
                boolean lastInParagraph = i == this.segments.length - 1 || segment.getOwner() != this.segments[i + 1].getOwner();
                LineBuffer owner = segment.getOwner();
                try {
                    if (owner == previous && TextCursor.minus(segment.getStartPoint(), 1).getChar() == '\u000b') {
                        canvas.lineBreak();
                        if (TextCursor.areEqual(segment.getEndPoint(), segment.getStartPoint())) {
                            canvas.emptyLine();
                        }
                    }
                }
                catch (IndexOutOfRangeException e) {
                    LayoutUtils.logException(e);
                }
                if (previous != owner && TextCursor.lessThan(segment.getStartPoint(), segment.getEndPoint()) && previous != null) {
                    canvas.paragraphBreak();
                }
                HyperlinkInfo[] hyperlinkRef = {hyperlink};
                int[] bulletIndexRef = {bulletIndex};
                this.drawLine(canvas, context, true, segment, origin.copy(), hyperlinkRef, lastInParagraph, bulletIndexRef, hyperlinkBrush);
                hyperlink = hyperlinkRef[0];
                bulletIndex = bulletIndexRef[0];
                previous = owner;
            }
        }
    }

    private Brush createHyperlinkBrush() {
        ColorValue color = new ColorValue(0.0F, 0.6F, 0.6F);
        if (this.segments.length > 0 && this.slide != null) {
            color = this.slide.getSchemeEntry(10).getColor();
        }
        return new Brush(color.toArgb().copy());
    }

    private void drawLine(ICanvas canvas, ShapeContext3 context, boolean visible, PathGuide segment, PointF origin,
            HyperlinkInfo[] hyperlinkRef, boolean lastInParagraph, int[] bulletIndexRef, Brush hyperlinkBrush) {
        PortionState currentRun = null;
        LineBuffer lineBuffer = segment.getOwner();
        boolean rightToLeft = lineBuffer.getPendingLine().getRightToLeft();
        DeferredHighlights highlights = new DeferredHighlights();
        TextCursor start = segment.getStartPoint().copy();
        TextCursor end = segment.getEndPoint().copy();
        PortionFormat firstFormat = start.getRun().getFormat();
        firstFormat.resolve();
        byte underlineType = -1;
        FillFormat underlineFill = firstFormat.getUnderlineFill();
        LineFormat underlineLine = firstFormat.getUnderlineLine();
        ArgbColor shadowColor = (firstFormat.getEffects().getOuterShadow() != null
                ? ArgbColor.fromArgb(firstFormat.getEffects().getOuterShadow().getShadowColor())
                : ArgbColor.EMPTY).copy();
        float decorationSum = 0.0F;
        int decorationCount = 0;
        byte baselineType = -1;
        TextCursor cursor = start.copy();
        float x = lineBuffer.getPendingLine().getMarginLeft();
        float bulletGap = 0.0F;
        if (segment.isFirstLine()) {
            x = getTextIndent(lineBuffer);
            if (hasBullet(lineBuffer)) {
                PortionState bulletRun = cursor.getRun();
                if (lineBuffer.getPendingLine().getBullet().getType() == 3) {
                    try {
                        SizeF size = this.measurePictureBullet(bulletRun, lineBuffer).copy();
                        float left = origin.getX() + this.centerOffset + segment.getLeft() + getBulletIndent(lineBuffer);
                        if (rightToLeft) {
                            left = segment.getLeft() + segment.getWidth() - (left - segment.getLeft()) - size.getWidth();
                            if (lineBuffer.getPendingLine().getAlignment() == 3 || lineBuffer.getPendingLine().getAlignment() == 4) {
                                left += this.alignWidth - segment.getWidth();
                            }
                        }
                        BulletImage image = (BulletImage) lineBuffer.getPendingLine().bulletState.getPicture().getImage();
                        if (image != null && visible) {
                            canvas.drawImage(image,
                                    new FloatRectangle(left,
                                    origin.getY() + this.verticalOffset + segment.getBaseline() - size.getHeight(), size.getWidth(), size.getHeight()), null);
                        }
                        x = getBulletTextStart(lineBuffer, size.getWidth());
                    }
                    catch (RuntimeException e) {
                        if (!TypeHelper.isInstance(e, NullReferenceException.class)
                                && !TypeHelper.isInstance(e, IndexOutOfRangeException.class)) {
                            throw e;
                        }
                        LayoutUtils.logException(e);
                    }
                }
                else {
                    TextStyle bulletStyle = this.measureBulletCharacter(lineBuffer, bulletRun, context);
                    bulletStyle.setSegmentStart(new Nullable<>(Boolean.valueOf(true)));
                    bulletStyle.setSegmentEnd(new Nullable<Boolean>(Boolean.valueOf(true)));
                    if (lineBuffer.getPendingLine().bulletState.hasColor()) {
                        bulletStyle.setColor(ArgbColor.fromArgb(lineBuffer.getPendingLine().getBullet().getColor()).copy());
                    }
                    else {
                        bulletStyle.setBrush(new Brush(new FillContext(this.bounds, canvas.getRenderContext(), null, this.slide, context),
                                bulletRun.getFormat().getFillFormat(), (byte) 1));
                    }
                    String text = this.getBulletString(bulletIndexRef[0], rightToLeft);
                    float shift = 0.0F;
                    if (this.hasRtlBullets(canvas)) {
                        float[] shiftRef = {shift};
                        text = this.substituteBulletGlyph(text, bulletStyle, shiftRef);
                        shift = shiftRef[0];
                    }
                    SizeF size = this.measureText(text, bulletStyle, false).copy();
                    bulletGap = x - size.getWidth();
                    x = getBulletTextStart(lineBuffer, size.getWidth());
                    float left = origin.getX() + this.centerOffset + segment.getLeft() + getBulletIndent(lineBuffer);
                    if (rightToLeft) {
                        left = segment.getLeft() + segment.getWidth() - (left - segment.getLeft()) - size.getWidth();
                        if (lineBuffer.getPendingLine().getAlignment() == 3 || lineBuffer.getPendingLine().getAlignment() == 4) {
                            left += this.alignWidth - segment.getWidth();
                        }
                    }
                    if (visible) {
                        if (bulletStyle.getBrush().getKind() == 2 && (bulletStyle.getBrush().getMode() == 2 || bulletStyle.getBrush().getMode() == 0)) {
                            if (TypeHelper.isInstance(canvas, VectorCanvas.class)) {
                                bulletStyle.getBrush()
                                        .setBounds(new FloatRectangle(-left, 0.0F, segment.getWidth(),
                                        segment.getLineHeight()));
                            }
                            else {
                                bulletStyle.getBrush()
                                        .setBounds(new FloatRectangle(segment.getLeft(),
                                        segment.getBaseline() - segment.getOffset(), segment.getWidth(), segment.getLineHeight()));
                            }
                        }
                        this.drawText(canvas, new TextChunk(text),
                                new FloatRectangle(left, origin.getY() + this.verticalOffset + segment.getBaseline() - shift,
                                size.getWidth(), size.getHeight()), bulletStyle);
                    }
                }
            }
            bulletIndexRef[0]++;
        }
        TextCursor justifyFrom = end.copy();
        if ((lineBuffer.getPendingLine().getAlignment() == 3 || lineBuffer.getPendingLine().getAlignment() == 4) && !lastInParagraph) {
            cursor.copyTo(justifyFrom);
            TextCursor scan = cursor.copy();
            while (TextCursor.lessThan(scan, end)) {
                char current = scan.getChar();
                scan.next();
                if (current == '\t') {
                    scan.copyTo(justifyFrom);
                }
            }
        }
        TextExportCanvas exportCanvas = TypeHelper.tryCast(canvas, TextExportCanvas.class);
        TextStyle[] styles = new TextStyle[4];
        GenericList<RunPlacement> placements = new GenericList<>();
        while (TextCursor.lessThan(cursor, end)) {
            TextCursor runEnd = cursor.getRunEnd().copy();
            if (TextCursor.greaterThan(runEnd, end)) {
                end.copyTo(runEnd);
            }
            PortionState run = cursor.getRun();
            if (HyperlinkInfo.differs((HyperlinkInfo) run.getFormat().getHyperlinkClick(), hyperlinkRef[0])) {
                hyperlinkRef[0] = (HyperlinkInfo) run.getFormat().getHyperlinkClick();
            }
            byte[] typeRef = {underlineType};
            LineFormat[] lineRef = {underlineLine};
            FillFormat[] fillRef = {underlineFill};
            resolveUnderline(run.getFormat(), typeRef, lineRef, fillRef);
            underlineType = typeRef[0];
            underlineLine = lineRef[0];
            underlineFill = fillRef[0];
            if (underlineType > 0 || baselineType > 0) {
                decorationCount = 0;
                decorationSum = 0.0F;
            }
            float lineLeft = this.getLineOrigin(segment, x, origin.copy()).copy().getX();
            while (TextCursor.notEqual(cursor, runEnd) && cursor.getChar() == '\t') {
                cursor.next();
                int[] alignmentRef = {0};
                float advance = this.tabAdvance(cursor.copy(), x, alignmentRef);
                if (alignmentRef[0] != 0 && segment.getTabStops() != null) {
                    int stop;
                    for (stop = 0; stop < segment.getTabStops().length && TextCursor.lessThan(segment.getTabStops()[stop].cursor, cursor); stop++) {}
                    if (stop < segment.getTabStops().length && TextCursor.areEqual(segment.getTabStops()[stop].cursor, cursor)) {
                        x = segment.getTabStops()[stop].offset;
                        continue;
                    }
                }
                x += advance;
            }
            TextCursor pieceEnd = cursor.copy();
            boolean justify = TextCursor.greaterOrEqual(cursor, justifyFrom);
            if (exportCanvas != null) {
                if (TextCursor.lessThan(pieceEnd, runEnd) && pieceEnd.getChar() != '\t') {
                    pieceEnd.next();
                }
            }
            else if (justify) {
                runEnd.copyTo(pieceEnd);
            }
            else {
                while (TextCursor.lessThan(pieceEnd, runEnd) && pieceEnd.getChar() != '\t') {
                    pieceEnd.next();
                }
            }
            pieceEnd.copyTo(runEnd);
            TextCursor chunkEnd = runEnd.copy();
            if (justify) {
                cursor.copyTo(chunkEnd);
            }
            String usedFont = null;
            do {
                if (TextCursor.lessOrEqual(chunkEnd, cursor)) {
                    while (TextCursor.lessThan(chunkEnd, runEnd) && !CharUtils.isWhiteSpace(chunkEnd.getChar())
                            && chunkEnd.getCharType() != 1) {
                        chunkEnd.next();
                    }
                    if (TextCursor.lessThan(chunkEnd, runEnd)) {
                        chunkEnd.next();
                    }
                }
                if (!ObjectHelper.equals(run, currentRun)) {
                    SystemArray.clear(SystemArray.fromJava(styles), 0, styles.length);
                    currentRun = run;
                }
                TextChunk rawChunk = TextCursor.extractChunk(cursor.copy(), chunkEnd.copy(), new ChunkOptions(cursor.copy(), this.isSymbolRun() || this.hasFixedOrientation()));
                byte charClass = this.getCharClass(cursor.copy(), chunkEnd.copy());
                int styleIndex = charClass & 0xff;
                boolean linked = run.getFormat().getHyperlinkClick() != null || run.getFormat().getHyperlinkMouseOver() != null;
                styles[styleIndex] = this.createStyleForClass(charClass, run, rawChunk.getFontKey(), context);
                if (linked) {
                    styles[styleIndex].setBrush(hyperlinkBrush);
                }
                TextStyle style = styles[styleIndex];
                TextRunKey runKey = style.getRunKey();
                boolean runStart = cursor.isFirstInRun() || cursor.isFirstInParagraph();
                TextCursor[] cursorRef = {cursor};
                TextChunk chunk = TextCursor.extractChunkAdvancing(cursorRef, chunkEnd.copy(), new ChunkOptions(cursorRef[0].copy(), runKey, this.isSymbolRun() || this.hasFixedOrientation()));
                cursorRef[0].copyTo(cursor);
                if (segment.getOwner() != null && "\t".equals(segment.getOwner().getText())) {
                    chunk = new TextChunk(" ");
                }
                if (segment.getOwner() != null && "\t".equals(segment.getOwner().getText())) {
                    chunk = new TextChunk(" ");
                }
                if (run.getFormat().getTextCapType() == 2) {
                    chunk = chunk.toUpperCase();
                }
                boolean shadowed = style.hasShadow();
                if (shadowed) {
                    style.getShadow().setColor(shadowColor);
                }
                if (baselineType == -1) {
                    baselineType = style.getBaselineType();
                }
                boolean upright = this.rotation != 270.0F || this.frame.getFormat().getTextVerticalType() != 1 && !this.hasFixedOrientation();
                RunOrientation orientation = new RunOrientation(this, segment, chunk, charClass, upright);
                SizeF size = this.measureStringWith(chunk.getMeasureText(), runKey, style).copy();
                if (orientation.isVertical() && orientation.isRotated()) {
                    size.setHeight(CharUtils.isWhiteSpace(chunk.getMeasureText().charAt(0)) ? size.getWidth()
                            : this.measureGlyph(chunk.getMeasureText().charAt(0), style).getHeight());
                }
                PointF location = this.getRunLocation(style, segment, size.copy(), charClass, x, origin.copy(), orientation)
                        .copy();
                SizeF adjustedSize = this.adjustRunSize(size.copy(), segment, charClass, orientation.isHorizontal()).copy();
                if (style.getBrush().getKind() == 2 && (style.getBrush().getMode() == 2 || style.getBrush().getMode() == 0)) {
                    if (TypeHelper.isInstance(canvas, VectorCanvas.class)) {
                        style.getBrush()
                                .setBounds(new FloatRectangle(-x, 0.0F, segment.getWidth(),
                                segment.getLineHeight()));
                    }
                    else {
                        style.getBrush()
                                .setBounds(new FloatRectangle(segment.getLeft(),
                                location.getY() - segment.getOffset(), segment.getWidth(), segment.getLineHeight()));
                    }
                }
                FloatRectangle rectangle = new FloatRectangle(location.copy(), size.copy());
                if (orientation.isVertical() && orientation.isRotated()) {
                    rectangle.setHeight(size.getHeight());
                    rectangle.setWidth(size.getWidth());
                }
                RunPlacement placement = new RunPlacement(run, rectangle.copy(), hyperlinkRef[0], style, canvas, chunk, cursor.copy(), end.copy(), highlights, rightToLeft, runStart, visible,
                        chunkEnd.copy(), segment, shadowed, shadowColor.copy(), hyperlinkBrush, underlineType, orientation, underlineLine, origin.copy(), underlineFill, context, baselineType, firstFormat, runEnd.copy(), decorationCount, decorationSum,
                        usedFont, x, lineLeft, bulletGap, charClass, adjustedSize.copy());
                placements.addItem(placement);
                x += placement.getAdvance();
            } while (TextCursor.lessThan(cursor, runEnd));
        }
        this.markRunEdges(placements);
        this.finishRuns(placements, lineBuffer.getPendingLine().getAlignment(), lastInParagraph);
        if (highlights.hasItems()) {
            highlights.flush(canvas, this, rightToLeft);
        }
    }

    private void finishRuns(GenericList<RunPlacement> placements, int alignment, boolean lastInParagraph) {
        if (alignment == 5) {
            this.stretchRuns(placements);
        }
        else if ((alignment == 3 || alignment == 4) && !lastInParagraph && placements.size() > 1) {
            this.justifyRuns(placements);
        }
        for (int i = 0; i < placements.size(); i++) {
            RunPlacement placement = placements.get_Item(i);
            if (i > 0) {
                this.inheritUsedFont(placement, placements.get_Item(i - 1));
            }
            this.drawRun(placement);
        }
    }

    private void stretchRuns(GenericList<RunPlacement> placements) {
        if (placements.size() == 0) {
            return;
        }
        float stretch = this.getWidth() / placements.get_Item(0).getLine().getWidth();
        Iterator iterator = placements.iterator();
        try {
            while (iterator.hasNext()) {
                RunPlacement placement = (RunPlacement) iterator.next();
                placement.setStretch(stretch);
                placement.applyStretch();
            }
        }
        finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    private void justifyRuns(GenericList<RunPlacement> placements) {
        RunPlacement first = placements.get_Item(0);
        int spaceCount = 0;
        int asianCount = 0;
        int[] spaceRef = {spaceCount};
        int[] asianRef = {asianCount};
        this.countJustifyGaps(first, spaceRef, asianRef);
        int spaces = spaceRef[0];
        int asianGaps = asianRef[0];
        if (spaces + asianGaps == 0) {
            return;
        }
        float lineWidth = first.getLine().getWidth();
        float lineLeft = first.getLine().getLeft();
        float gap = (this.alignWidth - (lineWidth + lineLeft)) / (spaces * 2 + asianGaps);
        this.shiftRuns(placements, gap * 2.0F, gap);
        RunPlacement last = placements.get_Item(placements.size() - 1);
        float lineEnd = last.getPosition() + last.getAdvance();
        if (this.alignWidth < lineEnd) {
            float correction = (this.alignWidth - lineEnd) / (spaces * 2 + asianGaps);
            this.shiftRuns(placements, correction * 2.0F, correction);
        }
    }

    private void shiftRuns(GenericList<RunPlacement> placements, float spaceShift, float asianShift) {
        int spaces = 0;
        int asianGaps = 0;
        for (int i = 0; i < placements.size() - 1; i++) {
            RunPlacement placement = placements.get_Item(i);
            boolean rightToLeft = placement.getLine().getOwner().getPendingLine().getRightToLeft();
            int edge = rightToLeft ? 0 : placement.getText().length() - 1;
            if (CharUtils.isWhiteSpace(placement.getText().charAt(edge))) {
                spaces++;
            }
            else if (placement.getCharClass() == 1) {
                asianGaps++;
            }
            RunPlacement next = placements.get_Item(i + 1);
            float shift = spaceShift * spaces + asianShift * asianGaps;
            float left = next.getBounds().getX();
            float directedShift = rightToLeft ? -shift : shift;
            next.setLocation(new PointF(left + directedShift, placement.getBounds().getY()).copy());
            float position = next.getPosition() + shift;
            next.setPosition(position);
            next.setStartX(position);
        }
    }

    private void markRunEdges(GenericList<RunPlacement> placements) {
        boolean allStandalone = true;
        for (int i = 0; i < placements.size(); i++) {
            RunPlacement placement = placements.get_Item(i);
            if (!placement.isStandalone()) {
                allStandalone = false;
            }
            if (i > 0) {
                TextStyle previousStyle = placements.get_Item(i - 1).getStyle();
                boolean previousStart = previousStyle.getSegmentStart().hasValue() && ((Boolean) previousStyle.getSegmentStart().getValueAs(boolean.class)).booleanValue();
                boolean previousEnd = previousStyle.getSegmentEnd().hasValue() && ((Boolean) previousStyle.getSegmentEnd().getValueAs(boolean.class)).booleanValue();
                if (previousStart && previousEnd) {
                    placement.getStyle().setSegmentStart(new Nullable<>(Boolean.valueOf(true)));
                }
            }
            if (i == 0) {
                placement.getStyle().setSegmentStart(new Nullable<>(Boolean.valueOf(true)));
            }
            if (i == placements.size() - 1) {
                placement.getStyle().setSegmentEnd(new Nullable<Boolean>(Boolean.valueOf(true)));
            }
            if (placement.getStyle().getSpacing() != 0) {
                placement.getStyle().setSegmentStart(new Nullable<>(Boolean.valueOf(true)));
                placement.getStyle().setSegmentEnd(new Nullable<Boolean>(Boolean.valueOf(true)));
                if (i > 0) {
                    placements.get_Item(i - 1).getStyle()
                            .setSegmentEnd(new Nullable<Boolean>(Boolean.valueOf(true)));
                }
            }
            if (allStandalone) {
                placement.getStyle().setSegmentStart(new Nullable<>(Boolean.valueOf(true)));
                placement.getStyle().setSegmentEnd(new Nullable<Boolean>(Boolean.valueOf(true)));
            }
        }
    }

    private void countJustifyGaps(RunPlacement placement, int[] spaceRef, int[] asianRef) {
        spaceRef[0] = 0;
        asianRef[0] = 0;
        TextCursor lineEnd = placement.getLineEnd().copy();
        TextCursor lineStart = placement.getLine().getStartPoint().copy();
        TextCursor scan = lineStart.copy();
        while (TextCursor.lessThan(scan, lineEnd)) {
            char current = scan.getChar();
            scan.next();
            if (current == '\t') {
                scan.copyTo(lineEnd);
            }
        }
        lineStart.copyTo(scan);
        while (TextCursor.lessThan(scan, lineEnd)) {
            if (CharUtils.isWhiteSpace(scan.getChar()) && TextCursor.lessThan(scan, TextCursor.minus(lineEnd, 1))) {
                spaceRef[0]++;
            }
            if (scan.getCharType() == 1 && TextCursor.lessThan(scan, TextCursor.minus(lineEnd, 1))) {
                asianRef[0]++;
            }
            scan.next();
        }
    }

    private void drawRun(RunPlacement placement) {
        if (placement.getHyperlink() != null) {
            placement.getCanvas().beginHyperlink(placement.getHyperlink());
        }
        if (placement.getOrientation().isVertical()) {
            this.applyVerticalTransform(placement.getCanvas(), placement);
        }
        this.drawRunText(placement);
        if (placement.getOrientation().isVertical()) {
            PointF location = this.getLineOrigin(placement.getLine(), placement.getPosition(), placement.getOrigin().copy()).copy();
            placement.setLocation(location.copy());
            placement.setPosition(location.getX());
            placement.getCanvas().resetTransform();
        }
        this.drawRunUnderline(placement);
        this.drawRunStrike(placement);
        if (placement.getHyperlink() != null && TextCursor.areEqual(placement.getStart(), placement.getRunEnd())) {
            placement.getCanvas().endHyperlink();
        }
    }

    private void drawRunText(RunPlacement placement) {
        if (!placement.getRun().getFormat().getHighlightColor().isEmpty()) {
            FloatRectangle rectangle = new FloatRectangle(placement.getBounds()
                    .getX(), placement.getBounds().getY() + placement.getStyle().getVerticalShift() * 2.0F - placement.getBounds().getHeight(), placement.getBounds().getWidth(),
                    placement.getBounds().getHeight());
            placement.getCanvas().fillRectangle(rectangle.copy(), null, new Brush(placement.getRun().getFormat().getHighlightColor().copy()));
        }
        if (placement.isRightToLeft() != placement.isCanvasRtl()) {
            if (placement.isVisible() && (!TextCursor.areEqual(placement.getStart(), placement.getLineEnd()) || !" ".equals(placement.getChunk().getMeasureText()))) {
                placement.getHighlights().add(new HighlightSegment(placement.getChunk(), placement.getBounds().copy(), placement.getStyle()));
            }
        }
        else {
            if (placement.getHighlights().hasItems()) {
                placement.getHighlights().flush(placement.getCanvas(), this, placement.isRightToLeft());
            }
            if (placement.isVisible()) {
                placement.setUsedFont(this.drawText(placement.getCanvas(), placement.getChunk(), placement.getBounds().copy(), placement.getStyle()));
            }
        }
    }

    private void drawRunUnderline(RunPlacement placement) {
        if (placement.isVisible() && placement.getUnderlineType() > 0) {
            float start = placement.isRightToLeft() ? placement.getBounds().getX() : placement.getStartX();
            float stop = placement.getBounds().getX() + placement.getBounds().getWidth();
            float y = this.verticalOffset + placement.getOrigin().getY() + placement.getLine().getBaseline();
            if (placement.getOrientation().isSideways()) {
                y -= placement.getLine().getOffset();
                start += placement.getBounds().getHeight() / 10.0F;
                stop += placement.getBounds().getHeight() / 10.0F;
                if (placement.getOrientation().isHorizontal()) {
                    start -= placement.getBounds().getWidth() / 4.0F;
                    stop -= placement.getBounds().getWidth() / 4.0F;
                }
            }
            float[] startRef = {start};
            float[] stopRef = {stop};
            this.trimDecorationSpaces(placement.getStart().copy(), placement.getChunkEnd().copy(), placement.isRightToLeft(), placement.getChunk(), placement.getStyle(), placement.getLine(), startRef, stopRef);
            float left = startRef[0];
            float right = stopRef[0];
            if (right > left) {
                this.drawUnderline(placement.getCanvas(), placement.getContext(), placement.getUnderlineType(), placement.getDecorationStats().getCount(), placement.getDecorationStats().getSum(), placement.getUnderlineFill(), placement.getUnderlineLine(), placement.getBrush(), left,
                        right, y, placement.hasShadow(), placement.getShadowColor().copy());
            }
        }
    }

    private void drawRunStrike(RunPlacement placement) {
        if (placement.isVisible() && (placement.getStrikeType() == 1 || placement.getStrikeType() == 2)) {
            float start = placement.isRightToLeft() ? placement.getBounds().getX() : placement.getStartX() - placement.getSpacingWidth();
            float stop = placement.getBounds().getX() + placement.getBounds().getWidth() + (placement.isRightToLeft() ? placement.getSpacingWidth() : 0.0F);
            float y = this.verticalOffset + placement.getOrigin().getY() + placement.getLine().getBaseline();
            if (placement.getOrientation().isSideways()) {
                y -= placement.getLine().getOffset() / 2.5F;
                start += placement.getBounds().getHeight() / 10.0F;
                stop += placement.getBounds().getHeight() / 10.0F;
                if (placement.getOrientation().isHorizontal()) {
                    start -= placement.getBounds().getWidth() / 4.0F;
                    stop -= placement.getBounds().getWidth() / 4.0F;
                }
            }
            float[] startRef = {start};
            float[] stopRef = {stop};
            this.trimDecorationSpaces(placement.getStart().copy(), placement.getChunkEnd().copy(), placement.isRightToLeft(), placement.getChunk(), placement.getStyle(), placement.getLine(), startRef, stopRef);
            float left = startRef[0];
            float right = stopRef[0];
            if (right > left) {
                this.drawStrikethrough(placement.getCanvas(), placement.getContext(), placement.getStrikeType() == 1 ? (byte) 1 : (byte) 2, placement.getDecorationStats().getCount(), placement.getDecorationStats().getSum(),
                        placement.getFormat().getFillFormat(), placement.getFormat().getLineFormat(), placement.getStyle(), left, right, y, placement.hasShadow());
            }
        }
    }

    private void trimDecorationSpaces(TextCursor start, TextCursor end, boolean rightToLeft, TextChunk chunk, TextStyle style, PathGuide segment, float[] startRef, float[] stopRef) {
        if (TextCursor.areEqual(start, end)) {
            String text = chunk.getMeasureText();
            if (!StringUtils.isNullOrEmpty(text)) {
                if (rightToLeft && text.charAt(0) == ' ') {
                    startRef[0] += this.measureString(" ", style).getWidth();
                }
                else if (!rightToLeft && text.charAt(text.length() - 1) == ' ' && TextCursor.areEqual(segment.getEndPoint(), end)) {
                    stopRef[0] -= this.measureString(" ", style).getWidth();
                }
            }
        }
    }

    private void inheritUsedFont(RunPlacement placement, RunPlacement previous) {
        placement.setUsedFont(previous.getUsedFont());
        if (placement.getUsedFont() != null && placement.getCharClass() == 1 && placement.getCharClass() == previous.getCharClass()
                && !StringUtils.isNullOrEmpty(StringUtils.trim(placement.getChunk()
                .getMeasureText()))) {
            placement.getStyle().setPreviousFont(placement.getUsedFont());
        }
        else {
            placement.setUsedFont(null);
        }
    }

    private SizeF measurePictureBullet(PortionState run, LineBuffer lineBuffer) {
        BulletImage image = (BulletImage) lineBuffer.getPendingLine().bulletState.getPicture().getImage();
        float size = (lineBuffer.getPendingLine().getBullet().getHeight() < 0.0F ? this.scaleFontSize(-lineBuffer.getPendingLine().getBullet().getHeight())
                : this.scaleFontSize(run.getFormat().getFontHeight()) * lineBuffer.getPendingLine().getBullet().getHeight() / 100.0F) * 0.7F;
        float imageWidth = 0.0F;
        if (image != null) {
            imageWidth = (float) image.getWidth() / image.getHeight() * size;
        }
        return new SizeF(imageWidth, size);
    }

    private TextStyle measureBulletCharacter(LineBuffer lineBuffer, PortionState run, ShapeContext3 context) {
        FontEntity font = null;
        if (lineBuffer.getPendingLine().bulletState.hasFont() && lineBuffer.getPendingLine().getBullet().getType() != 2) {
            font = lineBuffer.getPendingLine().getBullet().getFont();
        }
        TextStyle style = font == null ? this.createLatinStyle(context, run) : this.createStyleFromFont(context, run, font, this.fontsSettings.getDefaultRegularFont(), false);
        if (!FloatUtils.isNaN(lineBuffer.getPendingLine().getBullet().getHeight())) {
            if (lineBuffer.getPendingLine().getBullet().getHeight() < 0.0F) {
                style.setFontSize(-lineBuffer.getPendingLine().getBullet().getHeight());
            }
            else {
                style.setFontSize(style.getFontSize() * lineBuffer.getPendingLine().getBullet().getHeight() / 100.0F + 0.5F);
            }
        }
        if (lineBuffer.getPendingLine().getBullet().getType() == 1) {
            style.setBold(false);
            style.setItalic(false);
        }
        style.setUnderline(false);
        return style;
    }

    private String getBulletString(int index, boolean rightToLeft) {
        String text = this.bulletStrings[index];
        if (rightToLeft) {
            String[] textRef = {text};
            CharUtils.reverseForRtl(textRef);
            text = textRef[0];
        }
        return text;
    }

    private String substituteBulletGlyph(String text, TextStyle style, float[] shiftRef) {
        shiftRef[0] = style.getFontSize();
        if ("\u2022".equals(text)) {
            text = "\u25cf";
            style.setFontSize(style.getFontSize() * 0.6F);
        }
        else if ("-".equals(text)) {
            text = "\u02d7";
        }
        shiftRef[0] -= style.getFontSize();
        shiftRef[0] /= 3.0F;
        return text;
    }

    private int getColumnEnd(int column) {
        if (column < this.columnCount - 1) {
            return this.columnStarts[column + 1];
        }
        return this.segments.length;
    }

    private PointF getColumnOrigin(int column, int end) {
        float left = (this.columnWidth + this.columnSpacing) * column;
        float top = 0.0F;
        if (this.columnStarts[column] < end) {
            top = -(this.segments[this.columnStarts[column]].getBaseline() - this.segments[this.columnStarts[0]].getOffset());
        }
        return new PointF(left, top);
    }

    private TextStyle createStyleForClass(byte charClass, PortionState run, String fontKey, ShapeContext3 context) {
        switch (charClass) {
            case 0:
                return this.createLatinStyleFor(context, run, fontKey);
            case 1:
                return this.createEastAsianStyle(context, run);
            case 2:
                return this.createComplexStyle(context, run);
            case 3:
                return this.createSymbolStyle(context, run);
            default:
                throw new ArgumentException2("characterClass");
        }
    }

    final boolean hasFixedOrientation() {
        switch (this.frame.getDocument().getSourceFormat()) {
            case 0:
                return this.getTextVerticalType() == 1;
            case 1:
                return this.getTextVerticalType() == 4;
            default:
                return false;
        }
    }

    private float getCenterShift(PathGuide segment) {
        int direction = segment.getOwner().getPendingLine().getRightToLeft() ? -1 : 1;
        int sign = segment.getOwner().getPendingLine().getAlignment() == 2
                ? -1 * MathUtils.sign(this.centerOffset) : 1;
        return this.centerOffset * direction * sign;
    }

    private SizeF adjustRunSize(SizeF size, PathGuide segment,
            byte charClass, boolean horizontal) {
        if (!horizontal && this.isSymbolRun() && charClass != 1) {
            return new SizeF(size.getWidth(), size.getHeight() + segment.getSpan());
        }
        return size;
    }

    private PointF getRunLocation(TextStyle style, PathGuide segment,
            SizeF size, byte charClass, float x,
            PointF origin, RunOrientation orientation) {
        PointF location = this.getLineOrigin(segment, x, origin.copy()).copy();
        if (orientation.needsAdjust()) {
            this.prepareRotatedLocation(location.copy(), style, segment, size.copy(), charClass, orientation).copyTo(location);
        }
        return (segment.getOwner().getPendingLine().getRightToLeft() ? this.mirrorLocation(location.copy(), segment, size.getWidth()) : location).copy();
    }

    private PointF getLineOrigin(PathGuide segment, float x,
            PointF origin) {
        float shift = this.getCenterShift(segment);
        return new PointF(shift + origin.getX() + segment.getLeft() + x,
                this.verticalOffset + origin.getY() + segment.getBaseline());
    }

    private PointF transposeLocation(PointF location, PathGuide segment,
            SizeF size, byte charClass, boolean horizontal) {
        PointF result = new PointF(location.getX(),
                location.getY());
        if (!horizontal) {
            result = new PointF(result.getY(), result.getX());
            if (this.isSymbolRun() && charClass != 1) {
                result.setY(result.getY() + (segment.getOffset() - size.getWidth()));
                size.setHeight(size.getHeight() + segment.getSpan());
            }
        }
        else {
            result.setX(result.getX() + size.getWidth() / 4.0F);
        }
        return result;
    }

    private PointF prepareRotatedLocation(PointF location, TextStyle style,
            PathGuide segment, SizeF size, byte charClass, RunOrientation orientation) {
        style.setTextVerticalType((byte) 0);
        return this.transposeLocation(location.copy(), segment, size.copy(), charClass, orientation.isHorizontal());
    }

    private void applyVerticalTransform(ICanvas canvas, RunPlacement placement) {
        PathGuide segment = placement.getLine();
        SizeF size = placement.getBounds().getSize().copy();
        float originY = placement.getOrigin().getY();
        RunOrientation orientation = placement.getOrientation();
        int lineIndex = TypeHelper.castToInt((segment.getBottom() + 0.001F - segment.getLineHeight()) / segment.getLineHeight(),
                13);
        TextFrameFormat3 format = ((TextFrameFormat2) this.frame.getFormat()).getOrCreateFormat();
        float unused = 0.0F;
        float anchorShift = this.bounds.getHeight() - size.getHeight() * this.segments.length;
        if (this.anchoringType == 1) {
            anchorShift /= 2.0F;
        }
        else if (this.anchoringType == 0) {
            anchorShift = 0.0F;
        }
        float offset;
        if (orientation.isRotated()) {
            anchorShift = 0.0F;
            offset = (this.verticalOffset + segment.getBaseline()) * 2.0F - size.getHeight() + segment.getSpan() - (segment.getLineHeight() - size.getHeight()) / 2.0F;
        }
        else if (this.getTextVerticalType() != 6 && !this.frame.isUpright()) {
            offset = this.bounds.getHeight() + this.verticalOffset + originY - (float) format.getMarginLeft() - (lineIndex + 2) * segment.getSpan()
                    + size.getWidth() / 2.0F;
            anchorShift = -anchorShift;
            if (this.anchoringType == 2) {
                anchorShift += (float) format.getMarginLeft();
            }
        }
        else {
            offset = size.getWidth() + this.verticalOffset + originY + (float) format.getMarginRight() + lineIndex * segment.getLineHeight() * 2.0F + lineIndex * segment.getSpan()
                    - size.getWidth() / 2.0F;
        }
        Matrix matrix = new Matrix(1.0F, 0.0F,
                0.0F, 1.0F, size.getWidth(), size.getHeight() + offset + anchorShift);
        matrix.rotate(270.0F);
        canvas.setTransform(matrix);
    }

    private PointF mirrorLocation(PointF location, PathGuide segment,
            float runWidth) {
        float left = segment.getLeft() + segment.getWidth() - (location.getX() - segment.getLeft()) - runWidth;
        if (segment.getOwner().getPendingLine().getAlignment() == 3 || segment.getOwner().getPendingLine().getAlignment() == 4) {
            left += this.alignWidth - segment.getWidth();
        }
        return new PointF(left, location.getY());
    }

    private byte getTextVerticalType() {
        return this.frame.getBodyFormat().getTextVerticalType();
    }

    private void drawDecorationLine(ICanvas canvas, ShapeContext3 context, float lineWidth, float[] compound, float[] dashes, float wave, FillFormat fillFormat, LineFormat lineFormat, Brush brush, float startX, float endX,
            float y) {
        DrawingPath path = new DrawingPath();
        Pen pen = new Pen(ArgbColor.getBlack()
                .copy(), lineWidth);
        if (compound != null) {
            pen.setCompoundArray(compound);
        }
        if (dashes != null) {
            pen.setDashPattern(dashes);
        }
        if (FloatUtils.isNaN(wave)) {
            path.addLine(startX, y, endX, y);
        }
        else {
            float halfWave = wave / 2.0F;
            float period = wave * 2.0F;
            for (float position = startX; position < endX; position += period) {
                path.addLine(position, y - halfWave, position + wave, y + halfWave);
                path.addLine(position + wave, y + halfWave, position + period, y - halfWave);
            }
        }
        path.widen(pen);
        Brush fill = brush;
        if (fillFormat != null) {
            fill = new Brush(new FillContext(this.bounds, canvas.getRenderContext(), null, this.slide, context), fillFormat, (byte) 1);
        }
        canvas.fillPath(path, lineFormat != null && lineFormat.getFill().getFillType() > 0 ? new LinePen(new FillContext(this.bounds, canvas.getRenderContext(), null, this.slide, context), lineFormat) : null,
                fill);
    }

    private void drawUnderline(ICanvas canvas, ShapeContext3 context, byte underlineType, int count, float sum, FillFormat fillFormat, LineFormat lineFormat, Brush brush, float startX, float endX, float y,
            boolean shadowed, ArgbColor shadowColor) {
        if (underlineType > 0 && count > 0) {
            float average = sum / count;
            if (shadowed) {
                PointF shadowOffset = canvas.getShadowOffset().copy();
                float shiftX = shadowOffset.getX() * average / 15.0F;
                float shiftY = shadowOffset.getY() * average / 15.0F;
                this.drawUnderline(canvas, context, underlineType, count, sum, null, lineFormat, new Brush(shadowColor.copy()), startX + shiftX, endX + shiftX, y + shiftY, false,
                        ArgbColor.EMPTY.copy());
            }
            float lineWidth = average / 20.0F;
            float[] compound = null;
            float[] dashes = null;
            float wave = Float.NaN;
            switch (underlineType) {
                case 1:
                case 2:
                    lineWidth = average * 0.07F;
                    break;
                case 3:
                    lineWidth = average * 0.13F;
                    compound = DOUBLE_LINE;
                    break;
                case 4:
                    lineWidth = average * 0.13F;
                    break;
                case 5:
                    lineWidth = average * 0.07F;
                    dashes = DOTTED;
                    break;
                case 6:
                    lineWidth = average * 0.13F;
                    dashes = DOTTED_HEAVY;
                    break;
                case 7:
                    lineWidth = average * 0.07F;
                    dashes = DASHED;
                    break;
                case 8:
                    lineWidth = average * 0.13F;
                    dashes = DASHED_HEAVY;
                    break;
                case 9:
                    lineWidth = average * 0.07F;
                    dashes = LONG_DASHED;
                    break;
                case 10:
                    lineWidth = average * 0.13F;
                    dashes = LONG_DASHED_HEAVY;
                    break;
                case 11:
                    lineWidth = average * 0.07F;
                    dashes = DOT_DASHED;
                    break;
                case 12:
                    lineWidth = average * 0.13F;
                    dashes = DOT_DASHED_HEAVY;
                    break;
                case 13:
                    lineWidth = average * 0.07F;
                    dashes = DOT_DOT_DASHED;
                    break;
                case 14:
                    lineWidth = average * 0.13F;
                    dashes = DOT_DOT_DASHED_HEAVY;
                    break;
                case 15:
                    lineWidth = average * 0.01F;
                    wave = average * 0.13F - lineWidth;
                    break;
                case 16:
                    lineWidth = average * 0.02F;
                    wave = average * 0.13F - lineWidth;
                    break;
                case 17:
                    lineWidth = average * 0.07F;
                    compound = WAVY_DOUBLE_LINE;
                    wave = average * 0.13F - lineWidth;
                    break;
                default:
                    break;
            }
            this.drawDecorationLine(canvas, context, lineWidth, compound, dashes, wave, fillFormat, lineFormat, brush, startX, endX, y + average / 10.0F);
            return;
        }
    }

    private void drawStrikethrough(ICanvas canvas, ShapeContext3 context, byte strikeType, int count, float sum, FillFormat fillFormat, LineFormat lineFormat, TextStyle style, float startX, float endX, float y,
            boolean shadowed) {
        if (strikeType < 1) {
            return;
        }
        float average = sum / count;
        if (shadowed) {
            PointF shadowOffset = canvas.getShadowOffset().copy();
            float shiftX = shadowOffset.getX() * average / 15.0F;
            this.drawStrikethrough(canvas, context, strikeType, count, sum, fillFormat, lineFormat, style, startX + shiftX, endX + shiftX, y + shadowOffset.getY() * average / 15.0F, false);
        }
        float lineWidth = Float.NaN;
        float[] compound = null;
        TextRunKey runKey = style.getRunKey();
        float ascent = (float) runKey.getFont().getFamily().getCellAscent(runKey.getStyle()) / runKey.getFont().getFamily().getEmHeight(runKey.getStyle()) * runKey.getFont().getHeightIn(canvas.getUnits());
        switch (strikeType) {
            case 1:
                lineWidth = ascent * 0.07F;
                break;
            case 2:
                lineWidth = ascent * 0.07F * 3.0F;
                compound = DOUBLE_STRIKE;
                break;
            default:
                break;
        }
        this.drawDecorationLine(canvas, context, lineWidth, compound, null, Float.NaN, fillFormat, lineFormat, style.getBrush(), startX, endX, y - ascent / 4.0F);
    }

    final String drawText(ICanvas canvas, TextChunk chunk, FloatRectangle rectangle, TextStyle style) {
        String text = chunk.getDisplayText();
        TextRunKey runKey = style.getRunKey();
        if (text.length() == 1 && text.charAt(0) < '\uf000' && (runKey.getFont().getFamily().getName().equalsIgnoreCase("Wingdings")
                || runKey.getFont().getFamily().getName().equalsIgnoreCase("Wingdings 2")
                || runKey.getFont().getFamily().getName().equalsIgnoreCase("Wingdings 3")
                || runKey.getFont().getFamily().getName().equalsIgnoreCase("Webdings"))) {
            text = String.valueOf((char) (text.charAt(0) + 61440));
            symbolRemapped = true;
        }
        if (text.length() > 0 && runKey.getFont().getFamily().getName().equalsIgnoreCase("Futura Medium")) {
            text = text.replaceAll("\u2026", "...");
        }
        int unsupported = runKey.findUnsupported(text, 0, text.length());
        if (unsupported == text.length()) {
            this.drawStringWithTable(canvas, text, rectangle.copy(), style);
            symbolRemapped = false;
            return StringUtils.isNullOrEmpty(StringUtils.trim(text))
                    ? null : style.getFontName();
        }
        if (style.isFontDirty()) {
            style.refreshFont();
            runKey = style.getRunKey();
        }
        GenericList<String> fallbackFonts = new GenericList<>(SystemArray.toEnumerable(runKey.getFallbackFonts(((Presentation2) this.slide.getDocument())
                .getFontSources(), text.charAt(unsupported), style)));
        TextStyle[] styles = new TextStyle[fallbackFonts.size() + 1];
        if (fallbackFonts.size() > 0) {
            warnFontSubstitution(this.fontsSettings, new FontDescriptor(style.getFontName()), fallbackFonts.convertAll(new Converter() {
                public FontDescriptor toDescriptor(String fontName) {
                    return new FontDescriptor(fontName);
                }

                @Override
                public Object convert(Object o) {
                    return toDescriptor((String) o);
                }
            }));
        }
        styles[0] = style;
        int end = 0;
        int start = 0;
        float drawn = 0.0F;
        while (start < text.length()) {
            for (; end < text.length() && text.charAt(end) != '\u202e' && text.charAt(end) != '\u202d'; end++) {}
            if (start < end) {
                int direction = this.getDirection(text, start, end);
                GenericList<RtlRun> pending = new GenericList<>();
                float total = drawn + this.drawWithFallback(canvas, text, direction, start, end - start,
                        new FloatRectangle(rectangle.getX() + drawn, rectangle.getY(), rectangle.getWidth() - drawn,
                        rectangle.getHeight()), 0, styles, fallbackFonts, pending);
                float[] drawnRef = {total};
                this.flushRtlRuns(canvas, pending, rectangle.copy(), drawnRef);
                drawn = drawnRef[0];
            }
            start = end;
            for (; end < text.length() && text.charAt(end) != '\u202c'; end++) {}
            if (end < text.length()) {
                end++;
            }
            if (start < end) {
                int direction = this.getDirection(text, start, end);
                GenericList<RtlRun> pending = new GenericList<>();
                float total = drawn + this.drawWithFallback(canvas, text, direction, start + 1, end - start - 2, rectangle.copy(), 0, styles, fallbackFonts, pending);
                start = end;
                float[] drawnRef = {total};
                this.flushRtlRuns(canvas, pending, rectangle.copy(), drawnRef);
                drawn = drawnRef[0];
            }
        }
        symbolRemapped = false;
        return this.getUsedFontName(text, styles, style.getFontName());
    }

    private static void warnFontSubstitution(DefaultFonts fonts, FontDescriptor original, GenericList<FontDescriptor> substitutions) {
        if (fonts != null && fonts.getWarningCallback() != null) {
            if (substitutions != null && substitutions.size() != 0) {
                ManagedStringBuilder builder = new ManagedStringBuilder();
                builder.append("{");
                Iterator iterator = substitutions.iterator();
                try {
                    while (iterator.hasNext()) {
                        FontDescriptor descriptor = (FontDescriptor) iterator.next();
                        builder.append(StringUtils.concat(descriptor.getFontName(), ","));
                    }
                }
                finally {
                    if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
                builder.remove(builder.getLength() - 1, 1);
                builder.append("}");
                new Warning(StringUtils.format("Font will be substituted from {0} to {1}",
                        original.getFontName(), builder), 1).report(fonts.getWarningCallback());
                return;
            }
            throw new ArgumentException2("substitutions");
        }
    }

    private String getUsedFontName(String text, TextStyle[] styles, String defaultName) {
        if (StringUtils.isNullOrEmpty(text)) {
            return null;
        }
        TextStyle used = null;
        for (int i = 0; i < styles.length; i++) {
            if (styles[i] == null) {
                used = styles[i - 1];
                break;
            }
            if (i == styles.length - 1) {
                used = styles[i];
            }
        }
        return used == null ? defaultName : used.getFontName();
    }

    private int getDirection(String text, int start, int end) {
        int direction = 0;
        for (int i = start; i < end; i++) {
            if (text.charAt(i) == '\u202e') {
                direction = -1;
            }
            else if (text.charAt(i) == '\u202d') {
                direction = 1;
            }
            if (direction != 0 && (i + 1 == end || text.charAt(i + 1) != '\u202e' && text.charAt(i + 1) != '\u202d')) {
                break;
            }
        }
        if (direction == 0 && CharUtils.getDirection(text.charAt(start)) == 2) {
            direction = 1;
        }
        return direction;
    }

    private void flushRtlRuns(ICanvas canvas, GenericList<RtlRun> pending,
            FloatRectangle rectangle, float[] drawnRef) {
        while (pending.size() > 0) {
            RtlRun run = pending.get_Item(pending.size() - 1);
            pending.removeAt(pending.size() - 1);
            String text = StringUtils.format("\u202e{0}\u202c",
                    StringUtils.substring(run.text, run.start, run.end - run.start));
            SizeF size = this.measureWithTable(text, run.style.getRunKey(), run.style, true).copy();
            this.drawStringWithTable(canvas, text, new FloatRectangle(rectangle.getX() + drawnRef[0], rectangle.getY(),
                    rectangle.getWidth() - drawnRef[0], rectangle.getHeight()), run.style);
            drawnRef[0] += size.getWidth();
        }
    }

    private float drawWithFallback(ICanvas canvas, String text, int direction, int start, int length, FloatRectangle rectangle, int level,
            TextStyle[] styles, GenericList<String> fallbackFonts,
            GenericList<RtlRun> pending) {
        TextStyle style = styles[level];
        if (style == null) {
            TextStyle created = styles[0].copy();
            style = created;
            styles[level] = created;
            style.setFontName(fallbackFonts.get_Item(level - 1));
        }
        TextRunKey runKey = style.getRunKey();
        int end = start + length;
        float left = rectangle.getX();
        float drawn = 0.0F;
        while (start < end) {
            int unsupported = runKey.findUnsupported(text, start, end - start);
            if (start < unsupported) {
                if (start > 0 && text.charAt(start - 1) == '\u200d') {
                    start--;
                }
                if (direction == 0) {
                    String piece = StringUtils.substring(text, start, unsupported - start);
                    SizeF size = this.measureWithTable(piece, runKey, style, true).copy();
                    drawn += size.getWidth();
                    this.drawStringWithTable(canvas, piece,
                            new FloatRectangle(left, rectangle.getY(), size.getWidth(), rectangle.getHeight()),
                            style);
                    left += size.getWidth();
                }
                else if (direction > 0) {
                    String piece = StringUtils.format("{0}{1}{2}", '\u202d',
                            StringUtils.substring(text, start, unsupported - start), '\u202c');
                    SizeF size = this.measureWithTable(piece, runKey, style, true).copy();
                    drawn += size.getWidth();
                    this.drawStringWithTable(canvas, piece,
                            new FloatRectangle(left, rectangle.getY(), size.getWidth(), rectangle.getHeight()),
                            style);
                    left += size.getWidth();
                }
                else {
                    pending.addItem(new RtlRun(text, start, unsupported, style));
                }
                start = unsupported;
            }
            if (start < end) {
                int supported = level != 0 && style.getFallbackMode() == 1 ? end : runKey.findNextSupported(text, start, end - start);
                if (level + 1 < styles.length) {
                    float width = this.drawWithFallback(canvas, text, direction, start, supported - start,
                            new FloatRectangle(left, rectangle.getY(), rectangle.getWidth() - drawn,
                            rectangle.getHeight()), level + 1, styles, fallbackFonts, pending);
                    left += width;
                    drawn += width;
                }
                else if (direction == 0) {
                    String piece = StringUtils.substring(text, start, supported - start);
                    SizeF size = this.measurePlain(piece, styles[0], true).copy();
                    drawn += size.getWidth();
                    this.drawStringWithTable(canvas, piece,
                            new FloatRectangle(left, rectangle.getY(), size.getWidth(), rectangle.getHeight()),
                            styles[0]);
                    left += size.getWidth();
                }
                else if (direction > 0) {
                    String piece = StringUtils.format("{0}{1}{2}", '\u202d',
                            StringUtils.substring(text, start, supported - start), '\u202c');
                    SizeF size = this.measurePlain(piece, styles[0], true).copy();
                    drawn += size.getWidth();
                    this.drawStringWithTable(canvas, piece,
                            new FloatRectangle(left, rectangle.getY(), size.getWidth(), rectangle.getHeight()),
                            styles[0]);
                    left += size.getWidth();
                }
                else {
                    pending.addItem(new RtlRun(text, start, supported, styles[0]));
                }
                start = supported;
            }
        }
        return drawn;
    }

    private void drawStringWithTable(ICanvas canvas, String text, FloatRectangle rectangle, TextStyle style) {
        GlyphWidthTable[] tableRef = {null};
        GLYPH_WIDTH_TABLES.tryGetValue(style.getFontName(), tableRef);
        GlyphWidthTable table = tableRef[0];
        float left = rectangle.getX();
        if (table != null) {
            int index = 0;
            while (index < text.length()) {
                int[] indexRef = {index};
                String piece = table.nextRun(text, indexRef);
                index = indexRef[0];
                float glyphSize = table.getWidthFactor(piece.charAt(0)) * style.getFontSize();
                TextStyle pieceStyle = style;
                if (!FloatUtils.isNaN(glyphSize)) {
                    pieceStyle = style.copy();
                    pieceStyle.setGlyphSize(glyphSize);
                }
                SizeF size = this.measureCanvas.measureString(piece, pieceStyle).copy();
                canvas.drawString(piece, new FloatRectangle(left, rectangle.getY(), size.getWidth(), rectangle.getHeight()),
                        pieceStyle);
                left += size.getWidth();
            }
        }
        else {
            canvas.drawString(text, rectangle.copy(), style);
        }
    }

    private float measureRange(TextCursor start, TextCursor end, TextRunKey runKey, TextStyle style) {
        float[] metricsRef = {0.0F};
        float width = this.measureRangeWith(start.copy(), end.copy(), runKey, style, metricsRef, metricsRef);
        float metric = metricsRef[0];
        return width;
    }

    private float measureRangeInRun(TextCursor start, TextCursor end, PortionState run) {
        float[] metricsRef = {0.0F};
        float width = this.measureRangeMetricsInRun(start.copy(), end.copy(), run, metricsRef, metricsRef);
        float metric = metricsRef[0];
        return width;
    }

    private SizeF measureString(String text, TextStyle style) {
        float[] descentRef = {0.0F};
        SizeF size = this.measureTextDescent(text, style, true, descentRef).copy();
        float descent = descentRef[0];
        return size;
    }

    private SizeF measureStringWith(String text, TextRunKey runKey, TextStyle style) {
        float[] descentRef = {0.0F};
        SizeF size = this.measureChar(text, runKey, style, true, descentRef).copy();
        float descent = descentRef[0];
        return size;
    }

    private SizeF measureText(String text, TextStyle style, boolean useTable) {
        float[] descentRef = {0.0F};
        SizeF size = this.measureTextDescent(text, style, useTable, descentRef).copy();
        float descent = descentRef[0];
        return size;
    }

    private SizeF measureTextDescent(String text, TextStyle style, boolean useTable, float[] descentRef) {
        return this.measureChar(text, style.getRunKey(), style, useTable, descentRef).copy();
    }

    private SizeF measureChar(String text, TextRunKey runKey, TextStyle style, boolean useTable, float[] descentRef) {
        int unsupported = runKey.findUnsupported(text, 0, text.length());
        if (text.length() == 1 && text.charAt(0) < '\uf000' && (runKey.getFont().getFamily().getName().equalsIgnoreCase("Wingdings")
                || runKey.getFont().getFamily().getName().equalsIgnoreCase("Wingdings 2")
                || runKey.getFont().getFamily().getName().equalsIgnoreCase("Webdings"))) {
            text = String.valueOf((char) (text.charAt(0) + 61440));
            symbolRemapped = true;
        }
        if (unsupported == text.length()) {
            float[] ascentRef = {0.0F};
            measureFontMetrics(runKey.getFont(), ascentRef, descentRef);
            float ascent = ascentRef[0];
            return new SizeF(this.measureWithTable(text, runKey, style, useTable).getWidth(), ascent);
        }
        descentRef[0] = 0.0F;
        String[] fallbackFonts = runKey.getFallbackFonts(((Presentation2) this.slide.getDocument()).getFontSources(), text.charAt(unsupported), style);
        TextStyle[] styles = new TextStyle[fallbackFonts.length + 1];
        styles[0] = style;
        int end = 0;
        int start = 0;
        float totalWidth = 0.0F;
        float maxHeight = 0.0F;
        while (start < text.length()) {
            for (; end < text.length() && text.charAt(end) != '\u202e' && text.charAt(end) != '\u202d'; end++) {}
            if (start < end) {
                SizeF size = this.measureWithFallback(text, start, end - start, 0, styles, fallbackFonts).copy();
                totalWidth += size.getWidth();
                if (size.getHeight() > maxHeight) {
                    maxHeight = size.getHeight();
                }
            }
            start = end;
            for (; end < text.length() && text.charAt(end) != '\u202c'; end++) {}
            if (end < text.length()) {
                end++;
            }
            if (start < end) {
                SizeF size = this.measureWithFallback(text, start + 1, end - start - 2, 0, styles, fallbackFonts).copy();
                totalWidth += size.getWidth();
                if (size.getHeight() > maxHeight) {
                    maxHeight = size.getHeight();
                }
                start = end;
            }
        }
        for (int i = 0; i < styles.length; i++) {
            if (styles[i] != null) {
                TextRunKey styleKey = styles[i].getRunKey();
                if (styleKey.hasGlyphs()) {
                    float[] ascentRef = {maxHeight};
                    measureFontMetrics(styleKey.getFont(), ascentRef, descentRef);
                    float ascent = ascentRef[0];
                    return new SizeF(totalWidth, ascent);
                }
            }
        }
        float[] ascentRef = {maxHeight};
        measureFontMetrics(style.getRunKey().getFont(), ascentRef, descentRef);
        float ascent = ascentRef[0];
        return new SizeF(totalWidth, ascent);
    }

    private float measureRangeMetricsInRun(TextCursor start, TextCursor end, PortionState run, float[] ascentRef, float[] descentRef) {
        TextStyle style = this.measureCharacterRunFor(this.getCharClass(start.copy(), end.copy()), run);
        TextRunKey runKey = style.getRunKey();
        return this.measureRangeWith(start.copy(), end.copy(), runKey, style, ascentRef, descentRef);
    }

    private float measureRangeWith(TextCursor start, TextCursor end, TextRunKey runKey, TextStyle style, float[] ascentRef, float[] descentRef) {
        descentRef[0] = 0.0F;
        ascentRef[0] = 0.0F;
        float width = 0.0F;
        float descent = 0.0F;
        do {
            ChunkOptions options = new ChunkOptions(start.copy(), runKey, this.isSymbolRun());
            TextCursor[] cursorRef = {start};
            TextChunk chunk = style.getCapsType() == 2 ? TextCursor.extractChunkAdvancing(cursorRef, end.copy(), options).toUpperCase() : TextCursor.extractChunkAdvancing(cursorRef, end.copy(), options);
            cursorRef[0].copyTo(start);
            float[] chunkDescentRef = {descent};
            SizeF size = this.measureChar(chunk.getMeasureText(), runKey, style, true, chunkDescentRef).copy();
            descent = chunkDescentRef[0];
            if (ascentRef[0] < size.getHeight()) {
                ascentRef[0] = size.getHeight();
            }
            if (descentRef[0] < descent) {
                descentRef[0] = descent;
            }
            width += size.getWidth();
        } while (TextCursor.lessThan(start, end));
        return width;
    }

    private SizeF measureWithFallback(String text, int start, int length, int level, TextStyle[] styles, String[] fallbackFonts) {
        TextStyle style = styles[level];
        if (style == null) {
            TextStyle created = styles[0].copy();
            style = created;
            styles[level] = created;
            style.setFontName(fallbackFonts[level - 1]);
        }
        TextRunKey runKey = style.getRunKey();
        int end = start + length;
        float width = 0.0F;
        float height = 0.0F;
        while (start < end) {
            int unsupported = runKey.findUnsupported(text, start, end - start);
            if (start < unsupported) {
                width += this.measureWithTable(StringUtils.substring(text, start, unsupported - start), runKey, style, true)
                        .copy().getWidth();
                start = unsupported;
            }
            if (start < end) {
                int supported = runKey.findNextSupported(text, start, end - start);
                if (level + 1 < styles.length) {
                    width += this.measureWithFallback(text, start, supported - start, level + 1, styles, fallbackFonts).copy().getWidth();
                }
                else {
                    width += this.measurePlain(StringUtils.substring(text, start, supported - start), styles[0], true)
                            .copy().getWidth();
                }
                start = supported;
            }
        }
        return new SizeF(width, height);
    }

    private SizeF measurePlain(String text, TextStyle style, boolean useTable) {
        return this.measureWithTable(text, style.getRunKey(), style, useTable);
    }

    private SizeF measureWithTable(String text, TextRunKey runKey, TextStyle style, boolean useTable) {
        GlyphWidthTable table = null;
        if (style.getFontName() != null) {
            GlyphWidthTable[] tableRef = {table};
            GLYPH_WIDTH_TABLES.tryGetValue(style.getFontName(), tableRef);
            table = tableRef[0];
        }
        if (table != null && useTable) {
            SizeF total = new SizeF(0.0F,
                    0.0F);
            int index = 0;
            while (index < text.length()) {
                int[] indexRef = {index};
                String piece = table.nextRun(text, indexRef);
                index = indexRef[0];
                float glyphSize = table.getWidthFactor(piece.charAt(0)) * style.getFontSize();
                TextStyle pieceStyle = style;
                if (!FloatUtils.isNaN(glyphSize)) {
                    pieceStyle = style.copy();
                    pieceStyle.setGlyphSize(glyphSize);
                }
                SizeF size = this.measureCanvas.measureStringWithKey(piece, runKey, pieceStyle).copy();
                total.setWidth(total.getWidth() + size.getWidth());
                total.setHeight(MathUtils.max(total.getHeight(), size.getHeight()));
            }
            return total;
        }
        return this.measureCanvas.measureStringWithKey(text, runKey, style);
    }

    private byte getCharClass(TextCursor start, TextCursor end) {
        return this.getCharClassAt(start.copy(), end.copy(), true);
    }

    private byte getCharClassAt(TextCursor start, TextCursor end, boolean firstOnly) {
        if (TextCursor.areEqual(start, end)) {
            return 0;
        }
        if (!firstOnly && start.isWeak()) {
            TextCursor scan = start.copy();
            do {
                scan.next();
                if (!scan.isWeak() && scan.getCharType() == 2) {
                    return scan.getCharType();
                }
            } while (TextCursor.notEqual(scan, end));
        }
        return start.getCharType();
    }

    static void measureFontMetrics(FontSpec font, float[] ascentRef, float[] descentRef) {
        FontFamily family = font.getFamily();
        ascentRef[0] = font.getSize() * 1.6F;
        float cellAscent = family.getCellAscent(font.getStyle());
        float cellDescent = family.getCellDescent(font.getStyle());
        descentRef[0] = ascentRef[0] * cellDescent / (cellAscent + cellDescent);
    }

    private float tabAdvance(TextCursor cursor, float x, int[] alignmentRef) {
        LineBuffer lineBuffer = cursor.getParagraph();
        alignmentRef[0] = 0;
        TabStop[] tabStops = cursor.getParagraph().getPendingLine().getTabStops();
        float tabSize = cursor.getParagraph().getPendingLine().getDefaultTabSize() <= 0.0F ? 1e-05F : cursor.getParagraph().getPendingLine().getDefaultTabSize();
        if (tabStops == null) {
            if (x < lineBuffer.getPendingLine().getMarginLeft()) {
                return lineBuffer.getPendingLine().getMarginLeft() + lineBuffer.getPendingLine().getIndent() - x;
            }
            return (float) MathUtils.floor(1.0F + x / tabSize) * tabSize - x;
        }
        int index = 0;
        if (tabStops.length > 0 && (tabStops[0].getPosition() != 0.0 || x != 0.0F)) {
            for (; index < tabStops.length && (float) tabStops[index].getPosition() <= x + 1e-05F; index++) {}
        }
        if (index < tabStops.length) {
            if (x < lineBuffer.getPendingLine().getMarginLeft() && tabStops[index].getPosition() > lineBuffer.getPendingLine().getMarginLeft()) {
                return lineBuffer.getPendingLine().getMarginLeft() - x;
            }
            alignmentRef[0] = tabStops[index].getAlignment();
            if (tabStops[index].getPosition() == 0.0 && x == 0.0F) {
                return Float.MIN_VALUE;
            }
            return (float) (tabStops[index].getPosition() - x);
        }
        if (index > 0 && index == tabStops.length && MathUtils.round(tabStops[index - 1]
                .getPosition()) >= MathUtils.round(x)) {
            return (float) (tabStops[index - 1].getPosition() - x);
        }
        if (x < lineBuffer.getPendingLine().getMarginLeft()) {
            return lineBuffer.getPendingLine().getMarginLeft() - x;
        }
        return (float) MathUtils.floor(1.0F + x / tabSize) * tabSize - x;
    }

    private TextCursor findWrapPoint(TextCursor start, TextCursor end, float available, float lineAvailable) {
        if (available + 0.01 < lineAvailable) {
            return start;
        }
        PortionState run = start.getRun();
        boolean hangingPunctuation = start.getParagraph().getPendingLine().getHangingPunctuation();
        float remaining = available;
        TextStyle style = this.measureCharacterRunFor(start.getCharType(), run);
        TextCursor scan = start.copy();
        boolean previousHangs = false;
        if (TextCursor.lessThan(scan, end) && scan.getChar() == '\t') {
            scan.next();
        }
        float previousWidth = 0.0F;
        while (TextCursor.lessThan(scan, end)) {
            String text = StringUtils.fromChar(scan.getChar(), 1);
            if (run.getFormat().getTextCapType() == 2) {
                text = StringUtils.toUpperCase(text);
            }
            float charWidth = this.measureString(text, style).getWidth();
            remaining -= charWidth;
            boolean hangs = hangingPunctuation && CharUtils.isPunctuation(scan.getChar());
            if (remaining < -0.3) {
                if (!hangs) {
                    return scan;
                }
                if (previousHangs || start.getCharType() == 1 && previousWidth + charWidth > available && charWidth <= this.columnWidth) {
                    scan.previous();
                    return scan;
                }
            }
            previousHangs = hangs;
            previousWidth = charWidth;
            scan.next();
        }
        return scan;
    }

    private TextStyle measureCharacterRunFor(byte charClass, PortionState run) {
        switch (charClass) {
            case 0:
                return this.createLatinStyle(null, run);
            case 1:
                return this.createEastAsianStyle(null, run);
            case 2:
                return this.createComplexStyle(null, run);
            case 3:
                return this.createSymbolStyle(null, run);
            default:
                return this.createLatinStyle(null, run);
        }
    }

    final String resolveFontName(FontEntity font) {
        if (font == null) {
            return "Arial";
        }
        String fontName = font.getFontName();
        if (StringUtils.isNullOrEmpty(fontName)) {
            return "Arial";
        }
        if (fontName.charAt(0) == '+') {
            FontEntity themeFont = null;
            switch (THEME_FONT_NAMES.indexOf(fontName)) {
                case 0:
                    themeFont = this.fontScheme.getMinorFonts().getLatinFont();
                    break;
                case 1:
                    themeFont = this.fontScheme.getMinorFonts().getEastAsianFont();
                    break;
                case 2:
                    themeFont = this.fontScheme.getMinorFonts().getComplexScriptFont();
                    break;
                case 3:
                    themeFont = this.fontScheme.getMajorFonts().getLatinFont();
                    break;
                case 4:
                    themeFont = this.fontScheme.getMajorFonts().getEastAsianFont();
                    break;
                case 5:
                    themeFont = this.fontScheme.getMajorFonts().getComplexScriptFont();
                    break;
                default:
                    break;
            }
            fontName = themeFont != null ? themeFont.getFontName() : "Arial";
        }
        return fontName;
    }

    final float scaleFontSize(float size) {
        float scaled = size * this.fontScale;
        if (this.fontScale != 1.0F) {
            scaled = (float) MathUtils.round(scaled);
        }
        return scaled;
    }

    private TextStyle createLatinStyle(ShapeContext3 context, PortionState run) {
        return this.createLatinStyleFor(context, run, null);
    }

    private TextStyle createLatinStyleFor(ShapeContext3 context, PortionState run, String fontKey) {
        int charset = 0;
        int pitchFamily = 0;
        byte[] panose = null;
        byte[] charsetRef = {(byte) charset};
        byte[] pitchRef = {(byte) pitchFamily};
        byte[][] panoseRef = {panose};
        String fontName = this.getLatinFontName(run, fontKey, charsetRef, pitchRef, panoseRef);
        byte resolvedCharset = charsetRef[0];
        byte resolvedPitch = pitchRef[0];
        byte[] resolvedPanose = panoseRef[0];
        return new TextStyle(run, fontName, resolvedCharset, resolvedPitch, resolvedPanose, this.fontsSettings.getDefaultRegularFont(), this.scaleFontHeight(run.getFormat().getFontHeight()), this.bounds, this.slide, context,
                this.frame.getBodyFormat().getTextVerticalType());
    }

    private TextStyle createEastAsianStyle(ShapeContext3 context, PortionState run) {
        int charset = 0;
        int pitchFamily = 0;
        byte[] panose = null;
        byte[] charsetRef = {(byte) charset};
        byte[] pitchRef = {(byte) pitchFamily};
        byte[][] panoseRef = {panose};
        String fontName = this.getEastAsianFontName(run, charsetRef, pitchRef, panoseRef);
        byte resolvedCharset = charsetRef[0];
        byte resolvedPitch = pitchRef[0];
        byte[] resolvedPanose = panoseRef[0];
        return new TextStyle(run, fontName, resolvedCharset, resolvedPitch, resolvedPanose, this.fontsSettings.getDefaultAsianFont(), this.scaleFontHeight(run.getFormat().getFontHeight()), this.bounds, this.slide, context,
                this.frame.getBodyFormat().getTextVerticalType());
    }

    private TextStyle createComplexStyle(ShapeContext3 context, PortionState run) {
        int charset = 0;
        int pitchFamily = 0;
        byte[] panose = null;
        byte[] charsetRef = {(byte) charset};
        byte[] pitchRef = {(byte) pitchFamily};
        byte[][] panoseRef = {panose};
        String fontName = this.getComplexFontName(run, charsetRef, pitchRef, panoseRef);
        byte resolvedCharset = charsetRef[0];
        byte resolvedPitch = pitchRef[0];
        byte[] resolvedPanose = panoseRef[0];
        return new TextStyle(run, fontName, resolvedCharset, resolvedPitch, resolvedPanose, this.fontsSettings.getDefaultAsianFont(), this.scaleFontHeight(run.getFormat().getFontHeight()), this.bounds, this.slide, context,
                this.frame.getBodyFormat().getTextVerticalType());
    }

    private TextStyle createSymbolStyle(ShapeContext3 context, PortionState run) {
        int charset = 0;
        int pitchFamily = 0;
        byte[] panose = null;
        byte[] charsetRef = {(byte) charset};
        byte[] pitchRef = {(byte) pitchFamily};
        byte[][] panoseRef = {panose};
        String fontName = this.getSymbolFontName(run, charsetRef, pitchRef, panoseRef);
        byte resolvedCharset = charsetRef[0];
        byte resolvedPitch = pitchRef[0];
        byte[] resolvedPanose = panoseRef[0];
        return new TextStyle(run, fontName, resolvedCharset, resolvedPitch, resolvedPanose, this.fontsSettings.getDefaultSymbolFont(), this.scaleFontHeight(run.getFormat().getFontHeight()), this.bounds, this.slide, context,
                this.frame.getBodyFormat().getTextVerticalType());
    }

    private float scaleFontHeight(float size) {
        if (this.fontScale != 1.0F && !(size * this.fontScale < 1.0F)) {
            return (float) MathUtils.round(size * this.fontScale);
        }
        return size;
    }

    private String getLatinFontName(PortionState run, String fontKey, byte[] charsetRef, byte[] pitchRef, byte[][] panoseRef) {
        FontDescriptor descriptor = (FontDescriptor) run.getFormat().getLatinFont();
        String trimmed = fontKey == null ? null : StringUtils.trim(fontKey);
        boolean slideNumberField = run != null && run.getPortion() != null && run.getPortion().hasField() && run.getPortion().getField().getFieldType() != null
                && "slidenum".equals(run.getPortion().getField().getFieldType().getInternalString());
        if (!StringUtils.isNullOrEmpty(trimmed) && !slideNumberField) {
            boolean numeric = containsNumericSymbols(StringUtils.toCharArray(trimmed));
            String languageId = run.getFormat().getLanguageId();
            int scriptKind = 0;
            FontSettings.LocaleInfo[] localeRef = {null};
            boolean found = !StringUtils.isNullOrEmpty(languageId)
                    && FontSettings.LOCALES.tryGetValue(languageId, localeRef);
            FontSettings.LocaleInfo locale = localeRef[0];
            if (found) {
                scriptKind = locale.scriptKind;
            }
            if (numeric && scriptKind == 2) {
                descriptor = (FontDescriptor) run.getFormat().getComplexScriptFont();
            }
        }
        String fontName = descriptor.getFontName();
        charsetRef[0] = descriptor.getCharset();
        pitchRef[0] = descriptor.getPitchFamily();
        panoseRef[0] = descriptor.getPanose();
        return fontName;
    }

    private static boolean containsNumericSymbols(char[] chars) {
        return LayoutUtils.any(LayoutUtils.toIterable(chars),
                new Predicate() {
            public boolean matches(Character character) {
                return SystemArray.indexOf(SystemArray.fromJava(LineLayout.NUMERIC_SYMBOLS),
                        character) != -1;
            }

            @Override
            public boolean invoke(Object o) {
                return matches((Character) o);
            }
        });
    }

    private String getEastAsianFontName(PortionState run, byte[] charsetRef, byte[] pitchRef, byte[][] panoseRef) {
        FontEntity portionFont = run.getPortion().getPortionFormat().getEastAsianFont();
        FontEntity latinFont = run.getFormat().getLatinFont();
        byte latinCharset = ((FontDescriptor) latinFont).getCharset();
        FontDescriptor descriptor;
        if (portionFont == null && latinCharset == -128) {
            descriptor = (FontDescriptor) latinFont;
        }
        else {
            descriptor = (FontDescriptor) run.getFormat().getEastAsianFont();
        }
        String fontName = descriptor.getFontName();
        charsetRef[0] = descriptor.getCharset();
        pitchRef[0] = descriptor.getPitchFamily();
        panoseRef[0] = descriptor.getPanose();
        return fontName;
    }

    private String getComplexFontName(PortionState run, byte[] charsetRef, byte[] pitchRef, byte[][] panoseRef) {
        FontDescriptor descriptor = (FontDescriptor) run.getFormat().getComplexScriptFont();
        String fontName = descriptor.getFontName();
        charsetRef[0] = descriptor.getCharset();
        pitchRef[0] = descriptor.getPitchFamily();
        panoseRef[0] = descriptor.getPanose();
        return fontName;
    }

    private String getSymbolFontName(PortionState run, byte[] charsetRef, byte[] pitchRef, byte[][] panoseRef) {
        FontEntity portionFont = run.getPortion().getPortionFormat().getSymbolFont();
        FontEntity latinFont = run.getFormat().getLatinFont();
        FontDescriptor descriptor;
        if (portionFont == null) {
            descriptor = (FontDescriptor) latinFont;
        }
        else {
            descriptor = (FontDescriptor) run.getFormat().getSymbolFont();
        }
        String fontName;
        if (descriptor != null
                && !StringUtils.equalsOrdinal(descriptor.getFontName(), FontDescriptor.NONE.getFontName())) {
            fontName = descriptor.getFontName();
            charsetRef[0] = descriptor.getCharset();
            pitchRef[0] = descriptor.getPitchFamily();
            panoseRef[0] = descriptor.getPanose();
        }
        else {
            fontName = "Wingdings";
            charsetRef[0] = 2;
            pitchRef[0] = 0;
            panoseRef[0] = null;
        }
        return fontName;
    }

    private TextStyle createStyleFromFont(ShapeContext3 context, PortionState run, FontEntity font, String defaultFont, boolean plain) {
        TextStyle style;
        if (font != null) {
            FontDescriptor descriptor = (FontDescriptor) font;
            style = new TextStyle(run, this.resolveFontName(font), descriptor.getCharset(), descriptor.getPitchFamily(), descriptor.getPanose(), defaultFont, this.scaleFontHeight(run.getFormat().getFontHeight()), this.bounds, this.slide, context,
                    this.frame.getBodyFormat().getTextVerticalType());
        }
        else {
            style = new TextStyle(run, "", (byte) 0, (byte) 0, null, defaultFont, this.scaleFontHeight(run.getFormat().getFontHeight()), this.bounds, this.slide, context,
                    this.frame.getBodyFormat().getTextVerticalType());
        }
        if (plain) {
            style.setBold(false);
            style.setItalic(false);
        }
        return style;
    }

    static float getBulletTextStart(LineBuffer lineBuffer, float bulletWidth) {
        float start = MathUtils.max(getBulletIndent(lineBuffer) + bulletWidth, getTextIndent(lineBuffer));
        return start > 0.0F ? start : 0.0F;
    }

    static float getTextIndent(LineBuffer lineBuffer) {
        ParagraphFormat format = lineBuffer.getPendingLine();
        float indent;
        if (hasBullet(lineBuffer)) {
            float firstLine = format.getMarginLeft() + format.getIndent();
            if (format.getIndent() >= 0.0F) {
                indent = firstLine;
            }
            else {
                indent = firstLine >= 0.0F ? format.getMarginLeft() : -format.getIndent();
            }
        }
        else {
            indent = format.getMarginLeft() + format.getIndent();
        }
        return indent > 0.0F ? indent : 0.0F;
    }

    static float getBulletIndent(LineBuffer lineBuffer) {
        ParagraphFormat format = lineBuffer.getPendingLine();
        if (format.getIndent() >= 0.0F) {
            return format.getMarginLeft();
        }
        float indent = format.getMarginLeft() + format.getIndent();
        return indent >= 0.0F ? indent : 0.0F;
    }

    private static void drawTabStops(GenericList<ShapeState4> tabStops, int alignment, TextCursor cursor, float position, float origin,
            float decimalWidth, float limit, float[] widthRef) {
        if (alignment != 0) {
            float left = origin;
            switch (alignment) {
                case 1:
                    left = position - (widthRef[0] - origin) / 2.0F;
                    if (left + (widthRef[0] - origin) > limit) {
                        left = limit - (widthRef[0] - origin);
                    }
                    break;
                case 2:
                    left = position - (widthRef[0] - origin);
                    break;
                case 3:
                    left = position - (decimalWidth - origin);
                    if (left + (widthRef[0] - origin) > limit) {
                        left = limit - (widthRef[0] - origin);
                    }
                    break;
                default:
                    break;
            }
            if (left < origin) {
                left = origin;
            }
            tabStops.addItem(new ShapeState4(cursor.copy(), left));
            widthRef[0] += left - origin;
        }
    }

    private static float measureSpacing(float spacing, float reduction, float lineHeight, int unused) {
        if (spacing >= 0.0F) {
            return lineHeight * LayoutUtils.clamp(spacing / 100.0F - reduction, 0.0F,
                    Float.POSITIVE_INFINITY);
        }
        return -spacing;
    }

    private static void resolveUnderline(PortionFormat format, byte[] typeRef, LineFormat[] lineRef, FillFormat[] fillRef) {
        if (format.getHyperlinkClick() == null && format.getHyperlinkMouseOver() == null) {
            typeRef[0] = format.getFontUnderline();
        }
        else if (format.getHyperlinkClick() != null && !((HyperlinkInfo) format.getHyperlinkClick()).isUnderlineSuppressed()) {
            typeRef[0] = 2;
        }
        else {
            typeRef[0] = 0;
        }
        if (format.getHyperlinkClick() == null && format.getHyperlinkMouseOver() == null) {
            fillRef[0] = format.getUnderlineFill();
            lineRef[0] = format.getUnderlineLine();
        }
        else {
            fillRef[0] = null;
            lineRef[0] = null;
        }
    }

    private boolean hasRtlBullets(ICanvas canvas) {
        if (TypeHelper.isInstance(canvas, VectorCanvas.class)) {
            if (!this.rtlBulletsCache.hasValue()) {
                this.rtlBulletsCache = new Nullable<>(Boolean.valueOf(false));
                for (LineBuffer lineBuffer : this.getLines()) {
                    if (hasBullet(lineBuffer) && CharUtils.getDirection(lineBuffer.getText().charAt(0)) == 2
                            && !lineBuffer.getPendingLine().getRightToLeft()) {
                        this.rtlBulletsCache = new Nullable<>(Boolean.valueOf(true));
                        break;
                    }
                }
            }
            return this.rtlBulletsCache.getValue().booleanValue();
        }
        return false;
    }

    final float getContentHeight() {
        return this.contentHeight;
    }

    final float getVisibleHeight() {
        return this.visibleHeight;
    }

    final float getMaxLineWidth() {
        return this.maxLineWidth;
    }

    final boolean isWrapText() {
        return this.wrapText;
    }

    final float getWidth() {
        return this.width;
    }

    final boolean isWrapped() {
        return this.wrapped;
    }

    final FloatRectangle[] getLineBounds() {
        if (this.segments == null) {
            return (FloatRectangle[]) SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.toType(FloatRectangle.class),
                    0));
        }
        FloatRectangle[] rectangles = (FloatRectangle[]) SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.toType(FloatRectangle.class),
                this.segments.length));
        for (int i = 0; i < rectangles.length; i++) {
            PathGuide segment = this.segments[i];
            rectangles[i] = new FloatRectangle(segment.getLeft(), segment.getBaseline() - segment.getLineHeight(), segment.getWidth(),
                    segment.getLineHeight());
        }
        return rectangles;
    }

    final String getTruncatedText(float maxWidth, float maxHeight, boolean excludePartial) {
        ManagedStringBuilder builder = new ManagedStringBuilder();
        Object marker = null;
        GenericList<PathGuide> visible = new GenericList<>();
        PathGuide lastSegment;
        if (this.segments.length > 1) {
            int i = 0;
            while (i < this.segments.length) {
                if (this.segments[i].getBaseline() + this.segments[i].getLineHeight() < maxHeight) {
                    visible.addItem(this.segments[i]);
                    i++;
                    continue;
                }
                if (!excludePartial) {
                    visible.addItem(this.segments[i]);
                }
                break;
            }
            int last = visible.size() - 1;
            for (int k = 0; k < last; k++) {
                builder.append(TextCursor.getText(((PathGuide) visible.get_Item(k)).getStartPoint().copy(), ((PathGuide) visible.get_Item(k)).getEndPoint().copy()));
            }
            lastSegment = visible.size() == 0 ? this.segments[0] : (PathGuide) visible.get_Item(visible.size() - 1);
        }
        else {
            lastSegment = this.segments[0];
        }
        String ellipsis = "...";
        if (lastSegment != null) {
            ManagedStringBuilder lastText = new ManagedStringBuilder(TextCursor.getText(lastSegment.getStartPoint()
                    .copy(), lastSegment.getEndPoint().copy()));
            if (this.segments.length == 1 && this.measureString(lastText.toString(), this.measureCharacterRunFor(lastSegment.getStartPoint().getCharType(), lastSegment.getStartPoint().getRun())).getWidth() <= maxWidth) {
                return StringUtils.trimEnd(lastText.toString(), ' ');
            }
            while (this.measureString(StringUtils.concat(lastText.toString(), ellipsis),
                    this.measureCharacterRunFor(lastSegment.getStartPoint().getCharType(), lastSegment.getStartPoint().getRun())).getWidth() > maxWidth && lastText.getLength() > 0) {
                lastText.setLength(lastText.getLength() - 1);
            }
            builder.appendBuilder(lastText);
        }
        return StringUtils.concat(StringUtils.trimEnd(builder.toString(),
                ' '), ellipsis);
    }

    final boolean isSymbolRun() {
        return this.frame.getFormat().getTextVerticalType() == 3 || this.frame.getFormat().getTextVerticalType() == 6;
    }

    @Override
    public final IChartElement getParent() {
        return this.frame;
    }

    private LineBuffer[] getLines() {
        if (this.lines == null) {
            this.buildLines();
        }
        return this.lines;
    }

    private SizeF measureCharacterRun(TextCursor cursor, PortionState run) {
        TextStyle style;
        switch (cursor.getCharType()) {
            case 0:
                style = this.createLatinStyle(null, run);
                break;
            case 1:
                style = this.createEastAsianStyle(null, run);
                break;
            case 2:
                style = this.createComplexStyle(null, run);
                break;
            case 3:
                style = this.createSymbolStyle(null, run);
                break;
            default:
                style = this.createLatinStyle(null, run);
                break;
        }
        return this.measureGlyph(cursor.getChar(), style);
    }

    private SizeF measureGlyph(char glyph, TextStyle style) {
        return this.getGlyphMeasurer(style.getRunKey().getTypeface().getFontInfo()).measureChar(glyph, style.getMeasureFlags());
    }

    private GlyphMeasurer getGlyphMeasurer(FontInfo fontInfo) {
        GlyphMeasurer[] measurerRef = {null};
        boolean missing = !this.glyphMeasurers.tryGetValue(fontInfo, measurerRef);
        GlyphMeasurer measurer = measurerRef[0];
        if (missing) {
            measurer = new GlyphMeasurer(fontInfo);
            measurer.prepare(" ");
            this.glyphMeasurers.set_Item(fontInfo, measurer);
        }
        return measurer;
    }

    static class GlyphWidthTable {
        private final int[] codePoints;
        private final float[] widths;

        public GlyphWidthTable(int[] codePoints, float[] widths) {
            this.codePoints = codePoints;
            this.widths = widths;
        }

        public final float getWidthFactor(char c) {
            int index = 0;
            int found;
            if (c >= '\uf000' && LineLayout.symbolRemapped) {
                found = SystemArray.binarySearch(SystemArray.fromJava(LineLayout.SYMBOL_FONT_RANGES),
                        Integer.valueOf(c));
            }
            else {
                found = SystemArray.binarySearch(SystemArray.fromJava(this.codePoints),
                        Integer.valueOf(c));
            }
            if (found < 0) {
                found = ~found - 1;
            }
            return this.widths[found];
        }

        // Returns the longest piece from indexRef[0] whose characters share one width factor and advances the index.
        public final String nextRun(String text, int[] indexRef) {
            int start = indexRef[0];
            if (indexRef[0] < text.length()) {
                float factor = this.getWidthFactor(text.charAt(indexRef[0]));
                indexRef[0]++;
                if (FloatUtils.isNaN(factor)) {
                    while (indexRef[0] < text.length()
                            && FloatUtils.isNaN(this.getWidthFactor(text.charAt(indexRef[0])))) {
                        indexRef[0]++;
                    }
                }
                else {
                    while (indexRef[0] < text.length() && factor == this.getWidthFactor(text.charAt(indexRef[0]))) {
                        indexRef[0]++;
                    }
                }
                return start == 0 && indexRef[0] == text.length() ? text
                        : StringUtils.substring(text, start, indexRef[0] - start);
            }
            return "";
        }
    }

    private static class RtlRun {
        public final String text;
        public final int start;
        public final int end;
        public final TextStyle style;

        public RtlRun(String text, int start, int end, TextStyle style) {
            this.text = text;
            this.start = start;
            this.end = end;
            this.style = style;
        }
    }
}
