/*
 * Reads an object group into a DrawingShape and its OLE data, then emits it either as a plain
 * inserted shape or wrapped in a field. Destination 106 sets up the shape, control words set type,
 * size, link flags and link type, text for 107 and 108 supplies the program id and the binary
 * header and payload, and destination 109 brackets the output. Link types 0 and 1 place the shape
 * directly, while 2, 3 and 4 open a field, write its code and separator when 109 opens and insert
 * it when 109 closes, so begin and end must see the same link type.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.CompoundFileReader;
import com.belvovio.signature.internal.pdf.CompoundStorage;
import com.belvovio.signature.internal.pdf.EncodingHelper;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class OleObjectHandler extends RtfStateHandler implements ListLevelSource
{
	/**
	 * With this constructor the handler creates its own shape when destination 106 opens and
	 * inserts and exits it itself.
	 */
	OleObjectHandler(DocumentState context)
	{
		super(context);
		this.ownsShape = true;
		this.shapeHandler = new CharacterWriter(context, this);
	}

	/**
	 * With a shape passed in, the handler neither creates, inserts nor exits it; only its
	 * properties are changed here.
	 */
	OleObjectHandler(DocumentState context, DrawingShape shape)
	{
		super(context);
		this.shape = shape;
		this.ownsShape = false;
		this.shapeHandler = new CharacterWriter(context, this);
	}

	@Override
	final void beginElement(RtfToken token) throws Exception
	{
		switch (this.getDestination().getType())
		{
			case 106:
				if (this.ownsShape)
				{
					this.shape = new DrawingShape(this.getDocument());
					this.shape.setWrapType(0);
				}
				// A shape type already set is kept; otherwise -2 is used.
				if (!this.shape.hasShapeType())
				{
					this.shape.setShapeType(-2);
				}
				break;
			case 109:
				this.inObjectData = true;
				// A link without shape attribute 4118 is forced to link type 3, which sends it
				// down the field path below.
				if (this.shape.getOleData().isLink() && !this.shape.getShapeAttributes().contains(4118))
				{
					this.shape.getOleData().setLinkType(3);
				}
				switch (this.shape.getOleData().getLinkType())
				{
					case 0:
					case 1:
						if (this.ownsShape)
						{
							this.getFieldHandler().insertShape(this.shape);
						}
						break;
					case 2:
					case 3:
					case 4:
						this.getFieldHandler().beginField();
						// The command text is the link's field code with all double quotes
						// stripped and one trailing space, written with the current run
						// formatting.
						String command = StringHelper.format("{0} ", LinkField2.toFieldCode(this.shape.getOleData()).replace("\"", ""));
						this.getFieldHandler()
								.appendChild(new TextRun8(this.getDocument(), command, this.getDocumentContext().getRunFormatting()));
						this.getFieldHandler()
						.appendFieldSeparator((OleStorageEntry)this.shape.getOleData().getStorageEntry());
						break;
					default:
						throw unexpectedLinkType(this.shape.getOleData().getLinkType());
				}
				break;
			default:
				super.beginElement(token);
				break;
		}
	}

	@Override
	final void endElement() throws Exception
	{
		switch (this.getDestination().getType())
		{
			case 106:
				// An object that is neither a link nor backed by a storage entry ends up as shape
				// type 75 with the listed attributes removed.
				if (!this.shape.getOleData().isLink() && this.shape.getOleData().getStorageEntry() == null)
				{
					this.shape.setShapeType(75);
					this.shape.getShapeAttributes().remove(4116);
					this.shape.getShapeAttributes().remove(4119);
					this.shape.getShapeAttributes().remove(826);
					this.shape.getShapeAttributes().remove(4118);
					this.shape.getShapeAttributes().remove(4112);
					this.shape.getShapeAttributes().remove(4114);
					this.shape.getShapeAttributes().remove(4115);
					this.shape.getShapeAttributes().remove(267);
				}
				break;
			case 109:
				this.inObjectData = false;
				// This switch mirrors the one in beginElement: a shape inserted there is exited
				// here, and a field begun there is inserted here.
				switch (this.shape.getOleData().getLinkType())
				{
					case 0:
					case 1:
						if (this.ownsShape)
						{
							this.getFieldHandler().exitCurrentNode();
						}
						break;
					case 2:
					case 3:
					case 4:
						this.getFieldHandler().insertField();
						break;
					default:
						throw unexpectedLinkType(this.shape.getOleData().getLinkType());
				}
				break;
			default:
				super.endElement();
				break;
		}
	}

	private static IllegalStateException unexpectedLinkType(int linkType)
	{
		// The message names the value as Unicode for 5, Html for 2 and Default for anything else,
		// rather than showing the number.
		String name;
		switch (linkType)
		{
			case 5:
				name = "Unicode";
				break;
			case 2:
				name = "Html";
				break;
			default:
				name = "Default";
				break;
		}
		return new IllegalStateException(StringHelper.format("Unexpected OleLinkType value {0}.", name));
	}

	@Override
	final void processControlWord(RtfToken token) throws Exception
	{
		switch (OleObjectHandler.objectKeywords.indexOf(token.getName()))
		{
			case 0:
				this.shape.setShapeType(201);
				return;
			case 1:
				// \objlink and \objautlink set the source name to a single space; text for
				// destination 108 or a link-info record may replace it later.
				this.shape.getOleData().setSourceFullName(" ");
				return;
			case 2:
				this.shape.getOleData().setSourceFullName(" ");
				this.shape.getOleData().setAutoUpdate(true);
				return;
			case 3:
				// Sizes arrive in twentieths of a point, so \objw1440 gives a width of 72.0.
				this.shape.setObjectWidth((double)token.getNumber() / 20);
				return;
			case 4:
				this.shape.setObjectHeight((double)token.getNumber() / 20);
				return;
			case 5:
				this.shape.getOleData().setLinkType(1);
				return;
			case 6:
				this.shape.getOleData().setLinkType(4);
				return;
			case 7:
				this.shape.getOleData().setLinkType(2);
				return;
			case 8:
				this.shape.getOleData().setLinkType(3);
				return;
			case 9:
				this.shape.getOleData().setLinkType(0);
				return;
			case 10:
			// Keywords 10 to 19, from \objsetsize through \rsltmerge, are only reported as
			// unsupported.
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
				state.reportUnsupportedElement(token.getName());
				return;
			default:
				// Other control words reach the shape's CharacterWriter only while there is object
				// content, and go to the base handler only if that writer declines them; with no
				// content they are dropped.
				if (this.hasObjectContent() && !this.shapeHandler.handleControlWord(token))
				{
					super.processControlWord(token);
				}
				return;
		}
	}

	private boolean hasObjectContent()
	{
		// True inside destination 109, and otherwise whenever the shape has OLE data.
		if (this.inObjectData)
		{
			return true;
		}
		if (this.shape.getOleData() == null)
		{
			return false;
		}
		return true;
	}

	@Override
	final void handleText(RtfToken token) throws Exception
	{
		switch (this.getDestination().getType())
		{
			case 107:
				this.shape.getOleData().setProgId(token.getText());
				return;
			case 108:
				byte[] data = token.getTextBytes();
				BinaryReader source = new BinaryReader(new ByteSource(data), EncodingHelper.getDefaultEncoding());
				// the leading value is read and ignored
				source.readInt32();
				OleClassInfo info = null;
				// The second 32-bit value picks the format: 1 builds class info of type 2, 2 or 3
				// build type 1, each from three Pascal strings; any other value leaves info null
				// and the text changes nothing.
				switch (source.readInt32())
				{
					case 1:
						info = new OleClassInfo(2, OlePackageHelper.readPascalString(source), OlePackageHelper.readPascalString(source),
								OlePackageHelper.readPascalString(source));
						break;
					case 2:
					case 3:
						info = new OleClassInfo(1, OlePackageHelper.readPascalString(source), OlePackageHelper.readPascalString(source),
								OlePackageHelper.readPascalString(source));
						break;
				}

				OleObjectBase olebase = null;

				if (info != null)
				{
					switch (info.getType())
					{
						case 1:
							olebase = new OleEmbeddedObject(info, source);
							break;
						case 2:
							olebase = new OleLinkObject(info, source);
							break;
						default:
							throw new IllegalStateException("Unexpected OleObjectType value.");
					}
				}

				if ((olebase != null))
				{
					// A program id already set is kept, else the class name fills it; this comes
					// before the package read below, which takes the program id as input.
					if (!(StringHelper2.hasValue(this.shape.getOleData().getProgId())))
					{
						this.shape.getOleData().setProgId(olebase.getClassName());
					}

					if (olebase.getObjectType() == 2)
					{
						OleLinkObject oleLink = (OleLinkObject)olebase;
						this.shape.getOleData().setSourceFullName(oleLink.getSourceName());
						this.shape.getOleData().setSourceItem(oleLink.getSourceItem());
					}
					else
					{
						OleEmbeddedObject embObj = (OleEmbeddedObject)olebase;
						byte[] underlying = embObj.getData();

						CompoundStorage cfStorage = null;

						// Data the compound file reader recognises is read as a storage directly;
						// anything else is built into a storage by OlePackageHelper.
						if ((CompoundFileReader.hasSignature(underlying, 4)))
						{
							CompoundFileReader fileReader = new CompoundFileReader(new ByteSource(underlying));
							cfStorage = fileReader.readStorage();
						}
						else
						{
							cfStorage = OlePackageHelper.readPackageFromBytes(this.shape.getOleData().getProgId(), underlying);
						}

						// Each storage entry takes a fresh id from the document state.
						this.shape.getOleData().setStorageEntry(new OleStorageEntry(this.state.nextId(), cfStorage));

						if (this.shape.getOleData().isLink())
						{
							// For a linked object, the storage's link-info record, when present,
							// supplies the source name and item.
							LinkInfoRecord linkInfo = LinkInfoRecord.read(cfStorage);

							if ((linkInfo != null))
							{
								this.shape.getOleData().setSourceFullName(linkInfo.getTarget());
								this.shape.getOleData().setSourceItem(linkInfo.getLocation());
							}
						}
					}

				}
				return;
			case 262:
			case 263:
			case 264:
				state.reportUnsupportedElement(this.getDestination().getName());
				break;
			default:
				// Plain text outside object content is discarded.
				if (this.hasObjectContent())
				{
					super.handleText(token);
				}
				break;
		}
	}

	@Override
	final DestinationHandler createHandler(NodeToken token) throws Exception
	{
		switch (token.getType())
		{
			case 107:
			case 109:
			case 262:
			case 263:
			case 264:
				return this;
			case 108:
				// Destination 108 is handled here only when it opens directly inside 106;
				// elsewhere no handler is returned.
				return this.getDestination().getType() == 106 ? this : null;
			case 103:
				// Pictures inside the object get their own handler working on the same shape.
				return new PictureShape(this.state, this.shape);
			default:
				return super.createHandler(token);
		}
	}

	@Override
	public final RunProperties2 getListLevel()
	{
		return this.shape.getListLevel();
	}

	@Override
	public final ParagraphFormat getListTemplate()
	{
		return null;
	}

	private DrawingShape shape;
	private boolean ownsShape;
	private boolean inObjectData;
	private CharacterWriter shapeHandler;
	private static final ElementNameTable objectKeywords = new ElementNameTable("\\objocx", "\\objlink", "\\objautlink", "\\objw", "\\objh",
			"\\rsltbmp", "\\rslttxt", "\\rslthtml", "\\rsltrtf", "\\rsltpict", "\\objsetsize", "\\objalign", "\\objtransy", "\\objcropt",
			"\\objcropb", "\\objcropl", "\\objcropr", "\\objscalex", "\\objscaley", "\\rsltmerge");
}
