<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - generatory numerów</title></head>
<body>
<h1>Generatory numerów</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.ListaGeneratorowAction">
    <table>
        <tr><th>Dokument</th><th>Format</th><th>Następny numer</th></tr>
        <c:forEach items="${actionBean.listaGeneratorow}" var="g" varStatus="i">
            <tr>
                <td><c:out value="${g.nazwa}"/>
                    <stripes:hidden name="listaGeneratorow[${i.index}].id" value="${g.id}"/>
                    <stripes:hidden name="listaGeneratorow[${i.index}].nazwa" value="${g.nazwa}"/></td>
                <td><stripes:text name="listaGeneratorow[${i.index}].format" value="${g.format}"/></td>
                <td><stripes:text name="listaGeneratorow[${i.index}].wartosc" value="${g.wartosc}"/></td>
            </tr>
        </c:forEach>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
</body>
</html>
