<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Wiadomości osoby</title></head>
<body>
<h1>Wiadomości Empatii osoby</h1>
<stripes:messages/>
<table border="1">
    <tr><th>Data</th><th>Nadawca</th><th>Numer dokumentu</th><th>Tytuł</th><th>Status</th><th></th></tr>
    <c:forEach items="${actionBean.listaWiadomosci}" var="w">
        <tr><td>${w.dataWiadomosci}</td><td>${w.nazwaJO} (${w.nadawca})</td><td>${w.nrDokumentu}</td><td>${w.tytul}</td><td>${w.status}</td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaPocztaPodgladAction" event="podglad">
                    <stripes:param name="idEmpatiaPoczta" value="${w.id}"/>podgląd</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaPocztaAction" event="pobierzXML">
                    <stripes:param name="idPoczty" value="${w.id}"/>dokument</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaPocztaAction" event="zalaczniki">
                    <stripes:param name="idPoczty" value="${w.id}"/>załączniki</stripes:link></td></tr>
    </c:forEach>
</table>
</body>
</html>
