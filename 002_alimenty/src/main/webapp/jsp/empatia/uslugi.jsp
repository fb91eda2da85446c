<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Usługi Empatii</title></head>
<body>
<h1>Usługi Empatii</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaKontekstWywolaniaUslugiAction">
    <p>Szukaj osoby (nazwisko, imię lub PESEL):
        <stripes:text name="term"/> <stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaKontekstWywolaniaUslugiAction" event="osoby">
        lista osób (JSON)</stripes:link></p>
    <table>
        <tr><td>Id osoby</td><td><stripes:text name="kontekstWywolaniaUslugBean.idOsoby"/> ${actionBean.imieNazwisko}</td></tr>
        <tr><td>Wniosek</td><td>
            <stripes:select name="kontekstWywolaniaUslugBean.idWniosku">
                <stripes:option value=""/>
                <stripes:options-collection collection="${actionBean.wnioski}" value="id" label="nr"/>
            </stripes:select></td></tr>
        <tr><td>Wniosek w sprawie dłużnika</td><td>
            <stripes:select name="kontekstWywolaniaUslugBean.idWnioskuWsDluznika">
                <stripes:option value=""/>
                <stripes:options-collection collection="${actionBean.wnioskiWsDluznika}" value="id" label="nrWniosku"/>
            </stripes:select></td></tr>
        <tr><td>Wywiad</td><td>
            <stripes:select name="kontekstWywolaniaUslugBean.idWywiadu">
                <stripes:option value=""/>
                <stripes:options-collection collection="${actionBean.wywiady}" value="id" label="numer"/>
            </stripes:select></td></tr>
    </table>
    <stripes:submit name="zmienOsobe" value="Zmień osobę"/>
    <stripes:submit name="formularz" value="Ustaw kontekst"/>
</stripes:form>
<c:if test="${not empty actionBean.kontekstWywolaniaUslugBean.idOsoby}">
    <p><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.ListaUslugOsobyAction">
        <stripes:param name="idOsoby" value="${actionBean.kontekstWywolaniaUslugBean.idOsoby}"/>Wywołania usług tej osoby</stripes:link></p>
