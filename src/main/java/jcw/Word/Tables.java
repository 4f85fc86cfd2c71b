package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Tables extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract com.inzoom.comjni.IDispatch getParent() throws ComJniException;

	public abstract Table item(int index) throws ComJniException;

	public abstract Table addOld(Range range, int numRows, int numColumns) throws ComJniException;

	public abstract Table add(Range range, int numRows, int numColumns) throws ComJniException;

	public abstract Table add(Range range, int numRows, int numColumns,
			Variant[] defaultTableBehavior) throws ComJniException;

	public abstract Table add(Range range, int numRows, int numColumns, Variant[] defaultTableBehavior,
			Variant[] autoFitBehavior) throws ComJniException;

	public abstract int getNestingLevel() throws ComJniException;
}
