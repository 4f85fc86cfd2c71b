/*
 * Converts one ActiveX control between its alternate-content XML form and an OLE object in the
 * model, sharing the shape's ActiveXProperties in both directions. Reading picks the choice or
 * fallback element, copies the name, icon flag and image size, loads the separate ActiveX part
 * named by the relationship id, and applies the preview picture's fill and transform. Writing
 * first creates a numbered ActiveX part when needed. It then emits a choice element with sizes in
 * EMUs and a fallback element with sizes in points plus a locked preview picture.
 */
package com.belvovio.signature.internal.chart.layout;

class ControlSerializer
{
	public static void readControl(OleObjectInfo oleObjectInfo, com.belvovio.signature.internal.odf.text.AlternateContentControl c, SerializationContext context)
	{
		com.belvovio.signature.internal.engine.office.slides.impl.dom.ControlElement control = null;
		// The choice element is used only when the fixed VML namespace is listed as ignorable and
		// a choice is present; in every other case the fallback is read.
		if (com.belvovio.signature.internal.c.a.s.i.propertystorage.IgnorableNamespaces.NAMESPACES.contains("urn:schemas-microsoft-com:vml") && c.getChoice() != null)
		{
			control = c.getChoice();
		}
		else
		{
			control = c.getFallback();
		}

		ActiveXProperties activeXData = ((Shape)oleObjectInfo).getFillFormat3();
		ResourceCache context2 = context.getContext();
		String id = control.getShapeId();
		// An empty or missing shape id is not registered in the context, so nothing can later be
		// looked up by it.
		if (!com.belvovio.signature.internal.engine.office.slides.ms.System.StringUtils.isNullOrEmpty(id))
		{
			context.tryAddString(id, oleObjectInfo);
		}

		oleObjectInfo.setName(control.getName());
		// The element's show-as-icon flag is stored as the enabled flag.
		activeXData.setEnabled(control.getShowAsIcon());

		String relationId = control.getRelationId();
		if (!com.belvovio.signature.internal.engine.office.slides.ms.System.StringUtils.isNullOrEmpty(relationId))
		{
			com.belvovio.signature.internal.opc.contenttypes.PackagePart controlPart = context2.getRelatedPart().findRelatedPart(relationId).getPart();
			ActiveXControlHandler controlReader = new ActiveXControlHandler(controlPart, context2);
			// A malformed ActiveX part is reported at level 1 with the part name and the exception
			// message, and reading still goes on to the picture and size steps.
			try
			{
				controlReader.readActiveX(oleObjectInfo);
			}
			catch (com.belvovio.signature.internal.animation.exceptions.XmlException ex)
			{
				context.getContext().reportError(com.belvovio.signature.internal.engine.office.slides.ms.System.StringUtils.concatAll(controlPart.getName(), " is not valid ActiveX control: ", ex.getMessage()), 1);
			}
		}

		// Both the picture and its shape elements must exist; otherwise the fill and transform are
		// left as they were.
		if (control.getPicture() != null && control.getPicture().getShapeElements() != null)
		{
			com.belvovio.signature.internal.odf.text.ShapeElementFactory picture = control.getPicture().getShapeElements();
			com.belvovio.signature.internal.odf.text.BlipFillProperties picFill = picture.getShapeText();

			PictureFillSerializer.readPictureFill(oleObjectInfo.getOleFormat(), picFill, context2);
			com.belvovio.signature.internal.odf.text.ShapeProperties2 picProperties = picture.getShapeStyleData();
			if (picProperties != null)
			{
				// The transform is first applied to a scratch bounds object and then copied into a
				// new ShapeTransform, whose constructor takes left as its last argument.
				TransformBounds frame = new TransformBounds();
				ShapeTransforms.applyTransformToShape(frame, picProperties.getXfrm());

				oleObjectInfo.setTransform(new ShapeTransform(frame.getRotation(), frame.getTop(), frame.getWidth(), frame.getHeight(), frame.getFlipHorizontal(), frame.getFlipVertical(), frame.getLeft()));
			}
		}

		activeXData.setHeight(control.getImageHeight());
		activeXData.setWidth(control.getImageWidth());
	}

