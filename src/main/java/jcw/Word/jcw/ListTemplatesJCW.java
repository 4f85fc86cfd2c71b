package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.ListTemplates;

public class ListTemplatesJCW extends IDispatchJCW implements ListTemplates, IDispatch {
	protected ListTemplatesJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected ListTemplatesJCW(int pUnk) throws ComJniException {
		super(pUnk, ListTemplates.IID);
	}

	protected ListTemplatesJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, ListTemplates.IID);
	}

	protected ListTemplatesJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public ListTemplates getListTemplatesFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ListTemplatesJCW(pUnk, noAddRef);
	}

	static public ListTemplates getListTemplatesFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new ListTemplatesJCW(pUnk);
	}
}
