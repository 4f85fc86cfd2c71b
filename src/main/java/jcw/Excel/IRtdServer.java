package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IRtdServer extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract int serverStart(IRTDUpdateEvent callbackObject0) throws ComJniException;

	public abstract com.inzoom.comjni.Variant connectData(int inputInt0,
			com.inzoom.comjni.SafeArray[] inputArray1, boolean[] inputBool1) throws ComJniException;

	public abstract com.inzoom.comjni.SafeArray refreshData(int[] inputArray0) throws ComJniException;

	public abstract void disconnectData(int inputInt0) throws ComJniException;

	public abstract int heartbeat() throws ComJniException;

	public abstract void serverTerminate() throws ComJniException;
}
