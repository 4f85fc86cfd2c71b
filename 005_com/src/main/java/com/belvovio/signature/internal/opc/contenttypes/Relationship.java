/*
 * Records one package relationship: its id, a part name, its target and target mode, and a flag
 * that tells whether the relationship has been used. getUsedPart sets the flag before resolving
 * the target through the owning OpcPackage, while resolvePart looks the target up without marking
 * anything. A target in mode 1 is never looked up and always resolves to null.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.vendor.office.document.ms.System.BooleanConvert;
import com.belvovio.signature.internal.vendor.office.document.ms.System.StringUtils;

public class Relationship
{

    private String target;

    public final String getTarget()
    {
        return target;
    }

    public final PackagePart getUsedPart()
    {
        // The relationship is marked used even when the lookup then returns null.
        markUsed();
        return resolvePart();
    }

    private OpcPackage opcPackage;

    final PackagePart resolvePart()
    {
        // Mode 1 targets skip the package lookup entirely; every other mode is treated as a part
        // name inside opcPackage.
        if (targetMode != 1)
        {
            return opcPackage.getPart(target);
        }
        return null;
    }

    final String getFileName()
    {
        String partName = this.partName;
        // Extracts the text after the last '/'; for "/ppt/slides/slide1.xml" the index is 11, so
        // 22-11-1 = 10 characters from index 12 give "slide1.xml".
        int lastDelimIdx =  StringUtils.lastIndexOfChar(partName, '/');
        // A name with no '/' is returned whole.
        if (lastDelimIdx < 0) return partName;
        return StringUtils.substring(partName, lastDelimIdx + 1, partName.length() - lastDelimIdx - 1);
    }

    private String relId;

    public final String getRelId()
    {
        return relId;
    }

    private String partName;
    public final String getPartName()
    {
        return partName;
    }

    /**
     * Target type.
     */
    private  byte targetMode;
    /**
     * Compared against 1 in resolvePart to decide whether the target is looked up in the package.
     */
    public final  byte getTargetMode(){return targetMode;}


    /**
     * Starts false and is only ever set to true, through markUsed or getUsedPart.
     */
    private boolean used;

    public final boolean isUsed()
    {
        return used;
    }

    public final void markUsed()
    {
        used = true;
    }

    /**
     * Stores the values as given; the owner is the package that resolvePart queries for the
     * target.
     */
    public Relationship(OpcPackage owner, String relId, String partName, String target, byte targetMode)
    {

        this.opcPackage = owner;

        this.relId = relId;
        this.partName = partName;
        this.target = target;
        this.targetMode = targetMode;
    }

    @Override
    public String toString()
    {
        // Produces text such as "used==true; relId==rId1; target==slides/slide1.xml"; the part
        // name and target mode are left out.
        return StringUtils.concatAll("used==", BooleanConvert.toString(used), "; relId==", relId, "; target==", target);
    }

}
