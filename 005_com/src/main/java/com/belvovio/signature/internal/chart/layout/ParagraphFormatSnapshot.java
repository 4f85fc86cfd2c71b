/*
 * Holds a detached set of paragraph format values in plain fields: copyFrom reads each property of
 * another ParagraphFormat5 into them, and the getters hand them back. Boolean properties are kept
 * as bytes 1 or 0, and tab positions are held in an ordered dictionary keyed by position. Fill
 * format and presentation come from the parent when one is set, and are null otherwise.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.format.collections.Generic.OrderedDictionary;

public class ParagraphFormatSnapshot implements ParagraphFormat5, Fill {
    private BulletData borders;
    private int alignment;
    private float spaceWithin;
    private float spaceBefore;
    private float spaceAfter;
    private byte eastAsianLineBreak;
    private byte rightToLeft;
    private byte latinLineBreak;
    private byte hangingPunctuation;
    private float marginLeft;
    private float marginRight;
    private float indent;
    private float defaultTabSize;
    private OrderedDictionary<Double, TabPosition> tabPositions = new OrderedDictionary<Double, TabPosition>();
    private int fontAlignment;
    private Fill parent = null;
    private short depth;

    @Override
    public final short getDepth() { 
        // Negative depths are reported as 0, so a stored -1 reads as 0; other values pass through
        // unchanged.
        return depth < 0 ? (short) 0 : depth;
    }

    @Override
    public final BulletInfo getBorders() {
        return borders;
    }

    @Override
    public final int getAlignment() {
        return alignment;
    }

    @Override
    public final float getSpaceWithin() {
        return spaceWithin;
    }

    @Override
    public final float getSpaceBefore() {
        return spaceBefore;
    }

    @Override
    public final float getSpaceAfter() {
        return spaceAfter;
    }

    @Override
    public final boolean getEastAsianLineBreak() {
        // Only a stored 1 reads as true; copyFrom writes only 1 or 0 into these four bytes.
        return eastAsianLineBreak == 1;
    }

    @Override
    public final boolean getRightToLeft() {
        return rightToLeft == 1;
    }

    @Override
    public final boolean getLatinLineBreak() {
        return latinLineBreak == 1;
    }

    @Override
    public final boolean getHangingPunctuation() {
        return hangingPunctuation == 1;
    }

    @Override
    public final float getMarginLeft() {
        return marginLeft;
    }

    @Override
    public final float getMarginRight() {
        return marginRight;
    }

    @Override
    public final float getIndent() {
        return indent;
    }

    @Override
    public final float getDefaultTabSize() {
        return defaultTabSize;
    }

    @Override
    public final PositionReadOnly[] getTabPositions() {
        // The array follows the dictionary's value order and has exactly one element per stored
        // tab position.
        TabPosition[] result = new TabPosition[tabPositions.size()];
        for (int i = 0; i < tabPositions.size(); i++)
            result[i] = tabPositions.getValues().get_Item(i);

        return result;
    }

    @Override
    public final int getFontAlignment() {
        return fontAlignment;
    }

    @Override
    public final ShadingData getShadingData() {
        return shadingData;
    }

    @Override
    public final ISlide getFillFormat() {
        return parent != null ? parent.getFillFormat() : null;
    }

	@Override
	public final Presentation getPresentation() {
		return parent != null ? parent.getPresentation() : null;
	}
	
	/**
	 * Created with the instance and filled in place by copyFrom through assign.
	 */
	private CharacterProperties shadingData = new CharacterProperties();

    /*internal*/ParagraphFormatSnapshot(){
    }

    /*internal*/final void copyFrom(ParagraphFormat5 y){
        depth = y.getDepth();
        alignment = y.getAlignment();
        spaceWithin = y.getSpaceWithin();
        spaceBefore = y.getSpaceBefore();
        spaceAfter = y.getSpaceAfter();
        // Each boolean is narrowed to 1 for true and 0 for false, the encoding the getters test.
        eastAsianLineBreak = y.getEastAsianLineBreak() ? (byte) 1 : 0;
        rightToLeft = y.getRightToLeft() ? (byte) 1 : 0;
        latinLineBreak = y.getLatinLineBreak() ? (byte) 1 : 0;
        hangingPunctuation = y.getHangingPunctuation() ? (byte) 1 : 0;
        marginLeft = y.getMarginLeft();
        marginRight = y.getMarginRight();
        indent = y.getIndent();
        fontAlignment = y.getFontAlignment();
        defaultTabSize = y.getDefaultTabSize();
        // Capacity is sized for the incoming tabs before they are added.
        tabPositions.setCapacity(y.getTabPositions().length);
        // A new BulletData owned by this snapshot is made on each copy, and the source's values
        // are then copied into it.
        borders = new BulletData(this);
        borders.copyFrom(y.getBorders());
        if (y.getTabPositions().length > 0) {
            for (PositionReadOnly pos : y.getTabPositions()) {
                // Each tab is keyed by its position as a Double and wrapped in a new TabPosition
                // built from the source entry.
                tabPositions.addItem(Double.valueOf(pos.getPosition()), new TabPosition(pos));
            }
        }

        shadingData.assign(y.getShadingData());
    }
}
