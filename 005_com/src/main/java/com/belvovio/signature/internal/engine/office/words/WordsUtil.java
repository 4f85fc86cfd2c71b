/*
 * Provides static helpers for a word-processing engine. They render a signature line to an image,
 * read XML and binary signatures from a compound file, classify characters and nodes for East
 * Asian line breaking, clone a node tree into another tree with references remapped, encode tab
 * stops as one property record, size text boxes inside group shapes, convert text flow codes to
 * and from orientation codes, and clear or resolve theme colors on shading and borders. Private
 * helpers each serve one public method or group of methods. The class keeps no fields. The one
 * constructor only skips a length-prefixed record in a reader.
 */
package com.belvovio.signature.internal.engine.office.words;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.fields.ByteStream;
import com.belvovio.signature.internal.common.CompoundFile;
import com.belvovio.signature.internal.common.DrawingColor;
import com.belvovio.signature.internal.common.DrawingContainer;
import com.belvovio.signature.internal.common.DrawingPoint;
import com.belvovio.signature.internal.common.DrawingRectangle;
import com.belvovio.signature.internal.common.FloatMath;
import com.belvovio.signature.internal.common.FontProvider;
import com.belvovio.signature.internal.common.MathUtil;
import com.belvovio.signature.internal.common.ObjectUtil;
import com.belvovio.signature.internal.common.PackedSize;
import com.belvovio.signature.internal.common.RectangleElement;
import com.belvovio.signature.internal.common.RenderFont;
import com.belvovio.signature.internal.common.SolidFill;
import com.belvovio.signature.internal.common.Storage;
import com.belvovio.signature.internal.common.StringComparison;
import com.belvovio.signature.internal.common.StringUtil;
import com.belvovio.signature.internal.common.TextCompare;
import com.belvovio.signature.internal.pdf.TextElement;
import com.belvovio.signature.internal.common.TextEncoding;
import com.belvovio.signature.internal.common.TransformMatrix;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

class WordsUtil implements InternalUtility {

    // Draws the signature line image: an "X", the line itself and the signer's name and title.
    static byte[] renderSignatureLineImage(SignatureLine signatureLine) throws Exception {
        // The document's font provider is used for both the cross and the caption fonts, so
        // rendering resolves fonts the same way the document does.
        DocumentFontProvider fontProvider = signatureLine.getShape().getDocument().getFontProvider();
        DrawingContainer drawing = new DrawingContainer();
        RenderFont crossFont = createUiFont(fontProvider, 25.0F, 0);
        // The X is placed at y 51, a few units above the rule that starts at y 56.
        drawing.add(new TextElement(crossFont, DrawingColor.BLACK,
                DrawingColor.EMPTY, DrawingPoint.create(6.75F, 51.0F), "X",
                0.0F));
        RectangleElement line;
        (line = RectangleElement.fromBounds(new DrawingRectangle(0.0F, 56.0F, 192.0F,
                1.5F))).setFill(new SolidFill(DrawingColor.BLACK));
        drawing.add(line);
        RenderFont textFont = createUiFont(fontProvider, 8.25F, 0);
        // The signer and title lines share one 8.25-point font, both indented 7.5, at y 68.25 and
        // 80.25, and are limited to 182.25 wide.
        drawing.add(new TextElement(textFont, DrawingColor.BLACK,
                DrawingColor.EMPTY, DrawingPoint.create(7.5F, 68.25F),
                fitTextToWidth(signatureLine.getSigner(), 182.25F, textFont), 0.0F));
        drawing.add(new TextElement(textFont, DrawingColor.BLACK,
                DrawingColor.EMPTY, DrawingPoint.create(7.5F, 80.25F),
                fitTextToWidth(signatureLine.getSignerTitle(), 182.25F, textFont), 0.0F));
        ImageSaveOptions saveOptions;
        (saveOptions = new ImageSaveOptions(103)).setUseGdiEmfRenderer(false);
        ByteStream stream = new ByteStream();
        try {
            // The canvas is 192.75 by 96.75, which is large enough to hold the caption at y 80.25.
            DrawingRenderer.render(drawing, PackedSize.create(192.75F, 96.75F), stream, saveOptions, null, fontProvider);
            // The stream is rewound so the byte copy starts at the first rendered byte rather than
            // at the end of the output.
            stream.setPosition(0L);
            return ObjectUtil.toByteArray(stream);
        } finally {
            // Closes the stream whether rendering succeeds or throws.
            stream.close();
        }
    }

