<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Znalezione upomnienia</title></head>
<body>
<h1>Znalezione upomnienia</h1>
<table>
    <tr><th>Nr</th><th>Dłużnik</th><th>Data</th><th>Kwota</th></tr>
    <c:forEach items="${wynikUpomnienia}" var="u">
        <tr><td>${u.numer}</td><td>${u.dluznik.nazwisko} ${u.dluznik.imie}</td><td>${u.data}</td><td>${u.kwota}</td></tr>
    </c:forEach>
</table>
<stripes:link beanclass="pl.ixranix.alimenty.action.wyszukiwanie.WyszukiwanieUpomnienAction" event="doFormularza">Nowe wyszukiwanie</stripes:link>
</body>
</html>
