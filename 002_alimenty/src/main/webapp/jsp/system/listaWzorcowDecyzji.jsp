<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Wzorce decyzji</title></head>
<body>
<h1>Wzorce decyzji</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:link beanclass="pl.ixranix.alimenty.action.system.WzorzecDecyzjiAction" event="dodaj">Dodaj wzorzec</stripes:link>
<table>
    <tr><th>Nazwa</th><th>Rodzaj</th><th></th></tr>
    <c:forEach items="${listaWzorcow}" var="w">
        <tr><td>${w.nazwa}</td><td>${w.typWzorca.nazwa}</td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.system.WzorzecDecyzjiAction" event="edycja"><stripes:param name="wzorzecDecyzji.id" value="${w.id}"/>Edytuj</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.action.system.WzorzecDecyzjiAction" event="usun"><stripes:param name="wzorzecDecyzji.id" value="${w.id}"/>Usuń</stripes:link></td></tr>
    </c:forEach>
</table>
</body>
</html>
