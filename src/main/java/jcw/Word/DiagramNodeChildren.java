/*
 * Children of one DiagramNode: count, enumerator, first and last child, item lookup, addNode and
 * selectAll. addNode optionally takes a position and a placement.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface DiagramNodeChildren extends IDispatch {

  public static final Guid IID = new Guid(0x209ea, (short)0x0, (short)0x0, new char[] {});

  public Application getApplication() throws ComJniException ;

  public int getCreator() throws ComJniException ;

  public IUnknown get_NewEnum() throws ComJniException ;

  public IDispatch getParent() throws ComJniException ;

  public int getCount() throws ComJniException ;

  /**
   * The first and last child are direct accessors, so the ends need no index.
   */
  public DiagramNode getFirstChild() throws ComJniException ;

  public DiagramNode getLastChild() throws ComJniException ;

  /**
   * The index is wrapped in a Variant array.
   */
  public DiagramNode item(Variant[] index) throws ComJniException ;

  public DiagramNode addNode() throws ComJniException ;

  /**
   * The position is given as a Variant array and the placement as an int; the no-argument form
   * omits both.
   */
  public DiagramNode addNode(Variant[] pPos) throws ComJniException ;

  public DiagramNode addNode(Variant[] pPos, int placement) throws ComJniException ;

  public void selectAll() throws ComJniException ;

}
