<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - archiwizacja bazy danych</title></head>
<body>
<h1>Archiwizacja bazy danych</h1>
<stripes:messages/>
<stripes:errors/>
<p>Folder programu gbak: <c:out value="${actionBean.gbak.folderInstalacji}"/>; wersja: <c:out value="${actionBean.wersjaFirebirda}"/>
    <stripes:link beanclass="pl.ixranix.alimenty.action.system.archiwizacja.ArchiwizacjaBazyDanychAction" event="zmienLokalizacjeGBAK">Zmień</stripes:link></p>

<h2>Kopia zapasowa</h2>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.archiwizacja.ArchiwizacjaBazyDanychAction">
    <stripes:hidden name="gbak.folderInstalacji" value="${actionBean.gbak.folderInstalacji}"/>
    <table>
        <tr><td><stripes:label for="backup.ipv4SerweraBdZ">Serwer bazy</stripes:label></td><td><stripes:text name="backup.ipv4SerweraBdZ" id="backup.ipv4SerweraBdZ"/></td></tr>
        <tr><td><stripes:label for="backup.sciezkaZPlikBazy">Plik bazy</stripes:label></td><td><stripes:text name="backup.sciezkaZPlikBazy" id="backup.sciezkaZPlikBazy" size="80"/></td></tr>
        <tr><td><stripes:label for="backup.sciezkaDoPlikBazy">Plik kopii</stripes:label></td><td><stripes:text name="backup.sciezkaDoPlikBazy" id="backup.sciezkaDoPlikBazy" size="80"/></td></tr>
        <tr><td><stripes:label for="backup.rozmiarStrony">Rozmiar strony</stripes:label></td>
            <td><stripes:select name="backup.rozmiarStrony" id="backup.rozmiarStrony">
                <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.ArchiwizacjaDataBaseFilePageSize" label="label"/>
            </stripes:select></td></tr>
        <tr><td><stripes:label for="backup.kompresja">Kompresja</stripes:label></td><td><stripes:checkbox name="backup.kompresja" id="backup.kompresja"/></td></tr>
    </table>
    <stripes:submit name="backup" value="Wykonaj kopię"/>
</stripes:form>

<h2>Odtworzenie z kopii</h2>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.archiwizacja.ArchiwizacjaBazyDanychAction">
    <stripes:hidden name="gbak.folderInstalacji" value="${actionBean.gbak.folderInstalacji}"/>
    <table>
        <tr><td><stripes:label for="restore.sciezkaZPlikBazy">Plik kopii</stripes:label></td><td><stripes:text name="restore.sciezkaZPlikBazy" id="restore.sciezkaZPlikBazy" size="80"/></td></tr>
        <tr><td><stripes:label for="restore.ipv4SerweraBdDo">Serwer bazy</stripes:label></td><td><stripes:text name="restore.ipv4SerweraBdDo" id="restore.ipv4SerweraBdDo"/></td></tr>
        <tr><td><stripes:label for="restore.sciezkaDoPlikBazy">Plik bazy</stripes:label></td><td><stripes:text name="restore.sciezkaDoPlikBazy" id="restore.sciezkaDoPlikBazy" size="80"/></td></tr>
        <tr><td><stripes:label for="restore.rozmiarStrony">Rozmiar strony</stripes:label></td>
            <td><stripes:select name="restore.rozmiarStrony" id="restore.rozmiarStrony">
                <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.ArchiwizacjaDataBaseFilePageSize" label="label"/>
            </stripes:select></td></tr>
        <tr><td><stripes:label for="restore.nadpisanie">Zastąp istniejącą bazę</stripes:label></td><td><stripes:checkbox name="restore.nadpisanie" id="restore.nadpisanie"/></td></tr>
    </table>
    <stripes:submit name="restore" value="Odtwórz"/>
</stripes:form>

<c:if test="${actionBean.czyUruchomionoGBAK == '1'}"><pre><c:out value="${actionBean.wyjscieGBAK}"/></pre></c:if>

<h2>Wykonane operacje</h2>
<table border="1">
    <tr><th>Data</th><th>Rodzaj</th><th>Z</th><th>Do</th></tr>
    <c:forEach items="${listaOperacji}" var="o">
        <tr>
            <td><fmt:formatDate value="${o.dataPrzeprowadzenia}" pattern="yyyy-MM-dd"/></td>
            <td><c:out value="${o.rodzajOperacji}"/></td>
            <td><c:out value="${o.sciezkaZPlikBazy}"/></td>
            <td><c:out value="${o.sciezkaDoPlikBazy}"/></td>
        </tr>
    </c:forEach>
</table>
</body>
</html>
