/*
 * Keeps an ordered list of comment authors and maps it to and from an element whose "cmAuthor"
 * children each become one CommentAuthor. Reading builds one author per such child and skips other
 * children. Writing emits each author in list order. Callers can also add blank authors through
 * the factory from getAuthorFactory, which appends to the same list that writeXml and getAuthors
 * read.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class CommentAuthorListElement extends ShapeElementBase
{
    private GenericList<CommentAuthor> authorItems;
    private CommentAuthor.CommentAuthorFactory authorFactory;
    private CommentAuthor.CommentAuthorVisitor authorAppender;
    private static final NameTable authorKeys;

    public CommentAuthorListElement()
    {
        resetState();
    }

    static
    {
        authorKeys = new NameTable( "cmAuthor" );
    }


    @Override
    protected void initDefaults()
    {
        this.authorItems = new GenericList<>();
    }

    @Override
    protected void initDelegates()
    {
        // create() adds a fresh CommentAuthor to authorItems before returning it, so the caller
        // fills in an author that is already part of the list.
        this.authorFactory = new CommentAuthor.CommentAuthorFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.CommentAuthorListElementData.AddCmAuthorInternal()";
            }

            @Override
            public CommentAuthor create()
            {
                return CommentAuthorListElement.this.createAuthor();
            }
        };
        this.authorAppender = new CommentAuthor.CommentAuthorVisitor()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.CommentAuthorListElementData.AppendCmAuthorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommentAuthorElementData)";
            }
        };
    }

    @Override
    protected void afterInit()
    {
    }

    @Override
    public void writeXml( String namespacePrefix, XmlWriter writer, String elementName )
    {
        // The start tag always uses prefix "p" with the PresentationML namespace, whatever
        // namespacePrefix holds; each child is written as "cmAuthor" under the same prefix.
        writer.writeStartElement( "p", elementName, "http://schemas.openxmlformats.org/presentationml/2006/main" );
        Iterator iterator = this.authorItems.getIterator();

        try
        {
            while ( iterator.hasNext() )
            {
                CommentAuthor item = (CommentAuthor)iterator.next();
                item.writeXml( "p", writer, "cmAuthor" );
            }
        }
        finally
        {
            // Disposes the iterator only if it implements Disposable, and does so even when
            // writing an author throws.
            if ( TypeHelper.isInstanceOf( iterator, Disposable.class ) )
            {
                ( (Disposable)iterator ).dispose();
            }

        }

        writer.writeEndElement();
    }

    @Override
    protected void readXml( XmlReader reader )
    {
        String localName = reader.getLocalName();
        // skipAttributes does nothing, so attributes of the list element are ignored and the
        // reader stays on the start tag for isEmptyElement.
        this.skipAttributes( reader );
        if ( reader.isEmptyElement() )
        {
            return;
        }

        // Set after skip(), which leaves the reader on the following node; the next loop test then
        // checks isEof instead of reading, so that node is examined.
        byte movedToContent = 0;

        // Reads child elements until the matching end element
        while ( ( movedToContent != 0 && !reader.isEof() || reader.read() ) && ( reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe( reader.getLocalName(), localName ) ) )
        {
            movedToContent = 0;
            if ( reader.getNodeType() == 1 )
            {
                switch ( authorKeys.indexOf( reader.getLocalName() ) )
                {
                    case 0:
                        // The author constructor reads its own subtree from the reader;
                        // movedToContent stays 0, so the loop calls read() next.
                        CommentAuthor author = new CommentAuthor( reader );
                        this.authorItems.addItem( author );
                        break;

                    default:
                        reader.skip();
                        movedToContent = 1;
                }
            }
        }

    }

    private void skipAttributes( XmlReader reader )
    {
    }

    public CommentAuthorListElement( XmlReader reader )
    {
        readFrom( reader );
    }

    public final CommentAuthor.CommentAuthorFactory getAuthorFactory()
    {
        return this.authorFactory;
    }

    private CommentAuthor createAuthor()
    {
        CommentAuthor author = new CommentAuthor();
        this.authorItems.addItem( author );
        return author;
    }

    public final CommentAuthor[] getAuthors()
    {
        // The zero-length array argument only fixes the element type of the returned array.
        return this.authorItems.toArray( new CommentAuthor[0] );
    }
}
