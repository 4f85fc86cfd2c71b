/*
 * Serializes objects to XML through an XmlWriter in literal and SOAP-encoded styles. It writes nil
 * elements for missing values, qualifies names with prefixes generated as q1, q2 and so on, and
 * tags objects with "id{n}" identifiers. Nested registered objects and arrays are written first as
 * href references and queued; writeReferencedElements later emits their bodies. initialize must
 * supply the writer before any write call. The subclass's initCallbacks registers per-type write
 * callbacks and runs lazily when the reference queue is first needed. topLevelElement arms a flag
 * that makes the next start element declare the initial namespace set.
 */
package com.belvovio.signature.internal.core.dotnet.ms.system.xml;

import com.belvovio.signature.internal.core.dotnet.ms.interop.TypeConverter;
import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.c.a.ms.convert.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.ms.convert.ObjectHelper;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.c.a.ms.convert.SystemException;
import com.belvovio.signature.internal.c.a.ms.convert.Type2;
import com.belvovio.signature.internal.core.dotnet.ms.system.collections.ArrayList;
import com.belvovio.signature.internal.core.dotnet.ms.system.collections.Enumerable;
import com.belvovio.signature.internal.core.dotnet.ms.system.collections.Hashtable;
import com.belvovio.signature.internal.core.dotnet.ms.system.collections.Queue;
import com.belvovio.signature.internal.core.dotnet.ms.system.globalization.CultureInfo2;
import com.belvovio.signature.internal.core.dotnet.ms.system.runtime.serialization.ObjectIdGenerator;

import java.util.Iterator;

public abstract class PropertyHost extends TextContent
{
	/**
	 * Created on the first id request; its numeric ids become the "id{n}" strings used both on
	 * object bodies and in "#id{n}" href values.
	 */
	private ObjectIdGenerator idTable;

	/**
	 * Shared by getNamespacePrefix and writeStartElementInternal, so generated prefixes from both
	 * paths keep counting upward within this instance and do not repeat.
	 */
	private int prefixCounter;

	/**
	 * Set by topLevelElement and cleared by the next writeStartElementInternal call, which
	 * consumes it to emit the initial namespace declarations.
	 */
	private boolean topLevelPending = false;

	/**
	 * Holds only the entries of the initial set whose prefix name and namespace are both
	 * non-empty; it stays null when no set was given, which turns off the top-level prefix logic.
	 */
	private ArrayList namespaces;

	private XmlWriter writer;

	/**
	 * Objects already written as href references whose full bodies are still owed;
	 * writeReferencedElements drains it. Creating it also triggers initCallbacks.
	 */
	private Queue referenceQueue;

	/**
	 * Keyed by the exact runtime type, so a subtype is not found under its base type's entry; null
	 * until the first registration.
	 */
	private Hashtable typeEntries;

	/**
	 * Objects whose element is currently open. writeStartElementInternal adds them and
	 * writeEndElement(Object) removes them, so an object nested inside itself is reported as a
	 * circular reference.
	 */
	private Hashtable serializedObjects;

	/**
	 * Filled in by writeTypedPrimitive, with {0} replaced by the value's full type name.
	 */
	private static final String unexpectedTypeMessage = Strings.concat(new String[] {"The type {0} was not expected. Use the",
			" XmlInclude or SoapInclude attribute to specify types that are not known statically."});

	protected PropertyHost()
	{
		this.prefixCounter = 0;
		this.serializedObjects = new Hashtable();
	}

	/**
	 * The namespace set is filtered here. For example, an entry with an empty prefix name, meaning
	 * a default namespace, is dropped and never declared by the top-level logic.
	 */
	void initialize(XmlWriter writer, XmlNamespaceSet namespaceSet)
	{
		this.writer = writer;
		if (namespaceSet != null)
		{
			this.namespaces = new ArrayList();
			for (XmlQualifiedName ns : namespaceSet.toArray())
			{
				if (!"".equals(ns.getName()) && !"".equals(ns.getNamespace()))
				{
					this.namespaces.addItem(ns);
				}
			}
		}
	}

	protected XmlWriter getWriter()
	{
		return this.writer;
	}

