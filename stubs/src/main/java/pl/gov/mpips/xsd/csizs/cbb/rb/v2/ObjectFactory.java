// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.v2;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v2.WyroznikSDDaneAdresoweType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v2.WyroznikSDDecyzjiType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v2.WyroznikSDDokumentuTozsamosciType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v2.WyroznikSDOsobyType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v2.WyroznikSDRodzinyType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v2.WyroznikSDSwiadczeniaType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v2.WyroznikSDWnioskuType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.WyroznikBazowyType;

/**
 * Creates these classes without arguments: KzadUdostepnijDaneType, ZestawDaneOsoboweType,
 * ZestawPESELType, ZestawIdentyfikacyjnyType, ParamWyszukaniaTozsamosciType and its Kryteria,
 * ParamPobraniaTozsamosciType, KzadWeryfWystepowaniaOsCBBType, KzadAktualizacjaOsobyFAType and
 * KzadWynAktualizacjiBenefType. It also builds JAXBElement wrappers, and it has no create method
 * for KodpWynAktualizacjiBenefType, KodpWeryfWystepowaniaOsCBBType, KodpUdostepnijDaneType,
 * KodpAktualizacjaOsobyType, BladAktualizacjiDanychCBBType or DaneAktualizacjiOsobyType. That
 * differs from a factory generated by xjc, which has a create method for every class generated
 * into its package.
 */
@XmlRegistry
public class ObjectFactory {

    private static final QName _ZestawBase_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/cbb/rb/v2", "zestawBase");
    private static final QName _ZestawPESEL_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/cbb/rb/v2", "zestawPESEL");
    private static final QName _ZestawDaneOsobowe_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/cbb/rb/v2", "zestawDaneOsobowe");
    private static final QName _WyroznikSDBase_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/cbb/typy/v2", "wyroznikSDBase");
    private static final QName _WyroznikSDOsoby_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v2", "wyroznikSDOsoby");
    private static final QName _WyroznikSDDaneAdresowe_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v2", "wyroznikSDDaneAdresowe");
    private static final QName _WyroznikSDDokumentuTozsamosci_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v2", "wyroznikSDDokumentuTozsamosci");
    private static final QName _WyroznikSDWniosku_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v2", "wyroznikSDWniosku");
    private static final QName _WyroznikSDDecyzji_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v2", "wyroznikSDDecyzji");
    private static final QName _WyroznikSDSwiadczenia_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v2", "wyroznikSDSwiadczenia");
    private static final QName _WyroznikSDRodziny_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v2", "wyroznikSDRodziny");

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

    public KzadAktualizacjaOsobyFAType createKzadAktualizacjaOsobyFAType() {
        return new KzadAktualizacjaOsobyFAType();
    }

    public KzadWynAktualizacjiBenefType createKzadWynAktualizacjiBenefType() {
        return new KzadWynAktualizacjiBenefType();
    }

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v2", name = "zestawBase")
    public JAXBElement<ZestawIdentBazaType> createZestawBase(ZestawIdentBazaType value) {
        return new JAXBElement<ZestawIdentBazaType>(_ZestawBase_QNAME, ZestawIdentBazaType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v2", name = "zestawPESEL", substitutionHeadNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v2", substitutionHeadName = "zestawBase")
    public JAXBElement<ZestawPESELType> createZestawPESEL(ZestawPESELType value) {
        return new JAXBElement<ZestawPESELType>(_ZestawPESEL_QNAME, ZestawPESELType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v2", name = "zestawDaneOsobowe", substitutionHeadNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v2", substitutionHeadName = "zestawBase")
    public JAXBElement<ZestawDaneOsoboweType> createZestawDaneOsobowe(ZestawDaneOsoboweType value) {
        return new JAXBElement<ZestawDaneOsoboweType>(_ZestawDaneOsobowe_QNAME, ZestawDaneOsoboweType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/cbb/typy/v2", name = "wyroznikSDBase")
    public JAXBElement<WyroznikBazowyType> createWyroznikSDBase(WyroznikBazowyType value) {
        return new JAXBElement<WyroznikBazowyType>(_WyroznikSDBase_QNAME, WyroznikBazowyType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v2", name = "wyroznikSDOsoby", substitutionHeadNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/typy/v2", substitutionHeadName = "wyroznikSDBase")
    public JAXBElement<WyroznikSDOsobyType> createWyroznikSDOsoby(WyroznikSDOsobyType value) {
        return new JAXBElement<WyroznikSDOsobyType>(_WyroznikSDOsoby_QNAME, WyroznikSDOsobyType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v2", name = "wyroznikSDDaneAdresowe", substitutionHeadNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/typy/v2", substitutionHeadName = "wyroznikSDBase")
    public JAXBElement<WyroznikSDDaneAdresoweType> createWyroznikSDDaneAdresowe(WyroznikSDDaneAdresoweType value) {
        return new JAXBElement<WyroznikSDDaneAdresoweType>(_WyroznikSDDaneAdresowe_QNAME, WyroznikSDDaneAdresoweType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v2", name = "wyroznikSDDokumentuTozsamosci", substitutionHeadNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/typy/v2", substitutionHeadName = "wyroznikSDBase")
    public JAXBElement<WyroznikSDDokumentuTozsamosciType> createWyroznikSDDokumentuTozsamosci(WyroznikSDDokumentuTozsamosciType value) {
        return new JAXBElement<WyroznikSDDokumentuTozsamosciType>(_WyroznikSDDokumentuTozsamosci_QNAME, WyroznikSDDokumentuTozsamosciType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v2", name = "wyroznikSDWniosku", substitutionHeadNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/typy/v2", substitutionHeadName = "wyroznikSDBase")
    public JAXBElement<WyroznikSDWnioskuType> createWyroznikSDWniosku(WyroznikSDWnioskuType value) {
        return new JAXBElement<WyroznikSDWnioskuType>(_WyroznikSDWniosku_QNAME, WyroznikSDWnioskuType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v2", name = "wyroznikSDDecyzji", substitutionHeadNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/typy/v2", substitutionHeadName = "wyroznikSDBase")
    public JAXBElement<WyroznikSDDecyzjiType> createWyroznikSDDecyzji(WyroznikSDDecyzjiType value) {
        return new JAXBElement<WyroznikSDDecyzjiType>(_WyroznikSDDecyzji_QNAME, WyroznikSDDecyzjiType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v2", name = "wyroznikSDSwiadczenia", substitutionHeadNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/typy/v2", substitutionHeadName = "wyroznikSDBase")
    public JAXBElement<WyroznikSDSwiadczeniaType> createWyroznikSDSwiadczenia(WyroznikSDSwiadczeniaType value) {
        return new JAXBElement<WyroznikSDSwiadczeniaType>(_WyroznikSDSwiadczenia_QNAME, WyroznikSDSwiadczeniaType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v2", name = "wyroznikSDRodziny", substitutionHeadNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/typy/v2", substitutionHeadName = "wyroznikSDBase")
    public JAXBElement<WyroznikSDRodzinyType> createWyroznikSDRodziny(WyroznikSDRodzinyType value) {
        return new JAXBElement<WyroznikSDRodzinyType>(_WyroznikSDRodziny_QNAME, WyroznikSDRodzinyType.class, null, value);
    }
}
