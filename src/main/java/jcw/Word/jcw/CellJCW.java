/*
 * Wraps a COM table-cell interface pointer in a Java object that implements Cell. Each property
 * read, property write and method becomes one call through vtblCall with Cell.IID. Every method
 * follows the same steps: build an array of Variant arguments, make the call, copy any output back
 * into a Java value or wrapper object, then release every Variant in the array. Getters pass one
 * output Variant, and setters pass one input Variant. Optional arguments are either filled with
 * the value createNoParam builds or taken from one-element Variant arrays that are written back
 * after the call. Instances come from the static factories, which map a zero pointer or a null
 * IUnknown to null and otherwise construct the wrapper.
 */
package jcw.Word.jcw;

import jcw.Word.Application;
import jcw.Word.Borders;
import jcw.Word.Cell;
import jcw.Word.Column;
import jcw.Word.Range;
import jcw.Word.Row;
import jcw.Word.Shading;
import jcw.Word.Tables;

/**
 * The class declares no fields of its own, so its only state is whatever the IDispatchJCW base
 * keeps for the wrapped pointer, and every native call goes through the base's vtblCall.
 */
public class CellJCW extends com.inzoom.comjni.jcw.IDispatchJCW implements Cell, com.inzoom.comjni.IDispatch
{
    /**
     * Returns null for a zero pointer, so a pointer detached straight from an out Variant can be
     * passed in without a separate check, as getNext and getPrevious do. Any other value passes
     * its addrefed flag through to the base constructor unchanged.
     */
    public static Cell getCellFromComPtr(int ptr, boolean addrefed) throws com.inzoom.comjni.ComJniException
    {
        return (ptr == 0) ? null : new CellJCW(ptr, addrefed);
    }

    /**
     * Uses the constructor that supplies Cell.IID, so the base is given the interface ID for Cell
     * alongside the raw pointer.
     */
    public static Cell getCellFromComPtr(int ptr) throws com.inzoom.comjni.ComJniException
    {
        return (ptr == 0) ? null : new CellJCW(ptr);
    }

    /**
     * Checks the IUnknown reference for null rather than testing a raw address, and otherwise
     * wraps it with Cell.IID.
     */
    public static Cell getCellFromUnknown(com.inzoom.comjni.IUnknown ptr) throws com.inzoom.comjni.ComJniException
    {
        return (ptr == null) ? null : new CellJCW(ptr);
    }

 /**
  * Goes through the three-flag constructor with true as the second flag and ownIt as the third; a
  * zero pointer still gives null, as in the other factories.
  */
 public static Cell convertComPtrToCell(int ptr, boolean ownIt) throws com.inzoom.comjni.ComJniException
 {
  return (ptr == 0) ? null : new CellJCW(ptr, true, ownIt);
 }

    /**
     * Being protected, the constructors are reached from this package and subclasses, while other
     * callers use the static factories, which add the zero and null mapping.
     */
    protected CellJCW(int ptr, boolean addrefed) throws com.inzoom.comjni.ComJniException
    {
        super(ptr, addrefed);
    }

    protected CellJCW(int ptr) throws com.inzoom.comjni.ComJniException
    {
        super(ptr, Cell.IID);
    }

    /**
     * Lets a subclass or factory name an interface ID other than Cell.IID for the same pointer.
     */
    protected CellJCW(int ptr, com.inzoom.util.Guid iid) throws com.inzoom.comjni.ComJniException
    {
        super(ptr, iid);
    }

    protected CellJCW(com.inzoom.comjni.IUnknown ptr) throws com.inzoom.comjni.ComJniException
    {
        super(ptr, Cell.IID);
    }

    /**
     * The IUnknown counterpart of the int-and-Guid constructor, for callers that hold an IUnknown
     * and a specific interface ID.
     */
    protected CellJCW(com.inzoom.comjni.IUnknown ptr, com.inzoom.util.Guid iid) throws com.inzoom.comjni.ComJniException
    {
        super(ptr, iid);
    }

 /**
  * Forwards Cell.IID and ownIt to the three-argument base constructor; convertComPtrToCell is the
  * caller in this class.
  */
 protected CellJCW(int ptr, boolean addrefed, boolean ownIt) throws com.inzoom.comjni.ComJniException
 {
  super(ptr, Cell.IID, ownIt);
 }

