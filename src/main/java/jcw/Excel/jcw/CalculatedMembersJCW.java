/*
 * Wraps a COM dispatch pointer as the Java CalculatedMembers collection, reading its properties
 * and looking up or adding members. Factories return null for a zero pointer or a null IUnknown.
 * Otherwise they reach IDispatchJCW through constructors that carry the pointer, interface id and
 * reference flag. Lookups and adds detach the pointer from the returned Variant and pass it to
 * CalculatedMemberJCW.convertComPtrToCalculatedMember, so they yield CalculatedMember wrappers, or
 * null for a zero pointer. The three add overloads share one four-slot argument array and fill any
 * optional slot they do not take with a no-param Variant.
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
import jcw.Excel.CalculatedMember;
import jcw.Excel.CalculatedMembers;

/**
 * JCW implementation of CalculatedMembers interface
 * Collection of calculated members
 */
public class CalculatedMembersJCW extends IDispatchJCW implements CalculatedMembers, IDispatch {

    // =========================================================================
    // FACTORY METHODS
    // =========================================================================

    /**
     * Create CalculatedMembers wrapper from COM pointer
     */
    public static CalculatedMembers getCalculatedMembersFromComPtr(int ptr, boolean addRef) throws ComJniException {
        // A zero pointer gives null; addRef reaches IDispatchJCW without an interface id.
        return (ptr == 0) ? null : new CalculatedMembersJCW(ptr, addRef);
    }

    /**
     * Create CalculatedMembers wrapper from COM pointer
     */
    public static CalculatedMembers getCalculatedMembersFromComPtr(int ptr) throws ComJniException {
        // Passes IDispatch.IID and no reference flag.
        return (ptr == 0) ? null : new CalculatedMembersJCW(ptr);
    }

    /**
     * Create CalculatedMembers wrapper from IUnknown
     */
    public static CalculatedMembers getCalculatedMembersFromUnknown(IUnknown unknown) throws ComJniException {
        // Null in gives null out; otherwise the wrapper is made with IDispatch.IID.
        return (unknown == null) ? null : new CalculatedMembersJCW(unknown);
    }

    /**
     * Convert COM pointer to CalculatedMembers
     */
    public static CalculatedMembers convertComPtrToCalculatedMembers(int ptr, boolean addRef) throws ComJniException {
        // The three-argument constructor sends IDispatch.IID and addRef to IDispatchJCW together.
        return (ptr == 0) ? null : new CalculatedMembersJCW(ptr, true, addRef);
    }

    // =========================================================================
    // CONSTRUCTORS
    // =========================================================================

    /**
     * Constructor with addRef parameter
     */
    protected CalculatedMembersJCW(int ptr, boolean addRef) throws ComJniException {
        // Only this constructor gives IDispatchJCW no interface id.
        super(ptr, addRef);
    }

    /**
     * Constructor from COM pointer
     */
    protected CalculatedMembersJCW(int ptr) throws ComJniException {
        super(ptr, IDispatch.IID);
    }

    /**
     * Constructor from IUnknown
     */
    protected CalculatedMembersJCW(IUnknown unknown) throws ComJniException {
        super(unknown, IDispatch.IID);
    }

    /**
     * Constructor with addRef; the second argument only selects this overload
     */
    protected CalculatedMembersJCW(int ptr, boolean convert, boolean addRef) throws ComJniException {
        super(ptr, IDispatch.IID, addRef);
    }

    /**
     * Constructor with guid and addRef
     */
    protected CalculatedMembersJCW(int ptr, Guid guid, boolean addRef) throws ComJniException {
        // No factory in this class uses this constructor; the interface id comes from the caller.
        super(ptr, guid, addRef);
    }

    // =========================================================================
    // PROPERTIES - APPLICATION
    // =========================================================================

