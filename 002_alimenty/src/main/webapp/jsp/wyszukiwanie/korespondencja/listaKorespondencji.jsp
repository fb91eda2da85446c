<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Znaleziona korespondencja</title></head>
<body>
<h1>Znaleziona korespondencja</h1>
<table>
    <tr><th>Nr</th><th>Data nadania</th><th>Data doręczenia</th><th>Korespondent</th><th></th></tr>
    <c:forEach items="${wynik}" var="k">
        <tr><td>${k.nr}</td><td>${k.dataNadania}</td><td>${k.dataDoreczenia}</td><td>${k.korespondent}</td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.osoba.KorespondencjaAction" event="edycja"><stripes:param name="korespondencja.id" value="${k.id}"/>Pismo</stripes:link></td></tr>
    </c:forEach>
</table>
<stripes:link beanclass="pl.ixranix.alimenty.action.wyszukiwanie.WyszukiwanieKorespondencjiAction" event="doFormatki">Nowe wyszukiwanie</stripes:link>
</body>
</html>
