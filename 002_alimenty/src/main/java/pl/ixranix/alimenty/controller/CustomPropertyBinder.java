package pl.ixranix.alimenty.controller;

import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.config.Configuration;
import net.sourceforge.stripes.controller.DefaultActionBeanPropertyBinder;
import net.sourceforge.stripes.controller.ParameterName;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMetadata;

/**
 * Niestandardowy binder, który po ekstrakcji Parametrów HTTP (i
 * przekonwertowaniu ich do typów Pola) jest w stanie odfiltrować błędy
 * walidacyjne wynikające z braku podania Pola, którego definicyjna klasa zawiera
 * adnotację <code>@Validate</code>.
 * <p/>
 *
 * Filtrowaniu podlegają błędy walidacyjne typu:
 * <ul>
 * <li>{@value StripesConstants#SPRINTF_REQUIRED} - to propertyName to wartość
 * atrybutu {@link Validate#field()}</li>
 * <li>{@value StripesConstants#SPRINTF_MISSING_SUBSTITUTE_VALUE} - to
 * propertyName to display name pola</li>
 * </ul>
 * 
 */
public class CustomPropertyBinder extends DefaultActionBeanPropertyBinder {

    @Override
    protected void doPostConversionValidations(ActionBean bean, final Map<ParameterName, List<Object>> convertedValues, final ValidationErrors errors) {

        // The standard validations must run first, because they create the errors that are
        // filtered below.
        super.doPostConversionValidations(bean, convertedValues, errors);

        Map<String, ValidationMetadata> validationMetadata = validationMetadata(getConfiguration(), bean.getClass());

        // These three sets are computed once here and read by both removal passes.
        final Set<String> annotatedFields = annotatedFields(validationMetadata);
        final Set<String> requiredFields = requiredFields(validationMetadata);
        final Set<String> presentFields = presentFields(convertedValues);

        //usuwanie błędów walidacji typu {Parent}{n} (elementy nieparametrytowanych kolekcji)
        for (String child : annotatedFields) {
            // Drops errors keyed by any prefix of an annotated field. For "a.b.c" those are "a"
            // and "a.b".
            Iterables.removeAll(errors.keySet(), parents(child));
        }

        //usuwanie wszystkich błędów "SPRINTF_REQUIRED" oraz "SPRINTF_MISSING_SUBSTITUTE_VALUE",
        //dla prefiksów bez wartości przekazanych im parametrów
        Iterables.removeIf(errors.keySet(), new Predicate<String>() {
            @Override
            public boolean apply(String child) {
                for (String parent : parents(child)) {
                    boolean annotated = annotatedFields.contains(parent);
                    boolean notRequired = !requiredFields.contains(parent);
                    boolean notPresent = !presentFields.contains(parent);
                    if (annotated && notRequired && notPresent) {
                        return true;
                    }
                }
                return false;
            }
        });

    }

    private static Map<String, ValidationMetadata> validationMetadata(Configuration configuration, Class<?> clazz) {
        return configuration.getValidationMetadataProvider().getValidationMetadata(clazz);
    }

    /**
     * Obliczanie zbioru nazw pól dla których przekazane zostały wartości.
     */
    private static Set<String> presentFields(Map<ParameterName, List<Object>> convertedValues) {
        ImmutableSet.Builder<String> builder = ImmutableSet.builder();
        // Parameters with only empty value lists do not count as present.
        for (ParameterName name : convertedValues.keySet()) {
            if (!convertedValues.get(name).isEmpty()) {
                builder.add(name.getName());
                // Prefixes count as present too, so a value for "a.b.c" marks "a" and "a.b".
                builder.addAll(parents(name.getName()));
            }
        }
        return builder.build();
    }

    private static Set<String> requiredFields(Map<String, ValidationMetadata> validationMetadata) {
        ImmutableSet.Builder<String> builder = ImmutableSet.builder();
        for (String name : validationMetadata.keySet()) {
            if (validationMetadata.get(name).required()) {
                builder.add(name);
            }
        }
        return builder.build();
    }

    /**
     * Zbiór nazw pól (włącznie z prefiksami parametrytowanych kolekcji oraz
     * parametrytowanymi prefiksami nieparametryzowanych) dla których wykryto
     * adnotację {@link Validate}
     */
    private static Set<String> annotatedFields(Map<String, ValidationMetadata> validationMetadata) {
        return ImmutableSet.copyOf(validationMetadata.keySet());
    }

    /**
     * Returns each proper prefix ending before a dot, shortest first. "a.b.c" gives ["a", "a.b"],
     * and a name without dots gives an empty list. The name itself is never included.
     */
    private static List<String> parents(String field) {
        ImmutableList.Builder<String> builder = ImmutableList.builder();
        for (int i = field.indexOf(".", 0); i != -1; i = field.indexOf(".", i + 1)) {
            builder.add(field.substring(0, i));
        }
        return builder.build();
    }

}
