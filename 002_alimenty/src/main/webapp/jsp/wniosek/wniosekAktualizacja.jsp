<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Aktualizacja wniosku</title></head>
<body>
<h1>Aktualizacja wniosku nr ${actionBean.wniosek.nrAktualizWniosku} na nowy okres: ${actionBean.osoba.imie} ${actionBean.osoba.nazwisko}</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.wniosek.WniosekAktualizacjaAction">
    <stripes:hidden name="osoba.id"/>
    <stripes:hidden name="wniosek.id"/>
    <stripes:hidden name="wniosek.idAktualizWniosku"/>
    <stripes:hidden name="wniosek.nrAktualizWniosku"/>
    <stripes:hidden name="wniosek.dataAktualizWniosku" formatPattern="yyyy-MM-dd"/>
    <stripes:hidden name="czyZasOBezsk"/>
    <input type="hidden" name="zasOBezskutecznosci.idWniosku" value="${actionBean.wniosek.id}"/>
    <h2>Wniosek</h2>
    <table>
        <tr><td>Numer (dotychczasowy ${sessionScope.staryNr}, kolejny ${sessionScope.kolejnyNr})</td><td><stripes:text name="wniosek.nr"/></td></tr>
        <tr><td>Okres zasiłkowy</td><td><stripes:text name="wniosek.okresZasilkowy"/></td></tr>
        <tr><td>Data wniosku</td><td><stripes:text name="wniosek.dataWniosku" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data wpłynięcia</td><td><stripes:text name="wniosek.dataWplyniecia" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Rodzaj</td><td><stripes:select name="wniosek.rodzaj">
            <c:forEach items="${mapaRodzajWniosku}" var="r"><stripes:option value="${r.key}">${r.value}</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Typ</td><td><stripes:select name="wniosek.typ">
            <c:forEach items="${mapaTypWniosku}" var="t"><stripes:option value="${t.key}">${t.value}</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Status</td><td><stripes:select name="wniosek.status">
            <c:forEach items="${mapaStatusWniosku}" var="s"><stripes:option value="${s.key}">${s.value}</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Typ rodziny</td><td><stripes:text name="wniosek.typRodziny"/></td></tr>
        <tr><td>Treść</td><td><stripes:textarea name="wniosek.tresc" cols="60" rows="3"/></td></tr>
    </table>
    <p>Kryterium dochodowe: ${kryteriumDoch}</p>
    <h2>Osoby we wniosku</h2>
    <table border="1">
        <tr><th>Osoba</th><th>Stopień pokrewieństwa</th></tr>
        <c:forEach items="${actionBean.listaAktualnychOsobWniosku}" var="wo">
            <tr><td>${wo.osoba.nazwisko} ${wo.osoba.imie} ${wo.osoba.pesel}</td>
                <td><stripes:select name="osobyWniosek[${wo.idOsoby}].stopienPokrewienstwa" value="${wo.stopienPokrewienstwa}">
                    <stripes:option value="">-</stripes:option>
                    <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym" label="opis"/>
                </stripes:select></td></tr>
        </c:forEach>
    </table>
    <h2>Dochody</h2>
    <table border="1">
        <tr><th>Osoba</th><th>Dochód (PIT)</th><th>Podatek</th><th>Składki społeczne</th><th>Składki zdrowotne odliczone</th><th>Składki zdrowotne opłacone</th><th>Ryczałt</th><th>Ha przeliczeniowe</th><th>Inne</th><th>Uwzględniać</th></tr>
        <c:forEach items="${actionBean.zaswiadczeniaDoch}" var="z">
            <tr><td>${z.osoba.nazwisko} ${z.osoba.imie}</td>
                <td><stripes:text name="dochody[${z.idOsoby}].kwotaZasOgolne" value="${z.kwotaZasOgolne}"/></td>
                <td><stripes:text name="dochody[${z.idOsoby}].kwotaPodatku" value="${z.kwotaPodatku}"/></td>
                <td><stripes:text name="dochody[${z.idOsoby}].kwotaSklSpoleczne" value="${z.kwotaSklSpoleczne}"/></td>
                <td><stripes:text name="dochody[${z.idOsoby}].kwotaSklZdrOdliczone" value="${z.kwotaSklZdrOdliczone}"/></td>
                <td><stripes:text name="dochody[${z.idOsoby}].kwotaSklZdrOplacone" value="${z.kwotaSklZdrOplacone}"/></td>
                <td><stripes:text name="dochody[${z.idOsoby}].kwotaRyczalt" value="${z.kwotaRyczalt}"/></td>
                <td><stripes:text name="dochody[${z.idOsoby}].liczbaHektarow" value="${z.liczbaHektarow}"/></td>
                <td><stripes:text name="dochody[${z.idOsoby}].kwotaInne" value="${z.kwotaInne}"/></td>
                <td><stripes:checkbox name="dochody[${z.idOsoby}].czyUwzgledniac" checked="${z.czyUwzgledniac}"/></td></tr>
        </c:forEach>
    </table>
    <h2>Zaświadczenie o bezskuteczności egzekucji</h2>
    <table>
        <tr><td>Dłużnik</td><td><stripes:select name="zasOBezskutecznosci.idDluznika">
            <stripes:option value="">-</stripes:option>
            <c:forEach items="${actionBean.listaDluznikow}" var="d"><stripes:option value="${d.id}">${d.nazwisko} ${d.imie}</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>PESEL dłużnika</td><td><input type="text" name="peselDluznika" value="<c:out value="${empty actionBean.peselDluznika ? actionBean.dluznikWniosku.pesel : actionBean.peselDluznika}"/>"/></td></tr>
        <tr><td>Obywatelstwo dłużnika (kod kraju)</td><td><input type="text" name="obywatelstwo" value="<c:out value="${empty actionBean.obywatelstwo ? '500' : actionBean.obywatelstwo}"/>"/></td></tr>
        <tr><td>Dokument cudzoziemca</td><td><stripes:select name="typDokCudzoziemca">
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.TypDokumentuCudzoziemca" label="nazwa"/>
        </stripes:select> nr <stripes:text name="nrDokCudzoziemca"/></td></tr>
        <tr><td>Komornik</td><td><stripes:select name="zasOBezskutecznosci.idKomornika">
            <stripes:option value="">-</stripes:option>
            <c:forEach items="${actionBean.listaKomornikow}" var="k"><stripes:option value="${k.id}">${k.nazwa}</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Data wpłynięcia</td><td><stripes:text name="zasOBezskutecznosci.dataWplyniecia" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data wyroku</td><td><stripes:text name="zasOBezskutecznosci.dataWyroku" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Sygnatura sprawy</td><td><stripes:text name="zasOBezskutecznosci.sygnaturaSprawy"/></td></tr>
        <tr><td>Egzekucja bezskuteczna</td><td><stripes:select name="zasOBezskutecznosci.czyBezskuteczna">
            <stripes:option value="">-</stripes:option><stripes:option value="1">tak</stripes:option><stripes:option value="0">nie</stripes:option>
        </stripes:select></td></tr>
        <tr><td>Podjęte działania</td><td><stripes:textarea name="zasOBezskutecznosci.podjeteDzialania" cols="60" rows="2"/></td></tr>
        <tr><td>Przyczyny bezskuteczności</td><td><stripes:textarea name="zasOBezskutecznosci.przyczynyBezskutecznosci" cols="60" rows="2"/></td></tr>
    </table>
    <table border="1">
        <tr><th>Uprawniony</th><th>Kwota miesięczna alimentów</th></tr>
        <c:forEach items="${actionBean.listaUprawnieni}" var="u">
            <tr><td>${u.osoba.nazwisko} ${u.osoba.imie}</td>
                <td><stripes:text name="osobyZaswiadBezskut[${u.idOsoby}].kwotaMiesAlim" value="${actionBean.osobyZaswiadBezskut[u.idOsoby].kwotaMiesAlim}"/></td></tr>
        </c:forEach>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
<p><stripes:link beanclass="pl.ixranix.alimenty.action.wniosek.ListaWnioskowAction" event="lista"><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Lista wniosków</stripes:link></p>
</body>
</html>
