<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - pozycje słownika</title></head>
<body onload="window.print()">
<table border="1">
    <tr><th>Kod</th><th>Tekst</th></tr>
    <c:forEach items="${slowa}" var="s">
        <tr><td><c:out value="${s.kod}"/></td><td><c:out value="${s.tekst}"/></td></tr>
    </c:forEach>
</table>
</body>
</html>
