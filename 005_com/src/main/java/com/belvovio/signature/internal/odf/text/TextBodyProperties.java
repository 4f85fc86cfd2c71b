/*
 * Holds the settings of one text-body element: nineteen attributes are kept as fields that start
 * at "absent" values, and up to five child slots hold a preset warp, one of three autofit choices,
 * a scene, one of two 3D choices and an extension list. readXml records the element name, lets
 * readAttributes fill the fields, then walks the children until the matching end tag and builds
 * each recognized child from the reader. writeXml works the other way and leaves out every field
 * still at its absent value. Reading, writing and the add methods all switch on positions in the
 * shared attributeNames table. Code that builds the element reaches the private add and set
 * methods through the delegate objects made in initDelegates, and each add method allows its slot
 * to be created only once.
 */
package com.belvovio.signature.internal.odf.text;

public class TextBodyProperties
	extends com.belvovio.signature.internal.engine.office.slides.pptx.xmlparser.ElementBase
{
	/**
	 * Stored as the attribute value divided by 60000, so "5400000" becomes 90.0; NaN means absent
	 * and keeps rot out of the output.
	 */
	private float rotation;
	
	/**
	 * A tri-state byte, like rtlCol, fromWordArt, anchorCtr, forceAA and compatLnSpc: -1 means
	 * absent, 1 is written as "1" and any other value as "0".
	 */
	private byte firstLastParaSpacing;
	
	/**
	 * An enum code from TextOverflow.parse; -1 means absent. horzOverflow and vert follow the same
	 * rule with their own parse helpers.
	 */
	private byte vertOverflow;
	
	private byte horzOverflow;
	
	private byte vert;
	
	/**
	 * An index from WrapType2.toIndex. Index 0 counts as absent, so a value that maps to 0 is
	 * never written back.
	 */
	private int wrap;
	
	/**
	 * Like the other insets and spaceColumns, stored as the attribute value divided by 12700 (for
	 * example "91440" becomes 7.2); NaN means absent.
	 */
	private double leftInset;
	
	private double topInset;
	
	private double rightInset;
	
	private double bottomInset;
	
	 // Instance of a Number of Column in Regular Text.
	private int numColumns;
	
	private double spaceColumns;
	
	private byte rtlCol;
	
	private byte fromWordArt;
	
	/**
	 * An enum code from AlignmentPositionType.parse; -1 means absent.
	 */
	private byte anchor;
	
	private byte anchorCtr;
	
	private byte forceAA;
	
	/**
	 * A plain boolean with no absent state; writeXml writes it only when it is true.
	 */
	private boolean upright;
	
	private byte compatLnSpc;
	
	/**
	 Represents the instance of a Preset Text Warp.
	 
	*/
	private PresetGeometry2 presetTextWarp;
	
	/**
	 Represents the instance of a Text AutoFit Formatting.
	 
	*/
	private NamedChoice textAutofit;
	
	/**
	 Represents the instance of a 3D Scene Properties.
	 
	*/
	private Scene3D2 scene3d;
	
	/**
	 * Holds either the "sp3d" or the "flatTx" choice; on write, the choice's name decides which
	 * type its value is cast to.
	 */
	private NamedChoice text3d;
	
	/**
	 Represents the instance of a List of Extensions.
	 
	*/
	private OfficeArtExtensionList extLst;
	
	/**
	 * The delegate fields from here on are filled by initDelegates, and each one forwards to one
	 * private add or set method of this class.
	 */
	private PresetGeometry2.PresetGeometryFactory presetTextWarpAdder;
	
	private PresetGeometry2.PresetGeometryBase presetTextWarpSetter;
	
	private NamedChoice.CreatorDelegate textAutofitAdder;
	
	private Scene3D2.Scene3DFactory scene3dAdder;
	
	private Scene3D2.Scene3DSetter scene3dSetter;
	
	private NamedChoice.CreatorDelegate text3dAdder;
	
	private ExtensionListBase.Creator extLstAdder;
	
	private ExtensionListBase.Setter extLstSetter;
	
	/**
	 * Positions 0–7 are child element names and positions 8–26 are attribute names. Every switch
	 * in this class uses these positions, so inserting or reordering a name shifts the meaning of
	 * each case.
	 */
	private final static com.belvovio.signature.internal.engine.office.slides.pptx.helpers.NameTable attributeNames = 
	new com.belvovio.signature.internal.engine.office.slides.pptx.helpers.NameTable(
		"prstTxWarp",
		"noAutofit",
		"normAutofit",
		"spAutoFit",
		"scene3d",
		"sp3d","flatTx","extLst","rot","spcFirstLastPara","vertOverflow","horzOverflow","vert","wrap","lIns","tIns","rIns","bIns","numCol","spcCol","rtlCol","fromWordArt","anchor","anchorCtr","forceAA","upright","compatLnSpc");
/** 
 Parse the existing Element using the XMLReader

*/
	@Override
	protected void readXml(com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlReader reader)
	{
		// The name is recorded before readAttributes moves the reader, so the loop can tell when
		// it has reached this element's own end tag.
		String startName = reader.getLocalName();
		// readAttributes ends by moving the reader back to the element node, which the
		// isEmptyElement check needs. A self-closing element has no children, so only its
		// attributes are read.
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean emptyRead = false;
		// Because of short-circuiting, right after a skip hasMoreContent is not called unless input
		// has ended. The node the skip landed on is examined first.
		while ((emptyRead && !reader.isEOF()) || reader.hasMoreContent())
		{
			// node type 15: end of an element
			if (reader.getNodeType() == 15 &&
				com.belvovio.signature.internal.engine.office.slides.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), startName))
			{
				break;
			}

			emptyRead = false;

			switch (reader.getNodeType())
			{
				// node type 1: start of an element
				case 1:
					{
						// Each recognized child replaces whatever its slot held before. If several
						// autofit elements or both 3D elements appear, the last one read wins.
						switch (attributeNames.indexOf(reader.getLocalName()))
						{
							case 0:
								presetTextWarp = new PresetGeometry2(reader);
								break;
							case 1:
								textAutofit = new NamedChoice("noAutofit", new BlankElementA(reader));
								break;
							case 2:
								textAutofit = new NamedChoice("normAutofit", new NormAutofit(reader));
								break;
							case 3:
								textAutofit = new NamedChoice("spAutoFit", new EmptyElement7(reader));
								break;
							case 4:
								scene3d = new Scene3D2(reader);
								break;
							case 5:
								text3d = new NamedChoice("sp3d", new Shape3DData(reader));
								break;
							case 6:
								text3d = new NamedChoice("flatTx", new LengthElementData(reader));
								break;
							case 7:
								extLst = new OfficeArtExtensionList(reader);
								break;
							// Unknown names fall here, and so do names that match an attribute
							// entry (positions 8 and up); the reader passes over them with skip.
							default:
								reader.skip();
								emptyRead = true;
								break;
						}

						break;
					}
			}
		}
	}

	/**
	 * Visits each attribute of the current element once and ignores namespace declarations. Each
	 * known name is converted into its field. A name not found by local name is looked up again by
	 * its resolved qualified name, and any name still unmatched is dropped.
	 */
	private void readAttributes(com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributePrefix()))
			{
				continue;
			}

			switch (attributeNames.indexOf(reader.getAttributeLocalName()))
			{
				case 8:
					// The value is parsed as an integer before the division, for example 5400000 /
					// 60000f = 90.0.
					rotation = com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlConvert.toInt32(reader.getAttributeValue()) / 60000f;
					break;
				case 9:
					firstLastParaSpacing = parseBooleanValue(reader.getAttributeValue());
					break;
				case 10:
					vertOverflow = TextOverflow.parse(reader.getAttributeValue());
					break;
				case 11:
					horzOverflow = OverflowMode.parse(reader.getAttributeValue());
					break;
				case 12:
					vert = TextVerticalType.parse(reader.getAttributeValue());
					break;
				case 13:
					wrap = WrapType2.toIndex(reader.getAttributeValue());
					break;
				case 14:
					// Example: 91440 / 12700d = 7.2. topInset, rightInset, bottomInset and
					// spaceColumns use the same scale.
					leftInset = com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlConvert.toInt64(reader.getAttributeValue()) / 12700d;
					break;
				case 15:
					topInset = com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlConvert.toInt64(reader.getAttributeValue()) / 12700d;
					break;
				case 16:
					rightInset = com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlConvert.toInt64(reader.getAttributeValue()) / 12700d;
					break;
				case 17:
					bottomInset = com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlConvert.toInt64(reader.getAttributeValue()) / 12700d;
					break;
				case 18:
					// Stored as read. A value of 0 cannot be told apart from absent, so writeXml
					// leaves numCol out.
					numColumns = com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlConvert.toInt32(reader.getAttributeValue());
					break;
				case 19:
					spaceColumns = com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlConvert.toInt64(reader.getAttributeValue()) / 12700d;
					break;
				case 20:
					rtlCol = parseBooleanValue(reader.getAttributeValue());
					break;
				case 21:
					fromWordArt = parseBooleanValue(reader.getAttributeValue());
					break;
				case 22:
					anchor = AlignmentPositionType.parse(reader.getAttributeValue());
					break;
				case 23:
					anchorCtr = parseBooleanValue(reader.getAttributeValue());
					break;
				case 24:
					forceAA = parseBooleanValue(reader.getAttributeValue());
					break;
				case 25:
					// Read through XmlConvert.toBoolean and not parseBooleanValue, so this field
					// gets a true/false value and has no absent state.
					upright = com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getAttributeValue());
					break;
				case 26:
					compatLnSpc = parseBooleanValue(reader.getAttributeValue());
					break;
				// The inner switch repeats positions 8–26, so a name found only through
				// resolveQualifiedName sets the same field; an unmatched name is ignored.
				default:
				// fall back to the qualified attribute name
				switch (attributeNames.indexOf(resolveQualifiedName(reader)))
				{
					case 8:
						rotation = com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlConvert.toInt32(reader.getAttributeValue()) / 60000f;
						break;
					case 9:
						firstLastParaSpacing = parseBooleanValue(reader.getAttributeValue());
						break;
					case 10:
						vertOverflow = TextOverflow.parse(reader.getAttributeValue());
						break;
					case 11:
						horzOverflow = OverflowMode.parse(reader.getAttributeValue());
						break;
					case 12:
						vert = TextVerticalType.parse(reader.getAttributeValue());
						break;
					case 13:
						wrap = WrapType2.toIndex(reader.getAttributeValue());
						break;
					case 14:
						leftInset = com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlConvert.toInt64(reader.getAttributeValue()) / 12700d;
						break;
					case 15:
						topInset = com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlConvert.toInt64(reader.getAttributeValue()) / 12700d;
						break;
					case 16:
						rightInset = com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlConvert.toInt64(reader.getAttributeValue()) / 12700d;
						break;
					case 17:
						bottomInset = com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlConvert.toInt64(reader.getAttributeValue()) / 12700d;
						break;
					case 18:
						numColumns = com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlConvert.toInt32(reader.getAttributeValue());
						break;
					case 19:
						spaceColumns = com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlConvert.toInt64(reader.getAttributeValue()) / 12700d;
						break;
					case 20:
						rtlCol = parseBooleanValue(reader.getAttributeValue());
						break;
					case 21:
						fromWordArt = parseBooleanValue(reader.getAttributeValue());
						break;
					case 22:
						anchor = AlignmentPositionType.parse(reader.getAttributeValue());
						break;
					case 23:
						anchorCtr = parseBooleanValue(reader.getAttributeValue());
						break;
					case 24:
						forceAA = parseBooleanValue(reader.getAttributeValue());
						break;
					case 25:
						upright = com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getAttributeValue());
						break;
					case 26:
						compatLnSpc = parseBooleanValue(reader.getAttributeValue());
						break;
				}

					break;
			}
		}

		// Returns the reader from the last attribute to the element itself before readXml
		// continues.
		reader.moveToElement();
	}

	/**
	 * Fills the object at once from the reader through the inherited readFrom.
	 */
	public TextBodyProperties(com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlReader reader)
	{
		readFrom(reader);
	}

	/**
	 * Builds an instance with no parsed input; setup goes through the inherited resetState.
	 */
	public TextBodyProperties()
	{
		resetState();
	}

	@Override
	protected void initAttributeDefaults()
	{
		// Each value set here is the one writeXml treats as absent: NaN for the float and doubles,
		// -1 for the tri-state and enum bytes, 0 for wrap and numColumns, and false for upright.
		rotation = Float.NaN;
		firstLastParaSpacing = -1;
		vertOverflow = -1;
		horzOverflow = -1;
		vert = -1;
		wrap = 0;
		leftInset = Double.NaN;
		topInset = Double.NaN;
		rightInset = Double.NaN;
		bottomInset = Double.NaN;
		numColumns = 0;
		spaceColumns = Double.NaN;
		rtlCol = -1;
		fromWordArt = -1;
		anchor = -1;
		anchorCtr = -1;
		forceAA = -1;
		upright = false;
		compatLnSpc = -1;
	}

	@Override
	protected void initDelegates()
	{
		// Each anonymous delegate returns a fixed identifier string from getDelegateId and
		// forwards its call to the matching private method of this instance.
		presetTextWarpAdder = new PresetGeometry2.PresetGeometryFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.AddPrstTxWarpInternal()";
			}

			@Override
			public PresetGeometry2 create()
			{
				return addPresetTextWarp();
			}
		};
		presetTextWarpSetter = new PresetGeometry2.PresetGeometryBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.SetPrstTxWarpInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetTextShapeElementData)";
			}
		};
		// Passes the element name through to addTextAutofit, which picks one of the three autofit
		// choices.
		textAutofitAdder = new NamedChoice.CreatorDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.AddTextAutofitInternal(System.String)";
			}

			@Override
			public NamedChoice createPosition(String elementName)
			{
				return addTextAutofit(elementName);
			}
		};
		scene3dAdder = new Scene3D2.Scene3DFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.AddScene3dInternal()";
			}

			@Override
			public Scene3D2 create()
			{
				return addScene3d();
			}
		};
		scene3dSetter = new Scene3D2.Scene3DSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.SetScene3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData)";
			}

			@Override
			public void apply(Scene3D2 scene)
			{
				setScene3d(scene);
			}
		};
		// Passes the element name through to addText3d, which accepts only the two 3D choices.
		text3dAdder = new NamedChoice.CreatorDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.AddText3DInternal(System.String)";
			}

			@Override
			public NamedChoice createPosition(String elementName)
			{
				return addText3d(elementName);
			}
		};
		extLstAdder = new ExtensionListBase.Creator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.AddExtLstInternal()";
			}

			@Override
			public ExtensionListBase create()
			{
				return addExtLst();
			}
		};
		extLstSetter = new ExtensionListBase.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void apply(ExtensionListBase extensionList)
			{
				setExtLst(extensionList);
			}
		};
	}

	/**
	 * Nothing is set up here; child slots are filled by readXml or by the add and set methods.
	 */
	@Override
	protected void initElements()
	{
	}

	@Override
	public void writeXml(final String prefix, final com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlWriter writer, final String localName)
	{
		// Only this element uses the caller's prefix and name. Every child written below uses the
		// fixed prefix "a" and its own fixed name.
		writer.writeStartElement(prefix, localName, null);
		if (!com.belvovio.signature.internal.engine.office.slides.ms.System.FloatUtils.isNaN(rotation))
		{
			// Example: 90.0 * 60000 = 5400000, rounded half to even, then written as "5400000".
			writer.writeAttributeString("rot", com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlConvert.toStringInt(com.belvovio.signature.internal.engine.office.slides.pptx.helpers.TypeHelper.roundToInt(com.belvovio.signature.internal.engine.office.slides.ms.System.MathUtils.roundToEven(rotation * 60000f),14)));
		}
		if (firstLastParaSpacing != -1)
		{
			// Any stored value other than 1 is written as "0".
			writer.writeAttributeString("spcFirstLastPara", firstLastParaSpacing == 1 ? "1" : "0");
		}
		if (vertOverflow != -1)
		{
			writer.writeAttributeString("vertOverflow", TextOverflow.format(vertOverflow));
		}
		if (horzOverflow != -1)
		{
			writer.writeAttributeString("horzOverflow", OverflowMode.format(horzOverflow));
		}
		if (vert != -1)
		{
			writer.writeAttributeString("vert", TextVerticalType.format(vert));
		}
		// 0 is the absent value for wrap, so it gets no attribute.
		if (wrap != 0)
		{
			writer.writeAttributeString("wrap", WrapType2.toName(wrap));
		}
		if (!com.belvovio.signature.internal.engine.office.slides.ms.System.DoubleUtil.isNaN(leftInset))
		{
			// Example: 7.2 * 12700 gives 91440 after half-to-even rounding, written as "91440".
			writer.writeAttributeString("lIns", com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlConvert.toStringLong(com.belvovio.signature.internal.engine.office.slides.pptx.helpers.TypeHelper.roundToLong(com.belvovio.signature.internal.engine.office.slides.ms.System.MathUtils.roundToEven(leftInset * 12700d),14)));
		}
		if (!com.belvovio.signature.internal.engine.office.slides.ms.System.DoubleUtil.isNaN(topInset))
		{
			writer.writeAttributeString("tIns", com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlConvert.toStringLong(com.belvovio.signature.internal.engine.office.slides.pptx.helpers.TypeHelper.roundToLong(com.belvovio.signature.internal.engine.office.slides.ms.System.MathUtils.roundToEven(topInset * 12700d),14)));
		}
		if (!com.belvovio.signature.internal.engine.office.slides.ms.System.DoubleUtil.isNaN(rightInset))
		{
			writer.writeAttributeString("rIns", com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlConvert.toStringLong(com.belvovio.signature.internal.engine.office.slides.pptx.helpers.TypeHelper.roundToLong(com.belvovio.signature.internal.engine.office.slides.ms.System.MathUtils.roundToEven(rightInset * 12700d),14)));
		}
		if (!com.belvovio.signature.internal.engine.office.slides.ms.System.DoubleUtil.isNaN(bottomInset))
		{
			writer.writeAttributeString("bIns", com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlConvert.toStringLong(com.belvovio.signature.internal.engine.office.slides.pptx.helpers.TypeHelper.roundToLong(com.belvovio.signature.internal.engine.office.slides.ms.System.MathUtils.roundToEven(bottomInset * 12700d),14)));
		}
		if (numColumns != 0)
		{
			writer.writeAttributeString("numCol", com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlConvert.toStringInt(numColumns));
		}
		if (!com.belvovio.signature.internal.engine.office.slides.ms.System.DoubleUtil.isNaN(spaceColumns))
		{
			writer.writeAttributeString("spcCol", com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlConvert.toStringLong(com.belvovio.signature.internal.engine.office.slides.pptx.helpers.TypeHelper.roundToLong(com.belvovio.signature.internal.engine.office.slides.ms.System.MathUtils.roundToEven(spaceColumns * 12700d),14)));
		}
		if (rtlCol != -1)
		{
			writer.writeAttributeString("rtlCol", rtlCol == 1 ? "1" : "0");
		}
		if (fromWordArt != -1)
		{
			writer.writeAttributeString("fromWordArt", fromWordArt == 1 ? "1" : "0");
		}
		if (anchor != -1)
		{
			writer.writeAttributeString("anchor", AlignmentPositionType.format(anchor));
		}
		if (anchorCtr != -1)
		{
			writer.writeAttributeString("anchorCtr", anchorCtr == 1 ? "1" : "0");
		}
		if (forceAA != -1)
		{
			writer.writeAttributeString("forceAA", forceAA == 1 ? "1" : "0");
		}
		// Only true is written, so an upright="0" read from input does not appear in the output.
		if (upright)
		{
			writer.writeAttributeString("upright", upright ? "1" : "0");
		}
		if (compatLnSpc != -1)
		{
			writer.writeAttributeString("compatLnSpc", compatLnSpc == 1 ? "1" : "0");
		}
		// The children are written in a fixed order: warp, autofit, scene, 3D choice, then
		// extension list.
		if (this.presetTextWarp != null)
		{
			this.presetTextWarp.writeXml("a", writer, "prstTxWarp");
		}
		if (this.textAutofit != null)
		{
			// The choice's name decides both the cast and the tag. A name outside positions 1–3
			// writes nothing, and a value whose type does not match its name fails the cast.
			switch (attributeNames.indexOf(this.textAutofit.getName()))
			{
				case 1:
					(( BlankElementA )this.textAutofit.getValue()).writeXml("a", writer, this.textAutofit.getName());
					break;
				case 2:
					(( NormAutofit )this.textAutofit.getValue()).writeXml("a", writer, this.textAutofit.getName());
					break;
				case 3:
					(( EmptyElement7 )this.textAutofit.getValue()).writeXml("a", writer, this.textAutofit.getName());
					break;
			}
		}
		if (this.scene3d != null)
		{
			this.scene3d.writeXml("a", writer, "scene3d");
		}
		if (this.text3d != null)
		{
			// As with autofit, only the names at positions 5 and 6 are written, and each must
			// carry its matching value type.
			switch (attributeNames.indexOf(this.text3d.getName()))
			{
				case 5:
					(( Shape3DData )this.text3d.getValue()).writeXml("a", writer, this.text3d.getName());
					break;
				case 6:
					(( LengthElementData )this.text3d.getValue()).writeXml("a", writer, this.text3d.getName());
					break;
			}
		}
		if (this.extLst != null)
		{
			this.extLst.writeXml("a", writer, "extLst");
		}
		writer.writeEndElement();
	}

	public final PresetGeometry2.PresetGeometryFactory getPresetTextWarpAdder()
	{
		return this.presetTextWarpAdder;
	}

	/**
	 * Creates an empty warp only while the slot is null. After readXml has filled it from input, a
	 * call here throws.
	 */
	private PresetGeometry2 addPresetTextWarp()
	{
		if (this.presetTextWarp != null)
		{
			throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Only one <prstTxWarp> element can be added.");
		}
		this.presetTextWarp = new PresetGeometry2();
		return this.presetTextWarp;
	}

	public final NamedChoice.CreatorDelegate getTextAutofitAdder()
	{
		return this.textAutofitAdder;
	}

	/**
	 * The occupied-slot check runs before the name check, so a bad name on a filled slot reports
	 * the "already initialized" error. Otherwise the name must be one of the three autofit names,
	 * or a "Wrong element" exception is thrown.
	 */
	private NamedChoice addTextAutofit(String elementName)
	{
		if (this.textAutofit != null)
		{
			throw new com.belvovio.signature.internal.animation.exceptions.BaseException("TextAutofit already is initialized.");
		}
		switch (attributeNames.indexOf(elementName))
		{
			case 1:
				this.textAutofit = new NamedChoice("noAutofit", new BlankElementA());
				break;
			case 2:
				this.textAutofit = new NamedChoice("normAutofit", new NormAutofit());
				break;
			case 3:
				this.textAutofit = new NamedChoice("spAutoFit", new EmptyElement7());
				break;
			default:
				throw new com.belvovio.signature.internal.animation.exceptions.BaseException(com.belvovio.signature.internal.engine.office.slides.ms.System.StringUtils.concatAll("Wrong element: ", elementName));
		}
		return this.textAutofit;
	}

	public final Scene3D2.Scene3DSetter getScene3dSetter()
	{
		return this.scene3dSetter;
	}

	/**
	 * Like addPresetTextWarp, this creates the scene only once and throws if the slot is already
	 * filled, whether by reading or by an earlier add.
	 */
	private Scene3D2 addScene3d()
	{
		if (this.scene3d != null)
		{
			throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Only one <scene3d> element can be added.");
		}
		this.scene3d = new Scene3D2();
		return this.scene3d;
	}

	/**
	 * Replaces the slot without any check; passing null clears it, and writeXml then omits
	 * scene3d.
	 */
	private void setScene3d(Scene3D2 scene3d)
	{
		this.scene3d = scene3d;
	}

	public final ExtensionListBase.Setter getExtLstSetter()
	{
		return this.extLstSetter;
	}

	/**
	 * Creates an empty extension list once; a second call, or a call after the list was read from
	 * input, throws.
	 */
	private ExtensionListBase addExtLst()
	{
		if (this.extLst != null)
		{
			throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Only one <extLst> element can be added.");
		}
		this.extLst = new OfficeArtExtensionList();
		return this.extLst;
	}

	/**
	 * The argument is cast to OfficeArtExtensionList, so any other ExtensionListBase subtype
	 * throws ClassCastException. Null passes the cast and clears the slot.
	 */
	private void setExtLst(ExtensionListBase extensionList)
	{
		this.extLst = (OfficeArtExtensionList)extensionList;
	}

	/**
	 * Checks the slot first and then accepts only "sp3d" or "flatTx"; any other name throws "Wrong
	 * element".
	 */
	private NamedChoice addText3d(String elementName)
	{
		if (this.text3d != null)
		{
			throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Text3D already is initialized.");
		}
		switch (attributeNames.indexOf(elementName))
		{
			case 5:
				this.text3d = new NamedChoice("sp3d", new Shape3DData());
				break;
			case 6:
				this.text3d = new NamedChoice("flatTx", new LengthElementData());
				break;
			default:
				throw new com.belvovio.signature.internal.animation.exceptions.BaseException(com.belvovio.signature.internal.engine.office.slides.ms.System.StringUtils.concatAll("Wrong element: ", elementName));
		}
		return this.text3d;
	}

	public final float getRotation()
	{
			// NaN means absent, which is the value set by initAttributeDefaults.
			return this.rotation;
	}
	public final void setRotation(float value)
	{
			this.rotation = value;
	}

	public final byte getFirstLastParaSpacing()
	{
			return this.firstLastParaSpacing;
	}
	public final void setFirstLastParaSpacing(byte value)
	{
			this.firstLastParaSpacing = value;
	}

	public final byte getVertOverflow()
	{
			return this.vertOverflow;
	}
	public final void setVertOverflow(byte value)
	{
			this.vertOverflow = value;
	}

	public final byte getHorzOverflow()
	{
			return this.horzOverflow;
	}
	public final void setHorzOverflow(byte value)
	{
			this.horzOverflow = value;
	}

	public final byte getVert()
	{
			return this.vert;
	}
	public final void setVert(byte value)
	{
			this.vert = value;
	}

	public final int getWrap()
	{
			return this.wrap;
	}
	public final void setWrap(int value)
	{
			// Setting 0 removes the wrap attribute from the output.
			this.wrap = value;
	}

	public final double getLeftInset()
	{
			return this.leftInset;
	}
	public final void setLeftInset(double value)
	{
			this.leftInset = value;
	}

	public final double getTopInset()
	{
			return this.topInset;
	}
	public final void setTopInset(double value)
	{
			this.topInset = value;
	}

	public final double getRightInset()
	{
			return this.rightInset;
	}
	public final void setRightInset(double value)
	{
			this.rightInset = value;
	}

	public final double getBottomInset()
	{
			return this.bottomInset;
	}
	public final void setBottomInset(double value)
	{
			this.bottomInset = value;
	}

	 // Instance of a Number of Column in Regular Text.
	public final int getNumColumns()
	{
			return this.numColumns;
	}
	public final void setNumColumns(int value)
	{
			// Setting 0 removes the numCol attribute from the output.
			this.numColumns = value;
	}

	public final double getSpaceColumns()
	{
			return this.spaceColumns;
	}
	public final void setSpaceColumns(double value)
	{
			this.spaceColumns = value;
	}

	public final byte getRtlCol()
	{
			return this.rtlCol;
	}
	public final void setRtlCol(byte value)
	{
			this.rtlCol = value;
	}

	public final byte getFromWordArt()
	{
			return this.fromWordArt;
	}
	public final void setFromWordArt(byte value)
	{
			this.fromWordArt = value;
	}

	public final byte getAnchor()
	{
			return this.anchor;
	}
	public final void setAnchor(byte value)
	{
			this.anchor = value;
	}

	public final byte getAnchorCtr()
	{
			return this.anchorCtr;
	}
	public final void setAnchorCtr(byte value)
	{
			this.anchorCtr = value;
	}

	public final byte getForceAA()
	{
			return this.forceAA;
	}
	public final void setForceAA(byte value)
	{
			this.forceAA = value;
	}

	public final boolean getUpright()
	{
			return this.upright;
	}
	public final void setUpright(boolean value)
	{
			this.upright = value;
	}

	public final byte getCompatLnSpc()
	{
			return this.compatLnSpc;
	}
	public final void setCompatLnSpc(byte value)
	{
			this.compatLnSpc = value;
	}

	/**
	 Represents the instance of a Preset Text Warp.
	 
	*/
	public final PresetGeometry2 getPresetTextWarp()
	{
			return this.presetTextWarp;
	}

	/**
	 Represents the instance of a Text AutoFit Formatting.
	 
	*/
	public final NamedChoice getTextAutofit()
	{
			return this.textAutofit;
	}

	/**
	 Represents the instance of a 3D Scene Properties.
	 
	*/
	public final Scene3D2 getScene3d()
	{
			return this.scene3d;
	}

	public final NamedChoice getText3d()
	{
			return this.text3d;
	}
	public final void setText3d(NamedChoice value)
	{
			// Stored without checks. The name must be "sp3d" with a Shape3DData value or "flatTx"
			// with a LengthElementData value, or writeXml will skip it or fail on the cast.
			this.text3d = value;
	}

	/**
	 Represents the instance of a List of Extensions.
	 
	*/
	public final ExtensionListBase getExtLst()
	{
			return this.extLst;
	}


/**
 * An empty abstract Delegate subclass that declares no members; ElementGetter below is the same.
 */
public abstract static class ElementSetter extends com.belvovio.signature.internal.engine.office.slides.ms.System.Delegate
{



}

public abstract static class ElementGetter extends com.belvovio.signature.internal.engine.office.slides.ms.System.Delegate
{



}
}
