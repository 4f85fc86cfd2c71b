/*
 * Holds the Comment children of a comment list. readXml fills one GenericList from every cm child,
 * and createComment, reached through the factory from getAddCommentHandler, appends new empty
 * Comment objects to the same list. writeXml emits every entry in list order inside a
 * PresentationML element and first declares the DrawingML prefix a if the writer has none bound.
 * initCollections is the only place that allocates the list, so reading, creating and writing all
 * depend on it having run.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.common.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.common.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.common.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.common.api.slides.pptx.helpers.NameTable;
import com.belvovio.signature.internal.common.api.slides.pptx.helpers.TypeHelper;

public class CommentListElement extends ElementBase
{

	@Override
	protected void readXml(XmlReader er)
	{
	    // The element's own name is kept so that the loop stops only at its matching end tag and
	    // not at the end tag of a nested element.
	    String parentTag = er.getLocalName();
	    this.skipAttributes(er);
	    if (er.isEmptyElement()) {
	        return;
	    }
	    // This is cleared at the top of each pass and set only after skip(). The loop then tests
	    // isEof() instead of calling read(), so the node that skip() landed on is not stepped
	    // over.
	    boolean unknown = false;
	    // after a skipped element the reader already stands on the next node; 15 = end element
	    while ((unknown && !er.isEof() || er.read())
	            && (er.getNodeType() != 15 || !StringUtils.equalsNullSafe(er.getLocalName(), parentTag))) {
	        unknown = false;
	        // 1 = start element
	        if (er.getNodeType() == 1) {
	            // Only the local name cm, at index 0, is recognised, and any other child is
	            // skipped whole, whatever its namespace.
	            switch (CommentListElement.COMMENT_KEYS.indexOf(er.getLocalName())) {
	            case 0:
	                // Comments are appended in document order, and repeated cm elements are all
	                // kept.
	                Comment comment = new Comment(er);
	                comments.addItem(comment);
	                continue;
	            default:
	                er.skip();
	                unknown = true;
	                continue;
	            }
	        }
	    }
	}
	
	private void skipAttributes(XmlReader er)
	{
	}

	public CommentListElement(XmlReader er)
	{
		this.readFrom(er);
	}

	public CommentListElement()
	{
		this.resetState();
	}

	@Override
	protected void initCollections()
	{
		comments = new GenericList<Comment>();
	}

	@Override
	protected void initDelegates()
	{
		// The factory's create() goes to createComment, so a builder that uses
		// getAddCommentHandler adds to the same list that parsing fills.
		addCommentHandler = new Comment.CommentFactory() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.CommentListElementData.AddCmInternal()";
			}
			
			@Override
			public Comment create()
			{
				return createComment();
			}
		};
		
		setCommentHandler = new Comment.CommentVisitor() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.CommentListElementData.AppendCmInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommentElementData)";
			}
		};
	}

	@Override
	protected void initRequiredElements()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter w, String localName)
	{
		// The element is always written with prefix p in the PresentationML namespace, and the
		// prefix argument is not used here.
		w.writeStartElement("p", localName, "http://schemas.openxmlformats.org/presentationml/2006/main");

		// declare the DrawingML namespace with the prefix "a" if it is not declared yet
		if (w.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null) {
			{
				String v = "a";
				w.writeQualifiedAttribute("xmlns", v, null, "http://schemas.openxmlformats.org/drawingml/2006/main");
			}
		}

		// Each comment is written as p:cm in list order, and an empty list still produces the
		// start and end tags.
		Iterator iterator = comments.getIterator();
		try {
			while (iterator.hasNext()) {
				((Comment) iterator.next()).writeXml("p", w, "cm");
			}
		} finally {
			// The finally block disposes the iterator even when a Comment's writeXml throws, but
			// only if the iterator implements Disposable.
			if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
				((Disposable)iterator).dispose();
			}
		}

		w.writeEndElement();
	}

	public final Comment.CommentFactory getAddCommentHandler()
	{
		return addCommentHandler;
	}
	
	/**
	 * There is no limit on this path: every call appends another Comment and returns it for the
	 * caller to fill.
	 */
	private Comment createComment()
	{
		Comment comment = new Comment();

		comments.addItem(comment);

		return comment;
	}
	
	/**
	 * Returns the comments as an array in insertion order, and an empty list gives a zero-length
	 * array.
	 */
	public final Comment[] getComments()
	{
		return comments.toArray(new Comment[]{});
	}

	private GenericList<Comment> comments;

	private Comment.CommentFactory addCommentHandler;
	private Comment.CommentVisitor setCommentHandler;

	private static final NameTable COMMENT_KEYS = new NameTable("cm");

}
