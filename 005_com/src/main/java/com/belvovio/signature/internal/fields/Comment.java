/*
 * A comment node in the document tree: it holds an id taken from the document's revision counter
 * when it is built, a parent id that stays -1 until one is set, and an author, initials, color and
 * done flag. Changing the id or the parent id adds to the owning container's edit count when the
 * node has an owner. Visitors get visitComment when entering the node and visitCommentEnd when
 * leaving it, both reached through accept2.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ColorValue;

public final class Comment extends NodeBase
  implements HierarchyNode
{
  private int id;
  /**
   * -1 is the value held until setParentId or setParentIdInternal stores another.
   */
  private int parentId = -1;
  private String initial = "";
  private String author = "";
  private ColorValue color = ColorValue.DEFAULT;
  private boolean done;

  /**
   * Each construction draws the next revision id from the document, so every new comment advances
   * that counter by one.
   */
  Comment(DrawingDocument document, RunProperties2 runAttrs)
  {
    super(document, runAttrs);
    this.id = document.nextRevisionId();
  }

  public Comment(DrawingDocument document)
  {
    this(document, "", "", ColorValue.DEFAULT);
  }

  /**
   * Null author or initial is rejected by the setter checks before the object is usable; the run
   * properties get style identifier 39.
   */
  private Comment(DrawingDocument document, String author, String initial, ColorValue color)
  {
    this(document, new RunProperties2());
    setAuthor(author);
    setInitial(initial);
    this.color = color;
    getRunProperties().setStyleIdentifier(39);
  }

  @Override
  public final int getNodeType()
  {
    return 19;
  }

  public final int getStoryType()
  {
    return 4;
  }

  public final int getId()
  {
    return this.id;
  }

  @Override
  @Deprecated
public final int getIdInternal()
  {
    return this.id;
  }

  /**
   * A node with no owner container takes the new id without any edit count being recorded.
   */
  @Override
  @Deprecated
public final void setIdInternal(int value)
  {
    this.id = value;
    if (getOwnerContainer() != null)
      getOwnerContainer().incrementEditCount();
  }

  @Override
  @Deprecated
public final int getParentIdInternal()
  {
    return this.parentId;
  }

  @Override
  @Deprecated
public final void setParentIdInternal(int value)
  {
    setParentId(value);
  }

  public final String getInitial()
  {
    return this.initial;
  }

  public final void setInitial(String value)
  {
    Adapters.checkNotNull((Object) value, "Initial");
    this.initial = value;
  }

  final ColorValue getColor()
  {
    return this.color;
  }

  final void setColor(ColorValue value)
  {
    this.color = value;
  }

  public final String getAuthor()
  {
    return this.author;
  }

  public final void setAuthor(String value)
  {
    Adapters.checkNotNull((Object) value, "Author");
    this.author = value;
  }

  @Override
  public final boolean accept(NodeVisitor3 aVisitor)
    throws Exception
  {
    return accept2(aVisitor);
  }

  @Override
  final int visitEnter(NodeVisitor3 aVisitor)
    throws Exception
  {
    return aVisitor.visitComment(this);
  }

  @Override
  final int visitLeave(NodeVisitor3 aVisitor)
    throws Exception
  {
    return aVisitor.visitCommentEnd(this);
  }

  public final boolean getDone()
  {
    return this.done;
  }

  public final void setDone(boolean value)
  {
    this.done = value;
  }

  final int getParentId()
  {
    return this.parentId;
  }

  /**
   * setParentIdInternal routes here, so both paths record the edit in the same way.
   */
  final void setParentId(int value)
  {
    this.parentId = value;
    if (getOwnerContainer() != null)
      getOwnerContainer().incrementEditCount();
  }
}
