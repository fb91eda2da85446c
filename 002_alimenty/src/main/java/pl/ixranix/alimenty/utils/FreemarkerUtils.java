/*
 * Fills a FreeMarker data model with the current date in several forms, an HTML page-break
 * snippet, a month map, the mapper's user data, the logged-in employee and a set of template
 * method objects. Each method class follows the same pattern. It unwraps the template arguments
 * and turns any date into a java.time LocalDate through pobierzDate. It then computes the result
 * and formats it through formatuj, using an optional pattern or FORMAT_DATY. Failures are wrapped
 * in TemplateModelException so the template sees the cause. The method classes hold no state; only
 * the injected mapper and service belong to the bean.
 */
package pl.ixranix.alimenty.utils;

import com.google.common.collect.Ordering;

import freemarker.ext.beans.BeanModel;
import freemarker.ext.beans.StringModel;
import freemarker.template.SimpleNumber;
import freemarker.template.SimpleScalar;
import freemarker.template.SimpleSequence;
import freemarker.template.TemplateMethodModel;
import freemarker.template.TemplateMethodModelEx;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.WordUtils;

import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.service.ZalogowanyPracownikService;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;
import pl.ixranix.common.i18n.Kwota;
import pl.ixranix.common.i18n.Liczba;
import pl.ixranix.common.util.ExtraLocales;

@ApplicationScoped
public class FreemarkerUtils {

    /**
     * Default output pattern for every date method below when the template passes none.
     */
    private static final String FORMAT_DATY = "yyyy-MM-dd";
    /**
     * Pattern for dates written with a full month name; dataSlownie uses it both for the
     * biezacaDataSlownie entry and for the dataSlownie template method.
     */
    private static final String FORMAT_DATY_SLOWNIE = "d MMMM yyyy";

    @Inject
    private DaneUzytkownikaMapper daneUzytkownikaMapper;

    @Inject
    private ZalogowanyPracownikService zalogowanyPracownikService;

    /**
     * Adds shared variables under the fixed keys that templates refer to, and Map.put overwrites
     * any existing entry with the same key. A null map is ignored instead of failing. The mapper
     * and the service are called on every invocation, so the model captures their results at the
     * moment it is built.
     */
    public void uzpelnijFreemarkerContextMap(Map<String, Object> map) {
        if (map == null) return;
        // Read once, so aktualnaData, biezacaData, dzis and the worded form all show the same day
        // even if the call straddles midnight.
        LocalDate dzis = LocalDate.now();
        map.put("aktualnaData", dzis);
        map.put("biezacaData", dzis);
        map.put("dzis", dzis);
        map.put("biezacaDataSlownie", dataSlownie(dzis));
        // The CSS page-break-before rule makes printed or converted output start a new page where
        // a template emits this fragment.
        map.put("podzialStrony", "<div style='page-break-before:always'></div>");
        map.put("miesiace", MapUtils.buildMiesiaceWydrukMap());
        // Fetched from the mapper on each call; whatever it returns, including null, is stored
        // under ops.
        map.put("ops", daneUzytkownikaMapper.pobierzDaneUzytkownika());

        // Templates call these objects by their map key, not by class name.
        map.put("dodajDni", new FreemarkerUtils.DateDodajDniMethod());
        map.put("formatDate", new FreemarkerUtils.FormatDate());
        // Both keys point to the same formatter class, so either name works in templates; each key
        // gets its own instance.
        map.put("formatLocalDateTime", new FreemarkerUtils.DateTimeFormatter());
        map.put("formatDateTime", new FreemarkerUtils.DateTimeFormatter());
        map.put("kwotaSlownie", new FreemarkerUtils.KwotaSlownie());
        map.put("maxDate", new FreemarkerUtils.MaxDataMethod());
        map.put("minDate", new FreemarkerUtils.MinDataMethod());
        map.put("dataSlownie", new FreemarkerUtils.DataSlownieMethod());
        map.put("pierwszyDzienMies", new FreemarkerUtils.DataPierwszyDzienMMethod());
        map.put("ostatniDzienMies", new FreemarkerUtils.DataOstatniDzienMMethod());
        map.put("nrKontaZeSpacjami", new FreemarkerUtils.NumerKontaMethod());
        map.put("uzytkownik", zalogowanyPracownikService.pobierzZalogowanegoPracownika());
    }

