/*
 * MyBatis mapper for the attachments of an EmpatiaPoczta. It inserts them, lists them for one mail
 * in full, only the document ones, or by one document kind, and deletes them one at a time or all
 * for a mail.
 */
package pl.ixranix.alimenty.empatia.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.empatia.model.EmpatiaPocztaZalacznik;

@Mapper
public interface EmpatiaPocztaZalacznikMapper {

    void wstaw(EmpatiaPocztaZalacznik empatiaPocztaZalacznik);

    List<EmpatiaPocztaZalacznik> znajdzZalacznikiDlaPoczty(@Param("idPoczta") Long idPoczty);

    /**
     * Only attachments that carry a document kind (rodzajDok).
     */
    List<EmpatiaPocztaZalacznik> znajdzZalacznikiDlaPocztyTylkoDokumenty(@Param("idPoczta") Long idPoczty);

    /**
     * Narrows the mail's attachments to a single rodzajDok value given as a Long.
     */
    List<EmpatiaPocztaZalacznik> znajdzZalacznikPoTypieDlaPoczty(@Param("idPoczta") Long idPoczty, @Param("rodzajDok") Long rodzajDok);

    /**
     * Deletes by mail id. The skasuj method below takes a single attachment object instead.
     */
    void skasujZalacznikDlaPoczty(@Param("idPoczty") Long idPoczty);

    EmpatiaPocztaZalacznik znajdzPoId(@Param("id") Long idZalacznika);

    void skasuj(EmpatiaPocztaZalacznik zalacznik);

}
