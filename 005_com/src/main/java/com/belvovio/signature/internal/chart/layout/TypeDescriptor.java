/*
 * Wraps a constraint element as a layout node, exposing its fields through getters and using them
 * to select descendant data nodes and to order constraints. getValue converts the stored value
 * with Geometry.unitsToDegrees except for types 23 and 0, while getRawValue returns the factor
 * unconverted. findByKey selects descendants by the for-target fields, whereas findAll and
 * findFirst use the reference fields. Sorting goes through compareTo into compareWith, which ranks
 * by typeRank and then by index among the parent's children.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.smartart.collections.Generic.GenericList;
import com.belvovio.signature.internal.odf.text.ChildSelectionKind;
import com.belvovio.signature.internal.odf.text.ConstraintElement;
import com.belvovio.signature.internal.odf.text.ElementKind;
import com.belvovio.signature.internal.odf.text.LayoutConstraintType;
import com.belvovio.signature.internal.chart.layout.smartart.impl.diagram.OperatorType;
import com.belvovio.signature.internal.chart.layout.smartart.ms.System.EnumUtils;
import com.belvovio.signature.internal.chart.layout.smartart.ms.System.StringUtils;

class TypeDescriptor extends LayoutNode implements Comparable
{
	public final int getForType()
	{
		return this.getNode().getType();
	}

	/**
	 * Returns the element's for-target, the same field findByKey selects on.
	 */
	public final int getDataType()
	{
		return this.getNode().getForTarget();
	}

	public final String getForName()
	{
		return this.getNode().getForName();
	}

	public final int getPtType()
	{
		return this.getNode().getPtType();
	}

	public final int getRefFor()
	{
		return this.getNode().getRefFor();
	}

	public final int getRefType()
	{
		return this.getNode().getRefType();
	}

	public final String getRefForName()
	{
		return this.getNode().getRefForName();
	}

	public final int getRefPtType()
	{
		return this.getNode().getRefPtType();
	}

	public final double getValue()
	{
		double value = this.getNode().getValue();
		// Only types 23 and 0 return the stored value as is; all other types pass it through
		// Geometry.unitsToDegrees.
		if( (this.getForType() != 23) && (this.getForType() != 0) )
		{
			value = Geometry.unitsToDegrees( value );
		}
		return value;
	}

	public final double getRawValue()
	{
		return this.getNode().getFactor();
	}

	public final int getOp()
	{
		return this.getNode().getOperator();
	}

	public TypeDescriptor( ConstraintElement cn )
	{
	}

	public final GenericList<DataNode> findByKey( DataNode t )
	{
		return t.selectDescendants( this.getNode().getForTarget(), this.getNode().getForName(),
			this.getNode().getPtType() );
	}

	public final DataNode findFirst( DataNode t )
	{
		// Searches by the reference fields through findAll, not findByKey, and returns null when
		// no descendant matches.
		GenericList<DataNode> nodes = this.findAll( t );
		if( nodes.size() > 0 )
		{
			return nodes.get_Item( 0 );
		}
		return null;
	}

	public final GenericList<DataNode> findAll( DataNode t )
	{
		return t.selectDescendants( this.getNode().getRefFor(), this.getNode().getRefForName(),
			this.getNode().getRefPtType() );
	}

	@Override
	public String toString()
	{
		// Only type and for are always printed; each other attribute appears only when it differs
		// from the value tested beside it, so ptType is omitted when it is 1, refType when it is
		// 21, and forName when it is empty.
		return StringUtils.format(
						 "type='{0}' for='{1}'{2}{3}{4}{5}{6}{7}{8}{9}",
			EnumUtils.formatEnum( LayoutConstraintType.class, this.getForType() ),
			EnumUtils.formatEnum( ChildSelectionKind.class, this.getDataType() ),
								!"".equals( this.getForName() ) ? StringUtils.format( " forName='{0}'", this.getForName() ) : "",
								 (this.getPtType() != 1) ? StringUtils.format(
										 " ptType='{0}'",
				EnumUtils.formatEnum( ElementKind.class, this.getPtType() ) ) : "",
								 (this.getRefType() != 21) ? StringUtils.format(
										 " refType='{0}'",
				EnumUtils.formatEnum( LayoutConstraintType.class, this.getRefType() ) ) : "",
								 (this.getRefFor() != 1) ? StringUtils.format(
										 " refFor='{0}'",
				EnumUtils.formatEnum( ChildSelectionKind.class, this.getRefFor() ) ) : "",
								!"".equals( this.getRefForName() ) ? StringUtils.format( " refForName='{0}'", this.getRefForName() ) : "",
								 (this.getRefPtType() != 1) ? StringUtils.format(
										 " refPtType='{0}'",
				EnumUtils.formatEnum( ElementKind.class, this.getRefPtType() ) ) : "",
				(this.getValue() != 0.0) ? StringUtils.format( " val='{0}'", Double.valueOf( this.getValue() ) ) : "",
								 (this.getOp() != 0) ? StringUtils.format(
										 " op='{0}'", EnumUtils.formatEnum( OperatorType.class, this.getOp() ) ) : "" );
	}

	public final int compareWith( TypeDescriptor other )
	{
		int rank = TypeDescriptor.typeRank( this );
		int otherRank = TypeDescriptor.typeRank( other );

		// equal ranks are ordered by position within the parent
		if( rank == otherRank )
		{
			rank = this.getParentRank();
			otherRank = other.getParentRank();
		}

		// For example, op 4 against op 3 gives ranks 2 and 3, so the result is -1. Two op-0
		// constraints fall back to parent positions, so indexes 4 and 1 give 1.
		if( rank < otherRank )
		{
			return -1;
		}
		else if( rank == otherRank )
		{
			return 0;
		}
		else
		{
			return 1;
		}
	}

	private static int typeRank( TypeDescriptor tipe )
	{
		// The range test runs before the operator switch, so a matching type ranks 5 whatever its
		// op is.
		if( Geometry.isInRangeThirtyFiveToSixty( tipe.getForType() ) )
		{
			return 5;
		}

		// Operator 2 ranks 1, operator 4 ranks 2, operator 3 ranks 3, and any other operator ranks
		// 0; lower ranks sort first.
		switch( tipe.getOp() )
		{
			case 2: return 1;
			case 3: return 3;
			case 4: return 2;
			default:
				return 0;
		}
	}

	private int getParentRank()
	{
		// Without a parent, the position counts as 0.
		return ((this.getParent() != null) ? this.getParent().getChildNodes().indexOf( this ) : 0);
	}

	private ConstraintElement getNode()
	{
		return (ConstraintElement) this.getSource();
	}

	@Override
	public int compareTo( Object o )
	{
		// Throws ClassCastException if o is not a TypeDescriptor.
		return compareWith( (TypeDescriptor) o );
	}
}