    /**
     * Template call dodajDni(date, days[, pattern]) shifts the date by the given number of days
     * and returns it as text; a negative count moves the date back.
     */
    public static class DateDodajDniMethod implements TemplateMethodModelEx {
        public Object exec(List args) throws TemplateModelException {
            try {
                LocalDate data = pobierzDate(((BeanModel) args.get(0)).getWrappedObject());
                // Numbers reach the method as their template text, which may carry a decimal
                // comma. Removing the first comma followed by zeros turns "5,00" into "5". "5,50"
                // keeps its fraction, so parseInt throws.
                int ile = Integer.parseInt(args.get(1).toString().replaceFirst(",0+", ""));
                String pattern = FORMAT_DATY;
                // The pattern is optional: a missing third argument makes args.get throw, that
                // exception is swallowed, and FORMAT_DATY stays.
                try {
                    pattern = args.get(2).toString();
                } catch (Exception e) {
                    // optional
                }
                data = data.plusDays(ile);
                return formatuj(data, pattern);
            } catch (Exception e) {
                throw new TemplateModelException(e.getMessage(), e);
            }
        }
    }

    /**
     * Template call kwotaSlownie(amount) writes an amount out in words through Kwota.slownie.
     */
    public static class KwotaSlownie implements TemplateMethodModelEx {
        @Override
        public Object exec(List args) throws TemplateModelException {
            try {
                String kwota = args.get(0).toString();
                // setScale(2) without a rounding mode only pads: "12.5" becomes 12.50, but "1.234"
                // throws ArithmeticException. The text must also parse as a BigDecimal, so a
                // decimal comma is rejected.
                return Kwota.slownie(new BigDecimal(kwota).setScale(2));
            } catch (Exception e) {
                throw new TemplateModelException(e.getMessage(), e);
            }
        }
    }

    /**
     * Uses the older TemplateMethodModel contract, whose arguments arrive as strings; the String
     * branch handles them.
     */
    public static class LiczbaSlownieMethod implements TemplateMethodModel {

        @Override
        public TemplateModel exec(List args) throws TemplateModelException {
            try {
                Object arg = args.get(0);
                long liczba;
                if (arg instanceof BigInteger) {
                    liczba = ((BigInteger) arg).longValue();
                } else if (arg instanceof Integer) {
                    liczba = ((Integer) arg).longValue();
                } else if (arg instanceof String) {
                    // BigInteger.longValue keeps only the low 64 bits, so a value beyond the long
                    // range wraps instead of failing.
                    liczba = (new BigInteger(arg.toString())).longValue();
                } else {
                    // This throw sits inside the try, so the catch below replaces it with an
                    // exception that lists all arguments instead of the class name.
                    throw new TemplateModelException("Niepoprawny format kwoty : " + arg.getClass());
                }
                return new SimpleScalar(Liczba.slownie(liczba));
            } catch (Exception e) {
                throw new TemplateModelException("Niepoprawny format kwoty : " + args);
            }
        }
    }

    /**
     * Template call formatDate(date[, pattern]) checks the list size for the optional pattern
     * instead of catching a missing index.
     */
    public static class FormatDate implements TemplateMethodModelEx {
        @Override
        @SuppressWarnings("unchecked")
        public Object exec(List arguments) throws TemplateModelException {
            try {
                Object o = ((BeanModel) arguments.get(0)).getWrappedObject();
                LocalDate data = pobierzDate(o);
                String wzorzec = FORMAT_DATY;
                if (arguments.size() > 1) {
                    wzorzec = arguments.get(1).toString();
                }
                return formatuj(data, wzorzec);
            } catch (Exception e) {
                throw new TemplateModelException(e.getMessage(), e);
            }

        }
    }

    public static class DateTimeFormatter implements TemplateMethodModelEx {
        @Override
        public Object exec(List arguments) throws TemplateModelException {
            try {
                // The pattern is mandatory here. The value must arrive as a StringModel wrapping a
                // LocalDateTime, so a LocalDate or plain text causes a ClassCastException, which
                // is reported as TemplateModelException.
                LocalDateTime dataCzas = (LocalDateTime) ((StringModel) arguments.get(0)).getWrappedObject();
                String wzorzec = ((SimpleScalar) arguments.get(1)).getAsString();
                return formatuj(dataCzas, wzorzec);
            } catch (Exception e) {
                throw new TemplateModelException(e.getMessage(), e);
            }

        }
    }

