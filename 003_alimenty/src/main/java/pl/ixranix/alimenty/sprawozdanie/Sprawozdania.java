/*
 * Loads, saves, finds templates for, maps edit-form paths of and prints as HTML the reports of
 * this form, whichever version package holds their JAXB classes. The static block tries each root
 * class named in KORZENIE and asks a new instance for its form version, which fills KLASY and
 * KLASY_WG_WERSJI. wczytaj uses these to pick a class, first by the root's version attribute and
 * then by the sequence of its top-level element names. JAXB contexts are cached per class in
 * KONTEKSTY. wczytajSciezki and drukuj walk the object model by reflection over Wezel descriptors
 * that opisz builds from field annotations and that are cached in DZIECI and ATRYBUTY.
 */
package pl.ixranix.alimenty.sprawozdanie;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.stream.StreamSource;

import lombok.SneakyThrows;

import org.apache.commons.io.IOUtils;
import org.apache.commons.text.StringEscapeUtils;

/**
 * Rejestr wersji formularza "Świadczenia-alimentacyjne-1". Każdy pakiet werN zawiera klasy JAXB jednej
 * wersji formularza; wersję zapisanego sprawozdania odczytuje się z atrybutu "Wersja-formularza"
 * korzenia i do niej dobiera klasy. Wersje bez stałej wartości tego atrybutu (wer1, wer2) są
 * rozpoznawane po nazwach części pod korzeniem.
 * <p>
 * Pozycje formularza ("A.1_1.1#3") są numerowane jak kolumny druku: pierwsza wartość wiersza to
 * kolumna 3, kolejne wartości wiersza (w kolejności elementów schematu) to kolejne kolumny. Tak samo
 * są oznaczone pola szablonu sprawozdania (patrz {@link #pobierzSzablon(Class)}).
 */
public final class Sprawozdania {

    /**
     * Matched by local name only, because pobierzWersjeFormularza passes a null namespace, so a
     * prefixed attribute with this name matches too.
     */
    public static final String ATRYBUT_WERSJI = "Wersja-formularza";

    /** Katalog szablonów XML sprawozdań (w zasobach), jeden plik na pakiet wersji, np. wer9.xml. */
    private static final String KATALOG_SZABLONOW = "/templates/sprawozdania/";

    /** Pierwsza kolumna z wartością w wierszu druku (kolumny 1 i 2 to numer i opis wiersza). */
    private static final int PIERWSZA_KOLUMNA = 3;

    /** Nazwa elementu będącego wierszem formularza, np. "A.1_1.1", "B_2", "D.2_6.1". */
    private static final Pattern WIERSZ = Pattern.compile("[A-Z](\\.\\d+)?_\\d+(\\.\\d+)*");

    /** Klasy korzeni kolejnych wersji, od najnowszej. Wersja nieobecna w budowie jest pomijana. */
    private static final String[] KORZENIE = {
            "pl.ixranix.alimenty.sprawozdanie.wer9.\u015AwiadczeniaAlimentacyjne1",
            "pl.ixranix.alimenty.sprawozdanie.wer8.SwiadczeniaAlimentacyjne1",
            "pl.ixranix.alimenty.sprawozdanie.wer7.\u015AwiadczeniaAlimentacyjne1",
            "pl.ixranix.alimenty.sprawozdanie.wer5.\u015AwiadczeniaAlimentacyjne1",
            "pl.ixranix.alimenty.sprawozdanie.wer4.SwiadczeniaAlimentacyjne1",
            "pl.ixranix.alimenty.sprawozdanie.wer3.SwiadczeniaAlimentacyjne1",
            "pl.ixranix.alimenty.sprawozdanie.wer2.SwiadczeniaAlimentacyjne1",
            "pl.ixranix.alimenty.sprawozdanie.wer1.\u015AwiadczeniaAlimentacyjne1"
    };

    /**
     * Loaded root classes in KORZENIE order, newest first; klasaDokumentu returns the first one
     * whose parts match, so this order settles ties between versions with identical parts.
     */
    private static final List<Class<?>> KLASY = new ArrayList<>();
    /**
     * Maps a version string to its root class; putIfAbsent keeps the earlier, newer class when two
     * report the same version, and a class reporting null is reachable only through the part-name
     * fallback.
     */
    private static final Map<String, Class<?>> KLASY_WG_WERSJI = new LinkedHashMap<>();
    /**
     * A JAXBContext is thread-safe and costly to build, so one is kept per class, while
     * marshallers and unmarshallers are created fresh on each call.
     */
    private static final Map<Class<?>, JAXBContext> KONTEKSTY = new ConcurrentHashMap<>();

