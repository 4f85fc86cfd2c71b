/*
 * Moves embedded, linked and control objects between slide shape records and their in-memory shape
 * models, in both directions. On import, finishShape and importOleControlShape first require the
 * reader's two linked records, then fill picture, placement, name and option data; finishShape
 * then dispatches on the container record type to the embedded or the linked branch. On export,
 * exportOleObject and exportOleControl add a new entry to the drawing's ShapeFinder children and
 * register an ExternalStorageAtom holding the object bytes with the binary store. Both export
 * methods take their object id from the ShapeFinder's text-box counter and increment it. Prog id
 * prefixes are mapped to numeric type ids and to class ids.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.io.file.FontNames;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.binary.records.BlipIndexRecord;
import com.belvovio.signature.internal.binary.records.ChartSeries;
import com.belvovio.signature.internal.binary.records.ColorRecord2;
import com.belvovio.signature.internal.binary.records.DocumentRecord;
import com.belvovio.signature.internal.binary.records.ExternalStorageAtom;
import com.belvovio.signature.internal.binary.records.FileMonikerData;
import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.MonikerPart;
import com.belvovio.signature.internal.binary.records.OleDataHolder;
import com.belvovio.signature.internal.binary.records.PenRecord;
import com.belvovio.signature.internal.c.a.s.i.records.PropertiesType;
import com.belvovio.signature.internal.binary.records.PropertyContainer;
import com.belvovio.signature.internal.c.a.s.i.records.RecordItem;
import com.belvovio.signature.internal.binary.records.ShapeFinder;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.c.a.s.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.c.a.s.ms.System.Nullable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * Holds only static helpers; the picture-fill step and the frame lookup are private and shared by
 * the import paths.
 */
class OleShapeImporter extends FillHelper
{
	/**
	 * Completes a shape whose handler must be an OleObjectRecord, and throws if either linked
	 * record is missing or the handler's record is not an OleObjectShape. Generic shape details
	 * are applied before the object-specific fields. The frame is then placed and handed to the
	 * embedded or linked import according to the container type.
	 */
	static void finishShape(PptShape shape)
	{
		OleObjectRecord oleObjectReader = (OleObjectRecord) shape.getHandler();

		// getStrokeStyle supplies the container entry (names, prog id, link record) and
		// getFillStyle supplies the storage atom with the object bytes; both checks run before
		// anything is written to the shape.
		if (oleObjectReader.getStrokeStyle() == null)
			throw new com.belvovio.signature.internal.animation.exceptions.InvalidDataException("No linked ExOleContainer for OleObject shape!");

		if (oleObjectReader.getFillStyle() == null)
			throw new com.belvovio.signature.internal.animation.exceptions.InvalidDataException("No ExStg data for OleObject shape!");

		OleObjectShape oleObjectFrame = com.belvovio.signature.internal.c.a.s.i.util.TypeHelper.tryCast(oleObjectReader.getRecord(), OleObjectShape.class);
		// This check also runs before applyShapeDetails, so a failed cast leaves the shape
		// untouched.
		if (oleObjectFrame == null)
			throw new com.belvovio.signature.internal.animation.exceptions.NullReferenceException("OleObjectFrame isn't created!");

		applyShapeDetails(shape);

		// The entry is read through PropertiesType, the type shared by DocumentRecord and
		// ChartSeries, because the concrete type is only relied on inside the branch chosen by the
		// switch below.
		PropertiesType oleEntry = (PropertiesType) oleObjectReader.getStrokeStyle();

		// A fresh PictureFillFormat4 replaces any earlier icon before the fill mode is read into
		// it.
		oleObjectFrame.icon = new PictureFillFormat4(oleObjectFrame);
		applyPictureFillFormat(oleObjectFrame.icon, oleObjectReader);

		applyPictureFillFromFrame(oleObjectFrame, oleObjectReader);

		// Missing text items become empty strings rather than null, so exportOleObject later
		// writes empty text into those slots.
		oleObjectFrame.setObjectProgId(oleEntry.getSecondItem() == null ? "" : oleEntry.getSecondItem().getText());
		oleObjectFrame.setObjectName(oleEntry.getFirstItem() == null ? "" : oleEntry.getFirstItem().getText());
		// A link record value of 1 turns the icon flag off, and any other value, including 0,
		// turns it on. The raw value is also kept as IndexValue, which exportOleObject reuses as
		// the pen style when it is above 0.
		oleObjectFrame.setObjectIcon(oleEntry.getLinkRecord().getValue() != 1);

		oleObjectFrame.getOleOptions().setIndexValue(oleEntry.getLinkRecord().getValue());
		oleObjectFrame.getOleOptions().setTextValue
				(
						oleEntry.getThirdItem() == null ? "" : oleEntry.getThirdItem().getText()
				);

		OleObjectPlacer.place(oleObjectFrame.placement, oleObjectReader);

		// Only the low 16 bits of the record type choose the branch: 4044 goes to the embedded
		// import, 4046 to the linked import, and any other value throws.
		switch (oleObjectReader.getStrokeStyle().getRecordType() & 0xFFFF)
		{
			case 4044:
				importEmbeddedOleObject(oleObjectReader);
				break;

			case 4046:
				importLinkedOleObject(oleObjectReader);
				break;

			default:
				throw new com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2("Unknown ExContainer for OleObjectFrame!");
		}
	}

