/*
 * Builds model trees: objects become MapHolders filled by setValue, arrays become ListHolders
 * filled by addValue, and both start methods return the registry's shared objectAdapter.
 */
package app.serial.adapter;

import serial.core.model.ListHolder;
import serial.core.model.MapHolder;
import serial.core.model.ObjectAdapterTarget;

public class ObjectAdapter<T> extends TypeAdapter<T> {

    public ObjectAdapter(AdapterRegistry registry) {
        super(registry);
    }

    @Override
    public TypeAdapter<ObjectAdapterTarget> startArray(String value) {
        return registry.objectAdapter;
    }

    @Override
    public TypeAdapter<ObjectAdapterTarget> startObject(String value) {
        return registry.objectAdapter;
    }

    @Override
    public Object createArray() {
        return new ListHolder();
    }

    @Override
    public Object createObject() {
        return new MapHolder();
    }

    /**
     * The holder must come from createObject; any other type fails here with ClassCastException.
     */
    @Override
    public void setValue(Object holder, String key, Object value) {
        ((MapHolder) holder).put(key, value);
    }

    @Override
    public void addValue(Object receiver, Object value) {
        ((ListHolder) receiver).add(value);
    }

}
