// Klasa JAXB formularza Z1-CBB-FA-G (schemat Z1-CBB-FA-G_20171220.xsd), napisana według wywołań generatora sprawozdania.
package pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * The registry JAXB reads when a context is created from this package. Each method just returns a
 * new empty object whose fields are null or zero, and every value is left for the caller to fill.
 */
@XmlRegistry
public class ObjectFactory {

    public Sprawozdanie createSprawozdanie() {
        return new Sprawozdanie();
    }

    public Z1CBBFAG createZ1CBBFAG() {
        return new Z1CBBFAG();
    }

    public Metryczka createMetryczka() {
        return new Metryczka();
    }

    public Nagłówek createNagłówek() {
        return new Nagłówek();
    }

    /**
     * The nested class is static, so the person object is built without needing a Nagłówek
     * instance.
     */
    public Nagłówek.OsobaSporządzająca createNagłówekOsobaSporządzająca() {
        return new Nagłówek.OsobaSporządzająca();
    }

    public CzęśćA createCzęśćA() {
        return new CzęśćA();
    }

    public Jednostka createJednostka() {
        return new Jednostka();
    }

    public DaneAdresowe.AdresPocztowy createDaneAdresoweAdresPocztowy() {
        return new DaneAdresowe.AdresPocztowy();
    }

    public Gmina createGmina() {
        return new Gmina();
    }

    public Odbiorca createOdbiorca() {
        return new Odbiorca();
    }
}
