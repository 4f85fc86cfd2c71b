/*
 * Moves shape formatting and document variables between a binary document model and the object
 * model used for output. Document variables are read from a block at a recorded offset. They are
 * written back as a sorted name table followed by the values, with the entry named "Sign" holding
 * raw signature bytes instead of a string. createFill and createLine read numbered attributes from
 * the style shape in a ShapeInfo and choose a builder by type code; the private create*Fill
 * helpers build solid, pattern, texture and picture fills. Some fills and lines are stored as
 * extensions on the target's parent link through addHiddenFill, addLineStyleExtension and
 * addExtension, while the shape itself gets a disabled fill or an empty line.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Options;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;

class ShapeUtils implements ConversionHelper {
	/**
	 * Fields of kind 5121 are skipped, and so is a field with no parent. Otherwise, when the
	 * parent is a compound ContainerBox, hasOwner is checked on the third ancestor and the owner
	 * is read from the fourth ancestor, cast to LayoutElement and updated.
	 */
	static void updateOwner(FieldByte field) throws Exception {
		if (field.getKind() == 5121) {
			return;
		}
		if (null != field.getParent()) {
			if (((ContainerBox) field.getParent()).isCompound()
					&& field.getParent().getParent().getParent().hasOwner()
					&& (LayoutElement) field.getParent().getParent().getParent().getParent().owner != null) {
				((LayoutElement) field.getParent().getParent().getParent().getParent().owner).update();
			}
		}
	}

	/**
	 * Nothing is read when the recorded block length is zero. The layout is a 0xFFFF marker, a
	 * 16-bit count, a skipped 16-bit word, then count names each followed by a skipped 32-bit
	 * value, then the values in the same order. All names are read before any value, so the two
	 * loops must keep this order to stay aligned with the stream.
	 */
	static void readDocumentVariables(BinaryDocument doc, BinaryReader reader, Document2 document) throws Exception {
		if (doc.fileInfo.variables.length == 0) {
			return;
		}
		reader.getStream().seek(doc.fileInfo.variables.offset);
		int marker;
		// writeDocumentVariables writes this marker as (short) -1, which masks to 65535 here.
		if ((marker = reader.readWord() & 0xffff) != 65535) {
			throw new IllegalStateException("Wrong signature of the document variables storage.");
		}
		// The count is a signed short, so a stored value above 32767 reads as negative and the
		// array allocation below throws NegativeArraySizeException.
		short count = reader.readInt16();
		// The writer stores 4 in this word.
		reader.readInt16();
		String[] names = new String[count];
		for (int i = 0; i < count; i++) {
			names[i] = readString(reader, true, false);
			// The writer stores 0 in this value for every name.
			reader.readInt32();
		}
		for (int i = 0; i < count; i++) {
			// A name of "Sign" is routed to setSignature, so after reading it never appears among
			// the string variables.
			if (!"Sign".equals(names[i])) {
				String value = readString(reader, true, false);
				document.getVariables().add(names[i], value);
			} else {
				// The signature is stored as a count of 16-bit units followed by the raw bytes.
				document.setSignature(reader.readBytes((reader.readWord() & 0xffff) << 1));
			}
		}
	}

	/**
	 * Returns the number of bytes written, measured from the stream position on entry. When there
	 * are no variables and no signature, nothing is written and 0 is returned.
	 */
	static int writeDocumentVariables(Document2 document, BinaryWriter writer) throws Exception {
		int start = (int) writer.getStream().getPosition();
		int count = document.getVariables().getCount();
		if (null != document.getSignature()) {
			++count;
		}
		// With a signature the last slot is left for "Sign"; three variables plus a signature give
		// four slots, and index 3 is filled below.
		String[] names = new String[count];
		int index = 0;
		for (Map.Entry entry : document.getVariables()) {
			names[index++] = (String) entry.getKey();
		}
		if (null != document.getSignature()) {
			names[names.length - 1] = "Sign";
		}
		Comparator stringComparer = CollationComparator.INSTANCE;
		// The stored order follows CollationComparator, not the map's iteration order, and both
		// write loops walk this sorted array so each value lines up with its name.
		Arrays.sort(names, stringComparer);
		// The empty check follows the sort, so an empty document emits no marker or count.
		if (0 == names.length) {
			return 0;
		}
		writer.writeWord((short) -1);
		writer.writeInt16((short) names.length);
		// This word is the one readDocumentVariables skips.
		writer.writeInt16((short) 4);
		for (String name : names) {
			writeString(name, Integer.MAX_VALUE, writer, true, false);
			writer.writeInt32(0);
		}
		for (String name : names) {
			if (!"Sign".equals(name)) {
				String value = document.getVariables().get(name);
				writeString(value, Integer.MAX_VALUE, writer, true, false);
			} else {
				// The length is counted in 16-bit units, so a 10-byte signature writes 5, and the
				// reader doubles it back to 10.
				writer.writeWord((short) (document.getSignature().length / 2));
				writer.writeBytes(document.getSignature());
			}
		}
		return (int) writer.getStream().getPosition() - start;
	}

	/**
	 * Builds the fill for target from the style shape in info, attaches it to target and returns
	 * it. Line-type shapes (see isLineShape) get a white solid fill for six shape types and a
	 * disabled fill otherwise, and that fill is also passed to addHiddenFill. For other shapes,
	 * attribute 384 selects the fill type, except that shape type 100 holding an image always gets
	 * a picture fill.
	 */
	static FillBase createFill(ShapeInfo info, ShapeBase target) throws Exception {
		ShapeProperties3 properties = (ShapeProperties3) target.getParentLink();
		FillBase fill = new DisabledOption();
		if (isLineShape(info.getShapeStyle())) {
			// The two switches set the same flag; together they select shape types 85, 86, 87, 88,
			// 185 and 186.
			boolean flag = false;
			switch (info.getShapeStyle().getShapeType()) {
			case 87:
			case 88:
			case 186:
			{
				flag = true;
				break;
			}
			}
			if (!flag) {
				switch (info.getShapeStyle().getShapeType()) {
				case 85:
				case 86:
				case 185:
				{
					flag = true;
					break;
				}
				}
			}
			if (flag) {
				ColorSpec white = ColorSpec.fromColor(new Brush2(255, 255, 255));
				fill = new FunctionHandler(white);
			}
			ShapeUtils.addHiddenFill(properties, fill);
		} else {
			// This flag decides whether the built fill is returned or replaced by a disabled one.
			boolean filled = (Boolean) info.getShapeStyle().fetchShapeAttr(443);
			int fillType = (Integer) ShapeUtils.getShapeValue(info, false);
			if (info.getShapeStyle().getShapeType() == 100 && ((DrawingShape) info.getShapeStyle()).hasImage()) {
				fill = ShapeUtils.createPictureFill(info, true);
			} else {
				fill = ShapeUtils.createFillByType(info, fillType, false);
			}
			if (!filled) {
				// An unfilled shape keeps its fill settings as a hidden fill extension.
				if (info.isDrawingObject() || !info.getShapeStyle().isImage()) {
					ShapeUtils.addHiddenFill(properties, fill);
				}
				// Every unfilled shape gets a disabled fill, including a non-drawing image whose
				// fill was not added as hidden.
				fill = new DisabledOption();
			}
		}
		// attachTo runs on whichever fill is returned, including a DisabledOption.
		fill.attachTo(target);
		return fill;
	}

	/**
	 * Maps a fill type code to a builder: 1 pattern, 2 texture, 3 picture, 4 to 8 and 10 gradient
	 * via FillBuilder, 0 and 9 solid, and any other code disabled. WordArt gets a disabled fill
	 * for codes 1 to 3 before this mapping applies. flag reaches only createPictureFill.
	 */
	static FillBase createFillByType(ShapeInfo info, int fillType, boolean flag) throws Exception {
		if (info.isWordArt()) {
			switch (fillType) {
			case 1:
			case 2:
			case 3:
				return new DisabledOption();
			}
		}
		switch (fillType) {
		case 1:
			return ShapeUtils.createPatternFill(info, false);
		case 2:
			return ShapeUtils.createTextureFill(info);
		case 3:
			return ShapeUtils.createPictureFill(info, flag);
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 10:
			return FillBuilder.createGradientFill(info, fillType);
		case 9:
		case 0:
			return ShapeUtils.createSolidFill(info, false);
		default:
			return new DisabledOption();
		}
	}

	/**
	 * Opacity is divided by 65536, so 65536 means opaque and adds nothing. A value below that adds
	 * an alpha effect; for example, 32768 becomes an amount of 0.5.
	 */
	static void addAlphaEffect(ShapeBase shape, ArrayList effects) {
		int opacity;
		if ((opacity = (Integer) shape.fetchShapeAttr(386)) < 65536) {
			NumericValue2 effect = new NumericValue2();
			effect.setAmount(opacity / 65536.0);
			Adapters.addItem(effects, effect);
		}
	}

	/**
	 * True for connectors and for type 20, but never for types 120 or 177. The non-short-circuit &
	 * evaluates both sides and only combines their results.
	 */
	static boolean isLineShape(ShapeBase shape) {
		int shapeType = shape.getShapeType();
		return (shape.isConnector() || shapeType == 20) & (shapeType != 120 && shapeType != 177);
	}

	/**
	 * A fill whose getType2 is 3 is not stored. Otherwise the fill is wrapped in a BlipInfo under
	 * its fixed URI, which requires properties to be a ShapeProperties4 at run time.
	 */
	static void addHiddenFill(ShapeProperties3 properties, FillBase fill) {
		if (fill.getType2() == 3) {
			return;
		}
		BlipInfo extension = new BlipInfo("{909E8E84-426E-40DD-AFC4-6F175D3DCCD1}", null);
		extension.setHiddenFill(fill);
		ShapeUtils.addExtension((ShapeProperties4) properties, extension);
	}

	/**
	 * The extensions container is created on first use, and entries are keyed by the extension
	 * URI.
	 */
	static void addExtension(ShapeProperties4 properties, BlipInfo extension) {
		if (properties.getExtensions() == null) {
			properties.setExtensions(new Options());
		}
		properties.getExtensions().add(extension.getUri(), extension);
	}

	/**
	 * Only stretched image fills receive the shape's opacity; other fill modes are left unchanged.
	 */
	static void applyImageAlpha(ImageFill fill, ShapeBase shape) {
		if (!(fill.getFillMode() instanceof StretchFill)) {
			return;
		}
		ShapeUtils.addAlphaEffect(shape, fill.getBlip().getEffects());
	}

	/**
	 * createLine reads the result as a line type code and createFill as a fill type code; both
	 * cast it to Integer.
	 */
	static Object getShapeValue(ShapeInfo info, boolean isLine) {
		int key = isLine ? 452 : 384;
		return info.getShapeStyle().fetchShapeAttr(key);
	}

	/**
	 * flag chooses between two sets of attribute keys: createLine passes true, and
	 * createFillByType passes false.
	 */
	private static ColorPair createPatternFill(ShapeInfo info, boolean flag) throws Exception {
		ColorPair fill = new ColorPair();
		ShapeBase shape = info.getShapeStyle();
		int key = flag ? 4110 : 4111;
		fill.setPattern(PatternConverter.toPresetPattern((byte[]) shape.getShapeAttrs().get(key)));
		fill.setForeground(ColorSpec.fromColor((Brush2) shape.fetchShapeAttr(flag ? 448 : 385)));
		fill.setBackground(ColorSpec.fromColor((Brush2) shape.fetchShapeAttr(flag ? 450 : 387)));
		return fill;
	}

	/**
	 * Builds a tiled image fill that reads its image bytes from key 4111, even when createLine
	 * calls it for a line. The shape's opacity is added as an alpha effect.
	 */
	private static ImageFill createTextureFill(ShapeInfo info) {
		ImageFill fill = new ImageFill();
		fill.setFillMode(new TileFill());
		fill.setRotateWithShape((Boolean) info.getShapeStyle().fetchShapeAttr(442));
		fill.setImageBytes((byte[]) info.getShapeStyle().fetchShapeAttr(4111));
		ShapeUtils.addAlphaEffect(info.getShapeStyle(), fill.getBlip().getEffects());
		return fill;
	}

	/**
	 * A true flag reads image data from key 4102 and forces rotate-with-shape on; a false flag
	 * reads key 4111 and takes rotation from attribute 442. Crop values are divided by 65536, so
	 * 6554 gives a left crop of about 0.1. Effects are appended in this order: grayscale,
	 * threshold at 0.5, brightness/contrast, then the transparent-color change.
	 */
	private static ImageFill createPictureFill(ShapeInfo info, boolean flag) {
		ImageFill fill = new ImageFill();
		ImageData blip = fill.getBlip();
		ShapeBase shape = info.getShapeStyle();
		blip.setData(flag ? (byte[]) shape.fetchShapeAttr(4102) : (byte[]) shape.fetchShapeAttr(4111));
		blip.setName((String) shape.fetchShapeAttr(4104));
		boolean flag2 = flag;
		if (flag2) {
			flag2 = true;
		} else {
			flag2 = (Boolean) shape.fetchShapeAttr(442);
		}
		fill.setRotateWithShape(flag2);
		Insets2 crop = new Insets2();
		int num = (Integer) shape.fetchShapeAttr(258);
		crop.setLeft((double) num / 65536.0);
		num = (Integer) shape.fetchShapeAttr(256);
		crop.setTop((double) num / 65536.0);
		num = (Integer) shape.fetchShapeAttr(259);
		crop.setRight((double) num / 65536.0);
		num = (Integer) shape.fetchShapeAttr(257);
		crop.setBottom((double) num / 65536.0);
		fill.setSourceRect(crop);
		if ((Boolean) shape.fetchShapeAttr(317)) {
			FixedTypeEffect grayscale = new FixedTypeEffect();
			Adapters.addItem(blip.getEffects(), grayscale);
		}
		if ((Boolean) shape.fetchShapeAttr(318)) {
			ThresholdSettings threshold = new ThresholdSettings();
			threshold.setThreshold(0.5);
			Adapters.addItem(blip.getEffects(), threshold);
		}
		// A brightness of 0 together with a contrast equal to Adapters.toFixed(1.0) counts as
		// neutral and adds no effect; any other value adds both settings in one effect.
		int brightness = (Integer) shape.fetchShapeAttr(265);
		int contrast = (Integer) shape.fetchShapeAttr(264);
		if (brightness != 0 || contrast != Adapters.toFixed(1.0)) {
			BrightnessContrastEffect effect = new BrightnessContrastEffect();
			effect.setBrightness(ImageWrapper.toEscherBrightness((double) brightness / 65536.0));
			effect.setContrast(ImageWrapper.toEscherContrast((double) contrast / 65536.0));
			Adapters.addItem(blip.getEffects(), effect);
		}
		// Brush2.EMPTY means no transparent color is set, and then no effect is added.
		Brush2 transparentColor = (Brush2) shape.fetchShapeAttr(263);
		if (!Brush2.areEqual(transparentColor, Brush2.EMPTY)) {
			// The transparent color is replaced by a fully transparent copy of itself.
			ShadingSpec colorChange = new ShadingSpec();
			ColorSpec from = ColorSpec.fromColor(transparentColor);
			colorChange.setPrimary(from);
			// Because from is duplicated, the zero alpha item is added only to the target color.
			ColorSpec to = from.duplicate();
			NumericValue alpha = new NumericValue();
			alpha.setValue(0.0);
			Adapters.addItem(to.getItems(), alpha);
			colorChange.setSecondary(to);
			colorChange.setWrap(true);
			Adapters.addItem(blip.getEffects(), colorChange);
		}
		return fill;
	}

	/**
	 * flag picks the line keys 448 and 449 or the fill keys 385 and 386. The opacity divided by
	 * 65536 becomes the alpha, and only the red, green and blue of the color are used.
	 */
	private static FunctionHandler createSolidFill(ShapeInfo info, boolean flag) {
		FunctionHandler fill = new FunctionHandler();
		int colorKey = flag ? 448 : 385;
		int opacityKey = flag ? 449 : 386;
		Brush2 color = (Brush2) info.getShapeStyle().fetchShapeAttr(colorKey);
		int opacity = (Integer) info.getShapeStyle().fetchShapeAttr(opacityKey);
		fill.setEvaluator(ColorSpec.fromArgb((double) opacity / 65536.0, color.getRed(), color.getGreen(), color.getBlue()));
		return fill;
	}

	/**
	 * Inline images take their outline from a border attribute; a missing or zero-width border
	 * yields a line with a disabled fill and nothing else set. Other shapes build the line from
	 * numbered attributes only when they are drawing objects, not images, or have attribute 508
	 * set. Otherwise the line carries only a disabled fill.
	 */
	static Annotation2 createLine(ShapeInfo info, ShapeBase target) throws Exception {
		ShapeBase source = info.getShapeStyle();
		if (source.isImage() && source.isInline()) {
			Annotation2 line = new Annotation2();
			line.setFill(new DisabledOption());
			BorderAttribute border = (BorderAttribute) info.getShapeStyle().getDirectShapeAttr(4107);
			if (border != null && !MathHelper.isZeroFloat(border.getBorderWidth())) {
				line.setWeight(border.getBorderWidth());
				int compoundStyle = 0;
				// Border styles 3 and 21 map to compound style 1, 14 to 3, 15 to 2, and 10 and 16
				// to 4; any other style maps to 0.
				switch (border.getLineStyle()) {
				case 3:
				case 21: {
					compoundStyle = 1;
					break;
				}
				case 14: {
					compoundStyle = 3;
					break;
				}
				case 15: {
					compoundStyle = 2;
					break;
				}
				case 10:
				case 16: {
					compoundStyle = 4;
					break;
				}
				default: {
					compoundStyle = 0;
					break;
				}
				}
				line.setCompoundStyle(compoundStyle);
				Brush2 color = border.getColor();
				// The border color's own alpha is ignored, so the line is fully opaque.
				ColorSpec lineColor = ColorSpec.fromArgb(1.0, color.getRed(), color.getGreen(), color.getBlue());
				line.setFill(new FunctionHandler(lineColor));
				line.setJoinStyle(1);
				line.setMiterLimit(8.0);
				line.setHeadEnd(new ShapeStyle2());
				line.setTailEnd(new ShapeCopy());
			}
			return line;
		}
		Annotation2 line = new Annotation2();
		FillBase fill = new DisabledOption();
		if (info.isDrawingObject() || !source.isImage() || (Boolean) info.getShapeStyle().fetchShapeAttr(508)) {
			int lineType = (Integer) ShapeUtils.getShapeValue(info, true);
			fill = new DisabledOption();
			// When attribute 700 is set, or WordArt has line type 1 to 3, the fill stays disabled
			// and is not attached to target.
			boolean flag = (Boolean) info.getShapeStyle().fetchShapeAttr(700);
			boolean flag2 = false;
			switch (lineType) {
			case 1:
			case 2:
			case 3:
				flag2 = true;
			}
			if (flag || (info.isWordArt() && flag2)) {
				fill = new DisabledOption();
			} else {
				// Codes 0 to 3 use the line variants of the fill builders (flag true). An unknown
				// code gets an empty FunctionHandler rather than a disabled fill.
				switch (lineType) {
				case 0:
				{
					fill = ShapeUtils.createSolidFill(info, true);
					break;
				}
				case 1:
				{
					fill = ShapeUtils.createPatternFill(info, true);
					break;
				}
				case 2:
				{
					fill = ShapeUtils.createTextureFill(info);
					break;
				}
				case 3:
				{
					fill = ShapeUtils.createPictureFill(info, true);
					break;
				}
				default:
				{
					fill = new FunctionHandler();
					break;
				}
				}
				fill.attachTo(target);
			}
			line.setLineWidth(((Integer) source.fetchShapeAttr(459)).intValue());
			line.setCompoundStyle((Integer) source.fetchShapeAttr(461));
			line.setInset((Boolean) source.fetchShapeAttr(505));
			line.setCapStyle((Integer) source.fetchShapeAttr(471));
			if (!info.isWordArt()) {
				ShapeStyle2 headEnd = new ShapeStyle2();
				ShapeCopy tailEnd = new ShapeCopy();
				ShapeBase arrowSource = info.getShapeStyle();
				int startType = (Integer) arrowSource.fetchShapeAttr(464);
				int startLength = (Integer) arrowSource.fetchShapeAttr(467);
				int startWidth = (Integer) arrowSource.fetchShapeAttr(466);
				int endType = (Integer) arrowSource.fetchShapeAttr(465);
				int endLength = (Integer) arrowSource.fetchShapeAttr(469);
				int endWidth = (Integer) arrowSource.fetchShapeAttr(468);
				int shapeType = arrowSource.getShapeType();
				// Reversed shapes swap their arrowheads, except for these shape types.
				if (!arrowSource.isReversed() || shapeType == 178 || shapeType == 179 || shapeType == 180 || shapeType == 181) {
					headEnd.setType(startType);
					headEnd.setLength(startLength);
					headEnd.setWidth(startWidth);
					tailEnd.setType(endType);
					tailEnd.setLength(endLength);
					tailEnd.setWidth(endWidth);
				} else {
					headEnd.setType(endType);
					headEnd.setLength(endLength);
					headEnd.setWidth(endWidth);
					tailEnd.setType(startType);
					tailEnd.setLength(startLength);
					tailEnd.setWidth(startWidth);
				}
				line.setHeadEnd(headEnd);
				line.setTailEnd(tailEnd);
			}
			line.setJoinStyle((Integer) source.fetchShapeAttr(470));
			int shapeType = source.getShapeType();
			// Types 2, 3 and 20 without attribute 460 get join style 2, overriding attribute 470,
			// and so no miter limit is set for them.
			if (!source.getShapeAttrs().contains(460) && (shapeType == 2 || shapeType == 3 || shapeType == 20)) {
				line.setJoinStyle(2);
			}
			// A miter limit is set only for join style 1, and it defaults to 8.0 when attribute
			// 460 is absent.
			if (line.getJoinStyle() == 1) {
				double miterLimit = 8.0;
				if (source.getShapeAttrs().contains(460)) {
					miterLimit = (Double) source.fetchShapeAttr(460);
				}
				line.setMiterLimit(miterLimit);
			}
			DashStyleFormat dashStyleFormat = new DashStyleFormat();
			dashStyleFormat.setPresetDash((Integer) source.fetchShapeAttr(462));
			line.setDash(dashStyleFormat);
		}
		line.setFill(fill);
		return line;
	}

	/**
	 * The whole line is stored as an extension under its own fixed URI; holder must be a
	 * ShapeProperties4 at run time.
	 */
	static void addLineStyleExtension(FormatHolder2 holder, Annotation2 line) {
		BlipInfo extension = new BlipInfo("{91240B29-F687-4F45-9708-019B960494DF}", null);
		extension.setHiddenFill(line);
		ShapeUtils.addExtension((ShapeProperties4) holder, extension);
	}

	/**
	 * For drawing objects or non-images with attribute 508 unset, the built line is kept only as
	 * an extension, and the shape gets a new line with a disabled fill.
	 */
	static void applyLine(Annotation2 line, ShapeBase target, ShapeInfo info) {
		if ((info.isDrawingObject() || !info.getShapeStyle().isImage())
				&& !(Boolean) info.getShapeStyle().fetchShapeAttr(508)) {
			ShapeUtils.addLineStyleExtension(target.getParentLink(), line);
			line = new Annotation2();
			line.setFill(new DisabledOption());
		}
		ShapeUtils.applyLineToShape(line, target);
	}

	/**
	 * A group receives the line on its Canvas parent link only at nesting level 0, and a nested
	 * group receives nothing. A non-group shape receives it on its ShapeStyle parent link.
	 */
	static void applyLineToShape(Annotation2 line, ShapeBase shape) {
		if (shape.isGroup() && ((Paragraph) shape).getNestingLevel() == 0) {
			((Canvas) shape.getParentLink()).setLine(line);
		}
		if (!shape.isGroup()) {
			((ShapeStyle) shape.getParentLink()).setLine(line);
		}
	}

	/**
	 * Delegates to the four-argument overload, passing false.
	 */
	static void writeShape(ShapeBase shape, OoxmlWriter writer, TextFormatter formatter) throws Exception {
		ShapeUtils.writeShape(shape, false, writer, formatter);
	}
}
