<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>ZUS - udostępnienie danych o składkach</title></head>
<body>
<h1>ZUS (v5) - zlecenie udostępnienia danych o składkach</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.zus.EmpatiaZUSV5_DaneOsoby_Action">
    <table>
        <tr><td>PESEL</td><td><stripes:text name="zadanie.kryteriaDaneOsoby.pesel"/></td></tr>
        <tr><td>Imię</td><td><stripes:text name="zadanie.kryteriaDaneOsoby.imie1"/></td></tr>
        <tr><td>Nazwisko</td><td><stripes:text name="zadanie.kryteriaDaneOsoby.nazwisko"/></td></tr>
        <tr><td>Okres od (rrrr-mm-dd)</td><td><stripes:text name="zadanie.okresOdDo.dataOd"/></td></tr>
        <tr><td>Okres do (rrrr-mm-dd)</td><td><stripes:text name="zadanie.okresOdDo.dataDo"/></td></tr>
        <tr><td>Rodzaj zapytania</td><td><stripes:select name="zadanie.rodzajZapytania">
            <stripes:options-enumeration enum="pl.gov.mpips.xsd.csizs.pi.zus.v5.RodzajZapytaniaEnumTyp"/></stripes:select></td></tr>
    </table>
    <stripes:submit name="udostepnij" value="Zleć udostępnienie danych"/>
</stripes:form>
<c:if test="${not empty actionBean.odpowiedz}">
    <p>Identyfikator zlecenia: ${actionBean.odpowiedz.identyfikatorZlecenia}</p>
</c:if>
<c:set var="wynik" value="${actionBean.odpowiedzZDanymi}"/>
<c:if test="${not empty wynik}">
    <h2>Wynik zlecenia (status ${wynik.statusZlecenia})</h2>
    <h3>Ubezpieczenie zdrowotne</h3>
    <table border="1">
        <tr><th>Tytuł ubezpieczenia</th><th>Płatnik</th><th>NIP płatnika</th><th>Od</th><th>Do</th><th>Składki</th></tr>
        <c:forEach items="${wynik.skladkiUbezpZdrowotne}" var="s">
            <tr><td>${s.daneOUbezpieczeniu.kodTytuluUbezpieczenia} ${s.daneOUbezpieczeniu.nazwaTytuluUbezpieczenia}</td>
                <td>${s.daneOUbezpieczeniu.imiePlatnika} ${s.daneOUbezpieczeniu.nazwaPlatnika}</td><td>${s.daneOUbezpieczeniu.nipPlatnika}</td>
                <td>${s.dataUzyskaniaUprawnien}</td><td>${s.dataUtratyUprawnien}</td><td><c:forEach items="${s.listaKwotSkladek.kwotaSkladki}" var="kw">${kw.okresRaportowy}: ${kw.kwota}<br/></c:forEach></td></tr>
        </c:forEach>
    </table>
    <h3>Ubezpieczenia społeczne</h3>
    <table border="1">
        <tr><th>Tytuł ubezpieczenia</th><th>Płatnik</th><th>NIP płatnika</th></tr>
        <c:forEach items="${wynik.skladkiUbezpSpoleczne}" var="s">
            <tr><td>${s.daneOUbezpieczeniu.kodTytuluUbezpieczenia} ${s.daneOUbezpieczeniu.nazwaTytuluUbezpieczenia}</td>
                <td>${s.daneOUbezpieczeniu.imiePlatnika} ${s.daneOUbezpieczeniu.nazwaPlatnika}</td><td>${s.daneOUbezpieczeniu.nipPlatnika}</td></tr>
        </c:forEach>
    </table>
</c:if>
</body>
</html>
