/*
 * Wraps a COM check-box object behind the ICheckBox interface, turning each Java getter, setter
 * and action into a call through vtblCall with ICheckBox.IID and a per-member number. Each wrapper
 * method follows one sequence: build a Variant array with inputs first and, when the member
 * returns something, a by-reference output slot last; make the call; read the output slot; then
 * release every array element. Object results come back as raw pointers that are detached from the
 * output slot and wrapped by the matching static factory of Application, RangeJCW, ShapeRangeJCW,
 * CharactersJCW, BorderJCW, InteriorJCW or IDispatchJCW. The constructors are protected, so
 * callers outside the package or subclasses get instances through the static factories at the end,
 * which turn a zero pointer or a null unknown into null.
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
import jcw.Excel.ICheckBox;
import jcw.Excel.Interior;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

/**
 * Declares no fields of its own: the interface pointer is handed to the IDispatchJCW base by every
 * constructor, and no getter caches anything, so each call reaches the live object.
 */
public class ICheckBoxJCW extends IDispatchJCW implements ICheckBox, IDispatch
{
	/**
	 * Passes no IID to the base, unlike the one-argument form; getICheckBoxFromComPtr(int,
	 * boolean) uses it so the caller decides whether a reference is added.
	 */
	protected ICheckBoxJCW(int comPtr, boolean addRef) throws ComJniException
	{
		super(comPtr, addRef);
	}

	/**
	 * Supplies ICheckBox.IID so the base works against the check-box interface;
	 * getICheckBoxFromComPtr(int) builds instances through this form.
	 */
	protected ICheckBoxJCW(int comPtr) throws ComJniException
	{
		super(comPtr, ICheckBox.IID);
	}

	/**
	 * Lets package code or subclasses bind the pointer to an interface identifier other than
	 * ICheckBox.IID.
	 */
	protected ICheckBoxJCW(int comPtr, Guid iid) throws ComJniException
	{
		super(comPtr, iid);
	}

	/**
	 * Reached from getICheckBoxFromUnknown, which has already turned a null unknown into a null
	 * result before this runs.
	 */
	protected ICheckBoxJCW(IUnknown unknown) throws ComJniException
	{
		super(unknown,ICheckBox.IID);
	}

	protected ICheckBoxJCW(IUnknown unknown, Guid iid) throws ComJniException
	{
		super(unknown, iid);
	}

	/**
	 * Forwards ICheckBox.IID together with the caller's addRef; convertComPtrToICheckBox passes
	 * true for convert when it calls this.
	 */
	protected ICheckBoxJCW(int comPtr, boolean convert, boolean addRef) throws ComJniException
	{
		super(comPtr, ICheckBox.IID, addRef);
	}

	/**
	 * Combines an explicit interface identifier with the addRef choice, for callers that need
	 * both.
	 */
	protected ICheckBoxJCW(int comPtr, Guid iid, boolean addRef) throws ComJniException
	{
		super(comPtr, iid, addRef);
	}

