package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

public class Font extends IDispatchJCW implements IDispatch {

	public static Font getFontFromComPtr(int comPtr, boolean noAddRef) throws ComJniException {
		return (comPtr == 0) ? null : new Font(comPtr, noAddRef);
	}

	protected Font(int comPtr, boolean noAddRef) throws ComJniException {
		super(comPtr, noAddRef);
	}
}
