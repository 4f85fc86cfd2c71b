/*
 * Gives read access to the display name, color and UUID of a notebook child, plus getGuidInternal
 * for the internal Guid type.
 */
package com.aspose.note;

import java.awt.Color;
import java.util.UUID;

import com.aspose.note.internal.system.Guid;

public abstract interface INotebookChildNode
{
  public abstract String getDisplayName();

  public abstract Color getColor();

  public abstract UUID getGuid();

  Guid getGuidInternal();
}
