/*
 * Computes the accumulated top, bottom, left and right margins of the innermost open element. It
 * keeps a stack of BoxFrame objects: layoutElement pushes one per element and pop removes it. A
 * second stack of LayoutContext objects holds the root context plus one for each floated table,
 * and the left margin is adjusted against that context's offset. Results are computed lazily:
 * layoutElement and pop set dirty, and the margin getters recompute all four sides through sumSide
 * only while it is set. The constructor pushes a root frame and a root context so that the first
 * element already has a parent to read.
 */
package com.belvovio.signature.internal.fields;

final class BoxLayoutCalculator
{
    /**
     * Only ever compared with 2. It selects a table cell's left edge and how the bottom margins of
     * p-like elements inside inline frames are marked.
     */
    private int mode;
    /**
     * When set, a selectable element with no explicit vertical margin gets one from its heading
     * font scale.
     */
    private boolean scaleHeadings;
    /**
     * When set, the heading scale is multiplied by a fixed 12.0 instead of the style's font size.
     */
    private boolean useDefaultFontSize;
    
    /**
     * Stack of frames, one per open element.
     */
    private com.belvovio.signature.internal.pdf.ItemStack contexts =
			new com.belvovio.signature.internal.pdf.ItemStack<BoxFrame>();
    
    /**
     * Stack of layout contexts of the root and of floating tables.
     */
    private com.belvovio.signature.internal.pdf.ItemStack borderContexts =
			new com.belvovio.signature.internal.pdf.ItemStack<LayoutContext>();
    
    /**
     * Set by layoutElement and pop, and cleared by computeMargins. While it is false, the four
     * cached margins below are returned unchanged.
     */
    private boolean dirty;
    
    private CssLength2 topMargin = CssLength2.ZERO;
    private CssLength2 bottomMargin = CssLength2.ZERO;
    private CssLength2 leftMargin = CssLength2.ZERO;
    private CssLength2 rightMargin = CssLength2.ZERO;
    
	BoxLayoutCalculator(int mode, boolean scaleHeadings, boolean useDefaultFontSize)
    {
		this.mode = mode;
		this.scaleHeadings = scaleHeadings;
		this.useDefaultFontSize = useDefaultFontSize;
        
        // The root entries must exist before the first layoutElement, because that method reads
        // currentFrame() on its first line.
        BoxFrame rootFrame = new BoxFrame();
        contexts.push(rootFrame);
        LayoutContext rootContext = new LayoutContext(rootFrame, true);
        borderContexts.push(rootContext);
    }
    
