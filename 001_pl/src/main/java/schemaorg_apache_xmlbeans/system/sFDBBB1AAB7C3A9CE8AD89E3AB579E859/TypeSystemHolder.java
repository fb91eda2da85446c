/*
 * Builds one SchemaTypeSystem when this class is initialized and publishes it as a constant. The
 * static initializer calls loadTypeSystem, which reflectively finds the XMLBeans implementation
 * through this holder's class loader and invokes its constructor taking a Class, passing the
 * holder itself; the two static fields cache classes looked up by loadClass.
 */
package schemaorg_apache_xmlbeans.system.sFDBBB1AAB7C3A9CE8AD89E3AB579E859;

import java.lang.reflect.Constructor;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder {
    public static final SchemaTypeSystem typeSystem;
    
    private TypeSystemHolder() { }
    
    private static final SchemaTypeSystem loadTypeSystem() {
        try {
            // The true flag initializes the implementation class, and the holder's own loader is
            // used rather than the caller's.
            Class<?> c = Class.forName(
                    "org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl",
                    true,
                    (typeSystemHolderClass == null ? (typeSystemHolderClass = loadClass("schemaorg_apache_xmlbeans.system.sFDBBB1AAB7C3A9CE8AD89E3AB579E859.TypeSystemHolder")) : typeSystemHolderClass).getClassLoader());
            Constructor<?> ctor = c.getConstructor((classClass == null ? (classClass = loadClass("java.lang.Class")) : classClass));
            return (SchemaTypeSystem)ctor.newInstance((typeSystemHolderClass == null ? (typeSystemHolderClass = loadClass("schemaorg_apache_xmlbeans.system.sFDBBB1AAB7C3A9CE8AD89E3AB579E859.TypeSystemHolder")) : typeSystemHolderClass));
        } catch (ClassNotFoundException cnfe) {
            throw new RuntimeException("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", cnfe);
        } catch (Exception e) {
            throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl (" + e.toString() + "): is the version of xbean.jar correct?", e);
        }
    }
    
    /** ClassNotFoundException -> NoClassDefFoundError */
    static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Wraps the checked exception as an Error that keeps the original cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    /** $class, used for the class loader and the constructor argument; */
    static Class<?> typeSystemHolderClass;
    /** $class, used by Class.getConstructor(...); */
    static Class<?> classClass;
    
    // Static initializer:
    static {
        // A RuntimeException from loadTypeSystem here fails class initialization as an
        // ExceptionInInitializerError.
        typeSystem = loadTypeSystem();
    }
}
