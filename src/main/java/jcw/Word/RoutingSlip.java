package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface RoutingSlip extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract String getSubject() throws ComJniException;

	public abstract void setSubject(String subject) throws ComJniException;

	public abstract String getMessage() throws ComJniException;

	public abstract void setMessage(String message) throws ComJniException;

	public abstract int getDelivery() throws ComJniException;

	public abstract void setDelivery(int delivery) throws ComJniException;

	public abstract boolean getTrackStatus() throws ComJniException;

	public abstract void setTrackStatus(boolean trackStatus) throws ComJniException;

	public abstract int getProtect() throws ComJniException;

	public abstract void setProtect(int protect) throws ComJniException;

	public abstract boolean getReturnWhenDone() throws ComJniException;

	public abstract void setReturnWhenDone(boolean returnWhenDone) throws ComJniException;

	public abstract int getStatus() throws ComJniException;

	public abstract Variant getRecipients() throws ComJniException;

	public abstract Variant getRecipients(Variant route[]) throws ComJniException;

	public abstract void reset() throws ComJniException;

	public abstract void addRecipient(String recipient) throws ComJniException;
}
