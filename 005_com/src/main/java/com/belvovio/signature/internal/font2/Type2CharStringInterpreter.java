/*
 * Turns Type 2 charstring operators into path commands for one glyph. execute looks up an operator
 * name's position in operatorNames and calls the matching handler. Operands sit on the operand
 * stack returned by getImageContext(). Path operators copy them into the stack array with
 * popOperands, build move, line and curve commands through PathCommandFactory, add them to path
 * and then clear the operand stack; arithmetic operators push their result back instead. A single
 * leftover operand before a hint, move or endchar operator becomes the glyph width through
 * moveHorizontal. callSubr and callGlobalSubr run interpret again on glyphBuffer, so subroutines
 * share the operand stack, stemCount and transientStore with their caller.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.common.platform.shared.graphics.util.NameTable;
import com.belvovio.signature.internal.common.platform.shared.graphics.util.TypeHelper;

/**
 * Keeps per-glyph interpreter state: the path being built, the hint count and the scratch arrays.
 * It relies on the CharStringInterpreter base for getImageContext(), getPathContext() and
 * interpret.
 */
public class Type2CharStringInterpreter extends CharStringInterpreter {
    /**
     * Receives every move, line and curve command plus the advance width; it is replaced with a
     * new PathBuilder each time initialize runs.
     */
    private PathBuilder path;
    /**
     * Reused buffer that callSubr and callGlobalSubr point at a subroutine's bytes before
     * interpreting it; stepBack is called on it after each nested run.
     */
    private SegmentedByteReader glyphBuffer = new SegmentedByteReader();
    /**
     * Supplies global subroutines, the pending char-code set used while composing accented glyphs,
     * and lookup of glyphs by name.
     */
    private TrueTypeFont resolver;
    /**
     * Supplies the nominal width, the local subroutines and their bias for the glyph being
     * interpreted.
     */
    private FontPrivateData fontContext;
    /**
     * Scratch copy of the operand stack filled by popOperands, bottom operand at index 0; its 48
     * slots cap how many operands one path or stack operator can take.
     */
    private double[] stack;
    /**
     * Thirty-two slots written by opPut and read by opGet; they persist across subroutine calls
     * until initialize allocates a fresh array.
     */
    private double[] transientStore;
    /**
     * Created lazily by the first opRandom call and reused after that.
     */
    private com.belvovio.signature.internal.common.platform.shared.ms.System.Random random;
    /**
     * Running number of declared stems, raised by hStemHm, vStemHm, hintMask and counterMask;
     * hintMask and counterMask use it to compute the mask byte count.
     */
    private int stemCount;
    /**
     * Built over the operand stack in initialize; its hasOneByte, hasTwoBytes and hasBytes checks
     * guard most handlers before they pop.
     */
    private ByteAvailability operandValidator;
    /**
     * Shared by all instances and loaded once in the static initializer; maps a character code to
     * a glyph name for accented glyph composition.
     */
    private static DocumentBuilder2 glyphNames;
    /**
     * Descriptor whose metrics feed the accent offsets and which is passed to each new
     * PathBuilder.
     */
    private FontDescriptor font;
    /**
     * Operator names in a fixed order whose positions are the case numbers in execute.
     */
    private static final NameTable operatorNames;

    /**
     * Stores the collaborators and then calls initialize, so a new instance starts with an empty
     * path, zeroed scratch arrays and stemCount at zero.
     */
    public Type2CharStringInterpreter(ContextProvider context, TrueTypeFont resolver, FontPrivateData fontContext, FontDescriptor font) {
        super(context);
        this.resolver = resolver;
        this.fontContext = fontContext;
        this.font = font;

        initialize();
    }

    /**
     * Resets the origin to (0, 0) and replaces the path, both scratch arrays, the stem count and
     * the validator. Running it again between glyphs discards everything the previous glyph left
     * behind.
     */
    public final void initialize() {
        getFontContext().getOrigin().setLocation(new PathPoint(0d, 0d));
        this.path = new PathBuilder(this.font);
        this.stack = new double[48];
        this.transientStore = new double[32];
        this.stemCount = 0;
        this.operandValidator = new ByteAvailability(getImageContext());
    }

    public final FontDescriptor getFont() {
        return this.font;
    }

    @Override
    public void execute(String code) {
        // indexOf gives the operator's position in operatorNames; for example "rlineto" is at
        // position 3, so it runs rLineTo. Reordering that table changes which handler each case
        // calls.
        switch (operatorNames.indexOf(code)) {
            case 0:
                hStem();
                break;

            case 1:
                vStem();
                break;

            case 2:
                vMoveTo();
                break;

            case 3:
                rLineTo();
                break;

            case 4:
                hLineTo();
                break;

            case 5:
                vLineTo();
                break;

            case 6:
                rrCurveTo();
                break;

            case 7:
                callSubr();
                break;

            case 8:
                doReturn();
                break;

            case 9:
                endChar();
                break;

            case 10:
                hStemHm();
                break;

            case 11:
                hintMask();
                break;

            case 12:
                counterMask();
                break;

            case 13:
                rMoveTo();
                break;

            case 14:
                hMoveTo();
                break;

            case 15:
                vStemHm();
                break;

            case 16:
                rCurveLine();
                break;

            case 17:
                rLineCurve();
                break;

            case 18:
                vvCurveTo();
                break;

            case 19:
                hhCurveTo();
                break;

            case 20:
                callGlobalSubr();
                break;

            case 21:
                vhCurveTo();
                break;

            case 22:
                hvCurveTo();
                break;

            case 23:
                // Logical and
                opAnd();
                break;
            case 24:
                // Logical or
                opOr();
                break;
            case 25:
                // Logical not
                opNot();
                break;

            case 26:
                opAbs();
                break;

            case 27:
                opAdd();
                break;

            case 28:
                opSub();
                break;

            case 29:
                opDiv();
                break;

            case 30:
                opNeg();
                break;

            case 31:
                opEq();
                break;

            case 32:
                opDrop();
                break;

            case 33:
                opPut();
                break;

            case 34:
                opGet();
                break;

            case 35:
                opIfElse();
                break;

            case 36:
                opRandom();
                break;

            case 37:
                opMul();
                break;

            case 38:
                opSqrt();
                break;

            case 39:
                opDup();
                break;

            case 40:
                opExch();
                break;

            case 41:
                opIndex();
                break;

            case 42:
                opRoll();
                break;

            case 43:
                hFlex();
                break;

            case 44:
                flex();
                break;

            case 45:
                hFlex1();
                break;

            case 46:
                flex1();
                break;

            case 47:
                pickupMask();
                break;

            // Names missing from the table, including any index indexOf returns for them, fall
            // here and leave the operand stack as it is.
            default:
                break;
        }
    }

