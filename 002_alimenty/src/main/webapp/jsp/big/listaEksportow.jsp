<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Eksporty do rejestrów długów</title></head>
<body>
<h1>Eksporty do rejestrów długów</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:link beanclass="pl.ixranix.alimenty.big.action.PrzygotowanieEksportuAction">Przygotuj nowy eksport</stripes:link>
<table border="1">
    <tr><th>Nr</th><th>Na dzień</th><th>Uwagi</th><th></th><th></th></tr>
    <c:forEach items="${actionBean.eksporty}" var="e">
    <tr>
        <td>${e.id}</td><td>${e.data}</td><td><c:out value="${e.uwagi}"/></td>
        <td><stripes:link beanclass="pl.ixranix.alimenty.big.action.PodgladEksportuAction"><stripes:param name="idEksportu" value="${e.id}"/>Podgląd</stripes:link></td>
        <td><stripes:link beanclass="pl.ixranix.alimenty.big.action.ListaEksportowAction" event="skasujEksport"><stripes:param name="idEksportu" value="${e.id}"/>Skasuj</stripes:link></td>
    </tr>
    </c:forEach>
</table>
</body>
</html>
