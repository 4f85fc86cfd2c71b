/*
 * Models one protected range. readXml fills the password hash, sqref, name and security descriptor
 * from the current element's attributes, and writeXml writes them back as attributes of a new
 * element. Child elements are read past and dropped, because the child switch matches no name.
 * readAttributes tries each attribute's local name first, then the name from resolveQualifiedName,
 * against ATTRIBUTE_NAMES. The default hash 65535 set in initializeDefaults matches the test in
 * writeXml, so an unset hash writes no password attribute.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Int32Helper;
import com.belvovio.signature.internal.c.a.s.ms.System.IntegerUtil;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ProtectedRange extends ElementBase
{
    private int passwordHash;
    private String sqref;
    private String name;
    private String securityDescriptor;
    public abstract static class ProtectedRangeAddCallback extends Delegate
    {
    }

    public abstract static class ProtectedRangeAppendCallback extends Delegate
    {
    }

    /**
     * The index order here drives both switches in readAttributes: 0 password, 1 sqref, 2 name, 3
     * securityDescriptor.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("password", "sqref", "name", "securityDescriptor");

    @Override
    protected void readXml(XmlReader reader)
    {
        // Captured before the attributes are read, so the loop can stop at a node of type 15 that
        // carries this same name.
        String eltName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children and no end node, so reading on would run into the
        // parent's content.
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean lastSkipped = false;
        for (;;)
        {
            // after a skip the reader already stands on the next node, so it reads only at EOF
            if (!(lastSkipped && !reader.isEof()) && !reader.read())
            {
                return;
            }

            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), eltName))
            {
                return;
            }

            lastSkipped = false;
            switch (reader.getNodeType())
            {
                case 1:
                {
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
                    {
                        // No child name is handled, so each child subtree is skipped. lastSkipped
                        // then stops the next read, because skip has already moved the reader
                        // forward.
                        default:
                            reader.skip();
                            lastSkipped = true;
                            break;
                    }
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
            {
                continue;
            }

            String localName = reader.getAttributeLocalName();
            boolean found = true;
            // The local name is matched first. A local name missing from the table sets found to
            // false, and the attribute is tried again by its qualified name.
            switch (ATTRIBUTE_NAMES.indexOf(localName))
            {
                case 0:
                    // The text is parsed by IntegerUtil.parseInt with style argument 515. The full
                    // int is kept, and it is masked to 16 bits only on write.
                    passwordHash = IntegerUtil.parseInt(reader.getAttributeValue(), 515);
                    break;
                case 1:
                    sqref = reader.getAttributeValue();
                    break;
                case 2:
                    name = reader.getAttributeValue();
                    break;
                case 3:
                    securityDescriptor = reader.getAttributeValue();
                    break;
                default:
                    found = false;
                    break;
            }
            if (!found)
            {
                String qname = resolveQualifiedName(reader);
                switch (ATTRIBUTE_NAMES.indexOf(qname))
                {
                    case 0:
                        passwordHash = IntegerUtil.parseInt(reader.getAttributeValue(), 515);
                        break;
                    case 1:
                        sqref = reader.getAttributeValue();
                        break;
                    case 2:
                        name = reader.getAttributeValue();
                        break;
                    case 3:
                        securityDescriptor = reader.getAttributeValue();
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element, which readXml needs for
        // its isEmptyElement test and for reading the children.
        reader.moveToElement();
    }

    public ProtectedRange(XmlReader reader)
    {
        readFrom(reader);
    }

    public ProtectedRange()
    {
        resetState();
    }

    @Override
    protected void initializeDefaults()
    {
		passwordHash = 65535;
    }

    @Override
    protected void initializeDelegates()
    {
    	
	}

	@Override
	protected void completeInitialization()
    {
    	
	}

    @Override
    public void writeXml(String writerPrefix, XmlWriter writer, String eltName)
    {
        writer.writeStartElement(writerPrefix, eltName, null);
        // Only the low 16 bits count. For example, 0x1234 masks to itself and is written with the
        // X4 format, while 0x1FFFF masks to 0xFFFF = 65535 and is left out like the default.
        if ((passwordHash & 0xFFFF) != 65535)
        {
            writer.writeAttributeString("password", Int32Helper.intToStringWithFormat(passwordHash & 0xFFFF & 0xFFFF, "X4"));
        }
        writer.writeAttributeString("sqref", sqref);
        writer.writeAttributeString("name", name);
        if (securityDescriptor != null)
        {
            writer.writeAttributeString("securityDescriptor", securityDescriptor);
        }
        writer.writeEndElement();
    }
}
