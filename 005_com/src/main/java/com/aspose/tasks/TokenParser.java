/*
 * Builds a tree of TreeNode2 nodes from the tokens that FormulaTokenizer2 yields, then turns that
 * tree into text in one of two ways. parseFirstForm returns the text of the first type-6 node
 * under the root's first child. parseSecondForm renders the tree by walking group nodes, appending
 * text and keyword output, and decoding runs of byte tokens with an encoding chosen through a code
 * table built from the tree. During rendering a skip counter drops units after character tokens,
 * and a trailing line separator is trimmed at the end. Each public call makes a fresh parser, so
 * the root, depth, reader and currentEvent fields belong to that one call, and parseTree must run
 * before any rendering or extraction reads the root.
 */
package com.aspose.tasks;

import static com.aspose.tasks.private_.decimal.StringHelper.empty;
import static com.aspose.tasks.private_.decimal.StringHelper.equalsOrdinal;
import static com.aspose.tasks.private_.decimal.StringHelper.substring;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.diagnostics.Debug;
import com.aspose.tasks.private_.io.TextReader;
import com.aspose.tasks.private_.decimal.LineSeparators;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.encoding.EncodingProvider;
import com.aspose.tasks.private_.encoding.TextBuilder;
import com.aspose.tasks.private_.util.KeywordIndex;

import java.util.Iterator;

class TokenParser {
    /**
     * Keyword table: the position of a type-2 token's text in it picks the action in renderNode.
     * Positions 0 to 6 each have a case there, and any other result goes to the named-character
     * lookup.
     */
    private static final KeywordIndex tokenKeywords=new KeywordIndex(StringDecoder.decode(new byte[] {}),StringDecoder.decode(new byte[] {}),StringDecoder.decode(new byte[] {}),StringDecoder.decode(new byte[] {}),StringDecoder.decode(new byte[] {}),StringDecoder.decode(new byte[] {}),StringDecoder.decode(new byte[] {}));
    /**
     * Root of the parsed tree; rendering and extraction start from its first child. Because the
     * owner is set in the constructor, addChild copies it to every node added below.
     */
    private final TreeNode2 root=new TreeNode2(1,StringDecoder.decode(new byte[] {}),false,0);
    /**
     * Open groups minus closed groups seen so far by parseTree; it must be back at zero when input
     * ends for the parse to succeed.
     */
    private int depth;
    private FormulaTokenizer2 reader;
    private TextState currentEvent;
    
    /**
     * Only the static entry points create instances, one per input.
     */
    private TokenParser() {
        root.setOwner(this);
    }
    
    /**
     * Returns the platform default encoding unless a node with a fixed text exists anywhere in the
     * tree, in which case that node's value is used as a code page number.
     */
    private EncodingProvider getTrailingCount() {
        EncodingProvider encoding = EncodingProvider.getDefault();
        TreeNode2 node = root.findDescendantByText(StringDecoder.decode(new byte[] {}));
        if (node != null) {
            encoding = EncodingProvider.forCodePage(node.getValue());
        }
        return encoding;
    }
    
    /**
     * Returns an empty string when parsing fails or throws, and null when the found node has empty
     * or null text.
     */
    public static String parseFirstForm(String input) {
        TokenParser parser = new TokenParser();
        return parser.runFirstPass(input);
    }
    
    /**
     * Returns an empty string when parsing fails or a RuntimeException is thrown.
     */
    public static String parseSecondForm(String input) {
        TokenParser parser = new TokenParser();
        return parser.runSecondPass(input);
    }
    
    /**
     * Appends value, but when the builder's last char equals marker, value takes that char's place
     * instead of following it. Example with marker '\t': "ab\t" plus "xy" gives "abxy", plus ""
     * gives "ab", plus "x" gives "abx"; an empty builder simply receives value.
     */
    static void appendSegment(TextBuilder target, char marker, String value) {
        int pos = target.getLength();
        if (pos == 0) {
            target.append(value);
        }else {
            int len = value.length();
            if (target.charAt(pos - 1) == marker) {
                if (len == 2) {
                    target.setCharAt(pos - 1, value.charAt(0));
                    target.appendChar(value.charAt(1));
                } else if (len == 1) {
                    target.setCharAt(pos - 1, value.charAt(0));
                } else if (len == 0) {
                    target.remove(pos - 1, 1);
                    return;
                } else if (len > 2) {
                    target.setCharAt(pos - 1, value.charAt(0));
                    target.appendSubstring(value, 1, len - 1);
                }
            } else {
                target.append(value);
            }
        }
    }
    
