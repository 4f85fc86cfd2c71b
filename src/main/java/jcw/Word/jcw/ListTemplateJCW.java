package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.ListTemplate;

public class ListTemplateJCW extends IDispatchJCW implements ListTemplate, IDispatch {
	protected ListTemplateJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected ListTemplateJCW(int pUnk) throws ComJniException {
		super(pUnk, ListTemplate.IID);
	}

	protected ListTemplateJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, ListTemplate.IID);
	}

	protected ListTemplateJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public ListTemplate getListTemplateFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ListTemplateJCW(pUnk, noAddRef);
	}

	static public ListTemplate getListTemplateFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new ListTemplateJCW(pUnk);
	}
}
