<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Decyzja o umorzeniu należności - krok 3</title></head>
<body>
<h1>Decyzja o umorzeniu należności ${osoba.imie} ${osoba.nazwisko} - krok 3</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaWsUmNaleznosciAction">
    <stripes:wizard-fields/>
    <stripes:hidden name="osoba.id" value="${osoba.id}"/>
    <table>
        <tr><td><stripes:label for="decyzjaWsUmNaleznosci.podstawaPrawna">Podstawa prawna</stripes:label></td><td><stripes:textarea name="decyzjaWsUmNaleznosci.podstawaPrawna"/></td></tr>
        <tr><td><stripes:label for="decyzjaWsUmNaleznosci.uzasadnienie">Uzasadnienie</stripes:label></td><td><stripes:textarea name="decyzjaWsUmNaleznosci.uzasadnienie"/></td></tr>
        <tr><td><stripes:label for="decyzjaWsUmNaleznosci.pouczenie">Pouczenie</stripes:label></td><td><stripes:textarea name="decyzjaWsUmNaleznosci.pouczenie"/></td></tr>
        <tr><td><stripes:label for="decyzjaWsUmNaleznosci.dataDoreczenia">Data doręczenia</stripes:label></td><td><stripes:text name="decyzjaWsUmNaleznosci.dataDoreczenia"/></td></tr>
        <tr><td><stripes:label for="decyzjaWsUmNaleznosci.idSzablonu">Szablon wydruku</stripes:label></td>
            <td><stripes:select name="decyzjaWsUmNaleznosci.idSzablonu"><stripes:option value=""/>
                <stripes:options-collection collection="${actionBean.listaSzablonow}" value="id" label="nazwa"/></stripes:select></td></tr>
    </table>
    <stripes:submit name="powrotDrugiKrok" value="Wstecz"/>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
</body>
</html>