	/**
	 * Imports a control shape. It requires the same two records as finishShape, builds the
	 * transform from the shape record's bounds, copies the raw data, resolves the class id from
	 * the prog id and fills ControlProperties. The entry's first, second and third items are read
	 * without null checks, so all three must be present.
	 */
	static void importOleControlShape(PptShape shape)
	{
		OleControlRecord oleControlReader = (OleControlRecord) shape.getHandler();

		if (oleControlReader.getStrokeStyle() == null)
			throw new com.belvovio.signature.internal.animation.exceptions.InvalidDataException("No linked ExOleContainer for OleControl shape!");

		if (oleControlReader.getFillStyle() == null)
			throw new com.belvovio.signature.internal.animation.exceptions.InvalidDataException("No ExStg data for OleControl shape!");

		Shape2 oleObjectFrame = oleControlReader.getShape();
		PropertyContainer oleEntry = (PropertyContainer) oleControlReader.getStrokeStyle();
		ControlProperties extraProperties = oleObjectFrame.getLineFormat();

		com.belvovio.signature.internal.binary.records.ShapeContainerBase shapeElement = shape.getShapeRecord();
		// Position, size, both flips and rotation are carried into the ShapeTransform unchanged.
		TransformBounds transform = TransformBoundsFactory.createBounds(shapeElement);

		oleObjectFrame.setTransform
				(
						new ShapeTransform(transform.getLeft(), transform.getTop(),
								transform.getWidth(), transform.getHeight(),
								transform.getFlipHorizontal(), transform.getFlipVertical(),
								transform.getRotation())
				);

		if (oleObjectFrame.getTags() != null)
		{
		}

		oleObjectFrame.setData(oleControlReader.getFillStyle().getData());
		// A null, empty or unrecognized prog id gives the empty class id.
		oleObjectFrame.copyClassIdTo(getControlClassId(oleEntry.getSecondItem().getText()).copy());

		applyPictureFillFormat((PictureFillFormat4) oleObjectFrame.getOleFormat(), oleControlReader);

		oleObjectFrame.setName(oleEntry.getFirstItem().getText());

		// The entry fields are set after this call, so the link record, prog id, name and extra
		// record from the entry win over any values it set for the same fields.
		applyControlProperties(extraProperties, shapeElement);

		extraProperties.setLinkRecord(oleEntry.getLinkRecord());
		extraProperties.setProgId(oleEntry.getSecondItem().getText());
		// The control name comes from the third item, while the shape name above comes from the
		// first item; exportOleControl writes each back to the same slot.
		extraProperties.setName(oleEntry.getThirdItem().getText());
		extraProperties.setExtraRecord(oleEntry.getExtraItem());
	}

