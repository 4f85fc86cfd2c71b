package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Office.HTMLProject;

public class HTMLProjectJCW extends IDispatchJCW implements HTMLProject, IDispatch {
	protected HTMLProjectJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected HTMLProjectJCW(int pUnk) throws ComJniException {
		super(pUnk, HTMLProject.IID);
	}

	protected HTMLProjectJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, HTMLProject.IID);
	}

	protected HTMLProjectJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public HTMLProject getHTMLProjectFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new HTMLProjectJCW(pUnk, noAddRef);
	}

	static public HTMLProject getHTMLProjectFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new HTMLProjectJCW(pUnk);
	}
}
