package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Office.DocumentLibraryVersions;

public class DocumentLibraryVersionsJCW extends IDispatchJCW implements DocumentLibraryVersions, IDispatch {
	protected DocumentLibraryVersionsJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected DocumentLibraryVersionsJCW(int pUnk) throws ComJniException {
		super(pUnk, DocumentLibraryVersions.IID);
	}

	protected DocumentLibraryVersionsJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, DocumentLibraryVersions.IID);
	}

	protected DocumentLibraryVersionsJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public DocumentLibraryVersions getDocumentLibraryVersionsFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new DocumentLibraryVersionsJCW(pUnk, noAddRef);
	}

	static public DocumentLibraryVersions getDocumentLibraryVersionsFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new DocumentLibraryVersionsJCW(pUnk);
	}
}