	/**
	 * Marks the frame as linked and, when the stored bytes hold a document, resolves the link
	 * path. The link moniker is preferred, with the item moniker as the fallback. The file
	 * moniker's absolute path is used, or its fallback path when that is null. A path that is not
	 * absolute is kept as description text and rebased onto the directory of the package part.
	 */
	private static void importLinkedOleObject(OleObjectRecord reader)
	{
		DocumentRecord properties = (DocumentRecord) reader.getStrokeStyle();
		com.belvovio.signature.internal.binary.records.ExternalStorageAtom oleObjectContainer = reader.getFillStyle();
		OleObjectShape oleObjectFrame = com.belvovio.signature.internal.c.a.s.i.util.TypeHelper.tryCast(reader.getRecord(), OleObjectShape.class);
		oleObjectFrame.setLinkFlag(true);

		// When the bytes hold no document, the whole path block is skipped and only the size and
		// fill settings at the end are applied.
		OleDataHolder oleData = new OleDataHolder(oleObjectContainer.getData());
		if (oleData.getDocument() != null)
		{
			MonikerPart moniker = oleData.getDocument().getLinkMoniker();
			if (moniker == null)
			{
				moniker = oleData.getDocument().getItemMoniker();
			}

			// If the payload is not a file moniker, linkPathLong keeps its earlier value, while
			// the short path is still taken from the payload text.
			FileMonikerData fm = com.belvovio.signature.internal.c.a.s.i.util.TypeHelper.tryCast(moniker.getPayload(), FileMonikerData.class);
			if (fm != null)
			{
				oleObjectFrame.linkPathLong = fm.getAbsolutePath();
				if (oleObjectFrame.linkPathLong == null)
				{
					oleObjectFrame.linkPathLong = fm.getFallbackPath();
				}
			}
			if (moniker.getPayload() != null)
			{
				oleObjectFrame.setLinkPathShort(moniker.getPayload().getText());
			}

			// Example: a stored path "chart.xls" with part path "decks/a.ppt" keeps "chart.xls" as
			// description text and becomes the directory "decks" combined with "chart.xls". If the
			// part path is null or empty, the relative path stays as it is. exportOleObject writes
			// the description text back as the link moniker's relative path.
			if (!FontNames.isAbsolutePath(oleObjectFrame.getLinkPathLong()))
			{
				oleObjectFrame.getOleOptions().setDescriptionText(oleObjectFrame.getLinkPathLong());
				if (!StringUtils.isNullOrEmpty(reader.getSlideDoc().getPackage().getPartInfo().partPath))
				{
					oleObjectFrame.linkPathLong = FontNames.combinePaths(
							FontNames.getDirectory(reader.getSlideDoc().getPackage().getPartInfo().partPath),
							FontNames.getFileName(oleObjectFrame.getLinkPathLong()));
				}
			}

			oleObjectFrame.getOleOptions().copyColorsTo(oleData.getDocument().getClassId().copy());
		}

		FillFormatState oleOptions = oleObjectFrame.getOleOptions();
		oleOptions.setSizeValue(properties.getPenTable().getValue());
		oleOptions.setFillSettings(properties.getFontTable());
	}

