package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.FileConverters;

public class FileConvertersJCW extends IDispatchJCW implements FileConverters, IDispatch {
	protected FileConvertersJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected FileConvertersJCW(int pUnk) throws ComJniException {
		super(pUnk, FileConverters.IID);
	}

	protected FileConvertersJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, FileConverters.IID);
	}

	protected FileConvertersJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public FileConverters getFileConvertersFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new FileConvertersJCW(pUnk, noAddRef);
	}

	static public FileConverters getFileConvertersFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new FileConvertersJCW(pUnk);
	}
}
