<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Wypłaty wierzyciela</title></head>
<body>
<c:set var="w" value="${not empty requestScope.wierzyciel ? requestScope.wierzyciel : osoba}"/>
<h1>Wypłaty świadczeń: ${w.imie} ${w.nazwisko}</h1>
<table border="1">
    <tr><th>Data realizacji</th><th>Za</th><th>Rodzaj</th><th>Uprawniony</th><th>Kwota</th></tr>
    <c:forEach items="${not empty requestScope.listaPozycji ? requestScope.listaPozycji : pozycje}" var="p">
        <c:set var="suma" value="${suma + p.kwota}"/>
        <tr><td><fmt:formatDate value="${p.dataRealizacji}" pattern="yyyy-MM-dd"/></td><td>${p.miesiacListy}/${p.rokListy}</td>
            <td>${mapaKodSwiadczenia[p.kodRodzajuSwiad]}</td><td>${p.uprawnionyNazwisko} ${p.uprawnionyImie}</td>
            <td><fmt:formatNumber value="${p.kwota}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
    </c:forEach>
    <tr><td colspan="4">Razem</td><td><fmt:formatNumber value="${suma}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
</table>
</body>
</html>