    static {
        for (String nazwa : KORZENIE) {
            try {
                // Class.forName also initialises the class; a missing class or one with missing
                // dependencies lands in the catch below, and that version is skipped.
                Class<?> klasa = Class.forName(nazwa);
                KLASY.add(klasa);
                // Needs a public no-arg constructor and a public getWersjaFormularza; if either
                // fails, the class stays in KLASY, added just before, but gets no version entry.
                String wersja = (String) klasa.getMethod("getWersjaFormularza").invoke(klasa.getDeclaredConstructor().newInstance());
                if (wersja != null) {
                    KLASY_WG_WERSJI.putIfAbsent(wersja, klasa);
                }
            } catch (ReflectiveOperationException | LinkageError e) {
                // wersja nie weszła do budowy
            }
        }
    }

    private Sprawozdania() {
    }

    /**
     * Wartość atrybutu "Wersja-formularza" korzenia dokumentu albo null, gdy go nie ma.
     */
    @SneakyThrows
    public static String pobierzWersjeFormularza(byte[] xml) {
        // czytnik leaves the reader on the root's start tag, so the attribute read belongs to the
        // root and not to a child.
        XMLStreamReader reader = czytnik(xml);
        try {
            return reader.getAttributeValue(null, ATRYBUT_WERSJI);
        } finally {
            reader.close();
        }
    }

    /**
     * Wczytuje sprawozdanie do obiektów JAXB tej wersji formularza, w której zostało zapisane.
     */
    @SneakyThrows
    public static Object wczytaj(byte[] xml) {
        Class<?> klasa = klasaDokumentu(xml);
        Unmarshaller unmarshaller = kontekst(klasa).createUnmarshaller();
        // Unmarshalling with an explicit type binds the root to klasa whatever the root element is
        // called, and getValue unwraps the resulting JAXBElement.
        return unmarshaller.unmarshal(new StreamSource(new ByteArrayInputStream(xml)), klasa).getValue();
    }

    /**
     * Zapisuje sprawozdanie jako XML w UTF-8.
     */
    @SneakyThrows
    public static void zapisz(Object sprawozdanie, Writer writer) {
        // The context is chosen by the object's runtime class, so a class outside KORZENIE also
        // gets its own cached context.
        Marshaller marshaller = kontekst(sprawozdanie.getClass()).createMarshaller();
        // This only sets the encoding named in the XML declaration; the Writer does the real
        // encoding, so it must write UTF-8 for that declaration to be true.
        marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        marshaller.marshal(sprawozdanie, writer);
    }

    /**
     * Szablon XML sprawozdania danej wersji: pola do wypełnienia są oznaczone "$nazwa" (metryczka i
     * nagłówek) oraz "@wiersz#kolumna" (części formularza).
     */
    @SneakyThrows
    public static String pobierzSzablon(Class<?> klasaSprawozdania) {
        String pakiet = klasaSprawozdania.getPackage().getName();
        // Example: for a class in package pl.ixranix.alimenty.sprawozdanie.wer9, the text after
        // the last dot is "wer9", which gives /templates/sprawozdania/wer9.xml.
        String zasob = KATALOG_SZABLONOW + pakiet.substring(pakiet.lastIndexOf('.') + 1) + ".xml";
        // The leading slash resolves the path from the classpath root rather than from this
        // class's package.
        try (InputStream in = Sprawozdania.class.getResourceAsStream(zasob)) {
            if (in == null) {
                throw new IOException("Brak szablonu sprawozdania " + zasob);
            }
            return IOUtils.toString(in, StandardCharsets.UTF_8);
        }
    }

