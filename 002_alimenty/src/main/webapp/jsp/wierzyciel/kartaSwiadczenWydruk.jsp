<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Karta świadczeń</title></head>
<body>
<h1>Karta świadczeń wierzyciela ${wierzyciel.imie} ${wierzyciel.nazwisko}</h1>
<p>PESEL: ${wierzyciel.pesel}, okres świadczeniowy: ${okresSwiadczeniowy}</p>
<h2>Osoby uprawnione</h2>
<ul>
    <c:forEach items="${not empty wynik ? wynik.osobyUprawnione : osobyUprawnione}" var="o">
        <li>${o.nazwisko} ${o.imie}, PESEL ${o.pesel}</li>
    </c:forEach>
</ul>
<table border="1">
    <tr><th>Miesiąc</th><th>Kwota</th></tr>
    <c:choose>
        <c:when test="${not empty wynik}">
            <c:forEach items="${wynik.kwotyZaMiesiac}" var="k">
                <tr><td>${k.key}</td><td><fmt:formatNumber value="${k.value}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
            </c:forEach>
        </c:when>
        <c:otherwise>
            <c:forEach items="${daty}" var="d" varStatus="i">
                <tr><td>${d}</td><td><fmt:formatNumber value="${kwoty[i.index]}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
            </c:forEach>
        </c:otherwise>
    </c:choose>
</table>
</body>
</html>
