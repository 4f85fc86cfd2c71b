package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.Font;
import jcw.Excel.Interior;
import jcw.Excel.Range;

/**
 * Late-bound wrapper for a worksheet range. Every member calls invoke with a dispatch id and a
 * call kind: 1 for methods, 2 for getters, 4 for setters. Overloads of one member share an id and
 * differ only in which argument slots the caller fills.
 */
public class RangeJCW extends IDispatchJCW implements Range, IDispatch {
    // Arguments are handed to invoke in reverse order; omitted optional ones are filled with a no-param variant.
    @Override
    public void set_Default(Variant rowIndex, Variant value) throws ComJniException {
        // Only the row is given, so the column slot gets a no-param variant; value sits in the
        // first array slot because arguments run in reverse.
        Variant noParam = Variant.createNoParam();
        Variant[] args = {value, noParam, rowIndex};
        // Setters here pass kind 4 with the single named id -3. Getters and methods pass no named
        // ids.
        Variant result = this.invoke(0, 1024, 4, args, new int[]{-3});
        args[0].release();
        // A setter call may return null, so the result is released only when present.
        if (result != null) {
            result.release();
        }

    }

    /**
     * Row and column are both given. No placeholder is needed, and the array holds value, column,
     * row in that order.
     */
    @Override
    public void set_Default(Variant rowIndex, Variant columnIndex, Variant value) throws ComJniException {
        Variant result = this.invoke(0, 1024, 4, new Variant[]{value, columnIndex, rowIndex}, new int[]{-3});
        if (result != null) {
            result.release();
        }

    }

