<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<jsp:useBean id="teraz" class="java.util.Date"/>
<!DOCTYPE html>
<html>
<head><title>Tytuł wykonawczy TW-1</title></head>
<body>
<h1>Tytuł wykonawczy TW-1</h1>
<stripes:messages/>
<stripes:errors/>
<c:forEach items="${bledyWalidacjiStripes}" var="blad"><div>Pole ${blad.key}: ${blad.value}</div></c:forEach>
<stripes:form beanclass="pl.ixranix.alimenty.action.windykacja.TytulWykonawczyJednopozycyjnyAction">
    <stripes:hidden name="tytulWykonawczy.id"/>
    <stripes:hidden name="osoba" value="${actionBean.osoba.id}"/>
    <input type="hidden" name="tytulWykonawczy.idDluznika" value="${empty actionBean.tytulWykonawczy.idDluznika ? actionBean.osoba.id : actionBean.tytulWykonawczy.idDluznika}"/>
    <table>
        <tr><td><stripes:label for="tytulWykonawczy.nrTytulu">Numer tytułu</stripes:label></td><td><stripes:text name="tytulWykonawczy.nrTytulu"/></td></tr>
        <tr><td>Rodzaj</td><td><stripes:select name="tytulWykonawczy.typ"><stripes:option value="JEDNOPOZYCYJNY_GLOWNA">należność główna</stripes:option><stripes:option value="JEDNOPOZYCYJNY_ODSETKI">odsetki</stripes:option><stripes:option value="JEDNOPOZYCYJNY_GLOWNA_ODSETKI">należność główna i odsetki</stripes:option></stripes:select></td></tr>
        <tr><td><stripes:label for="tytulWykonawczy.dataWystawienia">Data wystawienia</stripes:label></td><td><stripes:text name="tytulWykonawczy.dataWystawienia"/></td></tr>
        <tr><td><stripes:label for="tytulWykonawczy.dataDoreczenia">Data doręczenia</stripes:label></td><td><stripes:text name="tytulWykonawczy.dataDoreczenia"/></td></tr>
        <tr><td><stripes:label for="tytulWykonawczy.status">Status</stripes:label></td>
            <td><stripes:select name="tytulWykonawczy.status"><stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.StatusTytuluWykonawczego"/></stripes:select></td></tr>
        <tr><td><stripes:label for="tytulWykonawczy.kodOrganuEgzekucyjnego">Kod organu egzekucyjnego</stripes:label></td><td><stripes:text name="tytulWykonawczy.kodOrganuEgzekucyjnego"/></td></tr>
        <tr><td><stripes:label for="tytulWykonawczy.idDecyzjiWsDluznika">Decyzja w sprawie dłużnika (id)</stripes:label></td><td><stripes:text name="tytulWykonawczy.idDecyzjiWsDluznika"/></td></tr>
        <tr><td><stripes:label for="tytulWykonawczy.opis">Opis</stripes:label></td><td><stripes:text name="tytulWykonawczy.opis"/></td></tr>
        <tr><td><stripes:label for="tytulWykonawczy.nazwaPliku">Plik tytułu</stripes:label></td>
            <td><input type="text" name="tytulWykonawczy.nazwaPliku" value="${empty actionBean.tytulWykonawczy.nazwaPliku ? 'tw1'.concat('_').concat(actionBean.osoba.id).concat('_').concat(teraz.time).concat('.xml') : actionBean.tytulWykonawczy.nazwaPliku}"/></td></tr>
    </table>
    ${htmlString}
    <stripes:submit name="pobierzXml" value="Zapisz tytuł"/>
    <stripes:submit name="drukuj" value="Podgląd wydruku"/>
</stripes:form>
</body>
</html>
