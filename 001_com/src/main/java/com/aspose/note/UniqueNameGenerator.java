/*
 * Hands out names that are unique within one generator. Each name is split into a base and a
 * numeric suffix, and the suffix is raised until the composed result is not yet in usedNames,
 * which then records it.
 */
package com.aspose.note;

import com.aspose.note.system.collections.Generic.Dictionary;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class UniqueNameGenerator
{
    private static final Pattern NAME_PATTERN = Pattern.compile(ResourceStrings.getString(new byte[]{}));
    private static class NameCounter
    {
        private final String baseName;
        private long counter;
        
        public NameCounter(String base, long index)
        {
            baseName = base;
            
            // A zero, negative or unparsed suffix starts counting at 1.
            counter = (com.aspose.note.internal.runtime.TypeHelper.castToInt64(Long.valueOf(index), 10) > 0L) ? index : 1L;
            setCurrent(compose(baseName, counter));
        }
        
        private String current;
        
        public String getCurrent()
        {
            return current;
        }
        
        private void setCurrent(String value)
        {
            current = value;
        }
        
        public void increment()
        {
            counter += 1;
            setCurrent(compose(baseName, counter));
        }
        
        private static String compose(String baseName, long counter)
        {
            // A counter of 1 gives the base alone; from 2 on, the number is wrapped in two
            // resource strings, so a second request for the same base yields the numbered form.
            return baseName + ((counter > 1) ? ResourceStrings.getString(new byte[]{}) + counter + ResourceStrings.getString(new byte[]{}) : ResourceStrings.getString(new byte[0]));
        }
    }

    private final Dictionary<String, Object> usedNames = new Dictionary<String, Object>();

    public String generate(String value, String defaultBaseName)
    {
        // The arguments shift by one place: value becomes the prefix, defaultBaseName becomes the
        // value, and the base name is empty.
        return generateWithPrefix(value, defaultBaseName, com.aspose.note.internal.core.StringHelper.EMPTY);
    }

    public String generateWithPrefix(String prefix, String value, String defaultBaseName)
    {
        // defaultBaseName is joined with the prefix, or with value when the prefix is null or
        // empty.
        NameCounter counter = parseName(com.aspose.note.internal.core.StringHelper.concat(new String[] { defaultBaseName, com.aspose.note.internal.core.StringHelper.isNullOrEmpty(prefix) ? value : prefix }));
        // Each step tries the next number, so the same input requested three times from a start of
        // 1 gets 1, 2 and 3.
        while (usedNames.containsKey(counter.getCurrent()))
        {
            counter.increment();
        }

        // Only the keys matter; the stored value is null.
        usedNames.addItem(counter.getCurrent(), null);
        return counter.getCurrent();
    }

    private UniqueNameGenerator.NameCounter parseName(String name)
    {
        String input = (name != null) ? name : com.aspose.note.internal.core.StringHelper.EMPTY;
        String baseName = ResourceStrings.getString(new byte[0]);
        String index = ResourceStrings.getString(new byte[0]);
        Matcher match = NAME_PATTERN.matcher(input);

        // When the pattern does not match the whole input, the base and the suffix keep their
        // fallback values.
        if (match.matches())
        {
            baseName = match.group(1);
            index = match.group(2);
        }

        long[] refInput = new long[1];
        // If parsing fails, the counter is whatever remains in the slot, which starts at 0, and
        // NameCounter then uses 1.
        com.aspose.note.internal.core.LongParser.tryParse(index, refInput);
        long counter = refInput[0];

        return new NameCounter(baseName, counter);
    }
}
