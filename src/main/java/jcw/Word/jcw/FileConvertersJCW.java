package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.FileConverters;

public class FileConvertersJCW extends IDispatchJCW implements FileConverters, IDispatch {
	protected FileConvertersJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public FileConverters getFileConvertersFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new FileConvertersJCW(pUnk, noAddRef);
	}
}
