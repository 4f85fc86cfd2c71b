/*
 * Reads and writes one ODF form element and the form controls nested inside it. readXml copies the
 * element's attributes into typed fields and stores its child elements as a properties block,
 * event listeners, an ordered list of named controls and a connection resource. writeXml emits
 * these in a fixed order and leaves out any attribute whose value equals the default set in
 * initializeDefaults. Every parse and write branch switches on positions in the shared
 * ATTRIBUTE_NAMES table. createControl lets callers add empty controls by tag name.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

/**
 * An ODF form element that keeps its attributes in fields and its controls, including nested
 * forms, in one ordered list of NamedChoice entries that pair a tag name with a parsed object.
 */
public class FormElement extends ShapeElementBase
{
	/** Represents CT_FormElement class field formName. **/
	private String formName;		
	/** Represents CT_FormElement class field controlImplementation. **/
	private String controlImplementation;		
	/** Represents CT_FormElement class field href. **/
	private String href;		
	/** Represents CT_FormElement class field linkType. **/
	private int linkType;		
	/** Represents CT_FormElement class field linkActuate. **/
	private int linkActuate;		
	/** Represents CT_FormElement class field targetFrame. **/
	private String targetFrame;		
	/** Represents CT_FormElement class field method. **/
	private String method;		
	/** Represents CT_FormElement class field encType. **/
	private String encType;		
	/** Represents CT_FormElement class field allowDeletes. **/
	private boolean allowDeletes;		
	/** Represents CT_FormElement class field allowInserts. **/
	private boolean allowInserts;		
	/** Represents CT_FormElement class field allowUpdates. **/
	private boolean allowUpdates;		
	/** Represents CT_FormElement class field applyFilter. **/
	private boolean applyFilter;		
	/** Represents CT_FormElement class field commandType. **/
	private int commandType;		
	/** Represents CT_FormElement class field command. **/
	private String command;		
	/** Represents CT_FormElement class field dataSource. **/
	private String dataSource;		
	/** Represents CT_FormElement class field masterFields. **/
	private String masterFields;		
	/** Represents CT_FormElement class field detailFields. **/
	private String detailFields;		
	/** Represents CT_FormElement class field escapeProcessing. **/
	private boolean escapeProcessing;		
	/** Represents CT_FormElement class field filter. **/
	private String filter;		
	/** Represents CT_FormElement class field ignoreResult. **/
	private boolean ignoreResult;		
	/** Represents CT_FormElement class field navigationMode. **/
	private int navigationMode;		
	/** Represents CT_FormElement class field order. **/
	private String order;		
	/** Represents CT_FormElement class field tabCycle. **/
	private int tabCycle;		
	/** Represents CT_FormElement class field properties. **/
	private PropertiesElement properties;		
	/** Represents CT_FormElement class field eventListeners. **/
	private EventListenersParser eventListeners;		
	/** Represents CT_FormElement class field controls. **/
	private com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<NamedChoice> controls;		
	/** Represents CT_FormElement class field connectionResource. **/
	private FormHrefElement connectionResource;		
	/** Represents CT_FormElement class function on the depended type odfform_CT_PropertiesElementData. **/
	private PropertiesElement.PropertyDelegate propertiesAdder;		
	/** Represents CT_FormElement class function on the depended type odfform_CT_PropertiesElementData. **/
	private PropertiesElement.ListPropertyDelegate propertiesSetter;		
	/** Represents CT_FormElement class function on the depended type odfoffice_CT_EventListenersElementData. **/
	private EventListenersParser.ListenerAddDelegate eventListenersAdder;		
	/** Represents CT_FormElement class function on the depended type odfoffice_CT_EventListenersElementData. **/
	private EventListenersParser.ListenerSetDelegate eventListenersSetter;		
	/** Represents CT_FormElement class function on the depended type NamedChoice. **/
	private NamedChoice.CreatorDelegate controlAdder;		
	/** Represents CT_FormElement class function on the depended type odfform_CT_ConnectionResourceElementData. **/
	private FormHrefElement.HrefLoaderBase connectionResourceAdder;		
	/** Represents CT_FormElement class function on the depended type odfform_CT_ConnectionResourceElementData. **/
	private FormHrefElement.HrefHandlerBase connectionResourceSetter;		
	/**
	 * The integer code SimpleMode.parse gives for "simple". It is the default for linkType, and
	 * writeXml writes xlink:type only when linkType differs from it.
	 */
	public static final int SIMPLE_TYPE= SimpleMode.parse("simple");		
	/**
	 * The integer code CommandSourceType.parse gives for "command". It is the default for
	 * commandType, and writeXml writes form:command-type only when commandType differs from it.
	 */
	public static final int COMMAND_TYPE= CommandSourceType.parse("command");		
	
