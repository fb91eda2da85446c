<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>ePodatki - udostępnienie danych o dochodach</title></head>
<body>
<h1>ePodatki (v8) - udostępnienie danych o dochodach</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.epodatki.EmpatiaEpodatkiV8_Pesel_Action">
    <c:set var="k" value="zadanie.kryteriaWyszukania"/>
    <table>
        <tr><td>Rok podatkowy</td><td><stripes:text name="${k}.rokPodatkowy"/></td></tr>
        <tr><td>PESEL</td><td><stripes:text name="${k}.osobaPodstawowa.pesel"/></td></tr>
        <tr><td>Imię</td><td><stripes:text name="${k}.osobaPodstawowa.imie"/></td></tr>
        <tr><td>Nazwisko</td><td><stripes:text name="${k}.osobaPodstawowa.nazwisko"/></td></tr>
        <tr><td>Druga osoba (wspólne rozliczenie)</td><td>
            <stripes:select name="idDrugiejOsoby">
                <stripes:option value=""/>
                <stripes:options-collection collection="${actionBean.pozostaleOsobyZWniosku}" value="id" label="imieNazwisko"/>
            </stripes:select></td></tr>
    </table>
    <stripes:submit name="udostepnij" value="Udostępnij dane"/>
</stripes:form>
<p><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.epodatki.EmpatiaEpodatkiDodatkoweV8_Pesel_Action" event="formularz">Informacje dodatkowe (ryczałt, karta podatkowa)</stripes:link></p>
<c:if test="${not empty actionBean.odpowiedz}">
    <h2>Odpowiedź</h2>
    <c:set var="dane" value="${actionBean.odpowiedz.informacjeODochodzie.daneODochodach}"/>
    <c:set var="osobyPit" value="${[dane.osobaPodstawowa, dane.osobaDodatkowa]}"/>
    <%@ include file="../../../pity.jspf" %>
    <p>Kwota zwrotu niewykorzystanej ulgi na dzieci: ${actionBean.odpowiedz.kwotaZwrotu.daneOUldze.kwotaZwrotu}</p>
</c:if>
</body>
</html>
