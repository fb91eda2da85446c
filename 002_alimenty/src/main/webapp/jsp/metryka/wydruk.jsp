<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Metryka sprawy</title></head>
<body>
<h1>Metryka sprawy</h1>
<p>Oznaczenie sprawy: ${sprawa.oznaczenieSprawy}</p>
<p>Tytuł sprawy: ${sprawa.tytulSprawy}</p>
<p>Data: <fmt:formatDate value="${sprawa.data}" pattern="yyyy-MM-dd"/></p>
<table border="1">
    <tr><th>Lp.</th><th>Data</th><th>Imię i nazwisko osoby realizującej czynność</th><th>Określenie czynności</th><th>Identyfikator dokumentu</th></tr>
    <c:forEach items="${czynnosci}" var="c" varStatus="st">
        <tr>
            <td>${st.count}</td>
            <td><fmt:formatDate value="${c.data}" pattern="yyyy-MM-dd"/></td>
            <td>${c.pracownik.imie} ${c.pracownik.nazwisko}${c.osoba.imie} ${c.osoba.nazwisko}</td>
            <td>${c.opisCzynnosci.tekst}</td>
            <td>${c.identyfikatorCzynnosci}</td>
        </tr>
    </c:forEach>
</table>
</body>
</html>
