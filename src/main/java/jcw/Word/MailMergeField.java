package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface MailMergeField extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract int getType() throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean pArgs) throws ComJniException;

	public abstract Range getCode() throws ComJniException;

	public abstract void setCode(Range pArgs) throws ComJniException;

	public abstract MailMergeField getNext() throws ComJniException;

	public abstract MailMergeField getPrevious() throws ComJniException;

	public abstract void select() throws ComJniException;

	public abstract void copy() throws ComJniException;

	public abstract void cut() throws ComJniException;

	public abstract void delete() throws ComJniException;
}