    // Keeps the first line only and cuts it with "..." when it is wider than the available space.
    private static String fitTextToWidth(String text, float maxWidth, RenderFont font) {
        int lineBreak;
        // Everything from the first CR or LF onward is dropped, and trailing whitespace of the
        // remaining line is trimmed.
        if ((lineBreak = StringUtil.indexOfAny(text, new char[]{'\r', '\n'})) >= 0) {
            text = StringUtil.trimEnd(text.substring(0, lineBreak + 0));
        }
        float textWidth;
        // The comparison uses the literal 182.25. Text of that width or less is returned as is,
        // with no ellipsis.
        if ((textWidth = font.measureWidth(text)) <= 182.25F) {
            return text;
        }
        // Width left for characters once room for the ellipsis is reserved.
        float availableWidth = 182.25F - font.measureWidth("...");
        // First guess assumes every character is the same width. For example, 40 characters
        // measuring 240 with 170 available gives about 28 characters.
        int length = MathUtil.toInt(text.length() * availableWidth / textWidth);
        float prefixWidth;
        int direction;
        // direction is 1 when the guessed prefix is too wide, -1 when it is narrower than the
        // room, and 0 when it fits exactly, in which case the guess is kept.
        if ((direction = FloatMath.sign((prefixWidth = font.measureWidth(text.substring(0, length + 0))) - availableWidth)) != 0) {
            // Moves the cut one character at a time, shortening when too wide and lengthening when
            // too narrow, until the overshoot sign changes from its starting sign.
            for (; direction == FloatMath.sign(prefixWidth - availableWidth); prefixWidth = font.measureWidth(text.substring(0, length + 0))) {
                length -= direction;
            }
            // When lengthening, the loop can stop on the first prefix that is too wide, so one
            // character is taken back to end on the widest prefix that fits.
            if (prefixWidth > availableWidth) {
                length--;
            }
        }
        return text.substring(0, length + 0) + "...";
    }

    private static RenderFont createUiFont(FontProvider fontProvider, float size, int style)
            throws Exception {
        RenderFont font;
        // Asks for Segoe UI and keeps it only if the provider really returned that family,
        // compared case-insensitively. Any substitute is replaced by Arial at the same size.
        if (!TextCompare.equalsIgnoreCase((font = fontProvider.getFont("Segoe UI", size, 0)).getFamilyName(),
                "Segoe UI")) {
            font = fontProvider.getFont("Arial", size, 0);
        }
        return font;
    }