    @Override
    public Variant delete() throws ComJniException {
        // Without a shift argument the one slot still has to be filled, so it gets a no-param
        // variant.
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam};
        Variant result = this.invoke(117, 1024, 1, args, (int[])null);
        args[0].release();
        return result;
    }

    @Override
    public Variant delete(Variant shift) throws ComJniException {
        return this.invoke(117, 1024, 1, new Variant[]{shift}, (int[])null);
    }

    /**
     * Range-valued getters invoke with kind 2 and detach the interface pointer from the result.
     * They wrap it with convertComPtrToRange(..., true), then release the now-empty result.
     */
    @Override
    public Range getDependents() throws ComJniException {
        Variant result = this.invoke(543, 1024, 2, new Variant[0], (int[])null);
        // The pointer has to be taken out before result.release() runs. Releasing first would
        // leave nothing to wrap.
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Variant dialogBox() throws ComJniException {
        return this.invoke(245, 1024, 1, new Variant[0], (int[])null);
    }

    @Override
    public Range getDirectDependents() throws ComJniException {
        Variant result = this.invoke(545, 1024, 2, new Variant[0], (int[])null);
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Range getDirectPrecedents() throws ComJniException {
        Variant result = this.invoke(546, 1024, 2, new Variant[0], (int[])null);
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Variant editionOptions(int type, int option) throws ComJniException {
        // Seven slots in reverse order: format, chartSize, appearance, reference, name, option,
        // type. When chartSize and appearance are not supplied they are sent as the int 1, not as
        // no-param; format, reference and name are sent as no-param.
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam, new Variant(1, (short)3, false), new Variant(1, (short)3, false), noParam,
                noParam, new Variant(option, (short)3, false), new Variant(type, (short)3, false)};
        Variant result = this.invoke(1131, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        args[5].release();
        args[6].release();
        return result;
    }

    @Override
    public Variant editionOptions(int type, int option, Variant name) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam, new Variant(1, (short)3, false), new Variant(1, (short)3, false), noParam,
                name, new Variant(option, (short)3, false), new Variant(type, (short)3, false)};
        Variant result = this.invoke(1131, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        args[5].release();
        return result;
    }

    @Override
    public Variant editionOptions(int type, int option, Variant name, Variant reference) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam, new Variant(1, (short)3, false), new Variant(1, (short)3, false), reference,
                name, new Variant(option, (short)3, false), new Variant(type, (short)3, false)};
        Variant result = this.invoke(1131, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        return result;
    }

    @Override
    public Variant editionOptions(int type, int option, Variant name, Variant reference, int appearance) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        // Here appearance comes from the caller, while chartSize still defaults to the int 1.
        Variant[] args = {noParam, new Variant(1, (short)3, false), new Variant(appearance, (short)3, false), reference,
                name, new Variant(option, (short)3, false), new Variant(type, (short)3, false)};
        Variant result = this.invoke(1131, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        return result;
    }

    @Override
    public Variant editionOptions(int type, int option, Variant name, Variant reference, int appearance, int chartSize)
            throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam, new Variant(chartSize, (short)3, false), new Variant(appearance, (short)3, false), reference,
                name, new Variant(option, (short)3, false), new Variant(type, (short)3, false)};
        Variant result = this.invoke(1131, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        return result;
    }

    @Override
    public Variant editionOptions(int type, int option, Variant name, Variant reference, int appearance, int chartSize, Variant format)
            throws ComJniException {
        // All seven arguments are supplied, so no no-param placeholder is created.
        Variant[] args = {format, new Variant(chartSize, (short)3, false), new Variant(appearance, (short)3, false), reference,
                name, new Variant(option, (short)3, false), new Variant(type, (short)3, false)};
        Variant result = this.invoke(1131, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        return result;
    }

    @Override
    public Range getEnd(int direction) throws ComJniException {
        // Ints are wrapped with type code 3 and the flag false, the same form used for every int
        // argument in this class.
        Variant[] args = {new Variant(direction, (short)3, false)};
        Variant result = this.invoke(500, 1024, 2, args, (int[])null);
        args[0].release();
        // The range is built from the pointer detached from the result, so the result can then be
        // released.
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Range getEntireColumn() throws ComJniException {
        Variant result = this.invoke(246, 1024, 2, new Variant[0], (int[])null);
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Range getEntireRow() throws ComJniException {
        Variant result = this.invoke(247, 1024, 2, new Variant[0], (int[])null);
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Variant fillDown() throws ComJniException {
        return this.invoke(248, 1024, 1, new Variant[0], (int[])null);
    }

    @Override
    public Variant fillLeft() throws ComJniException {
        return this.invoke(249, 1024, 1, new Variant[0], (int[])null);
    }

    @Override
    public Variant fillRight() throws ComJniException {
        return this.invoke(250, 1024, 1, new Variant[0], (int[])null);
    }

    @Override
    public Variant fillUp() throws ComJniException {
        return this.invoke(251, 1024, 1, new Variant[0], (int[])null);
    }

    /**
     * find fills nine slots in reverse order, with what last. Slot 3 is searchDirection and is
     * sent as the int 1 when the caller gives none. Every other missing slot gets the shared
     * no-param variant.
     */
    @Override
    public Range find(Variant what) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam, noParam, noParam, new Variant(1, (short)3, false), noParam, noParam,
                noParam, noParam, what};
        Variant result = this.invoke(398, 1024, 1, args, (int[])null);
        // Slots 0 to 7 are the ones filled here; what, in slot 8, was passed in by the caller.
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        args[5].release();
        args[6].release();
        args[7].release();
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Range find(Variant what, Variant after) throws ComJniException {
        // Compared with find(what), after now takes slot 7, so only slots 0 to 6 are filled
        // locally.
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam, noParam, noParam, new Variant(1, (short)3, false), noParam, noParam,
                noParam, after, what};
        Variant result = this.invoke(398, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        args[5].release();
        args[6].release();
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Range find(Variant what, Variant after, Variant lookIn) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam, noParam, noParam, new Variant(1, (short)3, false), noParam, noParam,
                lookIn, after, what};
        Variant result = this.invoke(398, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        args[5].release();
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Range find(Variant what, Variant after, Variant lookIn, Variant lookAt) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam, noParam, noParam, new Variant(1, (short)3, false), noParam, lookAt,
                lookIn, after, what};
        Variant result = this.invoke(398, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Range find(Variant what, Variant after, Variant lookIn, Variant lookAt, Variant searchOrder)
            throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam, noParam, noParam, new Variant(1, (short)3, false), searchOrder, lookAt,
                lookIn, after, what};
        Variant result = this.invoke(398, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Range find(Variant what, Variant after, Variant lookIn, Variant lookAt, Variant searchOrder, int searchDirection)
            throws ComJniException {
        Variant noParam = Variant.createNoParam();
        // From this overload on, the caller's searchDirection replaces the default 1 in slot 3.
        Variant[] args = {noParam, noParam, noParam, new Variant(searchDirection, (short)3, false), searchOrder, lookAt,
                lookIn, after, what};
        Variant result = this.invoke(398, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Range find(Variant what, Variant after, Variant lookIn, Variant lookAt, Variant searchOrder, int searchDirection,
            Variant matchCase) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam, noParam, matchCase, new Variant(searchDirection, (short)3, false), searchOrder, lookAt,
                lookIn, after, what};
        Variant result = this.invoke(398, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        args[2].release();
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Range find(Variant what, Variant after, Variant lookIn, Variant lookAt, Variant searchOrder, int searchDirection,
            Variant matchCase, Variant matchByte) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam, matchByte, matchCase, new Variant(searchDirection, (short)3, false), searchOrder, lookAt,
                lookIn, after, what};
        Variant result = this.invoke(398, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Range find(Variant what, Variant after, Variant lookIn, Variant lookAt, Variant searchOrder, int searchDirection,
            Variant matchCase, Variant matchByte, Variant searchFormat) throws ComJniException {
        Variant[] args = {searchFormat, matchByte, matchCase, new Variant(searchDirection, (short)3, false), searchOrder, lookAt,
                lookIn, after, what};
        Variant result = this.invoke(398, 1024, 1, args, (int[])null);
        args[0].release();
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    /**
     * With no after argument, the single slot is sent as no-param.
     */
    @Override
    public Range findNext() throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam};
        Variant result = this.invoke(399, 1024, 1, args, (int[])null);
        args[0].release();
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Range findNext(Variant after) throws ComJniException {
        // The caller's after fills the only slot, so nothing local needs releasing.
        Variant result = this.invoke(399, 1024, 1, new Variant[]{after}, (int[])null);
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Range findPrevious() throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam};
        Variant result = this.invoke(400, 1024, 1, args, (int[])null);
        args[0].release();
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Range findPrevious(Variant after) throws ComJniException {
        Variant result = this.invoke(400, 1024, 1, new Variant[]{after}, (int[])null);
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    /**
     * The Font wrapper is built from the detached pointer before the result is released.
     */
    @Override
    public Font getFont() throws ComJniException {
        Variant result = this.invoke(146, 1024, 2, new Variant[0], (int[])null);
        Font font = FontJCW.convertComPtrToFont(result.detachUnknownPtr(), true);
        result.release();
        return font;
    }

    /**
     * Variant-valued getters return the invoke result unreleased, so releasing it is left to the
     * caller.
     */
    @Override
    public Variant getFormula() throws ComJniException {
        return this.invoke(261, 1024, 2, new Variant[0], (int[])null);
    }

    /**
     * The new value travels in the only slot, marked by the named id -3. The caller's Variant is
     * not released here.
     */
    @Override
    public void setFormula(Variant value) throws ComJniException {
        Variant result = this.invoke(261, 1024, 4, new Variant[]{value}, new int[]{-3});
        if (result != null) {
            result.release();
        }

    }

    @Override
    public Variant getFormulaArray() throws ComJniException {
        return this.invoke(586, 1024, 2, new Variant[0], (int[])null);
    }

    @Override
    public void setFormulaArray(Variant value) throws ComJniException {
        Variant result = this.invoke(586, 1024, 4, new Variant[]{value}, new int[]{-3});
        if (result != null) {
            result.release();
        }

    }

    /**
     * The int is read out of the result before the result is released.
     */
    @Override
    public int getFormulaLabel() throws ComJniException {
        Variant result = this.invoke(1380, 1024, 2, new Variant[0], (int[])null);
        int label = result.toInt();
        result.release();
        return label;
    }

    @Override
    public void setFormulaLabel(int label) throws ComJniException {
        // The label is wrapped locally, so this method releases it after the call.
        Variant[] args = {new Variant(label, (short)3, false)};
        Variant result = this.invoke(1380, 1024, 4, args, new int[]{-3});
        args[0].release();
        if (result != null) {
            result.release();
        }

    }

    @Override
    public Variant getFormulaHidden() throws ComJniException {
        return this.invoke(262, 1024, 2, new Variant[0], (int[])null);
    }

    @Override
    public void setFormulaHidden(Variant value) throws ComJniException {
        Variant result = this.invoke(262, 1024, 4, new Variant[]{value}, new int[]{-3});
        if (result != null) {
            result.release();
        }

    }

    @Override
    public Variant getFormulaLocal() throws ComJniException {
        return this.invoke(263, 1024, 2, new Variant[0], (int[])null);
    }

    @Override
    public void setFormulaLocal(Variant value) throws ComJniException {
        Variant result = this.invoke(263, 1024, 4, new Variant[]{value}, new int[]{-3});
        if (result != null) {
            result.release();
        }

    }

    @Override
    public Variant getFormulaR1C1() throws ComJniException {
        return this.invoke(264, 1024, 2, new Variant[0], (int[])null);
    }

    @Override
    public void setFormulaR1C1(Variant value) throws ComJniException {
        Variant result = this.invoke(264, 1024, 4, new Variant[]{value}, new int[]{-3});
        if (result != null) {
            result.release();
        }

    }

    @Override
    public Variant getFormulaR1C1Local() throws ComJniException {
        return this.invoke(265, 1024, 2, new Variant[0], (int[])null);
    }

    @Override
    public void setFormulaR1C1Local(Variant value) throws ComJniException {
        Variant result = this.invoke(265, 1024, 4, new Variant[]{value}, new int[]{-3});
        if (result != null) {
            result.release();
        }

    }

    @Override
    public Variant functionWizard() throws ComJniException {
        return this.invoke(571, 1024, 1, new Variant[0], (int[])null);
    }

    /**
     * changingCell is wrapped in a local Variant and goal is passed as is. Reverse order puts goal
     * last.
     */
    @Override
    public boolean goalSeek(Variant goal, Range changingCell) throws ComJniException {
        Variant[] args = {new Variant(changingCell, false), goal};
        Variant result = this.invoke(472, 1024, 1, args, (int[])null);
        args[0].release();
        // The boolean is read before the result is released.
        boolean found = result.getBoolean();
        result.release();
        return found;
    }

    @Override
    public Variant group() throws ComJniException {
        Variant noParam = Variant.createNoParam();
        // group has four slots in reverse order: periods, by, end, start. Each one not given is
        // the shared no-param variant.
        Variant[] args = {noParam, noParam, noParam, noParam};
        Variant result = this.invoke(46, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        return result;
    }

    @Override
    public Variant group(Variant start) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        // start takes the last slot, so only the three no-param slots ahead of it are released.
        Variant[] args = {noParam, noParam, noParam, start};
        Variant result = this.invoke(46, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        args[2].release();
        return result;
    }

    @Override
    public Variant group(Variant start, Variant end) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam, noParam, end, start};
        Variant result = this.invoke(46, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        return result;
    }

    @Override
    public Variant group(Variant start, Variant end, Variant by) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam, by, end, start};
        Variant result = this.invoke(46, 1024, 1, args, (int[])null);
        args[0].release();
        return result;
    }

    @Override
    public Variant group(Variant start, Variant end, Variant by, Variant periods) throws ComJniException {
        // All four arguments come from the caller, so the array is built inline and nothing is
        // released here.
        return this.invoke(46, 1024, 1, new Variant[]{periods, by, end, start}, (int[])null);
    }

    @Override
    public Variant getHasArray() throws ComJniException {
        return this.invoke(266, 1024, 2, new Variant[0], (int[])null);
    }

    @Override
    public Variant getHasFormula() throws ComJniException {
        return this.invoke(267, 1024, 2, new Variant[0], (int[])null);
    }

    @Override
    public Variant getHeight() throws ComJniException {
        return this.invoke(123, 1024, 2, new Variant[0], (int[])null);
    }

    @Override
    public Variant getHidden() throws ComJniException {
        return this.invoke(268, 1024, 2, new Variant[0], (int[])null);
    }

    @Override
    public void setHidden(Variant value) throws ComJniException {
        Variant result = this.invoke(268, 1024, 4, new Variant[]{value}, new int[]{-3});
        if (result != null) {
            result.release();
        }

    }

    @Override
    public Variant getHorizontalAlignment() throws ComJniException {
        return this.invoke(136, 1024, 2, new Variant[0], (int[])null);
    }

    @Override
    public void setHorizontalAlignment(Variant value) throws ComJniException {
        Variant result = this.invoke(136, 1024, 4, new Variant[]{value}, new int[]{-3});
        if (result != null) {
            result.release();
        }

    }

    @Override
    public Variant getIndentLevel() throws ComJniException {
        return this.invoke(201, 1024, 2, new Variant[0], (int[])null);
    }

    @Override
    public void setIndentLevel(Variant value) throws ComJniException {
        Variant result = this.invoke(201, 1024, 4, new Variant[]{value}, new int[]{-3});
        if (result != null) {
            result.release();
        }

    }

    @Override
    public void insertIndent(int insertAmount) throws ComJniException {
        // The amount is wrapped as an int, released after the call, and any result is dropped.
        Variant[] args = {new Variant(insertAmount, (short)3, false)};
        Variant result = this.invoke(1381, 1024, 1, args, (int[])null);
        args[0].release();
        if (result != null) {
            result.release();
        }

    }

    @Override
    public Variant insert() throws ComJniException {
        Variant noParam = Variant.createNoParam();
        // insert has two slots, copyOrigin then shift. With neither given, both get no-param.
        Variant[] args = {noParam, noParam};
        Variant result = this.invoke(252, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        return result;
    }

    @Override
    public Variant insert(Variant shift) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        // shift takes the last slot and copyOrigin stays no-param.
        Variant[] args = {noParam, shift};
        Variant result = this.invoke(252, 1024, 1, args, (int[])null);
        args[0].release();
        return result;
    }

    @Override
    public Variant insert(Variant shift, Variant copyOrigin) throws ComJniException {
        return this.invoke(252, 1024, 1, new Variant[]{copyOrigin, shift}, (int[])null);
    }

    @Override
    public Interior getInterior() throws ComJniException {
        // The Interior wrapper is built from the detached pointer before the result is released.
        Variant result = this.invoke(129, 1024, 2, new Variant[0], (int[])null);
        Interior interior = InteriorJCW.convertComPtrToInterior(result.detachUnknownPtr(), true);
        result.release();
        return interior;
    }
}
