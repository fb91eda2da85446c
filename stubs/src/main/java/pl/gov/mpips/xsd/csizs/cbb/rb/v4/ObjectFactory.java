// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.v4;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDDaneAdresoweType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDDecyzjiType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDDokumentuTozsamosciType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDOsobyType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDRodzinyType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDSwiadczeniaType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDWnioskuType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.WyroznikBazowyType;

/**
 * This stub's factory has create methods for only some classes of its package; there are none for
 * KodpWynAktualizacjiBenefType, KzadAktualizacjaOsobyFAType, KzadWynAktualizacjiBenefType,
 * ListaOsobCBBType or StanKomAktualizacjiBeneficjentaType. An ObjectFactory generated by xjc has a
 * create method for every class generated in its package.
 */
@XmlRegistry
public class ObjectFactory {

    private static final QName _ZestawBase_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/cbb/rb/v4", "zestawBase");
    private static final QName _ZestawPESEL_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/cbb/rb/v4", "zestawPESEL");
    private static final QName _ZestawDaneOsobowe_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/cbb/rb/v4", "zestawDaneOsobowe");
    private static final QName _ZestawIdOsobySD_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/cbb/rb/v4", "zestawIdOsobySD");
    private static final QName _WyroznikSDBase_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/cbb/typy/v4", "wyroznikSDBase");
    private static final QName _WyroznikSDOsoby_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v4", "wyroznikSDOsoby");
    private static final QName _WyroznikSDDaneAdresowe_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v4", "wyroznikSDDaneAdresowe");
    private static final QName _WyroznikSDDokumentuTozsamosci_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v4", "wyroznikSDDokumentuTozsamosci");
    private static final QName _WyroznikSDWniosku_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v4", "wyroznikSDWniosku");
    private static final QName _WyroznikSDDecyzji_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v4", "wyroznikSDDecyzji");
    private static final QName _WyroznikSDSwiadczenia_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v4", "wyroznikSDSwiadczenia");
    private static final QName _WyroznikSDRodziny_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v4", "wyroznikSDRodziny");

    public ObjectFactory() {
    }

    public KzadUdostepnijDaneType createKzadUdostepnijDaneType() {
        return new KzadUdostepnijDaneType();
    }

    public ZestawDaneOsoboweType createZestawDaneOsoboweType() {
        return new ZestawDaneOsoboweType();
    }

    public ZestawPESELType createZestawPESELType() {
        return new ZestawPESELType();
    }

    public ZestawIdentyfikacyjnyType createZestawIdentyfikacyjnyType() {
        return new ZestawIdentyfikacyjnyType();
    }

    public ParamWyszukaniaTozsamosciType.Kryteria createParamWyszukaniaTozsamosciTypeKryteria() {
        return new ParamWyszukaniaTozsamosciType.Kryteria();
    }

    public ParamWyszukaniaTozsamosciType createParamWyszukaniaTozsamosciType() {
        return new ParamWyszukaniaTozsamosciType();
    }

    public ParamPobraniaTozsamosciType createParamPobraniaTozsamosciType() {
        return new ParamPobraniaTozsamosciType();
    }

    public KzadWeryfWystepowaniaOsCBBType createKzadWeryfWystepowaniaOsCBBType() {
        return new KzadWeryfWystepowaniaOsCBBType();
    }

