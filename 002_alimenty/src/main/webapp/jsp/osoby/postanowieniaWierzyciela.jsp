<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Postanowienia</title></head>
<body>
<h1>Postanowienia sądu w sprawach wierzyciela</h1>
<stripes:messages/>
<table border="1">
    <tr><th>Nr</th><th>Data</th><th>Rodzaj</th><th>Wniosek</th><th></th></tr>
    <c:forEach items="${actionBean.postanowienia}" var="p">
        <tr><td>${p.nr}</td><td><fmt:formatDate value="${p.data}" pattern="yyyy-MM-dd"/></td><td>${p.rodzaj}</td><td>${p.idWniosku}</td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.osoba.PostanowieniaWierzycielaAction" event="formularz">
                    <stripes:param name="postanowienie.id" value="${p.id}"/><stripes:param name="idWierzyciela" value="${actionBean.idWierzyciela}"/>Edycja</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.action.osoba.PostanowieniaWierzycielaAction" event="usun">
                    <stripes:param name="postanowienie.id" value="${p.id}"/><stripes:param name="idWierzyciela" value="${actionBean.idWierzyciela}"/>Usuń</stripes:link></td></tr>
    </c:forEach>
</table>
<p><stripes:link beanclass="pl.ixranix.alimenty.action.osoba.PostanowieniaWierzycielaAction" event="formularz">
    <stripes:param name="idWierzyciela" value="${actionBean.idWierzyciela}"/>Dodaj postanowienie</stripes:link></p>
</body>
</html>
