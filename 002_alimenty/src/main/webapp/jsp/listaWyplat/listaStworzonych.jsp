<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<%@ taglib prefix="display" uri="http://displaytag.sf.net" %>
<!DOCTYPE html>
<html>
<head><title>Listy wypłat stworzone</title></head>
<body>
<h1>Listy wypłat stworzone</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.listaWyplat.ListaWyplatAction">
    <stripes:hidden name="filtr.statusListy" value="0"/>
    <stripes:submit name="filtrListWyplat" value="Odśwież"/>
</stripes:form>
<display:table id="lista" name="requestScope.listaListWyplat" requestURI="/ListaWyplat.action" partialList="true"
               size="requestScope.rozmiarListyWyplat" pagesize="${applicationScope.daneUzytkownika.liczbaWierszyNaStronie}" sort="external">
    <display:column property="nrListy" title="Nr listy" sortable="true" sortName="nrListy"/>
    <display:column property="nazwa" title="Nazwa" sortable="true" sortName="nazwa"/>
    <display:column title="Za">${lista.miesiacListy}/${lista.rokListy}</display:column>
    <display:column title="Sposób wypłaty">${mapaSposobWyplaty[lista.sposobWyplaty]}</display:column>
    <display:column title="Termin">${mapaTerminWyplaty[lista.terminWyplaty]}</display:column>
    <display:column title="Utworzona" sortable="true" sortName="dataUtworzenia"><fmt:formatDate value="${lista.dataUtworzenia}" pattern="yyyy-MM-dd"/></display:column>
    <display:column title="Realizacja" sortable="true" sortName="dataRealizacji"><fmt:formatDate value="${lista.dataRealizacji}" pattern="yyyy-MM-dd"/></display:column>
    <display:column property="kwota" title="Kwota"/>
    <display:column property="naleznosci" title="Należności"/>
    <display:column property="odsetki" title="Odsetki"/>
    <display:column title="">
        <stripes:link beanclass="pl.ixranix.alimenty.action.listaWyplat.ListaWyplatAction" event="edycja"><stripes:param name="lista.id" value="${lista.id}"/>Edycja</stripes:link>
        <stripes:link beanclass="pl.ixranix.alimenty.action.listaWyplat.ListaWyplatAction" event="zatwierdz"><stripes:param name="lista.id" value="${lista.id}"/>Zatwierdź</stripes:link>
        <stripes:link beanclass="pl.ixranix.alimenty.action.listaWyplat.ListaWyplatAction" event="usun"><stripes:param name="idListy" value="${lista.id}"/>Usuń</stripes:link>
        <a href="${pageContext.request.contextPath}/WydrukListyWyplat.action?drukuj=&amp;idListy=${lista.id}">Wydruk</a>
        <a href="${pageContext.request.contextPath}/DrukujListeDoPDF.action?drukuj=&amp;idListy=${lista.id}">PDF</a>
    </display:column>
</display:table>
<p><stripes:link beanclass="pl.ixranix.alimenty.action.listaWyplat.ListaWyplatAction" event="listaZatwierdzonych">Listy zatwierdzone</stripes:link>
    <stripes:link beanclass="pl.ixranix.alimenty.action.listaWyplat.GenerowanieListyAction">Generowanie listy</stripes:link></p>
</body>
</html>
