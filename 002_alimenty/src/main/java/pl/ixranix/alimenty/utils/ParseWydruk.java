package pl.ixranix.alimenty.utils;

import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Map;

import javax.enterprise.context.Dependent;

import freemarker.core.ParseException;
import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import lombok.SneakyThrows;

import pl.ixranix.alimenty.generic.WydrukZSzablonuException;
import pl.ixranix.alimenty.generic.integracja.cdi.FreemarkerConfigurationProducer;

/**
 * Fills FreeMarker print templates (the texts of print templates kept in the database, or the
 * template files under /templates) with the given variables, using the print configuration of
 * FreemarkerConfigurationProducer. The methods are static, so they may be called on an injected
 * instance as well as on the class. A template that cannot be read or filled ends in a
 * WydrukZSzablonuException carrying the template text and the faulty line, which
 * AlimentyExceptionHandler shows.
 */
@Dependent
public class ParseWydruk implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A null template gives null.
	 */
	@SneakyThrows(WydrukZSzablonuException.class)
	public static String parseFromString(String string, Map<String, Object> map) {
		if (string == null) {
			return null;
		}
		try {
			Template template = new Template("template", new StringReader(string), konfiguracja());
			return przetworz(template, map);
		} catch (Exception e) {
			throw wyjatek(e, string);
		}
	}

	/**
	 * The file name is relative to /templates on the classpath.
	 */
	@SneakyThrows(WydrukZSzablonuException.class)
	public static String parseFromFile(String filename, Map<String, Object> map) {
		try {
			return przetworz(konfiguracja().getTemplate(filename), map);
		} catch (Exception e) {
			throw wyjatek(e, null);
		}
	}

	private static String przetworz(Template template, Map<String, Object> map) throws java.io.IOException, TemplateException {
		StringWriter out = new StringWriter();
		template.process(map, out);
		out.flush();
		return out.toString();
	}

	private static Configuration konfiguracja() throws TemplateException {
		FreemarkerConfigurationProducer producer = new FreemarkerConfigurationProducer();
		return producer.getKonfiguracjaDoWydrukow(producer.getObjectWrapper());
	}

	private static WydrukZSzablonuException wyjatek(Exception e, String tresc) {
		WydrukZSzablonuException wyjatek = new WydrukZSzablonuException(e.getMessage(), e);
		wyjatek.setTrescSzablonuWydruku(tresc);
		int linia = -1;
		if (e instanceof ParseException) {
			linia = ((ParseException) e).getLineNumber();
		} else if (e instanceof TemplateException && ((TemplateException) e).getLineNumber() != null) {
			linia = ((TemplateException) e).getLineNumber();
		}
		if (tresc != null && linia > 0) {
			String[] linie = tresc.split("\r?\n", -1);
			if (linia <= linie.length) {
				wyjatek.setBlednaLinijka(linie[linia - 1]);
			}
		}
		return wyjatek;
	}
}
