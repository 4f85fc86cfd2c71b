/*
 * Wraps a COM object for a collection of option buttons and exposes its properties and methods as
 * Java calls, building on IDispatchJCW. Static factories turn a raw int pointer or an IUnknown
 * into an instance and return null for a zero pointer or a null IUnknown. The protected
 * constructors pass the superclass either IOptionButtons.IID or a caller-given Guid. Every member
 * follows one pattern: it packs the inputs and, if there is a result, a result slot into a Variant
 * array, calls vtblCall with a fixed offset and IOptionButtons.IID, reads the result from the last
 * slot, and then releases each slot. Object results are wrapped through a factory for their type.
 * Overloads that leave out arguments fill them with Variant.createNoParam, or, for copyPicture,
 * with fixed numbers.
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
import jcw.Excel.GroupBox;
import jcw.Excel.GroupObject;
import jcw.Excel.IOptionButtons;
import jcw.Excel.Interior;
import jcw.Excel.OptionButton;
import jcw.Excel.ShapeRange;

/**
 * The class declares no fields, so any state lives in IDispatchJCW, and each call goes straight to
 * the wrapped object with nothing cached on the Java side.
 */
public class IOptionButtonsJCW extends IDispatchJCW implements IOptionButtons, IDispatch
{
	/**
	 * A zero pointer returns null instead of a wrapper. Otherwise the pointer and flag go to the
	 * two-argument superclass constructor, so this path hands over no interface id from this
	 * class.
	 */
	public static IOptionButtons getIOptionButtonsFromComPtr(int ptr, boolean b) throws ComJniException
	{
		if(ptr==0) return null;
		return new IOptionButtonsJCW(ptr, b);
	}
	
	/**
	 * Zero returns null. A non-zero pointer is wrapped through the single-argument constructor,
	 * which supplies IOptionButtons.IID as the interface id.
	 */
	public static IOptionButtons getIOptionButtonsFromComPtr(int ptr) throws ComJniException
	{
		if(ptr==0) return null;
		return new IOptionButtonsJCW(ptr);
	}
	
	/**
	 * A null IUnknown returns null rather than throwing. Otherwise the object is wrapped with
	 * IOptionButtons.IID.
	 */
	public static IOptionButtons getIOptionButtonsFromUnknown(IUnknown unk) throws ComJniException
	{
		if(unk==null) return null;
		return new IOptionButtonsJCW(unk);
	}
	
	/**
	 * Zero returns null. Otherwise the three-argument constructor is used, which hands the
	 * superclass IOptionButtons.IID with b as its trailing flag.
	 */
	public static IOptionButtons convertComPtrToIOptionButtons(int ptr, boolean b) throws ComJniException
	{
		if(ptr==0) return null;
		return new IOptionButtonsJCW(ptr, true, b);
	}
	
	/**
	 * The constructors differ only in what they forward: a pointer or an IUnknown,
	 * IOptionButtons.IID or a caller-given Guid, and an optional trailing flag.
	 */
	protected IOptionButtonsJCW(int i, boolean b) throws ComJniException
	{
		super(i, b);
	}
	
	protected IOptionButtonsJCW(int i) throws ComJniException
	{
		super(i, IOptionButtons.IID);
	}
	
	protected IOptionButtonsJCW(int i, Guid iid) throws ComJniException
	{
		super(i, iid);
	}
	
	protected IOptionButtonsJCW(IUnknown unk) throws ComJniException
	{
		super(unk, IOptionButtons.IID);
	}
	
	protected IOptionButtonsJCW(IUnknown unk, Guid iid) throws ComJniException
	{
		super(unk, iid);
	}
	
	/**
	 * Only b2 is forwarded, as the superclass's trailing flag next to IOptionButtons.IID.
	 */
	protected IOptionButtonsJCW(int i, boolean b1, boolean b2) throws ComJniException
	{
		super(i, IOptionButtons.IID, b2);
	}
	
	protected IOptionButtonsJCW(int i, Guid iid, boolean b) throws ComJniException
	{
		super(i, iid, b);
	}
	
