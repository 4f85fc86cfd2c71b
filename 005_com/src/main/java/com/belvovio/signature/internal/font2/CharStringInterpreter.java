/*
 * Runs charstring operators against a glyph being built. execute maps an operator name to its
 * index in operatorNames and calls one method for each index. Each method pops its operands from
 * the image context's number stack, top first, and adds segments, hints or flex points to a
 * GlyphPathBuilder. Most methods check the operand count through operandStack before popping and
 * report a shortfall through the path context's reportError. path, flexState and subrStack are
 * shared by all operators and are replaced together by initState, which the width operators call
 * before they move to their start point. Subroutines run recursively through doSubr on one shared
 * SegmentedByteReader, and both subroutines and composite glyphs have guards that stop re-entry.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.base.shared.imaging.util.NameTable;
import com.belvovio.signature.internal.core.base.shared.imaging.util.TypeHelper;
import java.util.HashSet;
import java.util.Set;

public class CharStringInterpreter extends OperatorInterpreter
{
    /**
     * Font whose render context, active-code set and glyph lookup the operators use; initState
     * also reads its transform.
     */
    private BoolOperand font;
    /**
     * Descriptor whose outline this interpreter builds; initState hands it to each new
     * GlyphPathBuilder.
     */
    private FontDescriptor glyph;
    /**
     * Receives every segment; a width operator calls initState, which starts a fresh builder in
     * its place.
     */
    private GlyphPathBuilder path;
    /**
     * While active, hLineTo and vLineTo feed it points instead of move segments; othersubr 1
     * starts it, and 0 finishes it and copies its curves into path.
     */
    private BezierBuilder flexState;
    /**
     * Collects values popped by othersubr 12 and 13; 13 completes it and turns its two value lists
     * into an offset path.
     */
    private CounterHintList subrStack;
    /**
     * Reader reused for every subroutine call; doSubr loads a buffer into it and steps it back
     * afterwards.
     */
    private SegmentedByteReader context;
    /**
     * Shared by all instances; maps character codes to glyph names for arc.
     */
    private static DocumentBuilder2 converter;
    /**
     * Answers whether enough operands are on the image context's stack before an operator pops
     * them.
     */
    private ByteAvailability operandStack;
    /**
     * Indexes of the subroutines currently running; doSubr uses it to skip one that is already on
     * the call chain.
     */
    private final Set<Integer> activeSubroutines = new HashSet<Integer>();
    /**
     * Operator names in dispatch order; a name's position in this table is its case number in
     * execute.
     */
    private static final NameTable operatorNames;
    
    /**
     * font and glyph must be assigned before initState, which builds the path from glyph and reads
     * the render context and transform from font.
     */
    public CharStringInterpreter(final ContextProvider contextProvider, final BoolOperand font, final FontDescriptor glyph) {
        super(contextProvider);
        this.context = new SegmentedByteReader();
        this.font = font;
        this.glyph = glyph;
        this.operandStack = new ByteAvailability(this.getImageContext());
        this.initState();
    }
    
    // Dispatches an operator by its position in operatorNames
    @Override
    public void execute(final String s) {
        // Example: "hsbw" sits at index 10 and runs curveTo, and "callsubr" sits at 8 and runs
        // doSubr. A name whose index matches no case runs nothing and leaves the stack as it is.
        switch (CharStringInterpreter.operatorNames.indexOf(s)) {
            case 0: {
                this.hStem();
                break;
            }
            case 1: {
                this.vStem();
                break;
            }
            case 2: {
                this.vMoveTo();
                break;
            }
            case 3: {
                this.hLineRel();
                break;
            }
            case 4: {
                this.lineTo();
                break;
            }
            case 5: {
                this.vLineRel();
                break;
            }
            case 6: {
                this.rrCurveTo();
                break;
            }
            case 7: {
                this.callSubr();
                break;
            }
            case 8: {
                this.doSubr();
                break;
            }
            case 9: {
                this.setCurrentPoint();
                break;
            }
            case 10: {
                this.curveTo();
                break;
            }
            case 11: {
                this.closeFigure();
                break;
            }
            case 12: {
                this.vLineTo();
                break;
            }
            case 13: {
                this.hLineTo();
                break;
            }
            case 14: {
                this.vhCurveTo();
                break;
            }
            case 15: {
                this.hvCurveTo();
                break;
            }
            case 16: {
                this.dotSection();
                break;
            }
            case 17: {
                this.hStem3();
                break;
            }
            case 18: {
                this.vStem3();
                break;
            }
            case 19: {
                this.arc();
                break;
            }
            case 20: {
                this.rcurveTo();
                break;
            }
            case 21: {
                this.div();
                break;
            }
            case 22: {
                this.callOtherSubr();
                break;
            }
            case 23: {
                this.pop();
                break;
            }
            case 24: {
                this.seac();
                break;
            }
        }
    }
    
    /**
     * Starts a fresh path builder, flex state and counter list. It adds a BezierSegment2, built
     * from the four linear terms M11, M12, M21 and M22 of the font transform, only when the render
     * context has no property of that type, so repeated calls from here add it at most once.
     */
    private void initState() {
        this.path = new GlyphPathBuilder(this.glyph);
        this.flexState = new BezierBuilder(this);
        this.subrStack = new CounterHintList();
        if (!this.font.getRenderContext().getProperties().containsType(TypeHelper.typeOf(BezierSegment2.class))) {
            this.font.getRenderContext().getProperties().addProperty(new BezierSegment2(this.font.getFontInfo().getTransform().getM11(), this.font.getFontInfo().getTransform().getM12(), this.font.getFontInfo().getTransform().getM21(), this.font.getFontInfo().getTransform().getM22()));
        }
    }
    
    public final FontDescriptor getGlyph() {
        return this.glyph;
    }
    
    public final void closeFigure() {
        this.path.endGlyph();
    }
    
    /**
     * Dispatched for "hsbw". Needs two operands: the top one is the width and the one below is the
     * bearing. After resetting state it records (bearing, 0) on the point stack and draws from
     * there. Example: pushing 50 and then 600 gives moveTo(50, 0) and lineTo(600, 0).
     */
    public final void curveTo() {
        if (this.operandStack.hasTwoBytes()) {
            final double width = this.getImageContext().popNumber();
            final double bearing = this.getImageContext().popNumber();
            final double n = bearing;
            // Must run before moveTo so that the start point lands in the fresh builder and not in
            // the old one.
            this.initState();
            this.getFontContext().getPointStack().add(new PathPoint(n, 0.0));
            this.path.moveTo(bearing, 0.0);
            this.path.lineTo(width, 0.0);
        }
        else {
            this.getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }
    
    /**
     * Dispatched for "seac". Pops five operands without a count check: the accent code on top,
     * then the base code, accent y, accent x and side bearing. Both codes are turned into glyph
     * names through converter and looked up in the font. The accent outline is added at the
     * computed offset, and the base outline is appended without a shift.
     */
    public final void arc() {
        final double accentCode = this.getImageContext().popNumber();
        final double baseCode = this.getImageContext().popNumber();
        final double accentY = this.getImageContext().popNumber();
        final double accentX = this.getImageContext().popNumber();
        final double sideBearing = this.getImageContext().popNumber();
        // guards against composite glyphs referring to themselves
        if (this.font.getActiveCodes().containsItem(accentCode) || this.font.getActiveCodes().containsItem(baseCode)) {
            return;
        }
        this.font.getActiveCodes().addItem(accentCode);
        this.font.getActiveCodes().addItem(baseCode);
        // The finally block takes both codes out of the active set even when a lookup throws, so
        // later composites can use the same glyphs again.
        try {
            final FontDescriptor accentGlyph = this.font.findGlyph(new GlyphName(CharStringInterpreter.converter.lookupName(TypeHelper.toCharCode(accentCode, 14))));
            final FontDescriptor baseGlyph = this.font.findGlyph(new GlyphName(CharStringInterpreter.converter.lookupName(TypeHelper.toCharCode(baseCode, 14))));
            double offsetX = 0.0;
            double offsetY = 0.0;
            if (baseGlyph != null) {
                // Both offsets stay 0 when the base glyph is not found. Example: getGlyphCount()
                // of 0, accentX 200 and sideBearing 30 give offsetX 170; getMaxX() of 0 and
                // accentY 150 give offsetY 150.
                offsetX = this.getGlyph().getGlyphCount() + accentX - sideBearing;
                offsetY = this.getGlyph().getMaxX() + accentY;
            }
            if (accentGlyph != null) {
                this.path.addArcSegment(accentGlyph.getMetrics(), offsetX, offsetY);
            }
            if (baseGlyph != null) {
                this.path.appendPaths(baseGlyph.getMetrics());
            }
        }
        finally {
            this.font.getActiveCodes().removeItem(accentCode);
            this.font.getActiveCodes().removeItem(baseCode);
        }
    }
    
    /**
     * Dispatched for "sbw". Needs four operands, popped as widthY, widthX, bearingY and bearingX.
     * After resetting state it records (bearingX, bearingY) on the point stack, moves there and
     * draws to (widthX, widthY).
     */
    public final void rcurveTo() {
        if (this.operandStack.hasBytes(4)) {
            final double widthY = this.getImageContext().popNumber();
            final double widthX = this.getImageContext().popNumber();
            final double bearingY = this.getImageContext().popNumber();
            final double bearingX = this.getImageContext().popNumber();
            final double n = bearingY;
            this.initState();
            this.getFontContext().getPointStack().add(new PathPoint(bearingX, n));
            this.path.moveTo(bearingX, n);
            this.path.lineTo(widthX, widthY);
        }
        else {
            this.getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }
    
    /**
     * Dispatched for "closepath"; takes no operands and adds a close segment built from this
     * interpreter.
     */
    public final void callSubr() {
        final CloseSegment segment = PathSegmentFactory.createClose(this);
        this.path.addCloseSegment(segment);
    }
    
    /**
     * Dispatched for "hlineto"; its one operand becomes the x of a line segment whose y is 0.
     */
    public final void lineTo() {
        if (this.operandStack.hasByte()) {
            this.path.addEllipseSegment(PathSegmentFactory.createLine(this, this.getImageContext().popNumber(), 0.0));
        }
        else {
            this.getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }
    
    /**
     * Dispatched for "hmoveto"; the single dx becomes a move segment, or a flex point with y 0
     * while flex is active.
     */
    public final void hLineTo() {
        if (this.operandStack.hasByte()) {
            final double dx = this.getImageContext().popNumber();
            if (!this.flexState.isActive()) {
                this.path.addSplineSegment(PathSegmentFactory.createMove(this, dx, 0.0));
            }
            else {
                this.flexState.addPoint(dx, 0.0);
            }
        }
        else {
            this.getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }
    
    /**
     * Dispatched for "hvcurveto". The four operands are popped as dy3, dy2, dx2 and finally dx1,
     * so the curve's first delta has y 0 and its last delta has x 0.
     */
    public final void hvCurveTo() {
        if (this.operandStack.hasBytes(4)) {
            final double dy3 = this.getImageContext().popNumber();
            final double dy2 = this.getImageContext().popNumber();
            final double dx2 = this.getImageContext().popNumber();
            this.path.addCubicSegment(PathSegmentFactory.createCurve(this, this.getImageContext().popNumber(), 0.0, dx2, dy2, 0.0, dy3));
        }
        else {
            this.getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }
    
    /**
     * Dispatched for "rlineto"; dy is on top of the stack and dx is below it.
     */
    public final void hLineRel() {
        if (this.operandStack.hasTwoBytes()) {
            final double dy = this.getImageContext().popNumber();
            this.path.addEllipseSegment(PathSegmentFactory.createLine(this, this.getImageContext().popNumber(), dy));
        }
        else {
            this.getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }
    
    /**
     * Dispatched for "rmoveto"; pops dy and then dx, and sends the pair to flexState instead of
     * the path while flex is active.
     */
    public final void vLineTo() {
        if (this.operandStack.hasTwoBytes()) {
            final double dy = this.getImageContext().popNumber();
            final double dx = this.getImageContext().popNumber();
            if (!this.flexState.isActive()) {
                this.path.addSplineSegment(PathSegmentFactory.createMove(this, dx, dy));
            }
            else {
                this.flexState.addPoint(dx, dy);
            }
        }
        else {
            this.getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }
    
    /**
     * Dispatched for "rrcurveto". The six operands come off top first, so they must have been
     * pushed as dx1, dy1, dx2, dy2, dx3, dy3.
     */
    public final void rrCurveTo() {
        if (this.operandStack.hasBytes(6)) {
            final double dy3 = this.getImageContext().popNumber();
            final double dx3 = this.getImageContext().popNumber();
            final double dy2 = this.getImageContext().popNumber();
            final double dx2 = this.getImageContext().popNumber();
            final double dy1 = this.getImageContext().popNumber();
            this.path.addCubicSegment(PathSegmentFactory.createCurve(this, this.getImageContext().popNumber(), dy1, dx2, dy2, dx3, dy3));
        }
        else {
            this.getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }
    
    /**
     * Dispatched for "vhcurveto"; pops dx3, dy2, dx2 and then dy1, so the first delta has x 0 and
     * the last delta has y 0.
     */
    public final void vhCurveTo() {
        if (this.operandStack.hasBytes(4)) {
            final double dx3 = this.getImageContext().popNumber();
            final double dy2 = this.getImageContext().popNumber();
            final double dx2 = this.getImageContext().popNumber();
            this.path.addCubicSegment(PathSegmentFactory.createCurve(this, 0.0, this.getImageContext().popNumber(), dx2, dy2, dx3, 0.0));
        }
        else {
            this.getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }
    
    /**
     * Dispatched for "vlineto"; its one operand becomes the y of a line whose x is 0.
     */
    public final void vLineRel() {
        if (this.operandStack.hasByte()) {
            this.path.addEllipseSegment(PathSegmentFactory.createLine(this, 0.0, this.getImageContext().popNumber()));
        }
        else {
            this.getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }
    
    /**
     * Dispatched for "vmoveto"; unlike the other two move operators it never checks flexState, so
     * its point always becomes a move segment.
     */
    public final void vMoveTo() {
        if (this.operandStack.hasByte()) {
            this.path.addSplineSegment(PathSegmentFactory.createMove(this, 0.0, this.getImageContext().popNumber()));
        }
        else {
            this.getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }
    
    /**
     * Dispatched for "dotsection"; takes no operands and changes nothing.
     */
    public final void dotSection() {
    }
    
    /**
     * Dispatched for "hstem"; the extent is on top of the stack and the position is below it.
     */
    public final void hStem() {
        if (this.operandStack.hasTwoBytes()) {
            final double extent = this.getImageContext().popNumber();
            this.path.addRelativeLine(this.getImageContext().popNumber(), extent);
        }
        else {
            this.getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }
    
    /**
     * Dispatched for "hstem3"; discards six operands without a count check and adds nothing to the
     * path.
     */
    public final void vStem3() {
        this.getImageContext().popNumber();
        this.getImageContext().popNumber();
        this.getImageContext().popNumber();
        this.getImageContext().popNumber();
        this.getImageContext().popNumber();
        this.getImageContext().popNumber();
    }
    
    /**
     * Dispatched for "vstem"; uses the same operand order as hStem and passes the pair to
     * addVerticalLine.
     */
    public final void vStem() {
        if (this.operandStack.hasTwoBytes()) {
            final double extent = this.getImageContext().popNumber();
            this.path.addVerticalLine(this.getImageContext().popNumber(), extent);
        }
        else {
            this.getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }
    
    /**
     * Dispatched for "vstem3"; like vStem3, it discards six operands without a count check.
     */
    public final void hStem3() {
        this.getImageContext().popNumber();
        this.getImageContext().popNumber();
        this.getImageContext().popNumber();
        this.getImageContext().popNumber();
        this.getImageContext().popNumber();
        this.getImageContext().popNumber();
    }
    
    /**
     * Dispatched for "div". The divisor is on top, so pushing 10 and then 4 leaves the result of
     * Arithmetic.divide(10, 4) in their place.
     */
    public final void div() {
        if (this.operandStack.hasTwoBytes()) {
            final double divisor = this.getImageContext().popNumber();
            this.getImageContext().pushNumber(Arithmetic.divide(this.getImageContext().popNumber(), divisor));
        }
        else {
            this.getPathContext().reportError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }
    
    /**
     * Dispatched for "callothersubr". Pops the othersubr number from the top and the argument
     * count from below it. 3 commits the path, 1 starts flex, 0 finishes flex and copies its
     * curves into the path, and 12 and 13 collect counter values. 2, or any other number, only
     * consumes the two operands. With fewer than two operands nothing is popped and no error is
     * reported.
     */
    public final void callOtherSubr() {
        if (this.operandStack.hasTwoBytes()) {
            final int subrIndex = TypeHelper.toInt(this.getImageContext().popNumber(), 14);
            final double argCount = this.getImageContext().popNumber();
            if (subrIndex == 3) {
                this.path.commitPath();
            }
            else if (subrIndex == 1) {
                this.flexState.start();
            }
            else if (subrIndex != 2) {
                if (subrIndex == 0) {
                    this.flexState.finish();
                    for (final CurveSegment curve : this.flexState.getCurves()) {
                        this.path.addCubicSegment(curve);
                    }
                }
                else if (subrIndex == 12 || subrIndex == 13) {
                    // Pops argCount further values without a count check; with argCount 4, four
                    // values go into subrStack, topmost first.
                    for (int count = TypeHelper.toInt(argCount, 14), i = 0; i < count; ++i) {
                        this.subrStack.add(this.getImageContext().popNumber());
                    }
                    // Values added by earlier 12 calls stay in subrStack, so a later 13 passes
                    // them to addOffsetPath along with its own, unless initState has replaced the
                    // list in between.
                    if (subrIndex == 13) {
                        this.subrStack.complete();
                        this.path.addOffsetPath(this.subrStack.getFirstValues(), this.subrStack.getSecondValues());
                    }
                }
            }
        }
    }
    
    /**
     * Dispatched for "callsubr". Pops the subroutine index and runs that subroutine's bytes
     * through interpret on the shared reader. An index that is out of range, or one already in
     * activeSubroutines (Set.add returns false), is skipped with no error, which stops a
     * subroutine that calls itself directly or through others.
     */
    public final void doSubr() {
        final int index = TypeHelper.toInt(this.getImageContext().popNumber(), 14);
        if (index >= 0 && index < this.getTextContext().subroutines.length && this.activeSubroutines.add(index)) {
            try {
                this.context.setBuffer(this.getTextContext().subroutines[index].getData());
                this.interpret(this.context);
            }
            finally {
                this.context.stepBack();
                this.activeSubroutines.remove(index);
            }
        }
    }
    
    /**
     * Dispatched for "pop"; pops a value and pushes it back without a count check, so the stack
     * ends as it began.
     */
    public final void pop() {
        this.getImageContext().pushNumber(this.getImageContext().popNumber());
    }
    
    /**
     * Dispatched for "return"; takes no operands and does nothing.
     */
    public final void setCurrentPoint() {
    }
    
    /**
     * Dispatched for "setcurrentpoint"; discards two operands without a count check.
     */
    public final void seac() {
        this.getImageContext().popNumber();
        this.getImageContext().popNumber();
    }
    
    static {
        // Runs once per class load, so every interpreter shares one initialized converter. The
        // order of the names fixes the case numbers in execute, so moving a name changes which
        // method it runs.
        CharStringInterpreter.converter = new DocumentBuilder2();
        CharStringInterpreter.converter.initialize();
        operatorNames = new NameTable("hstem", "vstem", "vmoveto", "rlineto", "hlineto", "vlineto", "rrcurveto", "closepath", "callsubr", "return", "hsbw", "endchar", "rmoveto", "hmoveto", "vhcurveto", "hvcurveto", "dotsection", "vstem3", "hstem3", "seac", "sbw", "div", "callothersubr", "pop", "setcurrentpoint");
    }
}
