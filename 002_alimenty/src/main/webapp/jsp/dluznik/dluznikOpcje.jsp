<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Dłużnik - opcje</title></head>
<body>
<h1>Dłużnik: ${osoba.imie} ${osoba.nazwisko}</h1>
<stripes:messages/>
<stripes:errors/>
<table>
    <tr><td>PESEL</td><td>${osoba.pesel}</td></tr>
    <tr><td>Nr kartoteki</td><td>${osoba.nrKartoteki}</td></tr>
    <tr><td>Data urodzenia</td><td>${osoba.dataUrodzenia}</td></tr>
    <tr><td>Data zgonu</td><td>${osoba.dataZgonuFormat}</td></tr>
</table>
<h2>Wierzyciele</h2>
<table>
    <c:forEach items="${wierzycieleDluznika}" var="w">
        <tr><td>${w.nazwisko} ${w.imie}</td><td>${w.dodatkowePole.kmp}</td><td>${w.dodatkowePole.komornik}</td></tr>
    </c:forEach>
</table>
<h2>Pełnomocnicy na dziś</h2>
<ul><c:forEach items="${pelnomocnicy}" var="p"><li>${p.nazwisko} ${p.imie}</li></c:forEach></ul>
<stripes:form beanclass="pl.ixranix.alimenty.action.osoba.NotatkiDoDluznikaAction">
    <stripes:hidden name="idDluznika" value="${osoba.id}"/>
    Notatki<br/>
    <stripes:textarea name="notatki" value="${osoba.notatki}" cols="80" rows="5"/><br/>
    <stripes:submit name="zapisz" value="Zapisz notatki"/>
</stripes:form>
<ul>
    <li><a href="${pageContext.request.contextPath}/jsf/dluznik/dluznikOpcje.xhtml?osoba=${osoba.id}">Opcje dłużnika (nowe)</a></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.pelnomocnik.ListaPelnomocnikowAction" event="lista">
        <stripes:param name="idDluznika" value="${osoba.id}"/>Pełnomocnicy</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.osoba.CzlonekAction" event="listaCzlonkowDluznika"><stripes:param name="osoba.id" value="${osoba.id}"/>Członkowie rodziny</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.osoba.DlugDluznikaAction"><stripes:param name="osoba.id" value="${osoba.id}"/>Dług dłużnika</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.dlug.StanDluguNaDzienAction" event="lista"><stripes:param name="dluznik.id" value="${osoba.id}"/>Stan długu na dzień</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.dlug.Zwrot4060Action"><stripes:param name="zwrot.idDluznika" value="${osoba.id}"/>Zwrot 40/60</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.dlug.Zwrot4060ZPodzialemAction"><stripes:param name="zwrotDoPodzielenia.idDluznika" value="${osoba.id}"/>Zwrot 40/60 z podziałem na okresy</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.osoba.ZwrotNaZaliczkeAction" event="dodajEdytuj"><stripes:param name="osoba.id" value="${osoba.id}"/>Zwrot na zaliczkę alimentacyjną</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.osoba.ZwrotyZInnejGminyAction" event="dodaj"><stripes:param name="osoba.id" value="${osoba.id}"/>Zwrot z innej gminy</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.dlug.ZwrotZUrzeduAction" event="doFormatki"><stripes:param name="zwrot.idDluznika" value="${osoba.id}"/>Zwrot wyegzekwowany przez urząd</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.windykacja.UpomnienieAction" event="lista"><stripes:param name="upomnienie.idDluznika" value="${osoba.id}"/>Upomnienia</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.wniosekDoKomornika.ListaWnioskowDoKomornikaAction"><stripes:param name="idDluznika" value="${osoba.id}"/>Wnioski do komornika</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.dluznik.PostanowienieWsDluznikaAction" event="lista"><stripes:param name="osoba.id" value="${osoba.id}"/>Postanowienia</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.dluznik.DecyzjaWsDluznikaAction" event="lista"><stripes:param name="osoba.id" value="${osoba.id}"/>Decyzje w sprawie dłużnika</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.wniosek.WniosekWsDluznikaAction" event="listaWnioskow"><stripes:param name="osoba.id" value="${osoba.id}"/>Wnioski w sprawie dłużnika</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.dluznik.DecyzjaInnaAction"><stripes:param name="osoba.id" value="${osoba.id}"/>Inna decyzja</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.dluznik.DecyzjaWygaszajacaDlugAction"><stripes:param name="osoba.id" value="${osoba.id}"/>Decyzja wygaszająca dług z powodu zgonu</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.wywiad.DodawanieWywiaduAction" event="pierwszyKrok"><stripes:param name="idDluznika" value="${osoba.id}"/>Nowy wywiad alimentacyjny</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.wywiad.OswiadczenieAction" event="dodaj"><stripes:param name="osoba.id" value="${osoba.id}"/>Oświadczenie majątkowe</stripes:link></li>
</ul>
</body>
</html>
