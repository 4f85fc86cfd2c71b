/*
 * Wraps a COM dispatch pointer in the Java CalculatedItems interface. Static factories map a zero
 * pointer or a null IUnknown to null. Otherwise they pick a constructor that passes the pointer,
 * interface id and reference flag to IDispatchJCW. Getters and methods share one flow: collect
 * argument Variants, call the inherited invoke with a member number, release the Variants made
 * here, then either read a number from the result or detach its interface pointer into a new
 * wrapper. The adding and indexing calls therefore return PivotItem wrappers, while count and
 * creator come back as plain ints.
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
import jcw.Excel.CalculatedItems;
import jcw.Excel.PivotItem;

/**
 * JCW wrapper untuk Microsoft Excel CalculatedItems
 */
public class CalculatedItemsJCW extends IDispatchJCW implements CalculatedItems, IDispatch {
    
    /**
     * Helper method untuk membuat CalculatedItems dari COM pointer
     */
    public static CalculatedItems getCalculatedItemsFromComPtr(int ptr, boolean addRef) throws ComJniException {
        // Returns null for a zero pointer; only this overload gives IDispatchJCW the addRef flag
        // without an interface id.
        return (ptr == 0) ? null : new CalculatedItemsJCW(ptr, addRef);
    }
    
    /**
     * Helper method untuk membuat CalculatedItems dari COM pointer
     */
    public static CalculatedItems getCalculatedItemsFromComPtr(int ptr) throws ComJniException {
        // Uses IDispatch.IID and leaves out the reference flag.
        return (ptr == 0) ? null : new CalculatedItemsJCW(ptr);
    }
    
    /**
     * Helper method untuk membuat CalculatedItems dari IUnknown
     */
    public static CalculatedItems getCalculatedItemsFromUnknown(IUnknown unknown) throws ComJniException {
        // Null in gives null out; a non-null IUnknown is wrapped with IDispatch.IID.
        return (unknown == null) ? null : new CalculatedItemsJCW(unknown);
    }
    
    /**
     * Convert COM pointer to CalculatedItems
     */
    public static CalculatedItems convertComPtrToCalculatedItems(int ptr, boolean addRef) throws ComJniException {
        // Reaches the three-argument constructor, so IDispatch.IID and addRef both go to
        // IDispatchJCW.
        return (ptr == 0) ? null : new CalculatedItemsJCW(ptr, true, addRef);
    }
    
    // =========================================================================
    // CONSTRUCTORS
    // =========================================================================
    
    protected CalculatedItemsJCW(int ptr, boolean addRef) throws ComJniException {
        super(ptr, addRef);
    }
    
    protected CalculatedItemsJCW(int ptr) throws ComJniException {
        super(ptr, IDispatch.IID);
    }
    
    protected CalculatedItemsJCW(IUnknown unknown) throws ComJniException {
        super(unknown, IDispatch.IID);
    }
    
    // The second argument only selects this overload
    protected CalculatedItemsJCW(int ptr, boolean convert, boolean addRef) throws ComJniException {
        super(ptr, IDispatch.IID, addRef);
    }
    
    /**
     * Takes the caller's interface id; no factory in this class uses it.
     */
    protected CalculatedItemsJCW(int ptr, Guid guid, boolean addRef) throws ComJniException {
        super(ptr, guid, addRef);
    }
    
    // =========================================================================
    // APPLICATION PROPERTIES
    // =========================================================================
    
