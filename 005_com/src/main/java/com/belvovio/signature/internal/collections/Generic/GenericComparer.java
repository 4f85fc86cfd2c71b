/*
 * Abstract Comparator base whose static getDefault returns one shared default instance for every
 * element type.
 */
package com.belvovio.signature.internal.collections.Generic;

import java.util.Comparator;

public abstract class GenericComparer<T> implements Comparator<T>{
        static GenericComparer defaultComparer = new CompositeGlyph();



        public static <T> GenericComparer<T> getDefault(){


            return defaultComparer;
        }

    }
