/*
 * Wraps a COM object reached through IDispatch so that a Pictures collection can be read, changed
 * and extended from Java. Static factories turn a raw int interface pointer or an IUnknown into a
 * PicturesJCW, and return null for a zero pointer or a null reference. The constructors hand the
 * pointer, an interface or class id, and reference flags to IDispatchJCW. Each interface member
 * packs its arguments into a Variant array, calls the inherited invoke with a numeric member id,
 * 1024 and a call kind, then converts the result Variant. Object results are handed to the
 * matching wrapper's convertComPtrTo method.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

import jcw.Excel.Pictures;

/**
 * Declares no fields of its own, so every call acts through the pointer kept by the IDispatchJCW
 * base; the class is both a Pictures and a raw IDispatch.
 */
public class PicturesJCW extends com.inzoom.comjni.jcw.IDispatchJCW implements jcw.Excel.Pictures, IDispatch
{

    /**
     * Gets the Pictures interface from a IUnknown COM pointer
     *
     * @param nAddr COM interface pointer to a IDispatch based interface.
     * @param bAddRef true to have the system take one more references to the com ptr.
     * @return a new Pictures interface
     */
    public static Pictures getPicturesFromComPtr(int nAddr, boolean bAddRef) throws ComJniException
    {
        // A zero address yields null rather than a wrapper, so callers must check the result
        // before use.
        if ( nAddr == 0 )
            return null;
        return new PicturesJCW(nAddr, bAddRef);
    }

    /**
     * Gets the Pictures interface from a IUnknown COM pointer
     *
     * @param nAddr COM interface pointer to a IDispatch based interface.
     * @return a new Pictures interface
     */
    public static Pictures getPicturesFromComPtr(int nAddr) throws ComJniException
    {
        if ( nAddr == 0 )
            return null;
        // Unlike the two-argument factory, no add-ref flag is given; IDispatch.IID is passed to
        // the base instead.
        return new PicturesJCW(nAddr);
    }

    /**
     * Gets the Pictures interface from a IUnknown java interface.
     *
     * @param unk a COM interface pointer to an IDispatch based interface.
     *
     * @return a new Pictures interface.
     */
    public static Pictures getPicturesFromUnknown(IUnknown unk) throws ComJniException
    {
        // A null IUnknown maps to null in the same way that a zero pointer does in the other
        // factories.
        if ( unk == null )
            return null;
        return new PicturesJCW(unk);
    }

    /**
     * Gets the Pictures interface from a IUnknown COM pointer.
     * There is no check performed to verify that the nUnknownPtr
     * parameter is an interface pointer to an Pictures interface.
     *
     * @param nUnknownPtr COM interface pointer to an IDispatch based interface.
     * @param bAddRef if true, will have the system take one more references to
     * the com ptr.
     */
    public static Pictures convertComPtrToPictures(int nUnknownPtr, boolean bAddRef) throws ComJniException
    {
        if ( nUnknownPtr == 0 )
            return null;
        // Goes through the three-argument constructor with true for bCleanup and the caller's
        // bAddRef; every typed getter below reaches its result wrapper through the same kind of
        // convert call with bAddRef true.
        PicturesJCW ret = new PicturesJCW(nUnknownPtr, true, bAddRef);
        return ret;
    }

    protected PicturesJCW(int nAddr, boolean bAddRef) throws ComJniException
    {
        super(nAddr, bAddRef);
    }

    protected PicturesJCW(int nAddr) throws ComJniException
    {
        super(nAddr, IDispatch.IID);
    }

    protected PicturesJCW(IUnknown unk) throws ComJniException
    {
        super(unk, IDispatch.IID);
    }

    protected PicturesJCW(int nAddr, boolean bCleanup, boolean bAddRef) throws ComJniException
    {
        super(nAddr, IDispatch.IID, bAddRef);
    }

    /**
     * Alone among the constructors, this one forwards a caller-chosen class id and bCleanup rather
     * than IDispatch.IID.
     */
    protected PicturesJCW(int nAddr, Guid clsid, boolean bCleanup) throws ComJniException
    {
        super(nAddr, clsid, bCleanup);
    }    

