/*
 * Wraps a COM object pointer so Java code can read and change a group box's properties and call
 * its actions through late-bound dispatch calls. Static factories turn a raw int pointer or an
 * IUnknown into a GroupBoxJCW, returning null for a zero pointer or a null IUnknown, and each
 * factory reaches a different superclass constructor. Each instance method builds an array of
 * Variant arguments and calls the inherited invoke with a numeric identifier, 1024 and a mode
 * number: 2 for reads, 4 plus the extra array {-3} for writes, and 1 for actions. It then converts
 * the returned Variant and releases the Variants it created. Multi-argument calls store the Java
 * parameters in reverse order, and omitted optional arguments are filled with no-param Variants.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Characters;
import jcw.Excel.GroupBox;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

/**
 * 
 * Implementation of the {@link GroupBox GroupBox} interface using JCW technology.
 * Wraps a native COM interface pointer to the corresponding COM object.
 */
public class GroupBoxJCW 
	extends IDispatchJCW
	implements GroupBox, IDispatch
{
	// **************
	// Static Helpers
	// **************

	/**
	 * Converts a native COM interface pointer into the corresponding GroupBox interface.
	 * Returns null for a zero COM interface pointer (null object).
	 */
	public static GroupBox getGroupBoxFromComPtr(int comPtr, boolean detach)
		throws ComJniException
	{
		// A comPtr of 0 yields null instead of a wrapper. Otherwise the two-argument constructor
		// passes comPtr and detach to the superclass without an IID, unlike
		// getGroupBoxFromComPtr(int), which requests IDispatch.IID.
		return (comPtr == 0) ? null : new GroupBoxJCW(comPtr, detach);
	}

	/**
	 * Converts a native COM interface pointer to the corresponding GroupBox interface.
	 * Returns null for a zero COM interface pointer (null object).
	 */
	public static GroupBox getGroupBoxFromComPtr(int comPtr)
		throws ComJniException
	{
		// Uses the constructor that passes IDispatch.IID to the superclass with no detach flag; 0
		// still gives null.
		return (comPtr == 0) ? null : new GroupBoxJCW(comPtr);
	}

	/**
	 * Converts an IUnknown JCW interface pointer to the corresponding GroupBox interface.
	 * Returns null for a null IUnknown.
	 */
	public static GroupBox getGroupBoxFromUnknown(IUnknown unk)
		throws ComJniException
	{
		// Only a null reference is checked here. A non-null IUnknown goes to the superclass
		// together with IDispatch.IID.
		return (unk == null) ? null : new GroupBoxJCW(unk);
	}
	
	/**
	 * Converts a native COM interface pointer into the corresponding GroupBox interface.
	 * Returns null for a zero COM interface pointer (null object).
	 */
	public static GroupBox convertComPtrToGroupBox(int comPtr, boolean detach)
		throws ComJniException
	{
		// Reaches the three-argument constructor, so the superclass receives IDispatch.IID and the
		// caller's detach flag together. The getters in this class call the other wrappers'
		// convertComPtrTo methods in the same way, with detach set to true.
		return (comPtr == 0) ? null : new GroupBoxJCW(comPtr, true, detach);
	}
	
	
	// *****************
	// Protected Methods
	// *****************
	
	/** Constructs a JCW GroupBox wrapper object for the native COM interface pointer. */
	protected GroupBoxJCW(int comPtr, boolean detach)
		throws ComJniException
	{
		// No IID is passed, so this path differs from the other constructors, which all name one.
		super(comPtr, detach);
	}
	
	/** Constructs a JCW GroupBox wrapper object for the native COM interface pointer. */
	protected GroupBoxJCW(int comPtr)
		throws ComJniException
	{
		// Asks the superclass for IDispatch.IID on the raw pointer.
		super(comPtr, IDispatch.IID);
	}

	/** Constructs a JCW GroupBox wrapper object for the IUnknown object. */
	protected GroupBoxJCW(IUnknown unk)
		throws ComJniException
	{
		// Same IID as the int form, but starts from an existing IUnknown wrapper instead of a raw
		// pointer.
		super(unk, IDispatch.IID);
	}
	
	/**
	 * Initializes this object from a valid COM interface pointer.  
	 * Used by convertComPtrToGroupBox().
	 */
	protected GroupBoxJCW(int comPtr, boolean synchTypeLibs, boolean detach)
		throws ComJniException
	{
		// Fixes the IID to IDispatch.IID while leaving detach to the caller;
		// convertComPtrToGroupBox is its caller in this class.
		super(comPtr, IDispatch.IID, detach);
	}
	
	/**
	 * Initializes this object from a valid COM interface pointer to an interface of a specific IID.  
	 */
	protected GroupBoxJCW(int comPtr, Guid iid, boolean detach)
		throws ComJniException
	{
		// Lets a subclass or caller choose an IID other than IDispatch.IID while still passing
		// detach through.
		super(comPtr, iid, detach);
	}	

    /**
     * Implementation of
     * {@link GroupBox#getApplication GroupBox.getApplication}.
     */
    public Application getApplication()
		throws ComJniException
    {
        // A read (mode 2) with no arguments. The object pointer is taken out of the result with
        // detachUnknownPtr and handed to Application's converter before the Variant is released,
        // so keep that order when editing.
        Variant retValue = invoke(148, 1024, 2, new Variant[0], null);
        Application returnValue = Application.convertComPtrToApplication(retValue.detachUnknownPtr(), true);
        retValue.release();
        return returnValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#getCreator GroupBox.getCreator}.
     */
    public int getCreator()
		throws ComJniException
    {
        // Reads the result with toInt, whereas getIndex and getZOrder use getInt.
        Variant retValue = invoke(149, 1024, 2, new Variant[0], null);
        int returnValue = retValue.toInt();
        retValue.release();
        return returnValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#getParent GroupBox.getParent}.
     */
    public IDispatch getParent()
		throws ComJniException
    {
        // The parent is wrapped by the generic IDispatchJCW converter rather than a typed one, so
        // the caller receives a late-bound IDispatch with no typed methods.
        Variant retValue = invoke(150, 1024, 2, new Variant[0], null);
        IDispatch returnValue = IDispatchJCW.convertComPtrToIDispatch(retValue.detachUnknownPtr(), true);
        retValue.release();
        return returnValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#getBottomRightCell GroupBox.getBottomRightCell}.
     */
    public Range getBottomRightCell()
		throws ComJniException
    {
        // Same detach-then-release sequence as getApplication, but the pointer is wrapped as a
        // Range.
        Variant retValue = invoke(615, 1024, 2, new Variant[0], null);
        Range returnValue = RangeJCW.convertComPtrToRange(retValue.detachUnknownPtr(), true);
        retValue.release();
        return returnValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#bringToFront GroupBox.bringToFront}.
     */
    public Variant bringToFront()
		throws ComJniException
    {
        // Actions use mode 1 and return the raw result Variant unreleased, so releasing it is left
        // to the caller.
        return invoke(602, 1024, 1, new Variant[0], null);
    }

    /**
     * Implementation of
     * {@link GroupBox#copy GroupBox.copy}.
     */
    public Variant copy()
		throws ComJniException
    {
        // Same action pattern as bringToFront with identifier 551; no arguments are sent.
        return invoke(551, 1024, 1, new Variant[0], null);
    }

    /**
     * Implementation of
     * {@link GroupBox#copyPicture GroupBox.copyPicture}.
     */
    public Variant copyPicture()
		throws ComJniException
    {
        // The two slots are in reverse parameter order: copyPicture(int,int) shows that slot 0
        // holds the format and slot 1 the appearance. This overload fills them with the fixed
        // values -4147 and 2.
        Variant[] args = new Variant[2];
        args[0] = new Variant(-4147, (short) 3, false);
        args[1] = new Variant(2, (short) 3, false);
        // Both argument Variants were created in this method, so both are released once invoke
        // returns. The result is returned unreleased.
        Variant retValue = invoke(213, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        return retValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#copyPicture(int) GroupBox.copyPicture(int)}.
     */
    public Variant copyPicture(int appearance)
		throws ComJniException
    {
        Variant[] args = new Variant[2];
        // Only the appearance comes from the caller, and the format slot keeps -4147. For example,
        // copyPicture(5) sends {-4147, 5}.
        args[0] = new Variant(-4147, (short) 3, false);
        args[1] = new Variant(appearance, (short) 3, false);
        Variant retValue = invoke(213, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        return retValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#copyPicture(int,int) GroupBox.copyPicture(int,int)}.
     */
    public Variant copyPicture(int appearance, int format)
		throws ComJniException
    {
        Variant[] args = new Variant[2];
        // Format goes to slot 0 and appearance to slot 1, the reverse of the Java parameter order.
        // For example, copyPicture(1, 2) sends {2, 1}.
        args[0] = new Variant(format, (short) 3, false);
        args[1] = new Variant(appearance, (short) 3, false);
        Variant retValue = invoke(213, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        return retValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#cut GroupBox.cut}.
     */
    public Variant cut()
		throws ComJniException
    {
        // Action call with identifier 565 and no arguments; the result Variant goes back to the
        // caller unreleased.
        return invoke(565, 1024, 1, new Variant[0], null);
    }

    /**
     * Implementation of
     * {@link GroupBox#delete GroupBox.delete}.
     */
    public Variant delete()
		throws ComJniException
    {
        // Action call with identifier 117; the result Variant is not released here.
        return invoke(117, 1024, 1, new Variant[0], null);
    }

    /**
     * Implementation of
     * {@link GroupBox#duplicate GroupBox.duplicate}.
     */
    public IDispatch duplicate()
		throws ComJniException
    {
        // Although this is an action (mode 1), its result carries an object pointer. It is
        // detached and wrapped as a generic IDispatch, just as getParent does.
        Variant retValue = invoke(1039, 1024, 1, new Variant[0], null);
        IDispatch returnValue = IDispatchJCW.convertComPtrToIDispatch(retValue.detachUnknownPtr(), true);
        retValue.release();
        return returnValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#getEnabled GroupBox.getEnabled}.
     */
    public boolean getEnabled()
		throws ComJniException
    {
        // Boolean reads use getBoolean on the result and release the Variant before returning the
        // primitive.
        Variant retValue = invoke(600, 1024, 2, new Variant[0], null);
        boolean returnValue = retValue.getBoolean();
        retValue.release();
        return returnValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#setEnabled GroupBox.setEnabled}.
     */
    public void setEnabled(boolean enabled)
		throws ComJniException
    {
        // Writes reuse the getter's identifier (600 here) with mode 4 and the array {-3}, and send
        // the new value as the only argument.
        Variant[] args = new Variant[1];
        args[0] = new Variant(enabled, false);
        Variant retValue = invoke(600, 1024, 4, args, new int[]{-3});
        args[0].release();
        // A write may return no Variant, so retValue is checked for null before release. The
        // argument Variant built above is released once invoke returns.
        if (retValue != null)
            retValue.release();
    }

    /**
     * Implementation of
     * {@link GroupBox#getHeight GroupBox.getHeight}.
     */
    public double getHeight()
		throws ComJniException
    {
        // Double reads use getDouble and reuse identifier 123, which setHeight also uses.
        Variant retValue = invoke(123, 1024, 2, new Variant[0], null);
        double returnValue = retValue.getDouble();
        retValue.release();
        return returnValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#setHeight GroupBox.setHeight}.
     */
    public void setHeight(double height)
		throws ComJniException
    {
        Variant[] args = new Variant[1];
        // Doubles are tagged with type code 5 here, as in setLeft, setTop and setWidth.
        args[0] = new Variant(height, (short) 5, false);
        Variant retValue = invoke(123, 1024, 4, args, new int[]{-3});
        args[0].release();
        if (retValue != null)
            retValue.release();
    }

    /**
     * Implementation of
     * {@link GroupBox#getIndex GroupBox.getIndex}.
     */
    public int getIndex()
		throws ComJniException
    {
        // Reads the result with getInt, unlike getCreator's toInt.
        Variant retValue = invoke(486, 1024, 2, new Variant[0], null);
        int returnValue = retValue.getInt();
        retValue.release();
        return returnValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#getLeft GroupBox.getLeft}.
     */
    public double getLeft()
		throws ComJniException
    {
        // Same double read as getHeight, but with identifier 127, which setLeft shares.
        Variant retValue = invoke(127, 1024, 2, new Variant[0], null);
        double returnValue = retValue.getDouble();
        retValue.release();
        return returnValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#setLeft GroupBox.setLeft}.
     */
    public void setLeft(double left)
		throws ComJniException
    {
        Variant[] args = new Variant[1];
        // Same write sequence as setHeight, with identifier 127.
        args[0] = new Variant(left, (short) 5, false);
        Variant retValue = invoke(127, 1024, 4, args, new int[]{-3});
        args[0].release();
        if (retValue != null)
            retValue.release();
    }

    /**
     * Implementation of
     * {@link GroupBox#getLocked GroupBox.getLocked}.
     */
    public boolean getLocked()
		throws ComJniException
    {
        // Boolean read with identifier 269, which setLocked also uses.
        Variant retValue = invoke(269, 1024, 2, new Variant[0], null);
        boolean returnValue = retValue.getBoolean();
        retValue.release();
        return returnValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#setLocked GroupBox.setLocked}.
     */
    public void setLocked(boolean locked)
		throws ComJniException
    {
        Variant[] args = new Variant[1];
        // Booleans are built with the two-argument Variant constructor and need no type code.
        args[0] = new Variant(locked, false);
        Variant retValue = invoke(269, 1024, 4, args, new int[]{-3});
        args[0].release();
        if (retValue != null)
            retValue.release();
    }

    /**
     * Implementation of
     * {@link GroupBox#getName GroupBox.getName}.
     */
    public String getName()
		throws ComJniException
    {
        // String reads use getString on the result before releasing it.
        Variant retValue = invoke(110, 1024, 2, new Variant[0], null);
        String returnValue = retValue.getString();
        retValue.release();
        return returnValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#setName GroupBox.setName}.
     */
    public void setName(String name)
		throws ComJniException
    {
        Variant[] args = new Variant[1];
        // Strings are tagged with type code 8, as in setOnAction, setCaption and setText.
        args[0] = new Variant(name, (short) 8, false);
        Variant retValue = invoke(110, 1024, 4, args, new int[]{-3});
        args[0].release();
        if (retValue != null)
            retValue.release();
    }

    /**
     * Implementation of
     * {@link GroupBox#getOnAction GroupBox.getOnAction}.
     */
    public String getOnAction()
		throws ComJniException
    {
        // String read with identifier 596, which setOnAction also uses.
        Variant retValue = invoke(596, 1024, 2, new Variant[0], null);
        String returnValue = retValue.getString();
        retValue.release();
        return returnValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#setOnAction GroupBox.setOnAction}.
     */
    public void setOnAction(String onAction)
		throws ComJniException
    {
        Variant[] args = new Variant[1];
        // Same string write as setName, sent under identifier 596.
        args[0] = new Variant(onAction, (short) 8, false);
        Variant retValue = invoke(596, 1024, 4, args, new int[]{-3});
        args[0].release();
        if (retValue != null)
            retValue.release();
    }

    /**
     * Implementation of
     * {@link GroupBox#getPlacement GroupBox.getPlacement}.
     */
    public Variant getPlacement()
		throws ComJniException
    {
        // The result Variant is returned as is, without conversion or release, so the caller must
        // release it.
        return invoke(617, 1024, 2, new Variant[0], null);
    }

    /**
     * Implementation of
     * {@link GroupBox#setPlacement GroupBox.setPlacement}.
     */
    public void setPlacement(Variant placement)
		throws ComJniException
    {
        // The caller's Variant is sent directly and is not released here, so it stays usable after
        // the call.
        Variant retValue = invoke(617, 1024, 4, new Variant[]{placement}, new int[]{-3});
        if (retValue != null)
            retValue.release();
    }

    /**
     * Implementation of
     * {@link GroupBox#getPrintObject GroupBox.getPrintObject}.
     */
    public boolean getPrintObject()
		throws ComJniException
    {
        // Boolean read with identifier 618, which setPrintObject also uses.
        Variant retValue = invoke(618, 1024, 2, new Variant[0], null);
        boolean returnValue = retValue.getBoolean();
        retValue.release();
        return returnValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#setPrintObject GroupBox.setPrintObject}.
     */
    public void setPrintObject(boolean printObject)
		throws ComJniException
    {
        Variant[] args = new Variant[1];
        // Same boolean write sequence as setLocked, with identifier 618.
        args[0] = new Variant(printObject, false);
        Variant retValue = invoke(618, 1024, 4, args, new int[]{-3});
        args[0].release();
        if (retValue != null)
            retValue.release();
    }

    /**
     * Implementation of
     * {@link GroupBox#select GroupBox.select}.
     */
    public Variant select()
		throws ComJniException
    {
        // A no-param Variant fills the omitted replace argument and is released after the call.
        Variant[] args = new Variant[1];
        args[0] = Variant.createNoParam();
        Variant retValue = invoke(235, 1024, 1, args, null);
        args[0].release();
        return retValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#select(Variant) GroupBox.select(Variant)}.
     */
    public Variant select(Variant replace)
		throws ComJniException
    {
        // The caller's replace Variant is passed through unreleased, and the result is returned to
        // the caller.
        Variant retValue = invoke(235, 1024, 1, new Variant[]{replace}, null);
        return retValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#sendToBack GroupBox.sendToBack}.
     */
    public Variant sendToBack()
		throws ComJniException
    {
        // Action call with identifier 605 and no arguments; the result Variant is not released
        // here.
        return invoke(605, 1024, 1, new Variant[0], null);
    }

    /**
     * Implementation of
     * {@link GroupBox#getTop GroupBox.getTop}.
     */
    public double getTop()
		throws ComJniException
    {
        // Double read with identifier 126, which setTop also uses.
        Variant retValue = invoke(126, 1024, 2, new Variant[0], null);
        double returnValue = retValue.getDouble();
        retValue.release();
        return returnValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#setTop GroupBox.setTop}.
     */
    public void setTop(double top)
		throws ComJniException
    {
        Variant[] args = new Variant[1];
        // Same write sequence as setHeight, with identifier 126.
        args[0] = new Variant(top, (short) 5, false);
        Variant retValue = invoke(126, 1024, 4, args, new int[]{-3});
        args[0].release();
        if (retValue != null)
            retValue.release();
    }

    /**
     * Implementation of
     * {@link GroupBox#getTopLeftCell GroupBox.getTopLeftCell}.
     */
    public Range getTopLeftCell()
		throws ComJniException
    {
        // Same detach-then-release conversion as getBottomRightCell, with identifier 620.
        Variant retValue = invoke(620, 1024, 2, new Variant[0], null);
        Range returnValue = RangeJCW.convertComPtrToRange(retValue.detachUnknownPtr(), true);
        retValue.release();
        return returnValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#getVisible GroupBox.getVisible}.
     */
    public boolean getVisible()
		throws ComJniException
    {
        // Boolean read with identifier 558, which setVisible also uses.
        Variant retValue = invoke(558, 1024, 2, new Variant[0], null);
        boolean returnValue = retValue.getBoolean();
        retValue.release();
        return returnValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#setVisible GroupBox.setVisible}.
     */
    public void setVisible(boolean msoVisible)
		throws ComJniException
    {
        Variant[] args = new Variant[1];
        // The msoVisible argument is sent as a plain boolean Variant under identifier 558.
        args[0] = new Variant(msoVisible, false);
        Variant retValue = invoke(558, 1024, 4, args, new int[]{-3});
        args[0].release();
        if (retValue != null)
            retValue.release();
    }

    /**
     * Implementation of
     * {@link GroupBox#getWidth GroupBox.getWidth}.
     */
    public double getWidth()
		throws ComJniException
    {
        // Double read with identifier 122, which setWidth also uses.
        Variant retValue = invoke(122, 1024, 2, new Variant[0], null);
        double returnValue = retValue.getDouble();
        retValue.release();
        return returnValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#setWidth GroupBox.setWidth}.
     */
    public void setWidth(double width)
		throws ComJniException
    {
        Variant[] args = new Variant[1];
        // Same write sequence as setHeight, with identifier 122.
        args[0] = new Variant(width, (short) 5, false);
        Variant retValue = invoke(122, 1024, 4, args, new int[]{-3});
        args[0].release();
        if (retValue != null)
            retValue.release();
    }

    /**
     * Implementation of
     * {@link GroupBox#getZOrder GroupBox.getZOrder}.
     */
    public int getZOrder()
		throws ComJniException
    {
        // Integer read via getInt with identifier 622; there is no matching setter in this class.
        Variant retValue = invoke(622, 1024, 2, new Variant[0], null);
        int returnValue = retValue.getInt();
        retValue.release();
        return returnValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#getShapeRange GroupBox.getShapeRange}.
     */
    public ShapeRange getShapeRange()
		throws ComJniException
    {
        // The object pointer is detached and wrapped by ShapeRangeJCW's converter before the
        // result Variant is released.
        Variant retValue = invoke(1528, 1024, 2, new Variant[0], null);
        ShapeRange returnValue = ShapeRangeJCW.convertComPtrToShapeRange(retValue.detachUnknownPtr(), true);
        retValue.release();
        return returnValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#getCaption GroupBox.getCaption}.
     */
    public String getCaption()
		throws ComJniException
    {
        // String read with identifier 139, which setCaption also uses.
        Variant retValue = invoke(139, 1024, 2, new Variant[0], null);
        String returnValue = retValue.getString();
        retValue.release();
        return returnValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#setCaption GroupBox.setCaption}.
     */
    public void setCaption(String text)
		throws ComJniException
    {
        Variant[] args = new Variant[1];
        // Same string write as setName, sent under identifier 139.
        args[0] = new Variant(text, (short) 8, false);
        Variant retValue = invoke(139, 1024, 4, args, new int[]{-3});
        args[0].release();
        if (retValue != null)
            retValue.release();
    }

    /**
     * Implementation of
     * {@link GroupBox#getCharacters GroupBox.getCharacters}.
     */
    public Characters getCharacters()
		throws ComJniException
    {
        // One no-param Variant fills both slots, so both start and length are omitted. This is a
        // read (mode 2) even though arguments are sent.
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[2];
        args[0] = noParam;
        args[1] = noParam;
        Variant retValue = invoke(603, 1024, 2, args, null);
        args[0].release();
        args[1].release();
        // The Characters wrapper is built from the detached pointer only after the argument
        // Variants have been released.
        Characters returnValue = CharactersJCW.convertComPtrToCharacters(retValue.detachUnknownPtr(), true);
        retValue.release();
        return returnValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#getCharacters(Variant) GroupBox.getCharacters(Variant)}.
     */
    public Characters getCharacters(Variant start)
		throws ComJniException
    {
        Variant[] args = new Variant[2];
        // Slot 0 is length, which is omitted, and slot 1 is start. For example, getCharacters(v)
        // sends {no-param, v}; only the no-param Variant created here is released.
        args[0] = Variant.createNoParam();
        args[1] = start;
        Variant retValue = invoke(603, 1024, 2, args, null);
        args[0].release();
        Characters returnValue = CharactersJCW.convertComPtrToCharacters(retValue.detachUnknownPtr(), true);
        retValue.release();
        return returnValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#getCharacters(Variant,Variant) GroupBox.getCharacters(Variant,Variant)}.
     */
    public Characters getCharacters(Variant start, Variant length)
		throws ComJniException
    {
        // The order is {length, start}, reversed from the parameters. Neither of the caller's
        // Variants is released here.
        Variant retValue = invoke(603, 1024, 2, new Variant[]{length,start}, null);
        Characters returnValue = CharactersJCW.convertComPtrToCharacters(retValue.detachUnknownPtr(), true);
        retValue.release();
        return returnValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#checkSpelling GroupBox.checkSpelling}.
     */
    public Variant checkSpelling()
		throws ComJniException
    {
        // As the four-argument overload shows, slots 0 to 3 hold spellLanguage, alwaysSuggest,
        // ignoreUppercase and customDictionary. Here one no-param Variant fills all four.
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[4];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = noParam;
        args[3] = noParam;
        Variant retValue = invoke(505, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        return retValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#checkSpelling(Variant) GroupBox.checkSpelling(Variant)}.
     */
    public Variant checkSpelling(Variant customDictionary)
		throws ComJniException
    {
        // customDictionary goes into the last slot, and the three leading slots stay no-param.
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[4];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = noParam;
        args[3] = customDictionary;
        Variant retValue = invoke(505, 1024, 1, args, null);
        // Only the slots filled in this method are released; slot 3 holds the caller's Variant and
        // is left alone.
        args[0].release();
        args[1].release();
        args[2].release();
        return retValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#checkSpelling(Variant,Variant) GroupBox.checkSpelling(Variant,Variant)}.
     */
    public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase)
		throws ComJniException
    {
        // ignoreUppercase goes to slot 2 and customDictionary to slot 3, with no-param in slots 0
        // and 1.
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[4];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = ignoreUppercase;
        args[3] = customDictionary;
        Variant retValue = invoke(505, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        return retValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#checkSpelling(Variant,Variant,Variant) GroupBox.checkSpelling(Variant,Variant,Variant)}.
     */
    public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest)
		throws ComJniException
    {
        // Only spellLanguage in slot 0 is omitted; the other three slots come from the caller in
        // reverse order.
        Variant[] args = new Variant[4];
        args[0] = Variant.createNoParam();
        args[1] = alwaysSuggest;
        args[2] = ignoreUppercase;
        args[3] = customDictionary;
        Variant retValue = invoke(505, 1024, 1, args, null);
        args[0].release();
        return retValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#checkSpelling(Variant,Variant,Variant,Variant) GroupBox.checkSpelling(Variant,Variant,Variant,Variant)}.
     */
    public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest, Variant spellLanguage)
		throws ComJniException
    {
        // All four slots come from the caller, so nothing is released here and the result Variant
        // is returned as is.
        Variant[] args = new Variant[4];
        args[0] = spellLanguage;
        args[1] = alwaysSuggest;
        args[2] = ignoreUppercase;
        args[3] = customDictionary;
        Variant retValue = invoke(505, 1024, 1, args, null);
        return retValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#getLockedText GroupBox.getLockedText}.
     */
    public boolean getLockedText()
		throws ComJniException
    {
        // Boolean read with identifier 616, which setLockedText also uses.
        Variant retValue = invoke(616, 1024, 2, new Variant[0], null);
        boolean returnValue = retValue.getBoolean();
        retValue.release();
        return returnValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#setLockedText GroupBox.setLockedText}.
     */
    public void setLockedText(boolean lockedText)
		throws ComJniException
    {
        Variant[] args = new Variant[1];
        // Same boolean write sequence as setLocked, with identifier 616.
        args[0] = new Variant(lockedText, false);
        Variant retValue = invoke(616, 1024, 4, args, new int[]{-3});
        args[0].release();
        if (retValue != null)
            retValue.release();
    }

    /**
     * Implementation of
     * {@link GroupBox#getText GroupBox.getText}.
     */
    public String getText()
		throws ComJniException
    {
        // String read with identifier 138; setText writes the same identifier.
        Variant retValue = invoke(138, 1024, 2, new Variant[0], null);
        String returnValue = retValue.getString();
        retValue.release();
        return returnValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#setText GroupBox.setText}.
     */
    public void setText(String text)
		throws ComJniException
    {
        Variant[] args = new Variant[1];
        // Same string write as setName, sent under identifier 138.
        args[0] = new Variant(text, (short) 8, false);
        Variant retValue = invoke(138, 1024, 4, args, new int[]{-3});
        args[0].release();
        if (retValue != null)
            retValue.release();
    }

    /**
     * Implementation of
     * {@link GroupBox#getAccelerator GroupBox.getAccelerator}.
     */
    public Variant getAccelerator()
		throws ComJniException
    {
        // The result Variant is returned unconverted and unreleased, as in getPlacement.
        return invoke(846, 1024, 2, new Variant[0], null);
    }

    /**
     * Implementation of
     * {@link GroupBox#setAccelerator GroupBox.setAccelerator}.
     */
    public void setAccelerator(Variant accelerator)
		throws ComJniException
    {
        // The caller's accelerator Variant is sent directly and is not released here.
        Variant retValue = invoke(846, 1024, 4, new Variant[]{accelerator}, new int[]{-3});
        if (retValue != null)
            retValue.release();
    }

    /**
     * Implementation of
     * {@link GroupBox#getDisplay3DShading GroupBox.getDisplay3DShading}.
     */
    public boolean getDisplay3DShading()
		throws ComJniException
    {
        // Boolean read with identifier 1122, which setDisplay3DShading also uses.
        Variant retValue = invoke(1122, 1024, 2, new Variant[0], null);
        boolean returnValue = retValue.getBoolean();
        retValue.release();
        return returnValue;
    }

    /**
     * Implementation of
     * {@link GroupBox#setDisplay3DShading GroupBox.setDisplay3DShading}.
     */
    public void setDisplay3DShading(boolean threeDShading)
		throws ComJniException
    {
        Variant[] args = new Variant[1];
        // Same boolean write sequence as setLocked, with identifier 1122.
        args[0] = new Variant(threeDShading, false);
        Variant retValue = invoke(1122, 1024, 4, args, new int[]{-3});
        args[0].release();
        if (retValue != null)
            retValue.release();
    }

    /**
     * Implementation of
     * {@link GroupBox#getPhoneticAccelerator GroupBox.getPhoneticAccelerator}.
     */
    public Variant getPhoneticAccelerator()
		throws ComJniException
    {
        // The result Variant is returned unconverted and unreleased, as in getAccelerator.
        return invoke(1121, 1024, 2, new Variant[0], null);
    }

    /**
     * Implementation of
     * {@link GroupBox#setPhoneticAccelerator GroupBox.setPhoneticAccelerator}.
     */
    public void setPhoneticAccelerator(Variant phoneticAccelerator)
		throws ComJniException
    {
        // The caller's Variant is sent directly under identifier 1121 and is not released here.
        Variant retValue = invoke(1121, 1024, 4, new Variant[]{phoneticAccelerator}, new int[]{-3});
        if (retValue != null)
            retValue.release();
    }
}
