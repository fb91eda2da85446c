<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Poczta Empatii</title></head>
<body>
<h1>Poczta Empatii</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaPocztaAction">
    <stripes:submit name="odbierzPoczte" value="Odbierz pocztę"/>
</stripes:form>
<p><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.PocztaPismoOgolneAction" event="formularz">Nowe pismo ogólne</stripes:link></p>
<h2>Odebrane wiadomości</h2>
<table border="1">
    <tr><th>Data</th><th>Nadawca</th><th>Numer dokumentu</th><th>Status</th><th></th></tr>
    <c:forEach items="${actionBean.odebraneWiadomosci}" var="w">
        <tr><td>${w.dataWiadomosci}</td><td>${w.nazwaJO} (${w.nadawca})</td><td>${w.nrDokumentu}</td><td>${w.status}</td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaPocztaAction" event="pobierzXML">
                    <stripes:param name="idPoczty" value="${w.id}"/>dokument</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaPocztaAction" event="zalaczniki">
                    <stripes:param name="idPoczty" value="${w.id}"/>załączniki</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaPocztaAction" event="zalacznikiDokumenty">
                    <stripes:param name="idPoczty" value="${w.id}"/>dokumenty załączone</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaPocztaPodgladAction" event="podglad">
                    <stripes:param name="idEmpatiaPoczta" value="${w.id}"/>podgląd</stripes:link>
                <c:if test="${w.idPrzypisanejOsoby != null}">
                <stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaPocztaAction" event="przejdzDoOsoby">
                    <stripes:param name="idOsoby" value="${w.idPrzypisanejOsoby}"/>osoba</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaPocztaOsoby">
                    <stripes:param name="idOsoby" value="${w.idPrzypisanejOsoby}"/>wiadomości osoby</stripes:link></c:if>
                <stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaPocztaImportAction">
                    <stripes:param name="pocztaId" value="${w.id}"/>importuj do rejestru</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaPocztaAction" event="przejdzDoImportu">
                    <stripes:param name="idPoczty" value="${w.id}"/><stripes:param name="wierzycielCzyDluznik" value="1"/>importuj wniosek</stripes:link></td></tr>
    </c:forEach>
</table>
<h2>Wysłane wiadomości</h2>
<table border="1">
    <tr><th>Data</th><th>Odbiorca</th><th>Numer dokumentu</th><th>Status</th><th></th></tr>
    <c:forEach items="${actionBean.wyslaneWiadomosci}" var="w">
        <tr><td>${w.dataWiadomosci}</td><td>${w.nazwaJO} (${w.odbiorca})</td><td>${w.nrDokumentu}</td><td>${w.status}</td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaPocztaAction" event="pobierzXML">
                <stripes:param name="idPoczty" value="${w.id}"/>dokument</stripes:link></td></tr>
    </c:forEach>
</table>
<h2>Odebrane potwierdzenia</h2>
<table border="1">
    <tr><th>Data</th><th>Nadawca</th><th>Numer dokumentu</th><th></th></tr>
    <c:forEach items="${actionBean.odebranePotwierdzenia}" var="w">
        <tr><td>${w.dataWiadomosci}</td><td>${w.nadawca}</td><td>${w.nrDokumentu}</td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaPocztaAction" event="pobierzXML">
                <stripes:param name="idPoczty" value="${w.id}"/>dokument</stripes:link></td></tr>
    </c:forEach>
</table>
</body>
</html>
