// Stand-in for the stripes-stuff plugin (org.stripesstuff.plugin.waitpage.WaitPage); written from the callers.
package org.stripesstuff.plugin.waitpage;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a long-running event handler: the page at path is to be shown while it runs, first after
 * delay milliseconds and then reloaded every refresh milliseconds until the result is ready.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WaitPage {

    /** The wait page. */
    String path();

    /** Milliseconds before the wait page is first shown. */
    int delay() default 0;

    /** Milliseconds between reloads of the wait page. */
    int refresh() default 0;
}
