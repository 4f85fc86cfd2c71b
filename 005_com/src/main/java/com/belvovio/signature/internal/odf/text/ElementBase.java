/*
 * Declares the abstract base for chart elements that expose optional child elements, and the
 * builders for them, through getters. It also has one method that checks a child type code against
 * the concrete runtime class. Most getters here return null, meaning the child is absent, and
 * subclasses override the ones they support. Four getters are abstract and every concrete subclass
 * must supply them. getShapeChildren gathers the three shape getters into an array.
 * validateChildType ties the type check to getSubElementBuilder, so a permitted code yields a
 * freshly built child.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.lib.core.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.shaded.lib.core.odf.common.TypeHelper;

/**
 * Base class for elements that expose optional child elements.
 */
public abstract class ElementBase extends ShapeElementBase 
{  
    /**
     * Returns null, the base-class way of saying there is no such child; each non-abstract getter
     * below follows the same pattern until a subclass overrides it.
     */
    public BarDirectionElement getTextFrame()
    {
        return null;
    }
    
    /**
     * Abstract, so every concrete subclass must list its own sub-elements.
     */
    public abstract ElementModel[] getSubElements();
    
    /**
     * validateChildType builds children with this factory, so a subclass that accepts any type
     * code must return a non-null factory here.
     */
    public abstract ElementModel.ElementFactory getSubElementBuilder();
    
    /**
     * Collects shapes in the order first, second, third and stops at the first null. With the
     * first and third set but the second null, the result has length 1. With all three getters
     * left at their base-class null, the result is an empty array, never null.
     */
    public LongValue[] getShapeChildren()
    {
        GenericList<LongValue> shapeChildren = new GenericList<LongValue>();
        
        if (getFirstShape() != null)
        {
            shapeChildren.addItem(getFirstShape());
            
            // The nesting makes each later shape depend on the earlier ones, so a gap ends the
            // list instead of being skipped.
            if (getSecondShape() != null)
            {
                shapeChildren.addItem(getSecondShape());
                
                if (getThirdShape() != null)
                    shapeChildren.addItem(getThirdShape());
            }
        }
        
        return shapeChildren.toArray(new LongValue[0]);
    }
    
    /**
     * Returns null, as do the three shape getters below, so getShapeChildren yields an empty array
     * unless a subclass overrides getFirstShape.
     */
    public LongValue.Factory getShapeBuilder()
    {
        return null;
    }
    
    public LongValue getFirstShape()
    {
        return null;
    }
    
    public LongValue getSecondShape()
    {
        return null;
    }
    
    public LongValue getThirdShape()
    {
        return null;
    }
    
    /**
     * Abstract, like getStyleBuilder below, so each concrete subclass must supply both its style
     * and its style builder.
     */
    public abstract CameraStateBase getStyle();
    
    public abstract CameraStateBase.Setter getStyleBuilder();
    
    public DataLabels2 getFill()
    {
        return null;
    }
    
    public DataLabels2.DelegateFactory getFillBuilder()
    {
        return null;
    }
    
    public UpDownBars getLine()
    {
        return null;
    }
    
    public UpDownBars.ElementFactory getLineBuilder()
    {
        return null;
    }
    
    public PieChartTypeSerializer getEffect()
    {
        return null;
    }
    
    public IntValue getGeometry()
    {
        return null;
    }
    
    public InvertIfNegativeParser getParagraph()
    {
        return null;
    }
    
    public InvertIfNegativeParser.InvertIfNegativeFactory getParagraphBuilder()
    {
        return null;
    }
    
    public GapWidth2 getTable()
    {
        return null;
    }
    
    public GapWidth2.GapWidthFactory getTableBuilder()
    {
        return null;
    }
    
    public GapWidth2 getTableRow()
    {
        return null;
    }
    
    public GapWidth2.GapWidthFactory getTableRowBuilder()
    {
        return null;
    }
    
    public ByteValElement getTextBody()
    {
        return null;
    }
    
    public ByteValElement.ByteValElementFactory getTextBodyBuilder()
    {
        return null;
    }
    
    public ChartLinesElementData getRun()
    {
        return null;
    }
    
    public ChartLinesElementData.ElementFactory getRunBuilder()
    {
        return null; 
    }
    
    public ChartLinesElementData getRunAlt()
    {
        return null;
    }
    
    public ChartLinesElementData.ElementFactory getRunAltBuilder()
    {
        return null;
    }
    
    public EnumValueElementData getHyperlink()
    {
        return null;
    }
    
    public EnumValueElementData.EnumValueElementFactory getHyperlinkBuilder()
    {
        return null;
    }
    
