<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Błędy wywołania usługi rejestru</title></head>
<body>
<h1>Błędy odpowiedzi rejestru ${actionBean.big} dla eksportu nr ${actionBean.idEksportu}</h1>
<table border="1">
    <tr><th>Data i czas</th><th>Dłużnik</th><th>Kod</th><th>Treść</th></tr>
    <c:forEach items="${actionBean.bledy}" var="b">
    <tr><td>${b.dataCzasOdpowiedzi}</td><td><c:out value="${b.pozycjaEksportuDoBIG.dluznik.nazwiskoImie}"/></td>
        <td><c:out value="${b.kod}"/></td><td><c:out value="${b.tresc}"/></td></tr>
    </c:forEach>
</table>
<stripes:link beanclass="pl.ixranix.alimenty.big.action.PodgladEksportuAction"><stripes:param name="idEksportu" value="${actionBean.idEksportu}"/>Powrót do eksportu</stripes:link>
</body>
</html>
