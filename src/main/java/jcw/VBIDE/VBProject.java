package jcw.VBIDE;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

public class VBProject extends IDispatchJCW implements IDispatch {

	public static VBProject getVBProjectFromComPtr(int comPtr, boolean noAddRef) throws ComJniException {
		return (comPtr == 0) ? null : new VBProject(comPtr, noAddRef);
	}

	protected VBProject(int comPtr, boolean noAddRef) throws ComJniException {
		super(comPtr, noAddRef);
	}
}
