/*
 * Writes a diagram's relationship-id element and the up to five package parts it points to, and
 * also holds effect helpers for images and DrawingML output. writeDiagramRelIds opens dgm:relIds
 * on the outer writer and then fills each part in turn. For each part it calls createDiagramPart,
 * then exporter.attach to make that part's writer current, writes the part's XML, and finally
 * calls exporter.popWriter, so the stack is back on the outer part before the next one is created.
 * The other helpers turn effect lists into ordered image-effect steps, render a clip group to
 * image bytes, write effect markup recursively, build a name-to-int map and test a series format
 * for a visible effect.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.office.words.fields.util.CharsetConstant;
import java.util.ArrayList;
import java.util.Collection;

class ShapeUtils implements ContentWriter2 // package scope
{
	/**
	 * The drawing part is optional, while the data, layout, style and colors parts are always
	 * created. Each relationship id is gathered while its part is made, and all of them are
	 * written onto the outer element only at the end.
	 */
	static void writeDiagramRelIds(AbstractShape shape, DocxExporter exporter) throws Exception
	{
		// Captured once from compliance (true when it equals 2) and used to choose namespace
		// variants for the outer element; each part block reads it again for its own writes.
		final boolean _strict = exporter.getCompliance() == 2;
		// Kept for the whole method, so the closing attributes and endElement go to this outer
		// writer even though other writers are pushed and popped in between.
		WordmlWriter _w = exporter.getCurrentWriter();
		_w.startElement("dgm:relIds");
		_w.writeAttribute("xmlns:dgm", WordNamespaces.namespaceAt(8, _strict));
		_w.writeAttribute("xmlns:r", WordNamespaces.namespaceAt(0, _strict));

		// The cast throws ClassCastException if the shape is not a TopLevelShape; the data model,
		// layout, style and colors all come from this one object.
		final TopLevelShape _diagram = (TopLevelShape) shape;
		final DataModel _dataModel = _diagram.getLineFormat();

		// Add diagram drawing part, if the data model has one.
		String _diagramDrawingId;
		{
			DiagramDrawing _drawing = _dataModel.getDrawing();
			// With no drawing, the id stays null, so no drawing part is created and the diagram
			// extension below is left untouched.
			if (_drawing == null)
			{
				_diagramDrawingId = null;
			}
			else
			{
				boolean _strict1 = exporter.getCompliance() == 2;
				String _relType = RelationshipUris.lookup(38, _strict1);
				String _contentType = "application/vnd.ms-office.drawingml.diagramDrawing+xml";
				String _uriFormat = "/word/diagrams/drawing{0}.xml";
				// Empty holder that createDiagramPart hands to exporter.createPart; it is read
				// right after the call to get the new part's relationship id.
				CharsetConstant<String> _relId = new CharsetConstant<>(null);
				WordmlWriter _pw = createDiagramPart(exporter, _relType, _contentType, _uriFormat, _relId);
				_diagramDrawingId = _relId.get();

				// Pushes the new part's writer, so DrawingWriter, which writes through exporter's
				// current writer, emits into the drawing part and not into the outer document.
				exporter.attach(_pw);

				DrawingWriter.writeDrawing(_drawing, exporter);

				// Must balance the attach above; otherwise the next createDiagramPart would take
				// the drawing part as its source and relate the data part from it.
				exporter.popWriter();
			}
		}

		// Add diagram data part.
		String _diagramDataId;
		{
			final boolean _strict1 = exporter.getCompliance() == 2;
			String _relType = RelationshipUris.lookup(23, _strict1);
			String _contentType = "application/vnd.openxmlformats-officedocument.drawingml.diagramData+xml";
			String _uriFormat = "/word/diagrams/data{0}.xml";
			CharsetConstant<String> _relId = new CharsetConstant<>(null);
			WordmlWriter _pw = createDiagramPart(exporter, _relType, _contentType, _uriFormat, _relId);
			_diagramDataId = _relId.get();

			exporter.attach(_pw);

			// Re-read from the exporter after attach, so this writer is whatever the exporter now
			// reports as current and not only the value createDiagramPart returned.
			_pw = exporter.getCurrentWriter();

			boolean _strict2 = exporter.getCompliance() == 2;
			_pw.startDocument("dgm:dataModel");
			_pw.writeAttribute("xmlns:dgm", WordNamespaces.namespaceAt(8, _strict2));
			_pw.writeAttribute("xmlns:a", WordNamespaces.namespaceAt(6, _strict2));
			// The four sections are written in this fixed order: points, connections, background,
			// whole-shape format.
			writePoints(_dataModel.getPoints(), exporter);
			writeConnections(_dataModel.getConnections(), exporter);
			writeBackground(_dataModel.getBackground(), exporter);
			writeWholeShape(_dataModel.getWholeFormat(), exporter);

			// Store the drawing part's relationship id in the diagram extension.
			if (_dataModel.hasExtensions() && com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(_diagramDrawingId))
			{
				BlipInfo _imageData;
				// The extension stored under this URI is cast to BlipInfo and gets the drawing
				// part's id. This has to happen before the ext list is written on the next
				// statement, or the written list would not carry the id.
				if ((_imageData = (BlipInfo) _dataModel.getExtLst().get("http://schemas.microsoft.com/office/drawing/2008/diagram")) != null)
				{
					_imageData.setRelIdAlt(_diagramDrawingId);
				}
			}

			ExtLstWriter.writeExtLstWithPrefix("dgm", _dataModel.getExtLst(), exporter);

			// Closes the data document before popping, so the part's XML is complete when the
			// writer leaves the stack.
			_pw.endDocument();
			exporter.popWriter();
		}

		// Add diagram layout part.
		String _diagramLayoutId;
		{
			// The layout part takes its attributes, titles, descriptions, categories, three
			// embedded data models and root layout node from this definition, in that element
			// order.
			LayoutDefinition _layoutDefinition = _diagram.getLayoutDefinition();
			boolean _strict1 = exporter.getCompliance() == 2;
			String _relType = RelationshipUris.lookup(24, _strict1);
			String _contentType = "application/vnd.openxmlformats-officedocument.drawingml.diagramLayout+xml";
			String _uriFormat = "/word/diagrams/layout{0}.xml";
			CharsetConstant<String> _relId = new CharsetConstant<>(null);
			WordmlWriter _pw = createDiagramPart(exporter, _relType, _contentType, _uriFormat, _relId);
			_diagramLayoutId = _relId.get();

			exporter.attach(_pw);

			_pw = exporter.getCurrentWriter();
			boolean _strict2 = exporter.getCompliance() == 2;
			_pw.startDocument("dgm:layoutDef");
			_pw.writeAttribute("xmlns:dgm", WordNamespaces.namespaceAt(8, _strict2));
			_pw.writeAttribute("xmlns:a", WordNamespaces.namespaceAt(6, _strict2));
			_pw.writeAttribute("uniqueId", _layoutDefinition.getUniqueId());
			_pw.writeAttribute("minVer", _layoutDefinition.getMinVersion());
			_pw.writeAttribute("defStyle", _layoutDefinition.getDefaultStyle());
			writeLanguageTags("dgm:title", _layoutDefinition.getTitles(), exporter);
			writeLanguageTags("dgm:desc", _layoutDefinition.getDescriptions(), exporter);
			writeCategories(_layoutDefinition.getCategories(), exporter);
			// The same writer method serves all three embedded models; only the element name tells
			// sample, style and color data apart.
			writeDataModel("dgm:sampData", _layoutDefinition.getSampleData(), exporter);
			writeDataModel("dgm:styleData", _layoutDefinition.getStyleData(), exporter);
			writeDataModel("dgm:clrData", _layoutDefinition.getColorData(), exporter);
			writeLayoutNode(_layoutDefinition.getRootNode(), exporter);
			ExtLstWriter.writeExtLstWithPrefix("dgm", _layoutDefinition.getExtLst(), exporter);

			_pw.endDocument();
			exporter.popWriter();
		}

		// Add diagram style part.
		String _diagramStyleId;
		{
			DiagramPart _diagramStyle = _diagram.getEffectFormat();
			boolean _strict1 = exporter.getCompliance() == 2;
			String _relType = RelationshipUris.lookup(25, _strict1);
			String _contentType = "application/vnd.openxmlformats-officedocument.drawingml.diagramStyle+xml";
			String _uriFormat = "/word/diagrams/quickStyle{0}.xml";
			CharsetConstant<String> _relId = new CharsetConstant<>(null);
			WordmlWriter _pw = createDiagramPart(exporter, _relType, _contentType, _uriFormat, _relId);
			_diagramStyleId = _relId.get();

			exporter.attach(_pw);

			_pw = exporter.getCurrentWriter();
			boolean _strict2 = exporter.getCompliance() == 2;
			_pw.startDocument("dgm:styleDef");
			_pw.writeAttribute("xmlns:dgm", WordNamespaces.namespaceAt(8, _strict2));
			_pw.writeAttribute("xmlns:a", WordNamespaces.namespaceAt(6, _strict2));
			_pw.writeAttribute("uniqueId", _diagramStyle.getDataId());
			_pw.writeAttribute("minVer", _diagramStyle.getLayoutId());
			writeLanguageTags("dgm:title", _diagramStyle.getTextItems(), exporter);
			writeLanguageTags("dgm:desc", _diagramStyle.getDescriptionItems(), exporter);
			writeCategories(_diagramStyle.getStyleRefs(), exporter);
			// Passing false as the last argument is the same choice made for every scene and shape
			// call in this method.
			writeScene3dElement("dgm", _diagramStyle.getRelationship(), exporter, false);

			// Each entry becomes one dgm:styleLbl element, in array order, after the part-level
			// scene element and before the part's ext list.
			SeriesOptions2[] _styleLabels = _diagramStyle.getExtensions();
			// Re-read because the writeX helpers above go through the exporter, and the loop must
			// write to the style part's current writer.
			_pw = exporter.getCurrentWriter();
			for (SeriesOptions2 _styleLabel : _styleLabels)
			{
				_pw.startElement("dgm:styleLbl");
				_pw.writeAttributeString("name", _styleLabel.getName());
				writeScene3dElement("dgm", _styleLabel.getRelationship(), exporter, false);
				writeShape3dElement("dgm", _styleLabel.getSettings(), exporter, false);
				TextBodyHolder _textBody = _styleLabel.getLabels();
				// The text-properties element is written only when the label has a text body.
				// Inside it, flatTx is added only when body properties exist, and its z comes from
				// getZValue.
				if (_textBody != null)
				{
					_pw = exporter.getCurrentWriter();
					_pw.startElement("dgm:txPr");
					if (_textBody.getBodyProps() != null)
					{
						_pw.writeAttributeElement("dgm:flatTx", "z", _textBody.getBodyProps().getZValue());
					}

					// Written with prefix "a" rather than "dgm", unlike the other shape calls in
					// this loop.
					writeShape3dElement("a", _textBody.getTextProps(), exporter, false);

					_pw.endElement("dgm:txPr");
				}

				ShapeStyleWriter.writeStyleElement("dgm", _styleLabel.getTrendline(), exporter);
				ExtLstWriter.writeExtLstWithPrefix("dgm", _styleLabel.getExtLst(), exporter);
				_pw.endElement("dgm:styleLbl");
			}

			ExtLstWriter.writeExtLstWithPrefix("dgm", _diagramStyle.getExtLst(), exporter);

			_pw.endDocument();
			exporter.popWriter();
		}

		// Add diagram colors part.
		String _diagramColorsId;
		{
			final TextFormatHolder _colorTransform = _diagram.getTextFormat();
			boolean _strict1 = exporter.getCompliance() == 2;
			String _relType = RelationshipUris.lookup(22, _strict1);
			String _contentType = "application/vnd.openxmlformats-officedocument.drawingml.diagramColors+xml";
			String _uriFormat = "/word/diagrams/colors{0}.xml";
			CharsetConstant<String> _relId = new CharsetConstant<>(null);
			WordmlWriter _pw = createDiagramPart(exporter, _relType, _contentType, _uriFormat, _relId);
			_diagramColorsId = _relId.get();

			exporter.attach(_pw);

			_pw = exporter.getCurrentWriter();
			boolean _strict2 = exporter.getCompliance() == 2;
			_pw.startDocument("dgm:colorsDef");
			_pw.writeAttribute("xmlns:dgm", WordNamespaces.namespaceAt(8, _strict2));
			_pw.writeAttribute("xmlns:a", WordNamespaces.namespaceAt(6, _strict2));
			// Unlike the layout and style parts, these two attributes go through
			// writeAttributeWithDefault with an empty-string default.
			_pw.writeAttributeWithDefault("uniqueId", _colorTransform.getName6(), "");
			_pw.writeAttributeWithDefault("minVer", _colorTransform.getDisplayName(), "");
			writeLanguageTags("dgm:title", _colorTransform.getTitles(), exporter);
			writeLanguageTags("dgm:desc", _colorTransform.getDescriptions(), exporter);
			writeCategories(_colorTransform.getPaths(), exporter);

			// Each colour style label writes six colour lists in a fixed order: fill, line,
			// effect, text line, text fill, text effect. The label's ext list follows them.
			ThemeColorSet[] _labels = _colorTransform.getGuides();
			_pw = exporter.getCurrentWriter();
			for (ThemeColorSet _label : _labels)
			{
				_pw.startElement("dgm:styleLbl");
				_pw.writeAttribute("name", _label.getName());
				writeGradient("dgm:fillClrLst", _label.getPrimary(), exporter);
				writeGradient("dgm:linClrLst", _label.getSecondary(), exporter);
				writeGradient("dgm:effectClrLst", _label.getTertiary(), exporter);
				writeGradient("dgm:txLinClrLst", _label.getQuaternary(), exporter);
				writeGradient("dgm:txFillClrLst", _label.getQuinary(), exporter);
				writeGradient("dgm:txEffectClrLst", _label.getSenary(), exporter);
				ExtLstWriter.writeExtLstWithPrefix("dgm", _label.getExtLst(), exporter);
				_pw.endElement("dgm:styleLbl");
			}

			ExtLstWriter.writeExtLstWithPrefix("dgm", _colorTransform.getExtLst(), exporter);

			_pw.endDocument();
			exporter.popWriter();
		}

		// Written only now because each id exists only after its part was created. They go on _w,
		// which was captured before any part writer was attached.
		_w.writeAttribute("r:dm", _diagramDataId);
		_w.writeAttribute("r:lo", _diagramLayoutId);
		_w.writeAttribute("r:qs", _diagramStyleId);
		_w.writeAttribute("r:cs", _diagramColorsId);
		_w.endElement("dgm:relIds");
	}

	/**
	 * Builds the part URI from the exporter's next index for relType and creates the part. Its
	 * source is the current writer's source, so it must be called while the outer part is current.
	 * For example, index 3 with "/word/diagrams/data{0}.xml" gives "/word/diagrams/data3.xml".
	 */
	private static WordmlWriter createDiagramPart(DocxExporter exporter, String relType, String contentType, String uriFormat, CharsetConstant<String> currentRelId) throws Exception
	{
		int _relIndex = exporter.getRelationIndex(relType);
		String _uri = com.belvovio.signature.internal.pdf.StringHelper.format(uriFormat, _relIndex);
		return exporter.createPart(exporter.getCurrentWriter().getSource(), _uri, contentType, relType, currentRelId);
	}

	/**
	 * Maps an effect type code to the image-effect step that applies it. Types 0 to 5 all give a
	 * SizeScaleFilter built from the effect cast to NumericValue2. Types 6, 10, 12, 14 and 16, and
	 * any code not listed, return null, and callers drop those.
	 */
	static ImageEffectStep createEffect(Effect2 effect, FontResolver emfPlusDrawRecord)
	{
		switch (effect.getType())
		{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				return new SizeScaleFilter((NumericValue2) effect, emfPlusDrawRecord);
			case 7:
				return new ThresholdEffect((ThresholdSettings) effect, emfPlusDrawRecord);
			case 8:
				return new BubbleBorderPainter((BubbleBorderFormat) effect, emfPlusDrawRecord);
			case 9:
				return new ShadingPainter((ShadingSpec) effect, emfPlusDrawRecord);
			case 11:
				return new ShapeStyleRenderer((ShapeStyleRef) effect, emfPlusDrawRecord);
			case 13:
				return new DefaultFilter(emfPlusDrawRecord);
			case 15:
				return new BrightnessContrastEffect2((BrightnessContrastEffect) effect, emfPlusDrawRecord);
		}

		return null;
	}

	/**
	 * Returns an empty list for null or empty input. Otherwise it keys the steps by getOrder() and
	 * skips null steps and steps whose order is 0, so two effects sharing an order cannot both be
	 * kept.
	 */
	static Collection createEffects(ArrayList<Effect2> source, FontResolver emfPlusDrawRecord)
	{
		if (source == null || source.size() == 0)
		{
			return new ArrayList<ImageEffectStep>(0);
		}

		com.belvovio.signature.internal.pdf.AttributeMap<ImageEffectStep> _effects = new com.belvovio.signature.internal.pdf.AttributeMap<ImageEffectStep>();

		for (Effect2 _sourceEffect : source)
		{
			ImageEffectStep _effect = createEffect(_sourceEffect, emfPlusDrawRecord);
			if (_effect != null && _effect.getOrder() != 0)
			{
				// On a clash the earlier step stays, unless the new source effect is type 11,
				// which replaces it. For example, a type 7 then a type 8 at the same order keeps
				// the type 7 step, while a type 7 then a type 11 keeps the type 11 step.
				if (_effects.containsKey(_effect.getOrder()))
				{
					// Only a duotone effect replaces an earlier effect of the same order.
					boolean _collisionsTolerable = _sourceEffect.getType() == 11;
					if (!_collisionsTolerable)
					{
						continue;
					}

					_effects.remove(_effect.getOrder());
				}

				_effects.put(_effect.getOrder(), _effect);
			}
		}

		// The map's values are returned as a raw Collection; their order is whatever
		// AttributeMap's values() yields.
		return _effects.values();
	}

	/**
	 * Renders a clip group to encoded image bytes. It works on the result of copy(), prepares and
	 * measures it, sizes a surface from the bounds scaled by effectStack, shifts the content to
	 * the surface origin, fills the background with brush g, plays the group back with
	 * antialiasing and saves the surface.
	 */
	static byte[] renderToBytes(com.belvovio.signature.internal.pdf.ClipGroup imageEffect, float effectStack, com.belvovio.signature.internal.pdf.Brush2 g, int backgroundBrush, com.belvovio.signature.internal.pdf.Options2 options) throws Exception
	{
		// The argument is replaced by its copy, so the matrix set and translated below belong to
		// the copy and not to the object the caller passed in.
		imageEffect = (com.belvovio.signature.internal.pdf.ClipGroup) imageEffect.copy();

		com.belvovio.signature.internal.pdf.ClipPreparer _emfPlusPlaybackState = new com.belvovio.signature.internal.pdf.ClipPreparer();
		_emfPlusPlaybackState.prepare(imageEffect, backgroundBrush, 1);

		com.belvovio.signature.internal.pdf.BoundsCalculator _emfBounds = new com.belvovio.signature.internal.pdf.BoundsCalculator();
		com.belvovio.signature.internal.pdf.EmfPlusPoint _bounds = _emfBounds.measure(imageEffect);

		// Both pixel sizes use the same effectStack factor, which is also passed to the surface as
		// its horizontal and vertical scale.
		int _width = com.belvovio.signature.internal.pdf.Adapters.scaleToPixels(_bounds.getWidth(), effectStack);
		int _height = com.belvovio.signature.internal.pdf.Adapters.scaleToPixels(_bounds.getHeight(), effectStack);

		// A group with no matrix gets a new Matrix, so the translate below always has a matrix to
		// act on.
		if (imageEffect.getMatrix() == null)
		{
			imageEffect.setMatrix(new com.belvovio.signature.internal.pdf.Matrix());
		}

		// Moves the measured bounds' top-left corner to the origin. For example, bounds at x=10,
		// y=20 become a translate of (-10, -20), so nothing is clipped off the left or top of the
		// surface.
		imageEffect.getMatrix().translate(-_bounds.getX(), -_bounds.getY(), 1);

		byte[] result;
		com.belvovio.signature.internal.pdf.ImageDecoder _surface = new com.belvovio.signature.internal.pdf.ImageDecoder(_width, _height, effectStack, effectStack);
		try
		{
			com.belvovio.signature.internal.pdf.PageGraphics _context = new com.belvovio.signature.internal.pdf.PageGraphics(_surface);
			try
			{
				_context.fillBackground(g, 0.0F, 0.0F, _surface.getWidth(), _surface.getHeight());
				com.belvovio.signature.internal.pdf.GraphicsRenderer _playback = new com.belvovio.signature.internal.pdf.GraphicsRenderer(options);
				try
				{
					_context.enableFullAntialiasing();
					_playback.render(imageEffect, _context.getScaledGraphics());
				}
				finally
				{
					// The finally blocks free resources innermost first: playback, then graphics
					// context, then stream, then surface, each even when rendering or saving
					// throws.
					_playback.dispose();
				}
			} finally
			{
				_context.dispose();
			}

			com.belvovio.signature.internal.pdf.ByteSource _imageStream = new com.belvovio.signature.internal.pdf.ByteSource();
			try
			{
				_surface.save(_imageStream, 6);
				result = com.belvovio.signature.internal.pdf.Adapters.toBytes(_imageStream);
			} finally
			{
				_imageStream.close();
			}
		} finally
		{
			_surface.dispose();
		}

		return result;
	}

	/**
	 * Writes each effect as its DrawingML element, in list order. Case 4 recurses into its own
	 * item list inside a:cont, so nesting depth follows the data. Any type code outside 0 to 16
	 * throws IllegalArgumentException and stops the loop part-way.
	 */
	static void writeEffects(ArrayList<Effect2> customGeometry, DocxExporter exporter) throws Exception
	{
		for (Effect2 _effect : customGeometry)
		{
			WordmlWriter _w;
			boolean _strict;
			switch (_effect.getType())
			{
				case 0:
					final DocxExporter _opacity = exporter;
					final AlphaBiLevelSettings _alphaBiLevelEffect = (AlphaBiLevelSettings) _effect;
					_strict = _opacity.getCompliance() == 2;
					_w = _opacity.getCurrentWriter();
					_w.startElement("a:alphaBiLevel");
					_w.writeAttribute("thresh", UnitConverter2.formatValue(_alphaBiLevelEffect.getThreshold(), _strict));
					_w.endElement("a:alphaBiLevel");
					break;
				case 1:
					_w = exporter.getCurrentWriter();
					_w.writeEmptyElement("a:alphaCeiling");
					break;
				case 2:
					_w = exporter.getCurrentWriter();
					_w.writeEmptyElement("a:alphaFloor");
					break;
				case 3:
					final DocxExporter _inverse = exporter;
					final ColorValue2 _alphaInverseEffect = (ColorValue2) _effect;
					_w = _inverse.getCurrentWriter();
					_w.startElement("a:alphaInv");
					writeColor(_alphaInverseEffect.getColor(), _inverse);
					_w.endElement("a:alphaInv");
					break;
				case 4:
					final DocxExporter _modulationColor = exporter;
					final ValueList2 _alphaModulationEffect = (ValueList2) _effect;
					_w = _modulationColor.getCurrentWriter();
					_w.startElement("a:alphaMod");
					_w.startElement("a:cont");
					writeEffects(_alphaModulationEffect.getItems(), _modulationColor);
					_w.endElement("a:cont");
					_w.endElement("a:alphaMod");
					break;
				case 5:
					final DocxExporter _fixed = exporter;
					final NumericValue2 _alphaModulationFixedEffect = (NumericValue2) _effect;
					_strict = _fixed.getCompliance() == 2;
					double _amount = _alphaModulationFixedEffect.getValue();
					// Only when _strict is set is the amount rounded to two decimals before
					// formatting; otherwise it is written unrounded.
					if (_strict)
					{
						_amount = com.belvovio.signature.internal.pdf.Rounding.roundTo(_amount, 2, com.belvovio.signature.internal.pdf.RoundingModes.DEFAULT);
					}

					_w = _fixed.getCurrentWriter();
					_w.startElement("a:alphaModFix");
					_w.writeAttribute("amt", UnitConverter2.formatValue(_amount, _strict));
					_w.endElement("a:alphaModFix");
					break;
				case 6:
					final DocxExporter _alphaReplacedEffect = exporter;
					final AmountProperty _replaceAlpha = (AmountProperty) _effect;
					_strict = _alphaReplacedEffect.getCompliance() == 2;
					_w = _alphaReplacedEffect.getCurrentWriter();
					_w.startElement("a:alphaRepl");
					_w.writeAttribute("a", UnitConverter2.formatValue(_replaceAlpha.getAmount(), _strict));
					_w.endElement("a:alphaRepl");
					break;
				case 7:
					final DocxExporter _bl = exporter;
					final ThresholdSettings _equalizeEffect = (ThresholdSettings) _effect;
					_strict = _bl.getCompliance() == 2;
					_w = _bl.getCurrentWriter();
					_w.startElement("a:biLevel");
					_w.writeAttribute("thresh", UnitConverter2.formatValue(_equalizeEffect.getThreshold(), _strict));
					_w.endElement("a:biLevel");
					break;
				case 8:
					final DocxExporter _blur = exporter;
					final BubbleBorderFormat _blurEffect = (BubbleBorderFormat) _effect;
					writeBlur(_blurEffect, _blur);
					break;
				case 9:
					final DocxExporter _chl = exporter;
					final ShadingSpec _colorChange = (ShadingSpec) _effect;
					_w = _chl.getCurrentWriter();
					_w.startElement("a:clrChange");
					// useA is written only when isWrap() is false, so when present it always
					// carries false.
					if (!_colorChange.isWrap())
					{
						_w.writeBoolAttribute("useA", _colorChange.isWrap());
					}

					_w.startElement("a:clrFrom");
					writeColor(_colorChange.getPrimary(), _chl);
					_w.endElement("a:clrFrom");
					_w.startElement("a:clrTo");
					writeColor(_colorChange.getSecondary(), _chl);
					_w.endElement("a:clrTo");

					_w.endElement("a:clrChange");
					break;
				case 10:
					final DocxExporter _colorReplaceEffect = exporter;
					final ColorTransformHolder _replaceColor = (ColorTransformHolder) _effect;
					_w = _colorReplaceEffect.getCurrentWriter();
					_w.startElement("a:clrRepl");
					writeColor(_replaceColor.getColorTransform(), _colorReplaceEffect);
					_w.endElement("a:clrRepl");
					break;
				case 11:
					final DocxExporter _duotone = exporter;
					final ShapeStyleRef _duotoneEffect = (ShapeStyleRef) _effect;
					_w = _duotone.getCurrentWriter();
					_w.startElement("a:duotone");
					writeColorStyle(_duotoneEffect.getFillRef(), _duotone);
					writeColorStyle(_duotoneEffect.getLineRef(), _duotone);
					_w.endElement("a:duotone");
					break;
				case 12:
					final DocxExporter _fillOverlay = exporter;
					final TileFillStyle _fillOverlayEffect = (TileFillStyle) _effect;
					writeFillOverlay(_fillOverlayEffect, _fillOverlay);
					break;
				case 13:
					_w = exporter.getCurrentWriter();
					_w.writeEmptyElement("a:grayscl");
					break;
				case 14:
					final DocxExporter _colorOffset = exporter;
					final ColorOffsetEffect _hslEffect = (ColorOffsetEffect) _effect;
					_strict = _colorOffset.getCompliance() == 2;
					_w = _colorOffset.getCurrentWriter();
					_w.startElement("a:hsl");
					_w.writeAttributeValue("hue", _hslEffect.getColor().getValue());
					_w.writeAttribute("lum", UnitConverter2.formatValue(_hslEffect.getHue(), _strict));
					_w.writeAttribute("sat", UnitConverter2.formatValue(_hslEffect.getLuminance(), _strict));
					_w.endElement("a:hsl");
					break;
				case 15:
					final DocxExporter _lum = exporter;
					final BrightnessContrastEffect _luminanceEffect = (BrightnessContrastEffect) _effect;
					_strict = _lum.getCompliance() == 2;
					_w = _lum.getCurrentWriter();
					_w.startElement("a:lum");
					// Brightness and contrast are mapped from 0..1 to -1..1 by v*2-1. Each
					// attribute is skipped when the value converts to zero EMUs after rounding.
					// For example, 0.5 gives 0.0 and nothing is written, while 0.75 gives 0.5 and
					// it is written.
					double _brightnessValue = _luminanceEffect.getBrightness() * 2.0 - 1.0;
					int _brightnessValueEmus = com.belvovio.signature.internal.pdf.MathHelper.roundToInt(UnitConverter2.toEmu(_brightnessValue));
					if (_brightnessValueEmus != 0)
					{
						_w.writeAttribute("bright", UnitConverter2.formatValue(_brightnessValue, _strict));
					}

					_brightnessValue = _luminanceEffect.getContrast() * 2.0 - 1.0;
					_brightnessValueEmus = com.belvovio.signature.internal.pdf.MathHelper.roundToInt(UnitConverter2.toEmu(_brightnessValue));
					if (_brightnessValueEmus != 0)
					{
						_w.writeAttribute("contrast", UnitConverter2.formatValue(_brightnessValue, _strict));
					}

					_w.endElement("a:lum");
					break;
				case 16:
					final DocxExporter _tintEffect = exporter;
					final AdjustedShape _tint = (AdjustedShape) _effect;
					_strict = _tintEffect.getCompliance() == 2;
					_w = _tintEffect.getCurrentWriter();
					_w.startElement("a:tint");
					_w.writeAttribute("amt", UnitConverter2.formatValue(_tint.getAdjustment(), _strict));
					_w.writeAttribute("hue", UnitConverter2.formatValue(_tint.getScale(), _strict));
					_w.endElement("a:tint");
					break;
				default:
					throw new IllegalArgumentException("Unexpected Dml effect type.");
			}
		}
	}

	/**
	 * Writes rad from getWidth and grow from isSmooth on a self-contained a:blur element.
	 */
	static void writeBlur(BubbleBorderFormat effect, DocxExporter exporter)
	{
		WordmlWriter _w = exporter.getCurrentWriter();
		_w.startElement("a:blur");
		_w.writeAttributeValue("rad", effect.getWidth());
		_w.writeBoolAttribute("grow", effect.isSmooth());
		_w.endElement("a:blur");
	}

	static void writeFillOverlay(TileFillStyle fillOverlayEffect, DocxExporter exporter) throws Exception
	{
		WordmlWriter _w = exporter.getCurrentWriter();
		_w.startElement("a:fillOverlay");
		// The blend attribute's name comes from ShapeTypeMap.toBlendName on the effect's index.
		// The fill is then written inside the element, with the same false flag used elsewhere.
		_w.writeAttribute("blend", ShapeTypeMap.toBlendName(fillOverlayEffect.getIndex()));
		writeFill(fillOverlayEffect.getFill(), exporter, false);
		_w.endElement("a:fillOverlay");
	}

	/**
	 * Pairs keys[i] with values[i] by position. Arrays of different lengths throw
	 * IllegalArgumentException, empty arrays give an empty map, and a null array throws
	 * NullPointerException when its length is read.
	 */
	static com.belvovio.signature.internal.pdf.NameValueMap createMap(String[] keys, int[] values)
	{
		if (keys.length != values.length)
		{
			throw new IllegalArgumentException("Length of keys and values arrays must be the same.");
		}

		com.belvovio.signature.internal.pdf.NameValueMap map = new com.belvovio.signature.internal.pdf.NameValueMap();

		for (int i = 0; i < keys.length; i++)
		{
			map.put(keys[i], values[i]);
		}

		return map;
	}

	/**
	 * Defaults to true. It returns false only when the model or its fill format is null, or when
	 * the fill type is 18, 47 or 13 and there is no non-zero offset.
	 */
	static boolean hasVisibleEffect(SeriesFormat model)
	{
		boolean hasVisibleEffect = true;

		if (model == null || model.getFillFormat() == null)
		{
			hasVisibleEffect = false;
		}
		else
		{
			// An offset counts only if it exists and at least one of X, Y and Z is non-zero. For
			// example, a type-18 format with offset (0, 5, 0) stays visible, but with a null
			// offset or (0, 0, 0) it does not.
			boolean _hasOffset = model.getFillFormat().getOffset() != null
							   && (model.getFillFormat().getOffset().getX().getValue() != 0
								   || model.getFillFormat().getOffset().getY().getValue() != 0
								   || model.getFillFormat().getOffset().getZ().getValue() != 0);
			if (!_hasOffset
				&& (model.getFillFormat().getType() == 18
					|| model.getFillFormat().getType() == 47
					|| model.getFillFormat().getType() == 13))
			{
				hasVisibleEffect = false;
			}
		}

		return hasVisibleEffect;
	}

}