    /**
     * Finishes the glyph: it adds any pending command, then handles an optional accent composition
     * and an optional width, and ends the path.
     */
    public final void endChar() {
        flushPending();

        // four or more operands left: an accented glyph built from two character codes
        if (getImageContext().count() >= 4) {
            drawAccentedGlyph();
        }
        // Runs after drawAccentedGlyph has taken its four operands. With five operands, for
        // example, the accent call consumes four and the remaining one is applied as the width.
        if (getImageContext().count() == 1) {
            this.moveHorizontal(getImageContext().pop());
        }

        // Closes the path after the width has been set, so the width is included even when endchar
        // is the only operator that carries it.
        this.path.endPath();
    }

    /*
     * Composes an accented glyph from a base character and an accent character taken from the stack,
     * together with the accent offsets adx and ady.
     */
    public final void drawAccentedGlyph() {
        // Pops in this order: the top operand is the base code, the next is the accent code, then
        // adx, then ady. Both codes go through TypeHelper.toInt with argument 14.
        int baseCharCode = TypeHelper.toInt(getImageContext().pop(), 14);
        int accentCharCode = TypeHelper.toInt(getImageContext().pop(), 14);

        double adx = getImageContext().pop();
        double ady = getImageContext().pop();

        // guards against glyphs that are already being composed
        if (this.resolver.getPendingCharCodes().containsItem(baseCharCode) || this.resolver.getPendingCharCodes().containsItem(accentCharCode)) {
            return;
        }

        // Marks both codes as being composed. A nested composition that reaches either code
        // returns early at the check above instead of recursing without end.
        this.resolver.getPendingCharCodes().addItem(baseCharCode);
        this.resolver.getPendingCharCodes().addItem(accentCharCode);

        try {
            // translate the character codes to glyph names.
            GlyphName baseCharName = new GlyphName(glyphNames.getName((char) baseCharCode));
            FontDescriptor baseGlyph = this.resolver.findGlyph(baseCharName);
            GlyphName accentCharName = new GlyphName(glyphNames.getName((char) accentCharCode));
            FontDescriptor accentGlyph = this.resolver.findGlyph(accentCharName);

            // Both offsets stay 0 when the accent glyph is not found, so the base glyph is then
            // appended untranslated.
            double aRow = 0.0;
            double aColumn = 0.0;
            if (accentGlyph != null) {
                // Row offset is the font's glyph count plus ady, and column offset is its max x
                // plus adx. Both are computed only when the accent glyph exists.
                aRow = this.getFont().getGlyphCount() + ady;
                aColumn = this.getFont().getMaxX() + adx;
            }

            // append the base glyph with the computed offset, then the accent glyph as it is
            if (baseGlyph != null) {
                this.path.appendTranslated(baseGlyph.getMetrics(), aRow, aColumn);
            }
            if (accentGlyph != null) {
                this.path.appendPath(accentGlyph.getMetrics());
            }
        } finally {
            // Runs in finally, so the codes leave the pending set even if a lookup or append
            // throws, and later compositions of the same characters are not blocked.
            this.resolver.getPendingCharCodes().removeItem(baseCharCode);
            this.resolver.getPendingCharCodes().removeItem(accentCharCode);
        }
    }