    static void readSignatures(CompoundFile document, SignatureCollection signatures, WarningCallback warningCallback) throws Exception {
        Storage xmlSignatures;
        // XML signatures live as separate streams in the "_xmlsignatures" storage. Each stream is
        // parsed into the same collection, and there is no hash check here.
        if ((xmlSignatures = document.getRootStorage().getStorage("_xmlsignatures")) != null) {
            for (String name : (Iterable<String>) xmlSignatures.getStreamNames()) {
                XmlSignatureReader.read(xmlSignatures.getStream(name), new SignatureSource(document), signatures, warningCallback);
            }
        }
        ByteStream signatureStream;
        // Binary signatures live in one "_signatures" stream, read with a Unicode text encoding.
        if ((signatureStream = document.getRootStorage().getStream("_signatures")) != null) {
            BinaryReader reader = new BinaryReader(signatureStream, TextEncoding.getUnicode());
            // A positive first value means a header block follows: two more values, then entries,
            // until a zero entry.
            if (reader.readInt32() > 0) {
                reader.readInt32();
                reader.readInt32();
                // Skips the header entries up to the terminating zero.
                while (true) {
                    if (reader.readInt32() == 0) {
                        // After the terminating zero, 8 more bytes belong to the header and are
                        // skipped.
                        reader.skip(8);
                        break;
                    }
                    // Each non-zero header entry has one more value and then a byte length whose
                    // bytes are skipped unread.
                    reader.readInt32();
                    reader.skip(reader.readInt32());
                }
            }
            // Read and discarded before the signature entries.
            reader.readInt32();
            // The root-storage hash is computed once and handed to every signature entry, so each
            // entry is validated against the same content.
            byte[] documentHash = new DocumentHasher(document.getRootStorage()).computeHash();
            // A value precedes each signature record, and a zero value ends the list.
            for (int entry = reader.readInt32(); entry != 0; entry = reader.readInt32()) {
                SignatureInfo signature = readSignature(reader, documentHash);
                signatures.add(signature);
                // An invalid signature is still added to the collection. The warning is raised
                // only when a callback is supplied.
                if (!signature.isValid() && warningCallback != null) {
                    warningCallback.warning(new WarningInfo(16777216, 10, "Digital signature is invalid, document content was tampered."));
                }
            }
        }
    }

    // Skips a record whose length is given after its type.
    WordsUtil(BinaryReader reader) throws Exception {
        reader.readInt16();
        // The length is read as an unsigned 16-bit value, so a stored 0xFFFF skips 65535 bytes
        // rather than moving back.
        int length = reader.readInt16() & 0xffff;
        reader.getBaseStream().setPosition(reader.getBaseStream().getPosition() + (length & 0xffffffffL));
    }

    static boolean isBreakingPunctuation(char c) {
        // Classes 1, 2, 4, 5, 6 and 7 count as breaking punctuation. For example, '.' is class 6
        // and ',' is class 7, so both return true. Class 3 and every higher or unclassified class
        // return false.
        switch (getCharacterClass(Character.toString(c))) {
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
                return true;
            default:
                return false;
        }
    }

    static int getNodeCharacterClass(TreeNode node) throws Exception {
        int characterClass = 0;
        // Node kind 9217 takes the class of its first character. Kinds 10754 and 10782 map to 24
        // and 14. Any other kind yields 0.
        switch (node.getNodeKind()) {
            case 9217:
                {
                    TextNode textNode;
                    // A kind-9217 node that is not a TextNode keeps class 0.
                    if ((textNode = ObjectUtil.safeCast(node, TextNode.class)) != null) {
                        int textClass;
                        // Expects non-empty text, since charAt(0) throws on an empty string.
                        // Unclassified text gets 25, so a text node never reports 0 through this
                        // branch.
                        if ((textClass = getCharacterClass(Character.toString(textNode.getText().charAt(0)))) == 0) {
                            textClass = 25;
                        }
                        characterClass = textClass;
                    }
                    break;
                }
            case 10754:
                characterClass = 24;
                break;
            case 10782:
                characterClass = 14;
                break;
            default:
                break;
        }
        return characterClass;
    }