    /**
     * Ścieżki właściwości (do wiązania pól formularza edycji) według pozycji: klucz "A.1_1.1#3",
     * wartość "część_A1.a1_11.wydatkiNarastająco.pierwszyMiesiąc". Pola metryczki i nagłówka mają
     * klucze będące ścieżką elementów, np. "Nagłówek/Osoba-sporządzająca/Telefon".
     */
    public static Properties wczytajSciezki(Object sprawozdanie) {
        Properties sciezki = new Properties();
        // Types come from declared field types (Wezel.typ), so the sprawozdanie object matters
        // only for its class; none of its field values are read.
        for (Wezel czesc : dzieci(sprawozdanie.getClass())) {
            if (czesc.lisc()) {
                continue;
            }
            for (Wezel element : dzieci(czesc.typ)) {
                String sciezka = czesc.pole.getName() + "." + element.pole.getName();
                // Each row gets one key per leaf, numbered from column 3: for row "A.1_1.1" with
                // three leaves found depth-first in propOrder, the keys are "A.1_1.1#3", "#4" and
                // "#5".
                if (WIERSZ.matcher(element.nazwa).matches()) {
                    List<String> liscie = new ArrayList<>();
                    zbierzLiscie(element, sciezka, liscie);
                    for (int i = 0; i < liscie.size(); i++) {
                        sciezki.setProperty(element.nazwa + "#" + (PIERWSZA_KOLUMNA + i), liscie.get(i));
                    }
                } else {
                    // Here the key starts with the part's XML name and joins XML names with "/",
                    // while the value keeps joining field names with ".".
                    zbierzSciezkiElementow(element, czesc.nazwa + "/" + element.nazwa, sciezka, sciezki);
                }
            }
        }
        return sciezki;
    }

    /**
     * Sprawozdanie jako fragment HTML: po jednej tabeli na część formularza, wiersz na pozycję.
     */
    public static String drukuj(Object sprawozdanie) {
        StringBuilder html = new StringBuilder();
        Class<?> klasa = sprawozdanie.getClass();
        XmlRootElement korzen = klasa.getAnnotation(XmlRootElement.class);
        // The heading uses the @XmlRootElement name when there is one, otherwise the simple class
        // name; every piece of text goes through html() for escaping.
        html.append("<div class=\"sprawozdanie\">\n<h2>").append(html(korzen != null ? korzen.name() : klasa.getSimpleName())).append("</h2>\n");
        html.append("<table class=\"atrybuty\">\n");
        for (Wezel atrybut : atrybuty(klasa)) {
            Object wartosc = wartosc(sprawozdanie, atrybut);
            html.append("<tr><th>").append(html(atrybut.nazwa)).append("</th><td>").append(html(tekst(wartosc))).append("</td></tr>\n");
        }
        html.append("</table>\n");
        for (Wezel czesc : dzieci(klasa)) {
            Object obiektCzesci = wartosc(sprawozdanie, czesc);
            // The heading is written for every part, even a null one, which then gets no table.
            html.append("<h3>").append(html(czesc.nazwa)).append("</h3>\n");
            if (obiektCzesci == null) {
                continue;
            }
            html.append("<table class=\"czesc\">\n");
            if (czesc.lisc()) {
                html.append("<tr><td>").append(html(tekst(obiektCzesci))).append("</td></tr>\n");
            }
            // For leaf parts, the empty list stops dzieci from describing the value's own class,
            // such as a DOM implementation; otherwise elements come from the runtime class, unlike
            // in wczytajSciezki.
            for (Wezel element : czesc.lisc() ? Collections.<Wezel>emptyList() : dzieci(obiektCzesci.getClass())) {
                Object wartosc = wartosc(obiektCzesci, element);
                html.append("<tr><th>").append(html(element.nazwa)).append("</th>");
                if (element.lisc() || wartosc == null) {
                    html.append("<td>").append(html(tekst(wartosc))).append("</td>");
                } else {
                    // A complex element is flattened into one cell per leaf within the same table
                    // row, each cell titled with its element path.
                    drukujLiscie(wartosc, "", html);
                }
                html.append("</tr>\n");
            }
            html.append("</table>\n");
        }
        return html.append("</div>\n").toString();
    }

    // ----------------------------------------------------------------------------------------------

