/*
 * Header field holding up to three parts separated by semicolons, parsed in setValue and rejoined
 * in getValue.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;

class TripleHeaderField extends HeaderField2 {
    private String first;
    private String second;
    private String third;

    public String getSecond() {
        return second;
    }

    public String getThird() {
        return third;
    }

    public String getFirst() {
        return first;
    }

    public TripleHeaderField() {
        super(tripleFieldType);
    }

    public TripleHeaderField(ContentParameters parameters, String value) {
        super(tripleFieldType, parameters);
        setValue(value);
    }

    @Override
    protected void setValue(String value) {
        // Tokens beyond the third are ignored, and a part with no token keeps its earlier value,
        // which is null on a fresh instance.
        StringTokenizer tokenizer = new StringTokenizer(value, ";");
        if (tokenizer.hasMoreTokens()) {
            first = tokenizer.nextToken();
        }
        if (tokenizer.hasMoreTokens()) {
            second = tokenizer.nextToken();
        }
        if (tokenizer.hasMoreTokens()) {
            third = tokenizer.nextToken();
        }
    }

    @Override
    protected String getValue() {
        // Null parts are skipped, but each later part still gets a leading semicolon; for example,
        // first a, second null, third c gives a;c, and first null, second b gives ;b.
        TextBuilder sb = new TextBuilder();
        if (getFirst() != null) {
            sb.append(getFirst());
        }
        if (getSecond() != null) {
            sb.append(';');
            sb.append(getSecond());
        }
        if (getThird() != null) {
            sb.append(';');
            sb.append(getThird());
        }
        return sb.toString();
    }
}
