/*
 * Wraps a COM interface pointer to a spreadsheet spinner control and exposes each of its
 * properties and operations as a Java call that goes through that interface's vtable. Static
 * factories turn a raw pointer or an IUnknown into a wrapper. The constructors pass the pointer,
 * an interface id and an optional memory-ownership flag up to IDispatchJCW. Every accessor follows
 * one pattern: it packs its inputs and one result slot into a Variant array, calls vtblCall with a
 * fixed offset and ISpinner.IID, reads the result slot, then releases every Variant in the array.
 * Returned interface pointers are wrapped as Application, Range, ShapeRange or plain IDispatch
 * objects created with cMemoryOwn false.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.ISpinner;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

/**
 * The accessor offsets run from 28 to 232 in steps of 4. A getter and its setter take neighbouring
 * offsets, such as Enabled at 68/72 and Height at 76/80, and all overloads of one operation share
 * one offset.
 */
public class ISpinnerJCW extends IDispatchJCW implements ISpinner,IDispatch  {  

	/**
	 * Returns null for a zero pointer instead of wrapping it, so callers must check for null.
	 * Otherwise cMemoryOwn goes to the two-argument superclass constructor, and no interface id is
	 * passed on this path.
	 */
	public static ISpinner getISpinnerFromComPtr(int cPtr, boolean cMemoryOwn) throws ComJniException {
		return (cPtr == 0) ? null : new ISpinnerJCW(cPtr, cMemoryOwn);
	}

	/**
	 * Supplies ISpinner.IID as the interface id and leaves ownership to the superclass. A zero
	 * pointer yields null.
	 */
	public static ISpinner getISpinnerFromComPtr(int cPtr) throws ComJniException {
		return (cPtr == 0) ? null : new ISpinnerJCW(cPtr);
	}

	/**
	 * Wraps an existing IUnknown under ISpinner.IID. A null unknown gives null rather than an
	 * exception.
	 */
	public static ISpinner getISpinnerFromUnknown(IUnknown unknown) throws ComJniException {
		return (unknown == null) ? null : new ISpinnerJCW(unknown);
	}

	/**
	 * Differs from getISpinnerFromComPtr(int, boolean) by going through the three-argument
	 * constructor, so ISpinner.IID is passed together with cMemoryOwn. A zero pointer still gives
	 * null.
	 */
	public static ISpinner convertComPtrToISpinner(int cPtr, boolean cMemoryOwn) throws ComJniException {
        return (cPtr == 0) ? null : new ISpinnerJCW(cPtr, true, cMemoryOwn);
    }
   
	/**
	 * The constructors are protected, so code outside this package and its subclasses obtains
	 * instances only through the static factories above.
	 */
	protected ISpinnerJCW(int cPtr, boolean cMemoryOwn) throws ComJniException{
		super(cPtr, cMemoryOwn);
	}

	protected ISpinnerJCW(int cPtr) throws ComJniException{  
		super(cPtr,ISpinner.IID);
	}

	protected ISpinnerJCW(int cPtr, Guid iid) throws ComJniException{  
		super(cPtr,iid);
	}

	protected ISpinnerJCW(IUnknown iunk) throws ComJniException{
		super(iunk,ISpinner.IID);
	}

	protected ISpinnerJCW(IUnknown iunk, Guid iid) throws ComJniException{  
		super(iunk,iid);
	}
	/**
	 * The XXXHack value is not passed on. ISpinner.IID fills the interface-id position instead,
	 * which makes this the Guid overload below with the id fixed.
	 */
	protected ISpinnerJCW(int cPtr, boolean XXXHack, boolean cMemoryOwn) throws ComJniException {
		super(cPtr, ISpinner.IID, cMemoryOwn);
	}
	/**
	 * Lets a subclass name a different interface id while still choosing ownership.
	 */
	protected ISpinnerJCW(int cPtr, Guid iid, boolean cMemoryOwn) throws ComJniException {
		super(cPtr, iid, cMemoryOwn);
	}	

