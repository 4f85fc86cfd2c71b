/*
 * A text box shape: built inside a group it takes kind 3, and built for a parent object it uses
 * that parent's group, remembers the parent and takes kind 4. Explicit position setters switch off
 * automatic placement. applyStyle derives a font from the container's text options, and
 * getCommonFormat reports the style that all text portions share.
 */
package com.belvovio.signature.internal.biff.records;

public class TextFrame extends Box
{
  IFormattable parentNode;
  int order = 1;
  int count = 2;
  private boolean overLay = false;
  boolean dirty = false;
  private boolean locked = true;

  TextFrame(GroupContainer gr) {
    super(gr);
    setKind(3);
  }

  TextFrame(IFormattable parent)
  {
    super(parent.getGroup());
    this.parentNode = parent;
    setKind(4);
  }

  /**
   * Hidden once deleted, and also when it is not auto text and its text is null or empty.
   */
  public boolean isVisible()
  {
    if (this.m_deleted) {
      return false;
    }

    String text = getText();
    if ((!isAutoText()) && ((text == null) || ("".equals(text))))
    {
      return false;
    }
    return true;
  }

  /**
   * Bold is forced unless the container font has flag 17. With defaultStyle, a size set on the
   * container (flag 12) is scaled by 1.2, e.g. 10 becomes 12; otherwise the size is 18, and styles
   * 41 to 48 also get the title color unless flag 16 is set. Without defaultStyle the size is
   * copied unchanged, and styles 41 to 48 always get the title color.
   */
  static void applyStyle(GroupContainer container, FontInfo font, boolean defaultStyle)
  {
    font.copyFrom(container.getTextOptions().getFont(), null);
    font.resetChanges();

    if (defaultStyle)
    {
      if (!container.getTextOptions().getFont().isSet(17)) {
        font.setBold(true);
      }
      if (container.getTextOptions().getFont().isSet(12))
        font.setDoubleSize(container.getTextOptions().getFont().getDoubleSize() * 1.2D);
      else switch (container.getStyle())
        {
        default:
          font.setDoubleSize(18.0D);
          break;
        case 41:
        case 42:
        case 43:
        case 44:
        case 45:
        case 46:
        case 47:
        case 48:
          font.setDoubleSize(18.0D);

          if (!container.getTextOptions().getFont().isSet(16))
          {
            font.setColor(new ColorSource2(true, 2, ColorValue.getTitleColor().toArgb()));
          }
          break;
        case -1:
        case 2:
          font.setDoubleSize(18.0D);
        }
    }
    else
    {
      if (!container.getTextOptions().getFont().isSet(17)) {
        font.setBold(true);
      }
      if (container.getTextOptions().getFont().isSet(12)) {
        font.setDoubleSize(container.getTextOptions().getFont().getDoubleSize());
      }

      switch (container.getStyle())
      {
      case 41:
      case 42:
      case 43:
      case 44:
      case 45:
      case 46:
      case 47:
      case 48:
        font.setColor(new ColorSource2(true, 2, ColorValue.getTitleColor().toArgb()));

        break;
      }
    }
  }

  @Override
  public int getX()
  {
    return getRawX();
  }
  /**
   * Stores the value and marks X as given, not default and not auto-positioned; setY does the same
   * for Y.
   */
  @Override
  public void setX(int x) {
    setRawX(x);

    setXSpecified(true);
    setAutoPositioned(false);
    setXDefault(false);

    setModified(true);
  }

  @Override
  public int getY()
  {
    return getRawY();
  }
  @Override
  public void setY(int y) {
    setRawY(y);

    setYSpecified(true);
    setAutoPositioned(false);
    setYDefault(false);

    setModified(true);
  }

  /**
   * Base state is copied first, then the three flags this class adds.
   */
  void copyFrom(TextFrame src, CopyContext cc)
  {
    super.copyFrom(src, cc);

    this.locked = src.locked;
    this.overLay = src.overLay;
    this.dirty = src.dirty;
  }

  /**
   * Content is hidden only when the body is not visible and the area formatting code is 1.
   */
  boolean isContentVisible()
  {
    if ((!getBody().isVisible()) && (getArea().getFormatting() == 1))
    {
      return false;
    }
    return true;
  }

  public boolean getOverLay() {
    return this.overLay;
  }
  /**
   * Unlike setLocked, this also raises the dirty flag.
   */
  public void setOverLay(boolean value) {
    this.overLay = value;
    this.dirty = true;
  }

  boolean isLocked() {
    return this.locked;
  }
  void setLocked(boolean value) {
    this.locked = value;
  }

  // Returns the format shared by all portions, or null when they differ.
  FontInfo getCommonFormat()
  {
    if (getPortions() == null)
      return null;
    if (getPortions().size() == 0) {
      return null;
    }
    if (getPortions().size() == 1)
      return ((TextPortion)getPortions().get(0)).getStyle();
    FontInfo fi = ((TextPortion)getPortions().get(0)).getStyle();
    // The loop starts at 0, so the first style is also compared with itself; the first differing
    // portion ends it with null.
    for (int i = 0; i < getPortions().size(); i++)
    {
      if (!fi.contentEquals(((TextPortion)getPortions().get(i)).getStyle()))
      {
        return null;
      }
    }
    return fi;
  }
}
