<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>ePodatki - przychody zwolnione i kwota zwrotu</title></head>
<body>
<h1>ePodatki (v9) - zlecenie informacji o przychodach zwolnionych i kwocie zwrotu ulgi na dzieci</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.epodatki.v9.EmpatiaEpodatki_KryteriaWyszukaniaTyp_Action">
    <table>
        <tr><td>Rok podatkowy</td><td><stripes:text name="kryterium.rokPodatkowy"/></td></tr>
        <tr><td>PESEL</td><td><stripes:text name="kryterium.osobaPodstawowa.pesel"/></td></tr>
        <tr><td>Imię</td><td><stripes:text name="kryterium.osobaPodstawowa.imie"/></td></tr>
        <tr><td>Nazwisko</td><td><stripes:text name="kryterium.osobaPodstawowa.nazwisko"/></td></tr>
    </table>
    <stripes:submit name="przygotujInformacjeOPrzychodachZwolnionych" value="Zleć informację o przychodach zwolnionych"/>
    <stripes:submit name="przygotujKwoteZwrotu" value="Zleć kwotę zwrotu ulgi na dzieci"/>
</stripes:form>
<c:if test="${not empty actionBean.odpowiedz}">
    <p>Identyfikator zlecenia: ${actionBean.odpowiedz.identyfikatorZlecenia}</p>
</c:if>
<c:set var="zwolnione" value="${actionBean.odpowiedzPobierzInformacjeOPrzychodachZwolnionych}"/>
<c:if test="${not empty zwolnione}">
    <h2>Przychody zwolnione (${zwolnione.statusZlecenia})</h2>
    <c:set var="dane" value="${zwolnione.informacjeOPrzychodachZwolnionych.daneOPrzychodachZwolnionych}"/>
    <c:forEach items="${[dane.osobaPodstawowa, dane.osobaDodatkowa]}" var="podatnik">
        <c:if test="${not empty podatnik}">
            <p>PESEL ${podatnik.pesel}: przychody zwolnione ${podatnik.daneZInformacjiPlatnikow.przychodyZwolnione},
                składki na ubezpieczenia społeczne ${podatnik.skladkaUbezpSpolPrzychodZwolniony}</p>
        </c:if>
    </c:forEach>
</c:if>
<c:if test="${not empty actionBean.odpowiedzPobierzKwoteZwrotu}">
    <h2>Kwota zwrotu ulgi na dzieci (${actionBean.odpowiedzPobierzKwoteZwrotu.statusZlecenia})</h2>
    <p>${actionBean.odpowiedzPobierzKwoteZwrotu.kwotaZwrotu.daneOUldze.kwotaZwrotu}</p>
</c:if>
</body>
</html>
