package c.d.b;

public class g {
    public static final h Wfa;
    public static final c.f.b_2[] Xfa;

    public static String a(e_2 classReference)
    {
       return Wfa.a(classReference);
    }

    static {
        h factory = null;
        try {
            // Loaded by name so this class still links when that implementation is absent from the
            // classpath.
            factory = (h) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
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
        Wfa = (factory != null) ? factory : new h();
        // One shared empty array.
        Xfa = new c.f.b_2[0];
    }
}
