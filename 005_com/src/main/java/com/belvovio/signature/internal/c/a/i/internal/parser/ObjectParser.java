/*
 * Builds nested values from the tokens of a ByteReader and offers static helpers that navigate,
 * merge and copy such values. parseValue returns scalars directly and recurses into parseArray or
 * parseDictionary for opening tokens. It hands closing tokens back as Token objects, which is how
 * those two loops find their end. resolveSelector walks the resulting trees of ObjectList,
 * Dictionary2 and scalars with a path string, mergeDictionaries overlays one tree on another, and
 * deepCopy rebuilds them.
 */
package com.belvovio.signature.internal.c.a.i.internal.parser;

import com.belvovio.signature.internal.shared.platform.runtime.internal.Exceptions.InvalidFormatException;
import com.belvovio.signature.internal.shared.platform.runtime.internal.globalization.Culture;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.shared.platform.runtime.internal.lang.StringHelper;
import com.belvovio.signature.internal.shared.platform.runtime.internal.operators.TypeHelper;
import com.belvovio.signature.internal.shared.platform.runtime.internal.regex.GroupCollection;
import com.belvovio.signature.internal.shared.platform.runtime.internal.regex.Match;
import com.belvovio.signature.internal.shared.platform.runtime.internal.regex.Regex;
import com.belvovio.signature.internal.shared.platform.runtime.internal.text.Utf8Encoding;
import com.belvovio.signature.internal.shared.platform.runtime.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.shared.platform.runtime.system.collections.Generic.KeyValuePair;
import com.belvovio.signature.internal.shared.platform.runtime.system.collections.Generic.ObjectList;

import java.util.Iterator;

public class ObjectParser {
    /**
     * Matches a decimal index in square brackets at the start of a selector, so "[12].x" captures
     * 12 and consumes four characters.
     */
    private static final Regex indexPattern = new Regex("^\\[(?<index>\\d+)\\]", 66);
    /**
     * Matches a key at the start of a selector, with an optional leading dot. The key runs up to
     * the next dot, bracket, @ or $, so ".a[0]" matches ".a" and captures a.
     */
    private static final Regex keyPattern = new Regex("^\\.?(?<key>[^\\.\\[\\]\\@\\$]+)", 66);

    /**
     * The parser keeps no position of its own, so repeated parse calls continue from wherever this
     * reader stands.
     */
    private ByteReader reader;

    public ObjectParser(ByteReader reader) {
        this.reader = reader;
    }

    public static Dictionary2<String, Object> getDictionary(Object object, String selector) {
        return (Dictionary2<String, Object>) resolveSelector(object, selector);
    }

    public static ObjectList<Object> getList(Object object, String selector) {
        return (ObjectList<Object>) resolveSelector(object, selector);
    }

    public static String getString(Object object, String selector) {
        return (String) resolveSelector(object, selector);
    }

