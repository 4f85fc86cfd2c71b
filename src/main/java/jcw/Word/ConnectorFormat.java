/*
 * Describes how a connector attaches at its two ends. For the begin end and the end end
 * separately, it reports whether the end is connected, to which Shape and at which connection
 * site. beginConnect and endConnect attach an end, and beginDisconnect and endDisconnect detach
 * it.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface ConnectorFormat extends IDispatch {

  public static final Guid IID = new Guid(0x209c7, (short)0x0, (short)0x0, new char[] {});

  public Application getApplication() throws ComJniException ;

  public int getCreator() throws ComJniException ;

  /**
   * The connected state is an int, not a boolean, and so is getEndConnected.
   */
  public int getBeginConnected() throws ComJniException ;

  public Shape getBeginConnectedShape() throws ComJniException ;

  public int getBeginConnectionSite() throws ComJniException ;

  public int getEndConnected() throws ComJniException ;

  public Shape getEndConnectedShape() throws ComJniException ;

  public int getEndConnectionSite() throws ComJniException ;

  public IDispatch getParent() throws ComJniException ;

  /**
   * The connector type is an int code with a setter, independent of the connections.
   */
  public int getType() throws ComJniException ;

  public void setType(int i) throws ComJniException ;

  /**
   * The target shape is passed in a Shape array, and connectionSite picks the site on it;
   * endConnect takes the same form.
   */
  public void beginConnect(Shape[] connectTo, int connectionSite) throws ComJniException ;

  public void beginDisconnect() throws ComJniException ;

  public void endConnect(Shape[] connectTo, int connectionSite) throws ComJniException ;

  public void endDisconnect() throws ComJniException ;

}
