<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Załączniki wiadomości</title></head>
<body>
<h1>Załączniki wiadomości</h1>
<stripes:messages/>
<p><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaPocztaAction" event="listaWiadomosci">Poczta Empatii</stripes:link>
    <stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaPocztaAction" event="zalacznikiDokumenty"><stripes:param name="idPoczty" value="${actionBean.idPoczty}"/>Dokumenty załączone</stripes:link></p>
<table border="1">
    <tr><th>Nazwa</th><th>Format</th><th></th></tr>
    <c:forEach items="${actionBean.zalacznikiWiadomosci}" var="z">
        <tr><td>${z.nazwa}</td><td>${z.format}</td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaPocztaAction" event="pobierzZalacznik">
                <stripes:param name="idZalacznika" value="${z.id}"/>pobierz</stripes:link></td></tr>
    </c:forEach>
</table>
</body>
</html>
