/*
 * Reads the attributes of an extrusion element and stores each as a shape attribute under keys 640
 * to 767, which ExtrusionWriter.apply formats back into attribute text. Names are matched by index
 * in knownAttributeNames, so the case numbers follow that list's order. Unknown names are reported
 * through reader.emitError, and reading continues with the next attribute.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

final class ShapeFillReader extends ShapeAttributeParser {

	private static final ElementNameTable knownAttributeNames =
			new ElementNameTable("ext", "specularity", "diffusity", "shininess", "edge", "foredepth", "backdepth",
					"plane", "color", "on", "metal", "lightface", "rotationangle", "orientation", "orientationangle",
					"rotationcenter", "render", "facet", "viewpoint", "viewpointorigin", "skewangle", "skewamt",
					"brightness", "lightposition", "lightlevel", "lightposition2", "lightlevel2", "colormode",
					"lockrotationcenter", "autorotationcenter", "type", "lightharsh", "lightharsh2");

	static void readAttributes(ShapeBase shape, WmlElementReader reader) {
		while (reader.moveToNextAttribute()) {
			String value = reader.getValue();

			switch (knownAttributeNames.indexOf(reader.getLocalName())) {
				// ext and colormode are accepted and ignored without an error.
				case 0: // ext
				case 27: // colormode
					break;

				case 1: // specularity
					setFixedAttr(shape, 640, value);
					break;
				case 2: // diffusity
					setFixedAttr(shape, 641, value);
					break;
				case 3: // shininess
					// Shininess is parsed by the reader as an int, not taken from the string
					// value.
					shape.setShapeAttr(642, reader.getValueAsInt());
					break;
				case 4: // edge
					setLengthAttr(shape, 643, value);
					break;
				case 5: // foredepth
					setLengthAttr(shape, 644, value);
					break;
				case 6: // backdepth
					setLengthAttr(shape, 645, value);
					break;
				case 7: // plane
					shape.setShapeAttr(646, AttributeValueMaps.parseAxisType(value));
					break;
				case 8: // color
					shape.setShapeAttr(647, ColorFormat.parseColor(value));
					break;

				case 9: // on
					setBooleanAttr(shape, 700, value);
					break;
				case 10: // metal
					setBooleanAttr(shape, 701, value);
					break;
				case 11: // lightface
					setBooleanAttr(shape, 703, value);
					break;
				case 12: // rotationangle
					// Keys are passed as 705 then 704, the reverse of their numeric order, and
					// ExtrusionWriter writes them back in that same order.
					setFixedPairAttr(shape, 705, 704, value);
					break;
				case 13: // orientation
					setIntTripleAttr(shape, 706, 707, 708, value);
					break;
				case 14: // orientationangle
					setFixedAttr(shape, 709, value);
					break;
				case 15: // rotationcenter
					// The first value is always stored, and the second and third only if present.
					// X and Y are stored as fixed distances and Z as a plain distance, matching
					// how ExtrusionWriter formats key 712.
					VmlDistance[] distances2 = splitOptions(value);

					setFixedDistanceAttr(shape, 710, distances2[0]);
					if (distances2.length > 1)
						setFixedDistanceAttr(shape, 711, distances2[1]);
					if (distances2.length > 2)
						setDistanceAttr(shape, 712, distances2[2]);
					break;
				case 16: // render
					shape.setShapeAttr(713, AttributeValueMaps.parseShape3DType(value));
					break;
				case 17: // facet
					setFixedAttr(shape, 714, value);
					break;
				case 18: // viewpoint
					String str5 = value;
					ShapeBase localSp5 = shape;

					// Unlike rotationcenter, all three viewpoint parts use setDistanceAttr.
					VmlDistance[] distances5 = splitOptions(str5);

					setDistanceAttr(localSp5, 715, distances5[0]);
					if (distances5.length > 1)
						setDistanceAttr(localSp5, 716, distances5[1]);
					if (distances5.length > 2)
						setDistanceAttr(localSp5, 717, distances5[2]);
					break;
				case 19: // viewpointorigin
					setFixedPairAttr(shape, 718, 719, value);
					break;
				case 20: // skewangle
					setFixedAttr(shape, 720, value);
					break;
				case 21: // skewamt
					setPercentAttr(shape, 721, value);
					break;
				case 22: // brightness
					setFixedAttr(shape, 722, value);
					break;
				case 23: // lightposition
					setIntTripleAttr(shape, 723, 724, 725, value);
					break;
				case 24: // lightlevel
					setFixedAttr(shape, 726, value);
					break;
				case 25: // lightposition2
					setIntTripleAttr(shape, 727, 728, 729, value);
					break;
				case 26: // lightlevel2
					setFixedAttr(shape, 730, value);
					break;

				case 28: // lockrotationcenter
					setBooleanAttr(shape, 763, value);
					break;
				case 29: // autorotationcenter
					setBooleanAttr(shape, 764, value);
					break;
				case 30: // type
					// Only "perspective" is recorded, as false under 765; any other type leaves
					// the key unset.
					if ("perspective".equals(value))
						shape.setShapeAttr(765, false);
					break;
				case 31: // lightharsh
					setBooleanAttr(shape, 766, value);
					break;
				case 32: // lightharsh2
					setBooleanAttr(shape, 767, value);
					break;

				default:
					reader.emitError(65536, 4,
							StringHelper.format("Import of element '{0}' is not supported upon VML import by Aspose.Words.", reader.getLocalName()));
			}
		}
	}

	// Splits a comma-separated list and stores up to three values.
	private static void setIntTripleAttr(ShapeBase shape, int key1, int key2, int key3, String value) {
		String str = value;
		ShapeBase localSp = shape;

		// For "1,2", key1 and key2 are set and key3 is left unchanged; tokens after the third are
		// ignored.
		String[] tokens = StringHelper.split(str, ',');

		setIntAttr(localSp, key1, tokens[0]);
		if (tokens.length > 1)
			setIntAttr(localSp, key2, tokens[1]);
		if (tokens.length > 2)
			setIntAttr(localSp, key3, tokens[2]);
	}
}
