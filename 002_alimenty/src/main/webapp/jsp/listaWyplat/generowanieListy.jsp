<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Generowanie listy wypłat</title></head>
<body>
<h1>Generowanie listy wypłat</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.listaWyplat.GenerowanieListyAction">
    <table>
        <tr><td>Rok</td><td><stripes:text name="lista.rokListy"/></td></tr>
        <tr><td>Miesiąc</td><td><stripes:select name="lista.miesiacListy">
            <stripes:options-collection collection="${actionBean.listaMiesiecy}" label="label" value="value"/>
        </stripes:select></td></tr>
        <tr><td>Także poprzednie miesiące (ile)</td><td><stripes:text name="ileMiesiecy"/></td></tr>
        <tr><td>Numer listy ($auto: kolejny ${actionBean.proponowanyAutoNrListy})</td><td><stripes:text name="lista.nrListy" value="$auto"/></td></tr>
        <tr><td>Nazwa</td><td><stripes:text name="lista.nazwa"/></td></tr>
        <tr><td>Data utworzenia</td><td><stripes:text name="lista.dataUtworzenia" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data realizacji</td><td><stripes:text name="lista.dataRealizacji" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Sposób wypłaty</td><td><stripes:select name="lista.sposobWyplaty">
            <c:forEach items="${applicationScope.sposobWyplatySlownikMapa}" var="s"><stripes:option value="${s.key}">${s.value}</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Termin wypłaty</td><td><stripes:select name="lista.terminWyplaty">
            <stripes:option value="">-</stripes:option>
            <stripes:options-collection collection="${applicationScope.terminWyplatySlownik}" label="tekst" value="kod"/>
        </stripes:select></td></tr>
        <tr><td>Świadczenia</td><td>
            <c:forEach items="${actionBean.listaSwiadczen}" var="sw">
                <stripes:checkbox name="mapaSwiadczen[${sw.value}]"/> ${sw.label}<br/>
            </c:forEach></td></tr>
        <tr><td><stripes:checkbox name="czyNaLitery"/> Wg liter nazwiska od / do</td><td><stripes:text name="odLitery" size="3"/> <stripes:text name="doLitery" size="3"/>
            imienia od / do <stripes:text name="odLiteryImie" size="3"/> <stripes:text name="doLiteryImie" size="3"/></td></tr>
        <tr><td><stripes:checkbox name="czyPoPeselu"/> PESEL wierzyciela</td><td><stripes:text name="pesel"/></td></tr>
        <tr><td><stripes:checkbox name="czyNaBank"/> Bank</td><td><stripes:select name="bank">
            <stripes:option value="">-</stripes:option>
            <stripes:options-collection collection="${actionBean.listaBankow}" label="tekst" value="kod"/>
        </stripes:select></td></tr>
        <tr><td><stripes:checkbox name="czyNaRejon"/> Rejon</td><td><stripes:select name="rejon">
            <stripes:option value="">-</stripes:option>
            <stripes:options-collection collection="${actionBean.listaRejonow}" label="tekst" value="kod"/>
        </stripes:select></td></tr>
        <tr><td><stripes:checkbox name="czyNaMiejscowosc"/> Miejscowość</td><td><stripes:text name="miejscowosc"/></td></tr>
        <tr><td><stripes:checkbox name="ograniczacKwotowo"/> Najwyżej wypłat / kwota listy</td><td><stripes:text name="maxWyplat" value="100000"/> <stripes:text name="maxSuma" value="100000000"/></td></tr>
    </table>
    <stripes:submit name="odswiezFormularz" value="Odśwież"/>
    <stripes:submit name="generuj" value="Generuj listę"/>
</stripes:form>
<p><stripes:link beanclass="pl.ixranix.alimenty.action.listaWyplat.ListaWyplatAction" event="listaStworzonych">Listy stworzone</stripes:link></p>
</body>
</html>
