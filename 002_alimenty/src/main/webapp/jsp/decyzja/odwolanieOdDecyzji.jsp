<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Odwołanie od decyzji</title></head>
<body>
<h1>Odwołanie od decyzji</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.odwolanie.OdwolanieOdDecyzjiAction">
    <stripes:hidden name="osoba.id"/>
    <stripes:hidden name="odwolanie.id"/>
    <input type="hidden" name="odwolanie.idWierzyciela" value="${actionBean.osoba.id}"/>
    <table>
        <tr><td>Nr odwołania</td><td><stripes:text name="odwolanie.nrOdwolania"/></td></tr>
        <tr><td>Decyzja</td><td><stripes:select name="odwolanie.idDecyzji">
            <stripes:option value="">-</stripes:option>
            <c:forEach items="${listaDecyzji}" var="d"><stripes:option value="${d.id}">${d.nrDecyzji}</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Decyzja ws. należności</td><td><stripes:select name="odwolanie.idDecyzjiWsNaleznosci">
            <stripes:option value="">-</stripes:option>
            <c:forEach items="${listaDecyzjiWsNaleznosci}" var="d"><stripes:option value="${d.id}">${d.nr}</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Data złożenia</td><td><stripes:text name="odwolanie.dataZlozenia"/></td></tr>
        <tr><td>Data obsługi</td><td><stripes:text name="odwolanie.dataObslugi"/></td></tr>
        <tr><td>Status</td><td><stripes:select name="odwolanie.status">
            <stripes:option value="0">-</stripes:option>
            <c:forEach items="${mapaStatusow}" var="s"><stripes:option value="${s.key}">${s.value}</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Treść</td><td><stripes:textarea name="odwolanie.tresc"/></td></tr>
        <tr><td>Uwagi</td><td><stripes:textarea name="odwolanie.uwagi"/></td></tr>
    </table>
    <stripes:submit name="odswiez" value="Odśwież"/>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
</body>
</html>
