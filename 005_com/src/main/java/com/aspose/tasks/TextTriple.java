/*
 * Holds three text parts, each set separately through package-private setters; each part is null
 * until it is set.
 */
package com.aspose.tasks;

public class TextTriple
{
    TextTriple() {}

    void setFirstPart(String value)
    {
        this.firstPart = value;
    }
    private String firstPart;

    void setSecondPart(String value)
    {
        this.secondPart = value;
    }
    private String secondPart;

    void setThirdPart(String value)
    {
        this.thirdPart = value;
    }
    private String thirdPart;
}
