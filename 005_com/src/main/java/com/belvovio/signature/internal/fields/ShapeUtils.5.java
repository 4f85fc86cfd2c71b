/*
 * Static helpers for several jobs: splitting a table row at a vertical position, lining up the
 * chains of boxes that lead from a column head to a row, reading and writing a binary signature
 * block, turning a fill format into a CSS style builder, and copying CSS borders onto a frame.
 * breakLine finds the first child that does not fit above a given y and moves it and everything
 * after it into a new tail box. collectChains walks two chains in step and, when the second is
 * longer, calls breakLine on the column's last box for each extra entry. verifySignature reads the
 * same field order that writeSignature writes and checks a padded digest block against a freshly
 * computed hash.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.util.CharsetConstant;
import java.util.ArrayList;
import java.util.Date;

/**
 * Declares no fields, so calls share no state beyond the objects passed in.
 */
class ShapeUtils implements LayoutHelper {

    /**
     * Splits row at height y, with offset added to every ordinary child's bottom before comparing.
     * Empty rows, virtual rows and rows whose total height is at most y get only the reset and
     * measuring steps. On normal return the row's updating flag is cleared again.
     */
    static void breakLine(ElementBox row, int y, int offset) throws Exception {
        row.resetLayout();
        computeRowHeight(row, true);
        // Stays true for the whole split and is cleared only at the end of the method.
        row.setUpdating(true);
        row.setStartIndex(0);

        // The tail box is created and passed to prepareSplit even when nothing ends up being
        // split.
        ElementBox tail = new ElementBox();
        ((TableColumn) row.getOwner()).prepareSplit(row, null, tail, true);
        if (!row.isEmpty() && !row.isVirtual()) {
            if (y < computeRowTotalHeight(row)) {
                TreeNode node = row.getFirstChild();
                int remainder = 0;
                boolean legacyLayout = ((DocumentPart) ((TableColumn) row.getOwner()).getOwner()).isLegacyLayout();
                // Cleared so that an earlier break's value is not kept; it is set again only when
                // the new remainder is positive.
                row.setRemainder(0);
                // Find the first node that does not fit above the break position.
                while (node != null) {
                    // Nodes of type 8 that carry an anchored frame are handled as one unit, from
                    // the frame's start node to its end node.
                    if (node.getNodeType() == 8 && ((ContainerNode) node).getAnchoredFrame() != null) {
                        AnchoredFrame margin = (AnchoredFrame) ((ContainerNode) node).getAnchoredFrame();
                        remainder = 0;
                        // A frame lying wholly above y is skipped past its end node; remainder was
                        // reset above, so frames never add overhang.
                        if (margin.getAnchor().getBottom() <= y) {
                            node = margin.getEndNode().getNextNode();
                            continue;
                        }
                        // Wrap type 2 with a negative wrap offset marks a frame that is never
                        // split here.
                        boolean wrapAbove = margin.getWrapping().getWrapType() == 2 && margin.getWrapping().getWrapOffset() < 0;
                        // Space measured from the frame's anchor top, e.g. y=500 and anchor y=380
                        // give 120.
                        int available = y - margin.getAnchor().getY();
                        TreeNode next;
                        if (!wrapAbove && margin.canSplit() && margin.fitsWithin(available)) {
                            margin.update();
                            next = margin.getEndNode().getNextNode();
                        } else if (margin.getStartNode().isAtStart()) {
                            next = margin.getEndNode().getNextNode();
                        } else {
                            next = margin.getStartNode();
                        }
                        node = next;
                    } else {
                        int shift = 0;
                        // In legacy layout a type-32 box may overhang y by its height minus its
                        // inner height. E.g. height 40 and inner 30 give shift 10, so bottom 505
                        // with y=500 still fits (495 <= 500) and remainder becomes 5.
                        if (legacyLayout && node.getNodeType() == 32) {
                            ContainerBox box = (ContainerBox) node;
                            shift = box.getHeight() - box.getInnerHeight();
                        }
                        int bottom = node.getBottom() + offset;
                        if (bottom - shift <= y) {
                            // Records how far the last fitting node reaches past y. The value can
                            // be zero or negative, and only a positive value is stored on the row.
                            remainder = bottom - y;
                            node = node.getNextNode();
                            continue;
                        }
                        // y converted back into the nodes' own coordinates by removing offset.
                        int available = y - offset;
                        TreeNode breakNode = node;
                        ContainerNode container = com.belvovio.signature.internal.pdf.Adapters.tryCast(node, ContainerNode.class);
                        if (container != null) {
                            container.getAnchoredFrame();
                        }
                        TreeNode next;
                        selection: {
                            if (container != null) {
                                // The container is handled here when overflow is off, or when its
                                // required height fits in the space below its top.
                                if (!((DocumentPart) container.getOwner()).getSettings().isOverflowAllowed()
                                        || container.getRequiredHeight() <= available - container.getY()) {
                                    // If even the container's minimum does not fit and it is not
                                    // at the start, the break goes before it.
                                    if (container.getMinimum() > available - container.getY() && !breakNode.isAtStart()) {
                                        next = breakNode;
                                        break selection;
                                    }
                                    TreeNode candidate = breakNode;
                                    // If some content fits, the break goes after the container. If
                                    // nothing fits and it is at the start, the break moves to the
                                    // next node so the row still makes progress. Otherwise the
                                    // break goes before the container.
                                    if (computeLayoutHeight(container, available - container.getY()) > 0) {
                                        container.getNextNode();
                                        candidate = (ContainerNode) container.next;
                                    } else if (container.isAtStart()) {
                                        candidate = breakNode.getNextNode();
                                    }
                                    next = candidate;
                                    break selection;
                                }
                            }
                            // A node not at the start moves to the tail. A node at the start stays
                            // above the break, unless the column uses layout mode 1 and the node's
                            // formatting is locked.
                            if (!breakNode.isAtStart()) {
                                next = breakNode;
                            } else if (((TableColumn) breakNode.getContainer().getOwner()).getLayoutMode() == 1
                                    && breakNode.getFormatting().isLocked()) {
                                next = breakNode;
                            } else {
                                next = breakNode.getNextNode();
                            }
                        }
                        node = next;
                    }
                    // Only the continue statements advance the walk, so the loop ends once the
                    // first node that does not fit has been handled.
                    break;
                }
                if (remainder > 0) {
                    row.setRemainder(remainder);
                }
                // A null node means every child fit, so no split is made and the tail stays empty.
                if (node != null) {
                    row.splitAt(node, tail);
                }
                // Heights are recalculated only when the row has an active tracker; the tracker of
                // the row's source is told about the tail.
                LayoutTracker tracker = row.getTracker(false);
                if (tracker != null && tracker.isActive()) {
                    new RowHeightCalculator().calculate(row, y, true, false);
                }
                LayoutTracker sourceTracker = row.getSource().getTracker(false);
                if (sourceTracker != null) {
                    sourceTracker.track(tail);
                }
            }
        }
        row.setUpdating(false);
    }

