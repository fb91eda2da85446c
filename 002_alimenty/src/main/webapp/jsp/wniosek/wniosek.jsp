<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Edycja wniosku</title></head>
<body>
<h1>Wniosek nr ${actionBean.wniosek.nr}: ${actionBean.osoba.imie} ${actionBean.osoba.nazwisko}</h1>
<stripes:messages/>
<stripes:errors/>
<div>${bledyKrok1} ${bledyKrok3} ${bledyKrok4} ${bledyKrok5}</div>
<stripes:form beanclass="pl.ixranix.alimenty.action.wniosek.WniosekEdycjaAction">
    <stripes:hidden name="osoba.id"/>
    <stripes:hidden name="wniosek.id"/>
    <stripes:hidden name="zakladka"/>
    <h2>Wniosek</h2>
    <table>
        <tr><td>Numer</td><td><stripes:text name="wniosek.nr"/></td></tr>
        <tr><td>Okres świadczeniowy</td><td><stripes:text name="wniosek.okresZasilkowy"/></td></tr>
        <tr><td>Data wniosku</td><td><stripes:text name="wniosek.dataWniosku" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data wpłynięcia</td><td><stripes:text name="wniosek.dataWplyniecia" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Rodzaj (kod)</td><td><stripes:text name="wniosek.rodzaj"/></td></tr>
        <tr><td>Typ (kod)</td><td><stripes:text name="wniosek.typ"/></td></tr>
        <tr><td>Status</td><td><stripes:select name="wniosek.status">
            <stripes:option value="${actionBean.wniosek.status}">${actionBean.wniosek.status}</stripes:option>
            <stripes:options-collection collection="${actionBean.listaStatusow}" label="tekst" value="kod"/>
        </stripes:select></td></tr>
        <tr><td>Typ rodziny (kod)</td><td><stripes:text name="wniosek.typRodziny"/></td></tr>
        <tr><td>Treść</td><td><stripes:textarea name="wniosek.tresc" cols="60" rows="3"/></td></tr>
    </table>
    <p>Kryterium dochodowe: ${actionBean.kryteriumDoch}; kwota z 1 ha: ${actionBean.kwotaHa}</p>
    <h2>Osoby we wniosku</h2>
    <table border="1">
        <c:forEach items="${actionBean.osobyWniosek}" var="e">
            <tr><td>${e.value.osoba.nazwisko} ${e.value.osoba.imie}</td>
                <td><stripes:hidden name="osobyWniosek[${e.key}].id" value="${e.value.id}"/>
                    <stripes:select name="osobyWniosek[${e.key}].stopienPokrewienstwa" value="${e.value.stopienPokrewienstwa}">
                        <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym" label="opis"/>
                    </stripes:select></td></tr>
        </c:forEach>
    </table>
    <h2>Dochody</h2>
    <table border="1">
        <tr><th>Osoba</th><th>Dochód (PIT)</th><th>Podatek</th><th>Składki społeczne</th><th>Składki zdrowotne</th><th>Ryczałt</th><th>Ha przeliczeniowe</th><th>Inne</th></tr>
        <c:forEach items="${actionBean.zaswiadczeniaDoch}" var="z">
            <tr><td>${actionBean.mapaOsob[z.idOsoby].nazwisko} ${actionBean.mapaOsob[z.idOsoby].imie}<stripes:hidden name="dochody[${z.idOsoby}].id" value="${z.id}"/></td>
                <td><stripes:text name="dochody[${z.idOsoby}].kwotaZasOgolne" value="${z.kwotaZasOgolne}"/></td>
                <td><stripes:text name="dochody[${z.idOsoby}].kwotaPodatku" value="${z.kwotaPodatku}"/></td>
                <td><stripes:text name="dochody[${z.idOsoby}].kwotaSklSpoleczne" value="${z.kwotaSklSpoleczne}"/></td>
                <td><stripes:text name="dochody[${z.idOsoby}].kwotaSklZdrOdliczone" value="${z.kwotaSklZdrOdliczone}"/></td>
                <td><stripes:text name="dochody[${z.idOsoby}].kwotaRyczalt" value="${z.kwotaRyczalt}"/></td>
                <td><stripes:text name="dochody[${z.idOsoby}].liczbaHektarow" value="${z.liczbaHektarow}"/></td>
                <td><stripes:text name="dochody[${z.idOsoby}].kwotaInne" value="${z.kwotaInne}"/></td></tr>
        </c:forEach>
    </table>
    <%-- The save deletes the other, obtained and lost incomes and inserts those posted: each row goes back as it is
         (an obtained income's NIP, which no field can bind, the save keeps from the stored row of that id). --%>
    <c:forEach items="${actionBean.dochodyInne}" var="e">
    <stripes:hidden name="dochodyInne[${e.key}].idZasDochodowego" value="${e.value.idZasDochodowego}"/>
    <stripes:hidden name="dochodyInne[${e.key}].idOsoby" value="${e.value.idOsoby}"/>
    <stripes:hidden name="dochodyInne[${e.key}].rodzajDochodu" value="${e.value.rodzajDochodu}"/>
    <stripes:hidden name="dochodyInne[${e.key}].kwota" value="${e.value.kwota}"/>
    <stripes:hidden name="dochodyInne[${e.key}].liczbaMiesiecy" value="${e.value.liczbaMiesiecy}"/>
    </c:forEach>
    <c:forEach items="${actionBean.dochodyUzyskane}" var="e">
    <stripes:hidden name="dochodyUzyskane[${e.key}].id" value="${e.value.id}"/>
    <stripes:hidden name="dochodyUzyskane[${e.key}].idZasDochodowego" value="${e.value.idZasDochodowego}"/>
    <stripes:hidden name="dochodyUzyskane[${e.key}].idOsoby" value="${e.value.idOsoby}"/>
    <stripes:hidden name="dochodyUzyskane[${e.key}].uzyskanyTytulem" value="${e.value.uzyskanyTytulem}"/>
    <stripes:hidden name="dochodyUzyskane[${e.key}].kwota" value="${e.value.kwota}"/>
    <stripes:hidden name="dochodyUzyskane[${e.key}].dataUzyskania" value="${e.value.dataUzyskania}" formatPattern="yyyy-MM-dd"/>
    <stripes:hidden name="dochodyUzyskane[${e.key}].liczbaMiesiecy" value="${e.value.liczbaMiesiecy}"/>
    <stripes:hidden name="dochodyUzyskane[${e.key}].podatek" value="${e.value.podatek}"/>
    <stripes:hidden name="dochodyUzyskane[${e.key}].skladkaSpoleczna" value="${e.value.skladkaSpoleczna}"/>
    <stripes:hidden name="dochodyUzyskane[${e.key}].skladkaZdrowotna" value="${e.value.skladkaZdrowotna}"/>
    <stripes:hidden name="dochodyUzyskane[${e.key}].uzyskanyRokBazowy" value="${e.value.uzyskanyRokBazowy}"/>
    <stripes:hidden name="dochodyUzyskane[${e.key}].nazwaPracodawcy" value="${e.value.nazwaPracodawcy}"/>
    </c:forEach>
    <c:forEach items="${actionBean.dochodyUtracone}" var="e">
    <stripes:hidden name="dochodyUtracone[${e.key}].idZasDochodowego" value="${e.value.idZasDochodowego}"/>
    <stripes:hidden name="dochodyUtracone[${e.key}].idOsoby" value="${e.value.idOsoby}"/>
    <stripes:hidden name="dochodyUtracone[${e.key}].utraconyTytulem" value="${e.value.utraconyTytulem}"/>
    <stripes:hidden name="dochodyUtracone[${e.key}].kwota" value="${e.value.kwota}"/>
    <stripes:hidden name="dochodyUtracone[${e.key}].dataUtraty" value="${e.value.dataUtraty}" formatPattern="yyyy-MM-dd"/>
    <stripes:hidden name="dochodyUtracone[${e.key}].dataOd" value="${e.value.dataOd}" formatPattern="yyyy-MM-dd"/>
    <stripes:hidden name="dochodyUtracone[${e.key}].podatek" value="${e.value.podatek}"/>
    <stripes:hidden name="dochodyUtracone[${e.key}].skladkaSpoleczna" value="${e.value.skladkaSpoleczna}"/>
    <stripes:hidden name="dochodyUtracone[${e.key}].skladkaZdrowotna" value="${e.value.skladkaZdrowotna}"/>
    <stripes:hidden name="dochodyUtracone[${e.key}].liczbaMiesiecy" value="${e.value.liczbaMiesiecy}"/>
    <stripes:hidden name="dochodyUtracone[${e.key}].nipPlatnika" value="${e.value.nipPlatnika}"/>
    <stripes:hidden name="dochodyUtracone[${e.key}].nazwaPracodawcy" value="${e.value.nazwaPracodawcy}"/>
    </c:forEach>
    <h2>Zaświadczenie o bezskuteczności egzekucji</h2>
    <p><stripes:checkbox name="czyZasOBezsk"/> Zaświadczenie zostanie dostarczone później</p>
    <c:forEach items="${actionBean.zasOBezskutecznosci}" var="zas" varStatus="i">
    <stripes:hidden name="zasOBezskutecznosci[${i.index}].id" value="${zas.id}"/>
    <stripes:hidden name="zasOBezskutecznosci[${i.index}].idWniosku" value="${zas.idWniosku}"/>
    <%-- The save writes the whole certificate: what the form does not show goes back as it is. --%>
    <stripes:hidden name="zasOBezskutecznosci[${i.index}].dataWyroku" value="${zas.dataWyroku}" formatPattern="yyyy-MM-dd"/>
    <stripes:hidden name="zasOBezskutecznosci[${i.index}].idUprawnionego" value="${zas.idUprawnionego}"/>
    <stripes:hidden name="zasOBezskutecznosci[${i.index}].typDokumentu" value="${zas.typDokumentu}"/>
    <stripes:hidden name="zasOBezskutecznosci[${i.index}].sygnaturaSprawy" value="${zas.sygnaturaSprawy}"/>
    <stripes:hidden name="zasOBezskutecznosci[${i.index}].wyegzekwowane1Mies" value="${zas.wyegzekwowane1Mies}"/>
    <stripes:hidden name="zasOBezskutecznosci[${i.index}].wyegzekwowane2Mies" value="${zas.wyegzekwowane2Mies}"/>
    <stripes:hidden name="zasOBezskutecznosci[${i.index}].czyWszczeto" value="${zas.czyWszczeto}"/>
    <stripes:hidden name="zasOBezskutecznosci[${i.index}].kwotaFundusz" value="${zas.kwotaFundusz}"/>
    <stripes:hidden name="zasOBezskutecznosci[${i.index}].kwotaZaliczek" value="${zas.kwotaZaliczek}"/>
    <stripes:hidden name="zasOBezskutecznosci[${i.index}].kwotaNaleznosciWierzyciela" value="${zas.kwotaNaleznosciWierzyciela}"/>
    <stripes:hidden name="zasOBezskutecznosci[${i.index}].kwotaPrzed2004" value="${zas.kwotaPrzed2004}"/>
    <stripes:hidden name="zasOBezskutecznosci[${i.index}].przyczynyBezskutecznosci" value="${zas.przyczynyBezskutecznosci}"/>
    <stripes:hidden name="zasOBezskutecznosci[${i.index}].podjeteDzialania" value="${zas.podjeteDzialania}"/>
    <stripes:hidden name="zasOBezskutecznosci[${i.index}].czyPobytZagranica" value="${zas.czyPobytZagranica}"/>
    <stripes:hidden name="zasOBezskutecznosci[${i.index}].typKonwencjiMiedzynarodowej" value="${zas.typKonwencjiMiedzynarodowej}"/>
    <stripes:hidden name="zasOBezskutecznosci[${i.index}].konwencjaDotyczyKraju" value="${zas.konwencjaDotyczyKraju}"/>
    <stripes:hidden name="zasOBezskutecznosci[${i.index}].kwotaUmZaliczek" value="${zas.kwotaUmZaliczek}"/>
    <stripes:hidden name="zasOBezskutecznosci[${i.index}].kwotaUmPrzed2004" value="${zas.kwotaUmPrzed2004}"/>
    <table>
        <tr><td>Dłużnik</td><td><stripes:select name="zasOBezskutecznosci[${i.index}].idDluznika" value="${zas.idDluznika}">
            <stripes:option value="">-</stripes:option>
            <c:forEach items="${actionBean.listaDluznikowWierzyciela}" var="d"><stripes:option value="${d.id}">${d.nazwisko} ${d.imie}</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Komornik</td><td><stripes:select name="zasOBezskutecznosci[${i.index}].idKomornika" value="${zas.idKomornika}">
            <stripes:option value="">-</stripes:option>
            <c:forEach items="${actionBean.listaKomornikow}" var="k"><stripes:option value="${k.id}">${k.nazwa} ${k.nazwisko}</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Sygnatura KMP</td><td><stripes:text name="zasOBezskutecznosci[${i.index}].sygnaturaKMP" value="${zas.sygnaturaKMP}"/></td></tr>
        <tr><td>Data wpłynięcia</td><td><stripes:text name="zasOBezskutecznosci[${i.index}].dataWplyniecia" value="${zas.dataWplyniecia}" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Egzekucja bezskuteczna</td><td><stripes:select name="zasOBezskutecznosci[${i.index}].czyBezskuteczna" value="${zas.czyBezskuteczna}">
            <stripes:option value="1">tak</stripes:option><stripes:option value="0">nie</stripes:option>
        </stripes:select></td></tr>
    </table>
    </c:forEach>
    <table border="1">
        <tr><th>Uprawniony</th><th>Kwota miesięczna alimentów</th></tr>
        <c:forEach items="${actionBean.listaUprawnieni}" var="u">
            <tr><td>${u.nazwisko} ${u.imie}</td>
                <td><stripes:text name="osobyZaswiadBezskut[${u.id}].kwotaMiesAlim" value="${actionBean.osobyZaswiadBezskut[u.id].kwotaMiesAlim}"/>
                    <stripes:hidden name="osobyZaswiadBezskut[${u.id}].id" value="${actionBean.osobyZaswiadBezskut[u.id].id}"/>
                    <stripes:hidden name="osobyZaswiadBezskut[${u.id}].idZaswiadczenia" value="${actionBean.osobyZaswiadBezskut[u.id].idZaswiadczenia}"/>
                    <stripes:hidden name="osobyZaswiadBezskut[${u.id}].idDluznika" value="${actionBean.osobyZaswiadBezskut[u.id].idDluznika}"/>
                    <stripes:hidden name="osobyZaswiadBezskut[${u.id}].kwotaZobowiazaniaLacznie" value="${actionBean.osobyZaswiadBezskut[u.id].kwotaZobowiazaniaLacznie}"/>
                    <stripes:hidden name="osobyZaswiadBezskut[${u.id}].dataWyroku" value="${actionBean.osobyZaswiadBezskut[u.id].dataWyroku}" formatPattern="yyyy-MM-dd"/>
                    <stripes:hidden name="osobyZaswiadBezskut[${u.id}].sygnaturaSprawy" value="${actionBean.osobyZaswiadBezskut[u.id].sygnaturaSprawy}"/></td></tr>
        </c:forEach>
    </table>
    <h2>Dokumenty</h2>
    <c:forEach items="${actionBean.dokumentyWniosek}" var="d">
        <stripes:checkbox name="dokumentyWniosek[${d.key}].aktywny" checked="true"/> ${d.value.tekst}<br/>
    </c:forEach>
    <stripes:submit name="walidacjaWniosku" value="Zapisz"/>
</stripes:form>
<p><stripes:link beanclass="pl.ixranix.alimenty.action.wniosek.ListaWnioskowAction" event="lista"><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Lista wniosków</stripes:link></p>
</body>
</html>
