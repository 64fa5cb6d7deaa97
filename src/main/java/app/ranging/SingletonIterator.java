/*
 * Iterates over exactly one element, which may be null: hasNext is true until next returns it, and
 * any later call to next throws the no-such-element error.
 */
package app.ranging;

import app.errors.Errors;
import app.keepalive.AbstractIterator;

public final class SingletonIterator extends AbstractIterator {

    public final Object element;
    /**
     * Set on the first call to next and never reset.
     */
    public boolean consumed;

    public SingletonIterator(Object second) {
        super(1);
        this.element = second;
    }

    @Override
    public boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public Object next() {
        if (!this.consumed) {
            this.consumed = true;
            return this.element;
        }

        Errors.throwNoSuchElement();
        return null;
    }
}
