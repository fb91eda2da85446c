<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Słowniki Empatii zaimportowane</title></head>
<body>
<h1>Słowniki Empatii zaimportowane</h1>
<stripes:messages/>
<p><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaSlownikiAction" event="listaSlownikowEmpatia">Słowniki dostępne w Empatii</stripes:link></p>
<table border="1">
    <tr><th>Identyfikator w Empatii</th><th>Kod</th><th>Nazwa</th><th></th></tr>
    <c:forEach items="${actionBean.listaSlownikow}" var="s">
        <tr><td>${s.idEmpatia}</td><td>${s.nazwa}</td><td>${s.pelnaNazwa}</td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaSlownikiAction" event="listaSlowZaimportowanych">
                <stripes:param name="idSlownika" value="${s.id}"/>słowa</stripes:link></td></tr>
    </c:forEach>
</table>
</body>
</html>