    /**
     * Only the first chain's result is returned; the second output is computed and discarded.
     */
    static ElementBox cloneChains(ElementBox row, boolean collapsed) throws Exception {
        CharsetConstant<ElementBox> first = new CharsetConstant<>(null);
        CharsetConstant<ElementBox> second = new CharsetConstant<>(null);
        collectChains(row, collapsed, first, second);
        ElementBox result = first.get();
        second.get();
        return result;
    }

    /**
     * Starting from the first child of the column head, left follows plain next links while right
     * uses nextNode, which can cross into later columns. Each step records the current boxes in
     * two lists, and the walk ends once either cursor reaches row.
     */
    static void collectChains(ElementBox row, boolean collapsed, CharsetConstant<ElementBox> chain1, CharsetConstant<ElementBox> chain2
    ) throws Exception {
        row.isVirtual();
        CharsetConstant<ArrayList> leftColH = new CharsetConstant<>(null);
        CharsetConstant<ArrayList> rightColH = new CharsetConstant<>(null);
        leftColH.set(new ArrayList<>());
        rightColH.set(new ArrayList<>());
        ElementBox left;
        ElementBox right = left = (ElementBox) ((TableColumn) row.getOwner()).getHead().getFirstChild();
        // Walk both chains in step until the row itself is reached.
        outer:
        while (left != null || right != null) {
            if (left != null && right != null) {
                ContainerNode leftContainer = (ContainerNode) left.getContainer();
                if (leftContainer != (ContainerNode) right.getContainer()) {
                    // When both cursors exist, left is moved into right's container so the two
                    // chains line up step by step.
                    left.setContainer(right.getContainer());
                }
            }
            if (left != null) {
                com.belvovio.signature.internal.pdf.Adapters.addItem(leftColH.get(), left);
            }
            if (right != null) {
                com.belvovio.signature.internal.pdf.Adapters.addItem(rightColH.get(), right);
            }
            if (row == left || row == right) {
                break;
            }
            if (left != null) {
                left = (ElementBox) left.next;
            }
            if (right == null) {
                continue;
            }
            // Right keeps advancing until nextNode returns null or leaves the grouping that holds
            // its container, which starts the next outer step. It stops for good if it lands on
            // row inside the same grouping.
            ContainerNode rightContainer = (ContainerNode) right.getContainer();
            do {
                if ((right = nextNode(right)) == null || rightContainer.getContainer() != right.getContainer().getContainer()) {
                    continue outer;
                }
            } while (row != right);
            break;
        }
        ArrayList k3 = leftColH.get();
        ArrayList k4 = rightColH.get();
        // If the head has no children both lists are empty, the sizes match, and get(-1) throws
        // IndexOutOfBoundsException.
        if (k3.size() == k4.size()) {
            chain1.set((ElementBox) k3.get(k3.size() - 1));
            chain2.set((ElementBox) k4.get(k4.size() - 1));
            if (null != chain1.get()) {
                chain2.get();
            }
            return;
        }
        k3.size();
        k4.size();
        // When the lengths differ, chain2 always gets the second list's last box and chain1 starts
        // out null. chain1 stays null unless collapsed is set and the second list is longer.
        chain2.set((ElementBox) k4.get(k4.size() - 1));
        chain1.set(null);
        if (!collapsed) {
            return;
        }
        // Break the boxes that exist only in the second chain and move them into place.
        for (int k = k3.size(); k < k4.size(); k++) {
            ElementBox box = (ElementBox) k4.get(k);
            box.prepare();
            TableColumn head = ((TableColumn) box.getOwner()).getHead();
            ElementBox lastBox = (ElementBox) head.getLastChild();
            ContainerNode lastContainer = (ContainerNode) lastBox.getContainer();
            // Break height is the smaller of the space left below the last container in its parent
            // and the last box's span width. E.g. parent height 800 and container y 650 give 150;
            // with span width 200 the result is 150.
            int minimum = Math.min(lastContainer.getContainer().getHeight() - lastContainer.getY(), computeSpanWidth(lastBox));
            ContainerNode margin = (ContainerNode) ((TableColumn) lastBox.getOwner()).getContainerOf(lastBox);
            // The margin's updating flag surrounds the breakLine call so that it is updating only
            // while the split happens.
            margin.setUpdating(true);
            ContainerNode linked = (ContainerNode) ((ContainerNode) box.getContainer()).getLinked();
            int horizontalMargin = linked.getTopOffset();
            // The split puts the overflow into a new box that becomes lastBox.next.
            breakLine(lastBox, minimum, horizontalMargin);
            ElementBox next = (ElementBox) lastBox.next;
            next.getContainer();
            linked.getContainer();
            ((ContainerNode) box.getContainer()).getContainer();
            margin.setUpdating(false);
            // An orphaned tail is removed from its current container before it is laid out and
            // moved into box's container.
            if (next.isOrphan()) {
                next.getContainer().removeAt(next.getPosition());
            }
            layoutCellContent(next, false);
            next.setContainer((ContainerNode) box.getContainer());
            next.getContainer();
            linked.update();
            next.resetLayout();
            // After the loop, chain1 holds the last box moved.
            chain1.set(next);
        }
    }