    /**
     * Pushes a new frame for element, choosing its edges by element name (td/th, table, caption)
     * or by type. The parent's top and bottom states are adjusted both before and after the child
     * is built. Order matters: the child copies the parent's states into its top and bottom edges
     * at construction, so only changes made earlier reach the child.
     */
    final void layoutElement(FeatureFlags element, CssStyleDeclaration style, int type)
    {
        // Edge type 2 ends sumSide's walk at that frame, so a parent with a top border stops the
        // collection of outer margins.
        if (currentFrame().hasBorderTop())
        {
            currentFrame().setTopState(2/*Full*/);
        }
        
        // body goes back to state 1 even when the check above had just set 2.
        if ("body".equals(element.getElementName()))
        {
            currentFrame().setTopState(1/*Partial*/);
        }
        
        // A dirty element's parent without a bottom border gets state 1 if it is a block, or 0
        // otherwise. The child's bottom edge copies this value before a later step changes it
        // again.
        if (element.isDirty())
        {
            if (!currentFrame().hasBorderBottom())
            {
                currentFrame().setBottomState(currentFrame().isBlock() ? 1/*Partial*/ : 0/*None*/);
            }
        }
        
        BoxFrame frame = null;
        
        String name = element.getElementName();
        if ("td".equals(name) || "th".equals(name))
        {
            // Cell edges are zero-length and of type 2, so sumSide stops at a cell on every side.
            // The left edge uses the non-auto edge unless mode is 2.
            EdgeInfo top = new EdgeInfo(CssLength2.ZERO, 2/*Full*/, false);
            EdgeInfo bottom = new EdgeInfo(CssLength2.ZERO, 2/*Full*/, true);
            frame = new BoxFrame(top, top, mode != 2 ? top : bottom, bottom, element.isLocked(), element.isHidden(), true, true, true);
        }
        else if (type == 13)
        {
            // Paddings and borders act as horizontal margins of the content.
            EdgeInfo left = new EdgeInfo(new CssLength2(paddingAndBorder("padding-left", "border-left", style), isSpecified("padding-left", style)), 0/*None*/, false);
            EdgeInfo right = new EdgeInfo(new CssLength2(paddingAndBorder("padding-right", "border-right", style), isSpecified("padding-right", style)), 0/*None*/, false);
            EdgeInfo top = new EdgeInfo(CssLength2.ZERO, 2/*Full*/, false);
            EdgeInfo bottom = new EdgeInfo(CssLength2.ZERO, 2/*Full*/, true);
            // The horizontal lengths sum padding and border width, with no margin. They count as
            // custom only when padding is set without !important.
            frame = new BoxFrame(left, right, top, bottom, element.isLocked(), element.isHidden(), true, true, true);
        }
        else if ("table".equals(name))
        {
            // Horizontal margins are always marked custom, while vertical ones are marked custom
            // only when non-zero. Top and bottom take the parent's current states.
            EdgeInfo left = new EdgeInfo(new CssLength2(readLength("margin-left", style), true), 0/*None*/, false);
            EdgeInfo right = new EdgeInfo(new CssLength2(readLength("margin-right", style), true), 0/*None*/, false);
            double topValue = readLength("margin-top", style);
            EdgeInfo top = new EdgeInfo(new CssLength2(topValue, !com.belvovio.signature.internal.pdf.MathHelper.isZero(topValue)), currentFrame().getTopState(), true);
            double bottomValue = readLength("margin-bottom", style);
            EdgeInfo bottom = new EdgeInfo(new CssLength2(bottomValue, !com.belvovio.signature.internal.pdf.MathHelper.isZero(bottomValue)), currentFrame().getBottomState(), true);
            // collapsible is false, so computeMargins works out left and right margins for a table
            // whatever its states.
            frame = new BoxFrame(left, right, top, bottom, element.isLocked(), element.isHidden(), true, currentFrame().isInline(), false);
        }
        else if ("caption".equals(name))
        {
            // Every caption edge has type 2, so sumSide stops at a caption on each side.
            EdgeInfo left = new EdgeInfo(new CssLength2(readLength("margin-left", style), true), 2/*Full*/, false);
            EdgeInfo right = new EdgeInfo(new CssLength2(readLength("margin-right", style), true), 2/*Full*/, false);
            double topValue = readLength("margin-top", style);
            EdgeInfo top = new EdgeInfo(new CssLength2(topValue, !com.belvovio.signature.internal.pdf.MathHelper.isZero(topValue)), 2/*Full*/, true);
            double bottomValue = readLength("margin-bottom", style);
            EdgeInfo bottom = new EdgeInfo(new CssLength2(bottomValue, !com.belvovio.signature.internal.pdf.MathHelper.isZero(bottomValue)), 2/*Full*/, true);
            frame = new BoxFrame(left, right, top, bottom, element.isLocked(), element.isHidden(), true, currentFrame().isInline(), true);
        }
        else
        {
            boolean useBoxEdges;
            // Types 1 to 7, 9, 10 and 15 take their edges from the element's margin, padding and
            // border. Types 8, 11 to 14 and any other type get zero-length edges.
            switch (type)
            {
                case 1:
                    useBoxEdges = true;
                    break;
                case 2:
                    useBoxEdges = true;
                    break;
                case 8:
                    useBoxEdges = false;
                    break;
                case 3:
                    useBoxEdges = true;
                    break;
                case 4:
                    useBoxEdges = true;
                    break;
                case 5:
                    useBoxEdges = true;
                    break;
                case 15:
                    useBoxEdges = true;
                    break;
                case 6:
                    useBoxEdges = true;
                    break;
                case 7:
                    useBoxEdges = true;
                    break;
                case 9:
                    useBoxEdges = true;
                    break;
                case 10:
                    useBoxEdges = true;
                    break;
                case 11:
                    useBoxEdges = false;
                    break;
                case 12:
                    useBoxEdges = false;
                    break;
                case 13:
                    useBoxEdges = false;
                    break;
                case 14:
                    useBoxEdges = false;
                    break;
                default:
                    useBoxEdges = false;
                    break;
            }
            
            if (useBoxEdges)
            {
                // Left and right sum margin, padding and border width. They are custom when margin
                // or padding is present and not !important.
                EdgeInfo left = new EdgeInfo(new CssLength2(edgeSize("margin-left", "padding-left", "border-left", style), isSpecifiedAny("margin-left", "padding-left", style)), 0/*None*/, false);
                EdgeInfo right = new EdgeInfo(new CssLength2(edgeSize("margin-right", "padding-right", "border-right", style), isSpecifiedAny("margin-right", "padding-right", style)), 0/*None*/, false);
                // The top length may come from a heading fallback, but it counts as custom only
                // when margin-top is actually present.
                EdgeInfo top = new EdgeInfo(new CssLength2(verticalMargin("margin-top", element, style), isPresent("margin-top", style)), currentFrame().getTopState(), false);
                
                CssLength2 bottomLengthEx = new CssLength2(verticalMargin("margin-bottom", element, style), isPresent("margin-bottom", style));
                // Inside an inline parent, a non-zero bottom margin not present in the style is
                // still marked custom. The exceptions are p, pre, listing, xmp and plaintext in
                // mode 2, which are marked only if the parent's bottom state is 2.
                if (currentFrame().isInline() && !bottomLengthEx.isCustom() && !com.belvovio.signature.internal.pdf.MathHelper.isZero(bottomLengthEx.getValue()))
                {
                    boolean small = "p".equals(element.getElementName()) || "pre".equals(element.getElementName()) || "listing".equals(element.getElementName()) || "xmp".equals(element.getElementName()) || "plaintext".equals(element.getElementName());
                    if (small && mode == 2)
                    {
                        if (currentFrame().getBottomState() == 2)
                        {
                            bottomLengthEx = new CssLength2(bottomLengthEx.getValue(), true);
                        }
                    }
                    else
                    {
                        bottomLengthEx = new CssLength2(bottomLengthEx.getValue(), true);
                    }
                }
                
                CssProperty cssProperty;
                // A side has a border when its style is present and is neither none nor hidden.
                // borderWidthOf, by contrast, excludes only none.
                boolean borderTopNotNone = ((cssProperty = style.get("border-top-style")) != null) && !cssProperty.getValue().matchesValue(CssValue.none) && !cssProperty.getValue().matchesValue(CssValue.hidden);
                boolean borderBottomNotNone = ((cssProperty = style.get("border-bottom-style")) != null) && !cssProperty.getValue().matchesValue(CssValue.none) && !cssProperty.getValue().matchesValue(CssValue.hidden);
                
                EdgeInfo bottom = new EdgeInfo(bottomLengthEx, currentFrame().getBottomState(), false);
                
                // The block flag is the inverse of having a bottom border.
                frame = new BoxFrame(left, right, top, bottom, element.isLocked(), element.isHidden(), !borderBottomNotNone, currentFrame().isInline(), true);
                
                // A visible border sets the new frame's state to 0. At an edge of type 0, sumSide
                // adds what it has collected and starts again.
                if (borderTopNotNone)
                {
                    frame.setTopState(0/*None*/);
                }
                if (borderBottomNotNone)
                {
                    frame.setBottomState(0/*None*/);
                }
            }
            else
            {
                // Zero edges that still pass the parent's states through to the top and bottom.
                EdgeInfo left = new EdgeInfo(CssLength2.ZERO, 0/*None*/, false);
                EdgeInfo right = new EdgeInfo(CssLength2.ZERO, 0/*None*/, false);
                EdgeInfo top = new EdgeInfo(CssLength2.ZERO, currentFrame().getTopState(), false);
                EdgeInfo bottom = new EdgeInfo(CssLength2.ZERO, currentFrame().getBottomState(), false);
                frame = new BoxFrame(left, right, top, bottom, element.isLocked(), element.isHidden(), true, currentFrame().isInline(), true);
            }
        }
        
        boolean isFloatTable = false;
        CssProperty floatProperty;
        // Only a table of type 5 with float left or right counts as floating. It gets its own
        // LayoutContext and is exempt from the top-state update below.
        if ("table".equals(name) && type == 5)
        {
            isFloatTable = ((floatProperty = style.get("float")) != null &&
            				(floatProperty.getValue().matchesValue(CssValue.left) || floatProperty.getValue().matchesValue(CssValue.right)));
        }
        
        // This runs after the child has copied the parent's top state. The new value of 2
        // therefore affects sumSide walks and later siblings, not this child's edge.
        if (element.isSelectable() && !isFloatTable)
        {
            currentFrame().setTopState(2/*Full*/);
        }
        
        // Final parent bottom state for a dirty element is always 1, overriding the value set
        // earlier.
        if (element.isDirty())
        {
            currentFrame().setBottomState(1/*Partial*/);
        }
        
        if (isFloatTable)
        {
            // The flag records whether width equals the number 100. pop later uses it to choose
            // state 2 or 1 for the enclosing context.
            LayoutContext context = new LayoutContext(frame, ((floatProperty = style.get("width")) != null) && floatProperty.getValue().matchesValue(new CssNumericValue(100.0)));
            borderContexts.push(context);
        }
        
        if (element.isReadOnly())
        {
            // A read-only element's own bottom edge stops at state 2 for its children.
            frame.setBottomState(2/*Full*/);
        }
        
        contexts.push(frame);
        dirty = true;
    }
    
