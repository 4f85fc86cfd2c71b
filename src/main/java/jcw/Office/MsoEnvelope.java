package jcw.Office;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

public class MsoEnvelope extends IDispatchJCW implements IDispatch {

	public static MsoEnvelope getMsoEnvelopeFromComPtr(int comPtr, boolean noAddRef) throws ComJniException {
		return (comPtr == 0) ? null : new MsoEnvelope(comPtr, noAddRef);
	}

	public static MsoEnvelope convertComPtrToMsoEnvelope(int comPtr, boolean noAddRef) throws ComJniException {
		return (comPtr == 0) ? null : new MsoEnvelope(comPtr, true, noAddRef);
	}

	protected MsoEnvelope(int comPtr, boolean noAddRef) throws ComJniException {
		super(comPtr, noAddRef);
	}

	protected MsoEnvelope(int comPtr, boolean ignored, boolean noAddRef) throws ComJniException {
		super(comPtr, IDispatch.IID, noAddRef);
	}
}
