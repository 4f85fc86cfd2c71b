/*
 * Lays out one horizontal line: an optional leading label in nextItem, followed by TextRunLayout
 * children placed left to right by a running cursorX. appendRun and setNextItem both redo the
 * placement and then call alignChildren, which sets every child and the label to the y of the
 * tallest run. getBounds reports cursorX plus trailing by that tallest height, so it is current
 * only after the latest appendRun or setNextItem.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.platform.shared.geometry.types.TypeHelper;

class LayoutBlock extends ElementContainer {
    private final double offset;
    private final double spacing;
    private final double trailing;
    private LabelBase nextItem;
    private double cursorX;
    private double maxHeight;
    private double maxAscent;

    public LayoutBlock(double offset, double spacing, double trailing) {
        this.offset = offset;
        this.spacing = spacing;
        this.trailing = trailing;
        maxHeight = 0;
        maxAscent = 0;
        // The cursor starts at spacing plus offset; with offset 10 and spacing 4, the first run
        // lands at x 14.
        cursorX = this.spacing + this.offset;
    }

    public final LabelBase getNextItem() {
        return nextItem;
    }

    public final void setNextItem(LabelBase value) {
        // positionFollowing runs while the old label is still set, so it restacks the children
        // only if there was a previous label. Passing null then leaves the children from spacing
        // plus offset and skips alignChildren.
        positionFollowing();
        layoutNext(value);
    }

    @Override
    public Point2D getBounds() {
        return new Point2D(cursorX + trailing, maxHeight);
    }

    public final void appendRun(TextRunLayout runShape) {
        // Glyphs are built before the run is placed at the current cursorX. cursorX then grows by
        // the run's bounds x, so runs sit side by side in call order.
        runShape.layoutChars();
        this.addChild(runShape);
        runShape.setPosition(new Point2(cursorX, runShape.getPosition().getY()));
        cursorX += runShape.getBounds().posX();
        // maxHeight is reset and rebuilt over all children, so adding a shorter run never lowers
        // the line below an earlier, taller run.
        this.computeMetrics();
        this.alignChildren();
    }

    private void alignChildren() {
        double scaledAscent = maxAscent * this.getScale();
        
        for (GeometryStage child : this.getChildren()) {
            // Each child keeps its x and takes maxHeight as its y.
            child.setPosition(new Point2(child.getPosition().getX(), maxHeight));
        }
        if (null != nextItem) {
            nextItem.setPosition(new Point2(nextItem.getPosition().getX(), maxHeight));
        }
    }

    private void computeMetrics() {
        maxHeight = 0;
        maxAscent = 0;
		
        GeometryStage[] children = this.getChildren();
        for ( GeometryStage geometryStage : children) {
            // The cast requires every child to be a TextRunLayout, as appendRun adds; any other
            // child type throws ClassCastException.
            TextRunLayout child = (TextRunLayout) geometryStage;
            if (child.getBounds().posY() > maxHeight)
                maxHeight = child.getBounds().posY();
            if (child.getParent().getLineWidth() > maxAscent)
                maxAscent = child.getParent().getLineWidth();
        }
    }

    private void positionFollowing() {
		
		GeometryStage[] children = this.getChildren();
		
		if (null != nextItem) {
		    cursorX = spacing + offset;
			
			for (GeometryStage child : children) {
			    child.setPosition(new Point2(cursorX, child.getPosition().getY()));
                Point2D calcBounds = child.getBounds();
                
			    cursorX += calcBounds.posX();
            }
        }
	}

    private void layoutNext(LabelBase item) {
		
		GeometryStage[] children = this.getChildren();
	            
        nextItem = item;
        if (null == nextItem) {
            return;
        }
        // The label sits at spacing plus offset. A NumberedLabel then sets the cursor back to
        // spacing alone; any other label moves it past the label's bounds x. With spacing 4,
        // offset 10 and a label 20 wide, runs start at 4 for a NumberedLabel and at 34 otherwise.
        cursorX = spacing + offset;
        nextItem.setPosition(new Point2(cursorX, nextItem.getPosition().getY()));
        
        if (TypeHelper.isInstance(nextItem, NumberedLabel.class)) {
            cursorX = spacing;
        } else {
            cursorX += nextItem.getBounds().posX();
        }
		
		for( GeometryStage child : children){
            child.setPosition(new Point2(cursorX, child.getPosition().getY()));
            Point2D calcBounds = child.getBounds();
            
            cursorX += calcBounds.posX();
        }

        this.alignChildren();
    }
}