	/**
	 * Meant to be called from initCallbacks; writeObjectElement and writeReferencedElements later
	 * look the entry up by ObjectHelper.getType(value).
	 */
	protected void registerTypeCallback(Type2 type, String typeName, String typeNs, WriteCallback writeMethod)
	{
		TypeEntry entry = new TypeEntry();
		entry.type = type;
		entry.TypeName = typeName;
		entry.TypeNs = typeNs;
		entry.writeMethod = writeMethod;
		if (this.typeEntries == null)
		{
			this.typeEntries = new Hashtable();
		}
		this.typeEntries.addItem(type, entry);
	}

	protected SystemException createUnexpectedElementException(String name, String ns)
	{
		String msg = Strings.format("The XML element named '{0}' from namespace '{1}' was not expected. The XML element name and namespace must match those provided via XmlAnyElementAttribute(s).", name, ns);
		return new InvalidOperationException2(msg);
	}

	protected SystemException createInvalidTypeException(Object value)
	{
		return createUnsupportedTypeException(ObjectHelper.getType(value));
	}

	protected SystemException createUnsupportedTypeException(Type2 type)
	{
		String msg = Strings.format("The type {0} may not be used in this context.", type);
		return new InvalidOperationException2(msg);
	}

	/**
	 * A null name and the empty qualified name both yield null instead of a qualified string; any
	 * other name goes through qualifyName, which may declare a new prefix on the open element.
	 */
	protected String getQualifiedName(XmlQualifiedName qualifiedName)
	{
		if (qualifiedName == null || XmlQualifiedName.areEqual(qualifiedName, XmlQualifiedName.Empty))
		{
			return null;
		}
		return qualifyName(qualifiedName.getName(), qualifiedName.getNamespace());
	}

	/**
	 * The generator is asked again on every call, so the id attribute and every href for one
	 * object depend on it returning the same number for that object.
	 */
	private String getObjectId(Object o, boolean forReference)
	{
		if (this.idTable == null)
			this.idTable = new ObjectIdGenerator();
		boolean[] firstTime = new boolean[] {false};
		long id = idTable.getId(o, firstTime);
		boolean addedNew = firstTime[0];
		return Strings.formatWithCulture(CultureInfo2.getInvariantCulture(), "id{0}", id);
	}

	/**
	 * The generator's first-time flag is true for an unknown object, so its negation is true only
	 * once an id has been issued. With no table yet, no ids exist and the result is false. Callers
	 * use this to enqueue each referenced object a single time.
	 */
	private boolean hasObjectId(Object o)
	{
		if (this.idTable == null)
			return false;
		boolean[] firstTime = new boolean[] {false};
		idTable.hasId(o, firstTime);
		return !firstTime[0];
	}

	/**
	 * Reuses a prefix already in scope on the writer. Otherwise it generates the next qN and
	 * declares xmlns:qN as an attribute, so the current element must still accept attributes. For
	 * example, with the counter at 2 the new prefix is "q3".
	 */
	private String getNamespacePrefix(String ns)
	{
		String prefix = getWriter().lookupPrefix(ns);
		if (prefix == null)
		{
			prefix = Strings.formatWithCulture(CultureInfo2.getInvariantCulture(), "q{0}", ++this.prefixCounter);
			writeAttribute("xmlns", prefix, null, ns);
		}
		return prefix;
	}

	/**
	 * An empty namespace or an empty (default) prefix gives the bare name; otherwise the result is
	 * "prefix:name", such as "q1:int".
	 */
	private String qualifyName(String name, String ns)
	{
		if (Strings.equals(ns, Strings.Empty))
			return name;
		String prefix = getNamespacePrefix(ns);
		if (Strings.equals(prefix, Strings.Empty))
			return name;
		return Strings.format("{0}:{1}", prefix, name);
	}

	protected abstract void initCallbacks();

	protected void topLevelElement()
	{
		topLevelPending = true;
	}

	protected void writeAttribute(String name, String ns, String value)
	{
		writeAttribute(null, name, ns, value);
	}

