package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Office.Script;

public class ScriptJCW extends IDispatchJCW implements Script, IDispatch {
	protected ScriptJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected ScriptJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public Script getScriptFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ScriptJCW(pUnk, noAddRef);
	}

	static public Script convertComPtrToScript(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ScriptJCW(pUnk, Script.IID, noAddRef);
	}
}
