// Stand-in for the maker's library pl.ixranix.ftl (method.FormatDateMethod), written from the callers.
package pl.ixranix.ftl.method;

import freemarker.template.AdapterTemplateModel;
import freemarker.template.TemplateDateModel;
import freemarker.template.TemplateMethodModelEx;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateScalarModel;
import freemarker.template.utility.DeepUnwrap;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * FreeMarker method formatDate(date[, pattern]). The date may be a java.util.Date (also as a
 * FreeMarker date), a LocalDate or a LocalDateTime; the pattern is a java.time pattern and defaults
 * to yyyy-MM-dd. Month and day names are Polish. A missing date gives an empty text.
 */
public class FormatDateMethod implements TemplateMethodModelEx {

    private static final String DOMYSLNY_WZORZEC = "yyyy-MM-dd";
    private static final Locale PL = new Locale("pl", "PL");

    @Override
    @SuppressWarnings("rawtypes")
    public Object exec(List arguments) throws TemplateModelException {
        if (arguments.isEmpty()) {
            throw new TemplateModelException("formatDate: brak daty");
        }
        String wzorzec = arguments.size() > 1 ? tekst((TemplateModel) arguments.get(1)) : DOMYSLNY_WZORZEC;
        TemporalAccessor data = data((TemplateModel) arguments.get(0));
        if (data == null) {
            return "";
        }
        try {
            return DateTimeFormatter.ofPattern(wzorzec, PL).format(data);
        } catch (RuntimeException e) {
            throw new TemplateModelException("formatDate: " + e.getMessage(), e);
        }
    }

    private static String tekst(TemplateModel model) throws TemplateModelException {
        if (model instanceof TemplateScalarModel) {
            return ((TemplateScalarModel) model).getAsString();
        }
        return String.valueOf(DeepUnwrap.unwrap(model));
    }

    private static TemporalAccessor data(TemplateModel model) throws TemplateModelException {
        Object wartosc;
        if (model == null) {
            return null;
        } else if (model instanceof TemplateDateModel) {
            wartosc = ((TemplateDateModel) model).getAsDate();
        } else if (model instanceof AdapterTemplateModel) {
            wartosc = ((AdapterTemplateModel) model).getAdaptedObject(Object.class);
        } else {
            wartosc = DeepUnwrap.unwrap(model);
        }
        if (wartosc == null) {
            return null;
        } else if (wartosc instanceof java.sql.Date) {
            return ((java.sql.Date) wartosc).toLocalDate();
        } else if (wartosc instanceof Date) {
            return LocalDateTime.ofInstant(Instant.ofEpochMilli(((Date) wartosc).getTime()), ZoneId.systemDefault());
        } else if (wartosc instanceof LocalDate || wartosc instanceof LocalDateTime) {
            return (TemporalAccessor) wartosc;
        } else if (wartosc instanceof String && !((String) wartosc).isEmpty()) {
            return LocalDate.parse((String) wartosc);
        }
        throw new TemplateModelException("formatDate: nieobsługiwany typ daty " + wartosc.getClass().getName());
    }
}
