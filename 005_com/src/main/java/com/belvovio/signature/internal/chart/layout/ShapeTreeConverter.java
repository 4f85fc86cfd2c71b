/*
 * Converts between a group shape model and its XML group element, in both directions. On import,
 * createShapeTree copies fill, effect, 3D, group and picture data into the group and keeps
 * references in the group's ShapeRefs. It then clears the group's shapes and rebuilds them through
 * convertElement, which dispatches on each child element's name and recurses for nested groups. On
 * export, applyShapeTree writes the same properties back, restores the kept references and calls
 * applyElement for each child, which picks the element to create from the shape's runtime type.
 * Both directions rely on the elementNames table, whose indexes are the switch cases.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.text.AlternateContentPicture;
import com.belvovio.signature.internal.odf.text.AudioCDTimeRange;
import com.belvovio.signature.internal.odf.text.AudioFile;
import com.belvovio.signature.internal.odf.text.FillPropertiesBase;
import com.belvovio.signature.internal.odf.text.GraphicData;
import com.belvovio.signature.internal.odf.text.GraphicFrame;
import com.belvovio.signature.internal.odf.text.GroupShape;
import com.belvovio.signature.internal.odf.text.GroupShape2;
import com.belvovio.signature.internal.odf.text.GroupShapeElement;
import com.belvovio.signature.internal.odf.text.GroupShapeProperties;
import com.belvovio.signature.internal.chart.layout.impl.drawingml.MediaPictureElement;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.NonVisualGroupShapeProps;
import com.belvovio.signature.internal.odf.text.PictureElement;
import com.belvovio.signature.internal.odf.text.QuickTimeFile;
import com.belvovio.signature.internal.odf.text.ShapeBase;
import com.belvovio.signature.internal.chart.layout.impl.drawingml.ShapeContainer2;
import com.belvovio.signature.internal.odf.text.ShapeElementBase;
import com.belvovio.signature.internal.odf.text.ShapeStyleBase;
import com.belvovio.signature.internal.odf.text.SoundElement2;
import com.belvovio.signature.internal.odf.text.StyleSource;
import com.belvovio.signature.internal.odf.text.VideoFile;
import com.belvovio.signature.internal.chart.layout.impl.util.NameTable;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

import java.util.Iterator;

/**
* Shape tree converter.
*/
class ShapeTreeConverter
{
	/**
	 * The position of each entry is its case number in convertElement. Entries 0–4 are child
	 * element names, 5–9 are graphic-data URIs and 10–14 are media element names, so inserting or
	 * reordering an entry shifts every case after it.
	 */
	private static final NameTable elementNames = new NameTable(
		"sp",
		"grpSp",
		"graphicFrame",
		"cxnSp",
		"pic",
		"http://schemas.openxmlformats.org/drawingml/2006/table",
		"http://schemas.openxmlformats.org/presentationml/2006/ole",
		"http://schemas.openxmlformats.org/drawingml/2006/chart",
		"http://schemas.openxmlformats.org/drawingml/2006/diagram",
		"http://schemas.openxmlformats.org/drawingml/2006/compatibility",
		"audioCd",
		"wavAudioFile",
		"audioFile",
		"videoFile",
		"quickTimeFile");

