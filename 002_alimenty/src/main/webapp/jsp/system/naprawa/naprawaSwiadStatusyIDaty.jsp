<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - statusy i daty świadczeń</title></head>
<body>
<h1>Statusy i daty świadczeń do poprawienia</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.naprawa.NaprawaDanychSwiadczenAction">
    <table border="1">
        <tr><th>Popraw</th><th>Świadczenie</th><th>Za okres</th><th>Status</th></tr>
        <c:forEach items="${listaSwiadczenDoAktualizacji}" var="s">
            <tr>
                <td><stripes:checkbox name="czyAktualDane[${s.id}]"/></td>
                <td><c:out value="${s.id}"/></td>
                <td><fmt:formatDate value="${s.dataPoczatku}" pattern="yyyy-MM-dd"/> - <fmt:formatDate value="${s.dataKonca}" pattern="yyyy-MM-dd"/></td>
                <td><stripes:select name="mapaSwiadAktualizowanych[${s.id}].status">
                    <stripes:options-collection collection="${listaMozliwychStatusow}"/>
                </stripes:select></td>
            </tr>
        </c:forEach>
    </table>
    <stripes:submit name="zapiszStatusyIDaty" value="Zapisz"/>
</stripes:form>
</body>
</html>
