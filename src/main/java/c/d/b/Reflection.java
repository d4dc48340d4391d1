/*
 * Keeps one reflection factory for the whole process, chosen once when the class loads.
 * renderLambdaToString passes each lambda to that factory.
 */
package c.d.b;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public class Reflection {
    public static final ReflectionFactory factory;
    public static final KClass[] EMPTY_K_CLASS_ARRAY;

    public static String renderLambdaToString(Lambda lambda)
    {
       return factory.renderLambdaToString(lambda);
    }

    static {
        // impl stays null unless the full implementation class is found, instantiated and cast
        // without error.
        ReflectionFactory impl = null;
        try {
            // Each caught failure is ignored, so impl remains null and the plain factory below is
            // used instead.
            impl = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        }
        catch (ClassCastException ignored) {
        }
        catch (ClassNotFoundException ignored) {
        }
        catch (InstantiationException ignored) {
        }
        catch (IllegalAccessException ignored) {
        }
        // fall back to the plain factory when full reflection is absent
        factory = (impl != null) ? impl : new ReflectionFactory();
        // Shared zero-length array, so callers need not allocate a new empty one each time.
        EMPTY_K_CLASS_ARRAY = new KClass[0];
    }
}
