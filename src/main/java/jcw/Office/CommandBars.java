package jcw.Office;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

public class CommandBars extends IDispatchJCW implements IDispatch {

	public static CommandBars getCommandBarsFromComPtr(int comPtr, boolean noAddRef) throws ComJniException {
		return (comPtr == 0) ? null : new CommandBars(comPtr, noAddRef);
	}

	protected CommandBars(int comPtr, boolean noAddRef) throws ComJniException {
		super(comPtr, noAddRef);
	}
}
