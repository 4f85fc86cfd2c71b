package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface Field extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Range getCode() throws ComJniException;

	public abstract void setCode(Range pRg) throws ComJniException;

	public abstract int getType() throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean pbModify) throws ComJniException;

	public abstract int getKind() throws ComJniException;

	public abstract Range getResult() throws ComJniException;

	public abstract void setResult(Range pRg) throws ComJniException;

	public abstract String getData() throws ComJniException;

	public abstract void setData(String pbstrData) throws ComJniException;

	public abstract Field getNext() throws ComJniException;

	public abstract Field getPrevious() throws ComJniException;

	public abstract int getIndex() throws ComJniException;

	public abstract boolean getShowCodes() throws ComJniException;

	public abstract void setShowCodes(boolean pfShowCodes) throws ComJniException;

	public abstract LinkFormat getLinkFormat() throws ComJniException;

	public abstract OLEFormat getOLEFormat() throws ComJniException;

	public abstract InlineShape getInlineShape() throws ComJniException;

	public abstract void select() throws ComJniException;

	public abstract boolean update() throws ComJniException;

	public abstract void unlink() throws ComJniException;

	public abstract void updateSource() throws ComJniException;

	public abstract void doClick() throws ComJniException;

	public abstract void copy() throws ComJniException;

	public abstract void cut() throws ComJniException;

	public abstract void delete() throws ComJniException;
}
