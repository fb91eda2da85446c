<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - plik eksportu</title></head>
<body>
<h1>Plik <c:out value="${actionBean.plikEksportu.nazwaPliku}"/></h1>
<table>
    <tr><th>Dłużnik</th><th>Rodzaj kwoty</th><th>Kwota</th><th>Operacja</th></tr>
    <c:forEach items="${listaWpisow}" var="w">
        <tr>
            <td><c:out value="${w.dluznik.nazwisko} ${w.dluznik.imie}"/></td>
            <td><c:out value="${w.rodzajKwoty}"/></td>
            <td><c:out value="${w.kwota}"/></td>
            <td><c:out value="${w.rodzajOperacji}"/></td>
        </tr>
    </c:forEach>
</table>
<stripes:link beanclass="pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.PodgladEksportowDluznikowAction">Powrót</stripes:link>
</body>
</html>
