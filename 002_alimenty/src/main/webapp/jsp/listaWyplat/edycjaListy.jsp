<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Edycja listy wypłat</title></head>
<body>
<h1>Lista wypłat nr ${actionBean.lista.nrListy} za ${actionBean.lista.miesiacListy}/${actionBean.lista.rokListy}</h1>
<stripes:messages/>
<stripes:errors/>
<h2>Filtr pozycji</h2>
<stripes:form beanclass="pl.ixranix.alimenty.action.listaWyplat.ListaWyplatAction">
    <stripes:hidden name="lista.id"/>
    <stripes:hidden name="filtr.idListy" value="${actionBean.lista.id}"/>
    Nazwisko <stripes:text name="filtr.nazwisko"/> Imię <stripes:text name="filtr.imie"/> Kwota <stripes:text name="filtr.kwota"/>
    <stripes:submit name="listaPrzefiltrowana" value="Filtruj"/>
    <stripes:submit name="listaPrzefiltrowanaWydruk" value="Wydruk"/>
</stripes:form>
<stripes:form beanclass="pl.ixranix.alimenty.action.listaWyplat.ListaWyplatAction">
    <stripes:hidden name="lista.id"/>
    <table>
        <tr><td>Numer listy</td><td><stripes:text name="lista.nrListy"/></td></tr>
        <tr><td>Nazwa</td><td><stripes:text name="lista.nazwa"/></td></tr>
        <tr><td>Data utworzenia</td><td><stripes:text name="lista.dataUtworzenia" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data realizacji</td><td><stripes:text name="lista.dataRealizacji" formatPattern="yyyy-MM-dd"/></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz listę"/>
    <h2>Pozycje</h2>
    <table border="1">
        <tr><th></th><th>Wierzyciel</th><th>Uprawniony</th><th>Odbiorca</th><th>Za</th><th>Kwota</th><th>Należności</th><th>Odsetki</th><th>Nr konta</th><th>Status</th><th></th></tr>
        <c:forEach items="${actionBean.listaPozycji}" var="p">
            <tr><td><stripes:checkbox name="czyZaznaczona[${p.id}]"/></td>
                <td>${p.wierzycielNazwisko} ${p.wierzycielImie}</td>
                <td>${p.uprawnionyNazwisko} ${p.uprawnionyImie}</td>
                <td>${p.odbiorcaNazwisko} ${p.odbiorcaImie}</td>
                <td>${p.miesiacListy}/${p.rokListy}</td>
                <td>${p.kwota}</td><td>${p.kwotaNaleznosci}</td><td>${p.kwotaOdsetek}</td><td>${p.nrKonta}</td>
                <td>${p.status.nazwa}</td>
                <td><stripes:link beanclass="pl.ixranix.alimenty.action.listaWyplat.PozycjaListyAction" event="edytuj"><stripes:param name="pozycja.id" value="${p.id}"/>Edycja</stripes:link>
                    <stripes:link beanclass="pl.ixranix.alimenty.action.listaWyplat.ListaWyplatAction" event="usunPozycje"><stripes:param name="idListy" value="${actionBean.lista.id}"/><stripes:param name="idPozycji" value="${p.id}"/>Usuń</stripes:link></td></tr>
        </c:forEach>
    </table>
    Status zaznaczonych <stripes:select name="statusPozycji">
        <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.StatusPozycjiListy" label="nazwa"/>
    </stripes:select>
    <stripes:submit name="zmienStatus" value="Zmień status"/><br/>
    Nowa data realizacji zaznaczonych <stripes:text name="nowaDataRealizacji" formatPattern="yyyy-MM-dd"/>
    <stripes:submit name="zmienDatyRealizacji" value="Zmień datę realizacji"/><br/>
    <stripes:submit name="usunZaznaczonePozycje" value="Usuń zaznaczone"/>
</stripes:form>
<p><a href="${pageContext.request.contextPath}/WydrukListyWyplat.action?drukuj=&amp;idListy=${actionBean.lista.id}">Wydruk listy</a>
    <a href="${pageContext.request.contextPath}/DrukujListeDoPDF.action?drukuj=&amp;idListy=${actionBean.lista.id}">PDF</a></p>
<p><stripes:link beanclass="pl.ixranix.alimenty.action.listaWyplat.ListaWyplatAction" event="listaStworzonych">Listy stworzone</stripes:link></p>
</body>
</html>
