/*
 * Wraps a COM object behind the Frameset interface, so Java callers can read and change frame
 * layout properties and walk parent and child framesets. The static factories return null for a
 * zero pointer or null IUnknown; otherwise they build a wrapper through a protected constructor
 * that passes the pointer and an interface id to IDispatchJCW. Every accessor follows one
 * sequence: pack arguments and a result slot into a Variant array, call vtblCall with a fixed
 * number and Frameset.IID, read the result back, then release every Variant. Object-valued results
 * are detached as raw pointers and re-wrapped through a factory with bAddRef false.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;

import jcw.Word.Application;
import jcw.Word.Frameset;

/**
 * Holds no fields of its own; the COM pointer and its reference handling live in IDispatchJCW and
 * are set only through the constructors below.
 */
public class FramesetJCW extends IDispatchJCW implements Frameset, IDispatch {
	/**
	 * Returns null rather than throwing when pInst is 0; any other value is handed to the base
	 * class along with bAddRef unchanged.
	 */
	public static Frameset getFramesetFromComPtr(int pInst, boolean bAddRef)throws com.inzoom.comjni.ComJniException {
		return pInst == 0 ? null : new FramesetJCW(pInst, bAddRef);
	}

	/**
	 * Unlike the two-argument form, this passes Frameset.IID to the base constructor together with
	 * the pointer.
	 */
	public static Frameset getFramesetFromComPtr(int pInst)throws com.inzoom.comjni.ComJniException {
		return pInst == 0 ? null : new FramesetJCW(pInst);
	}

	public static Frameset getFramesetFromUnknown(IUnknown unknown)throws com.inzoom.comjni.ComJniException {
		return unknown == null ? null : new FramesetJCW(unknown);
	}

	/**
	 * The literal true only selects the (int, boolean, boolean) constructor; that constructor
	 * never reads it and always uses Frameset.IID.
	 */
	public static Frameset convertComPtrToFrameset(int pInterface, boolean bAddRef)throws com.inzoom.comjni.ComJniException {
		return pInterface == 0 ? null : new FramesetJCW(pInterface, true, bAddRef);
	}

	
	protected FramesetJCW(int pInst, boolean bAddRef)throws com.inzoom.comjni.ComJniException {
		super(pInst, bAddRef);
	}

	protected FramesetJCW(int pIUnknownPtr)throws com.inzoom.comjni.ComJniException {
		super(pIUnknownPtr, Frameset.IID);
	}

	protected FramesetJCW(int pIUnknownPtr, com.inzoom.util.Guid iid)throws com.inzoom.comjni.ComJniException {
		super(pIUnknownPtr, iid);
	}

	protected FramesetJCW(IUnknown unknown)throws com.inzoom.comjni.ComJniException {
		super(unknown, Frameset.IID);
	}

	protected FramesetJCW(IUnknown unknown, com.inzoom.util.Guid iid)throws com.inzoom.comjni.ComJniException {
		super(unknown, iid);
	}

	/**
	 * forceCast_ is ignored; only the pointer, Frameset.IID and bAddRef reach the base class.
	 */
	protected FramesetJCW(int pInterface, boolean forceCast_, boolean bAddRef)throws com.inzoom.comjni.ComJniException {
		super(pInterface, Frameset.IID, bAddRef);
	}

	protected FramesetJCW(int pInterface, com.inzoom.util.Guid forceCastIID, boolean bAddRef)throws com.inzoom.comjni.ComJniException {
		super(pInterface, forceCastIID, bAddRef);
	}

	/**
	 * Object getters share one pattern: a single Variant built from a null value with flag true
	 * serves as the result slot, and its pointer is taken out after the call.
	 */
	public Application getApplication()throws com.inzoom.comjni.ComJniException {
		Application _retVal = (Application)null;
		Variant[]	   _vts = new Variant[]{new Variant(_retVal, true)};
		// Each member uses its own fixed number here. The numbers rise by four from one member to
		// the next, and a getter and its setter use adjacent numbers, so changing or swapping one
		// makes the call reach a different member.
		vtblCall( 28, _vts, Frameset.IID);

		// The pointer is detached from the Variant before the release loop below and wrapped with
		// bAddRef false.
		int pInterface = _vts[0].detachUnknownPtr();
		_retVal = Application.getApplicationFromComPtr( pInterface, false);

		// Each Variant is released only after its value has been read out.
		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return _retVal;
	}