    // jcw.Excel.Pictures interface 
    public jcw.Excel.Application getApplication() throws ComJniException
    {
        // Property reads all follow this shape: call kind 2, an empty argument array and a null
        // named-argument array.
        Variant retVar = invoke(0x94, 1024, 2, new Variant[0],null);
        // The interface pointer is detached from the result and wrapped with bAddRef true before
        // the result Variant is released, so the wrapper exists before the Variant is freed.
        jcw.Excel.Application ret = jcw.Excel.Application.convertComPtrToApplication(retVar.detachUnknownPtr(), true);
        retVar.release();
        return ret;
    }

    public int getCreator() throws ComJniException
    {
        Variant retVar = invoke(0x95, 1024, 2, new Variant[0],null);
        // Reads the result as an int through toInt, then releases the Variant, since only the
        // copied number is kept.
        int ret = retVar.toInt();
        retVar.release();
        return ret;
    }

    public com.inzoom.comjni.IDispatch getParent() throws ComJniException
    {
        Variant retVar = invoke(0x96, 1024, 2, new Variant[0],null);
        // The parent comes back as a generic IDispatch wrapper, not a typed interface, so callers
        // must convert it further themselves.
        com.inzoom.comjni.IDispatch ret = com.inzoom.comjni.jcw.IDispatchJCW.convertComPtrToIDispatch(retVar.detachUnknownPtr(), true);
        retVar.release();
        return ret;
    }

    public Variant bringToFront() throws ComJniException
    {
        Variant ailArgs[] = new Variant[0];
        // Methods use call kind 1; the result Variant is returned without release, so the caller
        // owns it and must release it.
        Variant retVar = invoke(0x25a, 1024, 1, ailArgs,null);
        return retVar;       
    }

    public Variant copy() throws ComJniException
    {
        Variant ailArgs[] = new Variant[0];
        Variant retVar = invoke(0x227, 1024, 1, ailArgs,null);
        return retVar;       
    }

    public Variant copyPicture() throws ComJniException
    {
        Variant ailArgs[] = new Variant[2];
        // With no parameters, both slots take fixed values: -4147 goes in slot 0 and 2 in slot 1.
        ailArgs[0] = new Variant(-4147, (short) 3,false);
        // Slot 1 holds the appearance value, matching nConstApp in the overloads below.
        ailArgs[1] = new Variant(2, (short) 3,false);
        Variant retVar = invoke(0xd5, 1024, 1, ailArgs,null);
        // Both argument Variants were made here, so both are released once invoke returns; the
        // result goes back to the caller unreleased.
        ailArgs[0].release();
        ailArgs[1].release();
        return retVar;       
    }

    public Variant copyPicture(int nConstApp) throws ComJniException
    {
        Variant ailArgs[] = new Variant[2];
        ailArgs[0] = new Variant(-4147, (short) 3,false);
        // Only the appearance slot comes from the caller; the format slot keeps the same -4147
        // default as the no-argument form.
        ailArgs[1] = new Variant(nConstApp, (short) 3,false);
        Variant retVar = invoke(0xd5, 1024, 1, ailArgs,null);
        ailArgs[0].release();
        ailArgs[1].release();
        return retVar;       
    }

    public Variant copyPicture(int nConstApp, int nConstFmt) throws ComJniException
    {
        Variant ailArgs[] = new Variant[2];
        // Arguments go in reverse order: copyPicture(a, f) sends [f, a], so the format value lands
        // at index 0 even though it is the second parameter.
        ailArgs[0] = new Variant(nConstFmt, (short) 3,false);
        ailArgs[1] = new Variant(nConstApp, (short) 3,false);
        Variant retVar = invoke(0xd5, 1024, 1, ailArgs,null);
        ailArgs[0].release();
        ailArgs[1].release();
        return retVar;       
    }
    
    public Variant cut() throws ComJniException
    {
        Variant ailArgs[] = new Variant[0];
        Variant retVar = invoke(0x235, 1024, 1, ailArgs,null);
        return retVar;       
    }

    public Variant delete() throws ComJniException
    {
        Variant ailArgs[] = new Variant[0];
        // Like the other plain methods, the result of the delete call is handed back raw for the
        // caller to release.
        Variant retVar = invoke(0x75, 1024, 1, ailArgs,null);
        return retVar;       
    }

