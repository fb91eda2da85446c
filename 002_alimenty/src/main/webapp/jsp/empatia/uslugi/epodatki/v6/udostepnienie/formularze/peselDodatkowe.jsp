<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>ePodatki - informacje dodatkowe</title></head>
<body>
<h1>ePodatki (v6) - udostępnienie informacji dodatkowych (ryczałt, karta podatkowa)</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.epodatki.EmpatiaEpodatkiDodatkoweV6_Pesel_Action">
    <c:set var="k" value="zadanie.kryteriaWymPesel"/>
    <table>
        <tr><td>Rok podatkowy</td><td><stripes:text name="${k}.rokPodatkowy"/></td></tr>
        <tr><td>PESEL</td><td><stripes:text name="${k}.osoba1.pesel"/></td></tr>
        <tr><td>Imię</td><td><stripes:text name="${k}.osoba1.imie1"/></td></tr>
        <tr><td>Nazwisko</td><td><stripes:text name="${k}.osoba1.nazwisko"/></td></tr>
    </table>
    <stripes:submit name="udostepnij" value="Udostępnij informacje dodatkowe"/>
</stripes:form>
<c:if test="${not empty actionBean.odpowiedz}">
    <h2>Przychody z ryczałtu ewidencjonowanego (${actionBean.odpowiedz.statusWysokoscPrzychoduRE})</h2>
    <c:set var="przychodyRE" value="${actionBean.odpowiedz.listaPrzychodow.przychod}"/>
    <%@ include file="../../../przychodyRE.jspf" %>
    <h2>Karta podatkowa (${actionBean.odpowiedz.statusKwotaPodatkuZDecyzjiKP})</h2>
    <p>Kwota podatku z decyzji: ${actionBean.odpowiedz.kwotaPodatkuZDecyzji}</p>
</c:if>
</body>
</html>