	/**
	 * Group must be a ShapeGroup, because it is cast to one to reach its ShapeRefs and bounds. A
	 * null style returns at once and leaves the group and its existing shapes as they were.
	 */
	public static void	createShapeTree(final ShapeLocks4 group, ShapeStyleBase style,
	SerializationContext context)
	{
		if (style == null)
		{
			return;
		}

		// Get the references needed to reproduce the group again
		final ShapeRefs refs = ((ShapeGroup) group).getStyle();

		// Copy the shape properties
		GroupShapeProperties props = style.getParagraphProperties();
		ColorMapper.apply(group.getColorScheme(), props.getFillProperties(), context.getContext());
		// Effects and the 3D format are handed over as callback objects that call the group's
		// getters, not as values fetched here.
		EffectListLoader.applyEffectSource(new EffectListLoader.EffectSource() {
			@Override
			public ShapeEffects getEffect() {
				return group.getShapeEffects();
		}}, props.getEffectProperties(), context.getContext());
		ThreeDFormatCopier.applyToSource(new ThreeDFormatCopier.ThreeDTarget() {
			@Override
			public ThreeDFormat2 getTarget() {
				return group.getThreeDFormat();
		}}, props.getScene3d(), null, null);

		// Copy the graphic properties
		ShapeContainer2 container = style.getGraphicProperties();
		ShapeMapper.applyGroupData(group, container.getEffects(), context);
		ShapeMapper.applyPictureData(group, container.getFillFormat(), context);

		// Remember the fields, so they can be used on export
		NonVisualGroupShapeProps groupProps = container.getTextFrame();
		ShapeLockApplier.apply(group.getLocks(), groupProps.getGrpSpLocks());
		// The extension list is not interpreted on import. It is kept on refs so that
		// applyShapeTree can write it back.
		refs.setRightRef(groupProps.getExtLst());

		// Remember the owner style
		refs.setLeftRef(style.getOwnerStyle());

		// Add sub shapes to the group
		ShapeCollection5 shapes = (ShapeCollection5) group.getShapes();
		// Clearing first makes the import replace the children instead of appending to them.
		// convertElement adds each new shape to this same collection through parent.getShapes().
		shapes.clear();
		
		for (NamedChoice subStyle : style.getSubStyles())
		{
			// Children are converted in element order, so the new shapes appear in the collection
			// in that order.
			convertElement(subStyle, group, context);
		}

		// Transform the shapes
		ShapeStateUtil.applyGroupBounds(((ShapeGroup) group).getBounds(), style);
	}