	/**
	 * Integer getters build the result slot as VT_I4 with flag true; this one reads it back with
	 * getInt.
	 */
	public int getCreator()throws com.inzoom.comjni.ComJniException {
		int _retVal = 0;
		Variant[] _vts = new Variant[]{new Variant(_retVal, Variant.VT_I4, true)};

		vtblCall( 32, _vts, Frameset.IID);

		_retVal = _vts[0].getInt();

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return _retVal;
	}

	/**
	 * Wraps the returned pointer as a plain IDispatch, because the parent is not given a more
	 * specific type here.
	 */
	public IDispatch getParent()throws com.inzoom.comjni.ComJniException {
		IDispatch _retVal = (IDispatch)null;
		Variant[] _vts = new Variant[]{new Variant(_retVal, true)};
		vtblCall( 36, _vts, Frameset.IID);

		int pInterface = _vts[0].detachUnknownPtr();
		_retVal = IDispatchJCW.getIDispatchFromComPtr( pInterface, false);

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return _retVal;
	}

	/**
	 * Returns the result as a bare IUnknown via IUnknownJCW instead of a typed wrapper.
	 */
	public IUnknown get_NewEnum()throws com.inzoom.comjni.ComJniException {
		IUnknown _retVal = (IUnknown)null;
		Variant[] _vts = new Variant[]{new Variant(_retVal, true)};
		vtblCall( 40, _vts, Frameset.IID);

		int pInterface = _vts[0].detachUnknownPtr();
		_retVal = IUnknownJCW.getIUnknownFromComPtr( pInterface, false);

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return _retVal;
	}

	/**
	 * Goes through this class's own factory, so a zero pointer from the call yields null rather
	 * than a wrapper.
	 */
	public Frameset getParentFrameset()throws com.inzoom.comjni.ComJniException {
		Frameset _retVal = (Frameset)null;
		Variant[] _vts = new Variant[]{new Variant(_retVal, true)};
		vtblCall( 44, _vts, Frameset.IID);

		int pInterface = _vts[0].detachUnknownPtr();
		_retVal = getFramesetFromComPtr( pInterface, false);

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return _retVal;
	}

	/**
	 * Reads the VT_I4 result with toInt, whereas getCreator, getWidth, getHeight and
	 * getChildFramesetCount use getInt.
	 */
	public int getType()throws com.inzoom.comjni.ComJniException {
		int _retVal = 0;
		Variant[] _vts = new Variant[]{new Variant(_retVal, Variant.VT_I4, true)};

		vtblCall( 48, _vts, Frameset.IID);

		_retVal = _vts[0].toInt();

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return _retVal;
	}

	public int getWidthType()throws com.inzoom.comjni.ComJniException {
		int _retVal = 0;
		Variant[] _vts = new Variant[]{new Variant(_retVal, Variant.VT_I4, true)};

		vtblCall( 52, _vts, Frameset.IID);

		_retVal = _vts[0].toInt();

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return _retVal;
	}

	/**
	 * Setters build a single Variant with flag false, pass it, and read nothing back.
	 */
	public void setWidthType(int Value)throws com.inzoom.comjni.ComJniException {

		Variant[] _vts = new Variant[]{new Variant(Value, Variant.VT_I4,false)};

		vtblCall( 56, _vts, Frameset.IID);

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return ;
	}

	public int getHeightType()throws com.inzoom.comjni.ComJniException {
		int _retVal = 0;
		Variant[] _vts = new Variant[]{new Variant(_retVal, Variant.VT_I4, true)};

		vtblCall( 60, _vts, Frameset.IID);

		_retVal = _vts[0].toInt();

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return _retVal;
	}

	public void setHeightType(int Value)throws com.inzoom.comjni.ComJniException {

		Variant[] _vts = new Variant[]{new Variant(Value, Variant.VT_I4,false)};

		vtblCall( 64, _vts, Frameset.IID);

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return ;
	}

	/**
	 * The width comes back as a plain int, with no check against getWidthType.
	 */
	public int getWidth()throws com.inzoom.comjni.ComJniException {
		int _retVal = 0;
		Variant[] _vts = new Variant[]{new Variant(_retVal, Variant.VT_I4, true)};

		vtblCall( 68, _vts, Frameset.IID);

		_retVal = _vts[0].getInt();

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return _retVal;
	}