    public Size getBookmark()
    {
        return null;
    }
    
    public Size.SizeFactory getBookmarkBuilder()
    {
        return null;
    }
    
    public SecondPieSizeElement getSection()
    {
        return null;
    }
    
    public SecondPieSizeElement.Factory getSectionBuilder()
    {
        return null;
    }
    
    /**
     * Returns null rather than an empty array, so callers must check for null before iterating the
     * runs.
     */
    public ChartLinesElementData[] getRuns()
    {
        return null;
    }
    
    public ChartLinesElementData.ElementFactory getRunsBuilder()
    {
        return null;
    }
    
    public InvertIfNegativeParser getParagraphAlt()
    {
        return null;
    }
    
    public InvertIfNegativeParser.InvertIfNegativeFactory getParagraphAltBuilder()
    {
        return null;
    }
    
    public AreaValue getTabs()
    {
        return null;
    }
    
    public AreaValue.Factory getTabsBuilder()
    {
        return null;
    }
    
    public DoubleElement getBorder()
    {
        return null;
    }
    
    public DoubleElement.DoubleElementFactory getBorderBuilder()
    {
        return null;
    }
    
    public AutoValue getSpacing()
    {
        return null;
    }
    
    public AutoValue.Factory getSpacingBuilder()
    {
        return null;
    }
    
    public InvertIfNegativeParser getNumbering()
    {
        return null;
    }
    
    public InvertIfNegativeParser.InvertIfNegativeFactory getNumberingBuilder()
    {
        return null;
    }
    
    public BubbleScaleData getIndent()
    {
        return null;
    }
    
    public BubbleScaleData.BubbleScaleFactory getIndentBuilder()
    {
        return null;
    }
    
    /**
     * Unlike most getters here, getShading, getPageSetup, getParagraphProperties and
     * getParagraphDefaults have no matching builder getter in this class.
     */
    public InvertIfNegativeParser getShading()
    {
        return null; 
    }
    
    public CustSplitElement getFont()
    {
        return null;
    }
    
    public CustSplitElement.ElementCreator getFontBuilder()
    {
        return null;
    }
    
    public BandFormatsElement getColor()
    {
        return null;
    }
    
    public FormatSupport.Applier getColorBuilder()
    {
        return null;
    }
    
    public ScatterStyleElement getPageSetup()
    {
        return null; 
    }
    
    public BoxValue getCell()
    {
        return null;
    }
    
    public BoxValue.Factory getCellBuilder()
    {
        return null; 
    }
    
    public InvertIfNegativeParser getParagraphProperties()
    {
        return null; 
    }
    
    public InvertIfNegativeParser getParagraphDefaults()
    {
        return null; 
    }
    
