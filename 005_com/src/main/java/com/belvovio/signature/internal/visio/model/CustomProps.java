/*
 * Collection with its own PathNode named "CustomProps"; the public constructor leaves that node
 * without a parent.
 */
package com.belvovio.signature.internal.visio.model;

public class CustomProps extends ObjectCollection
{
    private PathNode _partHandle;

    public CustomProps()
    {
        this(null);
    }

    CustomProps(PathNode parentPart)
    {
        // The node is created here and keeps a back reference to this collection.
        _partHandle = new CustomPropsPart(this, parentPart);
    }

    String getTypeName()
    {
        return "CustomProps";
    }

    /**
     * Path node named from the owner's type name; it adds nothing to the PathNode path logic.
     */
    class CustomPropsPart extends PathNode
    {
        private CustomProps _owner;

        CustomPropsPart(CustomProps owner, PathNode parentPart)
        {
            super(owner.getTypeName(), parentPart);

            _owner = owner;
        }
    }
}
