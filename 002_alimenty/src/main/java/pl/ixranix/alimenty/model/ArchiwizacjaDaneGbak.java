/*
 * Holds one backup-tool install folder setting, identified by a numeric id; two instances are
 * equal when their folders match ignoring case, and the id plays no part in equality or hashing.
 */
package pl.ixranix.alimenty.model;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ArchiwizacjaDaneGbak {
    private Integer id;
    private String folderInstalacji;

    public Integer getId() {
        return id;
    }
    public void setId(Integer id) {
        this.id = id;
    }

    public String getFolderInstalacji() {
        return folderInstalacji;
    }
    public void setFolderInstalacji(String folderInstalacji) {
        // The folder is trimmed on the way in, so "  C:\gbak " and "C:\gbak" compare equal later.
        this.folderInstalacji = folderInstalacji == null ? null : folderInstalacji.trim();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof ArchiwizacjaDaneGbak) {
            ArchiwizacjaDaneGbak daneGbakObj = (ArchiwizacjaDaneGbak) obj;
            // Null folders count as equal to each other here, and objects with different ids but
            // the same folder are equal.
            return StringUtils.equalsIgnoreCase(folderInstalacji, daneGbakObj.getFolderInstalacji());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hash follows equals: folder only, folded per character the way equalsIgnoreCase compares.
        int folderHash = 0;
        if (folderInstalacji != null) {
            for (int i = 0; i < folderInstalacji.length(); i++) {
                // Folding upper then lower maps 'A' and 'a' both to 97, so "Ab" and "aB" both
                // reach 31*97+98 = 3105.
                folderHash = 31 * folderHash + Character.toLowerCase(Character.toUpperCase(folderInstalacji.charAt(i)));
            }
        }
        return new HashCodeBuilder().append(folderHash).toHashCode();
    }
}
