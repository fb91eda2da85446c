/*
 * Annotation kept at run time so reflection can read it; its value names a Stripes
 * PopulationStrategy class and is DefaultPopulationStrategy when omitted.
 */
package pl.ixranix.alimenty.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.sourceforge.stripes.tag.DefaultPopulationStrategy;
import net.sourceforge.stripes.tag.PopulationStrategy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface CustomPopulationStrategy {
	Class<? extends PopulationStrategy> value() default DefaultPopulationStrategy.class;
}
