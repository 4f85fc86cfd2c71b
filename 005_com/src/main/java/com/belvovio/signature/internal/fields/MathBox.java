/*
 * Lays out one node of an office-math tree as a box in a tree of boxes, producing bounds, a
 * baseline, a depth and a drawing group for each box. A call to layout() runs once per box: it
 * lays out the children first to settle their heights, then places them left to right. Each child
 * is shifted so that its baseline lines up with the parent's. After that it adds any border or bar
 * decoration and a background frame. Font name and metrics are resolved lazily and cached on the
 * box. scaleBy then rescales a box that has already been laid out.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.common.BrushWrapper;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.common.FontFactory;
import com.belvovio.signature.internal.common.FontInfo;
import com.belvovio.signature.internal.common.FontMetrics;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.Rounding;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.ArrayList;
import java.util.Iterator;

class MathBox
  implements Layoutable
{
  /**
   * Width comes from the summed child widths in layoutChildren; height only ever grows, through
   * adjustRowHeight or the empty-box placeholder.
   */
  EmfPlusPoint bounds = new EmfPlusPoint();
  private MathLayoutContext context;
  private OfficeMathNode mathObject;
  private RunProperties2 runProperties;
  private RunProperties2 cambriaFont;
  private MathBox parent;
  private boolean isRoot = true;
  /**
   * NaN means not known yet; getBaseline then falls back to half the current height.
   */
  private float baseline = Float.NaN;
  /**
   * A negative value means unset; getDepth then measures it from the font, and
   * layoutChildrenHeights raises it to the deepest child.
   */
  private float depth = -1.0F;
  /**
   * Stays NaN until setFontSize is called; it is handed to LineWrapper before the children are
   * measured.
   */
  private float fontSize = Float.NaN;
  private ArrayList children = new ArrayList();
  private ClipGroup graphic = new ClipGroup();
  private FontMetrics metrics;
  private boolean spacer;
  private String fontName;
  /**
   * NaN means no alignment point has been found among the children yet.
   */
  private float alignPosition = Float.NaN;
  /**
   * Sum of the child widths placed so far; the needsLayout guard keeps it from being summed twice.
   */
  private float runningWidth;
  private boolean needsLayout = true;

  MathBox(MathLayoutContext context, OfficeMathNode mathObject)
  {
    // Builds a root box, whose run properties are resolved from the node with argument 1.
    this(context, mathObject, ContentUtils.resolveRunProperties(mathObject, 1), true);
  }

  MathBox(MathLayoutContext context, OfficeMathNode mathObject, boolean isDefaultRoot)
  {
    // Always builds a non-root box, so it gets a placeholder size when it ends up empty.
    this(context, mathObject, ContentUtils.resolveRunProperties(mathObject, 1), false);
  }

  MathBox(MathLayoutContext context, RunProperties2 runProperties)
  {
    this(context, null, runProperties, true);
  }

  private MathBox(MathLayoutContext context, OfficeMathNode mathObject, RunProperties2 runProperties, boolean isRoot) {
    this.context = context;
    this.mathObject = mathObject;
    this.runProperties = runProperties;
    this.isRoot = isRoot;
  }

  void addChild(MathBox child)
  {
    Adapters.addItem(this.children, child);
    // Back link used by getParent.
    child.parent = this;
  }

  final void layout() throws Exception
  {
    // Makes a repeat call do nothing, so child groups are not appended to the graphic a second
    // time.
    if (!this.needsLayout)
    {
      return;
    }

    layoutChildren();
    // Cleared only after success, so a box whose layout throws stays marked for layout.
    this.needsLayout = false;
  }

  protected void layoutChildren() throws Exception {
    LineWrapper.wrap(this, this.fontSize);

    // Heights must be settled first because every shift below uses this box's final baseline,
    // which depends on all the children.
    layoutChildrenHeights();
    for (Iterator iterator = this.children.iterator(); iterator.hasNext(); ) { Object childObject = iterator.next();
      MathBox child = (MathBox)childObject;
      // Wrapping the child's graphic in a fresh group lets the translation be applied without
      // changing the child's own matrix.
      ClipGroup group = new ClipGroup();
      group.addGroup(child.graphic);
      this.graphic.addGroup(group);

      // Example: parent baseline 12 and child baseline 8 give shift 4, which moves the child down
      // so both baselines meet.
      float shift = getBaseline() - child.getBaseline();
      if (group.getMatrix() == null)
        group.setMatrix(new Matrix());
      group.getMatrix().translate(this.runningWidth, shift, 1);
      // The first alignment point wins. Either the child flagged by property 750 starts there, or
      // the child's own offset is added, so runningWidth 20 plus child offset 5 gives 25.
      if (Float.isNaN(this.alignPosition))
      {
        if ((Boolean) child.runProperties.getEffectiveValue(750))
          this.alignPosition = this.runningWidth;
        else if (!Float.isNaN(child.alignPosition))
          this.alignPosition = (this.runningWidth + child.alignPosition);
      }
      this.runningWidth += child.bounds.getWidth();
    }
    // Keeps x, y and height, and replaces only the width.
    this.bounds = new EmfPlusPoint(this.bounds.getX(), this.bounds.getY(), this.runningWidth, this.bounds.getHeight());

    if ((this.bounds.isEmpty()) && (!this.isRoot))
    {
      // the measured size comes packed into a long: the low bits hold the width as float bits
      long measured = getMetrics().measureWidth(Adapters.toText(getMetrics().getFontInfo().getMetricsTable().getDefault().getSize()));

      this.bounds = new EmfPlusPoint(0.0F, 0.0F, Float.intBitsToFloat((int)measured), PageSizeUtil.sizeOf(measured));
    }

    // Example: a scale factor of 15 gives 0.5, which is passed with the math style brush into the
    // decoration image.
    float scaleVector = getMetrics().getScaleFactor() / 30.0F;
    if ((this.mathObject.getMathObject().getMathObjectType() == 4) || (this.mathObject.getMathObject().getMathObjectType() == 3))
    {
      EmfPlusPathData fill = new EmfPlusPathData();
      fill.setImage(new EmfPlusImageInfo(new BrushWrapper(getMathStyle()), scaleVector));

      EmfPlusFigure figure = null;
      // Type 4 draws a rectangle around the whole box. Type 3 draws a horizontal line at the top
      // edge when value 15030 is 0, and at the bottom edge otherwise.
      if (this.mathObject.getMathObject().getMathObjectType() == 4) {
        figure = EmfPlusFigure.rectangle(this.bounds);
      } else {
        MathFunctionNode function = (MathFunctionNode)this.mathObject.getMathObject();
        float y = ((Integer) function.getEffectiveValue(15030)).intValue() == 0 ? this.bounds.getTop() : this.bounds.getBottom();
        figure = EmfPlusFigure.lineBetween(Metrics.of(this.bounds.getLeft(), y), Metrics.of(this.bounds.getRight(), y));
      }
      fill.setFigure(figure);
      this.graphic.addGroup(fill);
    }
    // Runs last, and the frame is inserted at index 0 so it sits beneath everything already added.
    addFrame();
  }

  protected final void addFrame()
  {
    Brush2 b = getStyle();
    if ((b.isEmpty()) || (PageSizeUtil.isEmptySize(this.bounds.getSize()))) {
      return;
    }
    EmfPlusPathData frame = EmfPlusPathData.fromBounds(this.bounds);
    frame.setFill(new BrushWrapper(b));
    this.graphic.insert(0, frame);
  }

  /**
   * Snaps a value to steps of 1/emSize: with emSize 20, 0.333 becomes round(6.66) = 7, and 7 / 20
   * = 0.35.
   */
  protected final float roundToFontSize(float value)
  {
    float emSize = this.runProperties.getSize();
    return (float)Rounding.round(emSize * value) / emSize;
  }

  /**
   * Walks down the first-child chain while the character style is empty and the node type is 0 or
   * 1. It returns the style at the box where it stopped, which may still be empty.
   */
  private Brush2 getStyle()
  {
    MathBox current = this;
    while ((current.runProperties.getCharStyle().isEmpty()) && (current.children.size() != 0))
    {
      int type = current.mathObject.getMathObject().getMathObjectType();
      if ((type != 1) && (type != 0)) break;
      current = (MathBox)current.children.get(0);
    }

    return current.runProperties.getCharStyle();
  }

  void layoutChildrenHeights() throws Exception {
    for (Iterator iterator = this.children.iterator(); iterator.hasNext(); ) { Object child = iterator.next();
      MathBox c = (MathBox)child;
      c.layout();
      // Each child is fully laid out before its height is merged, so its bounds and baseline are
      // final here.
      adjustRowHeight(c);
      float childDepth = c.getDepth();
      this.depth = Math.max(this.depth, childDepth);
    }
  }

  final void adjustRowHeight(MathBox child)
  {
    // Reads the raw field, so on the first child a NaN baseline loses both comparisons and the
    // child's baseline and descent are taken as they are.
    float d1 = this.bounds.getHeight() - this.baseline;
    float d2 = child.bounds.getHeight() - child.getBaseline();
    this.baseline = baseline > child.getBaseline() ? this.baseline : child.getBaseline();
    // Keeps the larger ascent and the larger descent. Example: this box has height 10 and baseline
    // 6 (descent 4), the child has height 14 and baseline 9 (descent 5); the result is baseline 9
    // and height 9 + 5 = 14.
    float height = this.baseline + (d1 > d2 ? d1 : d2);
    if (this.bounds.getHeight() <= height)
      this.bounds = new EmfPlusPoint(this.bounds.getX(), this.bounds.getY(), this.bounds.getWidth(), height);
  }

  final void scaleBy(float xScale, float yScale)
  {
    if (this.graphic.getMatrix() == null)
      this.graphic.setMatrix(new Matrix());
    // Scales the drawing through the group's matrix, while bounds and baseline are rescaled below
    // so they match what is drawn.
    this.graphic.getMatrix().scale(xScale, yScale, 1);
    Matrix step = new Matrix();
    step.scale(xScale, yScale, 1);
    this.bounds = step.transform(this.bounds);
    this.baseline *= yScale;
  }

  final void scale(float scale) { scaleBy(scale, scale); }

  // false once more than one enclosing math node (node type 33) has one of the given object types
  protected final boolean checkNestingLevel(int... contexts)
  {
    int level = 1;
    // The loop stops at the first parent that is not node type 33, and a node is examined only
    // when its parent is type 33. The box's own node counts too, so with level starting at 1 the
    // second matching node pushes level to 3 and ends the walk.
    for (OfficeMathNode node = this.mathObject; (node.getParentNode() != null) && (node.getParentNode().getNodeType() == 33); 
      node = (OfficeMathNode)node.getParentNode())
    {
      int type = node.getMathObject().getMathObjectType();

      boolean contains = false;
      for (int limitedType : contexts)
      {
        if (type != limitedType) continue; contains = true;
        break;
      }

      if ((contains) && (++level > 2))
      {
        return false;
      }
    }
    return true;
  }

  boolean allowsBreak()
  {
    // Defaults to allowing line breaks; subclasses can override this.
    return true;
  }

  final MathBox getParent() {
    return this.parent;
  }

  final float getBaseline() { if (Float.isNaN(this.baseline))
      this.baseline = (this.bounds.getHeight() / 2.0F);
    return this.baseline;
  }

  final void setBaseline(float baseline)
  {
    this.baseline = baseline;
  }

  final float getAlignPosition() {
    return this.alignPosition;
  }

  final void setAlignPosition(float alignPosition)
  {
    this.alignPosition = alignPosition;
  }

  final ClipGroup getGraphic() {
    return this.graphic;
  }

  final ArrayList getChildren()
  {
    return this.children;
  }

  final RunProperties2 getRunProperties()
  {
    return this.runProperties;
  }

  protected final RunProperties2 getCambriaFont()
  {
    // Display mode keeps the run's own font.
    if (this.context.isDisplay()) {
      return this.runProperties;
    }
    if (this.cambriaFont == null)
    {
      // Renames a deep copy, so this box's own run properties keep their font name; the copy is
      // cached for later calls.
      this.cambriaFont = ((RunProperties2)this.runProperties.deepCopy());
      this.cambriaFont.setName("Cambria Math");
    }
    return this.cambriaFont;
  }

  final OfficeMathNode getMathObject() {
    return this.mathObject;
  }

  final FontMetrics getMetrics() throws Exception
  {
    if (this.metrics == null)
    {
      FontFactory fontFactory = this.context.getFontFactory();
      String name = getFontName();
      // The requested size is half the run's size.
      float desiredSize = (float)(this.runProperties.getSize() / 2.0D);
      int options = 0;
      // The hint and underline option bits (1, 2, 4) are set only when the chosen font is not
      // Cambria Math.
      if (!"Cambria Math".equals(getFontName()))
      {
        if (this.runProperties.getFontHint().toBool())
          options |= 1;
        if (this.runProperties.getFontHintBi().toBool())
          options |= 2;
        if (this.runProperties.getUnderline() != 0)
          options |= 4;
      }
      this.metrics = fontFactory.createMetrics(name, desiredSize, options);
    }

    return this.metrics;
  }

  final MathLayoutContext getContext() {
    return this.context;
  }

  protected final FontFactory getFontFactory()
  {
    return this.context.getFontFactory();
  }

  protected final ErrorHandler getResources() {
    return this.context.getResources(); }

  protected final Brush2 getMathStyle() {
    if (Brush2.isSameColor(this.runProperties.getShadingColor(), Brush2.NONE))
    {
      return Brush2.AUTOMATIC;
    }
    return this.runProperties.getShadingColor();
  }

  final String getFontName() {
    if (StringHelper2.isNotNullOrEmpty(this.fontName))
      return this.fontName;
    boolean doForceCambriaFix = false;
    OfficeMathNode node = this.mathObject;
    // Walks up through math ancestors until one is dirty or sets any of properties 230, 270, 235
    // or 240. Reaching such a node leaves Cambria Math unforced.
    for (; node != null; node = (OfficeMathNode)Adapters.castNode(node.getParentNode(), OfficeMathNode.class))
    {
      if ((node.isDirty()) || (node.getRunProperties().hasAnyOf(230, 270, 235, 240)))
        break;
    }
    // no enclosing node decided it, so the box's own properties do
    if (node == null)
      doForceCambriaFix = !this.runProperties.hasAnyOf(230, 270, 235, 240);

    if (doForceCambriaFix)
      this.fontName = "Cambria Math";
    else
    {
      DocumentSections sections = this.context.getOwner() == null ? null : this.context.getOwner().getSectionsRoot();
      // Without property 400 the case is 3, so the ASCII font is used. Values 1 and 2 select the
      // East Asian and bidirectional fonts, and any other value selects the other font.
      switch (this.runProperties.hasProperty(400) ? this.runProperties.getRunLanguageOther() : 3)
      {
      case 1:
        this.fontName = NamedObject.resolveName(this.runProperties.getFarEastFontObj(), sections);
        break;
      case 2:
        this.fontName = NamedObject.resolveName(this.runProperties.getBiFontObj(), sections);
        break;
      case 3:
        this.fontName = NamedObject.resolveName(this.runProperties.getAsciiFontObj(), sections);
        break;
      default:
        this.fontName = NamedObject.resolveName(this.runProperties.getOtherFontObj(), sections);
      }

    }

    return this.fontName;
  }

  final float getFontSize()
  {
    return this.fontSize;
  }

  final void setFontSize(float fontSize)
  {
    this.fontSize = fontSize;
  }

  final boolean isSpacer()
  {
    return this.spacer;
  }

  final void setSpacer(boolean spacer)
  {
    this.spacer = spacer;
  }

  @Override
  public final EmfPlusPoint getBounds() {
    return this.bounds;
  }

  public final float getDepth() throws Exception {
    // Measured from the italic face when the font is oblique and from the regular face otherwise,
    // at the metrics' scale factor.
    if (this.depth < 0.0F)
    {
      FontInfo info = getMetrics().getFontInfo();
      this.depth = Math.max(this.depth, info.measureHeight((info.isOblique() ? info.getItalicFace() : info.getRegularFace()).getFaceIndex(), getMetrics().getScaleFactor()));
    }

    return this.depth;
  }
}