	public void setWidth(int Value)throws com.inzoom.comjni.ComJniException {

		Variant[] _vts = new Variant[]{new Variant(Value, Variant.VT_I4,false)};

		vtblCall( 72, _vts, Frameset.IID);

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return ;
	}

	public int getHeight()throws com.inzoom.comjni.ComJniException {
		int _retVal = 0;
		Variant[] _vts = new Variant[]{new Variant(_retVal, Variant.VT_I4, true)};

		vtblCall( 76, _vts, Frameset.IID);

		_retVal = _vts[0].getInt();

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return _retVal;
	}

	public void setHeight(int Value)throws com.inzoom.comjni.ComJniException {

		Variant[] _vts = new Variant[]{new Variant(Value, Variant.VT_I4,false)};

		vtblCall( 80, _vts, Frameset.IID);

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return ;
	}

	/**
	 * The count read here sets the range the caller can pass as Index to getChildFramesetItem;
	 * this class does not check Index against it.
	 */
	public int getChildFramesetCount()throws com.inzoom.comjni.ComJniException {
		int _retVal = 0;
		Variant[] _vts = new Variant[]{new Variant(_retVal, Variant.VT_I4, true)};

		vtblCall( 84, _vts, Frameset.IID);

		_retVal = _vts[0].getInt();

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return _retVal;
	}

	/**
	 * The array holds two Variants: Index goes in first as an input VT_I4 with flag false, and the
	 * result slot comes second, so the pointer is read from index 1.
	 */
	public Frameset getChildFramesetItem(int Index)throws com.inzoom.comjni.ComJniException {
		Frameset _retVal = (Frameset)null;
		Variant[] _vts = new Variant[]{new Variant(Index, Variant.VT_I4, false), new Variant(_retVal, true)};
		vtblCall( 88, _vts, Frameset.IID);

		int pInterface = _vts[1].detachUnknownPtr();
		// Passes bAddRef false; a zero pointer becomes null through the pInst == 0 check.
		_retVal = getFramesetFromComPtr( pInterface, false);

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return _retVal;
	}

	/**
	 * No VT_ tag is given; the Variant type comes from the float overload of the Variant
	 * constructor.
	 */
	public float getFramesetBorderWidth()throws com.inzoom.comjni.ComJniException {
		float _retVal = 0;
		Variant[] _vts = new Variant[]{new Variant(_retVal, true)};

		vtblCall( 92, _vts, Frameset.IID);

		_retVal = _vts[0].getFloat();

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return _retVal;
	}

	/**
	 * The value goes through the Variant(float, boolean) overload with flag false.
	 */
	public void setFramesetBorderWidth(float Value)throws com.inzoom.comjni.ComJniException {

		Variant[] _vts = new Variant[]{new Variant(Value,false)};

		vtblCall( 96, _vts, Frameset.IID);

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return ;
	}

	/**
	 * The colour comes back as the raw VT_I4 integer through toInt and is not converted to any
	 * colour type.
	 */
	public int getFramesetBorderColor()throws com.inzoom.comjni.ComJniException {
		int _retVal = 0;
		Variant[] _vts = new Variant[]{new Variant(_retVal, Variant.VT_I4, true)};

		vtblCall( 100, _vts, Frameset.IID);

		_retVal = _vts[0].toInt();

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return _retVal;
	}

	public void setFramesetBorderColor(int Value)throws com.inzoom.comjni.ComJniException {

		Variant[] _vts = new Variant[]{new Variant(Value, Variant.VT_I4,false)};

		vtblCall( 104, _vts, Frameset.IID);

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return ;
	}

	public int getFrameScrollbarType()throws com.inzoom.comjni.ComJniException {
		int _retVal = 0;
		Variant[] _vts = new Variant[]{new Variant(_retVal, Variant.VT_I4, true)};

		vtblCall( 108, _vts, Frameset.IID);

		_retVal = _vts[0].toInt();

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return _retVal;
	}

	public void setFrameScrollbarType(int Value)throws com.inzoom.comjni.ComJniException {

		Variant[] _vts = new Variant[]{new Variant(Value, Variant.VT_I4,false)};

		vtblCall( 112, _vts, Frameset.IID);

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return ;
	}

