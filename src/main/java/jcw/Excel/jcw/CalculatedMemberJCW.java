/*
 * Wraps a COM dispatch pointer as one CalculatedMember, exposing its properties as Java getters
 * plus one delete call. The factories return null for a zero pointer or a null IUnknown. Otherwise
 * they build the wrapper through a constructor that passes the pointer, interface id and reference
 * flag on to IDispatchJCW. Each getter calls the inherited invoke with a member number, no
 * arguments and 2 in the third position, copies the value out of the result Variant as a String,
 * int, boolean or wrapper, and releases that Variant. delete takes the same path with 1 in that
 * position and returns nothing. CalculatedMembersJCW builds its results through
 * convertComPtrToCalculatedMember.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.CalculatedMember;

/**
 * JCW implementation of CalculatedMember interface
 */
public class CalculatedMemberJCW extends IDispatchJCW implements CalculatedMember, IDispatch {

    // =========================================================================
    // FACTORY METHODS
    // =========================================================================

    /**
     * Create CalculatedMember wrapper from COM pointer
     */
    public static CalculatedMember getCalculatedMemberFromComPtr(int ptr, boolean addRef) throws ComJniException {
        // Returns null for a zero pointer; otherwise addRef goes to IDispatchJCW with no interface
        // id.
        return (ptr == 0) ? null : new CalculatedMemberJCW(ptr, addRef);
    }

    /**
     * Create CalculatedMember wrapper from COM pointer
     */
    public static CalculatedMember getCalculatedMemberFromComPtr(int ptr) throws ComJniException {
        // Wraps a non-zero pointer with IDispatch.IID and no reference flag.
        return (ptr == 0) ? null : new CalculatedMemberJCW(ptr);
    }

    /**
     * Create CalculatedMember wrapper from IUnknown
     */
    public static CalculatedMember getCalculatedMemberFromUnknown(IUnknown unknown) throws ComJniException {
        // A null IUnknown gives null; otherwise the wrapper is made with IDispatch.IID.
        return (unknown == null) ? null : new CalculatedMemberJCW(unknown);
    }

    /**
     * Convert COM pointer to CalculatedMember
     */
    public static CalculatedMember convertComPtrToCalculatedMember(int ptr, boolean addRef) throws ComJniException {
        // CalculatedMembersJCW calls this for each member it returns from a lookup or add, so a
        // zero pointer there comes back to its caller as null.
        return (ptr == 0) ? null : new CalculatedMemberJCW(ptr, true, addRef);
    }

    // =========================================================================
    // CONSTRUCTORS
    // =========================================================================

    /**
     * Constructor with addRef parameter
     */
    protected CalculatedMemberJCW(int ptr, boolean addRef) throws ComJniException {
        // The one constructor that gives IDispatchJCW no interface id.
        super(ptr, addRef);
    }

    /**
     * Constructor from COM pointer
     */
    protected CalculatedMemberJCW(int ptr) throws ComJniException {
        super(ptr, IDispatch.IID);
    }

    /**
     * Constructor from IUnknown
     */
    protected CalculatedMemberJCW(IUnknown unknown) throws ComJniException {
        super(unknown, IDispatch.IID);
    }

    /**
     * Constructor with addRef; the second argument only selects this overload
     */
    protected CalculatedMemberJCW(int ptr, boolean convert, boolean addRef) throws ComJniException {
        super(ptr, IDispatch.IID, addRef);
    }

    /**
     * Constructor with guid and addRef
     */
    protected CalculatedMemberJCW(int ptr, Guid guid, boolean addRef) throws ComJniException {
        // Not reached by any factory above; the caller supplies the interface id.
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
        // The pointer is detached before result.release(), and true asks the converter to add its
        // own reference.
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
        // Read with toInt, while SolveOrder below uses getInt.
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
        // Returned as a generic IDispatch wrapper rather than a typed one.
        IDispatch ret = IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }

    // =========================================================================
    // PROPERTIES - NAME
    // =========================================================================

    /**
     * Get Name property
     */
    @Override
    public String getName() throws ComJniException {
        Variant result = invoke(110, 1024, 2, new Variant[0], null);
        // The string is copied out before the result Variant is released.
        String ret = result.getString();
        result.release();
        return ret;
    }

    // =========================================================================
    // PROPERTIES - FORMULA
    // =========================================================================

    /**
     * Get Formula property
     */
    @Override
    public String getFormula() throws ComJniException {
        // Same no-argument getter flow as getName, through member number 261.
        Variant result = invoke(261, 1024, 2, new Variant[0], null);
        String ret = result.getString();
        result.release();
        return ret;
    }

    // =========================================================================
    // PROPERTIES - SOURCE NAME
    // =========================================================================

    /**
     * Get SourceName property
     */
    @Override
    public String getSourceName() throws ComJniException {
        // Goes through member 721 and is read as a String, like Name and Formula.
        Variant result = invoke(721, 1024, 2, new Variant[0], null);
        String ret = result.getString();
        result.release();
        return ret;
    }

    // =========================================================================
    // PROPERTIES - SOLVE ORDER
    // =========================================================================

    /**
     * Get SolveOrder property
     */
    @Override
    public int getSolveOrder() throws ComJniException {
        // Read with getInt, while Creator and Type use toInt.
        Variant result = invoke(2187, 1024, 2, new Variant[0], null);
        int ret = result.getInt();
        result.release();
        return ret;
    }

    // =========================================================================
    // PROPERTIES - IS VALID
    // =========================================================================

    /**
     * Get IsValid property
     */
    @Override
    public boolean getIsValid() throws ComJniException {
        // The Variant is read as a boolean through getBoolean.
        Variant result = invoke(2188, 1024, 2, new Variant[0], null);
        boolean ret = result.getBoolean();
        result.release();
        return ret;
    }

    // =========================================================================
    // PROPERTIES - DEFAULT VALUE
    // =========================================================================

    /**
     * Get default value property
     */
    @Override
    public String get_Default() throws ComJniException {
        // Member number 0 with no arguments, read as a String; unlike the collection classes,
        // there is no index.
        Variant result = invoke(0, 1024, 2, new Variant[0], null);
        String ret = result.getString();
        result.release();
        return ret;
    }

    // =========================================================================
    // METHODS
    // =========================================================================

    /**
     * Delete the calculated member
     */
    @Override
    public void delete() throws ComJniException {
        // Passes 1 in the third position where the getters pass 2, and no arguments.
        Variant result = invoke(117, 1024, 1, new Variant[0], null);
        // Void method, no return value to process
        if (result != null) {
            result.release();
        }
    }

    // =========================================================================
    // PROPERTIES - TYPE
    // =========================================================================

    /**
     * Get Type property
     */
    @Override
    public int getType() throws ComJniException {
        // Goes through member number 108 and is read with toInt, like Creator.
        Variant result = invoke(108, 1024, 2, new Variant[0], null);
        int ret = result.toInt();
        result.release();
        return ret;
    }

}
