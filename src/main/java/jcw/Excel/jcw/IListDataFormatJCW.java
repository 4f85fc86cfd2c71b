/*
 * Wraps a COM list data format interface pointer so Java callers can read its properties through
 * getters. Static factories turn a raw int pointer or an IUnknown into an instance, and return
 * null when given 0 or null. Every getter follows the same steps. It builds a one-slot Variant
 * array typed for the result and calls vtblCall with a per-property number and
 * IListDataFormat.IID. It then copies the value out of the slot and releases every Variant in the
 * array. No state is kept beyond what IDispatchJCW holds.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IListDataFormat;

/**
 * Implements IListDataFormat by forwarding each property through IDispatchJCW's vtblCall, and also
 * declares IDispatch so an instance can go where a plain dispatch object is expected.
 */
public class IListDataFormatJCW extends IDispatchJCW implements IListDataFormat, IDispatch {
    
    /**
     * A zero pointer yields null instead of a wrapper; otherwise the constructor used passes
     * canBeNull but no IID to the superclass.
     */
    public static IListDataFormat getIListDataFormatFromComPtr(int p, boolean canBeNull) throws ComJniException {
        return (p == 0) ? null : new IListDataFormatJCW(p, canBeNull);
    }
    /**
     * Same null-on-zero rule, but this constructor binds the pointer against IListDataFormat.IID.
     */
    public static IListDataFormat getIListDataFormatFromComPtr(int p) throws ComJniException {
        return (p == 0) ? null : new IListDataFormatJCW(p);
    }
    /**
     * A null IUnknown yields null; otherwise the object is wrapped under IListDataFormat.IID.
     */
    public static IListDataFormat getIListDataFormatFromUnknown(IUnknown u) throws ComJniException {
        return (u == null) ? null : new IListDataFormatJCW(u);
    }
    /**
     * Goes through the three-argument constructor, passing true in its addRef position.
     */
    public static IListDataFormat convertComPtrToIListDataFormat(int p, boolean canBeNull) throws ComJniException {
        return (p == 0) ? null : new IListDataFormatJCW(p, true, canBeNull);
    }

    protected IListDataFormatJCW(int p, boolean canBeNull) throws ComJniException {
        super(p, canBeNull);
    }

    protected IListDataFormatJCW(int p) throws ComJniException {
        super(p, IListDataFormat.IID);
    }

    protected IListDataFormatJCW(int p, Guid iid) throws ComJniException {
        super(p, iid);
    }

    protected IListDataFormatJCW(IUnknown u) throws ComJniException {
        super(u, IListDataFormat.IID);
    }

    protected IListDataFormatJCW(IUnknown u, Guid iid) throws ComJniException {
        super(u, iid);
    }

    /**
     * Only p1, IListDataFormat.IID and canBeNull reach the superclass; the addRef argument is not
     * passed on.
     */
    protected IListDataFormatJCW(int p1, boolean addRef, boolean canBeNull) throws ComJniException {
        super(p1, IListDataFormat.IID, canBeNull);
    }
    
    protected IListDataFormatJCW(int p, Guid iid, boolean canBeNull) throws ComJniException {
        super(p, iid, canBeNull);
    }

