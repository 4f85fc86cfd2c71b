/*
 * Sets up a loader tied to one Visio document that sends "AuthorList" and "CommentList" elements
 * to the handler methods "LoadAuthor" and "LoadComment".
 */
package com.belvovio.signature.internal.visio.model;

class DocumentListLoader extends ShapeRecordLoader
{
	private VisioDocument owner;

    public DocumentListLoader(VisioDocument owner, ReaderBase reader) throws Exception
    {
        super(owner.getContext(), reader);

        this.owner = owner;
        // Registration runs only after the owner field is set, so the handler table is filled as
        // the constructor finishes.
        this.registerLoaders();

    }

    // Maps element names to the loader methods looked up by name.
    @Override
    protected void registerLoaders() throws Exception
    {
        this.getLoaders().add("AuthorList", new MethodHandler[]{ new MethodHandler(this, "LoadAuthor") });
        this.getLoaders().add("CommentList", new MethodHandler[]{ new MethodHandler(this, "LoadComment") });
    }


}
