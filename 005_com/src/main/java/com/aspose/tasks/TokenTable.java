/*
 * Holds a fixed table of token descriptors in categories 1 to 3 and an index that finds the next
 * token in a string. The static block fills the shared list once. Each TokenIndex then groups the
 * descriptors by lowercased first character and records the longest token text. find moves forward
 * through offsets calling matchAt, which checks only that character's bucket and returns the first
 * descriptor matching there. Because buckets keep table order, earlier entries take precedence.
 * getInstance builds the index on first use and reuses it afterwards.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections.generic.ObjectList;
import com.aspose.tasks.private_.decimal.CharClassifier;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.StringHelper;

class TokenTable {
    static class TokenIndex {
        /**
         * Shared by all indexes; filled once by the static block before any index reads it.
         */
        private static final IObjectCollection<TokenDescriptor> all = new ObjectList<TokenDescriptor>();

        private final HashIntMap<Character, IObjectCollection<TokenDescriptor>> byFirstChar;
        private int maxLength;

        static {
            // The category 1 entries carry orders 1 to 5, which firstWeight can return as their
            // priority.
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 1, 1));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 1, 2));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 1, 3));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 1, 4));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 1, 5));

            // These four entries are case-flagged, so matchAt compares them exactly; the entry
            // after them uses the lowercased comparison.
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2, true, new LabelSource(1, false)));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2, true, new LabelSource(1, true)));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2, true, new LabelSource(2, false)));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2, true, new LabelSource(2, true)));

            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2, false, new LabelSource(0, false)));

            // The remaining category 2 entries have no extras, a type name or a formatter; where
            // first characters collide, their order here decides which one matches.
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2, ByteUtil.decode(new byte[]{})));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2, ByteUtil.decode(new byte[]{})));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2, ByteUtil.decode(new byte[]{})));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2, ByteUtil.decode(new byte[]{})));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2, ByteUtil.decode(new byte[]{})));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2, ByteUtil.decode(new byte[]{})));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2, ByteUtil.decode(new byte[]{})));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2, ByteUtil.decode(new byte[]{})));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2, ByteUtil.decode(new byte[]{})));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2, ByteUtil.decode(new byte[]{})));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2, ByteUtil.decode(new byte[]{})));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2, new DateTokenFormatter()));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2, new TimeTokenFormatter()));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2, new TextTokenFormatter()));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2, new NumberTokenFormatter()));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 2, new FlagTokenFormatter()));
            // The three category 3 entries close the table.
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 3));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 3));
            all.append(new TokenDescriptor(ByteUtil.decode(new byte[]{}), 3));
        }

        TokenIndex() {
            byFirstChar = new HashIntMap<Character, IObjectCollection<TokenDescriptor>>();

            for (TokenDescriptor tok : all) {
                // maxLength caps how much input matchAt lowercases at once, so it has to cover the
                // longest token.
                if (tok.getReplacement().length() > maxLength) {
                    maxLength = tok.getReplacement().length();
                }

                // Keys are lowercased to agree with matchAt, which lowercases the input character
                // before lookup.
                char first = CharClassifier.toLowerSimple(tok.getReplacement().charAt(0));
                IObjectCollection<TokenDescriptor> candidates;
                IObjectCollection[] t__ = new IObjectCollection[1];
                // tryGetValue fills the one-element array; a missing bucket is created and stored
                // first so the token can be appended to it.
                if (!byFirstChar.tryGetValue(first, t__)) {
                    t__[0] = candidates = new ObjectList<TokenDescriptor>();
                    byFirstChar.put(first, t__[0]);
                }
                candidates = t__[0];

                candidates.append(tok);
            }
        }

        /**
         * Finds the next token occurrence
         *
         * @return A token or null
         */
        TokenDescriptor find(String tok, int[] index) {
            // index is both input and output: it starts at the search offset and ends at the match
            // offset, or at the string length when nothing matches.
            while (index[0] < tok.length()) {
                TokenDescriptor res = matchAt(tok, index[0]);
                if (res != null) return res;

                ++index[0];
            }

            return null;
        }

        TokenDescriptor matchAt(String tok, int offset) {
            IObjectCollection<TokenDescriptor> candidates;
            IObjectCollection[] t__ = new IObjectCollection[1];
            // Without a bucket for the lowercased character, no token can start at this offset.
            if (!byFirstChar.tryGetValue(CharClassifier.toLowerSimple(tok.charAt(offset)), t__))
                return null;

            candidates = t__[0];
            // At most maxLength characters from offset are lowercased, clipped at the end of the
            // string.
            String lower = StringHelper.toLowerInvariant(StringHelper.substring(tok, offset, MathHelper.minInt(maxLength, tok.length() - offset)));
            for (TokenDescriptor t : candidates) {
                // Case-flagged tokens compare the raw input slice of their own length, clipped at
                // the end, by ordinal equality.
                if (t.isIgnoreCase() && StringHelper.equalsOrdinal(StringHelper.substring(tok, offset, MathHelper.minInt(t.getReplacement().length(), tok.length() - offset)), t.getReplacement()))
                    return t;

                // Other tokens match when the lowercased slice starts with their text, so that
                // text must be lowercase to ever match.
                if (!t.isIgnoreCase() && StringHelper.startsWith(lower, t.getReplacement())) return t;
            }

            return null;
        }

        int firstWeight(char chFirst) {
            IObjectCollection<TokenDescriptor> candidates;
            IObjectCollection[] t__ = new IObjectCollection[1];
            // Returns 0 unless the character has a bucket with exactly one descriptor; the key is
            // not lowercased here.
            if (!(byFirstChar.tryGetValue(chFirst, t__) && t__[0].size() <= 1))
                return 0;

            candidates = t__[0];

            // That single descriptor's priority is the result.
            return candidates.getAt(0).getPriority();
        }
    }


    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static TokenIndex instance;

    /**
     * Returns the shared index, creating it on first use
     *
     * @return TokenIndex
     */
    static TokenIndex getInstance() { return instance == null ? (instance = new TokenIndex()) : instance; }


}
