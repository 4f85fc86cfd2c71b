/*
 * Reads the attributes of the current element from the context's reader and stores them as shape
 * attributes under keys 384 to 447 and 4111, the keys ShapeBaseProperties reads back. Names are
 * matched by their index in knownAttributeNames, so the case numbers depend on that list's order.
 * A gradient "type" then triggers a scan of following "fill" elements that can override the stored
 * type.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

final class ShapeAnimationReader extends ShapeAttributeParser {

	/**
	 * Indices 24 and 25 are matched only against "fill" type values after the loop; as attribute
	 * names they fall to the default error branch.
	 */
	private static final ElementNameTable knownAttributeNames =
			new ElementNameTable("id", "src", "title", "opacity", "color", "color2", "opacity2", "aspect", "origin",
					"position", "size", "recolor", "rotate", "angle", "colors", "focusposition", "focussize", "method",
					"focus", "type", "detectmouseclick", "href", "althref", "on", "gradientCenter", "gradientUnscaled");

	static void readAttributes(ShapeBase shape, DocumentContext2 context) throws Exception {
		WmlElementReader reader = context.getSettings();
		boolean gradient = false;

		while (reader.moveToNextAttribute()) {
			String value = reader.getValue();

			switch (knownAttributeNames.indexOf(reader.getLocalName())) {
				case 0: // id
				case 1: // src
					// For id or src, an image is loaded from the resolved URI when the context has
					// a field with that name, and otherwise the embedded data is normalized. Only
					// a non-empty byte array is stored under 4111.
					String resource = value;

					ShapeBase shape2 = shape;
					DocumentContext2 context1 = context;

					boolean embedded = context.hasField(resource);
					byte[] documentBytes = embedded ? null : context1.getEmbeddedData(resource);
					byte[] imageBytes = embedded ? ShapeUtils.loadImageBytes(context1.resolveUri(resource), context1.getStyles()) : ImageHolder.normalizeImageBytes(documentBytes);

					if ((imageBytes != null) && (imageBytes.length > 0))
						shape2.setShapeAttr(4111, imageBytes);
					break;

				case 2: // title
					// A title already present under 391 is kept.
					if (!shape.getShapeAttrKeys().contains(391))
						shape.setShapeAttr(391, value);
					break;

				case 3: // opacity
					setFixedAttr(shape, 386, value);
					break;
				case 4: // color
					shape.setShapeAttr(385, ColorFormat.parseColor(value));
					break;
				case 5: // color2
					shape.setShapeAttr(387, ColorFormat.parseColor(value));
					break;
				case 6: // opacity2
					setFixedAttr(shape, 388, value);
					break;
				case 7: // aspect
					shape.setShapeAttr(405, AttributeValueMaps.parseWrapKeyword(value));
					break;
				case 8: // origin
					setFixedPairAttr(shape, 408, 409, value);
					break;
				case 9: // position
					setFixedPairAttr(shape, 410, 411, value);
					break;
				case 10: // size
				case 16: // focussize
					break;
				case 11: // recolor
					setBooleanAttr(shape, 441, value);
					break;
				case 12: // rotate
					setBooleanAttr(shape, 442, value);
					break;
				case 13: // angle
					setFixedAttr(shape, 395, value);
					break;
				case 20: // detectmouseclick
					setBooleanAttr(shape, 447, value);
					break;

				// Each ';'-separated entry is split on a space into a position and a color. If any
				// position is not fixed-point, the whole list becomes null, and null is stored
				// under 407 instead of a partial array.
				case 14: // colors: "position color;position color;..."
					String[] pairs = StringHelper.split(value, ';');
					LinkedValueHolder[] result = new LinkedValueHolder[pairs.length];

					for (int i = 0; i < pairs.length; i++) {
						String[] kv = StringHelper.split(pairs[i], ' ');
						VmlDistance position = new VmlDistance(kv[0]);

						if (position.isFixedPoint()) {
							LinkedValueHolder entry = new LinkedValueHolder();
							entry.index = position.toFixed();
							entry.rawValue = ColorFormat.parseColor(kv[1]);

							result[i] = entry;
						} else {
							result = null;
							break;
						}
					}

					shape.setShapeAttr(407, result);
					break;

				case 15: // focusposition
					setFixedPairAttr(shape, 397, 398, value);
					break;

				case 18: // focus
					setPercentAttr(shape, 396, value);
					break;

				case 17: // method
					// Only the exact text "linear sigma" maps to the nonzero constant; any other
					// method stores 0.
					if ("linear sigma".equals(value))
						shape.setShapeAttr(412, 1073741835);
					else
						shape.setShapeAttr(412, 0);
					break;


				case 19: // type
					shape.setShapeAttr(384, AttributeValueMaps.parseFillKeyword(value));
					// The parsed keyword is stored under 384 first; only "gradient" and
					// "gradientRadial" enable the follow-up scan.
					if ("gradientRadial".equals(value) || "gradient".equals(value))
						gradient = true;
					break;

				case 23: // on
					shape.setShapeAttr(443, reader.getValueAsBoolean());
					break;

				case 21: // href
				case 22: // althref
					// href and althref are reported with first argument 1, other unknown names
					// with 65536; neither stops the loop.
					reader.emitError(1, 4,
							StringHelper.format("Import of element '{0}' is not supported upon VML import by Aspose.Words.", reader.getLocalName()));
					break;

				default:
					reader.emitError(65536, 4,
							StringHelper.format("Import of element '{0}' is not supported upon VML import by Aspose.Words.", reader.getLocalName()));
			}
		}

		// Each later "fill" element whose type is "gradientCenter" or "gradientUnscaled"
		// overwrites 384 with 5 or 10, so the last match wins; other types leave it unchanged.
		if (gradient)
			while (reader.moveToNextElement("fill")) {
				String value = reader.getAttribute("type", "");

				switch (knownAttributeNames.indexOf(value))
				{
					case 24: // gradientCenter
						shape.setShapeAttr(384, 5);
						break;

					case 25: // gradientUnscaled
						shape.setShapeAttr(384, 10);
						break;
				}
			}
	}
}