    /**
     * Removes the innermost frame. If that frame opened the current context (a floated table), the
     * context is popped as well, and the enclosing context gets state 2 when the table's width
     * flag was set, or 1 otherwise. Otherwise the current context gets state 0. In both cases the
     * context's offset takes the extra value stored by the last computeMargins, which
     * computeMargins subtracts from the left margin in state 1.
     */
    final void pop()
    {
        contexts.size();
        
        if (currentContext().getFrame() == currentFrame())
        {
            boolean flag1 = currentContext().getFlag();
            borderContexts.pop();
            
            borderContexts.size();
            
            currentContext().setState(flag1 ? 2/*Full*/ : 1/*Partial*/);
        }
        else
        {
            currentContext().setState(0/*None*/);
        }
        
        currentContext().setOffset(currentContext().getExtra());
        
        contexts.pop();
        dirty = true;
    }
    
    /**
     * True when any edge on side 0 that sumSide visits, skipping the first frame the stack yields,
     * is custom.
     */
    final boolean hasLeftBorder()
    {
    	return sumSide(1, 0, true).isCustom();
    }
    
    /**
     * Same test as hasLeftBorder, but on side 1.
     */
    final boolean hasRightBorder()
    {
        return sumSide(1, 1, true).isCustom();
    }
    
