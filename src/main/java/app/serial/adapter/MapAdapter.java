/*
 * Builds plain map trees: objects become LinkedHashMaps, arrays become ListHolders, and both
 * startArray and startObject hand back the registry's single mapAdapter rather than a
 * type-specific adapter.
 */
package app.serial.adapter;

import java.util.LinkedHashMap;
import java.util.Map;

import serial.core.model.ListHolder;
import serial.core.model.ObjectAdapterTarget;

public class MapAdapter extends TypeAdapter<ObjectAdapterTarget> {

    public MapAdapter(AdapterRegistry registry) {
        super(registry);
    }

    @Override
    public TypeAdapter<ObjectAdapterTarget> startArray(String value) {
        return registry.mapAdapter;
    }

    @Override
    public TypeAdapter<ObjectAdapterTarget> startObject(String value) {
        return registry.mapAdapter;
    }

    /**
     * The holder must be a Map, such as one from createObject; a repeated key replaces the earlier
     * value.
     */
    @Override
    public void setValue(Object holder, String key, Object value) {
        ((Map) holder).put(key, value);
    }

    @Override
    public Object createObject() {
        return new LinkedHashMap<>();
    }

    @Override
    public void addValue(Object receiver, Object value) {
        ((ListHolder) receiver).add(value);
    }

    @Override
    public Object createArray() {
        return new ListHolder();
    }

}
