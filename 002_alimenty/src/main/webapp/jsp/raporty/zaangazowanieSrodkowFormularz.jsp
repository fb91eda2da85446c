<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - zaangażowanie środków</title>
</head>
<body>
<h1>Raport zaangażowania środków</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form action="/RapZaangazowanieSrodkow.action">
    <table>
        <tr><td>Od (rok, miesiąc)</td><td><stripes:text name="rokOd"/> <stripes:text name="miesiacOd"/></td></tr>
        <tr><td>Do (rok, miesiąc)</td><td><stripes:text name="rokDo"/> <stripes:text name="miesiacDo"/></td></tr>
        <tr><td>Rodzaj raportu</td>
            <td><stripes:select name="rodzajRaportu">
                <stripes:option value="0">środki zaplanowane</stripes:option>
                <stripes:option value="1">środki zrealizowane</stripes:option>
                <stripes:option value="2">środki zaplanowane z rozbiciem na wierzycieli</stripes:option>
                <stripes:option value="3">środki zaplanowane i zrealizowane</stripes:option>
            </stripes:select></td></tr>
        <tr><td>Świadczenia</td>
            <td>
                <c:forEach items="701100,701200,701300,702100,702200,702300" var="kod">
                    <stripes:checkbox name="ktoreSwiadczeniaRaportowac[${kod}]" value="true"/> ${kod}
                </c:forEach>
            </td></tr>
    </table>
    <stripes:submit name="wykonajRaport" value="Wykonaj raport"/>
</stripes:form>
<c:if test="${param.otworzWynik}">
    <h2>Wynik za okres ${sessionScope.dataOd} - ${sessionScope.dataDo}</h2>
    <c:choose>
        <c:when test="${param.zrealizowaneRozbicie}">
            <table>
                <c:forEach items="${sessionScope.lista}" var="wierzyciel">
                    <tr><th colspan="4">${wierzyciel.nazwisko} ${wierzyciel.imie} ${wierzyciel.pesel}
                        <c:forEach items="${wierzyciel.adres}" var="linia">${linia} </c:forEach></th></tr>
                    <c:forEach items="${wierzyciel.decyzje}" var="decyzja">
                        <tr><td>${decyzja.numerDecyzji}</td><td>${decyzja.data}</td><td>${decyzja.numerDecyzjiPrzynajacej}</td><td>${decyzja.kwota}</td></tr>
                    </c:forEach>
                </c:forEach>
                <tr><th colspan="3">Razem</th><td>${sessionScope.razem}</td></tr>
            </table>
        </c:when>
        <c:otherwise>
            <table>
                <tr><th>Kod świadczenia</th><th>Kwota</th></tr>
                <c:forEach items="${sessionScope.wynik}" var="pozycja">
                    <tr><td>${pozycja.key}</td><td>${pozycja.value}</td></tr>
                </c:forEach>
            </table>
        </c:otherwise>
    </c:choose>
</c:if>
</body>
</html>