    /**
     * Consumes the selector one step at a time and recurses on the rest. For "a[1]$", keyPattern
     * takes "a" and picks that entry, indexPattern takes "[1]" and picks list item 1, and then "$"
     * decodes the bytes found there.
     */
    public static Object resolveSelector(Object object, String selector) {
        if (StringHelper.isNullOrEmpty(selector))
            return object;

        Object result = null;

        // Keys are tried before indexes. A key cannot contain '[', so a selector starting with '['
        // falls through to indexPattern.
        Match dictionaryMatch = keyPattern.match(selector);
        if (dictionaryMatch != null && dictionaryMatch.isSuccess()) {
            return resolveSelector(pickValue((Dictionary2<String, Object>) object, dictionaryMatch.getGroups()), StringHelper.substring(selector, dictionaryMatch.getLength()));
        }

        Match listMatch = indexPattern.match(selector);
        if (listMatch != null && listMatch.isSuccess()) {
            int index = NumberFormatter.parse(listMatch.getGroups().get(1).getValue(), 7, Culture.getInvariant());
            return resolveSelector(((ObjectList<Object>) object).get_Item(index), StringHelper.substring(selector, listMatch.getLength()));
        }

        // $ is accepted only as the entire remaining selector, so "$x" reaches the final else and
        // throws.
        if (StringHelper.equal(selector, "$")) {
            byte[] data = TypeHelper.cast(object, byte[].class);

            // UTF-16 byte order mark: FE FF is big endian, FF FE is little endian
            if ((data[0] & 0xFF) == 0xFE && (data[1] & 0xFF) == 0xFF) {
                result = Utf8Encoding.getBigEndianUnicode().getString(data, 2, data.length - 2);
            }
            else if ((data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xFE) {
                result = Utf8Encoding.getUnicode().getString(data, 2, data.length - 2);
            }
            else {
                throw new com.belvovio.signature.internal.shared.platform.runtime.internal.Exceptions.InvalidFormatException(StringHelper.concat(new String[]{"Failed to find Byte Order mark in string! :", Utf8Encoding.getBigEndianUnicode().getString(data, 0, data.length)}));
            }
        } else {
            // Reached for selectors that start with @ or ], or that are a lone dot, none of which
            // either pattern accepts.
            throw new InvalidFormatException(StringHelper.concat(new String[]{"What does this selector mean? ", selector}));
        }

        return result;
    }

    /**
     * Tries each captured group's value as a key, in group order, and returns the first one
     * present. If none is present, it returns the first value that the dictionary's value iterator
     * yields.
     */
    private static Object pickValue(Dictionary2<String, Object> dict, GroupCollection keyset) {
        int nChar = keyset.getCount();
        for (int iChar = 0; iChar < nChar; ++iChar) {
            final String key = keyset.get(iChar).getValue();
            if (dict.containsKey(key)) {
                return dict.get_Item(key);
            }
        }
        // favor first option!
        return dict.getValues().getIterator().next();
    }

    /**
     * Starts from deepCopy(a) and applies each entry of b. Where b's value is a dictionary and the
     * key already exists, the two are merged recursively; otherwise b's value, deep-copied,
     * replaces or adds the entry. With a={x:1,d:{p:1,q:2}} and b={d:{q:3},y:true}, the result is
     * {x:1,d:{p:1,q:3},y:true}, and a list in b replaces a list in a whole.
     */
    public static Dictionary2<String, Object> mergeDictionaries(Object a, Object b) {
        Dictionary2<String, Object> combined = (Dictionary2<String, Object>) deepCopy(a);
        Dictionary2< String, Object> override = (Dictionary2< String, Object>)b;

        Iterator<KeyValuePair<String, Object>> enumerator = override.getEntryIterator();
        try {
            while (enumerator.hasNext()) {
                KeyValuePair<String, Object> entry = enumerator.next();
                if (TypeHelper.isInstance(entry.getValue(), Dictionary2.class) && combined.containsKey(entry.getKey())) {
                    combined.set_Item(entry.getKey(), mergeDictionaries(combined.get_Item(entry.getKey()), override.get_Item(entry.getKey())));
                } else {
                    combined.set_Item(entry.getKey(), deepCopy(override.get_Item(entry.getKey())));
                }
            }
        } finally {
            // Disposes the iterator in finally, so it is released even when a nested merge or copy
            // throws.
            if (TypeHelper.isInstance(enumerator, Disposable.class)) {
                ((Disposable) enumerator).dispose();
            }
        }

        return combined;
    }

    /**
     * Double, String, Integer and Boolean values are returned as the same object, and byte arrays
     * come back through TypeHelper.cast. Lists and dictionaries are rebuilt element by element,
     * with each element copied recursively. Any other type, such as a Long, throws
     * InvalidFormatException.
     */
    public static Object deepCopy(Object obj) {
        if (TypeHelper.isInstance(obj, Double.class) || TypeHelper.isInstance(obj, String.class) || TypeHelper.isInstance(obj, Integer.class) || TypeHelper.isInstance(obj, Boolean.class)) {
            return obj;
        } else if (TypeHelper.isInstance(obj, byte[].class)) {
            return TypeHelper.cast(obj, byte[].class);
        } else if (TypeHelper.isInstance(obj, ObjectList.class)) {
            ObjectList<Object> list = (ObjectList<Object>) obj;
            ObjectList<Object> copy = new ObjectList<Object>(list.size());
            Iterator<Object> it = list.getItemIterator();
            try {
                while (it.hasNext()) {
                    copy.addItem(deepCopy(it.next()));
                }
            } finally {
                if (TypeHelper.isInstance(it, Disposable.class)) {
                    ((Disposable) it).dispose();
                }
            }
            return copy;
        } else if (TypeHelper.isInstance(obj, Dictionary2.class)) {
            Dictionary2< String, Object> dict = ( Dictionary2< String, Object>)obj;
            Dictionary2< String, Object> copy = new Dictionary2< String, Object>(dict.size());

            Iterator<KeyValuePair<String, Object>> enumerator = dict.getEntryIterator();
            try {
                while (enumerator.hasNext()) {
                    KeyValuePair<String, Object> entry = enumerator.next();
                    copy.addItem(entry.getKey(), deepCopy(entry.getValue()));
                }
            } finally {
                if (TypeHelper.isInstance(enumerator, Disposable.class)) {
                    ((Disposable) enumerator).dispose();
                }
            }

            return copy;
        } else {
            throw new InvalidFormatException(StringHelper.concat(new Object[]{"Unknown object type ", obj}));
        }
    }

    /**
     * Reads exactly one value from the reader's current position. A stray closing token at the top
     * level comes back as a Token rather than as an error.
     */
    public Object parse() {
        return parseValue();
    }

    protected Token nextToken() {
        return Token.nextToken(reader);
    }

    protected Token nextSignificantToken() {
        Token token = nextToken();
        // tokens of type 6 carry no value and are skipped
        while (token.getType() == 6) {
            token = nextToken();
        }

        return token;
    }

    protected Object parseValue() {
        Token token = nextSignificantToken();

        if (token.isScalar()) {
            return token.getValue();
        } else if (token.getType() == 1) {
            // start of a list
            return parseArray();
        } else if (token.getType() == 3) {
            // start of a dictionary
            return parseDictionary();
        } else if (token.getType() == 2 || token.getType() == 4) {
            // end of a list or a dictionary, handled by the caller
            return token;
        }

        // Reached by any token that is neither a scalar nor one of types 1 to 4, for instance a
        // type-5 key token outside a dictionary.
        throw new ParseException2("Unexpected token " + token);
    }

    protected ObjectList<Object> parseArray() {
        ObjectList<Object> list = new ObjectList<Object>();
        for (; ; ) {
            Object value = parseValue();
            // A Token here is a closing token. Type 2 closes this list, while type 4 means a
            // dictionary close arrived inside a list.
            if (TypeHelper.isInstance(value, Token.class)) {
                if (((Token) value).getType() == 2) {
                    break;
                }

                throw new ParseException2(StringHelper.concat(new Object[]{"Unexpected token ", ((Token) value), " in list"}));
            }

            list.addItem(value);
        }

        return list;
    }

    protected Dictionary2<String, Object> parseDictionary() {
        Dictionary2<String, Object> dict = new Dictionary2<String, Object>();
        for (; ; ) {
            Token key = nextSignificantToken();

            // Type 4 closes the dictionary. Every entry must start with a type-5 key token whose
            // value is the key string.
            if (key.getType() == 4) {
                break;
            } else if (key.getType() == 5) {
                // dictionary key
                Object value = parseValue();
                // A closing token right after a key means the key has no value, so it is rejected.
                if (TypeHelper.isInstance(value, Token.class)) {
                    throw new ParseException2(StringHelper.concat(new Object[]{"Unexpected token ", ((Token) value), " in dict! Expected value."}));
                }

                dict.addItem(((String) key.getValue()), value);
            } else {
                throw new ParseException2(StringHelper.concat(new Object[]{"Unexpected token ", key, " in dictionary, expected a dictionary key like /key"}));
            }
        }

        return dict;
    }
}