	/**
	 * Boolean getters and setters use the Variant(boolean, boolean) overload with no explicit VT_
	 * tag.
	 */
	public boolean getFrameResizable()throws com.inzoom.comjni.ComJniException {
		boolean _retVal = false;
		Variant[] _vts = new Variant[]{new Variant(_retVal, true)};

		vtblCall( 116, _vts, Frameset.IID);

		_retVal = _vts[0].getBoolean();

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return _retVal;
	}

	public void setFrameResizable(boolean Value)throws com.inzoom.comjni.ComJniException {

		Variant[] _vts = new Variant[]{new Variant(Value,false)};

		vtblCall( 120, _vts, Frameset.IID);

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return ;
	}

	/**
	 * String getters mark the result slot as VT_BSTR and read it back with getString.
	 */
	public String getFrameName()throws com.inzoom.comjni.ComJniException {
		String _retVal = (String)null;
		Variant[] _vts = new Variant[]{new Variant(_retVal, Variant.VT_BSTR,true)};

		vtblCall( 124, _vts, Frameset.IID);

		_retVal = _vts[0].getString();

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return _retVal;
	}

	/**
	 * Value is sent as VT_BSTR with flag false; nothing is returned.
	 */
	public void setFrameName(String Value)throws com.inzoom.comjni.ComJniException {

		Variant[] _vts = new Variant[]{new Variant(Value, Variant.VT_BSTR,false)};

		vtblCall( 128, _vts, Frameset.IID);

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return ;
	}

	public boolean getFrameDisplayBorders()throws com.inzoom.comjni.ComJniException {
		boolean _retVal = false;
		Variant[] _vts = new Variant[]{new Variant(_retVal, true)};

		vtblCall( 132, _vts, Frameset.IID);

		_retVal = _vts[0].getBoolean();

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return _retVal;
	}

	public void setFrameDisplayBorders(boolean Value)throws com.inzoom.comjni.ComJniException {

		Variant[] _vts = new Variant[]{new Variant(Value,false)};

		vtblCall( 136, _vts, Frameset.IID);

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return ;
	}

	public String getFrameDefaultURL()throws com.inzoom.comjni.ComJniException {
		String _retVal = (String)null;
		Variant[] _vts = new Variant[]{new Variant(_retVal, Variant.VT_BSTR,true)};

		vtblCall( 140, _vts, Frameset.IID);

		_retVal = _vts[0].getString();

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return _retVal;
	}

	public void setFrameDefaultURL(String Value)throws com.inzoom.comjni.ComJniException {

		Variant[] _vts = new Variant[]{new Variant(Value, Variant.VT_BSTR,false)};

		vtblCall( 144, _vts, Frameset.IID);

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return ;
	}

	public boolean getFrameLinkToFile()throws com.inzoom.comjni.ComJniException {
		boolean _retVal = false;
		Variant[] _vts = new Variant[]{new Variant(_retVal, true)};

		vtblCall( 148, _vts, Frameset.IID);

		_retVal = _vts[0].getBoolean();

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return _retVal;
	}

	public void setFrameLinkToFile(boolean Value)throws com.inzoom.comjni.ComJniException {

		Variant[] _vts = new Variant[]{new Variant(Value,false)};

		vtblCall( 152, _vts, Frameset.IID);

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return ;
	}

	/**
	 * Uses the same two-slot layout as getChildFramesetItem: Index as input at position 0 and the
	 * new frameset's pointer at position 1.
	 */
	public Frameset addNewFrame(int Index)throws com.inzoom.comjni.ComJniException {
		Frameset _retVal = (Frameset)null;
		Variant[] _vts = new Variant[]{new Variant(Index, Variant.VT_I4, false), new Variant(_retVal, true)};
		vtblCall( 156, _vts, Frameset.IID);

		int pInterface = _vts[1].detachUnknownPtr();
		_retVal = getFramesetFromComPtr( pInterface, false);

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return _retVal;
	}

	/**
	 * The array is empty because the member takes no arguments and returns nothing, so the release
	 * loop never runs; this wrapper keeps its pointer after the call.
	 */
	public void delete()throws com.inzoom.comjni.ComJniException {

		Variant[] _vts = new Variant[]{};

		vtblCall( 160, _vts, Frameset.IID);

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return ;
	}

}
