<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - formaty eksportu list wypłat</title></head>
<body>
<h1>Formaty eksportu list wypłat</h1>
<table>
    <tr><th>Nazwa</th><th></th><th></th></tr>
    <c:forEach items="${actionBean.formaty}" var="f">
        <tr>
            <td><c:out value="${f.nazwa}"/></td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.system.importExport.FormatEksportuAction" event="doFormatki">
                <stripes:param name="idFormatu" value="${f.id}"/>Edytuj</stripes:link></td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.system.importExport.FormatEksportuAction" event="kasuj">
                <stripes:param name="idFormatu" value="${f.id}"/>Usuń</stripes:link></td>
        </tr>
    </c:forEach>
</table>
<stripes:link beanclass="pl.ixranix.alimenty.action.system.importExport.FormatEksportuAction" event="doFormatki">Dodaj format</stripes:link>
</body>
</html>
