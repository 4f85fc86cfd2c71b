package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface IRoutingSlip extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract jcw.Excel.Application getApplication() throws com.inzoom.comjni.ComJniException;

	public abstract int getCreator() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.IDispatch getParent() throws com.inzoom.comjni.ComJniException;

	public abstract int getDelivery() throws com.inzoom.comjni.ComJniException;

	public abstract void setDelivery(int p1) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant getMessage() throws com.inzoom.comjni.ComJniException;

	public abstract void setMessage(com.inzoom.comjni.Variant p1) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant getRecipients() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant getRecipients(com.inzoom.comjni.Variant p1) throws com.inzoom.comjni.ComJniException;

	public abstract void setRecipients(com.inzoom.comjni.Variant p1) throws com.inzoom.comjni.ComJniException;

	public abstract void setRecipients(com.inzoom.comjni.Variant p1,
			com.inzoom.comjni.Variant p2) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant reset() throws com.inzoom.comjni.ComJniException;

	public abstract boolean getReturnWhenDone() throws com.inzoom.comjni.ComJniException;

	public abstract void setReturnWhenDone(boolean p1) throws com.inzoom.comjni.ComJniException;

	public abstract int getStatus() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant getSubject() throws com.inzoom.comjni.ComJniException;

	public abstract void setSubject(com.inzoom.comjni.Variant p1) throws com.inzoom.comjni.ComJniException;

	public abstract boolean getTrackStatus() throws com.inzoom.comjni.ComJniException;

	public abstract void setTrackStatus(boolean p1) throws com.inzoom.comjni.ComJniException;
}