    /**
     * While the box's container belongs to the same document part as its column, the walk stays in
     * the column by following next. At the column's end it jumps to the first child of the next
     * column, and returns null only when there is none. In layout mode 1 the next box must also
     * belong to that part, otherwise the walk jumps to the next column.
     */
    static ElementBox nextNode(ElementBox box) {
        if ((DocumentPart) ((ContainerNode) box.getContainer()).getOwner() == (DocumentPart) ((TableColumn) box.getOwner()).getOwner()) {
            if (null == (ElementBox) box.next) {
                if (null == ((TableColumn) box.getOwner()).getNextColumn()) {
                    return null;
                }
                return (ElementBox) ((TableColumn) box.getOwner()).getNextColumn().getFirstChild();
            }
            if (((TableColumn) box.getOwner()).getLayoutMode() != 1) {
                return (ElementBox) box.next;
            }
            ElementBox next = (ElementBox) box.next;
            if ((DocumentPart) ((ContainerNode) next.getContainer()).getOwner() == (DocumentPart) ((TableColumn) box.getOwner()).getOwner()) {
                return (ElementBox) box.next;
            }
        }
        return (ElementBox) ((TableColumn) box.getOwner()).getNextColumn().getFirstChild();
    }

    /**
     * Fields are read in a fixed order: two string lengths, two 64-bit times, seven ints, the two
     * strings, then the signature, certificate, reserved and extra byte blocks. Any exception
     * inside the try, including a missing certificate, is caught and the result is marked invalid
     * instead of failing.
     */
    static DigitalSignature2 verifySignature(com.belvovio.signature.internal.pdf.BinaryReader reader, byte[] data) throws Exception {
        DigitalSignature2 signature = new DigitalSignature2(1);
        boolean valid;
        try {
            int firstStringLength = reader.readInt();
            int secondStringLength = reader.readInt();
            // This first time value is discarded, but reading it is needed to move past its eight
            // bytes.
            com.belvovio.signature.internal.pdf.DateTimeValue.fromFileTime(((long) reader.readUInt() & 0xffffffffL) << 32 | (long) reader.readUInt() & 0xffffffffL);
            int timeHigh = reader.readUInt();
            int timeLow = reader.readUInt();
            // The high word is read first; masking both words with 0xffffffff keeps them unsigned
            // when they are combined.
            signature.setSignTime(com.belvovio.signature.internal.pdf.DateTimeValue.fromFileTime(((long) timeHigh & 0xffffffffL) << 32 | (long) timeLow & 0xffffffffL));
            reader.readInt();
            int signatureLength = reader.readInt();
            int certificateLength = reader.readInt();
            reader.readInt();
            int reservedLength = reader.readInt();
            int extraLength = reader.readInt();
            reader.readInt();
            // Both strings are UTF-16 with a terminating character.
            readUnicodeString(reader, firstStringLength + 1 << 1);
            readUnicodeString(reader, secondStringLength + 1 << 1);
            byte[] signatureBytes = reader.readBytes(signatureLength);
            byte[] certificateBytes = reader.readBytes(certificateLength);
            reader.readBytes(reservedLength);
            reader.readBytes(extraLength);
            // Every section is read before this check, so a missing certificate fails only here
            // and is caught as invalid.
            if (certificateLength == 0) {
                throw new IllegalStateException("There is no certificate embedded for a digital signature.");
            }
            com.belvovio.signature.internal.pdf.CertificateData certificate = com.belvovio.signature.internal.pdf.CertificateSigner.parsePem(certificateBytes);
            signature.addEntry(certificate);
            com.belvovio.signature.internal.pdf.RsaPublicKey publicKey = (com.belvovio.signature.internal.pdf.RsaPublicKey) com.belvovio.signature.internal.pdf.CertificateSigner.toAsymmetricKey(certificate);
            publicKey.getModulus().bitLength();
            // The signature's byte order is swapped in place before the public-key step, the
            // counterpart of the swap writeSignature applies after signing.
            com.belvovio.signature.internal.pdf.ByteArrays.swapByteOrder(signatureBytes);
            byte[] preparedSignature = com.belvovio.signature.internal.pdf.Adapters.prepareSignature(signatureBytes);

            com.belvovio.signature.internal.pdf.RsaKey key = new com.belvovio.signature.internal.pdf.RsaKey(publicKey.getModulus().toByteArray(), publicKey.getExponent().toByteArray());
            byte[] decrypted = com.belvovio.signature.internal.pdf.Adapters.applyPublicKey(key, preparedSignature);
            // Key size in bytes, e.g. a 1024-bit modulus gives 128.
            int keyLength = key.getModulus().bitLength() >> 3;
            byte[] bArr = new byte[keyLength];
            // Right-aligns the decrypted value in a key-sized buffer, putting back leading zero
            // bytes; a result longer than the key makes arraycopy throw, which counts as invalid.
            System.arraycopy(decrypted, 0, bArr, bArr.length - decrypted.length, decrypted.length);
            // The expected digest is in the last 16 bytes.
            byte[] bArr2 = new byte[16];
            System.arraycopy(bArr, bArr.length - 16, bArr2, 0, 16);
            com.belvovio.signature.internal.pdf.MessageDigester digest = com.belvovio.signature.internal.pdf.CertificateSigner.createDigest(8);
            // The hash covers the data, then the low time word, then the high time word, each word
            // as four bytes.
            digest.update(data, 0, data.length);
            digest.update(com.belvovio.signature.internal.pdf.Adapters.getBytes(timeLow), 0, 4);
            digest.update(com.belvovio.signature.internal.pdf.Adapters.getBytes(timeHigh), 0, 4);
            byte[] computed = new byte[digest.getDigestSize()];
            digest.doFinal(computed, 0);
            // The whole block must be 00 01 FF..FF 00, the MD5 algorithm identifier and the digest.
            byte[] digestInfo = {0x30, 0x20, 0x30, 0x0c, 0x06, 0x08, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 0x02, 0x05, 0x05, 0x00, 0x04, 0x10};
            byte[] expected = new byte[keyLength];
            // With a 128-byte key and a 16-byte digest this is 128 - 18 - 16 - 1 = 93. Bytes 0 and
            // 1 hold 00 01, bytes 2 to 92 hold FF, byte 93 stays 00, the prefix fills 94 to 111
            // and the digest fills 112 to 127.
            int separator = keyLength - digestInfo.length - computed.length - 1;
            expected[1] = 0x01;
            for (int i = 2; i < separator; i++) {
                expected[i] = (byte) 0xff;
            }
            System.arraycopy(digestInfo, 0, expected, separator + 1, digestInfo.length);
            System.arraycopy(computed, 0, expected, separator + 1 + digestInfo.length, computed.length);
            // A separator of at least 10 requires eight or more FF bytes. Both the trailing 16
            // bytes and the whole padded block must match for the signature to count as valid.
            valid = separator >= 10 && com.belvovio.signature.internal.pdf.SearchUtils.arraysEqual(bArr2, computed)
                    && com.belvovio.signature.internal.pdf.SearchUtils.arraysEqual(bArr, expected);
        } catch (Exception e) {
            valid = false;
        }
        signature.setValid(valid);
        return signature;
    }

