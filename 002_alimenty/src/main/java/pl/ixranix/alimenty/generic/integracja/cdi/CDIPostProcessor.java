/*
 * Fills the @Inject and @SpringBean members of objects that Stripes creates, using beans looked up
 * in the current CDI container. postProcess walks the cached injectable fields of the object's
 * class. It resolves each field by its type plus any qualifier annotations on it, and sets the
 * result reflectively. It then calls each public single-parameter @SpringBean method with a bean
 * of that parameter's type. Two static concurrent maps cache the field list per class and the
 * qualifier list per field, and all instances share them. Any lookup or set failure is rethrown as
 * a StripesRuntimeException.
 */
package pl.ixranix.alimenty.generic.integracja.cdi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.enterprise.inject.spi.CDI;
import javax.inject.Inject;
import javax.inject.Qualifier;

import net.sourceforge.stripes.controller.DefaultObjectFactory;
import net.sourceforge.stripes.controller.ObjectPostProcessor;
import net.sourceforge.stripes.exception.StripesRuntimeException;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.util.ReflectUtil;

public class CDIPostProcessor implements ObjectPostProcessor<Object> {

    /**
     * Maps a class to its injectable fields, already made accessible. getFields fills it lazily
     * and nothing clears it.
     */
    private static Map<Class<?>, Collection<Field>> fieldMap = new ConcurrentHashMap<>();
    /**
     * Maps a field to the qualifier annotations found on it. An empty list is cached too, and it
     * leads to an unqualified lookup.
     */
    private static Map<Field, List<Annotation>> qualifiersMap = new ConcurrentHashMap<>();

    @Override
    public void setObjectFactory(DefaultObjectFactory factory) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object postProcess(Object object) {
        // Fetched once per call and shared by field injection and method injection.
        CDI<Object> current = CDI.current();
        // Every @Inject or @SpringBean field is overwritten on each call; an object whose class has no such
        // fields is returned untouched.
        for (Field f : getFields(object.getClass())) {
            try {
                List<Annotation> qualifiers = getQualifiers(f);
                Object managedBean;
                // Example: an @Inject @Wydruki Configuration field selects the Configuration bean
                // qualified @Wydruki, while a bare @Inject DataSource selects the default bean.
                // get() fails when zero or several beans match, and the catch below wraps that
                // failure.
                if (qualifiers.isEmpty()) {
                    managedBean = current.select(f.getType()).get();
                } else {
                    managedBean = current.select(f.getType(), qualifiers.toArray(new Annotation[0]))
                            .get();
                }

                // Private fields can be set here because getFields has already made them
                // accessible.
                f.set(object, managedBean);
            } catch (Exception e) {
                // Any failure, including unsatisfied or ambiguous resolution, aborts processing of
                // the whole object.
                throw new StripesRuntimeException("Nie udało sie wstrzyknąć obiektu CDI", e);
            }
        }
        // A @SpringBean setter gets the bean of its parameter's type, as Stripes' Spring helper gives it.
        for (Method m : object.getClass().getMethods()) {
            // getMethods lists public methods only, inherited ones included, and methods with any
            // other parameter count are skipped silently. Qualifiers on the parameter are not
            // read, so the lookup is always unqualified.
            if (m.isAnnotationPresent(SpringBean.class) && m.getParameterCount() == 1) {
                try {
                    m.invoke(object, current.select(m.getParameterTypes()[0]).get());
                } catch (Exception e) {
                    throw new StripesRuntimeException("Nie udało sie wstrzyknąć obiektu CDI", e);
                }
            }
        }
        return object;
    }

    private List<Annotation> getQualifiers(Field f) {
        List<Annotation> qualifiers = qualifiersMap.get(f);
        if (qualifiers == null) {
            qualifiers = new ArrayList<>();
            for (Annotation annotation : f.getAnnotations()) {
                if (annotation.annotationType().isAnnotationPresent(Qualifier.class)) {
                    qualifiers.add(annotation);
                }
            }
            qualifiersMap.put(f, qualifiers);
        }
        return qualifiers;
    }

    /**
     * The collection from ReflectUtil is filtered in place by the loop, so removals through its
     * iterator must be supported.
     */
    private static Collection<Field> getFields(Class<?> clazz) {
        Collection<Field> fields = fieldMap.get(clazz);

        if (fields == null) {
            fields = ReflectUtil.getFields(clazz);

            for (Iterator it = fields.iterator(); it.hasNext(); ) {
                Field field = (Field) it.next();
                // Fields without @Inject or @SpringBean are removed before caching, so the cached
                // collection holds only injection targets.
                if (!field.isAnnotationPresent(Inject.class) && !field.isAnnotationPresent(SpringBean.class)) {
                    it.remove();
                } else if (!field.isAccessible()) {
                    try {
                        field.setAccessible(true);
                    } catch (SecurityException se) {
                        // When the platform refuses access, the exception leaves the loop before
                        // anything is cached, so the next object of this class tries again.
                        throw new RuntimeException(se);
                    }
                }
            }

            // Cached after filtering. A class with no injectable fields caches an empty
            // collection, so later calls skip the scan.
            fieldMap.put(clazz, fields);
        }

        return fields;
    }
}