    // Classifies a character for East Asian line breaking: brackets, punctuation, small kana and so on.
    private static int getCharacterClass(String text) {
        // Sets are tested in order and the first match wins, so a character listed in two sets
        // gets the lower class. Matching is a substring search, and callers pass a single
        // character.
        if (containsText("\u2018\u201c\uff08\u3014\uff3b\uff5b\u3008\u300a\u300c\u300e\u3010\uff5f\u3018\u3016\u00ab\u301d", text)) {
            return 1;
        }
        if (containsText("\u2019\u201d\uff09\u3015\uff3d\uff5d\u3009\u300b\u300d\u300f\u3011\uff60\u3019\u3017\u00bb\u301f", text)) {
            return 2;
        }
        if (containsText("\u2010\u301c\u30a0\u2013", text)) {
            return 3;
        }
        if (containsText("\uff01\uff1f\u203c\u2047\u2048\u2049", text)) {
            return 4;
        }
        if (containsText("\u30fb\uff1a\uff1b", text)) {
            return 5;
        }
        if (containsText("\u3002\uff0e.", text)) {
            return 6;
        }
        if (containsText("\u3001\uff0c,", text)) {
            return 7;
        }
        if (containsText("\u2014\u2026\u2025\u3033\u3034\u3035", text)) {
            return 8;
        }
        if (containsText("\u30fd\u30fe\u309d\u309e\u3005\u303b", text)) {
            return 9;
        }
        if (containsText("\u30fc", text)) {
            return 10;
        }
        if (containsText("\u3041\u3043\u3045\u3047\u3049\u30a1\u30a3\u30a5\u30a7\u30a9\u3063\u3083\u3085\u3087\u308e\u3095\u3096\u30c3\u30e3\u30e5\u30e7\u30ee\u30f5\u30f6\u31f0\u31f1\u31f2\u31f3\u31f4\u31f5\u31f6\u31f7\u31f8\u31f9\u31fa\u31fb\u31fc\u31fd\u31fe\u31ff\u31f7\u309a",
                text)) {
            return 11;
        }
        if (containsText("\uffe5\uff04\uffe1\uff03\u20ac\u2116", text)) {
            return 12;
        }
        if (containsText("\u00b0\u2032\u2033\u2103\uffe0\uff05\u2030\u33cb\u2113\u3303\u330d\u3314\u3318\u3322\u3323\u3326\u3327\u332b\u3336\u333b\u3349\u334a\u334d\u3351\u3357\u338e\u338f\u339c\u339d\u339e\u33a1\u33c4",
                text)) {
            return 13;
        }
        if (containsText("\u3042\u3044\u3046\u3048\u304a\u304b\u304c\u304d\u304e\u304f\u3050\u3051\u3052\u3053\u3054\u3055\u3056\u3057\u3058\u3059\u305a\u305b\u305c\u305d\u305e\u305f\u3060\u3061\u3062\u3064\u3065\u3066\u3067\u3068\u3069\u306a\u306b\u306c\u306d\u306e\u306f\u3070\u3071\u3072\u3073\u3074\u3075\u3076\u3077\u3078\u3079\u307a\u307b\u307c\u307d\u307e\u307f\u3080\u3081\u3082\u3084\u3086\u3088\u3089\u308a\u308b\u308c\u308d\u308f\u3090\u3091\u3092\u3093\u3094\u304b\u309a\u304d\u309a\u304f\u309a\u3051\u309a\u3053\u309a",
                text)) {
            return 15;
        }
        if (containsText("\u30a2\u30a4\u30a6\u30a8\u30aa\u30ab\u30ac\u30ad\u30ae\u30af\u30b0\u30b1\u30b2\u30b3\u30b4\u30b5\u30b6\u30b7\u30b8\u30b9\u30ba\u30bb\u30bc\u30bd\u30be\u30bf\u30c0\u30c1\u30c2\u30c4\u30c5\u30c6\u30c7\u30c8\u30c9\u30ca\u30cb\u30cc\u30cd\u30ce\u30cf\u30d0\u30d1\u30d2\u30d3\u30d4\u30d5\u30d6\u30d7\u30d8\u30d9\u30da\u30db\u30dc\u30dd\u30de\u30df\u30e0\u30e1\u30e2\u30e4\u30e6\u30e8\u30e9\u30ea\u30eb\u30ec\u30ed\u30ef\u30f0\u30f1\u30f2\u30f3\u30f4\u30ab\u309a\u30ad\u309a\u30af\u309a\u30b1\u309a\u30b3\u309a\u30bb\u309a\u30c4\u309a\u30c8\u309a\u30f7\u30f8\u30f9\u30fa",
                text)) {
            return 16;
        }
        // Only the first character is checked for an ideograph, and only after every explicit set
        // has failed to match.
        if (isIdeograph(text.charAt(0))) {
            return 17;
        }
        // 0 means unclassified. Classes 14, 24 and 25 are never produced here and come only from
        // node kinds.
        return 0;
    }