	/**
	 * Copies the object bytes, the three color components of the property record and the data
	 * record into the options. When the frame's binding has type 4 or 5, the frame is instead
	 * passed to the reader's writer and none of those options are set.
	 */
	private static void importEmbeddedOleObject(OleObjectRecord reader)
	{
		ChartSeries properties = (ChartSeries) reader.getStrokeStyle();
		com.belvovio.signature.internal.binary.records.ExternalStorageAtom oleObjectContainer = reader.getFillStyle();
		OleObjectShape oleObjectFrame = com.belvovio.signature.internal.c.a.s.i.util.TypeHelper.tryCast(reader.getRecord(), OleObjectShape.class);
		// A null binding is treated like any type other than 4 or 5 and takes the copy branch.
		if (oleObjectFrame.getOleBinding() == null || oleObjectFrame.getOleBinding().getType() != 4 && oleObjectFrame.getOleBinding().getType() != 5)
		{
			oleObjectFrame.setObjectData(oleObjectContainer.getData());
			FillFormatState oleOptions = oleObjectFrame.getOleOptions();
			// Red maps to the style code, green to the color code and blue to the flag code;
			// exportOleObject reverses this mapping, so both sides must stay in step.
			oleOptions.setStyleCode(properties.getPropertyRecord().getRed());
			oleOptions.setColorCode(properties.getPropertyRecord().getGreen());
			oleOptions.setFlagCode(properties.getPropertyRecord().getBlue());
			oleOptions.setFillSettings(properties.getDataRecord());
		}
		else
		{
			reader.getWriter().writeFrame(oleObjectFrame);
		}
	}

	/**
	 * Adds a new PropertyContainer to the ShapeFinder children, stores the control data in a newly
	 * registered ExternalStorageAtom and fills the entry's link record, then returns the id it
	 * assigned. Each call uses up one counter value; for example, a counter at 7 gives ids 7 and 8
	 * on two calls and is left at 9.
	 */
	static long exportOleControl(Shape2 hiperlinkHelper, PptShapeNode jobShape)
	{
		SlideWrapper oleObjectsLibrary = jobShape.getContainer().getRootModel();
		SlideRenderContext imagesLibrary = oleObjectsLibrary.getOwner();

		PropertyContainer entry = new PropertyContainer();
		ShapeFinder type = imagesLibrary.getPresentation().getBinaryStore().getDrawing().getShapeFinder();
		type.getChildren().addItem(entry);
		ExternalStorageAtom oleObjectContainer = new ExternalStorageAtom();
		oleObjectContainer.setData(hiperlinkHelper.getData());
		// The value returned by register is stored on the atom and then linked from the entry
		// through setPenLimit, so registration has to come before the link record is filled.
		oleObjectContainer.setValue(imagesLibrary.getPresentation().getBinaryStore().register(oleObjectContainer));

		PenRecord properties = entry.getLinkRecord();
		// Controls always use pen style 1 and width 2, whereas exportOleObject derives these from
		// the object's options and link flag.
		properties.setPenStyle(1);
		properties.setPenWidth(2);
		// The current counter value becomes this object's id, and the stored value moves one
		// higher for the next export.
		long objectIdentifier = type.getTextBox().getValue(); //lastId
		type.getTextBox().setValue(objectIdentifier + 1L);
		properties.setPenColor(objectIdentifier);
		// The type id comes from the control's prog id prefix; an unmatched prog id gives 0.
		properties.setPenType(getObjectTypeId(hiperlinkHelper.getLineFormat().getProgId()));
		properties.setPenLimit(oleObjectContainer.getValue());
		entry.getFirstItem().setText(hiperlinkHelper.getName());
		entry.getSecondItem().setText(hiperlinkHelper.getLineFormat().getProgId());
		entry.getThirdItem().setText(hiperlinkHelper.getLineFormat().getName());
		entry.getValueRecord().setValue(oleObjectsLibrary.getMasterSlide().getIndex());

		// Returns the id just stored, which is the counter value before the increment.
		return properties.getPenColor();
	}