    /**
     * Renders from the root's first child, skipping the children that come before the child whose
     * text matches a fixed keyword. The render begins with a code unit of 1, the starting encoding
     * and the code table.
     */
    private String buildOutput() {
        TreeNode2 tracePath = root.getFirstChild().findChildByText(StringDecoder.decode(new byte[] {}));
        int skip = root.getFirstChild().getChildren().indexOf(tracePath);
        TextBuilder builder = new TextBuilder();
        HashIntMap<Integer, EncodingProvider> codeTable = buildCodeMap();
        EncodingProvider encoding = getTrailingCount();
        renderNode(builder, root.getFirstChild(), skip, 1, encoding, codeTable);
        return builder.toString();
    }
    
    /**
     * Appends the output of node's children from outputStart onward. Byte tokens collect in
     * accumulate and are decoded together, so a character spread over several byte tokens is
     * decoded as one. Type-5 children are groups and are rendered recursively. Encoding and code
     * unit are locals, so changes made inside a group do not carry back to the caller.
     * bytesToSkipInRaw counts output units that are still to be dropped.
     */
    private void renderNode(TextBuilder builder, TreeNode2 node, int outputStart, int codeUnit, EncodingProvider activeEncoding, HashIntMap<Integer, EncodingProvider> codeTable) {
        EncodingProvider currentEncoding = activeEncoding;
        ObjectList<Byte> accumulate = new ObjectList<Byte>();
        int bytesToSkipInRaw = 0;
        int upperBound = node.getChildren().size();
        for (int child = outputStart; child < upperBound; child++) {
            TreeNode2 entry = (TreeNode2) node.getChildren().getAt(child);
            // Any child that is not type 3 ends the current byte run, so pending bytes are decoded
            // first and output order is kept.
            if ((entry.getType() != 3) && (accumulate.size() > 0)) {
                // A one-element array carries the skip count in and out of the helper, and the
                // local is copied back afterwards; the same pattern recurs below.
                int[] bytesToSkipRef = {bytesToSkipInRaw};
                flushBytes(builder, accumulate, currentEncoding, bytesToSkipRef);
                bytesToSkipInRaw = bytesToSkipRef[0];
            }
            if (entry.getType() == 5) {
                renderNode(builder, entry, 0, codeUnit, currentEncoding, codeTable);
            } else if (entry.getType() == 3) {
                String value = entry.getText();
                if (!StringDecoder.decode(new byte[] {}).equals(value)) {
                    int[] bytesToSkipRef = {bytesToSkipInRaw};
                    flushBytes(builder, accumulate, currentEncoding, bytesToSkipRef);
                    bytesToSkipInRaw = bytesToSkipRef[0];
                }
                // For this text, a following type-2 sibling ends the render of this node at once,
                // and the return also skips the final flush at the bottom.
                if (StringDecoder.decode(new byte[] {}).equals(value)) {
                    TreeNode2 sibling = entry.getNextSibling();
                    if (sibling != null && sibling.getType() == 2) {
                        return;
                    }
                } else if (StringDecoder.decode(new byte[] {}).equals(value)) {
                    // Only the low 8 bits of the token's value are kept as the byte.
                    accumulate.append((byte) entry.getValue());
                }
            } else {
                if (entry.getType() == 6) {
                    continue;
                }
                if (entry.getType() == 4) {
                    String textItem = entry.getText();
                    int[] bytesToSkipRef = {bytesToSkipInRaw};
                    appendTextSkipping(builder, textItem, bytesToSkipRef);
                    bytesToSkipInRaw = bytesToSkipRef[0];
                } else if (entry.getType() == 2) {
                    int cmd = tokenKeywords.indexOf(entry.getText());
                    switch (cmd) {
                        case 0:
                            builder.append(LineSeparators.newLine());
                            break;
                        case 1:
                            // Like case 0, except that a tab at the end of the output is replaced
                            // by the separator instead of being kept before it.
                            appendSegment(builder, '\t', LineSeparators.newLine());
                            break;
                        case 2:
                            builder.appendChar('\t');
                            break;
                        case 3:
                            // Switches the encoding for later bytes to the code-table entry for
                            // the token's value. An unknown index falls back to the encoding this
                            // call began with, not to the last one chosen.
                            if (entry.isFlag()) {
                                int index = entry.getValue();
                                EncodingProvider[] resolved = {currentEncoding};
                                boolean missing = !codeTable.tryGetValue(Integer.valueOf(index), resolved);
                                currentEncoding = resolved[0];
                                if (missing) {
                                    currentEncoding = activeEncoding;
                                }
                                Debug.assertTrue(currentEncoding != null, StringDecoder.decode(new byte[] {}));
                            }
                            break;
                        case 4:
                            if (entry.isFlag()) {
                            }
                            break;
                        case 5:
                            // Sets how many units to drop after each character token in case 6; a
                            // token without a flag sets it to zero.
                            if (entry.isFlag()) {
                                codeUnit = entry.getValue();
                            } else {
                                codeUnit = 0;
                            }
                            break;
                        case 6:
                            // Emits the token's value as a char and then arms the counter with
                            // codeUnit. Example: codeUnit 1 and counter 0 appends the char and
                            // sets the counter to 1, so the next byte, text unit or named char is
                            // dropped. While the counter is positive, this token is dropped
                            // instead and only decrements it.
                            if (bytesToSkipInRaw == 0) {
                                char chartoAppend = (char) entry.getValue();
                                int[] bytesToSkipRef = {bytesToSkipInRaw};
                                appendCharSkipping(builder, chartoAppend, bytesToSkipRef);
                                bytesToSkipInRaw = bytesToSkipRef[0] + codeUnit;
                            } else {
                                bytesToSkipInRaw--;
                            }
                            break;
                        default:
                            // Any other keyword is looked up as a named character, but only when
                            // the token has no flag; a found char obeys the skip counter like all
                            // other output.
                            char[] nameBuffer = {'\0'};
                            boolean found = !entry.isFlag() && CharacterNames.lookupNamedChar(entry.getText(), nameBuffer);
                            char named = nameBuffer[0];
                            if (found) {
                                int[] bytesToSkipRef = {bytesToSkipInRaw};
                                appendCharSkipping(builder, named, bytesToSkipRef);
                                bytesToSkipInRaw = bytesToSkipRef[0];
                            }
                            break;
                    }
                }
            }
        }
        // Decodes bytes still pending after the last child.
        int[] bytesToSkipRef = {bytesToSkipInRaw};
        flushBytes(builder, accumulate, currentEncoding, bytesToSkipRef);
        bytesToSkipInRaw = bytesToSkipRef[0];
    }
    
