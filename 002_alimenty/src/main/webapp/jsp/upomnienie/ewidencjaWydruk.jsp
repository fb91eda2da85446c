<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Ewidencja upomnień</title></head>
<body>
<h1>Ewidencja upomnień</h1>
<table border="1">
    <tr><th>Lp.</th><th>Numer</th><th>Data</th><th>Dłużnik</th><th>Kwota</th>
        <c:if test="${sessionScope.pokazacRozbicie}"><th>Odsetki</th><th>Koszt</th></c:if><th>Razem</th><th>Doręczenie</th><th>Zwrotka</th></tr>
    <c:forEach items="${sessionScope.upomnienia}" var="u" varStatus="s">
        <tr><td>${s.count}</td><td>${u.numer}</td><td>${u.data}</td><td>${u.dluznik.nazwisko} ${u.dluznik.imie}</td>
            <td><fmt:formatNumber value="${u.kwota}" minFractionDigits="2" maxFractionDigits="2"/></td>
            <c:if test="${sessionScope.pokazacRozbicie}"><td><fmt:formatNumber value="${u.odsetki}" minFractionDigits="2" maxFractionDigits="2"/></td>
                <td><fmt:formatNumber value="${u.koszt}" minFractionDigits="2" maxFractionDigits="2"/></td></c:if>
            <td><fmt:formatNumber value="${u.razem}" minFractionDigits="2" maxFractionDigits="2"/></td><td>${u.dataDoreczenia}</td><td>${u.dataWplywuZwrotki}</td></tr>
    </c:forEach>
</table>
</body>
</html>
