/*
 * Wraps a COM interface pointer for a collection of list boxes so Java callers can read and set
 * its properties and run its methods through vtable calls. Static factories turn a raw pointer or
 * an IUnknown into an instance and return null for a zero pointer or a null IUnknown. The
 * protected constructors pass the pointer, an interface guid and flags to IDispatchJCW. Each
 * interface method builds an array of Variants, with inputs first and any result slot last, and
 * calls vtblCall with a fixed id and IListBoxes.IID. It then reads the result out of the slot and
 * releases every Variant in the array. Object results are wrapped again as JCW instances with
 * ownPtr false, and the overloads fill omitted optional arguments with Variant.createNoParam or
 * fixed defaults.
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
import jcw.Excel.GroupObject;
import jcw.Excel.IListBoxes;
import jcw.Excel.ListBox;
import jcw.Excel.ShapeRange;

/**
 * JCW class for the COM interface IListBoxes.
 */
public class IListBoxesJCW extends IDispatchJCW implements
		IListBoxes, IDispatch
{

    /**
     * Creates a JCW instance for the IListBoxes interface of the given
     * ComPtr, with the specified ownership.
     */
	public static IListBoxes getIListBoxesFromComPtr(int unk, boolean ownPtr)
	    throws ComJniException
    {
		// A zero pointer yields null instead of a wrapper, so callers must check the result before
		// using it. Any nonzero value is wrapped with the caller's ownPtr flag unchanged and no
		// explicit guid.
		if (unk==0)
			return null;
		else
			return new IListBoxesJCW(unk, ownPtr);
	}

	/**
	 * Creates a JCW instance for the IListBoxes interface
     * of the given ComPtr with the default TypeInfo IListBoxes.IID.
     */
	public static IListBoxes getIListBoxesFromComPtr(int unk)
	    throws ComJniException
	{
		// Same zero check as the two-argument form. A nonzero pointer goes to the one-argument
		// constructor, which binds it to IListBoxes.IID and passes no ownership flag of its own.
		if (unk==0)
			return null;
		else
			return new IListBoxesJCW(unk);
	}

	/**
	 * Creates a JCW instance for the IListBoxes interface
     * of the given IUnknown.
     */
	public static IListBoxes getIListBoxesFromUnknown(IUnknown unk)
	    throws ComJniException
	{
	    // The null check is on the Java reference, not on a pointer value. A non-null IUnknown is
	    // wrapped with IListBoxes.IID through the protected IUnknown constructor.
	    if (unk==null)
	        return null;
	    else
	        return new IListBoxesJCW(unk);
    }

	/**
	 * Creates a JCW instance for the IListBoxes interface
     * of the given ComPtr with the default TypeInfo IListBoxes.IID
     * and the given owner flag.
     */
    public static IListBoxes convertComPtrToIListBoxes(int comPtr,
            boolean owner) throws ComJniException
    {
        // Zero returns null. Otherwise the caller's owner flag is passed in the third position of
        // the (int, boolean, boolean) constructor, which hands IListBoxes.IID and that flag to the
        // superclass.
        if (comPtr==0)
            return null;
        else
            return new IListBoxesJCW(comPtr, true, owner);
    }

    /**
     * Creates a JCW instance for the IListBoxes interface
     * with the specified ownership status.
     */
	protected IListBoxesJCW(int unk, boolean ownPtr)
	    throws ComJniException
	{
		// The pointer and the ownership flag reach IDispatchJCW unchanged. Unlike the other int
		// constructors, this one names no interface guid.
		super(unk, ownPtr);
	}

    /**
     * Creates a JCW instance for the IListBoxes interface
     * with the default TypeInfo IListBoxes.IID.
     */
	protected IListBoxesJCW(int unk)
	    throws ComJniException
	{
		// getIListBoxesFromComPtr(int) is the factory shown calling this constructor. It fixes the
		// guid to IListBoxes.IID and leaves ownership to the superclass's two-argument form.
		super(unk, IListBoxes.IID);
	}

    /**
     * Creates a JCW instance for the IListBoxes interface
     * with the specified TypeInfo guid.
     */
	protected IListBoxesJCW(int unk, Guid guid)
	    throws ComJniException
	{
		// Lets a subclass supply its own guid in place of IListBoxes.IID. The vtable calls below
		// still name IListBoxes.IID explicitly.
		super(unk, guid);
	}

    /**
     * Creates a JCW instance for the IListBoxes interface
     * of the given IUnknown with the default TypeInfo IListBoxes.IID.
     */
	protected IListBoxesJCW(IUnknown unk)
	    throws ComJniException
	{
		// getIListBoxesFromUnknown uses this constructor, so every wrapper built from an IUnknown
		// by the factories carries IListBoxes.IID.
		super(unk, IListBoxes.IID);
	}

    /**
     * Creates a JCW instance for the IListBoxes interface
     * of the given IUnknown with the specified TypeInfo info.
     */
	protected IListBoxesJCW(IUnknown unk, Guid info)
	    throws ComJniException
	{
		super(unk, info);
	}

    /**
     * Creates a JCW instance for the IListBoxes interface
     * with the default TypeInfo IListBoxes.IID and the given flag.
     */
	protected IListBoxesJCW(int unk, boolean ownPtr, boolean ownDefaultInfo)
	    throws ComJniException
	{
		// Passes IListBoxes.IID and ownDefaultInfo to the superclass. convertComPtrToIListBoxes
		// supplies its owner flag in the ownDefaultInfo position.
		super(unk, IListBoxes.IID,ownDefaultInfo);
	}

    /**
     * Creates a JCW instance for the IListBoxes interface
     * with the specified TypeInfo guid and ownership status.
     */
	protected IListBoxesJCW(int unk, Guid info, boolean ownPtr)
	    throws ComJniException
	{
		// The parameter order here is pointer, guid, flag, which differs from the (int, boolean,
		// boolean) form. It matches the order of the superclass call.
		super(unk, info, ownPtr);
	}

	/**
	 * Object getters share one pattern. A result slot is built from a null reference plus the
	 * trailing true flag, which every result slot in this class uses, and is the only element of
	 * vars. After vtblCall, the raw pointer is detached from vars[0] and wrapped before the loop
	 * releases each Variant. Reading the result first matters because after the loop the slot has
	 * already been released.
	 */
	@Override
	public Application getApplication() throws ComJniException{
		// Ids rise by 4 from one member to the next in declaration order: 28 here, 32 for
		// getCreator, 36 for getParent. Overloads of one member share an id, and each setter's id
		// is its getter's id plus 4.
		final int id = 28;
		Application result =(Application)null;
		Variant pRetVal = new Variant(result, true);
		Variant vars[] = new Variant[]{pRetVal };
 		// If vtblCall throws ComJniException, the exception propagates straight out and the
 		// statements after it, including the release loop, do not run.
 		this.vtblCall(id,vars,IListBoxes.IID);
		// Wrapped with ownPtr false, the same flag every object getter in this class passes to its
		// factory.
		result = Application.getApplicationFromComPtr(vars[0].detachUnknownPtr(),false);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return result;
	}

	/**
	 * Primitive getters seed the slot with a typed default, which the matching accessor reads
	 * after the call. Ints use 0 with type code 3, doubles use 0.0 with code 5, booleans use false
	 * with no code, and strings use null with code 8.
	 */
	@Override
	public int getCreator() throws ComJniException{
		final int id = 32;
		Variant pRetVal = new Variant(0, (short)3, true);
		Variant vars[] = new Variant[]{pRetVal };
 		this.vtblCall(id,vars,IListBoxes.IID);
		int result = vars[0].toInt();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return result;
	}

	/**
	 * The parent is wrapped as a plain IDispatch through IDispatchJCW, not as a typed Excel
	 * wrapper. Callers get only late-bound access to it.
	 */
	@Override
	public IDispatch getParent() throws ComJniException{
		final int id = 36;
		IDispatch result =(IDispatch)null;
		Variant pRetVal = new Variant(result, true);
		Variant vars[] = new Variant[]{pRetVal };
 		this.vtblCall(id,vars,IListBoxes.IID);
		result = IDispatchJCW.getIDispatchFromComPtr(vars[0].detachUnknownPtr(),false);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return result;
	}

	/**
	 * _Dummy3 and the other _Dummy members pass an empty vars array, so the call carries no
	 * arguments and no result, and the release loop runs zero times. Each still occupies its own
	 * id in the sequence of 4s, here 40.
	 */
	@Override
	public void _Dummy3() throws ComJniException{
		final int id = 40;
		Variant vars[] = new Variant[]{ };
 		this.vtblCall(id,vars,IListBoxes.IID);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
	}

	/**
	 * Methods that return a Variant wrap a fresh empty Variant in the result slot, then replace
	 * varRtn with whatever getVariant reads back. The returned object is therefore not the one
	 * created on the first line.
	 */
	@Override
	public com.inzoom.comjni.Variant bringToFront() throws ComJniException{
		final int id = 44;
		Variant varRtn =new Variant();
		Variant vars[] = new Variant[]{ new Variant(varRtn, true)};
 		this.vtblCall(id,vars,IListBoxes.IID);
		varRtn=vars[0].getVariant();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return varRtn;
	}

	@Override
	public com.inzoom.comjni.Variant copy() throws ComJniException{
		final int id = 48;
		Variant varRtn =new Variant();
		Variant vars[] = new Variant[]{ new Variant(varRtn, true)};
 		this.vtblCall(id,vars,IListBoxes.IID);
		varRtn=vars[0].getVariant();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return varRtn;
	}

	/**
	 * With no arguments, Appearance is sent as 2 and Format as -4147, both as type-code-3 ints
	 * with the false flag used for inputs.
	 */
	@Override
	public com.inzoom.comjni.Variant copyPicture() throws ComJniException{
		final int id = 52;
		Variant varRtn =new Variant();
		Variant Appearance=new Variant(2, (short)3,false);
		Variant Format=new Variant(-4147, (short)3,false);
		Variant vars[] = new Variant[]{ Appearance, Format, new Variant(varRtn, true)};
		this.vtblCall(id,vars,IListBoxes.IID);
		// The result is at index 2 because the two inputs come first in vars. Adding or removing
		// an input would move this index.
		varRtn=vars[2].getVariant();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return varRtn;
	}

	/**
	 * Keeps the caller's appearance and still sends -4147 for format, the same value the
	 * no-argument form uses.
	 */
	@Override
	public com.inzoom.comjni.Variant copyPicture(int appearance) throws ComJniException{
		final int id = 52;
		Variant varRtn =new Variant();
		Variant Appearance=new Variant(appearance, (short)3,false);
		Variant Format=new Variant(-4147, (short)3,false);
		Variant vars[] = new Variant[]{ Appearance, Format, new Variant(varRtn, true)};
		this.vtblCall(id,vars,IListBoxes.IID);
		varRtn=vars[2].getVariant();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return varRtn;
	}

	/**
	 * All three copyPicture overloads share id 52 and differ only in which values the caller
	 * supplies. The array layout is Appearance, Format, result in every case.
	 */
	@Override
	public com.inzoom.comjni.Variant copyPicture(int appearance,int format) throws ComJniException{
		final int id = 52;
		Variant varRtn =new Variant();
		Variant Appearance=new Variant(appearance, (short)3,false);
		Variant Format=new Variant(format, (short)3,false);
		Variant vars[] = new Variant[]{ Appearance, Format, new Variant(varRtn, true)};
		this.vtblCall(id,vars,IListBoxes.IID);
		varRtn=vars[2].getVariant();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return varRtn;
	}

	@Override
	public com.inzoom.comjni.Variant cut() throws ComJniException{
		final int id = 56;
		Variant varRtn =new Variant();
		Variant vars[] = new Variant[]{ new Variant(varRtn, true)};
 		this.vtblCall(id,vars,IListBoxes.IID);
		varRtn=vars[0].getVariant();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return varRtn;
	}

	/**
	 * Takes no input and returns the call's Variant from index 0, like copy, cut and sendToBack.
	 */
	@Override
	public com.inzoom.comjni.Variant delete() throws ComJniException{
		final int id = 60;
		Variant varRtn =new Variant();
		Variant vars[] = new Variant[]{ new Variant(varRtn, true)};
 		this.vtblCall(id,vars,IListBoxes.IID);
		varRtn=vars[0].getVariant();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return varRtn;
	}

	/**
	 * The copy comes back as an untyped IDispatch wrapper. As in the other object getters, the
	 * pointer is detached before the Variants are released.
	 */
	@Override
	public IDispatch duplicate() throws ComJniException{
		final int id = 64;
		IDispatch result =(IDispatch)null;
		Variant pRetVal = new Variant(result, true);
		Variant vars[] = new Variant[]{pRetVal };
 		this.vtblCall(id,vars,IListBoxes.IID);
		result = IDispatchJCW.getIDispatchFromComPtr(vars[0].detachUnknownPtr(),false);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return result;
	}

	@Override
	public boolean getEnabled() throws ComJniException{
		final int id = 68;
		// A boolean slot takes no type code. The false value is only the seed, and getBoolean
		// reads what the call left there.
		Variant pRetVal = new Variant(false, true);
		Variant vars[] = new Variant[]{pRetVal };
 		this.vtblCall(id,vars,IListBoxes.IID);
		boolean result = vars[0].getBoolean();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return result;
	}

	@Override
	public void setEnabled(boolean value) throws ComJniException{
		final int id = 72;
		// Setters put the value into one input Variant with the false flag and no result slot, so
		// nothing is read back after vtblCall.
		Variant lhs =new Variant(value, false);
		Variant vars[] = new Variant[]{ lhs};
 		this.vtblCall(id,vars,IListBoxes.IID);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
	}

	@Override
	public double getHeight() throws ComJniException{
		final int id = 76;
		// Doubles travel with type code 5 and a 0.0 seed. Height, left, top and width all use this
		// same getter form.
		Variant pRetVal = new Variant(0.0d, (short)5, true);
		Variant vars[] = new Variant[]{pRetVal };
 		this.vtblCall(id,vars,IListBoxes.IID);
		double result = vars[0].getDouble();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return result;
	}

	@Override
	public void setHeight(double value) throws ComJniException{
		final int id = 80;
		// Sends the value with the same type code 5 that getHeight reads, so a height read and
		// written back keeps its Variant type.
		Variant rhs =new Variant(value, (short)5,false);
		Variant vars[] = new Variant[]{ rhs};
 		this.vtblCall(id,vars,IListBoxes.IID);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
	}

	/**
	 * Another argument-less placeholder call. Its id, 84, sits between getHeight's setter at 80
	 * and getLeft at 88.
	 */
	@Override
	public void _Dummy12() throws ComJniException{
		final int id = 84;
		Variant vars[] = new Variant[]{ };
 		this.vtblCall(id,vars,IListBoxes.IID);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
	}

	@Override
	public double getLeft() throws ComJniException{
		final int id = 88;
		Variant pRetVal = new Variant(0.0d, (short)5, true);
		Variant vars[] = new Variant[]{pRetVal };
 		this.vtblCall(id,vars,IListBoxes.IID);
		double result = vars[0].getDouble();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return result;
	}

	@Override
	public void setLeft(double value) throws ComJniException{
		final int id = 92;
		Variant rhs =new Variant(value, (short)5,false);
		Variant vars[] = new Variant[]{ rhs};
 		this.vtblCall(id,vars,IListBoxes.IID);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
	}

	@Override
	public boolean getLocked() throws ComJniException{
		final int id = 96;
		Variant pRetVal = new Variant(false, true);
		Variant vars[] = new Variant[]{pRetVal };
 		this.vtblCall(id,vars,IListBoxes.IID);
		boolean result = vars[0].getBoolean();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return result;
	}

	@Override
	public void setLocked(boolean value) throws ComJniException{
		final int id = 100;
		Variant lhs =new Variant(value, false);
		Variant vars[] = new Variant[]{ lhs};
 		this.vtblCall(id,vars,IListBoxes.IID);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
	}

	@Override
	public void _Dummy15() throws ComJniException{
		final int id = 104;
		Variant vars[] = new Variant[]{ };
 		this.vtblCall(id,vars,IListBoxes.IID);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
	}

	/**
	 * Strings use type code 8 with a null seed. getString reads whatever the call stored in the
	 * slot.
	 */
	@Override
	public String getOnAction() throws ComJniException{
		final int id = 108;
		String result =(String)null;
		Variant pRetVal = new Variant(result, (short)8, true);
		Variant vars[] = new Variant[]{pRetVal };
 		this.vtblCall(id,vars,IListBoxes.IID);
		result = vars[0].getString();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return result;
	}

	@Override
	public void setOnAction(String value) throws ComJniException{
		final int id = 112;
		// The value goes into a type-code-8 Variant exactly as passed. No null or empty check is
		// made here.
		Variant rhs =new Variant(value, (short)8,false);
		Variant vars[] = new Variant[]{ rhs};
 		this.vtblCall(id,vars,IListBoxes.IID);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
	}

	/**
	 * The slot wraps a new empty Variant. The type of the returned Variant is decided by the call,
	 * not by this wrapper.
	 */
	@Override
	public com.inzoom.comjni.Variant getPlacement() throws ComJniException{
		final int id = 116;
		Variant pRetVal = new Variant(new Variant(), true);
		Variant vars[] = new Variant[]{pRetVal };
 		this.vtblCall(id,vars,IListBoxes.IID);
		Variant result = vars[0].getVariant();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return result;
	}

	@Override
	public void setPlacement(com.inzoom.comjni.Variant value) throws ComJniException{
		final int id = 120;
		// Caller-supplied Variants go through createVTblVArg instead of being placed directly in
		// vars. Every Variant parameter in this class follows this rule.
		Variant rhs =createVTblVArg(value);
		Variant vars[] = new Variant[]{ rhs};
 		this.vtblCall(id,vars,IListBoxes.IID);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
	}

	@Override
	public boolean getPrintObject() throws ComJniException{
		final int id = 124;
		Variant pRetVal = new Variant(false, true);
		Variant vars[] = new Variant[]{pRetVal };
 		this.vtblCall(id,vars,IListBoxes.IID);
		boolean result = vars[0].getBoolean();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return result;
	}

	@Override
	public void setPrintObject(boolean value) throws ComJniException{
		final int id = 128;
		Variant lhs =new Variant(value, false);
		Variant vars[] = new Variant[]{ lhs};
 		this.vtblCall(id,vars,IListBoxes.IID);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
	}

	@Override
	public com.inzoom.comjni.Variant select() throws ComJniException{
		final int id = 132;
		// With no argument, Replace is filled by Variant.createNoParam so the call sees it as
		// omitted. The result then sits at index 1, after that one input.
		Variant Replace=Variant.createNoParam();
		Variant varRtn = new Variant();
		Variant vars[] = new Variant[]{createVTblVArg(Replace), new Variant(varRtn, true)};
 		this.vtblCall(id,vars,IListBoxes.IID);
		varRtn=vars[1].getVariant();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return varRtn;
	}

	@Override
	public com.inzoom.comjni.Variant select(com.inzoom.comjni.Variant replace) throws ComJniException{
		final int id = 132;
		// The caller's Variant takes the place of the no-param marker. The array layout and id 132
		// are the same as in select().
		Variant Replace=replace;
		Variant varRtn = new Variant();
		Variant vars[] = new Variant[]{createVTblVArg(Replace), new Variant(varRtn, true)};
 		this.vtblCall(id,vars,IListBoxes.IID);
		varRtn=vars[1].getVariant();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return varRtn;
	}

	@Override
	public com.inzoom.comjni.Variant sendToBack() throws ComJniException{
		final int id = 136;
		Variant varRtn =new Variant();
		Variant vars[] = new Variant[]{ new Variant(varRtn, true)};
 		this.vtblCall(id,vars,IListBoxes.IID);
		varRtn=vars[0].getVariant();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return varRtn;
	}

	@Override
	public double getTop() throws ComJniException{
		final int id = 140;
		Variant pRetVal = new Variant(0.0d, (short)5, true);
		Variant vars[] = new Variant[]{pRetVal };
 		this.vtblCall(id,vars,IListBoxes.IID);
		double result = vars[0].getDouble();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return result;
	}

	@Override
	public void setTop(double value) throws ComJniException{
		final int id = 144;
		Variant rhs =new Variant(value, (short)5,false);
		Variant vars[] = new Variant[]{ rhs};
 		this.vtblCall(id,vars,IListBoxes.IID);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
	}

	@Override
	public void _Dummy22() throws ComJniException{
		final int id = 148;
		Variant vars[] = new Variant[]{ };
 		this.vtblCall(id,vars,IListBoxes.IID);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
	}

	@Override
	public boolean getVisible() throws ComJniException{
		final int id = 152;
		Variant pRetVal = new Variant(false, true);
		Variant vars[] = new Variant[]{pRetVal };
 		this.vtblCall(id,vars,IListBoxes.IID);
		boolean result = vars[0].getBoolean();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return result;
	}

	@Override
	public void setVisible(boolean value) throws ComJniException{
		final int id = 156;
		Variant rhs =new Variant(value, false);
		Variant vars[] = new Variant[]{ rhs};
 		this.vtblCall(id,vars,IListBoxes.IID);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
	}

	@Override
	public double getWidth() throws ComJniException{
		final int id = 160;
		Variant pRetVal = new Variant(0.0d, (short)5, true);
		Variant vars[] = new Variant[]{pRetVal };
 		this.vtblCall(id,vars,IListBoxes.IID);
		double result = vars[0].getDouble();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return result;
	}

	@Override
	public void setWidth(double value) throws ComJniException{
		final int id = 164;
		Variant rhs =new Variant(value, (short)5,false);
		Variant vars[] = new Variant[]{ rhs};
 		this.vtblCall(id,vars,IListBoxes.IID);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
	}

	@Override
	public int getZOrder() throws ComJniException{
		final int id = 168;
		Variant pRetVal = new Variant(0, (short)3, true);
		Variant vars[] = new Variant[]{pRetVal };
 		this.vtblCall(id,vars,IListBoxes.IID);
		// Read through getInt from a type-code-3 slot. No setter for this property exists in this
		// class, and the next id, 172, belongs to getShapeRange.
		int result = vars[0].getInt();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return result;
	}

	@Override
	public ShapeRange getShapeRange() throws ComJniException{
		final int id = 172;
		ShapeRange result =(ShapeRange)null;
		Variant pRetVal = new Variant(result, true);
		Variant vars[] = new Variant[]{pRetVal };
 		this.vtblCall(id,vars,IListBoxes.IID);
		// Unlike getParent, the pointer becomes a typed ShapeRange wrapper through ShapeRangeJCW,
		// again with ownPtr false.
		result = jcw.Excel.jcw.ShapeRangeJCW.getShapeRangeFromComPtr(vars[0].detachUnknownPtr(),false);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return result;
	}

	@Override
	public com.inzoom.comjni.Variant addItem(com.inzoom.comjni.Variant text) throws ComJniException{
		final int id = 176;
		Variant Var=text;
		// Index is sent as omitted through createNoParam, so only the text is given. vars holds
		// text, index and then the result at position 2.
		Variant Index=Variant.createNoParam();
		Variant varRtn =new Variant();
		Variant vars[] = new Variant[]{ createVTblVArg(Var), createVTblVArg(Index), new Variant(varRtn, true)};
		this.vtblCall(id,vars,IListBoxes.IID);
		varRtn=vars[2].getVariant();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return varRtn;
	}

	@Override
	public com.inzoom.comjni.Variant addItem(com.inzoom.comjni.Variant text,com.inzoom.comjni.Variant index) throws ComJniException{
		final int id = 176;
		Variant Var=text;
		// The caller's index replaces the no-param marker. Both overloads call id 176 with the
		// same three-element layout.
		Variant Index=index;
		Variant varRtn =new Variant();
		Variant vars[] = new Variant[]{ createVTblVArg(Var), createVTblVArg(Index), new Variant(varRtn, true)};
		this.vtblCall(id,vars,IListBoxes.IID);
		varRtn=vars[2].getVariant();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return varRtn;
	}

	@Override
	public boolean getDisplay3DShading() throws ComJniException{
		final int id = 180;
		Variant pRetVal = new Variant(false, true);
		Variant vars[] = new Variant[]{pRetVal };
 		this.vtblCall(id,vars,IListBoxes.IID);
		boolean result = vars[0].getBoolean();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return result;
	}

	@Override
	public void setDisplay3DShading(boolean value) throws ComJniException{
		final int id = 184;
		Variant rhs =new Variant(value, false);
		Variant vars[] = new Variant[]{ rhs};
 		this.vtblCall(id,vars,IListBoxes.IID);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
	}

	@Override
	public int get_Default() throws ComJniException{
		final int id = 188;
		// Uses the type-code-3 int seed, like getCount, getListIndex, getMultiSelect and getValue.
		Variant pRetVal = new Variant(0, (short)3, true);
		Variant vars[] = new Variant[]{pRetVal };
 		this.vtblCall(id,vars,IListBoxes.IID);
		int result = vars[0].getInt();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return result;
	}

	@Override
	public void set_Default(int value) throws ComJniException{
		final int id = 192;
		Variant rhs =new Variant(value, (short)3,false);
		Variant vars[] = new Variant[]{ rhs};
 		this.vtblCall(id,vars,IListBoxes.IID);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
	}

	@Override
	public String getLinkedCell() throws ComJniException{
		final int id = 196;
		String result =(String)null;
		Variant pRetVal = new Variant(result, (short)8, true);
		Variant vars[] = new Variant[]{pRetVal };
		this.vtblCall(id,vars,IListBoxes.IID);
		result = vars[0].getString();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return result;
	}

	@Override
	public void setLinkedCell(String value) throws ComJniException{
		final int id = 200;
		// The cell reference travels as a type-code-8 string, like getLinkedCell, getOnAction and
		// the list fill range.
		Variant rhs =new Variant(value, (short)8,false);
		Variant vars[] = new Variant[]{ rhs};
		this.vtblCall(id,vars,IListBoxes.IID);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
	}

	@Override
	public void _Dummy31() throws ComJniException{
		final int id = 204;
		Variant vars[] = new Variant[]{ };
 		this.vtblCall(id,vars,IListBoxes.IID);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
	}

	@Override
	public com.inzoom.comjni.Variant getList() throws ComJniException{
		final int id = 208;
		// The index is sent as omitted, and the answer comes back as one Variant at position 1.
		// Its shape is decided by the call, not by this wrapper.
		Variant Index=Variant.createNoParam();
		Variant varRtn =new Variant();
		Variant vars[] = new Variant[]{ createVTblVArg(Index), new Variant(varRtn, true)};
 		this.vtblCall(id,vars,IListBoxes.IID);
		varRtn=vars[1].getVariant();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return varRtn;
	}

	@Override
	public com.inzoom.comjni.Variant getList(com.inzoom.comjni.Variant index) throws ComJniException{
		final int id = 208;
		Variant Index=index;
		Variant varRtn =new Variant();
		// The caller's index goes through createVTblVArg and is placed ahead of the result slot,
		// so the result is still read from index 1.
		Variant vars[] = new Variant[]{ createVTblVArg(Index), new Variant(varRtn, true)};
 		this.vtblCall(id,vars,IListBoxes.IID);
		varRtn=vars[1].getVariant();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return varRtn;
	}

	@Override
	public void setList(com.inzoom.comjni.Variant value) throws ComJniException{
		final int id = 212;
		// setList without a key sends an omitted key first and the value second. This keeps the
		// key-then-item order used by the two-argument form, so a caller switching overloads does
		// not change the argument positions.
		Variant keyData =Variant.createNoParam();
		Variant item=value;
		Variant vars[] = new Variant[]{ createVTblVArg(keyData), createVTblVArg(item)};
 		this.vtblCall(id,vars,IListBoxes.IID);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
	}

	@Override
	public void setList(com.inzoom.comjni.Variant key,com.inzoom.comjni.Variant value) throws ComJniException{
		final int id = 212;
		Variant keyData=key;
		Variant item=value;
		// Both Variants pass through createVTblVArg. There is no result slot, so the release loop
		// frees exactly two Variants.
		Variant vars[] = new Variant[]{ createVTblVArg(keyData), createVTblVArg(item)};
 		this.vtblCall(id,vars,IListBoxes.IID);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
	}

	@Override
	public void _Dummy33() throws ComJniException{
		final int id = 216;
		Variant vars[] = new Variant[]{ };
 		this.vtblCall(id,vars,IListBoxes.IID);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
	}

	@Override
	public String getListFillRange() throws ComJniException{
		final int id = 220;
		String result =(String)null;
		Variant pRetVal = new Variant(result, (short)8, true);
		Variant vars[] = new Variant[]{pRetVal };
 		this.vtblCall(id,vars,IListBoxes.IID);
		result = vars[0].getString();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return result;
	}

	@Override
	public void setListFillRange(String value) throws ComJniException{
		final int id = 224;
		Variant rhs =new Variant(value, (short)8,false);
		Variant vars[] = new Variant[]{ rhs};
 		this.vtblCall(id,vars,IListBoxes.IID);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
	}

	@Override
	public int getListIndex() throws ComJniException{
		final int id = 228;
		// ListIndex, MultiSelect and Value all travel as type-code-3 ints in both directions,
		// seeded with 0 when read.
		Variant pRetVal = new Variant(0, (short)3, true);
		Variant vars[] = new Variant[]{pRetVal };
 		this.vtblCall(id,vars,IListBoxes.IID);
		int result = vars[0].getInt();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return result;
	}

	@Override
	public void setListIndex(int value) throws ComJniException{
		final int id = 232;
		Variant rhs =new Variant(value, (short)3,false);
		Variant vars[] = new Variant[]{ rhs};
 		this.vtblCall(id,vars,IListBoxes.IID);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
	}

	@Override
	public int getMultiSelect() throws ComJniException{
		final int id = 236;
		Variant pRetVal = new Variant(0, (short)3, true);
		Variant vars[] = new Variant[]{pRetVal };
 		this.vtblCall(id,vars,IListBoxes.IID);
		int result = vars[0].getInt();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return result;
	}

	@Override
	public void setMultiSelect(int value) throws ComJniException{
		final int id = 240;
		Variant rhs =new Variant(value, (short)3,false);
		Variant vars[] = new Variant[]{ rhs};
 		this.vtblCall(id,vars,IListBoxes.IID);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
	}

	@Override
	public com.inzoom.comjni.Variant removeAllItems() throws ComJniException{
		final int id = 244;
		Variant varRtn =new Variant();
		Variant vars[] = new Variant[]{ new Variant(varRtn, true)};
 		this.vtblCall(id,vars,IListBoxes.IID);
		varRtn=vars[0].getVariant();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return varRtn;
	}

	@Override
	public com.inzoom.comjni.Variant removeItem(int index) throws ComJniException{
		final int id = 248;
		// The index is a typed int Variant built here rather than a caller Variant, so it skips
		// createVTblVArg. Count is sent as omitted through createNoParam.
		Variant Index=new Variant(index, (short)3,false);
		Variant Count=Variant.createNoParam();
		Variant varRtn =new Variant();
		Variant vars[] = new Variant[]{ Index, createVTblVArg(Count), new Variant(varRtn, true)};
		this.vtblCall(id,vars,IListBoxes.IID);
		varRtn=vars[2].getVariant();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return varRtn;
	}

	@Override
	public com.inzoom.comjni.Variant removeItem(int index,com.inzoom.comjni.Variant count) throws ComJniException{
		final int id = 248;
		Variant Index=new Variant(index, (short)3,false);
		Variant Count=count;
		Variant varRtn =new Variant();
		// The caller's count Variant goes through createVTblVArg while the index stays a plain int
		// Variant. The result is still at index 2.
		Variant vars[] = new Variant[]{ Index, createVTblVArg(Count), new Variant(varRtn, true)};
		this.vtblCall(id,vars,IListBoxes.IID);
		varRtn=vars[2].getVariant();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return varRtn;
	}

	@Override
	public com.inzoom.comjni.Variant getSelected() throws ComJniException{
		final int id = 252;
		// Same layout as getList: an omitted index, then the result at position 1 under id 252.
		Variant Index=Variant.createNoParam();
		Variant varRtn =new Variant();
		Variant vars[] = new Variant[]{ createVTblVArg(Index), new Variant(varRtn, true)};
 		this.vtblCall(id,vars,IListBoxes.IID);
		varRtn=vars[1].getVariant();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return varRtn;
	}

	@Override
	public com.inzoom.comjni.Variant getSelected(com.inzoom.comjni.Variant index) throws ComJniException{
		final int id = 252;
		Variant Index=index;
		Variant varRtn =new Variant();
		Variant vars[] = new Variant[]{ createVTblVArg(Index), new Variant(varRtn, true)};
 		this.vtblCall(id,vars,IListBoxes.IID);
		varRtn=vars[1].getVariant();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return varRtn;
	}

	@Override
	public void setSelected(com.inzoom.comjni.Variant value) throws ComJniException{
		final int id = 256;
		// As with setList, the omitted index goes first and the item second, so vars has two
		// inputs and no result slot.
		Variant Index =Variant.createNoParam();
		Variant Item=value;
		Variant vars[] = new Variant[]{ createVTblVArg(Index), createVTblVArg(Item)};
 		this.vtblCall(id,vars,IListBoxes.IID);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
	}

	@Override
	public void setSelected(com.inzoom.comjni.Variant index,com.inzoom.comjni.Variant value) throws ComJniException{
		final int id = 256;
		Variant Index=index;
		Variant Item=value;
		// Both caller Variants pass through createVTblVArg in index-then-item order under the
		// shared id 256.
		Variant vars[] = new Variant[]{ createVTblVArg(Index), createVTblVArg(Item)};
 		this.vtblCall(id,vars,IListBoxes.IID);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
	}

	@Override
	public int getValue() throws ComJniException{
		final int id = 260;
		Variant pRetVal = new Variant(0, (short)3, true);
		Variant vars[] = new Variant[]{pRetVal };
 		this.vtblCall(id,vars,IListBoxes.IID);
		int result = vars[0].getInt();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return result;
	}

	@Override
	public void setValue(int value) throws ComJniException{
		final int id = 264;
		Variant rhs =new Variant(value, (short)3,false);
		Variant vars[] = new Variant[]{ rhs};
 		this.vtblCall(id,vars,IListBoxes.IID);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
	}

	@Override
	public jcw.Excel.ListBox add(double left,double top,double width,double height) throws ComJniException{
		final int id = 268;
		Variant Left =new Variant(left, (short)5,false);
		Variant Top =new Variant(top, (short)5,false);
		Variant Width =new Variant(width, (short)5,false);
		Variant Height =new Variant(height, (short)5,false);
		ListBox result =(ListBox)null;
		Variant pRetVal = new Variant(result, true);
		// The four doubles are placed in the order left, top, width, height, each with type code
		// 5, so the result slot lands at index 4. Reordering the parameters would change what the
		// call receives.
		Variant vars[] = new Variant[]{ Left, Top, Width, Height, pRetVal};
		this.vtblCall(id,vars,IListBoxes.IID);
		// The new list box pointer is wrapped through ListBoxJCW with ownPtr false before the
		// release loop runs.
		result = jcw.Excel.jcw.ListBoxJCW.getListBoxFromComPtr(vars[4].detachUnknownPtr(),false);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return result;
	}

	@Override
	public int getCount() throws ComJniException{
		final int id = 272;
		Variant pRetVal = new Variant(0, (short)3, true);
		Variant vars[] = new Variant[]{pRetVal };
		this.vtblCall(id,vars,IListBoxes.IID);
		// The count is read with getInt from a type-code-3 slot seeded with 0.
		int result = vars[0].getInt();
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return result;
	}

	@Override
	public jcw.Excel.GroupObject group() throws ComJniException{
		final int id = 276;
		GroupObject result =(GroupObject)null;
		Variant pRetVal = new Variant(result, true);
		Variant vars[] = new Variant[]{pRetVal };
		this.vtblCall(id,vars,IListBoxes.IID);
		// The grouped result is wrapped through GroupObjectJCW, following the same
		// detach-then-release order as the other object getters.
		result = jcw.Excel.jcw.GroupObjectJCW.getGroupObjectFromComPtr(vars[0].detachUnknownPtr(),false);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return result;
	}

	@Override
	public IDispatch item(com.inzoom.comjni.Variant index) throws ComJniException{
		final int id = 280;
		Variant Index =index;
		IDispatch result =(IDispatch)null;
		Variant pRetVal = new Variant(result, true);
		// The index Variant comes first and the result second, so the item pointer is read from
		// vars[1]. The item is returned as an untyped IDispatch wrapper.
		Variant vars[] = new Variant[]{ createVTblVArg(Index), pRetVal};
 		this.vtblCall(id,vars,IListBoxes.IID);
		result = IDispatchJCW.getIDispatchFromComPtr(vars[1].detachUnknownPtr(),false);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return result;
	}

	@Override
	public IUnknown _NewEnum() throws ComJniException{
		final int id = 284;
		IUnknown result =(IUnknown)null;
		Variant pRetVal = new Variant(result, true);
		Variant vars[] = new Variant[]{pRetVal };
		this.vtblCall(id,vars,IListBoxes.IID);
		// The enumerator is wrapped as an IUnknown through IUnknownJCW with ownPtr false. This
		// method only returns it and does no iteration itself.
		result = IUnknownJCW.getIUnknownFromComPtr(vars[0].detachUnknownPtr(),false);
		for (int i = 0; i < vars.length; i++){vars[i].release();}
		return result;
	}
}
