<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Wypłaty dla decyzji</title></head>
<body>
<h1>Wypłaty dla decyzji</h1>
<table border="1">
    <tr><th>Uprawniony</th><th>Za miesiąc</th><th>Data wypłaty</th><th>Kwota</th><th>Lista</th></tr>
    <c:forEach items="${wyplaty}" var="w">
        <tr><td>${w.NAZWISKO} ${w.IMIE}</td><td>${w.ZA_MIESIAC}</td><td>${w.DATA_WYPLATY}</td><td>${w.KWOTA}</td><td>${w.ID_LISTY}</td></tr>
    </c:forEach>
</table>
</body>
</html>
