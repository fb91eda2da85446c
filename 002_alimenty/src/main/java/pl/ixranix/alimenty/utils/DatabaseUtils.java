/*
 * Static JDBC helpers that read table names and column types through DatabaseMetaData, list
 * sequence generators from the rdb$generators system table, read their current values, write
 * values back and empty tables. The generator helpers fit together by type: names from
 * getGeneratorList feed getGeneratorValues, and setGeneratorValues takes that map back together
 * with the names to restore. The Connection belongs to the caller and is never closed here. Most
 * methods log SQL errors and return what they collected so far; setGeneratorValues instead
 * rethrows.
 */
package pl.ixranix.alimenty.utils;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lombok.extern.log4j.Log4j2;

@Log4j2
public class DatabaseUtils {

    /**
     * On any exception the error is logged and the names read before it are returned, so an empty
     * list can mean either no tables or a failure.
     */
    public static List<String> getTableNames(Connection con) {
        List<String> tableNames = new ArrayList<>();
        ResultSet set = null;
        try {
            DatabaseMetaData dmd = con.getMetaData();
            // A null catalog does not narrow the search, and the "%" patterns match every schema
            // and table name; only entries of type TABLE are kept, not views or system tables.
            set = dmd.getTables(null, "%", "%", new String[]{"TABLE"});
            while (set.next()) {
                String nazwaTabeli = set.getString("TABLE_NAME");
                // Trimmed so padded names can go straight into SQL text such as clearDatabase's
                // delete statements.
                tableNames.add(nazwaTabeli.trim());
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        } finally {
            try {
                if (set != null) {
                    set.close();
                }
            } catch (SQLException e) {
                log.error(e.getMessage(), e);
            }

        }
        return tableNames;
    }

    /**
     * tableName is a JDBC name pattern, so "_" and "%" in it act as wildcards. If a column name
     * appears in more than one matching table or schema, the later row overwrites the earlier one
     * in the map.
     */
    public static Map<String, String> getColumnNamesAndTypes(String tableName, Connection con) {
        Map<String, String> columnTypes = new HashMap<>();
        ResultSet set = null;
        try {
            DatabaseMetaData dmd = con.getMetaData();
            set = dmd.getColumns(null, "%", tableName, "%");
            while (set.next()) {
                String columnName = set.getString("COLUMN_NAME");
                String columnType = set.getString("TYPE_NAME");
                columnTypes.put(columnName.toUpperCase(), columnType.toUpperCase());
            }
        } catch (SQLException e) {
            log.error(e.getMessage(), e);
        } finally {
            try {
                if (set != null) {
                    set.close();
                }
            } catch (SQLException e) {
                log.error(e.getMessage(), e);
            }

        }
        return columnTypes;
    }

    /**
     * Generator names are returned as the driver gives them, without trimming, unlike the table
     * names from getTableNames.
     */
    public static List<String> getGeneratorList(Connection con) {
        List<String> list = new ArrayList<>();
        String query = "select * from rdb$generators where rdb$system_flag is null";
        Statement st = null;
        ResultSet set = null;
        try {
            st = con.createStatement();
            set = st.executeQuery(query);
            while (set.next()) {
                String tableName = set.getString("rdb$generator_name");
                list.add(tableName);
            }
        } catch (SQLException e) {
            log.error(e.getMessage(), e);
        } finally {
            try {
                if (set != null) {
                    set.close();
                }
                if (st != null) {
                    st.close();
                }
            } catch (SQLException e) {
                log.error(e.getMessage(), e);
            }

        }
        return list;
    }

    /**
     * Each query calls gen_id with an increment of 0, which reads the current value without
     * advancing it. If a query fails, the map holds only the generators read before the failure.
     */
    public static Map<String, Integer> getGeneratorValues(Connection con, List<String> genNames) {
        Map<String, Integer> map = new HashMap<>();
        String genName;
        String getGenVal;
        int genValue;
        Iterator<String> it = genNames.iterator();
        Statement st = null;
        ResultSet set = null;
        try {
            while (it.hasNext()) {
                getGenVal = "select gen_id(";
                genName = it.next();
                getGenVal += "" + genName + ",0) from rdb$database";
                // The previous iteration's result set and statement are closed before new ones are
                // created, so at most one pair is open at a time.
                if (set != null) {
                    set.close();
                }
                if (st != null) {
                    st.close();
                }
                st = con.createStatement();
                set = st.executeQuery(getGenVal);
                while (set.next()) {
                    genValue = set.getInt(1);
                    map.put(genName, genValue);
                }
            }
        } catch (SQLException e) {
            log.error(e.getMessage(), e);
        } finally {
            try {
                if (set != null) {
                    set.close();
                }
                if (st != null) {
                    st.close();
                }
            } catch (SQLException e) {
                log.error(e.getMessage(), e);
            }
        }
        return map;
    }

    /**
     * Every name in genNames needs an entry in genMap. Otherwise get returns null, and unboxing it
     * into value throws a NullPointerException, which the SQLException handler does not catch.
     */
    public static void setGeneratorValues(Connection con, Map<String, Integer> genMap, List<String> genNames) {
        Iterator<String> it = genNames.iterator();
        Statement st = null;
        try {
            st = con.createStatement();
            String genName;
            String setGenVal;
            int value;
            while (it.hasNext()) {
                setGenVal = "set generator";
                genName = it.next();
                value = genMap.get(genName);
                setGenVal += " " + genName + " to " + value;
                st.executeUpdate(setGenVal);
            }
        } catch (SQLException e) {
            log.error(e.getMessage(), e);
            // Statements already executed stay applied, so a failure midway leaves some generators
            // changed and others not.
            throw new IllegalStateException(e.getMessage(), e);
        } finally {
            try {
                if (st != null) {
                    st.close();
                }
            } catch (SQLException e) {
                log.error(e.getMessage(), e);
            }

        }
    }


    /**
     * Tables are emptied in list order through one Statement. The first SQL error is logged and
     * ends the loop, so the remaining tables keep their rows.
     */
    public static void clearDatabase(Connection con, List<String> tableList) {
        Iterator<String> it = tableList.iterator();
        Statement st = null;
        try {
            st = con.createStatement();
            String query;
            while (it.hasNext()) {
                query = "delete from " + it.next();
                st.executeUpdate(query);
            }
        } catch (SQLException e) {
            log.error(e.getMessage(), e);
        } finally {
            try {
                if (st != null) {
                    st.close();
                }
            } catch (SQLException e) {
                log.error(e.getMessage(), e);
            }

        }
    }


    /**
     * Quotes in String values are doubled in place, e.g. O'Neil becomes O''Neil; other values and
     * a null map are left alone. Replacing the value of an existing key does not change the map's
     * structure, so the keySet iteration can continue.
     */
    public static void escapeSQL(Map<String, Object> filtr) {
        if (filtr != null) {
            Object val;
            for (String key : filtr.keySet()) {
                val = filtr.get(key);
                if (val != null && val instanceof String) {
                    filtr.put(key, ((String) val).replaceAll("'", "''"));
                }
            }
        }
    }
}
