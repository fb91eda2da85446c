<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Świadczenia decyzji</title></head>
<body>
<h1>Świadczenia decyzji</h1>
<table border="1">
    <tr><th>Uprawniony</th><th>Dłużnik</th><th>Kod</th><th>Od</th><th>Do</th><th>Kwota</th><th>Status</th><th>Uwagi</th></tr>
    <c:forEach items="${swiadczenia}" var="s">
        <tr>
            <td>${s.uprawniony.nazwisko} ${s.uprawniony.imie}</td>
            <td>${s.dluznik.nazwisko} ${s.dluznik.imie}</td>
            <td>${s.kodSwiadczenia}</td>
            <td><fmt:formatDate value="${s.dataPoczatku}" pattern="yyyy-MM-dd"/></td>
            <td><fmt:formatDate value="${s.dataKonca}" pattern="yyyy-MM-dd"/></td>
            <td>${s.kwota}</td>
            <td>${s.status}</td>
            <td>${s.uwagi}</td>
        </tr>
    </c:forEach>
</table>
</body>
</html>
