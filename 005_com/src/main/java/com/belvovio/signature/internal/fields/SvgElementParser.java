/*
 * Walks an SVG element tree and turns each element into calls on an SvgContext. Each element's
 * name is looked up in a fixed table and dispatched in one of two modes: normal drawing, or a
 * definition mode reached through readSymbol, in which only containers, patterns and gradients are
 * handled and children with an id are registered on the context. Groups, links, use and wrapped
 * images push a ClipGroup as the current state, do their work and pop it within the same method.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.AreaCalculator;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Hyperlink;
import com.belvovio.signature.internal.pdf.ImageElement;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.MathUtil;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.ArrayList;

final class SvgElementParser
{
	/**
	 * The position of each name here is the case number dispatch switches on, so reordering or
	 * inserting names changes which branch an element takes.
	 */
	private static final ElementNameTable elementNames = new ElementNameTable
			(
					"symbol",
			"g",
			"a",
			"defs",
			"pattern",
			"linearGradient",
			"radialGradient",
			"path",
			"rect",
			"circle",
			"ellipse",
			"line",
			"polyline",
			"polygon",
			"clipPath",
			"text",
			"use",
			"image",
			"marker"
			);

	/**
	 * Returns null for an element without children, after still finishing its layout; the link
	 * case relies on that null to skip the hyperlink.
	 */
	static ClipGroup readGroup(SvgContext context, SvgElement element) throws Exception {
		context.computeStyle(element);
		if (element.hasNoChildren()) {
			context.finishLayout(element);
			return null;
		}
		ClipGroup group = new ClipGroup();
		context.drawWith(group);
		context.pushState(group);
		ClipGroup svgState = context.currentState();
		// The element's transform is parsed with the state's existing transform as its base.
		svgState.setTransform(SvgValueParser.parseTransform(context, element, svgState.getTransform()));
		String clipPath;
		if (StringHelper2.isNotNullOrEmpty(clipPath = element.getStyle().getPropertyValue("clip-path")))
			svgState.setClip(context.loadImage(clipPath));
		// An invisible element still yields its group, only without any children read into it.
		if (SvgContext.isVisible(element) && !element.hasNoChildren())
			readChildren(context, element, false);
		context.popState();
		context.finishLayout(element);
		return group;
	}

	/**
	 * An element without children returns at once, before its style is computed or any state is
	 * pushed.
	 */
	static void readSymbol(SvgContext context, SvgElement element) throws Exception {
		if (element.hasNoChildren())
			return;
		context.computeStyle(element);
		context.pushState(new ClipGroup());
		readChildren(context, element, true);
		context.popState();
		context.finishLayout(element);
	}

	static void readContent(SvgContext context, SvgElement element) throws Exception {
		dispatch(context, element, false);
	}

	private static void dispatch(SvgContext context, SvgElement element, boolean regionMode) throws Exception {
		// Definition mode handles only defs, symbol, g, a, pattern and the two gradients; shapes,
		// images and unknown names are skipped without a warning.
		if (regionMode) {
			switch (elementNames.indexOf(element.getElementName())) {
				case 3: {
					context.pushState(new ClipGroup());
					readChildren(context, element, true);
					context.popState();
					break;
				}
				case 0:
				case 1:
				case 2:
					readSymbol(context, element);
					break;
				case 5:
				case 6:
					GradientParser.build(context, element);
					break;
				case 4:
					ChartXmlHelper.readPattern(context, element);
					break;
			}
			return;
		}

		switch (elementNames.indexOf(element.getElementName())) {
			case 0:
			case 1:
				readGroup(context, element);
				break;
			// A link is read as a group and then gets a hyperlink with its href and target,
			// covering the area AreaCalculator computes for that group.
			case 2: {
				String href = element.getAttributeValue("href", null);
				String title = element.getAttributeValue("target", null);
				ClipGroup group = readGroup(context, element);
				if (group == null)
					break;
				AreaCalculator span;
				EmfPlusPoint textInfo = (span = new AreaCalculator()).calculate(group);
				group.setHyperlink(new Hyperlink(textInfo, href, title));
				break;
			}
			// In normal mode defs, clipPath and marker draw nothing and report no warning.
			case 3:
				break;
			case 4:
				ChartXmlHelper.readPattern(context, element);
				break;
			case 5:
			case 6:
				GradientParser.build(context, element);
				break;
			case 14:
				break;
			case 15:
				context.drawElement(element);
				break;
			// The transform is parsed with no base, unlike readGroup, and prepareElement is called
			// with the href while this group is still pushed.
			case 16: {
				ClipGroup group = new ClipGroup();
				context.drawWith(group);
				context.pushState(group);
				ClipGroup imageLink = group;
				SvgContext e = context;
				SvgElement referenceAttribute = element;
				String tx = SvgValueParser.getStringAttribute(element, "href", null);
				float positionLimit = SvgValueParser.parseLength(e, referenceAttribute, "x", 0.0f);
				float y = SvgValueParser.parseLength(e, referenceAttribute, "y", 0.0f);
				Matrix fun;
				if ((fun = SvgValueParser.parseTransform(e, referenceAttribute, null)) != null) {
					imageLink.setTransform(fun);
				}
				// The translation is applied only when x or y is non-zero; with no transform
				// attribute, x = 5 and y = 0, the group gets a new Matrix translated by 5, 0.
				if (!MathUtil.isZero(positionLimit) || !MathUtil.isZero(y)) {
					if (fun == null) {
						imageLink.setTransform(new Matrix());
					}
					imageLink.getTransform().translate(positionLimit, y);
				}
				e.prepareElement(tx);
				context.popState();
				break;
			}
			// If the href is empty or loading returns null, a warning is reported and an empty
			// image from ImageHeaders is drawn instead, at the same position and size.
			case 17: {
				float x = SvgValueParser.parseLength(context, element, "x", 0.0f);
				float y = SvgValueParser.parseLength(context, element, "y", 0.0f);
				byte[] data = null;
				String imageHref;
				if (StringHelper2.isNotNullOrEmpty(imageHref = SvgValueParser.getStringAttribute(element, "href", null))) {
					data = context.loadResource(imageHref);
				}
				Matrix transform = SvgValueParser.parseTransform(context, element, null);
				float width = SvgValueParser.getFloatAttribute(element, "width");
				float height = SvgValueParser.getFloatAttribute(element, "height");
				String styleClipPath = element.getStyle().getPropertyValue("clip-path");
				EmfPlusPathData clipData = null;
				if (StringHelper2.isNotNullOrEmpty(styleClipPath)) {
					clipData = context.loadImage(styleClipPath);
				}
				if (data == null) {
					context.reportWarning(1, StringHelper.format("Cannot load image \"{0}\"", imageHref));
					data = ImageHeaders.getEmptyImage();
				}
				ImageElement imageElement = new ImageElement(Metrics.createPoint(x, y), PageSizeUtil.createSize(width, height), data);
				// Only a transform or a clip needs a wrapping group; otherwise the image is drawn
				// into the current state.
				if (transform == null && clipData == null) {
					context.drawImage(imageElement);
					break;
				}
				ClipGroup clipGroup = new ClipGroup();
				clipGroup.setTransform(transform);
				clipGroup.setClip(clipData);
				context.drawWith(clipGroup);
				context.pushState(clipGroup);
				context.drawImage(imageElement);
				context.popState();
				break;
			}
			case 18:
				break;
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
				ShapeConverter2.applyMarkers(context, element);
				break;
			// An unknown name is reported as a warning and the element is skipped together with
			// its children.
			default:
				context.reportWarning(16777216, StringHelper.format("Element '{0}' is unexpected at this location and will be ignored", element.getElementName()));
				break;
		}
	}

	/**
	 * Each child's style is computed before dispatch because branches such as image read the
	 * clip-path style; finishLayout is then called on the parent after every child.
	 */
	private static void readChildren(SvgContext context, SvgElement element, boolean regionMode) throws Exception {
		for (SvgElement element1 : ((ArrayList<SvgElement>)element.getElementChildList())) {
			SvgElement svgElement = element1;
			SvgElement current = element1;
			// Elements with an id are registered only in definition mode.
			if (StringHelper2.isNotNullOrEmpty(element1.getId()) && regionMode) {
				context.addElement(svgElement, svgElement.getAttributeValue("id", null));
			}
			context.computeStyle(svgElement);
			dispatch(context, svgElement, regionMode);
			context.finishLayout(element);
		}
	}
}