	/**
	 * The result slot is a Variant built from a null Application with true, as every result slot
	 * in this class is. After the call, the pointer is detached from slot 0 and wrapped with false
	 * as the factory's second argument. Every object getter here passes that same false.
	 */
	@Override
	public Application getApplication() throws ComJniException
	{
		Application r = null;
		// Slot 0 is the only element of the array and is where the call leaves its result.
		Variant[] vt = new Variant[]{ new Variant(r, true) };
		// Each operation has its own hard-coded offset, and overloads of one operation share it.
		// The values rise by 4 in declaration order, from 28 here to 284 for _NewEnum, so pointing
		// a method at another offset changes which operation it runs.
		vtblCall(28, vt, IOptionButtons.IID);
		r = Application.getApplicationFromComPtr(vt[0].detachUnknownPtr(), false);
		// The release loop runs only after the result has been taken out of slot 0, so each
		// Variant built for the call is disposed of once its value is read. The same ordering ends
		// every method below.
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	/**
	 * An int result slot is built with type code 3, and here it is read back with toInt.
	 */
	@Override
	public int getCreator() throws ComJniException
	{
		int r = 0;
		Variant[] vt = new Variant[]{ new Variant(r, (short) 3, true) };
		vtblCall(32, vt, IOptionButtons.IID);
		r = vt[0].toInt();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	/**
	 * The returned object is wrapped as a plain IDispatch through IDispatchJCW rather than a typed
	 * wrapper, so callers see only IDispatch.
	 */
	@Override
	public IDispatch getParent() throws ComJniException
	{
		IDispatch r = null;
		Variant[] vt = new Variant[]{ new Variant(r, true) };
		vtblCall(36, vt, IOptionButtons.IID);
		r = IDispatchJCW.getIDispatchFromComPtr(vt[0].detachUnknownPtr(), false);
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	/**
	 * Sends an empty argument array and reads nothing back. It still performs the call at offset
	 * 40, and the release loop has nothing to do.
	 */
	@Override
	public void _Dummy3() throws ComJniException
	{
		Variant[] vt = new Variant[]{  };
		vtblCall(40, vt, IOptionButtons.IID);
		for(int i=0; i<vt.length; i++) vt[i].release();
	}

	/**
	 * A fresh Variant is wrapped into slot 0, and getVariant pulls the returned value out before
	 * release, so the caller gets it untyped.
	 */
	@Override
	public Variant bringToFront() throws ComJniException
	{
		Variant r = new Variant();
		Variant[] vt = new Variant[]{ new Variant(r, true) };
		vtblCall(44, vt, IOptionButtons.IID);
		r = vt[0].getVariant();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	@Override
	public Variant copy() throws ComJniException
	{
		Variant r = new Variant();
		Variant[] vt = new Variant[]{ new Variant(r, true) };
		vtblCall(48, vt, IOptionButtons.IID);
		r = vt[0].getVariant();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	/**
	 * With no arguments, the call sends 2 and -4147 as the two leading values, each typed with
	 * code 3. The result sits in slot 2, after them.
	 */
	@Override
	public Variant copyPicture() throws ComJniException
	{
		Variant r = new Variant();
		Variant[] vt = new Variant[]{ new Variant(2, (short) 3, false), new Variant(-4147, (short) 3, false), new Variant(r, true) };
		vtblCall(52, vt, IOptionButtons.IID);
		r = vt[2].getVariant();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	/**
	 * Only the first value comes from the caller. The second stays -4147, as in the no-argument
	 * form, and all three overloads share offset 52.
	 */
	@Override
	public Variant copyPicture(int appearanceArg) throws ComJniException
	{
		Variant r = new Variant();
		Variant[] vt = new Variant[]{ new Variant(appearanceArg, (short) 3, false), new Variant(-4147, (short) 3, false), new Variant(r, true) };
		vtblCall(52, vt, IOptionButtons.IID);
		r = vt[2].getVariant();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	/**
	 * Both ints pass through unchanged and unchecked. The result is still read from slot 2.
	 */
	@Override
	public Variant copyPicture(int appearanceArg, int formatArg) throws ComJniException
	{
		Variant r = new Variant();
		Variant[] vt = new Variant[]{ new Variant(appearanceArg, (short) 3, false), new Variant(formatArg, (short) 3, false), new Variant(r, true) };
		vtblCall(52, vt, IOptionButtons.IID);
		r = vt[2].getVariant();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	/**
	 * Same shape as copy, at offset 56. The Variant result is returned as the call left it.
	 */
	@Override
	public Variant cut() throws ComJniException
	{
		Variant r = new Variant();
		Variant[] vt = new Variant[]{ new Variant(r, true) };
		vtblCall(56, vt, IOptionButtons.IID);
		r = vt[0].getVariant();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	@Override
	public Variant delete() throws ComJniException
	{
		Variant r = new Variant();
		Variant[] vt = new Variant[]{ new Variant(r, true) };
		vtblCall(60, vt, IOptionButtons.IID);
		r = vt[0].getVariant();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	/**
	 * The new object comes back only as an IDispatch wrapper, just as getParent's result does.
	 */
	@Override
	public IDispatch duplicate() throws ComJniException
	{
		IDispatch r = null;
		Variant[] vt = new Variant[]{ new Variant(r, true) };
		vtblCall(64, vt, IOptionButtons.IID);
		r = IDispatchJCW.getIDispatchFromComPtr(vt[0].detachUnknownPtr(), false);
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	/**
	 * Boolean slots are built without a type code, unlike the int, double and string slots, and
	 * are read back with getBoolean.
	 */
	@Override
	public boolean getEnabled() throws ComJniException
	{
		boolean r = false;
		Variant[] vt = new Variant[]{ new Variant(r, true) };
		vtblCall(68, vt, IOptionButtons.IID);
		r = vt[0].getBoolean();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	/**
	 * The input slot is built with false, as every input made by a Variant constructor in this
	 * class is. Setters send one value and read nothing back.
	 */
	@Override
	public void setEnabled(boolean arg) throws ComJniException
	{
		Variant[] vt = new Variant[]{ new Variant(arg, false) };
		vtblCall(72, vt, IOptionButtons.IID);
		for(int i=0; i<vt.length; i++) vt[i].release();
	}

	/**
	 * Double values use type code 5 in both directions and are read back with getDouble.
	 */
	@Override
	public double getHeight() throws ComJniException
	{
		double r = 0;
		Variant[] vt = new Variant[]{ new Variant(r, (short) 5, true) };
		vtblCall(76, vt, IOptionButtons.IID);
		r = vt[0].getDouble();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	@Override
	public void setHeight(double arg) throws ComJniException
	{
		Variant[] vt = new Variant[]{ new Variant(arg, (short) 5, false) };
		vtblCall(80, vt, IOptionButtons.IID);
		for(int i=0; i<vt.length; i++) vt[i].release();
	}

	/**
	 * Like _Dummy3, it sends nothing and returns nothing, here at offset 84.
	 */
	@Override
	public void _Dummy12() throws ComJniException
	{
		Variant[] vt = new Variant[]{  };
		vtblCall(84, vt, IOptionButtons.IID);
		for(int i=0; i<vt.length; i++) vt[i].release();
	}

	@Override
	public double getLeft() throws ComJniException
	{
		double r = 0;
		Variant[] vt = new Variant[]{ new Variant(r, (short) 5, true) };
		vtblCall(88, vt, IOptionButtons.IID);
		r = vt[0].getDouble();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	@Override
	public void setLeft(double arg) throws ComJniException
	{
		Variant[] vt = new Variant[]{ new Variant(arg, (short) 5, false) };
		vtblCall(92, vt, IOptionButtons.IID);
		for(int i=0; i<vt.length; i++) vt[i].release();
	}

	/**
	 * A getter and setter pair at offsets 96 and 100, using the same boolean slot handling as the
	 * enabled pair.
	 */
	@Override
	public boolean getLocked() throws ComJniException
	{
		boolean r = false;
		Variant[] vt = new Variant[]{ new Variant(r, true) };
		vtblCall(96, vt, IOptionButtons.IID);
		r = vt[0].getBoolean();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	@Override
	public void setLocked(boolean arg) throws ComJniException
	{
		Variant[] vt = new Variant[]{ new Variant(arg, false) };
		vtblCall(100, vt, IOptionButtons.IID);
		for(int i=0; i<vt.length; i++) vt[i].release();
	}

	/**
	 * An empty call at offset 104, with no arguments and no result.
	 */
	@Override
	public void _Dummy15() throws ComJniException
	{
		Variant[] vt = new Variant[]{  };
		vtblCall(104, vt, IOptionButtons.IID);
		for(int i=0; i<vt.length; i++) vt[i].release();
	}

	/**
	 * String values use type code 8. The result slot starts from a null String and is read with
	 * getString.
	 */
	@Override
	public String getOnAction() throws ComJniException
	{
		String r = null;
		Variant[] vt = new Variant[]{ new Variant(r, (short) 8, true) };
		vtblCall(108, vt, IOptionButtons.IID);
		r = vt[0].getString();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	@Override
	public void setOnAction(String arg) throws ComJniException
	{
		Variant[] vt = new Variant[]{ new Variant(arg, (short) 8, false) };
		vtblCall(112, vt, IOptionButtons.IID);
		for(int i=0; i<vt.length; i++) vt[i].release();
	}

	/**
	 * Placement is exchanged as a raw Variant, so this class converts it to no Java type on either
	 * side.
	 */
	@Override
	public Variant getPlacement() throws ComJniException
	{
		Variant r = new Variant();
		Variant[] vt = new Variant[]{ new Variant(r, true) };
		vtblCall(116, vt, IOptionButtons.IID);
		r = vt[0].getVariant();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	/**
	 * A Variant argument goes through createVTblVArg rather than a typed constructor, as every
	 * Variant input in this class does.
	 */
	@Override
	public void setPlacement(Variant arg) throws ComJniException
	{
		Variant[] vt = new Variant[]{ createVTblVArg(arg) };
		vtblCall(120, vt, IOptionButtons.IID);
		for(int i=0; i<vt.length; i++) vt[i].release();
	}

	@Override
	public boolean getPrintObject() throws ComJniException
	{
		boolean r = false;
		Variant[] vt = new Variant[]{ new Variant(r, true) };
		vtblCall(124, vt, IOptionButtons.IID);
		r = vt[0].getBoolean();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	@Override
	public void setPrintObject(boolean arg) throws ComJniException
	{
		Variant[] vt = new Variant[]{ new Variant(arg, false) };
		vtblCall(128, vt, IOptionButtons.IID);
		for(int i=0; i<vt.length; i++) vt[i].release();
	}

	/**
	 * The one optional argument is filled with Variant.createNoParam. This overload and
	 * select(Variant) make the same call at offset 132, with the result in slot 1.
	 */
	@Override
	public Variant select() throws ComJniException
	{
		Variant replaceArg = Variant.createNoParam();
		Variant r = new Variant();
		Variant[] vt = new Variant[]{ createVTblVArg(replaceArg), new Variant(r, true) };
		vtblCall(132, vt, IOptionButtons.IID);
		r = vt[1].getVariant();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	/**
	 * The caller's Variant goes into slot 0 unchanged, so passing a createNoParam value makes the
	 * same call as the no-argument overload.
	 */
	@Override
	public Variant select(Variant replaceArg) throws ComJniException
	{
		Variant r = new Variant();
		Variant[] vt = new Variant[]{ createVTblVArg(replaceArg), new Variant(r, true) };
		vtblCall(132, vt, IOptionButtons.IID);
		r = vt[1].getVariant();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	@Override
	public Variant sendToBack() throws ComJniException
	{
		Variant r = new Variant();
		Variant[] vt = new Variant[]{ new Variant(r, true) };
		vtblCall(136, vt, IOptionButtons.IID);
		r = vt[0].getVariant();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	@Override
	public double getTop() throws ComJniException
	{
		double r = 0;
		Variant[] vt = new Variant[]{ new Variant(r, (short) 5, true) };
		vtblCall(140, vt, IOptionButtons.IID);
		r = vt[0].getDouble();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	@Override
	public void setTop(double arg) throws ComJniException
	{
		Variant[] vt = new Variant[]{ new Variant(arg, (short) 5, false) };
		vtblCall(144, vt, IOptionButtons.IID);
		for(int i=0; i<vt.length; i++) vt[i].release();
	}

	/**
	 * Another empty call, at offset 148, between setTop and getVisible.
	 */
	@Override
	public void _Dummy22() throws ComJniException
	{
		Variant[] vt = new Variant[]{  };
		vtblCall(148, vt, IOptionButtons.IID);
		for(int i=0; i<vt.length; i++) vt[i].release();
	}

	@Override
	public boolean getVisible() throws ComJniException
	{
		boolean r = false;
		Variant[] vt = new Variant[]{ new Variant(r, true) };
		vtblCall(152, vt, IOptionButtons.IID);
		r = vt[0].getBoolean();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	@Override
	public void setVisible(boolean arg) throws ComJniException
	{
		Variant[] vt = new Variant[]{ new Variant(arg, false) };
		vtblCall(156, vt, IOptionButtons.IID);
		for(int i=0; i<vt.length; i++) vt[i].release();
	}

	@Override
	public double getWidth() throws ComJniException
	{
		double r = 0;
		Variant[] vt = new Variant[]{ new Variant(r, (short) 5, true) };
		vtblCall(160, vt, IOptionButtons.IID);
		r = vt[0].getDouble();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	@Override
	public void setWidth(double arg) throws ComJniException
	{
		Variant[] vt = new Variant[]{ new Variant(arg, (short) 5, false) };
		vtblCall(164, vt, IOptionButtons.IID);
		for(int i=0; i<vt.length; i++) vt[i].release();
	}

	/**
	 * There is no matching setter in this class. The value is read with getInt from a slot typed
	 * with code 3.
	 */
	@Override
	public int getZOrder() throws ComJniException
	{
		int r = 0;
		Variant[] vt = new Variant[]{ new Variant(r, (short) 3, true) };
		vtblCall(168, vt, IOptionButtons.IID);
		r = vt[0].getInt();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	/**
	 * The pointer detached from slot 0 is wrapped through ShapeRangeJCW, with the same false flag
	 * as the other object getters.
	 */
	@Override
	public ShapeRange getShapeRange() throws ComJniException
	{
		ShapeRange r = null;
		Variant[] vt = new Variant[]{ new Variant(r, true) };
		vtblCall(172, vt, IOptionButtons.IID);
		r = ShapeRangeJCW.getShapeRangeFromComPtr(vt[0].detachUnknownPtr(), false);
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	/**
	 * The caption travels as a code-8 string both ways, at offsets 176 and 180.
	 */
	@Override
	public String getCaption() throws ComJniException
	{
		String r = null;
		Variant[] vt = new Variant[]{ new Variant(r, (short) 8, true) };
		vtblCall(176, vt, IOptionButtons.IID);
		r = vt[0].getString();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	@Override
	public void setCaption(String arg) throws ComJniException
	{
		Variant[] vt = new Variant[]{ new Variant(arg, (short) 8, false) };
		vtblCall(180, vt, IOptionButtons.IID);
		for(int i=0; i<vt.length; i++) vt[i].release();
	}

	/**
	 * One createNoParam Variant fills both the start and length slots, and the Characters result
	 * is taken from slot 2.
	 */
	@Override
	public Characters getCharacters() throws ComJniException
	{
		Variant noParam = Variant.createNoParam();
		Characters r = null;
		Variant[] vt = new Variant[]{ createVTblVArg(noParam), createVTblVArg(noParam), new Variant(r, true) };
		vtblCall(184, vt, IOptionButtons.IID);
		r = CharactersJCW.getCharactersFromComPtr(vt[2].detachUnknownPtr(), false);
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	/**
	 * Start comes from the caller and length is left out with createNoParam, keeping the slot
	 * order start, length, result.
	 */
	@Override
	public Characters getCharacters(Variant startArg) throws ComJniException
	{
		Variant lengthArg = Variant.createNoParam();
		Characters r = null;
		Variant[] vt = new Variant[]{ createVTblVArg(startArg), createVTblVArg(lengthArg), new Variant(r, true) };
		vtblCall(184, vt, IOptionButtons.IID);
		r = CharactersJCW.getCharactersFromComPtr(vt[2].detachUnknownPtr(), false);
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	/**
	 * Both bounds are the caller's Variants, passed through createVTblVArg without range checks.
	 */
	@Override
	public Characters getCharacters(Variant startArg, Variant lengthArg) throws ComJniException
	{
		Characters r = null;
		Variant[] vt = new Variant[]{ createVTblVArg(startArg), createVTblVArg(lengthArg), new Variant(r, true) };
		vtblCall(184, vt, IOptionButtons.IID);
		r = CharactersJCW.getCharactersFromComPtr(vt[2].detachUnknownPtr(), false);
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	/**
	 * All four argument slots get the same createNoParam value, and the result is read from slot
	 * 4. Each longer overload replaces the leading placeholders with caller values, in the order
	 * custom dictionary, ignore uppercase, always suggest, spell language.
	 */
	@Override
	public Variant checkSpelling() throws ComJniException
	{
		Variant noParam = Variant.createNoParam();
		Variant r = new Variant();
		Variant[] vt = new Variant[]{ createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(r, true) };
		vtblCall(188, vt, IOptionButtons.IID);
		r = vt[4].getVariant();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	/**
	 * Only the custom dictionary slot is the caller's. The other three share one createNoParam
	 * value.
	 */
	@Override
	public Variant checkSpelling(Variant customDictionaryArg) throws ComJniException
	{
		Variant noParam = Variant.createNoParam();
		Variant r = new Variant();
		Variant[] vt = new Variant[]{ createVTblVArg(customDictionaryArg), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(r, true) };
		vtblCall(188, vt, IOptionButtons.IID);
		r = vt[4].getVariant();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	@Override
	public Variant checkSpelling(Variant customDictionaryArg, Variant ignoreUppercaseArg) throws ComJniException
	{
		Variant noParam = Variant.createNoParam();
		Variant r = new Variant();
		Variant[] vt = new Variant[]{ createVTblVArg(customDictionaryArg), createVTblVArg(ignoreUppercaseArg), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(r, true) };
		vtblCall(188, vt, IOptionButtons.IID);
		r = vt[4].getVariant();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	/**
	 * The last slot, spell language, gets its own createNoParam value, and the first three come
	 * from the caller.
	 */
	@Override
	public Variant checkSpelling(Variant customDictionaryArg, Variant ignoreUppercaseArg, Variant alwaysSuggestArg) throws ComJniException
	{
		Variant spellLangArg = Variant.createNoParam();
		Variant r = new Variant();
		Variant[] vt = new Variant[]{ createVTblVArg(customDictionaryArg), createVTblVArg(ignoreUppercaseArg), createVTblVArg(alwaysSuggestArg), createVTblVArg(spellLangArg), new Variant(r, true) };
		vtblCall(188, vt, IOptionButtons.IID);
		r = vt[4].getVariant();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	/**
	 * All four arguments come from the caller, and the call and result slot match the shorter
	 * overloads.
	 */
	@Override
	public Variant checkSpelling(Variant customDictionaryArg, Variant ignoreUppercaseArg, Variant alwaysSuggestArg, Variant spellLangArg) throws ComJniException
	{
		Variant r = new Variant();
		Variant[] vt = new Variant[]{ createVTblVArg(customDictionaryArg), createVTblVArg(ignoreUppercaseArg), createVTblVArg(alwaysSuggestArg), createVTblVArg(spellLangArg), new Variant(r, true) };
		vtblCall(188, vt, IOptionButtons.IID);
		r = vt[4].getVariant();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	/**
	 * A boolean pair at offsets 192 and 196, handled like the other boolean properties.
	 */
	@Override
	public boolean getLockedText() throws ComJniException
	{
		boolean r = false;
		Variant[] vt = new Variant[]{ new Variant(r, true) };
		vtblCall(192, vt, IOptionButtons.IID);
		r = vt[0].getBoolean();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	@Override
	public void setLockedText(boolean arg) throws ComJniException
	{
		Variant[] vt = new Variant[]{ new Variant(arg, false) };
		vtblCall(196, vt, IOptionButtons.IID);
		for(int i=0; i<vt.length; i++) vt[i].release();
	}

	/**
	 * Text is read and written as a code-8 string at offsets 200 and 204.
	 */
	@Override
	public String getText() throws ComJniException
	{
		String r = null;
		Variant[] vt = new Variant[]{ new Variant(r, (short) 8, true) };
		vtblCall(200, vt, IOptionButtons.IID);
		r = vt[0].getString();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	@Override
	public void setText(String arg) throws ComJniException
	{
		Variant[] vt = new Variant[]{ new Variant(arg, (short) 8, false) };
		vtblCall(204, vt, IOptionButtons.IID);
		for(int i=0; i<vt.length; i++) vt[i].release();
	}

	/**
	 * The accelerator is exchanged as an untyped Variant, and setAccelerator passes the caller's
	 * value through createVTblVArg.
	 */
	@Override
	public Variant getAccelerator() throws ComJniException
	{
		Variant r = new Variant();
		Variant[] vt = new Variant[]{ new Variant(r, true) };
		vtblCall(208, vt, IOptionButtons.IID);
		r = vt[0].getVariant();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	@Override
	public void setAccelerator(Variant arg) throws ComJniException
	{
		Variant[] vt = new Variant[]{ createVTblVArg(arg) };
		vtblCall(212, vt, IOptionButtons.IID);
		for(int i=0; i<vt.length; i++) vt[i].release();
	}

	/**
	 * The detached pointer is wrapped through BorderJCW.
	 */
	@Override
	public Border getBorder() throws ComJniException
	{
		Border r = null;
		Variant[] vt = new Variant[]{ new Variant(r, true) };
		vtblCall(216, vt, IOptionButtons.IID);
		r = BorderJCW.getBorderFromComPtr(vt[0].detachUnknownPtr(), false);
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	/**
	 * An int property exchanged with type code 3 in both directions. The getter reads it with
	 * getInt.
	 */
	@Override
	public int get_Default() throws ComJniException
	{
		int r = 0;
		Variant[] vt = new Variant[]{ new Variant(r, (short) 3, true) };
		vtblCall(220, vt, IOptionButtons.IID);
		r = vt[0].getInt();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	@Override
	public void set_Default(int arg) throws ComJniException
	{
		Variant[] vt = new Variant[]{ new Variant(arg, (short) 3, false) };
		vtblCall(224, vt, IOptionButtons.IID);
		for(int i=0; i<vt.length; i++) vt[i].release();
	}

	/**
	 * A boolean pair at offsets 228 and 232.
	 */
	@Override
	public boolean getDisplay3DShading() throws ComJniException
	{
		boolean r = false;
		Variant[] vt = new Variant[]{ new Variant(r, true) };
		vtblCall(228, vt, IOptionButtons.IID);
		r = vt[0].getBoolean();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	@Override
	public void setDisplay3DShading(boolean arg) throws ComJniException
	{
		Variant[] vt = new Variant[]{ new Variant(arg, false) };
		vtblCall(232, vt, IOptionButtons.IID);
		for(int i=0; i<vt.length; i++) vt[i].release();
	}

	/**
	 * The detached pointer is wrapped through InteriorJCW.
	 */
	@Override
	public Interior getInterior() throws ComJniException
	{
		Interior r = null;
		Variant[] vt = new Variant[]{ new Variant(r, true) };
		vtblCall(236, vt, IOptionButtons.IID);
		r = InteriorJCW.getInteriorFromComPtr(vt[0].detachUnknownPtr(), false);
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	/**
	 * The linked cell is returned as the string the call sends back, with no parsing in this
	 * class.
	 */
	@Override
	public String getLinkedCell() throws ComJniException
	{
		String r = null;
		Variant[] vt = new Variant[]{ new Variant(r, (short) 8, true) };
		vtblCall(240, vt, IOptionButtons.IID);
		r = vt[0].getString();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	@Override
	public void setLinkedCell(String arg) throws ComJniException
	{
		Variant[] vt = new Variant[]{ new Variant(arg, (short) 8, false) };
		vtblCall(244, vt, IOptionButtons.IID);
		for(int i=0; i<vt.length; i++) vt[i].release();
	}

	/**
	 * Exchanged as an untyped Variant, like the accelerator pair just above it.
	 */
	@Override
	public Variant getPhoneticAccelerator() throws ComJniException
	{
		Variant r = new Variant();
		Variant[] vt = new Variant[]{ new Variant(r, true) };
		vtblCall(248, vt, IOptionButtons.IID);
		r = vt[0].getVariant();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	@Override
	public void setPhoneticAccelerator(Variant arg) throws ComJniException
	{
		Variant[] vt = new Variant[]{ createVTblVArg(arg) };
		vtblCall(252, vt, IOptionButtons.IID);
		for(int i=0; i<vt.length; i++) vt[i].release();
	}

	/**
	 * The value is read and written as an untyped Variant, and setValue passes the caller's
	 * Variant through createVTblVArg.
	 */
	@Override
	public Variant getValue() throws ComJniException
	{
		Variant r = new Variant();
		Variant[] vt = new Variant[]{ new Variant(r, true) };
		vtblCall(256, vt, IOptionButtons.IID);
		r = vt[0].getVariant();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	@Override
	public void setValue(Variant arg) throws ComJniException
	{
		Variant[] vt = new Variant[]{ createVTblVArg(arg) };
		vtblCall(260, vt, IOptionButtons.IID);
		for(int i=0; i<vt.length; i++) vt[i].release();
	}

	/**
	 * The detached pointer is wrapped through GroupBoxJCW.
	 */
	@Override
	public GroupBox getGroupBox() throws ComJniException
	{
		GroupBox r = null;
		Variant[] vt = new Variant[]{ new Variant(r, true) };
		vtblCall(264, vt, IOptionButtons.IID);
		r = GroupBoxJCW.getGroupBoxFromComPtr(vt[0].detachUnknownPtr(), false);
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	/**
	 * The four doubles fill slots 0 to 3 in the order left, top, width, height, each typed with
	 * code 5, and the new button's pointer comes back in slot 4 for OptionButtonJCW. For example,
	 * add(10, 20, 80, 15) sends 10, 20, 80, 15 in that order. Nothing here checks them, so
	 * changing the slot order changes which value the call treats as which.
	 */
	@Override
	public OptionButton add(double left, double top, double width, double height) throws ComJniException
	{
		OptionButton r = null;
		Variant[] vt = new Variant[]{ new Variant(left, (short) 5, false), new Variant(top, (short) 5, false), new Variant(width, (short) 5, false), new Variant(height, (short) 5, false), new Variant(r, true) };
		vtblCall(268, vt, IOptionButtons.IID);
		r = OptionButtonJCW.getOptionButtonFromComPtr(vt[4].detachUnknownPtr(), false);
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	/**
	 * Read with getInt from a slot typed with code 3.
	 */
	@Override
	public int getCount() throws ComJniException
	{
		int r = 0;
		Variant[] vt = new Variant[]{ new Variant(r, (short) 3, true) };
		vtblCall(272, vt, IOptionButtons.IID);
		r = vt[0].getInt();
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	/**
	 * The detached pointer is wrapped through GroupObjectJCW.
	 */
	@Override
	public GroupObject group() throws ComJniException
	{
		GroupObject r = null;
		Variant[] vt = new Variant[]{ new Variant(r, true) };
		vtblCall(276, vt, IOptionButtons.IID);
		r = GroupObjectJCW.getGroupObjectFromComPtr(vt[0].detachUnknownPtr(), false);
		for(int i=0; i<vt.length; i++) vt[i].release();
		return r;
	}

	/**
	 * The index Variant goes through createVTblVArg unchanged, so any Variant the caller builds is
	 * passed on. The element found comes back only as an IDispatch, from slot 1.
	 */
	@Override
	public IDispatch item(Variant index) throws ComJniException
	{
		IDispatch result = null;
		Variant[] vargs = {createVTblVArg(index), new Variant(result, true)};
		vtblCall(280, vargs, IOptionButtons.IID);
		result = IDispatchJCW.getIDispatchFromComPtr(vargs[1].detachUnknownPtr(), false);
		for(int i=0; i<vargs.length; i++) vargs[i].release();
		return result;
	}

	/**
	 * The object in slot 0 is wrapped as a bare IUnknown through IUnknownJCW. This is the last
	 * operation, at offset 284.
	 */
	@Override
	public IUnknown _NewEnum() throws ComJniException
	{
		IUnknown result = null;
		Variant[] vargs = {new Variant(result, true)};
		vtblCall(284, vargs, IOptionButtons.IID);
		result = IUnknownJCW.getIUnknownFromComPtr(vargs[0].detachUnknownPtr(), false);
		for(int i=0; i<vargs.length; i++) vargs[i].release();
		return result;
	}

}
