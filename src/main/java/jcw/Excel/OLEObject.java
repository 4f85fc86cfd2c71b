package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import jcw.Excel.jcw._OLEObjectJCW;

public class OLEObject extends _OLEObjectJCW implements _OLEObject {

	public static OLEObject getOLEObjectFromComPtr(int comPtr, boolean noAddRef) throws ComJniException {
		return (comPtr == 0) ? null : new OLEObject(comPtr, noAddRef);
	}

	public static OLEObject convertComPtrToOLEObject(int comPtr, boolean noAddRef) throws ComJniException {
		return (comPtr == 0) ? null : new OLEObject(comPtr, true, noAddRef);
	}

	protected OLEObject(int comPtr, boolean noAddRef) throws ComJniException {
		super(comPtr, noAddRef);
	}

	protected OLEObject(int comPtr, boolean ignored, boolean noAddRef) throws ComJniException {
		super(comPtr, true, noAddRef);
	}
}