	/**
	 * Follows the same outline as exportOleControl, but the entry type depends on the link flag: a
	 * DocumentRecord for linked objects and a ChartSeries for embedded ones, matching the casts in
	 * importLinkedOleObject and importEmbeddedOleObject. Linked objects store freshly serialized
	 * document bytes built from the link paths, while embedded objects store their own object
	 * data.
	 */
	static long exportOleObject(OleObjectShape oleObject, PptShapeNode jobShape)
	{
		SlideWrapper oleObjectsLibrary = jobShape.getContainer().getRootModel();
		SlideRenderContext imagesLibrary = oleObjectsLibrary.getOwner();

		PropertiesType entry;
		ShapeFinder type = imagesLibrary.getPresentation().getBinaryStore().getDrawing().getShapeFinder();

		if (oleObject.isObjectLink())
		{
			entry = new DocumentRecord();
		}
		else
		{
			entry = new ChartSeries();
		}
		// The entry joins the children before it is filled, and the later steps change that same
		// instance.
		type.getChildren().addItem((RecordItem) entry);
		ExternalStorageAtom oleObjectContainer;
		if (oleObject.isObjectLink())
		{
			OleDataHolder oleData = new OleDataHolder();
			// The absolute path goes into the item moniker. A relative path is added as the link
			// moniker only when the description text is non-empty, which mirrors the import's
			// preference for the link moniker.
			oleData.getDocument().setDocumentType(1);
			oleData.getDocument().setClassId(oleObject.getOleOptions().getColorFormat().copy());
			oleData.getDocument().setItemMoniker(new MonikerPart(new FileMonikerData()));

			((FileMonikerData)oleData.getDocument().getItemMoniker().getPayload()).setAbsolutePath(oleObject.getLinkPathLong());

			if (!StringUtils.isNullOrEmpty(oleObject.getOleOptions().getDescriptionText()))
			{
				oleData.getDocument().setLinkMoniker(new MonikerPart(new FileMonikerData()));
				((FileMonikerData)oleData.getDocument().getLinkMoniker().getPayload()).setRelativePath(oleObject.getOleOptions().getDescriptionText());
			}

			// The stream is disposed in finally even if writeOle throws, and the atom is created
			// only after the write completes.
			MemoryStream slipStream = new MemoryStream();
			try
			{
				oleData.writeOle(slipStream);
				oleObjectContainer = new ExternalStorageAtom();
				oleObjectContainer.setData(slipStream.toArray());
			}
			finally
			{
				if (slipStream != null)
				{
					slipStream.dispose();
				}
			}
		}
		else
		{
			oleObjectContainer = new ExternalStorageAtom();
			oleObjectContainer.setData(oleObject.getObjectData());
		}
		oleObjectContainer.setValue(imagesLibrary.getPresentation().getBinaryStore().register(oleObjectContainer));

		PenRecord properties = entry.getLinkRecord();
		// Example: an index value of 3 gives style 3 whatever the icon flag is; an index value of
		// 0 gives 4 when the object is shown as an icon and 1 otherwise.
		properties.setPenStyle
				(
						oleObject.getOleOptions().getIndexValue() > 0
								? oleObject.getOleOptions().getIndexValue()
								: (oleObject.isObjectIcon() ? 4 : 1)
				);
		// The link flag is encoded in the width: 1 for linked and 0 for embedded.
		properties.setPenWidth(oleObject.isObjectLink() ? 1 : 0);
		long objectIdentifier = type.getTextBox().getValue(); //lastId
		type.getTextBox().setValue(objectIdentifier + 1L);
		properties.setPenColor(objectIdentifier);
		properties.setPenType(getObjectTypeId(oleObject.getObjectProgId()));
		FillFormatState options = oleObject.getOleOptions();

		properties.setPenLimit(oleObjectContainer.getValue());
		// This cast matches the entry type chosen above by the same isObjectLink test.
		if (oleObject.isObjectLink())
		{
			BlipIndexRecord dimensionsRecord = ((DocumentRecord)entry).getPenTable();
			// The offset takes the master slide index, and the size takes the options' size value.
			dimensionsRecord.setOffset(oleObjectsLibrary.getMasterSlide().getIndex());
			dimensionsRecord.setSize(options.getSizeValue());
		}
		else
		{
			ColorRecord2 underlined = ((ChartSeries)entry).getPropertyRecord();
			// The angle value goes into the color value, and the three codes return to the
			// channels that importEmbeddedOleObject read them from.
			underlined.setColorValue(options.getAngleValue());
			underlined.setRed(options.getStyleCode());
			underlined.setBlue(options.getFlagCode());
			underlined.setGreen(options.getColorCode());
		}

		entry.getFirstItem().setText(oleObject.getObjectName());
		entry.getSecondItem().setText(oleObject.getObjectProgId());
		// The third item carries the options' text value, the same slot that finishShape reads
		// into setTextValue.
		entry.getThirdItem().setText(options.getTextValue());

		return properties.getPenColor();
	}

