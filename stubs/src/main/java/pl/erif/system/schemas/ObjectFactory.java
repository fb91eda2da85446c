// Stand-in written from the callers for the ERIF BIG service client (generated JAXB object factory).
package pl.erif.system.schemas;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Holds only the scoped JAXBElement factories. An xjc-generated ObjectFactory also has a
 * no-argument create method for each class in its package, and this stub has none of those.
 */
@XmlRegistry
public class ObjectFactory {

    public static final String NS = "http://erif.pl/system/schemas";

    @XmlElementDecl(namespace = NS, name = "DebtorFirstname", scope = DebtorInfo.class)
    public JAXBElement<String> createDebtorInfoDebtorFirstname(String value) {
        return new JAXBElement<>(new QName(NS, "DebtorFirstname"), String.class, DebtorInfo.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "DebtorSurname", scope = DebtorInfo.class)
    public JAXBElement<String> createDebtorInfoDebtorSurname(String value) {
        return new JAXBElement<>(new QName(NS, "DebtorSurname"), String.class, DebtorInfo.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "DebtorPesel", scope = DebtorInfo.class)
    public JAXBElement<String> createDebtorInfoDebtorPesel(String value) {
        return new JAXBElement<>(new QName(NS, "DebtorPesel"), String.class, DebtorInfo.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "Town", scope = AddressComplexType.class)
    public JAXBElement<String> createAddressComplexTypeTown(String value) {
        return new JAXBElement<>(new QName(NS, "Town"), String.class, AddressComplexType.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "Country", scope = AddressComplexType.class)
    public JAXBElement<DictionaryType> createAddressComplexTypeCountry(DictionaryType value) {
        return new JAXBElement<>(new QName(NS, "Country"), DictionaryType.class, AddressComplexType.class, value);
    }
}