    public ZestawIdOsobySDType createZestawIdOsobySDType() {
        return new ZestawIdOsobySDType();
    }

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v4", name = "zestawBase")
    public JAXBElement<ZestawIdentBazaType> createZestawBase(ZestawIdentBazaType value) {
        return new JAXBElement<ZestawIdentBazaType>(_ZestawBase_QNAME, ZestawIdentBazaType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v4", name = "zestawPESEL", substitutionHeadNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v4", substitutionHeadName = "zestawBase")
    public JAXBElement<ZestawPESELType> createZestawPESEL(ZestawPESELType value) {
        return new JAXBElement<ZestawPESELType>(_ZestawPESEL_QNAME, ZestawPESELType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v4", name = "zestawDaneOsobowe", substitutionHeadNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v4", substitutionHeadName = "zestawBase")
    public JAXBElement<ZestawDaneOsoboweType> createZestawDaneOsobowe(ZestawDaneOsoboweType value) {
        return new JAXBElement<ZestawDaneOsoboweType>(_ZestawDaneOsobowe_QNAME, ZestawDaneOsoboweType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v4", name = "zestawIdOsobySD", substitutionHeadNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v4", substitutionHeadName = "zestawBase")
    public JAXBElement<ZestawIdOsobySDType> createZestawIdOsobySD(ZestawIdOsobySDType value) {
        return new JAXBElement<ZestawIdOsobySDType>(_ZestawIdOsobySD_QNAME, ZestawIdOsobySDType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/cbb/typy/v4", name = "wyroznikSDBase")
    public JAXBElement<WyroznikBazowyType> createWyroznikSDBase(WyroznikBazowyType value) {
        return new JAXBElement<WyroznikBazowyType>(_WyroznikSDBase_QNAME, WyroznikBazowyType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v4", name = "wyroznikSDOsoby", substitutionHeadNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/typy/v4", substitutionHeadName = "wyroznikSDBase")
    public JAXBElement<WyroznikSDOsobyType> createWyroznikSDOsoby(WyroznikSDOsobyType value) {
        return new JAXBElement<WyroznikSDOsobyType>(_WyroznikSDOsoby_QNAME, WyroznikSDOsobyType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v4", name = "wyroznikSDDaneAdresowe", substitutionHeadNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/typy/v4", substitutionHeadName = "wyroznikSDBase")
    public JAXBElement<WyroznikSDDaneAdresoweType> createWyroznikSDDaneAdresowe(WyroznikSDDaneAdresoweType value) {
        return new JAXBElement<WyroznikSDDaneAdresoweType>(_WyroznikSDDaneAdresowe_QNAME, WyroznikSDDaneAdresoweType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v4", name = "wyroznikSDDokumentuTozsamosci", substitutionHeadNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/typy/v4", substitutionHeadName = "wyroznikSDBase")
    public JAXBElement<WyroznikSDDokumentuTozsamosciType> createWyroznikSDDokumentuTozsamosci(WyroznikSDDokumentuTozsamosciType value) {
        return new JAXBElement<WyroznikSDDokumentuTozsamosciType>(_WyroznikSDDokumentuTozsamosci_QNAME, WyroznikSDDokumentuTozsamosciType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v4", name = "wyroznikSDWniosku", substitutionHeadNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/typy/v4", substitutionHeadName = "wyroznikSDBase")
    public JAXBElement<WyroznikSDWnioskuType> createWyroznikSDWniosku(WyroznikSDWnioskuType value) {
        return new JAXBElement<WyroznikSDWnioskuType>(_WyroznikSDWniosku_QNAME, WyroznikSDWnioskuType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v4", name = "wyroznikSDDecyzji", substitutionHeadNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/typy/v4", substitutionHeadName = "wyroznikSDBase")
    public JAXBElement<WyroznikSDDecyzjiType> createWyroznikSDDecyzji(WyroznikSDDecyzjiType value) {
        return new JAXBElement<WyroznikSDDecyzjiType>(_WyroznikSDDecyzji_QNAME, WyroznikSDDecyzjiType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v4", name = "wyroznikSDSwiadczenia", substitutionHeadNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/typy/v4", substitutionHeadName = "wyroznikSDBase")
    public JAXBElement<WyroznikSDSwiadczeniaType> createWyroznikSDSwiadczenia(WyroznikSDSwiadczeniaType value) {
        return new JAXBElement<WyroznikSDSwiadczeniaType>(_WyroznikSDSwiadczenia_QNAME, WyroznikSDSwiadczeniaType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v4", name = "wyroznikSDRodziny", substitutionHeadNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/typy/v4", substitutionHeadName = "wyroznikSDBase")
    public JAXBElement<WyroznikSDRodzinyType> createWyroznikSDRodziny(WyroznikSDRodzinyType value) {
        return new JAXBElement<WyroznikSDRodzinyType>(_WyroznikSDRodziny_QNAME, WyroznikSDRodzinyType.class, null, value);
    }
}
