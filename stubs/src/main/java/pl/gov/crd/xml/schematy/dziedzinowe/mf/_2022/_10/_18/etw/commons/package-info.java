// Stand-in written from the callers: MF eTW commons types (2022/10/18) used by the TW-1(5) v1-9E title.
@XmlJavaTypeAdapters({
    @XmlJavaTypeAdapter(value = pl.ixranix.tytul_wykonawczy_elektroniczny.utils.LocalDateAdapter.class, type = java.time.LocalDate.class),
    @XmlJavaTypeAdapter(value = pl.ixranix.tytul_wykonawczy_elektroniczny.utils.PeselAdapter.class, type = pl.ixranix.common.model.PESEL.class),
    @XmlJavaTypeAdapter(value = pl.ixranix.tytul_wykonawczy_elektroniczny.utils.NipAdapter.class, type = pl.ixranix.common.model.NIP.class),
    @XmlJavaTypeAdapter(value = pl.ixranix.tytul_wykonawczy_elektroniczny.utils.RegonAdapter.class, type = pl.ixranix.common.model.REGON.class),
    @XmlJavaTypeAdapter(value = pl.ixranix.tytul_wykonawczy_elektroniczny.utils.NrbAdapter.class, type = pl.ixranix.common.model.NRB.class)
})
@XmlSchema(namespace = "http://crd.gov.pl/xml/schematy/dziedzinowe/mf/2022/10/18/etw/commons/", elementFormDefault = XmlNsForm.QUALIFIED)
package pl.gov.crd.xml.schematy.dziedzinowe.mf._2022._10._18.etw.commons;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapters;
