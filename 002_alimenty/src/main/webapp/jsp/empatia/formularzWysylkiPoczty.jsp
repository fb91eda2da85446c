<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Pismo ogólne - poczta Empatii</title></head>
<body>
<h1>Pismo ogólne - poczta Empatii</h1>
<stripes:messages/>
<stripes:errors/>
<p><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaPocztaAction" event="listaWiadomosci">Poczta Empatii</stripes:link></p>
<c:choose>
<c:when test="${actionBean.wiadomosc != null}">
    <c:set var="w" value="${actionBean.wiadomosc}"/>
    <table>
        <tr><td>Numer dokumentu</td><td>${w.nrDokumentu}</td></tr>
        <tr><td>Odbiorca</td><td>${w.odbiorca}</td></tr>
        <tr><td>Data</td><td>${w.dataWiadomosci}</td></tr>
        <tr><td>Status</td><td>${w.status}</td></tr>
        <tr><td>Treść</td><td><c:out value="${w.opisWiadomosci}"/></td></tr>
    </table>
    <p><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.PocztaPismoOgolneAction" event="pobierzWiadomoscXML"><stripes:param name="pocztaId" value="${w.id}"/>dokument XML</stripes:link>
        <c:if test="${w.wiadomoscPodpisana != null}">
            <stripes:link beanclass="pl.ixranix.alimenty.empatia.action.PocztaPismoOgolneAction" event="pobierzWiadomoscPodpisanaXML"><stripes:param name="pocztaId" value="${w.id}"/>dokument podpisany</stripes:link></c:if></p>
    <h2>Załączniki</h2>
    <ul>
        <c:forEach items="${actionBean.zalaczniki}" var="z">
            <li><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaPocztaAction" event="pobierzZalacznik">
                <stripes:param name="idZalacznika" value="${z.id}"/>${z.nazwa}</stripes:link></li>
        </c:forEach>
    </ul>
    <stripes:form beanclass="pl.ixranix.alimenty.empatia.action.PocztaPismoOgolneAction">
        <stripes:hidden name="pocztaId"/>
        <stripes:submit name="wyslij" value="Wyślij"/>
        <stripes:submit name="usunWiadomosc" value="Usuń"/>
    </stripes:form>
</c:when>
<c:otherwise>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.PocztaPismoOgolneAction" enctype="multipart/form-data">
    <stripes:hidden name="idWiadomosciPrzekierowanej"/>
    <stripes:hidden name="idWnioskuWsDluznika"/>
    <p>Odbiorca:
        <stripes:radio name="typOdbiorcy" value="2" checked="${actionBean.typOdbiorcy}"/> odpowiedź do PIU
        <stripes:radio name="typOdbiorcy" value="1" checked="${actionBean.typOdbiorcy}"/> inna jednostka organizacyjna</p>
    <h2>Odpowiedź do PIU</h2>
    <p>Wiadomość z PIU:
        <stripes:select name="idWiadomosciPowiazanej">
            <stripes:option value="">-- wybierz --</stripes:option>
            <c:forEach items="${actionBean.wiadomosciPIU}" var="p">
                <stripes:option value="${p.id}">${p.nrDokumentu} ${p.tytul} (${p.dataWiadomosci})</stripes:option>
            </c:forEach>
        </stripes:select></p>
    <h2>Inna jednostka organizacyjna</h2>
    <p>Miejscowość <stripes:text name="wyszukiwanieMiejscowosc"/>
        Obszar <stripes:select name="obszar">
            <stripes:option value="">-- wybierz --</stripes:option>
            <stripes:options-collection collection="${actionBean.obszary}" value="kodEmpatia" label="tekst"/>
        </stripes:select>
        <stripes:submit name="wyznaczOdbiorce" value="Szukaj jednostek"/></p>
    <table border="1">
        <c:forEach items="${sessionScope.listaJO}" var="j">
            <tr><td><stripes:checkbox name="jo['${j.systemDz.idSystemuDz}']" value="${j.JOrodzic.nazwa}"/></td>
                <td>${j.JOrodzic.nazwa}</td><td>${j.systemDz.nazwa}</td></tr>
        </c:forEach>
    </table>
    <p>Osoba, której dotyczy pismo: <stripes:text name="wyszukiwanie"/>
        <stripes:submit name="wyszukiwanieOsob" value="Szukaj osób"/></p>
    <table border="1">
        <c:forEach items="${actionBean.wierzyciele}" var="o">
            <tr><td><stripes:radio name="idOsoby" value="${o.id}"/></td><td>wierzyciel</td><td>${o.nazwisko} ${o.imie}</td><td>${o.pesel}</td></tr>
        </c:forEach>
        <c:forEach items="${actionBean.dluznicy}" var="o">
            <tr><td><stripes:radio name="idOsoby" value="${o.id}"/></td><td>dłużnik</td><td>${o.nazwisko} ${o.imie}</td><td>${o.pesel}</td></tr>
        </c:forEach>
    </table>
    <h2>Treść</h2>
    <stripes:textarea name="trescWiadomosci" cols="80" rows="8"/>
    <p>Załączniki:<br/>
        <stripes:file name="zalacznik"/><br/>
        <stripes:file name="zalacznik2"/><br/>
        <stripes:file name="zalacznik3"/><br/>
        <stripes:file name="zalacznik4"/></p>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
</c:otherwise>
</c:choose>
</body>
</html>
