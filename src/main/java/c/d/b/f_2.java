package c.d.b;

import java.io.Serializable;

public final class f_2<T> implements Serializable {
    public T Vfa;

    @Override
    public String toString()
    {
        // String.valueOf prints "null" for a null value instead of throwing.
        return String.valueOf(Vfa);
    }
}
