<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>ePodatki - informacje dodatkowe</title></head>
<body>
<h1>ePodatki (v8) - udostępnienie informacji dodatkowych (ryczałt, karta podatkowa)</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.epodatki.EmpatiaEpodatkiDodatkoweV8_Pesel_Action">
    <c:set var="k" value="zadanie.kryteriaWyszukiwania"/>
    <table>
        <tr><td>Rok podatkowy</td><td><stripes:text name="${k}.rokPodatkowy"/></td></tr>
        <tr><td>PESEL</td><td><stripes:text name="${k}.podatnik.pesel"/></td></tr>
        <tr><td>Imię</td><td><stripes:text name="${k}.podatnik.imie"/></td></tr>
        <tr><td>Nazwisko</td><td><stripes:text name="${k}.podatnik.nazwisko"/></td></tr>
    </table>
    <stripes:submit name="udostepnij" value="Udostępnij informacje dodatkowe"/>
</stripes:form>
<c:if test="${not empty actionBean.odpowiedz}">
    <c:set var="re" value="${actionBean.odpowiedz.wysokoscPrzychoduRE}"/>
    <h2>Przychody z ryczałtu ewidencjonowanego (${re.statusOdpowiedzi})</h2>
    <c:set var="przychodyRE" value="${re.listaPrzychodow.przychod}"/>
    <%@ include file="../../../przychodyRE.jspf" %>
    <c:set var="kp" value="${actionBean.odpowiedz.kwotaPodatkuZDecyzjiKP}"/>
    <h2>Karta podatkowa (${kp.statusOdpowiedzi})</h2>
    <p>Kwota podatku z decyzji: ${kp.kwotaPodatkuZDecyzji} (liczba miesięcy: ${kp.liczbaMiesiecyDlaKwoty})</p>
</c:if>
</body>
</html>
