package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Borders;
import jcw.Word.Cell;
import jcw.Word.Columns;
import jcw.Word.Range;
import jcw.Word.Rows;
import jcw.Word.Shading;
import jcw.Word.Table;
import jcw.Word.Tables;

    /**
     * Table.
     *   <p> 
     *   <table border="1" cellspacing="1" cellpadding="1" width="95%">
     *     <tr>
     *       <td>Suggested&nbsp;VTable&nbsp;location</td>
     *       <td>7</td>
     *     </tr>
     *     <tr>
     *       <td>Dual-interface</td>
     *       <td>Yes</td>
     *     </tr>
     *   </table>
     *   </p>
     */
public class TableJCW extends IDispatchJCW implements Table, IDispatch
{

    /**
     * A zero pointer gives null rather than a wrapper, so callers have to test the result. Unlike
     * the one-argument overload, this path goes through the two-argument constructor, which passes
     * no interface ID to the superclass.
     */
    public static Table getTableFromComPtr(int comPtr, boolean bCloneComPtr) throws ComJniException
    {
        return (comPtr == 0) ? null : new TableJCW(comPtr, bCloneComPtr);
    }


    /**
     * Zero maps to null. Any other value is wrapped through the constructor that binds the pointer
     * to Table.IID without a clone flag.
     */
    public static Table getTableFromComPtr(int comPtr) throws ComJniException
    {
        return (comPtr == 0) ? null : new TableJCW(comPtr);
    }


    /**
     * A null IUnknown gives null. Otherwise the wrapper is built against Table.IID from the given
     * IUnknown.
     */
    public static Table getTableFromUnknown(IUnknown aUnknown) throws ComJniException
    {
        return (aUnknown == null) ? null : new TableJCW(aUnknown);
    }


    /// Wraps the pointer through the constructor that takes the Table IID and the clone flag
    public static Table convertComPtrToTable(int comPtr, boolean bCloneComPtr) throws ComJniException
    {
        // The literal true fills the first flag of the three-argument constructor, and that
        // constructor ignores it. Only bCloneComPtr reaches the superclass, together with
        // Table.IID. A zero pointer returns null before any wrapper is made.
        return (comPtr == 0) ? null : new TableJCW(comPtr, true, bCloneComPtr);
    }


    
    
    
    /**
     * The constructors are protected, so outside code goes through the static factories, which
     * screen out zero pointers and null IUnknowns first. This is the only pointer constructor that
     * names no interface ID. Only the clone flag goes up.
     */
    protected TableJCW(int comPtr, boolean bCloneComPtr) throws ComJniException
            { super(comPtr, bCloneComPtr); }


    /**
     * Binds the pointer to Table.IID and leaves the clone choice to the superclass's two-argument
     * form.
     */
    protected TableJCW(int comPtr) throws ComJniException
            { super(comPtr, Table.IID); }


    /**
     * Lets a subclass bind the pointer to an interface ID other than Table.IID. All vtblCall
     * offsets in this class are still sent with Table.IID.
     */
    protected TableJCW(int comPtr, Guid aGuid) throws ComJniException
            { super(comPtr, aGuid); }


    /**
     * Wraps an existing IUnknown and asks for Table.IID. getTableFromUnknown reaches it only for a
     * non-null argument.
     */
    protected TableJCW(IUnknown aUnknown) throws ComJniException
            { super(aUnknown, Table.IID); }



    /**
     * Same as the IUnknown constructor above, but the interface ID is chosen by the caller.
     */
    protected TableJCW(IUnknown aUnknown, Guid aGuid) throws ComJniException
            { super(aUnknown, aGuid); }


    /// dummy1 is ignored; dummy2 is passed on to the superclass together with the Table IID
    protected TableJCW(int comPtr, boolean dummy1, boolean dummy2) throws ComJniException
                { super(comPtr, Table.IID, dummy2); }


    /**
     * Takes both an interface ID and a clone flag. The three-argument boolean constructor reaches
     * the same superclass shape with Table.IID fixed.
     */
    protected TableJCW(int comPtr, Guid aGuid, boolean bCloneComPtr) throws ComJniException
            { super(comPtr, aGuid, bCloneComPtr); }


    /**
     *   Range.
     *   <br>Type: Range, readonly.  
     *   <br>Base interface: IDispatch.
     *
     */
    public Range getRange() throws ComJniException
    {
        // The by-reference slot (second argument true) is seeded with a null Range and receives
        // the Range pointer from offset 28, the first Table member used in this class.
        Range pDispPtr = (Range) null;

        Variant[] args = {
            new Variant(pDispPtr, true)
        };
        vtblCall(28, args, Table.IID);
        // The pointer is detached from slot 0 and wrapped with the clone flag false. This must
        // come before the release loop, which ends the use of args.
        pDispPtr = RangeJCW.getRangeFromComPtr(args[0].detachUnknownPtr(), false);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pDispPtr;
    }

    /**
     *   Application.
     *   <br>Type: Application, readonly.  
     *   <br>Base interface: IDispatch.
     *
     */
    public Application getApplication() throws ComJniException
    {
        // A null-seeded by-reference slot receives the Application pointer from offset 32.
        Application pDispPtr = (Application) null;

        Variant[] args = {
            new Variant(pDispPtr, true)
        };
        vtblCall(32, args, Table.IID);
        // This goes through a static method on the Application interface rather than an
        // ApplicationJCW class. It must still run before the release loop.
        pDispPtr = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pDispPtr;
    }

    /**
     *   Creator.
     *   <br>Type: Long, readonly.  
     *   <br>Base interface: IDispatch.
     *
     */
    public int getCreator() throws ComJniException
    {
        int plPtr = 0;

        // The by-reference VT_I4 slot seeded with 0 receives the creator code. getInt reads it as
        // a 32-bit int.
        Variant[] args = {
            new Variant(0, Variant.VT_I4, true)
        };
        vtblCall(36, args, Table.IID);
        plPtr = args[0].getInt();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return plPtr;
    }

    /**
     *   Parent.
     *   <br>Type: IDispatch, readonly.  
     *   <br>Base interface: IDispatch.
     *
     */
    public IDispatch getParent() throws ComJniException
    {
        // The Parent comes back in a by-reference slot, the same as the typed getters.
        IDispatch pDispPtr = (IDispatch) null;

        Variant[] args = {
            new Variant(pDispPtr, true)
        };
        vtblCall(40, args, Table.IID);
        // The parent is wrapped only as IDispatch, so a caller that needs a concrete type has to
        // convert it.
        pDispPtr = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pDispPtr;
    }

    /**
     *   Columns.
     *   <br>Type: Columns, readonly.  
     *   <br>Base interface: IDispatch.
     *
     */
    public Columns getColumns() throws ComJniException
    {
        Columns pColumnsPtr = (Columns) null;

        // A null-seeded by-reference slot receives the Columns pointer from offset 44.
        Variant[] args = {
            new Variant(pColumnsPtr, true)
        };
        vtblCall(44, args, Table.IID);
        // Detached from slot 0 and wrapped with clone false, before the release loop.
        pColumnsPtr = ColumnsJCW.getColumnsFromComPtr(args[0].detachUnknownPtr(), false);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pColumnsPtr;
    }

    /**
     *   Rows.
     *   <br>Type: Rows, readonly.  
     *   <br>Base interface: IDispatch.
     *
     */
    public Rows getRows() throws ComJniException
    {
        Rows pRowsPtr = (Rows) null;

        // A null-seeded by-reference slot receives the Rows pointer from offset 48.
        Variant[] args = {
            new Variant(pRowsPtr, true)
        };
        vtblCall(48, args, Table.IID);
        // Detached from slot 0 and wrapped with clone false, before args is released.
        pRowsPtr = RowsJCW.getRowsFromComPtr(args[0].detachUnknownPtr(), false);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pRowsPtr;
    }

    /**
     *   Borders.
     *   <br>Type: Borders, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     */
    public Borders getBorders() throws ComJniException
    {
        Borders pBordersPtr = (Borders) null;

        // The Borders getter is at offset 52. The matching setter uses 56, the next member after
        // it.
        Variant[] args = {
            new Variant(pBordersPtr, true)
        };
        vtblCall(52, args, Table.IID);
        pBordersPtr = BordersJCW.getBordersFromComPtr(args[0].detachUnknownPtr(), false);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pBordersPtr;
    }