    final CssLength2 getTopMargin()
    {
        computeMargins();
        return topMargin;
    }
    
    final CssLength2 getBottomMargin()
    {
        computeMargins();
        return bottomMargin;
    }
    
    final CssLength2 getLeftMargin()
    {
        computeMargins();
        return leftMargin;
    }
    
    final CssLength2 getRightMargin()
    {
        computeMargins();
        return rightMargin;
    }
    
    /**
     * Each getter call runs computeMargins, but only the first one recomputes because it clears
     * dirty. MarginValue takes left, bottom, right and top in that order.
     */
    final MarginValue getMarginBox()
    {
        MarginValue box = new MarginValue(getLeftMargin().getValue(), getBottomMargin().getValue(), getRightMargin().getValue(), getTopMargin().getValue());
        box.setLeftCustom(getLeftMargin().isCustom());
        box.setBottomCustom(getBottomMargin().isCustom());
        box.setRightCustom(getRightMargin().isCustom());
        box.setTopCustom(getTopMargin().isCustom());
        return box;
    }
    
    /**
     * Top and bottom sums may be negative, while left and right are clamped at zero. For a
     * collapsible frame, a top state of 2 zeroes the left margin and a bottom state of 2 zeroes
     * the right margin. Non-collapsible frames always compute both.
     */
    private void computeMargins()
    {
        if (dirty)
        {
            topMargin = sumSide(0, 0, true);
            bottomMargin = sumSide(0, 1, true);
            
            if (currentFrame().isCollapsible() ? (currentFrame().getTopState() != 2/*Full*/) : true)
            {
                leftMargin = sumSide(0, 2, false);
                // In state 1 the stored offset is subtracted, with a floor of 0. For example, a
                // left margin of 20 with offset 15 gives 5, and with offset 30 gives 0. State 2
                // zeroes the value but keeps the custom flag.
                if (currentContext().getState() == 1/*Partial*/)
                {
                    double leftDiff = currentContext().getOffset();
                    leftMargin = new CssLength2(Math.max(leftMargin.getValue() - leftDiff, 0), leftMargin.isCustom());
                }
                else if (currentContext().getState() == 2/*Full*/)
                {
                    leftMargin = new CssLength2(0, leftMargin.isCustom());
                }
            }
            else
            {
                leftMargin = CssLength2.ZERO;
            }
            
            if (currentFrame().isCollapsible() ? (currentFrame().getBottomState() != 2/*Full*/) : true)
            {
                rightMargin = sumSide(0, 3, false);
            }
            else
            {
                rightMargin = CssLength2.ZERO;
            }
            
            // Stored so that the next pop can move it into the offset.
            currentContext().setExtra(rightMargin.getValue());
            dirty = false;
        }
    }
    
