<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - grupy uprawnień</title></head>
<body>
<h1>Grupy uprawnień</h1>
<stripes:messages/>
<stripes:errors/>
<table>
    <tr><th>Grupa</th><th>Ważność hasła (dni)</th><th></th><th></th></tr>
    <c:forEach items="${listaGrup}" var="g">
        <tr>
            <td><c:out value="${g.nazwa}"/></td>
            <td><c:out value="${g.czasWaznosciHasla}"/></td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.system.GrupaAction" event="edycja">
                <stripes:param name="grupa.id" value="${g.id}"/>Edytuj</stripes:link></td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.system.GrupaAction" event="usun">
                <stripes:param name="grupa.id" value="${g.id}"/>Usuń</stripes:link></td>
        </tr>
    </c:forEach>
</table>
<stripes:link beanclass="pl.ixranix.alimenty.action.system.GrupaAction" event="dodaj">Dodaj grupę</stripes:link>
</body>
</html>
