<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Stany długu na dzień</title></head>
<body>
<h1>Stany długu na dzień: ${actionBean.dluznik.imie} ${actionBean.dluznik.nazwisko}</h1>
<stripes:messages/>
<table>
    <tr><th>Na dzień</th><th>Wierzyciel</th><th>Dług FA</th><th>Odsetki</th><th>Zaliczka</th><th></th></tr>
    <c:forEach items="${actionBean.lista}" var="s">
        <tr><td><fmt:formatDate value="${s.stanNaDzien}" pattern="yyyy-MM-dd"/></td><td>${s.wierzyciel.nazwisko} ${s.wierzyciel.imie}</td>
            <td>${s.kwota}</td><td>${s.odsetki}</td><td>${s.zaliczka}</td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.dlug.StanDluguNaDzienAction" event="edycja">
                    <stripes:param name="dluznik.id" value="${actionBean.dluznik.id}"/><stripes:param name="stanDluguNaDzien.id" value="${s.id}"/>Edytuj</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.action.dlug.StanDluguNaDzienAction" event="kasowanie">
                    <stripes:param name="dluznik.id" value="${actionBean.dluznik.id}"/><stripes:param name="stanDluguNaDzien.id" value="${s.id}"/>Usuń</stripes:link></td></tr>
    </c:forEach>
</table>
<stripes:link beanclass="pl.ixranix.alimenty.action.dlug.StanDluguNaDzienAction" event="dodawanie">
    <stripes:param name="dluznik.id" value="${actionBean.dluznik.id}"/>Dodaj stan długu</stripes:link>
</body>
</html>
