<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Decyzje SKO</title></head>
<body>
<h1>Decyzje SKO</h1>
<stripes:messages/>
<stripes:errors/>
<table border="1">
    <tr><th>Nr decyzji SKO</th><th>Rodzaj</th><th>Data podjęcia</th><th>Data doręczenia</th><th>Odwołanie</th><th></th></tr>
    <c:forEach items="${listaDecyzjiSKO}" var="d">
        <tr>
            <td>${d.nrDecyzjiSKO}</td><td>${d.rodzajDecyzjiSKO.nazwa}</td>
            <td><fmt:formatDate value="${d.dataPodjecia}" pattern="yyyy-MM-dd"/></td><td><fmt:formatDate value="${d.dataDoreczenia}" pattern="yyyy-MM-dd"/></td>
            <td>${d.odwolanie.nrOdwolania}</td>
            <td>
                <stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.sko.DecyzjaSKOAction" event="edycja">
                    <stripes:param name="decyzjaSKO.id" value="${d.id}"/><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Edycja</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.sko.DecyzjaSKOAction" event="usun">
                    <stripes:param name="decyzjaSKO.id" value="${d.id}"/><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Usuń</stripes:link>
            </td>
        </tr>
    </c:forEach>
</table>
<p><stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.sko.DecyzjaSKOAction" event="dodaj">
    <stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Dodaj decyzję SKO</stripes:link></p>
</body>
</html>
