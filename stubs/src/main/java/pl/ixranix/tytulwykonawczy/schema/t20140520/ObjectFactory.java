// Stand-in written from the callers: JAXB classes of the paper executive title TW-1 schema (t20140520).
package pl.ixranix.tytulwykonawczy.schema.t20140520;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    private static final String NS = "http://ixranix.pl/tytulwykonawczy/schema/t20140520";

    public TytulWykonawczy createTytulWykonawczy() {
        return new TytulWykonawczy();
    }

    public DanePodstawowe createDanePodstawowe() {
        return new DanePodstawowe();
    }

    public DzialA createDzialA() {
        return new DzialA();
    }

    public DzialE createDzialE() {
        return new DzialE();
    }

    public DzialF createDzialF() {
        return new DzialF();
    }

    public ElementE createElementE() {
        return new ElementE();
    }

}