    public com.inzoom.comjni.IDispatch duplicate() throws ComJniException
    {
        Variant ailArgs[] = new Variant[0];
        Variant retVar = invoke(0x40f, 1024, 1, ailArgs,null);
        // duplicate returns a generic IDispatch wrapper rather than a Pictures, built the same way
        // as getParent.
        com.inzoom.comjni.IDispatch ret = com.inzoom.comjni.jcw.IDispatchJCW.convertComPtrToIDispatch(retVar.detachUnknownPtr(), true);
        retVar.release();
        return ret;
    }

    public boolean getEnabled() throws ComJniException
    {
        Variant retVar = invoke(0x258, 1024, 2, new Variant[0],null);
        boolean ret = retVar.getBoolean();
        retVar.release();
        return ret;
    }

    public void setEnabled(boolean bEnabled) throws ComJniException
    {
        Variant ailArgs[]= new Variant[1];
        // Booleans use the Variant constructor that takes no type code.
        ailArgs[0] = new Variant(bEnabled, false);
        // Property writes pass the value together with a named-argument array holding -3, and use
        // call kind 4.
        int anArgRef[]= {-3};
        Variant retVar = invoke(0x258, 1024, 4, ailArgs, anArgRef);
        // The value Variant was created here, so it is released after the call whether or not a
        // result came back.
        ailArgs[0].release();
        // A write may give no result, so the result is released only if invoke returned one.
        if ( retVar != null )
            retVar.release();
    }

    public double getHeight() throws ComJniException
    {
        Variant retVar = invoke(0x7b, 1024, 2, new Variant[0],null);
        double ret = retVar.getDouble();
        retVar.release();
        return ret;
    }

    public void setHeight(double dfValue) throws ComJniException
    {
        Variant ailArgs[]= new Variant[1];
        // Doubles are wrapped with type code 5; setLeft, setTop and setWidth use the same code.
        ailArgs[0] = new Variant(dfValue, (short) 5,false);
        int anArgRef[]= {-3};
        Variant retVar = invoke(0x7b, 1024, 4, ailArgs, anArgRef);
        ailArgs[0].release();
        if ( retVar != null )
            retVar.release();
    }

    public double getLeft() throws ComJniException
    {
        Variant retVar = invoke(0x7f, 1024, 2, new Variant[0],null);
        double ret = retVar.getDouble();
        retVar.release();
        return ret;
    }

    public void setLeft(double dfValue) throws ComJniException
    {
        Variant ailArgs[]= new Variant[1];
        ailArgs[0] = new Variant(dfValue, (short) 5,false);
        int anArgRef[]= {-3};
        Variant retVar = invoke(0x7f, 1024, 4, ailArgs, anArgRef);
        ailArgs[0].release();
        if ( retVar != null )
            retVar.release();
    }

    public boolean getLocked() throws ComJniException
    {
        Variant retVar = invoke(0x10d, 1024, 2, new Variant[0],null);
        boolean ret = retVar.getBoolean();
        retVar.release();
        return ret;
    }

    public void setLocked(boolean bLocked) throws ComJniException
    {
        Variant ailArgs[]= new Variant[1];
        ailArgs[0] = new Variant(bLocked, false);
        int anArgRef[]= {-3};
        Variant retVar = invoke(0x10d, 1024, 4, ailArgs, anArgRef);
        ailArgs[0].release();
        if ( retVar != null )
            retVar.release();
    }

    public String getOnAction() throws ComJniException
    {
        Variant retVar = invoke(0x254, 1024, 2, new Variant[0],null);
        String ret = retVar.getString();
        retVar.release();
        return ret;
    }

    public void setOnAction(String strValue) throws ComJniException
    {
        Variant ailArgs[]= new Variant[1];
        // Strings are wrapped with type code 8, as are the file name in insert and the text in
        // setFormula.
        ailArgs[0] = new Variant(strValue, (short) 8, false);
        int anArgRef[]= {-3};
        Variant retVar = invoke(0x254, 1024, 4, ailArgs, anArgRef);
        ailArgs[0].release();
        if ( retVar != null )
            retVar.release();
    }

    public Variant getPlacement() throws ComJniException
    {
        // Placement is returned as the raw Variant, so the caller must release it.
        Variant ret = invoke(0x269, 1024, 2, new Variant[0],null);
        return ret;
    }

