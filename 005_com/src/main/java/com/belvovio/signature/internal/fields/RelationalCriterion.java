/*
 * Filter criterion that tests a named field of a node, optionally against a relation value with an
 * operator code. matches succeeds only when the field exists and, if a value is set, the field's
 * own relation accepts that value under the operator. toString renders the operator word, the name
 * and the value.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

final class RelationalCriterion extends Filter
{
    private int operator;
    private String name;
    private Relation value;
    
    RelationalCriterion(int operator, String name, Relation value)
    {
        StringHelper2.hasText(name);
        this.operator = operator;
        this.name = name;
        this.value = value;
    }
    
    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder();
        String op = "";
        // Codes 1 to 4 print as gt, gte, lt and lte; any other code prints no operator and no
        // space. Code 2 with name "size" gives "gte size" before the value.
        switch (operator)
        {
            case 1: 
                op = "gt";
                break;
            case 2: 
                op = "gte";
                break;
            case 3: 
                op = "lt";
                break;
            case 4: 
                op = "lte";
                break;
        
        }
        com.belvovio.signature.internal.pdf.Adapters.appendString(sb, op);
        if (op.length() > 0)
        {
            sb.append(' ');
        }
        
        com.belvovio.signature.internal.pdf.Adapters.appendString(sb, name);
        if (value != null)
        {
            sb.append(' ');
            com.belvovio.signature.internal.pdf.Adapters.appendObject(sb, value);
        }
        
        return sb.toString();
    }
    
    @Override
    final boolean matches(FilterNode node)
    {
        FieldInfo field = node.findField(name);
        if (field == null)
        {
            return false;
        }
        else 
        {
            // With no value, the criterion only tests that the field exists.
            if (value == null)
            {
                return true;
            }
            else 
            {
                // A field without a relation cannot satisfy a value test.
                if (field.getRelation() == null)
                {
                    return false;
                }
                else 
                {
                    return field.getRelation().matches(value, operator);
                }
                
            }
            
        }
        
    }
    
    @Override
    protected final boolean requiresSource()
    {
        return false;
    }
}
