/*
 * Wraps a COM dispatch interface for a spreadsheet option-button control so Java code can read and
 * write its properties and call its methods. Static factories turn a raw interface pointer or an
 * IUnknown into a wrapper, returning null for a zero pointer or a null object. Each accessor then
 * goes through the inherited invoke with a fixed dispatch ID, a call kind and a positional
 * argument array. Getters read the result Variant, convert or wrap it, then release it; setters
 * build a Variant, send it as the property-put value and release what they created. Object-valued
 * results are wrapped by the matching JCW converter after the pointer is detached from the
 * Variant.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.Characters;
import jcw.Excel.GroupBox;
import jcw.Excel.Interior;
import jcw.Excel.OptionButton;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

/**
 * Instances declare no fields of their own; the interface pointer used by every invoke call lives
 * in IDispatchJCW.
 */
public class OptionButtonJCW extends IDispatchJCW implements OptionButton, IDispatch {
    /**
     * A zero pointer yields null rather than a wrapper around nothing; otherwise fromGet is passed
     * to the base constructor without an interface ID.
     */
    public static OptionButton getOptionButtonFromComPtr(int ptrA ,boolean fromGet)
        throws ComJniException
    {
        if (ptrA == 0) {
            return null;
        }
        return new OptionButtonJCW(ptrA,fromGet);
    }
    /**
     * Unlike the two-argument overload, this one binds the pointer to IDispatch.IID through the
     * base class.
     */
    public static OptionButton getOptionButtonFromComPtr(int ptrA)
        throws ComJniException
    {
        if (ptrA == 0) {
            return null;
        }
        return new OptionButtonJCW(ptrA);
    }
    /**
     * Null input returns null; a non-null object is bound to IDispatch.IID by the base
     * constructor.
     */
    public static OptionButton getOptionButtonFromUnknown(IUnknown obj)
        throws ComJniException
    {
        if (obj == null) {
            return null;
        }
        return new OptionButtonJCW(obj);
    }

    /**
     * Goes through the three-argument constructor, so the wrapper is bound to IDispatch.IID while
     * still carrying the caller's fromGet flag; a zero pointer again gives null.
     */
    public static OptionButton convertComPtrToOptionButton(int ptrA , boolean fromGet)
        throws ComJniException
    {
        if (ptrA == 0) {
            return null;
        }
        return new OptionButtonJCW(ptrA,true,fromGet);
    }

    protected OptionButtonJCW(int ptrA ,boolean fromGet)
        throws ComJniException
    {
        super(ptrA,fromGet);
    }
    protected OptionButtonJCW(int ptrA)
        throws ComJniException
    {
        super(ptrA,IDispatch.IID);
    }
    protected OptionButtonJCW(IUnknown obj)
        throws ComJniException
    {
        super(obj,IDispatch.IID);
    }
    protected OptionButtonJCW(int ptrA ,boolean owned ,boolean fromGet)
        throws ComJniException
    {
        super(ptrA,IDispatch.IID,fromGet);
    }
    /**
     * Lets the caller choose the interface ID explicitly instead of IDispatch.IID.
     */
    protected OptionButtonJCW(int ptrA ,Guid g,boolean fromGet)
        throws ComJniException
    {
        super(ptrA,g,fromGet);
    }

    /**
     * The third invoke argument sets the call kind, matching the IDispatch dispatch flags: 2 reads
     * a property, 4 writes one and 1 calls a method. An empty array means no arguments, and null
     * means no named arguments.
     */
    public Application getApplication() 
        throws ComJniException
    {
        Variant retVal = invoke(148,0x400,2,new Variant[0],null);
        // The pointer is detached before the Variant is released, so the new wrapper takes over
        // the pointer and the release frees only the Variant itself.
        Application apl = Application.convertComPtrToApplication(retVal.detachUnknownPtr(),true);
        retVal.release();
        return apl;
    }
    public int getCreator() 
        throws ComJniException
    {
        // Unlike the other integer getters here, which use getInt, this one converts the result
        // with toInt.
        Variant retVal = invoke(149,0x400,2,new Variant[0],null);
        int intVal = retVal.toInt();
        retVal.release();
        return intVal;
    }
    public IDispatch getParent() 
        throws ComJniException
    {
        Variant retVal = invoke(150,0x400,2,new Variant[0],null);
        // The parent comes back as a plain IDispatch wrapper, not as a typed Excel object.
        IDispatch apl = IDispatchJCW.convertComPtrToIDispatch(retVal.detachUnknownPtr(),true);
        retVal.release();
        return apl;
    }