    /**
     * The hash covers the storage digest's hash followed by the sign time as eight bytes. The
     * signed hash is byte-swapped, and the fields are then written in the order verifySignature
     * reads them.
     */
    static void writeSignature(com.belvovio.signature.internal.pdf.BinaryWriter writer, com.belvovio.signature.internal.pdf.SignedContent signatureInfo, DigitalSignature2 signature) throws Exception {
        StorageDigest storageDigest = new StorageDigest(signatureInfo.getContent());
        com.belvovio.signature.internal.pdf.MessageDigester digest = com.belvovio.signature.internal.pdf.CertificateSigner.createDigest(8);
        digest.update(storageDigest.getHash(), 0, storageDigest.getHash().length);
        long fileTime = signature.getSignTimeRaw().toFileTime();
        // The bytes run from the lowest-order byte to the highest.
        digest.update(new byte[]{(byte) fileTime, (byte) (fileTime >>> 8), (byte) (fileTime >>> 16), (byte) (fileTime >>> 24), (byte) (fileTime >>> 32), (byte) (fileTime >>> 40), (byte) (fileTime >>> 48), (byte) (fileTime >>> 56)}, 0, 8);
        byte[] signHash = new byte[digest.getDigestSize()];
        digest.doFinal(signHash, 0);
        com.belvovio.signature.internal.pdf.SigningKey signingKey = signature.getCertificateInfo();
        byte[] signed = com.belvovio.signature.internal.pdf.CertificateSigner.signHash(signingKey, signHash, 8);
        com.belvovio.signature.internal.pdf.ByteArrays.swapByteOrderRange(signed, 0, signed.length);
        byte[] encoded = signature.getSignatureProvider().getCertificate().getEncoded();
        // The two string lengths are zero, matching the two empty strings written below.
        writer.writeInt(0);
        writer.writeInt(0);
        Date notAfter = signature.getSignatureProvider().getCertificate().getNotAfter();
        // The certificate's expiry fills the first time field, which verifySignature reads and
        // discards.
        writeLong(writer, com.belvovio.signature.internal.pdf.DateTimeValue.fromDate(notAfter));
        writeLong(writer, signature.getSignTimeRaw());
        writer.writeInt(32771);
        // The signature and certificate lengths are followed by four zero ints, so the reserved
        // and extra blocks have no bytes.
        writer.writeInt(signed.length);
        writer.writeInt(encoded.length);
        writer.writeInt(0);
        writer.writeInt(0);
        writer.writeInt(0);
        writer.writeInt(0);
        // For each of these, verifySignature reads (0 + 1) * 2 = 2 bytes.
        writeStringBytes("", writer);
        writeStringBytes("", writer);
        writer.writeBytes(signed);
        writer.writeBytes(encoded);
    }

