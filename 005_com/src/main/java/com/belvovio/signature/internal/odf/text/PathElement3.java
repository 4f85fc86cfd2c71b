/*
 * Represents one drawing path: size, fill mode, and stroke and extrusion flags from attributes,
 * plus an ordered list of commands. readXml wraps each recognised child in an ElementWrapper
 * tagged with its element name and appends it to commands; createCommand does the same for empty
 * commands requested through the factory delegate. writeXml writes non-default attributes, then
 * switches on each wrapper's name to cast and write its element, so name and element type must
 * stay paired. One NameTable serves both lookups: indices 0 to 5 are commands, 6 to 10 attributes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class PathElement3 extends ElementBase {
	
	/**
	 * Delegate whose createPath returns a new path; PathListElement implements it to also add that
	 * path to its own list.
	 */
	public static abstract class PathFactory extends Delegate {
		public abstract PathElement3 createPath();
	}
	
	/**
	 * Declares no method of its own, so an instance carries only what Delegate provides, such as
	 * the id string.
	 */
	public static abstract class PathAppender extends Delegate {
		
	}
	
	public PathElement3(XmlReader reader) {
		this.readFrom(reader);
	}
	public PathElement3() {
		this.resetState();
	}
	@Override
	protected void readXml(XmlReader reader) {
	    String _dummyReaderName = reader.getLocalName();
	    this.readAttributes(reader);
	    if (reader.isEmptyElement()) {
	        return;
	    }
	    boolean _readLast = false;
    	
	    while (_readLast && !reader.atEnd() || reader.read()) {
	        _readLast = false;
	        // node type 15: end element
	        if (reader.getNodeType() == 15 &&
	            StringUtils.equalsNullSafe(reader.getLocalName(), _dummyReaderName)) {
	            break;
	        }
	        
	        // node type 1: element
	        if (reader.getNodeType() == 1) {
	            // Indices 6 to 10 are attribute names, so a child named like an attribute, for
	            // example "w", falls to the default branch and is skipped.
	            switch (commandNameKeys.IndexOf(reader.getLocalName())) {
	                case 0:
	                    {
	                            CloseElement closeElement = new CloseElement(reader);
	                            // The wrapper name is what writeXml later switches on to pick the
	                            // cast, so it must match the element type created here.
	                            this.commands.addItem(new ElementWrapper("close", closeElement));
	                    }
	                    break;
	                case 1:
	                    {
	                            MoveToElement moveToElement = new MoveToElement(reader);
	                            this.commands.addItem(new ElementWrapper("moveTo", moveToElement));
	                    }
	                    break;
	                case 2:
	                    {
	                            LineToElement lineToElement = new LineToElement(reader);
	                            this.commands.addItem(new ElementWrapper("lnTo", lineToElement));
	                    }
	                    break;
	                case 3:
	                    {
	                            ArcGeometry arcToElement = new ArcGeometry(reader);
	                            this.commands.addItem(new ElementWrapper("arcTo", arcToElement));
	                    }
	                    break;
	                case 4:
	                    {
	                            QuadBezToElement quadBezToElement = new QuadBezToElement(reader);
	                            this.commands.addItem(new ElementWrapper("quadBezTo", quadBezToElement));
	                    }
	                    break;
	                case 5:
	                    {
	                            CubicBezToElement cubicBezToElement = new CubicBezToElement(reader);
	                            this.commands.addItem(new ElementWrapper("cubicBezTo", cubicBezToElement));
	                    }
	                    break;
					default:
					    {
					            reader.skip();
					            _readLast = true;
					    }
					    break;
					
	            }
	        }
        }
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are not data attributes and are passed over.
			if ("xmlns".equals(reader.getNamespace())) {
				continue;
			}

			boolean good = true;


	            // First try uses the bare local name; only indices 6 to 10 are attributes here,
	            // and anything else, including a command name, clears good.
	            switch (commandNameKeys.IndexOf(reader.getAttributeLocalName())) {
	                case 6:
	                    // Stored divided by 12700, for example w="25400" gives width 2.0; writeXml
	                    // multiplies back.
	                    this.width = XmlConvert.toDouble(reader.getAttributeValue()) / 12700.0;
	                    break;
	                case 7:
	                    this.height = XmlConvert.toDouble(reader.getAttributeValue()) / 12700.0;
	                    break;
	                case 8:
	                    this.fillMode = ColorModeCodec.parseColorMode(reader.getAttributeValue());
	                    break;
	                case 9:
	                    this.stroke = XmlConvert.toBoolean(reader.getAttributeValue());
	                    break;
	                case 10:
	                    this.extrusionOk = XmlConvert.toBoolean(reader.getAttributeValue());
	                    break;
					default:
						good = false;
	                
				}
	        {
				if (!good) {
					// Second try uses the name from resolveQualifiedName; on a match the value is
					// stored and continue moves to the next attribute, otherwise the attribute is
					// ignored.
					switch (commandNameKeys.IndexOf(this.resolveQualifiedName(reader))) {
						case 6: {
							this.width = XmlConvert.toDouble(reader.getAttributeValue()) / 12700.0; continue;
						}
						case 7: {
							this.height = XmlConvert.toDouble(reader.getAttributeValue()) / 12700.0; continue;
						}
						case 8: {
							this.fillMode = ColorModeCodec.parseColorMode(reader.getAttributeValue()); continue;
						}
						case 9: {
							this.stroke = XmlConvert.toBoolean(reader.getAttributeValue()); continue;
						}
						case 10: {
							this.extrusionOk = XmlConvert.toBoolean(reader.getAttributeValue()); continue;
						}
						default: break;
					}
				}
	        }
		}
		// Returns the reader from the attributes to the element itself, which readXml needs before
		// it checks isEmptyElement and reads children.
		reader.moveToElement();
	}

	@Override
	protected void initDefaults() {
	    // These defaults are what writeXml leaves out: zero size, the "norm" fill mode and both
	    // flags true, so a default path writes no attributes.
	    this.width = 0.0;
	    this.height = 0.0;
	    this.fillMode = defaultFill;
	    this.stroke = true;
	    this.extrusionOk = true;
	    this.commands = new GenericList<ElementWrapper>();
	}

	@Override
	protected void initDelegates() {
	    // Lets callers create a command by element name; each command made this way is also
	    // appended to commands through createCommand.
	    this.delegateFactory = new ElementWrapper.ElementFactory() {
	            @Override
	            public String getDelegateId() {
	                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Path2DElementData.AddPath2DCommandInternal(System.String)";
	            }
	            
	            @Override
	            public ElementWrapper createPosition(String commandName) {
	                    return PathElement3.this.createCommand(commandName);
	            }
	    };
	}

	@Override
	protected void createRequiredChildren() {
		
	}

	public final ElementWrapper.ElementFactory getDelegateFactory() {
		return this.delegateFactory;
	}

	/**
	 * Builds an empty command from its element name, appends it after any existing commands and
	 * returns the wrapper. Names outside indices 0 to 5 throw BaseException; for example "w" gives
	 * index 6 and fails with "Wrong element: w".
	 */
	private ElementWrapper createCommand(String commandName) {
	    ElementWrapper element;
	    switch (commandNameKeys.IndexOf(commandName)) {
	        case 0:
	            element = new ElementWrapper("close", new CloseElement());
	            break;
	        case 1:
	            element = new ElementWrapper("moveTo", new MoveToElement());
	            break;
	        case 2:
	            element = new ElementWrapper("lnTo", new LineToElement());
	            break;
	        case 3:
	            element = new ElementWrapper("arcTo", new ArcGeometry());
	            break;
	        case 4:
	            element = new ElementWrapper("quadBezTo", new QuadBezToElement());
	            break;
	        case 5:
	            element = new ElementWrapper("cubicBezTo", new CubicBezToElement());
	            break;
	        default:
	            throw new BaseException(StringUtils.concatAll("Wrong element: ", commandName));
	
	    }
	    this.commands.addItem(element);
	    return element;
	}

	/**
	 * Appends the wrapper as given. writeXml casts by name, so the element must be the type that
	 * name selects, and a name outside the six command names is not written.
	 */
	public final void addCommand(ElementWrapper commandElement) {
		this.commands.addItem(commandElement);
	}

	private static final NameTable commandNameKeys = new NameTable("close", "moveTo", "lnTo", "arcTo", "quadBezTo", "cubicBezTo", "w", "h", "fill", "stroke", "extrusionOk");
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
	    writer.writeStartElement(prefix, localName, null);
	    // Zero counts as unset, so a width of exactly 0 is omitted; otherwise it is scaled by
	    // 12700 and rounded to even, for example 2.0 rounds to 25400 before formatting.
	    if (this.width != 0) {
	        writer.writeAttributeString("w", XmlConvert.toXmlString(TypeHelper.formatRadix(MathUtils.roundToEven(this.width * 12700.0), 14)));
	    }
	    if (this.height != 0) {
	        writer.writeAttributeString("h", XmlConvert.toXmlString(TypeHelper.formatRadix(MathUtils.roundToEven(this.height * 12700.0), 14)));
	    }
	    if (this.fillMode != defaultFill) {
	        writer.writeAttributeString("fill", ColorModeCodec.formatColorMode(this.fillMode));
	    }
	    // Written only when false, so the value emitted inside is always "0"; the same holds for
	    // extrusionOk below.
	    if (!this.stroke) {
	        writer.writeAttributeString("stroke", this.stroke ? "1" : "0");
	    }
	    if (!this.extrusionOk) {
	        writer.writeAttributeString("extrusionOk", this.extrusionOk ? "1" : "0");
	    }
	
	    Iterator iterator = this.commands.getEnumerator();
	    try {
	        while (iterator.hasNext()) {
	            ElementWrapper commandElement = (ElementWrapper) iterator.next();
	            // There is no default branch, so a wrapper whose name is not a command name is
	            // passed over. Every child is written with the "a" prefix, whatever prefix was
	            // passed in.
	            switch (commandNameKeys.IndexOf(commandElement.getName())) {
	                case 0:
	                    ((CloseElement)commandElement.getElement()).writeXml("a", writer, commandElement.getName());
	                    break;
	                case 1:
	                    ((MoveToElement)commandElement.getElement()).writeXml("a", writer, commandElement.getName());
	                    break;
	                case 2:
	                    ((LineToElement)commandElement.getElement()).writeXml("a", writer, commandElement.getName());
	                    break;
	                case 3:
	                    ((ArcGeometry)commandElement.getElement()).writeXml("a", writer, commandElement.getName());
	                    break;
	                case 4:
	                    ((QuadBezToElement)commandElement.getElement()).writeXml("a", writer, commandElement.getName());
	                    break;
	                case 5:
	                    ((CubicBezToElement)commandElement.getElement()).writeXml("a", writer, commandElement.getName());
	                    break;
	            }
	        }
	    } finally {
	        // Releases the iterator if it is Disposable, even when writing a command throws.
	        if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
	            ((Disposable) iterator).dispose();
	        }
	    }
	    writer.writeEndElement();
	}
	public final double getWidth() {
		return this.width;
	}
	public final void setWidth(double value) {
		this.width = value;
	}

	public final double getHeight() {
		return this.height;
	}
	public final void setHeight(double value) {
		this.height = value;
	}

	public final byte getFillMode() {
		return this.fillMode;
	}
	public final void setFillMode(byte value) {
		this.fillMode = value;
	}

	public final boolean getStroke() {
		return this.stroke;
	}
	public final void setStroke(boolean value) {
		this.stroke = value;
	}

	public final boolean getExtrusionOk() {
		return this.extrusionOk;
	}
	public final void setExtrusionOk(boolean value) {
		this.extrusionOk = value;
	}

	public final ElementWrapper[] getCommands() {
		return this.commands.toArray(new ElementWrapper[0]);
	}

	/**
	 * Holds the attribute value divided by 12700; zero is treated as absent when writing.
	 */
	private double width;
	private double height;
	private byte fillMode;
	private boolean stroke;
	private boolean extrusionOk;
	private GenericList<ElementWrapper> commands;
	private ElementWrapper.ElementFactory delegateFactory;
	
	/**
	 * Parsed once from "norm"; initDefaults and writeXml compare against it to decide whether fill
	 * is written.
	 */
	public static final byte defaultFill = ColorModeCodec.parseColorMode("norm");
}