    /**
     * Walks frames in the stack's iteration order, skipping the first startDepth of them. It
     * tracks the largest positive and the most negative value on the given side. Type 1 keeps
     * collecting, while type 2 includes its edge and stops the walk. Any other type adds max + min
     * to the total and resets them. Example: edges 10 (type 1), 25 (type 1) and -5 (type 0) give
     * 25 + -5 = 20. custom is true if any visited edge is custom.
     */
    private CssLength2 sumSide(int startDepth, int side, boolean allowNegative)
    {
        double margin = 0;
        double max = 0;
        double min = 0;
        
        boolean inline = true;
        boolean custom = false;
        boolean auto = side == 2;
        
        int currentDepth = -1;
        
        for (BoxFrame frame : (com.belvovio.signature.internal.pdf.ItemStack<BoxFrame>)contexts)
        {
            currentDepth++;
            if (currentDepth < startDepth)
            {
                continue;
            }
            
            EdgeInfo edge = frame.getEdge(side);
            
            if (edge.getValue().isCustom())
            {
                inline = false;
                custom = true;
            }
            
            if (edge.getValue().getValue() > 0)
            {
                if (edge.getValue().getValue() > max)
                {
                    max = edge.getValue().getValue();
                }
            }
            else if (edge.getValue().getValue() < 0)
            {
                if (edge.getValue().getValue() < min)
                {
                    min = edge.getValue().getValue();
                }
            }
            
            if (edge.getType() == 2/*Full*/)
            {
                auto = edge.isAuto();
                break;
            }
            
            if (edge.getType() != 1/*Partial*/)
            {
                margin += max + min;
                max = 0;
                min = 0;
                inline = true;
            }
            
        }
        
        // Pending values are dropped when the deciding auto flag holds and no custom edge appeared
        // since the last reset. That flag comes from the stopping edge, or is true for side 2 when
        // the walk never stops.
        if (auto && inline)
        {
            max = 0;
            min = 0;
        }
        
        margin += max + min;
        
        // With allowNegative false, a negative total becomes 0.
        if (!allowNegative && margin < 0)
        {
            margin = 0;
        }
        
        return new CssLength2(margin, custom);
    }
    
