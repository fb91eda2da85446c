/*
 * Renders FreeMarker templates to strings with the configuration injected under the EksportyList
 * qualifier, either from template source text or from a template the configuration loads by name.
 * Checked template and I/O exceptions propagate undeclared through @SneakyThrows.
 */
package pl.ixranix.alimenty.utils;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Map;

import javax.inject.Inject;

import lombok.SneakyThrows;

import pl.ixranix.alimenty.generic.integracja.cdi.FreemarkerConfigurationProducer;

public class EksportListyUtils {

    @Inject @FreemarkerConfigurationProducer.EksportyList
    private Configuration configuration;

    @SneakyThrows
    public String parseFromString(String string, Map<String, Object> map) {
        Writer out = new StringWriter();
        // The source is compiled anew on every call under the fixed name "template".
        Template template = new Template("template", new StringReader(string), configuration);
        template.process(map, out);
        out.flush();
        return out.toString();
    }

    @SneakyThrows
    public String parseFromFile(String filename, Map<String, Object> map) {
        Template template = configuration.getTemplate(filename);
        return FreeMarkerTemplateUtils.processTemplateIntoString(template, map);
    }

}
