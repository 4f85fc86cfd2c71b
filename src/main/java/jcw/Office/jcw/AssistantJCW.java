package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Office.Assistant;

public class AssistantJCW extends IDispatchJCW implements Assistant, IDispatch {
	protected AssistantJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected AssistantJCW(int pUnk) throws ComJniException {
		super(pUnk, Assistant.IID);
	}

	protected AssistantJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, Assistant.IID);
	}

	protected AssistantJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public Assistant getAssistantFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new AssistantJCW(pUnk, noAddRef);
	}

	static public Assistant getAssistantFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new AssistantJCW(pUnk);
	}
}
