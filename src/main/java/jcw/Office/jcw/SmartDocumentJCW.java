package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Office.SmartDocument;

public class SmartDocumentJCW extends IDispatchJCW implements SmartDocument, IDispatch {
	protected SmartDocumentJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public SmartDocument getSmartDocumentFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new SmartDocumentJCW(pUnk, noAddRef);
	}
}
