/*
 * Abstract base for adapters built without a registry, which also holds a shared static Date
 * adapter whose convert passes any value to DateConverter.toDate.
 */
package app.serial.adapter;

import java.util.Date;

import serial.core.util.DateConverter;

public abstract class DateAdapterBase<T> extends TypeAdapter<T> {

    public static TypeAdapter<Date> dateAdapter = new ValueAdapter(null) {
        @Override
        public Object convert(Object value) {
            return DateConverter.toDate(value);
        }
    };

    protected DateAdapterBase() {
        super(null);
    }

}
