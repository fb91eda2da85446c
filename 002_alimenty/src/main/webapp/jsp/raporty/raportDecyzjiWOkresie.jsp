<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - decyzje w okresie</title>
</head>
<body>
<h1>Decyzje podjęte ${sessionScope.dataOd} - ${sessionScope.dataDo}</h1>
<table border="1">
    <tr><th>Nr decyzji</th><th>Data podjęcia</th><th>Rodzaj</th><th>Okres</th><th>Status</th></tr>
    <c:forEach items="${sessionScope.decyzje}" var="d">
        <tr><td>${d.nrDecyzji}</td><td>${d.dataPodjecia}</td><td>${d.rodzajDecyzji}</td><td>${d.okresZasilkowy}</td><td>${d.status}</td></tr>
    </c:forEach>
</table>
</body>
</html>