	@Override
	public Application getApplication() throws ComJniException
	{
		Application result = (Application)null;
		Variant[] args = new Variant[1];
		// The true flag marks this slot as the by-reference output the member writes into; input
		// slots elsewhere in the class use false.
		args[0] = new Variant(result,true);
		this.vtblCall(28,args,ICheckBox.IID);
		// The pointer is detached from the output slot before the release loop below, and the
		// factory gets addRef false, so the new wrapper takes over that reference instead of
		// adding another one.
		result = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(),false);
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public int getCreator() throws ComJniException
	{
		int result = 0;
		Variant[] args = new Variant[1];
		// The type code 3 given to the output slot must agree with the reader used after the call,
		// here toInt; getIndex, getZOrder and get_Default read the same code with getInt.
		args[0] = new Variant(result, (short) 3, true);
		this.vtblCall(32,args,ICheckBox.IID);
		result = args[0].toInt();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public IDispatch getParent() throws ComJniException
	{
		IDispatch result = (IDispatch)null;
		Variant[] args = new Variant[1];
		args[0] = new Variant(result,true);
		this.vtblCall(36,args,ICheckBox.IID);
		// The parent is wrapped only as a generic IDispatch, so a caller needing a more specific
		// interface has to obtain it from that object.
		result = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(),false);
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public Range getBottomRightCell() throws ComJniException
	{
		Range result = (Range)null;
		Variant[] args = new Variant[1];
		args[0] = new Variant(result,true);
		this.vtblCall(40,args,ICheckBox.IID);
		// Same detach-then-wrap handling as getApplication, but through RangeJCW; getTopLeftCell
		// repeats it with a different member number.
		result = RangeJCW.getRangeFromComPtr(args[0].detachUnknownPtr(),false);
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public Variant bringToFront() throws ComJniException
	{
		Variant result = new Variant();
		Variant[] args = new Variant[1];
		args[0] = new Variant(result,true);
		this.vtblCall(44,args,ICheckBox.IID);
		// Actions with no inputs still need the output slot, because the member reports its result
		// there; getVariant pulls it out before the slot is released.
		result = args[0].getVariant();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public Variant copy() throws ComJniException
	{
		Variant result = new Variant();
		Variant[] args = new Variant[1];
		args[0] = new Variant(result,true);
		this.vtblCall(48,args,ICheckBox.IID);
		result = args[0].getVariant();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public Variant copyPicture() throws ComJniException
	{
		Variant result = new Variant();
		Variant[] args = new Variant[3];
		// With no arguments both inputs are the fixed values 2 and -4147, so all three copyPicture
		// overloads reach member 52 with a complete three-slot list.
		args[0] = new Variant(2, (short) 3, false);
		// The output slot sits at index 2 here because the two inputs come first, so the read
		// after the call uses args[2], not args[0].
		args[1] = new Variant(-4147, (short) 3, false);
		args[2] = new Variant(result,true);
		this.vtblCall(52,args,ICheckBox.IID);
		result = args[2].getVariant();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public Variant copyPicture(int appearance) throws ComJniException
	{
		Variant result = new Variant();
		Variant[] args = new Variant[3];
		args[0] = new Variant(appearance, (short) 3, false);
		// Only appearance comes from the caller; the second input keeps the same -4147 the
		// no-argument overload sends.
		args[1] = new Variant(-4147, (short) 3, false);
		args[2] = new Variant(result,true);
		this.vtblCall(52,args,ICheckBox.IID);
		result = args[2].getVariant();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public Variant copyPicture(int appearance,int format) throws ComJniException
	{
		Variant result = new Variant();
		Variant[] args = new Variant[3];
		args[0] = new Variant(appearance, (short) 3, false);
		// Both inputs come from the caller: copyPicture(1, 2) builds [1, 2, out] with type code 3
		// on each input, calls member 52, and returns args[2].
		args[1] = new Variant(format, (short) 3, false);
		args[2] = new Variant(result,true);
		this.vtblCall(52,args,ICheckBox.IID);
		result = args[2].getVariant();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public Variant cut() throws ComJniException
	{
		Variant result = new Variant();
		Variant[] args = new Variant[1];
		args[0] = new Variant(result,true);
		this.vtblCall(56,args,ICheckBox.IID);
		result = args[0].getVariant();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public Variant delete() throws ComJniException
	{
		Variant result = new Variant();
		Variant[] args = new Variant[1];
		args[0] = new Variant(result,true);
		this.vtblCall(60,args,ICheckBox.IID);
		result = args[0].getVariant();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public IDispatch duplicate() throws ComJniException
	{
		IDispatch result = (IDispatch)null;
		Variant[] args = new Variant[1];
		args[0] = new Variant(result,true);
		// The returned pointer is wrapped as a generic IDispatch, not as ICheckBox, so callers
		// wanting check-box methods on it must convert it.
		this.vtblCall(64,args,ICheckBox.IID);
		result = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(),false);
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public boolean getEnabled() throws ComJniException
	{
		boolean result = false;
		Variant[] args = new Variant[1];
		// Boolean slots use the two-argument Variant constructor with no explicit type code,
		// unlike the int, double and String slots.
		args[0] = new Variant(result, true);
		this.vtblCall(68,args,ICheckBox.IID);
		result = args[0].getBoolean();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public void setEnabled(boolean value) throws ComJniException
	{
		Variant[] args = new Variant[1];
		// Setters build one input Variant with the by-reference flag false and no output slot, so
		// nothing is read back after the call.
		args[0] = new Variant(value,false);
		this.vtblCall(72,args,ICheckBox.IID);
		for(int i = 0; i < args.length; i++)
			args[i].release();
	}

	@Override
	public double getHeight() throws ComJniException
	{
		double result = 0;
		Variant[] args = new Variant[1];
		// Type code 5 is paired with getDouble for every position and size getter (height, left,
		// top, width), and the matching setters send the same code.
		args[0] = new Variant(result, (short) 5, true);
		this.vtblCall(76,args,ICheckBox.IID);
		result = args[0].getDouble();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public void setHeight(double value) throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(value,(short) 5,false);
		// Each setter's member number is its getter's plus 4, here 76 and 80, and every
		// getter-setter pair in the class keeps that spacing.
		this.vtblCall(80,args,ICheckBox.IID);
		for(int i = 0; i < args.length; i++)
			args[i].release();
	}

	@Override
	public int getIndex() throws ComJniException
	{
		int result = 0;
		Variant[] args = new Variant[1];
		args[0] = new Variant(result, (short) 3, true);
		// Read-only: the next member number, 88, belongs to getLeft, so no setter sits between
		// them.
		this.vtblCall(84,args,ICheckBox.IID);
		result = args[0].getInt();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public double getLeft() throws ComJniException
	{
		double result = 0;
		Variant[] args = new Variant[1];
		args[0] = new Variant(result, (short) 5, true);
		this.vtblCall(88,args,ICheckBox.IID);
		result = args[0].getDouble();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public void setLeft(double value) throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(value,(short) 5,false);
		this.vtblCall(92,args,ICheckBox.IID);
		for(int i = 0; i < args.length; i++)
			args[i].release();
	}

	@Override
	public boolean getLocked() throws ComJniException
	{
		boolean result = false;
		Variant[] args = new Variant[1];
		args[0] = new Variant(result, true);
		this.vtblCall(96,args,ICheckBox.IID);
		result = args[0].getBoolean();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public void setLocked(boolean value) throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(value,false);
		this.vtblCall(100,args,ICheckBox.IID);
		for(int i = 0; i < args.length; i++)
			args[i].release();
	}

	@Override
	public String getName() throws ComJniException
	{
		String result = (String) null;
		Variant[] args = new Variant[1];
		// A null string with type code 8 and the output flag makes a string slot; getString
		// returns the text the member wrote into it.
		args[0] = new Variant(result, (short) 8, true);
		this.vtblCall(104,args,ICheckBox.IID);
		result = args[0].getString();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public void setName(String value) throws ComJniException
	{
		Variant[] args = new Variant[1];
		// The string goes in with type code 8 as an input, and the release loop frees that slot
		// once the call returns.
		args[0] = new Variant(value,(short) 8,false);
		this.vtblCall(108,args,ICheckBox.IID);
		for(int i=0;i<args.length;i++)
			args[i].release();
	}

	@Override
	public String getOnAction() throws ComJniException
	{
		String result = (String) null;
		Variant[] args = new Variant[1];
		args[0] = new Variant(result,(short) 8,true);
		this.vtblCall(112,args,ICheckBox.IID);
		result = args[0].getString();
		for(int i=0;i<args.length;i++)
			args[i].release();
		return result;
	}

	@Override
	public void setOnAction(String value) throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(value, (short) 8, false);
		this.vtblCall(116,args,ICheckBox.IID);
		for(int i = 0; i < args.length; i++)
			args[i].release();
	}

	@Override
	public Variant getPlacement() throws ComJniException
	{
		Variant result = new Variant();
		Variant[] args = new Variant[1];
		args[0] = new Variant(result,true);
		this.vtblCall(120,args,ICheckBox.IID);
		result = args[0].getVariant();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public void setPlacement(Variant value) throws ComJniException
	{
		Variant[] args = new Variant[1];
		// Variant-typed inputs go through createVTblVArg instead of the plain constructor because
		// the caller's Variant may hold any type; the release loop frees whatever createVTblVArg
		// returned.
		args[0] = createVTblVArg(value);
		this.vtblCall(124,args,ICheckBox.IID);
		for(int i = 0; i < args.length; i++)
			args[i].release();
	}

	@Override
	public boolean getPrintObject() throws ComJniException
	{
		boolean result = false;
		Variant[] args = new Variant[1];
		args[0] = new Variant(result, true);
		this.vtblCall(128,args,ICheckBox.IID);
		result = args[0].getBoolean();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public void setPrintObject(boolean value) throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(value,false);
		this.vtblCall(132,args,ICheckBox.IID);
		for(int i = 0 ; i < args.length; i++)
			args[i].release();
	}

	@Override
	public Variant select() throws ComJniException
	{
		// createNoParam supplies the placeholder for the omitted replace argument, so this
		// overload and select(Variant) both call member 136 with the same two-slot layout.
		Variant noParam = Variant.createNoParam();
		Variant result = new Variant();
		Variant[] args = new Variant[2];
		args[0] = createVTblVArg(noParam);
		args[1] = new Variant(result,true);
		this.vtblCall(136,args,ICheckBox.IID);
		// The result is read from index 1 because the placeholder or caller value occupies index
		// 0.
		result = args[1].getVariant();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public Variant select(Variant replace) throws ComJniException
	{
		Variant result = new Variant();
		Variant[] args = new Variant[2];
		args[0] = createVTblVArg(replace);
		args[1] = new Variant(result,true);
		this.vtblCall(136,args,ICheckBox.IID);
		result = args[1].getVariant();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public Variant sendToBack() throws ComJniException
	{
		Variant result = new Variant();
		Variant[] args = new Variant[1];
		args[0] = new Variant(result,true);
		this.vtblCall(140,args,ICheckBox.IID);
		result = args[0].getVariant();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public double getTop() throws ComJniException
	{
		double result = 0;
		Variant[] args = new Variant[1];
		args[0] = new Variant(result, (short) 5, true);
		this.vtblCall(144,args,ICheckBox.IID);
		result = args[0].getDouble();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public void setTop(double value) throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(value,(short) 5,false);
		this.vtblCall(148,args,ICheckBox.IID);
		for(int i = 0; i < args.length; i++)
			args[i].release();
	}

	@Override
	public Range getTopLeftCell() throws ComJniException
	{
		Range result = (Range)null;
		Variant[] args = new Variant[1];
		args[0] = new Variant(result,true);
		this.vtblCall(152,args,ICheckBox.IID);
		// Uses RangeJCW like getBottomRightCell, so both corner cells come back as Range wrappers
		// or null for a zero pointer.
		result = RangeJCW.getRangeFromComPtr(args[0].detachUnknownPtr(),false);
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public boolean getVisible() throws ComJniException
	{
		boolean result = false;
		Variant[] args = new Variant[1];
		args[0] = new Variant(result, true);
		this.vtblCall(156,args,ICheckBox.IID);
		result = args[0].getBoolean();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public void setVisible(boolean value) throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(value,false);
		this.vtblCall(160,args,ICheckBox.IID);
		for(int i = 0; i < args.length; i++)
			args[i].release();
	}

	@Override
	public double getWidth() throws ComJniException
	{
		double result = 0;
		Variant[] args = new Variant[1];
		args[0] = new Variant(result, (short) 5, true);
		this.vtblCall(164,args,ICheckBox.IID);
		result = args[0].getDouble();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public void setWidth(double value) throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(value,(short) 5,false);
		this.vtblCall(168,args,ICheckBox.IID);
		for(int i = 0; i < args.length; i++)
			args[i].release();
	}

	@Override
	public int getZOrder() throws ComJniException
	{
		int result = 0;
		Variant[] args = new Variant[1];
		args[0] = new Variant(result, (short) 3, true);
		this.vtblCall(172,args,ICheckBox.IID);
		// Read-only like getIndex: member 176, the next number, is getShapeRange rather than a
		// setter.
		result = args[0].getInt();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public ShapeRange getShapeRange() throws ComJniException
	{
		ShapeRange result = (ShapeRange)null;
		Variant[] args = new Variant[1];
		args[0] = new Variant(result,true);
		this.vtblCall(176,args,ICheckBox.IID);
		// The shape-range pointer is detached and wrapped by ShapeRangeJCW with addRef false,
		// following the same ownership rule as the other object getters.
		result = ShapeRangeJCW.getShapeRangeFromComPtr(args[0].detachUnknownPtr(),false);
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public String getCaption() throws ComJniException
	{
		String result = (String) null;
		Variant[] args = new Variant[1];
		args[0] = new Variant(result,(short) 8,true);
		this.vtblCall(180,args,ICheckBox.IID);
		result = args[0].getString();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public void setCaption(String value) throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(value, (short) 8, false);
		this.vtblCall(184,args,ICheckBox.IID);
		for(int i = 0; i < args.length; i++)
			args[i].release();
	}

	@Override
	public Characters getCharacters() throws ComJniException
	{
		// One placeholder instance fills both the start and length slots, so the member sees both
		// arguments as omitted.
		Variant noParam = Variant.createNoParam();
		Characters result = (Characters)null;
		Variant[] args = new Variant[3];
		args[0] = createVTblVArg(noParam);
		args[1] = createVTblVArg(noParam);
		args[2] = new Variant(result,true);
		this.vtblCall(188,args,ICheckBox.IID);
		result = CharactersJCW.getCharactersFromComPtr(args[2].detachUnknownPtr(),false);
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public Characters getCharacters(Variant start) throws ComJniException
	{
		Variant noParam = Variant.createNoParam();
		Characters result = (Characters)null;
		Variant[] args = new Variant[3];
		// Only length is omitted: getCharacters(start) builds [start, noParam, out] and returns
		// the wrapper built from args[2].
		args[0] = createVTblVArg(start);
		args[1] = createVTblVArg(noParam);
		args[2] = new Variant(result,true);
		this.vtblCall(188,args,ICheckBox.IID);
		result = CharactersJCW.getCharactersFromComPtr(args[2].detachUnknownPtr(),false);
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public Characters getCharacters(Variant start, Variant length) throws ComJniException
	{
		Characters result = (Characters)null;
		Variant[] args = new Variant[3];
		args[0] = createVTblVArg(start);
		args[1] = createVTblVArg(length);
		args[2] = new Variant(result,true);
		this.vtblCall(188,args,ICheckBox.IID);
		result = CharactersJCW.getCharactersFromComPtr(args[2].detachUnknownPtr(),false);
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public Variant checkSpelling() throws ComJniException
	{
		// All four optional inputs are omitted; the output slot stays at index 4 in every
		// checkSpelling overload.
		Variant noParam = Variant.createNoParam();
		Variant result = new Variant();
		Variant[] args = new Variant[5];
		args[0] = createVTblVArg(noParam);
		args[1] = createVTblVArg(noParam);
		args[2] = createVTblVArg(noParam);
		args[3] = createVTblVArg(noParam);
		args[4] = new Variant(result,true);
		this.vtblCall(192,args,ICheckBox.IID);
		result = args[4].getVariant();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public Variant checkSpelling(Variant customDictionary) throws ComJniException
	{
		Variant noParam = Variant.createNoParam();
		Variant result = new Variant();
		Variant[] args = new Variant[5];
		args[0] = createVTblVArg(customDictionary);
		args[1] = createVTblVArg(noParam);
		args[2] = createVTblVArg(noParam);
		args[3] = createVTblVArg(noParam);
		args[4] = new Variant(result,true);
		this.vtblCall(192,args,ICheckBox.IID);
		result = args[4].getVariant();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase) throws ComJniException
	{
		// Each longer overload swaps one more leading placeholder for a caller value:
		// checkSpelling(dict, ignore) builds [dict, ignore, noParam, noParam, out] and returns
		// args[4].
		Variant noParam = Variant.createNoParam();
		Variant result = new Variant();
		Variant[] args = new Variant[5];
		args[0] = createVTblVArg(customDictionary);
		args[1] = createVTblVArg(ignoreUppercase);
		args[2] = createVTblVArg(noParam);
		args[3] = createVTblVArg(noParam);
		args[4] = new Variant(result,true);
		this.vtblCall(192,args,ICheckBox.IID);
		result = args[4].getVariant();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest) throws ComJniException
	{
		Variant noParam = Variant.createNoParam();
		Variant result = new Variant();
		Variant[] args = new Variant[5];
		args[0] = createVTblVArg(customDictionary);
		args[1] = createVTblVArg(ignoreUppercase);
		args[2] = createVTblVArg(alwaysSuggest);
		args[3] = createVTblVArg(noParam);
		args[4] = new Variant(result,true);
		this.vtblCall(192,args,ICheckBox.IID);
		result = args[4].getVariant();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest, Variant spellLang) throws ComJniException
	{
		// With all four inputs supplied no placeholder is created, so only caller values and the
		// output slot are released afterwards.
		Variant result = new Variant();
		Variant[] args = new Variant[5];
		args[0] = createVTblVArg(customDictionary);
		args[1] = createVTblVArg(ignoreUppercase);
		args[2] = createVTblVArg(alwaysSuggest);
		args[3] = createVTblVArg(spellLang);
		args[4] = new Variant(result,true);
		this.vtblCall(192,args,ICheckBox.IID);
		result = args[4].getVariant();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public boolean getLockedText() throws ComJniException
	{
		boolean result = false;
		Variant[] args = new Variant[1];
		args[0] = new Variant(result, true);
		// Member 196 is the boolean getter paired with setLockedText at 200, separate from
		// getLocked and setLocked at 96 and 100.
		this.vtblCall(196,args,ICheckBox.IID);
		result = args[0].getBoolean();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public void setLockedText(boolean value) throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(value,false);
		this.vtblCall(200,args,ICheckBox.IID);
		for(int i = 0; i < args.length; i++)
			args[i].release();
	}

	@Override
	public String getText() throws ComJniException
	{
		String result = (String) null;
		Variant[] args = new Variant[1];
		args[0] = new Variant(result,(short) 8,true);
		this.vtblCall(204,args,ICheckBox.IID);
		result = args[0].getString();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public void setText(String value) throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(value, (short) 8, false);
		this.vtblCall(208,args,ICheckBox.IID);
		for(int i = 0; i < args.length; i++)
			args[i].release();
	}

	@Override
	public Variant getAccelerator() throws ComJniException
	{
		Variant result = new Variant();
		Variant[] args = new Variant[1];
		args[0] = new Variant(result,true);
		this.vtblCall(212,args,ICheckBox.IID);
		result = args[0].getVariant();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public void setAccelerator(Variant value) throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = createVTblVArg(value);
		this.vtblCall(216,args,ICheckBox.IID);
		for(int i = 0; i < args.length; i++)
			args[i].release();
	}

	@Override
	public Border getBorder() throws ComJniException
	{
		Border result = (Border)null;
		Variant[] args = new Variant[1];
		args[0] = new Variant(result,true);
		this.vtblCall(220,args,ICheckBox.IID);
		// BorderJCW wraps the detached pointer; a zero pointer yields whatever that factory
		// returns for it.
		result = BorderJCW.getBorderFromComPtr(args[0].detachUnknownPtr(),false);
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public int get_Default() throws ComJniException
	{
		int result = 0;
		Variant[] args = new Variant[1];
		// get_Default and set_Default exchange a plain int with type code 3, read back with
		// getInt.
		args[0] = new Variant(result, (short) 3, true);
		this.vtblCall(224,args,ICheckBox.IID);
		result = args[0].getInt();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public void set_Default(int value) throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(value,(short) 3,false);
		this.vtblCall(228,args,ICheckBox.IID);
		for(int i = 0; i < args.length; i++)
			args[i].release();
	}

	@Override
	public boolean getDisplay3DShading() throws ComJniException
	{
		boolean result = false;
		Variant[] args = new Variant[1];
		args[0] = new Variant(result, true);
		this.vtblCall(232,args,ICheckBox.IID);
		result = args[0].getBoolean();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public void setDisplay3DShading(boolean value) throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(value,false);
		this.vtblCall(236,args,ICheckBox.IID);
		for(int i = 0; i < args.length; i++)
			args[i].release();
	}

	@Override
	public Interior getInterior() throws ComJniException
	{
		Interior result = (Interior)null;
		Variant[] args = new Variant[1];
		args[0] = new Variant(result,true);
		this.vtblCall(240,args,ICheckBox.IID);
		// Same detach-then-wrap rule as the other object getters, here through InteriorJCW.
		result = InteriorJCW.getInteriorFromComPtr(args[0].detachUnknownPtr(),false);
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public String getLinkedCell() throws ComJniException
	{
		String result = (String) null;
		Variant[] args = new Variant[1];
		// The linked cell is exchanged as text with type code 8 rather than as a Range object.
		args[0] = new Variant(result,(short) 8,true);
		this.vtblCall(244,args,ICheckBox.IID);
		result = args[0].getString();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public void setLinkedCell(String value) throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(value, (short) 8, false);
		this.vtblCall(248,args,ICheckBox.IID);
		for(int i = 0; i < args.length; i++)
			args[i].release();
	}

	@Override
	public Variant getPhoneticAccelerator() throws ComJniException
	{
		Variant result = new Variant();
		Variant[] args = new Variant[1];
		args[0] = new Variant(result,true);
		this.vtblCall(252,args,ICheckBox.IID);
		result = args[0].getVariant();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public void setPhoneticAccelerator(Variant value) throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = createVTblVArg(value);
		this.vtblCall(256,args,ICheckBox.IID);
		for(int i = 0; i < args.length; i++)
			args[i].release();
	}

	@Override
	public Variant getValue() throws ComJniException
	{
		Variant result = new Variant();
		Variant[] args = new Variant[1];
		args[0] = new Variant(result,true);
		// getValue returns the raw Variant, so callers must check its type before converting it.
		this.vtblCall(260,args,ICheckBox.IID);
		result = args[0].getVariant();
		for(int i = 0; i < args.length; i++)
			args[i].release();
		return result;
	}

	@Override
	public void setValue(Variant value) throws ComJniException
	{
		Variant[] args = new Variant[1];
		// setValue accepts any Variant and passes it through createVTblVArg like the other Variant
		// setters.
		args[0] = createVTblVArg(value);
		this.vtblCall(264,args,ICheckBox.IID);
		for(int i = 0; i < args.length; i++)
			args[i].release();
	}

	/**
	 * A zero pointer maps to null instead of a wrapper, so callers must null-check; the addRef
	 * flag goes straight to the base without an IID.
	 */
	public static ICheckBox getICheckBoxFromComPtr(int comPtr, boolean addRef) throws ComJniException
	{
		return comPtr == 0 ? null : new ICheckBoxJCW(comPtr,addRef);
	}

	/**
	 * Goes through the constructor that supplies ICheckBox.IID, unlike the two-argument form
	 * above.
	 */
	public static ICheckBox getICheckBoxFromComPtr(int comPtr) throws ComJniException
	{
		return comPtr == 0 ? null : new ICheckBoxJCW(comPtr);
	}

	public static ICheckBox getICheckBoxFromUnknown(IUnknown unknown) throws ComJniException
	{
		// A null unknown gives null; any other value is bound to ICheckBox.IID by the constructor.
		return unknown == null ? null : new ICheckBoxJCW(unknown);
	}

	public static ICheckBox convertComPtrToICheckBox(int comPtr, boolean addRef) throws ComJniException
	{
		// Unlike getICheckBoxFromComPtr(int, boolean), this path passes ICheckBox.IID to the base
		// along with addRef, through the three-argument constructor.
		return comPtr == 0 ? null : new ICheckBoxJCW(comPtr,true,addRef);
	}
}
