// Stand-in written from the callers: JAXB classes of the electronic executive title TW-1(7), schema v1-10E.
@XmlJavaTypeAdapters({
    @XmlJavaTypeAdapter(value = pl.ixranix.tytul_wykonawczy_elektroniczny.utils.LocalDateAdapter.class, type = java.time.LocalDate.class)
})
@XmlSchema(namespace = "http://crd.gov.pl/wzor/tw-1e/7/v1-10E/", elementFormDefault = XmlNsForm.QUALIFIED)
package pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapters;
