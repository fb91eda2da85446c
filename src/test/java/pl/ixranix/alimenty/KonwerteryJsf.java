/*
 * Builds once, on first use, a JSF Application that hands out the program's converters, and shares
 * it among callers. A mocked Mojarra application records each addConverter call in a map, keyed by
 * converter id or target class, and createConverter builds the recorded class through its
 * no-argument constructor. Registrations run in a fixed order. First come the @FacesConverter
 * classes found on target/classes and in each jar with a META-INF/faces-config.xml. Then come the
 * converter entries of the config files, with the webapp's own file last. Because a later
 * registration under the same key replaces an earlier one, the config files win over annotations.
 * The result is wrapped in OmniFaces' application.
 */
package pl.ixranix.alimenty;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.faces.application.Application;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.EnumConverter;
import javax.faces.convert.FacesConverter;

import org.omnifaces.application.OmniApplication;
import org.w3c.dom.Element;

import com.sun.faces.application.annotation.ConverterConfigHandler;

/**
 * The JSF converters as the running program has them: Mojarra's own handler of the
 * {@code @FacesConverter} annotations of the program's classes and of the jars that carry a
 * META-INF/faces-config.xml (OmniFaces), then the {@code <converter>} entries of the config files,
 * which take precedence: Mojarra's own, the jars' (PrimeFaces) and WEB-INF/faces-config.xml; and
 * OmniFaces' application over them, which hands out the CDI-managed instance (its {@code @Inject}
 * fields filled). OmniFaces' {@code @Param} and the pages find a converter through it by type or by id.
 */
final class KonwerteryJsf {

    /**
     * This is cached after the first call; the method is synchronized, so concurrent first calls
     * build it only once.
     */
    private static Application aplikacja;

    private KonwerteryJsf() {
    }

    /** The application of the program, as far as converters go. */
    static synchronized Application aplikacja() throws Exception {
        if (aplikacja == null) {
            // Keys are either a String id or a Class, and values are converter class names.
            // Registering the same key twice keeps the last class.
            Map<Object, String> konwertery = new HashMap<>();
            Application mojarra = mock(Application.class);
            doAnswer(w -> konwertery.put(w.getArgument(0), w.getArgument(1))).when(mojarra).addConverter(anyString(), anyString());
            doAnswer(w -> konwertery.put(w.getArgument(0), w.getArgument(1))).when(mojarra).addConverter(any(Class.class), anyString());
            // An unknown id finds no class name, so utworz returns null rather than throwing.
            when(mojarra.createConverter(anyString())).thenAnswer(w -> utworz(konwertery.get(w.getArgument(0))));
            when(mojarra.createConverter(any(Class.class))).thenAnswer(w -> {
                Class<?> klasa = w.getArgument(0);
                // Enum types always get a fresh EnumConverter, whatever the map holds for them.
                return klasa.isEnum() ? new EnumConverter(klasa) : utworz(konwertery.get(klasa));
            });

            // Mojarra's runtime config goes first, so any file listed after it can override its
            // entries.
            List<URL> konfiguracje = new ArrayList<>(List.of(FacesContext.class.getResource("/com/sun/faces/jsf-ri-runtime.xml")));
            // The path is relative to the working directory. It is scanned for annotations but is
            // not added as a config file.
            List<Path> korzenie = new ArrayList<>(List.of(Paths.get("target/classes")));
            for (URL plik : Collections.list(KonwerteryJsf.class.getClassLoader().getResources("META-INF/faces-config.xml"))) {
                konfiguracje.add(plik);
                // The cast requires each such resource to come from a jar. The jar is opened as a
                // zip file system, so its classes can be walked from "/" like a directory.
                korzenie.add(FileSystems.newFileSystem(Paths.get(((JarURLConnection) plik.openConnection()).getJarFileURL().toURI())).getPath("/"));
            }
            // The webapp's faces-config.xml is added last, so its entries override those of
            // Mojarra and the jars.
            konfiguracje.add(Paths.get("002_alimenty/src/main/webapp/WEB-INF/faces-config.xml").toUri().toURL());

            ConverterConfigHandler adnotacje = new ConverterConfigHandler();
            for (Path korzen : korzenie) {
                for (Class<?> klasa : klasyZAdnotacja(korzen)) {
                    adnotacje.collect(klasa, klasa.getAnnotation(FacesConverter.class));
                }
            }
            FacesContext faces = mock(FacesContext.class, RETURNS_DEEP_STUBS);
            when(faces.getApplication()).thenReturn(mojarra);
            // The handler pushes what it collected to the context's application, which here is the
            // mock. This runs before the config loop, so config entries replace annotation ones.
            adnotacje.push(faces);

            for (URL konfiguracja : konfiguracje) {
                for (Element wpis : new StronaXhtml(konfiguracja).elementy("converter")) {
                    String klasa = StronaXhtml.tekst(wpis, "converter-class");
                    // An entry can carry an id, a target class or both; it is registered under
                    // each one it has.
                    if (StronaXhtml.tekst(wpis, "converter-id") != null) {
                        mojarra.addConverter(StronaXhtml.tekst(wpis, "converter-id"), klasa);
                    }
                    if (StronaXhtml.tekst(wpis, "converter-for-class") != null) {
                        // This needs the target class on the classpath; otherwise Class.forName
                        // throws and the whole build fails.
                        mojarra.addConverter(Class.forName(StronaXhtml.tekst(wpis, "converter-for-class")), klasa);
                    }
                }
            }
            aplikacja = new OmniApplication(mojarra);
        }
        return aplikacja;
    }

    private static Converter<?> utworz(String klasa) throws Exception {
        // A null name, from a missing map entry, gives a null converter. Otherwise a new instance
        // is made on every call.
        return klasa == null ? null : (Converter<?>) Class.forName(klasa).getConstructor().newInstance();
    }

    /** The classes under the root (WEB-INF/classes, a jar) that carry @FacesConverter, as Mojarra's scan finds them. */
    private static List<Class<?>> klasyZAdnotacja(Path korzen) throws Exception {
        // The stream is closed by try-with-resources, and that releases the directory or jar walk.
        try (Stream<Path> pliki = Files.walk(korzen)) {
            List<Path> zAdnotacja = pliki.filter(p -> p.toString().endsWith(".class")).filter(p -> {
                try {
                    // ISO-8859-1 maps every byte to exactly one char, so binary class files decode
                    // without error. The annotation's type descriptor can then be searched as
                    // plain text. Read errors are rethrown unchecked because the lambda cannot
                    // throw checked exceptions.
                    return new String(Files.readAllBytes(p), StandardCharsets.ISO_8859_1).contains("Ljavax/faces/convert/FacesConverter;");
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }).collect(Collectors.toList());
            List<Class<?>> wynik = new ArrayList<>();
            for (Path plik : zAdnotacja) {
                // For example, root target/classes and file target/classes/pl/x/A.class give
                // "pl/x/A.class" and then the class name "pl.x.A".
                String nazwa = korzen.relativize(plik).toString().replace('/', '.').replaceAll("\\.class$", "");
                // Passing false loads the class without running its static initialisers.
                Class<?> klasa = Class.forName(nazwa, false, KonwerteryJsf.class.getClassLoader());
                // The text match also catches classes that only mention the descriptor elsewhere;
                // this keeps just those annotated at class level.
                if (klasa.isAnnotationPresent(FacesConverter.class)) {
                    wynik.add(klasa);
                }
            }
            return wynik;
        }
    }
}
