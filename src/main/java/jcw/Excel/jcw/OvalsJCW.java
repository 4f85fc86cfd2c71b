/*
 * Wraps a COM dispatch pointer to a spreadsheet Ovals collection, so Java callers can read and
 * write its properties and call its methods through late-bound IDispatch calls. Each member builds
 * an array of Variant arguments and calls the inherited invoke with a dispatch id and a call kind:
 * 1 is a method call, 2 a property get, and 4 a property put that also passes the named argument
 * -3. It then converts the result and releases the Variants it created. Object results are wrapped
 * by static convertComPtrTo... helpers on other wrapper types. Instances come from the static
 * factories, which return null for a zero pointer or a null IUnknown.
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
import jcw.Excel.Border;
import jcw.Excel.Characters;
import jcw.Excel.Font;
import jcw.Excel.GroupObject;
import jcw.Excel.Interior;
import jcw.Excel.Oval;
import jcw.Excel.Ovals;
import jcw.Excel.ShapeRange;

/**
 * Declares no fields of its own, so the only state is the interface pointer kept by IDispatchJCW.
 * Every getter therefore goes to the COM object on each call and nothing is cached between calls.
 */
public class OvalsJCW extends IDispatchJCW implements Ovals, IDispatch {
    /**
     * Forwards the pointer and the ref flag unchanged to the base constructor;
     * getOvalsFromComPtr(int, boolean) uses this form.
     */
    protected OvalsJCW(int ptr, boolean ref) throws ComJniException {
        super(ptr, ref);
    }

    /**
     * Binds a raw pointer under the IDispatch interface id; getOvalsFromComPtr(int) uses this
     * form.
     */
    protected OvalsJCW(int ptr) throws ComJniException {
        super(ptr, IDispatch.IID);
    }

    /**
     * Builds the wrapper from an existing IUnknown object under the IDispatch interface id;
     * getOvalsFromUnknown uses this form.
     */
    protected OvalsJCW(IUnknown ptr) throws ComJniException {
        super(ptr, IDispatch.IID);
    }

    /**
     * Only the IDispatch interface id and initRef reach the base constructor here;
     * convertComPtrToOvals is the caller and always passes true for ref.
     */
    protected OvalsJCW(int ptr, boolean ref, boolean initRef) throws ComJniException {
        super(ptr, IDispatch.IID, initRef);
    }
    
    /**
     * Lets the caller choose the interface id instead of IDispatch.IID; none of the factories in
     * this class call it.
     */
    protected OvalsJCW(int ptr, Guid iid, boolean ref) throws ComJniException {
        super(ptr, iid, ref);
    }

    /**
     * A zero pointer is taken to mean that there is no object, so this returns null rather than a
     * wrapper, and callers must null-check before using the result.
     */
    public static Ovals getOvalsFromComPtr(int ptr, boolean ref) throws ComJniException {
        return (ptr == 0) ? null : new OvalsJCW(ptr, ref);
    }

    /**
     * Works the same as the two-argument form, but builds through the one-argument constructor,
     * which supplies IDispatch.IID itself.
     */
    public static Ovals getOvalsFromComPtr(int ptr) throws ComJniException {
        return (ptr == 0) ? null : new OvalsJCW(ptr);
    }

    /**
     * A null IUnknown gives null, which mirrors the zero-pointer check in the pointer-based
     * factories.
     */
    public static Ovals getOvalsFromUnknown(IUnknown ptr) throws ComJniException {
        return (ptr == null) ? null : new OvalsJCW(ptr);
    }

    /**
     * This is the same shape of converter that the getters in this class call on other wrapper
     * types, always with initRef true. A pointer of 0 still yields null.
     */
    public static Ovals convertComPtrToOvals(int ptr, boolean initRef) throws ComJniException {
        return (ptr == 0) ? null : new OvalsJCW(ptr, true, initRef);
    }

    // Application: [id(0x00000094), propget, ...]
    @Override
    public Application getApplication() throws ComJniException {
        // The argument array is empty because the Application property get takes no parameters,
        // and call kind 2 marks the call as a property get.
        Variant[] varArgs = new Variant[0];
        Variant vReturn = invoke(0x00000094, 1024, 2, varArgs, null);
        // The interface pointer is taken out of the result Variant before that Variant is released
        // on the next line, so the release does not act on the pointer now held by the Application
        // wrapper.
        Application pReturn = Application.convertComPtrToApplication(vReturn.detachUnknownPtr(), true);
        vReturn.release();
        return pReturn;
    }