    private static XMLStreamReader czytnik(byte[] xml) throws Exception {
        XMLInputFactory factory = XMLInputFactory.newInstance();
        // DTD processing and external entities are turned off, so declarations inside the document
        // are neither loaded nor expanded.
        factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        XMLStreamReader reader = factory.createXMLStreamReader(new ByteArrayInputStream(xml));
        // Skips the prolog, including the declaration, comments and processing instructions, up to
        // the root start tag; input with no element at all makes next() throw once the end is
        // reached.
        while (reader.getEventType() != XMLStreamConstants.START_ELEMENT) {
            reader.next();
        }
        return reader;
    }

    /** Nazwy elementów pod korzeniem dokumentu, w kolejności wystąpienia. */
    private static List<String> czesciDokumentu(byte[] xml) throws Exception {
        List<String> nazwy = new ArrayList<>();
        XMLStreamReader reader = czytnik(xml);
        try {
            // Depth counts open elements below the root, whose start tag czytnik has already
            // consumed, and only depth 1 is recorded. Example: <R><A><x/></A><B/></R> gives [A,
            // B], and the root's own end tag takes depth to -1.
            int glebokosc = 0;
            while (reader.hasNext()) {
                int zdarzenie = reader.next();
                if (zdarzenie == XMLStreamConstants.START_ELEMENT) {
                    if (++glebokosc == 1) {
                        nazwy.add(reader.getLocalName());
                    }
                } else if (zdarzenie == XMLStreamConstants.END_ELEMENT) {
                    glebokosc--;
                }
            }
        } finally {
            reader.close();
        }
        return nazwy;
    }

    private static Class<?> klasaDokumentu(byte[] xml) throws Exception {
        String wersja = pobierzWersjeFormularza(xml);
        // Trimming lets a value padded with spaces still match; an unknown or absent version falls
        // through to part matching instead of failing here.
        if (wersja != null && KLASY_WG_WERSJI.containsKey(wersja.trim())) {
            return KLASY_WG_WERSJI.get(wersja.trim());
        }
        // The fallback needs the part names to equal a class's child element names exactly, in the
        // same order and number, so a document that omits an optional part or repeats one matches
        // no class.
        List<String> czesci = czesciDokumentu(xml);
        for (Class<?> klasa : KLASY) {
            List<String> oczekiwane = new ArrayList<>();
            for (Wezel czesc : dzieci(klasa)) {
                oczekiwane.add(czesc.nazwa);
            }
            if (oczekiwane.equals(czesci)) {
                return klasa;
            }
        }
        throw new IllegalArgumentException("Nieobsługiwana wersja formularza sprawozdania: " + wersja);
    }

    private static JAXBContext kontekst(Class<?> klasa) {
        return KONTEKSTY.computeIfAbsent(klasa, Sprawozdania::utworzKontekst);
    }

    @SneakyThrows
    private static JAXBContext utworzKontekst(Class<?> klasa) {
        return JAXBContext.newInstance(klasa);
    }

    private static void zbierzLiscie(Wezel wezel, String sciezka, List<String> liscie) {
        // Leaves are collected depth-first in descriptor order, superclass fields first and then
        // propOrder, and this order fixes the column numbers in wczytajSciezki.
        if (wezel.lisc()) {
            liscie.add(sciezka);
            return;
        }
        for (Wezel dziecko : dzieci(wezel.typ)) {
            zbierzLiscie(dziecko, sciezka + "." + dziecko.pole.getName(), liscie);
        }
    }

    private static void zbierzSciezkiElementow(Wezel wezel, String klucz, String sciezka, Properties sciezki) {
        // An any-content element, typed Object, has no fixed shape and gets no key.
        if (wezel.typ == Object.class) {
            return;
        }
        if (wezel.lisc()) {
            Field wartoscProsta = wartoscProsta(wezel.typ);
            // For a class with an @XmlValue field, the path goes one step further to that field so
            // the binding reaches the text; attributes of the element get no key.
            sciezki.setProperty(klucz, wartoscProsta == null ? sciezka : sciezka + "." + wartoscProsta.getName());
            return;
        }
        for (Wezel dziecko : dzieci(wezel.typ)) {
            zbierzSciezkiElementow(dziecko, klucz + "/" + dziecko.nazwa, sciezka + "." + dziecko.pole.getName(), sciezki);
        }
    }

