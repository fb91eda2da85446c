package pl.ixranix.alimenty.generic.integracja.cdi;

import javax.enterprise.event.Observes;
import javax.enterprise.inject.literal.InjectLiteral;
import javax.enterprise.inject.spi.Extension;
import javax.enterprise.inject.spi.ProcessAnnotatedType;
import javax.enterprise.inject.spi.WithAnnotations;
import javax.enterprise.inject.spi.configurator.AnnotatedTypeConfigurator;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Klasy @Repository/@Service wiązane springowym @Autowired: każdy konstruktor, pole i metoda z
 * @Autowired dostaje @Inject, więc CDI wstrzykuje je tak, jak robiłby to Spring.
 */
public class SpringAutowiredExtension implements Extension {

    public <T> void autowired(@Observes @WithAnnotations(Autowired.class) ProcessAnnotatedType<T> pat) {
        AnnotatedTypeConfigurator<T> typ = pat.configureAnnotatedType();
        typ.filterConstructors(c -> c.isAnnotationPresent(Autowired.class)).forEach(c -> c.add(InjectLiteral.INSTANCE));
        typ.filterFields(f -> f.isAnnotationPresent(Autowired.class)).forEach(f -> f.add(InjectLiteral.INSTANCE));
        typ.filterMethods(m -> m.isAnnotationPresent(Autowired.class)).forEach(m -> m.add(InjectLiteral.INSTANCE));
    }
}
