/*
 * Abstract entry base that gives every subclass a CodePair, which starts as a new default CodePair
 * and can be replaced.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public abstract class Attributes extends AbstractEntry
{
    private CodePair code = new CodePair();

    protected Attributes()
    {
    }

    public final CodePair getCode()
    {
        return this.code;
    }

    public final void setCode(CodePair value)
    {
        this.code = value;
    }
}