    /**
     * Reports whether text ends with LineSeparators.newLine(), checking a two-char ending before a
     * one-char ending, and stores the matched length in skipped[0]. The caller only passes text
     * longer than 2 chars, so both substrings stay in range.
     */
    private boolean matchTrailingSuffix(String text, int[] skipped) {
        boolean found = false;
        if (equalsOrdinal(substring(text, text.length() - 2, 2), LineSeparators.newLine())) {
            skipped[0] = 2;
            found = true;
        } else if (equalsOrdinal(substring(text, text.length() - 1, 1), LineSeparators.newLine())) {
            skipped[0] = 1;
            found = true;
        }
        return found;
    }
    
    /**
     * Any RuntimeException from tokenizing, parsing or extraction becomes an empty string, and the
     * finally block disposes the reader on every path.
     */
    private String runFirstPass(String input) {
        try {
            TextReader reader = new TextReader(input);
            try {
                this.reader = new FormulaTokenizer2(reader);
                // parseTree returns 0 on success and -1 on an unknown token kind or unbalanced
                // groups.
                boolean fail = parseTree() != 0;
                if (!fail) {
                    return extractResult();
                }
                return empty;
            } finally {
                if (reader != null) {
                    reader.dispose();
                }
            }
        } catch (RuntimeException exception) {
            return empty;
        }
    }
    
