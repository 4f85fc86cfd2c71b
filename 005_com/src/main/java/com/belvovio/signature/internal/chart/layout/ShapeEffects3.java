/*
 * Bundles nine part references on top of AbstractShapeGeometry. Each one is exposed through a
 * getter and setter pair with no checks and no side effects. Each slot has its own part class as
 * its type, so a setter accepts only that class. Nothing is created eagerly: a getter returns
 * whatever its setter last stored.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.BordersElement;
import com.belvovio.signature.internal.odf.text.CellStyleXfsElement;
import com.belvovio.signature.internal.odf.text.CellStylesElement;
import com.belvovio.signature.internal.odf.text.Colors;
import com.belvovio.signature.internal.odf.text.DxfList;
import com.belvovio.signature.internal.odf.text.ExtensionList3;
import com.belvovio.signature.internal.odf.text.FillsElementData;
import com.belvovio.signature.internal.odf.text.FontCollection;
import com.belvovio.signature.internal.odf.text.TableStyles2;

class ShapeEffects3 extends AbstractShapeGeometry
{
	/**
	 * All nine fields start null, so reading a slot that was never set returns null.
	 */
	private FontCollection fillPart;
	private FillsElementData linePart;
	private BordersElement shadowPart;
	private CellStyleXfsElement glowPart;
	private CellStylesElement softEdgePart;
	private DxfList reflectionPart;
	private TableStyles2 effectListPart;
	private Colors scenePart;
	private ExtensionList3 shape3dPart;

	public FontCollection getFillPart()
	{
		return fillPart;
	}
	/**
	 * Setters store the given reference without copying it, so later changes to that part object
	 * show through the getter.
	 */
	public void setFillPart(FontCollection value)
	{
		fillPart = value;
	}

	public FillsElementData getLinePart()
	{
		return linePart;
	}
	public void setLinePart(FillsElementData value)
	{
		linePart = value;
	}

	public BordersElement getShadowPart()
	{
		return shadowPart;
	}
	public void setShadowPart(BordersElement value)
	{
		shadowPart = value;
	}

	public CellStyleXfsElement getGlowPart()
	{
		return glowPart;
	}
	public void setGlowPart(CellStyleXfsElement value)
	{
		glowPart = value;
	}

	public CellStylesElement getSoftEdgePart()
	{
		return softEdgePart;
	}
	public void setSoftEdgePart(CellStylesElement value)
	{
		softEdgePart = value;
	}

	public DxfList getReflectionPart()
	{
		return reflectionPart;
	}
	public void setReflectionPart(DxfList value)
	{
		reflectionPart = value;
	}

	public TableStyles2 getEffectListPart()
	{
		return effectListPart;
	}
	public void setEffectListPart(TableStyles2 value)
	{
		effectListPart = value;
	}

	public Colors getScenePart()
	{
		return scenePart;
	}
	public void setScenePart(Colors value)
	{
		scenePart = value;
	}

	public ExtensionList3 getShape3dPart()
	{
		return shape3dPart;
	}
	public void setShape3dPart(ExtensionList3 value)
	{
		shape3dPart = value;
	}
}
