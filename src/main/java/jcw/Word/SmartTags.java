package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface SmartTags extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract SmartTag item(Variant[] paramArrayOfVariant) throws ComJniException;

	public abstract SmartTag add(String paramString) throws ComJniException;

	public abstract SmartTag add(String paramString,
			Variant[] paramArrayOfVariant) throws ComJniException;

	public abstract SmartTag add(String paramString, Variant[] paramArrayOfVariant1,
			Variant[] paramArrayOfVariant2) throws ComJniException;
}