    private static void drukujLiscie(Object obiekt, String prefiks, StringBuilder html) {
        for (Wezel dziecko : dzieci(obiekt.getClass())) {
            Object wartosc = wartosc(obiekt, dziecko);
            String tytul = prefiks + dziecko.nazwa;
            if (dziecko.lisc() || wartosc == null) {
                html.append("<td title=\"").append(html(tytul)).append("\">").append(html(tekst(wartosc))).append("</td>");
            } else {
                // Titles build up with " / ", giving "A / B / C" for a leaf three levels down.
                drukujLiscie(wartosc, tytul + " / ", html);
            }
        }
    }

    private static String tekst(Object wartosc) {
        if (wartosc == null) {
            return "";
        }
        if (wartosc instanceof XMLGregorianCalendar) {
            return ((XMLGregorianCalendar) wartosc).toXMLFormat();
        }
        if (wartosc instanceof BigDecimal) {
            // toPlainString avoids exponent form, so 1E+3 prints as "1000".
            return ((BigDecimal) wartosc).toPlainString();
        }
        if (wartosc instanceof org.w3c.dom.Node) {
            // element o dowolnej treści (np. adresat sprawozdania): nazwa i tekst
            org.w3c.dom.Node wezel = (org.w3c.dom.Node) wartosc;
            String tresc = wezel.getTextContent();
            return wezel.getNodeName() + (tresc == null || tresc.isEmpty() ? "" : ": " + tresc);
        }
        if (isSimple(wartosc.getClass())) {
            return wartosc.toString();
        }
        // element z treścią prostą i atrybutami (np. nadawca z kodem TERYT) albo złożony w miejscu prostego
        StringBuilder sb = new StringBuilder();
        Field wartoscProsta = wartoscProsta(wartosc.getClass());
        // Attributes are listed only for a type with an @XmlValue field, after its text: text
        // "123" with an attribute Kod of 4 prints "123 (Kod: 4)".
        if (wartoscProsta != null) {
            sb.append(tekst(pole(wartosc, wartoscProsta)));
            for (Wezel atrybut : atrybuty(wartosc.getClass())) {
                Object a = wartosc(wartosc, atrybut);
                if (a != null) {
                    sb.append(" (").append(atrybut.nazwa).append(": ").append(tekst(a)).append(")");
                }
            }
        }
        // Child elements follow, joined by ", "; the separator is added only after earlier text,
        // and children that print empty are skipped.
        for (Wezel dziecko : dzieci(wartosc.getClass())) {
            String t = tekst(wartosc(wartosc, dziecko));
            if (!t.isEmpty()) {
                sb.append(sb.length() > 0 ? ", " : "").append(t);
            }
        }
        return sb.toString();
    }

    private static String html(String tekst) {
        // Escapes &, <, >, the double quote and characters that have HTML 4 named entities, so "ó"
        // becomes "&oacute;", and quoted title attributes stay intact.
        return StringEscapeUtils.escapeHtml4(tekst);
    }

    private static Object wartosc(Object obiekt, Wezel wezel) {
        return pole(obiekt, wezel.pole);
    }

    @SneakyThrows
    private static Object pole(Object obiekt, Field pole) {
        pole.setAccessible(true);
        return pole.get(obiekt);
    }

    // ---- opis klas JAXB (dostęp przez pola) -------------------------------------------------------

    private static final class Wezel {
        private final Field pole;
        private final String nazwa;
        private final Class<?> typ;

        private Wezel(Field pole, String nazwa) {
            this.pole = pole;
            this.nazwa = nazwa;
            this.typ = pole.getType();
        }

        /** Element o treści prostej albo dowolnej (Object). */
        private boolean lisc() {
            // A class with no child elements but an @XmlValue field counts as a leaf even if it
            // has attributes; this is recomputed on every call, through the dzieci cache.
            return typ == Object.class || isSimple(typ) || (dzieci(typ).isEmpty() && wartoscProsta(typ) != null);
        }
    }

    static boolean isSimple(Class<?> typ) {
        return typ.isPrimitive() || typ == String.class || Number.class.isAssignableFrom(typ) || typ == Boolean.class
                || typ == Character.class || typ.isEnum() || XMLGregorianCalendar.class.isAssignableFrom(typ)
                || typ == BigInteger.class || typ == BigDecimal.class || java.util.Date.class.isAssignableFrom(typ);
    }

