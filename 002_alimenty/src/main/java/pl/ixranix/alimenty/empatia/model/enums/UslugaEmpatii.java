/*
 * Lists external services by service name, exposed as the StringHasValue value; the names match
 * those in Usluga except MEN, whose value here ends with an extra "Service", and Usluga's NFZ and
 * KRUS services have no constant.
 */
package pl.ixranix.alimenty.empatia.model.enums;

import lombok.Getter;

import pl.ixranix.alimenty.model.enums.StringHasValue;

public enum UslugaEmpatii implements StringHasValue {

    PESEL("ZapytPESELService"),
    AC("ZapytACService"),
    EPODATKI("ZapytEPODATKIService"),
    ZUS("ZapytZUSService"),
    CEIDG("ZapytCEIDGService"),
    CEPIK("ZapytCEPiKService"),
    EKSMOON("ZapytEKSMOoNService"),
    KRS("ZapytKRSService"),
    CBB("ObslugaBeneficjentaSerwisZewnSoapPortTypeService"),
    MEN("MenUczniowieSerwisService");

    @Getter
    final String value;

    UslugaEmpatii(String value) {
        this.value = value;
    }
}
