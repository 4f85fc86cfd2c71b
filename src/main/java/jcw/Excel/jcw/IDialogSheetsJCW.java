package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.DialogSheet;
import jcw.Excel.HPageBreaks;
import jcw.Excel.IDialogSheets;
import jcw.Excel.VPageBreaks;

//#region /*! ID Declaration: IDialogSheetsJCW !*/
/**
 * Declaration for 'IDialogSheets' Java implementation class.
 *
 * @see IDispatchJCW
 */
//#endregion /*! ID Declaration: IDialogSheetsJCW !*/
public class IDialogSheetsJCW
    extends IDispatchJCW
    implements IDialogSheets, IDispatch
{
    //#region /*! Declarations: IDialogSheetsJCW !*/
    // Static cast conversion helper method(s).
    public static IDialogSheets getIDialogSheetsFromComPtr(int ptr, boolean wasInterfaceMemberCall)
         throws ComJniException 
    {
        // A zero pointer gives null, not a wrapper. Otherwise the flag is passed on unchanged, and
        // no IID reaches the base constructor.
        return (ptr==0) ? null : new IDialogSheetsJCW(ptr, wasInterfaceMemberCall);
    }

    public static IDialogSheets getIDialogSheetsFromComPtr(int ptr)
         throws ComJniException 
    {
        // Unlike the overload above, this one fixes the interface to IDialogSheets.IID when
        // handing the pointer to the base.
        return (ptr==0) ? null : new IDialogSheetsJCW(ptr);
    }

    public static IDialogSheets getIDialogSheetsFromUnknown(IUnknown p)
         throws ComJniException 
    {
        // A null IUnknown gives null. Otherwise the base constructor receives it with
        // IDialogSheets.IID.
        return (p==null) ? null : new IDialogSheetsJCW(p);
    }
    //#endregion /*! Declarations: IDialogSheetsJCW !*/

    //#region /*! Runtime Conversion Helper Function Declarations: IDialogSheetsJCW !*/
    public static IDialogSheets convertComPtrToIDialogSheets(int ptr, boolean wasInterfaceMemberCall)
         throws ComJniException
    {
        // The literal true picks the three-argument constructor below instead of the (int,
        // boolean) one. That constructor also passes IDialogSheets.IID to the base.
        if (ptr == 0)
            return null;
        else
            return new IDialogSheetsJCW(ptr, true, wasInterfaceMemberCall);
    }
    //#endregion /*! Runtime Conversion Helper Function Declarations: IDialogSheetsJCW !*/

    //#region /*! Inherited Constructors: IDialogSheetsJCW !*/
    protected IDialogSheetsJCW(int ptr, boolean wasInterfaceMemberCall) throws ComJniException {
        // No IID is given, so the base constructor receives only the pointer and the member-call
        // flag.
        super(ptr, wasInterfaceMemberCall);
    
    }

    protected IDialogSheetsJCW(int ptr) throws ComJniException {
        // The interface is fixed to IDialogSheets.IID. Only a caller passing a Guid can choose
        // another.
        super(ptr, IDialogSheets.IID);
    
    }

    protected IDialogSheetsJCW(int ptr, Guid iid) throws ComJniException 
    {
        // The caller chooses the IID. It is passed to the base as given.
        super(ptr, iid);
    }

    protected IDialogSheetsJCW(IUnknown p) throws ComJniException {
        // The wrapped IUnknown is paired with IDialogSheets.IID.
        super (p, IDialogSheets.IID);
    
    }

    protected IDialogSheetsJCW(IUnknown p, Guid iid) throws ComJniException 
    {
        // The caller chooses the IID for the wrapped IUnknown.
        super(p, iid);
    }

    // Internal constructors for conversion support. Do not use these
    // directly.
    //
    // The 'attachPtr' argument of the first one is not used; it only
    // selects this overload.
    protected IDialogSheetsJCW(int ptr, boolean attachPtr, boolean wasInterfaceMemberCall) 
         throws ComJniException 
    {
        // IDialogSheets.IID and the member-call flag go to the base. The attachPtr argument is
        // dropped here.
        super(ptr, IDialogSheets.IID, wasInterfaceMemberCall);
    }

    protected IDialogSheetsJCW(int ptr, Guid iid, boolean attachPtr) throws ComJniException 
    {
        // Unlike the constructor above, this overload passes attachPtr on to the base together
        // with the caller's IID.
        super(ptr, iid, attachPtr);
    }
    //#endregion /*! Inherited Constructors: IDialogSheetsJCW !*/

    //#region /*! Property Implementations: IDialogSheetsJCW !*/
    @Override
    public Application getApplication()
         throws ComJniException
    {
        // Reads the Application property. The pointer in the out slot is converted into a wrapper
        // before the release loop runs. If the two steps were swapped, the slot would be released
        // before its value was taken.
        Application tmpResult = null;

        // Arguments follow the native signature order, with the out slot last. The native call
        // writes the result into that slot.
        Variant[] conversionArgArray = {
            new Variant(tmpResult, true)  // [01] l_getApplication
        };

        // Invoke the property getter.
        vtblCall(7 * 4, conversionArgArray, IDialogSheets.IID);

        // Result value conversion.
        Application RetVal = 
            Application.getApplicationFromComPtr(conversionArgArray[0].detachUnknownPtr(), false);

        // Release embedded fixed-type var arrays before leaving the context.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();

        return RetVal;
    }

    @Override
    public int getCreator()
         throws ComJniException
    {
        int tmpResult = 0;

        // Type code 3 is the VARIANT type VT_I4, a 32-bit integer out value. It is read back with
        // toInt.
        Variant[] conversionArgArray = {
            new Variant(tmpResult, (short) 3, true)  // [01] l_getCreator
        };

        // Invoke the property getter.
        vtblCall(8 * 4, conversionArgArray, IDialogSheets.IID);

        // Result value conversion.
        int RetVal = 
            conversionArgArray[0].toInt();

        // Release embedded fixed-type var arrays before leaving the context.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();

        return RetVal;
    }

    @Override
    public IDispatch getParent()
         throws ComJniException
    {
        // The parent is wrapped through IDispatchJCW as a plain IDispatch from slot 9. No narrower
        // type is applied here.
        IDispatch tmpResult = null;

        Variant[] conversionArgArray = {
            new Variant(tmpResult, true)  // [01] l_getParent
        };

        // Invoke the property getter.
        vtblCall(9 * 4, conversionArgArray, IDialogSheets.IID);

        // Result value conversion.
        IDispatch RetVal = 
            IDispatchJCW.getIDispatchFromComPtr(conversionArgArray[0].detachUnknownPtr(), false);

        // Release embedded fixed-type var arrays before leaving the context.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();

        return RetVal;
    }

    @Override
    public int getCount()
         throws ComJniException
    {
        int tmpResult = 0;

        // The same VT_I4 out slot as getCreator, read back with getInt, and called through slot
        // 12.
        Variant[] conversionArgArray = {
            new Variant(tmpResult, (short) 3, true)  // [01] l_getCount
        };

        // Invoke the property getter.
        vtblCall(12 * 4, conversionArgArray, IDialogSheets.IID);

        // Result value conversion.
        int RetVal = 
            conversionArgArray[0].getInt();

        // Release embedded fixed-type var arrays before leaving the context.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();

        return RetVal;
    }

    /**
     * Slot 17 returns the enumerator, which is wrapped only as IUnknown.
     */
    @Override
    public IUnknown get_NewEnum()
         throws ComJniException
    {
        IUnknown tmpResult = null;

        Variant[] conversionArgArray = {
            new Variant(tmpResult, true)  // [01] l_get_NewEnum
        };

        // Invoke the property getter.
        vtblCall(17 * 4, conversionArgArray, IDialogSheets.IID);

        // Result value conversion.
        IUnknown RetVal = 
            IUnknownJCW.getIUnknownFromComPtr(conversionArgArray[0].detachUnknownPtr(), false);

        // Release embedded fixed-type var arrays before leaving the context.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();

        return RetVal;
    }

    /**
     * Slot 21. The pointer is handed to HPageBreaksJCW with wasInterfaceMemberCall set to false,
     * the same flag every getter here uses.
     */
    @Override
    public HPageBreaks getHPageBreaks()
         throws ComJniException
    {
        HPageBreaks tmpResult = null;

        Variant[] conversionArgArray = {
            new Variant(tmpResult, true)  // [01] l_getHPageBreaks
        };

        // Invoke the property getter.
        vtblCall(21 * 4, conversionArgArray, IDialogSheets.IID);

        // Result value conversion.
        HPageBreaks RetVal = 
            HPageBreaksJCW.getHPageBreaksFromComPtr(conversionArgArray[0].detachUnknownPtr(), false);

        // Release embedded fixed-type var arrays before leaving the context.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();

        return RetVal;
    }

    /**
     * Slot 22, the entry just after HPageBreaks, with the same out-slot handling.
     */
    @Override
    public VPageBreaks getVPageBreaks()
         throws ComJniException
    {
        VPageBreaks tmpResult = null;

        Variant[] conversionArgArray = {
            new Variant(tmpResult, true)  // [01] l_getVPageBreaks
        };

        // Invoke the property getter.
        vtblCall(22 * 4, conversionArgArray, IDialogSheets.IID);

        // Result value conversion.
        VPageBreaks RetVal = 
            VPageBreaksJCW.getVPageBreaksFromComPtr(conversionArgArray[0].detachUnknownPtr(), false);

        // Release embedded fixed-type var arrays before leaving the context.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();

        return RetVal;
    }

    /**
     * Reads Visible as a raw Variant from slot 23. The result is taken from index 1, not 0,
     * because index 0 holds the locale value.
     */
    @Override
    public Variant getVisible()
         throws ComJniException
    {
        Variant tmpResult = new Variant();

        // Here the locale value 1024 comes first, ahead of the out slot. The methods below put it
        // last. Each order follows its own native signature, so moving it would pass the locale in
        // the value position.
        Variant[] conversionArgArray = {
            new Variant(1024),  // [01] lcid
            new Variant(tmpResult, true)  // [02] l_getVisible
        };

        // Invoke the property getter.
        vtblCall(23 * 4, conversionArgArray, IDialogSheets.IID);

        // Process the result arg(s).
        Variant RetVal = 
            conversionArgArray[1].getVariant();

        // Release embedded fixed-type var arrays before leaving the context.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();

        return RetVal;
    }

    @Override
    public void setVisible(Variant rhs)
         throws ComJniException
    {
        // Same layout as the getter, but rhs fills the second position instead of an out slot. The
        // call goes to slot 24, the one after the getter.
        Variant[] conversionArgArray = {
            new Variant(1024),  // [01] lcid
            createVTblVArg(rhs)  // [02] r_setVisible
        };

        // Invoke the property setter.
        vtblCall(24 * 4, conversionArgArray, IDialogSheets.IID);

        // Release embedded fixed-type var arrays before leaving the context.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }
    //#endregion /*! Property Implementations: IDialogSheetsJCW !*/

    //#region /*! Method Implementations: IDialogSheetsJCW !*/
    @Override
    public void _Dummy7()
         throws ComJniException
    {
        // This array is empty, so the release loop runs zero times. Slot 14 receives no arguments
        // beyond the interface itself.
        Variant[] conversionArgArray = {
        };

        // Invoke method.
        vtblCall(14 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    /**
     * Same layout as getItem: the index goes at position 0 and the result at position 1, but the
     * call targets slot 25.
     */
    @Override
    public IDispatch get_Default(Variant index)
         throws ComJniException
    {
        IDispatch tmpResult = null;

        Variant[] conversionArgArray = {
            createVTblVArg(index),  // [01] index
            new Variant(tmpResult, true)  // [02] l_get_Default
        };

        // Invoke method.
        vtblCall(25 * 4, conversionArgArray, IDialogSheets.IID);

        // Process the result, if any.
        IDispatch RetVal = 
            IDispatchJCW.getIDispatchFromComPtr(conversionArgArray[1].detachUnknownPtr(), false);

        // Release embedded fixed-type var arrays before leaving the context.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();

        return RetVal;
    }

    @Override
    public void move()
         throws ComJniException
    {
        // createNoParam marks an omitted optional argument. The same instance is wrapped once per
        // absent position, so the array always holds Before, After and the locale value in fixed
        // places. The overload count only changes which positions carry caller values.
        Variant missingVar = Variant.createNoParam();

        Variant[] conversionArgArray = {
            createVTblVArg(missingVar),  // [01] Before
            createVTblVArg(missingVar),  // [02] After
            new Variant(1024)  // [03] lcid
        };

        // Invoke method.
        vtblCall(16 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    @Override
    public void move(Variant Before)
         throws ComJniException
    {
        Variant missingVar = Variant.createNoParam();

        Variant[] conversionArgArray = {
            createVTblVArg(Before),  // [01] Before
            createVTblVArg(missingVar),  // [02] After
            new Variant(1024)  // [03] lcid
        };

        // Invoke method.
        vtblCall(16 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    /**
     * Both positions are passed as given. A caller who wants only After passes a createNoParam
     * Variant as Before, since no overload takes After alone.
     */
    @Override
    public void move(Variant Before,
                     Variant After)
         throws ComJniException
    {
        Variant[] conversionArgArray = {
            createVTblVArg(Before),  // [01] Before
            createVTblVArg(After),  // [02] After
            new Variant(1024)  // [03] lcid
        };

        // Invoke method.
        vtblCall(16 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    /**
     * Copy uses slot 11, with the same three-entry layout as move on slot 16. Only the slot number
     * tells the two apart, so a wrong factor silently turns a copy into a move.
     */
    @Override
    public void copy()
         throws ComJniException
    {
        Variant missingVar = Variant.createNoParam();

        Variant[] conversionArgArray = {
            createVTblVArg(missingVar),  // [01] Before
            createVTblVArg(missingVar),  // [02] After
            new Variant(1024)  // [03] lcid
        };

        // Invoke method.
        vtblCall(11 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    @Override
    public void copy(Variant Before)
         throws ComJniException
    {
        Variant missingVar = Variant.createNoParam();

        Variant[] conversionArgArray = {
            createVTblVArg(Before),  // [01] Before
            createVTblVArg(missingVar),  // [02] After
            new Variant(1024)  // [03] lcid
        };

        // Invoke method.
        vtblCall(11 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    @Override
    public void copy(Variant Before,
                     Variant After)
         throws ComJniException
    {
        Variant[] conversionArgArray = {
            createVTblVArg(Before),  // [01] Before
            createVTblVArg(After),  // [02] After
            new Variant(1024)  // [03] lcid
        };

        // Invoke method.
        vtblCall(11 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    /**
     * Delete sends only the locale value, through slot 13.
     */
    @Override
    public void delete()
         throws ComJniException
    {
        Variant[] conversionArgArray = {
            new Variant(1024)  // [01] lcid
        };

        // Invoke method.
        vtblCall(13 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    /**
     * The _PrintOut family uses slot 18 with seven optional values plus the locale, eight entries
     * in all. printOut below uses slot 26 and adds PrToFileName, nine entries. Mixing a slot from
     * one family with an array from the other gives the native call the wrong argument count.
     */
    @Override
    public void _PrintOut()
         throws ComJniException
    {
        Variant missingVar = Variant.createNoParam();

        Variant[] conversionArgArray = {
            createVTblVArg(missingVar),  // [01] From
            createVTblVArg(missingVar),  // [02] To
            createVTblVArg(missingVar),  // [03] Copies
            createVTblVArg(missingVar),  // [04] Preview
            createVTblVArg(missingVar),  // [05] ActivePrinter
            createVTblVArg(missingVar),  // [06] PrintToFile
            createVTblVArg(missingVar),  // [07] Collate
            new Variant(1024)  // [08] lcid
        };

        // Invoke method directly (void return method).
        vtblCall(18 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    @Override
    public void _PrintOut(Variant From)
         throws ComJniException
    {
        Variant missingVar = Variant.createNoParam();

        Variant[] conversionArgArray = {
            createVTblVArg(From),  // [01] From
            createVTblVArg(missingVar),  // [02] To
            createVTblVArg(missingVar),  // [03] Copies
            createVTblVArg(missingVar),  // [04] Preview
            createVTblVArg(missingVar),  // [05] ActivePrinter
            createVTblVArg(missingVar),  // [06] PrintToFile
            createVTblVArg(missingVar),  // [07] Collate
            new Variant(1024)  // [08] lcid
        };

        // Invoke method directly (void return method).
        vtblCall(18 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    @Override
    public void _PrintOut(Variant From,
                          Variant To)
         throws ComJniException
    {
        Variant missingVar = Variant.createNoParam();

        Variant[] conversionArgArray = {
            createVTblVArg(From),  // [01] From
            createVTblVArg(To),  // [02] To
            createVTblVArg(missingVar),  // [03] Copies
            createVTblVArg(missingVar),  // [04] Preview
            createVTblVArg(missingVar),  // [05] ActivePrinter
            createVTblVArg(missingVar),  // [06] PrintToFile
            createVTblVArg(missingVar),  // [07] Collate
            new Variant(1024)  // [08] lcid
        };

        // Invoke method directly (void return method).
        vtblCall(18 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    @Override
    public void _PrintOut(Variant From,
                          Variant To,
                          Variant Copies)
         throws ComJniException
    {
        Variant missingVar = Variant.createNoParam();

        Variant[] conversionArgArray = {
            createVTblVArg(From),  // [01] From
            createVTblVArg(To),  // [02] To
            createVTblVArg(Copies),  // [03] Copies
            createVTblVArg(missingVar),  // [04] Preview
            createVTblVArg(missingVar),  // [05] ActivePrinter
            createVTblVArg(missingVar),  // [06] PrintToFile
            createVTblVArg(missingVar),  // [07] Collate
            new Variant(1024)  // [08] lcid
        };

        // Invoke method directly (void return method).
        vtblCall(18 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    @Override
    public void _PrintOut(Variant From,
                          Variant To,
                          Variant Copies,
                          Variant Preview)
         throws ComJniException
    {
        Variant missingVar = Variant.createNoParam();

        Variant[] conversionArgArray = {
            createVTblVArg(From),  // [01] From
            createVTblVArg(To),  // [02] To
            createVTblVArg(Copies),  // [03] Copies
            createVTblVArg(Preview),  // [04] Preview
            createVTblVArg(missingVar),  // [05] ActivePrinter
            createVTblVArg(missingVar),  // [06] PrintToFile
            createVTblVArg(missingVar),  // [07] Collate
            new Variant(1024)  // [08] lcid
        };

        // Invoke method directly (void return method).
        vtblCall(18 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    @Override
    public void _PrintOut(Variant From,
                          Variant To,
                          Variant Copies,
                          Variant Preview,
                          Variant ActivePrinter)
         throws ComJniException
    {
        Variant missingVar = Variant.createNoParam();

        Variant[] conversionArgArray = {
            createVTblVArg(From),  // [01] From
            createVTblVArg(To),  // [02] To
            createVTblVArg(Copies),  // [03] Copies
            createVTblVArg(Preview),  // [04] Preview
            createVTblVArg(ActivePrinter),  // [05] ActivePrinter
            createVTblVArg(missingVar),  // [06] PrintToFile
            createVTblVArg(missingVar),  // [07] Collate
            new Variant(1024)  // [08] lcid
        };

        // Invoke method directly (void return method).
        vtblCall(18 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    @Override
    public void _PrintOut(Variant From,
                          Variant To,
                          Variant Copies,
                          Variant Preview,
                          Variant ActivePrinter,
                          Variant PrintToFile)
         throws ComJniException
    {
        Variant missingVar = Variant.createNoParam();

        Variant[] conversionArgArray = {
            createVTblVArg(From),  // [01] From
            createVTblVArg(To),  // [02] To
            createVTblVArg(Copies),  // [03] Copies
            createVTblVArg(Preview),  // [04] Preview
            createVTblVArg(ActivePrinter),  // [05] ActivePrinter
            createVTblVArg(PrintToFile),  // [06] PrintToFile
            createVTblVArg(missingVar),  // [07] Collate
            new Variant(1024)  // [08] lcid
        };

        // Invoke method directly (void return method).
        vtblCall(18 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    /**
     * Every position is supplied by the caller, so no no-param marker is created. The array still
     * ends with the locale value.
     */
    @Override
    public void _PrintOut(Variant From,
                          Variant To,
                          Variant Copies,
                          Variant Preview,
                          Variant ActivePrinter,
                          Variant PrintToFile,
                          Variant Collate)
         throws ComJniException
    {
        Variant[] conversionArgArray = {
            createVTblVArg(From),  // [01] From
            createVTblVArg(To),  // [02] To
            createVTblVArg(Copies),  // [03] Copies
            createVTblVArg(Preview),  // [04] Preview
            createVTblVArg(ActivePrinter),  // [05] ActivePrinter
            createVTblVArg(PrintToFile),  // [06] PrintToFile
            createVTblVArg(Collate),  // [07] Collate
            new Variant(1024)  // [08] lcid
        };

        // Invoke method directly (void return method).
        vtblCall(18 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    /**
     * All eight optional positions are filled with the no-param marker, followed by the locale
     * value as the ninth entry.
     */
    @Override
    public void printOut()
         throws ComJniException
    {
        Variant missingVar = Variant.createNoParam();

        Variant[] conversionArgArray = {
            createVTblVArg(missingVar),  // [01] From
            createVTblVArg(missingVar),  // [02] To
            createVTblVArg(missingVar),  // [03] Copies
            createVTblVArg(missingVar),  // [04] Preview
            createVTblVArg(missingVar),  // [05] ActivePrinter
            createVTblVArg(missingVar),  // [06] PrintToFile
            createVTblVArg(missingVar),  // [07] Collate
            createVTblVArg(missingVar),  // [08] PrToFileName
            new Variant(1024)  // [09] lcid
        };

        // Invoke method.
        vtblCall(26 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    @Override
    public void printOut(Variant From)
         throws ComJniException
    {
        Variant missingVar = Variant.createNoParam();

        Variant[] conversionArgArray = {
            createVTblVArg(From),  // [01] From
            createVTblVArg(missingVar),  // [02] To
            createVTblVArg(missingVar),  // [03] Copies
            createVTblVArg(missingVar),  // [04] Preview
            createVTblVArg(missingVar),  // [05] ActivePrinter
            createVTblVArg(missingVar),  // [06] PrintToFile
            createVTblVArg(missingVar),  // [07] Collate
            createVTblVArg(missingVar),  // [08] PrToFileName
            new Variant(1024)  // [09] lcid
        };

        // Invoke method.
        vtblCall(26 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    @Override
    public void printOut(Variant From,
                         Variant To)
         throws ComJniException
    {
        Variant missingVar = Variant.createNoParam();

        Variant[] conversionArgArray = {
            createVTblVArg(From),  // [01] From
            createVTblVArg(To),  // [02] To
            createVTblVArg(missingVar),  // [03] Copies
            createVTblVArg(missingVar),  // [04] Preview
            createVTblVArg(missingVar),  // [05] ActivePrinter
            createVTblVArg(missingVar),  // [06] PrintToFile
            createVTblVArg(missingVar),  // [07] Collate
            createVTblVArg(missingVar),  // [08] PrToFileName
            new Variant(1024)  // [09] lcid
        };

        // Invoke method.
        vtblCall(26 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    @Override
    public void printOut(Variant From,
                         Variant To,
                         Variant Copies)
         throws ComJniException
    {
        Variant missingVar = Variant.createNoParam();

        Variant[] conversionArgArray = {
            createVTblVArg(From),  // [01] From
            createVTblVArg(To),  // [02] To
            createVTblVArg(Copies),  // [03] Copies
            createVTblVArg(missingVar),  // [04] Preview
            createVTblVArg(missingVar),  // [05] ActivePrinter
            createVTblVArg(missingVar),  // [06] PrintToFile
            createVTblVArg(missingVar),  // [07] Collate
            createVTblVArg(missingVar),  // [08] PrToFileName
            new Variant(1024)  // [09] lcid
        };

        // Invoke method.
        vtblCall(26 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    @Override
    public void printOut(Variant From,
                         Variant To,
                         Variant Copies,
                         Variant Preview)
         throws ComJniException
    {
        Variant missingVar = Variant.createNoParam();

        Variant[] conversionArgArray = {
            createVTblVArg(From),  // [01] From
            createVTblVArg(To),  // [02] To
            createVTblVArg(Copies),  // [03] Copies
            createVTblVArg(Preview),  // [04] Preview
            createVTblVArg(missingVar),  // [05] ActivePrinter
            createVTblVArg(missingVar),  // [06] PrintToFile
            createVTblVArg(missingVar),  // [07] Collate
            createVTblVArg(missingVar),  // [08] PrToFileName
            new Variant(1024)  // [09] lcid
        };

        // Invoke method.
        vtblCall(26 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    @Override
    public void printOut(Variant From,
                         Variant To,
                         Variant Copies,
                         Variant Preview,
                         Variant ActivePrinter)
         throws ComJniException
    {
        Variant missingVar = Variant.createNoParam();

        Variant[] conversionArgArray = {
            createVTblVArg(From),  // [01] From
            createVTblVArg(To),  // [02] To
            createVTblVArg(Copies),  // [03] Copies
            createVTblVArg(Preview),  // [04] Preview
            createVTblVArg(ActivePrinter),  // [05] ActivePrinter
            createVTblVArg(missingVar),  // [06] PrintToFile
            createVTblVArg(missingVar),  // [07] Collate
            createVTblVArg(missingVar),  // [08] PrToFileName
            new Variant(1024)  // [09] lcid
        };

        // Invoke method.
        vtblCall(26 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    @Override
    public void printOut(Variant From,
                         Variant To,
                         Variant Copies,
                         Variant Preview,
                         Variant ActivePrinter,
                         Variant PrintToFile)
         throws ComJniException
    {
        Variant missingVar = Variant.createNoParam();

        Variant[] conversionArgArray = {
            createVTblVArg(From),  // [01] From
            createVTblVArg(To),  // [02] To
            createVTblVArg(Copies),  // [03] Copies
            createVTblVArg(Preview),  // [04] Preview
            createVTblVArg(ActivePrinter),  // [05] ActivePrinter
            createVTblVArg(PrintToFile),  // [06] PrintToFile
            createVTblVArg(missingVar),  // [07] Collate
            createVTblVArg(missingVar),  // [08] PrToFileName
            new Variant(1024)  // [09] lcid
        };

        // Invoke method.
        vtblCall(26 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    @Override
    public void printOut(Variant From,
                         Variant To,
                         Variant Copies,
                         Variant Preview,
                         Variant ActivePrinter,
                         Variant PrintToFile,
                         Variant Collate)
         throws ComJniException
    {
        Variant missingVar = Variant.createNoParam();

        Variant[] conversionArgArray = {
            createVTblVArg(From),  // [01] From
            createVTblVArg(To),  // [02] To
            createVTblVArg(Copies),  // [03] Copies
            createVTblVArg(Preview),  // [04] Preview
            createVTblVArg(ActivePrinter),  // [05] ActivePrinter
            createVTblVArg(PrintToFile),  // [06] PrintToFile
            createVTblVArg(Collate),  // [07] Collate
            createVTblVArg(missingVar),  // [08] PrToFileName
            new Variant(1024)  // [09] lcid
        };

        // Invoke method.
        vtblCall(26 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    /**
     * Every position is supplied by the caller, so no no-param marker is created.
     */
    @Override
    public void printOut(Variant From,
                         Variant To,
                         Variant Copies,
                         Variant Preview,
                         Variant ActivePrinter,
                         Variant PrintToFile,
                         Variant Collate,
                         Variant PrToFileName)
         throws ComJniException
    {
        Variant[] conversionArgArray = {
            createVTblVArg(From),  // [01] From
            createVTblVArg(To),  // [02] To
            createVTblVArg(Copies),  // [03] Copies
            createVTblVArg(Preview),  // [04] Preview
            createVTblVArg(ActivePrinter),  // [05] ActivePrinter
            createVTblVArg(PrintToFile),  // [06] PrintToFile
            createVTblVArg(Collate),  // [07] Collate
            createVTblVArg(PrToFileName),  // [08] PrToFileName
            new Variant(1024)  // [09] lcid
        };

        // Invoke method.
        vtblCall(26 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    /**
     * The omitted EnableChanges is sent as the no-param marker, so the array keeps two entries:
     * the value and the locale.
     */
    @Override
    public void printPreview()
         throws ComJniException
    {
        Variant missingVar = Variant.createNoParam();

        Variant[] conversionArgArray = {
            createVTblVArg(missingVar),  // [01] EnableChanges
            new Variant(1024)  // [02] lcid
        };

        // Invoke method.
        vtblCall(19 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    @Override
    public void printPreview(Variant EnableChanges)
         throws ComJniException
    {
        Variant[] conversionArgArray = {
            createVTblVArg(EnableChanges),  // [01] EnableChanges
            new Variant(1024)  // [02] lcid
        };

        // Invoke method.
        vtblCall(19 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    /**
     * Replace is sent as the no-param marker when omitted, followed by the locale value. The call
     * goes to slot 20.
     */
    @Override
    public void select()
         throws ComJniException
    {
        Variant missingVar = Variant.createNoParam();

        Variant[] conversionArgArray = {
            createVTblVArg(missingVar),  // [01] Replace
            new Variant(1024)  // [02] lcid
        };

        // Invoke method.
        vtblCall(20 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    @Override
    public void select(Variant Replace)
         throws ComJniException
    {
        Variant[] conversionArgArray = {
            createVTblVArg(Replace),  // [01] Replace
            new Variant(1024)  // [02] lcid
        };

        // Invoke method.
        vtblCall(20 * 4, conversionArgArray, IDialogSheets.IID);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();
    }

    /**
     * Adds a dialog sheet through slot 10. The new sheet is read from index 3, after Before, After
     * and Count. With all three omitted, only markers are sent and the native defaults apply.
     */
    @Override
    public DialogSheet add()
         throws ComJniException
    {
        DialogSheet tmpResult = null;

        Variant missingVar = Variant.createNoParam();

        Variant[] conversionArgArray = {
            createVTblVArg(missingVar),  // [01] Before
            createVTblVArg(missingVar),  // [02] After
            createVTblVArg(missingVar),  // [03] Count
            new Variant(tmpResult, true)  // [04] l_add
        };

        // Invoke method.
        vtblCall(10 * 4, conversionArgArray, IDialogSheets.IID);

        // Process the result, if any.
        DialogSheet RetVal = DialogSheetJCW.getDialogSheetFromComPtr(conversionArgArray[3].detachUnknownPtr(), false);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();

        return RetVal;
    }

    @Override
    public DialogSheet add(Variant Before)
         throws ComJniException
    {
        DialogSheet tmpResult = null;

        Variant missingVar = Variant.createNoParam();

        Variant[] conversionArgArray = {
            createVTblVArg(Before),  // [01] Before
            createVTblVArg(missingVar),  // [02] After
            createVTblVArg(missingVar),  // [03] Count
            new Variant(tmpResult, true)  // [04] l_add
        };

        // Invoke method.
        vtblCall(10 * 4, conversionArgArray, IDialogSheets.IID);

        // Process the result, if any.
        DialogSheet RetVal = DialogSheetJCW.getDialogSheetFromComPtr(conversionArgArray[3].detachUnknownPtr(), false);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();

        return RetVal;
    }

    @Override
    public DialogSheet add(Variant Before,
                           Variant After)
         throws ComJniException
    {
        DialogSheet tmpResult = null;

        Variant missingVar = Variant.createNoParam();

        Variant[] conversionArgArray = {
            createVTblVArg(Before),  // [01] Before
            createVTblVArg(After),  // [02] After
            createVTblVArg(missingVar),  // [03] Count
            new Variant(tmpResult, true)  // [04] l_add
        };

        // Invoke method.
        vtblCall(10 * 4, conversionArgArray, IDialogSheets.IID);

        // Process the result, if any.
        DialogSheet RetVal = DialogSheetJCW.getDialogSheetFromComPtr(conversionArgArray[3].detachUnknownPtr(), false);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();

        return RetVal;
    }

    /**
     * All three positions come from the caller. The returned pointer is still read from index 3.
     */
    @Override
    public DialogSheet add(Variant Before,
                           Variant After,
                           Variant Count)
         throws ComJniException
    {
        DialogSheet tmpResult = null;

        Variant[] conversionArgArray = {
            createVTblVArg(Before),  // [01] Before
            createVTblVArg(After),  // [02] After
            createVTblVArg(Count),  // [03] Count
            new Variant(tmpResult, true)  // [04] l_add
        };

        // Invoke method.
        vtblCall(10 * 4, conversionArgArray, IDialogSheets.IID);

        // Process the result, if any.
        DialogSheet RetVal = DialogSheetJCW.getDialogSheetFromComPtr(conversionArgArray[3].detachUnknownPtr(), false);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();

        return RetVal;
    }

    /**
     * Item takes the index first and returns through position 1. It uses slot 15, while
     * get_Default uses slot 25 with the same layout.
     */
    @Override
    public IDispatch getItem(Variant index)
         throws ComJniException
    {
        IDispatch tmpResult = null;

        Variant[] conversionArgArray = {
            createVTblVArg(index),  // [01] index
            new Variant(tmpResult, true)  // [02] l_get_Item
        };

        // Invoke method.
        vtblCall(15 * 4, conversionArgArray, IDialogSheets.IID);

        // Process the result, if any.
        IDispatch RetVal = 
            IDispatchJCW.getIDispatchFromComPtr(conversionArgArray[1].detachUnknownPtr(), false);

        // Release the argument variants.
        for (int i = 0; i < conversionArgArray.length; i++)
            conversionArgArray[i].release();

        return RetVal;
    }
    //#endregion /*! Method Implementations: IDialogSheetsJCW !*/
}