	/**
	* Imports any element.
	* 
	* @param choice The choice.
	* @param parent Shape parent.
	* @param context Serialization context.
	* @return An imported shape.
	*/
	static Shape3 convertElement(NamedChoice choice, ShapeLocks4 parent, SerializationContext context)
	{
		// Shapes are created through this collection. In the branches that call its add methods,
		// the returned shape is therefore already a child of parent.
		ShapeCollection5 shapes = (ShapeCollection5) parent.getShapes();
		ShapeFormat chartShape2;
		// Only indexes 0–4 are handled at this level. A child named like a later entry, for
		// example audioCd at index 10, reaches the default case and throws BaseException.
		switch (elementNames.indexOf(choice.getName()))
		{
			case 0: // sp:
				FillPropertiesBase simpleShapeStyle = (FillPropertiesBase) choice.asElement();
				AutofitShape simpleShape = shapes.addSimpleShape();
				ShapeFormatWriter.writeShapeFormat(simpleShape, simpleShapeStyle, context);
				return simpleShape;

			case 1: // grpSp:
				ShapeStyleBase groupStyle = (ShapeStyleBase) choice.asElement();
				ShapeGroup slide = shapes.addSlide();
				createShapeTree(slide, groupStyle, context);
				return slide;

			case 2: // graphicFrame:
				GraphicFrame frame = (GraphicFrame) choice.asElement();
				// The frame dispatches a second time on its graphic-data URI, using the same
				// table. A URI outside entries 5–9, or one not in the table, takes the default
				// branch and becomes a generic frame.
				switch (elementNames.indexOf(frame.getChartStyle().getGraphicalObjectData().getUri()))
				{
					case 5: // http://schemas.openxmlformats.org/drawingml/2006/table
						return TableStyleConverter.createTable(shapes, frame, context);

					case 6: // http://schemas.openxmlformats.org/presentationml/2006/ole
						OleObjectShape oleShape = shapes.addPlaceholder();
						OleShapeHelper.applyOleShape(oleShape, frame, context);
						return oleShape;

					case 7: // http://schemas.openxmlformats.org/drawingml/2006/chart
						return ChartPartBuilder.buildChart(shapes, frame, context, false);

					case 8: // http://schemas.openxmlformats.org/drawingml/2006/diagram
						return DiagramConverter.importDiagram(shapes, frame, context);

					case 9: // http://schemas.openxmlformats.org/drawingml/2006/compatibility
						return ShapeAssembler.createShape(shapes, frame, context);

					default:
						chartShape2 = shapes.addChartFrame();
						ShapeStyleApplier.applyStyle(chartShape2, frame, context);
						// The frame's chart style is attached to the generic shape, so graphic
						// data this converter does not recognise stays with the shape.
						chartShape2.getShapeStyle().setChartStyle(frame.getChartStyle());
						return chartShape2;
				}

			case 3: // cxnSp:
				StyleSource connectorStyle = (StyleSource) choice.asElement();
				ConnectorShape connector = shapes.addConnector();
				ConnectorShapeWriter.writeConnector(connector, connectorStyle, context);
				return connector;

			case 4: // pic:
				PictureElement picture;
				// A picture may arrive wrapped in an alternate-content element. The inner picture
				// is taken out so that both forms go through the code below.
				if (TypeHelper.isInstance(choice.asElement(), AlternateContentPicture.class))
				{
					picture = ((AlternateContentPicture) choice.asElement()).getPicture();
				}
				else
				{
					picture = (PictureElement) choice.asElement();
				}

				PictureFrame pictureFrame;
				// With no effects, or effects that carry no media choice, the picture becomes an
				// empty frame. Otherwise the media element's name selects the audio or video
				// helper.
				if (
					picture
						.getShapeProperties()
						.getEffects() == null
					|| picture
						.getShapeProperties()
						.getEffects()
						.getMediaChoice() == null)
				{
					pictureFrame = shapes.addPictureFrameEmpty();
				}
				else
				{
					NamedChoice mediaChoice = picture
						.getShapeProperties()
						.getEffects()
						.getMediaChoice();

					// Only entries 10–14 are valid here. Any other name, such as a child element
					// name, throws ArgumentOutOfRangeException2.
					switch (elementNames.indexOf(mediaChoice.getName()))
					{
						case 10: // audioCd
							pictureFrame = AudioShapeUtils
								.createAudioCdShape(parent, (AudioCDTimeRange) mediaChoice.asElement());
							break;

						case 11: // wavAudioFile
							pictureFrame = AudioShapeUtils
								.createAudioFileShape(
									parent,
									(SoundElement2) mediaChoice.asElement(),
									context.getContext());
							break;

						case 12: // audioFile
							pictureFrame = AudioShapeUtils
								.createMediaShape(
									parent,
									picture,
									(AudioFile) mediaChoice.asElement(),
									context.getContext());
							break;

						case 13: // videoFile
							pictureFrame = MediaShapeHelper
								.createMediaShape(
									parent,
									picture,
									(VideoFile) mediaChoice.asElement(),
									context.getContext());
							break;

						case 14: // quickTimeFile
							// Not supported yet, so it is loaded as an empty picture frame.
							QuickTimeFile quickTime = (QuickTimeFile) mediaChoice.asElement();
							pictureFrame = shapes.addPictureFrameEmpty();

							// The frame is given the document's no-image placeholder and a warning
							// is logged, so loading continues instead of failing.
							pictureFrame.getShapeProperties().getFill().setImage(((ImageCollection2) context.getContext().getDocumentHolder().getImages()).getNoImage());
							context.getContext().logWarning("Loading of the quickTimeFile media type is not implemented yet.", 1);
							break;

						default:
							throw new ArgumentOutOfRangeException2();
					}
				}

				// Runs after every branch above and applies the picture element's properties to
				// whichever frame was chosen.
				ShapeStyleApplier3.applyShapeStyle(pictureFrame, picture, context);
				return pictureFrame;

			default:
				// An unknown child element name stops the whole import with a BaseException that
				// includes the name.
				throw new BaseException(StringUtils.concatAll("Unknown element \"", choice.getName(), "\""));
		}
	}