    /**
     * Get parent Application object
     */
    @Override
    public Application getApplication() throws ComJniException {
        Variant result = invoke(148, 1024, 2, new Variant[0], null);
        // Detaching before result.release() keeps the pointer for the new wrapper, and true asks
        // that wrapper to take its own reference.
        Application ret = Application.convertComPtrToApplication(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }
    
    /**
     * Get number of calculated items
     */
    @Override
    public int getCount() throws ComJniException {
        Variant result = invoke(118, 1024, 2, new Variant[0], null);
        // The count is copied into ret before the result Variant is released.
        int ret = result.getInt();
        result.release();
        return ret;
    }
    
    /**
     * Get creator of the object
     */
    @Override
    public int getCreator() throws ComJniException {
        Variant result = invoke(149, 1024, 2, new Variant[0], null);
        int ret = result.toInt();
        result.release();
        return ret;
    }
    
    /**
     * Get parent object
     */
    @Override
    public IDispatch getParent() throws ComJniException {
        Variant result = invoke(150, 1024, 2, new Variant[0], null);
        IDispatch ret = IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }
    
    // =========================================================================
    // CALCULATED ITEM MANAGEMENT
    // =========================================================================
    
    /**
     * Add a calculated item
     */
    @Override
    public PivotItem _Add(String itemName, String formula) throws ComJniException {
        // formula is placed before itemName because the array runs from the last COM argument to
        // the first.
        Variant param0 = new Variant(formula, (short) 8, false);
        Variant param1 = new Variant(itemName, (short) 8, false);
        Variant[] params = new Variant[] { param0, param1 };

        // Passes 1 as the third argument, as item, _NewEnum and add do, while the property reads
        // pass 2.
        Variant result = invoke(2085, 1024, 1, params, null);
        // These Variants belong to this method, so they are freed once invoke has returned.
        param0.release();
        param1.release();
        
        PivotItem ret = PivotItemJCW.convertComPtrToPivotItem(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }
    
    /**
     * Get PivotItem by index
     */
    @Override
    public PivotItem item(Variant index) throws ComJniException {
        // index is used as given and never released here; the caller remains its owner.
        Variant[] params = new Variant[] { index };
        
        Variant result = invoke(170, 1024, 1, params, null);
        PivotItem ret = PivotItemJCW.convertComPtrToPivotItem(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }
    
    /**
     * Get default PivotItem
     */
    @Override
    public PivotItem get_Default(Variant index) throws ComJniException {
        Variant[] params = new Variant[] { index };
        
        // Reaches the item by member number 0 and the getter's 2 instead of item's 170 and 1.
        Variant result = invoke(0, 1024, 2, params, null);
        PivotItem ret = PivotItemJCW.convertComPtrToPivotItem(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }
    
    /**
     * Get new enum for iteration
     */
    @Override
    public IUnknown _NewEnum() throws ComJniException {
        Variant result = invoke(-4, 1024, 1, new Variant[0], null);
        // The result comes back as a bare IUnknown wrapper, which takes a reference through addRef
        // true.
        IUnknown ret = IUnknownJCW.convertComPtrToIUnknown(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }
    
    // =========================================================================
    // IMPLEMENT CalculatedItems INTERFACE METHODS
    // =========================================================================
    
    /**
     * Add calculated item, leaving the optional argument out
     */
    @Override
    public PivotItem add(String name, String formula) throws ComJniException {
        // The optional argument, first in the reversed array, is filled with a no-param Variant;
        // position and param1 name the same object.
        Variant position = Variant.createNoParam();
        Variant param1 = position;
        Variant param2 = new Variant(formula, (short) 8, false);
        Variant param3 = new Variant(name, (short) 8, false);
        Variant[] params = new Variant[] { param1, param2, param3 };
        
        // Member 181 with three arguments, against _Add's 2085 with two.
        Variant result = invoke(181, 1024, 1, params, null);
        // Releasing param1 frees the no-param Variant, since position refers to the same one.
        param1.release();
        param2.release();
        param3.release();
        
        PivotItem ret = PivotItemJCW.convertComPtrToPivotItem(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }
    
    /**
     * Add calculated item with an additional Variant argument
     */
    @Override
    public PivotItem add(String name, String formula, Variant seqNum) throws ComJniException {
        // seqNum fills the optional slot and is released after invoke with the formula Variant, so
        // the caller gives it up by passing it.
        Variant param1 = seqNum;
        Variant param2 = new Variant(formula, (short) 8, false);
        Variant param3 = new Variant(name, (short) 8, false);
        Variant[] params = new Variant[] { param1, param2, param3 };
        
        Variant result = invoke(181, 1024, 1, params, null);
        param1.release();
        param2.release();
        
        PivotItem ret = PivotItemJCW.convertComPtrToPivotItem(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }

}