    /**
     * Same detach, wrap, release sequence as getApplication, giving a Range wrapper for the cell
     * under the control's lower-right corner.
     */
    public Range getBottomRightCell() 
        throws ComJniException
    {
        Variant retVal = invoke(615,0x400,2,new Variant[0],null);
        Range apl = RangeJCW.convertComPtrToRange(retVal.detachUnknownPtr(),true);
        retVal.release();
        return apl;
    }
    /**
     * Method calls of kind 1 return the raw result Variant without releasing it, so the caller
     * owns it and must release it.
     */
    public Variant bringToFront() 
        throws ComJniException
    {
        Variant retVal = invoke(602,0x400,1,new Variant[0],null);
        return retVal;
    }
    public Variant copy() 
        throws ComJniException
    {
        Variant retVal = invoke(551,0x400,1,new Variant[0],null);
        return retVal;
    }
    /**
     * Both optional arguments get fixed defaults: 2 as the first argument and -4147 as the second.
     */
    public Variant copyPicture() 
        throws ComJniException
    {
        // Arguments go in reverse order, as IDispatch expects: the last parameter sits at index 0
        // and the first at the highest index. For copyPicture(1, 2), args[0] holds 2 and args[1]
        // holds 1.
        Variant args[] = new Variant[2];
        // Both Variants use type 3, the COM 32-bit integer type. They are created here, so they
        // are released after the call.
        args[0] = new Variant(-4147,(short)3,false);
        args[1] = new Variant(2,(short)3,false);
        Variant retVal = invoke(213,0x400,1,args,null);
        args[0].release();
        args[1].release();
        return retVal;
    }
    public Variant copyPicture(int arg1) 
        throws ComJniException
    {
        Variant args[] = new Variant[2];
        args[0] = new Variant(-4147,(short)3,false);
        // Only the first argument is supplied, so it takes index 1, while index 0 keeps the same
        // default as the no-argument overload.
        args[1] = new Variant(arg1,(short)3,false);
        Variant retVal = invoke(213,0x400,1,args,null);
        args[0].release();
        args[1].release();
        return retVal;
    }
    public Variant copyPicture(int arg1 ,int arg2) 
        throws ComJniException
    {
        Variant args[] = new Variant[2];
        args[0] = new Variant(arg2,(short)3,false);
        args[1] = new Variant(arg1,(short)3,false);
        Variant retVal = invoke(213,0x400,1,args,null);
        args[0].release();
        args[1].release();
        return retVal;
    }
    public Variant cut() 
        throws ComJniException
    {
        Variant retVal = invoke(565,0x400,1,new Variant[0],null);
        return retVal;
    }
    public Variant delete() 
        throws ComJniException
    {
        Variant retVal = invoke(117,0x400,1,new Variant[0],null);
        return retVal;
    }
    public IDispatch duplicate() 
        throws ComJniException
    {
        // The copy comes back as a bare IDispatch wrapper, not as an OptionButton.
        Variant retVal = invoke(1039,0x400,1,new Variant[0],null);
        IDispatch apl = IDispatchJCW.convertComPtrToIDispatch(retVal.detachUnknownPtr(),true);
        retVal.release();
        return apl;
    }
    public boolean getEnabled() 
        throws ComJniException
    {
        Variant retVal = invoke(600,0x400,2,new Variant[0],null);
        // Boolean properties are read with getBoolean and the Variant is released before the plain
        // value is returned.
        boolean boolVal = retVal.getBoolean();
        retVal.release();
        return boolVal;
    }
    public void setEnabled(boolean arg1) 
        throws ComJniException
    {
        Variant args[] = new Variant[1];
        args[0] = new Variant(arg1,false);
        // Property writes send the value under named-argument ID -3, the standard
        // DISPID_PROPERTYPUT, which marks args[0] as the new value. The result is checked for null
        // before release because a put may return none.
        Variant retVal = invoke(600,0x400,4,args,new int[]{-3});
        args[0].release();
        if (retVal != null)
            retVal.release();
    }
    public double getHeight() 
        throws ComJniException
    {
        Variant retVal = invoke(123,0x400,2,new Variant[0],null);
        double dbValue = retVal.getDouble();
        retVal.release();
        return dbValue;
    }
    public void setHeight(double arg1) 
        throws ComJniException
    {
        Variant args[] = new Variant[1];
        // Type 5 is the COM double type, so the height is sent as a double-precision number.
        args[0] = new Variant(arg1,(short)5,false);
        Variant retVal = invoke(123,0x400,4,args,new int[]{-3});
        args[0].release();
        if (retVal != null)
            retVal.release();
    }
    public int getIndex() 
        throws ComJniException
    {
        Variant retVal = invoke(486,0x400,2,new Variant[0],null);
        // The index is read with getInt, so the returned Variant is taken as an integer.
        int intVal = retVal.getInt();
        retVal.release();
        return intVal;
    }
    public double getLeft() 
        throws ComJniException
    {
        Variant retVal = invoke(127,0x400,2,new Variant[0],null);
        double dbValue = retVal.getDouble();
        retVal.release();
        return dbValue;
    }
    public void setLeft(double arg1) 
        throws ComJniException
    {
        Variant args[] = new Variant[1];
        args[0] = new Variant(arg1,(short)5,false);
        Variant retVal = invoke(127,0x400,4,args,new int[]{-3});
        args[0].release();
        if (retVal != null)
            retVal.release();
    }
    public boolean getLocked() 
        throws ComJniException
    {
        Variant retVal = invoke(269,0x400,2,new Variant[0],null);
        boolean boolVal = retVal.getBoolean();
        retVal.release();
        return boolVal;
    }
    public void setLocked(boolean arg1) 
        throws ComJniException
    {
        Variant args[] = new Variant[1];
        args[0] = new Variant(arg1,false);
        Variant retVal = invoke(269,0x400,4,args,new int[]{-3});
        args[0].release();
        if (retVal != null)
            retVal.release();
    }
    public String getName() 
        throws ComJniException
    {
        Variant retVal = invoke(110,0x400,2,new Variant[0],null);
        String strVal = retVal.getString();
        retVal.release();
        return strVal;
    }
    public void setName(String arg1) 
        throws ComJniException
    {
        Variant args[] = new Variant[1];
        // Type 8 is the COM string type (BSTR).
        args[0] = new Variant(arg1,(short)8,false);
        Variant retVal = invoke(110,0x400,4,args,new int[]{-3});
        args[0].release();
        if (retVal != null)
            retVal.release();
    }
    public String getOnAction() 
        throws ComJniException
    {
        Variant retVal = invoke(596,0x400,2,new Variant[0],null);
        String strVal = retVal.getString();
        retVal.release();
        return strVal;
    }
    public void setOnAction(String arg1) 
        throws ComJniException
    {
        Variant args[] = new Variant[1];
        args[0] = new Variant(arg1,(short)8,false);
        Variant retVal = invoke(596,0x400,4,args,new int[]{-3});
        args[0].release();
        if (retVal != null)
            retVal.release();
    }
    /**
     * The raw Variant is returned unconverted and unreleased; the caller owns it and must release
     * it.
     */
    public Variant getPlacement() 
        throws ComJniException
    {
        Variant retVal = invoke(617,0x400,2,new Variant[0],null);
        return retVal;
    }
    public void setPlacement(Variant arg1) 
        throws ComJniException
    {
        Variant args[] = new Variant[1];
        // The caller's Variant goes straight into the array and is not released here, so ownership
        // stays with the caller.
        args[0] = arg1;
        Variant retVal = invoke(617,0x400,4,args,new int[]{-3});
        if (retVal != null)
            retVal.release();
    }
    public boolean getPrintObject() 
        throws ComJniException
    {
        Variant retVal = invoke(618,0x400,2,new Variant[0],null);
        boolean boolVal = retVal.getBoolean();
        retVal.release();
        return boolVal;
    }
    public void setPrintObject(boolean arg1) 
        throws ComJniException
    {
        Variant args[] = new Variant[1];
        args[0] = new Variant(arg1,false);
        Variant retVal = invoke(618,0x400,4,args,new int[]{-3});
        args[0].release();
        if (retVal != null)
            retVal.release();
    }
    public Variant select() 
        throws ComJniException
    {
        Variant args[] = new Variant[1];
        // A no-param Variant marks the optional argument as omitted so the server applies its own
        // default. It is created here and released after the call.
        args[0] = Variant.createNoParam();
        Variant retVal = invoke(235,0x400,1,args,null);
        args[0].release();
        return retVal;
    }
    public Variant select(Variant arg1) 
        throws ComJniException
    {
        Variant args[] = new Variant[1];
        // The caller's Variant is the only argument and is left for the caller to release.
        args[0] = arg1;
        Variant retVal = invoke(235,0x400,1,args,null);
        return retVal;
    }
    public Variant sendToBack() 
        throws ComJniException
    {
        Variant retVal = invoke(605,0x400,1,new Variant[0],null);
        return retVal;
    }
    public double getTop() 
        throws ComJniException
    {
        Variant retVal = invoke(126,0x400,2,new Variant[0],null);
        double dbValue = retVal.getDouble();
        retVal.release();
        return dbValue;
    }
    public void setTop(double arg1) 
        throws ComJniException
    {
        Variant args[] = new Variant[1];
        args[0] = new Variant(arg1,(short)5,false);
        Variant retVal = invoke(126,0x400,4,args,new int[]{-3});
        args[0].release();
        if (retVal != null)
            retVal.release();
    }
    public Range getTopLeftCell() 
        throws ComJniException
    {
        Variant retVal = invoke(620,0x400,2,new Variant[0],null);
        // Same object-getter pattern, giving a Range for the cell under the control's upper-left
        // corner.
        Range apl = RangeJCW.convertComPtrToRange(retVal.detachUnknownPtr(),true);
        retVal.release();
        return apl;
    }
    public boolean getVisible() 
        throws ComJniException
    {
        Variant retVal = invoke(558,0x400,2,new Variant[0],null);
        boolean boolVal = retVal.getBoolean();
        retVal.release();
        return boolVal;
    }
    public void setVisible(boolean arg1) 
        throws ComJniException
    {
        Variant args[] = new Variant[1];
        args[0] = new Variant(arg1,false);
        Variant retVal = invoke(558,0x400,4,args,new int[]{-3});
        args[0].release();
        if (retVal != null)
            retVal.release();
    }
    public double getWidth() 
        throws ComJniException
    {
        Variant retVal = invoke(122,0x400,2,new Variant[0],null);
        double dbValue = retVal.getDouble();
        retVal.release();
        return dbValue;
    }
    public void setWidth(double arg1) 
        throws ComJniException
    {
        Variant args[] = new Variant[1];
        args[0] = new Variant(arg1,(short)5,false);
        Variant retVal = invoke(122,0x400,4,args,new int[]{-3});
        args[0].release();
        if (retVal != null)
            retVal.release();
    }
    public int getZOrder() 
        throws ComJniException
    {
        Variant retVal = invoke(622,0x400,2,new Variant[0],null);
        int intVal = retVal.getInt();
        retVal.release();
        return intVal;
    }