    // Creator: [id(0x00000095), propget, ...]
    @Override
    public int getCreator() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        Variant vReturn = invoke(0x00000095, 1024, 2, varArgs, null);
        // Converts the result to a Java int and releases the Variant before returning, so the
        // caller receives a plain value and is left holding no COM resource.
        int pReturn = vReturn.toInt();
        vReturn.release();
        return pReturn;
    }

    // Parent: [id(0x00000096), propget, ...]
    // HRESULT Parent([retval][out] IDispatch** RHS);
    @Override
    public IDispatch getParent() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        Variant vReturn = invoke(0x00000096, 1024, 2, varArgs, null);
        // The parent is wrapped as a plain IDispatch because this interface does not fix its
        // concrete type; callers must query it for anything more specific.
        IDispatch pReturn = IDispatchJCW.convertComPtrToIDispatch(vReturn.detachUnknownPtr(), true);
        vReturn.release();
        return pReturn;
    }

    // BringToFront: [id(0x0000025a), ...]
    // HRESULT BringToFront();
    @Override
    public Variant bringToFront() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        // Call kind 1 is a method call. The result Variant is returned without being released, so
        // the caller owns it and has to release it.
        Variant vReturn = invoke(0x0000025a, 1024, 1, varArgs, null);
        return vReturn;
    }

    // Copy: [id(0x00000227), ...]
    // HRESULT Copy();
    @Override
    public Variant copy() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        // As with bringToFront, the raw result Variant goes back to the caller unreleased, and the
        // caller is then responsible for it.
        Variant vReturn = invoke(0x00000227, 1024, 1, varArgs, null);
        return vReturn;
    }

    // CopyPicture: [id(0x000000d5), ...]
    @Override
    public Variant copyPicture() throws ComJniException {
        // With no arguments, both parameters are filled with fixed values, each as VT_I4 (type 3):
        // the format slot gets -4147 and the appearance slot gets 2.
        Variant[] varArgs = new Variant[2];
        // Arguments are stored last-first, following the reversed argument order of
        // IDispatch::Invoke. Slot 0 holds Format, the second parameter, and slot 1 holds
        // Appearance, the first.
        varArgs[0] = new Variant(-4147, (short) 3, false);
        varArgs[1] = new Variant(2, (short) 3, false);
        Variant vReturn = invoke(0x000000d5, 1024, 1, varArgs, null);
        // Both Variants were created by this method, so both are released once invoke returns. The
        // result Variant still passes to the caller unreleased.
        varArgs[0].release();
        varArgs[1].release();
        return vReturn;
    }

    /**
     * The caller chooses only the appearance, while the format slot keeps the same fixed -4147
     * that the no-argument overload sends.
     */
    @Override
    public Variant copyPicture(int appearance) throws ComJniException {
        Variant[] varArgs = new Variant[2];
        varArgs[0] = new Variant(-4147, (short) 3, false);
        varArgs[1] = new Variant(appearance, (short) 3, false);
        Variant vReturn = invoke(0x000000d5, 1024, 1, varArgs, null);
        varArgs[0].release();
        varArgs[1].release();
        return vReturn;
    }

    /**
     * Both values come from the caller and are stored in reverse order. For example,
     * copyPicture(1, 2) fills varArgs as [2, 1], with format in slot 0 and appearance in slot 1.
     */
    @Override
    public Variant copyPicture(int appearance, int format) throws ComJniException {
        Variant[] varArgs = new Variant[2];
        varArgs[0] = new Variant(format, (short) 3, false);
        varArgs[1] = new Variant(appearance, (short) 3, false);
        Variant vReturn = invoke(0x000000d5, 1024, 1, varArgs, null);
        varArgs[0].release();
        varArgs[1].release();
        return vReturn;
    }

    // Cut: [id(0x00000235), ...]
    // HRESULT Cut();
    @Override
    public Variant cut() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        // Cut is sent as a method call with no arguments, and the raw result is handed back for
        // the caller to release.
        Variant vReturn = invoke(0x00000235, 1024, 1, varArgs, null);
        return vReturn;
    }

    // Delete: [id(0x00000075), ...]
    // HRESULT Delete();
    @Override
    public Variant delete() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        // Delete needs no arguments. Its result Variant is returned as is, and the caller must
        // release it.
        Variant vReturn = invoke(0x00000075, 1024, 1, varArgs, null);
        return vReturn;
    }

    // Duplicate: [id(0x0000040f), ...]
    // HRESULT Duplicate(
    //          [retval][out] IDispatch** Duplicate);
    @Override
    public IDispatch duplicate() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        // Duplicate is called as a method (kind 1) even though it yields an object. The new object
        // comes back as a generic IDispatch wrapper, not as an Ovals.
        Variant vReturn = invoke(0x0000040f, 1024, 1, varArgs, null);
        IDispatch pReturn = IDispatchJCW.convertComPtrToIDispatch(vReturn.detachUnknownPtr(), true);
        vReturn.release();
        return pReturn;
    }

    // Enabled: [id(0x00000258), propget, ...]
    // HRESULT Enabled([retval][out] VARIANT_BOOL* RHS);
    @Override
    public boolean getEnabled() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        Variant vReturn = invoke(0x00000258, 1024, 2, varArgs, null);
        // The result is read as a Java boolean, and the Variant is released before returning.
        boolean pReturn = vReturn.getBoolean();
        vReturn.release();
        return pReturn;
    }
    
    // Enabled: [id(0x00000258), propput, ...]
    // HRESULT Enabled([in] VARIANT_BOOL vcl);
    @Override
    public void setEnabled(boolean pbcl) throws ComJniException {
        Variant[] varArgs = new Variant[1];
        // Creates a VARIANT_BOOL Variant that this method owns and releases right after the put.
        varArgs[0] = new Variant(pbcl, false);    // VARIANT_BOOL 
        // Call kind 4 is a property put. The named-argument id -3 (DISPID_PROPERTYPUT) marks slot
        // 0 as the value being assigned, which IDispatch requires for puts.
        Variant vReturn = invoke(0x00000258, 1024, 4, varArgs, new int[]{-3});
        varArgs[0].release();
        // A put may come back with no result Variant, so the result is null-checked before
        // release. The getters in this class make no such check.
        if (vReturn != null)
            vReturn.release();
    }

    // Height: [id(0x0000007b), propget, ...]
    // HRESULT Height([retval][out] double* RHS);
    @Override
    public double getHeight() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        Variant vReturn = invoke(0x0000007b, 1024, 2, varArgs, null);
        // The Height value is read as a double, and the Variant is freed before returning.
        double pReturn = vReturn.getDouble();
        vReturn.release();
        return pReturn;
    }

    // Height: [id(0x0000007b), propput, ...]
    // HRESULT Height([in] double vcl);
    @Override
    public void setHeight(double pbcl) throws ComJniException {
        Variant[] varArgs = new Variant[1];
        // Type 5 is VT_R8, the 8-byte floating-point Variant type, so the double passes without
        // narrowing.
        varArgs[0] = new Variant(pbcl, (short) 5, false);    // double 
        // This is the same property-put pattern used by every setter: kind 4 with named argument
        // -3, and the single value in slot 0.
        Variant vReturn = invoke(0x0000007b, 1024, 4, varArgs, new int[]{-3});
        varArgs[0].release();
        if (vReturn != null)
            vReturn.release();
    }

    // Left: [id(0x0000007f), propget, ...]
    // HRESULT Left([retval][out] double* RHS);
    @Override
    public double getLeft() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        Variant vReturn = invoke(0x0000007f, 1024, 2, varArgs, null);
        // Left is read as a double, and the result Variant is released before returning.
        double pReturn = vReturn.getDouble();
        vReturn.release();
        return pReturn;
    }

    // Left: [id(0x0000007f), propput, ...]
    // HRESULT Left([in] double vcl);
    @Override
    public void setLeft(double pbcl) throws ComJniException {
        Variant[] varArgs = new Variant[1];
        varArgs[0] = new Variant(pbcl, (short) 5, false);    // double 
        // Assigns Left through a property put. The Variant built just above is released after the
        // call whether or not a result comes back.
        Variant vReturn = invoke(0x0000007f, 1024, 4, varArgs, new int[]{-3});
        varArgs[0].release();
        if (vReturn != null)
            vReturn.release();
    }

    // Locked: [id(0x0000010d), propget, ...]
    // HRESULT Locked([retval][out] VARIANT_BOOL* RHS);
    @Override
    public boolean getLocked() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        Variant vReturn = invoke(0x0000010d, 1024, 2, varArgs, null);
        // Locked is read as a boolean and its Variant released, so nothing is left for the caller
        // to free.
        boolean pReturn = vReturn.getBoolean();
        vReturn.release();
        return pReturn;
    }
    
    // Locked: [id(0x0000010d), propput, ...]
    // HRESULT Locked([in] VARIANT_BOOL vcl);
    @Override
    public void setLocked(boolean pbcl) throws ComJniException {
        Variant[] varArgs = new Variant[1];
        varArgs[0] = new Variant(pbcl, false);    // VARIANT_BOOL 
        // Assigns Locked through a property put, passing the VARIANT_BOOL Variant built just above
        // in slot 0.
        Variant vReturn = invoke(0x0000010d, 1024, 4, varArgs, new int[]{-3});
        varArgs[0].release();
        if (vReturn != null)
            vReturn.release();
    }

    // OnAction: [id(0x00000254), propget, ...]
    // HRESULT OnAction([retval][out] BSTR* RHS);
    @Override
    public String getOnAction() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        Variant vReturn = invoke(0x00000254, 1024, 2, varArgs, null);
        // The string value is copied out of the result Variant before that Variant is released on
        // the next line.
        String pReturn = vReturn.getString();
        vReturn.release();
        return pReturn;
    }

    // OnAction: [id(0x00000254), propput, ...]
    // HRESULT OnAction([in] BSTR vcl);
    @Override
    public void setOnAction(String pbcl) throws ComJniException {
        Variant[] varArgs = new Variant[1];
        // Type 8 is VT_BSTR, so the Java string is passed as a COM string; the Variant is released
        // after the put.
        varArgs[0] = new Variant(pbcl, (short) 8, false);    // string 
        Variant vReturn = invoke(0x00000254, 1024, 4, varArgs, new int[]{-3});
        varArgs[0].release();
        if (vReturn != null)
            vReturn.release();
    }

    // Placement: [id(0x00000269), propget, ...]
    @Override
    public Variant getPlacement() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        // Placement is returned as a raw Variant, with no conversion, and the caller owns it and
        // must release it.
        Variant vReturn = invoke(0x00000269, 1024, 2, varArgs, null);
        return vReturn;
    }

    // Placement: [id(0x00000269), propput, ...]
    @Override
    public void setPlacement(Variant pbcl) throws ComJniException {
        Variant[] varArgs = new Variant[1];
        // The caller's Variant is placed in the slot as is and is not released here. The caller
        // keeps ownership and must release it after the call.
        varArgs[0] = pbcl;
        Variant vReturn = invoke(0x00000269, 1024, 4, varArgs, new int[]{-3});
        if (vReturn != null)
            vReturn.release();
    }

    // PrintObject: [id(0x0000026a), propget, ...]
    // HRESULT PrintObject([retval][out] VARIANT_BOOL* RHS);
    @Override
    public boolean getPrintObject() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        Variant vReturn = invoke(0x0000026a, 1024, 2, varArgs, null);
        // PrintObject is read as a boolean, and its Variant is released before returning.
        boolean pReturn = vReturn.getBoolean();
        vReturn.release();
        return pReturn;
    }

    // PrintObject: [id(0x0000026a), propput, ...]
    // HRESULT PrintObject([in] VARIANT_BOOL vcl);
    @Override
    public void setPrintObject(boolean pbcl) throws ComJniException {
        Variant[] varArgs = new Variant[1];
        varArgs[0] = new Variant(pbcl, false);    // VARIANT_BOOL 
        // Assigns PrintObject through a property put; the boolean Variant created above is
        // released afterwards.
        Variant vReturn = invoke(0x0000026a, 1024, 4, varArgs, new int[]{-3});
        varArgs[0].release();
        if (vReturn != null)
            vReturn.release();
    }

    // Select: [id(0x000000eb), ...]
    // HRESULT Select(
    //          [optional][in] VARIANT* Replace);
    @Override
    public Variant select() throws ComJniException {
        Variant[] varArgs = new Variant[1];
        // Select has one optional argument, and createNoParam fills that slot so the server treats
        // the argument as omitted.
        varArgs[0] = Variant.createNoParam();
        Variant vReturn = invoke(0x000000eb, 1024, 1, varArgs, null);
        // The placeholder was created here, so it is released. The result Variant goes to the
        // caller unreleased.
        varArgs[0].release();
        return vReturn;
    }

    /**
     * The caller's Variant is sent as the only argument and is not released by this method, so the
     * caller keeps ownership of it.
     */
    @Override
    public Variant select(Variant replace) throws ComJniException {
        Variant[] varArgs = new Variant[1];
        varArgs[0] = replace;
        Variant vReturn = invoke(0x000000eb, 1024, 1, varArgs, null);
        return vReturn;
    }

    // SendToBack: [id(0x0000025d), ...]
    // HRESULT SendToBack();
    @Override
    public Variant sendToBack() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        // SendToBack takes no arguments; the raw result Variant is returned for the caller to
        // release.
        Variant vReturn = invoke(0x0000025d, 1024, 1, varArgs, null);
        return vReturn;
    }

    // Top: [id(0x0000007e), propget, ...]
    // HRESULT Top([retval][out] double* RHS);
    @Override
    public double getTop() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        Variant vReturn = invoke(0x0000007e, 1024, 2, varArgs, null);
        // Top is read as a double, and the result Variant is released before returning.
        double pReturn = vReturn.getDouble();
        vReturn.release();
        return pReturn;
    }

    // Top: [id(0x0000007e), propput, ...]
    // HRESULT Top([in] double vcl);
    @Override
    public void setTop(double pbcl) throws ComJniException {
        Variant[] varArgs = new Variant[1];
        varArgs[0] = new Variant(pbcl, (short) 5, false);    // double 
        // Assigns Top with the VT_R8 Variant built above, using the property-put kind and named
        // argument.
        Variant vReturn = invoke(0x0000007e, 1024, 4, varArgs, new int[]{-3});
        varArgs[0].release();
        if (vReturn != null)
            vReturn.release();
    }

    // Visible: [id(0x0000022e), propget, ...]
    // HRESULT Visible([retval][out] VARIANT_BOOL* RHS);
    @Override
    public boolean getVisible() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        Variant vReturn = invoke(0x0000022e, 1024, 2, varArgs, null);
        // Visible is read as a boolean, and its Variant is freed before returning.
        boolean pReturn = vReturn.getBoolean();
        vReturn.release();
        return pReturn;
    }

    // Visible: [id(0x0000022e), propput, ...]
    // HRESULT Visible([in] VARIANT_BOOL vcl);
    @Override
    public void setVisible(boolean pbcl) throws ComJniException {
        Variant[] varArgs = new Variant[1];
        varArgs[0] = new Variant(pbcl, false);    // VARIANT_BOOL 
        // Assigns Visible through a property put; the VARIANT_BOOL Variant is released afterwards.
        Variant vReturn = invoke(0x0000022e, 1024, 4, varArgs, new int[]{-3});
        varArgs[0].release();
        if (vReturn != null)
            vReturn.release();
    }

    // Width: [id(0x0000007a), propget, ...]
    // HRESULT Width([retval][out] double* RHS);
    @Override
    public double getWidth() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        Variant vReturn = invoke(0x0000007a, 1024, 2, varArgs, null);
        // Width is read as a double and the result Variant released.
        double pReturn = vReturn.getDouble();
        vReturn.release();
        return pReturn;
    }

    // Width: [id(0x0000007a), propput, ...]
    // HRESULT Width([in] double vcl);
    @Override
    public void setWidth(double pbcl) throws ComJniException {
        Variant[] varArgs = new Variant[1];
        varArgs[0] = new Variant(pbcl, (short) 5, false);    // double 
        // Assigns Width through a property put, passing the VT_R8 Variant in slot 0.
        Variant vReturn = invoke(0x0000007a, 1024, 4, varArgs, new int[]{-3});
        varArgs[0].release();
        if (vReturn != null)
            vReturn.release();
    }

    // ZOrder: [id(0x0000026e), propget, ...]
    // HRESULT ZOrder([retval][out] long* RHS);
    @Override
    public int getZOrder() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        Variant vReturn = invoke(0x0000026e, 1024, 2, varArgs, null);
        // ZOrder is read as an int. This class offers only the getter for it and no setter.
        int pReturn = vReturn.getInt();
        vReturn.release();
        return pReturn;
    }

    // ShapeRange: [id(0x000005f8), propget, ...]
    // HRESULT ShapeRange([retval][out] ShapeRange** RHS);
    @Override
    public ShapeRange getShapeRange() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        Variant vReturn = invoke(0x000005f8, 1024, 2, varArgs, null);
        // The ShapeRange pointer is taken out of the result and wrapped by ShapeRangeJCW before
        // the result Variant is released.
        ShapeRange pReturn = ShapeRangeJCW.convertComPtrToShapeRange(vReturn.detachUnknownPtr(), true);
        vReturn.release();
        return pReturn;
    }

    // AddIndent: [id(0x00000427), propget, ...]
    // HRESULT AddIndent([retval][out] VARIANT_BOOL* RHS);
    @Override
    public boolean getAddIndent() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        Variant vReturn = invoke(0x00000427, 1024, 2, varArgs, null);
        // AddIndent is read as a boolean, and the Variant is released before returning.
        boolean pReturn = vReturn.getBoolean();
        vReturn.release();
        return pReturn;
    }
    
    // AddIndent: [id(0x00000427), propput, ...]
    // HRESULT AddIndent([in] VARIANT_BOOL vcl);
    @Override
    public void setAddIndent(boolean pbcl) throws ComJniException {
        Variant[] varArgs = new Variant[1];
        varArgs[0] = new Variant(pbcl, false);    // VARIANT_BOOL 
        // Assigns AddIndent through a property put; the boolean Variant created above is released
        // after the call.
        Variant vReturn = invoke(0x00000427, 1024, 4, varArgs, new int[]{-3});
        varArgs[0].release();
        if (vReturn != null)
            vReturn.release();
    }

    // AutoScaleFont: [id(0x000005f5), propget, ...]
    // HRESULT AutoScaleFont([retval][out] VARIANT* RHS);
    @Override
    public Variant getAutoScaleFont() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        // AutoScaleFont comes back as an untyped Variant, and the caller must release it.
        Variant vReturn = invoke(0x000005f5, 1024, 2, varArgs, null);
        return vReturn;
    }

    // AutoScaleFont: [id(0x000005f5), propput, ...]
    // HRESULT AutoScaleFont([in] VARIANT vcl);
    @Override
    public void setAutoScaleFont(Variant pbcl) throws ComJniException {
        Variant[] varArgs = new Variant[1];
        // The caller's Variant is passed unchanged and not released here, so the caller still owns
        // it afterwards.
        varArgs[0] = pbcl;
        Variant vReturn = invoke(0x000005f5, 1024, 4, varArgs, new int[]{-3});
        if (vReturn != null)
            vReturn.release();
    }

    // AutoSize: [id(0x00000266), propget, ...]
    // HRESULT AutoSize([retval][out] VARIANT_BOOL* RHS);
    @Override
    public boolean getAutoSize() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        Variant vReturn = invoke(0x00000266, 1024, 2, varArgs, null);
        // AutoSize is read as a boolean, and its Variant is released.
        boolean pReturn = vReturn.getBoolean();
        vReturn.release();
        return pReturn;
    }
    
    // AutoSize: [id(0x00000266), propput, ...]
    // HRESULT AutoSize([in] VARIANT_BOOL vcl);
    @Override
    public void setAutoSize(boolean pbcl) throws ComJniException {
        Variant[] varArgs = new Variant[1];
        varArgs[0] = new Variant(pbcl, false);    // VARIANT_BOOL 
        // Assigns AutoSize through a property put, passing the VARIANT_BOOL Variant built above.
        Variant vReturn = invoke(0x00000266, 1024, 4, varArgs, new int[]{-3});
        varArgs[0].release();
        if (vReturn != null)
            vReturn.release();
    }

    // Caption: [id(0x0000008b), propget, ...]
    // HRESULT Caption([retval][out] BSTR* RHS);
    @Override
    public String getCaption() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        Variant vReturn = invoke(0x0000008b, 1024, 2, varArgs, null);
        // Caption is copied into a Java string before the result Variant is released.
        String pReturn = vReturn.getString();
        vReturn.release();
        return pReturn;
    }

    // Caption: [id(0x0000008b), propput, ...]
    // HRESULT Caption([in] BSTR vcl);
    @Override
    public void setCaption(String pbcl) throws ComJniException {
        Variant[] varArgs = new Variant[1];
        // Sends the caption as a VT_BSTR Variant in slot 0 of a property put.
        varArgs[0] = new Variant(pbcl, (short) 8, false);    // string 
        Variant vReturn = invoke(0x0000008b, 1024, 4, varArgs, new int[]{-3});
        varArgs[0].release();
        if (vReturn != null)
            vReturn.release();
    }

    // Characters: [id(0x0000025b), propget, ...]
    // HRESULT Characters(
    //          [optional][in] VARIANT* Start, 
    //          [optional][in] VARIANT* Length, 
    //          [retval][out] Characters** Characters);
    @Override
    public Characters getCharacters() throws ComJniException {
        // A single placeholder Variant fills both optional slots, Length in slot 0 and Start in
        // slot 1 (reversed order), so the server uses its defaults for both.
        Variant noParam = Variant.createNoParam();
        Variant[] varArgs = new Variant[2];
        varArgs[0] = noParam;
        varArgs[1] = noParam;
        Variant vReturn = invoke(0x0000025b, 1024, 2, varArgs, null);
        varArgs[0].release();
        varArgs[1].release();
        // The Characters pointer is taken out of the result and wrapped before the result Variant
        // is released.
        Characters pReturn = CharactersJCW.convertComPtrToCharacters(vReturn.detachUnknownPtr(), true);
        vReturn.release();
        return pReturn;
    }

    /**
     * Only Start is given, so it goes in slot 1 and a fresh placeholder stands for Length in slot
     * 0. Only that placeholder is released, and start stays owned by the caller.
     */
    @Override
    public Characters getCharacters(Variant start) throws ComJniException {
        Variant[] varArgs = new Variant[2];
        varArgs[0] = Variant.createNoParam();
        varArgs[1] = start;
        Variant vReturn = invoke(0x0000025b, 1024, 2, varArgs, null);
        varArgs[0].release();
        Characters pReturn = CharactersJCW.convertComPtrToCharacters(vReturn.detachUnknownPtr(), true);
        vReturn.release();
        return pReturn;
    }

    /**
     * Both values come from the caller and are stored in reverse. For example, getCharacters(3, 5)
     * sends [5, 3], with Length in slot 0 and Start in slot 1. Neither is released here.
     */
    @Override
    public Characters getCharacters(Variant start, Variant length) throws ComJniException {
        Variant[] varArgs = new Variant[2];
        varArgs[0] = length;
        varArgs[1] = start;
        Variant vReturn = invoke(0x0000025b, 1024, 2, varArgs, null);
        Characters pReturn = CharactersJCW.convertComPtrToCharacters(vReturn.detachUnknownPtr(), true);
        vReturn.release();
        return pReturn;
    }

    // CheckSpelling: [id(0x000001f9), ...]
    // HRESULT CheckSpelling(
    //          [optional][in] VARIANT* CustomDictionary, 
    //          [optional][in] VARIANT* IgnoreUppercase, 
    //          [optional][in] VARIANT* AlwaysSuggest, 
    //          [optional][in] VARIANT* SpellLang);
    @Override
    public Variant checkSpelling() throws ComJniException {
        // With no arguments, all four optional slots hold the same placeholder Variant, so the
        // server applies its defaults for CustomDictionary, IgnoreUppercase, AlwaysSuggest and
        // SpellLang.
        Variant noParam = Variant.createNoParam();
        Variant[] varArgs = new Variant[4];
        varArgs[0] = noParam;
        varArgs[1] = noParam;
        varArgs[2] = noParam;
        varArgs[3] = noParam;
        Variant vReturn = invoke(0x000001f9, 1024, 1, varArgs, null);
        varArgs[0].release();
        varArgs[1].release();
        varArgs[2].release();
        varArgs[3].release();
        return vReturn;
    }

    /**
     * CustomDictionary is the first parameter, so under reversed order it sits in the last slot,
     * 3. Slots 0 to 2 hold the placeholder for SpellLang, AlwaysSuggest and IgnoreUppercase.
     */
    @Override
    public Variant checkSpelling(Variant customDictionary) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] varArgs = new Variant[4];
        varArgs[0] = noParam;
        varArgs[1] = noParam;
        varArgs[2] = noParam;
        varArgs[3] = customDictionary;
        Variant vReturn = invoke(0x000001f9, 1024, 1, varArgs, null);
        varArgs[0].release();
        varArgs[1].release();
        varArgs[2].release();
        return vReturn;
    }

    /**
     * The two caller Variants fill slots 3 and 2, and the placeholder covers SpellLang and
     * AlwaysSuggest in slots 0 and 1. The caller's Variants are not released here.
     */
    @Override
    public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] varArgs = new Variant[4];
        varArgs[0] = noParam;
        varArgs[1] = noParam;
        varArgs[2] = ignoreUppercase;
        varArgs[3] = customDictionary;
        Variant vReturn = invoke(0x000001f9, 1024, 1, varArgs, null);
        varArgs[0].release();
        varArgs[1].release();
        return vReturn;
    }

    /**
     * Three values come from the caller and fill slots 3, 2 and 1. A fresh placeholder for
     * SpellLang in slot 0 is the only Variant this method releases.
     */
    @Override
    public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase,
            Variant alwaysSuggest) throws ComJniException {
        Variant[] varArgs = new Variant[4];
        varArgs[0] = Variant.createNoParam();
        varArgs[1] = alwaysSuggest;
        varArgs[2] = ignoreUppercase;
        varArgs[3] = customDictionary;
        Variant vReturn = invoke(0x000001f9, 1024, 1, varArgs, null);
        varArgs[0].release();
        return vReturn;
    }

    /**
     * Every argument comes from the caller, so nothing is released here. The order is fully
     * reversed, with spellLang in slot 0 and customDictionary in slot 3.
     */
    @Override
    public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase,
            Variant alwaysSuggest, Variant spellLang) throws ComJniException {
        Variant[] varArgs = new Variant[4];
        varArgs[0] = spellLang;
        varArgs[1] = alwaysSuggest;
        varArgs[2] = ignoreUppercase;
        varArgs[3] = customDictionary;
        Variant vReturn = invoke(0x000001f9, 1024, 1, varArgs, null);
        return vReturn;
    }

    // Font: [id(0x00000092), propget, ...]
    // HRESULT Font([retval][out] Font** RHS);
    @Override
    public Font getFont() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        Variant vReturn = invoke(0x00000092, 1024, 2, varArgs, null);
        // The Font pointer is taken out of the result and wrapped by FontJCW before the result
        // Variant is released.
        Font pReturn = FontJCW.convertComPtrToFont(vReturn.detachUnknownPtr(), true);
        vReturn.release();
        return pReturn;
    }

    // Formula: [id(0x00000105), propget, ...]
    // HRESULT Formula([retval][out] BSTR* RHS);
    @Override
    public String getFormula() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        Variant vReturn = invoke(0x00000105, 1024, 2, varArgs, null);
        // Formula is copied out as a Java string, and the Variant is released before returning.
        String pReturn = vReturn.getString();
        vReturn.release();
        return pReturn;
    }

    // Formula: [id(0x00000105), propput, ...]
    // HRESULT Formula([in] BSTR vcl);
    @Override
    public void setFormula(String pbcl) throws ComJniException {
        Variant[] varArgs = new Variant[1];
        // Sends the formula text as a VT_BSTR Variant through a property put; the Variant is
        // released after the call.
        varArgs[0] = new Variant(pbcl, (short) 8, false);    // string 
        Variant vReturn = invoke(0x00000105, 1024, 4, varArgs, new int[]{-3});
        varArgs[0].release();
        if (vReturn != null)
            vReturn.release();
    }

    // HorizontalAlignment: [id(0x00000088), propget, ...]
    // HRESULT HorizontalAlignment([retval][out] VARIANT* RHS);
    @Override
    public Variant getHorizontalAlignment() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        // HorizontalAlignment is returned as a raw Variant, and the caller must release it.
        Variant vReturn = invoke(0x00000088, 1024, 2, varArgs, null);
        return vReturn;
    }

    // HorizontalAlignment: [id(0x00000088), propput, ...]
    // HRESULT HorizontalAlignment([in] VARIANT vcl);
    @Override
    public void setHorizontalAlignment(Variant pbcl) throws ComJniException {
        Variant[] varArgs = new Variant[1];
        // The caller's Variant is used directly as the value being put and is not released by this
        // method.
        varArgs[0] = pbcl;
        Variant vReturn = invoke(0x00000088, 1024, 4, varArgs, new int[]{-3});
        if (vReturn != null)
            vReturn.release();
    }

    // LockedText: [id(0x00000268), propget, ...]
    // HRESULT LockedText([retval][out] VARIANT_BOOL* RHS);
    @Override
    public boolean getLockedText() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        Variant vReturn = invoke(0x00000268, 1024, 2, varArgs, null);
        // LockedText is read as a boolean, and the Variant is released.
        boolean pReturn = vReturn.getBoolean();
        vReturn.release();
        return pReturn;
    }

    // LockedText: [id(0x00000268), propput, ...]
    // HRESULT LockedText([in] VARIANT_BOOL vcl);
    @Override
    public void setLockedText(boolean pbcl) throws ComJniException {
        Variant[] varArgs = new Variant[1];
        varArgs[0] = new Variant(pbcl, false);    // VARIANT_BOOL 
        // Assigns LockedText through a property put with the VARIANT_BOOL Variant created above.
        Variant vReturn = invoke(0x00000268, 1024, 4, varArgs, new int[]{-3});
        varArgs[0].release();
        if (vReturn != null)
            vReturn.release();
    }

    // Orientation: [id(0x00000086), propget, ...]
    // HRESULT Orientation([retval][out] VARIANT* RHS);
    @Override
    public Variant getOrientation() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        // Orientation comes back as an untyped Variant that the caller owns.
        Variant vReturn = invoke(0x00000086, 1024, 2, varArgs, null);
        return vReturn;
    }

    // Orientation: [id(0x00000086), propput, ...]
    // HRESULT Orientation([in] VARIANT vcl);
    @Override
    public void setOrientation(Variant pbcl) throws ComJniException {
        Variant[] varArgs = new Variant[1];
        // The caller keeps ownership of this Variant, because only the result of the put is
        // released here.
        varArgs[0] = pbcl;
        Variant vReturn = invoke(0x00000086, 1024, 4, varArgs, new int[]{-3});
        if (vReturn != null)
            vReturn.release();
    }

    // Text: [id(0x0000008a), propget, ...]
    // HRESULT Text([retval][out] BSTR* RHS);
    @Override
    public String getText() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        Variant vReturn = invoke(0x0000008a, 1024, 2, varArgs, null);
        // Text is copied into a Java string, and the result Variant is released.
        String pReturn = vReturn.getString();
        vReturn.release();
        return pReturn;
    }

    // Text: [id(0x0000008a), propput, ...]
    // HRESULT Text([in] BSTR vcl);
    @Override
    public void setText(String pbcl) throws ComJniException {
        Variant[] varArgs = new Variant[1];
        // Sends the text as a VT_BSTR Variant and releases it after the put.
        varArgs[0] = new Variant(pbcl, (short) 8, false);    // string 
        Variant vReturn = invoke(0x0000008a, 1024, 4, varArgs, new int[]{-3});
        varArgs[0].release();
        if (vReturn != null)
            vReturn.release();
    }

    // VerticalAlignment: [id(0x00000089), propget, ...]
    // HRESULT VerticalAlignment([retval][out] VARIANT* RHS);
    @Override
    public Variant getVerticalAlignment() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        Variant vReturn = invoke(0x00000089, 1024, 2, varArgs, null);
        // VerticalAlignment is returned as a raw Variant for the caller to release.
        return vReturn;
    }

    // VerticalAlignment: [id(0x00000089), propput, ...]
    // HRESULT VerticalAlignment([in] VARIANT vcl);
    @Override
    public void setVerticalAlignment(Variant pbcl) throws ComJniException {
        Variant[] varArgs = new Variant[1];
        // The caller's Variant is passed unchanged and is not released here.
        varArgs[0] = pbcl;
        Variant vReturn = invoke(0x00000089, 1024, 4, varArgs, new int[]{-3});
        if (vReturn != null)
            vReturn.release();
    }

    // ReadingOrder: [id(0x000003cf), propget, ...]
    // HRESULT ReadingOrder([retval][out] long* RHS);
    @Override
    public int getReadingOrder() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        Variant vReturn = invoke(0x000003cf, 1024, 2, varArgs, null);
        // ReadingOrder is read as an int, and the result Variant is released.
        int pReturn = vReturn.getInt();
        vReturn.release();
        return pReturn;
    }

    // ReadingOrder: [id(0x000003cf), propput, ...]
    // HRESULT ReadingOrder([in] long vcl);
    @Override
    public void setReadingOrder(int pbcl) throws ComJniException {
        Variant[] varArgs = new Variant[1];
        // Type 3 is VT_I4, a 32-bit signed integer, which matches Java int exactly, so no range is
        // lost.
        varArgs[0] = new Variant(pbcl, (short) 3, false);    // long 
        Variant vReturn = invoke(0x000003cf, 1024, 4, varArgs, new int[]{-3});
        varArgs[0].release();
        if (vReturn != null)
            vReturn.release();
    }

    // Border: [id(0x00000080), propget, ...]
    // HRESULT Border([retval][out] Border** RHS);
    @Override
    public Border getBorder() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        Variant vReturn = invoke(0x00000080, 1024, 2, varArgs, null);
        // The Border pointer is taken out of the result and wrapped by BorderJCW before the
        // Variant is released.
        Border pReturn = BorderJCW.convertComPtrToBorder(vReturn.detachUnknownPtr(), true);
        vReturn.release();
        return pReturn;
    }

    // Interior: [id(0x00000081), propget, ...]
    // HRESULT Interior([retval][out] Interior** RHS);
    @Override
    public Interior getInterior() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        Variant vReturn = invoke(0x00000081, 1024, 2, varArgs, null);
        // The Interior pointer is wrapped by InteriorJCW after being taken out of the result
        // Variant, which is then released.
        Interior pReturn = InteriorJCW.convertComPtrToInterior(vReturn.detachUnknownPtr(), true);
        vReturn.release();
        return pReturn;
    }

    // Shadow: [id(0x00000067), propget, ...]
    // HRESULT Shadow([retval][out] VARIANT_BOOL* RHS);
    @Override
    public boolean getShadow() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        Variant vReturn = invoke(0x00000067, 1024, 2, varArgs, null);
        // Shadow is read as a boolean, and its Variant is released.
        boolean pReturn = vReturn.getBoolean();
        vReturn.release();
        return pReturn;
    }
    
    // Shadow: [id(0x00000067), propput, ...]
    // HRESULT Shadow([in] VARIANT_BOOL vcl);
    @Override
    public void setShadow(boolean pbcl) throws ComJniException {
        Variant[] varArgs = new Variant[1];
        varArgs[0] = new Variant(pbcl, false);    // VARIANT_BOOL 
        // Assigns Shadow through a property put, passing the VARIANT_BOOL Variant built above.
        Variant vReturn = invoke(0x00000067, 1024, 4, varArgs, new int[]{-3});
        varArgs[0].release();
        if (vReturn != null)
            vReturn.release();
    }

    // Add: [id(0x000000b5), ...]
    // HRESULT Add(
    //          [in] double Left, 
    //          [in] double Top, 
    //          [in] double Width, 
    //          [in] double Height, 
    //          [retval][out] Oval** Oval);
    @Override
    public Oval add(double left, double top, double width, double height) throws ComJniException {
        // All four coordinates are wrapped here as VT_R8 Variants and stored last-first, so this
        // method owns and later releases every argument.
        Variant[] varArgs = new Variant[4];
        // Height is the last IDL parameter, so it takes slot 0 and Left takes slot 3. For example,
        // add(10, 20, 100, 50) sends [50, 100, 20, 10].
        varArgs[0] = new Variant(height, (short) 5, false);    // double 
        varArgs[1] = new Variant(width, (short) 5, false);    // double 
        varArgs[2] = new Variant(top, (short) 5, false);    // double 
        varArgs[3] = new Variant(left, (short) 5, false);    // double 
        Variant vReturn = invoke(0x000000b5, 1024, 1, varArgs, null);
        // The argument Variants are released once invoke has returned, before the result is
        // converted.
        varArgs[0].release();
        varArgs[1].release();
        varArgs[2].release();
        varArgs[3].release();
        // The new oval's pointer is taken out of the result and wrapped by OvalJCW before the
        // result Variant is released.
        Oval pReturn = OvalJCW.convertComPtrToOval(vReturn.detachUnknownPtr(), true);
        vReturn.release();
        return pReturn;
    }

    // Count: [id(0x00000076), propget, ...]
    // HRESULT Count([retval][out] int* RHS);
    @Override
    public int getCount() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        Variant vReturn = invoke(0x00000076, 1024, 2, varArgs, null);
        // Count is read as an int, and the result Variant is released before returning.
        int pReturn = vReturn.getInt();
        vReturn.release();
        return pReturn;
    }

    // Group: [id(0x0000002e), ...]
    // HRESULT Group(
    //          [retval][out] GroupObject** Group);
    @Override
    public GroupObject group() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        // Group is invoked as a method, and its object result is wrapped by GroupObjectJCW.
        Variant vReturn = invoke(0x0000002e, 1024, 1, varArgs, null);
        GroupObject pReturn = GroupObjectJCW.convertComPtrToGroupObject(vReturn.detachUnknownPtr(), true);
        vReturn.release();
        return pReturn;
    }

    // Item: [id(0x000000aa), ...]
    // HRESULT Item(
    //          [in] VARIANT Index, 
    //          [retval][out] IDispatch** ppid);
    @Override
    public IDispatch item(Variant index) throws ComJniException {
        Variant[] varArgs = new Variant[1];
        // The caller's index Variant is passed unchanged in the single slot and is not released
        // here.
        varArgs[0] = index;
        Variant vReturn = invoke(0x000000aa, 1024, 1, varArgs, null);
        // The item comes back as a generic IDispatch wrapper, so callers must query it for a more
        // specific type.
        IDispatch pReturn = IDispatchJCW.convertComPtrToIDispatch(vReturn.detachUnknownPtr(), true);
        vReturn.release();
        return pReturn;
    }

    // NewEnum: [id(0xfffffffc), ...]
    // HRESULT NewEnum([retval][out] IUnknown** ppid);
    @Override
    public IUnknown _NewEnum() throws ComJniException {
        Variant[] varArgs = new Variant[0];
        // Dispatch id 0xfffffffc is DISPID_NEWENUM (-4), the standard id for a collection's
        // enumerator object.
        Variant vReturn = invoke(0xfffffffc, 1024, 1, varArgs, null);
        // The enumerator is returned as a bare IUnknown wrapper, after its pointer has been taken
        // out of the result Variant that is then released.
        IUnknown pReturn = IUnknownJCW.convertComPtrToIUnknown(vReturn.detachUnknownPtr(), true);
        vReturn.release();
        return pReturn;
    }

}
