/*
 * Gives Java callers typed access to a data-validation COM object by turning each interface member
 * into a late-bound IDispatch invoke with a fixed dispatch ID. Static factories wrap a raw
 * interface pointer or an IUnknown, and return null when there is nothing to wrap. Each call packs
 * its arguments into a Variant array, invokes, converts the result Variant into a Java value or
 * another wrapper, then releases the Variants it created itself. Each property's getter and setter
 * share one dispatch ID. The overloaded add methods all use one ID and the modify methods another,
 * and the overloads differ only in how many trailing optional arguments are left out.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Validation;

/**
 * This class represents the JCW implementation of the Excel.Validation COM interface.
 * 
 * Calls pass the default user locale (1024) and the dispatch kind:
 * 1 for a method, 2 for a property get, 4 for a property put.
 */
public class ValidationJCW
    extends IDispatchJCW
    implements Validation, IDispatch
{
    /**
     * A zero pointer yields null instead of a wrapper; otherwise releaseOnClose goes to the base
     * constructor unchanged.
     */
    public static Validation getValidationFromComPtr(int comPtr, boolean releaseOnClose) throws ComJniException {
        return (comPtr == 0) ? null : new ValidationJCW(comPtr, releaseOnClose);
    }

    /**
     * A zero pointer yields null; a non-zero pointer is wrapped with IDispatch.IID as the
     * requested interface and no releaseOnClose flag.
     */
    public static Validation getValidationFromComPtr(int comPtr) throws ComJniException {
        return (comPtr == 0) ? null : new ValidationJCW(comPtr);
    }

    /**
     * A null IUnknown yields null; otherwise the wrapper is built from it with IDispatch.IID as
     * the interface ID.
     */
    public static Validation getValidationFromUnknown(IUnknown unknown) throws ComJniException {
        return (unknown == null) ? null : new ValidationJCW(unknown);
    }

    /**
     * This follows the conversion pattern that the getters in these wrappers apply to pointers
     * detached from result Variants, for example WatchesJCW passing results to
     * WatchJCW.convertComPtrToWatch.
     */
    public static Validation convertComPtrToValidation(int comPtr, boolean releaseOnClose) throws ComJniException {
        return (comPtr == 0) ? null : new ValidationJCW(comPtr, true, releaseOnClose);
    }

    /**
     * These protected constructors are reached through the static factories above, which have
     * already filtered out zero pointers and null unknowns.
     */
    protected ValidationJCW(int comPtr, boolean releaseOnClose) throws ComJniException {
        super(comPtr, releaseOnClose);
    }

    protected ValidationJCW(int comPtr) throws ComJniException {
        super(comPtr, IDispatch.IID);
    }

    protected ValidationJCW(IUnknown unknown) throws ComJniException {
        super(unknown, IDispatch.IID);
    }

    protected ValidationJCW(int comPtr, boolean alreadyAddRefed, boolean releaseOnClose) throws ComJniException {
        super(comPtr, IDispatch.IID, releaseOnClose);
    }

    /**
     * Lets a subclass or factory wrap the pointer under an explicit interface ID instead of
     * IDispatch.IID.
     */
    protected ValidationJCW(int comPtr, Guid iid, boolean releaseOnClose) throws ComJniException {
        super(comPtr, iid, releaseOnClose);
    }

    /**
     * @return the Application. 
     */
    @Override
    public Application getApplication() throws ComJniException {
        Application object;
        // This is a property get with no arguments, and the result Variant holds an object
        // reference, not a scalar.
        Variant varResult = this.invoke(148, 1024, 2,
                                        new Variant[0], null);
        // The pointer is detached from the result first and only then is the Variant released,
        // which hands the object reference over to the new Application wrapper.
        object = Application.convertComPtrToApplication(varResult.detachUnknownPtr(), true);
        varResult.release();
        return object;
    }

    /**
     * @return the Creator. 
     */
    @Override
    public int getCreator() throws ComJniException {
        int result;
        Variant varResult = this.invoke(149, 1024, 2,
                                        new Variant[0], null);
        result = varResult.toInt();
        varResult.release();
        return result;
    }

    /**
     * @return the Parent. 
     */
    @Override
    public IDispatch getParent() throws ComJniException {
        IDispatch object;
        Variant varResult = this.invoke(150, 1024, 2,
                                        new Variant[0], null);
        object = IDispatchJCW.convertComPtrToIDispatch(varResult.detachUnknownPtr(), true);
        varResult.release();
        return object;
    }

    /**
     * Creates a new data validation specification at a specified Range. 
     */
    @Override
    public void add(
            int type)
        throws ComJniException
    {
        // A single no-param Variant object fills all four omitted optional slots.
        Variant noParam = Variant.createNoParam();
        // IDispatch reads positional arguments in reverse, so args[4] is the first parameter Type
        // and args[0] is the last, Formula2. Type is packed as VT_I4 (variant type 3). Example:
        // add(3) sends {np, np, np, np, I4 3}, so the server sees Type=3 with AlertStyle,
        // Operator, Formula1 and Formula2 omitted.
        Variant[] args = {
                       noParam,
                       noParam,
                       noParam,
                       noParam,
                       new Variant(type, (short) 3, false),
        };
        // No named-argument IDs are passed, so the five entries are matched to parameters purely
        // by position.
        Variant varResult = this.invoke(181, 1024, 1,
                                        args, null);
        // Only Variants created in this method are released here.
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        // Method calls may come back with no result, so the result is released only when present.
        if (varResult != null) {
            varResult.release();
        }
    }

    /**
     * Creates a new data validation specification at a specified Range. 
     */
    @Override
    public void add(
            int type,
            Variant alertStyle)
        throws ComJniException
    {
        // The three lowest slots stay omitted; only Formula2, Formula1 and Operator are left
        // unspecified.
        Variant noParam = Variant.createNoParam();
        // alertStyle sits in slot 3, which reversal makes the second parameter. Example: add(3, a)
        // sends {np, np, np, a, I4 3}, giving Type=3 and AlertStyle=a.
        Variant[] args = {
                       noParam,
                       noParam,
                       noParam,
                       alertStyle,
                       new Variant(type, (short) 3, false),
        };
        // This uses the same dispatch ID as the one-argument add; the server tells the overloads
        // apart only by which slots carry real values.
        Variant varResult = this.invoke(181, 1024, 1,
                                        args, null);
        // args[3] is skipped because alertStyle came from the caller, who keeps ownership and is
        // responsible for releasing it.
        args[0].release();
        args[1].release();
        args[2].release();
        args[4].release();
        if (varResult != null) {
            varResult.release();
        }
    }

    /**
     * Creates a new data validation specification at a specified Range. 
     */
    @Override
    public void add(
            int type,
            Variant alertStyle,
            Variant operator)
        throws ComJniException
    {
        // Only the Formula1 and Formula2 slots remain omitted in this overload.
        Variant noParam = Variant.createNoParam();
        // operator goes into slot 2, the third parameter after reversal, between the omitted
        // formulas below it and alertStyle above it.
        Variant[] args = {
                       noParam,
                       noParam,
                       operator,
                       alertStyle,
                       new Variant(type, (short) 3, false),
        };
        Variant varResult = this.invoke(181, 1024, 1,
                                        args, null);
        // Slots 2 and 3 hold the caller's operator and alertStyle, so they are left for the caller
        // to release.
        args[0].release();
        args[1].release();
        args[4].release();
        if (varResult != null) {
            varResult.release();
        }
    }

    /**
     * Creates a new data validation specification at a specified Range. 
     */
    @Override
    public void add(
            int type,
            Variant alertStyle,
            Variant operator,
            Variant formula1)
        throws ComJniException
    {
        // Only Formula2 is omitted now, so the no-param Variant is created inline in slot 0
        // instead of being shared across slots.
        Variant[] args = {
                       Variant.createNoParam(),
                       formula1,
                       operator,
                       alertStyle,
                       new Variant(type, (short) 3, false),
        };
        // Swapping formula1 and operator in this array would silently pass each as the other
        // parameter, because nothing but position identifies them.
        Variant varResult = this.invoke(181, 1024, 1,
                                        args, null);
        // Releases just the no-param Variant and the Type Variant created in this call.
        args[0].release();
        args[4].release();
        if (varResult != null) {
            varResult.release();
        }
    }

    /**
     * Creates a new data validation specification at a specified Range. 
     */
    @Override
    public void add(
            int type,
            Variant alertStyle,
            Variant operator,
            Variant formula1,
            Variant formula2)
        throws ComJniException
    {
        // All five parameters are supplied, so no no-param Variant is needed, and the array is the
        // exact reverse of the Java parameter order.
        Variant[] args = {
                       formula2,
                       formula1,
                       operator,
                       alertStyle,
                       new Variant(type, (short) 3, false),
        };
        // Every slot here except Type belongs to the caller.
        Variant varResult = this.invoke(181, 1024, 1,
                                        args, null);
        // Only the Type Variant is owned by this method; the four caller Variants are deliberately
        // not released.
        args[4].release();
        if (varResult != null) {
            varResult.release();
        }
    }

    /**
     * @return the AlertStyle. 
     */
    @Override
    public int getAlertStyle() throws ComJniException {
        int result;
        // This is a property get with no arguments, and getInt reads the integer held in the
        // result.
        Variant varResult = this.invoke(1605, 1024, 2,
                                        new Variant[0], null);
        // The value is copied into a Java int before the Variant is released, so the return value
        // does not depend on the freed Variant.
        result = varResult.getInt();
        varResult.release();
        return result;
    }

    /**
     * @return the IgnoreBlank. 
     */
    @Override
    public boolean getIgnoreBlank() throws ComJniException {
        boolean result;
        // This shares dispatch ID 1606 with setIgnoreBlank, and only the call kind differs.
        Variant varResult = this.invoke(1606, 1024, 2,
                                        new Variant[0], null);
        // getBoolean turns the result into a Java boolean before the Variant is released.
        result = varResult.getBoolean();
        varResult.release();
        return result;
    }

    /**
     * @param ignoreBlank - the Boolean. 
     */
    @Override
    public void setIgnoreBlank(
            boolean ignoreBlank)
        throws ComJniException
    {
        // The boolean is wrapped in a fresh Variant that this method owns and releases after the
        // call.
        Variant[] args = {
                       new Variant(ignoreBlank, false),
        };
        // The named-argument ID -3 is DISPID_PROPERTYPUT. IDispatch requires it on a property put
        // to mark the lone argument as the value being assigned.
        Variant varResult = this.invoke(1606, 1024, 4,
                                        args, new int[] { -3 });
        // The argument Variant is released whether or not a result came back.
        args[0].release();
        if (varResult != null) {
            varResult.release();
        }
    }

    /**
     * @return the IMEMode. 
     */
    @Override
    public int getIMEMode() throws ComJniException {
        int result;
        // This reads the same dispatch ID 1607 that setIMEMode writes.
        Variant varResult = this.invoke(1607, 1024, 2,
                                        new Variant[0], null);
        result = varResult.getInt();
        varResult.release();
        return result;
    }

    /**
     * @param RHS - the Long. 
     */
    @Override
    public void setIMEMode(
            int RHS)
        throws ComJniException
    {
        // RHS is packed as VT_I4 (type 3), the same 32-bit integer form add uses for Type.
        Variant[] args = {
                       new Variant(RHS, (short) 3, false),
        };
        // The property put again names its single argument with DISPID_PROPERTYPUT (-3).
        Variant varResult = this.invoke(1607, 1024, 4,
                                        args, new int[] { -3 });
        args[0].release();
        if (varResult != null) {
            varResult.release();
        }
    }

    /**
     * @return the InCellDropdown. 
     */
    @Override
    public boolean getInCellDropdown() throws ComJniException {
        boolean result;
        // This is the getter for dispatch ID 1608, which setInCellDropdown writes.
        Variant varResult = this.invoke(1608, 1024, 2,
                                        new Variant[0], null);
        result = varResult.getBoolean();
        varResult.release();
        return result;
    }

    /**
     * @param inCellDropdown - the Boolean. 
     */
    @Override
    public void setInCellDropdown(
            boolean inCellDropdown)
        throws ComJniException
    {
        // The boolean Variant created here is owned and released by this method.
        Variant[] args = {
                       new Variant(inCellDropdown, false),
        };
        // This is a property put on 1608, and the result is checked for null before release.
        Variant varResult = this.invoke(1608, 1024, 4,
                                        args, new int[] { -3 });
        args[0].release();
        if (varResult != null) {
            varResult.release();
        }
    }

    /**
     * Deletes a validation specification. 
     */
    @Override
    public void delete() throws ComJniException {
        // This is a method call on 117 with no arguments; any result that comes back is released
        // unused.
        Variant varResult = this.invoke(117, 1024, 1,
                                        new Variant[0], null);
        if (varResult != null) {
            varResult.release();
        }
    }

    /**
     * @return the ErrorMessage. 
     */
    @Override
    public String getErrorMessage() throws ComJniException {
        String result;
        // This property get reads dispatch ID 1609, shared with setErrorMessage.
        Variant varResult = this.invoke(1609, 1024, 2,
                                        new Variant[0], null);
        // getString copies the text into a Java String before release, so the returned String
        // stays valid after the Variant is freed.
        result = varResult.getString();
        varResult.release();
        return result;
    }

    /**
     * @param errorMessage - the String. 
     */
    @Override
    public void setErrorMessage(
            String errorMessage)
        throws ComJniException
    {
        // The string travels as VT_BSTR (variant type 8) in a Variant that this method creates and
        // then releases.
        Variant[] args = {
                       new Variant(errorMessage, (short) 8, false),
        };
        // Without the -3 named argument the server would not treat this single argument as the new
        // property value.
        Variant varResult = this.invoke(1609, 1024, 4,
                                        args, new int[] { -3 });
        args[0].release();
        if (varResult != null) {
            varResult.release();
        }
    }

    /**
     * @return the ErrorTitle. 
     */
    @Override
    public String getErrorTitle() throws ComJniException {
        String result;
        // Dispatch ID 1610 is shared by this getter and setErrorTitle.
        Variant varResult = this.invoke(1610, 1024, 2,
                                        new Variant[0], null);
        result = varResult.getString();
        varResult.release();
        return result;
    }

    /**
     * @param errorTitle - the String. 
     */
    @Override
    public void setErrorTitle(
            String errorTitle)
        throws ComJniException
    {
        // Like setErrorMessage, the title is sent as a VT_BSTR Variant owned by this method.
        Variant[] args = {
                       new Variant(errorTitle, (short) 8, false),
        };
        Variant varResult = this.invoke(1610, 1024, 4,
                                        args, new int[] { -3 });
        args[0].release();
        if (varResult != null) {
            varResult.release();
        }
    }

    /**
     * @return the InputMessage. 
     */
    @Override
    public String getInputMessage() throws ComJniException {
        String result;
        // Dispatch ID 1611 is shared by this getter and setInputMessage.
        Variant varResult = this.invoke(1611, 1024, 2,
                                        new Variant[0], null);
        result = varResult.getString();
        varResult.release();
        return result;
    }

    /**
     * @param inputMessage - the String. 
     */
    @Override
    public void setInputMessage(
            String inputMessage)
        throws ComJniException
    {
        // The message is packed as VT_BSTR (type 8) before the property put.
        Variant[] args = {
                       new Variant(inputMessage, (short) 8, false),
        };
        // This is a property put on 1611 with DISPID_PROPERTYPUT naming the argument.
        Variant varResult = this.invoke(1611, 1024, 4,
                                        args, new int[] { -3 });
        args[0].release();
        if (varResult != null) {
            varResult.release();
        }
    }

    /**
     * @return the InputTitle. 
     */
    @Override
    public String getInputTitle() throws ComJniException {
        String result;
        // Dispatch ID 1612 is shared by this getter and setInputTitle.
        Variant varResult = this.invoke(1612, 1024, 2,
                                        new Variant[0], null);
        result = varResult.getString();
        varResult.release();
        return result;
    }

    /**
     * @param inputTitle - the String. 
     */
    @Override
    public void setInputTitle(
            String inputTitle)
        throws ComJniException
    {
        // The title is sent as a VT_BSTR Variant, which is released right after the invoke.
        Variant[] args = {
                       new Variant(inputTitle, (short) 8, false),
        };
        Variant varResult = this.invoke(1612, 1024, 4,
                                        args, new int[] { -3 });
        args[0].release();
        if (varResult != null) {
            varResult.release();
        }
    }

    /**
     * @return the Formula1. 
     */
    @Override
    public String getFormula1() throws ComJniException {
        String result;
        // This class has no setter for Formula1; it is written through the formula1 argument of
        // add or modify and only read back here, as a string.
        Variant varResult = this.invoke(1579, 1024, 2,
                                        new Variant[0], null);
        result = varResult.getString();
        varResult.release();
        return result;
    }

    /**
     * @return the Formula2. 
     */
    @Override
    public String getFormula2() throws ComJniException {
        String result;
        // Formula2 is likewise only readable here and is supplied through the last argument of add
        // or modify.
        Variant varResult = this.invoke(1580, 1024, 2,
                                        new Variant[0], null);
        result = varResult.getString();
        varResult.release();
        return result;
    }

    /**
     * Modifies a data validation specification. 
     */
    @Override
    public void modify() throws ComJniException {
        // Calling modify with no arguments leaves every one of the five parameters omitted.
        Variant noParam = Variant.createNoParam();
        // The layout is reversed as in add: args[4] Type, args[3] AlertStyle, args[2] Operator,
        // args[1] Formula1, args[0] Formula2.
        Variant[] args = {
                       noParam,
                       noParam,
                       noParam,
                       noParam,
                       noParam,
        };
        // This uses dispatch ID 1581, not add's 181, with the same five positional slots.
        Variant varResult = this.invoke(1581, 1024, 1,
                                        args, null);
        // Each slot here holds the no-param Variant created in this method.
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        if (varResult != null) {
            varResult.release();
        }
    }

    /**
     * Modifies a data validation specification. 
     */
    @Override
    public void modify(
            Variant type)
        throws ComJniException
    {
        // Four slots stay omitted, and only Type is supplied.
        Variant noParam = Variant.createNoParam();
        // Unlike add, Type arrives as a caller Variant rather than an int, so it goes into slot 4
        // as is with no VT_I4 packing.
        Variant[] args = {
                       noParam,
                       noParam,
                       noParam,
                       noParam,
                       type,
        };
        // No named arguments are passed, so the server matches type to the first parameter only
        // because it sits in the last slot.
        Variant varResult = this.invoke(1581, 1024, 1,
                                        args, null);
        // args[4] is not released because type belongs to the caller.
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        if (varResult != null) {
            varResult.release();
        }
    }

    /**
     * Modifies a data validation specification. 
     */
    @Override
    public void modify(
            Variant type,
            Variant alertStyle)
        throws ComJniException
    {
        // Slots 0 to 2 stay omitted: Formula2, Formula1 and Operator.
        Variant noParam = Variant.createNoParam();
        // Example: modify(t, a) sends {np, np, np, a, t}, which the server reads as Type=t and
        // AlertStyle=a.
        Variant[] args = {
                       noParam,
                       noParam,
                       noParam,
                       alertStyle,
                       type,
        };
        Variant varResult = this.invoke(1581, 1024, 1,
                                        args, null);
        // Only the three no-param slots are released; alertStyle and type stay with the caller.
        args[0].release();
        args[1].release();
        args[2].release();
        if (varResult != null) {
            varResult.release();
        }
    }

    /**
     * Modifies a data validation specification. 
     */
    @Override
    public void modify(
            Variant type,
            Variant alertStyle,
            Variant operator)
        throws ComJniException
    {
        // Only the two formula slots remain omitted.
        Variant noParam = Variant.createNoParam();
        // operator occupies slot 2, matching its place in the add overload with the same shape.
        Variant[] args = {
                       noParam,
                       noParam,
                       operator,
                       alertStyle,
                       type,
        };
        // This is a method call on 1581 with the reversed positional array.
        Variant varResult = this.invoke(1581, 1024, 1,
                                        args, null);
        // The caller's operator, alertStyle and type in slots 2 to 4 are left unreleased.
        args[0].release();
        args[1].release();
        if (varResult != null) {
            varResult.release();
        }
    }

    /**
     * Modifies a data validation specification. 
     */
    @Override
    public void modify(
            Variant type,
            Variant alertStyle,
            Variant operator,
            Variant formula1)
        throws ComJniException
    {
        // The no-param Variant is created inline because only slot 0, Formula2, is omitted.
        Variant[] args = {
                       Variant.createNoParam(),
                       formula1,
                       operator,
                       alertStyle,
                       type,
        };
        // Every other slot carries a caller Variant passed straight through.
        Variant varResult = this.invoke(1581, 1024, 1,
                                        args, null);
        // The inline no-param Variant is the only argument this method owns.
        args[0].release();
        if (varResult != null) {
            varResult.release();
        }
    }

    /**
     * Modifies a data validation specification. 
     */
    @Override
    public void modify(
            Variant type,
            Variant alertStyle,
            Variant operator,
            Variant formula1,
            Variant formula2)
        throws ComJniException
    {
        // All five Variants come from the caller in reverse parameter order, so none is created or
        // released here.
        Variant[] args = {
                       formula2,
                       formula1,
                       operator,
                       alertStyle,
                       type,
        };
        // This is a method call on 1581 with every parameter supplied.
        Variant varResult = this.invoke(1581, 1024, 1,
                                        args, null);
        // Only a non-null result is released, because there is no argument cleanup to do.
        if (varResult != null) {
            varResult.release();
        }
    }

    /**
     * @return the Operator. 
     */
    @Override
    public int getOperator() throws ComJniException {
        int result;
        // This property get reads dispatch ID 797, and this class has no matching setter; operator
        // is changed through add or modify.
        Variant varResult = this.invoke(797, 1024, 2,
                                        new Variant[0], null);
        // The integer is read with getInt before the Variant is released.
        result = varResult.getInt();
        varResult.release();
        return result;
    }

    /**
     * @return the ShowError. 
     */
    @Override
    public boolean getShowError() throws ComJniException {
        boolean result;
        // This reads dispatch ID 1613, which setShowError writes.
        Variant varResult = this.invoke(1613, 1024, 2,
                                        new Variant[0], null);
        result = varResult.getBoolean();
        varResult.release();
        return result;
    }

    /**
     * @param showError - the Boolean. 
     */
    @Override
    public void setShowError(
            boolean showError)
        throws ComJniException
    {
        // The flag is wrapped in a boolean Variant that this method creates and later releases.
        Variant[] args = {
                       new Variant(showError, false),
        };
        Variant varResult = this.invoke(1613, 1024, 4,
                                        args, new int[] { -3 });
        args[0].release();
        if (varResult != null) {
            varResult.release();
        }
    }

    /**
     * @return the ShowInput. 
     */
    @Override
    public boolean getShowInput() throws ComJniException {
        boolean result;
        // This reads dispatch ID 1614, which setShowInput writes.
        Variant varResult = this.invoke(1614, 1024, 2,
                                        new Variant[0], null);
        result = varResult.getBoolean();
        varResult.release();
        return result;
    }

    /**
     * @param showInput - the Boolean. 
     */
    @Override
    public void setShowInput(
            boolean showInput)
        throws ComJniException
    {
        // The boolean Variant is created here and released right after the property put.
        Variant[] args = {
                       new Variant(showInput, false),
        };
        Variant varResult = this.invoke(1614, 1024, 4,
                                        args, new int[] { -3 });
        args[0].release();
        if (varResult != null) {
            varResult.release();
        }
    }

    /**
     * @return the Type. 
     */
    @Override
    public int getType() throws ComJniException {
        int result;
        // This property get reads dispatch ID 108, and this class has no setter for it.
        Variant varResult = this.invoke(108, 1024, 2,
                                        new Variant[0], null);
        result = varResult.getInt();
        varResult.release();
        return result;
    }

    /**
     * @return the Value. 
     */
    @Override
    public boolean getValue() throws ComJniException {
        boolean result;
        // Dispatch ID 6 is read as a boolean, and this class offers no way to write it.
        Variant varResult = this.invoke(6, 1024, 2,
                                        new Variant[0], null);
        // getBoolean takes the value out before the Variant is released.
        result = varResult.getBoolean();
        varResult.release();
        return result;
    }
}