    /**
     * Template call maxDate(a, b[, pattern]) returns the later of two dates as text; each date may
     * be any type pobierzDate accepts.
     */
    public static class MaxDataMethod implements TemplateMethodModelEx {
        @Override
        public Object exec(List args) throws TemplateModelException {
            try {
                LocalDate data1 = pobierzDate(((BeanModel) args.get(0)).getWrappedObject());
                LocalDate data2 = pobierzDate(((BeanModel) args.get(1)).getWrappedObject());
                String pattern = FORMAT_DATY;
                try {
                    pattern = args.get(2).toString();
                } catch (Exception e) {
                    // optional
                }
                // Natural ordering uses LocalDate.compareTo; when the dates are equal, either one
                // formats the same.
                LocalDate wieksza = Ordering.natural().max(data1, data2);
                return formatuj(wieksza, pattern);
            } catch (Exception e) {
                throw new TemplateModelException(e.getMessage(), e);
            }
        }
    }

    /**
     * Same contract as MaxDataMethod, but returns the earlier of the two dates.
     */
    public static class MinDataMethod implements TemplateMethodModelEx {
        @Override
        public Object exec(List args) throws TemplateModelException {
            try {
                LocalDate data1 = pobierzDate(((BeanModel) args.get(0)).getWrappedObject());
                LocalDate data2 = pobierzDate(((BeanModel) args.get(1)).getWrappedObject());
                String pattern = FORMAT_DATY;
                try {
                    pattern = args.get(2).toString();
                } catch (Exception e) {
                    // optional
                }
                LocalDate wieksza = Ordering.natural().min(data1, data2);
                return formatuj(wieksza, pattern);
            } catch (Exception e) {
                throw new TemplateModelException(e.getMessage(), e);
            }
        }
    }

    /**
     * Template call dataSlownie(date) gives the same worded format as the biezacaDataSlownie
     * variable and takes no pattern argument.
     */
    public static class DataSlownieMethod implements TemplateMethodModelEx {
        @Override
        public Object exec(List args) throws TemplateModelException {
            try {
                LocalDate data = pobierzDate(((BeanModel) args.get(0)).getWrappedObject());
                return dataSlownie(data);
            } catch (Exception e) {
                throw new TemplateModelException(e.getMessage(), e);
            }
        }
    }

    /**
     * Template call pierwszyDzienMies(date[, pattern]); here the pattern is the second argument,
     * not the third.
     */
    public static class DataPierwszyDzienMMethod implements TemplateMethodModelEx {

        @Override
        public Object exec(List args) throws TemplateModelException {
            try {
                LocalDate data = pobierzDate(((BeanModel) args.get(0)).getWrappedObject());
                String pattern = FORMAT_DATY;
                try {
                    pattern = args.get(1).toString();
                } catch (Exception e) {
                    // optional
                }
                // Keeps the year and month and sets the day to 1.
                LocalDate pierwszyDzienMiesiac = data.with(TemporalAdjusters.firstDayOfMonth());
                return formatuj(pierwszyDzienMiesiac, pattern);
            } catch (Exception e) {
                throw new TemplateModelException(e.getMessage(), e);
            }
        }
    }

    public static class DataOstatniDzienMMethod implements TemplateMethodModelEx {

        @Override
        public Object exec(List args) throws TemplateModelException {
            try {
                LocalDate data = pobierzDate(((BeanModel) args.get(0)).getWrappedObject());
                String pattern = FORMAT_DATY;
                try {
                    pattern = args.get(1).toString();
                } catch (Exception e) {
                    // optional
                }
                // The adjuster uses the month's real length, so February yields day 28 or 29
                // depending on the year.
                LocalDate ostatniDzienMiesiac = data.with(TemporalAdjusters.lastDayOfMonth());
                return formatuj(ostatniDzienMiesiac, pattern);
            } catch (Exception e) {
                throw new TemplateModelException(e.getMessage(), e);
            }
        }
    }

