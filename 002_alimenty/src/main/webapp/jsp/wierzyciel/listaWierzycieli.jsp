<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="display" uri="http://displaytag.sf.net" %>
<!DOCTYPE html>
<html>
<head><title>Wierzyciele</title></head>
<body>
<h1>Wierzyciele</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.osoba.WierzycielAction">
    <table>
        <tr><td>Nazwisko</td><td><stripes:text name="filtr.nazwisko"/></td>
            <td>Imię</td><td><stripes:text name="filtr.imie"/></td></tr>
        <tr><td>PESEL</td><td><stripes:text name="filtr.pesel"/></td>
            <td>Nr kartoteki</td><td><stripes:text name="filtr.nrKartoteki"/></td></tr>
        <tr><td>Miejscowość</td><td><stripes:text name="filtr.miejscowosc"/></td></tr>
    </table>
    <stripes:submit name="lista" value="Szukaj"/>
</stripes:form>
<display:table id="wierzyciel" name="requestScope.listaWierzycieli" requestURI="/Klient.action" partialList="true"
               size="sessionScope.rozmiarListyWierzycieli" pagesize="${applicationScope.daneUzytkownika.liczbaWierszyNaStronie}"
               sort="external" defaultsort="1">
    <display:column property="nazwisko" title="Nazwisko" sortable="true" sortName="nazwisko"/>
    <display:column property="imie" title="Imię" sortable="true" sortName="imie"/>
    <display:column property="pesel" title="PESEL" sortable="true" sortName="pesel"/>
    <display:column property="nrKartoteki" title="Nr kartoteki" sortable="true" sortName="nrKartoteki"/>
    <display:column title="Adres">${wierzyciel.adresPobytuStalego.miejscowosc} ${wierzyciel.adresPobytuStalego.ulica} ${wierzyciel.adresPobytuStalego.nrDomu}</display:column>
    <display:column title="">
        <stripes:link beanclass="pl.ixranix.alimenty.action.osoba.WierzycielAction" event="opcje">
            <stripes:param name="osoba.id" value="${wierzyciel.id}"/>Opcje</stripes:link>
        <a href="${pageContext.request.contextPath}/jsf/wierzyciel/wierzycielOpcje.xhtml?osoba=${wierzyciel.id}">Opcje (nowe)</a>
    </display:column>
</display:table>
<p><a href="${pageContext.request.contextPath}/jsf/wierzyciel/dodawanieWierzyciela.xhtml">Dodaj wierzyciela</a></p>
<p><stripes:link beanclass="pl.ixranix.alimenty.action.osoba.DodawanieWierzycielaAction" event="przygotujPierwszyKrok">Dodaj wierzyciela (formularz z członkami rodziny)</stripes:link>
    <stripes:link beanclass="pl.ixranix.alimenty.action.osoba.WyszukiwanieOsobAction" event="filtrCzlonkowRodziny"><stripes:param name="osobaTyp" value="wierzyciel"/><stripes:param name="start" value="1"/>Szukaj wśród członków rodzin</stripes:link></p>
</body>
</html>
