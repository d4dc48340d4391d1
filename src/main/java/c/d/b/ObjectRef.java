/*
 * Mutable serializable holder for one value; toString gives "null" while element is null.
 */
package c.d.b;

import java.io.Serializable;

public final class ObjectRef<T> implements Serializable {
    public T element;

    @Override
    public String toString()
    {
        return String.valueOf(element);
    }
}