    /**
     * Template call nrKontaZeSpacjami(number) groups a 26-character account number as 2 characters
     * followed by six groups of 4.
     */
    public static class NumerKontaMethod implements TemplateMethodModelEx {
        public Object exec(List lista) {
            // argumenty przychodza jako modele szablonu, nie jako String
            Object argument = lista.get(0);
            String numerKonta = argument != null ? argument.toString() : null;
            String zeSpacjami = null;
            // Only the first 26 characters are used: shorter or null input yields null, and longer
            // input loses its tail. Example: "12345678901234567890123456" becomes "12 3456 7890
            // 1234 5678 9012 3456".
            if (numerKonta != null && numerKonta.length() >= 26) {
                zeSpacjami = numerKonta.substring(0, 2) + " " + numerKonta.substring(2, 6) + " " + numerKonta.substring(6, 10) + " " +
                        numerKonta.substring(10, 14) + " " + numerKonta.substring(14, 18) + " " + numerKonta.substring(18, 22) +
                        " " + numerKonta.substring(22, 26);
            }
            return zeSpacjami;
        }
    }

    /**
     * Returns the sum of the unsigned byte values of a string encoded in a named charset; for
     * example, "AB" in UTF-8 gives 65 + 66 = 131.
     */
    public static class SumaPosredniaMethod implements TemplateMethodModel {
        @Override
        public TemplateModel exec(List args) throws TemplateModelException {
            try {
                String str = args.get(0).toString();
                String enc = args.get(1).toString();
                Integer sum = 0;
                for (Byte b : str.getBytes(enc)) {
                    // Masking with 0xFF treats each byte as 0–255, so the bytes of multi-byte
                    // characters add as positive values instead of negative Java bytes.
                    sum += 0xFF & b;
                }
                return new SimpleNumber(sum);
            } catch (Exception e) {
                // An unknown charset name and a missing argument both end here with the same
                // message, and the cause is not attached.
                throw new TemplateModelException("Incorrect argument");
            }
        }
    }

    /**
     * Wraps text to a given width with WordUtils and returns the lines as a template sequence. The
     * arguments are the text, the width, an optional line separator and an optional flag for
     * breaking long words.
     */
    @Log4j2
    public static class Wrap2SeqMethod implements TemplateMethodModel {
        @Override
        public TemplateModel exec(List args) throws TemplateModelException {
            try {
                String str = args.get(0).toString();
                Integer wrapLength = Integer.parseInt(args.get(1).toString());
                String tmpNewLineStr = "\n";
                Boolean wrapLongWords = true;
                // case 4 has no break and falls into case 3. Four arguments therefore set both the
                // flag and the separator, while three set only the separator.
                switch (args.size()) {
                    case 4:
                        wrapLongWords = Boolean.parseBoolean(args.get(3).toString());
                    case 3:
                        tmpNewLineStr = args.get(2).toString();
                }
                String result = WordUtils.wrap(str, wrapLength, tmpNewLineStr, wrapLongWords);
                // StringUtils.split treats the separator as a set of characters and drops empty
                // pieces, so blank lines do not appear in the sequence.
                return new SimpleSequence(Arrays.asList(StringUtils.split(result, tmpNewLineStr)));
            } catch (Exception e) {
                // Errors are not passed to the template: they are printed, logged, and the method
                // returns null.
                System.err.println("Wrap2SeqMethod(): incorrect arguments");
                log.error(e, e);
                return null;
            }
        }
    }

    /**
     * Builds a new formatter from the pattern on every call without an explicit locale, so month
     * names follow the JVM default. An invalid pattern throws IllegalArgumentException, which each
     * caller converts.
     */
    private static String formatuj(LocalDate data, String format) {
        return data.format(java.time.format.DateTimeFormatter.ofPattern(format));
    }

    private static String formatuj(LocalDateTime dataCzas, String format) {
        return dataCzas.format(java.time.format.DateTimeFormatter.ofPattern(format));
    }

    /**
     * Uses the ExtraLocales.PL locale explicitly, so month names here do not depend on the
     * server's default locale.
     */
    public static String dataSlownie(LocalDate data) {

        java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern(FORMAT_DATY_SLOWNIE, ExtraLocales.PL);

        return format.format(data);
    }

    /**
     * Converts java.util.Date and Joda LocalDate through JavaLocalDate.from and passes java.time
     * LocalDate through unchanged. Null, LocalDateTime and any other type throw RuntimeException
     * with the value in the message.
     */
    private static LocalDate pobierzDate(Object o) {
        LocalDate data;
        if (o instanceof Date) {
            data = JavaLocalDate.from((Date) o);
        } else if (o instanceof org.joda.time.LocalDate) {
            data = JavaLocalDate.from((org.joda.time.LocalDate) o);
        } else if (o instanceof LocalDate) {
            data = (LocalDate) o;
        } else {
            throw new RuntimeException("Błędna data: " + o);
        }

        return data;
    }
}
