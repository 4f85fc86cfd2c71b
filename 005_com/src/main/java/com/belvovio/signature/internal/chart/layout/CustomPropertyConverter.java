package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

class CustomPropertyConverter {
    static void copyFromProperties(TagCollection tags, com.belvovio.signature.internal.binary.records.ProgTags progTable) {
        String key;
        String value;
        if (progTable == null) {
            return;
        }
        for (com.belvovio.signature.internal.binary.records.ProgStringTag entry : progTable.getProgStringTags()) {
            key = "";
            value = "";
            if (!(entry.getFirstString() == null || entry.getSecondString() == null)) {
                key = entry.getFirstString().getText();
                // Control characters other than tab and line breaks are removed from the value.
                value = com.belvovio.signature.internal.dotnet.System.StringUtils.isNullOrEmpty(entry.getSecondString().getText()) ? entry.getSecondString().getText() : com.belvovio.signature.internal.regex.RegexHelper.replace(entry.getSecondString().getText(), "[\\u0000-\\u0008\\u000B\\u000C\\u000E-\\u001F]", "");
            }
            if (key.length() > 0) {
                tags.add(com.belvovio.signature.internal.dotnet.System.StringUtils.toUpper(key), value);
            }
        }
    }

    static void copyToProperties(TagCollection tags, com.belvovio.signature.internal.binary.records.ProgTags progTable) {
        if (tags == null) {
            return;
        }
        Iterator iterator = tags.getEntryIterator();
        try {
            while (iterator.hasNext()) {
                com.belvovio.signature.internal.dotnet.collections.Generic.DictionaryEntry entry = (com.belvovio.signature.internal.dotnet.collections.Generic.DictionaryEntry) iterator.next();
                com.belvovio.signature.internal.binary.records.ProgStringTag progRecord = new com.belvovio.signature.internal.binary.records.ProgStringTag();
                progTable.getChildRecords().addItem(progRecord);
                com.belvovio.signature.internal.binary.records.CStringRecord key = new com.belvovio.signature.internal.binary.records.CStringRecord((String) entry.getKey(), (short) 0);
                progRecord.getChildRecords().addItem(key);
                com.belvovio.signature.internal.binary.records.CStringRecord value = new com.belvovio.signature.internal.binary.records.CStringRecord((String) entry.getValue(), (short) 1);
                progRecord.getChildRecords().addItem(value);
            }
        } finally {
            if (com.belvovio.signature.internal.runtime.TypeHelper.canCastTo(iterator, com.belvovio.signature.internal.dotnet.System.Disposable.class)) {
                ((com.belvovio.signature.internal.dotnet.System.Disposable) iterator).dispose();
            }
        }
    }
}
