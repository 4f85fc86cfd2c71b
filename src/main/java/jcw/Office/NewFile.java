package jcw.Office;

import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface NewFile extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});
}