	/**
	 * Export counterpart of createShapeTree. It fills style from group and expects group to be a
	 * ShapeGroup. A null group returns without writing anything.
	 */
	public static void	applyShapeTree(final ShapeLocks4 group, ShapeStyleBase style,
	PartContext partContext, ChartWriteContext writeContext)
	{

		if (group == null)
		{
			return;
		}

		// Get the shape properties
		GroupShapeProperties props = style.getParagraphProperties();

		ShapeRefs refs = ((ShapeGroup) group).getStyle();
		PresentationExportContext exportContext = partContext.getIdGenerator();
		// Restore the owner reference

		if (TypeHelper.isInstance(style, GroupShape2.class))
		{
			// The owner reference that createShapeTree saved is written back only for these two
			// group element kinds. For any other style no owner reference is set.
			style.getOwnerStyleType().setExtList(refs.getLeftRef());
		}
		else if (TypeHelper.isInstance(style, GroupShape.class))
		{
			style.getOwnerStyleType().setExtList(refs.getLeftRef());
		}
		else if (TypeHelper.isInstance(style, GroupShapeElement.class))
		{
		}

		// Create the shape properties
		ColorMapper.apply(group.getColorScheme(), props.getFillPropertiesFactory(), exportContext);
		// Each property is written through a factory getter on props, mirroring the plain getters
		// that the import reads.
		EffectListLoader.applyEffectData(group.getShapeEffects(), props.getEffectPropertiesFactory(),
			exportContext);
		ThreeDFormatCopier.applyToTarget(group.getThreeDFormat(), props.getAddScene3dFactory(), null, null);
		// Writes the group's transform. On import, the matching applyGroupBounds step runs last,
		// after the children exist.
		ShapeStateUtil.applyTransform((ShapeGroup) group, style.getParagraphProperties().getAddTransformFactory());

		ShapeContainer2 container = style.getGraphicProperties();
		ShapeMapper.saveGroupData(group, container.getEffects(), exportContext);
		ShapeMapper.savePictureData(group, container.getFillFormat(), exportContext);

		// Restore the fields
		NonVisualGroupShapeProps groupProps = container.getTextFrame();
		// Restores the extension list that createShapeTree stored in refs.
		groupProps.getExtLstSetter().setExtLst(refs.getRightRef());
		ShapeLockApplier.apply(group.getLocks(), groupProps.getGrpSpLocksFactory());

		// Write the shapes
		Iterator it = group.getShapes().getEnumerator14();
		try {
			while (it.hasNext()) {
				Shape3 shape = (Shape3) it.next();
				// Each child shape is written into this group element by applyElement, in
				// collection order.
				applyElement(shape, style, partContext, writeContext);
			}
		}
		finally {
			if (TypeHelper.isInstanceOf(it, Disposable.class)) ((Disposable)it).dispose();
		}
	}

