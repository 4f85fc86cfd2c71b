package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Mailer extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Variant getBCCRecipients() throws ComJniException;

	public abstract void setBCCRecipients(Variant[] pBCCRecipients) throws ComJniException;

	public abstract Variant getCCRecipients() throws ComJniException;

	public abstract void setCCRecipients(Variant[] pCCRecipients) throws ComJniException;

	public abstract Variant getRecipients() throws ComJniException;

	public abstract void setRecipients(Variant[] pRecipients) throws ComJniException;

	public abstract Variant getEnclosures() throws ComJniException;

	public abstract void setEnclosures(Variant[] pEnclosures) throws ComJniException;

	public abstract String getSender() throws ComJniException;

	public abstract double getSendDateTime() throws ComJniException;

	public abstract boolean getReceived() throws ComJniException;

	public abstract String getSubject() throws ComJniException;

	public abstract void setSubject(String pSubject) throws ComJniException;
}