    /**
     * Writes the high 32 bits first and then the low 32 bits, the order verifySignature reads them
     * in.
     */
    private static void writeLong(com.belvovio.signature.internal.pdf.BinaryWriter writer, com.belvovio.signature.internal.pdf.DateTimeValue time) throws Exception {
        long fileTime = time.toFileTime();
        writer.writeInt((int) (fileTime >> 32));
        writer.writeInt((int) fileTime);
    }

    /**
     * True directly when second is empty, ungrouped and right after first, and first is unpinned
     * and collapsible. Otherwise second must be grouped, collapsible and in a group whose members
     * all lack children, and every node after first must be empty with second among them.
     */
    static boolean isRemovable(ChildNode first, ChildNode second) {
        boolean removable;
        if (!second.isEmpty()) {
            removable = false;
        } else if (second.isGrouped()) {
            removable = false;
        } else {
            removable = (ChildNode) first.next == second && !first.isPinned() && first.isCollapsible();
        }
        if (!removable) {
            boolean isLast;
            if (second.isGrouped()) {
                boolean groupEmpty;
                ChildNode member = second.getGroup();
                while (true) {
                    // The walk stops at the first member that belongs to another group, or at the
                    // end of the list.
                    if (member == null || member.getGroup() != second.getGroup()) {
                        groupEmpty = true;
                        break;
                    }
                    if (null != member.getFirstChild() || null != member.getLastChild()) {
                        groupEmpty = false;
                        break;
                    }
                    member = (ChildNode) member.next;
                }
                check: {
                    if (!groupEmpty) {
                        isLast = false;
                    } else if (!second.isCollapsible()) {
                        isLast = false;
                    } else {
                        boolean found = false;
                        // The scan runs to the end of the list, not just to second, so any
                        // non-empty node after second also gives false.
                        for (ChildNode node = (ChildNode) first.next; node != null; node = (ChildNode) node.next) {
                            if (!node.isEmpty()) {
                                isLast = false;
                                break check;
                            }
                            if (node == second) {
                                found = true;
                            }
                        }
                        isLast = found;
                    }
                }
            } else {
                isLast = false;
            }
            if (!isLast) {
                return false;
            }
        }
        return true;
    }

