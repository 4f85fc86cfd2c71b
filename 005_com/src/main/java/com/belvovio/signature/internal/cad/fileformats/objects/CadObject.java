package com.belvovio.signature.internal.cad.fileformats.objects;

import com.belvovio.signature.internal.bundled.lib.cad.system.collections.generic.CadList;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.AbstractParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.StringParameter;
import com.belvovio.signature.internal.cad.fileformats.tags.TagValue;
import com.belvovio.signature.internal.bundled.engine.cad.internal.dictionaries.Dictionary2;

/**
 * Base class for CadObjects
 */
public abstract class CadObject {

    public Dictionary2<String, Dictionary2<Integer, AbstractParameter>> propertiesByName;

    public StringParameter rootHandle;

    private CodeDictionary dictionary;
    private StringParameter ownerHandle;
    private CadList<Object> pendingObjects;
    private ObjectTable objectTable;
    private CadList<TagValue> children;

    /**
     * Sets child objects reference.
     * @param children the child tag values
     */
    private void setChildren(CadList<TagValue> children) {
        this.children = children;
    }

    /**
     * Initializes a new instance of the CadObject class.
     */
    public CadObject() {
        // The map has to exist before the addProperty calls below, and subclass constructors add
        // their properties only after this one finishes.
        if (propertiesByName == null) {
            propertiesByName = new Dictionary2<String, Dictionary2<Integer, AbstractParameter>>();
        }

        rootHandle = new StringParameter(0, 0);
        ownerHandle = new StringParameter(5, 0);

        // Both handles sit under the empty subclass name; rootHandle must exist before
        // Entity.setEntityType writes to it.
        addProperty("", rootHandle);
        addProperty("", ownerHandle);

        dictionary = new CodeDictionary();
        objectTable = new ObjectTable();
        pendingObjects = new CadList<Object>();
        setChildren(new CadList<TagValue>());
    }

    /**
     * Adds parameter to the dictionary
     *
     * @param subClassName the sub class the parameter belongs to
     * @param parameter the parameter, keyed by its type
     */
    public void addProperty(String subClassName, AbstractParameter parameter) {
        // A subclass map is created on the first use of its name, then the parameter is stored in
        // it under its getType() value.
        if (!propertiesByName.containsKey(subClassName)) {
            propertiesByName.addItem(subClassName, new Dictionary2<Integer, AbstractParameter>());
        }

        propertiesByName.get_Item(subClassName).addItem(parameter.getType(), parameter);
    }
}
