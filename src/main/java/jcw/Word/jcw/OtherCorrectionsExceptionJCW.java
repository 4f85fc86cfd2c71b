/*
 * Wraps a COM interface pointer for one exception entry, giving Java callers its name and index
 * and a way to delete it. Each call packs an array of Variants, invokes vtblCall at a fixed offset
 * with OtherCorrectionsException.IID, and reads any result from slot 0. It then releases every
 * Variant. Slot offsets run from 28 to 48 in steps of 4.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.OtherCorrectionsException;

public class OtherCorrectionsExceptionJCW extends IDispatchJCW implements OtherCorrectionsException, IDispatch {

	/**
	 * Each factory returns null for a zero pointer or null IUnknown, so no wrapper exists around
	 * an empty reference.
	 */
	public static OtherCorrectionsException getOtherCorrectionsExceptionFromComPtr(int comPtr, boolean bAddRef) throws ComJniException {
		return (comPtr == 0 ? null : new OtherCorrectionsExceptionJCW(comPtr, bAddRef));
	}

	public static OtherCorrectionsException getOtherCorrectionsExceptionFromComPtr(int comPtr) throws ComJniException {
		return (comPtr == 0 ? null : new OtherCorrectionsExceptionJCW(comPtr));
	}

	public static OtherCorrectionsException getOtherCorrectionsExceptionFromUnknown(IUnknown pUnk) throws ComJniException {
		return (pUnk == null ? null : new OtherCorrectionsExceptionJCW(pUnk));
	}

	public static OtherCorrectionsException convertComPtrToOtherCorrectionsException(int comPtr, boolean bAddRef) throws ComJniException {
		return (comPtr == 0 ? null : new OtherCorrectionsExceptionJCW(comPtr, true /*ownsRef*/, bAddRef));
	}
    protected OtherCorrectionsExceptionJCW(int comPtr, boolean bAddRef) throws ComJniException {
		super(comPtr, bAddRef);
	}
	protected OtherCorrectionsExceptionJCW(int comPtr) throws ComJniException {
		super(comPtr, OtherCorrectionsException.IID);
	}
	protected OtherCorrectionsExceptionJCW(int comPtr, Guid iid) throws ComJniException {
		super(comPtr, iid);
	}
	protected OtherCorrectionsExceptionJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, OtherCorrectionsException.IID);
	}
	protected OtherCorrectionsExceptionJCW(IUnknown pUnk, Guid iid) throws ComJniException {
		super(pUnk, iid);
	}
	protected OtherCorrectionsExceptionJCW(int comPtr, boolean ownsRef, boolean bAddRef) throws ComJniException {
		super(comPtr, OtherCorrectionsException.IID, bAddRef);
	}
	protected OtherCorrectionsExceptionJCW(int comPtr, Guid iid, boolean bAddRef) throws ComJniException {
		super(comPtr, iid, bAddRef);
	}

	@Override
	public Application getApplication() throws ComJniException {
		Application pRetlong = (Application) null;
		Variant[] oPack = new Variant[] { 
			new Variant(pRetlong, true) 
		};
		// The interface result is detached from slot 0 and wrapped with bAddRef false before the
		// release loop. A zero pointer from the call becomes null.
		vtblCall(28, oPack, OtherCorrectionsException.IID); 
		Application ptrToReturn = Application.getApplicationFromComPtr(oPack[0].detachUnknownPtr(), false /*bAddRef*/);
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
		return (ptrToReturn);
	}

	@Override
	public int getCreator() throws ComJniException {
		Variant[] oPack = new Variant[] { 
			new Variant(0, (short) 3, true) 
		};
		vtblCall(32, oPack, OtherCorrectionsException.IID); 
		int ptrToReturn = oPack[0].getInt();
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
		return (ptrToReturn);
	}

	@Override
	public IDispatch getParent() throws ComJniException {
		IDispatch pRetlong = (IDispatch) null;
		Variant[] oPack = new Variant[] { 
			new Variant(pRetlong, true) 
		};
		vtblCall(36, oPack, OtherCorrectionsException.IID); 
		IDispatch ptrToReturn = IDispatchJCW.getIDispatchFromComPtr(oPack[0].detachUnknownPtr(), false /*bAddRef*/);
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
		return (ptrToReturn);
	}

	/**
	 * Reads a type-3 integer slot at offset 40. The initial 0 is overwritten by the call before
	 * getInt reads it.
	 */
	@Override
	public int getIndex() throws ComJniException {
		Variant[] oPack = new Variant[] { 
			new Variant(0, (short) 3, true) 
		};
		vtblCall(40, oPack, OtherCorrectionsException.IID); 
		int ptrToReturn = oPack[0].getInt();
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
		return (ptrToReturn);
	}

	@Override
	public String getName() throws ComJniException {
		String pRetlong = (String) null;
		Variant[] oPack = new Variant[] { 
			new Variant(pRetlong, (short) 8, true) 
		};
		// The string comes back in a type-8 slot flagged as output and is copied out before
		// release.
		vtblCall(44, oPack, OtherCorrectionsException.IID); 
		String ptrToReturn = oPack[0].getString();
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
		return (ptrToReturn);
	}

	@Override
	public void delete() throws ComJniException {
		// Deletion takes no arguments, so the array is empty and the release loop does nothing.
		Variant[] oPack = new Variant[] { 
		};
		vtblCall(48, oPack, OtherCorrectionsException.IID); 
		for (int i=0; i < oPack.length; i++)
			oPack[i].release();
	}

}