    public void setPlacement(Variant value) throws ComJniException
    {
        Variant ailArgs[]= new Variant[1];
        // The caller's Variant goes into the array as is and is not released here; ownership stays
        // with the caller.
        ailArgs[0] = value;
        int anArgRef[]= {-3};
        Variant retVar = invoke(0x269, 1024, 4, ailArgs, anArgRef);
        if ( retVar != null )
            retVar.release();
    }

    public boolean getPrintObject() throws ComJniException
    {
        Variant retVar = invoke(0x26a, 1024, 2, new Variant[0],null);
        boolean ret = retVar.getBoolean();
        retVar.release();
        return ret;
    }

    public void setPrintObject(boolean bPrinted) throws ComJniException
    {
        Variant ailArgs[]= new Variant[1];
        ailArgs[0] = new Variant(bPrinted, false);
        int anArgRef[]= {-3};
        Variant retVar = invoke(0x26a, 1024, 4, ailArgs, anArgRef);
        ailArgs[0].release();
        if ( retVar != null )
            retVar.release();
    }

    public Variant select() throws ComJniException
    {
        // createNoParam fills the single argument slot so the call carries an omitted argument;
        // that Variant is made here and is released after the call.
        Variant varReplace = Variant.createNoParam();

        Variant ailArgs[] = new Variant[1];
        ailArgs[0] = varReplace;
        Variant retVar = invoke(0xeb, 1024, 1, ailArgs,null);
        ailArgs[0].release();
        return retVar;
    }

    public Variant select(Variant varReplace) throws ComJniException
    {
        Variant ailArgs[] = new Variant[1];
        // The caller's varReplace is passed unchanged and not released, unlike the placeholder in
        // the no-argument form.
        ailArgs[0] = varReplace;
        Variant retVar = invoke(0xeb, 1024, 1, ailArgs,null);
        return retVar;
    }

    public Variant sendToBack() throws ComJniException
    {
        Variant ailArgs[] = new Variant[0];
        // As with bringToFront, the result Variant is the caller's to release.
        Variant ret = invoke(0x25d, 1024, 1, ailArgs,null);
        return ret;
    }

    public double getTop() throws ComJniException
    {
        Variant retVar = invoke(0x7e, 1024, 2, new Variant[0],null);
        double ret = retVar.getDouble();
        retVar.release();
        return ret;
    }

    public void setTop(double dfValue) throws ComJniException
    {
        Variant ailArgs[]= new Variant[1];
        ailArgs[0] = new Variant(dfValue, (short) 5,false);
        int anArgRef[]= {-3};
        Variant retVar = invoke(0x7e, 1024, 4, ailArgs, anArgRef);
        ailArgs[0].release();
        if ( retVar != null )
            retVar.release();
    }

    public boolean getVisible() throws ComJniException
    {
        Variant retVar = invoke(0x22e, 1024, 2, new Variant[0],null);
        boolean ret = retVar.getBoolean();
        retVar.release();
        return ret;
    }

    public void setVisible(boolean bVisible) throws ComJniException
    {
        Variant ailArgs[]= new Variant[1];
        ailArgs[0] = new Variant(bVisible, false);
        int anArgRef[]= {-3};
        Variant retVar = invoke(0x22e, 1024, 4, ailArgs, anArgRef);
        ailArgs[0].release();
        if ( retVar != null )
            retVar.release();
    }

    public double getWidth() throws ComJniException
    {
        Variant retVar = invoke(0x7a, 1024, 2, new Variant[0],null);
        double ret = retVar.getDouble();
        retVar.release();
        return ret;
    }

    public void setWidth(double dfWidth) throws ComJniException
    {
        Variant ailArgs[]= new Variant[1];
        ailArgs[0] = new Variant(dfWidth, (short) 5,false);
        int anArgRef[]= {-3};
        Variant retVar = invoke(0x7a, 1024, 4, ailArgs, anArgRef);
        ailArgs[0].release();
        if ( retVar != null )
            retVar.release();
    }

    public int getZOrder() throws ComJniException
    {
        Variant retVar = invoke(0x26e, 1024, 2, new Variant[0],null);
        // Unlike getCreator, this read uses getInt on the result before releasing it.
        int ret = retVar.getInt();
        retVar.release();
        return ret;
    }

