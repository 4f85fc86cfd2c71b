package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.ListTemplate;

public class ListTemplateJCW extends IDispatchJCW implements ListTemplate, IDispatch {
	protected ListTemplateJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public ListTemplate getListTemplateFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ListTemplateJCW(pUnk, noAddRef);
	}
}