	/**
	 * A null value writes nothing, so optional attributes can be passed through without checks.
	 */
	protected void writeAttribute(String prefix, String localName, String ns, String value)
	{
		if (value == null)
			return;
		getWriter().writeAttributeString(prefix, localName, ns, value);
	}

	/**
	 * A proxy is unwrapped so that the inner node, not the wrapper, writes itself.
	 */
	private void writeNodeContent(XmlNode value)
	{
		if ((value instanceof XmlNodeProxy))
			value = ((XmlNodeProxy)value).getInnerNode();
		value.writeTo(getWriter());
	}

	/**
	 * With an empty name the node content is written without a wrapping element. With a null value
	 * and nullable false, nothing is written.
	 */
	protected void writeNodeElement(XmlNode value, String name, String ns, boolean nullable, boolean includeXsiType)
	{
		if (!Strings.equals(name, Strings.Empty))
		{
			if (value == null)
			{
				if (nullable)
					writeNullTagEncoded(name, ns);
			}
			else
			{
				getWriter().writeStartElement(name, ns);
				writeNodeContent(value);
				getWriter().writeEndElement();
			}
		}
		else
			writeNodeContent(value);
	}

	/**
	 * Differs from writeNodeElement only in writing the literal nil tag, which passes through
	 * writeStartElement, for a null value.
	 */
	protected void writeNodeElementLiteral(XmlNode value, String name, String ns, boolean nullable, boolean includeXsiType)
	{
		if (!Strings.equals(name, Strings.Empty))
		{
			if (value == null)
			{
				if (nullable)
					writeNullTagLiteral(name, ns);
			}
			else
			{
				getWriter().writeStartElement(name, ns);
				writeNodeContent(value);
				getWriter().writeEndElement();
			}
		}
		else
			writeNodeContent(value);
	}

	protected void writeQualifiedElement(String name, String ns, XmlQualifiedName qualifiedName)
	{
		writeTypedQualifiedElement(name, ns, qualifiedName, null);
	}

	/**
	 * The qualified name is resolved after the start tag is written, so any xmlns declaration it
	 * needs lands on this element. The element name is decoded with fromXmlNCName before writing.
	 */
	protected void writeTypedQualifiedElement(String name, String ns, XmlQualifiedName qualifiedName, XmlQualifiedName nullableName)
	{
		writeStartElement(XmlConvert.fromXmlNCName(name), ns);
		if (nullableName != null)
			writeXsiType(nullableName.getName(), nullableName.getNamespace());
		getWriter().writeString(getQualifiedName(qualifiedName));
		writeEndElement();
	}

	protected void writeElementString(String name, String ns, String value)
	{
		writeTypedStringElement(name, ns, value, null);
	}

	/**
	 * A null value writes nothing at all, not even nil; the nullable variants below handle nil.
	 * With nullableName the element is built step by step so xsi:type can be added before the
	 * text.
	 */
	protected void writeTypedStringElement(String name, String ns, String value, XmlQualifiedName nullableName)
	{
		if (value == null)
			return;
		if (nullableName != null)
		{
			writeStartElement(XmlConvert.fromXmlNCName(name), ns);
			writeXsiType(nullableName.getName(), nullableName.getNamespace());
			getWriter().writeString(value);
			writeEndElement();
		}
		else
			getWriter().writeElementString(name, ns, value);
	}

	protected void writeEndElement()
	{
		writeEndElement(null);
	}

	/**
	 * Passing the object that was given to writeStartElement(name, ns, o) ends its
	 * circular-reference tracking; ending without it leaves the object marked as open.
	 */
	protected void writeEndElement(Object value)
	{
		if (value != null)
			serializedObjects.removeItem(value);
		getWriter().writeEndElement();
	}

	/**
	 * Skips default-namespace entries and any prefix the writer already binds to the same
	 * namespace, so no declaration is repeated.
	 */
	protected void writeNamespaceDeclarations(XmlNamespaceSet namespaces)
	{
		if (namespaces == null)
			return;
		for (XmlQualifiedName xmlns : (Enumerable<XmlQualifiedName>) namespaces.getNamespaces().getValues())
		{
			if (Strings.equals(xmlns.getNamespace(), Strings.Empty))
				continue;
			if (!Strings.equals(getWriter().lookupPrefix(xmlns.getNamespace()), xmlns.getName()))
				writeAttribute("xmlns", xmlns.getName(), "http://www.w3.org/2000/xmlns/", xmlns.getNamespace());
		}
	}

