/*
 * Translates a shape geometry into ODF enhanced-geometry data, and loads predefined enhanced
 * geometries from a bundled XML resource. convertGeometry reads the geometry's properties, then
 * its handles, then its formulas. The properties yield both the modifiers string and a name array,
 * and that same array is passed to every path and formula conversion. getGeometry matches a shape
 * type against DataBindingTarget's parallel type and path arrays, then builds data from the
 * resource element whose enhanced-path equals the matched path.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.core.common.runtime.lib.ResourceLoader;
import com.belvovio.signature.internal.chart.layout.impl.runtime.TypeUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlDocument;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlElement;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlElementReader;
import com.belvovio.signature.internal.odf.text.DrawEquation;

/**
 Contains logic to convert geometry to ODP.
 */
class GeometryConverter
{
	/**
	 Writes a specified geometry as ODP geometry.

	 \param geometry Geometry to convert.
	 \param geometryData Enhanced geometry to write.
	 \param styleRegistry The styles registry.
	 */
	public static void convertGeometry(ShapeGeometry geometry,
									   com.belvovio.signature.internal.odf.text.EnhancedGeometryData geometryData,
									   OdpStyleRegistry styleRegistry)
	{
		if (geometry == null)
			throw new ArgumentNullException2("geometry");
		if (geometryData == null)
			throw new ArgumentNullException2("enhancedGeometryElement");

		Path2[] path = geometry.getHandles();
		// With no handles nothing is written at all, not even the view box, which needs the first
		// handle.
		if (path == null || path.length == 0)
			return;

		// Slots are filled in order with the names of non-explicit properties only, so properties
		// [A explicit, B=5, C=10] give the array [B, C, null] and the modifiers "5 10".
		String[] guidArr = new String[0];

		if (geometry.getProperties() != null)
		{
			guidArr = new String[geometry.getProperties().length];

			int i = 0;
			String modifiers = "";
			for (TimeOffset value : geometry.getProperties())
			{
				if (value == null || value.isExplicit())
					continue;

				// Each property that is not explicit adds its value to the space-separated modifiers.
				String modifierValue = XmlConvert.toXmlString(value.getValue());
				modifiers = i == 0 ? modifierValue : modifiers + " " + modifierValue;

				guidArr[i] = value.getName();
				i++;
			}

			// When every property is null or explicit, the modifiers are left unset.
			if (i > 0)
				geometryData.setModifiers(modifiers);
		}

		if (geometry.getHandles() != null)
		{
			String resultStr = "";

			for (Path2 p: geometry.getHandles())
			{
				String paths = p.toPathString(geometry.getFormulas(), geometry.getProperties(), guidArr);
				// Each handle's path string goes through StringUtils.concatAll with " N " and is
				// appended directly to the result, with no separator added here between handles.
				resultStr = StringUtils.concat(resultStr, StringUtils.concatAll(paths, " N "));
			}

			geometryData.setEnhancedPath(resultStr);
		}

		// The view box uses the first handle only, scaled by 8 as long values: width 100 and
		// height 50 give "0 0 800 400".
		geometryData.setViewBox(StringUtils.format("0 0 {0} {1}", geometry.getHandles()[0].getWidth() * 8L, geometry.getHandles()[0].getHeight() * 8L));
		geometryData.setDrawType("rectangle");

		// Without formulas the method stops here, with path and view box already written.
		if (geometry.getFormulas() == null)
			return;

		for (int i = 0; i < geometry.getFormulas().length; i++)
		{
			Formula f = geometry.getFormulas()[i];
			// Flagged formulas produce no equation; each other formula gets a new equation from
			// the factory, named after the formula.
			if (f.isFlagged())
				continue;

			DrawEquation eq = geometryData.getEquationFactory().createEquation();
			eq.setName(f.getName());
			eq.setFormula(f.toFormulaString(geometry.getFormulas(), geometry.getProperties(), guidArr));
		}
	}

	/**
	 Loads the predefined enhanced geometry of the given shape type from the custom shapes resource.
	 Returns null when the type has no predefined geometry.
	 */
	public static com.belvovio.signature.internal.odf.text.EnhancedGeometryData getGeometry(int type)
	{
		// Each index whose type matches reloads the resource; if no element carries that index's
		// path, the search moves on to the next matching index, and null is returned when none
		// match.
		String ns = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0";

		for(int n = 0; n < DataBindingTarget.types.length; n++)
		{
			if (DataBindingTarget.types[n] != type)
				continue;

			XmlDocument doc = new XmlDocument();
			doc.load(ResourceLoader.getResource("OdpCustomShapes.xml"));

			Iterator it = doc.getElements("enhanced-geometry", ns).iterator();
			try
			{
				while(it.hasNext())
				{
					XmlElement element = (XmlElement) it.next();
					if (!StringUtils.equalsNullSafe(element.getAttribute("enhanced-path",ns), DataBindingTarget.paths[n]))
						continue;

					com.belvovio.signature.internal.odf.text.EnhancedGeometryData gp = null;
					XmlElementReader reader = new XmlElementReader(element);
					try
					{
						// The reader is advanced onto the element before the data is built from
						// it, and it is disposed even if building throws.
						reader.read();
						gp = new com.belvovio.signature.internal.odf.text.EnhancedGeometryData(reader);
					}
					finally
					{
						if (reader != null)
							reader.dispose();
					}

					return gp;
				}
			}
			finally
			{
				// The element iterator is disposed only when it implements Disposable.
				if (TypeUtils.isInstanceOf(it, Disposable.class))
					((Disposable)it).dispose();
			}
		}

		return null;
	}
}
