/*
 * Declares a dispatch interface for a mail object's addressing and message fields. Recipients,
 * enclosures and the address choice pass as Variant, subject and sender as String, and the
 * received flag and send time are read-only. Every method may throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IMailer  extends IDispatch {

	public final static Guid IID = new Guid(133329,(short)1,(short)0,new char[]{});

	public Application getApplication() throws ComJniException;

	public int getCreator() throws ComJniException;

	public IDispatch getParent() throws ComJniException;

	/**
	 * Recipient lists travel as Variant, so the static type does not fix the form of the value;
	 * the BCC, CC and To kinds each have their own getter and setter pair.
	 */
	public Variant getBCCRecipients() throws ComJniException;

	public void setBCCRecipients(Variant bCCRecipients) throws ComJniException;

	public Variant getCCRecipients() throws ComJniException;

	public void setCCRecipients(Variant cCRecipients) throws ComJniException;

	public Variant getEnclosures() throws ComJniException;

	public void setEnclosures(Variant enclosures) throws ComJniException;

	public boolean getReceived() throws ComJniException;

	/**
	 * The send time comes back as a plain double rather than a Java date type, so any conversion
	 * is left to the caller.
	 */
	public double getSendDateTime() throws ComJniException;

	/**
	 * Sender has no setter in this interface, unlike the subject.
	 */
	public String getSender() throws ComJniException;

	public String getSubject() throws ComJniException;

	public void setSubject(String subject) throws ComJniException;

	public Variant getToRecipients() throws ComJniException;

	public void setToRecipients(Variant toRecipients) throws ComJniException;

	public Variant getWhichAddress() throws ComJniException;

	public void setWhichAddress(Variant whichAddress) throws ComJniException;

}