    /**
     *   Borders.
     *   <br>Type: Borders, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     */
    public void setBorders(Borders pArg0) throws ComJniException
    {
        // pArg0 goes by value (second argument false) to offset 56. Nothing is read back, and the
        // release loop frees the single slot.
        Variant[] args = {
            new Variant(pArg0, false)
        };
        vtblCall(56, args, Table.IID);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Shading.
     *   <br>Type: Shading, readonly.  
     *   <br>Base interface: IDispatch.
     *
     */
    public Shading getShading() throws ComJniException
    {
        Shading pShadingPtr = (Shading) null;

        // A null-seeded by-reference slot receives the Shading pointer from offset 60.
        Variant[] args = {
            new Variant(pShadingPtr, true)
        };
        vtblCall(60, args, Table.IID);
        // Detached from slot 0 and wrapped with clone false, before the release loop.
        pShadingPtr = ShadingJCW.getShadingFromComPtr(args[0].detachUnknownPtr(), false);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pShadingPtr;
    }

    /**
     *   Uniform.
     *   <br>Type: VARIANT_BOOL, readonly.  
     *   <br>Base interface: IDispatch.
     *
     */
    public boolean getUniform() throws ComJniException
    {
        boolean pfPtr = false;

        // A by-reference boolean slot seeded with false. getBoolean converts the result after the
        // call.
        Variant[] args = {
            new Variant(false, true)
        };
        vtblCall(64, args, Table.IID);
        pfPtr = args[0].getBoolean();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pfPtr;
    }

    /**
     *   AutoFormatType.
     *   <br>Type: Long, readonly.  
     *   <br>Base interface: IDispatch.
     *
     */
    public int getAutoFormatType() throws ComJniException
    {
        int pFormatPtr = 0;

        // The by-reference VT_I4 slot for the AutoFormat type comes from offset 68.
        Variant[] args = {
            new Variant(0, Variant.VT_I4, true)
        };
        vtblCall(68, args, Table.IID);
        pFormatPtr = args[0].getInt();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pFormatPtr;
    }

    /**
     *   Select
     *   Selects the table.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     */
    public void select() throws ComJniException
    {
        // With an empty args, the call carries no parameters and the release loop runs zero times.
        Variant[] args = {
        };
        vtblCall(72, args, Table.IID);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Delete
     *   Deletes a table from a document.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     */
    public void delete() throws ComJniException
    {
        // The table is deleted through offset 76. Nothing here releases or clears this wrapper,
        // which keeps its pointer afterwards.
        Variant[] args = {
        };
        vtblCall(76, args, Table.IID);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     */
    public void sortOld() throws ComJniException
    {
        // All 12 positions are no-param markers. Every sortOld overload sends exactly 12 arguments
        // to offset 80 and differs only in how many leading slots come from the caller. A Variant
        // is tied to its parameter by its index in args, not by its name.
        Variant[] args = {
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(80, args, Table.IID);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     */
    public void sortOld(Variant[] excludeHeader) throws ComJniException
    {
        // Only element 0 of excludeHeader is read, and it is read while the array is being built,
        // so an empty array throws ArrayIndexOutOfBoundsException before any native call is made.
        // A null array puts a Variant with no native memory and type code 12 in slot 0 instead.
        // The other 11 positions hold no-param markers, so offset 80 gets 12 arguments here as
        // well.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(80, args, Table.IID);
        // excludeHeader works as an in/out holder. After the call, its element 0 is replaced with
        // whatever slot 0 now holds. That read has to happen here, before the release loop below
        // ends the use of args. A null array gets no write-back, and the caller gets nothing back
        // for that position.
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     * @param fieldNumber, refer to Variant.
     */
    public void sortOld(Variant[] excludeHeader, Variant[] fieldNumber) throws ComJniException
    {
        // Two caller slots plus 10 no-param markers gives 12. fieldNumber is index 1 both when
        // sent and when copied back.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            (fieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fieldNumber[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(80, args, Table.IID);
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        if (fieldNumber != null)
            fieldNumber[0] = args[1].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     * @param fieldNumber, refer to Variant.
     * @param sortFieldType, refer to Variant.
     */
    public void sortOld(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType) throws ComJniException
    {
        // Three caller slots plus 9 markers gives 12. sortFieldType travels at index 2.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            (fieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fieldNumber[0], true)),
            (sortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortFieldType[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(80, args, Table.IID);
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        if (fieldNumber != null)
            fieldNumber[0] = args[1].getVariant();
        if (sortFieldType != null)
            sortFieldType[0] = args[2].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     * @param fieldNumber, refer to Variant.
     * @param sortFieldType, refer to Variant.
     * @param sortOrder, refer to Variant.
     */
    public void sortOld(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType, Variant[] sortOrder) throws ComJniException
    {
        // Four caller slots plus 8 markers gives 12. sortOrder is index 3.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            (fieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fieldNumber[0], true)),
            (sortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortFieldType[0], true)),
            (sortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortOrder[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(80, args, Table.IID);
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        if (fieldNumber != null)
            fieldNumber[0] = args[1].getVariant();
        if (sortFieldType != null)
            sortFieldType[0] = args[2].getVariant();
        if (sortOrder != null)
            sortOrder[0] = args[3].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     * @param fieldNumber, refer to Variant.
     * @param sortFieldType, refer to Variant.
     * @param sortOrder, refer to Variant.
     * @param caseSensitive, refer to Variant.
     */
    public void sortOld(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive) throws ComJniException
    {
        // Five caller slots plus 7 markers gives 12. caseSensitive is index 4.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            (fieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fieldNumber[0], true)),
            (sortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortFieldType[0], true)),
            (sortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortOrder[0], true)),
            (caseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(caseSensitive[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(80, args, Table.IID);
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        if (fieldNumber != null)
            fieldNumber[0] = args[1].getVariant();
        if (sortFieldType != null)
            sortFieldType[0] = args[2].getVariant();
        if (sortOrder != null)
            sortOrder[0] = args[3].getVariant();
        if (caseSensitive != null)
            caseSensitive[0] = args[4].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     * @param fieldNumber, refer to Variant.
     * @param sortFieldType, refer to Variant.
     * @param sortOrder, refer to Variant.
     * @param caseSensitive, refer to Variant.
     * @param languageID, refer to Variant.
     */
    public void sortOld(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive, Variant[] languageID) throws ComJniException
    {
        // Six caller slots plus 6 markers gives 12. In sortOld, index 5 is named languageID. In
        // sort, the same index is langID or languageID depending on the overload. Only the
        // position reaches the callee.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            (fieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fieldNumber[0], true)),
            (sortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortFieldType[0], true)),
            (sortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortOrder[0], true)),
            (caseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(caseSensitive[0], true)),
            (languageID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(languageID[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(80, args, Table.IID);
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        if (fieldNumber != null)
            fieldNumber[0] = args[1].getVariant();
        if (sortFieldType != null)
            sortFieldType[0] = args[2].getVariant();
        if (sortOrder != null)
            sortOrder[0] = args[3].getVariant();
        if (caseSensitive != null)
            caseSensitive[0] = args[4].getVariant();
        if (languageID != null)
            languageID[0] = args[5].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     * @param fieldNumber, refer to Variant.
     * @param sortFieldType, refer to Variant.
     * @param sortOrder, refer to Variant.
     * @param caseSensitive, refer to Variant.
     * @param languageID, refer to Variant.
     * @param alternateSortOrder, refer to Variant.
     */
    public void sortOld(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive, Variant[] languageID, Variant[] alternateSortOrder) throws ComJniException
    {
        // Seven caller slots plus 5 markers gives 12. In sortOld, index 6 is alternateSortOrder,
        // while in sort it is ignoreThe, so the two families cannot be mapped onto each other by
        // position past index 5.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            (fieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fieldNumber[0], true)),
            (sortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortFieldType[0], true)),
            (sortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortOrder[0], true)),
            (caseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(caseSensitive[0], true)),
            (languageID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(languageID[0], true)),
            (alternateSortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(alternateSortOrder[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(80, args, Table.IID);
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        if (fieldNumber != null)
            fieldNumber[0] = args[1].getVariant();
        if (sortFieldType != null)
            sortFieldType[0] = args[2].getVariant();
        if (sortOrder != null)
            sortOrder[0] = args[3].getVariant();
        if (caseSensitive != null)
            caseSensitive[0] = args[4].getVariant();
        if (languageID != null)
            languageID[0] = args[5].getVariant();
        if (alternateSortOrder != null)
            alternateSortOrder[0] = args[6].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     * @param fieldNumber, refer to Variant.
     * @param sortFieldType, refer to Variant.
     * @param sortOrder, refer to Variant.
     * @param caseSensitive, refer to Variant.
     * @param languageID, refer to Variant.
     * @param alternateSortOrder, refer to Variant.
     * @param nextLanguageID, refer to Variant.
     */
    public void sortOld(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive, Variant[] languageID, Variant[] alternateSortOrder, Variant[] nextLanguageID) throws ComJniException
    {
        // Eight caller slots plus 4 markers gives 12. nextLanguageID is index 7 here.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            (fieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fieldNumber[0], true)),
            (sortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortFieldType[0], true)),
            (sortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortOrder[0], true)),
            (caseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(caseSensitive[0], true)),
            (languageID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(languageID[0], true)),
            (alternateSortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(alternateSortOrder[0], true)),
            (nextLanguageID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextLanguageID[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(80, args, Table.IID);
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        if (fieldNumber != null)
            fieldNumber[0] = args[1].getVariant();
        if (sortFieldType != null)
            sortFieldType[0] = args[2].getVariant();
        if (sortOrder != null)
            sortOrder[0] = args[3].getVariant();
        if (caseSensitive != null)
            caseSensitive[0] = args[4].getVariant();
        if (languageID != null)
            languageID[0] = args[5].getVariant();
        if (alternateSortOrder != null)
            alternateSortOrder[0] = args[6].getVariant();
        if (nextLanguageID != null)
            nextLanguageID[0] = args[7].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     * @param fieldNumber, refer to Variant.
     * @param sortFieldType, refer to Variant.
     * @param sortOrder, refer to Variant.
     * @param caseSensitive, refer to Variant.
     * @param languageID, refer to Variant.
     * @param alternateSortOrder, refer to Variant.
     * @param nextLanguageID, refer to Variant.
     * @param nextCaseSensitive, refer to Variant.
     */
    public void sortOld(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive, Variant[] languageID, Variant[] alternateSortOrder, Variant[] nextLanguageID, Variant[] nextCaseSensitive) throws ComJniException
    {
        // Nine caller slots plus 3 markers gives 12. nextCaseSensitive is index 8.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            (fieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fieldNumber[0], true)),
            (sortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortFieldType[0], true)),
            (sortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortOrder[0], true)),
            (caseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(caseSensitive[0], true)),
            (languageID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(languageID[0], true)),
            (alternateSortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(alternateSortOrder[0], true)),
            (nextLanguageID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextLanguageID[0], true)),
            (nextCaseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextCaseSensitive[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(80, args, Table.IID);
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        if (fieldNumber != null)
            fieldNumber[0] = args[1].getVariant();
        if (sortFieldType != null)
            sortFieldType[0] = args[2].getVariant();
        if (sortOrder != null)
            sortOrder[0] = args[3].getVariant();
        if (caseSensitive != null)
            caseSensitive[0] = args[4].getVariant();
        if (languageID != null)
            languageID[0] = args[5].getVariant();
        if (alternateSortOrder != null)
            alternateSortOrder[0] = args[6].getVariant();
        if (nextLanguageID != null)
            nextLanguageID[0] = args[7].getVariant();
        if (nextCaseSensitive != null)
            nextCaseSensitive[0] = args[8].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     * @param fieldNumber, refer to Variant.
     * @param sortFieldType, refer to Variant.
     * @param sortOrder, refer to Variant.
     * @param caseSensitive, refer to Variant.
     * @param languageID, refer to Variant.
     * @param alternateSortOrder, refer to Variant.
     * @param nextLanguageID, refer to Variant.
     * @param nextCaseSensitive, refer to Variant.
     * @param nextAlternateSortOrder, refer to Variant.
     */
    public void sortOld(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive, Variant[] languageID, Variant[] alternateSortOrder, Variant[] nextLanguageID, Variant[] nextCaseSensitive, Variant[] nextAlternateSortOrder) throws ComJniException
    {
        // Ten caller slots plus 2 markers gives 12. nextAlternateSortOrder is index 9.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            (fieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fieldNumber[0], true)),
            (sortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortFieldType[0], true)),
            (sortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortOrder[0], true)),
            (caseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(caseSensitive[0], true)),
            (languageID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(languageID[0], true)),
            (alternateSortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(alternateSortOrder[0], true)),
            (nextLanguageID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextLanguageID[0], true)),
            (nextCaseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextCaseSensitive[0], true)),
            (nextAlternateSortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextAlternateSortOrder[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(80, args, Table.IID);
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        if (fieldNumber != null)
            fieldNumber[0] = args[1].getVariant();
        if (sortFieldType != null)
            sortFieldType[0] = args[2].getVariant();
        if (sortOrder != null)
            sortOrder[0] = args[3].getVariant();
        if (caseSensitive != null)
            caseSensitive[0] = args[4].getVariant();
        if (languageID != null)
            languageID[0] = args[5].getVariant();
        if (alternateSortOrder != null)
            alternateSortOrder[0] = args[6].getVariant();
        if (nextLanguageID != null)
            nextLanguageID[0] = args[7].getVariant();
        if (nextCaseSensitive != null)
            nextCaseSensitive[0] = args[8].getVariant();
        if (nextAlternateSortOrder != null)
            nextAlternateSortOrder[0] = args[9].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     * @param fieldNumber, refer to Variant.
     * @param sortFieldType, refer to Variant.
     * @param sortOrder, refer to Variant.
     * @param caseSensitive, refer to Variant.
     * @param languageID, refer to Variant.
     * @param alternateSortOrder, refer to Variant.
     * @param nextLanguageID, refer to Variant.
     * @param nextCaseSensitive, refer to Variant.
     * @param nextAlternateSortOrder, refer to Variant.
     * @param thirdLanguageID, refer to Variant.
     */
    public void sortOld(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive, Variant[] languageID, Variant[] alternateSortOrder, Variant[] nextLanguageID, Variant[] nextCaseSensitive, Variant[] nextAlternateSortOrder, Variant[] thirdLanguageID) throws ComJniException
    {
        // Eleven caller slots plus 1 marker gives 12. thirdLanguageID is index 10.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            (fieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fieldNumber[0], true)),
            (sortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortFieldType[0], true)),
            (sortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortOrder[0], true)),
            (caseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(caseSensitive[0], true)),
            (languageID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(languageID[0], true)),
            (alternateSortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(alternateSortOrder[0], true)),
            (nextLanguageID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextLanguageID[0], true)),
            (nextCaseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextCaseSensitive[0], true)),
            (nextAlternateSortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextAlternateSortOrder[0], true)),
            (thirdLanguageID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(thirdLanguageID[0], true)),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(80, args, Table.IID);
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        if (fieldNumber != null)
            fieldNumber[0] = args[1].getVariant();
        if (sortFieldType != null)
            sortFieldType[0] = args[2].getVariant();
        if (sortOrder != null)
            sortOrder[0] = args[3].getVariant();
        if (caseSensitive != null)
            caseSensitive[0] = args[4].getVariant();
        if (languageID != null)
            languageID[0] = args[5].getVariant();
        if (alternateSortOrder != null)
            alternateSortOrder[0] = args[6].getVariant();
        if (nextLanguageID != null)
            nextLanguageID[0] = args[7].getVariant();
        if (nextCaseSensitive != null)
            nextCaseSensitive[0] = args[8].getVariant();
        if (nextAlternateSortOrder != null)
            nextAlternateSortOrder[0] = args[9].getVariant();
        if (thirdLanguageID != null)
            thirdLanguageID[0] = args[10].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     * @param fieldNumber, refer to Variant.
     * @param sortFieldType, refer to Variant.
     * @param sortOrder, refer to Variant.
     * @param caseSensitive, refer to Variant.
     * @param languageID, refer to Variant.
     * @param alternateSortOrder, refer to Variant.
     * @param nextLanguageID, refer to Variant.
     * @param nextCaseSensitive, refer to Variant.
     * @param nextAlternateSortOrder, refer to Variant.
     * @param thirdLanguageID, refer to Variant.
     * @param thirdCaseSensitive, refer to Variant.
     */
    public void sortOld(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive, Variant[] languageID, Variant[] alternateSortOrder, Variant[] nextLanguageID, Variant[] nextCaseSensitive, Variant[] nextAlternateSortOrder, Variant[] thirdLanguageID, Variant[] thirdCaseSensitive) throws ComJniException
    {
        // All 12 positions come from the caller and no marker remains. thirdCaseSensitive is index
        // 11, the last one offset 80 takes.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            (fieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fieldNumber[0], true)),
            (sortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortFieldType[0], true)),
            (sortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortOrder[0], true)),
            (caseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(caseSensitive[0], true)),
            (languageID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(languageID[0], true)),
            (alternateSortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(alternateSortOrder[0], true)),
            (nextLanguageID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextLanguageID[0], true)),
            (nextCaseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextCaseSensitive[0], true)),
            (nextAlternateSortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextAlternateSortOrder[0], true)),
            (thirdLanguageID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(thirdLanguageID[0], true)),
            (thirdCaseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(thirdCaseSensitive[0], true))
        };
        vtblCall(80, args, Table.IID);
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        if (fieldNumber != null)
            fieldNumber[0] = args[1].getVariant();
        if (sortFieldType != null)
            sortFieldType[0] = args[2].getVariant();
        if (sortOrder != null)
            sortOrder[0] = args[3].getVariant();
        if (caseSensitive != null)
            caseSensitive[0] = args[4].getVariant();
        if (languageID != null)
            languageID[0] = args[5].getVariant();
        if (alternateSortOrder != null)
            alternateSortOrder[0] = args[6].getVariant();
        if (nextLanguageID != null)
            nextLanguageID[0] = args[7].getVariant();
        if (nextCaseSensitive != null)
            nextCaseSensitive[0] = args[8].getVariant();
        if (nextAlternateSortOrder != null)
            nextAlternateSortOrder[0] = args[9].getVariant();
        if (thirdLanguageID != null)
            thirdLanguageID[0] = args[10].getVariant();
        // The last write-back reads index 11. Every element 0 of a non-null array is overwritten,
        // even if the callee left that slot unchanged.
        if (thirdCaseSensitive != null)
            thirdCaseSensitive[0] = args[11].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   SortAscending
     *   Sorts the paragraphs or rows in the specified range or table, using
     *   ascending order.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     */
    public void sortAscending() throws ComJniException
    {
        // No arguments. Offset 84 sits between the sortOld slot at 80 and sortDescending at 88.
        Variant[] args = {
        };
        vtblCall(84, args, Table.IID);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   SortDescending
     *   Sorts the paragraphs or rows in the specified range or table, using
     *   descending order.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     */
    public void sortDescending() throws ComJniException
    {
        // No arguments go to offset 88, so the release loop does nothing.
        Variant[] args = {
        };
        vtblCall(88, args, Table.IID);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   AutoFormat
     *   Uses the specified AutoFormat to format a table.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     */
    public void autoFormat() throws ComJniException
    {
        // Offset 92 always gets 10 arguments. Here all 10 are no-param markers. Each autoFormat
        // overload replaces a leading run of them with caller Variants and keeps the total at 10.
        Variant[] args = {
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(92, args, Table.IID);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   AutoFormat
     *   Uses the specified AutoFormat to format a table.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param format, refer to Variant.
     */
    public void autoFormat(Variant[] format) throws ComJniException
    {
        // format fills slot 0, and 9 no-param markers follow, so 1 + 9 = 10. An empty format array
        // throws here, before the call.
        Variant[] args = {
            (format==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(format[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(92, args, Table.IID);
        // format[0] is replaced with slot 0's value after the call. The array therefore carries
        // the callee's value back, and a null array gets nothing back.
        if (format != null)
            format[0] = args[0].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   AutoFormat
     *   Uses the specified AutoFormat to format a table.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param format, refer to Variant.
     * @param applyBorders, refer to Variant.
     */
    public void autoFormat(Variant[] format, Variant[] applyBorders) throws ComJniException
    {
        // format and applyBorders fill slots 0 and 1, and 8 markers follow: 2 + 8 = 10.
        Variant[] args = {
            (format==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(format[0], true)),
            (applyBorders==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyBorders[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(92, args, Table.IID);
        if (format != null)
            format[0] = args[0].getVariant();
        if (applyBorders != null)
            applyBorders[0] = args[1].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   AutoFormat
     *   Uses the specified AutoFormat to format a table.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param format, refer to Variant.
     * @param applyBorders, refer to Variant.
     * @param applyShading, refer to Variant.
     */
    public void autoFormat(Variant[] format, Variant[] applyBorders, Variant[] applyShading) throws ComJniException
    {
        // Three caller slots (format, applyBorders, applyShading) plus 7 markers gives 10
        // arguments.
        Variant[] args = {
            (format==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(format[0], true)),
            (applyBorders==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyBorders[0], true)),
            (applyShading==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyShading[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(92, args, Table.IID);
        if (format != null)
            format[0] = args[0].getVariant();
        if (applyBorders != null)
            applyBorders[0] = args[1].getVariant();
        if (applyShading != null)
            applyShading[0] = args[2].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   AutoFormat
     *   Uses the specified AutoFormat to format a table.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param format, refer to Variant.
     * @param applyBorders, refer to Variant.
     * @param applyShading, refer to Variant.
     * @param applyFont, refer to Variant.
     */
    public void autoFormat(Variant[] format, Variant[] applyBorders, Variant[] applyShading, Variant[] applyFont) throws ComJniException
    {
        // Four caller slots plus 6 markers gives 10. applyFont sits at index 3 and is read back
        // from there.
        Variant[] args = {
            (format==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(format[0], true)),
            (applyBorders==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyBorders[0], true)),
            (applyShading==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyShading[0], true)),
            (applyFont==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyFont[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(92, args, Table.IID);
        if (format != null)
            format[0] = args[0].getVariant();
        if (applyBorders != null)
            applyBorders[0] = args[1].getVariant();
        if (applyShading != null)
            applyShading[0] = args[2].getVariant();
        if (applyFont != null)
            applyFont[0] = args[3].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   AutoFormat
     *   Uses the specified AutoFormat to format a table.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param format, refer to Variant.
     * @param applyBorders, refer to Variant.
     * @param applyShading, refer to Variant.
     * @param applyFont, refer to Variant.
     * @param applyColor, refer to Variant.
     */
    public void autoFormat(Variant[] format, Variant[] applyBorders, Variant[] applyShading, Variant[] applyFont, Variant[] applyColor) throws ComJniException
    {
        // Five caller slots plus 5 markers gives 10. applyColor is position 4 on both the way in
        // and the way out.
        Variant[] args = {
            (format==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(format[0], true)),
            (applyBorders==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyBorders[0], true)),
            (applyShading==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyShading[0], true)),
            (applyFont==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyFont[0], true)),
            (applyColor==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyColor[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(92, args, Table.IID);
        if (format != null)
            format[0] = args[0].getVariant();
        if (applyBorders != null)
            applyBorders[0] = args[1].getVariant();
        if (applyShading != null)
            applyShading[0] = args[2].getVariant();
        if (applyFont != null)
            applyFont[0] = args[3].getVariant();
        if (applyColor != null)
            applyColor[0] = args[4].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   AutoFormat
     *   Uses the specified AutoFormat to format a table.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param format, refer to Variant.
     * @param applyBorders, refer to Variant.
     * @param applyShading, refer to Variant.
     * @param applyFont, refer to Variant.
     * @param applyColor, refer to Variant.
     * @param applyHeadingRows, refer to Variant.
     */
    public void autoFormat(Variant[] format, Variant[] applyBorders, Variant[] applyShading, Variant[] applyFont, Variant[] applyColor, Variant[] applyHeadingRows) throws ComJniException
    {
        // Six caller slots plus 4 markers gives 10. applyHeadingRows is read back from index 5.
        Variant[] args = {
            (format==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(format[0], true)),
            (applyBorders==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyBorders[0], true)),
            (applyShading==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyShading[0], true)),
            (applyFont==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyFont[0], true)),
            (applyColor==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyColor[0], true)),
            (applyHeadingRows==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyHeadingRows[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(92, args, Table.IID);
        if (format != null)
            format[0] = args[0].getVariant();
        if (applyBorders != null)
            applyBorders[0] = args[1].getVariant();
        if (applyShading != null)
            applyShading[0] = args[2].getVariant();
        if (applyFont != null)
            applyFont[0] = args[3].getVariant();
        if (applyColor != null)
            applyColor[0] = args[4].getVariant();
        if (applyHeadingRows != null)
            applyHeadingRows[0] = args[5].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   AutoFormat
     *   Uses the specified AutoFormat to format a table.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param format, refer to Variant.
     * @param applyBorders, refer to Variant.
     * @param applyShading, refer to Variant.
     * @param applyFont, refer to Variant.
     * @param applyColor, refer to Variant.
     * @param applyHeadingRows, refer to Variant.
     * @param applyLastRow, refer to Variant.
     */
    public void autoFormat(Variant[] format, Variant[] applyBorders, Variant[] applyShading, Variant[] applyFont, Variant[] applyColor, Variant[] applyHeadingRows, Variant[] applyLastRow) throws ComJniException
    {
        // Seven caller slots plus 3 markers gives 10. applyLastRow uses index 6.
        Variant[] args = {
            (format==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(format[0], true)),
            (applyBorders==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyBorders[0], true)),
            (applyShading==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyShading[0], true)),
            (applyFont==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyFont[0], true)),
            (applyColor==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyColor[0], true)),
            (applyHeadingRows==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyHeadingRows[0], true)),
            (applyLastRow==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyLastRow[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(92, args, Table.IID);
        if (format != null)
            format[0] = args[0].getVariant();
        if (applyBorders != null)
            applyBorders[0] = args[1].getVariant();
        if (applyShading != null)
            applyShading[0] = args[2].getVariant();
        if (applyFont != null)
            applyFont[0] = args[3].getVariant();
        if (applyColor != null)
            applyColor[0] = args[4].getVariant();
        if (applyHeadingRows != null)
            applyHeadingRows[0] = args[5].getVariant();
        if (applyLastRow != null)
            applyLastRow[0] = args[6].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   AutoFormat
     *   Uses the specified AutoFormat to format a table.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param format, refer to Variant.
     * @param applyBorders, refer to Variant.
     * @param applyShading, refer to Variant.
     * @param applyFont, refer to Variant.
     * @param applyColor, refer to Variant.
     * @param applyHeadingRows, refer to Variant.
     * @param applyLastRow, refer to Variant.
     * @param applyFirstColumn, refer to Variant.
     */
    public void autoFormat(Variant[] format, Variant[] applyBorders, Variant[] applyShading, Variant[] applyFont, Variant[] applyColor, Variant[] applyHeadingRows, Variant[] applyLastRow, Variant[] applyFirstColumn) throws ComJniException
    {
        // Eight caller slots plus 2 markers gives 10. applyFirstColumn uses index 7.
        Variant[] args = {
            (format==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(format[0], true)),
            (applyBorders==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyBorders[0], true)),
            (applyShading==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyShading[0], true)),
            (applyFont==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyFont[0], true)),
            (applyColor==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyColor[0], true)),
            (applyHeadingRows==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyHeadingRows[0], true)),
            (applyLastRow==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyLastRow[0], true)),
            (applyFirstColumn==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyFirstColumn[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(92, args, Table.IID);
        if (format != null)
            format[0] = args[0].getVariant();
        if (applyBorders != null)
            applyBorders[0] = args[1].getVariant();
        if (applyShading != null)
            applyShading[0] = args[2].getVariant();
        if (applyFont != null)
            applyFont[0] = args[3].getVariant();
        if (applyColor != null)
            applyColor[0] = args[4].getVariant();
        if (applyHeadingRows != null)
            applyHeadingRows[0] = args[5].getVariant();
        if (applyLastRow != null)
            applyLastRow[0] = args[6].getVariant();
        if (applyFirstColumn != null)
            applyFirstColumn[0] = args[7].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   AutoFormat
     *   Uses the specified AutoFormat to format a table.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param format, refer to Variant.
     * @param applyBorders, refer to Variant.
     * @param applyShading, refer to Variant.
     * @param applyFont, refer to Variant.
     * @param applyColor, refer to Variant.
     * @param applyHeadingRows, refer to Variant.
     * @param applyLastRow, refer to Variant.
     * @param applyFirstColumn, refer to Variant.
     * @param applyLastColumn, refer to Variant.
     */
    public void autoFormat(Variant[] format, Variant[] applyBorders, Variant[] applyShading, Variant[] applyFont, Variant[] applyColor, Variant[] applyHeadingRows, Variant[] applyLastRow, Variant[] applyFirstColumn, Variant[] applyLastColumn) throws ComJniException
    {
        // Nine caller slots plus 1 marker gives 10. applyLastColumn uses index 8.
        Variant[] args = {
            (format==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(format[0], true)),
            (applyBorders==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyBorders[0], true)),
            (applyShading==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyShading[0], true)),
            (applyFont==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyFont[0], true)),
            (applyColor==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyColor[0], true)),
            (applyHeadingRows==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyHeadingRows[0], true)),
            (applyLastRow==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyLastRow[0], true)),
            (applyFirstColumn==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyFirstColumn[0], true)),
            (applyLastColumn==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyLastColumn[0], true)),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(92, args, Table.IID);
        if (format != null)
            format[0] = args[0].getVariant();
        if (applyBorders != null)
            applyBorders[0] = args[1].getVariant();
        if (applyShading != null)
            applyShading[0] = args[2].getVariant();
        if (applyFont != null)
            applyFont[0] = args[3].getVariant();
        if (applyColor != null)
            applyColor[0] = args[4].getVariant();
        if (applyHeadingRows != null)
            applyHeadingRows[0] = args[5].getVariant();
        if (applyLastRow != null)
            applyLastRow[0] = args[6].getVariant();
        if (applyFirstColumn != null)
            applyFirstColumn[0] = args[7].getVariant();
        if (applyLastColumn != null)
            applyLastColumn[0] = args[8].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   AutoFormat
     *   Uses the specified AutoFormat to format a table.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param format, refer to Variant.
     * @param applyBorders, refer to Variant.
     * @param applyShading, refer to Variant.
     * @param applyFont, refer to Variant.
     * @param applyColor, refer to Variant.
     * @param applyHeadingRows, refer to Variant.
     * @param applyLastRow, refer to Variant.
     * @param applyFirstColumn, refer to Variant.
     * @param applyLastColumn, refer to Variant.
     * @param autoFit, refer to Variant.
     */
    public void autoFormat(Variant[] format, Variant[] applyBorders, Variant[] applyShading, Variant[] applyFont, Variant[] applyColor, Variant[] applyHeadingRows, Variant[] applyLastRow, Variant[] applyFirstColumn, Variant[] applyLastColumn, Variant[] autoFit) throws ComJniException
    {
        // All 10 positions come from the caller and no no-param marker is left. autoFit is index
        // 9, the last slot offset 92 receives.
        Variant[] args = {
            (format==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(format[0], true)),
            (applyBorders==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyBorders[0], true)),
            (applyShading==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyShading[0], true)),
            (applyFont==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyFont[0], true)),
            (applyColor==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyColor[0], true)),
            (applyHeadingRows==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyHeadingRows[0], true)),
            (applyLastRow==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyLastRow[0], true)),
            (applyFirstColumn==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyFirstColumn[0], true)),
            (applyLastColumn==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(applyLastColumn[0], true)),
            (autoFit==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(autoFit[0], true))
        };
        vtblCall(92, args, Table.IID);
        if (format != null)
            format[0] = args[0].getVariant();
        if (applyBorders != null)
            applyBorders[0] = args[1].getVariant();
        if (applyShading != null)
            applyShading[0] = args[2].getVariant();
        if (applyFont != null)
            applyFont[0] = args[3].getVariant();
        if (applyColor != null)
            applyColor[0] = args[4].getVariant();
        if (applyHeadingRows != null)
            applyHeadingRows[0] = args[5].getVariant();
        if (applyLastRow != null)
            applyLastRow[0] = args[6].getVariant();
        if (applyFirstColumn != null)
            applyFirstColumn[0] = args[7].getVariant();
        if (applyLastColumn != null)
            applyLastColumn[0] = args[8].getVariant();
        // autoFit[0] takes slot 9's value. Every write-back in this method reads the same index
        // the argument went in at.
        if (autoFit != null)
            autoFit[0] = args[9].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   UpdateAutoFormat
     *   If you apply formatting to cells containing AutoFormatted tables, the
     *   AutoFormat settings are automatically updated to include the new formatting.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     */
    public void updateAutoFormat() throws ComJniException
    {
        // No arguments go to offset 96. The loop is kept only for the common shape.
        Variant[] args = {
        };
        vtblCall(96, args, Table.IID);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   ConvertToTextOld
     *   Converts the table to text.
     *   Return Type: Range.  
     *   <br>Base interface: IDispatch.
     *
     */
    public Range convertToTextOld() throws ComJniException
    {
        Range pRangePtr = (Range) null;

        // Offset 100 takes two arguments. Slot 0 is the separator, here a no-param marker, and
        // slot 1 receives the Range. The same layout is used by the one-argument overload.
        Variant[] args = {
            new Variant(Variant.createNoParam(), true),
            new Variant(pRangePtr, true)
        };
        vtblCall(100, args, Table.IID);
        // The result sits at index 1 because the separator occupies index 0. The detach must run
        // before the release loop.
        pRangePtr = RangeJCW.getRangeFromComPtr(args[1].detachUnknownPtr(), false);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pRangePtr;
    }

    /**
     *   ConvertToTextOld
     *   Converts the table to text.
     *   Return Type: Range.  
     *   <br>Base interface: IDispatch.
     *
     * @param separator, refer to Variant.
     */
    public Range convertToTextOld(Variant[] separator) throws ComJniException
    {
        Range pRangePtr = (Range) null;

        // A null separator array sends the type-12 Variant rather than a no-param marker, so
        // convertToTextOld(null) and convertToTextOld() do not send the same value in slot 0.
        Variant[] args = {
            (separator==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(separator[0], true)),
            new Variant(pRangePtr, true)
        };
        vtblCall(100, args, Table.IID);
        // separator[0] is overwritten with the post-call value of slot 0 before the Range is
        // detached and before anything is released.
        if (separator != null)
            separator[0] = args[0].getVariant();
        pRangePtr = RangeJCW.getRangeFromComPtr(args[1].detachUnknownPtr(), false);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pRangePtr;
    }

    /**
     *   Cell
     *   Returns a Cell object that represents the specified cell.
     *   Return Type: Cell.  
     *   <br>Base interface: IDispatch.
     *
     * @param row, refer to Integer.
     * @param column, refer to Integer.
     */
    public Cell cell(int row, int column) throws ComJniException
    {
        Cell pCellPtr = (Cell) null;

        // row and column go by value as VT_I4 (third argument false), and slot 2 is the
        // by-reference slot for the Cell. No range check is made here, so zero, negative or
        // too-large indexes are passed on unchanged.
        Variant[] args = {
            new Variant(row, Variant.VT_I4, false),
            new Variant(column, Variant.VT_I4, false),
            new Variant(pCellPtr, true)
        };
        vtblCall(104, args, Table.IID);
        // The Cell pointer is taken from index 2, not 0, because the two inputs come first.
        // Changing the argument order in args would make this read the wrong slot.
        pCellPtr = CellJCW.getCellFromComPtr(args[2].detachUnknownPtr(), false);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pCellPtr;
    }

    /**
     *   Split
     *   Splits a table into two tables, starting at the row specified by the
     *   <i>Before</i> argument.
     *   Return Type: Table.  
     *   <br>Base interface: IDispatch.
     *
     * @param before, refer to Variant.
     */
    public Table split(Variant[] before) throws ComJniException
    {
        Table pNewTabPtr = (Table) null;

        // Slot 0 holds the before value as an in/out Variant, and slot 1 is the by-reference slot
        // that receives the new table at offset 108. A null before array sends the type-12 Variant
        // and gets no write-back.
        Variant[] args = {
            (before==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(before[0], true)),
            new Variant(pNewTabPtr, true)
        };
        vtblCall(108, args, Table.IID);
        // The write-back into before[0] and the detach of slot 1 both have to precede the release
        // loop. Their order relative to each other does not matter here.
        if (before != null)
            before[0] = args[0].getVariant();
        // split goes through getTableFromComPtr, which returns null for a zero pointer, so the new
        // table may come back as null. The pointer is detached from slot 1 before the release loop
        // runs, and the wrapper is built with the clone flag false.
        pNewTabPtr = getTableFromComPtr(args[1].detachUnknownPtr(), false);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pNewTabPtr;
    }

    /**
     *   ConvertToText
     *   Converts the table to text and returns a Range object that represents the
     *   converted text.
     *   Return Type: Range.  
     *   <br>Base interface: IDispatch.
     *
     */
    public Range convertToText() throws ComJniException
    {
        Range pRangePtr = (Range) null;

        // Offset 112 takes three arguments: separator, nestedTables, then the Range out slot at
        // index 2. Both inputs are no-param markers here.
        Variant[] args = {
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(pRangePtr, true)
        };
        vtblCall(112, args, Table.IID);
        // The Range comes from index 2. Adding or removing an input slot in args would shift this
        // index.
        pRangePtr = RangeJCW.getRangeFromComPtr(args[2].detachUnknownPtr(), false);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pRangePtr;
    }

    /**
     *   ConvertToText
     *   Converts the table to text and returns a Range object that represents the
     *   converted text.
     *   Return Type: Range.  
     *   <br>Base interface: IDispatch.
     *
     * @param separator, refer to Variant.
     */
    public Range convertToText(Variant[] separator) throws ComJniException
    {
        Range pRangePtr = (Range) null;

        // Only separator comes from the caller. nestedTables stays a no-param marker at index 1,
        // so the total is still 3.
        Variant[] args = {
            (separator==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(separator[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(pRangePtr, true)
        };
        vtblCall(112, args, Table.IID);
        if (separator != null)
            separator[0] = args[0].getVariant();
        // The detach from index 2 follows the separator write-back, and both come before the
        // release loop.
        pRangePtr = RangeJCW.getRangeFromComPtr(args[2].detachUnknownPtr(), false);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pRangePtr;
    }

    /**
     *   ConvertToText
     *   Converts the table to text and returns a Range object that represents the
     *   converted text.
     *   Return Type: Range.  
     *   <br>Base interface: IDispatch.
     *
     * @param separator, refer to Variant.
     * @param nestedTables, refer to Variant.
     */
    public Range convertToText(Variant[] separator, Variant[] nestedTables) throws ComJniException
    {
        Range pRangePtr = (Range) null;

        // Both inputs come from the caller, and each null array becomes a type-12 Variant. Index 2
        // is still the by-reference Range slot.
        Variant[] args = {
            (separator==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(separator[0], true)),
            (nestedTables==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nestedTables[0], true)),
            new Variant(pRangePtr, true)
        };
        vtblCall(112, args, Table.IID);
        if (separator != null)
            separator[0] = args[0].getVariant();
        // nestedTables[0] gets the value left in slot 1 after the call. A null nestedTables array
        // skips this write-back.
        if (nestedTables != null)
            nestedTables[0] = args[1].getVariant();
        pRangePtr = RangeJCW.getRangeFromComPtr(args[2].detachUnknownPtr(), false);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pRangePtr;
    }

    /**
     *   AutoFitBehavior
     *   Automatically adjusts the width of tables to fit their contents.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param behavior, refer to Integer.
     */
    public void autoFitBehavior(int behavior) throws ComJniException
    {
        // behavior goes by value as VT_I4 and is passed unchecked.
        Variant[] args = {
            new Variant(behavior, Variant.VT_I4, false)
        };
        vtblCall(116, args, Table.IID);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     */
    public void sort() throws ComJniException
    {
        // sort uses offset 120 with 17 arguments, while sortOld uses offset 80 with 12. The two
        // families do not share positions beyond their common first five names. Here every one of
        // the 17 slots is a no-param marker.
        Variant[] args = {
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(120, args, Table.IID);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     */
    public void sort(Variant[] excludeHeader) throws ComJniException
    {
        // Slot 0 comes from the caller and slots 1 to 16 stay no-param, which gives 1 + 16 = 17
        // arguments. An empty excludeHeader array fails here with ArrayIndexOutOfBoundsException,
        // and the native sort is not reached.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(120, args, Table.IID);
        // The write-back into excludeHeader[0] must come before the release loop. A caller that
        // passes a one-element array sees the value from slot 0 after the call, whether or not the
        // call changed it.
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     * @param fieldNumber, refer to Variant.
     */
    public void sort(Variant[] excludeHeader, Variant[] fieldNumber) throws ComJniException
    {
        // Two caller slots plus 15 markers gives 17. fieldNumber is index 1 in both directions.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            (fieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fieldNumber[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(120, args, Table.IID);
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        if (fieldNumber != null)
            fieldNumber[0] = args[1].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     * @param fieldNumber, refer to Variant.
     * @param sortFieldType, refer to Variant.
     */
    public void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType) throws ComJniException
    {
        // Three caller slots plus 14 markers gives 17.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            (fieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fieldNumber[0], true)),
            (sortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortFieldType[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(120, args, Table.IID);
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        if (fieldNumber != null)
            fieldNumber[0] = args[1].getVariant();
        if (sortFieldType != null)
            sortFieldType[0] = args[2].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     * @param fieldNumber, refer to Variant.
     * @param sortFieldType, refer to Variant.
     * @param sortOrder, refer to Variant.
     */
    public void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType, Variant[] sortOrder) throws ComJniException
    {
        // Four caller slots plus 13 markers gives 17. sortOrder is index 3.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            (fieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fieldNumber[0], true)),
            (sortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortFieldType[0], true)),
            (sortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortOrder[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(120, args, Table.IID);
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        if (fieldNumber != null)
            fieldNumber[0] = args[1].getVariant();
        if (sortFieldType != null)
            sortFieldType[0] = args[2].getVariant();
        if (sortOrder != null)
            sortOrder[0] = args[3].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     * @param fieldNumber, refer to Variant.
     * @param sortFieldType, refer to Variant.
     * @param sortOrder, refer to Variant.
     * @param caseSensitive, refer to Variant.
     */
    public void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive) throws ComJniException
    {
        // Five caller slots plus 12 markers gives 17. caseSensitive is index 4.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            (fieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fieldNumber[0], true)),
            (sortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortFieldType[0], true)),
            (sortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortOrder[0], true)),
            (caseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(caseSensitive[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(120, args, Table.IID);
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        if (fieldNumber != null)
            fieldNumber[0] = args[1].getVariant();
        if (sortFieldType != null)
            sortFieldType[0] = args[2].getVariant();
        if (sortOrder != null)
            sortOrder[0] = args[3].getVariant();
        if (caseSensitive != null)
            caseSensitive[0] = args[4].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     * @param fieldNumber, refer to Variant.
     * @param sortFieldType, refer to Variant.
     * @param sortOrder, refer to Variant.
     * @param caseSensitive, refer to Variant.
     * @param langID, refer to Variant.
     */
    public void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive, Variant[] langID) throws ComJniException
    {
        // Six caller slots plus 11 markers gives 17. langID is index 5.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            (fieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fieldNumber[0], true)),
            (sortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortFieldType[0], true)),
            (sortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortOrder[0], true)),
            (caseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(caseSensitive[0], true)),
            (langID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(langID[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(120, args, Table.IID);
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        if (fieldNumber != null)
            fieldNumber[0] = args[1].getVariant();
        if (sortFieldType != null)
            sortFieldType[0] = args[2].getVariant();
        if (sortOrder != null)
            sortOrder[0] = args[3].getVariant();
        if (caseSensitive != null)
            caseSensitive[0] = args[4].getVariant();
        if (langID != null)
            langID[0] = args[5].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     * @param fieldNumber, refer to Variant.
     * @param sortFieldType, refer to Variant.
     * @param sortOrder, refer to Variant.
     * @param caseSensitive, refer to Variant.
     * @param langID, refer to Variant.
     * @param ignoreThe, refer to Variant.
     */
    public void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive, Variant[] langID, Variant[] ignoreThe) throws ComJniException
    {
        // Seven caller slots plus 10 markers gives 17. ignoreThe is index 6, a position sortOld
        // uses for alternateSortOrder.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            (fieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fieldNumber[0], true)),
            (sortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortFieldType[0], true)),
            (sortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortOrder[0], true)),
            (caseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(caseSensitive[0], true)),
            (langID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(langID[0], true)),
            (ignoreThe==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreThe[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(120, args, Table.IID);
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        if (fieldNumber != null)
            fieldNumber[0] = args[1].getVariant();
        if (sortFieldType != null)
            sortFieldType[0] = args[2].getVariant();
        if (sortOrder != null)
            sortOrder[0] = args[3].getVariant();
        if (caseSensitive != null)
            caseSensitive[0] = args[4].getVariant();
        if (langID != null)
            langID[0] = args[5].getVariant();
        if (ignoreThe != null)
            ignoreThe[0] = args[6].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     * @param fieldNumber, refer to Variant.
     * @param sortFieldType, refer to Variant.
     * @param sortOrder, refer to Variant.
     * @param caseSensitive, refer to Variant.
     * @param langID, refer to Variant.
     * @param ignoreThe, refer to Variant.
     * @param ignoreKashida, refer to Variant.
     */
    public void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive, Variant[] langID, Variant[] ignoreThe, Variant[] ignoreKashida) throws ComJniException
    {
        // Eight caller slots plus 9 markers gives 17. ignoreKashida is index 7.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            (fieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fieldNumber[0], true)),
            (sortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortFieldType[0], true)),
            (sortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortOrder[0], true)),
            (caseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(caseSensitive[0], true)),
            (langID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(langID[0], true)),
            (ignoreThe==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreThe[0], true)),
            (ignoreKashida==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreKashida[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(120, args, Table.IID);
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        if (fieldNumber != null)
            fieldNumber[0] = args[1].getVariant();
        if (sortFieldType != null)
            sortFieldType[0] = args[2].getVariant();
        if (sortOrder != null)
            sortOrder[0] = args[3].getVariant();
        if (caseSensitive != null)
            caseSensitive[0] = args[4].getVariant();
        if (langID != null)
            langID[0] = args[5].getVariant();
        if (ignoreThe != null)
            ignoreThe[0] = args[6].getVariant();
        if (ignoreKashida != null)
            ignoreKashida[0] = args[7].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     * @param fieldNumber, refer to Variant.
     * @param sortFieldType, refer to Variant.
     * @param sortOrder, refer to Variant.
     * @param caseSensitive, refer to Variant.
     * @param langID, refer to Variant.
     * @param ignoreThe, refer to Variant.
     * @param ignoreKashida, refer to Variant.
     * @param ignoreJamoSpaces, refer to Variant.
     */
    public void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive, Variant[] langID, Variant[] ignoreThe, Variant[] ignoreKashida, Variant[] ignoreJamoSpaces) throws ComJniException
    {
        // Nine caller slots plus 8 markers gives 17. ignoreJamoSpaces is index 8.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            (fieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fieldNumber[0], true)),
            (sortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortFieldType[0], true)),
            (sortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortOrder[0], true)),
            (caseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(caseSensitive[0], true)),
            (langID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(langID[0], true)),
            (ignoreThe==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreThe[0], true)),
            (ignoreKashida==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreKashida[0], true)),
            (ignoreJamoSpaces==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreJamoSpaces[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(120, args, Table.IID);
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        if (fieldNumber != null)
            fieldNumber[0] = args[1].getVariant();
        if (sortFieldType != null)
            sortFieldType[0] = args[2].getVariant();
        if (sortOrder != null)
            sortOrder[0] = args[3].getVariant();
        if (caseSensitive != null)
            caseSensitive[0] = args[4].getVariant();
        if (langID != null)
            langID[0] = args[5].getVariant();
        if (ignoreThe != null)
            ignoreThe[0] = args[6].getVariant();
        if (ignoreKashida != null)
            ignoreKashida[0] = args[7].getVariant();
        if (ignoreJamoSpaces != null)
            ignoreJamoSpaces[0] = args[8].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     * @param fieldNumber, refer to Variant.
     * @param sortFieldType, refer to Variant.
     * @param sortOrder, refer to Variant.
     * @param caseSensitive, refer to Variant.
     * @param langID, refer to Variant.
     * @param ignoreThe, refer to Variant.
     * @param ignoreKashida, refer to Variant.
     * @param ignoreJamoSpaces, refer to Variant.
     * @param nextExcludeHeader, refer to Variant.
     */
    public void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive, Variant[] langID, Variant[] ignoreThe, Variant[] ignoreKashida, Variant[] ignoreJamoSpaces, Variant[] nextExcludeHeader) throws ComJniException
    {
        // Ten caller slots plus 7 markers gives 17. nextExcludeHeader is index 9.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            (fieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fieldNumber[0], true)),
            (sortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortFieldType[0], true)),
            (sortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortOrder[0], true)),
            (caseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(caseSensitive[0], true)),
            (langID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(langID[0], true)),
            (ignoreThe==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreThe[0], true)),
            (ignoreKashida==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreKashida[0], true)),
            (ignoreJamoSpaces==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreJamoSpaces[0], true)),
            (nextExcludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextExcludeHeader[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(120, args, Table.IID);
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        if (fieldNumber != null)
            fieldNumber[0] = args[1].getVariant();
        if (sortFieldType != null)
            sortFieldType[0] = args[2].getVariant();
        if (sortOrder != null)
            sortOrder[0] = args[3].getVariant();
        if (caseSensitive != null)
            caseSensitive[0] = args[4].getVariant();
        if (langID != null)
            langID[0] = args[5].getVariant();
        if (ignoreThe != null)
            ignoreThe[0] = args[6].getVariant();
        if (ignoreKashida != null)
            ignoreKashida[0] = args[7].getVariant();
        if (ignoreJamoSpaces != null)
            ignoreJamoSpaces[0] = args[8].getVariant();
        if (nextExcludeHeader != null)
            nextExcludeHeader[0] = args[9].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     * @param fieldNumber, refer to Variant.
     * @param sortFieldType, refer to Variant.
     * @param sortOrder, refer to Variant.
     * @param caseSensitive, refer to Variant.
     * @param langID, refer to Variant.
     * @param ignoreThe, refer to Variant.
     * @param ignoreKashida, refer to Variant.
     * @param ignoreJamoSpaces, refer to Variant.
     * @param nextExcludeHeader, refer to Variant.
     * @param nextFieldNumber, refer to Variant.
     */
    public void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive, Variant[] langID, Variant[] ignoreThe, Variant[] ignoreKashida, Variant[] ignoreJamoSpaces, Variant[] nextExcludeHeader, Variant[] nextFieldNumber) throws ComJniException
    {
        // Eleven caller slots plus 6 markers gives 17. nextFieldNumber is index 10.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            (fieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fieldNumber[0], true)),
            (sortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortFieldType[0], true)),
            (sortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortOrder[0], true)),
            (caseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(caseSensitive[0], true)),
            (langID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(langID[0], true)),
            (ignoreThe==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreThe[0], true)),
            (ignoreKashida==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreKashida[0], true)),
            (ignoreJamoSpaces==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreJamoSpaces[0], true)),
            (nextExcludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextExcludeHeader[0], true)),
            (nextFieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextFieldNumber[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(120, args, Table.IID);
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        if (fieldNumber != null)
            fieldNumber[0] = args[1].getVariant();
        if (sortFieldType != null)
            sortFieldType[0] = args[2].getVariant();
        if (sortOrder != null)
            sortOrder[0] = args[3].getVariant();
        if (caseSensitive != null)
            caseSensitive[0] = args[4].getVariant();
        if (langID != null)
            langID[0] = args[5].getVariant();
        if (ignoreThe != null)
            ignoreThe[0] = args[6].getVariant();
        if (ignoreKashida != null)
            ignoreKashida[0] = args[7].getVariant();
        if (ignoreJamoSpaces != null)
            ignoreJamoSpaces[0] = args[8].getVariant();
        if (nextExcludeHeader != null)
            nextExcludeHeader[0] = args[9].getVariant();
        if (nextFieldNumber != null)
            nextFieldNumber[0] = args[10].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     * @param fieldNumber, refer to Variant.
     * @param sortFieldType, refer to Variant.
     * @param sortOrder, refer to Variant.
     * @param caseSensitive, refer to Variant.
     * @param langID, refer to Variant.
     * @param ignoreThe, refer to Variant.
     * @param ignoreKashida, refer to Variant.
     * @param ignoreJamoSpaces, refer to Variant.
     * @param nextExcludeHeader, refer to Variant.
     * @param nextFieldNumber, refer to Variant.
     * @param nextSortFieldType, refer to Variant.
     */
    public void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive, Variant[] langID, Variant[] ignoreThe, Variant[] ignoreKashida, Variant[] ignoreJamoSpaces, Variant[] nextExcludeHeader, Variant[] nextFieldNumber, Variant[] nextSortFieldType) throws ComJniException
    {
        // Twelve caller slots plus 5 markers gives 17. nextSortFieldType is index 11.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            (fieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fieldNumber[0], true)),
            (sortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortFieldType[0], true)),
            (sortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortOrder[0], true)),
            (caseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(caseSensitive[0], true)),
            (langID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(langID[0], true)),
            (ignoreThe==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreThe[0], true)),
            (ignoreKashida==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreKashida[0], true)),
            (ignoreJamoSpaces==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreJamoSpaces[0], true)),
            (nextExcludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextExcludeHeader[0], true)),
            (nextFieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextFieldNumber[0], true)),
            (nextSortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextSortFieldType[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(120, args, Table.IID);
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        if (fieldNumber != null)
            fieldNumber[0] = args[1].getVariant();
        if (sortFieldType != null)
            sortFieldType[0] = args[2].getVariant();
        if (sortOrder != null)
            sortOrder[0] = args[3].getVariant();
        if (caseSensitive != null)
            caseSensitive[0] = args[4].getVariant();
        if (langID != null)
            langID[0] = args[5].getVariant();
        if (ignoreThe != null)
            ignoreThe[0] = args[6].getVariant();
        if (ignoreKashida != null)
            ignoreKashida[0] = args[7].getVariant();
        if (ignoreJamoSpaces != null)
            ignoreJamoSpaces[0] = args[8].getVariant();
        if (nextExcludeHeader != null)
            nextExcludeHeader[0] = args[9].getVariant();
        if (nextFieldNumber != null)
            nextFieldNumber[0] = args[10].getVariant();
        if (nextSortFieldType != null)
            nextSortFieldType[0] = args[11].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     * @param fieldNumber, refer to Variant.
     * @param sortFieldType, refer to Variant.
     * @param sortOrder, refer to Variant.
     * @param caseSensitive, refer to Variant.
     * @param langID, refer to Variant.
     * @param ignoreThe, refer to Variant.
     * @param ignoreKashida, refer to Variant.
     * @param ignoreJamoSpaces, refer to Variant.
     * @param nextExcludeHeader, refer to Variant.
     * @param nextFieldNumber, refer to Variant.
     * @param nextSortFieldType, refer to Variant.
     * @param nextSortOrder, refer to Variant.
     */
    public void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive, Variant[] langID, Variant[] ignoreThe, Variant[] ignoreKashida, Variant[] ignoreJamoSpaces, Variant[] nextExcludeHeader, Variant[] nextFieldNumber, Variant[] nextSortFieldType, Variant[] nextSortOrder) throws ComJniException
    {
        // Thirteen caller slots plus 4 markers gives 17. nextSortOrder is index 12.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            (fieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fieldNumber[0], true)),
            (sortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortFieldType[0], true)),
            (sortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortOrder[0], true)),
            (caseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(caseSensitive[0], true)),
            (langID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(langID[0], true)),
            (ignoreThe==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreThe[0], true)),
            (ignoreKashida==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreKashida[0], true)),
            (ignoreJamoSpaces==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreJamoSpaces[0], true)),
            (nextExcludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextExcludeHeader[0], true)),
            (nextFieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextFieldNumber[0], true)),
            (nextSortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextSortFieldType[0], true)),
            (nextSortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextSortOrder[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(120, args, Table.IID);
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        if (fieldNumber != null)
            fieldNumber[0] = args[1].getVariant();
        if (sortFieldType != null)
            sortFieldType[0] = args[2].getVariant();
        if (sortOrder != null)
            sortOrder[0] = args[3].getVariant();
        if (caseSensitive != null)
            caseSensitive[0] = args[4].getVariant();
        if (langID != null)
            langID[0] = args[5].getVariant();
        if (ignoreThe != null)
            ignoreThe[0] = args[6].getVariant();
        if (ignoreKashida != null)
            ignoreKashida[0] = args[7].getVariant();
        if (ignoreJamoSpaces != null)
            ignoreJamoSpaces[0] = args[8].getVariant();
        if (nextExcludeHeader != null)
            nextExcludeHeader[0] = args[9].getVariant();
        if (nextFieldNumber != null)
            nextFieldNumber[0] = args[10].getVariant();
        if (nextSortFieldType != null)
            nextSortFieldType[0] = args[11].getVariant();
        if (nextSortOrder != null)
            nextSortOrder[0] = args[12].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     * @param fieldNumber, refer to Variant.
     * @param sortFieldType, refer to Variant.
     * @param sortOrder, refer to Variant.
     * @param caseSensitive, refer to Variant.
     * @param langID, refer to Variant.
     * @param ignoreThe, refer to Variant.
     * @param ignoreKashida, refer to Variant.
     * @param ignoreJamoSpaces, refer to Variant.
     * @param nextExcludeHeader, refer to Variant.
     * @param nextFieldNumber, refer to Variant.
     * @param nextSortFieldType, refer to Variant.
     * @param nextSortOrder, refer to Variant.
     * @param nextCaseSensitive, refer to Variant.
     */
    public void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive, Variant[] langID, Variant[] ignoreThe, Variant[] ignoreKashida, Variant[] ignoreJamoSpaces, Variant[] nextExcludeHeader, Variant[] nextFieldNumber, Variant[] nextSortFieldType, Variant[] nextSortOrder, Variant[] nextCaseSensitive) throws ComJniException
    {
        // Fourteen caller slots plus 3 markers gives 17. nextCaseSensitive is index 13.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            (fieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fieldNumber[0], true)),
            (sortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortFieldType[0], true)),
            (sortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortOrder[0], true)),
            (caseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(caseSensitive[0], true)),
            (langID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(langID[0], true)),
            (ignoreThe==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreThe[0], true)),
            (ignoreKashida==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreKashida[0], true)),
            (ignoreJamoSpaces==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreJamoSpaces[0], true)),
            (nextExcludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextExcludeHeader[0], true)),
            (nextFieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextFieldNumber[0], true)),
            (nextSortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextSortFieldType[0], true)),
            (nextSortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextSortOrder[0], true)),
            (nextCaseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextCaseSensitive[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(120, args, Table.IID);
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        if (fieldNumber != null)
            fieldNumber[0] = args[1].getVariant();
        if (sortFieldType != null)
            sortFieldType[0] = args[2].getVariant();
        if (sortOrder != null)
            sortOrder[0] = args[3].getVariant();
        if (caseSensitive != null)
            caseSensitive[0] = args[4].getVariant();
        if (langID != null)
            langID[0] = args[5].getVariant();
        if (ignoreThe != null)
            ignoreThe[0] = args[6].getVariant();
        if (ignoreKashida != null)
            ignoreKashida[0] = args[7].getVariant();
        if (ignoreJamoSpaces != null)
            ignoreJamoSpaces[0] = args[8].getVariant();
        if (nextExcludeHeader != null)
            nextExcludeHeader[0] = args[9].getVariant();
        if (nextFieldNumber != null)
            nextFieldNumber[0] = args[10].getVariant();
        if (nextSortFieldType != null)
            nextSortFieldType[0] = args[11].getVariant();
        if (nextSortOrder != null)
            nextSortOrder[0] = args[12].getVariant();
        if (nextCaseSensitive != null)
            nextCaseSensitive[0] = args[13].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     * @param fieldNumber, refer to Variant.
     * @param sortFieldType, refer to Variant.
     * @param sortOrder, refer to Variant.
     * @param caseSensitive, refer to Variant.
     * @param langID, refer to Variant.
     * @param ignoreThe, refer to Variant.
     * @param ignoreKashida, refer to Variant.
     * @param ignoreJamoSpaces, refer to Variant.
     * @param nextExcludeHeader, refer to Variant.
     * @param nextFieldNumber, refer to Variant.
     * @param nextSortFieldType, refer to Variant.
     * @param nextSortOrder, refer to Variant.
     * @param nextCaseSensitive, refer to Variant.
     * @param nextLangID, refer to Variant.
     */
    public void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive, Variant[] langID, Variant[] ignoreThe, Variant[] ignoreKashida, Variant[] ignoreJamoSpaces, Variant[] nextExcludeHeader, Variant[] nextFieldNumber, Variant[] nextSortFieldType, Variant[] nextSortOrder, Variant[] nextCaseSensitive, Variant[] nextLangID) throws ComJniException
    {
        // Fifteen caller slots plus 2 markers gives 17. nextLangID is index 14, the same position
        // the next overload calls nextLanguageID.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            (fieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fieldNumber[0], true)),
            (sortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortFieldType[0], true)),
            (sortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortOrder[0], true)),
            (caseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(caseSensitive[0], true)),
            (langID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(langID[0], true)),
            (ignoreThe==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreThe[0], true)),
            (ignoreKashida==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreKashida[0], true)),
            (ignoreJamoSpaces==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreJamoSpaces[0], true)),
            (nextExcludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextExcludeHeader[0], true)),
            (nextFieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextFieldNumber[0], true)),
            (nextSortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextSortFieldType[0], true)),
            (nextSortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextSortOrder[0], true)),
            (nextCaseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextCaseSensitive[0], true)),
            (nextLangID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextLangID[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(120, args, Table.IID);
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        if (fieldNumber != null)
            fieldNumber[0] = args[1].getVariant();
        if (sortFieldType != null)
            sortFieldType[0] = args[2].getVariant();
        if (sortOrder != null)
            sortOrder[0] = args[3].getVariant();
        if (caseSensitive != null)
            caseSensitive[0] = args[4].getVariant();
        if (langID != null)
            langID[0] = args[5].getVariant();
        if (ignoreThe != null)
            ignoreThe[0] = args[6].getVariant();
        if (ignoreKashida != null)
            ignoreKashida[0] = args[7].getVariant();
        if (ignoreJamoSpaces != null)
            ignoreJamoSpaces[0] = args[8].getVariant();
        if (nextExcludeHeader != null)
            nextExcludeHeader[0] = args[9].getVariant();
        if (nextFieldNumber != null)
            nextFieldNumber[0] = args[10].getVariant();
        if (nextSortFieldType != null)
            nextSortFieldType[0] = args[11].getVariant();
        if (nextSortOrder != null)
            nextSortOrder[0] = args[12].getVariant();
        if (nextCaseSensitive != null)
            nextCaseSensitive[0] = args[13].getVariant();
        if (nextLangID != null)
            nextLangID[0] = args[14].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     * @param fieldNumber, refer to Variant.
     * @param sortFieldType, refer to Variant.
     * @param sortOrder, refer to Variant.
     * @param caseSensitive, refer to Variant.
     * @param languageID, refer to Variant.
     * @param ignoreThe, refer to Variant.
     * @param ignoreKashida, refer to Variant.
     * @param ignoreJamoSpaces, refer to Variant.
     * @param nextExcludeHeader, refer to Variant.
     * @param nextFieldNumber, refer to Variant.
     * @param nextSortFieldType, refer to Variant.
     * @param nextSortOrder, refer to Variant.
     * @param nextCaseSensitive, refer to Variant.
     * @param nextLanguageID, refer to Variant.
     * @param thirdExcludeHeader, refer to Variant.
     */
    public void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive, Variant[] languageID, Variant[] ignoreThe, Variant[] ignoreKashida, Variant[] ignoreJamoSpaces, Variant[] nextExcludeHeader, Variant[] nextFieldNumber, Variant[] nextSortFieldType, Variant[] nextSortOrder, Variant[] nextCaseSensitive, Variant[] nextLanguageID, Variant[] thirdExcludeHeader) throws ComJniException
    {
        // Sixteen caller slots plus 1 marker gives 17. thirdExcludeHeader is index 15.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            (fieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fieldNumber[0], true)),
            (sortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortFieldType[0], true)),
            (sortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortOrder[0], true)),
            (caseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(caseSensitive[0], true)),
            (languageID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(languageID[0], true)),
            (ignoreThe==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreThe[0], true)),
            (ignoreKashida==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreKashida[0], true)),
            (ignoreJamoSpaces==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreJamoSpaces[0], true)),
            (nextExcludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextExcludeHeader[0], true)),
            (nextFieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextFieldNumber[0], true)),
            (nextSortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextSortFieldType[0], true)),
            (nextSortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextSortOrder[0], true)),
            (nextCaseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextCaseSensitive[0], true)),
            (nextLanguageID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextLanguageID[0], true)),
            (thirdExcludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(thirdExcludeHeader[0], true)),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(120, args, Table.IID);
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        if (fieldNumber != null)
            fieldNumber[0] = args[1].getVariant();
        if (sortFieldType != null)
            sortFieldType[0] = args[2].getVariant();
        if (sortOrder != null)
            sortOrder[0] = args[3].getVariant();
        if (caseSensitive != null)
            caseSensitive[0] = args[4].getVariant();
        if (languageID != null)
            languageID[0] = args[5].getVariant();
        if (ignoreThe != null)
            ignoreThe[0] = args[6].getVariant();
        if (ignoreKashida != null)
            ignoreKashida[0] = args[7].getVariant();
        if (ignoreJamoSpaces != null)
            ignoreJamoSpaces[0] = args[8].getVariant();
        if (nextExcludeHeader != null)
            nextExcludeHeader[0] = args[9].getVariant();
        if (nextFieldNumber != null)
            nextFieldNumber[0] = args[10].getVariant();
        if (nextSortFieldType != null)
            nextSortFieldType[0] = args[11].getVariant();
        if (nextSortOrder != null)
            nextSortOrder[0] = args[12].getVariant();
        if (nextCaseSensitive != null)
            nextCaseSensitive[0] = args[13].getVariant();
        if (nextLanguageID != null)
            nextLanguageID[0] = args[14].getVariant();
        if (thirdExcludeHeader != null)
            thirdExcludeHeader[0] = args[15].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Sort
     *   Sorts the paragraphs or rows in the specified range or table according to
     *   the specified parameters and criteria.
     *   Return Type: (void).  
     *   <br>Base interface: IDispatch.
     *
     * @param excludeHeader, refer to Variant.
     * @param fieldNumber, refer to Variant.
     * @param sortFieldType, refer to Variant.
     * @param sortOrder, refer to Variant.
     * @param caseSensitive, refer to Variant.
     * @param languageID, refer to Variant.
     * @param ignoreThe, refer to Variant.
     * @param ignoreKashida, refer to Variant.
     * @param ignoreJamoSpaces, refer to Variant.
     * @param nextExcludeHeader, refer to Variant.
     * @param nextFieldNumber, refer to Variant.
     * @param nextSortFieldType, refer to Variant.
     * @param nextSortOrder, refer to Variant.
     * @param nextCaseSensitive, refer to Variant.
     * @param nextLanguageID, refer to Variant.
     * @param thirdExcludeHeader, refer to Variant.
     * @param thirdFieldNumber, refer to Variant.
     */
    public void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive, Variant[] languageID, Variant[] ignoreThe, Variant[] ignoreKashida, Variant[] ignoreJamoSpaces, Variant[] nextExcludeHeader, Variant[] nextFieldNumber, Variant[] nextSortFieldType, Variant[] nextSortOrder, Variant[] nextCaseSensitive, Variant[] nextLanguageID, Variant[] thirdExcludeHeader, Variant[] thirdFieldNumber) throws ComJniException
    {
        // All 17 positions come from the caller and no no-param marker remains. thirdFieldNumber
        // at index 16 is the last argument offset 120 receives.
        Variant[] args = {
            (excludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(excludeHeader[0], true)),
            (fieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(fieldNumber[0], true)),
            (sortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortFieldType[0], true)),
            (sortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(sortOrder[0], true)),
            (caseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(caseSensitive[0], true)),
            (languageID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(languageID[0], true)),
            (ignoreThe==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreThe[0], true)),
            (ignoreKashida==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreKashida[0], true)),
            (ignoreJamoSpaces==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ignoreJamoSpaces[0], true)),
            (nextExcludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextExcludeHeader[0], true)),
            (nextFieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextFieldNumber[0], true)),
            (nextSortFieldType==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextSortFieldType[0], true)),
            (nextSortOrder==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextSortOrder[0], true)),
            (nextCaseSensitive==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextCaseSensitive[0], true)),
            (nextLanguageID==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(nextLanguageID[0], true)),
            (thirdExcludeHeader==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(thirdExcludeHeader[0], true)),
            (thirdFieldNumber==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(thirdFieldNumber[0], true))
        };
        vtblCall(120, args, Table.IID);
        if (excludeHeader != null)
            excludeHeader[0] = args[0].getVariant();
        if (fieldNumber != null)
            fieldNumber[0] = args[1].getVariant();
        if (sortFieldType != null)
            sortFieldType[0] = args[2].getVariant();
        if (sortOrder != null)
            sortOrder[0] = args[3].getVariant();
        if (caseSensitive != null)
            caseSensitive[0] = args[4].getVariant();
        if (languageID != null)
            languageID[0] = args[5].getVariant();
        if (ignoreThe != null)
            ignoreThe[0] = args[6].getVariant();
        if (ignoreKashida != null)
            ignoreKashida[0] = args[7].getVariant();
        if (ignoreJamoSpaces != null)
            ignoreJamoSpaces[0] = args[8].getVariant();
        if (nextExcludeHeader != null)
            nextExcludeHeader[0] = args[9].getVariant();
        if (nextFieldNumber != null)
            nextFieldNumber[0] = args[10].getVariant();
        if (nextSortFieldType != null)
            nextSortFieldType[0] = args[11].getVariant();
        if (nextSortOrder != null)
            nextSortOrder[0] = args[12].getVariant();
        if (nextCaseSensitive != null)
            nextCaseSensitive[0] = args[13].getVariant();
        if (nextLanguageID != null)
            nextLanguageID[0] = args[14].getVariant();
        if (thirdExcludeHeader != null)
            thirdExcludeHeader[0] = args[15].getVariant();
        // thirdFieldNumber[0] takes slot 16's value. Like every write-back here, it runs before
        // the release loop.
        if (thirdFieldNumber != null)
            thirdFieldNumber[0] = args[16].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Tables
     *   Returns a Tables object that represents all the nested tables in a table.
     *   Read-only.  
     *   <br>Type: Tables, readonly.  
     *   <br>Base interface: IDispatch.
     *
     */
    public Tables getTables() throws ComJniException
    {
        Tables pTablesPtr = (Tables) null;

        // A null-seeded by-reference slot receives the nested Tables collection from offset 124.
        Variant[] args = {
            new Variant(pTablesPtr, true)
        };
        vtblCall(124, args, Table.IID);
        // Detached from slot 0 and wrapped with clone false, before the release loop.
        pTablesPtr = TablesJCW.getTablesFromComPtr(args[0].detachUnknownPtr(), false);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pTablesPtr;
    }

    /**
     *   NestingLevel
     *   Returns the nesting level for the table. Read-only Long.
     *   <br>Type: Long, readonly.  
     *   <br>Base interface: IDispatch.
     *
     */
    public int getNestingLevel() throws ComJniException
    {
        int pnNestingLevelPtr = 0;

        // The by-reference VT_I4 slot for the nesting level comes from offset 128.
        Variant[] args = {
            new Variant(0, Variant.VT_I4, true)
        };
        vtblCall(128, args, Table.IID);
        pnNestingLevelPtr = args[0].getInt();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pnNestingLevelPtr;
    }

    /**
     *   AllowPageBreaks
     *   Specifies whether rows contained in this table can break across pages.
     *   <br>Type: VARIANT_BOOL, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     */
    public boolean getAllowPageBreaks() throws ComJniException
    {
        boolean pfPtr = false;

        // The getter is at offset 132 and its setter at 136, one member apart, like every get and
        // put pair below.
        Variant[] args = {
            new Variant(false, true)
        };
        vtblCall(132, args, Table.IID);
        pfPtr = args[0].getBoolean();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pfPtr;
    }

    /**
     *   AllowPageBreaks
     *   Specifies whether rows contained in this table can break across pages.
     *   <br>Type: VARIANT_BOOL, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     * @param pfPtr,  Boolean refer to the VARIANT_BOOL type. @see Boolean
     */
    public void setAllowPageBreaks(boolean pfPtr) throws ComJniException
    {
        // The boolean goes by value (false). The getter uses a by-reference slot (true) instead.
        Variant[] args = {
            new Variant(pfPtr, false)
        };
        vtblCall(136, args, Table.IID);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   AllowAutoFit
     *   Specifies whether cells in the table are automatically resized to better
     *   fit their contents.
     *   <br>Type: VARIANT_BOOL, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     */
    public boolean getAllowAutoFit() throws ComJniException
    {
        boolean pfPtr = false;

        // The by-reference boolean slot for AllowAutoFit comes from offset 140.
        Variant[] args = {
            new Variant(false, true)
        };
        vtblCall(140, args, Table.IID);
        pfPtr = args[0].getBoolean();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pfPtr;
    }

    /**
     *   AllowAutoFit
     *   Specifies whether cells in the table are automatically resized to better
     *   fit their contents.
     *   <br>Type: VARIANT_BOOL, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     * @param pfPtr,  Boolean refer to the VARIANT_BOOL type. @see Boolean
     */
    public void setAllowAutoFit(boolean pfPtr) throws ComJniException
    {
        // The value is sent by value to offset 144. Nothing is read back.
        Variant[] args = {
            new Variant(pfPtr, false)
        };
        vtblCall(144, args, Table.IID);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   PreferredWidth
     *   Returns or sets the preferred width of the specified object.
     *   <br>Type: Single, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     */
    public float getPreferredWidth() throws ComJniException
    {
        float pPref_WidthPtr = 0;

        // Float by-reference slot seeded with 0. getFloat reads the preferred width after the
        // call.
        Variant[] args = {
            new Variant((float) 0, true)
        };
        vtblCall(148, args, Table.IID);
        pPref_WidthPtr = args[0].getFloat();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pPref_WidthPtr;
    }

    /**
     *   PreferredWidth
     *   Returns or sets the preferred width of the specified object.
     *   <br>Type: Single, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     * @param pPref_WidthPtr, refer to Single.
     */
    public void setPreferredWidth(float pPref_WidthPtr) throws ComJniException
    {
        // Float by value to offset 152. No unit is attached here, so its meaning depends on
        // PreferredWidthType.
        Variant[] args = {
            new Variant(pPref_WidthPtr, false)
        };
        vtblCall(152, args, Table.IID);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   PreferredWidthType
     *   Returns or sets the measurement unit of the preferred width.
     *   <br>Type: WdPreferredWidthType, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     */
    public int getPreferredWidthType() throws ComJniException
    {
        int pPref_WidthTypePtr = 0;

        // The by-reference VT_I4 slot for the width type comes from offset 156.
        Variant[] args = {
            new Variant(0, Variant.VT_I4, true)
        };
        vtblCall(156, args, Table.IID);
        pPref_WidthTypePtr = args[0].toInt();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pPref_WidthTypePtr;
    }

    /**
     *   PreferredWidthType
     *   Returns or sets the measurement unit of the preferred width.
     *   <br>Type: WdPreferredWidthType, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     * @param pPref_WidthTypePtr, refer to Integer.
     */
    public void setPreferredWidthType(int pPref_WidthTypePtr) throws ComJniException
    {
        // The width type goes by value as VT_I4 and is passed unchecked.
        Variant[] args = {
            new Variant(pPref_WidthTypePtr, Variant.VT_I4, false)
        };
        vtblCall(160, args, Table.IID);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   TopPadding
     *   Returns or sets the size of the top padding.
     *   <br>Type: Single, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     */
    public float getTopPadding() throws ComJniException
    {
        float pPaddingPtr = 0;

        // Float by-reference slot for the top padding from offset 164.
        Variant[] args = {
            new Variant((float) 0, true)
        };
        vtblCall(164, args, Table.IID);
        pPaddingPtr = args[0].getFloat();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pPaddingPtr;
    }

    /**
     *   TopPadding
     *   Returns or sets the size of the top padding.
     *   <br>Type: Single, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     * @param pPaddingPtr, refer to Single.
     */
    public void setTopPadding(float pPaddingPtr) throws ComJniException
    {
        // Float by value to offset 168.
        Variant[] args = {
            new Variant(pPaddingPtr, false)
        };
        vtblCall(168, args, Table.IID);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   BottomPadding
     *   Returns or sets the size of the bottom padding.
     *   <br>Type: Single, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     */
    public float getBottomPadding() throws ComJniException
    {
        float pPaddingPtr = 0;

        // Float by-reference slot for the bottom padding from offset 172.
        Variant[] args = {
            new Variant((float) 0, true)
        };
        vtblCall(172, args, Table.IID);
        pPaddingPtr = args[0].getFloat();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pPaddingPtr;
    }

    /**
     *   BottomPadding
     *   Returns or sets the size of the bottom padding.
     *   <br>Type: Single, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     * @param pPaddingPtr, refer to Single.
     */
    public void setBottomPadding(float pPaddingPtr) throws ComJniException
    {
        // Float by value to offset 176.
        Variant[] args = {
            new Variant(pPaddingPtr, false)
        };
        vtblCall(176, args, Table.IID);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   LeftPadding
     *   Returns or sets the size of the left padding.
     *   <br>Type: Single, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     */
    public float getLeftPadding() throws ComJniException
    {
        float pPaddingPtr = 0;

        // Float by-reference slot for the left padding from offset 180.
        Variant[] args = {
            new Variant((float) 0, true)
        };
        vtblCall(180, args, Table.IID);
        pPaddingPtr = args[0].getFloat();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pPaddingPtr;
    }

    /**
     *   LeftPadding
     *   Returns or sets the size of the left padding.
     *   <br>Type: Single, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     * @param pPaddingPtr, refer to Single.
     */
    public void setLeftPadding(float pPaddingPtr) throws ComJniException
    {
        // Float by value to offset 184.
        Variant[] args = {
            new Variant(pPaddingPtr, false)
        };
        vtblCall(184, args, Table.IID);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   RightPadding
     *   Returns or sets the size of the right padding.
     *   <br>Type: Single, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     */
    public float getRightPadding() throws ComJniException
    {
        float pPaddingPtr = 0;

        // Float by-reference slot for the right padding from offset 188.
        Variant[] args = {
            new Variant((float) 0, true)
        };
        vtblCall(188, args, Table.IID);
        pPaddingPtr = args[0].getFloat();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pPaddingPtr;
    }

    /**
     *   RightPadding
     *   Returns or sets the size of the right padding.
     *   <br>Type: Single, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     * @param pPaddingPtr, refer to Single.
     */
    public void setRightPadding(float pPaddingPtr) throws ComJniException
    {
        // Float by value to offset 192.
        Variant[] args = {
            new Variant(pPaddingPtr, false)
        };
        vtblCall(192, args, Table.IID);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Spacing
     *   Returns or sets the distance between the cells in the table.
     *   <br>Type: Single, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     */
    public float getSpacing() throws ComJniException
    {
        float pSpacingPtr = 0;

        // Float by-reference slot for cell spacing from offset 196.
        Variant[] args = {
            new Variant((float) 0, true)
        };
        vtblCall(196, args, Table.IID);
        pSpacingPtr = args[0].getFloat();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pSpacingPtr;
    }

    /**
     *   Spacing
     *   Returns or sets the distance between the cells in the table.
     *   <br>Type: Single, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     * @param pSpacingPtr, refer to Single.
     */
    public void setSpacing(float pSpacingPtr) throws ComJniException
    {
        // Float by value to offset 200.
        Variant[] args = {
            new Variant(pSpacingPtr, false)
        };
        vtblCall(200, args, Table.IID);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   TableDirection
     *   Returns or sets how columnar information is presented and ordered.
     *   <br>Type: WdTableDirection, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     */
    public int getTableDirection() throws ComJniException
    {
        int pTableDirectionPtr = 0;

        // The by-reference VT_I4 slot for the table direction comes from offset 204.
        Variant[] args = {
            new Variant(0, Variant.VT_I4, true)
        };
        vtblCall(204, args, Table.IID);
        pTableDirectionPtr = args[0].toInt();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pTableDirectionPtr;
    }

    /**
     *   TableDirection
     *   Returns or sets how columnar information is presented and ordered.
     *   <br>Type: WdTableDirection, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     * @param pTableDirectionPtr, refer to Integer.
     */
    public void setTableDirection(int pTableDirectionPtr) throws ComJniException
    {
        // The direction goes by value as VT_I4 to offset 208 and is passed unchecked.
        Variant[] args = {
            new Variant(pTableDirectionPtr, Variant.VT_I4, false)
        };
        vtblCall(208, args, Table.IID);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   ID
     *   Returns or sets the identifier of the table.
     *   <br>Type: String, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     */
    public String getID() throws ComJniException
    {
        String pNamePtr = (String) null;

        // A BSTR by-reference slot seeded with a null String receives the identifier from offset
        // 212.
        Variant[] args = {
            new Variant(pNamePtr, Variant.VT_BSTR, true)
        };
        vtblCall(212, args, Table.IID);
        // The string is taken from slot 0 before the release loop runs.
        pNamePtr = args[0].getString();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pNamePtr;
    }

    /**
     *   ID
     *   Returns or sets the identifier of the table.
     *   <br>Type: String, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     * @param pNamePtr, refer to String.
     */
    public void setID(String pNamePtr) throws ComJniException
    {
        // pNamePtr goes by value as VT_BSTR to offset 216.
        Variant[] args = {
            new Variant(pNamePtr, Variant.VT_BSTR, false)
        };
        vtblCall(216, args, Table.IID);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   Style
     *   Returns or sets the table style applied to the table.
     *   <br>Type: VARIANT, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     */
    public Variant getStyle() throws ComJniException
    {
        // A fresh empty Variant seeds the by-reference slot that offset 220 fills.
        Variant styleIDPtr = new Variant();

        Variant[] args = {
            new Variant(styleIDPtr, true)
        };
        vtblCall(220, args, Table.IID);
        // The style is handed back as a Variant, unwrapped and untyped. It is obtained from slot 0
        // through getVariant before the loop releases args.
        styleIDPtr = args[0].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return styleIDPtr;
    }

    /**
     *   Style
     *   Returns or sets the table style applied to the table.
     *   <br>Type: VARIANT, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     * @param styleIDPtr, refer to Variant.
     */
    public void setStyle(Variant[] styleIDPtr) throws ComJniException
    {
        // setStyle takes an array, not a plain Variant. Element 0 is sent, and after the put it is
        // replaced with slot 0's value. A null array sends the type-12 Variant, and an empty one
        // throws before the call.
        Variant[] args = {
            (styleIDPtr==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(styleIDPtr[0], true))
        };
        vtblCall(224, args, Table.IID);
        // The caller's styleIDPtr[0] is overwritten with a new Variant from slot 0. It has to be
        // taken here, before the release loop.
        if (styleIDPtr != null)
            styleIDPtr[0] = args[0].getVariant();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   ApplyStyleHeadingRows
     *   Specifies whether the heading rows in the table use the formatting
     *   specified in the table style.
     *   <br>Type: VARIANT_BOOL, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     */
    public boolean getApplyStyleHeadingRows() throws ComJniException
    {
        boolean pfApplyPtr = false;

        // The by-reference boolean slot for ApplyStyleHeadingRows comes from offset 228.
        Variant[] args = {
            new Variant(false, true)
        };
        vtblCall(228, args, Table.IID);
        pfApplyPtr = args[0].getBoolean();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pfApplyPtr;
    }

    /**
     *   ApplyStyleHeadingRows
     *   Specifies whether the heading rows in the table use the formatting
     *   specified in the table style.
     *   <br>Type: VARIANT_BOOL, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     * @param pfApplyPtr,  Boolean refer to the VARIANT_BOOL type. @see Boolean
     */
    public void setApplyStyleHeadingRows(boolean pfApplyPtr) throws ComJniException
    {
        // The value is sent by value to offset 232.
        Variant[] args = {
            new Variant(pfApplyPtr, false)
        };
        vtblCall(232, args, Table.IID);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   ApplyStyleLastRow
     *   Specifies whether the last row in the table uses the formatting specified
     *   for the last row in the table style.
     *   <br>Type: VARIANT_BOOL, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     */
    public boolean getApplyStyleLastRow() throws ComJniException
    {
        boolean pfApplyPtr = false;

        // The by-reference boolean slot for ApplyStyleLastRow comes from offset 236.
        Variant[] args = {
            new Variant(false, true)
        };
        vtblCall(236, args, Table.IID);
        pfApplyPtr = args[0].getBoolean();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pfApplyPtr;
    }

    /**
     *   ApplyStyleLastRow
     *   Specifies whether the last row in the table uses the formatting specified
     *   for the last row in the table style.
     *   <br>Type: VARIANT_BOOL, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     * @param pfApplyPtr,  Boolean refer to the VARIANT_BOOL type. @see Boolean
     */
    public void setApplyStyleLastRow(boolean pfApplyPtr) throws ComJniException
    {
        // The value is sent by value to offset 240.
        Variant[] args = {
            new Variant(pfApplyPtr, false)
        };
        vtblCall(240, args, Table.IID);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   ApplyStyleFirstColumn
     *   Specifies whether the first column in the table uses the formatting
     *   specified for the first column in the table style.
     *   <br>Type: VARIANT_BOOL, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     */
    public boolean getApplyStyleFirstColumn() throws ComJniException
    {
        boolean pfApplyPtr = false;

        // The by-reference boolean slot for ApplyStyleFirstColumn comes from offset 244.
        Variant[] args = {
            new Variant(false, true)
        };
        vtblCall(244, args, Table.IID);
        pfApplyPtr = args[0].getBoolean();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pfApplyPtr;
    }

    /**
     *   ApplyStyleFirstColumn
     *   Specifies whether the first column in the table uses the formatting
     *   specified for the first column in the table style.
     *   <br>Type: VARIANT_BOOL, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     * @param pfApplyPtr,  Boolean refer to the VARIANT_BOOL type. @see Boolean
     */
    public void setApplyStyleFirstColumn(boolean pfApplyPtr) throws ComJniException
    {
        // The value is sent by value to offset 248.
        Variant[] args = {
            new Variant(pfApplyPtr, false)
        };
        vtblCall(248, args, Table.IID);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

    /**
     *   ApplyStyleLastColumn
     *   Specifies whether the last column in the table uses the formatting
     *   specified for the last column in the table style.
     *   <br>Type: VARIANT_BOOL, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     */
    public boolean getApplyStyleLastColumn() throws ComJniException
    {
        boolean pfApplyPtr = false;

        // The by-reference boolean slot for ApplyStyleLastColumn comes from offset 252, the
        // highest getter offset used here.
        Variant[] args = {
            new Variant(false, true)
        };
        vtblCall(252, args, Table.IID);
        pfApplyPtr = args[0].getBoolean();
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
        return pfApplyPtr;
    }

    /**
     *   ApplyStyleLastColumn
     *   Specifies whether the last column in the table uses the formatting
     *   specified for the last column in the table style.
     *   <br>Type: VARIANT_BOOL, readwrite.  
     *   <br>Base interface: IDispatch.
     *
     * @param pfApplyPtr,  Boolean refer to the VARIANT_BOOL type. @see Boolean
     */
    public void setApplyStyleLastColumn(boolean pfApplyPtr) throws ComJniException
    {
        // The value is sent by value to offset 256, the last Table member this class calls.
        Variant[] args = {
            new Variant(pfApplyPtr, false)
        };
        vtblCall(256, args, Table.IID);
        /// release all Variant once we are done with them
        for (int iVariantIter=0; iVariantIter<args.length; iVariantIter++)
            args[iVariantIter].release();
    }

}
