/*
 * Keeps one table that maps Java types to the adapters that handle them. The constructor fills it
 * with a date adapter, adapters for all eight primitive array types and their boxed forms, and one
 * shared object adapter for the holder model types. It also passes the registry itself to
 * ObjectAdapter and MapAdapter, whose startArray and startObject return this registry's
 * objectAdapter or mapAdapter fields, so nested values reuse those two instances.
 */
package app.serial.adapter;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

import serial.core.model.ListHolder;
import serial.core.model.MapHolder;
import serial.core.model.ObjectAdapterTarget;
import serial.core.model.ObjectHolder;

public class AdapterRegistry {

    /**
     * Public and mutable, so entries can be added after construction; the initial capacity is 100.
     */
    public final ConcurrentHashMap<Type, TypeAdapter<?>> adapters = new ConcurrentHashMap<>(100);

    public TypeAdapter<ObjectAdapterTarget> objectAdapter;

    public TypeAdapter<ObjectAdapterTarget> mapAdapter;

    public AdapterRegistry() {
        // cache some basic types
        adapters.put(Date.class, DateAdapterBase.dateAdapter);
        adapters.put(int[].class, ValueAdapter.intArray);
        adapters.put(Integer[].class, ValueAdapter.integerArray);
        // Short arrays reuse the int adapters: short[] maps to intArray and Short[] maps to
        // integerArray.
        adapters.put(short[].class, ValueAdapter.intArray);
        adapters.put(Short[].class, ValueAdapter.integerArray);
        adapters.put(long[].class, ValueAdapter.longArray);
        adapters.put(Long[].class, ValueAdapter.longObjectArray);
        adapters.put(byte[].class, ValueAdapter.byteArray);
        adapters.put(Byte[].class, ValueAdapter.byteObjectArray);
        adapters.put(char[].class, ValueAdapter.charArray);
        adapters.put(Character[].class, ValueAdapter.characterArray);
        adapters.put(float[].class, ValueAdapter.floatArray);
        adapters.put(Float[].class, ValueAdapter.floatObjectArray);
        adapters.put(double[].class, ValueAdapter.doubleArray);
        adapters.put(Double[].class, ValueAdapter.doubleObjectArray);
        adapters.put(boolean[].class, ValueAdapter.booleanArray);
        adapters.put(Boolean[].class, ValueAdapter.booleanObjectArray);

        // cache some advanced types
        objectAdapter = new ObjectAdapter<>(this);
        // objectAdapter must be assigned before the puts below, because ConcurrentHashMap rejects
        // a null value with NullPointerException; mapAdapter is kept only in its field and is not
        // put in the table.
        mapAdapter = new MapAdapter(this);
        adapters.put(ObjectAdapterTarget.class, objectAdapter);
        adapters.put(ObjectHolder.class, objectAdapter);
        adapters.put(ListHolder.class, objectAdapter);
        adapters.put(MapHolder.class, objectAdapter);
    }

}
