package com.belvovio.signature.internal.reflect.lookup;

/**
 * Provide single instance of class
 */
public class SingletonHolder {
    /**
     * Created eagerly at class load, so getInstance needs no locking.
     */
    private static SingletonHolder instance  = new SingletonHolder();

    /**
    * Private constructor for singleton.
    */
    private SingletonHolder(){}

    public static SingletonHolder getInstance() {
        return instance;
    }
}