</c:if>
<h2>PESEL</h2>
<ul>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.pesel.EmpatiaPesel_Udostepnienie_Pesel_Action" event="formularz">Udostępnienie danych wg numeru PESEL</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.pesel.EmpatiaPesel_Udostepnienie_DaneOsoby_Action" event="formularz">Udostępnienie danych wg danych osobowych</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.pesel.EmpatiaPesel_Udostepnienie_Dokument_Action" event="formularz">Udostępnienie danych wg dokumentu tożsamości</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.pesel.EmpatiaPesel_Udostepnienie_Zbiorcze_Action" event="formularz">Udostępnienie danych osób wniosku (zbiorczo)</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.pesel.EmpatiaPesel_Weryfikacja_Pesel_Action" event="formularz">Weryfikacja osoby wg numeru PESEL</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.pesel.EmpatiaPesel_Weryfikacja_DaneOsoby_Action" event="formularz">Weryfikacja osoby wg danych osobowych</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.pesel.EmpatiaPesel_Weryfikacja_Dokument_Action" event="formularz">Weryfikacja osoby wg dokumentu tożsamości</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.pesel.EmpatiaPesel_Weryfikacja_Zbiorcza_Action" event="formularz">Weryfikacja osób wniosku (zbiorczo)</stripes:link></li>
</ul>
<h2>CEPiK</h2>
<ul>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.cepik.EmpatiaCepik_DanePojazdow_Pesel_Action" event="formularz">Dane pojazdów wg numeru PESEL</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.cepik.EmpatiaCepik_DaneKierowcy_Pesel_Action" event="formularz">Dane kierowcy wg numeru PESEL</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.cepik.EmpatiaCepik_DaneKierowcy_DaneOsoby_Action" event="formularz">Dane kierowcy wg danych osoby</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.cepik.EmpatiaCepik_DanePojazdow_DaneOsoby_Action" event="formularz">Dane pojazdów wg danych osoby</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.cepik.EmpatiaCepik_DanePojazdow_Adres_Action" event="formularz">Dane pojazdów wg adresu</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.cepik.EmpatiaCepik_DanePojazdow_Regon_Action" event="formularz">Dane pojazdów wg numeru REGON</stripes:link></li>
</ul>
<h2>NFZ</h2>
<ul>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.nfz.EmpatiaNFZ_Udostepnienie_Pesel_Action" event="formularz">Status ubezpieczenia zdrowotnego</stripes:link></li>
</ul>
<h2>CEIDG i KRS</h2>
<ul>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.ceidg.EmpatiaCEIDG_Udostepnienie_DaneOsoby_Action" event="formularz">CEIDG - działalność gospodarcza osoby</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.ceidg.EmpatiaCEIDG_Udostepnienie_NIP_Action" event="formularz">CEIDG - działalność wg numeru NIP</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.ceidg.EmpatiaCEIDG_Udostepnienie_Regon_Action" event="formularz">CEIDG - działalność wg numeru REGON</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.ceidg.EmpatiaCEIDG_Udostepnienie_DaneFirmy_Action" event="formularz">CEIDG - działalność wg nazwy firmy</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.ceidg.EmpatiaCEIDG_Udostepnienie_DanePelne_Action" event="formularz">CEIDG - pełne dane wpisu</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.krs.EmpatiaKRS_Udostepnienie_KRS_Action" event="formularz">KRS - dane podmiotu wg numeru KRS</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.krs.EmpatiaKRS_Udostepnienie_Adres_Action" event="formularz">KRS - dane podmiotu wg nazwy, numerów i siedziby</stripes:link></li>
</ul>
<h2>Urzędy pracy (AC) i orzeczenia (EKSMOoN)</h2>
<ul>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.ac.EmpatiaAC_Udostepnienie_Pesel_Action" event="formularz">AC - dane osoby bezrobotnej wg numeru PESEL</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.ac.EmpatiaAC_Udostepnienie_DaneOsoby_Action" event="formularz">AC - dane osoby bezrobotnej wg danych urodzenia</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.ac.EmpatiaAC_Udostepnienie_Dokument_Action" event="formularz">AC - dane osoby bezrobotnej wg dokumentu tożsamości</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.eksmoon.EmpatiaEksmoon_Weryfikacja_Pesel_Action" event="formularz">EKSMOoN - weryfikacja orzeczenia</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.eksmoon.EmpatiaEksmoon_Weryfikacja_DaneOsoby_Action" event="formularz">EKSMOoN - weryfikacja orzeczenia wg danych osoby</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.eksmoon.EmpatiaEksmoon_Udostepnienie_Pesel_Action" event="formularz">EKSMOoN - udostępnienie danych orzeczenia</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.eksmoon.EmpatiaEksmoon_Udostepnienie_DaneOsoby_Action" event="formularz">EKSMOoN - udostępnienie danych orzeczenia wg danych osoby</stripes:link></li>
</ul>
<h2>KRUS</h2>
<ul>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.krus.EmpatiaKrus_ListaKomunikatow_Action">Zlecenia KRUS oczekujące na odpowiedź</stripes:link></li>
</ul>
<h2>CBB</h2>
<ul>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.cbb.EmpatiaCBB_WeryfikacjaV4_ZestawIdentPESEL_Action" event="formularz">Weryfikacja występowania osoby w CBB (zestaw PESEL)</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.cbb.EmpatiaCBB_WeryfikacjaV4_ZestawDaneOsobowe_Action" event="formularz">Weryfikacja występowania osoby w CBB (zestaw danych osobowych)</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.cbb.EmpatiaCBB_UdostepnienieV4_ZestawIdentPESEL_Action" event="formularz">Udostępnienie danych osoby z CBB (zestaw PESEL)</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.cbb.EmpatiaCBB_UdostepnienieV4_ZestawDaneOsobowe_Action" event="formularz">Udostępnienie danych osoby z CBB (zestaw danych osobowych)</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.cbb.EmpatiaCBB_UdostepnienieV4_ZestawIdOsoby_Action" event="formularz">Udostępnienie danych osoby z CBB (osoba z systemu)</stripes:link></li>
</ul>
<h2>ePodatki</h2>
<ul>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.epodatki.EmpatiaEpodatkiV8_Pesel_Action" event="formularz">Udostępnienie danych o dochodach (v8)</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.epodatki.EmpatiaEpodatkiV7_Pesel_Action" event="formularz">Udostępnienie danych o dochodach (v7)</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.epodatki.EmpatiaEpodatkiV6_Pesel_Action" event="formularz">Udostępnienie danych o dochodach (v6)</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.epodatki.EmpatiaEpodatkiV5_Pesel_Action" event="formularz">Udostępnienie danych o dochodach (v5)</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.epodatki.v9.EmpatiaEpodatki_KryteriaWyszukaniaSpecjalneTyp_Action" event="formularz">Zlecenie informacji o dochodzie (v9)</stripes:link></li>
    <li><a href="${pageContext.request.contextPath}/jsf/empatia/epodatkiDoPonowieniaController.xhtml">Wywołania do ponowienia</a></li>
</ul>
</body>
</html>
