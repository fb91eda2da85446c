<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - stan długu z zaświadczeń 2010/2011</title></head>
<body>
<h1>Wstawiony stan długu na początek okresu 2010/2011</h1>
<table border="1">
    <tr><th>Wierzyciel</th><th>Dłużnik</th><th>Należności wierzyciela</th><th>Kwota zaliczek</th></tr>
    <c:forEach items="${wynik}" var="w">
        <tr><td><c:out value="${w.WIERZYCIEL_ID}"/></td><td><c:out value="${w.DLUZNIK_ID}"/></td>
            <td><c:out value="${w.NALEZNOSCI_WIERZYCIELA}"/></td><td><c:out value="${w.KWOTA_ZALICZEK}"/></td></tr>
    </c:forEach>
</table>
</body>
</html>
