/*
 * Declares abstract getters for a shape's properties, text, style data and scene, with a factory
 * only for the scene. Two Delegate subclasses are nested here: ElementCreator produces a new
 * instance, and ElementLoader adds no members.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.components.office.presentation.ms.System.Delegate;

public abstract class ShapeElementFactory extends ShapeElementBase
{
	public abstract ShapeGeometryData getShapeProperties();

	public abstract BlipFillProperties getShapeText();

	public abstract ShapeProperties2 getShapeStyleData();

	public abstract StyleReferences getShapeScene();

	public abstract StyleReferences.StyleReferencesFactory getShapeSceneFactory();

	public abstract static class ElementCreator extends Delegate
	{
		public abstract ShapeElementFactory createElement();
	}
	
	public abstract static class ElementLoader extends Delegate
	{
	}
}