    private static boolean isSpecifiedAny(String first, String second, CssStyleDeclaration style)
    {
        return isSpecified(first, style) || isSpecified(second, style);
    }
    
    /**
     * True when the property is present and not !important; its value is not inspected.
     */
    private static boolean isSpecified(String name, CssStyleDeclaration style)
    {
    	com.belvovio.signature.internal.pdf.ArgumentHelper.checkString(name);
    	
        CssProperty property;
        return ((property = style.get(name)) != null) && !style.hasImportant(name);
    }
    
    private static boolean isPresent(String name, CssStyleDeclaration style)
    {
        CssProperty cssProperty;
        return ((cssProperty = style.get(name)) != null);
    }
    
    private static double edgeSize(String first, String second, String third, CssStyleDeclaration style)
    {
    	com.belvovio.signature.internal.pdf.StringHelper.check(first);
    	CssProperty cssProperty;
        double margin = (((cssProperty = style.get(first)) != null) ? MarginProperty.toDoubleOrZero(cssProperty.getValue()) : 0);
        double padding = paddingOf(style, second);
        double border = borderWidthOf(style, third);
        return margin + padding + border;
    }
    
    private static double paddingAndBorder(String first, String second, CssStyleDeclaration style)
    {
        double padding = paddingOf(style, first);
        double border = borderWidthOf(style, second);
        return padding + border;
    }
    
    /**
     * name is a border side prefix such as border-left. The width counts only when name-style is
     * present and not none, and it is 0 when name-width is missing.
     */
    private static double borderWidthOf(CssStyleDeclaration style, String name)
    {
    	com.belvovio.signature.internal.pdf.StringHelper.check(name);
    	
        CssProperty property;
        if (((property = style.get(name + "-style")) != null) && !property.getValue().matchesValue(CssValue.none))
        {
            if ((property = style.get(name + "-width")) != null)
            {
                return CssLayoutHelper.borderWidth(property.getValue());
            }
            else
            {
                return 0;
            }
        }
        return 0;
    }
    
    private static double paddingOf(CssStyleDeclaration style, String name)
    {
    	com.belvovio.signature.internal.pdf.StringHelper.check(name);
        
        CssProperty property;
        if ((property = style.get(name)) != null)
        {
            return PaddingSideProperty.computeValue(property.getValue());
        }
        return 0;
    }
    
    /**
     * A present margin is used as is. Otherwise the result is heading scale times font size, and
     * the scale is 0 unless scaleHeadings is set and the element is selectable. For example, a
     * scale of 1.5 with the fixed 12.0 gives 18.
     */
    private double verticalMargin(String name, FeatureFlags element, CssStyleDeclaration style)
    {
        CssProperty property;
        if ((property = style.get(name)) != null)
        {
            return MarginProperty.toDoubleOrZero(property.getValue());
        }
        
        double scale = scaleHeadings && element.isSelectable() ? HeadingStyles.getFontScale(element) : 0;
        double fontSize = useDefaultFontSize ? 12.0 : CssLayoutHelper.getFontSize(style);
        
        return scale * fontSize;
    }
    
    /**
     * Same as the present-margin path of verticalMargin, but returns 0 when the property is
     * missing, with no heading fallback.
     */
    private static double readLength(String name, CssStyleDeclaration style)
    {
        CssProperty property;
        if ((property = style.get(name)) != null)
        {
            return MarginProperty.toDoubleOrZero(property.getValue());
        }
        return 0;
    }
    
    private BoxFrame currentFrame()
    {
        contexts.size();
    	return (BoxFrame)contexts.peek();
    }
    
    private LayoutContext currentContext()
    {
        borderContexts.size();
    	return (LayoutContext)borderContexts.peek();
    }
}
