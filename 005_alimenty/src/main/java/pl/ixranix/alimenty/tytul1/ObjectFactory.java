package pl.ixranix.alimenty.tytul1;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the pl.ixranix.alimenty.tytul1 package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: pl.ixranix.alimenty.tytul1
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Naglowek.OsobaSporzadzajaca }
     *
     */
    public Naglowek.OsobaSporzadzajaca createNaglowekOsobaSporzadzajaca() {
        // A JAXBContext built from this package name finds the bound classes through this
        // XmlRegistry factory. Each method only calls the no-argument constructor and sets no
        // fields.
        return new Naglowek.OsobaSporzadzajaca();
    }

    /**
     * Create an instance of {@link TytulWykonawczy1 }
     *
     */
    public TytulWykonawczy1 createTytulWykonawczy1() {
        // This creates the document root. Its list starts empty and its required fields start
        // null.
        return new TytulWykonawczy1();
    }

    /**
     * Create an instance of {@link Metryczka.Ops }
     *
     */
    public Metryczka.Ops createMetryczkaOps() {
        return new Metryczka.Ops();
    }

    /**
     * Create an instance of {@link Czesc.Pole }
     *
     */
    public Czesc.Pole createCzescPole() {
        // The nested static classes get their own factory methods, so a context built from the
        // package knows them as well.
        return new Czesc.Pole();
    }

    /**
     * Create an instance of {@link Metryczka }
     *
     */
    public Metryczka createMetryczka() {
        return new Metryczka();
    }

    /**
     * Create an instance of {@link Naglowek }
     *
     */
    public Naglowek createNaglowek() {
        return new Naglowek();
    }

    /**
     * Create an instance of {@link Czesc }
     *
     */
    public Czesc createCzesc() {
        return new Czesc();
    }

}
