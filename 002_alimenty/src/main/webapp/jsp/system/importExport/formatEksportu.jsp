<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - format eksportu listy wypłat</title>
<script>
function podpowiedz() {
    var plik = document.getElementById("nazwaPliku").value;
    var zadanie = new XMLHttpRequest();
    zadanie.onload = function () { document.getElementById("format.tresc").value = JSON.parse(zadanie.responseText); };
    zadanie.open("GET", "${pageContext.request.contextPath}/system/importExport/FormatEksportu.action?podpowiedzTrescPliku=&nazwaPliku=" + encodeURIComponent(plik));
    zadanie.send();
}
</script>
</head>
<body>
<h1>Format eksportu listy wypłat</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.importExport.FormatEksportuAction">
    <stripes:hidden name="idFormatu" value="${actionBean.format.id}"/>
    <table>
        <tr><td><stripes:label for="format.nazwa">Nazwa</stripes:label></td><td><stripes:text name="format.nazwa" id="format.nazwa"/></td></tr>
        <tr><td><stripes:label for="format.kodowanie">Kodowanie</stripes:label></td><td><stripes:text name="format.kodowanie" id="format.kodowanie"/></td></tr>
        <tr><td><label for="nazwaPliku">Treść z szablonu</label></td>
            <td><select id="nazwaPliku"><c:forEach items="${actionBean.listaPlikow}" var="p"><option><c:out value="${p.name}"/></option></c:forEach></select>
                <button type="button" onclick="podpowiedz()">Podpowiedz treść</button></td></tr>
        <tr><td><stripes:label for="format.tresc">Treść</stripes:label></td><td><stripes:textarea name="format.tresc" id="format.tresc" rows="15" cols="100"/></td></tr>
        <c:forEach items="${actionBean.dodatkowePoleFormatuEksportu}" var="pole" varStatus="i">
            <tr><td>Dodatkowe pole</td>
                <td><stripes:hidden name="dodatkowePoleFormatuEksportu[${i.index}].id"/>
                    <stripes:text name="dodatkowePoleFormatuEksportu[${i.index}].nazwa"/></td></tr>
        </c:forEach>
    </table>
    <stripes:submit name="dodajPole" value="Dodaj pole"/>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
</body>
</html>
