package pl.ixranix.alimenty.empatia.conf;

import static org.omnifaces.util.Beans.getReference;

import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletContext;

import lombok.Setter;

public class UslugiProperties {
	public final static String KLUCZ_PROPERTIES = "properties";
	private final static String KLUCZ_MANIFEST = "manifest";

	@Setter
	private static Properties properties;

	public static Properties getProperties() {
		// Built once on first call and cached in the static field; both context attributes must
		// already hold maps by then.
		if (properties == null) {
			ServletContext servletContext = getReference(ServletContext.class);
			properties = new Properties();
			properties.putAll((Map<?, ?>) servletContext.getAttribute(KLUCZ_PROPERTIES));
			// Loaded second, so a manifest entry replaces a same-named key from the properties
			// map.
			properties.putAll((Map<?, ?>) servletContext.getAttribute(KLUCZ_MANIFEST));
		}
		return properties;
	}
}
