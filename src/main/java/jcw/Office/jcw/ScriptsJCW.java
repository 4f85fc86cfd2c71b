package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Office.Scripts;

public class ScriptsJCW extends IDispatchJCW implements Scripts, IDispatch {
	protected ScriptsJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected ScriptsJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public Scripts getScriptsFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ScriptsJCW(pUnk, noAddRef);
	}

	static public Scripts convertComPtrToScripts(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ScriptsJCW(pUnk, Scripts.IID, noAddRef);
	}
}
