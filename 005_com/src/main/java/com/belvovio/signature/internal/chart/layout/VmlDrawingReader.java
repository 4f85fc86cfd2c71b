/*
 * Reads and writes a legacy VML drawing part that sits alongside presentation slides. On read,
 * each VML "shape" is matched to a presentation object in the rendering context's string cache,
 * first by id, then by spid, then by the number in an "_x…_s…" spid. The VML style is applied to
 * the match, or a picture or rectangle is created when nothing matches. Each "group" is tied to a
 * shape group, with its textdata payloads fetched through package relationships and cached on the
 * group's light rig. The groups are then rendered and their frame bounds updated. On write, the
 * root element is emitted and then one VML element for each indexed object. The shared shapetype
 * definition comes before the first OLE or picture-like shape, and each group's cached text data
 * is emitted as new parts whose relationship ids are written back into the group.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.opc.contenttypes.LegacyDiagramTextType;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.PresentationPackage;
import com.belvovio.signature.internal.opc.contenttypes.Relationship;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.odf.text.ColorMapping;
import com.belvovio.signature.internal.odf.text.ElementContainer;
import com.belvovio.signature.internal.odf.text.IdElement;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.RecolorInfo;
import com.belvovio.signature.internal.odf.text.ShapeAttributes;
import com.belvovio.signature.internal.odf.text.ShapeProperties;
import com.belvovio.signature.internal.odf.text.ShapeTypeElement;
import com.belvovio.signature.internal.odf.text.VmlFormulasElement;
import com.belvovio.signature.internal.odf.text.VmlGroup;
import com.belvovio.signature.internal.odf.text.VmlShapeElement2;
import com.belvovio.signature.internal.odf.text.VmlStroke;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlDocument;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlElement;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlNode;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

class VmlDrawingReader extends ResourceCacheItemBase
{
	// known element names map for quick search
	private static final NameTable knownElementNames = new NameTable("shapelayout", "shapetype", "shape", "xml", "group");
    /**
     * Set of spid values found in the rendering context's part, built lazily by readShapeReference
     * and reset at the start of each readShapes call so a map from an earlier part is not reused.
     */
    private Dictionary2<String, String> shapeIdMap;

    // read shapes in VML drawing
	final void readShapes(ISlide slide, SerializationContext renderingContext)
	{
		// Must run before any getReader call; it is paired with the endReading call at the end of
		// the method.
		beginReading();

        shapeIdMap = null;


        GenericList shapeElements = new GenericList();
		// true when the reader has already been moved past the current element
		boolean mainCycle = false;
        // When mainCycle is true, skip() has already moved the reader onto the next node, so
        // read() is not called again and that node is not lost. When it is false, or the reader is
        // at end of file, read() advances and ends the loop when it returns false.
        while (mainCycle && !getReader().isEof() || getReader().read())
        {
			// Cleared on every pass so the next pass calls read() unless a case below skips its
			// element.
			mainCycle = false;
            if (getReader().getNodeType() == 1) // XmlNodeType.Element
            {
				// Any name not in the table gets an index outside 0–4 and falls to the default
				// case.
				switch (knownElementNames.indexOf(getReader().getLocalName()))
				{
					case 0: // "shapelayout"
						getReader().skip(); // skip "idmap" child element
						mainCycle = true;
						break;
					case 1: // "shapetype"
						getReader().skip(); // skip "path" and other element children
						mainCycle = true;
						break;
					case 2: // "shape"
						// mainCycle stays false here, so the loop calls read() to advance after
						// the element has been handled.
						readShapeReference(slide, renderingContext);
						break;
					// The root element is not skipped, so the loop descends into its children.
					case 3: // "xml"
						break;
					case 4: // "group"
						// Only groups that resolve to a shape group are kept for rendering;
						// unmatched ones return null.
						ShapeEffects2 shapeGroup = readShapeElement(renderingContext);
						if (shapeGroup != null)
						{
							shapeElements.addItem(shapeGroup);
						}
						break;
					default:
						getReader().skip(); // skip unknown element
						mainCycle = true;
						break;
				}
			}

		}
		
		// render shape elements
		GenericList textDataItems = new GenericList();
		// All group properties are gathered in a first pass, so every renderShapes call in the
		// second pass receives the text data of every group, including groups that come later.
		Iterator<ShapeEffects2> enumerator = shapeElements.getEnumerator();
		try
		{
			while (enumerator.hasNext())
			{
				ShapeEffects2 shapeGroup = enumerator.next();
				textDataItems.addItem(shapeGroup.getLightRig().getProperties());
			}
		}
		finally
		{
			// The enumerator is disposed only when it implements Disposable; the same pattern is
			// used for each enumerator in this class.
			if (TypeHelper.implementsType(enumerator, Disposable.class))
			{
				((Disposable)enumerator).dispose();
			}
		}
		Iterator<ShapeEffects2> enumerator1 = shapeElements.getEnumerator();
		try
		{
			while (enumerator1.hasNext())
			{
				ShapeEffects2 shapeGroup = enumerator1.next();
				VmlShapeRenderer.renderShapes(shapeGroup.getEffects(), shapeGroup.getLightRig().getProperties(), textDataItems, renderingContext.getContext());

				// set calculated bounds for shapegroup
				FloatRectangle bounds = shapeGroup.getEffects().getChildFrame().toRectangle();
				shapeGroup.getEffects().getFrame().setBounds(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
			}
		}
		finally
		{
			if (TypeHelper.implementsType(enumerator1, Disposable.class))
			{
				((Disposable)enumerator1).dispose();
			}
		}

		endReading();
	}

	public VmlDrawingReader(PackagePart part, ResourceCache resourceCache)
	{
		super(part, resourceCache);
	}

	public VmlDrawingReader(PackagePart part, ResourceCacheProvider provider)
	{
		super(part, provider);
	}

	// read "shape" element and apply its style to the matching presentation shape
	private void readShapeReference(ISlide slide, SerializationContext renderingContext)
	{
		// The shape element is built from the reader's current position.
		VmlShapeElement2 vmlShape = new VmlShapeElement2(getReader());
		
		try
		{
		    String xmlShapeId = vmlShape.getId();
		    // Null ids become "" so the equality checks and containsKey lookups below never
		    // receive null.
		    if (xmlShapeId == null) xmlShapeId = "";
		    String xmlShapeId2 = vmlShape.getSpid();
		    if (xmlShapeId2 == null) xmlShapeId2 = "";
		    String legacyId = null;
			// lookup shape by ID first, then by spid
			Fill pptxShape = null;
			if (!"".equals(xmlShapeId))
			{
				// tryGetValue returns through a one-element array; since pptxShape is still null
				// here, found[0] stays null when the key is absent.
				Fill[] found = {pptxShape};
			    renderingContext.getStringCache().tryGetValue(xmlShapeId, found);
				pptxShape = found[0];
			}

		    // in case lookup by ID was unsuccessful we try to find shape by spid
			if (pptxShape == null && !"".equals(xmlShapeId2))
			{
				if (!"".equals(xmlShapeId2))
				{
					Fill[] found = {pptxShape};
					renderingContext.getStringCache().tryGetValue(xmlShapeId2, found);
					pptxShape = found[0];
				}
				
				// an spid can have the form "_x<digits>_s<id>"; then the shape is looked up by the trailing id
				if (pptxShape == null)
				{
					if ("".equals(xmlShapeId2))
					{
						return;
					}

				    // Example: for spid "_x12_s1025", the digit scan stops at index 4, which holds
				    // '_' followed by 's'. Index then moves to 6 and legacyId becomes "1025". For
				    // "_x12_s", index + 2 equals the length, so no empty id is looked up.
				    if (StringUtils.startsWith(xmlShapeId2, "_x"))
					{
						int index = 2;
						while (index < xmlShapeId2.length())
						{
							char ch = xmlShapeId2.charAt(index);
							if (ch < '0' || ch > '9')
							{
								break;
							}

							index++;
						}

						if (index + 2 != xmlShapeId2.length() && xmlShapeId2.charAt(index) == '_' && xmlShapeId2.charAt(index + 1) == 's')
						{
							index += 2;
						    legacyId = StringUtils.substringFrom(xmlShapeId2, index);
							Fill[] found = {pptxShape};
							renderingContext.getStringCache().tryGetValue(legacyId, found);
							pptxShape = found[0];
						}
					}
				}
			}

		    // when no shape was found, a shape whose ID is listed in the drawing part is skipped
			boolean freeShape = true;
			if (pptxShape == null && ("".equals(xmlShapeId) == false || "".equals(xmlShapeId2) == false))
			{
				// The part is parsed only on the first unmatched shape within a readShapes call.
				if (shapeIdMap == null)
				{
					// lookup map is built on demand to make the common case (regular shape) faster 
				    shapeIdMap = buildShapeIdMap(renderingContext.getPart());
				}
				
			    // The map never holds "" because collectShapeIds skips empty spids, so an empty id
			    // never counts as listed.
			    if (shapeIdMap.containsKey(xmlShapeId) || shapeIdMap.containsKey(xmlShapeId2) || (legacyId != null && shapeIdMap.containsKey(legacyId)))
				{
					freeShape = false;
				}
			}

			// ----- PREPARATION FINISHED, SO NOW WE APPLY THE STYLE ---------------------------------------------------

			if (freeShape)
			{
                // A match that is not a Shape3 is handled as an OLE object. A null match or a
                // Shape3 goes to applyShapeStyle, where null means a new shape is created.
                if (pptxShape != null && TypeHelper.isType(pptxShape, Shape3.class) == false)
                {
					applyLegacyStyle((OleObjectInfo)pptxShape, vmlShape, getResourceCache());
				}
				else
				{
					applyShapeStyle(slide, (Shape3)pptxShape, vmlShape, getResourceCache());
				}
			}
		}
		catch (RuntimeException exp)
		{
			// A runtime failure while matching or styling this one shape is routed to
			// ArrayHelper.handleException.
			ArrayHelper.handleException(exp);
		}
	}
	
	// apply VML shape style to a presentation shape; a picture or auto shape is created when no shape was found
	private static void applyShapeStyle(ISlide slide, Shape3 pptxShape, VmlShapeElement2 vmlShape, ResourceCache resourceCache)
	{
		if (pptxShape == null)
		{
			// The slide's shape collection is reached through getFillFormat2 and cast to add new
			// shapes.
			ShapeCollection5 shapes = (ShapeCollection5)slide.getFillFormat2();
			
			// The loader reports through this one-element array whether the image came only from
			// the cache.
			boolean[] onlyFromCache = {false};
			ImageEntry pptxImage = SignatureImageLoader.loadImage(slide, vmlShape, resourceCache, onlyFromCache);
			boolean addToShapes = onlyFromCache[0];
			if (pptxImage != null)
			{
				PictureShape picture = shapes.addPictureFrame();
				picture.getPictureFillFormat().getPicture().setImage(pptxImage); 
				picture.getPictureFillFormat().setPictureFillMode(1);
				picture.setShapeType(5);
				
				// When the loader reported a cache-only image, the picture is additionally
				// inserted at position 0 of the slide's shapes.
				if (addToShapes)
				{
					slide.getFillFormat2().insertShape(0, picture);
				}

				ShapeStyleParser.applyStyle(picture, vmlShape.getStyle());
			}
			else
			{
				DrawableShape autoShape;
				autoShape = shapes.addAutoShape();
				autoShape.setShapeType(5); // ShapeType.Rectangle;

				// reset theme style indexes
				ThemeStyleIndexes themeStyle = autoShape.getTextBody();
				// Theme style indexes are zeroed before the VML style, fill and line are applied,
				// so the new rectangle is styled by the VML element.
				if (themeStyle != null)
				{
					themeStyle.setLineStyleIndex(0);
					themeStyle.setFillStyleIndex((short)0);
					themeStyle.setEffectStyleIndex(0L);
					themeStyle.setFontCollectionIndex((byte)0);
				}

				ShapeStyleParser.applyStyle(autoShape, vmlShape.getStyle());
				ShapeFillConverter.applyStyle(autoShape.getFillFormat(), autoShape.getLineFormat(), vmlShape, resourceCache);
			}
		}
		else if (TypeHelper.isType(pptxShape, OleObjectSource.class))
		{
			OleShapeObject graphicShape = (OleShapeObject)pptxShape;
			// A NaN X position means the OLE shape has no position yet. Only then is the VML style
			// used for placement; otherwise the existing position is kept while fill, stroke, icon
			// image and recolor info are still applied.
			if (DoubleUtils.isNaN(graphicShape.getPosition().getX()))
			{
				ShapeStyleParser.applyStyle(pptxShape, vmlShape.getStyle());
			}

			ShapeFillConverter.applyFillAndStroke(pptxShape.getFillFormat(), pptxShape.getLineFormat(), vmlShape, false, false, resourceCache); 
			SignatureImageLoader.applyImageData(graphicShape.getIcon(), vmlShape, resourceCache);
			graphicShape.getOleStyle().setRecolorInfo((RecolorInfo)vmlShape.findChild("recolorinfo"));
		}
	}
	
	// apply VML shape style and image data to an OLE object
	private static void applyLegacyStyle(OleObjectInfo oleObject, VmlShapeElement2 vmlShape, ResourceCache resourceCache)
	{
		// Position comes from the VML style, and the image data is then loaded into the object's
		// OLE format.
		ShapeStyleParser.applyStyle(oleObject, vmlShape.getStyle());
		
		// render image data
		SignatureImageLoader.applyImageData(oleObject.getOleFormat(), vmlShape, resourceCache);
	}
	
	private static Dictionary2<String, String> buildShapeIdMap(PackagePart part)
	{
	    // The whole part is parsed into a DOM only to collect spid attributes.
	    XmlDocument slideDoc = new XmlDocument();
	    MemoryStream slideStream = part.getStream();
		try
		{
			slideDoc.load(slideStream);
		}
		finally
		{
			// The stream is disposed in finally, so it is released even when load throws.
			if (slideStream != null)
			{
				slideStream.dispose();
			}
		}

	    Dictionary2<String, String> map = new Dictionary2<String, String>();
		collectShapeIds(map, slideDoc.getDocumentElement());
		return map;
	}

	private static void collectShapeIds(Dictionary2<String, String> ids, XmlElement element)
	{
		// Recursion stops at the first element with a non-empty spid; its descendants are not
		// searched. Key and value are the same, so the map is used as a set.
		String spid = element.getAttribute("spid", "");
		if (StringUtils.isNullOrEmpty(spid) == false)
		{
			ids.set_Item(spid, spid);
		}
		else
		{
			Iterator<XmlNode> enumerator = element.getChildNodes().getEnumerator();
			try
			{
				while (enumerator.hasNext())
				{
					XmlElement child = TypeHelper.asType(enumerator.next(), XmlElement.class);
					if (child != null)
					{
						collectShapeIds(ids, child);
					}
				}
			}
			finally
			{
				if (TypeHelper.implementsType(enumerator, Disposable.class))
				{
					((Disposable)enumerator).dispose();
				}
			}
		}
	}

	// read "group" element and link its text data to the matching relationships
	private ShapeEffects2 readShapeElement(SerializationContext renderingContext)
	{
		// The group element is built from the reader's current position.
		VmlGroup group = new VmlGroup(getReader());
		String graphicId = group.getId();
		String legacyId = group.getSpid();
		
		// lookup shape by ID first, then by spid
		Fill pptxFill = null;
		// The lookup order is the same as for shapes, id first then spid, but without the "_x…_s…"
		// fallback.
		if (StringUtils.isNullOrEmpty(graphicId) == false)
		{
			Fill[] found = {pptxFill};
		    renderingContext.getStringCache().tryGetValue(graphicId, found);
			pptxFill = found[0];
		}

		if (pptxFill == null && StringUtils.isNullOrEmpty(legacyId) == false)
		{
			Fill[] found = {pptxFill};
		    renderingContext.getStringCache().tryGetValue(legacyId, found);
			pptxFill = found[0];
		}
		
		// asType yields null when the match is missing or not a shape group; the group is then not
		// collected by readShapes.
		ShapeEffects2 shapeGroup = TypeHelper.asType(pptxFill, ShapeEffects2.class);
		if (shapeGroup != null)
		{
			ShapeStateHolder lightRig = shapeGroup.getLightRig();
			// The VML group element is kept on the light rig; readShapes later reads it back
			// through getProperties for rendering and writeGroupElement rewrites it.
			lightRig.setProperties(group);

			GenericList correctTextData = new GenericList();
			collectTextData(group, correctTextData);

			if (correctTextData.size() > 0)
			{
				// Only relationships of the legacy diagram text type are candidates for textdata
				// ids.
				Relationship[] relations = renderingContext.getContext().getPackageRelationships().getByType(LegacyDiagramTextType.relationshipType);

				Iterator<IdElement> enumerator = correctTextData.getEnumerator();
				try
				{
					while (enumerator.hasNext())
					{
						IdElement textDataEntry = enumerator.next();

						// try to lookup textdata entry inside relationships
						Relationship targetRel = null;
						// Linear search by relationship id; a textdata entry with no matching
						// relationship is skipped by the continue below.
						for (int index = 0; index < relations.length; index++)
						{
							if (StringUtils.areEqual(textDataEntry.getId(), relations[index].getId()))
							{
								targetRel = relations[index];
								break;
							}
						}

						if (targetRel == null)
						{
							continue;
						}

						// The target part's bytes are cached under the textdata element itself,
						// which writeGroupElement later uses to reassign its id. The part is then
						// marked handled.
						lightRig.getCache().addItem(textDataEntry, targetRel.getTargetPart().getBytes());
						targetRel.getTargetPart().setHandled(true);
					}
				}
				finally
				{
					if (TypeHelper.implementsType(enumerator, Disposable.class))
					{
						((Disposable)enumerator).dispose();
					}
				}
			}
		}

		return shapeGroup;
	}

	// collect all "v:textdata" element inside a "v:group" element
	private static void collectTextData(ElementContainer group, GenericList<IdElement> textDatas)
	{
        // Walks depth first in document order, recursing into container children but not into
        // textdata elements themselves.
        for (NamedChoice namedElement : group.getChildren())
        {
            if ("textdata".equals(namedElement.getName()))
            {
				textDatas.addItem((IdElement)namedElement.asElement());
			}
			else if (TypeHelper.isType(namedElement.asElement(), ElementContainer.class))
			{
			    collectTextData((ElementContainer)namedElement.asElement(), textDatas);
			}
		}
	}

	// write VML drawing main file and add shape elements
	final void writeVmlDocument(PropertyMap2 properties)
	{
		// Must precede any getWriter call; it is paired with endWriting at the end.
		beginWriting();

        // Stored on properties so writeGroupElement can add relationships from this drawing part.
        properties.setDrawingPart(getPart());
		getWriter().writeStartElement(null, "xml", null);
		getWriter().writeAttributeString("xmlns", "v", null, "urn:schemas-microsoft-com:vml");
		getWriter().writeAttributeString("xmlns", "o", null, "urn:schemas-microsoft-com:office:office");
		getWriter().writeAttributeString("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");
		getWriter().writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		getWriter().writeAttributeString("xmlns", "wvml", null, "urn:schemas-microsoft-com:office:word");
		getWriter().writeAttributeString("xmlns", "x", null, "urn:schemas-microsoft-com:office:excel");
		getWriter().writeAttributeString("xmlns", "ppt", null, "urn:schemas-microsoft-com:office:powerpoint");
		
		// The shapetype is written at most once, just before the first OLE or Shape2 element,
		// because those elements reference its id. Groups do not trigger it, so a drawing with
		// only groups has no shapetype.
		boolean writeTypeDefinition = false;

		Iterator<DictionaryEntry> enumerator = properties.getIndices().getEntryEnumerator();
		try
		{
			while (enumerator.hasNext())
			{
				DictionaryEntry pair = enumerator.next();
				Fill pptxFill = (Fill)pair.getKey();
				// This index becomes the numeric suffix of the VML id written for the object;
				// objects of other types are ignored.
				int shapeIndex = (Integer)pair.getValue();

				if (TypeHelper.isType(pptxFill, OleShapeObject.class))
				{
					if (writeTypeDefinition == false)
					{
						writeShapeTypeDefinition(getWriter());
						writeTypeDefinition = true;
					}

					writeShapeElement((OleShapeObject)pptxFill, shapeIndex, getWriter(), properties);
				}
				else if (TypeHelper.isType(pptxFill, Shape2.class))
				{
					if (writeTypeDefinition == false)
					{
						writeShapeTypeDefinition(getWriter());
						writeTypeDefinition = true;
					}

					writeShapeTypeElement((Shape2)pptxFill, shapeIndex, getWriter(), properties);
				}
				else if (TypeHelper.isType(pptxFill, ShapeEffects2.class))
				{
					writeGroupElement((ShapeEffects2)pptxFill, shapeIndex, getWriter(), properties);
				}
			}
		}
		finally
		{
			if (TypeHelper.implementsType(enumerator, Disposable.class))
			{
				((Disposable)enumerator).dispose();
			}
		}

		getWriter().writeEndElement();

		endWriting();
	}

	// write VML drawing shape element for an OLE shape
	private static void writeShapeElement(OleShapeObject oleShape, int shapeIndex, XmlWriter writer, PropertyMap2 properties)
	{
		VmlShapeElement2 vmlShape = new VmlShapeElement2();

		// "D4" pads the index to at least four digits, so index 7 gives "_x0000_s0007" and index
		// 12345 gives "_x0000_s12345".
		vmlShape.setId(StringUtils.format("_x0000_s{0:D4}", shapeIndex));
		// "#_x0000_t75" points at the id given to the shapetype in writeShapeTypeDefinition.
		vmlShape.setSource(StringUtils.concat("#", "_x0000_t75"));

		// write position and size of OLE object
		ShapeStyleParser.writeStyle(vmlShape, oleShape.getShapeFrame());

		// render fill format to initial ShapeStyle attribute
		ShapeFillConverter.writeStyle(vmlShape, oleShape.getFillFormat(), oleShape.getLineFormat(), properties);

		// use the embedded OLE template image when the icon has no image
		ImageEntry imageEntry;
		// Without an icon image, the presentation's embedded OLE template image is written
		// instead.
		if (oleShape.getIcon().getPicture().getImage() == null)
		{
			imageEntry = ((ImageCollection2)properties.getIdGenerator().getPresentation().getImages()).getEmbeddedOleTemplate();
		}
		else
		{
			imageEntry = oleShape.getIcon().getPicture().getImage();
		}

		SignatureImageLoader.writeImageData(vmlShape, imageEntry, properties);

		// copy lock settings to new shape
		ShapeLockApplier.applyLockSettings(vmlShape, oleShape.getShapeLock());

		// copy OLE recolor info
		RecolorInfo uiStyle = oleShape.getOleStyle().getRecolorInfo();
		// A recolorinfo child is created only when the source has at least one entry.
		if (uiStyle != null && uiStyle.getEntries().length > 0)
		{
			RecolorInfo vmlUiStyle = (RecolorInfo)vmlShape.getChildFactory().getOrCreate("recolorinfo").asElement();
			// Only source states 1 and 3 set state 1 on the output; any other state leaves the new
			// element's default.
			if (uiStyle.getRecolorState() == 1 || uiStyle.getRecolorState() == 3)
			{
				vmlUiStyle.setRecolorState(1);
			}

			// The count is widened to long through an unsigned mask; array lengths are never
			// negative, so the value is unchanged.
			vmlUiStyle.setNumColors(uiStyle.getEntries().length & 0xffffffffL);

			// Each source mapping is copied into a new entry in the same order, keeping from and
			// to colors.
			for (int lcv = 0; lcv < uiStyle.getEntries().length; lcv++)
			{
				ColorMapping uiMapping = uiStyle.getEntries()[lcv];
				ColorMapping vmlUiMapping = vmlUiStyle.getAddEntryDelegate().addEntry();
				vmlUiMapping.setToColor(uiMapping.getToColor());
				vmlUiMapping.setFromColor(uiMapping.getFromColor());
			}
		}

		vmlShape.write("v", writer, "shape");
	}

	// write VML drawing shape element with its image data
	private static void writeShapeTypeElement(Shape2 pptxShape, int shapeIndex, XmlWriter writer, PropertyMap2 properties)
	{
		VmlShapeElement2 vmlShape = new VmlShapeElement2();

		// Unlike OLE shapes, the id is the shape's name and the indexed "_x0000_s" string goes
		// into the value instead.
		vmlShape.setId(pptxShape.getName());
		vmlShape.setValue(StringUtils.format("_x0000_s{0:D4}", shapeIndex));
		vmlShape.setSource(StringUtils.concat("#", "_x0000_t75"));
		
		// write position and size of the shape
		ShapeStyleParser.writeStyle(vmlShape, pptxShape.getTags());

		ImageEntry imageEntry = pptxShape.getOleFormat().getPicture().getImage();
		
		SignatureImageLoader.writeImageData(vmlShape,  imageEntry, properties);

		vmlShape.write("v", writer, "shape");
	}

	// write VML drawing shape group element and its text data parts
	private static void writeGroupElement(ShapeEffects2 shapeGroup, int index, XmlWriter writer, PropertyMap2 properties)
	{
		// Set by writeVmlDocument before any group is written; new text data relationships are
		// added from this part.
		PackagePart part = properties.getDrawingPart();

		ShapeStateHolder lightRig = shapeGroup.getLightRig();

        PresentationPackage package__ = properties.getIdGenerator().getSerializer();

		{
			Iterator<DictionaryEntry> enumerator = lightRig.getCache().getEntryEnumerator();
			try
			{
				while (enumerator.hasNext())
				{
					DictionaryEntry listEntry = enumerator.next();

					// render real subpart
					PackagePart msoPart = package__.addPart(StringUtils.format("/ppt/drawings/legacyDiagramText{0}.bin", Integer.valueOf(properties.getIdGenerator().nextThisId())), null, new LegacyDiagramTextType(), (byte[])listEntry.getValue());
					Relationship msoRel = part.getRelationships().addRelationship(msoPart);

					// set ID of relationship for element in shape group
					((IdElement)listEntry.getKey()).setId(msoRel.getId());
				}
			}
			finally
			{
				if (TypeHelper.implementsType(enumerator, Disposable.class))
				{
					((Disposable)enumerator).dispose();
				}
			}
		}

		// Uses the same padded format as shapes, so index 3 gives "_x0000_s0003".
		lightRig.getProperties().setId(StringUtils.format("_x0000_s{0:D4}", index));
		
		// render identifier + textDataList to old type VML
		lightRig.getProperties().write("v", writer, "group");
	}

	// write the "_x0000_t75" shapetype definition referenced by the shapes
	private static void writeShapeTypeDefinition(XmlWriter vmlWriter)
	{
		ShapeTypeElement vmlShapeTypeDefinition = new ShapeTypeElement();
		
		// These fixed values define the shapetype whose id "_x0000_t75" the shape elements
		// reference.
		vmlShapeTypeDefinition.setCoordSize("21600,21600");
		vmlShapeTypeDefinition.setId("_x0000_t75");
		vmlShapeTypeDefinition.setScale(75f);
		vmlShapeTypeDefinition.setWeight(1);
		vmlShapeTypeDefinition.setSummary("m@4@5l@4@11@9@11@9@5xe");
		vmlShapeTypeDefinition.setSize(2);
		vmlShapeTypeDefinition.setDepth(2);
		
		((VmlStroke)vmlShapeTypeDefinition.getChildFactory().getOrCreate("stroke").asElement()).setJoinStyle((byte)2);
		
		VmlFormulasElement shapeFormulas = (VmlFormulasElement)vmlShapeTypeDefinition.getChildFactory().getOrCreate("formulas").asElement();
		// Each formula can refer to earlier results as "@n" by position, so the order of these
		// addFormula calls must stay as is.
		shapeFormulas.getFormulaAdder().addFormula().setEquation("if lineDrawn pixelLineWidth 0");
		shapeFormulas.getFormulaAdder().addFormula().setEquation("sum @0 1 0");
		shapeFormulas.getFormulaAdder().addFormula().setEquation("sum 0 0 @1");
		shapeFormulas.getFormulaAdder().addFormula().setEquation("prod @2 1 2");
		shapeFormulas.getFormulaAdder().addFormula().setEquation("prod @3 21600 pixelWidth");
		shapeFormulas.getFormulaAdder().addFormula().setEquation("prod @3 21600 pixelHeight");
		shapeFormulas.getFormulaAdder().addFormula().setEquation("sum @0 0 1");
		shapeFormulas.getFormulaAdder().addFormula().setEquation("prod @6 1 2");
		shapeFormulas.getFormulaAdder().addFormula().setEquation("prod @7 21600 pixelWidth");
		shapeFormulas.getFormulaAdder().addFormula().setEquation("sum @8 21600 0");
		shapeFormulas.getFormulaAdder().addFormula().setEquation("prod @7 21600 pixelHeight");
		shapeFormulas.getFormulaAdder().addFormula().setEquation("sum @10 21600 0");
		
		ShapeAttributes pathElement = (ShapeAttributes)vmlShapeTypeDefinition.getChildFactory().getOrCreate("path").asElement();
		pathElement.setExtrusionOk(2);
		pathElement.setGradientShapeOk(1);
		pathElement.setConnectType(2);
		
		ShapeProperties lockElement = (ShapeProperties)vmlShapeTypeDefinition.getChildFactory().getOrCreate("lock").asElement();
		lockElement.setExtension(2);
		lockElement.setAspectRatio(1);
	
		vmlShapeTypeDefinition.write("v", vmlWriter, "shapetype");
	}
}
