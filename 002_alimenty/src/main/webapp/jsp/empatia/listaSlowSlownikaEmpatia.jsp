<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Słowa słownika w Empatii</title></head>
<body>
<h1>Słowa słownika ${actionBean.idSlownikaEmpatia} w Empatii</h1>
<stripes:messages/>
<p><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaSlownikiAction" event="listaSlownikowEmpatia">Słowniki dostępne w Empatii</stripes:link></p>
<table border="1">
    <tr><th>Identyfikator</th><th>Kod</th><th>Kod MPiPS</th><th>Nazwa</th><th>Ważne od</th><th>Ważne do</th><th></th></tr>
    <c:forEach items="${actionBean.slowaZeSlownikaEmpatia}" var="e">
        <tr><td>${e.id}</td><td>${e.kod}</td><td>${e.kodMpips}</td><td>${e.nazwa}</td><td>${e.dataOd}</td><td>${e.dataDo}</td>
            <td><c:if test="${actionBean.saSlowaPowiazane and actionBean.idNastepnegoSlownika != null}">
                <stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaSlownikiAction" event="slowaSlownikaEmpatia">
                    <stripes:param name="idSlownikaEmpatia" value="${actionBean.idNastepnegoSlownika}"/>
                    <stripes:param name="idElementu" value="${e.id}"/>słowa powiązane</stripes:link></c:if></td></tr>
    </c:forEach>
</table>
</body>
</html>