    /**
     * Checks the child type code against the set allowed for this object's runtime class. If the
     * code passes, it builds a child through getSubElementBuilder. A code outside the set, or a
     * class that is none of the listed ones, throws BaseException. The code itself is not handed
     * to the factory, so which element gets built depends only on the subclass's builder. The
     * method is final, so subclasses cannot change these sets.
     */
    public final ElementModel validateChildType(int type)
    {
        // Classes are tested in this order and only the first match applies. Across all branches,
        // each code from 0 to 72 is listed exactly once, so each code is valid for exactly one
        // class. A negative code, or one above 72, throws for every class.
        if (TypeHelper.isOfType(this, Area3DChartParser.class))
        {
            switch (type)
            {
	      		// Area3DChartParser accepts only 50, 51 and 52; for example, 47 falls to the
	      		// default and throws.
	      		case 50:
                case 51:
                case 52:
                    break;
                    
                default:
                    throw new BaseException();
            }
        }
        else if (TypeHelper.isOfType(this, AreaChartParser.class))
        {
            switch (type)
            {
	      		// AreaChartParser accepts 47 through 49, the codes just below the
	      		// Area3DChartParser set.
	      		case 47:
	      		case 48:
	      		case 49:
                    break;
                    
                default:
                    throw new BaseException();
            }
        }
        else if (TypeHelper.isOfType(this, Bar3DChartElement.class))
        {
            switch (type)
            {
	      		// Bar3DChartElement has the widest set: 3 through 18, 33, and 36 through 46. The
	      		// gaps at 32, 34 and 35 belong to BarChartElement.
	      		case 3:
	      		case 4:
	      		case 5:
	      		case 6:
	      		case 7:
	      		case 8:
	      		case 9:
	      		case 10:
	      		case 11:
	      		case 12:
	      		case 13:
	      		case 14:
	      		case 15:
	      		case 16:
	      		case 17:
	      		case 18:
	      		case 33:
	      		case 36:
	      		case 37:
	      		case 38:
	      		case 39:
	      		case 40:
	      		case 41:
	      		case 42:
	      		case 43:
	      		case 44:
	      		case 45:
	      		case 46:
                    break;
                    
                default:
                    throw new BaseException();
            }
        }
        else if (TypeHelper.isOfType(this, BarChartElement.class))
        {
            switch (type)
            {
	      		// BarChartElement accepts 0, 1, 2, 32, 34 and 35; for example, type 33 throws here
	      		// even though Bar3DChartElement accepts it.
	      		case 0:
	      		case 1:
	      		case 2:
	      		case 32:
	      		case 34:
	      		case 35:
                    break;
                    
                default:
                    throw new BaseException();
            }
        }
        else if (TypeHelper.isOfType(this, BubbleChartData.class))
        {
            switch (type)
            {
	      		// BubbleChartData accepts 68 and 69, and VaryColorsChartElement below accepts the
	      		// adjacent pair 66 and 67.
	      		case 68:
                case 69:
                    break;
                    
                default:
                    throw new BaseException();
            }
        }
        else if (TypeHelper.isOfType(this, VaryColorsChartElement.class))
        {
            switch (type)
            {
	      		case 66:
                case 67:
                    break;
                    
                default:
                    throw new BaseException();
            }
        }
        else if (TypeHelper.isOfType(this, Line3DChartElement.class))
        {
            switch (type)
            {
	      		// Line3DChartElement accepts a single code, 25.
	      		case 25:
                    break;
                    
                default:
                    throw new BaseException();
            }
        }
        else if (TypeHelper.isOfType(this, LineChartElementData.class))
        {
            switch (type)
            {
	      		// LineChartElementData accepts 19 through 24.
	      		case 19:
	      		case 20:
	      		case 21:
	      		case 22:
	      		case 23:
                case 24:
                    break;
                    
                default:
                    throw new BaseException();
            }
        }
        else if (TypeHelper.isOfType(this, OfPieChartElement.class))
        {
            switch (type)
            {
	      		// The three pie branches interleave their codes: OfPieChartElement takes 28 and
	      		// 31, Pie3DChartElement takes 27 and 30, and PieChartElement takes 26 and 29.
	      		case 28:
                case 31:
                    break;
                    
                default:
                    throw new BaseException();
            }
        }
        else if (TypeHelper.isOfType(this, Pie3DChartElement.class))
        {
            switch (type)
            {
	      		case 27:
                case 30:
                    break;
                    
                default:
                    throw new BaseException();
            }
        }
        else if (TypeHelper.isOfType(this, PieChartElement.class))
        {
            switch (type)
            {
	      		case 26:
                case 29:
                    break;
                    
                default:
                    throw new BaseException();
            }
        }
        else if (TypeHelper.isOfType(this, RadarChartElementData.class))
        {
            switch (type)
            {
	      		// RadarChartElementData accepts 70 through 72, the highest codes any branch
	      		// allows.
	      		case 70:
	      		case 71:
                case 72:
                    break;
                    
                default:
                    throw new BaseException();
            }
        }
        else if (TypeHelper.isOfType(this, ScatterChartParser.class))
        {
            switch (type)
            {
	      		// ScatterChartParser accepts 53 through 57, and StockChartData below takes the
	      		// next four codes, 58 through 61.
	      		case 53:
	      		case 54:
	      		case 55:
	      		case 56:
                case 57:
                    break;
                    
                default:
                    throw new BaseException();
            }
        }
        else if (TypeHelper.isOfType(this, StockChartData.class))
        {
            switch (type)
            {
	      		case 58:
	      		case 59:
	      		case 60:
                case 61:
                    break;
                    
                default:
                    throw new BaseException();
            }
        }
        else if (TypeHelper.isOfType(this, SurfaceChartElement.class))
        {
            switch (type)
            {
	      		// SurfaceChartElement takes 62 and 63, and SurfaceChartElementAlt takes 64 and 65;
	      		// the two sets do not overlap.
	      		case 62:
                case 63:
                    break;
                    
                default:
                    throw new BaseException();
            }
        }
        else if (TypeHelper.isOfType(this, SurfaceChartElementAlt.class))
        {
            switch (type)
            {
	      		case 64:
                case 65:
                    break;
                    
                default:
                    throw new BaseException();
            }
        }
        else
            throw new BaseException();
        
        // Reached only when the code passed its branch. getSubElementBuilder() is called on every
        // success, so a null factory ends in a NullPointerException rather than BaseException.
        return getSubElementBuilder().createElement();
    }
}
