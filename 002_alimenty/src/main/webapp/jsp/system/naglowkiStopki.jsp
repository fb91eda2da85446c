<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Nagłówki i stopki wydruków</title></head>
<body>
<h1>Nagłówki i stopki wydruków list wypłat</h1>
<stripes:messages/>
<table>
    <tr><th>Sposób wypłaty</th><th></th></tr>
    <c:forEach items="${naglowkiStopki}" var="n">
        <tr>
            <td>${sposobWyplaty[n.sposobWyplaty]} (${n.sposobWyplaty})</td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.system.NaglowekStopkaAction" event="edytuj">
                <stripes:param name="naglowekStopka.sposobWyplaty" value="${n.sposobWyplaty}"/>Edytuj</stripes:link></td>
        </tr>
    </c:forEach>
</table>
</body>
</html>
