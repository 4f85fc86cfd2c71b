package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface MailMergeDataFields extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract jcw.Word.Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract com.inzoom.comjni.IDispatch getParent() throws ComJniException;

	public abstract com.inzoom.comjni.IUnknown get_NewEnum() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract jcw.Word.MailMergeDataField item(com.inzoom.comjni.Variant[] Index) throws ComJniException;
}