	/**
	 * One lookup table for both element and attribute names. Indices 0 to 24 are child element
	 * local names and 25 to 47 are attribute names with their prefix. Every switch in this class
	 * uses these numbers, so inserting or reordering an entry shifts the meaning of every case
	 * after it.
	 */
	private static final com.belvovio.signature.internal.c.a.s.i.util.NameTable ATTRIBUTE_NAMES = new com.belvovio.signature.internal.c.a.s.i.util.NameTable("properties", "event-listeners", "text", "textarea", "formatted-text", "number", "date", "combobox", "listbox", "checkbox", "password", "file", "time", "fixed-text", "button", "image", "radio", "frame", "image-frame", "hidden", "grid", "value-range", "generic-control", "form", "connection-resource", "form:name", "form:control-implementation", "xlink:href", "xlink:type", "xlink:actuate", "office:target-frame", "form:method", "form:enctype", "form:allow-deletes", "form:allow-inserts", "form:allow-updates", "form:apply-filter", "form:command-type", "form:command", "form:datasource", "form:master-fields", "form:detail-fields", "form:escape-processing", "form:filter", "form:ignore-result", "form:navigation-mode", "form:order", "form:tab-cycle");	
	
	/**
	 * Fills the object from the reader, which must stand on the form's start tag. It reads
	 * attributes first, then walks the children until the matching end tag, handing each known
	 * child to its own constructor.
	 */
	@Override
	protected void readXml(com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader reader)
	{
		// The local name is saved before readAttributes moves the reader across attributes, so the
		// loop can recognise this element's end tag.
		String name = reader.getLocalName();
		// Attributes are read while the reader is still on the start tag. readAttributes returns
		// the reader to the element, so the isEmptyElement check below sees the element itself.
		readAttributes(reader);		
		/** If there are no any elements be parsed then move forward. **/
		if (reader.isEmptyElement()) 
		{
			// A self-closing form has no children and no end tag, so reading on would consume
			// nodes that belong to the parent.
			return;
		}

		/** Read all inner tags. **/
		boolean needsToRead = false;	
		// after a skip the reader already stands on the next node
		while ((needsToRead && !reader.isEof()) || reader.read())
		{
			// Cleared on every pass, so the next iteration calls read() again unless another skip
			// sets the flag.
			needsToRead = false;
			// node type 15: end of this element
			if (reader.getNodeType() == 15 
					&& com.belvovio.signature.internal.c.a.s.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), name)) 
			{
				// Stops at the end tag whose local name matches this element. Only end tags are
				// tested, so a start tag with the same name, such as a nested form, falls through
				// to the switch instead.
				break;
			}
			
