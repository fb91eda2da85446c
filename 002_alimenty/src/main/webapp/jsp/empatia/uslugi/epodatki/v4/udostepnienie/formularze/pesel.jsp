<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>ePodatki - udostępnienie danych o dochodach</title></head>
<body>
<h1>ePodatki (v4) - udostępnienie danych o dochodach</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.epodatki.EmpatiaEpodatkiV4_Pesel_Action">
    <c:set var="k" value="zadanie.kryteriaWymPesel"/>
    <table>
        <tr><td>Rok podatkowy</td><td><stripes:text name="${k}.rokPodatkowy"/></td></tr>
        <tr><td>PESEL</td><td><stripes:text name="${k}.osoba1.pesel"/></td></tr>
        <tr><td>Imię</td><td><stripes:text name="${k}.osoba1.imie1"/></td></tr>
        <tr><td>Nazwisko</td><td><stripes:text name="${k}.osoba1.nazwisko"/></td></tr>
        <tr><td>Druga osoba (wspólne rozliczenie)</td><td>
            <stripes:select name="idDrugiejOsoby">
                <stripes:option value=""/>
                <stripes:options-collection collection="${actionBean.pozostaleOsobyZWniosku}" value="id" label="imieNazwisko"/>
            </stripes:select> <stripes:submit name="formularz" value="Wybierz"/></td></tr>
        <tr><td>PESEL drugiej osoby</td><td><stripes:text name="${k}.osoba2.pesel"/></td></tr>
        <tr><td>Imię drugiej osoby</td><td><stripes:text name="${k}.osoba2.imie1"/></td></tr>
        <tr><td>Nazwisko drugiej osoby</td><td><stripes:text name="${k}.osoba2.nazwisko"/></td></tr>
    </table>
    <stripes:submit name="udostepnij" value="Udostępnij dane"/>
</stripes:form>
<c:if test="${not empty actionBean.odpowiedz}">
    <c:set var="dane" value="${actionBean.odpowiedz.odpowiedzUdostepnianieDanychODochodach}"/>
    <h2>Rok podatkowy ${dane.rokPodatkowy}</h2>
    <c:forEach items="${[dane.osoba1, dane.osoba2]}" var="podatnik">
        <c:if test="${not empty podatnik}">
            <h3>PESEL ${podatnik.pesel}</h3>
            <table border="1">
                <tr><th>Deklaracja</th><th>Wspólna</th><th>Dochód</th><th>Podatek należny</th><th>Składki na ubezpieczenia społeczne</th></tr>
                <c:forEach items="${podatnik.PIT}" var="pit">
                    <tr><td>${pit.typ}</td><td>${pit.isCzyWspolne()}</td><td>${pit.dochod}</td><td>${pit.naleznyPodatek}</td><td>${pit.skladkaUbezpSpol}</td></tr>
                </c:forEach>
            </table>
        </c:if>
    </c:forEach>
</c:if>
</body>
</html>
