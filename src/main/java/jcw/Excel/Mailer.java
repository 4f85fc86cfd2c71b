/*
 * Mail settings exposed as dispatch properties: the recipient lists, enclosures and address choice
 * are Variant values with getters and setters, Subject is a String with both, and Received,
 * SendDateTime and Sender have getters only.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Mailer extends IDispatch {
	public Application getApplication() throws ComJniException;
	public int getCreator() throws ComJniException;
	public IDispatch getParent() throws ComJniException;
	/**
	 * Recipient lists travel as Variant, so the setter takes whatever form the caller packs in and
	 * the getter returns a Variant rather than a Java array or list, leaving the unpacking to the
	 * caller.
	 */
	public Variant getBCCRecipients() throws ComJniException;
	public void setBCCRecipients(Variant value) throws ComJniException;
	public Variant getCCRecipients() throws ComJniException;
	public void setCCRecipients(Variant value) throws ComJniException;
	public Variant getEnclosures() throws ComJniException;
	public void setEnclosures(Variant value) throws ComJniException;
	public boolean getReceived() throws ComJniException;
	/**
	 * The send time comes back as a raw double, with no Java date type applied at this level.
	 */
	public double getSendDateTime() throws ComJniException;
	public String getSender() throws ComJniException;
	public String getSubject() throws ComJniException;
	public void setSubject(String subject) throws ComJniException;
	public Variant getToRecipients() throws ComJniException;
	public void setToRecipients(Variant value) throws ComJniException;
	public Variant getWhichAddress() throws ComJniException;
	public void setWhichAddress(Variant value) throws ComJniException;

	public static final Guid DIID =  new Guid(133329, (short) 0, (short) 0, new char[] { });
}
