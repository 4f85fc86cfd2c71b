/*
 * Wraps a COM automation object for speech output: a speak method with four overloads, plus read
 * and write access to two properties. Each speak overload sends the same four-slot argument array
 * to id 2017. Text is the last element, and the optional arguments come before it in reverse of
 * the Java parameter order. Slots the caller did not supply hold a no-param placeholder. Each
 * overload releases only the variants it created.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Speech;

public class SpeechJCW extends IDispatchJCW implements Speech, IDispatch {

	/**
	 * A zero pointer gives null, and takeOwnership is passed to the base class unchanged.
	 */
	public static Speech getSpeechFromComPtr(int comPtr, boolean takeOwnership) throws ComJniException {
		if (comPtr == 0)
			return null;
		return new SpeechJCW(comPtr, takeOwnership);
	}

	public static Speech getSpeechFromComPtr(int comPtr) throws ComJniException {
		if (comPtr == 0)
			return null;
		return new SpeechJCW(comPtr);
	}

	public static Speech getSpeechFromUnknown(IUnknown unk) throws ComJniException {
		if (unk == null)
			return null;
		return new SpeechJCW(unk);
	}

	public static Speech convertComPtrToSpeech(int comPtr, boolean takeOwnership) throws ComJniException {
		if (comPtr == 0)
			return null;
		return new SpeechJCW(comPtr, true, takeOwnership);
	}

	protected SpeechJCW(int comPtr, boolean takeOwnership) throws ComJniException {
		super(comPtr, takeOwnership);
	}

	protected SpeechJCW(int comPtr) throws ComJniException {
		super(comPtr, IDispatch.IID);
	}

	protected SpeechJCW(IUnknown riid) throws ComJniException {
		super(riid, IDispatch.IID);
	}

	protected SpeechJCW(int comPtr, boolean checkPtr, boolean takeOwnership) throws ComJniException {
		super(comPtr, IDispatch.IID, takeOwnership);
	}

	protected SpeechJCW(int comPtr, Guid riid, boolean takeOwnership) throws ComJniException {
		super(comPtr, riid, takeOwnership);
	}

	@Override
	public void speak(String text) throws ComJniException {
		// With only text given, all three optional slots share one placeholder from
		// Variant.createNoParam.
		Variant noParam = Variant.createNoParam();
		Variant[] params = { noParam, noParam, noParam, new Variant(text, (short) 8, false) };
		Variant v = invoke(2017, 1024, 1, params, null);
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		if (v != null)
			v.release();
	}

	@Override
	public void speak(String text, Variant speakXML) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		// speakXML belongs to the caller, so it is left out of the releases that follow.
		Variant[] params = { noParam, noParam, speakXML, new Variant(text, (short) 8, false) };
		Variant v = invoke(2017, 1024, 1, params, null);
		params[0].release();
		params[1].release();
		params[3].release();
		if (v != null)
			v.release();
	}

	@Override
	public void speak(String text, Variant speakXML, Variant speakAsync) throws ComJniException {
		// speakAsync sits in slot 1 and speakXML in slot 2, leaving only slot 0 for a placeholder.
		Variant[] params = { Variant.createNoParam(), speakAsync, speakXML,
				new Variant(text, (short) 8, false) };
		Variant v = invoke(2017, 1024, 1, params, null);
		params[0].release();
		params[3].release();
		if (v != null)
			v.release();
	}

	@Override
	public void speak(String text, Variant speakXML, Variant speakAsync, Variant purge) throws ComJniException {
		// All three optional variants come from the caller, so only the text variant built here is
		// released.
		Variant[] params = { purge, speakAsync, speakXML, new Variant(text, (short) 8, false) };
		Variant v = invoke(2017, 1024, 1, params, null);
		params[3].release();
		if (v != null)
			v.release();
	}

	@Override
	public int getDirection() throws ComJniException {
		Variant[] params = {};
		Variant v = invoke(168, 1024, 2, params, null);
		int retVal = 0;
		retVal = v.toInt();
		v.release();
		return retVal;
	}

	@Override
	public void setDirection(int direction) throws ComJniException {
		// The int is wrapped with type tag 3 and written with call kind 4 and index list {-3}, the
		// same id 168 that getDirection reads with kind 2.
		Variant[] params = { new Variant(direction, (short) 3, false) };
		int[] unnamedParamIndices = { -3 };
		Variant v = invoke(168, 1024, 4, params, unnamedParamIndices);
		params[0].release();
		if (v != null)
			v.release();
	}

	@Override
	public boolean getSpeakCellOnEnter() throws ComJniException {
		Variant[] params = {};
		Variant v = invoke(2235, 1024, 2, params, null);
		boolean retVal = false;
		retVal = v.getBoolean();
		v.release();
		return retVal;
	}

	@Override
	public void setSpeakCellOnEnter(boolean speakCellOnEnter) throws ComJniException {
		// Same write pattern as setDirection, but for id 2235 with a boolean variant.
		Variant[] params = { new Variant(speakCellOnEnter, false) };
		int[] unnamedParamIndices = { -3 };
		Variant v = invoke(2235, 1024, 4, params, unnamedParamIndices);
		params[0].release();
		if (v != null)
			v.release();
	}
}