    public ShapeRange getShapeRange() 
        throws ComJniException
    {
        Variant retVal = invoke(1528,0x400,2,new Variant[0],null);
        // The shape range is wrapped by its JCW converter using the same detach-then-release order
        // as the other object getters.
        ShapeRange apl = ShapeRangeJCW.convertComPtrToShapeRange(retVal.detachUnknownPtr(),true);
        retVal.release();
        return apl;
    }
    public String getCaption() 
        throws ComJniException
    {
        Variant retVal = invoke(139,0x400,2,new Variant[0],null);
        String strVal = retVal.getString();
        retVal.release();
        return strVal;
    }
    public void setCaption(String arg1) 
        throws ComJniException
    {
        Variant args[] = new Variant[1];
        args[0] = new Variant(arg1,(short)8,false);
        Variant retVal = invoke(139,0x400,4,args,new int[]{-3});
        args[0].release();
        if (retVal != null)
            retVal.release();
    }

    /**
     * Characters is read as a property that takes two optional arguments, so this get call carries
     * an argument array. With no arguments, both slots hold the omitted marker.
     */
    public Characters getCharacters() 
        throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant args[] = new Variant[2];
        args[0] = noParam;
        args[1] = noParam;
        Variant retVal = invoke(603,0x400,2,args,null);
        args[0].release();
        args[1].release();
        Characters apl = CharactersJCW.convertComPtrToCharacters(retVal.detachUnknownPtr(),true);
        retVal.release();
        return apl;
    }
    public Characters getCharacters(Variant arg1) 
        throws ComJniException
    {
        // The single given argument is the first parameter, so it goes in the last slot, args[1].
        // args[0] holds the omitted marker and is the only Variant released, because arg1 belongs
        // to the caller.
        Variant args[] = new Variant[2];
        args[0] = Variant.createNoParam();
        args[1] = arg1;
        Variant retVal = invoke(603,0x400,2,args,null);
        args[0].release();
        Characters apl = CharactersJCW.convertComPtrToCharacters(retVal.detachUnknownPtr(),true);
        retVal.release();
        return apl;
    }
    public Characters getCharacters(Variant arg1 ,Variant arg2) 
        throws ComJniException
    {
        Variant args[] = new Variant[2];
        // With both arguments given, arg2 goes to index 0 and arg1 to index 1, and neither is
        // released.
        args[0] = arg2;
        args[1] = arg1;
        Variant retVal = invoke(603,0x400,2,args,null);
        Characters apl = CharactersJCW.convertComPtrToCharacters(retVal.detachUnknownPtr(),true);
        retVal.release();
        return apl;
    }
    /**
     * checkSpelling takes four optional arguments. Each overload fills the supplied ones from the
     * highest index down and marks the rest as omitted.
     */
    public Variant checkSpelling() 
        throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant args[] = new Variant[4];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = noParam;
        args[3] = noParam;
        Variant retVal = invoke(505,0x400,1,args,null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        return retVal;
    }
    public Variant checkSpelling(Variant arg1) 
        throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant args[] = new Variant[4];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = noParam;
        // arg1, the first parameter, goes in args[3]; only the omitted slots are released here.
        args[3] = arg1;
        Variant retVal = invoke(505,0x400,1,args,null);
        args[0].release();
        args[1].release();
        args[2].release();
        return retVal;
    }
    public Variant checkSpelling(Variant arg1 ,Variant arg2) 
        throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant args[] = new Variant[4];
        args[0] = noParam;
        args[1] = noParam;
        // For checkSpelling(a, b) the array becomes [omitted, omitted, b, a].
        args[2] = arg2;
        args[3] = arg1;
        Variant retVal = invoke(505,0x400,1,args,null);
        args[0].release();
        args[1].release();
        return retVal;
    }
    public Variant checkSpelling(Variant arg1 ,Variant arg2 ,Variant arg3) 
        throws ComJniException
    {
        Variant args[] = new Variant[4];
        // Only the fourth parameter is omitted, so args[0] is the single Variant created and
        // released here.
        args[0] = Variant.createNoParam();
        args[1] = arg3;
        args[2] = arg2;
        args[3] = arg1;
        Variant retVal = invoke(505,0x400,1,args,null);
        args[0].release();
        return retVal;
    }
    public Variant checkSpelling(Variant arg1 ,Variant arg2 ,Variant arg3 ,Variant arg4) 
        throws ComJniException
    {
        // All four slots hold caller Variants in reverse order, and none is released.
        Variant args[] = new Variant[4];
        args[0] = arg4;
        args[1] = arg3;
        args[2] = arg2;
        args[3] = arg1;
        Variant retVal = invoke(505,0x400,1,args,null);
        return retVal;
    }
    public boolean getLockedText() 
        throws ComJniException
    {
        // LockedText is a separate boolean property from Locked, with its own dispatch ID 616.
        Variant retVal = invoke(616,0x400,2,new Variant[0],null);
        boolean boolVal = retVal.getBoolean();
        retVal.release();
        return boolVal;
    }
    public void setLockedText(boolean arg1) 
        throws ComJniException
    {
        Variant args[] = new Variant[1];
        args[0] = new Variant(arg1,false);
        Variant retVal = invoke(616,0x400,4,args,new int[]{-3});
        args[0].release();
        if (retVal != null)
            retVal.release();
    }
    public String getText() 
        throws ComJniException
    {
        Variant retVal = invoke(138,0x400,2,new Variant[0],null);
        String strVal = retVal.getString();
        retVal.release();
        return strVal;
    }
    public void setText(String arg1) 
        throws ComJniException
    {
        Variant args[] = new Variant[1];
        args[0] = new Variant(arg1,(short)8,false);
        Variant retVal = invoke(138,0x400,4,args,new int[]{-3});
        args[0].release();
        if (retVal != null)
            retVal.release();
    }

    public Variant getAccelerator() 
        throws ComJniException
    {
        // The accelerator is exchanged as a raw Variant; the caller must release the returned one.
        Variant retVal = invoke(846,0x400,2,new Variant[0],null);
        return retVal;
    }
    public void setAccelerator(Variant arg1) 
        throws ComJniException
    {
        Variant args[] = new Variant[1];
        args[0] = arg1;
        Variant retVal = invoke(846,0x400,4,args,new int[]{-3});
        if (retVal != null)
            retVal.release();
    }
    public Border getBorder() 
        throws ComJniException
    {
        Variant retVal = invoke(128,0x400,2,new Variant[0],null);
        Border apl = BorderJCW.convertComPtrToBorder(retVal.detachUnknownPtr(),true);
        retVal.release();
        return apl;
    }
    public int get_Default() 
        throws ComJniException
    {
        // Dispatch ID 0 is the standard COM default member (DISPID_VALUE); its value is read here
        // as an integer.
        Variant retVal = invoke(0,0x400,2,new Variant[0],null);
        int intVal = retVal.getInt();
        retVal.release();
        return intVal;
    }
    public void set_Default(int arg1) 
        throws ComJniException
    {
        Variant args[] = new Variant[1];
        // Written back as a type 3 integer through the same default-member ID.
        args[0] = new Variant(arg1,(short)3,false);
        Variant retVal = invoke(0,0x400,4,args,new int[]{-3});
        args[0].release();
        if (retVal != null)
            retVal.release();
    }
    public boolean getDisplay3DShading() 
        throws ComJniException
    {
        Variant retVal = invoke(1122,0x400,2,new Variant[0],null);
        boolean boolVal = retVal.getBoolean();
        retVal.release();
        return boolVal;
    }
    public void setDisplay3DShading(boolean arg1) 
        throws ComJniException
    {
        Variant args[] = new Variant[1];
        args[0] = new Variant(arg1,false);
        Variant retVal = invoke(1122,0x400,4,args,new int[]{-3});
        args[0].release();
        if (retVal != null)
            retVal.release();
    }

    public Interior getInterior() 
        throws ComJniException
    {
        Variant retVal = invoke(129,0x400,2,new Variant[0],null);
        // The interior object is wrapped by its JCW converter after the pointer is detached.
        Interior apl = InteriorJCW.convertComPtrToInterior(retVal.detachUnknownPtr(),true);
        retVal.release();
        return apl;
    }

    public String getLinkedCell() 
        throws ComJniException
    {
        // The linked cell is exchanged as a string in both directions, type 8 on write.
        Variant retVal = invoke(1058,0x400,2,new Variant[0],null);
        String strVal = retVal.getString();
        retVal.release();
        return strVal;
    }
    public void setLinkedCell(String arg1) 
        throws ComJniException
    {
        Variant args[] = new Variant[1];
        args[0] = new Variant(arg1,(short)8,false);
        Variant retVal = invoke(1058,0x400,4,args,new int[]{-3});
        args[0].release();
        if (retVal != null)
            retVal.release();
    }

    public Variant getPhoneticAccelerator() 
        throws ComJniException
    {
        // Like the accelerator, the phonetic accelerator is passed raw in both directions, with
        // the caller owning the Variants.
        Variant retVal = invoke(1121,0x400,2,new Variant[0],null);
        return retVal;
    }
    public void setPhoneticAccelerator(Variant arg1) 
        throws ComJniException
    {
        Variant args[] = new Variant[1];
        args[0] = arg1;
        Variant retVal = invoke(1121,0x400,4,args,new int[]{-3});
        if (retVal != null)
            retVal.release();
    }
    public Variant getValue() 
        throws ComJniException
    {
        // Value uses dispatch ID 6 and is returned as a raw Variant that the caller must release;
        // setValue likewise leaves the passed-in Variant to the caller.
        Variant retVal = invoke(6,0x400,2,new Variant[0],null);
        return retVal;
    }
    public void setValue(Variant arg1) 
        throws ComJniException
    {
        Variant args[] = new Variant[1];
        args[0] = arg1;
        Variant retVal = invoke(6,0x400,4,args,new int[]{-3});
        if (retVal != null)
            retVal.release();
    }
    public GroupBox getGroupBox() 
        throws ComJniException
    {
        // The containing group box is wrapped as a GroupBox through its JCW converter, with the
        // same detach-then-release order as the other object getters.
        Variant retVal = invoke(833,0x400,2,new Variant[0],null);
        GroupBox apl = GroupBoxJCW.convertComPtrToGroupBox(retVal.detachUnknownPtr(),true);
        retVal.release();
        return apl;
    }

}
