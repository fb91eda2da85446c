// Stand-in written from the callers for the generated JAXB client classes of the public KRUS IZ service (objects exchanged through CSIZS/Empatia).
package pl.gov.krus.iz.mrpips.obiekty;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StatusOdpowiedziIZ")
@XmlEnum
public enum StatusOdpowiedziIZ {

    ZLECENIE_W_REALIZACJI,
    OSOBA_ZNALEZIONA_SA_DANE,
    OSOBA_NIE_ZOSTALA_ZNALEZIONA,
    ZNALEZIONO_WIELE_OSOB,
    OSOBA_JEST_PLATNIKIEM_Z_INNA_PODSTAWA,
    NIEPOPRAWNE_DANE_OPERACJI;

    public String value() {
        return name();
    }

    public static StatusOdpowiedziIZ fromValue(String v) {
        return valueOf(v);
    }
}