    public jcw.Excel.ShapeRange getShapeRange() throws ComJniException
    {
        Variant retVar = invoke(0x5f8, 1024, 2, new Variant[0],null);
        // The shape range comes back as a typed ShapeRange wrapper, built by the same
        // detach-and-convert steps as getApplication.
        jcw.Excel.ShapeRange ret = jcw.Excel.jcw.ShapeRangeJCW.convertComPtrToShapeRange(retVar.detachUnknownPtr(), true);
        retVar.release();
        return ret;
    }

    public jcw.Excel.Border getBorder() throws ComJniException
    {
        Variant retVar = invoke(0x80, 1024, 2, new Variant[0],null);
        // Border and interior results use their own wrappers, each created with bAddRef true
        // before the result is released.
        jcw.Excel.Border ret = jcw.Excel.jcw.BorderJCW.convertComPtrToBorder(retVar.detachUnknownPtr(), true);
        retVar.release();
        return ret;
    }

    public jcw.Excel.Interior getInterior() throws ComJniException
    {
        Variant retVar = invoke(0x81, 1024, 2, new Variant[0],null);
        jcw.Excel.Interior ret = jcw.Excel.jcw.InteriorJCW.convertComPtrToInterior(retVar.detachUnknownPtr(), true);
        retVar.release();
        return ret;
    }

    public boolean getShadow() throws ComJniException
    {
        Variant retVar = invoke(0x67, 1024, 2, new Variant[0],null);
        boolean ret = retVar.getBoolean();
        retVar.release();
        return ret;
    }

    public void setShadow(boolean bShadow) throws ComJniException
    {
        Variant ailArgs[]= new Variant[1];
        ailArgs[0] = new Variant(bShadow, false);
        int anArgRef[]= {-3};
        Variant retVar = invoke(0x67, 1024, 4, ailArgs, anArgRef);
        ailArgs[0].release();
        if ( retVar != null )
            retVar.release();
    }

    public String getFormula() throws ComJniException
    {
        Variant retVar = invoke(0x105, 1024, 2, new Variant[0],null);
        String ret = retVar.getString();
        retVar.release();
        return ret;
    }

    public void setFormula(String strValue) throws ComJniException
    {
        Variant ailArgs[]= new Variant[1];
        ailArgs[0] = new Variant(strValue, (short) 8, false);
        int anArgRef[]= {-3};
        Variant retVar = invoke(0x105, 1024, 4, ailArgs, anArgRef);
        ailArgs[0].release();
        if ( retVar != null )
            retVar.release();
    }
        
    /**
     * Builds four double Variants, calls the add member, then wraps the returned pointer as a
     * Picture.
     */
    public jcw.Excel.Picture add(double dfLeft, double dfTop, double dfWidth, double  dfHeight) throws ComJniException
    {
        // arguments are passed in reverse order
        Variant ailArgs[] = new Variant[4];
        // Reversed order: add(10, 20, 100, 50) sends [50, 100, 20, 10], so height sits at index 0
        // and left at index 3.
        ailArgs[0] = new Variant(dfHeight, (short) 5,false);
        ailArgs[1] = new Variant(dfWidth, (short) 5,false);
        ailArgs[2] = new Variant(dfTop, (short) 5,false);
        ailArgs[3] = new Variant(dfLeft, (short) 5,false);
        Variant retVar = invoke(0xb5, 1024, 1, ailArgs,null);
        // All four inputs are released before the result is wrapped, because only the result
        // pointer outlives the call.
        ailArgs[0].release();
        ailArgs[1].release();
        ailArgs[2].release();
        ailArgs[3].release();
        jcw.Excel.Picture ret = jcw.Excel.jcw.PictureJCW.convertComPtrToPicture(retVar.detachUnknownPtr(), true);
        retVar.release();
        return ret;        
    }

    public int getCount() throws ComJniException
    {
        Variant retVar = invoke(0x76, 1024, 2, new Variant[0],null);
        // The count is read as a plain int; an empty collection gives 0 through the same path.
        int ret = retVar.getInt();
        retVar.release();
        return ret;
    }

