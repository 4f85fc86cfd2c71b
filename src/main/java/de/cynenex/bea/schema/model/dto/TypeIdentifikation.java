package de.cynenex.bea.schema.model.dto;

/**
 * The identification of an xJustiz document: its id and its number within the enclosing
 * container.
 */
public class TypeIdentifikation {

    protected String id;
    protected String nummerImUebergeordnetenContainer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNummerImUebergeordnetenContainer() {
        return nummerImUebergeordnetenContainer;
    }

    public void setNummerImUebergeordnetenContainer(String nummerImUebergeordnetenContainer) {
        this.nummerImUebergeordnetenContainer = nummerImUebergeordnetenContainer;
    }
}
