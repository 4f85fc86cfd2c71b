/*
 * Holds the paragraphs and frame format of one text box owned by a shape, table cell or similar
 * parent. It works out nine per-level paragraph styles from the presentation theme, master or
 * layout styles, child shapes and its own level styles, and caches them against the frame format's
 * version. It also fits the text into the parent's box. computeBounds calls layoutBounds, which
 * takes margins and the box from computeMarginBounds, calls fitLayout to build or reuse a
 * LineLayout (shrinkToFit scales the text when needed), and may shrink the box to the text.
 * alignRotated then turns the result into a placement matrix. The layout, the style cache and two
 * lazily found ancestors are state shared across these calls.
 */
package com.belvovio.signature.internal.core.api.slides;

import com.belvovio.signature.internal.core.api.slides.ex.ArgumentException;
import com.belvovio.signature.internal.core.api.slides.ex.ArgumentNullException;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.BidirectionalMap;
import com.belvovio.signature.internal.core.api.slides.impl.propertystorage.StringConverter;
import com.belvovio.signature.internal.core.api.slides.impl.types.TypeHelper;
import com.belvovio.signature.internal.core.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.slides.ms.System.DoubleUtil;
import com.belvovio.signature.internal.core.api.slides.ms.System.DoubleUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;

import java.util.Iterator;

public final class TextBody implements IChartElement, TextFrame2 {
	/**
	 * Set once by the constructor, which rejects null and any type outside the four it accepts;
	 * the layout methods cast it to DrawableShape.
	 */
	private IChartElement parent = null;
	/**
	 * Cache for the nearest DocumentHolder ancestor, filled by getDocumentHolder; while it is null
	 * the ancestor search runs again on each call.
	 */
	private DocumentHolder fillFormat;
	/**
	 * Cache for the nearest Fill ancestor, filled by getTextFormat; getFillFormat and
	 * getPresentation read through it.
	 */
	private Fill textFormat; 
	/**
	 * Package-visible so that other TextBody instances can read it directly, as copyFormat,
	 * computeRunStyles and applyColumnSettings do.
	 */
	TextFrameFormat2 textFrame;
	/**
	 * Null until fitLayout, shrinkToFit or initLayout builds it, and reset to null by
	 * releaseResources; updateLayout, getTextExtent and getTextOffset dereference it, so a layout
	 * must be built first.
	 */
	private LineLayout layout;
	private ParagraphCollection2 textBody;
	/**
	 * Cache of the nine level styles; it is rebuilt when null or when cachedVersion no longer
	 * matches the frame format holder's version.
	 */
	private ParagraphFormat4[] runStyles;
	private int cachedVersion = -1;
	/**
	 * Receives the colour that the style builders write to their outStyle slot; it stays null when
	 * no builder sets one.
	 */
	FloatColor defaultStyle;
	/**
	 * Maps a byte type code to level 1, 2 or 0. computeRunStyles picks a style set by this level,
	 * and shrinkToFit uses a fixed 0.9 scale when the level is 1.
	 */
	static final BidirectionalMap<Byte, Integer> levelByType = new BidirectionalMap<Byte, Integer>();

	static {
		// Sixteen codes in all: 0 and 2 map to 1; 1, 3 and 8 to 15 map to 2; 4 to 7 map to 0.
		levelByType.add((byte) 0, 1);
		levelByType.add((byte) 2, 1);
		levelByType.add((byte) 1, 2);
		levelByType.add((byte) 3, 2);
		levelByType.add((byte) 8, 2);
		levelByType.add((byte) 9, 2);
		levelByType.add((byte) 10, 2);
		levelByType.add((byte) 11, 2);
		levelByType.add((byte) 12, 2);
		levelByType.add((byte) 13, 2);
		levelByType.add((byte) 14, 2);
		levelByType.add((byte) 15, 2);
		levelByType.add((byte) 4, 0);
		levelByType.add((byte) 5, 0);
		levelByType.add((byte) 6, 0);
		levelByType.add((byte) 7, 0);
	}
	TextBody(IChartElement parent) {
		if (parent == null) {
			throw new ArgumentNullException();
		}
		// Only AutofitShape, Cell, NamedShapes and SmartArtShape parents are accepted; the error
		// message carries the runtime type name of the rejected parent.
		if (!TypeHelper.isInstanceOf(parent, AutofitShape.class) && !TypeHelper.isInstanceOf(parent, Cell.class)
				&& !TypeHelper.isInstanceOf(parent, NamedShapes.class)
				&& !TypeHelper.isInstanceOf(parent, SmartArtShape.class)) {
			throw new ArgumentException(StringUtils.concatAll("Incorrect type of parent ISlideComponent: ",
					ObjectHelper.getType(parent).getName()));
		}
		this.parent = parent;
		// The frame format and the paragraph collection both get this body as owner, so they exist
		// from construction onward.
		textFrame = new TextFrameFormat2(this);
		textBody = new ParagraphCollection2(this);
	}

	/**
	 * A source that is not a TextBody is ignored without error. Otherwise the frame format is
	 * applied first, then the paragraphs are copied.
	 */
	final void copyFrom(TextFrame2 source) {
		TextBody other = TypeHelper.asInstanceOf(source, TextBody.class);
		if (other == null) {
			return;
		}
		copyFormat(other);
		copyParagraphs(other);
	}

	final void copyFormat(TextBody source) {
		textFrame.applyFormat((TextFrameFormat) source.textFrame);
	}