    private static boolean containsText(String characters, String text) {
        // Ordinal comparison matches exact UTF-16 code units, with no case or culture folding.
        if (StringUtil.indexOf(characters, text, StringComparison.ORDINAL) >= 0) {
            return true;
        }
        return false;
    }

    static void copyNodes(NodeTree source, NodeTree target) throws Exception {
        // First pass: clones every source node and records original-to-clone pairs, so references
        // can be remapped before any clone is inserted.
        HashMap map = new HashMap<>();
        ArrayList list = new ArrayList<>();
        NodeEnumerator enumerator;
        (enumerator = source.getNodes().getEnumerator()).reset();
        while (enumerator.moveNext()) {
            TreeNode node;
            TreeNode clone = (node = (TreeNode) enumerator.getCurrent()).deepClone();
            ObjectUtil.addToList(list, clone);
            map.put(node, clone);
        }
        NodeTreeWriter writer = new NodeTreeWriter(target);
        TreeNode previous = null;
        int index = 0;
        int number = 0;
        enumerator.reset();
        while (enumerator.moveNext()) {
            TreeNode original = (TreeNode) enumerator.getCurrent();
            TreeNode copy = (TreeNode) list.get(index++);
            // Each clone goes after the one inserted before it, starting from null, so the target
            // receives the clones in source order.
            writer.insertAfter(previous, copy);
            // References are remapped only after all clones exist, so a node can point to one that
            // appears later in the sequence.
            copy.copyReferences(map, original);
            if (original instanceof NamedNode) {
                String name = ((NamedNode) original).getName();
                TreeNode existing;
                // The name on the original's own tree is moved to the copy when the name is
                // unused, already points at the original, or points at a node no longer in a tree.
                // A different live node keeps the name.
                if ((existing = (TreeNode) original.getOwnerTree().getNameTable().get(name)) == null || existing == original || !existing.isInTree()) {
                    original.getOwnerTree().getNameTable().set(name, copy);
                }
            }
            NumberedNode numbered;
            // Numbered nodes are renumbered 1, 2, 3 in copy order, and only numbered nodes advance
            // the counter.
            if ((numbered = ObjectUtil.safeCast(copy, NumberedNode.class)) != null) {
                number++;
                numbered.setNumber(number);
            }
            previous = copy;
        }
        // Commits only after every clone is inserted and remapped.
        writer.commit();
    }