	/**
	 * In the nullable family, the Typed and Encoded forms write nil with writeNullTagEncoded and
	 * the others with writeNullTagLiteral.
	 */
	protected void writeNullableTypedQualifiedElement(String name, String ns, XmlQualifiedName qualifiedName, XmlQualifiedName nullableName)
	{
		if (qualifiedName != null)
			writeTypedQualifiedElement(name, ns, qualifiedName, nullableName);
		else
			writeNullTagEncoded(name, ns);
	}

	protected void writeNullableQualifiedElement(String name, String ns, XmlQualifiedName qualifiedName)
	{
		if (qualifiedName != null)
			writeQualifiedElement(name, ns, qualifiedName);
		else
			writeNullTagLiteral(name, ns);
	}

	protected void writeNullableTypedStringElement(String name, String ns, String value, XmlQualifiedName nullableName)
	{
		if (value != null)
			writeTypedStringElement(name, ns, value, nullableName);
		else
			writeNullTagEncoded(name, ns);
	}

	protected void writeNullableStringLiteral(String name, String ns, String value)
	{
		if (value != null)
			writeTypedStringElement(name, ns, value, null);
		else
			writeNullTagLiteral(name, ns);
	}

	/**
	 * Goes straight to the writer, bypassing writeStartElement, so it neither consumes
	 * topLevelPending nor uses a generated prefix. The literal form below goes through
	 * writeStartElement.
	 */
	protected void writeNullTagEncoded(String name, String ns)
	{
		getWriter().writeStartElement(name, ns);
		getWriter().writeAttributeString("nil", "http://www.w3.org/2001/XMLSchema-instance", "true");
		getWriter().writeEndElement();
	}

	protected void writeNullTagLiteral(String name, String ns)
	{
		writeStartElement(name, ns);
		getWriter().writeAttributeString("nil", "http://www.w3.org/2001/XMLSchema-instance", "true");
		writeEndElement();
	}

	/**
	 * A null value gives a nil tag only when nullable; otherwise nothing is written.
	 */
	protected void writeObjectElement(String name, String ns, Object value, Type2 declared, boolean isTopLevel, boolean isNullable)
	{
		if (value == null)
		{
			if (isNullable)
				writeNullTagEncoded(name, ns);
			return;
		}
		writeStartElement(name, ns, true);
		// Must come before the typeEntries lookup, because creating the queue runs initCallbacks,
		// which fills typeEntries on first use.
		ensureReferenceQueue();
		if (this.typeEntries != null && this.typeEntries.containsKey(ObjectHelper.getType(value)))
		{
			TypeEntry entry = (TypeEntry)this.typeEntries.get_Item(ObjectHelper.getType(value));
			// Enum values are written inline by their callback, with no id or href.
			if (ObjectHelper.getType(value).isEnum())
				entry.writeMethod.invoke(value);
			else if (isTopLevel)
			{
				// A top-level object is written in place with its id. xsi:type is added only when
				// the runtime type differs from the declared type.
				getWriter().writeAttributeString("id", getObjectId(value, false));
				if (declared != ObjectHelper.getType(value))
					writeXsiType(entry.TypeName, entry.TypeNs);
				entry.writeMethod.invoke(value);
			}
			else
			{
				// A nested object becomes an href, and its body is queued only the first time it
				// is seen.
				if (!hasObjectId(value))
					referenceQueue.enqueue(value);
				getWriter().writeAttributeString("href", Strings.concat(new String[] {"#", getObjectId(value, true)}));
			}
		}
		else
		{
			TypeMapping mapping = TypeMapper.getTypeMapping(ObjectHelper.getType(value));
			// Mappings with schema type 1 are written inline as text carrying an XML Schema
			// xsi:type; arrays go by reference, and any other type throws.
			if (mapping.getSchemaType() == 1)
			{
				writeXsiType(mapping.getXmlType(), "http://www.w3.org/2001/XMLSchema");
				getWriter().writeString(XmlConvert.toXmlString(mapping, value));
			}
			else if (isSoapArray(mapping))
			{
				if (!hasObjectId(value))
					referenceQueue.enqueue(value);
				getWriter().writeAttributeString("href", Strings.concat(new String[] {"#", getObjectId(value, true)}));
			}
			else
				throw new InvalidOperationException2(Strings.concat(new String[] {"Invalid type: ", ObjectHelper.getType(value).getFullName()}));
		}
		writeEndElement();
	}

