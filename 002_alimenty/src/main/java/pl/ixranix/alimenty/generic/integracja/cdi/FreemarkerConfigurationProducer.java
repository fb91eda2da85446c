/*
 * Provides the FreeMarker template setup as CDI beans: one application-scoped object wrapper and
 * two configurations, one for list exports and one for printouts, told apart by the nested
 * qualifiers. Both configurations use the @Wydruki wrapper and load templates from the /templates
 * classpath folder. Each configuration is built on first request into a static field under a
 * class-wide lock. Every injection point therefore gets that same instance, even though the
 * configuration producers have no scope of their own.
 */
package pl.ixranix.alimenty.generic.integracja.cdi;

import freemarker.cache.ClassTemplateLoader;
import freemarker.core.InvalidReferenceException;
import freemarker.ext.beans.BeansWrapperBuilder;
import freemarker.template.Configuration;
import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateDateModel;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;
import javax.inject.Qualifier;

public class FreemarkerConfigurationProducer {

    /**
     * Lazily built single instances shared by all producer instances. They are read and written
     * only inside the synchronized blocks.
     */
    private static Configuration konfiguracjaEskportowList;
    private static Configuration konfiguracjaWydrukow;


    @Produces
    @ApplicationScoped
    @Wydruki
    public ObjectWrapper getObjectWrapper() {
        // Maps are exposed as simple hashes. Date values whose kind is unknown are treated as
        // plain dates, so the date format set below applies to them.
        BeansWrapperBuilder beansWrapper = new BeansWrapperBuilder(Configuration.DEFAULT_INCOMPATIBLE_IMPROVEMENTS);
        beansWrapper.setSimpleMapWrapper(true);
        beansWrapper.setDefaultDateType(TemplateDateModel.DATE);
        return beansWrapper.build();
    }

    @Produces
    @EksportyList
    public Configuration getKonfiguracjaDoEksportow(@Wydruki ObjectWrapper objectWrapper) throws TemplateException {
        // The lock makes the null check and the build one step, so concurrent first requests
        // cannot build two configurations.
        synchronized (FreemarkerConfigurationProducer.class) {
        if (konfiguracjaEskportowList == null) {
            konfiguracjaEskportowList = new Configuration(Configuration.DEFAULT_INCOMPATIBLE_IMPROVEMENTS);
            konfiguracjaEskportowList.setTemplateLoader(getTemplateLoader());
            konfiguracjaEskportowList.setSetting(Configuration.DATE_FORMAT_KEY, "yyyy-MM-dd");
            konfiguracjaEskportowList.setSetting(Configuration.LOCALE_KEY, "pl_PL");
            // Given by its setting name rather than a constant; it sets the charset used to read
            // template files.
            konfiguracjaEskportowList.setSetting("defaultEncoding", "UTF-8");
            konfiguracjaEskportowList.setObjectWrapper(objectWrapper);
        }
        return konfiguracjaEskportowList;
        }
    }

    private ClassTemplateLoader getTemplateLoader() {
        return new ClassTemplateLoader(getClass(), "/templates");
    }

    @Produces
    @Wydruki
    public Configuration getKonfiguracjaDoWydrukow(@Wydruki ObjectWrapper objectWrapper) throws TemplateException {
        synchronized (FreemarkerConfigurationProducer.class) {
        if (konfiguracjaWydrukow == null) {
            konfiguracjaWydrukow = new Configuration(Configuration.DEFAULT_INCOMPATIBLE_IMPROVEMENTS);
            konfiguracjaWydrukow.setTemplateLoader(getTemplateLoader());
            konfiguracjaWydrukow.setSetting(Configuration.DATE_FORMAT_KEY, "yyyy-MM-dd");
            konfiguracjaWydrukow.setSetting(Configuration.LOCALE_KEY, "pl_PL");
            konfiguracjaWydrukow.setSetting("defaultEncoding", "UTF-8");
            // Numbers get two fixed decimals in the pl_PL locale, so 1234.5 renders as 1234,50
            // with a comma and no grouping.
            konfiguracjaWydrukow.setSetting(Configuration.NUMBER_FORMAT_KEY, "0.00");
            konfiguracjaWydrukow.setObjectWrapper(objectWrapper);
            // An undefined variable in a printout does not stop rendering; the handler writes the
            // failing expression into the output. Other template errors only print a stack trace,
            // and rendering goes on.
            konfiguracjaWydrukow.setTemplateExceptionHandler((te, env, out) -> {
                if (te instanceof InvalidReferenceException) {
                    try {
                        // Keeps the first ${...} found in the instruction-stack text and drops the
                        // rest, and (?s) lets the match span lines. Example: a stack that mentions
                        // ${osoba.imie} becomes a red span holding ${osoba.imie}. If the text has
                        // no ${...}, the whole stack is appended.
                        out.append(te.getFTLInstructionStack().replaceAll("(?s).*?([$][{].*?[}]).*", "<span style='color: red'>$1</span>"));
                    } catch (IOException ignored) {
                    }
                } else {
                    te.printStackTrace();
                }
            });
        }
        return konfiguracjaWydrukow;
        }
    }

    /**
     * Shared by the object wrapper and the printout configuration.
     */
    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
    public static @interface Wydruki {
    }

    /**
     * Marks the export configuration, which has neither the number format nor the error handler of
     * the printouts.
     */
    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
    public static @interface EksportyList {
    }

}
