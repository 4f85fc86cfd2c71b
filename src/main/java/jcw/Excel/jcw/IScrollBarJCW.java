/*
 * Exposes the IScrollBar COM interface to Java as a wrapper in which each property access or
 * method turns into one vtblCall on the held interface pointer. Static factories turn a raw
 * pointer or an IUnknown into a wrapper and return null for a 0 pointer or a null unknown. The
 * protected constructors pass the pointer, an interface id and ownership flags on to IDispatchJCW.
 * Every member follows one sequence: build a Variant array with inputs first and any result slot
 * last, call vtblCall with a per-member number and IScrollBar.IID, copy the result out, then
 * release every Variant in the array. The class declares no fields, so any state lives in
 * IDispatchJCW.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IScrollBar;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

/**
 * Implementing IDispatch as well as IScrollBar lets a wrapper be passed wherever a plain dispatch
 * interface is expected.
 */
public class IScrollBarJCW extends IDispatchJCW implements IScrollBar,IDispatch
{
	/**
	 * Returns null for a 0 pointer instead of building a wrapper. Otherwise it forwards addRef to
	 * the IDispatchJCW constructor that takes no interface id, unlike the one-argument overload
	 * below.
	 */
	public static IScrollBar getIScrollBarFromComPtr(final int ptr,final boolean addRef) throws ComJniException
	{
		return (ptr == 0) ? null : (IScrollBar)(new IScrollBarJCW(ptr,addRef));
	}
	/**
	 * For a non-zero pointer, it builds the wrapper through the constructor that pairs the pointer
	 * with IScrollBar.IID, so the caller passes no addRef flag here.
	 */
	public static IScrollBar getIScrollBarFromComPtr(final int ptr) throws ComJniException
	{
		return (ptr == 0) ? null : (IScrollBar)(new IScrollBarJCW(ptr));
	}
	/**
	 * Wraps an existing IUnknown under IScrollBar.IID. A null unknown yields null rather than a
	 * wrapper.
	 */
	public static IScrollBar getIScrollBarFromUnknown(final IUnknown unknown) throws ComJniException
	{
		return (unknown == null) ? null : (IScrollBar)(new IScrollBarJCW(unknown));
	}
	/**
	 * Always passes true for addRef. The three-argument constructor it reaches forwards only the
	 * pointer, IScrollBar.IID and referenceOwner to the superclass, so referenceOwner is the flag
	 * that reaches IDispatchJCW.
	 */
	public static IScrollBar convertComPtrToIScrollBar(final int ptr,final boolean referenceOwner) throws ComJniException
	{
		return (ptr == 0) ? null : (IScrollBar)(new IScrollBarJCW(ptr,true,referenceOwner));
	}
	/**
	 * None of the constructors checks for a 0 pointer or a null unknown; the static factories do
	 * that check before calling them.
	 */
	protected IScrollBarJCW(final int ptr,final boolean addRef) throws ComJniException
	{
		super(ptr,addRef);
	}
	protected IScrollBarJCW(final int ptr) throws ComJniException
	{
		super(ptr,IScrollBar.IID);
	}
	/**
	 * The Guid overloads let a subclass name an interface id other than IScrollBar.IID; none of
	 * the static factories above uses them.
	 */
	protected IScrollBarJCW(final int ptr,final Guid guid) throws ComJniException
	{
		super(ptr,guid);
	}
	protected IScrollBarJCW(final IUnknown punkOuter) throws ComJniException
	{
		super(punkOuter,IScrollBar.IID);
	}
	protected IScrollBarJCW(final IUnknown punkOuter,final Guid guid) throws ComJniException
	{
		super(punkOuter, guid);
	}
	protected IScrollBarJCW(final int ptr,final boolean addRef,final boolean referenceOwner) throws ComJniException
	{
		super(ptr,IScrollBar.IID,referenceOwner);
	}
	protected IScrollBarJCW(final int ptr,final Guid guid, final boolean referenceOwner) throws ComJniException
	{
		super(ptr,guid,referenceOwner);
	}
	/**
	 * The returned Application wrapper is built from the pointer in the result slot, using the
	 * same sequence as the other interface-valued getters in this class.
	 */
	public Application getApplication() throws ComJniException
	{
		// The typed null only selects the Variant constructor for an interface result; it carries
		// no value into the call.
		final Application val = (Application)null;
		// The single Variant is built with true and is the one read back after the call; input
		// Variants elsewhere in this class are built with false.
		final Variant[] vTblVArgs =
			{
				new Variant(val,true)
			};
		// The first argument picks which interface member runs. It rises by 4 from each method to
		// the next in this class, and overloads of one member, such as the three copyPicture
		// forms, share a number.
		vtblCall(28,vTblVArgs,IScrollBar.IID);
		// The result is taken out of its Variant before the loop below releases the array; every
		// member here keeps that order, extracting first and releasing after.
		final Application toReturn = Application.getApplicationFromComPtr(vTblVArgs[0].detachUnknownPtr(),false);
		// Releases each Variant in the array, inputs and result slot alike, once the result has
		// been copied out.
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	/**
	 * Int results travel in a VT_I4 Variant seeded with 0; the seed only fixes the Variant's type.
	 */
	public int getCreator() throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(0,Variant.VT_I4,true)
			};
		vtblCall(32,vTblVArgs,IScrollBar.IID);
		final int toReturn = vTblVArgs[0].toInt();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	/**
	 * The parent is wrapped as a plain IDispatch through IDispatchJCW's factory, not as a typed
	 * wrapper.
	 */
	public IDispatch getParent() throws ComJniException
	{
		final IDispatch val = (IDispatch)null;
		final Variant[] vTblVArgs =
			{
				new Variant(val,true)
			};
		vtblCall(36,vTblVArgs,IScrollBar.IID);
		final IDispatch toReturn = IDispatchJCW.getIDispatchFromComPtr(vTblVArgs[0].detachUnknownPtr(),false);
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	/**
	 * The Range result is wrapped by RangeJCW, with the same detach-then-release order as
	 * getApplication.
	 */
	public Range getBottomRightCell() throws ComJniException
	{
		final Range val = (Range)null;
		final Variant[] vTblVArgs =
			{
				new Variant(val,true)
			};
		vtblCall(40,vTblVArgs,IScrollBar.IID);
		final Range toReturn = RangeJCW.getRangeFromComPtr(vTblVArgs[0].detachUnknownPtr(),false);
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	/**
	 * Members that return Variant pass a new empty Variant as the result slot and return what
	 * getVariant takes from it after the call.
	 */
	public Variant bringToFront() throws ComJniException
	{
		final Variant val = new Variant();
		final Variant[] vTblVArgs =
			{
				new Variant(val,true)
			};
		vtblCall(44,vTblVArgs,IScrollBar.IID);
		final Variant toReturn = vTblVArgs[0].getVariant();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	public Variant copy() throws ComJniException
	{
		final Variant val = new Variant();
		final Variant[] vTblVArgs =
			{
				new Variant(val,true)
			};
		vtblCall(48,vTblVArgs,IScrollBar.IID);
		final Variant toReturn = vTblVArgs[0].getVariant();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	/**
	 * Takes no arguments but still sends two VT_I4 inputs ahead of the result slot.
	 */
	public Variant copyPicture() throws ComJniException
	{
		final Variant val = new Variant();
		// With no arguments, the inputs are the fixed values 2 and -4147, so copyPicture() sends
		// exactly what copyPicture(2, -4147) sends.
		final Variant[] vTblVArgs =
			{
				new Variant(2,Variant.VT_I4,false),
				new Variant(-4147,Variant.VT_I4,false),
				new Variant(val,true)
			};
		// All three copyPicture overloads share this call number and place the result slot after
		// the two inputs, so the result is read at index 2, not 0.
		vtblCall(52,vTblVArgs,IScrollBar.IID);
		final Variant toReturn = vTblVArgs[2].getVariant();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	/**
	 * Fixes only the second input at -4147, so copyPicture(a) equals copyPicture(a, -4147).
	 */
	public Variant copyPicture(final int appearance) throws ComJniException
	{
		final Variant val = new Variant();
		final Variant[] vTblVArgs =
			{
				new Variant(appearance,Variant.VT_I4,false),
				new Variant(-4147,Variant.VT_I4,false),
				new Variant(val,true)
			};
		vtblCall(52,vTblVArgs,IScrollBar.IID);
		final Variant toReturn = vTblVArgs[2].getVariant();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	/**
	 * Both inputs come from the caller and are sent as VT_I4 with no range check on this side.
	 */
	public Variant copyPicture(final int appearance,final int format) throws ComJniException
	{
		final Variant val = new Variant();
		final Variant[] vTblVArgs =
			{
				new Variant(appearance,Variant.VT_I4,false),
				new Variant(format,Variant.VT_I4,false),
				new Variant(val,true)
			};
		vtblCall(52,vTblVArgs,IScrollBar.IID);
		final Variant toReturn = vTblVArgs[2].getVariant();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	/**
	 * cut, delete, bringToFront and sendToBack differ only in their call number. Each takes no
	 * input and has a single result slot at index 0.
	 */
	public Variant cut() throws ComJniException
	{
		final Variant val = new Variant();
		final Variant[] vTblVArgs =
			{
				new Variant(val,true)
			};
		vtblCall(56,vTblVArgs,IScrollBar.IID);
		final Variant toReturn = vTblVArgs[0].getVariant();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	public Variant delete() throws ComJniException
	{
		final Variant val = new Variant();
		final Variant[] vTblVArgs =
			{
				new Variant(val,true)
			};
		vtblCall(60,vTblVArgs,IScrollBar.IID);
		final Variant toReturn = vTblVArgs[0].getVariant();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	/**
	 * The duplicate comes back as a plain IDispatch wrapper, built the same way as getParent's
	 * result.
	 */
	public IDispatch duplicate() throws ComJniException
	{
		final IDispatch val = (IDispatch)null;
		final Variant[] vTblVArgs =
			{
				new Variant(val,true)
			};
		vtblCall(64,vTblVArgs,IScrollBar.IID);
		final IDispatch toReturn = IDispatchJCW.getIDispatchFromComPtr(vTblVArgs[0].detachUnknownPtr(),false);
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	/**
	 * Boolean getters seed the result slot with false and the true flag. The setters below build
	 * their Variant from p_val with the false flag.
	 */
	public boolean getEnabled() throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(false,true)
			};
		vtblCall(68,vTblVArgs,IScrollBar.IID);
		final boolean toReturn = vTblVArgs[0].getBoolean();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	/**
	 * Setters have no result slot. The one Variant carries p_val into the call and is released
	 * afterwards.
	 */
	public void setEnabled(final boolean p_val) throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(p_val,false)
			};
		vtblCall(72,vTblVArgs,IScrollBar.IID);
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
	}
	/**
	 * Double properties such as Height, Left, Top and Width travel as VT_R8 Variants seeded with
	 * 0.0.
	 */
	public double getHeight() throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(0.000000,Variant.VT_R8,true)
			};
		vtblCall(76,vTblVArgs,IScrollBar.IID);
		final double toReturn = vTblVArgs[0].getDouble();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	public void setHeight(final double p_val) throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(p_val,Variant.VT_R8,false)
			};
		vtblCall(80,vTblVArgs,IScrollBar.IID);
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
	}
	/**
	 * Read-only here, because the class has no setIndex. The same holds for getCreator and
	 * getZOrder.
	 */
	public int getIndex() throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(0,Variant.VT_I4,true)
			};
		vtblCall(84,vTblVArgs,IScrollBar.IID);
		final int toReturn = vTblVArgs[0].getInt();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	public double getLeft() throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(0.000000,Variant.VT_R8,true)
			};
		vtblCall(88,vTblVArgs,IScrollBar.IID);
		final double toReturn = vTblVArgs[0].getDouble();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	public void setLeft(final double p_val) throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(p_val,Variant.VT_R8,false)
			};
		vtblCall(92,vTblVArgs,IScrollBar.IID);
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
	}
	public boolean getLocked() throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(false,true)
			};
		vtblCall(96,vTblVArgs,IScrollBar.IID);
		final boolean toReturn = vTblVArgs[0].getBoolean();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	public void setLocked(final boolean p_val) throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(p_val,false)
			};
		vtblCall(100,vTblVArgs,IScrollBar.IID);
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
	}
	/**
	 * String results use a VT_BSTR Variant seeded with a typed null, and getString returns the
	 * text after the call.
	 */
	public String getName() throws ComJniException
	{
		final String val = (String)null;
		final Variant[] vTblVArgs =
			{
				new Variant(val,Variant.VT_BSTR,true)
			};
		vtblCall(104,vTblVArgs,IScrollBar.IID);
		final String toReturn = vTblVArgs[0].getString();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	/**
	 * The Java String is sent as a VT_BSTR input; OnAction and LinkedCell use the same shape.
	 */
	public void setName(final String p_val) throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(p_val,Variant.VT_BSTR,false)
			};
		vtblCall(108,vTblVArgs,IScrollBar.IID);
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
	}
	public String getOnAction() throws ComJniException
	{
		final String val = (String)null;
		final Variant[] vTblVArgs =
			{
				new Variant(val,Variant.VT_BSTR,true)
			};
		vtblCall(112,vTblVArgs,IScrollBar.IID);
		final String toReturn = vTblVArgs[0].getString();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	public void setOnAction(final String p_val) throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(p_val,Variant.VT_BSTR,false)
			};
		vtblCall(116,vTblVArgs,IScrollBar.IID);
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
	}
	/**
	 * Placement is untyped on this side, so the raw Variant is returned and the caller must
	 * interpret it.
	 */
	public Variant getPlacement() throws ComJniException
	{
		final Variant val = new Variant();
		final Variant[] vTblVArgs =
			{
				new Variant(val,true)
			};
		vtblCall(120,vTblVArgs,IScrollBar.IID);
		final Variant toReturn = vTblVArgs[0].getVariant();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	/**
	 * Unlike the typed setters, this one passes the caller's Variant to the inherited
	 * createVTblVArg instead of building a Variant with a fixed type.
	 */
	public void setPlacement(final Variant p_val) throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				createVTblVArg(p_val)
			};
		vtblCall(124,vTblVArgs,IScrollBar.IID);
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
	}
	public boolean getPrintObject() throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(false,true)
			};
		vtblCall(128,vTblVArgs,IScrollBar.IID);
		final boolean toReturn = vTblVArgs[0].getBoolean();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	public void setPrintObject(final boolean p_val) throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(p_val,false)
			};
		vtblCall(132,vTblVArgs,IScrollBar.IID);
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
	}
	public Variant select() throws ComJniException
	{
		// An absent argument is represented by Variant.createNoParam, so select() sends what
		// select(Variant.createNoParam()) would send.
		final Variant replace = Variant.createNoParam();
		final Variant val = new Variant();
		final Variant[] vTblVArgs =
			{
				createVTblVArg(replace),
				new Variant(val,true)
			};
		vtblCall(136,vTblVArgs,IScrollBar.IID);
		// The replace input comes first, so the result slot is second and is read at index 1.
		final Variant toReturn = vTblVArgs[1].getVariant();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	/**
	 * replace is passed on as given through createVTblVArg; a caller wanting to omit it can pass
	 * Variant.createNoParam, as the overload above does.
	 */
	public Variant select(final Variant replace) throws ComJniException
	{
		final Variant val = new Variant();
		final Variant[] vTblVArgs =
			{
				createVTblVArg(replace),
				new Variant(val,true)
			};
		vtblCall(136,vTblVArgs,IScrollBar.IID);
		final Variant toReturn = vTblVArgs[1].getVariant();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	public Variant sendToBack() throws ComJniException
	{
		final Variant val = new Variant();
		final Variant[] vTblVArgs =
			{
				new Variant(val,true)
			};
		vtblCall(140,vTblVArgs,IScrollBar.IID);
		final Variant toReturn = vTblVArgs[0].getVariant();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	public double getTop() throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(0.000000,Variant.VT_R8,true)
			};
		vtblCall(144,vTblVArgs,IScrollBar.IID);
		final double toReturn = vTblVArgs[0].getDouble();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	public void setTop(final double p_val) throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(p_val,Variant.VT_R8,false)
			};
		vtblCall(148,vTblVArgs,IScrollBar.IID);
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
	}
	/**
	 * Same shape as getBottomRightCell with a different call number; the Range comes back through
	 * RangeJCW.
	 */
	public Range getTopLeftCell() throws ComJniException
	{
		final Range val = (Range)null;
		final Variant[] vTblVArgs =
			{
				new Variant(val,true)
			};
		vtblCall(152,vTblVArgs,IScrollBar.IID);
		final Range toReturn = RangeJCW.getRangeFromComPtr(vTblVArgs[0].detachUnknownPtr(),false);
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	public boolean getVisible() throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(false,true)
			};
		vtblCall(156,vTblVArgs,IScrollBar.IID);
		final boolean toReturn = vTblVArgs[0].getBoolean();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	public void setVisible(final boolean p_val) throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(p_val,false)
			};
		vtblCall(160,vTblVArgs,IScrollBar.IID);
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
	}
	public double getWidth() throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(0.000000,Variant.VT_R8,true)
			};
		vtblCall(164,vTblVArgs,IScrollBar.IID);
		final double toReturn = vTblVArgs[0].getDouble();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	public void setWidth(final double p_val) throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(p_val,Variant.VT_R8,false)
			};
		vtblCall(168,vTblVArgs,IScrollBar.IID);
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
	}
	public int getZOrder() throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(0,Variant.VT_I4,true)
			};
		vtblCall(172,vTblVArgs,IScrollBar.IID);
		final int toReturn = vTblVArgs[0].getInt();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	/**
	 * The ShapeRange result is wrapped by ShapeRangeJCW after the pointer is taken from the result
	 * slot.
	 */
	public ShapeRange getShapeRange() throws ComJniException
	{
		final ShapeRange val = (ShapeRange)null;
		final Variant[] vTblVArgs =
			{
				new Variant(val,true)
			};
		vtblCall(176,vTblVArgs,IScrollBar.IID);
		final ShapeRange toReturn = ShapeRangeJCW.getShapeRangeFromComPtr(vTblVArgs[0].detachUnknownPtr(),false);
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	/**
	 * Reads the member named _Default as a VT_I4 int; set_Default below writes it the same way.
	 */
	public int get_Default() throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(0,Variant.VT_I4,true)
			};
		vtblCall(180,vTblVArgs,IScrollBar.IID);
		final int toReturn = vTblVArgs[0].getInt();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	public void set_Default(final int p_val) throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(p_val,Variant.VT_I4,false)
			};
		vtblCall(184,vTblVArgs,IScrollBar.IID);
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
	}
	public boolean getDisplay3DShading() throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(false,true)
			};
		vtblCall(188,vTblVArgs,IScrollBar.IID);
		final boolean toReturn = vTblVArgs[0].getBoolean();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	public void setDisplay3DShading(final boolean p_val) throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(p_val,false)
			};
		vtblCall(192,vTblVArgs,IScrollBar.IID);
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
	}
	/**
	 * LinkedCell is exchanged as plain text in a VT_BSTR Variant, not as a Range wrapper.
	 */
	public String getLinkedCell() throws ComJniException
	{
		final String val = (String)null;
		final Variant[] vTblVArgs =
			{
				new Variant(val,Variant.VT_BSTR,true)
			};
		vtblCall(196,vTblVArgs,IScrollBar.IID);
		final String toReturn = vTblVArgs[0].getString();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	public void setLinkedCell(final String p_val) throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(p_val,Variant.VT_BSTR,false)
			};
		vtblCall(200,vTblVArgs,IScrollBar.IID);
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
	}
	/**
	 * Max, Min, SmallChange, Value and LargeChange all travel as VT_I4 ints, with each getter
	 * directly followed by its setter.
	 */
	public int getMax() throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(0,Variant.VT_I4,true)
			};
		vtblCall(204,vTblVArgs,IScrollBar.IID);
		final int toReturn = vTblVArgs[0].getInt();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	/**
	 * The int is sent as given. No check against getMin or getValue is made on this side, so any
	 * ordering between Min, Max and Value is left to the called object.
	 */
	public void setMax(final int p_val) throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(p_val,Variant.VT_I4,false)
			};
		vtblCall(208,vTblVArgs,IScrollBar.IID);
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
	}
	/**
	 * Reads the lower bound as a VT_I4 int with the same result-slot sequence as getMax.
	 */
	public int getMin() throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(0,Variant.VT_I4,true)
			};
		vtblCall(212,vTblVArgs,IScrollBar.IID);
		final int toReturn = vTblVArgs[0].getInt();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	/**
	 * As with setMax, the value is not compared with Max or Value before it is sent.
	 */
	public void setMin(final int p_val) throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(p_val,Variant.VT_I4,false)
			};
		vtblCall(216,vTblVArgs,IScrollBar.IID);
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
	}
	public int getSmallChange() throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(0,Variant.VT_I4,true)
			};
		vtblCall(220,vTblVArgs,IScrollBar.IID);
		final int toReturn = vTblVArgs[0].getInt();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	public void setSmallChange(final int p_val) throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(p_val,Variant.VT_I4,false)
			};
		vtblCall(224,vTblVArgs,IScrollBar.IID);
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
	}
	/**
	 * Returns the current position as a VT_I4 int.
	 */
	public int getValue() throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(0,Variant.VT_I4,true)
			};
		vtblCall(228,vTblVArgs,IScrollBar.IID);
		final int toReturn = vTblVArgs[0].getInt();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	/**
	 * Sends p_val unchanged; for example, setValue(150) with Max at 100 still sends 150, and
	 * whatever the called object does with it is outside this class.
	 */
	public void setValue(final int p_val) throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(p_val,Variant.VT_I4,false)
			};
		vtblCall(232,vTblVArgs,IScrollBar.IID);
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
	}
	/**
	 * LargeChange is read as a VT_I4 int, like SmallChange.
	 */
	public int getLargeChange() throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(0,Variant.VT_I4,true)
			};
		vtblCall(236,vTblVArgs,IScrollBar.IID);
		final int toReturn = vTblVArgs[0].getInt();
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
		return toReturn;
	}
	/**
	 * The last setter in the class; like the others, it sends one VT_I4 input and releases it
	 * after the call.
	 */
	public void setLargeChange(final int p_val) throws ComJniException
	{
		final Variant[] vTblVArgs =
			{
				new Variant(p_val,Variant.VT_I4,false)
			};
		vtblCall(240,vTblVArgs,IScrollBar.IID);
		for(int i = 0;i < vTblVArgs.length;i++)
		{
			vTblVArgs[i].release();
		}
	}
}
