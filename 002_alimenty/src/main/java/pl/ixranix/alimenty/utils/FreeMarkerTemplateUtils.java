/*
 * Renders a FreeMarker template with the given model into a String buffered in memory; template
 * and I/O exceptions propagate undeclared.
 */
package pl.ixranix.alimenty.utils;

import freemarker.template.Template;

import java.io.StringWriter;
import java.util.Map;

import lombok.SneakyThrows;

public class FreeMarkerTemplateUtils {

    @SneakyThrows
    public static String processTemplateIntoString(Template template, Map<String, Object> model) {
        StringWriter result = new StringWriter();
        template.process(model, result);
        return result.toString();
    }
}