    /**
     * Computes i * i2 / 100 as i * r / (100 / (i2 / r)), where r is i2 with factors of 2 and 5
     * removed. E.g. i2=75 gives r=3 and i*3/4; i2=50 gives r=1 and i/2. i2=0 gives r=0 and throws
     * ArithmeticException.
     */
    static int scaleByPercent(int i, int i2) {
        int reduceFraction = reduceFraction(i2);
        return (i * reduceFraction) / (100 / (i2 / reduceFraction));
    }

    /**
     * Divides by 5, 2, 5 and 2 in turn, each only when it divides evenly, removing at most the
     * factors of 100. E.g. 75 becomes 15 and then 3, and 100 becomes 20, 10, 2 and 1.
     */
    static int reduceFraction(int i) {
        if (i % 5 == 0) {
            i /= 5;
        }
        if (i % 2 == 0) {
            i /= 2;
        }
        if (i % 5 == 0) {
            i /= 5;
        }
        return i % 2 == 0 ? i / 2 : i;
    }

    /**
     * Returns null for a missing fill, an unfilled shape, an empty image source or an unlisted
     * fill type. Types 0 and 9 give a solid background in the fore color.
     */
    static CssStyleBuilder buildBackground(DrawingShape fillFormat, ImageRenderer imageRenderer) throws Exception {
        if (fillFormat == null) {
            return null;
        }
        if (!fillFormat.getFilled()) {
            return null;
        }
        switch (fillFormat.getFill().getFillType()) {
            case 7: {
                double angle = fillFormat.getFill().getAngle();
                com.belvovio.signature.internal.pdf.Brush2 foreColor = fillFormat.getFill().getForeColor();
                com.belvovio.signature.internal.pdf.Brush2 backColor = getFillColor(fillFormat.getFill().getBackColor(), fillFormat);
                CssValueList gradient = new CssValueList();
                // The angle is truncated to an int, e.g. -45.7 becomes -45. Angles not listed
                // leave the gradient with no entries.
                switch ((int) angle) {
                    case -135:
                        // -135 becomes -45, -90 becomes 90, -45 becomes 45 and 0 becomes 180. A
                        // focus near 100 flips the order of the colours.
                        gradient.add(new CssAngle(angle + 90.0));
                        if (isNearHundred(fillFormat.getFill().getFocus())) {
                            appendPatternThree(gradient, foreColor, backColor);
                            break;
                        } else {
                            appendPatternThree(gradient, backColor, foreColor);
                            break;
                        }
                    case -90:
                        gradient.add(new CssAngle(angle + 180.0));
                        if (isNearHundred(fillFormat.getFill().getFocus())) {
                            appendPatternThree(gradient, foreColor, backColor);
                            break;
                        } else {
                            appendPatternThree(gradient, backColor, foreColor);
                            break;
                        }
                    case -45:
                        gradient.add(new CssAngle(angle + 90.0));
                        if (isNearHundred(fillFormat.getFill().getFocus())) {
                            appendPatternThree(gradient, backColor, foreColor);
                            break;
                        } else {
                            appendPatternThree(gradient, foreColor, backColor);
                            break;
                        }
                    case 0:
                        gradient.add(new CssAngle(angle + 180.0));
                        if (isNearHundred(fillFormat.getFill().getFocus())) {
                            appendPatternFour(gradient, foreColor, backColor);
                            break;
                        } else {
                            appendPatternFour(gradient, backColor, foreColor);
                            break;
                        }
                    default:
                        break;
                }
                CssStyleBuilder style = new CssStyleBuilder();
                style.setGradient(gradient);
                return style;
            }
            case 0: {
                CssStyleBuilder style = new CssStyleBuilder();
                style.setBackground(new ColorValue(fillFormat.getFill().getForeColor()), null, null, null, null);
                return style;
            }
            case 1:
            case 2:
            case 3: {
                // Types 1 to 3 use the renderer's image source as the background image.
                String src = imageRenderer.getImageSource(fillFormat);
                if (com.belvovio.signature.internal.pdf.StringHelper.isNullOrEmpty(src)) {
                    return null;
                }
                CssStyleBuilder style = new CssStyleBuilder();
                style.setProperty("background-image", src);
                return style;
            }
            case 9: {
                CssStyleBuilder style = new CssStyleBuilder();
                style.setBackground(new ColorValue(fillFormat.getFill().getForeColor()), null, null, null, null);
                return style;
            }
            default:
                return null;
        }
    }

