package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Sections extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract Section getFirst() throws ComJniException;

	public abstract Section getLast() throws ComJniException;

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract PageSetup getPageSetup() throws ComJniException;

	public abstract void setPageSetup(PageSetup s2) throws ComJniException;

	public abstract Section item(int index) throws ComJniException;

	public abstract Section add() throws ComJniException;

	public abstract Section add(Variant[] before) throws ComJniException;

	public abstract Section add(Variant[] before,
			Variant[] ProtectedViewWindow) throws ComJniException;
}
