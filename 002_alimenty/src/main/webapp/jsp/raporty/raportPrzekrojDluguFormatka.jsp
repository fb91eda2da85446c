<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="sd" uri="http://stripes.sourceforge.net/stripes-dynattr.tld" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - przekrój długu</title>
</head>
<body>
<h1>Przekrój długu dłużnika</h1>
<stripes:messages/>
<stripes:errors/>
<script>
// Podpowiedź dłużników (AjaxUtilsAction.podpowiedzDluznikaPoNazwiskuIImieniu); wybrany wpis ustawia id dłużnika.
function podpowiedzDluznika(pole) {
    var lista = document.getElementById("dluznicy");
    for (var i = 0; i < lista.options.length; i++) {
        if (lista.options[i].value === pole.value) {
            pole.form["idDluznika"].value = lista.options[i].getAttribute("data-id");
            return;
        }
    }
    var z = new XMLHttpRequest();
    z.open("GET", "${pageContext.request.contextPath}/AjaxUtils.action?podpowiedzDluznikaPoNazwiskuIImieniu=&nazwiskoImie=" + encodeURIComponent(pole.value));
    z.onload = function () {
        lista.innerHTML = "";
        JSON.parse(z.responseText).forEach(function (o) {
            var opcja = document.createElement("option");
            opcja.value = o.nazwisko + " " + o.imie;
            opcja.setAttribute("data-id", o.id);
            lista.appendChild(opcja);
        });
    };
    z.send();
}
</script>
<stripes:form action="/raporty/RaportPrzekrojDlugu.action">
    <table>
        <tr><td>Id dłużnika</td><td><stripes:text name="idDluznika"/>
            <sd:text name="nazwiskoImie" list="dluznicy" oninput="podpowiedzDluznika(this)"/><datalist id="dluznicy"></datalist></td></tr>
        <tr><td>Na dzień</td><td><stripes:text name="data" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Okres świadczeniowy</td><td><stripes:select name="okresSwiadczeniowy">
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy"/></stripes:select></td></tr>
    </table>
    <stripes:submit name="wykonajRaport" value="Wykonaj raport"/>
</stripes:form>
<c:if test="${param.pokazWynik}">
    <%@ include file="/jsp/raporty/przekrojDlugu.jspf" %>
</c:if>
</body>
</html>
