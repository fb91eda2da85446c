/*
 * Immutable description of an output format: its short name, its HTTP content type and whether it
 * is flagged as an attachment.
 */
package pl.ixranix.alimenty.utils.birt;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

public class FormatWydruku {

    /**
     * Keyed by the same short name as skrot. The Guava map cannot be modified and keeps this
     * order. Only html has attachment false.
     */
    public static final Map<String, FormatWydruku> FORMATY_WYDRUKU = ImmutableMap.of(
            "html", new FormatWydruku("html", "text/html;charset=utf-8", false),
            "pdf", new FormatWydruku("pdf", "application/pdf", true),
            "docx", new FormatWydruku("docx", "application/msword", true),
            "odt", new FormatWydruku("odt", "application/vnd.oasis.opendocument.text", true));

    private final String skrot;

    private final String contentType;

    private final boolean attachment;

    public FormatWydruku(String skrot, String contentType, boolean attachment) {
        this.skrot = skrot;
        this.contentType = contentType;
        this.attachment = attachment;
    }

    public String getSkrot() {
        return skrot;
    }

    public String getContentType() {
        return contentType;
    }

    public boolean isAttachment() {
        return attachment;
    }
}