    /**
     * Get Application property
     */
    @Override
    public Application getApplication() throws ComJniException {
        Variant result = invoke(148, 1024, 2, new Variant[0], null);
        // The pointer is detached before result.release(), and true has the converter add its own
        // reference.
        Application ret = Application.convertComPtrToApplication(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }

    // =========================================================================
    // PROPERTIES - CREATOR
    // =========================================================================

    /**
     * Get Creator property
     */
    @Override
    public int getCreator() throws ComJniException {
        Variant result = invoke(149, 1024, 2, new Variant[0], null);
        int ret = result.toInt();
        result.release();
        return ret;
    }

    // =========================================================================
    // PROPERTIES - PARENT
    // =========================================================================

    /**
     * Get Parent property
     */
    @Override
    public IDispatch getParent() throws ComJniException {
        Variant result = invoke(150, 1024, 2, new Variant[0], null);
        IDispatch ret = IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }

    // =========================================================================
    // COLLECTION PROPERTIES
    // =========================================================================

    /**
     * Get Count property
     */
    @Override
    public int getCount() throws ComJniException {
        Variant result = invoke(118, 1024, 2, new Variant[0], null);
        // The count is copied out before the Variant is released.
        int ret = result.getInt();
        result.release();
        return ret;
    }

    /**
     * Get Item by index
     */
    @Override
    public CalculatedMember getItem(Variant index) throws ComJniException {
        Variant[] params = new Variant[] { index };
        // Item is read with 2 in the third position, as a property, while CalculatedFieldsJCW and
        // CalculatedItemsJCW pass 1 for their item calls; the caller's index is not released here.
        Variant result = invoke(170, 1024, 2, params, null);
        CalculatedMember ret = CalculatedMemberJCW.convertComPtrToCalculatedMember(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }

    /**
     * Get default value property
     */
    @Override
    public CalculatedMember get_Default(Variant index) throws ComJniException {
        Variant[] params = new Variant[] { index };
        // Uses member 0 instead of Item's 170 but is otherwise the same call; the result converts
        // to null if the pointer is zero.
        Variant result = invoke(0, 1024, 2, params, null);
        CalculatedMember ret = CalculatedMemberJCW.convertComPtrToCalculatedMember(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }

    /**
     * Get _NewEnum property
     */
    @Override
    public IUnknown get_NewEnum() throws ComJniException {
        // Read as a property with 2 in the third position, and wrapped as a plain IUnknown.
        Variant result = invoke(-4, 1024, 2, new Variant[0], null);
        IUnknown ret = IUnknownJCW.convertComPtrToIUnknown(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }

    // =========================================================================
    // METHODS
    // =========================================================================

    /**
     * Add a calculated member to the collection
     */
    @Override
    public CalculatedMember add(String name, String formula) throws ComJniException {
        Variant param0 = Variant.createNoParam();
        Variant param1 = new Variant(formula, (short) 8, false);
        Variant param2 = new Variant(name, (short) 8, false);
        // The four slots run from the last COM argument to the first: displayState, position,
        // formula, name, as the four-argument overload shows; here one no-param Variant fills both
        // optional slots.
        Variant[] params = new Variant[] { param0, param0, param1, param2 };

        Variant result = invoke(181, 1024, 1, params, null);
        // release is called once for each slot that param0 fills.
        param0.release();
        param0.release();
        param1.release();
        param2.release();

        CalculatedMember ret = CalculatedMemberJCW.convertComPtrToCalculatedMember(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }

    /**
     * Add a calculated member to the collection with one optional argument
     */
    @Override
    public CalculatedMember add(String name, String formula, Variant position) throws ComJniException {
        Variant param0 = Variant.createNoParam();
        Variant param1 = new Variant(formula, (short) 8, false);
        Variant param2 = new Variant(name, (short) 8, false);
        // The no-param Variant fills the displayState slot, and the caller's position goes in the
        // second slot.
        Variant[] params = new Variant[] { param0, position, param1, param2 };

        Variant result = invoke(181, 1024, 1, params, null);
        param0.release();
        // The caller's position Variant is released here, so passing it hands it to this method.
        position.release();
        param1.release();

        CalculatedMember ret = CalculatedMemberJCW.convertComPtrToCalculatedMember(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }

    /**
     * Add a calculated member to the collection with two optional arguments
     */
    @Override
    public CalculatedMember add(String name, String formula, Variant position, Variant displayState) throws ComJniException {
        // The caller's displayState fills the first slot, so no no-param Variant is needed.
        Variant param0 = displayState;
        Variant param1 = new Variant(formula, (short) 8, false);
        Variant param2 = new Variant(name, (short) 8, false);
        Variant[] params = new Variant[] { param0, position, param1, param2 };

        Variant result = invoke(181, 1024, 1, params, null);
        // Both caller Variants are released after invoke, so neither should be used by the caller
        // after this returns.
        param0.release();
        position.release();

        CalculatedMember ret = CalculatedMemberJCW.convertComPtrToCalculatedMember(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }

}
