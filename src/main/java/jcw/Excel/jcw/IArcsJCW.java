/*
 * Wraps a COM collection of arc shapes so that Java code can read and write its properties and
 * call its methods. Each method follows the same steps: it packs the arguments into a Variant
 * array, adds an output slot last where the call returns a value, and calls vtblCall with an entry
 * number and IArcs.IID. It then reads the result from that output slot, or wraps the returned
 * pointer in a JCW class, and releases every Variant in the array. The static factories turn a raw
 * pointer or an IUnknown into an instance, and return null when given 0 or null. No fields are
 * kept here; all state lives in the IDispatchJCW superclass.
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
import jcw.Excel.Arc;
import jcw.Excel.Border;
import jcw.Excel.Characters;
import jcw.Excel.Font;
import jcw.Excel.GroupObject;
import jcw.Excel.IArcs;
import jcw.Excel.Interior;
import jcw.Excel.ShapeRange;

/**
 * Adds no state to IDispatchJCW and implements both IArcs and IDispatch, so an instance can be
 * passed wherever either interface is expected. The integer given to vtblCall selects the
 * interface entry. A property's getter and setter take values four apart, for example 76 and 80
 * for Height, and the values rise in steps of four through the class.
 */
public class IArcsJCW extends IDispatchJCW implements IArcs, IDispatch
{
	/**
	 * Returns null for a zero pointer instead of building a wrapper. Otherwise it hands the ref
	 * flag unchanged to the superclass through the two-argument constructor.
	 */
	public static IArcs getIArcsFromComPtr(int p, boolean ref) throws ComJniException
	{
		return ((p == 0) ? null : new IArcsJCW(p, ref));
	}
	/**
	 * Same null rule as the overload above, but the wrapper is built against IArcs.IID instead of
	 * taking a ref flag.
	 */
	public static IArcs getIArcsFromComPtr(int p) throws ComJniException
	{
		return ((p == 0) ? null : new IArcsJCW(p));
	}
	/**
	 * A null IUnknown gives null; any other value is wrapped against IArcs.IID.
	 */
	public static IArcs getIArcsFromUnknown(IUnknown p) throws ComJniException
	{
		return ((p == null) ? null : new IArcsJCW(p));
	}
	/**
	 * Passes the ref flag straight through; unlike the other constructors, no interface id is
	 * supplied.
	 */
	protected IArcsJCW(int p, boolean ref) throws ComJniException
	{
		super(p, ref);
	}
	/**
	 * Binds the pointer to IArcs.IID. The factory that takes only a pointer uses this constructor.
	 */
	protected IArcsJCW(int p) throws ComJniException
	{
		super(p, IArcs.IID);
	}
	/**
	 * Lets a caller bind the pointer to an interface id other than IArcs.IID.
	 */
	protected IArcsJCW(int p, Guid riid) throws ComJniException
	{
		super(p, riid);
	}
	/**
	 * Binds an existing IUnknown to IArcs.IID; getIArcsFromUnknown uses this path.
	 */
	protected IArcsJCW(IUnknown p) throws ComJniException
	{
		super(p, IArcs.IID);
	}
	/**
	 * IUnknown variant of the explicit-interface constructor.
	 */
	protected IArcsJCW(IUnknown p, Guid riid) throws ComJniException
	{
		super(p, riid);
	}


	/**
	 * Zero gives null. Otherwise true goes into the constructor's DontSetRIID position, and this
	 * method's DontSetRIID argument lands in the constructor's DontAddRef position, which is the
	 * value actually forwarded to the superclass.
	 */
	public static IArcs convertComPtrToIArcs(int p, boolean DontSetRIID) throws ComJniException
	{
		return ((p == 0) ? null : new IArcsJCW(p, true, DontSetRIID));
	}
	/**
	 * Ignores its DontSetRIID argument and always uses IArcs.IID. Only DontAddRef reaches the
	 * superclass.
	 */
	protected IArcsJCW(int p, boolean DontSetRIID, boolean DontAddRef) throws ComJniException
	{
		super(p, IArcs.IID, DontAddRef);
	}
	/**
	 * Same as above, but the caller picks the interface id.
	 */
	protected IArcsJCW(int p, Guid riid, boolean DontAddRef) throws ComJniException
	{
		super(p, riid, DontAddRef);
	}

