<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - harmonogramy wypłat</title></head>
<body>
<h1>Definicje harmonogramów wypłat</h1>
<stripes:messages/>
<table>
    <tr><th>Okres świadczeniowy</th><th>Termin wypłaty</th><th></th><th></th></tr>
    <c:forEach items="${actionBean.listaDefinicji}" var="d">
        <tr>
            <td><c:out value="${d.okresSwiadczeniowy.nazwa}"/></td>
            <td><c:out value="${d.terminRealizacjiSlowo.tekst}"/></td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.system.definicjaHarmonogramu.DefinicjaHarmonogramuAction">
                <stripes:param name="definicjaHarmonogramu.id" value="${d.id}"/>Edytuj</stripes:link></td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.system.definicjaHarmonogramu.ListaDefinicjiAction" event="usunHarmonogram">
                <stripes:param name="idDefinicji" value="${d.id}"/>Usuń</stripes:link></td>
        </tr>
    </c:forEach>
</table>
<stripes:link beanclass="pl.ixranix.alimenty.action.system.definicjaHarmonogramu.DefinicjaHarmonogramuAction">Dodaj definicję</stripes:link>
</body>
</html>
