// Stand-in for the stripes-stuff plugin (org.stripesstuff.plugin.session.Session); written from the callers.
package org.stripesstuff.plugin.session;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an action bean field whose value is kept in the HTTP session under key, so that it lasts
 * between requests; SessionStoreInterceptor does the keeping.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Session {

    /** The session attribute name; empty means "bean class name#field name". */
    String key() default "";
}