	/**
	 * Get method for property Application
	 */
	public Application getApplication() throws ComJniException
	{
		// Null is used only to give the output Variant its object slot. The real result comes back
		// through varg[0].
		Application p = null;
		// The true flag marks this Variant as the slot the call writes its result into. Argument
		// slots elsewhere in the class pass false.
		Variant[] varg = new Variant[] {new Variant(p, true)};
		vtblCall(28, varg, IArcs.IID); // method Application
		// The pointer is taken from the slot with detachUnknownPtr and wrapped with ref false
		// before the loop below releases the Variants.
		p = Application.getApplicationFromComPtr(varg[0].detachUnknownPtr(), false);
		// Every Variant in the array is released after use. If vtblCall throws, the method leaves
		// before this loop runs.
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Get method for property Creator
	 */
	public int getCreator() throws ComJniException
	{
		int p;
		// A zero int with type code 3 prepares an integer output slot. The same pairing is used
		// for Count, ZOrder and ReadingOrder.
		Variant[] varg = new Variant[] {new Variant(0, (short) 3, true)};
		vtblCall(32, varg, IArcs.IID); // method Creator
		// This getter reads its slot with toInt, while the other integer getters in the class use
		// getInt.
		p = varg[0].toInt();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Get method for property Parent
	 */
	public IDispatch getParent() throws ComJniException
	{
		IDispatch p = null;
		Variant[] varg = new Variant[] {new Variant(p, true)};
		vtblCall(36, varg, IArcs.IID); // method Parent
		// Parent comes back as a plain IDispatch wrapper, not a typed Excel class, so callers must
		// convert it themselves.
		p = IDispatchJCW.getIDispatchFromComPtr(varg[0].detachUnknownPtr(), false);
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	public void _Dummy3() throws ComJniException
	{
		// The array is empty, so nothing is passed or returned and the release loop does nothing.
		Variant[] varg = new Variant[0];
		vtblCall(40, varg, IArcs.IID); // method _Dummy3
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
	}
	/**
	 * Method bringToFront 
	 */
	public Variant bringToFront() throws ComJniException
	{
		// A fresh Variant seeds the output slot of this Variant-returning method. It is replaced
		// by the value that getVariant pulls from varg[0] after the call.
		Variant p = new Variant();
		Variant[] varg = new Variant[] {new Variant(p, true)};
		vtblCall(44, varg, IArcs.IID); // method bringToFront
		p = varg[0].getVariant();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Method copy 
	 */
	public Variant copy() throws ComJniException
	{
		Variant p = new Variant();
		Variant[] varg = new Variant[] {new Variant(p, true)};
		vtblCall(48, varg, IArcs.IID); // method copy
		p = varg[0].getVariant();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Method copyPicture 
	 * <p>
	 * Optional parameter: Appearance = 2;
	 * Optional parameter: Format = -4147;
	 */
	public Variant copyPicture() throws ComJniException
	{
		Variant p = new Variant();
		// This overload fills both optional inputs with the literal defaults listed in the doc
		// comment (2 and -4147), not with no-param markers. Only the result slot is an output.
		Variant[] varg = new Variant[] {new Variant(2, (short) 3, false),
										new Variant(-4147, (short) 3, false),
										new Variant(p, true)};
		vtblCall(52, varg, IArcs.IID); // method copyPicture
		// With two inputs, the result sits at index 2.
		p = varg[2].getVariant();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Method copyPicture 
	 * <p>
	 * Optional parameter: Format = -4147;
	 */
	public Variant copyPicture(int Appearance/* = 2*/) throws ComJniException
	{
		Variant p = new Variant();
		// The caller's Appearance fills the first slot, and the second slot keeps the same default
		// Format as the no-argument overload.
		Variant[] varg = new Variant[] {new Variant(Appearance, (short) 3, false),
										new Variant(-4147, (short) 3, false),
										new Variant(p, true)};
		vtblCall(52, varg, IArcs.IID); // method copyPicture
		p = varg[2].getVariant();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Method copyPicture 
	 */
	public Variant copyPicture(int Appearance/* = 2*/, int Format/* = -4147*/) throws ComJniException
	{
		Variant p = new Variant();
		// Both inputs come from the caller, so all three copyPicture overloads reach entry 52 with
		// the same three-slot layout.
		Variant[] varg = new Variant[] {new Variant(Appearance, (short) 3, false),
										new Variant(Format, (short) 3, false),
										new Variant(p, true)};
		vtblCall(52, varg, IArcs.IID); // method copyPicture
		p = varg[2].getVariant();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Method cut 
	 */
	public Variant cut() throws ComJniException
	{
		Variant p = new Variant();
		Variant[] varg = new Variant[] {new Variant(p, true)};
		vtblCall(56, varg, IArcs.IID); // method cut
		p = varg[0].getVariant();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Method delete 
	 */
	public Variant delete() throws ComJniException
	{
		Variant p = new Variant();
		Variant[] varg = new Variant[] {new Variant(p, true)};
		vtblCall(60, varg, IArcs.IID); // method delete
		p = varg[0].getVariant();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Method duplicate 
	 */
	public IDispatch duplicate() throws ComJniException
	{
		IDispatch p = null;
		Variant[] varg = new Variant[] {new Variant(p, true)};
		vtblCall(64, varg, IArcs.IID); // method duplicate
		// Duplicate returns a generic IDispatch wrapper, built the same way as getParent's result.
		p = IDispatchJCW.getIDispatchFromComPtr(varg[0].detachUnknownPtr(), false);
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Get method for property Enabled
	 */
	public boolean getEnabled() throws ComJniException
	{
		boolean p;
		// false with true marks a boolean output slot, which getBoolean reads after the call.
		Variant[] varg = new Variant[] {new Variant(false, true)};
		vtblCall(68, varg, IArcs.IID); // method Enabled
		p = varg[0].getBoolean();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Set method for property Enabled
	 */
	public void setEnabled(boolean p) throws ComJniException
	{
		// A setter passes the value with the flag false, as an input only, and reads nothing back.
		Variant[] varg = new Variant[] {new Variant(p, false)};
		vtblCall(72, varg, IArcs.IID); // method Enabled
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
	}
	/**
	 * Get method for property Height
	 */
	public double getHeight() throws ComJniException
	{
		double p;
		// A double output slot is tagged with type code 5. Every double getter and setter here,
		// including add's four inputs, uses that code.
		Variant[] varg = new Variant[] {new Variant(0d, (short) 5, true)};
		vtblCall(76, varg, IArcs.IID); // method Height
		p = varg[0].getDouble();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Set method for property Height
	 */
	public void setHeight(double p) throws ComJniException
	{
		// The setter uses entry 80, four above the getter's 76. Swapping them would read where a
		// write was meant.
		Variant[] varg = new Variant[] {new Variant(p, (short) 5, false)};
		vtblCall(80, varg, IArcs.IID); // method Height
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
	}
	public void _Dummy12() throws ComJniException
	{
		Variant[] varg = new Variant[0];
		// Same empty call pattern as _Dummy3, at entry 84.
		vtblCall(84, varg, IArcs.IID); // method _Dummy12
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
	}
	/**
	 * Get method for property Left
	 */
	public double getLeft() throws ComJniException
	{
		double p;
		Variant[] varg = new Variant[] {new Variant(0d, (short) 5, true)};
		vtblCall(88, varg, IArcs.IID); // method Left
		p = varg[0].getDouble();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Set method for property Left
	 */
	public void setLeft(double p) throws ComJniException
	{
		Variant[] varg = new Variant[] {new Variant(p, (short) 5, false)};
		vtblCall(92, varg, IArcs.IID); // method Left
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
	}
	/**
	 * Get method for property Locked
	 */
	public boolean getLocked() throws ComJniException
	{
		boolean p;
		Variant[] varg = new Variant[] {new Variant(false, true)};
		vtblCall(96, varg, IArcs.IID); // method Locked
		p = varg[0].getBoolean();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Set method for property Locked
	 */
	public void setLocked(boolean p) throws ComJniException
	{
		Variant[] varg = new Variant[] {new Variant(p, false)};
		vtblCall(100, varg, IArcs.IID); // method Locked
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
	}
	public void _Dummy15() throws ComJniException
	{
		Variant[] varg = new Variant[0];
		vtblCall(104, varg, IArcs.IID); // method _Dummy15
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
	}
	/**
	 * Get method for property OnAction
	 */
	public String getOnAction() throws ComJniException
	{
		String p = null;
		// String output slots start from null with type code 8, and getString reads the text after
		// the call.
		Variant[] varg = new Variant[] {new Variant(p, (short) 8, true)};
		vtblCall(108, varg, IArcs.IID); // method OnAction
		p = varg[0].getString();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Set method for property OnAction
	 */
	public void setOnAction(String p) throws ComJniException
	{
		// Text passed in takes type code 8 with the input flag, matching the getter's slot type.
		Variant[] varg = new Variant[] {new Variant(p, (short) 8, false)};
		vtblCall(112, varg, IArcs.IID); // method OnAction
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
	}
	/**
	 * Get method for property Placement
	 */
	public Variant getPlacement() throws ComJniException
	{
		Variant p = new Variant();
		Variant[] varg = new Variant[] {new Variant(p, true)};
		vtblCall(116, varg, IArcs.IID); // method Placement
		p = varg[0].getVariant();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Set method for property Placement
	 */
	public void setPlacement(Variant p) throws ComJniException
	{
		// A Variant argument goes through createVTblVArg instead of being put in the array
		// directly. All Variant setters and optional arguments here do this.
		Variant[] varg = new Variant[] {createVTblVArg(p)};
		vtblCall(120, varg, IArcs.IID); // method Placement
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
	}
	/**
	 * Get method for property PrintObject
	 */
	public boolean getPrintObject() throws ComJniException
	{
		boolean p;
		Variant[] varg = new Variant[] {new Variant(false, true)};
		vtblCall(124, varg, IArcs.IID); // method PrintObject
		p = varg[0].getBoolean();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Set method for property PrintObject
	 */
	public void setPrintObject(boolean p) throws ComJniException
	{
		Variant[] varg = new Variant[] {new Variant(p, false)};
		vtblCall(128, varg, IArcs.IID); // method PrintObject
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
	}
	/**
	 * Method select 
	 * <p>
	 * Optional parameter: Replace;
	 */
	public Variant select() throws ComJniException
	{
		// Variant.createNoParam stands in for the omitted Replace argument, so the call always
		// sees two slots.
		Variant ra = Variant.createNoParam();
		Variant p = new Variant();
		Variant[] varg = new Variant[] {createVTblVArg(ra),
										new Variant(p, true)};
		vtblCall(132, varg, IArcs.IID); // method select
		// One input precedes the output, so the result is read from index 1.
		p = varg[1].getVariant();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Method select 
	 */
	public Variant select(Variant Replace) throws ComJniException
	{
		Variant p = new Variant();
		// The caller's Replace takes the place of the no-param marker. Otherwise the call is the
		// same as the overload above.
		Variant[] varg = new Variant[] {createVTblVArg(Replace),
										new Variant(p, true)};
		vtblCall(132, varg, IArcs.IID); // method select
		p = varg[1].getVariant();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Method sendToBack 
	 */
	public Variant sendToBack() throws ComJniException
	{
		Variant p = new Variant();
		Variant[] varg = new Variant[] {new Variant(p, true)};
		vtblCall(136, varg, IArcs.IID); // method sendToBack
		p = varg[0].getVariant();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Get method for property Top
	 */
	public double getTop() throws ComJniException
	{
		double p;
		Variant[] varg = new Variant[] {new Variant(0d, (short) 5, true)};
		vtblCall(140, varg, IArcs.IID); // method Top
		p = varg[0].getDouble();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Set method for property Top
	 */
	public void setTop(double p) throws ComJniException
	{
		Variant[] varg = new Variant[] {new Variant(p, (short) 5, false)};
		vtblCall(144, varg, IArcs.IID); // method Top
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
	}
	public void _Dummy22() throws ComJniException
	{
		Variant[] varg = new Variant[0];
		vtblCall(148, varg, IArcs.IID); // method _Dummy22
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
	}
	/**
	 * Get method for property Visible
	 */
	public boolean getVisible() throws ComJniException
	{
		boolean p;
		Variant[] varg = new Variant[] {new Variant(false, true)};
		vtblCall(152, varg, IArcs.IID); // method Visible
		p = varg[0].getBoolean();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Set method for property Visible
	 */
	public void setVisible(boolean p) throws ComJniException
	{
		Variant[] varg = new Variant[] {new Variant(p, false)};
		vtblCall(156, varg, IArcs.IID); // method Visible
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
	}
	/**
	 * Get method for property Width
	 */
	public double getWidth() throws ComJniException
	{
		double p;
		Variant[] varg = new Variant[] {new Variant(0d, (short) 5, true)};
		vtblCall(160, varg, IArcs.IID); // method Width
		p = varg[0].getDouble();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Set method for property Width
	 */
	public void setWidth(double p) throws ComJniException
	{
		Variant[] varg = new Variant[] {new Variant(p, (short) 5, false)};
		vtblCall(164, varg, IArcs.IID); // method Width
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
	}
	/**
	 * Get method for property ZOrder
	 */
	public int getZOrder() throws ComJniException
	{
		int p;
		// ZOrder has only a getter in this class; no setter for it is defined here.
		Variant[] varg = new Variant[] {new Variant(0, (short) 3, true)};
		vtblCall(168, varg, IArcs.IID); // method ZOrder
		p = varg[0].getInt();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Get method for property ShapeRange
	 */
	public ShapeRange getShapeRange() throws ComJniException
	{
		ShapeRange p = null;
		Variant[] varg = new Variant[] {new Variant(p, true)};
		vtblCall(172, varg, IArcs.IID); // method ShapeRange
		// The pointer is wrapped in ShapeRangeJCW with ref false, following the same
		// detach-then-wrap order as getApplication.
		p = jcw.Excel.jcw.ShapeRangeJCW.getShapeRangeFromComPtr(varg[0].detachUnknownPtr(), false);
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Get method for property AddIndent
	 */
	public boolean getAddIndent() throws ComJniException
	{
		boolean p;
		Variant[] varg = new Variant[] {new Variant(false, true)};
		vtblCall(176, varg, IArcs.IID); // method AddIndent
		p = varg[0].getBoolean();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Set method for property AddIndent
	 */
	public void setAddIndent(boolean p) throws ComJniException
	{
		Variant[] varg = new Variant[] {new Variant(p, false)};
		vtblCall(180, varg, IArcs.IID); // method AddIndent
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
	}
	/**
	 * Get method for property AutoScaleFont
	 */
	public Variant getAutoScaleFont() throws ComJniException
	{
		Variant p = new Variant();
		Variant[] varg = new Variant[] {new Variant(p, true)};
		vtblCall(184, varg, IArcs.IID); // method AutoScaleFont
		p = varg[0].getVariant();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Set method for property AutoScaleFont
	 */
	public void setAutoScaleFont(Variant p) throws ComJniException
	{
		Variant[] varg = new Variant[] {createVTblVArg(p)};
		vtblCall(188, varg, IArcs.IID); // method AutoScaleFont
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
	}
	/**
	 * Get method for property AutoSize
	 */
	public boolean getAutoSize() throws ComJniException
	{
		boolean p;
		Variant[] varg = new Variant[] {new Variant(false, true)};
		vtblCall(192, varg, IArcs.IID); // method AutoSize
		p = varg[0].getBoolean();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Set method for property AutoSize
	 */
	public void setAutoSize(boolean p) throws ComJniException
	{
		Variant[] varg = new Variant[] {new Variant(p, false)};
		vtblCall(196, varg, IArcs.IID); // method AutoSize
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
	}
	/**
	 * Get method for property Caption
	 */
	public String getCaption() throws ComJniException
	{
		String p = null;
		Variant[] varg = new Variant[] {new Variant(p, (short) 8, true)};
		vtblCall(200, varg, IArcs.IID); // method Caption
		p = varg[0].getString();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Set method for property Caption
	 */
	public void setCaption(String p) throws ComJniException
	{
		Variant[] varg = new Variant[] {new Variant(p, (short) 8, false)};
		vtblCall(204, varg, IArcs.IID); // method Caption
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
	}
	/**
	 * Get method for property Characters
	 * <p>
	 * Optional parameter: Start;
	 * Optional parameter: Length;
	 */
	public Characters getCharacters() throws ComJniException
	{
		// One no-param marker object fills both Start and Length, each through its own
		// createVTblVArg call.
		Variant ra = Variant.createNoParam();
		Characters p = null;
		Variant[] varg = new Variant[] {createVTblVArg(ra),
										createVTblVArg(ra),
										new Variant(p, true)};
		vtblCall(208, varg, IArcs.IID); // method Characters
		// Start and Length take slots 0 and 1, so the Characters pointer is at index 2.
		p = jcw.Excel.jcw.CharactersJCW.getCharactersFromComPtr(varg[2].detachUnknownPtr(), false);
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Get method for property Characters
	 */
	public Characters getCharacters(Variant Start) throws ComJniException
	{
		// Only Length is left out, so the marker fills slot 1 while the caller's Start fills slot
		// 0.
		Variant ra = Variant.createNoParam();
		Characters p = null;
		Variant[] varg = new Variant[] {createVTblVArg(Start),
										createVTblVArg(ra),
										new Variant(p, true)};
		vtblCall(208, varg, IArcs.IID); // method Characters
		p = jcw.Excel.jcw.CharactersJCW.getCharactersFromComPtr(varg[2].detachUnknownPtr(), false);
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Get method for property Characters
	 */
	public Characters getCharacters(Variant Start, Variant Length) throws ComJniException
	{
		// With both arguments supplied, no marker is created.
		Characters p = null;
		Variant[] varg = new Variant[] {createVTblVArg(Start),
										createVTblVArg(Length),
										new Variant(p, true)};
		vtblCall(208, varg, IArcs.IID); // method Characters
		p = jcw.Excel.jcw.CharactersJCW.getCharactersFromComPtr(varg[2].detachUnknownPtr(), false);
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Method checkSpelling 
	 * <p>
	 * Optional parameter: CustomDictionary
	 * Optional parameter: IgnoreUppercase
	 * Optional parameter: AlwaysSuggest
	 * Optional parameter: SpellLang
	 */
	public Variant checkSpelling() throws ComJniException
	{
		// All four optional inputs get the same no-param marker, so the call always carries five
		// slots.
		Variant ra = Variant.createNoParam();
		Variant p = new Variant();
		Variant[] varg = new Variant[] {createVTblVArg(ra),
										createVTblVArg(ra),
										createVTblVArg(ra),
										createVTblVArg(ra),
										new Variant(p, true)};
		vtblCall(212, varg, IArcs.IID); // method checkSpelling
		// Four input slots come first, so the result is at index 4 in every checkSpelling
		// overload.
		p = varg[4].getVariant();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Method checkSpelling 
	 * <p>
	 * Optional parameter: IgnoreUppercase
	 * Optional parameter: AlwaysSuggest
	 * Optional parameter: SpellLang
	 */
	public Variant checkSpelling(Variant CustomDictionary) throws ComJniException
	{
		// The caller supplies CustomDictionary; the last three slots stay no-param.
		Variant ra = Variant.createNoParam();
		Variant p = new Variant();
		Variant[] varg = new Variant[] {createVTblVArg(CustomDictionary),
										createVTblVArg(ra),
										createVTblVArg(ra),
										createVTblVArg(ra),
										new Variant(p, true)};
		vtblCall(212, varg, IArcs.IID); // method checkSpelling
		p = varg[4].getVariant();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Method checkSpelling 
	 * <p>
	 * Optional parameter: AlwaysSuggest
	 * Optional parameter: SpellLang
	 */
	public Variant checkSpelling(Variant CustomDictionary, Variant IgnoreUppercase) throws ComJniException
	{
		// The first two slots come from the caller; AlwaysSuggest and SpellLang are left out.
		Variant ra = Variant.createNoParam();
		Variant p = new Variant();
		Variant[] varg = new Variant[] {createVTblVArg(CustomDictionary),
										createVTblVArg(IgnoreUppercase),
										createVTblVArg(ra),
										createVTblVArg(ra),
										new Variant(p, true)};
		vtblCall(212, varg, IArcs.IID); // method checkSpelling
		p = varg[4].getVariant();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Method checkSpelling 
	 * <p>
	 * Optional parameter: SpellLang
	 */
	public Variant checkSpelling(Variant CustomDictionary, Variant IgnoreUppercase, Variant AlwaysSuggest) throws ComJniException
	{
		// Only SpellLang is left out.
		Variant ra = Variant.createNoParam();
		Variant p = new Variant();
		Variant[] varg = new Variant[] {createVTblVArg(CustomDictionary),
										createVTblVArg(IgnoreUppercase),
										createVTblVArg(AlwaysSuggest),
										createVTblVArg(ra),
										new Variant(p, true)};
		vtblCall(212, varg, IArcs.IID); // method checkSpelling
		p = varg[4].getVariant();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Method checkSpelling 
	 */
	public Variant checkSpelling(Variant CustomDictionary, Variant IgnoreUppercase, Variant AlwaysSuggest, Variant SpellLang) throws ComJniException
	{
		// Every input is given, so all five overloads share entry 212 and differ only in which
		// slots hold markers.
		Variant p = new Variant();
		Variant[] varg = new Variant[] {createVTblVArg(CustomDictionary),
										createVTblVArg(IgnoreUppercase),
										createVTblVArg(AlwaysSuggest),
										createVTblVArg(SpellLang),
										new Variant(p, true)};
		vtblCall(212, varg, IArcs.IID); // method checkSpelling
		p = varg[4].getVariant();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Get method for property Font
	 */
	public Font getFont() throws ComJniException
	{
		Font p = null;
		Variant[] varg = new Variant[] {new Variant(p, true)};
		vtblCall(216, varg, IArcs.IID); // method Font
		// The Font pointer is wrapped by FontJCW with ref false before the Variants are released.
		p = jcw.Excel.jcw.FontJCW.getFontFromComPtr(varg[0].detachUnknownPtr(), false);
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Get method for property Formula
	 */
	public String getFormula() throws ComJniException
	{
		String p = null;
		Variant[] varg = new Variant[] {new Variant(p, (short) 8, true)};
		vtblCall(220, varg, IArcs.IID); // method Formula
		p = varg[0].getString();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Set method for property Formula
	 */
	public void setFormula(String p) throws ComJniException
	{
		// The formula is sent as a string input at entry 224, the slot right after the getter's
		// 220.
		Variant[] varg = new Variant[] {new Variant(p, (short) 8, false)};
		vtblCall(224, varg, IArcs.IID); // method Formula
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
	}
	/**
	 * Get method for property HorizontalAlignment
	 */
	public Variant getHorizontalAlignment() throws ComJniException
	{
		Variant p = new Variant();
		Variant[] varg = new Variant[] {new Variant(p, true)};
		vtblCall(228, varg, IArcs.IID); // method HorizontalAlignment
		p = varg[0].getVariant();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Set method for property HorizontalAlignment
	 */
	public void setHorizontalAlignment(Variant p) throws ComJniException
	{
		// Alignment is passed as a Variant, so the caller decides its type; createVTblVArg
		// prepares it for the call.
		Variant[] varg = new Variant[] {createVTblVArg(p)};
		vtblCall(232, varg, IArcs.IID); // method HorizontalAlignment
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
	}
	/**
	 * Get method for property LockedText
	 */
	public boolean getLockedText() throws ComJniException
	{
		boolean p;
		Variant[] varg = new Variant[] {new Variant(false, true)};
		vtblCall(236, varg, IArcs.IID); // method LockedText
		p = varg[0].getBoolean();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Set method for property LockedText
	 */
	public void setLockedText(boolean p) throws ComJniException
	{
		Variant[] varg = new Variant[] {new Variant(p, false)};
		vtblCall(240, varg, IArcs.IID); // method LockedText
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
	}
	/**
	 * Get method for property Orientation
	 */
	public Variant getOrientation() throws ComJniException
	{
		Variant p = new Variant();
		Variant[] varg = new Variant[] {new Variant(p, true)};
		vtblCall(244, varg, IArcs.IID); // method Orientation
		p = varg[0].getVariant();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Set method for property Orientation
	 */
	public void setOrientation(Variant p) throws ComJniException
	{
		Variant[] varg = new Variant[] {createVTblVArg(p)};
		vtblCall(248, varg, IArcs.IID); // method Orientation
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
	}
	/**
	 * Get method for property Text
	 */
	public String getText() throws ComJniException
	{
		String p = null;
		Variant[] varg = new Variant[] {new Variant(p, (short) 8, true)};
		vtblCall(252, varg, IArcs.IID); // method Text
		p = varg[0].getString();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Set method for property Text
	 */
	public void setText(String p) throws ComJniException
	{
		Variant[] varg = new Variant[] {new Variant(p, (short) 8, false)};
		vtblCall(256, varg, IArcs.IID); // method Text
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
	}
	/**
	 * Get method for property VerticalAlignment
	 */
	public Variant getVerticalAlignment() throws ComJniException
	{
		Variant p = new Variant();
		Variant[] varg = new Variant[] {new Variant(p, true)};
		vtblCall(260, varg, IArcs.IID); // method VerticalAlignment
		p = varg[0].getVariant();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Set method for property VerticalAlignment
	 */
	public void setVerticalAlignment(Variant p) throws ComJniException
	{
		Variant[] varg = new Variant[] {createVTblVArg(p)};
		vtblCall(264, varg, IArcs.IID); // method VerticalAlignment
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
	}
	/**
	 * Get method for property ReadingOrder
	 */
	public int getReadingOrder() throws ComJniException
	{
		int p;
		// ReadingOrder is read as an int through an integer output slot.
		Variant[] varg = new Variant[] {new Variant(0, (short) 3, true)};
		vtblCall(268, varg, IArcs.IID); // method ReadingOrder
		p = varg[0].getInt();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Set method for property ReadingOrder
	 */
	public void setReadingOrder(int p) throws ComJniException
	{
		// The int is sent with the same type code (3) the getter uses for its slot.
		Variant[] varg = new Variant[] {new Variant(p, (short) 3, false)};
		vtblCall(272, varg, IArcs.IID); // method ReadingOrder
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
	}
	/**
	 * Get method for property Border
	 */
	public Border getBorder() throws ComJniException
	{
		Border p = null;
		Variant[] varg = new Variant[] {new Variant(p, true)};
		vtblCall(276, varg, IArcs.IID); // method Border
		// Border is wrapped by BorderJCW with ref false.
		p = jcw.Excel.jcw.BorderJCW.getBorderFromComPtr(varg[0].detachUnknownPtr(), false);
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Get method for property Interior
	 */
	public Interior getInterior() throws ComJniException
	{
		Interior p = null;
		Variant[] varg = new Variant[] {new Variant(p, true)};
		vtblCall(280, varg, IArcs.IID); // method Interior
		p = jcw.Excel.jcw.InteriorJCW.getInteriorFromComPtr(varg[0].detachUnknownPtr(), false);
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	public void _Dummy43() throws ComJniException
	{
		Variant[] varg = new Variant[0];
		// Same empty call pattern as _Dummy3, at entry 284.
		vtblCall(284, varg, IArcs.IID); // method _Dummy43
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
	}
	/**
	 * Method add Adds an arc to the shapes collection.
	 */
	public Arc add(double left, double top, double width, double height) throws ComJniException
	{
		Arc p = null;
		// The four doubles are passed in the order left, top, width, height, followed by the
		// output slot for the new Arc.
		Variant[] varg = new Variant[] {new Variant(left, (short) 5, false),
										new Variant(top, (short) 5, false),
										new Variant(width, (short) 5, false),
										new Variant(height, (short) 5, false),
										new Variant(p, true)};
		vtblCall(288, varg, IArcs.IID); // method add
		// The Arc pointer is read from index 4, after the four position and size inputs.
		p = jcw.Excel.jcw.ArcJCW.getArcFromComPtr(varg[4].detachUnknownPtr(), false);
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Get method for property Count
	 */
	public int getCount() throws ComJniException
	{
		int p;
		// Count is returned as an int read from a type-3 output slot.
		Variant[] varg = new Variant[] {new Variant(0, (short) 3, true)};
		vtblCall(292, varg, IArcs.IID); // method Count
		p = varg[0].getInt();
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Method group 
	 */
	public GroupObject group() throws ComJniException
	{
		GroupObject p = null;
		Variant[] varg = new Variant[] {new Variant(p, true)};
		vtblCall(296, varg, IArcs.IID); // method group
		// The result is wrapped as a GroupObject through GroupObjectJCW.
		p = jcw.Excel.jcw.GroupObjectJCW.getGroupObjectFromComPtr(varg[0].detachUnknownPtr(), false);
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	/**
	 * Method item Returns an Arc object from the collection.
	 */
	public IDispatch item(Variant Index /*not optional*/) throws ComJniException
	{
		IDispatch p = null;
		// Index is required and has no overload. Whatever Variant the caller passes goes through
		// createVTblVArg unchanged.
		Variant[] varg = new Variant[] {createVTblVArg(Index),
										new Variant(p, true)};
		vtblCall(300, varg, IArcs.IID); // method item
		// Although the doc comment speaks of an Arc, the result is wrapped only as a generic
		// IDispatch.
		p = IDispatchJCW.getIDispatchFromComPtr(varg[1].detachUnknownPtr(), false);
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
	public IUnknown _NewEnum() throws ComJniException
	{
		IUnknown p = null;
		Variant[] varg = new Variant[] {new Variant(p, true)};
		vtblCall(304, varg, IArcs.IID); // method _NewEnum
		// The enumerator comes back as a bare IUnknown wrapper, not as an IDispatch.
		p = IUnknownJCW.getIUnknownFromComPtr(varg[0].detachUnknownPtr(), false);
		for(int i = 0; i < varg.length; i++)
			varg[i].release();
		return (p);
	}
}
