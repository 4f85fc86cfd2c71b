package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IFormatConditions extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract FormatCondition item(Variant paramVariant) throws ComJniException;

	public abstract FormatCondition add(int paramInt) throws ComJniException;

	public abstract FormatCondition add(int paramInt, Variant paramVariant) throws ComJniException;

	public abstract FormatCondition add(int paramInt, Variant paramVariant1,
			Variant paramVariant2) throws ComJniException;

	public abstract FormatCondition add(int paramInt, Variant paramVariant1, Variant paramVariant2,
			Variant paramVariant3) throws ComJniException;

	public abstract FormatCondition get_Default(Variant paramVariant) throws ComJniException;

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract void delete() throws ComJniException;
}