    public jcw.Excel.GroupObject group() throws ComJniException
    {
        Variant ailArgs[] = new Variant[0];
        // Grouping takes no arguments and wraps its result as a GroupObject.
        Variant retVar = invoke(0x2e, 1024, 1, ailArgs,null);
        jcw.Excel.GroupObject ret = jcw.Excel.jcw.GroupObjectJCW.convertComPtrToGroupObject(retVar.detachUnknownPtr(), true);
        retVar.release();
        return ret;        
    }

    public jcw.Excel.Picture insert(String bstrFileName) throws ComJniException
    {
        Variant varLink;
        
        // The link argument is omitted through a no-param Variant, which is released with the file
        // name after the call.
        varLink = Variant.createNoParam();
        Variant ailArgs[] = new Variant[2];
        ailArgs[0] = varLink;
        // Reverse order puts the file name last, at index 1, after the link at index 0.
        ailArgs[1] = new Variant(bstrFileName, (short) 8, false);
        Variant retVar = invoke(0xfc, 1024, 1, ailArgs,null);
        ailArgs[0].release();
        ailArgs[1].release();
        jcw.Excel.Picture ret = jcw.Excel.jcw.PictureJCW.convertComPtrToPicture(retVar.detachUnknownPtr(), true);
        retVar.release();
        return ret;        
    }

    public jcw.Excel.Picture insert(String bstrFileName, Variant varLink) throws ComJniException
    {
        Variant ailArgs[] = new Variant[2];
        ailArgs[0] = varLink;
        ailArgs[1] = new Variant(bstrFileName, (short) 8, false);
        Variant retVar = invoke(0xfc, 1024, 1, ailArgs,null);
        // Only the file-name Variant is released; varLink came from the caller and stays theirs.
        ailArgs[1].release();
        jcw.Excel.Picture ret = jcw.Excel.jcw.PictureJCW.convertComPtrToPicture(retVar.detachUnknownPtr(), true);
        retVar.release();
        return ret;        
    }

    public com.inzoom.comjni.IDispatch item(Variant index) throws ComJniException
    {
        Variant ailArgs[] = new Variant[1];
        ailArgs[0] = index;
        // The index Variant is passed unchanged and not released, so whatever type it holds
        // reaches the call and the caller keeps it.
        Variant retVar = invoke(0xaa, 1024, 1, ailArgs,null);
        com.inzoom.comjni.IDispatch ret = com.inzoom.comjni.jcw.IDispatchJCW.convertComPtrToIDispatch(retVar.detachUnknownPtr(), true);
        retVar.release();
        return ret;        
    }

    public com.inzoom.comjni.IUnknown _NewEnum() throws ComJniException
    {
        // The enumerator is read with member id -4 and call kind 1, and wrapped as a plain
        // IUnknown, not as a typed collection.
        Variant retVar = invoke(-4, 1024, 1, new Variant[0],null);
        com.inzoom.comjni.IUnknown ret = com.inzoom.comjni.jcw.IUnknownJCW.convertComPtrToIUnknown(retVar.detachUnknownPtr(), true);
        retVar.release();
        return ret;        
    }

    public jcw.Excel.Picture paste() throws ComJniException
    {
        // The link is left out with a no-param Variant, as in insert(String); it is released after
        // invoke.
        Variant varLink = Variant.createNoParam();

        Variant ailArgs[] = new Variant[1];
        ailArgs[0] = varLink;
        Variant retVar = invoke(0xd3, 1024, 1, ailArgs,null);
        ailArgs[0].release();
        jcw.Excel.Picture ret = jcw.Excel.jcw.PictureJCW.convertComPtrToPicture(retVar.detachUnknownPtr(), true);
        retVar.release();
        return ret;        
    }

    public jcw.Excel.Picture paste(Variant varLink) throws ComJniException
    {
        Variant ailArgs[] = new Variant[1];
        ailArgs[0] = varLink;
        // The caller's varLink is passed as is and not released; only the result Variant is
        // released, after its pointer is wrapped.
        Variant retVar = invoke(0xd3, 1024, 1, ailArgs,null);
        jcw.Excel.Picture ret = jcw.Excel.jcw.PictureJCW.convertComPtrToPicture(retVar.detachUnknownPtr(), true);
        retVar.release();
        return ret;        
    }

}