    private static boolean isNearHundred(double v) {
        // The test is strict: 99.5 passes, while 101.0 and 99.0 do not.
        if (Math.abs(v - 100.0) < 1.0) {
            return true;
        }
        return false;
    }

    /**
     * Four stops alternating first, second, first, second.
     */
    private static void appendPatternFour(CssValueList gradient, com.belvovio.signature.internal.pdf.Brush2 first, com.belvovio.signature.internal.pdf.Brush2 second) {
        gradient.add(new ColorValue(first));
        gradient.add(new ColorValue(second));
        gradient.add(new ColorValue(first));
        gradient.add(new ColorValue(second));
    }

    /**
     * Three stops, with first at both ends and second in the middle.
     */
    private static void appendPatternThree(CssValueList gradient, com.belvovio.signature.internal.pdf.Brush2 first, com.belvovio.signature.internal.pdf.Brush2 second) {
        gradient.add(new ColorValue(first));
        gradient.add(new ColorValue(second));
        gradient.add(new ColorValue(first));
    }

    /**
     * Sides 1, 2, 3 and 0 go to the right, bottom, left and top borders. A side whose border is
     * the default leaves the frame's existing border unchanged.
     */
    static void applyBorders(CssStyleDeclaration declaration, FrameBase frameBase) throws Exception {
        BorderLine2 forSide = BorderLine2.forSide(declaration, 1);
        if (!forSide.isDefault()) {
            forSide.writeTo(frameBase.getBorders().getRightBorder());
        }
        forSide = BorderLine2.forSide(declaration, 2);
        if (!forSide.isDefault()) {
            forSide.writeTo(frameBase.getBorders().getBottomBorder());
        }
        forSide = BorderLine2.forSide(declaration, 3);
        if (!forSide.isDefault()) {
            forSide.writeTo(frameBase.getBorders().getLeftBorder());
        }
        forSide = BorderLine2.forSide(declaration, 0);
        if (!forSide.isDefault()) {
            forSide.writeTo(frameBase.getBorders().getTopBorder());
        }
    }

    static String escapeDoubleQuotes(String str) {
        return escapeString(str, '\"');
    }

    static String escapeSingleQuotes(String str) {
        return escapeString(str, '\'');
    }

}