    /// <summary>
    /// Starts a new subpath of the current path by moving the current point to a coordinate at the
    /// specified offset from the current point. An extra leading operand is the glyph width.
    ///
    /// <code>dx dy rmoveto</code>
    /// <code>width dx dy rmoveto</code>
    /// </summary>
    public final void rMoveTo() {
        // Adds any pending command from createPending before the new move, so a pending command is
        // never placed after the subpath it belongs to.
        flushPending();
        if (this.operandValidator.hasTwoBytes()) {
            // dy is popped first because it is on top. For "30 10 20 rmoveto" this gives dy = 20
            // and dx = 10, and the remaining 30 becomes the width.
            double dy = getImageContext().pop();
            double dx = getImageContext().pop();
            if (getImageContext().count() == 1) {
                this.moveHorizontal(getImageContext().pop());
            }
            MoveToCommand moveTo = PathCommandFactory.createMoveTo(this, dx, dy);
            this.path.addCommand(moveTo);
        } else {
            // On a failed check the operator only reports an error, but the clear below still
            // empties the operand stack.
            getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
        // Every rmoveto ends with an empty operand stack, so any extra operands beyond the width
        // are dropped.
        getImageContext().clear();
    }

    /// <summary>
    /// Starts a new subpath of the current path by moving the current point horizontally by the
    /// specified offset. An extra leading operand is the glyph width.
    ///
    /// <code>dx hmoveto</code>
    /// <code>width dx hmoveto</code>
    /// </summary>
    public final void hMoveTo() {
        flushPending();
        // Same flow as rMoveTo with one offset: for "40 hmoveto" the move is (40, 0), and for "500
        // 40 hmoveto" the 500 also sets the width.
        if (this.operandValidator.hasOneByte()) {
            double dx = getImageContext().pop();
            if (getImageContext().count() == 1) {
                moveHorizontal(getImageContext().pop());
            }
            MoveToCommand moveTo = PathCommandFactory.createMoveTo(this, dx, 0);
            this.path.addCommand(moveTo);
        } else {
            getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
        getImageContext().clear();
    }

    // applies the glyph width: the nominal width plus the given value
    private void moveHorizontal(double dx) {
        // The value is added to the nominal width: with a nominal width of 500 and an operand of
        // -20, the advance becomes (480, 0). The vertical advance is always 0.
        double updatedX = this.fontContext.getWidths().nominalWidth + dx;
        path.setAdvance(updatedX, 0);
    }

    /// <summary>
    /// Starts a new subpath of the current path by moving the current point vertically by the
    /// specified offset. An extra leading operand is the glyph width.
    ///
    /// <code>dy vmoveto</code>
    /// <code>width dy vmoveto</code>
    /// </summary>
    public final void vMoveTo() {
        flushPending();
        // Mirrors hMoveTo on the y axis: the popped value becomes dy, and the move command gets dx
        // = 0.
        if (this.operandValidator.hasOneByte()) {
            double dy = getImageContext().pop();
            if (getImageContext().count() == 1) {
                this.moveHorizontal(getImageContext().pop());
            }
            MoveToCommand moveTo = PathCommandFactory.createMoveTo(this, 0, dy);
            this.path.addCommand(moveTo);
        } else {
            getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
        getImageContext().clear();
    }

    /// <summary>
    /// Appends lines, each from the current point to a new point at a specified offset from the current point.
    ///
    /// <code>{dxa dya}+ rlineto</code>
    /// </summary>
    public final void rLineTo() {
        // A trailing count of 0 turns every operand pair into a line, so nothing is pushed back.
        this.drawLines(0);
        getImageContext().clear();
    }

    public final void drawLines(int trailingCount) {
        // After popOperands the operand stack is empty and stack[0..index-1] holds the operands,
        // bottom first.
        int index = popOperands();
        // Reads two operands per line from the bottom. For rlinecurve with 10 operands and
        // trailingCount 6, stack[0..3] become two lines.
        for (int i = 0; i < index - trailingCount; ) {
            LineToCommand line = PathCommandFactory.createLineTo(this, this.stack[i++], this.stack[i++]);
            this.path.addCommand(line);
        }
        if (trailingCount > 0) {
            // Pushes the last trailingCount operands back bottom first, keeping their order. In
            // the 10-operand example, stack[4..9] return for drawCurves. The index check skips
            // slots below 0 when there are fewer operands than trailingCount.
            for (int i = trailingCount; i > 0; i--) {
                if (index - i >= 0) {
                    getImageContext().push(this.stack[index - i]);
                }
            }
        }
    }

    /// <summary>
    /// Appends a horizontal line of the specified length to the current path, followed by
    /// alternating vertical and horizontal lines.
    ///
    /// <code>dx hlineto</code>
    /// <code>dx1 {dy1 dx2}* hlineto</code>
    /// </summary>
    public final void hLineTo() {
        // Starts horizontal. For "10 20 30 hlineto" the lines are (10, 0), (0, 20) and (30, 0).
        this.drawAlternatingLines(true);
        getImageContext().clear();
    }

    /// <summary>
    /// Appends a vertical line of the specified length to the current path, followed by
    /// alternating horizontal and vertical lines.
    ///
    /// <code>dy vlineto</code>
    /// <code>dy1 {dx1 dy2}* vlineto</code>
    /// </summary>
    public final void vLineTo() {
        // Starts vertical. For "10 20 vlineto" the lines are (0, 10) and (20, 0).
        this.drawAlternatingLines(false);
        getImageContext().clear();
    }

    private void drawAlternatingLines(final boolean startHorizontal) {
        boolean horizontal = startHorizontal;
        // One operand per line, so an odd or even count both work; zero operands add no lines.
        int index = popOperands();
        for (int i = 0; i < index; ) {
            double x;
            double y;
            double d = this.stack[i++];
            if (horizontal) {
                x = d;
                y = 0;
            } else {
                x = 0;
                y = d;
            }
            LineToCommand line = PathCommandFactory.createLineTo(this, x, y);
            this.path.addCommand(line);
            // Flips the direction after every line, producing the alternation that both operators
            // need.
            horizontal = !horizontal;
        }
    }

    /// <summary>
    /// Appends bezier curves to the current path, each given by three relative offsets.
    ///
    /// <code>{dxa dya dxb dyb dxc dyc}+ rrcurveto</code>
    /// </summary>
    public final void rrCurveTo() {
        // Consumes operands six at a time. For example, twelve operands give two curves.
        this.drawCurves(0);
        getImageContext().clear();
    }

    public final void drawCurves(int trailingCount) {
        int index = popOperands();
        for (int i = 0; i < index - trailingCount; ) {
            // Arguments are evaluated left to right, so each curve takes six consecutive operands
            // in bottom-first order: dxa, dya, dxb, dyb, dxc, dyc.
            CurveToCommand curve = PathCommandFactory.createCurveTo(this, this.stack[i++], this.stack[i++], this.stack[i++],
                    this.stack[i++], this.stack[i++], this.stack[i++]);
            this.path.addCommand(curve);
        }
        // Works like the push-back in drawLines. rcurveline uses a trailing count of 2, so the
        // final line's pair is left for drawLines.
        if (trailingCount > 0) {
            for (int i = trailingCount; i > 0; i--) {
                if (index - i >= 0) {
                    getImageContext().push(this.stack[index - i]);
                }
            }
        }
    }

    /// <summary>
    /// Appends bezier curves that start and end horizontally. An optional leading operand is the
    /// vertical offset of the first control point.
    ///
    /// <code>dy1? {dxa dxb dyb dxc}+ hhcurveto</code>
    /// </summary>
    public final void hhCurveTo() {
        // A count that is not a multiple of 4 means a leading dy1. With 5 operands the single
        // curve is (s0's successor s1, dy1 = s0, s2, s3, s4, 0). With 8 operands there are two
        // curves and both have dy1 = 0.
        int length = popOperands();
        for (int i = 0; i < length; ) {
            // Reset on each pass, so only the first curve can take the leading operand; the final
            // dy is always 0.
            double dy1 = 0;
            if (i == 0 && length % 4 > 0) {
                dy1 = this.stack[i++];
            }
            CurveToCommand curve = PathCommandFactory.createCurveTo(this, this.stack[i++], dy1, this.stack[i++],
                    this.stack[i++], this.stack[i++], 0.0d);
            this.path.addCommand(curve);
        }
        getImageContext().clear();
    }

    /// <summary>
    /// Appends bezier curves that alternate between a horizontal and a vertical start, beginning
    /// horizontally. A trailing fifth operand is the last offset of the final curve.
    ///
    /// <code>dx1 dx2 dy2 dy3 ... hvcurveto</code>
    /// </summary>
    public final void hvCurveTo() {
        // Starts horizontal, so groups 0, 2, 4 and so on begin with dx1, and odd groups begin with
        // dy1.
        this.drawAlternatingCurves(true);
        getImageContext().clear();
    }

    public final void drawAlternatingCurves(boolean horizontalFirst) {
        // With exactly six operands, the lowest one is discarded. The other five are pushed back
        // in the order they were popped, which means the former top operand is pushed first.
        if (getImageContext().count() == 6) {
            double[] temp = new double[5];
            for (int i = 0; i < temp.length; i++) {
                temp[i] = getImageContext().pop();
            }
            getImageContext().pop();
            for (int i = 0; i < temp.length; i++) {
                getImageContext().push(temp[i]);
            }
        }

        int index = popOperands();
        for (int i = 0; i < index; ) {
            double dx1;
            double dy1;
            double dx2;
            double dy2;
            double dx3;
            double dy3;
            // every group of four operands switches between a vertical and a horizontal start
            if (horizontalFirst ? ((i / 4) % 2) != 0 : (i / 4) % 2 == 0) {
                dx1 = 0.0;
                dy3 = 0.0;
                dy1 = this.stack[i++];
                dx2 = this.stack[i++];
                dy2 = this.stack[i++];
                dx3 = this.stack[i++];

                // a single operand left over is the last offset
                if (i == index - 1 && index % 4 > 0) {
                    dy3 = this.stack[i++];
                }
            } else {
                dy1 = 0.0;
                dx3 = 0.0;
                dx1 = stack[i++];
                dx2 = stack[i++];
                dy2 = stack[i++];
                dy3 = stack[i++];

                // a single operand left over is the last offset
                if (i == index - 1 && index % 4 > 0) {
                    // Mirror of the vertical case: a final single operand becomes dx3 instead of
                    // keeping it 0.
                    dx3 = stack[i++];
                }
            }
            CurveToCommand curve = PathCommandFactory.createCurveTo(this, dx1, dy1, dx2, dy2, dx3, dy3);
            this.path.addCommand(curve);
        }
    }

    /// <summary>
    /// Appends one or more bezier curves to the current path, followed by a line.
    ///
    /// <code>{dxa dya dxb dyb dxc dyc}+ dxd dyd rcurveline</code>
    /// </summary>
    public final void rCurveLine() {
        // drawCurves(2) uses all but the last two operands for curves and pushes those two back,
        // so drawLines(0) turns them into the closing line. For 8 operands that is one curve and
        // one line.
        this.drawCurves(2);
        this.drawLines(0);
        getImageContext().clear();
    }

    /// <summary>
    /// Appends one or more lines followed by a bezier curve to the current path.
    ///
    /// <code>{dxa dya}+ dxb dyb dxc dyc dxd dyd rlinecurve</code>
    /// </summary>
    public final void rLineCurve() {
        // Lines take everything except the last six operands, which drawCurves then uses for the
        // final curve. For 10 operands that is two lines and one curve.
        this.drawLines(6);
        this.drawCurves(0);
        getImageContext().clear();
    }

    /// <summary>
    /// Appends bezier curves that alternate between a vertical and a horizontal start, beginning
    /// vertically. A trailing fifth operand is the last offset of the final curve.
    ///
    /// <code>dy1 dx2 dy2 dx3 ... vhcurveto</code>
    /// </summary>
    public final void vhCurveTo() {
        // Same routine as hvCurveTo, starting with a vertical group.
        this.drawAlternatingCurves(false);
        getImageContext().clear();
    }

    /// <summary>
    /// Appends bezier curves that start and end vertically. An optional leading operand is the
    /// horizontal offset of the first control point.
    ///
    /// <code>dx1? {dya dxb dyb dyc}+ vvcurveto</code>
    /// </summary>
    public final void vvCurveTo() {
        // A count that is not a multiple of 4 means a leading dx1. With 5 operands the curve is
        // (s0, s1, s2, s3, 0, s4). Later curves use dx1 = 0.
        int index = popOperands();
        for (int i = 0; i < index; ) {
            double dx1 = 0.0d;
            // Always 0, so every curve produced here ends vertically.
            double dx3 = 0.0d;
            if (i == 0 && index % 4 > 0) {
                dx1 = stack[i++];
            }
            CurveToCommand curve = PathCommandFactory.createCurveTo(this, dx1, stack[i++], stack[i++], stack[i++], dx3, stack[i++]);
            this.path.addCommand(curve);
        }
        getImageContext().clear();
    }


    /// <summary>
    /// Appends two bezier curves to the current path. The flex depth operand is read and ignored.
    /// <code>dx1 dy1 dx2 dy2 dx3 dy3 dx4 dy4 dx5 dy5 dx6 dy6 fd flex</code>
    /// </summary>
    public final void flex() {
        // Needs thirteen operands. The first pop discards fd, the flex depth, and the rest come
        // off in reverse order down to dy1.
        if (this.operandValidator.hasBytes(13)) {
            getImageContext().pop();
            double dy6 = getImageContext().pop();
            double dx6 = getImageContext().pop();
            double dy5 = getImageContext().pop();
            double dx5 = getImageContext().pop();
            double dy4 = getImageContext().pop();
            double dx4 = getImageContext().pop();
            double dy3 = getImageContext().pop();
            double dx3 = getImageContext().pop();
            double dy2 = getImageContext().pop();
            double dx2 = getImageContext().pop();
            double dy1 = getImageContext().pop();

            // dx1 is the last operand left. Java evaluates this pop after all the pops above, so
            // it reads the bottom of the thirteen.
            CurveToCommand firstCurve = PathCommandFactory.createCurveTo(this, getImageContext().pop(), dy1, dx2, dy2, dx3, dy3);
            this.path.addCommand(firstCurve);
            CurveToCommand secondCurve = PathCommandFactory.createCurveTo(this, dx4, dy4, dx5, dy5, dx6, dy6);
            this.path.addCommand(secondCurve);
        } else {
            getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
        getImageContext().clear();
    }

    /// <summary>
    /// Appends two bezier curves to the current path. All vertical offsets except dy2 and dy5,
    /// which is -dy2, are zero.
    /// <code>dx1 dx2 dy2 dx3 dx4 dx5 dx6 hflex</code>
    /// </summary>
    public final void hFlex() {
        // Needs seven operands: dx6, dx5, dx4, dx3, dy2 and dx2 are popped here, and dx1 is popped
        // inside the first call.
        if (this.operandValidator.hasBytes(7)) {
            double dy6 = 0.0d;
            double dx6 = getImageContext().pop();
            double dy5 = 0.0d;
            double dx5 = getImageContext().pop();
            double dy4 = 0.0d;
            double dx4 = getImageContext().pop();
            double dy3 = 0.0d;
            double dx3 = getImageContext().pop();
            double dy2 = getImageContext().pop();
            double dx2 = getImageContext().pop();
            // Setting dy5 to the negated dy2 makes the second curve undo the first one's rise.
            // With dy2 = 15, dy5 = -15, and the net vertical movement is 0.
            dy5 = -dy2;

            CurveToCommand firstCurve = PathCommandFactory.createCurveTo(this, getImageContext().pop(), 0, dx2, dy2, dx3, dy3);
            this.path.addCommand(firstCurve);
            CurveToCommand secondCurve = PathCommandFactory.createCurveTo(this, dx4, dy4, dx5, dy5, dx6, dy6);
            this.path.addCommand(secondCurve);
        } else {
            getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
        getImageContext().clear();
    }

    /// <summary>
    /// Appends two bezier curves to the current path. The offsets dy3 and dy4 are zero, and dy6
    /// brings the path back to its starting y.
    /// <code>dx1 dy1 dx2 dy2 dx3 dx4 dx5 dy5 dx6 hflex1</code>
    /// </summary>
    public final void hFlex1() {
        // Needs nine operands. dy3 and dy4 stay 0, and dx1 is popped last inside the first curve
        // call.
        if (this.operandValidator.hasBytes(9)) {
            double dy6 = 0.0d;
            double dx6 = getImageContext().pop();
            double dy5 = getImageContext().pop();
            double dx5 = getImageContext().pop();
            double dy4 = 0.0d;
            double dx4 = getImageContext().pop();
            double dy3 = 0.0d;
            double dx3 = getImageContext().pop();
            double dy2 = getImageContext().pop();
            double dx2 = getImageContext().pop();
            double dy1 = getImageContext().pop();
            // Closes the vertical movement: with dy1 = 5, dy2 = 10 and dy5 = -3, dy6 = -12, so the
            // two curves end at the starting y.
            dy6 = -(dy1 + dy2 + dy5);

            CurveToCommand firstCurve = PathCommandFactory.createCurveTo(this, getImageContext().pop(), dy1, dx2, dy2, dx3, dy3);
            this.path.addCommand(firstCurve);
            CurveToCommand secondCurve = PathCommandFactory.createCurveTo(this, dx4, dy4, dx5, dy5, dx6, dy6);
            this.path.addCommand(secondCurve);
        } else {
            getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
        getImageContext().clear();
    }

    /// <summary>
    /// Appends two bezier curves to the current path. The last operand d6 becomes the final
    /// horizontal offset when the horizontal distance covered is larger, otherwise the final
    /// vertical offset.
    /// <code>dx1 dy1 dx2 dy2 dx3 dy3 dx4 dy4 dx5 dy5 d6 flex1</code>
    /// </summary>
    public final void flex1() {
        // d6 is popped before the check, so hasBytes(10) is applied to the ten offsets left
        // beneath it.
        double d6 = getImageContext().pop();
        if (this.operandValidator.hasBytes(10)) {
            double dy6 = 0.0d;
            double dx6 = 0.0d;
            double dy5 = getImageContext().pop();
            double dx5 = getImageContext().pop();
            double dy4 = getImageContext().pop();
            double dx4 = getImageContext().pop();
            double dy3 = getImageContext().pop();
            double dx3 = getImageContext().pop();
            double dy2 = getImageContext().pop();
            double dx2 = getImageContext().pop();
            double dy1 = getImageContext().pop();
            double dx1 = getImageContext().pop();

            // Compares the total x travel with the total y travel of the first five points. With
            // an x sum of 100 and a y sum of 20, d6 becomes dx6 and dy6 = -20. When the two are
            // equal, the else branch makes d6 the vertical offset.
            if (com.belvovio.signature.internal.common.platform.shared.ms.System.MathUtils.abs(dx1 + dx2 + dx3 + dx4 + dx5)
                    > com.belvovio.signature.internal.common.platform.shared.ms.System.MathUtils.abs(dy1 + dy2 + dy3 + dy4 + dy5)) {
                dx6 = d6;
                dy6 = -(dy1 + dy2 + dy3 + dy4 + dy5);
            } else {
                dx6 = -(dx1 + dx2 + dx3 + dx4 + dx5);
                dy6 = d6;
            }

            CurveToCommand firstCurve = PathCommandFactory.createCurveTo(this, dx1, dy1, dx2, dy2, dx3, dy3);
            this.path.addCommand(firstCurve);
            CurveToCommand secondCurve = PathCommandFactory.createCurveTo(this, dx4, dy4, dx5, dy5, dx6, dy6);
            this.path.addCommand(secondCurve);
        } else {
            getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
        getImageContext().clear();
    }

    /// <summary>
    /// Declares horizontal stem hints. The hint values are read and discarded; a single operand
    /// left over is the glyph width.
    ///
    /// <code>{dya dyb}+ hstem</code>
    /// </summary>
    public final void hStem() {
        // Values are popped in pairs and not stored. Unlike hStemHm, stemCount is left unchanged
        // here.
        double dyA;
        double dyB;
        if (this.operandValidator.hasTwoBytes()) {
            dyA = getImageContext().pop();
            dyB = getImageContext().pop();

            // Discards remaining pairs until fewer than two operands are left. With 3 operands one
            // pair is discarded and the remaining one becomes the width.
            while (getImageContext().count() >= 2) {
                dyA = getImageContext().pop();
                dyB = getImageContext().pop();
            }
        }
        // Runs even when the two-operand check failed, so a single operand on its own is still
        // taken as the width.
        if (getImageContext().count() == 1) {
            this.moveHorizontal(getImageContext().pop());
        }
        getImageContext().clear();
    }

    /// <summary>
    /// Declares vertical stem hints. The hint values are read and discarded; a single operand
    /// left over is the glyph width.
    ///
    /// <code>{dxa dxb}+ vstem</code>
    /// </summary>
    public final void vStem() {
        double dxA;
        double dxB;
        // Same pair handling as hStem, with the values taken as x hints.
        if (this.operandValidator.hasTwoBytes()) {
            dxA = getImageContext().pop();
            dxB = getImageContext().pop();
            while (getImageContext().count() >= 2) {
                dxA = getImageContext().pop();
                dxB = getImageContext().pop();
            }
        }
        if (getImageContext().count() == 1) {
            this.moveHorizontal(getImageContext().pop());
        }
        getImageContext().clear();
    }

    /// <summary>
    /// Declares horizontal stem hints that may be used with hint masks; every pair counts as a stem.
    ///
    /// <code>{dya dyb}+ hstemhm</code>
    /// </summary>
    public final void hStemHm() {
        // Every pair adds one stem. For example, 4 operands add 2 stems, and 5 operands add 2
        // stems and set the width from the fifth.
        if (this.operandValidator.hasTwoBytes()) {
            getImageContext().pop();
            getImageContext().pop();
            this.stemCount++;
            while (getImageContext().count() >= 2) {
                getImageContext().pop();
                getImageContext().pop();
                this.stemCount++;
            }
        }
        if (getImageContext().count() == 1) {
            this.moveHorizontal(getImageContext().pop());
        }
        getImageContext().clear();
    }

    /// <summary>
    /// Declares vertical stem hints that may be used with hint masks; every pair counts as a stem.
    ///
    /// <code>{dxa dxb}+ vstemhm</code>
    /// </summary>
    public final void vStemHm() {
        // Same counting as hStemHm, for vertical stems.
        if (this.operandValidator.hasTwoBytes()) {
            getImageContext().pop();
            getImageContext().pop();
            this.stemCount++;
            while (getImageContext().count() >= 2) {
                getImageContext().pop();
                getImageContext().pop();
                this.stemCount++;
            }
        }
        if (getImageContext().count() == 1) {
            this.moveHorizontal(getImageContext().pop());
        }
        getImageContext().clear();
    }

    /// <summary>
    /// Hint mask: operand pairs still on the stack count as stems. Leaves the number of mask bytes
    /// on the stack.
    ///
    /// <code>hintmask</code>
    /// </summary>
    public final void hintMask() {
        // Pairs still on the stack count as stems. With 5 operands two stems are added and the
        // fifth becomes the width.
        while (getImageContext().count() > 1) {
            getImageContext().pop();
            getImageContext().pop();
            this.stemCount++;
        }
        if (getImageContext().count() == 1) {
            this.moveHorizontal(getImageContext().pop());
        }
        getImageContext().clear();
        // Addition binds tighter than the shift, so this is (stemCount + 7) >> 3, the stem count
        // divided by 8 rounded up. For 9 stems, 16 >> 3 = 2 bytes; for 0 stems the result is 0. It
        // is left as the only operand.
        getImageContext().push(this.stemCount + 7 >> 3);
    }

    /// <summary>
    /// Counter mask: operand pairs still on the stack count as stems. Leaves the number of mask bytes
    /// on the stack.
    ///
    /// <code>cntrmask</code>
    /// </summary>
    public final void counterMask() {
        while (getImageContext().count() > 1) {
            getImageContext().pop();
            getImageContext().pop();
            this.stemCount++;
        }
        if (getImageContext().count() == 1) {
            this.moveHorizontal(getImageContext().pop());
        }
        getImageContext().clear();
        // Same rounding as hintMask; for 8 stems, 15 >> 3 = 1 byte.
        getImageContext().push(this.stemCount + 7 >> 3);
    }

    /// <summary>
    /// Clears the operand stack.
    /// </summary>
    public final void pickupMask() {
        // Empties the operand stack only; no path command and no hint state change.
        getImageContext().clear();
    }

    /// <summary>
    /// Logical negation: b = (a = 0). Pushes value onto the stack.
    ///
    /// <code>a not b</code>
    /// </summary>
    public final void opNot() {
        if (this.operandValidator.hasOneByte()) {
            // Any non-zero value counts as true, so 0 gives 1 and every other value gives 0.
            if (getImageContext().pop() != 0) {
                getImageContext().push(0);
            } else {
                getImageContext().push(1);
            }
        } else {
            getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /// <summary>
    /// Absolute value: b = abs a. Pushes value onto the stack.
    ///
    /// <code>a abs b</code>
    /// </summary>
    public final void opAbs() {
        if (this.operandValidator.hasOneByte()) {
            double a = getImageContext().pop();
            // Like the other arithmetic handlers, it pushes the result back and does not clear the
            // stack, so later operators can use it.
            getImageContext().push(CharStringMath.abs(a));
        } else {
            getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /// <summary>
    /// Addition: c = a + b. Pushes value onto the stack.
    ///
    /// <code>a b add c</code>
    /// </summary>
    public final void opAdd() {
        if (this.operandValidator.hasTwoBytes()) {
            // b is popped first because it is on top. In "5 3 add", a = 5 and b = 3, giving 8.
            double b = getImageContext().pop();
            double a = getImageContext().pop();
            double c = CharStringMath.add(a, b);
            getImageContext().push(c);
        } else {
            getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /// <summary>
    /// Subtraction: c = a - b. Pushes value onto the stack.
    ///
    /// <code>
    /// a b sub c
    /// </code>
    /// </summary>
    public final void opSub() {
        if (this.operandValidator.hasTwoBytes()) {
            // Pop order keeps the operand order: "5 3 sub" computes 5 - 3 = 2, not 3 - 5.
            double b = getImageContext().pop();
            double a = getImageContext().pop();
            double c = CharStringMath.subtract(a, b);
            getImageContext().push(c);
        } else {
            getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /// <summary>
    /// Division: c = a / b. Pushes value onto the stack.
    ///
    /// <code>
    /// a b div c
    /// </code>
    /// </summary>
    public final void opDiv() {
        if (this.operandValidator.hasTwoBytes()) {
            // Same order as opSub: "6 3 div" computes 6 / 3 = 2, with b as the divisor.
            double b = getImageContext().pop();
            double a = getImageContext().pop();
            double c = CharStringMath.divide(a, b);
            getImageContext().push(c);
        } else {
            getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /// <summary>
    /// Negate: b = - a. Pushes value onto the stack.
    ///
    /// <code>
    /// a neg b
    /// </code>
    /// </summary>
    public final void opNeg() {
        // One operand in, one result out, so the stack depth is unchanged.
        if (this.operandValidator.hasOneByte()) {
            double a = getImageContext().pop();
            double b = CharStringMath.negate(a);
            getImageContext().push(b);
        } else {
            getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /// <summary>
    /// Random number other than 0. b = random(). Pushes value onto the stack.
    ///
    /// <code>
    /// random b
    /// </code>
    /// </summary>
    public final void opRandom() {
        // The generator is created on first use and kept for later calls on this instance.
        if (this.random == null) {
            this.random = new com.belvovio.signature.internal.common.platform.shared.ms.System.Random();
        }
        double b = 0;
        // Draws again while the value is 0, so the pushed value is never 0.
        while (b == 0) {
            b = this.random.nextDouble();
        }
        getImageContext().push(b);
    }

    /// <summary>
    /// Multiplication: c = (a * b). Pushes the value onto the stack.
    ///
    /// <code>
    /// a b mul c
    /// </code>
    /// </summary>
    public final void opMul() {
        if (this.operandValidator.hasTwoBytes()) {
            // Pops the top two operands and pushes their product; "4 2.5 mul" leaves 10.
            double b = getImageContext().pop();
            double a = getImageContext().pop();
            double c = CharStringMath.multiply(a, b);
            getImageContext().push(c);
        } else {
            getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /// <summary>
    /// Square root: b = a ^ .5. Pushes the value onto the stack.
    ///
    /// <code>
    /// a sqrt b
    /// </code>
    /// </summary>
    public final void opSqrt() {
        if (this.operandValidator.hasOneByte()) {
            // Replaces the top operand with CharStringMath.sqrt of it.
            double a = getImageContext().pop();
            double b = CharStringMath.sqrt(a);
            getImageContext().push(b);
        } else {
            getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /// <summary>
    /// Pop: removes the top element from the stack.
    ///
    /// <code>
    /// num drop
    /// </code>
    /// </summary>
    public final void opDrop() {
        // Removes the top operand without a validator check.
        getImageContext().pop();
    }

    /// <summary>
    /// Exchange: exchanges the order of the top two elements on the stack.
    ///
    /// <code>
    /// a b exch b a
    /// </code>
    /// </summary>
    public final void opExch() {
        // a is the top operand. Pushing a first and b second leaves b on top, so "1 2 exch" gives
        // "2 1".
        double a = getImageContext().pop();
        double b = getImageContext().pop();
        getImageContext().push(a);
        getImageContext().push(b);
    }

    /// <summary>
    /// Index: pushes a copy of the i’th element below the top of the stack; i = 0 duplicates the
    /// top element. If i is not smaller than the number of elements, 0 is pushed.
    ///
    /// <code>
    /// num i index n
    /// </code>
    /// </summary>
    public final void opIndex() {
        // With operands 7 8 9 and i = 1: the count is 3 after popping i, popOperands copies them,
        // n = stack[3 - 1 - 1] = 8, all three are pushed back and then 8. With i = 0, n = 9, which
        // duplicates the top.
        long i = TypeHelper.toLong(getImageContext().pop(), 14);
        if (i < getImageContext().count()) {
            int index = popOperands();
            double n = this.stack[(int) (index - 1 - i)];
            for (int k = 0; k < index; k++) {
                getImageContext().push(this.stack[k]);
            }
            getImageContext().push(n);
        } else {
            // An i at or above the remaining count pushes 0 and leaves the other operands in
            // place.
            getImageContext().push(0);
        }
    }

    /// <summary>
    /// Roll: rolls the top N elements on the stack j times; a negative j rolls in the other direction.
    ///
    /// <code>
    /// a0 a1 ... a(N-1) N j roll
    /// </code>
    /// </summary>
    public final void opRoll() {
        // j is on top and N below it; both go through TypeHelper.toLong with argument 14. For
        // operands a b c with N = 3 and j = 1: length = 3 and diff = -1, the first loop pushes b
        // and c, the second pushes a, and the result is b c a.
        long j = TypeHelper.toLong(getImageContext().pop(), 14);
        long N = TypeHelper.toLong(getImageContext().pop(), 14);

        // N of 0 or less does nothing further, so N and j are simply consumed.
        if (N > 0) {
            int length = popOperands();
            long diff = length - 1 - N;
            for (long i = 0; i < diff; i += 1) {
                getImageContext().push(this.stack[(int) i]);
            }
            if (j < 0) {
                for (long i = (diff + (int) com.belvovio.signature.internal.common.platform.shared.ms.System.MathUtils.absLong(j) + 1); i < length; i += 1) {
                    getImageContext().push(this.stack[(int) i]);
                }
                for (long i = diff + 1; i < diff + (int) com.belvovio.signature.internal.common.platform.shared.ms.System.MathUtils.absLong(j) + 1; i += 1) {
                    getImageContext().push(this.stack[(int) i]);
                }
            } else {
                for (long i = length - 1 - j; i < length; i += 1) {
                    getImageContext().push(this.stack[(int) i]);
                }
                for (long i = diff + 1; i < length - 1 - j; i += 1) {
                    getImageContext().push(this.stack[(int) i]);
                }
            }
        }
    }

    /// <summary>
    /// Duplicate: duplicates the top element on the stack.
    ///
    /// <code>
    /// num dup num num
    /// </code>
    /// </summary>
    public final void opDup() {
        // Pops the top operand and pushes it twice, so the stack grows by one.
        double value = getImageContext().pop();
        getImageContext().push(value);
        getImageContext().push(value);
    }

    /// <summary>
    /// Store: stores a value in the temporary storage array. Val is the value to be stored in the i’th
    /// element of T. i and Val are specified as numbers on the argument stack.
    ///
    /// <code>
    /// Val i put
    /// </code>
    /// </summary>
    public final void opPut() {
        if (this.operandValidator.hasOneByte()) {
            // i is on top and the value lies beneath it. An index outside 0 to 31 consumes both
            // operands without storing anything.
            int i = TypeHelper.toInt(getImageContext().pop(), 14);
            double val = getImageContext().pop();
            if (i >= 0 && i < this.transientStore.length) {
                this.transientStore[i] = val;
            }
        }
    }

    /// <summary>
    /// Get: recalls a value from the temporary storage area. i is an index into the temporary storage
    /// array.
    ///
    /// <code>
    /// i get val
    /// </code>
    /// </summary>
    public final void opGet() {
        if (this.operandValidator.hasOneByte()) {
            // An index outside 0 to 31, or a slot never written since initialize, yields 0.
            int i = TypeHelper.toInt(getImageContext().pop(), 14);
            if (i >= 0 && i < this.transientStore.length) {
                getImageContext().push(this.transientStore[i]);
            } else {
                getImageContext().push(0);
            }
        }
    }

    /// <summary>
    /// Logical and: b = (a1 != 0 && a2 != 0). Pushes value onto the stack.
    ///
    /// <code>
    /// a1 a2 and b
    /// </code>
    /// </summary>
    public final void opAnd() {
        if (this.operandValidator.hasTwoBytes()) {
            double a2 = getImageContext().pop();
            double a1 = getImageContext().pop();
            // Non-zero counts as true. For example, "3 0 and" gives 0 and "3 -1 and" gives 1.
            if ((a1 != 0) && (a2 != 0)) getImageContext().push(1);
            else getImageContext().push(0);
        } else {
            getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /// <summary>
    /// Logical or: b = (a1 != 0 || a2 != 0). Pushes value onto the stack.
    ///
    /// <code>
    /// a1 a2 or b
    /// </code>
    /// </summary>
    public final void opOr() {
        if (this.operandValidator.hasTwoBytes()) {
            double a2 = getImageContext().pop();
            double a1 = getImageContext().pop();
            // Gives 0 only when both operands are 0; "0 2 or" gives 1.
            if ((a1 == 0) && (a2 == 0)) {
                getImageContext().push(0);
            } else {
                getImageContext().push(1);
            }
        } else {
            getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /// <summary>
    /// Equality: b = (a1 == a2). Pushes value onto the stack.
    ///
    /// <code>
    /// a1 a2 eq b
    /// </code>
    /// </summary>
    public final void opEq() {
        if (this.operandValidator.hasTwoBytes()) {
            double a2 = getImageContext().pop();
            double a1 = getImageContext().pop();
            // Compares as doubles, so 1 and 1.0 are equal but values that differ only by rounding
            // are not.
            if (a1 == a2) {
                getImageContext().push(1);
            } else {
                getImageContext().push(0);
            }
        } else {
            getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /// <summary>
    /// ifelse: places s1 on the stack if v1 is not greater than v2, otherwise s2.
    ///
    /// <code>
    /// s1 s2 v1 v2 ifelse s1 or s2
    /// </code>
    /// </summary>
    public final void opIfElse() {
        if (this.operandValidator.hasBytes(4)) {
            double v2 = getImageContext().pop();
            double v1 = getImageContext().pop();
            double s2 = getImageContext().pop();
            double s1 = getImageContext().pop();
            // A tie chooses s1: "10 20 5 5 ifelse" leaves 10, while "10 20 6 5 ifelse" leaves 20.
            if (v1 <= v2) {
                getImageContext().push(s1);
            } else {
                getImageContext().push(s2);
            }
        } else {
            getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /// <summary>
    /// Call a subroutine in the Local subr
    ///
    /// <code>
    /// subr# callsubr
    /// </code>
    /// </summary>
    public final void callSubr() {
        if (this.operandValidator.hasOneByte()) {
            int skipped = 0;
            int start = 0;
            // The popped number is biased before use. An index outside the local subroutine range
            // after biasing does nothing, but the operand is still consumed.
            int index = TypeHelper.toInt(getImageContext().pop(), 14);

            index += this.fontContext.getLocalSubrBias().getValue();
            if (index >= 0 && index < this.fontContext.getLocalSubrs().getCount()) {
                try {
                    // Single-element arrays act as out parameters: getRange writes the two
                    // positions for the subroutine into them, and they are copied back into
                    // skipped and start.
                    int[] accumulated = new int[]{skipped};
                    int[] foundInstructionBytes = new int[]{start};
                    fontContext.getLocalSubrs().getRange(index, accumulated, foundInstructionBytes);
                    skipped = accumulated[0];
                    start = foundInstructionBytes[0];

                    glyphBuffer.setBufferRange(fontContext.getLocalSubrs().getData(), skipped, start);
                    // Runs the subroutine in this same interpreter, so its operands, path commands
                    // and stem count build on the caller's state. Return adds nothing of its own.
                    this.interpret(glyphBuffer);
                } finally {
                    // In finally, so stepBack runs after the nested interpret even if that run
                    // throws.
                    this.glyphBuffer.stepBack();
                }
            }
        }
    }

    /// <summary>
    /// Call a subroutine in the Global subr
    ///
    /// <code>
    /// subr# callgsubr
    /// </code>
    /// </summary>
    public final void callGlobalSubr() {
        if (this.operandValidator.hasOneByte()) {
            int skipped = 0;
            int start = 0;
            int index = TypeHelper.toInt(getImageContext().pop(), 14);

            // Same as callSubr, except the bias, the count and the bytes all come from the
            // resolver's global subroutines instead of fontContext.
            index += this.resolver.getFontData().getGlobalSubrBias().getValue();
            if (index >= 0 && index < this.resolver.getFontData().getGlobalSubrs().getCount()) {
                try {
                    int[] accumulated = new int[]{skipped};
                    int[] foundInstructionBytes = new int[]{start};
                    this.resolver.getFontData().getGlobalSubrs().getRange(index, accumulated, foundInstructionBytes);
                    skipped = accumulated[0];
                    start = foundInstructionBytes[0];

                    this.glyphBuffer.setBufferRange(this.resolver.getFontData().getGlobalSubrs().getData(), skipped, start);
                    this.interpret(this.glyphBuffer);
                } finally {
                    this.glyphBuffer.stepBack();
                }
            }
        }
    }

    /**
     * Return from a subroutine.
     * <code>
     * return
     * </code>
     */
    public final void doReturn() {
        // intentionally empty
    }


    // moves all operands into the stack array, bottom first, and returns their count
    private int popOperands() {
        // Fills from the top down, so operands 1 2 3 end up as stack[0] = 1, stack[1] = 2,
        // stack[2] = 3, and the call returns 3. The operand stack is empty afterwards, and the
        // count must not exceed the 48 slots of stack.
        int size = getImageContext().count();
        while (getImageContext().count() > 0) {
            int n = getImageContext().count() - 1;
            stack[n] = getImageContext().pop();
        }
        return size;
    }

    public final void flushPending() {
        // Asks PathCommandFactory for a pending command and adds it only when one is returned;
        // null means nothing is waiting.
        PathCommand pathExist = PathCommandFactory.createPending(this);
        if (pathExist != null) {
            this.path.addCommand(pathExist);
        }
    }

    static {
        // Runs once per class load: the glyph name table is loaded here, before any instance can
        // compose an accented glyph.
        glyphNames = new DocumentBuilder2();
        glyphNames.load();
        // The position of each name is its case number in execute, from "hstem" at 0 to the last
        // entry at 47, which runs pickupMask. Inserting a name shifts every case after it.
        operatorNames = new NameTable(
                "hstem", "vstem", "vmoveto", "rlineto", "hlineto", "vlineto",
                "rrcurveto", "callsubr", "return", "endchar", "hstemhm", "hintmask",
                "cntrmask", "rmoveto", "hmoveto", "vstemhm", "rcurveline", "rlinecurve",
                "vvcurveto", "hhcurveto", "callgsubr", "vhcurveto", "hvcurveto", "and",
                "or", "not", "abs", "add", "sub", "div", "neg", "eq", "drop", "put", "get",
                "ifelse", "random", "mul", "sqrt", "dup", "exch", "index", "roll", "hflex",
                "flex", "hflex1", "flex1", "pickupyourfreakingmask");
    }
}