    /**
     * instance Application Application
     * @return A jcw.Excel.Application
     */
    @Override
    public Application getApplication() throws ComJniException {
        // x is null here only to give the Variant constructor an Application-typed value; the true
        // flag marks the slot that the call fills, as in every getter here.
        Application x = null;
        Variant[] vtblArgs = new Variant[] {
            new Variant(x, true)
        };
        
        // The number passed to vtblCall differs for each property and rises by four down the file,
        // from 28 here to 88 in getAllowFillIn; each number must stay paired with its getter.
        vtblCall(28, vtblArgs, IListDataFormat.IID);
        // The pointer is detached from the slot and wrapped before the release loop runs, with
        // false given as canBeNull.
        x = Application.getApplicationFromComPtr(vtblArgs[0].detachUnknownPtr(), false);
        
        // Release comes after extraction: the result is read from the slot first, then every
        // Variant in the array is released.
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance XlCreator Creator
     * @return An int
     */
    @Override
    public int getCreator() throws ComJniException {
        // The slot is typed VT_I4 (tag 3) with the true flag, so the call writes a 32-bit integer
        // into it that toInt reads back.
        Variant[] vtblArgs = new Variant[] {
            new Variant(0, (short) 3, true) // VT_I4
        };
        
        vtblCall(32, vtblArgs, IListDataFormat.IID);
        int x = vtblArgs[0].toInt();
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance IDispatch Parent
     * @return A com.inzoom.comjni.IDispatch
     */
    @Override
    public IDispatch getParent() throws ComJniException {
        IDispatch x = null;
        Variant[] vtblArgs = new Variant[] {
            new Variant(x, true)
        };
        
        vtblCall(36, vtblArgs, IListDataFormat.IID);
        // The parent is wrapped as a generic IDispatch through IDispatchJCW rather than as a
        // specific Excel type.
        x = IDispatchJCW.getIDispatchFromComPtr(vtblArgs[0].detachUnknownPtr(), false);
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance Int32 Default
     * @return A int
     */
    @Override
    public int get_Default() throws ComJniException {
        Variant[] vtblArgs = new Variant[] {
            new Variant(0, (short) 3, true) // VT_I4
        };
        
        vtblCall(40, vtblArgs, IListDataFormat.IID);
        int x = vtblArgs[0].toInt();
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance Object Choices
     * @return A com.inzoom.comjni.Variant
     */
    @Override
    public Variant getChoices() throws ComJniException {
        // An empty Variant seeds the slot so the property can come back as any Variant type;
        // getVariant then hands that value to the caller.
        Variant x = new Variant();
        Variant[] vtblArgs = new Variant[] {
            new Variant(x, true)
        };
        
        vtblCall(44, vtblArgs, IListDataFormat.IID);
        x = vtblArgs[0].getVariant();
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance Int32 DecimalPlaces
     * @return A int
     */
    @Override
    public int getDecimalPlaces() throws ComJniException {
        Variant[] vtblArgs = new Variant[] {
            new Variant(0, (short) 3, true) // VT_I4
        };
        
        vtblCall(48, vtblArgs, IListDataFormat.IID);
        // This getter reads with getInt, while getCreator, get_Default and getType use toInt.
        int x = vtblArgs[0].getInt();
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance Object DefaultValue
     * @return A com.inzoom.comjni.Variant
     */
    @Override
    public Variant getDefaultValue() throws ComJniException {
        Variant x = new Variant();
        Variant[] vtblArgs = new Variant[] {
            new Variant(x, true)
        };
        
        vtblCall(52, vtblArgs, IListDataFormat.IID);
        x = vtblArgs[0].getVariant();
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance Boolean IsPercent
     * @return A boolean
     */
    @Override
    public boolean getIsPercent() throws ComJniException {
        // A false boolean with the true flag types the slot as VT_BOOL for the call to fill;
        // getBoolean turns it back into a Java boolean.
        Variant[] vtblArgs = new Variant[] {
            new Variant(false, true) // VT_BOOL
        };
        
        vtblCall(56, vtblArgs, IListDataFormat.IID);
        boolean x = vtblArgs[0].getBoolean();
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance Int32 Lcid
     * @return A int
     */
    @Override
    public int getLcid() throws ComJniException {
        Variant[] vtblArgs = new Variant[] {
            new Variant(0, (short) 3, true) // VT_I4
        };
        
        vtblCall(60, vtblArgs, IListDataFormat.IID);
        int x = vtblArgs[0].getInt();
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance Int32 MaxCharacters
     * @return A int
     */
    @Override
    public int getMaxCharacters() throws ComJniException {
        Variant[] vtblArgs = new Variant[] {
            new Variant(0, (short) 3, true) // VT_I4
        };
        
        vtblCall(64, vtblArgs, IListDataFormat.IID);
        int x = vtblArgs[0].getInt();
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance Object MaxNumber
     * @return A com.inzoom.comjni.Variant
     */
    @Override
    public Variant getMaxNumber() throws ComJniException {
        // As in getChoices, the bound comes back as an untyped Variant, so the caller receives
        // whatever type the call stored.
        Variant x = new Variant();
        Variant[] vtblArgs = new Variant[] {
            new Variant(x, true)
        };
        
        vtblCall(68, vtblArgs, IListDataFormat.IID);
        x = vtblArgs[0].getVariant();
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance Object MinNumber
     * @return A com.inzoom.comjni.Variant
     */
    @Override
    public Variant getMinNumber() throws ComJniException {
        Variant x = new Variant();
        Variant[] vtblArgs = new Variant[] {
            new Variant(x, true)
        };
        
        vtblCall(72, vtblArgs, IListDataFormat.IID);
        x = vtblArgs[0].getVariant();
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance Boolean Required
     * @return A boolean
     */
    @Override
    public boolean getRequired() throws ComJniException {
        Variant[] vtblArgs = new Variant[] {
            new Variant(false, true) // VT_BOOL
        };
        
        // Same boolean pattern as getIsPercent, getReadOnly and getAllowFillIn; only the number
        // differs.
        vtblCall(76, vtblArgs, IListDataFormat.IID);
        boolean x = vtblArgs[0].getBoolean();
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance Int32 Type
     * @return An int
     */
    @Override
    public int getType() throws ComJniException {
        Variant[] vtblArgs = new Variant[] {
            new Variant(0, (short) 3, true) // VT_I4
        };
        
        vtblCall(80, vtblArgs, IListDataFormat.IID);
        // The int returned here is passed through as is, with no mapping to named constants.
        int x = vtblArgs[0].toInt();
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance Boolean ReadOnly
     * @return A boolean
     */
    @Override
    public boolean getReadOnly() throws ComJniException {
        Variant[] vtblArgs = new Variant[] {
            new Variant(false, true) // VT_BOOL
        };
        
        vtblCall(84, vtblArgs, IListDataFormat.IID);
        boolean x = vtblArgs[0].getBoolean();
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance Boolean AllowFillIn
     * @return A boolean
     */
    @Override
    public boolean getAllowFillIn() throws ComJniException {
        Variant[] vtblArgs = new Variant[] {
            new Variant(false, true) // VT_BOOL
        };
        
        // AllowFillIn uses the highest number in this interface, 88.
        vtblCall(88, vtblArgs, IListDataFormat.IID);
        boolean x = vtblArgs[0].getBoolean();
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

}