    static void writeTabStops(TabStopCollection tabStops, SprmWriter writer) throws Exception {
        // With no tab stops, nothing is written at all, not even the opcode.
        if (tabStops.getCount() == 0) {
            return;
        }
        int clearedCount = 0;
        int addedCount = 0;
        // The counts must be known first, because the operand length byte comes before the data.
        for (int i = 0; i < tabStops.getCount(); i++) {
            if (tabStops.getTabStop(i).isClear()) {
                clearedCount++;
            } else {
                addedCount++;
            }
        }
        boolean hasTolerances = tabStops.hasTolerances();
        // Picks one of two opcodes depending on whether tolerances are present, which also changes
        // the operand layout.
        int sprm = hasTolerances ? 50709 : 50701;
        writer.writeUInt16((short) sprm);
        // Length is one cleared-count byte, 2 bytes per cleared position, another 2 each when
        // tolerances are present, one added-count byte, 2 bytes per added position and 1
        // descriptor byte per added stop. For example, 2 cleared and 3 added with no tolerances
        // gives 1+4+1+6+3 = 15. Totals above 255 wrap when cast to a byte.
        writer.writeByte((byte) (1 + (clearedCount << 1) + (hasTolerances ? clearedCount << 1 : 0) + 1 + (addedCount << 1) + addedCount));
        writer.writeByte((byte) clearedCount);
        for (int i = 0; i < tabStops.getCount(); i++) {
            if (tabStops.getTabStop(i).isClear()) {
                // Positions are truncated to 16 bits.
                writer.writeInt16((short) tabStops.getPositionAt(i));
            }
        }
        if (hasTolerances) {
            for (int i = 0; i < tabStops.getCount(); i++) {
                TabStop tabStop;
                // Tolerances follow in the same order as the cleared positions they pair with.
                if ((tabStop = tabStops.getTabStop(i)).isClear()) {
                    writer.writeInt16((short) tabStop.getTolerance());
                }
            }
        }
        writer.writeByte((byte) addedCount);
        for (int i = 0; i < tabStops.getCount(); i++) {
            if (!tabStops.getTabStop(i).isClear()) {
                writer.writeInt16((short) tabStops.getPositionAt(i));
            }
        }
        // Descriptor bytes come after all added positions, in the same order.
        for (int i = 0; i < tabStops.getCount(); i++) {
            TabStop tabStop;
            if (!(tabStop = tabStops.getTabStop(i)).isClear()) {
                // Alignment in the low bits, leader from bit 3, flag in bit 6.
                writer.writeByte((byte) (0 | tabStop.getAlignment() | tabStop.getLeader() << 3 | (tabStop.isDefault() ? 64 : 0)));
            }
        }
    }

    static long[] getTextBoxSizes(TextBoxShape[] textBoxes) {
        long[] sizes = new long[textBoxes.length];
        for (int i = 0; i < sizes.length; i++) {
            TextBoxShape textBox;
            long size;
            // Markup language 0 uses the calculated shape size. Other shapes are measured from
            // their rendered geometry bounds under the transform of the groups around them.
            if ((textBox = textBoxes[i]).getMarkupLanguage_ITextBox() == 0) {
                size = ShapeSizeCalculator.getSize((ShapeBase) textBox);
            } else {
                ShapeBase shape = (ShapeBase) textBox;
                GroupTransform transform = getGroupTransform(shape);
                DrawingRectangle bounds = new ShapeRenderer(new ShapeRenderSource(shape), transform, null).getGeometry().getBounds();
                size = bounds.getSize();
            }
            // The result array is parallel to the input, and each entry is a packed width and
            // height.
            sizes[i] = size;
        }
        return sizes;
    }

    // Combines the transforms of all group shapes that enclose the node.
    private static GroupTransform getGroupTransform(Node node) {
        // Climbs past nodes of type 18 until reaching one of another type or the root.
        for (; node.getNodeType() == 18 && node.getParentNode() != null; node = node.getParentNode()) {}
        GroupShape group;
        // A node that is not a group shape (type 17) gets the default transform.
        if ((group = node.getNodeType() == 17 ? (GroupShape) node : null) == null) {
            return new GroupTransform();
        }
        CompositeNode parent = group.getParentNode();
        GroupTransform parentTransform = new GroupTransform();
        if (parent != null && parent.getNodeType() == 17) {
            // Recurses only through a parent group, so the outermost group's transform is built
            // first and folded into each inner one.
            parentTransform = getGroupTransform(parent);
        }
        long size = group.getSize();
        TransformMatrix transform;
        (transform = ShapeTransformCalculator.getTransform(group, size, false)).multiply(parentTransform.getMatrix(), 1);
        TransformMatrix alternateTransform;
        (alternateTransform = ShapeTransformCalculator.getTransform(group, size, true)).multiply(parentTransform.getMatrix(), 1);
        long scaledSize = ShapeTransformCalculator.scaleSize(group, parentTransform.getScaleX(), parentTransform.getScaleY());
        // The low 32 bits of the packed size hold the width's float bits, and the height is
        // unpacked by PackedSize.
        float scaledWidth = Float.intBitsToFloat((int) scaledSize);
        float scaledHeight = PackedSize.getHeight(scaledSize);
        // Scale is the group's size over its coordinate extent, times the parent-scaled size. For
        // example, width 200 over coord width 1000 with scaled width 1 gives 0.2.
        float scaleX = Float.intBitsToFloat((int) size) / group.getCoordWidth() * scaledWidth;
        float scaleY = PackedSize.getHeight(size) / group.getCoordHeight() * scaledHeight;
        // Rotation accumulates by adding each enclosing group's rotation.
        float rotation = (float) (group.getRotation() + parentTransform.getRotation());
        return new GroupTransform(transform, scaleX, scaleY, rotation);
    }