	/**
	 * Must run after the main body. The loop runs until the queue is empty because writing one
	 * body, such as an array's items, can enqueue more objects. When no type is registered it
	 * returns without writing anything.
	 */
	protected void writeReferencedElements()
	{
		if (referenceQueue == null)
			return;
		if (typeEntries == null)
			return;
		while (referenceQueue.size() > 0)
		{
			Object value = referenceQueue.dequeue();
			TypeMapping mapping = TypeMapper.getTypeMapping(ObjectHelper.getType(value));
			TypeEntry entry = (TypeEntry)typeEntries.get_Item(ObjectHelper.getType(value));
			if (entry != null)
			{
				writeStartElement(entry.TypeName, entry.TypeNs, true);
				getWriter().writeAttributeString("id", getObjectId(value, false));
				// Entries whose mapping has schema type 3 get no xsi:type.
				if (mapping.getSchemaType() != 3)
					writeXsiType(entry.TypeName, entry.TypeNs);
				entry.writeMethod.invoke(value);
				writeEndElement();
			}
			else if (isSoapArray(mapping))
				writeArray(value, mapping);
		}
	}

	/**
	 * Follows nested item mappings recursively. For example, schema type 3 whose items are schema
	 * type 3 whose items are schema type 1 returns true on the second level.
	 */
	private boolean isSoapArray(TypeMapping mapping)
	{
		if (mapping.getSchemaType() == 3)
		{
			if (mapping.getListItemTypeMapping().getSchemaType() == 1)
				return true;
			if (mapping.getListItemType() == TypeConverter.toType(Object.class))
				return true;
			return isSoapArray(mapping.getListItemTypeMapping());
		}
		return false;
	}

	private void writeArray(Object value, TypeMapping mapping)
	{
		// Worked example: for a list of lists of int, the first pass takes the inner list's
		// mapping (rank 0) and the second takes int (rank 1). The loop then stops, and "[]" is
		// appended once, giving "int[]".
		int rank = -1;
		TypeMapping itemMapping = mapping;
		String itemTypeName;
		do
		{
			itemMapping = itemMapping.getListItemTypeMapping();
			itemTypeName = itemMapping.getXmlType();
			rank++;
		}
		while (itemMapping.getSchemaType() == 3);
		while (rank-- > 0)
			itemTypeName = Strings.plusEqOperator(itemTypeName, "[]");
		writeStartElement("Array", "http://schemas.xmlsoap.org/soap/encoding/", true);
		getWriter().writeAttributeString("id", getObjectId(value, false));
		if (mapping.getSchemaType() == 3)
		{
			ArrayConverter array = (ArrayConverter)value;
			int len = array.getLength();
			// For 3 elements the attribute reads like "q1:int[][3]", with the prefix chosen by
			// qualifyName for the XML Schema namespace.
			getWriter().writeAttributeString("arrayType", "http://schemas.xmlsoap.org/soap/encoding/", Strings.concat(new String[] {qualifyName(itemTypeName, "http://www.w3.org/2001/XMLSchema"), "[", Integer.toString(len), "]"}));
			for (int i = 0; i < len; i++)
			{
				Object item = array.getValue(i);
				// Items are written as non-top-level and nullable, so registered objects become
				// hrefs and null items become nil tags.
				writeObjectElement("Item", "", item, mapping.getListItemType(), false, true);
			}
		}
		writeEndElement();
	}

