<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Dokumenty załączone do wiadomości</title></head>
<body>
<h1>Dokumenty załączone do wiadomości</h1>
<stripes:messages/>
<p><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaPocztaAction" event="listaWiadomosci">Poczta Empatii</stripes:link></p>
<table border="1">
    <tr><th>Nazwa</th><th>Format</th><th>Rodzaj dokumentu</th><th></th></tr>
    <c:forEach items="${actionBean.zalacznikiDokumenty}" var="z">
        <tr><td>${z.nazwa}</td><td>${z.format}</td><td>${z.rodzajDok}</td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaPocztaAction" event="pobierzXmlZalacznika">
                    <stripes:param name="idPoczty" value="${actionBean.idPoczty}"/><stripes:param name="idZalacznikaEmpatia" value="${z.id}"/>dokument XML</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaPocztaPodgladAction" event="podglad">
                    <stripes:param name="idEmpatiaPocztaZalacznik" value="${z.id}"/>podgląd</stripes:link></td></tr>
    </c:forEach>
</table>
</body>
</html>
