/*
 * Turns SVG markup into a tree of SvgElement nodes, then sizes the root and wraps it as a
 * RenderedElement. readElement consumes the XML reader depth-first, giving each element its
 * attributes, parent and sibling links. The constructor builds the tree, and createViewport later
 * initializes styles through the shared SvgContext. It then reads symbols and groups, sizes the
 * viewport, applies the viewBox transform to the current ClipGroup, and returns the result.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.shared.BoundsCalculator;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.OrderedMap;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.XmlReader;

final class SvgRootLoader
{
	private SvgElement rootElement;
	private SvgContext context;

	SvgRootLoader(DocumentBuilder2 documentBuilder, PageSource input, String baseUrl, ResourceCache resourceLoader) throws Exception
	{
		this.context = new SvgContext(documentBuilder, baseUrl, resourceLoader);
		this.rootElement = readElement(new XmlReader(input), null);
	}

	/**
	 * Parses a markup fragment under an existing parent into the given context, sharing its id
	 * maps and style state.
	 */
	SvgRootLoader(String content, SvgContext context, XmlNode parent)
	{
		this.context = context;
		this.rootElement = readElement(new XmlReader(content, null), parent);
	}

	final RenderedElement createViewport() throws Exception
	{
		// initializeLayout runs first so the style tree exists before any element style is
		// computed.
		this.context.initializeLayout(this.rootElement);
		SvgElementParser.readSymbol(this.context, this.rootElement);
		SvgElementParser.readGroup(this.context, this.rootElement);

		SvgElement svgElement = this.rootElement;
		double viewportHeight = 0.0d;
		double viewportWidth;
		double width = this.rootElement.getStyle().getDouble("width");
		// A value that isNegativeMax accepts counts as unset, leaving the width at 0.
		if (!MathHelper.isNegativeMax(width))
		{
			viewportWidth = width;
		}
		else
		{
			viewportWidth = 0.0d;
		}
		width = this.rootElement.getStyle().getDouble("height");
		if (!MathHelper.isNegativeMax(width))
		{
			viewportHeight = width;
		}
		double minWidth = this.rootElement.getStyle().getDouble("min-width");
		// min-width only raises the size: with width unset and min-width 50 the width becomes 50,
		// while a width of 80 stays 80.
		if (!MathHelper.isNegativeMax(minWidth) && viewportWidth < minWidth)
		{
			viewportWidth = minWidth;
		}
		double minHeight = this.rootElement.getStyle().getDouble("min-height");
		if (!MathHelper.isNegativeMax(minHeight) && viewportHeight < minHeight)
		{
			viewportHeight = minHeight;
		}
		svgElement.setWidth(viewportWidth);
		svgElement.setHeight(viewportHeight);
		SvgElement root = this.rootElement;
		double rootWidth = root.getWidth();
		double height = root.getHeight();
		Matrix matrix = new Matrix();
		String viewBox = this.rootElement.getAttributeValue("viewBox", null);
		// The first two viewBox numbers shift the origin; with width 200, height 100 and viewBox
		// "0 0 100 50" the content is scaled by 2 on both axes, and only when width and height are
		// both zero does the root take the size 100 by 50 unscaled.
		if (viewBox != null)
		{
			float[] parts = SvgValueParser.parseFloatsInPoints(viewBox);
			matrix.translate(-parts[0], -parts[1]);
			if (MathHelper.isZero(rootWidth) && MathHelper.isZero(height))
			{
				double viewBoxWidth = parts[2];
				height = parts[3];
				root.setWidth(viewBoxWidth);
				root.setHeight(height);
			}
			else
			{
				matrix.scale((float) rootWidth / parts[2],
						(float) height / parts[3], 1);
			}
		}
		this.context.currentState().applyTransform(matrix);
		float pageWidth = (float) this.rootElement.getWidth();
		float pageHeight = (float) this.rootElement.getHeight();
		// If either dimension is still zero, both are replaced by the bounds of the transformed
		// drawing state.
		if (MathHelper.isZero(this.rootElement.getWidth()) || MathHelper.isZero(this.rootElement.getHeight()))
		{
			BoundsCalculator boundsCalculator = new BoundsCalculator();
			EmfPlusPoint bounds = boundsCalculator.calculate(this.context.currentState());
			pageWidth = bounds.getWidth();
			pageHeight = bounds.getHeight();
		}
		// 75pt corresponds to the 100px named in the warning.
		if (MathHelper.isZeroFloat(pageWidth))
		{
			pageWidth = 75.0f;
			this.context.reportWarning(65536, "Width is not specified or set to 0, using default value 100px.");
		}
		if (MathHelper.isZeroFloat(pageHeight))
		{
			pageHeight = 75.0f;
			this.context.reportWarning(65536, "Height is not specified or set to 0, using default value 100px.");
		}
		// Width and height are packed into one long; the root counts as visible unless display is
		// none.
		long size = PageSizeUtil.getSize(pageWidth, pageHeight);
		boolean isVisible = !this.rootElement.getStyle().isKeywordIgnoreCase("display", "none");
		return new RenderedElement(this.context.currentState(), size, isVisible, this.context.getDocument().getWarnings(), this.context.getDocument().getMacroHandler());
	}

	// Reads the attributes of the current node, then its child nodes recursively, linking siblings.
	private SvgElement readElement(XmlReader input, XmlNode parent)
	{
		OrderedMap attributesTable = new OrderedMap();
		while (input.hasNext())
		{
			// On a repeated local name the first value is kept.
			if (!attributesTable.containsKey(input.getLocalName()))
			{
				attributesTable.put(input.getLocalName(), input.getValue());
			}
		}
		input.moveToElement();
		// Every element gets the SVG namespace whatever the source declared.
		SvgElement svgElement = new SvgElement(input.getLocalName(), "http://www.w3.org/2000/svg", attributesTable, parent);
		// An empty local name marks a text node, which keeps the reader's value and gets no
		// children.
		if ("".equals(input.getLocalName()))
		{
			svgElement.setValue(input.getValue());
		}
		else if (input.isEmptyElement())
		{
			return svgElement;
		}
		else
		{
			// Children are read until the reader leaves this element's depth or reaches its end
			// tag.
			while (input.isAtDepth(svgElement.getElementName(), 1))
			{
				while (input.isEmptyElement()
						&& StringHelper.equals(svgElement.getElementName(), input.getLocalName()))
				{
					input.skipWhitespace();
				}
				if (input.isEndElement(svgElement.getElementName()))
				{
					break;
				}
				SvgElement child = readElement(input, svgElement);
				// The new child's next sibling is set to the child read before it, that earlier
				// child's previous sibling becomes the new child, and the newest child has no
				// previous sibling.
				SvgElement lastChild = svgElement.getChildren().size() > 0
						? (SvgElement) svgElement.getChildren().get(svgElement.getChildren().size() - 1)
						: null;
				if (lastChild != null)
				{
					lastChild.setPreviousSibling(child);
				}
				child.setNextSibling(lastChild);
				child.setPreviousSibling(null);
				Adapters.add(svgElement.getChildren(), child);
			}
		}
		return svgElement;
	}
}
