/*
 * Two independent passes over XML-style markup text. stripComments copies a stream character by
 * character and rewrites the bodies of comments and non-CDATA "<![" declarations as base64 between
 * "-- " and " --"; the result is returned as a MemoryStream rewound to its start.
 * processMarkupStream reads the tags with its own small parser and keeps one RuleSet per open
 * element on a NamespaceStack; from these it collects into a RunMap the character ranges to edit:
 * content in compatibility namespaces, AlternateContent Choice and Fallback branches that are not
 * selected, and some attributes, plus marker insertions. Which branch is selected lives in the
 * order fields of the AlternateContent and Choice rules: start tags write these fields and end
 * tags read them.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.io.file.StreamPump;
import com.belvovio.signature.internal.io.file.StreamWriter;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.i.text.TextEncodings;
import com.belvovio.signature.internal.c.a.s.i.collections.NameTable;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.ms.System.Convert;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public final class MarkupCompatibilityProcessor {
    /**
     * indexOf gives 0 for "Choice" and 1 for "Fallback"; the switch below acts only on these two
     * results, so any other local name in the markup-compatibility namespace gets no selection
     * handling.
     */
    private static final NameTable CHOICE_OR_FALLBACK = new NameTable("Choice", "Fallback");

    // Copies the markup, replacing the content of comments and non-CDATA declarations with "-- <base64> --".
    public static RandomAccessStream stripComments(RandomAccessStream input) {
        // The writer uses the encoding the pump reports, so the copy is written in the text
        // encoding the pump read from the input.
        StreamPump streamPump = new StreamPump(input);
        Encoding textEncoding = streamPump.getEncoding();
        MemoryStream output = new MemoryStream();
        StreamWriter streamWriter = new StreamWriter(output, textEncoding);
        int b;
        // Each character is written before it is examined, so "<" and "!" always reach the output
        // and only the text after "<!" is rewritten.
        while ((b = streamPump.read()) >= 0) {
            streamWriter.write((char)b);
            if (b != '<')
                continue;
            int next = streamPump.read();
            streamWriter.write((char)next);
            if (next != '!')
                continue;
            // Input that ends right after "<!" ends the copy.
            int kind = streamPump.read();
            if (kind < 0)
                break;
            if (kind == '[') {
                int c = streamPump.read();
                if (c >= 0) {
                    // A CDATA section is copied unchanged through its first "]]"; the closing ">"
                    // is then copied by the next turn of the outer loop.
                    if (c == 'C') {
                        streamWriter.write((char)kind);
                        streamWriter.write((char)c);
                        boolean prevClose = true;
                        while ((c = streamPump.read()) >= 0) {
                            streamWriter.write((char)c);
                            // The loop stops on the second of two adjacent "]" characters; any
                            // other character in between resets prevClose.
                            if (c == ']') {
                                if (prevClose)
                                    break;
                                prevClose = true;
                            } else {
                                prevClose = false;
                            }
                        }
                        continue;
                    }
                    // Any other "<![" form: the text from "[" through the first "]" is encoded,
                    // together with any whitespace and dashes after it. For example "<![endif]-->"
                    // encodes "[endif]--" and leaves ">" for the outer loop, which gives "<!-- ...
                    // -->".
                    ManagedStringBuilder sb = new ManagedStringBuilder();
                    sb.appendChar((char)kind);
                    sb.appendChar((char)c);
                    char lastChar = ' ';
                    while (lastChar != ']' && (c = streamPump.read()) >= 0) {
                        sb.appendChar((char)c);
                        lastChar = (char)c;
                    }
                    while ((b = streamPump.peek()) >= 0 && (b <= 32 || b == '-')) {
                        streamPump.read();
                        sb.appendChar((char)b);
                    }
                    // Base64 text holds only letters, digits, "+", "/" and "=", so the encoded
                    // body cannot contain "--" or ">" and cannot end the comment early.
                    streamWriter.write("-- ");
                    streamWriter.write(Convert.toBase64String(TextEncodings.getDefault().getBytes(sb.toString())));
                    streamWriter.write(" --");
                    continue;
                }
                // "<![" followed by end of input: the "[" is written and the break below ends the
                // copy.
                streamWriter.write((char)kind);
            } else {
                // Declarations that start neither with "[" nor with "-", such as a DOCTYPE, keep
                // their text: the outer loop copies the rest unchanged.
                if (kind != '-') {
                    streamWriter.write((char)kind);
                    continue;
                }
                // A comment starts here. sb gathers its whole text, including the opening and
                // closing dashes, so all of it ends up in the encoded body.
                ManagedStringBuilder sb = new ManagedStringBuilder();
                sb.appendChar((char)kind);
                int c;
                if ((c = streamPump.read()) >= 0) {
                    sb.appendChar((char)c);
                    // Whitespace is read and kept until c holds the first non-blank character of
                    // the body, or -1 at end of input.
                    while ((c = streamPump.read()) >= 0) {
                        sb.appendChar((char)c);
                        if (c > 32)
                            break;
                    }
                    // A body that starts with "[": the text up to the first "]" or "-" is encoded,
                    // plus the whitespace and dashes after it. No ">" is written here; the outer
                    // loop copies it.
                    if (c == '[') {
                        char lastChar = ' ';
                        while (lastChar != ']' && lastChar != '-' && (c = streamPump.read()) >= 0) {
                            sb.appendChar((char)c);
                            lastChar = (char)c;
                        }
                        while ((b = streamPump.peek()) >= 0 && (b <= 32 || b == '-')) {
                            streamPump.read();
                            sb.appendChar((char)b);
                        }
                        streamWriter.write("-- ");
                        streamWriter.write(Convert.toBase64String(TextEncodings.getDefault().getBytes(sb.toString())));
                        streamWriter.write(" --");
                        continue;
                    }
                    // dashes counts consecutive "-" so that the comment ends only at a ">" with at
                    // least two dashes before it. Trace for "<!-- a -->": sb becomes "-- a", then
                    // " --" is added, so the encoded text is "-- a --" and ">" is written after "
                    // --".
                    int dashes = c == '-' ? 1 : 0;
                    while ((c = streamPump.read()) >= 0 && (c != '>' || dashes < 2)) {
                        sb.appendChar((char)c);
                        if (c == '-')
                            dashes++;
                        else
                            dashes = 0;
                    }
                    streamWriter.write("-- ");
                    streamWriter.write(Convert.toBase64String(TextEncodings.getDefault().getBytes(sb.toString())));
                    streamWriter.write(" --");
                    // ">" is written only if it was found; at end of input the output comment is
                    // left without it.
                    if (c >= 0)
                        streamWriter.write((char)c);
                    continue;
                }
            }
            // Reached when input ends right after "<!-", which ends the copy.
            break;
        }
        streamWriter.flush();
        // The stream is rewound to offset 0 so the caller reads the rewritten markup from the
        // beginning.
        output.seek(0L, 0);
        return output;
    }

    public static RunMap processMarkup(RandomAccessStream stream, boolean includeAllContent) {
        // Attribute edits are always turned on; the flag is passed on to EntryTable.addEntry for
        // each attribute that is not a namespace declaration.
        return processMarkupStream(stream, includeAllContent, true);
    }

    // Scans the markup and collects the edits for ignorable and non-selected markup-compatibility content.
    static RunMap processMarkupStream(RandomAccessStream stream, boolean includeAllContent, boolean applyAttributeEdits) {
        // Offsets here are taken as getPosition()-1 right after a read, which is the offset of the
        // character just read. Every range passed to edits uses such offsets.
        SegmentedCharReader reader = new SegmentedCharReader(stream);
        RunMap edits = new RunMap();
        // The stack holds one RuleSet for each open element. Its prefix is key, its local name is
        // value, rank and limit mark the start tag, and order and required hold the selection
        // state.
        NamespaceStack stack = new NamespaceStack();
        // One table is reused for every start tag and cleared before each one is read.
        EntryTable attributes = new EntryTable();
        while (true) {
            int b = reader.read();
            // End of input returns the edits collected so far, even if elements are still open.
            if (b < 0)
                return edits;
            if (b != '<')
                continue;
            int elementStartPos = reader.getPosition() - 1;
            int elementEndPos = 0;
            ManagedStringBuilder elementNameBuilder = new ManagedStringBuilder();
            int i;
            String elementPrefix = null;
            char c = (char)reader.read();
            switch (c) {
            case '/':
                // The end tag must spell the top rule's prefix, ":" and local name exactly. Any
                // mismatch throws, with the expected name in the message.
                RuleSet rule = stack.peek();
                if (rule.key != null) {
                    for (i = 0; i < rule.key.length(); i++) {
                        if (reader.read() != rule.key.charAt(i))
                            throw new BaseException(StringUtils.format("Non matching element close tag: expected </{0}:{1}>", (Object)rule.key, (Object)rule.value));
                    }
                    if (reader.read() != ':')
                        throw new BaseException(StringUtils.format("Non matching element close tag: expected </{0}:{1}>", (Object)rule.key, (Object)rule.value));
                }
                for (i = 0; i < rule.value.length(); i++) {
                    if (reader.read() != rule.value.charAt(i))
                        throw new BaseException(StringUtils.format("Non matching element close tag: expected </{0}>", (Object)rule.value));
                }
                c = (char)reader.read();
                // Whitespace is allowed between the name and ">".
                while (c <= ' ')
                    c = (char)reader.read();
                if (c != '>')
                    throw new BaseException(StringUtils.format("Non matching element close tag: expected </{0}>", (Object)rule.value));
                elementEndPos = reader.getPosition();
                // A Choice or Fallback whose order is still 0 was not selected, so the edit covers
                // the whole element, from its "<" (rank) to just past its end tag.
                if (rule.key != null && "http://schemas.openxmlformats.org/markup-compatibility/2006".equals(stack.lookupNamespace(rule.key)) && ("Choice".equals(rule.value) || "Fallback".equals(rule.value)) && rule.order == 0)
                    edits.applyEdit(rule.rank, elementEndPos - rule.rank);
                // required is set for elements whose prefix is in a compatibility namespace. When
                // isCompatibilityElement is false, the whole element is covered. Otherwise the
                // start tag (rank to limit) and the end tag are covered separately, which leaves
                // the content between them out of the edits.
                if (rule.required)
                    if (!stack.isCompatibilityElement(rule.key, rule.value)) {
                        edits.applyEdit(rule.rank, elementEndPos - rule.rank);
                    } else {
                        edits.applyEdit(rule.rank, rule.limit - rule.rank);
                        edits.applyEdit(elementStartPos, elementEndPos - elementStartPos);
                    }
                // The pop comes after the lookups above, so declarations made on this element are
                // still on the stack while its prefix is resolved.
                stack.pop();
                break;
            case '?':
                char previous = ' ';
                // A processing instruction is skipped up to "?>"; reaching end of input first
                // throws.
                while (c != '>' || previous != '?') {
                    previous = c;
                    int val = reader.read();
                    if (val < 0)
                        throw new BaseException("EOF in processing directive.");
                    c = (char)val;
                }
                break;
            case '!':
                c = (char)reader.read();
                // "<![" skips to the next "[" (91) and then to "]]", so a "<" inside a CDATA
                // section is never read as a tag. The ">" after it is skipped as text by the main
                // loop.
                if (c == '[') {
                    while ((i = reader.read()) != 91)
                        if (i <= 0)
                            break;
                    char prevChar = ' ';
                    while (c != ']' || prevChar != ']') {
                        prevChar = c;
                        int val = reader.read();
                        if (val < 0)
                            throw new BaseException("EOF in comment.");
                        c = (char)val;
                    }
                    break;
                }
                if (c == '!') {
                    int dashes = reader.read();
                    if (dashes != 45)
                        throw new BaseException("Error in comment.");
                    dashes = reader.read();
                    if (dashes != 45)
                        throw new BaseException("Error in comment.");
                    char prevChar = ' ';
                    while (c != '-' && prevChar != '-') {
                        prevChar = c;
                        int val = reader.read();
                        if (val < 0)
                            throw new BaseException("EOF in comment.");
                        c = (char)val;
                    }
                    if (reader.read() != '>')
                        throw new BaseException("Error in comment.");
                    break;
                }
                // Any other "<!" declaration is left to the main loop, which skips characters
                // until the next "<".
                break;
            default:
                // The name ends at whitespace, "/", ">" or ":". When it ends at ":", the first
                // part becomes the prefix and a second name is read.
                while (c > ' ' && c != '/' && c != '>' && c != ':') {
                    elementNameBuilder.appendChar(c);
                    int val = reader.read();
                    if (val < 0)
                        throw new BaseException("Error in element name.");
                    c = (char)val;
                }
                String name = elementNameBuilder.toString();
                if (c == ':') {
                    elementNameBuilder = new ManagedStringBuilder();
                    elementPrefix = name;
                    c = (char)reader.read();
                    while (c > ' ' && c != '/' && c != '>') {
                        elementNameBuilder.appendChar(c);
                        int val = reader.read();
                        if (val < 0)
                            throw new BaseException("Error in element name.");
                        c = (char)val;
                    }
                    name = elementNameBuilder.toString();
                }
                // For the root element only, when includeAllContent is set, markerStart is
                // inserted at the offset of the character that ended the name, i.e. just after the
                // element name.
                if (includeAllContent && stack.size() == 0)
                    edits.insert(CompatibilityTables.markerStart, reader.getPosition() - 1);
                while (c <= ' ')
                    c = (char)reader.read();
                RuleSet element = new RuleSet(elementPrefix, name);
                attributes.clear();
                boolean empty = false;
                while (c != '/' && c != '>') {
                    ManagedStringBuilder attrNameBuilder = new ManagedStringBuilder();
                    String prefix = null;
                    // Offsets for an attribute: with a="xy" starting at offset 10 and followed by
                    // " />", start is 10, start2 is 13 (first value character), end2 is 15
                    // (closing quote) and end is 17 (the "/"). The span from start to end
                    // therefore includes the trailing whitespace.
                    int start = reader.getPosition() - 1;
                    while (c > ' ' && c != '=' && c != ':') {
                        attrNameBuilder.appendChar(c);
                        int val = reader.read();
                        if (val < 0)
                            throw new BaseException("Error in attribute name.");
                        c = (char)val;
                    }
                    String attrName = attrNameBuilder.toString();
                    if (c == ':') {
                        prefix = attrName;
                        attrNameBuilder = new ManagedStringBuilder();
                        c = (char)reader.read();
                        while (c > ' ' && c != '=') {
                            attrNameBuilder.appendChar(c);
                            int val = reader.read();
                            if (val < 0)
                                throw new BaseException("Error in attribute name.");
                            c = (char)val;
                        }
                        attrName = attrNameBuilder.toString();
                    }
                    while (c <= ' ')
                        c = (char)reader.read();
                    if (c != '=')
                        throw new BaseException("Error in attribute syntax.");
                    for (c = (char)reader.read(); c <= ' '; c = (char)reader.read())
                        ;
                    // The value must be quoted with ' or "; it runs to the next matching quote,
                    // and end of input before that throws.
                    if (c != '\'' && c != '"')
                        throw new BaseException("Error in attribute syntax.");
                    char quoteChar = c;
                    int start2 = reader.getPosition();
                    ManagedStringBuilder attrValueBuilder = new ManagedStringBuilder();
                    int val;
                    for (val = reader.read(); val >= 0 && val != quoteChar; val = reader.read())
                        attrValueBuilder.appendChar((char)val);
                    if (val != quoteChar)
                        throw new BaseException("Unexpected EOF in attribute value.");
                    int end2 = reader.getPosition() - 1;
                    String attrValue = attrValueBuilder.toString();
                    c = (char)reader.read();
                    while (c <= ' ')
                        c = (char)reader.read();
                    int end = reader.getPosition() - 1;
                    // An xmlns: attribute is a prefix declaration and is stored on this element
                    // with addMapping. A plain xmlns attribute has a null prefix here, so it goes
                    // to attributes like any other attribute.
                    if ("xmlns".equals(prefix)) {
                        // For this one namespace URI, the value between the quotes (start2 to
                        // end2) is covered by an edit and CompatibilityTables.markerEnd is
                        // inserted at its start.
                        if ("http://schemas.microsoft.com/office/powerpoint/2007/7/12/main".equals(attrValue)) {
                            edits.applyEdit(start2, end2 - start2);
                            edits.insert(CompatibilityTables.markerEnd, start2);
                        }
                        element.addMapping(attrName, attrValue);
                    } else
                        attributes.addEntry(prefix, attrName, attrValue, start, end, edits, applyAttributeEdits);
                }
                // "/" must be followed directly by ">", which marks an empty element.
                if (c == '/') {
                    int val = reader.read();
                    if (val != 62)
                        throw new BaseException("Error in element.");
                    empty = true;
                }
                elementEndPos = reader.getPosition();
                // rank is the offset of "<" and limit is just past the ">" of the start tag; the
                // end-tag branch uses both.
                element.rank = elementStartPos;
                element.limit = elementEndPos;
                // The element is pushed before the checks below, so peekAt(0) is the element
                // itself, peekAt(1) its parent and peekAt(2) its grandparent.
                stack.push(element);
                if (element.key != null) {
                    if ("http://schemas.openxmlformats.org/markup-compatibility/2006".equals(stack.lookupNamespace(element.key))) {
                        switch (CHOICE_OR_FALLBACK.indexOf(element.value)) {
                        case 0:
                            RuleSet acRule = stack.peekAt(1);
                            if (!"AlternateContent".equals(acRule.value))
                                throw new BaseException("Choice element found not within AlternativeContent");
                            // When a branch of this AlternateContent is already selected, this
                            // Choice gets order 0 and is removed when it closes.
                            if (acRule.order != 0)
                                element.order = 0;
                            else
                                for (i = 0; i < attributes.getCount(); i++) {
                                    PrefixedName entry = attributes.getEntry(i);
                                    // Requires is split on whitespace. If isIgnorableNamespace is
                                    // false for any prefix, order is set to 0 and the scan stops;
                                    // otherwise prefix keeps the last token.
                                    if (entry.name == null && "Requires".equals(entry.prefix)) {
                                        element.order = 1;
                                        int pos = 0;
                                        String prefix = null;
                                        while (pos < entry.uri.length()) {
                                            while (pos < entry.uri.length() && entry.uri.charAt(pos) <= ' ')
                                                pos++;
                                            int start = pos;
                                            while (pos < entry.uri.length() && entry.uri.charAt(pos) > ' ')
                                                pos++;
                                            if (pos > start) {
                                                prefix = StringUtils.substring(entry.uri, start, pos - start);
                                                if (!stack.isIgnorableNamespace(prefix)) {
                                                    element.order = 0;
                                                    break;
                                                }
                                            }
                                        }
                                        if (element.order != 0) {
                                            acRule.order = 1;
                                            int[] indexHolder = new int[1];
                                            boolean found = acRule.findIndex(prefix, indexHolder);
                                            int namespaceIndex = indexHolder[0];
                                            if (found) {
                                                element.order = 2147483647 - namespaceIndex;
                                                continue;
                                            }
                                            indexHolder[0] = namespaceIndex;
                                            found = element.findIndex(prefix, indexHolder);
                                            namespaceIndex = indexHolder[0];
                                            if (found) {
                                                acRule.order = 2147483647;
                                                element.order = 2147483647 - namespaceIndex;
                                                continue;
                                            }
                                            // A Requires prefix declared neither on the
                                            // AlternateContent nor on the Choice throws.
                                            throw new InvalidOperationException2();
                                        }
                                    }
                                }
                            break;
                        case 1:
                            RuleSet acRuleFb = stack.peekAt(1);
                            if (!"AlternateContent".equals(acRuleFb.value))
                                throw new BaseException("Fallback element found not within AlternativeContent");
                            // A Fallback is selected only when no earlier Choice or Fallback of
                            // the same AlternateContent was selected; it then marks that
                            // AlternateContent as selected.
                            if (acRuleFb.order != 0) {
                                element.order = 0;
                                break;
                            }
                            element.order = 1;
                            acRuleFb.order = 1;
                            break;
                        }
                    } else if (stack.size() > 2) {
                        // This applies to a child of a selected Choice that is itself inside a
                        // selected AlternateContent. The namespace that Requires named is
                        // recovered from the index stored in choiceRule.order, taken from
                        // whichever rule held the declaration.
                        RuleSet acRule = stack.peekAt(2);
                        if ("AlternateContent".equals(acRule.value)) {
                            RuleSet choiceRule = stack.peekAt(1);
                            if ("Choice".equals(choiceRule.value) && acRule.order != 0 && choiceRule.order != 0) {
                                String mcNs = acRule.order == 2147483647 ? choiceRule.getValueAt(2147483647 - choiceRule.order) : acRule.getValueAt(2147483647 - choiceRule.order);
                                // If the table lists allowed element names for that namespace and
                                // this child's local name is not among them, both orders are reset
                                // to 0. The Choice is then removed when it closes, and a later
                                // Fallback can be selected.
                                for (i = 0; i < CompatibilityTables.namespaceElements.getCount(); i++)
                                    if (StringUtils.equalsNullSafe(mcNs, CompatibilityTables.namespaceElements.getEntry(i).prefix) && CompatibilityTables.namespaceElements.getEntry(i).items != NameList.EMPTY && !CompatibilityTables.namespaceElements.getEntry(i).items.containsItem(element.value)) {
                                        acRule.order = 0;
                                        choiceRule.order = 0;
                                    }
                            }
                        }
                    }
                }
                // An element whose prefix is in a compatibility namespace has its start tag
                // covered now; the rest of it is decided at its end tag.
                if (elementPrefix != null && stack.isCompatibilityNamespace(elementPrefix)) {
                    element.required = true;
                    edits.applyEdit(element.rank, element.limit - element.rank);
                }
                for (i = 0; i < attributes.getCount(); i++) {
                    PrefixedName entry = attributes.getEntry(i);
                    // Only entries with a non-null name field get here. An entry whose name
                    // resolves as a compatibility namespace has its whole span, from start to end,
                    // covered.
                    if (entry.name != null) {
                        if (stack.isCompatibilityNamespace(entry.name))
                            edits.applyEdit(entry.startIndex, entry.endIndex - entry.startIndex);
                        if ("http://schemas.openxmlformats.org/markup-compatibility/2006".equals(stack.lookupNamespace(entry.name)))
                            if ("Ignorable".equals(entry.prefix)) {
                                int pos = 0;
                                while (pos < entry.uri.length()) {
                                    while (pos < entry.uri.length() && entry.uri.charAt(pos) <= ' ')
                                        pos++;
                                    int start = pos;
                                    while (pos < entry.uri.length() && entry.uri.charAt(pos) > ' ')
                                        pos++;
                                    if (pos > start)
                                        element.addName(stack.lookupNamespace(StringUtils.substring(entry.uri, start, pos - start)));
                                }
                            } else if ("ProcessContent".equals(entry.prefix)) {
                                // ProcessContent tokens have the form "prefix:name". For "w:p",
                                // start is 0, midPos is 1 and pos is 3, which gives the name "p"
                                // and the namespace of "w". A name of "*" is passed as null.
                                int pos = 0;
                                while (pos < entry.uri.length()) {
                                    while (pos < entry.uri.length() && entry.uri.charAt(pos) <= ' ')
                                        pos++;
                                    int start = pos;
                                    while (pos < entry.uri.length() && entry.uri.charAt(pos) > ' ' && entry.uri.charAt(pos) != ':')
                                        pos++;
                                    int midPos = pos;
                                    pos++;
                                    while (pos < entry.uri.length() && entry.uri.charAt(pos) > ' ')
                                        pos++;
                                    if (pos > midPos + 1 && midPos > start) {
                                        String name2 = StringUtils.substring(entry.uri, midPos + 1, pos - midPos - 1);
                                        element.addExclusion(stack.lookupNamespace(StringUtils.substring(entry.uri, start, midPos - start)), "*".equals(name2) ? null : name2);
                                    }
                                }
                            }
                    }
                }
                // An empty element is popped right away, so the end-tag branch never runs for it
                // and only the edits made while reading its start tag apply.
                if (empty)
                    stack.pop();
            }
        }
    }
}