    /**
     * Static initialisers run in textual order, so these maps are created after the static block
     * above; a call to dzieci or atrybuty from that block would find them still null.
     */
    private static final Map<Class<?>, List<Wezel>> DZIECI = new ConcurrentHashMap<>();
    private static final Map<Class<?>, List<Wezel>> ATRYBUTY = new ConcurrentHashMap<>();

    /** Elementy potomne klasy w kolejności schematu (pola nadklas najpierw). */
    private static List<Wezel> dzieci(Class<?> klasa) {
        if (klasa == Object.class || isSimple(klasa)) {
            return Collections.emptyList();
        }
        // Opis nadklasy powstaje w trakcie opisu klasy, więc mapa nie może być wypełniana przez computeIfAbsent.
        List<Wezel> wezly = DZIECI.get(klasa);
        if (wezly == null) {
            wezly = opisz(klasa, false);
            // Two threads may build the same description at once; the first one stored wins, and
            // the other thread returns its own list with equal content.
            DZIECI.putIfAbsent(klasa, wezly);
        }
        return wezly;
    }

    private static List<Wezel> atrybuty(Class<?> klasa) {
        List<Wezel> wezly = ATRYBUTY.get(klasa);
        if (wezly == null) {
            wezly = opisz(klasa, true);
            ATRYBUTY.putIfAbsent(klasa, wezly);
        }
        return wezly;
    }

    /** Pole z adnotacją XmlValue klasy o treści prostej i atrybutach albo null. */
    private static Field wartoscProsta(Class<?> klasa) {
        for (Class<?> k = klasa; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field pole : k.getDeclaredFields()) {
                if (pole.isAnnotationPresent(XmlValue.class)) {
                    return pole;
                }
            }
        }
        return null;
    }

    private static List<Wezel> opisz(Class<?> klasa, boolean szukaneAtrybuty) {
        List<Wezel> wynik = new ArrayList<>();
        // Superclass entries come first, so inherited elements precede the class's own whatever
        // the propOrder says.
        if (klasa.getSuperclass() != null && klasa.getSuperclass() != Object.class) {
            wynik.addAll(szukaneAtrybuty ? atrybuty(klasa.getSuperclass()) : dzieci(klasa.getSuperclass()));
        }
        List<Field> pola = new ArrayList<>();
        for (Field pole : klasa.getDeclaredFields()) {
            if (Modifier.isStatic(pole.getModifiers()) || pole.isSynthetic() || pole.isAnnotationPresent(XmlTransient.class)) {
                continue;
            }
            // Separates attributes from everything else; any other field, annotated or not, counts
            // as an element.
            if (pole.isAnnotationPresent(XmlAttribute.class) != szukaneAtrybuty) {
                continue;
            }
            if (!szukaneAtrybuty && pole.isAnnotationPresent(XmlValue.class)) {
                continue;
            }
            pola.add(pole);
        }
        XmlType xmlType = klasa.getAnnotation(XmlType.class);
        if (!szukaneAtrybuty && xmlType != null) {
            List<String> kolejnosc = Arrays.asList(xmlType.propOrder());
            // Stable sort by position in propOrder; names not listed get Integer.MAX_VALUE and
            // keep their getDeclaredFields order at the end. Example: propOrder {"podjęte",
            // "skuteczne"} puts those two fields first, in that order.
            pola.sort((a, b) -> Integer.compare(indeks(kolejnosc, a.getName()), indeks(kolejnosc, b.getName())));
        }
        for (Field pole : pola) {
            wynik.add(new Wezel(pole, nazwaXml(pole)));
        }
        return wynik;
    }

    private static int indeks(List<String> kolejnosc, String nazwa) {
        int i = kolejnosc.indexOf(nazwa);
        return i < 0 ? Integer.MAX_VALUE : i;
    }

    private static String nazwaXml(Field pole) {
        XmlElement element = pole.getAnnotation(XmlElement.class);
        // "##default" is JAXB's marker for a name that was not set, and in that case the Java
        // field name is used; @XmlAttribute(name = "Opis") on field opis gives "Opis".
        if (element != null && !"##default".equals(element.name())) {
            return element.name();
        }
        XmlAttribute atrybut = pole.getAnnotation(XmlAttribute.class);
        if (atrybut != null && !"##default".equals(atrybut.name())) {
            return atrybut.name();
        }
        return pole.getName();
    }
}
