/*
 * Forwards Java calls to a COM object through the base class's vtblCall. Each call names a fixed
 * offset and the interface id IDropDowns.IID. The static factories and constructors bind the
 * wrapper to a COM pointer or IUnknown, which the base class keeps as the state every call relies
 * on. Each instance method builds an array of Variant slots with the inputs first and, when
 * something is returned, one output slot last. It makes one vtblCall, reads the output, then
 * releases every slot. Interface results are taken out of the output slot and wrapped again with
 * ownership false before that release.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Characters;
import jcw.Excel.DropDown;
import jcw.Excel.GroupObject;
import jcw.Excel.IDropDowns;
import jcw.Excel.ShapeRange;

/**
 * JCW implementation of the jcw.Excel.IDropDowns interface.
 */
public class IDropDownsJCW
	extends	com.inzoom.comjni.jcw.IDispatchJCW
	implements	jcw.Excel.IDropDowns, com.inzoom.comjni.IDispatch
{
	/**
	 * A zero pointer gives null instead of a wrapper. Otherwise the pointer and the ownership flag
	 * go to the two-argument constructor, which gives the base class no interface id.
	 */
	public static IDropDowns getIDropDownsFromComPtr(int pComObject, boolean pOwned)
		throws ComJniException
	{
		return (pComObject == 0) ? null : new IDropDownsJCW(pComObject, pOwned);
	}
	
	/**
	 * A non-zero pointer is wrapped through the constructor that gives the base class
	 * IDropDowns.IID. A zero pointer returns null, so callers must check the result before calling
	 * through it.
	 */
	public static IDropDowns getIDropDownsFromComPtr(int pComObject)
		throws ComJniException
	{
		return (pComObject == 0) ? null : new IDropDownsJCW(pComObject);
	}
	
	/**
	 * The same null rule applies to an IUnknown: null in gives null out. Otherwise the base class
	 * receives the IUnknown together with IDropDowns.IID.
	 */
	public static IDropDowns getIDropDownsFromUnknown(IUnknown pUnknown)
		throws ComJniException
	{
		return (pUnknown == null) ? null : new IDropDownsJCW(pUnknown);
	}
	
	/**
	 * Unlike getIDropDownsFromComPtr(int, boolean), this goes through the three-argument
	 * constructor. That constructor gives the base class IDropDowns.IID along with the ownership
	 * flag.
	 */
	public static IDropDowns convertComPtrToIDropDowns(int pComObject, boolean pOwned)
		throws ComJniException
	{
		return (pComObject == 0) ? null : new IDropDownsJCW(pComObject, true, pOwned);
	}
	
	/**
	 * Passes the pointer and the ownership flag straight to the base class with no interface id.
	 * The constructor is protected, so code outside the package and its subclasses reaches it
	 * through the static factories.
	 */
	protected IDropDownsJCW(int pComObject, boolean pOwned)
		throws ComJniException
	{
		super(pComObject, pOwned);
	}
	
	/**
	 * Binds the pointer to IDropDowns.IID, the same id that every vtblCall in this class passes.
	 */
	protected IDropDownsJCW(int pComObject)
		throws ComJniException
	{
		super(pComObject, IDropDowns.IID);
	}
	
	/**
	 * Lets a subclass give the base class a different interface id. Every call below still passes
	 * IDropDowns.IID to vtblCall.
	 */
	protected IDropDownsJCW(int pComObject, Guid pIID)
		throws ComJniException
	{
		super(pComObject, pIID);
	}
	
	protected IDropDownsJCW(IUnknown pUnknown)
		throws ComJniException
	{
		super(pUnknown, IDropDowns.IID);
	}
	
	/**
	 * The IUnknown form of the constructor that takes a caller-chosen id. Its interface id is
	 * likewise independent of the IDropDowns.IID used in every vtblCall.
	 */
	protected IDropDownsJCW(IUnknown pUnknown, Guid pIID)
		throws ComJniException
	{
		super(pUnknown, pIID);
	}
	
	
	protected IDropDownsJCW(int pComObject, boolean pAddRef, boolean pOwned)
		throws ComJniException
	{
		super(pComObject, IDropDowns.IID, pOwned);
	}
	
	/**
	 * Combines a caller-chosen interface id with the ownership flag for the base class.
	 */
	protected IDropDownsJCW(int pComObject, Guid pIID, boolean pOwned)
		throws ComJniException
	{
		super(pComObject, pIID, pOwned);
	}
	
	
	/**
	 * Sends one output slot built from a null Application and calls offset 28, the lowest offset
	 * in the class. The pointer left in that slot is wrapped with ownership false.
	 */
	public Application getApplication()
		throws ComJniException
	{
		Application cvalue = (Application) null;
		Variant[] vargs = { new Variant(cvalue, true) };
		vtblCall(28, vargs, IDropDowns.IID);
		// The pointer must be detached here, before the loop below, because that loop releases
		// every slot, this one included.
		Application ret = Application.getApplicationFromComPtr(vargs[0].detachUnknownPtr(), false);
		// Every slot is released after the call, inputs and output alike. Every method in this
		// class ends this way once its result has been read out.
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * Offset 32 is 4 above getApplication's 28. That step of 4 separates each pair of neighbouring
	 * members throughout this class.
	 */
	public int getCreator()
		throws ComJniException
	{
		// The output slot starts at 0 with type code 3 and the flag true. Every slot read back
		// after a call is built with true, and every input slot with false.
		Variant[] vargs = { new Variant(0, (short) 3, true) };
		vtblCall(32, vargs, IDropDowns.IID);
		int ret;
		// The int is copied into a local before the release loop, so nothing reads the Variant
		// after it is released.
		ret = vargs[0].toInt();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		
		return ret;
	}
	
	/**
	 * The parent comes back as a plain IDispatch wrapper, not a more specific Excel type. Like the
	 * other interface results, it is wrapped with ownership false.
	 */
	public com.inzoom.comjni.IDispatch getParent()
		throws ComJniException
	{
		com.inzoom.comjni.IDispatch cvalue = (com.inzoom.comjni.IDispatch) null;
		Variant[] vargs = { new Variant(cvalue, true) };
		vtblCall(36, vargs, IDropDowns.IID);
		com.inzoom.comjni.IDispatch ret = IDispatchJCW.getIDispatchFromComPtr(vargs[0].detachUnknownPtr(), false);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * Calls offset 40 with an empty argument array. Nothing is sent or read back, and the release
	 * loop runs zero times.
	 */
	public void _Dummy3()
		throws ComJniException
	{
		Variant[] vargs = { };
		vtblCall(40, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	/**
	 * The single output slot starts as an empty Variant. Whatever the call leaves in it is
	 * returned through getVariant().
	 */
	public Variant bringToFront()
		throws ComJniException
	{
		Variant cvalue = new Variant();
		Variant[] vargs = { new Variant(cvalue, true) };
		vtblCall(44, vargs, IDropDowns.IID);
		Variant ret = vargs[0].getVariant();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * Has the same shape as bringToFront but uses offset 48: no inputs and one Variant output.
	 */
	public Variant copy()
		throws ComJniException
	{
		Variant cvalue = new Variant();
		Variant[] vargs = { new Variant(cvalue, true) };
		vtblCall(48, vargs, IDropDowns.IID);
		Variant ret = vargs[0].getVariant();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * Omitted arguments are filled with fixed ints, not the no-param placeholder: 2 for the first
	 * and -4147 for the second. So copyPicture() sends the same slots as copyPicture(2) and
	 * copyPicture(2, -4147).
	 */
	public Variant copyPicture()
		throws ComJniException
	{
		Variant cvalue = new Variant();
		Variant[] vargs = 
		{ 
			new Variant(2, (short) 3, false), 
			new Variant(-4147, (short) 3, false), 
			new Variant(cvalue, true) 
		};
		vtblCall(52, vargs, IDropDowns.IID);
		// The output is slot 2, after the two int inputs in slots 0 and 1.
		Variant ret = vargs[2].getVariant();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * Only the second argument gets a default here, -4147. For example, copyPicture(1) sends 1 and
	 * -4147, then reads slot 2.
	 */
	public Variant copyPicture(int fpAppearance)
		throws ComJniException
	{
		Variant cvalue = new Variant();
		Variant[] vargs = 
		{ 
			new Variant(fpAppearance, (short) 3, false), 
			new Variant(-4147, (short) 3, false), 
			new Variant(cvalue, true) 
		};
		vtblCall(52, vargs, IDropDowns.IID);
		Variant ret = vargs[2].getVariant();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * All three copyPicture overloads share offset 52. This one sends both ints as given, each
	 * with type code 3.
	 */
	public Variant copyPicture(int fpAppearance, int fpFormat)
		throws ComJniException
	{
		Variant cvalue = new Variant();
		Variant[] vargs = 
		{ 
			new Variant(fpAppearance, (short) 3, false), 
			new Variant(fpFormat, (short) 3, false), 
			new Variant(cvalue, true) 
		};
		vtblCall(52, vargs, IDropDowns.IID);
		Variant ret = vargs[2].getVariant();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * Offset 56, with no inputs and a Variant output read from slot 0.
	 */
	public Variant cut()
		throws ComJniException
	{
		Variant cvalue = new Variant();
		Variant[] vargs = { new Variant(cvalue, true) };
		vtblCall(56, vargs, IDropDowns.IID);
		Variant ret = vargs[0].getVariant();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * Takes no arguments and returns whatever Variant the call at offset 60 leaves in the output
	 * slot.
	 */
	public Variant delete()
		throws ComJniException
	{
		Variant cvalue = new Variant();
		Variant[] vargs = { new Variant(cvalue, true) };
		vtblCall(60, vargs, IDropDowns.IID);
		Variant ret = vargs[0].getVariant();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * Returns a new IDispatch wrapper around the pointer found in the output slot after the call
	 * at 64. The wrapper is created with ownership false.
	 */
	public com.inzoom.comjni.IDispatch duplicate()
		throws ComJniException
	{
		com.inzoom.comjni.IDispatch cvalue = (com.inzoom.comjni.IDispatch) null;
		Variant[] vargs = { new Variant(cvalue, true) };
		vtblCall(64, vargs, IDropDowns.IID);
		com.inzoom.comjni.IDispatch ret = IDispatchJCW.getIDispatchFromComPtr(vargs[0].detachUnknownPtr(), false);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * This is a boolean property. The getter reads an output slot preset to false at offset 68,
	 * and setEnabled writes through the next offset, 72.
	 */
	public boolean getEnabled()
		throws ComJniException
	{
		Variant[] vargs = { new Variant(false, true) };
		vtblCall(68, vargs, IDropDowns.IID);
		boolean ret;
		ret = vargs[0].getBoolean();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		
		return ret;
	}
	
	/**
	 * Sends one boolean input slot and reads nothing back. The slot is still released once the
	 * call returns.
	 */
	public void setEnabled(boolean fpEnabled)
		throws ComJniException
	{
		Variant[] vargs = 
		{ 
			new Variant(fpEnabled, false) 
		};
		vtblCall(72, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	/**
	 * Double properties use type code 5 and an initial value of 0.0. Height is read at 76 and
	 * written at 80.
	 */
	public double getHeight()
		throws ComJniException
	{
		Variant[] vargs = { new Variant(0.0d, (short) 5, true) };
		vtblCall(76, vargs, IDropDowns.IID);
		double ret;
		ret = vargs[0].getDouble();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		
		return ret;
	}
	
	/**
	 * The value is passed as given, and no range check is made on the Java side before the call.
	 */
	public void setHeight(double fpHeight)
		throws ComJniException
	{
		Variant[] vargs = 
		{ 
			new Variant(fpHeight, (short) 5, false) 
		};
		vtblCall(80, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	/**
	 * Like _Dummy3, this is a call with no arguments, here at offset 84. That offset sits between
	 * the Height setter and the Left getter.
	 */
	public void _Dummy12()
		throws ComJniException
	{
		Variant[] vargs = { };
		vtblCall(84, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	/**
	 * Left uses the same getter and setter layout as Height, at offsets 88 and 92.
	 */
	public double getLeft()
		throws ComJniException
	{
		Variant[] vargs = { new Variant(0.0d, (short) 5, true) };
		vtblCall(88, vargs, IDropDowns.IID);
		double ret;
		ret = vargs[0].getDouble();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		
		return ret;
	}
	
	public void setLeft(double fpLeft)
		throws ComJniException
	{
		Variant[] vargs = 
		{ 
			new Variant(fpLeft, (short) 5, false) 
		};
		vtblCall(92, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	/**
	 * Boolean property read at 96. setLocked writes at 100.
	 */
	public boolean getLocked()
		throws ComJniException
	{
		Variant[] vargs = { new Variant(false, true) };
		vtblCall(96, vargs, IDropDowns.IID);
		boolean ret;
		ret = vargs[0].getBoolean();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		
		return ret;
	}
	
	public void setLocked(boolean fpLocked)
		throws ComJniException
	{
		Variant[] vargs = 
		{ 
			new Variant(fpLocked, false) 
		};
		vtblCall(100, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	/**
	 * A call with no arguments at offset 104. It sends nothing and reads nothing back.
	 */
	public void _Dummy15()
		throws ComJniException
	{
		Variant[] vargs = { };
		vtblCall(104, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	/**
	 * String getters start from a null String with type code 8 and return what getString() yields
	 * for the output slot after the call.
	 */
	public String getOnAction()
		throws ComJniException
	{
		String cvalue = (String) null;
		Variant[] vargs = { new Variant(cvalue, (short) 8, true) };
		vtblCall(108, vargs, IDropDowns.IID);
		String ret = vargs[0].getString();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		
		return ret;
	}
	
	/**
	 * Passes the string as an input slot with type code 8 at offset 112, the slot after the
	 * OnAction getter.
	 */
	public void setOnAction(String fpMacro)
		throws ComJniException
	{
		Variant[] vargs = 
		{ 
			new Variant(fpMacro, (short) 8, false) 
		};
		vtblCall(112, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	/**
	 * Placement is carried as a Variant in both directions, not as a fixed Java type.
	 */
	public Variant getPlacement()
		throws ComJniException
	{
		Variant cvalue = new Variant();
		Variant[] vargs = { new Variant(cvalue, true) };
		vtblCall(116, vargs, IDropDowns.IID);
		Variant ret = vargs[0].getVariant();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * The caller's Variant is wrapped by createVTblVArg before it goes into the argument array.
	 * Every Variant argument in this class is handled this way.
	 */
	public void setPlacement(Variant xlPlacement)
		throws ComJniException
	{
		Variant[] vargs = 
		{ 
			createVTblVArg(xlPlacement) 
		};
		vtblCall(120, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	/**
	 * Boolean property read at 124. setPrintObject writes at 128.
	 */
	public boolean getPrintObject()
		throws ComJniException
	{
		Variant[] vargs = { new Variant(false, true) };
		vtblCall(124, vargs, IDropDowns.IID);
		boolean ret;
		ret = vargs[0].getBoolean();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		
		return ret;
	}
	
	public void setPrintObject(boolean fpPrintObject)
		throws ComJniException
	{
		Variant[] vargs = 
		{ 
			new Variant(fpPrintObject, false) 
		};
		vtblCall(128, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	/**
	 * The omitted replace argument is sent as the placeholder from Variant.createNoParam(). So
	 * select() and select(replace) both call offset 132 and differ only in slot 0.
	 */
	public Variant select()
		throws ComJniException
	{
		Variant missing0 = Variant.createNoParam();
		Variant cvalue = new Variant();
		Variant[] vargs = 
		{ 
			createVTblVArg(missing0), 
			new Variant(cvalue, true) 
		};
		vtblCall(132, vargs, IDropDowns.IID);
		// The output is slot 1, after the single input.
		Variant ret = vargs[1].getVariant();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * Sends the caller's replace Variant in slot 0 in place of the placeholder.
	 */
	public Variant select(Variant replace)
		throws ComJniException
	{
		Variant cvalue = new Variant();
		Variant[] vargs = 
		{ 
			createVTblVArg(replace), 
			new Variant(cvalue, true) 
		};
		vtblCall(132, vargs, IDropDowns.IID);
		Variant ret = vargs[1].getVariant();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * Offset 136, with no inputs and one Variant output.
	 */
	public Variant sendToBack()
		throws ComJniException
	{
		Variant cvalue = new Variant();
		Variant[] vargs = { new Variant(cvalue, true) };
		vtblCall(136, vargs, IDropDowns.IID);
		Variant ret = vargs[0].getVariant();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * Double property read at 140 with type code 5. setTop writes at 144.
	 */
	public double getTop()
		throws ComJniException
	{
		Variant[] vargs = { new Variant(0.0d, (short) 5, true) };
		vtblCall(140, vargs, IDropDowns.IID);
		double ret;
		ret = vargs[0].getDouble();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		
		return ret;
	}
	
	public void setTop(double fpTop)
		throws ComJniException
	{
		Variant[] vargs = 
		{ 
			new Variant(fpTop, (short) 5, false) 
		};
		vtblCall(144, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	/**
	 * A call with no arguments at offset 148, between the Top setter and the Visible getter.
	 */
	public void _Dummy22()
		throws ComJniException
	{
		Variant[] vargs = { };
		vtblCall(148, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	/**
	 * Boolean property read at 152. setVisible writes at 156.
	 */
	public boolean getVisible()
		throws ComJniException
	{
		Variant[] vargs = { new Variant(false, true) };
		vtblCall(152, vargs, IDropDowns.IID);
		boolean ret;
		ret = vargs[0].getBoolean();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		
		return ret;
	}
	
	public void setVisible(boolean fpVisible)
		throws ComJniException
	{
		Variant[] vargs = 
		{ 
			new Variant(fpVisible, false) 
		};
		vtblCall(156, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	/**
	 * Double property read at 160. setWidth writes at 164.
	 */
	public double getWidth()
		throws ComJniException
	{
		Variant[] vargs = { new Variant(0.0d, (short) 5, true) };
		vtblCall(160, vargs, IDropDowns.IID);
		double ret;
		ret = vargs[0].getDouble();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		
		return ret;
	}
	
	public void setWidth(double fpWidth)
		throws ComJniException
	{
		Variant[] vargs = 
		{ 
			new Variant(fpWidth, (short) 5, false) 
		};
		vtblCall(164, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	/**
	 * There is only a getter here: no setter follows, and the next offset, 172, belongs to
	 * getShapeRange.
	 */
	public int getZOrder()
		throws ComJniException
	{
		Variant[] vargs = { new Variant(0, (short) 3, true) };
		vtblCall(168, vargs, IDropDowns.IID);
		int ret;
		ret = vargs[0].getInt();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		
		return ret;
	}
	
	/**
	 * The returned pointer is wrapped through ShapeRangeJCW with ownership false. It is detached
	 * before release, in the same order as getApplication.
	 */
	public ShapeRange getShapeRange()
		throws ComJniException
	{
		ShapeRange cvalue = (ShapeRange) null;
		Variant[] vargs = { new Variant(cvalue, true) };
		vtblCall(172, vargs, IDropDowns.IID);
		ShapeRange ret = ShapeRangeJCW.getShapeRangeFromComPtr(vargs[0].detachUnknownPtr(), false);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * The optional index is sent as the placeholder in slot 1, and the result comes back in slot 2
	 * from offset 176.
	 */
	public Variant addItem(Variant text)
		throws ComJniException
	{
		Variant missing0 = Variant.createNoParam();
		Variant cvalue = new Variant();
		Variant[] vargs = 
		{ 
			createVTblVArg(text), 
			createVTblVArg(missing0), 
			new Variant(cvalue, true) 
		};
		vtblCall(176, vargs, IDropDowns.IID);
		Variant ret = vargs[2].getVariant();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * The same call at offset 176, with the caller's index in slot 1 instead of the placeholder.
	 */
	public Variant addItem(Variant text, Variant index)
		throws ComJniException
	{
		Variant cvalue = new Variant();
		Variant[] vargs = 
		{ 
			createVTblVArg(text), 
			createVTblVArg(index), 
			new Variant(cvalue, true) 
		};
		vtblCall(176, vargs, IDropDowns.IID);
		Variant ret = vargs[2].getVariant();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * Boolean property read at 180. setDisplay3DShading writes at 184.
	 */
	public boolean getDisplay3DShading()
		throws ComJniException
	{
		Variant[] vargs = { new Variant(false, true) };
		vtblCall(180, vargs, IDropDowns.IID);
		boolean ret;
		ret = vargs[0].getBoolean();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		
		return ret;
	}
	
	public void setDisplay3DShading(boolean fp3DShading)
		throws ComJniException
	{
		Variant[] vargs = 
		{ 
			new Variant(fp3DShading, false) 
		};
		vtblCall(184, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	/**
	 * Int property read at 188 with type code 3. set_Default writes at 192.
	 */
	public int get_Default()
		throws ComJniException
	{
		Variant[] vargs = { new Variant(0, (short) 3, true) };
		vtblCall(188, vargs, IDropDowns.IID);
		int ret;
		ret = vargs[0].getInt();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		
		return ret;
	}
	
	public void set_Default(int fpDefault)
		throws ComJniException
	{
		Variant[] vargs = 
		{ 
			new Variant(fpDefault, (short) 3, false) 
		};
		vtblCall(192, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	/**
	 * String property read at 196. setLinkedCell writes the reference as text at 200.
	 */
	public String getLinkedCell()
		throws ComJniException
	{
		String cvalue = (String) null;
		Variant[] vargs = { new Variant(cvalue, (short) 8, true) };
		vtblCall(196, vargs, IDropDowns.IID);
		String ret = vargs[0].getString();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		
		return ret;
	}
	
	public void setLinkedCell(String fpCellRef)
		throws ComJniException
	{
		Variant[] vargs = 
		{ 
			new Variant(fpCellRef, (short) 8, false) 
		};
		vtblCall(200, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	/**
	 * A call with no arguments at offset 204.
	 */
	public void _Dummy31()
		throws ComJniException
	{
		Variant[] vargs = { };
		vtblCall(204, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	/**
	 * The index is left out by sending the placeholder, so the call at 208 runs with slot 0 marked
	 * missing. The result lands in slot 1.
	 */
	public Variant getList()
		throws ComJniException
	{
		Variant missing0 = Variant.createNoParam();
		Variant cvalue = new Variant();
		Variant[] vargs = 
		{ 
			createVTblVArg(missing0), 
			new Variant(cvalue, true) 
		};
		vtblCall(208, vargs, IDropDowns.IID);
		Variant ret = vargs[1].getVariant();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * Sends the caller's index in slot 0 and reads the result from slot 1.
	 */
	public Variant getList(Variant index)
		throws ComJniException
	{
		Variant cvalue = new Variant();
		Variant[] vargs = 
		{ 
			createVTblVArg(index), 
			new Variant(cvalue, true) 
		};
		vtblCall(208, vargs, IDropDowns.IID);
		Variant ret = vargs[1].getVariant();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * Uses offset 212, the one after the List getter. Both the placeholder and the list pass
	 * through createVTblVArg.
	 */
	public void setList(Variant list)
		throws ComJniException
	{
		Variant missing1 = Variant.createNoParam();
		Variant[] vargs = 
		{ 
			createVTblVArg(missing1), 
			createVTblVArg(list) 
		};
		vtblCall(212, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	public void setList(Variant list, Variant index)
		throws ComJniException
	{
		Variant[] vargs = 
		{ 
			createVTblVArg(list), 
			createVTblVArg(index) 
		};
		vtblCall(212, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	/**
	 * A call with no arguments at offset 216.
	 */
	public void _Dummy33()
		throws ComJniException
	{
		Variant[] vargs = { };
		vtblCall(216, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	/**
	 * String property read at 220. setListFillRange writes at 224.
	 */
	public String getListFillRange()
		throws ComJniException
	{
		String cvalue = (String) null;
		Variant[] vargs = { new Variant(cvalue, (short) 8, true) };
		vtblCall(220, vargs, IDropDowns.IID);
		String ret = vargs[0].getString();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		
		return ret;
	}
	
	public void setListFillRange(String fpRegion)
		throws ComJniException
	{
		Variant[] vargs = 
		{ 
			new Variant(fpRegion, (short) 8, false) 
		};
		vtblCall(224, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	/**
	 * Int property read at 228. setListIndex writes at 232.
	 */
	public int getListIndex()
		throws ComJniException
	{
		Variant[] vargs = { new Variant(0, (short) 3, true) };
		vtblCall(228, vargs, IDropDowns.IID);
		int ret;
		ret = vargs[0].getInt();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		
		return ret;
	}
	
	public void setListIndex(int fpSelectedItem)
		throws ComJniException
	{
		Variant[] vargs = 
		{ 
			new Variant(fpSelectedItem, (short) 3, false) 
		};
		vtblCall(232, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	/**
	 * A call with no arguments at offset 236.
	 */
	public void _Dummy36()
		throws ComJniException
	{
		Variant[] vargs = { };
		vtblCall(236, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	/**
	 * Takes no inputs. The Variant result of the call at 240 is returned.
	 */
	public Variant removeAllItems()
		throws ComJniException
	{
		Variant cvalue = new Variant();
		Variant[] vargs = { new Variant(cvalue, true) };
		vtblCall(240, vargs, IDropDowns.IID);
		Variant ret = vargs[0].getVariant();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * The index goes in as a plain int with type code 3, not as a Variant. The count is left out
	 * through the placeholder, and the result is read from slot 2.
	 */
	public Variant removeItem(int index)
		throws ComJniException
	{
		Variant missing1 = Variant.createNoParam();
		Variant cvalue = new Variant();
		Variant[] vargs = 
		{ 
			new Variant(index, (short) 3, false), 
			createVTblVArg(missing1), 
			new Variant(cvalue, true) 
		};
		vtblCall(244, vargs, IDropDowns.IID);
		Variant ret = vargs[2].getVariant();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * Because count is a Variant, it passes through createVTblVArg, while index stays a plain int
	 * slot.
	 */
	public Variant removeItem(int index, Variant count)
		throws ComJniException
	{
		Variant cvalue = new Variant();
		Variant[] vargs = 
		{ 
			new Variant(index, (short) 3, false), 
			createVTblVArg(count), 
			new Variant(cvalue, true) 
		};
		vtblCall(244, vargs, IDropDowns.IID);
		Variant ret = vargs[2].getVariant();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * Calls offset 248 with the placeholder in place of the index and reads slot 1.
	 */
	public Variant getSelected()
		throws ComJniException
	{
		Variant missing0 = Variant.createNoParam();
		Variant cvalue = new Variant();
		Variant[] vargs = 
		{ 
			createVTblVArg(missing0), 
			new Variant(cvalue, true) 
		};
		vtblCall(248, vargs, IDropDowns.IID);
		Variant ret = vargs[1].getVariant();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * The same call at 248, with the caller's index in slot 0.
	 */
	public Variant getSelected(Variant index)
		throws ComJniException
	{
		Variant cvalue = new Variant();
		Variant[] vargs = 
		{ 
			createVTblVArg(index), 
			new Variant(cvalue, true) 
		};
		vtblCall(248, vargs, IDropDowns.IID);
		Variant ret = vargs[1].getVariant();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * Writes through offset 252, the one after the Selected getter. Each Variant goes through
	 * createVTblVArg.
	 */
	public void setSelected(Variant selection)
		throws ComJniException
	{
		Variant missing1 = Variant.createNoParam();
		Variant[] vargs = 
		{ 
			createVTblVArg(missing1), 
			createVTblVArg(selection) 
		};
		vtblCall(252, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	public void setSelected(Variant selection, Variant index)
		throws ComJniException
	{
		Variant[] vargs = 
		{ 
			createVTblVArg(selection), 
			createVTblVArg(index) 
		};
		vtblCall(252, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	/**
	 * Int property read at 256. setValue writes at 260.
	 */
	public int getValue()
		throws ComJniException
	{
		Variant[] vargs = { new Variant(0, (short) 3, true) };
		vtblCall(256, vargs, IDropDowns.IID);
		int ret;
		ret = vargs[0].getInt();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		
		return ret;
	}
	
	public void setValue(int fpItem)
		throws ComJniException
	{
		Variant[] vargs = 
		{ 
			new Variant(fpItem, (short) 3, false) 
		};
		vtblCall(260, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	/**
	 * String property read at 264. setCaption writes at 268.
	 */
	public String getCaption()
		throws ComJniException
	{
		String cvalue = (String) null;
		Variant[] vargs = { new Variant(cvalue, (short) 8, true) };
		vtblCall(264, vargs, IDropDowns.IID);
		String ret = vargs[0].getString();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		
		return ret;
	}
	
	public void setCaption(String bstrText)
		throws ComJniException
	{
		Variant[] vargs = 
		{ 
			new Variant(bstrText, (short) 8, false) 
		};
		vtblCall(268, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	/**
	 * Both optional arguments are left out. The single placeholder object is passed through
	 * createVTblVArg twice, once for slot 0 and once for slot 1.
	 */
	public Characters getCharacters()
		throws ComJniException
	{
		Variant missing0 = Variant.createNoParam();
		Characters cvalue = (Characters) null;
		Variant[] vargs = 
		{ 
			createVTblVArg(missing0), 
			createVTblVArg(missing0), 
			new Variant(cvalue, true) 
		};
		vtblCall(272, vargs, IDropDowns.IID);
		// The Characters result comes from slot 2 through CharactersJCW with ownership false, and
		// is detached before the release loop.
		Characters ret = CharactersJCW.getCharactersFromComPtr(vargs[2].detachUnknownPtr(), false);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * Only length is left out. start is sent as given in slot 0.
	 */
	public Characters getCharacters(Variant start)
		throws ComJniException
	{
		Variant missing1 = Variant.createNoParam();
		Characters cvalue = (Characters) null;
		Variant[] vargs = 
		{ 
			createVTblVArg(start), 
			createVTblVArg(missing1), 
			new Variant(cvalue, true) 
		};
		vtblCall(272, vargs, IDropDowns.IID);
		Characters ret = CharactersJCW.getCharactersFromComPtr(vargs[2].detachUnknownPtr(), false);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * Sends both start and length as given, at the same offset 272.
	 */
	public Characters getCharacters(Variant start, Variant length)
		throws ComJniException
	{
		Characters cvalue = (Characters) null;
		Variant[] vargs = 
		{ 
			createVTblVArg(start), 
			createVTblVArg(length), 
			new Variant(cvalue, true) 
		};
		vtblCall(272, vargs, IDropDowns.IID);
		Characters ret = CharactersJCW.getCharactersFromComPtr(vargs[2].detachUnknownPtr(), false);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * Int property read at 276. setDropDownLines writes at 280.
	 */
	public int getDropDownLines()
		throws ComJniException
	{
		Variant[] vargs = { new Variant(0, (short) 3, true) };
		vtblCall(276, vargs, IDropDowns.IID);
		int ret;
		ret = vargs[0].getInt();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		
		return ret;
	}
	
	public void setDropDownLines(int fpDropDownLines)
		throws ComJniException
	{
		Variant[] vargs = 
		{ 
			new Variant(fpDropDownLines, (short) 3, false) 
		};
		vtblCall(280, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	/**
	 * String property read at 284. setText writes at 288.
	 */
	public String getText()
		throws ComJniException
	{
		String cvalue = (String) null;
		Variant[] vargs = { new Variant(cvalue, (short) 8, true) };
		vtblCall(284, vargs, IDropDowns.IID);
		String ret = vargs[0].getString();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		
		return ret;
	}
	
	public void setText(String fpText)
		throws ComJniException
	{
		Variant[] vargs = 
		{ 
			new Variant(fpText, (short) 8, false) 
		};
		vtblCall(288, vargs, IDropDowns.IID);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
	}
	
	/**
	 * Four doubles go in with type code 5, then the linked-cell slot holds the placeholder. For
	 * example, add(10, 20, 100, 15) fills slots 0 to 3 with 10.0, 20.0, 100.0 and 15.0. The new
	 * object's pointer comes back in slot 5 and is wrapped through DropDownJCW.
	 */
	public DropDown add(double left, double top, double width, double height)
		throws ComJniException
	{
		Variant missing4 = Variant.createNoParam();
		DropDown cvalue = (DropDown) null;
		Variant[] vargs = 
		{ 
			new Variant(left, (short) 5, false), 
			new Variant(top, (short) 5, false), 
			new Variant(width, (short) 5, false), 
			new Variant(height, (short) 5, false), 
			createVTblVArg(missing4), 
			new Variant(cvalue, true) 
		};
		vtblCall(292, vargs, IDropDowns.IID);
		DropDown ret = DropDownJCW.getDropDownFromComPtr(vargs[5].detachUnknownPtr(), false);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * The slot layout is the same as the four-argument add, with the caller's linkedCell Variant
	 * in slot 4 in place of the placeholder.
	 */
	public DropDown add(double left, double top, double width, double height, Variant linkedCell)
		throws ComJniException
	{
		DropDown cvalue = (DropDown) null;
		Variant[] vargs = 
		{ 
			new Variant(left, (short) 5, false), 
			new Variant(top, (short) 5, false), 
			new Variant(width, (short) 5, false), 
			new Variant(height, (short) 5, false), 
			createVTblVArg(linkedCell), 
			new Variant(cvalue, true) 
		};
		vtblCall(292, vargs, IDropDowns.IID);
		DropDown ret = DropDownJCW.getDropDownFromComPtr(vargs[5].detachUnknownPtr(), false);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * Int value read at 296. There is no setter, since the next offset belongs to group.
	 */
	public int getCount()
		throws ComJniException
	{
		Variant[] vargs = { new Variant(0, (short) 3, true) };
		vtblCall(296, vargs, IDropDowns.IID);
		int ret;
		ret = vargs[0].getInt();
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		
		return ret;
	}
	
	/**
	 * The result is wrapped through GroupObjectJCW with ownership false.
	 */
	public GroupObject group()
		throws ComJniException
	{
		GroupObject cvalue = (GroupObject) null;
		Variant[] vargs = { new Variant(cvalue, true) };
		vtblCall(300, vargs, IDropDowns.IID);
		GroupObject ret = GroupObjectJCW.getGroupObjectFromComPtr(vargs[0].detachUnknownPtr(), false);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * The index goes through createVTblVArg into slot 0. The item comes back in slot 1 as a plain
	 * IDispatch wrapper, not as a DropDown.
	 */
	public com.inzoom.comjni.IDispatch item(Variant index)
		throws ComJniException
	{
		com.inzoom.comjni.IDispatch cvalue = (com.inzoom.comjni.IDispatch) null;
		Variant[] vargs = 
		{ 
			createVTblVArg(index), 
			new Variant(cvalue, true) 
		};
		vtblCall(304, vargs, IDropDowns.IID);
		com.inzoom.comjni.IDispatch ret = IDispatchJCW.getIDispatchFromComPtr(vargs[1].detachUnknownPtr(), false);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
	/**
	 * Offset 308 is the highest in the class. The returned pointer is wrapped as a bare IUnknown
	 * through IUnknownJCW with ownership false.
	 */
	public IUnknown _NewEnum()
		throws ComJniException
	{
		IUnknown cvalue = (IUnknown) null;
		Variant[] vargs = { new Variant(cvalue, true) };
		vtblCall(308, vargs, IDropDowns.IID);
		IUnknown ret = IUnknownJCW.getIUnknownFromComPtr(vargs[0].detachUnknownPtr(), false);
		for (int sndArgInd = 0; sndArgInd < vargs.length; sndArgInd++)
		{
			vargs[sndArgInd].release();
		}
		return ret;
	}
	
}