	final void copyParagraphs(TextBody source) {
		// Clearing first makes the result a copy rather than an append; each paragraph is
		// duplicated through the Paragraph copy constructor, so the two bodies share no paragraph
		// objects.
		textBody.clear();
		Iterator iterator = source.textBody.getEnumerator();
		try {
			while (iterator.hasNext()) {
				Paragraph paragraph = (Paragraph) iterator.next();
				textBody.add(new Paragraph(paragraph));
			}

		} finally {
			// The iterator is disposed in the finally block when it is Disposable, so this also
			// happens when a paragraph copy throws.
			if (TypeHelper.isInstanceOfType(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
	}

	@Override
	public final IChartElement getParent() {
		return parent;
	}

	final DocumentHolder getDocumentHolder() {
		if (fillFormat == null) {
			// The one-element array serves as an out parameter for findAncestorOfType; if no
			// ancestor is found the field stays null.
			DocumentHolder[] holders = {fillFormat};
			OdpAncestorFinder.findAncestorOfType(DocumentHolder.class, parent, holders);
			fillFormat = holders[0];
		}
		return fillFormat;
	}

	final Fill getTextFormat() {
		if (textFormat == null) {
			Fill[] fills = {textFormat};
			OdpAncestorFinder.findAncestorOfType(Fill.class, parent, fills);
			textFormat = fills[0];
		}
		return textFormat;
	}

	final LineLayout getLayout() {
		return layout;
	}

	final void setLayout(LineLayout value) {
		layout = value;
	}
	
	/**
	 * Returns null when neither a DrawableShape nor a Cell parent yields a fill-format source.
	 * Otherwise it starts from the presentation theme's nine levels, or from a master or layout
	 * style set chosen by the arrow type. It layers fill and fonts from style indexes, then child
	 * shapes' level styles, then this body's own level styles, and finally makes every level a
	 * child of the default paragraph style. outStyle[0] is reset to null and set only by
	 * applyFill.
	 */
	final ParagraphFormat4[] computeRunStyles(FloatColor[] outStyle) {
		outStyle[0] = null;
		ArrayUtil source = null;
		ArrowStyle arrow = null;
		ThemeStyleIndexes styleIndexes = null;
		BaseShape[] childShapes = new BaseShape[0];
		if (TypeHelper.isInstanceOf(parent, DrawableShape.class)) {
			DrawableShape shape = (DrawableShape) parent;
			source = (ArrayUtil) ((DrawableShape) parent).getFillFormat();
			arrow = shape.getArrowStyle();
			styleIndexes = shape.getTextBody();
			childShapes = shape.getChildShapes();
		}

		// A Cell parent takes its source from the owning table frame's fill format, replacing
		// anything set by the DrawableShape branch.
		if (TypeHelper.isInstanceOf(parent, Cell.class)) {
			source = (ArrayUtil) ((Cell) parent).getTable().getTableFrame().getFillFormat();
		}
		if (source == null) {
			return null;
		}

		ParagraphFormat4[] runStyles = new ParagraphFormat6[9];
		{
			Presentation2 presentation = (Presentation2) getPresentation();
			TextStyleSource themeSet = findStyleSource(source);
			ColorCollection colorScheme = presentation.theme;
			if (themeSet != null) {
				if (arrow != null) {
					// The style set needs both a master or layout style source and an arrow style.
					// Example: arrow type 3 maps to level 2, so getStyleSet2 is used. A level of 0
					// matches no case and the presentation theme stays.
					switch (levelByType.get(arrow.getType())) {
					case 1:
						colorScheme = themeSet.getStyleSet1();
						break;
					case 2:
						colorScheme = themeSet.getStyleSet2();
						break;
					case 3:
						colorScheme = themeSet.getStyleSet3();
						break;
					}
				}
			}

			for (int i = 0; i < runStyles.length; i++) {
				runStyles[i] = colorScheme.getColorAt(i);
			}
			ParagraphFormat6 shapeStyle = new ParagraphFormat6(colorScheme.getOwner(), this);
			if (styleIndexes != null) {
				applyFill(styleIndexes, source, shapeStyle, colorScheme, runStyles, outStyle);
			}
			// Children are walked from last to first. Each setLevelStyle result replaces its slot,
			// so later passes start from what earlier passes left. Child 0 is applied last, just
			// before this body's own level styles.
			for (int i = childShapes.length - 1; i >= 0; i--) {
				DrawableShape shape = TypeHelper.asInstanceOf(childShapes[i], DrawableShape.class);
				if (shape != null) {
					TextBody textBody = null;
					if (TypeHelper.isInstanceOf(shape, AutofitShape.class)) {
						textBody = ((AutofitShape) shape).getShape2();
					} else if (TypeHelper.isInstanceOf(shape, SmartArtShape.class)) {
						textBody = ((SmartArtShape) shape).getEffect();
					}

					if (textBody != null) {
						if (shape.getTextBody() != null) {
							applyFill(shape.getTextBody(), source, shapeStyle, colorScheme, runStyles, outStyle);
						}
						for (int levelIndex = 0; levelIndex < runStyles.length; levelIndex++) {
							runStyles[levelIndex] = textBody.textFrame.getLevelStyles().setLevelStyle(levelIndex,
									runStyles[levelIndex]);
						}
						// The shared shape style is also passed through each child's level styles,
						// so slots that end up null later inherit the same layering.
						shapeStyle = (ParagraphFormat6) textBody.textFrame.getLevelStyles().getLevelOf(shapeStyle);
					}
				}
			}

			// This body's own level styles are applied after every child's, so they are the last
			// layer before the default-style wrap.
			for (int levelIndex = 0; levelIndex < runStyles.length; levelIndex++) {
				runStyles[levelIndex] = textFrame.getLevelStyles().setLevelStyle(levelIndex, runStyles[levelIndex]);
			}
			shapeStyle = ((ParagraphFormat6) textFrame.getLevelStyles().getLevelOf(shapeStyle))
					.createChild(Presentation2.defaultParagraphStyle);
			// Every null slot gets the same shapeStyle object; non-null slots each get their own
			// child of the default paragraph style.
			for (int i = 0; i < runStyles.length; i++) {
				runStyles[i] = (runStyles[i] == null) ? shapeStyle
						: ((ParagraphFormat6) runStyles[i]).createChild(Presentation2.defaultParagraphStyle);
			}
		}
		return runStyles;
	}

	/**
	 * Fill is applied only when the fill colour type is not -1. Then the colour's text colour goes
	 * to outStyle[0], the shape style gets a type 1 fill copied from that colour, and each
	 * non-null level is rebuilt from colorSchemeX level j with the same fill. Anything earlier
	 * passes put in that slot is dropped. Font index 1 selects the major font and 2 the minor
	 * font; any other index leaves fonts unchanged.
	 */
	private void applyFill(ThemeStyleIndexes styleIndexes, ArrayUtil source, ParagraphFormat4 shapeStyle,
			ColorCollection colorSchemeX, ParagraphFormat4[] runStyles, FloatColor[] outStyle) {
		if (styleIndexes.getFillColor().getColorType() != -1) {
			PictureFill fill = shapeStyle.getFrame().getFill();
			outStyle[0] = ((SolidColorFormat) styleIndexes.getFillColor()).getTextColor();

			fill.setFillType((byte) 1);
			fill.getPictureColor().copyFrom(styleIndexes.getFillColor());
			for (int j = 0; j < runStyles.length; j++) {
				if (runStyles[j] != null) {
					runStyles[j] = new ParagraphFormat6(colorSchemeX.getColorAt(j), this);
					PictureFill runFill = ((ParagraphFormat6) runStyles[j]).getFrame().getFill();
					runFill.setFillType((byte) 1);
					runFill.getPictureColor().copyFrom(styleIndexes.getFillColor());
				}
			}
		}
		FontSlotsView fontScheme = null;
		switch (styleIndexes.getFontCollectionIndex()) {
		case 1:
			fontScheme = source.getColorFormat().getFontScheme().getMajorFont();
			break;
		case 2:
			fontScheme = source.getColorFormat().getFontScheme().getMinorFont();
			break;
		}
		if (fontScheme != null) {
			// The Latin, East Asian and complex-script faces are copied together, so the shape
			// style and every non-null level end up with one matching font triple.
			shapeStyle.getFrame().setLatin(fontScheme.getLatin());
			shapeStyle.getFrame().setEastAsian(fontScheme.getEastAsian());
			shapeStyle.getFrame().setComplexScript(fontScheme.getComplexScript());
			for (int j = 0; j < runStyles.length; j++) {
				if (runStyles[j] != null) {
					runStyles[j].getFrame().setLatin(fontScheme.getLatin());
					runStyles[j].getFrame().setEastAsian(fontScheme.getEastAsian());
					runStyles[j].getFrame().setComplexScript(fontScheme.getComplexScript());
				}
			}
		}
	}

	/**
	 * Used for parents that are themselves ArrayUtil. outStyle[0] stays null. Null theme levels
	 * fall back to one shared base style. That base is built from the theme owner's parent, and it
	 * becomes a child of style set 2's owner when a master or layout style source exists.
	 */
	private ParagraphFormat6[] buildRunStyles(ArrayUtil source, FloatColor[] outStyle) {
		ParagraphFormat6[] runStyles = new ParagraphFormat6[9];
		outStyle[0] = null;
		LayoutCollection themeSet = findStyleSource(source);
		TextLevelStyles scheme = ((Presentation2) getPresentation()).theme;
		for (int i = 0; i < runStyles.length; i++) {
			runStyles[i] = (ParagraphFormat6) scheme.getColorAt(i);
		}
		ParagraphFormat6 baseStyle = new ParagraphFormat6(((IChartElement) scheme.getOwner()).getParent());
		if (themeSet != null) {
			baseStyle = (ParagraphFormat6) baseStyle.createChild(themeSet.getStyleSet2().getOwner());
		}
		for (int i = 0; i < runStyles.length; i++) {
			runStyles[i] = (runStyles[i] == null) ? baseStyle
					: (ParagraphFormat6) runStyles[i].createChild(Presentation2.defaultParagraphStyle);
		}
		return runStyles;
	}

	/**
	 * Used for Cell parents. The scheme is style set 3 of the style source when there is one, else
	 * the presentation theme. With a cell element format, levels come from the scheme, and a
	 * missing level becomes a fresh default style. Without one, all nine levels are fresh
	 * defaults. The body's own level styles are applied last when present.
	 */
	private ParagraphFormat4[] buildStyledRuns(ArrayUtil source, TextStyleSource themeSet, ElementFormat theme,
			FloatColor[] outStyle) {
		ParagraphFormat4[] runStyles = new ParagraphFormat6[9];
		outStyle[0] = null;
		TextLevelStyles scheme = ((Presentation2) source.getPresentation()).theme;
		if (themeSet != null) {
			scheme = (TextLevelStyles) themeSet.getStyleSet3();
		}
		if (theme != null) {
			for (int i = 0; i < runStyles.length; i++) {
				runStyles[i] = scheme.getColorAt(i);
				if (runStyles[i] == null) {
					runStyles[i] = new ParagraphFormat6(Presentation2.defaultParagraphStyle, this);
				} else {
					runStyles[i] = (ParagraphFormat6) ((ParagraphFormat6) runStyles[i])
							.createChild(Presentation2.defaultParagraphStyle);
				}
			}
		} else {
			for (int i = 0; i < runStyles.length; i++) {
				runStyles[i] = new ParagraphFormat6(Presentation2.defaultParagraphStyle, this);
			}
		}
		if (theme != null) {
			// Bold and italic come from the element format for every level; the scheme colour fill
			// is set only when the line format resolves to a non-null colour, which is also stored
			// in outStyle[0].
			outStyle[0] = ((SolidColorFormat) theme.getLineFormat()).resolveColor(source, null);
			for (int i = 0; i < runStyles.length; i++) {
				runStyles[i].getFrame().setFontBold(theme.getFillStyle());
				runStyles[i].getFrame().setFontItalic(theme.getLineStyle());
				if (outStyle[0] != null) {
					runStyles[i].getFrame().getFill().setFillType((byte) 1);
					runStyles[i].getFrame().getFill().getPictureColor().setSchemeColor(12);
				}
			}
		}
		if (textFrame.getLevelStyles() != null) {
			for (int i = 0; i < runStyles.length; i++) {
				runStyles[i] = textFrame.getLevelStyles().setLevelStyle(i, runStyles[i]);
			}
		}
		return runStyles;
	}

	/**
	 * Requires a layout already built by fitLayout, shrinkToFit or initLayout.
	 */
	final void updateLayout(ElementRenderer renderer, ShapeContext3 context) {
		layout.drawLines(renderer, context);
	}

	@Override
	public final LineCollection getParagraphs() {
		return textBody;
	}

	final String getPlainText() {
		return textBody.getText();
	}

	final void setPlainText(String value) {
		textBody.setText(value);
	}

	/**
	 * The result is decided by the text-data status and by global switches. Converted text is
	 * returned only when the converter is enabled, the status is not SKIPPED, the runtime mode is
	 * not 1 and the status is not DATA_READ. Example: enabled, mode 0 and status DATA_READ give
	 * the plain paragraph text.
	 */
	@Override
	public final String getText() {
		TextDataSource dataSource = null;
		if (getDocumentHolder() != null && getDocumentHolder().getPresentation() != null) {
			dataSource = (TextDataSource) ((Presentation2) getDocumentHolder().getPresentation()).getTextDataSource();
		}
		String text = null;
		int status = 0;
		String[] textHolder = {text};
		int[] statusHolder = {status};
		String[][] linesHolder = {null};
		byte[][] dataHolder = {null};
		// readTextData fills dataHolder[0] and returns a status; that status drives both the line
		// split below and the choice between plain and converted text.
		statusHolder[0] = Presentation2.readTextData(dataSource, dataHolder);
		byte[] data = dataHolder[0];
		linesHolder[0] = StringConverter.emptyArray();
		// The split runs only when data was actually read and is non-empty; otherwise the line
		// array stays empty.
		if (statusHolder[0] == ReadStatus.DATA_READ && data != null && data.length > 0) {
			linesHolder[0] = StringUtils.split(Presentation2.decodeText(data),
					new String[]{"\r\n", "\n", "\r", "\n\r"}, 0);
		}
		int converted = StringConverter.isEnabled() && statusHolder[0] != ReadStatus.SKIPPED
				&& RuntimeOptions.getMode() != 1 ? 0 : 1;
		textHolder[0] = StringUtils.join(" ", linesHolder[0]);
		int returnPlain = converted == 0 && statusHolder[0] != ReadStatus.DATA_READ ? 0 : 1;
		String joinedText = textHolder[0];
		int lastStatus = statusHolder[0];
		if (returnPlain != 0) {
			return getPlainText();
		}
		return StringConverter.convert(getPlainText());
	}

	@Override
	public final void setText(String value) {
		setPlainText(value);
	}

	@Override
	public final TextFrameFormat getFormat() {
		return textFrame;
	}

	/**
	 * Returns the frame's format, creating it on first access through getOrCreateFormat.
	 */
	public final VerticalTextView getTextFrameFormat() {
		return textFrame.getOrCreateFormat();
	}

	/**
	 * Runs layoutBounds with no context and local out parameters, so the shape is not moved; its
	 * effect is that fitLayout refreshes this body's layout when it is stale.
	 */
	final void measureText() {
		float unscaledBoundsX = 0;
		float unscaledBoundsY = 0;
		float unscaledCenterX = 0;
		float unscaledCenterY = 0;
		ShapeTransform unscaledTransform = null;
		FloatRectangle unscaledSize = new FloatRectangle();
		{
			ShapeTransform[] unscaledTransform7 = {unscaledTransform};
			FloatRectangle[] unscaledSize10 = {unscaledSize};
			float[] tempVar = {unscaledBoundsX};
			float[] tempVar12 = {unscaledBoundsY};
			float[] tempVar14 = {unscaledCenterX};
			float[] tempVar16 = {unscaledCenterY};
			layoutBounds(unscaledTransform7, unscaledSize10, tempVar, tempVar12, tempVar14, tempVar16, null);
			unscaledTransform = unscaledTransform7[0];
			unscaledSize10[0].copyTo(unscaledSize);
			unscaledBoundsX = tempVar[0];
			unscaledBoundsY = tempVar12[0];
			unscaledCenterX = tempVar14[0];
			unscaledCenterY = tempVar16[0];
		}
	}

	/**
	 * The caller's transform slot receives the final shape transform. The result comes from
	 * layoutBounds: false when the box height was replaced by the text height, true otherwise.
	 */
	final boolean measureBounds(ShapeTransform[] transform, ShapeContext3 context) {
		float unscaledBoundsX = 0;
		float unscaledBoundsY = 0;
		float unscaledCenterX = 0;
		float unscaledCenterY = 0;
		FloatRectangle unscaledSize = new FloatRectangle();
		FloatRectangle[] unscaledSize8 = {unscaledSize};
		float[] unscaledBoundsX6 = {unscaledBoundsX};
		float[] unscaledBoundsY10 = {unscaledBoundsY};
		float[] unscaledCenterX12 = {unscaledCenterX};
		float[] unscaledCenterY14 = {unscaledCenterY};
		boolean result = layoutBounds(transform, unscaledSize8, unscaledBoundsX6, unscaledBoundsY10, unscaledCenterX12,
				unscaledCenterY14, context);
		unscaledSize8[0].copyTo(unscaledSize);
		unscaledBoundsX = unscaledBoundsX6[0];
		unscaledBoundsY = unscaledBoundsY10[0];
		unscaledCenterX = unscaledCenterX12[0];
		unscaledCenterY = unscaledCenterY14[0];
		return result;
	}

	/**
	 * Measures the box with layoutBounds, then builds the text placement matrix with alignRotated,
	 * passing the frame's effective vertical type, rotation, wrap and height mode.
	 */
	final Matrix computeBounds(ShapeContext3 context) {

		float unscaledBoundsX = 0;
		float unscaledBoundsY = 0;
		float unscaledCenterX = 0;
		float unscaledCenterY = 0;
		ShapeTransform unscaledTransform = null;
		FloatRectangle unscaledSize = new FloatRectangle();
		ShapeTransform[] unscaledTransform7 = {unscaledTransform};
		FloatRectangle[] unscaledSize10 = {unscaledSize};
		float[] tempVar = {unscaledBoundsX};
		float[] tempVar12 = {unscaledBoundsY};
		float[] tempVar14 = {unscaledCenterX};
		float[] tempVar16 = {unscaledCenterY};
		layoutBounds(unscaledTransform7, unscaledSize10, tempVar, tempVar12, tempVar14, tempVar16, context);
		unscaledTransform = unscaledTransform7[0];
		unscaledSize10[0].copyTo(unscaledSize);
		unscaledBoundsX = tempVar[0];
		unscaledBoundsY = tempVar12[0];
		unscaledCenterX = tempVar14[0];
		unscaledCenterY = tempVar16[0];
		// A copy of the rectangle is passed because alignRotated shifts the rectangle it is given
		// in place.
		Matrix textTransform = alignRotated(unscaledTransform, unscaledSize.copy(), unscaledBoundsX, unscaledBoundsY,
				unscaledCenterX, unscaledCenterY, textFrame.getEffectiveVerticalType(), textFrame.getRotationAngle(),
				textFrame.getWrapText(), textFrame.getHeightMode());
		return textTransform;
	}

	/**
	 * The parent must be a DrawableShape. The transform starts as the shape transform and the box
	 * comes from the margin bounds. When the geometry has its own transform, the composed bounds
	 * replace both. Auto-size then swaps in rotated bounds with zero rotation. The text is fitted
	 * to the box less its margins. Returns false only when the box height was changed to the text
	 * height.
	 */
	final boolean layoutBounds(ShapeTransform[] transform, FloatRectangle[] result, float[] margin1, float[] margin2,
			float[] margin3, float[] margin4, ShapeContext3 context) {
		DrawableShape shape = (DrawableShape) parent;
		BaseShape[] childShapes = shape.getChildShapes();
		TextBody[] childBodies = null;
		transform[0] = shape.getTransform();
		{
			TextBody[][] tempVar = {childBodies};
			layoutChildBounds(transform[0], childShapes, margin1, margin2, margin3, margin4, tempVar).copyTo(result[0]);
			childBodies = tempVar[0];
		}
		ShapeGeometry geometry = TypeHelper.asInstanceOf(shape.getShape(), ShapeGeometry.class);
		if (geometry != null && geometry.getTransform() != null) {
			TransformBounds bounds = new TransformBounds();
			TransformConverter.applyTransformToShape(bounds, geometry.getTransform());
			// A NaN composed rotation counts as 0 before the natural-size rotation is added; a NaN
			// natural rotation leaves the composed value unchanged.
			if (!DoubleUtil.isNaN(shape.getNaturalSize().getRotation())) {
				bounds.setRotation((DoubleUtil.isNaN(bounds.getRotation()) ? 0 : bounds.getRotation())
						+ shape.getNaturalSize().getRotation());
			}

			// A flip value of -1 is turned into 0 so that the new transform always holds 0 or 1
			// for flips coming from this path.
			bounds.setFlipHorizontal((bounds.getFlipHorizontal() == -1) ? 0 : bounds.getFlipHorizontal());
			bounds.setFlipVertical((bounds.getFlipVertical() == -1) ? 0 : bounds.getFlipVertical());
			transform[0] = shape.applyTransform((BaseTransform) new ShapeTransform(bounds.getLeft(), bounds.getTop(),
					bounds.getWidth(), bounds.getHeight(), bounds.getFlipHorizontal(), bounds.getFlipVertical(),
					bounds.getRotation()));
			result[0] = new FloatRectangle(transform[0].getX(), transform[0].getY(), transform[0].getWidth(),
					transform[0].getHeight());
		}

		if (textFrame.isAutoSizeEnabled()) {
			rotatedBounds(shape, transform[0]).copyTo(result[0]);
			transform[0] = new ShapeTransform(transform[0].getX(), transform[0].getY(), transform[0].getWidth(),
					transform[0].getHeight(), transform[0].getFlipH(), transform[0].getFlipV(), 0);
		}
		// Example: a 200 by 100 box with margins 7.2, 3.6, 7.2 and 3.6 leaves 185.6 by 92.8 for
		// the layout.
		fitLayout(result[0].getWidth() - margin1[0] - margin3[0], result[0].getHeight() - margin2[0] - margin4[0],
				shape.getTextBody(), context);
		// The clipped line width serves as the laid-out text height here, so the ratio compares
		// text height to available height. Example: 140 over 92.8 is about 1.51, which is outside
		// 0.8 to 1.25.
		float layoutAspectRatio = layout.getClippedLineWidth() / (result[0].getHeight() - margin2[0] - margin4[0]);
		if (layoutAspectRatio > 1.25f || layoutAspectRatio < 0.8f) {
			TextFrameFormat3 textFormat = (TextFrameFormat3) textFrame.getOrCreateFormat();
			// Resize the box height to the laid out text when the two differ markedly
			if (textFormat.getAutofitType() == 2
					&& textFormat.getTextVerticalType() == 0
					&& textFormat.getColumnFormat().getColumnCount() == 0) {
				// Inside a chart container the chart offset is subtracted from X and Y. In both
				// branches the new height is the text height plus top and bottom margins, for
				// example 140 + 3.6 + 3.6 = 147.2.
				if (TypeHelper.isInstanceOf(shape.getChartInfo().getContainer(), ChartContainer.class)) {
					transform[0] = new ShapeTransform(
							transform[0].getX() - shape.getChartInfo().getChartOffset().getX(),
							transform[0].getY() - shape.getChartInfo().getChartOffset().getY(), transform[0].getWidth(),
							layout.getClippedLineWidth() + margin2[0] + margin4[0], transform[0].getFlipH(),
							transform[0].getFlipV(), transform[0].getRotation());
				} else {
					transform[0] = new ShapeTransform(transform[0].getX(), transform[0].getY(), transform[0].getWidth(),
							layout.getClippedLineWidth() + margin2[0] + margin4[0], transform[0].getFlipH(),
							transform[0].getFlipV(), transform[0].getRotation());
				}
				return false;
			}

		}

		return true;
	}

	/**
	 * A NaN rotation counts as 0. Java's % keeps the sign, so negative angles stay negative and
	 * never reach the swap ranges. The unrotated style bounds are rotated about the box centre,
	 * with an extra downward offset when flipped vertically. Half extents swap only for angles
	 * strictly between 45 and 135 or between 225 and 315. Example: at 90 degrees, bounds of 100 by
	 * 40 come back 40 wide and 100 tall.
	 */
	private static FloatRectangle rotatedBounds(DrawableShape shape, ShapeTransform transform) {
		float rotation = transform.getRotation();
		if (DoubleUtils.isNaN(rotation)) {
			rotation = 0;
		}

		rotation = rotation % 360;
		FloatRectangle nonRotatedBounds = shape.getShapeStyle()
				.getBounds(shape, 0, 0, transform.getWidth(), transform.getHeight()).copy();
		Matrix transform2 = new Matrix();
		transform2.rotateAt(rotation, (new PointF(transform.getX() + (transform.getWidth() / 2),
				transform.getY() + (transform.getHeight() / 2))).copy());

		float offset = 0;
		if (transform.getFlipV() == 1) {
			offset = transform.getHeight() - nonRotatedBounds.getHeight();
		}

		PointF rotatedBoundsCenter = transform2
				.transformPoint(new PointF(transform.getX() + nonRotatedBounds.getX() + nonRotatedBounds.getWidth() / 2,
						transform.getY() + nonRotatedBounds.getY() + nonRotatedBounds.getHeight() / 2 + offset))
				.copy();
		float height = nonRotatedBounds.getHeight() / 2;
		float width = nonRotatedBounds.getWidth() / 2;
		if (rotation > 45 && rotation < 135) {
			height = width;
			width = nonRotatedBounds.getHeight() / 2;
		} else if (rotation > 225 && rotation < 315) {
			height = width;
			width = nonRotatedBounds.getHeight() / 2;
		}

		return new FloatRectangle(rotatedBoundsCenter.getX() - width, rotatedBoundsCenter.getY() - height, 2 * width,
				2 * height);
	}

	/**
	 * The copy keeps the caller's copyTo into its own rectangle independent of the rectangle
	 * computeMarginBounds returned.
	 */
	final FloatRectangle layoutChildBounds(ShapeTransform transform, BaseShape[] childShapes, float[] margin1,
			float[] margin2, float[] margin3, float[] margin4, TextBody[][] childBodies) {
		return computeMarginBounds(transform.getX(), transform.getY(), transform.getWidth(), transform.getHeight(),
				childShapes, margin1, margin2, margin3, margin4, childBodies).copy();
	}

	/**
	 * Starts at scale 1 and spacing 0. When the text is too tall, it bisects the scale between
	 * 0.25 and 1 on a 0.025 grid, trying spacing 0, 0.1 and 0.2 at each scale from there down to
	 * min. The first spacing that leaves room is used, and the chosen scale and spacing are
	 * written to the frame format.
	 */
	private void shrinkToFit(float layoutWidth, float layoutHeight, DrawableShape shape, ShapeContext3 context) {
		float linesScale = 1f;
		float lineSpace = 0;
		textFrame.setInsetSpacing(linesScale);
		textFrame.setLineSpacing(lineSpace);
		layout = new LineLayout(this, layoutWidth, layoutHeight, getFillFormat(), context);
		if (getTextExtent().getHeight() > layoutHeight) {
			boolean isLevelOne = false;
			if (shape.getArrowStyle() != null) {
				isLevelOne = levelByType.get(Byte.valueOf(shape.getArrowStyle().getType())) == 1;
			}
			if (isLevelOne) {
				linesScale = 0.9f;
				layout.rescale(linesScale, lineSpace);
			} else {
				float min = 0.25f;
				float max = 1f;
				// Bisect the scale range until the bounds are one step apart
				while (max - min > 0.0251f) {
					// Example: min 0.25 and max 1 give 0.75 / 0.025 / 2 = 15 steps, so middle is
					// 0.625. An overflow lowers max to that value, and a fit raises min to it.
					float middle = (float) (min + MathUtils.roundToEven((max - min) / 0.025f / 2) * 0.025f);
					layout.rescale(middle, 0.2f);
					if (getTextExtent().getHeight() > layoutHeight) {
						max = middle;
						continue;
					}
					min = middle;
				}
				// max always holds a scale that overflowed, or the starting 1, so the stepped
				// search starts there and works downward.
				linesScale = max;
				layout.rescale(linesScale, 0);
				while (linesScale >= min) {
					for (; lineSpace <= 0.2f; lineSpace += 0.1f) {
						layout.arrangeSegments(layoutHeight, lineSpace);
						float endSpace = layoutHeight - getTextExtent().getHeight();
						if (endSpace > 0) {
							float bestScale = linesScale;
							float bestSpace = lineSpace;

							// At the largest spacing, up to 0.075 of extra shrink at spacing 0.1
							// is tried in 0.025 steps. It is accepted only when it fits with less
							// spare room than the found spacing. Otherwise the found scale and
							// spacing are restored and laid out again.
							if (lineSpace == 0.2f) {
								float bestSpace2 = 0.1f;
								while (linesScale >= (bestScale - 0.075f)) {
									linesScale -= 0.025f;
									layout.rescale(linesScale, bestSpace2);
									float redSpace = layoutHeight - getTextExtent().getHeight();
									if (redSpace > 0 && redSpace < endSpace) {
										textFrame.setInsetSpacing(linesScale);
										textFrame.setLineSpacing(bestSpace2);
										return;
									}
								}

								linesScale = bestScale;
								lineSpace = bestSpace;
								layout.rescale(linesScale, 0);
								layout.arrangeSegments(layoutHeight, lineSpace);
							}

							textFrame.setInsetSpacing(linesScale);
							textFrame.setLineSpacing(lineSpace);
							return;
						}
					}

					// No spacing fitted at this scale, so spacing resets and the scale drops one
					// 0.025 step.
					lineSpace = 0;
					linesScale -= 0.025f;
					layout.rescale(linesScale, lineSpace);
				}
				// Reached when no scale down to min fitted; the scale then ends below min, and the
				// stored spacing is 0.2.
				lineSpace = 0.2f;
			}
		}
		textFrame.setInsetSpacing(linesScale);
		textFrame.setLineSpacing(lineSpace);
	}

	/**
	 * The layout is rebuilt only when it is missing, when the shape version (compared on its low
	 * 32 bits) differs from the layout's timestamp, or when the slide number differs. Without a
	 * slide context the slide number is 0. Vertical types 1 to 6 swap width and height. Autofit
	 * type 1 runs shrinkToFit only while shape.getVersion() differs from the shape's version
	 * field.
	 */
	final void fitLayout(float layoutWidth, float layoutHeight, ThemeStyleIndexes spacing, ShapeContext3 context) {
		DrawableShape shape = (DrawableShape) parent;

		PresentationSlide slide = context != null
				? TypeHelper.asInstanceOf(context.getContainer(), PresentationSlide.class)
				: null;
		int slideId = slide == null ? 0 : slide.getSlideNumber();
		if (layout == null || ((shape.getVersion() & 0xffffffffL) != (layout.timestamp & 0xffffffffL))
				|| (layout.slideNumber != slideId)) {
			byte verticalLayout = textFrame.getEffectiveVerticalType();
			if (verticalLayout == 1 || verticalLayout == 2 || verticalLayout == 4 || verticalLayout == 5
					|| verticalLayout == 3 || verticalLayout == 6) {
				float tem = layoutWidth;
				layoutWidth = layoutHeight;
				layoutHeight = tem;
			}
			if (((TextFrameFormat2) getFormat()).getOrCreateFormat().getAutofitType() == 1) {
				if ((shape.getVersion() & 0xffffffffL) != (shape.version & 0xffffffffL)) {
					shrinkToFit(layoutWidth, layoutHeight, shape, context);
				} else {
					layout = new LineLayout(this, layoutWidth, layoutHeight, getFillFormat(), context);
				}
			} else {
				layout = new LineLayout(this, layoutWidth, layoutHeight, getFillFormat(), context);
			}
			// The stamp is what lets the next call with an unchanged shape reuse this layout.
			layout.timestamp = shape.getVersion();
		}
	}

	/**
	 * Rebuilds the layout unconditionally with scale 1 and spacing 0, without the version or slide
	 * checks fitLayout makes.
	 */
	final void initLayout(float layoutWidth, float layoutHeight, ElementFormat theme, ShapeContext3 context) {
		ArrayUtil source = (ArrayUtil) getFillFormat();
		{
			float linesScale = 1f;
			float lineSpace = 0;
			textFrame.setInsetSpacing(linesScale);
			textFrame.setLineSpacing(lineSpace);
			layout = new LineLayout(this, layoutWidth, layoutHeight, source, context);
		}
	}

	/**
	 * Copies this frame's effective vertical type and its column, wrap, anchor and centring
	 * settings to columnLabels. Unset values are 0 columns, NaN spacing and -1 for the bytes; each
	 * is taken from the first row label that has it set. The run styles then go to the target's
	 * levels 1 to 9.
	 */
	final void applyColumnSettings(TextBody[] rowLabels, TextBody columnLabels) {
		DrawableShape shape = (DrawableShape) parent;
		TextFrameFormat2 targetSettings = (TextFrameFormat2) columnLabels.getFormat();
		targetSettings.setTextVerticalType(textFrame.getEffectiveVerticalType());
		int colCount = textFrame.getColumnCount();
		double colSpacing = textFrame.getColumnSpacing();
		byte wrap = textFrame.getWrapText();
		byte anchor = textFrame.getAnchoringType();
		byte center = textFrame.getCenterText();

		if (rowLabels != null) {
			for (int i = 0; i < rowLabels.length; i++) {
				if (colCount == 0) {
					colCount = rowLabels[i].textFrame.getColumnCount();
				}
				if (DoubleUtil.isNaN(colSpacing)) {
					colSpacing = rowLabels[i].textFrame.getColumnSpacing();
				}
				if (wrap == -1) {
					wrap = rowLabels[i].textFrame.getWrapText();
				}
				if (anchor == -1) {
					anchor = rowLabels[i].textFrame.getAnchoringType();
				}
				if (center == -1) {
					center = rowLabels[i].textFrame.getCenterText();
				}
			}
		}

		targetSettings.setColumnCount(colCount);
		targetSettings.setColumnSpacing(colSpacing);
		targetSettings.setWrapText(wrap);
		targetSettings.setAnchoringType(anchor);
		targetSettings.setCenterText(center);
		ParagraphFormat4[] paraStyles = getRunStyles();
		for (int pLevel = 0; pLevel < paraStyles.length; pLevel++) {
			((TextLevelStyles) (columnLabels.getFormat().getTextFrameColumns())).setLevel(pLevel + 1,
					(ParagraphFormat6) paraStyles[pLevel]);
		}
	}

	/**
	 * Like getTextExtent but uses the clipped line width. Text length is the layout width when
	 * wrapping, else the widest segment. For vertical types 1 to 6, width and height swap roles.
	 */
	final SizeF getTextOffset() {
		SizeF textExtent = new SizeF(0, 0);
		float textLength = layout.isWrapText() ? (float) layout.getWidth() : (float) layout.getMaxSegmentWidth();
		byte verticalLayout = textFrame.getEffectiveVerticalType();
		if (verticalLayout == 1 || verticalLayout == 2 || verticalLayout == 4 || verticalLayout == 5
				|| verticalLayout == 3 || verticalLayout == 6) {
			textExtent.setWidth(textExtent.getWidth() + layout.getClippedLineWidth());
			textExtent.setHeight(textExtent.getHeight() + textLength);
		} else {
			textExtent.setWidth(textExtent.getWidth() + textLength);
			textExtent.setHeight(textExtent.getHeight() + layout.getClippedLineWidth());
		}
		return textExtent;
	}

	/**
	 * Like getTextOffset but measures lines with the maximum line width; shrinkToFit compares this
	 * height against the box to decide whether the text still overflows.
	 */
	final SizeF getTextExtent() {
		SizeF textExtent = new SizeF(0, 0);
		float textLength = layout.isWrapText() ? (float) layout.getWidth() : (float) layout.getMaxSegmentWidth();
		byte verticalLayout = textFrame.getEffectiveVerticalType();
		if (verticalLayout == 1 || verticalLayout == 2 || verticalLayout == 4 || verticalLayout == 5
				|| verticalLayout == 3 || verticalLayout == 6) {
			textExtent.setWidth(textExtent.getWidth() + layout.getMaxLineWidth());
			textExtent.setHeight(textExtent.getHeight() + textLength);
		} else {
			textExtent.setWidth(textExtent.getWidth() + textLength);
			textExtent.setHeight(textExtent.getHeight() + layout.getMaxLineWidth());
		}
		return textExtent;
	}

	/**
	 * The builder is chosen by parent type: computeRunStyles for AutofitShape or SmartArtShape,
	 * buildRunStyles for ArrayUtil, buildStyledRuns for Cell, and theme defaults otherwise. If
	 * computeRunStyles returns null, the cache stays empty and the next call tries again.
	 */
	final ParagraphFormat4[] getRunStyles() {
		if ((runStyles == null) || (cachedVersion != textFrame.getDelegateHolder().version)) {
			if (parent != null) {
				if (TypeHelper.isInstanceOf(parent, AutofitShape.class)
						|| TypeHelper.isInstanceOf(parent, SmartArtShape.class)) {
					{
						FloatColor[] tempVar4 = {defaultStyle};
						runStyles = computeRunStyles(tempVar4);
						defaultStyle = tempVar4[0];
						cachedVersion = textFrame.getDelegateHolder().version;
					}
				} else {
					ArrayUtil source = TypeHelper.asInstanceOf(parent, ArrayUtil.class);
					if (source != null) {
						{
							FloatColor[] tempVar2 = {defaultStyle};
							runStyles = buildRunStyles(source, tempVar2);
							defaultStyle = tempVar2[0];
							cachedVersion = textFrame.getDelegateHolder().version;
						}
					} else {
						Cell cell = TypeHelper.asInstanceOf(parent, Cell.class);
						if (cell != null) {
							ArrayUtil source1 = (ArrayUtil) getFillFormat();
							LayoutCollection themeSet = findStyleSource(source1);
							{
								FloatColor[] tempVar = {defaultStyle};
								runStyles = buildStyledRuns(source1, themeSet, cell.getCellFormat().getElementFormat(),
										tempVar);
								defaultStyle = tempVar[0];
								cachedVersion = textFrame.getDelegateHolder().version;
							}
						} else {
							cachedVersion = textFrame.getDelegateHolder().version;
							runStyles = defaultRunStyles();
						}
					}
				}
			} else {
				cachedVersion = textFrame.getDelegateHolder().version;
				runStyles = defaultRunStyles();
			}
		}
		return runStyles;

	}

	/**
	 * True only when a shadow format exists and its transition type is none of -1, 41 and 0.
	 */
	final boolean hasTextAlignment() {
		boolean tempVar = false;
		TransitionState shadowFormat = textFrame.getShadowFormat();
		if (shadowFormat != null) {
			tempVar = (shadowFormat.getTransitionType() != -1) && (shadowFormat.getTransitionType() != 41)
					&& (shadowFormat.getTransitionType() != 0);
		}
		return tempVar;
	}

	/**
	 * A slide resolves to its master slide and a layout slide to its properties. Any other source
	 * is used directly if it is a LayoutCollection, and otherwise the result is null.
	 */
	static private LayoutCollection findStyleSource(ArrayUtil source) {
		LayoutCollection themeSet;
		PresentationSlide slide = TypeHelper.asInstanceOf(source, PresentationSlide.class);
		if (slide != null) {
			themeSet = (LayoutCollection) slide.getMasterSlide();
		} else {
			LayoutSlide layoutSlide = TypeHelper.asInstanceOf(source, LayoutSlide.class);
			if (layoutSlide != null) {
				themeSet = (LayoutCollection) layoutSlide.getProperties();
			} else {
				themeSet = TypeHelper.asInstanceOf(source, LayoutCollection.class);
			}
		}
		return themeSet;
	}

	/**
	 * Without a presentation, all nine slots hold the same default paragraph style object rather
	 * than nine separate ones.
	 */
	private ParagraphFormat6[] defaultRunStyles() {
		ParagraphFormat6[] runStyles = new ParagraphFormat6[9];
		if (getPresentation() != null) {
			TextLevelStyles scheme = ((Presentation2) getPresentation()).theme;
			for (int i = 0; i < runStyles.length; i++) {
				runStyles[i] = (ParagraphFormat6) scheme.getColorAt(i);
			}
		} else {
			for (int i = 0; i < runStyles.length; i++) {
				runStyles[i] = (ParagraphFormat6) Presentation2.defaultParagraphStyle;
			}
		}
		return runStyles;
	}

	/**
	 * The rotation is the shape rotation (NaN counts as 0) plus the text rotation when that is
	 * set. Vertical layouts add or subtract 90 and measure their offsets from other sides of the
	 * box. The matrix rotates about the box centre, plus 180 degrees when flipped vertically, then
	 * translates to the centre plus the offsets.
	 */
	final Matrix alignRotated(ShapeTransform transform, FloatRectangle textSize, float margin1, float margin2,
			float margin3, float margin4, byte verticalLayout, float textRotation, byte wrapText, byte heightMode) {
		float rotation;
		rotation = transform.getRotation();
		if (DoubleUtils.isNaN(rotation)) {
			rotation = 0;
		}

		if (!DoubleUtils.isNaN(textRotation)) {
			rotation += textRotation;
		}

		// The text angle is brought into 0 to 360. For angles from 135 to below 225 the box is
		// mirrored through the centre. Example: centre 100, x 60 and width 30 give an offset of 2
		// * 40 - 30 = 50, moving the box from 60..90 to 110..140.
		float preventTextSpin = textRotation % 360;
		if (preventTextSpin < 0) {
			preventTextSpin += 360;
		}

		if ((preventTextSpin >= 135) && (preventTextSpin < 225)) {
			textSize.offset((((transform.getCenterX() - textSize.getX()) * 2)) - textSize.getWidth(),
					(((transform.getCenterY() - textSize.getY()) * 2)) - textSize.getHeight());
		}

		float dx;
		float dy;
		if (verticalLayout == 1 || verticalLayout == 4 || verticalLayout == 5 || verticalLayout == 3
				|| verticalLayout == 6) {
			// The 90 degree turn is skipped only when wrapping is 0 and the height mode is 1.
			if (wrapText != 0 || heightMode != 1) {
				rotation = rotation + 90;
			}
			// With flips of 0 or 1, the box is mirrored horizontally through the centre exactly
			// when one flip is set and the other is not.
			if (transform.getFlipH() == 0) {
				textSize.offset(transform.getFlipV() == 1
						? ((2 * (transform.getCenterX() - textSize.getX())) - textSize.getWidth())
						: 0, 0);
			} else if (transform.getFlipV() == 0) {
				textSize.offset((2 * (transform.getCenterX() - textSize.getX())) - textSize.getWidth(), 0);
			}
			dx = textSize.getY() - transform.getCenterY() + margin2;
			dy = transform.getCenterX() - textSize.getRight() + margin3;
		} else if (verticalLayout == 2) {
			rotation = rotation - 90;
			if (transform.getFlipH() == 0) {
				textSize.offset(transform.getFlipV() == 1
						? ((2 * (transform.getCenterX() - textSize.getX())) - textSize.getWidth())
						: 0, 0);
			} else if (transform.getFlipV() == 0) {
				textSize.offset((2 * (transform.getCenterX() - textSize.getX())) - textSize.getWidth(), 0);
			}
			dx = transform.getCenterY() - textSize.getBottom() + margin4;
			dy = textSize.getX() - transform.getCenterX() + margin1;
		} else {
			// Horizontal text is mirrored horizontally in the same one-flip-only case, and its
			// offsets are measured from the left and top margins.
			if ((transform.getFlipV() == 0 && transform.getFlipH() == 1)
					|| (transform.getFlipV() == 1 && transform.getFlipH() == 0)) {
				textSize.offset((2 * (transform.getCenterX() - textSize.getX())) - textSize.getWidth(), 0);
			}
			dx = textSize.getX() - transform.getCenterX() + margin1;
			dy = textSize.getY() - transform.getCenterY() + margin2;
		}
		Matrix textMatrix = new Matrix();

		textMatrix.rotateAt(transform.getFlipV() == 1 ? rotation + 180 : rotation,
				new PointF(transform.getCenterX(), transform.getCenterY()), 0);

		textMatrix.translate(transform.getCenterX() + dx, transform.getCenterY() + dy, 0);

		return textMatrix;
	}

	/**
	 * Each margin comes from this body's format. Any NaN margin is taken from the first child text
	 * body whose value is set, and any still NaN falls back to 7.2 left and right or 3.6 top and
	 * bottom. childBodies is null without children, and otherwise has one slot per child, left
	 * null for children without text.
	 */
	final FloatRectangle computeMarginBounds(float layoutX, float layoutY, float layoutWidth, float layoutHeight,
			BaseShape[] childShapes, float[] margin1, float[] margin2, float[] margin3, float[] margin4,
			TextBody[][] childBodies) {

		margin1[0] = (float) getFormat().getMarginLeft();
		margin2[0] = (float) getFormat().getMarginTop();
		margin3[0] = (float) getFormat().getMarginRight();
		margin4[0] = (float) getFormat().getMarginBottom();

		childBodies[0] = childShapes.length == 0 ? null : new TextBody[childShapes.length];
		for (int i = 0; i < childShapes.length; i++) {
			DrawableShape shape = TypeHelper.asInstanceOf(childShapes[i], DrawableShape.class);
			if (shape != null) {
				TextBody textBody = null;
				if (TypeHelper.isInstanceOf(shape, AutofitShape.class)) {
					textBody = ((AutofitShape) shape).getShape2();
				} else if (TypeHelper.isInstanceOf(shape, SmartArtShape.class)) {
					textBody = ((SmartArtShape) shape).getEffect();
				}
				if (textBody != null) {
					childBodies[0][i] = textBody;

					if (DoubleUtils.isNaN(margin1[0])) {
						margin1[0] = (float) textBody.getFormat().getMarginLeft();
					}
					if (DoubleUtils.isNaN(margin2[0])) {
						margin2[0] = (float) textBody.getFormat().getMarginTop();
					}
					if (DoubleUtils.isNaN(margin3[0])) {
						margin3[0] = (float) textBody.getFormat().getMarginRight();
					}
					if (DoubleUtils.isNaN(margin4[0])) {
						margin4[0] = (float) textBody.getFormat().getMarginBottom();
					}
				}
			}
		}

		// A NaN sum means at least one margin is still NaN, so the per-margin defaults run only
		// then.
		if (DoubleUtils.isNaN(margin1[0] + margin2[0] + margin3[0] + margin4[0])) {
			if (DoubleUtils.isNaN(margin1[0])) {
				margin1[0] = 7.2f;
			}
			if (DoubleUtils.isNaN(margin2[0])) {
				margin2[0] = 3.6f;
			}
			if (DoubleUtils.isNaN(margin3[0])) {
				margin3[0] = 7.2f;
			}
			if (DoubleUtils.isNaN(margin4[0])) {
				margin4[0] = 3.6f;
			}
		}

		DrawableShape shape = (DrawableShape) parent;
		ShapeStyle shapeStyle = shape.getShapeStyle();
		// An active state of -1 on the shape's own style hands bounds to the first child style
		// whose state is not -1; if there is none, the shape's own style is kept.
		if (shapeStyle.getActiveState() == -1) {
			for (int i = 0; i < childShapes.length; i++) {
				DrawableShape childShape = TypeHelper.asInstanceOf(childShapes[i], DrawableShape.class);
				if (childShape != null) {
					if (childShape.getShapeStyle().getActiveState() != -1) {
						shapeStyle = childShape.getShapeStyle();
						break;
					}
				}
			}
		}

		return shapeStyle.getBounds(shape, layoutX, layoutY, layoutWidth, layoutHeight);
	}

	/**
	 * Dropping the layout makes the next fitLayout rebuild it. Each paragraph releases its own
	 * resources, and the iterator is disposed in finally when it is Disposable.
	 */
	final void releaseResources() {
		if (textFrame != null) {
			textFrame.clearCachedFormat();
		}

		layout = null;
		Iterator iterator = textBody.getEnumerator();
		try {
			while (iterator.hasNext()) {
				Paragraph paragraph = (Paragraph) iterator.next();
				paragraph.releaseResources();
			}

		} finally {
			if (TypeHelper.isInstanceOfType(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}

	}

	/**
	 * Null when no Fill ancestor is found; getPresentation below follows the same path through
	 * getTextFormat.
	 */
	@Override
	public final ISlide getFillFormat() {
		return getTextFormat() != null ? getTextFormat().getFillFormat() : null;
	}

	@Override
	public final Presentation getPresentation() {
		return getTextFormat() != null ? getTextFormat().getPresentation() : null;
	}
}
