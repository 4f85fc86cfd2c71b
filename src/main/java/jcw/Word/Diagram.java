/*
 * A diagram with its node collection, a read-only type, and int settings for auto layout, reverse
 * and auto format. Because the type has no setter, convert is the only way this interface offers
 * to change it.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface Diagram extends IDispatch {

  public static final Guid IID = new Guid(0x209ec, (short)0x0, (short)0x0, new char[] {});

  public Application getApplication() throws ComJniException ;

  public int getCreator() throws ComJniException ;

  public IDispatch getParent() throws ComJniException ;

  /**
   * Returns the collection of nodes, which can be enumerated or indexed through DiagramNodes.
   */
  public DiagramNodes getNodes() throws ComJniException ;

  public int getType() throws ComJniException ;

  public int getAutoLayout() throws ComJniException ;

  public void setAutoLayout(int autoLayout) throws ComJniException ;

  /**
   * Reverse is an int, not a boolean, as are auto layout and auto format.
   */
  public int getReverse() throws ComJniException ;

  public void setReverse(int reverse) throws ComJniException ;

  public int getAutoFormat() throws ComJniException ;

  public void setAutoFormat(int autoFormat) throws ComJniException ;

  public void convert(int type) throws ComJniException ;

}
