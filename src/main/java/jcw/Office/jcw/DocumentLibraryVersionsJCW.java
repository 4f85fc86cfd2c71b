package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Office.DocumentLibraryVersions;

public class DocumentLibraryVersionsJCW extends IDispatchJCW implements DocumentLibraryVersions, IDispatch {
	protected DocumentLibraryVersionsJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public DocumentLibraryVersions getDocumentLibraryVersionsFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new DocumentLibraryVersionsJCW(pUnk, noAddRef);
	}
}
