/*
 * Wraps a COM automation object for a sound note and forwards delete, import, play and record to
 * invoke as calls of kind 1. The factories, constructors and the Application, Creator and Parent
 * reads follow the same pattern as the sibling wrappers. The four action methods do not convert
 * their result. They hand the raw variant from invoke back to the caller.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.SoundNote;

public class SoundNoteJCW extends IDispatchJCW implements SoundNote, IDispatch {

	/**
	 * A zero pointer yields null instead of a wrapper.
	 */
	public static SoundNote getSoundNoteFromComPtr(int comPtr, boolean takeOwnership) throws ComJniException {
		if (comPtr == 0)
			return null;
		return new SoundNoteJCW(comPtr, takeOwnership);
	}

	public static SoundNote getSoundNoteFromComPtr(int comPtr) throws ComJniException {
		if (comPtr == 0)
			return null;
		return new SoundNoteJCW(comPtr);
	}

	public static SoundNote getSoundNoteFromUnknown(IUnknown unk) throws ComJniException {
		if (unk == null)
			return null;
		return new SoundNoteJCW(unk);
	}

	public static SoundNote convertComPtrToSoundNote(int comPtr, boolean takeOwnership) throws ComJniException {
		if (comPtr == 0)
			return null;
		return new SoundNoteJCW(comPtr, true, takeOwnership);
	}

	protected SoundNoteJCW(int comPtr, boolean takeOwnership) throws ComJniException {
		super(comPtr, takeOwnership);
	}

	protected SoundNoteJCW(int comPtr) throws ComJniException {
		super(comPtr, IDispatch.IID);
	}

	protected SoundNoteJCW(IUnknown riid) throws ComJniException {
		super(riid, IDispatch.IID);
	}

	protected SoundNoteJCW(int comPtr, boolean checkPtr, boolean takeOwnership) throws ComJniException {
		super(comPtr, IDispatch.IID, takeOwnership);
	}

	protected SoundNoteJCW(int comPtr, Guid riid, boolean takeOwnership) throws ComJniException {
		super(comPtr, riid, takeOwnership);
	}

	@Override
	public Application getApplication() throws ComJniException {
		Variant[] params = {};
		Variant v = invoke(148, 1024, 2, params, null);
		Application retVal = null;
		retVal = Application.convertComPtrToApplication(v.detachUnknownPtr(), true);
		v.release();
		return retVal;
	}

	@Override
	public int getCreator() throws ComJniException {
		Variant[] params = {};
		Variant v = invoke(149, 1024, 2, params, null);
		int retVal = 0;
		retVal = v.toInt();
		v.release();
		return retVal;
	}

	@Override
	public IDispatch getParent() throws ComJniException {
		Variant[] params = {};
		Variant v = invoke(150, 1024, 2, params, null);
		IDispatch retVal = null;
		retVal = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
		v.release();
		return retVal;
	}

	@Override
	public Variant delete() throws ComJniException {
		Variant[] params = {};
		// The result variant is returned without being released, so whoever calls delete holds it.
		Variant retVal = invoke(117, 1024, 1, params, null);
		return retVal;
	}

	@Override
	public Variant import_(String filename) throws ComJniException {
		Variant[] params = { new Variant(filename, (short) 8, false) };
		// Only the filename variant built here is released. The result from invoke goes back to
		// the caller untouched.
		Variant retVal = invoke(917, 1024, 1, params, null);
		params[0].release();
		return retVal;
	}

	@Override
	public Variant play() throws ComJniException {
		Variant[] params = {};
		// Like delete, the variant is passed back unreleased, and the same holds for record.
		Variant retVal = invoke(918, 1024, 1, params, null);
		return retVal;
	}

	@Override
	public Variant record() throws ComJniException {
		Variant[] params = {};
		Variant retVal = invoke(919, 1024, 1, params, null);
		return retVal;
	}
}