    static int getFontSlot(char c) {
        // The East Asian test runs first, so a character passing both tests gets slot 2. Anything
        // else defaults to 1.
        if (ObjectUtil.isEastAsianChar(c)) {
            return 2;
        }
        if (ObjectUtil.isComplexScriptChar(c)) {
            return 3;
        }
        return 1;
    }

    static int textFlowToOrientation(int textFlow) {
        // Identity mapping except that flow 2 becomes orientation 3. Any value other than 0, 1, 2,
        // 4, 5 or 7 throws.
        switch (textFlow) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 7:
                return 7;
            default:
                throw new IllegalArgumentException("Parameter name: textFlow");
        }
    }

    static int orientationToTextFlow(int textOrientation) {
        // Inverse of textFlowToOrientation: orientation 3 becomes flow 2, and orientations 2 and 6
        // throw.
        switch (textOrientation) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 3:
                return 2;
            case 4:
                return 4;
            case 5:
                return 5;
            case 7:
                return 7;
            default:
                throw new IllegalArgumentException("Parameter name: textOrientation");
        }
    }

    static void clearRunThemeColors(Run run) {
        // A null shading or border is skipped, so clearing is harmless on runs with no such
        // properties.
        clearShadingThemeColors(run.getRunProperties().getShading());
        // Run border keys come from a key collection, while paragraph border keys come from an int
        // array.
        Iterator iterator = RunProperties.BORDER_KEYS.getKeys().iterator();
        while (iterator.hasNext()) {
            int key = (Integer) iterator.next();
            clearBorderThemeColors((Border) run.getRunProperties().get(key));
        }
    }

    static void clearParagraphThemeColors(Paragraph paragraph) {
        clearShadingThemeColors(paragraph.getParagraphProperties().getShading());
        int[] borderKeys;
        int length = (borderKeys = ParagraphProperties.BORDER_KEYS).length;
        for (int i = 0; i < length; i++) {
            int key = borderKeys[i];
            clearBorderThemeColors((Border) paragraph.getParagraphProperties().get(key));
        }
    }

    private static void clearShadingThemeColors(Shading shading) {
        if (shading != null) {
            // All six theme attributes are set to empty strings, so later resolution has no theme
            // reference to apply.
            shading.setThemeColor("");
            shading.setThemeShade("");
            shading.setThemeTint("");
            shading.setThemeFill("");
            shading.setThemeFillShade("");
            shading.setThemeFillTint("");
        }
    }

    private static void clearBorderThemeColors(Border border) {
        if (border != null) {
            // Borders carry only color, shade and tint theme attributes, with no fill variants.
            border.setThemeColor("");
            border.setThemeShade("");
            border.setThemeTint("");
        }
    }

    static void updateStyleThemeColors(Document document) {
        StyleCollection styles = document.getStyles();
        Theme theme = document.getTheme();
        if (styles != null && theme != null) {
            // Only the paragraph shading of table styles' conditional styles is touched. All other
            // styles and properties are left as they are.
            for (Style style : styles) {
                TableStyle tableStyle;
                if ((tableStyle = ObjectUtil.safeCast(style, TableStyle.class)) != null) {
                    for (Object item : tableStyle.getConditionalStyles()) {
                        ConditionalStyle conditionalStyle;
                        if ((conditionalStyle = ObjectUtil.safeCast(item, ConditionalStyle.class)) != null
                                && conditionalStyle.getParagraphProperties() != null && conditionalStyle.getParagraphProperties().getShading() != null) {
                            updateShadingThemeColors(conditionalStyle.getParagraphProperties().getShading(), theme);
                        }
                    }
                }
            }
        }
    }

    static void updateRunThemeColors(Run run) {
        Theme theme;
        if ((theme = run.getDocument().getTheme()) == null) {
            return;
        }
        RunProperties properties;
        // Shading is resolved only when property 4330 is set. Every border key is visited, and
        // absent borders are skipped inside the helper.
        if ((properties = run.getRunProperties()).contains(4330)) {
            updateShadingThemeColors(properties.getShading(), theme);
        }
        Iterator iterator = RunProperties.BORDER_KEYS.getKeys().iterator();
        while (iterator.hasNext()) {
            updateBorderThemeColors((Border) properties.get(((Integer) iterator.next()).intValue()), theme);
        }
    }

    static void updateParagraphThemeColors(Paragraph paragraph) {
        Theme theme;
        if ((theme = paragraph.getDocument().getTheme()) == null) {
            return;
        }
        ParagraphProperties properties;
        // Same as the run version, with shading gated on property 3170.
        if ((properties = paragraph.getParagraphProperties()).contains(3170)) {
            updateShadingThemeColors(properties.getShading(), theme);
        }
        int[] borderKeys;
        int length = (borderKeys = ParagraphProperties.BORDER_KEYS).length;
        for (int i = 0; i < length; i++) {
            updateBorderThemeColors((Border) properties.get(borderKeys[i]), theme);
        }
    }

    static void updateThemeColor(AttributeContainer attributes, Theme theme) {
        Object themeColor;
        // Attribute 500 holds the theme color. Attributes 520 and 510 are passed in the shade and
        // tint positions of the resolver.
        if ((themeColor = attributes.get(500)) == null) {
            return;
        }
        DrawingColor color;
        if ((color = resolveThemeColor(themeColor, attributes.get(520), attributes.get(510), theme)) != null && !color.isEmpty()) {
            DrawingColor current = attributes.getColor();
            int redDifference = Math.abs(current.getRed() - color.getRed());
            int greenDifference = Math.abs(current.getGreen() - color.getGreen());
            int blueDifference = Math.abs(current.getBlue() - color.getBlue());
            // Only replaces the color when it differs noticeably from the theme color.
            if (Math.max(Math.max(redDifference, greenDifference), blueDifference) > 3) {
                attributes.setColor(color);
            }
        }
    }

    private static void updateShadingThemeColors(Shading shading, Theme theme) {
        DrawingColor fillColor;
        // Fill and foreground are resolved separately from their own theme attributes. Unlike
        // updateThemeColor, any non-null result is applied without an empty-color check.
        if ((fillColor = resolveThemeColor(shading.getThemeFill(), shading.getThemeFillShade(), shading.getThemeFillTint(), theme)) != null) {
            shading.setFillColor(fillColor);
        }
        DrawingColor foregroundColor;
        if ((foregroundColor = resolveThemeColor(shading.getThemeColor(), shading.getThemeShade(), shading.getThemeTint(), theme)) != null) {
            shading.setForegroundColor(foregroundColor);
        }
    }

    private static void updateBorderThemeColors(Border border, Theme theme) {
        // Does nothing when either the theme or the border is null.
        if (theme != null && border != null) {
            DrawingColor color;
            if ((color = resolveThemeColor(border.getThemeColor(), border.getThemeShade(), border.getThemeTint(), theme)) != null) {
                border.setColor(color);
            }
            return;
        }
    }
}