	/**
	 * Always writes an href, never the body, and queues the object once for
	 * writeReferencedElements.
	 */
	protected void writeReferencingElement(String name, String ns, Object value, boolean isNullable)
	{
		if (value == null)
		{
			if (isNullable)
				writeNullTagEncoded(name, ns);
			return;
		}
		ensureReferenceQueue();
		if (!hasObjectId(value))
			referenceQueue.enqueue(value);
		getWriter().writeStartElement(name, ns);
		getWriter().writeAttributeString("href", Strings.concat(new String[] {"#", getObjectId(value, true)}));
		getWriter().writeEndElement();
	}

	/**
	 * Ties initCallbacks to queue creation, so the callbacks are registered a single time per
	 * instance.
	 */
	private void ensureReferenceQueue()
	{
		if (referenceQueue == null)
		{
			referenceQueue = new Queue();
			initCallbacks();
		}
	}

	protected void writeSerializable(XmlWritable serializable, String name, String ns, boolean isNullable)
	{
		writeSerializableElement(serializable, name, ns, isNullable, true);
	}

	/**
	 * With includeRoot false, a null value writes nothing and the object writes directly into the
	 * currently open element.
	 */
	protected void writeSerializableElement(XmlWritable serializable, String name, String ns, boolean isNullable, boolean includeRoot)
	{
		if (serializable == null)
		{
			if (isNullable && includeRoot)
				writeNullTagLiteral(name, ns);
			return;
		}
		if (includeRoot) getWriter().writeStartElement(name, ns);
		serializable.writeXml(getWriter());
		if (includeRoot) getWriter().writeEndElement();
	}

	protected void writeStartDocument()
	{
		// write state 0: nothing has been written yet
		if (getWriter().getWriteState() == 0)
			getWriter().writeStartDocument();
	}

	protected void writeStartElement(String name, String ns)
	{
		writeStartElement(name, ns, null, false);
	}

	protected void writeStartElement(String name, String ns, boolean writePrefixed)
	{
		writeStartElement(name, ns, null, writePrefixed);
	}

	protected void writeStartElement(String name, String ns, Object o)
	{
		writeStartElement(name, ns, o, false);
	}

	protected void writeStartElement(String name, String ns, Object o, boolean writePrefixed)
	{
		writeStartElementInternal(name, ns, o, writePrefixed, namespaces);
	}

	/**
	 * Marks o as open before writing, so a repeat of an object that is still open throws before
	 * any output.
	 */
	private void writeStartElementInternal(String name, String ns, Object o, boolean writePrefixed, Enumerable namespaces)
	{
		if (o != null)
		{
			if (serializedObjects.contains(o))
				throw new InvalidOperationException2(Strings.concat(new String[] {"A circular reference was detected while serializing an object of type ", ObjectHelper.getType(o).getName()}));
			serializedObjects.set_Item(o, o);
		}
		String prefixNs = null;
		// While the top-level flag is set, a matching namespace from the initial set supplies the
		// prefix and forces a prefixed element.
		if (topLevelPending && ns != null && ns.length() != 0 && namespaces != null)
		{
			Iterator trav = namespaces.iterator();
			while (trav.hasNext())
			{
				XmlQualifiedName qn = (XmlQualifiedName) trav.next();
				if (Strings.equals(qn.getNamespace(), ns))
				{
					prefixNs = qn.getName();
					writePrefixed = true;
					break;
				}
			}
		}
		if (writePrefixed && !Strings.equals(ns, Strings.Empty))
		{
			String localName = XmlConvert.fromXmlName(name);
			if (prefixNs == null)
				prefixNs = getWriter().lookupPrefix(ns);
			// An empty or missing prefix is replaced with the next generated one, for example
			// "q4".
			if (prefixNs == null || prefixNs.length() == 0)
				prefixNs = Strings.concat("q", ++prefixCounter);
			getWriter().writeStartElement(prefixNs, localName, ns);
		}
		else
			getWriter().writeStartElement(name, ns);
		// Declares each initial namespace the writer has not bound yet, then clears the flag so
		// only this first element carries the declarations.
		if (topLevelPending)
		{
			if (namespaces != null)
			{
				for (XmlQualifiedName ns2 : (Enumerable<XmlQualifiedName>) namespaces)
				{
					String prefix = getWriter().lookupPrefix(ns2.getNamespace());
					if (prefix == null || prefix.length() == 0)
						writeAttribute("xmlns", ns2.getName(), "http://www.w3.org/2000/xmlns/", ns2.getNamespace());
				}
			}
			topLevelPending = false;
		}
	}