	/**
	* Exports any element.
	* 
	* @param shape Shape to export.
	* @param style XML style container.
	* @param partContext Part write context.
	* @param writeContext Chart write context.
	*/
	static void	applyElement(Shape3 shape, ShapeStyleBase style,
	PartContext partContext, ChartWriteContext writeContext)
	{
		GraphicFrame frame;
		ShapeBase graphicFrame2;

		PresentationExportContext exportContext = partContext.getIdGenerator();

		// Create the shape
		if (TypeHelper.isInstance(shape, AutofitShape.class))
		{
			// Only the first matching type test runs, so more specific types have to be tested
			// before broader ones such as ShapeFormat, which comes last. A shape matching none of
			// the tests writes nothing.
			FillPropertiesBase simpleShape3 = (FillPropertiesBase) style.getSubStyleType()
				.createShape("sp").asElement();
			ShapeFormatWriter.readShapeFormat((AutofitShape) shape, simpleShape3, partContext, writeContext);
		}
		else if (TypeHelper.isInstance(shape, ConnectorShape.class))
		{
			
			StyleSource connector2 = (StyleSource) style.getSubStyleType().
				createShape("cxnSp").asElement();
			// Connectors are written with only the export context. Simple shapes also receive the
			// part context and the chart write context.
			ConnectorShapeWriter.writeConnectorShape((ConnectorShape) shape, connector2, exportContext);
		}
		else if (TypeHelper.isInstance(shape, AudioShape.class))
		{
			// Audio and video shapes are written into the media picture held inside an
			// alternate-content wrapper. For that reason the created pic element is cast to the
			// wrapper type before the picture is read.
			MediaPictureElement pic = (MediaPictureElement) ((AlternateContentPicture) style.getSubStyleType()
				.createShape("pic").asElement()).pictureHolder.getValue();
			AudioShapeUtils.updateAudioShape((AudioShape) shape, pic, exportContext);
		}
		else if (TypeHelper.isInstance(shape, VideoFrame.class))
		{
			MediaPictureElement pic = (MediaPictureElement) ((AlternateContentPicture) style.getSubStyleType()
				.createShape("pic").asElement()).pictureHolder.getValue();
			MediaShapeHelper.applyVideoProperties((VideoFrame) shape, pic, exportContext);
		}
		else if (TypeHelper.isInstance(shape, ChartModel.class))
		{
			frame = (GraphicFrame) style.getSubStyleType().createShape("graphicFrame").asElement();
			// Each graphic-frame branch sets the URI that the inner switch in convertElement
			// reads. A chart written here is therefore imported again through the chart case.
			frame.getChartStyle().getGraphicalObjectData().setUri("http://schemas.openxmlformats.org/drawingml/2006/chart");
			ChartPartBuilder.writeChartParts((ChartModel) shape, frame, partContext);
		}
		else if (TypeHelper.isInstance(shape, SignatureShape.class))
		{
			frame = (GraphicFrame) style.getSubStyleType().createShape("graphicFrame").asElement();
			frame.getChartStyle().getGraphicalObjectData().setUri("http://schemas.openxmlformats.org/drawingml/2006/diagram");

			DiagramConverter.exportDiagram((SignatureShape) shape, frame, partContext);
		}
		else if (TypeHelper.isInstance(shape, OleObjectShape.class))
		{
			frame = (GraphicFrame) style.getSubStyleType().createShape("graphicFrame").asElement();
			frame.getChartStyle().getGraphicalObjectData().setUri("http://schemas.openxmlformats.org/presentationml/2006/ole");
			OleShapeHelper.buildOleSubstitute((OleObjectShape) shape, frame, partContext);
		}
		else if (TypeHelper.isInstance(shape, Table.class))
		{
			frame = (GraphicFrame) style.getSubStyleType().createShape("graphicFrame").asElement();
			frame.getChartStyle().getGraphicalObjectData().setUri("http://schemas.openxmlformats.org/drawingml/2006/table");
			TableStyleConverter.applyTableStyle((Table) shape, frame, exportContext);
		}
		else if (TypeHelper.isInstance(shape, ShapeGroup.class))
		{
			ShapeStyleBase group = (ShapeStyleBase) style.getSubStyleType().createShape("grpSp").asElement();
			// A nested group gets a new grpSp child and recurses into applyShapeTree, mirroring
			// the grpSp case on import.
			applyShapeTree((ShapeLocks4) shape, group, partContext, writeContext);
		}
		else if (TypeHelper.isInstance(shape, PictureFrameShape.class))
		{
			ShapeElementBase sampleImage = style.getSubStyleType().createShape("pic").asElement();
			PictureElement pictureElement;
			// The created pic element may be wrapped. The inner picture is taken so that both
			// forms reach the same style writer.
			if (TypeHelper.isInstance(sampleImage, AlternateContentPicture.class))
			{
				pictureElement = ((AlternateContentPicture) sampleImage).pictureHolder.getValue();
			}
			else
			{
				pictureElement = (PictureElement) sampleImage;
			}
			ShapeStyleApplier3.applyShapeStyle((PictureFrameShape) shape, pictureElement, exportContext);
		}
		else if (TypeHelper.isInstance(shape, ShapeEffects2.class))
		{
			ShapeBase compatibilityFrame = (ShapeBase) style.getSubStyleType().createShape("graphicFrame").asElement();
			// The compatibility URI sends this frame back through ShapeAssembler.createShape when
			// it is imported again.
			compatibilityFrame.getChartStyle().getGraphicalObjectData().setUri("http://schemas.openxmlformats.org/drawingml/2006/compatibility");
			ShapeAssembler.assignShapeId((ShapeEffects2) shape, compatibilityFrame, partContext);
		}
		else if (TypeHelper.isInstance(shape, ShapeFormat.class))
		{
			graphicFrame2 = (ShapeBase) style.getSubStyleType().createShape("graphicFrame").asElement();
			ShapeStyleApplier.applyStyleWithContext((ShapeFormat) shape, graphicFrame2, exportContext);
			GraphicData data = ((ShapeFormat) shape).getShapeStyle().getGraphicData();
			// Generic frames get the stored graphic data's URI and content copied across. When the
			// shape has no graphic data, the frame keeps whatever it was created with.
			if (data != null)
			{
				graphicFrame2.getChartStyle().getGraphicalObjectData().setUri(data.getGraphicalObjectData()
					.getUri());
				graphicFrame2.getChartStyle().getGraphicalObjectData().setContent(data
					.getGraphicalObjectData().getContent());
			}
		}
	}
}