    private String runSecondPass(String input) {
        try {
            TextReader reader = new TextReader(input);
            try {
                this.reader = new FormulaTokenizer2(reader);
                boolean fail = parseTree() != 0;
                if (fail) {
                    return empty;
                }
                String output = buildOutput();
                int[] cutRef = {0};
                // The length check runs before the suffix match, so the match never reads outside
                // the string.
                boolean trimmed = output != null && output.length() > 2 && matchTrailingSuffix(output, cutRef);
                int removeSuffix = cutRef[0];
                if (trimmed) {
                    output = substring(output, 0, output.length() - removeSuffix);
                }
                return output;
            } finally {
                if (reader != null) {
                    reader.dispose();
                }
            }
        } catch (RuntimeException exception) {
            return empty;
        }
    }
    
    /**
     * Searches depth-first under the root's first child for the first node of type 6, a type
     * parseTree gives to tagged text nodes.
     */
    private String extractResult() {
        TreeNode2 plainNode = root.getFirstChild().findDescendantByType(6);
        if (!StringHelper.isNullOrEmpty(plainNode.getText())) {
            return plainNode.getText();
        }
        return null;
    }
    
    /**
     * A positive counter consumes this char in place of appending it, one unit per call.
     */
    private void appendCharSkipping(TextBuilder builder, char chartoAppend, int[] bytesToSkipOnRawData) {
        Debug.assertTrue(builder != null, StringDecoder.decode(new byte[] {}));
        if (bytesToSkipOnRawData[0] > 0) {
            bytesToSkipOnRawData[0]--;
        } else {
            builder.appendChar(chartoAppend);
        }
    }
    
    /**
     * Drops up to counter chars from the front of textItem. Example: counter 2 with "hello"
     * appends "llo" and resets the counter to 0, while counter 7 with the same text appends
     * nothing and leaves 2.
     */
    private void appendTextSkipping(TextBuilder builder, String textItem, int[] bytesToSkipOnRawData) {
        Debug.assertTrue(builder != null, StringDecoder.decode(new byte[] {}));
        Debug.assertTrue(textItem != null, StringDecoder.decode(new byte[] {}));
        if (bytesToSkipOnRawData[0] > 0) {
            int len = textItem.length();
            if (len <= bytesToSkipOnRawData[0]) {
                bytesToSkipOnRawData[0] -= len;
            } else {
                builder.append(substring(textItem, bytesToSkipOnRawData[0], len - bytesToSkipOnRawData[0]));
                bytesToSkipOnRawData[0] = 0;
            }
        } else {
            builder.append(textItem);
        }
    }
    
    /**
     * Finds the first node with a fixed text and treats every child of its parent as a candidate
     * entry. A candidate with flagged descendants of two specific texts maps the first one's
     * value, as a key, to the encoding whose code page is the second one's value. Candidates that
     * lack either are skipped, and the map is empty when the marker node is absent.
     */
    private HashIntMap<Integer, EncodingProvider> buildCodeMap() {
        HashIntMap<Integer, EncodingProvider> keyValuePairs;
        TreeNode2 startingNode = root.findDescendantByText(StringDecoder.decode(new byte[] {}));
        if (startingNode != null) {
            ObjectList<TreeNode2> nodes = startingNode.getParent().getChildren();
            keyValuePairs = new HashIntMap<Integer, EncodingProvider>(nodes.size() - 1);
            Iterator iterator = nodes.getEnumerator();
            while (iterator.hasNext()) {
                TreeNode2 node = (TreeNode2) iterator.next();
                TreeNode2 node1 = node.findDescendantByText(StringDecoder.decode(new byte[] {}));
                if ((node1 != null) && node1.isFlag()) {
                    TreeNode2 node2 = node.findDescendantByText(StringDecoder.decode(new byte[] {}));
                    if ((node2 != null) && node2.isFlag()) {
                        int key = node1.getValue();
                        EncodingProvider value = CodePages.forCodePage(node2.getValue());
                        Debug.assertTrue(value != null, StringDecoder.decode(new byte[] {}));
                        keyValuePairs.addItem(Integer.valueOf(key), value);
                    }
                }
            }
        } else {
            keyValuePairs = new HashIntMap<Integer, EncodingProvider>(0);
        }
        return keyValuePairs;
    }
    
