/*
 * Presents a COM dispatch pointer as the Java CalculatedFields interface, so Java code can read
 * the collection's properties and look up or add fields. The static factories return null for a
 * zero pointer or a null IUnknown. Otherwise they build a wrapper through one of the constructors,
 * which hand the pointer, interface id and reference flag to IDispatchJCW. Each member calls the
 * inherited invoke with a member number and an argument array, reads the returned Variant, and
 * releases it. Object results are detached from that Variant and wrapped again, so lookups and
 * adds return PivotField wrappers rather than raw pointers.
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
import jcw.Excel.CalculatedFields;
import jcw.Excel.PivotField;

/**
 * JCW wrapper untuk Microsoft Excel CalculatedFields
 */
public class CalculatedFieldsJCW extends IDispatchJCW implements CalculatedFields, IDispatch {
    
    /**
     * Helper method untuk membuat CalculatedFields dari COM pointer
     */
    public static CalculatedFields getCalculatedFieldsFromComPtr(int ptr, boolean addRef) throws ComJniException {
        // A zero pointer gives null instead of a wrapper, so callers must check the result; addRef
        // goes to IDispatchJCW along with the pointer but with no interface id.
        return (ptr == 0) ? null : new CalculatedFieldsJCW(ptr, addRef);
    }
    
    /**
     * Helper method untuk membuat CalculatedFields dari COM pointer
     */
    public static CalculatedFields getCalculatedFieldsFromComPtr(int ptr) throws ComJniException {
        // Unlike the overload above, this passes IDispatch.IID and no reference flag.
        return (ptr == 0) ? null : new CalculatedFieldsJCW(ptr);
    }
    
    /**
     * Helper method untuk membuat CalculatedFields dari IUnknown
     */
    public static CalculatedFields getCalculatedFieldsFromUnknown(IUnknown unknown) throws ComJniException {
        // A null IUnknown gives null; otherwise the wrapper is built from it with IDispatch.IID.
        return (unknown == null) ? null : new CalculatedFieldsJCW(unknown);
    }
    
    /**
     * Convert COM pointer to CalculatedFields
     */
    public static CalculatedFields convertComPtrToCalculatedFields(int ptr, boolean addRef) throws ComJniException {
        // Same null rule as the factories above, but it goes through the three-argument
        // constructor so that both IDispatch.IID and addRef reach IDispatchJCW.
        return (ptr == 0) ? null : new CalculatedFieldsJCW(ptr, true, addRef);
    }
    
    // =========================================================================
    // CONSTRUCTORS
    // =========================================================================
    
    protected CalculatedFieldsJCW(int ptr, boolean addRef) throws ComJniException {
        // The only constructor here that hands IDispatchJCW no interface id; the others give
        // IDispatch.IID or the caller's Guid.
        super(ptr, addRef);
    }
    
    protected CalculatedFieldsJCW(int ptr) throws ComJniException {
        super(ptr, IDispatch.IID);
    }
    
    protected CalculatedFieldsJCW(IUnknown unknown) throws ComJniException {
        super(unknown, IDispatch.IID);
    }
    
    // The second argument only selects this overload
    protected CalculatedFieldsJCW(int ptr, boolean convert, boolean addRef) throws ComJniException {
        super(ptr, IDispatch.IID, addRef);
    }
    
    /**
     * None of the factories in this class call this constructor; it takes whatever interface id
     * the caller gives.
     */
    protected CalculatedFieldsJCW(int ptr, Guid guid, boolean addRef) throws ComJniException {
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
        // The interface pointer is detached from the result before result.release(), and true
        // tells the converter to take its own reference for the new Application wrapper.
        Application ret = Application.convertComPtrToApplication(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }
    
    /**
     * Get number of calculated fields
     */
    @Override
    public int getCount() throws ComJniException {
        Variant result = invoke(118, 1024, 2, new Variant[0], null);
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
    // CALCULATED FIELD MANAGEMENT
    // =========================================================================
    
    /**
     * Add a calculated field
     */
    @Override
    public PivotField _Add(String fieldName, String formula) throws ComJniException {
        // Arguments are listed in reverse of the Java parameters, formula before fieldName,
        // because COM dispatch takes positional arguments last to first; swapping them would send
        // the name as the formula.
        Variant param0 = new Variant(formula, (short) 8, false);
        Variant param1 = new Variant(fieldName, (short) 8, false);
        Variant[] params = new Variant[] { param0, param1 };

        // Like the other adding and lookup calls here, it passes 1 in the third position, where
        // the property getters pass 2.
        Variant result = invoke(2085, 1024, 1, params, null);
        // Both string Variants were made here, so they are released as soon as invoke returns; the
        // result Variant is kept until the field pointer is detached.
        param0.release();
        param1.release();

        PivotField ret = PivotFieldJCW.convertComPtrToPivotField(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }
    
    /**
     * Get item by index
     */
    @Override
    public PivotField item(Variant index) throws ComJniException {
        // The caller's index Variant goes in unchanged and is not released here, so the caller
        // still owns it.
        Variant[] params = new Variant[] { index };
        
        Variant result = invoke(170, 1024, 1, params, null);
        PivotField ret = PivotFieldJCW.convertComPtrToPivotField(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }
    
    // =========================================================================
    // MISC METHODS
    // =========================================================================
    
    /**
     * Get default item
     */
    @Override
    public PivotField get_Default(Variant index) throws ComJniException {
        Variant[] params = new Variant[] { index };
        
        // Same lookup shape as item, but through member number 0 and the getter's 2 in the third
        // position; index again stays owned by the caller.
        Variant result = invoke(0, 1024, 2, params, null);
        PivotField ret = PivotFieldJCW.convertComPtrToPivotField(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }
    
    /**
     * Get new enum
     */
    @Override
    public IUnknown _NewEnum() throws ComJniException {
        Variant result = invoke(-4, 1024, 1, new Variant[0], null);
        // Wrapped as a plain IUnknown with addRef true, like the object results above.
        IUnknown ret = IUnknownJCW.convertComPtrToIUnknown(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }
    
    // =========================================================================
    // IMPLEMENT CalculatedFields INTERFACE METHODS
    // =========================================================================
    
    /**
     * Add a calculated field with strings
     */
    @Override
    public PivotField add(String fieldName, String formula) throws ComJniException {
        // With three arguments in reverse order, the optional one comes first; createNoParam fills
        // that slot so the call still carries all three positions.
        Variant param0 = Variant.createNoParam();
        Variant param1 = new Variant(formula, (short) 8, false);
        Variant param2 = new Variant(fieldName, (short) 8, false);
        Variant[] params = new Variant[] { param0, param1, param2 };

        // Uses member number 181 with three arguments, where _Add uses 2085 with two.
        Variant result = invoke(181, 1024, 1, params, null);
        param0.release();
        param1.release();
        param2.release();

        PivotField ret = PivotFieldJCW.convertComPtrToPivotField(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }
    
    /**
     * Add a calculated field with an additional Variant argument
     */
    @Override
    public PivotField add(String fieldName, String formula, Variant seqNum) throws ComJniException {
        // seqNum takes the optional slot and is released after invoke together with the formula
        // Variant, so passing it hands it over to this method.
        Variant param0 = seqNum;
        Variant param1 = new Variant(formula, (short) 8, false);
        Variant param2 = new Variant(fieldName, (short) 8, false);
        Variant[] params = new Variant[] { param0, param1, param2 };

        Variant result = invoke(181, 1024, 1, params, null);
        param0.release();
        param1.release();

        PivotField ret = PivotFieldJCW.convertComPtrToPivotField(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }

}
