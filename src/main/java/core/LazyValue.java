package core;

import functions.Factory;

/** A value made by its factory on first use and kept from then on. */
public final class LazyValue {
    private Factory factory;
    private Object value;

    public LazyValue(Factory factory) {
        this.factory = factory;
    }

    public synchronized Object getValue() {
        if (factory != null) {
            value = factory.create();
            factory = null;
        }
        return value;
    }
}
