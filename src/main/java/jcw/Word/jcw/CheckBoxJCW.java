/*
 * Wraps a COM check-box object behind the CheckBox interface and reaches each property through
 * vtblCall on CheckBox.IID. Static factories turn a raw int pointer or an IUnknown into a wrapper,
 * returning null for a zero pointer or a null unknown. They choose among protected constructors
 * that differ in whether an interface Guid and an extra add-ref flag reach IDispatchJCW. Every
 * accessor follows one sequence: build a Variant array, call vtblCall at a fixed offset, copy the
 * result out, then release each Variant. Offsets rise by 4 from 28 to 72 in the order the
 * accessors appear.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.CheckBox;

public class CheckBoxJCW extends IDispatchJCW implements CheckBox, IDispatch {
	
	public static CheckBox getCheckBoxFromComPtr(int ptr, boolean bAddRef)
	throws ComJniException {
		if (ptr == 0) return (CheckBox)null;
		
		return new CheckBoxJCW(ptr, bAddRef);
	}
	
	public static CheckBox getCheckBoxFromComPtr(int ptr)
	throws ComJniException {
		if (ptr == 0) return (CheckBox)null;
		
		return new CheckBoxJCW(ptr);
	}
	
	public static CheckBox getCheckBoxFromUnknown(IUnknown unknown)
	throws ComJniException {
		if (unknown == null) return (CheckBox)null;
		
		return new CheckBoxJCW(unknown);
	}
	
	/**
	 * Unlike getCheckBoxFromComPtr, this goes through the three-argument constructor, so
	 * CheckBox.IID is always supplied and the caller's bAddRef travels on as bAddRefAgain.
	 */
	public static CheckBox convertComPtrToCheckBox(int ptr, boolean bAddRef)
	throws ComJniException {
		if (ptr == 0) return (CheckBox)null;
		
		return new CheckBoxJCW(ptr, true, bAddRef);
	}
	
	/**
	 * The only constructor here that passes no interface Guid to the superclass.
	 */
	protected CheckBoxJCW(int ptr,
			boolean bAddRef) throws ComJniException {

		super(ptr, bAddRef);
	}
	
	protected CheckBoxJCW(int ptr) throws ComJniException {
		super(ptr, CheckBox.IID);
	}
	
	protected CheckBoxJCW(int ptr,
			Guid guidInterface) throws ComJniException {
		
		super(ptr, guidInterface);
	}
	
	protected CheckBoxJCW(IUnknown unknown)
	throws ComJniException {
		super(unknown, CheckBox.IID);
	}
	
	protected CheckBoxJCW(IUnknown unknown,
			Guid guidInterface)
	throws ComJniException {
		super(unknown, guidInterface);
	}
	
	protected CheckBoxJCW(int ptr,
			boolean bAddRef, boolean bAddRefAgain) throws ComJniException {

		super(ptr, CheckBox.IID, bAddRefAgain);
	}

	protected CheckBoxJCW(int ptr,
			Guid guidInterface, boolean bAddRefAgain) throws ComJniException {
		
		super(ptr, guidInterface, bAddRefAgain);
	}
	
	public Application getApplication()
	throws ComJniException {
		// A null Application is wrapped with the flag true to give the call a result slot. Getters
		// pass true and read the slot back, while setters pass false.
		Application param0 = (Application)null;
		Variant[] paramArray = new Variant[] {
		    new Variant(param0, true)
		};
		
		vtblCall(28, paramArray, CheckBox.IID);
		
		// The pointer is detached from the Variant before the release loop below and handed to a
		// wrapper built with bAddRef false, so no further add-ref is requested for it.
		Application reVal =
		    Application.getApplicationFromComPtr(paramArray[0].detachUnknownPtr(), false);
		
		// Release runs only after the result has been copied out, which is why reVal is taken from
		// paramArray[0] first.
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
		
		return reVal;
	}
	
	public int getCreator()
	throws ComJniException {
		// An initial 0 with type code 3 sets up the int result slot, which getInt reads after the
		// call.
		Variant[] paramArray = new Variant[] {
		    new Variant(0, (short) 3, true)
		};
		
		vtblCall(32, paramArray, CheckBox.IID);
		
		int reVal = paramArray[0].getInt();
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
		
		return reVal;
	}
	
	public IDispatch getParent()
	throws ComJniException {
		IDispatch param0 = (IDispatch)null;
		Variant[] paramArray = new Variant[] {
		    new Variant(param0, true)
		};
		
		vtblCall(36, paramArray, CheckBox.IID);
		
		// This uses the same detach-then-wrap sequence as getApplication, but goes through the
		// generic IDispatch factory, so the parent comes back as a plain IDispatch.
		IDispatch reVal =
		    IDispatchJCW.getIDispatchFromComPtr(paramArray[0].detachUnknownPtr(), false);
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
		
		return reVal;
	}
	
	public boolean getValid()
	throws ComJniException {
		Variant[] paramArray = new Variant[] {
		    new Variant(false, true)
		};
		
		vtblCall(40, paramArray, CheckBox.IID);
		
		boolean reVal = paramArray[0].getBoolean();
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
		
		return reVal;
	}
	
	public boolean getAutoSize()
	throws ComJniException {
		Variant[] paramArray = new Variant[] {
		    new Variant(false, true)
		};
		
		vtblCall(44, paramArray, CheckBox.IID);
		
		boolean reVal = paramArray[0].getBoolean();
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
		
		return reVal;
	}
	
	public void setAutoSize(boolean param0)
	throws ComJniException {
		// Setters pass the flag false, so the Variant only carries param0 in and nothing is read
		// back before release.
		Variant[] paramArray = new Variant[] {
		    new Variant(param0, false)
		};
		
		vtblCall(48, paramArray, CheckBox.IID);
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
	}
	
	public float getSize()
	throws ComJniException {
		Variant[] paramArray = new Variant[] {
		    new Variant(0.0f, true)
		};
		
		vtblCall(52, paramArray, CheckBox.IID);
		
		float reVal = paramArray[0].getFloat();
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
		
		return reVal;
	}
	
	public void setSize(float param0)
	throws ComJniException {
		Variant[] paramArray = new Variant[] {
		    new Variant(param0, false)
		};
		
		vtblCall(56, paramArray, CheckBox.IID);
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
	}
	
	public boolean getDefault()
	throws ComJniException {
		Variant[] paramArray = new Variant[] {
		    new Variant(false, true)
		};
		
		vtblCall(60, paramArray, CheckBox.IID);
		
		boolean reVal = paramArray[0].getBoolean();
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
		
		return reVal;
	}
	
	public void setDefault(boolean param0)
	throws ComJniException {
		Variant[] paramArray = new Variant[] {
		    new Variant(param0, false)
		};
		
		vtblCall(64, paramArray, CheckBox.IID);
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
	}
	
	public boolean getValue()
	throws ComJniException {
		Variant[] paramArray = new Variant[] {
		    new Variant(false, true)
		};
		
		vtblCall(68, paramArray, CheckBox.IID);
		
		boolean reVal = paramArray[0].getBoolean();
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
		
		return reVal;
	}
	
	public void setValue(boolean param0)
	throws ComJniException {
		Variant[] paramArray = new Variant[] {
		    new Variant(param0, false)
		};
		
		vtblCall(72, paramArray, CheckBox.IID);
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
	}
}
