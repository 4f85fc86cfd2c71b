package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.ListTemplates;

public class ListTemplatesJCW extends IDispatchJCW implements ListTemplates, IDispatch {
	protected ListTemplatesJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public ListTemplates getListTemplatesFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ListTemplatesJCW(pUnk, noAddRef);
	}
}