	/**
	 * Requires a non-null format and a reader whose slide atom is a valid object frame;
	 * findOleObjectFrame is called for its check, which throws otherwise. Fill mode 1 is set
	 * before the reader's fill data is read into the format.
	 */
	private static void applyPictureFillFormat(PictureFillFormat4 pictureFillFormat, SlideAtomProcessor reader)
	{
		if (pictureFillFormat == null)
			throw new com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2("pictureFillFormat");

		findOleObjectFrame(reader);

		pictureFillFormat.setPictureFillMode(1);

		PictureFillUtil.readFillMode(pictureFillFormat, 0xFFFFFFFFL, reader);
	}

	/**
	 * Looks up property 267 in the frame anchor's property table and copies its value into the
	 * options only when it is a FlaggedLongRecord; an absent or differently typed property leaves
	 * the options unchanged.
	 */
	private static void applyPictureFillFromFrame(OleObjectShape oleObject, SlideAtomProcessor reader)
	{
		if (oleObject == null)
			throw new com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2("pictureFillFormat");

		ShapeGroupContainer2 frame = findOleObjectFrame(reader);
		FlaggedLongRecord boolPropertiesElement = com.belvovio.signature.internal.c.a.s.i.util.TypeHelper.tryCast(frame.getAnchor().getPropertyTable().findProperty(267), FlaggedLongRecord.class);
		if (boolPropertiesElement != null)
		{
			oleObject.getOleOptions().copyLongValuesTo(new Nullable<Long>(boolPropertiesElement.getValue()));
		}
	}

	/**
	 * Returns the slide atom record only if it is a ShapeGroupContainer2 whose client data holds a
	 * frame record; in any other case it throws DocumentException.
	 */
	private static ShapeGroupContainer2 findOleObjectFrame(SlideAtomProcessor reader)
	{
		ShapeGroupContainer2 frame = com.belvovio.signature.internal.c.a.s.i.util.TypeHelper.tryCast(reader.getSlideAtomRecord(), ShapeGroupContainer2.class);
		if (frame != null && frame.getClientData() != null && frame.getClientData().getFrameRecord() != null)
		{
			return frame;
		}
		throw new DocumentException("Frame is not an OleObjectFrame_PPT.");
	}

