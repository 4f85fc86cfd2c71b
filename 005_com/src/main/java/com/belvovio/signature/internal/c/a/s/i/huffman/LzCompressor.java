/*
 * Compresses a byte array by LZ-style matching and codes the result through three HuffmanTree
 * instances built on one BitWriter: a symbol tree for literals, match-length heads and three
 * repeat-byte symbols, a length tree for extra length bits, and a distance tree for 3-bit distance
 * groups. compress builds an instance, process places the input after a synthetic 7168-byte
 * prefix, and encode walks the input once, asking findBestMatch at each position whether a match
 * beats a literal. Two-byte hash chains in hashTable supply candidates, each input position is
 * added once, either in findBestMatch or in encode's loop over matched bytes, and
 * HuffmanTree.getCost prices every choice.
 */
package com.belvovio.signature.internal.c.a.s.i.huffman;

import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class LzCompressor {
    /**
     * Encoded distances of 512 or more never carry a length-2 match, so their lengths are coded
     * relative to minFarMatchLength instead of minMatchLength.
     */
    private static int maxShortMatchDistance = 512;
    private static int distanceBias = 1;
    private static int distanceBits = 3;
    private static int minMatchLength = 2;
    private static int minFarMatchLength = 3;
    private static int lengthBits = 3;
    /**
     * Each length symbol holds two value bits plus one continuation flag, hence lengthBits - 1.
     */
    private static int lengthChunkBits = lengthBits - 1;
    /**
     * Size of the synthetic prefix built by preload; input bytes start at this offset in buffer,
     * and matches may reach back into the prefix.
     */
    private static int preloadSize = 7168;
    private static int defaultMaxDistance = Integer.MAX_VALUE;
    private final BitWriter bitWriter;
    private final boolean headerFlag;
    private int dataLength;
    private int maxDistance;
    private HuffmanTree distanceTree;
    private HuffmanTree lengthTree;
    private HuffmanTree symbolTree;
    private int distanceChunks;
    /**
     * One bucket per two-byte value (first byte << 8 | second byte), each a newest-first chain of
     * positions where that pair starts.
     */
    private MatchNode[] hashTable;
    private int symbolCount;
    /**
     * Largest encoded distance, 2^(3 * distanceChunks), that distanceChunks groups can hold once
     * distanceBias is subtracted.
     */
    private int maxEncodableDistance;
    private int dup2Symbol;
    private int dup4Symbol;
    private int dup6Symbol;
    /**
     * Prefix followed by the input; its length is preloadSize + dataLength.
     */
    private byte[] buffer;

    private LzCompressor() {
        bitWriter = new BitWriter();
        headerFlag = false;
        this.maxDistance = defaultMaxDistance;
    }

    private void process(byte[] data) {
        // The header bit is 0 here, because the only constructor sets headerFlag to false.
        bitWriter.writeBool(headerFlag);
        dataLength = data.length;
        setSizes(dataLength);
        distanceTree = new HuffmanTree(bitWriter, 1 << distanceBits);
        lengthTree = new HuffmanTree(bitWriter, 1 << lengthBits);
        // symbolCount comes from setSizes, so that call has to come first.
        symbolTree = new HuffmanTree(bitWriter, symbolCount);
        buffer = new byte[preloadSize + dataLength];
        SystemArray.copy(SystemArray.wrap(data), 0, SystemArray.wrap(buffer), preloadSize, dataLength);
        encode();
        bitWriter.flush();
    }

    /**
     * Picks the fewest 3-bit distance groups whose range covers the dataLength field: for 100
     * bytes, one group covers 8, two cover 64, three cover 512, so distanceChunks is 3,
     * maxEncodableDistance 512, dup2Symbol 256 + 8 * 3 = 280 and symbolCount 283.
     */
    private void setSizes(int length) {
        distanceChunks = 1;
        for (maxEncodableDistance = distanceBias + (1 << (distanceBits * distanceChunks)) - 1;
             maxEncodableDistance < dataLength; maxEncodableDistance = distanceBias + (1 << (distanceBits * distanceChunks)) - 1) {
            ++distanceChunks;
        }
        // Symbols above 256 encode match lengths; the last three repeat the byte 2, 4 or 6 positions back.
        dup2Symbol = 256 + (1 << lengthBits) * distanceChunks;
        dup4Symbol = dup2Symbol + 1;
        dup6Symbol = dup4Symbol + 1;
        symbolCount = dup6Symbol + 1;
    }

    private void encode() {
        this.preload();
        // The input length follows the header bit as its low 24 bits, highest first.
        bitWriter.writeBits(dataLength, 24);

        int endIndex = preloadSize + dataLength;
        int[] match = new int[1];
        int startIndex = preloadSize;
        // Each pass codes one literal or one match starting at position; after a match the loop
        // steps over its remaining bytes, adding each to the hash chains so later searches can
        // find them.
        while (startIndex < endIndex) {
            int position = startIndex++;
            int length = this.findBestMatch(startIndex - 1, match);
            if (length > 0) {
                int distance = match[0];
                int chunks = distanceChunkCount(match[0]);
                // The length symbol goes out before the distance groups, and its symbol index also
                // carries the distance's group count.
                this.writeLength(length, distance, chunks);
                this.writeDistance(match[0], chunks);
                for (int index = 1; index < length; ++index) {
                    this.insertNode(startIndex++);
                }
            } else {
                // Repeat symbols are tried nearest first, so a byte equal to both the bytes 2 and
                // 4 back costs dup2Symbol; position is at least preloadSize, so the position >= n
                // tests always hold.
                byte currentDataByte = buffer[position];
                if (position >= 2 && currentDataByte == buffer[position - 2]) {
                    symbolTree.writeSymbol(dup2Symbol);
                } else if (position >= 4 && currentDataByte == buffer[position - 4]) {
                    symbolTree.writeSymbol(dup4Symbol);
                } else if (position >= 6 && currentDataByte == buffer[position - 6]) {
                    symbolTree.writeSymbol(dup6Symbol);
                } else {
                    // A literal's symbol index is its unsigned byte value, 0 to 255.
                    symbolTree.writeSymbol(buffer[position] & 255 & 255);
                }
            }
        }
    }

    /**
     * Fills buffer[0..7168) with a fixed prefix and registers each position: 32 * 96 pairs (first
     * 0..31, second 0..95) take 6144 bytes, then each value 0..255 repeated four times fills
     * exactly the remaining 1024. insertNode(0) registers nothing, since no pair ends there.
     */
    private void preload() {
        hashTable = new MatchNode[65536];
        int position = 0;
        for (int first = 0; first < 32; ++first) {
            for (int second = 0; second < 96; ++second) {
                buffer[position] = (byte) first;
                insertNode(position++);
                buffer[position] = (byte) second;
                insertNode(position++);
            }
        }
        for (int value = 0; position < preloadSize && value < 256; ++value) {
            buffer[position] = (byte) value;
            insertNode(position++);
            buffer[position] = (byte) value;
            insertNode(position++);
            buffer[position] = (byte) value;
            insertNode(position++);
            buffer[position] = (byte) value;
            insertNode(position++);
        }
    }

    /**
     * Lazy matching: takes the best match at position, registers position in the chains, then may
     * drop or shorten that match by comparing it with matches one byte later or right after it.
     * Returns 0 to ask for a literal; the chosen encoded distance goes to distanceOut[0].
     */
    private int findBestMatch(int position, int[] distanceOut) {
        int[] match = new int[1];
        int[] gain = new int[1];
        int[] cost = new int[1];
        int start = position;
        int length = findMatch(position, match, gain, cost);
        // The pair ending at position is registered only after the search, so the nearest
        // candidate starts at position - 2 and distance is at least 2.
        this.insertNode(position++);
        if (gain[0] > 0) {
            int[] match2 = new int[1];
            int[] gain2 = new int[1];
            int[] cost2 = new int[1];
            int nextLength = findMatch(position, match2, gain2, cost2);
            int literalCost = symbolTree.getCost(buffer[start] & 255 & 255);
            // Emit a literal when the match at the next position is cheaper per byte.
            if (gain2[0] >= gain[0] && cost[0] > (cost2[0] * nextLength + literalCost) / (nextLength + 1)) {
                length = 0;
            } else if (length > 3) {
                int followLength = findMatch(start + length, match2, gain2, cost2);
                if (followLength >= 2) {
                    int[] match3 = new int[1];
                    int[] gain3 = new int[1];
                    int[] cost3 = new int[1];
                    int altLength = findMatch(start + length - 1, match3, gain3, cost3);
                    if (altLength > followLength && cost3[0] < cost2[0]) {
                        int altChunks = distanceChunkCount(match[0] + 1);
                        int altCost = this.lengthCost(length - 1, match[0] + 1, altChunks) + distanceCost(match[0] + 1, altChunks) + cost3[0] * altLength;
                        // E.g. length 6 at encoded 10 becomes length 5 at encoded 11 when (cost *
                        // 6 + cost2 * followLength) / (6 + followLength) exceeds altCost / (5 +
                        // altLength).
                        if ((cost[0] * length + cost2[0] * followLength) / (length + followLength) > altCost / (length - 1 + altLength)) {
                            --length;
                            ++match[0];
                        }
                    }
                }
            }
            // A length-2 match is weighed against dup2Symbol plus one literal: dup2Symbol for the
            // first byte when it equals the byte two back, or a literal then dup2Symbol when the
            // second byte equals the byte before start; if twice the match's per-byte cost is
            // higher, a literal is chosen.
            if (length == 2) {
                if (start >= 2 && buffer[start] == buffer[start - 2]) {
                    int dupCost = symbolTree.getCost(dup2Symbol);
                    if (cost[0] * 2 > dupCost + symbolTree.getCost(buffer[start + 1] & 255 & 255)) {
                        length = 0;
                    }
                } else if (start >= 1 && start + 1 < buffer.length && buffer[start + 1] == buffer[start - 1]) {
                    int dupCost = symbolTree.getCost(dup2Symbol);
                    if (cost[0] * 2 > literalCost + dupCost) {
                        length = 0;
                    }
                }
            }
        }
        distanceOut[0] = match[0];
        return length;
    }

    /**
     * Walks the chain for the pair at position, newest first, and keeps the candidate with the
     * largest gain, the literal cost of its bytes minus its length and distance cost; returns that
     * length and fills distanceOut, gainOut and costOut (total cost over length, integer
     * division). With fewer than two bytes left it returns 0 with zero outputs.
     */
    private int findMatch(int position, int[] distanceOut, int[] gainOut, int[] costOut) {
        // prefixCost[k] caches the literal cost of the first k bytes at position, filled lazily up
        // to 32.
        int[] prefixCost = new int[33];
        int remaining = this.buffer.length - position;
        int prefixCount = 0;
        int bestLength = 0;
        int bestGain = 0;
        int bestDistance = 0;
        int bestCost = 0;
        if (remaining > 1) {
            MatchNode node = hashTable[(this.buffer[position] & 255 & 255) << 8 | (this.buffer[position + 1] & 255 & 255)];
            MatchNode previous = null;
            int visited = 0;
            while (node != null) {
                int nodePosition = node.position;
                int distance = position - nodePosition;
                // The constructor leaves maxDistance at Integer.MAX_VALUE, so only the 256-node
                // limit cuts chains here; the 257th node is never the head, so previous is set in
                // that case.
                if (++visited > 256 || distance > this.maxDistance) {
                    // Drop the rest of the chain: it is too long or too far back.
                    if (hashTable[(this.buffer[position] & 255 & 255) << 8 | (this.buffer[position + 1] & 255 & 255)] == node) {
                        hashTable[(this.buffer[position] & 255 & 255) << 8 | (this.buffer[position + 1] & 255 & 255)] = null;
                        break;
                    }
                    previous.next = null;
                    break;
                } else {
                    // A match may not run into its own start (length at most distance) or past the
                    // buffer's end.
                    int maxLength = Math.min(distance, remaining);
                    if (maxLength >= minMatchLength) {
                        // The first two bytes already match, because the bucket key is the pair
                        // itself.
                        int matchIndex = nodePosition + 2;
                        int matchLength = 2;
                        while (matchLength < maxLength && this.buffer[matchIndex] == this.buffer[position + matchLength]) {
                            ++matchIndex;
                            ++matchLength;
                        }
                        if (matchLength >= minMatchLength) {
                            // Encoded distance counts back from the match's last byte: at position
                            // 100 a node at 90 with length 4 gives distance 10 and encoded 7,
                            // never below 1 since length is at most distance.
                            int encodedDistance = distance - matchLength + 1;
                            // Besides the range limits, a length-2 match needs an encoded distance
                            // under 512, and a candidate is priced only if it is longer than the
                            // best, no farther, or within 2 bytes of the best length at up to 8
                            // times its distance (16 times if at least as long).
                            if (encodedDistance <= maxEncodableDistance && (matchLength != 2 || encodedDistance < maxShortMatchDistance) && (matchLength > bestLength || encodedDistance <= bestDistance || (matchLength > bestLength - 2 && (encodedDistance <= bestDistance << distanceBits || (matchLength >= bestLength && encodedDistance <= bestDistance << distanceBits + 1))))) {
                                int literalCost;
                                if (matchLength > prefixCount) {
                                    int limit = matchLength;
                                    if (limit > 32) {
                                        limit = 32;
                                    }
                                    for (int index = prefixCount; index < limit; ++index) {
                                        byte value = buffer[position + index];
                                        prefixCost[index + 1] = prefixCost[index] + symbolTree.getCost((value & 255) & 255);
                                    }
                                    prefixCount = limit;
                                    // E.g. prefixCost[32] of 320 and length 40 give 320 + 10 * 8 =
                                    // 400.
                                    if (matchLength > 32) {
                                        // Extrapolate the literal cost beyond the first 32 bytes.
                                        final int prefix = prefixCost[32];
                                        literalCost = prefix + prefix / 32 * (matchLength - 32);
                                    } else {
                                        literalCost = prefixCost[matchLength];
                                    }
                                } else {
                                    literalCost = prefixCost[matchLength];
                                }
                                if (literalCost > bestGain) {
                                    int chunks = distanceChunkCount(encodedDistance);
                                    int matchCost = this.lengthCost(matchLength, encodedDistance, chunks);
                                    // chunks << 16 serves as a quick charge for the distance, so
                                    // distanceCost is computed only when this test passes.
                                    if (literalCost - matchCost - (chunks << 16) > bestGain) {
                                        final int totalCost = matchCost + this.distanceCost(encodedDistance, chunks);
                                        final int gain = literalCost - totalCost;
                                        if (gain > bestGain) {
                                            bestGain = gain;
                                            bestLength = matchLength;
                                            bestDistance = encodedDistance;
                                            bestCost = totalCost;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    previous = node;
                    node = node.next;
                }
            }
        }
        costOut[0] = ((bestLength > 0) ? (bestCost / bestLength) : 0);
        distanceOut[0] = bestDistance;
        gainOut[0] = bestGain;
        return bestLength;
    }

    /**
     * Number of 3-bit groups, rounded up, that highestBit(distance - distanceBias) spans: (h + 2)
     * / 3, so h of 4 gives 2.
     */
    private static int distanceChunkCount(final int distance) {
        return (HuffmanTree.highestBit(distance - distanceBias) + distanceBits - 1) / distanceBits;
    }

    /**
     * The value is length - 3 for encoded distances of 512 or more and length - 2 otherwise, then
     * split into 2-bit groups, highest first. Each group becomes a 3-bit symbol whose bit 2 says
     * more groups follow; the first goes to symbolTree at 256 + symbol + (chunks - 1) * 8, and the
     * rest go to lengthTree.
     */
    private void writeLength(int length, int distance, int chunks) {
        int value;
        if (distance >= maxShortMatchDistance) {
            value = length - minFarMatchLength;
        } else {
            value = length - minMatchLength;
        }
        int highestBit = HuffmanTree.highestBit(value);
        int bits;
        // Round the bit count up to a whole number of chunks.
        for (bits = lengthChunkBits; bits < highestBit; bits += lengthChunkBits) {
        }
        // With highestBit at most 2, bits is 2 and mask 2, so one symbol holds value's low two
        // bits; value 3 with chunks 2 gives symbol 256 + 3 + 8 = 267.
        int mask = 1 << bits - 1;
        int symbol;
        if (highestBit > lengthChunkBits) {
            symbol = 2;
        } else {
            symbol = 0;
        }
        if ((value & mask) != 0x0) {
            symbol |= 0x1;
        }
        int nextMask = mask >> 1;
        symbol <<= 1;
        if ((value & nextMask) != 0x0) {
            symbol |= 0x1;
        }
        int restMask = nextMask >> 1;
        this.symbolTree.writeSymbol(256 + symbol + (chunks - 1) * (1 << lengthBits));
        // With highestBit 5, bits is 6 and the first symbol holds bits 5 and 4 with the flag set;
        // lengthTree then gets bits 3 and 2 flagged (left 3) and bits 1 and 0 unflagged (left 1).
        for (int left = highestBit - lengthChunkBits; left >= 1; left -= lengthChunkBits) {
            if (left > lengthChunkBits) {
                symbol = 2;
            } else {
                symbol = 0;
            }
            if ((value & restMask) != 0x0) {
                symbol |= 0x1;
            }
            int halfMask = restMask >> 1;
            symbol <<= 1;
            if ((value & halfMask) != 0x0) {
                symbol |= 0x1;
            }
            restMask = halfMask >> 1;
            lengthTree.writeSymbol(symbol);
        }
    }

    /**
     * Mirrors writeLength step for step but sums getCost instead of writing; the two must change
     * together or the costs stop matching the output.
     */
    private int lengthCost(final int length, final int distance, final int chunks) {
        int value;
        if (distance >= maxShortMatchDistance) {
            value = length - minFarMatchLength;
        } else {
            value = length - minMatchLength;
        }
        int highestBit = HuffmanTree.highestBit(value);
        int bits;
        // Round the bit count up to a whole number of chunks.
        for (bits = lengthChunkBits; bits < highestBit; bits += lengthChunkBits) {
        }
        int mask = 1 << bits - 1;
        int symbol;
        if (highestBit > lengthChunkBits) {
            symbol = 2;
        } else {
            symbol = 0;
        }
        if ((value & mask) != 0x0) {
            symbol |= 0x1;
        }
        int nextMask = mask >> 1;
        symbol <<= 1;
        if ((value & nextMask) != 0x0) {
            symbol |= 0x1;
        }
        int restMask = nextMask >> 1;

        int cost = symbolTree.getCost(256 + symbol + (chunks - 1) * (1 << lengthBits));
        for (int left = highestBit - lengthChunkBits; left >= 1; left -= lengthChunkBits) {
            if (left > lengthChunkBits) {
                symbol = 2;
            } else {
                symbol = 0;
            }
            if ((value & restMask) != 0x0) {
                symbol |= 0x1;
            }
            final int halfMask = restMask >> 1;
            symbol <<= 1;
            if ((value & halfMask) != 0x0) {
                symbol |= 0x1;
            }
            restMask = halfMask >> 1;
            cost += lengthTree.getCost(symbol);
        }
        return cost;
    }

    /**
     * Writes distance - 1 as chunks 3-bit groups, highest first: encoded distance 20 with chunks 2
     * gives 19, binary 010 011, so symbols 2 then 3.
     */
    private void writeDistance(final int distance, final int chunks) {
        final int value = distance - distanceBias;
        final int mask = (1 << distanceBits) - 1;
        for (int shift = (chunks - 1) * distanceBits; shift >= 0; shift -= distanceBits) {
            int symbol = value >> shift & mask;
            distanceTree.writeSymbol(symbol);
        }
    }

    /**
     * Same grouping as writeDistance, summing distanceTree costs instead of writing.
     */
    private int distanceCost(final int distance, final int chunks) {
        int cost = 0;
        final int value = distance - distanceBias;
        final int mask = (1 << distanceBits) - 1;
        for (int shift = (chunks - 1) * distanceBits; shift >= 0; shift -= distanceBits) {
            cost += distanceTree.getCost(value >> shift & mask);
        }
        return cost;
    }

    /**
     * Registers the pair ending at position (bytes position - 1 and position) by pushing a node
     * onto the front of its bucket, so chains run newest first and findMatch meets the nearest
     * candidates before its 256-node limit.
     */
    private void insertNode(final int position) {
        final byte value = buffer[position];
        if (position > 0) {
            MatchNode node = new MatchNode();
            final int hash = (buffer[position - 1] & 255 & 255) << 8 | (value & 255 & 255);
            node.position = position - 1;
            node.next = hashTable[hash];
            hashTable[hash] = node;
        }
    }

    private byte[] getOutput() {
        return bitWriter.toArray();
    }

    /**
     * Each call uses a new instance, so no tree or chain state carries over between inputs.
     */
    public static byte[] compress(final byte[] array) {
        final LzCompressor lzCompressor = new LzCompressor();
        lzCompressor.process(array);
        return lzCompressor.getOutput();
    }

    /**
     * Length of the prefix that preload builds in front of the data.
     */
    public static int getPreloadSize() {
        return preloadSize;
    }

    /**
     * position is where a two-byte pair starts; next links to the node inserted before it for the
     * same pair.
     */
    private static class MatchNode {
        public int position;
        public MatchNode next;
    }
}
