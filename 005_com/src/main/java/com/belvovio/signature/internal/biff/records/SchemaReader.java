/*
 * Reads a set of XML schemas into the schema table and turns each element declaration into a
 * property entry. readSchemas first finds the schema whose target namespace is the properties
 * namespace and collects its imports. After that, only schemas whose target namespace is among
 * those imports have their elements read, through readElements, readProperty, readSimpleType and
 * readEnumerations. The properties schema must therefore come before the schemas it imports, or
 * those schemas are skipped. The largest index attribute seen is kept in m_MaxIndex and copied to
 * the table once all schemas have been read.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.system.text.lookup.FillFormat;

import java.util.HashMap;

class SchemaReader
{
	private SchemaTable table = null;

	SchemaReader(SchemaTable tab)
	{
		table = tab;
	}

	void readSchemas(XmlReader reader) throws Exception
	{
		// Stays null until the properties schema is read, so any schema that appears before it
		// fails the check below and is skipped.
		HashMap imports = null;

		reader.moveInside();
		while (XmlReaderHelper.hasNext(reader))
		{
			if ("schema".equals(reader.getName()))
			{
				String ns = reader.getAttribute("targetNamespace");
				if ("http://schemas.microsoft.com/office/2006/metadata/properties".equals(ns))
				{
					imports = readImports(reader);
					continue;
				}
				else
				{
					if (null != imports && null != imports.get(ns))
					{
						readElements(reader, ns);
						continue;
					}
				}
			}
			reader.skipElement();
		}

		// Publishes the highest index seen across every schema, which stays 0 if no element
		// carried an index attribute.
		table.m_MaxIndex = m_MaxIndex;
	}

	private HashMap readImports(XmlReader reader) throws Exception
	{
		HashMap imports = new HashMap();
		reader.moveInside();
		while (XmlReaderHelper.hasNext(reader))
		{
			if ("import".equals(reader.getName()))
			{
				String ns = reader.getAttribute("namespace");
				// Key and value are the same string, so the map acts as a set of namespaces and a
				// repeated import collapses to one entry.
				imports.put(ns, ns);
				// Overwritten on each import, so the table keeps only the last namespace imported.
				table.m_importNamespace = ns;
			}
			reader.skipElement();
		}
		return imports;
	}

	void readSimpleType(XmlReader reader, PropertyInfo protop) throws Exception
	{
		if (reader.isEmptyElement())
		{
			reader.skipElement();
			return;
		}

		// simpleType
		reader.moveInside();
		// xsd:restriction
		while (XmlReaderHelper.hasNext(reader))
		{
			if ("restriction".equals(reader.getName()))
			{
				// Only the restriction's base type and its enumeration values are kept, and any
				// other child of the simple type is skipped.
				protop.base = reader.getAttribute("base");
				readEnumerations(reader, protop);
			}
			else
				reader.skipElement();
		}
	}

	void readEnumerations(XmlReader reader, PropertyInfo protop) throws Exception
	{
		if (reader.isEmptyElement())
		{
			reader.skipElement();
			return;
		}

		// restriction
		reader.moveInside();
		while (XmlReaderHelper.hasNext(reader))
		{
			if ("enumeration".equals(reader.getName()))
			{
				String enumVal = reader.getAttribute("value");
				com.belvovio.signature.internal.biff.records.system.collections.generic.ListHelper.add(protop.enumerations, enumVal);
				reader.skipElement();
			}
			else
				reader.skipElement();
		}
	}

	/**
	 * The positions here match the switch cases in readProperty, so "format", at position 4, is
	 * handled by case 4.
	 */
	private static final FillFormat attributeNames = new FillFormat("name", "index", "displayName", "internalName",
			"format", "default");

	private int m_MaxIndex = 0;

	void readProperty(XmlReader reader, PropertyInfo protop) throws Exception
	{
		// attribute
		if (reader.hasAttributes())
		{

			while (reader.nextAttribute())
			{

				// Any attribute not named in attributeNames falls to the default case and is
				// stored in the property's attribute map under its own name.
				switch (attributeNames.indexOf(reader.getName()))
				{
				case 0: // name
					protop.setName(reader.getValue());
					break;
				case 1: // index
					protop.index = ColumnHelper.toInt(reader.getValue());
					// Keeps a running maximum over every property of every schema this reader
					// handles.
					if (protop.index > m_MaxIndex)
						m_MaxIndex = protop.index;
					break;
				case 2: // displayName
					protop.displayName = reader.getValue();
					break;
				case 3: // internalName
					protop.internalName = reader.getValue();
					break;
				case 4: // format
					protop.format = reader.getValue();
					break;
				case 5: // default
					protop.defaultValue = reader.getValue();
					break;
				default:
					protop.getAttributes().put(reader.getAttributeName(), reader.getValue());
					break;
				}
			}
		}

		// Checked only after the attributes are read, because an empty element still carries
		// attributes but has no type children.
		if (reader.isEmptyElement())
		{
			reader.skipElement();
			return;
		}

		// xsd:simpleType | xsd:complexType
		reader.moveInside();
		while (XmlReaderHelper.hasNext(reader))
		{
			if ("simpleType".equals(reader.getName()))
			{
				readSimpleType(reader, protop);
			}
			else if ("complexType".equals(reader.getName()))
			{
				// The complex type is stored as raw content and is not parsed further.
				protop.complexContent = reader.readContent();
			}
			else
				reader.skipElement();
		}
	}

	void readElements(XmlReader reader, String ns) throws Exception
	{
		if (reader.isEmptyElement())
		{
			reader.skipElement();
			return;
		}

		// xsd:element
		reader.moveInside();
		while (XmlReaderHelper.hasNext(reader))
		{
			if ("element".equals(reader.getName()))
			{
				String name = reader.getAttribute("name");
				// Registers the element's name in the table, then fetches the new entry by the
				// returned id.
				int pid = table.add(name, null);
				PropertyInfo protop = table.get(pid);
				protop.namespace = ns;

				if (protop != null)
					readProperty(reader, protop);
				else
					reader.skipElement();
			}
			else
				reader.skipElement();
		}
	}

}
