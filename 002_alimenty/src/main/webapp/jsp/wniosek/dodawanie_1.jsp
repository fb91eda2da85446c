<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Dodawanie wniosku - krok 1</title></head>
<body>
<h1>Wniosek wierzyciela ${osoba.imie} ${osoba.nazwisko}: krok 1 z 6 - dane wniosku</h1>
<stripes:messages/>
<stripes:errors/>
<script>
// Ostrzeżenie, gdy wierzyciel ma już wniosek z tą datą lub w tym okresie (AjaxUtilsAction.sprawdzCzySaWnioski).
function sprawdzWnioski(f) {
    var z = new XMLHttpRequest();
    z.open("GET", "${pageContext.request.contextPath}/AjaxUtils.action?sprawdzCzySaWnioski=&idWierzyciela=${osoba.id}&data="
        + encodeURIComponent(f["wniosek.dataWniosku"].value) + "&okresSwiadczeniowy=" + encodeURIComponent(f["wniosek.okresZasilkowy"].value));
    z.onload = function () { document.getElementById("ostrzezenie").innerHTML = z.responseText; };
    z.send();
}
</script>
<stripes:form beanclass="pl.ixranix.alimenty.action.wniosek.WniosekAction">
    <stripes:hidden name="osoba.id" value="${osoba.id}"/>
    <c:if test="${not empty actionBean.wniosek.id}"><stripes:hidden name="wniosek.id"/></c:if>
    <table>
        <tr><td>Numer</td><td><stripes:text name="wniosek.nr"/></td></tr>
        <tr><td>Okres świadczeniowy</td><td><stripes:text name="wniosek.okresZasilkowy" onchange="sprawdzWnioski(this.form)"/> (rok początku okresu, np. 2026)</td></tr>
        <tr><td>Data wniosku</td><td><stripes:text name="wniosek.dataWniosku" formatPattern="yyyy-MM-dd" onchange="sprawdzWnioski(this.form)"/>
            <span id="ostrzezenie"></span></td></tr>
        <tr><td>Data wpłynięcia</td><td><stripes:text name="wniosek.dataWplyniecia" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data wysłania</td><td><stripes:text name="wniosek.dataWyslania" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Rodzaj (kod)</td><td><stripes:text name="wniosek.rodzaj"/></td></tr>
        <tr><td>Typ (kod)</td><td><stripes:text name="wniosek.typ"/></td></tr>
        <tr><td>Status</td><td><stripes:select name="wniosek.status">
            <stripes:options-collection collection="${listaStatusow}" label="tekst" value="kod"/>
        </stripes:select></td></tr>
        <tr><td>Rodzaj wnioskodawcy (kod)</td><td><stripes:text name="wniosek.rodzajWnioskodawcy"/></td></tr>
        <tr><td>Typ beneficjenta (kod)</td><td><stripes:text name="wniosek.typBeneficjenta"/></td></tr>
        <tr><td>Rodzaj beneficjenta</td><td><stripes:select name="wniosek.rodzajBeneficjenta">
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.RodzajBeneficjenta" label="tekst"/>
        </stripes:select></td></tr>
        <tr><td>Typ rodziny (kod)</td><td><stripes:text name="wniosek.typRodziny"/></td></tr>
        <tr><td>Sygnatura akt</td><td><stripes:text name="wniosek.sygnaturaAkt"/></td></tr>
        <tr><td>Treść</td><td><stripes:textarea name="wniosek.tresc" cols="60" rows="3"/></td></tr>
    </table>
    <stripes:wizard-fields/>
    <stripes:submit name="drugiKrok" value="Dalej"/>
</stripes:form>
</body>
</html>
