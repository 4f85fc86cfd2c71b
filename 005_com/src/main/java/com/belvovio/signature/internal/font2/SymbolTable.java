/*
 * Maps char keys to indexes and resolves chars to symbol or operator references.
 */
package com.belvovio.signature.internal.font2;

public interface SymbolTable
{

	void put( int index, char key );

	AbstractObjectReference lookupSymbol( char key );

	AbstractObjectReference lookupOperator( char key );
}