	public static void writeControl(OleObjectInfo oleObjectInfo, com.belvovio.signature.internal.odf.text.AlternateContentControl c, PropertyMap context)
	{
		ActiveXProperties activeXData = ((Shape)oleObjectInfo).getFillFormat3();
		PresentationExportContext context2 = context.getIdGenerator();
		com.belvovio.signature.internal.opc.contenttypes.Relationship controlRel = null;

		// A separate ActiveX part is written when any one of three holds: the shape has data, the
		// OLE properties are non-empty, or the class id check succeeds.
		if (((Shape)oleObjectInfo).getData() != null || (oleObjectInfo.getOleProperties() != null && oleObjectInfo.getOleProperties().getCount() > 0) || com.belvovio.signature.internal.engine.office.slides.ms.System.ClassIdentifier.containsClassId(((Shape)oleObjectInfo).getClassIdValue(), com.belvovio.signature.internal.engine.office.slides.ms.System.ClassIdentifier.EMPTY))
		{
			// The {0} in the part name is filled with the number from nextFinalId. The delegate id
			// combines this context's identity hash with a fixed string.
			com.belvovio.signature.internal.opc.contenttypes.PackagePart controlPart = context2.getSerializer().addPart("/ppt/activeX/activeX{0}.xml", new com.belvovio.signature.internal.engine.office.slides.impl.opc.PartNumbering.FormatInfo()
									  {
										  @Override
										  public String getDelegateId()
										  {
											  return System.identityHashCode(context2) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextActiveXFileNumber()";
										  }
	
										  @Override
										  public int getVersion()
										  {
											  return context2.nextFinalId();
										  }
									  }, new com.belvovio.signature.internal.opc.contenttypes.ActiveXContentType());

			ActiveXControlHandler controlWriter = new ActiveXControlHandler(controlPart, context2);
			controlWriter.writeActiveX(oleObjectInfo);

			// The relationship is created only after the part is written, and its id goes into
			// both the choice and the fallback elements below.
			controlRel = context2.getRelationships().addRelationship(controlPart);
		}

		// shouldSerialize returns true, so a choice element is written on every call.
		if (shouldSerialize())
		{
			com.belvovio.signature.internal.engine.office.slides.impl.dom.ControlElement choice = c.choiceAdder.addElement();
			// Sizes are held in points, and multiplying by 12700 gives EMUs. For example, a height
			// of 10.5 points becomes 133350 before the conversion call.
			choice.setName(oleObjectInfo.getName());
			// points to EMUs
			choice.setImageHeight(com.belvovio.signature.internal.engine.office.slides.impl.helpers.TypeHelper.convertValue(com.belvovio.signature.internal.engine.office.slides.ms.System.MathUtils.roundToEven(activeXData.getHeight() * 12700.0), 14));
			choice.setImageWidth(com.belvovio.signature.internal.engine.office.slides.impl.helpers.TypeHelper.convertValue(com.belvovio.signature.internal.engine.office.slides.ms.System.MathUtils.roundToEven(activeXData.getWidth() * 12700.0), 14));

			if (controlRel != null)
			{
				choice.setRelationId(controlRel.getId());
			}
			// The shape id is the index allocated for this object, padded to four digits, so an
			// index of 7 is written as 0007.
			choice.setShapeId(com.belvovio.signature.internal.engine.office.slides.ms.System.Int32Helper.intToStringWithFormat(context.allocateIndex(oleObjectInfo), "D4"));
		}

		com.belvovio.signature.internal.engine.office.slides.impl.dom.ControlElement fallback = c.fallbackAdder.addElement();
		fallback.setName(oleObjectInfo.getName());
		// Unlike the choice element, the fallback takes the sizes in points without conversion.
		fallback.setImageHeight(activeXData.getHeight());
		fallback.setImageWidth(activeXData.getWidth());
		if (controlRel != null)
		{
			fallback.setRelationId(controlRel.getId());
		}

		com.belvovio.signature.internal.odf.text.ShapeElementFactory picture = fallback.getPictureFactory().getPictureElement().shapeFactory.createShapeElements();
		// The preview picture gets id 0 and the object's name, and is locked against moving and
		// resizing.
		picture.getShapeProperties().getNonVisualProperties().setId(0L);
		picture.getShapeProperties().getNonVisualProperties().setName(oleObjectInfo.getName());
		picture.getShapeProperties().getLocks().getShapeLocks().getLockSet().setNoMove(true);
		picture.getShapeProperties().getLocks().getExtraLocks().setNoResize(true);

		PictureFillSerializer.writePictureFill(oleObjectInfo.getOleFormat(), picture.getShapeText(), context2);

		com.belvovio.signature.internal.odf.text.ShapeProperties2 picProperties = picture.getShapeStyleData();
		// The picture frame is built from the object's tags, the same value readControls requires
		// to be null before it adds an object.
		ShapeTransforms.applyFrame(oleObjectInfo.getTags(), picProperties.getXfrmFactory().createXfrm());
		((com.belvovio.signature.internal.odf.text.PresetGeometry2D) picProperties.getGeometryFactory().createElement("prstGeom").getValue()).setShapeType(5);
		picProperties.getFillFactory().createElement("noFill");
		picProperties.getLnFactory().createDefault();
	}

	private static boolean shouldSerialize()
	{
		return true;
	}
}
