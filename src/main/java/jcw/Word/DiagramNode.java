/*
 * One node in a diagram tree. It navigates to its children, root, owning diagram and neighbouring
 * nodes, and edits the structure by adding, deleting, moving, replacing, swapping, cloning and
 * transferring children. Every node argument is passed as a DiagramNode array, and placement is
 * always an int.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface DiagramNode extends IDispatch {

  public static final Guid IID = new Guid(0x209e9, (short)0x0, (short)0x0, new char[] {});

  public Application getApplication() throws ComJniException ;

  public int getCreator() throws ComJniException ;

  public IDispatch getParent() throws ComJniException ;

  public DiagramNodeChildren getChildren() throws ComJniException ;

  public Shape getShape() throws ComJniException ;

  public DiagramNode getRoot() throws ComJniException ;

  public Diagram getDiagram() throws ComJniException ;

  public int getLayout() throws ComJniException ;

  public void setLayout(int layout) throws ComJniException ;

  public Shape getTextShape() throws ComJniException ;

  /**
   * The overloads add a nodeType and then a placement; the shorter forms leave those out.
   */
  public DiagramNode addNode() throws ComJniException ;

  public DiagramNode addNode(int nodeType) throws ComJniException ;

  public DiagramNode addNode(int nodeType, int placement) throws ComJniException ;

  public void delete() throws ComJniException ;

  /**
   * The target node goes in an array, with an int placement relative to it.
   */
  public void moveNode(DiagramNode[] pTargetNode, int placement) throws ComJniException ;

  public void replaceNode(DiagramNode[] pNodeToReplace) throws ComJniException ;

  public void swapNode(DiagramNode[] pNodeToSwap) throws ComJniException ;

  /**
   * Here copyChildren is an int, while cloneNode takes it as a boolean.
   */
  public void swapNode(DiagramNode[] pNodeToSwapWith, int copyChildren) throws ComJniException ;

  /**
   * Returns the new node; the longer overloads add a target node and then a placement.
   */
  public DiagramNode cloneNode(boolean copyChildren) throws ComJniException ;

  public DiagramNode cloneNode(boolean copyChildren, DiagramNode[] pTargetNode) throws ComJniException ;

  public DiagramNode cloneNode(boolean copyChildren, DiagramNode[] pTargetNode, int placement) throws ComJniException ;

  public void transferChildren(DiagramNode[] pTargetNode) throws ComJniException ;

  /**
   * nextNode and prevNode return the neighbouring node rather than moving this one.
   */
  public DiagramNode nextNode() throws ComJniException ;

  public DiagramNode prevNode() throws ComJniException ;

}
