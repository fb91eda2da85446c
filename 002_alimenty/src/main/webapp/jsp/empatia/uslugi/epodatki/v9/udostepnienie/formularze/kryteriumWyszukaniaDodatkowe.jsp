<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>ePodatki - ryczałt, karta podatkowa, duchowni</title></head>
<body>
<h1>ePodatki (v9) - zlecenie informacji o ryczałcie, karcie podatkowej i podatku duchownych</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.epodatki.v9.EmpatiaEpodatki_KryteriaWyszukaniaDodatkoweTyp_Action">
    <table>
        <tr><td>Rok podatkowy</td><td><stripes:text name="kryterium.rokPodatkowy"/></td></tr>
        <tr><td>PESEL</td><td><stripes:text name="kryterium.podatnik.pesel"/></td></tr>
        <tr><td>Imię</td><td><stripes:text name="kryterium.podatnik.imie"/></td></tr>
        <tr><td>Nazwisko</td><td><stripes:text name="kryterium.podatnik.nazwisko"/></td></tr>
    </table>
    <stripes:submit name="przygotujWysokoscPrzychoduRE" value="Zleć przychody z ryczałtu"/>
    <stripes:submit name="przygotujKwotePodatkuZDecyzjiKP" value="Zleć podatek z karty podatkowej"/>
    <stripes:submit name="przygotujKwotePodatkuNaleznegoDuchownych" value="Zleć podatek należny duchownych"/>
</stripes:form>
<c:if test="${not empty actionBean.odpowiedz}">
    <p>Identyfikator zlecenia: ${actionBean.odpowiedz.identyfikatorZlecenia}</p>
</c:if>
<c:set var="re" value="${actionBean.odpowiedzPobierzWysokoscPrzychoduRE}"/>
<c:if test="${not empty re}">
    <h2>Przychody z ryczałtu ewidencjonowanego (${re.statusZlecenia})</h2>
    <c:set var="przychodyRE" value="${re.wysokoscPrzychoduRE.listaPrzychodow.przychod}"/>
    <%@ include file="../../../przychodyRE.jspf" %>
</c:if>
<c:set var="kp" value="${actionBean.odpowiedzPobierzKwotePodatkuZDecyzjiKP}"/>
<c:if test="${not empty kp}">
    <h2>Karta podatkowa (${kp.statusZlecenia})</h2>
    <p>Kwota podatku z decyzji: ${kp.kwotaPodatkuZDecyzjiKP.kwotaPodatkuZDecyzji} (liczba miesięcy: ${kp.kwotaPodatkuZDecyzjiKP.liczbaMiesiecyDlaKwoty})</p>
</c:if>
<c:set var="duchowni" value="${actionBean.odpowiedzPobierzKwotePodatkuNaleznegoDuchownych}"/>
<c:if test="${not empty duchowni}">
    <h2>Podatek należny duchownych (${duchowni.statusZlecenia})</h2>
    <p>${duchowni.kwotaPodatkuNaleznegoDuchownych.kwotaPodatkuNaleznego}</p>
</c:if>
</body>
</html>
