<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>ePodatki - informacja o dochodzie</title></head>
<body>
<h1>ePodatki (v9) - zlecenie informacji o dochodzie</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.epodatki.v9.EmpatiaEpodatki_KryteriaWyszukaniaSpecjalneTyp_Action">
    <table>
        <tr><td>Rok podatkowy</td><td><stripes:text name="kryterium.rokPodatkowy"/></td></tr>
        <tr><td>PESEL</td><td><stripes:text name="kryterium.osobaPodstawowa.pesel"/></td></tr>
        <tr><td>Imię</td><td><stripes:text name="kryterium.osobaPodstawowa.imie"/></td></tr>
        <tr><td>Nazwisko</td><td><stripes:text name="kryterium.osobaPodstawowa.nazwisko"/></td></tr>
        <tr><td>Dane specjalne</td><td><stripes:checkbox name="kryterium.czySpecjalne"/></td></tr>
    </table>
    <stripes:submit name="przygotujInformacjeODochodzie" value="Zleć przygotowanie informacji"/>
</stripes:form>
<c:if test="${not empty actionBean.odpowiedz}">
    <p>Identyfikator zlecenia: ${actionBean.odpowiedz.identyfikatorZlecenia}</p>
</c:if>
<c:if test="${not empty actionBean.odpowiedzZDanymi}">
    <h2>Wynik zlecenia (${actionBean.odpowiedzZDanymi.statusZlecenia})</h2>
    <c:set var="dane" value="${actionBean.odpowiedzZDanymi.informacjeODochodzie.daneODochodach}"/>
    <c:set var="osobyPit" value="${[dane.osobaPodstawowa, dane.osobaDodatkowa]}"/>
    <%@ include file="../../../pity.jspf" %>
</c:if>
</body>
</html>
