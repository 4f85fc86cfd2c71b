/*
 * Collects formatted values for the extrusion attribute keys (640 to 767) and emits them as one
 * "o:extrusion" element through the shared OoxmlWriter. Callers pass each key/value pair to apply,
 * which updates a change counter and keeps the formatted text in the matching field. write must
 * come after all apply calls, and it emits nothing while the counter is still zero. Each field
 * starts null and holds the last value applied for its key.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.NumberFormatter;

final class ExtrusionWriter {

	private OoxmlWriter writer;
	/**
	 * Number of applied values that differ from their default; write checks it to decide whether
	 * any element is emitted. A key applied twice is counted twice.
	 */
	private int extrusionCount = 0;
	private String specularity = null;
	private String diffusity = null;
	private String shininess = null;
	private String edge = null;
	private String foreDepth = null;
	private String backDepth = null;
	private String plane = null;
	private String color = null;
	private String on = null;
	private String metal = null;
	private String lightFace = null;
	private String rotationAngleA = null;
	private String rotationAngleB = null;
	private String orientationX = null;
	private String orientationY = null;
	private String orientationZ = null;
	private String orientationAngle = null;
	private String rotationCenterX = null;
	private String rotationCenterY = null;
	private String rotationCenterZ = null;
	private String render = null;
	private String facet = null;
	private String viewpointX = null;
	private String viewpointY = null;
	private String viewpointZ = null;
	private String viewpointOriginA = null;
	private String viewpointOriginB = null;
	private String skewAngle = null;
	private String skewAmount = null;
	private String brightness = null;
	private String lightPositionX = null;
	private String lightPositionY = null;
	private String lightPositionZ = null;
	private String lightLevel = null;
	private String lightPosition2X = null;
	private String lightPosition2Y = null;
	private String lightPosition2Z = null;
	private String lightLevel2 = null;
	private String lockRotationCenter = null;
	private String autoRotationCenter = null;
	private String type = null;
	private String lightHarsh = null;
	private String lightHarsh2 = null;

	ExtrusionWriter(OoxmlWriter writer) {
		this.writer = writer;
	}

	/**
	 * Counts the value first, then converts it with a formatter chosen by key and keeps the text;
	 * values for keys not handled below still count but are dropped.
	 */
	final void apply(int key, Object value) {
		// count values that differ from their defaults
		if (value instanceof Boolean) {
			switch (key)
			{
				case 703:
				case 763:
				case 765:
				case 766:
					if (!(Boolean)value)
						extrusionCount += 1;
					break;
				default:
					if ((Boolean)value)
						extrusionCount += 1;
					break;
			}
		} else {
			// Any non-Boolean value counts, even one equal to a default.
			extrusionCount += 1;
		}

		switch (key)
		{
			case 640:
			{
				specularity = ShapeAttributeFormatter.formatFixed(value);
				return;
			}
			case 641:
			{
				diffusity = ShapeAttributeFormatter.formatFixed(value);
				return;
			}
			case 642:
			{
				shininess = NumberFormatter.formatInt((Integer)value);
				return;
			}
			case 643:
			{
				edge = ShapeAttributeFormatter.formatLength((Integer)value);
				return;
			}
			case 644:
			{
				foreDepth = ShapeAttributeFormatter.formatLength((Integer)value);
				return;
			}
			case 645:
			{
				backDepth = ShapeAttributeFormatter.formatLength((Integer)value);
				return;
			}
			case 646:
			{
				plane = AttributeValueMaps.formatAxisType((Integer)value);
				return;
			}
			case 647:
			{
				color = ColorFormat.format((Brush2)value);
				return;
			}
			// Keys 649, 650, 651, 653 and 702 are accepted and counted but keep no value.
			case 649:
			{
				break;
			}
			case 650:
			{
				break;
			}
			case 651:
			{
				break;
			}
			case 653:
			{
				break;
			}
			case 700:
			{
				// The second argument of formatBoolean follows the counting rule above: false here
				// and for 701, 764 and 767, and true for 703, 763 and 766, which count when false.
				on = ShapeAttributeFormatter.formatBoolean(value, false);
				return;
			}
			case 701:
			{
				metal = ShapeAttributeFormatter.formatBoolean(value, false);
				return;
			}
			case 702:
			{
				break;
			}
			case 703:
			{
				lightFace = ShapeAttributeFormatter.formatBoolean(value, true);
				return;
			}
			case 704:
			{
				rotationAngleA = ShapeAttributeFormatter.formatFixed(value);
				return;
			}
			case 705:
			{
				rotationAngleB = ShapeAttributeFormatter.formatFixed(value);
				return;
			}
			case 706:
			{
				orientationX = NumberFormatter.formatInt((Integer)value);
				return;
			}
			case 707:
			{
				orientationY = NumberFormatter.formatInt((Integer)value);
				return;
			}
			case 708:
			{
				orientationZ = NumberFormatter.formatInt((Integer)value);
				return;
			}
			case 709:
			{
				orientationAngle = ShapeAttributeFormatter.formatFixed(value);
				return;
			}
			case 710:
			{
				rotationCenterX = ShapeAttributeFormatter.formatFixed(value);
				return;
			}
			case 711:
			{
				rotationCenterY = ShapeAttributeFormatter.formatFixed(value);
				return;
			}
			case 712:
			{
				// Unlike the X and Y parts, the Z part of the rotation center is formatted as a
				// distance, matching ShapeFillReader, which stores the third "rotationcenter"
				// value with setDistanceAttr.
				rotationCenterZ = ShapeAttributeFormatter.formatDistance((Integer)value);
				return;
			}
			case 713:
			{
				render = AttributeValueMaps.formatShape3DType((Integer)value);
				return;
			}
			case 714:
			{
				facet = ShapeAttributeFormatter.formatFixed(value);
				return;
			}
			case 715:
			{
				viewpointX = ShapeAttributeFormatter.formatDistance((Integer)value);
				return;
			}
			case 716:
			{
				viewpointY = ShapeAttributeFormatter.formatDistance((Integer)value);
				return;
			}
			case 717:
			{
				viewpointZ = ShapeAttributeFormatter.formatDistance((Integer)value);
				return;
			}
			case 718:
			{
				viewpointOriginA = ShapeAttributeFormatter.formatFixed(value);
				return;
			}
			case 719:
			{
				viewpointOriginB = ShapeAttributeFormatter.formatFixed(value);
				return;
			}
			case 720:
			{
				skewAngle = ShapeAttributeFormatter.formatFixed(value);
				return;
			}
			case 721:
			{
				skewAmount = ShapeAttributeFormatter.formatPercent((Integer)value);
				return;
			}
			case 722:
			{
				brightness = ShapeAttributeFormatter.formatFixed(value);
				return;
			}
			case 723:
			{
				lightPositionX = NumberFormatter.formatInt((Integer)value);
				return;
			}
			case 724:
			{
				lightPositionY = NumberFormatter.formatInt((Integer)value);
				return;
			}
			case 725:
			{
				lightPositionZ = NumberFormatter.formatInt((Integer)value);
				return;
			}
			case 726:
			{
				lightLevel = ShapeAttributeFormatter.formatFixed(value);
				return;
			}
			case 727:
			{
				lightPosition2X = NumberFormatter.formatInt((Integer)value);
				return;
			}
			case 728:
			{
				lightPosition2Y = NumberFormatter.formatInt((Integer)value);
				return;
			}
			case 729:
			{
				lightPosition2Z = NumberFormatter.formatInt((Integer)value);
				return;
			}
			case 730:
			{
				lightLevel2 = ShapeAttributeFormatter.formatFixed(value);
				return;
			}
			case 763:
			{
				lockRotationCenter = ShapeAttributeFormatter.formatBoolean(value, true);
				return;
			}
			case 764:
			{
				autoRotationCenter = ShapeAttributeFormatter.formatBoolean(value, false);
				return;
			}
			case 765:
			{
				// Only false is recorded, as "perspective", mirroring ShapeFillReader, which
				// stores false under 765 only for type "perspective"; true leaves type null.
				if (!(Boolean)value)
					type = "perspective";
				return;
			}
			case 766:
			{
				lightHarsh = ShapeAttributeFormatter.formatBoolean(value, true);
				return;
			}
			case 767:
			{
				lightHarsh2 = ShapeAttributeFormatter.formatBoolean(value, false);
				return;
			}
		}
	}

	final void write() {
		// With no counted value the element is skipped entirely, even if a field was set, as when
		// key 700 was the only key applied and its value was false.
		if (extrusionCount <= 0)
			return;

		writer.startElement("o:extrusion");

		// The other attributes follow in a fixed order, and fields that were never applied are
		// passed as null.
		writer.writeAttribute("v:ext", "view");
		writer.writeAttribute("specularity", specularity);
		writer.writeAttribute("diffusity", diffusity);
		writer.writeAttribute("shininess", shininess);
		writer.writeAttribute("edge", edge);
		writer.writeAttribute("foredepth", foreDepth);
		writer.writeAttribute("backdepth", backDepth);
		writer.writeAttribute("plane", plane);
		writer.writeAttribute("color", color);
		writer.writeAttribute("on", on);
		writer.writeAttribute("metal", metal);
		writer.writeAttribute("lightface", lightFace);
		// ShapeFillReader passes keys 705 then 704 to setFixedPairAttr for "rotationangle", and
		// here rotationAngleB (705) is written before rotationAngleA (704), so both sides use the
		// same order; "viewpointorigin" keeps 718 then 719 on both sides.
		writer.writePairAttribute("rotationangle", rotationAngleB, rotationAngleA);
		writer.writeTripleAttribute("orientation", orientationX, orientationY, orientationZ);
		writer.writeAttribute("orientationangle", orientationAngle);
		writer.writeTripleAttribute("rotationcenter", rotationCenterX, rotationCenterY, rotationCenterZ);
		writer.writeAttribute("render", render);
		writer.writeAttribute("facet", facet);
		writer.writeTripleAttribute("viewpoint", viewpointX, viewpointY, viewpointZ);
		writer.writePairAttribute("viewpointorigin", viewpointOriginA, viewpointOriginB);
		writer.writeAttribute("skewangle", skewAngle);
		writer.writeAttribute("skewamt", skewAmount);
		writer.writeAttribute("brightness", brightness);
		writer.writeTripleAttribute("lightposition", lightPositionX, lightPositionY, lightPositionZ);
		writer.writeAttribute("lightlevel", lightLevel);
		writer.writeTripleAttribute("lightposition2", lightPosition2X, lightPosition2Y, lightPosition2Z);
		writer.writeAttribute("lightlevel2", lightLevel2);
		writer.writeAttribute("lockrotationcenter", lockRotationCenter);
		writer.writeAttribute("autorotationcenter", autoRotationCenter);
		writer.writeAttribute("type", type);
		writer.writeAttribute("lightharsh", lightHarsh);
		writer.writeAttribute("lightharsh2", lightHarsh2);

		writer.endElement();
	}
}
