/*
 * Picks, for each form field, which Stripes population strategy fills it. getValue walks from the
 * field's action bean class up through its superclasses to the first @CustomPopulationStrategy and
 * delegates to the strategy it names. It uses DefaultPopulationStrategy when there is no
 * annotation or no action bean. Each strategy class is created once, initialised with the
 * Configuration from init, and cached, so init must run before the first getValue.
 */
package pl.ixranix.alimenty.generic;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.config.Configuration;
import net.sourceforge.stripes.exception.StripesJspException;
import net.sourceforge.stripes.tag.DefaultPopulationStrategy;
import net.sourceforge.stripes.tag.InputTagSupport;
import net.sourceforge.stripes.tag.PopulationStrategy;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

/**
 * Stripes' population strategy of the program: a form's fields are filled by the strategy its
 * action names with @CustomPopulationStrategy (on the action or a class it extends), and by
 * DefaultPopulationStrategy, the annotation's default, where it names none.
 */
public class AlimentyPopulationStrategy implements PopulationStrategy {

    private Configuration configuration;
    /**
     * A concurrent map, because tags of several requests may ask for strategies at once;
     * computeIfAbsent builds each strategy only once.
     */
    private final Map<Class<? extends PopulationStrategy>, PopulationStrategy> strategie = new ConcurrentHashMap<>();

    @Override
    public void init(Configuration configuration) {
        this.configuration = configuration;
    }

    @Override
    public Object getValue(InputTagSupport tag) throws StripesJspException {
        ActionBean akcja = tag.getActionBean();
        CustomPopulationStrategy adnotacja = null;
        // The annotation found lowest in the hierarchy wins, so one on a subclass overrides one on
        // its superclass.
        for (Class<?> klasa = akcja == null ? null : akcja.getClass(); klasa != null && adnotacja == null; klasa = klasa.getSuperclass()) {
            adnotacja = klasa.getAnnotation(CustomPopulationStrategy.class);
        }
        return strategia(adnotacja == null ? DefaultPopulationStrategy.class : adnotacja.value()).getValue(tag);
    }

    private PopulationStrategy strategia(Class<? extends PopulationStrategy> klasa) {
        return strategie.computeIfAbsent(klasa, k -> {
            try {
                PopulationStrategy strategia = k.getDeclaredConstructor().newInstance();
                strategia.init(configuration);
                return strategia;
            } catch (Exception e) {
                // A strategy with no no-argument constructor, or one whose init fails, surfaces as
                // IllegalStateException and is not cached, so the next field tries again.
                throw new IllegalStateException(e);
            }
        });
    }
}
