/*
 * Base for XML transforms chosen by their Algorithm attribute. read takes that attribute and
 * createByAlgorithm maps it through a two-entry name table to a canonicalizer or a relationships
 * serializer. The new instance then parses its own content from the same reader. Subclasses supply
 * apply, write and readContent.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.XmlReader;

abstract class Transform
{
    private static final ElementNameTable algorithmNames = new ElementNameTable(
        "http://www.w3.org/TR/2001/REC-xml-c14n-20010315",
        "http://schemas.openxmlformats.org/package/2006/RelationshipTransform");

    static Transform createByAlgorithm(String algorithm)
    {
        // The table index selects the class, so the order of the two names must match these cases.
        // Any other string throws IllegalStateException with the string in the message.
        switch (algorithmNames.indexOf(algorithm))
        {
            case 0:
                return new XmlCanonicalizer();
            case 1:
                return new RelationshipsXmlSerializer();
            default:
                throw new IllegalStateException(
                		StringHelper.format("Unknown transform algorithm '{0}'",( algorithm )));
        }
    }

    static Transform read(XmlReader input)
    {
        String algorithm = input.getAttribute("Algorithm", (String) null);
        Transform transform = createByAlgorithm( algorithm);
        transform.readContent(input);

        return transform;
    }

    abstract ByteSource apply(PageSource content) throws Exception;

    abstract void write(PageSizeUtil output);

    protected abstract void readContent(XmlReader input);
}
