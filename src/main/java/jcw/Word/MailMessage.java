package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface MailMessage extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract void checkName() throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract void displayMoveDialog() throws ComJniException;

	public abstract void displayProperties() throws ComJniException;

	public abstract void displaySelectNamesDialog() throws ComJniException;

	public abstract void forward() throws ComJniException;

	public abstract void goToNext() throws ComJniException;

	public abstract void goToPrevious() throws ComJniException;

	public abstract void reply() throws ComJniException;

	public abstract void replyAll() throws ComJniException;

	public abstract void toggleHeader() throws ComJniException;
}
