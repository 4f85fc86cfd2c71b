/*
 * Declares the COM dispatch interface for one comment, so each getter, setter and action maps to a
 * call on the underlying object. Every method declares ComJniException for a failed COM call. The
 * comment's text, the text it is attached to and its scope each come back as a separate Range.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface Comment extends IDispatch {

  /**
   * Interface identifier for this type; the Document class shows the same kind of constant being
   * passed to coCreateInstance.
   */
  public static final Guid IID = new Guid(0x2093d, (short)0x0, (short)0x0, new char[] {});

  public Application getApplication() throws ComJniException ;

  public int getCreator() throws ComJniException ;

  public IDispatch getParent() throws ComJniException ;

  public Range getRange() throws ComJniException ;

  public Range getReference() throws ComJniException ;

  public Range getScope() throws ComJniException ;

  public int getIndex() throws ComJniException ;

  public String getAuthor() throws ComJniException ;

  public void setAuthor(String s) throws ComJniException ;

  public String getInitial() throws ComJniException ;

  public void setInitial(String i) throws ComJniException ;

  public boolean getShowTip() throws ComJniException ;

  public void setShowTip(boolean b) throws ComJniException ;

  public void delete() throws ComJniException ;

  public void edit() throws ComJniException ;

  /**
   * The date comes back as a plain double, so any conversion to a Java date is up to the caller.
   */
  public double getDate() throws ComJniException ;

}
