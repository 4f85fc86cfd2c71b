package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Office.HTMLProject;

public class HTMLProjectJCW extends IDispatchJCW implements HTMLProject, IDispatch {
	protected HTMLProjectJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public HTMLProject getHTMLProjectFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new HTMLProjectJCW(pUnk, noAddRef);
	}
}
