/*
 * Serves as the base for XML element containers tied to a package part, and holds static passes
 * over raw markup streams. Subclasses supply an ElementHandlerRegistry, which createElement
 * delegates to, while saveRelationships registers the relationships part in the package and
 * detaches ShapeXmlElement children. normalizeMarkup turns each comment and each non-CDATA "<!["
 * section into a comment whose body is base64 text, so the body holds no '<', and copyMarkup turns
 * such comments back into the text they came from. parseElements walks the tags with a stack of
 * ElementNode records and records its edits in a SegmentedReader.SegmentBuilder rather than
 * changing the stream. The two namespace dictionaries are shared by all instances and filled once
 * by the static initializer.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.components.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.components.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlElementContainer;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlNameTable;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlNode;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlNodeBase;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlNodeList;
import com.belvovio.signature.internal.components.office.slides.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.io.file.StreamPump;
import com.belvovio.signature.internal.io.file.StreamWriter;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.components.office.slides.impl.text.EncodingUtil;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.components.office.slides.ms.System.Convert;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.animation.exceptions.IndexOutOfRangeException;

import java.util.Iterator;

/**
 * Instances keep the package, the part and its relationships as set by the owner; all three must
 * be set for saveRelationships to register anything.
 */
abstract class MarkupCompatibleElement extends XmlElementContainer
{
    /**
     * Package the part belongs to; saveRelationships looks up and adds the relationships part
     * here, and leaves the package untouched while this is null.
     */
    OpcPackageReader opcPackage;
    /**
     * Part whose path gives the relationships part path; while it is null no relationships part is
     * written.
     */
    CachedResource part;
    /**
     * Relationships to save; saveRelationships attaches them to the relationships part as its
     * holder.
     */
    Relationships relatedPart;
    boolean isChanged = false;

