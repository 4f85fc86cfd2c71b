package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Office.SmartDocument;

public class SmartDocumentJCW extends IDispatchJCW implements SmartDocument, IDispatch {
	protected SmartDocumentJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected SmartDocumentJCW(int pUnk) throws ComJniException {
		super(pUnk, SmartDocument.IID);
	}

	protected SmartDocumentJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, SmartDocument.IID);
	}

	protected SmartDocumentJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public SmartDocument getSmartDocumentFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new SmartDocumentJCW(pUnk, noAddRef);
	}

	static public SmartDocument getSmartDocumentFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new SmartDocumentJCW(pUnk);
	}
}