    /**
     * True for a text token (type 4) whose parent's first child has a fixed text. It needs the
     * parent link, so parseTree calls it only after addChild.
     */
    private boolean isTaggedNode(TreeNode2 node) {
        boolean taggedNode = false;
        if (node != null && node.getParent() != null && node.getParent().getFirstChild() != null) {
            if (StringDecoder.decode(new byte[] {}).equals(node.getParent().getFirstChild().getText()) && node.getType() == 4) {
                taggedNode = true;
            }
        }
        return taggedNode;
    }
    
    /**
     * Reads tokens until an end event of length 1 arrives, or until the cursor climbs above the
     * root with no group open. Kinds 2 to 4 become leaf nodes under current, 5 opens a group node
     * and descends into it, and 6 climbs back out. Any other kind marks failure, but reading goes
     * on. Example: 5, 4, 6 leaves one group holding a text node, with depth 0 and a result of 0.
     */
    private int parseTree() {
        int retCode = 0;
        TreeNode2 current = root;
        currentEvent = reader.nextToken();
        while ((currentEvent.getLength() != 1) && ((current != null) || (depth != 0))) {
            switch (currentEvent.getLength()) {
                case 2:
                case 3:
                case 4:
                    if (current != null) {
                        TreeNode2 node = new TreeNode2(currentEvent);
                        current.addChild(node);
                        // Tagged text is retyped to 6, which renderNode skips and extractResult
                        // looks for.
                        node.setType(isTaggedNode(node) ? 6 : node.getType());
                    }
                    break;
                case 6:
                    if (current != null) {
                        current = current.getParent();
                    }
                    depth--;
                    break;
                case 5:
                    if (current != null) {
                        TreeNode2 node = new TreeNode2(5, StringDecoder.decode(new byte[] {}), false, 0);
                        current.addChild(node);
                        current = node;
                    }
                    depth++;
                    break;
                default:
                    retCode = -1;
                    break;
            }
            currentEvent = reader.nextToken();
        }
        if (depth != 0) {
            retCode = -1;
        }
        return retCode;
    }
    
    /**
     * Decodes the pending bytes, appends the text and empties accumulate; an empty list changes
     * nothing. A positive counter first drops that many bytes. Example: 5 bytes with counter 2
     * decodes bytes 2 to 4 and resets the counter, while 3 bytes with counter 4 append nothing and
     * leave a counter of 1.
     */
    private void flushBytes(TextBuilder builder, ObjectList<Byte> accumulate, EncodingProvider currentEncoding, int[] bytesToSkipInRaw) {
        Debug.assertTrue(accumulate != null, StringDecoder.decode(new byte[] {}));
        Debug.assertTrue(builder != null, StringDecoder.decode(new byte[] {}));
        Debug.assertTrue(currentEncoding != null, StringDecoder.decode(new byte[] {}));
        int len = accumulate.size();
        if (len > 0) {
            if (bytesToSkipInRaw[0] > 0) {
                if (len <= bytesToSkipInRaw[0]) {
                    bytesToSkipInRaw[0] -= len;
                    accumulate.clear();
                } else {
                    byte[] raw = ByteUtils.toByteArray(accumulate);
                    accumulate.clear();
                    builder.append(currentEncoding.getText(raw, bytesToSkipInRaw[0], len - bytesToSkipInRaw[0]));
                    bytesToSkipInRaw[0] = 0;
                }
            } else {
                byte[] raw = ByteUtils.toByteArray(accumulate);
                accumulate.clear();
                builder.append(currentEncoding.decode(raw));
            }
        }
    }
}
