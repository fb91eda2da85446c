<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - zwroty z podziałem</title>
</head>
<body>
<h1>Zwroty z podziałem</h1>
<c:set var="w" value="${sessionScope.wynik}"/>
<table border="1">
    <tr><th>Gmina własna</th><td>${w.wlasna}</td></tr>
    <tr><th>Wojewoda</th><td>${w.wojewoda}</td></tr>
    <tr><th>Gminy obce</th><td>${w.obca}</td></tr>
    <tr><th>Ogółem</th><td>${w.ogolem}</td></tr>
</table>
<ul><c:forEach items="${w.dluznicy}" var="d"><li>${d.value.NAZWISKO} ${d.value.IMIE} ${d.value.PESEL}</li></c:forEach></ul>
</body>
</html>
