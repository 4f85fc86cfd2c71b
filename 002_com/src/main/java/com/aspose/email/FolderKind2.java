/*
 * A header field whose text value is held in a plain field of its own. Every constructor passes
 * the same kindLiteral key to HeaderField2. Eight shared instances are created once at class load,
 * each from its own string value.
 */
package com.aspose.email;

class FolderKind2 extends HeaderField2 {
    public static final FolderKind2 kindA = new FolderKind2(zbnx.a(new byte[]{}));
    public static final FolderKind2 kindB = new FolderKind2(zbnx.a(new byte[]{}));
    public static final FolderKind2 kindC = new FolderKind2(zbnx.a(new byte[]{}));
    public static final FolderKind2 kindD = new FolderKind2(zbnx.a(new byte[]{}));
    public static final FolderKind2 kindE = new FolderKind2(zbnx.a(new byte[]{}));

    public static final FolderKind2 kindAt = new FolderKind2(zbnx.a(new byte[]{}));

    public static final FolderKind2 kindAu = new FolderKind2(zbnx.a(new byte[]{}));

    public static final FolderKind2 kindAv = new FolderKind2(zbnx.a(new byte[]{}));

    public FolderKind2() {
        super(kindLiteral);
    }

    /**
     * The value is stored here and not in the base field, and it is returned by getValue.
     */
    public FolderKind2(String value) {
        super(kindLiteral);
        this.value = value;
    }

    /**
     * Works like the string constructor but also hands the parameters to the base header field.
     */
    public FolderKind2(ContentParameters parameters, String value) {
        super(kindLiteral, parameters);
        this.value = value;
    }

    /**
     * Backing store for getValue and setValue. It is null after the no-argument constructor until
     * setValue is called.
     */
    private String value;

    @Override
    protected void setValue(String value) {
        this.value = value;
    }

    @Override
    protected String getValue() {
        return this.value;
    }
}