			// node type 1: element
			if (reader.getNodeType() != 1)
			{
				// Text, whitespace, comments and other non-element nodes between children are
				// ignored.
				continue;
			}
			// The child's local name is looked up in the shared table. Only indices 0 to 24 name
			// child elements, and any other result goes to the skip branch.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
			{
				case 0:					
					// A repeated properties child replaces the earlier one, because the field
					// holds only one.
					properties = new PropertiesElement(reader);					
					break;
				case 1:					
					// As with properties, only the last event-listeners child is kept.
					eventListeners = new EventListenersParser(reader);					
					break;
				// Each control is appended in document order with its tag name, and writeXml later
				// uses that name to pick the cast and the output tag.
				case 2:		
						TextElementData text = new TextElementData(reader);
						controls.addItem(new NamedChoice("text", text));
				break;
				case 3:		
						FormTextareaElement textarea = new FormTextareaElement(reader);						
						controls.addItem(new NamedChoice("textarea", textarea));
				break;
				case 4:		
						FormattedTextControl formattedText = new FormattedTextControl(reader);						
						controls.addItem(new NamedChoice("formatted-text", formattedText));
				break;
				case 5:		
						NumberField number = new NumberField(reader);						
						controls.addItem(new NamedChoice("number", number));
				break;
				case 6:		
						DateControl date = new DateControl(reader);						
						controls.addItem(new NamedChoice("date", date));
				break;
				case 7:		
						FormComboBoxElement combobox = new FormComboBoxElement(reader);						
						controls.addItem(new NamedChoice("combobox", combobox));
				break;
				case 8:		
						ListboxElement listbox = new ListboxElement(reader);						
						controls.addItem(new NamedChoice("listbox", listbox));
				break;
				case 9:		
						CheckboxControl checkbox = new CheckboxControl(reader);						
						controls.addItem(new NamedChoice("checkbox", checkbox));
				break;
				case 10:		
						PasswordField password = new PasswordField(reader);						
						controls.addItem(new NamedChoice("password", password));
				break;
				case 11:		
						FileControl file = new FileControl(reader);						
						controls.addItem(new NamedChoice("file", file));
				break;
				case 12:		
						FormTimeElement time = new FormTimeElement(reader);						
						controls.addItem(new NamedChoice("time", time));
				break;
				case 13:		
						FormControlElement fixedText = new FormControlElement(reader);						
						controls.addItem(new NamedChoice("fixed-text", fixedText));
				break;
				case 14:		
						ButtonElement button = new ButtonElement(reader);						
						controls.addItem(new NamedChoice("button", button));
				break;
				case 15:		
						FormImageElement image = new FormImageElement(reader);						
						controls.addItem(new NamedChoice("image", image));
				break;
				case 16:		
						RadioElementData radio = new RadioElementData(reader);						
						controls.addItem(new NamedChoice("radio", radio));
				break;
				case 17:		
						FrameControl frame = new FrameControl(reader);						
						controls.addItem(new NamedChoice("frame", frame));
				break;
				case 18:		
						FormImageFrameElement imageFrame = new FormImageFrameElement(reader);						
						controls.addItem(new NamedChoice("image-frame", imageFrame));
				break;
				case 19:		
						FormHiddenElement hidden = new FormHiddenElement(reader);						
						controls.addItem(new NamedChoice("hidden", hidden));
				break;
				case 20:		
						FormGridElement grid = new FormGridElement(reader);						
						controls.addItem(new NamedChoice("grid", grid));
				break;
				case 21:		
						ValueRangeElement valueRange = new ValueRangeElement(reader);						
						controls.addItem(new NamedChoice("value-range", valueRange));
				break;
				case 22:		
						GenericControl genericControl = new GenericControl(reader);						
						controls.addItem(new NamedChoice("generic-control", genericControl));
				break;
				case 23:		
						// A nested form is parsed by a new FormElement on the same reader, so
						// forms can nest to any depth. It is stored as a control named "form".
						FormElement form = new FormElement(reader);						
						controls.addItem(new NamedChoice("form", form));
				break;
				case 24:					
					// Only the last connection-resource child is kept, and it is stored apart from
					// the control list.
					connectionResource = new FormHrefElement(reader);					
					break;
				default: 
					// An unknown child is skipped with its whole subtree. skip leaves the reader
					// on the following node, so needsToRead makes the loop test that node without
					// calling read() and passing over it.
					reader.skip();
					needsToRead = true;
					break;
			}
		}
	}
	
	/**
	 * Copies each recognised attribute into its field, turning enumerated values into int codes
	 * and boolean values through XmlConvert.toBoolean. Attributes that are not recognised are
	 * silently ignored.
	 */
	private void readAttributes(com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Only an attribute whose full name is exactly xmlns is skipped here. A prefixed
			// declaration such as xmlns:form reaches the lookups and finds no case.
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			// Records whether the local-name lookup matched, so the prefixed-name lookup runs only
			// as a fallback.
			boolean found = true; 
			// The attribute entries in the table carry a prefix. For example, form:name has the
			// local name "name", which matches no attribute case here, so it reaches default and
			// is matched by the retry against "form:name".
			switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName()))
			{
				case 25:					
					formName = reader.getAttributeValue();
					break;
				case 26:					
					controlImplementation = reader.getAttributeValue();
					break;
				case 27:					
					href = reader.getAttributeValue();
					break;
				case 28:					
					linkType = SimpleMode.parse(reader.getAttributeValue());
					break;
				case 29:					
					linkActuate = LoadMode.parse(reader.getAttributeValue());
					break;
				case 30:					
					targetFrame = reader.getAttributeValue();
					break;
				case 31:					
					method = reader.getAttributeValue();
					break;
				case 32:					
					encType = reader.getAttributeValue();
					break;
				case 33:					
					allowDeletes = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getAttributeValue());
					break;
				case 34:					
					allowInserts = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getAttributeValue());
					break;
				case 35:					
					allowUpdates = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getAttributeValue());
					break;
				case 36:					
					applyFilter = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getAttributeValue());
					break;
				case 37:					
					commandType = CommandSourceType.parse(reader.getAttributeValue());
					break;
				case 38:					
					command = reader.getAttributeValue();
					break;
				case 39:					
					dataSource = reader.getAttributeValue();
					break;
				case 40:					
					masterFields = reader.getAttributeValue();
					break;
				case 41:					
					detailFields = reader.getAttributeValue();
					break;
				case 42:					
					escapeProcessing = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getAttributeValue());
					break;
				case 43:					
					filter = reader.getAttributeValue();
					break;
				case 44:					
					ignoreResult = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getAttributeValue());
					break;
				case 45:					
					navigationMode = NavigationMode.parse(reader.getAttributeValue());
					break;
				case 46:					
					order = reader.getAttributeValue();
					break;
				case 47:					
					tabCycle = TabCycleMode.parse(reader.getAttributeValue());
					break;
					default:
						found = false;
							break;
			}
			// The retry switch has no default, so an attribute that fails both lookups changes no
			// field.
			if (!found)
			{
				// retry with the prefixed attribute name
				switch (ATTRIBUTE_NAMES.indexOf(getPrefixedAttributeName(reader)))
				{
					case 25:						
						formName = reader.getAttributeValue();
						break;
					case 26:						
						controlImplementation = reader.getAttributeValue();
						break;
					case 27:						
						href = reader.getAttributeValue();
						break;
					case 28:						
						// The same enum parsers as in the first switch are used, so both lookups
						// store identical codes for the same text.
						linkType = SimpleMode.parse(reader.getAttributeValue());
						break;
					case 29:						
						linkActuate = LoadMode.parse(reader.getAttributeValue());
						break;
					case 30:						
						targetFrame = reader.getAttributeValue();
						break;
					case 31:						
						method = reader.getAttributeValue();
						break;
					case 32:						
						encType = reader.getAttributeValue();
						break;
					case 33:						
						allowDeletes = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getAttributeValue());
						break;
					case 34:						
						allowInserts = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getAttributeValue());
						break;
					case 35:						
						allowUpdates = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getAttributeValue());
						break;
					case 36:						
						applyFilter = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getAttributeValue());
						break;
					case 37:						
						commandType = CommandSourceType.parse(reader.getAttributeValue());
						break;
					case 38:						
						command = reader.getAttributeValue();
						break;
					case 39:						
						dataSource = reader.getAttributeValue();
						break;
					case 40:						
						masterFields = reader.getAttributeValue();
						break;
					case 41:						
						detailFields = reader.getAttributeValue();
						break;
					case 42:						
						escapeProcessing = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getAttributeValue());
						break;
					case 43:						
						filter = reader.getAttributeValue();
						break;
					case 44:						
						ignoreResult = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getAttributeValue());
						break;
					case 45:						
						navigationMode = NavigationMode.parse(reader.getAttributeValue());
						break;
					case 46:						
						order = reader.getAttributeValue();
						break;
					case 47:						
						tabCycle = TabCycleMode.parse(reader.getAttributeValue());
						break;
				}
			}
		}
		// Returns the reader from its last attribute to the element, which readXml needs before it
		// calls isEmptyElement and read().
		reader.moveToElement();
	}
	
	/**
	 * Builds a form from the reader by passing it to the inherited readFrom. The nested-form case
	 * in readXml uses this constructor.
	 */
	public FormElement(com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader reader) 
	{
		super(); 
		readFrom(reader);
	}
	
	/**
	 This method is executed on element initialization. Sets default element state.
	*/
	@Override
	protected void initializeDefaults()
	{
		// These defaults double as the omission rule in writeXml. An attribute parsed with its
		// default value, such as form:method="get", is not written back.
		linkType = SIMPLE_TYPE;
		// A code of 0 is the default for linkActuate, navigationMode and tabCycle, and writeXml
		// skips those attributes while they hold 0.
		linkActuate = 0;
		// The string defaults are compared with equals in writeXml, so only a different value
		// produces office:target-frame, form:method or form:enctype.
		targetFrame = "_blank";
		method = "get";
		encType = "application/x-www-form-urlencoded";
		allowDeletes = true;
		allowInserts = true;
		allowUpdates = true;
		applyFilter = false;
		commandType = COMMAND_TYPE;
		escapeProcessing = true;
		ignoreResult = false;
		navigationMode = 0;
		tabCycle = 0;			
		// The control list is created only here, and both readXml and createControl add to it, so
		// this must run before either of them.
		controls = new com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<NamedChoice>();
	}
	
	/**
	 Initialize anonymous types for current object.
	*/
	@Override
	protected void initializeDelegates() 
	{
		// Creates the delegate objects held in fields. Each returns a fixed identifier string from
		// getDelegateId, and only controlAdder also builds something.
		propertiesAdder = new PropertiesElement.PropertyDelegate() 
				{ 
					@Override
					public String getDelegateId() 
					{
						return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormElementData.AddPropertiesInternal()"; 
					}
				};
		propertiesSetter = new PropertiesElement.ListPropertyDelegate() 
				{ 
					@Override
					public String getDelegateId() 
					{
						return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)"; 
					}
				};
		eventListenersAdder = new EventListenersParser.ListenerAddDelegate() 
				{ 
					@Override
					public String getDelegateId() 
					{
						return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormElementData.AddEventListenersInternal()"; 
					}
				};
		eventListenersSetter = new EventListenersParser.ListenerSetDelegate() 
				{ 
					@Override
					public String getDelegateId() 
					{
						return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)"; 
					}
				};
		controlAdder = new NamedChoice.CreatorDelegate() 
				{
					@Override
					public String getDelegateId() 
					{
						return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormElementData.AddControlsInternal(System.String)"; 
					}

					@Override
					public NamedChoice createPosition(String namedChoice)
					{
						// Forwards to createControl, which both creates the control and appends it
						// to this form's list.
						return FormElement.this.createControl(namedChoice);
					}
				};
		connectionResourceAdder = new FormHrefElement.HrefLoaderBase() 
				{ 
					@Override
					public String getDelegateId() 
					{
						return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormElementData.AddConnectionResourceInternal()"; 
					}
				};
		connectionResourceSetter = new FormHrefElement.HrefHandlerBase() 
				{ 
					@Override
					public String getDelegateId() 
					{
						return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormElementData.SetConnectionResourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ConnectionResourceElementData)"; 
					}
				};
	}
	
	/**
	 * Adds no construction steps of its own.
	 */
	@Override
	protected void construct() 
	{
	}
	
	/**
	 * Creates an empty form through the inherited resetState instead of reading XML. createControl
	 * uses this constructor for a nested "form" control.
	 */
	public FormElement()
	{
		super();
		resetState();
	}
	
	/**
	 * Writes the start tag, then the non-default attributes, then properties, event listeners, the
	 * controls in list order, the connection resource, and finally the end tag. A
	 * connection-resource that came before the controls in the input is therefore written after
	 * them.
	 */
	@Override
	public void writeXml(String element, XmlWriter writer, String name)
	{
		// The null third argument passes no namespace, so the output relies on the element and
		// name given by the caller.
		writer.writeStartElement(element, name, null);
		// A null string field means the attribute was absent, so it is left out. Text attributes
		// have no default and are written whenever they are set.
		if (this.formName != null)
		{
			writer.writeAttributeString("form:name", this.formName);
		}
		if (this.controlImplementation != null)
		{
			writer.writeAttributeString("form:control-implementation", this.controlImplementation);
		}
		if (this.href != null)
		{
			writer.writeAttributeString("xlink:href", this.href);
		}
		// Enumerated fields are turned back into text by the same helper types that parsed them,
		// for example SimpleMode.format for xlink:type.
		if (this.linkType != SIMPLE_TYPE)
		{
			writer.writeAttributeString("xlink:type", SimpleMode.format(this.linkType));
		}
		if (this.linkActuate != 0)
		{
			writer.writeAttributeString("xlink:actuate", LoadMode.format(this.linkActuate));
		}
		if (!"_blank".equals(this.targetFrame))
		{
			writer.writeAttributeString("office:target-frame", this.targetFrame);
		}
		if (!"get".equals(this.method))
		{
			writer.writeAttributeString("form:method", this.method);
		}
		if (!"application/x-www-form-urlencoded".equals(this.encType))
		{
			writer.writeAttributeString("form:enctype", this.encType);
		}
		// This branch runs only when the flag is false, so the value written is always "false".
		// The same holds for allow-inserts, allow-updates and escape-processing.
		if (!this.allowDeletes)
		{
			writer.writeAttributeString("form:allow-deletes", this.allowDeletes ? "true" : "false");
		}
		if (!this.allowInserts)
		{
			writer.writeAttributeString("form:allow-inserts", this.allowInserts ? "true" : "false");
		}
		if (!this.allowUpdates)
		{
			writer.writeAttributeString("form:allow-updates", this.allowUpdates ? "true" : "false");
		}
		// applyFilter defaults to false, so this branch always writes "true". The same holds for
		// ignore-result below.
		if (this.applyFilter)
		{
			writer.writeAttributeString("form:apply-filter", this.applyFilter ? "true" : "false");
		}
		if (this.commandType != COMMAND_TYPE)
		{
			writer.writeAttributeString("form:command-type", CommandSourceType.format(this.commandType));
		}
		if (this.command != null)
		{
			writer.writeAttributeString("form:command", this.command);
		}
		if (this.dataSource != null)
		{
			writer.writeAttributeString("form:datasource", this.dataSource);
		}
		if (this.masterFields != null)
		{
			writer.writeAttributeString("form:master-fields", this.masterFields);
		}
		if (this.detailFields != null)
		{
			writer.writeAttributeString("form:detail-fields", this.detailFields);
		}
		if (!this.escapeProcessing)
		{
			writer.writeAttributeString("form:escape-processing", this.escapeProcessing ? "true" : "false");
		}
		if (this.filter != null)
		{
			writer.writeAttributeString("form:filter", this.filter);
		}
		if (this.ignoreResult)
		{
			writer.writeAttributeString("form:ignore-result", this.ignoreResult ? "true" : "false");
		}
		if (this.navigationMode != 0)
		{
			writer.writeAttributeString("form:navigation-mode", NavigationMode.format(this.navigationMode));
		}
		if (this.order != null)
		{
			writer.writeAttributeString("form:order", this.order);
		}
		if (this.tabCycle != 0)
		{
			writer.writeAttributeString("form:tab-cycle", TabCycleMode.format(this.tabCycle));
		}
		// Child blocks are written under fixed prefixes, "form" for properties and "office" for
		// event-listeners, whatever prefixes the input used.
		if (this.properties != null) { this.properties.writeXml("form", writer, "properties"); }
		if (this.eventListeners != null) { this.eventListeners.writeXml("office", writer, "event-listeners"); }
		// Controls are written in the order they were added. Each entry's stored name selects the
		// cast and is also used as the output local name.
		Iterator iterator = controls.getIterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedChoice control = (NamedChoice)iterator.next();
				// Only names at indices 2 to 23 have a case. An entry with any other name is
				// passed over without output or error.
				switch (ATTRIBUTE_NAMES.indexOf(control.getName()))
				{
					case 2://"text"
						((TextElementData)control.getValue()).writeXml("form", writer, control.getName());
					break;
					case 3://"textarea"
						((FormTextareaElement)control.getValue()).writeXml("form", writer, control.getName());
					break;
					case 4://"formatted-text"
						((FormattedTextControl)control.getValue()).writeXml("form", writer, control.getName());
					break;
					case 5://"number"
						((NumberField)control.getValue()).writeXml("form", writer, control.getName());
					break;
					case 6://"date"
						((DateControl)control.getValue()).writeXml("form", writer, control.getName());
					break;
					case 7://"combobox"
						((FormComboBoxElement)control.getValue()).writeXml("form", writer, control.getName());
					break;
					case 8://"listbox"
						((ListboxElement)control.getValue()).writeXml("form", writer, control.getName());
					break;
					case 9://"checkbox"
						((CheckboxControl)control.getValue()).writeXml("form", writer, control.getName());
					break;
					case 10://"password"
						((PasswordField)control.getValue()).writeXml("form", writer, control.getName());
					break;
					case 11://"file"
						((FileControl)control.getValue()).writeXml("form", writer, control.getName());
					break;
					case 12://"time"
						((FormTimeElement)control.getValue()).writeXml("form", writer, control.getName());
					break;
					case 13://"fixed-text"
						((FormControlElement)control.getValue()).writeXml("form", writer, control.getName());
					break;
					case 14://"button"
						((ButtonElement)control.getValue()).writeXml("form", writer, control.getName());
					break;
					case 15://"image"
						((FormImageElement)control.getValue()).writeXml("form", writer, control.getName());
					break;
					case 16://"radio"
						((RadioElementData)control.getValue()).writeXml("form", writer, control.getName());
					break;
					case 17://"frame"
						((FrameControl)control.getValue()).writeXml("form", writer, control.getName());
					break;
					case 18://"image-frame"
						((FormImageFrameElement)control.getValue()).writeXml("form", writer, control.getName());
					break;
					case 19://"hidden"
						((FormHiddenElement)control.getValue()).writeXml("form", writer, control.getName());
					break;
					case 20://"grid"
						((FormGridElement)control.getValue()).writeXml("form", writer, control.getName());
					break;
					case 21://"value-range"
						((ValueRangeElement)control.getValue()).writeXml("form", writer, control.getName());
					break;
					case 22://"generic-control"
						((GenericControl)control.getValue()).writeXml("form", writer, control.getName());
					break;
					case 23://"form"
						((FormElement)control.getValue()).writeXml("form", writer, control.getName());
					break;
				}
			}
		}
		finally
		{
			// The iterator is disposed in finally when it implements IDisposable, so an exception
			// from a control's writeXml still releases it.
			if (com.belvovio.signature.internal.c.a.s.i.util.TypeUtils.isInstanceOf(iterator, com.belvovio.signature.internal.c.a.s.ms.System.IDisposable.class))
			{
				((com.belvovio.signature.internal.c.a.s.ms.System.IDisposable)iterator).dispose();
			}
		}
		// The connection resource is written after all controls so that the end tag below closes
		// the form only after all its content.
		if (this.connectionResource != null) { this.connectionResource.writeXml("form", writer, "connection-resource"); }
		writer.writeEndElement();
	}
	
	/**
	 * Creates an empty control for a tag name, appends it to this form's list and returns it.
	 * Names that are not controls throw BaseException with "Wrong element: " and the name, for
	 * example "properties" at index 0 or "connection-resource" at index 24.
	 */
	private NamedChoice createControl(String name)
	{
		NamedChoice control = null;
		switch (ATTRIBUTE_NAMES.indexOf(name))
		{
			case 2:
				control = new NamedChoice("text", new TextElementData());
			break;
			case 3:
				control = new NamedChoice("textarea", new FormTextareaElement());
			break;
			case 4:
				control = new NamedChoice("formatted-text", new FormattedTextControl());
			break;
			case 5:
				control = new NamedChoice("number", new NumberField());
			break;
			case 6:
				control = new NamedChoice("date", new DateControl());
			break;
			case 7:
				control = new NamedChoice("combobox", new FormComboBoxElement());
			break;
			case 8:
				control = new NamedChoice("listbox", new ListboxElement());
			break;
			case 9:
				control = new NamedChoice("checkbox", new CheckboxControl());
			break;
			case 10:
				control = new NamedChoice("password", new PasswordField());
			break;
			case 11:
				control = new NamedChoice("file", new FileControl());
			break;
			case 12:
				control = new NamedChoice("time", new FormTimeElement());
			break;
			case 13:
				control = new NamedChoice("fixed-text", new FormControlElement());
			break;
			case 14:
				control = new NamedChoice("button", new ButtonElement());
			break;
			case 15:
				control = new NamedChoice("image", new FormImageElement());
			break;
			case 16:
				control = new NamedChoice("radio", new RadioElementData());
			break;
			case 17:
				control = new NamedChoice("frame", new FrameControl());
			break;
			case 18:
				control = new NamedChoice("image-frame", new FormImageFrameElement());
			break;
			case 19:
				control = new NamedChoice("hidden", new FormHiddenElement());
			break;
			case 20:
				control = new NamedChoice("grid", new FormGridElement());
			break;
			case 21:
				control = new NamedChoice("value-range", new ValueRangeElement());
			break;
			case 22:
				control = new NamedChoice("generic-control", new GenericControl());
			break;
			case 23:
				control = new NamedChoice("form", new FormElement());
			break;
			default: 
				throw new com.belvovio.signature.internal.animation.exceptions.BaseException(com.belvovio.signature.internal.c.a.s.ms.System.StringUtils.concatAll("Wrong element: ", name));
		}
		// The new control is appended before it is returned, so the caller fills in the same
		// object that writeXml will later write.
		controls.addItem(control);		
		return control;
	}
}