	@Override
	public Application getApplication()  
			throws ComJniException
	{  
		Application retVal = (Application)null;
		// The true flag marks this Variant as the out slot that the call writes into. Input
		// Variants elsewhere in this class are built with false.
		Variant[] args=new Variant[]{new Variant(retVal,true)};
		vtblCall(28,args,ISpinner.IID);
		// The pointer is taken out of the result slot with detachUnknownPtr before the release
		// loop runs. The Application wrapper is then built with cMemoryOwn false.
		retVal = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(),false);
		// Every Variant in args is released only after the result has been read, so the read must
		// come first.
		for(int i=0;i<args.length;i++) args[i].release();
		return retVal;	
	}

	@Override
	public int getCreator()  
			throws ComJniException
	{  
		int retVal = 0;
		// Type code 3 is the COM VARTYPE for a 32-bit integer. The seed value 0 is overwritten by
		// whatever the call writes, which toInt then reads back.
		Variant[] args=new Variant[]{new Variant(retVal,(short)3,true)};
		vtblCall(32,args,ISpinner.IID);
		retVal = args[0].toInt();
		for(int i=0;i<args.length;i++) args[i].release();
		return retVal;	
	}

	@Override
	public IDispatch getParent()  
			throws ComJniException
	{  
		IDispatch retVal = (IDispatch)null;
		Variant[] args=new Variant[]{new Variant(retVal,true)};
		vtblCall(36,args,ISpinner.IID);
		// Uses the same detach-then-wrap order as getApplication, but yields a generic IDispatch
		// wrapper rather than a typed one.
		retVal = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(),false);
		for(int i=0;i<args.length;i++) args[i].release();
		return retVal;	
	}

	@Override
	public Range getBottomRightCell()  
			throws ComJniException
	{  
		Range retVal = (Range)null;
		Variant[] args=new Variant[]{new Variant(retVal,true)};
		vtblCall(40,args,ISpinner.IID);
		// The Range is wrapped through RangeJCW without memory ownership, before the args are
		// released.
		retVal = RangeJCW.getRangeFromComPtr(args[0].detachUnknownPtr(),false);
		for(int i=0;i<args.length;i++) args[i].release();
		return retVal;	
	}

	@Override
	public Variant bringToFront()  
			throws ComJniException
	{  
		Variant varScale = new Variant();
		// Operations that return a result, such as this one, get a single untyped out slot and no
		// inputs.
		Variant[] args=new Variant[]{new Variant(varScale,true)};
		vtblCall(44,args,ISpinner.IID);
		// getVariant on slot 0 replaces the local varScale with the value the call produced, and
		// that value is what gets returned.
		varScale = args[0].getVariant();
		for(int i=0;i<args.length;i++) args[i].release();
		return varScale;	
	}

	@Override
	public Variant copy()  
			throws ComJniException
	{  
		Variant varScale = new Variant();
		Variant[] args=new Variant[]{new Variant(varScale,true)};
		vtblCall(48,args,ISpinner.IID);
		varScale = args[0].getVariant();
		for(int i=0;i<args.length;i++) args[i].release();
		return varScale;	
	}

	/**
	 * Param1 defaults to 2, Param2 to -4147.
	 */
	@Override
	public Variant copyPicture()  
			throws ComJniException
	{  
		Variant varScale = new Variant();
		// Builds three slots: two integer inputs flagged false, then the out slot. The defaults 2
		// and -4147 are the values copyPicture(int, int) would receive if given them explicitly.
		Variant[] args=new Variant[]{new Variant(2, (short)3, false),new Variant(-4147, (short)3, false),new Variant(varScale,true)};
		vtblCall(52,args,ISpinner.IID);
		// The result sits at index 2 because the out slot comes after both inputs.
		varScale = args[2].getVariant();
		for(int i=0;i<args.length;i++) args[i].release();
		return varScale;	
	}

	/**
	 * Param2 defaults to -4147.
	 */
	@Override
	public Variant copyPicture(int Param1)  
			throws ComJniException
	{  
		Variant varScale = new Variant();
		// For example, copyPicture(7) sends [7, -4147, out] to offset 52, the same offset the
		// other two overloads use.
		Variant[] args=new Variant[]{new Variant(Param1, (short)3, false),new Variant(-4147, (short)3, false),new Variant(varScale,true)};
		vtblCall(52,args,ISpinner.IID);
		varScale = args[2].getVariant();
		for(int i=0;i<args.length;i++) args[i].release();
		return varScale;	
	}

	@Override
	public Variant copyPicture(int Param1, int Param2)  
			throws ComJniException
	{  
		Variant varScale = new Variant();
		// Both caller values are forwarded unchanged. No range check is made on the Java side.
		Variant[] args=new Variant[]{new Variant(Param1, (short)3, false),new Variant(Param2, (short)3, false),new Variant(varScale,true)};
		vtblCall(52,args,ISpinner.IID);
		varScale = args[2].getVariant();
		for(int i=0;i<args.length;i++) args[i].release();
		return varScale;	
	}

	@Override
	public Variant cut()  
			throws ComJniException
	{  
		Variant varScale = new Variant();
		Variant[] args=new Variant[]{new Variant(varScale,true)};
		// Same shape as bringToFront, differing only in the vtable offset.
		vtblCall(56,args,ISpinner.IID);
		varScale = args[0].getVariant();
		for(int i=0;i<args.length;i++) args[i].release();
		return varScale;	
	}

	@Override
	public Variant delete()  
			throws ComJniException
	{  
		Variant varScale = new Variant();
		Variant[] args=new Variant[]{new Variant(varScale,true)};
		vtblCall(60,args,ISpinner.IID);
		varScale = args[0].getVariant();
		for(int i=0;i<args.length;i++) args[i].release();
		return varScale;	
	}

	@Override
	public IDispatch duplicate()  
			throws ComJniException
	{  
		IDispatch retVal = (IDispatch)null;
		Variant[] args=new Variant[]{new Variant(retVal,true)};
		// The copy comes back as an untyped IDispatch wrapper, so callers must work with it
		// through IDispatch.
		vtblCall(64,args,ISpinner.IID);
		retVal = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(),false);
		for(int i=0;i<args.length;i++) args[i].release();
		return retVal;	
	}

	@Override
	public boolean getEnabled()  
			throws ComJniException
	{  
		boolean retVal = false;
		// A boolean out slot is built without a type code, unlike the int and double slots, which
		// state code 3 or 5.
		Variant[] args=new Variant[]{new Variant(retVal,true)};
		vtblCall(68,args,ISpinner.IID);
		retVal = args[0].getBoolean();
		for(int i=0;i<args.length;i++) args[i].release();
		return retVal;	
	}

	@Override
	public void setEnabled(boolean enabled)  
			throws ComJniException
	{  
		// Setters pass one input Variant flagged false and have no out slot, so nothing is read
		// after the call.
		Variant[] args=new Variant[]{new Variant(enabled, false)};
		vtblCall(72,args,ISpinner.IID);
		for(int i=0;i<args.length;i++) args[i].release();
	}

	@Override
	public double getHeight()  
			throws ComJniException
	{  
		double retVal = 0.;
		// Type code 5 is the COM VARTYPE for an 8-byte double, which getDouble reads back.
		Variant[] args=new Variant[]{new Variant(retVal,(short)5,true)};
		vtblCall(76,args,ISpinner.IID);
		retVal = args[0].getDouble();
		for(int i=0;i<args.length;i++) args[i].release();
		return retVal;	
	}

	@Override
	public void setHeight(double height)  
			throws ComJniException
	{  
		// For example, setHeight(12.5) sends 12.5 in a type-5 slot to offset 80, the slot just
		// after the getter's 76.
		Variant[] args=new Variant[]{new Variant(height, (short)5, false)};
		vtblCall(80,args,ISpinner.IID);
		for(int i=0;i<args.length;i++) args[i].release();
	}

	@Override
	public int getIndex()  
			throws ComJniException
	{  
		int retVal = 0;
		Variant[] args=new Variant[]{new Variant(retVal,(short)3,true)};
		vtblCall(84,args,ISpinner.IID);
		// Reads the result with getInt, while getCreator reads its type-3 slot with toInt.
		retVal = args[0].getInt();
		for(int i=0;i<args.length;i++) args[i].release();
		return retVal;	
	}

	@Override
	public double getLeft()  
			throws ComJniException
	{  
		double retVal = 0.;
		Variant[] args=new Variant[]{new Variant(retVal,(short)5,true)};
		// Left, Top, Width and Height all follow the same double getter-then-setter offset
		// pairing.
		vtblCall(88,args,ISpinner.IID);
		retVal = args[0].getDouble();
		for(int i=0;i<args.length;i++) args[i].release();
		return retVal;	
	}

	@Override
	public void setLeft(double left)  
			throws ComJniException
	{  
		Variant[] args=new Variant[]{new Variant(left, (short)5, false)};
		vtblCall(92,args,ISpinner.IID);
		for(int i=0;i<args.length;i++) args[i].release();
	}

	@Override
	public boolean getLocked()  
			throws ComJniException
	{  
		boolean retVal = false;
		Variant[] args=new Variant[]{new Variant(retVal,true)};
		vtblCall(96,args,ISpinner.IID);
		retVal = args[0].getBoolean();
		for(int i=0;i<args.length;i++) args[i].release();
		return retVal;	
	}

	@Override
	public void setLocked(boolean locked)  
			throws ComJniException
	{  
		Variant[] args=new Variant[]{new Variant(locked, false)};
		// Locked is written at 100 and read at 96, following the same boolean pattern as Enabled.
		vtblCall(100,args,ISpinner.IID);
		for(int i=0;i<args.length;i++) args[i].release();
	}

	@Override
	public String getName()  
			throws ComJniException
	{  
		String retVal = (String)null;
		// Type code 8 is the COM BSTR string type. getString below converts the returned value
		// into a Java String.
		Variant[] args=new Variant[]{new Variant(retVal,(short)8,true)};
		vtblCall(104,args,ISpinner.IID);
		retVal = args[0].getString();
		for(int i=0;i<args.length;i++) args[i].release();
		return retVal;	
	}

	@Override
	public void setName(String name)  
			throws ComJniException
	{  
		// The Java String is placed in a type-8 input slot and sent to offset 108, just after the
		// name getter.
		Variant[] args=new Variant[]{new Variant(name, (short)8, false)};
		vtblCall(108,args,ISpinner.IID);
		for(int i=0;i<args.length;i++) args[i].release();
	}

	@Override
	public String getOnAction()  
			throws ComJniException
	{  
		String retVal = (String)null;
		Variant[] args=new Variant[]{new Variant(retVal,(short)8,true)};
		vtblCall(112,args,ISpinner.IID);
		retVal = args[0].getString();
		for(int i=0;i<args.length;i++) args[i].release();
		return retVal;	
	}

	@Override
	public void setOnAction(String onAction)  
			throws ComJniException
	{  
		// OnAction is written as a string in the same way as Name, at offset 116.
		Variant[] args=new Variant[]{new Variant(onAction, (short)8, false)};
		vtblCall(116,args,ISpinner.IID);
		for(int i=0;i<args.length;i++) args[i].release();
	}

	@Override
	public Variant getPlacement()  
			throws ComJniException
	{  
		// Placement is handed back as a Variant, so the caller decides how to interpret it.
		Variant retVal =  new Variant();
		Variant[] args=new Variant[]{new Variant(retVal,true)};
		vtblCall(120,args,ISpinner.IID);
		retVal = args[0].getVariant();
		for(int i=0;i<args.length;i++) args[i].release();
		return retVal;	
	}

	@Override
	public void setPlacement(Variant placement)  
			throws ComJniException
	{  
		// createVTblVArg builds the input slot from the caller's own Variant. The typed setters
		// instead construct a fresh Variant from a primitive.
		Variant[] args=new Variant[]{createVTblVArg(placement)};
		vtblCall(124,args,ISpinner.IID);
		for(int i=0;i<args.length;i++) args[i].release();
	}

	@Override
	public boolean getPrintObject()  
			throws ComJniException
	{  
		boolean retVal = false;
		Variant[] args=new Variant[]{new Variant(retVal,true)};
		vtblCall(128,args,ISpinner.IID);
		retVal = args[0].getBoolean();
		for(int i=0;i<args.length;i++) args[i].release();
		return retVal;	
	}

	@Override
	public void setPrintObject(boolean printObject)  
			throws ComJniException
	{  
		Variant[] args=new Variant[]{new Variant(printObject, false)};
		vtblCall(132,args,ISpinner.IID);
		for(int i=0;i<args.length;i++) args[i].release();
	}

	/**
	 * Param1 is passed as an omitted optional argument.
	 */
	@Override
	public Variant select()  
			throws ComJniException
	{  
		// createNoParam marks the optional argument as omitted, so select() and select(v) reach
		// offset 136 with the same two-slot array.
		Variant Param1 = Variant.createNoParam();
		Variant varScale = new Variant();
		Variant[] args=new Variant[]{createVTblVArg(Param1),new Variant(varScale,true)};
		vtblCall(136,args,ISpinner.IID);
		// The result is at index 1 because the out slot follows the single input.
		varScale = args[1].getVariant();
		for(int i=0;i<args.length;i++) args[i].release();
		return varScale;	
	}

	@Override
	public Variant select(Variant Param1)  
			throws ComJniException
	{  
		Variant varScale = new Variant();
		// To get the same behaviour as select(), pass Variant.createNoParam() as Param1.
		Variant[] args=new Variant[]{createVTblVArg(Param1),new Variant(varScale,true)};
		vtblCall(136,args,ISpinner.IID);
		varScale = args[1].getVariant();
		for(int i=0;i<args.length;i++) args[i].release();
		return varScale;	
	}

	@Override
	public Variant sendToBack()  
			throws ComJniException
	{  
		Variant varScale = new Variant();
		Variant[] args=new Variant[]{new Variant(varScale,true)};
		// Same single-out-slot shape as bringToFront and cut, at offset 140.
		vtblCall(140,args,ISpinner.IID);
		varScale = args[0].getVariant();
		for(int i=0;i<args.length;i++) args[i].release();
		return varScale;	
	}

	@Override
	public double getTop()  
			throws ComJniException
	{  
		double retVal = 0.;
		Variant[] args=new Variant[]{new Variant(retVal,(short)5,true)};
		vtblCall(144,args,ISpinner.IID);
		retVal = args[0].getDouble();
		for(int i=0;i<args.length;i++) args[i].release();
		return retVal;	
	}

	@Override
	public void setTop(double top)  
			throws ComJniException
	{  
		// Top is written at 148 and read back by getTop at 144.
		Variant[] args=new Variant[]{new Variant(top, (short)5, false)};
		vtblCall(148,args,ISpinner.IID);
		for(int i=0;i<args.length;i++) args[i].release();
	}

	@Override
	public Range getTopLeftCell()  
			throws ComJniException
	{  
		Range retVal = (Range)null;
		Variant[] args=new Variant[]{new Variant(retVal,true)};
		vtblCall(152,args,ISpinner.IID);
		// The top-left cell is wrapped like getBottomRightCell's result, only from a different
		// offset.
		retVal = RangeJCW.getRangeFromComPtr(args[0].detachUnknownPtr(),false);
		for(int i=0;i<args.length;i++) args[i].release();
		return retVal;	
	}

	@Override
	public boolean getVisible()  
			throws ComJniException
	{  
		boolean retVal = false;
		Variant[] args=new Variant[]{new Variant(retVal,true)};
		vtblCall(156,args,ISpinner.IID);
		retVal = args[0].getBoolean();
		for(int i=0;i<args.length;i++) args[i].release();
		return retVal;	
	}

	@Override
	public void setVisible(boolean visible)  
			throws ComJniException
	{  
		// Visible is written at 160 and read at 156, following the boolean pattern used for
		// Enabled and Locked.
		Variant[] args=new Variant[]{new Variant(visible, false)};
		vtblCall(160,args,ISpinner.IID);
		for(int i=0;i<args.length;i++) args[i].release();
	}

	@Override
	public double getWidth()  
			throws ComJniException
	{  
		double retVal = 0.;
		Variant[] args=new Variant[]{new Variant(retVal,(short)5,true)};
		vtblCall(164,args,ISpinner.IID);
		retVal = args[0].getDouble();
		for(int i=0;i<args.length;i++) args[i].release();
		return retVal;	
	}

	@Override
	public void setWidth(double width)  
			throws ComJniException
	{  
		Variant[] args=new Variant[]{new Variant(width, (short)5, false)};
		vtblCall(168,args,ISpinner.IID);
		for(int i=0;i<args.length;i++) args[i].release();
	}

	@Override
	public int getZOrder()  
			throws ComJniException
	{  
		int retVal = 0;
		Variant[] args=new Variant[]{new Variant(retVal,(short)3,true)};
		vtblCall(172,args,ISpinner.IID);
		retVal = args[0].getInt();
		for(int i=0;i<args.length;i++) args[i].release();
		return retVal;	
	}

	@Override
	public ShapeRange getShapeRange()  
			throws ComJniException
	{  
		ShapeRange retVal = (ShapeRange)null;
		Variant[] args=new Variant[]{new Variant(retVal,true)};
		vtblCall(176,args,ISpinner.IID);
		// The ShapeRange is wrapped through ShapeRangeJCW without memory ownership, before the
		// release loop runs.
		retVal = ShapeRangeJCW.getShapeRangeFromComPtr(args[0].detachUnknownPtr(),false);
		for(int i=0;i<args.length;i++) args[i].release();
		return retVal;	
	}

	@Override
	public int get_Default()  
			throws ComJniException
	{  
		int retVal = 0;
		// The property is read as a 32-bit int at offset 180, and set_Default writes it at 184.
		Variant[] args=new Variant[]{new Variant(retVal,(short)3,true)};
		vtblCall(180,args,ISpinner.IID);
		retVal = args[0].getInt();
		for(int i=0;i<args.length;i++) args[i].release();
		return retVal;	
	}

	@Override
	public void set_Default(int _Default)  
			throws ComJniException
	{  
		Variant[] args=new Variant[]{new Variant(_Default, (short)3, false)};
		vtblCall(184,args,ISpinner.IID);
		for(int i=0;i<args.length;i++) args[i].release();
	}

	@Override
	public boolean getDisplay3DShading()  
			throws ComJniException
	{  
		boolean retVal = false;
		Variant[] args=new Variant[]{new Variant(retVal,true)};
		vtblCall(188,args,ISpinner.IID);
		retVal = args[0].getBoolean();
		for(int i=0;i<args.length;i++) args[i].release();
		return retVal;	
	}

	@Override
	public void setDisplay3DShading(boolean display3DShading)  
			throws ComJniException
	{  
		Variant[] args=new Variant[]{new Variant(display3DShading, false)};
		vtblCall(192,args,ISpinner.IID);
		for(int i=0;i<args.length;i++) args[i].release();
	}

	@Override
	public String getLinkedCell()  
			throws ComJniException
	{  
		String retVal = (String)null;
		Variant[] args=new Variant[]{new Variant(retVal,(short)8,true)};
		// The linked cell is exchanged as a type-8 string. It is not turned into a Range object
		// here.
		vtblCall(196,args,ISpinner.IID);
		retVal = args[0].getString();
		for(int i=0;i<args.length;i++) args[i].release();
		return retVal;	
	}

	@Override
	public void setLinkedCell(String linkedCell)  
			throws ComJniException
	{  
		Variant[] args=new Variant[]{new Variant(linkedCell, (short)8, false)};
		vtblCall(200,args,ISpinner.IID);
		for(int i=0;i<args.length;i++) args[i].release();
	}

	@Override
	public int getMax()  
			throws ComJniException
	{  
		int retVal = 0;
		Variant[] args=new Variant[]{new Variant(retVal,(short)3,true)};
		// Max (204/208) and Min (212/216) are set by separate calls. Each int is forwarded as
		// given, without being compared with the other.
		vtblCall(204,args,ISpinner.IID);
		retVal = args[0].getInt();
		for(int i=0;i<args.length;i++) args[i].release();
		return retVal;	
	}

	@Override
	public void setMax(int max)  
			throws ComJniException
	{  
		Variant[] args=new Variant[]{new Variant(max, (short)3, false)};
		vtblCall(208,args,ISpinner.IID);
		for(int i=0;i<args.length;i++) args[i].release();
	}

	@Override
	public int getMin()  
			throws ComJniException
	{  
		int retVal = 0;
		Variant[] args=new Variant[]{new Variant(retVal,(short)3,true)};
		vtblCall(212,args,ISpinner.IID);
		retVal = args[0].getInt();
		for(int i=0;i<args.length;i++) args[i].release();
		return retVal;	
	}

	@Override
	public void setMin(int min)  
			throws ComJniException
	{  
		Variant[] args=new Variant[]{new Variant(min, (short)3, false)};
		vtblCall(216,args,ISpinner.IID);
		for(int i=0;i<args.length;i++) args[i].release();
	}

	@Override
	public int getSmallChange()  
			throws ComJniException
	{  
		int retVal = 0;
		Variant[] args=new Variant[]{new Variant(retVal,(short)3,true)};
		// SmallChange is passed as a type-3 integer at offsets 220/224.
		vtblCall(220,args,ISpinner.IID);
		retVal = args[0].getInt();
		for(int i=0;i<args.length;i++) args[i].release();
		return retVal;	
	}

	@Override
	public void setSmallChange(int smallChange)  
			throws ComJniException
	{  
		Variant[] args=new Variant[]{new Variant(smallChange, (short)3, false)};
		vtblCall(224,args,ISpinner.IID);
		for(int i=0;i<args.length;i++) args[i].release();
	}

	@Override
	public int getValue()  
			throws ComJniException
	{  
		int retVal = 0;
		Variant[] args=new Variant[]{new Variant(retVal,(short)3,true)};
		vtblCall(228,args,ISpinner.IID);
		retVal = args[0].getInt();
		for(int i=0;i<args.length;i++) args[i].release();
		return retVal;	
	}

	@Override
	public void setValue(int value)  
			throws ComJniException
	{  
		// For example, setValue(3) sends 3 in a type-3 slot to offset 232, the highest offset in
		// this wrapper.
		Variant[] args=new Variant[]{new Variant(value, (short)3, false)};
		vtblCall(232,args,ISpinner.IID);
		for(int i=0;i<args.length;i++) args[i].release();
	}

}