    boolean isLoaded = false;
    boolean isClosed = false;
    /**
     * Maps a namespace URI to its usual prefix. It is filled together with namespaceByPrefix in
     * the static block, so each map is the inverse of the other.
     */
    static final Dictionary2<String, String> prefixByNamespace = new Dictionary2<>();
    static final Dictionary2<String, String> namespaceByPrefix = new Dictionary2<>();
    // Pairs of namespace URI and its usual prefix.
    private static final String[] namespacePrefixPairs = { "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "r", "http://schemas.openxmlformats.org/presentationml/2006/main", "p", "http://schemas.microsoft.com/office/2006/activeX", "ox", "http://schemas.openxmlformats.org/drawingml/2006/main", "a", "http://schemas.microsoft.com/office/powerpoint/2010/main", "p14", "urn:schemas-microsoft-com:vml", "v", "http://schemas.openxmlformats.org/markup-compatibility/2006", "mc" };
    /**
     * isProcessable never treats these URIs as ignorable, and isIgnorableNamespace accepts only
     * these in a Choice Requires list.
     */
    static final String[] knownNamespaces = new String[] { "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "http://schemas.openxmlformats.org/presentationml/2006/main", "http://schemas.openxmlformats.org/drawingml/2006/main", "http://schemas.microsoft.com/office/2006/activeX" };
    /**
     * Text inserted after the root element's name when parseElements is asked to add xml:space. It
     * starts with a space, so it stays separate from the name.
     */
    static final char[] xmlSpacePreserveAttribute = StringUtils.toCharArray(StringUtils.format(" xmlns:xml=\"{0}\" xml:space=\"preserve\"", "http://www.w3.org/XML/1998/namespace"));
    /**
     * Written over the value of any xmlns:prefix declaration that names the 2007/7/12 PowerPoint
     * URI.
     */
    private static char[] powerPoint2010Namespace = StringUtils.toCharArray("http://schemas.microsoft.com/office/powerpoint/2010/main");
    /**
     * Looked up by local name in parseElements; the switch there takes index 0 as Choice and index
     * 1 as Fallback.
     */
    private static final NameTable alternateContentBranches;
    XmlNameTable nameTable;

    static
    {
        // Steps two at a time through the URI/prefix pairs, so the table must have an even length.
        for (int index = 0; index < namespacePrefixPairs.length; index += 2)
        {
            prefixByNamespace.set_Item(namespacePrefixPairs[index], namespacePrefixPairs[(index + 1)]);
            namespaceByPrefix.set_Item(namespacePrefixPairs[(index + 1)], namespacePrefixPairs[index]);
        }
        alternateContentBranches = new NameTable("Choice", "Fallback");
    }

    public MarkupCompatibleElement(OpcPackageReader opcPackage)
    {
        this.opcPackage = opcPackage;
    }

    final Relationships getRelatedPart()
    {
        return this.relatedPart;
    }

    final void setRelatedPart(Relationships relatedPart)
    {
        this.relatedPart = relatedPart;
    }

    final void touch()
    {
    }

    /**
     * Must return the registry that createElement asks for each new node; a null answer from the
     * registry makes createElement throw.
     */
    protected abstract ElementHandlerRegistry getHandlerRegistry();

    /**
     * Flushes each ShapeXmlElement among the nodes this container iterates over; nodes of any
     * other kind are passed over.
     */
    void flushChildren()
    {
        Iterator iterator = iterator();
        while (iterator.hasNext())
        {
            ShapeXmlElement element = TypeHelper.as((XmlNode)iterator.next(), ShapeXmlElement.class);
            if (element != null)
                element.flush();
        }
    }

    /**
     * Registers the relationships only when the package, the relationships and the part are all
     * set; the children are detached in every case.
     */
    void saveRelationships()
    {
        CachedResource relsPart;
        if ((this.opcPackage != null) && (this.relatedPart != null) && (this.part != null))
        {
            // An existing relationships part at the derived path is reused. A new one is created
            // with the relationships content type and added to the package only when none exists.
            String relsPath = OpcPackageReader.getRelsPath(this.part.path);
            relsPart = this.opcPackage.getPart(relsPath);
            if (relsPart == null)
            {
                relsPart = new CachedResource(relsPath);
                relsPart.name = "application/vnd.openxmlformats-package.relationships+xml";
                this.opcPackage.addPart(relsPart);
            }
            // Assigning the holder replaces whatever holder the relationships part had before.
            relsPart.holder = this.relatedPart;
        }
        // Runs whether or not the relationships were registered above.
        Iterator iterator = iterator();
        while (iterator.hasNext())
        {
            ShapeXmlElement element = TypeHelper.as((XmlNode)iterator.next(), ShapeXmlElement.class);
            if (element != null)
                element.detachChildren();
        }
    }

    /**
     * Returns null when no node matches or when the first match is not a ShapeXmlElement; later
     * matches are never examined.
     */
    public final ShapeXmlElement selectFirst(String namespaceUri, String name)
    {
        XmlNodeList nodeList = getElementsByTagName(namespaceUri, name);
        if (nodeList.getLength() < 1)
            return null;
        return TypeHelper.as(nodeList.item(0), ShapeXmlElement.class);
    }

    /**
     * The cast throws ClassCastException if the base class returns a node of another type.
     */
    public final ShapeXmlElement getSelfNode()
    {
        return (ShapeXmlElement)super.getSelfXmlNode();
    }

    @Override
    public XmlNodeBase createElement(String namespaceUri, String qualifiedName, String handlerName)
    {
        // A null answer means the registry has no handler for the name, and it is turned into a
        // BaseException.
        XmlNodeBase node = getHandlerRegistry().createElement(namespaceUri, qualifiedName, handlerName, this);
        if (node != null)
            return node;
        throw new BaseException();
    }

    // Copies the markup, re-encoding comment bodies and non-CDATA "<![" sections as base64 comments;
    // CDATA sections are copied unchanged.
    static RandomAccessStream normalizeMarkup(RandomAccessStream source)
    {
        StreamPump pump = new StreamPump(source);
        Encoding encoding = pump.getEncoding();
        MemoryStream output = new MemoryStream();
        StreamWriter writer = new StreamWriter(output, encoding);
        int current;
        // Each character is copied as read. Only '<' (60) followed by '!' (33) starts special
        // handling, and the character after that decides the branch.
        while ((current = pump.readChar()) >= 0)
        {
            writer.write((char)current);
            if (current != 60)
                continue;

            // The character after '<' is copied before it is tested.
            int next = pump.readChar();
            writer.write((char)next);
            if (next != 33)
                continue;

            // Input that ends right after "<!" stops the copy.
            int marker = pump.readChar();
            if (marker < 0)
                break;

            // '[' (91) begins a CDATA section when the next character is 'C' (67); any other
            // character begins a section that is encoded.
            if (marker == 91)
            {
                int following = pump.readChar();
                if (following >= 0)
                {
                    if (following == 67)
                    {
                        // CDATA: "[C" and every following character are copied unchanged through
                        // the first "]]" (93 twice). The closing '>' is then copied by the outer
                        // loop.
                        writer.write((char)marker);
                        writer.write((char)following);
                        int previousWasBracket = 1;
                        int ch;
                        while ((ch = pump.readChar()) >= 0)
                        {
                            writer.write((char)ch);
                            if (ch == 93)
                            {
                                if (previousWasBracket != 0)
                                    break;
                                previousWasBracket = 1;
                            }
                            else
                            {
                                previousWasBracket = 0;
                            }
                        }
                        continue;
                    }

                    // For other "<![" sections the body runs from '[' through the first ']'. For
                    // "<![if !vml]>" the body is "[if !vml]", and once the outer loop copies the
                    // '>' the output becomes "<!-- " + base64 + " -->".
                    ManagedStringBuilder body = new ManagedStringBuilder();
                    body.appendChar((char)marker);
                    body.appendChar((char)following);
                    char last = ' ';
                    while (last != ']')
                    {
                        int ch = pump.readChar();
                        if (ch < 0)
                            break;
                        body.appendChar((char)ch);
                        last = (char)ch;
                    }
                    int peeked;
                    // Whitespace and '-' characters after the body are absorbed into it, so a
                    // trailing "--" is encoded rather than left in the output.
                    while ((peeked = pump.peekChar()) >= 0)
                    {
                        if ((peeked > 32) && (peeked != 45))
                            break;
                        pump.readChar();
                        body.appendChar((char)peeked);
                    }
                    writer.write("-- ");
                    // The body is encoded as UTF-8 before base64. The "-- " and " --" around it
                    // make the rewrite a comment whose text has no '<' or '-'.
                    writer.write(Convert.toBase64String(EncodingUtil.getUTF8().getBytes(body.toString())));
                    writer.write(" --");
                    continue;
                }
                // When input ends right after "<![", the '[' is written and the loop then stops.
                writer.write((char)marker);
            }
            else
            {
                // Any "<!" not followed by '[' or '-', such as a DOCTYPE, is copied plainly.
                if (marker != 45)
                {
                    writer.write((char)marker);
                    continue;
                }

                // Comment: the body starts with the opening dashes and then takes whitespace up to
                // and including the first non-space character. That character tells a conditional
                // comment from a plain one.
                ManagedStringBuilder body = new ManagedStringBuilder();
                body.appendChar((char)marker);
                int second = pump.readChar();
                if (second >= 0)
                {
                    body.appendChar((char)second);
                    int ch;
                    while ((ch = pump.readChar()) >= 0)
                    {
                        body.appendChar((char)ch);
                        if (ch > 32)
                            break;
                    }
                    // '[' right after "<!--" marks a conditional comment, and its body runs to the
                    // first ']' or '-'. For "<!--[if gte mso 9]>" the body is "--[if gte mso 9]".
                    if (ch == 91)
                    {
                        char last = ' ';
                        while ((last != ']') && (last != '-'))
                        {
                            int sectionChar = pump.readChar();
                            if (sectionChar < 0)
                                break;
                            body.appendChar((char)sectionChar);
                            last = (char)sectionChar;
                        }
                        int peeked;
                        while ((peeked = pump.peekChar()) >= 0)
                        {
                            if ((peeked > 32) && (peeked != 45))
                                break;
                            pump.readChar();
                            body.appendChar((char)peeked);
                        }
                        writer.write("-- ");
                        writer.write(Convert.toBase64String(EncodingUtil.getUTF8().getBytes(body.toString())));
                        writer.write(" --");
                        continue;
                    }
                    // Plain comment: the dash count starts at 1 when the first text character was
                    // '-'. The body ends at a '>' preceded by at least two '-'. For "<!-- hi -->"
                    // the body is "-- hi --", and the '>' is written after the encoded text.
                    int dashCount = ch == 45 ? 1 : 0;
                    int commentChar;
                    while (((commentChar = pump.readChar()) >= 0) && ((commentChar != 62) || (dashCount < 2)))
                    {
                        body.appendChar((char)commentChar);
                        if (commentChar == 45)
                            dashCount++;
                        else
                            dashCount = 0;
                    }
                    writer.write("-- ");
                    writer.write(Convert.toBase64String(EncodingUtil.getUTF8().getBytes(body.toString())));
                    writer.write(" --");
                    if (commentChar >= 0)
                        writer.write((char)commentChar);
                    continue;
                }
            }
            // Reached only when input ends right after "<![" or "<!-".
            break;
        }
        // Flushing puts the buffered text into the stream before the rewind, and the rewind lets
        // the caller read from the start.
        writer.flush();
        output.seek(0L, 0);
        return output;
    }

    // Writes the markup to the target, decoding the base64 comment bodies produced by normalizeMarkup.
    static void copyMarkup(RandomAccessStream source, RandomAccessStream target)
    {
        StreamPump pump = new StreamPump(source);
        Encoding encoding = pump.getEncoding();
        StreamWriter writer = new StreamWriter(target, encoding);
        int current;
        // Each character is copied. A '!' (33) triggers a look at the next character, undoing what
        // normalizeMarkup produced.
        while ((current = pump.readChar()) >= 0)
        {
            writer.write((char)current);
            if (current != 33)
                continue;
            int marker = pump.readChar();
            if (marker < 0)
                break;
            if (marker != 91)
            {
                // '-' (45): neither the marker nor the second dash is written. The base64 text
                // after the spaces, up to the next '-', is decoded as UTF-8 and written in their
                // place, and it already begins with the original dashes or '['. So "<!-- X -->"
                // yields "<!" plus the decoded body plus ">".
                if (marker == 45)
                {
                    ManagedStringBuilder encodedBody = new ManagedStringBuilder();
                    pump.readChar();
                    int ch;
                    while (((ch = pump.readChar()) >= 0) && (ch <= 32))
                    {
                    }
                    encodedBody.appendChar((char)ch);
                    while (((ch = pump.readChar()) >= 32) && (ch != 45))
                        encodedBody.appendChar((char)ch);
                    writer.write(EncodingUtil.getUTF8().getString(Convert.fromBase64String(encodedBody.toString())));
                    int peeked;
                    // Skips the closing dashes but leaves '>' unread, so the outer loop copies it.
                    while (((peeked = pump.peekChar()) > 0) && (peeked != 62))
                        pump.readChar();
                }
                else
                    writer.write((char)marker);
                continue;
            }
            int following = pump.readChar();
            if (following < 0)
            {
                writer.write((char)marker);
                break;
            }
            // CDATA is copied unchanged through the first "]]", as in normalizeMarkup.
            if (following == 67)
            {
                writer.write((char)marker);
                writer.write((char)following);
                int previousWasBracket = 1;
                int ch;
                while ((ch = pump.readChar()) >= 0)
                {
                    writer.write((char)ch);
                    if (ch == 93)
                    {
                        if (previousWasBracket != 0)
                            break;
                        previousWasBracket = 1;
                    }
                    else
                    {
                        previousWasBracket = 0;
                    }
                }
            }
        }
        writer.flush();
    }

    /**
     * Same as parseElements with the removal of repeated attributes turned on.
     */
    static SegmentedReader.SegmentBuilder parseMarkup(RandomAccessStream source, boolean insertXmlSpace)
    {
        return parseElements(source, insertXmlSpace, true);
    }

    // Scans the markup and records in the returned builder the ranges to delete or insert
    // for markup compatibility (mc:Ignorable, mc:ProcessContent and AlternateContent).
    static SegmentedReader.SegmentBuilder parseElements(RandomAccessStream source, boolean insertXmlSpace, boolean removeDuplicateAttributes)
    {
        SegmentedReader reader = new SegmentedReader(source);
        SegmentedReader.SegmentBuilder builder = new SegmentedReader.SegmentBuilder();
        ElementStack elementStack = new ElementStack();
        AttributeList attributeList = new AttributeList();
        mainLoop:
        while (true)
        {
            // End of input returns the builder with every recorded edit. Text between tags is
            // passed over.
            int current = reader.readChar();
            if (current < 0)
                return builder;
            if (current != 60)
                continue;
            // Offset of the '<' itself, since the reader is already past it.
            int tagStart = reader.getPosition() - 1;
            new ManagedStringBuilder();
            char ch = (char)reader.readChar();
            char previous = ' ';
            switch (ch)
            {
                case '!':
                {
                    // For "<![", the scan skips to the next '[' and then to the first "]]".
                    // Whatever follows holds no '<' that the main loop would act on.
                    char marker = (char)reader.readChar();
                    if (marker == '[')
                    {
                        int skipped;
                        do
                            skipped = reader.readChar();
                        while ((skipped != 91) && (skipped > 0));
                        while ((marker != ']') || (previous != ']'))
                        {
                            previous = marker;
                            int next = reader.readChar();
                            if (next < 0)
                                throw new BaseException("EOF in comment.");
                            marker = (char)next;
                        }
                        continue;
                    }
                    // "<!!" must be followed by "--". The scan then stops at the first '-' and
                    // requires '>' right after it; otherwise it throws BaseException.
                    if (marker == '!')
                    {
                        if ((reader.readChar() == 45) && (reader.readChar() == 45))
                        {
                            while ((marker != '-') && (previous != '-'))
                            {
                                previous = marker;
                                int next = reader.readChar();
                                if (next < 0)
                                    throw new BaseException("EOF in comment.");
                                marker = (char)next;
                            }
                            if (reader.readChar() != 62)
                                throw new BaseException("Error in comment.");
                            continue;
                        }
                        throw new BaseException("Error in comment.");
                    }
                    // Any other "<!" form, including the "<!--" comments written by
                    // normalizeMarkup, is left to the main loop. A base64 body holds no '<', so
                    // nothing inside it is taken for a tag.
                    continue;
                }
                case '/':
                {
                    // The close tag must match the innermost open element character by character:
                    // prefix, ':' and local name. Names are not resolved, so a different prefix
                    // bound to the same URI is rejected. With no open element, peek reads index -1
                    // and throws ArrayIndexOutOfBoundsException.
                    ElementNode closingNode = elementStack.peek();
                    if (closingNode.prefix != null)
                    {
                        for (int index = 0; index < closingNode.prefix.length(); index++)
                        {
                            if (reader.readChar() != closingNode.prefix.charAt(index))
                                throw new BaseException(StringUtils.format("Non matching element close tag: expected </{0}:{1}>", closingNode.prefix, closingNode.localName));
                        }
                        if (reader.readChar() != 58)
                            throw new BaseException(StringUtils.format("Non matching element close tag: expected </{0}:{1}>", closingNode.prefix, closingNode.localName));
                    }
                    for (int index = 0; index < closingNode.localName.length(); index++)
                    {
                        if (reader.readChar() != closingNode.localName.charAt(index))
                            throw new BaseException(StringUtils.format("Non matching element close tag: expected </{0}>", closingNode.localName));
                    }
                    char afterName = (char)reader.readChar();
                    // Whitespace is allowed between the name and '>'.
                    while (afterName <= ' ')
                        afterName = (char)reader.readChar();
                    if (afterName != '>')
                        throw new BaseException(StringUtils.format("Non matching element close tag: expected </{0}>", closingNode.localName));
                    // tagEnd lies just past '>', so ranges that end here cover the whole close
                    // tag.
                    int tagEnd = reader.getPosition();
                    // An mc Choice or Fallback still at state 0 was not chosen, so the element and
                    // all its content are deleted, from its start tag to this close tag.
                    if ((closingNode.prefix != null) && ("http://schemas.openxmlformats.org/markup-compatibility/2006".equals(elementStack.lookupNamespace(closingNode.prefix))) && (("Choice".equals(closingNode.localName)) || ("Fallback".equals(closingNode.localName))) && (closingNode.state == 0))
                        builder.deleteRange(closingNode.startOffset, tagEnd - closingNode.startOffset);
                    // For a skipped element with no process rule, the whole element is deleted.
                    // With a rule, only its start and close tags are deleted and the children
                    // stay. AlternateContent, Choice and Fallback always count as having a rule.
                    if (closingNode.isSkipped)
                    {
                        if (!elementStack.hasProcessRule(closingNode.prefix, closingNode.localName))
                        {
                            builder.deleteRange(closingNode.startOffset, tagEnd - closingNode.startOffset);
                        }
                        else
                        {
                            builder.deleteRange(closingNode.startOffset, closingNode.endOffset - closingNode.startOffset);
                            builder.deleteRange(tagStart, tagEnd - tagStart);
                        }
                    }
                    // The pop comes after the checks, so the element's own namespace and
                    // ProcessContent declarations are still visible to them.
                    elementStack.pop();
                    continue;
                }
                // A processing instruction is skipped through the first "?>"; end of input throws.
                case '?':
                    while (true)
                    {
                        if ((ch == '>') && (previous == '?'))
                            continue mainLoop;
                        previous = ch;
                        int next = reader.readChar();
                        if (next < 0)
                            throw new BaseException("EOF in processing directive.");
                        ch = (char)next;
                    }
                default:
                {
                    // Start tag: the name runs to whitespace, '/', '>' or ':'. Text before a ':'
                    // becomes the prefix and the rest becomes the local name.
                    ManagedStringBuilder nameBuilder = new ManagedStringBuilder();
                    String prefix = null;
                    while ((ch > ' ') && (ch != '/') && (ch != '>') && (ch != ':'))
                    {
                        nameBuilder.appendChar(ch);
                        int next = reader.readChar();
                        if (next < 0)
                            throw new BaseException("Error in element name.");
                        ch = (char)next;
                    }
                    String localName = nameBuilder.toString();
                    int selfClosing = 0;
                    if (ch == ':')
                    {
                        ManagedStringBuilder localNameBuilder = new ManagedStringBuilder();
                        ch = (char)reader.readChar();
                        prefix = localName;
                        while ((ch > ' ') && (ch != '/') && (ch != '>'))
                        {
                            localNameBuilder.appendChar(ch);
                            int next = reader.readChar();
                            if (next < 0)
                                throw new BaseException("Error in element name.");
                            ch = (char)next;
                        }
                        localName = localNameBuilder.toString();
                    }
                    // Only the root element (empty stack) gets the xml:space text, inserted at the
                    // character that ended its name. "<p:sld xmlns:a=..." becomes "<p:sld
                    // xmlns:xml=... xml:space="preserve" xmlns:a=...".
                    if (insertXmlSpace && (elementStack.size() == 0))
                        builder.insert(xmlSpacePreserveAttribute, reader.getPosition() - 1);
                    while (ch <= ' ')
                        ch = (char)reader.readChar();
                    ElementNode element = new ElementNode(prefix, localName);
                    // One list serves every tag, so it is cleared for each start tag; no element
                    // keeps its attributes.
                    attributeList.clear();
                    while ((ch != '/') && (ch != '>'))
                    {
                        ManagedStringBuilder attributeNameBuilder = new ManagedStringBuilder();
                        String attributePrefix = null;
                        // Offset of the attribute's first name character, since that character has
                        // already been read.
                        int attributeStart = reader.getPosition() - 1;
                        while ((ch > ' ') && (ch != '=') && (ch != ':'))
                        {
                            attributeNameBuilder.appendChar(ch);
                            int next = reader.readChar();
                            if (next < 0)
                                throw new BaseException("Error in attribute name.");
                            ch = (char)next;
                        }
                        String attributeName = attributeNameBuilder.toString();
                        if (ch == ':')
                        {
                            ManagedStringBuilder attributeLocalNameBuilder = new ManagedStringBuilder();
                            ch = (char)reader.readChar();
                            attributePrefix = attributeName;
                            while ((ch > ' ') && (ch != '='))
                            {
                                attributeLocalNameBuilder.appendChar(ch);
                                int next = reader.readChar();
                                if (next < 0)
                                    throw new BaseException("Error in attribute name.");
                                ch = (char)next;
                            }
                            attributeName = attributeLocalNameBuilder.toString();
                        }
                        while (ch <= ' ')
                            ch = (char)reader.readChar();
                        // Whitespace may surround '='. The value must be enclosed in a single or
                        // double quote.
                        if (ch != '=')
                            throw new BaseException("Error in attribute syntax.");
                        char quote = (char)reader.readChar();
                        while (quote <= ' ')
                            quote = (char)reader.readChar();
                        if ((quote != '\'') && (quote != '"'))
                            throw new BaseException("Error in attribute syntax.");
                        // valueStart is just past the opening quote and valueEnd is at the closing
                        // quote, so together they span exactly the value text.
                        int valueStart = reader.getPosition();
                        ManagedStringBuilder valueBuilder = new ManagedStringBuilder();
                        int valueChar = reader.readChar();
                        while ((valueChar >= 0) && (valueChar != quote))
                        {
                            valueBuilder.appendChar((char)valueChar);
                            valueChar = reader.readChar();
                        }
                        if (valueChar != quote)
                            throw new BaseException("Unexpected EOF in attribute value.");
                        int valueEnd = reader.getPosition() - 1;
                        String value = valueBuilder.toString();
                        ch = (char)reader.readChar();
                        while (ch <= ' ')
                            ch = (char)reader.readChar();
                        // attributeEnd is the offset of the next non-space character. An
                        // attribute's span therefore includes the whitespace after it, and
                        // deleting the span leaves no double gap.
                        int attributeEnd = reader.getPosition() - 1;
                        // Only prefixed declarations (xmlns:x) are recorded as namespaces. A
                        // default xmlns attribute goes to the attribute list, so an unprefixed
                        // name never resolves to a URI.
                        if ("xmlns".equals(attributePrefix))
                        {
                            // The old URI is replaced in the output, but the scan records the
                            // value as written, so later lookups still see the old URI.
                            if ("http://schemas.microsoft.com/office/powerpoint/2007/7/12/main".equals(value))
                            {
                                builder.deleteRange(valueStart, valueEnd - valueStart);
                                builder.insert(powerPoint2010Namespace, valueStart);
                            }
                            element.addNamespace(attributeName, value);
                            continue;
                        }
                        // With duplicate removal on, an attribute whose prefix and name repeat an
                        // earlier one on this tag is deleted rather than added.
                        attributeList.addAttribute(attributePrefix, attributeName, value, attributeStart, attributeEnd, builder, removeDuplicateAttributes);
                    }
                    // A self-closing tag must end in "/>". It is still pushed, so the lookups
                    // below see its declarations, and it is popped at the end.
                    if (ch == '/')
                    {
                        if (reader.readChar() != 62)
                            throw new BaseException("Error in element.");
                        selfClosing = 1;
                    }
                    int tagEnd = reader.getPosition();
                    // startOffset and endOffset bound the start tag only.
                    element.startOffset = tagStart;
                    element.endOffset = tagEnd;
                    elementStack.push(element);
                    // The prefix is resolved after the push, so a declaration on this same tag
                    // counts.
                    if ((element.prefix != null) && ("http://schemas.openxmlformats.org/markup-compatibility/2006".equals(elementStack.lookupNamespace(element.prefix))))
                    {
                        switch (alternateContentBranches.indexOf(element.localName))
                        {
                            case 0:
                            {
                                // peekAt(1) is the parent because the Choice itself is on top.
                                // Only the parent's local name is checked.
                                ElementNode parent = elementStack.peekAt(1);
                                if (!"AlternateContent".equals(parent.localName))
                                    throw new BaseException("Choice element found not within AlternativeContent");
                                // Parent state 1 means an earlier branch was chosen. This Choice
                                // then stays at 0 and is deleted at its close tag.
                                if (parent.state != 0)
                                {
                                    element.state = 0;
                                    break;
                                }
                                // A Choice with no unprefixed Requires attribute stays at 0 and is
                                // deleted. Each whitespace-separated prefix in Requires must
                                // resolve to a URI in knownNamespaces. If the document binds "a"
                                // to the DrawingML main URI, Requires="a" keeps the Choice and
                                // marks the parent, while a prefix bound to any other URI resets
                                // the state to 0.
                                for (int index = 0; index < attributeList.getCount(); index++)
                                {
                                    AttributeSpan attribute = attributeList.getAttribute(index);
                                    if ((attribute.namespace == null) && ("Requires".equals(attribute.name)))
                                    {
                                        element.state = 1;
                                        int position = 0;
                                        while (position < attribute.value.length())
                                        {
                                            while ((position < attribute.value.length()) && (attribute.value.charAt(position) <= ' '))
                                                position++;
                                            int tokenStart = position;
                                            while ((position < attribute.value.length()) && (attribute.value.charAt(position) > ' '))
                                                position++;
                                            if ((position > tokenStart) && (!elementStack.isIgnorableNamespace(StringUtils.substring(attribute.value, tokenStart, position - tokenStart))))
                                            {
                                                element.state = 0;
                                                // This break leaves only the token loop. The state
                                                // is already 0, so the parent is not marked.
                                                break;
                                            }
                                        }
                                        if (element.state != 0)
                                            parent.state = 1;
                                    }
                                }
                                break;
                            }
                            case 1:
                            {
                                ElementNode parent = elementStack.peekAt(1);
                                if (!"AlternateContent".equals(parent.localName))
                                    throw new BaseException("Fallback element found not within AlternativeContent");
                                if (parent.state != 0)
                                {
                                    element.state = 0;
                                    break;
                                }
                                // A Fallback is chosen only when no earlier branch was, and it
                                // marks the parent so that any later branch loses.
                                element.state = 1;
                                parent.state = 1;
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    // An element loses its start tag here when its prefix resolves to the mc URI
                    // or to a URI that an open element listed as Ignorable; a knownNamespaces URI
                    // never qualifies. What happens to its content is decided at the close tag.
                    if ((prefix != null) && (elementStack.isProcessable(prefix)))
                    {
                        element.isSkipped = true;
                        builder.deleteRange(element.startOffset, element.endOffset - element.startOffset);
                    }
                    for (int index = 0; index < attributeList.getCount(); index++)
                    {
                        AttributeSpan attribute = attributeList.getAttribute(index);
                        // Attribute prefixes go through the same test, so mc attributes such as
                        // mc:Ignorable are deleted from the output even as they are read below.
                        if (attribute.namespace != null)
                        {
                            if (elementStack.isProcessable(attribute.namespace))
                                builder.deleteRange(attribute.start, attribute.end - attribute.start);
                            // An Ignorable list takes effect as it is read. It affects the
                            // attributes after it on this tag and the descendants of this element,
                            // but not the attributes before it.
                            if (StringUtils.compareCurrent(elementStack.lookupNamespace(attribute.namespace), "http://schemas.openxmlformats.org/markup-compatibility/2006", true) == 0)
                            {
                                if ("Ignorable".equals(attribute.name))
                                {
                                    // Each token is a prefix, resolved on the stack and stored as
                                    // a URI; the URI is null when the prefix is undeclared.
                                    int position = 0;
                                    while (position < attribute.value.length())
                                    {
                                        while ((position < attribute.value.length()) && (attribute.value.charAt(position) <= ' '))
                                            position++;
                                        int tokenStart = position;
                                        while ((position < attribute.value.length()) && (attribute.value.charAt(position) > ' '))
                                            position++;
                                        if (position > tokenStart)
                                            element.addIgnorablePrefix(elementStack.lookupNamespace(StringUtils.substring(attribute.value, tokenStart, position - tokenStart)));
                                    }
                                }
                                else if ("ProcessContent".equals(attribute.name))
                                {
                                    // Each token has the form prefix:name, split at the first ':',
                                    // and both sides must be non-empty. "w:p" maps the URI of w to
                                    // the local name p, while "w:*" stores null, meaning any local
                                    // name.
                                    int position = 0;
                                    while (position < attribute.value.length())
                                    {
                                        while ((position < attribute.value.length()) && (attribute.value.charAt(position) <= ' '))
                                            position++;
                                        int tokenStart = position;
                                        while ((position < attribute.value.length()) && (attribute.value.charAt(position) > ' ') && (attribute.value.charAt(position) != ':'))
                                            position++;
                                        int colonPosition = position++;
                                        while ((position < attribute.value.length()) && (attribute.value.charAt(position) > ' '))
                                            position++;
                                        if ((position > colonPosition + 1) && (colonPosition > tokenStart))
                                        {
                                            String elementName = StringUtils.substring(attribute.value, colonPosition + 1, position - colonPosition - 1);
                                            element.addProcessMapping(elementStack.lookupNamespace(StringUtils.substring(attribute.value, tokenStart, colonPosition - tokenStart)), "*".equals(elementName) ? null : elementName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A self-closing element is popped here because no close tag will pop it. For
                    // a skipped one, the deleted start tag is the whole element.
                    if (selfClosing != 0)
                        elementStack.pop();
                    continue;
                }
            }
        }
    }

    @Override
    public XmlNodeBase getSelfXmlNode()
    {
        return getSelfNode();
    }

    /**
     * Reusable list of the current start tag's non-declaration attributes, with their spans.
     */
    private static class AttributeList
    {

        /**
         * Starts with 8 slots and grows to length + length/2 + 8, so 8 becomes 20 and then 38.
         */
        private AttributeSpan[] attributes = new AttributeSpan[8];
        private int count;

        public final AttributeSpan getAttribute(int index)
        {
            // Only indexes below count are valid; slots at or past count may hold stale entries
            // from earlier tags.
            if ((index >= 0) && (index < this.count))
                return this.attributes[index];
            throw new IndexOutOfRangeException("");
        }

        /**
         * Returns the new index, or -1 when a duplicate was deleted through the builder instead of
         * added. Duplicates are found by comparing the prefix and name as written, not resolved
         * URIs.
         */
        public final int addAttribute(String namespace, String name, String value, int start, int end, SegmentedReader.SegmentBuilder builder, boolean removeDuplicates)
        {
            if (removeDuplicates)
            {
                int index = 0;
                while (index < this.count)
                {
                    AttributeSpan attribute = this.attributes[index];
                    if ((StringUtils.equalsNullSafe(namespace, attribute.namespace)) && (StringUtils.equalsNullSafe(name, attribute.name)))
                    {
                        builder.deleteRange(start, end - start);
                        return -1;
                    }
                    index++;
                }
            }
            if (this.count + 1 > this.attributes.length)
            {
                AttributeSpan[] grown = new AttributeSpan[this.attributes.length + this.attributes.length / 2 + 8];
                for (int index = 0; index < this.attributes.length; index++)
                    grown[index] = this.attributes[index];
                this.attributes = grown;
            }
            this.attributes[this.count] = new AttributeSpan(namespace, name, value, start, end);
            return this.count++;
        }

        public final int getCount()
        {
            return this.count;
        }

        public final void clear()
        {
            // Only resets the count; later adds overwrite the old entries.
            this.count = 0;
        }

    }

    /**
     * Open elements with the innermost last; namespace resolution searches outward from it.
     */
    private static class ElementStack
    {

        /**
         * Starts at 64 slots and grows by half plus 8, so 64 becomes 104.
         */
        private MarkupCompatibleElement.ElementNode[] elements = new MarkupCompatibleElement.ElementNode[64];
        private int count;

        public final void push(MarkupCompatibleElement.ElementNode element)
        {
            if (this.count >= this.elements.length)
            {
                MarkupCompatibleElement.ElementNode[] grown = new MarkupCompatibleElement.ElementNode[this.elements.length + this.elements.length / 2 + 8];
                for (int index = 0; index < this.elements.length; index++)
                    grown[index] = this.elements[index];
                this.elements = grown;
            }
            this.elements[(this.count++)] = element;
        }

        public final int size()
        {
            return this.count;
        }

        public final void pop()
        {
            this.count -= 1;
        }

        public final MarkupCompatibleElement.ElementNode peek()
        {
            return this.elements[(this.count - 1)];
        }

        public final MarkupCompatibleElement.ElementNode peekAt(int depth)
        {
            // Depth 0 is the top and depth 1 its parent. An element too near the root makes the
            // index negative, which throws ArrayIndexOutOfBoundsException.
            return this.elements[(this.count - 1 - depth)];
        }

        /**
         * Searches from the innermost element outward, so the nearest declaration of a prefix
         * wins. Returns null when no open element declares it.
         */
        public final String lookupNamespace(String prefix)
        {
            for (int index = this.count - 1; index >= 0; index--)
            {
                String namespace = this.elements[index].findNamespace(prefix);
                if (namespace != null)
                    return namespace;
            }
            return null;
        }

        /**
         * Checks the ProcessContent mappings recorded on open elements, the closing element
         * included. mc AlternateContent, Choice and Fallback always have a rule.
         */
        public final boolean hasProcessRule(String prefix, String localName)
        {
            String namespace = lookupNamespace(prefix);
            for (int index = this.count - 1; index >= 0; index--)
                for (int inner = 0; inner < this.elements[index].getIgnorableCount(); inner++)
                    if (this.elements[index].matchesProcessRule(namespace, localName))
                        return true;
            return ("http://schemas.openxmlformats.org/markup-compatibility/2006".equals(namespace)) && (("AlternateContent".equals(localName)) || ("Choice".equals(localName)) || ("Fallback".equals(localName)));
        }

        /**
         * knownNamespaces is checked first and yields false. The mc URI then yields true, and
         * after that an Ignorable entry on any open element yields true.
         */
        public final boolean isProcessable(String prefix)
        {
            String namespace = lookupNamespace(prefix);
            for (int index = 0; index < MarkupCompatibleElement.knownNamespaces.length; index++)
                if (StringUtils.compareCurrent(namespace, MarkupCompatibleElement.knownNamespaces[index], true) == 0)
                    return false;
            if (StringUtils.compareCurrent(namespace, "http://schemas.openxmlformats.org/markup-compatibility/2006", true) == 0)
                return true;
            for (int index = this.count - 1; index >= 0; index--)
                for (int inner = 0; inner < this.elements[index].getIgnorableCount(); inner++)
                {
                    if (this.elements[index].isIgnorablePrefix(namespace))
                        return true;
                }
            return false;
        }

        /**
         * Used for Choice Requires: returns true only for URIs in knownNamespaces.
         */
        public final boolean isIgnorableNamespace(String prefix)
        {
            String namespace = lookupNamespace(prefix);
            for (int index = 0; index < MarkupCompatibleElement.knownNamespaces.length; index++)
                if (StringUtils.compareCurrent(namespace, MarkupCompatibleElement.knownNamespaces[index], true) == 0)
                    return true;
            return false;
        }

    }

    /**
     * Per-element record of declared prefixes, Ignorable URIs, ProcessContent rules and the
     * Choice/Fallback state.
     */
    private static class ElementNode
    {

        /**
         * Prefix-to-URI pairs from the xmlns:x attributes on this tag.
         */
        private ElementNode.NamespaceMapping[] namespaces = new ElementNode.NamespaceMapping[8];
        /**
         * Reuses NamespaceMapping with key as the URI and uri as the local name, or null for any
         * name.
         */
        private ElementNode.NamespaceMapping[] processMappings = new ElementNode.NamespaceMapping[8];
        /**
         * Stores the URIs resolved from the Ignorable prefixes.
         */
        private String[] ignorablePrefixes = new String[8];
        private int namespaceCount = 0;
        private int processMappingCount = 0;
        private int ignorableCount = 0;
        /**
         * Set when the start tag was deleted because its namespace is processable.
         */
        public boolean isSkipped;
        /**
         * Holds 0 or 1. For Choice and Fallback, 1 means this branch is kept; for
         * AlternateContent, 1 means a branch has been chosen.
         */
        public int state = 0;
        public String prefix;
        public String localName;
        /**
         * Offsets of this element's start tag, from '<' to just past '>'.
         */
        public int startOffset;
        public int endOffset;

        public final int getIgnorableCount()
        {
            return this.ignorableCount;
        }

        public ElementNode(String prefix, String localName)
        {
            this.prefix = prefix;
            this.localName = localName;
        }

        public final void addNamespace(String key, String uri)
        {
            if (this.namespaceCount >= this.namespaces.length)
            {
                ElementNode.NamespaceMapping[] grown = new ElementNode.NamespaceMapping[this.namespaces.length + this.namespaces.length / 2 + 8];
                for (int index = 0; index < this.namespaces.length; index++)
                    grown[index] = this.namespaces[index];
                this.namespaces = grown;
            }
            this.namespaces[(this.namespaceCount++)] = new ElementNode.NamespaceMapping(key, uri);
        }

        public final void addProcessMapping(String namespace, String elementName)
        {
            if (this.processMappingCount >= this.processMappings.length)
            {
                ElementNode.NamespaceMapping[] grown = new ElementNode.NamespaceMapping[this.processMappings.length + this.processMappings.length / 2 + 8];
                for (int index = 0; index < this.processMappings.length; index++)
                    grown[index] = this.processMappings[index];
                this.processMappings = grown;
            }
            // '*' is also turned into null here, so either form means any local name.
            if ("*".equals(elementName))
                elementName = null;
            this.processMappings[(this.processMappingCount++)] = new ElementNode.NamespaceMapping(namespace, elementName);
        }

        public final void addIgnorablePrefix(String namespace)
        {
            if (this.ignorableCount >= this.ignorablePrefixes.length)
            {
                String[] grown = new String[this.ignorablePrefixes.length + this.ignorablePrefixes.length / 2 + 8];
                for (int index = 0; index < this.ignorablePrefixes.length; index++)
                    grown[index] = this.ignorablePrefixes[index];
                this.ignorablePrefixes = grown;
            }
            this.ignorablePrefixes[(this.ignorableCount++)] = namespace;
        }

        /**
         * Searches this one tag only; outer scopes are searched by ElementStack.
         */
        public final String findNamespace(String key)
        {
            for (int index = 0; index < this.namespaceCount; index++)
                if (StringUtils.equalsNullSafe(this.namespaces[index].key, key))
                    return this.namespaces[index].uri;
            return null;
        }

        public final boolean isIgnorablePrefix(String namespace)
        {
            for (int index = 0; index < this.ignorableCount; index++)
                if (StringUtils.compareCurrent(namespace, this.ignorablePrefixes[index], true) == 0)
                    return true;
            return false;
        }

        /**
         * A rule matches when its URI equals the namespace and its name is null or equals
         * localName.
         */
        public final boolean matchesProcessRule(String namespace, String localName)
        {
            for (int index = 0; index < this.processMappingCount; index++)
                if ((StringUtils.compareCurrent(namespace, this.processMappings[index].key, true) == 0) && ((this.processMappings[index].uri == null) || (StringUtils.equalsNullSafe(this.processMappings[index].uri, localName))))
                    return true;
            return false;
        }

        private static class NamespaceMapping
        {
            public final String key;
            public final String uri;

            public NamespaceMapping(String key, String uri)
            {
                this.key = key;
                this.uri = uri;
            }
        }

    }

    /**
     * namespace holds the prefix as written. start and end bound the attribute together with its
     * trailing whitespace.
     */
    private static class AttributeSpan
    {
        public String namespace;
        public String name;
        public String value;
        public int start;
        public int end;

        public AttributeSpan(String namespace, String name, String value, int start, int end)
        {
            this.namespace = namespace;
            this.name = name;
            this.value = value;
            this.start = start;
            this.end = end;
        }
    }
}
