<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Decyzja w sprawie nienależnie pobranych świadczeń</title>
<script>
    // The add buttons bring back only the periods or items part of the form (the action's fragments).
    function fragment(przycisk, cel) {
        var dane = new FormData(przycisk.form);
        dane.append(przycisk.name, '');
        fetch(przycisk.form.action, {method: 'POST', body: new URLSearchParams(dane)})
            .then(function (o) { return o.text(); })
            .then(function (t) { document.getElementById(cel).innerHTML = t; });
        return false;
    }
</script>
</head>
<body>
<h1>Decyzja w sprawie nienależnie pobranych świadczeń</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaNaleznosciAction">
    <stripes:hidden name="decyzja.id"/>
    <stripes:hidden name="decyzja.idWierzyciela"/>
    <h2>Decyzja</h2>
    <table>
        <tr><td><stripes:label for="decyzja.rodzaj">Rodzaj</stripes:label></td>
            <td><stripes:select name="decyzja.rodzaj"><stripes:options-collection collection="${actionBean.rodzajeDecyzji}" label="nazwa"/></stripes:select></td></tr>
        <tr><td><stripes:label for="decyzja.nr">Numer</stripes:label></td><td><stripes:text name="decyzja.nr"/></td></tr>
        <tr><td><stripes:label for="decyzja.data">Data</stripes:label></td><td><stripes:text name="decyzja.data"/></td></tr>
        <tr><td><stripes:label for="decyzja.status">Status</stripes:label></td>
            <td><stripes:select name="decyzja.status"><stripes:options-collection collection="${actionBean.statusy}"/></stripes:select></td></tr>
        <tr><td><stripes:label for="decyzja.dataDoreczenia">Data doręczenia</stripes:label></td><td><stripes:text name="decyzja.dataDoreczenia"/></td></tr>
        <tr><td><stripes:label for="decyzja.dataUprawomocnienia">Data uprawomocnienia</stripes:label></td><td><stripes:text name="decyzja.dataUprawomocnienia"/></td></tr>
        <tr><td><stripes:label for="decyzja.dataPrzedawnienia">Data przedawnienia</stripes:label></td><td><stripes:text name="decyzja.dataPrzedawnienia"/></td></tr>
        <tr><td><stripes:label for="decyzja.splataOd">Spłata od</stripes:label></td><td><stripes:text name="decyzja.splataOd"/></td></tr>
        <tr><td><stripes:label for="decyzja.splataDo">Spłata do</stripes:label></td><td><stripes:text name="decyzja.splataDo"/></td></tr>
        <tr><td><stripes:label for="decyzja.bezOdsetek">Bez odsetek</stripes:label></td><td><stripes:checkbox name="decyzja.bezOdsetek"/></td></tr>
        <tr><td><stripes:label for="decyzja.czyPrzekazanoDoEgzekucji">Przekazano do egzekucji</stripes:label></td><td><stripes:checkbox name="decyzja.czyPrzekazanoDoEgzekucji"/></td></tr>
        <tr><td><stripes:label for="decyzja.wynikEgzekucji">Wynik egzekucji</stripes:label></td><td><stripes:text name="decyzja.wynikEgzekucji"/></td></tr>
        <tr><td><stripes:label for="decyzja.uwagi">Uwagi</stripes:label></td><td><stripes:textarea name="decyzja.uwagi"/></td></tr>
        <tr><td><stripes:label for="decyzja.idSzablonu">Szablon wydruku</stripes:label></td>
            <td><stripes:select name="decyzja.idSzablonu"><stripes:option value=""/>
                <stripes:options-collection collection="${actionBean.szablony}" value="id" label="nazwa"/></stripes:select></td></tr>
    </table>
    <h2>Okresy nienależnie pobranych świadczeń</h2>
    <div id="okresy"><jsp:include page="naleznosciOkresy.jsp"/></div>
    <stripes:submit name="dodajOkresNaleznosci" value="Dodaj okres" onclick="return fragment(this, 'okresy');"/>
    <stripes:submit name="podpowiedzKwote" value="Podpowiedz kwoty"/>
    <h2>Pozycje należności</h2>
    <div id="pozycje"><jsp:include page="naleznosciPozycje.jsp"/></div>
    <stripes:submit name="dodajPozycjeNaleznosci" value="Dodaj pozycję" onclick="return fragment(this, 'pozycje');"/>
    <p><stripes:submit name="zapisz" value="Zapisz"/></p>
</stripes:form>
</body>
</html>
