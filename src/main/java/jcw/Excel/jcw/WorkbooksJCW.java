/*
 * Wraps a native COM workbook-collection object behind the Workbooks interface. Each Java call is
 * turned into an array of Variant slots and sent to a numbered entry through the inherited
 * vtblCall. Static factories turn a raw int pointer or an IUnknown proxy into an instance, return
 * null for a zero pointer or a null proxy, and pick among protected constructors that differ in
 * whether an interface id and an ownership flag reach the IDispatchJCW superclass. Each wrapper
 * method builds its slots in a fixed positional order and fills omitted optional arguments with a
 * no-param Variant. It then calls vtblCall, reads any result out of its slot and releases every
 * slot. Results that are interface pointers are detached and rewrapped through the matching static
 * factory with ownedByCaller false.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Workbook;
import jcw.Excel.Workbooks;

/**
 * Has no fields of its own. Every method works through the pointer and interface id handed to the
 * IDispatchJCW constructor, and through the inherited vtblCall and createVTblVArg helpers. All
 * constructors are protected, so code outside the package and subclasses gets instances from the
 * static factories below.
 */
public class WorkbooksJCW extends IDispatchJCW
    implements Workbooks, IDispatch {
    
    // public static factory methods
    
    /**
     * Return a Workbooks JCW (proxy) object from a COM Workbooks object. If the input ComPtr is 0, then null will be returned.
     * 
     * @param ComPtr to return as a Workbooks JCW (proxy) object.
     * @param ownedByCaller specifies if the ComPtr being passed in is owned by the object calling this method.
     * 
     * @return WorkbooksJCW object.
     * @throws ComJniException
     */
    public static Workbooks getWorkbooksFromComPtr(int ComPtr, boolean ownedByCaller) throws ComJniException {
        // A zero pointer means no object, so null is returned instead of a proxy. This factory
        // does not itself check that a nonzero value refers to a workbook collection. It routes to
        // the constructor that forwards the ownership flag but no interface id.
        if (ComPtr==0)
            return null;
        else
            return new WorkbooksJCW(ComPtr, ownedByCaller);
    }
    /**
     * Single-argument variant with the same zero-to-null rule. A nonzero pointer goes to the
     * one-argument constructor, which hands Workbooks.IID to the superclass and no ownership flag.
     * For example, getWorkbooksFromComPtr(0) returns null, while a nonzero p gives new
     * WorkbooksJCW(p).
     */
    public static Workbooks getWorkbooksFromComPtr(int ComPtr) throws ComJniException {
        if (ComPtr==0)
            return null;
        else
            return new WorkbooksJCW(ComPtr);
    }
    
    /**
     * Return a Workbooks JCW (proxy) object from an IUnknown JCW (proxy) object (passed in as an unknown). If the input unknown is null, then null will be returned.
     * 
     * @param unknown JCW (proxy) object that points to a COM Workbooks object, of type Unknown.
     *
     * @return WorkbooksJCW object.
     * @throws ComJniException
     */
    public static Workbooks getWorkbooksFromUnknown(IUnknown unknown) throws ComJniException {
        // Only a null reference is screened here. A non-null proxy is passed to the IUnknown
        // constructor, which pairs it with Workbooks.IID before handing both to the superclass.
        if (unknown==null)
            return null;
        else
            return new WorkbooksJCW(unknown);
    }
    
    /**
     * Return a Workbooks JCW (proxy) object from a COM Workbooks pointer that is already of the Workbooks interface.
     * If the input ComPtr is 0 then null will always be returned.
     *
     * @param ComPtr pointer to the COM Workbooks object.
     * @param ownedByCaller specifies if the ComPtr being passed in is owned by the object calling this method.
     *
     * @return WorkbooksJCW object.
     * @throws ComJniException
     */
    public static Workbooks convertComPtrToWorkbooks(int ComPtr, boolean ownedByCaller) throws ComJniException {
        // Zero gives null before any constructor runs, the same rule as the other three factories.
        if (ComPtr == 0)
            return null;
        
        // The true cast flag selects the three-argument constructor, which forwards both
        // Workbooks.IID and ownedByCaller. No other factory here passes the interface id and the
        // ownership flag together.
        return new WorkbooksJCW(ComPtr, true, ownedByCaller);
    }
    
    /**
     * Instantiates a new WorkbooksJCW object.
     *
     * @param comPointer to the specific COM instance, ownedByCaller.
     */
    protected WorkbooksJCW(int comPointer, boolean ownedByCaller)
                              throws ComJniException {
        // Forwards the ownership flag without an interface id. getWorkbooksFromComPtr(int,
        // boolean) is its caller in this class.
        super(comPointer, ownedByCaller);
    }
    
    /**
     * Reached from the single-argument pointer factory. It supplies Workbooks.IID and passes no
     * ownership flag at all.
     */
    protected WorkbooksJCW(int comPointer)
                              throws ComJniException {
        super(comPointer, Workbooks.IID);
    }
    
    /**
     * Lets a subclass choose the interface id for a raw pointer. No factory in this class calls
     * it.
     */
    protected WorkbooksJCW(int comPointer, Guid iid)
                              throws ComJniException {
        super(comPointer, iid);
    }
    
    /**
     * Reached from getWorkbooksFromUnknown after its null check, so knownInterfacePtr is non-null
     * on that path. It is passed on together with Workbooks.IID.
     */
    protected WorkbooksJCW(IUnknown knownInterfacePtr)
                              throws ComJniException {
        super(knownInterfacePtr, Workbooks.IID);
    }
    
    /**
     * Proxy form with a caller-chosen interface id. The factories in this class do not call it.
     */
    protected WorkbooksJCW(IUnknown knownInterfacePtr, Guid iid)
                              throws ComJniException {
        super(knownInterfacePtr, iid);
    }
    
    /**
     * Instantiates a new WorkbooksJCW object; the casting flag is not used.
     *
     * @param comPointer to the specific COM instance, casting flag, ownedByCaller.
     */
    protected WorkbooksJCW(int comPointer, boolean isAlreadyCasted, boolean ownedByCaller)
                              throws ComJniException {
        // Its caller in this class is convertComPtrToWorkbooks, which passes true for the flag.
        // The id forwarded to the superclass is fixed to Workbooks.IID whatever the flag holds.
        super(comPointer, Workbooks.IID, ownedByCaller);
    }
    
    /**
     * Most general pointer form, taking a caller-chosen interface id and an ownership flag
     * together. No factory in this class calls it.
     */
    protected WorkbooksJCW(int comPointer, Guid iid, boolean ownedByCaller)
                              throws ComJniException {
        super(comPointer, iid, ownedByCaller);
    }
    /**
    * Get the application property.
    */
    @Override
    public Application getApplication()
                               throws ComJniException {
        // Starts as null only to seed the out-slot built below. The returned object comes from
        // that slot after the call, not from this variable.
        Application _ret = (Application) null;
        
        // No inputs, so the array has one element. Slot 0 is where the call leaves the
        // application's interface pointer.
        Variant VTblParms[] = new Variant[] {new Variant(_ret, true)
        };
        // The first argument selects the entry to invoke. Values in this class run from 28 here to
        // 100 for openXML in steps of 4, and all overloads of one operation reuse the same value,
        // so it alone tells the calls apart.
        vtblCall(28, VTblParms, Workbooks.IID);
        // Detached before the release loop, because that loop releases every slot, the out-slot
        // included. The resulting wrapper is built with ownedByCaller false.
        _ret = Application.getApplicationFromComPtr(VTblParms[0].detachUnknownPtr(), false);
        // Cleanup runs over the whole array in order once the result has been taken out. Each
        // wrapper method in the class ends with this same loop.
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
    * Get the creator property.
    */
    @Override
    public int getCreator()
                        throws ComJniException {
        int _ret = 0;
        
        // Integer out-slot built from 0 with type code 3 and the same trailing true flag the
        // interface out-slots use. The value is read back from it after the call.
        Variant VTblParms[] = new Variant[] {new Variant(_ret, (short) 3, true)
        };
        // Offset 32, the next entry after getApplication's 28.
        vtblCall(32, VTblParms, Workbooks.IID);
        // Read from slot 0 with toInt before the loop releases it. getCount reads its slot with
        // getInt instead.
        _ret = VTblParms[0].toInt();
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
    * Get the parent property.
    */
    @Override
    public IDispatch getParent()
                        throws ComJniException {
        IDispatch _ret = (IDispatch) null;
        
        // Same one-slot shape as getApplication. Only the offset and the wrapping factory differ.
        Variant VTblParms[] = new Variant[] {new Variant(_ret, true)
        };
        vtblCall(36, VTblParms, Workbooks.IID);
        // Wrapped as a generic IDispatch proxy through IDispatchJCW, matching the declared
        // IDispatch return type, rather than through a type-specific factory.
        _ret = IDispatchJCW.getIDispatchFromComPtr(VTblParms[0].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
    * Add a new workbook to the collection.
    */
    @Override
    public Workbook add()
                 throws ComJniException {
        // A single no-param Variant marks the omitted Template. createVTblVArg below converts it
        // like any caller value, so add() and add(Variant.createNoParam()) build the same array.
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        // Layout is [Template, 1024, out]. The fixed 1024 sits between the last input and the
        // out-slot, which is why the new workbook is read from index 2.
        Variant VTblParms[] = new Variant[] {createVTblVArg(dispParams_Template),
            new Variant(1024),
            new Variant(_ret, true)
        };
        vtblCall(40, VTblParms, Workbooks.IID);
        // Index 2 holds the workbook pointer. It is detached and wrapped with ownedByCaller false
        // before the release loop runs.
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[2].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
    * Add a new workbook to the collection.
    *
    * @param Template template for the new workbook (optional)
    */
    @Override
    public Workbook add(Variant Template)
                 throws ComJniException {
        Workbook _ret = (Workbook) null;
        
        // Same three-slot layout and offset 40 as add(), with the caller's Template converted in
        // slot 0. The result index stays 2.
        Variant VTblParms[] = new Variant[] {createVTblVArg(Template),
            new Variant(1024),
            new Variant(_ret, true)
        };
        vtblCall(40, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[2].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
    * Close all opened workbook objects.
    */
    @Override
    public void close()
                throws ComJniException {
        
        // The only slot is the fixed 1024 value that add, open and the text-import methods also
        // carry. There are no inputs and no result, so nothing is read back and the array is just
        // released.
        Variant VTblParms[] = new Variant[] {new Variant(1024)
        };
        // Offset 44, between add's 40 and getCount's 48.
        vtblCall(44, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
    * Get the count property.
    */
    @Override
    public int getCount()
                 throws ComJniException {
        int _ret_val=0;
        
        // Integer out-slot built the same way as in getCreator: starting value 0, type code 3,
        // trailing true.
        Variant VTblParms[] = new Variant[] {new Variant(_ret_val, (short) 3, true)
        };
        vtblCall(48, VTblParms, Workbooks.IID);
        // Read with getInt from slot 0 before the loop releases it.
        _ret_val = VTblParms[0].getInt();
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret_val;
    }
    /**
    * Get the item property.
    *
    * @param Index index of the desired object.
    */
    @Override
    public Workbook getItem(Variant Index)
                     throws ComJniException {
        Workbook _ret = (Workbook) null;
        
        // Two slots, [Index, out], with no 1024 entry. Index goes through createVTblVArg so the
        // caller's Variant is passed on in converted form, and the workbook pointer ends up in
        // slot 1.
        Variant VTblParms[] = new Variant[] {createVTblVArg(Index),
            new Variant(_ret, true)
        };
        vtblCall(52, VTblParms, Workbooks.IID);
        // Detached from index 1, not 0, because slot 0 holds the Index argument.
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[1].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
    * Get the _newEnum property.
    */
    @Override
    public IUnknown get_NewEnum()
                          throws ComJniException {
        IUnknown _ret = (IUnknown) null;
        
        // One out-slot and no inputs, like getApplication and getParent.
        Variant VTblParms[] = new Variant[] {new Variant(_ret, true)
        };
        vtblCall(56, VTblParms, Workbooks.IID);
        // Wrapped only as a plain IUnknown proxy via IUnknownJCW with ownedByCaller false. No
        // typed wrapper is applied to the returned object.
        _ret = IUnknownJCW.getIUnknownFromComPtr(VTblParms[0].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
    * Open a file.
    */
    @Override
    public Workbook _Open(String Filename)
                   throws ComJniException {
        // All thirteen _Open overloads build a 15-slot array. Filename sits at 0, twelve optional
        // arguments at 1 to 12, the fixed 1024 at 13 and the out-slot at 14, so the result is read
        // from index 14 whichever overload is called. This form supplies none of the optional
        // arguments, so slots 1 to 12 all carry the converted dispParams_Template.
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        // Filename is the one input not passed through createVTblVArg. It is wrapped directly from
        // the String with type code 8 and a false flag, where the out-slot uses true.
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024),
            new Variant(_ret, true)
        };
        // Offset 60 is shared by every _Open overload. Only the contents of slots 1 to 12 differ
        // between them.
        vtblCall(60, VTblParms, Workbooks.IID);
        // Index 14 is the last slot, the out-slot. A shorter or longer array would move it, so the
        // layout and this index must change together.
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[14].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
    * Open a file.
    */
    @Override
    public Workbook _Open(String Filename,
                   Variant UpdateLinks)
                   throws ComJniException {
        // Adds UpdateLinks at slot 1. Slots 2 to 12, eleven in all, keep the no-param marker.
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(UpdateLinks),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024),
            new Variant(_ret, true)
        };
        vtblCall(60, VTblParms, Workbooks.IID);
        // Still index 14, because adding UpdateLinks replaced a marker rather than lengthening the
        // array.
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[14].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
    * Open a file.
    */
    @Override
    public Workbook _Open(String Filename,
                   Variant UpdateLinks,
                   Variant ReadOnly) throws ComJniException {
        // UpdateLinks and ReadOnly fill slots 1 and 2, leaving ten marker slots, 3 to 12.
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(UpdateLinks),
            createVTblVArg(ReadOnly),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024),
            new Variant(_ret, true)
        };
        vtblCall(60, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[14].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
    * Open a file.
    */
    @Override
    public Workbook _Open(String Filename,
                   Variant UpdateLinks,
                   Variant ReadOnly,
                   Variant Format) throws ComJniException {
        // Format joins at slot 3, and slots 4 to 12, nine in all, get the marker. For example,
        // passing Filename, UpdateLinks, ReadOnly and Format yields four real inputs, then nine
        // markers, then 1024 and the out-slot: 4 + 9 + 2 = 15 slots.
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(UpdateLinks),
            createVTblVArg(ReadOnly),
            createVTblVArg(Format),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024),
            new Variant(_ret, true)
        };
        vtblCall(60, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[14].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
    * Open a file.
    */
    @Override
    public Workbook _Open(String Filename,
                   Variant UpdateLinks,
                   Variant ReadOnly,
                   Variant Format,
                   Variant Password) throws ComJniException {
        // Password goes to slot 4, leaving eight marker slots from 5 to 12.
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(UpdateLinks),
            createVTblVArg(ReadOnly),
            createVTblVArg(Format),
            createVTblVArg(Password),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024),
            new Variant(_ret, true)
        };
        vtblCall(60, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[14].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
    * Open a file.
    */
    @Override
    public Workbook _Open(String Filename,
                   Variant UpdateLinks,
                   Variant ReadOnly,
                   Variant Format,
                   Variant Password,
                   Variant WriteResPassword) throws ComJniException {
        // WriteResPassword is slot 5. Seven marker slots, 6 to 12, remain.
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(UpdateLinks),
            createVTblVArg(ReadOnly),
            createVTblVArg(Format),
            createVTblVArg(Password),
            createVTblVArg(WriteResPassword),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024),
            new Variant(_ret, true)
        };
        vtblCall(60, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[14].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
    * Open a file.
    */
    @Override
    public Workbook _Open(String Filename,
                   Variant UpdateLinks,
                   Variant ReadOnly,
                   Variant Format,
                   Variant Password,
                   Variant WriteResPassword,
                   Variant IgnoreRORecommended) throws ComJniException {
        // IgnoreRORecommended fills slot 6. Six marker slots, 7 to 12, remain.
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(UpdateLinks),
            createVTblVArg(ReadOnly),
            createVTblVArg(Format),
            createVTblVArg(Password),
            createVTblVArg(WriteResPassword),
            createVTblVArg(IgnoreRORecommended),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024),
            new Variant(_ret, true)
        };
        vtblCall(60, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[14].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
    * Open a file.
    */
    @Override
    public Workbook _Open(String Filename,
                   Variant UpdateLinks,
                   Variant ReadOnly,
                   Variant Format,
                   Variant Password,
                   Variant WriteResPassword,
                   Variant IgnoreRORecommended,
                   Variant Origin) throws ComJniException {
        // Origin fills slot 7. Five marker slots, 8 to 12, remain.
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(UpdateLinks),
            createVTblVArg(ReadOnly),
            createVTblVArg(Format),
            createVTblVArg(Password),
            createVTblVArg(WriteResPassword),
            createVTblVArg(IgnoreRORecommended),
            createVTblVArg(Origin),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024),
            new Variant(_ret, true)
        };
        vtblCall(60, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[14].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
    * Open a file.
    */
    @Override
    public Workbook _Open(String Filename,
                   Variant UpdateLinks,
                   Variant ReadOnly,
                   Variant Format,
                   Variant Password,
                   Variant WriteResPassword,
                   Variant IgnoreRORecommended,
                   Variant Origin,
                   Variant Delimiter) throws ComJniException {
        // Delimiter fills slot 8. Four marker slots, 9 to 12, remain.
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(UpdateLinks),
            createVTblVArg(ReadOnly),
            createVTblVArg(Format),
            createVTblVArg(Password),
            createVTblVArg(WriteResPassword),
            createVTblVArg(IgnoreRORecommended),
            createVTblVArg(Origin),
            createVTblVArg(Delimiter),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024),
            new Variant(_ret, true)
        };
        vtblCall(60, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[14].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
    * Open a file.
    */
    @Override
    public Workbook _Open(String Filename,
                   Variant UpdateLinks,
                   Variant ReadOnly,
                   Variant Format,
                   Variant Password,
                   Variant WriteResPassword,
                   Variant IgnoreRORecommended,
                   Variant Origin,
                   Variant Delimiter,
                   Variant Editable) throws ComJniException {
        // Editable fills slot 9. Three marker slots, 10 to 12, remain.
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(UpdateLinks),
            createVTblVArg(ReadOnly),
            createVTblVArg(Format),
            createVTblVArg(Password),
            createVTblVArg(WriteResPassword),
            createVTblVArg(IgnoreRORecommended),
            createVTblVArg(Origin),
            createVTblVArg(Delimiter),
            createVTblVArg(Editable),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024),
            new Variant(_ret, true)
        };
        vtblCall(60, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[14].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
    * Open a file.
    */
    @Override
    public Workbook _Open(String Filename,
                   Variant UpdateLinks,
                   Variant ReadOnly,
                   Variant Format,
                   Variant Password,
                   Variant WriteResPassword,
                   Variant IgnoreRORecommended,
                   Variant Origin,
                   Variant Delimiter,
                   Variant Editable,
                   Variant Notify) throws ComJniException {
        // Notify fills slot 10. Two marker slots, 11 and 12, remain.
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(UpdateLinks),
            createVTblVArg(ReadOnly),
            createVTblVArg(Format),
            createVTblVArg(Password),
            createVTblVArg(WriteResPassword),
            createVTblVArg(IgnoreRORecommended),
            createVTblVArg(Origin),
            createVTblVArg(Delimiter),
            createVTblVArg(Editable),
            createVTblVArg(Notify),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024),
            new Variant(_ret, true)
        };
        vtblCall(60, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[14].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
    * Open a file.
    */
    @Override
    public Workbook _Open(String Filename,
                   Variant UpdateLinks,
                   Variant ReadOnly,
                   Variant Format,
                   Variant Password,
                   Variant WriteResPassword,
                   Variant IgnoreRORecommended,
                   Variant Origin,
                   Variant Delimiter,
                   Variant Editable,
                   Variant Notify,
                   Variant Converter) throws ComJniException {
        // Converter fills slot 11, so only slot 12 carries the marker.
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(UpdateLinks),
            createVTblVArg(ReadOnly),
            createVTblVArg(Format),
            createVTblVArg(Password),
            createVTblVArg(WriteResPassword),
            createVTblVArg(IgnoreRORecommended),
            createVTblVArg(Origin),
            createVTblVArg(Delimiter),
            createVTblVArg(Editable),
            createVTblVArg(Notify),
            createVTblVArg(Converter),
            createVTblVArg(dispParams_Template),
            new Variant(1024),
            new Variant(_ret, true)
        };
        vtblCall(60, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[14].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
    * Open a file.
    */
    @Override
    public Workbook _Open(String Filename,
                   Variant UpdateLinks,
                   Variant ReadOnly,
                   Variant Format,
                   Variant Password,
                   Variant WriteResPassword,
                   Variant IgnoreRORecommended,
                   Variant Origin,
                   Variant Delimiter,
                   Variant Editable,
                   Variant Notify,
                   Variant Converter,
                   Variant AddToMru) throws ComJniException {
        // The caller fills every optional slot, with AddToMru at 12, so this overload creates no
        // no-param Variant at all. The array still has 15 elements and the result is still at
        // index 14.
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(UpdateLinks),
            createVTblVArg(ReadOnly),
            createVTblVArg(Format),
            createVTblVArg(Password),
            createVTblVArg(WriteResPassword),
            createVTblVArg(IgnoreRORecommended),
            createVTblVArg(Origin),
            createVTblVArg(Delimiter),
            createVTblVArg(Editable),
            createVTblVArg(Notify),
            createVTblVArg(Converter),
            createVTblVArg(AddToMru),
            new Variant(1024),
            new Variant(_ret, true)
        };
        vtblCall(60, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[14].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
    * Open a text file and parse it into cells.
    */
    @Override
    public void __OpenText(String Filename)
                    throws ComJniException {
        // The __OpenText overloads build a 15-slot array with no out-slot. Filename sits at 0,
        // Origin, StartRow and DataType at 1 to 3, an int at 4, nine more optional arguments at 5
        // to 13 and the fixed 1024 at 14. Slot 4 never carries the no-param marker: when the
        // caller gives no TextQualifier, as here, the literal 1 with type code 3 is passed. This
        // form therefore has twelve marker slots, 1 to 3 and 5 to 13.
        Variant dispParams_Template = Variant.createNoParam();
        
        // Only Filename and the int at slot 4 are built directly. Every other input goes through
        // createVTblVArg.
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1, (short) 3,
                false), createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        // Offset 64 is shared by all __OpenText overloads. Nothing is read back, so the loop only
        // releases the inputs and the 1024 slot.
        vtblCall(64, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
    * Open a text file and parse it into cells.
    */
    @Override
    public void __OpenText(String Filename,
                    Variant Origin)
                    throws ComJniException {
        // Origin fills slot 1. Slots 2, 3 and 5 to 13 keep the marker, and slot 4 still gets the
        // literal 1.
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1, (short) 3,
                false), createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(64, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
    * Open a text file and parse it into cells.
    */
    @Override
    public void __OpenText(String Filename,
                    Variant Origin,
                    Variant StartRow)
                    throws ComJniException {
        // Origin and StartRow fill slots 1 and 2. Slot 3 and slots 5 to 13 keep the marker, and
        // slot 4 is the literal 1.
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(dispParams_Template),
            new Variant(1, (short) 3,
                false), createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(64, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
    * Open a text file and parse it into cells.
    */
    @Override
    public void __OpenText(String Filename,
                    Variant Origin,
                    Variant StartRow,
                    Variant DataType)
                    throws ComJniException {
        // With DataType at slot 3, slots 1 to 3 are caller-supplied and slot 4 still holds the
        // literal 1. Slots 5 to 13, nine in all, keep the marker.
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(1, (short) 3,
                false), createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(64, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
    * Open a text file and parse it into cells.
    */
    @Override
    public void __OpenText(String Filename,
                    Variant Origin,
                    Variant StartRow,
                    Variant DataType,
                    int TextQualifier)
                    throws ComJniException {
        // From this overload on, the caller's TextQualifier int replaces the literal 1 at slot 4,
        // still with type code 3, and slots 5 to 13 keep the marker. For example, TextQualifier 2
        // puts 2 at slot 4, where the three-, two-, one- and zero-option forms put 1.
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(64, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
    * Open a text file and parse it into cells.
    */
    @Override
    public void __OpenText(String Filename,
                    Variant Origin,
                    Variant StartRow,
                    Variant DataType,
                    int TextQualifier,
                    Variant Consecutive)
                    throws ComJniException {
        // Consecutive fills slot 5. Eight marker slots, 6 to 13, remain.
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(64, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
    * Open a text file and parse it into cells.
    */
    @Override
    public void __OpenText(String Filename,
                    Variant Origin,
                    Variant StartRow,
                    Variant DataType,
                    int TextQualifier,
                    Variant Consecutive,
                    Variant Tab)
                    throws ComJniException {
        // Tab fills slot 6. Seven marker slots, 7 to 13, remain.
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(64, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
    * Open a text file and parse it into cells.
    */
    @Override
    public void __OpenText(String Filename,
                    Variant Origin,
                    Variant StartRow,
                    Variant DataType,
                    int TextQualifier,
                    Variant Consecutive,
                    Variant Tab,
                    Variant Semicolon)
                    throws ComJniException {
        // Semicolon fills slot 7. Six marker slots, 8 to 13, remain.
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(Semicolon),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(64, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
    * Open a text file and parse it into cells.
    */
    @Override
    public void __OpenText(String Filename,
                    Variant Origin,
                    Variant StartRow,
                    Variant DataType,
                    int TextQualifier,
                    Variant Consecutive,
                    Variant Tab,
                    Variant Semicolon,
                    Variant Comma)
                    throws ComJniException {
        // Comma fills slot 8. Five marker slots, 9 to 13, remain.
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(Semicolon),
            createVTblVArg(Comma),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(64, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
    * Open a text file and parse it into cells.
    */
    @Override
    public void __OpenText(String Filename,
                    Variant Origin,
                    Variant StartRow,
                    Variant DataType,
                    int TextQualifier,
                    Variant Consecutive,
                    Variant Tab,
                    Variant Semicolon,
                    Variant Comma,
                    Variant Space)
                    throws ComJniException {
        // Space fills slot 9. Four marker slots, 10 to 13, remain.
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(Semicolon),
            createVTblVArg(Comma),
            createVTblVArg(Space),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(64, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
    * Open a text file and parse it into cells.
    */
    @Override
    public void __OpenText(String Filename,
                    Variant Origin,
                    Variant StartRow,
                    Variant DataType,
                    int TextQualifier,
                    Variant Consecutive,
                    Variant Tab,
                    Variant Semicolon,
                    Variant Comma,
                    Variant Space,
                    Variant Other)
                    throws ComJniException {
        // Other fills slot 10. Three marker slots, 11 to 13, remain.
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(Semicolon),
            createVTblVArg(Comma),
            createVTblVArg(Space),
            createVTblVArg(Other),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(64, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
    * Open a text file and parse it into cells.
    */
    @Override
    public void __OpenText(String Filename,
                    Variant Origin,
                    Variant StartRow,
                    Variant DataType,
                    int TextQualifier,
                    Variant Consecutive,
                    Variant Tab,
                    Variant Semicolon,
                    Variant Comma,
                    Variant Space,
                    Variant Other,
                    Variant OtherChar)
                    throws ComJniException {
        // OtherChar fills slot 11. Marker slots 12 and 13 remain.
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(Semicolon),
            createVTblVArg(Comma),
            createVTblVArg(Space),
            createVTblVArg(Other),
            createVTblVArg(OtherChar),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(64, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
    * Open a text file and parse it into cells.
    */
    @Override
    public void __OpenText(String Filename,
                    Variant Origin,
                    Variant StartRow,
                    Variant DataType,
                    int TextQualifier,
                    Variant Consecutive,
                    Variant Tab,
                    Variant Semicolon,
                    Variant Comma,
                    Variant Space,
                    Variant Other,
                    Variant OtherChar,
                    Variant FieldInfo)
                    throws ComJniException {
        // FieldInfo fills slot 12, so only slot 13 keeps the marker.
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(Semicolon),
            createVTblVArg(Comma),
            createVTblVArg(Space),
            createVTblVArg(Other),
            createVTblVArg(OtherChar),
            createVTblVArg(FieldInfo),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(64, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
    * Open a text file and parse it into cells.
    */
    @Override
    public void __OpenText(String Filename,
                    Variant Origin,
                    Variant StartRow,
                    Variant DataType,
                    int TextQualifier,
                    Variant Consecutive,
                    Variant Tab,
                    Variant Semicolon,
                    Variant Comma,
                    Variant Space,
                    Variant Other,
                    Variant OtherChar,
                    Variant FieldInfo,
                    Variant table)
                    throws ComJniException {
        
        // With table at slot 13, the caller fills every argument position, so no no-param Variant
        // is created. The fixed 1024 stays at index 14.
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(Semicolon),
            createVTblVArg(Comma),
            createVTblVArg(Space),
            createVTblVArg(Other),
            createVTblVArg(OtherChar),
            createVTblVArg(FieldInfo),
            createVTblVArg(table),
            new Variant(1024)
        };
        vtblCall(64, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
    * Get the default item of the collection.
    *
    * @param Index index of the desired object.
    */
    @Override
    public Workbook get_Default(Variant Index)
                         throws ComJniException {
        Workbook _ret = (Workbook) null;
        
        // Same [Index, out] layout as getItem, but sent to offset 68 instead of 52. The workbook
        // pointer is read from index 1.
        Variant VTblParms[] = new Variant[] {createVTblVArg(Index),
            new Variant(_ret, true)
        };
        vtblCall(68, VTblParms, Workbooks.IID);
        // Detached before the loop releases slot 1, with ownedByCaller false as in getItem.
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[1].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
     * The _OpenText overloads use a 17-slot array. Filename sits at 0, the same thirteen positions
     * as __OpenText at 1 to 13, DecimalSeparator and ThousandsSeparator at 14 and 15, and the
     * fixed 1024 at 16. As in __OpenText, slot 4 holds the literal 1 when no TextQualifier is
     * given. This form leaves fourteen marker slots, 1 to 3 and 5 to 15.
     */
    @Override
    public void _OpenText(String Filename)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1, (short) 3,
                false), createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        // Offset 72, shared by all _OpenText overloads. The call returns nothing, so nothing is
        // read back.
        vtblCall(72, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * Origin fills slot 1. Thirteen marker slots remain, 2, 3 and 5 to 15, and slot 4 is the
     * literal 1.
     */
    @Override
    public void _OpenText(String Filename,
                   Variant Origin)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1, (short) 3,
                false), createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(72, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * Origin and StartRow fill slots 1 and 2. Twelve marker slots remain, 3 and 5 to 15.
     */
    @Override
    public void _OpenText(String Filename,
                   Variant Origin,
                   Variant StartRow)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(dispParams_Template),
            new Variant(1, (short) 3,
                false), createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(72, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * DataType fills slot 3. Slot 4 is still the literal 1, and eleven marker slots, 5 to 15,
     * remain.
     */
    @Override
    public void _OpenText(String Filename,
                   Variant Origin,
                   Variant StartRow,
                   Variant DataType)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(1, (short) 3,
                false), createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(72, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * The caller's TextQualifier replaces the literal at slot 4, keeping type code 3. Slots 5 to
     * 15, eleven in all, keep the marker.
     */
    @Override
    public void _OpenText(String Filename,
                   Variant Origin,
                   Variant StartRow,
                   Variant DataType,
                   int TextQualifier)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(72, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * Consecutive fills slot 5. Ten marker slots, 6 to 15, remain.
     */
    @Override
    public void _OpenText(String Filename,
                   Variant Origin,
                   Variant StartRow,
                   Variant DataType,
                   int TextQualifier,
                   Variant Consecutive)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(72, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * Tab fills slot 6. Nine marker slots, 7 to 15, remain.
     */
    @Override
    public void _OpenText(String Filename,
                   Variant Origin,
                   Variant StartRow,
                   Variant DataType,
                   int TextQualifier,
                   Variant Consecutive,
                   Variant Tab)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(72, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * Semicolon fills slot 7. Eight marker slots, 8 to 15, remain.
     */
    @Override
    public void _OpenText(String Filename,
                   Variant Origin,
                   Variant StartRow,
                   Variant DataType,
                   int TextQualifier,
                   Variant Consecutive,
                   Variant Tab,
                   Variant Semicolon)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(Semicolon),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(72, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * Comma fills slot 8. Seven marker slots, 9 to 15, remain.
     */
    @Override
    public void _OpenText(String Filename,
                   Variant Origin,
                   Variant StartRow,
                   Variant DataType,
                   int TextQualifier,
                   Variant Consecutive,
                   Variant Tab,
                   Variant Semicolon,
                   Variant Comma)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(Semicolon),
            createVTblVArg(Comma),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(72, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * Space fills slot 9. Six marker slots, 10 to 15, remain.
     */
    @Override
    public void _OpenText(String Filename,
                   Variant Origin,
                   Variant StartRow,
                   Variant DataType,
                   int TextQualifier,
                   Variant Consecutive,
                   Variant Tab,
                   Variant Semicolon,
                   Variant Comma,
                   Variant Space)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(Semicolon),
            createVTblVArg(Comma),
            createVTblVArg(Space),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(72, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * Other fills slot 10. Five marker slots, 11 to 15, remain.
     */
    @Override
    public void _OpenText(String Filename,
                   Variant Origin,
                   Variant StartRow,
                   Variant DataType,
                   int TextQualifier,
                   Variant Consecutive,
                   Variant Tab,
                   Variant Semicolon,
                   Variant Comma,
                   Variant Space,
                   Variant Other)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(Semicolon),
            createVTblVArg(Comma),
            createVTblVArg(Space),
            createVTblVArg(Other),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(72, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * OtherChar fills slot 11. Four marker slots, 12 to 15, remain.
     */
    @Override
    public void _OpenText(String Filename,
                   Variant Origin,
                   Variant StartRow,
                   Variant DataType,
                   int TextQualifier,
                   Variant Consecutive,
                   Variant Tab,
                   Variant Semicolon,
                   Variant Comma,
                   Variant Space,
                   Variant Other,
                   Variant OtherChar)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(Semicolon),
            createVTblVArg(Comma),
            createVTblVArg(Space),
            createVTblVArg(Other),
            createVTblVArg(OtherChar),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(72, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * FieldInfo fills slot 12. Three marker slots, 13 to 15, remain.
     */
    @Override
    public void _OpenText(String Filename,
                   Variant Origin,
                   Variant StartRow,
                   Variant DataType,
                   int TextQualifier,
                   Variant Consecutive,
                   Variant Tab,
                   Variant Semicolon,
                   Variant Comma,
                   Variant Space,
                   Variant Other,
                   Variant OtherChar,
                   Variant FieldInfo)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(Semicolon),
            createVTblVArg(Comma),
            createVTblVArg(Space),
            createVTblVArg(Other),
            createVTblVArg(OtherChar),
            createVTblVArg(FieldInfo),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(72, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * table fills slot 13, and slots 14 and 15 keep the marker. Compared with the full __OpenText
     * call, this adds two trailing markers and moves the 1024 from index 14 to 16.
     */
    @Override
    public void _OpenText(String Filename,
                   Variant Origin,
                   Variant StartRow,
                   Variant DataType,
                   int TextQualifier,
                   Variant Consecutive,
                   Variant Tab,
                   Variant Semicolon,
                   Variant Comma,
                   Variant Space,
                   Variant Other,
                   Variant OtherChar,
                   Variant FieldInfo,
                   Variant table)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(Semicolon),
            createVTblVArg(Comma),
            createVTblVArg(Space),
            createVTblVArg(Other),
            createVTblVArg(OtherChar),
            createVTblVArg(FieldInfo),
            createVTblVArg(table),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(72, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * DecimalSeparator fills slot 14, so only slot 15 keeps the marker.
     */
    @Override
    public void _OpenText(String Filename,
                   Variant Origin,
                   Variant StartRow,
                   Variant DataType,
                   int TextQualifier,
                   Variant Consecutive,
                   Variant Tab,
                   Variant Semicolon,
                   Variant Comma,
                   Variant Space,
                   Variant Other,
                   Variant OtherChar,
                   Variant FieldInfo,
                   Variant table,
                   Variant DecimalSeparator)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(Semicolon),
            createVTblVArg(Comma),
            createVTblVArg(Space),
            createVTblVArg(Other),
            createVTblVArg(OtherChar),
            createVTblVArg(FieldInfo),
            createVTblVArg(table),
            createVTblVArg(DecimalSeparator),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(72, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * The caller supplies every position, with ThousandsSeparator last at 15, so no no-param
     * Variant is created. The 1024 remains at index 16.
     */
    @Override
    public void _OpenText(String Filename,
                   Variant Origin,
                   Variant StartRow,
                   Variant DataType,
                   int TextQualifier,
                   Variant Consecutive,
                   Variant Tab,
                   Variant Semicolon,
                   Variant Comma,
                   Variant Space,
                   Variant Other,
                   Variant OtherChar,
                   Variant FieldInfo,
                   Variant table,
                   Variant DecimalSeparator,
                   Variant ThousandsSeparator)
                   throws ComJniException {
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(Semicolon),
            createVTblVArg(Comma),
            createVTblVArg(Space),
            createVTblVArg(Other),
            createVTblVArg(OtherChar),
            createVTblVArg(FieldInfo),
            createVTblVArg(table),
            createVTblVArg(DecimalSeparator),
            createVTblVArg(ThousandsSeparator),
            new Variant(1024)
        };
        vtblCall(72, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
    * Open a workbook.
    */
    @Override
    public Workbook open(String Filename)
                  throws ComJniException {
        // The open overloads build a 17-slot array. Filename sits at 0, fourteen optional
        // arguments at 1 to 14 in _Open's order with Local and CorruptLoad appended, the fixed
        // 1024 at 15 and the out-slot at 16. This form fills all fourteen optional slots with the
        // no-param marker.
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        // A new optional argument would have to go before the 1024 entry, which shifts that entry
        // and the out-slot and so changes the index read after the call.
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024),
            new Variant(_ret, true)
        };
        // Offset 76 is shared by all open overloads.
        vtblCall(76, VTblParms, Workbooks.IID);
        // The out-slot is index 16 here, two further than _Open's 14, because of the two extra
        // optional slots. The layout and this index must stay in step.
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[16].detachUnknownPtr(), false);
        // The loop covers all 17 slots, including the fourteen converted markers and the out-slot
        // whose pointer was just detached.
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
     * UpdateLinks fills slot 1. Thirteen marker slots, 2 to 14, remain, and the result is still
     * read from 16.
     */
    @Override
    public Workbook open(String Filename,
                  Variant UpdateLinks)
                  throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(UpdateLinks),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024),
            new Variant(_ret, true)
        };
        vtblCall(76, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[16].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
     * UpdateLinks and ReadOnly fill slots 1 and 2. Twelve marker slots, 3 to 14, remain.
     */
    @Override
    public Workbook open(String Filename,
                  Variant UpdateLinks,
                  Variant ReadOnly)
                  throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(UpdateLinks),
            createVTblVArg(ReadOnly),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024),
            new Variant(_ret, true)
        };
        vtblCall(76, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[16].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
     * Format fills slot 3. Eleven marker slots, 4 to 14, remain.
     */
    @Override
    public Workbook open(String Filename,
                  Variant UpdateLinks,
                  Variant ReadOnly,
                  Variant Format)
                  throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(UpdateLinks),
            createVTblVArg(ReadOnly),
            createVTblVArg(Format),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024),
            new Variant(_ret, true)
        };
        vtblCall(76, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[16].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
     * Password fills slot 4, and ten marker slots, 5 to 14, remain. Unlike in the text-import
     * methods, slot 4 here is an ordinary Variant converted by createVTblVArg.
     */
    @Override
    public Workbook open(String Filename,
                  Variant UpdateLinks,
                  Variant ReadOnly,
                  Variant Format,
                  Variant Password)
                  throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(UpdateLinks),
            createVTblVArg(ReadOnly),
            createVTblVArg(Format),
            createVTblVArg(Password),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024),
            new Variant(_ret, true)
        };
        vtblCall(76, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[16].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
     * WriteResPassword fills slot 5. Nine marker slots, 6 to 14, remain.
     */
    @Override
    public Workbook open(String Filename,
                  Variant UpdateLinks,
                  Variant ReadOnly,
                  Variant Format,
                  Variant Password,
                  Variant WriteResPassword)
                  throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(UpdateLinks),
            createVTblVArg(ReadOnly),
            createVTblVArg(Format),
            createVTblVArg(Password),
            createVTblVArg(WriteResPassword),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024),
            new Variant(_ret, true)
        };
        vtblCall(76, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[16].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
     * IgnoreRORecommended fills slot 6. Eight marker slots, 7 to 14, remain.
     */
    @Override
    public Workbook open(String Filename,
                  Variant UpdateLinks,
                  Variant ReadOnly,
                  Variant Format,
                  Variant Password,
                  Variant WriteResPassword,
                  Variant IgnoreRORecommended)
                  throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(UpdateLinks),
            createVTblVArg(ReadOnly),
            createVTblVArg(Format),
            createVTblVArg(Password),
            createVTblVArg(WriteResPassword),
            createVTblVArg(IgnoreRORecommended),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024),
            new Variant(_ret, true)
        };
        vtblCall(76, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[16].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
     * Origin fills slot 7. Seven marker slots, 8 to 14, remain.
     */
    @Override
    public Workbook open(String Filename,
                  Variant UpdateLinks,
                  Variant ReadOnly,
                  Variant Format,
                  Variant Password,
                  Variant WriteResPassword,
                  Variant IgnoreRORecommended,
                  Variant Origin)
                  throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(UpdateLinks),
            createVTblVArg(ReadOnly),
            createVTblVArg(Format),
            createVTblVArg(Password),
            createVTblVArg(WriteResPassword),
            createVTblVArg(IgnoreRORecommended),
            createVTblVArg(Origin),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024),
            new Variant(_ret, true)
        };
        vtblCall(76, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[16].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
     * Delimiter fills slot 8. Six marker slots, 9 to 14, remain.
     */
    @Override
    public Workbook open(String Filename,
                  Variant UpdateLinks,
                  Variant ReadOnly,
                  Variant Format,
                  Variant Password,
                  Variant WriteResPassword,
                  Variant IgnoreRORecommended,
                  Variant Origin,
                  Variant Delimiter)
                  throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(UpdateLinks),
            createVTblVArg(ReadOnly),
            createVTblVArg(Format),
            createVTblVArg(Password),
            createVTblVArg(WriteResPassword),
            createVTblVArg(IgnoreRORecommended),
            createVTblVArg(Origin),
            createVTblVArg(Delimiter),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024),
            new Variant(_ret, true)
        };
        vtblCall(76, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[16].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
     * Editable fills slot 9. Five marker slots, 10 to 14, remain.
     */
    @Override
    public Workbook open(String Filename,
                  Variant UpdateLinks,
                  Variant ReadOnly,
                  Variant Format,
                  Variant Password,
                  Variant WriteResPassword,
                  Variant IgnoreRORecommended,
                  Variant Origin,
                  Variant Delimiter,
                  Variant Editable)
                  throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(UpdateLinks),
            createVTblVArg(ReadOnly),
            createVTblVArg(Format),
            createVTblVArg(Password),
            createVTblVArg(WriteResPassword),
            createVTblVArg(IgnoreRORecommended),
            createVTblVArg(Origin),
            createVTblVArg(Delimiter),
            createVTblVArg(Editable),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024),
            new Variant(_ret, true)
        };
        vtblCall(76, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[16].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
     * Notify fills slot 10. Four marker slots, 11 to 14, remain.
     */
    @Override
    public Workbook open(String Filename,
                  Variant UpdateLinks,
                  Variant ReadOnly,
                  Variant Format,
                  Variant Password,
                  Variant WriteResPassword,
                  Variant IgnoreRORecommended,
                  Variant Origin,
                  Variant Delimiter,
                  Variant Editable,
                  Variant Notify)
                  throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(UpdateLinks),
            createVTblVArg(ReadOnly),
            createVTblVArg(Format),
            createVTblVArg(Password),
            createVTblVArg(WriteResPassword),
            createVTblVArg(IgnoreRORecommended),
            createVTblVArg(Origin),
            createVTblVArg(Delimiter),
            createVTblVArg(Editable),
            createVTblVArg(Notify),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024),
            new Variant(_ret, true)
        };
        vtblCall(76, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[16].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
     * Converter fills slot 11. Three marker slots, 12 to 14, remain.
     */
    @Override
    public Workbook open(String Filename,
                  Variant UpdateLinks,
                  Variant ReadOnly,
                  Variant Format,
                  Variant Password,
                  Variant WriteResPassword,
                  Variant IgnoreRORecommended,
                  Variant Origin,
                  Variant Delimiter,
                  Variant Editable,
                  Variant Notify,
                  Variant Converter)
                  throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(UpdateLinks),
            createVTblVArg(ReadOnly),
            createVTblVArg(Format),
            createVTblVArg(Password),
            createVTblVArg(WriteResPassword),
            createVTblVArg(IgnoreRORecommended),
            createVTblVArg(Origin),
            createVTblVArg(Delimiter),
            createVTblVArg(Editable),
            createVTblVArg(Notify),
            createVTblVArg(Converter),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024),
            new Variant(_ret, true)
        };
        vtblCall(76, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[16].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
     * AddToMru fills slot 12, and marker slots 13 and 14 remain. Apart from the offset and those
     * two trailing markers, this array matches the full thirteen-argument _Open call.
     */
    @Override
    public Workbook open(String Filename,
                  Variant UpdateLinks,
                  Variant ReadOnly,
                  Variant Format,
                  Variant Password,
                  Variant WriteResPassword,
                  Variant IgnoreRORecommended,
                  Variant Origin,
                  Variant Delimiter,
                  Variant Editable,
                  Variant Notify,
                  Variant Converter,
                  Variant AddToMru)
                  throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(UpdateLinks),
            createVTblVArg(ReadOnly),
            createVTblVArg(Format),
            createVTblVArg(Password),
            createVTblVArg(WriteResPassword),
            createVTblVArg(IgnoreRORecommended),
            createVTblVArg(Origin),
            createVTblVArg(Delimiter),
            createVTblVArg(Editable),
            createVTblVArg(Notify),
            createVTblVArg(Converter),
            createVTblVArg(AddToMru),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024),
            new Variant(_ret, true)
        };
        vtblCall(76, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[16].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
     * Local fills slot 13, so only slot 14 keeps the marker.
     */
    @Override
    public Workbook open(String Filename,
                  Variant UpdateLinks,
                  Variant ReadOnly,
                  Variant Format,
                  Variant Password,
                  Variant WriteResPassword,
                  Variant IgnoreRORecommended,
                  Variant Origin,
                  Variant Delimiter,
                  Variant Editable,
                  Variant Notify,
                  Variant Converter,
                  Variant AddToMru,
                  Variant Local)
                  throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(UpdateLinks),
            createVTblVArg(ReadOnly),
            createVTblVArg(Format),
            createVTblVArg(Password),
            createVTblVArg(WriteResPassword),
            createVTblVArg(IgnoreRORecommended),
            createVTblVArg(Origin),
            createVTblVArg(Delimiter),
            createVTblVArg(Editable),
            createVTblVArg(Notify),
            createVTblVArg(Converter),
            createVTblVArg(AddToMru),
            createVTblVArg(Local),
            createVTblVArg(dispParams_Template),
            new Variant(1024),
            new Variant(_ret, true)
        };
        vtblCall(76, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[16].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
     * The caller supplies all fourteen optional positions, with CorruptLoad last at 14, so no
     * no-param Variant is created. The 1024 stays at 15 and the result at 16.
     */
    @Override
    public Workbook open(String Filename,
                  Variant UpdateLinks,
                  Variant ReadOnly,
                  Variant Format,
                  Variant Password,
                  Variant WriteResPassword,
                  Variant IgnoreRORecommended,
                  Variant Origin,
                  Variant Delimiter,
                  Variant Editable,
                  Variant Notify,
                  Variant Converter,
                  Variant AddToMru,
                  Variant Local,
                  Variant CorruptLoad)
                  throws ComJniException {
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(UpdateLinks),
            createVTblVArg(ReadOnly),
            createVTblVArg(Format),
            createVTblVArg(Password),
            createVTblVArg(WriteResPassword),
            createVTblVArg(IgnoreRORecommended),
            createVTblVArg(Origin),
            createVTblVArg(Delimiter),
            createVTblVArg(Editable),
            createVTblVArg(Notify),
            createVTblVArg(Converter),
            createVTblVArg(AddToMru),
            createVTblVArg(Local),
            createVTblVArg(CorruptLoad),
            new Variant(1024),
            new Variant(_ret, true)
        };
        vtblCall(76, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[16].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
    * Open a text file and parse it into cells.
    */
    @Override
    public void openText(String Filename)
                   throws ComJniException {
        // The openText overloads use a 19-slot array. Filename sits at 0, seventeen optional
        // positions at 1 to 17 in the _OpenText order with TrailingMinusNumbers and Local
        // appended, and the fixed 1024 at 18. Slot 4 is built directly as an int with type code 3
        // and holds the literal 1 until an overload takes TextQualifier. This form has sixteen
        // marker slots, 1 to 3 and 5 to 17.
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1, (short) 3,
                false), createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        // Offset 80, shared by all openText overloads. Nothing is read back after it.
        vtblCall(80, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * Origin fills slot 1. Fifteen marker slots remain, 2, 3 and 5 to 17.
     */
    @Override
    public void openText(String Filename,
                   Variant Origin)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1, (short) 3,
                false), createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(80, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * Origin and StartRow fill slots 1 and 2. Fourteen marker slots remain, 3 and 5 to 17.
     */
    @Override
    public void openText(String Filename,
                   Variant Origin,
                   Variant StartRow)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(dispParams_Template),
            new Variant(1, (short) 3,
                false), createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(80, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * DataType fills slot 3. Slot 4 stays the literal 1, and thirteen marker slots, 5 to 17,
     * remain.
     */
    @Override
    public void openText(String Filename,
                   Variant Origin,
                   Variant StartRow,
                   Variant DataType)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(1, (short) 3,
                false), createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(80, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * The caller's TextQualifier replaces the literal 1 at slot 4, and thirteen marker slots, 5 to
     * 17, remain. For example, passing 3 here puts 3 at slot 4, while the four shorter overloads
     * put 1.
     */
    @Override
    public void openText(String Filename,
                   Variant Origin,
                   Variant StartRow,
                   Variant DataType,
                   int TextQualifier)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(80, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * Consecutive fills slot 5. Twelve marker slots, 6 to 17, remain.
     */
    @Override
    public void openText(String Filename,
                   Variant Origin,
                   Variant StartRow,
                   Variant DataType,
                   int TextQualifier,
                   Variant Consecutive)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(80, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * Tab fills slot 6. Eleven marker slots, 7 to 17, remain.
     */
    @Override
    public void openText(String Filename,
                   Variant Origin,
                   Variant StartRow,
                   Variant DataType,
                   int TextQualifier,
                   Variant Consecutive,
                   Variant Tab)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(80, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * Semicolon fills slot 7. Ten marker slots, 8 to 17, remain.
     */
    @Override
    public void openText(String Filename,
                   Variant Origin,
                   Variant StartRow,
                   Variant DataType,
                   int TextQualifier,
                   Variant Consecutive,
                   Variant Tab,
                   Variant Semicolon)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(Semicolon),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(80, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * Comma fills slot 8. Nine marker slots, 9 to 17, remain.
     */
    @Override
    public void openText(String Filename,
                   Variant Origin,
                   Variant StartRow,
                   Variant DataType,
                   int TextQualifier,
                   Variant Consecutive,
                   Variant Tab,
                   Variant Semicolon,
                   Variant Comma)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(Semicolon),
            createVTblVArg(Comma),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(80, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * Space fills slot 9. Eight marker slots, 10 to 17, remain.
     */
    @Override
    public void openText(String Filename,
                   Variant Origin,
                   Variant StartRow,
                   Variant DataType,
                   int TextQualifier,
                   Variant Consecutive,
                   Variant Tab,
                   Variant Semicolon,
                   Variant Comma,
                   Variant Space)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(Semicolon),
            createVTblVArg(Comma),
            createVTblVArg(Space),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(80, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * Other fills slot 10. Seven marker slots, 11 to 17, remain.
     */
    @Override
    public void openText(String Filename,
                   Variant Origin,
                   Variant StartRow,
                   Variant DataType,
                   int TextQualifier,
                   Variant Consecutive,
                   Variant Tab,
                   Variant Semicolon,
                   Variant Comma,
                   Variant Space,
                   Variant Other)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(Semicolon),
            createVTblVArg(Comma),
            createVTblVArg(Space),
            createVTblVArg(Other),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(80, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * OtherChar fills slot 11. Six marker slots, 12 to 17, remain.
     */
    @Override
    public void openText(String Filename,
                   Variant Origin,
                   Variant StartRow,
                   Variant DataType,
                   int TextQualifier,
                   Variant Consecutive,
                   Variant Tab,
                   Variant Semicolon,
                   Variant Comma,
                   Variant Space,
                   Variant Other,
                   Variant OtherChar)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(Semicolon),
            createVTblVArg(Comma),
            createVTblVArg(Space),
            createVTblVArg(Other),
            createVTblVArg(OtherChar),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(80, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * FieldInfo fills slot 12. Five marker slots, 13 to 17, remain.
     */
    @Override
    public void openText(String Filename,
                   Variant Origin,
                   Variant StartRow,
                   Variant DataType,
                   int TextQualifier,
                   Variant Consecutive,
                   Variant Tab,
                   Variant Semicolon,
                   Variant Comma,
                   Variant Space,
                   Variant Other,
                   Variant OtherChar,
                   Variant FieldInfo)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(Semicolon),
            createVTblVArg(Comma),
            createVTblVArg(Space),
            createVTblVArg(Other),
            createVTblVArg(OtherChar),
            createVTblVArg(FieldInfo),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(80, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * table fills slot 13. Four marker slots, 14 to 17, remain.
     */
    @Override
    public void openText(String Filename,
                   Variant Origin,
                   Variant StartRow,
                   Variant DataType,
                   int TextQualifier,
                   Variant Consecutive,
                   Variant Tab,
                   Variant Semicolon,
                   Variant Comma,
                   Variant Space,
                   Variant Other,
                   Variant OtherChar,
                   Variant FieldInfo,
                   Variant table)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(Semicolon),
            createVTblVArg(Comma),
            createVTblVArg(Space),
            createVTblVArg(Other),
            createVTblVArg(OtherChar),
            createVTblVArg(FieldInfo),
            createVTblVArg(table),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(80, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * DecimalSeparator fills slot 14. Three marker slots, 15 to 17, remain.
     */
    @Override
    public void openText(String Filename,
                   Variant Origin,
                   Variant StartRow,
                   Variant DataType,
                   int TextQualifier,
                   Variant Consecutive,
                   Variant Tab,
                   Variant Semicolon,
                   Variant Comma,
                   Variant Space,
                   Variant Other,
                   Variant OtherChar,
                   Variant FieldInfo,
                   Variant table,
                   Variant DecimalSeparator)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(Semicolon),
            createVTblVArg(Comma),
            createVTblVArg(Space),
            createVTblVArg(Other),
            createVTblVArg(OtherChar),
            createVTblVArg(FieldInfo),
            createVTblVArg(table),
            createVTblVArg(DecimalSeparator),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(80, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * ThousandsSeparator fills slot 15, and marker slots 16 and 17 remain. Apart from the offset
     * and those two trailing markers, the array matches the full sixteen-argument _OpenText call.
     */
    @Override
    public void openText(String Filename,
                   Variant Origin,
                   Variant StartRow,
                   Variant DataType,
                   int TextQualifier,
                   Variant Consecutive,
                   Variant Tab,
                   Variant Semicolon,
                   Variant Comma,
                   Variant Space,
                   Variant Other,
                   Variant OtherChar,
                   Variant FieldInfo,
                   Variant table,
                   Variant DecimalSeparator,
                   Variant ThousandsSeparator)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(Semicolon),
            createVTblVArg(Comma),
            createVTblVArg(Space),
            createVTblVArg(Other),
            createVTblVArg(OtherChar),
            createVTblVArg(FieldInfo),
            createVTblVArg(table),
            createVTblVArg(DecimalSeparator),
            createVTblVArg(ThousandsSeparator),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(80, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * TrailingMinusNumbers fills slot 16, so only slot 17 keeps the marker.
     */
    @Override
    public void openText(String Filename,
                   Variant Origin,
                   Variant StartRow,
                   Variant DataType,
                   int TextQualifier,
                   Variant Consecutive,
                   Variant Tab,
                   Variant Semicolon,
                   Variant Comma,
                   Variant Space,
                   Variant Other,
                   Variant OtherChar,
                   Variant FieldInfo,
                   Variant table,
                   Variant DecimalSeparator,
                   Variant ThousandsSeparator,
                   Variant TrailingMinusNumbers)
                   throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(Semicolon),
            createVTblVArg(Comma),
            createVTblVArg(Space),
            createVTblVArg(Other),
            createVTblVArg(OtherChar),
            createVTblVArg(FieldInfo),
            createVTblVArg(table),
            createVTblVArg(DecimalSeparator),
            createVTblVArg(ThousandsSeparator),
            createVTblVArg(TrailingMinusNumbers),
            createVTblVArg(dispParams_Template),
            new Variant(1024)
        };
        vtblCall(80, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
     * The caller supplies every position, with Local last at 17, so no no-param Variant is
     * created. The 1024 entry stays at index 18.
     */
    @Override
    public void openText(String Filename,
                   Variant Origin,
                   Variant StartRow,
                   Variant DataType,
                   int TextQualifier,
                   Variant Consecutive,
                   Variant Tab,
                   Variant Semicolon,
                   Variant Comma,
                   Variant Space,
                   Variant Other,
                   Variant OtherChar,
                   Variant FieldInfo,
                   Variant table,
                   Variant DecimalSeparator,
                   Variant ThousandsSeparator,
                   Variant TrailingMinusNumbers,
                   Variant Local)
                   throws ComJniException {
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Origin),
            createVTblVArg(StartRow),
            createVTblVArg(DataType),
            new Variant(TextQualifier, (short) 3,
                false), createVTblVArg(Consecutive),
            createVTblVArg(Tab),
            createVTblVArg(Semicolon),
            createVTblVArg(Comma),
            createVTblVArg(Space),
            createVTblVArg(Other),
            createVTblVArg(OtherChar),
            createVTblVArg(FieldInfo),
            createVTblVArg(table),
            createVTblVArg(DecimalSeparator),
            createVTblVArg(ThousandsSeparator),
            createVTblVArg(TrailingMinusNumbers),
            createVTblVArg(Local),
            new Variant(1024)
        };
        vtblCall(80, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
    * Open a database as a workbook.
    */
    @Override
    public Workbook openDatabase(String Filename)
                  throws ComJniException {
        // The openDatabase overloads build a 6-slot array with no 1024 entry. Filename sits at 0,
        // four optional arguments at 1 to 4 and the out-slot at 5. This form leaves all four
        // optional slots to the no-param marker.
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        // The same dispParams_Template object is converted four separate times, once per omitted
        // slot.
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(_ret, true)
        };
        // Offset 84, shared by all openDatabase overloads.
        vtblCall(84, VTblParms, Workbooks.IID);
        // Index 5 directly follows the last argument because this call has no 1024 slot, unlike
        // open and _Open.
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[5].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
     * CommandText fills slot 1. Marker slots 2 to 4 remain, and the result is read from 5.
     */
    @Override
    public Workbook openDatabase(String Filename,
                  Variant CommandText)
                  throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(CommandText),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(_ret, true)
        };
        vtblCall(84, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[5].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
     * CommandType fills slot 2. Marker slots 3 and 4 remain.
     */
    @Override
    public Workbook openDatabase(String Filename,
                  Variant CommandText,
                  Variant CommandType)
                  throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(CommandText),
            createVTblVArg(CommandType),
            createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(_ret, true)
        };
        vtblCall(84, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[5].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
     * BackgroundQuery fills slot 3, so only slot 4 keeps the marker.
     */
    @Override
    public Workbook openDatabase(String Filename,
                  Variant CommandText,
                  Variant CommandType,
                  Variant BackgroundQuery)
                  throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(CommandText),
            createVTblVArg(CommandType),
            createVTblVArg(BackgroundQuery),
            createVTblVArg(dispParams_Template),
            new Variant(_ret, true)
        };
        vtblCall(84, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[5].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
     * The caller supplies all four optional slots, with ImportDataAs last at 4, so no no-param
     * Variant is created.
     */
    @Override
    public Workbook openDatabase(String Filename,
                  Variant CommandText,
                  Variant CommandType,
                  Variant BackgroundQuery,
                  Variant ImportDataAs)
                  throws ComJniException {
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(CommandText),
            createVTblVArg(CommandType),
            createVTblVArg(BackgroundQuery),
            createVTblVArg(ImportDataAs),
            new Variant(_ret, true)
        };
        vtblCall(84, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[5].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
    * Check out a workbook.
    */
    @Override
    public void checkOut(String Filename)
                  throws ComJniException {
        
        // A single input slot with no 1024 entry and no out-slot. Filename is wrapped directly
        // with type code 8, and nothing is read back after the call.
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false)
        };
        // Offset 88, between openDatabase's 84 and canCheckOut's 92.
        vtblCall(88, VTblParms, Workbooks.IID);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
    }
    /**
    * Whether a workbook can be checked out.
    */
    @Override
    public boolean canCheckOut(String Filename)
                  throws ComJniException {
        boolean _ret = false;
        
        // Two slots, [Filename, out]. The out-slot is built from false with the trailing true
        // flag, the boolean counterpart of the integer out-slots in getCreator and getCount.
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), new Variant(false, true)
        };
        vtblCall(92, VTblParms, Workbooks.IID);
        // Read with getBoolean from index 1 before the loop releases it.
        _ret = VTblParms[1].getBoolean();
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
    * Open an XML file as a workbook.
    */
    @Override
    public Workbook _OpenXML(String Filename)
                  throws ComJniException {
        // The _OpenXML overloads use a 3-slot array, [Filename, Stylesheets, out], with no 1024
        // entry. This form passes the no-param marker for Stylesheets.
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(dispParams_Template),
            new Variant(_ret, true)
        };
        // Offset 96. The result comes back in index 2.
        vtblCall(96, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[2].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
     * Stylesheets comes from the caller, so no no-param Variant is created. The layout and the
     * result index match the one-argument form.
     */
    @Override
    public Workbook _OpenXML(String Filename,
                  Variant Stylesheets)
                  throws ComJniException {
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Stylesheets),
            new Variant(_ret, true)
        };
        vtblCall(96, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[2].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
    * Open an XML file as a workbook.
    */
    @Override
    public Workbook openXML(String Filename)
                  throws ComJniException {
        // The openXML overloads use a 4-slot array, [Filename, Stylesheets, LoadOption, out], with
        // no 1024 entry, and both optional slots get the no-param marker here. The result index is
        // 3, one more than _OpenXML's because of the extra LoadOption slot.
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(dispParams_Template),
            createVTblVArg(dispParams_Template),
            new Variant(_ret, true)
        };
        // Offset 100, the highest in the class.
        vtblCall(100, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[3].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
     * Stylesheets fills slot 1, while LoadOption at slot 2 keeps the marker.
     */
    @Override
    public Workbook openXML(String Filename,
                  Variant Stylesheets)
                  throws ComJniException {
        Variant dispParams_Template = Variant.createNoParam();
        
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Stylesheets),
            createVTblVArg(dispParams_Template),
            new Variant(_ret, true)
        };
        vtblCall(100, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[3].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
    /**
     * Both optional slots come from the caller, so no no-param Variant is created. The workbook is
     * still read from index 3.
     */
    @Override
    public Workbook openXML(String Filename,
                  Variant Stylesheets,
                  Variant LoadOption)
                  throws ComJniException {
        Workbook _ret = (Workbook) null;
        
        Variant VTblParms[] = new Variant[] {new Variant(Filename, (short) 8,
                false), createVTblVArg(Stylesheets),
            createVTblVArg(LoadOption),
            new Variant(_ret, true)
        };
        vtblCall(100, VTblParms, Workbooks.IID);
        _ret = Workbook.getWorkbookFromComPtr(VTblParms[3].detachUnknownPtr(), false);
        for(int cnt=0;cnt<(VTblParms.length);cnt++) {
            VTblParms[cnt].release();
        }
        return _ret;
    }
}