	//PowerPoint type id for OLE object
	private static int getObjectTypeId(String oleProgId)
	{
		// Matching is by prefix and ignores case: the lower-cased prog id must start with a key,
		// and keys are tried in order with the first match winning. For example, "Equation.3"
		// becomes "equation.3", starts with "equation" and gives 6. A null, empty or unmatched
		// prog id gives 0.
		if (oleProgId != null && !StringUtils.equalsNullSafe(oleProgId, StringUtils.Empty))
		{
			String progIdLowerCase = StringUtils.toLower(oleProgId);
			if (StringUtils.indexOfString(progIdLowerCase, "word.document") == 0)
			{
				return 2;
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "excel.sheet") == 0)
			{
				return 3;
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "msgraph") == 0)
			{
				return 4;
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "ogrchart") == 0)
			{
				// Three prefixes lead to 5 and three later ones lead to 15; since they share a
				// result, their order among themselves does not change the outcome.
				return 5;
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "msorgchart") == 0)
			{
				return 5;
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "orgpluswopx") == 0)
			{
				return 5;
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "equation") == 0)
			{
				return 6;
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "mswordart") == 0)
			{
				return 7;
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "soundrec") == 0)
			{
				return 8;
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "msproject") == 0)
			{
				return 12;
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "note") == 0)
			{
				return 13;
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "excel.chart") == 0)
			{
				return 14;
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "mplayer") == 0)
			{
				return 15;
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "midfile") == 0)
			{
				return 15;
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "avifile") == 0)
			{
				return 15;
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "wordpad") == 0)
			{
				return 16;
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "visio") == 0)
			{
				return 17;
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "word.opendocument") == 0)
			{
				// "word.opendocument" does not start with "word.document", so it needs its own
				// key.
				return 18;
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "excel.opendocument") == 0)
			{
				return 19;
			}
		}
		return 0;
	}

	private static ClassIdentifier getControlClassId(String oleProgId)
	{
		// This is the result for a null, empty or unmatched prog id; each match instead returns a
		// new ClassIdentifier built from its string.
		ClassIdentifier OleId = ClassIdentifier.EMPTY_ID.copy();
		if (oleProgId != null && !StringUtils.equalsNullSafe(oleProgId, StringUtils.Empty))
		{
			String progIdLowerCase = StringUtils.toLower(oleProgId);
			// Uses the same case-insensitive prefix matching as getObjectTypeId, so an id such as
			// "Forms.Label.1" also matches.
			if (StringUtils.indexOfString(progIdLowerCase, "mplayer") == 0)
			{
				return new ClassIdentifier("6BF52A52-394A-11D3-B153-00C04F79FAA6");
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "shockwaveflash") == 0)
			{
				return new ClassIdentifier("D27CDB6E-AE6D-11CF-96B8-444553540000");
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "forms.textbox.1") == 0)
			{
				return new ClassIdentifier("8BD21D10-EC42-11CE-9E0D-00AA006002F3");
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "forms.listbox.1") == 0)
			{
				return new ClassIdentifier("8BD21D20-EC42-11CE-9E0D-00AA006002F3");
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "forms.combobox.1") == 0)
			{
				return new ClassIdentifier("8BD21D30-EC42-11CE-9E0D-00AA006002F3");
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "forms.checkbox.1") == 0)
			{
				return new ClassIdentifier("8BD21D40-EC42-11CE-9E0D-00AA006002F3");
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "forms.optionbutton.1") == 0)
			{
				return new ClassIdentifier("8BD21D50-EC42-11CE-9E0D-00AA006002F3");
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "forms.togglebutton.1") == 0)
			{
				return new ClassIdentifier("8BD21D60-EC42-11CE-9E0D-00AA006002F3");
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "forms.spinbutton.1") == 0)
			{
				return new ClassIdentifier("79176FB0-B7F2-11CE-97EF-00AA006D2776");
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "forms.scrollbar.1") == 0)
			{
				return new ClassIdentifier("DFD181E0-5E2F-11CE-A449-00AA004A803D");
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "forms.commandbutton.1") == 0)
			{
				return new ClassIdentifier("D7053240-CE69-11CD-A777-00DD01143C57");
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "forms.label.1") == 0)
			{
				return new ClassIdentifier("978C9E23-D4B0-11CE-BF2D-00AA003F40D0");
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "forms.image.1") == 0)
			{
				return new ClassIdentifier("4C599241-6926-101B-9992-00000B65C6F9");
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "forms.tabstrip.1") == 0)
			{
				return new ClassIdentifier("EAE50EB0-4A62-11CE-BED6-00AA00611080");
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "forms.frame.1") == 0)
			{
				return new ClassIdentifier("6E182020-F460-11CE-9BCD-00AA00608E01");
			}
			else if (StringUtils.indexOfString(progIdLowerCase, "forms.form.1") == 0)
			{
				return new ClassIdentifier("C62A69F0-16DC-11CE-9E98-00AA00574A4F");
			}
		}

		return OleId;
	}
}