	protected void writeTypedPrimitive(String name, String ns, Object value, boolean writeXsiType)
	{
		TypeMapping mapping = TypeMapper.getTypeMapping(ObjectHelper.getType(value));
		if (mapping.getSchemaType() != 1)
			throw new InvalidOperationException2(Strings.format("The type of the argument object '{0}' is not primitive.", mapping.getFullTypeName()));
		String typeNs;
		String typeName;
		// Without a name, the element itself is named after the XML type in its type namespace,
		// for example "int" in the XML Schema namespace.
		if (name == null)
		{
			typeNs = mapping.isXsdType() ? "http://www.w3.org/2001/XMLSchema" : "http://microsoft.com/wsdl/types/";
			typeName = mapping.getXmlType();
		}
		else
		{
			typeName = XmlConvert.fromXmlName(name);
			typeNs = ns;
		}
		getWriter().writeStartElement(typeName, typeNs);
		String stringValue;
		// Qualified names are written as prefixed text through getQualifiedName; other values use
		// XmlConvert.
		if (value instanceof XmlQualifiedName)
			stringValue = getQualifiedName((XmlQualifiedName)value);
		else
			stringValue = XmlConvert.toXmlString(mapping, value);
		if (writeXsiType)
		{
			if (mapping.getSchemaType() != 1)
				throw new InvalidOperationException2(Strings.format(unexpectedTypeMessage, ObjectHelper.getType(value).getFullName()));
			writeXsiType(mapping.getXmlType(), mapping.isXsdType() ? "http://www.w3.org/2001/XMLSchema" : "http://microsoft.com/wsdl/types/");
		}
		writeValue(stringValue);
		getWriter().writeEndElement();
	}

	protected void writeValue(String value)
	{
		if (value != null)
			getWriter().writeString(value);
	}

	protected void writeAttributeNode(XmlNode node, Object value)
	{
		XmlAttributeNode attribute = (node instanceof XmlAttributeNode) ? (XmlAttributeNode)node : null;
		if (attribute == null)
		{
			throw new InvalidOperationException2("The node must be either type XmlAttribute or a derived type.");
		}

		// A WSDL arrayType value is parsed and rebuilt as item type plus dimensions, then
		// qualified with a prefix valid in this document rather than copied as is.
		if ("http://schemas.xmlsoap.org/wsdl/".equals(attribute.getNamespaceURI()) && "arrayType".equals(attribute.getLocalName()))
		{
			String itemType;
			String itemNs;
			String dims;
			String[] itemTypeOut = {null};
			String[] itemNsOut = {null};
			String[] dimsOut = {null};
			TypeMapper.parseArrayType(attribute.getValue(), itemTypeOut, itemNsOut, dimsOut);
			itemType = itemTypeOut[0];
			itemNs = itemNsOut[0];
			dims = dimsOut[0];

			itemType = Strings.concat(new String[] {itemType, dims});
			itemNs = qualifyName(itemType, itemNs);
			writeAttribute(attribute.getPrefix(), attribute.getLocalName(), attribute.getNamespaceURI(), itemNs);
		}
		else
			writeAttribute(attribute.getPrefix(), attribute.getLocalName(), attribute.getNamespaceURI(), attribute.getValue());
	}

	/**
	 * A null or empty namespace writes the type name unqualified; otherwise it may declare a new
	 * prefix on the open element.
	 */
	protected void writeXsiType(String name, String ns)
	{
		if (ns != null && !Strings.equals(ns, Strings.Empty))
			writeAttribute("type", "http://www.w3.org/2001/XMLSchema-instance", qualifyName(name, ns));
		else
			writeAttribute("type", "http://www.w3.org/2001/XMLSchema-instance", name);
	}

	/**
	 * One registered type: the element name and namespace used for its referenced body and
	 * xsi:type, and the callback that writes its content.
	 */
	private static class TypeEntry
	{
		public Type2 type;

		public String TypeName;

		public String TypeNs;

		public WriteCallback writeMethod;
	}
}
