package c.d.b;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public class g {
    public static final ReflectionFactory Wfa;
    public static final KClass[] Xfa;

    public static String a(Lambda classReference)
    {
       return Wfa.renderLambdaToString(classReference);
    }

    static {
        ReflectionFactory factory = null;
        try {
            // Loaded by name so this class still links when that implementation is absent from the
            // classpath.
            factory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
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
        Wfa = (factory != null) ? factory : new ReflectionFactory();
        // One shared empty array.
        Xfa = new KClass[0];
    }
}