 protected CellJCW(int ptr, com.inzoom.util.Guid iid, boolean addrefed) throws com.inzoom.comjni.ComJniException
 {
  super(ptr, iid, addrefed);
 }
    /**
     * Passes one out Variant, takes the returned interface pointer out with detachUnknownPtr and
     * wraps it through RangeJCW with false as the second flag. The pointer is detached before the
     * loop releases the argument array.
     */
    public Range getRange() throws com.inzoom.comjni.ComJniException
    {
        Range _result = (Range)null;
        // The out Variant starts from a null Range and is built with true; getters here build
        // their Variant with true, and setters with false.
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_result, true)
        };
        // The first argument to vtblCall selects the member being called. Reading and writing one
        // property use neighbouring values four apart, for example 52 to read Width and 56 to
        // write it.
        vtblCall(28, _arguments, Cell.IID);
        _result = RangeJCW.getRangeFromComPtr(_arguments[0].detachUnknownPtr(), false);
        // Releases each argument Variant after its value has been copied into _result; every
        // method in the class ends with this same loop.
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

        return _result;
    }

    public Application getApplication() throws com.inzoom.comjni.ComJniException
    {
        Application _result = (Application)null;
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_result, true)
        };
        vtblCall(32, _arguments, Cell.IID);
        // The Application wrapper comes from a static method on Application itself, not from a JCW
        // class in this package, but it is given the detached pointer and false just like the
        // other object getters.
        _result = Application.getApplicationFromComPtr(_arguments[0].detachUnknownPtr(), false);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

        return _result;
    }

    public int getCreator() throws com.inzoom.comjni.ComJniException
    {
        int _result = 0;
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_result, com.inzoom.comjni.Variant.VT_I4, true)
        };
        // The out Variant is tagged VT_I4 and its value is read back with getInt.
        vtblCall(36, _arguments, Cell.IID);
        _result = _arguments[0].getInt();
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

        return _result;
    }

    public com.inzoom.comjni.IDispatch getParent() throws com.inzoom.comjni.ComJniException
    {
        com.inzoom.comjni.IDispatch _result = (com.inzoom.comjni.IDispatch)null;
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_result, true)
        };
        vtblCall(40, _arguments, Cell.IID);
        // The parent is wrapped as a plain IDispatch and carries no more specific type, so callers
        // that need a particular interface must obtain it themselves.
        _result = com.inzoom.comjni.jcw.IDispatchJCW.getIDispatchFromComPtr(_arguments[0].detachUnknownPtr(), false);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

        return _result;
    }

    public int getRowIndex() throws com.inzoom.comjni.ComJniException
    {
        int _result = 0;
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_result, com.inzoom.comjni.Variant.VT_I4, true)
        };
        // Row and column indexes come back as VT_I4 values read with getInt; the class passes them
        // on without any range check or adjustment.
        vtblCall(44, _arguments, Cell.IID);
        _result = _arguments[0].getInt();
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

        return _result;
    }

    public int getColumnIndex() throws com.inzoom.comjni.ComJniException
    {
        int _result = 0;
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_result, com.inzoom.comjni.Variant.VT_I4, true)
        };
        vtblCall(48, _arguments, Cell.IID);
        _result = _arguments[0].getInt();
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

        return _result;
    }

    /**
     * Builds the out Variant with the float overload of the constructor, starting from 0.0f, and
     * reads the answer with getFloat; Height, PreferredWidth and the four paddings work the same
     * way.
     */
    public float getWidth() throws com.inzoom.comjni.ComJniException
    {
        float _result = 0.0f;
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_result, true)
        };
        vtblCall(52, _arguments, Cell.IID);
        _result = _arguments[0].getFloat();
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

        return _result;
    }

    /**
     * Sends the width as a single input Variant built with false; nothing is read back, so the
     * only sign of failure is an exception from vtblCall.
     */
    public void setWidth(float _newVal) throws com.inzoom.comjni.ComJniException
    {
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_newVal, false)
        };
        vtblCall(56, _arguments, Cell.IID);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

    }

    public float getHeight() throws com.inzoom.comjni.ComJniException
    {
        float _result = 0.0f;
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_result, true)
        };
        vtblCall(60, _arguments, Cell.IID);
        _result = _arguments[0].getFloat();
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

        return _result;
    }

    public void setHeight(float _newVal) throws com.inzoom.comjni.ComJniException
    {
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_newVal, false)
        };
        vtblCall(64, _arguments, Cell.IID);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

    }

    public int getHeightRule() throws com.inzoom.comjni.ComJniException
    {
        int _result = 0;
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_result, com.inzoom.comjni.Variant.VT_I4, true)
        };
        vtblCall(68, _arguments, Cell.IID);
        // Reads the result with toInt rather than getInt, as getVerticalAlignment and
        // getPreferredWidthType also do.
        _result = _arguments[0].toInt();
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

        return _result;
    }

    /**
     * The int is sent tagged VT_I4, the same way setVerticalAlignment and setPreferredWidthType
     * send theirs.
     */
    public void setHeightRule(int _newVal) throws com.inzoom.comjni.ComJniException
    {
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_newVal, com.inzoom.comjni.Variant.VT_I4, false)
        };
        vtblCall(72, _arguments, Cell.IID);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

    }

    public int getVerticalAlignment() throws com.inzoom.comjni.ComJniException
    {
        int _result = 0;
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_result, com.inzoom.comjni.Variant.VT_I4, true)
        };
        vtblCall(76, _arguments, Cell.IID);
        _result = _arguments[0].toInt();
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

        return _result;
    }

    public void setVerticalAlignment(int _newVal) throws com.inzoom.comjni.ComJniException
    {
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_newVal, com.inzoom.comjni.Variant.VT_I4, false)
        };
        vtblCall(80, _arguments, Cell.IID);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

    }

    public Column getColumn() throws com.inzoom.comjni.ComJniException
    {
        Column _result = (Column)null;
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_result, true)
        };
        vtblCall(84, _arguments, Cell.IID);
        // Column and Row are wrapped by their own JCW factories with false as the second flag, the
        // same way getRange wraps its pointer.
        _result = ColumnJCW.getColumnFromComPtr(_arguments[0].detachUnknownPtr(), false);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

        return _result;
    }

    public Row getRow() throws com.inzoom.comjni.ComJniException
    {
        Row _result = (Row)null;
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_result, true)
        };
        vtblCall(88, _arguments, Cell.IID);
        _result = RowJCW.getRowFromComPtr(_arguments[0].detachUnknownPtr(), false);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

        return _result;
    }

    /**
     * Wraps the result with this class's own factory, so when the out Variant holds a zero pointer
     * the method returns null instead of a wrapper.
     */
    public Cell getNext() throws com.inzoom.comjni.ComJniException
    {
        Cell _result = (Cell)null;
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_result, true)
        };
        vtblCall(92, _arguments, Cell.IID);
        _result = getCellFromComPtr(_arguments[0].detachUnknownPtr(), false);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

        return _result;
    }

    /**
     * Mirrors getNext on the neighbouring slot, 96; the zero-pointer case also yields null here.
     */
    public Cell getPrevious() throws com.inzoom.comjni.ComJniException
    {
        Cell _result = (Cell)null;
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_result, true)
        };
        vtblCall(96, _arguments, Cell.IID);
        _result = getCellFromComPtr(_arguments[0].detachUnknownPtr(), false);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

        return _result;
    }

    public Shading getShading() throws com.inzoom.comjni.ComJniException
    {
        Shading _result = (Shading)null;
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_result, true)
        };
        vtblCall(100, _arguments, Cell.IID);
        _result = ShadingJCW.getShadingFromComPtr(_arguments[0].detachUnknownPtr(), false);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

        return _result;
    }

    public Borders getBorders() throws com.inzoom.comjni.ComJniException
    {
        Borders _result = (Borders)null;
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_result, true)
        };
        vtblCall(104, _arguments, Cell.IID);
        // The Borders wrapper is built by BordersJCW from the detached pointer, with false as the
        // second flag.
        _result = BordersJCW.getBordersFromComPtr(_arguments[0].detachUnknownPtr(), false);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

        return _result;
    }

    /**
     * Passes the Borders object itself as an input Variant; it is the only setter in the class
     * that sends an object rather than a number, boolean or string.
     */
    public void setBorders(Borders _newVal) throws com.inzoom.comjni.ComJniException
    {
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_newVal, false)
        };
        vtblCall(108, _arguments, Cell.IID);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

    }

    /**
     * Sends an empty argument array, so the release loop that follows runs zero times.
     */
    public void select() throws com.inzoom.comjni.ComJniException
    {
        com.inzoom.comjni.Variant[] _arguments = {
        };
        vtblCall(112, _arguments, Cell.IID);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

    }

    /**
     * Fills the single optional argument with the value createNoParam builds, instead of a
     * caller-supplied one.
     */
    public void delete() throws com.inzoom.comjni.ComJniException
    {
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true)
        };
        // Shares slot 116 with delete(Variant[]); both overloads always send exactly one argument.
        vtblCall(116, _arguments, Cell.IID);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

    }

    /**
     * Only element 0 of _ShiftCells is used. It is sent as an in/out value and, after the call,
     * replaced with whatever the argument Variant then holds, read with getVariant. An empty array
     * throws ArrayIndexOutOfBoundsException before any native call. A null array sends a Variant
     * over null native memory tagged VT_VARIANT, and nothing is written back.
     */
    public void delete(com.inzoom.comjni.Variant[] _ShiftCells) throws com.inzoom.comjni.ComJniException
    {
        com.inzoom.comjni.Variant[] _arguments = {
            (_ShiftCells==null)?new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, com.inzoom.comjni.Variant.VT_VARIANT):new com.inzoom.comjni.Variant(_ShiftCells[0], true)
        };
        vtblCall(116, _arguments, Cell.IID);
        // The write-back is skipped for a null array because there is no element to fill.
        if (_ShiftCells!=null)
        {
            _ShiftCells[0]=_arguments[0].getVariant();
        }
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

    }

    /**
     * Both optional arguments get createNoParam values. All three formula overloads use slot 120
     * and always send two arguments, whatever the caller supplies.
     */
    public void formula() throws com.inzoom.comjni.ComJniException
    {
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
            new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true)
        };
        vtblCall(120, _arguments, Cell.IID);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

    }

    /**
     * The second argument here is always a createNoParam value, so only _Formula travels in and
     * out, through its element 0.
     */
    public void formula(com.inzoom.comjni.Variant[] _Formula) throws com.inzoom.comjni.ComJniException
    {
        com.inzoom.comjni.Variant[] _arguments = {
            (_Formula==null)?new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, com.inzoom.comjni.Variant.VT_VARIANT):new com.inzoom.comjni.Variant(_Formula[0], true), 
            new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true)
        };
        vtblCall(120, _arguments, Cell.IID);
        if (_Formula!=null)
        {
            _Formula[0]=_arguments[0].getVariant();
        }
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

    }

    /**
     * Each array is handled on its own, so either may be null. For example, formula(f, null) sends
     * f[0] and a null-memory VT_VARIANT, then writes back only f[0].
     */
    public void formula(com.inzoom.comjni.Variant[] _Formula, com.inzoom.comjni.Variant[] _NumberFormat) throws com.inzoom.comjni.ComJniException
    {
        com.inzoom.comjni.Variant[] _arguments = {
            (_Formula==null)?new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, com.inzoom.comjni.Variant.VT_VARIANT):new com.inzoom.comjni.Variant(_Formula[0], true), 
            (_NumberFormat==null)?new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, com.inzoom.comjni.Variant.VT_VARIANT):new com.inzoom.comjni.Variant(_NumberFormat[0], true)
        };
        vtblCall(120, _arguments, Cell.IID);
        if (_Formula!=null)
        {
            _Formula[0]=_arguments[0].getVariant();
        }
        // The number format comes back from _arguments[1], the second position, matching the order
        // in which it was sent.
        if (_NumberFormat!=null)
        {
            _NumberFormat[0]=_arguments[1].getVariant();
        }
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

    }

    /**
     * Unlike the one-argument setWidth on slot 56, this overload goes to slot 124 and sends the
     * width together with a VT_I4 ruler style, both as input-only Variants.
     */
    public void setWidth(float _Width, int _RulerStyle) throws com.inzoom.comjni.ComJniException
    {
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_Width, false), 
            new com.inzoom.comjni.Variant(_RulerStyle, com.inzoom.comjni.Variant.VT_I4, false)
        };
        vtblCall(124, _arguments, Cell.IID);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

    }

    /**
     * The height travels as an in/out Variant through element 0 of _Height, while _RulerStyle is
     * input only. A null _Height sends a null-memory VT_VARIANT, and an empty array throws before
     * the call.
     */
    public void setHeight(com.inzoom.comjni.Variant[] _Height, int _RulerStyle) throws com.inzoom.comjni.ComJniException
    {
        com.inzoom.comjni.Variant[] _arguments = {
            (_Height==null)?new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, com.inzoom.comjni.Variant.VT_VARIANT):new com.inzoom.comjni.Variant(_Height[0], true), 
            new com.inzoom.comjni.Variant(_RulerStyle, com.inzoom.comjni.Variant.VT_I4, false)
        };
        vtblCall(128, _arguments, Cell.IID);
        if (_Height!=null)
        {
            _Height[0]=_arguments[0].getVariant();
        }
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

    }

    /**
     * Sends the target cell as one input Variant built with false; the call returns nothing, so
     * the Java side keeps no new state after a merge.
     */
    public void merge(Cell _MergeTo) throws com.inzoom.comjni.ComJniException
    {
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_MergeTo, false)
        };
        vtblCall(132, _arguments, Cell.IID);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

    }

    /**
     * Both optional counts get createNoParam values; all three split overloads use slot 136 and
     * always send two arguments.
     */
    public void split() throws com.inzoom.comjni.ComJniException
    {
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
            new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true)
        };
        vtblCall(136, _arguments, Cell.IID);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

    }

    /**
     * The column count is always a createNoParam value here; only _NumRows is sent from and
     * written back to its element 0.
     */
    public void split(com.inzoom.comjni.Variant[] _NumRows) throws com.inzoom.comjni.ComJniException
    {
        com.inzoom.comjni.Variant[] _arguments = {
            (_NumRows==null)?new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, com.inzoom.comjni.Variant.VT_VARIANT):new com.inzoom.comjni.Variant(_NumRows[0], true), 
            new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true)
        };
        vtblCall(136, _arguments, Cell.IID);
        if (_NumRows!=null)
        {
            _NumRows[0]=_arguments[0].getVariant();
        }
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

    }

    /**
     * Follows the same rule as the two-array formula overload: a null array sends a null-memory
     * VT_VARIANT and is not written back, while a non-null array has element 0 replaced after the
     * call.
     */
    public void split(com.inzoom.comjni.Variant[] _NumRows, com.inzoom.comjni.Variant[] _NumColumns) throws com.inzoom.comjni.ComJniException
    {
        com.inzoom.comjni.Variant[] _arguments = {
            (_NumRows==null)?new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, com.inzoom.comjni.Variant.VT_VARIANT):new com.inzoom.comjni.Variant(_NumRows[0], true), 
            (_NumColumns==null)?new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, com.inzoom.comjni.Variant.VT_VARIANT):new com.inzoom.comjni.Variant(_NumColumns[0], true)
        };
        vtblCall(136, _arguments, Cell.IID);
        if (_NumRows!=null)
        {
            _NumRows[0]=_arguments[0].getVariant();
        }
        if (_NumColumns!=null)
        {
            // _NumColumns is refreshed from the second argument position, matching the order in
            // which it was sent.
            _NumColumns[0]=_arguments[1].getVariant();
        }
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

    }

    /**
     * Takes no arguments, so like select it sends an empty array and only the call itself has an
     * effect.
     */
    public void autoSum() throws com.inzoom.comjni.ComJniException
    {
        com.inzoom.comjni.Variant[] _arguments = {
        };
        vtblCall(140, _arguments, Cell.IID);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

    }

    public Tables getTables() throws com.inzoom.comjni.ComJniException
    {
        Tables _result = (Tables)null;
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_result, true)
        };
        vtblCall(144, _arguments, Cell.IID);
        // The Tables result is wrapped by TablesJCW from the detached pointer with false as the
        // second flag.
        _result = TablesJCW.getTablesFromComPtr(_arguments[0].detachUnknownPtr(), false);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

        return _result;
    }

    public int getNestingLevel() throws com.inzoom.comjni.ComJniException
    {
        int _result = 0;
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_result, com.inzoom.comjni.Variant.VT_I4, true)
        };
        // The nesting level comes back as a VT_I4 read with getInt; no conversion or check is
        // applied before it is returned.
        vtblCall(148, _arguments, Cell.IID);
        _result = _arguments[0].getInt();
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

        return _result;
    }

    /**
     * The out Variant is built from a false boolean and read back with getBoolean; getFitText
     * works the same way on slot 168.
     */
    public boolean getWordWrap() throws com.inzoom.comjni.ComJniException
    {
        boolean _result = false;
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_result, true)
        };
        vtblCall(152, _arguments, Cell.IID);
        _result = _arguments[0].getBoolean();
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

        return _result;
    }

    /**
     * Sends the boolean as a single input Variant; the getter and setter for WordWrap use slots
     * 152 and 156.
     */
    public void setWordWrap(boolean _newVal) throws com.inzoom.comjni.ComJniException
    {
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_newVal, false)
        };
        vtblCall(156, _arguments, Cell.IID);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

    }

    public float getPreferredWidth() throws com.inzoom.comjni.ComJniException
    {
        float _result = 0.0f;
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_result, true)
        };
        vtblCall(160, _arguments, Cell.IID);
        _result = _arguments[0].getFloat();
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

        return _result;
    }

    public void setPreferredWidth(float _newVal) throws com.inzoom.comjni.ComJniException
    {
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_newVal, false)
        };
        vtblCall(164, _arguments, Cell.IID);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

    }

    public boolean getFitText() throws com.inzoom.comjni.ComJniException
    {
        boolean _result = false;
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_result, true)
        };
        vtblCall(168, _arguments, Cell.IID);
        _result = _arguments[0].getBoolean();
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

        return _result;
    }

    public void setFitText(boolean _newVal) throws com.inzoom.comjni.ComJniException
    {
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_newVal, false)
        };
        vtblCall(172, _arguments, Cell.IID);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

    }

    /**
     * The four padding properties follow one pattern, a float getter and setter on neighbouring
     * slots, from 176 and 180 for top through 200 and 204 for right.
     */
    public float getTopPadding() throws com.inzoom.comjni.ComJniException
    {
        float _result = 0.0f;
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_result, true)
        };
        vtblCall(176, _arguments, Cell.IID);
        _result = _arguments[0].getFloat();
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

        return _result;
    }

    public void setTopPadding(float _newVal) throws com.inzoom.comjni.ComJniException
    {
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_newVal, false)
        };
        vtblCall(180, _arguments, Cell.IID);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

    }

    public float getBottomPadding() throws com.inzoom.comjni.ComJniException
    {
        float _result = 0.0f;
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_result, true)
        };
        vtblCall(184, _arguments, Cell.IID);
        _result = _arguments[0].getFloat();
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

        return _result;
    }

    public void setBottomPadding(float _newVal) throws com.inzoom.comjni.ComJniException
    {
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_newVal, false)
        };
        vtblCall(188, _arguments, Cell.IID);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

    }

    public float getLeftPadding() throws com.inzoom.comjni.ComJniException
    {
        float _result = 0.0f;
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_result, true)
        };
        vtblCall(192, _arguments, Cell.IID);
        _result = _arguments[0].getFloat();
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

        return _result;
    }

    public void setLeftPadding(float _newVal) throws com.inzoom.comjni.ComJniException
    {
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_newVal, false)
        };
        vtblCall(196, _arguments, Cell.IID);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

    }

    public float getRightPadding() throws com.inzoom.comjni.ComJniException
    {
        float _result = 0.0f;
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_result, true)
        };
        vtblCall(200, _arguments, Cell.IID);
        _result = _arguments[0].getFloat();
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

        return _result;
    }

    public void setRightPadding(float _newVal) throws com.inzoom.comjni.ComJniException
    {
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_newVal, false)
        };
        vtblCall(204, _arguments, Cell.IID);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

    }

    /**
     * The out Variant starts from a null String tagged VT_BSTR, and the result is read with
     * getString once the call returns.
     */
    public String getID() throws com.inzoom.comjni.ComJniException
    {
        String _result = (String)null;
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_result, com.inzoom.comjni.Variant.VT_BSTR, true)
        };
        vtblCall(208, _arguments, Cell.IID);
        _result = _arguments[0].getString();
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

        return _result;
    }

    /**
     * Sends the string tagged VT_BSTR as an input Variant; _newVal, including null, goes to the
     * Variant constructor as given.
     */
    public void setID(String _newVal) throws com.inzoom.comjni.ComJniException
    {
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_newVal, com.inzoom.comjni.Variant.VT_BSTR, false)
        };
        vtblCall(212, _arguments, Cell.IID);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

    }

    public int getPreferredWidthType() throws com.inzoom.comjni.ComJniException
    {
        int _result = 0;
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_result, com.inzoom.comjni.Variant.VT_I4, true)
        };
        vtblCall(216, _arguments, Cell.IID);
        // Reads the preferred width type with toInt, and its setter below sends a VT_I4 on the
        // next slot, 220.
        _result = _arguments[0].toInt();
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

        return _result;
    }

    public void setPreferredWidthType(int _newVal) throws com.inzoom.comjni.ComJniException
    {
        com.inzoom.comjni.Variant[] _arguments = {
            new com.inzoom.comjni.Variant(_newVal, com.inzoom.comjni.Variant.VT_I4, false)
        };
        vtblCall(220, _arguments, Cell.IID);
        for (int _i = 0; _i < _arguments.length; _i++)
            _arguments[_i].release();

    }

}
